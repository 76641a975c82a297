package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.ConsultaUsuarioAportanteDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

@SuppressWarnings("deprecation")
public class OracleConsultaUsuarioAportanteROE extends CommonROE {

    /** Log Aplicacion. */
    private static final Logger logger = Logger
	    .getLogger(OracleConsultaUsuarioAportanteROE.class.getName());
    /** SQL que carga los perfiles de un usuario en el sistema */
    private static final String SQL_SEL_USUARIO_PAGO_UNIFICADO_PERFILES = new StringBuilder()
	    .append(" SELECT usuario.id_seg_usuario, ")
	    .append("        usuario.id_tp_identificacion, ")
	    .append("        usuario.nmr_identificacion, ")
	    .append("        usuario.nombre1, ")
	    .append("        usuario.nombre2, ")
	    .append("        usuario.apellido1, ")
	    .append("        usuario.apellido2, ")
	    .append("        aportante.nombre, ")
	    .append("        aportanteUsuario.id_seg_rol ")
	    .append("   FROM seg_usuario usuario, ")
	    .append("        soi_aportante_usuario aportanteUsuario, ")
	    .append("        soi_aportante aportante  ")
	    .append("  WHERE usuario.id_tp_identificacion    = :tipoDocum ")
	    .append("  \t AND usuario.nmr_identificacion      = :numDocum ")
	    .append("    AND usuario.vigente                 = :vigente ")
	    .append("    AND usuario.vigente                 = :vigente ")
	    .append("    AND aportanteUsuario.id_seg_usuario = usuario.id_seg_usuario ")
	    .append("    AND aportanteUsuario.vigente        = :vigente ")
	    .append("    AND aportante.id_soi_aportante      = aportanteUsuario.id_soi_aportante ")
	    .append("    AND aportante.vigente \t\t\t     = :vigente ")
	    .toString();
    
    /**
     * Selects users whose active links all carry role 2, 11 or 14: the NOT IN subquery drops any
     * active user who also has an active link with another role.
     */
    private static final String SQL_SEL_USUARIO_POR_ROL = 
    	"SELECT sau.id_soi_aportante_usuario, " +
    	" sau.id_soi_aportante, " +
    	" sau.id_seg_rol, " +
    	" su.id_seg_usuario " +
    	" FROM " +
    	" soi_aportante_usuario sau, seg_usuario su " +
    	" WHERE sau.id_seg_usuario = su.id_seg_usuario " +
    	" and sau.vigente = 1 " +
    	" and su.vigente = 1 " +
    	" and (sau.id_seg_rol = 2 or sau.id_seg_rol = 11 or sau.id_seg_rol = 14) " +
    	" and su.id_seg_usuario NOT IN (Select su2.id_seg_usuario from soi_aportante_usuario sau2, seg_usuario su2 " +
    	" WHERE sau2.id_seg_usuario = su2.id_seg_usuario " +
    	" and sau2.vigente = 1 " +
    	" and su2.vigente = 1 " +
    	" and sau2.id_seg_rol != 2 and sau2.id_seg_rol != 11 and sau2.id_seg_rol != 14 ) ";
    
    /**
     * Reactivation sets vigente to 1 and clears fecha_fin_vigencia; it matches on permission and
     * user, so it touches every row for that pair and none if the pair was never inserted.
     */
    private static final String SQL_UPDATE_PERMISO_USUARIO =
    	"UPDATE seg_permiso_usuario set vigente = 1, " +
    	"fecha_inicio_vigencia = :fechaInicioVigencia, " +
    	"fecha_fin_vigencia = null, " +
    	"fecha_modificacion = :fechaModificacion, " +
    	"ip_modificacion = :ipModificacion, " +
    	"usuario_modificacion = :usuarioModificacion " +
    	"WHERE id_seg_permiso = :idSegPermiso and id_seg_usuario = :idSegUsuario";
    
