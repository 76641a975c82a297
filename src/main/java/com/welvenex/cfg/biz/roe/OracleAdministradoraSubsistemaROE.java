/*
 * Reads administradoras (SOI_ADMINISTRADORA rows) together with their subsistema data from an
 * Oracle database and maps each row into an AdministradoraSubsistemaDTO or an AdministradoraVO.
 * Every public method follows the same path: get the connection through getConnection(), prepare a
 * fixed SQL text, bind Oracle named parameters (:name), copy the result set into a new ArrayList,
 * log the SQL at debug level and return the list. Any SQLException is logged with the SQL and
 * rethrown as SystemException with GENERAL_SYSTEM_EXCEPTION. The finally blocks close the result
 * set and then the statement, and never close the connection. The row mappers read columns by
 * label, so those labels must match the aliases in the SQL constants.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.AdministradoraSubsistemaDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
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
 * Every query method casts its statement to OraclePreparedStatement to use named binds, so the
 * connection must come from the Oracle JDBC driver or the cast throws ClassCastException.
 */
public class OracleAdministradoraSubsistemaROE extends CommonROE {

	/**
	 * Hands the connection to the CommonROE base class; the query methods obtain their connection
	 * later through getConnection().
	 */
	public OracleAdministradoraSubsistemaROE(Connection conn) {
		super(conn);
	}

	private static final Logger logger = Logger.getLogger(OracleAdministradoraSubsistemaROE.class);

	/**
	 * Query for findconsultarAdministradorasVigentes, which binds all three named flags
	 * (:vigenteSubsistema, :vigentePenSubsistema, :vigente) to 1. The aliases here must match the
	 * labels read by buildVOForSelectsVigentes. DISTINCT is used because three tables are listed
	 * in FROM and a row can match through either side of the OR.
	 */
	private static final String SQL_SEL_CONSULTARADMINISTRADORASVIGENTES = 
			"SELECT distinct SOI_ADMINISTRADORA.PERIODO_FIN periodoFin, SOI_ADMINISTRADORA.PERIODO_INICIO periodoInicio, SOI_ADMINISTRADORA.IP_MODIFICACION ipModificacion, SOI_ADMINISTRADORA.FECHA_MODIFICACION fechaModificacion, SOI_ADMINISTRADORA.USUARIO_MODIFICACION usuarioModificacion, SOI_ADMINISTRADORA.IP_CREACION ipCreacion, SOI_ADMINISTRADORA.FECHA_CREACION fechaCreacion, SOI_ADMINISTRADORA.USUARIO_CREACION usuarioCreacion, SOI_ADMINISTRADORA.CORREO_CONTACTO correoContacto, SOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora,"+ 
			" SOI_ADMINISTRADORA.FECHA_FUSION fechaFusion, SOI_ADMINISTRADORA.FUSIONADA fusionada, SOI_ADMINISTRADORA.FSP fsp, SOI_ADMINISTRADORA.MULTIPLE_ARP multipleArp, SOI_ADMINISTRADORA.NATURALEZA naturaleza, SOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ADMINISTRADORA.VIGENTE vigente, SOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"+
			" SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_ADMINISTRADORA.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_ADMINISTRADORA.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_ADMINISTRADORA.NOMBRE_MOSTRAR nombreMostrar, SOI_ADMINISTRADORA.NOMBRE NOMBRE, SOI_ADMINISTRADORA.COD_ADMINISTRADORA codAdministradora, SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_SUBSISTEMA.VIGENTE vigenteSubsistema"+
			" FROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA, SOI_PEN_SUBSISTEMA"+
			" where (SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA and SOI_SUBSISTEMA.VIGENTE = :vigenteSubsistema) or"+
			"(SOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA = SOI_PEN_SUBSISTEMA.ID_SOI_PEN_SUBSISTEMA and SOI_PEN_SUBSISTEMA.VIGENTE = :vigentePenSubsistema) and SOI_ADMINISTRADORA.VIGENTE = :vigente";

