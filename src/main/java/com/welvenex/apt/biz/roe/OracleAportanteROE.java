/*
 * Reads and updates aportante records in soi_aportante and a few related tables through the JDBC
 * connection given at construction, using Oracle named binds throughout. Searches append filter
 * clauses to shared SELECT text such as SQL_BASE, and private row builders read back the same
 * column aliases. Paged searches wrap their query in two rownum layers and each has a count method
 * with the same filters. Update methods use Oracle update batching, or take a comma-separated id
 * string that agregarIdsAportantes turns into numbered bind markers for bindIdsAportantes to fill.
 * Every public method closes its own statement and result set and turns any SQLException into a
 * SystemException.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.transfer.ActualizacionApteDTO;
import com.welvenex.apt.biz.transfer.AportanteDTO;
import com.welvenex.apt.biz.transfer.ResultadoValidacionNitApteClaseDDTO;
import com.welvenex.apt.biz.transfer.ResultadoValidacionNitCooperativaDTO;
import com.welvenex.apt.biz.transfer.ResultadoValidacionNitMyPimesDTO;
import com.welvenex.apt.biz.type.TipoErroresArchivoCooperativasType;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.CommonROE;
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
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Each public method follows the same shape: build or copy the SQL text, prepare it on the shared
 * connection, bind by name, run it, and close the result set and then the statement in finally. An
 * SQLException is logged and rethrown as SystemException with GENERAL_SYSTEM_EXCEPTION. Failures
 * while closing are only logged as warnings, so they never replace the method's result or its
 * original exception.
 */
public class OracleAportanteROE extends CommonROE {

	/**
	 * Single-row update of the class and audit columns, keyed by ID_SOI_APORTANTE.
	 * bindUpdateClaseAportante binds it once per VO, and updateClaseAportante runs it in an Oracle
	 * batch.
	 */
	private static final String SQL_UPD_CLASE_APT           = "UPDATE SOI_APORTANTE SET ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, IP_MODIFICACION = : ipModificacion," +
																"FECHA_MODIFICACION = : fechaModificacion,USUARIO_MODIFICACION  = : usuarioModificacion WHERE ID_SOI_APORTANTE = :idSoiAportante";
	/**
	 * Same SET clause as SQL_UPD_CLASE_APT, but the text stops at an open "in (" list and cannot
	 * be prepared as it stands. agregarIdsAportantes appends the numbered markers and the closing
	 * parenthesis to a copy before it is prepared.
	 */
	private static final String SQL_UPD_CLASE_APT_MIPYMES   = "UPDATE SOI_APORTANTE SET ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, IP_MODIFICACION = : ipModificacion," +
																"FECHA_MODIFICACION = : fechaModificacion,USUARIO_MODIFICACION  = : usuarioModificacion WHERE ID_SOI_APORTANTE in (";
	/**
	 * Bound by bindUpdateStatementClaseAportanteIdMunicipio, which upper-cases the user and IP
	 * values. The other class update leaves those values as given.
	 */
	private static final String SQL_UPD_IDMUNICIPIO         = "UPDATE SOI_APORTANTE SET ID_SOI_MUNICIPIO = :idSoiMunicipio, USUARIO_MODIFICACION = :usuarioModificacion," +
	                                                          " IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion WHERE ID_SOI_APORTANTE = :idSoiAportante";
	
	/**
	 * The update date comes from the database's sysdate, not from the application clock, so the
	 * aportante id is the only value bound.
	 */
	private static final String SQL_UPD_ACT_DATOS_APORTANTE = "UPDATE SOI_APORTANTE SET ACTUALIZO_INFORMACION = 1, FECHA_ACT_INFORMACION = sysdate WHERE ID_SOI_APORTANTE = :idSoiAportante";
	/**
	 * Lists the aportantes linked to one user. The user, the link and the aportante must all have
	 * vigente = 1, and the link state must be 1. Each fragment starts with a tab so concatenated
	 * pieces never run together, and the filters callers append use the same style. The aliases
	 * (identificador_usuario, razon_social and the rest) are repeated in both paging wrappers and
	 * read by construirInformacionAportanteDTO, so renaming one means changing all of those
	 * places. The field is never modified: callers append its contents to a new builder.
	 */
	private StringBuilder SQL_APORTANTE_ASOCIADOS = new StringBuilder()
			.append("\tSELECT aportante.id_soi_aportante,")
			.append("\t\tusuario.id_seg_usuario             as identificador_usuario,")
			.append("\t\tusuario.nombre1                    as primer_nombre_usuario,")
			.append("\t\tusuario.apellido1                  as primer_apellido_usuario,")
			.append("\t\tusuario.estado                     as estado_usuario,")
			.append("\t\tusuario.cuenta                     as cuenta_usuario,")
			.append("\t\taportante.id_soi_tp_identificacion as id_tipo_identificacion,")
			.append("\t\taportante.numero_identificacion    as numero_identificacion,")
			.append("\t\taportante.nombre                   as razon_social")
			.append("\tFROM seg_usuario           usuario,")
			.append("\t\tsoi_aportante_usuario aportanteUsuario,")
			.append("\t\tsoi_aportante         aportante")
			.append("\tWHERE usuario.id_seg_usuario = aportanteUsuario.id_seg_usuariO")
			.append("\t\tAND aportante.id_soi_aportante = aportanteUsuario.id_soi_aportante")
			.append("\t\tAND usuario.vigente = 1")
			.append("\t\tAND aportanteUsuario.vigente = 1")
			.append("\t\tAND aportante.vigente = 1")
			.append("\t\tAND aportanteUsuario.Estado_Usuario_Aportante=1 ")
			.append("\t\tAND usuario.id_seg_usuario = :idSegUsuario");

	/**
	 * Returns only the id. findconsultarAportanteROE takes the vigente value from the VO, so the
	 * same text can look up either active or inactive records.
	 */
	private final static String SQL_SEL_APORTANTE_VIGENTE_POR_IDENTIFICACION = "SELECT id_soi_aportante FROM soi_aportante " +
	"WHERE vigente=:vigente AND id_soi_tp_identificacion=:id_soi_tp_identificacion AND numero_identificacion=:numero_identificacion";
	
	/**
	 * Filters on number, active flag and identification type.
	 * findConsultarValidarAportanteLey1233PorDocumento binds the NIT type, so every row it reads
	 * already has that type.
	 */
	private final static String SQL_CONSULTA_APORTANTE_POR_NUM_TIPO_DOC = "select aportante.id_soi_aportante, aportante.id_soi_tp_identificacion, aportante.id_soi_tp_aportante" +
				"   from soi_aportante aportante" +
				"  where aportante.numero_identificacion = :numeroIdentificacion and aportante.vigente=:vigente and aportante.ID_SOI_TP_IDENTIFICACION=:tpIdentificacion";
	
	/**
	 * Has no identification-type filter. One number can therefore match several active aportantes
	 * of different types, and both callers read every returned row instead of just the first.
	 */
	private final static String SQL_CONSULTA_APORTANTE_POR_NUM_DOC = "select aportante.id_soi_aportante, aportante.id_soi_tp_identificacion, aportante.id_soi_tp_aportante, aportante.id_soi_clase_aportante" +
			",aportante.APORTE_ESAP_MINEDU, aportante.DIGITO_VERIFICACION, aportante.nombre" +
			"   from soi_aportante aportante" +
			"  where aportante.numero_identificacion = :numeroIdentificacion and aportante.vigente=:vigente";
			
	/**
	 * Ends the validity of links that are still active (:vigenteConsulta) for one normatividad,
	 * limited to the id list that agregarIdsAportantes appends after "in (". Rows that are already
	 * inactive don't match, so running it twice with the same list changes nothing the second
	 * time.
	 */
	private final static String SQL_UPD_MARCARFINVIGENCIAAPORTANTES = "UPDATE SOI_APTE_NORMATIVIDAD SET VIGENTE = :vigente, FECHA_FIN_VIGENCIA = :fechaFinVigencia, " +
	"CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, " +
	"IP_MODIFICACION = :ipModificacion WHERE VIGENTE = :vigenteConsulta AND ID_SOI_NORMATIVIDAD = :idSoiNormatividad and ID_SOI_APORTANTE in (";
	
	/**
	 * Counts the active normatividad links of one aportante that carry a filial id.
	 * existenciaSucDep3006 returns that count as is, so 0 means there is no such link.
	 */
	private final static String SQL_CONSULTA_EXISTENCIA_SUCDEP_3006 = "SELECT count(*) cant_regs " +
							"FROM SOI_APTE_NORMATIVIDAD " +
							"WHERE ID_SOI_APORTANTE =: idAportante " + 
							"AND VIGENTE =: vigente " + 
							"AND ID_SOI_FILIAL IS NOT NULL";
	/**
	 * SQL_BASE columns joined with soi_aportante_usuario, limited to the role bound as
	 * :rolAdministrador and to links in state 1. It yields one row per matching link and adds
	 * ID_USUARIO_ADMIN and ROL_USUARIO_APORTANTE. It lacks several columns SQL_BASE has
	 * (APORTE_CAJA_COMPENSACION, CELULAR, ACTUALIZO_INFORMACION and others), which is why its rows
	 * go through construirAportanteConInfoAdminDTO rather than construirAportanteDTO.
	 */
	private static final String SQL_APTE_INFO_ADMIN_USER = "\tSELECT APT_USUARIO.id_seg_usuario as ID_USUARIO_ADMIN, APT_USUARIO.id_seg_rol AS ROL_USUARIO_APORTANTE,  SA.CORREO AS CORREO_APORTANTE,SA.INFO_VIA_CORREO AS INFO_VIA_CORREO,SA.INFO_VIA_CELULAR AS INFO_VIA_CELULAR,    SA.ID_SOI_APORTANTE AS ID_APORTANTE,\tSA.NOMBRE AS NOMBRE_APORTANTE,   SA.ID_SOI_TP_IDENTIFICACION AS TIPO_IDENTIFICACION,   SA.NUMERO_IDENTIFICACION AS NUMERO_IDENTIFICACION,   SA.DIGITO_VERIFICACION AS DIGITO_VERIFICACION,   SA.ID_SOI_CLASE_APORTANTE AS ID_CLASE_APORTANTE,   SA.ID_SOI_TP_APORTANTE AS ID_TIPO_APORTANTE,   SA.ID_SOI_TP_EMPRESA AS TIPO_EMPRESA,   SA.ID_SOI_FORMA_PRESENTACION AS ID_FORMA_PRESENTACION,   SA.COD_TP_PERSONA AS ID_TIPO_PERSONA,   SA.DIRECCION AS DIRECION_APORTANTE,    SA.ID_SOI_MUNICIPIO AS MUNICIPIO_APORTANTE,   SA.ID_SOI_ACTIVIDAD_ECON AS ID_ACTIVIDAD_ECONOMICA,   SA.TELEFONO AS TELEFONO_APORTANTE,   SA.EXTENSION AS EXTENSION_APORTANTE,   SA.FAX AS FAX_APORTANTE,   SA.RL_ID_TP_IDENTIFICACION AS ID_RL_TIPO_IDENTIFICACION,   SA.RL_NUMERO_IDENTIFICACION AS RL_NUMERO_IDENTIFICACION,   SA.RL_PRIMER_NOMBRE AS RL_PRIMER_NOMBRE,   SA.RL_SEGUNDO_NOMBRE AS RL_SEGUNDO_NOMBRE,   SA.RL_PRIMER_APELLIDO AS RL_PRIMER_APELLIDO,   SA.RL_SEGUNDO_APELLIDO AS RL_SEGUNDO_APELLIDO,   SA.ID_SOI_TP_ACCION AS TIPO_ACCION,   SA.FECHA_INICIO_ACCION AS FECHA_INICIO_ACCION,   SA.FECHA_FIN_ACCION AS FECHA_FIN_ACCION,   SA.ID_SOI_TP_PAGADOR_PENSION AS ID_TIPO_PAGADOR,   SA.COD_TP_PERSONA_FINANCIERA AS ID_TIPO_PERSONA_FINANCIERA,   SA.APORTE_ESAP_MINEDU AS APORTE_MINEDU,   SA.ID_CCF AS ID_CCF,   SA.ID_ARP AS ID_ARP,   SA.FECHA_INICIO_VIGENCIA AS FECHA_INICIO_VIGENCIA,   SA.VIGENTE AS VIGENTE,   SA.FECHA_FIN_VIGENCIA AS FECHA_FIN_VIGENCIA,   SA.CAUSA_FIN_VIGENCIA AS CAUSA_FIN_VIGENCIA,   SA.APELLIDO AS APELLIDO_APORTANTE,   STI.NOMBRE AS NOMBRE_TIPO_DOCUMENTO,   STE.NOMBRE AS NOMBRE_EMPRESA,   STAP.NOMBRE AS NOMBRE_TIPO_APORTANTE,   SM.ID_SOI_DEPARTAMENTO AS ID_SOI_DEPARTAMENTO,   CA.MINIMO_COTIZANTES AS MINIMO_COTIZANTES,   CA.MAXIMO_COTIZANTES AS MAXIMO_COTIZANTES,   SD.codigo AS codigoDepartamento, SM.codigo as codigoMunicipio, \t sa.fecha_creacion_empresa    as FECHA_CREACION_EMPRESA   FROM soi_aportante sa, soi_municipio SM, soi_tp_identificacion STI, soi_tp_empresa STE, soi_tp_aportante STAP, soi_departamento SD, soi_clase_aportante CA,   soi_aportante_usuario APT_USUARIO   WHERE SA.ID_SOI_TP_APORTANTE=STAP.ID_SOI_TP_APORTANTE   AND SA.ID_SOI_TP_IDENTIFICACION=STI.ID_SOI_TP_IDENTIFICACION   AND SA.ID_SOI_TP_EMPRESA=STE.ID_SOI_TP_EMPRESA   AND SA.ID_SOI_MUNICIPIO=SM.ID_SOI_MUNICIPIO   AND SD.ID_SOI_DEPARTAMENTO=SM.ID_SOI_DEPARTAMENTO\t AND SA.ID_SOI_CLASE_APORTANTE =CA.ID_SOI_CLASE_APORTANTE   AND SA.id_soi_aportante= APT_USUARIO.id_soi_aportante and APT_USUARIO.id_seg_rol=:rolAdministrador    AND APT_USUARIO.ESTADO_USUARIO_APORTANTE = 1 ";

