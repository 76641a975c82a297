/*
 * Reads and writes SOI_APTE_NORMATIVIDAD rows, each taking its Connection from the inherited
 * getConnection. Writes go through private binder methods that turn ApteNormatividadVO fields into
 * named binds, sending a typed SQL NULL for each absent value. Two kinds of finder exist: the
 * joined finders share buildVOForSelects, which maps the aliases of a three-table join with
 * SOI_APORTANTE and SOI_NORMATIVIDAD onto a fresh VO, while the lighter finders read only the link
 * table's own columns. Every public method turns an SQLException into a SystemException with the
 * general code and closes only the statements and result sets it opened. Several finders and
 * updates select or end only rows whose VIGENTE equals 1.
 */
package com.welvenex.apt.biz.dao;

import com.raltetix.common.jee.persistence.CommonDAO;

import java.sql.Connection;

import org.apache.log4j.Logger;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import oracle.jdbc.OraclePreparedStatement;
import java.util.ArrayList;
import java.util.List;
import oracle.jdbc.OracleTypes;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Holds the SQL for SOI_APTE_NORMATIVIDAD, which links an aportante, a normatividad and a filial
 * over a period of validity. All statements use named :parameter binds, which CommonDAO resolves.
 *
 * DAO for SOI_APTE_NORMATIVIDAD rows. Parameters are bound by name, so every statement passed in
 * must come from the Oracle JDBC driver.
 *
 * Data access for SOI_APTE_NORMATIVIDAD rows, keyed by ID_SOI_APTE_NORMATIVIDAD. Connections come
 * from CommonDAO.getConnection.
 *
 * DAO for soi_apte_normatividad, the link between an aportante and a normatividad. Queries use
 * Oracle named bind parameters, so this class depends on the Oracle JDBC driver.
 */
public class OracleApteNormatividadDAO extends CommonDAO {

    /**
     * Diferentes SQL utilizados para operar sobre SOI_APTE_NORMATIVIDAD
     */
    private static final String SQL_INS = "INSERT INTO SOI_APTE_NORMATIVIDAD (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SOI_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_FILIAL,ID_SOI_APTE_NORMATIVIDAD) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSoiNormatividad, :idSoiAportante,:idSoiFilial,SEQ_SOI_APTE_NORMATIVIDAD.NEXTVAL)";
    private static final String SQL_UPD_BY_PK = "UPDATE SOI_APTE_NORMATIVIDAD SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SOI_NORMATIVIDAD = :idSoiNormatividad, ID_SOI_APORTANTE = :idSoiAportante,ID_SOI_FILIAL=:idSoiFilial WHERE ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad";
    private static final String SQL_SEL_BY_PK = "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1,ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad ";
    private static final String SQL_SEL_PORAPORTANTEVIGENCIA = "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ";
    private static final String SQL_SEL_PORAPORTANTENORMATIVIDADVIGENCIA = "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD";
    private static final String SQL_UPD_MARCARFINVIGENCIAAPORTANTES = "UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad";
    private static final String SQL_UPD_MARCARFINVIGENCIAAPORTANTEFILIAL = "UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad AND ID_SOI_FILIAL = :idSoiFilial";
    // The IN list and its closing parenthesis are appended by the caller.
    private static final String SQL_UPD_MARCARFINVIGENCIANOINCLUIDOARCHIVO = "UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD in (";
    /**
     * Static logger shared by all instances. Failures while closing a result set or statement are
     * only logged at warn level, so they never replace the value a method returns or the exception
     * it is already throwing.
     */
    private static final Logger logger = Logger
            .getLogger(OracleApteNormatividadDAO.class.getName());

    /**
     * DAO Constructor.
     *
     * @param conn:conection
     *            provider object
     */
    public OracleApteNormatividadDAO(Connection conn) {
        // Hands the connection to CommonDAO; the class keeps no connection field of its own, and
        // every method fetches it back through getConnection when it needs it.
        super(conn);
    }

