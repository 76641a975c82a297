/*
 * Reads pension fund administrators and their pension rates from Oracle tables through prepared
 * statements with named parameters. Each public method takes the same filter object and extends a
 * base SQL text with optional clauses chosen by which filter values are set. It then binds only
 * the parameters those clauses name and maps the rows into value objects or BigDecimal rates.
 * Three of the base texts are instance StringBuilders that the methods append to and then truncate
 * back to their starting length in a finally block, so between calls they hold only their base
 * text. SQL errors are rethrown as system exceptions, while errors raised when closing are only
 * logged.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.AdministradoraPensionFilterDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase para acceso a datos de las administradoras de pension.
 */
public class AdministradorasPensionROE extends CommonROE {

    /**
     * SQL para consultar las administradoras pension.
     */
    private StringBuilder SQL_SEL_ADM_PENSION = new StringBuilder()
	    .append(
		    "SELECT b.id_soi_administradora, b.cod_administradora, b.nombre, b.nombre_mostrar, ")
	    .append(
		    "b.id_tp_identificacion, b.numero_identificacion, b.naturaleza, b.multiple_arp, b.fsp ")
	    .append("FROM soi_pension_adm_tarifa a, soi_administradora b ")
	    .append("WHERE a.id_soi_administradora=b.id_soi_administradora and b.vigente = 1 ");

    /**
     * SQL para consultar las administradoras pension por aportante.
     */
    private StringBuilder SQL_SEL_APTE_PENSION = new StringBuilder()
	    .append(
		    "SELECT b.id_soi_administradora, b.cod_administradora, b.nombre, b.nombre_mostrar, ")
	    .append(
		    "b.id_tp_identificacion, b.numero_identificacion, b.naturaleza, b.multiple_arp, b.fsp ")
	    .append("FROM soi_apte_adm_tarifa a, soi_administradora b ")
	    .append(
		    "WHERE a.id_soi_administradora= b.id_soi_administradora and a.id_soi_aportante=:id_soi_aportante ")
	    .append("AND b.id_soi_subsistema=:id_soi_subsistema ");

    /**
     * SQL para consultar las tarifas definidas para pension por tipo de
     * cotizante.
     */
    private StringBuilder SQL_SEL_TARIFA_PENSION = new StringBuilder()
	    .append(
		    "SELECT unique a.tarifa FROM soi_pension_adm_tarifa a WHERE a.id_soi_administradora=:id_soi_administradora ");

    /**
     * SQL para consultar las tarifas de pension por tipo de cotizante para un
     * aportante.
     */
    private StringBuilder SQL_SEL_TARIFA_APTE_PENSION = new StringBuilder()
	    .append(
		    "SELECT unique a.tarifa FROM soi_apte_adm_tarifa a, soi_administradora b ")
	    .append(
		    "WHERE a.id_soi_administradora=b.id_soi_administradora AND a.id_soi_aportante=:id_soi_aportante and ")
	    .append(" a.id_soi_administradora=:id_soi_administradora ")
	    .append("AND b.id_soi_subsistema=:id_soi_subsistema ");

    /**
     * Logger de la clase.
     */
    private static final Logger logger = Logger
	    .getLogger(AdministradorasPensionROE.class.getName());

    /**
     * Constructor.
     * 
     * @param conn
     */
    public AdministradorasPensionROE(Connection conn) {
	// The connection is handed to the base class, and each query method reads it back through
	// getConnection; the methods close their own statement and result set but not the connection.
	super(conn);
    }

