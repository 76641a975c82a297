/*
 * Reads and writes rows of TMP_CORR_ERROR_FASE2 through Oracle JDBC named parameters, mapping each
 * row to and from a CorrErrorFase2VO. Insert and update pass a VO through a bind helper that turns
 * null fields into SQL NULL and upper-cases text, then run one statement; the select methods bind
 * their filter, run a query and hand each row to buildVOForSelects. The lookups by
 * ID_TMP_CORR_REGISTRO_TP2 come in three forms that share one WHERE clause: a full list, a page
 * cut out with nested ROWNUM queries, and a COUNT for sizing those pages. Each DAO method takes
 * its connection from the superclass and closes only its own statement and result set, so the
 * caller owns the connection's lifetime and transaction. SQLExceptions from the public methods are
 * rethrown wrapped in a SystemException with the general system code.
 */
package com.welvenex.arc.biz.dao;

import com.welvenex.arc.biz.model.CorrErrorFase2VO;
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
 * Clase DAO para la entidad 'TMP_CORR_ERROR_FASE2' que obtiene las operaciones
 * basicas para la capa de negocios.
 */
public class OracleCorrErrorFase2DAO extends CommonDAO {
	
	/**
	 * Debug and error lines record the SQL text together with the VO's toString output.
	 */
	private static final Logger logger = Logger.getLogger(OracleCorrErrorFase2DAO.class.getName());
	
	/**
	 * The primary key is never bound here: the sequence SEQ_TMP_CORR_ERROR_FASE2 supplies it at
	 * insert time, and the insert methods ask the driver to return that column as a generated key.
	 * Named markers such as :campo are filled through setXxxAtName in bindInsertStatementValues,
	 * so every marker name here must match the name used there.
	 */
	private static final String SQL_INS = "INSERT INTO TMP_CORR_ERROR_FASE2 (ERROR_SLN_COM_OTRO_REG,"
			   + "POSICION_FINAL, POSICION_INICIAL, CORREGIBLE, CORREGIDO, DESCRIPCION_ERROR, VALOR_ESPERADO, "
			   + "VALOR_ENCONTRADO, CAMPO, ID_TMP_CORR_REGISTRO_TP2, ID_TMP_CORR_ERROR_FASE2) VALUES "
			   + "(:errorSlnComOtroReg,:posicionFinal, :posicionInicial, :corregible, :corregido, :descripcionError, "
			   + ":valorEsperado, :valorEncontrado, :campo, :idTmpCorrRegistroTp2, SEQ_TMP_CORR_ERROR_FASE2.NEXTVAL)";

	/**
	 * Overwrites every non-key column of the row whose ID_TMP_CORR_ERROR_FASE2 matches, writing
	 * NULL wherever the VO field is null, so there is no partial update. It is bound by
	 * bindUpdateStatementValues, which also fills the :idTmpCorrErrorFase2 key marker.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE TMP_CORR_ERROR_FASE2 SET ERROR_SLN_COM_OTRO_REG=:errorSlnComOtroReg,"
			   + "POSICION_FINAL = :posicionFinal, POSICION_INICIAL = :posicionInicial, CORREGIBLE = :corregible,"
			   + " CORREGIDO = :corregido, DESCRIPCION_ERROR = :descripcionError, VALOR_ESPERADO = :valorEsperado,"
			   + " VALOR_ENCONTRADO = :valorEncontrado, CAMPO = :campo, ID_TMP_CORR_REGISTRO_TP2 = :idTmpCorrRegistroTp2"
			   + " WHERE ID_TMP_CORR_ERROR_FASE2 = :idTmpCorrErrorFase2";
	
	/**
	 * Each column is aliased to a VO property name because buildVOForSelects reads columns by
	 * these aliases. Every select in this class keeps the same alias set so that they can all
	 * share that builder.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT TMP_CORR_ERROR_FASE2.ERROR_SLN_COM_OTRO_REG errorSlnComOtroReg, "
			   + "TMP_CORR_ERROR_FASE2.POSICION_FINAL posicionFinal, TMP_CORR_ERROR_FASE2.POSICION_INICIAL posicionInicial, "
			   + "TMP_CORR_ERROR_FASE2.CORREGIBLE corregible, TMP_CORR_ERROR_FASE2.CORREGIDO corregido, "
			   + "TMP_CORR_ERROR_FASE2.DESCRIPCION_ERROR descripcionError, TMP_CORR_ERROR_FASE2.VALOR_ESPERADO valorEsperado,"
			   + " TMP_CORR_ERROR_FASE2.VALOR_ENCONTRADO valorEncontrado, TMP_CORR_ERROR_FASE2.CAMPO campo, TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2,"
			   + " TMP_CORR_ERROR_FASE2.ID_TMP_CORR_ERROR_FASE2 idTmpCorrErrorFase2 FROM TMP_CORR_ERROR_FASE2 "
			   + "WHERE TMP_CORR_ERROR_FASE2.ID_TMP_CORR_ERROR_FASE2 = :idTmpCorrErrorFase2 ";
	 
	/**
	 * Returns the rows of one parent ID_TMP_CORR_REGISTRO_TP2 whose CORREGIDO equals the bound
	 * value. The CORREGIDO value is taken from the VO rather than fixed in the SQL, so the caller
	 * chooses which state is fetched.
	 */
	private static final String SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO = "SELECT TMP_CORR_ERROR_FASE2."
			   + "ERROR_SLN_COM_OTRO_REG errorSlnComOtroReg,TMP_CORR_ERROR_FASE2.POSICION_FINAL posicionFinal, "
			   + "TMP_CORR_ERROR_FASE2.POSICION_INICIAL posicionInicial, TMP_CORR_ERROR_FASE2.CORREGIBLE corregible,"
			   + " TMP_CORR_ERROR_FASE2.CORREGIDO corregido, TMP_CORR_ERROR_FASE2.DESCRIPCION_ERROR descripcionError,"
			   + " TMP_CORR_ERROR_FASE2.VALOR_ESPERADO valorEsperado, TMP_CORR_ERROR_FASE2.VALOR_ENCONTRADO valorEncontrado,"
			   + " TMP_CORR_ERROR_FASE2.CAMPO campo, TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2,"
			   + " TMP_CORR_ERROR_FASE2.ID_TMP_CORR_ERROR_FASE2 idTmpCorrErrorFase2 FROM TMP_CORR_ERROR_FASE2 WHERE"
			   + " TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 = :PIdTmpCorrRegistroTp2 AND TMP_CORR_ERROR_FASE2.CORREGIDO = :PCorregido ";
			   
