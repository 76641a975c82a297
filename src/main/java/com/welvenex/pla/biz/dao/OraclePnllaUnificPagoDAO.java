/*
 * Maps rows of the SOI_PNLLA_UNIFIC_PAGO table to and from PnllaUnificPagoVO objects over a JDBC
 * connection held by the CommonDAO base. The public methods insert one or many rows, update a row
 * by its key, and read either one row by key or several rows by planilla id and transaction code.
 * Each public method prepares one of the four SQL constants, hands the statement to a private bind
 * helper that sets Oracle named parameters from the VO, and runs it; reads then fill fresh VOs
 * through buildVOForSelects. SQL errors are rethrown as SystemException, and all but the batch
 * insert log them first. Statements and result sets are closed in finally blocks, while the
 * connection stays open for the caller.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PnllaUnificPagoVO;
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

public class OraclePnllaUnificPagoDAO extends CommonDAO{
	
	private static final Logger logger = Logger.getLogger(OraclePnllaUnificPagoDAO.class.getName());
	
	/**
	 * Constructor de la clase
	 */
	public OraclePnllaUnificPagoDAO(Connection conn){
		// The connection is handed to CommonDAO and reached later through getConnection(). No
		// method here closes or commits it, so the caller owns the transaction boundaries.
		super(conn);
	}
	
	/**
	 * The key column is not bound here. Oracle fills it from SEQ_SOI_PNLLA_UNIFIC_PAGO.NEXTVAL,
	 * and insertar reads it back as a generated key. The placeholders are Oracle named parameters
	 * (:name), so each name in bindInsertStatementValues must match one here exactly.
	 */
	private static final String SQL_INS="INSERT INTO SOI_PNLLA_UNIFIC_PAGO (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_PAGO_ENTIDAD, FECHA_SOLICITUD, CODIGO_CANAL_PAGO, ID_CANAL_PAGO, ESTADO, CODIGO_TRANSACCION, DESCRIPCION_RESPUESTA, RESPUESTA, FECHA_PAGO, FECHA_RESPUESTA, ID_SOI_ENTIDAD_FINANCIERA, FORMA_PAGO, ID_SOI_PLANILLA_UNIFICADA, ID_SOI_PNLLA_UNIFIC_PAGO) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaPagoEntidad, :fechaSolicitud, :codigoCanalPago, :idCanalPago, :estado, :codigoTransaccion, :descripcionRespuesta, :respuesta, :fechaPago, :fechaRespuesta, :idSoiEntidadFinanciera, :formaPago, :idSoiPlanillaUnificada, SEQ_SOI_PNLLA_UNIFIC_PAGO.NEXTVAL)"; 
	/**
	 * Rewrites every column from the VO, including the creation audit fields. A null field in the
	 * VO therefore stores NULL over the existing value, and only the key in the WHERE clause picks
	 * the row.
	 */
	private static final String SQL_UPD_BY_PK="UPDATE SOI_PNLLA_UNIFIC_PAGO SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_PAGO_ENTIDAD = :fechaPagoEntidad, FECHA_SOLICITUD = :fechaSolicitud, CODIGO_CANAL_PAGO = :codigoCanalPago, ID_CANAL_PAGO = :idCanalPago, ESTADO = :estado, CODIGO_TRANSACCION = :codigoTransaccion, DESCRIPCION_RESPUESTA = :descripcionRespuesta, RESPUESTA = :respuesta, FECHA_PAGO = :fechaPago, FECHA_RESPUESTA = :fechaRespuesta, ID_SOI_ENTIDAD_FINANCIERA = :idSoiEntidadFinanciera, FORMA_PAGO = :formaPago, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada WHERE ID_SOI_PNLLA_UNIFIC_PAGO = :idSoiPnllaUnificPago"; 
	/**
	 * The column aliases are the camel-case labels that buildVOForSelects reads by name, so
	 * renaming an alias here breaks the mapping of that field.
	 */
	private static final String SQL_SEL_BY_PK="SELECT SOI_PNLLA_UNIFIC_PAGO.IP_MODIFICACION ipModificacion, SOI_PNLLA_UNIFIC_PAGO.FECHA_MODIFICACION fechaModificacion, SOI_PNLLA_UNIFIC_PAGO.USUARIO_MODIFICACION usuarioModificacion, SOI_PNLLA_UNIFIC_PAGO.IP_CREACION ipCreacion, SOI_PNLLA_UNIFIC_PAGO.FECHA_CREACION fechaCreacion, SOI_PNLLA_UNIFIC_PAGO.USUARIO_CREACION usuarioCreacion, SOI_PNLLA_UNIFIC_PAGO.FECHA_PAGO_ENTIDAD fechaPagoEntidad, SOI_PNLLA_UNIFIC_PAGO.FECHA_SOLICITUD fechaSolicitud, SOI_PNLLA_UNIFIC_PAGO.CODIGO_CANAL_PAGO codigoCanalPago, SOI_PNLLA_UNIFIC_PAGO.ID_CANAL_PAGO idCanalPago, SOI_PNLLA_UNIFIC_PAGO.ESTADO estado, SOI_PNLLA_UNIFIC_PAGO.CODIGO_TRANSACCION codigoTransaccion, SOI_PNLLA_UNIFIC_PAGO.DESCRIPCION_RESPUESTA descripcionRespuesta, SOI_PNLLA_UNIFIC_PAGO.RESPUESTA respuesta, SOI_PNLLA_UNIFIC_PAGO.FECHA_PAGO fechaPago, SOI_PNLLA_UNIFIC_PAGO.FECHA_RESPUESTA fechaRespuesta, SOI_PNLLA_UNIFIC_PAGO.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, SOI_PNLLA_UNIFIC_PAGO.FORMA_PAGO formaPago, SOI_PNLLA_UNIFIC_PAGO.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PNLLA_UNIFIC_PAGO.ID_SOI_PNLLA_UNIFIC_PAGO idSoiPnllaUnificPago FROM SOI_PNLLA_UNIFIC_PAGO WHERE SOI_PNLLA_UNIFIC_PAGO.ID_SOI_PNLLA_UNIFIC_PAGO = :idSoiPnllaUnificPago ";
	/**
	 * Uses the same aliases as SQL_SEL_BY_PK so that both reads can share buildVOForSelects. It
	 * filters on both planilla id and transaction code, and it has no ORDER BY.
	 */
	private static final String SQL_SEL_CONSULTARREGISTROSPORIDSOIPLANILLAUNIFICADA="SELECT SOI_PNLLA_UNIFIC_PAGO.IP_MODIFICACION ipModificacion, SOI_PNLLA_UNIFIC_PAGO.FECHA_MODIFICACION fechaModificacion, SOI_PNLLA_UNIFIC_PAGO.USUARIO_MODIFICACION usuarioModificacion, SOI_PNLLA_UNIFIC_PAGO.IP_CREACION ipCreacion, SOI_PNLLA_UNIFIC_PAGO.FECHA_CREACION fechaCreacion, SOI_PNLLA_UNIFIC_PAGO.USUARIO_CREACION usuarioCreacion, SOI_PNLLA_UNIFIC_PAGO.FECHA_PAGO_ENTIDAD fechaPagoEntidad, SOI_PNLLA_UNIFIC_PAGO.FECHA_SOLICITUD fechaSolicitud, SOI_PNLLA_UNIFIC_PAGO.CODIGO_CANAL_PAGO codigoCanalPago, SOI_PNLLA_UNIFIC_PAGO.ID_CANAL_PAGO idCanalPago, SOI_PNLLA_UNIFIC_PAGO.ESTADO estado, SOI_PNLLA_UNIFIC_PAGO.CODIGO_TRANSACCION codigoTransaccion, SOI_PNLLA_UNIFIC_PAGO.DESCRIPCION_RESPUESTA descripcionRespuesta, SOI_PNLLA_UNIFIC_PAGO.RESPUESTA respuesta, SOI_PNLLA_UNIFIC_PAGO.FECHA_PAGO fechaPago, SOI_PNLLA_UNIFIC_PAGO.FECHA_RESPUESTA fechaRespuesta, SOI_PNLLA_UNIFIC_PAGO.ID_SOI_ENTIDAD_FINANCIERA idSoiEntidadFinanciera, SOI_PNLLA_UNIFIC_PAGO.FORMA_PAGO formaPago, SOI_PNLLA_UNIFIC_PAGO.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PNLLA_UNIFIC_PAGO.ID_SOI_PNLLA_UNIFIC_PAGO idSoiPnllaUnificPago FROM SOI_PNLLA_UNIFIC_PAGO WHERE SOI_PNLLA_UNIFIC_PAGO.ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada AND SOI_PNLLA_UNIFIC_PAGO.CODIGO_TRANSACCION = :codigoTransaccion ";
	
	/**
	 * Binds all nineteen named parameters of SQL_INS from the VO, one field at a time. Each field
	 * follows the same pattern: a non-null value is bound with its own type, and a null value is
	 * bound as a typed SQL NULL.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,PnllaUnificPagoVO pnllaUnificPagoVO)throws SQLException{
		
		// The cast needs the driver's own OraclePreparedStatement, because the setXxxAtName
		// methods exist only there. A statement object that does not implement that interface
		// throws ClassCastException here.
		OraclePreparedStatement stm=(OraclePreparedStatement)ps;
		
	    	if(pnllaUnificPagoVO.getIpModificacion()!=null){
	    		// Every string field is upper-cased before it is stored. For example, a user value
	    		// "admin" is written as "ADMIN", and later reads return the upper-case text.
	    		stm.setStringAtName("ipModificacion", pnllaUnificPagoVO.getIpModificacion().toUpperCase());
	    	} else {			
			stm.setNullAtName("ipModificacion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getFechaModificacion()!=null){
	    		 // Calendar values are converted through CalendarConverter to java.sql.Timestamp,
	    		 // which is what setTimestampAtName expects.
	    		 stm.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaModificacion()));
	    	} else {			
			stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getUsuarioModificacion()!=null){
	    		stm.setStringAtName("usuarioModificacion", pnllaUnificPagoVO.getUsuarioModificacion().toUpperCase());
	    	} else {			
			stm.setNullAtName("usuarioModificacion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getIpCreacion()!=null){
	    		stm.setStringAtName("ipCreacion", pnllaUnificPagoVO.getIpCreacion().toUpperCase());
	    	} else {			
			stm.setNullAtName("ipCreacion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getFechaCreacion()!=null){
	    		 stm.setTimestampAtName("fechaCreacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaCreacion()));
	    	} else {			
			stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getUsuarioCreacion()!=null){
	    		stm.setStringAtName("usuarioCreacion", pnllaUnificPagoVO.getUsuarioCreacion().toUpperCase());
	    	} else {			
			stm.setNullAtName("usuarioCreacion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getFechaPagoEntidad()!=null){
	    		 stm.setTimestampAtName("fechaPagoEntidad",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaPagoEntidad()));
	    	} else {			
			stm.setNullAtName("fechaPagoEntidad",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getFechaSolicitud()!=null){
	    		 stm.setTimestampAtName("fechaSolicitud",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaSolicitud()));
	    	} else {			
			stm.setNullAtName("fechaSolicitud",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getCodigoCanalPago()!=null){
	    		stm.setStringAtName("codigoCanalPago", pnllaUnificPagoVO.getCodigoCanalPago().toUpperCase());
	    	} else {			
			stm.setNullAtName("codigoCanalPago",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getIdCanalPago()!=null){
	    		 // The Integer from the getter is unboxed into the int argument of setIntAtName,
	    		 // so the null check must run first. Without it a null value would throw
	    		 // NullPointerException instead of binding NUMERIC NULL.
	    		 stm.setIntAtName("idCanalPago",pnllaUnificPagoVO.getIdCanalPago());
	    	} else {			
			stm.setNullAtName("idCanalPago",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getEstado()!=null){
	    		 stm.setIntAtName("estado",pnllaUnificPagoVO.getEstado());
	    	} else {			
			stm.setNullAtName("estado",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getCodigoTransaccion()!=null){
	    		stm.setStringAtName("codigoTransaccion", pnllaUnificPagoVO.getCodigoTransaccion().toUpperCase());
	    	} else {			
			stm.setNullAtName("codigoTransaccion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getDescripcionRespuesta()!=null){
	    		stm.setStringAtName("descripcionRespuesta", pnllaUnificPagoVO.getDescripcionRespuesta().toUpperCase());
	    	} else {			
			stm.setNullAtName("descripcionRespuesta",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getRespuesta()!=null){
	    		 stm.setIntAtName("respuesta",pnllaUnificPagoVO.getRespuesta());
	    	} else {			
			stm.setNullAtName("respuesta",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getFechaPago()!=null){
	    		 stm.setTimestampAtName("fechaPago",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaPago()));
	    	} else {			
			stm.setNullAtName("fechaPago",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getFechaRespuesta()!=null){
	    		 stm.setTimestampAtName("fechaRespuesta",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaRespuesta()));
	    	} else {			
			stm.setNullAtName("fechaRespuesta",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getIdSoiEntidadFinanciera()!=null){
	    		 stm.setIntAtName("idSoiEntidadFinanciera",pnllaUnificPagoVO.getIdSoiEntidadFinanciera());
	    	} else {			
			stm.setNullAtName("idSoiEntidadFinanciera",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getFormaPago()!=null){
	    		 stm.setIntAtName("formaPago",pnllaUnificPagoVO.getFormaPago());
	    	} else {			
			stm.setNullAtName("formaPago",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getIdSoiPlanillaUnificada()!=null){
	    		 // The planilla id is bound as a long, unlike the int-bound ids above, and its
	    		 // getter is unboxed the same way.
	    		 stm.setLongAtName("idSoiPlanillaUnificada",pnllaUnificPagoVO.getIdSoiPlanillaUnificada());
	    	} else {			
			stm.setNullAtName("idSoiPlanillaUnificada",Types.NUMERIC);		
		}
	}	private void bindUpdateStatementValues(PreparedStatement ps,PnllaUnificPagoVO pnllaUnificPagoVO)throws SQLException{
		
		// Applies the same per-field bindings as bindInsertStatementValues to the SET list of
		// SQL_UPD_BY_PK, then adds the key for the WHERE clause. The two helpers are separate
		// copies, so a column added to one must also be added to the other.
		OraclePreparedStatement stm=(OraclePreparedStatement)ps;
		
		    	if(pnllaUnificPagoVO.getIpModificacion()!=null){
	    		stm.setStringAtName("ipModificacion", pnllaUnificPagoVO.getIpModificacion().toUpperCase());
	    	} else {			
			stm.setNullAtName("ipModificacion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getFechaModificacion()!=null){
	    		 stm.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaModificacion()));
	    	} else {			
			stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getUsuarioModificacion()!=null){
	    		stm.setStringAtName("usuarioModificacion", pnllaUnificPagoVO.getUsuarioModificacion().toUpperCase());
	    	} else {			
			stm.setNullAtName("usuarioModificacion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getIpCreacion()!=null){
	    		stm.setStringAtName("ipCreacion", pnllaUnificPagoVO.getIpCreacion().toUpperCase());
	    	} else {			
			stm.setNullAtName("ipCreacion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getFechaCreacion()!=null){
	    		 stm.setTimestampAtName("fechaCreacion",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaCreacion()));
	    	} else {			
			stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getUsuarioCreacion()!=null){
	    		stm.setStringAtName("usuarioCreacion", pnllaUnificPagoVO.getUsuarioCreacion().toUpperCase());
	    	} else {			
			stm.setNullAtName("usuarioCreacion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getFechaPagoEntidad()!=null){
	    		 stm.setTimestampAtName("fechaPagoEntidad",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaPagoEntidad()));
	    	} else {			
			stm.setNullAtName("fechaPagoEntidad",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getFechaSolicitud()!=null){
	    		 stm.setTimestampAtName("fechaSolicitud",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaSolicitud()));
	    	} else {			
			stm.setNullAtName("fechaSolicitud",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getCodigoCanalPago()!=null){
	    		stm.setStringAtName("codigoCanalPago", pnllaUnificPagoVO.getCodigoCanalPago().toUpperCase());
	    	} else {			
			stm.setNullAtName("codigoCanalPago",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getIdCanalPago()!=null){
	    		 stm.setIntAtName("idCanalPago",pnllaUnificPagoVO.getIdCanalPago());
	    	} else {			
			stm.setNullAtName("idCanalPago",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getEstado()!=null){
	    		 stm.setIntAtName("estado",pnllaUnificPagoVO.getEstado());
	    	} else {			
			stm.setNullAtName("estado",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getCodigoTransaccion()!=null){
	    		stm.setStringAtName("codigoTransaccion", pnllaUnificPagoVO.getCodigoTransaccion().toUpperCase());
	    	} else {			
			stm.setNullAtName("codigoTransaccion",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getDescripcionRespuesta()!=null){
	    		stm.setStringAtName("descripcionRespuesta", pnllaUnificPagoVO.getDescripcionRespuesta().toUpperCase());
	    	} else {			
			stm.setNullAtName("descripcionRespuesta",Types.VARCHAR);		
		}
		    	if(pnllaUnificPagoVO.getRespuesta()!=null){
	    		 stm.setIntAtName("respuesta",pnllaUnificPagoVO.getRespuesta());
	    	} else {			
			stm.setNullAtName("respuesta",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getFechaPago()!=null){
	    		 stm.setTimestampAtName("fechaPago",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaPago()));
	    	} else {			
			stm.setNullAtName("fechaPago",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getFechaRespuesta()!=null){
	    		 stm.setTimestampAtName("fechaRespuesta",CalendarConverter.getSqlTimestampFromCalendar(pnllaUnificPagoVO.getFechaRespuesta()));
	    	} else {			
			stm.setNullAtName("fechaRespuesta",Types.TIMESTAMP);		
		}
		    	if(pnllaUnificPagoVO.getIdSoiEntidadFinanciera()!=null){
	    		 stm.setIntAtName("idSoiEntidadFinanciera",pnllaUnificPagoVO.getIdSoiEntidadFinanciera());
	    	} else {			
			stm.setNullAtName("idSoiEntidadFinanciera",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getFormaPago()!=null){
	    		 stm.setIntAtName("formaPago",pnllaUnificPagoVO.getFormaPago());
	    	} else {			
			stm.setNullAtName("formaPago",Types.NUMERIC);		
		}
		    	if(pnllaUnificPagoVO.getIdSoiPlanillaUnificada()!=null){
	    		 stm.setLongAtName("idSoiPlanillaUnificada",pnllaUnificPagoVO.getIdSoiPlanillaUnificada());
	    	} else {			
			stm.setNullAtName("idSoiPlanillaUnificada",Types.NUMERIC);		
		}
		    	// A null key binds NULL. Because WHERE ID = NULL is never true in SQL, the update
		    	// then changes no row rather than failing.
		    	if(pnllaUnificPagoVO.getIdSoiPnllaUnificPago()!=null){
	    		 stm.setLongAtName("idSoiPnllaUnificPago",pnllaUnificPagoVO.getIdSoiPnllaUnificPago());
	    	} else {			
			stm.setNullAtName("idSoiPnllaUnificPago",Types.NUMERIC);		
		}
	}	
	/**
	 * Binds only the key for SQL_SEL_BY_PK. The getter is unboxed straight into setLongAtName with
	 * no null check, so the VO must already carry a key before findByPk is called.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,PnllaUnificPagoVO pnllaUnificPagoVO)throws SQLException{
		
		OraclePreparedStatement stm=(OraclePreparedStatement)ps;
		
		// Any other field of the VO is ignored by this lookup.
		stm.setLongAtName("idSoiPnllaUnificPago",pnllaUnificPagoVO.getIdSoiPnllaUnificPago());}
	
	/**
	 * Copies the current result-set row into a VO the caller has just created, reading each value
	 * by the aliases used in the SELECT constants. String and timestamp columns are copied only
	 * when they are not NULL; a NULL column leaves that field as the VO had it.
	 */
	private void buildVOForSelects(ResultSet rst,PnllaUnificPagoVO pnllaUnificPagoVO)throws SQLException{
		if(rst.getString("ipModificacion")!=null){
			pnllaUnificPagoVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if(rst.getTimestamp("fechaModificacion")!=null){
			pnllaUnificPagoVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if(rst.getString("usuarioModificacion")!=null){
			pnllaUnificPagoVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if(rst.getString("ipCreacion")!=null){
			pnllaUnificPagoVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if(rst.getTimestamp("fechaCreacion")!=null){
			pnllaUnificPagoVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if(rst.getString("usuarioCreacion")!=null){
			pnllaUnificPagoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if(rst.getTimestamp("fechaPagoEntidad")!=null){
			pnllaUnificPagoVO.setFechaPagoEntidad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoEntidad")));
		}
		if(rst.getTimestamp("fechaSolicitud")!=null){
			pnllaUnificPagoVO.setFechaSolicitud(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaSolicitud")));
		}
		if(rst.getString("codigoCanalPago")!=null){
			pnllaUnificPagoVO.setCodigoCanalPago(rst.getString("codigoCanalPago"));
		}
		// Numeric columns are read with getInt or getLong, which return 0 for SQL NULL. A NULL
		// channel id, estado, respuesta, entity id or forma de pago therefore arrives in the VO as
		// 0.
		pnllaUnificPagoVO.setIdCanalPago(rst.getInt("idCanalPago"));
		pnllaUnificPagoVO.setEstado(rst.getInt("estado"));
		if(rst.getString("codigoTransaccion")!=null){
			pnllaUnificPagoVO.setCodigoTransaccion(rst.getString("codigoTransaccion"));
		}
		if(rst.getString("descripcionRespuesta")!=null){
			pnllaUnificPagoVO.setDescripcionRespuesta(rst.getString("descripcionRespuesta"));
		}
		pnllaUnificPagoVO.setRespuesta(rst.getInt("respuesta"));
		if(rst.getTimestamp("fechaPago")!=null){
			pnllaUnificPagoVO.setFechaPago(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPago")));
		}
		if(rst.getTimestamp("fechaRespuesta")!=null){
			pnllaUnificPagoVO.setFechaRespuesta(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaRespuesta")));
		}
		pnllaUnificPagoVO.setIdSoiEntidadFinanciera(rst.getInt("idSoiEntidadFinanciera"));
		pnllaUnificPagoVO.setFormaPago(rst.getInt("formaPago"));
		// Both ids are read as long to match how the binders bind them.
		pnllaUnificPagoVO.setIdSoiPlanillaUnificada(rst.getLong("idSoiPlanillaUnificada"));
		pnllaUnificPagoVO.setIdSoiPnllaUnificPago(rst.getLong("idSoiPnllaUnificPago"));
	}	
	/**
	 * Inserts one row and returns the same VO object with its key set from the sequence value. The
	 * other fields come back as they were passed in, not in the upper-cased form actually stored.
	 */
	public PnllaUnificPagoVO insertar(PnllaUnificPagoVO pnllaUnificPagoVO) throws ApplicationException {
	
		PreparedStatement ps=null;
		ResultSet rst=null;
		
		try{
			
			Connection conn=this.getConnection();
			
			// Naming the key column asks the driver to return that column's value after the
			// insert. This is needed because the SQL draws the key from the sequence, not from a
			// bound parameter.
			ps=conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PNLLA_UNIFIC_PAGO"});
			
			bindInsertStatementValues(ps, pnllaUnificPagoVO);
			
			ps.executeUpdate();
			
			// The generated-keys result holds only the column named above, so getLong(1) reads the
			// new ID_SOI_PNLLA_UNIFIC_PAGO.
			rst=ps.getGeneratedKeys();
				
			// If the driver returns no key row, the VO keeps whatever key it already had, possibly
			// null.
			if(rst.next()){
					
				pnllaUnificPagoVO.setIdSoiPnllaUnificPago(rst.getLong(1));
				
			}
			// This debug entry is written only after a successful insert, and it records the SQL
			// text and the VO's string form.
			logger.debug("[OraclePnllaUnificPagoDAO.insertar(PnllaUnificPagoVO)]["+SQL_INS+"]["+pnllaUnificPagoVO+"]");
			return pnllaUnificPagoVO;
		
		}catch(SQLException se){
			logger.error("[ERROR][OraclePnllaUnificPagoDAO.insertar(PnllaUnificPagoVO)]["+SQL_INS+"]["+pnllaUnificPagoVO+"]",se);
			// The SQLException is kept as the cause, so the driver's error code stays reachable
			// through getCause().
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			
			// The result set is closed before its statement. A close failure is only logged, so it
			// cannot replace the return value or an exception already being thrown.
			if(rst != null){
				try{
					rst.close();
				} catch(SQLException se){
					logger.warn("Excepción al cerrar resultset: ", se);
				}
			}
			
			if(ps != null){
				try{
					ps.close();
				} catch(SQLException se){
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
		
	}	
	/**
	 * Inserts every VO in the collection through Oracle update batching on a single prepared
	 * statement. Generated keys are requested but never read, so the VOs leave this method without
	 * their new ids.
	 */
	public void insertar(Collection<PnllaUnificPagoVO> elementCollection) throws ApplicationException {
		
		OraclePreparedStatement ps=null;
		
		try{
		 
			Connection conn=this.getConnection();
			
			ps=(OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PNLLA_UNIFIC_PAGO"});
			
			// The batch size equals the collection size, so the driver holds rows until all of
			// them are bound. For example, with 3 VOs the first two executeUpdate calls only queue
			// rows, and the third sends all three.
			ps.setExecuteBatch(elementCollection.size());
			
			for(PnllaUnificPagoVO pnllaUnificPagoVO:elementCollection){
			
				bindInsertStatementValues(ps, pnllaUnificPagoVO);
				logger.debug("[OraclePnllaUnificPagoDAO.insertar(Collection<PnllaUnificPagoVO>)]["+SQL_INS+"]["+pnllaUnificPagoVO+"]");
				// Under Oracle update batching, executeUpdate queues the bound row instead of
				// running it at once. Binding the next VO right afterwards therefore does not
				// overwrite a pending row.
				ps.executeUpdate();	
			}
			
			// Sends any rows still queued before the statement is closed in the finally block.
			ps.sendBatch();
			
		}catch(SQLException se){
			
			// Nothing is logged before wrapping here, so the failure is visible only through the
			// SystemException and its cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			
		}finally{
			
			if(ps != null){
				try{
					ps.close();
				} catch(SQLException se){
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
			
		}
	}
	/**
	 * Overwrites every column of the row whose key the VO carries and returns the same VO. The
	 * affected-row count from executeUpdate is ignored, so a key that matches no row still returns
	 * normally.
	 */
	public PnllaUnificPagoVO updateByPK(PnllaUnificPagoVO pnllaUnificPagoVO) throws ApplicationException {
		
		PreparedStatement ps=null;
		
		try{
			
			Connection conn=this.getConnection();
			
			ps=conn.prepareStatement(SQL_UPD_BY_PK);
			
			bindUpdateStatementValues(ps,pnllaUnificPagoVO);
			
			ps.executeUpdate();
			
			logger.debug("[OraclePnllaUnificPagoDAO.updateByPK(PnllaUnificPagoVO)]["+SQL_UPD_BY_PK+"]["+pnllaUnificPagoVO+"]");
			
			// The returned object is the argument itself, and its strings are not upper-cased even
			// though the stored row is.
			return pnllaUnificPagoVO;
		
		}catch(SQLException se){
			logger.error("[ERROR][OraclePnllaUnificPagoDAO.updateByPK(PnllaUnificPagoVO)]["+SQL_UPD_BY_PK+"]["+pnllaUnificPagoVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(ps != null){
				try{
					ps.close();
				} catch(SQLException se){
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
		
	}
	/**
	 * Loads the row whose key the VO carries into a new VO, or returns null when no row matches.
	 * The argument is used only for its key and for logging.
	 */
	public PnllaUnificPagoVO findByPk(PnllaUnificPagoVO pnllaUnificPagoVO) throws ApplicationException {
		
		PreparedStatement ps=null;
		ResultSet rst=null;

		PnllaUnificPagoVO pnllaUnificPagoVOFound=null;
		
		try{
			
			Connection conn=this.getConnection();
			
			ps=conn.prepareStatement(SQL_SEL_BY_PK);
			
			bindSelectStatementValues(ps, pnllaUnificPagoVO);
			
			rst=ps.executeQuery();
			
			// Only the first row of the result is read.
			if(rst.next()){
				pnllaUnificPagoVOFound=new PnllaUnificPagoVO();
				buildVOForSelects(rst, pnllaUnificPagoVOFound);
			}
			
			logger.debug("[OraclePnllaUnificPagoDAO.findByPk(PnllaUnificPagoVO)]["+SQL_SEL_BY_PK+"]["+pnllaUnificPagoVO+"]");
			
			// Returns null, not an empty VO, when nothing was found, so callers must check before
			// use.
			return pnllaUnificPagoVOFound;
		
		}catch(SQLException se){
			logger.error("[ERROR][OraclePnllaUnificPagoDAO.findByPk(PnllaUnificPagoVO)]["+SQL_SEL_BY_PK+"]["+pnllaUnificPagoVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(rst!=null){
		        // Close failures are logged as warnings and swallowed, so they never replace the
		        // returned value or the thrown exception.
		        try { rst.close(); } catch (SQLException se) { logger.warn(se); }
		      } 
		      if(ps!=null){
		        try { ps.close(); } catch (SQLException se) { logger.warn(se); }
		      }
		}	
	}

	/**
	 * Returns every row with the given planilla id and transaction code, each in a new VO. The
	 * rows come in whatever order the database returns, since the SQL has no ORDER BY.
	 */
	public Collection<PnllaUnificPagoVO> findConsultarRegistrosPorIdSoiPlanillaUnificada(PnllaUnificPagoVO pnllaUnificPagoVO) throws ApplicationException {
		
		PreparedStatement ps=null;
		ResultSet rst=null;

		// The list is created before the query, so no match yields an empty list rather than null.
		Collection<PnllaUnificPagoVO> pnllaUnificPagoVOFound=new ArrayList<PnllaUnificPagoVO>();
		
		try{
			
			Connection conn = getConnection();
			
			ps = conn.prepareStatement(SQL_SEL_CONSULTARREGISTROSPORIDSOIPLANILLAUNIFICADA);
			
			bindSelectStatementConsultarRegistrosPorIdSoiPlanillaUnificada(ps, pnllaUnificPagoVO);
			
			rst = ps.executeQuery();
			
			// A fresh VO is needed for each row because buildVOForSelects skips NULL string and
			// timestamp columns. Reusing one VO would carry a previous row's values into the next.
			while(rst.next()){
				
				PnllaUnificPagoVO pnllaUnificPagoVOElement=new PnllaUnificPagoVO();
				buildVOForSelects(rst, pnllaUnificPagoVOElement);
				pnllaUnificPagoVOFound.add(pnllaUnificPagoVOElement);
			}
			logger.debug("[OraclePnllaUnificPagoDAO.findConsultarRegistrosPorIdSoiPlanillaUnificada(PnllaUnificPagoVO)]["+SQL_SEL_CONSULTARREGISTROSPORIDSOIPLANILLAUNIFICADA+"]["+pnllaUnificPagoVO+"]");
			return pnllaUnificPagoVOFound;
		
		}catch(SQLException se){
			logger.error("[ERROR][OraclePnllaUnificPagoDAO.findConsultarRegistrosPorIdSoiPlanillaUnificada(PnllaUnificPagoVO)]["+SQL_SEL_CONSULTARREGISTROSPORIDSOIPLANILLAUNIFICADA+"]["+pnllaUnificPagoVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally{
			if(rst!=null){
		        try { rst.close(); } catch (SQLException se) { logger.warn(se); }
		      } 
		      if(ps!=null){
		        try { ps.close(); } catch (SQLException se) { logger.warn(se); }
		      }		
		}	
	}
	
	/**
	 * Binds the two filters of SQL_SEL_CONSULTARREGISTROSPORIDSOIPLANILLAUNIFICADA. The planilla
	 * id is unboxed into setLongAtName, so it must be non-null.
	 */
	private void bindSelectStatementConsultarRegistrosPorIdSoiPlanillaUnificada(PreparedStatement ps, PnllaUnificPagoVO pnllaUnificPagoVO) throws SQLException{

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    	stm.setLongAtName("idSoiPlanillaUnificada", pnllaUnificPagoVO.getIdSoiPlanillaUnificada());
    	// The code is bound exactly as given, with no upper-casing or null check. The insert and
    	// update binders store codes in upper case, so the WHERE equality compares against that
    	// upper-case text, and a null code matches no row.
    	stm.setStringAtName("codigoTransaccion", pnllaUnificPagoVO.getCodigoTransaccion());
	}

}