	/**
	 * Base join of regular subsistemas with their administradoras. The text already ends in a
	 * WHERE clause, so callers append extra filters that begin with "and". The column labels are
	 * the ones armarDtoResultado reads.
	 */
	private final String SQL = "select adm.id_soi_administradora,  "
			+ "\t\tadm.cod_administradora,        "
			+ "adm.nombre, "
			+ "\t\tadm.nombre_mostrar, "
			+ "\t\tadm.id_tp_identificacion, "
			+ "\t\tadm.numero_identificacion, "
			+ "\t\tadm.vigente vigente_administradora, "
			+ "\t\tsub.id_soi_subsistema, "
			+ "\t\tsub.codigo codigo_subsistema, "
			+ "\t\tsub.nombre nombre_subsistema, "
			+ "\t\tsub.nombre_mostrar nombre_mostrar_subsistema, "
			+ "\t\tsub.vigente vigente_subsistema "
			+ "\tfrom soi_subsistema sub, soi_administradora adm "
			+ "\twhere sub.id_soi_subsistema = adm.id_soi_subsistema ";

	/**
	 * Same column labels as SQL, but joined to soi_pen_subsistema. Its id is aliased as
	 * id_soi_subsistema so that armarDtoResultado can map both query shapes without changes.
	 */
	private final String SQL_PENSIONADOS = " select adm.id_soi_administradora,  "
			+ "\t\tadm.cod_administradora,        "
			+ "adm.nombre, "
			+ "\t\tadm.nombre_mostrar, "
			+ "\t\tadm.id_tp_identificacion, "
			+ "\t\tadm.numero_identificacion, "
			+ "\t\tadm.vigente vigente_administradora, "
			+ "\t\tsub.id_soi_pen_subsistema id_soi_subsistema, "
			+ "\t\tsub.codigo codigo_subsistema, "
			+ "\t\tsub.nombre nombre_subsistema, "
			+ "\t\tsub.nombre_mostrar nombre_mostrar_subsistema, "
			+ "\t\tsub.vigente vigente_subsistema "
			+ "   from soi_pen_subsistema sub, soi_administradora adm  "
			+ " where sub.id_soi_pen_subsistema = adm.id_soi_pen_subsistema ";
	
	/**
	 * Finds administradoras by code and vigente flag, both bound in bindSelectStatementValues. The
	 * inner join to SOI_SUBSISTEMA means only administradoras with a matching regular subsistema
	 * row are returned. This query also selects idSoiPenSubsistema, which buildVOForSelects reads.
	 */
	private static final String SQL_SEL_BY_COD = "SELECT SOI_ADMINISTRADORA.PERIODO_FIN periodoFin, SOI_ADMINISTRADORA.PERIODO_INICIO periodoInicio, SOI_ADMINISTRADORA.IP_MODIFICACION ipModificacion, SOI_ADMINISTRADORA.FECHA_MODIFICACION fechaModificacion, SOI_ADMINISTRADORA.USUARIO_MODIFICACION usuarioModificacion, SOI_ADMINISTRADORA.IP_CREACION ipCreacion, SOI_ADMINISTRADORA.FECHA_CREACION fechaCreacion, SOI_ADMINISTRADORA.USUARIO_CREACION usuarioCreacion, SOI_ADMINISTRADORA.CORREO_CONTACTO correoContacto, SOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora,"
				+ " SOI_ADMINISTRADORA.FECHA_FUSION fechaFusion, SOI_ADMINISTRADORA.FUSIONADA fusionada, SOI_ADMINISTRADORA.FSP fsp, SOI_ADMINISTRADORA.MULTIPLE_ARP multipleArp, SOI_ADMINISTRADORA.NATURALEZA naturaleza, SOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_ADMINISTRADORA.VIGENTE vigente, SOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA fechaInicioVigencia,"
				+ " SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA idSoiSubsistema, SOI_ADMINISTRADORA.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_ADMINISTRADORA.ID_TP_IDENTIFICACION idTpIdentificacion, SOI_ADMINISTRADORA.NOMBRE_MOSTRAR nombreMostrar, SOI_ADMINISTRADORA.NOMBRE nombre, SOI_ADMINISTRADORA.COD_ADMINISTRADORA codAdministradora, SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_SUBSISTEMA.VIGENTE vigenteSubsistema,"
				+ "SOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema FROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA WHERE SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA AND SOI_ADMINISTRADORA.COD_ADMINISTRADORA = :codAdministradora AND SOI_ADMINISTRADORA.VIGENTE=:vigente";

