/*
 * Copies rows of the TMP_PLANILLA_APTE table to and from PlanillaApteVO objects over a JDBC
 * connection given at construction, using Oracle named bind parameters rather than positional
 * ones. The two insertar methods add one VO, whose sequence-generated key is read back into it, or
 * a whole collection through Oracle update batching. updateByPK rewrites every mapped column of
 * the row chosen by that key, and findByPk reads one row back into a new VO. Private bind helpers
 * copy VO fields into a statement, uppercasing text and binding typed NULLs, and buildVOForSelects
 * copies a result row the other way. Each public method wraps an SQLException in a SystemException
 * and closes its statement and result set in a finally block, but never closes the connection.
 */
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
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Oracle Bridge for the table: TMP_PLANILLA_APTE
 */
public final class OracleTmpPlanillaApteDAO extends CommonDAO 
{
    /**
     * One logger is shared by all instances. Debug entries carry the full SQL text and the VO's
     * string form after each successful call, and error entries add the SQLException that caused
     * the failure.
     */
    private static final Logger logger = Logger.getLogger(OracleTmpPlanillaApteDAO.class.getName());

    /**
     * Lists 48 columns but only 47 named placeholders. ID_TMP_PLANILLA_APTE takes
     * SEQ_TMP_PEN_PNLLA_APTE.nextval inside the database, so Java never binds the key and learns
     * it only through the generated-keys request in insertar. Every other placeholder must be
     * bound by bindInsertStatementValues before execution. The two APORTANTE_LEY columns appear
     * only in this statement, so they can be written once at insert time but are neither updated
     * nor read back by this class.
     */
    private static final String SQL_INS = "INSERT INTO TMP_PLANILLA_APTE (COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, ID_TMP_PLANILLA, ID_TMP_PLANILLA_APTE,APORTANTE_LEY1607,APORTANTE_LEY1429) VALUES (:codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, :idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, :idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, :codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, :rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, :codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, :idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, :codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, :idTmpPlanilla, SEQ_TMP_PEN_PNLLA_APTE.nextval, :aportanteLey1607,:aportanteLey1429)";
    /**
     * SETs the same 45 columns the insert binds, including the creation audit columns, so an
     * update writes whatever the VO holds into them, and a null field becomes a NULL column. The
     * key appears only in the WHERE clause and so is never changed. The APORTANTE_LEY columns are
     * absent, so an update leaves their stored values alone.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE TMP_PLANILLA_APTE SET COD_CLASE_APORTANTE = :codClaseAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, COD_FORMA_PRESENTACION_VAL = :codFormaPresentacionVal, ID_SOI_FORMA_PRESENTACION_VAL = :idSoiFormaPresentacionVal, DIGITO_VERIFICACION_APTE = :digitoVerificacionApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte, NUMERO_IDENT_APTE = :numeroIdentApte, CODIGO_TP_IDENT_APTE = :codigoTpIdentApte, NOMBRE_APORTANTE = :nombreAportante, ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, FECHA_FIN_ACCION = :fechaFinAccion, FECHA_INICIO_ACCION = :fechaInicioAccion, COD_TP_ACCION = :codTpAccion, ID_SOI_TP_ACCION = :idSoiTpAccion, RL_SEGUNDO_APELLIDO = :rlSegundoApellido, RL_PRIMER_APELLIDO = :rlPrimerApellido, RL_SEGUNDO_NOMBRE = :rlSegundoNombre, RL_PRIMER_NOMBRE = :rlPrimerNombre, RL_NRO_IDENTIFICACION = :rlNroIdentificacion, RL_COD_TP_IDENTIFICACION = :rlCodTpIdentificacion, FAX = :fax, EXTENSION = :extension, TELEFONO = :telefono, COD_ACTIVIDAD_ECON = :codActividadEcon, ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, COD_MUNICIPIO = :codMunicipio, ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_DEPARTAMENTO = :codDepartamento, ID_SOI_DEPARTAMENTO = :idSoiDepartamento, DIR_CORRESPONDENCIA = :dirCorrespondencia, COD_TP_PERSONA = :codTpPersona, COD_TP_EMPRESA = :codTpEmpresa, ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, COD_TP_APORTANTE = :codTpAportante, ID_SOI_TP_APORTANTE = :idSoiTpAportante, COD_FORMA_PRESENTACION = :codFormaPresentacion, ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, ID_TMP_PLANILLA = :idTmpPlanilla WHERE ID_TMP_PLANILLA_APTE = :idTmpPlanillaApte";
    /**
     * Each column carries a camelCase alias, and buildVOForSelects looks values up by those
     * aliases. Unquoted aliases come back uppercased from Oracle, which still works because JDBC
     * matches column labels without regard to case. 46 columns are returned, the 45 update columns
     * plus the key, and the APORTANTE_LEY columns are left out. The single placeholder is the key,
     * so at most one row is expected.
     */
    private static final String SQL_SEL_BY_PK = "SELECT TMP_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, TMP_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, TMP_PLANILLA_APTE.IP_MODIFICACION ipModificacion, TMP_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, TMP_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, TMP_PLANILLA_APTE.IP_CREACION ipCreacion, TMP_PLANILLA_APTE.FECHA_CREACION fechaCreacion, TMP_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, TMP_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, TMP_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, TMP_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, TMP_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, TMP_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, TMP_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, TMP_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, TMP_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, TMP_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, TMP_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, TMP_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, TMP_PLANILLA_APTE.COD_TP_ACCION codTpAccion, TMP_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, TMP_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, TMP_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, TMP_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, TMP_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, TMP_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, TMP_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, TMP_PLANILLA_APTE.FAX fax, TMP_PLANILLA_APTE.EXTENSION extension, TMP_PLANILLA_APTE.TELEFONO telefono, TMP_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, TMP_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, TMP_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, TMP_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, TMP_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, TMP_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, TMP_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, TMP_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, TMP_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, TMP_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, TMP_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, TMP_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, TMP_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, TMP_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, TMP_PLANILLA_APTE.ID_TMP_PLANILLA idTmpPlanilla, TMP_PLANILLA_APTE.ID_TMP_PLANILLA_APTE idTmpPlanillaApte FROM TMP_PLANILLA_APTE WHERE TMP_PLANILLA_APTE.ID_TMP_PLANILLA_APTE = :idTmpPlanillaApte ";

