/*
 * Reads and writes rows of the SOI_ADM_COD_SERVICIO table through a JDBC connection handed to the
 * constructor, mapping each row to and from an AdmCodServicioVO. Each public method follows the
 * same path: it takes the connection from CommonDAO, prepares one of the fixed SQL strings, fills
 * its named parameters through a private bind helper, and runs it. Queries then copy each row into
 * a fresh VO with buildVOForSelects. Parameters are bound by name, so every statement must be an
 * Oracle driver statement. Any SQLException is wrapped in a SystemException with the general
 * system code, and each method closes the statement and result set it opened in its finally block.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.AdmCodServicioVO;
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
 * The only state is the connection kept by CommonDAO. Nothing here commits or rolls back, so
 * transaction control stays with whoever owns that connection.
 */
public class OracleAdmCodServicioDAO  extends CommonDAO {
	/**
	 * Shared by all instances. Debug and error lines carry the full SQL text and the VO's
	 * toString, so logged output contains the row's values.
	 */
	private static final Logger logger = Logger.getLogger(OracleAdmCodServicioDAO.class.getName()); 
	/**
	 * Se crea el constructor de la clase.
	 * @param {Connection} conn recibe como parametro Connection
	 */
	public OracleAdmCodServicioDAO(Connection conn) {
		// This class opens statements on this connection but never closes the connection itself.
		super(conn);
	}

	/**
	 * The Constant SQL_INS.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_ADM_COD_SERVICIO (IP_MODIFICACION, USUARIO_MODIFICACION, FECHA_MODIFICACION, IP_CREACION, USUARIO_CREACION, FECHA_CREACION, CODIGO_SERVICIO, TIPO_LIQUIDACION, CODIGO_PLANILLA, ID_TIPO_PLANILLA, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_SOI_ADM_COD_SERVICIO) VALUES (:ipModificacion, :usuarioModificacion, :fechaModificacion, :ipCreacion, :usuarioCreacion, :fechaCreacion, :codigoServicio, :tipoLiquidacion, :codigoPlanilla, :idTipoPlanilla, :codigoAdministradora, :idSoiAdministradora, SEQ_SOI_ADM_COD_SERVICIO.NEXTVAL)";

	/**
	 * The Constant SQL_UPD_BY_PK.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_ADM_COD_SERVICIO SET IP_MODIFICACION = :ipModificacion, USUARIO_MODIFICACION = :usuarioModificacion, FECHA_MODIFICACION = :fechaModificacion, IP_CREACION = :ipCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_CREACION = :fechaCreacion, CODIGO_SERVICIO = :codigoServicio, TIPO_LIQUIDACION = :tipoLiquidacion, CODIGO_PLANILLA = :codigoPlanilla, ID_TIPO_PLANILLA = :idTipoPlanilla, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora WHERE ID_SOI_ADM_COD_SERVICIO = :idSoiAdmCodServicio";

	/**
	 * The Constant SQL_SEL_BY_PK.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_ADM_COD_SERVICIO.IP_MODIFICACION ipModificacion, SOI_ADM_COD_SERVICIO.USUARIO_MODIFICACION usuarioModificacion, SOI_ADM_COD_SERVICIO.FECHA_MODIFICACION fechaModificacion, SOI_ADM_COD_SERVICIO.IP_CREACION ipCreacion, SOI_ADM_COD_SERVICIO.USUARIO_CREACION usuarioCreacion, SOI_ADM_COD_SERVICIO.FECHA_CREACION fechaCreacion, SOI_ADM_COD_SERVICIO.CODIGO_SERVICIO codigoServicio, SOI_ADM_COD_SERVICIO.TIPO_LIQUIDACION tipoLiquidacion, SOI_ADM_COD_SERVICIO.CODIGO_PLANILLA codigoPlanilla, SOI_ADM_COD_SERVICIO.ID_TIPO_PLANILLA idTipoPlanilla, SOI_ADM_COD_SERVICIO.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_ADM_COD_SERVICIO.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_ADM_COD_SERVICIO.ID_SOI_ADM_COD_SERVICIO idSoiAdmCodServicio FROM SOI_ADM_COD_SERVICIO WHERE SOI_ADM_COD_SERVICIO.ID_SOI_ADM_COD_SERVICIO = :idSoiAdmCodServicio ";

	/**
	 * The Constant SQL_SEL_CONSULTARXIDSOIADMIDTPPNLLATIPOLIQUIDACION.
	 */
		private static final String SQL_SEL_CONSULTARXIDSOIADMIDTPPNLLATIPOLIQUIDACION = "SELECT SOI_ADM_COD_SERVICIO.IP_MODIFICACION ipModificacion, SOI_ADM_COD_SERVICIO.USUARIO_MODIFICACION usuarioModificacion, SOI_ADM_COD_SERVICIO.FECHA_MODIFICACION fechaModificacion, SOI_ADM_COD_SERVICIO.IP_CREACION ipCreacion, SOI_ADM_COD_SERVICIO.USUARIO_CREACION usuarioCreacion, SOI_ADM_COD_SERVICIO.FECHA_CREACION fechaCreacion, SOI_ADM_COD_SERVICIO.CODIGO_SERVICIO codigoServicio, SOI_ADM_COD_SERVICIO.TIPO_LIQUIDACION tipoLiquidacion, SOI_ADM_COD_SERVICIO.CODIGO_PLANILLA codigoPlanilla, SOI_ADM_COD_SERVICIO.ID_TIPO_PLANILLA idTipoPlanilla, SOI_ADM_COD_SERVICIO.CODIGO_ADMINISTRADORA codigoAdministradora, SOI_ADM_COD_SERVICIO.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_ADM_COD_SERVICIO.ID_SOI_ADM_COD_SERVICIO idSoiAdmCodServicio FROM SOI_ADM_COD_SERVICIO WHERE SOI_ADM_COD_SERVICIO.ID_SOI_ADMINISTRADORA = :idSoiAdministradora AND SOI_ADM_COD_SERVICIO.ID_TIPO_PLANILLA = :idTipoPlanilla AND SOI_ADM_COD_SERVICIO.TIPO_LIQUIDACION = :tipoLiquidacion ";


