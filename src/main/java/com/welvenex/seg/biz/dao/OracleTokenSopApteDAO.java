/*
 * Reads and writes rows of SOI_TOKEN_SOP_APTE over JDBC, mapping each row to and from a
 * TokenSopApteVO. Every public method takes the connection from CommonDAO and prepares one of the
 * static SQL strings. A private binder then fills the named placeholders after casting the
 * statement to OraclePreparedStatement, and for reads buildVOForSelects copies each row into a new
 * VO. Writes uppercase every string, but the finders bind token and identification number as
 * given. An SQLException becomes a SystemException with the general system code, and statements
 * and result sets are closed in finally blocks while the connection is not.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.TokenSopApteVO;
import com.raltetix.common.converters.CalendarConverter;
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

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Keeps no fields of its own besides the static logger; every JDBC statement and result set is a
 * local that is closed before the method returns.
 */
public class OracleTokenSopApteDAO extends CommonDAO {

	/**
	 * Shared by all instances and named after the class; debug entries carry the SQL text and the
	 * VO's toString, and error entries add the SQLException.
	 */
	private static final Logger logger;
	static {
		logger = Logger.getLogger(OracleTokenSopApteDAO.class.getName());
	}
	
	/**
	 * Constructor de OracleTokenSopApteDAO.
	 * @param conn Connection.
	 */
	public OracleTokenSopApteDAO(final Connection conn) {
		super(conn);
	}
	
	//-------------------------------------------------------------------
	//---------------- creacion de sqls estaticos -----------------------
	//-------------------------------------------------------------------
		
	
	/**
	 * Insert.
	 */
	private static final String SQL_INS = 
		"INSERT INTO SOI_TOKEN_SOP_APTE (" +
			"IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, " +
			"USUARIO_CREACION, TOKEN_USADO, TOKEN, ID_SOI_APORTANTE, ID_SOI_OPERADOR, " +
			"ID_SOI_SOPORTE_USUARIO, ID_SEG_USUARIO_INTERNO, NUMERO_IDENT_APTE, " +
 			"ID_SOI_TP_IDENT_APTE, ID_SOI_TOKEN_SOP_APTE" +
		") VALUES (" +
			":ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, " +
			":usuarioCreacion, :tokenUsado, :token, :idSoiAportante, :idSoiOperador, " +
			":idSoiSoporteUsuario, :idSegUsuarioInterno, :numeroIdentApte, " +
 			":idSoiTpIdentApte, SEQ_SOI_TOKEN_SOP_APTE.NEXTVAL" +
		")";	
	
	/**
	 * Update by pk.
	 */
	private static final String SQL_UPD_BY_PK = 
		"UPDATE SOI_TOKEN_SOP_APTE SET " +
			"IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, " +
			"IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, " +
			"TOKEN_USADO = :tokenUsado, TOKEN = :token, ID_SOI_APORTANTE = :idSoiAportante, " +
			"ID_SOI_OPERADOR = :idSoiOperador, ID_SOI_SOPORTE_USUARIO = :idSoiSoporteUsuario, ID_SEG_USUARIO_INTERNO = :idSegUsuarioInterno, " +
			"NUMERO_IDENT_APTE = :numeroIdentApte, ID_SOI_TP_IDENT_APTE = :idSoiTpIdentApte " +
		"WHERE ID_SOI_TOKEN_SOP_APTE = :idSoiTokenSopApte";
	
	/**
	 * Select by pk.
	 */
	private static final String SQL_SEL_BY_PK = 
		"SELECT " +
			"SOI_TOKEN_SOP_APTE.IP_MODIFICACION ipModificacion, SOI_TOKEN_SOP_APTE.FECHA_MODIFICACION fechaModificacion, SOI_TOKEN_SOP_APTE.USUARIO_MODIFICACION usuarioModificacion, " +
			"SOI_TOKEN_SOP_APTE.IP_CREACION ipCreacion, SOI_TOKEN_SOP_APTE.FECHA_CREACION fechaCreacion, SOI_TOKEN_SOP_APTE.USUARIO_CREACION usuarioCreacion, " +
			"SOI_TOKEN_SOP_APTE.TOKEN_USADO tokenUsado, SOI_TOKEN_SOP_APTE.TOKEN token, SOI_TOKEN_SOP_APTE.ID_SOI_APORTANTE idSoiAportante, " +
			"SOI_TOKEN_SOP_APTE.ID_SOI_OPERADOR idSoiOperador, SOI_TOKEN_SOP_APTE.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_TOKEN_SOP_APTE.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno, " +
			"SOI_TOKEN_SOP_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_TOKEN_SOP_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_TOKEN_SOP_APTE.ID_SOI_TOKEN_SOP_APTE idSoiTokenSopApte " +
		"FROM SOI_TOKEN_SOP_APTE " +
		"WHERE SOI_TOKEN_SOP_APTE.ID_SOI_TOKEN_SOP_APTE = :idSoiTokenSopApte ";
	
