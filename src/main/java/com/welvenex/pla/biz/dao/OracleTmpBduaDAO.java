/*
 * Data access for the TMP_BDUA table over a connection handed in at construction, built on Oracle
 * named-parameter binding. The public insert, update and lookup methods each prepare one of the
 * three SQL constants and fill its :name placeholders through a matching private bind helper. The
 * lookup turns a row back into a new value object through buildVOForSelects. Each SQLException is
 * rethrown as a SystemException with the general system code. Statements and result sets are
 * closed in finally blocks, but the connection is not, so it remains the caller's to manage.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.TmpBduaVO;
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
 * Each placeholder name in the SQL constants must match the string passed to setXxxAtName in the
 * bind helpers. Each column alias in SQL_SEL_BY_PK must match the label read in buildVOForSelects.
 */
public class OracleTmpBduaDAO extends CommonDAO {
	private static final Logger logger = Logger.getLogger(OracleTmpBduaDAO.class.getName());
	/**
	 * ID_TMP_BDUA is filled from SEQ_TMP_BDUA.NEXTVAL inside the statement, so the insert binder
	 * never binds an id, and callers read the new value back as a generated key.
	 */
	private static final String SQL_INS = "INSERT INTO TMP_BDUA (COINCIDENCIA, FECHA_AFILIACION_AFP, CODIGO_AFP, VALOR_UPC, TIPO_AFILIADO, FECHA_AFILIACION_EPS, SEGUNDO_NOMBRE, PRIMER_NOMBRE, SEGUNDO_APELLIDO, PRIMER_APELLIDO, CODIGO_EPS, SERIAL, NUMERO_IDENTIFICACION, COD_TP_IDENTIFICACION, ID_TMP_BDUA) VALUES (:coincidencia, :fechaAfiliacionAfp, :codigoAfp, :valorUpc, :tipoAfiliado, :fechaAfiliacionEps, :segundoNombre, :primerNombre, :segundoApellido, :primerApellido, :codigoEps, :serial, :numeroIdentificacion, :codTpIdentificacion, SEQ_TMP_BDUA.NEXTVAL)";
	private static final String SQL_UPD_BY_PK = "UPDATE TMP_BDUA SET COINCIDENCIA = :coincidencia, FECHA_AFILIACION_AFP = :fechaAfiliacionAfp, CODIGO_AFP = :codigoAfp, VALOR_UPC = :valorUpc, TIPO_AFILIADO = :tipoAfiliado, FECHA_AFILIACION_EPS = :fechaAfiliacionEps, SEGUNDO_NOMBRE = :segundoNombre, PRIMER_NOMBRE = :primerNombre, SEGUNDO_APELLIDO = :segundoApellido, PRIMER_APELLIDO = :primerApellido, CODIGO_EPS = :codigoEps, SERIAL = :serial, NUMERO_IDENTIFICACION = :numeroIdentificacion, COD_TP_IDENTIFICACION = :codTpIdentificacion WHERE ID_TMP_BDUA = :idTmpBdua";
	/**
	 * Columns are aliased to camelCase labels, so buildVOForSelects reads them by those labels and
	 * not by the column names.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT TMP_BDUA.COINCIDENCIA coincidencia, TMP_BDUA.FECHA_AFILIACION_AFP fechaAfiliacionAfp, TMP_BDUA.CODIGO_AFP codigoAfp, TMP_BDUA.VALOR_UPC valorUpc, TMP_BDUA.TIPO_AFILIADO tipoAfiliado, TMP_BDUA.FECHA_AFILIACION_EPS fechaAfiliacionEps, TMP_BDUA.SEGUNDO_NOMBRE segundoNombre, TMP_BDUA.PRIMER_NOMBRE primerNombre, TMP_BDUA.SEGUNDO_APELLIDO segundoApellido, TMP_BDUA.PRIMER_APELLIDO primerApellido, TMP_BDUA.CODIGO_EPS codigoEps, TMP_BDUA.SERIAL serial, TMP_BDUA.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_BDUA.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_BDUA.ID_TMP_BDUA idTmpBdua FROM TMP_BDUA WHERE TMP_BDUA.ID_TMP_BDUA = :idTmpBdua ";
	public OracleTmpBduaDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds the fourteen non-key insert placeholders. The statement must come from an Oracle
	 * driver, since it is cast to OraclePreparedStatement for binding by name.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			TmpBduaVO tmpBduaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// The same pattern holds for every field: a null value is bound as SQL NULL of a declared
		// type (NUMERIC for the numeric fields, VARCHAR for the text fields), and otherwise the
		// value itself is bound.
		if (tmpBduaVO.getCoincidencia() != null) {
			stm.setLongAtName("coincidencia", tmpBduaVO.getCoincidencia());
		} else {
			stm.setNullAtName("coincidencia", Types.NUMERIC);
		}
		if (tmpBduaVO.getFechaAfiliacionAfp() != null) {
			// Text is upper-cased before binding, so the table stores, for example, "ana" as
			// "ANA". The value object itself keeps the original case.
			stm.setStringAtName("fechaAfiliacionAfp", tmpBduaVO
					.getFechaAfiliacionAfp().toUpperCase());
		} else {
			stm.setNullAtName("fechaAfiliacionAfp", Types.VARCHAR);
		}
		if (tmpBduaVO.getCodigoAfp() != null) {
			stm.setStringAtName("codigoAfp", tmpBduaVO.getCodigoAfp()
					.toUpperCase());
		} else {
			stm.setNullAtName("codigoAfp", Types.VARCHAR);
		}
		if (tmpBduaVO.getValorUpc() != null) {
			stm.setLongAtName("valorUpc", tmpBduaVO.getValorUpc());
		} else {
			stm.setNullAtName("valorUpc", Types.NUMERIC);
		}
		if (tmpBduaVO.getTipoAfiliado() != null) {
			stm.setStringAtName("tipoAfiliado", tmpBduaVO.getTipoAfiliado()
					.toUpperCase());
		} else {
			stm.setNullAtName("tipoAfiliado", Types.VARCHAR);
		}
		if (tmpBduaVO.getFechaAfiliacionEps() != null) {
			stm.setStringAtName("fechaAfiliacionEps", tmpBduaVO
					.getFechaAfiliacionEps().toUpperCase());
		} else {
			stm.setNullAtName("fechaAfiliacionEps", Types.VARCHAR);
		}
		if (tmpBduaVO.getSegundoNombre() != null) {
			stm.setStringAtName("segundoNombre", tmpBduaVO.getSegundoNombre()
					.toUpperCase());
		} else {
			stm.setNullAtName("segundoNombre", Types.VARCHAR);
		}
		if (tmpBduaVO.getPrimerNombre() != null) {
			stm.setStringAtName("primerNombre", tmpBduaVO.getPrimerNombre()
					.toUpperCase());
		} else {
			stm.setNullAtName("primerNombre", Types.VARCHAR);
		}
		if (tmpBduaVO.getSegundoApellido() != null) {
			stm.setStringAtName("segundoApellido", tmpBduaVO.getSegundoApellido()
					.toUpperCase());
		} else {
			stm.setNullAtName("segundoApellido", Types.VARCHAR);
		}
		if (tmpBduaVO.getPrimerApellido() != null) {
			stm.setStringAtName("primerApellido", tmpBduaVO.getPrimerApellido()
					.toUpperCase());
		} else {
			stm.setNullAtName("primerApellido", Types.VARCHAR);
		}
		if (tmpBduaVO.getCodigoEps() != null) {
			stm.setStringAtName("codigoEps", tmpBduaVO.getCodigoEps()
					.toUpperCase());
		} else {
			stm.setNullAtName("codigoEps", Types.VARCHAR);
		}
		if (tmpBduaVO.getSerial() != null) {
			stm.setStringAtName("serial", tmpBduaVO.getSerial().toUpperCase());
		} else {
			stm.setNullAtName("serial", Types.VARCHAR);
		}
		if (tmpBduaVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", tmpBduaVO
					.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}
		if (tmpBduaVO.getCodTpIdentificacion() != null) {
			stm.setStringAtName("codTpIdentificacion", tmpBduaVO
					.getCodTpIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("codTpIdentificacion", Types.VARCHAR);
		}
	}
	
	/**
	 * Binds the same fourteen fields as the insert binder, with the same upper-casing, plus
	 * idTmpBdua for the WHERE clause. Every column is overwritten, so a null field in the value
	 * object clears that column.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, TmpBduaVO tmpBduaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		if(tmpBduaVO.getCoincidencia() != null) {
			stm.setLongAtName("coincidencia", tmpBduaVO.getCoincidencia());
		}
		else {
			stm.setNullAtName("coincidencia", Types.NUMERIC);			
		}
		if(tmpBduaVO.getFechaAfiliacionAfp() != null) {
			stm.setStringAtName("fechaAfiliacionAfp", tmpBduaVO.getFechaAfiliacionAfp().toUpperCase());
		}
		else {
			stm.setNullAtName("fechaAfiliacionAfp", Types.VARCHAR);			
		}
		if(tmpBduaVO.getCodigoAfp() != null) {
			stm.setStringAtName("codigoAfp", tmpBduaVO.getCodigoAfp().toUpperCase());
		}
		else {
			stm.setNullAtName("codigoAfp", Types.VARCHAR);			
		}
		if(tmpBduaVO.getValorUpc() != null) {
			stm.setLongAtName("valorUpc", tmpBduaVO.getValorUpc());
		}
		else {
			stm.setNullAtName("valorUpc", Types.NUMERIC);			
		}
		if(tmpBduaVO.getTipoAfiliado() != null) {
			stm.setStringAtName("tipoAfiliado", tmpBduaVO.getTipoAfiliado().toUpperCase());
		}
		else {
			stm.setNullAtName("tipoAfiliado", Types.VARCHAR);			
		}
		if(tmpBduaVO.getFechaAfiliacionEps() != null) {
			stm.setStringAtName("fechaAfiliacionEps", tmpBduaVO.getFechaAfiliacionEps().toUpperCase());
		}
		else {
			stm.setNullAtName("fechaAfiliacionEps", Types.VARCHAR);			
		}
		if(tmpBduaVO.getSegundoNombre() != null) {
			stm.setStringAtName("segundoNombre", tmpBduaVO.getSegundoNombre().toUpperCase());
		}
		else {
			stm.setNullAtName("segundoNombre", Types.VARCHAR);			
		}
		if(tmpBduaVO.getPrimerNombre() != null) {
			stm.setStringAtName("primerNombre", tmpBduaVO.getPrimerNombre().toUpperCase());
		}
		else {
			stm.setNullAtName("primerNombre", Types.VARCHAR);			
		}
		if(tmpBduaVO.getSegundoApellido() != null) {
			stm.setStringAtName("segundoApellido", tmpBduaVO.getSegundoApellido().toUpperCase());
		}
		else {
			stm.setNullAtName("segundoApellido", Types.VARCHAR);			
		}
		if(tmpBduaVO.getPrimerApellido() != null) {
			stm.setStringAtName("primerApellido", tmpBduaVO.getPrimerApellido().toUpperCase());
		}
		else {
			stm.setNullAtName("primerApellido", Types.VARCHAR);			
		}
		if(tmpBduaVO.getCodigoEps() != null) {
			stm.setStringAtName("codigoEps", tmpBduaVO.getCodigoEps().toUpperCase());
		}
		else {
			stm.setNullAtName("codigoEps", Types.VARCHAR);			
		}
		if(tmpBduaVO.getSerial() != null) {
			stm.setStringAtName("serial", tmpBduaVO.getSerial().toUpperCase());
		}
		else {
			stm.setNullAtName("serial", Types.VARCHAR);			
		}
		if(tmpBduaVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", tmpBduaVO.getNumeroIdentificacion().toUpperCase());
		}
		else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);			
		}
		if(tmpBduaVO.getCodTpIdentificacion() != null) {
			stm.setStringAtName("codTpIdentificacion", tmpBduaVO.getCodTpIdentificacion().toUpperCase());
		}
		else {
			stm.setNullAtName("codTpIdentificacion", Types.VARCHAR);			
		}
		// With a null id, the WHERE clause compares against NULL, which matches no row, so the
		// update changes nothing.
		if(tmpBduaVO.getIdTmpBdua() != null) {
			stm.setLongAtName("idTmpBdua", tmpBduaVO.getIdTmpBdua());
		}
		else {
			stm.setNullAtName("idTmpBdua", Types.NUMERIC);			
		}
	}
	
	/**
	 * The id is unboxed to a long here, so the caller must supply a non-null idTmpBdua.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, TmpBduaVO tmpBduaVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idTmpBdua", tmpBduaVO.getIdTmpBdua());
	}
	
	/**
	 * Copies one result row into the given value object.
	 */
	private void buildVOForSelects(ResultSet rst, TmpBduaVO tmpBduaVO) throws SQLException {
		// getLong returns 0 for a SQL NULL, so a null COINCIDENCIA or VALOR_UPC comes back as 0
		// and not as null.
		tmpBduaVO.setCoincidencia(rst.getLong("coincidencia"));	
		// Text fields are set only when the column is non-null, so a null column leaves that field
		// of the object as it was.
		if(rst.getString("fechaAfiliacionAfp") != null) {
			tmpBduaVO.setFechaAfiliacionAfp(rst.getString("fechaAfiliacionAfp"));
		}			
		if(rst.getString("codigoAfp") != null) {
			tmpBduaVO.setCodigoAfp(rst.getString("codigoAfp"));
		}			
		tmpBduaVO.setValorUpc(rst.getLong("valorUpc"));	
		if(rst.getString("tipoAfiliado") != null) {
			tmpBduaVO.setTipoAfiliado(rst.getString("tipoAfiliado"));
		}			
		if(rst.getString("fechaAfiliacionEps") != null) {
			tmpBduaVO.setFechaAfiliacionEps(rst.getString("fechaAfiliacionEps"));
		}			
		if(rst.getString("segundoNombre") != null) {
			tmpBduaVO.setSegundoNombre(rst.getString("segundoNombre"));
		}			
		if(rst.getString("primerNombre") != null) {
			tmpBduaVO.setPrimerNombre(rst.getString("primerNombre"));
		}			
		if(rst.getString("segundoApellido") != null) {
			tmpBduaVO.setSegundoApellido(rst.getString("segundoApellido"));
		}			
		if(rst.getString("primerApellido") != null) {
			tmpBduaVO.setPrimerApellido(rst.getString("primerApellido"));
		}			
		if(rst.getString("codigoEps") != null) {
			tmpBduaVO.setCodigoEps(rst.getString("codigoEps"));
		}			
		if(rst.getString("serial") != null) {
			tmpBduaVO.setSerial(rst.getString("serial"));
		}			
		if(rst.getString("numeroIdentificacion") != null) {
			tmpBduaVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}			
		if(rst.getString("codTpIdentificacion") != null) {
			tmpBduaVO.setCodTpIdentificacion(rst.getString("codTpIdentificacion"));
		}			
		tmpBduaVO.setIdTmpBdua(rst.getLong("idTmpBdua"));	
	}

