/*
 * Stores and reads rows of the SOI_ADM_USUARIO table as AdmUsuarioVO objects, using Oracle
 * named-parameter binding (setXxxAtName) on statements prepared from the SQL constants below. Each
 * public method takes the connection from CommonDAO via getConnection(), prepares one statement,
 * fills it through a matching private bind helper, executes it and closes what it opened in a
 * finally block. Writes go through bindInsertStatementValues, bindUpdateStatementValues or one of
 * the two narrow binders, and reads through bindSelectStatementValues and buildVOForSelects. Any
 * SQLException is wrapped in a SystemException. No method here commits or rolls back, so the
 * transaction belongs to whoever owns the connection.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.AdmUsuarioVO;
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
 * DAO para la tabla SOI_ADM_USUARIO
 * 
 */
public class OracleAdmUsuarioDAO extends CommonDAO {

	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(OracleAdmUsuarioDAO.class.getName());

	/**
	 * Binds 22 named parameters, one per column except the key. ID_SOI_ADM_USUARIO is always taken
	 * from SEQ_SOI_ADM_USUARIO.NEXTVAL, so any id already set on the VO is ignored on insert. Each
	 * ":name" must match a setXxxAtName name in bindInsertStatementValues exactly, or binding
	 * fails with an SQLException.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_ADM_USUARIO (IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, FECHA_ESTADO, ESTADO_ADMINISTRADORA_USUARIO, FCA_ULTIMO_INGRESO, INFO_CORREO_CELULAR, CORREO, CELULAR, EXTENSION, TELEFONO, ID_SOI_MUNICIPIO, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_ROL, ID_SEG_USUARIO, ID_SOI_ADMINISTRADORA, ID_SOI_ADM_USUARIO) VALUES (:ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :fechaEstado, :estadoAdministradoraUsuario, :fcaUltimoIngreso, :infoCorreoCelular, :correo, :celular, :extension, :telefono, :idSoiMunicipio, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSegRol, :idSegUsuario, :idSoiAdministradora, SEQ_SOI_ADM_USUARIO.NEXTVAL)";

	/**
	 * Overwrites every non-key column, including the creation audit columns. A VO with a null
	 * field sets that column to NULL, so callers must pass a fully loaded VO (for example one from
	 * findByPk) to avoid wiping data.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_ADM_USUARIO SET IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, FECHA_ESTADO = :fechaEstado, ESTADO_ADMINISTRADORA_USUARIO = :estadoAdministradoraUsuario, FCA_ULTIMO_INGRESO = :fcaUltimoIngreso, INFO_CORREO_CELULAR = :infoCorreoCelular, CORREO = :correo, CELULAR = :celular, EXTENSION = :extension, TELEFONO = :telefono, ID_SOI_MUNICIPIO = :idSoiMunicipio, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, ID_SEG_ROL = :idSegRol, ID_SEG_USUARIO = :idSegUsuario, ID_SOI_ADMINISTRADORA = :idSoiAdministradora WHERE ID_SOI_ADM_USUARIO = :idSoiAdmUsuario";

	/**
	 * The column aliases are the labels buildVOForSelects reads by name, so renaming an alias here
	 * requires the same change there.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT SOI_ADM_USUARIO.IP_MODIFICACION ipModificacion, SOI_ADM_USUARIO.FECHA_MODIFICACION fechaModificacion, SOI_ADM_USUARIO.USUARIO_MODIFICACION usuarioModificacion, SOI_ADM_USUARIO.IP_CREACION ipCreacion, SOI_ADM_USUARIO.FECHA_CREACION fechaCreacion, SOI_ADM_USUARIO.USUARIO_CREACION usuarioCreacion, SOI_ADM_USUARIO.FECHA_ESTADO fechaEstado, SOI_ADM_USUARIO.ESTADO_ADMINISTRADORA_USUARIO estadoAdministradoraUsuario, SOI_ADM_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, SOI_ADM_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, SOI_ADM_USUARIO.CORREO correo, SOI_ADM_USUARIO.CELULAR celular, SOI_ADM_USUARIO.EXTENSION extension, SOI_ADM_USUARIO.TELEFONO telefono, SOI_ADM_USUARIO.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_ADM_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ADM_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ADM_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_ADM_USUARIO.VIGENTE vigente, SOI_ADM_USUARIO.ID_SEG_ROL idSegRol, SOI_ADM_USUARIO.ID_SEG_USUARIO idSegUsuario, SOI_ADM_USUARIO.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_ADM_USUARIO.ID_SOI_ADM_USUARIO idSoiAdmUsuario FROM SOI_ADM_USUARIO WHERE SOI_ADM_USUARIO.ID_SOI_ADM_USUARIO = :idSoiAdmUsuario ";


    /**
     * Touches only the last-login timestamp and leaves every other column of the row as it was.
     */
    private static final String SQL_UPD_FECHAULTIMOINGRESO = "UPDATE SOI_ADM_USUARIO SET FCA_ULTIMO_INGRESO = :fcaUltimoIngreso WHERE ID_SOI_ADM_USUARIO = :idSoiAdmUsuario";


