/*
 * Runs Oracle queries that list and count saved, current payroll forms (planillas) created online
 * by support users inside a creation-date range, with optional filters on state, user document
 * type and number, and support entity. The listing method wraps the shared base query in two
 * nested ROWNUM selects to return a single page. The counting method wraps the same base query in
 * count(1), so a caller can work out how many pages exist. Both methods append the same optional
 * clauses and bind the same named parameters. Each listed row is mapped by buildDTOForSelects,
 * which also runs a subsystem count on the same connection.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.pla.biz.dao.OracleCuentaSubsistemasPlanillaSTP;
import com.welvenex.pla.biz.transfer.ConsultaPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.transfer.DatosPlanillasLiquidadorDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Every query here is a SELECT run on the connection handed to the constructor; statements and
 * result sets are closed here, but the connection itself is never closed by this class.
 */
public class OracleConsultaPlanillaLiquidadorROE extends CommonROE {

	/**
	 * The connection is kept by CommonROE and read back through getConnection for every statement
	 * and for the per-row subsystem counter.
	 */
	public OracleConsultaPlanillaLiquidadorROE(Connection conn) {
		super(conn);
	}

	private static final Logger logger = Logger.getLogger(OracleConsultaPlanillaLiquidadorROE.class.getName());

	/**
	 * SQL PARA CONTAR LAS CONSULTA DE LAS PLANILLAS EXPLORADORA
	 */
	private final String SQL_COUNT_CONSULTA_PLANILLAS_LIQUIDADOR = " select count(1) cantidad from (";

	/**
	 * Simpler creation-date listing that joins the bank through id_soi_ent_fin_num_oc as an inner
	 * join, binds only fecha1 and fecha2, and applies the same saved, current and
	 * online-by-support filters as the base query.
	 */
	private final String SQL_CONSULTA_PLANILLAS_LIQUIDADOR = 
				"select planilla.fecha_creacion                         fecha_creacion,  " +
						"planilla.fecha_pago_efectiva                   fecha_pago_efectiva,  " +
						"planilla.numero_asistida                      numero_asistida,  " +
						"entidad.nombre_mostrar_entidad               nombre_entidad,  " +
						"usuario.cuenta                               cuenta,  " +
						"planilla.id_estado                           estado_planilla,  " +
						"banco.nombre                                 nombre_banco,  " +
						"planilla.cantidad_cotizante                  cantidad_cotizante,  " +
						"planilla.id_soi_planilla                     id_soi_planilla  "+
				"from soi_planilla           planilla,  " +
						"soi_entidad_soporte    entidad,  " +
						"soi_soporte_usuario    soporte_usuario,  " +
						"seg_usuario            usuario,  " +
						"soi_entidad_financiera banco  " +
				"where trunc(planilla.fecha_creacion) between trunc(:fecha1) and  " +
						"trunc(:fecha2)  " +                    
						"and planilla.GUARDADA_COMPLETAMENTE = 1  " +
						"and planilla.VIGENTE = 1  " +
						"and soporte_usuario.id_entidad_soporte = entidad.id_soi_entidad_soporte  " +
						"and soporte_usuario.id_seg_usuario = usuario.id_seg_usuario  " +
						"and banco.id_soi_entidad_financiera = planilla.id_soi_ent_fin_num_oc  " +
						"and planilla.usuario_creacion = usuario.cuenta " +
						"and planilla.forma_elaboracion= "+FormaElaboracionType.EN_LINEA_POR_SA.getIdFormaElaboracion();

