/*
 * Writes payroll-form (planilla) data to Oracle through statements with named placeholders, all on
 * the connection returned by the inherited getConnection(). It updates state, payment and value
 * columns of SOI_PLANILLA, payment rows of SOI_PLANILLA_PAGO and temporary totals in TMP_PLANILLA.
 * It also updates per-administradora totals for the ARP, pension, health and parafiscal
 * subsystems, both in the per-planilla tables and in the unified SOI_PNLLA_UNIFICAC_* tables. Most
 * methods prepare one statement, bind it by name with the Oracle driver's ...AtName setters,
 * execute it, and close it in finally. No method commits, so transaction boundaries belong to
 * whoever owns the connection. SQLException is logged and rethrown as SystemException with
 * GENERAL_SYSTEM_EXCEPTION, and two dispatcher methods route each subsystem entry of a
 * PlanillaTotalesDTO to its own updater.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.totalizador.TotalizadorPlanillaCalculoTotalesYSubTotales;
import com.welvenex.pla.biz.model.PlanillaPagoVO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.welvenex.pla.biz.transfer.PnllaVencimientoArpDTO;
import com.welvenex.pla.biz.transfer.PnllaVencimientoPenDTO;
import com.welvenex.pla.biz.transfer.PnllaVencimientoPfDTO;
import com.welvenex.pla.biz.transfer.PnllaVencimientoSalDTO;
import com.welvenex.pla.biz.type.EstadoPlanillaPagoType;
import com.welvenex.pla.biz.type.FormaPagoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

 /**
  * Operaciones de actualizaci?n sobre planillas, sus pagos y sus totales por subsistema.
  */
public class OraclePlanillaROE extends CommonROE{
	 
	/**
	 * The placeholder names :id_estado and :id_soi_planilla must match the strings that
	 * actualizarPlanilla passes to setIntAtName and setLongAtName, because binding here is by name
	 * and not by position.
	 */
	private final String SQL_UPDATE_ESTADO_PLANILLA = "update soi_planilla set id_estado=:id_estado where id_soi_planilla=:id_soi_planilla";
	/**
	 * Overwrites almost every column of one SOI_PLANILLA row. Each placeholder is bound by
	 * bindUpdateStatementValues, which binds SQL NULL for any property the VO lacks, so a missing
	 * value blanks the column instead of keeping what was stored. A placeholder added here needs a
	 * matching branch in that method, or execution fails with an unbound variable.
	 */
	private final String SQL_UPD_BY_PK = "UPDATE SOI_PLANILLA SET ID_SOI_ADMRA_ARP_REF = :idSoiAdmraArpRef, COD_SOI_ADMRA_ARP_REF = :codSoiAdmraArpRef, ID_SOI_RESP_LIQUI_APTE = :idSoiRespLiquiApte, NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, CONFIRMACION_REFERIDA = :confirmacionReferida, CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, GUARDADA_COMPLETAMENTE = :guardadaCompletamente, CANTIDAD_COTIZANTE = :cantidadCotizante, ARCHIVO_PLANO = :archivoPlano, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, PERIODO_OTROS_VAL = :periodoOtrosVal, PERIODO_SALUD_VAL = :periodoSaludVal, ID_FILIAL_VAL = :idFilialVal, NOMBRE_FILIAL_VAL = :nombreFilialVal, CODIGO_FILIAL_VAL = :codigoFilialVal, VALOR_MORA = :valorMora, TASA_MORA = :tasaMora, DIAS_MORA = :diasMora, CODIGO_ADMRA_CCF = :codigoAdmraCcf, ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, IVA_COMISION = :ivaComision, COMISION = :comision, ID_FILIAL = :idFilial, FORMA_ELABORACION = :formaElaboracion, ID_ESTADO = :idEstado, CODIGO_OPERADOR_PILA = :codigoOperadorPila, NUMERO_EMPLEADOS = :numeroEmpleados, FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, CODIGO_ADMRA_ARP = :codigoAdmraArp, ID_SOI_ADMRA_ARP = :idSoiAdmraArp, CODIGO_TP_PLANILLA = :codigoTpPlanilla, NOMBRE_FILIAL = :nombreFilial, CODIGO_FILIAL = :codigoFilial, VALOR_TOTAL = :valorTotal, FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, MODALIDAD = :modalidad, PERIODO_OTROS = :periodoOtros, PERIODO_SALUD = :periodoSalud, NUMERO_ELECTRONICA = :numeroElectronica, NUMERO_ASISTIDA = :numeroAsistida, SECUENCIA = :secuencia, CALCULAR_MORA = :calcularMora WHERE ID_SOI_PLANILLA = :idSoiPlanilla";
	/**
	 * Used by actualizarEstadoYModalidadPlanillaPorId. It changes state, modality, modification
	 * time, electronic number and PILA operator of one row and leaves every other column as
	 * stored.
	 */
	private final String SQL_UPD_DESHAB_OTROS_CANALES = "UPDATE SOI_PLANILLA SET ID_ESTADO = :idEstado, MODALIDAD = :modalidad, FECHA_MODIFICACION = :fechaModificacion, NUMERO_ELECTRONICA=:numeroElectronica, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, CODIGO_OPERADOR_PILA = :codigoOperadorPila WHERE ID_SOI_PLANILLA = :idSoiPlanilla";
	
	/**
	 * Same change as SQL_UPDATE_ESTADO_PLANILLA, except that FECHA_MODIFICACION is stamped with
	 * the database clock (sysdate) and is not supplied by the caller.
	 */
	private final String SQL_UPDATE_ESTADO_PAGO_PLANILLA = "update soi_planilla set id_estado=:id_estado, FECHA_MODIFICACION=sysdate where id_soi_planilla=:id_soi_planilla";
	/**
	 * Touches only the guardada_completamente flag of one planilla, so marking a planilla as saved
	 * cannot disturb its state or amounts.
	 */
	private final String SQL_UPDATE_ESTADO_ALMACENAMIENTO = "update soi_planilla set guardada_completamente=:guardada_completamente where id_soi_planilla=:id_soi_planilla";
	/**
	 * Reassigns the aportante of a single SOI_PLANILLA_APTE row. asociarPlanillasTipoU prepares it
	 * once and executes it once for each id in its list.
	 */
	private final String SQL_UPDATE_SOI_PNLLA_APORTANTE = "update SOI_PLANILLA_APTE set ID_SOI_APORTANTE = :idsoiApte where ID_SOI_PLANILLA_APTE = :idSoiPlanillaApte";
	
	
	/**
	 * Static, so it is shared by every instance. The methods reach it through this.logger, which
	 * resolves to the same static field.
	 */
	private static final Logger logger = Logger.getLogger(OraclePlanillaROE.class.getName());
	/**
	 * Constructor de la clase
	 * */
	public OraclePlanillaROE(Connection conn) {
		// CommonROE keeps this connection and hands it back through getConnection(). Methods here
		// close only the statements they prepare, never the connection, so its lifetime and commit
		// belong to the creator.
		super(conn);
	}

	/**
	 * Sets only id_estado of the row whose id is planillaVO.getIdSoiPlanilla(); modification time
	 * and every other column stay untouched. Both values are unboxed by the primitive setters, so
	 * a null id or state ends in NullPointerException and not SystemException. The update count is
	 * ignored, so an id that matches no row passes silently.
	 */
	public void actualizarPlanilla(PlanillaVO planillaVO) {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			// The cast relies on the statement coming from the Oracle driver, because setIntAtName
			// and the other ...AtName setters exist only on OraclePreparedStatement and not on
			// java.sql.PreparedStatement.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPDATE_ESTADO_PLANILLA);

			ps.setLongAtName("id_soi_planilla", planillaVO.getIdSoiPlanilla());
			ps.setIntAtName("id_estado", planillaVO.getIdEstado());
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarPlanilla(PlanillaVO)]["+SQL_UPDATE_ESTADO_PLANILLA+"]["+planillaVO+"]");
			// The SQLException stays as the cause of the SystemException. The log line holds the
			// SQL text and planillaVO.toString() but not the stack trace.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closing happens in finally so the statement is released on success and on failure. A
			// failed close is only logged at warn level, which keeps it from replacing the
			// exception already being thrown or from failing an update that succeeded.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Changes state, modality and PILA operator data of one planilla together in one statement.
	 * getIdEstado, getModalidad and getIdSoiPlanilla are unboxed by primitive setters, and
	 * getIdSoiOperadorPila is dereferenced, so all four must be non-null or the call ends in
	 * NullPointerException before any SQL runs.
	 */
	public void actualizarEstadoYModalidadPlanillaPorId(PlanillaVO planillaVO) {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPD_DESHAB_OTROS_CANALES);