	/**
	 * Binds the seven named parameters of the insert from the VO. ID_SOI_APTE_NORMATIVIDAD is not
	 * bound because the statement takes it from SEQ_SOI_APTE_NORMATIVIDAD.NEXTVAL. A null field is
	 * sent as SQL NULL of a matching type rather than skipped, so every name in the SQL always
	 * receives a value. The batched insertar reuses one statement for all elements, and each call
	 * here overwrites all seven binds, so no value carries over from the previous element.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		// The cast needs a statement from the Oracle JDBC driver. Any other PreparedStatement
		// throws ClassCastException here, before a single value is bound.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// Only the cause text is upper-cased, with the default locale of toUpperCase(). For
		// example, "retiro voluntario" is stored as "RETIRO VOLUNTARIO", while the other values
		// keep the case they arrive in.
		if (apteNormatividadVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
		}
		else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
		// A Calendar is turned into a java.sql.Timestamp by CalendarConverter before binding.
		// Thanks to the null test, the converter is never handed a null Calendar.
		if (apteNormatividadVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
		}
		else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
		// The start date follows the same rule. The insert gives it no default, so a VO without
		// fechaInicioVigencia stores NULL in FECHA_INICIO_VIGENCIA.
		if (apteNormatividadVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaInicioVigencia()));
		}
		else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
		// The Integer is unboxed only after the null check, so a missing vigente becomes SQL NULL
		// instead of throwing NullPointerException.
		if (apteNormatividadVO.getVigente() != null) {
			stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
		}
		else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
		// ID_SOI_NORMATIVIDAD is bound with setIntAtName. A null id sends NULL, and any rule
		// against that is left to the database.
		if (apteNormatividadVO.getIdSoiNormatividad() != null) {
			stm.setIntAtName("idSoiNormatividad", apteNormatividadVO.getIdSoiNormatividad());
		}
		else {
			stm.setNullAtName("idSoiNormatividad", java.sql.Types.NUMERIC);
		}
		// The aportante and filial ids are bound with setLongAtName, while vigente and
		// normatividad use setIntAtName.
		if (apteNormatividadVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", apteNormatividadVO.getIdSoiAportante());
		}
		else {
			stm.setNullAtName("idSoiAportante", java.sql.Types.NUMERIC);
		}
		// ID_SOI_FILIAL may be stored as NULL on insert. The joined finder mapping later copies it
		// back only when the column is not NULL.
		if (apteNormatividadVO.getIdSoiFilial() != null) {
			stm.setLongAtName("idSoiFilial", apteNormatividadVO.getIdSoiFilial());
		}
		else {
			stm.setNullAtName("idSoiFilial", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Binds the eight names of the update-by-key statement: the seven column values, as in
	 * bindInsertStatementValues, plus idSoiApteNormatividad for the WHERE clause. Every SET column
	 * is bound on each call, so a null field in the VO writes NULL over the stored value instead
	 * of keeping it. To change only some columns, the VO must first hold the full current row.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// This binder repeats the insert rules field by field. A change to how one value is
		// converted has to be made in both binders, or inserts and updates will store it
		// differently.
		if (apteNormatividadVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
		}
		else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
		if (apteNormatividadVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
		}
		else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
		if (apteNormatividadVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaInicioVigencia()));
		}
		else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
		if (apteNormatividadVO.getVigente() != null) {
			stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
		}
		else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
		if (apteNormatividadVO.getIdSoiNormatividad() != null) {
			stm.setIntAtName("idSoiNormatividad", apteNormatividadVO.getIdSoiNormatividad());
		}
		else {
			stm.setNullAtName("idSoiNormatividad", java.sql.Types.NUMERIC);
		}
		if (apteNormatividadVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", apteNormatividadVO.getIdSoiAportante());
		}
		else {
			stm.setNullAtName("idSoiAportante", java.sql.Types.NUMERIC);
		}
		// A null key binds NULL. Because NULL = NULL is never true in SQL, the update then touches
		// no row and raises no error.
		if (apteNormatividadVO.getIdSoiApteNormatividad() != null) {
			stm.setLongAtName("idSoiApteNormatividad", apteNormatividadVO.getIdSoiApteNormatividad());
		}
		else {
			stm.setNullAtName("idSoiApteNormatividad", java.sql.Types.NUMERIC);
		}
		// ID_SOI_FILIAL is rewritten too, so an update with a null filial clears a filial that was
		// stored earlier.
		if (apteNormatividadVO.getIdSoiFilial() != null) {
			stm.setLongAtName("idSoiFilial", apteNormatividadVO.getIdSoiFilial());
		}
		else {
			stm.setNullAtName("idSoiFilial", java.sql.Types.NUMERIC);
		}
	}

	/**
	 * Binds the single key name of the find-by-key query. The id must not be null: setLongAtName
	 * takes a primitive long, so a null id throws NullPointerException on unboxing, before the
	 * query runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		stm.setLongAtName("idSoiApteNormatividad", apteNormatividadVO.getIdSoiApteNormatividad());
	}

	/**
	 * Copies one row of the three-table join into the given VO by column alias. The aliases in
	 * every SELECT that uses this method must match these names exactly, since a missing alias
	 * makes the ResultSet getter throw SQLException. Text and timestamp columns are copied only
	 * when not NULL, leaving the VO's value otherwise. Numeric columns read with getInt or getLong
	 * are always set, and JDBC returns 0 for SQL NULL, so a NULL ID_ARP becomes idArp 0, not null.
	 */
	private void buildVOForSelects(ResultSet rst, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		
		// Each guarded column is read twice: once for the null test and once for the value.
		if (rst.getString("causaFinVigencia") != null) {
			apteNormatividadVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			apteNormatividadVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			apteNormatividadVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		
		// From here, vigente and the three link ids are set without a guard. A NULL in any of them
		// arrives as 0, which a caller cannot tell apart from a stored 0.
		apteNormatividadVO.setVigente(rst.getInt("vigente"));
		apteNormatividadVO.setIdSoiNormatividad(rst.getInt("idSoiNormatividad"));
		apteNormatividadVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
		apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong("idSoiApteNormatividad"));
		// The audit fields, from ipModificacion through usuarioCreacion, come from SOI_APORTANTE
		// in these queries, not from the SOI_APTE_NORMATIVIDAD row. The lighter finders instead
		// fill the same VO fields from soi_apte_normatividad's own audit columns, so the meaning
		// of these fields depends on which finder produced the VO.
		if (rst.getString("ipModificacion") != null) {
			apteNormatividadVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			apteNormatividadVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			apteNormatividadVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			apteNormatividadVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			apteNormatividadVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			apteNormatividadVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("apellido") != null) {
			apteNormatividadVO.setApellido(rst.getString("apellido"));
		}
		// The suffix 1 on cause, dates, vigente and idSoiAportante1 marks SOI_APORTANTE copies of
		// columns that the link table also has. nombre1 and idSoiNormatividad1 are
		// SOI_NORMATIVIDAD columns instead; they carry the suffix so they do not clash with the
		// aportante's nombre or the link's idSoiNormatividad.
		if (rst.getString("causaFinVigencia1") != null) {
			apteNormatividadVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
		}
		if (rst.getTimestamp("fechaFinVigencia1") != null) {
			apteNormatividadVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
		}
		
		apteNormatividadVO.setVigente1(rst.getInt("vigente1"));
		if (rst.getTimestamp("fechaInicioVigencia1") != null) {
			apteNormatividadVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
		}
		
		// idArp, idCcf and aporteEsapMinedu are read as int with no null guard, so a NULL in the
		// aportante row becomes 0.
		apteNormatividadVO.setIdArp(rst.getInt("idArp"));
		apteNormatividadVO.setIdCcf(rst.getInt("idCcf"));
		apteNormatividadVO.setAporteEsapMinedu(rst.getInt("aporteEsapMinedu"));
		if (rst.getString("codTpPersonaFinanciera") != null) {
			apteNormatividadVO.setCodTpPersonaFinanciera(rst.getString("codTpPersonaFinanciera"));
		}
		
		apteNormatividadVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
		if (rst.getTimestamp("fechaFinAccion") != null) {
			apteNormatividadVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
		}
		if (rst.getTimestamp("fechaInicioAccion") != null) {
			apteNormatividadVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
		}
		
		apteNormatividadVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));
		if (rst.getString("rlSegundoApellido") != null) {
			apteNormatividadVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
		}
		if (rst.getString("rlPrimerApellido") != null) {
			apteNormatividadVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
		}
		if (rst.getString("rlSegundoNombre") != null) {
			apteNormatividadVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
		}
		if (rst.getString("rlPrimerNombre") != null) {
			apteNormatividadVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
		}
		if (rst.getString("rlNumeroIdentificacion") != null) {
			apteNormatividadVO.setRlNumeroIdentificacion(rst.getString("rlNumeroIdentificacion"));
		}
		
		apteNormatividadVO.setRlIdTpIdentificacion(rst.getInt("rlIdTpIdentificacion"));
		if (rst.getString("fax") != null) {
			apteNormatividadVO.setFax(rst.getString("fax"));
		}
		if (rst.getString("extension") != null) {
			apteNormatividadVO.setExtension(rst.getString("extension"));
		}
		if (rst.getString("telefono") != null) {
			apteNormatividadVO.setTelefono(rst.getString("telefono"));
		}
		
		apteNormatividadVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
		// idSoiMunicipio is read with getLong, while the neighbouring aportante ids use getInt.
		// Either way, a NULL becomes 0.
		apteNormatividadVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
		if (rst.getString("direccion") != null) {
			apteNormatividadVO.setDireccion(rst.getString("direccion"));
		}
		
		apteNormatividadVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));
		if (rst.getString("codTpPersona") != null) {
			apteNormatividadVO.setCodTpPersona(rst.getString("codTpPersona"));
		}
		
		apteNormatividadVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
		apteNormatividadVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
		apteNormatividadVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
		if (rst.getString("digitoVerificacion") != null) {
			apteNormatividadVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
		}
		if (rst.getString("numeroIdentificacion") != null) {
			apteNormatividadVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		
		apteNormatividadVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		if (rst.getString("nombre") != null) {
			apteNormatividadVO.setNombre(rst.getString("nombre"));
		}
		
		// The join condition on ID_SOI_APORTANTE makes idSoiAportante1 equal to idSoiAportante in
		// every row this mapping receives.
		apteNormatividadVO.setIdSoiAportante1(rst.getLong("idSoiAportante1"));
		// Fields ending in 2 are the SOI_NORMATIVIDAD copies of cause, dates and vigente.
		if (rst.getString("causaFinVigencia2") != null) {
			apteNormatividadVO.setCausaFinVigencia2(rst.getString("causaFinVigencia2"));
		}
		if (rst.getTimestamp("fechaFinVigencia2") != null) {
			apteNormatividadVO.setFechaFinVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2")));
		}
		
		apteNormatividadVO.setVigente2(rst.getInt("vigente2"));
		if (rst.getTimestamp("fechaInicioVigencia2") != null) {
			apteNormatividadVO.setFechaInicioVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2")));
		}
		
		if (rst.getString("descripcion") != null) {
			apteNormatividadVO.setDescripcion(rst.getString("descripcion"));
		}
		if (rst.getString("nombreMostrar") != null) {
			apteNormatividadVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre1") != null) {
			apteNormatividadVO.setNombre1(rst.getString("nombre1"));
		}
		
		// idSoiFilial is tested with getString but read with getLong. Only a non-NULL filial is
		// copied, so a NULL leaves the VO field unset instead of turning it into 0.
		if (rst.getString("idSoiFilial") != null) {
			apteNormatividadVO.setIdSoiFilial(rst.getLong("idSoiFilial"));
		}
		// Read without a guard. Because of the join on ID_SOI_NORMATIVIDAD, it equals
		// idSoiNormatividad of the same link row.
		apteNormatividadVO.setIdSoiNormatividad1(rst.getInt("idSoiNormatividad1"));
		// validarFormaPre is tested through getBigDecimal so that a NULL flag leaves the VO field
		// unset, where a plain getInt would have given 0.
		if (rst.getBigDecimal("validarFormaPre") != null) {
			apteNormatividadVO.setValidarFormaPre(rst.getInt("validarFormaPre"));
		}
		
	}

	/**
	 * Inserts one row and writes the generated key back into the same VO, which is also the
	 * returned object. The key comes from the sequence inside the SQL, so any
	 * idSoiApteNormatividad already in the VO is ignored by the insert. That id is replaced only
	 * when the driver returns a generated key row.
	 */
	public ApteNormatividadVO insertar(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		String insert = "INSERT INTO SOI_APTE_NORMATIVIDAD (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SOI_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_FILIAL,ID_SOI_APTE_NORMATIVIDAD) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSoiNormatividad, :idSoiAportante,:idSoiFilial,SEQ_SOI_APTE_NORMATIVIDAD.NEXTVAL)";
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			
			// Passing the column name asks the driver to return ID_SOI_APTE_NORMATIVIDAD through
			// getGeneratedKeys. Without it, the value assigned by NEXTVAL would not be available
			// to this method.
			ps = conn.prepareStatement(insert , new String[] {"ID_SOI_APTE_NORMATIVIDAD"});
			
			// A ClassCastException from a non-Oracle statement is not an SQLException, so it
			// escapes without logging or wrapping; the finally block still closes the statement.
			bindInsertStatementValues(ps, apteNormatividadVO);
			ps.executeUpdate();
			// The key result set holds the requested column, read below by position 1.
			rst = ps.getGeneratedKeys();
			
			// If no key row comes back, the VO keeps whatever id it had before, and the method
			// still returns normally.
			if (rst.next()) {
				apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong(1));
			}
			// Logged only after success, by which point the new id has already been set on the VO.
			logger.debug("[OracleApteNormatividadDAO.insertar(ApteNormatividadVO)][" + insert + "][" + apteNormatividadVO + "]");
			return apteNormatividadVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleApteNormatividadDAO.insertar(ApteNormatividadVO)][" + insert + "][" + apteNormatividadVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before the statement that produced it. A failure closing
			// either one is only logged, so it cannot replace the returned VO or a SystemException
			// already in flight.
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
	 * Inserts every VO of the collection in one Oracle batch on a single statement, in the
	 * collection's iteration order. Generated keys are requested but never read, so the VOs come
	 * back without an idSoiApteNormatividad. A null collection throws NullPointerException at
	 * size(), before any row is sent.
	 */
	public void insertar(Collection<ApteNormatividadVO> elementCollection) throws ApplicationException {
		String insert = "INSERT INTO SOI_APTE_NORMATIVIDAD (CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SOI_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_FILIAL,ID_SOI_APTE_NORMATIVIDAD) VALUES (:causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSoiNormatividad, :idSoiAportante,:idSoiFilial,SEQ_SOI_APTE_NORMATIVIDAD.NEXTVAL)";
		OraclePreparedStatement ps = null;
		try {
		    Connection conn = getConnection();
		    ps = (OraclePreparedStatement) conn.prepareStatement(insert , new String[] {"ID_SOI_APTE_NORMATIVIDAD"});
		    // Oracle-style batching: the batch value is the collection size, so each executeUpdate
		    // only queues its row until that many rows are pending. With three VOs, the first two
		    // calls queue, and the third reaches the batch value and sends all three rows at once.
		    ps.setExecuteBatch(elementCollection.size());
		    for (ApteNormatividadVO apteNormatividadVO : elementCollection) {
				bindInsertStatementValues(ps, apteNormatividadVO);
				logger.debug("[OracleApteNormatividadDAO.insertar(Collection<ApteNormatividadVO>)][" + insert + "][" + apteNormatividadVO + "]");
				// Each element is bound and then executed on the same statement, queuing one row
				// per element. The binder overwrites all seven names each time, so no value leaks
				// from the previous element.
				ps.executeUpdate();
		    }
		    // Sends any rows still queued, so nothing is left pending when the statement is closed
		    // in the finally block.
		    ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the single-row insert, a failure here is wrapped without an error log entry.
			// Only the per-element debug lines show which VOs had been bound.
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
	 * Overwrites every column of the row whose key is idSoiApteNormatividad with the VO's values,
	 * using bindUpdateStatementValues. The affected-row count is not checked, so an unknown key
	 * updates nothing and the method still returns normally. The passed VO is returned as is; the
	 * row is not read back.
	 */
	public ApteNormatividadVO updateByPK(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			// The SQL text is written out here, and its named parameters must stay in step with
			// the names set by bindUpdateStatementValues.
			ps = conn.prepareStatement("UPDATE SOI_APTE_NORMATIVIDAD" +
					" SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SOI_NORMATIVIDAD = :idSoiNormatividad, ID_SOI_APORTANTE = :idSoiAportante,ID_SOI_FILIAL=:idSoiFilial" +
					" WHERE ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad");			
			bindUpdateStatementValues(ps, apteNormatividadVO);
			// Logged only after a successful execute. A zero-row update is logged the same way as
			// a one-row update.
			ps.executeUpdate();
			logger.debug("[OracleApteNormatividadDAO.updateByPK(ApteNormatividadVO)][UPDATE SOI_APTE_NORMATIVIDAD" + " SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SOI_NORMATIVIDAD = :idSoiNormatividad, ID_SOI_APORTANTE = :idSoiAportante,ID_SOI_FILIAL=:idSoiFilial" + " WHERE ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad]["+ apteNormatividadVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleApteNormatividadDAO.updateByPK(ApteNormatividadVO)][UPDATE SOI_APTE_NORMATIVIDAD" + " SET CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SOI_NORMATIVIDAD = :idSoiNormatividad, ID_SOI_APORTANTE = :idSoiAportante,ID_SOI_FILIAL=:idSoiFilial" + " WHERE ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad]["+ apteNormatividadVO + "]",se);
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
		return apteNormatividadVO;
	}

	/**
	 * Loads one link row by its key, joined to its aportante and normatividad, into a new VO built
	 * by buildVOForSelects. Only the argument's key is used. The method returns null when no row
	 * matches. It also returns null when the link exists but its aportante or normatividad row
	 * does not, because the comma joins in the WHERE clause are inner joins.
	 */
	public ApteNormatividadVO findByPk(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rst = null;
		ApteNormatividadVO apteNormatividadVOFound = null;
		try {
			conn = this.getConnection();
			// Every alias in this SELECT must match a name read in buildVOForSelects, or mapping
			// the row fails with SQLException.
			ps = conn.prepareStatement(
			  "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.VIGENTE vigente, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, " + 
			  "SOI_APORTANTE.IP_MODIFICACION ipModificacion, " + 
			  "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, " + 
			  "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, " + 
			  "SOI_APORTANTE.IP_CREACION ipCreacion, " + 
			  "SOI_APORTANTE.FECHA_CREACION fechaCreacion, " + 
			  "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, " + 
			  "SOI_APORTANTE.APELLIDO apellido, " + 
			  "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " + 
			  "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " + 
			  "SOI_APORTANTE.VIGENTE vigente1, " + 
			  "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " + 
			  "SOI_APORTANTE.ID_ARP idArp, " + 
			  "SOI_APORTANTE.ID_CCF idCcf, " + 
			  "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " + 
			  "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " + 
			  "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " + 
			  "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " + 
			  "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " + 
			  "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, " + 
			  "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " + 
			  "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " + 
			  "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " + 
			  "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " + 
			  "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " + 
			  "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " + 
			  "SOI_APORTANTE.FAX fax, " + 
			  "SOI_APORTANTE.EXTENSION extension, " + 
			  "SOI_APORTANTE.TELEFONO telefono, " + 
			  "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " + 
			  "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, " + 
			  "SOI_APORTANTE.DIRECCION direccion, " + 
			  "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " + 
			  "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " + 
			  "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " + 
			  "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " + 
			  "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " + 
			  "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " + 
			  "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " + 
			  "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " + 
			  "SOI_APORTANTE.NOMBRE nombre, " + 
			  "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " + 
			  "SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, " + 
			  "SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, " + 
			  "SOI_NORMATIVIDAD.VIGENTE vigente2, " + 
			  "SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " + 
			  "SOI_NORMATIVIDAD.DESCRIPCION descripcion, " + 
			  "SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, " + 
			  "SOI_NORMATIVIDAD.NOMBRE nombre1, " + 
			  "SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1,"+
			  "ID_SOI_FILIAL idSoiFilial,"+
			  "SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre " + 
			  "FROM " + 
			  "SOI_APTE_NORMATIVIDAD, " + 
			  "SOI_APORTANTE, " + 
			  "SOI_NORMATIVIDAD " + 
			  "WHERE " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad ");			
			// Only the argument's key is bound; its other fields play no part in the lookup.
			bindSelectStatementValues(ps, apteNormatividadVO );
			rst = ps.executeQuery();
			// Only the first row is read. A new VO is created only when a row exists, so the null
			// initial value is what signals not found.
			if (rst.next()) {
				apteNormatividadVOFound = new ApteNormatividadVO();
				buildVOForSelects(rst, apteNormatividadVOFound);
			}
			logger.debug("[OracleApteNormatividadDAO.findByPk(" +
						"ApteNormatividadVO)][" + 
			  "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.VIGENTE vigente, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, " + 
			  "SOI_APORTANTE.IP_MODIFICACION ipModificacion, " + 
			  "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, " + 
			  "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, " + 
			  "SOI_APORTANTE.IP_CREACION ipCreacion, " + 
			  "SOI_APORTANTE.FECHA_CREACION fechaCreacion, " + 
			  "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, " + 
			  "SOI_APORTANTE.APELLIDO apellido, " + 
			  "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " + 
			  "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " + 
			  "SOI_APORTANTE.VIGENTE vigente1, " + 
			  "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " + 
			  "SOI_APORTANTE.ID_ARP idArp, " + 
			  "SOI_APORTANTE.ID_CCF idCcf, " + 
			  "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " + 
			  "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " + 
			  "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " + 
			  "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " + 
			  "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " + 
			  "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, " + 
			  "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " + 
			  "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " + 
			  "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " + 
			  "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " + 
			  "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " + 
			  "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " + 
			  "SOI_APORTANTE.FAX fax, " + 
			  "SOI_APORTANTE.EXTENSION extension, " + 
			  "SOI_APORTANTE.TELEFONO telefono, " + 
			  "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " + 
			  "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, " + 
			  "SOI_APORTANTE.DIRECCION direccion, " + 
			  "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " + 
			  "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " + 
			  "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " + 
			  "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " + 
			  "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " + 
			  "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " + 
			  "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " + 
			  "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " + 
			  "SOI_APORTANTE.NOMBRE nombre, " + 
			  "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " + 
			  "SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, " + 
			  "SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, " + 
			  "SOI_NORMATIVIDAD.VIGENTE vigente2, " + 
			  "SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " + 
			  "SOI_NORMATIVIDAD.DESCRIPCION descripcion, " + 
			  "SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, " + 
			  "SOI_NORMATIVIDAD.NOMBRE nombre1, " + 
			  "SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1,"+
			  "ID_SOI_FILIAL idSoiFilial,"+
			  "SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre " + 
			  "FROM " + 
			  "SOI_APTE_NORMATIVIDAD, " + 
			  "SOI_APORTANTE, " + 
			  "SOI_NORMATIVIDAD " + 
			  "WHERE " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad " + 
			  "]["+ apteNormatividadVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleApteNormatividadDAO.findByPk(" +
					"ApteNormatividadVO)][" + 
			  "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " + 
			  "SOI_APTE_NORMATIVIDAD.VIGENTE vigente, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, " + 
			  "SOI_APORTANTE.IP_MODIFICACION ipModificacion, " + 
			  "SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, " + 
			  "SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, " + 
			  "SOI_APORTANTE.IP_CREACION ipCreacion, " + 
			  "SOI_APORTANTE.FECHA_CREACION fechaCreacion, " + 
			  "SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, " + 
			  "SOI_APORTANTE.APELLIDO apellido, " + 
			  "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " + 
			  "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " + 
			  "SOI_APORTANTE.VIGENTE vigente1, " + 
			  "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " + 
			  "SOI_APORTANTE.ID_ARP idArp, " + 
			  "SOI_APORTANTE.ID_CCF idCcf, " + 
			  "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " + 
			  "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " + 
			  "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " + 
			  "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " + 
			  "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " + 
			  "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, " + 
			  "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " + 
			  "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " + 
			  "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " + 
			  "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " + 
			  "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " + 
			  "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " + 
			  "SOI_APORTANTE.FAX fax, " + 
			  "SOI_APORTANTE.EXTENSION extension, " + 
			  "SOI_APORTANTE.TELEFONO telefono, " + 
			  "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " + 
			  "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, " + 
			  "SOI_APORTANTE.DIRECCION direccion, " + 
			  "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " + 
			  "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " + 
			  "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " + 
			  "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " + 
			  "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " + 
			  "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " + 
			  "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " + 
			  "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " + 
			  "SOI_APORTANTE.NOMBRE nombre, " + 
			  "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " + 
			  "SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, " + 
			  "SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, " + 
			  "SOI_NORMATIVIDAD.VIGENTE vigente2, " + 
			  "SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " + 
			  "SOI_NORMATIVIDAD.DESCRIPCION descripcion, " + 
			  "SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, " + 
			  "SOI_NORMATIVIDAD.NOMBRE nombre1, " + 
			  "SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1,"+
			  "ID_SOI_FILIAL idSoiFilial,"+
			  "SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre " + 
			  "FROM " + 
			  "SOI_APTE_NORMATIVIDAD, " + 
			  "SOI_APORTANTE, " + 
			  "SOI_NORMATIVIDAD " + 
			  "WHERE " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND " + 
			  "SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD = :idSoiApteNormatividad " + 
			  "]["+ apteNormatividadVO + "]",se);
			// The error is logged with the full SQL and the search VO before being wrapped. The
			// finally block closes the result set and the statement, but not the connection.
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
		// Null when nothing matched. Otherwise, a VO with both the link fields and the joined
		// aportante and normatividad fields filled.
		return apteNormatividadVOFound;
	}

	/** Vigente apte normatividad record of one aportante for one normatividad. */
	private StringBuilder SQL_SEL_PORAPORTANTENORMATIVIDAD = new StringBuilder()
			.append("select ID_SOI_APTE_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_NORMATIVIDAD, VIGENTE, FECHA_INICIO_VIGENCIA, ")
			.append("FECHA_FIN_VIGENCIA, CAUSA_FIN_VIGENCIA, USUARIO_CREACION, FECHA_CREACION, IP_CREACION, USUARIO_MODIFICACION, ")
			.append("FECHA_MODIFICACION, IP_MODIFICACION from soi_apte_normatividad ")
			.append("where ID_SOI_APORTANTE=:ID_SOI_APORTANTE and ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD and vigente=:vigente");

	/**
	 * Busca el registro vigente de apte normatividad de un aportante para una normatividad.
	 * @param idAportante identificador del aportante
	 * @param idNormatividad identificador de la normatividad
	 * @return el registro encontrado, o null si no existe
	 */
	public ApteNormatividadVO findPorAportanteNormatividad(Long idAportante, Integer idNormatividad){
		
		// Reads only soi_apte_normatividad columns, with no joins. It fills the link fields plus
		// the table's own audit columns, so idSoiFilial and every aportante or normatividad field
		// stay unset in the result.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ApteNormatividadVO apteNormatividadVO = null;
		try{
			Connection conn = getConnection();
			// The SQL is an instance StringBuilder, built once per DAO object and turned into a
			// String on each call. Nothing here modifies it, so repeated calls send the same text.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_PORAPORTANTENORMATIVIDAD.toString());
			
			// Both ids are unboxed for the primitive setters, so a null idAportante or
			// idNormatividad throws NullPointerException. That is not an SQLException, so it
			// escapes without the error log or SystemException wrapping, though the finally block
			// still closes the statement.
			ps.setLongAtName("ID_SOI_APORTANTE", idAportante);
			ps.setIntAtName("ID_SOI_NORMATIVIDAD", idNormatividad);
			// The flag is fixed at 1, so rows with any other VIGENTE value are never returned by
			// this lookup.
			ps.setIntAtName("vigente", 1);
			rst = ps.executeQuery();
			// Only the first matching row is mapped. The query has no ORDER BY, so if more than
			// one row with VIGENTE 1 exists for the pair, which one is returned depends on the
			// order the database produces.
			if (rst.next()) {
				apteNormatividadVO = new ApteNormatividadVO();
				// The numeric columns are tested through getBigDecimal so that a NULL leaves the
				// VO field unset instead of becoming 0, unlike the unguarded reads in
				// buildVOForSelects.
				if(rst.getBigDecimal("ID_SOI_APTE_NORMATIVIDAD") != null)apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong("ID_SOI_APTE_NORMATIVIDAD"));
				if(rst.getBigDecimal("ID_SOI_APORTANTE") != null)apteNormatividadVO.setIdSoiAportante(rst.getLong("ID_SOI_APORTANTE"));
				if(rst.getBigDecimal("ID_SOI_NORMATIVIDAD") != null)apteNormatividadVO.setIdSoiNormatividad(rst.getInt("ID_SOI_NORMATIVIDAD"));
				if(rst.getBigDecimal("VIGENTE") != null)apteNormatividadVO.setVigente(rst.getInt("VIGENTE"));
				if(rst.getTimestamp("FECHA_INICIO_VIGENCIA") != null)apteNormatividadVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_VIGENCIA")));
				if(rst.getTimestamp("FECHA_FIN_VIGENCIA") != null)apteNormatividadVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_VIGENCIA")));
				// Text columns are copied without a null test. A NULL simply stores null in the
				// new VO.
				apteNormatividadVO.setCausaFinVigencia(rst.getString("CAUSA_FIN_VIGENCIA"));
				apteNormatividadVO.setUsuarioCreacion(rst.getString("USUARIO_CREACION"));
				if(rst.getTimestamp("FECHA_CREACION") != null)apteNormatividadVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_CREACION")));
				apteNormatividadVO.setIpCreacion(rst.getString("IP_CREACION"));
				apteNormatividadVO.setUsuarioModificacion(rst.getString("USUARIO_MODIFICACION"));
				if(rst.getTimestamp("FECHA_MODIFICACION") != null)apteNormatividadVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_MODIFICACION")));
				apteNormatividadVO.setIpModificacion(rst.getString("IP_MODIFICACION"));
			}
			
			logger.debug("[OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ]["+apteNormatividadVO+"]");
		}catch(SQLException se){
			logger.error("[ERROR][OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ]["+apteNormatividadVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		}finally{
			if(rst!=null){
				try{
					rst.close();
				}catch(SQLException se){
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
		
		// Null when no row with VIGENTE 1 matches both the aportante and the normatividad.
		return apteNormatividadVO;
	}

	/** Vigente apte normatividad record of one aportante for one normatividad and one filial. */
	private StringBuilder SQL_SEL_PORAPORTANTENORMATIVIDADFILIAL = new StringBuilder()
			.append("select ID_SOI_APTE_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_NORMATIVIDAD, VIGENTE, FECHA_INICIO_VIGENCIA, ")
			.append("FECHA_FIN_VIGENCIA, CAUSA_FIN_VIGENCIA, USUARIO_CREACION, FECHA_CREACION, IP_CREACION, USUARIO_MODIFICACION, ")
			.append("FECHA_MODIFICACION, IP_MODIFICACION, ID_SOI_FILIAL idSoiFilial from soi_apte_normatividad ")
			.append("where ID_SOI_APORTANTE=:ID_SOI_APORTANTE and ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD and vigente=:vigente and id_soi_filial=:id_soi_filial");

	/**
	 * The same lookup as findPorAportanteNormatividad, with an extra filter on id_soi_filial, and
	 * the filial column is read back as well. A null filial id fails on unboxing with
	 * NullPointerException; it does not search for rows with a NULL filial.
	 */
	public ApteNormatividadVO findPorAportanteNormatividadFilial(Long idAportante, Integer idNormatividad, Long idsoiFilial) 
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ApteNormatividadVO apteNormatividadVO = null;

		try 
        {
			Connection conn = this.getConnection();
			// The bind names mix cases, exactly as written in the SQL: ID_SOI_APORTANTE and
			// ID_SOI_NORMATIVIDAD are upper case, while vigente and id_soi_filial are lower case.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_PORAPORTANTENORMATIVIDADFILIAL.toString());
			ps.setLongAtName("ID_SOI_APORTANTE", idAportante);
			ps.setIntAtName("ID_SOI_NORMATIVIDAD", idNormatividad);
			// All three ids are unboxed for the primitive setters, so any of them being null
			// throws NullPointerException outside the SQLException handling.
			ps.setLongAtName("id_soi_filial", idsoiFilial);
			ps.setIntAtName("vigente", 1);
			rst = ps.executeQuery();


			// As in the unfiltered lookup, only the first row is mapped, and the query does not
			// define which row comes first when several match.
			if(rst.next()) 
            {
                apteNormatividadVO = new ApteNormatividadVO();
				if(null != rst.getBigDecimal("ID_SOI_APTE_NORMATIVIDAD")) 
                {
                    apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong("ID_SOI_APTE_NORMATIVIDAD"));
				}
				if(null != rst.getBigDecimal("ID_SOI_APORTANTE")) 
                {
                    apteNormatividadVO.setIdSoiAportante(rst.getLong("ID_SOI_APORTANTE"));
				}
				if(null != rst.getBigDecimal("ID_SOI_NORMATIVIDAD")) 
                {
                    apteNormatividadVO.setIdSoiNormatividad(rst.getInt("ID_SOI_NORMATIVIDAD"));
				}
				if(null != rst.getBigDecimal("VIGENTE")) 
                {
                    apteNormatividadVO.setVigente(rst.getInt("VIGENTE"));
				}
				if(null != rst.getTimestamp("FECHA_INICIO_VIGENCIA"))
                {
                    apteNormatividadVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_VIGENCIA")));
                }
				if(null != rst.getTimestamp("FECHA_FIN_VIGENCIA"))
                {
                    apteNormatividadVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_VIGENCIA")));
                }
				apteNormatividadVO.setCausaFinVigencia(rst.getString("CAUSA_FIN_VIGENCIA"));
                apteNormatividadVO.setUsuarioCreacion(rst.getString("USUARIO_CREACION"));
				if(null != rst.getTimestamp("FECHA_CREACION"))
                {
                    apteNormatividadVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_CREACION")));
                }
				apteNormatividadVO.setIpCreacion(rst.getString("IP_CREACION"));
                apteNormatividadVO.setUsuarioModificacion(rst.getString("USUARIO_MODIFICACION"));
				if(null != rst.getTimestamp("FECHA_MODIFICACION"))
                {
                    apteNormatividadVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_MODIFICACION")));
                }
                // The filial is read through its alias idSoiFilial, not its column name. The WHERE
                // filter makes it equal to the id that was bound.
                if(null!=rst.getBigDecimal("idSoiFilial")){
                    apteNormatividadVO.setIdSoiFilial(rst.getLong("idSoiFilial"));
                }
				apteNormatividadVO.setIpModificacion(rst.getString("IP_MODIFICACION"));
			}

			logger.debug("[OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ]" + "[" + apteNormatividadVO + "]");

		} 
        catch(SQLException se) 
        {
            logger.error("[ERROR][OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ]" + "[" + apteNormatividadVO + "]", se); 
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} 
        finally 
        {
			if(null != rst) 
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
			
			if(null != ps) 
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
		// Null when no row with VIGENTE 1 matches all three ids.
		return apteNormatividadVO;
	}

    /**
     * Lists the link rows of one normatividad using only the link table's columns. Like the other
     * builders in this class, it is an instance field, so each DAO object builds its own copy.
     */
    private StringBuilder SQL_SEL_PORNORMATIVIDADVIGENTE = new StringBuilder()
        .append("select ID_SOI_APTE_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_NORMATIVIDAD, VIGENTE, FECHA_INICIO_VIGENCIA, ")
        .append("FECHA_FIN_VIGENCIA, CAUSA_FIN_VIGENCIA, USUARIO_CREACION, FECHA_CREACION, IP_CREACION, USUARIO_MODIFICACION, ")
        .append("FECHA_MODIFICACION, IP_MODIFICACION from soi_apte_normatividad ")
        .append("where ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD and vigente=:vigente");

    /**
     * Returns every link row with VIGENTE 1 for the normatividad, as new VOs in the order the
     * database returns them. The result is never null; an empty list means no current link exists.
     * idSoiFilial is not selected, so it stays unset in every element.
     */
    public Collection<ApteNormatividadVO> findPorNormatividadVigente(Integer idNormatividad) 
    {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ApteNormatividadVO apteNormatividadVO = null;
		// Created before the query so that a result with no rows still returns an empty list
		// instead of null.
		Collection<ApteNormatividadVO> coll = new ArrayList<ApteNormatividadVO>();
		try 
        {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_PORNORMATIVIDADVIGENTE.toString());
			// A null idNormatividad fails on unboxing with NullPointerException, outside the
			// SQLException handling.
			ps.setIntAtName("ID_SOI_NORMATIVIDAD", idNormatividad);
			ps.setIntAtName("vigente", 1);
			rst = ps.executeQuery();

			// A fresh VO is created for each row. Reusing one object would make every entry in the
			// list the same instance, holding only the last row.
			while(rst.next()) 
            {
                apteNormatividadVO = new ApteNormatividadVO();
				if(null != rst.getBigDecimal("ID_SOI_APTE_NORMATIVIDAD")) 
                {
                    apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong("ID_SOI_APTE_NORMATIVIDAD"));
				}
				if(null != rst.getBigDecimal("ID_SOI_APORTANTE")) 
                {
                    apteNormatividadVO.setIdSoiAportante(rst.getLong("ID_SOI_APORTANTE"));
				}
				if(null != rst.getBigDecimal("ID_SOI_NORMATIVIDAD")) 
                {
                    apteNormatividadVO.setIdSoiNormatividad(rst.getInt("ID_SOI_NORMATIVIDAD"));
				}
				if(null != rst.getBigDecimal("VIGENTE")) 
                {
                    apteNormatividadVO.setVigente(rst.getInt("VIGENTE"));
				}
				if(null != rst.getTimestamp("FECHA_INICIO_VIGENCIA"))
                {
                    apteNormatividadVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_VIGENCIA")));
                }
				if(null != rst.getTimestamp("FECHA_FIN_VIGENCIA"))
                {
                    apteNormatividadVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_VIGENCIA")));
                }
				apteNormatividadVO.setCausaFinVigencia(rst.getString("CAUSA_FIN_VIGENCIA"));
                apteNormatividadVO.setUsuarioCreacion(rst.getString("USUARIO_CREACION"));
				if(null != rst.getTimestamp("FECHA_CREACION"))
                {
                    apteNormatividadVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_CREACION")));
                }
				apteNormatividadVO.setIpCreacion(rst.getString("IP_CREACION"));
                apteNormatividadVO.setUsuarioModificacion(rst.getString("USUARIO_MODIFICACION"));
				if(null != rst.getTimestamp("FECHA_MODIFICACION"))
                {
                    apteNormatividadVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_MODIFICACION")));
                }
				apteNormatividadVO.setIpModificacion(rst.getString("IP_MODIFICACION"));
                coll.add(apteNormatividadVO);
			}

			// The VO in this log line is the last one built, or null when the query returned no
			// rows.
			logger.debug("[OracleApteNormatividadDAO.findPorNormatividadVigente(ApteNormatividadVO)]" + "[" + SQL_SEL_PORNORMATIVIDADVIGENTE + "]" + "[" + apteNormatividadVO + "]");
		} 
        catch(SQLException se) 
        {
			logger.error("[ERROR][OracleApteNormatividadDAO.findPorNormatividadVigente(ApteNormatividadVO)]" + "[" + SQL_SEL_PORNORMATIVIDADVIGENTE + "]" + "[" + apteNormatividadVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} 
        finally 
        {
			if(null != rst) 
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
			
			if(null != ps) 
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
		return coll;
	}

	/**
	 * Returns every joined row of one aportante with the given VIGENTE, each mapped by
	 * buildVOForSelects into a new VO. Unlike the lighter finders, the flag comes from the
	 * argument, so a caller can list current or ended links. Both getIdSoiAportante and getVigente
	 * must be set. Rows whose aportante or normatividad row is missing are left out by the inner
	 * joins, and an empty list means nothing matched.
	 */
	public Collection<ApteNormatividadVO> findPorAportanteVigencia(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ApteNormatividadVO> apteNormatividadVOFound = new ArrayList<ApteNormatividadVO>();
		try {
			Connection conn = this.getConnection();
			// The names ID_SOI_APORTANTE and VIGENTE in this SQL are the ones set by
			// bindSelectStatementPorAportanteVigencia; renaming one side requires renaming the
			// other.
			ps = conn.prepareStatement("SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ");
			this.bindSelectStatementPorAportanteVigencia(ps, apteNormatividadVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				ApteNormatividadVO apteNormatividadVOElement = new ApteNormatividadVO();
				this.buildVOForSelects(rst, apteNormatividadVOElement);
				apteNormatividadVOFound.add(apteNormatividadVOElement);
			}
			logger.debug("[OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][" + "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE " + "][" + apteNormatividadVO + "]");
			// Returned from inside the try block. The finally block still closes the result set
			// and statement before the caller receives the list.
			return apteNormatividadVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][" + "SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE " + "][" + apteNormatividadVO + "]", se);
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
	}

	/**
	 * Binds the aportante id and the VIGENTE filter from the VO. Both are unboxed into primitive
	 * setters, so a null in either throws NullPointerException before the query runs.
	 */
	private void bindSelectStatementPorAportanteVigencia(PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("ID_SOI_APORTANTE", apteNormatividadVO.getIdSoiAportante());
		stm.setIntAtName("VIGENTE", apteNormatividadVO.getVigente());
	}

	/**
	 * Returns a list of elements ApteNormatividadVO according to the entry. {@link ApteNormatividadVO}
	 *
	 * @param    apteNormatividadVO  Entry
	 * @return   Collection<ApteNormatividadVO>
	 * @exception SystemException
	 */
	public Collection<ApteNormatividadVO> findPorAportanteNormatividadVigencia (ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
		// SQL definition for find by "poraportante normatividad vigencia"
		final String SQL_SEL_POR_APORTE_CAMPO_VIGENCIA = 
				"SELECT " + 
				"SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
				"SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
				"SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
				"SOI_APTE_NORMATIVIDAD.VIGENTE vigente, " +
				"SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, " +
				"SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, " +
				"SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, "+				
				"SOI_APORTANTE.IP_MODIFICACION ipModificacion, " +
				"SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, " +
				"SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, " +
				"SOI_APORTANTE.IP_CREACION ipCreacion, " +
				"SOI_APORTANTE.FECHA_CREACION fechaCreacion, " +
				"SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, " +
				"SOI_APORTANTE.APELLIDO apellido, " +
				"SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " +
				"SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " +
				"SOI_APORTANTE.VIGENTE vigente1, " +
				"SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " +
				"SOI_APORTANTE.ID_ARP idArp, " +
				"SOI_APORTANTE.ID_CCF idCcf, " +
				"SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " +
				"SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " +
				"SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " +
				"SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " +
				"SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " +
				"SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, " +
				"SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " +
				"SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " +
				"SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " +
				"SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " +
				"SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " +
				"SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " +
				"SOI_APORTANTE.FAX fax, " +
				"SOI_APORTANTE.EXTENSION extension, " +
				"SOI_APORTANTE.TELEFONO telefono, " +
				"SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " +
				"SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, " +
				"SOI_APORTANTE.DIRECCION direccion, " +
				"SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " +
				"SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " +
				"SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " +
				"SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " +
				"SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " +
				"SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " +
				"SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " +
				"SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " +
				"SOI_APORTANTE.NOMBRE nombre, " +
				"SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " +
				"SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, " +
				"SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, " +
				"SOI_NORMATIVIDAD.VIGENTE vigente2, " +
				"SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " +
				"SOI_NORMATIVIDAD.DESCRIPCION descripcion, " +
				"SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, " +
				"SOI_NORMATIVIDAD.NOMBRE nombre1, " +
				"SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, " +
				"ID_SOI_FILIAL idSoiFilial," +
				"SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre "+
				"FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD " +
				"WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD " +			
				"AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE " +
				"AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE " +
				"AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE "+
				"AND SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD";
		PreparedStatement ps = null;
	    ResultSet rst = null;
	    Collection<ApteNormatividadVO> apteNormatividadVOFound = new ArrayList<ApteNormatividadVO>();
	    try {
	      Connection conn = getConnection();
					// The SQL is a local constant, rebuilt on each call. It adds an
					// ID_SOI_NORMATIVIDAD filter to the findPorAportanteVigencia query, so the
					// result holds only links of one aportante to one normatividad with the given
					// flag.
					ps = conn.prepareStatement(SQL_SEL_POR_APORTE_CAMPO_VIGENCIA);
	      // The VO must carry the aportante id, vigente and the normatividad id. The binder
	      // unboxes each one, so a missing value throws NullPointerException.
	      bindSelectStatementPorAportanteNormatividadVigencia(ps, apteNormatividadVO);
	      rst = ps.executeQuery();
	      // Several rows can still match, for example rows that differ only in ID_SOI_FILIAL,
	      // since the filial is not filtered. Each becomes its own VO, in result order.
	      while (rst.next()) {
	      	ApteNormatividadVO apteNormatividadVOElement = new ApteNormatividadVO();
	        buildVOForSelects(rst, apteNormatividadVOElement);
	        apteNormatividadVOFound.add(apteNormatividadVOElement);
	      }
	      logger.debug(new StringBuilder().append("[OracleApteNormatividadDAO.findPorAportanteNormatividadVigencia(ApteNormatividadVO)][").append(SQL_SEL_POR_APORTE_CAMPO_VIGENCIA).append("][").append(apteNormatividadVO).append("]"));
	      return apteNormatividadVOFound;
	    } catch (SQLException se) {
	      logger.error(new StringBuilder().append("[ERROR][OracleApteNormatividadDAO.findPorAportanteNormatividadVigencia(ApteNormatividadVO)][").append(SQL_SEL_POR_APORTE_CAMPO_VIGENCIA).append("][").append(apteNormatividadVO).append("]"), se);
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
	  }

		/**
		 * Method that binds the WHERE clause for "por aportante normatividad vigencia"
		 *
		 * @param  PreparedStatement ps
		 * @param  ApteNormatividadVO apteNormatividadVO
		 * @exception SQLException
		 */
		private void bindSelectStatementPorAportanteNormatividadVigencia (PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
			OraclePreparedStatement stm = (OraclePreparedStatement)ps;
	     	stm.setLongAtName("ID_SOI_APORTANTE", apteNormatividadVO.getIdSoiAportante());
	     	stm.setIntAtName("VIGENTE", apteNormatividadVO.getVigente());
	     	// Normatividad is bound with setIntAtName here, while the end-of-validity binders pass
	     	// the same id to setLongAtName after intValue(); both send the same number.
	     	stm.setIntAtName("ID_SOI_NORMATIVIDAD", apteNormatividadVO.getIdSoiNormatividad());
		}

		/**
		 * SQL definition that updates the record ApteNormatividadVO
		 */
		private StringBuilder SQL_UPD_NORMATIVIDAD = new StringBuilder()
		.append("update soi_apte_normatividad set ")
		.append(" vigente=:vigente, ")
		.append("fecha_fin_vigencia=sysdate, ")
		.append("usuario_modificacion=:usuario_modificacion, ")
		.append("ip_modificacion=:ip_modificacion, ")
		.append("fecha_modificacion=sysdate ")
		.append("where id_soi_apte_normatividad=:id_soi_apte_normatividad ");

    /**
     * Desactiva una normatividad de aportante
     * @param apteNormatividad
     */
    public void desactivarNormatividadAportante(ApteNormatividadVO apteNormatividad) {
        // Ends one link by its key. vigente comes from the VO, while fecha_fin_vigencia and
        // fecha_modificacion are set from the database's sysdate rather than from bound values, so
        // the server clock decides both dates. No cause is written, so CAUSA_FIN_VIGENCIA keeps
        // whatever value it had.
        OraclePreparedStatement ps = null;
        Connection conn;
        try {
            conn = getConnection();
            // The SQL comes from SQL_UPD_NORMATIVIDAD, which is inherited and must declare the
            // four names bound below.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPD_NORMATIVIDAD.toString());    
            // vigente is not forced to any value here; the caller chooses it. A null vigente
            // throws NullPointerException when unboxed.
            ps.setIntAtName("vigente", apteNormatividad.getVigente());
            // User and IP are bound as given, without upper-casing, unlike the end-of-validity
            // binders further down.
            ps.setStringAtName("usuario_modificacion", apteNormatividad.getUsuarioModificacion());
            ps.setStringAtName("ip_modificacion", apteNormatividad.getIpModificacion());
            // The key is unboxed, so a VO without idSoiApteNormatividad throws
            // NullPointerException before the update runs.
            ps.setLongAtName("id_soi_apte_normatividad", apteNormatividad.getIdSoiApteNormatividad());
            // The affected-row count is ignored, so an unknown id ends nothing and the method
            // still returns normally.
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleApteNormatividadDAO.desactivarNormatividadAportante(ApteNormatividadVO)][" + SQL_UPD_NORMATIVIDAD + "][" + apteNormatividad + "]", se);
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
     * Metodo para marcar el fin de la vigencia de los aportantes con normatividad vigente
     * @param apteNormatividadVO - datos de normatividad aportante
     * @throws ApplicationException
     */
    public void updateMarcarFinVigenciaAportantes(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
        // Ends every current link between one aportante and one normatividad in a single UPDATE,
        // writing the vigente, end date, cause and audit values carried by the VO. For example, a
        // VO with vigente 0 and cause "cambio" turns every matching row with VIGENTE 1 into
        // VIGENTE 0 with CAUSA_FIN_VIGENCIA "CAMBIO". Rows of every filial are included, since
        // ID_SOI_FILIAL is not in the WHERE clause.
        PreparedStatement ps = null;
        Connection conn;
        try {
            conn = getConnection();
            // The SET uses :vigente and the WHERE uses :vigenteConsulta, so the new flag and the
            // flag being matched are separate binds and may differ.
            ps = conn.prepareStatement("UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta " +
                    "AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad");

            bindUpdateStatementMarcarFinVigenciaAportantes(ps, apteNormatividadVO);
            // The debug line is written before executeUpdate, so it appears even when the update
            // then fails.
            logger.debug("[OracleApteNormatividadDAO.updateMarcarFinVigenciaAportantes(ApteNormatividadVO)]" +
                    "[UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta " +
                    "AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad][" + apteNormatividadVO + "]");
            // The number of rows ended is not returned, and zero matching rows is not treated as
            // an error.
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleApteNormatividadDAO.updateMarcarFinVigenciaAportantes(ApteNormatividadVO)]" +
                    "[UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta AND " +
                    "ID_SOI_NORMATIVIDAD = :idSoiNormatividad][" + apteNormatividadVO + "]", se);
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
     * Deja listo el set para el UPDATE de marcarFinVigenciaAportantes
     *
     * @param ps PreparedStatement
     * @param apteNormatividadVO ApteNormatividadVO
     * @throws SQLException SQLException
     */
    private void bindUpdateStatementMarcarFinVigenciaAportantes(final PreparedStatement ps, final ApteNormatividadVO apteNormatividadVO) throws SQLException {
        // Binds the six SET values from the VO, sending a typed NULL for each absent one, then the
        // three WHERE values. The cause, user and IP are upper-cased, and dates pass through
        // CalendarConverter.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        // Unlike the insert binder, these null binds use OracleTypes constants instead of
        // java.sql.Types; either way, they name the SQL type of the NULL.
        if (apteNormatividadVO.getVigente() != null) {
            stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
        } else {
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        }

        if (apteNormatividadVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        }

        // fechaModificacion comes from the VO, not from sysdate, so the caller's clock decides it.
        // A null date writes NULL over the previous modification date.
        if (apteNormatividadVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
        }

        // User and IP are upper-cased too, so the stored audit text can differ in case from what
        // desactivarNormatividadAportante stores for the same values.
        if (apteNormatividadVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", apteNormatividadVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", apteNormatividadVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
        }

        // The WHERE ids are not null-checked. A null aportante id fails on unboxing and a null
        // normatividad id fails on intValue(), each with NullPointerException before the statement
        // runs.
        stm.setLongAtName("id_soi_aportante", apteNormatividadVO.getIdSoiAportante());
        // The match flag is always 1, so only current rows are ended. Rows that were already ended
        // keep their earlier dates and cause.
        stm.setIntAtName("vigenteConsulta", 1);
        // The normatividad id is narrowed with intValue() and then widened back to long by
        // setLongAtName; its value is unchanged.
        stm.setLongAtName("idSoiNormatividad", apteNormatividadVO.getIdSoiNormatividad().intValue());
    }

    /**
     * Metodo para marcar el fin de la vigencia de un aportante con normatividad vigente para una filial
     *
     * @param apteNormatividadVO ApteNormatividadVO
     * @throws ApplicationException ApplicationException
     */
    public void updateMarcarFinVigenciaAportanteFilial(ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
        // Same as updateMarcarFinVigenciaAportantes, but limited to one filial, so links of the
        // same aportante and normatividad under other filials stay current.
        PreparedStatement ps = null;
        Connection conn;
        try {
            conn = getConnection();
            // The extra condition ID_SOI_FILIAL = :idSoiFilial never matches a row whose filial
            // column is NULL, so such rows are not ended by this update.
            ps = conn.prepareStatement("UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta " +
                    "AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad AND ID_SOI_FILIAL = :idSoiFilial");

            // The binder sets the nine names of the non-filial variant plus idSoiFilial, ten in
            // all.
            bindUpdateStatementMarcarFinVigenciaAportanteFilial(ps, apteNormatividadVO);
            logger.debug("[OracleApteNormatividadDAO.updateMarcarFinVigenciaAportanteFilial(ApteNormatividadVO)]" +
                    "[UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta " +
                    "AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad][" + apteNormatividadVO + "]");
            // An update that matches no row for that filial is not reported to the caller.
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleApteNormatividadDAO.updateMarcarFinVigenciaAportanteFilial(ApteNormatividadVO)]" +
                    "[UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                    "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                    "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                    "WHERE ID_SOI_APORTANTE = :id_soi_aportante AND VIGENTE = :vigenteConsulta AND " +
                    "ID_SOI_NORMATIVIDAD = :idSoiNormatividad][" + apteNormatividadVO + "]", se);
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
     * Deja listo el set para el UPDATE de updateMarcarFinVigenciaAportanteFilial
     *
     * @param ps PreparedStatement
     * @param apteNormatividadVO ApteNormatividadVO
     * @throws SQLException SQLException
     */
    private void bindUpdateStatementMarcarFinVigenciaAportanteFilial(final PreparedStatement ps, final ApteNormatividadVO apteNormatividadVO) throws SQLException {
        // Identical to bindUpdateStatementMarcarFinVigenciaAportantes except for the extra
        // idSoiFilial bind. A change to the shared SET binds has to be made in both binders.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (apteNormatividadVO.getVigente() != null) {
            stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
        } else {
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        }

        if (apteNormatividadVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", apteNormatividadVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", apteNormatividadVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
        }

        stm.setLongAtName("id_soi_aportante", apteNormatividadVO.getIdSoiAportante());
        stm.setIntAtName("vigenteConsulta", 1);
        stm.setLongAtName("idSoiNormatividad", apteNormatividadVO.getIdSoiNormatividad().intValue());
        // A null filial id fails on unboxing with NullPointerException, so this update cannot
        // target rows with a NULL filial.
        stm.setLongAtName("idSoiFilial", apteNormatividadVO.getIdSoiFilial());
    }

    /**
     * Metodo para marcar el fin de la vigencia de los aportantes con normatividad vigente que no estan incluidos en el archivo
     * @param idAptNormatividad lista de identificadores separados por coma
     * @param apteNormatividadVO - datos de normatividad aportante
     * @throws ApplicationException
     */
    public void updateMarcarFinVigenciaNoIncluidoArchivo(String idAptNormatividad, ApteNormatividadVO apteNormatividadVO) throws ApplicationException {
        // Ends the links whose keys are listed in idAptNormatividad, writing the VO's vigente, end
        // date, cause and audit values. The list is parsed into numbers and each one gets its own
        // named bind, so no list text is copied into the SQL. Unlike the other end-of-validity
        // updates, there is no VIGENTE condition, so listed links are rewritten even if they were
        // already ended.
        PreparedStatement ps = null;
        Connection conn;

        // The IN list is opened here and closed after the placeholders are appended below.
        StringBuilder sql = new StringBuilder("UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
                "CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, " +
                "USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion " +
                "WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD in (");
        // Cada identificador numerico de la lista se enlaza como parametro
        List<Long> ids = parseIdentificadores(idAptNormatividad);
        // Parsing ran before this try block, so a malformed list throws IllegalArgumentException
        // before a connection is fetched, with no error log and no SystemException wrapping.
        try {
            conn = getConnection();
            // A null list produces IN (null), which matches no row because a comparison with NULL
            // is never true. The update still runs and changes nothing.
            if (ids == null) {
                sql.append("null");
            } else {
                // Writes one placeholder per id, numbered from 0. For "'12', 34", the parsed list
                // is [12, 34] and the clause becomes IN (:idAptNormatividad0, :idAptNormatividad1
                // ).
                for (int i = 0; i < ids.size(); i++) {
                    if (i > 0) {
                        sql.append(", ");
                    }
                    sql.append(":idAptNormatividad").append(i);
                }
            }
            // Closes the IN list opened in the initial SQL text.
            sql.append(" )");
            ps = conn.prepareStatement(sql.toString());
            // The six SET values are bound first and the ids after them. Every bind is by name, so
            // the order of these two steps does not change which value goes where.
            bindUpdateStatementMarcarFinVigenciaNoIncluidoArchivo(ps, apteNormatividadVO);
            if (ids != null) {
                OraclePreparedStatement stm = (OraclePreparedStatement) ps;
                for (int i = 0; i < ids.size(); i++) {
                    // Placeholder i receives ids.get(i), using the same index as the loop that
                    // wrote the SQL, so each name stays paired with its value.
                    stm.setLongAtName("idAptNormatividad" + i, ids.get(i).longValue());
                }
            }
            logger.debug("[OracleApteNormatividadDAO.updateMarcarFinVigenciaNoIncluidoArchivo(ApteNormatividadVO)][" + sql.toString() + "][" + apteNormatividadVO + "]");
            // Affected rows are not counted, so ids that match no link are passed over without
            // notice.
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleApteNormatividadDAO.updateMarcarFinVigenciaNoIncluidoArchivo(ApteNormatividadVO)][" + sql.toString() + "][" + apteNormatividadVO + "]", se);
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
     * Convierte la lista de identificadores separados por coma en valores numericos
     *
     * @param idAptNormatividad lista de identificadores separados por coma
     * @return lista de identificadores o null si no se recibio lista
     */
    private List<Long> parseIdentificadores(String idAptNormatividad) {
        // Tokens are trimmed both before and after quote stripping, so "' 7 '" yields 7.
        if (idAptNormatividad == null) {
            return null;
        }
        List<Long> ids = new ArrayList<Long>();
        // String.split drops trailing empty tokens, so "1,2," parses as [1, 2]. An empty token at
        // the start or in the middle, as in ",1" or "1,,2", fails below, and an empty string gives
        // a single empty token that also fails.
        for (String token : idAptNormatividad.split(",")) {
            String id = token.trim();
            // Quotes are removed only when the token is longer than one character and both starts
            // and ends with a quote. A lone "'" or a one-sided "'5" is left as is and then fails
            // to parse.
            if (id.length() > 1 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1).trim();
            }
            try {
                // Long.valueOf accepts an optional sign, so "-3" is taken as is. A value beyond
                // the long range throws NumberFormatException like any other non-number.
                ids.add(Long.valueOf(id));
            } catch (NumberFormatException e) {
                // The whole list is rejected on the first bad token, and no partial list is
                // returned. The NumberFormatException is kept as the cause.
                throw new IllegalArgumentException("Lista de identificadores invalida", e);
            }
        }
        return ids;
    }

    /**
     * Deja listo el set para el UPDATE de updateMarcarFinVigenciaNoIncluidoArchivo
     *
     * @param ps PreparedStatement
     * @param apteNormatividadVO ApteNormatividadVO
     * @throws SQLException SQLException
     */
    private void bindUpdateStatementMarcarFinVigenciaNoIncluidoArchivo(final PreparedStatement ps, final ApteNormatividadVO apteNormatividadVO) throws SQLException {
        // Binds only the six SET names. The numbered id placeholders are bound by the caller, so
        // this binder works with an IN list of any length.
        OraclePreparedStatement stm = (OraclePreparedStatement) ps;

        if (apteNormatividadVO.getVigente() != null) {
            stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
        } else {
            stm.setNullAtName("vigente", OracleTypes.NUMBER);
        }

        if (apteNormatividadVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
        }

        // Text values are upper-cased as in the other end-of-validity binders, so a lower-case
        // user name or cause is stored in capitals.
        if (apteNormatividadVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
        }

        if (apteNormatividadVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", apteNormatividadVO.getUsuarioModificacion().toUpperCase());
        } else {
            stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
        }

        if (apteNormatividadVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", apteNormatividadVO.getIpModificacion().toUpperCase());
        } else {
            stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
        }

    }

}
