/*
 * Reads and writes rows of the SOI_PEN_SALUD_TARIFA table through a JDBC connection given to the
 * constructor and kept by CommonDAO. Each public method prepares one of the SQL constants, fills
 * its parameters through a private bind helper, and runs it. Read methods copy each row into a new
 * PenSaludTarifaVO through buildVOForSelects. The bind helpers cast the statement to
 * OraclePreparedStatement, so the connection must come from the Oracle driver. Each SQLException
 * becomes a SystemException with the general code, and statements and result sets are closed in
 * finally blocks.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PenSaludTarifaVO;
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

/**
 * Keeps no per-call state of its own; every method asks getConnection for the connection and none
 * of them closes it, so commit and close are left to whoever supplied it.
 */
public class OraclePenSaludTarifaDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OraclePenSaludTarifaDAO.class.getName());

	/**
	 * The key column gets SEQ_SOI_PEN_SALUD_TARIFA.nextval instead of a bind, so any id already in
	 * the VO is ignored on insert and the new value comes back through getGeneratedKeys. The
	 * fourteen named placeholders must match the names set in bindInsertStatementValues, so a
	 * column added here needs a matching bind there.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PEN_SALUD_TARIFA (" + "ID_SOI_ADMINISTRADORA"
			+ ", ID_SOI_TP_PENSIONADO" + ", IP_MODIFICACION" + ", FECHA_MODIFICACION" + ", USUARIO_MODIFICACION"
			+ ", IP_CREACION" + ", FECHA_CREACION" + ", USUARIO_CREACION" + ", CAUSA_FIN_VIGENCIA"
			+ ", FECHA_FIN_VIGENCIA" + ", FECHA_INICIO_VIGENCIA" + ", VIGENTE" + ", TARIFA" + ", ID_SOI_PEN_TP_PENSION"
			+ ", ID_SOI_PEN_SALUD_ADM_TF" + ") VALUES (" + ":idSoiAdministradora" + ", :idSoiTpPensionado"
			+ ", :ipModificacion" + ", :fechaModificacion" + ", :usuarioModificacion" + ", :ipCreacion"
			+ ", :fechaCreacion" + ", :usuarioCreacion" + ", :causaFinVigencia" + ", :fechaFinVigencia"
			+ ", :fechaInicioVigencia" + ", :vigente" + ", :tarifa" + ", :idSoiPenTpPension"
			+ ", SEQ_SOI_PEN_SALUD_TARIFA.nextval" + ")";

	/**
	 * Overwrites every column, including the creation audit fields, with what the VO holds, so a
	 * null field in the VO writes NULL; callers must pass the full current record, not just the
	 * changed fields.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PEN_SALUD_TARIFA SET " + "ID_SOI_ADMINISTRADORA"
			+ " = :idSoiAdministradora" + ", ID_SOI_TP_PENSIONADO = :idSoiTpPensionado" + ", IP_MODIFICACION = :ipModificacion"
			+ ", FECHA_MODIFICACION = :fechaModificacion" + ", USUARIO_MODIFICACION = :usuarioModificacion"
			+ ", IP_CREACION = :ipCreacion" + ", FECHA_CREACION = :fechaCreacion" + ", USUARIO_CREACION = :usuarioCreacion"
			+ ", CAUSA_FIN_VIGENCIA = :causaFinVigencia" + ", FECHA_FIN_VIGENCIA = :fechaFinVigencia"
			+ ", FECHA_INICIO_VIGENCIA = :fechaInicioVigencia" + ", VIGENTE = :vigente" + ", TARIFA = :tarifa"
			+ ", ID_SOI_PEN_TP_PENSION = :idSoiPenTpPension" + " WHERE ID_SOI_PEN_SALUD_ADM_TF = :idSoiPenSaludAdmTf";

	/**
	 * Each column is aliased to the camelCase label that buildVOForSelects reads, so renaming an
	 * alias here breaks the mapping of that field.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PEN_SALUD_TARIFA.ID_SOI_ADMINISTRADORA idSoiAdministradora"
			+ ", SOI_PEN_SALUD_TARIFA.ID_SOI_TP_PENSIONADO idSoiTpPensionado"
			+ ", SOI_PEN_SALUD_TARIFA.IP_MODIFICACION ipModificacion"
			+ ", SOI_PEN_SALUD_TARIFA.FECHA_MODIFICACION fechaModificacion"
			+ ", SOI_PEN_SALUD_TARIFA.USUARIO_MODIFICACION usuarioModificacion"
			+ ", SOI_PEN_SALUD_TARIFA.IP_CREACION ipCreacion"
			+ ", SOI_PEN_SALUD_TARIFA.FECHA_CREACION fechaCreacion"
			+ ", SOI_PEN_SALUD_TARIFA.USUARIO_CREACION usuarioCreacion"
			+ ", SOI_PEN_SALUD_TARIFA.CAUSA_FIN_VIGENCIA causaFinVigencia"
			+ ", SOI_PEN_SALUD_TARIFA.FECHA_FIN_VIGENCIA fechaFinVigencia"
			+ ", SOI_PEN_SALUD_TARIFA.FECHA_INICIO_VIGENCIA fechaInicioVigencia"
			+ ", SOI_PEN_SALUD_TARIFA.VIGENTE vigente" + ", SOI_PEN_SALUD_TARIFA.TARIFA tarifa"
			+ ", SOI_PEN_SALUD_TARIFA.ID_SOI_PEN_TP_PENSION idSoiPenTpPension"
			+ ", SOI_PEN_SALUD_TARIFA.ID_SOI_PEN_SALUD_ADM_TF idSoiPenSaludAdmTf"
			+ " FROM SOI_PEN_SALUD_TARIFA" + " WHERE SOI_PEN_SALUD_TARIFA.ID_SOI_PEN_SALUD_ADM_TF = :idSoiPenSaludAdmTf ";

	/**
	 * Oracle rownum paging in three levels: the innermost query reads every row, the middle one
	 * numbers them as rn and keeps those with rownum <= first ?, and the outer one keeps rn >
	 * second ?. The numbering is done one level down because rownum > n at a single level never
	 * matches. With 10 rows per page, page 3 binds 30 and 20 and returns rows 21 to 30.
	 * Placeholders are positional, unlike the named ones in the other statements.
	 */
	private static final String SQL_SEL_ALL = "SELECT  ipModificacion, ipCreacion, fechaCreacion,\tfechaModificacion, usuarioCreacion, usuarioModificacion, causaFinVigencia, fechaFinVigencia, fechaInicioVigencia, vigente, tarifa, idSoiPenTpPension, idSoiTpPensionado, idSoiPenSaludAdmTf,  idSoiAdministradora  FROM (SELECT rownum rn,  \t  ipModificacion,       ipCreacion,       fechaCreacion,\t\t  fechaModificacion,       usuarioCreacion,       usuarioModificacion,       causaFinVigencia,       fechaFinVigencia,       fechaInicioVigencia,       vigente,       tarifa,       idSoiPenTpPension,       idSoiTpPensionado,       idSoiPenSaludAdmTf,        idSoiAdministradora   FROM (SELECT SOI_PEN_SALUD_TARIFA.IP_MODIFICACION         ipModificacion,               SOI_PEN_SALUD_TARIFA.IP_CREACION             ipCreacion,               SOI_PEN_SALUD_TARIFA.FECHA_CREACION          fechaCreacion,\t\t\t\t  SOI_PEN_SALUD_TARIFA.FECHA_MODIFICACION\t   fechaModificacion,               SOI_PEN_SALUD_TARIFA.USUARIO_CREACION        usuarioCreacion,               SOI_PEN_SALUD_TARIFA.USUARIO_MODIFICACION    usuarioModificacion,               SOI_PEN_SALUD_TARIFA.CAUSA_FIN_VIGENCIA      causaFinVigencia,               SOI_PEN_SALUD_TARIFA.FECHA_FIN_VIGENCIA      fechaFinVigencia,               SOI_PEN_SALUD_TARIFA.FECHA_INICIO_VIGENCIA   fechaInicioVigencia,               SOI_PEN_SALUD_TARIFA.VIGENTE                 vigente,               SOI_PEN_SALUD_TARIFA.TARIFA                  tarifa,               SOI_PEN_SALUD_TARIFA.ID_SOI_PEN_TP_PENSION   idSoiPenTpPension,               SOI_PEN_SALUD_TARIFA.ID_SOI_TP_PENSIONADO    idSoiTpPensionado,               SOI_PEN_SALUD_TARIFA.ID_SOI_PEN_SALUD_ADM_TF idSoiPenSaludAdmTf,                SOI_PEN_SALUD_TARIFA.ID_SOI_ADMINISTRADORA   idSoiAdministradora           FROM SOI_PEN_SALUD_TARIFA) b WHERE rownum <= ?)WHERE rn > ?";
	
	/**
	 * Same column aliases as SQL_SEL_BY_PK so buildVOForSelects can map the rows; it returns every
	 * row of one administradora with no paging.
	 */
	private static final String SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA = "SELECT SOI_PEN_SALUD_TARIFA.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PEN_SALUD_TARIFA.ID_SOI_TP_PENSIONADO idSoiTpPensionado, SOI_PEN_SALUD_TARIFA.IP_MODIFICACION ipModificacion, SOI_PEN_SALUD_TARIFA.FECHA_MODIFICACION fechaModificacion, SOI_PEN_SALUD_TARIFA.USUARIO_MODIFICACION usuarioModificacion, SOI_PEN_SALUD_TARIFA.IP_CREACION ipCreacion, SOI_PEN_SALUD_TARIFA.FECHA_CREACION fechaCreacion, SOI_PEN_SALUD_TARIFA.USUARIO_CREACION usuarioCreacion, SOI_PEN_SALUD_TARIFA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PEN_SALUD_TARIFA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PEN_SALUD_TARIFA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PEN_SALUD_TARIFA.VIGENTE vigente, SOI_PEN_SALUD_TARIFA.TARIFA tarifa, SOI_PEN_SALUD_TARIFA.ID_SOI_PEN_TP_PENSION idSoiPenTpPension, SOI_PEN_SALUD_TARIFA.ID_SOI_PEN_SALUD_ADM_TF idSoiPenSaludAdmTf FROM SOI_PEN_SALUD_TARIFA WHERE SOI_PEN_SALUD_TARIFA.ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";

    /**
	 * Constructor con Connection
	 * @param conn
	 */
	public OraclePenSaludTarifaDAO(Connection conn) {
		// The connection is stored by CommonDAO and fetched again in each method through
		// getConnection.
		super(conn);
	}
	

    /**
     * Binds every insert placeholder by name: a null VO field becomes SQL NULL of the matching
     * type, strings are upper-cased, Calendars are converted to Timestamp through
     * CalendarConverter, and Integer fields are unboxed into setIntAtName. The key is not bound
     * because the sequence supplies it.
     */
    private void bindInsertStatementValues(final PreparedStatement ps, final PenSaludTarifaVO penSaludTarifaVO)
			throws java.sql.SQLException {
		// Named binding (the setXxxAtName calls) exists only on OraclePreparedStatement, so a
		// statement of any other class fails here with a ClassCastException.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (penSaludTarifaVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", penSaludTarifaVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		if (penSaludTarifaVO.getIdSoiTpPensionado() != null) {
			stm.setIntAtName("idSoiTpPensionado", penSaludTarifaVO.getIdSoiTpPensionado());
		} else {
			stm.setNullAtName("idSoiTpPensionado", Types.NUMERIC);
		}
		if (penSaludTarifaVO.getIpModificacion() != null) {
			// Text fields are stored upper-cased, so an ipModificacion of "abc" is written as
			// "ABC"; reads return the stored text unchanged, so a value read back will not equal a
			// lower-case original.
			stm.setStringAtName("ipModificacion", penSaludTarifaVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(penSaludTarifaVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (penSaludTarifaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", penSaludTarifaVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", penSaludTarifaVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(penSaludTarifaVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (penSaludTarifaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", penSaludTarifaVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", penSaludTarifaVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(penSaludTarifaVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (penSaludTarifaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(penSaludTarifaVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (penSaludTarifaVO.getVigente() != null) {
			stm.setIntAtName("vigente", penSaludTarifaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (penSaludTarifaVO.getTarifa() != null) {
			// The rate goes in as BigDecimal so its decimal digits reach the NUMERIC column
			// without passing through a binary floating value.
			stm.setBigDecimalAtName("tarifa", penSaludTarifaVO.getTarifa());
		} else {
			stm.setNullAtName("tarifa", Types.NUMERIC);
		}
		if (penSaludTarifaVO.getIdSoiPenTpPension() != null) {
			stm.setIntAtName("idSoiPenTpPension", penSaludTarifaVO.getIdSoiPenTpPension());
		} else {
			stm.setNullAtName("idSoiPenTpPension", Types.NUMERIC);
		}
	}

	/**
	 * Same binding rules as bindInsertStatementValues, plus the key for the WHERE clause. A null
	 * key is bound as NULL, and since "= NULL" is never true in SQL, the update then changes no
	 * row.
	 */
	private void bindUpdateStatementValues(final PreparedStatement ps, final PenSaludTarifaVO penSaludTarifaVO)
			throws java.sql.SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (penSaludTarifaVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", penSaludTarifaVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		if (penSaludTarifaVO.getIdSoiTpPensionado() != null) {
			stm.setIntAtName("idSoiTpPensionado", penSaludTarifaVO.getIdSoiTpPensionado());
		} else {
			stm.setNullAtName("idSoiTpPensionado", Types.NUMERIC);
		}
		if (penSaludTarifaVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", penSaludTarifaVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(penSaludTarifaVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (penSaludTarifaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", penSaludTarifaVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", penSaludTarifaVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion",
					CalendarConverter.getSqlTimestampFromCalendar(penSaludTarifaVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (penSaludTarifaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", penSaludTarifaVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", penSaludTarifaVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (penSaludTarifaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(penSaludTarifaVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (penSaludTarifaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(penSaludTarifaVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (penSaludTarifaVO.getVigente() != null) {
			stm.setIntAtName("vigente", penSaludTarifaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (penSaludTarifaVO.getTarifa() != null) {
			stm.setBigDecimalAtName("tarifa", penSaludTarifaVO.getTarifa());
		} else {
			stm.setNullAtName("tarifa", Types.NUMERIC);
		}
		if (penSaludTarifaVO.getIdSoiPenTpPension() != null) {
			stm.setIntAtName("idSoiPenTpPension", penSaludTarifaVO.getIdSoiPenTpPension());
		} else {
			stm.setNullAtName("idSoiPenTpPension", Types.NUMERIC);
		}
		if (penSaludTarifaVO.getIdSoiPenSaludAdmTf() != null) {
			// The key is bound as long, matching getLong in buildVOForSelects and the generated
			// key read in insertar.
			stm.setLongAtName("idSoiPenSaludAdmTf", penSaludTarifaVO.getIdSoiPenSaludAdmTf());
		} else {
			stm.setNullAtName("idSoiPenSaludAdmTf", Types.NUMERIC);
		}
	}

	/**
	 * Binds only the key, unboxed into setLongAtName; a null id throws NullPointerException here,
	 * which is not an SQLException and so passes through findByPk without being turned into a
	 * SystemException.
	 */
	private void bindSelectStatementValues(final PreparedStatement ps, final PenSaludTarifaVO penSaludTarifaVO)
			throws java.sql.SQLException {
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiPenSaludAdmTf", penSaludTarifaVO.getIdSoiPenSaludAdmTf());
	}

	/**
	 * Reads columns by their alias labels. getInt and getLong return 0 for SQL NULL, so a NULL
	 * idSoiAdministradora, idSoiTpPensionado, vigente, idSoiPenTpPension or key reaches the VO as
	 * 0, not null. Text, date and rate fields are set only when non-null, so a NULL leaves that VO
	 * field as it was.
	 */
	private void buildVOForSelects(final ResultSet rst, final PenSaludTarifaVO penSaludTarifaVO)
			throws java.sql.SQLException {
		penSaludTarifaVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		penSaludTarifaVO.setIdSoiTpPensionado(rst.getInt("idSoiTpPensionado"));
		if (rst.getString("ipModificacion") != null) {
			penSaludTarifaVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			penSaludTarifaVO.setFechaModificacion(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			penSaludTarifaVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			penSaludTarifaVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			penSaludTarifaVO.setFechaCreacion(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			penSaludTarifaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("causaFinVigencia") != null) {
			penSaludTarifaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			penSaludTarifaVO.setFechaFinVigencia(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			penSaludTarifaVO.setFechaInicioVigencia(
					CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// A NULL VIGENTE reads as 0, the same as a stored 0.
		penSaludTarifaVO.setVigente(rst.getInt("vigente"));
		if (rst.getBigDecimal("tarifa") != null) {
			penSaludTarifaVO.setTarifa(rst.getBigDecimal("tarifa"));
		}
		penSaludTarifaVO.setIdSoiPenTpPension(rst.getInt("idSoiPenTpPension"));
		penSaludTarifaVO.setIdSoiPenSaludAdmTf(rst.getLong("idSoiPenSaludAdmTf"));
	}

	/**
	 * Inserción
	 * 
	 * @param penSaludTarifaVO
	 * @throws ApplicationException
	 * @return penSaludTarifaVO 
	 */
	public PenSaludTarifaVO insertar(final PenSaludTarifaVO penSaludTarifaVO) throws ApplicationException {
		// Inserts one row and writes the sequence-generated key back into the same VO, which is
		// then returned to the caller.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Passing the key column name asks the driver to return the value that nextval put in
			// ID_SOI_PEN_SALUD_ADM_TF, which is then read through getGeneratedKeys.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PEN_SALUD_ADM_TF"});
			bindInsertStatementValues(ps, penSaludTarifaVO);
			ps.executeUpdate();
			// Se obtiene la llave primaria generada por la secuencia de la
			// base de datos después del insert
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it had when passed in.
			if (rst.next())
				penSaludTarifaVO.setIdSoiPenSaludAdmTf(rst.getLong(1));
			// Logged after the key is set, so the message shows the generated id.
			logger.debug("[OraclePenSaludTarifaDAO.insertar(PenSaludTarifaVO)][" + SQL_INS + "][" + penSaludTarifaVO
					+ "]");
			return penSaludTarifaVO;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OraclePenSaludTarifaDAO.insertar(PenSaludTarifaVO)][" + SQL_INS + "][" + penSaludTarifaVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement, and close failures are only logged,
			// so they do not replace the returned VO or an exception already being thrown.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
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
	 * Inserción por lote
	 * 
	 * @param elementCollection
	 * @throws ApplicationException
	 */
	public void insertar(final Collection<PenSaludTarifaVO> elementCollection) 
			throws ApplicationException {
		// Uses Oracle update batching instead of one round trip per row. Generated keys are not
		// read here, so the VOs keep the ids they were passed with.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, 
					new String[] {"ID_SOI_PEN_SALUD_ADM_TF"});
			// With the batch size set to the collection size, each executeUpdate queues its row
			// and the driver sends the whole batch once that many rows are pending; for three VOs,
			// the third call sends all three.
			ps.setExecuteBatch(elementCollection.size());
			for (PenSaludTarifaVO penSaludTarifaVO : elementCollection) {
				// Each pass rebinds all fourteen names on the same statement before executeUpdate
				// queues that row.
				bindInsertStatementValues(ps, penSaludTarifaVO);
				logger.debug("[OraclePenSaludTarifaDAO.insertar(Collection<PenSaludTarifaVO>)][" + SQL_INS 
						+ "]["	+ penSaludTarifaVO + "]");
				ps.executeUpdate();	
			}
			// Sends any rows still queued, in case the automatic send at the batch size has not
			// happened.
			ps.sendBatch();
		} catch (SQLException se) {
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
	 * Modificación por llave primaria
	 * 
	 * @param penSaludTarifaVO
	 * @throws ApplicationException
	 */
	public PenSaludTarifaVO updateByPK(final PenSaludTarifaVO penSaludTarifaVO) throws ApplicationException {
		// Returns the same VO it was given, unchanged. The row count from executeUpdate is
		// discarded, so a key that matches no row is not reported.
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, penSaludTarifaVO);
			ps.executeUpdate();
			logger.debug("[OraclePenSaludTarifaDAO.updateByPK(PenSaludTarifaVO)][" + SQL_UPD_BY_PK + "]["
					+ penSaludTarifaVO + "]");
			return penSaludTarifaVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenSaludTarifaDAO.updateByPK(PenSaludTarifaVO)][" + SQL_UPD_BY_PK + "][" + penSaludTarifaVO
					+ "]");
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
	 * Consulta por llave primaria
	 * 
	 * @param penSaludTarifaVO
	 * @throws ApplicationException
	 * @return vo retornado
	 */
	public PenSaludTarifaVO findByPk(final PenSaludTarifaVO penSaludTarifaVO) throws ApplicationException {
		// The argument only supplies the key. A new VO is returned when a row matches, and null
		// otherwise; the key is the WHERE column, so only the first row is read.
		PreparedStatement ps = null;
		ResultSet rst = null;
		PenSaludTarifaVO penSaludTarifaVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, penSaludTarifaVO);
			rst = ps.executeQuery();
			if (rst.next()) {
				penSaludTarifaVOFound = new PenSaludTarifaVO();
				buildVOForSelects(rst, penSaludTarifaVOFound);
			}
			logger.debug("[OraclePenSaludTarifaDAO.findByPk(PenSaludTarifaVO)][" + SQL_SEL_BY_PK + "]["
					+ penSaludTarifaVO + "]");
			return penSaludTarifaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenSaludTarifaDAO.findByPk(PenSaludTarifaVO)][" + SQL_SEL_BY_PK + "][" + penSaludTarifaVO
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
	 * Consulta paginada de todas las tarifas de salud
	 * 
	 * @param numPag número de página
	 * @param recPag registros por página
	 * @throws ApplicationException
	 * @return registros de la página
	 */
	public Collection<PenSaludTarifaVO> obtenerTodasTarifasSalud(final Integer numPag, final Integer recPag) throws ApplicationException {
		// numPag counts from 1 and recPag is the page size. Both are unboxed, so a null throws
		// NullPointerException before the query runs. numPag 0 gives an upper bound of 0 and so an
		// empty page.
		PreparedStatement ps = null;
		ResultSet rst = null;
		PenSaludTarifaVO penSaludTarifaVOFound = null;
		Collection<PenSaludTarifaVO> resultado = null;
		try {
			// For numPag 2 and recPag 25, regFinal is 50 and regInicial is 25, which selects rows
			// 26 to 50.
			int regFinal = numPag * recPag;
			int regInicial = recPag * (numPag - 1);
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_ALL);
			// Index 1 is the rownum <= ? bound and index 2 the rn > ? bound, in the order they
			// appear in SQL_SEL_ALL.
			ps.setInt(1, regFinal);
			ps.setInt(2, regInicial);
			rst = ps.executeQuery();
			// A page past the last row returns an empty list, not null.
			resultado = new ArrayList<PenSaludTarifaVO>();
			while (rst.next()) {
				penSaludTarifaVOFound = new PenSaludTarifaVO();
				buildVOForSelects(rst, penSaludTarifaVOFound);
				resultado.add(penSaludTarifaVOFound);
			}
			logger.debug("[OraclePenSaludTarifaDAO.obtenerTodasTarifasSalud()][" + SQL_SEL_ALL + "]");
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenSaludTarifaDAO.obtenerTodasTarifasSalud()][" + SQL_SEL_ALL + "]");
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
	 * Consulta los registros de SOI_PEN_SALUD_TARIFA por idSoiAdministradora
	 * @param penSaludTarifaVO vo con el idSoiAdministradora a consultar
	 * @throws ApplicationException
	 * @return registros encontrados
	*/
	public Collection<PenSaludTarifaVO> findConsultarRegistrosPorIdSoiAdministradora(
			final PenSaludTarifaVO penSaludTarifaVO) throws ApplicationException {
		// Every row whose ID_SOI_ADMINISTRADORA equals the VO's value is returned, each in a new
		// VO; if none match, the result is the empty list created before the query.
		PreparedStatement ps = null;
		ResultSet rst = null;
		PenSaludTarifaVO penSaludTarifaVOElement = null;
		Collection<PenSaludTarifaVO> penSaludTarifaVOFound = new ArrayList<PenSaludTarifaVO>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA);
			bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(ps, penSaludTarifaVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				penSaludTarifaVOElement = new PenSaludTarifaVO();
				buildVOForSelects(rst, penSaludTarifaVOElement);
				penSaludTarifaVOFound.add(penSaludTarifaVOElement);
			}

			logger.debug("[OraclePenSaludTarifaDAO.findConsultarRegistrosPorIdSoiAdministradora(PenSaludTarifaVO)]["
					+ SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "][" + penSaludTarifaVO + "]");
			return penSaludTarifaVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenSaludTarifaDAO.findConsultarRegistrosPorIdSoiAdministradora(PenSaludTarifaVO)]["
					+ SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "][" + penSaludTarifaVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Same close order as the other reads: result set first, then statement, with failures
			// only logged.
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
	 * The administradora id is unboxed into setIntAtName, so a null id throws NullPointerException
	 * instead of being bound as SQL NULL.
	 */
	private void bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(final PreparedStatement ps,
			final PenSaludTarifaVO penSaludTarifaVO) throws java.sql.SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiAdministradora", penSaludTarifaVO.getIdSoiAdministradora());
	}
}
