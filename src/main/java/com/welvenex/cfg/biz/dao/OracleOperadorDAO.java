/*
 * Reads and writes rows of the SOI_OPERADOR table as OperadorVO value objects. The JDBC connection
 * is handed to the constructor, and the SQL uses Oracle named placeholders such as :vigente, which
 * are bound through OraclePreparedStatement. Each public method follows the same path: it gets the
 * connection, prepares the SQL and passes the statement to a private binder that fills the
 * placeholders from the value object. It then executes, and for queries it copies each row back
 * through buildVOForSelects. The insert and update binders upper-case most text and write typed
 * NULLs for absent fields, while the query binders use filter values as given. A SQLException
 * during execution is wrapped in a SystemException, and statements and result sets are closed in
 * finally blocks, but the connection is never closed here.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.OperadorVO;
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
 * Holds no state of its own besides the static logger. Each method gets its connection from the
 * inherited getConnection(). Commit, rollback and closing of that connection never happen in this
 * class, so they are left to whoever owns it.
 */
public class OracleOperadorDAO extends CommonDAO {
	/**
	 * Static and shared by all instances. Debug lines written through it contain the full SQL text
	 * and the value object's string form, while failures to close a statement or result set are
	 * written at warn level.
	 */
	private static final Logger logger = Logger
			.getLogger(OracleOperadorDAO.class.getName());

	/**
	 * Insert text with twenty columns. Nineteen take named placeholders, and ID_SOI_OPERADOR is
	 * filled by SEQ_SOI_OPERADOR.NEXTVAL, so the key never comes from the value object and
	 * bindInsertStatementValues binds no idSoiOperador.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_OPERADOR (ID_SOI_NUEVO_OPERADOR, COD_OPERADOR_CENIT, OPERADO_POR_ACH, PRIORIDAD_ZIPS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_INICIO_VIGENCIA, ID_TP_IDENTIFICACION, NOMBRE, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, NOMBRE_IMAGEN, VIGENTE, NUMERO_IDENTIFICACION, CODIGO, ID_SOI_OPERADOR) VALUES (:idSoiNuevoOperador, :codOperadorCenit, :operadoPorAch, :prioridadZips, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaInicioVigencia, :idTpIdentificacion, :nombre, :causaFinVigencia, :fechaFinVigencia, :nombreImagen, :vigente, :numeroIdentificacion, :codigo, SEQ_SOI_OPERADOR.NEXTVAL)";

	/**
	 * Rewrites all nineteen non-key columns, including the creation ip, user and date, for the row
	 * whose ID_SOI_OPERADOR equals :idSoiOperador. It holds twenty named placeholders in total,
	 * matching the twenty binds in bindUpdateStatementValues.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_OPERADOR SET ID_SOI_NUEVO_OPERADOR = :idSoiNuevoOperador, COD_OPERADOR_CENIT = :codOperadorCenit, OPERADO_POR_ACH = :operadoPorAch, PRIORIDAD_ZIPS = :prioridadZips, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_TP_IDENTIFICACION = :idTpIdentificacion, NOMBRE = :nombre, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, NOMBRE_IMAGEN = :nombreImagen, VIGENTE = :vigente, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO = :codigo WHERE ID_SOI_OPERADOR = :idSoiOperador";

	/**
	 * Every column is aliased to a property name, and buildVOForSelects reads the result set by
	 * those aliases. Renaming an alias here therefore means changing the matching getXxx call
	 * there. The four finder texts below repeat this select list and differ only in their WHERE
	 * clause.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.ID_SOI_OPERADOR = :idSoiOperador ";

	/**
	 * Filters on VIGENTE alone with an exact integer match; OPERADO_POR_ACH is not part of this
	 * filter.
	 */
	private static final String SQL_SEL_CONSULTAROPERADORESACHVIGENTE = "SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente ";

	/**
	 * Exact match on both VIGENTE and CODIGO. A NULL bound for :codigo matches no row, since an
	 * equality with NULL is never true in SQL.
	 */
	private static final String SQL_SEL_CONSULTAROPERADORESVIGENCIAYCODIGO = "SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente AND SOI_OPERADOR.CODIGO = :codigo ";

	/**
	 * Exact match on VIGENTE and OPERADO_POR_ACH, both of which the binder supplies as integers.
	 */
	private static final String SQL_SEL_CONSULTAROPERADORESVIGENTESFINANCIEROS = "SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente AND SOI_OPERADOR.OPERADO_POR_ACH = :operadoPorAch ";