	/**
	 * Seleccionar datos para el aportante con el token de acceso en SOP.
	 */
	private static final String SQL_SEL_INFOAPORTANTETOKEN = 
		"SELECT " +
		"SOI_TOKEN_SOP_APTE.IP_MODIFICACION ipModificacion, SOI_TOKEN_SOP_APTE.FECHA_MODIFICACION fechaModificacion, SOI_TOKEN_SOP_APTE.USUARIO_MODIFICACION usuarioModificacion, " +
		"SOI_TOKEN_SOP_APTE.IP_CREACION ipCreacion, SOI_TOKEN_SOP_APTE.FECHA_CREACION fechaCreacion, SOI_TOKEN_SOP_APTE.USUARIO_CREACION usuarioCreacion, " +
		"SOI_TOKEN_SOP_APTE.TOKEN_USADO tokenUsado, SOI_TOKEN_SOP_APTE.TOKEN token, SOI_TOKEN_SOP_APTE.ID_SOI_APORTANTE idSoiAportante, " +
		"SOI_TOKEN_SOP_APTE.ID_SOI_OPERADOR idSoiOperador, SOI_TOKEN_SOP_APTE.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_TOKEN_SOP_APTE.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno, " +
		"SOI_TOKEN_SOP_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_TOKEN_SOP_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_TOKEN_SOP_APTE.ID_SOI_TOKEN_SOP_APTE idSoiTokenSopApte " +
		"FROM SOI_TOKEN_SOP_APTE " +
		"WHERE SOI_TOKEN_SOP_APTE.ID_SOI_TP_IDENT_APTE = :ID_SOI_TP_IDENT_APTE AND SOI_TOKEN_SOP_APTE.TOKEN = :TOKEN AND SOI_TOKEN_SOP_APTE.NUMERO_IDENT_APTE = :NUMERO_IDENT_APTE AND SOI_TOKEN_SOP_APTE.ID_SOI_SOPORTE_USUARIO = :ID_SOI_SOPORTE_USUARIO AND SOI_TOKEN_SOP_APTE.ID_SOI_OPERADOR = :ID_SOI_OPERADOR AND SOI_TOKEN_SOP_APTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE ";

	/**
	 * Seleccionar datos para el aportante con el token de acceso en Gestion.
	 */
	private static final String SQL_SEL_INFOAPORTANTETOKENGESTION = 
		"SELECT " +
		"SOI_TOKEN_SOP_APTE.IP_MODIFICACION ipModificacion, SOI_TOKEN_SOP_APTE.FECHA_MODIFICACION fechaModificacion, SOI_TOKEN_SOP_APTE.USUARIO_MODIFICACION usuarioModificacion, " +
		"SOI_TOKEN_SOP_APTE.IP_CREACION ipCreacion, SOI_TOKEN_SOP_APTE.FECHA_CREACION fechaCreacion, SOI_TOKEN_SOP_APTE.USUARIO_CREACION usuarioCreacion, " +
		"SOI_TOKEN_SOP_APTE.TOKEN_USADO tokenUsado, SOI_TOKEN_SOP_APTE.TOKEN token, SOI_TOKEN_SOP_APTE.ID_SOI_APORTANTE idSoiAportante, " +
		"SOI_TOKEN_SOP_APTE.ID_SOI_OPERADOR idSoiOperador, SOI_TOKEN_SOP_APTE.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_TOKEN_SOP_APTE.ID_SEG_USUARIO_INTERNO idSegUsuarioInterno, " +
		"SOI_TOKEN_SOP_APTE.NUMERO_IDENT_APTE numeroIdentApte, SOI_TOKEN_SOP_APTE.ID_SOI_TP_IDENT_APTE idSoiTpIdentApte, SOI_TOKEN_SOP_APTE.ID_SOI_TOKEN_SOP_APTE idSoiTokenSopApte " +
		"FROM SOI_TOKEN_SOP_APTE " +
		"WHERE SOI_TOKEN_SOP_APTE.ID_SOI_TP_IDENT_APTE = :ID_SOI_TP_IDENT_APTE AND SOI_TOKEN_SOP_APTE.TOKEN = :TOKEN AND SOI_TOKEN_SOP_APTE.NUMERO_IDENT_APTE = :NUMERO_IDENT_APTE AND SOI_TOKEN_SOP_APTE.ID_SEG_USUARIO_INTERNO = :ID_SEG_USUARIO_INTERNO AND SOI_TOKEN_SOP_APTE.ID_SOI_OPERADOR = :ID_SOI_OPERADOR AND SOI_TOKEN_SOP_APTE.ID_SOI_APORTANTE = :ID_SOI_APORTANTE ";

	
	/**
	 * Update token por Pk.
	 */
	private static final String SQL_UPD_TOKENUSADOBYPK = 
		"UPDATE SOI_TOKEN_SOP_APTE SET " +
			"TOKEN_USADO = :tokenUsado, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, " +
			"IP_MODIFICACION = :cantPlanillasCandidatas " +
			"WHERE ID_SOI_TOKEN_SOP_APTE = :idSoiTokenSopApte";
	
