/*
 * Reads and writes rows of the Oracle table SOI_PLANILLA_APTE and maps each row to and from a
 * PlanillaApteVO. Every public method follows one path: take the connection through
 * getConnection() from CommonDAO, prepare a statement whose values are Oracle named parameters
 * such as :idSoiPlanillaApte, hand it to a private bind helper that copies VO fields onto those
 * names, execute it, and for queries pass each row to buildVOForSelects. The write binders
 * upper-case every string and bind a typed NULL for each missing value, while reads copy stored
 * values back as they are. New keys always come from the sequence SEQ_SOI_PLANILLA_APTE, never
 * from the caller. Any SQLException is rethrown wrapped in a SystemException, and each method
 * closes the statement and result set it opened in a finally block.
 */
package com.welvenex.pla.biz.dao;

import com.raltetix.common.jee.persistence.CommonDAO;

import org.apache.log4j.Logger;
import java.sql.Connection;
import com.welvenex.pla.biz.model.PlanillaApteVO;
import com.raltetix.common.converters.CalendarConverter;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import oracle.jdbc.OraclePreparedStatement;
import java.sql.Types;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.ArrayList;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Holds the SQL for table SOI_PLANILLA_APTE as named-parameter strings (":name") for CommonDAO to
 * run; the class declares no methods, so it only supplies statement text.
 *
 * Data access for SOI_PLANILLA_APTE, holding the SQL text for reading, updating, paging and
 * counting aportante rows of a planilla.
 *
 * Data access object for PlanillaApteVO rows. It extends CommonDAO, and the binding below relies
 * on the Oracle driver's named parameter support.
 *
 * DAO helpers that copy a PlanillaApteVO onto Oracle named-parameter statements for updating and
 * selecting a row by its idSoiPlanillaApte key.
 *
 * Data access for the SOI_PLANILLA_APTE table. Each query method prepares its own statement and
 * closes the result set and statement it opened.
 */
public class OraclePlanillaApteDAO extends CommonDAO {

	/**
	 * One logger shared by all instances. The debug lines write the SQL text followed by the VO's
	 * string form, so a debug log shows both the statement and the values it ran with.
	 */
	private static final Logger logger = Logger.getLogger(OraclePlanillaApteDAO.class.getName());

	/**
	 * Insert for 49 data columns plus the key. ID_SOI_PLANILLA_APTE takes
	 * SEQ_SOI_PLANILLA_APTE.nextval inside the SQL, so it has no bind name, and
	 * bindInsertStatementValues binds exactly the other 49 names.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PLANILLA_APTE (REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, :codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, :idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, :idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, :codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, :rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, :codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, :idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, :codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, :idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)";
	/**
	 * Sets the same 49 columns as the insert and finds the row through :idSoiPlanillaApte, 50 bind
	 * names in all. Every column is overwritten, the creation audit columns included, so the VO
	 * bound to it must carry the full row.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PLANILLA_APTE SET REP_CZTES_MULTIPLES = :repCztesMultiples, VALIDACION_PLANILLA = :validacionPlanilla, APORTANTE_LEY1429 = :aportanteLey1429, APORTANTE_LEY1607 = :aportanteLey1607, COD_CLASE_APORTANTE = :codClaseAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, COD_FORMA_PRESENTACION_VAL = :codFormaPresentacionVal, ID_SOI_FORMA_PRESENTACION_VAL = :idSoiFormaPresentacionVal, DIGITO_VERIFICACION_APTE = :digitoVerificacionApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte, NUMERO_IDENT_APTE = :numeroIdentApte, CODIGO_TP_IDENT_APTE = :codigoTpIdentApte, NOMBRE_APORTANTE = :nombreAportante, ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, FECHA_FIN_ACCION = :fechaFinAccion, FECHA_INICIO_ACCION = :fechaInicioAccion, COD_TP_ACCION = :codTpAccion, ID_SOI_TP_ACCION = :idSoiTpAccion, RL_SEGUNDO_APELLIDO = :rlSegundoApellido, RL_PRIMER_APELLIDO = :rlPrimerApellido, RL_SEGUNDO_NOMBRE = :rlSegundoNombre, RL_PRIMER_NOMBRE = :rlPrimerNombre, RL_NRO_IDENTIFICACION = :rlNroIdentificacion, RL_COD_TP_IDENTIFICACION = :rlCodTpIdentificacion, FAX = :fax, EXTENSION = :extension, TELEFONO = :telefono, COD_ACTIVIDAD_ECON = :codActividadEcon, ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, COD_MUNICIPIO = :codMunicipio, ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_DEPARTAMENTO = :codDepartamento, ID_SOI_DEPARTAMENTO = :idSoiDepartamento, DIR_CORRESPONDENCIA = :dirCorrespondencia, COD_TP_PERSONA = :codTpPersona, COD_TP_EMPRESA = :codTpEmpresa, ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, COD_TP_APORTANTE = :codTpAportante, ID_SOI_TP_APORTANTE = :idSoiTpAportante, COD_FORMA_PRESENTACION = :codFormaPresentacion, ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, ID_SOI_PLANILLA = :idSoiPlanilla WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte";
	/**
	 * Key lookup. Each column gets a camelCase alias equal to the label that buildVOForSelects
	 * reads. JDBC looks labels up without regard to case, so Oracle folding the unquoted aliases
	 * to upper case does not break that lookup. Renaming an alias here means changing the matching
	 * read in buildVOForSelects.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte " 
														+ "FROM SOI_PLANILLA_APTE "
														+ "WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ";
	
	/**
	 * Same column list and same filter, ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte, as
	 * SQL_SEL_BY_PK. Despite the name there is no paging in this text. The rownum limits live in
	 * SQL_SEL_PAG_CONSULTARPLANILLAAPTEPAGINADO, which wraps this same filter.
	 */
	private static final String SQL_SEL_CONSULTARPLANILLAAPTEPAGINADO = "SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte " 
																				+ "FROM SOI_PLANILLA_APTE "
																				+ "WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ";

    /**
     * Hands the connection to CommonDAO, and the methods reach it again through getConnection().
     * None of them closes the connection or commits. The connection's lifetime and its transaction
     * boundaries therefore stay with whoever created the DAO.
     */
    public OraclePlanillaApteDAO(Connection conn) {
        super(conn);
    }

    /**
     * Same columns and aliases as the key lookup, but filtered on the foreign key ID_SOI_PLANILLA,
     * so it can return zero, one or many rows for one planilla.
     */
    private static final String SQL_SEL_PLANILLASAPORTANTEPORPLANILLA = "SELECT "
            + "SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, "
            + "SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, "
            + "SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, "
            + "SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, "
            + "SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, "
            + "SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
            + "SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, "
            + "SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, "
            + "SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, "
            + "SOI_PLANILLA_APTE.IP_CREACION ipCreacion, "
            + "SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, "
            + "SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, "
            + "SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, "
            + "SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, "
            + "SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, "
            + "SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, "
            + "SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, "
            + "SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, "
            + "SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
            + "SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, "
            + "SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, "
            + "SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, "
            + "SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "
            + "SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, "
            + "SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
            + "SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, "
            + "SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, "
            + "SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, "
            + "SOI_PLANILLA_APTE.FAX fax, "
            + "SOI_PLANILLA_APTE.EXTENSION extension, "
            + "SOI_PLANILLA_APTE.TELEFONO telefono, "
            + "SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, "
            + "SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "
            + "SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, "
            + "SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
            + "SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, "
            + "SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, "
            + "SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, "
            + "SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, "
            + "SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "
            + "SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, "
            + "SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
            + "SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, "
            + "SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "
            + "SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, "
            + "SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte "
            + "FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA = :idSoiPlanilla ";

    /**
     * Narrow update that touches only APORTANTE_LEY1429 and APORTANTE_LEY1607 and leaves the other
     * 48 columns of the row as they are.
     */
    private static final String SQL_UPD_BY_PK_LEY_1607 = "UPDATE SOI_PLANILLA_APTE SET APORTANTE_LEY1429 =:aportanteLey1429,"
            + " APORTANTE_LEY1607 =:aportanteLey1607 WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte";

    /**
     * Oracle assigns rownum as rows leave a query, so a filter such as rownum > 10 can never
     * match. The innermost select applies the key filter. The middle one numbers the rows as rn
     * and cuts at the first ?, the upper bound. The outer one drops rows up to the second ?, the
     * lower bound, through the aliased rn. Example: upper 20 and lower 10 keep rn 11 to 20. Only
     * the alias names reach the outer select list, and rn is not among them.
     */
    private static final String SQL_SEL_PAG_CONSULTARPLANILLAAPTEPAGINADO = "SELECT repCztesMultiples, validacionPlanilla, aportanteLey1429, aportanteLey1607, codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, "
                                                        						+ "usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal, digitoVerificacionApte, "
                                                        						+ "idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante, idSoiAportante, idSoiTpPagadorPension, "
                                                        						+ "fechaFinAccion, fechaInicioAccion, codTpAccion, idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, "
                                                        						+ "rlPrimerNombre, rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon, idSoiActividadEcon, "
                                                        						+ "codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento, dirCorrespondencia, "
                                                        						+ "codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante, idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanilla, idSoiPlanillaApte "
                                                        						+ "FROM ( "
                                                        						+ "SELECT rownum rn, repCztesMultiples, validacionPlanilla, aportanteLey1429, aportanteLey1607, codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, "
                                                        						+ "usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal, digitoVerificacionApte, "
                                                        						+ "idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante, idSoiAportante, idSoiTpPagadorPension, "
                                                        						+ "fechaFinAccion, fechaInicioAccion, codTpAccion, idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, "
                                                        						+ "rlPrimerNombre, rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon, idSoiActividadEcon, "
                                                        						+ "codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento, dirCorrespondencia, "
                                                        						+ "codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante, idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanilla, idSoiPlanillaApte "
                                                        					  	+ "FROM (" 
                        																+ " SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, "
                                                        						+ "SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, "
                                                        						+ "SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, "
                                                        						+ "SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, "
                                                        						+ "SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
                                                        						+ "SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, "
                                                        						+ "SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, "
                                                        						+ "SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, "
                                                        						+ "SOI_PLANILLA_APTE.IP_CREACION ipCreacion, "
                                                        						+ "SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, "
                                                        						+ "SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, "
                                                        						+ "SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, "
                                                        						+ "SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, "
                                                        						+ "SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, "
                                                        						+ "SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, "
                                                        						+ "SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
                                                        						+ "SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, "
                                                        						+ "SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, "
                                                        						+ "SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, "
                                                        						+ "SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "
                                                        						+ "SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, "
                                                        						+ "SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
                                                        						+ "SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, "
                                                        						+ "SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, "
                                                        						+ "SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, "
                                                        						+ "SOI_PLANILLA_APTE.FAX fax, "
                                                        						+ "SOI_PLANILLA_APTE.EXTENSION extension, "
                                                        						+ "SOI_PLANILLA_APTE.TELEFONO telefono, "
                                                        						+ "SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "
                                                        						+ "SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
                                                        						+ "SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, "
                                                        						+ "SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, "
                                                        						+ "SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, "
                                                        						+ "SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "
                                                        						+ "SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
                                                        						+ "SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, "
                                                        						+ "SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte "
                                                        						+ "FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte " 
                                                        						+ " ) b "
                                                        					    + "WHERE rownum <= ?"
                                                        						+ ") WHERE rn > ?";

