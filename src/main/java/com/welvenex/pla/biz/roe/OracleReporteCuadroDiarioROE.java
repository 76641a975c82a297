/*
 * Produces two payment reports from Oracle through the connection handed to the base class. The
 * daily balance report runs a stored procedure that returns a collection of records, and buildDTO
 * turns each record's attributes into one item by position, with getNotNullBigDecimalField and
 * getDate converting the single values. The per-entity report builds a union query over two pairs
 * of payroll and payment tables. It then folds the rows into one item per financial entity,
 * splitting counts and amounts between assisted and electronic. Each method opens and closes its
 * own statement and wraps SQLException in a SystemException, while the connection itself is not
 * closed here.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.transfer.ItemReporteCuadreDiarioDTO;
import com.welvenex.pla.biz.transfer.ItemReporteEntidadFinancieraDTO;
import com.welvenex.pla.biz.transfer.ResultadoReporteCuadreDiarioDTO;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pse.biz.type.EstadoPagoPSEType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

import org.apache.log4j.Logger;

import weblogic.jdbc.wrapper.Array;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleReporteCuadroDiarioROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleReporteCuadroDiarioROE.class.getName());

	public OracleReporteCuadroDiarioROE(Connection conn) {
		super(conn);
	}

	/**
	 * Returns one item per element of the procedure's output collection, in the order the
	 * collection holds them. An empty collection gives a result with no items added.
	 */
	public ResultadoReporteCuadreDiarioDTO consultarReporteCuadreDiario(Calendar fechaInicio, Calendar fechaFin)
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder consulta = new StringBuilder();
		OracleCallableStatement stmt = null;
		ARRAY resultTable = null;
		Datum[] data = null;
		STRUCT object = null;
		Object[] objectData = null;
		String sql = "begin pck_repo_cuadre_diario.consultar_Reporte(:p_fecha_inicial,:p_fecha_final,:p_table_reporte);end;";
		ResultadoReporteCuadreDiarioDTO resultado = new ResultadoReporteCuadreDiarioDTO();
		try {

			stmt = (OracleCallableStatement) super.getConnection().prepareCall(sql);

			stmt.setTimestamp("p_fecha_inicial", CalendarConverter.getSqlTimestampFromCalendar(fechaInicio));
			stmt.setTimestamp("p_fecha_final", CalendarConverter.getSqlTimestampFromCalendar(fechaFin));
			// The out parameter is registered with its SQL type name TBL_REPORTE_DIARIO before
			// execute, which the driver needs to build an ARRAY value.
			stmt.registerOutParameter("p_table_reporte", Types.ARRAY, "TBL_REPORTE_DIARIO");

			stmt.execute();

			// The cast expects the value to be WebLogic's Array wrapper, so this path depends on a
			// WebLogic-provided connection. Unwrapping yields the driver's ARRAY, which exposes
			// the elements as Datum values.
			resultTable = ((Array) ((CallableStatement) stmt).getObject("p_table_reporte")).unwrap(ARRAY.class);

			data = resultTable.getOracleArray();

			// Each element must be a STRUCT. Its attributes come back in declaration order, which
			// is the order buildDTO reads by index.
			for (Datum obj : data) {
				object = (STRUCT) obj;
				objectData = object.getAttributes();
				resultado.getItemReporteCuadreDiarioDTO().add(buildDTO(objectData));
			}

			return resultado;

		} catch (SQLException se) {

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			// The statement is closed whether the call succeeds or fails. A failure to close is
			// only logged, so it never hides the original exception.
			if (stmt != null)
				try {
					stmt.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
	}

	/**
	 * Passing -1 as idEntidadFinanciera drops the entity filter from both branches, and any other
	 * value limits both branches to that entity. The result holds one item per entity id found, in
	 * no set order, and is empty when no payment matches.
	 */
	public Collection<ItemReporteEntidadFinancieraDTO> consultarTotalesPlanillasPagadasPorOperador(
			Calendar fechaPagoInicial, Calendar fechaPagoFinal, Integer idEntidadFinanciera) {
		Map<Integer, ItemReporteEntidadFinancieraDTO> totalesPorEntidadFinancierar = new HashMap<Integer, ItemReporteEntidadFinancieraDTO>();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder consulta = new StringBuilder();
		try {
			// Realiza la consulta
			consulta.append(
					" select modalidad," +
							"         id_soi_entidad_financiera," +
							"         sum(valor_total) valor_total," +
							"         sum(cantidad) cantidad" +
							"    from (select p.modalidad," +
							"                 pago.id_soi_entidad_financiera," +
							"                 sum(valor_total) valor_total," +
							"                 count(p.id_soi_planilla) cantidad" +
							"            from soi_planilla p, soi_planilla_pago pago" +
							"          where p.id_soi_planilla=pago.id_soi_planilla" +
							"             and pago.estado = :estadoPago" +
							"             and pago.respuesta = :respuestaPago" +
							"             and p.id_estado = :estadoPagada   \t\t\t" +
							"and fecha_pago_efectiva between  \t\t\t\t" +
							"to_date(:fechaInicial, 'yyyy-MM-dd HH24:MI') and  \t\t\t\t" +
							"to_date(:fechaFinal, 'yyyy-MM-dd HH24:MI')");
			// This check, the one on the second branch and the one at binding time must agree,
			// because :idEntidadFinanciera is bound only when it is present in the text.
			if (idEntidadFinanciera != -1) {
				consulta.append(" \t\t\tand pago.id_soi_entidad_financiera = :idEntidadFinanciera ");
			}
			// The second branch reads the other payroll tables, keeps only rows with vigente = 1
			// and reports them under modalidad 0. The outer query then sums both branches per
			// modalidad and entity, so one entity can yield several rows.
			consulta.append(
					" \t\t\t\tgroup by pago.id_soi_entidad_financiera, modalidad" +
							"\t\t\tunion all \t\t\t" +
							"select 0 modalidad," +
							"                pago1.id_soi_entidad_financiera," +
							"                sum(p1.valor_total) valor_total," +
							"                count(p1.id_soi_pen_pnlla) cantidad" +
							"           from soi_pen_pnlla p1, soi_pen_pnlla_pago pago1" +
							"          where p1.id_soi_pen_pnlla=pago1.id_soi_pen_pnlla" +
							"            and pago1.estado = :estadoPago" +
							"             and pago1.respuesta = :respuestaPago" +
							"             and p1.id_estado = :estadoPagada and p1.vigente = 1  \t\t\t" +
							"and fecha_pago_efectiva between  \t\t\t\t" +
							"to_date(:fechaInicial, 'yyyy-MM-dd HH24:MI') and  \t\t\t\t" +
							"to_date(:fechaFinal, 'yyyy-MM-dd HH24:MI')");
			if (idEntidadFinanciera != -1) {
				consulta.append(" \t\t\tand pago1.id_soi_entidad_financiera = :idEntidadFinanciera ");
			}
			consulta.append(
					" \t\t\t\tgroup by pago1.id_soi_entidad_financiera)  \t\t\t" +
							"group by modalidad, id_soi_entidad_financiera ");

			Connection conn = super.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(consulta.toString());
			String fecha1 = null;
			String fecha2 = null;

			// This pattern matches the 'yyyy-MM-dd HH24:MI' mask in the query, so the bounds are
			// compared to the minute and seconds are dropped. A null calendar leaves its bound
			// null, and a BETWEEN with a null bound matches no rows.
			SimpleDateFormat formatoFechaFiltro = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			if (fechaPagoFinal != null) {
				fecha2 = formatoFechaFiltro.format(fechaPagoFinal.getTime());
			}
			if (fechaPagoInicial != null) {
				fecha1 = formatoFechaFiltro.format(fechaPagoInicial.getTime());
			}
			// Each name is bound once by name, although the status and date names appear in both
			// branches of the union.
			ps.setStringAtName("fechaInicial", fecha1);
			ps.setStringAtName("fechaFinal", fecha2);
			ps.setIntAtName("estadoPagada", EstadoPlanillaType.PAGADA.getIdEstadoPlanilla());
			ps.setIntAtName("estadoPago", EstadoPagoPSEType.RESULTADO_SONDA_OK.getIdRespuesta());
			ps.setIntAtName("respuestaPago", 1);
			if (idEntidadFinanciera != -1) {
				ps.setIntAtName("idEntidadFinanciera", idEntidadFinanciera);
			}
			ItemReporteEntidadFinancieraDTO item = null;
			rst = ps.executeQuery();
			while (rst.next()) {
				item = totalesPorEntidadFinancierar.get(rst.getInt("id_soi_entidad_financiera"));
				if (item == null) {
					item = new ItemReporteEntidadFinancieraDTO();
				}
				// A row whose modalidad equals ASISTIDA's id adds to the assisted totals, and any
				// other modalidad adds to the electronic ones. For example, entity 7 with rows
				// (assisted, 3, 300) and (0, 2, 150) ends with 3 and 300 assisted and 2 and 150
				// electronic, when ASISTIDA's id is not 0.
				if (ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla() == rst.getInt("modalidad")) {
					item.setCantidadPlanillasAsistidas(
							item.getCantidadPlanillasAsistidas() + rst.getInt("cantidad"));
					item.setValorSubtotalPlanillasAsistidas(
							item.getValorSubtotalPlanillasAsistidas().add(rst.getBigDecimal("valor_total")));
				} else {
					item.setCantidadPlanillasElectronicas(
							item.getCantidadPlanillasElectronicas() + rst.getInt("cantidad"));
					item.setValorSubtotalPlanillasElectronicas(
							item.getValorSubtotalPlanillasElectronicas().add(rst.getBigDecimal("valor_total")));
				}
				item.setIdSoiEntidadFinanciera(rst.getInt("id_soi_entidad_financiera"));
				totalesPorEntidadFinancierar.put(rst.getInt("id_soi_entidad_financiera"), item);
			}
			logger.debug(
					"[OracleProcesoCenitDownload.consultarArchivosNoIdentificados(Long)][" + consulta.toString() +
							"][" + fechaPagoInicial + "," + fechaPagoFinal + "]");
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleProcesoCenitDownload.consultarArchivosNoIdentificados(Long)][" + consulta.toString()
							+ "][" + fechaPagoInicial + "," + fechaPagoFinal + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
		return totalesPorEntidadFinancierar.values();
	}

	/**
	 * Maps the record's attributes by position, indices 0 to 25, so this order must match the
	 * attribute order of the procedure's record type. A shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private ItemReporteCuadreDiarioDTO buildDTO(Object[] data) throws SQLException {
		ItemReporteCuadreDiarioDTO dto = new ItemReporteCuadreDiarioDTO();
		dto.setCantidadActivosElectronica(this.getNotNullBigDecimalField(data[0]));
		dto.setValorActivosElectronica(this.getNotNullBigDecimalField(data[1]));
		dto.setCantidadPensionados(this.getNotNullBigDecimalField(data[2]));
		dto.setValorPensionados(this.getNotNullBigDecimalField(data[3]));
		dto.setSubtotalCantidadElectronica(this.getNotNullBigDecimalField(data[4]));
		dto.setSubtotalValorElectronica(this.getNotNullBigDecimalField(data[5]));
		dto.setArchivoSalidaCantidadElectronica(this.getNotNullBigDecimalField(data[6]));
		dto.setArchivoSalidaValorElectronica(this.getNotNullBigDecimalField(data[7]));
		dto.setArchivoSalidaCantidadPensionado(this.getNotNullBigDecimalField(data[8]));
		dto.setArchivoSalidaValorPensionado(this.getNotNullBigDecimalField(data[9]));
		dto.setSubtotalArchivoSalidaCantidad(this.getNotNullBigDecimalField(data[10]));
		dto.setSubtotalArchivoSalidaValor(this.getNotNullBigDecimalField(data[11]));
		dto.setCantidadWebService(this.getNotNullBigDecimalField(data[12]));
		dto.setValorWebService(this.getNotNullBigDecimalField(data[13]));
		dto.setCantidadArchivoConfirmacion(this.getNotNullBigDecimalField(data[14]));
		dto.setValorArchivoConfirmacion(this.getNotNullBigDecimalField(data[15]));
		dto.setSubtotalCantidadAsistida(this.getNotNullBigDecimalField(data[16]));
		dto.setSubtotalValorAsistida(this.getNotNullBigDecimalField(data[17]));
		dto.setCantidadArchivoSalidaAsistida(this.getNotNullBigDecimalField(data[18]));
		dto.setValorArchivoSalidaAsistida(this.getNotNullBigDecimalField(data[19]));
		dto.setTotalCantidadPlanillas(this.getNotNullBigDecimalField(data[20]));
		dto.setTotalValorPlanillas(this.getNotNullBigDecimalField(data[21]));
		dto.setTotalArchivoSalidaCantidad(this.getNotNullBigDecimalField(data[22]));
		dto.setTotalArchivoSalidaValor(this.getNotNullBigDecimalField(data[23]));
		dto.setDiferenciaPlanillasVsArchivoSalida((this.getNotNullBigDecimalField(data[24])));
		dto.setFecha(this.getDate(data[25]));

		return dto;
	}

	/**
	 * Converts through the value's text form, so "12.50" gives 12.50. Null gives zero, and text
	 * that is not a number throws NumberFormatException.
	 */
	private BigDecimal getNotNullBigDecimalField(Object obj) {
		if (obj != null) {
			 return  new BigDecimal(obj.toString());
		} else {
			return BigDecimal.ZERO;
		}
	}
	
	/**
	 * Returns null for a null value. Otherwise the text is parsed to the minute, and parse ignores
	 * any text after the minutes. If parsing fails, the calendar keeps the current time set by
	 * Calendar.getInstance.
	 */
	private Calendar getDate(Object obj) {
		if (obj != null) {
			Date fecha = null;
			Calendar calendario = Calendar.getInstance();
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				fecha = format.parse(obj.toString());
				calendario.setTime(fecha);
			} catch (ParseException e) {
				// no arroja excepcion
			}
			return calendario;
		} else {
			return null;
		}
	}

}
