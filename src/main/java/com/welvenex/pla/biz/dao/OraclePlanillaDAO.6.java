package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaVO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * Writes SOI_PLANILLA rows through the Oracle JDBC driver: a batched insert of many rows and an
 * update of one row by its key.
 */
public class OraclePlanillaDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OraclePlanillaDAO.class.getName());

	/**
	 * Inserts every element of the collection in one batch, in iteration order. Any SQLException
	 * is wrapped in SystemException.
	 */
	public void insertar(Collection<PlanillaVO> elementCollection) throws ApplicationException {

		OraclePreparedStatement ps = null;

		try {

			Connection conn = getConnection();
			// The primary key comes from SEQ_SOI_PLANILLA.nextval inside the statement, not from a
			// bound value, and ID_SOI_PLANILLA is named as the generated column. The placeholders
			// are filled by bindInsertStatementValues, so a column added, removed or moved here
			// must be matched there.
			ps =
				(OraclePreparedStatement)conn.prepareStatement("INSERT INTO SOI_PLANILLA (ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA,ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, ID_SOI_ADMRA_ARP_REF, COD_SOI_ADMRA_ARP_REF, ID_SOI_RESP_LIQUI_APTE, NUMERO_PLANILLA_REFERIDA, CONFIRMACION_RETROACTIVOS, CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, CANTIDAD_COTIZANTE, ARCHIVO_PLANO, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, FECHA_CREACION, PERIODO_OTROS_VAL, PERIODO_SALUD_VAL, ID_FILIAL_VAL, NOMBRE_FILIAL_VAL, CODIGO_FILIAL_VAL, VALOR_MORA, TASA_MORA, DIAS_MORA, CODIGO_ADMRA_CCF, ID_SOI_ADMRA_CCF, IVA_COMISION, COMISION, ID_FILIAL, FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, CODIGO_ADMRA_ARP, ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, NOMBRE_FILIAL, CODIGO_FILIAL, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, ID_SOI_TP_PLANILLA, MODALIDAD, PERIODO_OTROS, PERIODO_SALUD, NUMERO_ELECTRONICA, NUMERO_ASISTIDA, SECUENCIA, IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) VALUES (:aceptaPymes,:idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora,:idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, :codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, :confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, :idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, :archivoPlano, :ipModificacion, :fechaModificacion, :usuarioModificacion, :fechaCreacion, :periodoOtrosVal, :periodoSaludVal, :idFilialVal, :nombreFilialVal, :codigoFilialVal, :valorMora, :tasaMora, :diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, :ivaComision, :comision, :idFilial, :formaElaboracion, :idEstado, :codigoOperadorPila, :numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, :idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, :codigoFilial, :valorTotal, :fechaPagoEfectiva, :fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, :modalidad, :periodoOtros, :periodoSalud, :numeroElectronica, :numeroAsistida, :secuencia, :ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)", new String[] {
					"ID_SOI_PLANILLA"
				});

			// The batch value is the collection size, so each executeUpdate below only queues its
			// row and the rows go to the database together rather than one round trip per row. A
			// null collection fails here with a NullPointerException, which is not wrapped in
			// SystemException.
			ps.setExecuteBatch(elementCollection.size());

			for (PlanillaVO planillaVO : elementCollection) {
				bindInsertStatementValues(ps, planillaVO);
				// Logged once per row with the value object's string form, before the row is
				// queued.
				logger.debug("[OraclePlanillaDAO.insertar(Collection<PlanillaVO>)][INSERT INTO SOI_PLANILLA (ACEPTA_PYMES, ID_SOI_SOPORTE_USUARIO, ID_ESTADO_ANTERIOR, ID_SOI_PLANILLA_UNIFICADA, CALCULAR_MORA,ID_SOI_ENT_FIN_NUM_OC, ID_SOI_OPERADOR_NUM_OC, ID_SOI_ADMRA_ARP_REF, COD_SOI_ADMRA_ARP_REF, ID_SOI_RESP_LIQUI_APTE, NUMERO_PLANILLA_REFERIDA, CONFIRMACION_RETROACTIVOS, CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, CANTIDAD_COTIZANTE, ARCHIVO_PLANO, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, FECHA_CREACION, PERIODO_OTROS_VAL, PERIODO_SALUD_VAL, ID_FILIAL_VAL, NOMBRE_FILIAL_VAL, CODIGO_FILIAL_VAL, VALOR_MORA, TASA_MORA, DIAS_MORA, CODIGO_ADMRA_CCF, ID_SOI_ADMRA_CCF, IVA_COMISION, COMISION, ID_FILIAL, FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, CODIGO_ADMRA_ARP, ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, NOMBRE_FILIAL, CODIGO_FILIAL, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, ID_SOI_TP_PLANILLA, MODALIDAD, PERIODO_OTROS, PERIODO_SALUD, NUMERO_ELECTRONICA, NUMERO_ASISTIDA, SECUENCIA, IP_CREACION, USUARIO_CREACION, ID_SOI_PLANILLA) VALUES (:aceptaPymes,:idSoiSoporteUsuario, :idEstadoAnterior, :idSoiPlanillaUnificada, :calcularMora,:idSoiEntFinNumOc, :idSoiOperadorNumOc, :idSoiAdmraArpRef, :codSoiAdmraArpRef, :idSoiRespLiquiApte, :numeroPlanillaReferida, :confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, :idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, :archivoPlano, :ipModificacion, :fechaModificacion, :usuarioModificacion, :fechaCreacion, :periodoOtrosVal, :periodoSaludVal, :idFilialVal, :nombreFilialVal, :codigoFilialVal, :valorMora, :tasaMora, :diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, :ivaComision, :comision, :idFilial, :formaElaboracion, :idEstado, :codigoOperadorPila, :numeroEmpleados, :fechaPlanillaReferida, :codigoAdmraArp, :idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, :codigoFilial, :valorTotal, :fechaPagoEfectiva, :fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, :modalidad, :periodoOtros, :periodoSalud, :numeroElectronica, :numeroAsistida, :secuencia, :ipCreacion, :usuarioCreacion, SEQ_SOI_PLANILLA.nextval)][" + planillaVO + "]");
				ps.executeUpdate();
			}

			// Sends any rows still queued, so none are left unsent when the statement is closed.
			ps.sendBatch();

		} catch (SQLException se) {
			// Any SQLException, including one from a single row of the batch, leaves as a
			// SystemException with code 0 and is not logged here.
			throw new SystemException(0, se);
		} finally {
			// Only the statement is closed here; the connection from getConnection is never closed
			// by this method.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					// A failure while closing is only logged, so it neither hides an earlier
					// SQLException nor turns a completed insert into an error.
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Overwrites the row whose ID_SOI_PLANILLA matches the value object and returns the same
	 * instance it was given.
	 */
	public PlanillaVO updateByPK(PlanillaVO planillaVO) throws ApplicationException {

		PreparedStatement ps = null;
		try {

			Connection conn = getConnection();
			// The placeholders are filled by bindUpdateStatementValues, so this column list and
			// that binder must change together. Every listed column is overwritten, so fields left
			// empty in the value object also reach the table.
			ps = conn.prepareStatement("UPDATE SOI_PLANILLA SET ACEPTA_PYMES = :aceptaPymes, ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario, ID_ESTADO_ANTERIOR = :idEstadoAnterior, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada, CALCULAR_MORA =:calcularMora, ID_SOI_ENT_FIN_NUM_OC = :idSoiEntFinNumOc, ID_SOI_OPERADOR_NUM_OC = :idSoiOperadorNumOc, ID_SOI_ADMRA_ARP_REF = :idSoiAdmraArpRef, COD_SOI_ADMRA_ARP_REF = :codSoiAdmraArpRef, ID_SOI_RESP_LIQUI_APTE = :idSoiRespLiquiApte, NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, CONFIRMACION_REFERIDA = :confirmacionReferida, CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, GUARDADA_COMPLETAMENTE = :guardadaCompletamente, CANTIDAD_COTIZANTE = :cantidadCotizante, ARCHIVO_PLANO = :archivoPlano, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_CREACION = :fechaCreacion, PERIODO_OTROS_VAL = :periodoOtrosVal, PERIODO_SALUD_VAL = :periodoSaludVal, ID_FILIAL_VAL = :idFilialVal, NOMBRE_FILIAL_VAL = :nombreFilialVal, CODIGO_FILIAL_VAL = :codigoFilialVal, VALOR_MORA = :valorMora, TASA_MORA = :tasaMora, DIAS_MORA = :diasMora, CODIGO_ADMRA_CCF = :codigoAdmraCcf, ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, IVA_COMISION = :ivaComision, COMISION = :comision, ID_FILIAL = :idFilial, FORMA_ELABORACION = :formaElaboracion, ID_ESTADO = :idEstado, CODIGO_OPERADOR_PILA = :codigoOperadorPila, NUMERO_EMPLEADOS = :numeroEmpleados, FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, CODIGO_ADMRA_ARP = :codigoAdmraArp, ID_SOI_ADMRA_ARP = :idSoiAdmraArp, CODIGO_TP_PLANILLA = :codigoTpPlanilla, NOMBRE_FILIAL = :nombreFilial, CODIGO_FILIAL = :codigoFilial, VALOR_TOTAL = :valorTotal, FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, MODALIDAD = :modalidad, PERIODO_OTROS = :periodoOtros, PERIODO_SALUD = :periodoSalud, NUMERO_ELECTRONICA = :numeroElectronica, NUMERO_ASISTIDA = :numeroAsistida, SECUENCIA = :secuencia, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion WHERE ID_SOI_PLANILLA = :idSoiPlanilla");
			bindUpdateStatementValues(ps, planillaVO);
			// The affected row count is not checked, so an id that matches no row updates nothing
			// and the method still returns normally.
			ps.executeUpdate();
			// Logged only after executeUpdate returns, so a failed update never writes this debug
			// line.
			logger.debug("[OraclePlanillaDAO.updateByPK(PlanillaVO)][UPDATE SOI_PLANILLA SET ACEPTA_PYMES = :aceptaPymes, ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario, ID_ESTADO_ANTERIOR = :idEstadoAnterior, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada, CALCULAR_MORA =:calcularMora, ID_SOI_ENT_FIN_NUM_OC = :idSoiEntFinNumOc, ID_SOI_OPERADOR_NUM_OC = :idSoiOperadorNumOc, ID_SOI_ADMRA_ARP_REF = :idSoiAdmraArpRef, COD_SOI_ADMRA_ARP_REF = :codSoiAdmraArpRef, ID_SOI_RESP_LIQUI_APTE = :idSoiRespLiquiApte, NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, CONFIRMACION_REFERIDA = :confirmacionReferida, CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, GUARDADA_COMPLETAMENTE = :guardadaCompletamente, CANTIDAD_COTIZANTE = :cantidadCotizante, ARCHIVO_PLANO = :archivoPlano, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_CREACION = :fechaCreacion, PERIODO_OTROS_VAL = :periodoOtrosVal, PERIODO_SALUD_VAL = :periodoSaludVal, ID_FILIAL_VAL = :idFilialVal, NOMBRE_FILIAL_VAL = :nombreFilialVal, CODIGO_FILIAL_VAL = :codigoFilialVal, VALOR_MORA = :valorMora, TASA_MORA = :tasaMora, DIAS_MORA = :diasMora, CODIGO_ADMRA_CCF = :codigoAdmraCcf, ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, IVA_COMISION = :ivaComision, COMISION = :comision, ID_FILIAL = :idFilial, FORMA_ELABORACION = :formaElaboracion, ID_ESTADO = :idEstado, CODIGO_OPERADOR_PILA = :codigoOperadorPila, NUMERO_EMPLEADOS = :numeroEmpleados, FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, CODIGO_ADMRA_ARP = :codigoAdmraArp, ID_SOI_ADMRA_ARP = :idSoiAdmraArp, CODIGO_TP_PLANILLA = :codigoTpPlanilla, NOMBRE_FILIAL = :nombreFilial, CODIGO_FILIAL = :codigoFilial, VALOR_TOTAL = :valorTotal, FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, MODALIDAD = :modalidad, PERIODO_OTROS = :periodoOtros, PERIODO_SALUD = :periodoSalud, NUMERO_ELECTRONICA = :numeroElectronica, NUMERO_ASISTIDA = :numeroAsistida, SECUENCIA = :secuencia, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion WHERE ID_SOI_PLANILLA = :idSoiPlanilla][" + planillaVO + "]");

		} catch (SQLException se) {
			// The statement text and the value object are logged with the exception before it is
			// wrapped and rethrown.
			logger.error(
				"[ERROR][OraclePlanillaDAO.updateByPK(PlanillaVO)][UPDATE SOI_PLANILLA SET ACEPTA_PYMES = :aceptaPymes, ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario, ID_ESTADO_ANTERIOR = :idEstadoAnterior, ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada, CALCULAR_MORA =:calcularMora, ID_SOI_ENT_FIN_NUM_OC = :idSoiEntFinNumOc, ID_SOI_OPERADOR_NUM_OC = :idSoiOperadorNumOc, ID_SOI_ADMRA_ARP_REF = :idSoiAdmraArpRef, COD_SOI_ADMRA_ARP_REF = :codSoiAdmraArpRef, ID_SOI_RESP_LIQUI_APTE = :idSoiRespLiquiApte, NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, CONFIRMACION_REFERIDA = :confirmacionReferida, CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, GUARDADA_COMPLETAMENTE = :guardadaCompletamente, CANTIDAD_COTIZANTE = :cantidadCotizante, ARCHIVO_PLANO = :archivoPlano, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_CREACION = :fechaCreacion, PERIODO_OTROS_VAL = :periodoOtrosVal, PERIODO_SALUD_VAL = :periodoSaludVal, ID_FILIAL_VAL = :idFilialVal, NOMBRE_FILIAL_VAL = :nombreFilialVal, CODIGO_FILIAL_VAL = :codigoFilialVal, VALOR_MORA = :valorMora, TASA_MORA = :tasaMora, DIAS_MORA = :diasMora, CODIGO_ADMRA_CCF = :codigoAdmraCcf, ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, IVA_COMISION = :ivaComision, COMISION = :comision, ID_FILIAL = :idFilial, FORMA_ELABORACION = :formaElaboracion, ID_ESTADO = :idEstado, CODIGO_OPERADOR_PILA = :codigoOperadorPila, NUMERO_EMPLEADOS = :numeroEmpleados, FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, CODIGO_ADMRA_ARP = :codigoAdmraArp, ID_SOI_ADMRA_ARP = :idSoiAdmraArp, CODIGO_TP_PLANILLA = :codigoTpPlanilla, NOMBRE_FILIAL = :nombreFilial, CODIGO_FILIAL = :codigoFilial, VALOR_TOTAL = :valorTotal, FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, MODALIDAD = :modalidad, PERIODO_OTROS = :periodoOtros, PERIODO_SALUD = :periodoSalud, NUMERO_ELECTRONICA = :numeroElectronica, NUMERO_ASISTIDA = :numeroAsistida, SECUENCIA = :secuencia, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion WHERE ID_SOI_PLANILLA = :idSoiPlanilla][" + planillaVO + "]",
				se);
			throw new SystemException(0, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					// A failure while closing is only logged, so it neither hides an earlier
					// SQLException nor turns a completed update into an error.
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
		// The caller gets back the object it passed in.
		return planillaVO;
	}

}