	/**
	 * bindInsertStatementValues
	 * @param ps the ps
	 * @param admCodServicioVO the admCodServicioVO
	 * @throws SQLException the SQLException
	 */
	private void bindInsertStatementValues(PreparedStatement ps, AdmCodServicioVO admCodServicioVO) throws SQLException {  
		// The cast gives access to the setXxxAtName methods, which match the :name placeholders in
		// SQL_INS. A statement of any other class fails here with ClassCastException, which is not
		// caught as an SQLException.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;  
		// Every field follows one pattern. A non-null value is bound, with text upper-cased first,
		// and a null is bound as a typed SQL NULL (VARCHAR, TIMESTAMP or NUMERIC), so the column
		// is written as NULL rather than left out. For example, an ipModificacion of "host1" is
		// stored as "HOST1".
		if(admCodServicioVO.getIpModificacion() != null){
			stm.setStringAtName("ipModificacion", admCodServicioVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if(admCodServicioVO.getUsuarioModificacion() != null){
			stm.setStringAtName("usuarioModificacion", admCodServicioVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		// Calendar values are turned into java.sql.Timestamp by CalendarConverter before binding.
		if(admCodServicioVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(admCodServicioVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(admCodServicioVO.getIpCreacion() != null){
			stm.setStringAtName("ipCreacion", admCodServicioVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if(admCodServicioVO.getUsuarioCreacion() != null){
			stm.setStringAtName("usuarioCreacion", admCodServicioVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if(admCodServicioVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(admCodServicioVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if(admCodServicioVO.getCodigoServicio() != null){
			stm.setStringAtName("codigoServicio", admCodServicioVO.getCodigoServicio().toUpperCase());
		} else {
			stm.setNullAtName("codigoServicio", Types.VARCHAR);
		}
		if(admCodServicioVO.getTipoLiquidacion() != null){
			// setIntAtName takes a primitive int, so the Integer is unboxed here. The null check
			// above keeps this line from running on a missing value.
			stm.setIntAtName("tipoLiquidacion", admCodServicioVO.getTipoLiquidacion());
		} else {
			stm.setNullAtName("tipoLiquidacion", Types.NUMERIC);
		}
		if(admCodServicioVO.getCodigoPlanilla() != null){
			stm.setStringAtName("codigoPlanilla", admCodServicioVO.getCodigoPlanilla().toUpperCase());
		} else {
			stm.setNullAtName("codigoPlanilla", Types.VARCHAR);
		}
		if(admCodServicioVO.getIdTipoPlanilla() != null){
			stm.setIntAtName("idTipoPlanilla", admCodServicioVO.getIdTipoPlanilla());
		} else {
			stm.setNullAtName("idTipoPlanilla", Types.NUMERIC);
		}
		if(admCodServicioVO.getCodigoAdministradora() != null){
			stm.setStringAtName("codigoAdministradora", admCodServicioVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}
		// idSoiAdmCodServicio is not bound by this helper. SQL_INS fills that column from
		// SEQ_SOI_ADM_COD_SERVICIO.NEXTVAL, so any id already set on the VO is ignored on insert.
		if(admCodServicioVO.getIdSoiAdministradora() != null){
			stm.setIntAtName("idSoiAdministradora", admCodServicioVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
	}

	/**
	 * bindUpdateStatementValues
	 * @param ps the ps
	 * @param admCodServicioVO the admCodServicioVO
	 * @throws SQLException the SQLException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, AdmCodServicioVO admCodServicioVO) throws SQLException {  
		// Binds the same twelve columns as bindInsertStatementValues, with the same upper-casing
		// and null rules, plus the key used in the WHERE clause. Every column, creation fields
		// included, is set from the VO, so a field left null on the VO overwrites the stored value
		// with NULL.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;  
		if(admCodServicioVO.getIpModificacion() != null){
			stm.setStringAtName("ipModificacion", admCodServicioVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if(admCodServicioVO.getUsuarioModificacion() != null){
			stm.setStringAtName("usuarioModificacion", admCodServicioVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if(admCodServicioVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(admCodServicioVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if(admCodServicioVO.getIpCreacion() != null){
			stm.setStringAtName("ipCreacion", admCodServicioVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if(admCodServicioVO.getUsuarioCreacion() != null){
			stm.setStringAtName("usuarioCreacion", admCodServicioVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if(admCodServicioVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(admCodServicioVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if(admCodServicioVO.getCodigoServicio() != null){
			stm.setStringAtName("codigoServicio", admCodServicioVO.getCodigoServicio().toUpperCase());
		} else {
			stm.setNullAtName("codigoServicio", Types.VARCHAR);
		}
		if(admCodServicioVO.getTipoLiquidacion() != null){
			stm.setIntAtName("tipoLiquidacion", admCodServicioVO.getTipoLiquidacion());
		} else {
			stm.setNullAtName("tipoLiquidacion", Types.NUMERIC);
		}
		if(admCodServicioVO.getCodigoPlanilla() != null){
			stm.setStringAtName("codigoPlanilla", admCodServicioVO.getCodigoPlanilla().toUpperCase());
		} else {
			stm.setNullAtName("codigoPlanilla", Types.VARCHAR);
		}
		if(admCodServicioVO.getIdTipoPlanilla() != null){
			stm.setIntAtName("idTipoPlanilla", admCodServicioVO.getIdTipoPlanilla());
		} else {
			stm.setNullAtName("idTipoPlanilla", Types.NUMERIC);
		}
		if(admCodServicioVO.getCodigoAdministradora() != null){
			stm.setStringAtName("codigoAdministradora", admCodServicioVO.getCodigoAdministradora().toUpperCase());
		} else {
			stm.setNullAtName("codigoAdministradora", Types.VARCHAR);
		}
		if(admCodServicioVO.getIdSoiAdministradora() != null){
			stm.setIntAtName("idSoiAdministradora", admCodServicioVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		// A null id binds NULL, and WHERE ID_SOI_ADM_COD_SERVICIO = NULL matches no row. The
		// update then changes nothing and raises no error.
		if(admCodServicioVO.getIdSoiAdmCodServicio() != null){
			stm.setLongAtName("idSoiAdmCodServicio", admCodServicioVO.getIdSoiAdmCodServicio());
		} else {
			stm.setNullAtName("idSoiAdmCodServicio", Types.NUMERIC);
		}
	}

	/**
	 * bindSelectStatementValues
	 * @param ps the ps
	 * @param admCodServicioVO the admCodServicioVO
	 * @throws SQLException the SQLException
	 */
	private void bindSelectStatementValues(PreparedStatement ps, final AdmCodServicioVO admCodServicioVO) throws SQLException {
		// Only the primary key is bound. setLongAtName takes a primitive long, so the id must be
		// set on the VO: a null id fails on unboxing with NullPointerException, which passes
		// through the SQLException handler of findByPk.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;  
		stm.setLongAtName("idSoiAdmCodServicio", admCodServicioVO.getIdSoiAdmCodServicio());
	}

	/**
	 * buildVOForSelects
	 * @param rst the rst
	 * @param admCodServicioVO the admCodServicioVO
	 * @throws SQLException the SQLException
	 */
	private void buildVOForSelects(ResultSet rst, AdmCodServicioVO admCodServicioVO) throws SQLException {
		// Fills a VO from the current row, reading by the column aliases given in the SELECT
		// strings. Text and timestamp columns are copied only when non-null, so a NULL column
		// leaves that VO field as it was after construction.
		if(rst.getString("ipModificacion") != null){
			admCodServicioVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if(rst.getString("usuarioModificacion") != null){
			admCodServicioVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if(rst.getTimestamp("fechaModificacion") != null){
			admCodServicioVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if(rst.getString("ipCreacion") != null){
			admCodServicioVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if(rst.getString("usuarioCreacion") != null){
			admCodServicioVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if(rst.getTimestamp("fechaCreacion") != null){
			admCodServicioVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if(rst.getString("codigoServicio") != null){
			admCodServicioVO.setCodigoServicio(rst.getString("codigoServicio"));
		}
		// getInt returns 0 for a SQL NULL. Unlike the text columns, a NULL TIPO_LIQUIDACION
		// therefore arrives on the VO as 0 and cannot be told apart from a stored 0. The same
		// holds for ID_TIPO_PLANILLA, ID_SOI_ADMINISTRADORA and, through getLong, the key.
		admCodServicioVO.setTipoLiquidacion(rst.getInt("tipoLiquidacion"));
		if(rst.getString("codigoPlanilla") != null){
			admCodServicioVO.setCodigoPlanilla(rst.getString("codigoPlanilla"));
		}
		admCodServicioVO.setIdTipoPlanilla(rst.getInt("idTipoPlanilla"));
		if(rst.getString("codigoAdministradora") != null){
			admCodServicioVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		}
		admCodServicioVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		admCodServicioVO.setIdSoiAdmCodServicio(rst.getLong("idSoiAdmCodServicio"));
	}

	/**
	 * Se encarga de insertar en la base de datos.
	 * @param admCodServicioVO the admCodServicioVO
	 * @return AdmCodServicioVO the admCodServicioVO
	 * @throws ApplicationException Application Exception
	 */
	public AdmCodServicioVO insertar(final AdmCodServicioVO admCodServicioVO) throws ApplicationException {
		// Inserts one row and writes the key produced by the sequence back into the same VO, which
		// is then returned. The caller's object is changed in place rather than copied.
		long idGenerated;
		PreparedStatement ps = null;
		ResultSet rst = null;

		try {  
			final Connection conn = getConnection();  
			// Naming ID_SOI_ADM_COD_SERVICIO asks the driver to return that column after the
			// insert. That is how the NEXTVAL value reaches getGeneratedKeys below.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_ADM_COD_SERVICIO" });
			this.bindInsertStatementValues(ps, admCodServicioVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO keeps whatever id it had, and the method
			// still returns it without error.
			if (rst.next()) {
				idGenerated = rst.getLong(1);
				admCodServicioVO.setIdSoiAdmCodServicio(idGenerated);
			}
			// Logged only after the insert succeeded, so the VO shown already carries the new id.
			logger.debug("[OracleAdmCodServicioDAO.insertar(AdmCodServicioVO)]"+"["+SQL_INS+"]"+"["+admCodServicioVO+"]");
			return admCodServicioVO;
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleAdmCodServicioDAO.insertar(AdmCodServicioVO)]"+"["+SQL_INS+"]"+"["+admCodServicioVO+"]",se);
			// The log entry holds the SQL and the VO together with the exception, and the
			// SQLException becomes the cause of the SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before the statement that produced it. A failure while
			// closing is only logged as a warning, so it cannot replace the returned value or the
			// exception already in flight.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Se encarga de insertar en la base de datos.
	 * @param admCodServicioVOs the admCodServicioVOs
	 * @throws ApplicationException Application Exception
	 */
	public void insertar(final Collection<AdmCodServicioVO> admCodServicioVOs) throws ApplicationException {
		
		// Inserts every VO of the collection through one statement, using the Oracle driver's own
		// update batching. Unlike the single-row version, generated keys are never read here, so
		// the VOs come back without ids.
		OraclePreparedStatement ps = null;

		try {  
			final Connection conn = getConnection();  
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_ADM_COD_SERVICIO" });
			// setExecuteBatch makes the driver queue each executeUpdate and send the queue once it
			// holds this many rows. With 3 VOs the batch value is 3: the first two executeUpdate
			// calls only queue, and the third sends all three.
			ps.setExecuteBatch(admCodServicioVOs.size());
			for(AdmCodServicioVO admCodServicioVO:admCodServicioVOs){
				// Rebinding the same statement on each pass replaces the previous row's values.
				// This works because executeUpdate has already queued that row.
				this.bindInsertStatementValues(ps, admCodServicioVO);
				logger.debug("[OracleAdmCodServicioDAO.insertar(Collection<AdmCodServicioVO>)]"+"["+SQL_INS+"]"+"["+admCodServicioVO+"]");
				ps.executeUpdate();
			}
			// sendBatch flushes any rows still queued. When the loop reached the batch value,
			// nothing is left and this call sends nothing.
			ps.sendBatch();
		} catch (SQLException se) {
			// A failure on any row ends the loop, so the VOs after it are never bound or queued.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Se encarga de actualizar en la base  de datos.
	 * @param admCodServicioVO the admCodServicioVO
	 * @return AdmCodServicioVO the AdmCodServicioVO
	 * @throws ApplicationException Application Exception
	 */
	public AdmCodServicioVO updateByPK(final AdmCodServicioVO admCodServicioVO) throws ApplicationException {
		PreparedStatement ps = null;

		try {  
			final Connection conn = getConnection();  
			// Targets the single row whose ID_SOI_ADM_COD_SERVICIO equals the VO's id. All other
			// columns are rewritten from the VO.
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			this.bindUpdateStatementValues(ps, admCodServicioVO);
			// The affected-row count is not checked. An id that matches no row still returns the
			// VO as if it had been updated.
			ps.executeUpdate();
			logger.debug("[OracleAdmCodServicioDAO.updateByPK(AdmCodServicioVO)]"+"["+SQL_UPD_BY_PK+"]"+"["+admCodServicioVO+"]");
			return admCodServicioVO;
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleAdmCodServicioDAO.updateByPK(AdmCodServicioVO)]"+"["+SQL_UPD_BY_PK+"]"+"["+admCodServicioVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Se encarga de buscar en la base de datos el elemento especificado por la llave primaria.
	 * @param admCodServicioVO the admCodServicioVO
	 * @return admCodServicioVOFound the admCodServicioVO
	 * @throws ApplicationException Application Exception
	 */
	public AdmCodServicioVO  findByPk(final AdmCodServicioVO admCodServicioVO) throws ApplicationException {  
		PreparedStatement ps = null; 
		ResultSet rst = null;  
		// Stays null when no row matches, so callers get null rather than an empty VO.
		AdmCodServicioVO admCodServicioVOFound = null;

		try {  
			final Connection conn = getConnection();  
			ps = conn.prepareStatement(OracleAdmCodServicioDAO.SQL_SEL_BY_PK);  
			this.bindSelectStatementValues(ps, admCodServicioVO);
			rst = ps.executeQuery();  

			// Only the first row is read. The filter is on the primary key, so at most one row can
			// match.
			if (rst.next()) {  
				// A fresh VO is filled. The argument is used only for its id and is left
				// unchanged.
				admCodServicioVOFound = new AdmCodServicioVO(); 
				this.buildVOForSelects(rst, admCodServicioVOFound);
			}

			logger.debug("[OracleAdmCodServicioDAO.findByPk(AdmCodServicioVO)]"+"["+SQL_SEL_BY_PK+"]"+"["+admCodServicioVO+"]");
			return admCodServicioVOFound; 
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleAdmCodServicioDAO.findByPk(AdmCodServicioVO)]"+"["+SQL_SEL_BY_PK+"]"+"["+admCodServicioVO+"]",se);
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
	 * Se encarga de buscar en la base  de datos el conjunto de elementos que cumplan el criterio especificado en los parametros.
	 * @param {AdmCodServicioVO} admCodServicioVO the admCodServicioVO
	 * @return {Collection<AdmCodServicioVO>} admCodServicioVOFound the admCodServicioVO collection
	 * @throws ApplicationException Application Exception
	 */
	public Collection<AdmCodServicioVO>  findConsultarXIdSoiAdmIdTpPnllaTipoLiquidacion(final AdmCodServicioVO admCodServicioVO) throws ApplicationException {  
		PreparedStatement ps = null; 
		ResultSet rst = null;  
		// Starts empty and is returned as is when nothing matches, so this method returns an empty
		// list rather than null.
		Collection<AdmCodServicioVO> admCodServicioVOFound = new ArrayList<AdmCodServicioVO>();

		try {  
			final Connection conn = getConnection();  
			ps = conn.prepareStatement(OracleAdmCodServicioDAO.SQL_SEL_CONSULTARXIDSOIADMIDTPPNLLATIPOLIQUIDACION);  
			// All three filters must be set on the VO; see the binder at the end of the class.
			this.bindSelectStatementConsultarXIdSoiAdmIdTpPnllaTipoLiquidacion(ps, admCodServicioVO);
			rst = ps.executeQuery();  

			// Each row gets its own new VO. Reusing one object would leave every list entry
			// pointing at the values of the last row.
			while (rst.next()) {  
				AdmCodServicioVO admCodServicioVOElement = new AdmCodServicioVO();  
				this.buildVOForSelects(rst, admCodServicioVOElement);
				admCodServicioVOFound.add(admCodServicioVOElement);
			}

			logger.debug("[OracleAdmCodServicioDAO.findConsultarXIdSoiAdmIdTpPnllaTipoLiquidacion(AdmCodServicioVO)]"+"["+SQL_SEL_CONSULTARXIDSOIADMIDTPPNLLATIPOLIQUIDACION+"]"+"["+admCodServicioVO+"]");
			// Rows come back in whatever order the database returns them, since the SELECT has no
			// ORDER BY.
			return admCodServicioVOFound; 
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OracleAdmCodServicioDAO.findConsultarXIdSoiAdmIdTpPnllaTipoLiquidacion(AdmCodServicioVO)]"+"["+SQL_SEL_CONSULTARXIDSOIADMIDTPPNLLATIPOLIQUIDACION+"]"+"["+admCodServicioVO+"]");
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
	 * bindSelectStatementConsultarXIdSoiAdmIdTpPnllaTipoLiquidacion
	 * @param ps the ps
	 * @param admCodServicioVO the admCodServicioVO
	 * @throws SQLException the SQLException
	 */
	private void bindSelectStatementConsultarXIdSoiAdmIdTpPnllaTipoLiquidacion(PreparedStatement ps, final AdmCodServicioVO admCodServicioVO) throws SQLException {  
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;  
		// Binds the three filters of SQL_SEL_CONSULTARXIDSOIADMIDTPPNLLATIPOLIQUIDACION. Each
		// value is unboxed to int with no null check, so a null filter throws
		// NullPointerException. Because a NULL can never be sent, rows with NULL in any of these
		// three columns are never returned.
		stm.setIntAtName("idSoiAdministradora", admCodServicioVO.getIdSoiAdministradora());  
		stm.setIntAtName("idTipoPlanilla", admCodServicioVO.getIdTipoPlanilla());  
		stm.setIntAtName("tipoLiquidacion", admCodServicioVO.getTipoLiquidacion());  
	}
}