	//con este select se consultan los subsistemas
	public Collection<AdministradoraSubsistemaDTO> consultarAdministradoraSubsistemasVigentes() throws ApplicationException {
		// Returns every row where both the subsistema and the administradora have vigente = 1, as
		// DTOs; the result is an empty list when nothing matches.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraSubsistemaDTO> administradorasSet = new ArrayList<AdministradoraSubsistemaDTO>();
		StringBuilder sql = new StringBuilder();
		try {
			// The finally block closes only the result set and the statement; the connection is
			// left open.
			Connection conn = getConnection();

			sql.append(SQL);
			// Both filters are appended after the WHERE of SQL, so each one starts with "and". The
			// named parameters are then bound by name rather than by position.
			sql.append(" and sub.vigente = :PVigenteSubs ");
			sql.append(" and adm.vigente = :PVigenteAdm ");

			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// The value 1 is the vigente flag used by every query in this class.
			ps.setIntAtName("PVigenteSubs", 1);
			ps.setIntAtName("PVigenteAdm", 1);
			rst = ps.executeQuery();

			while(rst.next()) {
				administradorasSet.add(this.armarDtoResultado(rst));
			}
			// Logging happens only after all rows have been read, so a failed query is logged only
			// by the catch block, which includes the SQL text.
			logger.debug("[OracleAdministradoraSubsistemaROE.consultarAdministradoraSubsistemasVigentes()]["+sql+"]");
			return administradorasSet;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraSubsistemaROE.consultarAdministradoraSubsistemasVigentes()]["+sql+"]", se);
			// The SQLException is wrapped as the cause of the SystemException, so its details
			// remain available to callers.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before the statement. A failure to close either one is
			// logged as a warning and does not hide the return value or an exception already
			// thrown.
			if (rst != null) try {
				rst.close();
			} catch (SQLException se) {
				logger.warn(se);
			}

			if (ps != null) try {
				ps.close();
			} catch (SQLException se) {
				logger.warn(se);
			}
		}
	}
	
	/**
	 * Copies one row from SQL or SQL_PENSIONADOS into a DTO by column label. The cursor must
	 * already be on a valid row. getInt returns 0 for a NULL column and getString returns null, so
	 * a missing id shows up as 0 in the DTO.
	 */
	private AdministradoraSubsistemaDTO armarDtoResultado(ResultSet rst) throws SQLException {
		AdministradoraSubsistemaDTO dto = new AdministradoraSubsistemaDTO();
		dto.setCodAdministradora(rst.getString("cod_administradora"));
		dto.setCodigoSubsistema(rst.getString("codigo_subsistema"));
		dto.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
		dto.setIdSoiSubsistema(rst.getInt("id_soi_subsistema"));
		dto.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
		dto.setNombre(rst.getString("nombre"));
		dto.setNombreMostrar(rst.getString("nombre_mostrar"));
		dto.setNombreMostrarSubsistema(rst.getString("nombre_mostrar_subsistema"));
		dto.setNombreSubsistema(rst.getString("nombre_subsistema"));
		dto.setNumeroIdentificacion(rst.getString("numero_identificacion"));
		dto.setVigenteAdministradora(rst.getInt("vigente_administradora"));
		dto.setVigenteSubsistema(rst.getInt("vigente_subsistema"));
		
		return dto;
	}

	/**
	 * Runs SQL with no extra filters, so it returns rows for both current and non-current
	 * subsistemas and administradoras, as long as the join matches.
	 */
	public Collection<AdministradoraSubsistemaDTO> consultarAdministradoraSubsistemas() throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraSubsistemaDTO> administradorasSet = new ArrayList<AdministradoraSubsistemaDTO>();
		StringBuilder sql = new StringBuilder();

		try {
			Connection conn = getConnection();
			sql.append(SQL);

			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			rst = ps.executeQuery();

			while(rst.next()) {
				administradorasSet.add(this.armarDtoResultado(rst));
			}
			// The debug and error tags name consultarAdministradoraSubsistemasVigentes even though
			// this method runs the unfiltered query.
			logger.debug("[OracleAdministradoraSubsistemaROE.consultarAdministradoraSubsistemasVigentes()]["+sql+"]");
			return administradorasSet;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraSubsistemaROE.consultarAdministradoraSubsistemasVigentes()]["+sql+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) try {
				rst.close();
			} catch (SQLException se) {
				logger.warn(se);
			}

			if (ps != null) try {
				ps.close();
			} catch (SQLException se) {
				logger.warn(se);
			}
		}
	}
	
	/**
	 * Same flow as consultarAdministradoraSubsistemas but over SQL_PENSIONADOS. The DTO's
	 * idSoiSubsistema therefore holds the pensioners' subsistema id.
	 */
	public Collection<AdministradoraSubsistemaDTO> consultarAdministradoraSubsistemasPensionados() throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraSubsistemaDTO> administradorasSet = new ArrayList<AdministradoraSubsistemaDTO>();
		StringBuilder sql = new StringBuilder();
		try {
			Connection conn = getConnection();
			sql.append(SQL_PENSIONADOS);

			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			rst = ps.executeQuery();
			
			while(rst.next()) {
				administradorasSet.add(this.armarDtoResultado(rst));
			}
			logger.debug("[OracleAdministradoraSubsistemaROE.consultarAdministradoraSubsistemasPensionados()]["+sql+"]");
			return administradorasSet;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraSubsistemaROE.consultarAdministradoraSubsistemasPensionados()]["+sql+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) try {
				rst.close();
			} catch (SQLException se) {
				logger.warn(se);
			}

			if (ps != null) try {
				ps.close();
			} catch (SQLException se) {
				logger.warn(se);
			}
		}
	}
	
	/**
	 * Administradoras vigentes del subsistema de pensionados
	 */
	private StringBuilder SQL_ADMINISTRADORAS_PENSIONADOS = new StringBuilder()
		.append("select id_soi_administradora, cod_administradora, nombre, nombre_mostrar, ")
		.append("id_tp_identificacion, numero_identificacion ")
		.append("from soi_administradora ")
		.append("where vigente=:vigente ");
	
		

	/**
	 * Lists the administradoras with vigente = 1 that belong to the given pensioners' subsistema.
	 * A "TODAS" entry always comes first, so the list has at least one element even when no row
	 * matches. idSubsistemaPensionado is unboxed to int when it is bound, so a null argument
	 * throws NullPointerException.
	 */
	public Collection<AdministradoraVO> consultarAdministradorasPensionadoVigentes(
			Integer idSubsistemaPensionado) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradorasSet = new ArrayList<AdministradoraVO>();
	
		try {
			Connection conn = getConnection();
			// The filter is appended to the text of the StringBuilder field, which already ends in
			// its WHERE clause; the field itself is not modified.
			String sqlPensionados = SQL_ADMINISTRADORAS_PENSIONADOS.toString() + " and id_soi_pen_subsistema=:id_soi_pen_subsistema ";
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPensionados);
			ps.setIntAtName("id_soi_pen_subsistema", idSubsistemaPensionado);
			ps.setIntAtName("vigente", 1);
			rst = ps.executeQuery();
			// Placeholder entry with id -1, an empty code and the name "TODAS", added before any
			// database rows so it is always the first element.
			AdministradoraVO TODOS = new AdministradoraVO();
			TODOS.setIdSoiAdministradora(-1);
			TODOS.setCodAdministradora("");
			TODOS.setNombre("TODAS");
			TODOS.setNombreMostrar("TODAS");
			administradorasSet.add(TODOS);
			while(rst.next()) {				
				AdministradoraVO admininistradora = new AdministradoraVO();
				admininistradora.setIdSoiAdministradora(rst.getInt("id_soi_administradora"));
				admininistradora.setCodAdministradora(rst.getString("cod_administradora"));
				admininistradora.setNombre(rst.getString("nombre"));
				admininistradora.setNombreMostrar(rst.getString("nombre_mostrar"));
				admininistradora.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
				admininistradora.setNumeroIdentificacion(rst.getString("numero_identificacion"));
				administradorasSet.add(admininistradora);
			}
			// The logged SQL is the base text of the field, without the appended
			// id_soi_pen_subsistema filter.
			logger.debug("[OracleAdministradoraSubsistemaROE.consultarAdministradorasPensionadoVigentes()]["+SQL_ADMINISTRADORAS_PENSIONADOS.toString()+"]");
			return administradorasSet;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraSubsistemaROE.consultarAdministradorasPensionadoVigentes()]["+SQL_ADMINISTRADORAS_PENSIONADOS.toString()+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) try {
				rst.close();
			} catch (SQLException se) {
				logger.warn(se);
			}

			if (ps != null) try {
				ps.close();
			} catch (SQLException se) {
				logger.warn(se);
			}
		}
	}
	
	
	/**
  * Método que asigna valores del VO a los parametros del Prepared Statement en el Select Statement.
  * @exception SQLException
  */
	private void bindSelectStatementValues(PreparedStatement ps,AdministradoraVO administradoraVO) throws SQLException {
		// The cast requires ps to be an Oracle statement. The code is taken from the VO passed in,
		// and vigente is always bound to 1, so only current administradoras are matched.
		OraclePreparedStatement stm = (OraclePreparedStatement)ps;
		stm.setStringAtName("codAdministradora",administradoraVO.getCodAdministradora());
		stm.setIntAtName("vigente",1);
	}


	/**
  * Método que asigna valores del Resultset al VO.
  * @exception SQLException
  */
  private void buildVOForSelects(ResultSet rst, AdministradoraVO administradoraVO) throws SQLException {
		// getLong returns 0 when the period columns are NULL, so a missing period becomes 0 in the
		// VO.
		administradoraVO.setPeriodoFin(rst.getLong("periodoFin"));
			administradoraVO.setPeriodoInicio(rst.getLong("periodoInicio"));
			// Nullable string and timestamp columns are copied only when they are not null. When a
			// column is NULL, the VO keeps whatever value it already had.
			if(rst.getString("ipModificacion")!=null) {
				administradoraVO.setIpModificacion(rst.getString("ipModificacion"));
			}
			if(rst.getTimestamp("fechaModificacion")!=null) {
				// Timestamps are converted to Calendar through CalendarConverter; a NULL date
				// never reaches the converter.
				administradoraVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
			}
			if(rst.getString("usuarioModificacion")!=null) {
				administradoraVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
			}
			if(rst.getString("ipCreacion")!=null) {
				administradoraVO.setIpCreacion(rst.getString("ipCreacion"));
			}
			if(rst.getTimestamp("fechaCreacion")!=null) {
				administradoraVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
			}
			if(rst.getString("usuarioCreacion")!=null) {
				administradoraVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
			}
			if(rst.getString("correoContacto")!=null) {
				administradoraVO.setCorreoContacto(rst.getString("correoContacto"));
			}
			// Integer columns are copied without a null check, so a NULL idNuevaAdministradora,
			// fusionada, fsp or multipleArp is stored as 0.
			administradoraVO.setIdNuevaAdministradora(rst.getInt("idNuevaAdministradora"));
			if(rst.getTimestamp("fechaFusion")!=null) {
				administradoraVO.setFechaFusion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFusion")));
			}
			administradoraVO.setFusionada(rst.getInt("fusionada"));
			administradoraVO.setFsp(rst.getInt("fsp"));
			administradoraVO.setMultipleArp(rst.getInt("multipleArp"));
			if(rst.getString("naturaleza")!=null) {
				administradoraVO.setNaturaleza(rst.getString("naturaleza"));
			}
			if(rst.getString("causaFinVigencia")!=null) {
				administradoraVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
			}
			if(rst.getTimestamp("fechaFinVigencia")!=null) {
				administradoraVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
			}
			administradoraVO.setVigente(rst.getInt("vigente"));
			if(rst.getTimestamp("fechaInicioVigencia")!=null) {
				administradoraVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
			}
			administradoraVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
			// getInt returns 0 for NULL, so the pensioner subsistema id is set only when the row
			// actually has one; otherwise the VO keeps its default.
			if(rst.getInt("idSoiPenSubsistema")!=0) {
				administradoraVO.setIdSoiPenSubsistema(rst.getInt("idSoiPenSubsistema"));
			}
			if(rst.getString("numeroIdentificacion")!=null) {
				administradoraVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
			}
			administradoraVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
			if(rst.getString("nombreMostrar")!=null) {
				administradoraVO.setNombreMostrar(rst.getString("nombreMostrar"));
			}
			if(rst.getString("nombre")!=null) {
				administradoraVO.setNombre(rst.getString("nombre"));
			}
			if(rst.getString("codAdministradora")!=null) {
				administradoraVO.setCodAdministradora(rst.getString("codAdministradora"));
			}
			administradoraVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
			administradoraVO.setVigenteSubsistema(rst.getInt("vigenteSubsistema"));
  }

	/**
	 * Método que consulta la administradora vigente con el código dado en la Base de Datos.
	 * @return Administradora
	 */
	public Collection<AdministradoraVO> findAdministradoraByCodigo(AdministradoraVO administradoraVO) throws ApplicationException{
    // Returns a list with at most one VO, because only the first row is read. When no current
    // administradora has the given code, the list is empty.
    PreparedStatement ps = null;
    ResultSet rst = null;
    AdministradoraVO administradoraVOFound = null;
    Collection<AdministradoraVO> collAdmin = new ArrayList<AdministradoraVO>();

    try {
			Connection conn = getConnection();
			// The statement is prepared as a plain PreparedStatement; bindSelectStatementValues
			// casts it to bind by name.
			ps = conn.prepareStatement(SQL_SEL_BY_COD);
			bindSelectStatementValues(ps, administradoraVO);
			rst = ps.executeQuery();
      // This uses if rather than while, so when several rows match the code, any rows after the
      // first are ignored.
      if (rst.next()) {
				administradoraVOFound = new AdministradoraVO();
				buildVOForSelects(rst,administradoraVOFound);
				collAdmin.add(administradoraVOFound);
      }
			// The VO passed in is concatenated into the log message through its toString().
			logger.debug("[OracleAdministradoraSubsistemaROE.findAdministradoraByCodigo(AdministradoraVO)]["+SQL_SEL_BY_COD+"]"+"["+administradoraVO+"]");
			return collAdmin;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraSubsistemaROE.findAdministradoraByCodigo(AdministradoraVO)]["+SQL_SEL_BY_COD+"]"+"["+administradoraVO+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) try {
				rst.close();
			} catch (SQLException se) {
				logger.warn(se);
			}

			if (ps != null) try {
				ps.close();
			} catch (SQLException se) {
				logger.warn(se);
			}
		}
	}
	
	/**
	 * este select es usado para encontrar todas las administradoras vigentes
	 */
	public Collection<AdministradoraVO> findconsultarAdministradorasVigentes() throws ApplicationException {
		// Returns current administradoras as full VOs, mapped by buildVOForSelectsVigentes; the
		// list is empty when nothing matches.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound = new ArrayList<AdministradoraVO>();

		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_CONSULTARADMINISTRADORASVIGENTES);
			// All three named parameters in the query must be bound before executeQuery, otherwise
			// the driver raises an SQLException for the missing bind.
			ps.setIntAtName("vigente", 1);
			ps.setIntAtName("vigenteSubsistema", 1);
			ps.setIntAtName("vigentePenSubsistema", 1);
			rst = ps.executeQuery();
			while(rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
				// A fresh VO is created for each row, so no field carries over from one row to the
				// next.
				this.buildVOForSelectsVigentes(rst, administradoraVOElement);
				administradoraVOFound.add(administradoraVOElement);
			}
			logger.debug("[OracleAdministradoraSubsistemaROE.findconsultarAdministradorasVigentes()]["+SQL_SEL_CONSULTARADMINISTRADORASVIGENTES+"]");
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAdministradoraSubsistemaROE.findconsultarAdministradorasVigentes()]["+SQL_SEL_CONSULTARADMINISTRADORASVIGENTES+"]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) 
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			if (ps != null) 
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
		}
	}	
  
  /**
  * Método que asigna valores del Resultset al VO.
  * @exception SQLException
  */
	private void buildVOForSelectsVigentes(ResultSet rst, AdministradoraVO administradoraVO) throws SQLException {
		// Same mapping as buildVOForSelects, except that idSoiPenSubsistema is not read. The
		// vigentes query does not select that column, and reading an unknown label throws
		// SQLException.
		administradoraVO.setPeriodoFin(rst.getLong("periodoFin"));
		administradoraVO.setPeriodoInicio(rst.getLong("periodoInicio"));

		if (rst.getString("ipModificacion") != null) {
			administradoraVO.setIpModificacion(rst.getString("ipModificacion"));
		}

		if (rst.getTimestamp("fechaModificacion") != null) {
			administradoraVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}

		if (rst.getString("usuarioModificacion") != null) {
			administradoraVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}

		if (rst.getString("ipCreacion") != null) {
			administradoraVO.setIpCreacion(rst.getString("ipCreacion"));
		}

		if (rst.getTimestamp("fechaCreacion") != null) {
			administradoraVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null) {
			administradoraVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}

		if (rst.getString("correoContacto") != null) {
			administradoraVO.setCorreoContacto(rst.getString("correoContacto"));
		}

		// As in buildVOForSelects, NULL integer columns come through as 0 because getInt is used
		// without a null check.
		administradoraVO.setIdNuevaAdministradora(rst.getInt("idNuevaAdministradora"));

		if (rst.getTimestamp("fechaFusion") != null) {
			administradoraVO.setFechaFusion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFusion")));
		}

		administradoraVO.setFusionada(rst.getInt("fusionada"));
		administradoraVO.setFsp(rst.getInt("fsp"));
		administradoraVO.setMultipleArp(rst.getInt("multipleArp"));

		if (rst.getString("naturaleza") != null) {
			administradoraVO.setNaturaleza(rst.getString("naturaleza"));
		}

		if (rst.getString("causaFinVigencia") != null) {
			administradoraVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			administradoraVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}

		administradoraVO.setVigente(rst.getInt("vigente"));

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			administradoraVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}

		// The regular subsistema id is copied as is; a NULL value becomes 0.
		administradoraVO.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));

		if (rst.getString("numeroIdentificacion") != null) {
			administradoraVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}

		administradoraVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));

		if (rst.getString("nombreMostrar") != null) {
			administradoraVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}

		if (rst.getString("nombre") != null) {
			administradoraVO.setNombre(rst.getString("nombre"));
		}

		if (rst.getString("codAdministradora") != null) {
			administradoraVO.setCodAdministradora(rst.getString("codAdministradora"));
		}

		administradoraVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		// vigenteSubsistema comes from SOI_SUBSISTEMA.VIGENTE in the query's SELECT list.
		administradoraVO.setVigenteSubsistema(rst.getInt("vigenteSubsistema"));
	}

}
