/*
 * Stores, changes and reads rows of the TMP_ERROR_CORR_FASE1 table through Oracle JDBC. Each row
 * holds a value found, the value expected, its line and positions, and the corrector id it belongs
 * to. Each public method takes or returns ErrorCorrFase1VO objects. Write methods copy VO fields
 * into named bind variables through the bind helpers, and read methods rebuild VOs from result
 * rows through buildVOForSelects. All methods use the one connection held by CommonDAO and close
 * only their own statements and result sets, so the caller must keep that connection open for the
 * DAO's whole use. Any SQLException is logged and rethrown as a SystemException with the general
 * code.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.ErrorCorrFase1VO;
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
 * Works only with Oracle drivers: every bind helper casts the statement to OraclePreparedStatement
 * so it can bind by name, and the batch insert uses Oracle update batching.
 */
public class OracleErrorCorrFase1DAO extends CommonDAO {

	private static final Logger logger = Logger.getLogger(OracleErrorCorrFase1DAO.class.getName());

	/**
	 * The connection passed here is returned by getConnection() in every method. No method closes
	 * it, so committing and closing stay with whoever created it.
	 */
	public OracleErrorCorrFase1DAO( Connection conn) {
		super( conn);
	}


	/**
	 * The primary key is never bound. SEQ_TMP_ERROR_CORR_FASE1.NEXTVAL fills it, and the
	 * single-row insertar reads it back as a generated key.
	 */
	private static final String SQL_INS = "INSERT INTO TMP_ERROR_CORR_FASE1 (CORREGIBLE, AJUSTE_REALIZADO, VALOR_ESPERADO, VALOR_ENCONTRADO, POSICION_FINAL, POSICION_INICIAL, NUMERO_LINEA, TIPO_REGISTRO, NUMERO_IDENTIFICACION, COD_TP_IDENTIFICACION, ID_TMP_CORRECTOR, ID_TMP_ERROR_CORR_FASE1) VALUES (:corregible, :ajusteRealizado, :valorEsperado, :valorEncontrado, :posicionFinal, :posicionInicial, :numeroLinea, :tipoRegistro, :numeroIdentificacion, :codTpIdentificacion, :idTmpCorrector, SEQ_TMP_ERROR_CORR_FASE1.NEXTVAL)";

	/**
	 * Sets every data column from the VO, including nulls. A VO with only some fields filled will
	 * therefore clear the other columns of the matched row.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE TMP_ERROR_CORR_FASE1 SET CORREGIBLE = :corregible, AJUSTE_REALIZADO = :ajusteRealizado, VALOR_ESPERADO = :valorEsperado, VALOR_ENCONTRADO = :valorEncontrado, POSICION_FINAL = :posicionFinal, POSICION_INICIAL = :posicionInicial, NUMERO_LINEA = :numeroLinea, TIPO_REGISTRO = :tipoRegistro, NUMERO_IDENTIFICACION = :numeroIdentificacion, COD_TP_IDENTIFICACION = :codTpIdentificacion, ID_TMP_CORRECTOR = :idTmpCorrector WHERE ID_TMP_ERROR_CORR_FASE1 = :idTmpErrorCorrFase1";

	/**
	 * Column aliases such as ajusteRealizado are the labels buildVOForSelects reads, so any alias
	 * renamed here must be renamed there too.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT TMP_ERROR_CORR_FASE1.CORREGIBLE corregible, TMP_ERROR_CORR_FASE1.AJUSTE_REALIZADO ajusteRealizado, TMP_ERROR_CORR_FASE1.VALOR_ESPERADO valorEsperado, TMP_ERROR_CORR_FASE1.VALOR_ENCONTRADO valorEncontrado, TMP_ERROR_CORR_FASE1.POSICION_FINAL posicionFinal, TMP_ERROR_CORR_FASE1.POSICION_INICIAL posicionInicial, TMP_ERROR_CORR_FASE1.NUMERO_LINEA numeroLinea, TMP_ERROR_CORR_FASE1.TIPO_REGISTRO tipoRegistro, TMP_ERROR_CORR_FASE1.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_ERROR_CORR_FASE1.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR idTmpCorrector, TMP_ERROR_CORR_FASE1.ID_TMP_ERROR_CORR_FASE1 idTmpErrorCorrFase1 "
			+ "FROM TMP_ERROR_CORR_FASE1 WHERE TMP_ERROR_CORR_FASE1.ID_TMP_ERROR_CORR_FASE1 = :idTmpErrorCorrFase1 ";

	/**
	 * Takes named binds :ID_TMP_CORRECTOR and :CORREGIBLE. Both bind helpers for this query fill
	 * exactly those two names.
	 */
	private static final String SQL_SEL_PORIDTMPCORRECTORCORREGIBLE = "SELECT TMP_ERROR_CORR_FASE1.CORREGIBLE corregible, TMP_ERROR_CORR_FASE1.AJUSTE_REALIZADO ajusteRealizado, TMP_ERROR_CORR_FASE1.VALOR_ESPERADO valorEsperado, TMP_ERROR_CORR_FASE1.VALOR_ENCONTRADO valorEncontrado, TMP_ERROR_CORR_FASE1.POSICION_FINAL posicionFinal, TMP_ERROR_CORR_FASE1.POSICION_INICIAL posicionInicial, TMP_ERROR_CORR_FASE1.NUMERO_LINEA numeroLinea, TMP_ERROR_CORR_FASE1.TIPO_REGISTRO tipoRegistro, TMP_ERROR_CORR_FASE1.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_ERROR_CORR_FASE1.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR idTmpCorrector, TMP_ERROR_CORR_FASE1.ID_TMP_ERROR_CORR_FASE1 idTmpErrorCorrFase1 "
			+ "FROM TMP_ERROR_CORR_FASE1 WHERE TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR = :ID_TMP_CORRECTOR AND TMP_ERROR_CORR_FASE1.CORREGIBLE = :CORREGIBLE ";

