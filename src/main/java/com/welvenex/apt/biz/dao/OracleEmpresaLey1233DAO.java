/*
 * Reads and writes rows of table SOI_EMPRESA_LEY_1233 over an Oracle JDBC connection, using SQL
 * with named placeholders that are bound by name through OraclePreparedStatement. The public
 * methods insert one row and read back its sequence-generated key, insert many rows with Oracle
 * statement batching, update every column by primary key, and look up rows by key or by
 * identification number, identification type and the vigente flag. Private bind helpers copy VO
 * fields into the placeholders, and buildVOForSelects copies the aliased result columns back into
 * a fresh VO. Each public method prepares its own statement on the connection from CommonDAO,
 * closes its statement and result set in finally, and wraps any SQLException in a SystemException.
 */
package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.EmpresaLey1233VO;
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
 * DAO for EmpresaLey1233VO rows; it holds no state of its own beyond the connection kept by
 * CommonDAO, so it is as reusable as that connection.
 */
public class OracleEmpresaLey1233DAO extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OracleEmpresaLey1233DAO.class.getName());

	/**
	 * The primary key is not bound: the database fills ID_SOI_EMPRESA_LEY_1233 from
	 * SEQ_SOI_EMPRESA_LEY_1233.NEXTVAL, and insertar reads it back as a generated key; the
	 * placeholder names must match those used in bindInsertStatementValues.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_EMPRESA_LEY_1233 (ID_SOI_CARGUE_ARCHIVO, VIGENTE, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, NUMERO_IDENTIFICACION, ID_SOI_TP_IDENTIFICACION, ID_SOI_EMPRESA_LEY_1233) VALUES (:idSoiCargueArchivo, :vigente, :fechaFinVigencia, :fechaInicioVigencia, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :numeroIdentificacion, :idSoiTpIdentificacion, SEQ_SOI_EMPRESA_LEY_1233.NEXTVAL)";

	/**
	 * Sets all twelve data columns, creation columns included, and matches on the key bound as
	 * :idSoiEmpresaLey1233.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_EMPRESA_LEY_1233 SET ID_SOI_CARGUE_ARCHIVO = :idSoiCargueArchivo, VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, NUMERO_IDENTIFICACION = :numeroIdentificacion, ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion WHERE ID_SOI_EMPRESA_LEY_1233 = :idSoiEmpresaLey1233";

	/**
	 * Each column is aliased to the camelCase name that buildVOForSelects reads, so a renamed
	 * alias must be changed in both places.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_EMPRESA_LEY_1233.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo, SOI_EMPRESA_LEY_1233.VIGENTE vigente, SOI_EMPRESA_LEY_1233.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_EMPRESA_LEY_1233.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_EMPRESA_LEY_1233.IP_MODIFICACION ipModificacion, SOI_EMPRESA_LEY_1233.FECHA_MODIFICACION fechaModificacion, SOI_EMPRESA_LEY_1233.USUARIO_MODIFICACION usuarioModificacion, SOI_EMPRESA_LEY_1233.IP_CREACION ipCreacion, SOI_EMPRESA_LEY_1233.FECHA_CREACION fechaCreacion, SOI_EMPRESA_LEY_1233.USUARIO_CREACION usuarioCreacion, SOI_EMPRESA_LEY_1233.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_EMPRESA_LEY_1233.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_EMPRESA_LEY_1233.ID_SOI_EMPRESA_LEY_1233 idSoiEmpresaLey1233 FROM SOI_EMPRESA_LEY_1233 WHERE SOI_EMPRESA_LEY_1233.ID_SOI_EMPRESA_LEY_1233 = :idSoiEmpresaLey1233 ";

	/**
	 * Same column list and aliases as SQL_SEL_BY_PK, but its placeholders use underscore names
	 * bound by bindSelectStatementPorNumeroTipoDocVigente; all three conditions must hold for a
	 * row to match.
	 */
	private static final String SQL_SEL_PORNUMEROTIPODOCVIGENTE = "SELECT SOI_EMPRESA_LEY_1233.ID_SOI_CARGUE_ARCHIVO idSoiCargueArchivo, SOI_EMPRESA_LEY_1233.VIGENTE vigente, SOI_EMPRESA_LEY_1233.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_EMPRESA_LEY_1233.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_EMPRESA_LEY_1233.IP_MODIFICACION ipModificacion, SOI_EMPRESA_LEY_1233.FECHA_MODIFICACION fechaModificacion, SOI_EMPRESA_LEY_1233.USUARIO_MODIFICACION usuarioModificacion, SOI_EMPRESA_LEY_1233.IP_CREACION ipCreacion, SOI_EMPRESA_LEY_1233.FECHA_CREACION fechaCreacion, SOI_EMPRESA_LEY_1233.USUARIO_CREACION usuarioCreacion, SOI_EMPRESA_LEY_1233.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_EMPRESA_LEY_1233.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_EMPRESA_LEY_1233.ID_SOI_EMPRESA_LEY_1233 idSoiEmpresaLey1233 FROM SOI_EMPRESA_LEY_1233 WHERE SOI_EMPRESA_LEY_1233.NUMERO_IDENTIFICACION = :numero_identificacion "
			+ "AND SOI_EMPRESA_LEY_1233.ID_SOI_TP_IDENTIFICACION = :id_soi_tp_identificacion AND SOI_EMPRESA_LEY_1233.VIGENTE = :vigente ";

	/**
	 * The connection is kept by CommonDAO and fetched with getConnection; the methods below close
	 * their statements and result sets but never the connection.
	 */
	public OracleEmpresaLey1233DAO(Connection conn) {
		super(conn);
	}

	/**
	 * Rellena los parametros en el prepared statement con los valores indicados en el objeto empresaLey1233VO.
	 * 
	 * @param ps
	 *            El prepared statement donde se van a setear los parametros.
	 * @param empresaLey1233VO
	 *            El objeto a partir del cual se leeran los valores para setear los parametros.
	 * @throws SQLException
	 *             en caso de error
	 */
	private void bindInsertStatementValues(PreparedStatement ps, EmpresaLey1233VO empresaLey1233VO) throws SQLException {
		// The cast needs a statement from an Oracle driver connection, or it throws
		// ClassCastException; the setXxxAtName calls bind by placeholder name, so the order of the
		// blocks below does not matter.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Each nullable wrapper field is bound either as its value or as a typed SQL NULL: NUMERIC
		// for numbers, TIMESTAMP for dates and VARCHAR for text.
		if (empresaLey1233VO.getIdSoiCargueArchivo() != null) {
			stm.setLongAtName("idSoiCargueArchivo", empresaLey1233VO.getIdSoiCargueArchivo());
		} else {
			stm.setNullAtName("idSoiCargueArchivo", Types.NUMERIC);
		}

		if (empresaLey1233VO.getVigente() != null) {
			stm.setIntAtName("vigente", empresaLey1233VO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (empresaLey1233VO.getFechaFinVigencia() != null) {
			// The VO holds dates as Calendar values; CalendarConverter turns each into a
			// java.sql.Timestamp for the bind.
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(empresaLey1233VO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (empresaLey1233VO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(empresaLey1233VO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (empresaLey1233VO.getIpModificacion() != null) {
			// Text values are stored upper-cased with the default locale, e.g. "abc" is written as
			// "ABC"; reads return them as stored.
			stm.setStringAtName("ipModificacion", empresaLey1233VO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (empresaLey1233VO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(empresaLey1233VO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (empresaLey1233VO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", empresaLey1233VO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (empresaLey1233VO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", empresaLey1233VO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (empresaLey1233VO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(empresaLey1233VO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (empresaLey1233VO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", empresaLey1233VO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		// numeroIdentificacion is also upper-cased here, which the lookup in
		// findPorNumeroTipoDocVigente relies on when it compares the stored value.
		if (empresaLey1233VO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", empresaLey1233VO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if (empresaLey1233VO.getIdSoiTpIdentificacion() != null) {
			stm.setIntAtName("idSoiTpIdentificacion", empresaLey1233VO.getIdSoiTpIdentificacion());
		} else {
			stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);
		}

	}

	/**
	 * Rellena los parametros en el prepared statement con los valores indicados en el objeto empresaLey1233VO.
	 * 
	 * @param ps
	 *            El prepared statement donde se van a setear los parametros.
	 * @param empresaLey1233VO
	 *            El objeto a partir del cual se leeran los valores para setear los parametros.
	 * @throws SQLException
	 *             en caso de error
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, EmpresaLey1233VO empresaLey1233VO) throws SQLException {
		// Binds the same twelve data columns as the insert helper, with the same null and
		// upper-case rules, plus the key used in the WHERE clause.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Every column is overwritten, so a field left null in the VO clears that column in the
		// stored row.
		if (empresaLey1233VO.getIdSoiCargueArchivo() != null) {
			stm.setLongAtName("idSoiCargueArchivo", empresaLey1233VO.getIdSoiCargueArchivo());
		} else {
			stm.setNullAtName("idSoiCargueArchivo", Types.NUMERIC);
		}

		if (empresaLey1233VO.getVigente() != null) {
			stm.setIntAtName("vigente", empresaLey1233VO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (empresaLey1233VO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(empresaLey1233VO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (empresaLey1233VO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(empresaLey1233VO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (empresaLey1233VO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", empresaLey1233VO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (empresaLey1233VO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(empresaLey1233VO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (empresaLey1233VO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", empresaLey1233VO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (empresaLey1233VO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", empresaLey1233VO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (empresaLey1233VO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(empresaLey1233VO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (empresaLey1233VO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", empresaLey1233VO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (empresaLey1233VO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", empresaLey1233VO.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if (empresaLey1233VO.getIdSoiTpIdentificacion() != null) {
			stm.setIntAtName("idSoiTpIdentificacion", empresaLey1233VO.getIdSoiTpIdentificacion());
		} else {
			stm.setNullAtName("idSoiTpIdentificacion", Types.NUMERIC);
		}

		// A null key binds NULL, and "= NULL" matches no row in SQL, so the update then changes
		// nothing.
		if (empresaLey1233VO.getIdSoiEmpresaLey1233() != null) {
			stm.setLongAtName("idSoiEmpresaLey1233", empresaLey1233VO.getIdSoiEmpresaLey1233());
		} else {
			stm.setNullAtName("idSoiEmpresaLey1233", Types.NUMERIC);
		}

	}

	/**
	 * Rellena el parámetro raiz del prepared statement con el valor indicado en el VO.
	 * 
	 * @param ps
	 *            El prepared stametent
	 * @param empresaLey1233VO
	 *            El objeto donde se encuentran los datos a cargar en el ps.
	 * @throws SQLException
	 *             Cuando el bind falla
	 */
	private void bindSelectStatementValues(PreparedStatement ps, EmpresaLey1233VO empresaLey1233VO) throws SQLException {
		// Only the key is bound; it must be set, since setLongAtName takes a primitive long and
		// unboxing a null Long throws NullPointerException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiEmpresaLey1233", empresaLey1233VO.getIdSoiEmpresaLey1233());

	}

	/**
	 * Seteo los valores obtenidos del resulset en el VO de salida.
	 * 
	 * @param rst
	 *            El objeto ResultSet desde el cual se van a obtener los datos.
	 * @param empresaLey1233VO
	 *            El objeto donde se guardan los datos.
	 * @throws SQLException
	 *             en caso de error
	 */
	private void buildVOForSelects(ResultSet rst, EmpresaLey1233VO empresaLey1233VO) throws SQLException {

		// JDBC getLong and getInt return 0 for a SQL NULL, so a missing idSoiCargueArchivo,
		// vigente, idSoiTpIdentificacion or key comes back as 0 rather than null.
		empresaLey1233VO.setIdSoiCargueArchivo(rst.getLong("idSoiCargueArchivo"));
		empresaLey1233VO.setVigente(rst.getInt("vigente"));
		// Nullable dates and text are set only when the column has a value, so a NULL column
		// leaves that field as a freshly built VO has it; each value is read twice, once for the
		// check and once for the set.
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			empresaLey1233VO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			empresaLey1233VO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaInicioVigencia")));
		}

		// Strings are copied as stored, which is upper-case for rows written through this DAO.
		if (rst.getString("ipModificacion") != null) {
			empresaLey1233VO.setIpModificacion(rst.getString("ipModificacion"));
		}

		if (rst.getTimestamp("fechaModificacion") != null) {
			empresaLey1233VO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaModificacion")));
		}

		if (rst.getString("usuarioModificacion") != null) {
			empresaLey1233VO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}

		if (rst.getString("ipCreacion") != null) {
			empresaLey1233VO.setIpCreacion(rst.getString("ipCreacion"));
		}

		if (rst.getTimestamp("fechaCreacion") != null) {
			empresaLey1233VO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst
					.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null) {
			empresaLey1233VO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}

		if (rst.getString("numeroIdentificacion") != null) {
			empresaLey1233VO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}

		empresaLey1233VO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));

		empresaLey1233VO.setIdSoiEmpresaLey1233(rst.getLong("idSoiEmpresaLey1233"));

	}

	/**
	 * @param empresaLey1233VO
	 *            El VO a insertar
	 * @return El VO insertado con los campos Autonumericos seteados.
	 * @throws ApplicationException
	 *             en caso de error
	 */
	public EmpresaLey1233VO insertar(EmpresaLey1233VO empresaLey1233VO) throws ApplicationException {
		// Inserts one row and returns the same VO with its new key set.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Naming the key column makes getGeneratedKeys return the value the sequence produced
			// for that column.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_EMPRESA_LEY_1233" });

			bindInsertStatementValues(ps, empresaLey1233VO);
			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever key it already had.
			if (rst.next()) {
				empresaLey1233VO.setIdSoiEmpresaLey1233(rst.getLong(1));
			}

			// Logged at debug level only after the insert succeeded, with the SQL text and the
			// VO's string form.
			logger.debug("[OracleEmpresaLey1233DAO.insertar(EmpresaLey1233VO)][" + SQL_INS + "][" + empresaLey1233VO
					+ "]");

			return empresaLey1233VO;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleEmpresaLey1233DAO.insertar(EmpresaLey1233VO)][" + SQL_INS + "]["
					+ empresaLey1233VO + "]", se);
			// The SQLException is logged with the statement and VO, then wrapped with the general
			// system code, so callers see SystemException rather than SQLException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement; close failures are only logged so
			// they do not replace the return value or the exception being thrown.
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
	 * Inserta una lista de registros usando consultas en Batch.
	 * 
	 * @param elementCollection
	 *            La lista de VOs
	 * @throws ApplicationException
	 *             en caso de error
	 */
	public void insertar(Collection<EmpresaLey1233VO> elementCollection) throws ApplicationException {
		// Inserts every VO in the collection over one statement; the VOs do not receive the
		// generated keys.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_EMPRESA_LEY_1233" });
			// Oracle-style batching queues each executeUpdate and sends the rows once the queued
			// count reaches this value; with the collection size as the value, e.g. three VOs, the
			// third executeUpdate sends all three.
			ps.setExecuteBatch(elementCollection.size());
			for (EmpresaLey1233VO empresaLey1233VO : elementCollection) {

				// Each pass rebinds every placeholder, so no value carries over from the previous
				// VO.
				bindInsertStatementValues(ps, empresaLey1233VO);

				logger.debug("[OracleEmpresaLey1233DAO.insertar(Collection<EmpresaLey1233VO>)][" + SQL_INS + "]["
						+ empresaLey1233VO + "]");
				ps.executeUpdate();
			}
			// Sends any rows still queued before the statement is closed.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other methods, the failure is wrapped without an error log entry.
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
	 * @param empresaLey1233VO
	 *            El VO a actualizar
	 * @return El VO actuaizado
	 * @throws ApplicationException
	 *             en caso de error
	 */
	public EmpresaLey1233VO updateByPK(EmpresaLey1233VO empresaLey1233VO) throws ApplicationException {
		// Writes all columns of the row whose key is in the VO and returns the same VO unchanged.
		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, empresaLey1233VO);
			// The update count is not checked, so the VO is returned whether one row or none
			// matched the key.
			ps.executeUpdate();

			logger.debug("[OracleEmpresaLey1233DAO.updateByPK(EmpresaLey1233VO)][" + SQL_UPD_BY_PK + "]["
					+ empresaLey1233VO + "]");

			return empresaLey1233VO;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleEmpresaLey1233DAO.updateByPK(EmpresaLey1233VO)][" + SQL_UPD_BY_PK + "]["
					+ empresaLey1233VO + "]", se);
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
	 * @param empresaLey1233VO
	 *            El VO a partir el cual se buscaran los datos.
	 *            <p>
	 *            En este objeto deben estar seteados los campos de los cuales se quiere obtener el objeto vo, en caso
	 *            de no encontrarse ninguno retorna un VO nulo.
	 *            </p>
	 * @return EmpresaLey1233VO
	 * @throws ApplicationException
	 *             en caso de error
	 */
	public EmpresaLey1233VO findByPk(EmpresaLey1233VO empresaLey1233VO) throws ApplicationException {
		// Returns a new VO filled from the row with the given key, or null when no row has it; the
		// VO passed in is only read.
		PreparedStatement ps = null;
		ResultSet rst = null;
		EmpresaLey1233VO empresaLey1233VOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, empresaLey1233VO);
			rst = ps.executeQuery();

			// At most the first row is read; the key match allows no more than one.
			if (rst.next()) {
				empresaLey1233VOFound = new EmpresaLey1233VO();

				buildVOForSelects(rst, empresaLey1233VOFound);

			}

			logger.debug("[OracleEmpresaLey1233DAO.findByPk(EmpresaLey1233VO)][" + SQL_SEL_BY_PK + "]["
					+ empresaLey1233VO + "]");

			return empresaLey1233VOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleEmpresaLey1233DAO.findByPk(EmpresaLey1233VO)][" + SQL_SEL_BY_PK + "]["
					+ empresaLey1233VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closes the result set then the statement, logging close failures at warn level
			// without rethrowing.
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
	 * Returns one new VO per row whose identification number, type and vigente flag equal those in
	 * the given VO; the list is empty, not null, when nothing matches.
	 */
	public Collection<EmpresaLey1233VO> findPorNumeroTipoDocVigente(EmpresaLey1233VO empresaLey1233VO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<EmpresaLey1233VO> empresaLey1233VOFound = new ArrayList<EmpresaLey1233VO>();
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PORNUMEROTIPODOCVIGENTE);
			bindSelectStatementPorNumeroTipoDocVigente(ps, empresaLey1233VO);
			rst = ps.executeQuery();

			// Every matching row is mapped with buildVOForSelects into its own VO, in the order
			// the query returns them.
			while (rst.next()) {
				EmpresaLey1233VO empresaLey1233VOElement = new EmpresaLey1233VO();

				buildVOForSelects(rst, empresaLey1233VOElement);

				empresaLey1233VOFound.add(empresaLey1233VOElement);
			}

			logger.debug("[OracleEmpresaLey1233DAO.findPorNumeroTipoDocVigente(EmpresaLey1233VO)]["
					+ SQL_SEL_PORNUMEROTIPODOCVIGENTE + "][" + empresaLey1233VO + "]");

			return empresaLey1233VOFound;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleEmpresaLey1233DAO.findPorNumeroTipoDocVigente(EmpresaLey1233VO)]["
					+ SQL_SEL_PORNUMEROTIPODOCVIGENTE + "][" + empresaLey1233VO + "]", se);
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
	 * Binds the three lookup placeholders by their underscore names from
	 * SQL_SEL_PORNUMEROTIPODOCVIGENTE.
	 */
	private void bindSelectStatementPorNumeroTipoDocVigente(PreparedStatement ps, EmpresaLey1233VO empresaLey1233VO)
			throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// The number is bound as given, not upper-cased, while inserts and updates store it
		// upper-cased, so a match needs the caller's value in the stored case.
		stm.setStringAtName("numero_identificacion", empresaLey1233VO.getNumeroIdentificacion());
		// Type and vigente are unboxed into int parameters, so both must be set in the VO or the
		// bind throws NullPointerException.
		stm.setIntAtName("id_soi_tp_identificacion", empresaLey1233VO.getIdSoiTpIdentificacion());
		stm.setIntAtName("vigente", empresaLey1233VO.getVigente());

	}

}
