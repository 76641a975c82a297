/*
 * Stages contribution records (TmpPlanillaCzteVO) as rows of the TMP_PLANILLA_CZTE table through
 * Oracle JDBC, and deletes staged rows by planilla id. Callers pass records to addInsert, which
 * holds them in the instance list listOfCotizantes and flushes it through insert each time 1000
 * have built up. A final direct call to insert is needed to write whatever is left below that
 * count. insert opens a connection from ConnectionFactory, fills every named placeholder of
 * SQL_INS per record through bindInsertStatementValues, and sends the rows with Oracle update
 * batching before starting a new list. The buffer is plain instance state with no synchronization,
 * while delete works on the table alone and never touches it.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.TmpPlanillaCzteVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * The Class OracleTmpPlanillaCztePRC.
 */
public class OracleTmpPlanillaCztePRC {

	/** The logger. */
	private static final Logger logger = Logger.getLogger(OracleTmpPlanillaCztePRC.class.getName());
	
	/** The Constant SQL_INS. */
	private static final String SQL_INS = "INSERT INTO TMP_PLANILLA_CZTE (SECUENCIA, NOVEDADES, NUMER_LINEA_ARC,APORTE_MEN, TARIFA_MEN, IBC_MEN, NUMERO_DIAS_MEN, COD_ADMINISTRADORA_MEN, APORTE_ESAP, TARIFA_ESAP, IBC_ESAP, NRO_DIAS_ESAP, COD_ADMINISTRADORA_ESAP, APORTE_ICBF, TARIFA_ICBF, IBC_ICBF, NUMERO_DIAS_ICBF, COD_ADMINISTRADORA_ICBF, APORTE_SENA, TARIFA_SENA, IBC_SENA, NUMERO_DIAS_SENA, COD_ADMINISTRADORA_SENA, APORTE_CCF, TARIFA_CCF, IBC_CCF, NUMERO_DIAS_CCF, COD_ADMINISTRADORA_CCF, APORTE_ARP, TARIFA_ARP, RIESGO_CLASE, IBC_ARP, NUMERO_DIAS_ARP, CENTRO_TRABAJO, COD_ADMINISTRADORA_ARP, VLR_AUTORIZACION_LMA, NRO_AUTORIZACION_LMA, VLR_AUTORIZACION_IGE, NRO_AUTORIZACION_IGE, APORTE_EPS, UPC_EPS, TARIFA_EPS, IBC_EPS, NUMERO_DIAS_EPS, COD_ADMINISTRADORA_EPS, APORTE_FSSUB, TARIFA_FSSUB, IBC_FSSUB, NUMERO_DIAS_FSSUB, APORTE_FSSOL, TARIFA_FSSOL, IBC_FSSOL, NUMERO_DIAS_FSSOL, APORTE_AFP, TARIFA_AFP, IBC_AFP, NUMERO_DIAS_AFP, COD_ADMINISTRADORA_AFP, ID_SOI_COTIZANTE_R, CORRECCION_MN, SALARIO_INTEGRAL, SALARIO, SEGUNDO_APELLIDO, SEGUNDO_NOMBRE, PRIMER_APELLIDO, PRIMER_NOMBRE, MUNICIPIO, DEPARTAMENTO, SUBTP_COTIZANTE_EXT, SUBTP_COTIZANTE, TP_COTIZANTE, NUMERO_IDENTIFICACION, TP_IDENTIFICACION, COTIZANTE_LEY1607, INCLUIR_ARCH_SALIDA_AFP, INCLUIR_ARCH_SALIDA_EPS, INCLUIR_ARCH_SALIDA_ARP, INCLUIR_ARCH_SALIDA_CCF, INCLUIR_ARCH_SALIDA_SENA, INCLUIR_ARCH_SALIDA_ICBF, INCLUIR_ARCH_SALIDA_ESAP, INCLUIR_ARCH_SALIDA_MEN, ID_SOI_PLANILLA,ID_GRUPO_COTIZANTE, TP_IDENTIFICACION_PRINC, NUMERO_IDENTIFICACION_PRINC, COD_AFP_REPORTADA, IND_TAR_ESP_PENSION, FECHAS_NOVEDADES, IBC_OTROS_PARAFISCALES, HORAS_LABORADAS, FECHA_RADICACION_EXT) VALUES (:SECUENCIA, :novedades, :numeroLineaArc, :aporteMen, :tarifaMen, :ibcMen, :numeroDiasMen, :codAdministradoraMen, :aporteEsap, :tarifaEsap, :ibcEsap, :nroDiasEsap, :codAdministradoraEsap, :aporteIcbf, :tarifaIcbf, :ibcIcbf, :numeroDiasIcbf, :codAdministradoraIcbf, :aporteSena, :tarifaSena, :ibcSena, :numeroDiasSena, :codAdministradoraSena, :aporteCcf, :tarifaCcf, :ibcCcf, :numeroDiasCcf, :codAdministradoraCcf, :aporteArp, :tarifaArp, :riesgoClase, :ibcArp, :numeroDiasArp, :centroTrabajo, :codAdministradoraArp, :vlrAutorizacionLma, :nroAutorizacionLma, :vlrAutorizacionIge, :nroAutorizacionIge, :aporteEps, :upcEps, :tarifaEps, :ibcEps, :numeroDiasEps, :codAdministradoraEps, :aporteFssub, :tarifaFssub, :ibcFssub, :numeroDiasFssub, :aporteFssol, :tarifaFssol, :ibcFssol, :numeroDiasFssol, :aporteAfp, :tarifaAfp, :ibcAfp, :numeroDiasAfp, :codAdministradoraAfp, :idSoiCotizanteR, :correccionMn, :salarioIntegral, :salario, :segundoApellido, :segundoNombre, :primerApellido, :primerNombre, :municipio, :departamento, :subtpCotizanteExt, :subtpCotizante, :tpCotizante, :numeroIdentificacion, :tpIdentificacion, :cotizanteLey1607, :incluirArchSalidaAfp, :incluirArchSalidaEps, :incluirArchSalidaArp, :incluirArchSalidaCcf, :incluirArchSalidaSena, :incluirArchSalidaIcbf, :incluirArchSalidaEsap, :incluirArchSalidaMen, :idSoiPlanilla,:idGrupoCotizante, :tpIdentificacionPrinc, :numeroIdentificacionPrinc, :codifoAfpReportada, :indicadorTarifaEspecialPen, :fechasNovedades, :ibcOtrosParafiscales, :horasLaboradas, :fechaRadicacionExt)";
	
