/*
 * Maps rows of table SOI_PLANILLA_PAGO to and from PlanillaPagoVO objects over a JDBC connection
 * given at construction, using Oracle named bind variables. Each public method gets the connection
 * through CommonDAO, prepares one of the SQL constants, fills it through a matching private bind
 * method, and runs it. For reads, it turns each row into a new VO via buildVOForSelects. Inserts
 * take the primary key from sequence SEQ_SOI_PLANILLA_PAGO, and the single-row insert copies it
 * back into the VO from the generated-keys result. SQLExceptions from the main work are wrapped in
 * SystemException, and statements and result sets are closed in finally blocks while the
 * connection is left open.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.CLOB;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * The three SELECT constants share one list of 22 columns whose aliases are the labels
 * buildVOForSelects reads, so renaming an alias means changing both places. None of them selects
 * the two CLOB columns, so read VOs never get their XML fields filled. SQL_INS writes 24 columns
 * including the CLOBs. SQL_UPD_BY_PK sets 21 columns and leaves the key and both CLOB columns
 * unchanged.
 */
public class OraclePlanillaPagoDAO extends CommonDAO{

	private static final Logger logger = 
		Logger.getLogger(OraclePlanillaPagoDAO.class.getName());

    /*Insert: query*/
	private static final String SQL_INS = 
        "INSERT INTO SOI_PLANILLA_PAGO (" +
            "FORMA_PAGO_OTROS_CANALES, " +
            "ID_BAT_ARCH_CONFIRMACION, " +
            "IP_MODIFICACION, " +
            "FECHA_MODIFICACION, " +
            "USUARIO_MODIFICACION, " +
            "IP_CREACION, " +
            "FECHA_CREACION, " +
            "USUARIO_CREACION, " +
            "FECHA_PAGO_ENTIDAD, " +
            "FECHA_SOLICITUD, " +
            "CODIGO_CANAL_PAGO, " +
            "ID_CANAL_PAGO, " +
            "ESTADO, " +
            "CODIGO_TRANSACCION, " +
            "DESCRIPCION_RESPUESTA, " +
            "RESPUESTA, " +
            "FECHA_PAGO, " +
            "FECHA_RESPUESTA, " +
            "ID_SOI_ENTIDAD_FINANCIERA, " +
            "FORMA_PAGO, " +
            "ID_SOI_PLANILLA, " +
            "ID_SOI_PLANILLA_PAGO, " +
            "Trama_Pse_Crear_Trans, " +
            "RPTA_PSE_CREAR_TRANS" +
            ") VALUES (" +
            ":formaPagoOtrosCanales, " +
            ":idBatArchConfirmacion, " +
            ":ipModificacion, " +
            ":fechaModificacion, " +
            ":usuarioModificacion, " +
            ":ipCreacion, " +
            ":fechaCreacion, " +
            ":usuarioCreacion, " +
            ":fechaPagoEntidad, " +
            ":fechaSolicitud, " +
            ":codigoCanalPago, " +
            ":idCanalPago, " +
            ":estado, " +
            ":codigoTransaccion, " +
            ":descripcionRespuesta, " +
            ":respuesta, " +
            ":fechaPago, " +
            ":fechaRespuesta, " +
            ":idSoiEntidadFinanciera, " +
            ":formaPago, " +
            ":idSoiPlanilla, " +
            "SEQ_SOI_PLANILLA_PAGO.NEXTVAL, " +
            ":Trama_Pse_Crear_Trans, " +
            ":RPTA_PSE_CREAR_TRANS" +
        ")";

    /*Update by PK: query*/
	private static final String SQL_UPD_BY_PK = 
		"UPDATE SOI_PLANILLA_PAGO SET " + 
            "FORMA_PAGO_OTROS_CANALES = :formaPagoOtrosCanales, " +
            "ID_BAT_ARCH_CONFIRMACION = :idBatArchConfirmacion, " +
            "IP_MODIFICACION = :ipModificacion, " +
            "FECHA_MODIFICACION = :fechaModificacion, " +
            "USUARIO_MODIFICACION = :usuarioModificacion, " +
            "IP_CREACION = :ipCreacion, " +
            "FECHA_CREACION = :fechaCreacion, " +
            "USUARIO_CREACION = :usuarioCreacion, " +
            "FECHA_PAGO_ENTIDAD = :fechaPagoEntidad, " +
            "FECHA_SOLICITUD = :fechaSolicitud, " +
            "CODIGO_CANAL_PAGO = :codigoCanalPago, " +
            "ID_CANAL_PAGO = :idCanalPago, " +
            "ESTADO = :estado, " +
            "CODIGO_TRANSACCION = :codigoTransaccion, " +
            "DESCRIPCION_RESPUESTA = :descripcionRespuesta, " +
            "RESPUESTA = :respuesta, " +
            "FECHA_PAGO = :fechaPago, " +
            "FECHA_RESPUESTA = :fechaRespuesta, " +
            "ID_SOI_ENTIDAD_FINANCIERA = :idSoiEntidadFinanciera, " +
            "FORMA_PAGO = :formaPago, " +
            "ID_SOI_PLANILLA = :idSoiPlanilla " +
        "WHERE ID_SOI_PLANILLA_PAGO = :idSoiPlanillaPago";

