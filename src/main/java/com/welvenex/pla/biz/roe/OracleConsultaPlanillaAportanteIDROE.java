/*
 * Loads planilla records joined with their aportante rows from an Oracle database and maps each
 * result row into PlanillaAportanteDTO, AportanteDTO or InformacionAportantePlanillaDTO objects. A
 * shared base SELECT is extended either with one named bind parameter for a single planilla or
 * with a literal IN list for several. Binding each planilla row triggers a second query on the
 * same connection, run while the outer result set is still being read, that fetches the
 * aportante's catalogue details. Values stored on the planilla-aportante row are then laid over
 * that result. Every public lookup wraps SQLException in SystemException and closes its own result
 * set and statement in finally, leaving the connection open.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Query object whose SQL builders are only read after construction, so repeated calls on one
 * instance build their statements from the same unchanged text.
 */
public class OracleConsultaPlanillaAportanteIDROE extends
		CommonROE {

	private static final Logger logger = Logger
			.getLogger(OracleConsultaPlanillaAportanteIDROE.class.getName());

	/**
	 * The connection is handed to CommonROE, and every method here fetches it back through
	 * getConnection() instead of keeping its own reference.
	 */
	public OracleConsultaPlanillaAportanteIDROE(final Connection conn) {
		super(conn);
	}

	/**
	 * Shared SELECT over SOI_PLANILLA, SOI_PLANILLA_APTE and two aliases of
	 * SOI_FORMA_PRESENTACION, limited to rows with VIGENTE = 1. It ends in a join condition so the
	 * variants below can add further AND or IN clauses. Being static, it is built once per class
	 * load and is only copied by the instance builders.
	 */
	private static StringBuilder SQL_BASE = new StringBuilder()
			.append(" SELECT  PLANILLA.ID_SOI_PLANILLA,PLANILLA.ID_SOI_TP_PLANILLA,PLANILLA.CODIGO_TP_PLANILLA, ")
			.append(" PLANILLA.NUMERO_EMPLEADOS,PLANILLA.CANTIDAD_COTIZANTE,PLANILLA.ID_FILIAL,PLANILLA.CODIGO_FILIAL, ")
			.append(" PLANILLA.NOMBRE_FILIAL, ")
			.append(" PLANILLA.PERIODO_SALUD, ")
			.append(" PLANILLA.PERIODO_OTROS, ")
			.append(" PLANILLA.NUMERO_PLANILLA_REFERIDA,PLANILLA.FECHA_PLANILLA_REFERIDA, ")
			.append(" PLANILLA.CODIGO_FILIAL_VAL, ")
			.append(" PLANILLA.NOMBRE_FILIAL_VAL,PLANILLA.ID_FILIAL_VAL,PLANILLA.PERIODO_SALUD_VAL,PLANILLA.PERIODO_OTROS_VAL, ")
			.append(" PLANILLA.ID_ESTADO,PLANILLA.SECUENCIA, ")
			.append(" PLANILLA.NUMERO_ASISTIDA,PLANILLA.NUMERO_ELECTRONICA, ")
			.append(" PLANILLA.MODALIDAD,PLANILLA.ID_SOI_OPERADOR_PILA, ")
			.append(" PLANILLA.FECHA_PAGO_CALENDARIO, ")
			.append(" PLANILLA.confirmacion_referida, ")
			.append(" PLANILLA.confirmacion_retroactivos, ")
			.append(" PLANILLA.calcular_mora, ")
			.append(" PLANILLA.FECHA_PAGO_EFECTIVA,PLANILLA.VALOR_TOTAL,PLANILLA.ID_SOI_ADMRA_ARP, ")
			.append(" PLANILLA.CODIGO_ADMRA_ARP,PLANILLA.CODIGO_OPERADOR_PILA, ")
			.append(" PLANILLA.FECHA_CREACION,PLANILLA.FECHA_MODIFICACION,PLANILLA.FORMA_ELABORACION, ")
			.append(" PLANILLA.COMISION,PLANILLA.IVA_COMISION,PLANILLA.ID_SOI_ADMRA_CCF,PLANILLA.CODIGO_ADMRA_CCF, ")
			.append(" PLANILLA.DIAS_MORA,PLANILLA.TASA_MORA,PLANILLA.VALOR_MORA,PLANILLA_APTE.ID_SOI_PLANILLA_APTE, ")
			.append(" PLANILLA.ID_SOI_PLANILLA,PLANILLA_APTE.COD_FORMA_PRESENTACION, ")
			.append(" PLANILLA_APTE.ID_SOI_TP_APORTANTE, ")
			.append(" PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION,  ")
			.append(" PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL, ")
			.append(" FP.NOMBRE_MOSTRAR NOMBRE_FORMA_PRESENTACION , ")
			.append(" FP_VAL.NOMBRE_MOSTRAR NOMBRE_FORMA_PRESENTACION_VAL , ")
			.append(" PLANILLA_APTE.ID_SOI_APORTANTE, ")
			.append(" PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL, PLANILLA.CODIGO_TP_PLANILLA_REF,PLANILLA.NUMERO_PLANILLA_REFERIDA, ")
			.append(" planilla_apte.numero_ident_apte, planilla_apte.id_soi_tp_ident_apte, planilla_apte.id_soi_forma_presentacion, ")
			.append(" planilla_apte.id_soi_clase_aportante, planilla_apte.id_soi_tp_empresa, planilla_apte.cod_departamento ")
			.append(" FROM SOI_PLANILLA PLANILLA , SOI_PLANILLA_APTE PLANILLA_APTE,SOI_FORMA_PRESENTACION FP,SOI_FORMA_PRESENTACION FP_VAL ")
			.append(" WHERE PLANILLA.ID_SOI_PLANILLA = PLANILLA_APTE.ID_SOI_PLANILLA ")
			.append(" AND PLANILLA.VIGENTE = 1 ")
			.append(" AND PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION = FP.ID_SOI_FORMA_PRESENTACION ")
			.append(" AND PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION = FP_VAL.ID_SOI_FORMA_PRESENTACION ");

	/**
	 * Copies the base text at instance creation and adds a filter on the named parameter
	 * PidSoiPlanilla, which buscarPlanillaPorID binds with setLongAtName.
	 */
	private StringBuilder SQL_PLANILLAS = new StringBuilder(SQL_BASE)
			.append(" AND PLANILLA.ID_SOI_PLANILLA = :PidSoiPlanilla ");

	/**
	 * Leaves the IN list open. buscarPlanillasPorIDs appends the ids and the closing parenthesis
	 * into a fresh StringBuilder on each call, so this field's text never grows.
	 */
	private StringBuilder SQL_PLANILLAS_POR_ID = new StringBuilder(SQL_BASE)
			.append(" AND PLANILLA.ID_SOI_PLANILLA IN (");

	/**
	 * Obtiene una planilla del aportante a partir de su identificador
	 * 
	 * @param idSoiPlanilla
	 *            Identificador de la planilla
	 * @return Planilla encontrada
	 * @throws ApplicationException
	 */
	public PlanillaAportanteDTO buscarPlanillaPorID(Long idSoiPlanilla)
			throws ApplicationException {
		// Runs the single-id query and binds each row. Because the loop overwrites the result on
		// every row, the last row is returned when the join yields several for the planilla, and
		// null is returned when none match. Each bind also runs the nested aportante query, so one
		// call can issue several statements.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaAportanteDTO planillaAportanteDTO = null;
		StringBuilder logSQL = new StringBuilder();
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_PLANILLAS.toString());

			// setLongAtName takes a primitive long, so a null idSoiPlanilla is unboxed and throws
			// NullPointerException before the query runs; finally still closes whatever was
			// opened.
			ps.setLongAtName("PidSoiPlanilla", idSoiPlanilla);
			rst = ps.executeQuery();
			while (rst.next()) {
				planillaAportanteDTO = bindValuesPlanillaAportanteDTO(rst);
			}
			
			// The SQL text and id are logged at debug level only after all rows have been read. A
			// failure skips this entry, and the error variant in the catch block is written
			// instead.
			logSQL.append("[OracleConsultaPlanillaAportanteIDROE.buscarPlanillaPorID(Long idSoiPlanilla)][");
			logSQL.append(SQL_PLANILLAS
					+ "]" + "idSoiPlanilla=["+  idSoiPlanilla + "]");
			
			logger.debug(logSQL);

		} catch (SQLException se) {
			logSQL.append("[ERROR][OracleConsultaPlanillaAportanteIDROE.buscarPlanillaPorID(Long idSoiPlanilla)][");
			logSQL.append(SQL_PLANILLAS
					+ "]" + "idSoiPlanilla=["+  idSoiPlanilla + "]");
			
			// The driver message is appended to the same log builder, and the failure is rethrown
			// as SystemException carrying the general system code and the original cause.
			logger.debug(logSQL.append(se.getMessage()), se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. Close failures are only logged as
			// warnings, so they neither replace the returned value nor mask an exception already
			// in flight.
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
		return planillaAportanteDTO;
	}

	public HashMap<String, PlanillaAportanteDTO> buscarPlanillasPorIDs(
			Collection<Long> idsPlanillas) throws ApplicationException {
		// Returns a map keyed by the decimal text of each ID_SOI_PLANILLA, so callers must look up
		// with String.valueOf(id). Ids with no matching vigente row are simply absent, and when
		// several joined rows share an id the later row replaces the earlier one.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaAportanteDTO planillaAportanteDTO = null;
		HashMap<String, PlanillaAportanteDTO> mapaPlanillaAportanteDTO = new HashMap<String, PlanillaAportanteDTO>();
		StringBuilder sentence = null;
		try {
			Connection conn = getConnection();
			// Example: ids 5, 9 and 12 give "5,9,12) ", which completes the open "IN (" of
			// SQL_PLANILLAS_POR_ID. The ids are written into the text as literals, so nothing is
			// bound on the statement.
			String sentenciaIN = crearIN(idsPlanillas).concat(") ");
			sentence = new StringBuilder()
					.append(SQL_PLANILLAS_POR_ID.toString()).append(
							sentenciaIN);
			ps = (OraclePreparedStatement) conn.prepareStatement(sentence
					.toString());
			rst = ps.executeQuery();
			while (rst.next()) {
				planillaAportanteDTO = null;
				planillaAportanteDTO = bindValuesPlanillaAportanteDTO(rst);
				// The key is read from the current row after binding, so it matches the id stored
				// in the DTO just built.
				mapaPlanillaAportanteDTO.put(String.valueOf(rst
						.getLong("ID_SOI_PLANILLA")), planillaAportanteDTO);
			}
			// The complete statement is logged at error level even on success, after all rows have
			// been mapped.
			logger.error("[OracleConsultaPlanillaAportanteIDROE.buscarPlanillasPorIDs(ArrayList<String> idsPlanillas)]["
					+ sentence + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleConsultaPlanillaAportanteIDROE.buscarPlanillasPorIDs(ArrayList<String> idsPlanillas)]["
					+ sentence + "]", se);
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
		// The map is never null; it comes back empty when no row matches.
		return mapaPlanillaAportanteDTO;
	}

	/**
	 * Crear parametros IN de las listas
	 * 
	 * @param idPlanillas
	 *            Identificadores de las planillas
	 * @return Identificadores separados por comas
	 */
	private String crearIN(Collection<Long> idPlanillas) {
		// Joins the ids in iteration order with commas and no spaces. cantidad only marks the
		// first element, so no leading comma is written. Example: [7, 3] gives "7,3", and a null
		// element is written as the text null.
		StringBuilder resultado = new StringBuilder();
		int cantidad = 0;
		for (Long idPlanilla : idPlanillas) {
			if (cantidad == 0) {
				resultado.append(idPlanilla);
			} else {
				resultado.append("," + idPlanilla);
			}
			cantidad++;
		}
		logger.error("[DEBUG]OracleConsultaPlanillaAportanteIDROE.crearIN "
				+ resultado.toString());
		return resultado.toString();
	}

	/**
	 * Aportante details with its type, company type, class, presentation form and identification
	 * type are inner joins. The ARP and CCF administradoras and the pension payer type use Oracle
	 * (+) outer joins, so their columns come back null when the aportante has none. The aportante
	 * must also be linked to a seg_usuario through soi_aportante_usuario, otherwise no row is
	 * returned; with several linked users, several rows can come back.
	 */
	private final StringBuilder SQL_SEL_APORTANTE_PLANILLA = new StringBuilder()
			.append(" SELECT a.id_soi_tp_aportante, b.codigo as codigo_tpaportante, a.nombre, a.apellido, ")
			.append(" b.nombre_mostrar as nombre_tpaportante, a.id_soi_tp_empresa, c.codigo as codigo_tpempresa, ")
			.append(" a.id_soi_tp_identificacion, a.numero_identificacion, a.digito_verificacion, ")
			.append(" c.nombre_mostrar as nombre_tpempresa, a.id_soi_clase_aportante, d.codigo as codigo_clsaportante, ")
			.append(" d.nombre_mostrar as nombre_clsaportante, a.id_soi_forma_presentacion, e.codigo as codigo_frmpresentacion, ")
			.append(" e.nombre_mostrar as nombre_frmpresentacion, a.id_arp, arp.cod_administradora as cod_arp, ")
			.append(" arp.nombre_mostrar as nombre_arp, a.id_ccf, ccf.cod_administradora as cod_ccf, ")
			.append(" ccf.nombre_mostrar as nombre_ccf, g.fca_ultimo_ingreso, a.id_soi_aportante, g.id_soi_aportante_usuario, ")
			.append(" h.codigo as codSoiTpIdentificacion, h.nombre_mostrar as nombreTpIdentificacion, d.minimo_cotizantes, d.maximo_cotizantes, ")
			.append(" a.id_soi_tp_pagador_pension, i.nombre_mostrar as nombre_pag_pension ")
			.append(" FROM soi_aportante a, soi_tp_aportante b, soi_tp_empresa c, soi_clase_aportante d, soi_forma_presentacion e, ")
			.append(" soi_administradora arp, soi_administradora ccf, seg_usuario f, soi_aportante_usuario g, ")
			.append(" soi_tp_identificacion h, soi_tp_pagador_pension i  ")
			.append(" WHERE a.id_soi_tp_aportante= b.id_soi_tp_aportante AND a.id_soi_tp_empresa=c.id_soi_tp_empresa AND ")
			.append(" a.id_soi_clase_aportante= d.id_soi_clase_aportante AND a.id_soi_tp_identificacion=h.id_soi_tp_identificacion AND ")
			.append(" a.id_soi_forma_presentacion= e.id_soi_forma_presentacion AND ")
			.append(" a.id_soi_aportante= g.id_soi_aportante AND f.id_seg_usuario= g.id_seg_usuario AND ")
			.append(" ccf.id_soi_administradora(+)=a.id_ccf AND arp.id_soi_administradora(+)=a.id_arp ")
			.append(" AND i.id_soi_tp_pagador_pension(+)=a.id_soi_tp_pagador_pension  ")
			.append(" AND a.ID_SOI_APORTANTE = :pIdSoiAportante ");

	/**
	 * Consulta la informacion del aportante asignado a la planilla
	 * 
	 * @param idSoiAportante
	 *            Identificador del aportante
	 * @param planillaAportanteDTO
	 *            PojoDTO que representa la planilla
	 */
	private void consultarInformacionDelAportante(Long idSoiAportante,
			PlanillaAportanteDTO planillaAportanteDTO) {
		// Reads only the first row and fills the planilla's aportante information from it. With no
		// row the DTO is left untouched, and bindValuesPlanillaAportanteDTO then creates an empty
		// information object. The log text is built before the query runs so the catch block can
		// include it.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder logSQL =  new StringBuilder();
		try {
			logSQL.append("[OracleConsultaPlanillaAportanteNoIDROE.consultarInformacionDelAportante()][");
			logSQL.append(SQL_SEL_APORTANTE_PLANILLA).append("]idSoiAportante=").append(idSoiAportante);
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_SEL_APORTANTE_PLANILLA.toString());
			// A null idSoiAportante would fail on unboxing here, but the only caller passes a
			// primitive read with getLong, so the value is 0 rather than null when the column is
			// NULL.
			ps.setLongAtName("pIdSoiAportante", idSoiAportante);
			rst = ps.executeQuery();
			if (rst.next()) {
				InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = bindInformacionAportantePlanillaDTO(rst);
				planillaAportanteDTO
						.setInformacionAportantePlanillaDTO(informacionAportantePlanillaDTO);
			}
		} catch (SQLException se) {
			// The prepared text is logged only on failure, with the driver message appended,
			// before being rethrown as SystemException.
			logger.error(logSQL.append(se.getMessage()), se);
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
	 * Cargar valores del resultset a la informacion del aportante
	 * 
	 * @param rst
	 * @return Informacion del aportante
	 * @throws SQLException
	 */
	private InformacionAportantePlanillaDTO bindInformacionAportantePlanillaDTO(
			ResultSet rst) throws SQLException {
		// Maps one aportante row into a new object. vigente is set to 1 without reading any
		// column.
		InformacionAportantePlanillaDTO informacionAportantePlanillaElementDTO = new InformacionAportantePlanillaDTO();
		informacionAportantePlanillaElementDTO.setIdSoiAportante(rst
				.getLong("id_soi_aportante"));
		informacionAportantePlanillaElementDTO.setVigente(1);
		// Joins the name and surname with one space, skipping blank parts. "Ana" and "Ruiz" give
		// "Ana Ruiz", a null name with "Ruiz" gives " Ruiz", and both blank give "".
		StringBuilder nombreCompleto = new StringBuilder();
		String nombre = rst.getString("nombre");
		String apellido = rst.getString("apellido");
		if (nombre != null && nombre.trim().length() > 0) {
			nombreCompleto.append(nombre);
		}
		if (apellido != null && apellido.trim().length() > 0) {
			nombreCompleto.append(" ");
			nombreCompleto.append(apellido);
		}
		informacionAportantePlanillaElementDTO.setNombre(nombreCompleto
				.toString());
		informacionAportantePlanillaElementDTO.setIdSoiTpAportante(rst
				.getInt("id_soi_tp_aportante"));
		informacionAportantePlanillaElementDTO.setCodigoTpAportante(rst
				.getString("codigo_tpaportante"));
		informacionAportantePlanillaElementDTO.setNombreTpAportante(rst
				.getString("nombre_tpaportante"));
		informacionAportantePlanillaElementDTO.setIdSoiTpEmpresa(rst
				.getInt("id_soi_tp_empresa"));
		informacionAportantePlanillaElementDTO.setCodigoTpEmpresa(rst
				.getString("codigo_tpempresa"));
		informacionAportantePlanillaElementDTO.setNombreTpEmpresa(rst
				.getString("nombre_tpempresa"));
		informacionAportantePlanillaElementDTO.setIdSoiClaseAportante(rst
				.getInt("id_soi_clase_aportante"));
		informacionAportantePlanillaElementDTO.setCodigoClaseAportante(rst
				.getString("codigo_clsaportante"));
		informacionAportantePlanillaElementDTO.setNombreClaseAportante(rst
				.getString("nombre_clsaportante"));
		informacionAportantePlanillaElementDTO.setNombreFormaPresentacion(rst
				.getString("nombre_frmpresentacion"));
		informacionAportantePlanillaElementDTO.setCodigoFormaPresentacion(rst
				.getString("codigo_frmpresentacion"));
		informacionAportantePlanillaElementDTO
				.setIdSoiFormaPresentacion(rst
						.getInt("id_soi_forma_presentacion"));
		// getInt turns a NULL id_arp or id_ccf into 0. This differs from the pension payer id
		// below, which is checked for NULL first.
		informacionAportantePlanillaElementDTO.setIdSoiAdministradoraARP(rst
				.getInt("id_arp"));
		informacionAportantePlanillaElementDTO.setNombreARP(rst
				.getString("nombre_arp"));
		informacionAportantePlanillaElementDTO.setCodAdministradoraARP(rst
				.getString("cod_arp"));
		informacionAportantePlanillaElementDTO.setIdSoiAdministradoraCCF(rst
				.getInt("id_ccf"));
		informacionAportantePlanillaElementDTO.setNombreCCF(rst
				.getString("nombre_ccf"));
		informacionAportantePlanillaElementDTO.setCodAdministradoraCCF(rst
				.getString("cod_ccf"));
		informacionAportantePlanillaElementDTO
				.setIdSoiTpIdentificacion(rst
						.getInt("id_soi_tp_identificacion"));
		informacionAportantePlanillaElementDTO.setCodSoiTpIdentificacion(rst
				.getString("codSoiTpIdentificacion"));
		informacionAportantePlanillaElementDTO
				.setNombreTpIdentificacion(rst
						.getString("nombreTpIdentificacion"));
		informacionAportantePlanillaElementDTO.setNumeroIdentificacion(rst
				.getString("numero_identificacion"));
		informacionAportantePlanillaElementDTO.setDigitoVerificacion(rst
				.getString("digito_verificacion"));
		// getBigDecimal is used as a null probe because getInt returns 0 for SQL NULL. When the
		// column is NULL the setter is skipped and the DTO keeps its own default.
		if (rst.getBigDecimal("id_soi_tp_pagador_pension") != null) {
			informacionAportantePlanillaElementDTO.setIdSoiTpPagadorPension(rst
					.getInt("id_soi_tp_pagador_pension"));
		}
		informacionAportantePlanillaElementDTO
				.setNombreTipoPagadoPension(rst
						.getString("nombre_pag_pension"));
		// The minimum and maximum cotizantes are set to null explicitly for a NULL column, so
		// callers can tell an unset limit from a limit of 0.
		if (rst.getBigDecimal("minimo_cotizantes") == null) {
			informacionAportantePlanillaElementDTO
					.setMinimoCotizanteClaseAportante(null);
		} else {
			informacionAportantePlanillaElementDTO
					.setMinimoCotizanteClaseAportante(rst
							.getInt("minimo_cotizantes"));
		}

		if (rst.getBigDecimal("maximo_cotizantes") == null) {
			informacionAportantePlanillaElementDTO
					.setMaximoCotizanteClaseAportante(null);
		} else {
			informacionAportantePlanillaElementDTO
					.setMaximoCotizanteClaseAportante(rst
							.getInt("maximo_cotizantes"));
		}

		return informacionAportantePlanillaElementDTO;
	}

	/**
	 * Realizar bind de los parametros a PreparedStatement
	 * 
	 * @param ps
	 * @param planillaAportanteFilterDTO
	 * @throws SQLException
	 */
	private void addPreparedStatementValues(OraclePreparedStatement ps,
			PlanillaAportanteFilterDTO planillaAportanteFilterDTO)
			throws SQLException {
		// Binds the five named parameters PidSoiAportante, PperiodoSaludVal, PperiodoOtrosVal,
		// PformaPresentacion and PtpPlanilla from the filter. Both period getters are
		// dereferenced, so the filter must carry a health period and an other-systems period.
		ps.setLongAtName("PidSoiAportante",
				planillaAportanteFilterDTO.getIdSoiAportante());
		ps.setTimestampAtName(
				"PperiodoSaludVal",
				CalendarConverter
						.getSqlTimestampFromCalendar(planillaAportanteFilterDTO
								.getPeriodoSaludVal().getPeriodoCalendar()));
		ps.setTimestampAtName(
				"PperiodoOtrosVal",
				CalendarConverter
						.getSqlTimestampFromCalendar(planillaAportanteFilterDTO
								.getPeriodoOtrosVal().getPeriodoCalendar()));
		ps.setIntAtName("PformaPresentacion",
				planillaAportanteFilterDTO.getIdFormaPresentacion());
		ps.setIntAtName("PtpPlanilla",
				planillaAportanteFilterDTO.getIdTipoPlanilla());
	}

	/**
	 * Cargar valores del resultset a la planilla del aportante
	 * 
	 * @param rst
	 * @return Planilla del aportante
	 * @throws SQLException
	 * @throws ApplicationException
	 */
	private PlanillaAportanteDTO bindValuesPlanillaAportanteDTO(ResultSet rst)
			throws SQLException, ApplicationException {
		// Maps one joined planilla row into a new DTO. The nested aportante query runs partway
		// through this method, while rst stays on the same row.
		PlanillaAportanteDTO planillaAportanteDTO = new PlanillaAportanteDTO();
		planillaAportanteDTO.setIdSoiPlanilla(rst.getLong("ID_SOI_PLANILLA"));

		String numeroAsistida = rst.getString("NUMERO_ASISTIDA");
		String numeroElectronica = rst.getString("NUMERO_ELECTRONICA");

		// Prefers NUMERO_ASISTIDA when it has non-blank text and otherwise falls back to
		// NUMERO_ELECTRONICA, which may itself be null. For example, an asistida of "   " with
		// electronica "123" gives "123".
		String numeroPlanillaActual = "";
		if (numeroAsistida != null && numeroAsistida.trim().length() > 0) {
			numeroPlanillaActual = numeroAsistida;
		} else {
			numeroPlanillaActual = numeroElectronica;
		}

		planillaAportanteDTO.setNumeroPlanillaActual(numeroPlanillaActual);

		planillaAportanteDTO.setIdSoiTpPlanilla(rst.getInt("ID_SOI_TP_PLANILLA"));

		planillaAportanteDTO.setCodigoSoiTpPlanilla(rst.getString("CODIGO_TP_PLANILLA"));

		// The type name is set to empty text; only the id and code come from the row.
		planillaAportanteDTO.setNombreSoiTpPlanilla("");

		planillaAportanteDTO.setNumeroTotalEmpleados(rst.getLong("NUMERO_EMPLEADOS"));

		planillaAportanteDTO.setNumeroTotalCotizantes(rst.getLong("CANTIDAD_COTIZANTE"));

		// Same null probe: the sucursal id is set only when ID_FILIAL is not NULL.
		if (rst.getBigDecimal("ID_FILIAL") != null) {
			planillaAportanteDTO.setIdSucursal(rst.getLong("ID_FILIAL"));
		}

		planillaAportanteDTO
				.setCodigoSucursal(rst.getString("CODIGO_FILIAL"));

		planillaAportanteDTO.setNombreSucursal(rst.getString("NOMBRE_FILIAL"));

		// A new PeriodoType is always built here, even when PERIODO_SALUD or PERIODO_OTROS is
		// NULL, so this step never stores a null period object.
		planillaAportanteDTO
				.setPeriodoLiquidacionSalud(new PeriodoType(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("PERIODO_SALUD"))));

		planillaAportanteDTO
				.setPeriodoLiquidacionNoSalud(new PeriodoType(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("PERIODO_OTROS"))));

		planillaAportanteDTO.setNumeroPlanillaAsocida(rst
				.getString("NUMERO_PLANILLA_REFERIDA"));

		planillaAportanteDTO
				.setFechaPagoPlanillaAsociada(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("FECHA_PLANILLA_REFERIDA")));

		// getInt yields 0 for a NULL ID_ESTADO, so 0 is the id passed to EstadoPlanillaType in
		// that case.
		int idEstado = rst.getInt("ID_ESTADO");
		EstadoPlanillaType estadoPlanillaType = EstadoPlanillaType
				.getEstadoById(idEstado);

		planillaAportanteDTO.setEstadoPlanilla(estadoPlanillaType);

		planillaAportanteDTO.setIdSoiFormaPresentacion(rst
				.getInt("ID_SOI_FORMA_PRESENTACION"));
		planillaAportanteDTO.setCodSoiFormaPresentacion(rst
				.getString("COD_FORMA_PRESENTACION"));
		planillaAportanteDTO.setNombreSoiFormaPresentacion(rst
				.getString("NOMBRE_FORMA_PRESENTACION"));

		planillaAportanteDTO
				.setModalidadPlanilla(rst.getInt("MODALIDAD"));

		planillaAportanteDTO.setIdSoiPlanilla(rst
				.getLong("ID_SOI_PLANILLA"));

		planillaAportanteDTO.setValorPagado(rst.getBigDecimal("VALOR_TOTAL"));

		// getInt gives 0 for NULL, so NULL or any value other than 1 sets false; only 1 sets true.
		// Autoboxing lets equals(1) compare against Integer 1. The same rule holds for
		// confirmacion_retroactivos and calcular_mora below.
		Integer confirmacionReferida = rst.getInt("confirmacion_referida");
		if (confirmacionReferida.equals(1)) {
			planillaAportanteDTO
					.setUsuarioAceptaPlanillaMNPagadaPorEsteOperador(true);
		} else {
			planillaAportanteDTO
					.setUsuarioAceptaPlanillaMNPagadaPorEsteOperador(false);
		}

		Integer confirmacionRetroactivos = rst
				.getInt("confirmacion_retroactivos");

		if (confirmacionRetroactivos.equals(1)) {
			planillaAportanteDTO
					.setUsuarioAceptaRetroactivoPlanillaPublica(true);
		} else {
			planillaAportanteDTO
					.setUsuarioAceptaRetroactivoPlanillaPublica(false);
		}

		Integer confirmacionCalculoMora = rst.getInt("calcular_mora");

		if (confirmacionCalculoMora.equals(1)) {
			planillaAportanteDTO.setCertificaCalculoInteresesMora(true);
		} else {
			planillaAportanteDTO.setCertificaCalculoInteresesMora(false);
		}

		planillaAportanteDTO
				.setFechaDePagoEfectiva(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("FECHA_PAGO_EFECTIVA")));

		// getLong returns 0 for a NULL ID_SOI_APORTANTE, and that 0 is then queried as the
		// aportante id. The aportante lookup must run before the overlay further down, because it
		// replaces the whole information object on the DTO.
		Long idSoiAportante = rst.getLong("ID_SOI_APORTANTE");

		// Consultar y adicionar la información del aportante a la planilla
		consultarInformacionDelAportante(idSoiAportante, planillaAportanteDTO);

		if (rst.getString("NUMERO_PLANILLA_REFERIDA") != null) {
			planillaAportanteDTO.setNumeroPlanillaAsocida(rst
					.getString("NUMERO_PLANILLA_REFERIDA"));
		}

		String codigoPlanillaAsociada = rst
				.getString("CODIGO_TP_PLANILLA_REF");
		// A null code or "0" means no associated planilla type. Any other code is resolved through
		// TipoPlanillaType, and the resolved id and code are stored.
		if (codigoPlanillaAsociada != null
				&& !codigoPlanillaAsociada.equals("0")) {
			TipoPlanillaType tipoPlanillaAsociada = TipoPlanillaType
					.getTipoPlanillaXCodigo(codigoPlanillaAsociada);
			planillaAportanteDTO
					.setCodigoSoiTpPlanillaAsociada(tipoPlanillaAsociada
							.getCodTpPlanilla());
			planillaAportanteDTO
					.setIdSoiTpPlanillaAsociada(tipoPlanillaAsociada
							.getIdTpPlanilla());

			planillaAportanteDTO.setPeriodoLiquidacionNoSalud(planillaAportanteDTO.getPeriodoLiquidacionNoSalud());
			planillaAportanteDTO.setPeriodoLiquidacionSalud(planillaAportanteDTO.getPeriodoLiquidacionSalud());
		}

		// buscar la informacion del detalle del aportante para almacenarla en
		// la busqueda de planilla
		InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = planillaAportanteDTO
				.getInformacionAportantePlanillaDTO();
		// When the aportante query found no row, a new empty object is created so the
		// planilla-level values below are still stored.
		if (informacionAportantePlanillaDTO == null) {
			informacionAportantePlanillaDTO = new InformacionAportantePlanillaDTO();
		}
		if (rst.getString("cod_departamento") != null) {
			informacionAportantePlanillaDTO.setCodDepartamentoAportante(rst
					.getString("cod_departamento"));
		}
		// numero_ident_apte is copied unconditionally, even when NULL, replacing the number read
		// from soi_aportante. The id columns that follow are copied only when not NULL, so a NULL
		// there keeps the catalogue value. For example, a catalogue id_soi_tp_empresa of 2 with a
		// NULL on the planilla row stays 2.
		informacionAportantePlanillaDTO.setNumeroIdentificacion(rst
				.getString("numero_ident_apte"));
		if (rst.getBigDecimal("id_soi_tp_ident_apte") != null) {
			informacionAportantePlanillaDTO.setIdSoiTpIdentificacion(rst
					.getInt("id_soi_tp_ident_apte"));
		}
		if (rst.getBigDecimal("id_soi_forma_presentacion") != null) {
			informacionAportantePlanillaDTO.setIdSoiFormaPresentacion(rst
					.getInt("id_soi_forma_presentacion"));
		}
		if (rst.getBigDecimal("id_soi_clase_aportante") != null) {
			informacionAportantePlanillaDTO.setIdSoiClaseAportante(rst
					.getInt("id_soi_clase_aportante"));
		}
		if (rst.getBigDecimal("id_soi_tp_empresa") != null) {
			informacionAportantePlanillaDTO.setIdSoiTpEmpresa(rst
					.getInt("id_soi_tp_empresa"));
		}

		planillaAportanteDTO
				.setInformacionAportantePlanillaDTO(informacionAportantePlanillaDTO);

		// DIAS_MORA is stored only when not NULL, so a NULL leaves the DTO's own default rather
		// than 0.
		if (rst.getBigDecimal("DIAS_MORA") != null) {
			planillaAportanteDTO.setNumeroDiasMoraPnllaJ(rst.getInt("DIAS_MORA"));
		}

		return planillaAportanteDTO;
	}

	private void bindValuesPlanillaAportanteParaCorreccionDTO(ResultSet rst,
			PlanillaAportanteParaCorreccionDTO planillaAp)
			throws SQLException, ApplicationException {
		// Fills the correction DTO passed in from the current row's _VAL columns and the
		// planilla-aportante id, and returns nothing. The row must come from a query that selects
		// these columns, as SQL_BASE does.
		planillaAp.setIdSoiPlanillaAportante(rst
				.getLong("ID_SOI_PLANILLA_APTE"));

		// Null probe again: the validated sucursal id is set only when ID_FILIAL_VAL is not NULL.
		if (rst.getBigDecimal("ID_FILIAL_VAL") != null) {
			planillaAp.setIdSucursalVal(rst.getLong("ID_FILIAL_VAL"));
		}

		planillaAp
				.setCodigoSucursalVal(rst.getString("CODIGO_FILIAL_VAL"));

		planillaAp.setNombreSucursalVal(rst.getString("NOMBRE_FILIAL_VAL"));

		// As in the main binder, a PeriodoType is built even for NULL _VAL periods.
		planillaAp
				.setPeriodoLiquidacionSaludVal(new PeriodoType(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("PERIODO_SALUD_VAL"))));

		planillaAp
				.setPeriodoLiquidacionNoSaludVal(new PeriodoType(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("PERIODO_OTROS_VAL"))));

		planillaAp.setIdSoiFormaPresentacionVal(rst
				.getInt("ID_SOI_FORMA_PRESENTACION_VAL"));
		planillaAp.setCodSoiFormaPresentacionVal(rst
				.getString("COD_FORMA_PRESENTACION_VAL"));
		planillaAp.setNombreSoiFormaPresentacionVal(rst
				.getString("NOMBRE_FORMA_PRESENTACION_VAL"));
	}

	/**
	 * SQL para consultar aportante de una planilla
	 */
	private String SQL_APORTANTE = "select a.id_soi_tp_identificacion, a.numero_identificacion, a.fecha_creacion_empresa from soi_aportante a, soi_planilla_apte b where b.id_soi_aportante=a.id_soi_aportante and b.id_soi_planilla=:id_soi_planilla";

	/**
	 * Returns the identification type, number and company creation date of the aportante linked to
	 * the planilla through soi_planilla_apte, taken from the first row only. It returns null when
	 * no link exists. Unlike the planilla lookups, a failure is rethrown without logging the SQL.
	 */
	public AportanteDTO buscarAportantePorIdPlanilla(Long idSoiPlanilla) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		AportanteDTO aportanteDTO = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_APORTANTE);
			ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
			rst = ps.executeQuery();
			if (rst.next()) {
				aportanteDTO = new AportanteDTO();
				aportanteDTO.setTipoIdentificacion(rst
						.getInt("id_soi_tp_identificacion"));
				aportanteDTO.setNumeroIdentificacion(rst
						.getString("numero_identificacion"));
				aportanteDTO.setFechaRegistroMercantil(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fecha_creacion_empresa")));
			}
		} catch (SQLException se) {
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
		return aportanteDTO;
	}
	
	/**
	 * Selects the same columns as SQL_APORTANTE, but the link goes through SOI_PNLLA_UNIFICA_APTE
	 * keyed by id_soi_planilla_unificada. The bind name id_soi_planilla is reused.
	 */
	private String SQL_APORTANTE_PNLLA_CONSOLIDADA = "select a.id_soi_tp_identificacion, a.numero_identificacion, a.fecha_creacion_empresa from soi_aportante a, SOI_PNLLA_UNIFICA_APTE b where b.id_soi_aportante=a.id_soi_aportante and b.id_soi_planilla_unificada=:id_soi_planilla";

	/**
	 * Mirrors buscarAportantePorIdPlanilla for a consolidated planilla id. It reads the first row
	 * only, returns null when no aportante is linked, and closes and wraps failures the same way.
	 */
	public AportanteDTO buscarAportantePorIdPlanillaConsolidada(Long idSoiPlanillaConsolidada) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		AportanteDTO aportanteDTO = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_APORTANTE_PNLLA_CONSOLIDADA);
			ps.setLongAtName("id_soi_planilla", idSoiPlanillaConsolidada);
			rst = ps.executeQuery();
			if (rst.next()) {
				aportanteDTO = new AportanteDTO();
				aportanteDTO.setTipoIdentificacion(rst
						.getInt("id_soi_tp_identificacion"));
				aportanteDTO.setNumeroIdentificacion(rst
						.getString("numero_identificacion"));
				aportanteDTO.setFechaRegistroMercantil(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fecha_creacion_empresa")));
			}
		} catch (SQLException se) {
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
		return aportanteDTO;
	}

}
