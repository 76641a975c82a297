/*
 * Reads and writes rows of the Oracle table SOI_APORTANTE, mapping each column to a property of an
 * AportanteVO. Each public method takes its connection from getConnection(), prepares one of the
 * SQL constants, and fills its :name placeholders through a private bind helper that uses Oracle's
 * bind-by-name calls. It then executes the statement and closes only the statement and result set
 * it opened. Writes upper-case every string and send SQL NULL for null properties, while reads go
 * through buildVOForSelects, which maps each result row back onto a VO. New keys come from the
 * sequence SEQ_SOI_APORTANTE, and each SQLException is rethrown as a SystemException; no method
 * commits, rolls back or closes the connection.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.AportanteVO;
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
 * The class keeps no mutable fields of its own, only the SQL constants and the logger, and every
 * method works with local statement and result-set variables. Whatever calls share is what
 * getConnection() hands back, so transaction boundaries and the connection's lifetime are decided
 * by the code that builds this DAO.
 */
public class OracleAportanteDAO extends CommonDAO {

    /**
     * Debug entries pair the SQL text with the VO's toString(), error entries are written before a
     * failure is wrapped where the catch block logs, and failures while closing statements or
     * result sets are logged as warnings and otherwise ignored.
     */
    private static final Logger logger = Logger.getLogger(OracleAportanteDAO.class.getName());

    //Insert, Update and Select -----------

    private static final String SQL_INS = "INSERT INTO SOI_APORTANTE "
                                             + "("
                                             + "PAGO_ELECTRONICO_OC, "
                                             + "PERMITE_GENERACION_CSV, "
                                             + "CANTIDAD_MAXIMA_ERRORES, "
                                             + "FECHA_ACT_INFORMACION, "
                                             + "ACTUALIZO_INFORMACION, "
                                             + "APORTE_CAJA_COMPENSACION, "
                                             + "FECHA_CREACION_EMPRESA, "
                                             + "APTE_MIGRADO_ACT_DATOS, "
                                             + "APORTANTE_MIGRADO, "
                                             + "CTA_ENTIDAD_FINANCIERA, "
                                             + "CELULAR, "
                                             + "CORREO, "
                                             + "INFO_VIA_CELULAR, "
                                             + "INFO_VIA_CORREO, "
                                             + "IP_MODIFICACION, "
                                             + "FECHA_MODIFICACION, "
                                             + "USUARIO_MODIFICACION, "
                                             + "IP_CREACION, "
                                             + "FECHA_CREACION, "
                                             + "USUARIO_CREACION, "
                                             + "APELLIDO, "
                                             + "CAUSA_FIN_VIGENCIA, "
                                             + "FECHA_FIN_VIGENCIA, "
                                             + "VIGENTE, "
                                             + "FECHA_INICIO_VIGENCIA, "
                                             + "ID_ARP, "
                                             + "ID_CCF, "
                                             + "APORTE_ESAP_MINEDU, "
                                             + "COD_TP_PERSONA_FINANCIERA, "
                                             + "ID_SOI_TP_PAGADOR_PENSION, "
                                             + "FECHA_FIN_ACCION, "
                                             + "FECHA_INICIO_ACCION, "
                                             + "ID_SOI_TP_ACCION, "
                                             + "RL_SEGUNDO_APELLIDO, "
                                             + "RL_PRIMER_APELLIDO, "
                                             + "RL_SEGUNDO_NOMBRE, "
                                             + "RL_PRIMER_NOMBRE, "
                                             + "RL_NUMERO_IDENTIFICACION, "
                                             + "RL_ID_TP_IDENTIFICACION, "
                                             + "FAX, "
                                             + "EXTENSION, "
                                             + "TELEFONO, "
                                             + "ID_SOI_ACTIVIDAD_ECON, "
                                             + "ID_SOI_MUNICIPIO, "
                                             + "DIRECCION, "
                                             + "ID_SOI_FORMA_PRESENTACION, "
                                             + "COD_TP_PERSONA, "
                                             + "ID_SOI_TP_EMPRESA, "
                                             + "ID_SOI_TP_APORTANTE, "
                                             + "ID_SOI_CLASE_APORTANTE, "
                                             + "DIGITO_VERIFICACION, "
                                             + "NUMERO_IDENTIFICACION, "
                                             + "ID_SOI_TP_IDENTIFICACION, "
                                             + "NOMBRE, "
                                             + "ID_SOI_APORTANTE"
                                             + ") "
                                                         + "VALUES"
                                            + " (:pagoElectronicoOc, "
                                             + ":permiteGeneracionCsv, "
                                             + ":cantidadMaximaErrores, "
                                             + ":fechaActInformacion, "
                                             + ":actualizoInformacion, "
                                             + ":aporteCajaCompensacion, "
                                             + ":fechaCreacionEmpresa, "
                                             + ":apteMigradoActDatos, "
                                             + ":aportanteMigrado, "
                                             + ":ctaEntidadFinanciera, "
                                             + ":celular, "
                                             + ":correo, "
                                             + ":infoViaCelular, "
                                             + ":infoViaCorreo, "
                                             + ":ipModificacion, "
                                             + ":fechaModificacion, "
                                             + ":usuarioModificacion, "
                                             + ":ipCreacion, "
                                             + ":fechaCreacion, "
                                             + ":usuarioCreacion, "
                                             + ":apellido, "
                                             + ":causaFinVigencia, "
                                             + ":fechaFinVigencia, "
                                             + ":vigente, "
                                             + ":fechaInicioVigencia, "
                                             + ":idArp, "
                                             + ":idCcf, "
                                             + ":aporteEsapMinedu, "
                                             + ":codTpPersonaFinanciera, "
                                             + ":idSoiTpPagadorPension, "
                                             + ":fechaFinAccion, "
                                             + ":fechaInicioAccion, "
                                             + ":idSoiTpAccion, "
                                             + ":rlSegundoApellido, "
                                             + ":rlPrimerApellido, "
                                             + ":rlSegundoNombre, "
                                             + ":rlPrimerNombre, "
                                             + ":rlNumeroIdentificacion, "
                                             + ":rlIdTpIdentificacion, "
                                             + ":fax, "
                                             + ":extension, "
                                             + ":telefono, "
                                             + ":idSoiActividadEcon, "
                                             + ":idSoiMunicipio, "
                                             + ":direccion, "
                                             + ":idSoiFormaPresentacion, "
                                             + ":codTpPersona, "
                                             + ":idSoiTpEmpresa, "
                                             + ":idSoiTpAportante, "
                                             + ":idSoiClaseAportante, "
                                             + ":digitoVerificacion, "
                                             + ":numeroIdentificacion, "
                                             + ":idSoiTpIdentificacion, "
                                             + ":nombre, "
                                             + "SEQ_SOI_APORTANTE.NEXTVAL"
                                             +  ")";

    /**
     * Sets every non-key column from the VO, including the creation user, IP and date, so a caller
     * that wants to keep the stored values must put them in the VO first; any property left null
     * is written as NULL. The key appears only in the WHERE clause and is bound last by
     * bindUpdateStatementValues. If no row has that key the statement updates nothing and raises
     * no error, since the row count is never checked.
     */
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_APORTANTE SET "
                                             + "PAGO_ELECTRONICO_OC = :pagoElectronicoOc, "
                                             + "PERMITE_GENERACION_CSV = :permiteGeneracionCsv, "
                                             + "CANTIDAD_MAXIMA_ERRORES = :cantidadMaximaErrores, "
                                             + "FECHA_ACT_INFORMACION = :fechaActInformacion, "
                                             + "ACTUALIZO_INFORMACION = :actualizoInformacion, "
                                             + "APORTE_CAJA_COMPENSACION = :aporteCajaCompensacion, "
                                             + "FECHA_CREACION_EMPRESA = :fechaCreacionEmpresa, "
                                             + "APTE_MIGRADO_ACT_DATOS = :apteMigradoActDatos, "
                                             + "APORTANTE_MIGRADO = :aportanteMigrado, "
                                             + "CTA_ENTIDAD_FINANCIERA = :ctaEntidadFinanciera, "
                                             + "CELULAR = :celular, "
                                             + "CORREO = :correo, "
                                             + "INFO_VIA_CELULAR = :infoViaCelular, "
                                             + "INFO_VIA_CORREO = :infoViaCorreo, "
                                             + "IP_MODIFICACION = :ipModificacion, "
                                             + "FECHA_MODIFICACION = :fechaModificacion, "
                                             + "USUARIO_MODIFICACION = :usuarioModificacion, "
                                             + "IP_CREACION = :ipCreacion, "
                                             + "FECHA_CREACION = :fechaCreacion, "
                                             + "USUARIO_CREACION = :usuarioCreacion, "
                                             + "APELLIDO = :apellido, "
                                             + "CAUSA_FIN_VIGENCIA = :causaFinVigencia, "
                                             + "FECHA_FIN_VIGENCIA = :fechaFinVigencia, "
                                             + "VIGENTE = :vigente, "
                                             + "FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, "
                                             + "ID_ARP = :idArp, "
                                             + "ID_CCF = :idCcf, "
                                             + "APORTE_ESAP_MINEDU = :aporteEsapMinedu, "
                                             + "COD_TP_PERSONA_FINANCIERA = :codTpPersonaFinanciera, "
                                             + "ID_SOI_TP_PAGADOR_PENSION = :idSoiTpPagadorPension, "
                                             + "FECHA_FIN_ACCION = :fechaFinAccion, "
                                             + "FECHA_INICIO_ACCION = :fechaInicioAccion, "
                                             + "ID_SOI_TP_ACCION = :idSoiTpAccion, "
                                             + "RL_SEGUNDO_APELLIDO = :rlSegundoApellido, "
                                             + "RL_PRIMER_APELLIDO = :rlPrimerApellido, "
                                             + "RL_SEGUNDO_NOMBRE = :rlSegundoNombre, "
                                             + "RL_PRIMER_NOMBRE = :rlPrimerNombre, "
                                             + "RL_NUMERO_IDENTIFICACION = :rlNumeroIdentificacion, "
                                             + "RL_ID_TP_IDENTIFICACION = :rlIdTpIdentificacion, "
                                             + "FAX = :fax, "
                                             + "EXTENSION = :extension, "
                                             + "TELEFONO = :telefono, "
                                             + "ID_SOI_ACTIVIDAD_ECON = :idSoiActividadEcon, "
                                             + "ID_SOI_MUNICIPIO = :idSoiMunicipio, "
                                             + "DIRECCION = :direccion, "
                                             + "ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, "
                                             + "COD_TP_PERSONA = :codTpPersona, "
                                             + "ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, "
                                             + "ID_SOI_TP_APORTANTE = :idSoiTpAportante, "
                                             + "ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
                                             + "DIGITO_VERIFICACION = :digitoVerificacion, "
                                             + "NUMERO_IDENTIFICACION = :numeroIdentificacion, "
                                             + "ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion, "
                                             + "NOMBRE = :nombre "
                                             + "WHERE ID_SOI_APORTANTE = :idSoiAportante";

