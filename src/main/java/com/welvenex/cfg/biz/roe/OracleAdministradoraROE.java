/*
 * Reads administradora records, and the SGP codes, CCF coverages and service codes tied to them,
 * from Oracle tables through JDBC, binding parameters by name on an OraclePreparedStatement cast
 * from the prepared statement. Most public methods follow one path: build or copy a SQL text,
 * prepare it on the connection given at construction, bind any values taken from a VO, request or
 * id, execute, and map each row into new value objects, mostly through buildVOForSelects or
 * buildVOForSelectsByFilter. The SQL texts live in static StringBuilder constants that are copied
 * or turned into strings before use. Some queries grow WHERE clauses at run time, and their binds
 * must be set under the same conditions. A SQLException is logged and rethrown as SystemException,
 * and each query method closes its own result set and statement in finally but not the connection.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.AdmCoberturaVO;
import com.welvenex.cfg.biz.model.AdmCodServicioVO;
import com.welvenex.cfg.biz.model.AdministradoraSgpVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.CoberturaAdministradoraDTO;
import com.welvenex.cfg.biz.transfer.ConsAdministradoraReq;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Implementacion base, para la entidad (Administradora).
 * 
 */
public class OracleAdministradoraROE extends CommonROE {

	/** Constante logger. */
	private static final Logger logger = Logger.getLogger(OracleAdministradoraROE.class.getName());

	/** SQL select de las administradoras vigentes de un subsistema. */
	private static final StringBuilder SQL_SEL_CONSULTARADMINISTRADORASVIGENTES = new StringBuilder()
			.append("\tSELECT \tSOI_ADMINISTRADORA.PERIODO_FIN             periodoFin, ")
			.append("\t\t\tSOI_ADMINISTRADORA.PERIODO_INICIO          periodoInicio, ")
			.append("\t\t\tSOI_ADMINISTRADORA.IP_MODIFICACION         ipModificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_MODIFICACION      fechaModificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.USUARIO_MODIFICACION    usuarioModificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.IP_CREACION             ipCreacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_CREACION          fechaCreacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.USUARIO_CREACION        usuarioCreacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.CORREO_CONTACTO         correoContacto, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_FUSION            fechaFusion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FUSIONADA               fusionada, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FSP                     fsp, ")
			.append("\t\t\tSOI_ADMINISTRADORA.MULTIPLE_ARP            multipleArp, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NATURALEZA              naturaleza, ")
			.append("\t\t\tSOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA      causaFinVigencia, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA      fechaFinVigencia, ")
			.append("\t\t\tSOI_ADMINISTRADORA.VIGENTE                 vigente, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA   fechaInicioVigencia, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA       idSoiSubsistema, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NUMERO_IDENTIFICACION   numeroIdentificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_TP_IDENTIFICACION    idTpIdentificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NOMBRE_MOSTRAR          nombreMostrar, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NOMBRE                  nombre, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NOMBRE_SOPORTE \t\t   nombreSoporte, ")
			.append("\t\t\tSOI_ADMINISTRADORA.COD_ADMINISTRADORA      codAdministradora, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA   idSoiAdministradora, ")
			.append("\t\t\tSOI_SUBSISTEMA.VIGENTE                     vigenteSubsistema, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA   idSoiPenSubsistema, ")
			.append("\t\t\tSOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES   aplicaPnllaCorrecciones ")
			.append("      FROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA ")
			.append("\t  WHERE SOI_ADMINISTRADORA.VIGENTE = :vigente ")
			.append("\t\tAND SOI_SUBSISTEMA.VIGENTE = :vigenteSubsistema ");
	
	/** SQL select de las administradoras vigentes y no vigentes de un subsistema. */
	private static final StringBuilder SQL_SEL_CONSULTARADMINISTRADORASVIGENTESNOVIGENTES = new StringBuilder()
			.append("\tSELECT \tSOI_ADMINISTRADORA.PERIODO_FIN             periodoFin, ")
			.append("\t\t\tSOI_ADMINISTRADORA.PERIODO_INICIO          periodoInicio, ")
			.append("\t\t\tSOI_ADMINISTRADORA.IP_MODIFICACION         ipModificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_MODIFICACION      fechaModificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.USUARIO_MODIFICACION    usuarioModificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.IP_CREACION             ipCreacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_CREACION          fechaCreacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.USUARIO_CREACION        usuarioCreacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.CORREO_CONTACTO         correoContacto, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_FUSION            fechaFusion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FUSIONADA               fusionada, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FSP                     fsp, ")
			.append("\t\t\tSOI_ADMINISTRADORA.MULTIPLE_ARP            multipleArp, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NATURALEZA              naturaleza, ")
			.append("\t\t\tSOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA      causaFinVigencia, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA      fechaFinVigencia, ")
			.append("\t\t\tSOI_ADMINISTRADORA.VIGENTE                 vigente, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA   fechaInicioVigencia, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA       idSoiSubsistema, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NUMERO_IDENTIFICACION   numeroIdentificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_TP_IDENTIFICACION    idTpIdentificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NOMBRE_MOSTRAR          nombreMostrar, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NOMBRE                  nombre, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NOMBRE_SOPORTE \t\t   nombreSoporte, ")
			.append("\t\t\tSOI_ADMINISTRADORA.COD_ADMINISTRADORA      codAdministradora, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA   idSoiAdministradora, ")
			.append("\t\t\tSOI_SUBSISTEMA.VIGENTE                     vigenteSubsistema, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA   idSoiPenSubsistema, ")
			.append("\t\t\tSOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES   aplicaPnllaCorrecciones ")
			.append("      FROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA ")
			.append("\t  WHERE SOI_SUBSISTEMA.VIGENTE = :vigenteSubsistema ");
	
	/** SQL select para un atributo simple (PK). */
	private static final StringBuilder SQL_SEL_BY_PK_SUBSISTMA_PENSIONADOS = new StringBuilder()
			.append("\t\tSELECT SOI_ADMINISTRADORA.PERIODO_FIN periodoFin, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.PERIODO_INICIO periodoInicio, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.IP_MODIFICACION ipModificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_MODIFICACION fechaModificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.USUARIO_MODIFICACION usuarioModificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.IP_CREACION ipCreacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_CREACION fechaCreacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.USUARIO_CREACION usuarioCreacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.CORREO_CONTACTO correoContacto, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_FUSION fechaFusion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FUSIONADA fusionada, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FSP fsp, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.MULTIPLE_ARP multipleArp, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NATURALEZA naturaleza, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA causaFinVigencia, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA fechaFinVigencia, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.VIGENTE vigente, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA idSoiSubsistema, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NUMERO_IDENTIFICACION numeroIdentificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_TP_IDENTIFICACION idTpIdentificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NOMBRE_MOSTRAR nombreMostrar, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NOMBRE nombre, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NOMBRE_SOPORTE  nombreSoporte, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.COD_ADMINISTRADORA codAdministradora, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA idSoiAdministradora, ")
			.append("\t\t\t\tSOI_SUBSISTEMA.VIGENTE vigenteSubsistema, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES   aplicaPnllaCorrecciones ")
			.append("\t\tFROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA ")
			.append("\t\tWHERE SOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA ")
			.append("\t\t\t\tAND SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA = :idSoiAdministradora ");
	