	/**
	 * The administrator role id is concatenated into the text once, when the class is initialised,
	 * instead of being bound. The joins through municipio to departamento return the department id
	 * and code along with the link's email. Because the link table is joined, an aportante appears
	 * once for each administrator link it has, and one whose municipio has no match is left out.
	 */
	private static final String SQL_CONSULTA_APORTANTE_POR_TIPO_NUM_DOC = " select aportante.id_soi_aportante," +
			"        aportante.id_soi_tp_identificacion," +
			"        aportante.id_soi_tp_aportante," +
			"        aportante.id_soi_clase_aportante," + 
			"        aportante.id_soi_tp_empresa," +
			"        aportante.APORTE_ESAP_MINEDU," +
			"        aportante.DIGITO_VERIFICACION," +
			"        aportante.nombre," +
			"        departamento.id_soi_departamento," +
			"        departamento.codigo," +
			"        aptUsuario.Correo" +
			"   from soi_aportante    aportante," +
			"        soi_municipio    municipio," +
			"        soi_departamento departamento," +
			"        soi_aportante_usuario aptUsuario" + 
			"  where aportante.numero_identificacion = :numeroIdentificacion" +
			"    and aportante.id_soi_tp_identificacion = :tipoIdentificacion" +
			"    and aportante.vigente = :vigente" +
			"    and aportante.id_soi_municipio = municipio.id_soi_municipio" +
			"    and municipio.id_soi_departamento = departamento.id_soi_departamento" +
			"    and aptUsuario.Id_Soi_Aportante = aportante.id_soi_aportante" +
			"    and aptUsuario.Id_Seg_Rol ="+RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol();

	

	/**
	 * Shared select for full aportante records. Inner joins to municipio, departamento,
	 * identification type, empresa type, aportante type and clase mean a record without a match in
	 * any of them is never returned. There is no vigente filter and no ORDER BY; callers append "
	 * AND ..." conditions directly after the last join. The aliases are the names
	 * construirAportanteDTO reads and the paged wrapper in buscarInfomacionAportantes lists again.
	 */
	private static final String SQL_BASE = "\tSELECT SA.CORREO AS CORREO_APORTANTE,SA.INFO_VIA_CORREO AS INFO_VIA_CORREO,SA.INFO_VIA_CELULAR AS INFO_VIA_CELULAR,    SA.ID_SOI_APORTANTE AS ID_APORTANTE,\tSA.NOMBRE AS NOMBRE_APORTANTE,   SA.ID_SOI_TP_IDENTIFICACION AS TIPO_IDENTIFICACION,   SA.NUMERO_IDENTIFICACION AS NUMERO_IDENTIFICACION,   SA.DIGITO_VERIFICACION AS DIGITO_VERIFICACION,   SA.ID_SOI_CLASE_APORTANTE AS ID_CLASE_APORTANTE,   SA.ID_SOI_TP_APORTANTE AS ID_TIPO_APORTANTE,   SA.ID_SOI_TP_EMPRESA AS TIPO_EMPRESA,   SA.ID_SOI_FORMA_PRESENTACION AS ID_FORMA_PRESENTACION,   SA.COD_TP_PERSONA AS ID_TIPO_PERSONA,   SA.DIRECCION AS DIRECION_APORTANTE,    SA.ID_SOI_MUNICIPIO AS MUNICIPIO_APORTANTE,   SA.ID_SOI_ACTIVIDAD_ECON AS ID_ACTIVIDAD_ECONOMICA,   SA.TELEFONO AS TELEFONO_APORTANTE,   SA.EXTENSION AS EXTENSION_APORTANTE,   SA.FAX AS FAX_APORTANTE,   SA.RL_ID_TP_IDENTIFICACION AS ID_RL_TIPO_IDENTIFICACION,   SA.RL_NUMERO_IDENTIFICACION AS RL_NUMERO_IDENTIFICACION,   SA.RL_PRIMER_NOMBRE AS RL_PRIMER_NOMBRE,   SA.RL_SEGUNDO_NOMBRE AS RL_SEGUNDO_NOMBRE,   SA.RL_PRIMER_APELLIDO AS RL_PRIMER_APELLIDO,   SA.RL_SEGUNDO_APELLIDO AS RL_SEGUNDO_APELLIDO,   SA.ID_SOI_TP_ACCION AS TIPO_ACCION,   SA.FECHA_INICIO_ACCION AS FECHA_INICIO_ACCION,   SA.FECHA_FIN_ACCION AS FECHA_FIN_ACCION,   SA.ID_SOI_TP_PAGADOR_PENSION AS ID_TIPO_PAGADOR,   SA.COD_TP_PERSONA_FINANCIERA AS ID_TIPO_PERSONA_FINANCIERA,   SA.APORTE_ESAP_MINEDU AS APORTE_MINEDU,   SA.ID_CCF AS ID_CCF,   SA.ID_ARP AS ID_ARP,   SA.FECHA_INICIO_VIGENCIA AS FECHA_INICIO_VIGENCIA,   SA.VIGENTE AS VIGENTE,   SA.FECHA_FIN_VIGENCIA AS FECHA_FIN_VIGENCIA,   SA.CAUSA_FIN_VIGENCIA AS CAUSA_FIN_VIGENCIA,   SA.APELLIDO AS APELLIDO_APORTANTE,   STI.NOMBRE AS NOMBRE_TIPO_DOCUMENTO,   STE.NOMBRE AS NOMBRE_EMPRESA,   STAP.NOMBRE AS NOMBRE_TIPO_APORTANTE,   SM.ID_SOI_DEPARTAMENTO AS ID_SOI_DEPARTAMENTO,   CA.MINIMO_COTIZANTES AS MINIMO_COTIZANTES,   CA.MAXIMO_COTIZANTES AS MAXIMO_COTIZANTES,   SD.codigo AS codigoDepartamento, SM.codigo as codigoMunicipio, \t sa.fecha_creacion_empresa    as FECHA_CREACION_EMPRESA, \t sa.aporte_caja_compensacion    as APORTE_CAJA_COMPENSACION,    SA.CELULAR AS CELULAR    ,SA.ACTUALIZO_INFORMACION, SA.FECHA_ACT_INFORMACION, sa.pago_electronico_oc,   SA.PERMITE_GENERACION_CSV, SA.CANTIDAD_MAXIMA_ERRORES    FROM soi_aportante sa, soi_municipio SM, soi_tp_identificacion STI, soi_tp_empresa STE, soi_tp_aportante STAP, soi_departamento SD, soi_clase_aportante CA   WHERE SA.ID_SOI_TP_APORTANTE=STAP.ID_SOI_TP_APORTANTE   AND SA.ID_SOI_TP_IDENTIFICACION=STI.ID_SOI_TP_IDENTIFICACION   AND SA.ID_SOI_TP_EMPRESA=STE.ID_SOI_TP_EMPRESA   AND SA.ID_SOI_MUNICIPIO=SM.ID_SOI_MUNICIPIO   AND SD.ID_SOI_DEPARTAMENTO=SM.ID_SOI_DEPARTAMENTO\tAND SA.ID_SOI_CLASE_APORTANTE =CA.ID_SOI_CLASE_APORTANTE";
			
	private static final Logger logger = Logger.getLogger(OracleAportanteROE.class.getName());
	
	/**
	 * The connection is handed to CommonROE. Methods get it back through getConnection(), and none
	 * of them closes, commits or rolls it back; that stays with whoever owns the connection.
	 */
	public OracleAportanteROE(Connection conn) {
		super(conn);
	}
		
	/**
	 * Writes each VO's class and audit fields through one prepared statement that is reused for
	 * every row. The Oracle batch size equals the collection size, so executeUpdate only queues
	 * rows until that count is reached. For three VOs, the first two calls queue and the third
	 * sends all three together. If any call fails, the SQLException becomes a SystemException and
	 * rows already sent are not undone here.
	 */
	public void updateClaseAportante(Collection<AportanteVO> aportantes) throws ApplicationException{
	
		OraclePreparedStatement ps = null;
	
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPD_CLASE_APT);
			