	/**
	 * The same filter wrapped for paging. The innermost query filters, the middle one numbers the
	 * rows with ROWNUM and stops at the upper bound, and the outer one drops rows numbered at or
	 * below the lower bound. The ROWNUM value has to be frozen as rn in the middle query because a
	 * ROWNUM > n test inside a single query matches nothing. The two bounds are the ? markers.
	 */
	private static final String SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO =  "SELECT errorSlnComOtroReg,posicionFinal, "
	   + "posicionInicial, corregible, corregido, descripcionError, valorEsperado, valorEncontrado, campo, idTmpCorrRegistroTp2, "
	   + "idTmpCorrErrorFase2 FROM ( SELECT rownum rn, posicionFinal,errorSlnComOtroReg, posicionInicial, corregible, corregido, "
	   + "descripcionError, valorEsperado, valorEncontrado, campo, idTmpCorrRegistroTp2, idTmpCorrErrorFase2 FROM ( SELECT TMP_CORR_ERROR_FASE2."
	   + "ERROR_SLN_COM_OTRO_REG errorSlnComOtroReg,TMP_CORR_ERROR_FASE2.POSICION_FINAL posicionFinal, TMP_CORR_ERROR_FASE2.POSICION_INICIAL "
	   + "posicionInicial, TMP_CORR_ERROR_FASE2.CORREGIBLE corregible, TMP_CORR_ERROR_FASE2.CORREGIDO corregido, TMP_CORR_ERROR_FASE2.DESCRIPCION_ERROR "
	   + "descripcionError, TMP_CORR_ERROR_FASE2.VALOR_ESPERADO valorEsperado, TMP_CORR_ERROR_FASE2.VALOR_ENCONTRADO "
	   + "valorEncontrado, TMP_CORR_ERROR_FASE2.CAMPO campo, TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 "
	   + "idTmpCorrRegistroTp2, TMP_CORR_ERROR_FASE2.ID_TMP_CORR_ERROR_FASE2 idTmpCorrErrorFase2 FROM TMP_CORR_ERROR_FASE2 WHERE "
	   + "TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 = :PIdTmpCorrRegistroTp2 AND TMP_CORR_ERROR_FASE2.CORREGIDO = :PCorregido " 
	   + " ) b WHERE rownum <= ?) WHERE rn > ?"; 
	
	/**
	 * Counts the rows the two queries above would return across all pages, using the same two
	 * named markers, so the non-paged binder serves it too.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO = 
				"SELECT COUNT(1) FROM TMP_CORR_ERROR_FASE2 WHERE TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 "
				+ "= :PIdTmpCorrRegistroTp2 AND TMP_CORR_ERROR_FASE2.CORREGIDO = :PCorregido";
	 
	/**
	 * Like the CORREGIDO-filtered query, but returns every row of the parent whatever its
	 * CORREGIDO value.
	 */
	private static final String SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2 = "SELECT TMP_CORR_ERROR_FASE2.ERROR_SLN_COM_OTRO_REG errorSlnComOtroReg,"
			   + "TMP_CORR_ERROR_FASE2.POSICION_FINAL posicionFinal, TMP_CORR_ERROR_FASE2.POSICION_INICIAL posicionInicial, "
			   + "TMP_CORR_ERROR_FASE2.CORREGIBLE corregible, TMP_CORR_ERROR_FASE2.CORREGIDO corregido, "
			   + "TMP_CORR_ERROR_FASE2.DESCRIPCION_ERROR descripcionError, TMP_CORR_ERROR_FASE2.VALOR_ESPERADO valorEsperado,"
			   + " TMP_CORR_ERROR_FASE2.VALOR_ENCONTRADO valorEncontrado, TMP_CORR_ERROR_FASE2.CAMPO campo, TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 idTmpCorrRegistroTp2,"
			   + " TMP_CORR_ERROR_FASE2.ID_TMP_CORR_ERROR_FASE2 idTmpCorrErrorFase2 FROM TMP_CORR_ERROR_FASE2 "
			   + "WHERE TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 = :PIdTmpCorrRegistroTp2 ";
			 