	/**
	 * COUNT(1) over the same key filter as the paged query. An aggregate without GROUP BY always
	 * yields exactly one row, which holds 0 when nothing matches.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARPLANILLAAPTEPAGINADO = "SELECT COUNT(1) FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte";

	// Binds the fields of a PlanillaApteVO to the named parameters of the insert statement;
	// strings are stored in upper case and missing values are bound as typed nulls.
	private void bindInsertStatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO)
	throws SQLException {

		// Named binding such as setIntAtName exists only on the Oracle driver's statement type.
		// The caller must therefore pass a statement prepared on an Oracle connection; any other
		// PreparedStatement fails this cast with a ClassCastException before anything is bound.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

			// REP_CZTES_MULTIPLES
			if (planillaApteVO.getRepCztesMultiples()!=null)
			{
				// The VO holds this value as a wrapper that is tested against null just above.
				// setIntAtName takes an int, so the value is unboxed only on this non-null branch,
				// and a null can never reach the unboxing.
				stm.setIntAtName("repCztesMultiples" , planillaApteVO.getRepCztesMultiples()
				);

			}
			else
			{
				// Every named parameter in the insert must have a value before executeUpdate, so a
				// missing value is bound explicitly as NULL, declared as NUMERIC to match the
				// column type.
				stm.setNullAtName("repCztesMultiples" , java.sql.Types.NUMERIC);

			}

			// VALIDACION_PLANILLA
			if (planillaApteVO.getValidacionPlanilla()!=null)
			{
				stm.setIntAtName("validacionPlanilla" , planillaApteVO.getValidacionPlanilla()
				);

			}
			else
			{
				stm.setNullAtName("validacionPlanilla" , java.sql.Types.NUMERIC);

			}

			// APORTANTE_LEY_1429
			if (planillaApteVO.getAportanteLey1429()!=null)
			{
				// APORTANTE_LEY1429 and APORTANTE_LEY1607 are also written by
				// bindUpdateLey1607StatementValues, which binds them the same way, as an int or as
				// a NUMERIC NULL. Both write paths therefore store identical values for the same
				// VO.
				stm.setIntAtName("aportanteLey1429" , planillaApteVO.getAportanteLey1429()
				);

			}
			else
			{
				stm.setNullAtName("aportanteLey1429" , java.sql.Types.NUMERIC);

			}

			// APORTANTE_LEY_1607
			if (planillaApteVO.getAportanteLey1607()!=null)
			{
				stm.setIntAtName("aportanteLey1607" , planillaApteVO.getAportanteLey1607()
				);

			}
			else
			{
				stm.setNullAtName("aportanteLey1607" , java.sql.Types.NUMERIC);

			}// COD_CLASE_APORTANTE
			if (planillaApteVO.getCodClaseAportante()!=null)
			{
				// Strings are upper-cased before binding, so a code passed as "ab1" is stored as
				// "AB1". buildVOForSelects later returns the stored upper-case text, not the case
				// the caller first supplied.
				stm.setStringAtName("codClaseAportante" , planillaApteVO.getCodClaseAportante().toUpperCase()
);
			}
			else
			{
				// The null type VARCHAR matches the setStringAtName used on the other branch, so
				// both branches declare the same SQL type for the column.
				stm.setNullAtName("codClaseAportante" , java.sql.Types.VARCHAR);
			}// ID_SOI_CLASE_APORTANTE
			if (planillaApteVO.getIdSoiClaseAportante()!=null)
			{
				stm.setIntAtName("idSoiClaseAportante" , planillaApteVO.getIdSoiClaseAportante()
				);
			}
			else
			{
				stm.setNullAtName("idSoiClaseAportante" , java.sql.Types.NUMERIC);
			}
		// IP_MODIFICACION
			if (planillaApteVO.getIpModificacion()!=null)
			{
				// The modification audit values are taken from the VO as given. This method never
				// fills in an IP, a date or a user on its own, so the caller sets them before
				// insert if they are wanted.
				stm.setStringAtName("ipModificacion" , planillaApteVO.getIpModificacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("ipModificacion" , java.sql.Types.VARCHAR);

			}

			// FECHA_MODIFICACION
			if (planillaApteVO.getFechaModificacion()!=null)
			{
				// The Calendar is converted to a java.sql.Timestamp through CalendarConverter. The
				// conversion runs only on this non-null branch, so a missing date never reaches
				// the converter.
				stm.setTimestampAtName("fechaModificacion",
		CalendarConverter.getSqlTimestampFromCalendar
		(planillaApteVO.getFechaModificacion()));

			}
			else
			{
				// A missing date is bound as a TIMESTAMP NULL, the same SQL type that
				// setTimestampAtName uses for a present value.
				stm.setNullAtName("fechaModificacion" ,
		java.sql.Types.TIMESTAMP);

			}

			// USUARIO_MODIFICACION
			if (planillaApteVO.getUsuarioModificacion()!=null)
			{
				stm.setStringAtName("usuarioModificacion" , planillaApteVO.getUsuarioModificacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("usuarioModificacion" , java.sql.Types.VARCHAR);

			}

			// IP_CREACION
			if (planillaApteVO.getIpCreacion()!=null)
			{
				stm.setStringAtName("ipCreacion" , planillaApteVO.getIpCreacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("ipCreacion" , java.sql.Types.VARCHAR);

			}

			// FECHA_CREACION
			if (planillaApteVO.getFechaCreacion()!=null)
			{
				// FECHA_CREACION is bound from the VO like any other field. Nothing here stamps
				// the current time, so a VO without a creation date inserts NULL.
				stm.setTimestampAtName("fechaCreacion",
		CalendarConverter.getSqlTimestampFromCalendar
		(planillaApteVO.getFechaCreacion()));

			}
			else
			{
				stm.setNullAtName("fechaCreacion" ,
		java.sql.Types.TIMESTAMP);

			}

			// USUARIO_CREACION
			if (planillaApteVO.getUsuarioCreacion()!=null)
			{
				stm.setStringAtName("usuarioCreacion" , planillaApteVO.getUsuarioCreacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("usuarioCreacion" , java.sql.Types.VARCHAR);

			}

			// COD_FORMA_PRESENTACION_VAL
			if (planillaApteVO.getCodFormaPresentacionVal()!=null)
			{
				// The validated presentation form has a code column, a string that is upper-cased,
				// and an id column, an int. Each is bound from its own VO field, and nothing here
				// derives one from the other.
				stm.setStringAtName("codFormaPresentacionVal" , planillaApteVO.getCodFormaPresentacionVal().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codFormaPresentacionVal" , java.sql.Types.VARCHAR);

			}

			// ID_SOI_FORMA_PRESENTACION_VAL
			if (planillaApteVO.getIdSoiFormaPresentacionVal()!=null)
			{
				stm.setIntAtName("idSoiFormaPresentacionVal" , planillaApteVO.getIdSoiFormaPresentacionVal()
				);

			}
			else
			{
				stm.setNullAtName("idSoiFormaPresentacionVal" , java.sql.Types.NUMERIC);

			}

			// DIGITO_VERIFICACION_APTE
			if (planillaApteVO.getDigitoVerificacionApte()!=null)
			{
				// The verification digit is kept as text, so it goes through toUpperCase like
				// every other string. A plain digit passes through unchanged.
				stm.setStringAtName("digitoVerificacionApte" , planillaApteVO.getDigitoVerificacionApte().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("digitoVerificacionApte" , java.sql.Types.VARCHAR);

			}

			// ID_SOI_TP_IDENT_APTE
			if (planillaApteVO.getIdSoiTpIdentApte()!=null)
			{
				stm.setIntAtName("idSoiTpIdentApte" , planillaApteVO.getIdSoiTpIdentApte()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpIdentApte" , java.sql.Types.NUMERIC);

			}

			// NUMERO_IDENT_APTE
			if (planillaApteVO.getNumeroIdentApte()!=null)
			{
				// Identification numbers are text as well, so letters inside them are upper-cased:
				// "x123" is stored as "X123". Leading zeros are kept because the value is never
				// turned into a number.
				stm.setStringAtName("numeroIdentApte" , planillaApteVO.getNumeroIdentApte().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("numeroIdentApte" , java.sql.Types.VARCHAR);

			}

			// CODIGO_TP_IDENT_APTE
			if (planillaApteVO.getCodigoTpIdentApte()!=null)
			{
				stm.setStringAtName("codigoTpIdentApte" , planillaApteVO.getCodigoTpIdentApte().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codigoTpIdentApte" , java.sql.Types.VARCHAR);

			}

			// NOMBRE_APORTANTE
			if (planillaApteVO.getNombreAportante()!=null)
			{
				// The aportante name is upper-cased before storage, so "abc" is stored as "ABC".
				// Searches against this column meet the upper-case form.
				stm.setStringAtName("nombreAportante" , planillaApteVO.getNombreAportante().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("nombreAportante" , java.sql.Types.VARCHAR);

			}

			// ID_SOI_APORTANTE
			if (planillaApteVO.getIdSoiAportante()!=null)
			{
				// idSoiAportante is one of three values bound as long, together with
				// idSoiMunicipio and idSoiPlanilla; the other ids go through setIntAtName.
				// buildVOForSelects reads the same three with getNullableLong, so changing one of
				// these VO types needs matching edits in both places.
				stm.setLongAtName("idSoiAportante" , planillaApteVO.getIdSoiAportante()
				);

			}
			else
			{
				stm.setNullAtName("idSoiAportante" , java.sql.Types.NUMERIC);

			}

			// ID_SOI_TP_PAGADOR_PENSION
			if (planillaApteVO.getIdSoiTpPagadorPension()!=null)
			{
				stm.setIntAtName("idSoiTpPagadorPension" , planillaApteVO.getIdSoiTpPagadorPension()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpPagadorPension" , java.sql.Types.NUMERIC);

			}

			// FECHA_FIN_ACCION
			if (planillaApteVO.getFechaFinAccion()!=null)
			{
				// Because every value is bound by name, the order of these blocks does not have to
				// follow the column order of the SQL. FECHA_FIN_ACCION comes before
				// FECHA_INICIO_ACCION in the statement, and either block could be moved without
				// effect.
				stm.setTimestampAtName("fechaFinAccion",
		CalendarConverter.getSqlTimestampFromCalendar
		(planillaApteVO.getFechaFinAccion()));

			}
			else
			{
				stm.setNullAtName("fechaFinAccion" ,
		java.sql.Types.TIMESTAMP);

			}

			// FECHA_INICIO_ACCION
			if (planillaApteVO.getFechaInicioAccion()!=null)
			{
				stm.setTimestampAtName("fechaInicioAccion",
		CalendarConverter.getSqlTimestampFromCalendar
		(planillaApteVO.getFechaInicioAccion()));

			}
			else
			{
				stm.setNullAtName("fechaInicioAccion" ,
		java.sql.Types.TIMESTAMP);

			}

			// COD_TP_ACCION
			if (planillaApteVO.getCodTpAccion()!=null)
			{
				// The action type is stored as a code and an id. The code is upper-cased and bound
				// as a string; the id in the next block is bound as an int.
				stm.setStringAtName("codTpAccion" , planillaApteVO.getCodTpAccion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codTpAccion" , java.sql.Types.VARCHAR);

			}

			// ID_SOI_TP_ACCION
			if (planillaApteVO.getIdSoiTpAccion()!=null)
			{
				stm.setIntAtName("idSoiTpAccion" , planillaApteVO.getIdSoiTpAccion()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpAccion" , java.sql.Types.NUMERIC);

			}
	//RL_SEGUNDO_APELLIDO
			if (planillaApteVO.getRlSegundoApellido()!=null)
			{
				// The six RL_ columns are all strings. Each is upper-cased when present and bound
				// as a VARCHAR NULL when absent, with no check between them, so any subset of them
				// can be stored.
				stm.setStringAtName("rlSegundoApellido" , planillaApteVO.getRlSegundoApellido().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlSegundoApellido" , java.sql.Types.VARCHAR);

			}
			//RL_PRIMER_APELLIDO
			if (planillaApteVO.getRlPrimerApellido()!=null)
			{
				stm.setStringAtName("rlPrimerApellido" , planillaApteVO.getRlPrimerApellido().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlPrimerApellido" , java.sql.Types.VARCHAR);

			}
			//RL_SEGUNDO_NOMBRE
			if (planillaApteVO.getRlSegundoNombre()!=null)
			{
				stm.setStringAtName("rlSegundoNombre" , planillaApteVO.getRlSegundoNombre().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlSegundoNombre" , java.sql.Types.VARCHAR);

			}
			//RL_PRIMER_NOMBRE
			if (planillaApteVO.getRlPrimerNombre()!=null)
			{
				stm.setStringAtName("rlPrimerNombre" , planillaApteVO.getRlPrimerNombre().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlPrimerNombre" , java.sql.Types.VARCHAR);

			}
			//RL_NRO_IDENTIFICACION
			if (planillaApteVO.getRlNroIdentificacion()!=null)
			{
				stm.setStringAtName("rlNroIdentificacion" , planillaApteVO.getRlNroIdentificacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlNroIdentificacion" , java.sql.Types.VARCHAR);

			}
			//RL_COD_TP_IDENTIFICACION
			if (planillaApteVO.getRlCodTpIdentificacion()!=null)
			{
				stm.setStringAtName("rlCodTpIdentificacion" , planillaApteVO.getRlCodTpIdentificacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("rlCodTpIdentificacion" , java.sql.Types.VARCHAR);

			}
			//FAX
			if (planillaApteVO.getFax()!=null)
			{
				// Fax, extension and telephone are stored as text, so leading zeros and separators
				// survive, and toUpperCase leaves digits unchanged.
				stm.setStringAtName("fax" , planillaApteVO.getFax().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("fax" , java.sql.Types.VARCHAR);

			}
			//EXTENSION
			if (planillaApteVO.getExtension()!=null)
			{
				stm.setStringAtName("extension" , planillaApteVO.getExtension().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("extension" , java.sql.Types.VARCHAR);

			}
			//TELEFONO
			if (planillaApteVO.getTelefono()!=null)
			{
				stm.setStringAtName("telefono" , planillaApteVO.getTelefono().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("telefono" , java.sql.Types.VARCHAR);

			}
			//COD_ACTIVIDAD_ECON
			if (planillaApteVO.getCodActividadEcon()!=null)
			{
				// The economic activity is stored as a code, bound as an upper-cased string, and
				// an id, bound as an int in the next block.
				stm.setStringAtName("codActividadEcon" , planillaApteVO.getCodActividadEcon().toUpperCase()
				);
			}
			else
			{
				stm.setNullAtName("codActividadEcon" , java.sql.Types.VARCHAR);

			};
			//ID_SOI_ACTIVIDAD_ECON
			if (planillaApteVO.getIdSoiActividadEcon()!=null)
			{
				stm.setIntAtName("idSoiActividadEcon" , planillaApteVO.getIdSoiActividadEcon()
				);

			}
			else
			{
				stm.setNullAtName("idSoiActividadEcon" , java.sql.Types.NUMERIC);

			};
			//COD_MUNICIPIO
			if (planillaApteVO.getCodMunicipio()!=null)
			{
				stm.setStringAtName("codMunicipio" , planillaApteVO.getCodMunicipio().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codMunicipio" , java.sql.Types.VARCHAR);

			};
			//ID_SOI_MUNICIPIO
			if (planillaApteVO.getIdSoiMunicipio()!=null)
			{
				// idSoiMunicipio is bound with setLongAtName, unlike idSoiDepartamento a few
				// blocks below, which goes through setIntAtName. The binder follows the VO's
				// getter types, and so does buildVOForSelects.
				stm.setLongAtName("idSoiMunicipio" , planillaApteVO.getIdSoiMunicipio()
				);

			}
			else
			{
				stm.setNullAtName("idSoiMunicipio" , java.sql.Types.NUMERIC);

			};
			//COD_DEPARTAMENTO
			if (planillaApteVO.getCodDepartamento()!=null)
			{
				stm.setStringAtName("codDepartamento" , planillaApteVO.getCodDepartamento().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codDepartamento" , java.sql.Types.VARCHAR);

			};
			//ID_SOI_DEPARTAMENTO
			if (planillaApteVO.getIdSoiDepartamento()!=null)
			{
				stm.setIntAtName("idSoiDepartamento" , planillaApteVO.getIdSoiDepartamento()
				);

			}
			else
			{
				stm.setNullAtName("idSoiDepartamento" , java.sql.Types.NUMERIC);

			};
			//DIR_CORRESPONDENCIA
			if (planillaApteVO.getDirCorrespondencia()!=null)
			{
				// The correspondence address is upper-cased like the other strings, so stored
				// addresses are compared in upper case.
				stm.setStringAtName("dirCorrespondencia" , planillaApteVO.getDirCorrespondencia().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("dirCorrespondencia" , java.sql.Types.VARCHAR);

			};
			//COD_TP_PERSONA
			if (planillaApteVO.getCodTpPersona()!=null)
			{
				stm.setStringAtName("codTpPersona" , planillaApteVO.getCodTpPersona().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codTpPersona" , java.sql.Types.VARCHAR);

			};
			//COD_TP_EMPRESA
			if (planillaApteVO.getCodTpEmpresa()!=null)
			{
				stm.setStringAtName("codTpEmpresa" , planillaApteVO.getCodTpEmpresa().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codTpEmpresa" , java.sql.Types.VARCHAR);

			}
			//ID_SOI_TP_EMPRESA
			if (planillaApteVO.getIdSoiTpEmpresa()!=null)
			{
				stm.setIntAtName("idSoiTpEmpresa" , planillaApteVO.getIdSoiTpEmpresa()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpEmpresa" , java.sql.Types.NUMERIC);

			}
			//COD_TP_APORTANTE
			if (planillaApteVO.getCodTpAportante()!=null)
			{
				// The aportante type follows the same code and id pattern: the code is upper-cased
				// text, the id an int, and each is null-checked on its own.
				stm.setStringAtName("codTpAportante" , planillaApteVO.getCodTpAportante().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codTpAportante" , java.sql.Types.VARCHAR);

			}
			//ID_SOI_TP_APORTANTE
			if (planillaApteVO.getIdSoiTpAportante()!=null)
			{
				stm.setIntAtName("idSoiTpAportante" , planillaApteVO.getIdSoiTpAportante()
				);

			}
			else
			{
				stm.setNullAtName("idSoiTpAportante" , java.sql.Types.NUMERIC);

			}
			//COD_FORMA_PRESENTACION
			if (planillaApteVO.getCodFormaPresentacion()!=null)
			{
				stm.setStringAtName("codFormaPresentacion" , planillaApteVO.getCodFormaPresentacion().toUpperCase()
				);

			}
			else
			{
				stm.setNullAtName("codFormaPresentacion" , java.sql.Types.VARCHAR);

			}
			//ID_SOI_FORMA_PRESENTACION
			if (planillaApteVO.getIdSoiFormaPresentacion()!=null)
			{
				stm.setIntAtName("idSoiFormaPresentacion" , planillaApteVO.getIdSoiFormaPresentacion()
				);

			}
			else
			{
				stm.setNullAtName("idSoiFormaPresentacion" , java.sql.Types.NUMERIC);

			};
// ID_SOI_PLANILLA
			if (planillaApteVO.getIdSoiPlanilla()!=null)
			{
				// This is the last name bound. No idSoiPlanillaApte is bound here because the
				// insert takes its key from SEQ_SOI_PLANILLA_APTE.nextval, so any key already in
				// the VO is ignored until insertar overwrites it with the generated one.
				stm.setLongAtName("idSoiPlanilla" , planillaApteVO.getIdSoiPlanilla()
				);

			}
			else
			{
				stm.setNullAtName("idSoiPlanilla" , java.sql.Types.NUMERIC);

			}


		}

	// Metodo privado asignación de valores update statement
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{

		// Binds the same 49 fields as bindInsertStatementValues, with the same upper-casing and
		// typed nulls, and then binds the key used by the WHERE clause. Every SET column is bound
		// from the VO, so a field left null in the VO turns into NULL in the row.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// These bind names must match those in the update text that updateByPK prepares. A
		// parameter renamed in one place and not in the other makes the driver reject the
		// statement at execute time.
		if(planillaApteVO.getRepCztesMultiples() != null){
			stm.setIntAtName("repCztesMultiples", planillaApteVO.getRepCztesMultiples());
		}else{
			stm.setNullAtName("repCztesMultiples", Types.NUMERIC);
		}

		if(planillaApteVO.getValidacionPlanilla() != null){
			stm.setIntAtName("validacionPlanilla", planillaApteVO.getValidacionPlanilla());
		}else{
			stm.setNullAtName("validacionPlanilla", Types.NUMERIC);
		}

		if(planillaApteVO.getAportanteLey1429() != null){
			stm.setIntAtName("aportanteLey1429", planillaApteVO.getAportanteLey1429());
		}else{
			stm.setNullAtName("aportanteLey1429", Types.NUMERIC);
		}

		if(planillaApteVO.getAportanteLey1607() != null){
			stm.setIntAtName("aportanteLey1607", planillaApteVO.getAportanteLey1607());
		}else{
			stm.setNullAtName("aportanteLey1607", Types.NUMERIC);
		}

		if(planillaApteVO.getCodClaseAportante() != null){
			stm.setStringAtName("codClaseAportante", planillaApteVO.getCodClaseAportante().toUpperCase());
		}else{
			stm.setNullAtName("codClaseAportante", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiClaseAportante() != null){
			stm.setIntAtName("idSoiClaseAportante", planillaApteVO.getIdSoiClaseAportante());
		}else{
			stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
		}

		if(planillaApteVO.getIpModificacion() != null){
			stm.setStringAtName("ipModificacion", planillaApteVO.getIpModificacion().toUpperCase());
		}else{
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		// The modification date goes through the same CalendarConverter conversion as on insert. A
		// null date clears FECHA_MODIFICACION in the row.
		if(planillaApteVO.getFechaModificacion() != null){
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if(planillaApteVO.getUsuarioModificacion() != null){
			stm.setStringAtName("usuarioModificacion", planillaApteVO.getUsuarioModificacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if(planillaApteVO.getIpCreacion() != null){
			stm.setStringAtName("ipCreacion", planillaApteVO.getIpCreacion().toUpperCase());
		}else{
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		// The creation columns are also in the SET list, so updating with a VO whose creation
		// fields are null wipes them. Loading the row with findByPk first and changing only the
		// wanted fields keeps them.
		if(planillaApteVO.getFechaCreacion() != null){
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaCreacion()));
		}else{
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if(planillaApteVO.getUsuarioCreacion() != null){
			stm.setStringAtName("usuarioCreacion", planillaApteVO.getUsuarioCreacion().toUpperCase());
		}else{
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if(planillaApteVO.getCodFormaPresentacionVal() != null){
			stm.setStringAtName("codFormaPresentacionVal", planillaApteVO.getCodFormaPresentacionVal().toUpperCase());
		}else{
			stm.setNullAtName("codFormaPresentacionVal", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiFormaPresentacionVal() != null){
			stm.setIntAtName("idSoiFormaPresentacionVal", planillaApteVO.getIdSoiFormaPresentacionVal());
		}else{
			stm.setNullAtName("idSoiFormaPresentacionVal", Types.NUMERIC);
		}

		if(planillaApteVO.getDigitoVerificacionApte() != null){
			stm.setStringAtName("digitoVerificacionApte", planillaApteVO.getDigitoVerificacionApte().toUpperCase());
		}else{
			stm.setNullAtName("digitoVerificacionApte", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiTpIdentApte() != null){
			stm.setIntAtName("idSoiTpIdentApte", planillaApteVO.getIdSoiTpIdentApte());
		}else{
			stm.setNullAtName("idSoiTpIdentApte", Types.NUMERIC);
		}

		if(planillaApteVO.getNumeroIdentApte() != null){
			stm.setStringAtName("numeroIdentApte", planillaApteVO.getNumeroIdentApte().toUpperCase());
		}else{
			stm.setNullAtName("numeroIdentApte", Types.VARCHAR);
		}

		if(planillaApteVO.getCodigoTpIdentApte() != null){
			stm.setStringAtName("codigoTpIdentApte", planillaApteVO.getCodigoTpIdentApte().toUpperCase());
		}else{
			stm.setNullAtName("codigoTpIdentApte", Types.VARCHAR);
		}

		if(planillaApteVO.getNombreAportante() != null){
			stm.setStringAtName("nombreAportante", planillaApteVO.getNombreAportante().toUpperCase());
		}else{
			stm.setNullAtName("nombreAportante", Types.VARCHAR);
		}

		// idSoiAportante is bound as long here too, mirroring the insert binder, so both
		// statements send the same SQL type for this column.
		if(planillaApteVO.getIdSoiAportante() != null){
			stm.setLongAtName("idSoiAportante", planillaApteVO.getIdSoiAportante());
		}else{
			stm.setNullAtName("idSoiAportante", Types.NUMERIC);
		}

		if(planillaApteVO.getIdSoiTpPagadorPension() != null){
			stm.setIntAtName("idSoiTpPagadorPension", planillaApteVO.getIdSoiTpPagadorPension());
		}else{
			stm.setNullAtName("idSoiTpPagadorPension", Types.NUMERIC);
		}

		if(planillaApteVO.getFechaFinAccion() != null){
			stm.setTimestampAtName("fechaFinAccion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaFinAccion()));
		}else{
			stm.setNullAtName("fechaFinAccion", Types.TIMESTAMP);
		}

		if(planillaApteVO.getFechaInicioAccion() != null){
			stm.setTimestampAtName("fechaInicioAccion", CalendarConverter.getSqlTimestampFromCalendar(planillaApteVO.getFechaInicioAccion()));
		}else{
			stm.setNullAtName("fechaInicioAccion", Types.TIMESTAMP);
		}

		if(planillaApteVO.getCodTpAccion() != null){
			stm.setStringAtName("codTpAccion", planillaApteVO.getCodTpAccion().toUpperCase());
		}else{
			stm.setNullAtName("codTpAccion", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiTpAccion() != null){
			stm.setIntAtName("idSoiTpAccion", planillaApteVO.getIdSoiTpAccion());
		}else{
			stm.setNullAtName("idSoiTpAccion", Types.NUMERIC);
		}

		if(planillaApteVO.getRlSegundoApellido() != null){
			stm.setStringAtName("rlSegundoApellido", planillaApteVO.getRlSegundoApellido().toUpperCase());
		}else{
			stm.setNullAtName("rlSegundoApellido", Types.VARCHAR);
		}

		if(planillaApteVO.getRlPrimerApellido() != null){
			stm.setStringAtName("rlPrimerApellido", planillaApteVO.getRlPrimerApellido().toUpperCase());
		}else{
			stm.setNullAtName("rlPrimerApellido", Types.VARCHAR);
		}

		if(planillaApteVO.getRlSegundoNombre() != null){
			stm.setStringAtName("rlSegundoNombre", planillaApteVO.getRlSegundoNombre().toUpperCase());
		}else{
			stm.setNullAtName("rlSegundoNombre", Types.VARCHAR);
		}

		if(planillaApteVO.getRlPrimerNombre() != null){
			stm.setStringAtName("rlPrimerNombre", planillaApteVO.getRlPrimerNombre().toUpperCase());
		}else{
			stm.setNullAtName("rlPrimerNombre", Types.VARCHAR);
		}

		if(planillaApteVO.getRlNroIdentificacion() != null){
			stm.setStringAtName("rlNroIdentificacion", planillaApteVO.getRlNroIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("rlNroIdentificacion", Types.VARCHAR);
		}

		if(planillaApteVO.getRlCodTpIdentificacion() != null){
			stm.setStringAtName("rlCodTpIdentificacion", planillaApteVO.getRlCodTpIdentificacion().toUpperCase());
		}else{
			stm.setNullAtName("rlCodTpIdentificacion", Types.VARCHAR);
		}

		if(planillaApteVO.getFax() != null){
			stm.setStringAtName("fax", planillaApteVO.getFax().toUpperCase());
		}else{
			stm.setNullAtName("fax", Types.VARCHAR);
		}

		if(planillaApteVO.getExtension() != null){
			stm.setStringAtName("extension", planillaApteVO.getExtension().toUpperCase());
		}else{
			stm.setNullAtName("extension", Types.VARCHAR);
		}

		if(planillaApteVO.getTelefono() != null){
			stm.setStringAtName("telefono", planillaApteVO.getTelefono().toUpperCase());
		}else{
			stm.setNullAtName("telefono", Types.VARCHAR);
		}

		if(planillaApteVO.getCodActividadEcon() != null){
			stm.setStringAtName("codActividadEcon", planillaApteVO.getCodActividadEcon().toUpperCase());
		}else{
			stm.setNullAtName("codActividadEcon", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiActividadEcon() != null){
			stm.setIntAtName("idSoiActividadEcon", planillaApteVO.getIdSoiActividadEcon());
		}else{
			stm.setNullAtName("idSoiActividadEcon", Types.NUMERIC);
		}

		if(planillaApteVO.getCodMunicipio() != null){
			stm.setStringAtName("codMunicipio", planillaApteVO.getCodMunicipio().toUpperCase());
		}else{
			stm.setNullAtName("codMunicipio", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiMunicipio() != null){
			stm.setLongAtName("idSoiMunicipio", planillaApteVO.getIdSoiMunicipio());
		}else{
			stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
		}

		if(planillaApteVO.getCodDepartamento() != null){
			stm.setStringAtName("codDepartamento", planillaApteVO.getCodDepartamento().toUpperCase());
		}else{
			stm.setNullAtName("codDepartamento", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiDepartamento() != null){
			stm.setIntAtName("idSoiDepartamento", planillaApteVO.getIdSoiDepartamento());
		}else{
			stm.setNullAtName("idSoiDepartamento", Types.NUMERIC);
		}

		if(planillaApteVO.getDirCorrespondencia() != null){
			stm.setStringAtName("dirCorrespondencia", planillaApteVO.getDirCorrespondencia().toUpperCase());
		}else{
			stm.setNullAtName("dirCorrespondencia", Types.VARCHAR);
		}

		if(planillaApteVO.getCodTpPersona() != null){
			stm.setStringAtName("codTpPersona", planillaApteVO.getCodTpPersona().toUpperCase());
		}else{
			stm.setNullAtName("codTpPersona", Types.VARCHAR);
		}

		if(planillaApteVO.getCodTpEmpresa() != null){
			stm.setStringAtName("codTpEmpresa", planillaApteVO.getCodTpEmpresa().toUpperCase());
		}else{
			stm.setNullAtName("codTpEmpresa", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiTpEmpresa() != null){
			stm.setIntAtName("idSoiTpEmpresa", planillaApteVO.getIdSoiTpEmpresa());
		}else{
			stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);
		}

		if(planillaApteVO.getCodTpAportante() != null){
			stm.setStringAtName("codTpAportante", planillaApteVO.getCodTpAportante().toUpperCase());
		}else{
			stm.setNullAtName("codTpAportante", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiTpAportante() != null){
			stm.setIntAtName("idSoiTpAportante", planillaApteVO.getIdSoiTpAportante());
		}else{
			stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
		}

		if(planillaApteVO.getCodFormaPresentacion() != null){
			stm.setStringAtName("codFormaPresentacion", planillaApteVO.getCodFormaPresentacion().toUpperCase());
		}else{
			stm.setNullAtName("codFormaPresentacion", Types.VARCHAR);
		}

		if(planillaApteVO.getIdSoiFormaPresentacion() != null){
			stm.setIntAtName("idSoiFormaPresentacion", planillaApteVO.getIdSoiFormaPresentacion());
		}else{
			stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);
		}

		//Llaves Foraneas
		if(planillaApteVO.getIdSoiPlanilla() != null){
			// ID_SOI_PLANILLA is rewritten like any other column. A VO carrying a different
			// idSoiPlanilla moves the row to that planilla, and a null one detaches it.
			stm.setLongAtName("idSoiPlanilla", planillaApteVO.getIdSoiPlanilla());
		}else{
			stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
		}

		//Where
		if(planillaApteVO.getIdSoiPlanillaApte() != null){
			// The key is the only value in the WHERE clause. A null key binds NULL, and
			// ID_SOI_PLANILLA_APTE = NULL is never true in SQL, so the update matches no row and
			// executeUpdate returns 0 without an error.
			stm.setLongAtName("idSoiPlanillaApte", planillaApteVO.getIdSoiPlanillaApte());
		}else{
			stm.setNullAtName("idSoiPlanillaApte", Types.NUMERIC);
		}

	}

	// Metodo privado asignación de valores update statement Ley 1607
	private void bindUpdateLey1607StatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{

		// Binds only the three names of the narrow update: the two flags and the key. The
		// statement has no other parameters, so nothing else needs binding.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// A null flag writes NULL into its column rather than leaving the column as it was. A VO
		// with aportanteLey1429 = 1 and aportanteLey1607 null stores 1 and NULL.
		if(planillaApteVO.getAportanteLey1429() != null){
			stm.setIntAtName("aportanteLey1429", planillaApteVO.getAportanteLey1429());
		}else{
			stm.setNullAtName("aportanteLey1429", Types.NUMERIC);
		}

		if(planillaApteVO.getAportanteLey1607() != null){
			stm.setIntAtName("aportanteLey1607", planillaApteVO.getAportanteLey1607());
		}else{
			stm.setNullAtName("aportanteLey1607", Types.NUMERIC);
		}

		//Where
		if(planillaApteVO.getIdSoiPlanillaApte() != null){
			// The same key rule as in the full update applies: a null key matches no row, so
			// nothing changes and no error is raised.
			stm.setLongAtName("idSoiPlanillaApte", planillaApteVO.getIdSoiPlanillaApte());
		}else{
			stm.setNullAtName("idSoiPlanillaApte", Types.NUMERIC);
		}

	}

	// Metodo privado asignación de valores select statement
	private void bindSelectStatementValues(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{

		// Binds only the key for the primary-key select, the one parameter of that query.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// getIdSoiPlanillaApte() is unboxed to long here without a null check. The key must
		// therefore be set before findByPk is called; a null key throws NullPointerException
		// before any SQL runs.
		stm.setLongAtName("idSoiPlanillaApte", planillaApteVO.getIdSoiPlanillaApte());

	}

  /**
   * Fills the given VO from the current row of rst, so the caller must already have moved the
   * cursor with next(). Columns are read by their aliases, which lets every select here share this
   * method, the paged one included, because its outer query repeats the same alias names.
   */
  private void buildVOForSelects(ResultSet rst, PlanillaApteVO planillaApteVO) throws SQLException {
    // Under JDBC, getInt and getLong return 0 for SQL NULL, so numeric fields are read through
    // helpers that give back null for a NULL column. Numeric fields therefore never keep an
    // earlier value, and a NULL column stays NULL when the VO is written back.
    planillaApteVO.setRepCztesMultiples(getNullableInt(rst, "repCztesMultiples"));

    planillaApteVO.setValidacionPlanilla(getNullableInt(rst, "validacionPlanilla"));

    planillaApteVO.setAportanteLey1429(getNullableInt(rst, "aportanteLey1429"));

    planillaApteVO.setAportanteLey1607(getNullableInt(rst, "aportanteLey1607"));

    // A string column is copied only when it is non-null, so a NULL column leaves the VO field as
    // it was. With the fresh VO each caller passes in, that is the field's initial value. Each
    // column is read twice, once for the test and once for the value.
    if (rst.getString("codClaseAportante") != null) {
       planillaApteVO.setCodClaseAportante(rst.getString("codClaseAportante"));
    }
    planillaApteVO.setIdSoiClaseAportante(getNullableInt(rst, "idSoiClaseAportante"));

    if (rst.getString("ipModificacion") != null) {
       planillaApteVO.setIpModificacion(rst.getString("ipModificacion"));
    }
    // Timestamps follow the same rule. They are turned back into a Calendar through
    // CalendarConverter only when the column is present, so the converter never receives a null.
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
    planillaApteVO.setIdSoiFormaPresentacionVal(getNullableInt(rst, "idSoiFormaPresentacionVal"));

    if (rst.getString("digitoVerificacionApte") != null) {
       planillaApteVO.setDigitoVerificacionApte(rst.getString("digitoVerificacionApte"));
    }

    planillaApteVO.setIdSoiTpIdentApte(getNullableInt(rst, "idSoiTpIdentApte"));

    if (rst.getString("numeroIdentApte") != null) {
       planillaApteVO.setNumeroIdentApte(rst.getString("numeroIdentApte"));
    }

    if (rst.getString("codigoTpIdentApte") != null) {
       planillaApteVO.setCodigoTpIdentApte(rst.getString("codigoTpIdentApte"));
    }

    if (rst.getString("nombreAportante") != null) {
       planillaApteVO.setNombreAportante(rst.getString("nombreAportante"));
    }

    // idSoiAportante is read as a nullable long, matching the setLongAtName used when it is
    // written.
    planillaApteVO.setIdSoiAportante(getNullableLong(rst, "idSoiAportante"));

    planillaApteVO.setIdSoiTpPagadorPension(getNullableInt(rst, "idSoiTpPagadorPension"));

    if (rst.getTimestamp("fechaFinAccion") != null) {
      planillaApteVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
    }
    if (rst.getTimestamp("fechaInicioAccion") != null) {
      planillaApteVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
    }

    if (rst.getString("codTpAccion") != null) {
       planillaApteVO.setCodTpAccion(rst.getString("codTpAccion"));
    }
    planillaApteVO.setIdSoiTpAccion(getNullableInt(rst, "idSoiTpAccion"));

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
    planillaApteVO.setIdSoiActividadEcon(getNullableInt(rst, "idSoiActividadEcon"));

    if (rst.getString("codMunicipio") != null) {
       planillaApteVO.setCodMunicipio(rst.getString("codMunicipio"));
    }

    // idSoiMunicipio is the second of the three values read as long; the id columns around it are
    // read as nullable ints.
    planillaApteVO.setIdSoiMunicipio(getNullableLong(rst, "idSoiMunicipio"));

    if (rst.getString("codDepartamento") != null) {
       planillaApteVO.setCodDepartamento(rst.getString("codDepartamento"));
    }
    planillaApteVO.setIdSoiDepartamento(getNullableInt(rst, "idSoiDepartamento"));

    if (rst.getString("dirCorrespondencia") != null) {
       planillaApteVO.setDirCorrespondencia(rst.getString("dirCorrespondencia"));
    }

    if (rst.getString("codTpPersona") != null) {
       planillaApteVO.setCodTpPersona(rst.getString("codTpPersona"));
    }

    if (rst.getString("codTpEmpresa") != null) {
       planillaApteVO.setCodTpEmpresa(rst.getString("codTpEmpresa"));
    }
    planillaApteVO.setIdSoiTpEmpresa(getNullableInt(rst, "idSoiTpEmpresa"));

    if (rst.getString("codTpAportante") != null) {
       planillaApteVO.setCodTpAportante(rst.getString("codTpAportante"));
    }
    planillaApteVO.setIdSoiTpAportante(getNullableInt(rst, "idSoiTpAportante"));

    if (rst.getString("codFormaPresentacion") != null) {
       planillaApteVO.setCodFormaPresentacion(rst.getString("codFormaPresentacion"));
    }
    planillaApteVO.setIdSoiFormaPresentacion(getNullableInt(rst, "idSoiFormaPresentacion"));

    // idSoiPlanillaApte is read last. It is the primary key and never NULL; a NULL idSoiPlanilla
    // reads as null.
    planillaApteVO.setIdSoiPlanilla(getNullableLong(rst, "idSoiPlanilla"));
    planillaApteVO.setIdSoiPlanillaApte(rst.getLong("idSoiPlanillaApte"));
  }

