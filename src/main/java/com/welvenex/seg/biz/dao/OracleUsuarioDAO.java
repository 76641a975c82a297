/*
 * Maps users between the SEG_USUARIO table and UsuarioVO objects using Oracle named-parameter SQL.
 * Each public method takes the connection from the inherited getConnection(), prepares one of the
 * SQL constants below and passes the statement to a private bind method that sets every :name
 * placeholder from the VO. It then executes the statement and closes the statement and any result
 * set in a finally block. Every read goes through buildVOForSelects, which fills a new VO from one
 * row of SEG_USUARIO joined to SOI_TP_IDENTIFICACION. Each SQLException is rethrown wrapped in a
 * SystemException with the general system code, and the connection itself is never closed or
 * committed here.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.UsuarioVO;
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
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/*
 * Oracle dao impl.
 */
public final class OracleUsuarioDAO extends CommonDAO {

	/** logger. */
	private static final Logger logger = Logger.getLogger(OracleUsuarioDAO.class.getName());

	/**
	 * Hands the connection to CommonDAO. Every method below fetches it again through
	 * getConnection() on each call, and none of them closes or commits it, so closing it is left
	 * outside this class.
	 */
	public OracleUsuarioDAO(Connection conn) {
		super(conn);
	}

	/** insert query. */
	private static final String SQL_INS = "INSERT INTO SEG_USUARIO (" + "CAMBIO_CONTRASENA, "
			+ "CAUSA_FIN_VIGENCIA, " + "FECHA_FIN_VIGENCIA, " + "VIGENTE, " + "FECHA_INICIO_VIGENCIA, "
			+ "ID_SEG_TP_USUARIO, " + "FCA_ACT_CONTRASENA, " + "SAL, " + "CONTRASENA_ANT, " + "CONTRASENA, "
			+ "CUENTA, " + "ESTADO, " + "NMR_IDENTIFICACION, " + "ID_TP_IDENTIFICACION, " + "EMAIL, "
			+ "APELLIDO2, " + "APELLIDO1, " + "NOMBRE2, " + "NOMBRE1, " + "ID_SEG_USUARIO" + ") VALUES ("
			+ ":cambioContrasena, " + ":causaFinVigencia, " + ":fechaFinVigencia, " + ":vigente, "
			+ ":fechaInicioVigencia, " + ":idSegTpUsuario, " + ":fcaActContrasena, " + ":sal, " + ":contrasenaAnt, "
			+ ":contrasena, " + ":cuenta, " + ":estado, " + ":nmrIdentificacion, " + ":idTpIdentificacion, "
			+ ":email, " + ":apellido2, " + ":apellido1, " + ":nombre2, " + ":nombre1, " + "SEQ_SEG_USUARIO.NEXTVAL)";

	/** update by pk. */
	private static final String SQL_UPD_BY_PK = "UPDATE SEG_USUARIO SET" + " CAMBIO_CONTRASENA = :cambioContrasena,"
			+ " CAUSA_FIN_VIGENCIA = :causaFinVigencia," + " FECHA_FIN_VIGENCIA = :fechaFinVigencia,"
			+ " VIGENTE = :vigente," + " FECHA_INICIO_VIGENCIA = :fechaInicioVigencia,"
			+ " ID_SEG_TP_USUARIO = :idSegTpUsuario," + " FCA_ACT_CONTRASENA = :fcaActContrasena,"
			+ " SAL = :sal," + " CONTRASENA_ANT = :contrasenaAnt," + " CONTRASENA = :contrasena," + " CUENTA = :cuenta,"
			+ " ESTADO = :estado," + " NMR_IDENTIFICACION = :nmrIdentificacion,"
			+ " ID_TP_IDENTIFICACION = :idTpIdentificacion," + " EMAIL = :email," + " APELLIDO2 = :apellido2,"
			+ " APELLIDO1 = :apellido1," + " NOMBRE2 = :nombre2," + " NOMBRE1 = :nombre1"
			+ " WHERE ID_SEG_USUARIO = :idSegUsuario";

	/** select by pk. */
	private static final String SQL_SEL_BY_PK = "SELECT" + " SEG_USUARIO.CAMBIO_CONTRASENA cambioContrasena,"
			+ " SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia," + " SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
			+ " SEG_USUARIO.VIGENTE vigente,"
			+ " SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
			+ " SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario,"
			+ " SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena," + " SEG_USUARIO.SAL sal,"
			+ " SEG_USUARIO.CONTRASENA_ANT contrasenaAnt," + " SEG_USUARIO.CONTRASENA contrasena,"
			+ " SEG_USUARIO.CUENTA cuenta," + " SEG_USUARIO.ESTADO estado,"
			+ " SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion,"
			+ " SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion," + " SEG_USUARIO.EMAIL email,"
			+ " SEG_USUARIO.APELLIDO2 apellido2," + " SEG_USUARIO.APELLIDO1 apellido1,"
			+ " SEG_USUARIO.NOMBRE2 nombre2," + " SEG_USUARIO.NOMBRE1 nombre1,"
			+ " SEG_USUARIO.ID_SEG_USUARIO idSegUsuario," + " SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante,"
			+ " SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl,"
			+ " SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia1,"
			+ " SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
			+ " SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
			+ " SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco,"
			+ " SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte,"
			+ " SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente,"
			+ " SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa,"
			+ " SOI_TP_IDENTIFICACION.VIGENTE vigente1," + " SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar,"
			+ " SOI_TP_IDENTIFICACION.NOMBRE nombre," + " SOI_TP_IDENTIFICACION.CODIGO codigo,"
			+ " SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion"
			+ " FROM SEG_USUARIO, SOI_TP_IDENTIFICACION"
			+ " WHERE SEG_USUARIO.ID_TP_IDENTIFICACION = SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION"
			+ " AND SEG_USUARIO.ID_SEG_USUARIO = :idSegUsuario ";