	/**
	 * Oracle ROWNUM paging in two layers. The inner select keeps rows up to the first positional
	 * marker (regFinal), numbering them rn. The outer select keeps rn above the second marker
	 * (regInicial). Those markers are the 3rd and 4th bind positions, after the two named binds.
	 */
	private static final String SQL_SEL_PAG_PORIDTMPCORRECTORCORREGIBLE = "SELECT corregible, ajusteRealizado, valorEsperado, valorEncontrado, posicionFinal, posicionInicial, numeroLinea, tipoRegistro, numeroIdentificacion, codTpIdentificacion, idTmpCorrector, idTmpErrorCorrFase1 FROM ( SELECT rownum rn, corregible, ajusteRealizado, valorEsperado, valorEncontrado, posicionFinal, posicionInicial, numeroLinea, tipoRegistro, numeroIdentificacion, codTpIdentificacion, idTmpCorrector, idTmpErrorCorrFase1 FROM ( SELECT TMP_ERROR_CORR_FASE1.CORREGIBLE corregible, TMP_ERROR_CORR_FASE1.AJUSTE_REALIZADO ajusteRealizado, TMP_ERROR_CORR_FASE1.VALOR_ESPERADO valorEsperado, TMP_ERROR_CORR_FASE1.VALOR_ENCONTRADO valorEncontrado, TMP_ERROR_CORR_FASE1.POSICION_FINAL posicionFinal, TMP_ERROR_CORR_FASE1.POSICION_INICIAL posicionInicial, TMP_ERROR_CORR_FASE1.NUMERO_LINEA numeroLinea, TMP_ERROR_CORR_FASE1.TIPO_REGISTRO tipoRegistro, TMP_ERROR_CORR_FASE1.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_ERROR_CORR_FASE1.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR idTmpCorrector, TMP_ERROR_CORR_FASE1.ID_TMP_ERROR_CORR_FASE1 idTmpErrorCorrFase1 "
			+ "FROM TMP_ERROR_CORR_FASE1 WHERE TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR = :ID_TMP_CORRECTOR AND TMP_ERROR_CORR_FASE1.CORREGIBLE = :CORREGIBLE  ) b WHERE rownum <= ?) WHERE rn > ?";

	/**
	 * Counts the rows the unpaged corrector-and-corregible query returns, so a caller can work out
	 * how many pages exist.
	 */
	private static final String SQL_SEL_PAG_COUNT_PORIDTMPCORRECTORCORREGIBLE = "SELECT COUNT(1) FROM TMP_ERROR_CORR_FASE1 WHERE TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR = :ID_TMP_CORRECTOR AND TMP_ERROR_CORR_FASE1.CORREGIBLE = :CORREGIBLE";

	private static final String SQL_SEL_PORIDTMPCORRECTOR = "SELECT TMP_ERROR_CORR_FASE1.CORREGIBLE corregible, TMP_ERROR_CORR_FASE1.AJUSTE_REALIZADO ajusteRealizado, TMP_ERROR_CORR_FASE1.VALOR_ESPERADO valorEsperado, TMP_ERROR_CORR_FASE1.VALOR_ENCONTRADO valorEncontrado, TMP_ERROR_CORR_FASE1.POSICION_FINAL posicionFinal, TMP_ERROR_CORR_FASE1.POSICION_INICIAL posicionInicial, TMP_ERROR_CORR_FASE1.NUMERO_LINEA numeroLinea, TMP_ERROR_CORR_FASE1.TIPO_REGISTRO tipoRegistro, TMP_ERROR_CORR_FASE1.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_ERROR_CORR_FASE1.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR idTmpCorrector, TMP_ERROR_CORR_FASE1.ID_TMP_ERROR_CORR_FASE1 idTmpErrorCorrFase1 "
			+ "FROM TMP_ERROR_CORR_FASE1 WHERE TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR = :ID_TMP_CORRECTOR ";

