/*
 * Reads and updates, through Oracle JDBC, the users linked to an aportante and the support users
 * linked to a seg_usuario, and turns each result row into a UsuarioAportanteDTO or a
 * UsuarioSoporteAportanteDTO. Two instance query builders, sql and sqlSoporteAportante, hold base
 * SELECT text. Methods copy that text, add filters to it, or wrap it in count or rownum paging
 * queries, so the builders keep the same text between calls. Parameters are bound by name with
 * setIntAtName, which is why every statement is cast to OraclePreparedStatement. Each count method
 * wraps the same filtered query as its paged listing, so a caller can size pages with one and
 * fetch them with the other. Every method closes its own ResultSet and statement but never the
 * Connection, and each method that catches SQLException rethrows it as SystemException.
 */
package com.welvenex.apt.biz.roe;

import com.welvenex.apt.biz.transfer.UsuarioAportanteDTO;
import com.welvenex.apt.biz.transfer.UsuarioSoporteAportanteDTO;
import com.welvenex.apt.biz.type.TipoEstadoUsuarioAportanteType;
import com.welvenex.cfg.biz.type.RolType;
import com.welvenex.seg.biz.type.EstadoUsuarioType;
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
 * Column aliases in the SELECT texts are the contract with the row mappers.
 * construirUsuarioAportanteDTO reads the aliases of sql and of the query in
 * buscarInfomacionUsuariosAportantesPorIdAportanteDifAdmin, construirUsuarioSoporteAportanteDTO
 * reads those of sqlSoporteAportante, and construirUsuarioSoporteAportante reads those of
 * buscarInfomacionSoporteUsuario. If an alias is renamed on one side, the lookup by name fails
 * with SQLException.
 */
public class OracleUsuarioAportanteROE extends CommonROE {

	private static final Logger  logger	= Logger.getLogger(OracleUsuarioAportanteROE.class.getName());

    /**
     * Constructor of {@link OracleUsuarioAportanteROE}.
     *
     * @param conn conexion usada por las consultas
     */
    public OracleUsuarioAportanteROE(Connection conn){
        // The connection goes to CommonROE, and every method here takes it back through
        // getConnection; no method of this class closes it.
        super(conn);
    }

	/**
	 * variable temporal usada para indicar el SQl completo permite reutilizar el contador del total de registros
	 * para la paginacion
	 */
	private StringBuilder sql = new StringBuilder()
		    .append("	SELECT sau.id_soi_aportante_usuario as identificador_usuario,")
		    .append("   sa.id_soi_aportante as id_soi_aportante,")
		    .append("   sa.nombre as nombre_aportante,")
		    .append("   sa.id_soi_forma_presentacion as formaPresentacion,")
		    .append("	sa.numero_identificacion as numero_identificacion, ")
		    .append("	sau.correo as email_aportante_usuario,")
		    .append("	sau.telefono as telefono_aportante_usuario,")
		    .append("   sau.fecha_estado as fecha_estado,")
		    .append("	sau.estado_usuario_aportante as estado_aportante,")
		    .append("	sau.celular as celular_aportante_usuario,")
		    .append("   sau.id_seg_rol as rol_usuario_aportante,")
		    .append("   sau.id_seg_rol_pcss as rol_usuario_aportante_pcss,")
		    .append("   sau.extension as extension_telefono,")
		    .append("   sm.id_soi_municipio as id_municipio,")
		    .append("   sm.nombre as nombre_municipio,")
		    .append("   sr.descripcion as nombre_rol,")
		    .append("   sm.id_soi_departamento as id_departamento,")
		    .append("   sd.nombre as nombre_depto, ")
		    .append("   sau.INFO_CORREO_CELULAR as info_correo_cel,")
		    .append("   tp_ident.NOMBRE_MOSTRAR as tp_doc, ")
            .append("   us.nombre1 as primerNombreUsuario, ")
            .append("   us.nombre2 as segundoNombreUsuario, ")
            .append("   us.apellido1 as primerApellidoUsuario, ")
            .append("   us.apellido2 as segundoApellidoUsuario,"
            		+ "srpcss.descripcion AS nombre_rol_pcss, us.id_seg_usuario ")
		    .append("	FROM soi_aportante SA,")
		    .append("   soi_municipio sm,")
		    .append("	soi_aportante_usuario SAU,")
		    .append("	seg_usuario us,")
		    .append("   seg_rol sr ,"
		    		+ "  seg_rol srpcss, soi_departamento sd, soi_tp_identificacion tp_ident WHERE")
		    .append("   sm.id_soi_municipio=sau.id_municipio")
		    .append("	and sau.id_soi_aportante= sa.id_soi_aportante")
		    .append("	and sau.id_seg_rol=sr.id_seg_rol(+) AND sau.id_seg_rol_pcss=srpcss.id_seg_rol(+) "
		    		+ " and us.id_seg_usuario=sau.id_seg_usuario ")
		    .append("   and sd.id_soi_departamento= sm.id_soi_departamento and sau.vigente=1 "
		    		+ "and tp_ident.ID_SOI_TP_IDENTIFICACION=sa.ID_SOI_TP_IDENTIFICACION");
	
	/**
	 * Query para consultar la información relacionada con el soporte del aportante al cual pertenece el usuario
	 */
	private StringBuilder sqlSoporteAportante = new StringBuilder()
		    .append("	SELECT su.id_seg_usuario as identificador_usuario, ")
		    .append("   sop.id_soi_soporte_usuario as soi_soporte_aportante,")
		    .append("	su.nombre1 as nombre_soporte_aportante,")
		    .append("	su.nmr_identificacion as numero_identificacion,")
		    .append("	sop.correo as email_soporte_usuario,")
		    .append("   sop.telefono as telefono_soporte_aportante,")
		    .append("	sop.fecha_estado as fecha_estado,")
		    .append("   sop.estado_usuario_soporte as estado_soporte,")
		    .append("	sr.descripcion as descripcion_rol,")
		    .append("	srpcss.descripcion as descripcion_rol_pcss,")
		    .append("	sop.extension as extension_telefono,")
		    .append("	sop.celular as celular,")
		    .append("	sop.id_seg_rol as rol_usuario_soporte,")
		    .append("	sop.id_seg_rol_pcss AS rol_usuario_soporte_pcss,")
		    .append("	sop.id_entidad_soporte as entidad_soporte,")
		    .append("	ses.nombre_mostrar_entidad as nombre_entidad_soporte,")
		    .append("	ses.NUMERO_IDENTIFICACION as nmro_identificacion_es,")
	 	    .append("	su.cuenta as cuenta_usuario,tp_identificacion.nombre_mostrar tp_id")
		    .append("	FROM seg_usuario SU, seg_rol sr, seg_rol srpcss, "
		    		+ "  soi_soporte_usuario SOP, ")
		    .append("	soi_entidad_soporte ses,soi_tp_identificacion tp_identificacion WHERE")
		    .append("	su.id_seg_usuario=sop.id_seg_usuario")
		    .append("	AND sop.id_seg_rol= sr.id_seg_rol (+) AND sop.id_seg_rol_pcss = srpcss.id_seg_rol (+)")
		    .append(" 	and sop.id_seg_usuario=:PIdUsuario and sop.vigente=1 "
		    		+ "and tp_identificacion.id_soi_tp_identificacion=ses.id_soi_tp_identificacion "
		    		+ "   and ses.id_soi_entidad_soporte= SOP.id_entidad_soporte");
	
