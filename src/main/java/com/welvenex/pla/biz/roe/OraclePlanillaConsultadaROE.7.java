package com.welvenex.pla.biz.roe;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSubSistemaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OraclePlanillaConsultadaROE extends CommonROE {

  /**
   * Logger de clase Oracle.
   */
  private static final Logger logger = Logger
      .getLogger(OraclePlanillaConsultadaROE.class.getName());

  private final StringBuilder UNION_ALL = new StringBuilder(" UNION ALL ");

  private final StringBuilder TIPO_PLANILLA = new StringBuilder(
      " and sa.id_soi_tp_planilla = :idSoiTpPlanilla ");

  private final StringBuilder GROUP_TOTALES_SIN_INC = new StringBuilder(
      " ) group by id_administradora, cod_administradora, num_identificacion, "
          + "nombre_admin, id_subsistema, nombre_soporte ");

  private final StringBuilder ORDER_CONSULTA_SUB = new StringBuilder(
      "   \t) ORDER BY periodo_otros asc ");

  public PlanillaTotalesDTO consultarTotalesComprobanteAnual(
      Integer anoConsulta,
      Long idSoiAportante,
      Integer idtipoPlanilla,
      Integer p_idSoiSubsistema)
      throws ApplicationException {

    OraclePreparedStatement ps = null;
    ResultSet rst = null;
    PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();
    PlanillaTotalPensionDTO totalPensDto = null;
    PlanillaTotalSaludDTO totalSaludDto = null;
    PlanillaTotalEsapDTO totalEsapDto = null;
    PlanillaTotalSenaDTO totalSenaDto = null;
    PlanillaTotalIcbfDTO totalIcbf = null;
    PlanillaTotalMinEducacionDTO totalMineduDto = null;
    PlanillaTotalRiesgosProfesionalesDTO arpDto = null;
    PlanillaTotalCajaCompensacionDTO totalCcfDto = null;

    Hashtable<TipoSubSistemasType,
        Hashtable<String, Object>> totalesSubsistema = new Hashtable<TipoSubSistemasType,
        Hashtable<String, Object>>();
    Integer idSubsistema = null;
    TipoSubSistemasType tipoSubsistema = null;

    StringBuilder sql = new StringBuilder();
    try {
      sql.append(SELECT_TOTALES);
      if (p_idSoiSubsistema != null && p_idSoiSubsistema != -1) {
        tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(p_idSoiSubsistema);
        switch (tipoSubsistema) {
          case SUBSISTEMA_PENSION:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SOLIDARIDAD:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SUBSISTENCIA:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SALUD:
            sql.append(CONSULTA_TOTALES_SALUD);
            break;
          case SUBSISTEMA_ARP:
            sql.append(CONSULTA_TOTALES_ARP);
            break;
          case SUBSISTEMA_CCF:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_ESAP:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_ICBF:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_MINEDU:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_SENA:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          default:
            break;
        }
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
      } else {
        sql.append(CONSULTA_TOTALES_PENSION);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_SALUD);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_ARP);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_PF);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
      }
      sql.append(GROUP_TOTALES_SIN_INC);

      ps = (OraclePreparedStatement) getConnection().prepareStatement(sql.toString());
      ps.setLongAtName("idSoiAportante", idSoiAportante);
      ps.setIntAtName("anoConsulta", anoConsulta);
      if (idtipoPlanilla != null) {
        ps.setIntAtName("idSoiTpPlanilla", idtipoPlanilla);
      }
      logger.debug("SQL-ConsultaTotales: [SQL:" + sql.toString() + "][anoConsulta:["
          + anoConsulta + "]");
      rst = ps.executeQuery();
      while (rst.next()) {
        idSubsistema = rst.getInt("id_subsistema");
        tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
        if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
            || tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
          tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
        }
        if (!totalesSubsistema.containsKey(tipoSubsistema)) {
          totalesSubsistema.put(tipoSubsistema, new Hashtable<String, Object>());
        }
        switch (tipoSubsistema) {
          case SUBSISTEMA_PENSION:
            totalPensDto = getTotalesPension(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
                totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
            break;
          case SUBSISTEMA_SOLIDARIDAD:
            totalPensDto = getTotalesPension(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
                totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
            break;
          case SUBSISTEMA_SUBSISTENCIA:
            totalPensDto = getTotalesPension(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).put(
                totalPensDto.getCodigoAdministradoraPensiones(), totalPensDto);
            break;
          case SUBSISTEMA_SALUD:
            totalSaludDto = getTotalesSalud(rst);
            totalesSubsistema.get(tipoSubsistema).put(totalSaludDto.getCodigoAdministradoraSalud(),
                totalSaludDto);
            break;
          case SUBSISTEMA_ARP:
            arpDto = getTotalesRiesgos(rst);
            totalesSubsistema.get(tipoSubsistema).put(arpDto.getCodigoARP(), arpDto);
            break;
          case SUBSISTEMA_CCF:
            totalCcfDto = getTotalesCCF(rst);
            totalesSubsistema.get(tipoSubsistema).put(totalCcfDto.getCodigoCCF(), totalCcfDto);
            break;
          case SUBSISTEMA_ESAP:
            totalEsapDto = getTotalesESAP(rst);
            planillaTotalesDTO.setPlanillaTotalEsapDTO(totalEsapDto);
            break;
          case SUBSISTEMA_ICBF:
            totalIcbf = getTotalesICBF(rst);
            planillaTotalesDTO.setPlanillaTotalIcbfDTO(totalIcbf);
            break;
          case SUBSISTEMA_MINEDU:
            totalMineduDto = getTotalesMinedu(rst);
            planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(totalMineduDto);
            break;
          case SUBSISTEMA_SENA:
            totalSenaDto = getTotalesSena(rst);
            planillaTotalesDTO.setPlanillaTotalSenaDTO(totalSenaDto);
            break;
          default:
            break;
        }
      }
      planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);
    } catch (SQLException se) {
      logger.error("SQL-Error: [SQL:" + sql.toString() + "][anoConsulta:["
          + anoConsulta + "]", se);
      throw new SystemException(0, se);
    } finally {
      // Closing resources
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
    return planillaTotalesDTO;
  }

  public HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> consultarTotalesSubSistemaReporteAnualDian(
      Integer anoConsulta,
      Long idSoiAportante,
      Integer idtipoPlanilla,
      Integer p_idSoiSubsistema)
      throws ApplicationException {

    OraclePreparedStatement ps = null;
    ResultSet rst = null;
    PlanillaTotalSubSistemaDTO planillaTotalSubSistemaDTO = null;
    HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>> totalesSubsistema = new HashMap<TipoSubSistemasType, Collection<PlanillaTotalSubSistemaDTO>>();
    Integer idSubsistema = null;
    TipoSubSistemasType tipoSubsistema = null;

    StringBuilder sql = new StringBuilder();
    try {
      sql.append(SELECT_CONSULTA_SUB);
      if (p_idSoiSubsistema != null && p_idSoiSubsistema != -1) {
        tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(p_idSoiSubsistema);
        switch (tipoSubsistema) {
          case SUBSISTEMA_PENSION:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SOLIDARIDAD:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SUBSISTENCIA:
            sql.append(CONSULTA_TOTALES_PENSION);
            break;
          case SUBSISTEMA_SALUD:
            sql.append(CONSULTA_TOTALES_SALUD);
            break;
          case SUBSISTEMA_ARP:
            sql.append(CONSULTA_TOTALES_ARP);
            break;
          case SUBSISTEMA_CCF:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_ESAP:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_ICBF:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_MINEDU:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          case SUBSISTEMA_SENA:
            sql.append(CONSULTA_TOTALES_PF);
            sql.append("and b.id_soi_subsistema = ").append(p_idSoiSubsistema);
            break;
          default:
            break;
        }
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
      } else {
        sql.append(CONSULTA_TOTALES_PENSION);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_SALUD);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_ARP);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
        sql.append(UNION_ALL).append(CONSULTA_TOTALES_PF);
        if (idtipoPlanilla != null) {
          sql.append(TIPO_PLANILLA);
        }
      }
      sql.append(ORDER_CONSULTA_SUB);

      ps = (OraclePreparedStatement) getConnection().prepareStatement(sql.toString());
      ps.setLongAtName("idSoiAportante", idSoiAportante);
      ps.setIntAtName("anoConsulta", anoConsulta);
      if (idtipoPlanilla != null) {
        ps.setIntAtName("idSoiTpPlanilla", idtipoPlanilla);
      }
      logger.debug("SQL-ConsultaTotales: [SQL:" + sql.toString() + "][anoConsulta:["
          + anoConsulta + "]");
      rst = ps.executeQuery();
      while (rst.next()) {
        idSubsistema = rst.getInt("id_subsistema");
        tipoSubsistema = TipoSubSistemasType.getTipoSubSistemasXId(idSubsistema);
        if (tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD
            || tipoSubsistema == TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA) {
          tipoSubsistema = TipoSubSistemasType.SUBSISTEMA_PENSION;
        }
        if (!totalesSubsistema.containsKey(tipoSubsistema)) {
          totalesSubsistema.put(tipoSubsistema,
              new ArrayList<PlanillaTotalSubSistemaDTO>());
        }
        switch (tipoSubsistema) {
          case SUBSISTEMA_PENSION:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(
                planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_SOLIDARIDAD:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(
                planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_SUBSISTENCIA:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(TipoSubSistemasType.SUBSISTEMA_PENSION).add(
                planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_SALUD:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_ARP:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_CCF:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_ESAP:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_ICBF:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_MINEDU:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          case SUBSISTEMA_SENA:
            planillaTotalSubSistemaDTO = getTotalSubSistema(rst);
            totalesSubsistema.get(tipoSubsistema).add(planillaTotalSubSistemaDTO);
            break;
          default:
            break;
        }
      }
    } catch (SQLException se) {
      logger.error("SQL-Error: [SQL:" + sql.toString() + "][anoConsulta:["
          + anoConsulta + "]", se);
      throw new SystemException(0, se);
    } finally {
      // Closing resources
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
    return totalesSubsistema;
  }

}