	/** SQL SQL_SEL_TODAS_ADMINISTRADORAS. */
	private static final StringBuilder SQL_SEL_TODAS_ADMINISTRADORAS = new StringBuilder()
			.append("\t\tSELECT SOI_ADMINISTRADORA.PERIODO_FIN             periodoFin, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.PERIODO_INICIO          periodoInicio, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.IP_MODIFICACION         ipModificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_MODIFICACION      fechaModificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.USUARIO_MODIFICACION    usuarioModificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.IP_CREACION             ipCreacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_CREACION          fechaCreacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.USUARIO_CREACION        usuarioCreacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.CORREO_CONTACTO         correoContacto,")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_FUSION            fechaFusion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FUSIONADA               fusionada, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FSP                     fsp, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.MULTIPLE_ARP            multipleArp, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NATURALEZA              naturaleza, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA      causaFinVigencia, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA      fechaFinVigencia, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.VIGENTE                 vigente, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA   fechaInicioVigencia, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA       idSoiSubsistema, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NUMERO_IDENTIFICACION   numeroIdentificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_TP_IDENTIFICACION    idTpIdentificacion, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NOMBRE_MOSTRAR          nombreMostrar, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NOMBRE                  nombre, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.COD_ADMINISTRADORA      codAdministradora, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA   idSoiAdministradora, ")
			.append("\t\t\t\tSOI_SUBSISTEMA.VIGENTE                     vigenteSubsistema, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA   idSoiPenSubsistema, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES   aplicaPnllaCorrecciones, ")
			.append("\t\t\t\tSOI_ADMINISTRADORA.NOMBRE_SOPORTE   nombreSoporte ")
			.append("\t\tFROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA")
			.append("\t\tWHERE SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA =")
			.append("\t\t\t\tSOI_SUBSISTEMA.ID_SOI_SUBSISTEMA (+)");
	/** SQL select de todas las administradoras segun su vigencia. */
	private static final StringBuilder SQL_SEL_CONSULTARTODASADMINISTRADORASVIGENTES = new StringBuilder()
			.append("\t\t\tSELECT SOI_ADMINISTRADORA.PERIODO_FIN periodoFin, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.PERIODO_INICIO periodoInicio, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.IP_MODIFICACION ipModificacion, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.FECHA_MODIFICACION fechaModificacion, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.USUARIO_MODIFICACION usuarioModificacion, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.IP_CREACION ipCreacion, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.FECHA_CREACION fechaCreacion, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.USUARIO_CREACION usuarioCreacion, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.CORREO_CONTACTO correoContacto, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.FECHA_FUSION fechaFusion, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.FUSIONADA fusionada, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.FSP fsp, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.MULTIPLE_ARP multipleArp, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.NATURALEZA naturaleza, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA causaFinVigencia, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA fechaFinVigencia, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.VIGENTE vigente, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA fechaInicioVigencia, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA idSoiSubsistema, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.NUMERO_IDENTIFICACION numeroIdentificacion, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.ID_TP_IDENTIFICACION idTpIdentificacion, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.NOMBRE_MOSTRAR nombreMostrar, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.NOMBRE nombre, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.NOMBRE_SOPORTE nombreSoporte, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.COD_ADMINISTRADORA codAdministradora, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA idSoiAdministradora, ")
			.append("\t\t\t\t\t\tSOI_SUBSISTEMA.VIGENTE vigenteSubsistema, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA idSoiPenSubsistema, ")
			.append("\t\t\t\t\t\tSOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES   aplicaPnllaCorrecciones ")
			.append("\t\t\tFROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA ")
			.append("\t\t\tWHERE SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA (+) ")
			.append("\t\t\t\t\t\tAND SOI_ADMINISTRADORA.VIGENTE = :vigente ");

	/**
	 * Looks up the SGP rows of one administradora by the key column ID_SOI_ADMINISTRDORA. The two
	 * append calls meet at IP_CREACION, and the trailing comma of the first part plus the leading
	 * space of the second keep the column list valid.
	 */
	private static final StringBuilder SQL_GET_CODIGOS_SGP_BY_ADMON = 
			new StringBuilder()
			.append("SELECT ID_SOI_ADMON_SGP, CODIGO_SGP, ID_SOI_ADMINISTRDORA, "
				+ "FECHA_CREACION, USUARIO_CREACION, IP_CREACION,")
			.append(" FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_MODIFICACION "
			+ "FROM SOI_ADMINISTRADORA_SGP "
					+ "WHERE ID_SOI_ADMINISTRDORA = :IDSOIADMINISTRADORA");
	
	/** SQL SQL_GET_COBERTURAS_CCF_BY_ADMON*/
	private static final StringBuilder SQL_GET_COBERTURAS_CCF_BY_ADMON = new StringBuilder()
			.append(" select d.id_soi_departamento as iddepartamendo, d.nombre_mostrar as nombredepartamento, m.id_soi_municipio as idmunicipo, ")
			.append(" m.nombre_mostrar as nombremunicipio, c.fecha_inicio_vigencia as fechainciovigencia, c.ip_creacion as ipcreacion, ")
			.append(" c.fecha_creacion as fechacreacion, c.vigente as vigente, c.id_soi_adm_cobertura as idsoiadmcobertura, ")
			.append(" c.id_administradora as idadministradora , c.usuario_creacion as usuariocreacion, c.fecha_modificacion as fechamodificacion, ")
			.append(" c.usuario_modificacion as usuariomodificacion, c.ip_modificacion as ipmodificacion, c.fecha_fin_vigencia as fechafinvigencia, ")
			.append(" c.causa_fin_vigencia as causafinvigencia from soi_adm_cobertura c, soi_municipio m, soi_departamento d ")
			.append(" where c.id_administradora = :idadministradora and m.id_soi_municipio = c.id_municipio and d.id_soi_departamento = m.id_soi_departamento ");
	
	/** SQL SQL_CODIGOS_SERVICIO_BY_ADMON */
	private static final StringBuilder SQL_CODIGOS_SERVICIO_BY_ADMON = new StringBuilder()
			.append(" SELECT ID_SOI_ADM_COD_SERVICIO, ID_SOI_ADMINISTRADORA, CODIGO_ADMINISTRADORA, ID_TIPO_PLANILLA, CODIGO_PLANILLA, ")
			.append(" TIPO_LIQUIDACION, CODIGO_SERVICIO, IP_CREACION, USUARIO_CREACION, FECHA_CREACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, ")
			.append(" IP_MODIFICACION FROM SOI_ADM_COD_SERVICIO WHERE ID_SOI_ADMINISTRADORA = :IDSOIADMINISTRADORA ");
	
	/**
	 * Constructor del ROE.
	 * 
	 * @param conn  conexion.
	 * 
	 */
	public OracleAdministradoraROE(final Connection conn) {
		// Hands the connection to CommonROE. Every query method below obtains its connection
		// through the inherited getConnection() instead of keeping a field of its own.
		super(conn);
	}