    /**
     * Row ids come from SEQ_SEG_PERMISO_USUARIO, and new grants always start active with no end
     * date.
     */
    private static final String SQL_INSERT_PERMISO_USUARIO =
    	"INSERT INTO seg_permiso_usuario (id_seg_permiso_usuario, id_seg_permiso, id_seg_usuario, vigente, " +
    	"fecha_inicio_vigencia, fecha_fin_vigencia, fecha_creacion, ip_creacion, usuario_creacion) " +
    	"VALUES (SEQ_SEG_PERMISO_USUARIO.nextval, :idSegPermiso, :idSegUsuario, 1, :fechaInicioVigencia, " +
    	"null, :fechaCreacion,:ipCreacion, :usuarioCreacion) ";
    
    /**
     * A permission counts as authorized when it is active and its end date is either null or not
     * earlier than :fechaFinVigencia.
     */
    private static final String SQL_CONSULTA_USUARIOS_AUTORIZADOS = "SELECT su.id_tp_identificacion, su.nmr_identificacion, su.nombre1, " +
    	"su.nombre2, su.apellido1, su.apellido2, spu.fecha_creacion " +
    	"FROM seg_usuario su, seg_permiso_usuario spu " +
    	"WHERE su.id_seg_usuario = spu.id_seg_usuario and spu.vigente = 1 and spu.id_seg_permiso = :idSegPermiso and (spu.fecha_fin_vigencia >= :fechaFinVigencia or" +
        " spu.fecha_fin_vigencia is null)";
  
    private static final String SQL_CONSULTAR_PERMISO_USUARIO = "SELECT spu.id_seg_permiso_usuario, spu.vigente, spu.fecha_inicio_vigencia, spu.fecha_fin_vigencia," +
    		" spu.fecha_creacion, spu.ip_creacion, spu.usuario_creacion FROM seg_permiso_usuario spu WHERE spu.id_seg_usuario = :idSegUsuario and spu.id_seg_permiso = :idSegPermiso ";

