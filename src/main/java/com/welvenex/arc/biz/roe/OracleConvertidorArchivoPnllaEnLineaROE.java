/*
 * Reads a contribution form (planilla) that has already been staged in temporary tables and turns
 * it into the employer (aportante) and contributor (cotizante) DTOs the form workflow uses. It
 * also reads and updates the converter execution record in soi_ejec_convertidor.
 * consultarRegistroTipo1 builds the header first, and its result must be passed to
 * consultarRegistroTipo2. That method maps each staged cotizante row, unpacks the novedades
 * string, builds one contribution entry per subsystem, and then asks LiquidacionCotizanteMngr for
 * the mandatory options. The remaining public methods each run one statement: parameter,
 * risk-class, tariff and class-limit lookups, or changes to the process status, error trace and
 * linked planilla. Each public method gets its connection through the inherited getConnection and
 * closes only its own statement and result set.
 */
package com.welvenex.arc.biz.roe;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.welvenex.arc.biz.transfer.LimiteApteDTO;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.NormatividadFilterDTO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleConvertidorArchivoPnllaEnLineaROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleConvertidorArchivoPnllaEnLineaROE.class.getName());

	/**
	 * The connection goes to CommonROE. None of the methods below close a connection, only their
	 * own statements and result sets, so the caller that built this object keeps control of the
	 * connection's lifetime and transaction.
	 */
	public OracleConvertidorArchivoPnllaEnLineaROE(Connection conn) {
		super(conn);

	}

	/**
	 * Reads the numeric value of the current (vigente = 1) parameter named NO_COT_SOPORTE_LINEA.
	 * The name is compared in upper case, so the stored name's case does not matter. Used only by
	 * obtenerMaxNroCotizantes.
	 */
	private static final String SQL_SEL_MAXIMO_NRO_COTIZANTES = new StringBuilder()
			.append("select v.valor_numerico valor_numerico from soi_parametro t, soi_valor_parametro v ")
			.append("where upper(t.nombre) = 'NO_COT_SOPORTE_LINEA' ")
			.append("and t.id_soi_parametro= v.id_soi_parametro ").append("and t.vigente=1 ").toString();

	/**
	 * Sets the status of one converter execution row. Both placeholders are Oracle named binds,
	 * filled with setXxxAtName, so the order of the setter calls does not matter.
	 */
	private static final String SQL_CAMBIAR_ESTADO_SOI_CONVERTIDOR = new StringBuilder()
			.append("UPDATE soi_ejec_convertidor ").append("SET estado = :idEstado ")
			.append("where id_soi_ejec_convertidor= :idSoiProceso ").toString();

	/**
	 * Writes status and error trace in a single statement, so the recorded failure status and its
	 * trace always change together for the given execution id.
	 */
	private static final String SQL_ACTUALIZAR_ERROR_CONVERTIDOR = new StringBuilder()
			.append("update soi_ejec_convertidor c ").append("set c.estado = :idEstado, c.traza_error=:trazaError ")
			.append("where c.id_soi_ejec_convertidor=:idProceso ").toString();

	/**
	 * The (+) is an Oracle outer join on soi_planilla, so an execution that has no planilla yet
	 * still returns its row, with numero_electronica null. nvl turns a null id_soi_planilla into 0
	 * for the join condition.
	 */
	private static final String SQL_OBTENER_DATOS_PROCESO_CONVERTIDOR = new StringBuilder()
			.append("select c.id_soi_ejec_convertidor, c.id_soi_planilla, c.estado, p.numero_electronica, c.traza_error ")
			.append("from soi_ejec_convertidor c, soi_planilla p ")
			.append("where c.id_soi_ejec_convertidor= :idSoiProceso ")
			.append("and  p.id_soi_planilla(+) =nvl(c.id_soi_planilla,0) ").toString();

	/**
	 * Links an execution row to the planilla id it produced; any earlier link on that row is
	 * replaced.
	 */
	private static final String SQL_ACTUALIZAR_PLANILLA_CONVERTIDOR = new StringBuilder()
			.append("UPDATE soi_ejec_convertidor ").append("SET id_soi_planilla = :idSoiPlanilla ")
			.append("where id_soi_ejec_convertidor= :idSoiProceso ").toString();

	/**
	 * Joins the aportante with its clase to read the class code and the minimum and maximum number
	 * of cotizantes allowed for that class.
	 */
	private static final String SQL_COTIZANTE_POR_CL_APORTANTE = new StringBuilder()
			.append("select c.codigo, c.minimo_cotizantes,  ")
			.append("c.maximo_cotizantes from soi_aportante a, soi_clase_aportante c ")
			.append("where a.id_soi_aportante = :idSoiAportante ")
			.append("and a.id_soi_clase_aportante = c.id_soi_clase_aportante ").toString();

	/**
	 * Selects the risk class whose range tarifa_lim_inferior..tarifa_lim_superior contains the
	 * given rate. The subquery keeps only the lowest numeric code among the matches, so
	 * overlapping ranges resolve to the lowest class. Example: if codes 1 and 2 have ranges 1–2
	 * and 2–3, a rate of 2 matches both and the row with code 1 is returned. The name :tarifaARP
	 * appears four times and is bound by one named call.
	 */
	private static final String SQL_OBTENER_CLASE_RIESGO = new StringBuilder()
			.append("select s.id_soi_riesgo_clase, s.codigo, s.tarifa  ").append("from soi_riesgo_clase s ")
			.append("where s.tarifa_lim_inferior <= :tarifaARP ").append("and s.tarifa_lim_superior >= :tarifaARP ")
			.append("and to_number(s.codigo) = ").append("(select MIN(to_number(s.codigo))").append("from soi_riesgo_clase s ")
			.append("where s.tarifa_lim_inferior <= :tarifaARP ").append("and s.tarifa_lim_superior >= :tarifaARP ) ")
			.toString();

	private static final String SQL_OBTENER_COTIZANTES = new StringBuilder().append("select * from TMP_PLANILLA_CZTE  ")
			.append("where id_soi_planilla=:idPlanilla ").toString();

	/**
	 * Health tariffs of an administradora for one cotizante type. There is no vigente filter here,
	 * so every stored tariff row for the pair is returned.
	 */
	private static final String SQL_OBTENER_TARIFA_ADM_SALUD = new StringBuilder()
			.append("select s.tarifa from soi_administradora a, soi_salud_adm_tarifa s  ")
			.append("where a.cod_administradora=:codAdministradora ")
			.append("and a.id_soi_administradora= s.id_soi_administradora ")
			.append("and s.id_soi_tp_cotizante=:idTpCotizante ").toString();

	/**
	 * Pension tariffs of an administradora for one cotizante type, limited to rows with vigente =
	 * 1.
	 */
	private static final String SQL_OBTENER_TARIFA_ADM_PENSION = new StringBuilder()
			.append("select s.tarifa from soi_administradora a, soi_pension_adm_tarifa s  ")
			.append("where a.cod_administradora=:codAdministradora ")
			.append("and a.id_soi_administradora= s.id_soi_administradora ")
			.append("and s.id_soi_tp_cotizante=:idTpCotizante ").append("and s.vigente=1 ").toString();

	/**
	 * Consulta de registro tipo 1 que contiene la informacion del aportante
	 */
	private static final String SQL_SEL_REG_TIPO1_CARGUE_ARCH = new StringBuilder().append("SELECT TP.ID_TMP_PLANILLA, ")
			.append("TP.SECUENCIA,  ").append("TP.NUMERO_ASISTIDA,  ").append("TP.NUMERO_ELECTRONICA,  ")
			.append("add_months(TP.PERIODO_SALUD,1) PERIODO_SALUD,  ")
			.append("add_months(TP.PERIODO_OTROS,1) PERIODO_OTROS,  ").append("TP.MODALIDAD,  ")
			.append("TP.ID_SOI_TP_PLANILLA,  ").append("TP.CODIGO_FILIAL,  ").append("TP.NOMBRE_FILIAL,  ")
			.append("TP.CODIGO_TP_PLANILLA,  ").append("TP.NUMERO_EMPLEADOS,  ").append("TP.FORMA_ELABORACION,  ")
			.append("TP.ID_FILIAL,  ").append("TP.CANTIDAD_COTIZANTE,  ").append("TP.USUARIO_CREACION,  ")
			.append("TP.FECHA_CREACION,  ").append("TP.IP_CREACION,  ").append("TP.COMISION, ").append("TP.ID_ESTADO, ")
			.append("TP.ID_SOI_ADMRA_ARP, ").append("TP.ID_SOI_ADMRA_CCF, ").append("TP.ARCHIVO_PLANO, ")
			.append("TPA.COD_DEPARTAMENTO,  ").append("TPA.COD_CLASE_APORTANTE,  ")
			.append("TPA.COD_FORMA_PRESENTACION,  ").append("TPA.COD_TP_APORTANTE,  ").append("TPA.COD_TP_EMPRESA,  ")
			.append("TPA.COD_MUNICIPIO,  ").append("TPA.CODIGO_TP_IDENT_APTE, ").append("TPA.DIGITO_VERIFICACION_APTE, ")
			.append("TPA.DIR_CORRESPONDENCIA, ").append("TPA.FAX, ").append("TPA.ID_SOI_APORTANTE, ")
			.append("TPA.ID_SOI_CLASE_APORTANTE, ").append("TPA.ID_SOI_FORMA_PRESENTACION, ")
			.append("TPA.ID_SOI_TP_APORTANTE, ").append("TPA.ID_SOI_TP_EMPRESA, ").append("TPA.ID_SOI_TP_IDENT_APTE, ")
			.append("TPA.NOMBRE_APORTANTE, ").append("TPA.NUMERO_IDENT_APTE, ").append("TPA.APORTANTE_LEY1607, ")
			.append("TPA.TELEFONO ").append("FROM TMP_PLANILLA TP, TMP_PLANILLA_APTE TPA ")
			.append("WHERE TP.ID_TMP_PLANILLA = TPA.ID_TMP_PLANILLA ").append("AND TP.ID_TMP_PLANILLA = :idTmpPlanilla ")
			.toString();

	/**
	 * Consulta de registro tipo 2 que contiene la informacion de los cotizantes
	 */
	private static final String SQL_SEL_REG_TIPO2_CARGUE_ARCH = new StringBuilder()
			.append("SELECT TPC.ID_SOI_PLANILLA, ").append("TPC.TP_IDENTIFICACION, ")
			.append("TPC.NUMERO_IDENTIFICACION, ").append("TPC.TP_COTIZANTE, ").append("TPC.SUBTP_COTIZANTE, ")
			.append("TPC.SUBTP_COTIZANTE_EXT, ").append("TPC.DEPARTAMENTO, ").append("TPC.MUNICIPIO, ")
			.append("TPC.PRIMER_NOMBRE, ").append("TPC.PRIMER_APELLIDO, ").append("TPC.SEGUNDO_NOMBRE, ")
			.append("TPC.SEGUNDO_APELLIDO, ").append("TPC.SALARIO, ").append("TPC.SALARIO_INTEGRAL, ")
			.append("TPC.CORRECCION_MN, ").append("TPC.ID_SOI_COTIZANTE_R, ").append("TPC.COD_ADMINISTRADORA_AFP, ")
			.append("TPC.NUMERO_DIAS_AFP, ").append("TPC.IBC_AFP, ").append("TPC.TARIFA_AFP, ")
			.append("TPC.APORTE_AFP, ").append("TPC.NUMERO_DIAS_FSSOL, ").append("TPC.IBC_FSSOL, ")
			.append("TPC.TARIFA_FSSOL, ").append("TPC.APORTE_FSSOL, ").append("TPC.NUMERO_DIAS_FSSUB, ")
			.append("TPC.IBC_FSSUB, ").append("TPC.TARIFA_FSSUB, ").append("TPC.APORTE_FSSUB, ")
			.append("TPC.COD_ADMINISTRADORA_EPS, ").append("TPC.NUMERO_DIAS_EPS, ").append("TPC.IBC_EPS, ")
			.append("TPC.TARIFA_EPS, ").append("TPC.UPC_EPS, ").append("TPC.APORTE_EPS, ")
			.append("TPC.NRO_AUTORIZACION_IGE, ").append("TPC.VLR_AUTORIZACION_IGE, ")
			.append("TPC.NRO_AUTORIZACION_LMA, ").append("TPC.VLR_AUTORIZACION_LMA, ")
			.append("TPC.COD_ADMINISTRADORA_ARP, ").append("TPC.CENTRO_TRABAJO, ").append("TPC.NUMERO_DIAS_ARP, ")
			.append("TPC.IBC_ARP, ").append("TPC.RIESGO_CLASE, ").append("TPC.TARIFA_ARP, ").append("TPC.APORTE_ARP, ")
			.append("TPC.COD_ADMINISTRADORA_CCF, ").append("TPC.NUMERO_DIAS_CCF, ").append("TPC.IBC_CCF, ")
			.append("TPC.TARIFA_CCF, ").append("TPC.APORTE_CCF, ").append("TPC.COD_ADMINISTRADORA_SENA, ")
			.append("TPC.NUMERO_DIAS_SENA, ").append("TPC.IBC_SENA, ").append("TPC.TARIFA_SENA, ")
			.append("TPC.APORTE_SENA, ").append("TPC.COD_ADMINISTRADORA_ICBF, ").append("TPC.NUMERO_DIAS_ICBF, ")
			.append("TPC.IBC_ICBF, ").append("TPC.TARIFA_ICBF, ").append("TPC.APORTE_ICBF, ")
			.append("TPC.COD_ADMINISTRADORA_ESAP, ").append("TPC.NRO_DIAS_ESAP, ").append("TPC.IBC_ESAP, ")
			.append("TPC.TARIFA_ESAP, ").append("TPC.APORTE_ESAP, ").append("TPC.COD_ADMINISTRADORA_MEN, ")
			.append("TPC.NUMERO_DIAS_MEN, ").append("TPC.IBC_MEN, ").append("TPC.TARIFA_MEN, ")
			.append("TPC.APORTE_MEN, ").append("TPC.NUMER_LINEA_ARC, ").append("TPC.NOVEDADES, ")
			.append("TPC.CANTIDAD_LINEAS, ").append("TPC.SECUENCIA, ").append("TPC.TP_IDENTIFICACION_PRINC, ")
			.append("TPC.NUMERO_IDENTIFICACION_PRINC, ").append("TPC.IND_TAR_ESP_PENSION, ")
			.append("TPC.IBC_OTROS_PARAFISCALES, ").append("TPC.HORAS_LABORADAS, ").append("TPC.FECHA_RADICACION_EXT ")
			.append("FROM TMP_PLANILLA_CZTE TPC ").append("WHERE TPC.ID_SOI_PLANILLA = :idTmpPlanilla ").toString();

	/**
	 * [obtenerMaxNroCotizantes] consulta el numero maximo de cotizantes permitido
	 *
	 * @return Long
	 */
	public Long obtenerMaxNroCotizantes() {
		// The value starts at 0 and is only replaced by a fetched row. If the parameter does not
		// exist, the method returns 0, and a NULL valor_numerico also yields 0 because getLong
		// maps SQL NULL to 0.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long maxNroCotizantes = 0L;

		try {
			Connection conn = getConnection();

			// The cast to OraclePreparedStatement assumes the driver returns Oracle's statement
			// class. Every method here depends on that, because they use the Oracle-specific
			// named-bind setters.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_MAXIMO_NRO_COTIZANTES);

			logger.debug(SQL_SEL_MAXIMO_NRO_COTIZANTES);

			rst = ps.executeQuery();

			while (rst.next()) {
				maxNroCotizantes = rst.getLong("valor_numerico");

				logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerMaxNroCotizantes()]["
						+ SQL_SEL_MAXIMO_NRO_COTIZANTES + "]");

				// Only the first row is used, even if several current rows match the name.
				// Returning from inside try still runs finally, so the result set and statement
				// are closed before the caller gets the value.
				return maxNroCotizantes;
			}
			logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerMaxNroCotizantes()]["
					+ SQL_SEL_MAXIMO_NRO_COTIZANTES + "]");

		} catch (SQLException se) {
			logger.debug(
					new StringBuilder().append("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerMaxNroCotizantes()][")
							.append(SQL_SEL_MAXIMO_NRO_COTIZANTES).append("][").append("]").toString());
			// The method declares no throws clause for SystemException, so it is unchecked.
			// Callers receive the SQL failure as a runtime exception whose cause is the original
			// SQLException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			// A failure while closing is only logged as a warning. This keeps a close error from
			// replacing the returned value or the exception already propagating.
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
		return maxNroCotizantes;
	}

	/**
	 * [obtenerClaseRiesgo] consulta la clase de riesgo correspondiente a la tarifa
	 *
	 * @param tarifaNueva
	 * @return AporteSubsistemaVO
	 */
	public AporteSubsistemaVO obtenerClaseRiesgo(BigDecimal tarifaNueva) {
		// Returns null when no class range contains the rate. Otherwise the AporteSubsistemaVO
		// carries only the class id, code and tarifa, not a complete contribution entry.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		AporteSubsistemaVO aporteSubsistemaVO = null;
		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_OBTENER_CLASE_RIESGO);
			// One named bind fills all four :tarifaARP occurrences in the query and its subquery.
			ps.setBigDecimalAtName("tarifaARP", tarifaNueva);
			logger.debug(SQL_OBTENER_CLASE_RIESGO);

			rst = ps.executeQuery();

			while (rst.next()) {
				aporteSubsistemaVO = new AporteSubsistemaVO();

				aporteSubsistemaVO.setIdClaseRiesgo(rst.getInt("id_soi_riesgo_clase"));
				aporteSubsistemaVO.setCodClaseRiesgo(rst.getString("codigo"));
				aporteSubsistemaVO.setTarifaSubsistema(rst.getBigDecimal("tarifa"));
				logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerClaseRiesgo(tarifaNueva)]["
						+ SQL_OBTENER_CLASE_RIESGO + tarifaNueva + "]");

				// The query's MIN filter leaves one code, and the first fetched row is returned
				// immediately.
				return aporteSubsistemaVO;
			}
			logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerClaseRiesgo(tarifaNueva)]["
					+ SQL_OBTENER_CLASE_RIESGO + tarifaNueva + "]");

		} catch (SQLException se) {
			logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerClaseRiesgo(tarifaNueva)]["
					+ SQL_OBTENER_CLASE_RIESGO + "][" + tarifaNueva + "]");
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
		return aporteSubsistemaVO;
	}

	/**
	 * [obtenerLimiteClaseAportante] consulta los limites de cotizantes de la clase
	 * del aportante
	 *
	 * @param idSoiAportante
	 * @return LimiteApteDTO
	 */
	public LimiteApteDTO obtenerLimiteClaseAportante(Long idSoiAportante) {
		// The DTO is created before the query runs. If the aportante or its class is not found,
		// the caller gets an empty LimiteApteDTO rather than null. Min and max are read with
		// getInt, so NULL columns arrive as 0.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		LimiteApteDTO limiteApteDTO = new LimiteApteDTO();

		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_COTIZANTE_POR_CL_APORTANTE);
			// setLongAtName takes a primitive long, so a null idSoiAportante fails while unboxing
			// with a NullPointerException before any SQL runs.
			ps.setLongAtName("idSoiAportante", idSoiAportante);
			logger.debug(SQL_COTIZANTE_POR_CL_APORTANTE);

			rst = ps.executeQuery();

			while (rst.next()) {

				limiteApteDTO.setCodAportante(rst.getString("codigo"));
				limiteApteDTO.setMinCotizantes(rst.getInt("minimo_cotizantes"));
				limiteApteDTO.setMaxCotizantes(rst.getInt("maximo_cotizantes"));

				logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerLimiteClaseAportante(idSoiAportante)]["
						+ SQL_COTIZANTE_POR_CL_APORTANTE + idSoiAportante + "]");

				return limiteApteDTO;

			}
			logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerLimiteClaseAportante(idSoiAportante)]["
					+ SQL_COTIZANTE_POR_CL_APORTANTE + idSoiAportante + "]");

		} catch (SQLException se) {
			logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerLimiteClaseAportante(idSoiAportante)]["
					+ SQL_COTIZANTE_POR_CL_APORTANTE + "][" + idSoiAportante + "]");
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
		return limiteApteDTO;
	}

	/***
	 * [obtenerTarifaAdmSalud] consulta las tarifas de salud de la administradora
	 * para el tipo de cotizante
	 *
	 * @param codNuevaAdministradora, idTpCotizante
	 * @return Collection<BigDecimal>
	 */
	public Collection<BigDecimal> obtenerTarifaAdmSalud(String codNuevaAdministradora, Integer idTpCotizante) {
		// Collects every tariff row, in the order the database returns them, into a list that is
		// empty when nothing matches. A NULL tarifa adds a null element, because getBigDecimal
		// returns null for SQL NULL.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		@SuppressWarnings("unused")
		LimiteApteDTO limiteApteDTO = new LimiteApteDTO();
		Collection<BigDecimal> tarifas = new ArrayList<>();
		BigDecimal tarifa = null;
		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_OBTENER_TARIFA_ADM_SALUD);
			ps.setStringAtName("codAdministradora", codNuevaAdministradora);
			// setIntAtName takes a primitive int, so idTpCotizante must not be null. A null value
			// fails on unboxing with a NullPointerException before the query is executed.
			ps.setIntAtName("idTpCotizante", idTpCotizante);

			logger.debug(SQL_OBTENER_TARIFA_ADM_SALUD);

			rst = ps.executeQuery();

			while (rst.next()) {
				tarifa = rst.getBigDecimal("tarifa");
				logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerTarifaAdmSalud(idSoiAportante)]["
						+ SQL_OBTENER_TARIFA_ADM_SALUD + codNuevaAdministradora + idTpCotizante + "]");
				// Every row is kept, duplicates included. Callers decide whether a given rate
				// appears in the list.
				tarifas.add(tarifa);
			}
			logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerTarifaAdmSalud(idSoiAportante)]["
					+ SQL_OBTENER_TARIFA_ADM_SALUD + codNuevaAdministradora + idTpCotizante + "]");

		} catch (SQLException se) {
			logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerTarifaAdmSalud(idSoiAportante)]["
					+ SQL_OBTENER_TARIFA_ADM_SALUD + "][" + codNuevaAdministradora + idTpCotizante + "]");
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
		return tarifas;
	}

	/**
	 * [obtenerTarifaAdmPension] consulta las tarifas vigentes de pension de la
	 * administradora para el tipo de cotizante
	 *
	 * @param codNuevaAdministradora, idTpCotizante
	 * @return Collection<BigDecimal>
	 */
	public Collection<BigDecimal> obtenerTarifaAdmPension(String codNuevaAdministradora, Integer idTpCotizante) {
		// Same shape as the health lookup, but the query keeps only current (vigente = 1) tariffs.
		// The result is never null and may be empty.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		@SuppressWarnings("unused")
		LimiteApteDTO limiteApteDTO = new LimiteApteDTO();
		Collection<BigDecimal> tarifas = new ArrayList<>();
		BigDecimal tarifa = null;

		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_OBTENER_TARIFA_ADM_PENSION);
			ps.setStringAtName("codAdministradora", codNuevaAdministradora);
			// idTpCotizante must not be null here either, because it is unboxed into the primitive
			// parameter of setIntAtName.
			ps.setIntAtName("idTpCotizante", idTpCotizante);

			logger.debug(SQL_OBTENER_TARIFA_ADM_PENSION);

			rst = ps.executeQuery();

			while (rst.next()) {

				tarifa = rst.getBigDecimal("tarifa");
				logger.debug(
						"[OracleConvertidorArchivoPnllaEnLineaROE.obtenerTarifaAdmPension(codNuevaAdministradora,idTpCotizante)]["
								+ SQL_OBTENER_TARIFA_ADM_PENSION + codNuevaAdministradora + idTpCotizante + "]");
				tarifas.add(tarifa);

			}
			logger.debug(
					"[OracleConvertidorArchivoPnllaEnLineaROE.obtenerTarifaAdmPension(codNuevaAdministradora,idTpCotizante)]["
							+ SQL_OBTENER_TARIFA_ADM_PENSION + codNuevaAdministradora + idTpCotizante + "]");

		} catch (SQLException se) {
			logger.debug(
					"[OracleConvertidorArchivoPnllaEnLineaROE.obtenerTarifaAdmPension(codNuevaAdministradora,idTpCotizante)]["
							+ SQL_OBTENER_TARIFA_ADM_PENSION + "][" + codNuevaAdministradora + idTpCotizante + "]");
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
		return tarifas;
	}

	/**
	 * Consulta el registro tipo 1 (aportante) para hacer el cargue del archivo
	 * 
	 * @param idTmpPlanilla
	 * @return
	 * @throws ApplicationException
	 */
	public PlanillaAportanteDTO consultarRegistroTipo1(final Long idTmpPlanilla) throws ApplicationException {
		// Runs the header query for one temporary planilla id and maps the result with
		// buildPlanillaAportanteDTO. Each fetched row overwrites the previous one, so the last row
		// wins. With no row the method returns null, which also happens when TMP_PLANILLA has no
		// matching TMP_PLANILLA_APTE row, because the query is an inner join.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_REG_TIPO1_CARGUE_ARCH);
			ps.setLongAtName("idTmpPlanilla", idTmpPlanilla);

			logger.debug(SQL_SEL_REG_TIPO1_CARGUE_ARCH);

			rst = ps.executeQuery();

			PlanillaAportanteDTO planillaAportanteDTO = null;

			while (rst.next()) {
				// Mapping a row also runs the normatividad lookup inside
				// buildPlanillaAportanteDTO. An exception from that lookup ends this method after
				// finally has closed the statement.
				planillaAportanteDTO = this.buildPlanillaAportanteDTO(rst);
			}

			logger.debug("[OracleConvertidorArcPlanoPlanillaEnLineaROE.consultarRegistroTipo1(idTmpPlanilla)]["
					+ SQL_SEL_REG_TIPO1_CARGUE_ARCH + "][" + idTmpPlanilla + "]");

			// Returning from inside try still runs finally, so the result set and statement are
			// closed before the DTO is handed back.
			return planillaAportanteDTO;
		} catch (SQLException se) {
			logger.debug("[OracleConvertidorArcPlanoPlanillaEnLineaROE.consultarRegistroTipo1(idTmpPlanilla)]["
					+ SQL_SEL_REG_TIPO1_CARGUE_ARCH + "][" + idTmpPlanilla + "]");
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
	 * Consulta los registros tipo 2 para hacer el cargue del archivo
	 * 
	 * @param idTmpPlanilla
	 * @param planillaAportanteDTO
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<PlanillaCotizanteDTO> consultarRegistroTipo2(final Long idTmpPlanilla,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		// Builds one PlanillaCotizanteDTO per staged row whose ID_SOI_PLANILLA equals the
		// temporary id, in the order the database returns them. An empty list means no rows. The
		// aportante DTO from consultarRegistroTipo1 is required, because each row's obligatoriedad
		// calculation reads it.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		Collection<PlanillaCotizanteDTO> collectionPlanillaCotizanteDTO = new ArrayList<PlanillaCotizanteDTO>();

		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_REG_TIPO2_CARGUE_ARCH);
			ps.setLongAtName("idTmpPlanilla", idTmpPlanilla);

			logger.debug(SQL_SEL_REG_TIPO2_CARGUE_ARCH);

			rst = ps.executeQuery();

			PlanillaCotizanteDTO planillaCotizanteDTO = null;

			while (rst.next()) {
				// Any failure while mapping a row ends the whole method without a partial list.
				// Examples are a non-numeric id in a packed column (NumberFormatException), a
				// failing administradora lookup, or the obligatoriedad manager throwing.
				planillaCotizanteDTO = this.buildPlanillaCotizanteDTO(rst, planillaAportanteDTO);
				collectionPlanillaCotizanteDTO.add(planillaCotizanteDTO);
			}

			logger.debug("[OracleConvertidorArcPlanoPlanillaEnLineaROE.consultarRegistroTipo2(idTmpPlanilla)]["
					+ SQL_SEL_REG_TIPO2_CARGUE_ARCH + "][" + idTmpPlanilla + "]");

			return collectionPlanillaCotizanteDTO;
		} catch (SQLException se) {
			logger.debug("[OracleConvertidorArcPlanoPlanillaEnLineaROE.consultarRegistroTipo2(idTmpPlanilla)]["
					+ SQL_SEL_REG_TIPO2_CARGUE_ARCH + "][" + idTmpPlanilla + "]");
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
	 * Mapea los resultados de un resultSet a un DTO
	 * 
	 * @param rst
	 * @return
	 * @throws SQLException
	 * @throws ApplicationException
	 */
	private PlanillaAportanteDTO buildPlanillaAportanteDTO(final ResultSet rst)
			throws SQLException, ApplicationException {

		// Maps one joined header row into the DTO. creacionPlanilla is set to true, and the row's
		// status id is turned into an EstadoPlanillaType through getEstadoById.
		PlanillaAportanteDTO dto = new PlanillaAportanteDTO();

		// The administradoras map starts empty and nothing in this class fills it, so the DTO
		// carries an empty map instead of null.
		Map<TipoSubSistemasType, Collection<AdministradoraVO>> administradorasAportante = new HashMap<TipoSubSistemasType, Collection<AdministradoraVO>>();

		dto.setAdministradorasAportante(administradorasAportante);
		dto.setCodDepartamentoAportante(rst.getString("COD_DEPARTAMENTO"));
		dto.setCodigoSoiTpPlanilla(rst.getString("CODIGO_TP_PLANILLA"));
		dto.setCodigoSucursal(rst.getString("CODIGO_FILIAL"));
		dto.setCodMunicipioAportante(rst.getString("COD_MUNICIPIO"));
		dto.setCodSoiFormaPresentacion(rst.getString("COD_FORMA_PRESENTACION"));
		dto.setComision(rst.getBigDecimal("COMISION"));
		dto.setCreacionPlanilla(true);
		dto.setDireccionAportante(rst.getString("DIR_CORRESPONDENCIA"));
		dto.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(rst.getInt("ID_ESTADO")));
		dto.setFax(rst.getString("FAX"));
		

		// FECHA_CREACION is converted only when it is not NULL. Otherwise fechaCreacion is left
		// unset on the DTO.
		if (rst.getTimestamp("FECHA_CREACION") != null) {
			dto.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_CREACION")));
		}

		dto.setNombreArchivoPlano(rst.getString("ARCHIVO_PLANO"));
		// The elaboration form is always ELECTRONICA. The row's FORMA_ELABORACION column is not
		// read.
		dto.setFormaElaboracionPlanilla(FormaElaboracionType.ELECTRONICA.getIdFormaElaboracion());
		// getInt alone returns 0 for SQL NULL, so each id is first read as BigDecimal to tell NULL
		// apart from a number. Example: a NULL ID_FILIAL gives idSucursal null, not 0. The same
		// pattern recurs for the other optional ids below.
		dto.setIdSoiFormaPresentacion(
				rst.getBigDecimal("ID_SOI_FORMA_PRESENTACION") != null ? rst.getInt("ID_SOI_FORMA_PRESENTACION") : null);
		// The temporary TMP_PLANILLA id is what is stored as idSoiPlanilla on this DTO.
		dto.setIdSoiPlanilla(rst.getBigDecimal("ID_TMP_PLANILLA") != null ? rst.getLong("ID_TMP_PLANILLA") : null);
		dto.setIdSoiTpPlanilla(rst.getBigDecimal("ID_SOI_TP_PLANILLA") != null ? rst.getInt("ID_SOI_TP_PLANILLA") : null);
		dto.setIdSucursal(rst.getBigDecimal("ID_FILIAL") != null ? rst.getLong("ID_FILIAL") : null);

		// getInt returns 0 for NULL, so this Integer is never null. Only a stored 1 marks the
		// aportante under Ley 1607; every other value, NULL included, gives FALSE.
		Integer aportanteLey1607 = rst.getInt("APORTANTE_LEY1607");

		if (aportanteLey1607 != null && aportanteLey1607.equals(1)) {
			dto.setAportanteLey1607(Boolean.TRUE);
		} else {
			dto.setAportanteLey1607(Boolean.FALSE);
		}

		InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = new InformacionAportantePlanillaDTO();

		informacionAportantePlanillaDTO.setCodDepartamentoAportante(rst.getString("COD_DEPARTAMENTO"));
		informacionAportantePlanillaDTO.setCodigoClaseAportante(rst.getString("COD_CLASE_APORTANTE"));
		informacionAportantePlanillaDTO.setCodigoFormaPresentacion(rst.getString("COD_FORMA_PRESENTACION"));
		informacionAportantePlanillaDTO.setCodigoTpAportante(rst.getString("COD_TP_APORTANTE"));
		informacionAportantePlanillaDTO.setCodigoTpEmpresa(rst.getString("COD_TP_EMPRESA"));
		informacionAportantePlanillaDTO.setCodMunicipioAportante(rst.getString("COD_MUNICIPIO"));
		informacionAportantePlanillaDTO.setCodSoiTpIdentificacion(rst.getString("CODIGO_TP_IDENT_APTE"));
		informacionAportantePlanillaDTO.setDigitoVerificacion(rst.getString("DIGITO_VERIFICACION_APTE"));
		informacionAportantePlanillaDTO.setDireccionAportante(rst.getString("DIR_CORRESPONDENCIA"));
		informacionAportantePlanillaDTO.setFax(rst.getString("FAX"));

		// ID_SOI_APORTANTE is read with getLong and no NULL check, so a NULL column becomes 0.
		// That 0 is later used as the aportante id in the normatividad filter.
		informacionAportantePlanillaDTO.setIdSoiAportante(rst.getLong("ID_SOI_APORTANTE"));
		informacionAportantePlanillaDTO.setIdSoiClaseAportante(
				rst.getBigDecimal("ID_SOI_CLASE_APORTANTE") != null ? rst.getInt("ID_SOI_CLASE_APORTANTE") : null);
		informacionAportantePlanillaDTO.setIdSoiFormaPresentacion(
				rst.getBigDecimal("ID_SOI_FORMA_PRESENTACION") != null ? rst.getInt("ID_SOI_FORMA_PRESENTACION")
						: null);
		informacionAportantePlanillaDTO.setIdSoiTpAportante(
				rst.getBigDecimal("ID_SOI_TP_APORTANTE") != null ? rst.getInt("ID_SOI_TP_APORTANTE") : null);
		informacionAportantePlanillaDTO.setIdSoiTpEmpresa(
				rst.getBigDecimal("ID_SOI_TP_EMPRESA") != null ? rst.getInt("ID_SOI_TP_EMPRESA") : null);
		informacionAportantePlanillaDTO.setIdSoiTpIdentificacion(
				rst.getBigDecimal("ID_SOI_TP_IDENT_APTE") != null ? rst.getInt("ID_SOI_TP_IDENT_APTE") : null);
		informacionAportantePlanillaDTO.setNombre(rst.getString("NOMBRE_APORTANTE"));
		// The display names come from type lookups keyed by the raw integer ids. Those ids are
		// read with getInt, so a NULL id reaches the lookup as 0.
		informacionAportantePlanillaDTO.setNombreClaseAportante(TipoClaseAportanteType
				.getTipoClaseAportanteTypeXId(rst.getInt("ID_SOI_CLASE_APORTANTE")).getDescripcionClaseAportante());
		informacionAportantePlanillaDTO.setNombreFormaPresentacion(TipoFormasPresentacionType
				.getTipoFormasPresentacionXId(rst.getInt("ID_SOI_FORMA_PRESENTACION")).getNombreMostrar());
		informacionAportantePlanillaDTO.setNombreTpAportante(
				TipoAportantesType.getTipoAportantesXId(rst.getInt("ID_SOI_TP_APORTANTE")).getNombreAportante());
		informacionAportantePlanillaDTO.setNombreTpEmpresa(
				TipoEmpresaType.buscarTipoEmpresaTypePorId(rst.getInt("ID_SOI_TP_EMPRESA")).getDescripcion());
		informacionAportantePlanillaDTO.setNombreTpIdentificacion(
				TipoIdentificacionType.getTipoIdentificacionXId(Integer.valueOf(rst.getInt("ID_SOI_TP_IDENT_APTE")))
						.getNombreTpIdentificacion());
		informacionAportantePlanillaDTO.setNumeroIdentificacion(rst.getString("NUMERO_IDENT_APTE"));
		informacionAportantePlanillaDTO.setTelefonoAportante(rst.getString("TELEFONO"));
		// The ARP and CCF administradora ids come from the TMP_PLANILLA part of the join, not the
		// aportante part, and stay null when NULL.
		informacionAportantePlanillaDTO.setIdSoiAdministradoraARP(
				rst.getBigDecimal("ID_SOI_ADMRA_ARP") != null ? rst.getInt("ID_SOI_ADMRA_ARP") : null);
		informacionAportantePlanillaDTO.setIdSoiAdministradoraCCF(
				rst.getBigDecimal("ID_SOI_ADMRA_CCF") != null ? rst.getInt("ID_SOI_ADMRA_CCF") : null);
		dto.setInformacionAportantePlanillaDTO(informacionAportantePlanillaDTO);

		dto.setIpCreacion(rst.getString("IP_CREACION"));
		dto.setModalidadPlanilla(rst.getBigDecimal("MODALIDAD") != null ? rst.getInt("MODALIDAD") : null);
		// Same lookup as for the informacion DTO above. The presentation form name is stored on
		// both objects.
		dto.setNombreSoiFormaPresentacion(TipoFormasPresentacionType
				.getTipoFormasPresentacionXId(rst.getInt("ID_SOI_FORMA_PRESENTACION")).getNombreMostrar());
		dto.setNombreSoiTpPlanilla(
				TipoPlanillaType.getTipoPlanillaXID(rst.getInt("ID_SOI_TP_PLANILLA")).getDescripcion());
		dto.setNombreSucursal(rst.getString("NOMBRE_FILIAL"));

		dto.setNumeroPlanillaElectronica(rst.getString("NUMERO_ELECTRONICA"));

		// Cotizante and employee totals are copied as declared in the staged header. Nothing here
		// counts the type 2 rows.
		dto.setNumeroTotalCotizantes(
				rst.getBigDecimal("CANTIDAD_COTIZANTE") != null ? rst.getLong("CANTIDAD_COTIZANTE") : null);

		dto.setNumeroTotalEmpleados(
				rst.getBigDecimal("NUMERO_EMPLEADOS") != null ? rst.getLong("NUMERO_EMPLEADOS") : null);

		// The query selects PERIODO_SALUD through add_months(...,1), so this period is one month
		// after the stored one. It is read as text and parsed with yyyy-MM. parse(String) only
		// needs the text to start with a match, so trailing day or time parts are ignored.
		// Example: text shaped YYYY-MM-DD hh:mm:ss yields YYYY-MM.
		PeriodoType periodoSalud = null;
		if (rst.getString("PERIODO_SALUD") != null) {
			try {
				String format = "yyyy-MM";
				SimpleDateFormat sdf = new SimpleDateFormat(format);
				Date fecha = sdf.parse(rst.getString("PERIODO_SALUD"));
				Calendar periodoSal = Calendar.getInstance();
				periodoSal.setTime(fecha);
				// Formatting the parsed value back with the same pattern gives exactly year-month
				// text, which is what PeriodoType is built from.
				periodoSalud = new PeriodoType(sdf.format(periodoSal.getTime()));
			} catch (ParseException e) {
				// si no se puede interpretar, el periodo queda sin asignar
			}

		}

		// The non-health period is parsed the same way and independently, so one period can fail
		// to parse while the other succeeds.
		PeriodoType periodoNoSalud = null;
		if (rst.getString("PERIODO_OTROS") != null) {
			try {
				String format = "yyyy-MM";
				SimpleDateFormat sdf = new SimpleDateFormat(format);
				Date fecha = sdf.parse(rst.getString("PERIODO_OTROS"));
				Calendar periodoNoSal = Calendar.getInstance();
				periodoNoSal.setTime(fecha);

				periodoNoSalud = new PeriodoType(sdf.format(periodoNoSal.getTime()));
			} catch (ParseException e) {
				// si no se puede interpretar, el periodo queda sin asignar
			}
		}

		// Both setters always run, so a NULL or unparsable period is stored as null instead of
		// causing an error.
		dto.setPeriodoLiquidacionNoSalud(periodoNoSalud);
		dto.setPeriodoLiquidacionSalud(periodoSalud);

		dto.setTelefonoAportante(rst.getString("TELEFONO"));
		dto.setUsuarioCreacion(rst.getString("USUARIO_CREACION"));

		// This must come after the setters above, because the filter reads the aportante id, the
		// sucursal id and the presentation form id already placed on the DTO. Moving it earlier
		// would send nulls to the lookup.
		NormatividadFilterDTO normatividadFilterDTO = new NormatividadFilterDTO();
		PlanillaConsultaCoherence planillaConsultaCoherence = new PlanillaConsultaCoherence();

		normatividadFilterDTO.setIdSoiAportante(dto.getInformacionAportantePlanillaDTO().getIdSoiAportante());
		normatividadFilterDTO.setIdSoiFilial(dto.getIdSucursal());
		normatividadFilterDTO.setIdSoiFormaPresentacion(dto.getIdSoiFormaPresentacion());

		// Returns, for each NormatividadType, whether the aportante is registered under it. The
		// map is stored on the DTO unchanged.
		Map<NormatividadType, Boolean> normatividad = planillaConsultaCoherence
				.aportanteRegistradoEnNormatividad(normatividadFilterDTO);

		dto.setNormatividad(normatividad);

		return dto;
	}

	/**
	 * Mapea los resultados del resultSet como un DTO
	 * 
	 * @param rst
	 * @param planillaAportanteDTO
	 * @return
	 * @throws SQLException
	 * @throws ApplicationException
	 */
	private PlanillaCotizanteDTO buildPlanillaCotizanteDTO(final ResultSet rst,
			PlanillaAportanteDTO planillaAportanteDTO) throws SQLException, ApplicationException {

		// The mapping runs in a fixed order. Novedades come first, because a RIESGO or PENSION
		// retiro suppresses the ARP or pension entry later. Next come the packed basic data and
		// one map entry per subsystem. Last comes the obligatoriedad call, which reads the
		// finished DTO.
		PlanillaCotizanteDTO planillaCotizanteDTO = null;
		Collection<NovedadDTO> collectionNovedades = new ArrayList<>();
		DatosBasicosCotizanteVO datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();
		Collection<ObligatoriedadDTO> collectionObligatoriedad = null;
		boolean retiroRiesgo = false;
		boolean retiroPension = false;
		String[] vector = null;

		// Without NOVEDADES the list stays empty and no retiro flag is set. SALARIO is read with
		// getLong, so NULL becomes 0 and any decimals are dropped before the value reaches the
		// novedad helpers.
		if (rst.getString("NOVEDADES") != null) {
			collectionNovedades = procesarNovedades(rst.getString("NOVEDADES"), rst.getString("COD_ADMINISTRADORA_EPS"),
					rst.getString("COD_ADMINISTRADORA_AFP"), rst.getLong("SALARIO"));
		}

		// procesa la collecion de novedades y define los estados de retiro por riesgos
		// y pensiones
		for (NovedadDTO novedadDTO : collectionNovedades) {
			if (novedadDTO.getTipoRET() != null && novedadDTO.getTipoRET().equals(SubsistemasNovedadType.RIESGO)) {
				retiroRiesgo = true;
				break;
			} else if (novedadDTO.getTipoRET() != null && novedadDTO.getTipoRET().equals(SubsistemasNovedadType.PENSION)) {
				retiroPension = true;
				break;
			}
		}

		planillaCotizanteDTO = new PlanillaCotizanteDTO();
		planillaCotizanteDTO.setNovedades(collectionNovedades);

		/**
		 * DATOS BASICOS DEL COTIZANTE
		 */

		// Departamento: ID_COD_DEPARTAMENTO + |+ COD_DEPARTAMENTO
		if (rst.getString("DEPARTAMENTO") != null) {
			// Packed columns hold "id|code". split drops trailing empty strings, so only exactly
			// two parts are accepted. Example: "12|05" gives id 12 and code "05", while "12|" or
			// "12" leave both fields unset. A non-numeric id throws NumberFormatException, which
			// ends the whole conversion.
			vector = rst.getString("DEPARTAMENTO").split("\\|");

			if (vector.length == 2) {
				datosBasicosCotizanteVO.setIdDepartamento(Integer.parseInt(vector[0]));
				datosBasicosCotizanteVO.setCodDepartamento(vector[1]);
			}
		}

		// Municipio: ID_COD_MUNICIPIO + |+ COD_MUNICIPIO
		if (rst.getString("MUNICIPIO") != null) {
			vector = rst.getString("MUNICIPIO").split("\\|");

			if (vector.length == 2) {
				datosBasicosCotizanteVO.setIdMunicipio(Integer.parseInt(vector[0]));
				datosBasicosCotizanteVO.setCodMunicipio(vector[1]);
			}
		}

		// Tipo de cotizante: ID_TP_COTIZANTE +|+ COD_TP_COTIZANTE
		if (rst.getString("TP_COTIZANTE") != null) {
			vector = rst.getString("TP_COTIZANTE").split("\\|");

			if (vector.length == 2) {
				datosBasicosCotizanteVO.setIdTipoCotizante(Integer.parseInt(vector[0]));
				datosBasicosCotizanteVO.setCodTipoCotizante(vector[1]);
			}
		}

		// Tipo de identificacion Principal: ID_TP_IDENTIFICACION_PRINC +|+
		// COD_TP_IDENTIFICACION_PRINC
		if (rst.getString("TP_IDENTIFICACION_PRINC") != null) {
			vector = rst.getString("TP_IDENTIFICACION_PRINC").split("\\|");

			if (vector.length == 2) {
				datosBasicosCotizanteVO.setIdTipoIdentificacionPrinc(Integer.parseInt(vector[0]));
				datosBasicosCotizanteVO.setCodTipoIdentificacionPrinc(vector[1]);
				// The principal identification type's display name comes from
				// TipoIdentificacionType, looked up by the id just parsed.
				datosBasicosCotizanteVO.setNombreTipoIdentificacionPrinc(TipoIdentificacionType
						.getTipoIdentificacionXId(Integer.valueOf(Integer.parseInt(vector[0])))
						.getNombreTpIdentificacion());
			}
		}

		// Identificacion: ID_COD_TP_IDENTIFICACION+|+ COD_TP_IDENTIFICACION
		if (rst.getString("TP_IDENTIFICACION") != null) {
			vector = rst.getString("TP_IDENTIFICACION").split("\\|");

			if (vector.length == 2) {
				datosBasicosCotizanteVO.setIdTipoIdentificacion(Integer.parseInt(vector[0]));
				datosBasicosCotizanteVO.setCodTipoIdentificacion(vector[1]);
				// Same rule for the cotizante's own identification type. The name is only filled
				// when the packed value split into exactly two parts.
				datosBasicosCotizanteVO.setNombreTipoIdentificacion(TipoIdentificacionType
						.getTipoIdentificacionXId(Integer.valueOf(Integer.parseInt(vector[0])))
						.getNombreTpIdentificacion());
			}
		}

		// Subtipo de cotizante: ID_SUBTIPO_COTIZANTE + | + COD_SUBTIPO_COTIZANTE
		if (rst.getString("SUBTP_COTIZANTE") != null) {
			vector = rst.getString("SUBTP_COTIZANTE").split("\\|");

			if (vector.length == 2) {
				datosBasicosCotizanteVO.setIdSubtipoCotizante(Integer.parseInt(vector[0]));
				datosBasicosCotizanteVO.setCodSubtipoCotizante(vector[1]);
			}
		}

		// Subtipo cotizante extranjero: ID_SUBTIPO_COTIZANTE + | +
		// COD_SUBTIPO_COTIZANTE
		if (rst.getString("SUBTP_COTIZANTE_EXT") != null) {
			vector = rst.getString("SUBTP_COTIZANTE_EXT").split("\\|");

			if (vector.length == 2) {
				// The foreign-resident subtype is kept in its own fields, separate from the
				// ordinary subtype above.
				datosBasicosCotizanteVO.setIdSCExtranjeria(Integer.parseInt(vector[0]));
				datosBasicosCotizanteVO.setCodSCExtranjeria(vector[1]);
			}
		}

		// These plain columns are copied as read. SQL NULLs pass through as null strings.
		datosBasicosCotizanteVO.setNroIdentificacion(rst.getString("NUMERO_IDENTIFICACION"));
		datosBasicosCotizanteVO.setNroIdentificacionPrinc(rst.getString("NUMERO_IDENTIFICACION_PRINC"));
		datosBasicosCotizanteVO.setPrimerApellido(rst.getString("PRIMER_APELLIDO"));
		datosBasicosCotizanteVO.setPrimerNombre(rst.getString("PRIMER_NOMBRE"));

		datosBasicosCotizanteVO.setSalario(rst.getBigDecimal("SALARIO"));
		// SALARIO fills both salario and salarioEfectivo with the same value at this point. Here
		// the full BigDecimal is used, unlike the truncated long passed to the novedad helpers.
		datosBasicosCotizanteVO.setSalarioEfectivo(rst.getBigDecimal("SALARIO"));
		// getBoolean maps a NULL column to false, so an unset SALARIO_INTEGRAL reads as a
		// non-integral salary.
		datosBasicosCotizanteVO.setSalarioIntegral(rst.getBoolean("SALARIO_INTEGRAL"));
		datosBasicosCotizanteVO.setSegundoApellido(rst.getString("SEGUNDO_APELLIDO"));
		datosBasicosCotizanteVO.setSegundoNombre(rst.getString("SEGUNDO_NOMBRE"));

		// Only a non-null converted value is formatted, as yyyy-MM-dd text. Otherwise
		// fechaColResidenteExterior stays unset.
		Calendar fechaColResidenteExterior = CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_RADICACION_EXT"));
		if (fechaColResidenteExterior != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

			datosBasicosCotizanteVO.setFechaColResidenteExterior(format.format(fechaColResidenteExterior.getTime()));
		}

		// flag de aplicacion fondo de solidaridad pensional
		planillaCotizanteDTO.setAplicaFSP(Boolean.TRUE);

		/**
		 * APORTES SUBSISTEMA
		 */
		Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<>();
		// One lookup object serves every administradora lookup by code for this row. A new one is
		// created for each row mapped.
		ConfiguracionPlanillaConsultaCoherence configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
		// administradoraVO is reused across the sections below. Each section reassigns it before
		// reading, except solidaridad, which reads the value left by the subsistencia lookup.
		AdministradoraVO administradoraVO = null;

		/**
		 * APORTES MINISTERIO DE EDUCACION NACIONAL
		 */
		AporteSubsistemaVO aporteSubsistemaVOMINEDU = new AporteSubsistemaVO();

		// Every subsystem block follows the same steps: copy the code, value, tarifa, IBC and
		// days; resolve the administradora by code; and add the entry only if an administradora id
		// was found and the value is non-null. Example: with COD_ADMINISTRADORA_MEN set but
		// APORTE_MEN NULL, no MINEDU entry is added.
		aporteSubsistemaVOMINEDU.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_MINEDU);
		aporteSubsistemaVOMINEDU.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_MEN"));
		aporteSubsistemaVOMINEDU.setValorAporteSubsistema(rst.getBigDecimal("APORTE_MEN"));
		aporteSubsistemaVOMINEDU.setTarifaSubsistema(rst.getBigDecimal("TARIFA_MEN"));
		aporteSubsistemaVOMINEDU.setIbcSubsistema(rst.getBigDecimal("IBC_MEN"));

		// Days are only set when the column is non-null. This keeps an unreported day count
		// distinct from an explicit 0.
		if (rst.getBigDecimal("NUMERO_DIAS_MEN") != null) {
			aporteSubsistemaVOMINEDU.setNroDiasSubsistema(rst.getInt("NUMERO_DIAS_MEN"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOMINEDU.getCodigoAdministradora());

		if (administradoraVO != null) {
			// MINEDU, ESAP and pension take getNombre, while ICBF, SENA, CCF, ARP and health take
			// getNombreMostrar as the administradora name.
			aporteSubsistemaVOMINEDU.setNombreAdministradora(administradoraVO.getNombre());
			aporteSubsistemaVOMINEDU.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
		}

		if (aporteSubsistemaVOMINEDU.getIdAdministradora() != null
				&& aporteSubsistemaVOMINEDU.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_MINEDU, aporteSubsistemaVOMINEDU);
		}

		/**
		 * APORTES ESCUELA SUPERIOR DE ADMINISTRACION PUBLICA
		 */
		AporteSubsistemaVO aporteSubsistemaVOESAP = new AporteSubsistemaVO();

		aporteSubsistemaVOESAP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ESAP);
		aporteSubsistemaVOESAP.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_ESAP"));
		aporteSubsistemaVOESAP.setValorAporteSubsistema(rst.getBigDecimal("APORTE_ESAP"));
		aporteSubsistemaVOESAP.setTarifaSubsistema(rst.getBigDecimal("TARIFA_ESAP"));
		aporteSubsistemaVOESAP.setIbcSubsistema(rst.getBigDecimal("IBC_ESAP"));

		if (rst.getBigDecimal("NRO_DIAS_ESAP") != null) {
			aporteSubsistemaVOESAP.setNroDiasSubsistema(rst.getInt("NRO_DIAS_ESAP"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOESAP.getCodigoAdministradora());

		if (administradoraVO != null) {
			aporteSubsistemaVOESAP.setNombreAdministradora(administradoraVO.getNombre());
			aporteSubsistemaVOESAP.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
		}

		if (aporteSubsistemaVOESAP.getIdAdministradora() != null
				&& aporteSubsistemaVOESAP.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ESAP, aporteSubsistemaVOESAP);
		}

		/**
		 * APORTES INSTITUTO COLOMBIANO DE BIENESTAR FAMILIAR
		 */
		AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();

		aporteSubsistemaVOICBF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);
		aporteSubsistemaVOICBF.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_ICBF"));
		aporteSubsistemaVOICBF.setValorAporteSubsistema(rst.getBigDecimal("APORTE_ICBF"));
		aporteSubsistemaVOICBF.setTarifaSubsistema(rst.getBigDecimal("TARIFA_ICBF"));
		aporteSubsistemaVOICBF.setIbcSubsistema(rst.getBigDecimal("IBC_ICBF"));

		if (rst.getBigDecimal("NUMERO_DIAS_ICBF") != null) {
			aporteSubsistemaVOICBF.setNroDiasSubsistema(rst.getInt("NUMERO_DIAS_ICBF"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOICBF.getCodigoAdministradora());

		if (administradoraVO != null) {
			aporteSubsistemaVOICBF.setNombreAdministradora(administradoraVO.getNombreMostrar());
			aporteSubsistemaVOICBF.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
		}

		if (aporteSubsistemaVOICBF.getIdAdministradora() != null
				&& aporteSubsistemaVOICBF.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ICBF, aporteSubsistemaVOICBF);
		}

		/**
		 * APORTES SERVICIO NACIONAL DE APRENDIZAJE
		 */
		AporteSubsistemaVO aporteSubsistemaVOSENA = new AporteSubsistemaVO();

		aporteSubsistemaVOSENA.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SENA);
		aporteSubsistemaVOSENA.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_SENA"));
		aporteSubsistemaVOSENA.setValorAporteSubsistema(rst.getBigDecimal("APORTE_SENA"));
		aporteSubsistemaVOSENA.setTarifaSubsistema(rst.getBigDecimal("TARIFA_SENA"));
		aporteSubsistemaVOSENA.setIbcSubsistema(rst.getBigDecimal("IBC_SENA"));

		if (rst.getBigDecimal("NUMERO_DIAS_SENA") != null) {
			aporteSubsistemaVOSENA.setNroDiasSubsistema(rst.getInt("NUMERO_DIAS_SENA"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSENA.getCodigoAdministradora());

		if (administradoraVO != null) {
			aporteSubsistemaVOSENA.setNombreAdministradora(administradoraVO.getNombreMostrar());
			aporteSubsistemaVOSENA.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
		}

		if (aporteSubsistemaVOSENA.getIdAdministradora() != null
				&& aporteSubsistemaVOSENA.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SENA, aporteSubsistemaVOSENA);
		}

		/**
		 * APORTES CAJA DE COMPENSACION FAMILIAR
		 */
		AporteSubsistemaVO aporteSubsistemaVOCCF = new AporteSubsistemaVO();

		aporteSubsistemaVOCCF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_CCF);
		aporteSubsistemaVOCCF.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_CCF"));
		aporteSubsistemaVOCCF.setValorAporteSubsistema(rst.getBigDecimal("APORTE_CCF"));
		aporteSubsistemaVOCCF.setTarifaSubsistema(rst.getBigDecimal("TARIFA_CCF"));
		aporteSubsistemaVOCCF.setIbcSubsistema(rst.getBigDecimal("IBC_CCF"));
		// CCF also carries the hours worked and the IBC for other parafiscales. HORAS_LABORADAS is
		// read with getInt, so NULL becomes 0.
		aporteSubsistemaVOCCF.setHorasLaboradas(rst.getInt("HORAS_LABORADAS"));
		aporteSubsistemaVOCCF.setIbcOtrosParafiscales(rst.getBigDecimal("IBC_OTROS_PARAFISCALES"));

		if (rst.getBigDecimal("NUMERO_DIAS_CCF") != null) {
			aporteSubsistemaVOCCF.setNroDiasSubsistema(rst.getInt("NUMERO_DIAS_CCF"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOCCF.getCodigoAdministradora());

		if (administradoraVO != null) {
			aporteSubsistemaVOCCF.setNombreAdministradora(administradoraVO.getNombreMostrar());
			aporteSubsistemaVOCCF.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
		}

		if (aporteSubsistemaVOCCF.getIdAdministradora() != null
				&& aporteSubsistemaVOCCF.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_CCF, aporteSubsistemaVOCCF);
		}

		/**
		 * APORTES ADMINISTRADORA RIESGOS PROFESIONALES (ARP)
		 */
		if (!retiroRiesgo) {
			// When a RIESGO retiro was reported, this block is skipped entirely. No ARP entry is
			// built and no ARP lookup is made.
			AporteSubsistemaVO aporteSubsistemaVOARP = new AporteSubsistemaVO();

			aporteSubsistemaVOARP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ARP);
			aporteSubsistemaVOARP.setValorAporteSubsistema(rst.getBigDecimal("APORTE_ARP"));
			aporteSubsistemaVOARP.setTarifaSubsistema(rst.getBigDecimal("TARIFA_ARP"));
			// RIESGO_CLASE is kept as the raw code text. No class id is resolved here, unlike
			// obtenerClaseRiesgo.
			aporteSubsistemaVOARP.setCodClaseRiesgo(rst.getString("RIESGO_CLASE"));
			aporteSubsistemaVOARP.setIbcSubsistema(rst.getBigDecimal("IBC_ARP"));

			if (rst.getBigDecimal("NUMERO_DIAS_ARP") != null) {
				aporteSubsistemaVOARP.setNroDiasSubsistema(rst.getInt("NUMERO_DIAS_ARP"));
			}

			aporteSubsistemaVOARP.setCentroTrabajo(rst.getString("CENTRO_TRABAJO"));
			aporteSubsistemaVOARP.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_ARP"));

			administradoraVO = configuracionPlanillaConsultaCoherence
					.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOARP.getCodigoAdministradora());

			if (administradoraVO != null) {
				aporteSubsistemaVOARP.setNombreAdministradora(administradoraVO.getNombreMostrar());
				aporteSubsistemaVOARP.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
			}

			if (aporteSubsistemaVOARP.getIdAdministradora() != null
					&& aporteSubsistemaVOARP.getValorAporteSubsistema() != null) {
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ARP, aporteSubsistemaVOARP);
			}

		}

		/**
		 * APORTES ADMINISTRADORA ENTIDAD PROMOTORA DE SALUD (EPS)
		 */
		AporteSubsistemaVO aporteSubsistemaVOSALUD = new AporteSubsistemaVO();

		aporteSubsistemaVOSALUD.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SALUD);
		aporteSubsistemaVOSALUD.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_EPS"));

		// The value and UPC are set only when present, because the inclusion test below accepts
		// either one.
		if (rst.getBigDecimal("APORTE_EPS") != null) {
			aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst.getBigDecimal("APORTE_EPS"));
		}

		if (rst.getBigDecimal("UPC_EPS") != null) {
			aporteSubsistemaVOSALUD.setValorUPC(rst.getBigDecimal("UPC_EPS"));
		}

		aporteSubsistemaVOSALUD.setTarifaSubsistema(rst.getBigDecimal("TARIFA_EPS"));
		aporteSubsistemaVOSALUD.setIbcSubsistema(rst.getBigDecimal("IBC_EPS"));

		if (rst.getBigDecimal("NUMERO_DIAS_EPS") != null) {
			aporteSubsistemaVOSALUD.setNroDiasSubsistema(rst.getInt("NUMERO_DIAS_EPS"));
		}

		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOSALUD.getCodigoAdministradora());

		if (administradoraVO != null) {
			aporteSubsistemaVOSALUD.setNombreAdministradora(administradoraVO.getNombreMostrar());
			aporteSubsistemaVOSALUD.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
		}

		// Health is kept if the administradora is known and either the contribution or the UPC
		// value exists. Example: APORTE_EPS NULL with UPC_EPS present still adds a
		// SUBSISTEMA_SALUD entry.
		if (aporteSubsistemaVOSALUD.getIdAdministradora() != null
				&& (aporteSubsistemaVOSALUD.getValorAporteSubsistema() != null
						|| aporteSubsistemaVOSALUD.getValorUPC() != null)) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SALUD, aporteSubsistemaVOSALUD);
		}

		/**
		 * APORTES ADMINISTRADORA DE PENSIONES Y CESANTIAS (AFP)
		 */
		if (!retiroPension) {
			// Skipped when a PENSION retiro was reported. The solidarity fund entries below are
			// still built either way.
			AporteSubsistemaVO aporteSubsistemaVOPENSION = new AporteSubsistemaVO();

			aporteSubsistemaVOPENSION.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);
			aporteSubsistemaVOPENSION.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_AFP"));

			administradoraVO = configuracionPlanillaConsultaCoherence
					.consultarAdministradoraPorCodigoSinVigencia(aporteSubsistemaVOPENSION.getCodigoAdministradora());

			if (administradoraVO != null) {
				aporteSubsistemaVOPENSION.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
				aporteSubsistemaVOPENSION.setNombreAdministradora(administradoraVO.getNombre());
			}

			aporteSubsistemaVOPENSION.setValorAporteSubsistema(rst.getBigDecimal("APORTE_AFP"));
			aporteSubsistemaVOPENSION.setTarifaSubsistema(rst.getBigDecimal("TARIFA_AFP"));
			aporteSubsistemaVOPENSION.setIbcSubsistema(rst.getBigDecimal("IBC_AFP"));
			// Unlike the other subsystems, days are always assigned here, as null when the column
			// is NULL.
			aporteSubsistemaVOPENSION.setNroDiasSubsistema(
					rst.getBigDecimal("NUMERO_DIAS_AFP") != null ? rst.getInt("NUMERO_DIAS_AFP") : null);

			aporteSubsistemaVOPENSION.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_AFP"));

			// The special pension tariff indicator is passed on as the raw text from the row.
			aporteSubsistemaVOPENSION.setIndicadorTarifaEspecialPen(rst.getString("IND_TAR_ESP_PENSION"));

			if (aporteSubsistemaVOPENSION.getIdAdministradora() != null
					&& aporteSubsistemaVOPENSION.getValorAporteSubsistema() != null) {
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporteSubsistemaVOPENSION);
			}

		}
		/**
		 * FONDO SOLIDARIDAD PENSIONAL
		 */

		/**
		 * SUBSISTENCIA
		 */
		AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();

		// The solidarity fund entries need no administradora id. Each is added whenever its own
		// contribution value is non-null.
		aporteSubsistemaVOFSPSubsistencia.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
		aporteSubsistemaVOFSPSubsistencia.setValorAporteSubsistema(rst.getBigDecimal("APORTE_FSSUB"));
		aporteSubsistemaVOFSPSubsistencia.setTarifaSubsistema(rst.getBigDecimal("TARIFA_FSSUB"));
		aporteSubsistemaVOFSPSubsistencia.setIbcSubsistema(rst.getBigDecimal("IBC_FSSUB"));

		if (rst.getBigDecimal("NUMERO_DIAS_FSSUB") != null) {
			aporteSubsistemaVOFSPSubsistencia.setNroDiasSubsistema(rst.getInt("NUMERO_DIAS_FSSUB"));
		}

		// The fund entries belong to the pension administrator, so it is looked up here by the AFP
		// code, whether or not there is a pension retiro.
		administradoraVO = configuracionPlanillaConsultaCoherence
				.consultarAdministradoraPorCodigoSinVigencia(rst.getString("COD_ADMINISTRADORA_AFP"));
		// When the AFP administradora is found, its name and stored code are used. Otherwise the
		// raw AFP code from the row is kept and the name stays unset.
		if (administradoraVO != null) {
			aporteSubsistemaVOFSPSubsistencia.setNombreAdministradora(administradoraVO.getNombre());
			aporteSubsistemaVOFSPSubsistencia.setCodigoAdministradora(administradoraVO.getCodAdministradora());
		} else {
			aporteSubsistemaVOFSPSubsistencia.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_AFP"));
		}

		if (aporteSubsistemaVOFSPSubsistencia.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteSubsistemaVOFSPSubsistencia);
		}

		/**
		 * SOLIDARIDAD
		 */
		AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();

		// Depends on administradoraVO still holding the result of the AFP lookup just above.
		// Placing another lookup between the two entries would change the solidaridad
		// administradora.
		if (administradoraVO != null) {
			aporteSubsistemaVOFSPSolidaridad.setNombreAdministradora(administradoraVO.getNombre());
			aporteSubsistemaVOFSPSolidaridad.setCodigoAdministradora(administradoraVO.getCodAdministradora());
		} else {
			aporteSubsistemaVOFSPSolidaridad.setCodigoAdministradora(rst.getString("COD_ADMINISTRADORA_AFP"));
		}

		aporteSubsistemaVOFSPSolidaridad.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
		aporteSubsistemaVOFSPSolidaridad.setValorAporteSubsistema(rst.getBigDecimal("APORTE_FSSOL"));
		aporteSubsistemaVOFSPSolidaridad.setTarifaSubsistema(rst.getBigDecimal("TARIFA_FSSOL"));
		aporteSubsistemaVOFSPSolidaridad.setIbcSubsistema(rst.getBigDecimal("IBC_FSSOL"));
		aporteSubsistemaVOFSPSolidaridad
				.setNroDiasSubsistema(rst.getBigDecimal("NUMERO_DIAS_FSSOL") != null ? rst.getInt("NUMERO_DIAS_FSSOL")
						: null);

		if (aporteSubsistemaVOFSPSolidaridad.getValorAporteSubsistema() != null) {
			mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteSubsistemaVOFSPSolidaridad);
		}

		// The map has at most one entry per subsystem type, holding only the entries that passed
		// their inclusion test.
		planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);

		planillaCotizanteDTO.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);

		LiquidacionCotizanteMngr liqCotMngr = new LiquidacionCotizanteMngr();

		// The manager reads this DTO with its subsystem map and basic data already set, together
		// with the aportante header. Those setters must therefore stay above this call.
		collectionObligatoriedad = liqCotMngr.obtenerOpcionesObligatoriedadCotizante(planillaCotizanteDTO,
				planillaAportanteDTO);

		planillaCotizanteDTO.setOpcionesObligatoriedad(collectionObligatoriedad);
		// SECUENCIA becomes the cotizante index. getInt turns a NULL sequence into 0.
		planillaCotizanteDTO.setIndiceCotizante(rst.getInt("SECUENCIA"));

		return planillaCotizanteDTO;
	}

	/**
	 * Procesa las novedades del cotizante y asigna la collecion con la info de cada
	 * novedad
	 * 
	 * @param novedades
	 * @param codigoAdmEPS
	 * @param codigoAdmPEN
	 * @param salario
	 * @return
	 * @throws ApplicationException
	 */
	private Collection<NovedadDTO> procesarNovedades(String novedades, String codigoAdmEPS, String codigoAdmPEN,
			Long salario) throws ApplicationException {

		// Positions in the pipe-separated string are: 0 ING, 1 RET, 3 TAE destination code, 5 TAP
		// destination code, 6 VSP, 7 VST, 8 SLN, 9 IGE, 10 LMA, 11 VAC, 14 IRP. Positions 2, 4, 12
		// and 13 are not read. Novedades are added in that position order.
		Collection<NovedadDTO> collection = new ArrayList<>();
		String[] vector = novedades.split("\\|");

		int longVector = vector.length;
		// crear novedad ING si esta informada
		if (longVector >= 1) {
			// Elements from split are never null, so an empty string is the real "not reported"
			// case for each position.
			if (vector[0] != null && !vector[0].equals("")) {
				collection.add(crearNovedadIngreso(vector[0]));
			}
		}

		// crear novedad RET (retiro) si esta informada
		if (longVector >= 2) {
			if (vector[1] != null && !vector[1].equals("")) {
				collection.add(crearNovedadRetiro(vector[1]));
			}
		}

		// crear novedad TAE (Administradora destino) si esta informada
		if (longVector >= 4) {
			if (vector[3] != null && !vector[3].equals("")) {
				// For TAE and TAP the field text itself is the destination administradora code,
				// stored unchanged on the novedad.
				collection.add(crearNovedadTdeTaeTdpTap(vector[3],
						NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC));
			}
		}

		// crear novedad TAP (Administradora de pensiones destino) si esta informada
		if (longVector >= 6) {
			if (vector[5] != null && !vector[5].equals("")) {
				collection.add(crearNovedadTdeTaeTdpTap(vector[5],
						NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones));
			}
		}

		// crear novedad VSP si esta informada
		if (longVector >= 7) {
			if (vector[6] != null && !vector[6].equals("")) {
				// For the flag-style novedades (VSP through IRP), any non-empty text creates the
				// novedad. The field's content is not inspected.
				collection.add(crearNovedadVSP());
			}
		}

		// crear novedad VST si esta informada
		if (longVector >= 8) {
			if (vector[7] != null && !vector[7].equals("")) {
				// The truncated salary from SALARIO is passed on to the VST helper.
				collection.add(crearNovedadVST(salario));
			}
		}
		// crear novedad SLN si esta informada
		if (longVector >= 9) {
			if (vector[8] != null && !vector[8].equals("")) {
				collection.add(crearNovedadSLN());
			}
		}
		// crear novedad IGE si esta informada
		if (longVector >= 10) {
			if (vector[9] != null && !vector[9].equals("")) {
				collection.add(crearNovedadIGE(salario));
			}
		}
		// crear novedad LMA si esta informada
		if (longVector >= 11) {
			if (vector[10] != null && !vector[10].equals("")) {
				collection.add(crearNovedadLMA());
			}
		}

		// crear novedad VAC si esta informada
		if (longVector >= 12) {
			if (vector[11] != null && !vector[11].equals("")) {
				collection.add(crearNovedadVAC());
			}
		}

		// crear novedad IRP si esta informada
		if (longVector >= 15) {
			if (vector[14] != null && !vector[14].equals("")) {
				collection.add(crearNovedadIRP());
			}
		}
		return collection;
	}

	private static NovedadDTO crearNovedadIngreso(String ing) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);

		if ("X".equalsIgnoreCase(ing)) {
			novedadDTO.setTipoING(SubsistemasNovedadType.TODOS);
		} else if ("R".equalsIgnoreCase(ing)) {
			novedadDTO.setTipoING(SubsistemasNovedadType.RIESGO);
		}

		return novedadDTO;
	}

	private static NovedadDTO crearNovedadRetiro(String ret) {
		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);

		if ("X".equalsIgnoreCase(ret)) {
			novedadDTO.setTipoRET(SubsistemasNovedadType.TODOS);
		} else if ("R".equalsIgnoreCase(ret)) {
			novedadDTO.setTipoRET(SubsistemasNovedadType.RIESGO);
		} else if ("P".equalsIgnoreCase(ret)) {
			novedadDTO.setTipoRET(SubsistemasNovedadType.PENSION);
		}

		return novedadDTO;
	}

	/**
	 * The administradora code is stored as given. It is not checked against any administradora
	 * here.
	 */
	private static NovedadDTO crearNovedadTdeTaeTdpTap(String codigoAdm,
			NovedadesCotizanteEnPlanillaType novedadesCotizanteEnPlanillaType) throws ApplicationException {

		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(novedadesCotizanteEnPlanillaType);

		novedadDTO.setCodAdministradora(codigoAdm);

		return novedadDTO;
	}

	private static NovedadDTO crearNovedadVSP() {
		NovedadDTO novedadDTO = new NovedadDTO();
		// VSP carries a one-element list holding a blank VariacionSalarioVO, not an empty list.
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);

		Collection<VariacionSalarioVO> variacion = new ArrayList<>(1);

		variacion.add(new VariacionSalarioVO());

		novedadDTO.setVariacionesVSP(variacion);

		return novedadDTO;
	}

	private static NovedadDTO crearNovedadVST(Long salario) {
		NovedadDTO novedadDTO = new NovedadDTO();
		// VST is built like VSP, but the blank variation goes into variacionesVST.
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);

		Collection<VariacionSalarioVO> variacion = new ArrayList<>(1);

		variacion.add(new VariacionSalarioVO());

		novedadDTO.setVariacionesVST(variacion);

		return novedadDTO;
	}

	private static NovedadDTO crearNovedadSLN() {

		NovedadDTO novedadDTO = new NovedadDTO();

		// SLN, IGE, LMA, VAC and IRP novedades carry only their type. No dates, days or amounts
		// are taken from the packed string.
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);

		return novedadDTO;
	}

	private static NovedadDTO crearNovedadIGE(Long salario) {

		NovedadDTO novedadDTO = new NovedadDTO();

		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad);

		return novedadDTO;
	}

	private static NovedadDTO crearNovedadLMA() {

		NovedadDTO novedadDTO = new NovedadDTO();

		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad);

		return novedadDTO;
	}

	private static NovedadDTO crearNovedadVAC() {

		NovedadDTO novedadDTO = new NovedadDTO();

		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VACVacaciones);

		return novedadDTO;
	}

	private static NovedadDTO crearNovedadIRP() {

		NovedadDTO novedadDTO = new NovedadDTO();
		novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional);
		return novedadDTO;
	}

	/**
	 * [cambiarEstadoProcesoConvertidor] actualiza el estado del proceso convertidor
	 *
	 * @param idEstado
	 * @param idSoiProceso
	 */
	public void cambiarEstadoProcesoConvertidor(Integer idEstado, Long idSoiProceso) {

		// Runs the UPDATE through executeQuery, and the returned result set is closed in finally
		// like the query methods. No commit is issued here. An id matching no row updates nothing
		// and raises no error.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_CAMBIAR_ESTADO_SOI_CONVERTIDOR);
			// idEstado and idSoiProceso are unboxed into primitive parameters, so passing null for
			// either fails with a NullPointerException before the update runs.
			ps.setIntAtName("idEstado", idEstado);
			ps.setLongAtName("idSoiProceso", idSoiProceso);

			logger.debug(SQL_CAMBIAR_ESTADO_SOI_CONVERTIDOR);

			rst = ps.executeQuery();

			logger.debug(
					"[OracleConvertidorArchivoPnllaEnLineaROE.cambiarEstadoProcesoConvertidor(idEstado,idSoiProceso)]["
							+ SQL_CAMBIAR_ESTADO_SOI_CONVERTIDOR + "][" + idEstado + idSoiProceso + "]");

		} catch (SQLException se) {
			logger.debug(
					"[OracleConvertidorArchivoPnllaEnLineaROE.cambiarEstadoProcesoConvertidor(idEstado,idSoiProceso)]["
							+ SQL_CAMBIAR_ESTADO_SOI_CONVERTIDOR + "][" + idEstado + idSoiProceso + "]");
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
	 * [cambiarEstadoErrorConvertidor] actualiza el estado y la traza de error del
	 * proceso convertidor
	 *
	 * @param idEstado
	 * @param traza
	 * @param idSoiProceso
	 */
	public void cambiarEstadoErrorConvertidor(Integer idEstado, String traza, Long idSoiProceso) {

		// Status and trace are written in one statement for the execution id. As with the
		// status-only update, no commit happens in this method.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_ACTUALIZAR_ERROR_CONVERTIDOR);
			ps.setIntAtName("idEstado", idEstado);
			ps.setStringAtName("trazaError", traza);
			// The bind name here is idProceso, matching this statement, not idSoiProceso as in the
			// status-only update.
			ps.setLongAtName("idProceso", idSoiProceso);

			logger.debug(SQL_ACTUALIZAR_ERROR_CONVERTIDOR);

			rst = ps.executeQuery();

			logger.debug(
					"[OracleConvertidorArchivoPnllaEnLineaROE.cambiarEstadoProcesoConvertidor(idEstado,traza,idSoiProceso)]["
							+ SQL_ACTUALIZAR_ERROR_CONVERTIDOR + "][" + idEstado + traza + idSoiProceso + "]");

		} catch (SQLException se) {
			logger.debug(
					"[OracleConvertidorArchivoPnllaEnLineaROE.cambiarEstadoProcesoConvertidor(idEstado,idSoiProceso)]["
							+ SQL_ACTUALIZAR_ERROR_CONVERTIDOR + "][" + idEstado + traza + idSoiProceso.longValue()
							+ "]");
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
	 * [obtenerIdPlanillaConvertidor] consulta los datos del proceso convertidor
	 *
	 * @param idSoiProceso
	 * @return ConvertidorArchivoPnllaDTO
	 */
	public ConvertidorArchivoPnllaDTO obtenerIdPlanillaConvertidor(Long idSoiProceso) {
		// Returns null when no execution row has the id. Otherwise it returns the first row, where
		// id_soi_planilla read with getLong is 0 if no planilla is linked yet, and
		// numero_electronica is null through the outer join.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ConvertidorArchivoPnllaDTO convertidorArchivoPnllaDTO = null;

		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_OBTENER_DATOS_PROCESO_CONVERTIDOR);
			ps.setLongAtName("idSoiProceso", idSoiProceso);

			logger.debug(SQL_OBTENER_DATOS_PROCESO_CONVERTIDOR);

			rst = ps.executeQuery();

			while (rst.next()) {
				convertidorArchivoPnllaDTO = new ConvertidorArchivoPnllaDTO();
				convertidorArchivoPnllaDTO.setIdProceso(rst.getLong("id_soi_ejec_convertidor"));
				convertidorArchivoPnllaDTO.setIdPlanilla(rst.getLong("id_soi_planilla"));
				// Status is read with getInt, so a NULL status arrives as 0.
				convertidorArchivoPnllaDTO.setEstado(rst.getInt("estado"));
				convertidorArchivoPnllaDTO.setNumeroPlanilla(rst.getString("numero_electronica"));
				// The stored error trace is exposed as desError, and is null when none was
				// recorded.
				convertidorArchivoPnllaDTO.setDesError(rst.getString("traza_error"));

				return convertidorArchivoPnllaDTO;
			}

			logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerIdPlanillaConvertidor(idSoiProceso)]["
					+ SQL_OBTENER_DATOS_PROCESO_CONVERTIDOR + "][" + idSoiProceso + "]");

		} catch (SQLException se) {
			logger.debug("[OracleConvertidorArchivoPnllaEnLineaROE.obtenerIdPlanillaConvertidor(idSoiProceso)]["
					+ SQL_OBTENER_DATOS_PROCESO_CONVERTIDOR + "][" + idSoiProceso + "]");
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
		return convertidorArchivoPnllaDTO;

	}

	/**
	 * [actualizarPlanillaConvertidor] asocia la planilla al proceso convertidor
	 *
	 * @param idSoiProceso
	 * @param idSoiPlanilla
	 */
	public void actualizarPlanillaConvertidor(Long idSoiProceso, Long idSoiPlanilla) {

		// Replaces whatever planilla was linked to the execution before. As with the other
		// updates, executeQuery runs the statement and no commit is issued here.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_ACTUALIZAR_PLANILLA_CONVERTIDOR);
			// Named binds make the setter order irrelevant even though the parameters arrive as
			// process first, planilla second.
			ps.setLongAtName("idSoiPlanilla", idSoiPlanilla);
			ps.setLongAtName("idSoiProceso", idSoiProceso);

			logger.debug(SQL_ACTUALIZAR_PLANILLA_CONVERTIDOR);

			rst = ps.executeQuery();

			logger.debug(
					"[OracleConvertidorArchivoPnllaEnLineaROE.actualizarPlanillaConvertidor(idSoiProceso,idSoiPlanilla)]["
							+ SQL_ACTUALIZAR_PLANILLA_CONVERTIDOR + "][" + idSoiPlanilla + idSoiProceso + "]");

		} catch (SQLException se) {
			logger.debug(
					"[OracleConvertidorArchivoPnllaEnLineaROE.actualizarPlanillaConvertidor(idSoiProceso,idSoiPlanilla)]["
							+ SQL_ACTUALIZAR_PLANILLA_CONVERTIDOR + "][" + idSoiPlanilla + idSoiProceso + "]");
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

}
