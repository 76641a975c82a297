/*
 * Reads and writes rows of the SOI_ADMINISTRADORA table through Oracle named-parameter statements
 * run on the connection given to the constructor. Each public method prepares one of the static
 * SQL strings and fills its :name placeholders with a private bind helper. For queries, it then
 * maps each result row into a fresh AdministradoraVO through buildVOForSelects. Writes uppercase
 * every string field and turn null fields into typed SQL NULLs, and the single-row insert copies
 * the sequence-generated key back into the VO. A SQLException becomes a SystemException, and the
 * statement and result set are closed in finally blocks while the connection itself is left open.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.AdministradoraVO;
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
 * Declares no instance fields of its own, so the public methods share nothing but the inherited
 * connection and can be called in any order; each one prepares and closes its own statement.
 */
public class OracleAdministradoraDAO extends CommonDAO {

	/**
	 * Debug lines written through this logger carry the full SQL text and the VO's toString, so
	 * the debug level exposes every bound field value in the log.
	 */
	private static final Logger logger = Logger
			.getLogger(OracleAdministradoraDAO.class.getName());

	/**
	 * Thirty columns, each bound by a :name placeholder except the key, which comes from
	 * SEQ_SOI_ADMINISTRADORA.NEXTVAL; the caller therefore never supplies the id, and insertar
	 * asks the driver to return it. Named placeholders make the bind order irrelevant, but every
	 * name here must be bound before execution or Oracle rejects the statement.
	 */
	private final static String SQL_INS = "INSERT INTO SOI_ADMINISTRADORA (" +
  		"ADMIN_PCSS, " +
  		"APLICA_PNLLA_CORRECCIONES, " +
  		"ID_SOI_PEN_SUBSISTEMA, " +
  		"NOMBRE_SOPORTE, " +
  		"PERIODO_FIN, " +
  		"PERIODO_INICIO, " +
  		"IP_MODIFICACION, " +
  		"FECHA_MODIFICACION, " +
  		"USUARIO_MODIFICACION, " +
  		"IP_CREACION, " +
  		"FECHA_CREACION, " +
  		"USUARIO_CREACION, " +
  		"CORREO_CONTACTO, " +
  		"ID_NUEVA_ADMINISTRADORA, " +
  		"FECHA_FUSION, " +
  		"FUSIONADA, " +
  		"FSP, " +
  		"MULTIPLE_ARP, " +
  		"NATURALEZA, " +
  		"CAUSA_FIN_VIGENCIA, " +
  		"FECHA_FIN_VIGENCIA, " +
  		"VIGENTE, "+ 
		"FECHA_INICIO_VIGENCIA, "+
		"ID_SOI_SUBSISTEMA, "+
  		"NUMERO_IDENTIFICACION, " +
  		"ID_TP_IDENTIFICACION, " +
  		"NOMBRE_MOSTRAR, " +
  		"NOMBRE, " +
  		"COD_ADMINISTRADORA, " +
  		"ID_SOI_ADMINISTRADORA) " +
  		"VALUES (" +
  				":adminPcss, " +
  				":aplicaPnllaCorrecciones, " +
  				":idSoiPenSubsistema, " +
  				":nombreSoporte, " +
  				":periodoFin, " +
  				":periodoInicio, " +
  				":ipModificacion, " +
  				":fechaModificacion, " +
  				":usuarioModificacion, " +
  				":ipCreacion, " +
  				":fechaCreacion, " +
  				":usuarioCreacion, " +
  				":correoContacto, " +
  				":idNuevaAdministradora, " +
  				":fechaFusion, " +
  				":fusionada, " +
  				":fsp, " +
  				":multipleArp, " +
  				":naturaleza, " +
  				":causaFinVigencia, " +
  				":fechaFinVigencia, " +
  				":vigente, " +
  				":fechaInicioVigencia, " + 
  				":idSoiSubsistema, " +
  				":numeroIdentificacion, " +
  				":idTpIdentificacion, " +
  				":nombreMostrar, " +
  				":nombre, " +
  				":codAdministradora, " +
  				"SEQ_SOI_ADMINISTRADORA.NEXTVAL)";  
  