	/**
	 * Exact match on VIGENTE and COD_OPERADOR_CENIT; the text value is compared exactly as bound.
	 */
	private static final String SQL_SEL_CONSULTAROPERADORESVIGENTEPORCODIGOCENIT = "SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente AND SOI_OPERADOR.COD_OPERADOR_CENIT = :codOperadorCenit ";

	/**
	 * Keeps nothing locally: the connection goes to the CommonDAO constructor, and the methods
	 * below read it back through getConnection().
	 */
	public OracleOperadorDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Fills the nineteen named placeholders of the insert text from the value object. Each field
	 * follows one pattern. When present, a numeric field is bound with setIntAtName, a text field
	 * with setStringAtName after toUpperCase(), and a date field as a timestamp built by
	 * CalendarConverter. When absent, setNullAtName binds a NULL of the matching SQL type, because
	 * every name in the statement needs a value before it runs. Example: nombre "acme" is stored
	 * as "ACME", and a null prioridadZips is stored as a NUMERIC NULL.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			OperadorVO operadorVO) throws SQLException {
		// The named-bind methods exist only on the Oracle statement type, so this cast throws
		// ClassCastException if the driver hands back any other PreparedStatement implementation.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// The null check must come before intValue(), because unboxing a null field would throw
		// NullPointerException. NULL is bound as NUMERIC to match the numeric column.
		if (operadorVO.getIdSoiNuevoOperador() != null) {
			stm.setIntAtName("idSoiNuevoOperador",
					operadorVO.getIdSoiNuevoOperador().intValue());
		} else {
			stm.setNullAtName("idSoiNuevoOperador", Types.NUMERIC);
		}

		// toUpperCase() uses the JVM's default locale, so the stored text can depend on that
		// setting for letters whose upper case differs between locales, such as i.
		if (operadorVO.getCodOperadorCenit() != null) {
			stm.setStringAtName("codOperadorCenit", operadorVO
					.getCodOperadorCenit().toUpperCase());
		} else {
			stm.setNullAtName("codOperadorCenit", Types.VARCHAR);
		}

		// operadoPorAch is one of the two columns findConsultarOperadoresVigentesFinancieros
		// filters on. The integer stored here must equal the one later searched for exactly.
		if (operadorVO.getOperadoPorAch() != null) {
			stm.setIntAtName("operadoPorAch", operadorVO.getOperadoPorAch()
					.intValue());
		} else {
			stm.setNullAtName("operadoPorAch", Types.NUMERIC);
		}

		if (operadorVO.getPrioridadZips() != null) {
			stm.setIntAtName("prioridadZips", operadorVO.getPrioridadZips()
					.intValue());
		} else {
			stm.setNullAtName("prioridadZips", Types.NUMERIC);
		}

		if (operadorVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", operadorVO
					.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		// CalendarConverter turns the date field into a java.sql.Timestamp before binding. The
		// NULL branch uses Types.TIMESTAMP, so both branches send the same SQL type.
		if (operadorVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter
					.getSqlTimestampFromCalendar(operadorVO
							.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (operadorVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", operadorVO
					.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (operadorVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", operadorVO.getIpCreacion()
					.toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (operadorVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(operadorVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (operadorVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", operadorVO
					.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (operadorVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(operadorVO
							.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		// Stored as a number. On the way back, buildVOForSelects guards this column with
		// getObject, so a NULL written here reads back as null rather than 0.
		if (operadorVO.getIdTpIdentificacion() != null) {
			stm.setIntAtName("idTpIdentificacion", operadorVO
					.getIdTpIdentificacion().intValue());
		} else {
			stm.setNullAtName("idTpIdentificacion", Types.NUMERIC);
		}

		if (operadorVO.getNombre() != null) {
			stm.setStringAtName("nombre", operadorVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (operadorVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", operadorVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (operadorVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(operadorVO
							.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		// Unlike the other text fields, nombreImagen is bound exactly as given, so its case is
		// kept; the update binder treats it the same way.
		if (operadorVO.getNombreImagen() != null) {
			stm.setStringAtName("nombreImagen", operadorVO
					.getNombreImagen());
		} else {
			stm.setNullAtName("nombreImagen", Types.VARCHAR);
		}

		// vigente is the value all four finders filter on with an exact integer match, so the
		// number stored here decides which finders can return the row.
		if (operadorVO.getVigente() != null) {
			stm.setIntAtName("vigente", operadorVO.getVigente().intValue());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (operadorVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", operadorVO
					.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		// codigo is stored upper-cased, but findConsultarOperadoresVigenciaYCodigo binds its
		// search value unchanged. A search containing lower-case letters therefore finds nothing
		// under a case-sensitive comparison. No idSoiOperador is bound here, because the insert
		// text takes the key from the sequence.
		if (operadorVO.getCodigo() != null) {
			stm.setStringAtName("codigo", operadorVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}
	}

	/**
	 * Applies the same per-field rules as bindInsertStatementValues to the nineteen data columns,
	 * plus the key for the WHERE clause. The update text sets every column, so a field left null
	 * in the value object writes NULL over whatever the row held, creation fields included. To
	 * change one column, a caller needs an object carrying all current values, for example one
	 * loaded through findByPk.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			OperadorVO operadorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// With named placeholders the binding order does not matter: each setXxxAtName call is
		// matched to its :name wherever that name appears in the text.
		if (operadorVO.getIdSoiNuevoOperador() != null) {
			stm.setIntAtName("idSoiNuevoOperador",
					operadorVO.getIdSoiNuevoOperador().intValue());
		} else {
			stm.setNullAtName("idSoiNuevoOperador", Types.NUMERIC);
		}

		if (operadorVO.getCodOperadorCenit() != null) {
			stm.setStringAtName("codOperadorCenit", operadorVO
					.getCodOperadorCenit().toUpperCase());
		} else {
			stm.setNullAtName("codOperadorCenit", Types.VARCHAR);
		}

		if (operadorVO.getOperadoPorAch() != null) {
			stm.setIntAtName("operadoPorAch", operadorVO.getOperadoPorAch()
					.intValue());
		} else {
			stm.setNullAtName("operadoPorAch", Types.NUMERIC);
		}

		if (operadorVO.getPrioridadZips() != null) {
			stm.setIntAtName("prioridadZips", operadorVO.getPrioridadZips()
					.intValue());
		} else {
			stm.setNullAtName("prioridadZips", Types.NUMERIC);
		}

		if (operadorVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", operadorVO
					.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}

		if (operadorVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter
					.getSqlTimestampFromCalendar(operadorVO
							.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (operadorVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", operadorVO
					.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}

		if (operadorVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", operadorVO.getIpCreacion()
					.toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}

		if (operadorVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter
					.getSqlTimestampFromCalendar(operadorVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}

		if (operadorVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", operadorVO
					.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}

		if (operadorVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(operadorVO
							.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (operadorVO.getIdTpIdentificacion() != null) {
			stm.setIntAtName("idTpIdentificacion", operadorVO
					.getIdTpIdentificacion().intValue());
		} else {
			stm.setNullAtName("idTpIdentificacion", Types.NUMERIC);
		}

		if (operadorVO.getNombre() != null) {
			stm.setStringAtName("nombre", operadorVO.getNombre().toUpperCase());
		} else {
			stm.setNullAtName("nombre", Types.VARCHAR);
		}

		if (operadorVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", operadorVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (operadorVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter
					.getSqlTimestampFromCalendar(operadorVO
							.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (operadorVO.getNombreImagen() != null) {
			stm.setStringAtName("nombreImagen", operadorVO
					.getNombreImagen());
		} else {
			stm.setNullAtName("nombreImagen", Types.VARCHAR);
		}

		if (operadorVO.getVigente() != null) {
			stm.setIntAtName("vigente", operadorVO.getVigente().intValue());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (operadorVO.getNumeroIdentificacion() != null) {
			stm.setStringAtName("numeroIdentificacion", operadorVO
					.getNumeroIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("numeroIdentificacion", Types.VARCHAR);
		}

		if (operadorVO.getCodigo() != null) {
			stm.setStringAtName("codigo", operadorVO.getCodigo().toUpperCase());
		} else {
			stm.setNullAtName("codigo", Types.VARCHAR);
		}

		// The key fills the WHERE clause. When it is null, the comparison ID_SOI_OPERADOR = NULL
		// is never true, so executeUpdate changes no row and updateByPK still returns normally.
		if (operadorVO.getIdSoiOperador() != null) {
			stm.setIntAtName("idSoiOperador", operadorVO.getIdSoiOperador()
					.intValue());
		} else {
			stm.setNullAtName("idSoiOperador", Types.NUMERIC);
		}

	}

	/**
	 * Binds only the key used by SQL_SEL_BY_PK. There is no null check, so an object without
	 * idSoiOperador throws NullPointerException here. findByPk handles only SQLException, so that
	 * exception reaches the caller as it is.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			OperadorVO operadorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiOperador", operadorVO.getIdSoiOperador()
				.intValue());
	}

	/**
	 * Copies one result row into the given value object. Numeric columns are read with getInt,
	 * which returns 0 for SQL NULL; the two optional ids, like the text and timestamp columns,
	 * are set only when non-null, so they keep whatever the object already held,
	 * which is null for the fresh objects the finders pass in.
	 */
	private void buildVOForSelects(ResultSet rst, OperadorVO operadorVO)
			throws SQLException {
		// getObject is checked first because getInt returns 0 for SQL NULL. This keeps a NULL
		// idSoiNuevoOperador as null in the object instead of turning it into 0.
		if (rst.getObject("idSoiNuevoOperador") != null) {
			operadorVO.setIdSoiNuevoOperador(rst.getInt("idSoiNuevoOperador"));
		}

		// Text columns come back exactly as stored; no case conversion happens on this side.
		if (rst.getString("codOperadorCenit") != null) {
			operadorVO.setCodOperadorCenit(rst.getString("codOperadorCenit"));
		}

		// There is no NULL check here: getInt reads a NULL OPERADO_POR_ACH or PRIORIDAD_ZIPS as 0,
		// so the object cannot tell NULL from a stored zero for these two fields.
		operadorVO.setOperadoPorAch(rst.getInt("operadoPorAch"));

		operadorVO.setPrioridadZips(rst.getInt("prioridadZips"));

		if (rst.getString("ipModificacion") != null) {
			operadorVO.setIpModificacion(rst.getString("ipModificacion"));
		}

		// getTimestamp is called twice per date column, once for the null test and once for the
		// value. CalendarConverter then turns the timestamp back into the object's date type.
		if (rst.getTimestamp("fechaModificacion") != null) {
			operadorVO.setFechaModificacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaModificacion")));
		}

		if (rst.getString("usuarioModificacion") != null) {
			operadorVO.setUsuarioModificacion(rst
					.getString("usuarioModificacion"));
		}

		if (rst.getString("ipCreacion") != null) {
			operadorVO.setIpCreacion(rst.getString("ipCreacion"));
		}

		if (rst.getTimestamp("fechaCreacion") != null) {
			operadorVO.setFechaCreacion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null) {
			operadorVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			operadorVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));
		}

		// Uses the same getObject guard as idSoiNuevoOperador, so a NULL identification type stays
		// null instead of becoming 0.
		if (rst.getObject("idTpIdentificacion") != null) {
			operadorVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
		}

		if (rst.getString("nombre") != null) {
			operadorVO.setNombre(rst.getString("nombre"));
		}

		if (rst.getString("causaFinVigencia") != null) {
			operadorVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			operadorVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}

		if (rst.getString("nombreImagen") != null) {
			operadorVO.setNombreImagen(rst
					.getString("nombreImagen"));
		}

		// Read without a guard, so a NULL VIGENTE becomes 0, as with operadoPorAch.
		operadorVO.setVigente(rst.getInt("vigente"));

		if (rst.getString("numeroIdentificacion") != null) {
			operadorVO.setNumeroIdentificacion(rst
					.getString("numeroIdentificacion"));
		}

		if (rst.getString("codigo") != null) {
			operadorVO.setCodigo(rst.getString("codigo"));
		}

		// The key column is read last and without a guard; it is the column the sequence fills on
		// insert.
		operadorVO.setIdSoiOperador(rst.getInt("idSoiOperador"));
	}

	/**
	 * Inserts one row and writes the sequence-generated key back into the same object, which is
	 * then returned; the caller's object is changed in place rather than copied. Example: an
	 * object whose idSoiOperador is null comes back holding the number the sequence produced for
	 * its new row. Any value already in idSoiOperador is ignored by the insert text.
	 */
	public OperadorVO insertar(OperadorVO operadorVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();
			// The String array names ID_SOI_OPERADOR as the column whose new value the driver
			// returns through getGeneratedKeys once the insert has run.
			ps = conn
					.prepareStatement(
							"INSERT INTO SOI_OPERADOR (ID_SOI_NUEVO_OPERADOR, COD_OPERADOR_CENIT, OPERADO_POR_ACH, PRIORIDAD_ZIPS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_INICIO_VIGENCIA, ID_TP_IDENTIFICACION, NOMBRE, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, NOMBRE_IMAGEN, VIGENTE, NUMERO_IDENTIFICACION, CODIGO, ID_SOI_OPERADOR) VALUES (:idSoiNuevoOperador, :codOperadorCenit, :operadoPorAch, :prioridadZips, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaInicioVigencia, :idTpIdentificacion, :nombre, :causaFinVigencia, :fechaFinVigencia, :nombreImagen, :vigente, :numeroIdentificacion, :codigo, SEQ_SOI_OPERADOR.NEXTVAL)",
							new String[] { "ID_SOI_OPERADOR" });

			bindInsertStatementValues(ps, operadorVO);

			ps.executeUpdate();

			// Read only after executeUpdate, once the sequence value exists; column 1 of this
			// result set is the column named in the array above.
			rst = ps.getGeneratedKeys();
			// If no key row comes back, idSoiOperador keeps whatever it held before the call, so a
			// caller that needs the key should check it after the call returns.
			if (rst.next())
				operadorVO.setIdSoiOperador(new Integer(rst.getInt(1)));

			// Written at debug level only after a successful insert and after the key was set, so
			// the logged form of the object is taken with the new key in place.
			logger
					.debug("[OracleOperadorDAO.insertar(OperadorVO)][INSERT INTO SOI_OPERADOR (ID_SOI_NUEVO_OPERADOR, COD_OPERADOR_CENIT, OPERADO_POR_ACH, PRIORIDAD_ZIPS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_INICIO_VIGENCIA, ID_TP_IDENTIFICACION, NOMBRE, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, NOMBRE_IMAGEN, VIGENTE, NUMERO_IDENTIFICACION, CODIGO, ID_SOI_OPERADOR) VALUES (:idSoiNuevoOperador, :codOperadorCenit, :operadoPorAch, :prioridadZips, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaInicioVigencia, :idTpIdentificacion, :nombre, :causaFinVigencia, :fechaFinVigencia, :nombreImagen, :vigente, :numeroIdentificacion, :codigo, SEQ_SOI_OPERADOR.NEXTVAL)]["
							+ operadorVO + "]");

			return operadorVO;

		} catch (SQLException se) {
			// The error line carries the same SQL text and the object as it was when the failure
			// happened, with the SQLException attached so its stack trace is kept.
			logger
					.error(
							"[ERROR][OracleOperadorDAO.insertar(OperadorVO)][INSERT INTO SOI_OPERADOR (ID_SOI_NUEVO_OPERADOR, COD_OPERADOR_CENIT, OPERADO_POR_ACH, PRIORIDAD_ZIPS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_INICIO_VIGENCIA, ID_TP_IDENTIFICACION, NOMBRE, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, NOMBRE_IMAGEN, VIGENTE, NUMERO_IDENTIFICACION, CODIGO, ID_SOI_OPERADOR) VALUES (:idSoiNuevoOperador, :codOperadorCenit, :operadoPorAch, :prioridadZips, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaInicioVigencia, :idTpIdentificacion, :nombre, :causaFinVigencia, :fechaFinVigencia, :nombreImagen, :vigente, :numeroIdentificacion, :codigo, SEQ_SOI_OPERADOR.NEXTVAL)]["
									+ operadorVO + "]", se);
			// The SQLException becomes the cause of a SystemException with the general system
			// code, so callers see one exception type for every database failure here. Nothing is
			// rolled back in this class.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			// The result set is closed before the statement that produced it. A failure while
			// closing is only logged at warn level, so it never replaces the return value or the
			// exception from the try block.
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
	}

	/**
	 * Inserts all the objects in one Oracle update batch on a single statement, in the
	 * collection's iteration order. Unlike the single-row insertar, it reads no generated keys, so
	 * every object keeps whatever idSoiOperador it had, and nothing is returned.
	 */
	public void insertar(Collection<OperadorVO> elementCollection)
			throws ApplicationException {
		// Declared as the Oracle type because setExecuteBatch and sendBatch exist only there. The
		// cast from prepareStatement has the same requirement as the one in the binders.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn
					.prepareStatement(
							"INSERT INTO SOI_OPERADOR (ID_SOI_NUEVO_OPERADOR, COD_OPERADOR_CENIT, OPERADO_POR_ACH, PRIORIDAD_ZIPS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_INICIO_VIGENCIA, ID_TP_IDENTIFICACION, NOMBRE, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, NOMBRE_IMAGEN, VIGENTE, NUMERO_IDENTIFICACION, CODIGO, ID_SOI_OPERADOR) VALUES (:idSoiNuevoOperador, :codOperadorCenit, :operadoPorAch, :prioridadZips, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaInicioVigencia, :idTpIdentificacion, :nombre, :causaFinVigencia, :fechaFinVigencia, :nombreImagen, :vigente, :numeroIdentificacion, :codigo, SEQ_SOI_OPERADOR.NEXTVAL)",
							new String[] { "ID_SOI_OPERADOR" });

			// Oracle update batching: the batch value is the collection size, so executeUpdate
			// queues rows and the driver sends them once the number queued reaches that value.
			// Example: for three objects, the first two calls only queue and the third sends all
			// three at once.
			ps.setExecuteBatch(elementCollection.size());

			for (OperadorVO operadorVO : elementCollection) {
				// The same statement is rebound for each object. Every field is either set or
				// explicitly nulled, so no value from the previous object carries over into the
				// next row.
				bindInsertStatementValues(ps, operadorVO);

				logger
						.debug("[OracleOperadorDAO.insertar(Collection<OperadorVO>)][INSERT INTO SOI_OPERADOR (ID_SOI_NUEVO_OPERADOR, COD_OPERADOR_CENIT, OPERADO_POR_ACH, PRIORIDAD_ZIPS, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_INICIO_VIGENCIA, ID_TP_IDENTIFICACION, NOMBRE, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, NOMBRE_IMAGEN, VIGENTE, NUMERO_IDENTIFICACION, CODIGO, ID_SOI_OPERADOR) VALUES (:idSoiNuevoOperador, :codOperadorCenit, :operadoPorAch, :prioridadZips, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaInicioVigencia, :idTpIdentificacion, :nombre, :causaFinVigencia, :fechaFinVigencia, :nombreImagen, :vigente, :numeroIdentificacion, :codigo, SEQ_SOI_OPERADOR.NEXTVAL)]["
										+ operadorVO + "]");

				// Each call records the current bind values as one queued row, which is why the
				// statement can be rebound for the next object right afterwards.
				ps.executeUpdate();

			}
			// Sends any rows still queued. When the last executeUpdate already reached the batch
			// value, nothing is left to send.
			ps.sendBatch();

		} catch (SQLException se) {
			// No error line is written here, unlike the single-row methods; the SQLException
			// travels only as the cause of the SystemException. Rows already sent before the
			// failure are not undone by this method.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Only the statement is closed, because this method never opens a result set.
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
	 * Overwrites every non-key column of the row whose key matches the object's idSoiOperador, and
	 * returns the same object unchanged. The update count from executeUpdate is not examined, so a
	 * key that matches no row ends just like a successful update.
	 */
	public OperadorVO updateByPK(OperadorVO operadorVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = conn
					.prepareStatement("UPDATE SOI_OPERADOR SET ID_SOI_NUEVO_OPERADOR = :idSoiNuevoOperador, COD_OPERADOR_CENIT = :codOperadorCenit, OPERADO_POR_ACH = :operadoPorAch, PRIORIDAD_ZIPS = :prioridadZips, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_TP_IDENTIFICACION = :idTpIdentificacion, NOMBRE = :nombre, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, NOMBRE_IMAGEN = :nombreImagen, VIGENTE = :vigente, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO = :codigo WHERE ID_SOI_OPERADOR = :idSoiOperador");

			// Text fields are upper-cased on the way in, so a later findByPk returns them in upper
			// case even when this object held mixed case.
			bindUpdateStatementValues(ps, operadorVO);

			ps.executeUpdate();

			logger
					.debug("[OracleOperadorDAO.updateByPK(OperadorVO)][UPDATE SOI_OPERADOR SET ID_SOI_NUEVO_OPERADOR = :idSoiNuevoOperador, COD_OPERADOR_CENIT = :codOperadorCenit, OPERADO_POR_ACH = :operadoPorAch, PRIORIDAD_ZIPS = :prioridadZips, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_TP_IDENTIFICACION = :idTpIdentificacion, NOMBRE = :nombre, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, NOMBRE_IMAGEN = :nombreImagen, VIGENTE = :vigente, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO = :codigo WHERE ID_SOI_OPERADOR = :idSoiOperador]["
							+ operadorVO + "]");

			return operadorVO;

		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OracleOperadorDAO.updateByPK(OperadorVO)][UPDATE SOI_OPERADOR SET ID_SOI_NUEVO_OPERADOR = :idSoiNuevoOperador, COD_OPERADOR_CENIT = :codOperadorCenit, OPERADO_POR_ACH = :operadoPorAch, PRIORIDAD_ZIPS = :prioridadZips, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, ID_TP_IDENTIFICACION = :idTpIdentificacion, NOMBRE = :nombre, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, NOMBRE_IMAGEN = :nombreImagen, VIGENTE = :vigente, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO = :codigo WHERE ID_SOI_OPERADOR = :idSoiOperador]["
									+ operadorVO + "]", se);
			// Wrapped the same way as in insertar, with the failing object already written to the
			// error log above.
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
	 * Looks up one row by the key in the given object and returns a new OperadorVO built from it,
	 * or null when no row has that key. The argument is read only for its key and is never
	 * changed.
	 */
	public OperadorVO findByPk(OperadorVO operadorVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		OperadorVO operadorVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, operadorVO);
			rst = ps.executeQuery();

			// Only the first row is read; any further rows in the result are ignored.
			if (rst.next()) {
				// A new object is created for the hit, so fields that are NULL in the row stay
				// null in the result instead of carrying values over from the argument.
				operadorVOFound = new OperadorVO();
				buildVOForSelects(rst, operadorVOFound);
			}

			logger
					.debug("[OracleOperadorDAO.findByPk(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.ID_SOI_OPERADOR = :idSoiOperador ]["
							+ operadorVO + "]");
			// Returns null rather than an empty object when the key matched nothing, so callers
			// must check for null before using the result.
			return operadorVOFound;

		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OracleOperadorDAO.findByPk(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.ID_SOI_OPERADOR = :idSoiOperador ]["
									+ operadorVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// logger.warn(se) passes the exception as the message object, so the log holds
					// its string form rather than a stack trace.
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
	 * Returns every row whose VIGENTE equals the argument's vigente, each built into a new object.
	 * Only vigente is read from the argument, and OPERADO_POR_ACH plays no part in the filter.
	 */
	public Collection<OperadorVO> findconsultarOperadoresACHVigente(
			OperadorVO operadorVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The list is created before the query, so when no row matches the caller gets an empty
		// list, never null. On a database failure the exception is thrown instead, and the partly
		// filled list is dropped.
		Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();
		try {
			Connection conn = getConnection();
			ps = conn
					.prepareStatement(
							"SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente ");
			bindSelectStatementconsultarOperadoresACHVigente(ps, operadorVO);
			rst = ps.executeQuery();

			// Rows are added in the order the result set returns them. The query has no ORDER BY,
			// so this SQL does not fix that order.
			while (rst.next()) {
				OperadorVO operadorVOElement = new OperadorVO();
				buildVOForSelects(rst, operadorVOElement);
				operadorVOFound.add(operadorVOElement);
			}

			// Written after all rows are built, so it appears only for successful queries, and it
			// shows the argument object rather than the results.
			logger
					.debug("[OracleOperadorDAO.findconsultarOperadoresACHVigente(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente ]["
									+ operadorVO + "]");
			return operadorVOFound;

		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OracleOperadorDAO.findconsultarOperadoresACHVigente(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente ]["
									+ operadorVO + "]", se);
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
	 * Binds only :vigente. getVigente().intValue() throws NullPointerException when vigente is
	 * null, and that exception passes through the finder uncaught because only SQLException is
	 * handled there.
	 */
	private void bindSelectStatementconsultarOperadoresACHVigente(
			PreparedStatement ps, OperadorVO operadorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", operadorVO.getVigente().intValue());
	}

	/**
	 * Returns the rows matching both the argument's vigente and codigo, as new objects in an
	 * ArrayList that is empty when none match. The argument's other fields are ignored.
	 */
	public Collection<OperadorVO> findConsultarOperadoresVigenciaYCodigo(
			OperadorVO operadorVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();
		try {
			Connection conn = getConnection();
			ps = conn
					.prepareStatement(SQL_SEL_CONSULTAROPERADORESVIGENCIAYCODIGO);
			bindSelectStatementConsultarOperadoresVigenciaYCodigo(ps,
					operadorVO);
			rst = ps.executeQuery();

			while (rst.next()) {
				OperadorVO operadorVOElement = new OperadorVO();
				buildVOForSelects(rst, operadorVOElement);
				operadorVOFound.add(operadorVOElement);
			}

			logger
					.debug("[OracleOperadorDAO.findConsultarOperadoresVigenciaYCodigo(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente AND SOI_OPERADOR.CODIGO = :codigo ]["
							+ operadorVO + "]");
			return operadorVOFound;

		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OracleOperadorDAO.findConsultarOperadoresVigenciaYCodigo(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente AND SOI_OPERADOR.CODIGO = :codigo ]["
									+ operadorVO + "]", se);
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

	private void bindSelectStatementConsultarOperadoresVigenciaYCodigo(
			PreparedStatement ps, OperadorVO operadorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", operadorVO.getVigente().intValue());
		// codigo is bound exactly as given, without the upper-casing the insert and update binders
		// apply, so the caller must pass it in the case it was stored in.
		stm.setStringAtName("codigo", operadorVO.getCodigo());
	}

	/**
	 * Returns the rows whose VIGENTE and OPERADO_POR_ACH both equal the argument's values, each as
	 * a new object; the list is empty when none match.
	 */
	public Collection<OperadorVO> findConsultarOperadoresVigentesFinancieros(
			OperadorVO operadorVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();
		try {
			Connection conn = getConnection();
			ps = conn
					.prepareStatement(SQL_SEL_CONSULTAROPERADORESVIGENTESFINANCIEROS);
			bindSelectStatementConsultarOperadoresVigentesFinancieros(ps,
					operadorVO);
			rst = ps.executeQuery();

			while (rst.next()) {
				OperadorVO operadorVOElement = new OperadorVO();
				buildVOForSelects(rst, operadorVOElement);
				operadorVOFound.add(operadorVOElement);
			}

			logger
					.debug("[OracleOperadorDAO.findConsultarOperadoresVigentesFinancieros(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente AND SOI_OPERADOR.OPERADO_POR_ACH = :operadoPorAch ]["
							+ operadorVO + "]");
			return operadorVOFound;

		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OracleOperadorDAO.findConsultarOperadoresVigentesFinancieros(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente AND SOI_OPERADOR.OPERADO_POR_ACH = :operadoPorAch ]["
									+ operadorVO + "]", se);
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

	private void bindSelectStatementConsultarOperadoresVigentesFinancieros(
			PreparedStatement ps, OperadorVO operadorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Both filter values are unboxed with intValue(), so the argument must carry a non-null
		// vigente and operadoPorAch. If either is null, NullPointerException is thrown before the
		// query runs.
		stm.setIntAtName("vigente", operadorVO.getVigente().intValue());
		stm.setIntAtName("operadoPorAch", operadorVO.getOperadoPorAch()
				.intValue());
	}

	/**
	 * Returns the rows whose VIGENTE and COD_OPERADOR_CENIT match the argument, each built fresh
	 * by buildVOForSelects; the list is empty when none match.
	 */
	public Collection<OperadorVO> findConsultarOperadoresVigentePorCodigoCenit(
			OperadorVO operadorVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<OperadorVO> operadorVOFound = new ArrayList<OperadorVO>();
		try {
			Connection conn = getConnection();
			ps = conn
					.prepareStatement(SQL_SEL_CONSULTAROPERADORESVIGENTEPORCODIGOCENIT);
			bindSelectStatementConsultarOperadoresVigentePorCodigoCenit(ps,
					operadorVO);
			rst = ps.executeQuery();

			while (rst.next()) {
				OperadorVO operadorVOElement = new OperadorVO();
				buildVOForSelects(rst, operadorVOElement);
				operadorVOFound.add(operadorVOElement);
			}

			logger
					.debug("[OracleOperadorDAO.findConsultarOperadoresVigentePorCodigoCenit(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente AND SOI_OPERADOR.COD_OPERADOR_CENIT = :codOperadorCenit ]["
							+ operadorVO + "]");
			return operadorVOFound;

		} catch (SQLException se) {
			logger
					.error(
							"[ERROR][OracleOperadorDAO.findConsultarOperadoresVigentePorCodigoCenit(OperadorVO)][SELECT SOI_OPERADOR.ID_SOI_NUEVO_OPERADOR idSoiNuevoOperador, SOI_OPERADOR.COD_OPERADOR_CENIT codOperadorCenit, SOI_OPERADOR.OPERADO_POR_ACH operadoPorAch, SOI_OPERADOR.PRIORIDAD_ZIPS prioridadZips, SOI_OPERADOR.IP_MODIFICACION ipModificacion, SOI_OPERADOR.FECHA_MODIFICACION fechaModificacion, SOI_OPERADOR.USUARIO_MODIFICACION usuarioModificacion, SOI_OPERADOR.IP_CREACION ipCreacion, SOI_OPERADOR.FECHA_CREACION fechaCreacion, SOI_OPERADOR.USUARIO_CREACION usuarioCreacion, SOI_OPERADOR.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_OPERADOR.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_OPERADOR.NOMBRE nombre, SOI_OPERADOR.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_OPERADOR.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_OPERADOR.NOMBRE_IMAGEN nombreImagen, SOI_OPERADOR.VIGENTE vigente, SOI_OPERADOR.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_OPERADOR.CODIGO codigo, SOI_OPERADOR.ID_SOI_OPERADOR idSoiOperador FROM SOI_OPERADOR WHERE SOI_OPERADOR.VIGENTE = :vigente AND SOI_OPERADOR.COD_OPERADOR_CENIT = :codOperadorCenit ]["
									+ operadorVO + "]", se);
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

	private void bindSelectStatementConsultarOperadoresVigentePorCodigoCenit(
			PreparedStatement ps, OperadorVO operadorVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", operadorVO.getVigente().intValue());
		// codOperadorCenit is passed unchanged, while the insert and update binders store it
		// upper-cased, so the caller must supply it in the stored case for a case-sensitive match.
		stm.setStringAtName("codOperadorCenit", operadorVO.getCodOperadorCenit());
	}
}
