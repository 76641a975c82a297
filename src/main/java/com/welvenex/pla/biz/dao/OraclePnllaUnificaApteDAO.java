/*
 * Persists and reads rows of the SOI_PNLLA_UNIFICA_APTE table on an Oracle connection, mapping
 * each row to a PnllaUnificaApteVO. Each public method prepares one of three SQL strings with
 * named placeholders and fills them through a bind helper that copies VO fields by name. findByPk
 * then copies the aliased result columns back into a fresh VO through buildVOForSelects. Strings
 * are upper-cased on the way in, null VO fields are bound as typed SQL NULLs, and on insert the
 * primary key comes from a database sequence. SQLExceptions from preparing, binding or executing
 * are wrapped into SystemException, while statements and result sets are closed in finally blocks
 * and the connection is left open.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PnllaUnificaApteVO;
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
 * Holds no instance state of its own beyond what CommonDAO keeps, and only static fields are
 * declared here. The connection access through getConnection and the nullable read helpers
 * getNullableInt and getNullableLong are inherited rather than defined in this class.
 */
public class OraclePnllaUnificaApteDAO extends CommonDAO {
  /**
   * Shared by all instances. Debug entries carry the full SQL text plus the VO's string form, and
   * error entries add the SQLException as well.
   */
  private static final Logger logger = Logger.getLogger(OraclePnllaUnificaApteDAO.class.getName());
  
  /**
   * Uses Oracle-style named placeholders (:name) that the bind helpers fill by name, so the column
   * order here need not match the order of the set calls. There are 45 named placeholders, and the
   * key column instead takes SEQ_SOI_PNLLA_UNIFICA_APTE.NEXTVAL, which is why insertar asks the
   * driver for that column back. Adding a column means adding both the placeholder here and a set
   * call with the same name in bindInsertStatementValues.
   */
  private static final String SQL_INS = "INSERT INTO SOI_PNLLA_UNIFICA_APTE (COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, ID_SOI_PLANILLA_UNIFICADA, ID_SOI_PNLLA_UNIFICA_APTE) VALUES (:codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, :idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, :idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, :codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, :rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, :codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, :idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, :codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, :idSoiPlanillaUnificada, SEQ_SOI_PNLLA_UNIFICA_APTE.NEXTVAL)";
  /**
   * Rewrites every column, including the creation audit fields, from the VO and matches the row
   * only by ID_SOI_PNLLA_UNIFICA_APTE. A VO field left null therefore clears that column instead
   * of keeping the stored value.
   */
  private static final String SQL_UPD_BY_PK = "UPDATE SOI_PNLLA_UNIFICA_APTE SET COD_CLASE_APORTANTE = :codClaseAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, COD_FORMA_PRESENTACION_VAL = :codFormaPresentacionVal, ID_SOI_FORMA_PRESENTACION_VAL = :idSoiFormaPresentacionVal, DIGITO_VERIFICACION_APTE = :digitoVerificacionApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte, NUMERO_IDENT_APTE = :numeroIdentApte, CODIGO_TP_IDENT_APTE = :codigoTpIdentApte, NOMBRE_APORTANTE = :nombreAportante, ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, FECHA_FIN_ACCION = :fechaFinAccion, FECHA_INICIO_ACCION = :fechaInicioAccion, COD_TP_ACCION = :codTpAccion, ID_SOI_TP_ACCION = :idSoiTpAccion, RL_SEGUNDO_APELLIDO = :rlSegundoApellido, RL_PRIMER_APELLIDO = :rlPrimerApellido, RL_SEGUNDO_NOMBRE = :rlSegundoNombre, RL_PRIMER_NOMBRE = :rlPrimerNombre, RL_NRO_IDENTIFICACION = :rlNroIdentificacion, RL_COD_TP_IDENTIFICACION = :rlCodTpIdentificacion, FAX = :fax, EXTENSION = :extension, TELEFONO = :telefono, COD_ACTIVIDAD_ECON = :codActividadEcon, ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, COD_MUNICIPIO = :codMunicipio, ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_DEPARTAMENTO = :codDepartamento, ID_SOI_DEPARTAMENTO = :idSoiDepartamento, DIR_CORRESPONDENCIA = :dirCorrespondencia, COD_TP_PERSONA = :codTpPersona, COD_TP_EMPRESA = :codTpEmpresa, ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, COD_TP_APORTANTE = :codTpAportante, ID_SOI_TP_APORTANTE = :idSoiTpAportante, COD_FORMA_PRESENTACION = :codFormaPresentacion, ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada WHERE ID_SOI_PNLLA_UNIFICA_APTE = :idSoiPnllaUnificaApte";
  /**
   * Aliases each column to the camelCase label that buildVOForSelects passes to getString,
   * getTimestamp or the nullable helpers, so renaming an alias here breaks the read unless the
   * label there changes too. The single :idSoiPnllaUnificaApte placeholder is the only value bound
   * for this query.
   */
  private static final String SQL_SEL_BY_PK = "SELECT " +
""+
    "SOI_PNLLA_UNIFICA_APTE.COD_CLASE_APORTANTE codClaseAportante, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "+
    "SOI_PNLLA_UNIFICA_APTE.IP_MODIFICACION ipModificacion, "+
    "SOI_PNLLA_UNIFICA_APTE.FECHA_MODIFICACION fechaModificacion, "+
    "SOI_PNLLA_UNIFICA_APTE.USUARIO_MODIFICACION usuarioModificacion, "+
    "SOI_PNLLA_UNIFICA_APTE.IP_CREACION ipCreacion, "+
    "SOI_PNLLA_UNIFICA_APTE.FECHA_CREACION fechaCreacion, "+
    "SOI_PNLLA_UNIFICA_APTE.USUARIO_CREACION usuarioCreacion, "+
    "SOI_PNLLA_UNIFICA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, "+
    "SOI_PNLLA_UNIFICA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, "+
    "SOI_PNLLA_UNIFICA_APTE.NUMERO_IDENT_APTE numeroIdentApte, "+
    "SOI_PNLLA_UNIFICA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, "+
    "SOI_PNLLA_UNIFICA_APTE.NOMBRE_APORTANTE nombreAportante, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_APORTANTE idSoiAportante, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "+
    "SOI_PNLLA_UNIFICA_APTE.FECHA_FIN_ACCION fechaFinAccion, "+
    "SOI_PNLLA_UNIFICA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, "+
    "SOI_PNLLA_UNIFICA_APTE.COD_TP_ACCION codTpAccion, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, "+
    "SOI_PNLLA_UNIFICA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "+
    "SOI_PNLLA_UNIFICA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, "+
    "SOI_PNLLA_UNIFICA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "+
    "SOI_PNLLA_UNIFICA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, "+
    "SOI_PNLLA_UNIFICA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, "+
    "SOI_PNLLA_UNIFICA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, "+
    "SOI_PNLLA_UNIFICA_APTE.FAX fax, "+
    "SOI_PNLLA_UNIFICA_APTE.EXTENSION extension, "+
    "SOI_PNLLA_UNIFICA_APTE.TELEFONO telefono, "+
    "SOI_PNLLA_UNIFICA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "+
    "SOI_PNLLA_UNIFICA_APTE.COD_MUNICIPIO codMunicipio, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, "+
    "SOI_PNLLA_UNIFICA_APTE.COD_DEPARTAMENTO codDepartamento, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, "+
    "SOI_PNLLA_UNIFICA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, "+
    "SOI_PNLLA_UNIFICA_APTE.COD_TP_PERSONA codTpPersona, "+
    "SOI_PNLLA_UNIFICA_APTE.COD_TP_EMPRESA codTpEmpresa, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "+
    "SOI_PNLLA_UNIFICA_APTE.COD_TP_APORTANTE codTpAportante, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "+
    "SOI_PNLLA_UNIFICA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, "+
    "SOI_PNLLA_UNIFICA_APTE.ID_SOI_PNLLA_UNIFICA_APTE idSoiPnllaUnificaApte FROM SOI_PNLLA_UNIFICA_APTE WHERE SOI_PNLLA_UNIFICA_APTE.ID_SOI_PNLLA_UNIFICA_APTE = :idSoiPnllaUnificaApte ";

