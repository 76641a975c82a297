/*
 * Reads and writes rows of SOI_OBLG_APORTANTE as ObligatoriedadAportanteVO objects, and fills each
 * VO read from the database with columns from the joined SOI_SUBSISTEMA and SOI_APORTANTE rows.
 * Each public method prepares one SQL constant, passes the statement to a private binder that sets
 * Oracle named parameters from the VO, and executes it. Read methods pass each row to
 * buildVOForSelects. The three SELECT constants share one column list and alias set, which is what
 * lets that single mapper serve all finders. SQLExceptions are wrapped in SystemException,
 * statements and result sets are closed in finally, and the Connection is never closed here.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ObligatoriedadAportanteVO;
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

public final class OracleObligatoriedadAportanteDAO extends CommonDAO {

	/**
	 * Receives debug traces of each statement's SQL and VO, error entries with the exception when
	 * a statement fails, and warnings when closing a resource fails.
	 */
	private static final Logger logger = Logger
			.getLogger(OracleObligatoriedadAportanteDAO.class.getName());
	/**
	 * The primary key comes from SEQ_SOI_OBLG_APORTANTE.NEXTVAL inside the statement, so any id
	 * already set on the VO is ignored on insert. The 13 :names are Oracle named binds;
	 * bindInsertStatementValues must set each of them with exactly this spelling.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_OBLG_APORTANTE (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TP_OBLIGATORIEDAD, ID_SOI_SUBSISTEMA, ID_SOI_APORTANTE, ID_SOI_OBLG_APORTANTE) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :tpObligatoriedad, :idSoiSubsistema, :idSoiAportante, SEQ_SOI_OBLG_APORTANTE.NEXTVAL)";
	/**
	 * Rewrites every column of the row, including the creation audit fields, so a null field in
	 * the VO stores NULL rather than keeping the old value. The WHERE key :idSoiOblgAportante is
	 * the 14th bind, which only bindUpdateStatementValues sets.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_OBLG_APORTANTE SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TP_OBLIGATORIEDAD = :tpObligatoriedad, ID_SOI_SUBSISTEMA = :idSoiSubsistema, ID_SOI_APORTANTE = :idSoiAportante WHERE ID_SOI_OBLG_APORTANTE = :idSoiOblgAportante";
	/**
	 * The comma join with equality conditions acts as an inner join, so an obligation whose
	 * subsystem or contributor row is missing returns no row. Column names that repeat across
	 * tables get suffix 1 for SOI_SUBSISTEMA and 2 for SOI_APORTANTE. NOMBRE is aliased nombre for
	 * the subsystem and nombre1 for the contributor. buildVOForSelects reads by these aliases, so
	 * renaming one here breaks the mapping.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, SOI_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OBLG_APORTANTE.VIGENTE vigente, SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, SOI_SUBSISTEMA.IP_MODIFICACION ipModificacion1, SOI_SUBSISTEMA.FECHA_MODIFICACION fechaModificacion1, SOI_SUBSISTEMA.USUARIO_MODIFICACION usuarioModificacion1, SOI_SUBSISTEMA.IP_CREACION ipCreacion1, SOI_SUBSISTEMA.FECHA_CREACION fechaCreacion1, SOI_SUBSISTEMA.USUARIO_CREACION usuarioCreacion1, SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_SUBSISTEMA.VIGENTE vigente1, SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, SOI_SUBSISTEMA.NOMBRE nombre, SOI_SUBSISTEMA.CODIGO codigo, SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, SOI_APORTANTE.CTA_ENTIDAD_FINANCIERA ctaEntidadFinanciera, SOI_APORTANTE.CELULAR celular, SOI_APORTANTE.CORREO correo, SOI_APORTANTE.INFO_VIA_CELULAR infoViaCelular, SOI_APORTANTE.INFO_VIA_CORREO infoViaCorreo, SOI_APORTANTE.IP_MODIFICACION ipModificacion2, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion2, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion2, SOI_APORTANTE.IP_CREACION ipCreacion2, SOI_APORTANTE.FECHA_CREACION fechaCreacion2, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion2, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_APORTANTE.VIGENTE vigente2, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre1, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE = :idSoiOblgAportante ";
	/**
	 * Uses the same select list and joins as SQL_SEL_BY_PK, filtered only by the VIGENTE column.
	 * The list must stay identical to the other two selects because one row mapper reads all
	 * three. The upper-case :VIGENTE name is the one its binder sets.
	 */
	private static final String SQL_SEL_CONSULTAROBLIGATORIEDADAPORTANTESVIGENTES = "SELECT SOI_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, SOI_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OBLG_APORTANTE.VIGENTE vigente, SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, SOI_SUBSISTEMA.IP_MODIFICACION ipModificacion1, SOI_SUBSISTEMA.FECHA_MODIFICACION fechaModificacion1, SOI_SUBSISTEMA.USUARIO_MODIFICACION usuarioModificacion1, SOI_SUBSISTEMA.IP_CREACION ipCreacion1, SOI_SUBSISTEMA.FECHA_CREACION fechaCreacion1, SOI_SUBSISTEMA.USUARIO_CREACION usuarioCreacion1, SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_SUBSISTEMA.VIGENTE vigente1, SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, SOI_SUBSISTEMA.NOMBRE nombre, SOI_SUBSISTEMA.CODIGO codigo, SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, SOI_APORTANTE.CTA_ENTIDAD_FINANCIERA ctaEntidadFinanciera, SOI_APORTANTE.CELULAR celular, SOI_APORTANTE.CORREO correo, SOI_APORTANTE.INFO_VIA_CELULAR infoViaCelular, SOI_APORTANTE.INFO_VIA_CORREO infoViaCorreo, SOI_APORTANTE.IP_MODIFICACION ipModificacion2, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion2, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion2, SOI_APORTANTE.IP_CREACION ipCreacion2, SOI_APORTANTE.FECHA_CREACION fechaCreacion2, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion2, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_APORTANTE.VIGENTE vigente2, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre1, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE ";
	/**
	 * Uses the same select list again, filtered by contributor id and VIGENTE together. Both
	 * upper-case names are set by bindSelectStatementporAportanteVigencia.
	 */
	private static final String SQL_SEL_PORAPORTANTEVIGENCIA = "SELECT SOI_OBLG_APORTANTE.IP_MODIFICACION ipModificacion, SOI_OBLG_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_OBLG_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_OBLG_APORTANTE.IP_CREACION ipCreacion, SOI_OBLG_APORTANTE.FECHA_CREACION fechaCreacion, SOI_OBLG_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_OBLG_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OBLG_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OBLG_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OBLG_APORTANTE.VIGENTE vigente, SOI_OBLG_APORTANTE.TP_OBLIGATORIEDAD tpObligatoriedad, SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_OBLG_APORTANTE.ID_SOI_APORTANTE idSoiAportante, SOI_OBLG_APORTANTE.ID_SOI_OBLG_APORTANTE idSoiOblgAportante, SOI_SUBSISTEMA.IP_MODIFICACION ipModificacion1, SOI_SUBSISTEMA.FECHA_MODIFICACION fechaModificacion1, SOI_SUBSISTEMA.USUARIO_MODIFICACION usuarioModificacion1, SOI_SUBSISTEMA.IP_CREACION ipCreacion1, SOI_SUBSISTEMA.FECHA_CREACION fechaCreacion1, SOI_SUBSISTEMA.USUARIO_CREACION usuarioCreacion1, SOI_SUBSISTEMA.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_SUBSISTEMA.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_SUBSISTEMA.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_SUBSISTEMA.VIGENTE vigente1, SOI_SUBSISTEMA.NOMBRE_MOSTRAR nombreMostrar, SOI_SUBSISTEMA.NOMBRE nombre, SOI_SUBSISTEMA.CODIGO codigo, SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA idSoiSubsistema1, SOI_APORTANTE.CTA_ENTIDAD_FINANCIERA ctaEntidadFinanciera, SOI_APORTANTE.CELULAR celular, SOI_APORTANTE.CORREO correo, SOI_APORTANTE.INFO_VIA_CELULAR infoViaCelular, SOI_APORTANTE.INFO_VIA_CORREO infoViaCorreo, SOI_APORTANTE.IP_MODIFICACION ipModificacion2, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion2, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion2, SOI_APORTANTE.IP_CREACION ipCreacion2, SOI_APORTANTE.FECHA_CREACION fechaCreacion2, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion2, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_APORTANTE.VIGENTE vigente2, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre1, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1 FROM SOI_OBLG_APORTANTE, SOI_SUBSISTEMA, SOI_APORTANTE WHERE SOI_OBLG_APORTANTE.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_OBLG_APORTANTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_OBLG_APORTANTE.VIGENTE = :VIGENTE ";
	/**
	 * A partial update that touches only these three columns. FECHA_MODIFICACION and every other
	 * column keep their stored values.
	 */
	private static final String SQL_UPD_DATOSLOGYVIGENTE = "UPDATE SOI_OBLG_APORTANTE SET IP_MODIFICACION = :ipModificacion, USUARIO_MODIFICACION = :usuarioModificacion, VIGENTE = :vigente WHERE ID_SOI_OBLG_APORTANTE = :idSoiOblgAportante";

	/**
	 * Hands the connection to CommonDAO. Every method later fetches it with getConnection and
	 * leaves it open, so commit, rollback and closing belong to whoever owns the connection.
	 */
	public OracleObligatoriedadAportanteDAO(Connection conn) {
		super(conn);
	}


	/**
	 * Sets the 13 named parameters of SQL_INS. Each field gets either its value or an explicit
	 * typed NULL (VARCHAR, TIMESTAMP or NUMERIC), so no named bind is left unset when the
	 * statement executes. Strings are upper-cased before binding, e.g. "abc" is stored as "ABC".
	 * The cast requires a statement from the Oracle driver; any other implementation throws
	 * ClassCastException here.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
                                           ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (obligatoriedadAportanteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", obligatoriedadAportanteVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getFechaModificacion() != null) {
			// CalendarConverter turns the VO's Calendar into the java.sql.Timestamp that
			// setTimestampAtName needs. The same conversion is used for all four date fields.
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(obligatoriedadAportanteVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (obligatoriedadAportanteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", obligatoriedadAportanteVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", obligatoriedadAportanteVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(obligatoriedadAportanteVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (obligatoriedadAportanteVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", obligatoriedadAportanteVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		// Like the other text fields, the reason text is upper-cased, so lookups against the
		// stored value must compare in upper case.
		if (obligatoriedadAportanteVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", obligatoriedadAportanteVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(obligatoriedadAportanteVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (obligatoriedadAportanteVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(obligatoriedadAportanteVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		// A null flag is stored as NULL. Such a row can never be returned by either
		// VIGENTE-filtered select, because SQL equality never matches NULL.
		if (obligatoriedadAportanteVO.getVigente() != null) {
			stm.setIntAtName("vigente", obligatoriedadAportanteVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (obligatoriedadAportanteVO.getTpObligatoriedad() != null) {
			stm.setStringAtName("tpObligatoriedad", obligatoriedadAportanteVO.getTpObligatoriedad().toUpperCase());
		} else {
			stm.setNullAtName("tpObligatoriedad", Types.VARCHAR);
		}
		// These two foreign keys are the join columns of every select in this class. A row
		// inserted with either one NULL is stored but can never be read back by any finder.
		if (obligatoriedadAportanteVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", obligatoriedadAportanteVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}
		if (obligatoriedadAportanteVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", obligatoriedadAportanteVO.getIdSoiAportante());
		} else {
			stm.setNullAtName("idSoiAportante", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same 13 values as the insert binder, with the same upper-casing and typed NULLs,
	 * plus the key used by the WHERE clause.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (obligatoriedadAportanteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", obligatoriedadAportanteVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", 
					CalendarConverter.getSqlTimestampFromCalendar(obligatoriedadAportanteVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (obligatoriedadAportanteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", obligatoriedadAportanteVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", obligatoriedadAportanteVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", 
					CalendarConverter.getSqlTimestampFromCalendar(obligatoriedadAportanteVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (obligatoriedadAportanteVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", obligatoriedadAportanteVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", obligatoriedadAportanteVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", 
					CalendarConverter.getSqlTimestampFromCalendar(obligatoriedadAportanteVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (obligatoriedadAportanteVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", 
					CalendarConverter.getSqlTimestampFromCalendar(obligatoriedadAportanteVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (obligatoriedadAportanteVO.getVigente() != null) {
			stm.setIntAtName("vigente", obligatoriedadAportanteVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (obligatoriedadAportanteVO.getTpObligatoriedad() != null) {
			stm.setStringAtName("tpObligatoriedad", obligatoriedadAportanteVO.getTpObligatoriedad().toUpperCase());
		} else {
			stm.setNullAtName("tpObligatoriedad", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", obligatoriedadAportanteVO.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}
		if (obligatoriedadAportanteVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", obligatoriedadAportanteVO.getIdSoiAportante());
		} else {
			stm.setNullAtName("idSoiAportante", Types.NUMERIC);
		}
		// A null id binds NULL, and "ID_SOI_OBLG_APORTANTE = NULL" matches no row, so the update
		// executes without error and changes nothing.
		if (obligatoriedadAportanteVO.getIdSoiOblgAportante() != null) {
			stm.setLongAtName("idSoiOblgAportante", obligatoriedadAportanteVO.getIdSoiOblgAportante());
		} else {
			stm.setNullAtName("idSoiOblgAportante", Types.NUMERIC);
		}
	}

	/**
	 * Binds only the primary key for SQL_SEL_BY_PK. There is no null check, so a VO whose id is
	 * null fails with NullPointerException while unboxing, before any SQL runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiOblgAportante", obligatoriedadAportanteVO.getIdSoiOblgAportante());
	}

	/**
	 * Copies the current row into the VO by alias, so the caller must already have moved rst onto
	 * a row with next(). String and timestamp columns are set only when non-null, which leaves the
	 * VO's own default for SQL NULL, and each of them is read twice. Numeric columns go through
	 * getInt or getLong unconditionally, and JDBC returns 0 for SQL NULL, so a NULL number arrives
	 * as 0 and cannot be told apart from a stored 0.
	 */
	private void buildVOForSelects(ResultSet rst, ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws SQLException {
		if (rst.getString("ipModificacion") != null) {
			obligatoriedadAportanteVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			obligatoriedadAportanteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			obligatoriedadAportanteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			obligatoriedadAportanteVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			obligatoriedadAportanteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			obligatoriedadAportanteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("causaFinVigencia") != null) {
			obligatoriedadAportanteVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			obligatoriedadAportanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			obligatoriedadAportanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// A NULL VIGENTE becomes 0 here. In the filtered finders that cannot happen, because the
		// WHERE clause already matched a non-null value.
		obligatoriedadAportanteVO.setVigente(rst.getInt("vigente"));
		if (rst.getString("tpObligatoriedad") != null) {
			obligatoriedadAportanteVO.setTpObligatoriedad(rst.getString("tpObligatoriedad"));
		}
		// These are the join columns, so they are non-null in every returned row and the
		// getInt/getLong reads are exact.
		obligatoriedadAportanteVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
		obligatoriedadAportanteVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
		obligatoriedadAportanteVO.setIdSoiOblgAportante(rst.getLong("idSoiOblgAportante"));
		// The fields with suffix 1 hold SOI_SUBSISTEMA's own audit and validity columns, which are
		// separate from the obligation's.
		if (rst.getString("ipModificacion1") != null) {
			obligatoriedadAportanteVO.setIpModificacion1(rst.getString("ipModificacion1"));
		}
		if (rst.getTimestamp("fechaModificacion1") != null) {
			obligatoriedadAportanteVO.setFechaModificacion1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion1")));
		}
		if (rst.getString("usuarioModificacion1") != null) {
			obligatoriedadAportanteVO.setUsuarioModificacion1(rst.getString("usuarioModificacion1"));
		}
		if (rst.getString("ipCreacion1") != null) {
			obligatoriedadAportanteVO.setIpCreacion1(rst.getString("ipCreacion1"));
		}
		if (rst.getTimestamp("fechaCreacion1") != null) {
			obligatoriedadAportanteVO.setFechaCreacion1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion1")));
		}
		if (rst.getString("usuarioCreacion1") != null) {
			obligatoriedadAportanteVO.setUsuarioCreacion1(rst.getString("usuarioCreacion1"));
		}
		if (rst.getString("causaFinVigencia1") != null) {
			obligatoriedadAportanteVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
		}
		if (rst.getTimestamp("fechaFinVigencia1") != null) {
			obligatoriedadAportanteVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
		}
		if (rst.getTimestamp("fechaInicioVigencia1") != null) {
			obligatoriedadAportanteVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
		}
		// The subsystem's validity flag is read like the others: NULL becomes 0.
		obligatoriedadAportanteVO.setVigente1(rst.getInt("vigente1"));
		if (rst.getString("nombreMostrar") != null) {
			obligatoriedadAportanteVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre") != null) {
			obligatoriedadAportanteVO.setNombre(rst.getString("nombre"));
		}
		if (rst.getString("codigo") != null) {
			obligatoriedadAportanteVO.setCodigo(rst.getString("codigo"));
		}
		// By the join condition this always equals idSoiSubsistema read above.
		obligatoriedadAportanteVO.setIdSoiSubsistema1(rst.getInt("idSoiSubsistema1"));
		// From here the fields come from SOI_APORTANTE. This numeric column is read as int, so
		// NULL becomes 0.
		obligatoriedadAportanteVO.setCtaEntidadFinanciera(rst.getInt("ctaEntidadFinanciera"));
		if (rst.getString("celular") != null) {
			obligatoriedadAportanteVO.setCelular(rst.getString("celular"));
		}
		if (rst.getString("correo") != null) {
			obligatoriedadAportanteVO.setCorreo(rst.getString("correo"));
		}
		// Both flags are read as int, so a NULL in either column arrives as 0.
		obligatoriedadAportanteVO.setInfoViaCelular(rst.getInt("infoViaCelular"));
		obligatoriedadAportanteVO.setInfoViaCorreo(rst.getInt("infoViaCorreo"));
		if (rst.getString("ipModificacion2") != null) {
			obligatoriedadAportanteVO.setIpModificacion2(rst.getString("ipModificacion2"));
		}
		if (rst.getTimestamp("fechaModificacion2") != null) {
			obligatoriedadAportanteVO.setFechaModificacion2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion2")));
		}
		if (rst.getString("usuarioModificacion2") != null) {
			obligatoriedadAportanteVO.setUsuarioModificacion2(rst.getString("usuarioModificacion2"));
		}
		if (rst.getString("ipCreacion2") != null) {
			obligatoriedadAportanteVO.setIpCreacion2(rst.getString("ipCreacion2"));
		}
		if (rst.getTimestamp("fechaCreacion2") != null) {
			obligatoriedadAportanteVO.setFechaCreacion2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion2")));
		}
		if (rst.getString("usuarioCreacion2") != null) {
			obligatoriedadAportanteVO.setUsuarioCreacion2(rst.getString("usuarioCreacion2"));
		}
		if (rst.getString("apellido") != null) {
			obligatoriedadAportanteVO.setApellido(rst.getString("apellido"));
		}
		if (rst.getString("causaFinVigencia2") != null) {
			obligatoriedadAportanteVO.setCausaFinVigencia2(rst.getString("causaFinVigencia2"));
		}
		if (rst.getTimestamp("fechaFinVigencia2") != null) {
			obligatoriedadAportanteVO.setFechaFinVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2")));
		}
		// The contributor's validity flag; a NULL becomes 0, the same as an explicit 0.
		obligatoriedadAportanteVO.setVigente2(rst.getInt("vigente2"));
		if (rst.getTimestamp("fechaInicioVigencia2") != null) {
			obligatoriedadAportanteVO.setFechaInicioVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2")));
		}
		// These three numeric columns also turn NULL into 0. A caller testing for "not set" must
		// treat 0 that way.
		obligatoriedadAportanteVO.setIdArp(rst.getInt("idArp"));
		obligatoriedadAportanteVO.setIdCcf(rst.getInt("idCcf"));
		obligatoriedadAportanteVO.setAporteEsapMinedu(rst.getInt("aporteEsapMinedu"));
		if (rst.getString("codTpPersonaFinanciera") != null) {
			obligatoriedadAportanteVO.setCodTpPersonaFinanciera(rst.getString("codTpPersonaFinanciera"));
		}
		obligatoriedadAportanteVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
		if (rst.getTimestamp("fechaFinAccion") != null) {
			obligatoriedadAportanteVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
		}
		if (rst.getTimestamp("fechaInicioAccion") != null) {
			obligatoriedadAportanteVO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
		}
		obligatoriedadAportanteVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));
		if (rst.getString("rlSegundoApellido") != null) {
			obligatoriedadAportanteVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
		}
		if (rst.getString("rlPrimerApellido") != null) {
			obligatoriedadAportanteVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
		}
		if (rst.getString("rlSegundoNombre") != null) {
			obligatoriedadAportanteVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
		}
		if (rst.getString("rlPrimerNombre") != null) {
			obligatoriedadAportanteVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
		}
		if (rst.getString("rlNumeroIdentificacion") != null) {
			obligatoriedadAportanteVO.setRlNumeroIdentificacion(rst.getString("rlNumeroIdentificacion"));
		}
		obligatoriedadAportanteVO.setRlIdTpIdentificacion(rst.getInt("rlIdTpIdentificacion"));
		if (rst.getString("fax") != null) {
			obligatoriedadAportanteVO.setFax(rst.getString("fax"));
		}
		if (rst.getString("extension") != null) {
			obligatoriedadAportanteVO.setExtension(rst.getString("extension"));
		}
		if (rst.getString("telefono") != null) {
			obligatoriedadAportanteVO.setTelefono(rst.getString("telefono"));
		}
		obligatoriedadAportanteVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
		// The only contributor foreign key here read as long; the others use getInt.
		obligatoriedadAportanteVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
		if (rst.getString("direccion") != null) {
			obligatoriedadAportanteVO.setDireccion(rst.getString("direccion"));
		}
		obligatoriedadAportanteVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));
		if (rst.getString("codTpPersona") != null) {
			obligatoriedadAportanteVO.setCodTpPersona(rst.getString("codTpPersona"));
		}
		obligatoriedadAportanteVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
		obligatoriedadAportanteVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
		obligatoriedadAportanteVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
		if (rst.getString("digitoVerificacion") != null) {
			obligatoriedadAportanteVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
		}
		if (rst.getString("numeroIdentificacion") != null) {
			obligatoriedadAportanteVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		obligatoriedadAportanteVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		// This is SOI_APORTANTE.NOMBRE, which is distinct from nombre, the subsystem's name.
		if (rst.getString("nombre1") != null) {
			obligatoriedadAportanteVO.setNombre1(rst.getString("nombre1"));
		}
		// By the join condition this always equals idSoiAportante.
		obligatoriedadAportanteVO.setIdSoiAportante1(rst.getLong("idSoiAportante1"));
	}

	/**
	 * Inserts one row and writes the key generated by the sequence back into the same VO, which is
	 * then returned. For example, if NEXTVAL yields 501, the returned VO's getIdSoiOblgAportante()
	 * is 501. If the driver returns no key row, the id keeps whatever value it had before. The
	 * connection is not committed here.
	 */
	public ObligatoriedadAportanteVO insertar(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Naming the key column makes getGeneratedKeys return ID_SOI_OBLG_APORTANTE itself.
			// Without it, the generated-keys result would not reliably carry the sequence value.
			ps = conn.prepareStatement(SQL_INS, new String [] { "ID_SOI_OBLG_APORTANTE" });
			bindInsertStatementValues(ps, obligatoriedadAportanteVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			if (rst.next()) {
				// The single key column sits at index 1 of the generated-keys result.
				obligatoriedadAportanteVO.setIdSoiOblgAportante(rst.getLong(1));
			}
			// Logged after execution, so it shows the VO with its new id.
			logger.debug("[OracleObligatoriedadAportanteDAO.insertar(ObligatoriedadAportanteVO)]["+ SQL_INS + "][" + obligatoriedadAportanteVO + "]");
			return obligatoriedadAportanteVO;
		} catch (SQLException se) {
			// The failure is logged with the SQL and the VO before it is wrapped. The statement
			// may have partly run, but nothing is rolled back here.
			logger.error("[ERROR][OracleObligatoriedadAportanteDAO.insertar(ObligatoriedadAportanteVO)][" + SQL_INS + "][" + obligatoriedadAportanteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set closes before its statement. Close failures are only logged, so they
			// never replace the returned VO or the SystemException already in flight.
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
	 * Inserts all VOs through one statement using Oracle's statement batching rather than JDBC
	 * addBatch. Generated keys are not read, so the VOs come back without their new ids. On
	 * failure the SQLException is wrapped without being logged here, and rows already sent stay in
	 * the transaction.
	 */
	public void insertar(Collection<ObligatoriedadAportanteVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String [] { "ID_SOI_OBLG_APORTANTE" });
			// With the batch value equal to the collection size, each executeUpdate only queues
			// its row until the last one triggers the send. For example, with 3 VOs the first two
			// calls queue and the third sends all three in one round trip.
			ps.setExecuteBatch(elementCollection.size());
			for (ObligatoriedadAportanteVO obligatoriedadAportanteVO : elementCollection) {
				// Rebinding the same statement for each VO works because every named parameter is
				// set on each pass, with a value or a typed NULL.
				bindInsertStatementValues(ps, obligatoriedadAportanteVO);
				// Logged before the row is queued, so an entry does not mean the row reached the
				// database.
				logger.debug("[OracleObligatoriedadAportanteDAO.insertar(Collection<ObligatoriedadAportanteVO>)]["+ SQL_INS + "][" + obligatoriedadAportanteVO + "]");
				ps.executeUpdate();
			}
			// Sends any rows still queued before the statement is closed in finally.
			ps.sendBatch();
		} catch (SQLException se) {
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
	 * Binds all 14 parameters, executes, and returns the argument unchanged. The affected-row
	 * count is not checked, so an id that matches no row still returns normally. Because null
	 * fields become NULL, a caller changing only some columns has to start from a fully loaded VO,
	 * such as one from findByPk, or use updatedatosLogYVigente for the three columns it covers.
	 */
	public ObligatoriedadAportanteVO updateByPK(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, obligatoriedadAportanteVO);
			ps.executeUpdate();
			logger.debug("[OracleObligatoriedadAportanteDAO.updateByPK(ObligatoriedadAportanteVO)]["+ SQL_UPD_BY_PK + "][" + obligatoriedadAportanteVO + "]");
			return obligatoriedadAportanteVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleObligatoriedadAportanteDAO.updateByPK(ObligatoriedadAportanteVO)][" + SQL_UPD_BY_PK + "][" + obligatoriedadAportanteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
					se);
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
	 * Only the argument's idSoiOblgAportante is read. The result is a new VO built from the joined
	 * row, or null when no row matches, including when the subsystem or contributor row is
	 * missing. The argument itself is not modified.
	 */
	public ObligatoriedadAportanteVO findByPk(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		ObligatoriedadAportanteVO obligatoriedadAportanteVOFound = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, obligatoriedadAportanteVO);
			rst = ps.executeQuery();
			// An if is enough because the filter is on the primary key, which yields at most one
			// row.
			if (rst.next()) {
				obligatoriedadAportanteVOFound =  new ObligatoriedadAportanteVO();
				buildVOForSelects(rst, obligatoriedadAportanteVOFound);
			}
			// This logs the search argument, not the VO that was found.
			logger.debug("[OracleObligatoriedadAportanteDAO.findByPk(ObligatoriedadAportanteVO)]["+ SQL_SEL_BY_PK + "][" + obligatoriedadAportanteVO + "]");
			return obligatoriedadAportanteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleObligatoriedadAportanteDAO.findByPk(ObligatoriedadAportanteVO)][" + SQL_SEL_BY_PK + "][" + obligatoriedadAportanteVO + "]", se);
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
	 * Only getVigente() of the argument is used. The method returns a new ArrayList with one fresh
	 * VO per joined row, empty when nothing matches and never null. Row order is whatever the
	 * database returns, since the query has no ORDER BY.
	 */
	public Collection<ObligatoriedadAportanteVO> findconsultarObligatoriedadAportantesVigentes(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ObligatoriedadAportanteVO> obligatoriedadAportanteVOFound = new ArrayList<ObligatoriedadAportanteVO>();
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTAROBLIGATORIEDADAPORTANTESVIGENTES);
			// A null vigente fails inside the binder with NullPointerException, before the query
			// runs.
			bindSelectStatementconsultarObligatoriedadAportantesVigentes(ps, obligatoriedadAportanteVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				ObligatoriedadAportanteVO obligatoriedadAportanteVOElement =  new ObligatoriedadAportanteVO();
				buildVOForSelects(rst, obligatoriedadAportanteVOElement);
				obligatoriedadAportanteVOFound.add(obligatoriedadAportanteVOElement);
			}
			logger.debug("[OracleObligatoriedadAportanteDAO.findconsultarObligatoriedadAportantesVigentes(ObligatoriedadAportanteVO)]["+ SQL_SEL_CONSULTAROBLIGATORIEDADAPORTANTESVIGENTES + "][" + obligatoriedadAportanteVO + "]");
			return obligatoriedadAportanteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleObligatoriedadAportanteDAO.findconsultarObligatoriedadAportantesVigentes(ObligatoriedadAportanteVO)][" + SQL_SEL_CONSULTAROBLIGATORIEDADAPORTANTESVIGENTES + "][" + obligatoriedadAportanteVO + "]", se);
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
	 * The VO's Integer flag is unboxed for setIntAtName, so it must be non-null. The bind name
	 * must keep the upper-case spelling used in the SQL constant.
	 */
	private void bindSelectStatementconsultarObligatoriedadAportantesVigentes(PreparedStatement ps,
			ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("VIGENTE", obligatoriedadAportanteVO.getVigente());
	}

	/**
	 * Returns the obligations of one contributor whose VIGENTE equals the given flag, as new VOs
	 * in an ArrayList that is empty when nothing matches. Both the contributor id and the flag
	 * must be set on the argument. No other field of the argument is read.
	 */
	public Collection<ObligatoriedadAportanteVO> findporAportanteVigencia(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ObligatoriedadAportanteVO> obligatoriedadAportanteVOFound = new ArrayList<ObligatoriedadAportanteVO>();
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_PORAPORTANTEVIGENCIA);
			bindSelectStatementporAportanteVigencia(ps, obligatoriedadAportanteVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				ObligatoriedadAportanteVO obligatoriedadAportanteVOElement =  new ObligatoriedadAportanteVO();
				buildVOForSelects(rst, obligatoriedadAportanteVOElement);
				obligatoriedadAportanteVOFound.add(obligatoriedadAportanteVOElement);
			}
			logger.debug("[OracleObligatoriedadAportanteDAO.findporAportanteVigencia(ObligatoriedadAportanteVO)]["+ SQL_SEL_PORAPORTANTEVIGENCIA + "][" + obligatoriedadAportanteVO + "]");
			return obligatoriedadAportanteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleObligatoriedadAportanteDAO.findporAportanteVigencia(ObligatoriedadAportanteVO)][" + SQL_SEL_PORAPORTANTEVIGENCIA + "][" + obligatoriedadAportanteVO + "]", se);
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
	 * Both getters are unboxed without a null check. The two names match the upper-case
	 * placeholders in SQL_SEL_PORAPORTANTEVIGENCIA.
	 */
	private void bindSelectStatementporAportanteVigencia(PreparedStatement ps,
			ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("ID_SOI_APORTANTE", obligatoriedadAportanteVO.getIdSoiAportante());
		stm.setIntAtName("VIGENTE", obligatoriedadAportanteVO.getVigente());
	}

	/**
	 * Updates only the modification IP, the modification user and the validity flag of one row,
	 * and returns nothing. The debug entry is written before execution, so it appears even when
	 * the statement then fails. The affected-row count is ignored, so an unknown id passes
	 * silently.
	 */
	public void updatedatosLogYVigente(ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_DATOSLOGYVIGENTE);
			bindUpdateStatementdatosLogYVigente(ps, obligatoriedadAportanteVO);
			logger.debug("[OracleObligatoriedadAportanteDAO.updatedatosLogYVigente(ObligatoriedadAportanteVO)]["+ SQL_UPD_DATOSLOGYVIGENTE + "][" + obligatoriedadAportanteVO + "]");
			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OracleObligatoriedadAportanteDAO.updatedatosLogYVigente(ObligatoriedadAportanteVO)][" + SQL_UPD_DATOSLOGYVIGENTE + "][" + obligatoriedadAportanteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
					se);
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
	 * Binds the three updated columns plus the key. The strings are bound as given, without the
	 * upper-casing the full-row binders apply, so "abc" is stored as "abc" here but as "ABC"
	 * through updateByPK. A null vigente stores NULL, which takes the row out of both
	 * VIGENTE-filtered finders.
	 */
	private void bindUpdateStatementdatosLogYVigente(PreparedStatement ps,
			ObligatoriedadAportanteVO obligatoriedadAportanteVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (obligatoriedadAportanteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", obligatoriedadAportanteVO.getIpModificacion());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", obligatoriedadAportanteVO.getUsuarioModificacion());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (obligatoriedadAportanteVO.getVigente() != null) {
			stm.setIntAtName("vigente", obligatoriedadAportanteVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		// The key is unboxed with no null check, so a VO without an id throws NullPointerException
		// here, before any SQL runs.
		stm.setLongAtName("idSoiOblgAportante", obligatoriedadAportanteVO.getIdSoiOblgAportante());
	}

}
