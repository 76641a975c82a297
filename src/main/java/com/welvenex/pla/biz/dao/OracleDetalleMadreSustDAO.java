/*
 * Reads and writes rows of SOI_DETALLE_MADRE_SUST on a JDBC connection, using Oracle named bind
 * parameters (:name) rather than positional ones. Each public method prepares one of four fixed
 * SQL strings, fills its parameters through a private bind helper, and executes it. For queries it
 * then copies each row into a new DetalleMadreSustVO through buildVOForSelects. Insert and update
 * bind the same twenty properties and upper-case every string, while the two lookups bind only
 * their key values. SQL errors are wrapped in SystemException, and each public method closes the
 * statements and result sets it opens but never the connection.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.DetalleMadreSustVO;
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
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * All methods work on the connection returned by the inherited getConnection(). Commit, rollback
 * and closing that connection are not done here. The methods share no other state, so they can be
 * called in any order.
 */
public class OracleDetalleMadreSustDAO extends CommonDAO {
	
	/**
	 * Logger de la clase.
	 */
	private static final Logger logger = Logger.getLogger(OracleDetalleMadreSustDAO.class.getName());
	   
	/**
	 * Names twenty bound columns plus the key, which the database fills from
	 * SEQ_SOI_DETALLE_MADRE_SUST.NEXTVAL, so any ID already on the VO is ignored on insert. Each
	 * :name must match the name used in bindInsertStatementValues exactly, because binding is by
	 * name.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_DETALLE_MADRE_SUST (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, VIGENTE, FECHA_INICIO_VIGENCIA, VALOR_BECA, FECHA_FIN_ACTIVIDAD, FECHA_INI_ACTIVIDAD, SEGUNDO_NOMBRE, PRIMER_NOMBRE, SEGUNDO_APELLIDO, PRIMER_APELLIDO, NUM_IDENT_CZTE, COD_TP_DOC_CZTE, ID_SOI_PERIODO_MADRE_SUST, ID_SOI_DETALLE_MADRE_SUST) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :vigente, :fechaInicioVigencia, :valorBeca, :fechaFinActividad, :fechaIniActividad, :segundoNombre, :primerNombre, :segundoApellido, :primerApellido, :numIdentCzte, :codTpDocCzte, :idSoiPeriodoMadreSust, SEQ_SOI_DETALLE_MADRE_SUST.NEXTVAL)";
		
	/**
	 * Rewrites all twenty non-key columns from the VO, including the creation audit columns. A
	 * null property sets its column to NULL rather than leaving it unchanged. The row is chosen by
	 * :idSoiDetalleMadreSust, which bindUpdateStatementValues binds.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_DETALLE_MADRE_SUST SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, VIGENTE = :vigente, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VALOR_BECA = :valorBeca, FECHA_FIN_ACTIVIDAD = :fechaFinActividad, FECHA_INI_ACTIVIDAD = :fechaIniActividad, SEGUNDO_NOMBRE = :segundoNombre, PRIMER_NOMBRE = :primerNombre, SEGUNDO_APELLIDO = :segundoApellido, PRIMER_APELLIDO = :primerApellido, NUM_IDENT_CZTE = :numIdentCzte, COD_TP_DOC_CZTE = :codTpDocCzte, ID_SOI_PERIODO_MADRE_SUST = :idSoiPeriodoMadreSust WHERE ID_SOI_DETALLE_MADRE_SUST = :idSoiDetalleMadreSust";
	
	/**
	 * Selects every column under a camelCase alias, and buildVOForSelects reads the columns by
	 * these alias names, so renaming an alias means renaming it there too. Oracle folds unquoted
	 * aliases to upper case, which still matches because JDBC column-label lookup ignores case.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT " +
		"SOI_DETALLE_MADRE_SUST.IP_MODIFICACION ipModificacion, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_MODIFICACION fechaModificacion, " +
			"SOI_DETALLE_MADRE_SUST.USUARIO_MODIFICACION usuarioModificacion, " +
			"SOI_DETALLE_MADRE_SUST.IP_CREACION ipCreacion, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_CREACION fechaCreacion, " +
			"SOI_DETALLE_MADRE_SUST.USUARIO_CREACION usuarioCreacion, " +
			"SOI_DETALLE_MADRE_SUST.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
			"SOI_DETALLE_MADRE_SUST.VIGENTE vigente, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
			"SOI_DETALLE_MADRE_SUST.VALOR_BECA valorBeca, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_FIN_ACTIVIDAD fechaFinActividad, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_INI_ACTIVIDAD fechaIniActividad, " +
			"SOI_DETALLE_MADRE_SUST.SEGUNDO_NOMBRE segundoNombre, " +
			"SOI_DETALLE_MADRE_SUST.PRIMER_NOMBRE primerNombre, " +
			"SOI_DETALLE_MADRE_SUST.SEGUNDO_APELLIDO segundoApellido, " +
			"SOI_DETALLE_MADRE_SUST.PRIMER_APELLIDO primerApellido, " +
			"SOI_DETALLE_MADRE_SUST.NUM_IDENT_CZTE numIdentCzte, " +
			"SOI_DETALLE_MADRE_SUST.COD_TP_DOC_CZTE codTpDocCzte, " +
			"SOI_DETALLE_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST idSoiPeriodoMadreSust, " +
			"SOI_DETALLE_MADRE_SUST.ID_SOI_DETALLE_MADRE_SUST idSoiDetalleMadreSust " +
			"FROM SOI_DETALLE_MADRE_SUST WHERE " +
			"SOI_DETALLE_MADRE_SUST.ID_SOI_DETALLE_MADRE_SUST = :idSoiDetalleMadreSust ";
			
	/**
	 * Uses the same column list as SQL_SEL_BY_PK, so buildVOForSelects serves both, but filters by
	 * document type and number. Unlike the primary-key query it can return many rows, and with no
	 * ORDER BY the row order is left to the database.
	 */
	private static final String SQL_SEL_CONSULTARMADRESUSTITUTA = "SELECT " +
		"SOI_DETALLE_MADRE_SUST.IP_MODIFICACION ipModificacion, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_MODIFICACION fechaModificacion, " +
			"SOI_DETALLE_MADRE_SUST.USUARIO_MODIFICACION usuarioModificacion, " +
			"SOI_DETALLE_MADRE_SUST.IP_CREACION ipCreacion, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_CREACION fechaCreacion, " +
			"SOI_DETALLE_MADRE_SUST.USUARIO_CREACION usuarioCreacion, " +
			"SOI_DETALLE_MADRE_SUST.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
			"SOI_DETALLE_MADRE_SUST.VIGENTE vigente, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
			"SOI_DETALLE_MADRE_SUST.VALOR_BECA valorBeca, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_FIN_ACTIVIDAD fechaFinActividad, " +
			"SOI_DETALLE_MADRE_SUST.FECHA_INI_ACTIVIDAD fechaIniActividad, " +
			"SOI_DETALLE_MADRE_SUST.SEGUNDO_NOMBRE segundoNombre, " +
			"SOI_DETALLE_MADRE_SUST.PRIMER_NOMBRE primerNombre, " +
			"SOI_DETALLE_MADRE_SUST.SEGUNDO_APELLIDO segundoApellido, " +
			"SOI_DETALLE_MADRE_SUST.PRIMER_APELLIDO primerApellido, " +
			"SOI_DETALLE_MADRE_SUST.NUM_IDENT_CZTE numIdentCzte, " +
			"SOI_DETALLE_MADRE_SUST.COD_TP_DOC_CZTE codTpDocCzte, " +
			"SOI_DETALLE_MADRE_SUST.ID_SOI_PERIODO_MADRE_SUST idSoiPeriodoMadreSust, " +
			"SOI_DETALLE_MADRE_SUST.ID_SOI_DETALLE_MADRE_SUST idSoiDetalleMadreSust " +
			"FROM SOI_DETALLE_MADRE_SUST WHERE " +
			"SOI_DETALLE_MADRE_SUST.COD_TP_DOC_CZTE = :codTpDocCzte AND " +
			"SOI_DETALLE_MADRE_SUST.NUM_IDENT_CZTE = :numIdentCzte ";
	
