package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class OraclePlanillaApteDAO extends CommonDAO {

  private final static Logger logger = Logger.getLogger(OraclePlanillaApteDAO.class.getName());


  /**
   * Copies the current row of a select into the given VO. The row must use camelCase column labels
   * such as repCztesMultiples, so the queries must alias the table's upper-case column names to
   * match.
   */
  private void buildVOForSelects(ResultSet rst, PlanillaApteVO planillaApteVO) throws SQLException {
    // Under JDBC, getInt and getLong return 0 for SQL NULL. Numeric fields therefore never keep an
    // earlier value, and a NULL column reads as 0.
    planillaApteVO.setRepCztesMultiples(rst.getInt("repCztesMultiples"));

    planillaApteVO.setValidacionPlanilla(rst.getInt("validacionPlanilla"));

    planillaApteVO.setAportanteLey1429(rst.getInt("aportanteLey1429"));

    planillaApteVO.setAportanteLey1607(rst.getInt("aportanteLey1607"));

    // Strings are set only when the column is non-null. A NULL column leaves the VO field at
    // whatever value it already held, so a reused VO can carry stale text from an earlier row.
    if (rst.getString("codClaseAportante") != null) {
       planillaApteVO.setCodClaseAportante(rst.getString("codClaseAportante"));
    }
    planillaApteVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));

    if (rst.getString("ipModificacion") != null) {
       planillaApteVO.setIpModificacion(rst.getString("ipModificacion"));
    }
    // Timestamps are converted to Calendar only when present. A NULL date leaves the VO's existing
    // value untouched, the same rule as for strings.
    if (rst.getTimestamp("fechaModificacion") != null) {
      planillaApteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
    }

    if (rst.getString("usuarioModificacion") != null) {
       planillaApteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
    }
    if (rst.getString("ipCreacion") != null) {
       planillaApteVO.setIpCreacion(rst.getString("ipCreacion"));
    }
    if (rst.getTimestamp("fechaCreacion") != null) {
      planillaApteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
    }

    if (rst.getString("usuarioCreacion") != null) {
       planillaApteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
    }

    if (rst.getString("codFormaPresentacionVal") != null) {
       planillaApteVO.setCodFormaPresentacionVal(rst.getString("codFormaPresentacionVal"));
    }
    planillaApteVO.setIdSoiFormaPresentacionVal(rst.getInt("idSoiFormaPresentacionVal"));

    if (rst.getString("digitoVerificacionApte") != null) {
       planillaApteVO.setDigitoVerificacionApte(rst.getString("digitoVerificacionApte"));
    }

    planillaApteVO.setIdSoiTpIdentApte(rst.getInt("idSoiTpIdentApte"));

    if (rst.getString("numeroIdentApte") != null) {
       planillaApteVO.setNumeroIdentApte(rst.getString("numeroIdentApte"));
    }

    if (rst.getString("codigoTpIdentApte") != null) {
       planillaApteVO.setCodigoTpIdentApte(rst.getString("codigoTpIdentApte"));
    }

    if (rst.getString("nombreAportante") != null) {
       planillaApteVO.setNombreAportante(rst.getString("nombreAportante"));
    }

    planillaApteVO.setIdSoiAportante(rst.getLong("idSoiAportante"));

    planillaApteVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));

    if (rst.getTimestamp("fechaFinAccion") != null) {
      planillaApteVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
    }
    if (rst.getTimestamp("fechaInicioAccion") != null) {
      planillaApteVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
    }

    if (rst.getString("codTpAccion") != null) {
       planillaApteVO.setCodTpAccion(rst.getString("codTpAccion"));
    }
    planillaApteVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));

    if (rst.getString("rlSegundoApellido") != null) {
       planillaApteVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
    }

    if (rst.getString("rlPrimerApellido") != null) {
       planillaApteVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
    }

    if (rst.getString("rlSegundoNombre") != null) {
       planillaApteVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
    }

    if (rst.getString("rlPrimerNombre") != null) {
       planillaApteVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
    }

    if (rst.getString("rlNroIdentificacion") != null) {
       planillaApteVO.setRlNroIdentificacion(rst.getString("rlNroIdentificacion"));
    }

    if (rst.getString("rlCodTpIdentificacion") != null) {
       planillaApteVO.setRlCodTpIdentificacion(rst.getString("rlCodTpIdentificacion"));
    }

    if (rst.getString("fax") != null) {
       planillaApteVO.setFax(rst.getString("fax"));
    }

    if (rst.getString("extension") != null) {
       planillaApteVO.setExtension(rst.getString("extension"));
    }

    if (rst.getString("telefono") != null) {
       planillaApteVO.setTelefono(rst.getString("telefono"));
    }

    if (rst.getString("codActividadEcon") != null) {
       planillaApteVO.setCodActividadEcon(rst.getString("codActividadEcon"));
    }
    planillaApteVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));

    if (rst.getString("codMunicipio") != null) {
       planillaApteVO.setCodMunicipio(rst.getString("codMunicipio"));
    }

    planillaApteVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));

    if (rst.getString("codDepartamento") != null) {
       planillaApteVO.setCodDepartamento(rst.getString("codDepartamento"));
    }
    planillaApteVO.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));

    if (rst.getString("dirCorrespondencia") != null) {
       planillaApteVO.setDirCorrespondencia(rst.getString("dirCorrespondencia"));
    }

    if (rst.getString("codTpPersona") != null) {
       planillaApteVO.setCodTpPersona(rst.getString("codTpPersona"));
    }

    if (rst.getString("codTpEmpresa") != null) {
       planillaApteVO.setCodTpEmpresa(rst.getString("codTpEmpresa"));
    }
    planillaApteVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));

    if (rst.getString("codTpAportante") != null) {
       planillaApteVO.setCodTpAportante(rst.getString("codTpAportante"));
    }
    planillaApteVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));

    if (rst.getString("codFormaPresentacion") != null) {
       planillaApteVO.setCodFormaPresentacion(rst.getString("codFormaPresentacion"));
    }
    planillaApteVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));

    // idSoiPlanillaApte is read last. Both ids use getLong, so a NULL id yields 0 rather than an
    // error.
    planillaApteVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
    planillaApteVO.setIdSoiPlanillaApte(rst.getLong("idSoiPlanillaApte"));
  }

  
  /**
   * Inserts one SOI_PLANILLA_APTE row from the VO, stores the sequence-assigned key back on it,
   * and returns that same object.
   */
  public PlanillaApteVO insertar(PlanillaApteVO planillaApteVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;

    try {
      // The connection comes from CommonDAO and is not closed in this method. Only the statement
      // and result set are released in the finally block.
      Connection conn = getConnection();
      // The key value comes from SEQ_SOI_PLANILLA_APTE.nextval inside the statement, so any
      // idSoiPlanillaApte already on the VO is not bound. Naming ID_SOI_PLANILLA_APTE as the
      // generated-key column is what lets the driver return the sequence value afterwards.
      ps = conn.prepareStatement("INSERT INTO SOI_PLANILLA_APTE (REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, :codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, :idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, :idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, :codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, :rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, :codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, :idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, :codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, :idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)",new String[]{"ID_SOI_PLANILLA_APTE"});

      // Values must be bound in the same order as the placeholders in the SQL above. There are 49
      // bound values, and the sequence supplies the 50th.
      bindInsertStatementValues(ps, planillaApteVO);

      ps.executeUpdate();

      // If the driver returns no generated-key row, the VO keeps whatever idSoiPlanillaApte it had
      // before the insert.
      rst = ps.getGeneratedKeys();
      if (rst.next()) {
        // This overwrites the caller's id with the new key. The same VO instance is returned, so
        // callers holding that reference see the change.
        planillaApteVO.setIdSoiPlanillaApte(rst.getLong(1) );
      }

      // Logs the statement text and the VO's toString at debug level, only after the insert and
      // key read succeed.
      logger.debug("[OraclePlanillaApteDAO.insertar(PlanillaApteVO)][INSERT INTO SOI_PLANILLA_APTE (REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, :codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, :idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, :idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, :codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, :rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, :codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, :idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, :codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, :idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)]["+planillaApteVO+"]");
      return planillaApteVO;
    } catch (SQLException se) {
      logger.error("[ERROR][OraclePlanillaApteDAO.insertar(PlanillaApteVO)][INSERT INTO SOI_PLANILLA_APTE (REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, :codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, :idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, :idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, :codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, :rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, :codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, :idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, :codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, :idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)]["+planillaApteVO+"]", se);
      // Every SQLException from preparing, binding, executing or reading the key is wrapped as an
      // unchecked SystemException with code 0, after it is logged with the statement and the VO.
      throw new SystemException(0, se);
    } finally {
      // Resources are closed in reverse order of opening. A failure to close is only logged, so it
      // does not replace the exception or return value already in flight.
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


}