    /**
     * Changes only the six validity and audit columns listed here. Creation data, contact data and
     * foreign keys are not touched.
     */
    private static final String SQL_UPD_VIGENCIAPORPK = "UPDATE SOI_ADM_USUARIO SET FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, VIGENTE = :vigente, USUARIO_MODIFICACION = :usuarioModificacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, IP_MODIFICACION = :ipModificacion WHERE ID_SOI_ADM_USUARIO = :idSoiAdmUsuario";

    /**
	 * DAO para la tabla SOI_ADM_USUARIO
	 * @param conn the connection
	 */
	public OracleAdmUsuarioDAO(Connection conn) {
		// The connection is handed to CommonDAO, and every method in this class gets it back
		// through getConnection(); none of them closes it.
		super(conn);
	}

	private void bindInsertStatementValues(PreparedStatement ps, AdmUsuarioVO admUsuarioVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		if (admUsuarioVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", admUsuarioVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (admUsuarioVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", admUsuarioVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (admUsuarioVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", admUsuarioVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (admUsuarioVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", admUsuarioVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (admUsuarioVO.getFechaEstado() != null) {
			stm.setTimestampAtName("fechaEstado", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaEstado()));
		} else {
			stm.setNullAtName("fechaEstado", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getEstadoAdministradoraUsuario() != null) {
			stm.setIntAtName("estadoAdministradoraUsuario", admUsuarioVO.getEstadoAdministradoraUsuario());
		} else {
			stm.setNullAtName("estadoAdministradoraUsuario", Types.NUMERIC);
		}
		if (admUsuarioVO.getFcaUltimoIngreso() != null) {
			stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFcaUltimoIngreso()));
		} else {
			stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getInfoCorreoCelular() != null) {
			stm.setIntAtName("infoCorreoCelular", admUsuarioVO.getInfoCorreoCelular());
		} else {
			stm.setNullAtName("infoCorreoCelular", Types.NUMERIC);
		}
		if (admUsuarioVO.getCorreo() != null) {
			stm.setStringAtName("correo", admUsuarioVO.getCorreo().toUpperCase());
		} else {
			stm.setNullAtName("correo", Types.VARCHAR);
		}
		if (admUsuarioVO.getCelular() != null) {
			stm.setStringAtName("celular", admUsuarioVO.getCelular().toUpperCase());
		} else {
			stm.setNullAtName("celular", Types.VARCHAR);
		}
		if (admUsuarioVO.getExtension() != null) {
			stm.setStringAtName("extension", admUsuarioVO.getExtension().toUpperCase());
		} else {
			stm.setNullAtName("extension", Types.VARCHAR);
		}
		if (admUsuarioVO.getTelefono() != null) {
			stm.setStringAtName("telefono", admUsuarioVO.getTelefono().toUpperCase());
		} else {
			stm.setNullAtName("telefono", Types.VARCHAR);
		}
		if (admUsuarioVO.getIdSoiMunicipio() != null) {
			stm.setLongAtName("idSoiMunicipio", admUsuarioVO.getIdSoiMunicipio());
		} else {
			stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
		}
		if (admUsuarioVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", admUsuarioVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (admUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", admUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (admUsuarioVO.getIdSegRol() != null) {
			stm.setLongAtName("idSegRol", admUsuarioVO.getIdSegRol());
		} else {
			stm.setNullAtName("idSegRol", Types.NUMERIC);
		}
		if (admUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", admUsuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
		if (admUsuarioVO.getIdSoiAdministradora() != null) {
			stm.setLongAtName("idSoiAdministradora", admUsuarioVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
	}

	/**
	 * Binds the same 22 values as the insert binder, with the same upper-casing and NULL handling,
	 * plus the key used in the WHERE clause. When the VO id is null, the WHERE compares against
	 * NULL, which in SQL matches no row, so the update changes nothing and raises no error.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, AdmUsuarioVO admUsuarioVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		if (admUsuarioVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", admUsuarioVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		if (admUsuarioVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", admUsuarioVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		if (admUsuarioVO.getIpCreacion() != null) {
			stm.setStringAtName("ipCreacion", admUsuarioVO.getIpCreacion().toUpperCase());
		} else {
			stm.setNullAtName("ipCreacion", Types.VARCHAR);
		}
		if (admUsuarioVO.getFechaCreacion() != null) {
			stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaCreacion()));
		} else {
			stm.setNullAtName("fechaCreacion", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getUsuarioCreacion() != null) {
			stm.setStringAtName("usuarioCreacion", admUsuarioVO.getUsuarioCreacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioCreacion", Types.VARCHAR);
		}
		if (admUsuarioVO.getFechaEstado() != null) {
			stm.setTimestampAtName("fechaEstado", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaEstado()));
		} else {
			stm.setNullAtName("fechaEstado", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getEstadoAdministradoraUsuario() != null) {
			stm.setIntAtName("estadoAdministradoraUsuario", admUsuarioVO.getEstadoAdministradoraUsuario());
		} else {
			stm.setNullAtName("estadoAdministradoraUsuario", Types.NUMERIC);
		}
		if (admUsuarioVO.getFcaUltimoIngreso() != null) {
			stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFcaUltimoIngreso()));
		} else {
			stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getInfoCorreoCelular() != null) {
			stm.setIntAtName("infoCorreoCelular", admUsuarioVO.getInfoCorreoCelular());
		} else {
			stm.setNullAtName("infoCorreoCelular", Types.NUMERIC);
		}
		if (admUsuarioVO.getCorreo() != null) {
			stm.setStringAtName("correo", admUsuarioVO.getCorreo().toUpperCase());
		} else {
			stm.setNullAtName("correo", Types.VARCHAR);
		}
		if (admUsuarioVO.getCelular() != null) {
			stm.setStringAtName("celular", admUsuarioVO.getCelular().toUpperCase());
		} else {
			stm.setNullAtName("celular", Types.VARCHAR);
		}
		if (admUsuarioVO.getExtension() != null) {
			stm.setStringAtName("extension", admUsuarioVO.getExtension().toUpperCase());
		} else {
			stm.setNullAtName("extension", Types.VARCHAR);
		}
		if (admUsuarioVO.getTelefono() != null) {
			stm.setStringAtName("telefono", admUsuarioVO.getTelefono().toUpperCase());
		} else {
			stm.setNullAtName("telefono", Types.VARCHAR);
		}
		if (admUsuarioVO.getIdSoiMunicipio() != null) {
			stm.setLongAtName("idSoiMunicipio", admUsuarioVO.getIdSoiMunicipio());
		} else {
			stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
		}
		if (admUsuarioVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", admUsuarioVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (admUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (admUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", admUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (admUsuarioVO.getIdSegRol() != null) {
			stm.setLongAtName("idSegRol", admUsuarioVO.getIdSegRol());
		} else {
			stm.setNullAtName("idSegRol", Types.NUMERIC);
		}
		if (admUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", admUsuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
		if (admUsuarioVO.getIdSoiAdministradora() != null) {
			stm.setLongAtName("idSoiAdministradora", admUsuarioVO.getIdSoiAdministradora());
		} else {
			stm.setNullAtName("idSoiAdministradora", Types.NUMERIC);
		}
		if (admUsuarioVO.getIdSoiAdmUsuario() != null) {
			stm.setLongAtName("idSoiAdmUsuario", admUsuarioVO.getIdSoiAdmUsuario());
		} else {
			stm.setNullAtName("idSoiAdmUsuario", Types.NUMERIC);
		}
	}

	/**
	 * Only the primary key of the argument is read; every other field of the VO is ignored.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, AdmUsuarioVO admUsuarioVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		// The id is unboxed to a primitive long, so a VO with a null id throws
		// NullPointerException here before any SQL runs.
		stm.setLongAtName("idSoiAdmUsuario", admUsuarioVO.getIdSoiAdmUsuario());
	}

	/**
	 * String and timestamp columns holding NULL are skipped, so those VO fields keep whatever the
	 * freshly built VO started with. Numeric columns always call the setter. JDBC getInt and
	 * getLong return 0 for SQL NULL, so a NULL VIGENTE or ID_SEG_ROL reads back as 0 and cannot be
	 * told apart from a stored zero. Timestamps become Calendars through CalendarConverter, which
	 * reverses the conversion used by the binders.
	 */
	private void buildVOForSelects(ResultSet rst, AdmUsuarioVO admUsuarioVO) throws SQLException{
		if (rst.getString("ipModificacion") != null) {
			admUsuarioVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			admUsuarioVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("usuarioModificacion") != null) {
			admUsuarioVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getString("ipCreacion") != null) {
			admUsuarioVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			admUsuarioVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("usuarioCreacion") != null) {
			admUsuarioVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getTimestamp("fechaEstado") != null) {
			admUsuarioVO.setFechaEstado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaEstado")));
		}
		// A NULL estado arrives as 0 here, as explained above for numeric columns.
		admUsuarioVO.setEstadoAdministradoraUsuario(rst.getInt("estadoAdministradoraUsuario"));
		if (rst.getTimestamp("fcaUltimoIngreso") != null) {
			admUsuarioVO.setFcaUltimoIngreso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso")));
		}
		admUsuarioVO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
		if (rst.getString("correo") != null) {
			admUsuarioVO.setCorreo(rst.getString("correo"));
		}
		if (rst.getString("celular") != null) {
			admUsuarioVO.setCelular(rst.getString("celular"));
		}
		if (rst.getString("extension") != null) {
			admUsuarioVO.setExtension(rst.getString("extension"));
		}
		if (rst.getString("telefono") != null) {
			admUsuarioVO.setTelefono(rst.getString("telefono"));
		}
		// A NULL municipality reads back as 0, not null.
		admUsuarioVO.setIdSoiMunicipio(rst.getLong("idSoiMunicipio"));
		if (rst.getString("causaFinVigencia") != null) {
			admUsuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			admUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			admUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// The remaining numeric reads follow the same rule, so a row whose foreign keys are NULL
		// comes back with 0 in those fields.
		admUsuarioVO.setVigente(rst.getInt("vigente"));
		admUsuarioVO.setIdSegRol(rst.getLong("idSegRol"));
		admUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		admUsuarioVO.setIdSoiAdministradora(rst.getLong("idSoiAdministradora"));
		admUsuarioVO.setIdSoiAdmUsuario(rst.getLong("idSoiAdmUsuario"));
	}

	/**
	 * Inserta un registro en la tabla SOI_ADM_USUARIO.
	 * @param admUsuarioVO
	 * @throws ApplicationException
	 */
	public AdmUsuarioVO insertar(AdmUsuarioVO admUsuarioVO) throws ApplicationException {
		// The same VO instance that was passed in is filled with the new id and returned, so the
		// caller's reference sees the key too.
		PreparedStatement ps = null;
		ResultSet rst = null;
		try{
			Connection conn = getConnection();
                        // Passing the key column name asks the driver to return the value that
                        // NEXTVAL produced for ID_SOI_ADM_USUARIO through getGeneratedKeys().
                        ps = conn.prepareStatement(SQL_INS,
				new String[]{"ID_SOI_ADM_USUARIO"});
			bindInsertStatementValues(ps, admUsuarioVO);
			ps.executeUpdate();
			// The result set from getGeneratedKeys() holds the generated key in column 1. For
			// example, if the sequence yields 5012, the VO leaves with idSoiAdmUsuario 5012.
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the VO id is left as it was; the row is still
			// inserted.
			if (rst.next()) {
				admUsuarioVO.setIdSoiAdmUsuario(rst.getLong(1));
			}
			// Logged only after a successful execute, so the debug line already shows the
			// generated id in the VO.
			logger.debug("[OracleAdmUsuarioDAO.insertar(AdmUsuarioVO)][" + SQL_INS + "][" + admUsuarioVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdmUsuarioDAO.insertar(AdmUsuarioVO)][" + SQL_INS + "][" + admUsuarioVO + "]", se);
			// The SQL text and the VO are logged with the cause before wrapping, since the
			// SystemException carries only the general code and the SQLException.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. Close failures are only logged, so
			// they never replace the returned VO or an exception already in flight.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
	                logger.warn("Excepci"+"\u00ef\u00bf\u00bdn al cerrar resultset: ", se);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
	                logger.warn("Excepci"+"\u00ef\u00bf\u00bdn al cerrar statement: ", se);
				}
			}
		}
		return admUsuarioVO;
	}

	/**
	 * Inserta un Collection de SOI_ADM_USUARIOs.
	 * @param elementCollection
	 * @throws ApplicationException
	 */
	public void insertar(Collection<AdmUsuarioVO> elementCollection) throws ApplicationException {
		// Inserts every element with one statement, using Oracle update batching, and does not
		// read generated keys back. The VOs in the collection therefore keep whatever id they had,
		// not the one the sequence assigned.
		OraclePreparedStatement ps = null;
		try{
			Connection conn = getConnection();
                        ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS,
				new String[]{"ID_SOI_ADM_USUARIO"});
			// Sets the Oracle batch value to the collection size, so executeUpdate queues rows and
			// the driver sends them together once that many are pending. For example, with 3
			// elements the first two calls only queue and the third sends all three.
			ps.setExecuteBatch(elementCollection.size());
			for (AdmUsuarioVO admUsuarioVO:elementCollection) {
				bindInsertStatementValues(ps, admUsuarioVO);
				logger.debug("[OracleAdmUsuarioDAO.insertar(Collection<AdmUsuarioVO>)][" + SQL_INS + "][" + admUsuarioVO + "]");
				// Re-binding the same named parameters after each executeUpdate sets the next
				// row's values without disturbing rows already queued.
				ps.executeUpdate();
			}
			// Sends any rows still queued, so nothing is left unsent once the loop ends.
			ps.sendBatch();
		} catch(SQLException se) {
			// The failure is wrapped without a separate error log, so the only trace of the row
			// being processed is the debug line written before its executeUpdate.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
	                logger.warn("Excepci"+"\u00ef\u00bf\u00bdn al cerrar statement: ", se);
				}
			}
		}
	}