	/***
	 * Metodo que consulta las administradoras vigentes de un subsistema
	 * 
	 * @param administradoraVO
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraVO> findconsultarAdministradorasVigentes(final AdministradoraVO administradoraVO)
			throws ApplicationException {
		// Delegates with esPensionados false, so the subsistema is matched on ID_SOI_SUBSISTEMA
		// and the APLICA_PNLLA_CORRECCIONES restriction is not applied.
		return findconsultarAdministradorasVigentes(administradoraVO, false);
	}
	
	/***
	 * Metodo que consulta las administradoras vigentes de un subsistema
	 * 
	 * @param administradoraVO
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraVO> findconsultarAdministradorasVigentes(final AdministradoraVO administradoraVO, boolean esPensionados)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound = new ArrayList<AdministradoraVO>();
		// Copies the shared static builder before appending to it. Appending to
		// SQL_SEL_CONSULTARADMINISTRADORASVIGENTES itself would make the clauses added here pile
		// up on every later call.
		StringBuilder sql = new StringBuilder(SQL_SEL_CONSULTARADMINISTRADORASVIGENTES);
		// The base text has no join between SOI_ADMINISTRADORA and SOI_SUBSISTEMA, so one of these
		// two branches must supply it. In the pensionados branch both the join and the
		// :idSoiSubsistema filter go through ID_SOI_PEN_SUBSISTEMA, and rows whose
		// APLICA_PNLLA_CORRECCIONES is not 0 are left out.
		if (esPensionados) {
			sql.append(" AND SOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA ");
			sql.append(" AND SOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA = :idSoiSubsistema ");
			sql.append(" AND SOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES = 0");
		} else {
			// In the regular case the same subsistema id is matched against ID_SOI_SUBSISTEMA, and
			// APLICA_PNLLA_CORRECCIONES is not checked.
			sql.append(" AND SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA ");
			sql.append(" AND SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = :idSoiSubsistema ");
		}

		try {
			Connection conn = getConnection();

			// When a period is given, an administradora qualifies if the period falls inside its
			// PERIODO_INICIO to PERIODO_FIN range, and a NULL bound counts as open. For example,
			// with :periodo 5, a row with PERIODO_INICIO 3 and PERIODO_FIN NULL is kept, while a
			// row with PERIODO_FIN 4 is dropped.
			if(administradoraVO.getPeriodoInicio()!=null) {
				sql.append("\t\tAND (SOI_ADMINISTRADORA.PERIODO_INICIO IS NULL OR SOI_ADMINISTRADORA.PERIODO_INICIO <= :periodo) ");
				sql.append("\t\tAND (SOI_ADMINISTRADORA.PERIODO_FIN IS NULL OR SOI_ADMINISTRADORA.PERIODO_FIN >= :periodo) ");
			}
			// The statement is prepared only after every clause has been appended, because the
			// names bound next must all be present in the final text.
			ps = conn.prepareStatement(sql.toString());
			// Sets :vigente, :vigenteSubsistema and :idSoiSubsistema, and also :periodo under the
			// same null test on periodoInicio used above. The two periodoInicio checks must stay
			// in step, or the statement either gets a bind name its text lacks or is missing one
			// it needs.
			bindSelectStatementconsultarAdministradorasVigentes(ps, administradoraVO);
			rst = ps.executeQuery();
			// Each row becomes a new AdministradoraVO. An empty result gives an empty list, not
			// null.
			while (rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
				buildVOForSelects(rst, administradoraVOElement);
				administradoraVOFound.add(administradoraVOElement);
			}
			logger.debug(
					"[" + "OracleAdministradoraDAO.findconsultarAdministradorasVigentes(AdministradoraVO)" + "]["
							+ SQL_SEL_CONSULTARADMINISTRADORASVIGENTES + "]["
							+ administradoraVO + "]");
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][" + "OracleAdministradoraDAO.findconsultarAdministradorasVigentes(AdministradoraVO)" + "]["
							+ SQL_SEL_CONSULTARADMINISTRADORASVIGENTES + "]["
							+ administradoraVO + "]",
					se);
			// SystemException is thrown here although only ApplicationException is declared, and
			// consultarTodasAdministradoras throws it with no throws clause at all, so it must be
			// unchecked. Callers see it in place of the SQLException, which is kept as its cause.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Close failures are logged at warn level and swallowed, so they cannot replace the
			// value being returned or a SystemException already on its way out. The result set is
			// closed before its statement.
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
	
	/***
	 * Metodo que consulta las administradoras vigentes y no vigentes de un subsistema
	 * 
	 * @param administradoraVO
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraVO> findconsultarAdministradorasVigentesNoVigentes(final AdministradoraVO administradoraVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound = new ArrayList<AdministradoraVO>();
		// Copied for the same reason as in findconsultarAdministradorasVigentes. The base query
		// filters only on SOI_SUBSISTEMA.VIGENTE, so administradoras are returned whatever their
		// own VIGENTE value is.
		StringBuilder sql = new StringBuilder(SQL_SEL_CONSULTARADMINISTRADORASVIGENTESNOVIGENTES);
		// Supplies the join that the constant lacks, always through ID_SOI_SUBSISTEMA. This query
		// has no pensionados or period variant.
		sql.append(" AND SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = SOI_SUBSISTEMA.ID_SOI_SUBSISTEMA ");
		sql.append(" AND SOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA = :idSoiSubsistema ");

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(sql.toString());
			// Named binding needs the Oracle statement type. The cast assumes the connection
			// returns that class directly, and any other PreparedStatement implementation makes it
			// throw ClassCastException.
			OraclePreparedStatement stm = (OraclePreparedStatement) ps;
			// Only these two binds are set because this text has no :vigente or :periodo
			// parameter.
			stm.setIntAtName("vigenteSubsistema", administradoraVO.getVigenteSubsistema());
			stm.setIntAtName("idSoiSubsistema", administradoraVO.getIdSoiSubsistema());
			rst = ps.executeQuery();
			while (rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
				buildVOForSelects(rst, administradoraVOElement);
				administradoraVOFound.add(administradoraVOElement);
			}
			logger.debug(
					"[" + "OracleAdministradoraROE.findconsultarAdministradorasVigentesNoVigentes(AdministradoraVO)" + "]["
							+ SQL_SEL_CONSULTARADMINISTRADORASVIGENTESNOVIGENTES + "]["
							+ administradoraVO + "]");
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][" + "OracleAdministradoraDAO.findconsultarAdministradorasVigentes(AdministradoraVO)" + "]["
							+ SQL_SEL_CONSULTARADMINISTRADORASVIGENTES + "]["
							+ administradoraVO + "]",
					se);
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
	 * Asigna los parametros de vigencia, subsistema y periodo al statement.
	 * 
	 * @param ps  statement a configurar.
	 * @param administradoraVO  VO.
	 * @throws SQLException  en caso de error en la base de datos.
	 */
	private void bindSelectStatementconsultarAdministradorasVigentes(final PreparedStatement ps, final AdministradoraVO administradoraVO) throws SQLException {
		// Called only by findconsultarAdministradorasVigentes, whose SQL always contains :vigente,
		// :vigenteSubsistema and :idSoiSubsistema, so the VO must supply all three.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", administradoraVO.getVigente());
		stm.setIntAtName("vigenteSubsistema", administradoraVO.getVigenteSubsistema());
		stm.setIntAtName("idSoiSubsistema", administradoraVO.getIdSoiSubsistema());

		// The period value comes from periodoInicio and is bound once as a long. That one value is
		// used for both the lower and the upper range check in the SQL.
		if(administradoraVO.getPeriodoInicio()!=null) {
			stm.setLongAtName("periodo", administradoraVO.getPeriodoInicio());

		}
	}

	/**
	 * Construye el VO para los metodos de select.
	 * 
	 * @param rst  resultado de la consulta.
	 * @param administradoraVOElement  linea para contruir el VO.
	 * @throws SQLException  en caso de error en la base de datos.
	 */
	private void buildVOForSelects(ResultSet rst, AdministradoraVO administradoraVOElement) throws SQLException {

		// Values are read by the camel-case aliases of the SQL constants, so any query mapped here
		// must select all of them or the lookup throws SQLException. getLong and getInt return 0
		// for SQL NULL, so a NULL PERIODO_FIN or PERIODO_INICIO reaches the VO as 0, and the other
		// unguarded numeric columns behave the same way.
		administradoraVOElement.setPeriodoFin(rst.getLong("periodoFin"));

		administradoraVOElement.setPeriodoInicio(rst.getLong("periodoInicio"));

		// String and timestamp columns are copied only when they are non-null, so on NULL the VO
		// keeps whatever value it had. Each guarded column is read twice, once for the test and
		// once for the value.
		if (rst.getString("ipModificacion") != null) {
			administradoraVOElement.setIpModificacion(rst.getString("ipModificacion"));
		}

		// Timestamps go through CalendarConverter.getCalendarFromSqlTimestamp. The SGP, coverage
		// and service-code readers further down instead build their Calendar from getDate.
		if (rst.getTimestamp("fechaModificacion") != null) {
			administradoraVOElement.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(
					rst.getTimestamp("fechaModificacion")));
		}

		if (rst.getString("usuarioModificacion") != null) {
			administradoraVOElement.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}

		if (rst.getString("ipCreacion") != null) {
			administradoraVOElement.setIpCreacion(rst.getString("ipCreacion"));
		}

