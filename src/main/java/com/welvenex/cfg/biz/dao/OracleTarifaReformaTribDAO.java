/*
 * Stores and reads rows of SOI_TARIFA_REFORMA_TRIB over a JDBC connection supplied at
 * construction, using Oracle named bind parameters. Each public method prepares one of the SQL
 * constants and fills its named parameters through a private bind helper. It then runs the
 * statement, and read methods map each row into a fresh TarifaReformaTribVO through
 * buildVOForSelects. The insert and update helpers bind the same fourteen data columns in the same
 * way, so the two statements store values alike; the update also binds the key. Each SQLException
 * from preparing, binding or running a statement is rethrown as a SystemException, and statements
 * and result sets are closed in finally blocks while the connection is left open.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TarifaReformaTribVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Its only fields are static: the logger and the SQL texts. No method here commits, rolls back or
 * closes the connection, so transaction boundaries and the connection's lifetime belong to whoever
 * passed it in.
 */
public class OracleTarifaReformaTribDAO extends CommonDAO {

	/* define el logger */
	private final static Logger logger = Logger.getLogger(OracleTarifaReformaTribDAO.class.getName());

	/**
	 * The key column takes SEQ_SOI_TARIFA_REFORMA_TRIB.nextval inside the statement rather than a
	 * bind, so callers never supply the ID and insertar reads it back as a generated key. Each
	 * :name placeholder has to match a name bound in bindInsertStatementValues, or execution fails
	 * with a SQLException.
	 */
	private final static String SQL_INS = "INSERT INTO SOI_TARIFA_REFORMA_TRIB (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TARIFA, ID_SOI_SUBTP_COTIZANTE, ID_SOI_TP_COTIZANTE, ID_SOI_ADMINISTRADORA, ID_SOI_TARIFA_REFORMA_TRIB) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :tarifa, :idSoiSubtpCotizante, :idSoiTpCotizante, :idSoiAdministradora, SEQ_SOI_TARIFA_REFORMA_TRIB.nextval)";
	/**
	 * Rewrites every column of the row from the VO, creation audit fields included. A field left
	 * null in the VO becomes NULL in the table, so changing one value needs a fully loaded VO,
	 * such as the one findByPk returns.
	 */
	private final static String SQL_UPD_BY_PK = "UPDATE SOI_TARIFA_REFORMA_TRIB SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TARIFA = :tarifa, ID_SOI_SUBTP_COTIZANTE = :idSoiSubtpCotizante, ID_SOI_TP_COTIZANTE = :idSoiTpCotizante, ID_SOI_ADMINISTRADORA = :idSoiAdministradora WHERE ID_SOI_TARIFA_REFORMA_TRIB = :idSoiTarifaReformaTrib";
	/**
	 * The camelCase aliases are the labels buildVOForSelects reads. Oracle folds unquoted aliases
	 * to upper case and JDBC label lookup ignores case, so the mixed-case names still resolve;
	 * renaming an alias here without changing the reader breaks the mapping.
	 */
	private final static String SQL_SEL_BY_PK = "SELECT SOI_TARIFA_REFORMA_TRIB.IP_MODIFICACION ipModificacion, SOI_TARIFA_REFORMA_TRIB.FECHA_MODIFICACION fechaModificacion, SOI_TARIFA_REFORMA_TRIB.USUARIO_MODIFICACION usuarioModificacion, SOI_TARIFA_REFORMA_TRIB.IP_CREACION ipCreacion, SOI_TARIFA_REFORMA_TRIB.FECHA_CREACION fechaCreacion, SOI_TARIFA_REFORMA_TRIB.USUARIO_CREACION usuarioCreacion, SOI_TARIFA_REFORMA_TRIB.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TARIFA_REFORMA_TRIB.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TARIFA_REFORMA_TRIB.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TARIFA_REFORMA_TRIB.VIGENTE vigente, SOI_TARIFA_REFORMA_TRIB.TARIFA tarifa, SOI_TARIFA_REFORMA_TRIB.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_TARIFA_REFORMA_TRIB.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_TARIFA_REFORMA_TRIB.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_TARIFA_REFORMA_TRIB.ID_SOI_TARIFA_REFORMA_TRIB idSoiTarifaReformaTrib FROM SOI_TARIFA_REFORMA_TRIB WHERE SOI_TARIFA_REFORMA_TRIB.ID_SOI_TARIFA_REFORMA_TRIB = :idSoiTarifaReformaTrib ";
	/**
	 * Same column list and aliases as SQL_SEL_BY_PK, so both share buildVOForSelects. It filters
	 * on the administradora key instead and has no ORDER BY, so the order of the returned rows is
	 * up to the database.
	 */
	private final static String SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA = "SELECT SOI_TARIFA_REFORMA_TRIB.IP_MODIFICACION ipModificacion, SOI_TARIFA_REFORMA_TRIB.FECHA_MODIFICACION fechaModificacion, SOI_TARIFA_REFORMA_TRIB.USUARIO_MODIFICACION usuarioModificacion, SOI_TARIFA_REFORMA_TRIB.IP_CREACION ipCreacion, SOI_TARIFA_REFORMA_TRIB.FECHA_CREACION fechaCreacion, SOI_TARIFA_REFORMA_TRIB.USUARIO_CREACION usuarioCreacion, SOI_TARIFA_REFORMA_TRIB.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TARIFA_REFORMA_TRIB.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TARIFA_REFORMA_TRIB.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TARIFA_REFORMA_TRIB.VIGENTE vigente, SOI_TARIFA_REFORMA_TRIB.TARIFA tarifa, SOI_TARIFA_REFORMA_TRIB.ID_SOI_SUBTP_COTIZANTE idSoiSubtpCotizante, SOI_TARIFA_REFORMA_TRIB.ID_SOI_TP_COTIZANTE idSoiTpCotizante, SOI_TARIFA_REFORMA_TRIB.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_TARIFA_REFORMA_TRIB.ID_SOI_TARIFA_REFORMA_TRIB idSoiTarifaReformaTrib FROM SOI_TARIFA_REFORMA_TRIB WHERE SOI_TARIFA_REFORMA_TRIB.ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";

