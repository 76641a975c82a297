/*
 * Reads and writes rows of the SOI_TP_CARGUE_ARCHIVO table through the JDBC connection given at
 * construction, using Oracle named parameters such as :nombre. Each public method fetches the
 * connection from CommonDAO, prepares one of the three SQL constants, lets a private bind method
 * fill the placeholders from a TpCargueArchivoVO, and for lookups maps the row back with
 * buildVOForSelects. Strings are stored uppercased and null VO fields become typed SQL NULLs. Any
 * SQLException is wrapped in a SystemException, and statements and result sets are closed in
 * finally blocks while the connection itself is left open for the caller.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TpCargueArchivoVO;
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
 * ClassName OracleTpCargueArchivoDAO
 */
public class OracleTpCargueArchivoDAO extends CommonDAO{

	/**
	 * Log de la clase OracleTpCargueArchivoDAO
	 */
	private static final Logger logger = Logger.getLogger(OracleTpCargueArchivoDAO.class.getName());
	/**
	 * Constante para el SQL de la sentencia INSERT
	 */
	private static final String SQL_INS = "INSERT INTO SOI_TP_CARGUE_ARCHIVO (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, VIGENTE, NOMBRE, ID_SOI_TP_CARGUE_ARCHIVO) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :vigente, :nombre, SEQ_SOI_TP_CARGUE_ARCHIVO.NEXTVAL)";
	/**
	 * Constante para el SQL de la sentencia UPDATE
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_TP_CARGUE_ARCHIVO SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, VIGENTE = :vigente, NOMBRE = :nombre WHERE ID_SOI_TP_CARGUE_ARCHIVO = :idSoiTpCargueArchivo";
	/**
	 * Constante para el SQL de la sentencia SELECT por PK
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_TP_CARGUE_ARCHIVO.IP_MODIFICACION ipModificacion, SOI_TP_CARGUE_ARCHIVO.FECHA_MODIFICACION fechaModificacion, SOI_TP_CARGUE_ARCHIVO.USUARIO_MODIFICACION usuarioModificacion, SOI_TP_CARGUE_ARCHIVO.IP_CREACION ipCreacion, SOI_TP_CARGUE_ARCHIVO.FECHA_CREACION fechaCreacion, SOI_TP_CARGUE_ARCHIVO.USUARIO_CREACION usuarioCreacion, SOI_TP_CARGUE_ARCHIVO.VIGENTE vigente, SOI_TP_CARGUE_ARCHIVO.NOMBRE nombre, SOI_TP_CARGUE_ARCHIVO.ID_SOI_TP_CARGUE_ARCHIVO idSoiTpCargueArchivo FROM SOI_TP_CARGUE_ARCHIVO WHERE SOI_TP_CARGUE_ARCHIVO.ID_SOI_TP_CARGUE_ARCHIVO = :idSoiTpCargueArchivo ";


	/**
	 * Constructor de la clase OracleTpCargueArchivoDAO
	 * @param conn
	 */
	public OracleTpCargueArchivoDAO(Connection conn) {
		// The connection is kept by CommonDAO; every method reads it back through getConnection()
		// and none of them closes it, so its lifetime and transaction belong to the caller.
		super(conn);
	}