	public ConsultaUsuarioAportanteDTO buscarUsuarioAportante(Integer idTpIdentificacionAportante,
			String numeroIdentificacionAportante, Integer idTpIdentificacionUsuario,
			String numeroIdentificacionUsuario, String email)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ConsultaUsuarioAportanteDTO consultaUsuarioAportanteDTO = null;
		try {
		    Connection conn = getConnection();
			// SQL_USERAPORT is not declared in this class; the statement binds by name, so every
			// placeholder below must exist in that SQL under exactly these names,
			// PidSoiTpIdentificacion through PVigente.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_USERAPORT);
			ps.setIntAtName("PidSoiTpIdentificacion", idTpIdentificacionAportante);
			ps.setStringAtName("PnumeroIdentificacion", numeroIdentificacionAportante);
			ps.setIntAtName("PidTpIdentificacion", idTpIdentificacionUsuario);
			ps.setStringAtName("PnmrIdentificacion", numeroIdentificacionUsuario);
			ps.setStringAtName("Pemail", email);
			ps.setIntAtName("PVigente", 1);
			rst = ps.executeQuery();
			// Only the first row is read; if the query matches several rows the rest are ignored,
			// and if it matches none the method returns null rather than an empty DTO.
			if (rst.next()) {
			    consultaUsuarioAportanteDTO = new ConsultaUsuarioAportanteDTO();
				consultaUsuarioAportanteDTO.setApellido1(rst.getString("apellido1"));
				consultaUsuarioAportanteDTO.setApellido2(rst.getString("apellido2"));
				consultaUsuarioAportanteDTO.setContrasena(rst.getString("contrasena"));
				consultaUsuarioAportanteDTO.setContrasenaAnt(rst.getString("contrasena_ant"));
				consultaUsuarioAportanteDTO.setCorreo(rst.getString("correo"));
				consultaUsuarioAportanteDTO.setEmail(rst.getString("email"));
				// getInt yields 0 for a SQL NULL, so a null estado or identifier column cannot be
				// told apart from a stored zero here.
				consultaUsuarioAportanteDTO.setEstado(rst.getInt("estado"));
				consultaUsuarioAportanteDTO.setIdSegUsuario(rst.getInt("id_seg_usuario"));
				consultaUsuarioAportanteDTO.setIdSoiAportante(rst.getInt("id_soi_aportante"));
				consultaUsuarioAportanteDTO.setIdSoiTpIdentificacion(rst.getInt("id_soi_tp_identificacion"));
				consultaUsuarioAportanteDTO.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
				consultaUsuarioAportanteDTO.setNmrIdentificacion(rst.getString("nmr_identificacion"));
				consultaUsuarioAportanteDTO.setNombre1(rst.getString("nombre1"));
				consultaUsuarioAportanteDTO.setNombre2(rst.getString("nombre2"));
				consultaUsuarioAportanteDTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
			}
			logger.debug(new StringBuilder()
		    		.append("[OracleConsultaUsuarioAportanteROE.buscar(consultarUsuarioAportanteDTO)]")
		    		.append("[")
		    		.append(SQL_USERAPORT)
		    		.append("[idTpIdentificacionAportante ")
		    		.append(idTpIdentificacionAportante)
		    		.append("] [numeroIdentificacionAportante ]")
		    		.append(numeroIdentificacionAportante)
		    		.append("] [idTpIdentificacionUsuario ")
		    		.append(idTpIdentificacionUsuario)
		    		.append("] [numeroIdentificacionUsuario ")
		    		.append(numeroIdentificacionUsuario)
		    		.append("] [email ")
		    		.append(email)
		    		.append("]")
		    		.toString());
		} catch (SQLException se) {
		    logger.error(new StringBuilder()
		    		.append("[ERROR][OracleConsultaUsuarioAportanteROE.buscar(consultarUsuarioAportanteDTO)]")
		    		.append("[")
		    		.append(SQL_USERAPORT)
		    		.append("[idTpIdentificacionAportante ")
		    		.append(idTpIdentificacionAportante)
		    		.append("] [numeroIdentificacionAportante ]")
		    		.append(numeroIdentificacionAportante)
		    		.append("] [idTpIdentificacionUsuario ")
		    		.append(idTpIdentificacionUsuario)
		    		.append("] [numeroIdentificacionUsuario ")
		    		.append(numeroIdentificacionUsuario)
		    		.append("] [email ")
		    		.append(email)
		    		.append("]")
		    		.toString());
		    // Any SQL failure is logged with the query and all five arguments and then rethrown as
		    // an unchecked SystemException with code 0, so callers do not see a checked
		    // ApplicationException for database errors.
		    throw new SystemException(0, se);
		} finally {
		    // The result set is closed before the statement, and close failures are only logged so
		    // they never replace the exception or the return value. The connection from
		    // getConnection is not closed here; its lifetime stays with CommonROE.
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
		return consultaUsuarioAportanteDTO;		
	}
	
