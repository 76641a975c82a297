/*
 * Loads one SOI_APORTANTE_USUARIO row, matched by aportante id and optionally by user id, together
 * with the joined SOI_APORTANTE, SOI_MUNICIPIO, SEG_USUARIO and SEG_ROL rows, and copies every
 * selected column into a new AportanteUsuarioVO. findByFk builds the SQL text and adds the user
 * filter only when the input carries a user id. It then prepares the statement, has
 * bindSelectStatementValues fill the named placeholders, and passes the first result row to
 * buildVOForSelects. The null test on the user id in findByFk and in bindSelectStatementValues
 * must stay the same. The column aliases in the query must also match the names buildVOForSelects
 * reads.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Read-only access object with one public query. The statement and result set it opens are closed
 * inside findByFk, but the connection it gets through getConnection is not closed here.
 */
public class OracleUsuarioAportantePlanillaROE extends CommonROE {

	/**
	 * One logger is shared by all instances. It traces each successful query at debug level and
	 * reports SQL errors and close failures.
	 */
	private static final Logger logger = Logger.getLogger(OracleUsuarioAportantePlanillaROE.class.getName());

	/**
	 * The class keeps no connection field of its own. The given connection goes to the base class,
	 * and findByFk obtains a connection through getConnection.
	 */
	public OracleUsuarioAportantePlanillaROE(Connection conn) {
		super(conn);
	}