	//------------------------------------------------------------	------
	//---------------- metodos privados utilitarios --------- ------------
	//----------------------------------------------------------------- -
	
	/**
	 * Bind insert statement.
	 * @param ps PreparedStatement
	 * @param tokenSopApteVO TokenSopApteVO
	 * @throws java.sql.SQLException
	 */
	private void bindInsertStatementValues(
		final PreparedStatement ps, final TokenSopApteVO tokenSopApteVO) 
		throws java.sql.SQLException {
	    // Binding by placeholder name through setXxxAtName exists only on the Oracle driver's
	    // statement type, so this cast throws ClassCastException if the statement is of another
	    // type.
	    final OraclePreparedStatement stm = (OraclePreparedStatement) ps; 
		
	    // Each value is bound either as itself or as a typed SQL NULL, and strings are uppercased
	    // first, so a usuarioCreacion of "admin" is stored as "ADMIN".
	    if (tokenSopApteVO.getIpModificacion() != null) {
	    	stm.setStringAtName("ipModificacion", tokenSopApteVO.getIpModificacion().toUpperCase());
	    } else
	    	stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
	    
		// Calendar values become java.sql.Timestamp through CalendarConverter, and a null Calendar
		// is still bound as a TIMESTAMP NULL because every named placeholder in SQL_INS must
		// receive a value before execution.
		if (tokenSopApteVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tokenSopApteVO.getFechaModificacion()));
		} else
	    	stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		
	    if (tokenSopApteVO.getUsuarioModificacion() != null) {
	    	stm.setStringAtName("usuarioModificacion", tokenSopApteVO.getUsuarioModificacion().toUpperCase());
	    } else
	    	stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
	    
	    if (tokenSopApteVO.getIpCreacion() != null) {
	    	stm.setStringAtName("ipCreacion", tokenSopApteVO.getIpCreacion().toUpperCase());
	    } else
	    	stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
	    
		if (tokenSopApteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tokenSopApteVO.getFechaCreacion()));
		} else
	    	stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		
	    if (tokenSopApteVO.getUsuarioCreacion() != null) {
	    	stm.setStringAtName("usuarioCreacion", tokenSopApteVO.getUsuarioCreacion().toUpperCase());
	    } else
	    	stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
	    
		// The numeric wrappers are unboxed by setIntAtName and setLongAtName, so this null check
		// is what keeps a missing value from throwing NullPointerException.
		if (tokenSopApteVO.getTokenUsado() != null) {
			stm.setIntAtName("tokenUsado", tokenSopApteVO.getTokenUsado());
		} else
	    	stm.setNullAtName("tokenUsado", java.sql.Types.NUMERIC);
	    
	    // The token is stored uppercased, but the finders below bind it unchanged, so a lookup
	    // with "abc" does not match a row inserted with "abc" and stored as "ABC".
	    if (tokenSopApteVO.getToken() != null) {
	    	stm.setStringAtName("token", tokenSopApteVO.getToken().toUpperCase());
	    } else
	    	stm.setNullAtName("token", java.sql.Types.VARCHAR);
	    
		if (tokenSopApteVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", tokenSopApteVO.getIdSoiAportante());
		} else
	    	stm.setNullAtName("idSoiAportante", java.sql.Types.NUMERIC);
		
		if (tokenSopApteVO.getIdSoiOperador() != null) {
			stm.setIntAtName("idSoiOperador", tokenSopApteVO.getIdSoiOperador());
		} else
	    	stm.setNullAtName("idSoiOperador", java.sql.Types.NUMERIC);
		
		if (tokenSopApteVO.getIdSoiSoporteUsuario() != null) {
			stm.setLongAtName("idSoiSoporteUsuario", tokenSopApteVO.getIdSoiSoporteUsuario());
		} else
	    	stm.setNullAtName("idSoiSoporteUsuario", java.sql.Types.NUMERIC);
		
		if (tokenSopApteVO.getIdSegUsuarioInterno() != null) {
			stm.setLongAtName("idSegUsuarioInterno", tokenSopApteVO.getIdSegUsuarioInterno());
		} else
	    	stm.setNullAtName("idSegUsuarioInterno", java.sql.Types.NUMERIC);
		
	    // The identification number follows the same rule as the token: uppercased on write, bound
	    // as given when searching.
	    if (tokenSopApteVO.getNumeroIdentApte() != null) {
	    	stm.setStringAtName("numeroIdentApte", tokenSopApteVO.getNumeroIdentApte().toUpperCase());
	    } else
	    	stm.setNullAtName("numeroIdentApte", java.sql.Types.VARCHAR);
	    
		// No id is bound because SQL_INS takes ID_SOI_TOKEN_SOP_APTE from
		// SEQ_SOI_TOKEN_SOP_APTE.NEXTVAL, so any id already on the VO is ignored on insert.
		if (tokenSopApteVO.getIdSoiTpIdentApte() != null) {
			stm.setIntAtName("idSoiTpIdentApte", tokenSopApteVO.getIdSoiTpIdentApte());
		} else
	    	stm.setNullAtName("idSoiTpIdentApte", java.sql.Types.NUMERIC);
		
		
	}

	/**
	 * BindUpdateStatementValues.
	 * @param ps PreparedStatement.
	 * @param tokenSopApteVO TokenSopApteVO.
	 * @throws java.sql.SQLException
	 */
	private void bindUpdateStatementValues(
		final PreparedStatement ps, final TokenSopApteVO tokenSopApteVO) 
		throws java.sql.SQLException {
	    // Applies the same null and uppercase rules as bindInsertStatementValues to the same
	    // fields, plus the key. SQL_UPD_BY_PK rewrites every column of the matched row, creation
	    // audit columns included, so null fields on the VO overwrite stored values with NULL.
	    final OraclePreparedStatement stm = (OraclePreparedStatement) ps; 
	    
	    if (tokenSopApteVO.getIpModificacion() != null) {
	    	stm.setStringAtName("ipModificacion", tokenSopApteVO.getIpModificacion().toUpperCase());
	    } else
	    	stm.setNullAtName("ipModificacion", java.sql.Types.VARCHAR);
	    
		if (tokenSopApteVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tokenSopApteVO.getFechaModificacion()));
		} else
	    	stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
		
	    if (tokenSopApteVO.getUsuarioModificacion() != null) {
	    	stm.setStringAtName("usuarioModificacion", tokenSopApteVO.getUsuarioModificacion().toUpperCase());
	    } else
	    	stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
	    
	    if (tokenSopApteVO.getIpCreacion() != null) {
	    	stm.setStringAtName("ipCreacion", tokenSopApteVO.getIpCreacion().toUpperCase());
	    } else
	    	stm.setNullAtName("ipCreacion", java.sql.Types.VARCHAR);
	    
		if (tokenSopApteVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(tokenSopApteVO.getFechaCreacion()));
		} else
	    	stm.setNullAtName("fechaCreacion", java.sql.Types.TIMESTAMP);
		
	    if (tokenSopApteVO.getUsuarioCreacion() != null) {
	    	stm.setStringAtName("usuarioCreacion", tokenSopApteVO.getUsuarioCreacion().toUpperCase());
	    } else
	    	stm.setNullAtName("usuarioCreacion", java.sql.Types.VARCHAR);
	    
		if (tokenSopApteVO.getTokenUsado() != null) {
			stm.setIntAtName("tokenUsado", tokenSopApteVO.getTokenUsado());
		} else
	    	stm.setNullAtName("tokenUsado", java.sql.Types.NUMERIC);
	    
	    if (tokenSopApteVO.getToken() != null) {
	    	stm.setStringAtName("token", tokenSopApteVO.getToken().toUpperCase());
	    } else
	    	stm.setNullAtName("token", java.sql.Types.VARCHAR);
	    
		if (tokenSopApteVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", tokenSopApteVO.getIdSoiAportante());
		} else
	    	stm.setNullAtName("idSoiAportante", java.sql.Types.NUMERIC);
		
		if (tokenSopApteVO.getIdSoiOperador() != null) {
			stm.setIntAtName("idSoiOperador", tokenSopApteVO.getIdSoiOperador());
		} else
	    	stm.setNullAtName("idSoiOperador", java.sql.Types.NUMERIC);
		
		if (tokenSopApteVO.getIdSoiSoporteUsuario() != null) {
			stm.setLongAtName("idSoiSoporteUsuario", tokenSopApteVO.getIdSoiSoporteUsuario());
		} else
	    	stm.setNullAtName("idSoiSoporteUsuario", java.sql.Types.NUMERIC);
		
		if (tokenSopApteVO.getIdSegUsuarioInterno() != null) {
			stm.setLongAtName("idSegUsuarioInterno", tokenSopApteVO.getIdSegUsuarioInterno());
		} else
	    	stm.setNullAtName("idSegUsuarioInterno", java.sql.Types.NUMERIC);
		
	    if (tokenSopApteVO.getNumeroIdentApte() != null) {
	    	stm.setStringAtName("numeroIdentApte", tokenSopApteVO.getNumeroIdentApte().toUpperCase());
	    } else
	    	stm.setNullAtName("numeroIdentApte", java.sql.Types.VARCHAR);
	    
		if (tokenSopApteVO.getIdSoiTpIdentApte() != null) {
			stm.setIntAtName("idSoiTpIdentApte", tokenSopApteVO.getIdSoiTpIdentApte());
		} else
	    	stm.setNullAtName("idSoiTpIdentApte", java.sql.Types.NUMERIC);
		
		// A null key binds as NULL, and since NULL equals nothing in SQL the WHERE clause then
		// matches no row and nothing changes.
		if (tokenSopApteVO.getIdSoiTokenSopApte() != null) {
			stm.setLongAtName("idSoiTokenSopApte", tokenSopApteVO.getIdSoiTokenSopApte());
		} else
	    	stm.setNullAtName("idSoiTokenSopApte", java.sql.Types.NUMERIC);
	}
	
	/**
	 * Bind select statement values.
	 * @param ps PreparedStatement.
	 * @param tokenSopApteVO TokenSopApteVO.
	 * @throws java.sql.SQLException
	 */
	private void bindSelectStatementValues(
		final PreparedStatement ps, final TokenSopApteVO tokenSopApteVO) 
		throws java.sql.SQLException {
	    final OraclePreparedStatement stm = (OraclePreparedStatement) ps; 

		// There is no null check here: the key is unboxed for setLongAtName, so findByPk needs a
		// VO with idSoiTokenSopApte set or it throws NullPointerException.
		stm.setLongAtName("idSoiTokenSopApte", tokenSopApteVO.getIdSoiTokenSopApte());
		
	}

	/**
	 * BuildVOForSelects.
	 * @param rst ResultSet.
	 * @throws java.sql.SQLException
	 */		
	private void buildVOForSelects(
		final ResultSet rst, final TokenSopApteVO tokenSopApteVO) 
		throws java.sql.SQLException {
		
		// Nullable string and timestamp columns are copied only when non-null, so SQL NULLs leave
		// the VO field as it was; every caller passes a newly created VO.
		if (rst.getString("ipModificacion") != null) {
			tokenSopApteVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		
		if (rst.getTimestamp("fechaModificacion") != null) {
			tokenSopApteVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		
		if (rst.getString("usuarioModificacion") != null) {
			tokenSopApteVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		
		if (rst.getString("ipCreacion") != null) {
			tokenSopApteVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		
		if (rst.getTimestamp("fechaCreacion") != null) {
			tokenSopApteVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		
		if (rst.getString("usuarioCreacion") != null) {
			tokenSopApteVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		
		// Set with no null check; getInt returns 0 for SQL NULL, so a NULL TOKEN_USADO reads back
		// as 0, never null.
		tokenSopApteVO.setTokenUsado(rst.getInt("tokenUsado"));
		
		if (rst.getString("token") != null) {
			tokenSopApteVO.setToken(rst.getString("token"));
		}
		
		// The aportante and operador ids behave the same way: a NULL column becomes 0 on the VO.
		tokenSopApteVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
		
		tokenSopApteVO.setIdSoiOperador(rst.getInt("idSoiOperador"));
		
		// getBigDecimal returns null for SQL NULL where getLong would return 0, so this check
		// leaves a missing soporte user id unset instead of 0.
		if (rst.getBigDecimal("idSoiSoporteUsuario") != null) {
			tokenSopApteVO.setIdSoiSoporteUsuario(rst.getLong("idSoiSoporteUsuario"));
		}
		
		if (rst.getBigDecimal("idSegUsuarioInterno") != null) {
			tokenSopApteVO.setIdSegUsuarioInterno(rst.getLong("idSegUsuarioInterno"));
		}
		
		if (rst.getString("numeroIdentApte") != null) {
			tokenSopApteVO.setNumeroIdentApte(rst.getString("numeroIdentApte"));
		}
		
		tokenSopApteVO.setIdSoiTpIdentApte(rst.getInt("idSoiTpIdentApte"));
		
		// Read without a check because each query selects only rows matched by this key or by
		// non-null criteria; a NULL here would still read as 0.
		tokenSopApteVO.setIdSoiTokenSopApte(rst.getLong("idSoiTokenSopApte"));
		
	}
	
	//---------------------------------------------------------------------
	//-------- metodos publicos CRUD -----------------------------------
	//---------------------------------------------------------------------
	
	/**
	 * Inserta un row.
	 * @param tokenSopApteVO TokenSopApteVO
	 * @return TokenSopApteVO.
	 * @throws ApplicationException
	 */
	public TokenSopApteVO insertar(
		final TokenSopApteVO tokenSopApteVO) throws ApplicationException {
		
		// Declared outside the try so the finally block can close whichever of the two was
		// actually opened.
		PreparedStatement ps = null;
		ResultSet rst = null; 
		try {
			final Connection conn = getConnection();
			// Naming the key column makes the driver return the value the sequence produced for
			// ID_SOI_TOKEN_SOP_APTE through getGeneratedKeys.
			ps = conn.prepareStatement(SQL_INS, new String [] { "ID_SOI_TOKEN_SOP_APTE" });
			bindInsertStatementValues(ps, tokenSopApteVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// Copies the new key onto the caller's VO, which is also the returned object; if the
			// sequence yields 1042, getIdSoiTokenSopApte() is 1042 afterwards, and with no key row
			// the id stays as it was.
			if (rst.next()) {
				tokenSopApteVO.setIdSoiTokenSopApte(rst.getLong(1));
			}
			// Logged after the key is copied, so the debug entry shows the VO with its new id.
			logger.debug("[OracleTokenSopApteDAO.insertar(TokenSopApteVO)][" + 
				SQL_INS + "][" + tokenSopApteVO + "]");
			return tokenSopApteVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTokenSopApteDAO.insertar(TokenSopApteVO)][" +
					SQL_INS + "][" + tokenSopApteVO + "]", se);
			// The SQLException is logged with the statement and VO, then kept as the cause of the
			// SystemException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement; a close failure is only logged as a
			// warning so it cannot replace the returned value or the exception already thrown.
			if (rst != null)
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
		}
	}
	
	/**
	 * Insertar.
	 * @param elementCollection Collection.
	 * @throws ApplicationException
	 */
	public void insertar(
		final Collection<TokenSopApteVO> elementCollection)	throws ApplicationException {
		
		OraclePreparedStatement ps = null; 
		try {
			final Connection conn = getConnection();
			// The key column is requested as in the single insert, but getGeneratedKeys is never
			// read here, so the VOs come back without their new ids.
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String [] { "ID_SOI_TOKEN_SOP_APTE" });
			// Oracle update batching: with the batch size equal to the element count, each
			// executeUpdate queues its row and the driver sends them together when the count is
			// reached, so for three VOs the first two calls queue and the third sends all three.
			ps.setExecuteBatch(elementCollection.size());
			// All rows reuse one statement, and each pass rebinds every placeholder, so no value
			// carries over from the previous element.
			for (final TokenSopApteVO tokenSopApteVO : elementCollection) {
				bindInsertStatementValues(ps, tokenSopApteVO);
				logger.debug("[OracleTokenSopApteDAO.insertar(Collection<TokenSopApteVO>)][" + 
					SQL_INS + "][" + tokenSopApteVO + "]");
				ps.executeUpdate();
			}
			// Sends whatever rows are still queued before the statement is closed in the finally
			// block.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the other methods this path does not log the failure before wrapping it.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
		}	
	}
	
	/**
	 * Actualiza un row por pk.
	 * @param tokenSopApteVO TokenSopApteVO
	 * @return TokenSopApteVO.
	 * @throws ApplicationException
	 */
	public TokenSopApteVO updateByPK(final TokenSopApteVO tokenSopApteVO) 
		throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			// Binding must precede executeUpdate because every named placeholder, the key
			// included, has to hold a value when the statement runs.
			bindUpdateStatementValues(ps, tokenSopApteVO);
			// The update count is not checked, so a key that matches no row still returns
			// normally.
			ps.executeUpdate();
			logger.debug("[OracleTokenSopApteDAO.updateByPK(TokenSopApteVO)][" +
				SQL_UPD_BY_PK + "][" + tokenSopApteVO + "]");
			// Returns the same VO it was given, unchanged; nothing is read back from the database.
			return tokenSopApteVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTokenSopApteDAO.updateByPK(TokenSopApteVO)][" +
						SQL_UPD_BY_PK + "][" + tokenSopApteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null)
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
		}
	}
	
	/**
	 * Seleccionar un row all data por pk.
	 * @param tokenSopApteVO TokenSopApteVO
	 * @return TokenSopApteVO.
	 * @throws ApplicationException
	 */
	public TokenSopApteVO findByPk(
		final TokenSopApteVO tokenSopApteVO) throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null; 
		try {
			final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, tokenSopApteVO);
			rst = ps.executeQuery();
			// Stays null when no row has the key, which is how a caller tells a missing row from a
			// found one.
			TokenSopApteVO tokenSopApteVOFound = null;
			// Only the first row is read; the primary-key filter allows at most one.
			if (rst.next()) {
				tokenSopApteVOFound = new TokenSopApteVO();
				buildVOForSelects(rst, tokenSopApteVOFound);
			}
			logger.debug("[OracleTokenSopApteDAO.findByPk(TokenSopApteVO)][" +
				SQL_SEL_BY_PK + "][" + tokenSopApteVO + "]");
			return tokenSopApteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTokenSopApteDAO.findByPk(TokenSopApteVO)][" +
						SQL_SEL_BY_PK + "][" + tokenSopApteVO + "]", se);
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
	 * Seleccionar datos para el aportante con el token de acceso en SOP.
	 * @param tokenSopApteVO TokenSopApteVO
	 * @return Collection.
	 * @throws ApplicationException
	 */
	public Collection<TokenSopApteVO> findInfoAportanteToken(
		final TokenSopApteVO tokenSopApteVO) throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null; 
		// Created before the try, so a query with no matches returns an empty list, never null.
		final Collection<TokenSopApteVO> tokenSopApteVOFound = new ArrayList<TokenSopApteVO>();
		try {
			final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_INFOAPORTANTETOKEN);
			// All six criteria are required: the int and long ids are unboxed when bound, so a
			// null one throws NullPointerException before the query runs.
			bindSelectStatementInfoAportanteToken(ps, tokenSopApteVO);
			rst = ps.executeQuery();
			// Each row gets its own new VO, so the returned elements never share field values with
			// each other or with the input VO.
			while (rst.next()) {
				final TokenSopApteVO tokenSopApteVOElement = new TokenSopApteVO();
				buildVOForSelects(rst, tokenSopApteVOElement);
				tokenSopApteVOFound.add(tokenSopApteVOElement);
			}
			logger.debug("[OracleTokenSopApteDAO.findInfoAportanteToken(TokenSopApteVO)][" +
				SQL_SEL_INFOAPORTANTETOKEN + "][" + tokenSopApteVO + "]");
			return tokenSopApteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTokenSopApteDAO.findInfoAportanteToken(TokenSopApteVO)][" +
						SQL_SEL_INFOAPORTANTETOKEN + "][" + tokenSopApteVO + "]", se);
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
	 * Bind select statement.
	 * @param ps PreparedStatement.
	 * @param tokenSopApteVO TokenSopApteVO.
	 * @throws SQLException.
	 */
	private void bindSelectStatementInfoAportanteToken(
			final PreparedStatement ps, final TokenSopApteVO tokenSopApteVO) 
			throws SQLException {
		    final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		    
		    // Filters on the tipo, token, number, soporte user, operador and aportante columns;
		    // unlike the write binders, token and number are not uppercased.
		    stm.setIntAtName("ID_SOI_TP_IDENT_APTE", tokenSopApteVO.getIdSoiTpIdentApte());
		    // A null token binds as NULL, and TOKEN = NULL matches no row, so the result is then
		    // an empty list.
		    stm.setStringAtName("TOKEN", tokenSopApteVO.getToken());
		    stm.setStringAtName("NUMERO_IDENT_APTE", tokenSopApteVO.getNumeroIdentApte());
		    stm.setLongAtName("ID_SOI_SOPORTE_USUARIO", tokenSopApteVO.getIdSoiSoporteUsuario());
		    stm.setIntAtName("ID_SOI_OPERADOR", tokenSopApteVO.getIdSoiOperador());
		    stm.setLongAtName("ID_SOI_APORTANTE", tokenSopApteVO.getIdSoiAportante());
	}	
	
	
	/**
	 * Seleccionar datos para el aportante con el token de acceso en Gestion.
	 * @param tokenSopApteVO TokenSopApteVO
	 * @return Collection.
	 * @throws ApplicationException
	 */
	public Collection<TokenSopApteVO> findInfoAportanteTokenGestion(
		final TokenSopApteVO tokenSopApteVO) throws ApplicationException {
		
		PreparedStatement ps = null;
		ResultSet rst = null; 
		final Collection<TokenSopApteVO> tokenSopApteVOFound = new ArrayList<TokenSopApteVO>();
		try {
			final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_INFOAPORTANTETOKENGESTION);
			// Same flow as findInfoAportanteToken; only the SQL and binder differ, filtering by
			// ID_SEG_USUARIO_INTERNO instead of ID_SOI_SOPORTE_USUARIO.
			bindSelectStatementInfoAportanteTokenGestion(ps, tokenSopApteVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				final TokenSopApteVO tokenSopApteVOElement = new TokenSopApteVO();
				buildVOForSelects(rst, tokenSopApteVOElement);
				tokenSopApteVOFound.add(tokenSopApteVOElement);
			}
			logger.debug("[OracleTokenSopApteDAO.findInfoAportanteTokenGestion(TokenSopApteVO)][" +
				SQL_SEL_INFOAPORTANTETOKENGESTION + "][" + tokenSopApteVO + "]");
			return tokenSopApteVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTokenSopApteDAO.findInfoAportanteTokenGestion(TokenSopApteVO)][" +
						SQL_SEL_INFOAPORTANTETOKENGESTION + "][" + tokenSopApteVO + "]", se);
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
	 * Bind select statement.
	 * @param ps PreparedStatement.
	 * @param tokenSopApteVO TokenSopApteVO.
	 * @throws SQLException.
	 */
	private void bindSelectStatementInfoAportanteTokenGestion(
		final PreparedStatement ps, final TokenSopApteVO tokenSopApteVO) 
		throws SQLException {
	    final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
	    
	    stm.setIntAtName("ID_SOI_TP_IDENT_APTE", tokenSopApteVO.getIdSoiTpIdentApte());
	    stm.setStringAtName("TOKEN", tokenSopApteVO.getToken());
	    stm.setStringAtName("NUMERO_IDENT_APTE", tokenSopApteVO.getNumeroIdentApte());
	    // The only bind that differs from bindSelectStatementInfoAportanteToken; like the other
	    // ids it is unboxed and must not be null.
	    stm.setLongAtName("ID_SEG_USUARIO_INTERNO", tokenSopApteVO.getIdSegUsuarioInterno());
	    stm.setIntAtName("ID_SOI_OPERADOR", tokenSopApteVO.getIdSoiOperador());
	    stm.setLongAtName("ID_SOI_APORTANTE", tokenSopApteVO.getIdSoiAportante());
	}
	
	/**
	 * Update token usado.
	 * @param tokenSopApteVO TokenSopApteVO
	 * @throws ApplicationException
	 */
	public void updateTokenUsadoByPk(
		final TokenSopApteVO tokenSopApteVO) throws ApplicationException {
		PreparedStatement ps = null;
		try {
			final Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_TOKENUSADOBYPK);
			// Only the used flag, the modification audit columns and the key are bound, so the
			// token and the creation columns keep their stored values.
			bindUpdateStatementTokenUsadoByPk(ps, tokenSopApteVO);
			// The debug entry is written before executeUpdate, so it appears even when the update
			// then fails.
			logger.debug("[OracleTokenSopApteDAO.updateTokenUsadoByPk(TokenSopApteVO)][" +
				SQL_UPD_TOKENUSADOBYPK + "][" + tokenSopApteVO + "]");
				// As in updateByPK the row count is ignored, and the method returns nothing to the
				// caller.
				ps.executeUpdate();
		}catch (SQLException se) {
			logger.error("[ERROR][OracleTokenSopApteDAO.updateTokenUsadoByPk(TokenSopApteVO)][" +
						SQL_UPD_TOKENUSADOBYPK + "][" + tokenSopApteVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null)
					try {
						ps.close();
					} catch (SQLException se) {
						logger.warn("Excepci?n al cerrar statement: ", se);
					}
		}
	}
		
	/**
	 * BindUpdateStatementValues SQL_UPD_TOKENUSADOBYPK
	 * @param ps PreparedStatement.
	 * @param tokenSopApteVO TokenSopApteVO.
	 * @throws java.sql.SQLException
	 */
	private void bindUpdateStatementTokenUsadoByPk(
		final PreparedStatement ps, final TokenSopApteVO tokenSopApteVO) 
		throws java.sql.SQLException {
		    final OraclePreparedStatement stm = (OraclePreparedStatement) ps; 
		    
			// A null tokenUsado writes NULL into TOKEN_USADO, which buildVOForSelects later reads
			// back as 0.
			if (tokenSopApteVO.getTokenUsado() != null) {
				stm.setIntAtName("tokenUsado", tokenSopApteVO.getTokenUsado());
			} else
				stm.setNullAtName("tokenUsado", java.sql.Types.NUMERIC);
			
			if (tokenSopApteVO.getFechaModificacion() != null) {
				stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(tokenSopApteVO.getFechaModificacion()));
			} else
		    	stm.setNullAtName("fechaModificacion", java.sql.Types.TIMESTAMP);
			
		    if (tokenSopApteVO.getUsuarioModificacion() != null) {
		    	stm.setStringAtName("usuarioModificacion", tokenSopApteVO.getUsuarioModificacion().toUpperCase());
		    } else
		    	stm.setNullAtName("usuarioModificacion", java.sql.Types.VARCHAR);
			
		    // IP_MODIFICACION is bound under the placeholder name "cantPlanillasCandidatas"
		    if (tokenSopApteVO.getIpModificacion() != null) {
		    	stm.setStringAtName("cantPlanillasCandidatas", tokenSopApteVO.getIpModificacion().toUpperCase());
			} else
		    	stm.setNullAtName("cantPlanillasCandidatas", java.sql.Types.VARCHAR);
			
			// Unboxed without a null check, so the VO must carry idSoiTokenSopApte or binding
			// throws NullPointerException.
			stm.setLongAtName("idSoiTokenSopApte", tokenSopApteVO.getIdSoiTokenSopApte());
		
		}

}