	/**
	 * Unlike buscarUsuarioAportante, this never returns null: when no row matches idAportante the
	 * caller gets a new, empty UsuarioVO, so emptiness must be checked on its fields.
	 */
	public UsuarioVO buscarAdministradorAportante(Long idAportante) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		UsuarioVO usuarioVO = new UsuarioVO();
		try {
		    Connection conn = getConnection();
			// SQL_SEL_USUARIO_ADMINISTRADOR_POR_APORTANTE is not declared in this class; it must
			// bind a placeholder named idSoiAportante and return the camel-case column aliases
			// read below.
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_USUARIO_ADMINISTRADOR_POR_APORTANTE);
			ps.setLongAtName("idSoiAportante", idAportante);
			rst = ps.executeQuery();
			if (rst.next()) {
			    // Each nullable column is copied only when non-null, so a SQL NULL leaves the
			    // UsuarioVO field at whatever the fresh instance holds instead of calling the
			    // setter with null.
			    if(rst.getString("causaFinVigencia") != null)
			    usuarioVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
			    
			    // Timestamps are converted to Calendar only after the null check, which keeps null
			    // from reaching CalendarConverter.
			    if (rst.getTimestamp("fechaFinVigencia") != null)
			    usuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
			    
			    // Numeric columns are read without a null check; a NULL vigente, idSegTpUsuario,
			    // estado or idTpIdentificacion comes back as 0.
			    usuarioVO.setVigente(rst.getInt("vigente"));
			    if(rst.getTimestamp("fechaInicioVigencia") != null)
			    usuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
			    
			    usuarioVO.setIdSegTpUsuario(rst.getInt("idSegTpUsuario"));
			    
			    if (rst.getTimestamp("fcaActContrasena") != null)
			    usuarioVO.setFcaActContrasena(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fcaActContrasena")));
			    
			    if (rst.getString("sal") != null)
			    usuarioVO.setSal(rst.getString("sal"));
			    
			    if(rst.getString("contrasenaAnt") != null)
			    usuarioVO.setContrasenaAnt(rst.getString("contrasenaAnt"));
			    
			    if(rst.getString("contrasena")!= null)
			    usuarioVO.setContrasena(rst.getString("contrasena"));
			    
			    if(rst.getString("cuenta") != null)
			    usuarioVO.setCuenta(rst.getString("cuenta"));
			    
			    usuarioVO.setEstado(rst.getInt("estado"));
			    if (rst.getString("nmrIdentificacion")!=null)
			    usuarioVO.setNmrIdentificacion(rst.getString("nmrIdentificacion"));
			    
			    usuarioVO.setIdTpIdentificacion(rst.getInt("idTpIdentificacion"));
			    if(rst.getString("email") != null)
			    usuarioVO.setEmail(rst.getString("email"));
			    
			    if(rst.getString("apellido2") != null)
			    usuarioVO.setApellido2(rst.getString("apellido2"));
			    
			    if(rst.getString("apellido1") != null)
			    usuarioVO.setApellido1(rst.getString("apellido1"));
			    
			    if(rst.getString("nombre2") != null)
			    usuarioVO.setNombre2(rst.getString("nombre2"));
			    
			    if (rst.getString("nombre1")!=null)
			    usuarioVO.setNombre1(rst.getString("nombre1"));
			    
			    // idSegUsuario is read as a long here, whereas buscarUsuarioAportante reads
			    // id_seg_usuario as an int.
			    usuarioVO.setIdSegUsuario(rst.getLong("idSegUsuario"));
			    // idSoiTpIdentificacion is filled from the same idTpIdentificacion column as the
			    // line above, so both fields always hold the same value.
			    usuarioVO.setIdSoiTpIdentificacion(rst.getInt("idTpIdentificacion")); 
			}
			logger.debug(new StringBuilder()
						  .append("[OracleConsultaUsuarioAportanteROE.buscarAdministradorAportante()]")
						  .append("[")
						  .append(SQL_SEL_USUARIO_ADMINISTRADOR_POR_APORTANTE)
						  .append("[idSoiAportante ")
						  .append(idAportante)
						  .append("]")
						  .toString());	
		} catch (SQLException se) {
		    logger.error(new StringBuilder()
					    .append("[OracleConsultaUsuarioAportanteROE.buscarAdministradorAportante()]")
					    .append("[")
					    .append(SQL_SEL_USUARIO_ADMINISTRADOR_POR_APORTANTE)
					    .append("[idSoiAportante ")
					    .append(idAportante)
					    .append("]")
					    .toString(), se);
			// As in buscarUsuarioAportante, the SQLException is logged with the query and
			// idAportante, then wrapped in a SystemException with code 0.
			throw new SystemException(0, se);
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
		return usuarioVO;
	}

}