			// Oracle's batch value must be positive, and Math.max keeps it at 1 for an empty
			// collection. In that case the loop never runs and sendBatch has nothing queued.
			ps.setExecuteBatch(Math.max(1, aportantes.size()));
			for(AportanteVO aportanteVO:aportantes){
				bindUpdateClaseAportante(ps, aportanteVO);
				logger.debug("[OracleAportanteROE.updateClaseAportante(Collection<AportanteVO>)]" +
						"[UPDATE SOI_APORTANTE SET ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, IP_MODIFICACION = : ipModificacion,FECHA_MODIFICACION = : fechaModificacion,USUARIO_MODIFICACION  = : usuarioModificacion WHERE ID_SOI_APORTANTE = :idSoiAportante]" +
						"[" + aportanteVO + "]");
				ps.executeUpdate();
			}
			// Sends any rows still queued so they are executed before the statement is closed in
			// finally.
			ps.sendBatch();			
		} catch (SQLException se) {			
			logger.error("[ERROR][OracleAportanteROE.updateClaseAportante(AportanteVO)]" +
						"[UPDATE SOI_APORTANTE SET ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, IP_MODIFICACION = : ipModificacion," +
						"FECHA_MODIFICACION = : fechaModificacion,USUARIO_MODIFICACION  = : usuarioModificacion WHERE ID_SOI_APORTANTE = :idSoiAportante]["+
						aportantes + "]", se);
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
	 * Applies one VO's class and audit values to every aportante in the comma-separated
	 * idAportantes, using a single UPDATE statement. For example, "10,11" produces "in
	 * (:idApte0,:idApte1)" with 10 and 11 bound. The text has no :idSoiAportante marker;
	 * bindUpdateClaseAportante binds that name only when the VO's own id is non-null.
	 */
	public void updateClaseAportantesMiPymes(String idAportantes, AportanteVO aportanteVO) throws ApplicationException {
		PreparedStatement ps = null;
		// A new builder per call, because agregarIdsAportantes appends to it and the constant has
		// to stay an open list for the next call.
		final StringBuilder sql = new StringBuilder(SQL_UPD_CLASE_APT_MIPYMES);
		try{
			// Parsing happens before any statement is opened. A malformed list throws
			// NumberFormatException, which the SQLException handler does not catch, so it reaches
			// the caller unchanged.
			final List<Long> ids = agregarIdsAportantes(sql, idAportantes);
			Connection conn = getConnection();
			ps = conn.prepareStatement(sql.toString());
			bindUpdateClaseAportante(ps, aportanteVO);
			// Must receive the list built for this same SQL text, because the marker names
			// idApte0, idApte1 and so on are positional.
			bindIdsAportantes((OraclePreparedStatement) ps, ids);
			logger.debug("[OracleAportanteDAO.updateClaseAportante(AportanteVO)]"+
					"[UPDATE SOI_APORTANTE SET ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, IP_MODIFICACION = : ipModificacion,FECHA_MODIFICACION = : fechaModificacion,USUARIO_MODIFICACION  = : usuarioModificacion WHERE ID_SOI_APORTANTE in (]"+
					"[" + aportanteVO + "]");
			ps.executeUpdate();
		}catch (SQLException se) {			
			logger.error("[ERROR][OracleAportanteDAO.updateClaseAportante(AportanteVO)]" +
					"[UPDATE SOI_APORTANTE SET ID_SOI_CLASE_APORTANTE = :idSoiClaseAportante, IP_MODIFICACION = : ipModificacion," +
					"FECHA_MODIFICACION = : fechaModificacion,USUARIO_MODIFICACION  = : usuarioModificacion WHERE ID_SOI_APORTANTE in (]"+							
					"[" + aportanteVO + "]", se);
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
	 * Splits on commas, trims each piece, parses it as Long and appends one marker per piece, then
	 * closes the list. "5, 7,9" appends ":idApte0,:idApte1,:idApte2)" and returns [5, 7, 9]. An
	 * empty input or an empty middle piece, as in "5,,7", throws NumberFormatException. A trailing
	 * comma is tolerated because split drops trailing empty pieces. A duplicate id gets its own
	 * marker.
	 */
	private static List<Long> agregarIdsAportantes(StringBuilder sql, String idAportantes) {
		final List<Long> ids = new ArrayList<Long>();
		for (String id : idAportantes.split(",")) {
			final Long valor = Long.valueOf(id.trim());
			// The list is still empty only for the first id, so every marker except the first is
			// preceded by a comma.
			if (!ids.isEmpty()) {
				sql.append(",");
			}
			// The index is the list size before the add, so markers start at 0 and follow the same
			// numbering as the loop in bindIdsAportantes.
			sql.append(":idApte").append(ids.size());
			ids.add(valor);
		}
		sql.append(")");
		return ids;
	}
	
	/**
	 * Binds idApte0 through idApte(n-1) in list order. The SQL must already contain exactly these
	 * markers, as produced by agregarIdsAportantes on the same builder.
	 */
	private static void bindIdsAportantes(OraclePreparedStatement stm, List<Long> ids) throws SQLException {
		for (int i = 0; i < ids.size(); i++) {
			stm.setLongAtName("idApte" + i, ids.get(i));
		}
	}
	
	/**
	 * Batched update of each VO's municipio and audit fields. It works the same way as
	 * updateClaseAportante: the batch size equals the collection size, it is kept at least 1 for
	 * an empty collection, and sendBatch flushes whatever is still queued before close.
	 */
	public void updateIdMunicipio(Collection<AportanteVO> aportantes) throws ApplicationException {
		OraclePreparedStatement ps = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_UPD_IDMUNICIPIO);
			
			ps.setExecuteBatch(Math.max(1, aportantes.size()));
			
			for(AportanteVO aportanteVO:aportantes){
				bindUpdateStatementClaseAportanteIdMunicipio(ps, aportanteVO);
				logger.debug("[OracleAportanteROE.updateIdMunicipio(Collection<AportanteVO>)]" +
						"[UPDATE SOI_APORTANTE SET ID_SOI_MUNICIPIO = :idSoiMunicipio, USUARIO_MODIFICACION = :usuarioModificacion," +
						" IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion WHERE ID_SOI_APORTANTE = :idSoiAportante]" +
						"[" + aportanteVO + "]");
				ps.executeUpdate();
			}
			ps.sendBatch();			
		} catch (SQLException se) {			
			logger.error("[ERROR][OracleAportanteROE.updateIdMunicipio(AportanteVO)]" +
						"[UPDATE SOI_APORTANTE SET ID_SOI_MUNICIPIO = :idSoiMunicipio, USUARIO_MODIFICACION = :usuarioModificacion," +
						" IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion WHERE ID_SOI_APORTANTE = :idSoiAportante]" +
						"[" + aportantes + "]", se);		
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
	 * A null municipio, user, IP or date is written as SQL NULL. The user and IP are upper-cased
	 * before binding, so "ana" is stored as "ANA".
	 */
	private void bindUpdateStatementClaseAportanteIdMunicipio(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		if (aportanteVO.getIdSoiMunicipio() != null){
			stm.setLongAtName("idSoiMunicipio", aportanteVO.getIdSoiMunicipio());						
		}else{
			stm.setNullAtName("idSoiMunicipio", Types.NUMERIC);
		}		
		//Setear Usuario de Modificacion
		if (aportanteVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", aportanteVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		//Setear IP de Modificacion
		if (aportanteVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", aportanteVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		//Setear Fecha de Modificacion
		if (aportanteVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		// Unboxed to long, so a null aportante id throws NullPointerException. That exception is
		// not caught by the method's SQLException handler.
		stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());		
	}

	
	/**
	 * Shared by the batched single-row update and the in-list update. String values are stored
	 * exactly as given, and null strings are bound as CHAR nulls. Each value is bound by name, so
	 * the order of these steps does not matter.
	 */
	private void bindUpdateClaseAportante(PreparedStatement ps, AportanteVO aportanteVO) throws SQLException{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;

		if (aportanteVO.getIpModificacion() != null){
			stm.setStringAtName("ipModificacion", aportanteVO.getIpModificacion());
		}else{
			stm.setNullAtName("ipModificacion", Types.CHAR);
		}

		if (aportanteVO.getUsuarioModificacion() != null){
			stm.setStringAtName("usuarioModificacion", aportanteVO.getUsuarioModificacion());
		}else{
			stm.setNullAtName("usuarioModificacion", Types.CHAR);
		}

		if (aportanteVO.getFechaModificacion() != null){
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(aportanteVO.getFechaModificacion()));
		}else{
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}

		if (aportanteVO.getIdSoiClaseAportante() != null){
			stm.setIntAtName("idSoiClaseAportante", aportanteVO.getIdSoiClaseAportante());
		}else{
			stm.setNullAtName("idSoiClaseAportante", Types.NUMERIC);
		}
		
		// Only SQL_UPD_CLASE_APT contains :idSoiAportante; the in-list statement identifies its
		// rows through the idApte markers instead.
		if (aportanteVO.getIdSoiAportante() != null){
			stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());
		}
	}
	
	
	/**
	 * Looks up the active aportante with the given identification type and number, and returns
	 * null when there is none. The number is bound exactly as given, whereas the search methods
	 * below upper-case it first.
	 */
	public AportanteDTO consultarAportante(Integer idSoiTpIdentificacion,
			String numeroIdentificacion) throws ApplicationException {
		OraclePreparedStatement stm = null;
		ResultSet rst = null;
		StringBuilder sqlConsultarAportante = new StringBuilder();
		AportanteDTO aportanteDTO = null;
		try {
			sqlConsultarAportante.append(SQL_BASE);
			sqlConsultarAportante.append(" AND SA.ID_SOI_TP_IDENTIFICACION= :ID_SOI_TP_IDENTIFICACION AND ");
			sqlConsultarAportante.append(" SA.NUMERO_IDENTIFICACION= :NUMERO_IDENTIFICACION AND ");
			sqlConsultarAportante.append(" SA.VIGENTE= :VIGENTE ");
			Connection conn = getConnection();
			stm = (OraclePreparedStatement) conn.prepareStatement(sqlConsultarAportante.toString());
			stm.setIntAtName("ID_SOI_TP_IDENTIFICACION", idSoiTpIdentificacion);
			stm.setStringAtName("NUMERO_IDENTIFICACION", numeroIdentificacion);
			stm.setIntAtName("VIGENTE", 1);
			rst = stm.executeQuery();
			// When several rows match, only the first one in the database's return order is
			// mapped.
			if (rst.next()) {
				aportanteDTO = construirAportanteDTO(rst);
			}
			logger.debug("[OracleAportanteROE.consultarAportante(Integer idSoiTpIdentificacion, String numeroIdentificacion)]["+sqlConsultarAportante+"]"+
					"[IdTpIdentificacion="+idSoiTpIdentificacion+", NumeroIdentificacion="+numeroIdentificacion+"]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.consultarAportante(Integer idSoiTpIdentificacion, String numeroIdentificacion)]["+sqlConsultarAportante+"]"+
					"[IdTpIdentificacion="+idSoiTpIdentificacion+", NumeroIdentificacion="+numeroIdentificacion+"]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally{
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			if (stm != null) {
				try {
					stm.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return aportanteDTO;
	}
	
	
	/**
	 * Writes the presentation form, CCF and ARP of one aportante. A null CCF or ARP is written as
	 * a literal NULL in the SQL text rather than bound. For example, CCF 5 with a null ARP gives
	 * "... ID_CCF = :idCcf, ID_ARP = null WHERE ID_SOI_APORTANTE = :idSoiAportante".
	 */
	public void updateAportantePlanilla(AportanteVO aportanteVO) throws ApplicationException {
		OraclePreparedStatement stm = null;
		StringBuilder sqlUpdateAportante = new StringBuilder("UPDATE SOI_APORTANTE SET ID_SOI_FORMA_PRESENTACION = :idSoiFormaPresentacion ");
		try {
			Connection conn = getConnection();
			if (aportanteVO.getIdCcf() != null){
				sqlUpdateAportante.append(", ID_CCF = :idCcf");
			}else{
				sqlUpdateAportante.append(", ID_CCF = null");
			}			
			if (aportanteVO.getIdArp() != null){
				sqlUpdateAportante.append(", ID_ARP = :idArp");
			}else{
				sqlUpdateAportante.append(", ID_ARP = null");
			}
			sqlUpdateAportante.append(" WHERE ID_SOI_APORTANTE = :idSoiAportante");
			logger.info("Update Aportante CCF y ARP " + sqlUpdateAportante.toString());
			stm = (OraclePreparedStatement) conn.prepareStatement(sqlUpdateAportante.toString());
			// The aportante id and the presentation form are unboxed when bound, so a null in
			// either throws NullPointerException.
			stm.setLongAtName("idSoiAportante", aportanteVO.getIdSoiAportante());
			stm.setIntAtName("idSoiFormaPresentacion", aportanteVO.getIdSoiFormaPresentacion());
			// These checks have to mirror the ones that built the text, since a marker exists only
			// when its value is non-null.
			if (aportanteVO.getIdCcf() != null) {
				stm.setIntAtName("idCcf", aportanteVO.getIdCcf());
			}
			if (aportanteVO.getIdArp() != null) {
				stm.setIntAtName("idArp", aportanteVO.getIdArp());
			}
			logger.debug("[OracleAportanteDAO.updateAportantePlanilla(AportanteVO)]"+
					"[" + sqlUpdateAportante + "]");
			stm.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteDAO.updateAportantePlanilla(AportanteVO)]" +
						"[" + sqlUpdateAportante + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (stm != null) {
				try {
					stm.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
	
	

	/**
	 * Returns the id of the first aportante matching the VO's vigente value, identification type
	 * and number, or null when none matches. All three VO values are unboxed or bound directly, so
	 * the vigente and type values must be non-null.
	 */
	public Long findconsultarAportanteROE(AportanteVO aportanteVO) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;		
		Long idSoiAportante =null;
		try {
			Connection conn = getConnection();		
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APORTANTE_VIGENTE_POR_IDENTIFICACION);
			ps.setIntAtName("vigente", aportanteVO.getVigente());
			ps.setIntAtName("id_soi_tp_identificacion", aportanteVO.getIdSoiTpIdentificacion());
			ps.setStringAtName("numero_identificacion", aportanteVO.getNumeroIdentificacion());
			rst = ps.executeQuery();			
			if (rst.next()) {				
				idSoiAportante = rst.getLong("ID_SOI_APORTANTE");
			}			
			logger.debug("[OracleAportanteROE.findconsultarAportanteROE(AportanteVO)]" +
					"[SELECT id_soi_aportante FROM soi_aportante WHERE vigente=:vigente AND id_soi_tp_identificacion=:id_soi_tp_identificacion AND numero_identificacion=:numero_identificacion]" +
					"[" + aportanteVO + "]");
			return idSoiAportante;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.findconsultarAportanteROE(AportanteVO)][SELECT id_soi_aportante FROM soi_aportante WHERE vigente=:vigente AND id_soi_tp_identificacion=:id_soi_tp_identificacion AND numero_identificacion=:numero_identificacion]" +
					"["+aportanteVO+"]");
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
	 * Paged search by identification number, with the type as an optional filter. A null or empty
	 * number returns an empty list without touching the database. Unlike the overload without
	 * paging, this one applies no VIGENTE filter, so inactive records are listed too.
	 * contarRegistrosAportantes applies the same conditions, so its count matches the rows these
	 * pages cover.
	 */
	public Collection<AportanteDTO> buscarInfomacionAportantes(AportanteDTO aportanteDTO, Integer numPagina, Integer cantRegs) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AportanteDTO> aportantesEncontrados = new ArrayList<AportanteDTO>();
		StringBuilder sqlPaginado = new StringBuilder();
		StringBuilder sql = new StringBuilder(SQL_BASE);
		try {
			if(aportanteDTO.getNumeroIdentificacion() == null || aportanteDTO.getNumeroIdentificacion().equals("")){
				return aportantesEncontrados;
			}
			
			// Page 3 with 10 rows per page gives regFinal 30 and regInicial 20, so rows 21 to 30
			// are returned. Page 1 gives rows 1 to 10. Page 0 gives regFinal 0, so no rows. A null
			// page number or size throws NullPointerException on unboxing.
			final int regFinal = numPagina * cantRegs;			
			final int regInicial = cantRegs * (numPagina -1);
			
			sql.append(" and SA.NUMERO_IDENTIFICACION=:PNumeroIdentificacion");
			if(aportanteDTO.getTipoIdentificacion() != null && !aportanteDTO.getTipoIdentificacion().equals("") ){
				sql.append(" and SA.ID_SOI_TP_IDENTIFICACION=:PTipoIdentificacion");
			}
			// Both select lists name every SQL_BASE alias again. A column added to SQL_BASE and
			// read in construirAportanteDTO must also be added to both lists here, or the read
			// fails with an SQLException that surfaces as SystemException.
			sqlPaginado.append("   SELECT");
			sqlPaginado.append("   CORREO_APORTANTE,INFO_VIA_CORREO,INFO_VIA_CELULAR, ");
			sqlPaginado.append("   ID_APORTANTE,");
			sqlPaginado.append("   NOMBRE_APORTANTE,");
			sqlPaginado.append("   TIPO_IDENTIFICACION,");
			sqlPaginado.append("   NUMERO_IDENTIFICACION,");
			sqlPaginado.append("   DIGITO_VERIFICACION,");
			sqlPaginado.append("   ID_CLASE_APORTANTE,");
			sqlPaginado.append("   ID_TIPO_APORTANTE,");
			sqlPaginado.append("   TIPO_EMPRESA,");
			sqlPaginado.append("   ID_FORMA_PRESENTACION,");
			sqlPaginado.append("   ID_TIPO_PERSONA,");
			sqlPaginado.append("   DIRECION_APORTANTE, ");
			sqlPaginado.append("   MUNICIPIO_APORTANTE,");
			sqlPaginado.append("   ID_ACTIVIDAD_ECONOMICA,");
			sqlPaginado.append("   TELEFONO_APORTANTE,");
			sqlPaginado.append("   EXTENSION_APORTANTE,");
			sqlPaginado.append("   FAX_APORTANTE,");
			sqlPaginado.append("   ID_RL_TIPO_IDENTIFICACION,");
			sqlPaginado.append("   RL_NUMERO_IDENTIFICACION,");
			sqlPaginado.append("   RL_PRIMER_NOMBRE,");
			sqlPaginado.append("   RL_SEGUNDO_NOMBRE,");
			sqlPaginado.append("   RL_PRIMER_APELLIDO,");
			sqlPaginado.append("   RL_SEGUNDO_APELLIDO,");
			sqlPaginado.append("   TIPO_ACCION,");
			sqlPaginado.append("   FECHA_INICIO_ACCION,");
			sqlPaginado.append("   FECHA_FIN_ACCION,");
			sqlPaginado.append("   ID_TIPO_PAGADOR,");
			sqlPaginado.append("   ID_TIPO_PERSONA_FINANCIERA,");
			sqlPaginado.append("   APORTE_MINEDU,");
			sqlPaginado.append("   ID_CCF,");
			sqlPaginado.append("   ID_ARP,");
			sqlPaginado.append("   FECHA_INICIO_VIGENCIA,");
			sqlPaginado.append("   VIGENTE,");
			sqlPaginado.append("   FECHA_FIN_VIGENCIA,");
			sqlPaginado.append("   CAUSA_FIN_VIGENCIA,");
			sqlPaginado.append("   APELLIDO_APORTANTE,");
			sqlPaginado.append("   NOMBRE_TIPO_DOCUMENTO,");
			sqlPaginado.append("   NOMBRE_EMPRESA,");
			sqlPaginado.append("   NOMBRE_TIPO_APORTANTE,");
			sqlPaginado.append("   ID_SOI_DEPARTAMENTO,");
			sqlPaginado.append("   MINIMO_COTIZANTES,");
			sqlPaginado.append("   MAXIMO_COTIZANTES,");
			sqlPaginado.append("   APORTE_CAJA_COMPENSACION,");
			sqlPaginado.append("   CELULAR ,");
			sqlPaginado.append("   codigoDepartamento, codigoMunicipio, FECHA_CREACION_EMPRESA ");
			sqlPaginado.append("   ,ACTUALIZO_INFORMACION, FECHA_ACT_INFORMACION, pago_electronico_oc ");
			sqlPaginado.append("   ,PERMITE_GENERACION_CSV, CANTIDAD_MAXIMA_ERRORES ");
			sqlPaginado.append("  \t\tfrom (");
			// rownum is assigned in the order rows come back. The middle layer stops at recFinal
			// and the outer layer drops the first recInicial rows. SQL_BASE has no ORDER BY, so
			// which records land on which page follows the database's return order.
			sqlPaginado.append("  \t\t\tselect rownum rn, ");
			sqlPaginado.append("   CORREO_APORTANTE,INFO_VIA_CORREO,INFO_VIA_CELULAR, ");
			sqlPaginado.append("   ID_APORTANTE,");
			sqlPaginado.append("   NOMBRE_APORTANTE,");
			sqlPaginado.append("   TIPO_IDENTIFICACION,");
			sqlPaginado.append("   NUMERO_IDENTIFICACION,");
			sqlPaginado.append("   DIGITO_VERIFICACION,");
			sqlPaginado.append("   ID_CLASE_APORTANTE,");
			sqlPaginado.append("   ID_TIPO_APORTANTE,");
			sqlPaginado.append("   TIPO_EMPRESA,");
			sqlPaginado.append("   ID_FORMA_PRESENTACION,");
			sqlPaginado.append("   ID_TIPO_PERSONA,");
			sqlPaginado.append("   DIRECION_APORTANTE, ");
			sqlPaginado.append("   MUNICIPIO_APORTANTE,");
			sqlPaginado.append("   ID_ACTIVIDAD_ECONOMICA,");
			sqlPaginado.append("   TELEFONO_APORTANTE,");
			sqlPaginado.append("   EXTENSION_APORTANTE,");
			sqlPaginado.append("   FAX_APORTANTE,");
			sqlPaginado.append("   ID_RL_TIPO_IDENTIFICACION,");
			sqlPaginado.append("   RL_NUMERO_IDENTIFICACION,");
			sqlPaginado.append("   RL_PRIMER_NOMBRE,");
			sqlPaginado.append("   RL_SEGUNDO_NOMBRE,");
			sqlPaginado.append("   RL_PRIMER_APELLIDO,");
			sqlPaginado.append("   RL_SEGUNDO_APELLIDO,");
			sqlPaginado.append("   TIPO_ACCION,");
			sqlPaginado.append("   FECHA_INICIO_ACCION,");
			sqlPaginado.append("   FECHA_FIN_ACCION,");
			sqlPaginado.append("   ID_TIPO_PAGADOR,");
			sqlPaginado.append("   ID_TIPO_PERSONA_FINANCIERA,");
			sqlPaginado.append("   APORTE_MINEDU,");
			sqlPaginado.append("   ID_CCF,");
			sqlPaginado.append("   ID_ARP,");
			sqlPaginado.append("   FECHA_INICIO_VIGENCIA,");
			sqlPaginado.append("   VIGENTE,");
			sqlPaginado.append("   FECHA_FIN_VIGENCIA,");
			sqlPaginado.append("   CAUSA_FIN_VIGENCIA,");
			sqlPaginado.append("   APELLIDO_APORTANTE,");
			sqlPaginado.append("   NOMBRE_TIPO_DOCUMENTO,");
			sqlPaginado.append("   NOMBRE_EMPRESA,");
			sqlPaginado.append("   NOMBRE_TIPO_APORTANTE,");
			sqlPaginado.append("   ID_SOI_DEPARTAMENTO,");
			sqlPaginado.append("   MINIMO_COTIZANTES,");
			sqlPaginado.append("   MAXIMO_COTIZANTES, ");
			sqlPaginado.append("   APORTE_CAJA_COMPENSACION,");
			sqlPaginado.append("   CELULAR,");
			sqlPaginado.append("   codigoDepartamento, codigoMunicipio, FECHA_CREACION_EMPRESA ");
			sqlPaginado.append("   ,ACTUALIZO_INFORMACION, FECHA_ACT_INFORMACION, pago_electronico_oc ");
			sqlPaginado.append("   ,PERMITE_GENERACION_CSV, CANTIDAD_MAXIMA_ERRORES ");
			sqlPaginado.append("  \tfrom (");
			sqlPaginado.append(sql.toString());
			sqlPaginado.append(" \t) b");
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" WHERE rn > :recInicial");
		
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			// The number is upper-cased before it is compared for equality, so it matches only
			// stored numbers written in upper case.
			ps.setStringAtName("PNumeroIdentificacion", aportanteDTO.getNumeroIdentificacion().toUpperCase());
			// Same condition as the one that appended the type filter, so the marker is bound
			// exactly when it exists in the text.
			if(aportanteDTO.getTipoIdentificacion() != null && !aportanteDTO.getTipoIdentificacion().equals("")){
				ps.setIntAtName("PTipoIdentificacion", aportanteDTO.getTipoIdentificacion());
			}
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);
			
			rst = ps.executeQuery();
			AportanteDTO usuarioAportante = null;
			while (rst.next()) {
				usuarioAportante = construirAportanteDTO(rst);
				aportantesEncontrados.add(usuarioAportante);
			}
			logger.debug("[OracleAportanteROE.buscarInfomacionAportantes()][" +sql);
			return aportantesEncontrados;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.buscarInfomacionUsuarios()][" + sql, se);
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
	 * Returns the count from SQL_CONSULTA_EXISTENCIA_SUCDEP_3006 for the DTO's aportante id, with
	 * vigente fixed at 1. The result is 0 when there are no such links, and callers compare it
	 * against zero or use it as a count. The id is unboxed, so it must be non-null.
	 */
	public int existenciaSucDep3006(AportanteDTO aportanteDTO) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql = new StringBuilder(SQL_CONSULTA_EXISTENCIA_SUCDEP_3006);
		int cantReg = 0;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setLongAtName("idAportante", aportanteDTO.getIdAportante());
			ps.setIntAtName("vigente", 1);
			rst = ps.executeQuery();
			if(rst.next()) {
				cantReg = rst.getInt("cant_regs");
			}
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.existenciaSucDep3006()][" + sql);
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
		return cantReg;
	}
	
	
	/**
	 * Counts the rows that the paged buscarInfomacionAportantes would cover, using the same number
	 * and optional type filters, so callers can work out the page total. For example, 25 rows at
	 * 10 per page means 3 pages. A null or empty number returns 0 without running the query.
	 */
	public int contarRegistrosAportantes(AportanteDTO aportanteDTO) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sqlContarRegs = new StringBuilder();
		try {
			sqlContarRegs.append("  select count(0) cant_regs from ( ");
			Connection conn = getConnection();
			if(aportanteDTO.getNumeroIdentificacion() == null || aportanteDTO.getNumeroIdentificacion().equals("")){
				return 0;
			}
			sqlContarRegs.append(SQL_BASE);
			sqlContarRegs.append(" and SA.NUMERO_IDENTIFICACION=:PNumeroIdentificacion");
			if(aportanteDTO.getTipoIdentificacion() != null && !aportanteDTO.getTipoIdentificacion().equals("") ){
				sqlContarRegs.append(" and SA.ID_SOI_TP_IDENTIFICACION=:PTipoIdentificacion");
			}
			// Closes the count subquery after the optional filters, so those filters end up inside
			// it.
			sqlContarRegs.append(")");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlContarRegs.toString());
			ps.setStringAtName("PNumeroIdentificacion", aportanteDTO.getNumeroIdentificacion().toUpperCase());
			if(aportanteDTO.getTipoIdentificacion() != null && !aportanteDTO.getTipoIdentificacion().equals("")){
				ps.setIntAtName("PTipoIdentificacion", aportanteDTO.getTipoIdentificacion());
			}
			rst = ps.executeQuery();
			if (rst.next()) {
				// A count query always returns one row, so this is the normal exit. The return 0
				// below is reached only if no row comes back.
				return rst.getInt("cant_regs");
			}
			logger.debug("[OracleClaseAportanteROE.contarBuscarInfomacionUsuariosAportantes()][" + sqlContarRegs);
			return 0;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlContarRegs);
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
	 * @param aportanteDTO
	 * @return Collection<AportanteDTO>
	 * @throws com.raltetix.exception.ApplicationException
	 */
	
	
	public Collection<AportanteDTO> buscarInfomacionAportantes(AportanteDTO aportanteDTO) throws ApplicationException {
		// Search without paging: returns every active aportante with the given number, optionally
		// also matching the type. When the DTO is marked as migrated, it also requires
		// aportante_migrado = 1 and apte_migrado_act_datos = 0. A null or empty number gives an
		// empty list without querying.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AportanteDTO> aportantesEncontrados = new ArrayList<AportanteDTO>();
		StringBuilder sql = new StringBuilder(SQL_BASE);
		
		try {
			if (aportanteDTO.getNumeroIdentificacion() == null || aportanteDTO.getNumeroIdentificacion().equals("")) {
				return aportantesEncontrados;
			}
			sql.append(" and SA.NUMERO_IDENTIFICACION=:PNumeroIdentificacion");
			
			if(aportanteDTO.getTipoIdentificacion() != null && !aportanteDTO.getTipoIdentificacion().equals("") ){
				sql.append(" and SA.ID_SOI_TP_IDENTIFICACION=:PTipoIdentificacion");
			}

			sql.append(" and SA.VIGENTE=:PVigente ");
			
			if(aportanteDTO.isAportanteMigrado()){
				sql.append(" and SA.aportante_migrado=:PAportanteMigrado");
				sql.append(" and SA.apte_migrado_act_datos=:PApteMigradoActDatos");
			}
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());

			// Upper-cased for the same reason as in the paged search: the comparison is an exact
			// equality.
			ps.setStringAtName("PNumeroIdentificacion", aportanteDTO.getNumeroIdentificacion().toUpperCase());
			
			if(aportanteDTO.getTipoIdentificacion() != null && !aportanteDTO.getTipoIdentificacion().equals("")){
				ps.setIntAtName("PTipoIdentificacion", aportanteDTO.getTipoIdentificacion());
			}
			if(aportanteDTO.isAportanteMigrado()){
				ps.setIntAtName("PAportanteMigrado", 1);
				ps.setIntAtName("PApteMigradoActDatos", 0);
			}
			// The binds are named, so binding PVigente last is fine even though its marker sits
			// before the migrated filters in the text.
			ps.setIntAtName("PVigente", 1);
			rst = ps.executeQuery();
			AportanteDTO usuarioAportante = null;
			while (rst.next()) {
				usuarioAportante = construirAportanteDTO(rst);
				aportantesEncontrados.add(usuarioAportante);
			}

			logger.debug("[OracleAportanteROE.buscarInfomacionAportantes()][" + sql);
			return aportantesEncontrados;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.buscarInfomacionUsuarios()][" + sql);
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
	 * Same filters as the search without paging, but it runs on SQL_APTE_INFO_ADMIN_USER. Each
	 * active aportante can therefore appear once per administrator link in state 1, and each row
	 * also carries that link's user and role ids.
	 */
	public Collection<AportanteDTO> buscarInfomacionAptesConInfoAdminUsuario(AportanteDTO aportanteDTO) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<AportanteDTO> aportantesEncontrados = new ArrayList<AportanteDTO>();
		StringBuilder sql = new StringBuilder(SQL_APTE_INFO_ADMIN_USER);
		
		try {
			if (aportanteDTO.getNumeroIdentificacion() == null || aportanteDTO.getNumeroIdentificacion().equals("")) {
				return aportantesEncontrados;
			}
			sql.append(" and SA.NUMERO_IDENTIFICACION=:PNumeroIdentificacion");
			
			if(aportanteDTO.getTipoIdentificacion() != null && !aportanteDTO.getTipoIdentificacion().equals("") ){
				sql.append(" and SA.ID_SOI_TP_IDENTIFICACION=:PTipoIdentificacion");
			}

			sql.append(" and SA.VIGENTE=:PVigente ");
			
			if(aportanteDTO.isAportanteMigrado()){
				sql.append(" and SA.aportante_migrado=:PAportanteMigrado");
				sql.append(" and SA.apte_migrado_act_datos=:PApteMigradoActDatos");
			}
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// The role marker is part of SQL_APTE_INFO_ADMIN_USER itself rather than an optional
			// filter, so it is always bound.
			ps.setIntAtName("rolAdministrador", RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol());
			ps.setStringAtName("PNumeroIdentificacion", aportanteDTO.getNumeroIdentificacion().toUpperCase());
			
			if(aportanteDTO.getTipoIdentificacion() != null && !aportanteDTO.getTipoIdentificacion().equals("")){
				ps.setIntAtName("PTipoIdentificacion", aportanteDTO.getTipoIdentificacion());
			}
			if(aportanteDTO.isAportanteMigrado()){
				ps.setIntAtName("PAportanteMigrado", 1);
				ps.setIntAtName("PApteMigradoActDatos", 0);
			}
			ps.setIntAtName("PVigente", 1);
			rst = ps.executeQuery();
			AportanteDTO usuarioAportante = null;
			while (rst.next()) {
				usuarioAportante = construirAportanteConInfoAdminDTO(rst);
				aportantesEncontrados.add(usuarioAportante);
			}

			logger.debug("[OracleAportanteROE.buscarInfomacionAportantes()][" + sql);
			return aportantesEncontrados;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.buscarInfomacionUsuarios()][" + sql);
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
	 * Maps a row of SQL_APTE_INFO_ADMIN_USER. It reads only the columns that query selects, which
	 * is why it skips fields such as the caja aporte, mobile number and data-update values that
	 * construirAportanteDTO sets. Integer columns read with getInt become 0 when the column is
	 * NULL.
	 */
	private AportanteDTO construirAportanteConInfoAdminDTO(ResultSet rst) {
		AportanteDTO aportanteDTO = new AportanteDTO();
		try {
			aportanteDTO.setCorreo(rst.getString("CORREO_APORTANTE"));
			aportanteDTO.setIdAportante(rst.getLong("ID_APORTANTE"));
			aportanteDTO.setActividadEconomica(rst.getInt("ID_ACTIVIDAD_ECONOMICA"));
			aportanteDTO.setApellidoAportante(rst.getString("APELLIDO_APORTANTE"));
			aportanteDTO.setAporteMinEdu(rst.getInt("APORTE_MINEDU"));
			aportanteDTO.setCajaCompensacionFamiliar(rst.getInt("ID_CCF"));
			aportanteDTO.setCausaFinVigencia(rst.getString("CAUSA_FIN_VIGENCIA"));
			aportanteDTO.setDigitoVerificacion(rst.getString("DIGITO_VERIFICACION"));
			aportanteDTO.setDireccionAportante(rst.getString("DIRECION_APORTANTE"));
			aportanteDTO.setExtensionAportante(rst.getString("EXTENSION_APORTANTE"));
			aportanteDTO.setFaxAportante(rst.getString("FAX_APORTANTE"));
			aportanteDTO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_ACCION")));
			aportanteDTO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_ACCION")));
			aportanteDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_VIGENCIA")));
			aportanteDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_VIGENCIA")));
			aportanteDTO.setFormaPresentacion(rst.getInt("ID_FORMA_PRESENTACION"));
			aportanteDTO.setIdClaseAportante(rst.getInt("ID_CLASE_APORTANTE"));
			aportanteDTO.setIdDepartamentoAportante(rst.getInt("ID_SOI_DEPARTAMENTO"));
			aportanteDTO.setIdMunicipioAportante(rst.getInt("MUNICIPIO_APORTANTE"));
			aportanteDTO.setIdTipoAportante(rst.getInt("ID_TIPO_APORTANTE"));
			aportanteDTO.setIdTipoPagador(rst.getInt("ID_TIPO_PAGADOR"));
			aportanteDTO.setIdTipoPersonaFinanciera(rst.getString("ID_TIPO_PERSONA_FINANCIERA"));
			aportanteDTO.setNombreAportante(rst.getString("NOMBRE_APORTANTE"));
			aportanteDTO.setNombreEmpresa(rst.getString("NOMBRE_EMPRESA"));
			aportanteDTO.setNombreTipoAportante(rst.getString("NOMBRE_TIPO_APORTANTE"));
			aportanteDTO.setNombreTipoDocumento(rst.getString("NOMBRE_TIPO_DOCUMENTO"));
			aportanteDTO.setNumeroIdentificacion(rst.getString("NUMERO_IDENTIFICACION"));
			aportanteDTO.setRlPrimerApellido(rst.getString("RL_PRIMER_APELLIDO"));
			aportanteDTO.setRlPrimerNombre(rst.getString("RL_PRIMER_NOMBRE"));
			aportanteDTO.setRlSegundoApellido(rst.getString("RL_SEGUNDO_APELLIDO"));
			aportanteDTO.setRlSegundoNombre(rst.getString("RL_SEGUNDO_NOMBRE"));
			aportanteDTO.setRlTipoIdentificacion(rst.getString("ID_RL_TIPO_IDENTIFICACION"));
			aportanteDTO.setRlNumeroIdentificacion(rst.getString("RL_NUMERO_IDENTIFICACION"));
			aportanteDTO.setTelefonoAportante(rst.getString("TELEFONO_APORTANTE"));
			aportanteDTO.setTipoAccion(rst.getInt("TIPO_ACCION"));
			aportanteDTO.setTipoEmpresa(rst.getInt("TIPO_EMPRESA"));
			aportanteDTO.setTipoIdentificacion(rst.getInt("TIPO_IDENTIFICACION"));
			aportanteDTO.setTipoPersona(rst.getString("ID_TIPO_PERSONA"));
			aportanteDTO.setVigente(rst.getInt("VIGENTE"));
			aportanteDTO.setIdArp(rst.getInt("ID_ARP"));
			// getInt returns 0 for NULL, so a 0 here is taken as "no admin user" and stored as
			// null. The role below is handled the same way.
			if(rst.getInt("ID_USUARIO_ADMIN") != 0){
			aportanteDTO.setIdSegUsuarioApte(rst.getInt("ID_USUARIO_ADMIN"));
			}else{
			aportanteDTO.setIdSegUsuarioApte(null);
			}
			if(rst.getInt("ROL_USUARIO_APORTANTE") != 0){
			aportanteDTO.setIdSegRolApte(rst.getInt("ROL_USUARIO_APORTANTE"));
			}else{
			aportanteDTO.setIdSegRolApte(null);
			}
			// getBigDecimal tells NULL apart from 0 before getInt runs: NULL becomes null, while a
			// stored 0 stays 0.
			if(rst.getBigDecimal("MAXIMO_COTIZANTES") != null){
			aportanteDTO.setMaximoCotizantes(rst.getInt("MAXIMO_COTIZANTES"));
			}else{
			aportanteDTO.setMaximoCotizantes(null);
			}
			if(rst.getBigDecimal("MINIMO_COTIZANTES") != null){
			aportanteDTO.setMinimoCotizantes(rst.getInt("MINIMO_COTIZANTES"));
			}else{
			aportanteDTO.setMinimoCotizantes(null);
			}
			// When the column is NULL, the DTO flag keeps whatever default it has. A value of 1
			// sets true, and any other value, such as 0 or 2, sets false.
			if(rst.getBigDecimal("INFO_VIA_CELULAR") != null){
				if (rst.getBigDecimal("INFO_VIA_CELULAR").intValue()==1){
					aportanteDTO.setInfoViaCelular(true);	
				}else{
					aportanteDTO.setInfoViaCelular(false);
				}
			}
			if(rst.getBigDecimal("INFO_VIA_CORREO") != null){
				if (rst.getBigDecimal("INFO_VIA_CORREO").intValue()==1){
					aportanteDTO.setInfoViaCorreo(true);	
				}else{
					aportanteDTO.setInfoViaCorreo(false);
				}
			}
			aportanteDTO.setCodDepartamentoAportante(rst.getString("codigoDepartamento"));
			aportanteDTO.setCodMunicipioAportante(rst.getString("codigoMunicipio"));
			aportanteDTO.setFechaRegistroMercantil(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_CREACION_EMPRESA")));
			return aportanteDTO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.construirUsuarioAportanteDTO()]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
	}
	
	/**
	 * Consulta el aportante por su id
	 * @param idAportante
	 * @return AportanteDTO
	 * @throws ApplicationException
	 */
	
	
	public AportanteDTO findAportantesPorIdAportante(Long idAportante) throws ApplicationException {

		// variables de conexion
		OraclePreparedStatement ps = null;
		// Returns the aportante with the given id regardless of its vigente value, or null when
		// the id doesn't exist or a join in SQL_BASE finds no match. The id is unboxed, so it must
		// be non-null.
		ResultSet rst = null;
		AportanteDTO aportanteDTOFind = null;

		// sql
		final StringBuilder sql = new StringBuilder(SQL_BASE);

		try {
			sql.append(" AND SA.ID_SOI_APORTANTE = :idAportante");
			ps = (OraclePreparedStatement) super.getConnection().prepareStatement(sql.toString());
			ps.setLongAtName("idAportante", idAportante);
			rst = ps.executeQuery();
			if (rst.next()) {
				aportanteDTOFind = construirAportanteDTO(rst);
			}
			logger.debug("[OracleAportanteROE.findAportantesPorIdAportante()][" + sql);
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.findAportantesPorIdAportante()][" + sql, se);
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
		return aportanteDTOFind;
	}
	
	
	/**
	 * Maps one row of a query built on SQL_BASE. It is used by consultarAportante, both
	 * buscarInfomacionAportantes overloads and findAportantesPorIdAportante. The query must select
	 * every alias read here, including the ones SQL_APTE_INFO_ADMIN_USER lacks. Numeric columns
	 * read with getInt turn NULL into 0; for example, a NULL ID_CCF leaves the DTO's caja at 0.
	 */
	private AportanteDTO construirAportanteDTO(ResultSet rst) {
		AportanteDTO aportanteDTO = new AportanteDTO();
		try {
			aportanteDTO.setCorreo(rst.getString("CORREO_APORTANTE"));
			aportanteDTO.setIdAportante(rst.getLong("ID_APORTANTE"));
			aportanteDTO.setActividadEconomica(rst.getInt("ID_ACTIVIDAD_ECONOMICA"));
			aportanteDTO.setApellidoAportante(rst.getString("APELLIDO_APORTANTE"));
			aportanteDTO.setAporteMinEdu(rst.getInt("APORTE_MINEDU"));
			aportanteDTO.setCajaCompensacionFamiliar(rst.getInt("ID_CCF"));
			aportanteDTO.setCausaFinVigencia(rst.getString("CAUSA_FIN_VIGENCIA"));
			aportanteDTO.setDigitoVerificacion(rst.getString("DIGITO_VERIFICACION"));
			aportanteDTO.setDireccionAportante(rst.getString("DIRECION_APORTANTE"));
			aportanteDTO.setExtensionAportante(rst.getString("EXTENSION_APORTANTE"));
			aportanteDTO.setFaxAportante(rst.getString("FAX_APORTANTE"));
			aportanteDTO.setFechaFinAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_ACCION")));
			aportanteDTO.setFechaInicioAccion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_ACCION")));
			aportanteDTO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_VIGENCIA")));
			aportanteDTO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_VIGENCIA")));
			aportanteDTO.setFormaPresentacion(rst.getInt("ID_FORMA_PRESENTACION"));
			aportanteDTO.setIdClaseAportante(rst.getInt("ID_CLASE_APORTANTE"));
			aportanteDTO.setIdDepartamentoAportante(rst.getInt("ID_SOI_DEPARTAMENTO"));
			aportanteDTO.setIdMunicipioAportante(rst.getInt("MUNICIPIO_APORTANTE"));
			aportanteDTO.setIdTipoAportante(rst.getInt("ID_TIPO_APORTANTE"));
			aportanteDTO.setIdTipoPagador(rst.getInt("ID_TIPO_PAGADOR"));
			aportanteDTO.setIdTipoPersonaFinanciera(rst.getString("ID_TIPO_PERSONA_FINANCIERA"));
			aportanteDTO.setNombreAportante(rst.getString("NOMBRE_APORTANTE"));
			aportanteDTO.setNombreEmpresa(rst.getString("NOMBRE_EMPRESA"));
			aportanteDTO.setNombreTipoAportante(rst.getString("NOMBRE_TIPO_APORTANTE"));
			aportanteDTO.setNombreTipoDocumento(rst.getString("NOMBRE_TIPO_DOCUMENTO"));
			aportanteDTO.setNumeroIdentificacion(rst.getString("NUMERO_IDENTIFICACION"));
			aportanteDTO.setRlPrimerApellido(rst.getString("RL_PRIMER_APELLIDO"));
			aportanteDTO.setRlPrimerNombre(rst.getString("RL_PRIMER_NOMBRE"));
			aportanteDTO.setRlSegundoApellido(rst.getString("RL_SEGUNDO_APELLIDO"));
			aportanteDTO.setRlSegundoNombre(rst.getString("RL_SEGUNDO_NOMBRE"));
			aportanteDTO.setRlTipoIdentificacion(rst.getString("ID_RL_TIPO_IDENTIFICACION"));
			aportanteDTO.setRlNumeroIdentificacion(rst.getString("RL_NUMERO_IDENTIFICACION"));
			aportanteDTO.setTelefonoAportante(rst.getString("TELEFONO_APORTANTE"));
			aportanteDTO.setTipoAccion(rst.getInt("TIPO_ACCION"));
			aportanteDTO.setTipoEmpresa(rst.getInt("TIPO_EMPRESA"));
			aportanteDTO.setTipoIdentificacion(rst.getInt("TIPO_IDENTIFICACION"));
			aportanteDTO.setTipoPersona(rst.getString("ID_TIPO_PERSONA"));
			aportanteDTO.setVigente(rst.getInt("VIGENTE"));
			aportanteDTO.setIdArp(rst.getInt("ID_ARP"));
			aportanteDTO.setAporteCajaCompensacion(rst.getInt("APORTE_CAJA_COMPENSACION"));
			aportanteDTO.setCelularAportante(rst.getString("CELULAR"));
			aportanteDTO.setPagoElectronicoOtrosCanales(rst.getInt("pago_electronico_oc"));
			// The BigDecimal check keeps a NULL limit as null instead of letting getInt turn it
			// into 0.
			if(rst.getBigDecimal("MAXIMO_COTIZANTES") != null){
				aportanteDTO.setMaximoCotizantes(rst.getInt("MAXIMO_COTIZANTES"));
			}else{
				aportanteDTO.setMaximoCotizantes(null);
			}
			if(rst.getBigDecimal("MINIMO_COTIZANTES") != null){
				aportanteDTO.setMinimoCotizantes(rst.getInt("MINIMO_COTIZANTES"));
			}else{
				aportanteDTO.setMinimoCotizantes(null);
			}
			if(rst.getBigDecimal("INFO_VIA_CELULAR") != null){
				if (rst.getBigDecimal("INFO_VIA_CELULAR").intValue()==1){
					aportanteDTO.setInfoViaCelular(true);	
				}else{
					aportanteDTO.setInfoViaCelular(false);
				}
			}
			if(rst.getBigDecimal("INFO_VIA_CORREO") != null){
				if (rst.getBigDecimal("INFO_VIA_CORREO").intValue()==1){
					aportanteDTO.setInfoViaCorreo(true);	
				}else{
					aportanteDTO.setInfoViaCorreo(false);
				}
			}
			aportanteDTO.setCodDepartamentoAportante(rst.getString("codigoDepartamento"));
			aportanteDTO.setCodMunicipioAportante(rst.getString("codigoMunicipio"));
			aportanteDTO.setFechaRegistroMercantil(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_CREACION_EMPRESA")));
			// Se consultan los valores de actualizacion de los datos del aportante
			aportanteDTO.setActualizoInformacion(rst.getInt("ACTUALIZO_INFORMACION"));
			aportanteDTO.setFechaActInformacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_ACT_INFORMACION")));
			aportanteDTO.setNumeroMaximoErrores(rst.getInt("CANTIDAD_MAXIMA_ERRORES"));
			// Only the value 1 turns the CSV option on. Any other value, including NULL (read as
			// 0), leaves the DTO's default.
			if (rst.getInt("PERMITE_GENERACION_CSV") == 1) {
				aportanteDTO.setGenerarArchivoErroresCSV(true);
			}
			return aportanteDTO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.construirUsuarioAportanteDTO()]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
	}
	
	
	/**
	 * Checks the active NIT aportantes with the DTO's number, and records their ids and whether
	 * they are all of the cooperative type. Results are written into the DTO instead of being
	 * returned. Rows are read in database order until the first one of another type.
	 */
	public void findConsultarValidarAportanteLey1233PorDocumento(ResultadoValidacionNitCooperativaDTO dto) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();			
			int cantRegistros = 0;
			Integer tpDocumento = null;
			Integer tpAportante = null;
			boolean tipoAportanteValido = true;
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_CONSULTA_APORTANTE_POR_NUM_TIPO_DOC.toString());
			ps.setStringAtName("numeroIdentificacion", dto.getNumeroIdentificacion());
			ps.setIntAtName("tpIdentificacion", TipoIdentificacionType.NIT.getIdTpIdentificacion());
			ps.setIntAtName("vigente", 1);
			// A fresh list on every call, so ids from an earlier call don't carry over.
			dto.setIdSoiAportantes(new ArrayList<Long>());
			rst = ps.executeQuery();
			while (rst.next()) {
				cantRegistros++;
				tpDocumento = rst.getInt("id_soi_tp_identificacion");
				tpAportante = rst.getInt("id_soi_tp_aportante");
				// The first row of another aportante type stops the loop. Ids added before that
				// row stay in the list. For rows [cooperative, other], the list holds the first
				// id, existeAportante is true and esTipoAptValido is false.
				if (tpAportante != null && !tpAportante.equals(TipoAportantesType.COOPERATIVAS_Y_PRECOOPERAIVAS_DE_TRABAJO_ASOCIADO.getIdTpAportante())) {
					tipoAportanteValido = false;
					break;
				} else {
					dto.getIdSoiAportantes().add(rst.getLong("id_soi_aportante"));
					// Only ever set to true here. When no valid row is read, the flag keeps
					// whatever value the DTO already had.
					dto.setExisteAportante(true);
				}
			}
			dto.setEsTipoAptValido(tipoAportanteValido);
			if(!tipoAportanteValido) {
				dto.setTypeErrores(TipoErroresArchivoCooperativasType.ERROR_TP_APORTANTE);
			} else if (cantRegistros == 0 || cantRegistros > 1) {
				tpDocumento = TipoIdentificacionType.NIT.getIdTpIdentificacion();
			}
			dto.setIdSoiTpIdentificacion(tpDocumento);
			logger.debug("OracleAportanteROE.findConsultarValidarAportanteLey1233PorDocumento()");
		} catch (SQLException se) {
			logger.error("OracleAportanteROE.findConsultarValidarAportanteLey1233PorDocumento()", se);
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
	 * Returns one DTO per active aportante with the given number, whatever its identification
	 * type, and an empty collection when none match.
	 */
	public Collection<ResultadoValidacionNitMyPimesDTO> findConsultarAportanteMiPymesPorDocumento(String numeroDocumento) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ResultadoValidacionNitMyPimesDTO> resultados = new ArrayList<ResultadoValidacionNitMyPimesDTO>(); 
		try {
			Connection conn = getConnection();			
			ResultadoValidacionNitMyPimesDTO dto = null;
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_CONSULTA_APORTANTE_POR_NUM_DOC.toString());
			ps.setStringAtName("numeroIdentificacion", numeroDocumento);			
			ps.setIntAtName("vigente", 1);					
			rst = ps.executeQuery();
			while (rst.next()) {				
				dto = new ResultadoValidacionNitMyPimesDTO();
				dto.setIdSoiTpIdentificacion(rst.getInt("id_soi_tp_identificacion"));
				dto.setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
				dto.setIdSoiAportante(rst.getLong("id_soi_aportante"));
				dto.setNombreAportante(rst.getString("nombre"));
				dto.setDigitoVerificacion(rst.getString("DIGITO_VERIFICACION"));
				dto.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				boolean realizaAportesEsapMinedu = false;
				// A NULL column would read as 0 through getInt, so the flag is true only for a
				// non-null value of exactly 1.
				if (rst.getBigDecimal("APORTE_ESAP_MINEDU") != null && rst.getInt("APORTE_ESAP_MINEDU") == 1) {
					realizaAportesEsapMinedu = true;
				}
				dto.setRealizaAportesEsapMinedu(realizaAportesEsapMinedu);
				resultados.add(dto);
			}
			logger.debug("OracleAportanteROE.findConsultarAportanteMiPymesPorDocumento()");
		} catch (SQLException se) {
			logger.error("OracleAportanteROE.findConsultarAportanteMiPymesPorDocumento()", se);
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
		return resultados;
	}
	

	/**
	 * Returns one DTO per active aportante with the given type and number, together with its
	 * department and the email of an administrator link. The role id is fixed in the SQL text, so
	 * an aportante with two administrator links appears twice, each time with that link's email.
	 */
	public Collection<ResultadoValidacionNitApteClaseDDTO> findConsultarAportanteClaseDPorDocumento(String numeroDocumento, Integer tipoIdentificacion) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ResultadoValidacionNitApteClaseDDTO> resultados = new ArrayList<ResultadoValidacionNitApteClaseDDTO>(); 
		try {
			Connection conn = getConnection();			
			ResultadoValidacionNitApteClaseDDTO dto = null;
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_CONSULTA_APORTANTE_POR_TIPO_NUM_DOC.toString());
			ps.setStringAtName("numeroIdentificacion", numeroDocumento);			
			ps.setIntAtName("tipoIdentificacion", tipoIdentificacion);			
			ps.setIntAtName("vigente", 1);					
			rst = ps.executeQuery();
			while (rst.next()) {				
				dto = new ResultadoValidacionNitApteClaseDDTO();
				dto.setIdSoiTpIdentificacion(rst.getInt("id_soi_tp_identificacion"));
				dto.setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
				dto.setIdSoiAportante(rst.getLong("id_soi_aportante"));
				dto.setIdSoiTipoEmpresa(rst.getInt("id_soi_tp_empresa"));
				dto.setNombreAportante(rst.getString("nombre"));
				dto.setDigitoVerificacion(rst.getString("DIGITO_VERIFICACION"));
				dto.setIdSoiClaseAportante(rst.getInt("id_soi_clase_aportante"));
				dto.setIdSoiDepto(rst.getInt("id_soi_departamento"));
				// "codigo" here is the department code, the only column of that name the query
				// selects.
				dto.setCodSoiDepto(rst.getString("codigo"));
				dto.setEmail(rst.getString("Correo"));
				resultados.add(dto);
			}
			logger.debug("OracleAportanteROE.findConsultarAportanteMiPymesPorDocumento()");
		} catch (SQLException se) {
			logger.error("OracleAportanteROE.findConsultarAportanteMiPymesPorDocumento()", se);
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
		return resultados;
	}
	
	/**
	 * Obtiene los ids de todos los aportantes vigentes con un mismo documento, separados por coma
	 * @param numeroDocumento
	 * @return ids de los aportantes separados por coma
	 * @throws ApplicationException
	 */
	public String findConsultarAportantePorDocumento(String numeroDocumento) throws ApplicationException {
		// The query ignores identification type, so ids of every type with this number are joined.
		// Ids 12 and 15 give "12,15", and no match gives "". That format is what
		// agregarIdsAportantes parses, but an empty string passed there throws
		// NumberFormatException.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = getConnection();			
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_CONSULTA_APORTANTE_POR_NUM_DOC.toString());
			ps.setStringAtName("numeroIdentificacion", numeroDocumento);						
			ps.setIntAtName("vigente", 1);					
			rst = ps.executeQuery();
			StringBuilder idSoiAportantes = new StringBuilder();
			while (rst.next()) {
				// A comma goes before every id except the first, so the result has no leading or
				// trailing comma.
				if (idSoiAportantes.length() > 0){
					idSoiAportantes.append(",");
				}			
				idSoiAportantes.append(rst.getLong("id_soi_aportante"));
			}
			logger.debug("OracleAportanteROE.findConsultarValidarAportanteLey1233PorDocumento()");
			return idSoiAportantes.toString();
		} catch (SQLException se) {
			logger.error("OracleAportanteROE.findConsultarValidarAportanteLey1233PorDocumento()", se);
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
	 * @param apteNormatividadVO
	 * @param idAportantes
	 */
	
	
	public void updateMarcarFinVigenciaNormatividadAportantes(ApteNormatividadVO apteNormatividadVO, String idAportantes) throws ApplicationException {
		// Closes the active links of one normatividad for every aportante in the comma-separated
		// idAportantes, using one UPDATE statement. The list is parsed into numbered markers
		// exactly as in updateClaseAportantesMiPymes. A malformed list throws
		// NumberFormatException before the statement is prepared.
		PreparedStatement ps = null;
		final StringBuilder sql = new StringBuilder(SQL_UPD_MARCARFINVIGENCIAAPORTANTES);
		try {
			Connection conn = getConnection();
			final List<Long> ids = agregarIdsAportantes(sql, idAportantes);
			ps = conn.prepareStatement(sql.toString());
			bindUpdateStatementMarcarFinVigenciaAportantes(ps, apteNormatividadVO);
			bindIdsAportantes((OraclePreparedStatement) ps, ids);
			// The debug and error lines print the constant, not the text with the appended
			// markers.
			logger.debug("[OracleAportanteROE.updateMarcarFinVigenciaAportantes(ApteNormatividadVO)]"+
					"[" + SQL_UPD_MARCARFINVIGENCIAAPORTANTES + "]"+
					"[" + apteNormatividadVO + "]");
			ps.executeUpdate();			
		} catch (SQLException se) {			
			logger.error("[ERROR][OracleAportanteROE.updateMarcarFinVigenciaAportantes(ApteNormatividadVO)]" +
						"[" + SQL_UPD_MARCARFINVIGENCIAAPORTANTES + "]"+ 
						"[" + apteNormatividadVO +"]", se);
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
	 * Null values are bound as SQL NULL, and the cause, user and IP are upper-cased.
	 * vigenteConsulta is fixed at 1, so only links that are still active are changed, whatever new
	 * vigente value the VO carries.
	 */
	private void bindUpdateStatementMarcarFinVigenciaAportantes(PreparedStatement ps, ApteNormatividadVO apteNormatividadVO) throws SQLException {
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		//Setear Vigencia
		if (apteNormatividadVO.getVigente() != null){
			stm.setIntAtName("vigente", apteNormatividadVO.getVigente());
		}else{
			stm.setNullAtName("vigente", Types.NUMERIC);
		}
		//Setear Fecha Fin de Vigencia
		if (apteNormatividadVO.getFechaFinVigencia() != null) {
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaFinVigencia()));
		} else {
			stm.setNullAtName("fechaFinVigencia", Types.TIMESTAMP);
		}
		//Setear Causa del Fin de Vigencia
		if (apteNormatividadVO.getCausaFinVigencia() != null) {
			stm.setStringAtName("causaFinVigencia", apteNormatividadVO.getCausaFinVigencia().toUpperCase());
		} else {
			stm.setNullAtName("causaFinVigencia", Types.VARCHAR);
		}
		//Setear Fecha de Modificacion
		if (apteNormatividadVO.getFechaModificacion() != null) {
			stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(apteNormatividadVO.getFechaModificacion()));
		} else {
			stm.setNullAtName("fechaModificacion", Types.TIMESTAMP);
		}
		//Setear Usuario de Modificacion
		if (apteNormatividadVO.getUsuarioModificacion() != null) {
			stm.setStringAtName("usuarioModificacion", apteNormatividadVO.getUsuarioModificacion().toUpperCase());
		} else {
			stm.setNullAtName("usuarioModificacion", Types.VARCHAR);
		}
		//Setear IP de Modificacion
		if (apteNormatividadVO.getIpModificacion() != null) {
			stm.setStringAtName("ipModificacion", apteNormatividadVO.getIpModificacion().toUpperCase());
		} else {
			stm.setNullAtName("ipModificacion", Types.VARCHAR);
		}
		stm.setIntAtName("vigenteConsulta", 1);
		// getIdSoiNormatividad must be non-null; it is narrowed with intValue and then bound as a
		// long.
		stm.setLongAtName("idSoiNormatividad", apteNormatividadVO.getIdSoiNormatividad().intValue());
	}
	
	/**
	 * 
	 * @param idSoiAportante
	 * @throws com.raltetix.exception.ApplicationException
	 */
	
	
	public void updateMarcarActualizacionDatosAportante(Long idSoiAportante) throws ApplicationException {
		// Marks one aportante as having updated its data, with the database supplying the date.
		// The id is unboxed, so it must be non-null.
		OraclePreparedStatement stm = null;
		StringBuilder sqlUpdateAportante = new StringBuilder(SQL_UPD_ACT_DATOS_APORTANTE);
		try {
			Connection conn = getConnection();			
			logger.info("Update Actualizaci\u00c3\u00b3n Datos Aportante " + sqlUpdateAportante.toString());
			stm = (OraclePreparedStatement) conn.prepareStatement(sqlUpdateAportante.toString());
			stm.setLongAtName("idSoiAportante", idSoiAportante);						
			logger.debug("[OracleAportanteDAO.updateAportantePlanilla(AportanteVO)]"+
					"[" + sqlUpdateAportante + "]");
			stm.executeUpdate();
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteDAO.updateMarcarActualizacionDatosAportante(Long idSoiAportante)]" +
						"[" + sqlUpdateAportante + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (stm != null) {
				try {
					stm.close();
				} catch (SQLException se) {
					logger.warn("Excepci?n al cerrar statement: ", se);
				}
			}
		}
	}
	

	/**
	 * Paged list of the aportantes actively linked to one user, filtered to one aportante when
	 * both the identification type and a non-blank number are given. It uses the same page
	 * arithmetic as buscarInfomacionAportantes, and contarInfomacionAportantesAsociados counts the
	 * same rows.
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	
	
	public Collection<AportanteDTO> buscarInfomacionAportantesAsociados(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO,
			Integer numPagina, Integer numRegistros) throws ApplicationException {
		StringBuilder sqlTmp = null;
		StringBuilder sqlPaginado = new StringBuilder();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean existeFiltroDocumentoAportante = false; 
		
		final Collection<AportanteDTO> usuariosAportantesEncontrados = new ArrayList<AportanteDTO>();
		// These are computed before the try block. Page 2 with 20 rows per page covers rows 21 to
		// 40, and a null argument throws NullPointerException here.
		final int regFinal = numPagina * numRegistros;			
		final int regInicial = numRegistros * (numPagina -1);
		sqlTmp = new StringBuilder();
		// Copies the shared builder's contents, so the appended filters never reach the field.
		sqlTmp.append(SQL_APORTANTE_ASOCIADOS);

		try {
			Connection conn = getConnection();
			// A number made only of spaces doesn't count as a filter. When the filter applies, the
			// number is bound untrimmed, so surrounding spaces take part in the comparison.
			if(consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante()!=null &&
			        consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante()!=null &&
			        !consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante().trim().equals("")){
				sqlTmp.append("\tAND aportante.id_soi_tp_identificacion = :PidTipoIdentificacion");
				sqlTmp.append("\tAND aportante.numero_identificacion = :PnumeroIdentificacion");
				existeFiltroDocumentoAportante = true;
			}
			
			//parte de la consulta paginada
			sqlPaginado.append("  SELECT id_soi_aportante, ");
			sqlPaginado.append("  \tidentificador_usuario, ");
			sqlPaginado.append("  \tprimer_nombre_usuario, ");
			sqlPaginado.append("  \tprimer_apellido_usuario, ");
			sqlPaginado.append("  \testado_usuario, ");
			sqlPaginado.append("  \tcuenta_usuario, ");
			sqlPaginado.append("  \tid_tipo_identificacion, ");
			sqlPaginado.append("  \tnumero_identificacion, ");
			sqlPaginado.append("  \trazon_social ");
			sqlPaginado.append("  FROM (");
			// SQL_APORTANTE_ASOCIADOS has no ORDER BY, so numero_fila follows the database's
			// return order.
			sqlPaginado.append("  \t\tselect rownum numero_fila, ");
			sqlPaginado.append("  \t\t\tid_soi_aportante, ");
			sqlPaginado.append("  \t\t\tidentificador_usuario, ");
			sqlPaginado.append("  \t\t\tprimer_nombre_usuario, ");
			sqlPaginado.append("  \t\t\tprimer_apellido_usuario, ");
			sqlPaginado.append("  \t\t\testado_usuario, ");
			sqlPaginado.append("  \t\t\tcuenta_usuario, ");
			sqlPaginado.append("  \t\t\tid_tipo_identificacion, ");
			sqlPaginado.append("  \t\t\tnumero_identificacion, ");
			sqlPaginado.append("  \t\t\trazon_social ");
			sqlPaginado.append("  \tFROM ( ");
			sqlPaginado.append(sqlTmp.toString());
			sqlPaginado.append(" \t) b");
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" WHERE numero_fila > :recInicial");
			
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			// The user id is unboxed, so it must be non-null; the marker is in
			// SQL_APORTANTE_ASOCIADOS and is always present.
			ps.setIntAtName("idSegUsuario", consultaUsuarioAportanteDTO.getIdSegUsuario());
			if(existeFiltroDocumentoAportante){
				ps.setIntAtName("PidTipoIdentificacion", consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante());
				ps.setStringAtName("PnumeroIdentificacion", consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante());
			}
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);

			rst = ps.executeQuery();
			AportanteDTO usuarioAportante = null;
			while (rst.next()) {
				usuarioAportante = construirInformacionAportanteDTO(rst, true);
				usuariosAportantesEncontrados.add(usuarioAportante);
			}
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionAportantesAsociados()][" + sqlTmp);
			return usuariosAportantesEncontrados;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionAportantesAsociados()][" + sqlTmp);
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
	 * Counts the rows that buscarInfomacionAportantesAsociados pages through, built from the same
	 * text and the same filter condition, so page totals line up. The count comes back as a boxed
	 * long and is 0 when no row is read.
	 */
	public Long contarInfomacionAportantesAsociados(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO) throws ApplicationException {
		StringBuilder sqlTmp = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean existeFiltroDocumentoAportante = false; 
		
		long registros = 0;
		sqlTmp = new StringBuilder();
		sqlTmp.append("\tSELECT distinct count(0) cantidad_regs FROM (");
		sqlTmp.append(SQL_APORTANTE_ASOCIADOS);

		try {
			Connection conn = getConnection();
			if(consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante()!=null &&
			        consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante()!=null &&
			        !consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante().trim().equals("")){
				sqlTmp.append("\tAND aportante.id_soi_tp_identificacion = :PidTipoIdentificacion");
				sqlTmp.append("\tAND aportante.numero_identificacion = :PnumeroIdentificacion");
				existeFiltroDocumentoAportante = true;
			}
			// Closes the count subquery after the optional filters, so those filters apply inside
			// it.
			sqlTmp.append(")");
			
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());
			ps.setIntAtName("idSegUsuario", consultaUsuarioAportanteDTO.getIdSegUsuario());
			if(existeFiltroDocumentoAportante){
				ps.setIntAtName("PidTipoIdentificacion", consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante());
				ps.setStringAtName("PnumeroIdentificacion", consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante());
			}
			rst = ps.executeQuery();
			if (rst.next()) {
				registros = rst.getLong("cantidad_regs");
			}
			logger.debug("[OracleClaseAportanteROE.contarInfomacionAportantesAsociados()][" + sqlTmp);
			return registros;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.contarInfomacionAportantesAsociados()][" + sqlTmp);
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
	 * Builds a DTO from a row of SQL_APORTANTE_ASOCIADOS, reading the aliases that query defines.
	 * The identification type id is translated into the code of the matching
	 * TipoIdentificacionType constant.
	 */
	private AportanteDTO construirInformacionAportanteDTO(ResultSet rst, boolean isPaginado) {
		Integer tipIdentificacion = null;
		AportanteDTO aportanteDTO = new AportanteDTO();
		try {
			aportanteDTO.setIdentificadorUsuario(rst.getInt("identificador_usuario"));
			aportanteDTO.setIdAportante(rst.getLong("id_soi_aportante"));
			aportanteDTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
			aportanteDTO.setNombreAportante(rst.getString("razon_social"));
			tipIdentificacion = rst.getInt("id_tipo_identificacion");
			aportanteDTO.setTipoIdentificacion(tipIdentificacion);
			// Ids 1 to 6 and 8 map to the constants named in the switch. Any other id, including 7
			// and the 0 that getInt returns for NULL, leaves the document code unset.
			switch (tipIdentificacion) {
				case 1:
					aportanteDTO.setTipoDocumentoAportante(TipoIdentificacionType.CEDULA_DE_CIUDADANIA.getCodTpIdentificacion());
					break;
				case 2:
					aportanteDTO.setTipoDocumentoAportante(TipoIdentificacionType.NIT.getCodTpIdentificacion());
					break;
				case 3:
					aportanteDTO.setTipoDocumentoAportante(TipoIdentificacionType.TARJETA_DE_IDENTIDAD.getCodTpIdentificacion());
					break;
				case 4:
					aportanteDTO.setTipoDocumentoAportante(TipoIdentificacionType.REGISTRO_CIVIL.getCodTpIdentificacion());
					break;
				case 5:
					aportanteDTO.setTipoDocumentoAportante(TipoIdentificacionType.PASAPORTE.getCodTpIdentificacion());
					break;
				case 6:
					aportanteDTO.setTipoDocumentoAportante(TipoIdentificacionType.CEDULA_DE_EXTRANJERIA.getCodTpIdentificacion());
					break;
				case 8:
					aportanteDTO.setTipoDocumentoAportante(TipoIdentificacionType.CARNE_DIPLOMATICO.getCodTpIdentificacion());
					break;
				default:
					break;
			}
			return aportanteDTO;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.construirInformacionAportanteDTO()]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
	}
	
	
	/**
	 * Daily summary of Soi_Actualizar_Apte rows within a date range, one row per calendar day. The
	 * rows come back in date order, paged the same way as the other searches.
	 * contarActualizacionesApt gives the matching total number of days.
	 */
	public PagedTableDTO<ActualizacionApteDTO> consultarActualizacionesApt(Calendar fechainicio, Calendar fechaFin, Integer numPagina, Integer numRegistros) {
		final StringBuilder sentencia = new StringBuilder();
		sentencia.append("SELECT fecha_actualizacion, ");
		sentencia.append("total_Registros, ");
		sentencia.append("reg_salida, ");
		sentencia.append("registros_ok ");
		sentencia.append("FROM ");
		sentencia.append("(SELECT rownum numero_fila,  ");
		sentencia.append("fecha_actualizacion, ");
		sentencia.append("total_Registros, ");
		sentencia.append("reg_salida, ");
		sentencia.append("registros_ok ");
		sentencia.append(" FROM ");
		// TRUNC drops the time, so all rows of one day fall into a single group. State 3 is
		// counted in reg_salida and state 0 in registros_ok; rows in any other state count only
		// toward total_Registros.
		sentencia.append("(SELECT TRUNC(apte.Fecha_Actualizacion) fecha_actualizacion, ");
		sentencia.append("COUNT(*) total_Registros, ");
		sentencia.append("SUM( ");
		sentencia.append("CASE apte.estado ");
		sentencia.append("WHEN 3 ");
		sentencia.append("THEN 1 ");
		sentencia.append("ELSE 0 ");
		sentencia.append("END) reg_salida, ");
		sentencia.append(" SUM( ");
		sentencia.append(" CASE apte.estado ");
		sentencia.append("WHEN 0 ");
		sentencia.append("THEN 1 ");
		sentencia.append("ELSE 0 ");
		sentencia.append("END) registros_ok ");
		sentencia.append("FROM Soi_Actualizar_Apte apte ");
		// BETWEEN includes both ends and compares full times. A fechaFin at midnight therefore
		// leaves out rows later on that same day.
		sentencia.append("WHERE Apte.Fecha_Actualizacion BETWEEN :PFecha1 AND :PFecha2 ");
		sentencia.append("GROUP BY TRUNC(apte.Fecha_Actualizacion) ");
		// Ordering before rownum is applied means each page covers consecutive days, unlike the
		// other paged queries here.
		sentencia.append("ORDER BY TRUNC(apte.Fecha_Actualizacion) ");
		sentencia.append(") b ");
		sentencia.append("WHERE rownum <= :recFinal ");
		sentencia.append(") ");
		sentencia.append("WHERE numero_fila > :recInicial");
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		final PagedTableDTO<ActualizacionApteDTO> resultado = new PagedTableDTO<ActualizacionApteDTO>();
		
		try {
			// The same page arithmetic as the other searches: page 2 with 7 rows per page covers
			// days 8 to 14. Null arguments throw NullPointerException on unboxing.
			final int regFinal = numPagina * numRegistros;
			final int regInicial = numRegistros * (numPagina-1);
			logger.debug("[DEBUG][OracleAportanteROE.consultarActualizacionesApt()]["+sentencia);
			ps = (OraclePreparedStatement)super.getConnection().prepareStatement(sentencia.toString());
			ps.setTimestampAtName("PFecha1", CalendarConverter.getSqlTimestampFromCalendar(fechainicio));
			ps.setTimestampAtName("PFecha2", CalendarConverter.getSqlTimestampFromCalendar(fechaFin));
			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);
			rst = ps.executeQuery();
			while (rst.next()) {
				resultado.add(buildActualizacionApteDTO(rst));
			}
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.consultarActualizacionesApt()]["+sentencia, se);            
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
	 * Derives the counts from the three sums. With total 10, reg_salida 2 and registros_ok 5,
	 * received is 8, updated 5, failed 3 and sent 2. Failed is whatever was received but not
	 * counted as ok.
	 */
	private ActualizacionApteDTO buildActualizacionApteDTO(ResultSet rst) throws SQLException {
		ActualizacionApteDTO dto = new ActualizacionApteDTO();
		dto.setFecha(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_actualizacion")));
		dto.setRegistrosRecividos(rst.getInt("total_Registros") - rst.getInt("reg_salida"));
		dto.setRegistrosActualizados(rst.getInt("registros_ok"));
		dto.setRegistrosFallidos(rst.getInt("total_Registros") - rst.getInt("reg_salida") - rst.getInt("registros_ok"));
		dto.setRegistrosEnviados(rst.getInt("reg_salida"));
		return dto;
	}
	
	
	/**
	 * Counts the distinct days in the same range, which equals the number of groups
	 * consultarActualizacionesApt can return, so the two can be used together to page.
	 */
	public Integer contarActualizacionesApt(Calendar fechainicio, Calendar fechaFin) {
		StringBuilder sentencia = new StringBuilder();
		sentencia.append("SELECT COUNT(distinct(trunc(apte.Fecha_Actualizacion))) numRegistros ");
		sentencia.append("FROM Soi_Actualizar_Apte apte ");
		sentencia.append("WHERE Apte.Fecha_Actualizacion BETWEEN :PFecha1 AND :PFecha2 "); 


		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Integer resultado = 0;
		
		try {
			logger.debug("[DEBUG][OracleAportanteROE.contarActualizacionesApt()]["+sentencia);
			ps = (OraclePreparedStatement)super.getConnection().prepareStatement(sentencia.toString());
			ps.setTimestampAtName("PFecha1", CalendarConverter.getSqlTimestampFromCalendar(fechainicio));
			ps.setTimestampAtName("PFecha2", CalendarConverter.getSqlTimestampFromCalendar(fechaFin));
			rst = ps.executeQuery();
			// COUNT always returns one row, so the loop runs once and 0 is kept only if no row
			// comes back.
			while (rst.next()) {
				resultado = rst.getInt("numRegistros");
			}
			
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.contarActualizacionesApt()]["+sentencia, se);            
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
	 * Reads one string value from bat_parametro_proceso, selected by the fixed process and
	 * parameter ids in the text and the active flag. If several rows match, the last one read
	 * wins. No match returns an empty string, and a NULL value returns null.
	 */
	public String obtenerCorreosActualizacionAllus() {
		StringBuilder sentencia = new StringBuilder();
		sentencia.append("select para_proc.valor_cadena from bat_parametro_proceso para_proc where para_proc.vigente = ");
		// Appending the int 1 produces the text "vigente = 1"; no value in this query is bound.
		sentencia.append(1);
		sentencia.append(" and para_proc.id_bat_proceso = 37 and para_proc.id_bat_parametro = 57");


		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		String resultado = new String();
		
		try {
			logger.debug("[DEBUG][OracleAportanteROE.contarActualizacionesApt()]["+sentencia);
			ps = (OraclePreparedStatement)super.getConnection().prepareStatement(sentencia.toString());
			rst = ps.executeQuery();
			while (rst.next()) {
				resultado = rst.getString("valor_cadena");
			}
			
			return resultado;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleAportanteROE.contarActualizacionesApt()]["+sentencia, se);            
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
