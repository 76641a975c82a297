package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.transfer.InformacionUsuarioDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.welvenex.seg.biz.transfer.UsuarioAdministradoraDTO;
import com.welvenex.seg.biz.transfer.UsuarioEntidadFinancieraDTO;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleInformacionUsuarioROE extends CommonROE {
	private static final Logger logger = Logger.getLogger(OracleInformacionUsuarioROE.class.getName());

	/**
	 * Crea una nueva instancia en el objeto <code>OracleInformacionUsuarioROE</code>
	 * 
	 * @param conn
	 */
	public OracleInformacionUsuarioROE(final Connection conn) {
		super(conn);
	}

	/**
	 * This flag is only stored and returned through its accessors; no query in this class reads
	 * it.
	 */
	private boolean usuarioPerteneceA = false;

	/**
	 * This base query for the first search ends its WHERE clause with no trailing space. Appended
	 * filters must start with a space or tab.
	 */
	private StringBuilder sql = new StringBuilder()
			.append("\tSELECT distinct")
			.append("   su.id_seg_usuario as identificador_usuario,")
			.append("\tsu.nombre1 as primer_nombre_usuario, ")
			.append("\tsu.apellido1 as primer_apellido_usuario,")
			.append("\tsu.nmr_identificacion as nro_identificacion_usuario,")
			.append("   su.id_tp_identificacion as tipo_identificacion_usuario,")
			.append("\tsu.estado as estado_usuario,")
			.append("\tsu.cuenta as cuenta_usuario")
			.append("\tFROM soi_aportante_usuario SAU,")
			.append("\t\tseg_usuario SU")
			.append("\tWHERE su.id_seg_usuario=sau.id_seg_usuario")
			.append("\t\tAND su.vigente=1 AND sau.vigente=1"
					+ "");

	/**
	 * This base query for aportante users ends its WHERE clause without a trailing space. Every
	 * filter appended to it must therefore begin with whitespace.
	 */
	private StringBuilder sql_usuario_aportante = new StringBuilder()
			.append("\tSELECT distinct")
			.append("   su.id_seg_usuario as identificador_usuario,")
			.append("\tsu.nombre1 as primer_nombre_usuario, ")
			.append("\tsu.apellido1 as primer_apellido_usuario,")
			.append("\tsu.nmr_identificacion as nro_identificacion_usuario,")
			.append("   su.id_tp_identificacion as tipo_identificacion_usuario,")
			.append("\tsu.estado as estado_usuario,")
			.append("\tsu.cuenta as cuenta_usuario")
			.append("\tFROM soi_aportante_usuario SAU, soi_aportante sa,")
			.append("\t\tseg_usuario SU")
			.append("\tWHERE su.id_seg_usuario=sau.id_seg_usuario AND sau.id_soi_aportante=sa.id_soi_aportante(+)")
			.append("\t\tAND su.vigente=1 and sau.vigente=1"
					+ "");

	/**
	 * The base for support users joins soi_soporte_usuario as "sop". The role and support-entity
	 * filters refer to that alias.
	 */
	private StringBuilder sql_usuario_soporte_aportante = new StringBuilder()
			.append("\tSELECT distinct")
			.append("   su.id_seg_usuario as identificador_usuario,")
			.append("\tsu.nombre1 as primer_nombre_usuario, ")
			.append("\tsu.apellido1 as primer_apellido_usuario,")
			.append("\tsu.nmr_identificacion as nro_identificacion_usuario,")
			.append("   su.id_tp_identificacion as tipo_identificacion_usuario,")
			.append("\tsu.estado as estado_usuario,")
			.append("\tsu.cuenta as cuenta_usuario")
			.append("\tFROM seg_usuario SU,")
			.append("   \tsoi_soporte_usuario sop")
			.append("\tWHERE su.id_seg_usuario = sop.id_seg_usuario")
			.append("\t\tAND su.vigente=1 and sop.vigente=1"
					+ "");

	/**
	 * The base for financial-entity users uses the alias "entFinUsuario", which the role and
	 * entity filters reference.
	 */
	private StringBuilder sql_usuario_banco = new StringBuilder()
			.append("\tSELECT distinct")
			.append("   su.id_seg_usuario as identificador_usuario,")
			.append("\tsu.nombre1 as primer_nombre_usuario, ")
			.append("\tsu.apellido1 as primer_apellido_usuario,")
			.append("\tsu.nmr_identificacion as nro_identificacion_usuario,") 
			.append("   su.id_tp_identificacion as tipo_identificacion_usuario,")
			.append("\tsu.estado as estado_usuario,")
			.append("\tsu.cuenta as cuenta_usuario")
			.append("\tFROM seg_usuario SU,")
			.append("   \tsoi_ent_fin_usuario entFinUsuario")
			.append("\tWHERE su.id_seg_usuario=entFinUsuario.id_seg_usuario")
			.append("\t\tAND su.vigente=1 and entFinUsuario.vigente=1"
					+ "");

	/**
	 * The base for administradora users uses the alias "admUsuario", which the role and
	 * administradora filters reference.
	 */
	private StringBuilder sql_usuario_admin = new StringBuilder()
			.append("\tSELECT distinct")
			.append("   su.id_seg_usuario as identificador_usuario,")
			.append("\tsu.nombre1 as primer_nombre_usuario, ")
			.append("\tsu.apellido1 as primer_apellido_usuario,")
			.append("\tsu.nmr_identificacion as nro_identificacion_usuario,") 
			.append("   su.id_tp_identificacion as tipo_identificacion_usuario,")
			.append("\tsu.estado as estado_usuario,")
			.append("\tsu.cuenta as cuenta_usuario")
			.append("\tFROM seg_usuario SU,")
			.append("   \tsoi_adm_usuario admUsuario")
			.append("\tWHERE su.id_seg_usuario=admUsuario.id_seg_usuario")
			.append("\t\tAND su.vigente=1 and admUsuario.vigente=1"
					+ "");

	/**
	 * Busca la información de usuario usando las varibales de entrada Variables:
	 * informacionUsuarioDTO
	 * 
	 * @throws ApplicationException
	 */
	public Collection<InformacionUsuarioDTO> buscarInfomacionUsuarios(
			InformacionUsuarioDTO informacionUsuarioDTO) throws ApplicationException {
		boolean existeFiltroNombres = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroNumeroDocumento = false;
		boolean existeEstado = false;
		StringBuilder sqlTmp = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<InformacionUsuarioDTO> usuariosAportantesEncontrados = new ArrayList<InformacionUsuarioDTO>();
		sqlTmp = new StringBuilder();
		// The shared template is copied into a new builder rather than appended to directly.
		// Appending filters to the field itself would make them pile up across calls.
		sqlTmp.append(sql);
		try {
			final Connection conn = getConnection();

			// Se valida si existe alguno de los filtros para el nombre
			if (
				(
					informacionUsuarioDTO.getPrimerNombreUsuario() != null
					&& !informacionUsuarioDTO.getPrimerNombreUsuario().equals("")
				)
				||
				(
					informacionUsuarioDTO.getPrimerApellidoUsuario() != null
					&& !informacionUsuarioDTO.getPrimerApellidoUsuario().equals("")
				)
			){
				// This is an exact match on "NOMBRE1 APELLIDO1" joined by a single space, with no
				// LIKE. The bound value is built below in the same shape.
				sqlTmp.append(" and su.nombre1 ||' '|| su.apellido1 =:PNombre");
				existeFiltroNombres = true;
			}

			// Valida si existe un filtro para el rol
			if (informacionUsuarioDTO.getRolUsuario() != null
					&& !informacionUsuarioDTO.getRolUsuario().equals("")) {
				sqlTmp.append("\tand sau.ID_SEG_ROL=:PROl ");
				existeFiltroRol = true;
			}

			// Valida si existe un filtro para el estado del usuario
			if (informacionUsuarioDTO.getEstadoUsuario() != null
					&& !informacionUsuarioDTO.getEstadoUsuario().equals("")) {
				sqlTmp.append("\tand sau.ESTADO_USUARIO_APORTANTE=:PEstado");
				existeEstado = true;
			}

			// setXxxAtName binds Oracle named parameters. Every :name placed in the SQL above must
			// be bound below with exactly the same spelling, including "PROl". For that reason
			// each bind is guarded by the same flag that added its clause.
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());

			// Se agregan los parametros que queden incluídos
			if (existeFiltroNombres) {
				// The parameter value joins first name and last name with one space only when both
				// are present, then uppercases the result. Example: "Ana" and "Ruiz" become "ANA
				// RUIZ". With only a last name, "Ruiz" becomes "RUIZ".
				StringBuilder replaceOf = new StringBuilder();
				if (informacionUsuarioDTO.getPrimerNombreUsuario() != null
					&& !informacionUsuarioDTO.getPrimerNombreUsuario().equals("")) {
					replaceOf.append(informacionUsuarioDTO.getPrimerNombreUsuario());
				}
				if (informacionUsuarioDTO.getPrimerApellidoUsuario() != null
					&& !informacionUsuarioDTO.getPrimerApellidoUsuario().equals("")) {
					if(replaceOf.length() > 0){
						replaceOf.append(" ");
					}
					replaceOf.append(informacionUsuarioDTO.getPrimerApellidoUsuario());
				}
				ps.setStringAtName("PNombre", replaceOf.toString().toUpperCase());
			}

			if (existeFiltroRol) {
				ps.setIntAtName("PROl",
						Integer.valueOf(informacionUsuarioDTO.getRolUsuario().intValue()));
			}

			if (existeFiltroNumeroDocumento) {
				ps.setStringAtName("PNumeroIdentificacion",
						informacionUsuarioDTO.getNumeroDocumentoUsuario());
			}

			if (existeEstado) {
				ps.setIntAtName("PEstado",
						informacionUsuarioDTO.getEstadoUsuario());
			}

			// With no filter set, the query is never executed and an empty collection is returned.
			// This means an unfiltered search cannot list every user.
			if (existeEstado || existeFiltroNombres || existeFiltroNumeroDocumento
					|| existeFiltroRol) {

				rst = ps.executeQuery();
				InformacionUsuarioDTO usuarioAportante = null;

				while (rst.next()) {
					usuarioAportante = construirInformacionUsuarioDTO(rst, false);
					usuariosAportantesEncontrados.add(usuarioAportante);
				}

			}
			// Only the built SQL is logged here, not the bound parameter values.
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
			return usuariosAportantesEncontrados;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
			// Every SQLException is rethrown as SystemException with code 0, after the finally
			// block has closed rst and ps. The connection is left open for its owner.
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
	 * Busca la información paginada de usuario usando las varibales de entrada 
	 * Variables: informacionUsuarioDTO
	 * 
	 * @throws ApplicationException
	 */
	public Collection<InformacionUsuarioDTO> buscarInfomacionUsuarios(
			InformacionUsuarioDTO informacionUsuarioDTO, 
			Integer numPagina, Integer numRegistros) throws ApplicationException {
		
		boolean existeFiltroNombres = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroNumeroDocumento = false;
		boolean existeNombreAportante = false;
		boolean existeNumeroDocApt = false;
		boolean existeIdentificacionSoporte = false;
		boolean existeEstado = false;
		StringBuilder sqlTmp = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<InformacionUsuarioDTO> usuariosAportantesEncontrados = new ArrayList<InformacionUsuarioDTO>();
		StringBuilder sqlPaginado = new StringBuilder();
		sqlTmp = new StringBuilder();
		try {
			final Connection conn = getConnection();

			// Registros a extraer
			final int regFinal = numPagina * numRegistros;
			final int regInicial = numRegistros * (numPagina - 1);

			sqlTmp = new StringBuilder();
			sqlTmp.append("\tSELECT distinct ")
				.append("   su.id_seg_usuario as identificador_usuario,")
				.append("\tsu.nombre1 as primer_nombre_usuario, ")
				.append("\tsu.apellido1 as primer_apellido_usuario,")
				.append("\tsu.nmr_identificacion as nro_identificacion_usuario,") 
				.append("   su.id_tp_identificacion as tipo_identificacion_usuario,")
				.append("\tsu.estado as estado_usuario,")
				.append("\tsu.cuenta as cuenta_usuario")
				.append("\tFROM seg_usuario SU, soi_aportante sop, ")
				.append("\t\tsoi_aportante_usuario sau")
				.append("   WHERE")
				.append("\tsau.id_seg_usuario=su.id_seg_usuario")
				.append("\tAND sau.id_soi_aportante= sop.id_soi_aportante")
				.append("\tAND su.vigente=1")
				.append("\tAND sau.vigente=1");

			// Valida si existe un filtro para el rol
			if (
				informacionUsuarioDTO.getRolUsuario() != null
				&& !informacionUsuarioDTO.getRolUsuario().equals("")
			) {
				sqlTmp.append("\tand sau.ID_SEG_ROL=:PROl");
				existeFiltroRol = true;
			}
			
			// Valida si existe un filtro para la identificación del usuario de soporte
			if (
			        informacionUsuarioDTO.getIdentificacionSoporteAportante() != null
			        && !informacionUsuarioDTO.getIdentificacionSoporteAportante().equals("")
			 ) {
			    sqlTmp.append("  and su.nmr_identificacion=:PIdentificacionSoporte");
			    existeIdentificacionSoporte = true;
			}

			// Valida si existe un filtro para el nombre del Aportante
			if (
				informacionUsuarioDTO.getNombreAportante() != null
				&& !informacionUsuarioDTO.getNombreAportante().equals("")
			) {
				sqlTmp.append("  and sop.nombre like :PNombreAportante");
				existeNombreAportante = true;
			}
			
			// Valida si existe un filtro para la identificación del Aportante
			if (
				informacionUsuarioDTO.getIdentificacionAportante() != null
				&& !informacionUsuarioDTO.getIdentificacionAportante().equals("")
			) {
				sqlTmp.append("  and sop.numero_identificacion=:PIdentificacionAportante");
				existeNumeroDocApt = true;
			}

			// Valida si existe un filtro para el número de documento
			if (
				informacionUsuarioDTO.getNumeroDocumentoUsuario() != null
				&& !informacionUsuarioDTO.getNumeroDocumentoUsuario().equals("")
			) {
				sqlTmp.append("\tand su.nmr_identificacion=:PNumeroIdentificacion");
				existeFiltroNumeroDocumento = true;
			}

			// Valida si existe un filtro para el estado del usuario
			if (
				informacionUsuarioDTO.getEstadoUsuario() != null
				&& !informacionUsuarioDTO.getEstadoUsuario().equals("")
			) {
				sqlTmp.append("\tand sau.ESTADO_USUARIO_APORTANTE=:PEstado ");
				existeEstado = true;
			}

			// Valida si existe un filtro para el nombre del usuario
			if (
					informacionUsuarioDTO.getPrimerNombreUsuario() != null
					&& !informacionUsuarioDTO.getPrimerNombreUsuario().equals("")
			) {
				// This is a LIKE on "nombre1 apellido1", so a first-name prefix also matches users
				// regardless of their last name.
				sqlTmp.append(" and su.nombre1 ||' '|| su.apellido1 like :PNombre");
				existeFiltroNombres = true;
			}
			
			// Se construye el SQL para paginar
			sqlPaginado.append("  select numero_fila, ");
			sqlPaginado.append("  \tidentificador_usuario, ");
			sqlPaginado.append("  \tprimer_nombre_usuario, ");
			sqlPaginado.append("  \tprimer_apellido_usuario, ");
			sqlPaginado.append("  \tnro_identificacion_usuario, ");
			sqlPaginado.append("  \ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \testado_usuario, ");
			sqlPaginado.append("    cuenta_usuario");
			// Select de la consulta
			sqlPaginado.append("  from (");
			sqlPaginado.append("  \t\tselect rownum numero_fila, ");
			sqlPaginado.append("  \t\tidentificador_usuario, ");
			sqlPaginado.append("  \t\tprimer_nombre_usuario, ");
			sqlPaginado.append("  \t\tprimer_apellido_usuario, ");
			sqlPaginado.append("  \t\tnro_identificacion_usuario, ");
			sqlPaginado.append("  \t\ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \t\testado_usuario,cuenta_usuario ");
			sqlPaginado.append("  \tfrom ( ");
			sqlPaginado.append(sqlTmp.toString());
			sqlPaginado.append(" \t) b");
			// ROWNUM is numbered here, in the middle query, before the outer filter on numero_fila
			// runs. The lower bound has to be applied one level out because a plain "rownum > n"
			// never matches a row. Example: numPagina 3 and numRegistros 10 give recFinal 30 and
			// recInicial 20, so rows 21 to 30 come back.
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" WHERE numero_fila > :recInicial");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			
			// Se agregan el valor del patrón de nombre del Aportante
			if(existeNombreAportante){
				// The pattern is "%" + value + "%", uppercased. Example: "acme" becomes "%ACME%".
				// The inner empty check cannot fail here, because the flag is set only for
				// non-empty values.
				StringBuilder replaceOf = new StringBuilder().append("%");
				if(!informacionUsuarioDTO.getNombreAportante().equals("")){
					replaceOf.append(informacionUsuarioDTO.getNombreAportante()).append("%");
				} 
				ps.setStringAtName("PNombreAportante", replaceOf.toString().toUpperCase());
			}

			// Se agregan el valor del patrón de nombre en caso de existir
			if(existeFiltroNombres){
				// The pattern is "%" + first name + "%", uppercased. Example: "ana" becomes
				// "%ANA%", which also matches "JUANA PEREZ".
				StringBuilder replaceOf = new StringBuilder().append("%");
				if(!informacionUsuarioDTO.getPrimerNombreUsuario().equals("")){
					replaceOf.append(informacionUsuarioDTO.getPrimerNombreUsuario()).append("%");
				} 
				ps.setStringAtName("PNombre", replaceOf.toString().toUpperCase());
			}

			// Se agregan el parametro de rol en caso de existir
			if (existeFiltroRol) {
				ps.setIntAtName("PROl",
						Integer.valueOf(informacionUsuarioDTO.getRolUsuario().intValue()));
			}

			// Se agrega el parametro de identificación del usuario de soporte en caso de existir
			if (existeIdentificacionSoporte) {
				ps.setStringAtName("PIdentificacionSoporte",
						informacionUsuarioDTO.getIdentificacionSoporteAportante());
			}

			// Se agrega el parametro de identificación del Aportante en caso de existir
			if (existeNumeroDocApt) {
				ps.setStringAtName("PIdentificacionAportante",
						informacionUsuarioDTO.getIdentificacionAportante());
			}

			// Se agregan el parametro de número de documento en caso de existir
			if (existeFiltroNumeroDocumento) {
				ps.setStringAtName("PNumeroIdentificacion",
						informacionUsuarioDTO.getNumeroDocumentoUsuario());
			}

			// Se agregan el parametro de estado del usuario en caso de existir
			if (existeEstado) {
				ps.setIntAtName("PEstado",
						informacionUsuarioDTO.getEstadoUsuario());
			}
			
			// With no filter set, the query is not run and an empty list is returned.
			// existeIdentificacionSoporte is part of this check, so that filter alone also
			// triggers execution.
			if(	existeEstado
				|| existeFiltroNombres
				|| existeFiltroNumeroDocumento
				|| existeFiltroRol
				|| existeNombreAportante
				|| existeNumeroDocApt
				|| existeIdentificacionSoporte
			){
				ps.setIntAtName("recFinal", regFinal);
				ps.setIntAtName("recInicial", regInicial);
				rst = ps.executeQuery();
				InformacionUsuarioDTO usuarioAportante = null;
				while (rst.next()) {
					usuarioAportante = construirInformacionUsuarioDTO(rst, true);
					usuariosAportantesEncontrados.add(usuarioAportante);
				}
			}
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlPaginado);
			return usuariosAportantesEncontrados;
		} catch (SQLException se) {
			// The error log prints the class template field, not the SQL that actually failed.
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sql);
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
  * Cuenta la información paginada de usuario usando las varibales de entrada 
  * Variables: informacionUsuarioDTO
  * 
  * @throws ApplicationException
  */
 public int contarBuscarInfomacionUsuarios(
     InformacionUsuarioDTO informacionUsuarioDTO) throws ApplicationException {
   
   boolean existeFiltroNombres = false;
   boolean existeFiltroRol = false;
   boolean existeFiltroNumeroDocumento = false;
   boolean existeNombreAportante = false;
   boolean existeNumeroDocApt = false;
   boolean existeIdentificacionSoporte = false;
   boolean existeEstado = false;
   StringBuilder sqlTmp = null;
   OraclePreparedStatement ps = null;
   ResultSet rst = null;
   StringBuilder sqlContarRegs = new StringBuilder();
   
   sqlTmp = new StringBuilder();
   try {
     final Connection conn = getConnection();

     sqlTmp = new StringBuilder();
     sqlTmp.append("\tSELECT distinct ")
       .append("   su.id_seg_usuario as identificador_usuario,")
       .append("\tsu.nombre1 as primer_nombre_usuario, ")
       .append("\tsu.apellido1 as primer_apellido_usuario,")
       .append("\tsu.nmr_identificacion as nro_identificacion_usuario,") 
       .append("   su.id_tp_identificacion as tipo_identificacion_usuario,")
       .append("\tsu.estado as estado_usuario,")
       .append("\tsu.cuenta as cuenta_usuario")
       .append("\tFROM seg_usuario SU, soi_aportante sop, ")
       .append("\t\tsoi_aportante_usuario sau")
       .append("   WHERE")
       .append("\tsau.id_seg_usuario=su.id_seg_usuario")
       .append("\tAND sau.id_soi_aportante= sop.id_soi_aportante")
       .append("\tAND su.vigente=1")
       .append("\tAND sau.vigente=1");

     // Valida si existe un filtro para el rol
     if (
       informacionUsuarioDTO.getRolUsuario() != null
       && !informacionUsuarioDTO.getRolUsuario().equals("")
     ) {
       sqlTmp.append("\tand sau.ID_SEG_ROL=:PROl");
       existeFiltroRol = true;
     }
     
     // Valida si existe un filtro para la identificación del usuario de soporte
     if (
         informacionUsuarioDTO.getIdentificacionSoporteAportante() != null
         && !informacionUsuarioDTO.getIdentificacionSoporteAportante().equals("")
      ) {
         sqlTmp.append("  and su.nmr_identificacion=:PIdentificacionSoporte");
         existeIdentificacionSoporte = true;
     }

     // Valida si existe un filtro para el nombre del Aportante
     if (
         informacionUsuarioDTO.getNombreAportante() != null
         && !informacionUsuarioDTO.getNombreAportante().equals("")
     ) {
       sqlTmp.append("  and sop.nombre like :PNombreAportante");
       existeNombreAportante = true;
     }
     
     // Valida si existe un filtro para la identificación del Aportante
     if (
         informacionUsuarioDTO.getIdentificacionAportante() != null
         && !informacionUsuarioDTO.getIdentificacionAportante().equals("")
     ) {
         sqlTmp.append("  and sop.numero_identificacion=:PIdentificacionAportante");
       existeNumeroDocApt = true;
     }

     // Valida si existe un filtro para el número de documento
     if (
       informacionUsuarioDTO.getNumeroDocumentoUsuario() != null
       && !informacionUsuarioDTO.getNumeroDocumentoUsuario().equals("")
     ) {
       sqlTmp.append("\tand su.nmr_identificacion=:PNumeroIdentificacion");
       existeFiltroNumeroDocumento = true;
     }

     // Valida si existe un filtro para el estado del usuario
     if (
       informacionUsuarioDTO.getEstadoUsuario() != null
       && !informacionUsuarioDTO.getEstadoUsuario().equals("")
     ) {
       sqlTmp.append("\tand sau.ESTADO_USUARIO_APORTANTE=:PEstado ");
       existeEstado = true;
     }

     // Valida si existe un filtro para el nombre del usuario
     if (
         informacionUsuarioDTO.getPrimerNombreUsuario() != null
         && !informacionUsuarioDTO.getPrimerNombreUsuario().equals("")
     ) {
       sqlTmp.append(" and su.nombre1 ||' '|| su.apellido1 like :PNombre");
       existeFiltroNombres = true;
     }

   // The count runs over the same filtered SELECT DISTINCT as the paged search, so the total
   // matches the rows that paging can reach.
   sqlContarRegs.append("select count(0) cantidad from ( ");
   sqlContarRegs.append(sqlTmp.toString()).append(") ");
     
     ps = (OraclePreparedStatement) conn.prepareStatement(sqlContarRegs.toString());
     
     // Se agregan el valor del patrón de nombre del Aportante
     if(existeNombreAportante){
       StringBuilder replaceOf = new StringBuilder().append("%");
       if(!informacionUsuarioDTO.getNombreAportante().equals("")){
         replaceOf.append(informacionUsuarioDTO.getNombreAportante()).append("%");
       } 
       ps.setStringAtName("PNombreAportante", replaceOf.toString().toUpperCase());
     }

     // Se agregan el valor del patrón de nombre en caso de existir
     if(existeFiltroNombres){
       StringBuilder replaceOf = new StringBuilder().append("%");
       if(!informacionUsuarioDTO.getPrimerNombreUsuario().equals("")){
         replaceOf.append(informacionUsuarioDTO.getPrimerNombreUsuario()).append("%");
       } 
       ps.setStringAtName("PNombre", replaceOf.toString().toUpperCase());
     }

     // Se agregan el parametro de rol en caso de existir
     if (existeFiltroRol) {
       ps.setIntAtName("PROl",
           Integer.valueOf(informacionUsuarioDTO.getRolUsuario().intValue()));
     }

     // Se agrega el parametro de identificación del usuario de soporte en caso de existir
     if (existeIdentificacionSoporte) {
       ps.setStringAtName("PIdentificacionSoporte",
           informacionUsuarioDTO.getIdentificacionSoporteAportante());
     }

     // Se agrega el parametro de identificación del Aportante en caso de existir
     if (existeNumeroDocApt) {
       ps.setStringAtName("PIdentificacionAportante",
           informacionUsuarioDTO.getIdentificacionAportante());
     }

     // Se agregan el parametro de número de documento en caso de existir
     if (existeFiltroNumeroDocumento) {
       ps.setStringAtName("PNumeroIdentificacion",
           informacionUsuarioDTO.getNumeroDocumentoUsuario());
     }

     // Se agregan el parametro de estado del usuario en caso de existir
     if (existeEstado) {
       ps.setIntAtName("PEstado",
           informacionUsuarioDTO.getEstadoUsuario());
     }
     
     // With no filter set, the query is not run and the method returns 0. As in the paged search,
     // the support-identification filter alone also triggers execution.
     if( existeEstado
       || existeFiltroNombres
       || existeFiltroNumeroDocumento
       || existeFiltroRol
       || existeNombreAportante
       || existeNumeroDocApt
       || existeIdentificacionSoporte
     ){
       rst = ps.executeQuery();
       // count always returns exactly one row; getInt reads it as a plain int.
       if(rst.next()){
         return rst.getInt("cantidad");
       } 
     }
     logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlContarRegs);
     return 0;
   } catch (SQLException se) {
     // The error log prints the class template field, not the count SQL that was built.
     logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sql);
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

	public Collection<InformacionUsuarioDTO> buscarInfomacionUsuariosAportantes(
			ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO)
			throws ApplicationException {

		StringBuilder sqlTmp = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		// Flags para definir si usa cada filtro o no
		boolean existeFiltroNombre = false;
		boolean existeFiltroCuenta = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroDocumentoUsuario = false;
		boolean existeFiltroDocumentoAportante = false;
		boolean existeFiltroNombreAportante = false;
		boolean existeFiltroApellido = false;

		Collection<InformacionUsuarioDTO> usuariosAportantesEncontrados = new ArrayList<InformacionUsuarioDTO>();
		sqlTmp = new StringBuilder();
		// The shared template is copied so that the per-call filters never change the instance
		// field.
		sqlTmp.append(sql_usuario_aportante);

		try {
			final Connection conn = getConnection();

			// Valida si existe un filtro para la cuenta
			if (consultaUsuarioAportanteDTO.getCuentaUsuario() != null
					&& !consultaUsuarioAportanteDTO.getCuentaUsuario().trim().equals("")) {
				sqlTmp.append(" and su.cuenta=:PCuenta");
				existeFiltroCuenta = true;
			}

			// Valida si existe un filtro para el nombre
			if (consultaUsuarioAportanteDTO.getNombre1() != null
					&& !consultaUsuarioAportanteDTO.getNombre1().trim().equals("")) {
				sqlTmp.append(" and su.nombre1 like :PNombre");
				existeFiltroNombre = true;
			}

			// Valida si existe un filtro para el apellido
			if (consultaUsuarioAportanteDTO.getApellido1() != null
					&& !consultaUsuarioAportanteDTO.getApellido1().trim().equals("")) {
				sqlTmp.append(" and su.apellido1 like :PApellido");
				existeFiltroApellido = true;
			}

			// Valida si existe un filtro para el rol
			if (consultaUsuarioAportanteDTO.getIdSegRol() != null) {
				// Object filters such as role and estado are applied whenever they are non-null;
				// zero counts as a real value. String filters are skipped when null or blank after
				// trim.
				sqlTmp.append("\tand (sau.ID_SEG_ROL=:PROl)");
				existeFiltroRol = true;
			}

			// Valida si existe un filtro para el estado
			if (consultaUsuarioAportanteDTO.getEstado() != null) {
				sqlTmp.append("\tand su.estado=:PEstado");
				existeFiltroEstado = true;
			}

			// Valida si existe un filtro para el documento de usuario
			if (consultaUsuarioAportanteDTO.getIdSoiTpIdentificacion() != null
					&& consultaUsuarioAportanteDTO.getNmrIdentificacion() != null
					&& !consultaUsuarioAportanteDTO.getNmrIdentificacion().trim().equals("")) {
				sqlTmp.append("\tand su.ID_TP_IDENTIFICACION=:PTpIdentificacionUsuario");
				sqlTmp.append("\tand su.NMR_IDENTIFICACION=:PNumIdentificacionUsuario");
				existeFiltroDocumentoUsuario = true;
			}

			// Valida si existe un filtro para el documento de Aportante
			if (consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante() != null
					&& consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante() != null
					&& !consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante().trim().equals("")) {
				sqlTmp.append("\tand sa.ID_SOI_TP_IDENTIFICACION=:PTpIdentificacionApt");
				sqlTmp.append("\tand sa.NUMERO_IDENTIFICACION=:PNumIdentificacionApt");
				existeFiltroDocumentoAportante = true;
			}

			// Valida si existe un filtro para el nombre del Aportante
			if (consultaUsuarioAportanteDTO.getNombreAportante() != null
					&& !consultaUsuarioAportanteDTO.getNombreAportante().trim().equals("")) {
				sqlTmp.append("\tand sa.nombre like :PNombreAportante");
				existeFiltroNombreAportante = true;
			}

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());
			if (existeFiltroRol) {
				ps.setIntAtName("PROl", Integer.valueOf(consultaUsuarioAportanteDTO.getIdSegRol().intValue()));
			}

			if (existeFiltroDocumentoUsuario) {
				ps.setIntAtName("PTpIdentificacionUsuario", consultaUsuarioAportanteDTO.getIdSoiTpIdentificacion());
				ps.setStringAtName("PNumIdentificacionUsuario", consultaUsuarioAportanteDTO.getNmrIdentificacion());
			}

			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", consultaUsuarioAportanteDTO.getEstado());
			}

			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", consultaUsuarioAportanteDTO.getCuentaUsuario());
			}

			if (existeFiltroNombre) {
				// The LIKE pattern wraps the raw value in "%" with no case change or trim.
				// Example: "ana" becomes "%ana%" and does not match "ANA".
				ps.setStringAtName("PNombre", "%" + consultaUsuarioAportanteDTO.getNombre1() + "%");
			}

			if (existeFiltroApellido) {
				ps.setStringAtName("PApellido", "%" + consultaUsuarioAportanteDTO.getApellido1() + "%");
			}

			if (existeFiltroDocumentoAportante) {
				ps.setIntAtName("PTpIdentificacionApt",
						consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante());
				ps.setStringAtName("PNumIdentificacionApt",
						consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante());
			}

			if (existeFiltroNombreAportante) {
				ps.setStringAtName("PNombreAportante", "%" + consultaUsuarioAportanteDTO.getNombreAportante() + "%");
			}

			// With no filter set, the query is not run and an empty collection is returned.
			if (existeFiltroEstado || existeFiltroNombre || existeFiltroDocumentoAportante || existeFiltroCuenta
					|| existeFiltroRol || existeFiltroDocumentoUsuario || existeFiltroNombreAportante
					|| existeFiltroApellido) {

				rst = ps.executeQuery();
				InformacionUsuarioDTO usuarioAportante = null;

				while (rst.next()) {
					usuarioAportante = construirInformacionUsuarioDTO(rst, false);
					usuariosAportantesEncontrados.add(usuarioAportante);
				}

			}
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
			return usuariosAportantesEncontrados;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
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

	public Collection<InformacionUsuarioDTO> buscarInfomacionUsuariosAportantes(
			ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO, Integer numPagina, Integer numRegistros)
			throws ApplicationException {

		StringBuilder sqlTmp = null;
		StringBuilder sqlPaginado = new StringBuilder();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		// Flags para definir si usa cada filtro o no
		boolean existeFiltroNombre = false;
		boolean existeFiltroCuenta = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroRolPCSS = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroDocumentoUsuario = false;
		boolean existeFiltroDocumentoAportante = false;
		boolean existeFiltroNombreAportante = false;
		boolean existeFiltroApellido = false;

		// Colección con la información de usuarios retornada
		Collection<InformacionUsuarioDTO> usuariosAportantesEncontrados = new ArrayList<InformacionUsuarioDTO>();

		// Registros a extraer
		final int regFinal = numPagina * numRegistros;
		final int regInicial = numRegistros * (numPagina - 1);

		sqlTmp = new StringBuilder();
		sqlTmp.append(sql_usuario_aportante);

		try {
			final Connection conn = getConnection();

			// Valida si existe un filtro para la cuenta
			if (consultaUsuarioAportanteDTO.getCuentaUsuario() != null
					&& !consultaUsuarioAportanteDTO.getCuentaUsuario().trim().equals("")) {
				sqlTmp.append(" and su.cuenta =:PCuenta");
				existeFiltroCuenta = true;
			}

			// Valida si existe un filtro para el nombre
			if (consultaUsuarioAportanteDTO.getNombre1() != null
					&& !consultaUsuarioAportanteDTO.getNombre1().trim().equals("")) {
				sqlTmp.append(" and su.nombre1 like :PNombre");
				existeFiltroNombre = true;
			}

			// Valida si existe un filtro para el apellido
			if (consultaUsuarioAportanteDTO.getApellido1() != null
					&& !consultaUsuarioAportanteDTO.getApellido1().trim().equals("")) {
				sqlTmp.append(" and su.apellido1 like :PApellido");
				existeFiltroApellido = true;
			}

			// Valida si existe un filtro para el rol
			if (consultaUsuarioAportanteDTO.getIdSegRol() != null) {
				sqlTmp.append("\tand (sau.ID_SEG_ROL=:PROl)");
				existeFiltroRol = true;
			}
			
			// Valida si existe un filtro para el rol PCSS
			if (consultaUsuarioAportanteDTO.getIdSegRolPCSS() != null) {
				sqlTmp.append("\tand (sau.ID_SEG_ROL_PCSS =:PROlPCSS)");
				existeFiltroRolPCSS = true;
			}

			// Valida si existe un filtro para el estado
			if (consultaUsuarioAportanteDTO.getEstado() != null) {
				sqlTmp.append("\tand su.estado=:PEstado");
				existeFiltroEstado = true;
			}

			// Valida si existe un filtro para el documento de usuario
			if (consultaUsuarioAportanteDTO.getIdSoiTpIdentificacion() != null
					&& consultaUsuarioAportanteDTO.getNmrIdentificacion() != null
					&& !consultaUsuarioAportanteDTO.getNmrIdentificacion().trim().equals("")) {
				sqlTmp.append("\tand su.ID_TP_IDENTIFICACION=:PTpIdentificacionUsuario");
				sqlTmp.append("\tand su.NMR_IDENTIFICACION=:PNumIdentificacionUsuario");
				existeFiltroDocumentoUsuario = true;
			}

			// Valida si existe un filtro para el documento de Aportante
			if (consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante() != null
					&& consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante() != null
					&& !consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante().trim().equals("")) {
				sqlTmp.append("\tand sa.ID_SOI_TP_IDENTIFICACION=:PTpIdentificacionApt");
				sqlTmp.append("\tand sa.NUMERO_IDENTIFICACION=:PNumIdentificacionApt");
				existeFiltroDocumentoAportante = true;
			}

			// Valida si existe un filtro para el nombre del Aportante
			if (consultaUsuarioAportanteDTO.getNombreAportante() != null
					&& !consultaUsuarioAportanteDTO.getNombreAportante().trim().equals("")) {
				sqlTmp.append("\tand sa.nombre like :PNombreAportante");
				existeFiltroNombreAportante = true;
			}

			// Se construye el SQL para paginar
			sqlPaginado.append("  select numero_fila, ");
			sqlPaginado.append("  \tidentificador_usuario, ");
			sqlPaginado.append("  \tprimer_nombre_usuario, ");
			sqlPaginado.append("  \tprimer_apellido_usuario, ");
			sqlPaginado.append("  \tnro_identificacion_usuario, ");
			sqlPaginado.append("  \ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \testado_usuario,cuenta_usuario ");
			// Select de la consulta
			sqlPaginado.append("  from (");
			sqlPaginado.append("  \t\tselect rownum numero_fila, ");
			sqlPaginado.append("  \t\tidentificador_usuario, ");
			sqlPaginado.append("  \t\tprimer_nombre_usuario, ");
			sqlPaginado.append("  \t\tprimer_apellido_usuario, ");
			sqlPaginado.append("  \t\tnro_identificacion_usuario, ");
			sqlPaginado.append("  \t\ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \t\testado_usuario,cuenta_usuario ");
			sqlPaginado.append("  \tfrom ( ");
			sqlPaginado.append(sqlTmp.toString());
			sqlPaginado.append(" \t) b");
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" WHERE numero_fila > :recInicial");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());

			// Se agregan el parametro de rol en caso de existir
			if (existeFiltroRol) {
				ps.setIntAtName("PROl", Integer.valueOf(consultaUsuarioAportanteDTO.getIdSegRol().intValue()));
			}
			
			// Se agregan el parametro de rol PCSS en caso de existir
			if (existeFiltroRolPCSS) {
				ps.setIntAtName("PROlPCSS", Integer.valueOf(consultaUsuarioAportanteDTO.getIdSegRolPCSS().intValue()));
			}

			// Se agregan el parametro del documento de usuario, en caso de existir
			if (existeFiltroDocumentoUsuario) {
				ps.setIntAtName("PTpIdentificacionUsuario", consultaUsuarioAportanteDTO.getIdSoiTpIdentificacion());
				ps.setStringAtName("PNumIdentificacionUsuario", consultaUsuarioAportanteDTO.getNmrIdentificacion());
			}

			// Se agregan el parametro del estado, en caso de existir
			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", consultaUsuarioAportanteDTO.getEstado());
			}

			// Se agrega el valor de la cuenta, en caso de existir
			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", consultaUsuarioAportanteDTO.getCuentaUsuario());
			}

			// Se agrega el valor del patrón del nombre en caso de existir
			if (existeFiltroNombre) {
				ps.setStringAtName("PNombre", "%" + consultaUsuarioAportanteDTO.getNombre1() + "%");
			}

			// Se agrega el valor del patrón del apellido en caso de existir
			if (existeFiltroApellido) {
				ps.setStringAtName("PApellido", "%" + consultaUsuarioAportanteDTO.getApellido1() + "%");
			}

			// Se agregan los parametros para el documento del Aportante, en caso de existir
			if (existeFiltroDocumentoAportante) {
				ps.setIntAtName("PTpIdentificacionApt",
						consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante());
				ps.setStringAtName("PNumIdentificacionApt",
						consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante());
			}

			// Se agregan el valor del patrón del nombre del Aportante en caso de existir
			if (existeFiltroNombreAportante) {
				ps.setStringAtName("PNombreAportante", "%" + consultaUsuarioAportanteDTO.getNombreAportante() + "%");
			}
			
			// Se agregan los parámetros de paginación
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);

			// With no filter set, nothing is executed and an empty page is returned.
			if (existeFiltroEstado || existeFiltroNombre || existeFiltroDocumentoAportante || existeFiltroCuenta
					|| existeFiltroRol || existeFiltroDocumentoUsuario || existeFiltroNombreAportante
					|| existeFiltroApellido || existeFiltroRolPCSS) {

				rst = ps.executeQuery();
				InformacionUsuarioDTO usuarioAportante = null;

				while (rst.next()) {
					usuarioAportante = construirInformacionUsuarioDTO(rst, true);
					usuariosAportantesEncontrados.add(usuarioAportante);
				}
			}
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
			return usuariosAportantesEncontrados;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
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

	public Long contarInfomacionUsuariosAportantes(ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO)
			throws ApplicationException {

		StringBuilder sqlTmp = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		// Flags para definir si usa cada filtro o no
		boolean existeFiltroNombre = false;
		boolean existeFiltroCuenta = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroRolPCSS = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroDocumentoUsuario = false;
		boolean existeFiltroDocumentoAportante = false;
		boolean existeFiltroNombreAportante = false;
		boolean existeFiltroApellido = false;

		// Cantidad de registros encontrados
		long registros = 0;

		sqlTmp = new StringBuilder();
		// The count wraps the whole filtered query as a subquery. The parenthesis opened here is
		// closed only after every filter has been appended, so any new filter must be added before
		// that closing step.
		sqlTmp.append("\tSELECT distinct count(0) cantidad_regs FROM (");
		sqlTmp.append(sql_usuario_aportante);

		try {
			final Connection conn = getConnection();

			// Valida si existe un filtro para la cuenta
			if (consultaUsuarioAportanteDTO.getCuentaUsuario() != null
					&& !consultaUsuarioAportanteDTO.getCuentaUsuario().trim().equals("")) {
				sqlTmp.append(" and su.cuenta=:PCuenta");
				existeFiltroCuenta = true;
			}

			// Valida si existe un filtro para el nombre
			if (consultaUsuarioAportanteDTO.getNombre1() != null
					&& !consultaUsuarioAportanteDTO.getNombre1().trim().equals("")) {
				sqlTmp.append(" and su.nombre1 like :PNombre");
				existeFiltroNombre = true;
			}

			// Valida si existe un filtro para el apellido
			if (consultaUsuarioAportanteDTO.getApellido1() != null
					&& !consultaUsuarioAportanteDTO.getApellido1().trim().equals("")) {
				sqlTmp.append(" and su.apellido1 like :PApellido");
				existeFiltroApellido = true;
			}

			// Valida si existe un filtro para el rol
			if (consultaUsuarioAportanteDTO.getIdSegRol() != null) {
				sqlTmp.append("\tand (sau.ID_SEG_ROL=:PROl)");
				existeFiltroRol = true;
			}
			
			// Valida si existe un filtro para el rol PCSS
			if (consultaUsuarioAportanteDTO.getIdSegRolPCSS() != null) {
				sqlTmp.append("\tand (sau.ID_SEG_ROL_PCSS =:PROlPCSS)");
				existeFiltroRolPCSS = true;
			}

			// Valida si existe un filtro para el estado
			if (consultaUsuarioAportanteDTO.getEstado() != null) {
				sqlTmp.append("\tand su.estado=:PEstado");
				existeFiltroEstado = true;
			}

			// Valida si existe un filtro para el documento de usuario
			if (consultaUsuarioAportanteDTO.getIdSoiTpIdentificacion() != null
					&& consultaUsuarioAportanteDTO.getNmrIdentificacion() != null
					&& !consultaUsuarioAportanteDTO.getNmrIdentificacion().trim().equals("")) {
				sqlTmp.append("\tand su.ID_TP_IDENTIFICACION=:PTpIdentificacionUsuario");
				sqlTmp.append("\tand su.NMR_IDENTIFICACION=:PNumIdentificacionUsuario");
				existeFiltroDocumentoUsuario = true;
			}

			// Valida si existe un filtro para el documento de Aportante
			if (consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante() != null
					&& consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante() != null
					&& !consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante().trim().equals("")) {
				sqlTmp.append("\tand sa.ID_SOI_TP_IDENTIFICACION=:PTpIdentificacionApt");
				sqlTmp.append("\tand sa.NUMERO_IDENTIFICACION=:PNumIdentificacionApt");
				existeFiltroDocumentoAportante = true;
			}

			// Valida si existe un filtro para el nombre del Aportante
			if (consultaUsuarioAportanteDTO.getNombreAportante() != null
					&& !consultaUsuarioAportanteDTO.getNombreAportante().trim().equals("")) {
				sqlTmp.append("\tand sa.nombre like :PNombreAportante");
				existeFiltroNombreAportante = true;
			}

			// This closes the subquery opened with the count prefix. It must come after all filter
			// appends and before prepareStatement.
			sqlTmp.append(")");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());

			// Se agregan el parametro de rol en caso de existir
			if (existeFiltroRol) {
				ps.setIntAtName("PROl", Integer.valueOf(consultaUsuarioAportanteDTO.getIdSegRol().intValue()));
			}
			
			// Se agregan el parametro de rol PCSS en caso de existir
			if (existeFiltroRolPCSS) {
				ps.setIntAtName("PROlPCSS", Integer.valueOf(consultaUsuarioAportanteDTO.getIdSegRolPCSS().intValue()));
			}

			// Se agregan el parametro del documento de usuario, en caso de existir
			if (existeFiltroDocumentoUsuario) {
				ps.setIntAtName("PTpIdentificacionUsuario", consultaUsuarioAportanteDTO.getIdSoiTpIdentificacion());
				ps.setStringAtName("PNumIdentificacionUsuario", consultaUsuarioAportanteDTO.getNmrIdentificacion());
			}

			// Se agregan el parametro del estado, en caso de existir
			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", consultaUsuarioAportanteDTO.getEstado());
			}

			// Se agrega el valor de la cuenta, en caso de existir
			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", consultaUsuarioAportanteDTO.getCuentaUsuario());
			}

			// Se agrega el valor del patrón del nombre en caso de existir
			if (existeFiltroNombre) {
				ps.setStringAtName("PNombre", "%" + consultaUsuarioAportanteDTO.getNombre1() + "%");
			}

			// Se agrega el valor del patrón del apellido en caso de existir
			if (existeFiltroApellido) {
				ps.setStringAtName("PApellido", "%" + consultaUsuarioAportanteDTO.getApellido1() + "%");
			}

			// Se agregan los parametros para el documento del Aportante, en caso de existir
			if (existeFiltroDocumentoAportante) {
				ps.setIntAtName("PTpIdentificacionApt",
						consultaUsuarioAportanteDTO.getIdSoiTpIdentificacionAportante());
				ps.setStringAtName("PNumIdentificacionApt",
						consultaUsuarioAportanteDTO.getNumeroIdentificacionAportante());
			}

			// Se agregan el valor del patrón del nombre del Aportante en caso de existir
			if (existeFiltroNombreAportante) {
				ps.setStringAtName("PNombreAportante", "%" + consultaUsuarioAportanteDTO.getNombreAportante() + "%");
			}

			// With no filter set, the count stays 0 without querying.
			if (existeFiltroEstado || existeFiltroNombre || existeFiltroDocumentoAportante || existeFiltroCuenta
					|| existeFiltroRol || existeFiltroDocumentoUsuario || existeFiltroNombreAportante
					|| existeFiltroApellido || existeFiltroRolPCSS) {

				rst = ps.executeQuery();
				if (rst.next()) {
					// "distinct count(0)" still yields a single row, so only the first row is
					// read.
					registros = rst.getLong("cantidad_regs");
				}
			}

			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
			return registros;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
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

	public Collection<InformacionUsuarioDTO> buscarInfomacionUsuariosSoporteAportantes(
			UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO, Integer numPagina, Integer numRegistros)
			throws ApplicationException {

		StringBuilder sqlTmp = null;
		StringBuilder sqlPaginado = new StringBuilder();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		// Flags para definir si usa cada filtro o no
		boolean existeFiltroNombre = false;
		boolean existeFiltroCuenta = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroRolPCSS = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroDocumentoUsuario = false;
		boolean existeFiltroEntidadSoporte = false;
		boolean existeFiltroApellido = false;

		// Colección con la información de usuarios retornada
		Collection<InformacionUsuarioDTO> usuariosAportantesEncontrados = new ArrayList<InformacionUsuarioDTO>();

		// Registros a extraer
		final int regFinal = numPagina * numRegistros;
		final int regInicial = numRegistros * (numPagina - 1);

		sqlTmp = new StringBuilder();
		sqlTmp.append(sql_usuario_soporte_aportante);

		try {
			final Connection conn = getConnection();

			// Valida si existe un filtro para la cuenta
			if (usuarioSoporteAportanteDTO.getCuentaUsuario() != null
					&& !usuarioSoporteAportanteDTO.getCuentaUsuario().trim().equals("")) {
				sqlTmp.append(" and su.cuenta=:PCuenta");
				existeFiltroCuenta = true;
			}

			// Valida si existe un filtro para el nombre
			if (usuarioSoporteAportanteDTO.getNombre1() != null
					&& !usuarioSoporteAportanteDTO.getNombre1().trim().equals("")) {
				sqlTmp.append(" and su.nombre1 like :PNombre");
				existeFiltroNombre = true;
			}

			// Valida si existe un filtro para el apellido
			if (usuarioSoporteAportanteDTO.getApellido1() != null
					&& !usuarioSoporteAportanteDTO.getApellido1().trim().equals("")) {
				sqlTmp.append(" and su.apellido1 like :PApellido");
				existeFiltroApellido = true;
			}

			// Valida si existe un filtro para el rol
			if (usuarioSoporteAportanteDTO.getIdSegRol() != null) {
				sqlTmp.append("\tand (sop.ID_SEG_ROL=:PROl)");
				existeFiltroRol = true;
			}
			
			// Valida si existe un filtro para el rol PCSS
			if (usuarioSoporteAportanteDTO.getIdSegRolPCSS() != null) {
				sqlTmp.append("\tand (sop.ID_SEG_ROL_PCSS=:PROlPCSS)");
				existeFiltroRolPCSS = true;
			}

			// Valida si existe un filtro para el estado
			if (usuarioSoporteAportanteDTO.getEstado() != null) {
				sqlTmp.append("\tand su.estado=:PEstado");
				existeFiltroEstado = true;
			}

			// Valida si existe un filtro para el documento de usuario
			if (usuarioSoporteAportanteDTO.getIdTpIdentificacion() != null
					&& usuarioSoporteAportanteDTO.getNmrIdentificacion() != null
					&& !usuarioSoporteAportanteDTO.getNmrIdentificacion().trim().equals("")) {
				sqlTmp.append("\tand su.ID_TP_IDENTIFICACION=:PTpIdentificacionUsuario");
				sqlTmp.append("\tand su.NMR_IDENTIFICACION=:PNumIdentificacionUsuario");
				existeFiltroDocumentoUsuario = true;
			}

			// Valida si existe un filtro para la entidad soporte
			if (usuarioSoporteAportanteDTO.getEntidadSoporte() != null) {
				sqlTmp.append("\tand sop.ID_ENTIDAD_SOPORTE=:PIdEntidadSoporte");
				existeFiltroEntidadSoporte = true;
			}

			// Se construye el SQL para paginar
			sqlPaginado.append("  select numero_fila, ");
			sqlPaginado.append("  \tidentificador_usuario, ");
			sqlPaginado.append("  \tprimer_nombre_usuario, ");
			sqlPaginado.append("  \tprimer_apellido_usuario, ");
			sqlPaginado.append("  \tnro_identificacion_usuario, ");
			sqlPaginado.append("  \ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \testado_usuario,cuenta_usuario ");
			// Select de la consulta
			sqlPaginado.append("  from (");
			sqlPaginado.append("  \t\tselect rownum numero_fila, ");
			sqlPaginado.append("  \t\tidentificador_usuario, ");
			sqlPaginado.append("  \t\tprimer_nombre_usuario, ");
			sqlPaginado.append("  \t\tprimer_apellido_usuario, ");
			sqlPaginado.append("  \t\tnro_identificacion_usuario, ");
			sqlPaginado.append("  \t\ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \t\testado_usuario,cuenta_usuario ");
			sqlPaginado.append("  \tfrom ( ");
			sqlPaginado.append(sqlTmp.toString());
			sqlPaginado.append(" \t) b");
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" WHERE numero_fila > :recInicial");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());

			// Se agregan el parametro de rol en caso de existir
			if (existeFiltroRol) {
				ps.setIntAtName("PROl", Integer.valueOf(usuarioSoporteAportanteDTO.getIdSegRol().intValue()));
			}
			
			// Se agregan el parametro de rol PCSS en caso de existir
			if (existeFiltroRolPCSS) {
				ps.setIntAtName("PROlPCSS", Integer.valueOf(usuarioSoporteAportanteDTO.getIdSegRolPCSS().intValue()));
			}

			// Se agregan el parametro del documento de usuario, en caso de existir
			if (existeFiltroDocumentoUsuario) {
				ps.setIntAtName("PTpIdentificacionUsuario", usuarioSoporteAportanteDTO.getIdTpIdentificacion());
				ps.setStringAtName("PNumIdentificacionUsuario", usuarioSoporteAportanteDTO.getNmrIdentificacion());
			}

			// Se agregan el parametro del estado, en caso de existir
			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", usuarioSoporteAportanteDTO.getEstado());
			}

			// Se agrega el valor de la cuenta, en caso de existir
			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", usuarioSoporteAportanteDTO.getCuentaUsuario());
			}

			// Se agrega el valor del patrón del nombre en caso de existir
			if (existeFiltroNombre) {
				ps.setStringAtName("PNombre", "%" + usuarioSoporteAportanteDTO.getNombre1() + "%");
			}

			// Se agrega el valor del patrón del apellido en caso de existir
			if (existeFiltroApellido) {
				ps.setStringAtName("PApellido", "%" + usuarioSoporteAportanteDTO.getApellido1() + "%");
			}

			// Se agregan los parametros para la entidad soporte, en caso de existir
			if (existeFiltroEntidadSoporte) {
				ps.setIntAtName("PIdEntidadSoporte", usuarioSoporteAportanteDTO.getEntidadSoporte());
			}

			// Se agregan los parámetros de paginación
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);

			if (existeFiltroEstado || existeFiltroNombre || existeFiltroEntidadSoporte || existeFiltroCuenta
					|| existeFiltroRol || existeFiltroDocumentoUsuario	|| existeFiltroApellido || existeFiltroRolPCSS) {

				rst = ps.executeQuery();
				InformacionUsuarioDTO usuarioSoporteAportante = null;

				while (rst.next()) {
					usuarioSoporteAportante = construirInformacionUsuarioDTO(rst, true);
					usuariosAportantesEncontrados.add(usuarioSoporteAportante);
				}
			}
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
			return usuariosAportantesEncontrados;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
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

	public Long contarInfomacionUsuariosSoporteAportantes(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO)
			throws ApplicationException {

		StringBuilder sqlTmp = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		// Flags para definir si usa cada filtro o no
		boolean existeFiltroNombre = false;
		boolean existeFiltroCuenta = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroRolPCSS = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroDocumentoUsuario = false;
		boolean existeFiltroEntidadSoporte = false;
		boolean existeFiltroApellido = false;

		// Cantidad de registros encontrados
		long registros = 0;

		sqlTmp = new StringBuilder();
		sqlTmp.append("\tSELECT distinct count(0) cantidad_regs FROM (");
		sqlTmp.append(sql_usuario_soporte_aportante);

		try {
			final Connection conn = getConnection();

			// Valida si existe un filtro para la cuenta
			if (usuarioSoporteAportanteDTO.getCuentaUsuario() != null
					&& !usuarioSoporteAportanteDTO.getCuentaUsuario().trim().equals("")) {
				sqlTmp.append(" and su.cuenta=:PCuenta");
				existeFiltroCuenta = true;
			}

			// Valida si existe un filtro para el nombre
			if (usuarioSoporteAportanteDTO.getNombre1() != null
					&& !usuarioSoporteAportanteDTO.getNombre1().trim().equals("")) {
				sqlTmp.append(" and su.nombre1 like :PNombre");
				existeFiltroNombre = true;
			}

			// Valida si existe un filtro para el apellido
			if (usuarioSoporteAportanteDTO.getApellido1() != null
					&& !usuarioSoporteAportanteDTO.getApellido1().trim().equals("")) {
				sqlTmp.append(" and su.apellido1 like :PApellido");
				existeFiltroApellido = true;
			}

			// Valida si existe un filtro para el rol
			if (usuarioSoporteAportanteDTO.getIdSegRol() != null) {
				sqlTmp.append("\tand (sop.ID_SEG_ROL=:PROl)");
				existeFiltroRol = true;
			}
			
			// Valida si existe un filtro para el rol PCSS
			if (usuarioSoporteAportanteDTO.getIdSegRolPCSS() != null) {
				sqlTmp.append("\tand (sop.ID_SEG_ROL_PCSS=:PROlPCSS)");
				existeFiltroRolPCSS = true;
			}

			// Valida si existe un filtro para el estado
			if (usuarioSoporteAportanteDTO.getEstado() != null) {
				sqlTmp.append("\tand su.estado=:PEstado");
				existeFiltroEstado = true;
			}

			// Valida si existe un filtro para el documento de usuario
			if (usuarioSoporteAportanteDTO.getIdTpIdentificacion() != null
					&& usuarioSoporteAportanteDTO.getNmrIdentificacion() != null
					&& !usuarioSoporteAportanteDTO.getNmrIdentificacion().trim().equals("")) {
				sqlTmp.append("\tand su.ID_TP_IDENTIFICACION=:PTpIdentificacionUsuario");
				sqlTmp.append("\tand su.NMR_IDENTIFICACION=:PNumIdentificacionUsuario");
				existeFiltroDocumentoUsuario = true;
			}

			// Valida si existe un filtro para la entidad soporte
			if (usuarioSoporteAportanteDTO.getEntidadSoporte() != null) {
				sqlTmp.append("\tand sop.ID_ENTIDAD_SOPORTE=:PIdEntidadSoporte");
				existeFiltroEntidadSoporte = true;
			}

			// This closes the count subquery. Filters appended after this line would fall outside
			// it and produce invalid SQL.
			sqlTmp.append(")");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());

			// Se agregan el parametro de rol en caso de existir
			if (existeFiltroRol) {
				ps.setIntAtName("PROl", Integer.valueOf(usuarioSoporteAportanteDTO.getIdSegRol().intValue()));
			}
			
			// Se agregan el parametro de rol PCSS en caso de existir
			if (existeFiltroRolPCSS) {
				ps.setIntAtName("PROlPCSS", Integer.valueOf(usuarioSoporteAportanteDTO.getIdSegRolPCSS().intValue()));
			}

			// Se agregan el parametro del documento de usuario, en caso de existir
			if (existeFiltroDocumentoUsuario) {
				ps.setIntAtName("PTpIdentificacionUsuario", usuarioSoporteAportanteDTO.getIdTpIdentificacion());
				ps.setStringAtName("PNumIdentificacionUsuario", usuarioSoporteAportanteDTO.getNmrIdentificacion());
			}

			// Se agregan el parametro del estado, en caso de existir
			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", usuarioSoporteAportanteDTO.getEstado());
			}

			// Se agrega el valor de la cuenta, en caso de existir
			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", usuarioSoporteAportanteDTO.getCuentaUsuario());
			}

			// Se agrega el valor del patrón del nombre en caso de existir
			if (existeFiltroNombre) {
				ps.setStringAtName("PNombre", "%" + usuarioSoporteAportanteDTO.getNombre1() + "%");
			}

			// Se agrega el valor del patrón del apellido en caso de existir
			if (existeFiltroApellido) {
				ps.setStringAtName("PApellido", "%" + usuarioSoporteAportanteDTO.getApellido1() + "%");
			}

			// Se agregan los parametros para la entidad soporte, en caso de existir
			if (existeFiltroEntidadSoporte) {
				ps.setIntAtName("PIdEntidadSoporte", usuarioSoporteAportanteDTO.getEntidadSoporte());
			}

			if (existeFiltroEstado || existeFiltroNombre || existeFiltroEntidadSoporte || existeFiltroCuenta
					|| existeFiltroRol || existeFiltroDocumentoUsuario 	|| existeFiltroApellido || existeFiltroRolPCSS) {

				rst = ps.executeQuery();
				if (rst.next()) {
					registros = rst.getLong("cantidad_regs");
				}
			}

			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
			return registros;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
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
	 * Busca la información paginada de usuarios de administradora usando las varibales de entrada  Variables:
	 * usuarioAdministradoraDTO
	 * 
	 * @throws ApplicationException
	 */
	public Collection<InformacionUsuarioDTO> buscarInfomacionUsuariosAdmin(
			UsuarioAdministradoraDTO usuarioAdministradoraDTO, Integer numPagina, Integer numRegistros)
			throws ApplicationException {

		StringBuilder sqlTmp = null;
		StringBuilder sqlPaginado = new StringBuilder();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		// Flags para definir si usa cada filtro o no
		boolean existeFiltroNombre = false;
		boolean existeFiltroCuenta = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroDocumentoUsuario = false;
		boolean existeFiltroAdministradora = false;
		boolean existeFiltroApellido = false;

		// Colección con la información de usuarios retornada
		Collection<InformacionUsuarioDTO> usuariosAdminEncontrados = new ArrayList<InformacionUsuarioDTO>();

		// Registros a extraer
		final int regFinal = numPagina * numRegistros;
		final int regInicial = numRegistros * (numPagina - 1);

		sqlTmp = new StringBuilder();
		sqlTmp.append(sql_usuario_admin);

		try {
			final Connection conn = getConnection();

			// Valida si existe un filtro para la cuenta
			if (usuarioAdministradoraDTO.getCuenta() != null && !usuarioAdministradoraDTO.getCuenta().trim().equals("")) {
				sqlTmp.append(" and su.cuenta=:PCuenta");
				existeFiltroCuenta = true;
			}

			// Valida si existe un filtro para el nombre
			if (usuarioAdministradoraDTO.getNombre1() != null
					&& !usuarioAdministradoraDTO.getNombre1().trim().equals("")) {
				sqlTmp.append(" and su.nombre1 like :PNombre");
				existeFiltroNombre = true;
			}

			// Valida si existe un filtro para el apellido
			if (usuarioAdministradoraDTO.getApellido1() != null
					&& !usuarioAdministradoraDTO.getApellido1().trim().equals("")) {
				sqlTmp.append(" and su.apellido1 like :PApellido");
				existeFiltroApellido = true;
			}

			// Valida si existe un filtro para el rol
			if (usuarioAdministradoraDTO.getIdSegRol() != null) {
				sqlTmp.append("\tand (admUsuario.ID_SEG_ROL=:PROl)");
				existeFiltroRol = true;
			}

			// Valida si existe un filtro para el estado
			if (usuarioAdministradoraDTO.getEstado() != null) {
				sqlTmp.append("\tand su.estado=:PEstado");
				existeFiltroEstado = true;
			}

			// Valida si existe un filtro para el documento de usuario
			if (usuarioAdministradoraDTO.getIdTpIdentificacion() != null
					&& usuarioAdministradoraDTO.getNmrIdentificacion() != null
					&& !usuarioAdministradoraDTO.getNmrIdentificacion().trim().equals("")) {
				sqlTmp.append("\tand su.ID_TP_IDENTIFICACION=:PTpIdentificacionUsuario");
				sqlTmp.append("\tand su.NMR_IDENTIFICACION=:PNumIdentificacionUsuario");
				existeFiltroDocumentoUsuario = true;
			}

			// Valida si existe un filtro para la administradora
			if (usuarioAdministradoraDTO.getIdAdministradora() != null) {
				sqlTmp.append("\tand admUsuario.ID_SOI_ADMINISTRADORA=:PIdAdministradora");
				existeFiltroAdministradora = true;
			}

			// Se construye el SQL para paginar
			sqlPaginado.append("  select numero_fila, ");
			sqlPaginado.append("  \tidentificador_usuario, ");
			sqlPaginado.append("  \tprimer_nombre_usuario, ");
			sqlPaginado.append("  \tprimer_apellido_usuario, ");
			sqlPaginado.append("  \tnro_identificacion_usuario, ");
			sqlPaginado.append("  \ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \testado_usuario,cuenta_usuario ");
			// Select de la consulta
			sqlPaginado.append("  from (");
			sqlPaginado.append("  \t\tselect rownum numero_fila, ");
			sqlPaginado.append("  \t\tidentificador_usuario, ");
			sqlPaginado.append("  \t\tprimer_nombre_usuario, ");
			sqlPaginado.append("  \t\tprimer_apellido_usuario, ");
			sqlPaginado.append("  \t\tnro_identificacion_usuario, ");
			sqlPaginado.append("  \t\ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \t\testado_usuario,cuenta_usuario ");
			sqlPaginado.append("  \tfrom ( ");
			sqlPaginado.append(sqlTmp.toString());
			sqlPaginado.append(" \t) b");
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" WHERE numero_fila > :recInicial");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());

			// Se agregan el parametro de rol en caso de existir
			if (existeFiltroRol) {
				ps.setIntAtName("PROl", Integer.valueOf(usuarioAdministradoraDTO.getIdSegRol().intValue()));
			}

			// Se agregan el parametro del documento de usuario, en caso de existir
			if (existeFiltroDocumentoUsuario) {
				ps.setIntAtName("PTpIdentificacionUsuario", usuarioAdministradoraDTO.getIdTpIdentificacion());
				ps.setStringAtName("PNumIdentificacionUsuario", usuarioAdministradoraDTO.getNmrIdentificacion());
			}

			// Se agregan el parametro del estado, en caso de existir
			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", usuarioAdministradoraDTO.getEstado());
			}

			// Se agrega el valor de la cuenta, en caso de existir
			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", usuarioAdministradoraDTO.getCuenta());
			}

			// Se agrega el valor del patrón del nombre en caso de existir
			if (existeFiltroNombre) {
				ps.setStringAtName("PNombre", "%" + usuarioAdministradoraDTO.getNombre1() + "%");
			}

			// Se agrega el valor del patrón del apellido en caso de existir
			if (existeFiltroApellido) {
				ps.setStringAtName("PApellido", "%" + usuarioAdministradoraDTO.getApellido1() + "%");
			}

			// Se agrega el parametro de la administradora, en caso de existir
			if (existeFiltroAdministradora) {
				// The administradora id is bound as a long, unlike the other ids here, which are
				// bound as int.
				ps.setLongAtName("PIdAdministradora", usuarioAdministradoraDTO.getIdAdministradora());
			}

			// Se agregan los parámetros de paginación
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);

			// With no filter set, an empty page is returned without querying.
			if (existeFiltroEstado || existeFiltroNombre || existeFiltroAdministradora || existeFiltroCuenta
					|| existeFiltroRol || existeFiltroDocumentoUsuario || existeFiltroApellido) {

				rst = ps.executeQuery();
				InformacionUsuarioDTO usuarioSoporteAportante = null;

				while (rst.next()) {
					usuarioSoporteAportante = construirInformacionUsuarioDTO(rst, true);
					usuariosAdminEncontrados.add(usuarioSoporteAportante);
				}
			}
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuariosAdmin()][" + sqlTmp);
			return usuariosAdminEncontrados;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuariosAdmin()][" + sqlTmp);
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
	 * Cuenta los usuarios de administradora que cumplen las varibales de entrada  Variables:
	 * usuarioAdministradoraDTO
	 * 
	 * @throws ApplicationException
	 */
	public Long contarInfomacionUsuariosAdmin(UsuarioAdministradoraDTO usuarioAdministradoraDTO)
			throws ApplicationException {

		StringBuilder sqlTmp = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		// Flags para definir si usa cada filtro o no
		boolean existeFiltroNombre = false;
		boolean existeFiltroCuenta = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroDocumentoUsuario = false;
		boolean existeFiltroAdministradora = false;
		boolean existeFiltroApellido = false;

		// Cantidad de registros encontrados
		long registros = 0;

		sqlTmp = new StringBuilder();
		sqlTmp.append("\tSELECT distinct count(0) cantidad_regs FROM (");
		sqlTmp.append(sql_usuario_admin);

		try {
			final Connection conn = getConnection();

			// Valida si existe un filtro para la cuenta
			if (usuarioAdministradoraDTO.getCuenta() != null && !usuarioAdministradoraDTO.getCuenta().trim().equals("")) {
				sqlTmp.append(" and su.cuenta=:PCuenta");
				existeFiltroCuenta = true;
			}

			// Valida si existe un filtro para el nombre
			if (usuarioAdministradoraDTO.getNombre1() != null
					&& !usuarioAdministradoraDTO.getNombre1().trim().equals("")) {
				sqlTmp.append(" and su.nombre1 like :PNombre");
				existeFiltroNombre = true;
			}

			// Valida si existe un filtro para el apellido
			if (usuarioAdministradoraDTO.getApellido1() != null
					&& !usuarioAdministradoraDTO.getApellido1().trim().equals("")) {
				sqlTmp.append(" and su.apellido1 like :PApellido");
				existeFiltroApellido = true;
			}

			// Valida si existe un filtro para el rol
			if (usuarioAdministradoraDTO.getIdSegRol() != null) {
				sqlTmp.append("\tand (admUsuario.ID_SEG_ROL=:PROl)");
				existeFiltroRol = true;
			}

			// Valida si existe un filtro para el estado
			if (usuarioAdministradoraDTO.getEstado() != null) {
				sqlTmp.append("\tand su.estado=:PEstado");
				existeFiltroEstado = true;
			}

			// Valida si existe un filtro para el documento de usuario
			if (usuarioAdministradoraDTO.getIdTpIdentificacion() != null
					&& usuarioAdministradoraDTO.getNmrIdentificacion() != null
					&& !usuarioAdministradoraDTO.getNmrIdentificacion().trim().equals("")) {
				sqlTmp.append("\tand su.ID_TP_IDENTIFICACION=:PTpIdentificacionUsuario");
				sqlTmp.append("\tand su.NMR_IDENTIFICACION=:PNumIdentificacionUsuario");
				existeFiltroDocumentoUsuario = true;
			}

			// Valida si existe un filtro para la administradora
			if (usuarioAdministradoraDTO.getIdAdministradora() != null) {
				sqlTmp.append("\tand admUsuario.ID_SOI_ADMINISTRADORA=:PIdAdministradora");
				existeFiltroAdministradora = true;
			}

			// This closes the count subquery. It must stay after the last filter append.
			sqlTmp.append(")");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());

			// Se agregan el parametro de rol en caso de existir
			if (existeFiltroRol) {
				ps.setIntAtName("PROl", Integer.valueOf(usuarioAdministradoraDTO.getIdSegRol().intValue()));
			}

			// Se agregan el parametro del documento de usuario, en caso de existir
			if (existeFiltroDocumentoUsuario) {
				ps.setIntAtName("PTpIdentificacionUsuario", usuarioAdministradoraDTO.getIdTpIdentificacion());
				ps.setStringAtName("PNumIdentificacionUsuario", usuarioAdministradoraDTO.getNmrIdentificacion());
			}

			// Se agregan el parametro del estado, en caso de existir
			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", usuarioAdministradoraDTO.getEstado());
			}

			// Se agrega el valor de la cuenta, en caso de existir
			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", usuarioAdministradoraDTO.getCuenta());
			}

			// Se agrega el valor del patrón del nombre en caso de existir
			if (existeFiltroNombre) {
				ps.setStringAtName("PNombre", "%" + usuarioAdministradoraDTO.getNombre1() + "%");
			}

			// Se agrega el valor del patrón del apellido en caso de existir
			if (existeFiltroApellido) {
				ps.setStringAtName("PApellido", "%" + usuarioAdministradoraDTO.getApellido1() + "%");
			}

			// Se agrega el parametro de la administradora, en caso de existir
			if (existeFiltroAdministradora) {
				ps.setLongAtName("PIdAdministradora", usuarioAdministradoraDTO.getIdAdministradora());
			}

			if (existeFiltroEstado || existeFiltroNombre || existeFiltroAdministradora || existeFiltroCuenta
					|| existeFiltroRol || existeFiltroDocumentoUsuario || existeFiltroApellido) {

				rst = ps.executeQuery();
				if (rst.next()) {
					registros = rst.getLong("cantidad_regs");
				}
			}

			logger.debug("[OracleClaseAportanteROE.contarInfomacionUsuariosAdmin()][" + sqlTmp);
			return registros;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.contarInfomacionUsuariosAdmin()][" + sqlTmp);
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
	 * Busca la información paginada de usuarios de entidad financiera usando las varibales de entrada  Variables:
	 * usuarioEntidadFinancieraDTO
	 * 
	 * @throws ApplicationException
	 */
	public Collection<InformacionUsuarioDTO> buscarInfomacionUsuariosBanco(
			UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO, Integer numPagina, Integer numRegistros)
			throws ApplicationException {

		StringBuilder sqlTmp = null;
		StringBuilder sqlPaginado = new StringBuilder();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		// Flags para definir si usa cada filtro o no
		boolean existeFiltroNombre = false;
		boolean existeFiltroCuenta = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroDocumentoUsuario = false;
		boolean existeFiltroEntidadFin = false;
		boolean existeFiltroApellido = false;

		// Colección con la información de usuarios retornada
		Collection<InformacionUsuarioDTO> usuariosAportantesEncontrados = new ArrayList<InformacionUsuarioDTO>();

		// Registros a extraer
		final int regFinal = numPagina * numRegistros;
		final int regInicial = numRegistros * (numPagina - 1);

		sqlTmp = new StringBuilder();
		sqlTmp.append(sql_usuario_banco);

		try {
			final Connection conn = getConnection();

			// Valida si existe un filtro para la cuenta
			if (usuarioEntidadFinancieraDTO.getCuenta() != null
					&& !usuarioEntidadFinancieraDTO.getCuenta().trim().equals("")) {
				sqlTmp.append(" and su.cuenta=:PCuenta");
				existeFiltroCuenta = true;
			}

			// Valida si existe un filtro para el nombre
			if (usuarioEntidadFinancieraDTO.getNombre1() != null
					&& !usuarioEntidadFinancieraDTO.getNombre1().trim().equals("")) {
				sqlTmp.append(" and su.nombre1 like :PNombre");
				existeFiltroNombre = true;
			}

			// Valida si existe un filtro para el apellido
			if (usuarioEntidadFinancieraDTO.getApellido1() != null
					&& !usuarioEntidadFinancieraDTO.getApellido1().trim().equals("")) {
				sqlTmp.append(" and su.apellido1 like :PApellido");
				existeFiltroApellido = true;
			}

			// Valida si existe un filtro para el rol
			if (usuarioEntidadFinancieraDTO.getIdSegRol() != null) {
				sqlTmp.append("\tand (entFinUsuario.ID_SEG_ROL=:PROl)");
				existeFiltroRol = true;
			}

			// Valida si existe un filtro para el estado
			if (usuarioEntidadFinancieraDTO.getEstado() != null) {
				sqlTmp.append("\tand su.estado=:PEstado");
				existeFiltroEstado = true;
			}

			// Valida si existe un filtro para el documento de usuario
			if (usuarioEntidadFinancieraDTO.getIdTpIdentificacion() != null
					&& usuarioEntidadFinancieraDTO.getNmrIdentificacion() != null
					&& !usuarioEntidadFinancieraDTO.getNmrIdentificacion().trim().equals("")) {
				sqlTmp.append("\tand su.ID_TP_IDENTIFICACION=:PTpIdentificacionUsuario");
				sqlTmp.append("\tand su.NMR_IDENTIFICACION=:PNumIdentificacionUsuario");
				existeFiltroDocumentoUsuario = true;
			}

			// Valida si existe un filtro para la entidad financiera
			if (usuarioEntidadFinancieraDTO.getEntidadFinanciera() != null) {
				sqlTmp.append("\tand entFinUsuario.ID_SOI_ENTIDAD_FINANCIERA=:PIdEntidadFin");
				existeFiltroEntidadFin = true;
			}

			// Se construye el SQL para paginar
			sqlPaginado.append("  select numero_fila, ");
			sqlPaginado.append("  \tidentificador_usuario, ");
			sqlPaginado.append("  \tprimer_nombre_usuario, ");
			sqlPaginado.append("  \tprimer_apellido_usuario, ");
			sqlPaginado.append("  \tnro_identificacion_usuario, ");
			sqlPaginado.append("  \ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \testado_usuario,cuenta_usuario ");
			// Select de la consulta
			sqlPaginado.append("  from (");
			sqlPaginado.append("  \t\tselect rownum numero_fila, ");
			sqlPaginado.append("  \t\tidentificador_usuario, ");
			sqlPaginado.append("  \t\tprimer_nombre_usuario, ");
			sqlPaginado.append("  \t\tprimer_apellido_usuario, ");
			sqlPaginado.append("  \t\tnro_identificacion_usuario, ");
			sqlPaginado.append("  \t\ttipo_identificacion_usuario, ");
			sqlPaginado.append("  \t\testado_usuario,cuenta_usuario ");
			sqlPaginado.append("  \tfrom ( ");
			sqlPaginado.append(sqlTmp.toString());
			sqlPaginado.append(" \t) b");
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" WHERE numero_fila > :recInicial");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());

			// Se agregan el parametro de rol en caso de existir
			if (existeFiltroRol) {
				ps.setIntAtName("PROl", Integer.valueOf(usuarioEntidadFinancieraDTO.getIdSegRol().intValue()));
			}

			// Se agregan el parametro del documento de usuario, en caso de existir
			if (existeFiltroDocumentoUsuario) {
				ps.setIntAtName("PTpIdentificacionUsuario", usuarioEntidadFinancieraDTO.getIdTpIdentificacion());
				ps.setStringAtName("PNumIdentificacionUsuario", usuarioEntidadFinancieraDTO.getNmrIdentificacion());
			}

			// Se agregan el parametro del estado, en caso de existir
			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", usuarioEntidadFinancieraDTO.getEstado());
			}

			// Se agrega el valor de la cuenta, en caso de existir
			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", usuarioEntidadFinancieraDTO.getCuenta());
			}

			// Se agrega el valor del patrón del nombre en caso de existir
			if (existeFiltroNombre) {
				ps.setStringAtName("PNombre", "%" + usuarioEntidadFinancieraDTO.getNombre1() + "%");
			}

			// Se agrega el valor del patrón del apellido en caso de existir
			if (existeFiltroApellido) {
				ps.setStringAtName("PApellido", "%" + usuarioEntidadFinancieraDTO.getApellido1() + "%");
			}

			// Se agrega el parametro de la entidad financiera, en caso de existir
			if (existeFiltroEntidadFin) {
				// The financial-entity id is bound as a long.
				ps.setLongAtName("PIdEntidadFin", usuarioEntidadFinancieraDTO.getEntidadFinanciera());
			}

			// Se agregan los parámetros de paginación
			ps.setIntAtName("recFinal", regFinal);
			ps.setIntAtName("recInicial", regInicial);

			// With no filter set, an empty page is returned without querying.
			if (existeFiltroEstado || existeFiltroNombre || existeFiltroEntidadFin || existeFiltroCuenta
					|| existeFiltroRol || existeFiltroDocumentoUsuario || existeFiltroApellido) {

				rst = ps.executeQuery();
				InformacionUsuarioDTO usuarioSoporteAportante = null;

				while (rst.next()) {
					usuarioSoporteAportante = construirInformacionUsuarioDTO(rst, true);
					usuariosAportantesEncontrados.add(usuarioSoporteAportante);
				}
			}
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
			return usuariosAportantesEncontrados;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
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
	 * Cuenta los usuarios de entidad financiera que cumplen las varibales de entrada  Variables:
	 * usuarioEntidadFinancieraDTO
	 * 
	 * @throws ApplicationException
	 */
	public Long contarInfomacionUsuariosBanco(UsuarioEntidadFinancieraDTO usuarioEntidadFinancieraDTO)
			throws ApplicationException {

		StringBuilder sqlTmp = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		// Flags para definir si usa cada filtro o no
		boolean existeFiltroNombre = false;
		boolean existeFiltroCuenta = false;
		boolean existeFiltroRol = false;
		boolean existeFiltroEstado = false;
		boolean existeFiltroDocumentoUsuario = false;
		boolean existeFiltroEntidadFin = false;
		boolean existeFiltroApellido = false;

		// Cantidad de registros encontrados
		long registros = 0;

		sqlTmp = new StringBuilder();
		sqlTmp.append("\tSELECT distinct count(0) cantidad_regs FROM (");
		sqlTmp.append(sql_usuario_banco);

		try {
			final Connection conn = getConnection();

			// Valida si existe un filtro para la cuenta
			if (usuarioEntidadFinancieraDTO.getCuenta() != null
					&& !usuarioEntidadFinancieraDTO.getCuenta().trim().equals("")) {
				sqlTmp.append(" and su.cuenta=:PCuenta");
				existeFiltroCuenta = true;
			}

			// Valida si existe un filtro para el nombre
			if (usuarioEntidadFinancieraDTO.getNombre1() != null
					&& !usuarioEntidadFinancieraDTO.getNombre1().trim().equals("")) {
				sqlTmp.append(" and su.nombre1 like :PNombre");
				existeFiltroNombre = true;
			}

			// Valida si existe un filtro para el apellido
			if (usuarioEntidadFinancieraDTO.getApellido1() != null
					&& !usuarioEntidadFinancieraDTO.getApellido1().trim().equals("")) {
				sqlTmp.append(" and su.apellido1 like :PApellido");
				existeFiltroApellido = true;
			}

			// Valida si existe un filtro para el rol
			if (usuarioEntidadFinancieraDTO.getIdSegRol() != null) {
				sqlTmp.append("\tand (entFinUsuario.ID_SEG_ROL=:PROl)");
				existeFiltroRol = true;
			}

			// Valida si existe un filtro para el estado
			if (usuarioEntidadFinancieraDTO.getEstado() != null) {
				sqlTmp.append("\tand su.estado=:PEstado");
				existeFiltroEstado = true;
			}

			// Valida si existe un filtro para el documento de usuario
			if (usuarioEntidadFinancieraDTO.getIdTpIdentificacion() != null
					&& usuarioEntidadFinancieraDTO.getNmrIdentificacion() != null
					&& !usuarioEntidadFinancieraDTO.getNmrIdentificacion().trim().equals("")) {
				sqlTmp.append("\tand su.ID_TP_IDENTIFICACION=:PTpIdentificacionUsuario");
				sqlTmp.append("\tand su.NMR_IDENTIFICACION=:PNumIdentificacionUsuario");
				existeFiltroDocumentoUsuario = true;
			}

			// Valida si existe un filtro para la entidad financiera
			if (usuarioEntidadFinancieraDTO.getEntidadFinanciera() != null) {
				sqlTmp.append("\tand entFinUsuario.ID_SOI_ENTIDAD_FINANCIERA=:PIdEntidadFin");
				existeFiltroEntidadFin = true;
			}

			// This closes the count subquery. It must stay after the last filter append.
			sqlTmp.append(")");

			ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());

			// Se agregan el parametro de rol en caso de existir
			if (existeFiltroRol) {
				ps.setIntAtName("PROl", Integer.valueOf(usuarioEntidadFinancieraDTO.getIdSegRol().intValue()));
			}

			// Se agregan el parametro del documento de usuario, en caso de existir
			if (existeFiltroDocumentoUsuario) {
				ps.setIntAtName("PTpIdentificacionUsuario", usuarioEntidadFinancieraDTO.getIdTpIdentificacion());
				ps.setStringAtName("PNumIdentificacionUsuario", usuarioEntidadFinancieraDTO.getNmrIdentificacion());
			}

			// Se agregan el parametro del estado, en caso de existir
			if (existeFiltroEstado) {
				ps.setIntAtName("PEstado", usuarioEntidadFinancieraDTO.getEstado());
			}

			// Se agrega el valor de la cuenta, en caso de existir
			if (existeFiltroCuenta) {
				ps.setStringAtName("PCuenta", usuarioEntidadFinancieraDTO.getCuenta());
			}

			// Se agrega el valor del patrón del nombre en caso de existir
			if (existeFiltroNombre) {
				ps.setStringAtName("PNombre", "%" + usuarioEntidadFinancieraDTO.getNombre1() + "%");
			}

			// Se agrega el valor del patrón del apellido en caso de existir
			if (existeFiltroApellido) {
				ps.setStringAtName("PApellido", "%" + usuarioEntidadFinancieraDTO.getApellido1() + "%");
			}

			// Se agrega el parametro de la entidad financiera, en caso de existir
			if (existeFiltroEntidadFin) {
				ps.setLongAtName("PIdEntidadFin", usuarioEntidadFinancieraDTO.getEntidadFinanciera());
			}

			// With no filter set, the count stays 0.
			if (existeFiltroEstado || existeFiltroNombre || existeFiltroEntidadFin || existeFiltroCuenta
					|| existeFiltroRol || existeFiltroDocumentoUsuario || existeFiltroApellido) {

				rst = ps.executeQuery();
				if (rst.next()) {
					registros = rst.getLong("cantidad_regs");
				}
			}

			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
			return registros;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlTmp);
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
	 * Se construye la información de un usuario a partir del registro actual
	 * 
	 * @param rst
	 * @param isPaginado
	 * @return
	 */
	private InformacionUsuarioDTO construirInformacionUsuarioDTO(final ResultSet rst,
			boolean isPaginado) {

		final InformacionUsuarioDTO informacionUsuarioDTO = new InformacionUsuarioDTO();

		try {

			// Only the paged queries select numero_fila. Reading it from a non-paged result would
			// fail with an SQLException, so callers must pass false for non-paged queries.
			if (isPaginado) {
				informacionUsuarioDTO.setIdentificadorColumna(rst.getInt("numero_fila"));
			}

			// The column labels read here must match the aliases in every base query and in the
			// paged outer SELECT.
			informacionUsuarioDTO.setIdentificadorUsuario(rst.getInt("identificador_usuario"));
			informacionUsuarioDTO.setPrimerNombreUsuario(rst.getString("primer_nombre_usuario"));
			informacionUsuarioDTO.setPrimerApellidoUsuario(rst.getString("primer_apellido_usuario"));
			informacionUsuarioDTO.setNumeroDocumentoUsuario(rst.getString("nro_identificacion_usuario"));
			informacionUsuarioDTO.setCuenta(rst.getString("cuenta_usuario"));

			// getInt returns 0 for an SQL NULL. Such a row, or any id not listed in the cases
			// below, keeps its numeric id but gets no tipoDocumento code.
			final Integer tipIdentificacion = rst.getInt("tipo_identificacion_usuario");
			informacionUsuarioDTO.setIdTipoDocumentoUsuario(tipIdentificacion);

			switch (tipIdentificacion) {
			case 1:
				informacionUsuarioDTO
						.setTipoDocumentoUsuario(TipoIdentificacionType.CEDULA_DE_CIUDADANIA.getCodTpIdentificacion());
				break;

			case 2:
				informacionUsuarioDTO.setTipoDocumentoUsuario(TipoIdentificacionType.NIT.getCodTpIdentificacion());
				break;

			case 3:
				informacionUsuarioDTO.setTipoDocumentoUsuario(
						TipoIdentificacionType.TARJETA_DE_IDENTIDAD.getCodTpIdentificacion());
				break;

			case 4:
				informacionUsuarioDTO
						.setTipoDocumentoUsuario(TipoIdentificacionType.REGISTRO_CIVIL.getCodTpIdentificacion());
				break;

			case 5:
				informacionUsuarioDTO.setTipoDocumentoUsuario(TipoIdentificacionType.PASAPORTE.getCodTpIdentificacion());
				break;

			case 6:
				informacionUsuarioDTO.setTipoDocumentoUsuario(
						TipoIdentificacionType.CEDULA_DE_EXTRANJERIA.getCodTpIdentificacion());
				break;

			case 8:
				informacionUsuarioDTO
						.setTipoDocumentoUsuario(TipoIdentificacionType.CARNE_DIPLOMATICO.getCodTpIdentificacion());
				break;

			}

			// getInt maps NULL to 0 before the lookup. nombreEstado and estado are filled only for
			// the three states handled below; any other enum value leaves both unset.
			final Integer estadoUsuario = rst.getInt("estado_usuario");

			final EstadoUsuarioType type = EstadoUsuarioType.getEstadoPorId(estadoUsuario.longValue());
			switch (type) {
			case ACTIVO:
				informacionUsuarioDTO.setNombreEstadoUsuario(EstadoUsuarioType.ACTIVO.getDescripcion());
				informacionUsuarioDTO.setEstadoUsuario(estadoUsuario);
				break;
			case INACTIVO:
				informacionUsuarioDTO.setNombreEstadoUsuario(EstadoUsuarioType.INACTIVO.getDescripcion());
				informacionUsuarioDTO.setEstadoUsuario(estadoUsuario);
				break;
			case BLOQUEADO:
				informacionUsuarioDTO.setNombreEstadoUsuario(EstadoUsuarioType.BLOQUEADO.getDescripcion());
				informacionUsuarioDTO.setEstadoUsuario(estadoUsuario);
				break;
			}

			return informacionUsuarioDTO;

		} catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.construirInformacionUsuarioDTO()]");
			// SQL errors are wrapped as an unchecked SystemException, so the caller's loop stops
			// at the first bad row.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
	}

	public boolean isUsuarioPerteneceA() {
		return usuarioPerteneceA;
	}

	public void setUsuarioPerteneceA(boolean usuarioPerteneceA) {
		this.usuarioPerteneceA = usuarioPerteneceA;
	}
}
