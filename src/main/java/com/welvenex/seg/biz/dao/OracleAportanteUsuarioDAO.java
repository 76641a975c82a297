/*
 * Reads and writes rows of SOI_APORTANTE_USUARIO through Oracle named bind parameters. Each public
 * method gets its connection from the inherited getConnection and prepares one of the SQL
 * constants. It then fills the statement with the matching private bind helper, executes it, and
 * closes the result set and statement in finally blocks. The connection itself is never closed
 * here. Inserts take the new key from a database sequence. A lookup joins four other tables and
 * copies every aliased column into a fresh value object. Any SQLException from preparing, binding
 * or executing is logged and rethrown as a SystemException with the general system code.
 */
package com.welvenex.seg.biz.dao;

import com.welvenex.seg.biz.model.AportanteUsuarioVO;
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
 * This class implements basic DAO operations on table SOI_APORTANTE_USUARIO
 * allowing to update, store and find <code>AportanteUsuarioVO</code>
 * entities managed on this table.
 */
public final class OracleAportanteUsuarioDAO extends CommonDAO {

	/**
	 * Shared by every method: debug lines trace the SQL text and the value object, error lines
	 * record a failed statement before it is wrapped, and warn lines record a failure to close a
	 * resource, which is then swallowed.
	 */
	private static final Logger logger = Logger
			.getLogger(OracleAportanteUsuarioDAO.class.getName());

	/**
	 * SQL insert statement.
	 */
	private static final String SQL_INS = "INSERT INTO SOI_APORTANTE_USUARIO ("
			+ "ID_SEG_ROL_PCSS, ESTADO_USUARIO_APORTANTE, FCA_ULTIMO_INGRESO, INFO_CORREO_CELULAR, CORREO, CELULAR, "
			+ "EXTENSION, TELEFONO, ID_MUNICIPIO, CAUSA_FIN_VIGENCIA, "
			+ "FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, ID_SEG_ROL, "
			+ "ID_SEG_USUARIO, ID_SOI_APORTANTE, ID_SOI_APORTANTE_USUARIO, FECHA_ESTADO) VALUES "
			+ "(:idSegRolPcss, :estadoUsuarioAportante, :fcaUltimoIngreso, :infoCorreoCelular, :correo, :celular, "
			+ ":extension, :telefono, :idMunicipio, :causaFinVigencia, "
			+ ":fechaFinVigencia, :fechaInicioVigencia, :vigente, :idSegRol, "
            +":idSegUsuario, :idSoiAportante, SEQ_SOI_APORTANTE_USUARIO.NEXTVAL, :fechaEstado)";

	/**
	 * Overwrites every column except the key with whatever bindUpdateStatementValues supplies,
	 * including NULL for null fields. Only the row whose ID_SOI_APORTANTE_USUARIO equals
	 * :idSoiAportanteUsuario is touched. Each :name placeholder must match a name used in
	 * bindUpdateStatementValues, or the named binding leaves a parameter unset.
	 */
	private static final String SQL_UPD_BY_PK = "UPDATE SOI_APORTANTE_USUARIO SET "
			+ "ID_SEG_ROL_PCSS = :idSegRolPcss, ESTADO_USUARIO_APORTANTE = :estadoUsuarioAportante, "
			+ "FCA_ULTIMO_INGRESO = :fcaUltimoIngreso, INFO_CORREO_CELULAR = :infoCorreoCelular, CORREO = :correo, "
			+ "CELULAR = :celular, EXTENSION = :extension, TELEFONO = :telefono, "
			+ "ID_MUNICIPIO = :idMunicipio, CAUSA_FIN_VIGENCIA = :causaFinVigencia, "
			+ "FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, "
			+ "VIGENTE = :vigente, ID_SEG_ROL = :idSegRol, "
			+ "ID_SEG_USUARIO = :idSegUsuario, ID_SOI_APORTANTE = :idSoiAportante, "
            + "FECHA_ESTADO = :fechaEstado "
			+ "WHERE ID_SOI_APORTANTE_USUARIO = :idSoiAportanteUsuario";