	/**
	 * Sets every column except the key, including the creation audit columns, so an update
	 * rewrites the whole row from the VO; a null field in the VO writes NULL into its column
	 * rather than keeping the old value.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_ADMINISTRADORA SET " +
			"ADMIN_PCSS = :adminPcss, " +
			"APLICA_PNLLA_CORRECCIONES = :aplicaPnllaCorrecciones, " +
			"ID_SOI_PEN_SUBSISTEMA = :idSoiPenSubsistema, " +
			"NOMBRE_SOPORTE = :nombreSoporte, " +
			"PERIODO_FIN = :periodoFin, " +
			"PERIODO_INICIO = :periodoInicio, " +
			"IP_MODIFICACION = :ipModificacion, " +
			"FECHA_MODIFICACION = :fechaModificacion, " +
			"USUARIO_MODIFICACION = :usuarioModificacion, " +
			"IP_CREACION = :ipCreacion, " +
			"FECHA_CREACION = :fechaCreacion, " +
			"USUARIO_CREACION = :usuarioCreacion, " +
			"CORREO_CONTACTO = :correoContacto, " +
			"ID_NUEVA_ADMINISTRADORA = :idNuevaAdministradora, " +
			"FECHA_FUSION = :fechaFusion, " +
			"FUSIONADA = :fusionada, " +
			"FSP = :fsp, " +
			"MULTIPLE_ARP = :multipleArp, " +
			"NATURALEZA = :naturaleza, " +
			"CAUSA_FIN_VIGENCIA = :causaFinVigencia, " +
			"FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
			"VIGENTE = :vigente, " +
			"FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, " +
			"ID_SOI_SUBSISTEMA = :idSoiSubsistema, " +
			"NUMERO_IDENTIFICACION = :numeroIdentificacion, " +
			"ID_TP_IDENTIFICACION = :idTpIdentificacion, " +
			"NOMBRE_MOSTRAR = :nombreMostrar, " +
			"NOMBRE = :nombre, " +
			"COD_ADMINISTRADORA = :codAdministradora " +			
			"WHERE ID_SOI_ADMINISTRADORA = :idSoiAdministradora";
	
	/**
	 * The comma join with the condition on ID_SOI_SUBSISTEMA is an inner join, so a row whose
	 * subsystem id is NULL or has no match in SOI_SUBSISTEMA is not returned and findByPk yields
	 * null for it. The aliases are the names buildVOForSelects reads, and vigenteSubsistema brings
	 * in the VIGENTE flag of the joined subsystem.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT " +
			"SOI_ADMINISTRADORA.ADMIN_PCSS adminPcss, " +
			"SOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES aplicaPnllaCorrecciones, " +
			"SOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, " +
			"SOI_ADMINISTRADORA.NOMBRE_SOPORTE nombreSoporte, " +
			"SOI_ADMINISTRADORA.PERIODO_FIN periodoFin, " +
			"SOI_ADMINISTRADORA.PERIODO_INICIO periodoInicio, " +
			"SOI_ADMINISTRADORA.IP_MODIFICACION ipModificacion, " +
			"SOI_ADMINISTRADORA.FECHA_MODIFICACION fechaModificacion, " +
			"SOI_ADMINISTRADORA.USUARIO_MODIFICACION usuarioModificacion, " +
			"SOI_ADMINISTRADORA.IP_CREACION ipCreacion, " +
			"SOI_ADMINISTRADORA.FECHA_CREACION fechaCreacion, " +
			"SOI_ADMINISTRADORA.USUARIO_CREACION usuarioCreacion, " +
			"SOI_ADMINISTRADORA.CORREO_CONTACTO correoContacto, " +
			"SOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora, " +
			"SOI_ADMINISTRADORA.FECHA_FUSION fechaFusion, " +
			"SOI_ADMINISTRADORA.FUSIONADA fusionada, " +
			"SOI_ADMINISTRADORA.FSP fsp, " +
			"SOI_ADMINISTRADORA.MULTIPLE_ARP multipleArp, " +
			"SOI_ADMINISTRADORA.NATURALEZA naturaleza, " +
			"SOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
			"SOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
			"SOI_ADMINISTRADORA.VIGENTE vigente, " +
			"SOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
			"SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA idSoiSubsistema, " +
			"SOI_ADMINISTRADORA.NUMERO_IDENTIFICACION numeroIdentificacion, " +
			"SOI_ADMINISTRADORA.ID_TP_IDENTIFICACION idTpIdentificacion, " +
			"SOI_ADMINISTRADORA.NOMBRE_MOSTRAR nombreMostrar, " +
			"SOI_ADMINISTRADORA.NOMBRE nombre, " +
			"SOI_ADMINISTRADORA.COD_ADMINISTRADORA codAdministradora, " +
			"SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA idSoiAdministradora, " +
			"SOI_SUBSISTEMA.VIGENTE vigenteSubsistema "+ 
			"FROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA " +
			"WHERE SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA = :idSoiAdministradora " +
			"AND SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA ";
	
	/**
	 * Same inner join as the by-key query, filtered only on the VIGENTE value bound from the
	 * caller's VO, so the result can hold any number of rows, including none.
	 */
	private static final String SQL_SEL_CONSULTARTODASADMINISTRADORASVIGENTES = "SELECT " +
			"SOI_ADMINISTRADORA.ADMIN_PCSS adminPcss, " +
			"SOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES aplicaPnllaCorrecciones, " +
			"SOI_ADMINISTRADORA.PERIODO_FIN periodoFin, " +
			"SOI_ADMINISTRADORA.PERIODO_INICIO periodoInicio, " +
			"SOI_ADMINISTRADORA.IP_MODIFICACION ipModificacion, " +
			"SOI_ADMINISTRADORA.FECHA_MODIFICACION fechaModificacion, " +
			"SOI_ADMINISTRADORA.USUARIO_MODIFICACION usuarioModificacion, " +
			"SOI_ADMINISTRADORA.IP_CREACION ipCreacion, " +
			"SOI_ADMINISTRADORA.FECHA_CREACION fechaCreacion, " +
			"SOI_ADMINISTRADORA.USUARIO_CREACION usuarioCreacion, " +
			"SOI_ADMINISTRADORA.CORREO_CONTACTO correoContacto, " +
			"SOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora, " +
			"SOI_ADMINISTRADORA.FECHA_FUSION fechaFusion, " +
			"SOI_ADMINISTRADORA.FUSIONADA fusionada, " +
			"SOI_ADMINISTRADORA.FSP fsp, " +
			"SOI_ADMINISTRADORA.MULTIPLE_ARP multipleArp, " +
			"SOI_ADMINISTRADORA.NATURALEZA naturaleza, " +
			"SOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
			"SOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
			"SOI_ADMINISTRADORA.VIGENTE vigente, " +
			"SOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
			"SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA idSoiSubsistema, " +
			"SOI_ADMINISTRADORA.NUMERO_IDENTIFICACION numeroIdentificacion, " +
			"SOI_ADMINISTRADORA.ID_TP_IDENTIFICACION idTpIdentificacion, " +
			"SOI_ADMINISTRADORA.NOMBRE_MOSTRAR nombreMostrar, " +
			"SOI_ADMINISTRADORA.NOMBRE nombre, " +
			"SOI_ADMINISTRADORA.COD_ADMINISTRADORA codAdministradora, " +
			"SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA idSoiAdministradora, " +
			"SOI_SUBSISTEMA.VIGENTE vigenteSubsistema,"+
			"SOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema " +
			"FROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA " +
			"WHERE SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA AND SOI_ADMINISTRADORA.VIGENTE = :vigente ";
	