	/**
	 * The connection goes to CommonDAO and each method fetches it back through getConnection.
	 */
	public OracleTarifaReformaTribDAO(Connection conn) {
		super(conn);
	}

	// sentencia de insercion
	private void bindInsertStatementValues(PreparedStatement ps, TarifaReformaTribVO tarifaReformaTribVO) throws SQLException {
		// Named binding with the setXxxAtName calls is not part of plain PreparedStatement, so
		// this cast needs a statement from the Oracle JDBC driver; any other driver's statement
		// makes it throw ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// ipModificacion
		if (tarifaReformaTribVO.getIpModificacion() != null) {
			// String values are upper-cased with the JVM default locale before binding, so
			// "user01" is stored as "USER01" and buildVOForSelects reads it back that way. A null
			// field is bound as a typed NULL rather than skipped, because every placeholder in the
			// SQL has to receive a value.
			stm.setStringAtName("ipModificacion", tarifaReformaTribVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}

		// fechaModificacion
		if (tarifaReformaTribVO.getFechaModificacion() != null) {
			// Calendar values are turned into java.sql.Timestamp by CalendarConverter before
			// binding.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tarifaReformaTribVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}

		// usuarioModificacion
		if (tarifaReformaTribVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", tarifaReformaTribVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}

		// ipCreacion
		if (tarifaReformaTribVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", tarifaReformaTribVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}

		// fechaCreacion
		if (tarifaReformaTribVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tarifaReformaTribVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}

		// usuarioCreacion
		if (tarifaReformaTribVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", tarifaReformaTribVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}

		// causaFinVigencia
		if (tarifaReformaTribVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", tarifaReformaTribVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}

		// fechaFinVigencia
		if (tarifaReformaTribVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tarifaReformaTribVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}

		// fechaInicioVigencia
		if (tarifaReformaTribVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tarifaReformaTribVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}

		// vigente
		if (tarifaReformaTribVO.getVigente() != null) {
			// vigente and the three foreign keys go through intValue(), so they are sent as Java
			// int values.
			stm.setIntAtName("vigente", tarifaReformaTribVO.getVigente().intValue());
		} else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}

		// tarifa
		if (tarifaReformaTribVO.getTarifa() != null) {
			// tarifa is bound as the same BigDecimal, with no scale change or rounding applied
			// here.
			stm.setBigDecimalAtName("tarifa", tarifaReformaTribVO.getTarifa());
		} else {
			stm.setNullAtName("tarifa", java.sql.Types.NUMERIC);
		}

		// idSoiSubtpCotizante
		if (tarifaReformaTribVO.getIdSoiSubtpCotizante() != null) {
			stm.setIntAtName("idSoiSubtpCotizante", tarifaReformaTribVO.getIdSoiSubtpCotizante().intValue());
		} else {
			stm.setNullAtName("idSoiSubtpCotizante", java.sql.Types.NUMERIC);
		}

		// idSoiTpCotizante
		if (tarifaReformaTribVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante", tarifaReformaTribVO.getIdSoiTpCotizante().intValue());
		} else {
			stm.setNullAtName("idSoiTpCotizante", java.sql.Types.NUMERIC);
		}

		// idSoiAdministradora
		if (tarifaReformaTribVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", tarifaReformaTribVO.getIdSoiAdministradora().intValue());
		} else {
			stm.setNullAtName("idSoiAdministradora", java.sql.Types.NUMERIC);
		}

	}

	// sentencia de actualizacion
	private void bindUpdateStatementValues(PreparedStatement ps, TarifaReformaTribVO tarifaReformaTribVO) throws SQLException {
		// Binds the same fourteen columns exactly as the insert helper does, plus the key. Keeping
		// the two blocks identical keeps insert and update writing the same upper-cased and NULL
		// forms.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// ipModificacion
		if (tarifaReformaTribVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", tarifaReformaTribVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
		}

		// fechaModificacion
		if (tarifaReformaTribVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tarifaReformaTribVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		}

		// usuarioModificacion
		if (tarifaReformaTribVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", tarifaReformaTribVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
		}

		// ipCreacion
		if (tarifaReformaTribVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", tarifaReformaTribVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}

		// fechaCreacion
		if (tarifaReformaTribVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tarifaReformaTribVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}

		// usuarioCreacion
		if (tarifaReformaTribVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", tarifaReformaTribVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}

		// causaFinVigencia
		if (tarifaReformaTribVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", tarifaReformaTribVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}

		// fechaFinVigencia
		if (tarifaReformaTribVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tarifaReformaTribVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}

		// fechaInicioVigencia
		if (tarifaReformaTribVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tarifaReformaTribVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}

		// vigente
		if (tarifaReformaTribVO.getVigente() != null) {
			stm.setIntAtName("vigente", tarifaReformaTribVO.getVigente().intValue());
		} else {
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}

		// tarifa
		if (tarifaReformaTribVO.getTarifa() != null) {
			stm.setBigDecimalAtName("tarifa", tarifaReformaTribVO.getTarifa());
		} else {
			stm.setNullAtName("tarifa", java.sql.Types.NUMERIC);
		}

		// idSoiSubtpCotizante
		if (tarifaReformaTribVO.getIdSoiSubtpCotizante() != null) {
			stm.setIntAtName("idSoiSubtpCotizante", tarifaReformaTribVO.getIdSoiSubtpCotizante().intValue());
		} else {
			stm.setNullAtName("idSoiSubtpCotizante", java.sql.Types.NUMERIC);
		}

		// idSoiTpCotizante
		if (tarifaReformaTribVO.getIdSoiTpCotizante() != null) {
			stm.setIntAtName("idSoiTpCotizante", tarifaReformaTribVO.getIdSoiTpCotizante().intValue());
		} else {
			stm.setNullAtName("idSoiTpCotizante", java.sql.Types.NUMERIC);
		}

		// idSoiAdministradora
		if (tarifaReformaTribVO.getIdSoiAdministradora() != null) {
			stm.setIntAtName("idSoiAdministradora", tarifaReformaTribVO.getIdSoiAdministradora().intValue());
		} else {
			stm.setNullAtName("idSoiAdministradora", java.sql.Types.NUMERIC);
		}

		// idSoiTarifaReformaTrib
		if (tarifaReformaTribVO.getIdSoiTarifaReformaTrib() != null) {
			// A null key is bound as NULL, and since ID = NULL is never true in SQL the update
			// then matches no row.
			stm.setLongAtName("idSoiTarifaReformaTrib", tarifaReformaTribVO.getIdSoiTarifaReformaTrib().longValue());
		} else {
			stm.setNullAtName("idSoiTarifaReformaTrib", java.sql.Types.NUMERIC);
		}

	}

	// sentencia de consulta por llave primaria
	private void bindSelectStatementValues(PreparedStatement ps, TarifaReformaTribVO tarifaReformaTribVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Only the key is bound. A null getIdSoiTarifaReformaTrib() makes longValue() throw
		// NullPointerException, which is not a SQLException, so it leaves findByPk without the
		// error log or the SystemException wrapping.
		stm.setLongAtName("idSoiTarifaReformaTrib", tarifaReformaTribVO.getIdSoiTarifaReformaTrib().longValue());
	}

	// construccion del VO para construccion en las consultas
	private void buildVOForSelects(ResultSet rst, TarifaReformaTribVO tarifaReformaTribVO) throws SQLException {

		// Each nullable column is tested first and its setter skipped on NULL, leaving that field
		// of the fresh VO at its initial value. The column is therefore fetched twice, once for
		// the test and once for the value.
		if (rst.getString("ipModificacion") != null) {
			tarifaReformaTribVO.setIpModificacion(rst.getString("ipModificacion"));
		}

		if (rst.getTimestamp("fechaModificacion") != null) {
			// Timestamps come back as Calendar through CalendarConverter, the reverse of the
			// conversion used when binding.
			tarifaReformaTribVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}

		if (rst.getString("usuarioModificacion") != null) {
			tarifaReformaTribVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}

		if (rst.getString("ipCreacion") != null) {
			tarifaReformaTribVO.setIpCreacion(rst.getString("ipCreacion"));
		}

		if (rst.getTimestamp("fechaCreacion") != null) {
			tarifaReformaTribVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null) {
			tarifaReformaTribVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}

		if (rst.getString("causaFinVigencia") != null) {
			tarifaReformaTribVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			tarifaReformaTribVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			tarifaReformaTribVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}

		// A NULL VIGENTE reads back as null, like the String, timestamp and tarifa fields above
		// and below.
		tarifaReformaTribVO.setVigente(getNullableInt(rst, "vigente"));
		if (rst.getBigDecimal("tarifa") != null) {
			tarifaReformaTribVO.setTarifa(rst.getBigDecimal("tarifa"));
		}
		// Like vigente, these foreign keys read NULL as null, so an update of that VO writes NULL
		// back.
		tarifaReformaTribVO.setIdSoiSubtpCotizante(getNullableInt(rst, "idSoiSubtpCotizante"));
		tarifaReformaTribVO.setIdSoiTpCotizante(getNullableInt(rst, "idSoiTpCotizante"));
		tarifaReformaTribVO.setIdSoiAdministradora(getNullableInt(rst, "idSoiAdministradora"));
		// Per JDBC, getLong returns 0 for SQL NULL, so a NULL key would surface as 0 rather than
		// null. In findByPk the row matched a non-null bound key, so the value read there is that
		// key.
		tarifaReformaTribVO.setIdSoiTarifaReformaTrib(rst.getLong("idSoiTarifaReformaTrib"));

	}

	// operaciones de insercion
	public TarifaReformaTribVO insertar(TarifaReformaTribVO tarifaReformaTribVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Naming the key column asks the driver to return ID_SOI_TARIFA_REFORMA_TRIB through
			// getGeneratedKeys, which is how the sequence value assigned inside SQL_INS gets back
			// to Java.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TARIFA_REFORMA_TRIB" });
			bindInsertStatementValues(ps, tarifaReformaTribVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// The returned key is written into the caller's own VO, which is then returned, so the
			// argument is changed in place. If no key row comes back, the ID stays as the caller
			// left it.
			if (rst.next()) {
				tarifaReformaTribVO.setIdSoiTarifaReformaTrib(rst.getLong(1));
			}
			logger.debug("[OracleTarifaReformaTribDAO.insertar(TarifaReformaTribVO)][" + SQL_INS + "][" + tarifaReformaTribVO + "]");
			return tarifaReformaTribVO;
		} catch (SQLException se) {
			// The SQL text and the VO's toString() are logged before wrapping, so the failing
			// values appear next to the SystemException in the log.
			logger.error("[ERROR][OracleTarifaReformaTribDAO.insertar(TarifaReformaTribVO)][" + SQL_INS + "][" + tarifaReformaTribVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are only logged as warnings, so they never replace the returned VO or
			// a SystemException already being thrown. The result set is closed before its
			// statement.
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
	 * Insercion masiva a traves de batch
	 * 
	 * @param elementCollection
	 * @throws ApplicationException
	 */
	public void insertar(final Collection<TarifaReformaTribVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			// Uses the same insert text and key-column request as the single-row insert. This path
			// never reads generated keys, though, so the VOs in the collection keep whatever ID
			// they had.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TARIFA_REFORMA_TRIB" });

			// This is Oracle update batching: with the batch value set to the collection size,
			// each executeUpdate only queues its row until that many are pending. For three VOs
			// the first two calls send nothing and the third sends all three in one round trip.
			ps.setExecuteBatch(elementCollection.size());
			for (TarifaReformaTribVO tarifaReformaTribVO : elementCollection) {
				// Rebinding the same named parameters on each pass overwrites the previous row's
				// values, which executeUpdate has already queued.
				bindInsertStatementValues(ps, tarifaReformaTribVO);
				logger.debug("[OracleTarifaReformaTribDAO.insertar(Collection<TarifaReformaTribVO>)][" + SQL_INS + "][" + tarifaReformaTribVO + "]");
				ps.executeUpdate();
			}
			// Flushes any rows still queued, so the method does not depend on the number of
			// executeUpdate calls reaching the batch value exactly.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other public methods, this path wraps the SQLException without logging
			// the SQL or the values first.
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

	// operaciones de modificacion
	public TarifaReformaTribVO updateByPK(TarifaReformaTribVO tarifaReformaTribVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, tarifaReformaTribVO);
			// The affected-row count is ignored. An ID with no matching row, or a null ID, leaves
			// the table unchanged and still returns the VO as passed.
			ps.executeUpdate();
			logger.debug("[OracleTarifaReformaTribDAO.updateByPK(TarifaReformaTribVO)][" + SQL_UPD_BY_PK + "][" + tarifaReformaTribVO + "]");
			return tarifaReformaTribVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTarifaReformaTribDAO.updateByPK(TarifaReformaTribVO)][" + SQL_UPD_BY_PK + "][" + tarifaReformaTribVO + "]");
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

	// operaciones de consulta por llave primaria
	public TarifaReformaTribVO findByPk(TarifaReformaTribVO tarifaReformaTribVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, which is how findByPk reports that nothing was found.
		// Callers check the result for null; there is no exception for this case.
		TarifaReformaTribVO tarifaReformaTribVOFound = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, tarifaReformaTribVO);
			rst = ps.executeQuery();
			// Only the first row is read. A new VO is filled rather than the argument, so the
			// caller's lookup object stays unchanged.
			if (rst.next()) {
				tarifaReformaTribVOFound = new TarifaReformaTribVO();
				buildVOForSelects(rst, tarifaReformaTribVOFound);
			}
			logger.debug("[OracleTarifaReformaTribDAO.findByPk(TarifaReformaTribVO)][" + SQL_SEL_BY_PK + "][" + tarifaReformaTribVO + "]");
			return tarifaReformaTribVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTarifaReformaTribDAO.findByPk(TarifaReformaTribVO)][" + SQL_SEL_BY_PK + "][" + tarifaReformaTribVO + "]");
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

	/*
	 * consultas usadas por la aplicacion
	 */
	public Collection<TarifaReformaTribVO> findConsultarRegistrosPorIdSoiAdministradora(
			TarifaReformaTribVO tarifaReformaTribVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query, so an administradora with no rows yields an empty collection
		// rather than null.
		Collection<TarifaReformaTribVO> tarifaReformaTribVOFound = new ArrayList<TarifaReformaTribVO>();
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA);
			bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(ps, tarifaReformaTribVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				TarifaReformaTribVO tarifaReformaTribVOElement = new TarifaReformaTribVO();
				// Each row gets its own new VO; reusing one would make every entry in the list the
				// same object.
				buildVOForSelects(rst, tarifaReformaTribVOElement);
				tarifaReformaTribVOFound.add(tarifaReformaTribVOElement);
			}
			logger.debug("[OracleTarifaReformaTribDAO.findConsultarRegistrosPorIdSoiAdministradora(TarifaReformaTribVO)]["
					+ SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "][" + tarifaReformaTribVO + "]");
			return tarifaReformaTribVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTarifaReformaTribDAO.findConsultarRegistrosPorIdSoiAdministradora(TarifaReformaTribVO)]["
					+ SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "][" + tarifaReformaTribVO + "]");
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
	 * Binds only the filter value; the other fields of the argument VO are not read.
	 */
	private void bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(PreparedStatement ps,
			TarifaReformaTribVO tarifaReformaTribVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// A null getIdSoiAdministradora() throws NullPointerException here. That escapes
		// findConsultarRegistrosPorIdSoiAdministradora without the error log or the
		// SystemException wrapping, though its finally block still closes the statement.
		stm.setIntAtName("idSoiAdministradora", tarifaReformaTribVO.getIdSoiAdministradora().intValue());
	}

}// Fin de la clase OracleTarifaReformaTribDAO