	/**
	 * Opening half of the page wrapper. The inner select numbers the rows with rownum as rn, and
	 * the outer select re-lists the same column aliases without rn. Every alias here must exist in
	 * SQL_CONSULTA_PLANILLAS_POR_LIQUIDADOR. The builder is only ever copied into other builders,
	 * so its contents stay fixed.
	 */
	private static final StringBuilder SQL_PAGINADO_INICIAL_CONSULTA_PLANILLAS_POR_LIQUIDADOR = new StringBuilder()
							.append("		select 	idTpDocEntidadLiq, ")
							.append("				numDocEntidadLiq, ").append("				nombreEntidadLiq, ").append("				numero_asistida, ").append("				codTpDocApte, ").append("				numDocApte, ")
							.append("				nombreApte, ").append("				codTpPlanilla, ").append("				origenPnlla, ").append("				periodoOtros, ")
							.append("				periodoSalud, ").append("				idEstadoPnlla, ").append("				fechaLiquidacion, ").append("				nombreOperador, ")
							.append("				fechaPagoPnlla, ").append("				nombreBanco, ").append("				cantidadCotizante, ").append("				codClaseApte, ")
							.append("				codTpApte, ").append("				idTpDocLiquidador, ").append("				numDocliquidador, ").append("				cuenta, ").append("				id_soi_planilla ")
							.append("		   from (select rownum rn, ").append("					idTpDocEntidadLiq, ").append("					numDocEntidadLiq, ").append("					nombreEntidadLiq, ")
							.append("					numero_asistida, ").append("					codTpDocApte, ").append("					numDocApte, ").append("					nombreApte, ").append("					codTpPlanilla, ")
							.append("					origenPnlla, ").append("					periodoOtros, ").append("					periodoSalud, ").append("					idEstadoPnlla, ")
							.append("					fechaLiquidacion, ").append("					nombreOperador, ").append("					fechaPagoPnlla, ").append("					nombreBanco, ")
							.append("					cantidadCotizante, ").append("					codClaseApte, ").append("					codTpApte, ").append("					idTpDocLiquidador, ")
							.append("					numDocliquidador, ").append("					cuenta, ").append("					id_soi_planilla ").append("			   from ( ");

	/**
	 * Base query shared by the listing and the count. The (+) markers outer-join soi_planilla_pago
	 * and then the bank, so a form with no payment row still appears, with a null bank name. It
	 * ends on the date clause so that callers can keep appending "and ..." conditions after it.
	 */
	private static final StringBuilder SQL_CONSULTA_PLANILLAS_POR_LIQUIDADOR = new StringBuilder()
							.append("		select  entidad.id_soi_tp_identificacion idTpDocEntidadLiq, ")
							.append("				entidad.numero_identificacion    numDocEntidadLiq, ")
							.append("				entidad.nombre                   nombreEntidadLiq, ")
							.append("				planilla.numero_asistida         numero_asistida, ")
							.append("				spa.codigo_tp_ident_apte         codTpDocApte, ").append("				spa.numero_ident_apte            numDocApte, ")
							.append("				spa.nombre_aportante             nombreApte, ").append("				planilla.codigo_tp_planilla      codTpPlanilla, ")
							.append("				'NSOI SA'                        origenPnlla, ").append("				planilla.periodo_otros           periodoOtros, ")
							.append("				planilla.periodo_salud           periodoSalud, ").append("				planilla.id_estado               idEstadoPnlla, ")
							.append("				planilla.fecha_creacion          fechaLiquidacion, ").append("				so.nombre                        nombreOperador, ")
							.append("				planilla.fecha_pago_efectiva     fechaPagoPnlla, ").append("				banco.nombre                     nombreBanco, ")
							.append("				planilla.cantidad_cotizante      cantidadCotizante, ").append("				spa.cod_clase_aportante          codClaseApte, ")
							.append("				spa.cod_tp_aportante             codTpApte, ").append("				usuario.id_tp_identificacion     idTpDocLiquidador, ")
							.append("				usuario.nmr_identificacion       numDocliquidador, ").append("				usuario.cuenta               	 cuenta, ")
							.append("				planilla.id_soi_planilla ").append("		   from soi_planilla           planilla, ").append("				soi_entidad_soporte    entidad, ")
							.append("				soi_soporte_usuario    soporte_usuario, ").append("				seg_usuario            usuario, ").append("				soi_entidad_financiera banco, ")
							.append("				soi_planilla_apte      spa, ").append("				soi_operador           so, ").append("				soi_planilla_pago      spp ")							
							.append("		  where soporte_usuario.id_entidad_soporte = entidad.id_soi_entidad_soporte ")

							.append("			and soporte_usuario.id_seg_usuario = usuario.id_seg_usuario ").append("			and banco.id_soi_entidad_financiera(+) = spp.id_soi_entidad_financiera ")
							.append("			and planilla.id_soi_planilla = spa.id_soi_planilla ").append("			and planilla.id_soi_operador_pila = so.id_soi_operador ")
							.append("			and planilla.id_soi_planilla = spp.id_soi_planilla(+) ")
							.append("			and planilla.id_soi_soporte_usuario = soporte_usuario.id_soi_soporte_usuario ")
							.append("			and planilla.usuario_creacion = usuario.cuenta ")
							.append("			and planilla.forma_elaboracion = "+FormaElaboracionType.EN_LINEA_POR_SA.getIdFormaElaboracion()).append("			and planilla.GUARDADA_COMPLETAMENTE = 1").append("			and planilla.VIGENTE = 1")
							.append("			and trunc(planilla.fecha_creacion) between trunc(:fecha1) and trunc(:fecha2) ");