	/**
	 * Same ROWNUM paging as the corregible version but with one named bind, so the two positional
	 * markers are bind positions 2 and 3.
	 */
	private static final String SQL_SEL_PAG_PORIDTMPCORRECTOR = "SELECT corregible, ajusteRealizado, valorEsperado, valorEncontrado, posicionFinal, posicionInicial, numeroLinea, tipoRegistro, numeroIdentificacion, codTpIdentificacion, idTmpCorrector, idTmpErrorCorrFase1 FROM ( SELECT rownum rn, corregible, ajusteRealizado, valorEsperado, valorEncontrado, posicionFinal, posicionInicial, numeroLinea, tipoRegistro, numeroIdentificacion, codTpIdentificacion, idTmpCorrector, idTmpErrorCorrFase1 FROM ( SELECT TMP_ERROR_CORR_FASE1.CORREGIBLE corregible, TMP_ERROR_CORR_FASE1.AJUSTE_REALIZADO ajusteRealizado, TMP_ERROR_CORR_FASE1.VALOR_ESPERADO valorEsperado, TMP_ERROR_CORR_FASE1.VALOR_ENCONTRADO valorEncontrado, TMP_ERROR_CORR_FASE1.POSICION_FINAL posicionFinal, TMP_ERROR_CORR_FASE1.POSICION_INICIAL posicionInicial, TMP_ERROR_CORR_FASE1.NUMERO_LINEA numeroLinea, TMP_ERROR_CORR_FASE1.TIPO_REGISTRO tipoRegistro, TMP_ERROR_CORR_FASE1.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_ERROR_CORR_FASE1.COD_TP_IDENTIFICACION codTpIdentificacion, TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR idTmpCorrector, TMP_ERROR_CORR_FASE1.ID_TMP_ERROR_CORR_FASE1 idTmpErrorCorrFase1 "
			+ "FROM TMP_ERROR_CORR_FASE1 WHERE TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR = :ID_TMP_CORRECTOR  ) b WHERE rownum <= ?) WHERE rn > ?";

	/**
	 * Counts the rows of the corrector-only query and binds the same single name as that query.
	 */
	private static final String SQL_SEL_PAG_COUNT_PORIDTMPCORRECTOR = "SELECT COUNT(1) FROM TMP_ERROR_CORR_FASE1 WHERE TMP_ERROR_CORR_FASE1.ID_TMP_CORRECTOR = :ID_TMP_CORRECTOR";