	/**
	 * The aliases after each column are the labels buildVOForSelects reads, so renaming one here
	 * means renaming it there too. Where a label would clash across tables a suffix is appended:
	 * the validity columns use 1 for SOI_APORTANTE, 2 for SOI_MUNICIPIO, 3 for SEG_USUARIO and 4
	 * for SEG_ROL, and SEG_USUARIO.NOMBRE1 becomes nombre11. SOI_MUNICIPIO, SEG_USUARIO and
	 * SOI_APORTANTE are inner joins, so a missing partner row yields no result at all. SEG_ROL
	 * uses the (+) outer join, so the row still comes back with its SEG_ROL columns NULL.
	 */
	private static final String SQL_SEL_BY_PK = "SELECT "
			+ "SOI_APORTANTE_USUARIO.ID_SEG_ROL_PCSS idSegRolPcss, "
			+ "SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, "
			+ "SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, "
			+ "SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, "
			+ "SOI_APORTANTE_USUARIO.CORREO correo, "
			+ "SOI_APORTANTE_USUARIO.CELULAR celular, "
			+ "SOI_APORTANTE_USUARIO.EXTENSION extension, "
			+ "SOI_APORTANTE_USUARIO.TELEFONO telefono, "
			+ "SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, "
			+ "SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, "
			+ "SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, "
			+ "SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
			+ "SOI_APORTANTE_USUARIO.VIGENTE vigente, "
            + "SOI_APORTANTE_USUARIO.FECHA_ESTADO fechaEstado,"
			+ "SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, "
			+ "SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, "
			+ "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, "
			+ "SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, "
			+ "SOI_APORTANTE.APELLIDO apellido, "
			+ "SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, "
			+ "SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, "
			+ "SOI_APORTANTE.VIGENTE vigente1, "
			+ "SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, "
			+ "SOI_APORTANTE.ID_ARP idArp, "
			+ "SOI_APORTANTE.ID_CCF idCcf, "
			+ "SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, "
			+ "SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, "
			+ "SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, "
			+ "SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, "
			+ "SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, "
			+ "SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, "
			+ "SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, "
			+ "SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, "
			+ "SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, "
			+ "SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, "
			+ "SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, "
			+ "SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, "
			+ "SOI_APORTANTE.FAX fax, "
			+ "SOI_APORTANTE.EXTENSION extension1, "
			+ "SOI_APORTANTE.TELEFONO telefono1, "
			+ "SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, "
			+ "SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, "
			+ "SOI_APORTANTE.DIRECCION direccion, "
			+ "SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, "
			+ "SOI_APORTANTE.COD_TP_PERSONA codTpPersona, "
			+ "SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, "
			+ "SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, "
			+ "SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, "
			+ "SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, "
			+ "SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, "
			+ "SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, "
			+ "SOI_APORTANTE.NOMBRE nombre, "
			+ "SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, "
			+ "SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, "
			+ "SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, "
			+ "SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, "
			+ "SOI_MUNICIPIO.VIGENTE vigente2, "
			+ "SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, "
			+ "SOI_MUNICIPIO.NOMBRE nombre1, "
			+ "SOI_MUNICIPIO.CODIGO codigo, "
			+ "SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, "
			+ "SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, "
			+ "SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, "
			+ "SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, "
			+ "SEG_USUARIO.VIGENTE vigente3, "
			+ "SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, "
			+ "SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, "
			+ "SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, "
			+ "SEG_USUARIO.SAL sal, "
			+ "SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, "
			+ "SEG_USUARIO.CONTRASENA contrasena, "
			+ "SEG_USUARIO.CUENTA cuenta, "
			+ "SEG_USUARIO.ESTADO estado, "
			+ "SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, "
			+ "SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, "
			+ "SEG_USUARIO.EMAIL email, "
			+ "SEG_USUARIO.APELLIDO2 apellido2, "
			+ "SEG_USUARIO.APELLIDO1 apellido1, "
			+ "SEG_USUARIO.NOMBRE2 nombre2, "
			+ "SEG_USUARIO.NOMBRE1 nombre11, "
			+ "SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, "
			+ "SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, "
			+ "SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, "
			+ "SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, "
			+ "SEG_ROL.VIGENTE vigente4, "
			+ "SEG_ROL.ID_SEG_APLICACION idSegAplicacion, "
			+ "SEG_ROL.OBSERVACIONES observaciones, "
			+ "SEG_ROL.DESCRIPCION descripcion, "
			+ "SEG_ROL.ID_SEG_ROL idSegRol1 "
			+ "FROM SOI_APORTANTE_USUARIO, SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO, SEG_ROL "
			+ "WHERE SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO "
			+ "AND SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL(+) "
			+ "AND SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO "
			+ "AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "
			+ "AND SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO = :idSoiAportanteUsuario ";

	/**
	 * Touches only VIGENTE, so every other column keeps its stored value. This differs from
	 * SQL_UPD_BY_PK, which rewrites them all.
	 */
	private static final String SQL_UPD_VIGENTE = "UPDATE SOI_APORTANTE_USUARIO SET VIGENTE = :vigente "
			+ "WHERE ID_SOI_APORTANTE_USUARIO = :idSoiAportanteUsuario";

	/**
	 * The connection is handed to CommonDAO; the methods below reach it only through the inherited
	 * getConnection.
	 */
	public OracleAportanteUsuarioDAO(Connection conn) {
		super(conn);
	}