	/**
	 * Ends with an open IN list. updateEstadoUsuarioAportante appends the ids and the closing
	 * parenthesis and binds :estado by name, so on its own this text is not complete SQL.
	 */
	private static final String SQL_UPD_ESTADO_USUARIO_APORTANTE = "UPDATE SOI_APORTANTE_USUARIO"
			+ " SET ESTADO_USUARIO_APORTANTE = "
			+ ":estado WHERE ID_SOI_APORTANTE_USUARIO in(";
	
	/**
	 * Lists the aportante links of one seg_usuario, using the base query copied from the sql field
	 * plus a filter on sau.id_seg_usuario. Only rows with vigente=1 appear. A link whose
	 * aportante, municipality, department or document type row is missing drops out, because those
	 * joins are inner while the two role joins are outer.
	 */
	public Collection<UsuarioAportanteDTO> buscarInfomacionUsuariosAportantes(UsuarioAportanteDTO usuarioAportanteDTO)
	    throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<UsuarioAportanteDTO> usuariosAportantesEncontrados = new ArrayList<UsuarioAportanteDTO>();
		try{
			Connection conn = getConnection();
			// A missing id returns an empty collection before any statement is prepared, though
			// getConnection has already been called.
			if(usuarioAportanteDTO.getIdUsuario() == null || usuarioAportanteDTO.getIdUsuario().equals("")){
				return usuariosAportantesEncontrados;
			} 
		
			// Copying into a new builder leaves the shared field unchanged. Appending to this.sql
			// directly would make every later query on this instance carry the filter again.
			StringBuilder sql = new StringBuilder(this.sql).append(" and sau.id_seg_usuario=:PIdUsuario");
			
			// The cast needs the driver to return Oracle statements; any other PreparedStatement
			// fails here with ClassCastException.
			ps = (OraclePreparedStatement)conn.prepareStatement(sql.toString());
			// setIntAtName takes an int, so the id is unboxed here; the null check above keeps
			// this from throwing NullPointerException.
			ps.setIntAtName("PIdUsuario", usuarioAportanteDTO.getIdUsuario());
			
			rst = ps.executeQuery();
			UsuarioAportanteDTO usuarioAportante = null;
			while(rst.next()) {
				usuarioAportante = construirUsuarioAportanteDTO(rst);
				usuariosAportantesEncontrados.add(usuarioAportante);
			}
			
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()]["+ sql);
		
			return usuariosAportantesEncontrados;			
		}
		catch (SQLException se) {
		    // The local builder is declared inside try, so sql here resolves to the instance
		    // field, and the log shows the base text without the user filter.
		    logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sql);
		    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
		    // The ResultSet is closed before its statement. A failure to close is only logged, so
		    // it cannot replace the returned value or an exception already being thrown.
		    if (rst != null) {
	            try {
	                rst.close();
	            }
	            catch (SQLException se) {
	                logger.warn(se);
	            }
	        }
		    if (ps != null) {
		        try {
		        	ps.close();
		        }
		        catch (SQLException se) {
		            logger.warn(se);
		        }
		    }
		}
	}
	

    /**
     * Actualiza el estado de los usuarios aportante cuyos identificadores vienen separados por comas.
     * 
     * @throws ApplicationException
     */
    public void updateEstadoUsuarioAportante(Integer idEstadoUsuario,String idActualizar ) throws ApplicationException {

        // idActualizar is a list such as "12, 15,20", which turns the statement into "... IN(12,
        // 15,20)". All listed rows get the same state, and the row count from executeUpdate is
        // ignored.
        PreparedStatement ps = null;

        StringBuilder sql = new StringBuilder(SQL_UPD_ESTADO_USUARIO_APORTANTE);
        try {
            Connection conn = getConnection();

            // La lista se concatena al SQL, por eso solo se admiten numeros separados por comas
            if (idActualizar == null || !idActualizar.matches("[0-9,\\s-]*")) {
                // Thrown inside the try, so the catch below wraps it in SystemException like a
                // database error; null input ends the same way. The pattern accepts digits,
                // commas, whitespace and minus signs, and it also matches an empty string.
                throw new SQLException("Identificadores no validos para actualizar");
            }

            sql.append(idActualizar);
            sql.append(")");

            ps = conn.prepareStatement(sql.toString());
            // Only :estado needs binding; the id values are already part of the statement text.
            bindUpdateEstadoUsuarioAportante(ps, idEstadoUsuario);
            logger.debug("[OracleAportanteUsuarioDAO.updateEstadoUsuarioAportante(Integer)]["
                + SQL_UPD_ESTADO_USUARIO_APORTANTE + "][" + idEstadoUsuario + "]");

            // No commit happens here, so whether the change persists depends on the connection's
            // auto-commit mode or on the caller.
            ps.executeUpdate();

        }
        catch (SQLException se) {
            logger.error("[ERROR][OracleUsuarioAportanteROE.updateEstadoUsuarioAportante(Integer)]["
                + SQL_UPD_ESTADO_USUARIO_APORTANTE + "][" + idEstadoUsuario + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally {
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
     * Casts to OraclePreparedStatement so the value can be bound by name. The Integer is unboxed
     * to int, so a null state id throws NullPointerException, which the caller's SQLException
     * handler does not catch.
     */
    private void bindUpdateEstadoUsuarioAportante(PreparedStatement ps, Integer idEstadoUsuario) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;
        stm.setIntAtName("estado", idEstadoUsuario);
    }

	/**
	 * Lists the users of one aportante whose role is not the administrator role and whose link
	 * state equals EstadoUsuarioType.INACTIVO's id. It uses its own query instead of the sql
	 * field. In that query the identification number and document type come from seg_usuario, the
	 * PCSS role name comes from a scalar subquery, and the main role join is inner, so links
	 * without a role are left out.
	 */
	public Collection<UsuarioAportanteDTO> buscarInfomacionUsuariosAportantesPorIdAportanteDifAdmin(UsuarioAportanteDTO usuarioAportanteDTO)
	    throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<UsuarioAportanteDTO> usuariosAportantesEncontrados = new ArrayList<UsuarioAportanteDTO>();
		try{
			Connection conn = getConnection();
			
			StringBuilder sql = new StringBuilder()
			.append("	SELECT sau.id_soi_aportante_usuario as identificador_usuario,")
		    .append("   sa.id_soi_aportante as id_soi_aportante,")
		    .append("   sa.nombre as nombre_aportante,")
		    .append("   sa.id_soi_forma_presentacion as formaPresentacion,")
		    .append("	us.NMR_IDENTIFICACION as numero_identificacion, ")
		    .append("	sau.correo as email_aportante_usuario,")
		    .append("	sau.telefono as telefono_aportante_usuario,")
		    .append("   sau.fecha_estado as fecha_estado,")
		    .append("	sau.estado_usuario_aportante as estado_aportante,")
		    .append("	sau.celular as celular_aportante_usuario,")
		    .append("   sau.id_seg_rol as rol_usuario_aportante,")
		    .append("   sau.id_seg_rol_pcss as rol_usuario_aportante_pcss,")
		    .append("   sau.extension as extension_telefono,")
		    .append("   sm.id_soi_municipio as id_municipio,")
		    .append("   sm.nombre as nombre_municipio,")
		    .append("   sr.descripcion as nombre_rol,")
		    .append("   (SELECT SRPCSS.DESCRIPCION FROM SEG_ROL SRPCSS WHERE SRPCSS.ID_SEG_ROL = SAU.ID_SEG_ROL_PCSS) as nombre_rol_pcss,")
		    .append("   sm.id_soi_departamento as id_departamento,")
		    .append("   sd.nombre as nombre_depto, ")
		    .append("   sau.INFO_CORREO_CELULAR as info_correo_cel,")
		    .append("   tp_ident.NOMBRE_MOSTRAR as tp_doc, ")
	        .append("   us.nombre1 as primerNombreUsuario, ")
	        .append("   us.nombre2 as segundoNombreUsuario, ")
	        .append("   us.apellido1 as primerApellidoUsuario, ")
	        .append("   us.apellido2 as segundoApellidoUsuario, us.id_seg_usuario ")
		    .append("	FROM soi_aportante SA,")
		    .append("   soi_municipio sm,")
		    .append("	soi_aportante_usuario SAU,")
		    .append("	seg_usuario us,")
		    .append("   seg_rol sr , soi_departamento sd, soi_tp_identificacion tp_ident WHERE")
		    .append("   sm.id_soi_municipio=sau.id_municipio")
		    .append("	and sau.id_soi_aportante= sa.id_soi_aportante")
		    .append("	and sau.id_seg_rol=sr.id_seg_rol and us.id_seg_usuario=sau.id_seg_usuario ")
		    .append("   and sd.id_soi_departamento= sm.id_soi_departamento and sau.vigente=1 and tp_ident.ID_SOI_TP_IDENTIFICACION="
		    		+ "us.ID_TP_IDENTIFICACION");    
			
			// The aportante id and the excluded administrator role are bound by name.
			sql.append(" and sau.id_soi_aportante=:PIdSoiAportante ");
			sql.append(" and sr.id_seg_rol<>:PIdSegRol ");
			// Written into the text rather than bound; the value comes from an enum constant, not
			// from the caller.
			sql.append(" and sau.estado_usuario_aportante=" + EstadoUsuarioType.INACTIVO.getIdEstadoUsuario());
			
			ps = (OraclePreparedStatement)conn.prepareStatement(sql.toString());
			ps.setIntAtName("PIdSoiAportante", usuarioAportanteDTO.getIdAportante());
			ps.setIntAtName("PIdSegRol", RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol());
			
			rst = ps.executeQuery();
			UsuarioAportanteDTO usuarioAportante = null;
			while(rst.next()) {
				usuarioAportante = construirUsuarioAportanteDTO(rst);
				// construirUsuarioAportanteDTO names the state with TipoEstadoUsuarioAportanteType
				// labels, and these two checks swap them for the matching EstadoUsuarioType
				// labels. Both call equals on the current name, so they rely on the mapper having
				// set one.
				if (usuarioAportante.getNombreEstado().equals(TipoEstadoUsuarioAportanteType.ACTIVO_SI.getNombreEstadoAportante())){
					usuarioAportante.setNombreEstado(EstadoUsuarioType.ACTIVO.getNombreEstado());
				}
				if (usuarioAportante.getNombreEstado().equals(TipoEstadoUsuarioAportanteType.ACTIVO_NO.getNombreEstadoAportante())){
					usuarioAportante.setNombreEstado(EstadoUsuarioType.INACTIVO.getNombreEstado());
				}
				usuariosAportantesEncontrados.add(usuarioAportante);
			}
			
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()]["+ sql);
		
			return usuariosAportantesEncontrados;			
		}
		catch (SQLException se) {
		    // As in the other listing, sql here is the instance field, because the local builder
		    // is out of scope in the catch.
		    logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sql);
		    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
		    if (rst != null) {
	            try {
	                rst.close();
	            }
	            catch (SQLException se) {
	                logger.warn(se);
	            }
	        }
		    if (ps != null) {
		        try {
		        	ps.close();
		        }
		        catch (SQLException se) {
		            logger.warn(se);
		        }
		    }
		}
	}
	
	
	/**
	 * Returns one page of the rows that the one-argument overload returns, using Oracle rownum
	 * nesting. numPagina counts from 1 and cantRegs is the page size; both are unboxed, so null
	 * values throw NullPointerException once the id check has passed.
	 */
	public Collection<UsuarioAportanteDTO> buscarInfomacionUsuariosAportantes(UsuarioAportanteDTO usuarioAportanteDTO, Integer numPagina, Integer cantRegs)
	    throws ApplicationException {
		
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<UsuarioAportanteDTO> usuariosAportantesEncontrados = new ArrayList<UsuarioAportanteDTO>();
		StringBuilder sqlPaginado = new StringBuilder();
		try{
			// Checked before the page arithmetic, so a missing id returns an empty collection even
			// when the page arguments are null.
			if(usuarioAportanteDTO.getIdUsuario() == null || usuarioAportanteDTO.getIdUsuario().equals("")){
				return usuariosAportantesEncontrados;
			}
			
			// Worked example: numPagina 3 and cantRegs 10 give regFinal 30 and regInicial 20, so
			// rows 21 to 30 come back. Page 1 gives regInicial 0 and regFinal equal to cantRegs.
			int regFinal = numPagina * cantRegs;
			
	        int regInicial = cantRegs * (numPagina - 1);
			
			// Same copy and user filter as the other overload, so
			// contarBuscarInfomacionUsuariosAportantes counts exactly the rows paged here.
			StringBuilder sql = new StringBuilder(this.sql).append(" and sau.id_seg_usuario=:PIdUsuario");
		    
		    // Every alias in the two outer select lists must exist in the base query and must be
		    // one the mapper reads. A column added to the sql field reaches
		    // construirUsuarioAportanteDTO only if it is also added to both lists here.
		    sqlPaginado.append("  select identificador_usuario, ");
			sqlPaginado.append("  	id_soi_aportante, ");
			sqlPaginado.append("  	nombre_aportante, ");
			sqlPaginado.append("  	formaPresentacion, ");
			sqlPaginado.append("  	numero_identificacion, ");
			sqlPaginado.append("  	email_aportante_usuario, ");
			sqlPaginado.append("  	telefono_aportante_usuario, ");
			sqlPaginado.append("  	fecha_estado, ");
			sqlPaginado.append("  	estado_aportante, ");
			sqlPaginado.append("  	celular_aportante_usuario, ");
			sqlPaginado.append("  	rol_usuario_aportante, ");
			sqlPaginado.append("  	rol_usuario_aportante_pcss, ");
			sqlPaginado.append("  	extension_telefono, ");
			sqlPaginado.append("  	id_municipio, ");
			sqlPaginado.append("  	nombre_municipio, ");
			sqlPaginado.append("  	nombre_rol, ");
			sqlPaginado.append("  	nombre_rol_pcss, ");
		    sqlPaginado.append("   id_departamento,");
		    sqlPaginado.append("   nombre_depto, ");
			sqlPaginado.append("   info_correo_cel,tp_doc, ");
			sqlPaginado.append("   primerNombreUsuario,segundoNombreUsuario, ");
			sqlPaginado.append("   primerApellidoUsuario,segundoApellidoUsuario,id_seg_usuario ");

			sqlPaginado.append("  		from (");
			// rownum is stored as rn in this middle layer because a condition such as rownum > 20
			// in the same query block never matches. The outer block then filters on the stored
			// number instead.
			sqlPaginado.append("  			select rownum rn,"
					+ "identificador_usuario, ");
			sqlPaginado.append("  	id_soi_aportante, ");
			sqlPaginado.append("  	nombre_aportante, ");
			sqlPaginado.append("  	formaPresentacion, ");
			sqlPaginado.append("  	numero_identificacion, ");
			sqlPaginado.append("  	email_aportante_usuario, ");
			sqlPaginado.append("  	telefono_aportante_usuario, ");
			sqlPaginado.append("  	fecha_estado, ");
			sqlPaginado.append("  	estado_aportante, ");
			sqlPaginado.append("  	celular_aportante_usuario, ");
			sqlPaginado.append("  	rol_usuario_aportante, ");
			sqlPaginado.append("  	rol_usuario_aportante_pcss, ");
			sqlPaginado.append("  	extension_telefono, ");
			sqlPaginado.append("  	id_municipio, ");
			sqlPaginado.append("  	nombre_municipio, ");
			sqlPaginado.append("  	nombre_rol, ");
			sqlPaginado.append("  	nombre_rol_pcss, ");
		    sqlPaginado.append("   id_departamento,");
		    sqlPaginado.append("   nombre_depto, ");
			sqlPaginado.append("   info_correo_cel,tp_doc, ");
			sqlPaginado.append("   primerNombreUsuario,segundoNombreUsuario, ");
			sqlPaginado.append("   primerApellidoUsuario,segundoApellidoUsuario,id_seg_usuario ");

			sqlPaginado.append("  			from (");
			sqlPaginado.append(sql.toString());
			sqlPaginado.append(" 	) b");
			// Limits the middle layer to the first regFinal rows.
			sqlPaginado.append("	WHERE rownum <= :recFinal)");
			// Drops the rows of earlier pages. The base query has no ORDER BY, so which rows land
			// on which page follows the order in which the database returns them.
			sqlPaginado.append(" WHERE rn > :recInicial");
		    
			Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
            // PIdUsuario sits two subqueries deep but is bound on the same statement as the page
            // bounds, because named binding ignores nesting.
            ps.setIntAtName("PIdUsuario", usuarioAportanteDTO.getIdUsuario());
		    ps.setIntAtName("recFinal", regFinal);
            ps.setIntAtName("recInicial", regInicial);

            rst = ps.executeQuery();
            UsuarioAportanteDTO usuarioAportante = null;
            while(rst.next()) {
			    usuarioAportante = construirUsuarioAportanteDTO(rst);
			    usuariosAportantesEncontrados.add(usuarioAportante);
			}
			
			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()]["+ sql);
		
			return usuariosAportantesEncontrados;			
		}
		catch (SQLException se) {
		    logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sql);
		    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
		    if (rst != null) {
	            try {
	                rst.close();
	            }
	            catch (SQLException se) {
	                logger.warn(se);
	            }
	        }
		    if (ps != null) {
		        try {
		        	ps.close();
		        }
		        catch (SQLException se) {
		            logger.warn(se);
		        }
		    }
		}
	}
		
	/**
	 * Counts the rows that the paged overload walks through by wrapping the same filtered base
	 * query in count(0). It returns 0 without querying when the DTO has no user id.
	 */
	public int contarBuscarInfomacionUsuariosAportantes(UsuarioAportanteDTO usuarioAportanteDTO) 
	    throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sqlContarRegs = new StringBuilder();
		try{
			sqlContarRegs.append("  select count(0) cant_regs from ( ");
		    sqlContarRegs.append(sql.toString());
		
			Connection conn = getConnection();
			// Checked after the base text is appended and the connection fetched; the early return
			// passes through finally with both resources still null.
			if(usuarioAportanteDTO.getIdUsuario() == null || usuarioAportanteDTO.getIdUsuario().equals("")){
				return 0;
			}
			
			// The filter must come before the closing parenthesis so that it applies inside the
			// subquery whose rows are counted.
			sqlContarRegs.append(" and sau.id_seg_usuario=:PIdUsuario");
		    sqlContarRegs.append(" 	) ");
			
			ps = (OraclePreparedStatement)conn.prepareStatement(sqlContarRegs.toString());
			ps.setIntAtName("PIdUsuario", usuarioAportanteDTO.getIdUsuario());
			
			rst = ps.executeQuery();
			
			// count(0) yields one row, so this is the usual exit; the debug line and the final
			// return 0 run only if no row comes back.
			if(rst.next()){
				return rst.getInt("cant_regs");
			} 
			
			logger.debug("[OracleClaseAportanteROE.contarBuscarInfomacionUsuariosAportantes()]["+ sql);
		}
		catch (SQLException se) {
		    logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sql);
		    throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally {
		    if (rst != null) {
	            try {
	                rst.close();
	            }
	            catch (SQLException se) {
	                logger.warn(se);
	            }
	        }
		    if (ps != null) {
		        try {
		        	ps.close();
		        }
		        catch (SQLException se) {
		            logger.warn(se);
		        }
		    }
		}
		return 0;
	}
	
	/**
	 * Maps one row of the aportante user queries to a DTO, reading columns by alias. getInt
	 * returns 0 for SQL NULL, so a link without a PCSS role, for instance, gets idRolPcss 0.
	 */
	private UsuarioAportanteDTO construirUsuarioAportanteDTO(ResultSet rst) {
		UsuarioAportanteDTO usuarioAportanteDTO = new UsuarioAportanteDTO();
		StringBuilder nombresUsuario = new StringBuilder();
        StringBuilder apellidosUsuario = new StringBuilder();		
		try {
			
		    usuarioAportanteDTO.setFormaPresentacion(rst.getInt("formaPresentacion"));
			usuarioAportanteDTO.setEmailAportante(rst.getString("email_aportante_usuario"));
		    usuarioAportanteDTO.setIdUsuario(rst.getInt("id_seg_usuario"));
			usuarioAportanteDTO.setExtensionTelefono(rst.getString("extension_telefono"));
			usuarioAportanteDTO.setFechaEstado(CalendarConverter.getCalendarFromSqlDate(rst.getDate("fecha_estado")));
			usuarioAportanteDTO.setIdEstadoUsuario(rst.getInt("estado_aportante"));
			usuarioAportanteDTO.setIdMunicipio(rst.getInt("id_municipio"));
			usuarioAportanteDTO.setIdRol(rst.getInt("rol_usuario_aportante"));
			usuarioAportanteDTO.setIdRolPcss(rst.getInt("rol_usuario_aportante_pcss"));
			usuarioAportanteDTO.setIdAportante(rst.getInt("id_soi_aportante"));
			usuarioAportanteDTO.setIdUsuarioAportante(rst.getInt("identificador_usuario"));
			usuarioAportanteDTO.setNombreAportante(rst.getString("nombre_aportante"));
			usuarioAportanteDTO.setNombreMunicipio(rst.getString("nombre_municipio"));
			usuarioAportanteDTO.setNombreRol(rst.getString("nombre_rol"));
			usuarioAportanteDTO.setNombreRolPcss(rst.getString("nombre_rol_pcss"));
			usuarioAportanteDTO.setNumerocelularAportante(rst.getString("celular_aportante_usuario"));
			usuarioAportanteDTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
			usuarioAportanteDTO.setTelefonoAportante(rst.getString("telefono_aportante_usuario"));
			usuarioAportanteDTO.setNombreDepartamento(rst.getString("nombre_depto"));
			usuarioAportanteDTO.setIdDepartamento(rst.getInt("id_departamento"));
			usuarioAportanteDTO.setNombreTpIdentificacion(rst.getString("tp_doc"));
			usuarioAportanteDTO.setInfoCorreoCelular(rst.getInt("info_correo_cel"));
			
			
			//Asignar nombre de estado
			Integer estadoUsuario = rst.getInt("estado_aportante");
			// The state id is looked up in TipoEstadoUsuarioAportanteType. If the lookup gives
			// null, or a constant other than ACTIVO_NO and ACTIVO_SI, nombreEstado is left as the
			// new DTO has it.
			TipoEstadoUsuarioAportanteType type = TipoEstadoUsuarioAportanteType.getEstadoPorId(estadoUsuario.longValue());
			if(type !=null){ 
				switch (type){
				    case ACTIVO_NO:
				    	usuarioAportanteDTO.setNombreEstado(TipoEstadoUsuarioAportanteType.ACTIVO_NO.getNombreEstadoAportante());
				        break;
				        
				    case ACTIVO_SI:
				    	usuarioAportanteDTO.setNombreEstado(TipoEstadoUsuarioAportanteType.ACTIVO_SI.getNombreEstadoAportante());
				        break;
				        
				    default:
				    break;
				}
			}
			
			//nombres usuario
			   if(rst.getString("primerNombreUsuario") != null && !rst.getString("primerNombreUsuario").trim().equals("")){
	               nombresUsuario.append(rst.getString("primerNombreUsuario"));
	            }
	            if(rst.getString("segundoNombreUsuario") != null && !rst.getString("segundoNombreUsuario").trim().equals("")){
	                nombresUsuario.append(rst.getString("segundoNombreUsuario"));
	            }

	            //apellidos usuario
	            if(rst.getString("primerApellidoUsuario") != null && !rst.getString("primerApellidoUsuario").trim().equals("")){
	                apellidosUsuario.append(rst.getString("primerApellidoUsuario"));
	             }
	            if(rst.getString("segundoApellidoUsuario") != null && !rst.getString("segundoApellidoUsuario").trim().equals("")){
	                apellidosUsuario.append(rst.getString("segundoApellidoUsuario"));
	            }
	            
	            // Given names are joined with no separator, and so are surnames: "Luis" and
	            // "Alberto" give "LuisAlberto". A null or blank part is skipped, a kept part is
	            // appended untrimmed, and with no parts the result is an empty string.
	            usuarioAportanteDTO.setNombresUsuario(nombresUsuario.toString());
	            usuarioAportanteDTO.setApellidosUsuario(apellidosUsuario.toString());
	            return usuarioAportanteDTO;
			}
		catch (SQLException se) {
			logger.error("[ERROR][OracleUsuarioAportanteROE.construirUsuarioAportanteDTO()]");
			// SystemException is thrown here without a throws clause, so it is unchecked and
			// propagates through the search methods to their callers.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
	}



 		/**
 		 * Lists the support records of one seg_usuario, running sqlSoporteAportante as it stands
 		 * and binding its :PIdUsuario by name. A row needs a matching support entity and that
 		 * entity's document type, since those joins are inner, while the two role joins are outer.
 		 * A missing id gives an empty collection.
 		 */
 		public Collection<UsuarioSoporteAportanteDTO> buscarInfomacionUsuariosAportantesSoporte(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO) {
 		OraclePreparedStatement ps = null;
 		ResultSet rst = null;
 		Collection<UsuarioSoporteAportanteDTO> usuariosAportantesEncontrados = new ArrayList<UsuarioSoporteAportanteDTO>();
 		try{
 			Connection conn = getConnection();
 			if(usuarioSoporteAportanteDTO.getIdSegUsuario() == null || usuarioSoporteAportanteDTO.getIdSegUsuario().equals("")){
 				return usuariosAportantesEncontrados;
 			} 

 			// toString reads the shared builder without changing it, so the paged and count
 			// methods still find the original text.
 			ps = (OraclePreparedStatement)conn.prepareStatement(sqlSoporteAportante.toString());
 			ps.setIntAtName("PIdUsuario", usuarioSoporteAportanteDTO.getIdSegUsuario());

 			rst = ps.executeQuery();
 			
 			UsuarioSoporteAportanteDTO usuarioSoporteAportante = null;
 			while(rst.next()) {
				usuarioSoporteAportante = construirUsuarioSoporteAportanteDTO(rst);
				usuariosAportantesEncontrados.add(usuarioSoporteAportante);
			}

 			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()]["+ sql);

 			return usuariosAportantesEncontrados;			
 		}
 		catch (SQLException se) {
 			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sql);
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		}
 		finally {
 			if (rst != null) {
	            try {
	                rst.close();
	            }
	            catch (SQLException se) {
	                logger.warn(se);
	            }
	        }
		    if (ps != null) {
		        try {
		        	ps.close();
		        }
		        catch (SQLException se) {
		            logger.warn(se);
		        }
		    }
 		}
 	}
 	
 	
 	
 	/**
 	 * Paged form of the support listing, built with the same rownum nesting and page arithmetic as
 	 * the paged aportante overload.
 	 */
 	public Collection<UsuarioSoporteAportanteDTO> buscarInfomacionUsuariosAportantesSoportePaginado(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO, Integer numPagina, Integer cantRegs) {
 		
 		OraclePreparedStatement ps = null;
 		ResultSet rst = null;
 		Collection<UsuarioSoporteAportanteDTO> usuariosAportantesEncontrados = new ArrayList<UsuarioSoporteAportanteDTO>();
 		try{
 			Connection conn = getConnection();
 				
 			// Computed before the id check, so a null numPagina or cantRegs throws
 			// NullPointerException even when the id is missing. Page 2 with 5 rows per page gives
 			// regFinal 10 and regInicial 5, which returns rows 6 to 10.
 			int regFinal = numPagina * cantRegs;
			
	        int regInicial = cantRegs * (numPagina - 1);
	         
 			if(usuarioSoporteAportanteDTO.getIdSegUsuario() == null || usuarioSoporteAportanteDTO.getIdSegUsuario().equals("")){
 				return usuariosAportantesEncontrados;
 			} 
		    
		    // This local builder shadows the sql field, and the catch block outside try sees the
		    // field instead. The outer select lists must name every alias that
		    // construirUsuarioSoporteAportanteDTO reads; rn is selected in the middle layer but
		    // never read.
		    StringBuilder sql = new StringBuilder();
		    sql.append("	SELECT identificador_usuario, ")
		    .append("   soi_soporte_aportante,")
		    .append("	nombre_soporte_aportante,")
		    .append("	numero_identificacion,")
		    .append("	email_soporte_usuario,")
		    .append("   telefono_soporte_aportante,")
		    .append("	fecha_estado,")
		    .append("   estado_soporte,")
		    .append("	descripcion_rol,")
		    .append("	descripcion_rol_pcss,")
		    .append("	extension_telefono,")
		    .append("	celular,")
		    .append("	rol_usuario_soporte,")
		    .append("	rol_usuario_soporte_pcss,")
		    .append("	entidad_soporte,")
		    .append("	nombre_entidad_soporte,")
		    .append("	nmro_identificacion_es,")
		    .append("	cuenta_usuario, ")
		    .append("	tp_id ")
 			.append("  		from (")
 			.append("  			select rownum rn,identificador_usuario, ")
 			.append("   soi_soporte_aportante,")
 			.append("	nombre_soporte_aportante,")
 			.append("	numero_identificacion,")
 			.append("	email_soporte_usuario,")
 			.append("   telefono_soporte_aportante,")
 			.append("	fecha_estado,")
 			.append("   estado_soporte,")
 			.append("	descripcion_rol,")
 			.append("	descripcion_rol_pcss,")
 			.append("	extension_telefono,")
 			.append("	celular,")
 			.append("	rol_usuario_soporte,")
 			.append("	rol_usuario_soporte_pcss,")
 			.append("	entidad_soporte,")
 			.append("	nombre_entidad_soporte,")
 			.append("	nmro_identificacion_es,")
 		    .append("	cuenta_usuario, ")
		    .append("	tp_id ")
 			.append("  			from (")
 		    .append(sqlSoporteAportante)
 			.append(" 	) b")
 			.append("	WHERE rownum <= :recFinal)")
 			.append(" WHERE rn > :recInicial");
 			
 			// PIdUsuario belongs to the embedded sqlSoporteAportante text, and the two page bounds
 			// belong to the wrapper.
 			ps = (OraclePreparedStatement)conn.prepareStatement(sql.toString());
 			ps.setIntAtName("PIdUsuario", usuarioSoporteAportanteDTO.getIdSegUsuario());
 		    ps.setIntAtName("recFinal", regFinal);
            ps.setIntAtName("recInicial", regInicial);

 			rst = ps.executeQuery();
 			
 			UsuarioSoporteAportanteDTO usuarioSoporteAportante = null;
 			while(rst.next()) {
				usuarioSoporteAportante = construirUsuarioSoporteAportanteDTO(rst);
				usuariosAportantesEncontrados.add(usuarioSoporteAportante);
			}

 			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()]["+ sql);

 			return usuariosAportantesEncontrados;			
 		}
 		catch (SQLException se) {
 			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sql);
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		}
 		finally {
 			if (rst != null) {
	            try {
	                rst.close();
	            }
	            catch (SQLException se) {
	                logger.warn(se);
	            }
	        }
		    if (ps != null) {
		        try {
		        	ps.close();
		        }
		        catch (SQLException se) {
		            logger.warn(se);
		        }
		    }
 		}
 	}
 	
 	
 	/**
 	 * Counts the rows of sqlSoporteAportante for one user, which are the rows the paged support
 	 * listing walks through. Unlike the listing methods it does not check for a missing id, so a
 	 * null id throws NullPointerException when it is unboxed for binding.
 	 */
 	public int contarBuscarInfomacionUsuariosSoporteAportante(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO) 
     throws ApplicationException {
	 OraclePreparedStatement ps = null;
	 ResultSet rst = null;
	 StringBuilder sqlContarRegs = new StringBuilder();
	 try{
	  // The whole support query, filter included, sits inside the parentheses, because
	  // sqlSoporteAportante already carries its :PIdUsuario condition.
	  sqlContarRegs.append("  select count(0) cant_regs from ( ");
	     sqlContarRegs.append(sqlSoporteAportante.toString());
	     sqlContarRegs.append(" 	) ");

	  Connection conn = getConnection();

	  ps = (OraclePreparedStatement)conn.prepareStatement(sqlContarRegs.toString());
		ps.setIntAtName("PIdUsuario", usuarioSoporteAportanteDTO.getIdSegUsuario());

	  rst = ps.executeQuery();

	    // count(0) yields one row, so this is the usual exit; the debug line and the closing
	    // return 0 run only if no row arrives.
	    if(rst.next()){
	        return rst.getInt("cant_regs");
	    } 

	  logger.debug("[OracleClaseAportanteROE.contarBuscarInfomacionUsuariosAportantes()]["+ sqlContarRegs);
	 }
	 catch (SQLException se) {
	  logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sqlContarRegs);
	  throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	 }
	 finally {
	  if (rst != null) {
	     try {
	         rst.close();
	     }
	     catch (SQLException se) {
	         logger.warn(se);
	     }
	  }
	  if (ps != null) {
	      try {
	       ps.close();
	      }
	      catch (SQLException se) {
	          logger.warn(se);
	      }
	  }
	 }
	 return 0;
	}
 	
 	
 	/**
 	 * Reads a support user's personal data with a query of its own. Names, surnames, document type
 	 * id and email come from seg_usuario, correo comes from the support row, the role join is
 	 * inner, and there is no join to the support entity. Rows go through
 	 * construirUsuarioSoporteAportante, whose aliases match this query and not
 	 * sqlSoporteAportante.
 	 */
 	public Collection<UsuarioSoporteAportanteDTO> buscarInfomacionSoporteUsuario(UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO) {
 		OraclePreparedStatement ps = null;
 		ResultSet rst = null;
 		Collection<UsuarioSoporteAportanteDTO> usuariosAportantesEncontrados = new ArrayList<UsuarioSoporteAportanteDTO>();
 		try{
 			Connection conn = getConnection();
 			// A missing id returns an empty collection before any statement is prepared.
 			if(usuarioSoporteAportanteDTO.getIdSegUsuario() == null || usuarioSoporteAportanteDTO.getIdSegUsuario().equals("")){
 				return usuariosAportantesEncontrados;
 			} 
 			// The support query is built in a local builder, so the shared sql field keeps its
 			// own text.
 			StringBuilder sql = new StringBuilder();
 			sql.append("	SELECT su.id_seg_usuario as identificador_usuario, ")
 			.append("   sop.id_soi_soporte_usuario as soi_soporte_aportante,")
 			.append("	su.nombre1 as nombre1,")
 			.append("	su.nombre2 as nombre2,")
 			.append("	su.apellido1 as apellido1,")
 			.append("	su.apellido2 as apellido2,")
 			.append("	su.nmr_identificacion as numero_identificacion,")
 			.append("   su.ID_TP_IDENTIFICACION as id_tp_identificacion,")
 			.append("	su.email as email_soporte_usuario,")
 			.append("   sop.telefono as telefono_soporte_aportante,")
 			.append("	sop.fecha_estado as fecha_estado,")
 			.append("   sop.estado_usuario_soporte as estado_soporte,")
 			.append("	sr.descripcion as descripcion_rol,")
 			.append("	sop.extension as extension_telefono,")
 			.append("	sop.celular as celular,")
 			.append("	sop.correo as correo,")
 			.append("	sop.id_seg_rol as rol_usuario_soporte")
 			.append("	FROM seg_usuario SU, seg_rol sr,")
 			.append("   soi_soporte_usuario SOP WHERE")
 			.append("	su.id_seg_usuario=sop.id_seg_usuario")
 			.append("	AND sop.id_seg_rol= sr.id_seg_rol")
 			.append(" 	and sop.id_seg_usuario=:PIdUsuario and sop.vigente=1");


 			ps = (OraclePreparedStatement)conn.prepareStatement(sql.toString());
 			ps.setIntAtName("PIdUsuario", usuarioSoporteAportanteDTO.getIdSegUsuario());

 			rst = ps.executeQuery();
 			while(rst.next()) {
 				UsuarioSoporteAportanteDTO usuarioSoporteAportante = construirUsuarioSoporteAportante(rst);
 				usuariosAportantesEncontrados.add(usuarioSoporteAportante);
 			}

 			logger.debug("[OracleClaseAportanteROE.buscarInfomacionUsuarios()]["+ sql);

 			return usuariosAportantesEncontrados;			
 		}
 		catch (SQLException se) {
 			// sql here is the instance field, not the support query built in the try block.
 			logger.error("[ERROR][OracleUsuarioAportanteROE.buscarInfomacionUsuarios()][" + sql);
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		}
 		finally {
 			if (rst != null) {
	            try {
	                rst.close();
	            }
	            catch (SQLException se) {
	                logger.warn(se);
	            }
	        }
		    if (ps != null) {
		        try {
		        	ps.close();
		        }
		        catch (SQLException se) {
		            logger.warn(se);
		        }
		    }
 		}
 	}
 	
 	
 	/**
 	 * Maps a row shaped like sqlSoporteAportante, where nombre_soporte_aportante carries only
 	 * nombre1 and the document type name belongs to the support entity. NULL integer columns read
 	 * as 0, so a missing PCSS role gives idSegRolPCSS 0.
 	 */
 	private UsuarioSoporteAportanteDTO construirUsuarioSoporteAportanteDTO(ResultSet rst) {
 		UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO = new UsuarioSoporteAportanteDTO();
 		try {
 			usuarioSoporteAportanteDTO.setEmail(rst.getString("email_soporte_usuario"));
 			usuarioSoporteAportanteDTO.setExtension(rst.getString("extension_telefono"));
 			usuarioSoporteAportanteDTO.setFechaEstado(CalendarConverter.getCalendarFromSqlDate(rst.getDate("fecha_estado")));
 			usuarioSoporteAportanteDTO.setEstado(rst.getInt("estado_soporte"));
 			usuarioSoporteAportanteDTO.setIdSoiSoporteUsuario(rst.getInt("soi_soporte_aportante"));
 			usuarioSoporteAportanteDTO.setIdSegUsuario(rst.getInt("identificador_usuario"));
 			usuarioSoporteAportanteDTO.setNombre1(rst.getString("nombre_soporte_aportante"));
 			usuarioSoporteAportanteDTO.setNmrIdentificacionES(rst.getString("nmro_identificacion_es"));
 			usuarioSoporteAportanteDTO.setCuentaUsuario(rst.getString("cuenta_usuario"));
 			usuarioSoporteAportanteDTO.setIdSegRol(rst.getInt("rol_usuario_soporte"));
 			usuarioSoporteAportanteDTO.setIdSegRolPCSS(rst.getInt("rol_usuario_soporte_pcss"));
 			usuarioSoporteAportanteDTO.setNombreRol(rst.getString("descripcion_rol"));
 			usuarioSoporteAportanteDTO.setNombreRolPCSS(rst.getString("descripcion_rol_pcss"));
			usuarioSoporteAportanteDTO.setNmrIdentificacion(rst.getString("numero_identificacion"));
 			usuarioSoporteAportanteDTO.setTelefono(rst.getString("telefono_soporte_aportante"));
 			usuarioSoporteAportanteDTO.setEntidadSoporte(rst.getInt("entidad_soporte"));
 			usuarioSoporteAportanteDTO.setNombreEntidadSoporte(rst.getString("nombre_entidad_soporte"));
 			usuarioSoporteAportanteDTO.setNombreTpIdentificacionEntSop(rst.getString("tp_id"));
 			usuarioSoporteAportanteDTO.setCelular(rst.getString("celular"));
 			Integer estadoUsuario = rst.getInt("estado_soporte");
 			// The state name is taken directly from the looked-up type with no null check, unlike
 			// construirUsuarioAportanteDTO. If the lookup gives null, NullPointerException
 			// follows, which the SQLException handler does not catch.
 			TipoEstadoUsuarioAportanteType type = TipoEstadoUsuarioAportanteType.getEstadoPorId(estadoUsuario.longValue());
 			usuarioSoporteAportanteDTO.setNombreEstado(type.getNombreEstadoAportante());
 			return usuarioSoporteAportanteDTO;
 		}
 		catch (SQLException se) {
 			logger.error("[ERROR][OracleUsuarioAportanteROE.construirUsuarioAportanteDTO()]");
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		}
 	}

 	/**
 	 * Maps a row of buscarInfomacionSoporteUsuario. The four name parts stay separate, and the
 	 * document type is kept as an id rather than a name. email and correo come from different
 	 * columns: seg_usuario and the support row.
 	 */
 	private UsuarioSoporteAportanteDTO construirUsuarioSoporteAportante(ResultSet rst) {
 		UsuarioSoporteAportanteDTO usuarioSoporteAportanteDTO = new UsuarioSoporteAportanteDTO();
 		try {
 			usuarioSoporteAportanteDTO.setEmail(rst.getString("email_soporte_usuario"));
 			usuarioSoporteAportanteDTO.setExtension(rst.getString("extension_telefono"));
 			usuarioSoporteAportanteDTO.setCorreo(rst.getString("correo"));
 			usuarioSoporteAportanteDTO.setFechaEstado(CalendarConverter.getCalendarFromSqlDate(rst.getDate("fecha_estado")));
 			usuarioSoporteAportanteDTO.setEstado(rst.getInt("estado_soporte"));
 			usuarioSoporteAportanteDTO.setIdSoiSoporteUsuario(rst.getInt("soi_soporte_aportante"));
 			usuarioSoporteAportanteDTO.setIdSegUsuario(rst.getInt("identificador_usuario"));
 			usuarioSoporteAportanteDTO.setNombre1(rst.getString("nombre1"));
 			usuarioSoporteAportanteDTO.setNombre2(rst.getString("nombre2"));
 			usuarioSoporteAportanteDTO.setApellido1(rst.getString("apellido1"));
 			usuarioSoporteAportanteDTO.setApellido2(rst.getString("apellido2"));
 			usuarioSoporteAportanteDTO.setIdSegRol(rst.getInt("rol_usuario_soporte"));
 			usuarioSoporteAportanteDTO.setNombreRol(rst.getString("descripcion_rol"));
			usuarioSoporteAportanteDTO.setNmrIdentificacion(rst.getString("numero_identificacion"));
 			usuarioSoporteAportanteDTO.setTelefono(rst.getString("telefono_soporte_aportante"));
 			usuarioSoporteAportanteDTO.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
 			usuarioSoporteAportanteDTO.setCelular(rst.getString("celular"));
 			Integer estadoUsuario = rst.getInt("estado_soporte");
 			TipoEstadoUsuarioAportanteType type = TipoEstadoUsuarioAportanteType.getEstadoPorId(estadoUsuario.longValue());
 			// Same state naming as the other support mapper, so a null lookup result throws
 			// NullPointerException here as well.
 			usuarioSoporteAportanteDTO.setNombreEstado(type.getNombreEstadoAportante());
 			return usuarioSoporteAportanteDTO;
 		}
 		catch (SQLException se) {
 			logger.error("[ERROR][OracleUsuarioAportanteROE.construirUsuarioAportanteDTO()]");
 			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
 		}
 	}
 	
    /**
     * Finds the administrator link of one aportante, using the base query plus filters on the
     * aportante, on seg_usuario.vigente and on the administrator role. Returns null when no row
     * matches.
     */
    public UsuarioAportanteDTO buscarUsuarioAdministradorAportante(
        UsuarioAportanteDTO usuarioAportanteDTO) throws ApplicationException {
        OraclePreparedStatement ps = null;
        
        ResultSet rst = null;
        
        UsuarioAportanteDTO usuarioAportante = null;
        
        try {
            Connection conn = getConnection();

            // Copied from the field so the shared text is unchanged. Only the aportante id is
            // bound; the vigente flag and the role id are written into the text.
            StringBuilder sql = new StringBuilder(this.sql).append(" and sa.id_soi_aportante=:PIdSoiAportante");
            sql.append(" and us.vigente=").append(1);
            sql.append(" and sau.id_seg_rol=").append(RolType.ROL_ADMINISTRADOR_APORTANTE.getIdSegRol());
            
            ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
            ps.setIntAtName("PIdSoiAportante", usuarioAportanteDTO.getIdAportante());

            rst = ps.executeQuery();
            
            // Each row overwrites the previous one, so with several administrators the last row is
            // returned. With no ORDER BY, which row comes last depends on the database.
            while(rst.next()) {
                usuarioAportante = construirUsuarioAportanteDTO(rst);
            }

            logger.debug("[OracleUsuarioAportanteROE.buscarUsuarioAdministradorAportante()]"
                + "[" + sql);

            return usuarioAportante;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleUsuarioAportanteROE.buscarUsuarioAdministradorAportante()]"
                + "[" + sql);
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
