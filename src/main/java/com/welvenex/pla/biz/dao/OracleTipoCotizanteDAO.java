package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.TipoCotizanteVO;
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
 * Data access for SOI_TP_COTIZANTE. It uses the connection supplied at construction and never
 * commits or closes it; it only closes the statements and result sets it opens.
 */
public final class OracleTipoCotizanteDAO extends CommonDAO{

	private static final Logger logger = Logger.getLogger(OracleTipoCotizanteDAO.class.getName());
	private static final String  SQL_INS = "INSERT INTO SOI_TP_COTIZANTE (NECESITA_REGISTRO_PREVIO, MAX_SB_CANT_SMMLV, MIN_SB_CANT_SMMLV, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO,OBLIGAR_SB_MAYOR_CERO, ID_SOI_TP_COTIZANTE) "+
		"VALUES (:necesitaRegistroPrevio, :maxSbCantSmmlv, :minSbCantSmmlv, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :nombreMostrar, :nombre, :codigo,:obligarSbMayorCero, SEQ_SOI_TP_COTIZANTE.nextval)";
	private static final String  SQL_UPD_BY_PK = "UPDATE SOI_TP_COTIZANTE SET OBLIGAR_SB_MAYOR_CERO =: obligarSbMayorCero,NECESITA_REGISTRO_PREVIO = :necesitaRegistroPrevio, MAX_SB_CANT_SMMLV = :maxSbCantSmmlv, MIN_SB_CANT_SMMLV = :minSbCantSmmlv, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo WHERE ID_SOI_TP_COTIZANTE = :idSoiTpCotizante";
	private static final String  SQL_SEL_BY_PK = "SELECT SOI_TP_COTIZANTE.OBLIGAR_SB_MAYOR_CERO obligarSbMayorCero,SOI_TP_COTIZANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_TP_COTIZANTE.MAX_SB_CANT_SMMLV maxSbCantSmmlv, SOI_TP_COTIZANTE.MIN_SB_CANT_SMMLV minSbCantSmmlv, SOI_TP_COTIZANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_COTIZANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_COTIZANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_COTIZANTE.VIGENTE vigente, SOI_TP_COTIZANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_COTIZANTE.NOMBRE nombre, SOI_TP_COTIZANTE.CODIGO codigo, SOI_TP_COTIZANTE.ID_SOI_TP_COTIZANTE idSoiTpCotizante FROM SOI_TP_COTIZANTE WHERE SOI_TP_COTIZANTE.ID_SOI_TP_COTIZANTE = :idSoiTpCotizante ";
	private static final String  SQL_SEL_CONSULTARTIPOCOTIZANTESVIGENTE = "SELECT SOI_TP_COTIZANTE.OBLIGAR_SB_MAYOR_CERO obligarSbMayorCero,SOI_TP_COTIZANTE.NECESITA_REGISTRO_PREVIO necesitaRegistroPrevio, SOI_TP_COTIZANTE.MAX_SB_CANT_SMMLV maxSbCantSmmlv, SOI_TP_COTIZANTE.MIN_SB_CANT_SMMLV minSbCantSmmlv, SOI_TP_COTIZANTE.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_TP_COTIZANTE.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_TP_COTIZANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_TP_COTIZANTE.VIGENTE vigente, SOI_TP_COTIZANTE.NOMBRE_MOSTRAR nombreMostrar, SOI_TP_COTIZANTE.NOMBRE nombre, SOI_TP_COTIZANTE.CODIGO codigo, SOI_TP_COTIZANTE.ID_SOI_TP_COTIZANTE idSoiTpCotizante FROM SOI_TP_COTIZANTE WHERE SOI_TP_COTIZANTE.VIGENTE = :vigente order by codigo ";



	/**
	 * Constructor público que delega en el padre la inicialización de la conexión JDBC
	 * @param conn
	 *            conexión JDBC a la base de datos
	 */
	public OracleTipoCotizanteDAO(final Connection conn) {

		super(conn);
	}