  /**
   * Inserts one row and writes the sequence-generated key back into the same VO, which it then
   * returns, so the caller's object is changed in place. Fields are bound by
   * bindInsertStatementValues, so the row holds upper-cased strings while the returned VO keeps
   * the caller's original case.
   */
  public PlanillaApteVO insertar(PlanillaApteVO planillaApteVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;

    try {
      Connection conn = getConnection();
      // The column-name array asks the driver to return ID_SOI_PLANILLA_APTE after the insert. The
      // value is produced by SEQ_SOI_PLANILLA_APTE.nextval inside the database and is not
      // otherwise known on the Java side.
      ps = conn.prepareStatement("INSERT INTO SOI_PLANILLA_APTE (REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, :codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, :idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, :idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, :codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, :rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, :codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, :idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, :codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, :idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)",new String[]{"ID_SOI_PLANILLA_APTE"});

      bindInsertStatementValues(ps, planillaApteVO);

      // The returned row count is not examined. A failure reaches the caller only as an
      // SQLException, wrapped below.
      ps.executeUpdate();

      // getGeneratedKeys returns the columns named in prepareStatement, so column 1 is
      // ID_SOI_PLANILLA_APTE. If no row comes back, the VO keeps whatever key it held before the
      // call.
      rst = ps.getGeneratedKeys();
      if (rst.next()) {
        planillaApteVO.setIdSoiPlanillaApte(rst.getLong(1) );
      }

      // Logged only after the insert and the key read have succeeded, so the VO printed here
      // already carries its new key.
      logger.debug("[OraclePlanillaApteDAO.insertar(PlanillaApteVO)][INSERT INTO SOI_PLANILLA_APTE (REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, :codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, :idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, :idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, :codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, :rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, :codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, :idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, :codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, :idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)]["+planillaApteVO+"]");
      return planillaApteVO;
    } catch (SQLException se) {
      // The VO is included in the error line to show which values failed, and the SQLException
      // itself is logged before it is wrapped.
      logger.error("[ERROR][OraclePlanillaApteDAO.insertar(PlanillaApteVO)][INSERT INTO SOI_PLANILLA_APTE (REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, :codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, :idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, :idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, :codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, :rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, :codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, :idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, :codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, :idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)]["+planillaApteVO+"]", se);
      // Callers see only a SystemException with GENERAL_SYSTEM_EXCEPTION. The original
      // SQLException is kept as its cause.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      // The result set is closed before the statement that produced it. A failure while closing is
      // only logged as a warning, so it cannot replace the return value or an exception already in
      // flight.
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
	 * Inserts every VO of the collection through one statement using Oracle update batching. It
	 * reads no generated keys, so the VOs keep whatever idSoiPlanillaApte they had. A null
	 * collection fails at size() with a NullPointerException before any row is queued.
	 */
	public void insertar(Collection<PlanillaApteVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;

		try {
			Connection conn = getConnection();

			// The statement is cast to OraclePreparedStatement straight away because
			// setExecuteBatch and sendBatch exist only on the Oracle type. The key column array is
			// passed as in the single-row insert.
			ps = (OraclePreparedStatement) conn.prepareStatement("INSERT INTO SOI_PLANILLA_APTE (" +
				"REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, " +
				"COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, " +
				"USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, " +
				"COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, " +
				"ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, " +
				"ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, " +
				"COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, " +
				"RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, " +
				"COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, " +
				"ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, " +
				"COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, " +
				"ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) " +
				"VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, " +
				":codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, " +
				":usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, " +
				":codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, " +
				":idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, " +
				":idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, " +
				":codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, " +
				":rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, " +
				":codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, " +
				":idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, " +
				":codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, " +
				":idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)",
					new String[] { "ID_SOI_PLANILLA_APTE" });

			// With Oracle update batching, each executeUpdate below only queues its row. Setting
			// the batch value to the collection size means the whole collection goes to the
			// database together once the last row is queued, not one round trip per row. Oracle
			// refuses a batch value of 0, so an empty collection uses 1 and inserts nothing.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));

			// The same statement is rebound for each VO. bindInsertStatementValues sets all 49
			// names every time, so no value from the previous VO carries over into the next row.
			for (PlanillaApteVO planillaApteVO : elementCollection) {
				bindInsertStatementValues(ps, planillaApteVO);

				// One debug line per VO is written before its row is queued, so the log lists each
				// VO in the order the rows were added.
				logger.debug("[OraclePlanillaApteDAO.insertar(Collection<PlanillaApteVO>)][INSERT INTO SOI_PLANILLA_APTE (" +
					"REP_CZTES_MULTIPLES, VALIDACION_PLANILLA, APORTANTE_LEY1429, APORTANTE_LEY1607, " +
					"COD_CLASE_APORTANTE, ID_SOI_CLASE_APORTANTE, IP_MODIFICACION, FECHA_MODIFICACION, " +
					"USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, " +
					"COD_FORMA_PRESENTACION_VAL, ID_SOI_FORMA_PRESENTACION_VAL, DIGITO_VERIFICACION_APTE, " +
					"ID_SOI_TP_IDENT_APTE, NUMERO_IDENT_APTE, CODIGO_TP_IDENT_APTE, NOMBRE_APORTANTE, " +
					"ID_SOI_APORTANTE, ID_SOI_TP_PAGADOR_PENSION, FECHA_FIN_ACCION, FECHA_INICIO_ACCION, " +
					"COD_TP_ACCION, ID_SOI_TP_ACCION, RL_SEGUNDO_APELLIDO, RL_PRIMER_APELLIDO, RL_SEGUNDO_NOMBRE, " +
					"RL_PRIMER_NOMBRE, RL_NRO_IDENTIFICACION, RL_COD_TP_IDENTIFICACION, FAX, EXTENSION, TELEFONO, " +
					"COD_ACTIVIDAD_ECON, ID_SOI_ACTIVIDAD_ECON, COD_MUNICIPIO, ID_SOI_MUNICIPIO, COD_DEPARTAMENTO, " +
					"ID_SOI_DEPARTAMENTO, DIR_CORRESPONDENCIA, COD_TP_PERSONA, COD_TP_EMPRESA, ID_SOI_TP_EMPRESA, " +
					"COD_TP_APORTANTE, ID_SOI_TP_APORTANTE, COD_FORMA_PRESENTACION, ID_SOI_FORMA_PRESENTACION, " +
					"ID_SOI_PLANILLA, ID_SOI_PLANILLA_APTE) " +
					"VALUES (:repCztesMultiples, :validacionPlanilla, :aportanteLey1429, :aportanteLey1607, " +
					":codClaseAportante, :idSoiClaseAportante, :ipModificacion, :fechaModificacion, " +
					":usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, " +
					":codFormaPresentacionVal, :idSoiFormaPresentacionVal, :digitoVerificacionApte, " +
					":idSoiTpIdentApte, :numeroIdentApte, :codigoTpIdentApte, :nombreAportante, " +
					":idSoiAportante, :idSoiTpPagadorPension, :fechaFinAccion, :fechaInicioAccion, " +
					":codTpAccion, :idSoiTpAccion, :rlSegundoApellido, :rlPrimerApellido, :rlSegundoNombre, " +
					":rlPrimerNombre, :rlNroIdentificacion, :rlCodTpIdentificacion, :fax, :extension, :telefono, " +
					":codActividadEcon, :idSoiActividadEcon, :codMunicipio, :idSoiMunicipio, :codDepartamento, " +
					":idSoiDepartamento, :dirCorrespondencia, :codTpPersona, :codTpEmpresa, :idSoiTpEmpresa, " +
					":codTpAportante, :idSoiTpAportante, :codFormaPresentacion, :idSoiFormaPresentacion, " +
					":idSoiPlanilla, SEQ_SOI_PLANILLA_APTE.nextval)]["
					+ planillaApteVO + "]");

				// Queues the row, and the batch value set above decides when queued rows are sent.
				// With 3 VOs the value is 3: the first two calls only queue, and the third sends
				// all three together.
				ps.executeUpdate();
			}

			// Sends any rows still queued. When the collection size was the batch value, the last
			// executeUpdate has already sent them, and for an empty collection nothing was queued,
			// so in those cases this call has nothing left to send.
			ps.sendBatch();
		} catch (SQLException se) {
			// The SQLException becomes the cause of a SystemException. This method writes no error
			// line of its own, so the cause is where the database message can be found.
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
	 * Overwrites all 49 data columns of the row whose ID_SOI_PLANILLA_APTE equals the VO's key,
	 * then returns the same VO untouched. Values go through bindUpdateStatementValues, so the
	 * stored strings are upper-case while the returned VO still holds the caller's original case.
	 */
	public PlanillaApteVO updateByPK(PlanillaApteVO planillaApteVO) throws ApplicationException {

		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();

			ps = conn
					.prepareStatement("UPDATE SOI_PLANILLA_APTE SET REP_CZTES_MULTIPLES = :repCztesMultiples, VALIDACION_PLANILLA = :validacionPlanilla, "
							+ "APORTANTE_LEY1429 = :aportanteLey1429, APORTANTE_LEY1607 = :aportanteLey1607, "
							+ "COD_CLASE_APORTANTE = :codClaseAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
							+ "IP_MODIFICACION = :ipModificacion, "
							+ "FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "
							+ "IP_CREACION = :ipCreacion, "
							+ "FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, "
							+ "COD_FORMA_PRESENTACION_VAL = :codFormaPresentacionVal, ID_SOI_FORMA_PRESENTACION_VAL = :idSoiFormaPresentacionVal, "
							+ "DIGITO_VERIFICACION_APTE = :digitoVerificacionApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte, "
							+ "NUMERO_IDENT_APTE = :numeroIdentApte, CODIGO_TP_IDENT_APTE = :codigoTpIdentApte, "
							+ "NOMBRE_APORTANTE = :nombreAportante, "
							+ "ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, "
							+ "FECHA_FIN_ACCION = :fechaFinAccion, FECHA_INICIO_ACCION = :fechaInicioAccion, "
							+ "COD_TP_ACCION = :codTpAccion, ID_SOI_TP_ACCION = :idSoiTpAccion, "
							+ "RL_SEGUNDO_APELLIDO = :rlSegundoApellido, RL_PRIMER_APELLIDO = :rlPrimerApellido, "
							+ "RL_SEGUNDO_NOMBRE = :rlSegundoNombre, RL_PRIMER_NOMBRE = :rlPrimerNombre, "
							+ "RL_NRO_IDENTIFICACION = :rlNroIdentificacion, RL_COD_TP_IDENTIFICACION = :rlCodTpIdentificacion, "
							+ "FAX = :fax, EXTENSION = :extension, "
							+ "TELEFONO = :telefono, COD_ACTIVIDAD_ECON = :codActividadEcon, "
							+ "ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, COD_MUNICIPIO = :codMunicipio, "
							+ "ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_DEPARTAMENTO = :codDepartamento, "
							+ "ID_SOI_DEPARTAMENTO = :idSoiDepartamento, DIR_CORRESPONDENCIA = :dirCorrespondencia, "
							+ "COD_TP_PERSONA = :codTpPersona, "
							+ "COD_TP_EMPRESA = :codTpEmpresa, ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, "
							+ "COD_TP_APORTANTE = :codTpAportante, "
							+ "ID_SOI_TP_APORTANTE = :idSoiTpAportante, COD_FORMA_PRESENTACION = :codFormaPresentacion, "
							+ "ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, "
							+ "ID_SOI_PLANILLA = :idSoiPlanilla WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte");

			// Binding must happen after prepareStatement and before executeUpdate, and it must
			// cover all 50 names, or the driver refuses to run the statement.
			bindUpdateStatementValues(ps, planillaApteVO);

			// The row count is not checked. A key that matches no row updates nothing, and the VO
			// is still returned just as when a row changes.
			ps.executeUpdate();

			logger.debug("[OraclePlanillaApteDAO.updateByPK(PlanillaApteVO)][UPDATE SOI_PLANILLA_APTE SET REP_CZTES_MULTIPLES = :repCztesMultiples, VALIDACION_PLANILLA = :validacionPlanilla, "
					+ "APORTANTE_LEY1429 = :aportanteLey1429, APORTANTE_LEY1607 = :aportanteLey1607, "
					+ "COD_CLASE_APORTANTE = :codClaseAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
					+ "IP_MODIFICACION = :ipModificacion, "
					+ "FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "
					+ "IP_CREACION = :ipCreacion, "
					+ "FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, "
					+ "COD_FORMA_PRESENTACION_VAL = :codFormaPresentacionVal, ID_SOI_FORMA_PRESENTACION_VAL = :idSoiFormaPresentacionVal, "
					+ "DIGITO_VERIFICACION_APTE = :digitoVerificacionApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte, "
					+ "NUMERO_IDENT_APTE = :numeroIdentApte, CODIGO_TP_IDENT_APTE = :codigoTpIdentApte, "
					+ "NOMBRE_APORTANTE = :nombreAportante, "
					+ "ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, "
					+ "FECHA_FIN_ACCION = :fechaFinAccion, FECHA_INICIO_ACCION = :fechaInicioAccion, "
					+ "COD_TP_ACCION = :codTpAccion, ID_SOI_TP_ACCION = :idSoiTpAccion, "
					+ "RL_SEGUNDO_APELLIDO = :rlSegundoApellido, RL_PRIMER_APELLIDO = :rlPrimerApellido, "
					+ "RL_SEGUNDO_NOMBRE = :rlSegundoNombre, RL_PRIMER_NOMBRE = :rlPrimerNombre, "
					+ "RL_NRO_IDENTIFICACION = :rlNroIdentificacion, RL_COD_TP_IDENTIFICACION = :rlCodTpIdentificacion, "
					+ "FAX = :fax, EXTENSION = :extension, "
					+ "TELEFONO = :telefono, COD_ACTIVIDAD_ECON = :codActividadEcon, "
					+ "ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, COD_MUNICIPIO = :codMunicipio, "
					+ "ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_DEPARTAMENTO = :codDepartamento, "
					+ "ID_SOI_DEPARTAMENTO = :idSoiDepartamento, DIR_CORRESPONDENCIA = :dirCorrespondencia, "
					+ "COD_TP_PERSONA = :codTpPersona, "
					+ "COD_TP_EMPRESA = :codTpEmpresa, ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, "
					+ "COD_TP_APORTANTE = :codTpAportante, "
					+ "ID_SOI_TP_APORTANTE = :idSoiTpAportante, COD_FORMA_PRESENTACION = :codFormaPresentacion, "
					+ "ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, "
					+ "ID_SOI_PLANILLA = :idSoiPlanilla WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte]["
					+ planillaApteVO + "]");

			return planillaApteVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePlanillaApteDAO.updateByPK(PlanillaApteVO)][UPDATE SOI_PLANILLA_APTE SET REP_CZTES_MULTIPLES = :repCztesMultiples, VALIDACION_PLANILLA = :validacionPlanilla, "
					+ "APORTANTE_LEY1429 = :aportanteLey1429, APORTANTE_LEY1607 = :aportanteLey1607, "
					+ "COD_CLASE_APORTANTE = :codClaseAportante, ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
					+ "IP_MODIFICACION = :ipModificacion, "
					+ "FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, "
					+ "IP_CREACION = :ipCreacion, "
					+ "FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, "
					+ "COD_FORMA_PRESENTACION_VAL = :codFormaPresentacionVal, ID_SOI_FORMA_PRESENTACION_VAL = :idSoiFormaPresentacionVal, "
					+ "DIGITO_VERIFICACION_APTE = :digitoVerificacionApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte, "
					+ "NUMERO_IDENT_APTE = :numeroIdentApte, CODIGO_TP_IDENT_APTE = :codigoTpIdentApte, "
					+ "NOMBRE_APORTANTE = :nombreAportante, "
					+ "ID_SOI_APORTANTE = :idSoiAportante, ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, "
					+ "FECHA_FIN_ACCION = :fechaFinAccion, FECHA_INICIO_ACCION = :fechaInicioAccion, "
					+ "COD_TP_ACCION = :codTpAccion, ID_SOI_TP_ACCION = :idSoiTpAccion, "
					+ "RL_SEGUNDO_APELLIDO = :rlSegundoApellido, RL_PRIMER_APELLIDO = :rlPrimerApellido, "
					+ "RL_SEGUNDO_NOMBRE = :rlSegundoNombre, RL_PRIMER_NOMBRE = :rlPrimerNombre, "
					+ "RL_NRO_IDENTIFICACION = :rlNroIdentificacion, RL_COD_TP_IDENTIFICACION = :rlCodTpIdentificacion, "
					+ "FAX = :fax, EXTENSION = :extension, "
					+ "TELEFONO = :telefono, COD_ACTIVIDAD_ECON = :codActividadEcon, "
					+ "ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, COD_MUNICIPIO = :codMunicipio, "
					+ "ID_SOI_MUNICIPIO = :idSoiMunicipio, COD_DEPARTAMENTO = :codDepartamento, "
					+ "ID_SOI_DEPARTAMENTO = :idSoiDepartamento, DIR_CORRESPONDENCIA = :dirCorrespondencia, "
					+ "COD_TP_PERSONA = :codTpPersona, "
					+ "COD_TP_EMPRESA = :codTpEmpresa, ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, "
					+ "COD_TP_APORTANTE = :codTpAportante, "
					+ "ID_SOI_TP_APORTANTE = :idSoiTpAportante, COD_FORMA_PRESENTACION = :codFormaPresentacion, "
					+ "ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, "
					+ "ID_SOI_PLANILLA = :idSoiPlanilla WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte]["
					+ planillaApteVO + "]", se);
			// As in the other methods, the SQLException travels as the cause of a SystemException
			// carrying GENERAL_SYSTEM_EXCEPTION.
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
	* With the Primary Key of the Data Object tries to find and load all the entity information.
	*
	*@param planillaApteVO The values of the Primary key of the Data Object tries to find.
	*
	*@return The loaded data object.
	*
	*@throws ApplicationException Any exception wrapped on an exception of the module.
	*/
	public PlanillaApteVO findByPk(PlanillaApteVO planillaApteVO)
		throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null unless the query returns a row, so an unknown key gives the caller null
		// rather than an exception.
		PlanillaApteVO planillaApteVOFound = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(
					"SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ");
			// The passed VO serves only to carry the key; its other fields are neither read nor
			// changed.
			bindSelectStatementValues(ps, planillaApteVO);
			rst = ps.executeQuery();

			// Only the first row is read. Its values go into a new VO, so the object returned is
			// never the one passed in.
			if (rst.next()) {
				planillaApteVOFound = new PlanillaApteVO();
				buildVOForSelects(rst, planillaApteVOFound);
			}

			logger.debug(
					"[OraclePlanillaApteDAO.findByPk(PlanillaApteVO)][SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ][" +
					planillaApteVO + "]");
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OraclePlanillaApteDAO.findByPk(PlanillaApteVO)][SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ][" +
					planillaApteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// warn is given the exception itself, so the log line carries its string form
					// as the message.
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

		// Reached after the finally block has closed the result set and statement, so the returned
		// VO no longer depends on them.
		return planillaApteVOFound;
	}

	/**
	 * Find a collection of objects matching the parameters bound from the VO.
	 * Related to <code>Planilla_Apte</code> table.
	 * 
	 * @param planillaApteVO
	 *            VO with entity attributes for query restriction
	 * @return Collection with table objects matching the restrictions
	 * @throws ApplicationException
	 */
	public Collection<PlanillaApteVO> findconsultarPlanillaAptePaginado(
			PlanillaApteVO planillaApteVO) throws ApplicationException {
		// This overload runs the key filter with no rownum limits and gathers every matching row
		// into a new list. When nothing matches, the list is empty, never null.
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaApteVO> planillaApteVOFound = new ArrayList<PlanillaApteVO>();
		try {
			Connection conn = getConnection();
			ps = conn
					.prepareStatement("SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ");
			// This binder unboxes the key just as bindSelectStatementValues does, so a null
			// idSoiPlanillaApte fails with a NullPointerException before the query runs.
			bindSelectStatementconsultarPlanillaAptePaginado(ps, planillaApteVO);
			rst = ps.executeQuery();
			// Each row gets its own new VO, so the entries in the list never share field values.
			while (rst.next()) {
				PlanillaApteVO planillaApteVOElement = new PlanillaApteVO();
				buildVOForSelects(rst, planillaApteVOElement);
				planillaApteVOFound.add(planillaApteVOElement);
			}
			logger.debug("[OraclePlanillaApteDAO.findconsultarPlanillaAptePaginado(PlanillaApteVO)][SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ]["
					+ planillaApteVO + "]");
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OraclePlanillaApteDAO.findconsultarPlanillaAptePaginado(PlanillaApteVO)][SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ]["
							+ planillaApteVO + "]", se);
			// The partly filled list is dropped on failure; the caller receives only the
			// SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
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
		return planillaApteVOFound;
	}

	/**
	 * Returns one page of the rows matching the VO's idSoiPlanillaApte. numPag is the 1-based page
	 * number and recPag the page size. Both are Integer and are unboxed in the arithmetic below,
	 * so a null in either throws NullPointerException before any SQL runs.
	 */
	public Collection<PlanillaApteVO> findconsultarPlanillaAptePaginado( PlanillaApteVO planillaApteVO, Integer numPag, Integer recPag) throws ApplicationException{

		PreparedStatement ps = null;
		ResultSet rst = null;
		
		Collection<PlanillaApteVO> planillaApteVOFound = new ArrayList<PlanillaApteVO>();	

		try {
		
			// The page bounds are computed from the two counts. For numPag = 3 and recPag = 10,
			// regFinal = 30 and regInicial = 20, which selects rn 21 to 30. Page 1 gives 10 and 0,
			// rows 1 to 10. numPag = 0 gives 0 and -10, which selects no row.
			int regFinal = numPag * recPag;
			int regInicial = recPag * (numPag - 1);
		
			Connection conn = getConnection();
		
			ps = conn.prepareStatement( "SELECT repCztesMultiples, validacionPlanilla, aportanteLey1429, aportanteLey1607, codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal, digitoVerificacionApte, idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante, idSoiAportante, idSoiTpPagadorPension, fechaFinAccion, fechaInicioAccion, codTpAccion, idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, rlPrimerNombre, rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon, idSoiActividadEcon, codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento, dirCorrespondencia, codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante, idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanilla, idSoiPlanillaApte FROM ( "
					+ "SELECT rownum rn, repCztesMultiples, validacionPlanilla, aportanteLey1429, aportanteLey1607, codClaseAportante, idSoiClaseAportante, ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, codFormaPresentacionVal, idSoiFormaPresentacionVal, digitoVerificacionApte, idSoiTpIdentApte, numeroIdentApte, codigoTpIdentApte, nombreAportante, idSoiAportante, idSoiTpPagadorPension, fechaFinAccion, fechaInicioAccion, codTpAccion, idSoiTpAccion, rlSegundoApellido, rlPrimerApellido, rlSegundoNombre, rlPrimerNombre, rlNroIdentificacion, rlCodTpIdentificacion, fax, extension, telefono, codActividadEcon, idSoiActividadEcon, codMunicipio, idSoiMunicipio, codDepartamento, idSoiDepartamento, dirCorrespondencia, codTpPersona, codTpEmpresa, idSoiTpEmpresa, codTpAportante, idSoiTpAportante, codFormaPresentacion, idSoiFormaPresentacion, idSoiPlanilla, idSoiPlanillaApte FROM ( SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte  ) b WHERE rownum <= ?) WHERE rn > ?" );
		
			// The key and the two bounds are all bound by
			// bindSelectStatementPagingconsultarPlanillaAptePaginado. The bounds travel as plain
			// ints, so a product above Integer.MAX_VALUE wraps around before it reaches the query.
			bindSelectStatementPagingconsultarPlanillaAptePaginado( ps, planillaApteVO, regInicial, regFinal );
				
			rst = ps.executeQuery();
		
			// The outer select repeats the alias names, so buildVOForSelects reads the same labels
			// as for the unpaged queries. The rn column is not read.
			while( rst.next() ){
			
				PlanillaApteVO planillaApteVOElement = new PlanillaApteVO();
				buildVOForSelects( rst, planillaApteVOElement );
			
				planillaApteVOFound.add( planillaApteVOElement );
			}
		
			logger.debug( "[OraclePlanillaApteDAO.findconsultarPlanillaAptePaginado(PlanillaApteVO, int, int)]" + "[SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ]["
				+ planillaApteVO + "]" );
		
			// Returned from inside try, yet the finally block still runs, closing the result set
			// and statement before the caller gets the list.
			return planillaApteVOFound;

		}catch ( SQLException se ) {
			logger.error( "[ERROR][OraclePlanillaApteDAO.findconsultarPlanillaAptePaginado(PlanillaApteVO, int, int)]" + "[SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte ]["
				+ planillaApteVO + "]", se );
			// As in the other queries, a failure discards any rows collected so far and raises the
			// wrapped SystemException.
			throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
	
		}finally {
			if( rst != null ){
				try {
					rst.close();
				}catch ( SQLException se ) {
					logger.warn( se );
				}
			}
			if( ps != null ){
				try {
					ps.close();
				}catch ( SQLException se ) {
					logger.warn( se );
				}
			}
		}
	}

	/**
	 * Binds the key by name and the two rownum bounds by position. The bounds come in as already
	 * computed ints, so this method does no page arithmetic itself.
	 */
	private void bindSelectStatementPagingconsultarPlanillaAptePaginado( PreparedStatement ps, PlanillaApteVO planillaApteVO, int regInicial, int regFinal ) throws SQLException{
			
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// The key is unboxed to long here, so a null idSoiPlanillaApte stops the paged query with
		// a NullPointerException.
		stm.setLongAtName( "idSoiPlanillaApte", planillaApteVO.getIdSoiPlanillaApte() );
			
		// The order of the two setInt calls follows the order of the ? markers in the text: first
		// the upper bound for rownum <= ?, then the lower bound for rn > ?. Swapping the values
		// would filter rownum <= 20 and rn > 30 for page 3 of 10, which selects no row.
		stm.setInt( 2, regFinal );
		// regInicial is the count of rows on earlier pages; the outer query keeps only rows
		// numbered above it.
		stm.setInt( 3, regInicial );
	}

	/**
	 * Counts the rows that match the VO's idSoiPlanillaApte, using the same filter as the paged
	 * query, so its result is the total the pages are cut from. With 25 rows and recPag 10, pages
	 * 1 to 3 hold 10, 10 and 5 rows.
	 */
	public long getCountByconsultarPlanillaAptePaginado(PlanillaApteVO planillaApteVO) throws ApplicationException  {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Starts at 0 and is returned unchanged if the result set yields no row.
		long numeroRegistros =0;
		try{
			Connection conn =    this.getConnection();
			StringBuilder sbf = null;
				// The builder holds only fixed text; nothing is appended, so the statement is the
				// same on every call.
				sbf = new  StringBuilder("SELECT COUNT(1) FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte");
				ps  =  conn.prepareStatement(sbf.toString());
				// Reuses the one-argument query's binder, which binds the key by name and unboxes
				// it, so a null key fails here as it does there.
				bindSelectStatementconsultarPlanillaAptePaginado( ps, planillaApteVO);
			rst = ps.executeQuery();
			if(rst.next()){
		        // COUNT is read with getInt and widened to the long return type.
		        numeroRegistros=rst.getInt(1);
			}
		}//fin try
		
		catch(SQLException se){
		// The error line names the method, the SQL text and the VO; the exception itself goes on
		// as the cause of the SystemException below.
		logger.error("[ERROR][OraclePlanillaApteDAO.getCountByconsultarPlanillaAptePaginado(PlanillaApteVO)]"+"["+ "SELECT COUNT(1) FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte" +"]["+planillaApteVO+ "]");
		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(rst!=null){
				try{rst.close();}catch (SQLException se){ logger.warn(se);}
			}	
			if(ps!=null){
				try{ps.close();}catch (SQLException se){logger.warn(se);}
			}	
		}
	// Returned after the finally block has released the result set and statement.
	return numeroRegistros;
	}

	/**
	 * Same binding as bindSelectStatementValues: the key is unboxed to long, so it must not be
	 * null.
	 */
	private void bindSelectStatementconsultarPlanillaAptePaginado(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{
	OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idSoiPlanillaApte",  planillaApteVO.getIdSoiPlanillaApte());
	}

	/**
	 * Returns every row whose ID_SOI_PLANILLA equals the VO's idSoiPlanilla, one new VO per row.
	 * The list is empty, never null, when the planilla has no rows.
	 */
	public Collection<PlanillaApteVO> findPlanillasAportantePorPlanilla(PlanillaApteVO planillaApteVO) throws ApplicationException  {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaApteVO> planillaApteVOFound = new ArrayList<PlanillaApteVO>();
		try{
			Connection conn =    this.getConnection();
			StringBuilder sbf = null;
				// The statement is assembled piece by piece into the same text as
				// SQL_SEL_PLANILLASAPORTANTEPORPLANILLA: the same columns, aliases and filter.
				sbf = new  StringBuilder();
				sbf.append("SELECT ");
				sbf.append("SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, ");
				sbf.append("SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, ");
				sbf.append("SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, ");
				sbf.append("SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, ");
				sbf.append("SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, ");
				sbf.append("SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, ");
				sbf.append("SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, ");
				sbf.append("SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, ");
				sbf.append("SOI_PLANILLA_APTE.IP_CREACION ipCreacion, ");
				sbf.append("SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, ");
				sbf.append("SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, ");
				sbf.append("SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, ");
				sbf.append("SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, ");
				sbf.append("SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, ");
				sbf.append("SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, ");
				sbf.append("SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, ");
				sbf.append("SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, ");
				sbf.append("SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, ");
				sbf.append("SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, ");
				sbf.append("SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, ");
				sbf.append("SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, ");
				sbf.append("SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, ");
				sbf.append("SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, ");
				sbf.append("SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, ");
				sbf.append("SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, ");
				sbf.append("SOI_PLANILLA_APTE.FAX fax, ");
				sbf.append("SOI_PLANILLA_APTE.EXTENSION extension, ");
				sbf.append("SOI_PLANILLA_APTE.TELEFONO telefono, ");
				sbf.append("SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, ");
				sbf.append("SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, ");
				sbf.append("SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, ");
				sbf.append("SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, ");
				sbf.append("SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, ");
				sbf.append("SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, ");
				sbf.append("SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, ");
				sbf.append("SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, ");
				sbf.append("SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte ");
				// Each appended piece ends in a space, and every column but the last ends in a
				// comma, so the pieces join into valid SQL. Dropping a trailing space would fuse
				// two tokens.
				sbf.append("FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA = :idSoiPlanilla ");

				ps  =  conn.prepareStatement(sbf.toString());
				// Binds the planilla id, the one parameter of the statement built above.
				bindSelectStatementPlanillasAportantePorPlanilla( ps, planillaApteVO);
			rst = ps.executeQuery();
			// One VO is built per row, in the order the database returns the rows, since the
			// statement has no ORDER BY.
			while(rst.next()){
		        PlanillaApteVO planillaApteVOElement=new PlanillaApteVO();
		        buildVOForSelects(rst, planillaApteVOElement);
				planillaApteVOFound.add(planillaApteVOElement);
			}
			// Logs the text actually built, so the debug line always matches what ran.
			logger.debug("[OraclePlanillaApteDAO.findPlanillasAportantePorPlanilla(PlanillaApteVO)]"+"["+sbf.toString() +"]["+planillaApteVO+ "]");
		}//fin try
		
		catch(SQLException se){
		logger.error("[ERROR][OraclePlanillaApteDAO.findPlanillasAportantePorPlanilla(PlanillaApteVO)]"+"["+ "SELECT SOI_PLANILLA_APTE.REP_CZTES_MULTIPLES repCztesMultiples, SOI_PLANILLA_APTE.VALIDACION_PLANILLA validacionPlanilla, SOI_PLANILLA_APTE.APORTANTE_LEY1429 aportanteLey1429, SOI_PLANILLA_APTE.APORTANTE_LEY1607 aportanteLey1607, SOI_PLANILLA_APTE.COD_CLASE_APORTANTE codClaseAportante, SOI_PLANILLA_APTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_PLANILLA_APTE.IP_MODIFICACION ipModificacion, SOI_PLANILLA_APTE.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_APTE.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_APTE.IP_CREACION ipCreacion, SOI_PLANILLA_APTE.FECHA_CREACION fechaCreacion, SOI_PLANILLA_APTE.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL codFormaPresentacionVal, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL idSoiFormaPresentacionVal, SOI_PLANILLA_APTE.DIGITO_VERIFICACION_APTE digitoVerificacionApte, SOI_PLANILLA_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_PLANILLA_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_PLANILLA_APTE.CODIGO_TP_IDENT_APTE codigoTpIdentApte, SOI_PLANILLA_APTE.NOMBRE_APORTANTE nombreAportante, SOI_PLANILLA_APTE.ID_SOI_APORTANTE idSoiAportante, SOI_PLANILLA_APTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_PLANILLA_APTE.FECHA_FIN_ACCION fechaFinAccion, SOI_PLANILLA_APTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_PLANILLA_APTE.COD_TP_ACCION codTpAccion, SOI_PLANILLA_APTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_PLANILLA_APTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_PLANILLA_APTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_PLANILLA_APTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_PLANILLA_APTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_PLANILLA_APTE.RL_NRO_IDENTIFICACION rlNroIdentificacion, SOI_PLANILLA_APTE.RL_COD_TP_IDENTIFICACION rlCodTpIdentificacion, SOI_PLANILLA_APTE.FAX fax, SOI_PLANILLA_APTE.EXTENSION extension, SOI_PLANILLA_APTE.TELEFONO telefono, SOI_PLANILLA_APTE.COD_ACTIVIDAD_ECON codActividadEcon, SOI_PLANILLA_APTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_PLANILLA_APTE.COD_MUNICIPIO codMunicipio, SOI_PLANILLA_APTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_PLANILLA_APTE.COD_DEPARTAMENTO codDepartamento, SOI_PLANILLA_APTE.ID_SOI_DEPARTAMENTO idSoiDepartamento, SOI_PLANILLA_APTE.DIR_CORRESPONDENCIA dirCorrespondencia, SOI_PLANILLA_APTE.COD_TP_PERSONA codTpPersona, SOI_PLANILLA_APTE.COD_TP_EMPRESA codTpEmpresa, SOI_PLANILLA_APTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_PLANILLA_APTE.COD_TP_APORTANTE codTpAportante, SOI_PLANILLA_APTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_PLANILLA_APTE.COD_FORMA_PRESENTACION codFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_PLANILLA_APTE.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA_APTE.ID_SOI_PLANILLA_APTE idSoiPlanillaApte FROM SOI_PLANILLA_APTE WHERE SOI_PLANILLA_APTE.ID_SOI_PLANILLA = :idSoiPlanilla " +"]["+planillaApteVO+ "]", se);
		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(rst!=null){
				try{rst.close();}catch (SQLException se){ logger.warn(se);}
			}	
			if(ps!=null){
				try{ps.close();}catch (SQLException se){logger.warn(se);}
			}	
		}
	// Returned after both resources are closed; the list holds plain VOs with no tie to the result
	// set.
	return planillaApteVOFound;
	}

	/**
	 * idSoiPlanilla is unboxed to long here, so the VO must carry it; a null throws
	 * NullPointerException before the query runs.
	 */
	private void bindSelectStatementPlanillasAportantePorPlanilla(PreparedStatement ps, PlanillaApteVO planillaApteVO) throws SQLException{
	OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idSoiPlanilla",  planillaApteVO.getIdSoiPlanilla());
	}

	/**
	 * Writes only the two flag columns of the row keyed by idSoiPlanillaApte and returns the same
	 * VO. All other columns, the audit ones included, stay as stored.
	 */
	public PlanillaApteVO updateByPKLey1607(PlanillaApteVO planillaApteVO) throws ApplicationException  {
		PreparedStatement ps = null;
		try{
			Connection conn =    this.getConnection();
			StringBuilder sbf = null;
			// The builder holds the same fixed text as SQL_UPD_BY_PK_LEY_1607, so the bind names
			// in bindUpdateLey1607StatementValues must match those in the text.
			sbf = new  StringBuilder("UPDATE SOI_PLANILLA_APTE SET APORTANTE_LEY1429 =:aportanteLey1429, APORTANTE_LEY1607 =:aportanteLey1607 WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte");
			ps  =  conn.prepareStatement(sbf.toString());
			// Binds the two flags and the key before executing; a null flag becomes NULL in its
			// column.
			bindUpdateLey1607StatementValues(ps, planillaApteVO);
			ps.executeUpdate();
			logger.debug("[OraclePlanillaApteDAO.updateByPKLey1607(PlanillaApteVO)]"+"["+ sbf.toString() +"]["+planillaApteVO+ "]");
			// The update count is not checked, so an unknown key returns the VO just as when a row
			// was updated.
			return planillaApteVO;
		}catch(SQLException se){
			logger.error("[ERROR][OraclePlanillaApteDAO.updateByPKLey1607(PlanillaApteVO)]"+"["+"UPDATE SOI_PLANILLA_APTE SET APORTANTE_LEY1429 =:aportanteLey1429, APORTANTE_LEY1607 =:aportanteLey1607 WHERE ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte" +"]["+planillaApteVO+ "]", se);
			// The SQLException is logged with the statement and the VO, then passed on as the
			// cause of a SystemException with GENERAL_SYSTEM_EXCEPTION.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(ps!=null){
				try{ 
					ps.close();
				   }catch (SQLException se) {
						logger.warn("Excepci?n al cerrar statement: ",se);
					}
			}	
		}
	}

}