    /*Select by PK: query*/
	private static final String SQL_SEL_BY_PK = 
        "SELECT " +
            "SOI_PLANILLA_PAGO.FORMA_PAGO_OTROS_CANALES formaPagoOtrosCanales, " +
            "SOI_PLANILLA_PAGO.ID_BAT_ARCH_CONFIRMACION idBatArchConfirmacion, " +
            "SOI_PLANILLA_PAGO.IP_MODIFICACION ipModificacion, " +
            "SOI_PLANILLA_PAGO.FECHA_MODIFICACION fechaModificacion, " +
            "SOI_PLANILLA_PAGO.USUARIO_MODIFICACION usuarioModificacion, " +
            "SOI_PLANILLA_PAGO.IP_CREACION ipCreacion, " +
            "SOI_PLANILLA_PAGO.FECHA_CREACION fechaCreacion, " +
            "SOI_PLANILLA_PAGO.USUARIO_CREACION usuarioCreacion, " +
            "SOI_PLANILLA_PAGO.FECHA_PAGO_ENTIDAD fechaPagoEntidad, " +
            "SOI_PLANILLA_PAGO.FECHA_SOLICITUD fechaSolicitud, " +
            "SOI_PLANILLA_PAGO.CODIGO_CANAL_PAGO codigoCanalPago, " +
            "SOI_PLANILLA_PAGO.ID_CANAL_PAGO idCanalPago, " +
            "SOI_PLANILLA_PAGO.ESTADO estado, " +
            "SOI_PLANILLA_PAGO.CODIGO_TRANSACCION codigoTransaccion, " +
            "SOI_PLANILLA_PAGO.DESCRIPCION_RESPUESTA descripcionRespuesta, " +
            "SOI_PLANILLA_PAGO.RESPUESTA respuesta, " +
            "SOI_PLANILLA_PAGO.FECHA_PAGO fechaPago, " +
            "SOI_PLANILLA_PAGO.FECHA_RESPUESTA fechaRespuesta, " +
            "SOI_PLANILLA_PAGO.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, " +
            "SOI_PLANILLA_PAGO.FORMA_PAGO formaPago, " +
            "SOI_PLANILLA_PAGO.ID_SOI_PLANILLA idSoiPlanilla, " +
            "SOI_PLANILLA_PAGO.ID_SOI_PLANILLA_PAGO idSoiPlanillaPago " +
        "FROM SOI_PLANILLA_PAGO " +
        "WHERE SOI_PLANILLA_PAGO.ID_SOI_PLANILLA_PAGO = :idSoiPlanillaPago ";

    /*Custom metodos Single*/
    private static final String SQL_SEL_PLANILLASPAGOPORPLANILLA =
            "SELECT " +
                    "SOI_PLANILLA_PAGO.FORMA_PAGO_OTROS_CANALES formaPagoOtrosCanales, " +
                    "SOI_PLANILLA_PAGO.ID_BAT_ARCH_CONFIRMACION idBatArchConfirmacion, " +
                    "SOI_PLANILLA_PAGO.IP_MODIFICACION ipModificacion, " +
                    "SOI_PLANILLA_PAGO.FECHA_MODIFICACION fechaModificacion, " +
                    "SOI_PLANILLA_PAGO.USUARIO_MODIFICACION usuarioModificacion, " +
                    "SOI_PLANILLA_PAGO.IP_CREACION ipCreacion, " +
                    "SOI_PLANILLA_PAGO.FECHA_CREACION fechaCreacion, " +
                    "SOI_PLANILLA_PAGO.USUARIO_CREACION usuarioCreacion, " +
                    "SOI_PLANILLA_PAGO.FECHA_PAGO_ENTIDAD fechaPagoEntidad, " +
                    "SOI_PLANILLA_PAGO.FECHA_SOLICITUD fechaSolicitud, " +
                    "SOI_PLANILLA_PAGO.CODIGO_CANAL_PAGO codigoCanalPago, " +
                    "SOI_PLANILLA_PAGO.ID_CANAL_PAGO idCanalPago, " +
                    "SOI_PLANILLA_PAGO.ESTADO estado, " +
                    "SOI_PLANILLA_PAGO.CODIGO_TRANSACCION codigoTransaccion, " +
                    "SOI_PLANILLA_PAGO.DESCRIPCION_RESPUESTA descripcionRespuesta, " +
                    "SOI_PLANILLA_PAGO.RESPUESTA respuesta, " +
                    "SOI_PLANILLA_PAGO.FECHA_PAGO fechaPago, " +
                    "SOI_PLANILLA_PAGO.FECHA_RESPUESTA fechaRespuesta, " +
                    "SOI_PLANILLA_PAGO.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, " +
                    "SOI_PLANILLA_PAGO.FORMA_PAGO formaPago, " +
                    "SOI_PLANILLA_PAGO.ID_SOI_PLANILLA idSoiPlanilla, " +
                    "SOI_PLANILLA_PAGO.ID_SOI_PLANILLA_PAGO idSoiPlanillaPago " +
            "FROM SOI_PLANILLA_PAGO " +
            "WHERE SOI_PLANILLA_PAGO.ID_SOI_PLANILLA = :idSoiPlanilla ";

