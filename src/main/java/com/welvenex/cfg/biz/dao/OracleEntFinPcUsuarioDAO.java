/*
 * Provides create, read, update and logical-delete access to the SOI_ENT_FIN_PC_USUARIO table over
 * a JDBC connection supplied at construction. Each public method prepares one of the SQL constants
 * below and fills its named placeholders through an Oracle-specific bind helper. Read paths map
 * rows back into fresh value objects with a shared mapper. Every method closes the statement and
 * result set it opens, never the connection, and turns any SQLException into a SystemException
 * with the general system code.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.EntFinPcUsuarioVO;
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
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleEntFinPcUsuarioDAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleEntFinPcUsuarioDAO.class.getName());

	/**
	 * The key column is filled by the database sequence, not by a bind, so the VO's own id is
	 * ignored on insert and is learned afterwards from the generated keys.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_ENT_FIN_PC_USUARIO (VIGENTE, NOMBRE_ENT_FIN, NOMBRE_SERVICIO, ID_SERVICIO, ID_PC_ENTIDAD_FINANCIERA, ID_SOI_ENT_FIN_USUARIO, ID_ENT_FIN_PC_USUARIO) VALUES (:vigente, :nombreEntFin, :nombreServicio, :idServicio, :idPcEntidadFinanciera, :idSoiEntFinUsuario, SEQ_SOI_ENT_FIN_PC_USUARIO.NEXTVAL)";
	
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_ENT_FIN_PC_USUARIO SET VIGENTE = :vigente, NOMBRE_ENT_FIN = :nombreEntFin, NOMBRE_SERVICIO = :nombreServicio, ID_SERVICIO = :idServicio, ID_PC_ENTIDAD_FINANCIERA = :idPcEntidadFinanciera, ID_SOI_ENT_FIN_USUARIO = :idSoiEntFinUsuario WHERE ID_ENT_FIN_PC_USUARIO = :idEntFinPcUsuario";
	
	/**
	 * Column aliases are in the camel-case form that buildVOForSelects reads by label; the same
	 * alias list appears in SQL_SEL_BYUSUARIOBANCO, so the two queries must stay in step with that
	 * mapper.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_ENT_FIN_PC_USUARIO.VIGENTE vigente, SOI_ENT_FIN_PC_USUARIO.NOMBRE_ENT_FIN nombreEntFin, SOI_ENT_FIN_PC_USUARIO.NOMBRE_SERVICIO nombreServicio, SOI_ENT_FIN_PC_USUARIO.ID_SERVICIO idServicio, SOI_ENT_FIN_PC_USUARIO.ID_PC_ENTIDAD_FINANCIERA idPcEntidadFinanciera, SOI_ENT_FIN_PC_USUARIO.ID_SOI_ENT_FIN_USUARIO idSoiEntFinUsuario, SOI_ENT_FIN_PC_USUARIO.ID_ENT_FIN_PC_USUARIO idEntFinPcUsuario FROM SOI_ENT_FIN_PC_USUARIO WHERE SOI_ENT_FIN_PC_USUARIO.ID_ENT_FIN_PC_USUARIO = :idEntFinPcUsuario ";

	/**
	 * Deletion only rewrites VIGENTE, so the row stays in the table; the caller chooses the value
	 * written, for example 0 to take the row out of findByUsuarioBanco, which keeps only VIGENTE =
	 * 1.
	 */
	private static final String SQL_DEL_BY_PK = "UPDATE SOI_ENT_FIN_PC_USUARIO SET VIGENTE = :vigente WHERE ID_ENT_FIN_PC_USUARIO = :idEntFinPcUsuario";

	private static final String SQL_SEL_BYUSUARIOBANCO = "SELECT SOI_ENT_FIN_PC_USUARIO.VIGENTE vigente, SOI_ENT_FIN_PC_USUARIO.NOMBRE_ENT_FIN nombreEntFin, SOI_ENT_FIN_PC_USUARIO.NOMBRE_SERVICIO nombreServicio, SOI_ENT_FIN_PC_USUARIO.ID_SERVICIO idServicio, SOI_ENT_FIN_PC_USUARIO.ID_PC_ENTIDAD_FINANCIERA idPcEntidadFinanciera, SOI_ENT_FIN_PC_USUARIO.ID_SOI_ENT_FIN_USUARIO idSoiEntFinUsuario, SOI_ENT_FIN_PC_USUARIO.ID_ENT_FIN_PC_USUARIO idEntFinPcUsuario FROM SOI_ENT_FIN_PC_USUARIO WHERE SOI_ENT_FIN_PC_USUARIO.ID_SOI_ENT_FIN_USUARIO = :idSoiEntFinUsuario AND SOI_ENT_FIN_PC_USUARIO.VIGENTE = 1";

	/**
	 * Constructor.
	 * @param conn representa la conexión que se usara para realizar acciones sobre la base de datos
	 */
	public OracleEntFinPcUsuarioDAO(Connection conn) {
		// The connection is handed to CommonDAO and read back through getConnection in every
		// method; this class never closes it.
		super(conn);
	}

	/**
	 * The cast assumes the driver's statement implements OraclePreparedStatement, which
	 * setIntAtName and the other by-name setters need to match the :name placeholders. Each null
	 * field is bound as SQL NULL of a matching type rather than skipped, because every placeholder
	 * must be set before execution.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, EntFinPcUsuarioVO entFinPcUsuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (entFinPcUsuarioVO.getVigente() != null) 
			stm.setIntAtName("vigente", entFinPcUsuarioVO.getVigente());
		else {
			stm.setNullAtName("vigente", OracleTypes.NUMBER);
		}
	
		// Names are stored upper-cased, so a VO holding "abc" persists "ABC", and findByPk returns
		// the upper-cased form.
		if (entFinPcUsuarioVO.getNombreEntFin() != null)
			stm.setStringAtName("nombreEntFin", entFinPcUsuarioVO.getNombreEntFin().toUpperCase()); 
		else {
			stm.setNullAtName("nombreEntFin", OracleTypes.VARCHAR);
		}
	
		if (entFinPcUsuarioVO.getNombreServicio() != null)
			stm.setStringAtName("nombreServicio", entFinPcUsuarioVO.getNombreServicio().toUpperCase()); 
		else {
			stm.setNullAtName("nombreServicio", OracleTypes.VARCHAR);
		}
	
		if (entFinPcUsuarioVO.getIdServicio() != null) 
			stm.setIntAtName("idServicio", entFinPcUsuarioVO.getIdServicio());
		else {
			stm.setNullAtName("idServicio", OracleTypes.NUMBER);
		}
	
		if (entFinPcUsuarioVO.getIdPcEntidadFinanciera() != null) 
			stm.setIntAtName("idPcEntidadFinanciera", entFinPcUsuarioVO.getIdPcEntidadFinanciera());
		else {
			stm.setNullAtName("idPcEntidadFinanciera", OracleTypes.NUMBER);
		}
	
		if (entFinPcUsuarioVO.getIdSoiEntFinUsuario() != null) 
			stm.setLongAtName("idSoiEntFinUsuario", entFinPcUsuarioVO.getIdSoiEntFinUsuario());
		else {
			stm.setNullAtName("idSoiEntFinUsuario", OracleTypes.NUMBER);
		}
	}

	/**
	 * Binds the same six columns as the insert helper plus the primary key used in the WHERE
	 * clause, so every column is overwritten, and a null field in the VO clears that column.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, EntFinPcUsuarioVO entFinPcUsuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (entFinPcUsuarioVO.getVigente() != null) 
			stm.setIntAtName("vigente", entFinPcUsuarioVO.getVigente());
		else {
			stm.setNullAtName("vigente", OracleTypes.NUMBER);
		}
	
		if (entFinPcUsuarioVO.getNombreEntFin() != null)
			stm.setStringAtName("nombreEntFin", entFinPcUsuarioVO.getNombreEntFin().toUpperCase()); 
		else {
			stm.setNullAtName("nombreEntFin", OracleTypes.VARCHAR);
		}
	
		if (entFinPcUsuarioVO.getNombreServicio() != null)
			stm.setStringAtName("nombreServicio", entFinPcUsuarioVO.getNombreServicio().toUpperCase()); 
		else {
			stm.setNullAtName("nombreServicio", OracleTypes.VARCHAR);
		}
	
		if (entFinPcUsuarioVO.getIdServicio() != null) 
			stm.setIntAtName("idServicio", entFinPcUsuarioVO.getIdServicio());
		else {
			stm.setNullAtName("idServicio", OracleTypes.NUMBER);
		}
	
		if (entFinPcUsuarioVO.getIdPcEntidadFinanciera() != null) 
			stm.setIntAtName("idPcEntidadFinanciera", entFinPcUsuarioVO.getIdPcEntidadFinanciera());
		else {
			stm.setNullAtName("idPcEntidadFinanciera", OracleTypes.NUMBER);
		}
	
		if (entFinPcUsuarioVO.getIdSoiEntFinUsuario() != null) 
			stm.setLongAtName("idSoiEntFinUsuario", entFinPcUsuarioVO.getIdSoiEntFinUsuario());
		else {
			stm.setNullAtName("idSoiEntFinUsuario", OracleTypes.NUMBER);
		}
	
		// A null key binds NULL, and since NULL never equals a value in the WHERE clause, the
		// update then matches no row and fails silently.
		if (entFinPcUsuarioVO.getIdEntFinPcUsuario() != null) 
			stm.setLongAtName("idEntFinPcUsuario", entFinPcUsuarioVO.getIdEntFinPcUsuario());
		else {
			stm.setNullAtName("idEntFinPcUsuario", OracleTypes.NUMBER);
		}
	}

	/**
	 * Binds only the two placeholders of SQL_DEL_BY_PK; the other VO fields are ignored.
	 */
	private void bindDeleteStatementValues(PreparedStatement ps, EntFinPcUsuarioVO entFinPcUsuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (entFinPcUsuarioVO.getVigente() != null) 
			stm.setIntAtName("vigente", entFinPcUsuarioVO.getVigente());
		else {
			stm.setNullAtName("vigente", OracleTypes.NUMBER);
		}
	
		if (entFinPcUsuarioVO.getIdEntFinPcUsuario() != null) 
			stm.setLongAtName("idEntFinPcUsuario", entFinPcUsuarioVO.getIdEntFinPcUsuario());
		else {
			stm.setNullAtName("idEntFinPcUsuario", OracleTypes.NUMBER);
		}
	}

	private void bindSelectStatementValues(PreparedStatement ps, EntFinPcUsuarioVO entFinPcUsuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// The key is unboxed to a primitive long here, so the VO must carry a non-null id or a
		// NullPointerException is thrown before the query runs.
		stm.setLongAtName("idEntFinPcUsuario", entFinPcUsuarioVO.getIdEntFinPcUsuario());
	}

	private void buildVOForSelects(ResultSet rst, EntFinPcUsuarioVO entFinPcUsuarioVO) throws SQLException {
		// JDBC getInt and getLong return 0 for SQL NULL, so a null numeric column arrives in the
		// VO as 0, not null; the two string columns are instead left untouched when null.
		entFinPcUsuarioVO.setVigente(rst.getInt("vigente"));
		if (rst.getString("nombreEntFin") != null) 
			entFinPcUsuarioVO.setNombreEntFin(rst.getString("nombreEntFin")); 
		if (rst.getString("nombreServicio") != null) 
			entFinPcUsuarioVO.setNombreServicio(rst.getString("nombreServicio")); 
		entFinPcUsuarioVO.setIdServicio(rst.getInt("idServicio"));
		entFinPcUsuarioVO.setIdPcEntidadFinanciera(rst.getInt("idPcEntidadFinanciera"));
		entFinPcUsuarioVO.setIdSoiEntFinUsuario(rst.getLong("idSoiEntFinUsuario"));
		entFinPcUsuarioVO.setIdEntFinPcUsuario(rst.getLong("idEntFinPcUsuario"));
	}

	/**
	 * Insertar.
	 * @param entFinPcUsuarioVO entFinPcUsuarioVO
	 * @return EntFinPcUsuarioVO
	 * @throws ApplicationException application exception
	 */
	public EntFinPcUsuarioVO insertar(EntFinPcUsuarioVO entFinPcUsuarioVO) throws ApplicationException {

		// Both resources start as null so the finally block can tell which ones were actually
		// opened before a failure.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {

			Connection conn = getConnection();
	        // Naming the key column makes the driver return the sequence value the row received,
	        // which getGeneratedKeys reads below.
	        ps = conn.prepareStatement(SQL_INS, new String[] {"ID_ENT_FIN_PC_USUARIO"});
			bindInsertStatementValues(ps, entFinPcUsuarioVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// When the driver returns no key row, the VO keeps whatever id it had before the call.
			if(rst.next()) {
				entFinPcUsuarioVO.setIdEntFinPcUsuario(rst.getLong(1));
			}
			logger.debug("[OracleEntFinPcUsuarioDAO.insertar(EntFinPcUsuarioVO)]["+SQL_INS+"]["+ entFinPcUsuarioVO+"]");
			return entFinPcUsuarioVO;
		}catch (SQLException se) {
			logger.error("[ERROR][OracleEntFinPcUsuarioDAO.insertar(EntFinPcUsuarioVO)]["+SQL_INS+"]["+ entFinPcUsuarioVO+"]");
			// Logs the SQL and the VO, then wraps the cause so callers see a single exception type
			// for any database failure.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally {
			 if(rst!=null) {
				 try {
					 rst.close();
				 }catch(SQLException se) {
					 logger.warn("Excepci?n al cerrar resultset: ",se);
				 }
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}
	}

	/**
	 * Insertar.
	 * @param elementCollection elementCollection
	 * @throws ApplicationException application exception
	 */
	public void insertar(Collection<EntFinPcUsuarioVO> elementCollection) throws  ApplicationException {
		// Uses Oracle's own batching: setExecuteBatch sets how many executeUpdate calls are queued
		// before the driver sends them, here the collection size, so the rows go to the database
		// together.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_ENT_FIN_PC_USUARIO"});
			ps.setExecuteBatch(elementCollection.size());
			for (EntFinPcUsuarioVO entFinPcUsuarioVO :elementCollection) {
				bindInsertStatementValues(ps, entFinPcUsuarioVO);
				logger.debug("[OracleEntFinPcUsuarioDAO.insertar(Collection<EntFinPcUsuarioVO>)]["+SQL_INS+"]["+ entFinPcUsuarioVO+"]");
				// Each call queues the currently bound row rather than running it at once, which
				// is why the VO is bound again on every pass.
				ps.executeUpdate();
			}
			// Sends any rows still queued; the generated keys are not read here, so the VOs in the
			// collection keep their previous ids.
			ps.sendBatch();		
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}
	}

	/** 
	 * update mediante el uso de clave primaria.
	 * @param entFinPcUsuarioVO los datos que se consideran para el update.
	 * @return entFinPcUsuarioVO con datos 
	 * @throws ApplicationException application exception
	 */
	public EntFinPcUsuarioVO updateByPK(EntFinPcUsuarioVO entFinPcUsuarioVO) throws  ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			// No generated keys are requested, because the key is already known and is bound into
			// the WHERE clause.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, entFinPcUsuarioVO);
			// The affected-row count is not checked, so an id with no matching row returns the VO
			// as if updated.
			ps.executeUpdate();
			logger.debug("[OracleEntFinPcUsuarioDAO.updateByPK(EntFinPcUsuarioVO)]["+SQL_UPD_BY_PK+"]["+ entFinPcUsuarioVO+"]");
			return entFinPcUsuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleEntFinPcUsuarioDAO.updateByPK(EntFinPcUsuarioVO)]["+SQL_UPD_BY_PK+"]["+ entFinPcUsuarioVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}
	} 

	/** 
	 * Borrado lógico (actualiza VIGENTE) mediante el uso de clave primaria.
	 * @param entFinPcUsuarioVO los datos que se consideran para el delete.
	 * @return entFinPcUsuarioVO con datos 
	 * @throws ApplicationException application exception
	 */
	public EntFinPcUsuarioVO deleteByPK(EntFinPcUsuarioVO entFinPcUsuarioVO) throws  ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			// Like updateByPK, the row count is ignored and the passed VO is returned unchanged,
			// not reread from the table.
			ps = conn.prepareStatement(SQL_DEL_BY_PK);
			bindDeleteStatementValues(ps, entFinPcUsuarioVO);
			ps.executeUpdate();
			logger.debug("[OracleEntFinPcUsuarioDAO.updateByPK(EntFinPcUsuarioVO)]["+SQL_UPD_BY_PK+"]["+ entFinPcUsuarioVO+"]");
			return entFinPcUsuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleEntFinPcUsuarioDAO.updateByPK(EntFinPcUsuarioVO)]["+SQL_UPD_BY_PK+"]["+ entFinPcUsuarioVO+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}		
	}

	/**
	 * select mediante uso de la clave primaria.
	 * @param entFinPcUsuarioVO los datos que se consideran para el select.
	 * @return entFinPcUsuarioVO con datos 
	 * @throws ApplicationException application exception
	 */
	 public EntFinPcUsuarioVO findByPk(EntFinPcUsuarioVO entFinPcUsuarioVO) throws  ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null unless a row is found, so a missing key gives a null return rather than an
		// exception.
		EntFinPcUsuarioVO entFinPcUsuarioVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, entFinPcUsuarioVO);
			rst = ps.executeQuery();
			// Only the first row is read; the key filter is expected to match at most one.
			if(rst.next()) {
				entFinPcUsuarioVOFound = new EntFinPcUsuarioVO();
				buildVOForSelects(rst, entFinPcUsuarioVOFound);
			}
			logger.debug("[OracleEntFinPcUsuarioDAO.findByPk(EntFinPcUsuarioVO)]["+SQL_SEL_BY_PK+"]["+entFinPcUsuarioVO+"]");
			return entFinPcUsuarioVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleEntFinPcUsuarioDAO.findByPk(EntFinPcUsuarioVO)]["+SQL_SEL_BY_PK+"]["+entFinPcUsuarioVO+"]");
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
		 * select de los registros vigentes de un usuario banco.
		 * @param entFinPcUsuarioVO los datos que se consideran para el select.
		 * @return coleccion de entFinPcUsuarioVO con datos 
		 * @throws ApplicationException application exception
		 */
		 public Collection<EntFinPcUsuarioVO> findByUsuarioBanco(EntFinPcUsuarioVO entFinPcUsuarioVO) throws  ApplicationException {

			PreparedStatement ps = null;
			ResultSet rst = null;
			// Created before the query so that a user with no current rows gets an empty
			// collection instead of null.
			Collection<EntFinPcUsuarioVO> entFinPcUsuarioVOFound= new ArrayList<EntFinPcUsuarioVO>();
			try {
				Connection conn = getConnection();
				ps = conn.prepareStatement(SQL_SEL_BYUSUARIOBANCO);
				bindSelectStatementByUsuarioBanco(ps, entFinPcUsuarioVO);
				rst = ps.executeQuery();
				// Each row gets its own new VO, so later changes to one element do not affect the
				// others.
				while(rst.next()) {
					EntFinPcUsuarioVO entFinPcUsuarioVOElement = new EntFinPcUsuarioVO();
					buildVOForSelects(rst, entFinPcUsuarioVOElement);
					entFinPcUsuarioVOFound.add(entFinPcUsuarioVOElement);
				}
				logger.debug("[OracleEntFinPcUsuarioDAO.findByUsuarioBanco(EntFinPcUsuarioVO)]["+SQL_SEL_BYUSUARIOBANCO+"]["+entFinPcUsuarioVO+"]");
				return entFinPcUsuarioVOFound;
			} catch (SQLException se) {
				logger.error("[ERROR][OracleEntFinPcUsuarioDAO.findByUsuarioBanco(EntFinPcUsuarioVO)]["+SQL_SEL_BYUSUARIOBANCO+"]["+entFinPcUsuarioVO+"]");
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
	 
	 private void  bindSelectStatementByUsuarioBanco(PreparedStatement ps, EntFinPcUsuarioVO entFinPcUsuarioVO) throws SQLException {
			OraclePreparedStatement stm = (OraclePreparedStatement) ps;
			// Unboxes the user id like bindSelectStatementValues does, so a null
			// idSoiEntFinUsuario throws a NullPointerException before the query runs.
			stm.setLongAtName("idSoiEntFinUsuario", entFinPcUsuarioVO.getIdSoiEntFinUsuario());
		}
	
}