	/** consultarUsuarioPorTpDocumentoYNoDocumento query. */
	private static final String SQL_SEL_CONSULTARUSUARIOPORTPDOCUMENTOYNODOCUMENTO = "SELECT"
			+ " SEG_USUARIO.CAMBIO_CONTRASENA cambioContrasena," + " SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
			+ " SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
			+ " SEG_USUARIO.VIGENTE vigente,"
			+ " SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
			+ " SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario,"
			+ " SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena," + " SEG_USUARIO.SAL sal,"
			+ " SEG_USUARIO.CONTRASENA_ANT contrasenaAnt," + " SEG_USUARIO.CONTRASENA contrasena,"
			+ " SEG_USUARIO.CUENTA cuenta," + " SEG_USUARIO.ESTADO estado,"
			+ " SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion,"
			+ " SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion," + " SEG_USUARIO.EMAIL email,"
			+ " SEG_USUARIO.APELLIDO2 apellido2," + " SEG_USUARIO.APELLIDO1 apellido1,"
			+ " SEG_USUARIO.NOMBRE2 nombre2," + " SEG_USUARIO.NOMBRE1 nombre1,"
			+ " SEG_USUARIO.ID_SEG_USUARIO idSegUsuario," + " SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante,"
			+ " SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl,"
			+ " SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia1,"
			+ " SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
			+ " SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
			+ " SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco,"
			+ " SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte,"
			+ " SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente,"
			+ " SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa,"
			+ " SOI_TP_IDENTIFICACION.VIGENTE vigente1," + " SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar,"
			+ " SOI_TP_IDENTIFICACION.NOMBRE nombre," + " SOI_TP_IDENTIFICACION.CODIGO codigo,"
			+ " SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion"
			+ " FROM SEG_USUARIO, SOI_TP_IDENTIFICACION"
			+ " WHERE SEG_USUARIO.ID_TP_IDENTIFICACION = SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION"
			+ " AND SEG_USUARIO.ID_TP_IDENTIFICACION = :PIdTpIdentificacion"
			+ " AND SEG_USUARIO.NMR_IDENTIFICACION = :PNmrIdentificacion" + " AND SEG_USUARIO.VIGENTE = :PVigente ";

	/** consultarUsuarioPorCuenta query. */
	private static final String SQL_SEL_CONSULTARUSUARIOPORCUENTA = "SELECT"
			+ " SEG_USUARIO.CAMBIO_CONTRASENA cambioContrasena," + " SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia,"
			+ " SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia,"
			+ " SEG_USUARIO.VIGENTE vigente,"
			+ " SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
			+ " SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario,"
			+ " SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena," + " SEG_USUARIO.SAL sal,"
			+ " SEG_USUARIO.CONTRASENA_ANT contrasenaAnt," + " SEG_USUARIO.CONTRASENA contrasena,"
			+ " SEG_USUARIO.CUENTA cuenta," + " SEG_USUARIO.ESTADO estado,"
			+ " SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion,"
			+ " SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion," + " SEG_USUARIO.EMAIL email,"
			+ " SEG_USUARIO.APELLIDO2 apellido2," + " SEG_USUARIO.APELLIDO1 apellido1,"
			+ " SEG_USUARIO.NOMBRE2 nombre2," + " SEG_USUARIO.NOMBRE1 nombre1,"
			+ " SEG_USUARIO.ID_SEG_USUARIO idSegUsuario," + " SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante,"
			+ " SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl,"
			+ " SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia1,"
			+ " SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia1,"
			+ " SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia1,"
			+ " SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco,"
			+ " SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte,"
			+ " SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente,"
			+ " SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa,"
			+ " SOI_TP_IDENTIFICACION.VIGENTE vigente1," + " SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar,"
			+ " SOI_TP_IDENTIFICACION.NOMBRE nombre," + " SOI_TP_IDENTIFICACION.CODIGO codigo,"
			+ " SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion"
			+ " FROM SEG_USUARIO, SOI_TP_IDENTIFICACION"
			+ " WHERE SEG_USUARIO.ID_TP_IDENTIFICACION = SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION"
			+ " AND SEG_USUARIO.CUENTA = :PCuenta" + " AND SEG_USUARIO.VIGENTE = :PVigente ";

	/** updateCambioContrasena query. */
	private static final String SQL_UPD_CAMBIOCONTRASENA = "UPDATE SEG_USUARIO SET"
			+ " CAMBIO_CONTRASENA = :cambioContrasena" + " WHERE ID_SEG_USUARIO = :idSegUsuario";

	/** updateNombreYEstado query. */
	private static final String SQL_UPD_NOMBREYESTADO = "UPDATE SEG_USUARIO SET" + " NOMBRE1 = :nombre1,"
			+ " APELLIDO1 = :apellido1," + " ESTADO = :estado" + " WHERE ID_SEG_USUARIO = :idSegUsuario";

	/** updateDatosContrasena query. */
	private static final String SQL_UPD_DATOSCONTRASENA = "UPDATE SEG_USUARIO SET" + " CONTRASENA_ANT = :contrasenaAnt,"
			+ " CONTRASENA = :contrasena," + " CAMBIO_CONTRASENA = :cambioContrasena," + " SAL = :sal,"
			+ " FCA_ACT_CONTRASENA = :fcaActContrasena" + " WHERE ID_SEG_USUARIO = :idSegUsuario";

	/** updateEstado query. */
	private static final String SQL_UPD_ESTADO = "UPDATE SEG_USUARIO SET" + " ESTADO = :estado,"
			+ "FECHA_MODIFICACION = :fecha" + " WHERE ID_SEG_USUARIO = :idSegUsuario";