	/**
	 * Establece los valores de las variables de la sentencia de inserción en la tabla TipoCotizante de acuerdo con la información del parámetro
	 * @param ps sentencia que insertará la fila
	 * @param tipoCotizanteVO objeto que representa la fila a insertar
	 * @throws SQLException e
	 */
	private void bindInsertStatementValues(final PreparedStatement ps, final TipoCotizanteVO tipoCotizanteVO) throws SQLException {

		// The cast requires the Oracle JDBC driver; the *AtName setters only exist on
		// OraclePreparedStatement.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Every bind name must match a :name placeholder in SQL_INS. A null property is written as
		// an explicit SQL NULL of the column's type rather than being skipped, because an unbound
		// name makes execution fail.
		if(null != tipoCotizanteVO.getObligarSbMayorCero()) {
			stm.setIntAtName("obligarSbMayorCero", tipoCotizanteVO.getObligarSbMayorCero());
		} else {
			stm.setNullAtName("obligarSbMayorCero", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getNecesitaRegistroPrevio()) {
			stm.setIntAtName("necesitaRegistroPrevio", tipoCotizanteVO.getNecesitaRegistroPrevio());
		} else {
			stm.setNullAtName("necesitaRegistroPrevio", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getMaxSbCantSmmlv()) {
			stm.setBigDecimalAtName("maxSbCantSmmlv", tipoCotizanteVO.getMaxSbCantSmmlv());
		} else {
			stm.setNullAtName("maxSbCantSmmlv", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getMinSbCantSmmlv()) {
			stm.setBigDecimalAtName("minSbCantSmmlv", tipoCotizanteVO.getMinSbCantSmmlv());
		} else {
			stm.setNullAtName("minSbCantSmmlv", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getCausaFinVigencia()) {
			// Text columns are written upper case, for example "activo" is stored as "ACTIVO".
			// Values are read back exactly as stored, so a VO read after an insert can differ in
			// case from the one passed in.
			stm.setStringAtName("causaFinVigencia", (tipoCotizanteVO.getCausaFinVigencia()).toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if(null != tipoCotizanteVO.getFechaFinVigencia()) {
			// Calendars are converted to java.sql.Timestamp, so the time of day is kept along with
			// the date.
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if(null != tipoCotizanteVO.getFechaInicioVigencia()) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if(null != tipoCotizanteVO.getVigente()) {
			stm.setIntAtName("vigente", tipoCotizanteVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getNombreMostrar()) {
			stm.setStringAtName("nombreMostrar", (tipoCotizanteVO.getNombreMostrar()).toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if(null != tipoCotizanteVO.getNombre()) {
			stm.setStringAtName("nombre", (tipoCotizanteVO.getNombre()).toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if(null != tipoCotizanteVO.getCodigo()) {
			stm.setStringAtName("codigo", (tipoCotizanteVO.getCodigo()).toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
	}

	/**
	 * Establece los valores de las variables de la sentencia de actualización en la tabla TipoCotizante de acuerdo con la información del parámetro
	 * @param ps sentencia que actualizará la fila
	 * @param tipoCotizanteVO objeto que representa la fila a actualizar
	 * @throws SQLException e
	 */
	private void bindUpdateStatementValues(final PreparedStatement ps, final TipoCotizanteVO tipoCotizanteVO) throws SQLException {

		// Binds the same columns as the insert, plus the id that selects the row to update.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if(null != tipoCotizanteVO.getObligarSbMayorCero()) {
			stm.setIntAtName("obligarSbMayorCero", tipoCotizanteVO.getObligarSbMayorCero());
		} else {
			stm.setNullAtName("obligarSbMayorCero", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getNecesitaRegistroPrevio()) {
			stm.setIntAtName("necesitaRegistroPrevio", tipoCotizanteVO.getNecesitaRegistroPrevio());
		} else {
			stm.setNullAtName("necesitaRegistroPrevio", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getMaxSbCantSmmlv()) {
			stm.setBigDecimalAtName("maxSbCantSmmlv", tipoCotizanteVO.getMaxSbCantSmmlv());
		} else {
			stm.setNullAtName("maxSbCantSmmlv", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getMinSbCantSmmlv()) {
			stm.setBigDecimalAtName("minSbCantSmmlv", tipoCotizanteVO.getMinSbCantSmmlv());
		} else {
			stm.setNullAtName("minSbCantSmmlv", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getCausaFinVigencia()) {
			stm.setStringAtName("causaFinVigencia", (tipoCotizanteVO.getCausaFinVigencia()).toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if(null != tipoCotizanteVO.getFechaFinVigencia()) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if(null != tipoCotizanteVO.getFechaInicioVigencia()) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoCotizanteVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if(null != tipoCotizanteVO.getVigente()) {
			stm.setIntAtName("vigente", tipoCotizanteVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if(null != tipoCotizanteVO.getNombreMostrar()) {
			stm.setStringAtName("nombreMostrar", (tipoCotizanteVO.getNombreMostrar()).toUpperCase());
		} else {
			stm.setNullAtName("nombreMostrar", Types.VARCHAR);
		}
		if(null != tipoCotizanteVO.getNombre()) {
			stm.setStringAtName("nombre", (tipoCotizanteVO.getNombre()).toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		if(null != tipoCotizanteVO.getCodigo()) {
			stm.setStringAtName("codigo", (tipoCotizanteVO.getCodigo()).toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

		// The id is bound last, but order does not matter with named binds; only the name must
		// match the WHERE placeholder.
		if(null != tipoCotizanteVO.getIdSoiTpCotizante()) {
			stm.setIntAtName("idSoiTpCotizante", tipoCotizanteVO.getIdSoiTpCotizante());
		} else {
			stm.setNullAtName("idSoiTpCotizante", Types.NUMERIC);
		}
	}

	/**
	 * Establece los valores de las variables de la sentencia de selección en la tabla TipoCotizante de acuerdo con la información del parámetro
	 * @param ps sentencia de selección
	 * @param tipoCotizanteVO objeto que contiene la llave primaria de la fila a buscar
	 * @throws SQLException e
	 */
	private void bindSelectStatementValues(final PreparedStatement ps, final TipoCotizanteVO tipoCotizanteVO) throws SQLException {

		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// The id is unboxed into an int, so the VO must carry a non-null id, or a
		// NullPointerException is thrown before the query runs.
		stm.setIntAtName("idSoiTpCotizante", tipoCotizanteVO.getIdSoiTpCotizante());
	}


	/**
	 * Guarda en los atributos del objeto de salida los datos devueltos por la base de datos para ser devueltos en un objeto único
	 * @param rst resultset devuelto por la base de datos
	 * @param tipoCotizanteVOFound objeto resultado de la consulta
	 * @throws SQLException e
	 */
	private void buildVOForSelects(final ResultSet rst, final TipoCotizanteVO tipoCotizanteVOFound) throws SQLException {

		// getInt returns 0 for a NULL column, so a row with NULL in this field,
		// obligarSbMayorCero, vigente or the id reads back as 0 rather than null. Reads therefore
		// cannot tell NULL apart from 0, unlike the other fields, which are only set when
		// non-null.
		tipoCotizanteVOFound.setNecesitaRegistroPrevio(rst.getInt("necesitaRegistroPrevio"));
		// Nullable columns are checked first so the VO keeps its default when the column is NULL.
		// Each getter is called twice for the same column, which is why the check and the set are
		// kept together.
		if(null != rst.getBigDecimal("maxSbCantSmmlv")) {
			tipoCotizanteVOFound.setMaxSbCantSmmlv(rst.getBigDecimal("maxSbCantSmmlv"));
		}
		tipoCotizanteVOFound.setObligarSbMayorCero(rst.getInt("obligarSbMayorCero"));
		if(null != rst.getBigDecimal("minSbCantSmmlv")) {
			tipoCotizanteVOFound.setMinSbCantSmmlv(rst.getBigDecimal("minSbCantSmmlv"));
		}
		if(null != rst.getString("causaFinVigencia")) {
			tipoCotizanteVOFound.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if(null != rst.getTimestamp("fechaFinVigencia")) {
			tipoCotizanteVOFound.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if(null != rst.getTimestamp("fechaInicioVigencia")) {
			tipoCotizanteVOFound.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		tipoCotizanteVOFound.setVigente(rst.getInt("vigente"));
		if(null != rst.getString("nombreMostrar")) {
			tipoCotizanteVOFound.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if(null != rst.getString("nombre")) {
			tipoCotizanteVOFound.setNombre(rst.getString("nombre"));
		}
		if(null != rst.getString("codigo")) {
			tipoCotizanteVOFound.setCodigo(rst.getString("codigo"));
		}
		tipoCotizanteVOFound.setIdSoiTpCotizante(rst.getInt("idSoiTpCotizante"));
	}


	/**
	 * Inserta una fila en la tabla TipoCotizante a partir de los datos del objeto recibido como argumento de entrada. Genera un objeto de
	 * tipo TipoCotizanteVO que contiene toda la información insertada en la tabla TipoCotizante.
	 * @param tipoCotizanteVO
	 *            objeto que contiene los datos a insertar
	 * @return objeto TipoCotizanteVO que contiene todos los datos que se insertaron en la tabla TipoCotizante
	 * @throws ApplicationException e
	 */
	public TipoCotizanteVO insertar(final TipoCotizanteVO tipoCotizanteVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			// Each method closes its own statement and result set in finally, while the connection
			// stays open for the caller.
			final Connection conn = getConnection();

			// Se pide a la base de datos que devuelva la llave generada por la secuencia
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TP_COTIZANTE" });

			bindInsertStatementValues(ps, tipoCotizanteVO);
			ps.executeUpdate();

			rst = ps.getGeneratedKeys();

			// If the driver returns no key row, the id on the VO is left as the caller set it.
			if(rst.next()) {
				// The caller's own object is updated and returned, not a copy.
				tipoCotizanteVO.setIdSoiTpCotizante(rst.getInt(1));
			}

			// This is logged after the key is read, so the message includes the generated id.
			logger.debug("[OracleTipoCotizanteDAO.insertar(TipoCotizanteVO)]["+SQL_INS+"]["+tipoCotizanteVO+"]");

			return tipoCotizanteVO;

		} catch (final SQLException se) {

			// The SQL and the full VO are logged with the error to allow reproducing the failing
			// bind.
			logger.error("[ERROR][OracleTipoCotizanteDAO.insertar(TipoCotizanteVO)]["+SQL_INS+"]["+tipoCotizanteVO+"]", se);
			// Every SQLException is wrapped in a SystemException with code 0, so callers see one
			// unchecked-style failure path regardless of the cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{

			// Closing is attempted for each resource separately, so a failure closing the result
			// set still lets the statement close. Close errors are only logged so they do not hide
			// the original exception or the return value.
			if(null != rst){
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ",se);
				}
			}
			if(null != ps){
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}

	}

	/**
	 * Inserta varias filas en la tabla TipoCotizante a partir de los datos de los objetos contenidos en la colección que recibe como parámetro de
	 * entrada. Al encontrar el primer error, se interrumpe el proceso.
	 * @param elementCollection colección de objetos que se insertarán en la tabla TipoCotizante
	 * @throws ApplicationException e
	 */
	public void insertar(final Collection<TipoCotizanteVO> elementCollection) throws ApplicationException {

		OraclePreparedStatement ps = null;

		try {
			final Connection conn = getConnection();

			// Generated keys are requested here but never read in the batch path, so the VOs in
			// the collection do not get their new ids.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_TP_COTIZANTE" });
			// Oracle update batching: each executeUpdate below only queues the row until the queue
			// reaches the batch size. With the size equal to the collection size, the rows
			// normally go to the database together when the last one is queued.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));

			for (final TipoCotizanteVO tipoCotizanteVO : elementCollection) {

				bindInsertStatementValues(ps, tipoCotizanteVO);

				// The row is logged before it is queued, so the last entry logged is the one that
				// was being processed when a failure occurred.
				logger.debug("[OracleTipoCotizanteDAO.insertar(Collection<TipoCotizanteVO>)]["+SQL_INS+"]["+tipoCotizanteVO+"]");

				ps.executeUpdate();
			}
			// Sends any rows still queued. On an error, rows already sent stay in the connection's
			// transaction. This DAO never commits or rolls back, so that choice belongs to whoever
			// owns the connection.
			ps.sendBatch();

		} catch (final SQLException se) {

			// Unlike the single insert, this path rethrows without logging the failing row; the
			// rows are only visible in the debug log.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally{

			if(null != ps){
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}

	}

	/**
	 * Realiza la actualización en la tabla TipoCotizante a partir de los datos del objeto recibido como argumento de entrada. Genera un
	 * objeto de tipo TipoCotizanteVO que contiene toda la información actualizada en la tabla TipoCotizante.
	 * @param tipoCotizanteVO
	 *            objeto que contiene los datos a actualizar
	 * @return objeto TipoCotizanteVO que contiene todos los datos que se actualizaron en la tabla TipoCotizante
	 * @throws ApplicationException e
	 */
	public TipoCotizanteVO updateByPK(final TipoCotizanteVO tipoCotizanteVO) throws ApplicationException {

		PreparedStatement ps = null;

		try {
			final Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, tipoCotizanteVO);
			// The number of rows updated is not checked, so an id that matches no row returns the
			// VO unchanged and raises no error.
			ps.executeUpdate();

			logger.debug("[OracleTipoCotizanteDAO.updateByPK(TipoCotizanteVO)]["+SQL_UPD_BY_PK+"]["+tipoCotizanteVO+"]");

			return tipoCotizanteVO;

		} catch (final SQLException se) {

			logger.error("[ERROR][OracleTipoCotizanteDAO.updateByPK(TipoCotizanteVO)]["+SQL_UPD_BY_PK+"]["+tipoCotizanteVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally{
			if(null != ps){
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}
	}

	/**
	 * Busca la fila de la tabla TipoCotizante cuya llave primaria corresponde al objeto recibido como parámetro de entrada y genera un objeto
	 * con los datos de esa fila. Retorna NULL si no encuentra ninguna fila en la tabla.
	 * @param tipoCotizanteVO
	 *            objeto que contiene los parámetros de búsqueda de la selección
	 * @return objeto TipoCotizanteVO que contiene todos los datos de la fila de la tabla TipoCotizante buscada; NULL si no encuentra ninguna fila
	 * @throws ApplicationException e
	 */
	public TipoCotizanteVO findByPk(final TipoCotizanteVO tipoCotizanteVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		TipoCotizanteVO tipoCotizanteVOFound = null;

		try {
			final Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, tipoCotizanteVO);
			rst = ps.executeQuery();

			// Only the first row is used; the primary key allows at most one.
			if(rst.next()) {
				// A new VO is built for the result, so the search VO passed in is never modified.
				tipoCotizanteVOFound = new TipoCotizanteVO();
				buildVOForSelects(rst, tipoCotizanteVOFound);
			}

			logger.debug("[OracleTipoCotizanteDAO.findByPk(TipoCotizanteVO)]["+SQL_SEL_BY_PK+"]["+tipoCotizanteVO+"]");

			// Returns null when no row matches, as the contract above states.
			return tipoCotizanteVOFound;

		} catch (final SQLException se) {
			logger.error("[ERROR][OracleTipoCotizanteDAO.findByPk(TipoCotizanteVO)]["+SQL_SEL_BY_PK+"]["+tipoCotizanteVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally{
			if(null != rst){
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if(null != ps){
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	/**
	 * Busca las filas de la tabla TipoCotizante cuyo valor de vigencia corresponde al del objeto recibido como parámetro de entrada y genera una
	 * colección de objetos con los datos de esas filas, ordenadas por código. Retorna una colección vacía si no encuentra ninguna fila en la tabla.
	 * @param tipoCotizanteVO
	 *            objeto que contiene los parámetros de búsqueda de la selección
	 * @return objeto Collection<TipoCotizanteVO> que contiene todos los datos de las filas de la tabla TipoCotizante buscadas;
	 *         vacía si no encuentra ninguna fila
	 * @throws ApplicationException e
	 */
	public Collection<TipoCotizanteVO> findconsultarTipoCotizantesVigente(final TipoCotizanteVO tipoCotizanteVO)
	throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;

		// Created before the query so that no matching rows yields an empty collection, never
		// null.
		final Collection<TipoCotizanteVO> tipoCotizanteVOFound = new ArrayList<TipoCotizanteVO>();

		try {
			final Connection conn = getConnection();

			ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOCOTIZANTESVIGENTE);

			bindSelectStatementconsultarTipoCotizantesVigente(ps, tipoCotizanteVO);
			rst = ps.executeQuery();

			// Each row gets its own VO, because buildVOForSelects skips NULL columns and a reused
			// object would carry values over from the previous row.
			while (rst.next()) {
				final TipoCotizanteVO tipoCotizanteVOElement = new TipoCotizanteVO();
				buildVOForSelects(rst, tipoCotizanteVOElement);
				tipoCotizanteVOFound.add(tipoCotizanteVOElement);
			}

			logger.debug("[OracleTipoCotizanteDAO.findconsultarTipoCotizantesVigente(TipoCotizanteVO)]["+SQL_SEL_CONSULTARTIPOCOTIZANTESVIGENTE+"]["+tipoCotizanteVO+"]");

			return tipoCotizanteVOFound;

		} catch (final SQLException se) {
			logger.error("[ERROR][OracleTipoCotizanteDAO.findconsultarTipoCotizantesVigente(TipoCotizanteVO)]["+SQL_SEL_CONSULTARTIPOCOTIZANTESVIGENTE+"]["+tipoCotizanteVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally{
			if(null != rst){
				try {
					rst.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
			if(null != ps){
				try {
					ps.close();
				} catch (final SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

	private void bindSelectStatementconsultarTipoCotizantesVigente(final PreparedStatement ps, final TipoCotizanteVO tipoCotizanteVO) throws SQLException {

		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// Same rule for vigente: it must be non-null. Only rows with exactly this value are
		// returned, ordered by codigo.
		stm.setIntAtName("vigente", tipoCotizanteVO.getVigente());
	}

}