	/**
	 * Paged form of the parent-only query. It has just one named marker ahead of the two ROWNUM
	 * bounds.
	 */
	private static final String SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRREGISTROTP2 =  "SELECT errorSlnComOtroReg,posicionFinal, "
	   + "posicionInicial, corregible, corregido, descripcionError, valorEsperado, valorEncontrado, campo, idTmpCorrRegistroTp2, "
	   + "idTmpCorrErrorFase2 FROM ( SELECT rownum rn,errorSlnComOtroReg, posicionFinal, posicionInicial, corregible, corregido, "
	   + "descripcionError, valorEsperado, valorEncontrado, campo, idTmpCorrRegistroTp2, idTmpCorrErrorFase2 FROM ( SELECT TMP_CORR_ERROR_FASE2."
	   + "ERROR_SLN_COM_OTRO_REG errorSlnComOtroReg,TMP_CORR_ERROR_FASE2.POSICION_FINAL posicionFinal, TMP_CORR_ERROR_FASE2.POSICION_INICIAL "
	   + "posicionInicial, TMP_CORR_ERROR_FASE2.CORREGIBLE corregible, TMP_CORR_ERROR_FASE2.CORREGIDO corregido, TMP_CORR_ERROR_FASE2.DESCRIPCION_ERROR "
	   + "descripcionError, TMP_CORR_ERROR_FASE2.VALOR_ESPERADO valorEsperado, TMP_CORR_ERROR_FASE2.VALOR_ENCONTRADO "
	   + "valorEncontrado, TMP_CORR_ERROR_FASE2.CAMPO campo, TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 "
	   + "idTmpCorrRegistroTp2, TMP_CORR_ERROR_FASE2.ID_TMP_CORR_ERROR_FASE2 idTmpCorrErrorFase2 FROM TMP_CORR_ERROR_FASE2 WHERE "
	   + "TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 = :PIdTmpCorrRegistroTp2 " 
	   + " ) b WHERE rownum <= ?) WHERE rn > ?"; 
	
	/**
	 * Total count for the parent-only filter, filled by the one-parameter binder.
	 */
	private static final String SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRREGISTROTP2 = 
				"SELECT COUNT(1) FROM TMP_CORR_ERROR_FASE2 WHERE TMP_CORR_ERROR_FASE2.ID_TMP_CORR_REGISTRO_TP2 "
				+ "= :PIdTmpCorrRegistroTp2";
			 
	
	/**
	 * The connection is handed to CommonDAO. The methods below reach it only through getConnection
	 * and never close it.
	 */
	public OracleCorrErrorFase2DAO(Connection conn) {
		super(conn);
	}
	
	/*************************************************************************************/
	/******************************** BIND METHODS ***************************************/
	/*************************************************************************************/
	private void bindInsertStatementValues (PreparedStatement ps, CorrErrorFase2VO corrErrorFase2VO)
												throws SQLException {
		// The cast requires a statement from an Oracle driver connection. Otherwise a
		// ClassCastException is thrown, and the callers do not catch it because it is not an
		// SQLException.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		
		// Each wrapper field is checked before binding because setIntAtName and setLongAtName take
		// primitives, and unboxing a null would throw. A null becomes an explicit SQL NULL of the
		// column's JDBC type instead.
		if (corrErrorFase2VO.getErrorSlnComOtroReg() != null) {
			stm.setIntAtName("errorSlnComOtroReg", corrErrorFase2VO.getErrorSlnComOtroReg());
		} else {
			stm.setNullAtName("errorSlnComOtroReg",Types.NUMERIC);
		}
		
		if (corrErrorFase2VO.getPosicionFinal() != null) {
			stm.setLongAtName("posicionFinal", corrErrorFase2VO.getPosicionFinal());
		} else {
			stm.setNullAtName("posicionFinal",Types.NUMERIC);
		}
		
		if (corrErrorFase2VO.getPosicionInicial() != null) {
			stm.setLongAtName("posicionInicial", corrErrorFase2VO.getPosicionInicial());
		} else {
			stm.setNullAtName("posicionInicial",Types.NUMERIC);
		}
		
		if (corrErrorFase2VO.getCorregible() != null) {
			stm.setIntAtName("corregible", corrErrorFase2VO.getCorregible());
		} else {
			stm.setNullAtName("corregible",Types.NUMERIC);
		}
		
		if (corrErrorFase2VO.getCorregido() != null) {
			stm.setIntAtName("corregido", corrErrorFase2VO.getCorregido());
		} else {
			stm.setNullAtName("corregido",Types.NUMERIC);
		}
		
		// Text is upper-cased with the default-locale String.toUpperCase() before storage, so
		// 'fecha' is stored and later read back as 'FECHA'.
		if (corrErrorFase2VO.getDescripcionError() != null) {
			stm.setStringAtName("descripcionError", corrErrorFase2VO.getDescripcionError().toUpperCase());
		} else {
			stm.setNullAtName("descripcionError",Types.VARCHAR);
		}
		
		if (corrErrorFase2VO.getValorEsperado() != null) {
			stm.setStringAtName("valorEsperado", corrErrorFase2VO.getValorEsperado().toUpperCase());
		} else {
			stm.setNullAtName("valorEsperado",Types.VARCHAR);
		}
		
		if (corrErrorFase2VO.getValorEncontrado() != null) {
			stm.setStringAtName("valorEncontrado", corrErrorFase2VO.getValorEncontrado().toUpperCase());
		} else {
			stm.setNullAtName("valorEncontrado",Types.VARCHAR);
		}
		
		if (corrErrorFase2VO.getCampo() != null) {
			stm.setStringAtName("campo", corrErrorFase2VO.getCampo().toUpperCase());
		} else {
			stm.setNullAtName("campo",Types.VARCHAR);
		}
		
		// A null parent ID is bound as NULL like any other column; whether the row is then
		// accepted depends on the table's constraints.
		if (corrErrorFase2VO.getIdTmpCorrRegistroTp2() != null) {
			stm.setLongAtName("idTmpCorrRegistroTp2", corrErrorFase2VO.getIdTmpCorrRegistroTp2());
		} else {
			stm.setNullAtName("idTmpCorrRegistroTp2",Types.NUMERIC);
		}
    }
		