			ps.setLongAtName("idSoiPlanilla", planillaVO.getIdSoiPlanilla());
			ps.setIntAtName("idEstado", planillaVO.getIdEstado());
			// The timestamp comes from the VO and not from sysdate, so the caller decides what
			// modification time is recorded.
			ps.setTimestampAtName("fechaModificacion",CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaModificacion()));
			ps.setIntAtName("modalidad", planillaVO.getModalidad());
			ps.setStringAtName("numeroElectronica", planillaVO.getNumeroElectronica());
			// intValue() is called directly on the operator id, so the VO must carry one. The int
			// result is widened back to long by setLongAtName.
			ps.setLongAtName("idSoiOperadorPila", planillaVO.getIdSoiOperadorPila().intValue());
			ps.setStringAtName("codigoOperadorPila",planillaVO.getCodigoOperadorPila());
	    	
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarEstadoYModalidadPlanillaPorId(PlanillaVO)]["+SQL_UPD_DESHAB_OTROS_CANALES+"]["+planillaVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}


	/**
	 * Sets one state on many planillas with a single UPDATE. The ids arrive as a comma-separated
	 * string. Each id becomes its own bind variable, so the list text is never pasted into the
	 * SQL.
	 */
	public void actualizarColleccionPlanillas(String planillas, Integer estado){
		OraclePreparedStatement ps = null;
		StringBuilder sql = new StringBuilder();
		try {
			Connection conn = getConnection();
			List<Long> ids = new ArrayList<Long>();
			// Splits on commas, trims each piece and drops empty ones. For example, "101,
			// 205,,310" gives the ids [101, 205, 310], and the blank piece between the two commas
			// is skipped.
			for (String valor : planillas.split(",")) {
				String id = valor.trim();
				if (id.length() > 0) {
					// A non-numeric piece makes Long.valueOf throw NumberFormatException. That is
					// not an SQLException, so it escapes the catch without logging or wrapping,
					// and it happens before any statement is prepared. A null planillas string
					// fails at split with NullPointerException.
					ids.add(Long.valueOf(id));
				}
			}
			// The IN list gets one numbered placeholder per id. With the example ids the finished
			// text is "update soi_planilla set id_estado=:id_estado where id_soi_planilla
			// in(:id_planilla_0,:id_planilla_1,:id_planilla_2 )".
			sql.append("update soi_planilla set id_estado=:id_estado where id_soi_planilla in(");
			for (int i = 0; i < ids.size(); i++) {
				// A comma goes before every placeholder except the first, so the list never starts
				// or ends with a separator.
				if (i > 0) {
					sql.append(",");
				}
				sql.append(":id_planilla_").append(i);
			}
			// If no usable id was parsed the SQL ends in "in( )", which Oracle rejects as invalid
			// syntax. The resulting SQLException surfaces as SystemException.
			sql.append(" )");
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// estado is unboxed by setIntAtName, so a null state ends in NullPointerException and
			// not SystemException.
			ps.setIntAtName("id_estado", estado);
			for (int i = 0; i < ids.size(); i++) {
				// The names are rebuilt with the same "id_planilla_" + i pattern as the SQL loop,
				// so placeholder i always receives ids.get(i). Both loops must keep the same
				// prefix and indexing.
				ps.setLongAtName("id_planilla_" + i, ids.get(i));
			}
			ps.executeUpdate();
		} catch (SQLException se) {
			// sql holds whatever text had been built when the failure happened. The raw planillas
			// string and estado are logged alongside it for diagnosis.
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarColleccionPlanillas(idSoiPlanilla,estado)]["+sql.toString()+"]["+planillas+","+estado+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}

	
	
	/**
	 * Base text of the paid-planilla update, with no WHERE clause. It is an instance StringBuilder
	 * and is never appended to in place: actualizarPlanillaPagada copies it through toString()
	 * before adding the optional columns.
	 */
	private final StringBuilder SQL_UPDATE_ESTADO_PLANILLA_PAGADA = new StringBuilder()
		.append("update soi_planilla set id_estado=:id_estado, fecha_pago_efectiva=:fecha_pago_efectiva, ")
		.append("fecha_pago_calendario=:fecha_pago_calendario ");
	
	/**
	 * Records the payment of a planilla: state, effective payment date and calendar payment date
	 * are always written. Six more columns are written only when the VO carries them, so a null
	 * leaves the stored value alone instead of nulling it.
	 */
	public void actualizarPlanillaPagada(PlanillaVO planillaVO) {
		OraclePreparedStatement ps = null;
		// Building on a copy keeps the shared field unchanged. Appending to the field itself would
		// make every later call inherit the earlier call's extra columns and WHERE clause.
		StringBuilder sqlSentence = new StringBuilder(SQL_UPDATE_ESTADO_PLANILLA_PAGADA.toString());
		try {
			Connection conn = getConnection();
			
			// Each optional column starts with a comma because the base text ends after
			// fecha_pago_calendario with no trailing comma. Example: if only codigoOperadorPila
			// and usuarioModificacion are set, the SET list gains
			// ",CODIGO_OPERADOR_PILA=:CODIGO_OPERADOR_PILA
			// ,USUARIO_MODIFICACION=:USUARIO_MODIFICACION " and nothing else.
			if(planillaVO.getCodigoOperadorPila() != null){
				sqlSentence.append(",CODIGO_OPERADOR_PILA=:CODIGO_OPERADOR_PILA ");
			}
			if(planillaVO.getIdSoiOperadorPila() != null){
				sqlSentence.append(",ID_SOI_OPERADOR_PILA=:ID_SOI_OPERADOR_PILA ");
			}
			if(planillaVO.getFechaModificacion() != null){
				sqlSentence.append(",FECHA_MODIFICACION=:FECHA_MODIFICACION ");
			}
			if(planillaVO.getUsuarioModificacion() != null){
				sqlSentence.append(",USUARIO_MODIFICACION=:USUARIO_MODIFICACION ");
			}
			if(planillaVO.getIpModificacion() != null){
				sqlSentence.append(",IP_MODIFICACION=:IP_MODIFICACION ");
			}
			if(planillaVO.getIdEstadoAnterior() != null){
				sqlSentence.append(",ID_ESTADO_ANTERIOR=:ID_ESTADO_ANTERIOR ");
			}
			
			// The WHERE clause has to come after all optional SET clauses; appending it earlier
			// would leave the later columns outside the SET list.
			sqlSentence.append(" where id_soi_planilla=:id_soi_planilla ");
					
			// The finished SQL is logged at info level on every call, so the optional columns
			// chosen for a given VO can be seen in the log.
			this.logger.info("[actualizarPlanillaPagada]"+sqlSentence);
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlSentence.toString());

			// These four placeholders exist in every shape of the statement. The id and state are
			// unboxed, so both must be non-null.
			ps.setLongAtName("id_soi_planilla", planillaVO.getIdSoiPlanilla());
			ps.setIntAtName("id_estado", planillaVO.getIdEstado());
			ps.setTimestampAtName("fecha_pago_efectiva", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPagoEfectiva()));
			ps.setTimestampAtName("fecha_pago_calendario", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPagoCalendario()));
			
			// These null checks repeat the ones used to build the SQL and must stay in step with
			// them. A clause without a matching bind leaves a placeholder unbound, and a bind
			// without its clause names a placeholder absent from the text; the driver rejects
			// either with SQLException.
			if(planillaVO.getCodigoOperadorPila() != null){
				ps.setStringAtName("CODIGO_OPERADOR_PILA", planillaVO.getCodigoOperadorPila());
			}
			if(planillaVO.getIdSoiOperadorPila() != null){
				ps.setIntAtName("ID_SOI_OPERADOR_PILA", planillaVO.getIdSoiOperadorPila());
			}
			if(planillaVO.getFechaModificacion() != null){
				ps.setTimestampAtName("FECHA_MODIFICACION", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaModificacion()));
			}
			if(planillaVO.getUsuarioModificacion() != null){
				ps.setStringAtName("USUARIO_MODIFICACION", planillaVO.getUsuarioModificacion());
			}
			if(planillaVO.getIpModificacion() != null){
				ps.setStringAtName("IP_MODIFICACION", planillaVO.getIpModificacion());
			}
			if(planillaVO.getIdEstadoAnterior() != null){
				ps.setIntAtName("ID_ESTADO_ANTERIOR", planillaVO.getIdEstadoAnterior());
			}
			
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaDAO.actualizarPlanillaPagada(PlanillaVO)]["+sqlSentence+"]["+planillaVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}
		
	/**
	 * Base SET list for the other-channels payment update. FECHA_MODIFICACION is set by sysdate,
	 * so the caller supplies no timestamp. The WHERE clause and the two optional columns are
	 * appended per call to a copy.
	 */
	private final StringBuilder SQL_UPDATE_PAGO_OTROS_CANALES_PLANILLA = new StringBuilder()
		.append("update soi_planilla set id_estado=:id_estado, modalidad=:modalidad, ")
		.append("numero_asistida=:numeroAsistida, codigo_operador_pila=:codigo_operador_pila, ")
		.append("id_soi_operador_pila=:id_soi_operador_pila, FECHA_MODIFICACION=sysdate ");
	
	/**
	 * Records a payment made through another channel: state, modality, assisted number and PILA
	 * operator are always written. The financial-entity and operator ids for other channels are
	 * written only when present. State, modality, operator id and planilla id are unboxed by
	 * primitive setters, so they must be non-null.
	 */
	public void actualizarPagoOtrosCanalesPlanilla(PlanillaVO planillaVO) {
		OraclePreparedStatement ps = null;
		StringBuilder sqlSentence = new StringBuilder(SQL_UPDATE_PAGO_OTROS_CANALES_PLANILLA.toString());
		try {
			// Both optional ids are appended only when non-null, so an absent id keeps the stored
			// value instead of being cleared.
			if(planillaVO.getIdSoiEntFinNumOc()!=null){
				sqlSentence.append(", ID_SOI_ENT_FIN_NUM_OC= :ID_SOI_ENT_FIN_NUM_OC ");
			}
			if(planillaVO.getIdSoiOperadorNumOc()!=null){
				sqlSentence.append(", ID_SOI_OPERADOR_NUM_OC= :ID_SOI_OPERADOR_NUM_OC ");
			}
			// The leading space keeps "where" separated from the last SET clause even though each
			// clause already ends in a space.
			sqlSentence.append(" where id_soi_planilla=:id_soi_planilla");
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlSentence.toString());

			ps.setLongAtName("id_soi_planilla", planillaVO.getIdSoiPlanilla());
			ps.setIntAtName("id_estado", planillaVO.getIdEstado());
			ps.setIntAtName("modalidad", planillaVO.getModalidad());
			ps.setStringAtName("numeroAsistida", planillaVO.getNumeroAsistida());
			ps.setStringAtName("codigo_operador_pila", planillaVO.getCodigoOperadorPila());
			ps.setIntAtName("id_soi_operador_pila", planillaVO.getIdSoiOperadorPila());
			
			// Pairs with the SQL checks above. Each optional placeholder is bound only when its
			// clause was appended, so the bound names always match the text.
			if(planillaVO.getIdSoiEntFinNumOc()!=null)
				ps.setIntAtName("ID_SOI_ENT_FIN_NUM_OC", planillaVO.getIdSoiEntFinNumOc());
			
			if(planillaVO.getIdSoiOperadorNumOc()!=null)
				ps.setIntAtName("ID_SOI_OPERADOR_NUM_OC", planillaVO.getIdSoiOperadorNumOc());
			
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaDAO.actualizarPagoOtrosCanalesPlanilla(PlanillaVO)]["+sqlSentence+"]["+planillaVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
		
	}
		

	/**
	 * Like actualizarPlanilla, this changes only the state, but it also stamps FECHA_MODIFICACION
	 * with sysdate. Id and state are unboxed and must be non-null.
	 */
	public void actualizarEstadoPagoPlanilla(PlanillaVO planillaVO) {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPDATE_ESTADO_PAGO_PLANILLA);

			ps.setLongAtName("id_soi_planilla", planillaVO.getIdSoiPlanilla());
			ps.setIntAtName("id_estado", planillaVO.getIdEstado());
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaDAO.actualizarPagoOtrosCanalesPlanilla(PlanillaVO)]["+SQL_UPDATE_PAGO_OTROS_CANALES_PLANILLA+"]["+planillaVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}

	/**
	 * Writes only the completely-saved flag. getGuardadaCompletamente() is unboxed by
	 * setIntAtName, so a null flag ends in NullPointerException before execution.
	 */
	public void actualizarEstadoAlmacenamientoPlanilla(PlanillaVO planillaVO) {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPDATE_ESTADO_ALMACENAMIENTO);

			ps.setLongAtName("id_soi_planilla", planillaVO.getIdSoiPlanilla());
			ps.setIntAtName("guardada_completamente", planillaVO.getGuardadaCompletamente());
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaDAO.actualizarEstadoAlmacenamientoPlanilla(PlanillaVO)]["+SQL_UPDATE_ESTADO_ALMACENAMIENTO+"]["+planillaVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Stores the response to a payment consultation in SOI_PLANILLA_PAGO. The form of payment
	 * decides which row is updated and whether codigo_transaccion is a filter or a new value.
	 * Optional columns are appended only when the VO carries them. The two XML messages are
	 * written as CLOBs bound by position and not by name.
	 */
	public void actualizarPlanillaPagoPSE(PlanillaPagoVO planillaPagoVO){	
		OraclePreparedStatement ps = null;
		// Las tramas XML se asignan como CLOB por posicion; se cuentan los parametros previos de la sentencia
		int contador = 4;
		// Stay 0 when the matching XML is absent. They are read only inside the same non-null
		// checks that set them, so a 0 is never passed to setClob.
		int contadorRequest = 0 ;
		int contadorResponse = 0;
		StringBuilder sqlStatement = new StringBuilder()
			.append("update soi_planilla_pago set respuesta=:respuesta, estado=:estado, descripcion_respuesta=:descripcion_respuesta, ")
			.append("fecha_respuesta=:fecha_respuesta ");
		try {
			
			// contador is incremented before each optional clause is appended, so after each step
			// it equals the 1-based position of the placeholder just added. The four fixed
			// placeholders account for positions 1 to 4.
			if(planillaPagoVO.getFechaPagoEntidad()!=null){
				contador ++;
				sqlStatement.append(",fecha_pago_entidad=:fecha_pago_entidad ");
			}
			if(planillaPagoVO.getFechaPago()!=null){	
				contador ++;
				sqlStatement.append(",fecha_pago=:fecha_pago ");
			}
			if(planillaPagoVO.getIdSoiEntidadFinanciera()!=null){
				contador ++;
				sqlStatement.append(",id_soi_entidad_financiera= :id_soi_entidad_financiera ");
			}
			if(planillaPagoVO.getIdBatArchConfirmacion()!=null){
				contador ++;
				sqlStatement.append(",id_bat_arch_confirmacion= :id_bat_arch_confirmacion ");
			}
			if(planillaPagoVO.getIdCanalPago()!=null){
				contador ++;
				sqlStatement.append(",id_canal_pago= :id_canal_pago ");
			}
			if(planillaPagoVO.getCodigoCanalPago()!=null){
				contador ++;
				sqlStatement.append(",codigo_canal_pago= :codigo_canal_pago ");	
			}
			// Worked example: with fechaPago and idCanalPago present and both XMLs present,
			// contador goes 4, 5 (fecha_pago), 6 (id_canal_pago), 7 (request). That gives
			// TRAMA_PSE_CONSU_TRANS position 7, and the response step gives RPTA_PSE_CONSU_TRANS
			// position 8.
			if(planillaPagoVO.getXmlRequestEstadoPago()!=null){
				contador ++;
				contadorRequest = contador;
				sqlStatement.append(",TRAMA_PSE_CONSU_TRANS = :TRAMA_PSE_CONSU_TRANS ");
			}
			if(planillaPagoVO.getXmlResponseEstadoPago()!=null){
				contador ++;
				contadorResponse=contador;
				sqlStatement.append(",RPTA_PSE_CONSU_TRANS = :RPTA_PSE_CONSU_TRANS ");
			}
			// This column is not counted. It is appended after both CLOB placeholders, as are the
			// WHERE and codigo_transaccion placeholders, so the CLOB positions computed above do
			// not depend on it.
			if(planillaPagoVO.getFormaPagoOtrosCanales()!=null){
				sqlStatement.append(",forma_pago_otros_canales= :forma_pago_otros_canales ");
			}
			
			// For PSE the row is found by planilla id plus transaction code. For any other form of
			// payment the code becomes a SET value, and the row is chosen by the payment id and
			// its current estado, so a payment whose state has already moved on is not changed.
			// getFormaPago() is dereferenced, so it must be non-null.
			if(planillaPagoVO.getFormaPago().equals(FormaPagoType.PSE.getIdFormaPago()))
				sqlStatement.append(" where id_soi_planilla=:id_soi_planilla and codigo_transaccion=:codigo_transaccion");
			else{
				sqlStatement.append(" , codigo_transaccion=:codigo_transaccion ");
				sqlStatement.append(" where id_soi_planilla_pago=:id_soi_planilla_pago and estado=:estadoActualizar");
			}
			
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlStatement.toString());

			ps.setIntAtName("respuesta", planillaPagoVO.getRespuesta());
			ps.setIntAtName("estado", planillaPagoVO.getEstado());
			ps.setStringAtName("descripcion_respuesta", planillaPagoVO.getDescripcionRespuesta());
			ps.setTimestampAtName("fecha_respuesta", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaRespuesta()));
			
			// The same test picks which id to bind, because only one of :id_soi_planilla and
			// :id_soi_planilla_pago is present in the text for a given form of payment.
			if(planillaPagoVO.getFormaPago().equals(FormaPagoType.PSE.getIdFormaPago()))
				ps.setLongAtName("id_soi_planilla", planillaPagoVO.getIdSoiPlanilla());
			else
				ps.setLongAtName("id_soi_planilla_pago", planillaPagoVO.getIdSoiPlanillaPago());
			
			// Bound in both shapes because both contain :codigo_transaccion, once in the WHERE
			// clause and once in the SET list.
			ps.setStringAtName("codigo_transaccion", planillaPagoVO.getCodigoTransaccion());
			
			// The estadoActualizar filter is bound with the PENDIENTE_RESPUESTA state id only when
			// the form of payment is OTROS_CANALES.
			if(planillaPagoVO.getFormaPago().equals(FormaPagoType.OTROS_CANALES.getIdFormaPago()))
				ps.setIntAtName("estadoActualizar", EstadoPlanillaPagoType.PENDIENTE_RESPUESTA.getIdEstadoPlanillaPago());
			
			if(planillaPagoVO.getFechaPagoEntidad()!=null)
				ps.setTimestampAtName("fecha_pago_entidad", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaPagoEntidad()));		
			if(planillaPagoVO.getFechaPago()!=null)
				ps.setTimestampAtName("fecha_pago", CalendarConverter.getSqlTimestampFromCalendar(planillaPagoVO.getFechaPago()));
			if(planillaPagoVO.getIdSoiEntidadFinanciera()!=null)
				ps.setIntAtName("id_soi_entidad_financiera", planillaPagoVO.getIdSoiEntidadFinanciera());
			if(planillaPagoVO.getIdBatArchConfirmacion()!=null)
				ps.setLongAtName("id_bat_arch_confirmacion", planillaPagoVO.getIdBatArchConfirmacion());
			if(planillaPagoVO.getIdCanalPago()!=null)
				ps.setIntAtName("id_canal_pago", planillaPagoVO.getIdCanalPago());
			if(planillaPagoVO.getCodigoCanalPago()!=null)
				ps.setStringAtName("codigo_canal_pago", planillaPagoVO.getCodigoCanalPago());	
			if(planillaPagoVO.getXmlRequestEstadoPago()!=null){
				// StringReader streams the XML text to setClob at the position worked out while
				// building the SQL. No temporary CLOB object is created in this code.
				Reader reader = new StringReader(planillaPagoVO.getXmlRequestEstadoPago());
				ps.setClob(contadorRequest, reader);
			}
			if(planillaPagoVO.getXmlResponseEstadoPago()!=null){
				Reader reader = new StringReader(planillaPagoVO.getXmlResponseEstadoPago());
				ps.setClob(contadorResponse,reader);
			}
			if(planillaPagoVO.getFormaPagoOtrosCanales()!=null)
				ps.setIntAtName("forma_pago_otros_canales", planillaPagoVO.getFormaPagoOtrosCanales());
			
			// The update count is not checked. A transaction code or payment state that matches no
			// row ends the call normally without any change.
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaDAO.actualizarPlanillaPagoPSE(PlanillaPagoVO)]["+sqlStatement.toString()+"]["+planillaPagoVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Writes the whole row through SQL_UPD_BY_PK and returns the VO that was passed in. Nothing is
	 * read back from the database, such as triggers' changes or the row count.
	 */
	public PlanillaVO updateByPK(PlanillaVO planillaVO) {
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			// All 50 placeholders are bound in one helper so the null-to-NULL rule and the
			// upper-casing are applied in a single place.
			this.bindUpdateStatementValues(ps, planillaVO);
			ps.executeUpdate();
			// Logged at debug only after a successful execution, so a failure appears only through
			// the error line in the catch.
			logger.debug("[OraclePlanillaDAO.updateByPK(PlanillaVO)]["+SQL_UPD_BY_PK+"]["+planillaVO+"]");
			return planillaVO;
		} catch (SQLException se) {
			// Unlike most catches here, the SQLException is also passed to the logger, so the
			// stack trace reaches the log.
			logger.error("[ERROR][OraclePlanillaDAO.updateByPK(PlanillaVO)]["+SQL_UPD_BY_PK+"]["+planillaVO+"]", se);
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
	 * For each column, a non-null VO property is bound with a setter of the matching type, and a
	 * null property is bound as SQL NULL with an explicit NUMERIC, VARCHAR or TIMESTAMP type.
	 * Every placeholder of SQL_UPD_BY_PK therefore receives a value on each call. Most strings are
	 * stored upper-cased.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PlanillaVO planillaVO) throws SQLException {
		// updateByPK declares a plain PreparedStatement, but the object comes from the Oracle
		// driver. The cast gives access to the ...AtName setters and setNullAtName.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (planillaVO.getIdSoiAdmraArpRef() != null) {
			stm.setIntAtName("idSoiAdmraArpRef", planillaVO.getIdSoiAdmraArpRef());
		} else {
			stm.setNullAtName("idSoiAdmraArpRef", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getCodSoiAdmraArpRef() != null) {
			// toUpperCase() uses the JVM's default locale. For example, a reference code "abc-1"
			// is stored as "ABC-1", so later lookups should compare against upper-case text.
			stm.setStringAtName("codSoiAdmraArpRef", planillaVO.getCodSoiAdmraArpRef().toUpperCase());
		} else {
			stm.setNullAtName("codSoiAdmraArpRef", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getIdSoiRespLiquiApte() != null) {
			stm.setLongAtName("idSoiRespLiquiApte", planillaVO.getIdSoiRespLiquiApte());
		} else {
			stm.setNullAtName("idSoiRespLiquiApte", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getNumeroPlanillaReferida() != null) {
			stm.setStringAtName("numeroPlanillaReferida", planillaVO.getNumeroPlanillaReferida().toUpperCase());
		} else {
			stm.setNullAtName("numeroPlanillaReferida", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getConfirmacionRetroactivos() != null) {
			stm.setIntAtName("confirmacionRetroactivos", planillaVO.getConfirmacionRetroactivos());
		} else {
			stm.setNullAtName("confirmacionRetroactivos", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getConfirmacionReferida() != null) {
			stm.setIntAtName("confirmacionReferida", planillaVO.getConfirmacionReferida());
		} else {
			stm.setNullAtName("confirmacionReferida", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getCodigoTpPlanillaRef() != null) {
			stm.setStringAtName("codigoTpPlanillaRef", planillaVO.getCodigoTpPlanillaRef().toUpperCase());
		} else {
			stm.setNullAtName("codigoTpPlanillaRef", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getIdSoiTpPlanillaRef() != null) {
			stm.setIntAtName("idSoiTpPlanillaRef", planillaVO.getIdSoiTpPlanillaRef());
		} else {
			stm.setNullAtName("idSoiTpPlanillaRef", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getGuardadaCompletamente() != null) {
			stm.setIntAtName("guardadaCompletamente", planillaVO.getGuardadaCompletamente());
		} else {
			stm.setNullAtName("guardadaCompletamente", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getCantidadCotizante() != null) {
			stm.setLongAtName("cantidadCotizante", planillaVO.getCantidadCotizante());
		} else {
			stm.setNullAtName("cantidadCotizante", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getArchivoPlano() != null) {
			// archivoPlano is the one string column written without toUpperCase, so the flat-file
			// content is stored exactly as given.
			stm.setStringAtName("archivoPlano", planillaVO.getArchivoPlano());
		} else {
			stm.setNullAtName("archivoPlano", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", planillaVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getFechaModificacion() != null) {
			// Calendar values become java.sql.Timestamp through CalendarConverter. A null Calendar
			// skips the conversion and binds a typed NULL instead.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
		}
		
		if (planillaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", planillaVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
		}

		if (planillaVO.getPeriodoOtrosVal() != null) {
			stm.setTimestampAtName("periodoOtrosVal", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoOtrosVal()));
		} else {
			stm.setNullAtName("periodoOtrosVal", OracleTypes.TIMESTAMP);
		}
		
		if (planillaVO.getPeriodoSaludVal() != null) {
			stm.setTimestampAtName("periodoSaludVal", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoSaludVal()));
		} else {
			stm.setNullAtName("periodoSaludVal", OracleTypes.TIMESTAMP);
		}
		
		if (planillaVO.getIdFilialVal() != null) {
			stm.setLongAtName("idFilialVal", planillaVO.getIdFilialVal());
		} else {
			stm.setNullAtName("idFilialVal", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getNombreFilialVal() != null) {
			stm.setStringAtName("nombreFilialVal", planillaVO.getNombreFilialVal().toUpperCase());
		} else {
			stm.setNullAtName("nombreFilialVal", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getCodigoFilialVal() != null) {
			stm.setStringAtName("codigoFilialVal", planillaVO.getCodigoFilialVal().toUpperCase());
		} else {
			stm.setNullAtName("codigoFilialVal", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getValorMora() != null) {
			// Money and rate values go through as BigDecimal with their scale intact, so no
			// rounding happens in this class.
			stm.setBigDecimalAtName("valorMora", planillaVO.getValorMora());
		} else {
			stm.setNullAtName("valorMora", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getTasaMora() != null) {
			stm.setBigDecimalAtName("tasaMora", planillaVO.getTasaMora());
		} else {
			stm.setNullAtName("tasaMora", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getDiasMora() != null) {
			stm.setLongAtName("diasMora", planillaVO.getDiasMora());
		} else {
			stm.setNullAtName("diasMora", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getCodigoAdmraCcf() != null) {
			stm.setStringAtName("codigoAdmraCcf", planillaVO.getCodigoAdmraCcf().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdmraCcf", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getIdSoiAdmraCcf() != null) {
			stm.setIntAtName("idSoiAdmraCcf", planillaVO.getIdSoiAdmraCcf());
		} else {
			stm.setNullAtName("idSoiAdmraCcf", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getIvaComision() != null) {
			stm.setBigDecimalAtName("ivaComision", planillaVO.getIvaComision());
		} else {
			stm.setNullAtName("ivaComision", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getComision() != null) {
			stm.setBigDecimalAtName("comision", planillaVO.getComision());
		} else {
			stm.setNullAtName("comision", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getIdFilial() != null) {
			stm.setLongAtName("idFilial", planillaVO.getIdFilial());
		} else {
			stm.setNullAtName("idFilial", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getFormaElaboracion() != null) {
			stm.setIntAtName("formaElaboracion", planillaVO.getFormaElaboracion());
		} else {
			stm.setNullAtName("formaElaboracion", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getIdEstado() != null) {
			stm.setIntAtName("idEstado", planillaVO.getIdEstado());
		} else {
			stm.setNullAtName("idEstado", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getCodigoOperadorPila() != null) {
			stm.setStringAtName("codigoOperadorPila", planillaVO.getCodigoOperadorPila().toUpperCase());
		} else {
			stm.setNullAtName("codigoOperadorPila", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getNumeroEmpleados() != null) {
			stm.setLongAtName("numeroEmpleados", planillaVO.getNumeroEmpleados());
		} else {
			stm.setNullAtName("numeroEmpleados", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getFechaPlanillaReferida() != null) {
			stm.setTimestampAtName("fechaPlanillaReferida", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPlanillaReferida()));
		} else {
			stm.setNullAtName("fechaPlanillaReferida", OracleTypes.TIMESTAMP);
		}
		
		if (planillaVO.getCodigoAdmraArp() != null) {
			stm.setStringAtName("codigoAdmraArp", planillaVO.getCodigoAdmraArp().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdmraArp", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getIdSoiAdmraArp() != null) {
			stm.setIntAtName("idSoiAdmraArp", planillaVO.getIdSoiAdmraArp());
		} else {
			stm.setNullAtName("idSoiAdmraArp", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getCodigoTpPlanilla() != null) {
			stm.setStringAtName("codigoTpPlanilla", planillaVO.getCodigoTpPlanilla().toUpperCase());
		} else {
			stm.setNullAtName("codigoTpPlanilla", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getNombreFilial() != null) {
			stm.setStringAtName("nombreFilial", planillaVO.getNombreFilial().toUpperCase());
		} else {
			stm.setNullAtName("nombreFilial", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getCodigoFilial() != null) {
			stm.setStringAtName("codigoFilial", planillaVO.getCodigoFilial().toUpperCase());
		} else {
			stm.setNullAtName("codigoFilial", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getValorTotal() != null) {
			stm.setBigDecimalAtName("valorTotal", planillaVO.getValorTotal());
		} else {
			stm.setNullAtName("valorTotal", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getFechaPagoEfectiva() != null) {
			stm.setTimestampAtName("fechaPagoEfectiva", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPagoEfectiva()));
		} else {
			stm.setNullAtName("fechaPagoEfectiva", OracleTypes.TIMESTAMP);
		}
		
		if (planillaVO.getFechaPagoCalendario() != null) {
			stm.setTimestampAtName("fechaPagoCalendario", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getFechaPagoCalendario()));
		} else {
			stm.setNullAtName("fechaPagoCalendario", OracleTypes.TIMESTAMP);
		}
		
		if (planillaVO.getIdSoiOperadorPila() != null) {
			stm.setIntAtName("idSoiOperadorPila", planillaVO.getIdSoiOperadorPila());
		} else {
			stm.setNullAtName("idSoiOperadorPila", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getIdSoiTpPlanilla() != null) {
			stm.setIntAtName("idSoiTpPlanilla", planillaVO.getIdSoiTpPlanilla());
		} else {
			stm.setNullAtName("idSoiTpPlanilla", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getModalidad() != null) {
			stm.setIntAtName("modalidad", planillaVO.getModalidad());
		} else {
			stm.setNullAtName("modalidad", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getPeriodoOtros() != null) {
			stm.setTimestampAtName("periodoOtros", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoOtros()));
		} else {
			stm.setNullAtName("periodoOtros", OracleTypes.TIMESTAMP);
		}
		
		if (planillaVO.getPeriodoSalud() != null) {
			stm.setTimestampAtName("periodoSalud", CalendarConverter.getSqlTimestampFromCalendar(planillaVO.getPeriodoSalud()));
		} else {
			stm.setNullAtName("periodoSalud", OracleTypes.TIMESTAMP);
		}
		
		if (planillaVO.getNumeroElectronica() != null) {
			stm.setStringAtName("numeroElectronica", planillaVO.getNumeroElectronica().toUpperCase());
		} else {
			stm.setNullAtName("numeroElectronica", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getNumeroAsistida() != null) {
			stm.setStringAtName("numeroAsistida", planillaVO.getNumeroAsistida().toUpperCase());
		} else {
			stm.setNullAtName("numeroAsistida", OracleTypes.VARCHAR);
		}
		
		if (planillaVO.getSecuencia() != null) {
			stm.setIntAtName("secuencia", planillaVO.getSecuencia());
		} else {
			stm.setNullAtName("secuencia", OracleTypes.NUMERIC);
		}
		
		// A null id binds SQL NULL, and because "= NULL" is never true in SQL the update then
		// matches no row.
		if (planillaVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla", planillaVO.getIdSoiPlanilla());
		} else {
			stm.setNullAtName("idSoiPlanilla", OracleTypes.NUMERIC);
		}
		
		if (planillaVO.getCalcularMora()!= null) {
			stm.setIntAtName("calcularMora", planillaVO.getCalcularMora());		
		} else {
			stm.setNullAtName("calcularMora", OracleTypes.NUMERIC);		
		}	
	}

	/**
	 * Stores the grand total of a planilla in TMP_PLANILLA, using the given id as ID_tmp_PLANILLA.
	 * The retroactive confirmation and days of mora are added only when non-null. Example: with
	 * acceptance true and diasMoraPnllaJ 12, the row gets valor_total, confirmacion_retroactivos 1
	 * and dias_mora 12. With both null, only valor_total changes.
	 */
	public void actualizarTotalTmpPlanilla(Long idSoiPlanilla,
										   BigDecimal granTotal, 
										   Boolean usuarioAceptaPlanillaPublica, Integer diasMoraPnllaJ) {
		OraclePreparedStatement ps = null;
		
		// Built fresh on every call, so optional clauses from one call never carry over into the
		// next.
		StringBuilder SQL_UPDATE_VALOR_TMP_PLANILLA = new StringBuilder();
		try {
			SQL_UPDATE_VALOR_TMP_PLANILLA.append("update tmp_planilla set valor_total=:valor_total ");
			if(usuarioAceptaPlanillaPublica != null){
				SQL_UPDATE_VALOR_TMP_PLANILLA.append(",confirmacion_retroactivos=:confirmacion_retroactivos ");
			}
			if(diasMoraPnllaJ != null){
				SQL_UPDATE_VALOR_TMP_PLANILLA.append(",dias_mora=:diasMoraPnllaJ ");
			}
			SQL_UPDATE_VALOR_TMP_PLANILLA.append(" where ID_tmp_PLANILLA=:ID_tmp_PLANILLA");
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPDATE_VALOR_TMP_PLANILLA.toString());

			// The id is unboxed by setLongAtName, so a null id ends in NullPointerException.
			ps.setLongAtName("ID_tmp_PLANILLA", idSoiPlanilla);
			ps.setBigDecimalAtName("valor_total", granTotal);
			// The Boolean is stored as a number: TRUE becomes 1 and FALSE becomes 0. The null case
			// never reaches here because the column is then absent from the SQL.
			if(usuarioAceptaPlanillaPublica != null){
				if(usuarioAceptaPlanillaPublica)
					ps.setIntAtName("confirmacion_retroactivos", 1);
				else
					ps.setIntAtName("confirmacion_retroactivos", 0);
			}
			if(diasMoraPnllaJ != null)
				ps.setIntAtName("diasMoraPnllaJ", diasMoraPnllaJ);
			
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarPlanilla(PlanillaVO)]["+SQL_UPDATE_VALOR_TMP_PLANILLA+"][idPlanilla="+idSoiPlanilla+"][granTotal="+granTotal.longValue()+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
		
	}
	

	/**
	 * Used only by the two-argument actualizarTotalPlanilla, which writes valor_total alone. The
	 * PlanillaTotalesDTO overload uses UPDATE_TOTAL_PLANILLA, which also writes mora and days.
	 */
	private String SQL_UPDATE_VALOR_PLANILLA = "update soi_planilla set valor_total=:valor_total  where ID_SOI_PLANILLA=:ID_SOI_PLANILLA";
	/**
	 * Overwrites valor_total of one SOI_PLANILLA row and leaves mora, days and commission
	 * untouched. The id is unboxed and must be non-null.
	 */
	public void actualizarTotalPlanilla(Long idSoiPlanilla, BigDecimal granTotal) {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPDATE_VALOR_PLANILLA);

			ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanilla);
			ps.setBigDecimalAtName("valor_total", granTotal);
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarPlanilla(PlanillaVO)]["+SQL_UPDATE_VALOR_PLANILLA+"][idPlanilla="+idSoiPlanilla+"][granTotal="+granTotal.longValue()+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
		
	}

	

	/**
	 * Writes every subsystem total carried by totalesPlanilla for one planilla. Each entry of
	 * getTotalesSubsistema() is routed to the ARP, pension, health or parafiscal updater. After
	 * that loop, the separate SENA, ESAP, ICBF and MinEducacion DTOs are written as well.
	 * Hashtable enumeration order is unspecified, so callers must not rely on the order of the
	 * updates.
	 */
	public void actualizarTotalesSubsistemaPlanilla(Long idSoiPlanilla, PlanillaTotalesDTO totalesPlanilla) {
		// The outer key is the subsystem type. The inner map holds one DTO per administradora; the
		// updaters ignore its keys and take the administradora id from each DTO.
		Hashtable<TipoSubSistemasType, Hashtable<String, Object>> totalesSubsistema = totalesPlanilla.getTotalesSubsistema();
		
		Enumeration<TipoSubSistemasType> subsistemas = totalesSubsistema.keys();
		
		while (subsistemas.hasMoreElements()) {
			TipoSubSistemasType subsistema = subsistemas.nextElement();
			
			// These are independent ifs and not else-ifs, so each key is checked against every
			// branch. A key that matches none of them, such as a subsystem type not listed here,
			// is skipped without any error.
			if (subsistema.equals(TipoSubSistemasType.SUBSISTEMA_ARP)) {
				actualizarTotalesArp(idSoiPlanilla, totalesSubsistema.get(subsistema) );
			}
			if (subsistema.equals(TipoSubSistemasType.SUBSISTEMA_PENSION)) {
				actualizarTotalesPen(idSoiPlanilla, totalesSubsistema.get(subsistema) );
			}
			if (subsistema.equals(TipoSubSistemasType.SUBSISTEMA_SALUD)) {
				actualizarTotalesSal(idSoiPlanilla, totalesSubsistema.get(subsistema) );
			}
			// All five parafiscal types go to the same updater, which chooses columns by the DTO's
			// class and not by this key. A CCF key carrying SENA DTOs is therefore written with
			// the SENA mapping.
			if (subsistema.equals(TipoSubSistemasType.SUBSISTEMA_CCF) || 
					subsistema.equals(TipoSubSistemasType.SUBSISTEMA_ESAP) || 
					subsistema.equals(TipoSubSistemasType.SUBSISTEMA_ICBF) ||
					subsistema.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU) ||
					subsistema.equals(TipoSubSistemasType.SUBSISTEMA_SENA)) {
				actualizarTotalesPf(idSoiPlanilla, totalesSubsistema.get(subsistema) );
			}
		}
	
		// The single DTO is wrapped in a one-entry Hashtable keyed by the subsystem's name so it
		// can use the same updater as the map entries. These writes run after the loop, so for a
		// shared administradora their values are the last ones written.
		if (totalesPlanilla.getPlanillaTotalSenaDTO() != null) {
			Hashtable<String, Object> adminParafiscalesHash = new Hashtable<String, Object>();
			adminParafiscalesHash.put(TipoSubSistemasType.SUBSISTEMA_SENA.getNombre(), totalesPlanilla.getPlanillaTotalSenaDTO());
			
			actualizarTotalesPf(idSoiPlanilla, adminParafiscalesHash);
		}
		// Same wrapping for ESAP. Unlike the loop above, there is no separate DTO branch for CCF;
		// caja totals arrive only through the subsystem map.
		if (totalesPlanilla.getPlanillaTotalEsapDTO() != null) {
			Hashtable<String, Object> adminParafiscalesHash = new Hashtable<String, Object>();
			adminParafiscalesHash.put(TipoSubSistemasType.SUBSISTEMA_ESAP.getNombre(), totalesPlanilla.getPlanillaTotalEsapDTO());
			
			actualizarTotalesPf(idSoiPlanilla, adminParafiscalesHash);
		}
		// Same wrapping for ICBF. Each single-DTO write uses its own statement inside
		// actualizarTotalesPf.
		if (totalesPlanilla.getPlanillaTotalIcbfDTO() != null) {
			Hashtable<String, Object> adminParafiscalesHash = new Hashtable<String, Object>();
			adminParafiscalesHash.put(TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre(), totalesPlanilla.getPlanillaTotalIcbfDTO());
			
			actualizarTotalesPf(idSoiPlanilla, adminParafiscalesHash);
		}
		// Same wrapping for MinEducacion. Its DTO exposes getIdAdministradora() and not
		// getIdSoiAdministradora(), which actualizarTotalesPf takes into account.
		if (totalesPlanilla.getPlanillaTotalMinEducacionDTO() != null) {
			Hashtable<String, Object> adminParafiscalesHash = new Hashtable<String, Object>();
			adminParafiscalesHash.put(TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre(), totalesPlanilla.getPlanillaTotalMinEducacionDTO());
			
			actualizarTotalesPf(idSoiPlanilla, adminParafiscalesHash);
		}
		
	}
	
	/**
	 * Same routing as actualizarTotalesSubsistemaPlanilla, but every write goes to the unified
	 * SOI_PNLLA_UNIFICAC_* tables, filtered by ID_SOI_PLANILLA_UNIFICADA equal to
	 * idSoiPlanillaUnificada.
	 */
	public void actualizarTotalesSubsistemaPlanillaConsolidada(Long idSoiPlanillaUnificada, PlanillaTotalesDTO totalesPlanilla) {
		Hashtable<TipoSubSistemasType, Hashtable<String, Object>> totalesSubsistema = totalesPlanilla.getTotalesSubsistema();
		
		Enumeration<TipoSubSistemasType> subsistemas = totalesSubsistema.keys();
		
		while (subsistemas.hasMoreElements()) {
			TipoSubSistemasType subsistema = subsistemas.nextElement();
			
			if (subsistema.equals(TipoSubSistemasType.SUBSISTEMA_ARP)) {
				actualizarTotalesArpConsolidada(idSoiPlanillaUnificada, totalesSubsistema.get(subsistema) );
			}
			if (subsistema.equals(TipoSubSistemasType.SUBSISTEMA_PENSION)) {
				actualizarTotalesConsolidadaPen(idSoiPlanillaUnificada, totalesSubsistema.get(subsistema) );
			}
			if (subsistema.equals(TipoSubSistemasType.SUBSISTEMA_SALUD)) {
				actualizarTotalesUnificadaSal(idSoiPlanillaUnificada, totalesSubsistema.get(subsistema) );
			}
			if (subsistema.equals(TipoSubSistemasType.SUBSISTEMA_CCF) || 
					subsistema.equals(TipoSubSistemasType.SUBSISTEMA_ESAP) || 
					subsistema.equals(TipoSubSistemasType.SUBSISTEMA_ICBF) ||
					subsistema.equals(TipoSubSistemasType.SUBSISTEMA_MINEDU) ||
					subsistema.equals(TipoSubSistemasType.SUBSISTEMA_SENA)) {
				actualizarTotalesUnificadaPf(idSoiPlanillaUnificada, totalesSubsistema.get(subsistema) );
			}
		}
	
		// The single parafiscal DTOs are again written after the loop, through the unified
		// parafiscal updater, so their values are the last ones written for a shared
		// administradora.
		if (totalesPlanilla.getPlanillaTotalSenaDTO() != null) {
			Hashtable<String, Object> adminParafiscalesHash = new Hashtable<String, Object>();
			adminParafiscalesHash.put(TipoSubSistemasType.SUBSISTEMA_SENA.getNombre(), totalesPlanilla.getPlanillaTotalSenaDTO());
			
			actualizarTotalesUnificadaPf(idSoiPlanillaUnificada, adminParafiscalesHash);
		}
		if (totalesPlanilla.getPlanillaTotalEsapDTO() != null) {
			Hashtable<String, Object> adminParafiscalesHash = new Hashtable<String, Object>();
			adminParafiscalesHash.put(TipoSubSistemasType.SUBSISTEMA_ESAP.getNombre(), totalesPlanilla.getPlanillaTotalEsapDTO());
			
			actualizarTotalesUnificadaPf(idSoiPlanillaUnificada, adminParafiscalesHash);
		}
		if (totalesPlanilla.getPlanillaTotalIcbfDTO() != null) {
			Hashtable<String, Object> adminParafiscalesHash = new Hashtable<String, Object>();
			adminParafiscalesHash.put(TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre(), totalesPlanilla.getPlanillaTotalIcbfDTO());
			
			actualizarTotalesUnificadaPf(idSoiPlanillaUnificada, adminParafiscalesHash);
		}
		if (totalesPlanilla.getPlanillaTotalMinEducacionDTO() != null) {
			Hashtable<String, Object> adminParafiscalesHash = new Hashtable<String, Object>();
			adminParafiscalesHash.put(TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre(), totalesPlanilla.getPlanillaTotalMinEducacionDTO());
			
			actualizarTotalesUnificadaPf(idSoiPlanillaUnificada, adminParafiscalesHash);
		}
		
	}
	
/**
 * Updates one SOI_PLANILLA_TOTAL_ARP row per call, identified by planilla and administradora, and
 * stamps the modification time with sysdate. There are nine amount placeholders.
 */
private StringBuilder UPDATE_TOTAL_PLANILLA_ARP = new StringBuilder()
.append("update SOI_PLANILLA_TOTAL_ARP set FECHA_MODIFICACION= sysdate, ")
.append("MORA_COTIZACION_OBLG= :MORA_COTIZACION_OBLG, VALOR_TOTAL_PAGO= :VALOR_TOTAL_PAGO, ")
.append("VALOR_FRP= :VALOR_FRP, VALOR_PLANILLA_SAF= :VALOR_PLANILLA_SAF, ")
.append("SUBTOTAL_APORTE_COTI= :SUBTOTAL_APORTE_COTI, VALOR_NETO_APORTES= :VALOR_NETO_APORTES, ")
.append("VALOR_APORTES_OTROS= :VALOR_APORTES_OTROS, VALOR_AUTORIZACION_INC= :VALOR_AUTORIZACION_INC, ")
.append("VALOR_COTIZACION_OBLG= :VALOR_COTIZACION_OBLG where ")
.append("ID_SOI_PLANILLA= :ID_SOI_PLANILLA and ID_SOI_ADMINISTRADORA= :ID_SOI_ADMINISTRADORA ");
	
	/**
	 * Writes ARP totals, one UPDATE per administradora in the map. Each value must be a
	 * PlanillaTotalRiesgosProfesionalesDTO. Another class raises ClassCastException, which is not
	 * caught here and escapes without logging.
	 */
	public void actualizarTotalesArp(Long idSoiPlanilla, Hashtable<String, Object> adminRiesgosHash) {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			// Prepared once and reused for every administradora, so the SQL is parsed only once
			// per call.
			ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA_ARP.toString());
			
			Enumeration<String> adminRiesgos = adminRiesgosHash.keys();

			while (adminRiesgos.hasMoreElements()) {
				String adminRiesgo = adminRiesgos.nextElement();
				
				// Hashtable does not allow null values, so get() never returns null here. The key
				// itself is used only for the lookup.
				PlanillaTotalRiesgosProfesionalesDTO riesgos = (PlanillaTotalRiesgosProfesionalesDTO) adminRiesgosHash.get(adminRiesgo);

				// Clearing before each entry makes sure no value can carry over from the previous
				// administradora. All eleven placeholders are bound again below anyway.
				ps.clearParameters();
				
				// A null amount is written as ZERO, so this method never leaves an ARP amount
				// column NULL. Example: a DTO with only a total to pay of 150000 stores 150000 in
				// VALOR_TOTAL_PAGO and 0 in the other eight amounts.
				if (riesgos.getValorInteresMoraLiquidacionObligatoria() !=null) {
					ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", riesgos.getValorInteresMoraLiquidacionObligatoria());
				} else {
					ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
				}
				if (riesgos.getVlrTotalPagarAdministradora() != null) {
					ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", riesgos.getVlrTotalPagarAdministradora());
				} else {
					ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
				}
				if (riesgos.getFondoRiesgosProfesionales() != null) {
					ps.setBigDecimalAtName("VALOR_FRP", riesgos.getFondoRiesgosProfesionales());
				} else {
					ps.setBigDecimalAtName("VALOR_FRP", BigDecimal.ZERO);
				}
				if (riesgos.getVlrSaldoPeriodoAnterior() != null) {
					ps.setBigDecimalAtName("VALOR_PLANILLA_SAF", riesgos.getVlrSaldoPeriodoAnterior());
				} else {
					ps.setBigDecimalAtName("VALOR_PLANILLA_SAF", BigDecimal.ZERO);
				}
				if (riesgos.getSubtotalAportesCotizacion() != null) {
					ps.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", riesgos.getSubtotalAportesCotizacion());
				} else {
					ps.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", BigDecimal.ZERO);
				}
				if (riesgos.getVlrNetoAportesCotizacion() != null) {
					ps.setBigDecimalAtName("VALOR_NETO_APORTES", riesgos.getVlrNetoAportesCotizacion());
				} else {
					ps.setBigDecimalAtName("VALOR_NETO_APORTES", BigDecimal.ZERO);
				}
				if (riesgos.getVlrAportesPagadosOtrosSistemas() != null) {
					ps.setBigDecimalAtName("VALOR_APORTES_OTROS", riesgos.getVlrAportesPagadosOtrosSistemas());
				} else {
					ps.setBigDecimalAtName("VALOR_APORTES_OTROS", BigDecimal.ZERO);
				}
				if (riesgos.getVlrTotalIncapacidadesPagadas() != null) {
					ps.setBigDecimalAtName("VALOR_AUTORIZACION_INC", riesgos.getVlrTotalIncapacidadesPagadas());
				} else {
					ps.setBigDecimalAtName("VALOR_AUTORIZACION_INC", BigDecimal.ZERO);
				}
				if (riesgos.getVlrTotalCotizacionReportada() != null) {
					ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", riesgos.getVlrTotalCotizacionReportada());
				} else {
					ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
				}
				
				ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanilla);
				// The administradora id comes from the DTO and is unboxed by setIntAtName, so it
				// must be non-null.
				ps.setIntAtName("ID_SOI_ADMINISTRADORA", riesgos.getIdSoiAdministradora());
				
				// One round trip per administradora, with no batching. If a later entry fails, the
				// earlier rows are already updated within the caller's transaction.
				ps.executeUpdate();
			}
			
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesArp(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA_ARP+"][idPlanilla="+idSoiPlanilla+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Unified counterpart of UPDATE_TOTAL_PLANILLA_ARP, with seven amounts and no
	 * VALOR_PLANILLA_SAF or VALOR_AUTORIZACION_INC. The placeholder is still named
	 * :ID_SOI_PLANILLA but is compared with ID_SOI_PLANILLA_UNIFICADA, so the binding code uses
	 * the same name as the per-planilla method.
	 */
	private StringBuilder UPDATE_TOTAL_PLANILLA_CONSOLIDADA_ARP = new StringBuilder()
	.append("update SOI_PNLLA_UNIFICAC_ARP set FECHA_MODIFICACION= sysdate, ")
	.append("MORA_COTIZACION_OBLG= :MORA_COTIZACION_OBLG, VALOR_TOTAL_PAGO= :VALOR_TOTAL_PAGO, ")
	.append("VALOR_FRP= :VALOR_FRP, ")
	.append("SUBTOTAL_APORTE_COTI= :SUBTOTAL_APORTE_COTI, VALOR_NETO_APORTES= :VALOR_NETO_APORTES, ")
	.append("VALOR_APORTES_OTROS= :VALOR_APORTES_OTROS, ")
	.append("VALOR_COTIZACION_OBLG= :VALOR_COTIZACION_OBLG where ")
	.append("ID_SOI_PLANILLA_UNIFICADA= :ID_SOI_PLANILLA and ID_SOI_ADMINISTRADORA= :ID_SOI_ADMINISTRADORA ");
		
		/**
		 * Writes ARP totals to SOI_PNLLA_UNIFICAC_ARP, one UPDATE per administradora, with the
		 * same prepare-once, clear-and-rebind loop as actualizarTotalesArp.
		 */
		public void actualizarTotalesArpConsolidada(Long idSoiPlanillaUnificada, Hashtable<String, Object> adminRiesgosHash) {
			OraclePreparedStatement ps = null;
			try {
				Connection conn = getConnection();
				ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA_CONSOLIDADA_ARP.toString());
				
				Enumeration<String> adminRiesgos = adminRiesgosHash.keys();

				while (adminRiesgos.hasMoreElements()) {
					String adminRiesgo = adminRiesgos.nextElement();
					
					PlanillaTotalRiesgosProfesionalesDTO riesgos = (PlanillaTotalRiesgosProfesionalesDTO) adminRiesgosHash.get(adminRiesgo);

					ps.clearParameters();
					
					// The same DTO getters feed the same columns as in the per-planilla method,
					// minus the previous-period balance and incapacity amounts. Null amounts again
					// become ZERO.
					if (riesgos.getValorInteresMoraLiquidacionObligatoria() !=null) {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", riesgos.getValorInteresMoraLiquidacionObligatoria());
					} else {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (riesgos.getVlrTotalPagarAdministradora() != null) {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", riesgos.getVlrTotalPagarAdministradora());
					} else {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
					}
					if (riesgos.getFondoRiesgosProfesionales() != null) {
						ps.setBigDecimalAtName("VALOR_FRP", riesgos.getFondoRiesgosProfesionales());
					} else {
						ps.setBigDecimalAtName("VALOR_FRP", BigDecimal.ZERO);
					}
					if (riesgos.getSubtotalAportesCotizacion() != null) {
						ps.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", riesgos.getSubtotalAportesCotizacion());
					} else {
						ps.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", BigDecimal.ZERO);
					}
					if (riesgos.getVlrNetoAportesCotizacion() != null) {
						ps.setBigDecimalAtName("VALOR_NETO_APORTES", riesgos.getVlrNetoAportesCotizacion());
					} else {
						ps.setBigDecimalAtName("VALOR_NETO_APORTES", BigDecimal.ZERO);
					}
					if (riesgos.getVlrAportesPagadosOtrosSistemas() != null) {
						ps.setBigDecimalAtName("VALOR_APORTES_OTROS", riesgos.getVlrAportesPagadosOtrosSistemas());
					} else {
						ps.setBigDecimalAtName("VALOR_APORTES_OTROS", BigDecimal.ZERO);
					}
					
					if (riesgos.getVlrTotalCotizacionReportada() != null) {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", riesgos.getVlrTotalCotizacionReportada());
					} else {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					
					// The unified id is bound under the name ID_SOI_PLANILLA, matching the
					// placeholder in the SQL.
					ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanillaUnificada);
					ps.setIntAtName("ID_SOI_ADMINISTRADORA", riesgos.getIdSoiAdministradora());
					
					ps.executeUpdate();
				}
				
			} catch (SQLException se) {
				this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesArpConsolidada(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA_ARP+"][idPlanilla="+idSoiPlanillaUnificada+"]");
				throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			} finally {
				if (ps != null) {
					try {
						ps.close();
					} catch (SQLException se) {
						this.logger.warn(se);
					}
				}
			}
		}

/**
 * Pension totals row per planilla and administradora, with nine amounts. The WHERE clause lists
 * administradora first, which makes no difference because binding is by name.
 */
private StringBuilder UPDATE_TOTAL_PLANILLA_PEN = new StringBuilder()
.append("update SOI_PLANILLA_TOTAL_PEN set FECHA_MODIFICACION= sysdate, ")
.append("MORA_COTIZACION_OBLG= :MORA_COTIZACION_OBLG, MORA_FSP_SOLIDARIDAD= :MORA_FSP_SOLIDARIDAD, ")
.append("MORA_FSP_SUBSISTENCIA= :MORA_FSP_SUBSISTENCIA, VALOR_COTIZACION_OBLG= :VALOR_COTIZACION_OBLG, ")
.append("VALOR_COTIZACION_VOL_APTE= :VALOR_COTIZACION_VOL_APTE, VALOR_COTIZACION_VOL_CZTE= :VALOR_COTIZACION_VOL_CZTE, ")
.append("VALOR_FSP_SOLIDARIDAD= :VALOR_FSP_SOLIDARIDAD, VALOR_FSP_SUBSISTENCIA= :VALOR_FSP_SUBSISTENCIA, ")
.append("VALOR_TOTAL_PAGO= :VALOR_TOTAL_PAGO where ")
.append("ID_SOI_ADMINISTRADORA= :ID_SOI_ADMINISTRADORA and ID_SOI_PLANILLA= :ID_SOI_PLANILLA ");

		
	/**
	 * Writes pension totals, one UPDATE per administradora. The map is named adminRiesgosHash but
	 * each value must be a PlanillaTotalPensionDTO, or a ClassCastException escapes.
	 */
	public void actualizarTotalesPen(Long idSoiPlanilla, Hashtable<String, Object> adminRiesgosHash) {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA_PEN.toString());
			
			Enumeration<String> adminRiesgos = adminRiesgosHash.keys();

			while (adminRiesgos.hasMoreElements()) {
				String adminRiesgo = adminRiesgos.nextElement();
				
				PlanillaTotalPensionDTO pension = (PlanillaTotalPensionDTO) adminRiesgosHash.get(adminRiesgo);

				ps.clearParameters();
				
				// Mora interest on contributions goes to MORA_COTIZACION_OBLG, and mora on the
				// solidarity fund goes to its two sub-accounts, solidarity and subsistence. Each
				// null becomes ZERO.
				if (pension.getValorInteresMoraSobreCotizaciones() !=null) {
					ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", pension.getValorInteresMoraSobreCotizaciones());
				} else {
					ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
				}
				if (pension.getValorInteresMoraSobreAporteFondoSolidaridad() != null) {
					ps.setBigDecimalAtName("MORA_FSP_SOLIDARIDAD", pension.getValorInteresMoraSobreAporteFondoSolidaridad());
				} else {
					ps.setBigDecimalAtName("MORA_FSP_SOLIDARIDAD", BigDecimal.ZERO);
				}
				if (pension.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia() != null) {
					ps.setBigDecimalAtName("MORA_FSP_SUBSISTENCIA", pension.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());
				} else {
					ps.setBigDecimalAtName("MORA_FSP_SUBSISTENCIA", BigDecimal.ZERO);
				}
				if (pension.getVlrTotalCotizacionObligacionesReportadas() != null) {
					ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", pension.getVlrTotalCotizacionObligacionesReportadas());
				} else {
					ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
				}
				if (pension.getVlrTotalCotizacionVoluntariaAportante() != null) {
					ps.setBigDecimalAtName("VALOR_COTIZACION_VOL_APTE", pension.getVlrTotalCotizacionVoluntariaAportante());
				} else {
					ps.setBigDecimalAtName("VALOR_COTIZACION_VOL_APTE", BigDecimal.ZERO);
				}
				if (pension.getVlrTotalCotizacionVoluntariaReportadas() != null) {
					ps.setBigDecimalAtName("VALOR_COTIZACION_VOL_CZTE", pension.getVlrTotalCotizacionVoluntariaReportadas());
				} else {
					ps.setBigDecimalAtName("VALOR_COTIZACION_VOL_CZTE", BigDecimal.ZERO);
				}
				// VALOR_FSP_SOLIDARIDAD and VALOR_FSP_SUBSISTENCIA take the contributions to each
				// sub-account of the solidarity fund. VALOR_TOTAL_PAGO takes the total owed to the
				// administradora.
				if (pension.getVlrAporteFondoSolidaridadSubCtaSolidaridad() != null) {
					ps.setBigDecimalAtName("VALOR_FSP_SOLIDARIDAD", pension.getVlrAporteFondoSolidaridadSubCtaSolidaridad());
				} else {
					ps.setBigDecimalAtName("VALOR_FSP_SOLIDARIDAD", BigDecimal.ZERO);
				}
				if (pension.getVlrAporteFondoSolidaridadSubCtaSubsistencia() != null) {
					ps.setBigDecimalAtName("VALOR_FSP_SUBSISTENCIA", pension.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
				} else {
					ps.setBigDecimalAtName("VALOR_FSP_SUBSISTENCIA", BigDecimal.ZERO);
				}
				if (pension.getTotalPagarAdministradora() != null) {
					ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", pension.getTotalPagarAdministradora());
				} else {
					ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
				}
				
				ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanilla);
				// The administradora id is unboxed, so every pension DTO needs one.
				ps.setIntAtName("ID_SOI_ADMINISTRADORA", pension.getIdSoiAdministradora());
				
				ps.executeUpdate();
			}
			
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesPen(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA_PEN+"][idPlanilla="+idSoiPlanilla+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Unified pension SQL with the same nine amounts. Its :ID_SOI_PLANILLA placeholder filters
	 * ID_SOI_PLANILLA_UNIFICADA.
	 */
	private StringBuilder UPDATE_TOTAL_PLANILLA_CONSOLIDADA_PEN = new StringBuilder()
	.append("update SOI_PNLLA_UNIFICAC_PEN set FECHA_MODIFICACION= sysdate, ")
	.append("MORA_COTIZACION_OBLG= :MORA_COTIZACION_OBLG, MORA_FSP_SOLIDARIDAD= :MORA_FSP_SOLIDARIDAD, ")
	.append("MORA_FSP_SUBSISTENCIA= :MORA_FSP_SUBSISTENCIA, VALOR_COTIZACION_OBLG= :VALOR_COTIZACION_OBLG, ")
	.append("VALOR_COTIZACION_VOL_APTE= :VALOR_COTIZACION_VOL_APTE, VALOR_COTIZACION_VOL_CZTE= :VALOR_COTIZACION_VOL_CZTE, ")
	.append("VALOR_FSP_SOLIDARIDAD= :VALOR_FSP_SOLIDARIDAD, VALOR_FSP_SUBSISTENCIA= :VALOR_FSP_SUBSISTENCIA, ")
	.append("VALOR_TOTAL_PAGO= :VALOR_TOTAL_PAGO where ")
	.append("ID_SOI_ADMINISTRADORA= :ID_SOI_ADMINISTRADORA and ID_SOI_PLANILLA_UNIFICADA= :ID_SOI_PLANILLA ");
		

		/**
		 * Same pension mapping and loop as actualizarTotalesPen, applied to SOI_PNLLA_UNIFICAC_PEN
		 * rows of the unified planilla.
		 */
		public void actualizarTotalesConsolidadaPen(Long idSoiPlanillaUnificada, Hashtable<String, Object> adminRiesgosHash) {
			OraclePreparedStatement ps = null;
			try {
				Connection conn = getConnection();
				ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA_CONSOLIDADA_PEN.toString());
				
				Enumeration<String> adminRiesgos = adminRiesgosHash.keys();

				while (adminRiesgos.hasMoreElements()) {
					String adminRiesgo = adminRiesgos.nextElement();
					
					PlanillaTotalPensionDTO pension = (PlanillaTotalPensionDTO) adminRiesgosHash.get(adminRiesgo);

					ps.clearParameters();
					
					if (pension.getValorInteresMoraSobreCotizaciones() !=null) {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", pension.getValorInteresMoraSobreCotizaciones());
					} else {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (pension.getValorInteresMoraSobreAporteFondoSolidaridad() != null) {
						ps.setBigDecimalAtName("MORA_FSP_SOLIDARIDAD", pension.getValorInteresMoraSobreAporteFondoSolidaridad());
					} else {
						ps.setBigDecimalAtName("MORA_FSP_SOLIDARIDAD", BigDecimal.ZERO);
					}
					if (pension.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia() != null) {
						ps.setBigDecimalAtName("MORA_FSP_SUBSISTENCIA", pension.getValorInteresMoraSobreAporteFondoSolidaridadSubsistencia());
					} else {
						ps.setBigDecimalAtName("MORA_FSP_SUBSISTENCIA", BigDecimal.ZERO);
					}
					if (pension.getVlrTotalCotizacionObligacionesReportadas() != null) {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", pension.getVlrTotalCotizacionObligacionesReportadas());
					} else {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (pension.getVlrTotalCotizacionVoluntariaAportante() != null) {
						ps.setBigDecimalAtName("VALOR_COTIZACION_VOL_APTE", pension.getVlrTotalCotizacionVoluntariaAportante());
					} else {
						ps.setBigDecimalAtName("VALOR_COTIZACION_VOL_APTE", BigDecimal.ZERO);
					}
					if (pension.getVlrTotalCotizacionVoluntariaReportadas() != null) {
						ps.setBigDecimalAtName("VALOR_COTIZACION_VOL_CZTE", pension.getVlrTotalCotizacionVoluntariaReportadas());
					} else {
						ps.setBigDecimalAtName("VALOR_COTIZACION_VOL_CZTE", BigDecimal.ZERO);
					}
					if (pension.getVlrAporteFondoSolidaridadSubCtaSolidaridad() != null) {
						ps.setBigDecimalAtName("VALOR_FSP_SOLIDARIDAD", pension.getVlrAporteFondoSolidaridadSubCtaSolidaridad());
					} else {
						ps.setBigDecimalAtName("VALOR_FSP_SOLIDARIDAD", BigDecimal.ZERO);
					}
					if (pension.getVlrAporteFondoSolidaridadSubCtaSubsistencia() != null) {
						ps.setBigDecimalAtName("VALOR_FSP_SUBSISTENCIA", pension.getVlrAporteFondoSolidaridadSubCtaSubsistencia());
					} else {
						ps.setBigDecimalAtName("VALOR_FSP_SUBSISTENCIA", BigDecimal.ZERO);
					}
					if (pension.getTotalPagarAdministradora() != null) {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", pension.getTotalPagarAdministradora());
					} else {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
					}
					
					ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanillaUnificada);
					ps.setIntAtName("ID_SOI_ADMINISTRADORA", pension.getIdSoiAdministradora());
					
					ps.executeUpdate();
				}
				
			} catch (SQLException se) {
				this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesPen(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA_CONSOLIDADA_PEN+"][idPlanilla="+idSoiPlanillaUnificada+"]");
				throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			} finally {
				if (ps != null) {
					try {
						ps.close();
					} catch (SQLException se) {
						this.logger.warn(se);
					}
				}
			}
		}
		
/**
 * Health totals row per planilla and administradora, with eleven amounts. They cover mandatory
 * contributions and additional UPC separately: mora, subtotal, amount to pay and reported value
 * for each, plus the total, the net value and the maternity-license value.
 */
private StringBuilder UPDATE_TOTAL_PLANILLA_SAL = new StringBuilder()
.append("update SOI_PLANILLA_TOTAL_SAL set MORA_COTIZACION_OBLG= :MORA_COTIZACION_OBLG, ")
.append("MORA_UPC= :MORA_UPC, SUBTOTAL_APORTE_COTI= :SUBTOTAL_APORTE_COTI, ")
.append("SUBTOTAL_APORTE_UPC= :SUBTOTAL_APORTE_UPC, \tPAGO_COTIZACION_OBLG= :PAGO_COTIZACION_OBLG, ")
.append("PAGO_UPC= :PAGO_UPC, VALOR_TOTAL_PAGO= :VALOR_TOTAL_PAGO, ")
.append("VALOR_NETO_APORTES= :VALOR_NETO_APORTES, VALOR_AUTORIZACION_LIC= :VALOR_AUTORIZACION_LIC, ")
.append("VALOR_UPC= :VALOR_UPC, VALOR_COTIZACION_OBLG= :VALOR_COTIZACION_OBLG, FECHA_MODIFICACION= sysdate ")
.append("where ID_SOI_PLANILLA= :ID_SOI_PLANILLA and ID_SOI_ADMINISTRADORA= :ID_SOI_ADMINISTRADORA ");


/**
 * Writes health totals, one UPDATE per administradora. Each value must be a PlanillaTotalSaludDTO.
 * The statement is prepared once and rebound for each entry.
 */
public void actualizarTotalesSal(Long idSoiPlanilla, Hashtable<String, Object> adminRiesgosHash) {
	OraclePreparedStatement ps = null;
	try {
		Connection conn = getConnection();
		ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA_SAL.toString());
		
		Enumeration<String> adminRiesgos = adminRiesgosHash.keys();

		while (adminRiesgos.hasMoreElements()) {
			String adminRiesgo = adminRiesgos.nextElement();
			
			PlanillaTotalSaludDTO salud = (PlanillaTotalSaludDTO) adminRiesgosHash.get(adminRiesgo);

			ps.clearParameters();
			
			// Interest, subtotals, amounts to pay, net value and license value each fall back to
			// ZERO when null.
			if (salud.getVlrInteresMoraCotizacionObligatoria() !=null) {
				ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", salud.getVlrInteresMoraCotizacionObligatoria());
			} else {
				ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
			}
			if (salud.getVlrInteresMoraUPCAdicionales() != null) {
				ps.setBigDecimalAtName("MORA_UPC", salud.getVlrInteresMoraUPCAdicionales());
			} else {
				ps.setBigDecimalAtName("MORA_UPC", BigDecimal.ZERO);
			}
			if (salud.getVlrSubtotalAportesCotizacion() != null) {
				ps.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", salud.getVlrSubtotalAportesCotizacion());
			} else {
				ps.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", BigDecimal.ZERO);
			}
			if (salud.getVlrSubtotalAportesUPCAdicionales() != null) {
				ps.setBigDecimalAtName("SUBTOTAL_APORTE_UPC", salud.getVlrSubtotalAportesUPCAdicionales());
			} else {
				ps.setBigDecimalAtName("SUBTOTAL_APORTE_UPC", BigDecimal.ZERO);
			}
			if (salud.getVlrTotalPagarCotizacionObligatoria() != null) {
				ps.setBigDecimalAtName("PAGO_COTIZACION_OBLG", salud.getVlrTotalPagarCotizacionObligatoria());
			} else {
				ps.setBigDecimalAtName("PAGO_COTIZACION_OBLG", BigDecimal.ZERO);
			}
			if (salud.getVlrTotalPagarUPCAdicional() != null) {
				ps.setBigDecimalAtName("PAGO_UPC", salud.getVlrTotalPagarUPCAdicional());
			} else {
				ps.setBigDecimalAtName("PAGO_UPC", BigDecimal.ZERO);
			}
			if (salud.getVlrTotalPagarAdministradora() != null) {
				ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", salud.getVlrTotalPagarAdministradora());
			} else {
				ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
			}
			if (salud.getVlrNetoAportesCotizacion() != null) {
				ps.setBigDecimalAtName("VALOR_NETO_APORTES", salud.getVlrNetoAportesCotizacion());
			} else {
				ps.setBigDecimalAtName("VALOR_NETO_APORTES", BigDecimal.ZERO);
			}
			if (salud.getVlrTotalLicensiaMaternidad() != null) {
				ps.setBigDecimalAtName("VALOR_AUTORIZACION_LIC", salud.getVlrTotalLicensiaMaternidad());
			} else {
				ps.setBigDecimalAtName("VALOR_AUTORIZACION_LIC", BigDecimal.ZERO);
			}
			if (salud.getVlrTotalUPCAdicionalesAportadas() != null) {
				ps.setBigDecimalAtName("VALOR_UPC", salud.getVlrTotalUPCAdicionalesAportadas());
			} else {
				ps.setBigDecimalAtName("VALOR_UPC", salud.getVlrTotalUPCAdicionalesAportadas());
			}
			if (salud.getVlrTotalCotizacionObligacionesAportadas() != null) {
				ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", salud.getVlrTotalCotizacionObligacionesAportadas());
			} else {
				ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", salud.getVlrTotalCotizacionObligacionesAportadas());
			}
			
			// Planilla id and administradora id are unboxed here, so both must be non-null.
			ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanilla);
			ps.setIntAtName("ID_SOI_ADMINISTRADORA", salud.getIdSoiAdministradora());
			
			ps.executeUpdate();
		}
		
	} catch (SQLException se) {
		this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesEps(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA_SAL+"][idPlanilla="+idSoiPlanilla+"]");
		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException se) {
				this.logger.warn(se);
			}
		}
	}
}

/**
 * Unified health SQL. It has the same columns as UPDATE_TOTAL_PLANILLA_SAL except
 * VALOR_AUTORIZACION_LIC, which this statement does not touch.
 */
private StringBuilder UPDATE_TOTAL_PLANILLA_CONSOLIDADA_SAL = new StringBuilder()
.append("update SOI_PNLLA_UNIFICAC_SAL set MORA_COTIZACION_OBLG= :MORA_COTIZACION_OBLG, ")
.append("MORA_UPC= :MORA_UPC, SUBTOTAL_APORTE_COTI= :SUBTOTAL_APORTE_COTI, ")
.append("SUBTOTAL_APORTE_UPC= :SUBTOTAL_APORTE_UPC, \tPAGO_COTIZACION_OBLG= :PAGO_COTIZACION_OBLG, ")
.append("PAGO_UPC= :PAGO_UPC, VALOR_TOTAL_PAGO= :VALOR_TOTAL_PAGO, ")
.append("VALOR_NETO_APORTES= :VALOR_NETO_APORTES, ")
.append("VALOR_UPC= :VALOR_UPC, VALOR_COTIZACION_OBLG= :VALOR_COTIZACION_OBLG, FECHA_MODIFICACION= sysdate ")
.append("where ID_SOI_PLANILLA_UNIFICADA= :ID_SOI_PLANILLA and ID_SOI_ADMINISTRADORA= :ID_SOI_ADMINISTRADORA ");



/**
 * Same health loop as actualizarTotalesSal, applied to SOI_PNLLA_UNIFICAC_SAL. idSoiPlanilla holds
 * the unified planilla id here.
 */
public void actualizarTotalesUnificadaSal(Long idSoiPlanilla, Hashtable<String, Object> adminRiesgosHash) {
OraclePreparedStatement ps = null;
try {
	Connection conn = getConnection();
	ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA_CONSOLIDADA_SAL.toString());
	
	Enumeration<String> adminRiesgos = adminRiesgosHash.keys();

	while (adminRiesgos.hasMoreElements()) {
		String adminRiesgo = adminRiesgos.nextElement();
		
		PlanillaTotalSaludDTO salud = (PlanillaTotalSaludDTO) adminRiesgosHash.get(adminRiesgo);

		ps.clearParameters();
		
		if (salud.getVlrInteresMoraCotizacionObligatoria() !=null) {
			ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", salud.getVlrInteresMoraCotizacionObligatoria());
		} else {
			ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
		}
		if (salud.getVlrInteresMoraUPCAdicionales() != null) {
			ps.setBigDecimalAtName("MORA_UPC", salud.getVlrInteresMoraUPCAdicionales());
		} else {
			ps.setBigDecimalAtName("MORA_UPC", BigDecimal.ZERO);
		}
		if (salud.getVlrSubtotalAportesCotizacion() != null) {
			ps.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", salud.getVlrSubtotalAportesCotizacion());
		} else {
			ps.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", BigDecimal.ZERO);
		}
		if (salud.getVlrSubtotalAportesUPCAdicionales() != null) {
			ps.setBigDecimalAtName("SUBTOTAL_APORTE_UPC", salud.getVlrSubtotalAportesUPCAdicionales());
		} else {
			ps.setBigDecimalAtName("SUBTOTAL_APORTE_UPC", BigDecimal.ZERO);
		}
		if (salud.getVlrTotalPagarCotizacionObligatoria() != null) {
			ps.setBigDecimalAtName("PAGO_COTIZACION_OBLG", salud.getVlrTotalPagarCotizacionObligatoria());
		} else {
			ps.setBigDecimalAtName("PAGO_COTIZACION_OBLG", BigDecimal.ZERO);
		}
		if (salud.getVlrTotalPagarUPCAdicional() != null) {
			ps.setBigDecimalAtName("PAGO_UPC", salud.getVlrTotalPagarUPCAdicional());
		} else {
			ps.setBigDecimalAtName("PAGO_UPC", BigDecimal.ZERO);
		}
		if (salud.getVlrTotalPagarAdministradora() != null) {
			ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", salud.getVlrTotalPagarAdministradora());
		} else {
			ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
		}
		if (salud.getVlrNetoAportesCotizacion() != null) {
			ps.setBigDecimalAtName("VALOR_NETO_APORTES", salud.getVlrNetoAportesCotizacion());
		} else {
			ps.setBigDecimalAtName("VALOR_NETO_APORTES", BigDecimal.ZERO);
		}
		if (salud.getVlrTotalUPCAdicionalesAportadas() != null) {
			ps.setBigDecimalAtName("VALOR_UPC", salud.getVlrTotalUPCAdicionalesAportadas());
		} else {
			ps.setBigDecimalAtName("VALOR_UPC", salud.getVlrTotalUPCAdicionalesAportadas());
		}
		if (salud.getVlrTotalCotizacionObligacionesAportadas() != null) {
			ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", salud.getVlrTotalCotizacionObligacionesAportadas());
		} else {
			ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", salud.getVlrTotalCotizacionObligacionesAportadas());
		}
		
		ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanilla);
		ps.setIntAtName("ID_SOI_ADMINISTRADORA", salud.getIdSoiAdministradora());
		
		ps.executeUpdate();
	}
	
} catch (SQLException se) {
	this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesEps(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA_SAL+"][idPlanilla="+idSoiPlanilla+"]");
	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
} finally {
	if (ps != null) {
		try {
			ps.close();
		} catch (SQLException se) {
			this.logger.warn(se);
		}
	}
}
}

/**
 * One parafiscal totals row per planilla and administradora, with only three amounts:
 * contribution, mora interest and total to pay.
 */
private StringBuilder UPDATE_TOTAL_PLANILLA_PF = new StringBuilder()
.append("update SOI_PLANILLA_TOTAL_PF set VALOR_COTIZACION_OBLG= :VALOR_COTIZACION_OBLG, ")
.append("MORA_COTIZACION_OBLG= :MORA_COTIZACION_OBLG, VALOR_TOTAL_PAGO= :VALOR_TOTAL_PAGO, ")
.append("FECHA_MODIFICACION= sysdate where ")
.append("ID_SOI_PLANILLA= :ID_SOI_PLANILLA and ID_SOI_ADMINISTRADORA= :ID_SOI_ADMINISTRADORA ");

	/**
	 * Writes parafiscal totals for any of five DTO classes (caja de compensación, ESAP, ICBF,
	 * MinEducacion, SENA). The class of each map value decides which getters feed the three shared
	 * columns.
	 */
	public void actualizarTotalesPf(Long idSoiPlanilla, Hashtable<String, Object> adminParafiscalesHash) {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA_PF.toString());
			
			Enumeration<String> adminPf = adminParafiscalesHash.keys();

			while (adminPf.hasMoreElements()) {
				String adminRiesgo = adminPf.nextElement();
				
				Object object = adminParafiscalesHash.get(adminRiesgo);

				ps.clearParameters();
				
				// procesar records whether the value matched a known DTO class. A value of any
				// other class binds nothing and skips the execution, so it is ignored without
				// error.
				boolean procesar = false;
				
				// For caja de compensación the contribution, mora interest and CCF total go to the
				// three columns; each null becomes ZERO.
				if (object instanceof PlanillaTotalCajaCompensacionDTO) {
					PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO = (PlanillaTotalCajaCompensacionDTO) object;
					
					if (planillaTotalCajaCompensacionDTO.getVlrAportesACCF() != null) {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalCajaCompensacionDTO.getVlrAportesACCF());
					} else {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalCajaCompensacionDTO.getVlrInteresMora() != null) {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalCajaCompensacionDTO.getVlrInteresMora());
					} else {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalCajaCompensacionDTO.getVlrTotalPagarCCF() != null) {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalCajaCompensacionDTO.getVlrTotalPagarCCF());
					} else {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
					}
					
					ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalCajaCompensacionDTO.getIdSoiAdministradora());
					
					procesar = true;
				}
			
				// ESAP's amount to pay goes to VALOR_COTIZACION_OBLG and its total to pay goes to
				// VALOR_TOTAL_PAGO.
				if (object instanceof PlanillaTotalEsapDTO) {
					PlanillaTotalEsapDTO planillaTotalEsapDTO = (PlanillaTotalEsapDTO) object;
					
					if (planillaTotalEsapDTO.getVlrPagar() != null) {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalEsapDTO.getVlrPagar());
					} else {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalEsapDTO.getVlrInteresMora() != null) {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalEsapDTO.getVlrInteresMora());
					} else {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalEsapDTO.getVlrTotalPagar() != null) {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalEsapDTO.getVlrTotalPagar());
					} else {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
					}
															
					ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalEsapDTO.getIdSoiAdministradora());
					
					procesar = true;
				}
				// ICBF's contribution value feeds VALOR_COTIZACION_OBLG.
				if (object instanceof PlanillaTotalIcbfDTO) {
					PlanillaTotalIcbfDTO planillaTotalIcbfDTO = (PlanillaTotalIcbfDTO) object;
					
					if (planillaTotalIcbfDTO.getVlrAportes() != null) {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalIcbfDTO.getVlrAportes());
					} else {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalIcbfDTO.getVlrInteresMora() != null) {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalIcbfDTO.getVlrInteresMora());
					} else {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalIcbfDTO.getVlrTotalPagar() != null) {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalIcbfDTO.getVlrTotalPagar());
					} else {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
					}
					
					ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalIcbfDTO.getIdSoiAdministradora());
					
					procesar = true;
				}
				
				if (object instanceof PlanillaTotalMinEducacionDTO) {
					PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = (PlanillaTotalMinEducacionDTO) object;
					
					if (planillaTotalMinEducacionDTO.getVlrPagar() != null) {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalMinEducacionDTO.getVlrPagar());
					} else {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalMinEducacionDTO.getVlrInteresMora() != null) {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalMinEducacionDTO.getVlrInteresMora());
					} else {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalMinEducacionDTO.getVlrTotalPagar() != null) {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalMinEducacionDTO.getVlrTotalPagar());
					} else {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
					}
										
					// MinEducacion is the one class whose id comes from getIdAdministradora()
					// rather than getIdSoiAdministradora().
					ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalMinEducacionDTO.getIdAdministradora());
					
					procesar = true;
				}
				
				// SENA uses its parafiscal contribution, its mora interest on the contribution and
				// its SENA total to pay.
				if (object instanceof PlanillaTotalSenaDTO) {
					PlanillaTotalSenaDTO planillaTotalSenaDTO = (PlanillaTotalSenaDTO) object;
					
					if (planillaTotalSenaDTO.getVlrAportesParafiscales() != null) {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalSenaDTO.getVlrAportesParafiscales());
					} else {
						ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalSenaDTO.getVlrInteresMoraSobreAporte() != null) {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalSenaDTO.getVlrInteresMoraSobreAporte());
					} else {
						ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
					}
					if (planillaTotalSenaDTO.getVlrTotalPagarSENA() != null) {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalSenaDTO.getVlrTotalPagarSENA());
					} else {
						ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
					}
					
					ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalSenaDTO.getIdSoiAdministradora());
					
					procesar = true;
				}
				
				// The planilla id is bound and the UPDATE executed only after a class matched, so
				// every executed statement has all five placeholders bound.
				if (procesar) {
					ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanilla);
					
					ps.executeUpdate();
				}
			}
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesPf(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA_PF+"][idPlanilla="+idSoiPlanilla+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}
	
	private StringBuilder UPDATE_TOTAL_PLANILLA_UNIFICADA_PF = new StringBuilder()
	.append("update SOI_PNLLA_UNIFICAC_PF set VALOR_COTIZACION_OBLG= :VALOR_COTIZACION_OBLG, ")
	.append("MORA_COTIZACION_OBLG= :MORA_COTIZACION_OBLG, VALOR_TOTAL_PAGO= :VALOR_TOTAL_PAGO, ")
	.append("FECHA_MODIFICACION= sysdate where ")
	.append("ID_SOI_PLANILLA_UNIFICADA= :ID_SOI_PLANILLA and ID_SOI_ADMINISTRADORA= :ID_SOI_ADMINISTRADORA ");
	
		/**
		 * Same class-based mapping as actualizarTotalesPf, writing to SOI_PNLLA_UNIFICAC_PF rows
		 * of the unified planilla identified by idSoiPlanillaUnificada.
		 */
		public void actualizarTotalesUnificadaPf(Long idSoiPlanillaUnificada, Hashtable<String, Object> adminParafiscalesHash) {
			OraclePreparedStatement ps = null;
			try {
				Connection conn = getConnection();
				ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA_UNIFICADA_PF.toString());
				
				Enumeration<String> adminPf = adminParafiscalesHash.keys();

				while (adminPf.hasMoreElements()) {
					String adminRiesgo = adminPf.nextElement();
					
					Object object = adminParafiscalesHash.get(adminRiesgo);

					ps.clearParameters();
					
					boolean procesar = false;
					
					// A value matching none of the five classes leaves procesar false, and the row
					// for that entry is not touched.
					if (object instanceof PlanillaTotalCajaCompensacionDTO) {
						PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO = (PlanillaTotalCajaCompensacionDTO) object;
						
						if (planillaTotalCajaCompensacionDTO.getVlrAportesACCF() != null) {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalCajaCompensacionDTO.getVlrAportesACCF());
						} else {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalCajaCompensacionDTO.getVlrInteresMora() != null) {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalCajaCompensacionDTO.getVlrInteresMora());
						} else {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalCajaCompensacionDTO.getVlrTotalPagarCCF() != null) {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalCajaCompensacionDTO.getVlrTotalPagarCCF());
						} else {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
						}
						
						ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalCajaCompensacionDTO.getIdSoiAdministradora());
						
						procesar = true;
					}
				
					if (object instanceof PlanillaTotalEsapDTO) {
						PlanillaTotalEsapDTO planillaTotalEsapDTO = (PlanillaTotalEsapDTO) object;
						
						if (planillaTotalEsapDTO.getVlrPagar() != null) {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalEsapDTO.getVlrPagar());
						} else {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalEsapDTO.getVlrInteresMora() != null) {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalEsapDTO.getVlrInteresMora());
						} else {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalEsapDTO.getVlrTotalPagar() != null) {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalEsapDTO.getVlrTotalPagar());
						} else {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
						}
																
						ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalEsapDTO.getIdSoiAdministradora());
						
						procesar = true;
					}
					
					if (object instanceof PlanillaTotalIcbfDTO) {
						PlanillaTotalIcbfDTO planillaTotalIcbfDTO = (PlanillaTotalIcbfDTO) object;
						
						if (planillaTotalIcbfDTO.getVlrAportes() != null) {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalIcbfDTO.getVlrAportes());
						} else {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalIcbfDTO.getVlrInteresMora() != null) {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalIcbfDTO.getVlrInteresMora());
						} else {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalIcbfDTO.getVlrTotalPagar() != null) {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalIcbfDTO.getVlrTotalPagar());
						} else {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
						}
						
						ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalIcbfDTO.getIdSoiAdministradora());
						
						procesar = true;
					}
					
					if (object instanceof PlanillaTotalMinEducacionDTO) {
						PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = (PlanillaTotalMinEducacionDTO) object;
						
						if (planillaTotalMinEducacionDTO.getVlrPagar() != null) {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalMinEducacionDTO.getVlrPagar());
						} else {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalMinEducacionDTO.getVlrInteresMora() != null) {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalMinEducacionDTO.getVlrInteresMora());
						} else {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalMinEducacionDTO.getVlrTotalPagar() != null) {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalMinEducacionDTO.getVlrTotalPagar());
						} else {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
						}
											
						ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalMinEducacionDTO.getIdAdministradora());
						
						procesar = true;
					}
					
					if (object instanceof PlanillaTotalSenaDTO) {
						PlanillaTotalSenaDTO planillaTotalSenaDTO = (PlanillaTotalSenaDTO) object;
						
						if (planillaTotalSenaDTO.getVlrAportesParafiscales() != null) {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", planillaTotalSenaDTO.getVlrAportesParafiscales());
						} else {
							ps.setBigDecimalAtName("VALOR_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalSenaDTO.getVlrInteresMoraSobreAporte() != null) {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", planillaTotalSenaDTO.getVlrInteresMoraSobreAporte());
						} else {
							ps.setBigDecimalAtName("MORA_COTIZACION_OBLG", BigDecimal.ZERO);
						}
						if (planillaTotalSenaDTO.getVlrTotalPagarSENA() != null) {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", planillaTotalSenaDTO.getVlrTotalPagarSENA());
						} else {
							ps.setBigDecimalAtName("VALOR_TOTAL_PAGO", BigDecimal.ZERO);
						}
						
						ps.setIntAtName("ID_SOI_ADMINISTRADORA", planillaTotalSenaDTO.getIdSoiAdministradora());
						
						procesar = true;
					}
					
					if (procesar) {
						// The unified id is bound under ID_SOI_PLANILLA, the placeholder name that
						// compares against ID_SOI_PLANILLA_UNIFICADA.
						ps.setLongAtName("ID_SOI_PLANILLA", idSoiPlanillaUnificada);
						
						ps.executeUpdate();
					}
				}
			} catch (SQLException se) {
				this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesPf(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA_UNIFICADA_PF+"][idPlanilla="+idSoiPlanillaUnificada+"]");
				throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			} finally {
				if (ps != null) {
					try {
						ps.close();
					} catch (SQLException se) {
						this.logger.warn(se);
					}
				}
			}
		}
	
	/**
	 * Writes total, mora and days of mora of one SOI_PLANILLA row from a PlanillaTotalesDTO.
	 */
	private StringBuilder UPDATE_TOTAL_PLANILLA = new StringBuilder()
	.append("update SOI_PLANILLA set valor_total= :valor_total, valor_mora= :valor_mora, dias_mora= :dias_mora ")
	.append("where id_soi_planilla= :id_soi_planilla ");
	
		/**
		 * Copies the DTO's grand total and grand total mora to the planilla, using ZERO for either
		 * when null. getDiasDeMora() is unboxed by setIntAtName with no null check, so the DTO
		 * must carry the days of mora. actualizarValoresTotalPlanilla instead leaves DIAS_MORA out
		 * of the SQL when they are null.
		 */
		public void actualizarTotalPlanilla(Long idSoiPlanilla, PlanillaTotalesDTO totalesPlanilla) {
			OraclePreparedStatement ps = null;
			
			try {
				Connection conn = getConnection();
				ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA.toString());
				
				if (totalesPlanilla.getVlrGranTotal() != null) {
					ps.setBigDecimalAtName("valor_total", totalesPlanilla.getVlrGranTotal());
				} else {
					ps.setBigDecimalAtName("valor_total", BigDecimal.ZERO);
				}
				if (totalesPlanilla.getVlrGranTotalMora() != null) {
					ps.setBigDecimalAtName("valor_mora", totalesPlanilla.getVlrGranTotalMora());
				} else {
					ps.setBigDecimalAtName("valor_mora", BigDecimal.ZERO);
				}
				ps.setIntAtName("dias_mora", totalesPlanilla.getDiasDeMora());
				ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
				ps.executeUpdate();
								
			} catch (SQLException se) {
				this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesArp(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA+"][idPlanilla="+idSoiPlanilla+"]");
				throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
			} finally {
				if (ps != null) {
					try {
						ps.close();
					} catch (SQLException se) {
						this.logger.warn(se);
					}
				}
			}
		}
		
		/**
		 * Unified variant of UPDATE_TOTAL_PLANILLA. SOI_PLANILLA_UNIFICADA gets only total and
		 * mora; days of mora are not written.
		 */
		private StringBuilder UPDATE_TOTAL_PLANILLA_UNIFICADA = new StringBuilder()
		.append("update SOI_PLANILLA_UNIFICADA set valor_total= :valor_total, valor_mora= :valor_mora ")
		.append("where id_soi_planilla_unificada= :id_soi_planilla ");
		
			/**
			 * Writes grand total and mora, each ZERO when null, to the unified planilla. It needs
			 * no days of mora, so a DTO without them is accepted here.
			 */
			public void actualizarTotalPlanillaUnificada(Long idSoiPlanillaUnificada, PlanillaTotalesDTO totalesPlanilla) {
				OraclePreparedStatement ps = null;
				
				try {
					Connection conn = getConnection();
					ps = (OraclePreparedStatement) conn.prepareStatement(UPDATE_TOTAL_PLANILLA_UNIFICADA.toString());
					
					if (totalesPlanilla.getVlrGranTotal() != null) {
						ps.setBigDecimalAtName("valor_total", totalesPlanilla.getVlrGranTotal());
					} else {
						ps.setBigDecimalAtName("valor_total", BigDecimal.ZERO);
					}
					if (totalesPlanilla.getVlrGranTotalMora() != null) {
						ps.setBigDecimalAtName("valor_mora", totalesPlanilla.getVlrGranTotalMora());
					} else {
						ps.setBigDecimalAtName("valor_mora", BigDecimal.ZERO);
					}
					
					ps.setLongAtName("id_soi_planilla", idSoiPlanillaUnificada);
					ps.executeUpdate();
									
				} catch (SQLException se) {
					this.logger.error("[ERROR][OraclePlanillaROE.actualizarTotalesArp(PlanillaVO)]["+UPDATE_TOTAL_PLANILLA_UNIFICADA+"][idPlanilla="+idSoiPlanillaUnificada+"]");
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				} finally {
					if (ps != null) {
						try {
							ps.close();
						} catch (SQLException se) {
							this.logger.warn(se);
						}
					}
				}
			}
	
	/**
	 * Writes the calculated values of a planilla: total, mora value, mora rate and commission with
	 * its IVA, plus optional columns. Example: with acceptance false, 30 days of mora and
	 * isCertificaCalculoInteresMora true, the SET list also gets confirmacion_retroactivos 0,
	 * DIAS_MORA 30 and CALCULAR_MORA 1. Each of the three left null keeps its stored column.
	 */
	public void actualizarValoresTotalPlanilla(Long idPlanilla, 
											   PlanillaTotalesDTO planillaTotalesDTO, 
											   Boolean usuarioAceptaPlanillaPublica, 
											   Boolean isCertificaCalculoInteresMora) {
		
		OraclePreparedStatement ps = null;
		
		// A fresh builder per call, so optional clauses never leak between calls.
		StringBuilder SQL_UPDATE_VALORES_PLANILLA = new StringBuilder();
		try {
			SQL_UPDATE_VALORES_PLANILLA.append("update soi_planilla set valor_total=:valor_total,VALOR_MORA=:VALOR_MORA,TASA_MORA=:TASA_MORA ");
			
			if(usuarioAceptaPlanillaPublica != null){
				SQL_UPDATE_VALORES_PLANILLA.append(", confirmacion_retroactivos=:confirmacion_retroactivos ");
			}
			
			if(planillaTotalesDTO.getDiasDeMora() != null){
				SQL_UPDATE_VALORES_PLANILLA.append(", DIAS_MORA=:DIAS_MORA ");
			}
			
			if(isCertificaCalculoInteresMora != null){
				SQL_UPDATE_VALORES_PLANILLA.append(", CALCULAR_MORA=:calcularMora ");
			}
			
			// The commission pair is always present and closes the SET list before the WHERE
			// clause. The optional clauses above each start with a comma for that reason.
			SQL_UPDATE_VALORES_PLANILLA.append(",COMISION=:COMISION, IVA_COMISION=:IVA_COMISION where ID_SOI_PLANILLA=:ID_SOI_PLANILLA");
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPDATE_VALORES_PLANILLA.toString());

			ps.setLongAtName("ID_SOI_PLANILLA", idPlanilla);
			// The grand total is bound as it comes, with no ZERO fallback, unlike the mora, rate
			// and commission values below.
			ps.setBigDecimalAtName("valor_total", planillaTotalesDTO.getVlrGranTotal());
			
			if(planillaTotalesDTO.getTasaMoratoria() != null){
				ps.setBigDecimalAtName("TASA_MORA", planillaTotalesDTO.getTasaMoratoria());
			}else{
				ps.setBigDecimalAtName("TASA_MORA", BigDecimal.ZERO);
			}
			
			if(planillaTotalesDTO.getVlrGranTotalMora() != null){
				ps.setBigDecimalAtName("VALOR_MORA", planillaTotalesDTO.getVlrGranTotalMora());
			}else{
				ps.setBigDecimalAtName("VALOR_MORA", BigDecimal.ZERO);
			}			
			
			if(planillaTotalesDTO.getIvaComision() != null){
				ps.setBigDecimalAtName("IVA_COMISION", planillaTotalesDTO.getIvaComision());
			}else{
				ps.setBigDecimalAtName("IVA_COMISION", BigDecimal.ZERO);
			}	
			
			if(planillaTotalesDTO.getValorComision() != null){
				ps.setBigDecimalAtName("COMISION", planillaTotalesDTO.getValorComision());
			}else{
				ps.setBigDecimalAtName("COMISION", BigDecimal.ZERO);
			}	
			
			// TRUE is stored as 1 and FALSE as 0. This runs only when the matching clause was
			// appended, because both use the same null test.
			if(usuarioAceptaPlanillaPublica != null){
				if(usuarioAceptaPlanillaPublica)
					ps.setIntAtName("confirmacion_retroactivos", 1);
				else
					ps.setIntAtName("confirmacion_retroactivos", 0);
			}
			
			if(planillaTotalesDTO.getDiasDeMora() != null){
				ps.setIntAtName("DIAS_MORA", planillaTotalesDTO.getDiasDeMora());
			}
			
			// Same Boolean-to-1/0 rule for CALCULAR_MORA, guarded by the same null test as its
			// clause.
			if(isCertificaCalculoInteresMora != null){
				if(isCertificaCalculoInteresMora)
					ps.setIntAtName("calcularMora", 1);
				else
					ps.setIntAtName("calcularMora", 0);				
			}			
			
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarPlanilla(PlanillaVO)]["+SQL_UPDATE_VALOR_PLANILLA+"][idPlanilla="+idPlanilla+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}		
	}
	
	/**
	 * Unified counterpart of actualizarValoresTotalPlanilla. It always writes total, mora,
	 * commission and IVA of commission, with no optional columns, and no rate or days of mora.
	 */
	public void actualizarValoresTotalPlanillaUnificada(Long idPlanilla, 
											   PlanillaTotalesDTO planillaTotalesDTO){
		
		OraclePreparedStatement ps = null;
		
		StringBuilder SQL_UPDATE_VALORES_PLANILLA = new StringBuilder();
		try {
			SQL_UPDATE_VALORES_PLANILLA.append("update soi_planilla_unificada set valor_total=:valor_total,VALOR_MORA=:VALOR_MORA ");
			
			// The :ID_SOI_PLANILLA placeholder filters ID_SOI_PLANILLA_UNIFICADA, so the id passed
			// in must be a unified planilla id.
			SQL_UPDATE_VALORES_PLANILLA.append(",COMISION=:COMISION, IVA_COMISION=:IVA_COMISION where ID_SOI_PLANILLA_UNIFICADA=:ID_SOI_PLANILLA");
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPDATE_VALORES_PLANILLA.toString());

			ps.setLongAtName("ID_SOI_PLANILLA", idPlanilla);
			ps.setBigDecimalAtName("valor_total", planillaTotalesDTO.getVlrGranTotal());
			
			if(planillaTotalesDTO.getVlrGranTotalMora() != null){
				ps.setBigDecimalAtName("VALOR_MORA", planillaTotalesDTO.getVlrGranTotalMora());
			}else{
				ps.setBigDecimalAtName("VALOR_MORA", BigDecimal.ZERO);
			}			
			
			if(planillaTotalesDTO.getIvaComision() != null){
				ps.setBigDecimalAtName("IVA_COMISION", planillaTotalesDTO.getIvaComision());
			}else{
				ps.setBigDecimalAtName("IVA_COMISION", BigDecimal.ZERO);
			}	
			
			if(planillaTotalesDTO.getValorComision() != null){
				ps.setBigDecimalAtName("COMISION", planillaTotalesDTO.getValorComision());
			}else{
				ps.setBigDecimalAtName("COMISION", BigDecimal.ZERO);
			}	
			
			ps.executeUpdate();
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaROE.actualizarPlanilla(PlanillaVO)]["+SQL_UPDATE_VALOR_PLANILLA+"][idPlanilla="+idPlanilla+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}		
	}
	
	/**
	 * Reads the temporary totals of a planilla and then lets
	 * TotalizadorPlanillaCalculoTotalesYSubTotales work on them. The object returned is the same
	 * DTO that was handed to the totalizer; any return value of calcularCamposTotalesySubTotales
	 * is not used.
	 */
	public PlanillaTotalesDTO consultarTmpTotalesPlanilla(Long idSoiPlanilla) throws ApplicationException {
		logger.debug("consultarTotalesPlanilla(idSoiPlanilla) "+idSoiPlanilla);
		// The reader is built on this object's connection, so the read runs in the same
		// transaction as any uncommitted updates made here.
		OracleTmpPlanillaConsultadaROE oracleTmpPlanillaConsultadaROE = new OracleTmpPlanillaConsultadaROE(getConnection());
		PlanillaTotalesDTO planillaTotalesDTO = oracleTmpPlanillaConsultadaROE.consultarTotalesPlanilla(idSoiPlanilla);
		new TotalizadorPlanillaCalculoTotalesYSubTotales().calcularCamposTotalesySubTotales(planillaTotalesDTO);
		return planillaTotalesDTO;
	}

	/**
	 * Narrow ARP update used after a due-date recalculation: only subtotal, total to pay and mora,
	 * plus sysdate as modification time.
	 */
	private StringBuilder UPDATE_PLA_TOTAL_ARP = new StringBuilder()
	.append("update soi_planilla_total_arp set SUBTOTAL_APORTE_COTI=:SUBTOTAL_APORTE_COTI, ")
	.append("VALOR_TOTAL_PAGO=:VALOR_TOTAL_PAGO, MORA_COTIZACION_OBLG=:MORA_COTIZACION_OBLG, ")
	.append("fecha_modificacion=sysdate where id_soi_planilla=:id_soi_planilla and id_soi_administradora=:id_soi_administradora");
	/**
	 * Narrow pension update: the three mora amounts and the total to pay, leaving the contribution
	 * amounts as stored.
	 */
	private StringBuilder UPDATE_PLA_TOTAL_PEN = new StringBuilder()
	.append("update soi_planilla_total_pen set MORA_COTIZACION_OBLG=:MORA_COTIZACION_OBLG,MORA_FSP_SOLIDARIDAD=:MORA_FSP_SOLIDARIDAD,")
	.append("MORA_FSP_SUBSISTENCIA=:MORA_FSP_SUBSISTENCIA,VALOR_TOTAL_PAGO=:VALOR_TOTAL_PAGO, ")
	.append("fecha_modificacion=sysdate where id_soi_planilla=:id_soi_planilla and id_soi_administradora=:id_soi_administradora");
	/**
	 * Narrow parafiscal update: only mora and total to pay.
	 */
	private StringBuilder UPDATE_PLA_TOTAL_PF = new StringBuilder()
	.append("update soi_planilla_total_pf set MORA_COTIZACION_OBLG=:MORA_COTIZACION_OBLG, VALOR_TOTAL_PAGO=:VALOR_TOTAL_PAGO, ")
	.append("fecha_modificacion=sysdate where id_soi_planilla=:id_soi_planilla and id_soi_administradora=:id_soi_administradora");
	/**
	 * Narrow health update: mora, amounts to pay and subtotals for contributions and UPC, and the
	 * total. Reported values are left untouched.
	 */
	private StringBuilder UPDATE_PLA_TOTAL_SAL = new StringBuilder()
	.append("update soi_planilla_total_sal set MORA_COTIZACION_OBLG=:MORA_COTIZACION_OBLG, MORA_UPC=:MORA_UPC, PAGO_COTIZACION_OBLG=:PAGO_COTIZACION_OBLG, ")
	.append("PAGO_UPC=:PAGO_UPC, SUBTOTAL_APORTE_COTI=:SUBTOTAL_APORTE_COTI, SUBTOTAL_APORTE_UPC=:SUBTOTAL_APORTE_UPC, VALOR_TOTAL_PAGO=:VALOR_TOTAL_PAGO, ")
	.append("fecha_modificacion=sysdate where id_soi_planilla=:id_soi_planilla and id_soi_administradora=:id_soi_administradora");

	/**
	 * Applies recalculated due-date totals to the four subsystem tables of one planilla. Each
	 * collection is processed in full with its own statement, in the order ARP, pension,
	 * parafiscal, health. There is no rollback here, so a failure in a later collection leaves the
	 * earlier updates in the caller's transaction.
	 */
	public void actualizarTotalesSubsistemaPlanillaVencimiento(Long idPlanilla,
											   Collection<PnllaVencimientoArpDTO> collPnllaVencimientoArpDTO,
											   Collection<PnllaVencimientoPenDTO> collPnllaVencimientoPenDTO,
											   Collection<PnllaVencimientoPfDTO> collPnllaVencimientoPfDTO,
											   Collection<PnllaVencimientoSalDTO> collPnllaVencimientoSalDTO) {
		OraclePreparedStatement psArp = null;
		OraclePreparedStatement psPen = null;
		OraclePreparedStatement psPf = null;
		OraclePreparedStatement psSal = null;
		try {
			// A null or empty collection skips its subsystem entirely, and no statement is
			// prepared for it.
			if (collPnllaVencimientoArpDTO != null && collPnllaVencimientoArpDTO.size() > 0) {
				psArp = (OraclePreparedStatement) super.getConnection().prepareStatement(UPDATE_PLA_TOTAL_ARP.toString());
				for (PnllaVencimientoArpDTO pnllaVencimientoArpDTO : collPnllaVencimientoArpDTO) {
					// Parameters are cleared for every DTO. The three amounts are bound as they
					// come from the DTO, with no ZERO fallback in this branch.
					psArp.clearParameters();
					psArp.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", pnllaVencimientoArpDTO.getSubtotalAporteCoti());
					psArp.setBigDecimalAtName("VALOR_TOTAL_PAGO", pnllaVencimientoArpDTO.getValorTotalPago());
					psArp.setBigDecimalAtName("MORA_COTIZACION_OBLG", pnllaVencimientoArpDTO.getMoraCotizacionOblg());
					psArp.setLongAtName("id_soi_planilla", idPlanilla);
					// The administradora id is unboxed, so each ARP DTO needs one; the planilla id
					// is shared by all rows.
					psArp.setIntAtName("id_soi_administradora", pnllaVencimientoArpDTO.getIdSoiAdministradora());
					psArp.executeUpdate();
				}
			}
			if (collPnllaVencimientoPenDTO != null && collPnllaVencimientoPenDTO.size() > 0) {
				psPen = (OraclePreparedStatement) super.getConnection().prepareStatement(UPDATE_PLA_TOTAL_PEN.toString());
				for (PnllaVencimientoPenDTO pnllaVencimientoPenDTO : collPnllaVencimientoPenDTO) {
					psPen.clearParameters();
					psPen.setBigDecimalAtName("MORA_COTIZACION_OBLG", pnllaVencimientoPenDTO.getMoraCotizacionOblg());
					psPen.setBigDecimalAtName("MORA_FSP_SOLIDARIDAD", pnllaVencimientoPenDTO.getMoraFspSolidaridad());
					psPen.setBigDecimalAtName("MORA_FSP_SUBSISTENCIA", pnllaVencimientoPenDTO.getMoraFspSubsistencia());
					psPen.setBigDecimalAtName("VALOR_TOTAL_PAGO", pnllaVencimientoPenDTO.getValorTotalPago());
					psPen.setLongAtName("id_soi_planilla", idPlanilla);
					psPen.setIntAtName("id_soi_administradora", pnllaVencimientoPenDTO.getIdSoiAdministradora());
					psPen.executeUpdate();
				}
			}
			if (collPnllaVencimientoPfDTO != null && collPnllaVencimientoPfDTO.size() > 0) {
				psPf = (OraclePreparedStatement) super.getConnection().prepareStatement(UPDATE_PLA_TOTAL_PF.toString());
				for (PnllaVencimientoPfDTO pnllaVencimientoPfDTO : collPnllaVencimientoPfDTO) {
					psPf.clearParameters();
					psPf.setBigDecimalAtName("MORA_COTIZACION_OBLG", pnllaVencimientoPfDTO.getMoraCotizacionOblg());
					psPf.setBigDecimalAtName("VALOR_TOTAL_PAGO", pnllaVencimientoPfDTO.getValorTotalPago());
					psPf.setLongAtName("id_soi_planilla", idPlanilla);
					psPf.setIntAtName("id_soi_administradora", pnllaVencimientoPfDTO.getIdSoiAdministradora());
					psPf.executeUpdate();
				}
			}
			if (collPnllaVencimientoSalDTO != null && collPnllaVencimientoSalDTO.size() > 0) {
				psSal = (OraclePreparedStatement) super.getConnection().prepareStatement(UPDATE_PLA_TOTAL_SAL.toString());
				for (PnllaVencimientoSalDTO pnllaVencimientoSalDTO : collPnllaVencimientoSalDTO) {
					psSal.clearParameters();
					// In the health branch, mora, UPC mora, UPC payment and UPC subtotal fall back
					// to ZERO when null. The mandatory-contribution payment, its subtotal and the
					// total are bound as they come.
					psSal.setBigDecimalAtName("MORA_COTIZACION_OBLG", pnllaVencimientoSalDTO.getMoraCotizacionOblg() != null ? pnllaVencimientoSalDTO.getMoraCotizacionOblg() : BigDecimal.ZERO);
					psSal.setBigDecimalAtName("MORA_UPC", pnllaVencimientoSalDTO.getMoraUpc() != null ? pnllaVencimientoSalDTO.getMoraUpc() : BigDecimal.ZERO);
					psSal.setBigDecimalAtName("PAGO_COTIZACION_OBLG", pnllaVencimientoSalDTO.getPagoCotizacionOblg());
					psSal.setBigDecimalAtName("PAGO_UPC", pnllaVencimientoSalDTO.getPagoUpc() != null ? pnllaVencimientoSalDTO.getPagoUpc() : BigDecimal.ZERO);
					psSal.setBigDecimalAtName("SUBTOTAL_APORTE_COTI", pnllaVencimientoSalDTO.getSubtotalAporteCoti());
					psSal.setBigDecimalAtName("SUBTOTAL_APORTE_UPC", pnllaVencimientoSalDTO.getSubtotalAporteUpc() != null ? pnllaVencimientoSalDTO.getSubtotalAporteUpc() : BigDecimal.ZERO);
					psSal.setBigDecimalAtName("VALOR_TOTAL_PAGO", pnllaVencimientoSalDTO.getValorTotalPago());
					psSal.setLongAtName("id_soi_planilla", idPlanilla);
					psSal.setIntAtName("id_soi_administradora", pnllaVencimientoSalDTO.getIdSoiAdministradora());
					psSal.executeUpdate();
				}
			}
		} catch (SQLException se) {
			// The stack trace is logged with the exception; no SQL text is logged because four
			// statements may be involved.
			this.logger.error("[ERROR][actualizarTotalesSubsistemaPlanillaVencimiento]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Each statement is closed in its own try, so a close failure on one does not stop the
			// others from being closed.
			if (psArp != null) {
				try {
					psArp.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
			if (psPen != null) {
				try {
					psPen.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
			if (psPf != null) {
				try {
					psPf.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
			if (psSal != null) {
				try {
					psSal.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}

	/**
	 * Counts payment rows of a planilla that carry a given transaction code, for example to check
	 * whether that code was already registered.
	 */
	public Integer findPlanillaPagoPseXIdPlanillaCus(PlanillaPagoVO planillaPagoVO){	
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Integer cantidad = null;
		StringBuilder sqlStatement = new StringBuilder()
			.append("select count(0) cantidad from soi_planilla_pago spp where spp.id_soi_planilla = :id_soi_planilla ")
			.append(" and spp.codigo_transaccion = :codigo_transaccion ");
	
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlStatement.toString());
			
			ps.setLongAtName("id_soi_planilla", planillaPagoVO.getIdSoiPlanilla());
			ps.setStringAtName("codigo_transaccion", planillaPagoVO.getCodigoTransaccion());
               
			rst = ps.executeQuery();
		    // COUNT without GROUP BY always returns exactly one row, so cantidad ends holding the
		    // count, 0 when there are no matches. It would stay null only if the query returned no
		    // row at all.
		    while (rst.next())
		    	cantidad = rst.getInt("cantidad");
			
			return cantidad;
		} catch (SQLException se) {
			this.logger.error("[ERROR][OraclePlanillaDAO.findPlanillaPagoPseXIdPlanillaCus(PlanillaPagoVO)]["+sqlStatement+"]["+planillaPagoVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Only the statement is closed explicitly; under JDBC, closing a Statement also closes
			// its current ResultSet.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}
	
/**
 * Assigns one aportante to several SOI_PLANILLA_APTE rows, one UPDATE per id on a single prepared
 * statement. An empty collection runs no update. A null id or a null aportante id fails on
 * unboxing.
 */
public void asociarPlanillasTipoU(Collection<Long> listaIds, Long idSoiAportante) {
		
		StringBuilder SQLStatement = new StringBuilder(SQL_UPDATE_SOI_PNLLA_APORTANTE);			
		
		OraclePreparedStatement ps = null;
	    ResultSet rst = null;
		try {	 
			
			ps = (OraclePreparedStatement) getConnection().prepareStatement(SQLStatement.toString());
			
			for (Long id : listaIds) {
				// Both parameters are rebound on each pass, the row id from the loop and the same
				// aportante each time.
				ps.clearParameters();
				ps.setLongAtName("idSoiPlanillaApte", id);
				ps.setLongAtName("idsoiApte", idSoiAportante);
				ps.executeUpdate();
			}
		} catch (SQLException se) {       
			// No log line is written before rethrowing, unlike most methods here; the SQLException
			// survives only as the cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					this.logger.warn(se);
				}
			}
		}
	}

}