	/**
	 * Binds the eleven named values of SQL_INS. Each null VO field becomes an SQL NULL of NUMERIC
	 * or VARCHAR type. Each non-null string is upper-cased before binding, so stored text is
	 * always upper case: "abc" is stored as "ABC".
	 */
	private void bindInsertStatementValues(PreparedStatement ps, ErrorCorrFase1VO errorCorrFase1VO) throws SQLException {
		OraclePreparedStatement stm = ((OraclePreparedStatement)ps);

		if(errorCorrFase1VO.getCorregible() != null)
		{
			// getCorregible() is auto-unboxed to int only after the null check, so a null flag
			// never reaches setIntAtName.
			stm.setIntAtName("corregible", errorCorrFase1VO.getCorregible());
		}
		else
		{
			stm.setNullAtName("corregible", Types.NUMERIC);
		}

		if(errorCorrFase1VO.getAjusteRealizado() != null)
		{
			stm.setStringAtName("ajusteRealizado", errorCorrFase1VO.getAjusteRealizado().toUpperCase());
		}
		else
		{
			stm.setNullAtName("ajusteRealizado", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getValorEsperado() != null)
		{
			stm.setStringAtName("valorEsperado", errorCorrFase1VO.getValorEsperado().toUpperCase());
		}
		else
		{
			stm.setNullAtName("valorEsperado", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getValorEncontrado() != null)
		{
			stm.setStringAtName("valorEncontrado", errorCorrFase1VO.getValorEncontrado().toUpperCase());
		}
		else
		{
			stm.setNullAtName("valorEncontrado", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getPosicionFinal() != null)
		{
			stm.setLongAtName("posicionFinal", errorCorrFase1VO.getPosicionFinal());
		}
		else
		{
			stm.setNullAtName("posicionFinal", Types.NUMERIC);
		}

		if(errorCorrFase1VO.getPosicionInicial() != null)
		{
			stm.setLongAtName("posicionInicial", errorCorrFase1VO.getPosicionInicial());
		}
		else
		{
			stm.setNullAtName("posicionInicial", Types.NUMERIC);
		}

		if(errorCorrFase1VO.getNumeroLinea() != null)
		{
			stm.setLongAtName("numeroLinea", errorCorrFase1VO.getNumeroLinea());
		}
		else
		{
			stm.setNullAtName("numeroLinea", Types.NUMERIC);
		}

		if(errorCorrFase1VO.getTipoRegistro() != null)
		{
			stm.setStringAtName("tipoRegistro", errorCorrFase1VO.getTipoRegistro().toUpperCase());
		}
		else
		{
			stm.setNullAtName("tipoRegistro", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getNumeroIdentificacion() != null)
		{
			stm.setStringAtName("numeroIdentificacion", errorCorrFase1VO.getNumeroIdentificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getCodTpIdentificacion() != null)
		{
			stm.setStringAtName("codTpIdentificacion", errorCorrFase1VO.getCodTpIdentificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("codTpIdentificacion", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getIdTmpCorrector() != null)
		{
			stm.setLongAtName("idTmpCorrector", errorCorrFase1VO.getIdTmpCorrector());
		}
		else
		{
			stm.setNullAtName("idTmpCorrector", Types.NUMERIC);
		}

	}

	/**
	 * Same null and upper-case rules as the insert binder, plus the key idTmpErrorCorrFase1 used
	 * in the WHERE clause. Binding the key as NULL matches no row, because NULL never equals
	 * anything in SQL.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, ErrorCorrFase1VO errorCorrFase1VO) throws SQLException {
		OraclePreparedStatement stm = ((OraclePreparedStatement)ps);

		if(errorCorrFase1VO.getCorregible() != null)
		{
			stm.setIntAtName("corregible", errorCorrFase1VO.getCorregible());
		}
		else
		{
			stm.setNullAtName("corregible", Types.NUMERIC);
		}

		if(errorCorrFase1VO.getAjusteRealizado() != null)
		{
			stm.setStringAtName("ajusteRealizado", errorCorrFase1VO.getAjusteRealizado().toUpperCase());
		}
		else
		{
			stm.setNullAtName("ajusteRealizado", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getValorEsperado() != null)
		{
			stm.setStringAtName("valorEsperado", errorCorrFase1VO.getValorEsperado().toUpperCase());
		}
		else
		{
			stm.setNullAtName("valorEsperado", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getValorEncontrado() != null)
		{
			stm.setStringAtName("valorEncontrado", errorCorrFase1VO.getValorEncontrado().toUpperCase());
		}
		else
		{
			stm.setNullAtName("valorEncontrado", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getPosicionFinal() != null)
		{
			stm.setLongAtName("posicionFinal", errorCorrFase1VO.getPosicionFinal());
		}
		else
		{
			stm.setNullAtName("posicionFinal", Types.NUMERIC);
		}

		if(errorCorrFase1VO.getPosicionInicial() != null)
		{
			stm.setLongAtName("posicionInicial", errorCorrFase1VO.getPosicionInicial());
		}
		else
		{
			stm.setNullAtName("posicionInicial", Types.NUMERIC);
		}

		if(errorCorrFase1VO.getNumeroLinea() != null)
		{
			stm.setLongAtName("numeroLinea", errorCorrFase1VO.getNumeroLinea());
		}
		else
		{
			stm.setNullAtName("numeroLinea", Types.NUMERIC);
		}

		if(errorCorrFase1VO.getTipoRegistro() != null)
		{
			stm.setStringAtName("tipoRegistro", errorCorrFase1VO.getTipoRegistro().toUpperCase());
		}
		else
		{
			stm.setNullAtName("tipoRegistro", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getNumeroIdentificacion() != null)
		{
			stm.setStringAtName("numeroIdentificacion", errorCorrFase1VO.getNumeroIdentificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getCodTpIdentificacion() != null)
		{
			stm.setStringAtName("codTpIdentificacion", errorCorrFase1VO.getCodTpIdentificacion().toUpperCase());
		}
		else
		{
			stm.setNullAtName("codTpIdentificacion", Types.VARCHAR);
		}

		if(errorCorrFase1VO.getIdTmpCorrector() != null)
		{
			stm.setLongAtName("idTmpCorrector", errorCorrFase1VO.getIdTmpCorrector());
		}
		else
		{
			stm.setNullAtName("idTmpCorrector", Types.NUMERIC);
		}

		if(errorCorrFase1VO.getIdTmpErrorCorrFase1() != null)
		{
			stm.setLongAtName("idTmpErrorCorrFase1", errorCorrFase1VO.getIdTmpErrorCorrFase1());
		}
		else
		{
			stm.setNullAtName("idTmpErrorCorrFase1", Types.NUMERIC);
		}

	}

	/**
	 * Binds only the primary key. getIdTmpErrorCorrFase1() is unboxed to a long, so the VO must
	 * carry a non-null id or a NullPointerException is thrown before the query runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, ErrorCorrFase1VO errorCorrFase1VO) throws SQLException {
		OraclePreparedStatement stm = ((OraclePreparedStatement)ps);

		stm.setLongAtName("idTmpErrorCorrFase1", errorCorrFase1VO.getIdTmpErrorCorrFase1());

	}

	/**
	 * Fills a VO from the current row by the column aliases. Text columns are set only when
	 * non-null, so a NULL text column leaves the field as the fresh VO built it. Numeric columns
	 * are always set, and getInt/getLong return 0 for SQL NULL, so a NULL position or line number
	 * comes back as 0, never null.
	 */
	private void buildVOForSelects(ResultSet rst, ErrorCorrFase1VO errorCorrFase1VO) throws SQLException {
		errorCorrFase1VO.setCorregible(rst.getInt("corregible"));
		if(rst.getString("ajusteRealizado") != null)
		{
			errorCorrFase1VO.setAjusteRealizado(rst.getString("ajusteRealizado"));
		}
		if(rst.getString("valorEsperado") != null)
		{
			errorCorrFase1VO.setValorEsperado(rst.getString("valorEsperado"));
		}
		if(rst.getString("valorEncontrado") != null)
		{
			errorCorrFase1VO.setValorEncontrado(rst.getString("valorEncontrado"));
		}
		errorCorrFase1VO.setPosicionFinal(rst.getLong("posicionFinal"));
		errorCorrFase1VO.setPosicionInicial(rst.getLong("posicionInicial"));
		errorCorrFase1VO.setNumeroLinea(rst.getLong("numeroLinea"));
		if(rst.getString("tipoRegistro") != null)
		{
			errorCorrFase1VO.setTipoRegistro(rst.getString("tipoRegistro"));
		}
		if(rst.getString("numeroIdentificacion") != null)
		{
			errorCorrFase1VO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		if(rst.getString("codTpIdentificacion") != null)
		{
			errorCorrFase1VO.setCodTpIdentificacion(rst.getString("codTpIdentificacion"));
		}
		errorCorrFase1VO.setIdTmpCorrector(rst.getLong("idTmpCorrector"));
		errorCorrFase1VO.setIdTmpErrorCorrFase1(rst.getLong("idTmpErrorCorrFase1"));

	}

	/**
	 * Inserts one row and writes the key the sequence produced back into the same VO, which is
	 * then returned. If the driver gives no key, the VO's id is left as it was.
	 */
	public ErrorCorrFase1VO insertar(ErrorCorrFase1VO errorCorrFase1VO) throws ApplicationException
	 {
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try {
			Connection conn = getConnection();
			// Passing the key column name makes Oracle return ID_TMP_ERROR_CORR_FASE1 through
			// getGeneratedKeys. Without it the result set would not hold the new id.
			ps = conn.prepareStatement(SQL_INS, new String[]{"ID_TMP_ERROR_CORR_FASE1"});
			bindInsertStatementValues( ps, errorCorrFase1VO);

			ps.executeUpdate();
			
			// The generated-keys result set has one column, so getLong(1) is the new primary key
			// value.
			rst = ps.getGeneratedKeys();
			if (rst.next()) {
				errorCorrFase1VO.setIdTmpErrorCorrFase1((rst.getLong(1)));
			}	
			logger.debug("[OracleErrorCorrFase1DAO.insertar(ErrorCorrFase1VO)][" + SQL_INS + "][" + errorCorrFase1VO + "]");
			return errorCorrFase1VO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleErrorCorrFase1DAO.insertar(ErrorCorrFase1VO)][" + SQL_INS + "][" + errorCorrFase1VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			
			if( rst != null) {
				try {
					rst.close();
				} catch( SQLException se) {
					logger.warn( "Excepci?n al cerrar resultset: ", se);
				}
     		}
			
			if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( "Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Inserts many rows in Oracle update batches. Unlike the single-row overload it reads no
	 * generated keys, so the VOs in the collection keep whatever id they had.
	 */
	public void insertar(Collection<ErrorCorrFase1VO> elementCollection) throws ApplicationException {
	 	OraclePreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS);
			// Sets the batch size to the number of elements, so all inserts are queued and sent in
			// one round trip. Math.max keeps the value at least 1, so an empty collection still
			// gets a valid batch size.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));
			for(ErrorCorrFase1VO errorCorrFase1VO : elementCollection) {
				bindInsertStatementValues(ps, errorCorrFase1VO);
				logger.debug("[OracleErrorCorrFase1DAO.insertar(Collection<ErrorCorrFase1VO>)][" + SQL_INS + "][" + errorCorrFase1VO + "]");
				// With Oracle batching on, executeUpdate queues the bound row and only sends it
				// once the batch size is reached. For a collection of 5 the first four calls queue
				// and the fifth sends all five.
				ps.executeUpdate();
			}
			// Sends any queued rows that have not yet been sent. After a full batch has gone out
			// this sends nothing.
			ps.sendBatch();
		} catch (SQLException se) {
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally {
	     	if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( "Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Writes every column of the row whose key matches the VO's id and returns the same VO object.
	 */
	public ErrorCorrFase1VO updateByPK( ErrorCorrFase1VO errorCorrFase1VO) throws ApplicationException {
		PreparedStatement ps = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement( SQL_UPD_BY_PK);
			bindUpdateStatementValues( ps, errorCorrFase1VO);
			// The affected-row count is not checked, so a key that matches no row still returns
			// normally.
			ps.executeUpdate();
			logger.debug( "[OracleErrorCorrFase1DAO.updateByPK(ErrorCorrFase1VO)][" + SQL_UPD_BY_PK + "][" + errorCorrFase1VO + "]");
			return errorCorrFase1VO;
		} catch( SQLException se) {
			logger.error( "[ERROR][OracleErrorCorrFase1DAO.updateByPK(ErrorCorrFase1VO)][" + SQL_UPD_BY_PK + "][" + errorCorrFase1VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			
			if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( "Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Only the id of the VO passed in is read. The result is a new VO built from the row, or null
	 * when no row has that key.
	 */
	public ErrorCorrFase1VO findByPk( ErrorCorrFase1VO errorCorrFase1VO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		ErrorCorrFase1VO errorCorrFase1VOFound = null;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement( SQL_SEL_BY_PK);
			bindSelectStatementValues( ps, errorCorrFase1VO);
			rst = ps.executeQuery();
			// The key is the primary key, so at most one row can match and a single if suffices.
			if( rst.next()) {
				errorCorrFase1VOFound = new ErrorCorrFase1VO();
			 	buildVOForSelects( rst, errorCorrFase1VOFound);
			}
			logger.debug( "[OracleErrorCorrFase1DAO.findByPk(ErrorCorrFase1VO)][" + SQL_SEL_BY_PK + "][" + errorCorrFase1VO + "]");
			return errorCorrFase1VOFound;
		} catch( SQLException se) {
			logger.error( "[ERROR][OracleErrorCorrFase1DAO.findByPk(ErrorCorrFase1VO)][" + SQL_SEL_BY_PK + "][" + errorCorrFase1VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if( rst != null) {
				try {
					rst.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
			
			if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
		}
	}
	/**
	 * Returns all rows for one corrector id and corregible value, or an empty list when none
	 * match. Both VO fields must be non-null, because the bind helper unboxes them.
	 */
	public Collection<ErrorCorrFase1VO> findPorIdTmpCorrectorCorregible(ErrorCorrFase1VO errorCorrFase1VO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ErrorCorrFase1VO> errorCorrFase1VOFound = new ArrayList<ErrorCorrFase1VO>();

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement( SQL_SEL_PORIDTMPCORRECTORCORREGIBLE);
			bindSelectStatementPorIdTmpCorrectorCorregible(ps, errorCorrFase1VO);
			rst = ps.executeQuery();
			while( rst.next()) {
				ErrorCorrFase1VO errorCorrFase1VOElement = new ErrorCorrFase1VO();
				buildVOForSelects( rst, errorCorrFase1VOElement);
				errorCorrFase1VOFound.add(errorCorrFase1VOElement);
			}
			logger.debug( "[OracleErrorCorrFase1DAO.findPorIdTmpCorrectorCorregible(ErrorCorrFase1VO)][" + SQL_SEL_PORIDTMPCORRECTORCORREGIBLE + "][" + errorCorrFase1VO + "]");
			return errorCorrFase1VOFound;
		} catch( SQLException se) {
			logger.error( "[ERROR][OracleErrorCorrFase1DAO.findPorIdTmpCorrectorCorregible(ErrorCorrFase1VO)][" + SQL_SEL_PORIDTMPCORRECTORCORREGIBLE + "][" + errorCorrFase1VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if( rst != null) {
				try {
					rst.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
			
			if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
		}
	}

	/**
	 * Returns one page of the rows for a corrector id and corregible value. numPag counts from 1,
	 * recPag is the page size, and both are unboxed, so neither may be null.
	 */
	public Collection<ErrorCorrFase1VO> findPorIdTmpCorrectorCorregible(ErrorCorrFase1VO errorCorrFase1VO, Integer numPag, Integer recPag) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ErrorCorrFase1VO> errorCorrFase1VOFound = new ArrayList<ErrorCorrFase1VO>();
		
		try {
			// Turns page number and size into ROWNUM bounds. For numPag=3 and recPag=10,
			// regFinal=30 and regInicial=20, so the query keeps rows numbered 21 to 30. Page 1
			// gives 0 and 10, so rows 1 to 10.
			int regFinal = numPag * recPag;
			int regInicial = recPag * (numPag - 1);
			Connection conn = getConnection();
			ps = conn.prepareStatement( SQL_SEL_PAG_PORIDTMPCORRECTORCORREGIBLE);
			bindSelectStatementPagingPorIdTmpCorrectorCorregible(ps, errorCorrFase1VO, regInicial, regFinal);
			rst = ps.executeQuery();
			while( rst.next()) {
				ErrorCorrFase1VO errorCorrFase1VOElement = new ErrorCorrFase1VO();
				buildVOForSelects( rst, errorCorrFase1VOElement);
				errorCorrFase1VOFound.add(errorCorrFase1VOElement);
			}
			logger.debug( "[OracleErrorCorrFase1DAO.findPorIdTmpCorrectorCorregible(ErrorCorrFase1VO, int, int)][" + SQL_SEL_PORIDTMPCORRECTORCORREGIBLE + "][" + errorCorrFase1VO + "]");
			return errorCorrFase1VOFound;
		} catch( SQLException se) {
			logger.error( "[ERROR][OracleErrorCorrFase1DAO.findPorIdTmpCorrectorCorregible(ErrorCorrFase1VO, int, int)][" + SQL_SEL_PORIDTMPCORRECTORCORREGIBLE + "][" + errorCorrFase1VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if( rst != null) {
				try {
					rst.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
			
			if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
		}
	}

	/**
	 * Mixes named and positional binds on one statement. The two names take positions 1 and 2 in
	 * SQL order, so the ROWNUM limits go to positions 3 and 4.
	 */
	private void bindSelectStatementPagingPorIdTmpCorrectorCorregible(PreparedStatement ps, ErrorCorrFase1VO errorCorrFase1VO, int regInicial, int regFinal) throws SQLException {
		OraclePreparedStatement stm = ((OraclePreparedStatement)ps);

		stm.setLongAtName("ID_TMP_CORRECTOR", errorCorrFase1VO.getIdTmpCorrector());
		stm.setIntAtName("CORREGIBLE", errorCorrFase1VO.getCorregible());
		// regFinal goes to position 3, the inner "rownum <= ?", and regInicial to position 4, the
		// outer "rn > ?". Swapping them gives an empty page whenever regInicial < regFinal.
		stm.setInt(3, regFinal);
		stm.setInt(4, regInicial);
	}

	/**
	 * Counts matching rows for a corrector id and corregible value, and returns 0 if the count
	 * query returns no row.
	 */
	public long getCountByPorIdTmpCorrectorCorregible( ErrorCorrFase1VO errorCorrFase1VO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement( SQL_SEL_PAG_COUNT_PORIDTMPCORRECTORCORREGIBLE);
			bindSelectStatementPorIdTmpCorrectorCorregible(ps, errorCorrFase1VO);
			rst = ps.executeQuery();
			if( rst.next()) {
				// COUNT(1) is read with getInt and widened to the long return value.
				numeroRegistros = rst.getInt(1);
			}
		} catch( SQLException se) {
			logger.error( "[ERROR][OracleErrorCorrFase1DAO.getCountByPorIdTmpCorrectorCorregible(ErrorCorrFase1VO)][" + SQL_SEL_PAG_COUNT_PORIDTMPCORRECTORCORREGIBLE + "][" + errorCorrFase1VO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if( rst != null) {
				try {
					rst.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
			
			if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
		}

		return numeroRegistros;
	}

	/**
	 * Used by both the unpaged list and the count query for the corrector-and-corregible filter,
	 * since both use the same two named binds. Both getters are unboxed, so null values throw
	 * before execution.
	 */
	private void bindSelectStatementPorIdTmpCorrectorCorregible(PreparedStatement ps, ErrorCorrFase1VO errorCorrFase1VO) throws SQLException {
		OraclePreparedStatement stm = ((OraclePreparedStatement)ps);

		stm.setLongAtName("ID_TMP_CORRECTOR", errorCorrFase1VO.getIdTmpCorrector());
		stm.setIntAtName("CORREGIBLE", errorCorrFase1VO.getCorregible());

	}

	/**
	 * Returns all rows for one corrector id whatever their corregible value, or an empty list when
	 * none match.
	 */
	public Collection<ErrorCorrFase1VO> findPorIdTmpCorrector(ErrorCorrFase1VO errorCorrFase1VO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ErrorCorrFase1VO> errorCorrFase1VOFound = new ArrayList<ErrorCorrFase1VO>();

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement( SQL_SEL_PORIDTMPCORRECTOR);
			bindSelectStatementPorIdTmpCorrector(ps, errorCorrFase1VO);
			rst = ps.executeQuery();
			while( rst.next()) {
				ErrorCorrFase1VO errorCorrFase1VOElement = new ErrorCorrFase1VO();
				buildVOForSelects( rst, errorCorrFase1VOElement);
				errorCorrFase1VOFound.add(errorCorrFase1VOElement);
			}
			logger.debug( "[OracleErrorCorrFase1DAO.findPorIdTmpCorrector(ErrorCorrFase1VO)][" + SQL_SEL_PORIDTMPCORRECTOR + "][" + errorCorrFase1VO + "]");
			return errorCorrFase1VOFound;
		} catch( SQLException se) {
			logger.error( "[ERROR][OracleErrorCorrFase1DAO.findPorIdTmpCorrector(ErrorCorrFase1VO)][" + SQL_SEL_PORIDTMPCORRECTOR + "][" + errorCorrFase1VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if( rst != null) {
				try {
					rst.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
			
			if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
		}
	}

	/**
	 * Paged form of findPorIdTmpCorrector, with the same page arithmetic as the corregible
	 * version. numPag counts from 1 and neither argument may be null.
	 */
	public Collection<ErrorCorrFase1VO> findPorIdTmpCorrector(ErrorCorrFase1VO errorCorrFase1VO, Integer numPag, Integer recPag) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ErrorCorrFase1VO> errorCorrFase1VOFound = new ArrayList<ErrorCorrFase1VO>();
		
		try {
			// For numPag=2 and recPag=50, regFinal=100 and regInicial=50, so rows 51 to 100 are
			// returned.
			int regFinal = numPag * recPag;
			int regInicial = recPag * (numPag - 1);
			Connection conn = getConnection();
			ps = conn.prepareStatement( SQL_SEL_PAG_PORIDTMPCORRECTOR);
			bindSelectStatementPagingPorIdTmpCorrector(ps, errorCorrFase1VO, regInicial, regFinal);
			rst = ps.executeQuery();
			while( rst.next()) {
				ErrorCorrFase1VO errorCorrFase1VOElement = new ErrorCorrFase1VO();
				buildVOForSelects( rst, errorCorrFase1VOElement);
				errorCorrFase1VOFound.add(errorCorrFase1VOElement);
			}
			logger.debug( "[OracleErrorCorrFase1DAO.findPorIdTmpCorrector(ErrorCorrFase1VO, int, int)][" + SQL_SEL_PORIDTMPCORRECTOR + "][" + errorCorrFase1VO + "]");
			return errorCorrFase1VOFound;
		} catch( SQLException se) {
			logger.error( "[ERROR][OracleErrorCorrFase1DAO.findPorIdTmpCorrector(ErrorCorrFase1VO, int, int)][" + SQL_SEL_PORIDTMPCORRECTOR + "][" + errorCorrFase1VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if( rst != null) {
				try {
					rst.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
			
			if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
		}
	}

	/**
	 * Only one named bind comes first here, so the positional ROWNUM limits move to positions 2
	 * and 3, one earlier than in the corregible variant.
	 */
	private void bindSelectStatementPagingPorIdTmpCorrector(PreparedStatement ps, ErrorCorrFase1VO errorCorrFase1VO, int regInicial, int regFinal) throws SQLException {
		OraclePreparedStatement stm = ((OraclePreparedStatement)ps);

		stm.setLongAtName("ID_TMP_CORRECTOR", errorCorrFase1VO.getIdTmpCorrector());
		// Position 2 is the inner "rownum <= ?" and position 3 the outer "rn > ?", the same order
		// as in the SQL string.
		stm.setInt(2, regFinal);
		stm.setInt(3, regInicial);
	}

	/**
	 * Counts all rows for one corrector id, and returns 0 if no count row comes back.
	 */
	public long getCountByPorIdTmpCorrector( ErrorCorrFase1VO errorCorrFase1VO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement( SQL_SEL_PAG_COUNT_PORIDTMPCORRECTOR);
			bindSelectStatementPorIdTmpCorrector(ps, errorCorrFase1VO);
			rst = ps.executeQuery();
			if( rst.next()) {
				numeroRegistros = rst.getInt(1);
			}
		} catch( SQLException se) {
			logger.error( "[ERROR][OracleErrorCorrFase1DAO.getCountByPorIdTmpCorrector(ErrorCorrFase1VO)][" + SQL_SEL_PAG_COUNT_PORIDTMPCORRECTOR + "][" + errorCorrFase1VO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if( rst != null) {
				try {
					rst.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
			
			if( ps != null) {
				try {
					ps.close();
				} catch( SQLException se) {
					logger.warn( se);
				}
			}
		}

		return numeroRegistros;
	}

	/**
	 * Shared by findPorIdTmpCorrector and getCountByPorIdTmpCorrector, whose SQL both take the
	 * single :ID_TMP_CORRECTOR name. A null corrector id throws on unboxing.
	 */
	private void bindSelectStatementPorIdTmpCorrector(PreparedStatement ps, ErrorCorrFase1VO errorCorrFase1VO) throws SQLException {
		OraclePreparedStatement stm = ((OraclePreparedStatement)ps);

		stm.setLongAtName("ID_TMP_CORRECTOR", errorCorrFase1VO.getIdTmpCorrector());

	}

}