    /**
     * Binds the same ten column values as bindInsertStatementValues, with the same null handling
     * and upper-casing, plus the primary key for the WHERE clause. The two helpers have to change
     * together when a column is added to the SQL.
     */
    private void bindUpdateStatementValues (PreparedStatement ps, CorrErrorFase2VO corrErrorFase2VO)
    											throws SQLException {
    	OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        //Por cada valor nullable se controla que sea nulo, de ser nulo se settea como Types.*
        //Si no es nullo, se settea el valor del VO
		if (corrErrorFase2VO.getErrorSlnComOtroReg() != null) {
			stm.setIntAtName("errorSlnComOtroReg", corrErrorFase2VO.getErrorSlnComOtroReg());
		} else {
			stm.setNullAtName("errorSlnComOtroReg",Types.NUMERIC);
		}
		
		if (corrErrorFase2VO.getPosicionFinal() != null) {
			stm.setLongAtName("posicionFinal", corrErrorFase2VO.getPosicionFinal());
		} else {
			stm.setNullAtName("posicionFinal",Types.NUMERIC);
		}
		
		if (corrErrorFase2VO.getPosicionInicial() != null) {
			stm.setLongAtName("posicionInicial", corrErrorFase2VO.getPosicionInicial());
		} else {
			stm.setNullAtName("posicionInicial",Types.NUMERIC);
		}
		
		if (corrErrorFase2VO.getCorregible() != null) {
			stm.setIntAtName("corregible", corrErrorFase2VO.getCorregible());
		} else {
			stm.setNullAtName("corregible",Types.NUMERIC);
		}
		
		if (corrErrorFase2VO.getCorregido() != null) {
			stm.setIntAtName("corregido", corrErrorFase2VO.getCorregido());
		} else {
			stm.setNullAtName("corregido",Types.NUMERIC);
		}
		
		if (corrErrorFase2VO.getDescripcionError() != null) {
			// Upper-casing here matches the insert path, so an updated row stores text in the same
			// form as a freshly inserted one.
			stm.setStringAtName("descripcionError", corrErrorFase2VO.getDescripcionError().toUpperCase());
		} else {
			stm.setNullAtName("descripcionError",Types.VARCHAR);
		}
		
		if (corrErrorFase2VO.getValorEsperado() != null) {
			stm.setStringAtName("valorEsperado", corrErrorFase2VO.getValorEsperado().toUpperCase());
		} else {
			stm.setNullAtName("valorEsperado",Types.VARCHAR);
		}
		
		if (corrErrorFase2VO.getValorEncontrado() != null) {
			stm.setStringAtName("valorEncontrado", corrErrorFase2VO.getValorEncontrado().toUpperCase());
		} else {
			stm.setNullAtName("valorEncontrado",Types.VARCHAR);
		}
		
		if (corrErrorFase2VO.getCampo() != null) {
			stm.setStringAtName("campo", corrErrorFase2VO.getCampo().toUpperCase());
		} else {
			stm.setNullAtName("campo",Types.VARCHAR);
		}
		
		if (corrErrorFase2VO.getIdTmpCorrRegistroTp2() != null) {
			stm.setLongAtName("idTmpCorrRegistroTp2", corrErrorFase2VO.getIdTmpCorrRegistroTp2());
		} else {
			stm.setNullAtName("idTmpCorrRegistroTp2",Types.NUMERIC);
		}
		
		// The key is bound last to fill the WHERE marker. A null key binds NULL, and because ID =
		// NULL is never true in SQL, the update then changes no rows.
		if (corrErrorFase2VO.getIdTmpCorrErrorFase2() != null) {
			stm.setLongAtName("idTmpCorrErrorFase2", corrErrorFase2VO.getIdTmpCorrErrorFase2());
		} else {
			stm.setNullAtName("idTmpCorrErrorFase2",Types.NUMERIC);
		}
		
    }
    
	/**
	 * Only the primary key is read from the VO. It must be non-null: setLongAtName takes a long,
	 * and unboxing a null key throws a NullPointerException that findByPk does not catch.
	 */
	private void bindSelectStatementValues (PreparedStatement ps,CorrErrorFase2VO corrErrorFase2VO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setLongAtName("idTmpCorrErrorFase2", corrErrorFase2VO.getIdTmpCorrErrorFase2());
    }