	/**
	 * Binds the named placeholders that findByFk wrote into the SQL. The aportante id is always
	 * bound. The user id is bound only when it is non-null, which is the same condition under
	 * which findByFk appended the :id_seg_usuario clause. If one condition changes without the
	 * other, a placeholder stays unbound or a name is bound that the SQL lacks.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, AportanteUsuarioVO aportanteUsuarioVO)
			throws SQLException {
		// The cast works only when the connection returns the Oracle driver's statement class.
		// Otherwise a ClassCastException escapes findByFk unwrapped, because it catches only
		// SQLException, though its finally block still closes the statement.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		// setLongAtName finds the placeholder by its name in the SQL text, so the order in which
		// values are bound does not matter.
		stm.setLongAtName("id_soi_aportante", aportanteUsuarioVO.getIdSoiAportante());
		if (aportanteUsuarioVO.getIdSegUsuario() != null) {
			stm.setLongAtName("id_seg_usuario", aportanteUsuarioVO.getIdSegUsuario());

		}

	}

	/**
	 * Returns a new VO filled from the first matching row, or null when nothing matches; the input
	 * VO is only read. Example: idSoiAportante 15 with idSegUsuario null filters on the aportante
	 * alone. If three users are linked to that aportante, three rows match and one of them comes
	 * back, and with no ORDER BY which one is not fixed. With idSegUsuario 7 the extra clause
	 * narrows the result to that user's link.
	 */
	public AportanteUsuarioVO findByFk(AportanteUsuarioVO aportanteUsuarioVO) throws ApplicationException {

		PreparedStatement ps = null;
		ResultSet rst = null;
		AportanteUsuarioVO aportanteUsuarioVOFound = null;
		// The builder is made fresh on every call because the optional user clause is appended to
		// it. The alias suffixes 1 to 4 separate same-named columns of SOI_APORTANTE,
		// SOI_MUNICIPIO, SEG_USUARIO and SEG_ROL, while SOI_APORTANTE_USUARIO's own columns have
		// no suffix. The WHERE equalities act as inner joins, so a link row whose municipality,
		// role, user or aportante has no match, or whose key is null, is not returned.
		StringBuilder SQL_SEL_BY_PK = new StringBuilder(
				"SELECT " +
						"SOI_APORTANTE_USUARIO.ESTADO_USUARIO_APORTANTE estadoUsuarioAportante, " +
						"SOI_APORTANTE_USUARIO.FCA_ULTIMO_INGRESO fcaUltimoIngreso, " +
						"SOI_APORTANTE_USUARIO.INFO_CORREO_CELULAR infoCorreoCelular, " +
						"SOI_APORTANTE_USUARIO.CORREO correo, " +
						"SOI_APORTANTE_USUARIO.CELULAR celular, " +
						"SOI_APORTANTE_USUARIO.EXTENSION extension, " +
						"SOI_APORTANTE_USUARIO.TELEFONO telefono, " +
						"SOI_APORTANTE_USUARIO.ID_MUNICIPIO idMunicipio, " +
						"SOI_APORTANTE_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia, " +
						"SOI_APORTANTE_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia, " +
						"SOI_APORTANTE_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, " +
						"SOI_APORTANTE_USUARIO.VIGENTE vigente, " +
						"SOI_APORTANTE_USUARIO.FECHA_ESTADO fechaEstado, " +
						"SOI_APORTANTE_USUARIO.ID_SEG_ROL idSegRol, " +
						"SOI_APORTANTE_USUARIO.ID_SEG_USUARIO idSegUsuario, " +
						"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE idSoiAportante, " +
						"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE_USUARIO idSoiAportanteUsuario, " +
						"SOI_APORTANTE.APELLIDO apellido, " +
						"SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, " +
						"SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, " +
						"SOI_APORTANTE.VIGENTE vigente1, " +
						"SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, " +
						"SOI_APORTANTE.ID_ARP idArp, " +
						"SOI_APORTANTE.ID_CCF idCcf, " +
						"SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, " +
						"SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, " +
						"SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, " +
						"SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, " +
						"SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, " +
						"SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, " +
						"SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, " +
						"SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, " +
						"SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, " +
						"SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, " +
						"SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, " +
						"SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, " +
						"SOI_APORTANTE.FAX fax, " +
						"SOI_APORTANTE.EXTENSION extension1, " +
						"SOI_APORTANTE.TELEFONO telefono1, " +
						"SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, " +
						"SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, " +
						"SOI_APORTANTE.DIRECCION direccion, " +
						"SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, " +
						"SOI_APORTANTE.COD_TP_PERSONA codTpPersona, " +
						"SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, " +
						"SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, " +
						"SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, " +
						"SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, " +
						"SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, " +
						"SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, " +
						"SOI_APORTANTE.NOMBRE nombre, " +
						"SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, " +
						"SOI_MUNICIPIO.CAUSA_FIN_VIGENCIA causaFinVigencia2, " +
						"SOI_MUNICIPIO.FECHA_FIN_VIGENCIA fechaFinVigencia2, " +
						"SOI_MUNICIPIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, " +
						"SOI_MUNICIPIO.VIGENTE vigente2, " +
						"SOI_MUNICIPIO.NOMBRE_MOSTRAR nombreMostrar, " +
						"SOI_MUNICIPIO.NOMBRE nombre1, " +
						"SOI_MUNICIPIO.CODIGO codigo, " +
						"SOI_MUNICIPIO.ID_SOI_DEPARTAMENTO idSoiDepartamento, " +
						"SOI_MUNICIPIO.ID_SOI_MUNICIPIO idSoiMunicipio1, " +
						"SEG_USUARIO.CAUSA_FIN_VIGENCIA causaFinVigencia3, " +
						"SEG_USUARIO.FECHA_FIN_VIGENCIA fechaFinVigencia3, " +
						"SEG_USUARIO.VIGENTE vigente3, " +
						"SEG_USUARIO.FECHA_INICIO_VIGENCIA fechaInicioVigencia3, " +
						"SEG_USUARIO.ID_SEG_TP_USUARIO idSegTpUsuario, " +
						"SEG_USUARIO.FCA_ACT_CONTRASENA fcaActContrasena, " +
						"SEG_USUARIO.SAL sal, " +
						"SEG_USUARIO.CONTRASENA_ANT contrasenaAnt, " +
						"SEG_USUARIO.CONTRASENA contrasena, " +
						"SEG_USUARIO.CUENTA cuenta, " +
						"SEG_USUARIO.ESTADO estado, " +
						"SEG_USUARIO.NMR_IDENTIFICACION nmrIdentificacion, " +
						"SEG_USUARIO.ID_TP_IDENTIFICACION idTpIdentificacion, " +
						"SEG_USUARIO.EMAIL email, " +
						"SEG_USUARIO.APELLIDO2 apellido2, " +
						"SEG_USUARIO.APELLIDO1 apellido1, " +
						"SEG_USUARIO.NOMBRE2 nombre2, " +
						"SEG_USUARIO.NOMBRE1 nombre11, " +
						"SEG_USUARIO.ID_SEG_USUARIO idSegUsuario1, " +
						"SEG_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia4, " +
						"SEG_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia4, " +
						"SEG_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia4, " +
						"SEG_ROL.VIGENTE vigente4, " +
						"SEG_ROL.ID_SEG_APLICACION idSegAplicacion, " +
						"SEG_ROL.OBSERVACIONES observaciones, " +
						"SEG_ROL.DESCRIPCION descripcion, " +
						"SEG_ROL.ID_SEG_ROL idSegRol1 " +
						"FROM " +
						"SOI_APORTANTE_USUARIO, " +
						"SOI_APORTANTE, " +
						"SOI_MUNICIPIO, " +
						"SEG_USUARIO, " +
						"SEG_ROL " +
						"WHERE " +
						"SOI_APORTANTE_USUARIO.ID_MUNICIPIO = SOI_MUNICIPIO.ID_SOI_MUNICIPIO AND " +
						"SOI_APORTANTE_USUARIO.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND " +
						"SOI_APORTANTE_USUARIO.ID_SEG_USUARIO = SEG_USUARIO.ID_SEG_USUARIO AND " +
						"SOI_APORTANTE_USUARIO.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE "
		).append(" AND " +
				"SOI_APORTANTE_USUARIO.id_soi_aportante = :id_soi_aportante "
		);

		try {

			// This connection is not closed in the finally block below; only the statement and
			// result set are.
			Connection conn = this.getConnection();

			// The clause must be appended before prepareStatement, since the SQL text is fixed
			// once the statement is prepared.
			if (aportanteUsuarioVO.getIdSegUsuario() != null) {
				SQL_SEL_BY_PK.append(" AND SOI_APORTANTE_USUARIO.id_seg_usuario = :id_seg_usuario ");
			}

			ps = conn.prepareStatement(SQL_SEL_BY_PK.toString());

			// Binding needs the prepared statement, so it must come after prepareStatement and
			// before executeQuery.
			this.bindSelectStatementValues(ps, aportanteUsuarioVO);

			rst = ps.executeQuery();

			// A single if rather than a loop, so any further matching rows are ignored. When there
			// is no row, the result stays null.
			if (rst.next()) {
				aportanteUsuarioVOFound = new AportanteUsuarioVO();
				this.buildVOForSelects(rst, aportanteUsuarioVOFound);
			}

			// Logged only after a successful execution. The SQL shown includes the user clause
			// when it was added and shows placeholder names, not bound values.
			logger.debug("[OracleUsuarioAportantePlanillaROE.findByFk(AportanteUsuarioVO)][" + SQL_SEL_BY_PK + "]["
					+ aportanteUsuarioVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportantePlanillaROE.findByFk(AportanteUsuarioVO)][" + SQL_SEL_BY_PK
					+ "][" + aportanteUsuarioVO + "]");
			// The original SQLException is kept as the cause under the general system exception
			// code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failure on either close is only
			// logged as a warning, so it neither hides an exception already in flight nor skips
			// the other close.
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

		return aportanteUsuarioVOFound;
	}

	/**
	 * Reads every value by alias, so the order of reads need not follow the SELECT list. An alias
	 * missing from the query raises SQLException here, which findByFk wraps in SystemException.
	 * Numeric columns use getInt or getLong, which return 0 for SQL NULL, so a null number looks
	 * the same as a stored 0. Text and timestamp columns are set only when non-null, leaving those
	 * VO fields as the new VO had them.
	 */
	private void buildVOForSelects(ResultSet rst, AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {
		aportanteUsuarioVO.setEstadoUsuarioAportante(rst.getInt("estadoUsuarioAportante"));
		// Each timestamp is fetched twice: once for the null test and once for conversion to a
		// Calendar through CalendarConverter.
		if (rst.getTimestamp("fcaUltimoIngreso") != null) {
			aportanteUsuarioVO
					.setFcaUltimoIngreso(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaUltimoIngreso")));
		}
		aportanteUsuarioVO.setInfoCorreoCelular(rst.getInt("infoCorreoCelular"));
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
			aportanteUsuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if (rst.getTimestamp("fechaFinVigencia") != null) {
			aportanteUsuarioVO
					.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			aportanteUsuarioVO
					.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// Aliases without a suffix, such as vigente here, come from SOI_APORTANTE_USUARIO.
		aportanteUsuarioVO.setVigente(rst.getInt("vigente"));
		aportanteUsuarioVO.setIdSegRol(rst.getLong("idSegRol"));
		aportanteUsuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
		aportanteUsuarioVO.setIdSoiAportante(rst.getLong("idSoiAportante"));
		aportanteUsuarioVO.setIdSoiAportanteUsuario(rst.getLong("idSoiAportanteUsuario"));
		// From here through idSoiAportante1, the values come from SOI_APORTANTE, including
		// unsuffixed aliases such as apellido and nombre that exist in that table only.
		if (rst.getString("apellido") != null) {
			aportanteUsuarioVO.setApellido(rst.getString("apellido"));
		}
		if (rst.getString("causaFinVigencia1") != null) {
			aportanteUsuarioVO.setCausaFinVigencia1(rst.getString("causaFinVigencia1"));
		}
		if (rst.getTimestamp("fechaFinVigencia1") != null) {
			aportanteUsuarioVO
					.setFechaFinVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia1")));
		}
		aportanteUsuarioVO.setVigente1(rst.getInt("vigente1"));
		if (rst.getTimestamp("fechaInicioVigencia1") != null) {
			aportanteUsuarioVO
					.setFechaInicioVigencia1(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia1")));
		}
		aportanteUsuarioVO.setIdArp(rst.getInt("idArp"));
		aportanteUsuarioVO.setIdCcf(rst.getInt("idCcf"));
		aportanteUsuarioVO.setAporteEsapMinedu(rst.getInt("aporteEsapMinedu"));
		if (rst.getString("codTpPersonaFinanciera") != null) {
			aportanteUsuarioVO.setCodTpPersonaFinanciera(rst.getString("codTpPersonaFinanciera"));
		}
		aportanteUsuarioVO.setIdSoiTpPagadorPension(rst.getInt("idSoiTpPagadorPension"));
		if (rst.getTimestamp("fechaFinAccion") != null) {
			aportanteUsuarioVO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinAccion")));
		}
		if (rst.getTimestamp("fechaInicioAccion") != null) {
			aportanteUsuarioVO
					.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioAccion")));
		}
		aportanteUsuarioVO.setIdSoiTpAccion(rst.getInt("idSoiTpAccion"));
		if (rst.getString("rlSegundoApellido") != null) {
			aportanteUsuarioVO.setRlSegundoApellido(rst.getString("rlSegundoApellido"));
		}
		if (rst.getString("rlPrimerApellido") != null) {
			aportanteUsuarioVO.setRlPrimerApellido(rst.getString("rlPrimerApellido"));
		}
		if (rst.getString("rlSegundoNombre") != null) {
			aportanteUsuarioVO.setRlSegundoNombre(rst.getString("rlSegundoNombre"));
		}
		if (rst.getString("rlPrimerNombre") != null) {
			aportanteUsuarioVO.setRlPrimerNombre(rst.getString("rlPrimerNombre"));
		}
		if (rst.getString("rlNumeroIdentificacion") != null) {
			aportanteUsuarioVO.setRlNumeroIdentificacion(rst.getString("rlNumeroIdentificacion"));
		}
		aportanteUsuarioVO.setRlIdTpIdentificacion(rst.getInt("rlIdTpIdentificacion"));
		if (rst.getString("fax") != null) {
			aportanteUsuarioVO.setFax(rst.getString("fax"));
		}
		if (rst.getString("extension1") != null) {
			aportanteUsuarioVO.setExtension1(rst.getString("extension1"));
		}
		if (rst.getString("telefono1") != null) {
			aportanteUsuarioVO.setTelefono1(rst.getString("telefono1"));
		}
		aportanteUsuarioVO.setIdSoiActividadEcon(rst.getInt("idSoiActividadEcon"));
		// This is SOI_APORTANTE's own municipality column, which the query does not join on. The
		// joined municipality arrives as idMunicipio and idSoiMunicipio1.
		aportanteUsuarioVO.setIdSoiMunicipio(rst.getInt("idSoiMunicipio"));
		if (rst.getString("direccion") != null) {
			aportanteUsuarioVO.setDireccion(rst.getString("direccion"));
		}
		aportanteUsuarioVO.setIdSoiFormaPresentacion(rst.getInt("idSoiFormaPresentacion"));
		if (rst.getString("codTpPersona") != null) {
			aportanteUsuarioVO.setCodTpPersona(rst.getString("codTpPersona"));
		}
		aportanteUsuarioVO.setIdSoiTpEmpresa(rst.getInt("idSoiTpEmpresa"));
		aportanteUsuarioVO.setIdSoiTpAportante(rst.getInt("idSoiTpAportante"));
		aportanteUsuarioVO.setIdSoiClaseAportante(rst.getInt("idSoiClaseAportante"));
		if (rst.getString("digitoVerificacion") != null) {
			aportanteUsuarioVO.setDigitoVerificacion(rst.getString("digitoVerificacion"));
		}
		if (rst.getString("numeroIdentificacion") != null) {
			aportanteUsuarioVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		aportanteUsuarioVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		if (rst.getString("nombre") != null) {
			aportanteUsuarioVO.setNombre(rst.getString("nombre"));
		}
		// The join condition makes this value equal to idSoiAportante.
		aportanteUsuarioVO.setIdSoiAportante1(rst.getLong("idSoiAportante1"));
		// Suffix 2 marks SOI_MUNICIPIO columns, together with the unsuffixed nombreMostrar and
		// codigo.
		if (rst.getString("causaFinVigencia2") != null) {
			aportanteUsuarioVO.setCausaFinVigencia2(rst.getString("causaFinVigencia2"));
		}
		if (rst.getTimestamp("fechaFinVigencia2") != null) {
			aportanteUsuarioVO
					.setFechaFinVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia2")));
		}
		if (rst.getTimestamp("fechaInicioVigencia2") != null) {
			aportanteUsuarioVO
					.setFechaInicioVigencia2(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia2")));
		}
		// fechaEstado is an unsuffixed SOI_APORTANTE_USUARIO column, even though it sits among the
		// municipality fields here.
		if (rst.getTimestamp("fechaEstado") != null) {
			aportanteUsuarioVO
					.setFechaEstado(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaEstado")));
		}
		aportanteUsuarioVO.setVigente2(rst.getInt("vigente2"));
		if (rst.getString("nombreMostrar") != null) {
			aportanteUsuarioVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		if (rst.getString("nombre1") != null) {
			aportanteUsuarioVO.setNombre1(rst.getString("nombre1"));
		}
		if (rst.getString("codigo") != null) {
			aportanteUsuarioVO.setCodigo(rst.getString("codigo"));
		}
		aportanteUsuarioVO.setIdSoiDepartamento(rst.getInt("idSoiDepartamento"));
		// The join condition makes this value equal to idMunicipio, read earlier from
		// SOI_APORTANTE_USUARIO.
		aportanteUsuarioVO.setIdSoiMunicipio1(rst.getLong("idSoiMunicipio1"));
		// Suffix 3 marks SEG_USUARIO columns from here through idSegUsuario1, along with the
		// unsuffixed user columns between them.
		if (rst.getString("causaFinVigencia3") != null) {
			aportanteUsuarioVO.setCausaFinVigencia3(rst.getString("causaFinVigencia3"));
		}
		if (rst.getTimestamp("fechaFinVigencia3") != null) {
			aportanteUsuarioVO
					.setFechaFinVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia3")));
		}
		aportanteUsuarioVO.setVigente3(rst.getInt("vigente3"));
		if (rst.getTimestamp("fechaInicioVigencia3") != null) {
			aportanteUsuarioVO
					.setFechaInicioVigencia3(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia3")));
		}
		aportanteUsuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));
		if (rst.getTimestamp("fcaActContrasena") != null) {
			aportanteUsuarioVO
					.setFcaActContrasena(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaActContrasena")));
		}
		// sal, contrasenaAnt and contrasena are copied exactly as stored, with no conversion in
		// this method.
		if (rst.getString("sal") != null) {
			aportanteUsuarioVO.setSal(rst.getString("sal"));
		}
		if (rst.getString("contrasenaAnt") != null) {
			aportanteUsuarioVO.setContrasenaAnt(rst.getString("contrasenaAnt"));
		}
		if (rst.getString("contrasena") != null) {
			aportanteUsuarioVO.setContrasena(rst.getString("contrasena"));
		}
		if (rst.getString("cuenta") != null) {
			aportanteUsuarioVO.setCuenta(rst.getString("cuenta"));
		}
		aportanteUsuarioVO.setEstado(rst.getInt("estado"));
		if (rst.getString("nmrIdentificacion") != null) {
			aportanteUsuarioVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
		}
		aportanteUsuarioVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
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
		// The join condition makes this value equal to idSegUsuario.
		aportanteUsuarioVO.setIdSegUsuario1(rst.getLong("idSegUsuario1"));
		// Suffix 4 marks SEG_ROL columns from here through idSegRol1.
		if (rst.getString("causaFinVigencia4") != null) {
			aportanteUsuarioVO.setCausaFinVigencia4(rst.getString("causaFinVigencia4"));
		}
		if (rst.getTimestamp("fechaFinVigencia4") != null) {
			aportanteUsuarioVO
					.setFechaFinVigencia4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia4")));
		}
		if (rst.getTimestamp("fechaInicioVigencia4") != null) {
			aportanteUsuarioVO
					.setFechaInicioVigencia4(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia4")));
		}
		aportanteUsuarioVO.setVigente4(rst.getInt("vigente4"));
		aportanteUsuarioVO.setIdSegAplicacion(rst.getInt("idSegAplicacion"));
		if (rst.getString("observaciones") != null) {
			aportanteUsuarioVO.setObservaciones(rst.getString("observaciones"));
		}
		if (rst.getString("descripcion") != null) {
			aportanteUsuarioVO.setDescripcion(rst.getString("descripcion"));
		}
		// The join condition makes this value equal to idSegRol, read earlier from
		// SOI_APORTANTE_USUARIO.
		aportanteUsuarioVO.setIdSegRol1(rst.getLong("idSegRol1"));
	}

}
