/*
 * Maps rows of the SOI_TP_EMPRESA table to and from TpEmpresaVO objects, offering insert of one or
 * many rows, update by primary key and lookup by primary key. Each public method prepares one of
 * three named-parameter SQL constants and passes it to a matching private bind helper. That helper
 * casts the statement to OraclePreparedStatement and fills each :name placeholder from the VO.
 * Lookups then copy the row back through buildVOForSelects. Text values are upper-cased on the way
 * in, and absent values are bound as typed SQL NULLs. SQL errors are rethrown as SystemException,
 * while errors on closing statements or result sets are only logged.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TpEmpresaVO;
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

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * DAO que implementa el acceso a datos con respecto a la entidad
 * 
 * 'SoiTpEmpresa'. La implementaci?n es espec?fica del motor de base de datos
 * ORACLE
 * 
 * 
 */
public class OracleTpEmpresaDAO extends CommonDAO {

	/**
	 * Logger para el DAO de SoiTpEmpresa
	 */
	private static final Logger logger = Logger
			.getLogger(OracleTpEmpresaDAO.class.getName());

	/**
	 * Sentencia SQL (formato NamedParameterStatement) constante para insertar
	 * un objeto soiTpEmpresa
	 */
	private static final String SQL_INS = "INSERT INTO SOI_TP_EMPRESA (COD_TP_EMPRESA_ALLUS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_TP_EMPRESA) VALUES (:codTpEmpresaAllus, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_TP_EMPRESA.NEXTVAL)";

	/**
	 * Sentencia SQL (formato NamedParameterStatement) constante para actualizar
	 * un objeto soiTpEmpresa por PK
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_TP_EMPRESA SET COD_TP_EMPRESA_ALLUS = :codTpEmpresaAllus, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_TP_EMPRESA = :idSoiTpEmpresa";

	/**
	 * Sentencia SQL (formato NamedParameterStatement) constante para recuperar
	 * un objeto soiTpEmpresa por PK
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_TP_EMPRESA.COD_TP_EMPRESA_ALLUS codTpEmpresaAllus, SOI_TP_EMPRESA.IP_MODIFICACION ipModificacion, SOI_TP_EMPRESA.FECHA_MODIFICACION fechaModificacion, SOI_TP_EMPRESA.USUARIO_MODIFICACION usuarioModificacion, SOI_TP_EMPRESA.IP_CREACION ipCreacion, SOI_TP_EMPRESA.FECHA_CREACION fechaCreacion, SOI_TP_EMPRESA.USUARIO_CREACION usuarioCreacion, SOI_TP_EMPRESA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_EMPRESA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_EMPRESA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_EMPRESA.VIGENTE vigente, SOI_TP_EMPRESA.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_EMPRESA.NOMBRE nombre, SOI_TP_EMPRESA.CODIGO codigo, SOI_TP_EMPRESA.ID_SOI_TP_EMPRESA idSoiTpEmpresa FROM SOI_TP_EMPRESA WHERE SOI_TP_EMPRESA.ID_SOI_TP_EMPRESA = :idSoiTpEmpresa ";

	/**
	 * Constructor que recibe una conexion de base de datos por parametro.
	 * 
	 * @param conn
	 *            Connection, Conexi?n a la base de datos
	 */
	public OracleTpEmpresaDAO(Connection conn) {
		// The connection is held by CommonDAO and fetched with getConnection in each public
		// method. This class closes only the statements and result sets it opens and leaves the
		// connection itself open.
		super(conn);
	}