		if (rst.getTimestamp("fechaCreacion") != null) {
			administradoraVOElement.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(
					rst.getTimestamp("fechaCreacion")));
		}

		if (rst.getString("usuarioCreacion") != null) {
			administradoraVOElement.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}

		if (rst.getString("correoContacto") != null) {
			administradoraVOElement.setCorreoContacto(rst.getString("correoContacto"));
		}

		// This read has no null guard, so a NULL ID_NUEVA_ADMINISTRADORA becomes 0 here.
		// buildVOForSelectsByFilter leaves the field unset on NULL, so the two mappers produce
		// different values for the same NULL.
		administradoraVOElement.setIdNuevaAdministradora(rst.getInt("idNuevaAdministradora"));

		if (rst.getTimestamp("fechaFusion") != null) {
			administradoraVOElement.setFechaFusion(CalendarConverter.getCalendarFromSqlTimestamp(
					rst.getTimestamp("fechaFusion")));
		}

		administradoraVOElement.setFusionada(rst.getInt("fusionada"));

		administradoraVOElement.setFsp(rst.getInt("fsp"));

		administradoraVOElement.setMultipleArp(rst.getInt("multipleArp"));

		if (rst.getString("naturaleza") != null) {
			administradoraVOElement.setNaturaleza(rst.getString("naturaleza"));
		}

		if (rst.getString("causaFinVigencia") != null) {
			administradoraVOElement.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}

		if (rst.getTimestamp("fechaFinVigencia") != null) {
			administradoraVOElement.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(
					rst.getTimestamp("fechaFinVigencia")));
		}

		administradoraVOElement.setVigente(rst.getInt("vigente"));

		if (rst.getTimestamp("fechaInicioVigencia") != null) {
			administradoraVOElement.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(
					rst.getTimestamp("fechaInicioVigencia")));
		}

		administradoraVOElement.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
		if (rst.getString("numeroIdentificacion") != null) {
			administradoraVOElement.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		administradoraVOElement.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));

		if (rst.getString("nombreMostrar") != null) {
			administradoraVOElement.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		
		if (rst.getString("nombreSoporte") != null) {
			administradoraVOElement.setNombreSoporte(rst.getString("nombreSoporte"));
		}
		
		if (rst.getString("nombre") != null) {
			administradoraVOElement.setNombre(rst.getString("nombre"));
		}

		if (rst.getString("codAdministradora") != null) {
			administradoraVOElement.setCodAdministradora(rst.getString("codAdministradora"));
		}
		
		administradoraVOElement.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		// vigenteSubsistema comes from the joined SOI_SUBSISTEMA row. Under the outer join of
		// SQL_SEL_TODAS_ADMINISTRADORAS, an administradora with no matching subsistema gets 0
		// here.
		administradoraVOElement.setVigenteSubsistema(rst.getInt("vigenteSubsistema"));
		// Both subsistema ids are read whichever column the query joined on, so a VO from the
		// pensionados query still carries its ID_SOI_SUBSISTEMA.
		administradoraVOElement.setIdSoiPenSubsistema(rst.getInt("idSoiPenSubsistema"));
		administradoraVOElement.setAplicaPnllaCorrecciones(rst.getInt("aplicaPnllaCorrecciones"));
	}
	
	/**
	 * Metodo que busca la administradora pensionados por id
	 * 
	 * @param administradoraVO
	 * @return
	 * @throws ApplicationException
	 */	
	public AdministradoraVO findByPk(final AdministradoraVO administradoraVO) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		AdministradoraVO administradoraVOFound = null;
		try {
			Connection conn = getConnection();
			// This constant is prepared unchanged because its WHERE clause already holds the join
			// through ID_SOI_PEN_SUBSISTEMA. An administradora whose ID_SOI_PEN_SUBSISTEMA matches
			// no SOI_SUBSISTEMA row is therefore not found.
			ps = conn.prepareStatement(SQL_SEL_BY_PK_SUBSISTMA_PENSIONADOS.toString());
			// Only :idSoiAdministradora is bound, and no other field of the VO affects the query.
			bindSelectStatementValuesPensionado(ps, administradoraVO);
			rst = ps.executeQuery();
			// Only the first row is mapped even if more come back. When no row matches, the method
			// returns null and does not throw.
			if (rst.next()) {
				administradoraVOFound = new AdministradoraVO();
				buildVOForSelects(rst, administradoraVOFound);
			}
			logger.debug("[" + "OracleAdministradoraROE.findByPk(AdministradoraVO)" + "]["
					+ SQL_SEL_BY_PK_SUBSISTMA_PENSIONADOS + "][" + administradoraVO + "]");
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error("[ERROR][" + "OracleAdministradoraROE.findByPk(AdministradoraVO)" + "]["
					+ SQL_SEL_BY_PK_SUBSISTMA_PENSIONADOS + "][" + administradoraVO + "]", se);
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
	 * Cargar solicitud de SOI_ADMINISTRADORA DE PENSIONADOS POR ID
	 * @param statement
	 * @param administradoraVO
	 * @throws SQLException
	 */
	private void bindSelectStatementValuesPensionado(final PreparedStatement statement,
            final AdministradoraVO administradoraVO) throws SQLException {
        // Uses the same driver cast as the other binders. The VO must already carry the id to look
        // up, because that id is the only value read from it.
        final OraclePreparedStatement stm = (OraclePreparedStatement) statement;
        stm.setIntAtName("idSoiAdministradora", administradoraVO.getIdSoiAdministradora());
    }
	
	
	
	
	
	/**
	 * Metodo que consulta todas las administradoras.
	 * 
	 * @return
	 */
	public Collection<AdministradoraVO> consultarTodasAdministradoras() {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound = new ArrayList<AdministradoraVO>();
		try {
			Connection conn = getConnection();
			// Runs with no bind parameters. The (+) outer join in the constant keeps
			// administradoras whose ID_SOI_SUBSISTEMA has no SOI_SUBSISTEMA row, and neither
			// table's vigencia restricts the result.
			ps = conn.prepareStatement(SQL_SEL_TODAS_ADMINISTRADORAS.toString());
			rst = ps.executeQuery();
			while (rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
				buildVOForSelects(rst, administradoraVOElement);
				administradoraVOFound.add(administradoraVOElement);
			}
			logger.debug("[" + "OracleAdministradoraROE.consultarTodasAdministradoras(AdministradoraVO)" + "]["
					+ SQL_SEL_TODAS_ADMINISTRADORAS + "]");
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][" + "OracleAdministradoraROE.consultarTodasAdministradoras(AdministradoraVO)" + "]["
							+ SQL_SEL_TODAS_ADMINISTRADORAS + "]",
					se);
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
	
	/***
	 * Metodo que consulta las todas Administradoras Vigentes
	 * 
	 * @param administradoraVO
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraVO> findconsultarTodasAdministradorasVigentes(final AdministradoraVO administradoraVO)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound = new ArrayList<AdministradoraVO>();
		try {
			Connection conn = getConnection();
			// Uses the outer-joined constant, so SOI_ADMINISTRADORA.VIGENTE is the only filter.
			// Unlike findconsultarAdministradorasVigentes, administradoras with no subsistema row
			// are still included.
			ps = conn.prepareStatement(SQL_SEL_CONSULTARTODASADMINISTRADORASVIGENTES.toString());
			bindSelectStatementconsultarTodasAdministradorasVigentes(ps, administradoraVO);
			rst = ps.executeQuery();
			while (rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
				buildVOForSelects(rst, administradoraVOElement);
				administradoraVOFound.add(administradoraVOElement);
			}
			logger.debug(
					"[" + "OracleAdministradoraROE.findconsultarTodasAdministradorasVigentes(AdministradoraVO)" + "]["
							+ SQL_SEL_CONSULTARTODASADMINISTRADORASVIGENTES + "]["
							+ administradoraVO + "]");
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][" + "OracleAdministradoraROE.findconsultarTodasAdministradorasVigentes(AdministradoraVO)" + "]["
							+ SQL_SEL_CONSULTARTODASADMINISTRADORASVIGENTES + "]["
							+ administradoraVO + "]",
					se);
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
	 * Asigna el parametro de vigencia al statement.
	 * 
	 * @param ps  statement a configurar.
	 * @param administradoraVO  VO.
	 * @throws SQLException  en caso de error en la base de datos.
	 */
	private void bindSelectStatementconsultarTodasAdministradorasVigentes(final PreparedStatement ps, final AdministradoraVO administradoraVO) throws SQLException {
		// :vigente is the only parameter in SQL_SEL_CONSULTARTODASADMINISTRADORASVIGENTES, so no
		// other field of the VO affects this query.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", administradoraVO.getVigente());
	}
	/**
	 * Metodo para consultar administradoras dado un filtro
	 * 
	 * @param request
	 * @return PagedTableDTO<AdministradoraVO>
	 */
	public PagedTableDTO<AdministradoraVO> consultarAdministradorasByFilter(final ConsAdministradoraReq request)
			throws ApplicationException {
		// Declared as the Oracle type because every value in this query is bound by name.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PagedTableDTO<AdministradoraVO> paged = new PagedTableDTO<AdministradoraVO>();
		// The query is built per call as a local variable, so filters added for one request never
		// leak into the next. The inner SELECT links each administradora O to the one it merged
		// into, F, through an outer join on ID_NUEVA_ADMINISTRADORA. Rows with no successor are
		// kept, and their Cod_Admon_Fusionada is NULL.
		StringBuilder SQL_CONSULTA_ADMONS_BY_FILTER = new StringBuilder().append(" SELECT * FROM")
				.append(" (SELECT rownum rn, b.* FROM ").append(" (SELECT O.APLICA_PNLLA_CORRECCIONES, O.ID_SOI_ADMINISTRADORA, ")
				.append(" O.IP_CREACION, O.FECHA_CREACION, O.USUARIO_CREACION, O.FSP, ")
				.append(" O.MULTIPLE_ARP, O.NATURALEZA, O.VIGENTE, O.FECHA_INICIO_VIGENCIA, ")
				.append(" O.NUMERO_IDENTIFICACION, O.ID_TP_IDENTIFICACION, O.NOMBRE, O.COD_ADMINISTRADORA, ")
				.append(" O.IP_MODIFICACION, O.ID_SOI_PEN_SUBSISTEMA, O.FECHA_MODIFICACION, ")
				.append(" O.USUARIO_MODIFICACION, O.CAUSA_FIN_VIGENCIA, O.FECHA_FIN_VIGENCIA, ")
				.append(" O.NOMBRE_SOPORTE, O.PERIODO_FIN, O.ID_SOI_SUBSISTEMA, O.PERIODO_INICIO, ")
				.append(" O.CORREO_CONTACTO, O.NOMBRE_MOSTRAR, O.ID_NUEVA_ADMINISTRADORA, O.FECHA_FUSION, ")
				.append(" O.FUSIONADA, F.Cod_Administradora AS Cod_Admon_Fusionada, O.ADMIN_PCSS AS ADMIN_PCSS ")
				.append(" FROM SOI_ADMINISTRADORA O, SOI_ADMINISTRADORA F ")
				.append(" WHERE F.ID_SOI_ADMINISTRADORA(+) = O.ID_NUEVA_ADMINISTRADORA");
		// Each filter is appended only when its request value is present, and blank strings count
		// as absent for nit, code and name. The binding block in the try repeats these tests, so a
		// change to one list has to be made in the other too.
		if (request.getNit()!=null && !request.getNit().isEmpty())
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.NUMERO_IDENTIFICACION = :NUMERO_IDENTIFICACION ");
		if (request.getCodigoAdministradora()!=null && !request.getCodigoAdministradora().isEmpty())
				SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.COD_ADMINISTRADORA = :COD_ADMINISTRADORA ");
		if (request.getNombreAdministradora()!=null && !request.getNombreAdministradora().isEmpty())
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.NOMBRE like :NOMBRE ");
		if (request.getVigente()!=null)
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.VIGENTE = :VIGENTE ");
		// FUSIONADA 1 matches merged rows only. FUSIONADA 0 also accepts NULL, so administradoras
		// never marked either way count as not merged. Both forms use the same :FUSIONADA name.
		if (request.getFusionada()!=null && request.getFusionada().equals(1))
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.FUSIONADA = :FUSIONADA ");
		if (request.getFusionada()!=null && request.getFusionada().equals(0))
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND ( O.FUSIONADA = :FUSIONADA "
					+ " OR O.FUSIONADA is null) ");
		if (request.getIdAdministradora()!=null)
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.ID_SOI_ADMINISTRADORA = :ID_SOI_ADMINISTRADORA ");
		if (request.getIdSoiSubsistema()!=null)
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.ID_SOI_SUBSISTEMA = :ID_SOI_SUBSISTEMA ");
		if (request.getIdSoiPenSubsistema()!=null) {
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.ID_SOI_PEN_SUBSISTEMA = :ID_SOI_PEN_SUBSISTEMA ");
		}
		// The ordering sits in the innermost query, before rownum is assigned one level up, so
		// page boundaries follow COD_ADMINISTRADORA order.
		SQL_CONSULTA_ADMONS_BY_FILTER.append(" order by O.COD_ADMINISTRADORA ");
		
		// The middle level numbers the ordered rows and stops at :regFinal, and the outer level
		// drops the first :regInicial of them. The rn column comes back in every row but is not
		// mapped.
		SQL_CONSULTA_ADMONS_BY_FILTER.append(") b   WHERE rownum <= :regFinal ) WHERE rn > :regInicial ");
		try {
			 ps = (OraclePreparedStatement) getConnection().prepareStatement(SQL_CONSULTA_ADMONS_BY_FILTER.toString());
			if (request.getNit()!=null && !request.getNit().isEmpty())
				ps.setStringAtName("NUMERO_IDENTIFICACION", request.getNit());
			if (request.getCodigoAdministradora()!=null && !request.getCodigoAdministradora().isEmpty())
				ps.setStringAtName("COD_ADMINISTRADORA", request.getCodigoAdministradora());
			// The search term is upper-cased and wrapped in %, which turns it into a contains
			// match. For example, abc is bound as %ABC%. O.NOMBRE itself is compared as stored,
			// not upper-cased.
			if (request.getNombreAdministradora()!=null && !request.getNombreAdministradora().isEmpty())
				ps.setStringAtName("NOMBRE", new StringBuilder().append("%").
						append(request.getNombreAdministradora().toUpperCase()).append("%").toString());
			if (request.getVigente()!=null)
				ps.setIntAtName("VIGENTE", request.getVigente());
			if (request.getFusionada()!=null)
				ps.setIntAtName("FUSIONADA", request.getFusionada());
			if (request.getIdAdministradora()!=null)
				ps.setIntAtName("ID_SOI_ADMINISTRADORA", request.getIdAdministradora());
			if (request.getIdSoiSubsistema()!=null)
				ps.setIntAtName("ID_SOI_SUBSISTEMA", request.getIdSoiSubsistema());
			if (request.getIdSoiPenSubsistema()!=null)
				ps.setIntAtName("ID_SOI_PEN_SUBSISTEMA", request.getIdSoiPenSubsistema());
			// Pages start at 1. With numPagina 3 and numRegistros 20, regFinal is 60 and
			// regInicial is 40, so the outer query keeps rn 41 to 60. Page 1 gives 20 and 0, which
			// is rows 1 to 20. A numPagina of 0 gives regFinal 0 and therefore an empty page.
			int regFinal = request.getNumPagina() * request.getNumRegistros();
			int regInicial = request.getNumRegistros() * (request.getNumPagina() - 1);
			ps.setIntAtName("regFinal", regFinal);
			ps.setIntAtName("regInicial", regInicial);

			rst = ps.executeQuery();
			// Rows are mapped through buildVOForSelectsByFilter, which reads this query's
			// uppercase column names rather than the camel-case aliases that buildVOForSelects
			// expects.
			while (rst.next()) {
				AdministradoraVO admonOrigen = new AdministradoraVO();
				buildVOForSelectsByFilter(rst, admonOrigen);
				// A merged administradora gets a second, minimal VO that holds only its
				// successor's code from the outer-joined F row. The null test works because
				// buildVOForSelectsByFilter sets idNuevaAdministradora only when the column is not
				// NULL.
				if (admonOrigen.getIdNuevaAdministradora()!=null) {
					AdministradoraVO admonFusion = new AdministradoraVO();
					admonFusion.setCodAdministradora(rst.getString("COD_ADMON_FUSIONADA"));
					admonOrigen.setAdministradoraFusion(admonFusion);
					
				}
				paged.add(admonOrigen);
			}
		} catch (SQLException sql) {
			 logger.error(new StringBuilder("[ERROR][").
					 append("OracleAdministradoraROE.findconsultarTodasAdministradorasVigentes(ConsAdministradoraReq)").
					 append("][").append(SQL_CONSULTA_ADMONS_BY_FILTER).append("][").append(request).append("]").toString(), sql);
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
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
		
		// The page holds at most numRegistros rows, and the total across all pages is not computed
		// here. countAdministradorasByFilter returns a total for a request.
		return paged;
	}
	
	/**
	 * Metodo para conocer el total de registros de consulta de administradoras
	 * 
	 * @param request
	 * @return Long
	 */
	public Long countAdministradorasByFilter(final ConsAdministradoraReq request)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Long count = 0L;
		// F is joined on O's own ID_SOI_ADMINISTRADORA, not on ID_NUEVA_ADMINISTRADORA, and the
		// count has no paging or ordering.
		StringBuilder SQL_CONSULTA_ADMONS_BY_FILTER = new StringBuilder().append(" SELECT COUNT(1) ")
				.append("   FROM SOI_ADMINISTRADORA O, ").append("\t\t SOI_ADMINISTRADORA F ")
				.append("  WHERE O.ID_SOI_ADMINISTRADORA = F.ID_SOI_ADMINISTRADORA ");
		// The filters follow those of consultarAdministradorasByFilter, including the
		// NULL-tolerant form for FUSIONADA 0, but request.getIdAdministradora() is not read here.
		if (request.getNit()!=null && !request.getNit().isEmpty())
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.NUMERO_IDENTIFICACION = :NUMERO_IDENTIFICACION");
		if (request.getCodigoAdministradora()!=null && !request.getCodigoAdministradora().isEmpty())
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.COD_ADMINISTRADORA = :COD_ADMINISTRADORA");
		if (request.getNombreAdministradora()!=null && !request.getNombreAdministradora().isEmpty())
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.NOMBRE like :NOMBRE ");
		if (request.getVigente()!=null)
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.VIGENTE = :VIGENTE ");
		if (request.getFusionada()!=null && request.getFusionada().equals(1))
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.FUSIONADA = :FUSIONADA ");
		if (request.getFusionada()!=null && request.getFusionada().equals(0))
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND ( O.FUSIONADA = :FUSIONADA "
					+ " OR O.FUSIONADA is null) ");
		if (request.getIdSoiSubsistema()!=null)
			SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.ID_SOI_SUBSISTEMA = :ID_SOI_SUBSISTEMA ");
		if (request.getIdSoiPenSubsistema()!=null)
				SQL_CONSULTA_ADMONS_BY_FILTER.append(" AND O.ID_SOI_PEN_SUBSISTEMA = :ID_SOI_PEN_SUBSISTEMA ");
		try {
			ps = (OraclePreparedStatement) getConnection().prepareStatement(SQL_CONSULTA_ADMONS_BY_FILTER.toString());
			if (request.getNit()!=null && !request.getNit().isEmpty())
				ps.setStringAtName("NUMERO_IDENTIFICACION", request.getNit());
			if (request.getCodigoAdministradora()!=null && !request.getCodigoAdministradora().isEmpty())
				ps.setStringAtName("COD_ADMINISTRADORA", request.getCodigoAdministradora());
			// Uses the same % wrapping and upper-casing as the page query, so both queries match
			// the name against the same pattern.
			if (request.getNombreAdministradora()!=null && !request.getNombreAdministradora().isEmpty())
				ps.setStringAtName("NOMBRE", new StringBuilder().append("%").
						append(request.getNombreAdministradora().toUpperCase()).append("%").toString());
			if (request.getVigente()!=null)
				ps.setIntAtName("VIGENTE", request.getVigente());
			if (request.getFusionada()!=null)
				ps.setIntAtName("FUSIONADA", request.getFusionada());
			if (request.getIdSoiSubsistema()!=null)
				ps.setIntAtName("ID_SOI_SUBSISTEMA", request.getIdSoiSubsistema());
			if (request.getIdSoiPenSubsistema()!=null)
				ps.setIntAtName("ID_SOI_PEN_SUBSISTEMA", request.getIdSoiPenSubsistema());
			rst = ps.executeQuery();
			// COUNT(1) without GROUP BY returns one row even when nothing matches, and that row
			// then holds 0. The column has no alias, so it is read by position.
			if (rst.next()) {
				count = rst.getLong(1);
			}
		} catch (SQLException sql) {
			 logger.error("[ERROR][" + "OracleAdministradoraROE.countAdministradorasByFilter(ConsAdministradoraReq)" + "]["
					+ SQL_CONSULTA_ADMONS_BY_FILTER + "]" + "[" + request + "]", sql);
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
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
		return count;
	}
	/**
	 * Asignacion de los parametros de salida al objeto.
	 * 
	 * @param resultSet  resultado.
	 * @param administradoraVO  VO de la administradora.
	 * 
	 * @throws SQLException  en caso de error en la base de datos.
	 */
	private void buildVOForSelectsByFilter(final ResultSet resultSet, final AdministradoraVO administradoraVO) throws SQLException {
		// Reads this query's uppercase column names. JDBC column labels are matched without regard
		// to case, so the mixed-case Id_Soi_Administradora further down still finds
		// ID_SOI_ADMINISTRADORA.
		if (resultSet.getString("NOMBRE_MOSTRAR") != null) {
			administradoraVO.setNombreMostrar(resultSet.getString("NOMBRE_MOSTRAR"));
		}

		if (resultSet.getString("CORREO_CONTACTO") != null) {
			administradoraVO.setCorreoContacto(resultSet.getString("CORREO_CONTACTO"));
		}
		
		// PERIODO_INICIO, PERIODO_FIN and the int columns are read without a null test, so they
		// become 0 for SQL NULL, as in buildVOForSelects.
		administradoraVO.setPeriodoInicio(resultSet.getLong("PERIODO_INICIO"));
	
		
		administradoraVO.setIdSoiSubsistema(resultSet.getInt("ID_SOI_SUBSISTEMA"));
		administradoraVO.setPeriodoFin(resultSet.getLong("PERIODO_FIN"));
		
		if (resultSet.getString("NOMBRE_SOPORTE") != null) {
			administradoraVO.setNombreSoporte(resultSet.getString("NOMBRE_SOPORTE"));
		}
		
		if (resultSet.getString("CAUSA_FIN_VIGENCIA") != null) {
			administradoraVO.setCausaFinVigencia(resultSet.getString("CAUSA_FIN_VIGENCIA"));
		}
		if (resultSet.getString("USUARIO_MODIFICACION") != null) {
			administradoraVO.setUsuarioModificacion(resultSet.getString("USUARIO_MODIFICACION"));
		}
		if (resultSet.getTimestamp("FECHA_MODIFICACION") != null) {
			administradoraVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(
					resultSet.getTimestamp("FECHA_MODIFICACION")));
		}

		
		administradoraVO.setIdSoiPenSubsistema(resultSet.getInt("ID_SOI_PEN_SUBSISTEMA"));
		
		if (resultSet.getString("IP_MODIFICACION") != null) {
			administradoraVO.setIpModificacion(resultSet.getString("IP_MODIFICACION"));
		}
		
		administradoraVO.setAplicaPnllaCorrecciones(resultSet.getInt("APLICA_PNLLA_CORRECCIONES"));
		
		if (resultSet.getString("IP_CREACION") != null) {
			administradoraVO.setIpCreacion(resultSet.getString("IP_CREACION"));
		}
		if (resultSet.getTimestamp("FECHA_CREACION") != null) {
			administradoraVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(
					resultSet.getTimestamp("FECHA_CREACION")));
		}
		
		if (resultSet.getString("USUARIO_CREACION") != null) {
			administradoraVO.setUsuarioCreacion(resultSet.getString("USUARIO_CREACION"));
		}
		

		administradoraVO.setFsp(resultSet.getInt("FSP"));

		administradoraVO.setMultipleArp(resultSet.getInt("MULTIPLE_ARP"));

		if (resultSet.getString("NATURALEZA") != null) {
			administradoraVO.setNaturaleza(resultSet.getString("NATURALEZA"));
		}
		
		administradoraVO.setIdTpIdentificacion(resultSet.getInt("ID_TP_IDENTIFICACION"));
		
		if (resultSet.getTimestamp("FECHA_FUSION") != null) {
			administradoraVO.setFechaFusion(CalendarConverter.getCalendarFromSqlTimestamp(
					resultSet.getTimestamp("FECHA_FUSION")));
		}

		administradoraVO.setFusionada(resultSet.getInt("FUSIONADA"));


		if (resultSet.getTimestamp("FECHA_FIN_VIGENCIA") != null) {
			administradoraVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(
					resultSet.getTimestamp("FECHA_FIN_VIGENCIA")));
		}

		administradoraVO.setVigente(resultSet.getInt("VIGENTE"));
		
		
		if (resultSet.getTimestamp("FECHA_INICIO_VIGENCIA") != null) {
			administradoraVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(
					resultSet.getTimestamp("FECHA_INICIO_VIGENCIA")));
		}
		
		if (resultSet.getString("NUMERO_IDENTIFICACION") != null) {
			administradoraVO.setNumeroIdentificacion(resultSet.getString("NUMERO_IDENTIFICACION"));
		}
		
		if (resultSet.getString("NOMBRE") != null) {
			administradoraVO.setNombre(resultSet.getString("NOMBRE"));
		}
		
		if (resultSet.getString("COD_ADMINISTRADORA") != null) {
			administradoraVO.setCodAdministradora(resultSet.getString("COD_ADMINISTRADORA"));
		}
		
		// getBigDecimal serves as the null test because getInt cannot tell NULL apart from 0. Only
		// a real successor id is stored, and the caller relies on this when it decides whether to
		// attach the merged VO.
		if (resultSet.getBigDecimal("ID_NUEVA_ADMINISTRADORA") != null) {
			administradoraVO.setIdNuevaAdministradora(resultSet.getInt("ID_NUEVA_ADMINISTRADORA"));
		}
		
		// ADMIN_PCSS is selected only by the paged filter query. buildVOForSelects has no
		// counterpart, so VOs from the other queries never get adminPcss set by this class.
		administradoraVO.setAdminPcss(resultSet.getInt("ADMIN_PCSS"));
		administradoraVO.setIdSoiAdministradora(resultSet.getInt("Id_Soi_Administradora"));
	
		
	}
	
	/**
	 * Metodo para obtener la lista de codigos SGP de una administradora
	 * 
	 * @param idAdministradora
	 * @return Collection<AdministradoraSgpVO>
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraSgpVO> getCodigosSgByAdmon(Integer idAdministradora) throws ApplicationException{
		ResultSet rst=null;
		OraclePreparedStatement ps=null;
		Collection<AdministradoraSgpVO> codigosSGP = new ArrayList<AdministradoraSgpVO>();
		try {
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQL_GET_CODIGOS_SGP_BY_ADMON.toString());
			// setIntAtName takes an int, so idAdministradora is unboxed and a null id throws
			// NullPointerException before the query runs. That exception is not a SQLException, so
			// it is neither logged nor wrapped here.
			ps.setIntAtName("IDSOIADMINISTRADORA", idAdministradora);
			rst=ps.executeQuery();
			while(rst.next()) {
				AdministradoraSgpVO administradoraSgpVO = new AdministradoraSgpVO();
				// Column names are used as they appear in SOI_ADMINISTRADORA_SGP, including
				// ID_SOI_ADMINISTRDORA and its matching setter.
				administradoraSgpVO.setIdSoiAdmonSgp(rst.getLong("ID_SOI_ADMON_SGP"));
				administradoraSgpVO.setCodigoSgp(rst.getString("CODIGO_SGP"));
				administradoraSgpVO.setIdSoiAdministrdora(rst.getInt("ID_SOI_ADMINISTRDORA"));
				// Dates are read with getDate and copied into a new Calendar from
				// Calendar.getInstance, which uses the JVM default time zone. A NULL date leaves
				// the VO field unset. Each date column is fetched twice, once for the test and
				// once for the value.
				if(rst.getDate("FECHA_CREACION") != null) {
					Calendar fechaCreacion = Calendar.getInstance();
					fechaCreacion.setTime(rst.getDate("FECHA_CREACION"));
					administradoraSgpVO.setFechaCreacion(fechaCreacion);
				}
				// User and IP strings are copied without a null test, so NULL columns come through
				// as null.
				administradoraSgpVO.setUsuarioCreacion(rst.getString("USUARIO_CREACION"));
				administradoraSgpVO.setIpCreacion(rst.getString("IP_CREACION"));
				if(rst.getDate("FECHA_MODIFICACION") != null) {
					Calendar fechaModificacion = Calendar.getInstance();
					fechaModificacion.setTime(rst.getDate("FECHA_MODIFICACION"));
					administradoraSgpVO.setFechaModificacion(fechaModificacion);
				}
				administradoraSgpVO.setUsuarioModificacion(rst.getString("USUARIO_MODIFICACION"));
				administradoraSgpVO.setIpModificacion(rst.getString("IP_MODIFICACION"));
				codigosSGP.add(administradoraSgpVO);
			}
		} catch (SQLException sql) {
			  logger.error(new StringBuilder("[ERROR][").append("OracleAdministradoraROE.getCodigosSgByAdmon(Integer)").
					  append("][").append(SQL_GET_CODIGOS_SGP_BY_ADMON).append(
							  "][").append(idAdministradora).append("]").toString(), sql);
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
		}finally {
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
		
		return codigosSGP;
	}
	
	/**
	 * Metodo para obtener la lista de coberturas CCF de una administradora
	 * 
	 * @param idAdministradora
	 * @return Collection<CoberturaAdministradoraDTO>
	 * @throws ApplicationException
	 */
	public Collection<CoberturaAdministradoraDTO> getCoberturasCCFByAdmon(Integer idAdministradora) throws ApplicationException{
		ResultSet rst=null;
		OraclePreparedStatement ps=null;
		Collection<CoberturaAdministradoraDTO> coberturas = new ArrayList<>();
		try {
			// SQL_GET_COBERTURAS_CCF_BY_ADMON inner-joins each coverage to its municipio and to
			// that municipio's departamento, so a coverage whose municipio or departamento row is
			// missing is not returned.
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQL_GET_COBERTURAS_CCF_BY_ADMON.toString());
			ps.setIntAtName("idadministradora", idAdministradora);
			rst=ps.executeQuery();
			while(rst.next()) {
					CoberturaAdministradoraDTO coberturaAdministradoraDTO = new CoberturaAdministradoraDTO();
					// The id comes from the argument, not the row, because every row already
					// matched :idadministradora. Only the place ids and names are copied, and the
					// audit and vigencia columns the query selects are ignored here.
					coberturaAdministradoraDTO.setIdAdministradora(idAdministradora);
					coberturaAdministradoraDTO.setIdDepartamento(rst.getLong("iddepartamendo"));
					coberturaAdministradoraDTO.setIdMunicipio(rst.getLong("idmunicipo"));
					// Labels are matched without regard to case, so nombreMunicipio finds the
					// alias nombremunicipio. The aliases iddepartamendo and idmunicipo must be
					// spelled exactly as in the SQL constant.
					coberturaAdministradoraDTO.setNombreMunicipio(rst.getString("nombreMunicipio"));
					coberturaAdministradoraDTO.setNombreDepartamente(rst.getString("nombreDepartamento"));
					coberturas.add(coberturaAdministradoraDTO);
			}
		} catch (SQLException sql) {
			  logger.error(new StringBuilder("[ERROR][").append("OracleAdministradoraROE.getCoberturasCCFByAdmon(Integer)").
					  append("][").append(SQL_GET_COBERTURAS_CCF_BY_ADMON).append(
							  "][").append(idAdministradora).append("]").toString(), sql);
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
		}finally {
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
		
		return coberturas;
	}
	
	/**
	 * Metodo para obtener la lista de coberturas CCF de una administradora,
	 * incluyendo el detalle de cada cobertura
	 * 
	 * @param idAdministradora
	 * @return Collection<CoberturaAdministradoraDTO>
	 * @throws ApplicationException
	 */
	public Collection<CoberturaAdministradoraDTO> getCoberturasCCFByAdmonVO(Integer idAdministradora) throws ApplicationException{
		ResultSet rst=null;
		OraclePreparedStatement ps=null;
		Collection<CoberturaAdministradoraDTO> coberturas = new ArrayList<>();
		try {
			// Runs the same query and bind as getCoberturasCCFByAdmon. The difference is that
			// every selected column is mapped, into an AdmCoberturaVO attached to the DTO.
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQL_GET_COBERTURAS_CCF_BY_ADMON.toString());
			ps.setIntAtName("idadministradora", idAdministradora);
			rst=ps.executeQuery();
			while(rst.next()) {
				
				AdmCoberturaVO admCoberturaVO = new AdmCoberturaVO();
				// causafinvigencia and the user and IP values are copied as they are, with NULL
				// becoming null, while each date is converted only when present.
				admCoberturaVO.setCausaFinVigencia(rst.getString("causafinvigencia"));
				if(rst.getDate("fechacreacion") != null) {
					Calendar fechaCreacion = Calendar.getInstance();
					fechaCreacion.setTime(rst.getDate("fechacreacion"));
					admCoberturaVO.setFechaCreacion(fechaCreacion);
				}
				
				if(rst.getDate("fechafinvigencia") != null) {
					Calendar fechaFinVigencia = Calendar.getInstance();
					fechaFinVigencia.setTime(rst.getDate("fechafinvigencia"));
					admCoberturaVO.setFechaFinVigencia(fechaFinVigencia);
				}
				
				// The alias fechainciovigencia is used as it is spelled in the SQL. Renaming only
				// one side would make getDate fail with an unknown column.
				if(rst.getDate("fechainciovigencia") != null) {
					Calendar fechaInicioVigencia = Calendar.getInstance();
					fechaInicioVigencia.setTime(rst.getDate("fechainciovigencia"));
					admCoberturaVO.setFechaInicioVigencia(fechaInicioVigencia);
				}
				
				if(rst.getDate("fechamodificacion") != null) {
					Calendar fechaModificacion = Calendar.getInstance();
					fechaModificacion.setTime(rst.getDate("fechamodificacion"));
					admCoberturaVO.setFechaModificacion(fechaModificacion);
				}
				// idMunicipio is set on both the VO and the DTO from the same column, so the two
				// always hold the same value.
				admCoberturaVO.setIdAdministradora(idAdministradora);
				admCoberturaVO.setIdMunicipio(rst.getLong("idmunicipo"));
				admCoberturaVO.setIdSoiAdmCobertura(rst.getLong("idsoiadmcobertura"));
				admCoberturaVO.setIpCreacion(rst.getString("ipcreacion"));
				admCoberturaVO.setIpModificacion(rst.getString("ipmodificacion"));
				admCoberturaVO.setUsuarioCreacion(rst.getString("usuariocreacion"));
				admCoberturaVO.setUsuarioModificacion(rst.getString("usuariomodificacion"));
				// vigente is read with getInt, so a NULL becomes 0.
				admCoberturaVO.setVigente(rst.getInt("vigente"));
				
				CoberturaAdministradoraDTO coberturaAdministradoraDTO = new CoberturaAdministradoraDTO();
				coberturaAdministradoraDTO.setIdAdministradora(idAdministradora);
				coberturaAdministradoraDTO.setIdDepartamento(rst.getLong("iddepartamendo"));
				coberturaAdministradoraDTO.setIdMunicipio(rst.getLong("idmunicipo"));
				coberturaAdministradoraDTO.setNombreMunicipio(rst.getString("nombreMunicipio"));
				coberturaAdministradoraDTO.setNombreDepartamente(rst.getString("nombreDepartamento"));
				coberturaAdministradoraDTO.setAdmCoberturaVO(admCoberturaVO);
				
				coberturas.add(coberturaAdministradoraDTO);
			}
		} catch (SQLException sql) {
			  logger.error(new StringBuilder("[ERROR][").append("OracleAdministradoraROE.getCoberturasCCFByAdmon(Integer)").
					  append("][").append(SQL_GET_COBERTURAS_CCF_BY_ADMON).append(
							  "][").append(idAdministradora).append("]").toString(), sql);
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
		}finally {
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
		
		return coberturas;
	}
	
	/**
	 * Metodo para obtener los codigo servicio de la administradora
	 * 
	 * @param idAdministradora
	 * @return Collection<AdmCodServicioVO>
	 * @throws ApplicationException
	 */
	public Collection<AdmCodServicioVO> getodigosServicioByAdmon(Integer idAdministradora) throws ApplicationException{
		ResultSet rst=null;
		OraclePreparedStatement ps=null;
		Collection<AdmCodServicioVO> codigos = new ArrayList<AdmCodServicioVO>();
		try {
			// Selects every service-code row of one administradora from SOI_ADM_COD_SERVICIO, with
			// no ordering or vigencia filter, so rows come back in whatever order the database
			// returns them.
			ps = (OraclePreparedStatement)getConnection().prepareStatement(SQL_CODIGOS_SERVICIO_BY_ADMON.toString());
			// The same int unboxing as in getCodigosSgByAdmon applies here, so a null
			// idAdministradora fails before the query executes.
			ps.setIntAtName("IDSOIADMINISTRADORA", idAdministradora);
			rst=ps.executeQuery();
			while(rst.next()) {
				AdmCodServicioVO admCodServicioVO = new AdmCodServicioVO();
				admCodServicioVO.setIdSoiAdmCodServicio(rst.getLong("ID_SOI_ADM_COD_SERVICIO"));
				// Columns read with getInt or getLong become 0 for SQL NULL, so ID_TIPO_PLANILLA
				// and TIPO_LIQUIDACION are 0 when they are unset in the table.
				admCodServicioVO.setIdSoiAdministradora(rst.getInt("ID_SOI_ADMINISTRADORA"));
				admCodServicioVO.setCodigoAdministradora(rst.getString("CODIGO_ADMINISTRADORA"));
				admCodServicioVO.setIdTipoPlanilla(rst.getInt("ID_TIPO_PLANILLA"));
				admCodServicioVO.setCodigoPlanilla(rst.getString("CODIGO_PLANILLA"));
				admCodServicioVO.setCodigoServicio(rst.getString("CODIGO_SERVICIO"));
				admCodServicioVO.setTipoLiquidacion(rst.getInt("TIPO_LIQUIDACION"));
				admCodServicioVO.setIpModificacion(rst.getString("IP_MODIFICACION"));
				admCodServicioVO.setIpCreacion(rst.getString("IP_CREACION"));
				admCodServicioVO.setUsuarioCreacion(rst.getString("USUARIO_CREACION"));
				if(rst.getDate("FECHA_CREACION") != null) {
					Calendar fechaCreacion = Calendar.getInstance();
					fechaCreacion.setTime(rst.getDate("FECHA_CREACION"));
					admCodServicioVO.setFechaCreacion(fechaCreacion);
				}
				
				if(rst.getDate("FECHA_MODIFICACION") != null) {
					Calendar fechaModificacion = Calendar.getInstance();
					fechaModificacion.setTime(rst.getDate("FECHA_MODIFICACION"));
					admCodServicioVO.setFechaModificacion(fechaModificacion);
				}
				admCodServicioVO.setUsuarioModificacion(rst.getString("USUARIO_MODIFICACION"));
				codigos.add(admCodServicioVO);
			}
		} catch (SQLException sql) {
			  logger.error(new StringBuilder("[ERROR][").append("OracleAdministradoraROE.getodigosServicioByAdmon(Integer)").
					  append("][").append(SQL_CODIGOS_SERVICIO_BY_ADMON).append(
							  "][").append(idAdministradora).append("]").toString(), sql);
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, sql);
		}finally {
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
		
		return codigos;
	}
	
	/** SQL select de las administradoras con archivos de conciliacion. */
	private static final StringBuilder SQL_SEL_CONSULTARADMINISTRADORASVIGENTES_CONCILIACION = new StringBuilder()
			.append("\tSELECT \tDISTINCT SOI_ADMINISTRADORA.PERIODO_FIN    periodoFin, ")
			.append("\t\t\tSOI_ADMINISTRADORA.PERIODO_INICIO          periodoInicio, ")
			.append("\t\t\tSOI_ADMINISTRADORA.IP_MODIFICACION         ipModificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_MODIFICACION      fechaModificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.USUARIO_MODIFICACION    usuarioModificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.IP_CREACION             ipCreacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_CREACION          fechaCreacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.USUARIO_CREACION        usuarioCreacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.CORREO_CONTACTO         correoContacto, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_NUEVA_ADMINISTRADORA idNuevaAdministradora, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_FUSION            fechaFusion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FUSIONADA               fusionada, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FSP                     fsp, ")
			.append("\t\t\tSOI_ADMINISTRADORA.MULTIPLE_ARP            multipleArp, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NATURALEZA              naturaleza, ")
			.append("\t\t\tSOI_ADMINISTRADORA.CAUSA_FIN_VIGENCIA      causaFinVigencia, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_FIN_VIGENCIA      fechaFinVigencia, ")
			.append("\t\t\tSOI_ADMINISTRADORA.VIGENTE                 vigente, ")
			.append("\t\t\tSOI_ADMINISTRADORA.FECHA_INICIO_VIGENCIA   fechaInicioVigencia, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_SOI_SUBSISTEMA       idSoiSubsistema, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NUMERO_IDENTIFICACION   numeroIdentificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_TP_IDENTIFICACION    idTpIdentificacion, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NOMBRE_MOSTRAR          nombreMostrar, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NOMBRE                  nombre, ")
			.append("\t\t\tSOI_ADMINISTRADORA.NOMBRE_SOPORTE \t\t   nombreSoporte, ")
			.append("\t\t\tSOI_ADMINISTRADORA.COD_ADMINISTRADORA      codAdministradora, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA   idSoiAdministradora, ")
			.append("\t\t\tSOI_SUBSISTEMA.VIGENTE                     vigenteSubsistema, ")
			.append("\t\t\tSOI_ADMINISTRADORA.ID_SOI_PEN_SUBSISTEMA   idSoiPenSubsistema, ")
			.append("\t\t\tSOI_ADMINISTRADORA.APLICA_PNLLA_CORRECCIONES   aplicaPnllaCorrecciones ")
			.append("      FROM SOI_ADMINISTRADORA, SOI_SUBSISTEMA, SOI_ARCHIVO_CONCILIACION ")
			.append("\t  WHERE SOI_ARCHIVO_CONCILIACION.ID_SOI_ADMINISTRADORA = SOI_ADMINISTRADORA.ID_SOI_ADMINISTRADORA ");
	
	/***
	 * Metodo que consulta las administradoras vigentes en Archivos de conciliacion
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<AdministradoraVO> findconsultarAdministradorasConciliacion()
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AdministradoraVO> administradoraVOFound = new ArrayList<AdministradoraVO>();
		// The conciliation constant already holds its whole WHERE clause, so the copy is prepared
		// unchanged and nothing is bound.
		StringBuilder sql = new StringBuilder(SQL_SEL_CONSULTARADMINISTRADORASVIGENTES_CONCILIACION);
		
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(sql.toString());
			rst = ps.executeQuery();
			// The query links administradoras to SOI_ARCHIVO_CONCILIACION, so only administradoras
			// with at least one conciliation file appear. DISTINCT folds the duplicate rows that
			// several files of one administradora would produce. The SQL itself applies no VIGENTE
			// condition to any table.
			while (rst.next()) {
				AdministradoraVO administradoraVOElement = new AdministradoraVO();
				// The shared buildVOForSelects mapper works here because this constant selects the
				// same aliases as the other administradora queries.
				buildVOForSelects(rst, administradoraVOElement);
				administradoraVOFound.add(administradoraVOElement);
			}
			logger.debug(
					"[" + "OracleConciliacionROE.findconsultarAdministradorasConciliacion()" + "]["
							+ SQL_SEL_CONSULTARADMINISTRADORASVIGENTES_CONCILIACION);
			return administradoraVOFound;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][" + "OracleConciliacionROE.findconsultarAdministradorasConciliacion()" + "]["
							+ SQL_SEL_CONSULTARADMINISTRADORASVIGENTES_CONCILIACION,
					se);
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
}