    /**
     * OracleTmpPlanillaApteDAO argument constructor
     *
     * @param conn The connection object to the database.
     */
    public OracleTmpPlanillaApteDAO(Connection conn)
    {
        // CommonDAO keeps the connection, and the methods below get it through getConnection. No
        // commit, rollback or close is issued anywhere in this class, so the transaction and the
        // connection's lifetime stay with whoever supplied it.
        super(conn);
    }

    /**
     * Internal method
     *
     * @param ps prepared statement.
     * @throws SQLException If there is a problem in the database system.
     */
    private void bindInsertStatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException
    {
        // The setXxxAtName methods exist only on Oracle's statement interface. A statement that
        // does not implement OraclePreparedStatement fails here with a ClassCastException before
        // any value is bound.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // Every placeholder in SQL_INS must receive a value or execution fails, so each field is
        // handled by an if/else pair. A non-null string is uppercased, for example "abc" becomes
        // "ABC", and a null binds a typed NULL. toUpperCase() with no argument follows the JVM's
        // default locale. Because binding is by name, the order of these blocks does not have to
        // match the column order in the SQL.
        if (planillaApteVO.getCodClaseAportante() != null)
        {
            stm.setStringAtName("codClaseAportante", planillaApteVO.getCodClaseAportante().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codClaseAportante", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiClaseAportante() != null)
        {
            // The Integer getter is unboxed to int for setIntAtName. Without the null check a
            // missing value would throw NullPointerException during unboxing, and it would not
            // bind NULL.
            stm.setIntAtName("idSoiClaseAportante", planillaApteVO.getIdSoiClaseAportante());
        }
        else
        {
            stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
        }

        if (planillaApteVO.getIpModificacion() != null)
        {
            stm.setStringAtName("ipModificacion", planillaApteVO.getIpModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        if (planillaApteVO.getFechaModificacion() != null)
        {
            // CalendarConverter turns the VO's Calendar into a java.sql.Timestamp for binding.
            // When the value is missing, a NULL typed as TIMESTAMP is bound instead.
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaModificacion()));
        }
        else
        {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        if (planillaApteVO.getUsuarioModificacion() != null)
        {
            stm.setStringAtName("usuarioModificacion", planillaApteVO.getUsuarioModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        if (planillaApteVO.getIpCreacion() != null)
        {
            stm.setStringAtName("ipCreacion", planillaApteVO.getIpCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }

        if (planillaApteVO.getFechaCreacion() != null)
        {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaCreacion()));
        }
        else
        {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }

        if (planillaApteVO.getUsuarioCreacion() != null)
        {
            stm.setStringAtName("usuarioCreacion", planillaApteVO.getUsuarioCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }

        if (planillaApteVO.getCodFormaPresentacionVal() != null)
        {
            stm.setStringAtName("codFormaPresentacionVal", planillaApteVO.getCodFormaPresentacionVal().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codFormaPresentacionVal", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiFormaPresentacionVal() != null)
        {
            stm.setIntAtName("idSoiFormaPresentacionVal", planillaApteVO.getIdSoiFormaPresentacionVal());
        }
        else
        {
            stm.setNullAtName("idSoiFormaPresentacionVal", Types.NUMERIC);
        }

        if (planillaApteVO.getDigitoVerificacionApte() != null)
        {
            stm.setStringAtName("digitoVerificacionApte", planillaApteVO.getDigitoVerificacionApte().toUpperCase());
        }
        else
        {
            stm.setNullAtName("digitoVerificacionApte", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiTpIdentApte() != null)
        {
            stm.setIntAtName("idSoiTpIdentApte", planillaApteVO.getIdSoiTpIdentApte());
        }
        else
        {
            stm.setNullAtName("idSoiTpIdentApte", Types.NUMERIC);
        }

        if (planillaApteVO.getNumeroIdentApte() != null)
        {
            stm.setStringAtName("numeroIdentApte", planillaApteVO.getNumeroIdentApte().toUpperCase());
        }
        else
        {
            stm.setNullAtName("numeroIdentApte", Types.VARCHAR);
        }

        if (planillaApteVO.getCodigoTpIdentApte() != null)
        {
            stm.setStringAtName("codigoTpIdentApte", planillaApteVO.getCodigoTpIdentApte().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codigoTpIdentApte", Types.VARCHAR);
        }

        if (planillaApteVO.getNombreAportante() != null)
        {
            stm.setStringAtName("nombreAportante", planillaApteVO.getNombreAportante().toUpperCase());
        }
        else
        {
            stm.setNullAtName("nombreAportante", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiAportante() != null)
        {
            // This id and idSoiMunicipio and idTmpPlanilla are bound as long through
            // setLongAtName, while the other numeric ids use setIntAtName. Changing the VO type of
            // one of them also means changing the setter used here and in the update binder.
            stm.setLongAtName("idSoiAportante", planillaApteVO.getIdSoiAportante());
        }
        else
        {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

        if (planillaApteVO.getIdSoiTpPagadorPension() != null)
        {
            stm.setIntAtName("idSoiTpPagadorPension", planillaApteVO.getIdSoiTpPagadorPension());
        }
        else
        {
            stm.setNullAtName("idSoiTpPagadorPension", Types.NUMERIC);
        }

        if (planillaApteVO.getFechaFinAccion() != null)
        {
            stm.setTimestampAtName("fechaFinAccion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaFinAccion()));
        }
        else
        {
            stm.setNullAtName("fechaFinAccion", Types.TIMESTAMP);
        }

        if (planillaApteVO.getFechaInicioAccion() != null)
        {
            stm.setTimestampAtName("fechaInicioAccion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaInicioAccion()));
        }
        else
        {
            stm.setNullAtName("fechaInicioAccion", Types.TIMESTAMP);
        }

        if (planillaApteVO.getCodTpAccion() != null)
        {
            stm.setStringAtName("codTpAccion", planillaApteVO.getCodTpAccion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codTpAccion", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiTpAccion() != null)
        {
            stm.setIntAtName("idSoiTpAccion", planillaApteVO.getIdSoiTpAccion());
        }
        else
        {
            stm.setNullAtName("idSoiTpAccion", Types.NUMERIC);
        }

        if (planillaApteVO.getRlSegundoApellido() != null)
        {
            stm.setStringAtName("rlSegundoApellido", planillaApteVO.getRlSegundoApellido().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlSegundoApellido", Types.VARCHAR);
        }

        if (planillaApteVO.getRlPrimerApellido() != null)
        {
            stm.setStringAtName("rlPrimerApellido", planillaApteVO.getRlPrimerApellido().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlPrimerApellido", Types.VARCHAR);
        }

        if (planillaApteVO.getRlSegundoNombre() != null)
        {
            stm.setStringAtName("rlSegundoNombre", planillaApteVO.getRlSegundoNombre().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlSegundoNombre", Types.VARCHAR);
        }

        if (planillaApteVO.getRlPrimerNombre() != null)
        {
            stm.setStringAtName("rlPrimerNombre", planillaApteVO.getRlPrimerNombre().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlPrimerNombre", Types.VARCHAR);
        }

        if (planillaApteVO.getRlNroIdentificacion() != null)
        {
            stm.setStringAtName("rlNroIdentificacion", planillaApteVO.getRlNroIdentificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlNroIdentificacion", Types.VARCHAR);
        }

        if (planillaApteVO.getRlCodTpIdentificacion() != null)
        {
            stm.setStringAtName("rlCodTpIdentificacion", planillaApteVO.getRlCodTpIdentificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlCodTpIdentificacion", Types.VARCHAR);
        }

        if (planillaApteVO.getFax() != null)
        {
            stm.setStringAtName("fax", planillaApteVO.getFax().toUpperCase());
        }
        else
        {
            stm.setNullAtName("fax", Types.VARCHAR);
        }

        if (planillaApteVO.getExtension() != null)
        {
            stm.setStringAtName("extension", planillaApteVO.getExtension().toUpperCase());
        }
        else
        {
            stm.setNullAtName("extension", Types.VARCHAR);
        }

        if (planillaApteVO.getTelefono() != null)
        {
            stm.setStringAtName("telefono", planillaApteVO.getTelefono().toUpperCase());
        }
        else
        {
            stm.setNullAtName("telefono", Types.VARCHAR);
        }

        if (planillaApteVO.getCodActividadEcon() != null)
        {
            stm.setStringAtName("codActividadEcon", planillaApteVO.getCodActividadEcon().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codActividadEcon", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiActividadEcon() != null)
        {
            stm.setIntAtName("idSoiActividadEcon", planillaApteVO.getIdSoiActividadEcon());
        }
        else
        {
            stm.setNullAtName("idSoiActividadEcon", Types.NUMERIC);
        }

        if (planillaApteVO.getCodMunicipio() != null)
        {
            stm.setStringAtName("codMunicipio", planillaApteVO.getCodMunicipio().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codMunicipio", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiMunicipio() != null)
        {
            stm.setLongAtName("idSoiMunicipio", planillaApteVO.getIdSoiMunicipio());
        }
        else
        {
            stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
        }

        if (planillaApteVO.getCodDepartamento() != null)
        {
            stm.setStringAtName("codDepartamento", planillaApteVO.getCodDepartamento().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codDepartamento", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiDepartamento() != null)
        {
            stm.setIntAtName("idSoiDepartamento", planillaApteVO.getIdSoiDepartamento());
        }
        else
        {
            stm.setNullAtName("idSoiDepartamento", Types.NUMERIC);
        }

        if (planillaApteVO.getDirCorrespondencia() != null)
        {
            stm.setStringAtName("dirCorrespondencia", planillaApteVO.getDirCorrespondencia().toUpperCase());
        }
        else
        {
            stm.setNullAtName("dirCorrespondencia", Types.VARCHAR);
        }

        if (planillaApteVO.getCodTpPersona() != null)
        {
            stm.setStringAtName("codTpPersona", planillaApteVO.getCodTpPersona().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codTpPersona", Types.VARCHAR);
        }

        if (planillaApteVO.getCodTpEmpresa() != null)
        {
            stm.setStringAtName("codTpEmpresa", planillaApteVO.getCodTpEmpresa().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codTpEmpresa", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiTpEmpresa() != null)
        {
            stm.setIntAtName("idSoiTpEmpresa", planillaApteVO.getIdSoiTpEmpresa());
        }
        else
        {
            stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);
        }

        if (planillaApteVO.getCodTpAportante() != null)
        {
            stm.setStringAtName("codTpAportante", planillaApteVO.getCodTpAportante().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codTpAportante", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiTpAportante() != null)
        {
            stm.setIntAtName("idSoiTpAportante", planillaApteVO.getIdSoiTpAportante());
        }
        else
        {
            stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
        }

        if (planillaApteVO.getCodFormaPresentacion() != null)
        {
            stm.setStringAtName("codFormaPresentacion", planillaApteVO.getCodFormaPresentacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codFormaPresentacion", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiFormaPresentacion() != null)
        {
            stm.setIntAtName("idSoiFormaPresentacion", planillaApteVO.getIdSoiFormaPresentacion());
        }
        else
        {
            stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);
        }

        // The VO's idSoiPlanilla value feeds the idTmpPlanilla placeholder, that is, the
        // ID_TMP_PLANILLA column. Reading back in buildVOForSelects fills the same VO property.
        if (planillaApteVO.getIdSoiPlanilla() != null)
        {
            stm.setLongAtName("idTmpPlanilla", planillaApteVO.getIdSoiPlanilla());
        }
        else
        {
            stm.setNullAtName("idTmpPlanilla", Types.NUMERIC);
        }
        
        // The APORTANTE_LEY flags are bound as int when present, but the null branch types the
        // NULL as VARCHAR. They are bound in the reverse of their order in SQL_INS, which named
        // binding allows.
        if (planillaApteVO.getAportanteLey1429()!= null)
        {
            stm.setIntAtName("aportanteLey1429", planillaApteVO.getAportanteLey1429());
        }
        else
        {
            stm.setNullAtName("aportanteLey1429", Types.VARCHAR);
        }
        
        if (planillaApteVO.getAportanteLey1607()!= null)
        {
            stm.setIntAtName("aportanteLey1607", planillaApteVO.getAportanteLey1607());
        }
        else
        {
            stm.setNullAtName("aportanteLey1607", Types.VARCHAR);
        }

    }

    /**
     * Internal method
     *
     * @param ps PreparedStatement where the parameters are set
     * @throws SQLException If there is a problem in the database system.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException
    {
        // Binds the same 45 values as bindInsertStatementValues, with the same uppercasing and
        // null handling, plus the key used by the WHERE clause. The APORTANTE_LEY flags are not
        // bound because SQL_UPD_BY_PK has no placeholders for them. A change to one binder's rules
        // for a shared column usually needs the same change in the other, or insert and update
        // will store different forms of the same data.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (planillaApteVO.getCodClaseAportante() != null)
        {
            stm.setStringAtName("codClaseAportante", planillaApteVO.getCodClaseAportante().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codClaseAportante", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiClaseAportante() != null)
        {
            stm.setIntAtName("idSoiClaseAportante", planillaApteVO.getIdSoiClaseAportante());
        }
        else
        {
            stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
        }

        if (planillaApteVO.getIpModificacion() != null)
        {
            stm.setStringAtName("ipModificacion", planillaApteVO.getIpModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        if (planillaApteVO.getFechaModificacion() != null)
        {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaModificacion()));
        }
        else
        {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        if (planillaApteVO.getUsuarioModificacion() != null)
        {
            stm.setStringAtName("usuarioModificacion", planillaApteVO.getUsuarioModificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        if (planillaApteVO.getIpCreacion() != null)
        {
            stm.setStringAtName("ipCreacion", planillaApteVO.getIpCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }

        if (planillaApteVO.getFechaCreacion() != null)
        {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaCreacion()));
        }
        else
        {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }

        if (planillaApteVO.getUsuarioCreacion() != null)
        {
            stm.setStringAtName("usuarioCreacion", planillaApteVO.getUsuarioCreacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }

        if (planillaApteVO.getCodFormaPresentacionVal() != null)
        {
            stm.setStringAtName("codFormaPresentacionVal", planillaApteVO.getCodFormaPresentacionVal().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codFormaPresentacionVal", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiFormaPresentacionVal() != null)
        {
            stm.setIntAtName("idSoiFormaPresentacionVal", planillaApteVO.getIdSoiFormaPresentacionVal());
        }
        else
        {
            stm.setNullAtName("idSoiFormaPresentacionVal", Types.NUMERIC);
        }

        if (planillaApteVO.getDigitoVerificacionApte() != null)
        {
            stm.setStringAtName("digitoVerificacionApte", planillaApteVO.getDigitoVerificacionApte().toUpperCase());
        }
        else
        {
            stm.setNullAtName("digitoVerificacionApte", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiTpIdentApte() != null)
        {
            stm.setIntAtName("idSoiTpIdentApte", planillaApteVO.getIdSoiTpIdentApte());
        }
        else
        {
            stm.setNullAtName("idSoiTpIdentApte", Types.NUMERIC);
        }

        if (planillaApteVO.getNumeroIdentApte() != null)
        {
            stm.setStringAtName("numeroIdentApte", planillaApteVO.getNumeroIdentApte().toUpperCase());
        }
        else
        {
            stm.setNullAtName("numeroIdentApte", Types.VARCHAR);
        }

        if (planillaApteVO.getCodigoTpIdentApte() != null)
        {
            stm.setStringAtName("codigoTpIdentApte", planillaApteVO.getCodigoTpIdentApte().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codigoTpIdentApte", Types.VARCHAR);
        }

        if (planillaApteVO.getNombreAportante() != null)
        {
            stm.setStringAtName("nombreAportante", planillaApteVO.getNombreAportante().toUpperCase());
        }
        else
        {
            stm.setNullAtName("nombreAportante", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiAportante() != null)
        {
            stm.setLongAtName("idSoiAportante", planillaApteVO.getIdSoiAportante());
        }
        else
        {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

        if (planillaApteVO.getIdSoiTpPagadorPension() != null)
        {
            stm.setIntAtName("idSoiTpPagadorPension", planillaApteVO.getIdSoiTpPagadorPension());
        }
        else
        {
            stm.setNullAtName("idSoiTpPagadorPension", Types.NUMERIC);
        }

        if (planillaApteVO.getFechaFinAccion() != null)
        {
            stm.setTimestampAtName("fechaFinAccion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaFinAccion()));
        }
        else
        {
            stm.setNullAtName("fechaFinAccion", Types.TIMESTAMP);
        }

        if (planillaApteVO.getFechaInicioAccion() != null)
        {
            stm.setTimestampAtName("fechaInicioAccion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaInicioAccion()));
        }
        else
        {
            stm.setNullAtName("fechaInicioAccion", Types.TIMESTAMP);
        }

        if (planillaApteVO.getCodTpAccion() != null)
        {
            stm.setStringAtName("codTpAccion", planillaApteVO.getCodTpAccion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codTpAccion", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiTpAccion() != null)
        {
            stm.setIntAtName("idSoiTpAccion", planillaApteVO.getIdSoiTpAccion());
        }
        else
        {
            stm.setNullAtName("idSoiTpAccion", Types.NUMERIC);
        }

        if (planillaApteVO.getRlSegundoApellido() != null)
        {
            stm.setStringAtName("rlSegundoApellido", planillaApteVO.getRlSegundoApellido().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlSegundoApellido", Types.VARCHAR);
        }

        if (planillaApteVO.getRlPrimerApellido() != null)
        {
            stm.setStringAtName("rlPrimerApellido", planillaApteVO.getRlPrimerApellido().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlPrimerApellido", Types.VARCHAR);
        }

        if (planillaApteVO.getRlSegundoNombre() != null)
        {
            stm.setStringAtName("rlSegundoNombre", planillaApteVO.getRlSegundoNombre().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlSegundoNombre", Types.VARCHAR);
        }

        if (planillaApteVO.getRlPrimerNombre() != null)
        {
            stm.setStringAtName("rlPrimerNombre", planillaApteVO.getRlPrimerNombre().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlPrimerNombre", Types.VARCHAR);
        }

        if (planillaApteVO.getRlNroIdentificacion() != null)
        {
            stm.setStringAtName("rlNroIdentificacion", planillaApteVO.getRlNroIdentificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlNroIdentificacion", Types.VARCHAR);
        }

        if (planillaApteVO.getRlCodTpIdentificacion() != null)
        {
            stm.setStringAtName("rlCodTpIdentificacion", planillaApteVO.getRlCodTpIdentificacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("rlCodTpIdentificacion", Types.VARCHAR);
        }

        if (planillaApteVO.getFax() != null)
        {
            stm.setStringAtName("fax", planillaApteVO.getFax().toUpperCase());
        }
        else
        {
            stm.setNullAtName("fax", Types.VARCHAR);
        }

        if (planillaApteVO.getExtension() != null)
        {
            stm.setStringAtName("extension", planillaApteVO.getExtension().toUpperCase());
        }
        else
        {
            stm.setNullAtName("extension", Types.VARCHAR);
        }

        if (planillaApteVO.getTelefono() != null)
        {
            stm.setStringAtName("telefono", planillaApteVO.getTelefono().toUpperCase());
        }
        else
        {
            stm.setNullAtName("telefono", Types.VARCHAR);
        }

        if (planillaApteVO.getCodActividadEcon() != null)
        {
            stm.setStringAtName("codActividadEcon", planillaApteVO.getCodActividadEcon().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codActividadEcon", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiActividadEcon() != null)
        {
            stm.setIntAtName("idSoiActividadEcon", planillaApteVO.getIdSoiActividadEcon());
        }
        else
        {
            stm.setNullAtName("idSoiActividadEcon", Types.NUMERIC);
        }

        if (planillaApteVO.getCodMunicipio() != null)
        {
            stm.setStringAtName("codMunicipio", planillaApteVO.getCodMunicipio().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codMunicipio", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiMunicipio() != null)
        {
            stm.setLongAtName("idSoiMunicipio", planillaApteVO.getIdSoiMunicipio());
        }
        else
        {
            stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
        }

        if (planillaApteVO.getCodDepartamento() != null)
        {
            stm.setStringAtName("codDepartamento", planillaApteVO.getCodDepartamento().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codDepartamento", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiDepartamento() != null)
        {
            stm.setIntAtName("idSoiDepartamento", planillaApteVO.getIdSoiDepartamento());
        }
        else
        {
            stm.setNullAtName("idSoiDepartamento", Types.NUMERIC);
        }

        if (planillaApteVO.getDirCorrespondencia() != null)
        {
            stm.setStringAtName("dirCorrespondencia", planillaApteVO.getDirCorrespondencia().toUpperCase());
        }
        else
        {
            stm.setNullAtName("dirCorrespondencia", Types.VARCHAR);
        }

        if (planillaApteVO.getCodTpPersona() != null)
        {
            stm.setStringAtName("codTpPersona", planillaApteVO.getCodTpPersona().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codTpPersona", Types.VARCHAR);
        }

        if (planillaApteVO.getCodTpEmpresa() != null)
        {
            stm.setStringAtName("codTpEmpresa", planillaApteVO.getCodTpEmpresa().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codTpEmpresa", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiTpEmpresa() != null)
        {
            stm.setIntAtName("idSoiTpEmpresa", planillaApteVO.getIdSoiTpEmpresa());
        }
        else
        {
            stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);
        }

        if (planillaApteVO.getCodTpAportante() != null)
        {
            stm.setStringAtName("codTpAportante", planillaApteVO.getCodTpAportante().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codTpAportante", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiTpAportante() != null)
        {
            stm.setIntAtName("idSoiTpAportante", planillaApteVO.getIdSoiTpAportante());
        }
        else
        {
            stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
        }

        if (planillaApteVO.getCodFormaPresentacion() != null)
        {
            stm.setStringAtName("codFormaPresentacion", planillaApteVO.getCodFormaPresentacion().toUpperCase());
        }
        else
        {
            stm.setNullAtName("codFormaPresentacion", Types.VARCHAR);
        }

        if (planillaApteVO.getIdSoiFormaPresentacion() != null)
        {
            stm.setIntAtName("idSoiFormaPresentacion", planillaApteVO.getIdSoiFormaPresentacion());
        }
        else
        {
            stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);
        }

        // As in the insert binder, the VO's idSoiPlanilla value fills the idTmpPlanilla
        // placeholder. This lets an update move the row under a different ID_TMP_PLANILLA value.
        if (planillaApteVO.getIdSoiPlanilla() != null)
        {
            stm.setLongAtName("idTmpPlanilla", planillaApteVO.getIdSoiPlanilla());
        }
        else
        {
            stm.setNullAtName("idTmpPlanilla", Types.NUMERIC);
        }


        // The key only selects the row. If it is null, the WHERE clause becomes
        // ID_TMP_PLANILLA_APTE = NULL, which matches no row in SQL, so the update changes nothing
        // and raises no error.
        if (planillaApteVO.getIdSoiPlanillaApte() != null)
        {
            stm.setLongAtName("idTmpPlanillaApte", planillaApteVO.getIdSoiPlanillaApte());
        }
        else
        {
            stm.setNullAtName("idTmpPlanillaApte", Types.NUMERIC);
        }
    }

    /**
     * Internal method
     *
     * @param ps PreparedStatement where the parameters are set
     * @throws SQLException If there is a problem in the database system.
     */
    private void bindSelectStatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException
    {
        // SQL_SEL_BY_PK has one placeholder, the key. getIdSoiPlanillaApte() is unboxed to long
        // with no null check, so the VO must carry its id. A null would throw NullPointerException
        // here, before any SQL runs, and findByPk would not catch it because it catches only
        // SQLException.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        // IdTmpPlanillaApte.
        stm.setLongAtName("idTmpPlanillaApte", planillaApteVO.getIdSoiPlanillaApte());
    }

    /**
     * Internal method
     *
     * @param rst resultset to extract the values.
     * @throws SQLException If there is a problem in the database system.
     */
    private void buildVOForSelects(ResultSet rst, PlanillaApteVO planillaApteVO) throws SQLException
    {
        // The row is read by the aliases from SQL_SEL_BY_PK. A string or timestamp property is set
        // only when its column is non-null, so a NULL column leaves the property as the VO already
        // had it, which for the fresh VO from findByPk is its default. Each such column is read
        // twice, once for the test and once for the value.
        if (rst.getString("codClaseAportante") != null)
        {
            planillaApteVO.setCodClaseAportante(rst.getString("codClaseAportante"));
        }

        // getInt returns 0 for a SQL NULL, so numeric properties never come back null. For
        // example, a row with ID_SOI_CLASE_APORTANTE NULL yields 0 here. If that VO is then passed
        // to updateByPK, the non-null 0 is bound, and the column changes from NULL to 0.
        planillaApteVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
        if (rst.getString("ipModificacion") != null)
        {
            planillaApteVO.setIpModificacion(rst.getString("ipModificacion"));
        }

        // Timestamps go back to Calendar through CalendarConverter, the reverse of the conversion
        // used when binding.
        if (rst.getTimestamp("fechaModificacion") != null)
        {
            planillaApteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
        }

        if (rst.getString("usuarioModificacion") != null)
        {
            planillaApteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
        }

        if (rst.getString("ipCreacion") != null)
        {
            planillaApteVO.setIpCreacion(rst.getString("ipCreacion"));
        }

        if (rst.getTimestamp("fechaCreacion") != null)
        {
            planillaApteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
        }

        if (rst.getString("usuarioCreacion") != null)
        {
            planillaApteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
        }

        if (rst.getString("codFormaPresentacionVal") != null)
        {
            planillaApteVO.setCodFormaPresentacionVal(rst.getString("codFormaPresentacionVal"));
        }

        // Unlike the string beside it, this id is copied unconditionally, with NULL turned into 0
        // as described above.
        planillaApteVO.setIdSoiFormaPresentacionVal(rst.getInt("idSoiFormaPresentacionVal"));
        if (rst.getString("digitoVerificacionApte") != null)
        {
            planillaApteVO.setDigitoVerificacionApte(rst.getString("digitoVerificacionApte"));
        }

        planillaApteVO.setIdSoiTpIdentApte(rst.getInt("idSoiTpIdentApte"));
        if (rst.getString("numeroIdentApte") != null)
        {
            planillaApteVO.setNumeroIdentApte(rst.getString("numeroIdentApte"));
        }

        if (rst.getString("codigoTpIdentApte") != null)
        {
            planillaApteVO.setCodigoTpIdentApte(rst.getString("codigoTpIdentApte"));
        }

        if (rst.getString("nombreAportante") != null)
        {
            planillaApteVO.setNombreAportante(rst.getString("nombreAportante"));
        }

        // getLong behaves like getInt: a NULL ID_SOI_APORTANTE becomes 0L. The same applies to the
        // other long-typed ids read below.
        planillaApteVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
        planillaApteVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
        if (rst.getTimestamp("fechaFinAccion") != null)
        {
            planillaApteVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
        }

        if (rst.getTimestamp("fechaInicioAccion") != null)
        {
            planillaApteVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
        }

        if (rst.getString("codTpAccion") != null)
        {
            planillaApteVO.setCodTpAccion(rst.getString("codTpAccion"));
        }

        planillaApteVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));
        if (rst.getString("rlSegundoApellido") != null)
        {
            planillaApteVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
        }

        if (rst.getString("rlPrimerApellido") != null)
        {
            planillaApteVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
        }

        if (rst.getString("rlSegundoNombre") != null)
        {
            planillaApteVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
        }

        if (rst.getString("rlPrimerNombre") != null)
        {
            planillaApteVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
        }

        if (rst.getString("rlNroIdentificacion") != null)
        {
            planillaApteVO.setRlNroIdentificacion(rst.getString("rlNroIdentificacion"));
        }

        if (rst.getString("rlCodTpIdentificacion") != null)
        {
            planillaApteVO.setRlCodTpIdentificacion(rst.getString("rlCodTpIdentificacion"));
        }

        if (rst.getString("fax") != null)
        {
            planillaApteVO.setFax(rst.getString("fax"));
        }

        if (rst.getString("extension") != null)
        {
            planillaApteVO.setExtension(rst.getString("extension"));
        }

        if (rst.getString("telefono") != null)
        {
            planillaApteVO.setTelefono(rst.getString("telefono"));
        }

        if (rst.getString("codActividadEcon") != null)
        {
            planillaApteVO.setCodActividadEcon(rst.getString("codActividadEcon"));
        }

        // The economic-activity, municipality, department, company-type, contributor-type and
        // presentation-form ids follow the same unconditional numeric copy, so none of them can
        // come back null.
        planillaApteVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
        if (rst.getString("codMunicipio") != null)
        {
            planillaApteVO.setCodMunicipio(rst.getString("codMunicipio"));
        }

        planillaApteVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
        if (rst.getString("codDepartamento") != null)
        {
            planillaApteVO.setCodDepartamento(rst.getString("codDepartamento"));
        }

        planillaApteVO.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));
        if (rst.getString("dirCorrespondencia") != null)
        {
            planillaApteVO.setDirCorrespondencia(rst.getString("dirCorrespondencia"));
        }

        if (rst.getString("codTpPersona") != null)
        {
            planillaApteVO.setCodTpPersona(rst.getString("codTpPersona"));
        }

        if (rst.getString("codTpEmpresa") != null)
        {
            planillaApteVO.setCodTpEmpresa(rst.getString("codTpEmpresa"));
        }

        planillaApteVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
        if (rst.getString("codTpAportante") != null)
        {
            planillaApteVO.setCodTpAportante(rst.getString("codTpAportante"));
        }

        planillaApteVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
        if (rst.getString("codFormaPresentacion") != null)
        {
            planillaApteVO.setCodFormaPresentacion(rst.getString("codFormaPresentacion"));
        }

        planillaApteVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));
        // The ID_TMP_PLANILLA column, aliased idTmpPlanilla, goes to setIdSoiPlanilla, the
        // property the binders read for that placeholder.
        planillaApteVO.setIdSoiPlanilla(rst.getLong("idTmpPlanilla"));
        // The key is copied last. The APORTANTE_LEY properties are never set because the SELECT
        // does not return those columns.
        planillaApteVO.setIdSoiPlanillaApte(rst.getLong("idTmpPlanillaApte"));
    }

    /**
     * Method 'insertar'
     *
     * @param planillaApteVO
     * @return PlanillaApteVO
     * @throws ApplicationException If there is a problem that can be handled by the pogram
     */
    public PlanillaApteVO insertar(PlanillaApteVO planillaApteVO) throws ApplicationException
    {
        // Both handles start as null so the finally block can tell which ones were opened before a
        // failure.
        PreparedStatement ps = null;
        ResultSet rst = null;
        try
        {
            Connection conn = getConnection();
            // Naming ID_TMP_PLANILLA_APTE in the generated-column array asks the driver to return
            // the value the sequence assigned during the insert. Java cannot know that value in
            // advance, because SQL_INS computes it with nextval.
            ps = conn.prepareStatement(SQL_INS,new String[] {"ID_TMP_PLANILLA_APTE"});
            bindInsertStatementValues(ps, planillaApteVO);
            // The affected-row count is not checked. A failed insert shows up only as the
            // SQLException handled below.
            ps.executeUpdate();
            
            // The generated-keys result holds the value of the one requested column, so getLong(1)
            // reads the new key.
            rst = ps.getGeneratedKeys();
            // If the driver returns no row, the VO keeps whatever key it had before the call,
            // possibly null, and no error is raised.
            if (rst.next()) {
            	planillaApteVO.setIdSoiPlanillaApte(rst.getLong(1));
            }
            
            // Logging happens only after a successful execute, so a debug entry means the row was
            // sent to the database.
            logger.debug("[OracleTmpPlanillaApteDAO.insertar(PlanillaApteVO)][" + SQL_INS + "][" + planillaApteVO + "]");
            // The returned object is the caller's own VO, now carrying the new key, not a copy.
            return planillaApteVO;
        }
        catch (SQLException se)
        {
            // The error entry carries the SQL and the VO's string form for diagnosis. The cause is
            // then wrapped in a SystemException with the general system code, which is what
            // callers receive instead of SQLException.
            logger.error("[ERROR][OracleTmpPlanillaApteDAO.insertar(PlanillaApteVO)][" + SQL_INS + "][" + planillaApteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            // The result set is closed before the statement that produced it. Each close has its
            // own try, so a failure closing the first still lets the second be closed.
            if (rst != null)
            {
                try
                {
                    rst.close();
                }
                catch (SQLException se)
                {
                    // A close failure is only logged as a warning. It never replaces the method's
                    // result or the exception already being thrown.
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }

            if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException se)
                {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Almacena una colección de datos en la tabla.
     *
     * @param elementCollection
     * @throws ApplicationException
     */
    @SuppressWarnings("Duplicates")
    public void insertar(Collection<PlanillaApteVO> elementCollection) throws ApplicationException
    {

        // Declared with the Oracle type because setExecuteBatch and sendBatch exist only there.
        OraclePreparedStatement ps = null;
        try
        {
            Connection conn = getConnection();
            // Generated keys are requested as in the single-row insert, but this method never
            // reads them, so the VOs in the collection do not receive their new ids.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS,new String[] {"ID_TMP_PLANILLA_APTE"});
            // Oracle update batching holds each executeUpdate until the number of queued rows
            // reaches this value and then sends them together. Setting it to the collection size
            // means, for example, that with three VOs the first two calls only queue and the third
            // sends all three in one round trip. A null collection fails here with
            // NullPointerException.
            ps.setExecuteBatch(elementCollection.size());

            // All 47 placeholders are rebound for each VO, so values from the previous element
            // never carry over. Any element that fails inside the binder, for example a
            // ClassCastException, stops the loop.
            for (PlanillaApteVO planillaApteVO : elementCollection)
            {
                bindInsertStatementValues(ps, planillaApteVO);
                // The debug entry is written before the row is queued, so it shows what was
                // attempted, not what was stored.
                logger.debug("[OracleTmpPlanillaApteDAO.insertar(Collection<PlanillaApteVO>)][" + SQL_INS + "][" + planillaApteVO + "]");
                ps.executeUpdate();
            }
            // sendBatch sends any rows still queued, so nothing is left unsent if fewer rows were
            // queued than the batch value.
            ps.sendBatch();
        }
        catch (SQLException se)
        {
            // Unlike the other public methods, this one writes no error entry. The SQLException is
            // only wrapped, so the VO being processed when the failure happened is not recorded.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            // Only the statement needs closing because no result set is opened on this path.
            if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException se)
                {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Method 'updateByPK'
     *
     * @param planillaApteVO
     * @return PlanillaApteVO
     * @throws ApplicationException If there is a problem that can be handled by the pogram
     */
    public PlanillaApteVO updateByPK(PlanillaApteVO planillaApteVO) throws ApplicationException
    {
        // Only a statement is opened because an UPDATE returns a count, not rows.
        PreparedStatement ps = null;
        try
        {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            // All columns in SQL_UPD_BY_PK are bound from the VO, so this is a full overwrite.
            // Fields left null in the VO clear their columns, including the creation audit fields.
            bindUpdateStatementValues(ps, planillaApteVO);
            // The update count is ignored. When no row has the given key, the method still returns
            // normally as though the row had been updated.
            ps.executeUpdate();
            logger.debug("[OracleTmpPlanillaApteDAO.updateByPK(PlanillaApteVO)][" + SQL_UPD_BY_PK + "][" + planillaApteVO + "]");
            // The VO is returned unchanged. Values uppercased for binding are not uppercased in
            // the object itself.
            return planillaApteVO;
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleTmpPlanillaApteDAO.updateByPK(PlanillaApteVO)][" + SQL_UPD_BY_PK + "][" + planillaApteVO + "]", se);
            // The cause is wrapped with the general system code, the same way as in insertar.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            // The close failure is only logged, so a successful update is not turned into an error
            // by a failed close.
            if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException se)
                {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Method 'findByPk'
     *
     * @param planillaApteVO
     * @return PlanillaApteVO
     * @throws ApplicationException If there is a problem that can be handled by the pogram
     */
    public PlanillaApteVO findByPk(PlanillaApteVO planillaApteVO) throws ApplicationException
    {
        // Only the key of the argument VO is used, through bindSelectStatementValues. Its other
        // fields play no part in the lookup.
        PreparedStatement ps = null;
        ResultSet rst = null;
        // Stays null when no row matches, and the method returns that null to signal that nothing
        // was found.
        PlanillaApteVO planillaApteVOFound = null;
        try
        {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            // The argument must carry a non-null key, or the unboxing in the binder throws before
            // the query runs.
            bindSelectStatementValues(ps, planillaApteVO);
            rst = ps.executeQuery();
            // Only the first row is read. A key lookup can match at most one row, assuming
            // ID_TMP_PLANILLA_APTE is unique, which the name of this method relies on.
            if (rst.next())
            {
                // A fresh VO is built so that NULL string and timestamp columns, which
                // buildVOForSelects skips, show up as the VO's defaults and not as values left
                // over from the argument.
                planillaApteVOFound = new PlanillaApteVO();
                buildVOForSelects(rst, planillaApteVOFound);
            }
            // The entry shows the argument VO, not the one found, so the debug log does not show
            // which values were loaded.
            logger.debug("[OracleTmpPlanillaApteDAO.findByPk(PlanillaApteVO)][" + SQL_SEL_BY_PK + "][" + planillaApteVO + "]");
            // Callers must test the result for null. When a row is found, the result is a
            // different object from the argument.
            return planillaApteVOFound;
        }
        catch (SQLException se)
        {
            logger.error("[ERROR][OracleTmpPlanillaApteDAO.findByPk(PlanillaApteVO)][" + SQL_SEL_BY_PK + "][" + planillaApteVO + "]", se);
            // Same wrapping as the other methods: the caller sees a SystemException, not the
            // SQLException.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
            // Close failures are logged with the exception alone, with no message text, unlike the
            // close warnings in the other methods.
            if (rst != null)
            {
                try
                {
                    rst.close();
                }
                catch (SQLException se)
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
                catch (SQLException se)
                {
                    logger.warn(se);
                }
            }
        }
    }

}