	/*************************************************************************************/
	/***************************** END BIND METHODS **************************************/
	/*************************************************************************************/

	/*************************************************************************************/
	/****************************** BUILD VO METHODS *************************************/
	/*************************************************************************************/
  	/* 
 	 * Puebla el VO con los campos obtenidos en el resultado de una sentencia SQL SELECT
  	 */
	private void buildVOForSelects (ResultSet rst, CorrErrorFase2VO corrErrorFase2VO) throws SQLException {
		// getLong and getInt return 0 for SQL NULL, so a NULL in any numeric column reaches the VO
		// as 0 rather than null, and callers cannot tell 0 from missing.
		corrErrorFase2VO.setPosicionFinal(rst.getLong("posicionFinal"));
		corrErrorFase2VO.setPosicionInicial(rst.getLong("posicionInicial"));
		corrErrorFase2VO.setCorregible(rst.getInt("corregible"));
		corrErrorFase2VO.setCorregido(rst.getInt("corregido"));
		// Text columns are copied only when they are non-null; for a NULL column the VO field is
		// left as the fresh VO set it.
		if(rst.getString("descripcionError") != null) {
			corrErrorFase2VO.setDescripcionError(rst.getString("descripcionError"));
		}
		if(rst.getString("valorEsperado") != null) {
			corrErrorFase2VO.setValorEsperado(rst.getString("valorEsperado"));
		}
		if(rst.getString("valorEncontrado") != null) {
			corrErrorFase2VO.setValorEncontrado(rst.getString("valorEncontrado"));
		}
		if(rst.getString("campo") != null) {
			corrErrorFase2VO.setCampo(rst.getString("campo"));
		}
		// Columns are read by alias, so their order in the SELECT lists does not matter. The two
		// paged queries list posicionFinal and errorSlnComOtroReg in different orders with no
		// effect.
		corrErrorFase2VO.setErrorSlnComOtroReg(rst.getInt("errorSlnComOtroReg"));
		corrErrorFase2VO.setIdTmpCorrRegistroTp2(rst.getLong("idTmpCorrRegistroTp2"));
		corrErrorFase2VO.setIdTmpCorrErrorFase2(rst.getLong("idTmpCorrErrorFase2"));
    }

	/*************************************************************************************/
	/************************** END BUILD VO METHODS *************************************/
	/*************************************************************************************/

	/*************************************************************************************/
	/********************************* DAO METHODS ***************************************/
	/*************************************************************************************/
    /**
     * Inserta en la tabla el objeto corrErrorFase2VO recibido por parametro.
     *
     * @param corrErrorFase2VO Objeto con la informacion a insertar en la tabla
     *
     * @return El objeto insertado en la tabla
     */
	public CorrErrorFase2VO insertar(CorrErrorFase2VO corrErrorFase2VO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
        try {
        	Connection conn = getConnection();
        	// Passing the key column name makes the driver return the sequence-generated
        	// ID_TMP_CORR_ERROR_FASE2 through getGeneratedKeys.
        	ps = conn.prepareStatement(SQL_INS, new String[] {"ID_TMP_CORR_ERROR_FASE2"});
			bindInsertStatementValues(ps, corrErrorFase2VO);
			// The update has to run before getGeneratedKeys, which only holds the key once the row
			// exists.
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// Se setea la pk del registro que acaba de insertarse.
			if (rst.next()) {
				corrErrorFase2VO.setIdTmpCorrErrorFase2(rst.getLong(1));
			}
			logger.debug("[OracleCorrErrorFase2DAO.insertar(CorrErrorFase2VO)]["+SQL_INS+"]["+corrErrorFase2VO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrErrorFase2DAO.insertar(CorrErrorFase2VO)]["+SQL_INS+"]["+corrErrorFase2VO + "]", se);
	        throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			// Each close sits in its own try, so a failed close of the result set still lets the
			// statement close and does not hide an exception thrown in the body. The result set is
			// closed before the statement that produced it.
			if (rst != null) try{rst.close();} catch (SQLException se) {logger.warn("Excepci?n al cerrar resultset: ", se);}
			if (ps != null) try{ps.close();} catch (SQLException se) {logger.warn("Excepci?n al cerrar statement: ", se);}
		}
		// Returns the same VO instance, now carrying the new key, so callers may keep their own
		// reference. If the driver returns no key row, the VO keeps whatever ID it already had.
		// Its text fields keep their original case even though the row stores them upper-cased.
		return corrErrorFase2VO;
	}

