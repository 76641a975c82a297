/*
 * Reads and writes rows of the SOI_PEN_TP_PENSIONADO table and maps each column to a field of
 * PenTpPensionadoVO, binding values by parameter name on an Oracle prepared statement. Every
 * public method gets the connection from getConnection, prepares one of the three SQL constants,
 * fills its named parameters through the matching private bind helper, executes it, and closes the
 * statement and any result set in a finally block. Inserts take the primary key from the sequence
 * SEQ_SOI_PEN_TP_PENSIONADO; updates and lookups match rows on ID_SOI_PEN_TP_PENSIONADO. Any
 * SQLException raised during the work is rethrown as a SystemException with the general code,
 * carrying the original as its cause.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PenTpPensionadoVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.Iterator;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OraclePenTpPensionadoDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OraclePenTpPensionadoDAO.class.getName());

	/**
	 * Lists seventeen columns but only sixteen named parameters: the key is filled by
	 * SEQ_SOI_PEN_TP_PENSIONADO.NEXTVAL, so any id already set in the VO is ignored on insert.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_PEN_TP_PENSIONADO (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, ID_SOI_PARAMETRO_SMMLV, MAX_MP_NRO_SMMLV, MIN_MP_NRO_SMMLV, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_PEN_TP_PENSIONADO) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :idSoiParametroSmmlv, :maxMpNroSmmlv, :minMpNroSmmlv, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_PEN_TP_PENSIONADO.NEXTVAL)";

	/**
	 * Overwrites every non-key column, the creation audit columns included, so a VO field left
	 * null writes NULL into its column; to keep a stored value the VO must carry it.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_PEN_TP_PENSIONADO SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, ID_SOI_PARAMETRO_SMMLV = :idSoiParametroSmmlv, MAX_MP_NRO_SMMLV = :maxMpNroSmmlv, MIN_MP_NRO_SMMLV = :minMpNroSmmlv, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_PEN_TP_PENSIONADO = :idSoiPenTpPensionado";

	/**
	 * Each column is aliased to the camelCase label that buildVOForSelects reads; Oracle
	 * upper-cases unquoted aliases, and JDBC matches column labels without regard to case, so the
	 * lookups still find them.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_PEN_TP_PENSIONADO.IP_MODIFICACION ipModificacion, SOI_PEN_TP_PENSIONADO.FECHA_MODIFICACION fechaModificacion, SOI_PEN_TP_PENSIONADO.USUARIO_MODIFICACION usuarioModificacion, SOI_PEN_TP_PENSIONADO.IP_CREACION ipCreacion, SOI_PEN_TP_PENSIONADO.FECHA_CREACION fechaCreacion, SOI_PEN_TP_PENSIONADO.USUARIO_CREACION usuarioCreacion, SOI_PEN_TP_PENSIONADO.ID_SOI_PARAMETRO_SMMLV idSoiParametroSmmlv, SOI_PEN_TP_PENSIONADO.MAX_MP_NRO_SMMLV maxMpNroSmmlv, SOI_PEN_TP_PENSIONADO.MIN_MP_NRO_SMMLV minMpNroSmmlv, SOI_PEN_TP_PENSIONADO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PEN_TP_PENSIONADO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PEN_TP_PENSIONADO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PEN_TP_PENSIONADO.VIGENTE vigente, SOI_PEN_TP_PENSIONADO.NOMBRE_MOSTRAR nombreMostrar, SOI_PEN_TP_PENSIONADO.NOMBRE nombre, SOI_PEN_TP_PENSIONADO.CODIGO codigo, SOI_PEN_TP_PENSIONADO.ID_SOI_PEN_TP_PENSIONADO idSoiPenTpPensionado FROM SOI_PEN_TP_PENSIONADO WHERE SOI_PEN_TP_PENSIONADO.ID_SOI_PEN_TP_PENSIONADO = :idSoiPenTpPensionado ";

	/**
	 * Constructor de la clase OraclePenTpPensionadoDAO
	 */
	public OraclePenTpPensionadoDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Agrega los valores respectivos al insert SOI_PEN_TP_PENSIONADO
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PenTpPensionadoVO penTpPensionadoVO) throws SQLException {

		// The cast is needed for the setXxxAtName methods and requires a statement from the Oracle
		// driver, otherwise it throws ClassCastException. Because binding is by name, the order of
		// the calls below need not follow the column order in SQL_INS.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		// Text fields are upper-cased before binding, so "jdoe" is stored as "JDOE"; a null field
		// becomes SQL NULL typed VARCHAR rather than a call on a null reference.
		if (penTpPensionadoVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", penTpPensionadoVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getFechaModificacion() != null) {
			// setTimestampAtName takes a java.sql.Timestamp, so the Calendar from the VO is
			// converted through CalendarConverter first.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionadoVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (penTpPensionadoVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", penTpPensionadoVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", penTpPensionadoVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionadoVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (penTpPensionadoVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", penTpPensionadoVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		// setIntAtName takes a primitive int, so the Integer is unboxed; the null branch is what
		// keeps a missing value from throwing NullPointerException.
		if (penTpPensionadoVO.getIdSoiParametroSmmlv() != null) {
			stm.setIntAtName("idSoiParametroSmmlv", penTpPensionadoVO.getIdSoiParametroSmmlv());
		} else {
			stm.setNullAtName("idSoiParametroSmmlv", Types.NUMERIC);
		}

		// BigDecimal values are bound unchanged, with no scale or rounding applied here.
		if (penTpPensionadoVO.getMaxMpNroSmmlv() != null) {
			stm.setBigDecimalAtName("maxMpNroSmmlv", penTpPensionadoVO.getMaxMpNroSmmlv());
		} else {
			stm.setNullAtName("maxMpNroSmmlv", Types.NUMERIC);
		}

		if (penTpPensionadoVO.getMinMpNroSmmlv() != null) {
			stm.setBigDecimalAtName("minMpNroSmmlv", penTpPensionadoVO.getMinMpNroSmmlv());
		} else {
			stm.setNullAtName("minMpNroSmmlv", Types.NUMERIC);
		}

		if (penTpPensionadoVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", penTpPensionadoVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionadoVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (penTpPensionadoVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionadoVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		// Bound as a number like the other integer fields; NULL is typed NUMERIC.
		if (penTpPensionadoVO.getVigente() != null) {
			stm.setIntAtName("vigente", penTpPensionadoVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (penTpPensionadoVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", penTpPensionadoVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getNombre() != null) {
			stm.setStringAtName("nombre", penTpPensionadoVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getCodigo() != null) {
			stm.setStringAtName("codigo", penTpPensionadoVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

	}

	/**
	 * Agrega los valores respectivos al update SOI_PEN_TP_PENSIONADO
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PenTpPensionadoVO penTpPensionadoVO) throws SQLException {

		// Binds the same sixteen values as the insert, with the same upper-casing and null
		// handling, plus the key used in the WHERE clause.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

		if (penTpPensionadoVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", penTpPensionadoVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionadoVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (penTpPensionadoVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", penTpPensionadoVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", penTpPensionadoVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionadoVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (penTpPensionadoVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", penTpPensionadoVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getIdSoiParametroSmmlv() != null) {
			stm.setIntAtName("idSoiParametroSmmlv", penTpPensionadoVO.getIdSoiParametroSmmlv());
		} else {
			stm.setNullAtName("idSoiParametroSmmlv", Types.NUMERIC);
		}

		if (penTpPensionadoVO.getMaxMpNroSmmlv() != null) {
			stm.setBigDecimalAtName("maxMpNroSmmlv", penTpPensionadoVO.getMaxMpNroSmmlv());
		} else {
			stm.setNullAtName("maxMpNroSmmlv", Types.NUMERIC);
		}

		if (penTpPensionadoVO.getMinMpNroSmmlv() != null) {
			stm.setBigDecimalAtName("minMpNroSmmlv", penTpPensionadoVO.getMinMpNroSmmlv());
		} else {
			stm.setNullAtName("minMpNroSmmlv", Types.NUMERIC);
		}

		if (penTpPensionadoVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", penTpPensionadoVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionadoVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (penTpPensionadoVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penTpPensionadoVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (penTpPensionadoVO.getVigente() != null) {
			stm.setIntAtName("vigente", penTpPensionadoVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (penTpPensionadoVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", penTpPensionadoVO.getNombreMostrar().toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getNombre() != null) {
			stm.setStringAtName("nombre", penTpPensionadoVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (penTpPensionadoVO.getCodigo() != null) {
			stm.setStringAtName("codigo", penTpPensionadoVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

		// A null key binds NULL, and since a comparison with NULL is never true in SQL, the update
		// then changes no row.
		if (penTpPensionadoVO.getIdSoiPenTpPensionado() != null) {
			stm.setIntAtName("idSoiPenTpPensionado", penTpPensionadoVO.getIdSoiPenTpPensionado());
		} else {
			stm.setNullAtName("idSoiPenTpPensionado", Types.NUMERIC);
		}

	}

	/**
	 * Agrega los valores respectivos al select SOI_PEN_TP_PENSIONADO
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PenTpPensionadoVO penTpPensionadoVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement)ps;

			// Only the key is bound; the Integer is unboxed for setIntAtName, so the VO passed to
			// findByPk must have its id set.
			stm.setIntAtName("idSoiPenTpPensionado", penTpPensionadoVO.getIdSoiPenTpPensionado());

	}

	/**
	 * Agrega los valores respectivos al select by pk en el PenTpPensionadoVO
	 */
	private void buildVOForSelects(ResultSet rst, PenTpPensionadoVO penTpPensionadoVO) throws SQLException { 

		// Each setter runs only for a non-null column, so for a NULL column the VO keeps whatever
		// value it had on construction. Text comes back exactly as stored, which for rows written
		// by this class is upper case.
		if (rst.getString("ipModificacion") != null) {
			penTpPensionadoVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			// The Timestamp is turned back into a Calendar, mirroring the conversion done when
			// binding.
			penTpPensionadoVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			penTpPensionadoVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			penTpPensionadoVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			penTpPensionadoVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			penTpPensionadoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		// getInt returns 0 for a NULL column, so the value is only read when the column is not
		// NULL, leaving a NULL ID_SOI_PARAMETRO_SMMLV as null in the VO.
		if (rst.getObject("idSoiParametroSmmlv") != null) {
			penTpPensionadoVO.setIdSoiParametroSmmlv(rst.getInt("idSoiParametroSmmlv"));
		}
		// Both limits are copied as BigDecimal, keeping the scale stored in the database.
		if (rst.getBigDecimal("maxMpNroSmmlv") != null) {
			penTpPensionadoVO.setMaxMpNroSmmlv(rst.getBigDecimal("maxMpNroSmmlv"));
		}
		if (rst.getBigDecimal("minMpNroSmmlv") != null) {
			penTpPensionadoVO.setMinMpNroSmmlv(rst.getBigDecimal("minMpNroSmmlv"));
		}
		if (rst.getString("causaFinVigencia") != null) {
			penTpPensionadoVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			penTpPensionadoVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			penTpPensionadoVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// Same as above: a NULL VIGENTE stays null.
		if (rst.getObject("vigente") != null) {
			penTpPensionadoVO.setVigente(rst.getInt("vigente"));
		}
		if (rst.getString("nombreMostrar") != null) {
			penTpPensionadoVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre") != null) {
			penTpPensionadoVO.setNombre(rst.getString("nombre"));
		}
		if (rst.getString("codigo") != null) {
			penTpPensionadoVO.setCodigo(rst.getString("codigo"));
		}
			// Read without a null check: the row was matched by ID_SOI_PEN_TP_PENSIONADO equal to
			// the bound id, so this column cannot be NULL here.
			penTpPensionadoVO.setIdSoiPenTpPensionado(rst.getInt("idSoiPenTpPensionado"));


	}

	/**
	 * Inserta un registro en la base de datos
	 *
	 * @param penTpPensionadoVO
	 * @return 
	 * @throws ApplicationException
	 */
	public PenTpPensionadoVO insertar(PenTpPensionadoVO penTpPensionadoVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Naming the key column makes the driver return the value produced by NEXTVAL through
			// getGeneratedKeys after the insert.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PEN_TP_PENSIONADO"});
			bindInsertStatementValues(ps, penTpPensionadoVO);

			ps.executeUpdate();

			rst = ps.getGeneratedKeys();

			// If the driver returns no key row, the VO keeps its previous id and is still returned
			// without error.
			if (rst.next()) {
				penTpPensionadoVO.setIdSoiPenTpPensionado(rst.getInt(1));
			}

			// Logged only after a successful insert, so the logged VO already carries the
			// generated id.
			logger.debug("[OraclePenTpPensionadoDAO.insertar(PenTpPensionadoVO)][" + SQL_INS + "]["+penTpPensionadoVO+"]");

			return penTpPensionadoVO;

		} catch (SQLException se) {

			// The failing SQL and VO are logged before wrapping, because the SystemException
			// itself only carries the general code and the cause.
			logger.error("[ERROR][OraclePenTpPensionadoDAO.insertar(PenTpPensionadoVO)][" + SQL_INS + "]["+penTpPensionadoVO+"]");

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			// Close failures are logged as warnings and swallowed, so they neither replace the
			// returned VO nor hide the SystemException thrown above.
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
	 * Inserta una colecci?n completa de registros en la base de datos (ejecuci?n batch)
	 *
	 * @param elementCollection
	 * @throws ApplicationException
	 */
	public void insertar(Collection < PenTpPensionadoVO > elementCollection) throws ApplicationException {

		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			// The key column is requested here too, but generated keys are never read in this
			// method, so the VOs in the collection do not receive their new ids.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PEN_TP_PENSIONADO"});

			Iterator < PenTpPensionadoVO > iterator = elementCollection.iterator();

			// Oracle-style batching: the batch size equals the collection size, so the rows are
			// queued by each executeUpdate and sent together once the last one is added. An empty
			// collection has nothing to insert.
			if (elementCollection.isEmpty()) {
				return;
			}
			// Example: a collection of 3 VOs sets the batch value to 3, so the first two
			// executeUpdate calls only queue their rows and the third sends all three.
			ps.setExecuteBatch(elementCollection.size());

			while (iterator.hasNext()) {

				PenTpPensionadoVO penTpPensionadoVO = iterator.next();
				// Each VO is bound onto the same statement, replacing the previous row's values
				// before executeUpdate queues them.
				bindInsertStatementValues(ps, penTpPensionadoVO);
				logger.debug("[OraclePenTpPensionadoDAO.insertar(Collection<PenTpPensionadoVO>)][" + SQL_INS + "]["+penTpPensionadoVO+"]");
				ps.executeUpdate();
			}

			// Sends whatever rows are still queued, so the insert completes even if fewer
			// executeUpdate calls ran than the batch value.
			ps.sendBatch();

		} catch (SQLException se) {
			// Unlike the single-row insert, nothing is logged at error level before the exception
			// is wrapped.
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
	 * Actualiza un registro a partir de su llave primaria
	 *
	 * @param penTpPensionadoVO
	 * @return 
	 * @throws ApplicationException
	 */
	public PenTpPensionadoVO updateByPK(PenTpPensionadoVO penTpPensionadoVO) throws ApplicationException {

		PreparedStatement ps = null;

		try {
			Connection conn = this.getConnection();
			// No key array is passed, since the update does not generate a key.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, penTpPensionadoVO);
			// The affected-row count is not checked; when no row has the given key, nothing
			// changes and the method still returns normally.
			ps.executeUpdate();
			logger.debug("[OraclePenTpPensionadoDAO.updateByPK(PenTpPensionadoVO)][" + SQL_UPD_BY_PK + "]["+penTpPensionadoVO+"]");

		} catch (SQLException se) {
			logger.error("[ERROR][OraclePenTpPensionadoDAO.updateByPK(PenTpPensionadoVO)][" + SQL_UPD_BY_PK + "]["+penTpPensionadoVO+"]");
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

		// Returns the same instance it received; the row is not read back, so the values stored in
		// the database (upper-cased text, for example) may differ in case from those in the VO.
		return penTpPensionadoVO;

	}

	/**
	 * Busca un registro a partir de su llave primaria
	 *
	 * @param penTpPensionadoVO
	 * @return
	 * @throws ApplicationException
	 */
	public PenTpPensionadoVO findByPk(PenTpPensionadoVO penTpPensionadoVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, which is how callers learn that the key does not exist.
		PenTpPensionadoVO penTpPensionadoVOFound = null;

		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);

		bindSelectStatementValues(ps, penTpPensionadoVO);

			rst = ps.executeQuery();

			// The key is matched on equality, so the method reads at most the first row of the
			// result.
			if (rst.next()) {

				// A new VO is filled so the caller's VO, which only supplied the key, is left
				// unmodified.
				penTpPensionadoVOFound = new PenTpPensionadoVO();
				buildVOForSelects(rst, penTpPensionadoVOFound);

			}

			// Logs the VO used as the search key, not the one found.
			logger.debug("[OraclePenTpPensionadoDAO.findByPk(PenTpPensionadoVO)][" + SQL_SEL_BY_PK + "]["+penTpPensionadoVO+"]");

			return penTpPensionadoVOFound;

		} catch (SQLException se) {

			logger.error("[ERROR][OraclePenTpPensionadoDAO.findByPk(PenTpPensionadoVO)][" + SQL_SEL_BY_PK + "]["+penTpPensionadoVO+"]");

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			// Same cleanup as in insertar, but the warnings are logged without a message.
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