	/** The Constant SQL_DELETE. */
	private static final String SQL_DELETE = "DELETE tmp_planilla_czte WHERE id_soi_planilla=:id_soi_planilla";
	
	/** The list of cotizantes. */
	private Collection<TmpPlanillaCzteVO> listOfCotizantes = new ArrayList<TmpPlanillaCzteVO>();
	
	/** The Constant NUM_OF_COTIZANTES. */
	private static final int NUM_OF_COTIZANTES=1000;
	
	/**
	 * Binds the values of a cotizante to the named parameters of the insert statement.
	 *
	 * @param stm the stm
	 * @param tmpPlanillaCzteVO the tmp planilla czte vo
	 * @throws SQLException the SQL exception
	 */
	private void bindInsertStatementValues(OraclePreparedStatement stm,TmpPlanillaCzteVO tmpPlanillaCzteVO) throws SQLException {
		// Every placeholder in SQL_INS is bound by name in the same pattern: a null getter value
		// binds SQL NULL with the stated java.sql.Types code, otherwise a typed setter is used.
		// The null test is needed because the setters take primitives, so passing a null Long or
		// Integer would throw NullPointerException on unboxing. Each name string must match its
		// :placeholder exactly.
		if (tmpPlanillaCzteVO.getSecuncia() != null) {
			// SECUENCIA is the one placeholder written in upper case in SQL_INS, so its bind name
			// must stay upper case while all the others are camelCase.
			stm.setLongAtName("SECUENCIA",tmpPlanillaCzteVO.getSecuncia());					
		} else {
			stm.setNullAtName("SECUENCIA",Types.NUMERIC);
		}
		// The MEN block sets the shape that ESAP, ICBF, SENA, CCF, ARP, EPS and AFP repeat: aporte
		// and ibc as long, tarifa as BigDecimal, day count as int, administrator code as string.
		if (tmpPlanillaCzteVO.getAporteMen() != null) {
			stm.setLongAtName("aporteMen",tmpPlanillaCzteVO.getAporteMen());					
		} else {
			stm.setNullAtName("aporteMen",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaMen() != null) {
			// Rates go through setBigDecimalAtName so fractional digits survive; a tarifa of
			// 0.0400 is stored as given, where a long setter would have no way to carry it.
			stm.setBigDecimalAtName("tarifaMen",tmpPlanillaCzteVO.getTarifaMen());					
		} else {
			stm.setNullAtName("tarifaMen",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIbcMen() != null) {
			stm.setLongAtName("ibcMen",tmpPlanillaCzteVO.getIbcMen());					
		} else {
			stm.setNullAtName("ibcMen",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNumeroDiasMen() != null) {
			stm.setIntAtName("numeroDiasMen",tmpPlanillaCzteVO.getNumeroDiasMen());					
		} else {
			stm.setNullAtName("numeroDiasMen",Types.NUMERIC);
		}
		// Administrator codes are bound exactly as received, with no upper-casing, unlike the name
		// and identification fields further down.
		if (tmpPlanillaCzteVO.getCodAdministradoraMen() != null) {
			stm.setStringAtName("codAdministradoraMen",tmpPlanillaCzteVO.getCodAdministradoraMen());					
		} else {
			stm.setNullAtName("codAdministradoraMen",Types.VARCHAR);
		}
		// ESAP block; its day-count placeholder is spelled nroDiasEsap rather than numeroDias...,
		// matching the ESAP entry in SQL_INS.
		if (tmpPlanillaCzteVO.getAporteEsap() != null) {
			stm.setLongAtName("aporteEsap",tmpPlanillaCzteVO.getAporteEsap());					
		} else {
			stm.setNullAtName("aporteEsap",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaEsap() != null) {
			stm.setBigDecimalAtName("tarifaEsap",tmpPlanillaCzteVO.getTarifaEsap());					
		} else {
			stm.setNullAtName("tarifaEsap",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIbcEsap() != null) {
			stm.setLongAtName("ibcEsap",tmpPlanillaCzteVO.getIbcEsap());					
		} else {
			stm.setNullAtName("ibcEsap",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNroDiasEsap() != null) {
			stm.setIntAtName("nroDiasEsap",tmpPlanillaCzteVO.getNroDiasEsap());					
		} else {
			stm.setNullAtName("nroDiasEsap",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getCodAdministradoraEsap() != null) {
			stm.setStringAtName("codAdministradoraEsap",tmpPlanillaCzteVO.getCodAdministradoraEsap());					
		} else {
			stm.setNullAtName("codAdministradoraEsap",Types.VARCHAR);
		}
		// ICBF block, the same five values as MEN.
		if (tmpPlanillaCzteVO.getAporteIcbf() != null) {
			stm.setLongAtName("aporteIcbf",tmpPlanillaCzteVO.getAporteIcbf());					
		} else {
			stm.setNullAtName("aporteIcbf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaIcbf() != null) {
			stm.setBigDecimalAtName("tarifaIcbf",tmpPlanillaCzteVO.getTarifaIcbf());					
		} else {
			stm.setNullAtName("tarifaIcbf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIbcIcbf() != null) {
			stm.setLongAtName("ibcIcbf",tmpPlanillaCzteVO.getIbcIcbf());					
		} else {
			stm.setNullAtName("ibcIcbf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNumeroDiasIcbf() != null) {
			stm.setIntAtName("numeroDiasIcbf",tmpPlanillaCzteVO.getNumeroDiasIcbf());					
		} else {
			stm.setNullAtName("numeroDiasIcbf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getCodAdministradoraIcbf() != null) {
			stm.setStringAtName("codAdministradoraIcbf",tmpPlanillaCzteVO.getCodAdministradoraIcbf());					
		} else {
			stm.setNullAtName("codAdministradoraIcbf",Types.NUMERIC);
		}
		// SENA block, the same five values as MEN.
		if (tmpPlanillaCzteVO.getAporteSena() != null) {
			stm.setLongAtName("aporteSena",tmpPlanillaCzteVO.getAporteSena());					
		} else {
			stm.setNullAtName("aporteSena",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaSena() != null) {
			stm.setBigDecimalAtName("tarifaSena",tmpPlanillaCzteVO.getTarifaSena());					
		} else {
			stm.setNullAtName("tarifaSena",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIbcSena() != null) {
			stm.setLongAtName("ibcSena",tmpPlanillaCzteVO.getIbcSena());					
		} else {
			stm.setNullAtName("ibcSena",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNumeroDiasSena() != null) {
			stm.setIntAtName("numeroDiasSena",tmpPlanillaCzteVO.getNumeroDiasSena());					
		} else {
			stm.setNullAtName("numeroDiasSena",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getCodAdministradoraSena() != null) {
			stm.setStringAtName("codAdministradoraSena",tmpPlanillaCzteVO.getCodAdministradoraSena());					
		} else {
			stm.setNullAtName("codAdministradoraSena",Types.VARCHAR);
		}
		// CCF block, the same five values as MEN.
		if (tmpPlanillaCzteVO.getAporteCcf() != null) {
			stm.setLongAtName("aporteCcf",tmpPlanillaCzteVO.getAporteCcf());					
		} else {
			stm.setNullAtName("aporteCcf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaCcf() != null) {
			stm.setBigDecimalAtName("tarifaCcf",tmpPlanillaCzteVO.getTarifaCcf());					
		} else {
			stm.setNullAtName("tarifaCcf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIbcCcf() != null) {
			stm.setLongAtName("ibcCcf",tmpPlanillaCzteVO.getIbcCcf());					
		} else {
			stm.setNullAtName("ibcCcf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNumeroDiasCcf() != null) {
			stm.setIntAtName("numeroDiasCcf",tmpPlanillaCzteVO.getNumeroDiasCcf());					
		} else {
			stm.setNullAtName("numeroDiasCcf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getCodAdministradoraCcf() != null) {
			stm.setStringAtName("codAdministradoraCcf",tmpPlanillaCzteVO.getCodAdministradoraCcf());					
		} else {
			stm.setNullAtName("codAdministradoraCcf",Types.VARCHAR);
		}
		// The ARP block adds riesgoClase and centroTrabajo to the usual aporte, tarifa, ibc, days
		// and administrator code.
		if (tmpPlanillaCzteVO.getAporteArp() != null) {
			stm.setLongAtName("aporteArp",tmpPlanillaCzteVO.getAporteArp());					
		} else {
			stm.setNullAtName("aporteArp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaArp() != null) {
			stm.setBigDecimalAtName("tarifaArp",tmpPlanillaCzteVO.getTarifaArp());					
		} else {
			stm.setNullAtName("tarifaArp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getRiesgoClase() != null) {
			// Free-text values such as riesgoClase are upper-cased with String.toUpperCase(),
			// which follows the JVM default locale, so "iv" is stored as "IV".
			stm.setStringAtName("riesgoClase",tmpPlanillaCzteVO.getRiesgoClase().toUpperCase());					
		} else {
			stm.setNullAtName("riesgoClase", Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getIbcArp() != null) {
			stm.setLongAtName("ibcArp",tmpPlanillaCzteVO.getIbcArp());					
		} else {
			stm.setNullAtName("ibcArp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNumeroDiasArp() != null) {
			stm.setIntAtName("numeroDiasArp",tmpPlanillaCzteVO.getNumeroDiasArp());					
		} else {
			stm.setNullAtName("numeroDiasArp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getCentroTrabajo() != null) {
			stm.setStringAtName("centroTrabajo",tmpPlanillaCzteVO.getCentroTrabajo().toUpperCase());					
		} else {
			stm.setNullAtName("centroTrabajo", Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getCodAdministradoraArp() != null) {
			stm.setStringAtName("codAdministradoraArp",tmpPlanillaCzteVO.getCodAdministradoraArp());					
		} else {
			stm.setNullAtName("codAdministradoraArp",Types.VARCHAR);
		}
		// LMA and IGE each bind a pair: the authorised value as a long and the authorisation
		// number as an upper-cased string.
		if (tmpPlanillaCzteVO.getVlrAutorizacionLma() != null) {
			stm.setLongAtName("vlrAutorizacionLma",tmpPlanillaCzteVO.getVlrAutorizacionLma());					
		} else {
			stm.setNullAtName("vlrAutorizacionLma",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNroAutorizacionLma() != null) {
			stm.setStringAtName("nroAutorizacionLma",tmpPlanillaCzteVO.getNroAutorizacionLma().toUpperCase());					
		} else {
			stm.setNullAtName("nroAutorizacionLma", Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getVlrAutorizacionIge() != null) {
			stm.setLongAtName("vlrAutorizacionIge",tmpPlanillaCzteVO.getVlrAutorizacionIge());					
		} else {
			stm.setNullAtName("vlrAutorizacionIge",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNroAutorizacionIge() != null) {
			stm.setStringAtName("nroAutorizacionIge",tmpPlanillaCzteVO.getNroAutorizacionIge().toUpperCase());					
		} else {
			stm.setNullAtName("nroAutorizacionIge", Types.VARCHAR);
		}
		// The EPS block also binds upcEps as a long between aporte and tarifa.
		if (tmpPlanillaCzteVO.getAporteEps() != null) {
			stm.setLongAtName("aporteEps",tmpPlanillaCzteVO.getAporteEps());					
		} else {
			stm.setNullAtName("aporteEps",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getUpcEps() != null) {
			stm.setLongAtName("upcEps",tmpPlanillaCzteVO.getUpcEps());					
		} else {
			stm.setNullAtName("upcEps",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaEps() != null) {
			stm.setBigDecimalAtName("tarifaEps",tmpPlanillaCzteVO.getTarifaEps());					
		} else {
			stm.setNullAtName("tarifaEps",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIbcEps() != null) {
			stm.setLongAtName("ibcEps",tmpPlanillaCzteVO.getIbcEps());					
		} else {
			stm.setNullAtName("ibcEps",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNumeroDiasEps() != null) {
			stm.setIntAtName("numeroDiasEps",tmpPlanillaCzteVO.getNumeroDiasEps());					
		} else {
			stm.setNullAtName("numeroDiasEps",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getCodAdministradoraEps() != null) {
			stm.setStringAtName("codAdministradoraEps",tmpPlanillaCzteVO.getCodAdministradoraEps());					
		} else {
			stm.setNullAtName("codAdministradoraEps",Types.VARCHAR);
		}
		// FSSUB and FSSOL bind aporte, tarifa, ibc and days only, because SQL_INS has no
		// administrator-code column for them.
		if (tmpPlanillaCzteVO.getAporteFssub() != null) {
			stm.setLongAtName("aporteFssub",tmpPlanillaCzteVO.getAporteFssub());					
		} else {
			stm.setNullAtName("aporteFssub",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaFssub() != null) {
			stm.setBigDecimalAtName("tarifaFssub",tmpPlanillaCzteVO.getTarifaFssub());					
		} else {
			stm.setNullAtName("tarifaFssub",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIbcFssub() != null) {
			stm.setLongAtName("ibcFssub",tmpPlanillaCzteVO.getIbcFssub());					
		} else {
			stm.setNullAtName("ibcFssub",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNumeroDiasFssub() != null) {
			stm.setIntAtName("numeroDiasFssub",tmpPlanillaCzteVO.getNumeroDiasFssub());					
		} else {
			stm.setNullAtName("numeroDiasFssub",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getAporteFssol() != null) {
			stm.setLongAtName("aporteFssol",tmpPlanillaCzteVO.getAporteFssol());					
		} else {
			stm.setNullAtName("aporteFssol",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaFssol() != null) {
			stm.setBigDecimalAtName("tarifaFssol",tmpPlanillaCzteVO.getTarifaFssol());					
		} else {
			stm.setNullAtName("tarifaFssol",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIbcFssol() != null) {
			stm.setLongAtName("ibcFssol",tmpPlanillaCzteVO.getIbcFssol());					
		} else {
			stm.setNullAtName("ibcFssol",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNumeroDiasFssol() != null) {
			stm.setIntAtName("numeroDiasFssol",tmpPlanillaCzteVO.getNumeroDiasFssol());					
		} else {
			stm.setNullAtName("numeroDiasFssol",Types.NUMERIC);
		}
		// AFP block, the same five values as MEN.
		if (tmpPlanillaCzteVO.getAporteAfp() != null) {
			stm.setLongAtName("aporteAfp",tmpPlanillaCzteVO.getAporteAfp());					
		} else {
			stm.setNullAtName("aporteAfp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getTarifaAfp() != null) {
			stm.setBigDecimalAtName("tarifaAfp",tmpPlanillaCzteVO.getTarifaAfp());					
		} else {
			stm.setNullAtName("tarifaAfp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIbcAfp() != null) {
			stm.setLongAtName("ibcAfp",tmpPlanillaCzteVO.getIbcAfp());					
		} else {
			stm.setNullAtName("ibcAfp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getNumeroDiasAfp() != null) {
			stm.setIntAtName("numeroDiasAfp",tmpPlanillaCzteVO.getNumeroDiasAfp());					
		} else {
			stm.setNullAtName("numeroDiasAfp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getCodAdministradoraAfp() != null) {
			stm.setStringAtName("codAdministradoraAfp",tmpPlanillaCzteVO.getCodAdministradoraAfp());					
		} else {
			stm.setNullAtName("codAdministradoraAfp",Types.VARCHAR);
		}
		// idSoiCotizanteR is bound as a long, NUMERIC when null.
		if (tmpPlanillaCzteVO.getIdSoiCotizanteR() != null) {
			stm.setLongAtName("idSoiCotizanteR",tmpPlanillaCzteVO.getIdSoiCotizanteR());					
		} else {
			stm.setNullAtName("idSoiCotizanteR",Types.NUMERIC);
		}		
		// correccionMn is upper-cased, so a lower-case letter is stored in capitals.
		if (tmpPlanillaCzteVO.getCorreccionMn() != null) {
			stm.setStringAtName("correccionMn",tmpPlanillaCzteVO.getCorreccionMn().toUpperCase());					
		} else {
			stm.setNullAtName("correccionMn", Types.VARCHAR);
		}
		// salarioIntegral goes in as an int, while salario uses BigDecimal so amounts with
		// decimals keep their full precision.
		if (tmpPlanillaCzteVO.getSalarioIntegral() != null) {
			stm.setIntAtName("salarioIntegral",tmpPlanillaCzteVO.getSalarioIntegral());					
		} else {
			stm.setNullAtName("salarioIntegral",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getSalario() != null) {
			stm.setBigDecimalAtName("salario",tmpPlanillaCzteVO.getSalario());					
		} else {
			stm.setNullAtName("salario",Types.NUMERIC);
		}
		// All four name parts are upper-cased before binding; "gómez" becomes "GÓMEZ", accented
		// letters included.
		if (tmpPlanillaCzteVO.getSegundoApellido() != null) {
			stm.setStringAtName("segundoApellido",tmpPlanillaCzteVO.getSegundoApellido().toUpperCase());					
		} else {
			stm.setNullAtName("segundoApellido",Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getSegundoNombre() != null) {
			stm.setStringAtName("segundoNombre",tmpPlanillaCzteVO.getSegundoNombre().toUpperCase());					
		} else {
			stm.setNullAtName("segundoNombre",Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getPrimerApellido() != null) {
			stm.setStringAtName("primerApellido",tmpPlanillaCzteVO.getPrimerApellido().toUpperCase());					
		} else {
			stm.setNullAtName("primerApellido",Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getPrimerNombre() != null) {
			stm.setStringAtName("primerNombre",tmpPlanillaCzteVO.getPrimerNombre().toUpperCase());					
		} else {
			stm.setNullAtName("primerNombre",Types.VARCHAR);
		}
		// Municipio and departamento are upper-cased like the name fields.
		if (tmpPlanillaCzteVO.getMunicipio() != null) {
			stm.setStringAtName("municipio",tmpPlanillaCzteVO.getMunicipio().toUpperCase());					
		} else {
			stm.setNullAtName("municipio",Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getDepartamento() != null) {
			stm.setStringAtName("departamento",tmpPlanillaCzteVO.getDepartamento().toUpperCase());					
		} else {
			stm.setNullAtName("departamento",Types.VARCHAR);
		}
		// The cotizante type and subtype codes, including the extended subtype, are upper-cased.
		if (tmpPlanillaCzteVO.getSubtpCotizanteExt() != null) {
			stm.setStringAtName("subtpCotizanteExt",tmpPlanillaCzteVO.getSubtpCotizanteExt().toUpperCase());					
		} else {
			stm.setNullAtName("subtpCotizanteExt",Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getSubtpCotizante() != null) {
			stm.setStringAtName("subtpCotizante",tmpPlanillaCzteVO.getSubtpCotizante().toUpperCase());					
		} else {
			stm.setNullAtName("subtpCotizante",Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getTpCotizante() != null) {
			stm.setStringAtName("tpCotizante",tmpPlanillaCzteVO.getTpCotizante().toUpperCase());					
		} else {
			stm.setNullAtName("tpCotizante",Types.VARCHAR);
		}
		// The identification number and its type are upper-cased, so "ab123" is stored as "AB123".
		if (tmpPlanillaCzteVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion",tmpPlanillaCzteVO.getNumeroIdentificacion().toUpperCase());					
		} else {
			stm.setNullAtName("numeroIdentificacion",Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getTpIdentificacion() != null) {
			stm.setStringAtName("tpIdentificacion",tmpPlanillaCzteVO.getTpIdentificacion().toUpperCase());					
		} else {
			stm.setNullAtName("tpIdentificacion",Types.VARCHAR);
		}
		// idSoiPlanilla fills the column that delete later matches. A row written with NULL here
		// is never matched by "id_soi_planilla = value", so delete cannot remove it.
		if (tmpPlanillaCzteVO.getIdSoiPlanilla() != null) {
			stm.setLongAtName("idSoiPlanilla",tmpPlanillaCzteVO.getIdSoiPlanilla());					
		} else {
			stm.setNullAtName("idSoiPlanilla",Types.NUMERIC);
		}
		// numeroLineaArc is bound as a long.
		if (tmpPlanillaCzteVO.getNumeroLineaArc()!= null) {
			stm.setLongAtName("numeroLineaArc",tmpPlanillaCzteVO.getNumeroLineaArc());					
		} else {
			stm.setNullAtName("numeroLineaArc",Types.NUMERIC);
		}
		// cotizanteLey1607 is bound as an int, NUMERIC when null.
		if (tmpPlanillaCzteVO.getCotizanteLey1607()!= null) {
			stm.setIntAtName("cotizanteLey1607",tmpPlanillaCzteVO.getCotizanteLey1607());					
		} else {
			stm.setNullAtName("cotizanteLey1607",Types.NUMERIC);
		}
		// novedades is bound verbatim, without upper-casing.
		if (tmpPlanillaCzteVO.getNovedades()!= null) {
			stm.setStringAtName("novedades",tmpPlanillaCzteVO.getNovedades());					
		} else {
			stm.setNullAtName("novedades",Types.VARCHAR);
		}
		// The eight incluirArchSalida flags (AFP, EPS, ARP, CCF, SENA, ICBF, ESAP, MEN) are each
		// bound as an int, or NUMERIC null.
		if (tmpPlanillaCzteVO.getIncluirArchSalidaAfp()!= null) {
			stm.setIntAtName("incluirArchSalidaAfp",tmpPlanillaCzteVO.getIncluirArchSalidaAfp());					
		} else {
			stm.setNullAtName("incluirArchSalidaAfp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIncluirArchSalidaEps()!= null) {
			stm.setIntAtName("incluirArchSalidaEps",tmpPlanillaCzteVO.getIncluirArchSalidaEps());					
		} else {
			stm.setNullAtName("incluirArchSalidaEps",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIncluirArchSalidaArp()!= null) {
			stm.setIntAtName("incluirArchSalidaArp",tmpPlanillaCzteVO.getIncluirArchSalidaArp());					
		} else {
			stm.setNullAtName("incluirArchSalidaArp",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIncluirArchSalidaCcf()!= null) {
			stm.setIntAtName("incluirArchSalidaCcf",tmpPlanillaCzteVO.getIncluirArchSalidaCcf());					
		} else {
			stm.setNullAtName("incluirArchSalidaCcf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIncluirArchSalidaSena()!= null) {
			stm.setIntAtName("incluirArchSalidaSena",tmpPlanillaCzteVO.getIncluirArchSalidaSena());					
		} else {
			stm.setNullAtName("incluirArchSalidaSena",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIncluirArchSalidaIcbf()!= null) {
			stm.setIntAtName("incluirArchSalidaIcbf",tmpPlanillaCzteVO.getIncluirArchSalidaIcbf());					
		} else {
			stm.setNullAtName("incluirArchSalidaIcbf",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIncluirArchSalidaEsap()!= null) {
			stm.setIntAtName("incluirArchSalidaEsap",tmpPlanillaCzteVO.getIncluirArchSalidaEsap());					
		} else {
			stm.setNullAtName("incluirArchSalidaEsap",Types.NUMERIC);
		}
		if (tmpPlanillaCzteVO.getIncluirArchSalidaMen()!= null) {
			stm.setIntAtName("incluirArchSalidaMen",tmpPlanillaCzteVO.getIncluirArchSalidaMen());					
		} else {
			stm.setNullAtName("incluirArchSalidaMen",Types.NUMERIC);
		}
		// idGrupoCotizante is bound as an int.
		if (tmpPlanillaCzteVO.getIdGrupoCotizante()!= null) {
			stm.setIntAtName("idGrupoCotizante",tmpPlanillaCzteVO.getIdGrupoCotizante());					
		} else {
			stm.setNullAtName("idGrupoCotizante",Types.NUMERIC);
		}
		
		// The principal cotizante's identification type and number are upper-cased the same way as
		// the cotizante's own.
		if (tmpPlanillaCzteVO.getTpIdentificacionPrinc() != null) {
			stm.setStringAtName("tpIdentificacionPrinc",tmpPlanillaCzteVO.getTpIdentificacionPrinc().toUpperCase());					
		} else {
			stm.setNullAtName("tpIdentificacionPrinc",Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getNumeroIdentificacionPrinc() != null) {
			stm.setStringAtName("numeroIdentificacionPrinc",tmpPlanillaCzteVO.getNumeroIdentificacionPrinc().toUpperCase());					
		} else {
			stm.setNullAtName("numeroIdentificacionPrinc",Types.VARCHAR);
		}
		// The value from getCodigoAfpReportada goes to the placeholder spelled codifoAfpReportada.
		// That spelling has to match the one in SQL_INS for the bind to find its slot.
		if (tmpPlanillaCzteVO.getCodigoAfpReportada() != null) {
			stm.setStringAtName("codifoAfpReportada",tmpPlanillaCzteVO.getCodigoAfpReportada());					
		} else {
			stm.setNullAtName("codifoAfpReportada",Types.VARCHAR);
		}
		// The special pension rate indicator and fechasNovedades are bound as raw strings, with no
		// case change.
		if (tmpPlanillaCzteVO.getIndicadorTarifaEspecialPen() != null) {
			stm.setStringAtName("indicadorTarifaEspecialPen",tmpPlanillaCzteVO.getIndicadorTarifaEspecialPen());					
		} else {
			stm.setNullAtName("indicadorTarifaEspecialPen",Types.VARCHAR);
		}
		if (tmpPlanillaCzteVO.getFechasNovedades() != null) {
			stm.setStringAtName("fechasNovedades",tmpPlanillaCzteVO.getFechasNovedades());					
		} else {
			stm.setNullAtName("fechasNovedades",Types.VARCHAR);
		}
		// ibcOtrosParafiscales is bound as a long.
		if (tmpPlanillaCzteVO.getIbcOtrosParafiscales() != null) {
			stm.setLongAtName("ibcOtrosParafiscales",tmpPlanillaCzteVO.getIbcOtrosParafiscales());					
		} else {
			stm.setNullAtName("ibcOtrosParafiscales",Types.NUMERIC);
		}
		// getNumeroHorasLaboradas feeds the horasLaboradas placeholder through setLongAtName.
		if (tmpPlanillaCzteVO.getNumeroHorasLaboradas() != null) {
			stm.setLongAtName("horasLaboradas",tmpPlanillaCzteVO.getNumeroHorasLaboradas());					
		} else {
			stm.setNullAtName("horasLaboradas",Types.NUMERIC);					
		}
		// The Calendar from getFechaColResidenteExterior is turned into a java.sql.Timestamp by
		// CalendarConverter and bound to fechaRadicacionExt; null binds TIMESTAMP null.
		if (tmpPlanillaCzteVO.getFechaColResidenteExterior() != null) {
			stm.setTimestampAtName("fechaRadicacionExt",CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaCzteVO.getFechaColResidenteExterior()));					
		} else {
			stm.setNullAtName("fechaRadicacionExt",Types.TIMESTAMP);					
		}
	}
	
	/**
	 * Agrega un objeto para insercion de planilla tmp.
	 *
	 * @param tmpPlanillaCzteVO the tmp planilla czte vo
	 * @throws ApplicationException the application exception
	 */
	public void addInsert(TmpPlanillaCzteVO tmpPlanillaCzteVO) throws ApplicationException {
		// The flush happens before the add. With 1000 records held, the 1001st call writes those
		// 1000 and then starts the new list with just itself, so the buffer never holds more than
		// NUM_OF_COTIZANTES.
		try {
			if(listOfCotizantes.size()>=NUM_OF_COTIZANTES)
				insert();
			// The record is added only after a flush succeeds. If insert throws, this record is
			// not buffered, and the earlier 1000 stay in the list because insert replaces it only
			// on success.
			listOfCotizantes.add(tmpPlanillaCzteVO);
		} catch(Exception se) {
			// Any Exception is caught here, including an ApplicationException thrown by insert,
			// which gets wrapped a second time. The log line carries the full SQL_INS text, not
			// the record's values.
			logger.error("[ERROR][OraclePlanillaCzteDAO.insertar(PlanillaCzteVO)][" + SQL_INS + "]",se);
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION,se);
		}
	}
	
	/**
	 * Insert.
	 *
	 * @throws ApplicationException the application exception
	 */
	public void insert() throws ApplicationException{
		// An empty buffer returns at once without opening a connection. This also guarantees the
		// batch size set below is at least 1.
		if(listOfCotizantes!=null && listOfCotizantes.size()>0){
			OraclePreparedStatement ps = null;
			Connection connection = null;
			try {		
				// Each flush takes its own connection from ConnectionFactory and closes it in the
				// finally block.
				connection = ConnectionFactory.getConnection();
				ps = (OraclePreparedStatement) connection.prepareStatement(SQL_INS);
				// Oracle update batching: executeUpdate queues each bound row, and the driver
				// sends the queue once it reaches this value. With the value equal to the buffer
				// size, 1000 records go out together at the 1000th executeUpdate.
				ps.setExecuteBatch(listOfCotizantes.size());
				for(TmpPlanillaCzteVO tmpPlanillaCzteVO : listOfCotizantes){
					// All placeholders are bound again for every record, so no value from the
					// previous row carries into the next one.
					bindInsertStatementValues(ps,tmpPlanillaCzteVO);				
					ps.executeUpdate();
				}
				// sendBatch pushes any rows still queued in the driver, so nothing stays pending
				// when the statement is closed.
				ps.sendBatch();
				// The list is replaced only after sendBatch returns. After an SQLException the
				// same records remain buffered, and the next insert call binds the whole list
				// again.
				listOfCotizantes = new ArrayList<TmpPlanillaCzteVO>();
			} catch(SQLException ex) {
				// Only SQLException is logged with its SQLState and vendor error code and then
				// wrapped. Other exceptions pass through unchanged after the finally block has
				// closed the resources.
				logger.error("Excepcion en proceso de insercion SQLState=" + ex.getSQLState() + "][Error="+ ex.getErrorCode() + "]" ,ex);
				throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION,ex);
			} finally {
				// The statement is closed before the connection. A failed close is only logged at
				// warn level, so the connection is still closed and the original exception is not
				// replaced.
				if(ps != null) {
					try { ps.close(); } catch(SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
				}				
				if(connection != null) {
					try { connection.close(); } catch(SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
				}
			}
		}
	}
	
	/**
	 * Delete.
	 *
	 * @param idSoiPlanillaTmp the id soi planilla tmp
	 * @throws ApplicationException the application exception
	 */
	public void delete(Long idSoiPlanillaTmp) throws ApplicationException {
		// Runs one DELETE that removes every staged row whose id_soi_planilla equals the argument,
		// on its own connection. It does not touch listOfCotizantes, so records still buffered for
		// that planilla are written by a later insert.
		Connection connection = null;
		OraclePreparedStatement ps = null;
		try {
			connection = ConnectionFactory.getConnection();
			ps = (OraclePreparedStatement)connection.prepareStatement(SQL_DELETE);
			// A null idSoiPlanillaTmp unboxes into a NullPointerException, which the catch below
			// wraps. Zero matching rows is not an error; executeUpdate just returns 0.
			ps.setLongAtName("id_soi_planilla",idSoiPlanillaTmp);
			ps.executeUpdate();
		} catch(Exception ex) {
			// Any Exception is wrapped as UNHANDLED_SYSTEM_EXCEPTION with the cause attached;
			// unlike insert, nothing is logged here before rethrowing.
			throw new ApplicationException(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION,ex);
		} finally {
			// Cleanup works as in insert: statement first, then connection, each close failure
			// only logged at warn level.
			if(ps != null) {
				try { ps.close(); } catch(SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
			}				
			if(connection != null) {
				try { connection.close(); } catch(SQLException se) { logger.warn("Excepci?n al cerrar statement: ", se); }
			}
		}
	}
}