  /**
   * The connection is handed to CommonDAO. No method in this class closes, commits or rolls back a
   * connection, so transaction boundaries are decided by whoever created the DAO.
   */
  public OraclePnllaUnificaApteDAO(Connection conn) {
    super(conn);
  }

  // INICIO - M?todos para valorizaci?n de PreparedStatement 
  
  private void bindInsertStatementValues(PreparedStatement ps, PnllaUnificaApteVO pnllaUnificaApteVO) throws SQLException {
    // The setXxxAtName methods exist only on the Oracle statement interface, so the statement
    // returned by prepareStatement has to be an OraclePreparedStatement. Any other implementation
    // fails this cast with ClassCastException before anything is bound.
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    // Every field follows one pattern: a non-null value is bound with the setter matching its Java
    // type, strings after toUpperCase, and a null value is bound as NULL of the column's SQL type.
    // For example, codClaseAportante "ab" is written as "AB", and a null one becomes NULL with
    // Types.VARCHAR.
    if (pnllaUnificaApteVO.getCodClaseAportante() != null) stm.setStringAtName("codClaseAportante", pnllaUnificaApteVO.getCodClaseAportante().toUpperCase());
    else stm.setNullAtName("codClaseAportante", Types.VARCHAR);

    // Integer ids are unboxed only after the null check, so a null never reaches setIntAtName. The
    // null branch uses Types.NUMERIC for every numeric column, whether the value would have been
    // bound as int or long.
    if (pnllaUnificaApteVO.getIdSoiClaseAportante() != null) stm.setIntAtName("idSoiClaseAportante", pnllaUnificaApteVO.getIdSoiClaseAportante());
    else stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);

    if (pnllaUnificaApteVO.getIpModificacion() != null) stm.setStringAtName("ipModificacion", pnllaUnificaApteVO.getIpModificacion().toUpperCase());
    else stm.setNullAtName("ipModificacion", Types.VARCHAR);