    /**
     * Each column is aliased to the camel-case label that buildVOForSelects reads. Oracle
     * upper-cases unquoted aliases, and JDBC column-label lookup ignores case, so
     * pagoElectronicoOc still finds PAGOELECTRONICOOC. Renaming an alias here without the matching
     * getXxx label in buildVOForSelects makes that lookup throw SQLException. The filter is on
     * ID_SOI_APORTANTE, the value the insert takes from the sequence.
     */
    private static final String SQL_SEL_BY_PK = "SELECT "
                                             + "SOI_APORTANTE.PAGO_ELECTRONICO_OC pagoElectronicoOc, "
                                             + "SOI_APORTANTE.PERMITE_GENERACION_CSV permiteGeneracionCsv, "
                                             + "SOI_APORTANTE.CANTIDAD_MAXIMA_ERRORES cantidadMaximaErrores, "
                                             + "SOI_APORTANTE.FECHA_ACT_INFORMACION fechaActInformacion, "
                                             + "SOI_APORTANTE.ACTUALIZO_INFORMACION actualizoInformacion, "
                                             + "SOI_APORTANTE.APORTE_CAJA_COMPENSACION aporteCajaCompensacion, "
                                             + "SOI_APORTANTE.FECHA_CREACION_EMPRESA fechaCreacionEmpresa, "
                                             + "SOI_APORTANTE.APTE_MIGRADO_ACT_DATOS apteMigradoActDatos, "
                                             + "SOI_APORTANTE.APORTANTE_MIGRADO aportanteMigrado, "
                                             + "SOI_APORTANTE.CTA_ENTIDAD_FINANCIERA ctaEntidadFinanciera, "
                                             + "SOI_APORTANTE.CELULAR celular, "
                                             + "SOI_APORTANTE.CORREO correo, "
                                             + "SOI_APORTANTE.INFO_VIA_CELULAR infoViaCelular, "
                                             + "SOI_APORTANTE.INFO_VIA_CORREO infoViaCorreo, "
                                             + "SOI_APORTANTE.IP_MODIFICACION ipModificacion, "
                                             + "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, "
                                             + "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "
                                             + "SOI_APORTANTE.IP_CREACION ipCreacion, "
                                             + "SOI_APORTANTE.FECHA_CREACION fechaCreacion, "
                                             + "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, "
                                             + "SOI_APORTANTE.APELLIDO apellido, "
                                             + "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "
                                             + "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "
                                             + "SOI_APORTANTE.VIGENTE vigente, "
                                             + "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
                                             + "SOI_APORTANTE.ID_ARP idArp, "
                                             + "SOI_APORTANTE.ID_CCF idCcf, "
                                             + "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "
                                             + "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "
                                             + "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
                                             + "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "
                                             + "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "
                                             + "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "
                                             + "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "
                                             + "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "
                                             + "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
                                             + "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "
                                             + "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "
                                             + "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "
                                             + "SOI_APORTANTE.FAX fax, "
                                             + "SOI_APORTANTE.EXTENSION extension, "
                                             + "SOI_APORTANTE.TELEFONO telefono, "
                                             + "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "
                                             + "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
                                             + "SOI_APORTANTE.DIRECCION direccion, "
                                             + "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "
                                             + "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "
                                             + "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "
                                             + "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
                                             + "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
                                             + "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "
                                             + "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "
                                             + "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
                                             + "SOI_APORTANTE.NOMBRE nombre, "
                                             + "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante "
                                             + "FROM SOI_APORTANTE "
                                             + "WHERE SOI_APORTANTE.ID_SOI_APORTANTE = :idSoiAportante ";

    /**
     * Same select list as SQL_SEL_BY_PK, so both feed buildVOForSelects and a column added to one
     * must be added to the other. The filter is document type plus document number, which nothing
     * here declares unique, so findIdentificacion gathers every matching row.
     * NUMERO_IDENTIFICACION is compared with the bound string as it is, while this class stores it
     * upper-case; under Oracle's default case-sensitive comparison a search for 'ab123' does not
     * find a row holding 'AB123'.
     */
    private static final String SQL_SEL_IDENTIFICACION = "SELECT "
                                             + "SOI_APORTANTE.PAGO_ELECTRONICO_OC pagoElectronicoOc, "
                                             + "SOI_APORTANTE.PERMITE_GENERACION_CSV permiteGeneracionCsv, "
                                             + "SOI_APORTANTE.CANTIDAD_MAXIMA_ERRORES cantidadMaximaErrores, "
                                             + "SOI_APORTANTE.FECHA_ACT_INFORMACION fechaActInformacion, "
                                             + "SOI_APORTANTE.ACTUALIZO_INFORMACION actualizoInformacion, "
                                             + "SOI_APORTANTE.APORTE_CAJA_COMPENSACION aporteCajaCompensacion, "
                                             + "SOI_APORTANTE.FECHA_CREACION_EMPRESA fechaCreacionEmpresa, "
                                             + "SOI_APORTANTE.APTE_MIGRADO_ACT_DATOS apteMigradoActDatos, "
                                             + "SOI_APORTANTE.APORTANTE_MIGRADO aportanteMigrado, "
                                             + "SOI_APORTANTE.CTA_ENTIDAD_FINANCIERA ctaEntidadFinanciera, "
                                             + "SOI_APORTANTE.CELULAR celular, "
                                             + "SOI_APORTANTE.CORREO correo, "
                                             + "SOI_APORTANTE.INFO_VIA_CELULAR infoViaCelular, "
                                             + "SOI_APORTANTE.INFO_VIA_CORREO infoViaCorreo, "
                                             + "SOI_APORTANTE.IP_MODIFICACION ipModificacion, "
                                             + "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, "
                                             + "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, "
                                             + "SOI_APORTANTE.IP_CREACION ipCreacion, "
                                             + "SOI_APORTANTE.FECHA_CREACION fechaCreacion, "
                                             + "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, "
                                             + "SOI_APORTANTE.APELLIDO apellido, "
                                             + "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, "
                                             + "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, "
                                             + "SOI_APORTANTE.VIGENTE vigente, "
                                             + "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
                                             + "SOI_APORTANTE.ID_ARP idArp, "
                                             + "SOI_APORTANTE.ID_CCF idCcf, "
                                             + "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "
                                             + "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "
                                             + "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
                                             + "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "
                                             + "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "
                                             + "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "
                                             + "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "
                                             + "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "
                                             + "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
                                             + "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "
                                             + "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "
                                             + "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "
                                             + "SOI_APORTANTE.FAX fax, "
                                             + "SOI_APORTANTE.EXTENSION extension, "
                                             + "SOI_APORTANTE.TELEFONO telefono, "
                                             + "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "
                                             + "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
                                             + "SOI_APORTANTE.DIRECCION direccion, "
                                             + "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "
                                             + "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "
                                             + "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "
                                             + "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
                                             + "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
                                             + "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "
                                             + "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "
                                             + "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
                                             + "SOI_APORTANTE.NOMBRE nombre, "
                                             + "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante "
                                             + "FROM SOI_APORTANTE "
                                             + "WHERE SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion "
                                             + "AND SOI_APORTANTE.NUMERO_IDENTIFICACION = :numeroIdentificacion ";

    /**
     * Changes only ID_CCF, ID_ARP and ID_SOI_FORMA_PRESENTACION of one row and leaves every audit
     * column untouched. Each of the three can be set to NULL, because the binder sends NULL for a
     * null VO property instead of skipping the column.
     */
    private static final String SQL_UPD_APORTANTEPLANILLA = "UPDATE SOI_APORTANTE SET "
                                             + "ID_CCF = :idCcf, "
                                             + "ID_ARP = :idArp, "
                                             + "ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion "
                                             + "WHERE ID_SOI_APORTANTE = :idSoiAportante";