	/**
	 * Inserts one row and returns the same object with its sequence-generated id set.
	 */
	public  TmpBduaVO insertar(TmpBduaVO tmpBduaVO) throws
			ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			Connection conn = getConnection();
			
			// Naming ID_TMP_BDUA as the generated-key column makes getGeneratedKeys return the
			// value taken from the sequence.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_TMP_BDUA"});
			
			bindInsertStatementValues(ps, tmpBduaVO);
			
			ps.executeUpdate();

			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the returned object keeps whatever id it already
			// had.
			if (rst.next()) {
				tmpBduaVO
						.setIdTmpBdua(rst.getLong(1));
			}
			// Logs the SQL text and the object's toString at debug level after a successful
			// insert.
			logger.debug("[OracleTmpBduaDAO.insertar(TmpBduaVO)]["+SQL_INS+"]["+tmpBduaVO+"]");
			return tmpBduaVO;
		} catch (java.sql.SQLException se) {
			logger.error("[ERROR][OracleTmpBduaDAO.insertar(TmpBduaVO)]["+SQL_INS+"]["+tmpBduaVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
					se);
		} finally {
			// Failures on close are logged as warnings and not thrown, so they cannot hide the
			// returned object or the SQLException being wrapped.
			if (rst != null) {
				try {
					rst.close();
				} catch (java.sql.SQLException se) {
					logger.warn("Excepción al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (java.sql.SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
	}
	
	/**
	 * Inserts every element with one prepared statement, using Oracle's driver-side batching.
	 * Generated keys are not read back here, so the objects in the collection do not receive their
	 * new ids.
	 */
	public void insertar(Collection<TmpBduaVO> elementCollection) throws
			ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[]{"ID_TMP_BDUA"});
			
			// Setting the batch size to the collection size makes each executeUpdate queue its row
			// until that many rows are pending. For example, with 3 elements, the first two calls
			// only queue rows and the third sends all three.
			ps.setExecuteBatch(elementCollection.size());
			
			for (TmpBduaVO tmpBduaVO : elementCollection) { 
				bindInsertStatementValues(ps, tmpBduaVO);
				logger.debug("[OracleTmpBduaDAO.insertar(Collection<TmpBduaVO>)]["+SQL_INS+"]["+tmpBduaVO+"]");
				ps.executeUpdate();
			}
			
			// Sends any rows still queued, so nothing is left unsent when the batch size is not
			// reached.
			ps.sendBatch();

		} catch (java.sql.SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
					se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (java.sql.SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
	}
	
	/**
	 * Updates the row whose ID_TMP_BDUA equals the object's id, and returns the same object. The
	 * number of affected rows is not checked, so a missing row is not reported.
	 */
	public  TmpBduaVO updateByPK(TmpBduaVO tmpBduaVO) throws
			ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			
			// All fifteen placeholders, including the key, are bound by bindUpdateStatementValues.
			bindUpdateStatementValues(ps, tmpBduaVO);
			
			ps.executeUpdate();
			logger.debug("[OracleTmpBduaDAO.updateByPK(TmpBduaVO)]["+SQL_UPD_BY_PK+"]["+tmpBduaVO+"]");
			return tmpBduaVO;
		} catch (java.sql.SQLException se) {
			logger.error("[ERROR][OracleTmpBduaDAO.updateByPK(TmpBduaVO)]["+SQL_UPD_BY_PK+"]["+tmpBduaVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
					se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (java.sql.SQLException se) {
					logger.warn("Excepción al cerrar statement: ", se);
				}
			}
		}
	}
	
	
	/**
	 * Looks up a row by the id in the given object and returns a new object built from it, or null
	 * when no row matches. Only the first row is used, and the argument itself is left unchanged.
	 */
	public  TmpBduaVO findByPk(TmpBduaVO tmpBduaVO) throws
			ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		TmpBduaVO tmpBduaVOFound = null;
		
		try {
			Connection conn = getConnection();
			
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			
			bindSelectStatementValues(ps, tmpBduaVO);

			rst = ps.executeQuery();

			// A fresh object is created only when a row exists, so a miss returns the null set
			// above.
			if (rst.next()) {
				tmpBduaVOFound = new TmpBduaVO();
				buildVOForSelects(rst, tmpBduaVOFound);
			}
			logger.debug("[OracleTmpBduaDAO.findByPk(TmpBduaVO)]["+SQL_SEL_BY_PK+"]["+tmpBduaVO+"]");
			return tmpBduaVOFound;
		} catch (java.sql.SQLException se) {
			logger.error("[ERROR][OracleTmpBduaDAO.findByPk(TmpBduaVO)]["+SQL_SEL_BY_PK+"]["+tmpBduaVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
					se);
		} finally {
			if (rst != null) {
				try {
					rst.close();				
				} catch (java.sql.SQLException se) {
					// A close failure is logged and not thrown, so it cannot replace the result or
					// the original exception.
					logger.warn(se); 
				}
			}
			if (ps != null) {
				try {
					ps.close();				
				} catch (java.sql.SQLException se) {
					logger.warn(se);
				}
			}
		}
	}
}