    // Calendar fields go through CalendarConverter to a java.sql.Timestamp. buildVOForSelects
    // applies the reverse conversion, turning the column back into a Calendar.
    if (pnllaUnificaApteVO.getFechaModificacion() != null) stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificaApteVO.getFechaModificacion()));
    else stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);

    if (pnllaUnificaApteVO.getUsuarioModificacion() != null) stm.setStringAtName("usuarioModificacion", pnllaUnificaApteVO.getUsuarioModificacion().toUpperCase());
    else stm.setNullAtName("usuarioModificacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIpCreacion() != null) stm.setStringAtName("ipCreacion", pnllaUnificaApteVO.getIpCreacion().toUpperCase());
    else stm.setNullAtName("ipCreacion", Types.VARCHAR);

    // Nothing in this class fills the creation audit fields. They are stored exactly as the caller
    // put them in the VO, or as NULL when left unset.
    if (pnllaUnificaApteVO.getFechaCreacion() != null) stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificaApteVO.getFechaCreacion()));
    else stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);

    if (pnllaUnificaApteVO.getUsuarioCreacion() != null) stm.setStringAtName("usuarioCreacion", pnllaUnificaApteVO.getUsuarioCreacion().toUpperCase());
    else stm.setNullAtName("usuarioCreacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodFormaPresentacionVal() != null) stm.setStringAtName("codFormaPresentacionVal", pnllaUnificaApteVO.getCodFormaPresentacionVal().toUpperCase());
    else stm.setNullAtName("codFormaPresentacionVal", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiFormaPresentacionVal() != null) stm.setIntAtName("idSoiFormaPresentacionVal", pnllaUnificaApteVO.getIdSoiFormaPresentacionVal());
    else stm.setNullAtName("idSoiFormaPresentacionVal", Types.NUMERIC);

    if (pnllaUnificaApteVO.getDigitoVerificacionApte() != null) stm.setStringAtName("digitoVerificacionApte", pnllaUnificaApteVO.getDigitoVerificacionApte().toUpperCase());
    else stm.setNullAtName("digitoVerificacionApte", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiTpIdentApte() != null) stm.setIntAtName("idSoiTpIdentApte", pnllaUnificaApteVO.getIdSoiTpIdentApte());
    else stm.setNullAtName("idSoiTpIdentApte", Types.NUMERIC);

    if (pnllaUnificaApteVO.getNumeroIdentApte() != null) stm.setStringAtName("numeroIdentApte", pnllaUnificaApteVO.getNumeroIdentApte().toUpperCase());
    else stm.setNullAtName("numeroIdentApte", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodigoTpIdentApte() != null) stm.setStringAtName("codigoTpIdentApte", pnllaUnificaApteVO.getCodigoTpIdentApte().toUpperCase());
    else stm.setNullAtName("codigoTpIdentApte", Types.VARCHAR);

    if (pnllaUnificaApteVO.getNombreAportante() != null) stm.setStringAtName("nombreAportante", pnllaUnificaApteVO.getNombreAportante().toUpperCase());
    else stm.setNullAtName("nombreAportante", Types.VARCHAR);

    // This id is bound with setLongAtName and read back with getNullableLong. idSoiMunicipio and
    // idSoiPlanillaUnificada are handled as long in the same way, while the remaining ids go
    // through int.
    if (pnllaUnificaApteVO.getIdSoiAportante() != null) stm.setLongAtName("idSoiAportante", pnllaUnificaApteVO.getIdSoiAportante());
    else stm.setNullAtName("idSoiAportante", Types.NUMERIC);

    if (pnllaUnificaApteVO.getIdSoiTpPagadorPension() != null) stm.setIntAtName("idSoiTpPagadorPension", pnllaUnificaApteVO.getIdSoiTpPagadorPension());
    else stm.setNullAtName("idSoiTpPagadorPension", Types.NUMERIC);

    if (pnllaUnificaApteVO.getFechaFinAccion() != null) stm.setTimestampAtName("fechaFinAccion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificaApteVO.getFechaFinAccion()));
    else stm.setNullAtName("fechaFinAccion", Types.TIMESTAMP);

    if (pnllaUnificaApteVO.getFechaInicioAccion() != null) stm.setTimestampAtName("fechaInicioAccion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificaApteVO.getFechaInicioAccion()));
    else stm.setNullAtName("fechaInicioAccion", Types.TIMESTAMP);

    if (pnllaUnificaApteVO.getCodTpAccion() != null) stm.setStringAtName("codTpAccion", pnllaUnificaApteVO.getCodTpAccion().toUpperCase());
    else stm.setNullAtName("codTpAccion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiTpAccion() != null) stm.setIntAtName("idSoiTpAccion", pnllaUnificaApteVO.getIdSoiTpAccion());
    else stm.setNullAtName("idSoiTpAccion", Types.NUMERIC);

    if (pnllaUnificaApteVO.getRlSegundoApellido() != null) stm.setStringAtName("rlSegundoApellido", pnllaUnificaApteVO.getRlSegundoApellido().toUpperCase());
    else stm.setNullAtName("rlSegundoApellido", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlPrimerApellido() != null) stm.setStringAtName("rlPrimerApellido", pnllaUnificaApteVO.getRlPrimerApellido().toUpperCase());
    else stm.setNullAtName("rlPrimerApellido", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlSegundoNombre() != null) stm.setStringAtName("rlSegundoNombre", pnllaUnificaApteVO.getRlSegundoNombre().toUpperCase());
    else stm.setNullAtName("rlSegundoNombre", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlPrimerNombre() != null) stm.setStringAtName("rlPrimerNombre", pnllaUnificaApteVO.getRlPrimerNombre().toUpperCase());
    else stm.setNullAtName("rlPrimerNombre", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlNroIdentificacion() != null) stm.setStringAtName("rlNroIdentificacion", pnllaUnificaApteVO.getRlNroIdentificacion().toUpperCase());
    else stm.setNullAtName("rlNroIdentificacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlCodTpIdentificacion() != null) stm.setStringAtName("rlCodTpIdentificacion", pnllaUnificaApteVO.getRlCodTpIdentificacion().toUpperCase());
    else stm.setNullAtName("rlCodTpIdentificacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getFax() != null) stm.setStringAtName("fax", pnllaUnificaApteVO.getFax().toUpperCase());
    else stm.setNullAtName("fax", Types.VARCHAR);

    if (pnllaUnificaApteVO.getExtension() != null) stm.setStringAtName("extension", pnllaUnificaApteVO.getExtension().toUpperCase());
    else stm.setNullAtName("extension", Types.VARCHAR);

    if (pnllaUnificaApteVO.getTelefono() != null) stm.setStringAtName("telefono", pnllaUnificaApteVO.getTelefono().toUpperCase());
    else stm.setNullAtName("telefono", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodActividadEcon() != null) stm.setStringAtName("codActividadEcon", pnllaUnificaApteVO.getCodActividadEcon().toUpperCase());
    else stm.setNullAtName("codActividadEcon", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiActividadEcon() != null) stm.setIntAtName("idSoiActividadEcon", pnllaUnificaApteVO.getIdSoiActividadEcon());
    else stm.setNullAtName("idSoiActividadEcon", Types.NUMERIC);

    if (pnllaUnificaApteVO.getCodMunicipio() != null) stm.setStringAtName("codMunicipio", pnllaUnificaApteVO.getCodMunicipio().toUpperCase());
    else stm.setNullAtName("codMunicipio", Types.VARCHAR);

    // Bound as long even though the department id a few lines below is bound as int. The width
    // follows the type of the VO getter, and the null type stays NUMERIC for both.
    if (pnllaUnificaApteVO.getIdSoiMunicipio() != null) stm.setLongAtName("idSoiMunicipio", pnllaUnificaApteVO.getIdSoiMunicipio());
    else stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);

    if (pnllaUnificaApteVO.getCodDepartamento() != null) stm.setStringAtName("codDepartamento", pnllaUnificaApteVO.getCodDepartamento().toUpperCase());
    else stm.setNullAtName("codDepartamento", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiDepartamento() != null) stm.setIntAtName("idSoiDepartamento", pnllaUnificaApteVO.getIdSoiDepartamento());
    else stm.setNullAtName("idSoiDepartamento", Types.NUMERIC);

    if (pnllaUnificaApteVO.getDirCorrespondencia() != null) stm.setStringAtName("dirCorrespondencia", pnllaUnificaApteVO.getDirCorrespondencia().toUpperCase());
    else stm.setNullAtName("dirCorrespondencia", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodTpPersona() != null) stm.setStringAtName("codTpPersona", pnllaUnificaApteVO.getCodTpPersona().toUpperCase());
    else stm.setNullAtName("codTpPersona", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodTpEmpresa() != null) stm.setStringAtName("codTpEmpresa", pnllaUnificaApteVO.getCodTpEmpresa().toUpperCase());
    else stm.setNullAtName("codTpEmpresa", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiTpEmpresa() != null) stm.setIntAtName("idSoiTpEmpresa", pnllaUnificaApteVO.getIdSoiTpEmpresa());
    else stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);

    if (pnllaUnificaApteVO.getCodTpAportante() != null) stm.setStringAtName("codTpAportante", pnllaUnificaApteVO.getCodTpAportante().toUpperCase());
    else stm.setNullAtName("codTpAportante", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiTpAportante() != null) stm.setIntAtName("idSoiTpAportante", pnllaUnificaApteVO.getIdSoiTpAportante());
    else stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);

    if (pnllaUnificaApteVO.getCodFormaPresentacion() != null) stm.setStringAtName("codFormaPresentacion", pnllaUnificaApteVO.getCodFormaPresentacion().toUpperCase());
    else stm.setNullAtName("codFormaPresentacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiFormaPresentacion() != null) stm.setIntAtName("idSoiFormaPresentacion", pnllaUnificaApteVO.getIdSoiFormaPresentacion());
    else stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);

    // Last bind. SQL_INS has no placeholder for the primary key, so any id already in the VO is
    // ignored here and replaced after execution by the sequence value.
    if (pnllaUnificaApteVO.getIdSoiPlanillaUnificada() != null) stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificaApteVO.getIdSoiPlanillaUnificada());
    else stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);

  }
    
  /**
   * Binds the same named values as the insert helper, plus the primary key for the WHERE clause.
   * SQL_UPD_BY_PK has a placeholder for every column, and a placeholder left unbound makes
   * execution fail with an SQLException, so nulls are bound explicitly rather than skipped.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, PnllaUnificaApteVO pnllaUnificaApteVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    // Text is upper-cased here too, so an update writes the same form as an insert. Re-saving a VO
    // whose text came from an earlier insert through this class leaves those values unchanged,
    // since upper-casing twice gives the same string.
    if (pnllaUnificaApteVO.getCodClaseAportante() != null) stm.setStringAtName("codClaseAportante", pnllaUnificaApteVO.getCodClaseAportante().toUpperCase());
    else stm.setNullAtName("codClaseAportante", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiClaseAportante() != null) stm.setIntAtName("idSoiClaseAportante", pnllaUnificaApteVO.getIdSoiClaseAportante());
    else stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);

    if (pnllaUnificaApteVO.getIpModificacion() != null) stm.setStringAtName("ipModificacion", pnllaUnificaApteVO.getIpModificacion().toUpperCase());
    else stm.setNullAtName("ipModificacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getFechaModificacion() != null) stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificaApteVO.getFechaModificacion()));
    else stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);

    if (pnllaUnificaApteVO.getUsuarioModificacion() != null) stm.setStringAtName("usuarioModificacion", pnllaUnificaApteVO.getUsuarioModificacion().toUpperCase());
    else stm.setNullAtName("usuarioModificacion", Types.VARCHAR);

    // Creation fields are rewritten as well. A VO built from scratch without them sets
    // IP_CREACION, FECHA_CREACION and USUARIO_CREACION to NULL, whereas a VO loaded with findByPk
    // first carries the stored values back.
    if (pnllaUnificaApteVO.getIpCreacion() != null) stm.setStringAtName("ipCreacion", pnllaUnificaApteVO.getIpCreacion().toUpperCase());
    else stm.setNullAtName("ipCreacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getFechaCreacion() != null) stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificaApteVO.getFechaCreacion()));
    else stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);

    if (pnllaUnificaApteVO.getUsuarioCreacion() != null) stm.setStringAtName("usuarioCreacion", pnllaUnificaApteVO.getUsuarioCreacion().toUpperCase());
    else stm.setNullAtName("usuarioCreacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodFormaPresentacionVal() != null) stm.setStringAtName("codFormaPresentacionVal", pnllaUnificaApteVO.getCodFormaPresentacionVal().toUpperCase());
    else stm.setNullAtName("codFormaPresentacionVal", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiFormaPresentacionVal() != null) stm.setIntAtName("idSoiFormaPresentacionVal", pnllaUnificaApteVO.getIdSoiFormaPresentacionVal());
    else stm.setNullAtName("idSoiFormaPresentacionVal", Types.NUMERIC);

    if (pnllaUnificaApteVO.getDigitoVerificacionApte() != null) stm.setStringAtName("digitoVerificacionApte", pnllaUnificaApteVO.getDigitoVerificacionApte().toUpperCase());
    else stm.setNullAtName("digitoVerificacionApte", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiTpIdentApte() != null) stm.setIntAtName("idSoiTpIdentApte", pnllaUnificaApteVO.getIdSoiTpIdentApte());
    else stm.setNullAtName("idSoiTpIdentApte", Types.NUMERIC);

    if (pnllaUnificaApteVO.getNumeroIdentApte() != null) stm.setStringAtName("numeroIdentApte", pnllaUnificaApteVO.getNumeroIdentApte().toUpperCase());
    else stm.setNullAtName("numeroIdentApte", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodigoTpIdentApte() != null) stm.setStringAtName("codigoTpIdentApte", pnllaUnificaApteVO.getCodigoTpIdentApte().toUpperCase());
    else stm.setNullAtName("codigoTpIdentApte", Types.VARCHAR);

    if (pnllaUnificaApteVO.getNombreAportante() != null) stm.setStringAtName("nombreAportante", pnllaUnificaApteVO.getNombreAportante().toUpperCase());
    else stm.setNullAtName("nombreAportante", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiAportante() != null) stm.setLongAtName("idSoiAportante", pnllaUnificaApteVO.getIdSoiAportante());
    else stm.setNullAtName("idSoiAportante", Types.NUMERIC);

    if (pnllaUnificaApteVO.getIdSoiTpPagadorPension() != null) stm.setIntAtName("idSoiTpPagadorPension", pnllaUnificaApteVO.getIdSoiTpPagadorPension());
    else stm.setNullAtName("idSoiTpPagadorPension", Types.NUMERIC);

    if (pnllaUnificaApteVO.getFechaFinAccion() != null) stm.setTimestampAtName("fechaFinAccion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificaApteVO.getFechaFinAccion()));
    else stm.setNullAtName("fechaFinAccion", Types.TIMESTAMP);

    if (pnllaUnificaApteVO.getFechaInicioAccion() != null) stm.setTimestampAtName("fechaInicioAccion", CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificaApteVO.getFechaInicioAccion()));
    else stm.setNullAtName("fechaInicioAccion", Types.TIMESTAMP);

    if (pnllaUnificaApteVO.getCodTpAccion() != null) stm.setStringAtName("codTpAccion", pnllaUnificaApteVO.getCodTpAccion().toUpperCase());
    else stm.setNullAtName("codTpAccion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiTpAccion() != null) stm.setIntAtName("idSoiTpAccion", pnllaUnificaApteVO.getIdSoiTpAccion());
    else stm.setNullAtName("idSoiTpAccion", Types.NUMERIC);

    if (pnllaUnificaApteVO.getRlSegundoApellido() != null) stm.setStringAtName("rlSegundoApellido", pnllaUnificaApteVO.getRlSegundoApellido().toUpperCase());
    else stm.setNullAtName("rlSegundoApellido", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlPrimerApellido() != null) stm.setStringAtName("rlPrimerApellido", pnllaUnificaApteVO.getRlPrimerApellido().toUpperCase());
    else stm.setNullAtName("rlPrimerApellido", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlSegundoNombre() != null) stm.setStringAtName("rlSegundoNombre", pnllaUnificaApteVO.getRlSegundoNombre().toUpperCase());
    else stm.setNullAtName("rlSegundoNombre", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlPrimerNombre() != null) stm.setStringAtName("rlPrimerNombre", pnllaUnificaApteVO.getRlPrimerNombre().toUpperCase());
    else stm.setNullAtName("rlPrimerNombre", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlNroIdentificacion() != null) stm.setStringAtName("rlNroIdentificacion", pnllaUnificaApteVO.getRlNroIdentificacion().toUpperCase());
    else stm.setNullAtName("rlNroIdentificacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getRlCodTpIdentificacion() != null) stm.setStringAtName("rlCodTpIdentificacion", pnllaUnificaApteVO.getRlCodTpIdentificacion().toUpperCase());
    else stm.setNullAtName("rlCodTpIdentificacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getFax() != null) stm.setStringAtName("fax", pnllaUnificaApteVO.getFax().toUpperCase());
    else stm.setNullAtName("fax", Types.VARCHAR);

    if (pnllaUnificaApteVO.getExtension() != null) stm.setStringAtName("extension", pnllaUnificaApteVO.getExtension().toUpperCase());
    else stm.setNullAtName("extension", Types.VARCHAR);

    if (pnllaUnificaApteVO.getTelefono() != null) stm.setStringAtName("telefono", pnllaUnificaApteVO.getTelefono().toUpperCase());
    else stm.setNullAtName("telefono", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodActividadEcon() != null) stm.setStringAtName("codActividadEcon", pnllaUnificaApteVO.getCodActividadEcon().toUpperCase());
    else stm.setNullAtName("codActividadEcon", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiActividadEcon() != null) stm.setIntAtName("idSoiActividadEcon", pnllaUnificaApteVO.getIdSoiActividadEcon());
    else stm.setNullAtName("idSoiActividadEcon", Types.NUMERIC);

    if (pnllaUnificaApteVO.getCodMunicipio() != null) stm.setStringAtName("codMunicipio", pnllaUnificaApteVO.getCodMunicipio().toUpperCase());
    else stm.setNullAtName("codMunicipio", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiMunicipio() != null) stm.setLongAtName("idSoiMunicipio", pnllaUnificaApteVO.getIdSoiMunicipio());
    else stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);

    if (pnllaUnificaApteVO.getCodDepartamento() != null) stm.setStringAtName("codDepartamento", pnllaUnificaApteVO.getCodDepartamento().toUpperCase());
    else stm.setNullAtName("codDepartamento", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiDepartamento() != null) stm.setIntAtName("idSoiDepartamento", pnllaUnificaApteVO.getIdSoiDepartamento());
    else stm.setNullAtName("idSoiDepartamento", Types.NUMERIC);

    if (pnllaUnificaApteVO.getDirCorrespondencia() != null) stm.setStringAtName("dirCorrespondencia", pnllaUnificaApteVO.getDirCorrespondencia().toUpperCase());
    else stm.setNullAtName("dirCorrespondencia", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodTpPersona() != null) stm.setStringAtName("codTpPersona", pnllaUnificaApteVO.getCodTpPersona().toUpperCase());
    else stm.setNullAtName("codTpPersona", Types.VARCHAR);

    if (pnllaUnificaApteVO.getCodTpEmpresa() != null) stm.setStringAtName("codTpEmpresa", pnllaUnificaApteVO.getCodTpEmpresa().toUpperCase());
    else stm.setNullAtName("codTpEmpresa", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiTpEmpresa() != null) stm.setIntAtName("idSoiTpEmpresa", pnllaUnificaApteVO.getIdSoiTpEmpresa());
    else stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);

    if (pnllaUnificaApteVO.getCodTpAportante() != null) stm.setStringAtName("codTpAportante", pnllaUnificaApteVO.getCodTpAportante().toUpperCase());
    else stm.setNullAtName("codTpAportante", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiTpAportante() != null) stm.setIntAtName("idSoiTpAportante", pnllaUnificaApteVO.getIdSoiTpAportante());
    else stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);

    if (pnllaUnificaApteVO.getCodFormaPresentacion() != null) stm.setStringAtName("codFormaPresentacion", pnllaUnificaApteVO.getCodFormaPresentacion().toUpperCase());
    else stm.setNullAtName("codFormaPresentacion", Types.VARCHAR);

    if (pnllaUnificaApteVO.getIdSoiFormaPresentacion() != null) stm.setIntAtName("idSoiFormaPresentacion", pnllaUnificaApteVO.getIdSoiFormaPresentacion());
    else stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);

    // A null planilla id here clears the foreign key column on update, just as the insert helper
    // stores NULL for it.
    if (pnllaUnificaApteVO.getIdSoiPlanillaUnificada() != null) stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificaApteVO.getIdSoiPlanillaUnificada());
    else stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC);

    // A null id binds NULL, and NULL never compares equal in the WHERE clause. The update then
    // matches no row and changes nothing, without raising any error.
    if (pnllaUnificaApteVO.getIdSoiPnllaUnificaApte() != null) stm.setLongAtName("idSoiPnllaUnificaApte", pnllaUnificaApteVO.getIdSoiPnllaUnificaApte());
    else stm.setNullAtName("idSoiPnllaUnificaApte", Types.NUMERIC);

  }
  
  private void bindSelectStatementValues(PreparedStatement ps, PnllaUnificaApteVO pnllaUnificaApteVO) throws SQLException {

    // Only the key is bound. The getter returns a wrapper type, as the null check in the update
    // helper shows, and setLongAtName unboxes it without a check. A VO with no id therefore throws
    // NullPointerException, which findByPk's SQLException catch does not turn into a
    // SystemException.
    OraclePreparedStatement stm = (OraclePreparedStatement)ps;
    stm.setLongAtName("idSoiPnllaUnificaApte", pnllaUnificaApteVO.getIdSoiPnllaUnificaApte());
    
  }  

  // FIN - M?todos para valorizaci?n de PreparedStatement 
  
  // INICIO - M?todos para recuperar y setear el VO con los datos
  // de un SELECT
  private void buildVOForSelects(ResultSet rst, PnllaUnificaApteVO pnllaUnificaApteVO) throws SQLException {

    // Reads by column label, so each name has to match an alias in SQL_SEL_BY_PK. String and
    // timestamp setters run only for non-null columns, leaving those fields at whatever value the
    // fresh VO from findByPk starts with.
    if (rst.getString("codClaseAportante") != null) pnllaUnificaApteVO.setCodClaseAportante(rst.getString("codClaseAportante"));

    // getInt and getLong return 0 for a NULL column, so numeric ids are read through helpers that
    // check wasNull and give back null for a NULL column.
    pnllaUnificaApteVO.setIdSoiClaseAportante(getNullableInt(rst, "idSoiClaseAportante"));

    if (rst.getString("ipModificacion") != null) pnllaUnificaApteVO.setIpModificacion(rst.getString("ipModificacion"));

    // getTimestamp returns null for a NULL column, so this test is enough to skip empty dates;
    // otherwise CalendarConverter turns the value back into a Calendar.
    if (rst.getTimestamp("fechaModificacion") != null) pnllaUnificaApteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));

    if (rst.getString("usuarioModificacion") != null) pnllaUnificaApteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));

    if (rst.getString("ipCreacion") != null) pnllaUnificaApteVO.setIpCreacion(rst.getString("ipCreacion"));

    if (rst.getTimestamp("fechaCreacion") != null) pnllaUnificaApteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));

    if (rst.getString("usuarioCreacion") != null) pnllaUnificaApteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));

    if (rst.getString("codFormaPresentacionVal") != null) pnllaUnificaApteVO.setCodFormaPresentacionVal(rst.getString("codFormaPresentacionVal"));

    pnllaUnificaApteVO.setIdSoiFormaPresentacionVal(getNullableInt(rst, "idSoiFormaPresentacionVal"));

    if (rst.getString("digitoVerificacionApte") != null) pnllaUnificaApteVO.setDigitoVerificacionApte(rst.getString("digitoVerificacionApte"));

    pnllaUnificaApteVO.setIdSoiTpIdentApte(getNullableInt(rst, "idSoiTpIdentApte"));

    if (rst.getString("numeroIdentApte") != null) pnllaUnificaApteVO.setNumeroIdentApte(rst.getString("numeroIdentApte"));

    if (rst.getString("codigoTpIdentApte") != null) pnllaUnificaApteVO.setCodigoTpIdentApte(rst.getString("codigoTpIdentApte"));

    if (rst.getString("nombreAportante") != null) pnllaUnificaApteVO.setNombreAportante(rst.getString("nombreAportante"));

    // Long ids here mirror the long binds in both helpers; the same pairing holds for
    // idSoiMunicipio below.
    pnllaUnificaApteVO.setIdSoiAportante(getNullableLong(rst, "idSoiAportante"));

    pnllaUnificaApteVO.setIdSoiTpPagadorPension(getNullableInt(rst, "idSoiTpPagadorPension"));

    if (rst.getTimestamp("fechaFinAccion") != null) pnllaUnificaApteVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));

    if (rst.getTimestamp("fechaInicioAccion") != null) pnllaUnificaApteVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));

    if (rst.getString("codTpAccion") != null) pnllaUnificaApteVO.setCodTpAccion(rst.getString("codTpAccion"));

    pnllaUnificaApteVO.setIdSoiTpAccion(getNullableInt(rst, "idSoiTpAccion"));

    if (rst.getString("rlSegundoApellido") != null) pnllaUnificaApteVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));

    if (rst.getString("rlPrimerApellido") != null) pnllaUnificaApteVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));

    if (rst.getString("rlSegundoNombre") != null) pnllaUnificaApteVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));

    if (rst.getString("rlPrimerNombre") != null) pnllaUnificaApteVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));

    if (rst.getString("rlNroIdentificacion") != null) pnllaUnificaApteVO.setRlNroIdentificacion(rst.getString("rlNroIdentificacion"));

    if (rst.getString("rlCodTpIdentificacion") != null) pnllaUnificaApteVO.setRlCodTpIdentificacion(rst.getString("rlCodTpIdentificacion"));

    if (rst.getString("fax") != null) pnllaUnificaApteVO.setFax(rst.getString("fax"));

    if (rst.getString("extension") != null) pnllaUnificaApteVO.setExtension(rst.getString("extension"));

    if (rst.getString("telefono") != null) pnllaUnificaApteVO.setTelefono(rst.getString("telefono"));

    if (rst.getString("codActividadEcon") != null) pnllaUnificaApteVO.setCodActividadEcon(rst.getString("codActividadEcon"));

    pnllaUnificaApteVO.setIdSoiActividadEcon(getNullableInt(rst, "idSoiActividadEcon"));

    if (rst.getString("codMunicipio") != null) pnllaUnificaApteVO.setCodMunicipio(rst.getString("codMunicipio"));

    pnllaUnificaApteVO.setIdSoiMunicipio(getNullableLong(rst, "idSoiMunicipio"));

    if (rst.getString("codDepartamento") != null) pnllaUnificaApteVO.setCodDepartamento(rst.getString("codDepartamento"));

    pnllaUnificaApteVO.setIdSoiDepartamento(getNullableInt(rst, "idSoiDepartamento"));

    if (rst.getString("dirCorrespondencia") != null) pnllaUnificaApteVO.setDirCorrespondencia(rst.getString("dirCorrespondencia"));

    if (rst.getString("codTpPersona") != null) pnllaUnificaApteVO.setCodTpPersona(rst.getString("codTpPersona"));

    if (rst.getString("codTpEmpresa") != null) pnllaUnificaApteVO.setCodTpEmpresa(rst.getString("codTpEmpresa"));

    pnllaUnificaApteVO.setIdSoiTpEmpresa(getNullableInt(rst, "idSoiTpEmpresa"));

    if (rst.getString("codTpAportante") != null) pnllaUnificaApteVO.setCodTpAportante(rst.getString("codTpAportante"));

    pnllaUnificaApteVO.setIdSoiTpAportante(getNullableInt(rst, "idSoiTpAportante"));

    if (rst.getString("codFormaPresentacion") != null) pnllaUnificaApteVO.setCodFormaPresentacion(rst.getString("codFormaPresentacion"));

    pnllaUnificaApteVO.setIdSoiFormaPresentacion(getNullableInt(rst, "idSoiFormaPresentacion"));

    // A NULL foreign key to the unified planilla reads back as null, so saving the VO again binds
    // NULL rather than 0.
    pnllaUnificaApteVO.setIdSoiPlanillaUnificada(getNullableLong(rst, "idSoiPlanillaUnificada"));

    // The key is read with plain getLong and no null check. The row was found by comparing this
    // column to the bound id, so it cannot be NULL in a returned row.
    pnllaUnificaApteVO.setIdSoiPnllaUnificaApte(rst.getLong("idSoiPnllaUnificaApte"));

  }

  // FIN - M?todos para recuperar y setear el VO con los datos
  // de un SELECT


  /**
   * Inserci?n a BBDD de un objeto VO.
   * 
   * @param pnllaUnificaApteVO
   * @return pnllaUnificaApteVO
   * @throws ApplicationException
   */
  public PnllaUnificaApteVO insertar(PnllaUnificaApteVO pnllaUnificaApteVO) throws ApplicationException {
    // Returns the same VO instance it received, with its id replaced by the generated key when the
    // driver reports one. No copy is made, so the caller's object is updated in place.
    PreparedStatement ps = null;
    ResultSet rst = null;
    try {
      // Each call prepares a new statement on the connection from getConnection and closes it
      // before returning; nothing is cached between calls.
      Connection conn = getConnection();
      // Naming the key column asks the Oracle driver to return the NEXTVAL value through
      // getGeneratedKeys, since the VO cannot know that value beforehand.
      ps = conn.prepareStatement(SQL_INS,new String[] {"ID_SOI_PNLLA_UNIFICA_APTE"});
      bindInsertStatementValues(ps, pnllaUnificaApteVO);
      ps.executeUpdate();
      rst = ps.getGeneratedKeys();
      // A single inserted row yields at most one key row. If the driver returns none, the VO keeps
      // whatever id it had before the call and is still returned.
      if (rst.next()) {
        pnllaUnificaApteVO.setIdSoiPnllaUnificaApte(rst.getLong(1));
      }
      // Logged after the key is set, so the entry shows the VO together with its new id.
      logger.debug("[OraclePnllaUnificaApteDAO.insertar(PnllaUnificaApteVO)]["+SQL_INS + "]" + "[" + pnllaUnificaApteVO +  "]" );
      return pnllaUnificaApteVO;      
    } catch(SQLException se) {
      logger.error("[ERROR][OraclePnllaUnificaApteDAO.insertar(PnllaUnificaApteVO)]["+SQL_INS + "]" + "[" + pnllaUnificaApteVO +  "]", se);
      // The original SQLException is kept as the cause of the SystemException, and the finally
      // block still closes the result set and the statement.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // Close failures are only logged as warnings. They never replace the returned VO or a
      // SystemException that is already propagating.
      if(rst != null) try { rst.close(); } catch(SQLException se) { logger.warn("Excepci?n al cerrar resultset: ",se); }
      if(ps != null) try { ps.close(); } catch(SQLException se) { logger.warn("Excepci?n al cerrar statement: ",se); }
    }
  }

  /**
   * Inserci?n a BBDD de todos los objetos VO pertenecientes a la
   * Collection.
   * 
   * @param elementCollection
   * @throws ApplicationException
   */
  public void insertar(Collection<PnllaUnificaApteVO> elementCollection) throws ApplicationException {
    // Inserts the whole collection as one Oracle update batch on a single prepared statement,
    // binding and queueing each VO in iteration order.
    OraclePreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      // The key column is requested as in the single insert, but the generated keys are never read
      // here. The VOs in the collection therefore come back without their new ids.
      ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS,new String[] {"ID_SOI_PNLLA_UNIFICA_APTE"});
      // setExecuteBatch makes each executeUpdate queue the row until this many are pending, so the
      // last row of the loop triggers the round trip. For three VOs the batch size is 3: the first
      // two calls queue, and the third sends all three. Math.max keeps the value at least 1, so an
      // empty collection gives size 1, the loop runs zero times and there is nothing to send.
      ps.setExecuteBatch(Math.max(1, elementCollection.size()));
      for(PnllaUnificaApteVO pnllaUnificaApteVO : elementCollection) {
        bindInsertStatementValues(ps, pnllaUnificaApteVO);
        logger.debug("[OraclePnllaUnificaApteDAO.insertar(Collection<PnllaUnificaApteVO>)]["+SQL_INS + "]" + "[" + pnllaUnificaApteVO +  "]" );
        // This call may only queue the row, so an error from the database can surface on a later
        // executeUpdate or on sendBatch rather than for this VO. Rows already applied are not
        // undone here, because the connection's transaction is left to the caller.
        ps.executeUpdate();
      }
      // Flushes any rows still queued below the batch size.
      ps.sendBatch();
    } catch(SQLException se) {
      // Unlike the single-row methods, nothing is logged at error level before wrapping. The
      // SQLException travels only as the cause of the SystemException.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if(ps != null) try { ps.close(); } catch(SQLException se) { logger.warn("Excepci?n al cerrar statement: ",se); }
    }
  }

  /**
   * Modificaci?n a BBDD de un objeto VO. El VO debe contener el ID
   * para el WHERE.
   * 
   * @param pnllaUnificaApteVO
   * @throws ApplicationException
   */
  public PnllaUnificaApteVO updateByPK(PnllaUnificaApteVO pnllaUnificaApteVO) throws ApplicationException {
    // Returns the argument unchanged. The update count from executeUpdate is discarded, so an id
    // that matches no row gives the same result as a successful update.
    PreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      // No generated keys are requested, since the key is already in the VO and is bound into the
      // WHERE clause.
      ps = conn.prepareStatement(SQL_UPD_BY_PK);
      bindUpdateStatementValues(ps, pnllaUnificaApteVO);
      ps.executeUpdate();
      logger.debug("[OraclePnllaUnificaApteDAO.updateByPK(PnllaUnificaApteVO)]["+SQL_UPD_BY_PK + "]" + "[" + pnllaUnificaApteVO +  "]" );
      return pnllaUnificaApteVO;      
    } catch(SQLException se) {
      logger.error("[ERROR][OraclePnllaUnificaApteDAO.updateByPK(PnllaUnificaApteVO)]["+SQL_UPD_BY_PK + "]" + "[" + pnllaUnificaApteVO +  "]", se);
      // Wrapping follows insertar: the SQLException becomes the cause of a SystemException
      // carrying the general system code.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if(ps != null) try { ps.close(); } catch(SQLException se) { logger.warn("Excepci?n al cerrar statement: ",se); }
    }
  }

  /**
   * Recuperaci?n de un objeto VO.
   * 
   * @param pnllaUnificaApteVO
   * @throws ApplicationException
   */
  public PnllaUnificaApteVO findByPk(PnllaUnificaApteVO pnllaUnificaApteVO) throws ApplicationException {
    // Uses the argument only for its id and returns a new VO, leaving the argument untouched. A
    // null result means no row matched.
    PreparedStatement ps = null;
    ResultSet rst = null;
    PnllaUnificaApteVO pnllaUnificaApteVOFound = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_SEL_BY_PK);
      bindSelectStatementValues(ps, pnllaUnificaApteVO);
      rst = ps.executeQuery();
      // The key is unique, so at most one row can come back and only the first is read.
      if(rst.next()){
        pnllaUnificaApteVOFound = new PnllaUnificaApteVO();
        buildVOForSelects(rst, pnllaUnificaApteVOFound);
      }
      // Logs the search VO, not the found one, so the entry shows the requested id even when
      // nothing matched.
      logger.debug("[OraclePnllaUnificaApteDAO.findByPk(PnllaUnificaApteVO)]["+SQL_SEL_BY_PK + "]" + "[" + pnllaUnificaApteVO +  "]");
    } catch(SQLException se) {
      logger.error("[ERROR][OraclePnllaUnificaApteDAO.findByPk(PnllaUnificaApteVO)]["+SQL_SEL_BY_PK + "]" + "[" + pnllaUnificaApteVO +  "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // Close failures here are logged with only the exception, without the message prefix the
      // other methods use.
      if(rst != null) try { rst.close(); } catch(SQLException se) { logger.warn(se); } 
      if(ps != null) try { ps.close(); } catch(SQLException se) { logger.warn(se); }
    }
    // Reached only when no SQLException occurred. The value is null when the query returned no
    // rows.
    return pnllaUnificaApteVOFound;
  }

}