	/**
	 * Insert values.
	 * 
	 * @param ps
	 * @param usuarioVO
	 * @throws SQLException
	 */
	private void bindInsertStatementValues(PreparedStatement ps, UsuarioVO usuarioVO) throws SQLException {
		// Named binding through setXxxAtName is an Oracle driver extension, so the statement must
		// come from an Oracle JDBC connection; any other PreparedStatement fails this cast with
		// ClassCastException. Because placeholders are bound by name, the order of the calls below
		// need not follow the column order of SQL_INS.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// set values
		if (usuarioVO.getCambioContrasena() != null) {
			// Every field follows the same pattern: a non-null wrapper value goes through its
			// typed setter, and a null one goes through setNullAtName with the column's JDBC type.
			// Each placeholder is therefore always bound, and a missing value becomes SQL NULL.
			// ID_SEG_USUARIO has no placeholder here because the INSERT takes it from
			// SEQ_SEG_USUARIO.NEXTVAL.
			stm.setIntAtName("cambioContrasena", usuarioVO.getCambioContrasena());
		} else {
			stm.setNullAtName("cambioContrasena", Types.NUMERIC);
		}
		if (usuarioVO.getCausaFinVigencia() != null) {
			// The text fields this one, cuenta, nmrIdentificacion, email and the four name parts
			// are stored upper-cased, so a value of "abc" is written as "ABC". sal, contrasena and
			// contrasenaAnt are written exactly as given.
			stm.setStringAtName("causaFinVigencia", usuarioVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (usuarioVO.getFechaFinVigencia() != null) {
			// The Calendar is turned into a java.sql.Timestamp by CalendarConverter;
			// buildVOForSelects does the reverse when reading.
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(usuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		// Both finders filter on this column through their PVigente parameter, so the number
		// stored here decides whether those lookups return the row.
		if (usuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", usuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (usuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(usuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (usuarioVO.getIdSegTpUsuario() != null) {
			stm.setIntAtName("idSegTpUsuario", usuarioVO.getIdSegTpUsuario());
		} else {
			stm.setNullAtName("idSegTpUsuario", Types.NUMERIC);
		}
		if (usuarioVO.getFcaActContrasena() != null) {
			stm.setTimestampAtName("fcaActContrasena",
					CalendarConverter.getSqlTimestampFromCalendar(usuarioVO.getFcaActContrasena()));
		} else {
			stm.setNullAtName("fcaActContrasena", Types.TIMESTAMP);
		}
		if (usuarioVO.getSal() != null) {
			stm.setStringAtName("sal", usuarioVO.getSal());
		} else {
			stm.setNullAtName("sal", Types.VARCHAR);
		}
		if (usuarioVO.getContrasenaAnt() != null) {
			stm.setStringAtName("contrasenaAnt", usuarioVO.getContrasenaAnt());
		} else {
			stm.setNullAtName("contrasenaAnt", Types.VARCHAR);
		}
		if (usuarioVO.getContrasena() != null) {
			stm.setStringAtName("contrasena", usuarioVO.getContrasena());
		} else {
			stm.setNullAtName("contrasena", Types.VARCHAR);
		}
		if (usuarioVO.getCuenta() != null) {
			// findconsultarUsuarioPorCuenta binds its PCuenta parameter as passed, without
			// upper-casing, while the value stored here is upper case. Callers therefore need to
			// search with an upper-cased account to compare like with like.
			stm.setStringAtName("cuenta", usuarioVO.getCuenta().toUpperCase());
		} else {
			stm.setNullAtName("cuenta", Types.VARCHAR);
		}
		if (usuarioVO.getEstado() != null) {
			stm.setIntAtName("estado", usuarioVO.getEstado());
		} else {
			stm.setNullAtName("estado", Types.NUMERIC);
		}
		if (usuarioVO.getNmrIdentificacion() != null) {
			stm.setStringAtName("nmrIdentificacion", usuarioVO.getNmrIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("nmrIdentificacion", Types.VARCHAR);
		}
		if (usuarioVO.getIdTpIdentificacion() != null) {
			// Every finder inner-joins on this column. A user stored with NULL here, or with an id
			// that has no SOI_TP_IDENTIFICACION row, is never returned by them.
			stm.setIntAtName("idTpIdentificacion", usuarioVO.getIdTpIdentificacion());
		} else {
			stm.setNullAtName("idTpIdentificacion", Types.NUMERIC);
		}
		if (usuarioVO.getEmail() != null) {
			stm.setStringAtName("email", usuarioVO.getEmail().toUpperCase());
		} else {
			stm.setNullAtName("email", Types.VARCHAR);
		}
		if (usuarioVO.getApellido2() != null) {
			stm.setStringAtName("apellido2", usuarioVO.getApellido2().toUpperCase());
		} else {
			stm.setNullAtName("apellido2", Types.VARCHAR);
		}
		if (usuarioVO.getApellido1() != null) {
			stm.setStringAtName("apellido1", usuarioVO.getApellido1().toUpperCase());
		} else {
			stm.setNullAtName("apellido1", Types.VARCHAR);
		}
		if (usuarioVO.getNombre2() != null) {
			stm.setStringAtName("nombre2", usuarioVO.getNombre2().toUpperCase());
		} else {
			stm.setNullAtName("nombre2", Types.VARCHAR);
		}
		if (usuarioVO.getNombre1() != null) {
			stm.setStringAtName("nombre1", usuarioVO.getNombre1().toUpperCase());
		} else {
			stm.setNullAtName("nombre1", Types.VARCHAR);
		}
	}

	/**
	 * Update values.
	 * 
	 * @param ps
	 * @param usuarioVO
	 * @throws SQLException
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, UsuarioVO usuarioVO) throws SQLException {
		// Binds the same nineteen data columns as bindInsertStatementValues, with the same null
		// handling and upper-casing, plus the idSegUsuario key of the WHERE clause. Since every
		// column is in the SET list, a null field in the VO clears that column instead of keeping
		// its stored value.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// set values
		if (usuarioVO.getCambioContrasena() != null) {
			stm.setIntAtName("cambioContrasena", usuarioVO.getCambioContrasena());
		} else {
			stm.setNullAtName("cambioContrasena", Types.NUMERIC);
		}
		if (usuarioVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", usuarioVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		if (usuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(usuarioVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		if (usuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", usuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		if (usuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter.getSqlTimestampFromCalendar(usuarioVO.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}
		if (usuarioVO.getIdSegTpUsuario() != null) {
			stm.setIntAtName("idSegTpUsuario", usuarioVO.getIdSegTpUsuario());
		} else {
			stm.setNullAtName("idSegTpUsuario", Types.NUMERIC);
		}
		if (usuarioVO.getFcaActContrasena() != null) {
			stm.setTimestampAtName("fcaActContrasena",
					CalendarConverter.getSqlTimestampFromCalendar(usuarioVO.getFcaActContrasena()));
		} else {
			stm.setNullAtName("fcaActContrasena", Types.TIMESTAMP);
		}
		if (usuarioVO.getSal() != null) {
			stm.setStringAtName("sal", usuarioVO.getSal());
		} else {
			stm.setNullAtName("sal", Types.VARCHAR);
		}
		if (usuarioVO.getContrasenaAnt() != null) {
			stm.setStringAtName("contrasenaAnt", usuarioVO.getContrasenaAnt());
		} else {
			stm.setNullAtName("contrasenaAnt", Types.VARCHAR);
		}
		if (usuarioVO.getContrasena() != null) {
			stm.setStringAtName("contrasena", usuarioVO.getContrasena());
		} else {
			stm.setNullAtName("contrasena", Types.VARCHAR);
		}
		if (usuarioVO.getCuenta() != null) {
			stm.setStringAtName("cuenta", usuarioVO.getCuenta().toUpperCase());
		} else {
			stm.setNullAtName("cuenta", Types.VARCHAR);
		}
		if (usuarioVO.getEstado() != null) {
			stm.setIntAtName("estado", usuarioVO.getEstado());
		} else {
			stm.setNullAtName("estado", Types.NUMERIC);
		}
		if (usuarioVO.getNmrIdentificacion() != null) {
			stm.setStringAtName("nmrIdentificacion", usuarioVO.getNmrIdentificacion().toUpperCase());
		} else {
			stm.setNullAtName("nmrIdentificacion", Types.VARCHAR);
		}
		if (usuarioVO.getIdTpIdentificacion() != null) {
			stm.setIntAtName("idTpIdentificacion", usuarioVO.getIdTpIdentificacion());
		} else {
			stm.setNullAtName("idTpIdentificacion", Types.NUMERIC);
		}
		if (usuarioVO.getEmail() != null) {
			stm.setStringAtName("email", usuarioVO.getEmail().toUpperCase());
		} else {
			stm.setNullAtName("email", Types.VARCHAR);
		}
		if (usuarioVO.getApellido2() != null) {
			stm.setStringAtName("apellido2", usuarioVO.getApellido2().toUpperCase());
		} else {
			stm.setNullAtName("apellido2", Types.VARCHAR);
		}
		if (usuarioVO.getApellido1() != null) {
			stm.setStringAtName("apellido1", usuarioVO.getApellido1().toUpperCase());
		} else {
			stm.setNullAtName("apellido1", Types.VARCHAR);
		}
		if (usuarioVO.getNombre2() != null) {
			stm.setStringAtName("nombre2", usuarioVO.getNombre2().toUpperCase());
		} else {
			stm.setNullAtName("nombre2", Types.VARCHAR);
		}
		if (usuarioVO.getNombre1() != null) {
			stm.setStringAtName("nombre1", usuarioVO.getNombre1().toUpperCase());
		} else {
			stm.setNullAtName("nombre1", Types.VARCHAR);
		}

		// where condition
		if (usuarioVO.getIdSegUsuario() != null) {
			// The key is bound with setLongAtName, matching the getLong used to read it back. A
			// null key is bound as SQL NULL; because ID_SEG_USUARIO = NULL is never true, the
			// UPDATE then changes no row and raises no error.
			stm.setLongAtName("idSegUsuario", usuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
	}

	/**
	 * Bind statement values.
	 * 
	 * @param ps
	 * @param usuarioVO
	 * @throws SQLException
	 */
	private void bindSelectStatementValues(PreparedStatement ps, UsuarioVO usuarioVO) throws SQLException {
		// Unlike the update binders, this one has no null branch: the key is unboxed to a long. A
		// VO without idSegUsuario therefore throws NullPointerException here, and since that is
		// not an SQLException it leaves findByPk without being logged or wrapped by its catch.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// where condition
		stm.setLongAtName("idSegUsuario", usuarioVO.getIdSegUsuario());
	}

	/**
	 * Builds a UsuarioVO from the current result set row.
	 * 
	 * @param rst
	 * @param usuarioVO
	 * @throws SQLException
	 */
	private void buildVOForSelects(ResultSet rst, UsuarioVO usuarioVO) throws SQLException {

		// set values
		usuarioVO.setCambioContrasena(rst.getInt("cambioContrasena"));
		// Numeric columns, such as cambioContrasena just above, are read with getInt or getLong,
		// which return 0 for SQL NULL, so a NULL vigente reaches the VO as 0. Text and timestamp
		// columns are checked for null first, and the VO field is only set when the column has a
		// value. Every column is looked up by its SELECT alias, which JDBC matches without regard
		// to case.
		if (rst.getString("causaFinVigencia") != null) {
			usuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			// The Timestamp is turned back into a Calendar by CalendarConverter, the reverse of
			// the conversion used when binding.
			usuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		usuarioVO.setVigente(rst.getInt("vigente"));
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			usuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		usuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));
		if (rst.getTimestamp("fcaActContrasena") != null) {
			usuarioVO.setFcaActContrasena(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaActContrasena")));
		}
		if (rst.getString("sal") != null) {
			usuarioVO.setSal(rst.getString("sal"));
		}
		if (rst.getString("contrasenaAnt") != null) {
			usuarioVO.setContrasenaAnt(rst.getString("contrasenaAnt"));
		}
		if (rst.getString("contrasena") != null) {
			usuarioVO.setContrasena(rst.getString("contrasena"));
		}
		if (rst.getString("cuenta") != null) {
			// Values come back as stored, so cuenta and the other fields that were upper-cased on
			// write arrive here in upper case.
			usuarioVO.setCuenta(rst.getString("cuenta"));
		}
		usuarioVO.setEstado(rst.getInt("estado"));
		if (rst.getString("nmrIdentificacion") != null) {
			usuarioVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
		}
		usuarioVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
		if (rst.getString("email") != null) {
			usuarioVO.setEmail(rst.getString("email"));
		}
		if (rst.getString("apellido2") != null) {
			usuarioVO.setApellido2(rst.getString("apellido2"));
		}
		if (rst.getString("apellido1") != null) {
			usuarioVO.setApellido1(rst.getString("apellido1"));
		}
		if (rst.getString("nombre2") != null) {
			usuarioVO.setNombre2(rst.getString("nombre2"));
		}
		if (rst.getString("nombre1") != null) {
			usuarioVO.setNombre1(rst.getString("nombre1"));
		}
		// idSegUsuario is read with getLong to match the setLongAtName used when binding the key.
		usuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		// From here on the values come from the joined SOI_TP_IDENTIFICACION row. Its
		// CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA and VIGENTE share names
		// with SEG_USUARIO columns. The queries alias them with a 1 suffix, so they land in
		// separate fields instead of overwriting the user's own values.
		usuarioVO.setAplicaCotizante(rst.getInt("aplicaCotizante"));
		usuarioVO.setAplicaRl(rst.getInt("aplicaRl"));
		if (rst.getString("causaFinVigencia1") != null) {
			usuarioVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
		}
		if (rst.getTimestamp("fechaFinVigencia1") != null) {
			usuarioVO.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
		}
		if (rst.getTimestamp("fechaInicioVigencia1") != null) {
			usuarioVO.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
		}
		usuarioVO.setAplicaUsuarioBco(rst.getInt("aplicaUsuarioBco"));
		usuarioVO.setAplicaUsuarioApte(rst.getInt("aplicaUsuarioApte"));
		usuarioVO.setAplicaIndependiente(rst.getInt("aplicaIndependiente"));
		usuarioVO.setAplicaEmpresa(rst.getInt("aplicaEmpresa"));
		usuarioVO.setVigente1(rst.getInt("vigente1"));
		if (rst.getString("nombreMostrar") != null) {
			usuarioVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre") != null) {
			usuarioVO.setNombre(rst.getString("nombre"));
		}
		if (rst.getString("codigo") != null) {
			usuarioVO.setCodigo(rst.getString("codigo"));
		}
		// Always equal to the idTpIdentificacion read above, since the join condition requires the
		// two columns to match.
		usuarioVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
	}

	/**
	 * Inserts a new UsuarioVO in the data base and sets its generated id.
	 * 
	 * @param usuarioVO vo.
	 * @return UsuarioVO
	 * @exception com.raltetix.exception.ApplicationException.
	 */
	public UsuarioVO insertar(UsuarioVO usuarioVO) throws ApplicationException {
		// prepared statement for insert
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {

			// The array passed to prepareStatement below names ID_SEG_USUARIO as the key column to
			// return, so the driver reports the value the INSERT took from
			// SEQ_SEG_USUARIO.NEXTVAL. Any id already set on the VO is not written.
			Connection conn = getConnection();

			// prepare statement
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SEG_USUARIO"});

			// bind values
			bindInsertStatementValues(ps, usuarioVO);

			// The affected-row count is not checked; success is judged only by the absence of an
			// SQLException.
			ps.executeUpdate();

			// The generated-keys result set holds the new ID_SEG_USUARIO in its first column.
			rst = ps.getGeneratedKeys();
			if (rst.next()) {
				// The id is written onto the caller's own VO, which is then returned, so the
				// argument and the result are the same object. If no key row comes back, the id
				// keeps its previous value.
				usuarioVO.setIdSegUsuario(rst.getLong(1));
			}

			// Debug output is written only after the insert has succeeded; failures are logged at
			// error level in the catch instead.
			logger.debug(
					"[OracleUsuarioDAO.insertar(UsuarioVO)][" + SQL_INS + "][" + usuarioVO + "]");

			return usuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDAO.insertar(UsuarioVO)][" + SQL_INS + "][" + usuarioVO
					+ "]", se);
			// Wraps the SQLException, kept as the cause, with the general system code, so callers
			// deal with the framework's exception type instead of JDBC's.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before the statement that produced it. A failure to close
			// is only logged as a warning, so it cannot replace the returned value or an exception
			// already being thrown.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: ", se);
				}
			}

			// close statement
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
	 * Inserts a collection of UsuarioVO objects.
	 * 
	 * @param elementCollection
	 * @exception com.raltetix.exception.ApplicationException.
	 */
	public void insertar(Collection<UsuarioVO> elementCollection) throws ApplicationException {
		// prepared statement for insert
		OraclePreparedStatement ps = null;
		try {

			// One statement, prepared below with the same key-column array as the single-row
			// insertar, is reused for every VO in the collection.
			Connection conn = getConnection();

			// prepare statement
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] {"ID_SEG_USUARIO"});
			// Turns on Oracle update batching with the batch value equal to the collection size.
			// Each executeUpdate below queues its row, and the driver sends the queued rows once
			// their count reaches that value. For three VOs, the first two calls queue and the
			// third sends all three in one round trip.
			ps.setExecuteBatch(elementCollection.size());
			// loop over collection
			for (UsuarioVO usuarioVO : elementCollection) {

				// bind values
				bindInsertStatementValues(ps, usuarioVO);

				logger.debug("[OracleUsuarioDAO.insertar(Collection<UsuarioVO>)][" + SQL_INS + "]["
						+ usuarioVO + "]");

				// Rebinding every placeholder before each call replaces the previous row's values
				// on the shared statement.
				ps.executeUpdate();
			}
			// Sends any rows still queued; with the batch value equal to the collection size, the
			// last executeUpdate has normally sent them already.
			ps.sendBatch();
		} catch (SQLException se) {
			// Unlike the single-row insertar, nothing is logged at error level here and no
			// generated keys are read. The VOs in the collection keep whatever idSegUsuario they
			// had.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// close statement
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
	 * Updates a UsuarioVO in the data base.
	 * 
	 * @param usuarioVO
	 * @return UsuarioVO
	 * @exception com.raltetix.exception.ApplicationException.
	 */
	public UsuarioVO updateByPK(UsuarioVO usuarioVO) throws ApplicationException {
		// prepared statement for update
		PreparedStatement ps = null;
		try {
			// Writes all nineteen data columns of the row whose ID_SEG_USUARIO equals the VO's
			// idSegUsuario, through bindUpdateStatementValues.
			Connection conn = getConnection();

			// prepare statement
			ps = conn.prepareStatement(SQL_UPD_BY_PK);

			// bind values
			bindUpdateStatementValues(ps, usuarioVO);

			// The row count is not checked, so an id that matches no row still returns normally.
			ps.executeUpdate();

			logger.debug(
					"[OracleUsuarioDAO.updateByPK(UsuarioVO)][" + SQL_UPD_BY_PK + "][" + usuarioVO + "]");

			// Returns the argument itself; fields that were upper-cased in the database are not
			// upper-cased on this object.
			return usuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDAO.updateByPK(UsuarioVO)][" + SQL_UPD_BY_PK + "]["
					+ usuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// close statement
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
	 * Query for UsuarioVO by its pk. The parameters for the query are obtained
	 * when parsing the value object.
	 * 
	 * @param usuarioVO
	 * @return UsuarioVO a usuarioVO object, or null if not found
	 * 
	 * @exception com.raltetix.exception.ApplicationException
	 */
	public UsuarioVO findByPk(UsuarioVO usuarioVO) throws ApplicationException {
		// prepared statement for query
		PreparedStatement ps = null;
		ResultSet rst = null;
		UsuarioVO usuarioVOFound = null;
		try {

			Connection conn = getConnection();

			// prepare statement
			ps = conn.prepareStatement(SQL_SEL_BY_PK);

			// bind values
			bindSelectStatementValues(ps, usuarioVO);
			// execute query
			rst = ps.executeQuery();

			// Only the first row is read, even if the query returned more. A user whose
			// ID_TP_IDENTIFICACION matches no SOI_TP_IDENTIFICACION row is not found, because the
			// two tables are inner-joined.
			if (rst.next()) {
				
				// A new VO is filled instead of the argument, so the caller's search object keeps
				// its contents.
				usuarioVOFound = new UsuarioVO();

				// build vo objects
				buildVOForSelects(rst, usuarioVOFound);
			}
			
			logger.debug(
					"[OracleUsuarioDAO.findByPk(UsuarioVO)][" + SQL_SEL_BY_PK + "][" + usuarioVO + "]");
			
			return usuarioVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDAO.findByPk(UsuarioVO)][" + SQL_SEL_BY_PK + "]["
					+ usuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// close result set
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					// Close failures are logged as warnings and swallowed, so they cannot mask the
					// returned VO or the SystemException thrown from the catch.
					logger.warn(se);
				}
			}

			// close statement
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
	 * Query for consultarUsuarioPorTpDocumentoYNoDocumento.
	 * 
	 * @param usuarioVO
	 * 
	 * @return arreglo de objetos UsuarioVO llenos
	 * 
	 * @exception com.raltetix.exception.ApplicationException
	 */
	public Collection<UsuarioVO> findconsultarUsuarioPorTpDocumentoYNoDocumento(UsuarioVO usuarioVO) throws ApplicationException {
		// prepared statement for query
		PreparedStatement ps = null;
		ResultSet rst = null;
		UsuarioVO usuarioVOElement;
		// Starts empty and is returned empty when no row matches, so a successful call never
		// returns null.
		Collection<UsuarioVO> usuarioVOFound = new ArrayList<UsuarioVO>();
		try {

			// Results are the rows whose identification type, identification number and VIGENTE
			// all equal the values taken from the VO, each joined to its identification type.
			Connection conn = getConnection();

			// prepare statement
			ps = conn.prepareStatement(SQL_SEL_CONSULTARUSUARIOPORTPDOCUMENTOYNODOCUMENTO);

			// bind values
			bindSelectStatementconsultarUsuarioPorTpDocumentoYNoDocumento(ps, usuarioVO);

			// execute query
			rst = ps.executeQuery();
			
			// Each row gets its own VO, filled by the same buildVOForSelects as findByPk, and the
			// list keeps the order in which the rows arrive.
			while (rst.next()) {
				
				usuarioVOElement = new UsuarioVO();

				// build vo objects
				buildVOForSelects(rst, usuarioVOElement);
				
				usuarioVOFound.add(usuarioVOElement);
			}
			
			logger.debug(
					"[OracleUsuarioDAO.findconsultarUsuarioPorTpDocumentoYNoDocumento(UsuarioVO)][" + SQL_SEL_CONSULTARUSUARIOPORTPDOCUMENTOYNODOCUMENTO + "][" + usuarioVO + "]");
			
			return usuarioVOFound;
			
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDAO.findconsultarUsuarioPorTpDocumentoYNoDocumento(UsuarioVO)][" + SQL_SEL_CONSULTARUSUARIOPORTPDOCUMENTOYNODOCUMENTO + "]["
					+ usuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// close result set
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			// close statement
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
	 * Bind statement values.
	 * 
	 * @param ps
	 * @param usuarioVO
	 * @throws SQLException
	 */
	private void bindSelectStatementconsultarUsuarioPorTpDocumentoYNoDocumento(PreparedStatement ps, UsuarioVO usuarioVO) throws SQLException {
		// PIdTpIdentificacion and PVigente are unboxed to int with no null check. A VO missing
		// either one throws NullPointerException before the query runs, outside the caller's
		// SQLException handling.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// in conditions
		stm.setIntAtName("PIdTpIdentificacion", usuarioVO.getIdTpIdentificacion());
		// Bound exactly as given, while inserts and updates store nmrIdentificacion upper-cased,
		// so callers should pass it in upper case to compare like with like.
		stm.setStringAtName("PNmrIdentificacion", usuarioVO.getNmrIdentificacion());
		// Limits results to rows whose VIGENTE equals the VO's vigente.
		stm.setIntAtName("PVigente", usuarioVO.getVigente());
	}
	
	/**
	 * Query for consultarUsuarioPorCuenta.
	 * 
	 * @param usuarioVO
	 * 
	 * @return arreglo de objetos UsuarioVO llenos
	 * 
	 * @exception com.raltetix.exception.ApplicationException
	 */
	public Collection<UsuarioVO> findconsultarUsuarioPorCuenta(UsuarioVO usuarioVO) throws ApplicationException {
		// prepared statement for query
		PreparedStatement ps = null;
		ResultSet rst = null;
		UsuarioVO usuarioVOElement;
		Collection<UsuarioVO> usuarioVOFound = new ArrayList<UsuarioVO>();
		try {

			// Results are the rows whose CUENTA and VIGENTE equal the VO's cuenta and vigente,
			// joined to the identification type and mapped exactly as in the other finders.
			Connection conn = getConnection();

			// prepare statement
			ps = conn.prepareStatement(SQL_SEL_CONSULTARUSUARIOPORCUENTA);

			// bind values
			bindSelectStatementconsultarUsuarioPorCuenta(ps, usuarioVO);

			// execute query
			rst = ps.executeQuery();
			
			// Every matching row becomes a separate VO; nothing here limits the list to one entry.
			while (rst.next()) {
				
				usuarioVOElement = new UsuarioVO();

				// build vo objects
				buildVOForSelects(rst, usuarioVOElement);
				
				usuarioVOFound.add(usuarioVOElement);
			}
			
			logger.debug(
					"[OracleUsuarioDAO.findconsultarUsuarioPorCuenta(UsuarioVO)][" + SQL_SEL_CONSULTARUSUARIOPORCUENTA + "][" + usuarioVO + "]");
			
			return usuarioVOFound;
			
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDAO.findconsultarUsuarioPorCuenta(UsuarioVO)][" + SQL_SEL_CONSULTARUSUARIOPORCUENTA + "]["
					+ usuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// close result set
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			// close statement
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
	 * Bind statement values.
	 * 
	 * @param ps
	 * @param usuarioVO
	 * @throws SQLException
	 */
	private void bindSelectStatementconsultarUsuarioPorCuenta(PreparedStatement ps, UsuarioVO usuarioVO) throws SQLException {
		// PCuenta is bound as given, while inserts and updates store cuenta upper-cased. PVigente
		// is unboxed to int without a null check, so a VO with no vigente throws
		// NullPointerException before the query runs.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// in conditions
		stm.setStringAtName("PCuenta", usuarioVO.getCuenta());
		stm.setIntAtName("PVigente", usuarioVO.getVigente());
	}
	
	/**
	 * Updates the password change flag of a UsuarioVO in the data base.
	 * 
	 * @param usuarioVO
	 * @throws ApplicationException
	 */
	public void updateCambioContrasena(UsuarioVO usuarioVO) throws ApplicationException {
		// prepared statement for update
		PreparedStatement ps = null;
		try {
			// Changes only CAMBIO_CONTRASENA of the row with the VO's idSegUsuario; every other
			// column keeps its stored value, whatever the VO holds.
			Connection conn = getConnection();

			// prepare statement
			ps = conn.prepareStatement(SQL_UPD_CAMBIOCONTRASENA);

			// bind values
			bindUpdateStatementCambioContrasena(ps, usuarioVO);

			// Logged before executeUpdate, so the debug line appears even when the update then
			// fails; the other partial updates below use the same order.
			logger.debug(
					"[OracleUsuarioDAO.updateCambioContrasena(UsuarioVO)][" + SQL_UPD_CAMBIOCONTRASENA + "][" + usuarioVO
							+ "]");

			// The row count is ignored, so an unknown id passes silently.
			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDAO.updateCambioContrasena(UsuarioVO)][" + SQL_UPD_CAMBIOCONTRASENA + "]["
					+ usuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// close statement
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
	 * Binds the flag and the WHERE key with the same null handling as the full update: a null flag
	 * clears the column, and a null key matches no row.
	 */
	private void bindUpdateStatementCambioContrasena(PreparedStatement ps, UsuarioVO usuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// set values
		if (usuarioVO.getCambioContrasena() != null) {
			stm.setIntAtName("cambioContrasena", usuarioVO.getCambioContrasena());
		} else {
			stm.setNullAtName("cambioContrasena", Types.NUMERIC);
		}

		// where condition
		if (usuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", usuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
	}

	/**
	 * Updates the name, surname and state of a UsuarioVO in the data base.
	 * 
	 * @param usuarioVO
	 * @throws ApplicationException
	 */
	public void updateNombreYEstado(UsuarioVO usuarioVO) throws ApplicationException {
		// prepared statement for update
		PreparedStatement ps = null;
		try {
			// Changes only NOMBRE1, APELLIDO1 and ESTADO; NOMBRE2, APELLIDO2 and the rest of the
			// row are left as stored.
			Connection conn = getConnection();

			// prepare statement
			ps = conn.prepareStatement(SQL_UPD_NOMBREYESTADO);

			// bind values
			bindUpdateStatementNombreYEstado(ps, usuarioVO);

			logger.debug(
					"[OracleUsuarioDAO.updateNombreYEstado(UsuarioVO)][" + SQL_UPD_NOMBREYESTADO + "][" + usuarioVO
							+ "]");

			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDAO.updateNombreYEstado(UsuarioVO)][" + SQL_UPD_NOMBREYESTADO + "]["
					+ usuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// close statement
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
	 * Unlike bindUpdateStatementValues, this binds the names without upper-casing, so mixed-case
	 * values passed here are stored exactly as given.
	 */
	private void bindUpdateStatementNombreYEstado(PreparedStatement ps, UsuarioVO usuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// set values
		if (usuarioVO.getNombre1() != null) {
			stm.setStringAtName("nombre1", usuarioVO.getNombre1());
		} else {
			stm.setNullAtName("nombre1", Types.VARCHAR);
		}
		if (usuarioVO.getApellido1() != null) {
			stm.setStringAtName("apellido1", usuarioVO.getApellido1());
		} else {
			stm.setNullAtName("apellido1", Types.VARCHAR);
		}
		if (usuarioVO.getEstado() != null) {
			stm.setIntAtName("estado", usuarioVO.getEstado());
		} else {
			stm.setNullAtName("estado", Types.NUMERIC);
		}

		// where condition
		if (usuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", usuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
	}

	/**
	 * Updates the password data of a UsuarioVO in the data base.
	 * 
	 * @param usuarioVO
	 * @throws ApplicationException
	 */
	public void updateDatosContrasena(UsuarioVO usuarioVO) throws ApplicationException {
		// prepared statement for update
		PreparedStatement ps = null;
		try {
			// Updates CONTRASENA_ANT, CONTRASENA, CAMBIO_CONTRASENA, SAL and FCA_ACT_CONTRASENA in
			// one UPDATE statement, so the five columns change together or not at all.
			Connection conn = getConnection();

			// prepare statement
			ps = conn.prepareStatement(SQL_UPD_DATOSCONTRASENA);

			// bind values
			bindUpdateStatementDatosContrasena(ps, usuarioVO);

			logger.debug(
					"[OracleUsuarioDAO.updateDatosContrasena(UsuarioVO)][" + SQL_UPD_DATOSCONTRASENA + "][" + usuarioVO
							+ "]");

			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDAO.updateDatosContrasena(UsuarioVO)][" + SQL_UPD_DATOSCONTRASENA + "]["
					+ usuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// close statement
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
	 * These five values are bound as given, with no upper-casing, just as in the insert and
	 * full-update binders; a null in any of them clears that column.
	 */
	private void bindUpdateStatementDatosContrasena(PreparedStatement ps, UsuarioVO usuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// set values
		if (usuarioVO.getContrasenaAnt() != null) {
			stm.setStringAtName("contrasenaAnt", usuarioVO.getContrasenaAnt());
		} else {
			stm.setNullAtName("contrasenaAnt", Types.VARCHAR);
		}
		if (usuarioVO.getContrasena() != null) {
			stm.setStringAtName("contrasena", usuarioVO.getContrasena());
		} else {
			stm.setNullAtName("contrasena", Types.VARCHAR);
		}
		if (usuarioVO.getCambioContrasena() != null) {
			stm.setIntAtName("cambioContrasena", usuarioVO.getCambioContrasena());
		} else {
			stm.setNullAtName("cambioContrasena", Types.NUMERIC);
		}
		if (usuarioVO.getSal() != null) {
			stm.setStringAtName("sal", usuarioVO.getSal());
		} else {
			stm.setNullAtName("sal", Types.VARCHAR);
		}
		if (usuarioVO.getFcaActContrasena() != null) {
			stm.setTimestampAtName("fcaActContrasena",
					CalendarConverter.getSqlTimestampFromCalendar(usuarioVO.getFcaActContrasena()));
		} else {
			stm.setNullAtName("fcaActContrasena", Types.TIMESTAMP);
		}

		// where condition
		if (usuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", usuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
	}

	/**
	 * Updates the state of a UsuarioVO in the data base, stamping the
	 * modification date with the current time.
	 * 
	 * @param usuarioVO
	 * @throws ApplicationException
	 */
	public void updateEstado(UsuarioVO usuarioVO) throws ApplicationException {
		// prepared statement for update
		PreparedStatement ps = null;
		try {
			// Sets ESTADO and stamps FECHA_MODIFICACION, a column no other statement in this class
			// writes or reads.
			Connection conn = getConnection();

			// prepare statement
			ps = conn.prepareStatement(SQL_UPD_ESTADO);

			// bind values
			bindUpdateStatementEstado(ps, usuarioVO);

			logger.debug(
					"[OracleUsuarioDAO.updateEstado(UsuarioVO)][" + SQL_UPD_ESTADO + "][" + usuarioVO
							+ "]");

			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioDAO.updateEstado(UsuarioVO)][" + SQL_UPD_ESTADO + "]["
					+ usuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// close statement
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
	 * The modification time is not taken from the VO: every call binds a freshly computed value,
	 * so no VO field controls it.
	 */
	private void bindUpdateStatementEstado(PreparedStatement ps, UsuarioVO usuarioVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		
		// set values
		Calendar fechaActual = Calendar.getInstance();
		// Calendar.getInstance() gives the current time of the JVM in its default time zone, not
		// the database server's clock, so the stamp follows the application host.
		stm.setTimestampAtName("fecha",
				CalendarConverter.getSqlTimestampFromCalendar(fechaActual));
		if (usuarioVO.getEstado() != null) {
			stm.setIntAtName("estado", usuarioVO.getEstado());
		} else {
			stm.setNullAtName("estado", Types.NUMERIC);
		}

		// where condition
		if (usuarioVO.getIdSegUsuario() != null) {
			// Same key handling as the other updates: a null id binds SQL NULL, and the UPDATE
			// then matches no row.
			stm.setLongAtName("idSegUsuario", usuarioVO.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}
	}

}