	/**
	 * M?todo que se encarga de asignar valores a objetos con respecto al query
	 * que inserta un objeto soiTpEmpresa. Reemplaza los nombres con la signatura
	 * :[name] por el valor real contenido en el objeto enviado como
	 * par?metro(tpEmpresaVO)
	 * 
	 * 
	 * @param tpEmpresaVO
	 * 
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			TpEmpresaVO tpEmpresaVO) throws SQLException {
		// The cast needs a statement from the Oracle JDBC driver, because the ...AtName setters
		// bind by placeholder name rather than by position. A statement from any other driver
		// fails here with ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Each of the 14 bound columns follows the same pattern: a present value is bound, with
		// text upper-cased so "abc" is stored as "ABC", and an absent one is bound as NULL of the
		// column's SQL type. ID_SOI_TP_EMPRESA is not bound here because the INSERT takes it from
		// SEQ_SOI_TP_EMPRESA.NEXTVAL.
		if (tpEmpresaVO.getCodTpEmpresaAllus() != null) {
			stm.setStringAtName("codTpEmpresaAllus", tpEmpresaVO
					.getCodTpEmpresaAllus().toUpperCase());
		} else {
			stm.setNullAtName("codTpEmpresaAllus", Types.VARCHAR);
		}

		if (tpEmpresaVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", tpEmpresaVO
					.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		// Calendar values pass through CalendarConverter to java.sql.Timestamp, so the column
		// receives a full timestamp rather than a date only.
		if (tpEmpresaVO.getFechaModificacion() != null) {
			stm.setTimestampAtName(
					"fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(tpEmpresaVO
							.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (tpEmpresaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", tpEmpresaVO
					.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (tpEmpresaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", tpEmpresaVO.getIpCreacion()
					.toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (tpEmpresaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(tpEmpresaVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (tpEmpresaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", tpEmpresaVO
					.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (tpEmpresaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", tpEmpresaVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (tpEmpresaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(tpEmpresaVO
							.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (tpEmpresaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName(
					"fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(tpEmpresaVO
							.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		// The null check must come first because setIntAtName takes a primitive int, and unboxing
		// a null wrapper would throw before any binding happens.
		if (tpEmpresaVO.getVigente() != null) {
			stm.setIntAtName("vigente", tpEmpresaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (tpEmpresaVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", tpEmpresaVO.getNombreMostrar()
					.toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		if (tpEmpresaVO.getNombre() != null) {
			stm.setStringAtName("nombre", tpEmpresaVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (tpEmpresaVO.getCodigo() != null) {
			stm.setStringAtName("codigo", tpEmpresaVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

	}

	/**
	 * M?todo que se encarga de asignar valores a objetos con respecto al query
	 * que actualiza un objeto soiTpEmpresa por PK. Reemplaza los nombres con la
	 * signatura :[name] por el valor real contenido en el objeto enviado como
	 * par?metro(tpEmpresaVO)
	 * 
	 * 
	 * @param tpEmpresaVO
	 * 
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			TpEmpresaVO tpEmpresaVO) throws SQLException {
		// Binds the same 14 values as the insert binder, plus the WHERE key. A change to how one
		// column is bound has to be made in both methods, or inserted and updated rows will be
		// stored differently.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (tpEmpresaVO.getCodTpEmpresaAllus() != null) {
			stm.setStringAtName("codTpEmpresaAllus", tpEmpresaVO
					.getCodTpEmpresaAllus().toUpperCase());
		} else {
			stm.setNullAtName("codTpEmpresaAllus", Types.VARCHAR);
		}

		if (tpEmpresaVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", tpEmpresaVO
					.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (tpEmpresaVO.getFechaModificacion() != null) {
			stm.setTimestampAtName(
					"fechaModificacion",
					CalendarConverter.getSqlTimestampFromCalendar(tpEmpresaVO
							.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (tpEmpresaVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", tpEmpresaVO
					.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		// The UPDATE rewrites the creation audit columns as well, so the VO must still carry its
		// original creation IP, date and user, or those columns are overwritten with NULL.
		if (tpEmpresaVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", tpEmpresaVO.getIpCreacion()
					.toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (tpEmpresaVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(tpEmpresaVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (tpEmpresaVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", tpEmpresaVO
					.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (tpEmpresaVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", tpEmpresaVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (tpEmpresaVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(tpEmpresaVO
							.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (tpEmpresaVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName(
					"fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(tpEmpresaVO
							.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (tpEmpresaVO.getVigente() != null) {
			stm.setIntAtName("vigente", tpEmpresaVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (tpEmpresaVO.getNombreMostrar() != null) {
			stm.setStringAtName("nombreMostrar", tpEmpresaVO.getNombreMostrar()
					.toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}

		if (tpEmpresaVO.getNombre() != null) {
			stm.setStringAtName("nombre", tpEmpresaVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (tpEmpresaVO.getCodigo() != null) {
			stm.setStringAtName("codigo", tpEmpresaVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

		// The id selects the row to change. When it is null, the WHERE clause compares against
		// NULL, matches no row, and the update changes nothing without raising an error.
		if (tpEmpresaVO.getIdSoiTpEmpresa() != null) {
			stm.setIntAtName("idSoiTpEmpresa", tpEmpresaVO.getIdSoiTpEmpresa());
		} else {
			stm.setNullAtName("idSoiTpEmpresa", Types.NUMERIC);
		}

	}

	/**
	 * M?todo que se encarga de asignar valores a objetos con respecto al query
	 * que recupera un objeto soiTpEmpresa por PK. Reemplaza los nombres con la
	 * signatura :[name] por el valor real contenido en el objeto enviado como
	 * par?metro(tpEmpresaVO)
	 * 
	 * 
	 * @param tpEmpresaVO
	 * 
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			TpEmpresaVO tpEmpresaVO) throws SQLException {
		// The id is unboxed with no null check, so callers must set idSoiTpEmpresa before calling
		// findByPk. A null id fails before the query runs.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiTpEmpresa", tpEmpresaVO.getIdSoiTpEmpresa());

	}

	/**
	 * M?todo que se encarga de cargar un objeto TpEmpresaVO con
	 * la informaci?n obtenida en un ResultSet.
	 * 
	 * @param rst
	 *            ResultSet, resultset de query de seleccion de objetos
	 *            soiTpEmpresa
	 */
	private void buildVOForSelects(ResultSet rst, TpEmpresaVO tpEmpresaVO)
			throws SQLException {
		// Columns are read by the aliases given in SQL_SEL_BY_PK, for example codTpEmpresaAllus,
		// so renaming an alias there means renaming it here too. A NULL column leaves the matching
		// VO field untouched, which on the fresh VO built by findByPk keeps its default value.
		if (rst.getString("codTpEmpresaAllus") != null) {
			tpEmpresaVO.setCodTpEmpresaAllus(rst
					.getString("codTpEmpresaAllus"));
		}
		if (rst.getString("ipModificacion") != null) {
			tpEmpresaVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		// Timestamps are turned back into Calendar objects, the reverse of the conversion done in
		// the insert and update binders.
		if (rst.getTimestamp("fechaModificacion") != null) {
			tpEmpresaVO.setFechaModificacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			tpEmpresaVO.setUsuarioModificacion(rst
					.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			tpEmpresaVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			tpEmpresaVO.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			tpEmpresaVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("causaFinVigencia") != null) {
			tpEmpresaVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			tpEmpresaVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			tpEmpresaVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));
		}

		// getInt returns 0 for a SQL NULL, so a row with NULL VIGENTE comes back with vigente set
		// to 0 rather than left unset like the fields above.
		tpEmpresaVO.setVigente(rst.getInt("vigente"));

		if (rst.getString("nombreMostrar") != null) {
			tpEmpresaVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre") != null) {
			tpEmpresaVO.setNombre(rst.getString("nombre"));
		}
		if (rst.getString("codigo") != null) {
			tpEmpresaVO.setCodigo(rst.getString("codigo"));
		}

		// Read without a null check, since this is the primary key the WHERE clause has just
		// matched.
		tpEmpresaVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));

	}

	/**
	 * Persistencia del metodo que inserta un objeto soiTpEmpresa recibido como
	 * parametro
	 * 
	 * @param tpEmpresaVO
	 *            TpEmpresaVO
	 */
	public TpEmpresaVO insertar(TpEmpresaVO tpEmpresaVO)
			throws ApplicationException {
		// Declared outside the try block so the finally block can close whichever of the two was
		// opened.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Passing the column name asks the driver to report the value the sequence placed in
			// ID_SOI_TP_EMPRESA. getGeneratedKeys later exposes that value as a one-column result
			// set.
			ps = conn.prepareStatement(SQL_INS,
					new String[] { "ID_SOI_TP_EMPRESA" });
			bindInsertStatementValues(ps, tpEmpresaVO);
			ps.executeUpdate();

			// obtener ID_SOI_TP_EMPRESA asignar al VO
			rst = ps.getGeneratedKeys();
			// A single-row insert yields at most one key row. Its value is copied onto the same VO
			// that is returned, so the caller's object gains its new id. If no key row comes back,
			// the id keeps whatever value it had.
			if (rst.next()) {
				tpEmpresaVO.setIdSoiTpEmpresa(rst.getInt(1));
			}

			// Logged only after the insert succeeds, with the full SQL text and the VO's toString
			// output.
			logger.debug("[OracleTpEmpresaDAO.insertar(TpEmpresaVO)]["
					+ SQL_INS + "][" + tpEmpresaVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpEmpresaDAO.insertar(TpEmpresaVO)]["
					+ SQL_INS + "][" + tpEmpresaVO + "]");
			// The SQLException is kept as the cause of the SystemException, under the general
			// system error code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. Close failures are caught and logged,
			// so they never replace an exception already thrown from the try block.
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
		return tpEmpresaVO;
	}

	/**
	 * @param elementCollection
	 */
	public void insertar(Collection<TpEmpresaVO> elementCollection)
			throws ApplicationException {
		// Typed as OraclePreparedStatement to use Oracle update batching through setExecuteBatch
		// and sendBatch, instead of JDBC addBatch and executeBatch.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS,
					new String[] { "ID_SOI_TP_EMPRESA" });
			// The batch value equals the number of elements, so each executeUpdate queues a row
			// and the driver sends the queued rows once their count reaches that value. For
			// example, with three VOs the batch value is 3.
			ps.setExecuteBatch(elementCollection.size());

			for (TpEmpresaVO tpEmpresaVO : elementCollection) {
				// Each iteration rebinds every placeholder on the same statement. This is why the
				// binder writes an explicit NULL for absent values instead of skipping them, which
				// would leave the previous row's value in place.
				bindInsertStatementValues(ps, tpEmpresaVO);
				logger.debug("[OracleTpEmpresaDAO.insertar(Collection<TpEmpresaVO>)]["
						+ SQL_INS + "][" + tpEmpresaVO + "]");
				// Under Oracle batching this call queues the row rather than sending it at once.
				ps.executeUpdate();
			}

			// Sends any rows still queued so none are left unsent when the statement closes.
			// Generated keys are not read in this method, so the VOs in the collection do not
			// receive their new ids.
			ps.sendBatch();

		} catch (SQLException se) {
			// Rethrown without an error log entry. The per-row debug lines above are the only
			// record of which rows were bound before the failure.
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
	 * Persistencia del metodo que actualiza la entidad soiTpEmpresa
	 * por PK
	 * 
	 * @param tpEmpresaVO
	 *            TpEmpresaVO
	 */
	public TpEmpresaVO updateByPK(TpEmpresaVO tpEmpresaVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			// No generated-key request is needed here, because the row's id comes from the VO
			// itself.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, tpEmpresaVO);
			// The affected-row count is discarded. An id that matches no row therefore returns
			// normally, with no sign that nothing changed.
			ps.executeUpdate();

			logger.debug("[OracleTpEmpresaDAO.updateByPK(TpEmpresaVO)]["
					+ SQL_UPD_BY_PK + "][" + tpEmpresaVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpEmpresaDAO.updateByPK(TpEmpresaVO)]["
					+ SQL_UPD_BY_PK + "][" + tpEmpresaVO + "]");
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
		// Returns the same instance that was passed in, unchanged by the update.
		return tpEmpresaVO;
	}

	/**
	 * Persistencia del metodo que realiza un select a la entidad soiTpEmpresa
	 * por su PK. Retorna un dominio con todos sus atributos.
	 * 
	 * @param tpEmpresaVO
	 *            TpEmpresaVO
	 */
	public TpEmpresaVO findByPk(TpEmpresaVO tpEmpresaVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, and that null is what tells callers the id does not
		// exist.
		TpEmpresaVO tpEmpresaVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, tpEmpresaVO);
			rst = ps.executeQuery();

			// A primary-key lookup yields at most one row, so only the first row is read.
			if (rst.next()) {
				// A new VO is filled rather than the argument, so the caller's search object is
				// left as it was.
				tpEmpresaVOFound = new TpEmpresaVO();
				buildVOForSelects(rst, tpEmpresaVOFound);
			}
			logger.debug("[OracleTpEmpresaDAO.findByPk(TpEmpresaVO)]["
					+ SQL_SEL_BY_PK + "][" + tpEmpresaVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpEmpresaDAO.findByPk(TpEmpresaVO)]["
					+ SQL_SEL_BY_PK + "][" + tpEmpresaVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Unlike the insert method, only the exception object is logged here, with no
					// message text.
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
		// Returns the freshly built VO, or null when the query returned no row.
		return tpEmpresaVOFound;
	}

}