	/**
	 * Actualiza por PK un registro en la tabla SOI_ADM_USUARIO.
	 * @param admUsuarioVO
	 * @throws ApplicationException
	 */
	public AdmUsuarioVO updateByPK(AdmUsuarioVO admUsuarioVO) throws ApplicationException {
		// The number of affected rows is not checked, so a key that matches nothing completes
		// normally. The argument is returned unchanged.
		PreparedStatement ps = null;
		try{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, admUsuarioVO);
			// Every column of the matching row is replaced by the VO values, with strings
			// upper-cased by the binder.
			ps.executeUpdate();
			logger.debug("[OracleAdmUsuarioDAO.updateByPK(AdmUsuarioVO)][" + SQL_UPD_BY_PK + "][" + admUsuarioVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdmUsuarioDAO.updateByPK(AdmUsuarioVO)][" + SQL_UPD_BY_PK + "][" + admUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
	                logger.warn("Excepci"+"\u00ef\u00bf\u00bdn al cerrar statement: ", se);
				}
			}
		}
		return admUsuarioVO;
	}

	/**
	 * Selecciona por PK un registro en la tabla SOI_ADM_USUARIO.
	 * @param admUsuarioVO
	 * @throws ApplicationException
	 * @return AdmUsuarioVO
	 */
	public AdmUsuarioVO findByPk(AdmUsuarioVO admUsuarioVO) throws ApplicationException {
		// Returns a new VO built from the row, or null when no row has that key. The argument
		// itself is never modified.
		PreparedStatement ps = null;
		ResultSet rst = null;
		AdmUsuarioVO admUsuarioVOFound = null;
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, admUsuarioVO);
			rst = ps.executeQuery();
			// ID_SOI_ADM_USUARIO is the key in the WHERE clause, so at most the first row is read
			// and mapped.
			if (rst.next()) {
				admUsuarioVOFound = new AdmUsuarioVO();
				buildVOForSelects(rst, admUsuarioVOFound);
			}
			logger.debug("[OracleAdmUsuarioDAO.findByPk(AdmUsuarioVO)][" + SQL_SEL_BY_PK + "][" + admUsuarioVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdmUsuarioDAO.findByPk(AdmUsuarioVO)][" + SQL_SEL_BY_PK + "][" + admUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Close failures are logged at warn level, using the exception as the message,
					// and then ignored so they do not hide the lookup result.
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
		return admUsuarioVOFound;
	}

    /**
     * Needs the VO id and the new last-login Calendar; every other field is ignored. The debug
     * line is written before executing, so it appears even when the update then fails.
     */
    public void updateFechaUltimoIngreso(AdmUsuarioVO admUsuarioVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_FECHAULTIMOINGRESO);
            bindUpdateStatementFechaUltimoIngreso(ps, admUsuarioVO);
            logger.debug("[OracleAdmUsuarioDAO.updateFechaUltimoIngreso(AdmUsuarioVO)][" + SQL_UPD_FECHAULTIMOINGRESO + "][" + admUsuarioVO + "]");
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleAdmUsuarioDAO.updateFechaUltimoIngreso(AdmUsuarioVO)][" + SQL_UPD_FECHAULTIMOINGRESO + "][" + admUsuarioVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci"+"\u00ef\u00bf\u00bdn al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * A null last-login value clears the column. A null id binds NULL in the WHERE clause, so no
     * row is changed.
     */
    private void bindUpdateStatementFechaUltimoIngreso(PreparedStatement ps, AdmUsuarioVO admUsuarioVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        if (admUsuarioVO.getFcaUltimoIngreso() != null) {
            stm.setTimestampAtName("fcaUltimoIngreso", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFcaUltimoIngreso()));
        } else {
            stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
        }
        if (admUsuarioVO.getIdSoiAdmUsuario() != null) {
            stm.setLongAtName("idSoiAdmUsuario", admUsuarioVO.getIdSoiAdmUsuario());
        } else {
            stm.setNullAtName("idSoiAdmUsuario", Types.LONGVARBINARY);
        }
    }


    /**
     * Needs the VO id; fechaFinVigencia, fechaModificacion, vigente, usuarioModificacion,
     * causaFinVigencia and ipModificacion are written as given, including NULLs. As in the other
     * updates, zero matched rows is not treated as an error.
     */
    public void updateVigenciaPorPk(AdmUsuarioVO admUsuarioVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_VIGENCIAPORPK);
            bindUpdateStatementVigenciaPorPk(ps, admUsuarioVO);
            logger.debug("[OracleAdmUsuarioDAO.updateVigenciaPorPk(AdmUsuarioVO)][" + SQL_UPD_VIGENCIAPORPK + "][" + admUsuarioVO + "]");
            ps.executeUpdate();
        } catch (SQLException se) {
            logger.error("[ERROR][OracleAdmUsuarioDAO.updateVigenciaPorPk(AdmUsuarioVO)][" + SQL_UPD_VIGENCIAPORPK + "][" + admUsuarioVO + "]", se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci"+"\u00ef\u00bf\u00bdn al cerrar statement: ", se);
                }
            }
        }
    }

    /**
     * Unlike the insert and full-update binders, this one stores usuarioModificacion and
     * ipModificacion exactly as given and upper-cases only causaFinVigencia. Changing that would
     * alter the stored values.
     */
    private void bindUpdateStatementVigenciaPorPk(PreparedStatement ps, AdmUsuarioVO admUsuarioVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        if (admUsuarioVO.getFechaFinVigencia() != null) {
            stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaFinVigencia()));
        } else {
            stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
        }
        if (admUsuarioVO.getFechaModificacion() != null) {
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(admUsuarioVO.getFechaModificacion()));
        } else {
            stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
        }
        if (admUsuarioVO.getVigente() != null) {
            stm.setIntAtName("vigente", admUsuarioVO.getVigente());
        } else {
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (admUsuarioVO.getUsuarioModificacion() != null) {
            stm.setStringAtName("usuarioModificacion", admUsuarioVO.getUsuarioModificacion());
        } else {
            stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
        }
        if (admUsuarioVO.getCausaFinVigencia() != null) {
            stm.setStringAtName("causaFinVigencia", admUsuarioVO.getCausaFinVigencia().toUpperCase());
        } else {
            stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
        }
        if (admUsuarioVO.getIpModificacion() != null) {
            stm.setStringAtName("ipModificacion", admUsuarioVO.getIpModificacion());
        } else {
            stm.setNullAtName("ipModificacion", Types.VARCHAR);
        }
        // The id is unboxed without a null check, so a VO with a null id throws
        // NullPointerException before the update runs.
        stm.setLongAtName("idSoiAdmUsuario", admUsuarioVO.getIdSoiAdmUsuario());
    }

}