	/**
	 * Closing half of the page wrapper: rownum <= recFinal caps the inner numbered set, and rn >
	 * recInicial drops the rows of earlier pages.
	 */
	private final String SQL_PAGINADO_FINAL_CONSULTA_PLANILLAS_POR_LIQUIDADOR = " ) b WHERE rownum <= :recFinal) WHERE rn > :recInicial";

	/**
	 * M&eacute;todo encargado de obtener la informaci&oacute;n
	 * de las planillas de la consulta de planillas por usuario liquidador, paginada.
	 */
	public Collection<DatosPlanillasLiquidadorDTO> consultarDatosExpPlanillasPorLiquidador(ConsultaPlanillasLiquidadorDTO consultaPlanillasLiquidadorDTO, 
			Integer paginaSolicida, Integer numRegistros) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<DatosPlanillasLiquidadorDTO> collectionDatosPlanillasLiquidadorDTOs = null;
		DatosPlanillasLiquidadorDTO datosPlanillasLiquidadorDTO = null;
		StringBuilder sql = new StringBuilder();
		// Pages are numbered from 1. For example, page 3 with 20 rows per page gives regFinal 60
		// and regInicial 40, so rows 41 to 60 come back, while page 1 gives rows 1 to 20. A null
		// page or size throws NullPointerException on intValue.
		int regFinal = paginaSolicida.intValue() * numRegistros.intValue();
		int regInicial = numRegistros.intValue() * (paginaSolicida.intValue() - 1);
		sql.append(SQL_PAGINADO_INICIAL_CONSULTA_PLANILLAS_POR_LIQUIDADOR);
		sql.append(SQL_CONSULTA_PLANILLAS_POR_LIQUIDADOR);

		// When a filter is absent, a self-equality is appended instead of leaving the clause out.
		// Rows whose column is NULL are still excluded, because NULL = NULL is not true in SQL.
		if (consultaPlanillasLiquidadorDTO.getEstadoPlanilla() != null) {
			sql.append(" and planilla.id_estado= :idEstado");
		} else {
			sql.append(" and planilla.id_estado= planilla.id_estado");
		}
		if (consultaPlanillasLiquidadorDTO.getTipoDocumentoUsuario() != null) {
			sql.append(" and usuario.id_tp_identificacion= :idTpIdentificacion");
		} else {
			sql.append(" and usuario.id_tp_identificacion= usuario.id_tp_identificacion");
		}
		if (consultaPlanillasLiquidadorDTO.getNumeroDocumentoUsuario() != null) {
			sql.append(" and usuario.nmr_identificacion= :nmrIdentificacion");
		} else {
			sql.append(" and usuario.nmr_identificacion= usuario.nmr_identificacion");
		}
		if (consultaPlanillasLiquidadorDTO.getIdEntidadSoporte() != null) {
			sql.append(" and entidad.id_soi_entidad_soporte= :idSoiEntidadSoporte ");
		} else {
			sql.append(" and entidad.id_soi_entidad_soporte= entidad.id_soi_entidad_soporte ");
		}
		// With (+) on this condition, Oracle treats it as part of the outer join. Only payment
		// rows with respuesta 1 are joined, and a form without one keeps a single row with null
		// payment and bank values.
		sql.append(" and spp.respuesta(+) = 1");
		// Closes the base query and both paging selects; this text is identical to
		// SQL_PAGINADO_FINAL_CONSULTA_PLANILLAS_POR_LIQUIDADOR.
		sql.append(" ) b WHERE rownum <= :recFinal) WHERE rn > :recInicial");
		try {
			// setXxxAtName binding by name needs Oracle's statement type, so this cast fails
			// unless the driver returns an OraclePreparedStatement.
			ps = (OraclePreparedStatement) super.getConnection().prepareStatement(sql.toString());
			// fecha1 and fecha2 are always bound because the base query always contains them.
			// trunc on both sides makes the range cover whole days at both ends.
			ps.setTimestampAtName("fecha1", CalendarConverter.getSqlTimestampFromCalendar(consultaPlanillasLiquidadorDTO.getFechaInicialConsulta()));
			ps.setTimestampAtName("fecha2", CalendarConverter.getSqlTimestampFromCalendar(consultaPlanillasLiquidadorDTO.getFechaFinalConsulta()));
			// Each bind runs under the same null test that added its clause, so every named
			// parameter in the SQL gets a value and no name is bound that the SQL lacks.
			if (consultaPlanillasLiquidadorDTO.getEstadoPlanilla() != null) {
				ps.setIntAtName("idEstado", consultaPlanillasLiquidadorDTO.getEstadoPlanilla());
			}
			if (consultaPlanillasLiquidadorDTO.getTipoDocumentoUsuario() != null) {
				ps.setIntAtName("idTpIdentificacion", consultaPlanillasLiquidadorDTO.getTipoDocumentoUsuario());
			}
			if (consultaPlanillasLiquidadorDTO.getNumeroDocumentoUsuario() != null) {
				ps.setStringAtName("nmrIdentificacion", consultaPlanillasLiquidadorDTO.getNumeroDocumentoUsuario());
			}
			if (consultaPlanillasLiquidadorDTO.getIdEntidadSoporte() != null) {
				ps.setIntAtName("idSoiEntidadSoporte", consultaPlanillasLiquidadorDTO.getIdEntidadSoporte());
			}
			// The paging bounds computed above fill the two placeholders in the closing fragment.
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);