    /*Custom metodos Single*/
    private static final String SQL_SEL_PLANILLASPAGOPORPLANILLAESTADO =
            "SELECT " +
                    "SOI_PLANILLA_PAGO.FORMA_PAGO_OTROS_CANALES formaPagoOtrosCanales, " +
                    "SOI_PLANILLA_PAGO.ID_BAT_ARCH_CONFIRMACION idBatArchConfirmacion, " +
                    "SOI_PLANILLA_PAGO.IP_MODIFICACION ipModificacion, " +
                    "SOI_PLANILLA_PAGO.FECHA_MODIFICACION fechaModificacion, " +
                    "SOI_PLANILLA_PAGO.USUARIO_MODIFICACION usuarioModificacion, " +
                    "SOI_PLANILLA_PAGO.IP_CREACION ipCreacion, " +
                    "SOI_PLANILLA_PAGO.FECHA_CREACION fechaCreacion, " +
                    "SOI_PLANILLA_PAGO.USUARIO_CREACION usuarioCreacion, " +
                    "SOI_PLANILLA_PAGO.FECHA_PAGO_ENTIDAD fechaPagoEntidad, " +
                    "SOI_PLANILLA_PAGO.FECHA_SOLICITUD fechaSolicitud, " +
                    "SOI_PLANILLA_PAGO.CODIGO_CANAL_PAGO codigoCanalPago, " +
                    "SOI_PLANILLA_PAGO.ID_CANAL_PAGO idCanalPago, " +
                    "SOI_PLANILLA_PAGO.ESTADO estado, " +
                    "SOI_PLANILLA_PAGO.CODIGO_TRANSACCION codigoTransaccion, " +
                    "SOI_PLANILLA_PAGO.DESCRIPCION_RESPUESTA descripcionRespuesta, " +
                    "SOI_PLANILLA_PAGO.RESPUESTA respuesta, " +
                    "SOI_PLANILLA_PAGO.FECHA_PAGO fechaPago, " +
                    "SOI_PLANILLA_PAGO.FECHA_RESPUESTA fechaRespuesta, " +
                    "SOI_PLANILLA_PAGO.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, " +
                    "SOI_PLANILLA_PAGO.FORMA_PAGO formaPago, " +
                    "SOI_PLANILLA_PAGO.ID_SOI_PLANILLA idSoiPlanilla, " +
                    "SOI_PLANILLA_PAGO.ID_SOI_PLANILLA_PAGO idSoiPlanillaPago " +
            "FROM SOI_PLANILLA_PAGO " +
            "WHERE SOI_PLANILLA_PAGO.ID_SOI_PLANILLA = :idSoiPlanilla " +
            "AND SOI_PLANILLA_PAGO.ESTADO = :estado ";

	/**
	 * Passes the connection to CommonDAO, whose getConnection() every method below calls. Nothing
	 * in this class commits, rolls back or closes that connection; statements and result sets are
	 * the only resources it releases.
	 */
	public OraclePlanillaPagoDAO(Connection conn) {
		super(conn);
	}
			