	/**
	 * No bind parameters at all: every administradora joined to an existing subsystem is returned,
	 * whatever its VIGENTE value.
	 */
	private static final String SQL_SEL_CONSULTARTODASADMINISTRADORAS = "SELECT " +
			"SOI_ADMINISTRADORA.ADMIN_PCSS adminPcss, " +
			"SOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES aplicaPnllaCorrecciones, " +
			"SOI_ADMINISTRADORA.PERIODO_FIN periodoFin, " +
			"SOI_ADMINISTRADORA.PERIODO_INICIO periodoInicio, " +
			"SOI_ADMINISTRADORA.IP_MODIFICACION ipModificacion, " +
			"SOI_ADMINISTRADORA.FECHA_MODIFICACION fechaModificacion, " +
			"SOI_ADMINISTRADORA.USUARIO_MODIFICACION usuarioModificacion, " +
			"SOI_ADMINISTRADORA.IP_CREACION ipCreacion, " +
			"SOI_ADMINISTRADORA.FECHA_CREACION fechaCreacion, " +
			"SOI_ADMINISTRADORA.USUARIO_CREACION usuarioCreacion, " +
			"SOI_ADMINISTRADORA.CORREO_CONTACTO correoContacto, " +
			"SOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora, " +
			"SOI_ADMINISTRADORA.FECHA_FUSION fechaFusion, " +
			"SOI_ADMINISTRADORA.FUSIONADA fusionada, " +
			"SOI_ADMINISTRADORA.FSP fsp, " +
			"SOI_ADMINISTRADORA.MULTIPLE_ARP multipleArp, " +
			"SOI_ADMINISTRADORA.NATURALEZA naturaleza, " +
			"SOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
			"SOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
			"SOI_ADMINISTRADORA.VIGENTE vigente, " +
			"SOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
			"SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA idSoiSubsistema, " +
			"SOI_ADMINISTRADORA.NUMERO_IDENTIFICACION numeroIdentificacion, " +
			"SOI_ADMINISTRADORA.ID_TP_IDENTIFICACION idTpIdentificacion, " +
			"SOI_ADMINISTRADORA.NOMBRE_MOSTRAR nombreMostrar, " +
			"SOI_ADMINISTRADORA.NOMBRE nombre, " +
			"SOI_ADMINISTRADORA.COD_ADMINISTRADORA codAdministradora, " +
			"SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA idSoiAdministradora, " +
			"SOI_SUBSISTEMA.VIGENTE vigenteSubsistema,"+
			"SOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema " +
			"FROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA " +
			"WHERE SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA";

	/**
	 * Constructor de la clase OracleAdministradoraDAO
	 * 
	 * @param conn
	 *            conexion
	 */
	public OracleAdministradoraDAO(Connection conn) {
		// The connection is handed to CommonDAO and fetched back with getConnection in each
		// method; nothing here closes it.
		super(conn);
	}

