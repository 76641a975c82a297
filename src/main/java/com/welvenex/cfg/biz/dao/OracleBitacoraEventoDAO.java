/*
 * Inserts, updates and reads rows of SOI_BITACORA_EVENTO over the connection that CommonDAO holds.
 * Each public method prepares one of three SQL constants and fills its named placeholders through
 * a private bind helper that uses the Oracle ...AtName setters. It then runs the statement and
 * turns SQLException into SystemException with the general code, closing statements and result
 * sets in finally but never the connection. On insert the primary key comes from sequence
 * SEQ_SOI_BITACORA_EVENTO and, in the single-row path, is read back as a generated key. findByPk
 * maps its row through buildVOForSelects. The placeholder names in each helper must match the
 * names in the SQL strings.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.BitacoraEventoVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase para la interacción con la tabla SOI_BITACORA_EVENTO.
 */
public class OracleBitacoraEventoDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleBitacoraEventoDAO.class.getName());

	/**
	 * Constructor de la clase.
	 * 
	 * @param conn
	 *            - Objeto de conexión.
	 */
	public OracleBitacoraEventoDAO(Connection conn) {
		super(conn);
	}

	/**
	 * ID_SOI_BITACORA_EVENTO takes the next sequence value and is never bound, so any id already
	 * in the VO is ignored on insert.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_BITACORA_EVENTO (FECHA_CREACION, USUARIO_CREACION, IP_CREACION, FECHA_EVENTO, ID_SOI_TP_EVENTO_SISTEMA, ID_SOI_BITACORA_EVENTO) VALUES (:fechaCreacion, :usuarioCreacion, :ipCreacion, :fechaEvento, :idSoiTpEventoSistema, SEQ_SOI_BITACORA_EVENTO.NEXTVAL)";

	/**
	 * Each field is bound either to its value or to an explicit typed NULL, so every placeholder
	 * gets a value. The two strings are upper-cased first, so a user "admin" is stored as "ADMIN".
	 */
	private void bindInsertStatementValues(PreparedStatement ps, BitacoraEventoVO bitacoraEventoVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (bitacoraEventoVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(bitacoraEventoVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}

		if (bitacoraEventoVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", bitacoraEventoVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}

		if (bitacoraEventoVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", bitacoraEventoVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}

		if (bitacoraEventoVO.getFechaEvento() != null) {
			stm.setTimestampAtName("fechaEvento", CalendarConverter.getSqlTimestampFromCalendar(bitacoraEventoVO.getFechaEvento()));
		} else {
			stm.setNullAtName("fechaEvento", java.sql.Types.TIMESTAMP);
		}

		if (bitacoraEventoVO.getIdSoiTpEventoSistema() != null) {
			// The null check comes before the Integer is unboxed into setIntAtName, so a null id
			// never causes a NullPointerException here.
			stm.setIntAtName("idSoiTpEventoSistema", bitacoraEventoVO.getIdSoiTpEventoSistema());
		} else {
			stm.setNullAtName("idSoiTpEventoSistema", java.sql.Types.NUMERIC);
		}

	}

	/**
	 * All five data columns are always overwritten, so a null field in the VO clears its column
	 * instead of keeping the stored value.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_BITACORA_EVENTO SET FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, IP_CREACION = :ipCreacion, FECHA_EVENTO = :fechaEvento, ID_SOI_TP_EVENTO_SISTEMA = :idSoiTpEventoSistema WHERE ID_SOI_BITACORA_EVENTO = :idSoiBitacoraEvento";

	/**
	 * The binding is the same as for insert, plus the key. If the key is null it binds as NULL,
	 * and "ID = NULL" matches no row, so nothing changes.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, BitacoraEventoVO bitacoraEventoVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (bitacoraEventoVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(bitacoraEventoVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		}

		if (bitacoraEventoVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", bitacoraEventoVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
		}

		if (bitacoraEventoVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", bitacoraEventoVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
		}

		if (bitacoraEventoVO.getFechaEvento() != null) {
			stm.setTimestampAtName("fechaEvento", CalendarConverter.getSqlTimestampFromCalendar(bitacoraEventoVO.getFechaEvento()));
		} else {
			stm.setNullAtName("fechaEvento", java.sql.Types.TIMESTAMP);
		}

		if (bitacoraEventoVO.getIdSoiTpEventoSistema() != null) {
			stm.setIntAtName("idSoiTpEventoSistema", bitacoraEventoVO.getIdSoiTpEventoSistema());
		} else {
			stm.setNullAtName("idSoiTpEventoSistema", java.sql.Types.NUMERIC);
		}

		if (bitacoraEventoVO.getIdSoiBitacoraEvento() != null) {
			stm.setIntAtName("idSoiBitacoraEvento", bitacoraEventoVO.getIdSoiBitacoraEvento());
		} else {
			stm.setNullAtName("idSoiBitacoraEvento", java.sql.Types.NUMERIC);
		}

	}

	private static final String SQL_SEL_BY_PK = "SELECT SOI_BITACORA_EVENTO.FECHA_CREACION fechaCreacion, SOI_BITACORA_EVENTO.USUARIO_CREACION usuarioCreacion, SOI_BITACORA_EVENTO.IP_CREACION ipCreacion, SOI_BITACORA_EVENTO.FECHA_EVENTO fechaEvento, SOI_BITACORA_EVENTO.ID_SOI_TP_EVENTO_SISTEMA idSoiTpEventoSistema, SOI_BITACORA_EVENTO.ID_SOI_BITACORA_EVENTO idSoiBitacoraEvento FROM SOI_BITACORA_EVENTO WHERE SOI_BITACORA_EVENTO.ID_SOI_BITACORA_EVENTO = :idSoiBitacoraEvento ";

	private void bindSelectStatementValues(PreparedStatement ps, BitacoraEventoVO bitacoraEventoVO) throws SQLException {

		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// The id is unboxed without a null check, so a VO with a null id throws
		// NullPointerException before the query runs.
		stm.setIntAtName("idSoiBitacoraEvento", bitacoraEventoVO.getIdSoiBitacoraEvento());

	}

	/**
	 * Null timestamps and strings leave the VO field as it was. The two ids are read with getInt,
	 * which returns 0 for SQL NULL, so a null event-type column comes back as 0.
	 */
	private void buildVOForSelects(ResultSet rst, BitacoraEventoVO bitacoraEventoVO) throws SQLException {

		if (rst.getTimestamp("fechaCreacion") != null) {
			bitacoraEventoVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null) {
			bitacoraEventoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}

		if (rst.getString("ipCreacion") != null) {
			bitacoraEventoVO.setIpCreacion(rst.getString("ipCreacion"));
		}

		if (rst.getTimestamp("fechaEvento") != null) {
			bitacoraEventoVO.setFechaEvento(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaEvento")));
		}

		bitacoraEventoVO.setIdSoiTpEventoSistema(rst.getInt("idSoiTpEventoSistema"));

		bitacoraEventoVO.setIdSoiBitacoraEvento(rst.getInt("idSoiBitacoraEvento"));

	}

	/**
	 * Returns the same VO instance, with its id filled in from the generated key.
	 */
	public BitacoraEventoVO insertar(BitacoraEventoVO bitacoraEventoVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		try {

			Connection conn = this.getConnection();

			// Naming the column makes getGeneratedKeys return the sequence value of
			// ID_SOI_BITACORA_EVENTO rather than another row identifier.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_BITACORA_EVENTO" });

			bindInsertStatementValues(ps, bitacoraEventoVO);

			ps.executeUpdate();
			rst = ps.getGeneratedKeys();

			// If the driver returns no key row, the VO keeps whatever id it had before.
			if (rst.next()) {

				bitacoraEventoVO.setIdSoiBitacoraEvento(rst.getInt(1));

			}

			logger.debug("[OracleBitacoraEventoDAO.insertar(BitacoraEventoVO)][" + SQL_INS + "][" + bitacoraEventoVO + "]");

			return bitacoraEventoVO;

		} catch (SQLException se) {

			logger.error("[ERROR][OracleBitacoraEventoDAO.insertar(BitacoraEventoVO)][" + SQL_INS + "][" + bitacoraEventoVO + "]", se);

			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {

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
	 * Uses Oracle statement batching, and no generated keys are read, so the VOs' ids stay unset.
	 * With 3 elements the batch value is 3; each executeUpdate queues one row, the third one sends
	 * all three, and sendBatch then flushes anything still pending.
	 */
	public void insertar(Collection<BitacoraEventoVO> elementCollection) throws ApplicationException {

		OraclePreparedStatement ps = null;

		try {

			Connection conn = this.getConnection();

			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_BITACORA_EVENTO" });
			ps.setExecuteBatch(elementCollection.size());

			for (BitacoraEventoVO bitacoraEventoVO : elementCollection) {

				// Rebinding the same statement is safe because the previous executeUpdate has
				// already queued that row's values.
				bindInsertStatementValues(ps, bitacoraEventoVO);

				logger.debug("[OracleBitacoraEventoDAO.insertar(Collection<BitacoraEventoVO>)][" + SQL_INS + "][" + bitacoraEventoVO + "]");

				ps.executeUpdate();

			}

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
	 * The row count from executeUpdate is discarded, so an id that matches no row raises no error,
	 * and the input VO is returned unchanged.
	 */
	public BitacoraEventoVO updateByPK(BitacoraEventoVO bitacoraEventoVO) throws ApplicationException {

		PreparedStatement ps = null;

		try {

			Connection conn = this.getConnection();

			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			bindUpdateStatementValues(ps, bitacoraEventoVO);

			ps.executeUpdate();

			logger.debug("[OracleBitacoraEventoDAO.updateByPK(BitacoraEventoVO)][" + SQL_UPD_BY_PK + "][" + bitacoraEventoVO + "]");

			return bitacoraEventoVO;

		} catch (SQLException se) {

			logger.error("[ERROR][OracleBitacoraEventoDAO.updateByPK(BitacoraEventoVO)][" + SQL_UPD_BY_PK + "][" + bitacoraEventoVO + "]", se);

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
	 * The input supplies only the id. The method returns a new VO built from the row, or null when
	 * no row matches.
	 */
	public BitacoraEventoVO findByPk(BitacoraEventoVO bitacoraEventoVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		BitacoraEventoVO bitacoraEventoVOFound = null;

		try {

			Connection conn = this.getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			bindSelectStatementValues(ps, bitacoraEventoVO);

			rst = ps.executeQuery();

			// Only the first row is read; a filter on the primary key yields at most one.
			if (rst.next()) {

				bitacoraEventoVOFound = new BitacoraEventoVO();

				buildVOForSelects(rst, bitacoraEventoVOFound);

			}

			logger.debug("[OracleBitacoraEventoDAO.findByPk(BitacoraEventoVO)][" + SQL_SEL_BY_PK + "][" + bitacoraEventoVO + "]");

			return bitacoraEventoVOFound;

		} catch (SQLException se) {

			logger.error("[ERROR][OracleBitacoraEventoDAO.findByPk(BitacoraEventoVO)][" + SQL_SEL_BY_PK + "][" + bitacoraEventoVO + "]", se);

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