			if (ps != null) {
				rst = ps.executeQuery();
				// The list is created before any row is read, so a page with no rows returns an
				// empty collection.
				collectionDatosPlanillasLiquidadorDTOs = new ArrayList<DatosPlanillasLiquidadorDTO>();
				while (rst.next()) {
					datosPlanillasLiquidadorDTO = new DatosPlanillasLiquidadorDTO();
					buildDTOForSelects(rst, datosPlanillasLiquidadorDTO);
					collectionDatosPlanillasLiquidadorDTOs.add(datosPlanillasLiquidadorDTO);
				}
			}

			return collectionDatosPlanillasLiquidadorDTOs;

		} catch (SQLException se) {
			// The checked SQLException is rethrown as an unchecked SystemException with the
			// general code; the finally block still runs first.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. Close failures are only logged, so
			// they cannot replace the returned list or the exception already being thrown.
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
	 * M&eacute;todo encargado de obtener el n&uacute;mero de registros de
	 * las planillas de la consulta de planillas por usuario liquidador.
	 */
	public Long contarDatosExpPlanillasPorLiquidador(ConsultaPlanillasLiquidadorDTO consultaPlanillasLiquidadorDTO) {
		// Must stay in step with consultarDatosExpPlanillasPorLiquidador so that the total matches
		// the rows the pages can return.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long numeroRegistros = null;

		StringBuilder sql = new StringBuilder();
		// Wraps the base query without the paging wrapper, so every matching row is counted.
		sql.append(" select count(1) cantidad from (");
		sql.append(SQL_CONSULTA_PLANILLAS_POR_LIQUIDADOR);
		// These clauses repeat the listing method's filters exactly, including the self-equalities
		// that still exclude NULL columns.
		if (consultaPlanillasLiquidadorDTO.getEstadoPlanilla() != null) {
			sql.append(" and planilla.id_estado= :idEstado");
		} else {
			sql.append(" and planilla.id_estado= planilla.id_estado");
		}
		if (consultaPlanillasLiquidadorDTO.getTipoDocumentoUsuario() != null) {
			sql.append(" and usuario.id_tp_identificacion= :idTpIdentificacion");
		} else {
			sql.append(" and usuario.id_tp_identificacion= usuario.id_tp_identificacion");
		}
		if (consultaPlanillasLiquidadorDTO.getNumeroDocumentoUsuario() != null) {
			sql.append(" and usuario.nmr_identificacion= :nmrIdentificacion");
		} else {
			sql.append(" and usuario.nmr_identificacion= usuario.nmr_identificacion");
		}
		if (consultaPlanillasLiquidadorDTO.getIdEntidadSoporte() != null) {
			sql.append(" and entidad.id_soi_entidad_soporte= :idSoiEntidadSoporte ");
		} else {
			sql.append(" and entidad.id_soi_entidad_soporte= entidad.id_soi_entidad_soporte ");
		}
		// Keeps the same payment-join condition as the listing, so forms without a respuesta 1
		// payment are still counted once.
		sql.append(" and spp.respuesta(+) = 1");
		// Closes the count subquery opened at the start of the builder.
		sql.append(")");

		try {
			ps = (OraclePreparedStatement) super.getConnection().prepareStatement(sql.toString());
			ps.setTimestampAtName("fecha1", CalendarConverter.getSqlTimestampFromCalendar(consultaPlanillasLiquidadorDTO.getFechaInicialConsulta()));
			ps.setTimestampAtName("fecha2", CalendarConverter.getSqlTimestampFromCalendar(consultaPlanillasLiquidadorDTO.getFechaFinalConsulta()));
			// Binds only the names whose clauses were appended; recFinal and recInicial are not
			// used here.
			if (consultaPlanillasLiquidadorDTO.getEstadoPlanilla() != null) {
				ps.setIntAtName("idEstado", consultaPlanillasLiquidadorDTO.getEstadoPlanilla());
			}
			if (consultaPlanillasLiquidadorDTO.getTipoDocumentoUsuario() != null) {
				ps.setIntAtName("idTpIdentificacion", consultaPlanillasLiquidadorDTO.getTipoDocumentoUsuario());
			}
			if (consultaPlanillasLiquidadorDTO.getNumeroDocumentoUsuario() != null) {
				ps.setStringAtName("nmrIdentificacion", consultaPlanillasLiquidadorDTO.getNumeroDocumentoUsuario());
			}
			if (consultaPlanillasLiquidadorDTO.getIdEntidadSoporte() != null) {
				ps.setIntAtName("idSoiEntidadSoporte", consultaPlanillasLiquidadorDTO.getIdEntidadSoporte());
			}

			if (ps != null) {
				rst = ps.executeQuery();

				while (rst.next()) {
					// A count query returns one row, so this loop assigns once; numeroRegistros
					// would stay null only if no row came back.
					numeroRegistros = rst.getLong("cantidad");
				}
			}

			return numeroRegistros;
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
			// Same close-and-log handling as the listing, so a close failure never hides the count
			// or the SystemException.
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
	 * M&eacute;todo que contiene la transformaci&oacute;n de los campos traidos
	 * desde BD y los &iacute;tems del DTO DatosPlanillasLiquidadorDTO
	 * 
	 * @param rst objeto para interpretar los campos traidos desde BD, a transformar.
	 * @param datosPlanillasLiquidadorDTO Objeto DTO para asignar valores correspondientes.
	 * @throws SQLException
	 */
	private void buildDTOForSelects(ResultSet rst, DatosPlanillasLiquidadorDTO datosPlanillasLiquidadorDTO) throws SQLException {
		// A new subsystem counter is built for every row and shares this connection, so it runs
		// its own database work while rst is still open.
		OracleCuentaSubsistemasPlanillaSTP oracleCuentaSubsistemasPlanillaSTP = new OracleCuentaSubsistemasPlanillaSTP(this.getConnection());
		// The numeric identification-type id from the row is turned into its code through
		// TipoIdentificacionType before it is stored.
		datosPlanillasLiquidadorDTO.setCodTpDocEntidadLiq(TipoIdentificacionType.getTipoIdentificacionXId(rst.getInt("idTpDocEntidadLiq"))
				.getCodTpIdentificacion());
		datosPlanillasLiquidadorDTO.setNumDocEntidadLiq(rst.getString("numDocEntidadLiq"));
		datosPlanillasLiquidadorDTO.setNombreEntidadSoporte(rst.getString("nombreEntidadLiq"));
		datosPlanillasLiquidadorDTO.setNumeroPlanilla(rst.getString("numero_asistida"));
		datosPlanillasLiquidadorDTO.setCodTpDocApte(rst.getString("codTpDocApte"));
		datosPlanillasLiquidadorDTO.setNumDocApte(rst.getString("numDocApte"));
		datosPlanillasLiquidadorDTO.setNombreApte(rst.getString("nombreApte"));
		datosPlanillasLiquidadorDTO.setCodTpPlanilla(rst.getString("codTpPlanilla"));
		datosPlanillasLiquidadorDTO.setOrigenPnlla(rst.getString("origenPnlla"));
		// Both periods are rendered as yyyymm by obtenerPeriodoString, and a null timestamp
		// becomes "NA".
		datosPlanillasLiquidadorDTO.setPeriodoOtros(obtenerPeriodoString(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtros"))));
		datosPlanillasLiquidadorDTO.setPeriodoSalud(obtenerPeriodoString(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSalud"))));
		// The stored value is the state's name looked up from its numeric id, not the id itself.
		datosPlanillasLiquidadorDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(rst.getInt("idEstadoPnlla")).getNombre());
		// The creation timestamp is shown as the liquidation date, in dd/mm/yyyy form.
		datosPlanillasLiquidadorDTO.setFechaCreacion(obtenerFecString(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaLiquidacion"))));
		datosPlanillasLiquidadorDTO.setNombreOperador(rst.getString("nombreOperador"));
		// The payment date can be null when no payment row matched; in that case obtenerFecString
		// returns "NA".
		datosPlanillasLiquidadorDTO.setFechaPago(obtenerFecString(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoPnlla"))));
        String nombreBanco = rst.getString("nombreBanco");
        // A null or empty bank name, which happens when the outer joins found no payment or bank,
        // is shown as "NA".
        datosPlanillasLiquidadorDTO.setNombreBanco((nombreBanco != null && !nombreBanco.equals("")) ? nombreBanco : "NA");
		// The record count comes from the subsystem counter keyed by id_soi_planilla, not from the
		// cotizante column read on the next line.
		datosPlanillasLiquidadorDTO.setCantidadRegistros(oracleCuentaSubsistemasPlanillaSTP.calcularNumeroSubsistemas(rst.getLong("id_soi_planilla")));
		datosPlanillasLiquidadorDTO.setCantidadCotizantes(rst.getInt("cantidadCotizante"));
		datosPlanillasLiquidadorDTO.setCodClaseApte(rst.getString("codClaseApte"));
		datosPlanillasLiquidadorDTO.setCodTpApte(rst.getString("codTpApte"));
		datosPlanillasLiquidadorDTO.setCodTpDocLiquidador(TipoIdentificacionType.getTipoIdentificacionXId(rst.getInt("idTpDocLiquidador")).getCodTpIdentificacion());
		datosPlanillasLiquidadorDTO.setNumDocLiquidador(rst.getString("numDocliquidador"));
		// The user's account name fills the support-user field.
		datosPlanillasLiquidadorDTO.setUsuarioSoporte(rst.getString("cuenta"));
		datosPlanillasLiquidadorDTO.setIdSoiPlanilla(rst.getLong("id_soi_planilla"));
	}

	/**
	 * M&eacute;todo que contiene la transformaci&oacute;n de un objeto Calendar a un String (dd/mm/aaaa).
	 * 
	 * @param calendario Objeto Calendar.
	 * @return String Con el string convertido.
	 */
	private String obtenerFecString(Calendar calendario) {
		String fecha = null;
		// A null calendar, for example from a null timestamp column, yields "NA" instead of a
		// date.
		if (calendario != null) {
			String ano = Integer.toString(calendario.get(Calendar.YEAR));
			// Calendar.MONTH starts at 0, so 1 is added; values below 10 get a leading zero, so
			// month index 2 becomes "03" and index 10 becomes "11".
			String mes = String.valueOf(calendario.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendario.get(Calendar.MONTH) + 1) : (calendario
					.get(Calendar.MONTH) + 1));
			// The day is padded the same way, so 7 becomes "07"; the result is joined as
			// dd/mm/yyyy.
			String dia = String.valueOf(calendario.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + (calendario.get(Calendar.DAY_OF_MONTH))
					: (calendario.get(Calendar.DAY_OF_MONTH)));
			fecha = dia + "/" + mes + "/" + ano;
		} else {
		    fecha = "NA";
		}
		return fecha;
	}

	/**
	 * M&eacute;todo que contiene la transformaci&oacute;n de un objeto Calendar a un String (aaaamm).
	 * 
	 * @param calendario Objeto Calendar.
	 * @return String Con el string convertido.
	 */
	private String obtenerPeriodoString(Calendar calendario) {
		String periodo = null;
		// A non-null calendar yields the year followed by the zero-padded month with no separator,
		// so month index 0 gives a value ending in "01".
		if (calendario != null) {
			String ano = Integer.toString(calendario.get(Calendar.YEAR));
			// Uses the same zero-based month correction and padding as obtenerFecString.
			String mes = String.valueOf(calendario.get(Calendar.MONTH) + 1 < 10 ? "0" + (calendario.get(Calendar.MONTH) + 1) : (calendario
					.get(Calendar.MONTH) + 1));
			periodo = ano + mes;
		} else {
            // A null period is reported as "NA", as with dates.
            periodo = "NA";
        }			
		return periodo;
	}
}