    /**
     * Método que permite realizar la consulta de administradoras de pensión.
     * 
     * @param administradoraPensionFilterDTO
     * @throws ApplicationException
     */
    public Collection<AdministradoraVO> consultarAdministradoras(
	    AdministradoraPensionFilterDTO administradoraPensionFilterDTO)
	    throws ApplicationException {
	OraclePreparedStatement ps = null;
	ResultSet rst = null;
	// Stays empty, rather than null, when the query matches no rows.
	Collection<AdministradoraVO> administradoras = new ArrayList<AdministradoraVO>();

	// Collects up to three SELECT statements, one per cotizante identifier present in the filter,
	// joined by UNION.
	StringBuilder sentenciaSQL = new StringBuilder();

	try {

	    Connection conn = this.getConnection();
	    // Tells the later branches whether a SELECT has already been written, so that UNION is
	    // placed only between two statements and never at the start.
	    boolean elementoAdicionado = false;
	    // Realizar la consulta por tipo de cotizante.
	    if ((administradoraPensionFilterDTO.getIdSoiTpCotizante() != null)) {
		// Builds each branch from a copy of the base query, so the SQL_SEL_ADM_PENSION field
		// itself is never modified.
		StringBuilder builderString = new StringBuilder();
		builderString.append(this.SQL_SEL_ADM_PENSION);
		builderString
			.append(" and a.id_soi_tp_cotizante=:id_soi_tp_cotizante ");
		// A null vigente flag selects a date window on the rate row, with an open end date
		// counting as still in force; otherwise the query filters on the vigente flags instead.
		if (administradoraPensionFilterDTO.getVigente() == null) {
		    builderString
			    .append(" and a.fecha_inicio_vigencia<=:fechaVigencia and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=:fechaVigencia) ");
		} else {
		    builderString
			    .append(" and a.vigente=:vigente and b.vigente=:vigenteAdmin ");
		}
		if (administradoraPensionFilterDTO.getNaturaleza() != null) {
		    builderString.append(" and b.naturaleza=:naturaleza ");
		}
		elementoAdicionado = true;
		sentenciaSQL.append(builderString.toString());
	    }
	    // Realizar la consulta por subtipo de cotizante.
	    if (administradoraPensionFilterDTO.getIdSoiSubtpCotizante() != null) {
		// For example, with both a tipo and a subtipo set the text becomes two SELECTs joined by
		// UNION, and an administrator matched by both appears only once because UNION removes
		// duplicate rows.
		if (elementoAdicionado) {
		    sentenciaSQL.append(" UNION ");
		}
		StringBuilder builderString = new StringBuilder();
		builderString.append(this.SQL_SEL_ADM_PENSION);
		builderString
			.append(" and a.id_soi_subtp_cotizante=:id_soi_subtp_cotizante ");
		if (administradoraPensionFilterDTO.getVigente() == null) {
		    builderString
			    .append(" and a.fecha_inicio_vigencia<=:fechaVigencia and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=:fechaVigencia) ");
		} else {
		    builderString
			    .append(" and a.vigente=:vigente and b.vigente=:vigenteAdmin ");
		}
		if (administradoraPensionFilterDTO.getNaturaleza() != null) {
		    builderString.append(" and b.naturaleza=:naturaleza ");
		}

		elementoAdicionado = true;
		sentenciaSQL.append(builderString.toString());
	    }

	    // Realizar la consulta por tipo de cotizante con extranjería
	    if (administradoraPensionFilterDTO.getIdSoiExtranjeria() != null) {
		if (elementoAdicionado) {
		    sentenciaSQL.append(" UNION ");
		}
		StringBuilder builderString = new StringBuilder();
		builderString.append(this.SQL_SEL_ADM_PENSION);
		// The extranjeria identifier is compared against the same subtype column as the subtipo
		// branch, only under its own parameter name.
		builderString
			.append(" and a.id_soi_subtp_cotizante=:id_soi_extranjeria ");

		if (administradoraPensionFilterDTO.getVigente() == null) {
		    builderString
			    .append(" and a.fecha_inicio_vigencia<=:fechaVigencia and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=:fechaVigencia) ");
		} else {
		    builderString
			    .append(" and a.vigente=:vigente and b.vigente=:vigenteAdmin ");
		}
		if (administradoraPensionFilterDTO.getNaturaleza() != null) {
		    builderString.append(" and b.naturaleza=:naturaleza ");
		}

		elementoAdicionado = true;
		sentenciaSQL.append(builderString.toString());
	    }

	    logger.info("Sentencia 1 " + sentenciaSQL.toString());

	    // The text holds a query only when at least one of the three identifiers is set, because
	    // each SELECT is added only by its own branch.
	    ps = (OraclePreparedStatement) conn
		    .prepareStatement(sentenciaSQL.toString());

	    // Binding repeats the null checks used to build the text, so a parameter is bound exactly
	    // when its placeholder was written; the name is bound once even when several UNION
	    // branches repeat it.
	    if (administradoraPensionFilterDTO.getIdSoiTpCotizante() != null) {
		ps.setIntAtName("id_soi_tp_cotizante",
			administradoraPensionFilterDTO.getIdSoiTpCotizante());
	    }

	    if (administradoraPensionFilterDTO.getIdSoiSubtpCotizante() != null) {
		ps.setIntAtName("id_soi_subtp_cotizante",
			administradoraPensionFilterDTO.getIdSoiSubtpCotizante());
	    }

	    if (administradoraPensionFilterDTO.getIdSoiExtranjeria() != null) {
		ps.setIntAtName("id_soi_extranjeria",
			administradoraPensionFilterDTO.getIdSoiExtranjeria());
	    }

	    // Same vigente decision as in the branches above, so the date placeholder and the flag
	    // placeholders are never both present.
	    if (administradoraPensionFilterDTO.getVigente() == null) {
		ps.setTimestampAtName(
			"fechaVigencia",
			CalendarConverter
				.getSqlTimestampFromCalendar(administradoraPensionFilterDTO
					.getFechaVigencia()));
	    } else {
		// The single vigente value from the filter is bound to both the rate-row flag and the
		// administrator flag.
		ps.setIntAtName("vigente",
			administradoraPensionFilterDTO.getVigente());
		ps.setIntAtName("vigenteAdmin",
			administradoraPensionFilterDTO.getVigente());
	    }
	    if (administradoraPensionFilterDTO.getNaturaleza() != null) {
		// The naturaleza filter is compared by its code string, not by the object held in the
		// filter.
		ps.setStringAtName("naturaleza",
			administradoraPensionFilterDTO.getNaturaleza()
				.getCodigoNaturaleza());
	    }

	    rst = ps.executeQuery();
	    while (rst.next()) {
		AdministradoraVO administradoraVO = new AdministradoraVO();
		// getInt returns 0 for SQL NULL, so a missing identifier, multiple_arp or fsp value shows
		// up as 0 in the value object.
		administradoraVO.setIdSoiAdministradora(rst
			.getInt("id_soi_administradora"));
		administradoraVO.setCodAdministradora(rst
			.getString("cod_administradora"));
		administradoraVO.setNombre(rst.getString("nombre"));
		administradoraVO.setNombreMostrar(rst
			.getString("nombre_mostrar"));
		administradoraVO.setIdTpIdentificacion(rst
			.getInt("id_tp_identificacion"));
		administradoraVO.setNumeroIdentificacion(rst
			.getString("numero_identificacion"));
		administradoraVO.setNaturaleza(rst.getString("naturaleza"));
		administradoraVO.setMultipleArp(rst.getInt("multiple_arp"));
		administradoraVO.setFsp(rst.getInt("fsp"));
		administradoras.add(administradoraVO);
	    }
	    logger.info("Sentencia 1 " + administradoras.size() + " records.");
	    logger.debug("[AdministradorasPensionROE.consultarAdministradoras()]["
		    + sentenciaSQL.toString() + "]");
	} catch (SQLException se) {
	    logger.error("[ERROR][AdministradorasPensionROE.consultarAdministradoras()]["
		    + sentenciaSQL.toString() + "]");
	    // Any SQL failure during building, binding or reading is rethrown as a system exception
	    // with the general code, carrying the original exception as its cause.
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    // The result set is closed before its statement; a failure while closing is only logged,
	    // so it cannot hide the result or the exception already being thrown.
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
	return administradoras;
    }

    /**
     * Método que permite consultar la información de administradoras de pensión
     * para un aportante.
     * 
     * @param administradoraPensionFilterDTO
     * @throws ApplicationException
     */
    public Collection<AdministradoraVO> consultarAdministradorasAportante(
	    AdministradoraPensionFilterDTO administradoraPensionFilterDTO)
	    throws ApplicationException {
	OraclePreparedStatement ps = null;
	ResultSet rst = null;
	Collection<AdministradoraVO> administradoras = new ArrayList<AdministradoraVO>();
	// Records the length of the base text so that the clauses appended below can be removed in the
	// finally block.
	int longitudBase = this.SQL_SEL_APTE_PENSION.length();
	try {
	    Connection conn = this.getConnection();
	    // Unlike consultarAdministradoras, this method appends directly to the field, and the
	    // finally block relies on longitudBase to undo it.
	    if (administradoraPensionFilterDTO.getVigente() == null) {
		this.SQL_SEL_APTE_PENSION
			.append(" and a.fecha_inicio_vigencia<=:fechaVigencia and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=:fechaVigencia) ");
	    } else {
		this.SQL_SEL_APTE_PENSION
			.append(" and a.vigente=:vigente and b.vigente=:vigenteAdmin ");
	    }
	    if (administradoraPensionFilterDTO.getNaturaleza() != null) {
		this.SQL_SEL_APTE_PENSION.append(" and b.naturaleza=:naturaleza ");
	    }
	    logger.info("Sentencia 2 " + this.SQL_SEL_APTE_PENSION.toString());
	    ps = (OraclePreparedStatement) conn
		    .prepareStatement(this.SQL_SEL_APTE_PENSION.toString());
	    // The aportante identifier is bound as a long, while the subsystem is always the pension
	    // subsystem id, whatever the filter holds.
	    ps.setLongAtName("id_soi_aportante",
		    administradoraPensionFilterDTO.getIdSoiAportante());
	    ps.setIntAtName("id_soi_subsistema",
		    TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema());

	    // This repeats the vigente test used while building the text, so the bound names match the
	    // placeholders that were written.
	    if (administradoraPensionFilterDTO.getVigente() == null) {
		ps.setTimestampAtName("fechaVigencia", CalendarConverter
			.getSqlTimestampFromCalendar(administradoraPensionFilterDTO
				.getFechaVigencia()));
	    } else {
		ps.setIntAtName("vigente",
			administradoraPensionFilterDTO.getVigente());
		ps.setIntAtName("vigenteAdmin",
			administradoraPensionFilterDTO.getVigente());
	    }
	    if (administradoraPensionFilterDTO.getNaturaleza() != null) {
		ps.setStringAtName(
			"naturaleza",
			administradoraPensionFilterDTO.getNaturaleza()
				.getCodigoNaturaleza());
	    }
	    rst = ps.executeQuery();
	    while (rst.next()) {
		AdministradoraVO administradoraVO = new AdministradoraVO();
		administradoraVO.setIdSoiAdministradora(rst
			.getInt("id_soi_administradora"));
		administradoraVO.setCodAdministradora(rst
			.getString("cod_administradora"));
		administradoraVO.setNombre(rst.getString("nombre"));
		administradoraVO.setNombreMostrar(rst
			.getString("nombre_mostrar"));
		administradoraVO.setIdTpIdentificacion(rst
			.getInt("id_tp_identificacion"));
		administradoraVO.setNumeroIdentificacion(rst
			.getString("numero_identificacion"));
		administradoraVO.setNaturaleza(rst.getString("naturaleza"));
		administradoraVO.setMultipleArp(rst.getInt("multiple_arp"));
		administradoraVO.setFsp(rst.getInt("fsp"));
		administradoras.add(administradoraVO);
	    }
	    logger.info("Sentencia 2 " + administradoras.size() + " records.");
	    logger.debug("[AdministradorasPensionROE.consultarAdministradorasAportante()]["
		    + this.SQL_SEL_APTE_PENSION.toString() + "]");
	} catch (SQLException se) {
	    logger.error("[ERROR][AdministradorasPensionROE.consultarAdministradorasAportante()]["
		    + this.SQL_SEL_APTE_PENSION.toString() + "]");
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    // Truncating here runs on both success and failure, so the next call again starts from the
	    // aportante and subsystem query alone.
	    this.SQL_SEL_APTE_PENSION.setLength(longitudBase);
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
	return administradoras;
    }

    /**
     * Método que permite consultar las tarifas de pensión para una
     * administradora.
     * 
     * @param administradoraPensionFilterDTO
     * @throws ApplicationException
     */
    public Collection<BigDecimal> consultarTarifaPension(
	    AdministradoraPensionFilterDTO administradoraPensionFilterDTO)
	    throws ApplicationException {
	OraclePreparedStatement ps = null;
	ResultSet rst = null;
	Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
	// Saved before any append; the finally block cuts the field back to this length.
	int longitudBase = this.SQL_SEL_TARIFA_PENSION.length();
	try {
	    Connection conn = this.getConnection();

	    // incluir vigencia fecha
	    if (administradoraPensionFilterDTO.getFechaVigencia() != null) {
		// The date is bound later as text and parsed by to_date with the YYYY-MM-DD mask, so the
		// converter's string must follow that layout.
		SQL_SEL_TARIFA_PENSION
			.append(" AND ( a.fecha_inicio_vigencia<=to_date(:fechaVigencia, 'YYYY-MM-DD') ");
		SQL_SEL_TARIFA_PENSION
			.append(" and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=to_date(:fechaVigencia, 'YYYY-MM-DD')) ) ");
	    }
	    // Holds the cotizante conditions that are present, so they can be joined with OR in a
	    // single parenthesised group.
	    ArrayList<String> tarifasPensionArray = new ArrayList<String>();

	    if ((administradoraPensionFilterDTO.getIdSoiTpCotizante() != null)
		    || (administradoraPensionFilterDTO.getIdSoiSubtpCotizante() != null)
		    || (administradoraPensionFilterDTO.getIdSoiExtranjeria() != null)) {
		SQL_SEL_TARIFA_PENSION.append(" AND ( ");
		if (administradoraPensionFilterDTO.getIdSoiTpCotizante() != null) {
		    tarifasPensionArray
			    .add(" a.id_soi_tp_cotizante=:id_soi_tp_cotizante ");
		}
		if (administradoraPensionFilterDTO.getIdSoiSubtpCotizante() != null) {
		    tarifasPensionArray
			    .add(" a.id_soi_subtp_cotizante=:id_soi_subtp_cotizante ");
		}
		if (administradoraPensionFilterDTO.getIdSoiExtranjeria() != null) {
		    tarifasPensionArray
			    .add(" a.id_soi_subtp_cotizante=:id_soi_extranjeria ");
		}

		// Writes OR only between items. For example, with tipo and extranjeria set, the group
		// reads "AND ( a.id_soi_tp_cotizante=:id_soi_tp_cotizante OR
		// a.id_soi_subtp_cotizante=:id_soi_extranjeria )".
		for (int counter = 0; counter < tarifasPensionArray.size(); counter++) {
		    String queryElement = tarifasPensionArray.get(counter);
		    SQL_SEL_TARIFA_PENSION.append(queryElement);
		    if ((counter + 1) < tarifasPensionArray.size()) {
			SQL_SEL_TARIFA_PENSION.append(" OR ");
		    }
		}
		// When none of the three identifiers is set, no group is added and the rates are filtered
		// only by administrator and, if given, by date.
		SQL_SEL_TARIFA_PENSION.append(" ) ");
	    }

	    logger.debug("[AdministradorasPensionROE.consultarTarifasSalud()]["
		    + this.SQL_SEL_TARIFA_PENSION.toString() + "]");

	    ps = (OraclePreparedStatement) conn
		    .prepareStatement(this.SQL_SEL_TARIFA_PENSION.toString());

	    // The administrator is the one parameter bound on every call, since the base text always
	    // contains it.
	    ps.setIntAtName("id_soi_administradora",
		    administradoraPensionFilterDTO.getIdAdministradora());

	    // Se establecen los parametro de la consulta dependendiendo
	    // de los
	    // cotizantes que se han definido.
	    if (administradoraPensionFilterDTO.getIdSoiTpCotizante() != null) {
		ps.setIntAtName("id_soi_tp_cotizante",
			administradoraPensionFilterDTO.getIdSoiTpCotizante());
	    }

	    if (administradoraPensionFilterDTO.getIdSoiSubtpCotizante() != null) {
		ps.setIntAtName("id_soi_subtp_cotizante",
			administradoraPensionFilterDTO.getIdSoiSubtpCotizante());
	    }

	    if (administradoraPensionFilterDTO.getIdSoiExtranjeria() != null) {
		ps.setIntAtName("id_soi_extranjeria",
			administradoraPensionFilterDTO.getIdSoiExtranjeria());
	    }
	    // Bound as a string, unlike the timestamp used by the administrator queries, to match the
	    // to_date calls in the text.
	    if (administradoraPensionFilterDTO.getFechaVigencia() != null) {
		ps.setStringAtName("fechaVigencia", CalendarConverter
			.getDateStringFromCalendar(administradoraPensionFilterDTO
				.getFechaVigencia()));
	    }

	    rst = ps.executeQuery();
	    while (rst.next()) {
		// The base query's unique keyword means each distinct rate comes back once; getBigDecimal
		// gives null for a NULL rate.
		BigDecimal tarifa = rst.getBigDecimal("tarifa");
		tarifas.add(tarifa);
	    }
	} catch (SQLException se) {
	    logger.error("[ERROR][AdministradorasPensionROE.consultarTarifasSalud()]["
		    + this.SQL_SEL_TARIFA_PENSION.toString() + "]");
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    // Restores the base text even after an exception, so clauses from this call never leak
	    // into the next one.
	    this.SQL_SEL_TARIFA_PENSION.setLength(longitudBase);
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
     * Método que permite consultar las tarifas de pensión para una
     * administradora de un aportante.
     * 
     * @param administradoraPensionFilterDTO
     * @throws ApplicationException
     */
    public Collection<BigDecimal> consultarTarifasPensionAportante(
	    AdministradoraPensionFilterDTO administradoraPensionFilterDTO)
	    throws ApplicationException {
	OraclePreparedStatement ps = null;
	ResultSet rst = null;
	Collection<BigDecimal> tarifas = new ArrayList<BigDecimal>();
	// Same append-then-truncate pattern as consultarTarifaPension, applied to the aportante rate
	// query.
	int longitudBase = this.SQL_SEL_TARIFA_APTE_PENSION.length();
	try {
	    Connection conn = this.getConnection();

	    // incluir vigencia fecha
	    if (administradoraPensionFilterDTO.getFechaVigencia() != null) {
		// The two date conditions are simply joined with AND, so they need no extra parentheses;
		// no cotizante filter is applied in this method.
		this.SQL_SEL_TARIFA_APTE_PENSION
			.append(" AND a.fecha_inicio_vigencia<=to_date(:fechaVigencia, 'YYYY-MM-DD') ");
		this.SQL_SEL_TARIFA_APTE_PENSION
			.append(" and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=to_date(:fechaVigencia, 'YYYY-MM-DD')) ");
	    }
	    logger.debug("[AdministradorasPensionROE.consultarTarifasSaludAportante()]["
		    + this.SQL_SEL_TARIFA_APTE_PENSION.toString() + "]");

	    ps = (OraclePreparedStatement) conn
		    .prepareStatement(this.SQL_SEL_TARIFA_APTE_PENSION
			    .toString());

	    // The aportante, the subsystem and the administrator are always bound, because the base
	    // text holds all three placeholders.
	    ps.setLongAtName("id_soi_aportante",
		    administradoraPensionFilterDTO.getIdSoiAportante());
	    ps.setIntAtName("id_soi_subsistema",
		    TipoSubSistemasType.SUBSISTEMA_PENSION.getIdSubsistema());
	    ps.setIntAtName("id_soi_administradora",
		    administradoraPensionFilterDTO.getIdAdministradora());
	    // Bound only when the date clause was appended above, keeping placeholders and bindings in
	    // step.
	    if (administradoraPensionFilterDTO.getFechaVigencia() != null) {
		ps.setStringAtName("fechaVigencia", CalendarConverter
			.getDateStringFromCalendar(administradoraPensionFilterDTO
				.getFechaVigencia()));
	    }
	    rst = ps.executeQuery();
	    while (rst.next()) {
		// Each distinct rate for the aportante and administrator is added in the order the
		// database returns it.
		BigDecimal tarifa = rst.getBigDecimal("tarifa");
		tarifas.add(tarifa);
	    }
	} catch (SQLException se) {
	    logger.error("[ERROR][AdministradorasPensionROE.consultarTarifasSaludAportante()]["
		    + this.SQL_SEL_TARIFA_APTE_PENSION.toString() + "]");
	    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally {
	    // Cuts the field back to the saved length, so the next call again starts from the base
	    // query.
	    this.SQL_SEL_TARIFA_APTE_PENSION.setLength(longitudBase);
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
}