	/**
	 * Asigna los valores para las sentencias de sql de inserci&oacute;n
	 * 
	 * @param ps
	 *            PreparedStatement
	 * @param administradoraVO
	 *            AdministradoraVO
	 * @throws SQLException
	 *             sqlException
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			AdministradoraVO administradoraVO) throws SQLException {
		// The named setters (setIntAtName, setNullAtName and the rest) exist only on Oracle's
		// statement type, so this cast requires a statement prepared by the Oracle JDBC driver and
		// fails with ClassCastException otherwise.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Each field follows the same rule: a non-null value is bound with the setter for its
		// type, while null is bound as a SQL NULL of the matching JDBC type (NUMERIC, VARCHAR or
		// TIMESTAMP).
		if (administradoraVO.getAdminPcss() != null) {
			stm.setIntAtName("adminPcss", administradoraVO.getAdminPcss());
		} else {
			stm.setNullAtName("adminPcss", Types.NUMERIC);
		}
		if (administradoraVO.getAplicaPnllaCorrecciones() != null) {
			stm.setIntAtName("aplicaPnllaCorrecciones", administradoraVO
					.getAplicaPnllaCorrecciones());
		} else {
			stm.setNullAtName("aplicaPnllaCorrecciones", Types.NUMERIC);
		}
		if (administradoraVO.getIdSoiPenSubsistema() != null) {
			stm.setIntAtName("idSoiPenSubsistema", administradoraVO
					.getIdSoiPenSubsistema());
		} else {
			stm.setNullAtName("idSoiPenSubsistema", Types.NUMERIC);
		}
		if (administradoraVO.getNombreSoporte() != null) {
			// Every string column is stored uppercased; for example, a support name of "soporte
			// uno" is written as "SOPORTE UNO", and reads give back the uppercase text.
			stm.setStringAtName("nombreSoporte", administradoraVO
					.getNombreSoporte()
					 .toUpperCase());
		} else {
			stm.setNullAtName("nombreSoporte", Types.VARCHAR);
		}
		if (administradoraVO.getPeriodoFin() != null) {
			// The two period fields are bound as longs while the other numeric fields are bound as
			// ints, matching the getLong calls used when reading them back.
			stm.setLongAtName("periodoFin", administradoraVO.getPeriodoFin());
		} else {
			stm.setNullAtName("periodoFin", Types.NUMERIC);
		}
		if (administradoraVO.getPeriodoInicio() != null) {
			stm.setLongAtName("periodoInicio", administradoraVO
					.getPeriodoInicio());
		} else {
			stm.setNullAtName("periodoInicio", Types.NUMERIC);
		}
		if (administradoraVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", administradoraVO
					.getIpModificacion()
					 .toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (administradoraVO.getFechaModificacion() != null) {
			// Calendar fields go through CalendarConverter to a java.sql.Timestamp before binding,
			// and the read side converts back with the matching CalendarConverter call.
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter
							.getSqlTimestampFromCalendar(administradoraVO
									.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (administradoraVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", administradoraVO
					.getUsuarioModificacion()
					 .toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (administradoraVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", administradoraVO.getIpCreacion()
					.toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (administradoraVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(administradoraVO
							.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (administradoraVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", administradoraVO
					.getUsuarioCreacion()
					 .toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (administradoraVO.getCorreoContacto() != null) {
			// The contact mail is uppercased like every other string, so the stored address loses
			// its original letter case.
			stm.setStringAtName("correoContacto", administradoraVO
					.getCorreoContacto()
					 .toUpperCase());
		} else {
			stm.setNullAtName("correoContacto", Types.VARCHAR);
		}
		if (administradoraVO.getIdNuevaAdministradora() != null) {
			stm.setIntAtName("idNuevaAdministradora", administradoraVO
					.getIdNuevaAdministradora());
		} else {
			stm.setNullAtName("idNuevaAdministradora", Types.NUMERIC);
		}
		if (administradoraVO.getFechaFusion() != null) {
			stm.setTimestampAtName("fechaFusion", CalendarConverter
					.getSqlTimestampFromCalendar(administradoraVO
							.getFechaFusion()));
		} else {
			stm.setNullAtName("fechaFusion", Types.TIMESTAMP);
		}
		if (administradoraVO.getFusionada() != null) {
			stm.setIntAtName("fusionada", administradoraVO.getFusionada());
		} else {
			stm.setNullAtName("fusionada", Types.NUMERIC);
		}
		if (administradoraVO.getFsp() != null) {
			stm.setIntAtName("fsp", administradoraVO.getFsp());
		} else {
			stm.setNullAtName("fsp", Types.NUMERIC);
		}
		if (administradoraVO.getMultipleArp() != null) {
			stm.setIntAtName("multipleArp", administradoraVO.getMultipleArp());
		} else {
			stm.setNullAtName("multipleArp", Types.NUMERIC);
		}
		if (administradoraVO.getNaturaleza() != null) {
			stm.setStringAtName("naturaleza", administradoraVO.getNaturaleza()
					.toUpperCase());
		} else {
			stm.setNullAtName("naturaleza", Types.VARCHAR);
		}
		if (administradoraVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", administradoraVO
					.getCausaFinVigencia()
					 .toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (administradoraVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(administradoraVO
							.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (administradoraVO.getVigente() != null) {
			// The VIGENTE flag written here is the same column the vigentes query filters on.
			stm.setIntAtName("vigente", administradoraVO
					.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (administradoraVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",CalendarConverter
					.getSqlTimestampFromCalendar(administradoraVO
							.getFechaInicioVigencia()));
		}else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (administradoraVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", administradoraVO
					.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}
		if (administradoraVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", administradoraVO
					.getNumeroIdentificacion()
					 .toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if (administradoraVO.getIdTpIdentificacion() != null) {
			stm.setIntAtName("idTpIdentificacion", administradoraVO
					.getIdTpIdentificacion());
		} else {
			stm.setNullAtName("idTpIdentificacion", Types.NUMERIC);
		}
		if (administradoraVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", administradoraVO
					.getNombreMostrar()
					 .toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if (administradoraVO.getNombre() != null) {
			stm.setStringAtName("nombre", administradoraVO.getNombre()
					.toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		// No binding for the key is made, because SQL_INS takes it from the sequence and has no
		// :idSoiAdministradora placeholder.
		if (administradoraVO.getCodAdministradora() != null) {
			stm.setStringAtName("codAdministradora", administradoraVO
					.getCodAdministradora()
					 .toUpperCase());
		} else {
			stm.setNullAtName("codAdministradora", Types.VARCHAR);
		}
	}

	/**
	 * Asigna los valores para las sentencias de sql de actualizaci&oacute;n
	 * 
	 * @param ps
	 *            PreparedStatement
	 * @param administradoraVO
	 *            AdministradoraVO
	 * @throws SQLException
	 *             sqlException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			AdministradoraVO administradoraVO) throws SQLException {
		// Binds the same fields with the same null and uppercase rules as
		// bindInsertStatementValues, plus the key used in the WHERE clause; a field added to one
		// helper must be added to the other and to both SQL strings.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (administradoraVO.getAdminPcss() != null) {
			stm.setIntAtName("adminPcss", administradoraVO.getAdminPcss());
		} else {
			stm.setNullAtName("adminPcss", Types.NUMERIC);
		}
		if (administradoraVO.getAplicaPnllaCorrecciones() != null) {
			stm.setIntAtName("aplicaPnllaCorrecciones", administradoraVO
					.getAplicaPnllaCorrecciones());
		} else {
			stm.setNullAtName("aplicaPnllaCorrecciones", Types.NUMERIC);
		}
		if (administradoraVO.getIdSoiPenSubsistema() != null) {
			stm.setIntAtName("idSoiPenSubsistema", administradoraVO
					.getIdSoiPenSubsistema());
		} else {
			stm.setNullAtName("idSoiPenSubsistema", Types.NUMERIC);
		}
		if (administradoraVO.getNombreSoporte() != null) {
			stm.setStringAtName("nombreSoporte", administradoraVO
					.getNombreSoporte()
					 .toUpperCase());
		} else {
			stm.setNullAtName("nombreSoporte", Types.VARCHAR);
		}
		if (administradoraVO.getPeriodoFin() != null) {
			stm.setLongAtName("periodoFin", administradoraVO.getPeriodoFin());
		} else {
			stm.setNullAtName("periodoFin", Types.NUMERIC);
		}
		if (administradoraVO.getPeriodoInicio() != null) {
			stm.setLongAtName("periodoInicio", administradoraVO
					.getPeriodoInicio());
		} else {
			stm.setNullAtName("periodoInicio", Types.NUMERIC);
		}
		if (administradoraVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", administradoraVO
					.getIpModificacion()
					 .toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (administradoraVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter
							.getSqlTimestampFromCalendar(administradoraVO
									.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (administradoraVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", administradoraVO
					.getUsuarioModificacion()
					 .toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (administradoraVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", administradoraVO.getIpCreacion()
					.toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (administradoraVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(administradoraVO
							.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (administradoraVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", administradoraVO
					.getUsuarioCreacion()
					 .toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (administradoraVO.getCorreoContacto() != null) {
			stm.setStringAtName("correoContacto", administradoraVO
					.getCorreoContacto()
					 .toUpperCase());
		} else {
			stm.setNullAtName("correoContacto", Types.VARCHAR);
		}
		if (administradoraVO.getIdNuevaAdministradora() != null) {
			stm.setIntAtName("idNuevaAdministradora", administradoraVO
					.getIdNuevaAdministradora());
		} else {
			stm.setNullAtName("idNuevaAdministradora", Types.NUMERIC);
		}
		if (administradoraVO.getFechaFusion() != null) {
			stm.setTimestampAtName("fechaFusion", CalendarConverter
					.getSqlTimestampFromCalendar(administradoraVO
							.getFechaFusion()));
		} else {
			stm.setNullAtName("fechaFusion", Types.TIMESTAMP);
		}
		if (administradoraVO.getFusionada() != null) {
			stm.setIntAtName("fusionada", administradoraVO.getFusionada());
		} else {
			stm.setNullAtName("fusionada", Types.NUMERIC);
		}
		if (administradoraVO.getFsp() != null) {
			stm.setIntAtName("fsp", administradoraVO.getFsp());
		} else {
			stm.setNullAtName("fsp", Types.NUMERIC);
		}
		if (administradoraVO.getMultipleArp() != null) {
			stm.setIntAtName("multipleArp", administradoraVO.getMultipleArp());
		} else {
			stm.setNullAtName("multipleArp", Types.NUMERIC);
		}
		if (administradoraVO.getNaturaleza() != null) {
			stm.setStringAtName("naturaleza", administradoraVO.getNaturaleza()
					.toUpperCase());
		} else {
			stm.setNullAtName("naturaleza", Types.VARCHAR);
		}
		if (administradoraVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", administradoraVO
					.getCausaFinVigencia()
					 .toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (administradoraVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(administradoraVO
							.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (administradoraVO.getVigente() != null) {
			stm.setIntAtName("vigente", administradoraVO
					.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (administradoraVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",CalendarConverter
					.getSqlTimestampFromCalendar(administradoraVO
							.getFechaInicioVigencia()));
		}else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (administradoraVO.getIdSoiSubsistema() != null) {
			stm.setIntAtName("idSoiSubsistema", administradoraVO
					.getIdSoiSubsistema());
		} else {
			stm.setNullAtName("idSoiSubsistema", Types.NUMERIC);
		}
		if (administradoraVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", administradoraVO
					.getNumeroIdentificacion()
					 .toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if (administradoraVO.getIdTpIdentificacion() != null) {
			stm.setIntAtName("idTpIdentificacion", administradoraVO
					.getIdTpIdentificacion());
		} else {
			stm.setNullAtName("idTpIdentificacion", Types.NUMERIC);
		}
		if (administradoraVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", administradoraVO
					.getNombreMostrar()
					 .toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if (administradoraVO.getNombre() != null) {
			stm.setStringAtName("nombre", administradoraVO.getNombre()
					.toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if (administradoraVO.getCodAdministradora() != null) {
			stm.setStringAtName("codAdministradora", administradoraVO
					.getCodAdministradora()
					 .toUpperCase());
		} else {
			stm.setNullAtName("codAdministradora", Types.VARCHAR);
		}
		// A null key is bound as NULL, and since "= NULL" matches no row in SQL, the update then
		// changes nothing.
		if (administradoraVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", administradoraVO
					.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
	}

	/**
	 * Asigna los valores para las sentencias de sql de selecci&oacute;n
	 * 
	 * @param ps
	 *            PreparedStatement
	 * @param administradoraVO
	 *            AdministradoraVO
	 * @throws SQLException
	 *             sqlException
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			AdministradoraVO administradoraVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Only the key is read from the VO; the other fields of the probe object play no part in
		// the lookup.
		stm.setIntAtName("idSoiAdministradora", administradoraVO
				.getIdSoiAdministradora());
	}

	/**
	 * Construye el value object para las sentencias de selecci&oacute;n
	 * 
	 * @param rst
	 *            ResultSet
	 * @param administradoraVO
	 *            AdministradoraVO
	 * @throws SQLException
	 *             sqlException
	 */
	private void buildVOForSelects(ResultSet rst,
			AdministradoraVO administradoraVO) throws SQLException {
		// getInt and getLong return 0 for a SQL NULL, so for every numeric field an empty column
		// reaches the VO as 0, and a 0 cannot be told apart from a NULL.
		administradoraVO.setAdminPcss(rst.getInt("adminPcss"));
		administradoraVO.setAplicaPnllaCorrecciones(rst
				.getInt("aplicaPnllaCorrecciones"));
		administradoraVO.setIdSoiPenSubsistema(rst
				.getInt("idSoiPenSubsistema"));
		// String and timestamp fields are set only when the column is non-null, so a NULL column
		// leaves the VO's field as the VO constructor left it. The method reads columns by alias,
		// so the query it serves must expose each alias named here, or the lookup throws
		// SQLException.
		if (rst.getString("nombreSoporte") != null) {
			administradoraVO.setNombreSoporte(rst.getString("nombreSoporte")
					);
		}
		administradoraVO.setPeriodoFin(rst.getLong("periodoFin"));
		administradoraVO.setPeriodoInicio(rst.getLong("periodoInicio"));
		if (rst.getString("ipModificacion") != null) {
			administradoraVO.setIpModificacion(rst.getString("ipModificacion")
					);
		}
		// The timestamp is read twice, once for the null test and once for the conversion; both
		// reads return the same column of the current row.
		if (rst.getTimestamp("fechaModificacion") != null) {
			administradoraVO
					.setFechaModificacion(CalendarConverter
							.getCalendarFromSqlTimestamp(rst
									.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			administradoraVO
					.setUsuarioModificacion(rst.getString("usuarioModificacion")
							);
		}
		if (rst.getString("ipCreacion") != null) {
			administradoraVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			administradoraVO.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			administradoraVO
					.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("correoContacto") != null) {
			administradoraVO
					.setCorreoContacto(rst.getString("correoContacto"));
		}
		administradoraVO.setIdNuevaAdministradora(rst
				.getInt("idNuevaAdministradora"));
		if (rst.getTimestamp("fechaFusion") != null) {
			administradoraVO.setFechaFusion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFusion")));
		}
		administradoraVO.setFusionada(rst.getInt("fusionada"));
		administradoraVO.setFsp(rst.getInt("fsp"));
		administradoraVO.setMultipleArp(rst.getInt("multipleArp"));
		if (rst.getString("naturaleza") != null) {
			administradoraVO.setNaturaleza(rst.getString("naturaleza"));
		}
		if (rst.getString("causaFinVigencia") != null) {
			administradoraVO
					.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			administradoraVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}
		administradoraVO.setVigente(rst.getInt("vigente"));
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			administradoraVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));
		}
		administradoraVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
		if (rst.getString("numeroIdentificacion") != null) {
			administradoraVO.setNumeroIdentificacion(rst
					.getString("numeroIdentificacion"));
		}
		administradoraVO.setIdTpIdentificacion(rst
				.getInt("idTpIdentificacion"));
		if (rst.getString("nombreMostrar") != null) {
			administradoraVO.setNombreMostrar(rst.getString("nombreMostrar")
					);
		}
		if (rst.getString("nombre") != null) {
			administradoraVO.setNombre(rst.getString("nombre")
					);
		}
		if (rst.getString("codAdministradora") != null) {
			administradoraVO
					.setCodAdministradora(rst
							.getString("codAdministradora"));
		}
		// The key and the joined subsystem flag are read last; vigenteSubsistema comes from
		// SOI_SUBSISTEMA, not from SOI_ADMINISTRADORA.
		administradoraVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		administradoraVO.setVigenteSubsistema(rst.getInt("vigenteSubsistema"));
	}

	/**
	 * Inserta un nuevo registro en la entidad SOI_ADMINISTRADORA
	 * 
	 * @throws ApplicationException
	 *             applicationException
	 * @param administradoraVO
	 *            AdministradoraVO
	 * @return administradoraVO AdministradoraVO
	 */
	public AdministradoraVO insertar(AdministradoraVO administradoraVO)
			throws ApplicationException {
		// Runs SQL_INS for one VO and writes the sequence-generated key back into that same
		// object, which is also returned, so the caller's reference already holds the new id.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Naming ID_SOI_ADMINISTRADORA as the generated column makes the Oracle driver return
			// the value that NEXTVAL produced, which getGeneratedKeys then exposes as column 1.
			ps = conn.prepareStatement(SQL_INS,
					new String[] {"ID_SOI_ADMINISTRADORA"});
			bindInsertStatementValues(ps, administradoraVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// When the driver returns no key row, the VO keeps whatever id it had before the call.
			if (rst.next()) {
				administradoraVO.setIdSoiAdministradora(rst.getInt(1));
			}
			// Logged only after the row is written and the id set, so the debug line shows the VO
			// with its new key.
			logger.debug("[OracleAdministradoraDAO.insertar(AdministradoraVO)]["
					+ SQL_INS + "][" + administradoraVO + "]");
			return administradoraVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraDAO.insertar(AdministradoraVO)]["
					+ SQL_INS + "][" + administradoraVO + "]", se);
			// The SQLException is logged with the statement and VO first, then wrapped, so the
			// cause stays attached for callers.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Result set first, then statement; a failure while closing is only logged at warn
			// level, so it neither hides the original exception nor replaces the returned VO.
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
	 * Inserta en lote registros en la entidad SOI_ADMINISTRADORA.
	 * 
	 * @throws ApplicationException
	 *             applicationException
	 * @param elementCollection
	 *            Collection<AdministradoraVO>
	 */
	public void insertar(Collection<AdministradoraVO> elementCollection)
			throws ApplicationException {
		// Inserts every VO of the collection with one prepared statement using Oracle update
		// batching. Unlike the single-row insert, it does not read back the generated keys, so the
		// VOs keep the id they came with.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS,
					new String[] {"ID_SOI_ADMINISTRADORA"});
			// The batch size equals the collection size. For three VOs, the first two
			// executeUpdate calls only queue their rows and the third sends all three in one round
			// trip.
			ps.setExecuteBatch(elementCollection.size());
			for (AdministradoraVO administradoraVO : elementCollection) {
				bindInsertStatementValues(ps, administradoraVO);
				logger
						.debug("[OracleAdministradoraDAO.insertar(Collection<AdministradoraVO>)]["
								+ SQL_INS + "][" + administradoraVO + "]");
				// Binding again after each executeUpdate is needed because each call queues the
				// current values before the next VO overwrites them.
				ps.executeUpdate();
			}
			// Sends any rows still queued; when the loop already reached the batch size the queue
			// is empty and this sends nothing more.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other methods, this path wraps the SQLException without logging it first,
			// so the failing VO appears only in earlier debug lines.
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
	 * Actualiza un registro en la entidad SOI_ADMINISTRADORA Seg&uacute;n su clave
	 * primaria
	 * 
	 * @throws ApplicationException
	 *             applicationException
	 * @param administradoraVO
	 *            AdministradoraVO
	 * @return administradoraVO AdministradoraVO
	 */
	public AdministradoraVO updateByPK(AdministradoraVO administradoraVO)
			throws ApplicationException {
		// Overwrites the row whose key is in the VO with all of the VO's fields and returns the
		// same object. The affected-row count from executeUpdate is ignored, so a key that matches
		// no row returns normally with nothing changed.
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, administradoraVO);
			// Oracle uppercases the strings only in the database, not in the VO, so the returned
			// object still holds the caller's original letter case.
			ps.executeUpdate();
			logger
					.debug("[OracleAdministradoraDAO.updateByPK(AdministradoraVO)]["
							+ SQL_UPD_BY_PK + "][" + administradoraVO + "]");
			return administradoraVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraDAO.updateByPK(AdministradoraVO)]["
					+ SQL_UPD_BY_PK + "][" + administradoraVO + "]", se);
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
	 * Recupera un registro en la entidad SOI_ADMINISTRADORA seg&uacute;n su clave
	 * primaria
	 * 
	 * @throws ApplicationException
	 *             applicationException
	 * @param administradoraVO
	 *            AdministradoraVO
	 * @return administradoraVOFound AdministradoraVO
	 */
	public AdministradoraVO findByPk(AdministradoraVO administradoraVO)
			throws ApplicationException {
		// Looks up one row by the key in the probe VO and builds a new VO from it; the probe
		// object itself is never changed.
		PreparedStatement ps = null;
		ResultSet rst = null;
		AdministradoraVO administradoraVOFound = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, administradoraVO);
			rst = ps.executeQuery();
			// Only the first row is mapped, which is enough because the filter is on the primary
			// key; with no matching or joined row the method returns null.
			if (rst.next()) {
				administradoraVOFound = new AdministradoraVO();
				buildVOForSelects(rst, administradoraVOFound);
			}
			logger.debug("[OracleAdministradoraDAO.findByPk(AdministradoraVO)]["
					+ SQL_SEL_BY_PK + "][" + administradoraVO + "]");
			// The debug line logs the probe VO, not the found one, so it shows only what was asked
			// for.
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraDAO.findByPk(AdministradoraVO)]["
					+ SQL_SEL_BY_PK + "][" + administradoraVO + "]", se);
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
	 * Consulta las administradoras seg&uacute;n el valor de vigente del filtro
	 * 
	 * @param administradoraVO
	 *            AdministradoraVO con el valor de vigente
	 * @return colecci&oacute;n de administradoras encontradas
	 * @throws ApplicationException
	 *             applicationException
	 */
	public Collection<AdministradoraVO> findconsultarTodasAdministradorasVigentes(
			AdministradoraVO administradoraVO) throws ApplicationException {
		// Returns every joined administradora whose VIGENTE equals the probe's vigente value, each
		// mapped into its own new VO. The list is created up front, so a query with no rows
		// returns an empty list and never null.
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound =
			new ArrayList<AdministradoraVO>();
		try {
			Connection conn = this.getConnection();
			ps = conn
					.prepareStatement(SQL_SEL_CONSULTARTODASADMINISTRADORASVIGENTES);
			// Binds the single :vigente placeholder; no other field of the probe is used.
			bindSelectStatementconsultarTodasAdministradorasVigentes(ps, administradoraVO);
			rst = ps.executeQuery();
			// The row order follows whatever the database returns, since the query has no ORDER
			// BY.
			while (rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
				buildVOForSelects(rst, administradoraVOElement);
				administradoraVOFound.add(administradoraVOElement);
			}
			logger.
				debug("[OracleAdministradoraDAO" +
				".findconsultarTodasAdministradorasVigentes(AdministradoraVO)]["
							+ SQL_SEL_CONSULTARTODASADMINISTRADORASVIGENTES + "][" + administradoraVO + "]");
			// The returned ArrayList is new on each call, so callers may change it without
			// affecting later queries.
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraDAO" +
					".findconsultarTodasAdministradorasVigentes(AdministradoraVO)]["
							+ SQL_SEL_CONSULTARTODASADMINISTRADORASVIGENTES + "][" + administradoraVO + "]", se);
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
	 * Binds the :vigente placeholder from the VO through the Oracle named setter, the same cast
	 * rule as the other bind helpers.
	 */
	private void bindSelectStatementconsultarTodasAdministradorasVigentes(PreparedStatement ps,
			AdministradoraVO administradoraVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// setIntAtName takes a primitive int, so the VO's vigente value must be present when it is
		// read here.
		stm.setIntAtName("vigente", administradoraVO.getVigente());
	}
	
	/**
	 * select sin filtros para todas las administradoras
	 * @return colecci&oacute;n con todas las administradoras
	 */
	public Collection<AdministradoraVO> consultarTodasAdministradoras()
			 {
		// Returns every administradora joined to a subsystem, with no filter, mapped through the
		// same buildVOForSelects as the other queries; an empty table yields an empty list.
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound =
			new ArrayList<AdministradoraVO>();
		try {
			Connection conn = this.getConnection();
			ps = conn
					.prepareStatement(SQL_SEL_CONSULTARTODASADMINISTRADORAS);
			// No bind step is needed because SQL_SEL_CONSULTARTODASADMINISTRADORAS has no
			// placeholders.
			rst = ps.executeQuery();
			while (rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
				buildVOForSelects(rst, administradoraVOElement);
				administradoraVOFound.add(administradoraVOElement);
			}
			logger.
				debug("[OracleAdministradoraDAO" +
				".consultarAdministradorasSinVigencias(AdministradoraVO)]["
							+ SQL_SEL_CONSULTARTODASADMINISTRADORAS + "]");
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraDAO" +
					".findconsultarTodasAdministradorasVigentes(AdministradoraVO)]["
							+ SQL_SEL_CONSULTARTODASADMINISTRADORAS + "]", se);
			// The method declares no throws clause yet throws SystemException, which the compiler
			// allows only because SystemException is an unchecked exception.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Same close order as the other queries: result set, then statement, with close
			// failures logged at warn level and swallowed.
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

}