	/**
	 * Fills every named placeholder of SQL_INS from the VO. Each field is bound with its value, or
	 * as a typed SQL NULL (NUMERIC, VARCHAR or TIMESTAMP) when the getter returns null, because a
	 * placeholder left without a bind makes execution fail. Text fields are upper-cased before
	 * binding, so usuarioCreacion "admin1" is stored as "ADMIN1".
	 */
	private void bindInsertStatementValues(PreparedStatement ps, 
		PlanillaPagoVO planillaPagoVO) throws SQLException {
    	// The setXxxAtName methods exist only on OraclePreparedStatement, so the statement must
    	// come from the Oracle driver itself; any other statement class throws ClassCastException
    	// here, before anything is bound.
    	OraclePreparedStatement stm = (OraclePreparedStatement)ps;

    	// Integer-valued fields go through setIntAtName and Long-valued ones through
    	// setLongAtName. A null getter result takes the else branch, so unboxing only happens on
    	// non-null values.
    	if (planillaPagoVO.getFormaPagoOtrosCanales() != null) {
    		stm.setIntAtName("formaPagoOtrosCanales", planillaPagoVO.getFormaPagoOtrosCanales());
        }else{
		    stm.setNullAtName("formaPagoOtrosCanales", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getIdBatArchConfirmacion() != null) {
    		stm.setLongAtName("idBatArchConfirmacion", planillaPagoVO.getIdBatArchConfirmacion());
        }else{
		    stm.setNullAtName("idBatArchConfirmacion", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getIpModificacion() != null) {
    		// toUpperCase() uses the JVM default locale and changes the stored text. For example,
    		// an address "fe80::a" is written as "FE80::A", and readers of the row get the
    		// upper-cased form back, not the original.
    		stm.setStringAtName("ipModificacion", planillaPagoVO.getIpModificacion().toUpperCase());
        }else{
		    stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getFechaModificacion() != null) {
		    // CalendarConverter turns the Calendar into a java.sql.Timestamp for binding.
		    // buildVOForSelects applies the reverse conversion with getCalendarFromSqlTimestamp
		    // when the row is read back.
		    stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaModificacion()));
		}else{
		    stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getUsuarioModificacion() != null) {
    		stm.setStringAtName("usuarioModificacion", planillaPagoVO.getUsuarioModificacion().toUpperCase());
        }else{
		    stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getIpCreacion() != null) {
    		stm.setStringAtName("ipCreacion", planillaPagoVO.getIpCreacion().toUpperCase());
        }else{
		    stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getFechaCreacion() != null) {
		    stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaCreacion()));
		}else{
		    stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getUsuarioCreacion() != null) {
    		stm.setStringAtName("usuarioCreacion", planillaPagoVO.getUsuarioCreacion().toUpperCase());
        }else{
		    stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getFechaPagoEntidad() != null) {
		    stm.setTimestampAtName("fechaPagoEntidad", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaPagoEntidad()));
		}else{
		    stm.setNullAtName("fechaPagoEntidad", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getFechaSolicitud() != null) {
		    stm.setTimestampAtName("fechaSolicitud", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaSolicitud()));
		}else{
		    stm.setNullAtName("fechaSolicitud", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getCodigoCanalPago() != null) {
    		stm.setStringAtName("codigoCanalPago", planillaPagoVO.getCodigoCanalPago().toUpperCase());
        }else{
		    stm.setNullAtName("codigoCanalPago", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getIdCanalPago() != null) {
    		stm.setIntAtName("idCanalPago", planillaPagoVO.getIdCanalPago());
        }else{
		    stm.setNullAtName("idCanalPago", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getEstado() != null) {
    		stm.setIntAtName("estado", planillaPagoVO.getEstado());
        }else{
		    stm.setNullAtName("estado", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getCodigoTransaccion() != null) {
    		stm.setStringAtName("codigoTransaccion", planillaPagoVO.getCodigoTransaccion().toUpperCase());
        }else{
		    stm.setNullAtName("codigoTransaccion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getDescripcionRespuesta() != null) {
    		// The response description is upper-cased like the other text fields, so a message
    		// "Pago aprobado" is stored as "PAGO APROBADO" and cannot be read back in its original
    		// case.
    		stm.setStringAtName("descripcionRespuesta", planillaPagoVO.getDescripcionRespuesta().toUpperCase());
        }else{
		    stm.setNullAtName("descripcionRespuesta", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getRespuesta() != null) {
    		stm.setIntAtName("respuesta", planillaPagoVO.getRespuesta());
        }else{
		    stm.setNullAtName("respuesta", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getFechaPago() != null) {
		    stm.setTimestampAtName("fechaPago", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaPago()));
		}else{
		    stm.setNullAtName("fechaPago", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getFechaRespuesta() != null) {
		    stm.setTimestampAtName("fechaRespuesta", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaRespuesta()));
		}else{
		    stm.setNullAtName("fechaRespuesta", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getIdSoiEntidadFinanciera() != null) {
			stm.setIntAtName("idSoiEntidadFinanciera", planillaPagoVO.getIdSoiEntidadFinanciera());
        }else{
		    stm.setNullAtName("idSoiEntidadFinanciera", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getFormaPago() != null) {
    		stm.setIntAtName("formaPago", planillaPagoVO.getFormaPago());
        }else{
		    stm.setNullAtName("formaPago", Types.NUMERIC);
        }
		
		// idSoiPlanilla is the column both by-planilla finders filter on. A row inserted with null
		// here is never returned by them, because the SQL comparison ID_SOI_PLANILLA =
		// :idSoiPlanilla is not true for NULL.
		if (planillaPagoVO.getIdSoiPlanilla() != null) {
    		stm.setLongAtName("idSoiPlanilla", planillaPagoVO.getIdSoiPlanilla());
        }else{
		    stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
        }
		
		// The INSERT has 24 placeholders but only 23 named binds, because the PK slot is
		// SEQ_SOI_PLANILLA_PAGO.NEXTVAL. The two CLOB binds are bound by name like the others,
		// since the driver does not allow ordinal and named binding on one statement.
		if (planillaPagoVO.getXmlRequestCreacion() != null) {
		    Reader reader = new StringReader(planillaPagoVO.getXmlRequestCreacion());
		    // The XML text is handed to the driver as a character stream through a StringReader,
		    // so the whole string goes into the CLOB column without first building a CLOB object.
		    stm.setClobAtName("Trama_Pse_Crear_Trans", reader);
		}else{
		    // A null XML is written as an empty CLOB rather than SQL NULL, so rows inserted by
		    // this class always hold a CLOB value in Trama_Pse_Crear_Trans, and the same holds for
		    // RPTA_PSE_CREAR_TRANS below.
		    stm.setClobAtName("Trama_Pse_Crear_Trans", CLOB.getEmptyCLOB());
		}
		
		if (planillaPagoVO.getXmlResponseCreacion() != null) {
		    Reader reader = new StringReader(planillaPagoVO.getXmlResponseCreacion());
		    stm.setClobAtName("RPTA_PSE_CREAR_TRANS", reader);
		}else{
		    stm.setClobAtName("RPTA_PSE_CREAR_TRANS", CLOB.getEmptyCLOB());
		}
	}

	/**
	 * Applies the same per-field rules as the insert binding, plus the key idSoiPlanillaPago for
	 * the WHERE clause, and binds no CLOBs because SQL_UPD_BY_PK has none. Every non-key column is
	 * overwritten. For example, a VO with only estado=2 and idSoiPlanillaPago=10 writes NULL into
	 * the other 20 columns of row 10, creation columns included.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, 
		PlanillaPagoVO planillaPagoVO) throws SQLException {
    	OraclePreparedStatement stm = (OraclePreparedStatement)ps;

    	if (planillaPagoVO.getFormaPagoOtrosCanales() != null) {
    		stm.setIntAtName("formaPagoOtrosCanales", planillaPagoVO.getFormaPagoOtrosCanales());
        }else{
		    stm.setNullAtName("formaPagoOtrosCanales", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getIdBatArchConfirmacion() != null) {
    		stm.setLongAtName("idBatArchConfirmacion", planillaPagoVO.getIdBatArchConfirmacion());
        }else{
		    stm.setNullAtName("idBatArchConfirmacion", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getIpModificacion() != null) {
    		stm.setStringAtName("ipModificacion", planillaPagoVO.getIpModificacion().toUpperCase());
        }else{
		    stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getFechaModificacion() != null) {
		    stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaModificacion()));
		}else{
		    stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getUsuarioModificacion() != null) {
    		stm.setStringAtName("usuarioModificacion", planillaPagoVO.getUsuarioModificacion().toUpperCase());
        }else{
		    stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getIpCreacion() != null) {
    		stm.setStringAtName("ipCreacion", planillaPagoVO.getIpCreacion().toUpperCase());
        }else{
		    stm.setNullAtName("ipCreacion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getFechaCreacion() != null) {
		    stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaCreacion()));
		}else{
		    stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getUsuarioCreacion() != null) {
    		stm.setStringAtName("usuarioCreacion", planillaPagoVO.getUsuarioCreacion().toUpperCase());
        }else{
		    stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getFechaPagoEntidad() != null) {
		    stm.setTimestampAtName("fechaPagoEntidad", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaPagoEntidad()));
		}else{
		    stm.setNullAtName("fechaPagoEntidad", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getFechaSolicitud() != null) {
		    stm.setTimestampAtName("fechaSolicitud", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaSolicitud()));
		}else{
		    stm.setNullAtName("fechaSolicitud", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getCodigoCanalPago() != null) {
    		stm.setStringAtName("codigoCanalPago", planillaPagoVO.getCodigoCanalPago().toUpperCase());
        }else{
		    stm.setNullAtName("codigoCanalPago", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getIdCanalPago() != null) {
    		stm.setIntAtName("idCanalPago", planillaPagoVO.getIdCanalPago());
        }else{
		    stm.setNullAtName("idCanalPago", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getEstado() != null) {
    		stm.setIntAtName("estado", planillaPagoVO.getEstado());
        }else{
		    stm.setNullAtName("estado", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getCodigoTransaccion() != null) {
    		stm.setStringAtName("codigoTransaccion", planillaPagoVO.getCodigoTransaccion().toUpperCase());
        }else{
		    stm.setNullAtName("codigoTransaccion", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getDescripcionRespuesta() != null) {
    		stm.setStringAtName("descripcionRespuesta", planillaPagoVO.getDescripcionRespuesta().toUpperCase());
        }else{
		    stm.setNullAtName("descripcionRespuesta", Types.VARCHAR);
        }
		
		if (planillaPagoVO.getRespuesta() != null) {
    		stm.setIntAtName("respuesta", planillaPagoVO.getRespuesta());
        }else{
		    stm.setNullAtName("respuesta", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getFechaPago() != null) {
		    stm.setTimestampAtName("fechaPago", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaPago()));
		}else{
		    stm.setNullAtName("fechaPago", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getFechaRespuesta() != null) {
		    stm.setTimestampAtName("fechaRespuesta", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaRespuesta()));
		}else{
		    stm.setNullAtName("fechaRespuesta", Types.TIMESTAMP);
		}
		
		if (planillaPagoVO.getIdSoiEntidadFinanciera() != null) {
    		stm.setIntAtName("idSoiEntidadFinanciera", planillaPagoVO.getIdSoiEntidadFinanciera());
        }else{
		    stm.setNullAtName("idSoiEntidadFinanciera", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getFormaPago() != null) {
    		stm.setIntAtName("formaPago", planillaPagoVO.getFormaPago());
        }else{
		    stm.setNullAtName("formaPago", Types.NUMERIC);
        }
		
		if (planillaPagoVO.getIdSoiPlanilla() != null) {
    		stm.setLongAtName("idSoiPlanilla", planillaPagoVO.getIdSoiPlanilla());
        }else{
		    stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
        }
		
		// A null key is bound as SQL NULL. Then WHERE ID_SOI_PLANILLA_PAGO = NULL matches no row,
		// and the update changes nothing without raising an error.
		if (planillaPagoVO.getIdSoiPlanillaPago() != null) {
    		stm.setLongAtName("idSoiPlanillaPago", planillaPagoVO.getIdSoiPlanillaPago());
        }else{
		    stm.setNullAtName("idSoiPlanillaPago", Types.NUMERIC);
        }
	}

	/**
	 * Binds only the key for SQL_SEL_BY_PK. The VO here serves as a query holder, and all its
	 * other fields are ignored.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, 
		PlanillaPagoVO planillaPagoVO) throws SQLException {
    	OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		stm.setLongAtName("idSoiPlanillaPago", planillaPagoVO.getIdSoiPlanillaPago());
	}

    /**
     * Copies the row the cursor is on into the VO, matching columns by the aliases of the SELECT
     * constants. It never calls rst.next(), so the caller must have positioned the cursor first.
     * Text and timestamp fields are set only when the column is non-null, so on the fresh VOs the
     * finders pass in, those fields keep the values the VO's constructor gives them.
     */
    private void buildVOForSelects(ResultSet rst, 
    		PlanillaPagoVO planillaPagoVO) throws SQLException {
    	// getInt/getLong return 0 for SQL NULL, so numeric columns are read through helpers that
    	// turn SQL NULL back into null. The same applies to idCanalPago, estado, respuesta,
    	// idSoiEntidadFinanciera, formaPago and the two ids below.
    	planillaPagoVO.setFormaPagoOtrosCanales(getNullableInt(rst, "formaPagoOtrosCanales"));

    	planillaPagoVO.setIdBatArchConfirmacion(getNullableLong(rst, "idBatArchConfirmacion"));

		if (rst.getString("ipModificacion") != null) {
			planillaPagoVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		
		// Timestamps come back as Calendars through CalendarConverter, the inverse of the
		// conversion used when binding. A NULL column skips the call entirely, so no null
		// Timestamp reaches the converter.
		if (rst.getTimestamp("fechaModificacion") != null) {
	        planillaPagoVO.setFechaModificacion(
					CalendarConverter.getCalendarFromSqlTimestamp(
							rst.getTimestamp("fechaModificacion"))
            );
		}
		
		if (rst.getString("usuarioModificacion") != null) {
			planillaPagoVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		
		if (rst.getString("ipCreacion") != null) {
			planillaPagoVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		
		if (rst.getTimestamp("fechaCreacion") != null) {
	        planillaPagoVO.setFechaCreacion(
					CalendarConverter.getCalendarFromSqlTimestamp(
							rst.getTimestamp("fechaCreacion"))
            );
		}
		
		if (rst.getString("usuarioCreacion") != null) {
			planillaPagoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		
		if (rst.getTimestamp("fechaPagoEntidad") != null) {
	        planillaPagoVO.setFechaPagoEntidad(
					CalendarConverter.getCalendarFromSqlTimestamp(
							rst.getTimestamp("fechaPagoEntidad"))
            );
		}
		
		if (rst.getTimestamp("fechaSolicitud") != null) {
	        planillaPagoVO.setFechaSolicitud(
					CalendarConverter.getCalendarFromSqlTimestamp(
							rst.getTimestamp("fechaSolicitud"))
            );
		}
		
		if (rst.getString("codigoCanalPago") != null) {
			planillaPagoVO.setCodigoCanalPago(rst.getString("codigoCanalPago"));
		}
		
		planillaPagoVO.setIdCanalPago(getNullableInt(rst, "idCanalPago"));

    	planillaPagoVO.setEstado(getNullableInt(rst, "estado"));

		if (rst.getString("codigoTransaccion") != null) {
			planillaPagoVO.setCodigoTransaccion(rst.getString("codigoTransaccion"));
		}
		
		if (rst.getString("descripcionRespuesta") != null) {
			planillaPagoVO.setDescripcionRespuesta(rst.getString("descripcionRespuesta"));
		}
		
		planillaPagoVO.setRespuesta(getNullableInt(rst, "respuesta"));

		if (rst.getTimestamp("fechaPago") != null) {
	        planillaPagoVO.setFechaPago(
					CalendarConverter.getCalendarFromSqlTimestamp(
							rst.getTimestamp("fechaPago"))
            );
		}
		
		if (rst.getTimestamp("fechaRespuesta") != null) {
	        planillaPagoVO.setFechaRespuesta(
					CalendarConverter.getCalendarFromSqlTimestamp(
							rst.getTimestamp("fechaRespuesta"))
            );
		}
		
		planillaPagoVO.setIdSoiEntidadFinanciera(getNullableInt(rst, "idSoiEntidadFinanciera"));

    	planillaPagoVO.setFormaPago(getNullableInt(rst, "formaPago"));

    	planillaPagoVO.setIdSoiPlanilla(getNullableLong(rst, "idSoiPlanilla"));

    	planillaPagoVO.setIdSoiPlanillaPago(getNullableLong(rst, "idSoiPlanillaPago"));
    }

	/**
	 * Inserts one row and returns the same VO instance with idSoiPlanillaPago set to the value the
	 * sequence produced. If the driver returns no key row, the VO keeps whatever id it held before
	 * the call.
	 */
	public PlanillaPagoVO insertar(PlanillaPagoVO planillaPagoVO) 
		throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Naming ID_SOI_PLANILLA_PAGO in the column array asks the driver to return that
			// column as the generated key, which is how the NEXTVAL used inside SQL_INS reaches
			// Java.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PLANILLA_PAGO" }); 

			bindInsertStatementValues(ps, planillaPagoVO);

			// getGeneratedKeys is only meaningful after executeUpdate has run, so the order of
			// these two calls must be kept; the key is read from column 1 of that result.
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
	        if (rst.next()) {
	        	planillaPagoVO.setIdSoiPlanillaPago(rst.getLong(1));
	        }

	        // The debug line is written only after a successful insert and includes the VO's
	        // toString, now carrying the new id.
	        logger.debug("[OraclePlanillaPagoDAO.insertar(PlanillaPagoVO)]" +
	        		"[" + SQL_INS + 
	        		"][" + planillaPagoVO + "]");

			return planillaPagoVO;
		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OraclePlanillaPagoDAO.insertar(PlanillaPagoVO)]" +
					"[" + SQL_INS + 
					"][" + planillaPagoVO + "]", se);

			// Callers see only SystemException with the general code. The original SQLException
			// travels as its cause, after being logged together with the SQL text and the VO.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
	        // The result set is closed before its statement. Failures while closing are logged as
	        // warnings and swallowed, so they never replace the returned VO or the SystemException
	        // already in flight.
	        if (rst != null){
		        try{
		        	rst.close();
		        } catch (SQLException se) { 
		        	logger.warn("Excepci?n al cerrar resultset: ", se); 
		        }
	        }
	        
			if (ps != null){
		        try{
		        	ps.close();
		        } catch (SQLException se) { 
		        	logger.warn("Excepci?n al cerrar statement: ", se); 
		        }
			}
		}
	}

	/**
	 * Inserts every element on one statement using Oracle update batching. Unlike the single-row
	 * insert, generated keys are not read, so the idSoiPlanillaPago fields of the passed VOs are
	 * left as they were even though the database assigns sequence values.
	 */
	public void insertar(Collection<PlanillaPagoVO> elementCollection) 
		throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			
			// The direct cast is needed because setExecuteBatch and sendBatch are Oracle-only
			// methods. The key-column array is passed as in the single insert, but its result is
			// not consumed here.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_PLANILLA_PAGO" });
			
			// Setting the batch size to the collection size makes each executeUpdate queue its row
			// until the n-th call sends all rows at once. For example, with 3 VOs the first two
			// calls queue and the third sends 3 inserts in one round trip.
			ps.setExecuteBatch(elementCollection.size());
			for(PlanillaPagoVO planillaPagoVO : elementCollection) {
				// Each call rebinds all placeholders, including both CLOBs, so values of the
				// previous element never carry over into the next queued row.
				bindInsertStatementValues(ps, planillaPagoVO);

				logger.debug("[OraclePlanillaPagoDAO.insertar(Collection<PlanillaPagoVO>)]" +
		        		"[" + SQL_INS + 
		        		"][" + planillaPagoVO + "]");
				
				ps.executeUpdate();
			}
			
			// Sends anything still queued. With the batch size equal to the element count, the
			// last executeUpdate normally has already sent everything.
			ps.sendBatch();
			
		} catch (SQLException se) {
			// This method wraps the SQLException without logging it first, unlike the other public
			// methods, so the failing element is not written to the log here.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
	        if (ps != null){
		        try{
		        	ps.close();
		        } catch (SQLException se) { 
		        	logger.warn("Excepci?n al cerrar statement: ", se); 
		        }
			}
		}
	}
	
	/**
	 * Rewrites the row whose key is in the VO and returns the same VO instance unchanged. The
	 * count from executeUpdate is not checked, so a key matching no row returns normally as if the
	 * update happened.
	 */
	public PlanillaPagoVO updateByPK(PlanillaPagoVO planillaPagoVO) 
		throws ApplicationException {
		
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();			
			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			bindUpdateStatementValues(ps, planillaPagoVO);

			ps.executeUpdate();
	        
	        logger.debug("[OraclePlanillaPagoDAO.updateByPK(PlanillaPagoVO)]" +
	        		"[" + SQL_UPD_BY_PK + 
	        		"][" + planillaPagoVO + "]");
			
			return planillaPagoVO;
		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OraclePlanillaPagoDAO.updateByPK(PlanillaPagoVO)]" +
					"[" + SQL_UPD_BY_PK + 
					"][" + planillaPagoVO + "]", se);

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null){
		        try{
		        	ps.close();
		        } catch (SQLException se) { 
		        	logger.warn("Excepci?n al cerrar statement: ", se); 
		        }
			}
		}
	}
	
	/**
	 * Looks up one row by the key in the argument and returns a new VO built from it, or null when
	 * no row matches. The argument itself is not modified.
	 */
	public PlanillaPagoVO findByPk(PlanillaPagoVO planillaPagoVO) 
		throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaPagoVO planillaPagoVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			bindSelectStatementValues(ps, planillaPagoVO);

			rst = ps.executeQuery();
			// An if rather than a loop is used because the WHERE clause compares the primary key,
			// so at most one row can come back.
			if (rst.next()) { 
				planillaPagoVOFound = new PlanillaPagoVO();

                buildVOForSelects(rst, planillaPagoVOFound);
			}

	        logger.debug("[OraclePlanillaPagoDAO.findByPk(PlanillaPagoVO)]" +
	        		"[" + SQL_SEL_BY_PK + 
	        		"][" + planillaPagoVO + "]");

			return planillaPagoVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OraclePlanillaPagoDAO.findByPk(PlanillaPagoVO)]" +
					"[" + SQL_SEL_BY_PK + 
					"][" + planillaPagoVO + "]", se);

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
	        if (rst != null){
		        try{
		        	rst.close();
		        } catch (SQLException se) { logger.warn(se); }
	        }
	        
	        if (ps != null){
		        try{
		        	ps.close();
		        } catch (SQLException se) { logger.warn(se); }
	        }
		}
	}	
	
	/**
	 * Returns every row whose ID_SOI_PLANILLA equals the argument's idSoiPlanilla, each as a new
	 * VO, or an empty list when none match. Without an ORDER BY, the list order is whatever order
	 * the database returns.
	 */
	public Collection<PlanillaPagoVO> findPlanillasPagoPorPlanilla(PlanillaPagoVO planillaPagoVO) 
		throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaPagoVO> planillaPagoVOFound = new ArrayList<PlanillaPagoVO>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PLANILLASPAGOPORPLANILLA);

			bindSelectStatementPlanillasPagoPorPlanilla(ps, planillaPagoVO);

			rst = ps.executeQuery();
			// A new VO is created per row, so the list never shares instances and each element
			// reflects only its own row.
			while (rst.next()) {
				PlanillaPagoVO planillaPagoVOElement = new PlanillaPagoVO();
                buildVOForSelects(rst, planillaPagoVOElement);
				planillaPagoVOFound.add(planillaPagoVOElement);
			}
			
	        logger.debug("[OraclePlanillaPagoDAO.findPlanillasPagoPorPlanilla(PlanillaPagoVO)]" +
	        		"[" + SQL_SEL_PLANILLASPAGOPORPLANILLA + 
	        		"][" + planillaPagoVO + "]");

			return planillaPagoVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OraclePlanillaPagoDAO.findPlanillasPagoPorPlanilla(PlanillaPagoVO)]" +
					"[" + SQL_SEL_PLANILLASPAGOPORPLANILLA + 
					"][" + planillaPagoVO + "]", se);

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
	        if (rst != null){
		        try{
		        	rst.close();
		        } catch (SQLException se) { logger.warn(se); }
	        }
	        
	        if (ps != null){
		        try{
		        	ps.close();
		        } catch (SQLException se) { logger.warn(se); }
	        }
		}
	}	

	/**
	 * Binds only idSoiPlanilla for SQL_SEL_PLANILLASPAGOPORPLANILLA; every other field of the VO
	 * is ignored.
	 */
	private void bindSelectStatementPlanillasPagoPorPlanilla(PreparedStatement ps,
	                                          PlanillaPagoVO planillaPagoVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		stm.setLongAtName("idSoiPlanilla", planillaPagoVO.getIdSoiPlanilla());
		
	}
	/**
	 * Same flow as findPlanillasPagoPorPlanilla, narrowed to rows whose ESTADO also equals the
	 * argument's estado. It returns an empty list, not null, when nothing matches.
	 */
	public Collection<PlanillaPagoVO> findPlanillasPagoPorPlanillaEstado(PlanillaPagoVO planillaPagoVO) 
		throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaPagoVO> planillaPagoVOFound = new ArrayList<PlanillaPagoVO>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PLANILLASPAGOPORPLANILLAESTADO);

			bindSelectStatementPlanillasPagoPorPlanillaEstado(ps, planillaPagoVO);

			rst = ps.executeQuery();
			while (rst.next()) {
				PlanillaPagoVO planillaPagoVOElement = new PlanillaPagoVO();
                buildVOForSelects(rst, planillaPagoVOElement);
				planillaPagoVOFound.add(planillaPagoVOElement);
			}
			
	        logger.debug("[OraclePlanillaPagoDAO.findPlanillasPagoPorPlanillaEstado(PlanillaPagoVO)]" +
	        		"[" + SQL_SEL_PLANILLASPAGOPORPLANILLAESTADO + 
	        		"][" + planillaPagoVO + "]");

			return planillaPagoVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR]" +
					"[OraclePlanillaPagoDAO.findPlanillasPagoPorPlanillaEstado(PlanillaPagoVO)]" +
					"[" + SQL_SEL_PLANILLASPAGOPORPLANILLAESTADO + 
					"][" + planillaPagoVO + "]", se);

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
	        if (rst != null){
		        try{
		        	rst.close();
		        } catch (SQLException se) { logger.warn(se); }
	        }
	        
	        if (ps != null){
		        try{
		        	ps.close();
		        } catch (SQLException se) { logger.warn(se); }
	        }
		}
	}	

	/**
	 * With named binding, the order of the set calls does not matter: estado is bound before
	 * idSoiPlanilla even though it appears later in the WHERE clause. Both names must match the
	 * placeholders exactly, or execution fails for the unbound one.
	 */
	private void bindSelectStatementPlanillasPagoPorPlanillaEstado(PreparedStatement ps,
	                                          PlanillaPagoVO planillaPagoVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		stm.setIntAtName("estado", planillaPagoVO.getEstado());
		
		stm.setLongAtName("idSoiPlanilla", planillaPagoVO.getIdSoiPlanilla());
		
	}
}
