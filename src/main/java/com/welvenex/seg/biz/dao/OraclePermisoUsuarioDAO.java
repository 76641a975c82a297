/*
 * Reads and writes rows of the SEG_PERMISO_USUARIO table, mapping each column to a property of
 * PermisoUsuarioVO through Oracle named-parameter binding. Both insert paths bind through
 * bindInsertStatementValues and let SEQ_SEG_PERMISO_USUARIO supply the key. updateByPK binds every
 * column plus the key, and findByPk binds only the key and maps the row back with
 * buildVOForSelects. Each public method gets its connection from the CommonDAO parent, closes its
 * own statement and result set in finally, and wraps any SQLException in a SystemException with
 * GENERAL_SYSTEM_EXCEPTION.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.PermisoUsuarioVO;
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

public class OraclePermisoUsuarioDAO extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OraclePermisoUsuarioDAO.class.getName());

	/**
	 * The key column takes SEQ_SEG_PERMISO_USUARIO.NEXTVAL, so any id already in the VO is ignored
	 * on insert. The :name placeholders are bound by name with setXxxAtName, so each name here
	 * must exactly match the string used in the binders.
	 */
	private static final String SQL_INS = 
		"INSERT INTO SEG_PERMISO_USUARIO (USUARIO_MODIFICACION, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_CREACION, IP_CREACION, FECHA_CREACION, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_USUARIO, ID_SEG_PERMISO, ID_SEG_PERMISO_USUARIO) VALUES (:usuarioModificacion, :ipModificacion, :fechaModificacion, :usuarioCreacion, :ipCreacion, :fechaCreacion, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSegUsuario, :idSegPermiso, SEQ_SEG_PERMISO_USUARIO.NEXTVAL)";

	/**
	 * Every column is overwritten, including the creation audit columns, so a null field in the VO
	 * writes NULL. To keep the stored values, a caller passes a fully loaded VO, for example one
	 * returned by findByPk.
	 */
	private static final String SQL_UPD_BY_PK = 
		"UPDATE SEG_PERMISO_USUARIO SET USUARIO_MODIFICACION = :usuarioModificacion, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_CREACION = :usuarioCreacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SEG_USUARIO = :idSegUsuario, ID_SEG_PERMISO = :idSegPermiso WHERE ID_SEG_PERMISO_USUARIO = :idSegPermisoUsuario";

	/**
	 * The column aliases are the labels buildVOForSelects reads from the ResultSet. Renaming an
	 * alias here without changing the matching getString or getLong call breaks the mapping with
	 * an SQLException.
	 */
	private static final String SQL_SEL_BY_PK = 
		"SELECT SEG_PERMISO_USUARIO.USUARIO_MODIFICACION usuarioModificacion, SEG_PERMISO_USUARIO.IP_MODIFICACION ipModificacion, SEG_PERMISO_USUARIO.FECHA_MODIFICACION fechaModificacion, SEG_PERMISO_USUARIO.USUARIO_CREACION usuarioCreacion, SEG_PERMISO_USUARIO.IP_CREACION ipCreacion, SEG_PERMISO_USUARIO.FECHA_CREACION fechaCreacion, SEG_PERMISO_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_PERMISO_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_PERMISO_USUARIO.VIGENTE vigente, SEG_PERMISO_USUARIO.ID_SEG_USUARIO idSegUsuario, SEG_PERMISO_USUARIO.ID_SEG_PERMISO idSegPermiso, SEG_PERMISO_USUARIO.ID_SEG_PERMISO_USUARIO idSegPermisoUsuario FROM SEG_PERMISO_USUARIO WHERE SEG_PERMISO_USUARIO.ID_SEG_PERMISO_USUARIO = :idSegPermisoUsuario ";


	/**
	 * Constructor de la clase
	 * @param Connection conn Objeto de conexión a la base de datos.
	 */
	public OraclePermisoUsuarioDAO(Connection conn) {
		// The connection is held by CommonDAO and fetched with getConnection in each method.
		// Nothing in this class closes it, so whoever supplied it keeps ownership of it.
		super(conn);
	}

	/**
	 * Enlaza los valores para Insertar
	 * @param ps PreparedStatement
	 * @param PermisoUsuarioVO
	 * @throws SQLException
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PermisoUsuarioVO permisoUsuarioVO) throws SQLException {
		// The cast needs a statement from the Oracle JDBC driver, since setXxxAtName exists only
		// on OraclePreparedStatement. Any other statement type fails here with a
		// ClassCastException.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		// Strings are stored upper-cased using the JVM default locale. For example, "admin" is
		// stored as "ADMIN", and findByPk later returns "ADMIN" rather than the original text.
		if (permisoUsuarioVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", permisoUsuarioVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (permisoUsuarioVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", permisoUsuarioVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (permisoUsuarioVO.getFechaModificacion() != null) {
			// A null field still gets a typed NULL so that every named parameter is bound before
			// execution. A Calendar is turned into a java.sql.Timestamp by CalendarConverter.
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (permisoUsuarioVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", permisoUsuarioVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (permisoUsuarioVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", permisoUsuarioVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (permisoUsuarioVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (permisoUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (permisoUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (permisoUsuarioVO.getVigente() != null) {
			// A non-null value is unboxed to int, and a null one becomes a NUMERIC NULL rather
			// than 0.
			stm.setIntAtName("vigente", permisoUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}	
		if (permisoUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
		if (permisoUsuarioVO.getIdSegPermiso() != null) {
			stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
		} else {
			stm.setNullAtName("idSegPermiso", Types.NUMERIC);
		}
	}
	
	/**
	 * Enlaza los valores para Actualizar
	 * @param ps PreparedStatement
	 * @param PermisoUsuarioVO
	 * @throws SQLException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PermisoUsuarioVO permisoUsuarioVO) throws SQLException {
		// The first eleven parameters are bound exactly as for an insert. The key is then added
		// for the WHERE clause.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		if (permisoUsuarioVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", permisoUsuarioVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (permisoUsuarioVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", permisoUsuarioVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (permisoUsuarioVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (permisoUsuarioVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", permisoUsuarioVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (permisoUsuarioVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", permisoUsuarioVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (permisoUsuarioVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (permisoUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (permisoUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (permisoUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", permisoUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}	
		if (permisoUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
		if (permisoUsuarioVO.getIdSegPermiso() != null) {
			stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
		} else {
			stm.setNullAtName("idSegPermiso", Types.NUMERIC);
		}
		// A null key binds NULL, and ID_SEG_PERMISO_USUARIO = NULL is never true in SQL. In that
		// case the update matches no row and raises no error.
		if (permisoUsuarioVO.getIdSegPermisoUsuario() != null) {
			stm.setLongAtName("idSegPermisoUsuario", permisoUsuarioVO.getIdSegPermisoUsuario());
		} else {
			stm.setNullAtName("idSegPermisoUsuario", Types.NUMERIC);
		}
	}
	
	/**
	 * Enlaza los valores para Seleccionar
	 * @param ps PreparedStatement
	 * @param PermisoUsuarioVO
	 * @throws SQLException
	 */
	private void bindSelectStatementValues(PreparedStatement ps, PermisoUsuarioVO permisoUsuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// This binder has no null branch, so the VO passed to findByPk must carry a non-null key.
		stm.setLongAtName("idSegPermisoUsuario", permisoUsuarioVO.getIdSegPermisoUsuario());
	}
	
	/**
	 * Construye el Objeto de Valor de las consultas
	 * @param rst ResultSet
	 * @param PermisoUsuarioVO
	 * @throws SQLException
	 */
	private void buildVOForSelects(ResultSet rst, PermisoUsuarioVO permisoUsuarioVO) throws SQLException {
		// Nullable text and date columns are copied only when non-null, so the VO keeps its own
		// defaults for columns that are NULL in the database.
		if (rst.getString("usuarioModificacion") != null) {
			permisoUsuarioVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipModificacion") != null) {
			permisoUsuarioVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			permisoUsuarioVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			permisoUsuarioVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			permisoUsuarioVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			permisoUsuarioVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			permisoUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			permisoUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// JDBC getInt and getLong return 0 for SQL NULL. A NULL VIGENTE or id column therefore
		// reads back as 0, not null.
		permisoUsuarioVO.setVigente(rst.getInt("vigente"));
		permisoUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		permisoUsuarioVO.setIdSegPermiso(rst.getLong("idSegPermiso"));
		permisoUsuarioVO.setIdSegPermisoUsuario(rst.getLong("idSegPermisoUsuario"));
	}


	/**
	 * Crea un registro en la base de datos correspondiente al objeto de valor.
	 * @throws ApplicationException
	 * @return PermisoUsuarioVO permisoUsuarioVO
	 */	
	public PermisoUsuarioVO insertar(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {
			Connection conn = getConnection();
			// Naming ID_SEG_PERMISO_USUARIO makes getGeneratedKeys return that column's value,
			// which is the NEXTVAL the sequence assigned to the new row.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_SEG_PERMISO_USUARIO"});
			bindInsertStatementValues(ps, permisoUsuarioVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it already had.
			if (rst.next()) {
				permisoUsuarioVO.setIdSegPermisoUsuario(rst.getLong(1));
			}

			logger.debug(
				"[OraclePermisoUsuarioDAO.insertar(PermisoUsuarioVO)]"+
				"[" + SQL_INS + "]"+
				"[" + permisoUsuarioVO + "]"
			);
			// The same instance passed in is returned, now carrying the generated key.
			return permisoUsuarioVO;
		} catch(SQLException se) {
			logger.error("[ERROR]"+
				"[OraclePermisoUsuarioDAO.insertar(PermisoUsuarioVO)]"+
				"[" + SQL_INS + "]"+
				"[" + permisoUsuarioVO + "]"
			, se);			
			// The SQL and the VO's toString are logged first, and the SQLException is then kept as
			// the cause of the SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if(rst != null){
				// Close failures are only logged, so they do not replace the returned value or the
				// exception already being thrown.
				try{rst.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar resultset: ",se);}
			}				
			if(ps != null){	
				try{ps.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar statement: ",se);}
			}			
		}
	}

	/**
	 * Crea un registro en la base de datos correspondiente al objeto Collection de valor.
	 * @throws ApplicationException
	 */	
	public void insertar(Collection<PermisoUsuarioVO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			// Unlike the single insert, generated keys are never read here. The VOs in the
			// collection do not receive their new ids.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[]{"ID_SEG_PERMISO_USUARIO"});
			// An empty collection uses a batch size of one for setExecuteBatch, and then the
			// loop never binds any row.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));
			for(PermisoUsuarioVO permisoUsuarioVO : elementCollection)
			{
				bindInsertStatementValues(ps,permisoUsuarioVO);
				logger.debug(
						"[OraclePermisoUsuarioDAO.insertar(Collection<PermisoUsuarioVO>)]"+
						"[" + SQL_INS + "]"+
						"[" + permisoUsuarioVO + "]"
					);
				// With Oracle-style batching, executeUpdate queues the bound row and sends once
				// the batch size is reached. For example, three VOs give a batch size of 3, so the
				// third call sends all three rows in one round trip.
				ps.executeUpdate();
			}
			// sendBatch flushes any rows still queued. With the batch size equal to the collection
			// size, the last executeUpdate has already sent them all, so usually nothing is left
			// here.
			ps.sendBatch();
		} catch(SQLException se) {		
			// This handler wraps the exception without logging the SQL or the VO first. The cause
			// is still kept inside the SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if(ps != null){	
				try{ps.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar statement: ",se);}
			}			
		}
	}

	/**
	 * Actualiza un registro en la base de datos correspondiente al objeto de valor.
	 * @throws ApplicationException
	 * @return PermisoUsuarioVO permisoUsuarioVO
	 */
	public PermisoUsuarioVO updateByPK(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps,permisoUsuarioVO);
			// The update count is ignored. If no row has the key, the method still returns the VO
			// with no error.
			ps.executeUpdate();
			logger.debug(
					"[OraclePermisoUsuarioDAO.updateByPK(PermisoUsuarioVO)]"+
					"[" + SQL_UPD_BY_PK + "]"+
					"[" + permisoUsuarioVO + "]"
				);
			// The argument is returned as it was passed in. It does not reflect the upper-casing
			// applied in the database.
			return permisoUsuarioVO;
		} catch(SQLException se) {
			logger.error(
				"[ERROR]"+
				"[OraclePermisoUsuarioDAO.updateByPK(PermisoUsuarioVO)]"+
				"[" + SQL_UPD_BY_PK + "]"+
				"[" + permisoUsuarioVO + "]"
			, se);			
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if(ps != null){	
				try{ps.close();}catch(SQLException se){logger.warn("Excepci?n al cerrar statement: ",se);}
			}			
		}
		
	}

	/**
	 * Busca en la base de datos el objeto de valor correspondiente al request y lo retorna.
	 * @throws ApplicationException
	 * @return  PermisoUsuarioVO permisoUsuarioVO
	 */
	public PermisoUsuarioVO findByPk(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The result stays null unless a row is found, so a missing key makes the method return
		// null rather than throw.
		PermisoUsuarioVO permisoUsuarioVOFound = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, permisoUsuarioVO);
			rst = ps.executeQuery();
			// Only the first row is read. A new VO is built for it, so the argument serves only as
			// the source of the key and is not changed.
			if (rst.next()) {
				permisoUsuarioVOFound = new PermisoUsuarioVO();
				buildVOForSelects(rst, permisoUsuarioVOFound);
			} 

			logger.debug(
				"[OraclePermisoUsuarioDAO.findByPk(PermisoUsuarioVO)]"+
				"[" + SQL_SEL_BY_PK + "]"+
				"[" + permisoUsuarioVO + "]"
			);

			return permisoUsuarioVOFound;
		} catch(SQLException se) {
			logger.error(
				"[ERROR]"+
				"[OraclePermisoUsuarioDAO.findByPk(PermisoUsuarioVO)]"+
				"[" + SQL_SEL_BY_PK + "]"+
				"[" + permisoUsuarioVO + "]"
			, se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if(rst != null) {
				// The exception itself is passed as the log message object, without a separate
				// text.
				try {rst.close();} catch(SQLException se) { logger.warn(se); }
			}				
			if(ps != null) {	
				try {ps.close();} catch(SQLException se) { logger.warn(se); }
			}			
		}

	}

}