    /**
     * Updates the mail flag and the address in a single statement so they change together; the
     * address is upper-cased by bindUpdateStatementInfoCorreo just as on insert, and the
     * modification audit columns are not stamped.
     */
    private static final String SQL_UPD_INFOCORREO = "UPDATE SOI_APORTANTE SET "
                                             + "INFO_VIA_CORREO = :infoViaCorreo, "
                                             + "CORREO = :correo "
                                             + "WHERE ID_SOI_APORTANTE = :idSoiAportante";

    /**
     * Changes the class of an aportante and, in the same statement, writes the modification user,
     * IP and date, so the audit columns always move with the class change made through this path.
     */
    private static final String SQL_UPD_CLASEAPORTANTE = "UPDATE SOI_APORTANTE SET "
                                             + "ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
                                             + "USUARIO_MODIFICACION = :usuarioModificacion, "
                                             + "IP_MODIFICACION = :ipModificacion, "
                                             + "FECHA_MODIFICACION = :fechaModificacion "
                                             + "WHERE ID_SOI_APORTANTE = :idSoiAportante";

    /**
     * Same as SQL_UPD_CLASEAPORTANTE plus ID_SOI_MUNICIPIO; class, municipality and the
     * modification audit columns are written together in one UPDATE, so this path never leaves one
     * changed without the others.
     */
    private static final String SQL_UPD_CLASEAPORTANTEIDMUNICIPIO = "UPDATE SOI_APORTANTE SET "
                                             + "ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
                                             + "ID_SOI_MUNICIPIO = :idSoiMunicipio, "
                                             + "USUARIO_MODIFICACION = :usuarioModificacion, "
                                             + "IP_MODIFICACION = :ipModificacion, "
                                             + "FECHA_MODIFICACION = :fechaModificacion "
                                             + "WHERE ID_SOI_APORTANTE = :idSoiAportante";

    /**
     * Sets APTE_MIGRADO_ACT_DATOS and the modification user, IP and date of one row; every other
     * column, including APORTANTE_MIGRADO, keeps its value.
     */
    private static final String SQL_UPD_MARCARAPTEMIGRADOACTUALIZODATOS = "UPDATE SOI_APORTANTE SET "
                                             + "APTE_MIGRADO_ACT_DATOS = :apteMigradoActDatos, "
                                             + "USUARIO_MODIFICACION = :usuarioModificacion, "
                                             + "IP_MODIFICACION = :ipModificacion, "
                                             + "FECHA_MODIFICACION = :fechaModificacion "
                                             + "WHERE ID_SOI_APORTANTE = :idSoiAportante";

    /**
     * The placeholders :nombre and :apellido each appear twice, feeding both NOMBRE/APELLIDO and
     * RL_PRIMER_NOMBRE/RL_PRIMER_APELLIDO, so after this update the representative's first name
     * and first surname equal the aportante's. The representative's id columns use their own
     * placeholder names, idTpIdentificacion and nroIdentificacion, unlike SQL_INS.
     * RL_SEGUNDO_NOMBRE, RL_SEGUNDO_APELLIDO and the audit columns are left as they were.
     */
    private static final String SQL_UPD_EMPRESAINDEPENDIENTE = "UPDATE SOI_APORTANTE SET "
                                             + "NOMBRE = :nombre, "
                                             + "APELLIDO = :apellido, "
                                             + "RL_PRIMER_NOMBRE = :nombre, "
                                             + "RL_PRIMER_APELLIDO = :apellido, "
                                             + "RL_ID_TP_IDENTIFICACION = :idTpIdentificacion, "
                                             + "RL_NUMERO_IDENTIFICACION = :nroIdentificacion, "
                                             + "ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion, "
                                             + "ID_SOI_TP_EMPRESA = :idSoiTpEmpresa, "
                                             + "COD_TP_PERSONA = :codTpPersona, "
                                             + "ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, "
                                             + "ID_SOI_TP_APORTANTE = :idSoiTpAportante "
                                             + "WHERE ID_SOI_APORTANTE = :idSoiAportante";

    /**
     * The connection is passed to CommonDAO; the public methods then ask getConnection() for
     * theirs and never close it, so the caller keeps ownership of its lifetime and of commit or
     * rollback.
     */
    public OracleAportanteDAO(Connection conn) {
        super(conn);
    }