	/**
	 * Constructor que recibe una conexi?n a la base de datos.
	 * 
	 * @param conn Conexi?n a la base de datos.
	 * @see com.raltetix.common.jee.persistence.CommonDAO#CommonDAO(java.sql.Connection)
	 */
	public OracleDetalleMadreSustDAO(Connection conn) {
		// Hands the connection to CommonDAO; the methods below reach it only through
		// getConnection().
		super(conn);
	}


	/**
	 * <p>M?todo para asignar a un PreparedStatement los valores
	 * de propiedades del VO de la clase DetalleMadreSustVO. Usado en la inserci?n.</p>
	 *
	 * @param ps El <code>PreparedStatement</code> al que se le asignar?n los valores.
	 * @param detalleMadreSustVO El <code>DetalleMadreSustVO</code> con cada valor asignado a cada propiedad.
	 * @throws SQLException Error general SQL.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, DetalleMadreSustVO detalleMadreSustVO) throws SQLException {
		// The cast requires a statement from the Oracle JDBC driver; a statement from another
		// driver fails here with ClassCastException before any value is bound. Every property
		// follows one pattern: a non-null value is bound, and a null is bound as a typed SQL NULL.
		// This way every named parameter of SQL_INS receives a value.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (detalleMadreSustVO.getIpModificacion() != null) {
			// Upper-casing applies to every string column, including IPs, users and names, so
			// values read back later come out in upper case. For example, a first name given as
			// 'ana' is stored as 'ANA'.
			stm.setStringAtName("ipModificacion", detalleMadreSustVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
		}
		// Timestamp properties are Calendars that CalendarConverter turns into java.sql.Timestamp.
		// A null Calendar is bound as a TIMESTAMP NULL and is never passed to the converter.
		if (detalleMadreSustVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", detalleMadreSustVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", detalleMadreSustVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", detalleMadreSustVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", detalleMadreSustVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getVigente() != null) {
			// The boxed value is unboxed for the driver; the null check above keeps that unboxing
			// from throwing.
			stm.setIntAtName("vigente", detalleMadreSustVO.getVigente());
		} else {
			stm.setNullAtName("vigente", OracleTypes.NUMBER);
		}
		if (detalleMadreSustVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getValorBeca() != null) {
			// The boxed value is unboxed and bound as a long into a NUMBER column.
			stm.setLongAtName("valorBeca", detalleMadreSustVO.getValorBeca());
		} else {
			stm.setNullAtName("valorBeca", OracleTypes.NUMBER);
		}
		if (detalleMadreSustVO.getFechaFinActividad() != null) {
			stm.setTimestampAtName("fechaFinActividad", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaFinActividad()));
		} else {
			stm.setNullAtName("fechaFinActividad", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getFechaIniActividad() != null) {
			stm.setTimestampAtName("fechaIniActividad", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaIniActividad()));
		} else {
			stm.setNullAtName("fechaIniActividad", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getSegundoNombre() != null) {
			stm.setStringAtName("segundoNombre", detalleMadreSustVO.getSegundoNombre().toUpperCase());
		} else {
			stm.setNullAtName("segundoNombre", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getPrimerNombre() != null) {
			stm.setStringAtName("primerNombre", detalleMadreSustVO.getPrimerNombre().toUpperCase());
		} else {
			stm.setNullAtName("primerNombre", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getSegundoApellido() != null) {
			stm.setStringAtName("segundoApellido", detalleMadreSustVO.getSegundoApellido().toUpperCase());
		} else {
			stm.setNullAtName("segundoApellido", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getPrimerApellido() != null) {
			stm.setStringAtName("primerApellido", detalleMadreSustVO.getPrimerApellido().toUpperCase());
		} else {
			stm.setNullAtName("primerApellido", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getNumIdentCzte() != null) {
			// The document number and type are upper-cased as well, and
			// findConsultarMadreSustituta searches on exactly these two columns.
			stm.setStringAtName("numIdentCzte", detalleMadreSustVO.getNumIdentCzte().toUpperCase());
		} else {
			stm.setNullAtName("numIdentCzte", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getCodTpDocCzte() != null) {
			stm.setStringAtName("codTpDocCzte", detalleMadreSustVO.getCodTpDocCzte().toUpperCase());
		} else {
			stm.setNullAtName("codTpDocCzte", OracleTypes.VARCHAR);
		}
		// The parent period ID is the last binding. There is none for idSoiDetalleMadreSust
		// because SQL_INS takes the key from the sequence.
		if (detalleMadreSustVO.getIdSoiPeriodoMadreSust() != null) {
			stm.setLongAtName("idSoiPeriodoMadreSust", detalleMadreSustVO.getIdSoiPeriodoMadreSust());
		} else {
			stm.setNullAtName("idSoiPeriodoMadreSust", OracleTypes.NUMBER);
		}
	}

	/**
	 * <p>M?todo para asignar a un PreparedStatement los valores
	 * de propiedades del VO de la clase DetalleMadreSustVO. Usado en la actualizaci?n.</p>
	 *
	 * @param ps El <code>PreparedStatement</code> al que se le asignar?n los valores.
	 * @param detalleMadreSustVO El <code>DetalleMadreSustVO</code> con cada valor asignado a cada propiedad.
	 * @throws SQLException Error general SQL.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, DetalleMadreSustVO detalleMadreSustVO) throws SQLException {
		// Binds the same twenty properties in the same way as bindInsertStatementValues, plus
		// idSoiDetalleMadreSust for the WHERE clause. A column added to both statements needs a
		// binding in both helpers.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (detalleMadreSustVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", detalleMadreSustVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", detalleMadreSustVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", OracleTypes.VARCHAR);
		}
		// Creation audit values are rebound on update, so the VO must carry the original creation
		// IP, date and user; otherwise those columns become NULL.
		if (detalleMadreSustVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", detalleMadreSustVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", detalleMadreSustVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", detalleMadreSustVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getVigente() != null) {
			stm.setIntAtName("vigente", detalleMadreSustVO.getVigente());
		} else {
			stm.setNullAtName("vigente", OracleTypes.NUMBER);
		}
		if (detalleMadreSustVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getValorBeca() != null) {
			stm.setLongAtName("valorBeca", detalleMadreSustVO.getValorBeca());
		} else {
			stm.setNullAtName("valorBeca", OracleTypes.NUMBER);
		}
		if (detalleMadreSustVO.getFechaFinActividad() != null) {
			stm.setTimestampAtName("fechaFinActividad", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaFinActividad()));
		} else {
			stm.setNullAtName("fechaFinActividad", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getFechaIniActividad() != null) {
			stm.setTimestampAtName("fechaIniActividad", CalendarConverter.getSqlTimestampFromCalendar(detalleMadreSustVO.getFechaIniActividad()));
		} else {
			stm.setNullAtName("fechaIniActividad", OracleTypes.TIMESTAMP);
		}
		if (detalleMadreSustVO.getSegundoNombre() != null) {
			stm.setStringAtName("segundoNombre", detalleMadreSustVO.getSegundoNombre().toUpperCase());
		} else {
			stm.setNullAtName("segundoNombre", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getPrimerNombre() != null) {
			stm.setStringAtName("primerNombre", detalleMadreSustVO.getPrimerNombre().toUpperCase());
		} else {
			stm.setNullAtName("primerNombre", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getSegundoApellido() != null) {
			stm.setStringAtName("segundoApellido", detalleMadreSustVO.getSegundoApellido().toUpperCase());
		} else {
			stm.setNullAtName("segundoApellido", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getPrimerApellido() != null) {
			stm.setStringAtName("primerApellido", detalleMadreSustVO.getPrimerApellido().toUpperCase());
		} else {
			stm.setNullAtName("primerApellido", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getNumIdentCzte() != null) {
			stm.setStringAtName("numIdentCzte", detalleMadreSustVO.getNumIdentCzte().toUpperCase());
		} else {
			stm.setNullAtName("numIdentCzte", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getCodTpDocCzte() != null) {
			stm.setStringAtName("codTpDocCzte", detalleMadreSustVO.getCodTpDocCzte().toUpperCase());
		} else {
			stm.setNullAtName("codTpDocCzte", OracleTypes.VARCHAR);
		}
		if (detalleMadreSustVO.getIdSoiPeriodoMadreSust() != null) {
			stm.setLongAtName("idSoiPeriodoMadreSust", detalleMadreSustVO.getIdSoiPeriodoMadreSust());
		} else {
			stm.setNullAtName("idSoiPeriodoMadreSust", OracleTypes.NUMBER);
		}
		// The key selects the row to change. If it is null, the WHERE clause compares with NULL
		// and matches no row, so executeUpdate changes nothing and raises no error.
		if (detalleMadreSustVO.getIdSoiDetalleMadreSust() != null) {
			stm.setLongAtName("idSoiDetalleMadreSust", detalleMadreSustVO.getIdSoiDetalleMadreSust());
		} else {
			stm.setNullAtName("idSoiDetalleMadreSust", OracleTypes.NUMBER);
		}
	}


	/**
	 * <p>M?todo para asignar a un PreparedStatement los valores
	 * de propiedades del VO de la clase DetalleMadreSustVO. Usado en la selecci?n.</p>
	 *
	 * @param ps El <code>PreparedStatement</code> al que se le asignar?n los valores.
	 * @param detalleMadreSustVO El <code>DetalleMadreSustVO</code> con cada valor asignado a cada propiedad.
	 * @throws SQLException Error general SQL.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, DetalleMadreSustVO detalleMadreSustVO) throws SQLException {
		// Binds only the primary key. The value is unboxed, so the VO must carry a non-null
		// idSoiDetalleMadreSust before findByPk is called.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setLongAtName("idSoiDetalleMadreSust", detalleMadreSustVO.getIdSoiDetalleMadreSust());
	}

	/**
	 * <p>M?todo para asignar a un DetalleMadreSustVO los valores que devuelva el ResultSet.
	 * Usado en Selects.</p>
	 * 
	 * @param rst El <code>ResultSet</code> del que se obtienen los datos.
	 * @param detalleMadreSustVO El <code>DetalleMadreSustVO</code> al que se le asignan los valores.
	 * @throws SQLException Error general SQL.
	 */
	private void buildVOForSelects(ResultSet rst, DetalleMadreSustVO detalleMadreSustVO) throws SQLException {
		// Copies the current row into the given VO. Nullable string and timestamp columns are
		// checked first and left unset on the VO when NULL, and CalendarConverter turns the
		// timestamps into Calendars.
		if (rst.getString("ipModificacion") != null) {
		    detalleMadreSustVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
		    detalleMadreSustVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
		    detalleMadreSustVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
		    detalleMadreSustVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
		    detalleMadreSustVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
		    detalleMadreSustVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getString("causaFinVigencia") != null) {
		    detalleMadreSustVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
		    detalleMadreSustVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		// getInt returns 0 for SQL NULL, so a NULL VIGENTE reaches the VO as 0 rather than null.
		// The getLong reads of valorBeca and the two IDs below behave the same way.
		detalleMadreSustVO.setVigente(rst.getInt("vigente"));
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
		    detalleMadreSustVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		detalleMadreSustVO.setValorBeca(rst.getLong("valorBeca"));
		if (rst.getTimestamp("fechaFinActividad") != null) {
		    detalleMadreSustVO.setFechaFinActividad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinActividad")));
		}
		if (rst.getTimestamp("fechaIniActividad") != null) {
		    detalleMadreSustVO.setFechaIniActividad(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaIniActividad")));
		}
		if (rst.getString("segundoNombre") != null) {
		    detalleMadreSustVO.setSegundoNombre(rst.getString("segundoNombre"));
		}
		if (rst.getString("primerNombre") != null) {
		    detalleMadreSustVO.setPrimerNombre(rst.getString("primerNombre"));
		}
		if (rst.getString("segundoApellido") != null) {
		    detalleMadreSustVO.setSegundoApellido(rst.getString("segundoApellido"));
		}
		if (rst.getString("primerApellido") != null) {
		    detalleMadreSustVO.setPrimerApellido(rst.getString("primerApellido"));
		}
		if (rst.getString("numIdentCzte") != null) {
		    detalleMadreSustVO.setNumIdentCzte(rst.getString("numIdentCzte"));
		}
		if (rst.getString("codTpDocCzte") != null) {
		    detalleMadreSustVO.setCodTpDocCzte(rst.getString("codTpDocCzte"));
		}
		// With the NULL-to-zero rule above, a row with no period ID shows 0 here.
		detalleMadreSustVO.setIdSoiPeriodoMadreSust(rst.getLong("idSoiPeriodoMadreSust"));
		detalleMadreSustVO.setIdSoiDetalleMadreSust(rst.getLong("idSoiDetalleMadreSust"));
	}


	/**
	 * <p>M?todo para insertar un(a) DetalleMadreSust en SOI_DETALLE_MADRE_SUST.</p>
	 * 
	 * @param detalleMadreSustVO El <code>DetalleMadreSustVO</code> con la informaci?n a insertar.
	 * @return El <code>DetalleMadreSustVO</code> con su informaci?n m?s el
	 * ID generado del nuevo registro insertado. 
	 * @throws ApplicationException
	 * @see #insertar(Collection)
	 */	
	public DetalleMadreSustVO insertar(DetalleMadreSustVO detalleMadreSustVO)
			throws ApplicationException {
		// Declared outside try so that finally can close whichever of them were opened.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			// Passing the key column name asks the driver to return the value the sequence
			// assigned; getGeneratedKeys exposes it after the update.
			ps = conn.prepareStatement(SQL_INS, new String[] { "ID_SOI_DETALLE_MADRE_SUST" });
			bindInsertStatementValues(ps, detalleMadreSustVO);
			ps.executeUpdate();
			// The generated-keys row holds only ID_SOI_DETALLE_MADRE_SUST, the single column
			// requested above, so it is read as column 1.
			rst = ps.getGeneratedKeys(); 
			if (rst.next()) {
				// The ID is written into the caller's VO, which is also the returned object. If no
				// key row comes back, the VO keeps its previous ID.
				detalleMadreSustVO.setIdSoiDetalleMadreSust(rst.getLong(1));
			}
			// Logged only after the insert and the key read succeed; failures are logged at error
			// level in the catch instead.
			logger.debug("[OracleDetalleMadreSustDAO.insertar(DetalleMadreSustVO)][" + SQL_INS + "]" + "[" + detalleMadreSustVO + "]");
			return detalleMadreSustVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleDetalleMadreSustDAO.insertar(DetalleMadreSustVO)][" + SQL_INS + "]" + "[" + detalleMadreSustVO + "]");
			// Any SQLException from prepare, bind, execute or the key read is logged with the
			// statement and the VO. It is then rethrown wrapped with the general system code,
			// keeping the original as the cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A close failure is logged as a
			// warning and swallowed, so it cannot replace the return value or an exception already
			// in flight.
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
	 * <p>M?todo para insertar una colecci?n de DetalleMadreSust en SOI_DETALLE_MADRE_SUST.</p>
	 * 
	 * @param elementCollection Collection&lt;DetalleMadreSustVO&gt; La colecci?n de
	 * <code>DetalleMadreSustVO</code> con la informaci?n a insertar.
	 * @throws ApplicationException
	 * @see #insertar(DetalleMadreSustVO)
	 */
	public void insertar(Collection<DetalleMadreSustVO> elementCollection)
			throws ApplicationException {
		// Uses Oracle update batching rather than JDBC addBatch: the statement queues rows and
		// sends them to the database once the batch value is reached.
		OraclePreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			// Prepared without key columns, so the IDs the sequence assigns are not returned and
			// the VOs in the collection keep whatever ID they had. Callers that need the new IDs
			// use insertar(DetalleMadreSustVO).
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);
			// The batch value equals the collection size, so all rows go in one round trip. For
			// three VOs, the first two executeUpdate calls only queue their rows and the third
			// sends all three.
			ps.setExecuteBatch(elementCollection.size());
			for (DetalleMadreSustVO detalleMadreSustVO : elementCollection) {
				// The statement is reused for every VO. bindInsertStatementValues sets each named
				// parameter on each pass, null or not, so no value carries over from the previous
				// VO.
				bindInsertStatementValues(ps, detalleMadreSustVO);
				logger.debug("[OracleDetalleMadreSustDAO.insertar(Collection<DetalleMadreSustVO>)][" + SQL_INS + "]" + "[" + detalleMadreSustVO + "]");
				ps.executeUpdate();
			}
			// Sends whatever is still queued before the statement is closed.
			ps.sendBatch();
		} catch (SQLException se) { 
			// Errors are wrapped as in the single-row insert, but the failed statement is not
			// logged. No rollback is done here, so what happens to rows already sent is up to the
			// connection's transaction.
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
	 * <p>M?todo para actualizar un(a) DetalleMadreSust en SOI_DETALLE_MADRE_SUST.</p>
	 * 
	 * @param detalleMadreSustVO El <code>DetalleMadreSustVO</code> con la informaci?n a actualizar.
	 * @throws ApplicationException
	 */
	public DetalleMadreSustVO updateByPK(DetalleMadreSustVO detalleMadreSustVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, detalleMadreSustVO); 
			// The update count is not checked. When no row has the given key, nothing changes, no
			// exception is raised, and the VO is returned as passed.
			ps.executeUpdate();
			logger.debug("[OracleDetalleMadreSustDAO.updateByPK(DetalleMadreSustVO)][" + SQL_UPD_BY_PK + "]" + "[" + detalleMadreSustVO + "]");
			return detalleMadreSustVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleDetalleMadreSustDAO.updateByPK(DetalleMadreSustVO)][" + SQL_UPD_BY_PK + "]" + "[" + detalleMadreSustVO + "]");
			// Wrapped with the same general system code as the other methods, after logging the
			// statement and the VO.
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
	 * <p>M?todo para encontrar un(a) DetalleMadreSust en SOI_DETALLE_MADRE_SUST.</p>
	 * 
	 * @param detalleMadreSustVO El <code>DetalleMadreSustVO</code> con el ID del registro a buscar.
	 * @return El registro encontrado, o <code>null</code> si no existe.
	 * @throws ApplicationException
	 */
	public DetalleMadreSustVO findByPk(DetalleMadreSustVO detalleMadreSustVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null unless a row is found, which is how callers tell a missing key from a found
		// one.
		DetalleMadreSustVO detalleMadreSustVOFound = null;
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, detalleMadreSustVO); 
			rst = ps.executeQuery();
			// The filter is the primary key, so at most one row is expected, and only the first
			// row is read.
			if (rst.next()) {
				detalleMadreSustVOFound = new DetalleMadreSustVO(); 
				// A fresh VO is built from the row instead of filling the argument, so the
				// caller's search VO is left as it was.
				buildVOForSelects(rst, detalleMadreSustVOFound);
			}
			logger.debug("[OracleDetalleMadreSustDAO.findByPk(DetalleMadreSustVO)][" + SQL_SEL_BY_PK + "]" + "[" + detalleMadreSustVO + "]");
			return detalleMadreSustVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleDetalleMadreSustDAO.findByPk(DetalleMadreSustVO)][" + SQL_SEL_BY_PK + "]" + "[" + detalleMadreSustVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Close failures are logged and swallowed, as in insertar, so they do not
					// replace the result or the original exception.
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
	 * <p>M?todo para consultar los DetalleMadreSust de SOI_DETALLE_MADRE_SUST por tipo
	 * y numero de documento.</p>
	 * 
	 * @param detalleMadreSustVO El <code>DetalleMadreSustVO</code> con el tipo y numero de documento a buscar.
	 * @return La colecci?n de registros encontrados.
	 * @throws ApplicationException
	 */
	public Collection<DetalleMadreSustVO> findConsultarMadreSustituta(DetalleMadreSustVO detalleMadreSustVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query so that a search with no matches returns an empty collection,
		// never null.
		Collection<DetalleMadreSustVO> detalleMadreSustVOFound = new ArrayList<DetalleMadreSustVO>();
		try {
			Connection conn = this.getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARMADRESUSTITUTA);
			bindSelectStatementConsultarMadreSustituta(ps, detalleMadreSustVO); 
			rst = ps.executeQuery();
			// Each row gets its own new VO, so the elements of the result share no state with each
			// other or with the argument.
			while (rst.next()) {
				DetalleMadreSustVO detalleMadreSustVOElement = new DetalleMadreSustVO();
				buildVOForSelects(rst, detalleMadreSustVOElement);
				detalleMadreSustVOFound.add(detalleMadreSustVOElement);
			}
			// Logged after all rows are read; the search VO is logged, not the results.
			logger.debug("[OracleDetalleMadreSustDAO.findConsultarMadreSustituta(DetalleMadreSustVO)][" + SQL_SEL_CONSULTARMADRESUSTITUTA + "]" + "[" + detalleMadreSustVO + "]");
			return detalleMadreSustVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleDetalleMadreSustDAO.findConsultarMadreSustituta(DetalleMadreSustVO)][" + SQL_SEL_CONSULTARMADRESUSTITUTA + "]" + "[" + detalleMadreSustVO + "]");
			// Wrapped with the general system code after logging the query and the search VO.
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
	 * <p>M?todo para asignar a un PreparedStatement los valores
	 * de propiedades del VO de la clase DetalleMadreSustVO. Usado en la selecci?n.</p>
	 *
	 * @param ps El <code>PreparedStatement</code> al que se le asignar?n los valores.
	 * @param detalleMadreSustVO El <code>DetalleMadreSustVO</code> con cada valor asignado a cada propiedad.
	 * @throws SQLException Error general SQL.
	 */
	private void bindSelectStatementConsultarMadreSustituta(PreparedStatement ps, DetalleMadreSustVO detalleMadreSustVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Both values are bound exactly as given, without the upper-casing that insert and update
		// apply. Rows written by this DAO hold upper-case values, so a search finds them only when
		// the caller passes the type and number in upper case.
		stm.setStringAtName("codTpDocCzte", detalleMadreSustVO.getCodTpDocCzte());
		stm.setStringAtName("numIdentCzte", detalleMadreSustVO.getNumIdentCzte());
	}
}