	/**
	 * Binds values from <code>aportanteUsuarioVO</code> to the given
	 * PreparedStatement.
	 * 
	 * @param ps
	 *            the {@link PreparedStatement} to set values on.
	 * @param aportanteUsuarioVO
	 *            the {@link AportanteUsuarioVO} to read values from.
	 * @throws SQLException
	 *             if something goes wrong constructing the sql statement.
	 */
	private void bindInsertStatementValues(PreparedStatement ps,
			AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {
		// Named binding (setXxxAtName) exists only on the Oracle statement type, so the driver
		// must hand back an OraclePreparedStatement or this cast throws ClassCastException. No
		// idSoiAportanteUsuario is bound because SQL_INS fills that column from
		// SEQ_SOI_APORTANTE_USUARIO.NEXTVAL.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Every field follows the same pattern: a non-null wrapper is unboxed into the typed
		// setter, and a null one becomes an explicit SQL NULL of the column's kind. Without the
		// explicit NULL, the parameter would stay unbound and the insert would fail.
		if (aportanteUsuarioVO.getIdSegRolPcss() != null) {
			stm.setLongAtName("idSegRolPcss", aportanteUsuarioVO
					.getIdSegRolPcss());
		} else {
			stm.setNullAtName("idSegRolPcss", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getEstadoUsuarioAportante() != null) {
			stm.setIntAtName("estadoUsuarioAportante", aportanteUsuarioVO
					.getEstadoUsuarioAportante());
		} else {
			stm.setNullAtName("estadoUsuarioAportante", Types.NUMERIC);
		}

		// Calendar values are turned into java.sql.Timestamp by CalendarConverter before binding;
		// the reverse conversion happens in buildVOForSelects.
		if (aportanteUsuarioVO.getFcaUltimoIngreso() != null) {
			stm.setTimestampAtName("fcaUltimoIngreso",
					CalendarConverter
							.getSqlTimestampFromCalendar(aportanteUsuarioVO
									.getFcaUltimoIngreso()));
		} else {
			stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
		}

		if (aportanteUsuarioVO.getInfoCorreoCelular() != null) {
			stm.setIntAtName("infoCorreoCelular", aportanteUsuarioVO
					.getInfoCorreoCelular());
		} else {
			stm.setNullAtName("infoCorreoCelular", Types.NUMERIC);
		}

		// Text fields are upper-cased with the default locale before storage, so "abc" is written
		// as "ABC". Values read back through buildVOForSelects keep that upper case; they are not
		// restored to the caller's original form.
		if (aportanteUsuarioVO.getCorreo() != null) {
			stm.setStringAtName("correo", aportanteUsuarioVO.getCorreo()
					.toUpperCase());
		} else {
			stm.setNullAtName("correo", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getCelular() != null) {
			stm.setStringAtName("celular", aportanteUsuarioVO.getCelular()
					.toUpperCase());
		} else {
			stm.setNullAtName("celular", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getExtension() != null) {
			stm.setStringAtName("extension", aportanteUsuarioVO.getExtension()
					.toUpperCase());
		} else {
			stm.setNullAtName("extension", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getTelefono() != null) {
			stm.setStringAtName("telefono", aportanteUsuarioVO.getTelefono()
					.toUpperCase());
		} else {
			stm.setNullAtName("telefono", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getIdMunicipio() != null) {
			stm.setLongAtName("idMunicipio", aportanteUsuarioVO
					.getIdMunicipio());
		} else {
			stm.setNullAtName("idMunicipio", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", aportanteUsuarioVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter
							.getSqlTimestampFromCalendar(aportanteUsuarioVO
									.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (aportanteUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter
							.getSqlTimestampFromCalendar(aportanteUsuarioVO
									.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (aportanteUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", aportanteUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getIdSegRol() != null) {
			stm.setLongAtName("idSegRol", aportanteUsuarioVO.getIdSegRol());
		} else {
			stm.setNullAtName("idSegRol", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", aportanteUsuarioVO
					.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", aportanteUsuarioVO
					.getIdSoiAportante());
		} else {
			stm.setNullAtName("idSoiAportante", Types.NUMERIC);
		}
		
		// FECHA_ESTADO is the last column in SQL_INS, but with named binding the order of these
		// blocks does not matter, only the names.
		if (aportanteUsuarioVO.getFechaEstado() != null) {
			stm.setTimestampAtName("fechaEstado",
					CalendarConverter
							.getSqlTimestampFromCalendar(aportanteUsuarioVO
									.getFechaEstado()));
		} else {
			stm.setNullAtName("fechaEstado", Types.TIMESTAMP);
		}
	}

	/**
	 * Binds values from <code>aportanteUsuarioVO</code> to the given
	 * PreparedStatement.
	 * 
	 * @param ps
	 *            the {@link PreparedStatement} to set values on.
	 * @param aportanteUsuarioVO
	 *            the {@link AportanteUsuarioVO} to read values from.
	 * @throws SQLException
	 *             if something goes wrong constructing the sql statement.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps,
			AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {
		// Same conversions as bindInsertStatementValues: null wrappers become typed SQL NULLs,
		// text is upper-cased and calendars become timestamps. It differs by also binding the key
		// used in the WHERE clause of SQL_UPD_BY_PK.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (aportanteUsuarioVO.getIdSegRolPcss() != null) {
			stm.setLongAtName("idSegRolPcss", aportanteUsuarioVO
					.getIdSegRolPcss());
		} else {
			stm.setNullAtName("idSegRolPcss", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getEstadoUsuarioAportante() != null) {
			stm.setIntAtName("estadoUsuarioAportante", aportanteUsuarioVO
					.getEstadoUsuarioAportante());
		} else {
			stm.setNullAtName("estadoUsuarioAportante", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getFcaUltimoIngreso() != null) {
			stm.setTimestampAtName("fcaUltimoIngreso",
					CalendarConverter
							.getSqlTimestampFromCalendar(aportanteUsuarioVO
									.getFcaUltimoIngreso()));
		} else {
			stm.setNullAtName("fcaUltimoIngreso", Types.TIMESTAMP);
		}

		if (aportanteUsuarioVO.getInfoCorreoCelular() != null) {
			stm.setIntAtName("infoCorreoCelular", aportanteUsuarioVO
					.getInfoCorreoCelular());
		} else {
			stm.setNullAtName("infoCorreoCelular", Types.NUMERIC);
		}

		// As on insert, the string is upper-cased, so an update with "abc" stores "ABC".
		if (aportanteUsuarioVO.getCorreo() != null) {
			stm.setStringAtName("correo", aportanteUsuarioVO.getCorreo()
					.toUpperCase());
		} else {
			stm.setNullAtName("correo", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getCelular() != null) {
			stm.setStringAtName("celular", aportanteUsuarioVO.getCelular()
					.toUpperCase());
		} else {
			stm.setNullAtName("celular", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getExtension() != null) {
			stm.setStringAtName("extension", aportanteUsuarioVO.getExtension()
					.toUpperCase());
		} else {
			stm.setNullAtName("extension", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getTelefono() != null) {
			stm.setStringAtName("telefono", aportanteUsuarioVO.getTelefono()
					.toUpperCase());
		} else {
			stm.setNullAtName("telefono", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getIdMunicipio() != null) {
			stm.setLongAtName("idMunicipio", aportanteUsuarioVO
					.getIdMunicipio());
		} else {
			stm.setNullAtName("idMunicipio", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", aportanteUsuarioVO
					.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}

		if (aportanteUsuarioVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia",
					CalendarConverter
							.getSqlTimestampFromCalendar(aportanteUsuarioVO
									.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}

		if (aportanteUsuarioVO.getFechaInicioVigencia() != null) {
			stm.setTimestampAtName("fechaInicioVigencia",
					CalendarConverter
							.getSqlTimestampFromCalendar(aportanteUsuarioVO
									.getFechaInicioVigencia()));
		} else {
			stm.setNullAtName("fechaInicioVigencia", Types.TIMESTAMP);
		}

		if (aportanteUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", aportanteUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getIdSegRol() != null) {
			stm.setLongAtName("idSegRol", aportanteUsuarioVO.getIdSegRol());
		} else {
			stm.setNullAtName("idSegRol", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getIdSegRolPcss() != null) {
			stm.setLongAtName("idSegRolPcss", aportanteUsuarioVO
					.getIdSegRolPcss());
		} else {
			stm.setNullAtName("idSegRolPcss", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("idSegUsuario", aportanteUsuarioVO
					.getIdSegUsuario());
		} else {
			stm.setNullAtName("idSegUsuario", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getIdSoiAportante() != null) {
			stm.setLongAtName("idSoiAportante", aportanteUsuarioVO
					.getIdSoiAportante());
		} else {
			stm.setNullAtName("idSoiAportante", Types.NUMERIC);
		}

		// The key drives the WHERE clause. If it is null, the comparison ID_SOI_APORTANTE_USUARIO
		// = NULL is never true in SQL, so the update matches no row and reports no error.
		if (aportanteUsuarioVO.getIdSoiAportanteUsuario() != null) {
			stm.setLongAtName("idSoiAportanteUsuario", aportanteUsuarioVO
					.getIdSoiAportanteUsuario());
		} else {
			stm.setNullAtName("idSoiAportanteUsuario", Types.NUMERIC);
		}
		
		if (aportanteUsuarioVO.getFechaEstado() != null) {
			stm.setTimestampAtName("fechaEstado",
					CalendarConverter
							.getSqlTimestampFromCalendar(aportanteUsuarioVO
									.getFechaEstado()));
		} else {
			stm.setNullAtName("fechaEstado", Types.TIMESTAMP);
		}
	}

	/**
	 * Binds values from <code>aportanteUsuarioVO</code> to the given
	 * PreparedStatement.
	 * 
	 * @param ps
	 *            the {@link PreparedStatement} to set values on.
	 * @param aportanteUsuarioVO
	 *            the {@link AportanteUsuarioVO} to read values from.
	 * @throws SQLException
	 *             if something goes wrong constructing the sql statement.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,
			AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {
		// Only the key is bound because SQL_SEL_BY_PK has a single placeholder.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// The key is unboxed into setLongAtName, so a null key throws NullPointerException here.
		// That exception is not a SQLException, so findByPk does not wrap it into a
		// SystemException.
		stm.setLongAtName("idSoiAportanteUsuario", aportanteUsuarioVO
				.getIdSoiAportanteUsuario());
	}

	/**
	 * Builds and fills the required values for the find operation on a
	 * resultset for SOI_APORTANTE_USUARIO.
	 * 
	 * @param rst
	 *            the {@link ResultSet} to read from.
	 * @param aportanteUsuarioVO
	 *            the {@link AportanteUsuarioVO} to fill with the read values.
	 * @throws SQLException
	 *             if a column cannot be read.
	 */
	private void buildVOForSelects(ResultSet rst,
			AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {
		// Reads by alias, so the order of these calls need not follow the column order of
		// SQL_SEL_BY_PK. Numeric columns are read with getInt/getLong, which by JDBC return 0 for
		// SQL NULL. A row with NULL ID_SEG_ROL_PCSS therefore yields idSegRolPcss 0, not null.
		// Text and timestamp columns are set only when non-null, leaving the fresh object's
		// default otherwise.
		aportanteUsuarioVO.setIdSegRolPcss(rst.getLong("idSegRolPcss"));
		aportanteUsuarioVO.setEstadoUsuarioAportante(rst
				.getInt("estadoUsuarioAportante"));
		// Timestamps are converted back to Calendar by CalendarConverter, the inverse of the
		// binding step.
		if (rst.getTimestamp("fcaUltimoIngreso") != null) {
			aportanteUsuarioVO.setFcaUltimoIngreso(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fcaUltimoIngreso")));
		}
		aportanteUsuarioVO.setInfoCorreoCelular(rst
				.getInt("infoCorreoCelular"));
		if (rst.getString("correo") != null) {
			aportanteUsuarioVO.setCorreo(rst.getString("correo"));
		}
		if (rst.getString("celular") != null) {
			aportanteUsuarioVO.setCelular(rst.getString("celular"));
		}
		if (rst.getString("extension") != null) {
			aportanteUsuarioVO.setExtension(rst.getString("extension"));
		}
		if (rst.getString("telefono") != null) {
			aportanteUsuarioVO.setTelefono(rst.getString("telefono"));
		}
		aportanteUsuarioVO.setIdMunicipio(rst.getLong("idMunicipio"));
		if (rst.getString("causaFinVigencia") != null) {
			aportanteUsuarioVO
					.setCausaFinVigencia(rst.getString("causaFinVigencia"));

		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			aportanteUsuarioVO.setFechaFinVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia")));
		}

		// From here to idSoiAportanteUsuario the values come from SOI_APORTANTE_USUARIO itself;
		// the blocks that follow come from the joined tables.
		aportanteUsuarioVO.setVigente(rst.getInt("vigente"));
		aportanteUsuarioVO.setIdSegRol(rst.getLong("idSegRol"));
		aportanteUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		aportanteUsuarioVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
		aportanteUsuarioVO.setIdSoiAportanteUsuario(rst
				.getLong("idSoiAportanteUsuario"));

		// Start of the SOI_APORTANTE columns, whose clashing labels carry the suffix 1.
		if (rst.getString("apellido") != null) {
			aportanteUsuarioVO.setApellido(rst.getString("apellido"));
		}

		if (rst.getString("causaFinVigencia1") != null) {
			aportanteUsuarioVO.setCausaFinVigencia1(
					rst.getString("causaFinVigencia1"));
		}

		if (rst.getTimestamp("fechaFinVigencia1") != null) {
			aportanteUsuarioVO.setFechaFinVigencia1(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia1")));
		}

		aportanteUsuarioVO.setVigente1(rst.getInt("vigente1"));

		if (rst.getTimestamp("fechaInicioVigencia1") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia1(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia1")));
		}

		// Read with getInt, so a NULL column arrives as 0.
		aportanteUsuarioVO.setIdArp(rst.getInt("idArp"));

		aportanteUsuarioVO.setIdCcf(rst.getInt("idCcf"));

		aportanteUsuarioVO
				.setAporteEsapMinedu(rst.getInt("aporteEsapMinedu"));

		if (rst.getString("codTpPersonaFinanciera") != null) {
			aportanteUsuarioVO
					.setCodTpPersonaFinanciera(rst
							.getString("codTpPersonaFinanciera"));
		}

		aportanteUsuarioVO.setIdSoiTpPagadorPension(rst
				.getInt("idSoiTpPagadorPension"));
		if (rst.getTimestamp("fechaFinAccion") != null) {
			aportanteUsuarioVO.setFechaFinAccion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinAccion")));
		}
		if (rst.getTimestamp("fechaInicioAccion") != null) {
			aportanteUsuarioVO.setFechaInicioAccion(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioAccion")));
		}

		aportanteUsuarioVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));

		if (rst.getString("rlSegundoApellido") != null) {
			aportanteUsuarioVO.setRlSegundoApellido(
					rst.getString("rlSegundoApellido"));
		}

		if (rst.getString("rlPrimerApellido") != null) {
			aportanteUsuarioVO.setRlPrimerApellido(
					rst.getString("rlPrimerApellido"));
		}

		if (rst.getString("rlSegundoNombre") != null) {
			aportanteUsuarioVO.setRlSegundoNombre(
					rst.getString("rlSegundoNombre"));
		}

		if (rst.getString("rlPrimerNombre") != null) {
			aportanteUsuarioVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
		}

		if (rst.getString("rlNumeroIdentificacion") != null) {
			aportanteUsuarioVO.setRlNumeroIdentificacion(
					rst.getString("rlNumeroIdentificacion"));
		}

		aportanteUsuarioVO.setRlIdTpIdentificacion(rst
				.getInt("rlIdTpIdentificacion"));

		if (rst.getString("fax") != null) {
			aportanteUsuarioVO.setFax(rst.getString("fax"));
		}

		if (rst.getString("extension1") != null) {
			aportanteUsuarioVO.setExtension1(rst.getString("extension1"));
		}

		if (rst.getString("telefono1") != null) {
			aportanteUsuarioVO.setTelefono1(rst.getString("telefono1"));
		}

		aportanteUsuarioVO.setIdSoiActividadEcon(rst
				.getInt("idSoiActividadEcon"));

		aportanteUsuarioVO.setIdSoiMunicipio(rst.getInt("idSoiMunicipio"));

		if (rst.getString("direccion") != null) {
			aportanteUsuarioVO.setDireccion(rst.getString("direccion"));
		}

		aportanteUsuarioVO.setIdSoiFormaPresentacion(rst
				.getInt("idSoiFormaPresentacion"));

		if (rst.getString("codTpPersona") != null) {
			aportanteUsuarioVO.setCodTpPersona(rst.getString("codTpPersona"));
		}

		aportanteUsuarioVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));

		aportanteUsuarioVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));

		aportanteUsuarioVO.setIdSoiClaseAportante(rst
				.getInt("idSoiClaseAportante"));

		if (rst.getString("digitoVerificacion") != null) {
			aportanteUsuarioVO.setDigitoVerificacion(
					rst.getString("digitoVerificacion"));
		}

		if (rst.getString("numeroIdentificacion") != null) {
			aportanteUsuarioVO.setNumeroIdentificacion(
					rst.getString("numeroIdentificacion"));
		}

		aportanteUsuarioVO.setIdSoiTpIdentificacion(rst
				.getInt("idSoiTpIdentificacion"));

		if (rst.getString("nombre") != null) {
			aportanteUsuarioVO.setNombre(rst.getString("nombre"));
		}

		aportanteUsuarioVO.setIdSoiAportante1(rst.getLong("idSoiAportante1"));

		// Start of the SOI_MUNICIPIO columns, whose validity labels carry the suffix 2.
		if (rst.getString("causaFinVigencia2") != null) {
			aportanteUsuarioVO.setCausaFinVigencia2(
					rst.getString("causaFinVigencia2"));
		}

		if (rst.getTimestamp("fechaFinVigencia2") != null) {
			aportanteUsuarioVO.setFechaFinVigencia2(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia2")));
		}

		if (rst.getTimestamp("fechaInicioVigencia2") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia2(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia2")));
		}
		
		// FECHA_ESTADO belongs to SOI_APORTANTE_USUARIO even though it sits among the
		// SOI_MUNICIPIO reads; lookup by label makes its position irrelevant.
		if (rst.getTimestamp("fechaEstado") != null) {
			aportanteUsuarioVO.setFechaEstado(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaEstado")));
		}

		aportanteUsuarioVO.setVigente2(rst.getInt("vigente2"));

		if (rst.getString("nombreMostrar") != null) {
			aportanteUsuarioVO.setNombreMostrar(rst
					.getString("nombreMostrar"));
		}

		if (rst.getString("nombre1") != null) {
			aportanteUsuarioVO.setNombre1(rst.getString("nombre1"));
		}

		if (rst.getString("codigo") != null) {
			aportanteUsuarioVO.setCodigo(rst.getString("codigo"));
		}

		aportanteUsuarioVO.setIdSoiDepartamento(rst
				.getInt("idSoiDepartamento"));

		aportanteUsuarioVO.setIdSoiMunicipio1(rst.getLong("idSoiMunicipio1"));

		// Start of the SEG_USUARIO columns, whose validity labels carry the suffix 3.
		if (rst.getString("causaFinVigencia3") != null) {
			aportanteUsuarioVO.setCausaFinVigencia3(
					rst.getString("causaFinVigencia3"));
		}

		if (rst.getTimestamp("fechaFinVigencia3") != null) {
			aportanteUsuarioVO.setFechaFinVigencia3(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia3")));
		}

		aportanteUsuarioVO.setVigente3(rst.getInt("vigente3"));

		if (rst.getTimestamp("fechaInicioVigencia3") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia3(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia3")));
		}

		aportanteUsuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));

		if (rst.getTimestamp("fcaActContrasena") != null) {
			aportanteUsuarioVO.setFcaActContrasena(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fcaActContrasena")));
		}

		if (rst.getString("sal") != null) {
			aportanteUsuarioVO.setSal(rst.getString("sal"));
		}

		if (rst.getString("contrasenaAnt") != null) {
			aportanteUsuarioVO.setContrasenaAnt(
					rst.getString("contrasenaAnt"));
		}

		if (rst.getString("contrasena") != null) {
			aportanteUsuarioVO.setContrasena(rst.getString("contrasena"));
		}

		if (rst.getString("cuenta") != null) {
			aportanteUsuarioVO.setCuenta(rst.getString("cuenta"));
		}

		aportanteUsuarioVO.setEstado(rst.getInt("estado"));

		if (rst.getString("nmrIdentificacion") != null) {
			aportanteUsuarioVO.setNmrIdentificacion(
					rst.getString("nmrIdentificacion"));
		}

		aportanteUsuarioVO.setIdTpIdentificacion(rst
				.getInt("idTpIdentificacion"));

		if (rst.getString("email") != null) {
			aportanteUsuarioVO.setEmail(rst.getString("email"));
		}

		if (rst.getString("apellido2") != null) {
			aportanteUsuarioVO.setApellido2(rst.getString("apellido2"));
		}

		if (rst.getString("apellido1") != null) {
			aportanteUsuarioVO.setApellido1(rst.getString("apellido1"));
		}

		if (rst.getString("nombre2") != null) {
			aportanteUsuarioVO.setNombre2(rst.getString("nombre2"));
		}

		if (rst.getString("nombre11") != null) {
			aportanteUsuarioVO.setNombre11(rst.getString("nombre11"));
		}

		aportanteUsuarioVO.setIdSegUsuario1(rst.getLong("idSegUsuario1"));

		// Start of the SEG_ROL columns. Because of the outer join, a user row with no matching
		// role leaves these strings and dates unset. The numeric fields vigente4, idSegAplicacion
		// and idSegRol1 come back as 0.
		if (rst.getString("causaFinVigencia4") != null) {
			aportanteUsuarioVO.setCausaFinVigencia4(
					rst.getString("causaFinVigencia4"));
		}

		if (rst.getTimestamp("fechaFinVigencia4") != null) {
			aportanteUsuarioVO.setFechaFinVigencia4(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaFinVigencia4")));
		}

		if (rst.getTimestamp("fechaInicioVigencia4") != null) {
			aportanteUsuarioVO.setFechaInicioVigencia4(CalendarConverter
					.getCalendarFromSqlTimestamp(rst
							.getTimestamp("fechaInicioVigencia4")));
		}

		aportanteUsuarioVO.setVigente4(rst.getInt("vigente4"));

		aportanteUsuarioVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));

		if (rst.getString("observaciones") != null) {
			aportanteUsuarioVO.setObservaciones(
					rst.getString("observaciones"));
		}

		if (rst.getString("descripcion") != null) {
			aportanteUsuarioVO.setDescripcion(rst.getString("descripcion"));
		}

		aportanteUsuarioVO.setIdSegRol1(rst.getLong("idSegRol1"));
	}

	/**
	 * Insert statement.
	 * 
	 * @param aportanteUsuarioVO
	 *            the {@link AportanteUsuarioVO} to insert into
	 *            SOI_APORTANTE_USUARIO.
	 * @return The provided {@link AportanteUsuarioVO} with identifiers.
	 * @throws ApplicationException
	 *             if something goes wrong executing the statement.
	 */
	public AportanteUsuarioVO insertar(AportanteUsuarioVO aportanteUsuarioVO)
			throws ApplicationException {

		// Returns the same object it was given, after writing the sequence-generated key into it.
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			conn = getConnection();
			// Passing the column name asks the driver to return the value the sequence placed in
			// ID_SOI_APORTANTE_USUARIO, which is read back through getGeneratedKeys.
			ps = conn.prepareStatement(SQL_INS,
					new String[] { "ID_SOI_APORTANTE_USUARIO" });

			bindInsertStatementValues(ps, aportanteUsuarioVO);
			ps.executeUpdate();
			rst = ps.getGeneratedKeys();
			// If the driver returns no key row, the object's existing idSoiAportanteUsuario is
			// left unchanged and no error is raised.
			if (rst.next()) {
				aportanteUsuarioVO.setIdSoiAportanteUsuario(rst.getLong(1));
			}

			// Logged only after a successful execute, so the debug line shows the object with its
			// new key.
			logger.debug("[OracleAportanteUsuarioDAO.insertar(AportanteUsuarioVO)][" + SQL_INS
					+ "][" + aportanteUsuarioVO + "]");
			return aportanteUsuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteUsuarioDAO.insertar(AportanteUsuarioVO)]["
					+ SQL_INS + "][" + aportanteUsuarioVO + "]", se);
			// The SQLException is kept as the cause, and the error line above records the SQL and
			// the object's state at the failure.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A close failure is logged and
			// swallowed, so it cannot replace the returned object or the exception already being
			// thrown.
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar resultset: " , se);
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
	 * Insert statement.
	 * 
	 * @param elementCollection
	 *            the {@link Collection} holding {@link AportanteUsuarioVO}
	 *            objects to insert into SOI_APORTANTE_USUARIO.
	 * @throws ApplicationException
	 *             if something goes wrong executing the statement.
	 */
	public void insertar(Collection<AportanteUsuarioVO> elementCollection)
			throws ApplicationException {

		// Inserts all elements through one statement using Oracle's own batching. Unlike the
		// single-row insertar, it does not read generated keys, so the objects in the collection
		// do not receive their new ids. A null collection throws NullPointerException at size(),
		// outside the SQLException handling.
		Connection conn = null;
		OraclePreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_INS,
					new String[] { "ID_SOI_APORTANTE_USUARIO" });

			// Setting the batch size to the element count makes each executeUpdate queue its row
			// rather than send it. The call that fills the batch sends everything at once. For 3
			// elements, the first two calls queue and the third sends all 3.
			ps.setExecuteBatch(elementCollection.size());

			for (AportanteUsuarioVO aportanteUsuarioVO : elementCollection) {

				// Each iteration rebinds every parameter, so values from the previous element
				// never carry over into the next queued row.
				bindInsertStatementValues(ps, aportanteUsuarioVO);
				logger.debug("[OracleAportanteUsuarioDAO.insertar(Collection<AportanteUsuarioVO>)]["
						+ SQL_INS + "][" + aportanteUsuarioVO + "]");
				ps.executeUpdate();
			}
			
			// Flushes any rows still queued. With the batch size equal to the count, these are
			// normally already sent by the last executeUpdate.
			ps.sendBatch();
		} catch (SQLException se) {
			// This failure path wraps the exception without writing an error line; only the
			// per-row debug lines above record what was being inserted.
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
	 * Update By PK.
	 * 
	 * @param aportanteUsuarioVO
	 *            the {@link AportanteUsuarioVO} with the values to
	 *            update.
	 * @return The provided <code>aportanteUsuarioVO</code>.
	 * @throws ApplicationException
	 *             if something goes wrong executing the statement.
	 */
	public AportanteUsuarioVO updateByPK(AportanteUsuarioVO aportanteUsuarioVO)
			throws ApplicationException {
		// Every column is rewritten, so a null field in the object stores NULL over the existing
		// value. Callers changing only some fields should start from a fully loaded object, such
		// as one returned by findByPk.
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			bindUpdateStatementValues(ps, aportanteUsuarioVO);
			// The affected-row count is discarded, so an update that matches no row, for example
			// because the key is null, returns normally with the object unchanged.
			ps.executeUpdate();

			logger.debug("[OracleAportanteUsuarioDAO.updateByPK(AportanteUsuarioVO)]["
					+ SQL_UPD_BY_PK + "][" + aportanteUsuarioVO + "]");

			// Returns the caller's own object; nothing is read back from the database, so it still
			// holds the upper-casing-free strings the caller supplied.
			return aportanteUsuarioVO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteUsuarioDAO.updateByPK(AportanteUsuarioVO)]["
					+ SQL_UPD_BY_PK + "][" + aportanteUsuarioVO + "]", se);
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
	 * Find By PK.
	 * 
	 * @param aportanteUsuarioVO
	 *            the {@link AportanteUsuarioVO} holding the primary key.
	 * @return The found {@link AportanteUsuarioVO}, or <code>null</code> if
	 *         there is no matching row.
	 * @throws ApplicationException
	 *             if something goes wrong executing the query.
	 */
	public AportanteUsuarioVO findByPk(AportanteUsuarioVO aportanteUsuarioVO)
			throws ApplicationException {

		// Returns a newly built object, never the argument, which only supplies the key. The
		// result is null when no row matches.
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rst = null;
		AportanteUsuarioVO aportanteUsuarioVOFound = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			bindSelectStatementValues(ps, aportanteUsuarioVO);
			rst = ps.executeQuery();
			// At most one row is read. A key whose row lacks a matching SOI_MUNICIPIO, SEG_USUARIO
			// or SOI_APORTANTE row produces no result and so returns null, because those joins are
			// inner.
			if (rst.next()) {
				aportanteUsuarioVOFound = new AportanteUsuarioVO();
				buildVOForSelects(rst, aportanteUsuarioVOFound);

			}
			logger.debug("[OracleAportanteUsuarioDAO.findByPk(AportanteUsuarioVO)][" + SQL_SEL_BY_PK
					+ "][" + aportanteUsuarioVO + "]");
			return aportanteUsuarioVOFound;

		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleAportanteUsuarioDAO.findByPk(AportanteUsuarioVO)]["
							+ SQL_SEL_BY_PK + "][" + aportanteUsuarioVO + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are logged and swallowed, so they cannot mask the found object or an
			// exception already in flight.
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
	 * Update Vigente.
	 * 
	 * @param aportanteUsuarioVO
	 *            the {@link AportanteUsuarioVO} with the values to
	 *            update.
	 * @throws ApplicationException
	 *             if something goes wrong executing the statement.
	 */
	public void updateVigente(AportanteUsuarioVO aportanteUsuarioVO)
			throws ApplicationException {
		// Writes only VIGENTE for the row identified by idSoiAportanteUsuario, leaving every other
		// column as stored. No value is returned, and the affected-row count is not checked.
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_VIGENTE);
			bindUpdateStatementVigente(ps, aportanteUsuarioVO);
			// This debug line is written before executeUpdate, so it appears even when the update
			// then fails and is logged again as an error.
			logger.debug("[OracleAportanteUsuarioDAO.updateVigente(AportanteUsuarioVO)]["
					+ SQL_UPD_VIGENTE + "][" + aportanteUsuarioVO + "]");
			ps.executeUpdate();
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleAportanteUsuarioDAO.updateVigente(AportanteUsuarioVO)]["
							+ SQL_UPD_VIGENTE + "][" + aportanteUsuarioVO + "]",
					se);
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
	 * Binds values from <code>aportanteUsuarioVO</code> to the given
	 * PreparedStatement.
	 * 
	 * @param ps
	 *            the {@link PreparedStatement} to set values on.
	 * @param aportanteUsuarioVO
	 *            the {@link AportanteUsuarioVO} to read values from.
	 * @throws SQLException
	 *             if something goes wrong constructing the sql statement.
	 */
	private void bindUpdateStatementVigente(PreparedStatement ps,
			AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {

		// A null vigente stores SQL NULL in the column. A null key binds NULL into the WHERE
		// clause, which matches no row, so the call then changes nothing.
		final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (aportanteUsuarioVO.getVigente() != null) {
			stm.setIntAtName("vigente", aportanteUsuarioVO.getVigente());
		} else {
			stm.setNullAtName("vigente", Types.NUMERIC);
		}

		if (aportanteUsuarioVO.getIdSoiAportanteUsuario() != null) {
			stm.setLongAtName("idSoiAportanteUsuario", aportanteUsuarioVO
					.getIdSoiAportanteUsuario());
		} else {
			stm.setNullAtName("idSoiAportanteUsuario", Types.NUMERIC);
		}

	}
}