	/**
	 * Método que establece el valor de cada uno de los parámetros de la sentencia INSERT
	 * @param ps PreparedStatement
	 * @param tpCargueArchivoVO Objeto TpCargueArchivoVO
	 * @throws SQLException
	 */
	private void bindInsertStatementValues (PreparedStatement ps, TpCargueArchivoVO tpCargueArchivoVO) throws SQLException {
		// The cast needs a statement from the Oracle JDBC driver, since only
		// OraclePreparedStatement can bind by placeholder name; another driver's statement would
		// fail here with a ClassCastException. The key is not bound because SQL_INS takes it from
		// the sequence.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// Each string is uppercased before binding, so a name given as "carga mensual" is stored
		// as "CARGA MENSUAL"; reads return the stored uppercase text.
		if (tpCargueArchivoVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", tpCargueArchivoVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (tpCargueArchivoVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tpCargueArchivoVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (tpCargueArchivoVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", tpCargueArchivoVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (tpCargueArchivoVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", tpCargueArchivoVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (tpCargueArchivoVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tpCargueArchivoVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (tpCargueArchivoVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", tpCargueArchivoVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		// The Integer is unboxed into setIntAtName, and a null value is bound as a NUMERIC NULL
		// instead of being unboxed.
		if (tpCargueArchivoVO.getVigente() != null) {
			stm.setIntAtName("vigente", tpCargueArchivoVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (tpCargueArchivoVO.getNombre() != null) {
			stm.setStringAtName("nombre", tpCargueArchivoVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
	}
	
	/**
	 * Método que establece el valor de cada uno de los parámetros de la sentencia UPDATE por PK
	 * @param ps PreparedStatement
	 * @param tpCargueArchivoVO Objeto TpCargueArchivoVO
	 * @throws SQLException
	 */	
	private void bindUpdateStatementValues (PreparedStatement ps, TpCargueArchivoVO tpCargueArchivoVO) throws SQLException {
		// Binds the same eight columns as the insert, then the key; because SQL_UPD_BY_PK sets
		// every column, any VO field left null, including the creation fields, overwrites the
		// stored value with NULL.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		if (tpCargueArchivoVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", tpCargueArchivoVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (tpCargueArchivoVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tpCargueArchivoVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (tpCargueArchivoVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", tpCargueArchivoVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (tpCargueArchivoVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", tpCargueArchivoVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (tpCargueArchivoVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tpCargueArchivoVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (tpCargueArchivoVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", tpCargueArchivoVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (tpCargueArchivoVO.getVigente() != null) {
			stm.setIntAtName("vigente", tpCargueArchivoVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (tpCargueArchivoVO.getNombre() != null) {
			stm.setStringAtName("nombre", tpCargueArchivoVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}
		// With a null key the WHERE clause compares against NULL, which matches no row, so the
		// update changes nothing and raises no error.
		if (tpCargueArchivoVO.getIdSoiTpCargueArchivo() != null) {
			stm.setIntAtName("idSoiTpCargueArchivo", tpCargueArchivoVO.getIdSoiTpCargueArchivo());
		} else {
			stm.setNullAtName("idSoiTpCargueArchivo", Types.NUMERIC);
		}
	}
	
	/**
	 * Método que establece el valor de cada uno de los parámetros de la sentencia SELECT por PK
	 * @param ps PreparedStatement
	 * @param tpCargueArchivoVO Objeto TpCargueArchivoVO
	 * @throws SQLException
	 */	
	private void bindSelectStatementValues (PreparedStatement ps, TpCargueArchivoVO tpCargueArchivoVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// Only the key is bound, and it is unboxed directly, so the VO must carry a non-null id
		// before findByPk is called.
		stm.setIntAtName("idSoiTpCargueArchivo", tpCargueArchivoVO.getIdSoiTpCargueArchivo());
	}
	
	/**
	 * Método que construye los valores del objeto VO desde el resultset
	 * @param rst ResultSet
	 * @param tpCargueArchivoVO Objeto TpCargueArchivoVO
	 * @throws SQLException
	 */	
	private void buildVOForSelects(ResultSet rst, TpCargueArchivoVO tpCargueArchivoVO) throws SQLException {
		// Values are read by the column aliases declared in SQL_SEL_BY_PK, so renaming an alias
		// there requires the same change here. A NULL column leaves the matching VO field
		// untouched.
		if (rst.getString("ipModificacion") != null) {
			tpCargueArchivoVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			tpCargueArchivoVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			tpCargueArchivoVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			tpCargueArchivoVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			tpCargueArchivoVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			tpCargueArchivoVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		// getInt returns 0 for SQL NULL, so unlike the string and date fields, a NULL vigente
		// reads back as 0 rather than null.
		tpCargueArchivoVO.setVigente(rst.getInt("vigente"));
		if (rst.getString("nombre") != null) {
			tpCargueArchivoVO.setNombre(rst.getString("nombre"));
		}
		tpCargueArchivoVO.setIdSoiTpCargueArchivo(rst.getInt("idSoiTpCargueArchivo"));
	}
	
	
	/**
	 * Método que realiza el insert para el objeto tpCargueArchivoVO.
	 * Si el insert es exitoso el objeto tpCargueArchivoVO se llena con el pk generado.
	 * @param tpCargueArchivoVO Objeto TpCargueArchivoVO
	 * @return Objeto TpCargueArchivoVO
	 * @throws ApplicationException
	 */
	public TpCargueArchivoVO insertar (TpCargueArchivoVO tpCargueArchivoVO) throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// Naming the key column asks the driver to return the value produced by
			// SEQ_SOI_TP_CARGUE_ARCHIVO.NEXTVAL through getGeneratedKeys.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_TP_CARGUE_ARCHIVO"});
			
			bindInsertStatementValues(ps, tpCargueArchivoVO);
			
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it already had.
			if (rst.next()) {
				tpCargueArchivoVO.setIdSoiTpCargueArchivo(rst.getInt(1));
			}
			// Logged only after a successful insert; failures are logged in the catch block with
			// the same SQL and VO.
			logger.debug("[OracleTpCargueArchivoDAO.insertar(TpCargueArchivoVO)][" + SQL_INS + "][" + tpCargueArchivoVO + "]"); 
			return tpCargueArchivoVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpCargueArchivoDAO.insertar(TpCargueArchivoVO)][" + SQL_INS + "][" + tpCargueArchivoVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if ( rst != null ) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}
			if ( ps  != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
	
	/**
	 * Método que inserta en el sistema los tpCargueArchivoVO de una colección
	 * @param elementCollection Colección de Objetos TpCargueArchivoVO
	 * @throws ApplicationException
	 */
	public void insertar(Collection<TpCargueArchivoVO> elementCollection) throws ApplicationException {
		
		// Inserts all elements over a single statement using Oracle's own batching, and does not
		// read generated keys, so the VOs in the collection do not receive their new ids.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_TP_CARGUE_ARCHIVO"});
			// The batch size equals the collection size, so each executeUpdate queues its row and
			// the driver sends them together once that many rows are queued. For example, with
			// three elements the third call sends all three rows.
			ps.setExecuteBatch(elementCollection.size());
			for (TpCargueArchivoVO tpCargueArchivoVO : elementCollection) {
				// The same statement is rebound for each element; every placeholder is set on each
				// pass, so no value carries over from the previous row.
				bindInsertStatementValues(ps, tpCargueArchivoVO);
				logger.debug("[OracleTpCargueArchivoDAO.insertar(Collection<TpCargueArchivoVO>)][" + SQL_INS + "][" + tpCargueArchivoVO + "]");
				ps.executeUpdate();
			}
			// Sends any rows still queued, so none are left unsent when the loop ends.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the single-row insert, this path wraps the error without logging it first.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if ( ps  != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Método que realiza el update por pk para el objeto tpCargueArchivoVO.
	 * @param tpCargueArchivoVO Objeto TpCargueArchivoVO
	 * @return Objeto TpCargueArchivoVO
	 * @throws ApplicationException
	 */	
	public TpCargueArchivoVO updateByPK (TpCargueArchivoVO tpCargueArchivoVO) throws ApplicationException {
		
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			// No generated-key columns are requested, since the key is already in the VO and is
			// only used in the WHERE clause.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, tpCargueArchivoVO);
			// The affected-row count is discarded, so an update that matches no row still returns
			// the VO as if it had succeeded.
			ps.executeUpdate();
			logger.debug("[OracleTpCargueArchivoDAO.updateByPK(TpCargueArchivoVO)][" + SQL_UPD_BY_PK + "][" + tpCargueArchivoVO + "]"); 
			// The returned object is the same VO that was passed in, not a re-read of the stored
			// row, so it shows the values in their original case rather than uppercased.
			return tpCargueArchivoVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpCargueArchivoDAO.updateByPK(TpCargueArchivoVO)][" + SQL_UPD_BY_PK + "][" + tpCargueArchivoVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if ( ps  != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
	
	/**
	 * Método que busca el objeto VO por PK.
	 * @param tpCargueArchivoVO Objeto TpCargueArchivoVO
	 * @return Objeto TpCargueArchivoVO
	 * @throws ApplicationException
	 */
	public TpCargueArchivoVO findByPk (TpCargueArchivoVO tpCargueArchivoVO) throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, which is how callers learn that the key does not exist.
		TpCargueArchivoVO tpCargueArchivoVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			
			bindSelectStatementValues(ps, tpCargueArchivoVO);
			
			rst = ps.executeQuery();
			// Only the first row is read; a lookup by primary key yields at most one.
			if (rst.next()) {
				// A fresh VO is filled, so the argument is used only for its key and is never
				// modified.
				tpCargueArchivoVOFound =  new TpCargueArchivoVO();
				buildVOForSelects(rst, tpCargueArchivoVOFound);
			}
			logger.debug("[OracleTpCargueArchivoDAO.findByPk(TpCargueArchivoVO)][" + SQL_SEL_BY_PK + "][" + tpCargueArchivoVO + "]"); 
			return tpCargueArchivoVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTpCargueArchivoDAO.findByPk(TpCargueArchivoVO)][" + SQL_SEL_BY_PK + "][" + tpCargueArchivoVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement, and each close has its own try so a
			// failure on the first does not skip the second.
			if ( rst != null ) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if ( ps  != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
	}

}