    /**
     * Inserta en la tabla todos los objetos corrErrorFase2VO recibido por parametro.
     * Se ejecuta la sentencia de insercion en batch.
     *
     * @param elementCollection Coleccion de objetos a realizar la insercion en la tabla
     */
	public void insertar(Collection<CorrErrorFase2VO> elementCollection) throws ApplicationException {
		OraclePreparedStatement ps = null;

        try {
        	Connection conn = getConnection();
        	ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_TMP_CORR_ERROR_FASE2"});
			// Oracle update batching: each executeUpdate below queues a row, and the driver sends
			// the queue once it reaches this size. Math.max keeps the batch value at least 1 even
			// for an empty collection; then the loop does nothing and sendBatch has nothing to
			// send.
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));
			for(CorrErrorFase2VO corrErrorFase2VO : elementCollection){
				bindInsertStatementValues(ps, corrErrorFase2VO);
				logger.debug("[OracleCorrErrorFase2DAO.insertar(Collection<CorrErrorFase2VO>)]["+SQL_INS+"]["+corrErrorFase2VO + "]");	
				// Queues the currently bound values without a round trip until the queue reaches
				// the batch size. Because the size equals the collection size, the whole set goes
				// out when the last row is queued.
				ps.executeUpdate();
			}
			// Flushes any rows still queued. Generated keys are not read in this method, so the
			// VOs in the collection do not receive their new primary keys.
			ps.sendBatch();
		} catch (SQLException se) {
	        throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
		} finally {
			if (ps != null) try{ps.close();} catch (SQLException se) {logger.warn("Excepci?n al cerrar statement: ", se);}
		}
	}

    /**
     * Actualiza en la tabla el objeto corrErrorFase2VO recibido por parametro.
     * Se ejecuta la sentencia de actualizacion por PK.
     *
     * @param corrErrorFase2VO Objeto con la informacion a actualizar
     *
     * @return El objeto corrErrorFase2VO actualizado
     */
	public CorrErrorFase2VO updateByPK(CorrErrorFase2VO corrErrorFase2VO) throws ApplicationException {
		PreparedStatement ps = null;
        try {
        	Connection conn = getConnection();
		    ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, corrErrorFase2VO);
            // The affected-row count is not checked, so an update whose key matches no row
            // completes without any signal and still returns the VO.
            ps.executeUpdate();
            logger.debug("[OracleCorrErrorFase2DAO.updateByPK(CorrErrorFase2VO)]["+SQL_UPD_BY_PK+"][" + corrErrorFase2VO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrErrorFase2DAO.updateByPK(CorrErrorFase2VO)]["+SQL_UPD_BY_PK+"][" + corrErrorFase2VO + "]", se);
	        throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) try{ps.close();} catch (SQLException se) {logger.warn("Excepci?n al cerrar statement: ", se);}
		}
		// Returns the caller's VO as passed, with nothing read back from the table. Its text
		// therefore keeps the caller's case while the row holds the upper-cased form.
		return corrErrorFase2VO;
	}

    /**
     * Obtiene de la tabla el objeto correspondiente a la PK recibida por parametro.
     *
     * @param corrErrorFase2VO Objeto con la informacion de la PK
     *
     * @return El objeto corrErrorFase2VO encontrado
     */
	public CorrErrorFase2VO findByPk(CorrErrorFase2VO corrErrorFase2VO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, and that null is how callers learn the key is absent.
		CorrErrorFase2VO corrErrorFase2VOFound = null;
        try {
        	Connection conn = getConnection();
        	ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, corrErrorFase2VO);
			rst = ps.executeQuery();
			// Si devuelve registro, sera UNO SOLO ya que se realizo la busqueda por PK.
			if (rst.next()) {
				// A fresh VO is built rather than filling the argument, so the key VO passed in is
				// left unchanged.
				corrErrorFase2VOFound = new CorrErrorFase2VO();
				buildVOForSelects(rst, corrErrorFase2VOFound);
			}
			logger.debug("[OracleCorrErrorFase2DAO.findByPk(CorrErrorFase2VO)]["+SQL_SEL_BY_PK+"][" + corrErrorFase2VO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCorrErrorFase2DAO.findByPk(CorrErrorFase2VO)]["+SQL_SEL_BY_PK+"][" + corrErrorFase2VO + "]",se);
        	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) try{rst.close();} catch (SQLException se) {logger.warn(se);}
			if (ps != null) try{ps.close();} catch (SQLException se) {logger.warn(se);}
		}
		return corrErrorFase2VOFound;
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	*/  
	public Collection<CorrErrorFase2VO> findconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(CorrErrorFase2VO corrErrorFase2VO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Starts empty and is returned empty, never null, when no row matches.
		Collection<CorrErrorFase2VO> corrErrorFase2VOFound = new ArrayList<CorrErrorFase2VO>();
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO);
			// This binder is shared with the count query, so the list and the count see exactly
			// the same filter.
			bindSelectStatementconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(ps, corrErrorFase2VO);
			rst = ps.executeQuery();
			while(rst.next())
			{
				CorrErrorFase2VO corrErrorFase2VOElement = new CorrErrorFase2VO();
				buildVOForSelects(rst, corrErrorFase2VOElement);
				corrErrorFase2VOFound.add(corrErrorFase2VOElement);
			}
			logger.debug("[OracleCorrErrorFase2DAO.findconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(CorrErrorFase2VO)]"+"["+SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO+ "][" + corrErrorFase2VO + "]");
		}catch(SQLException se)
		{
			logger.error("[ERROR][OracleCorrErrorFase2DAO.findconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(CorrErrorFase2VO)]"+"["+SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO+ "][" + corrErrorFase2VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null) try{rst.close();}catch (SQLException se){logger.warn(se);}
			if (ps != null) try{ps.close();}catch (SQLException se){logger.warn(se);}
		}
		return corrErrorFase2VOFound;
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	* METODO PAGINADO  
	*/  
	public Collection<CorrErrorFase2VO> findconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(CorrErrorFase2VO corrErrorFase2VO,Integer numPag,Integer recPag) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CorrErrorFase2VO> corrErrorFase2VOFound = new ArrayList<CorrErrorFase2VO>();
		try{
			// Pages are numbered from 1 and recPag is the page size. For example, numPag=3 and
			// recPag=20 give regFinal=60 and regInicial=40, so rows numbered 41 to 60 come back;
			// numPag=1 gives 20 and 0, which is the first twenty rows.
			int regFinal=numPag.intValue()*recPag.intValue();
			// A null numPag or recPag throws a NullPointerException here, outside the SQLException
			// handling. numPag=0 gives regFinal=0, so ROWNUM <= 0 yields an empty page.
			int regInicial=recPag.intValue()*(numPag.intValue()-1);
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO);
			// The lower bound is passed before the upper bound here, but the binder places them by
			// its own order, upper bound first.
			bindSelectStatementPagingconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(ps, corrErrorFase2VO, regInicial, regFinal);
			rst = ps.executeQuery();
			while(rst.next())
			{
				CorrErrorFase2VO corrErrorFase2VOElement = new CorrErrorFase2VO();
				buildVOForSelects(rst, corrErrorFase2VOElement);
				corrErrorFase2VOFound.add(corrErrorFase2VOElement);
			}
			logger.debug("[OracleCorrErrorFase2DAO.findconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(CorrErrorFase2VO, int, int)]"+"["+SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO+ "][" + corrErrorFase2VO + "]");
		}catch(SQLException se)
		{
			logger.error("[ERROR][OracleCorrErrorFase2DAO.findconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(CorrErrorFase2VO, int, int)]"+"["+SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO+ "][" + corrErrorFase2VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null) try{rst.close();}catch (SQLException se){logger.warn(se);}
			if (ps != null) try{ps.close();}catch (SQLException se){logger.warn(se);}
		}
		return corrErrorFase2VOFound;
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	* Binder para las querys paginadas  
	*/  
	private void bindSelectStatementPagingconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(PreparedStatement ps, CorrErrorFase2VO corrErrorFase2VO, int regInicial, int regFinal) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm .setLongAtName("PIdTmpCorrRegistroTp2", corrErrorFase2VO.getIdTmpCorrRegistroTp2());
		stm .setIntAtName("PCorregido", corrErrorFase2VO.getCorregido());
		// The ? markers are numbered after the two named markers that come first in the SQL. The
		// first ? is therefore position 3 (ROWNUM <= regFinal) and the second is position 4 (rn >
		// regInicial); adding or removing a named marker shifts both positions.
		stm .setInt(3, regFinal);
		stm .setInt(4, regInicial);
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	* Conteo  
	*/  
	public long getCountByconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(CorrErrorFase2VO corrErrorFase2VO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		// COUNT always returns exactly one row, so this 0 default survives only if the query
		// returns none.
		long numeroRegistros = 0;
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO);
			bindSelectStatementconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(ps, corrErrorFase2VO);
			rst = ps.executeQuery();
			// The int from getInt is widened into the long result, which is the total across all
			// pages. For example, 45 rows with recPag=20 means pages 1 to 3, the last holding 5
			// rows.
			if (rst.next())
				numeroRegistros = rst.getInt(1);
		}catch(SQLException se)
		{
			logger.error("[ERROR][OracleCorrErrorFase2DAO.getCountByconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(CorrErrorFase2VO)]"+"["+SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRREGISTROTP2NOCORREGIDO+ "][" + corrErrorFase2VO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null) try{rst.close();}catch (SQLException se){logger.warn(se);}
			if (ps != null) try{ps.close();}catch (SQLException se){logger.warn(se);}
		}
		return numeroRegistros;
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	*/  
	private void bindSelectStatementconsultarTodoByIdTmpCorrRegistroTp2NoCorregido(PreparedStatement ps, CorrErrorFase2VO corrErrorFase2VO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// Both values are unboxed from the VO, so a null parent ID or a null CORREGIDO throws a
		// NullPointerException before the query runs. A null flag can therefore never select rows
		// whose CORREGIDO is NULL.
		stm .setLongAtName("PIdTmpCorrRegistroTp2", corrErrorFase2VO.getIdTmpCorrRegistroTp2());
		stm .setIntAtName("PCorregido", corrErrorFase2VO.getCorregido());
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	*/  
	public Collection<CorrErrorFase2VO> findconsultarTodoByIdTmpCorrRegistroTp2(CorrErrorFase2VO corrErrorFase2VO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CorrErrorFase2VO> corrErrorFase2VOFound = new ArrayList<CorrErrorFase2VO>();
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2);
			// Binds only the parent ID, so rows come back whatever their CORREGIDO value.
			bindSelectStatementconsultarTodoByIdTmpCorrRegistroTp2(ps, corrErrorFase2VO);
			rst = ps.executeQuery();
			while(rst.next())
			{
				CorrErrorFase2VO corrErrorFase2VOElement = new CorrErrorFase2VO();
				buildVOForSelects(rst, corrErrorFase2VOElement);
				corrErrorFase2VOFound.add(corrErrorFase2VOElement);
			}
			logger.debug("[OracleCorrErrorFase2DAO.findconsultarTodoByIdTmpCorrRegistroTp2(CorrErrorFase2VO)]"+"["+SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2+ "][" + corrErrorFase2VO + "]");
		}catch(SQLException se)
		{
			logger.error("[ERROR][OracleCorrErrorFase2DAO.findconsultarTodoByIdTmpCorrRegistroTp2(CorrErrorFase2VO)]"+"["+SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2+ "][" + corrErrorFase2VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null) try{rst.close();}catch (SQLException se){logger.warn(se);}
			if (ps != null) try{ps.close();}catch (SQLException se){logger.warn(se);}
		}
		return corrErrorFase2VOFound;
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	* METODO PAGINADO  
	*/  
	public Collection<CorrErrorFase2VO> findconsultarTodoByIdTmpCorrRegistroTp2(CorrErrorFase2VO corrErrorFase2VO,Integer numPag,Integer recPag) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CorrErrorFase2VO> corrErrorFase2VOFound = new ArrayList<CorrErrorFase2VO>();
		try{
			// Same page arithmetic as the CORREGIDO-filtered variant: numPag=2 and recPag=10 give
			// regFinal=20 and regInicial=10, which returns rows 11 to 20.
			int regFinal=numPag.intValue()*recPag.intValue();
			int regInicial=recPag.intValue()*(numPag.intValue()-1);
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_CONSULTARTODOBYIDTMPCORRREGISTROTP2);
			bindSelectStatementPagingconsultarTodoByIdTmpCorrRegistroTp2(ps, corrErrorFase2VO, regInicial, regFinal);
			rst = ps.executeQuery();
			while(rst.next())
			{
				CorrErrorFase2VO corrErrorFase2VOElement = new CorrErrorFase2VO();
				buildVOForSelects(rst, corrErrorFase2VOElement);
				corrErrorFase2VOFound.add(corrErrorFase2VOElement);
			}
			logger.debug("[OracleCorrErrorFase2DAO.findconsultarTodoByIdTmpCorrRegistroTp2(CorrErrorFase2VO, int, int)]"+"["+SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2+ "][" + corrErrorFase2VO + "]");
		}catch(SQLException se)
		{
			logger.error("[ERROR][OracleCorrErrorFase2DAO.findconsultarTodoByIdTmpCorrRegistroTp2(CorrErrorFase2VO, int, int)]"+"["+SQL_SEL_CONSULTARTODOBYIDTMPCORRREGISTROTP2+ "][" + corrErrorFase2VO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null) try{rst.close();}catch (SQLException se){logger.warn(se);}
			if (ps != null) try{ps.close();}catch (SQLException se){logger.warn(se);}
		}
		return corrErrorFase2VOFound;
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	* Binder para las querys paginadas  
	*/  
	private void bindSelectStatementPagingconsultarTodoByIdTmpCorrRegistroTp2(PreparedStatement ps, CorrErrorFase2VO corrErrorFase2VO, int regInicial, int regFinal) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm .setLongAtName("PIdTmpCorrRegistroTp2", corrErrorFase2VO.getIdTmpCorrRegistroTp2());
		// With a single named marker first in the SQL, ROWNUM <= ? is position 2 and rn > ? is
		// position 3, one lower than in the two-filter binder.
		stm .setInt(2, regFinal);
		stm .setInt(3, regInicial);
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	* Conteo  
	*/  
	public long getCountByconsultarTodoByIdTmpCorrRegistroTp2(CorrErrorFase2VO corrErrorFase2VO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		long numeroRegistros = 0;
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRREGISTROTP2);
			bindSelectStatementconsultarTodoByIdTmpCorrRegistroTp2(ps, corrErrorFase2VO);
			rst = ps.executeQuery();
			// Gives the number of rows the non-paged findconsultarTodoByIdTmpCorrRegistroTp2 would
			// return for the same VO.
			if (rst.next())
				numeroRegistros = rst.getInt(1);
		}catch(SQLException se)
		{
			logger.error("[ERROR][OracleCorrErrorFase2DAO.getCountByconsultarTodoByIdTmpCorrRegistroTp2(CorrErrorFase2VO)]"+"["+SQL_SEL_PAG_COUNT_CONSULTARTODOBYIDTMPCORRREGISTROTP2+ "][" + corrErrorFase2VO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}finally
		{
			if (rst != null) try{rst.close();}catch (SQLException se){logger.warn(se);}
			if (ps != null) try{ps.close();}catch (SQLException se){logger.warn(se);}
		}
		return numeroRegistros;
	}
	/**
	* TMP_CORR_REGISTRO_TP2->TMP_CORR_ERROR_FASE2
	*/  
	private void bindSelectStatementconsultarTodoByIdTmpCorrRegistroTp2(PreparedStatement ps, CorrErrorFase2VO corrErrorFase2VO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// A null parent ID throws a NullPointerException on unboxing. This binder serves both the
		// full list and the count.
		stm .setLongAtName("PIdTmpCorrRegistroTp2", corrErrorFase2VO.getIdTmpCorrRegistroTp2());
	}
	/*************************************************************************************/
	/****************************** END DAO METHODS ****************************************/
	/*************************************************************************************/
}