    /**
     * Binds every placeholder of SQL_INS by name. The cast requires the driver to hand back an
     * OraclePreparedStatement; any other statement class throws ClassCastException here. Each
     * property follows one rule: a non-null value goes through the setter for its Java type,
     * strings upper-cased, and a null becomes SQL NULL typed NUMERIC, VARCHAR or TIMESTAMP. A
     * column added to SQL_INS needs a binding here too, otherwise execution fails with a
     * missing-parameter SQLException.
     */
    private void bindInsertStatementValues(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // Integer properties are unboxed when passed to setIntAtName, which is why the null test
        // must come first: unboxing a null Integer would throw NullPointerException before any SQL
        // NULL could be bound.
        if(aportanteVO.getPagoElectronicoOc() != null) {
            stm.setIntAtName("pagoElectronicoOc", aportanteVO.getPagoElectronicoOc());
        } else {
            stm.setNullAtName("pagoElectronicoOc", Types.NUMERIC);
        }

        if(aportanteVO.getPermiteGeneracionCsv() != null) {
            stm.setIntAtName("permiteGeneracionCsv", aportanteVO.getPermiteGeneracionCsv());
        } else {
            stm.setNullAtName("permiteGeneracionCsv", Types.NUMERIC);
        }

        // cantidadMaximaErrores is bound with setLongAtName rather than setIntAtName, so values
        // beyond the int range, such as 3000000000, are accepted; buildVOForSelects reads it back
        // with getLong to match.
        if(aportanteVO.getCantidadMaximaErrores() != null) {
            stm.setLongAtName("cantidadMaximaErrores", aportanteVO.getCantidadMaximaErrores());
        } else {
            stm.setNullAtName("cantidadMaximaErrores", Types.NUMERIC);
        }

        // The Calendar is converted by CalendarConverter into a java.sql.Timestamp before binding;
        // when the property is null, the TIMESTAMP-typed null lets the driver send NULL for a date
        // column instead of guessing a type.
        if(aportanteVO.getFechaActInformacion() != null) {
            stm.setTimestampAtName("fechaActInformacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaActInformacion()));
        } else {
            stm.setNullAtName("fechaActInformacion", Types.TIMESTAMP);
        }

        if(aportanteVO.getActualizoInformacion() != null) {
            stm.setIntAtName("actualizoInformacion", aportanteVO.getActualizoInformacion());
        } else {
            stm.setNullAtName("actualizoInformacion", Types.NUMERIC);
        }

        if(aportanteVO.getAporteCajaCompensacion() != null) {
            stm.setIntAtName("aporteCajaCompensacion", aportanteVO.getAporteCajaCompensacion());
        } else {
            stm.setNullAtName("aporteCajaCompensacion", Types.NUMERIC);
        }

        if(aportanteVO.getFechaCreacionEmpresa() != null) {
            stm.setTimestampAtName("fechaCreacionEmpresa", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaCreacionEmpresa()));
        } else {
            stm.setNullAtName("fechaCreacionEmpresa", Types.TIMESTAMP);
        }

        // APTE_MIGRADO_ACT_DATOS is also written on its own by
        // updateMarcarApteMigradoActualizoDatos, which uses the same Integer-to-NUMERIC rule, so
        // both paths store the flag the same way.
        if(aportanteVO.getApteMigradoActDatos() != null) {
            stm.setIntAtName("apteMigradoActDatos", aportanteVO.getApteMigradoActDatos());
        } else {
            stm.setNullAtName("apteMigradoActDatos", Types.NUMERIC);
        }

        if(aportanteVO.getAportanteMigrado() != null) {
            stm.setIntAtName("aportanteMigrado", aportanteVO.getAportanteMigrado());
        } else {
            stm.setNullAtName("aportanteMigrado", Types.NUMERIC);
        }

        if(aportanteVO.getCtaEntidadFinanciera() != null) {
            stm.setIntAtName("ctaEntidadFinanciera", aportanteVO.getCtaEntidadFinanciera());
        } else {
            stm.setNullAtName("ctaEntidadFinanciera", Types.NUMERIC);
        }

        // Strings are upper-cased before binding: a celular entered as 'abc 12' is stored as 'ABC
        // 12'. toUpperCase() without a locale follows the JVM default locale. buildVOForSelects
        // does not undo this, so a value read back differs from the one written whenever it
        // contained lower-case letters.
        if(aportanteVO.getCelular() != null) {
            stm.setStringAtName("celular", aportanteVO.getCelular().toUpperCase());
        } else {
            stm.setNullAtName("celular", Types.VARCHAR);
        }

        // The mail address gets the same conversion, so 'info@host' is stored as 'INFO@HOST';
        // updateInfoCorreo applies it too, which keeps this column in one case whichever path
        // wrote it.
        if(aportanteVO.getCorreo() != null) {
            stm.setStringAtName("correo", aportanteVO.getCorreo().toUpperCase());
        } else {
            stm.setNullAtName("correo", Types.VARCHAR);
        }

        if(aportanteVO.getInfoViaCelular() != null) {
            stm.setIntAtName("infoViaCelular", aportanteVO.getInfoViaCelular());
        } else {
            stm.setNullAtName("infoViaCelular", Types.NUMERIC);
        }

        // INFO_VIA_CORREO is also changed by updateInfoCorreo together with CORREO; both paths
        // bind a null flag as a NUMERIC NULL.
        if(aportanteVO.getInfoViaCorreo() != null) {
            stm.setIntAtName("infoViaCorreo", aportanteVO.getInfoViaCorreo());
        } else {
            stm.setNullAtName("infoViaCorreo", Types.NUMERIC);
        }

        // Audit strings such as the IP are upper-cased like any other string, so an address
        // written as 'fe80::1' is stored as 'FE80::1'.
        if(aportanteVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", aportanteVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        // The modification date comes from the VO as given; nothing in this class fills in the
        // current time, so a null fechaModificacion leaves the column NULL on insert.
        if(aportanteVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        if(aportanteVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", aportanteVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        if(aportanteVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", aportanteVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }

        // Creation user, IP and date are taken from the VO on insert exactly as supplied; if the
        // caller leaves them null the new row has NULL creation audit data.
        if(aportanteVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }

        if(aportanteVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", aportanteVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }

        if(aportanteVO.getApellido() != null) {
            stm.setStringAtName("apellido", aportanteVO.getApellido().toUpperCase());
        } else {
            stm.setNullAtName("apellido", Types.VARCHAR);
        }

        if(aportanteVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", aportanteVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }

        if(aportanteVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }

        if(aportanteVO.getVigente() != null) {
            stm.setIntAtName("vigente", aportanteVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }

        if(aportanteVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }

        // ID_ARP and ID_CCF are also rewritten by updateAportantePlanilla, which binds them with
        // the same setIntAtName and NUMERIC-null rule used here.
        if(aportanteVO.getIdArp() != null) {
            stm.setIntAtName("idArp", aportanteVO.getIdArp());
        } else {
            stm.setNullAtName("idArp", Types.NUMERIC);
        }

        if(aportanteVO.getIdCcf() != null) {
            stm.setIntAtName("idCcf", aportanteVO.getIdCcf());
        } else {
            stm.setNullAtName("idCcf", Types.NUMERIC);
        }

        if(aportanteVO.getAporteEsapMinedu() != null) {
            stm.setIntAtName("aporteEsapMinedu", aportanteVO.getAporteEsapMinedu());
        } else {
            stm.setNullAtName("aporteEsapMinedu", Types.NUMERIC);
        }

        if(aportanteVO.getCodTpPersonaFinanciera() != null) {
            stm.setStringAtName("codTpPersonaFinanciera", aportanteVO.getCodTpPersonaFinanciera().toUpperCase());
        } else {
            stm.setNullAtName("codTpPersonaFinanciera", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiTpPagadorPension() != null) {
            stm.setIntAtName("idSoiTpPagadorPension", aportanteVO.getIdSoiTpPagadorPension());
        } else {
            stm.setNullAtName("idSoiTpPagadorPension", Types.NUMERIC);
        }

        if(aportanteVO.getFechaFinAccion() != null) {
            stm.setTimestampAtName("fechaFinAccion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaFinAccion()));
        } else {
            stm.setNullAtName("fechaFinAccion", Types.TIMESTAMP);
        }

        if(aportanteVO.getFechaInicioAccion() != null) {
            stm.setTimestampAtName("fechaInicioAccion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaInicioAccion()));
        } else {
            stm.setNullAtName("fechaInicioAccion", Types.TIMESTAMP);
        }

        if(aportanteVO.getIdSoiTpAccion() != null) {
            stm.setIntAtName("idSoiTpAccion", aportanteVO.getIdSoiTpAccion());
        } else {
            stm.setNullAtName("idSoiTpAccion", Types.NUMERIC);
        }

        if(aportanteVO.getRlSegundoApellido() != null) {
            stm.setStringAtName("rlSegundoApellido", aportanteVO.getRlSegundoApellido().toUpperCase());
        } else {
            stm.setNullAtName("rlSegundoApellido", Types.VARCHAR);
        }

        if(aportanteVO.getRlPrimerApellido() != null) {
            stm.setStringAtName("rlPrimerApellido", aportanteVO.getRlPrimerApellido().toUpperCase());
        } else {
            stm.setNullAtName("rlPrimerApellido", Types.VARCHAR);
        }

        if(aportanteVO.getRlSegundoNombre() != null) {
            stm.setStringAtName("rlSegundoNombre", aportanteVO.getRlSegundoNombre().toUpperCase());
        } else {
            stm.setNullAtName("rlSegundoNombre", Types.VARCHAR);
        }

        if(aportanteVO.getRlPrimerNombre() != null) {
            stm.setStringAtName("rlPrimerNombre", aportanteVO.getRlPrimerNombre().toUpperCase());
        } else {
            stm.setNullAtName("rlPrimerNombre", Types.VARCHAR);
        }

        // The representative's identification number is a string, so any letters in it are stored
        // as capitals; updateEmpresaIndependiente writes the same column under the placeholder
        // name nroIdentificacion.
        if(aportanteVO.getRlNumeroIdentificacion() != null) {
            stm.setStringAtName("rlNumeroIdentificacion", aportanteVO.getRlNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("rlNumeroIdentificacion", Types.VARCHAR);
        }

        // The same VO property feeds the placeholder idTpIdentificacion in
        // updateEmpresaIndependiente; a change to how this value is bound must be mirrored there.
        if(aportanteVO.getRlIdTpIdentificacion() != null) {
            stm.setIntAtName("rlIdTpIdentificacion", aportanteVO.getRlIdTpIdentificacion());
        } else {
            stm.setNullAtName("rlIdTpIdentificacion", Types.NUMERIC);
        }

        if(aportanteVO.getFax() != null) {
            stm.setStringAtName("fax", aportanteVO.getFax().toUpperCase());
        } else {
            stm.setNullAtName("fax", Types.VARCHAR);
        }

        if(aportanteVO.getExtension() != null) {
            stm.setStringAtName("extension", aportanteVO.getExtension().toUpperCase());
        } else {
            stm.setNullAtName("extension", Types.VARCHAR);
        }

        if(aportanteVO.getTelefono() != null) {
            stm.setStringAtName("telefono", aportanteVO.getTelefono().toUpperCase());
        } else {
            stm.setNullAtName("telefono", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiActividadEcon() != null) {
            stm.setIntAtName("idSoiActividadEcon", aportanteVO.getIdSoiActividadEcon());
        } else {
            stm.setNullAtName("idSoiActividadEcon", Types.NUMERIC);
        }

        // idSoiMunicipio is bound as a long here, in bindUpdateStatementValues and in
        // bindUpdateStatementClaseAportanteIdMunicipio, and read back with getLong, so all paths
        // agree on its type.
        if(aportanteVO.getIdSoiMunicipio() != null) {
            stm.setLongAtName("idSoiMunicipio", aportanteVO.getIdSoiMunicipio());
        } else {
            stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
        }

        if(aportanteVO.getDireccion() != null) {
            stm.setStringAtName("direccion", aportanteVO.getDireccion().toUpperCase());
        } else {
            stm.setNullAtName("direccion", Types.VARCHAR);
        }

        // ID_SOI_FORMA_PRESENTACION is also written by updateAportantePlanilla and
        // updateEmpresaIndependiente, each with the same null handling.
        if(aportanteVO.getIdSoiFormaPresentacion() != null) {
            stm.setIntAtName("idSoiFormaPresentacion", aportanteVO.getIdSoiFormaPresentacion());
        } else {
            stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);
        }

        if(aportanteVO.getCodTpPersona() != null) {
            stm.setStringAtName("codTpPersona", aportanteVO.getCodTpPersona().toUpperCase());
        } else {
            stm.setNullAtName("codTpPersona", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiTpEmpresa() != null) {
            stm.setIntAtName("idSoiTpEmpresa", aportanteVO.getIdSoiTpEmpresa());
        } else {
            stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);
        }

        if(aportanteVO.getIdSoiTpAportante() != null) {
            stm.setIntAtName("idSoiTpAportante", aportanteVO.getIdSoiTpAportante());
        } else {
            stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
        }

        // ID_SOI_CLASE_APORTANTE is rewritten by updateClaseAportante,
        // updateClaseAportanteIdMunicipio and updateEmpresaIndependiente as well; each of those
        // sends NULL when this property is null.
        if(aportanteVO.getIdSoiClaseAportante() != null) {
            stm.setIntAtName("idSoiClaseAportante", aportanteVO.getIdSoiClaseAportante());
        } else {
            stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
        }

        if(aportanteVO.getDigitoVerificacion() != null) {
            stm.setStringAtName("digitoVerificacion", aportanteVO.getDigitoVerificacion().toUpperCase());
        } else {
            stm.setNullAtName("digitoVerificacion", Types.VARCHAR);
        }

        // Stored upper-case, while bindSelectStatementIdentificacion passes its search value
        // untouched, so findIdentificacion only matches rows written here when given the
        // upper-case form.
        if(aportanteVO.getNumeroIdentificacion() != null) {
            stm.setStringAtName("numeroIdentificacion", aportanteVO.getNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
        }

        // This type and NUMERO_IDENTIFICACION are the pair that SQL_SEL_IDENTIFICACION filters on,
        // so both must be set for a row to be found later by findIdentificacion.
        if(aportanteVO.getIdSoiTpIdentificacion() != null) {
            stm.setIntAtName("idSoiTpIdentificacion", aportanteVO.getIdSoiTpIdentificacion());
        } else {
            stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);
        }

        // SQL_INS also lists ID_SOI_APORTANTE, but its value is SEQ_SOI_APORTANTE.NEXTVAL in the
        // SQL text, so the bindings end here and any id already held by the VO is not used for the
        // new row.
        if(aportanteVO.getNombre() != null) {
            stm.setStringAtName("nombre", aportanteVO.getNombre().toUpperCase());
        } else {
            stm.setNullAtName("nombre", Types.VARCHAR);
        }

    }

    /**
     * Binds SQL_UPD_BY_PK with the same per-property rules as bindInsertStatementValues, plus
     * idSoiAportante for the WHERE clause. The two methods are separate copies, so a change to a
     * column's Java type, upper-casing or null type has to be made in both to keep insert and
     * update storing the same form.
     */
    private void bindUpdateStatementValues(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if(aportanteVO.getPagoElectronicoOc() != null) {
            stm.setIntAtName("pagoElectronicoOc", aportanteVO.getPagoElectronicoOc());
        } else {
            stm.setNullAtName("pagoElectronicoOc", Types.NUMERIC);
        }

        if(aportanteVO.getPermiteGeneracionCsv() != null) {
            stm.setIntAtName("permiteGeneracionCsv", aportanteVO.getPermiteGeneracionCsv());
        } else {
            stm.setNullAtName("permiteGeneracionCsv", Types.NUMERIC);
        }

        // Bound as a long, as in the insert binder, so the update accepts the same range that
        // insert does.
        if(aportanteVO.getCantidadMaximaErrores() != null) {
            stm.setLongAtName("cantidadMaximaErrores", aportanteVO.getCantidadMaximaErrores());
        } else {
            stm.setNullAtName("cantidadMaximaErrores", Types.NUMERIC);
        }

        if(aportanteVO.getFechaActInformacion() != null) {
            stm.setTimestampAtName("fechaActInformacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaActInformacion()));
        } else {
            stm.setNullAtName("fechaActInformacion", Types.TIMESTAMP);
        }

        if(aportanteVO.getActualizoInformacion() != null) {
            stm.setIntAtName("actualizoInformacion", aportanteVO.getActualizoInformacion());
        } else {
            stm.setNullAtName("actualizoInformacion", Types.NUMERIC);
        }

        if(aportanteVO.getAporteCajaCompensacion() != null) {
            stm.setIntAtName("aporteCajaCompensacion", aportanteVO.getAporteCajaCompensacion());
        } else {
            stm.setNullAtName("aporteCajaCompensacion", Types.NUMERIC);
        }

        if(aportanteVO.getFechaCreacionEmpresa() != null) {
            stm.setTimestampAtName("fechaCreacionEmpresa", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaCreacionEmpresa()));
        } else {
            stm.setNullAtName("fechaCreacionEmpresa", Types.TIMESTAMP);
        }

        if(aportanteVO.getApteMigradoActDatos() != null) {
            stm.setIntAtName("apteMigradoActDatos", aportanteVO.getApteMigradoActDatos());
        } else {
            stm.setNullAtName("apteMigradoActDatos", Types.NUMERIC);
        }

        if(aportanteVO.getAportanteMigrado() != null) {
            stm.setIntAtName("aportanteMigrado", aportanteVO.getAportanteMigrado());
        } else {
            stm.setNullAtName("aportanteMigrado", Types.NUMERIC);
        }

        if(aportanteVO.getCtaEntidadFinanciera() != null) {
            stm.setIntAtName("ctaEntidadFinanciera", aportanteVO.getCtaEntidadFinanciera());
        } else {
            stm.setNullAtName("ctaEntidadFinanciera", Types.NUMERIC);
        }

        if(aportanteVO.getCelular() != null) {
            stm.setStringAtName("celular", aportanteVO.getCelular().toUpperCase());
        } else {
            stm.setNullAtName("celular", Types.VARCHAR);
        }

        if(aportanteVO.getCorreo() != null) {
            stm.setStringAtName("correo", aportanteVO.getCorreo().toUpperCase());
        } else {
            stm.setNullAtName("correo", Types.VARCHAR);
        }

        if(aportanteVO.getInfoViaCelular() != null) {
            stm.setIntAtName("infoViaCelular", aportanteVO.getInfoViaCelular());
        } else {
            stm.setNullAtName("infoViaCelular", Types.NUMERIC);
        }

        if(aportanteVO.getInfoViaCorreo() != null) {
            stm.setIntAtName("infoViaCorreo", aportanteVO.getInfoViaCorreo());
        } else {
            stm.setNullAtName("infoViaCorreo", Types.NUMERIC);
        }

        if(aportanteVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", aportanteVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        if(aportanteVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        if(aportanteVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", aportanteVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        if(aportanteVO.getIpCreacion() != null) {
            stm.setStringAtName("ipCreacion", aportanteVO.getIpCreacion().toUpperCase());
        } else {
            stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }

        // On a full update the creation fields are rewritten from the VO too; a VO built from
        // scratch with null creation data clears FECHA_CREACION, USUARIO_CREACION and IP_CREACION
        // of the existing row.
        if(aportanteVO.getFechaCreacion() != null) {
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaCreacion()));
        } else {
            stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
        }

        if(aportanteVO.getUsuarioCreacion() != null) {
            stm.setStringAtName("usuarioCreacion", aportanteVO.getUsuarioCreacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }

        if(aportanteVO.getApellido() != null) {
            stm.setStringAtName("apellido", aportanteVO.getApellido().toUpperCase());
        } else {
            stm.setNullAtName("apellido", Types.VARCHAR);
        }

        if(aportanteVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", aportanteVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }

        if(aportanteVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }

        if(aportanteVO.getVigente() != null) {
            stm.setIntAtName("vigente", aportanteVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }

        if(aportanteVO.getFechaInicioVigencia() != null) {
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaInicioVigencia()));
        } else {
            stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
        }

        if(aportanteVO.getIdArp() != null) {
            stm.setIntAtName("idArp", aportanteVO.getIdArp());
        } else {
            stm.setNullAtName("idArp", Types.NUMERIC);
        }

        if(aportanteVO.getIdCcf() != null) {
            stm.setIntAtName("idCcf", aportanteVO.getIdCcf());
        } else {
            stm.setNullAtName("idCcf", Types.NUMERIC);
        }

        if(aportanteVO.getAporteEsapMinedu() != null) {
            stm.setIntAtName("aporteEsapMinedu", aportanteVO.getAporteEsapMinedu());
        } else {
            stm.setNullAtName("aporteEsapMinedu", Types.NUMERIC);
        }

        if(aportanteVO.getCodTpPersonaFinanciera() != null) {
            stm.setStringAtName("codTpPersonaFinanciera", aportanteVO.getCodTpPersonaFinanciera().toUpperCase());
        } else {
            stm.setNullAtName("codTpPersonaFinanciera", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiTpPagadorPension() != null) {
            stm.setIntAtName("idSoiTpPagadorPension", aportanteVO.getIdSoiTpPagadorPension());
        } else {
            stm.setNullAtName("idSoiTpPagadorPension", Types.NUMERIC);
        }

        if(aportanteVO.getFechaFinAccion() != null) {
            stm.setTimestampAtName("fechaFinAccion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaFinAccion()));
        } else {
            stm.setNullAtName("fechaFinAccion", Types.TIMESTAMP);
        }

        if(aportanteVO.getFechaInicioAccion() != null) {
            stm.setTimestampAtName("fechaInicioAccion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaInicioAccion()));
        } else {
            stm.setNullAtName("fechaInicioAccion", Types.TIMESTAMP);
        }

        if(aportanteVO.getIdSoiTpAccion() != null) {
            stm.setIntAtName("idSoiTpAccion", aportanteVO.getIdSoiTpAccion());
        } else {
            stm.setNullAtName("idSoiTpAccion", Types.NUMERIC);
        }

        if(aportanteVO.getRlSegundoApellido() != null) {
            stm.setStringAtName("rlSegundoApellido", aportanteVO.getRlSegundoApellido().toUpperCase());
        } else {
            stm.setNullAtName("rlSegundoApellido", Types.VARCHAR);
        }

        if(aportanteVO.getRlPrimerApellido() != null) {
            stm.setStringAtName("rlPrimerApellido", aportanteVO.getRlPrimerApellido().toUpperCase());
        } else {
            stm.setNullAtName("rlPrimerApellido", Types.VARCHAR);
        }

        if(aportanteVO.getRlSegundoNombre() != null) {
            stm.setStringAtName("rlSegundoNombre", aportanteVO.getRlSegundoNombre().toUpperCase());
        } else {
            stm.setNullAtName("rlSegundoNombre", Types.VARCHAR);
        }

        if(aportanteVO.getRlPrimerNombre() != null) {
            stm.setStringAtName("rlPrimerNombre", aportanteVO.getRlPrimerNombre().toUpperCase());
        } else {
            stm.setNullAtName("rlPrimerNombre", Types.VARCHAR);
        }

        if(aportanteVO.getRlNumeroIdentificacion() != null) {
            stm.setStringAtName("rlNumeroIdentificacion", aportanteVO.getRlNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("rlNumeroIdentificacion", Types.VARCHAR);
        }

        if(aportanteVO.getRlIdTpIdentificacion() != null) {
            stm.setIntAtName("rlIdTpIdentificacion", aportanteVO.getRlIdTpIdentificacion());
        } else {
            stm.setNullAtName("rlIdTpIdentificacion", Types.NUMERIC);
        }

        if(aportanteVO.getFax() != null) {
            stm.setStringAtName("fax", aportanteVO.getFax().toUpperCase());
        } else {
            stm.setNullAtName("fax", Types.VARCHAR);
        }

        if(aportanteVO.getExtension() != null) {
            stm.setStringAtName("extension", aportanteVO.getExtension().toUpperCase());
        } else {
            stm.setNullAtName("extension", Types.VARCHAR);
        }

        if(aportanteVO.getTelefono() != null) {
            stm.setStringAtName("telefono", aportanteVO.getTelefono().toUpperCase());
        } else {
            stm.setNullAtName("telefono", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiActividadEcon() != null) {
            stm.setIntAtName("idSoiActividadEcon", aportanteVO.getIdSoiActividadEcon());
        } else {
            stm.setNullAtName("idSoiActividadEcon", Types.NUMERIC);
        }

        if(aportanteVO.getIdSoiMunicipio() != null) {
            stm.setLongAtName("idSoiMunicipio", aportanteVO.getIdSoiMunicipio());
        } else {
            stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
        }

        if(aportanteVO.getDireccion() != null) {
            stm.setStringAtName("direccion", aportanteVO.getDireccion().toUpperCase());
        } else {
            stm.setNullAtName("direccion", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiFormaPresentacion() != null) {
            stm.setIntAtName("idSoiFormaPresentacion", aportanteVO.getIdSoiFormaPresentacion());
        } else {
            stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);
        }

        if(aportanteVO.getCodTpPersona() != null) {
            stm.setStringAtName("codTpPersona", aportanteVO.getCodTpPersona().toUpperCase());
        } else {
            stm.setNullAtName("codTpPersona", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiTpEmpresa() != null) {
            stm.setIntAtName("idSoiTpEmpresa", aportanteVO.getIdSoiTpEmpresa());
        } else {
            stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);
        }

        if(aportanteVO.getIdSoiTpAportante() != null) {
            stm.setIntAtName("idSoiTpAportante", aportanteVO.getIdSoiTpAportante());
        } else {
            stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
        }

        if(aportanteVO.getIdSoiClaseAportante() != null) {
            stm.setIntAtName("idSoiClaseAportante", aportanteVO.getIdSoiClaseAportante());
        } else {
            stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
        }

        if(aportanteVO.getDigitoVerificacion() != null) {
            stm.setStringAtName("digitoVerificacion", aportanteVO.getDigitoVerificacion().toUpperCase());
        } else {
            stm.setNullAtName("digitoVerificacion", Types.VARCHAR);
        }

        if(aportanteVO.getNumeroIdentificacion() != null) {
            stm.setStringAtName("numeroIdentificacion", aportanteVO.getNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiTpIdentificacion() != null) {
            stm.setIntAtName("idSoiTpIdentificacion", aportanteVO.getIdSoiTpIdentificacion());
        } else {
            stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);
        }

        if(aportanteVO.getNombre() != null) {
            stm.setStringAtName("nombre", aportanteVO.getNombre().toUpperCase());
        } else {
            stm.setNullAtName("nombre", Types.VARCHAR);
        }


        // A null id binds NULL, and in SQL the test ID_SOI_APORTANTE = NULL is never true, so the
        // update changes no row and raises no error.
        if(aportanteVO.getIdSoiAportante() != null) {
            stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());
        } else {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

    }

    /**
     * Only the key is bound. setLongAtName takes a primitive long, so a VO whose idSoiAportante is
     * null throws NullPointerException here instead of binding NULL as the update binders do.
     */
    private void bindSelectStatementValues(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException{
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());

    }


    /**
     * Copies the current row of rst into the given VO by column label, so the caller must already
     * have moved to a row with rst.next(). Numeric columns go through getInt or getLong, which
     * return 0 for SQL NULL; string and timestamp columns are only set when non-null, leaving the
     * VO's default otherwise. A VO read here and passed to updateByPK therefore writes 0 into
     * numeric columns that were NULL.
     */
    private void buildVOForSelects(ResultSet rst, AportanteVO aportanteVO) throws SQLException {

       // Because getInt returns 0 for NULL, a stored 0 and a NULL pagoElectronicoOc are
       // indistinguishable once in the VO; the same holds for every getInt or getLong call below.
       aportanteVO.setPagoElectronicoOc(rst.getInt("pagoElectronicoOc"));
       aportanteVO.setPermiteGeneracionCsv(rst.getInt("permiteGeneracionCsv"));
       aportanteVO.setCantidadMaximaErrores(rst.getLong("cantidadMaximaErrores"));
       // Each timestamp is fetched twice, once for the null test and once for conversion, so
       // CalendarConverter is only ever called with a non-null value.
       if( rst.getTimestamp("fechaActInformacion") != null) {
           aportanteVO.setFechaActInformacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaActInformacion")));
       }
       aportanteVO.setActualizoInformacion(rst.getInt("actualizoInformacion"));
       aportanteVO.setAporteCajaCompensacion(rst.getInt("aporteCajaCompensacion"));
       if( rst.getTimestamp("fechaCreacionEmpresa") != null) {
           aportanteVO.setFechaCreacionEmpresa(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacionEmpresa")));
       }
       aportanteVO.setApteMigradoActDatos(rst.getInt("apteMigradoActDatos"));
       aportanteVO.setAportanteMigrado(rst.getInt("aportanteMigrado"));
       aportanteVO.setCtaEntidadFinanciera(rst.getInt("ctaEntidadFinanciera"));
       // Strings are copied as stored, without reversing the upper-casing done on write, so a
       // celular written as 'abc' comes back as 'ABC'.
       if(rst.getString("celular") != null) {
           aportanteVO.setCelular(rst.getString("celular"));
       }
       if(rst.getString("correo") != null) {
           aportanteVO.setCorreo(rst.getString("correo"));
       }
       aportanteVO.setInfoViaCelular(rst.getInt("infoViaCelular"));
       aportanteVO.setInfoViaCorreo(rst.getInt("infoViaCorreo"));
       if(rst.getString("ipModificacion") != null) {
           aportanteVO.setIpModificacion(rst.getString("ipModificacion"));
       }
       if( rst.getTimestamp("fechaModificacion") != null) {
           aportanteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
       }
       if(rst.getString("usuarioModificacion") != null) {
           aportanteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
       }
       if(rst.getString("ipCreacion") != null) {
           aportanteVO.setIpCreacion(rst.getString("ipCreacion"));
       }
       if( rst.getTimestamp("fechaCreacion") != null) {
           aportanteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
       }
       if(rst.getString("usuarioCreacion") != null) {
           aportanteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
       }
       if(rst.getString("apellido") != null) {
           aportanteVO.setApellido(rst.getString("apellido"));
       }
       if(rst.getString("causaFinVigencia") != null) {
           aportanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
       }
       if( rst.getTimestamp("fechaFinVigencia") != null) {
           aportanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
       }
       // A NULL VIGENTE reads as 0, the same value as an explicit 0, so code checking this flag
       // cannot tell an unset row from one marked 0.
       aportanteVO.setVigente(rst.getInt("vigente"));
       if( rst.getTimestamp("fechaInicioVigencia") != null) {
           aportanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
       }
       // A row with no ARP or CCF yields idArp or idCcf equal to 0 rather than null; the write
       // binders then store that 0 if the VO is saved again.
       aportanteVO.setIdArp(rst.getInt("idArp"));
       aportanteVO.setIdCcf(rst.getInt("idCcf"));
       aportanteVO.setAporteEsapMinedu(rst.getInt("aporteEsapMinedu"));
       if(rst.getString("codTpPersonaFinanciera") != null) {
           aportanteVO.setCodTpPersonaFinanciera(rst.getString("codTpPersonaFinanciera"));
       }
       aportanteVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
       if( rst.getTimestamp("fechaFinAccion") != null) {
           aportanteVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
       }
       if( rst.getTimestamp("fechaInicioAccion") != null) {
           aportanteVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
       }
       aportanteVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));
       if(rst.getString("rlSegundoApellido") != null) {
           aportanteVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
       }
       if(rst.getString("rlPrimerApellido") != null) {
           aportanteVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
       }
       if(rst.getString("rlSegundoNombre") != null) {
           aportanteVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
       }
       if(rst.getString("rlPrimerNombre") != null) {
           aportanteVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
       }
       if(rst.getString("rlNumeroIdentificacion") != null) {
           aportanteVO.setRlNumeroIdentificacion(rst.getString("rlNumeroIdentificacion"));
       }
       aportanteVO.setRlIdTpIdentificacion(rst.getInt("rlIdTpIdentificacion"));
       if(rst.getString("fax") != null) {
           aportanteVO.setFax(rst.getString("fax"));
       }
       if(rst.getString("extension") != null) {
           aportanteVO.setExtension(rst.getString("extension"));
       }
       if(rst.getString("telefono") != null) {
           aportanteVO.setTelefono(rst.getString("telefono"));
       }
       aportanteVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
       // Read with getLong to match the long bindings used on insert and update; a NULL
       // municipality becomes 0.
       aportanteVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
       if(rst.getString("direccion") != null) {
           aportanteVO.setDireccion(rst.getString("direccion"));
       }
       aportanteVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));
       if(rst.getString("codTpPersona") != null) {
           aportanteVO.setCodTpPersona(rst.getString("codTpPersona"));
       }
       aportanteVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
       aportanteVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
       aportanteVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
       if(rst.getString("digitoVerificacion") != null) {
           aportanteVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
       }
       if(rst.getString("numeroIdentificacion") != null) {
           aportanteVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
       }
       aportanteVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
       if(rst.getString("nombre") != null) {
           aportanteVO.setNombre(rst.getString("nombre"));
       }
       // The key is read from the idSoiAportante alias that both SELECTs include, so a VO built
       // here carries its id and can go straight to updateByPK or the partial updates.
       aportanteVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
   }

    /**
     * Inserts one row and writes the generated key back into the same VO, which is then returned.
     * Passing the column name array makes the driver return ID_SOI_APORTANTE, the value taken from
     * SEQ_SOI_APORTANTE.NEXTVAL, through getGeneratedKeys. If the key result set has no row, the
     * VO keeps whatever id it already had. A SQLException is logged with the SQL and the VO and
     * rethrown as a SystemException carrying it.
     */
    public AportanteVO insertar (AportanteVO aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_APORTANTE"});
            bindInsertStatementValues(ps, aportanteVO);
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // getLong(1) reads the first column of the key result set, which is the one column
            // named in the array passed to prepareStatement.
            if(rst.next()) {
                aportanteVO.setIdSoiAportante(rst.getLong(1));
            }
            // Logged only after a successful insert and key read, so the entry shows the VO with
            // its new id.
            logger.debug("[OracleAportanteDAO.insertar(AportanteVO)]["+SQL_INS + "]["+aportanteVO + "]");
            return aportanteVO;
        } catch(SQLException se) {
            logger.error("[ERROR][OracleAportanteDAO.insertar(AportanteVO)]["+SQL_INS + "]["+aportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The result set is closed before its statement, and each close error is logged and
            // swallowed so it neither replaces the SystemException from the catch block nor turns
            // a successful insert into a failure.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }

    /**
     * Inserts all elements through Oracle's statement batching instead of one round trip per row.
     * Generated keys are never read here, so the VOs in the collection keep the ids they had; a
     * caller needing the new ids has to find the rows again. A SQLException from any row or from
     * sendBatch is wrapped in a SystemException, and rows already sent stay in the open
     * transaction because nothing here rolls back.
     */
    public void insertar (Collection<AportanteVO> elementCollection) throws ApplicationException {
        OraclePreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_APORTANTE"});
            // With the batch size equal to the collection size, each executeUpdate queues its row
            // and the rows are sent together when the last one is queued; for three elements, the
            // third executeUpdate sends all three.
            ps.setExecuteBatch(elementCollection.size());
            for(AportanteVO aportanteVO : elementCollection) {
                bindInsertStatementValues(ps, aportanteVO);
                // The debug entry is written per element before it is queued, so the log can list
                // rows that never reached the database if a later step fails.
                logger.debug("[OracleAportanteDAO.insertar(Collection<AportanteVO>)]["+SQL_INS + "]["+aportanteVO + "]");
                ps.executeUpdate();
            }
            // sendBatch sends any rows still queued; with the sizing above the queue is normally
            // already empty, so this mainly guards the case where fewer rows were queued than the
            // batch size.
            ps.sendBatch();
        } catch(SQLException se) {
            // This catch does not write an error entry; the SQLException reaches callers only as
            // the cause inside the SystemException.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }


    /**
     * Overwrites every column of the row whose key is in the VO and returns the same VO unchanged.
     * The number of rows affected is ignored, so a missing row or a null key gives no error.
     * Fields left null in the VO are written as NULL, so a partially filled VO clears the columns
     * it does not carry.
     */
    public AportanteVO updateByPK(AportanteVO aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, aportanteVO);
            ps.executeUpdate();
            logger.debug("[OracleAportanteDAO.updateByPK(AportanteVO)]["+SQL_UPD_BY_PK + "]["+aportanteVO + "]");
            return aportanteVO;
        } catch(SQLException se) {
            logger.error("[ERROR][OracleAportanteDAO.updateByPK(AportanteVO)]["+SQL_UPD_BY_PK + "]["+aportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException  se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
     }

    /**
     * Looks up one row by idSoiAportante and returns a new VO built from it, or null when no row
     * matches; the argument only supplies the key and is not filled in. A null key throws
     * NullPointerException from bindSelectStatementValues, and that exception is not caught by the
     * SQLException handler, so it reaches the caller unwrapped.
     */
    public AportanteVO findByPk(AportanteVO aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        AportanteVO aportanteVOFound = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);
            bindSelectStatementValues(ps, aportanteVO);
            rst = ps.executeQuery();
            // An if rather than a while means only the first row returned is mapped into a VO.
            if (rst.next()) {
                aportanteVOFound = new AportanteVO();
                buildVOForSelects(rst, aportanteVOFound);
            }
            logger.debug("[OracleAportanteDAO.findByPk(AportanteVO)]["+SQL_SEL_BY_PK + "]["+aportanteVO + "]");
            return aportanteVOFound;
       } catch(SQLException se) {
           logger.error("[ERROR][OracleAportanteDAO.findByPk(AportanteVO)]["+SQL_SEL_BY_PK + "]["+aportanteVO + "]", se);
           throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(rst != null) {
                try {
                    rst.close();
                } catch(SQLException  se) {
                    logger.warn(se);
                }
            }
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException  se) {
                    logger.warn(se);
                }
            }
        }
    }

    /**
     * Returns every row whose document type and number equal the VO's, each mapped into a fresh
     * VO, in whatever order the database returns them since the query has no ORDER BY. The list is
     * created before the query, so no match gives an empty list, never null.
     */
    public Collection<AportanteVO> findIdentificacion(AportanteVO  aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;
        Collection<AportanteVO> aportanteVOFound = new ArrayList<AportanteVO>();
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_IDENTIFICACION);
            // Binding goes through bindSelectStatementIdentificacion, which passes the number as
            // given, without the upper-casing applied on insert.
            bindSelectStatementIdentificacion (ps,aportanteVO);
            rst = ps.executeQuery();
            while (rst.next()) {
                AportanteVO aportanteVOElement = new AportanteVO();
                buildVOForSelects(rst, aportanteVOElement);
                aportanteVOFound.add(aportanteVOElement);
            }
            logger.debug("[OracleAportanteDAO.findIdentificacion(AportanteVO)]["+SQL_SEL_IDENTIFICACION + "]["+aportanteVO + "]");
            return aportanteVOFound;
        } catch(SQLException se) {
           logger.error("[ERROR][OracleAportanteDAO.findIdentificacion(AportanteVO)]["+SQL_SEL_IDENTIFICACION + "]["+aportanteVO + "]");
           throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(rst != null) {
                try {
                    rst.close();
                } catch(SQLException  se) {
                    logger.warn(se);
                }
            }
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException  se) {
                    logger.warn(se);
                }
            }
        }
    }

    /**
     * Binds the two filter values as given. idSoiTpIdentificacion is unboxed by setIntAtName, so a
     * null type throws NullPointerException; a null number binds NULL, and comparing with NULL
     * matches no row, so the result is an empty list.
     */
    private void bindSelectStatementIdentificacion(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException{
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        stm.setIntAtName("idSoiTpIdentificacion", aportanteVO.getIdSoiTpIdentificacion());
        stm.setStringAtName("numeroIdentificacion", aportanteVO.getNumeroIdentificacion());
    }


    /**
     * Updates the CCF, ARP and presentation form of one aportante without touching any audit
     * column. The debug entry is written before executeUpdate, so it appears even when the update
     * then fails. The count of updated rows is not checked, so a key that matches nothing passes
     * silently.
     */
    public void updateAportantePlanilla (AportanteVO aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_APORTANTEPLANILLA);
            bindUpdateStatementAportantePlanilla(ps, aportanteVO);
            logger.debug("[OracleAportanteDAO.updateAportantePlanilla(AportanteVO)]["+SQL_UPD_APORTANTEPLANILLA + "]["+aportanteVO + "]");
            ps.executeUpdate();
        } catch(SQLException se) {
            logger.error("[ERROR][OracleAportanteDAO.updateAportantePlanilla(AportanteVO)]["+SQL_UPD_APORTANTEPLANILLA + "]["+aportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }

    /**
     * Null properties become SQL NULL, so a caller that wants to keep a current CCF or ARP must
     * put that value in the VO rather than leave it null.
     */
    private void bindUpdateStatementAportantePlanilla(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if(aportanteVO.getIdCcf() != null) {
            stm.setIntAtName("idCcf", aportanteVO.getIdCcf());
        } else {
            stm.setNullAtName("idCcf", Types.NUMERIC);
        }

        if(aportanteVO.getIdArp() != null) {
            stm.setIntAtName("idArp", aportanteVO.getIdArp());
        } else {
            stm.setNullAtName("idArp", Types.NUMERIC);
        }

        if(aportanteVO.getIdSoiFormaPresentacion() != null) {
            stm.setIntAtName("idSoiFormaPresentacion", aportanteVO.getIdSoiFormaPresentacion());
        } else {
            stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);
        }

        if(aportanteVO.getIdSoiAportante() != null) {
            stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());
        } else {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

    }

    /**
     * Changes the mail address and its notification flag of one row and does not stamp the
     * modification user, IP or date; those keep their earlier values.
     */
    public void updateInfoCorreo (AportanteVO aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_INFOCORREO);
            bindUpdateStatementInfoCorreo(ps, aportanteVO);
            logger.debug("[OracleAportanteDAO.updateInfoCorreo(AportanteVO)]["+SQL_UPD_INFOCORREO + "]["+aportanteVO + "]");
            ps.executeUpdate();
        } catch(SQLException se) {
            logger.error("[ERROR][OracleAportanteDAO.updateInfoCorreo(AportanteVO)]["+SQL_UPD_INFOCORREO + "]["+aportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }

    /**
     * The address is upper-cased exactly as in bindInsertStatementValues and
     * bindUpdateStatementValues, so values written by any of these paths are stored in the same
     * case.
     */
    private void bindUpdateStatementInfoCorreo(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if(aportanteVO.getInfoViaCorreo() != null) {
            stm.setIntAtName("infoViaCorreo", aportanteVO.getInfoViaCorreo());
        } else {
            stm.setNullAtName("infoViaCorreo", Types.NUMERIC);
        }

        if(aportanteVO.getCorreo() != null) {
            stm.setStringAtName("correo", aportanteVO.getCorreo().toUpperCase());
        } else {
            stm.setNullAtName("correo", Types.VARCHAR);
        }


        if(aportanteVO.getIdSoiAportante() != null) {
            stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());
        } else {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

    }

    /**
     * Changes the class of one aportante and records who changed it, from where and when, all
     * taken from the VO. As with the other partial updates, a failure is logged and wrapped, and
     * an unmatched key updates nothing without error.
     */
    public void updateClaseAportante (AportanteVO aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_CLASEAPORTANTE);
            bindUpdateStatementClaseAportante(ps, aportanteVO);
            logger.debug("[OracleAportanteDAO.updateClaseAportante(AportanteVO)]["+SQL_UPD_CLASEAPORTANTE + "]["+aportanteVO + "]");
            ps.executeUpdate();
        } catch(SQLException se) {
            logger.error("[ERROR][OracleAportanteDAO.updateClaseAportante(AportanteVO)]["+SQL_UPD_CLASEAPORTANTE + "]["+aportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }

    /**
     * The audit values come from the VO; if fechaModificacion is null the column becomes NULL
     * rather than the current time, so callers must set it to keep the audit trail meaningful.
     */
    private void bindUpdateStatementClaseAportante(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if(aportanteVO.getIdSoiClaseAportante() != null) {
            stm.setIntAtName("idSoiClaseAportante", aportanteVO.getIdSoiClaseAportante());
        } else {
            stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
        }

        if(aportanteVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", aportanteVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        if(aportanteVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", aportanteVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        if(aportanteVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        if(aportanteVO.getIdSoiAportante() != null) {
            stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());
        } else {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

    }

    /**
     * Moves one aportante to a new class and municipality in a single statement and stamps the
     * modification audit columns from the VO; both values change together or, on failure, neither
     * does.
     */
    public void updateClaseAportanteIdMunicipio (AportanteVO aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_CLASEAPORTANTEIDMUNICIPIO);
            bindUpdateStatementClaseAportanteIdMunicipio(ps, aportanteVO);
            logger.debug("[OracleAportanteDAO.updateClaseAportanteIdMunicipio(AportanteVO)]["+SQL_UPD_CLASEAPORTANTEIDMUNICIPIO + "]["+aportanteVO + "]");
            ps.executeUpdate();
        } catch(SQLException se) {
            logger.error("[ERROR][OracleAportanteDAO.updateClaseAportanteIdMunicipio(AportanteVO)]["+SQL_UPD_CLASEAPORTANTEIDMUNICIPIO + "]["+aportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }

    /**
     * idSoiMunicipio is bound as a long, matching the insert and full-update binders and the
     * getLong read in buildVOForSelects.
     */
    private void bindUpdateStatementClaseAportanteIdMunicipio(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if(aportanteVO.getIdSoiClaseAportante() != null) {
            stm.setIntAtName("idSoiClaseAportante", aportanteVO.getIdSoiClaseAportante());
        } else {
            stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
        }

        if(aportanteVO.getIdSoiMunicipio() != null) {
            stm.setLongAtName("idSoiMunicipio", aportanteVO.getIdSoiMunicipio());
        } else {
            stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
        }

        if(aportanteVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", aportanteVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        if(aportanteVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", aportanteVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        if(aportanteVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        if(aportanteVO.getIdSoiAportante() != null) {
            stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());
        } else {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

    }

    /**
     * Sets the migrated-and-updated flag of one row with its modification audit columns, leaving
     * everything else, including APORTANTE_MIGRADO, unchanged.
     */
    public void updateMarcarApteMigradoActualizoDatos (AportanteVO aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_MARCARAPTEMIGRADOACTUALIZODATOS);
            bindUpdateStatementMarcarApteMigradoActualizoDatos(ps, aportanteVO);
            logger.debug("[OracleAportanteDAO.updateMarcarApteMigradoActualizoDatos(AportanteVO)]["+SQL_UPD_MARCARAPTEMIGRADOACTUALIZODATOS + "]["+aportanteVO + "]");
            ps.executeUpdate();
        } catch(SQLException se) {
            logger.error("[ERROR][OracleAportanteDAO.updateMarcarApteMigradoActualizoDatos(AportanteVO)]["+SQL_UPD_MARCARAPTEMIGRADOACTUALIZODATOS + "]["+aportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }

    /**
     * A null flag is written as NULL, which buildVOForSelects later reads back as 0.
     */
    private void bindUpdateStatementMarcarApteMigradoActualizoDatos(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if(aportanteVO.getApteMigradoActDatos() != null) {
            stm.setIntAtName("apteMigradoActDatos", aportanteVO.getApteMigradoActDatos());
        } else {
            stm.setNullAtName("apteMigradoActDatos", Types.NUMERIC);
        }

        if(aportanteVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", aportanteVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }

        if(aportanteVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", aportanteVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }

        if(aportanteVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }

        if(aportanteVO.getIdSoiAportante() != null) {
            stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());
        } else {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

    }

    /**
     * Rewrites the name, representative and classification columns listed in
     * SQL_UPD_EMPRESAINDEPENDIENTE for one row. The VO's nombre and apellido fill both the
     * aportante's and the representative's name columns, while the representative's id type and
     * number come from the VO's rl properties. Audit columns are not touched.
     */
    public void updateEmpresaIndependiente (AportanteVO aportanteVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_EMPRESAINDEPENDIENTE);
            bindUpdateStatementEmpresaIndependiente(ps, aportanteVO);
            logger.debug("[OracleAportanteDAO.updateEmpresaIndependiente(AportanteVO)]["+SQL_UPD_EMPRESAINDEPENDIENTE + "]["+aportanteVO + "]");
            ps.executeUpdate();
        } catch(SQLException se) {
            logger.error("[ERROR][OracleAportanteDAO.updateEmpresaIndependiente(AportanteVO)]["+SQL_UPD_EMPRESAINDEPENDIENTE + "]["+aportanteVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if(ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }

    /**
     * Placeholder names here follow SQL_UPD_EMPRESAINDEPENDIENTE rather than the VO:
     * getRlIdTpIdentificacion feeds :idTpIdentificacion and getRlNumeroIdentificacion feeds
     * :nroIdentificacion, so a rename on either side must be mirrored on the other.
     */
    private void bindUpdateStatementEmpresaIndependiente(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if(aportanteVO.getNombre() != null) {
            stm.setStringAtName("nombre", aportanteVO.getNombre().toUpperCase());
        } else {
            stm.setNullAtName("nombre", Types.VARCHAR);
        }

        if(aportanteVO.getApellido() != null) {
            stm.setStringAtName("apellido", aportanteVO.getApellido().toUpperCase());
        } else {
            stm.setNullAtName("apellido", Types.VARCHAR);
        }

        if(aportanteVO.getNombre() != null) {
            stm.setStringAtName("nombre", aportanteVO.getNombre().toUpperCase());
        } else {
            stm.setNullAtName("nombre", Types.VARCHAR);
        }

        if(aportanteVO.getApellido() != null) {
            stm.setStringAtName("apellido", aportanteVO.getApellido().toUpperCase());
        } else {
            stm.setNullAtName("apellido", Types.VARCHAR);
        }

        // This binds only the representative's id type; the aportante's own
        // ID_SOI_TP_IDENTIFICACION is not part of this statement and keeps its value.
        if(aportanteVO.getRlIdTpIdentificacion() != null) {
            stm.setIntAtName("idTpIdentificacion", aportanteVO.getRlIdTpIdentificacion());
        } else {
            stm.setNullAtName("idTpIdentificacion", Types.NUMERIC);
        }

        if(aportanteVO.getRlNumeroIdentificacion() != null) {
            stm.setStringAtName("nroIdentificacion", aportanteVO.getRlNumeroIdentificacion().toUpperCase());
        } else {
            stm.setNullAtName("nroIdentificacion", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiFormaPresentacion() != null) {
            stm.setIntAtName("idSoiFormaPresentacion", aportanteVO.getIdSoiFormaPresentacion());
        } else {
            stm.setNullAtName("idSoiFormaPresentacion", Types.NUMERIC);
        }

        if(aportanteVO.getIdSoiTpEmpresa() != null) {
            stm.setIntAtName("idSoiTpEmpresa", aportanteVO.getIdSoiTpEmpresa());
        } else {
            stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);
        }

        if(aportanteVO.getCodTpPersona() != null) {
            stm.setStringAtName("codTpPersona", aportanteVO.getCodTpPersona().toUpperCase());
        } else {
            stm.setNullAtName("codTpPersona", Types.VARCHAR);
        }

        if(aportanteVO.getIdSoiClaseAportante() != null) {
            stm.setIntAtName("idSoiClaseAportante", aportanteVO.getIdSoiClaseAportante());
        } else {
            stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
        }

        if(aportanteVO.getIdSoiTpAportante() != null) {
            stm.setIntAtName("idSoiTpAportante", aportanteVO.getIdSoiTpAportante());
        } else {
            stm.setNullAtName("idSoiTpAportante", Types.NUMERIC);
        }

        // As in the other update binders, a null id binds NULL, which matches no row, so the
        // statement runs without error and changes nothing.
        if(aportanteVO.getIdSoiAportante() != null) {
            stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());
        } else {
            stm.setNullAtName("idSoiAportante", Types.NUMERIC);
        }

    }


}
