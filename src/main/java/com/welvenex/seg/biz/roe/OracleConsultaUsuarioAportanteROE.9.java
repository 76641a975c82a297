package com.welvenex.seg.biz.roe;

import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.PermisoUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.welvenex.seg.biz.transfer.UsuarioDTO;
import com.raltetix.common.converters.CalendarConverter;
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

public class OracleConsultaUsuarioAportanteROE extends CommonROE {

    private static final Logger logger = org.apache.log4j.Logger.getLogger(OracleConsultaUsuarioAportanteROE.class.getName());
    
    /**
     * Fills the DTO's user and aportante VOs, which must already exist. Null text columns keep
     * whatever the VOs already held.
     */
    private void buildUsuarioDTOForPerfilSelect(ResultSet rst, UsuarioDTO usuarioDTO) throws SQLException {
        usuarioDTO.getUsuarioVO().setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
        // The type code is looked up from the numeric id just read. A NULL id arrives as 0 from
        // getInt and is looked up as 0.
        usuarioDTO.setCodigoTipoIdentificacion(TipoIdentificacionType.getTipoIdentificacionXId(usuarioDTO.getUsuarioVO().getIdTpIdentificacion()).
                getCodTpIdentificacion());
        if (rst.getString("nmr_identificacion") != null) {
            usuarioDTO.getUsuarioVO().setNmrIdentificacion(rst.getString("nmr_identificacion"));
        }
        if (rst.getString("nombre1") != null) {
            usuarioDTO.getUsuarioVO().setNombre1(rst.getString("nombre1"));
        }
        if (rst.getString("nombre2") != null) {
            usuarioDTO.getUsuarioVO().setNombre2(rst.getString("nombre2"));
        }
        if (rst.getString("apellido1") != null) {
            usuarioDTO.getUsuarioVO().setApellido1(rst.getString("apellido1"));
        }
        if (rst.getString("apellido2") != null) {
            usuarioDTO.getUsuarioVO().setApellido2(rst.getString("apellido2"));
        }
        if (rst.getString("nombre") != null) {
            usuarioDTO.getAportanteUsuarioVO().setNombre(rst.getString("nombre"));
        }
        // getLong returns 0 when id_seg_rol is NULL.
        usuarioDTO.getAportanteUsuarioVO().setIdSegRol(rst.getLong("id_seg_rol"));
    }
    
    /**
     * All four ids are read with getLong, so NULL columns become 0 rather than null.
     */
    private void buildVOForfindUsuarioPorRol(ResultSet rst, AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {

        aportanteUsuarioVO.setIdSegRol(rst.getLong("id_seg_rol"));
        aportanteUsuarioVO.setIdSegUsuario(rst.getLong("id_seg_usuario"));
        aportanteUsuarioVO.setIdSoiAportante(rst.getLong("id_soi_aportante"));
        aportanteUsuarioVO.setIdSoiAportanteUsuario(rst.getLong("id_soi_aportante_usuario"));
    
    }
    
    /**
     * Returns one element per active aportante–user row, so a user linked to several aportantes
     * with qualifying roles appears once per link. An empty list means no match, never null.
     */
    public Collection<AportanteUsuarioVO> findUsuarioPorRol() throws ApplicationException{

    	PreparedStatement ps = null;
        ResultSet rst = null;
        Collection<AportanteUsuarioVO>  aportanteUsuarioVOFound = new ArrayList<AportanteUsuarioVO>();
        AportanteUsuarioVO aportanteUsuarioVOElement = null;
        
        // Active users whose active roles are only 2, 11 or 14
        String consulta = 
		        		   "SELECT sau.id_soi_aportante_usuario, "
		        		   + " sau.id_soi_aportante, "
		        		   + " sau.id_seg_rol, "
		        		   + " su.id_seg_usuario "				       										
		    			   + " FROM "
		        		   + " soi_aportante_usuario sau, seg_usuario su "
		        		   + " WHERE sau.id_seg_usuario = su.id_seg_usuario "
		        		   + " and sau.vigente = 1 "
		        		   + " and su.vigente = 1 "
		        		   + " and (sau.id_seg_rol = 2 or sau.id_seg_rol = 11 or sau.id_seg_rol = 14) "
		        		   + " and su.id_seg_usuario NOT IN (Select su2.id_seg_usuario from soi_aportante_usuario sau2, seg_usuario su2 "
		        		   + " WHERE sau2.id_seg_usuario = su2.id_seg_usuario "
		        		   + " and sau2.vigente = 1 "
		        		   + " and su2.vigente = 1 "
		        		   + " and sau2.id_seg_rol != 2 and sau2.id_seg_rol != 11 and sau2.id_seg_rol != 14 ) ";

        try {            
            Connection conn = getConnection();
            ps = conn.prepareStatement(consulta);
            rst = ps.executeQuery();
            
            // Elements are built fresh per row, so no instance is shared between entries of the
            // returned collection.
            while((rst.next())){
               aportanteUsuarioVOElement = new AportanteUsuarioVO();
               buildVOForfindUsuarioPorRol(rst, aportanteUsuarioVOElement);
               aportanteUsuarioVOFound.add(aportanteUsuarioVOElement);                                 
            }
            
            logger.debug("[OracleConsultaUsuarioAportanteROE.findUsuarioPorRol()][" + consulta + "]");             
             return aportanteUsuarioVOFound;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.findUsuarioPorRol()][" + consulta + "]", se);
            // SQL failures reach callers as SystemException with code 0, wrapping the original
            // SQLException.
            throw new SystemException(0,
                    se);
        } finally {
        	// Each close is guarded separately, so a failure closing the result set is only logged
        	// and the statement is still closed.
        	if (rst != null) {
        		try {
	        		rst.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
        	if (ps != null) {
        		try {
	        		ps.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
                        
        }
    }
    
        
    
    /**
     * True if any row links the user to the permission, whatever its vigente flag. An inactive
     * permission still counts as existing.
     */
    public boolean findUsuarioPermiso(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException{

    	PreparedStatement ps = null;
        ResultSet rst = null;
        boolean existeUsuario = false;
        
        
        try {            
            Connection conn = getConnection();
            ps = conn.prepareStatement(
            						   "SELECT (1) FROM SEG_PERMISO_USUARIO "
            						   + "WHERE id_seg_usuario = :idSegUsuario "
            						   + "AND id_seg_permiso = :idSegPermiso "
            						   );
            
            // Named placeholders such as :idSegUsuario depend on the Oracle driver. This cast
            // fails if the connection yields a plain JDBC statement.
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
            stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
            
            rst = ps.executeQuery();
            
            // Only the presence of a row matters; SELECT (1) carries no data.
            if(rst.next()){          
            	existeUsuario = true;                                
            }
            
            logger.debug("[OracleConsultaUsuarioAportanteROE.findUsuarioPermiso()]");             
             return existeUsuario;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.findUsuarioPermiso()]", se);
            throw new SystemException(0,
                    se);
        } finally {
        	if (rst != null) {
        		try {
	        		rst.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
        	if (ps != null) {
        		try {
	        		ps.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
                        
        }
    }
    
    /**
     * Reactivates an existing link: sets vigente to 1, resets the start date and clears
     * fecha_fin_vigencia. If no row matches, nothing is updated and no error is raised. The
     * argument is returned unchanged.
     */
    public PermisoUsuarioVO updatePermisoUsuarioPagoUnificado(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException{
        PreparedStatement ps = null;
        try {            
            Connection conn = getConnection();
        	ps = conn.prepareStatement("UPDATE seg_permiso_usuario set vigente = 1, fecha_inicio_vigencia = :fechaInicioVigencia, fecha_fin_vigencia = null, fecha_modificacion = :fechaModificacion, ip_modificacion = :ipModificacion, usuario_modificacion = :usuarioModificacion "
                    + "WHERE id_seg_permiso = :idSegPermiso and id_seg_usuario = :idSegUsuario");
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;

            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaInicioVigencia()));
            stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaModificacion()));
            stm.setStringAtName("ipModificacion", permisoUsuarioVO.getIpModificacion());
            stm.setStringAtName("usuarioModificacion", permisoUsuarioVO.getUsuarioModificacion());
           
            stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
            stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
        
            // The affected-row count is ignored, so a zero-row update looks the same to the caller
            // as a successful one.
            ps.executeUpdate();
            logger.debug("[OracleConsultaUsuarioAportanteROE.updatePermisoUsuarioPagoUnificado(PlanillaLogVO)][UPDATE seg_permiso_usuario set vigente = 1, fecha_inicio_vigencia = :fechaInicioVigencia, fecha_fin_vigencia = null, fecha_modificacion = :fechaModificacion, ip_modificacion = :ipModificacion, usuario_modificacion = :usuarioModificacion WHERE id_seg_permiso = :idSegPermiso and id_seg_usuario = :idSegUsuario]["+ permisoUsuarioVO +"]");
            return permisoUsuarioVO;
         } catch (SQLException se) {
             logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.updatePermisoUsuarioPagoUnificado(PlanillaLogVO)][UPDATE seg_permiso_usuario set vigente = 1, fecha_inicio_vigencia = :fechaInicioVigencia, fecha_fin_vigencia = null, fecha_modificacion = :fechaModificacion, ip_modificacion = :ipModificacion, usuario_modificacion = :usuarioModificacion WHERE id_seg_permiso = :idSegPermiso and id_seg_usuario = :idSegUsuario]["+ permisoUsuarioVO +"]" , se);
             throw new SystemException(0, se);
         } finally {
             if (ps!=null) {
                 try {
                     ps.close();
                 } catch (SQLException se) {
                     logger.warn("Excepci?n al cerrar statement: ", se);
                 }
             }
         }
    }
    
    /**
     * Always inserts a new active link with an open end date. The key comes from
     * SEQ_SEG_PERMISO_USUARIO, so calling this twice for the same user and permission is not
     * turned into an update here.
     */
    public void insertarPermisoUsuarioPagoUnificado(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException {
        PreparedStatement ps = null;
        ResultSet rst = null;

        try {
        	Connection conn = getConnection();
        	
            ps = conn.prepareStatement("INSERT INTO seg_permiso_usuario "
            		+ "(id_seg_permiso_usuario, id_seg_permiso, id_seg_usuario, "
            		+ "vigente, fecha_inicio_vigencia, fecha_fin_vigencia, fecha_creacion, "
            		+ "ip_creacion, usuario_creacion) VALUES "
            		+ "(SEQ_SEG_PERMISO_USUARIO.nextval, :idSegPermiso, :idSegUsuario, "
            		+ "1, :fechaInicioVigencia, null, :fechaCreacion,"
            		+ ":ipCreacion, :usuarioCreacion) ");

            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            
            stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
            stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
            stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaInicioVigencia()));
            stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(permisoUsuarioVO.getFechaCreacion()));
            stm.setStringAtName("ipCreacion", permisoUsuarioVO.getIpCreacion());
            stm.setStringAtName("usuarioCreacion", permisoUsuarioVO.getUsuarioCreacion());

            // Insert, update and the rest of this class only close the statement and result set.
            // The connection from getConnection is not closed in this class.
            ps.executeUpdate();
            logger.debug("[OracleConsultaUsuarioAportanteROE.insertarPermisoUsuarioPagoUnificado(PermisoUsuarioVO)]["+ 
            		"INSERT INTO seg_permiso_usuario "
            		+ "(id_seg_permiso_usuario, id_seg_permiso, id_seg_usuario, "
            		+ "vigente, fecha_inicio_vigencia, fecha_fin_vigencia, fecha_creacion, "
            		+ "ip_creacion, usuario_creacion) VALUES "
            		+ "(SEQ_SEG_PERMISO_USUARIO.nextval, :idSegPermiso, :idSegUsuario, "
            		+ "1, :fechaInicioVigencia, null, :fechaCreacion,"
            		+ ":ipCreacion, :usuarioCreacion) "
            		+ "]["+ permisoUsuarioVO +"]");
        } catch (SQLException se) {
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.insertarPermisoUsuarioPagoUnificado(PermisoUsuarioVO)][" +
            		"INSERT INTO seg_permiso_usuario "
            		+ "(id_seg_permiso_usuario, id_seg_permiso, id_seg_usuario, "
            		+ "vigente, fecha_inicio_vigencia, fecha_fin_vigencia, fecha_creacion, "
            		+ "ip_creacion, usuario_creacion) VALUES "
            		+ "(SEQ_SEG_PERMISO_USUARIO.nextval, :idSegPermiso, :idSegUsuario, "
            		+ "1, :fechaInicioVigencia, null, :fechaCreacion,"
            		+ ":ipCreacion, :usuarioCreacion) "
            		+ "]["+ permisoUsuarioVO +"]", se);
            throw new SystemException(0, se);
        } finally {
            if (rst!=null){
                try {
                    rst.close();
                }catch(SQLException se){
                    logger.warn("Excepci?n al cerrar resultset: ", se);
                }
            }
            if (ps!=null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
    }
    
    /**
     * Counts only active links (vigente = 1) for the permission. COUNT(*) always returns exactly
     * one row, so on success the result is a number, 0 when there are none, and not null.
     */
    public Long contarUsuarioPermiso(Long idSegPermiso) throws ApplicationException{

    	PreparedStatement ps = null;
        ResultSet rst = null;
        Long totalUsuarios = null; 
        
        
        try {            
            Connection conn = getConnection();
            ps = conn.prepareStatement(
            						   "SELECT count(*) as total FROM SEG_PERMISO_USUARIO "
            						   + "WHERE id_seg_permiso = :idSegPermiso "
            						   + "AND vigente = 1 "
            						   );
            
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            stm.setLongAtName("idSegPermiso", idSegPermiso);
            
            rst = ps.executeQuery();
            
            if(rst.next()){          
            	totalUsuarios = rst.getLong("total");                                
            }
            
            logger.debug("[OracleConsultaUsuarioAportanteROE.findUsuarioPermiso()]");             
             return totalUsuarios;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.findUsuarioPermiso()]", se);
            throw new SystemException(0,
                    se);
        } finally {
        	if (rst != null) {
        		try {
	        		rst.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
        	if (ps != null) {
        		try {
	        		ps.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
                        
        }
    }
    
    /**
     * The id_soi_aportante value is unboxed into a long, so it must not be null. id_seg_usuario is
     * bound only when present, so the statement text must match whether or not that placeholder is
     * used.
     */
    private void bindSelectStatementValues(PreparedStatement ps,
                                           AportanteUsuarioVO aportanteUsuarioVO) throws SQLException {
        OraclePreparedStatement stm = (OraclePreparedStatement)ps;

        stm.setLongAtName("id_soi_aportante",
                          aportanteUsuarioVO.getIdSoiAportante());
        if (aportanteUsuarioVO.getIdSegUsuario() != null) {
        stm.setLongAtName("id_seg_usuario",
        		aportanteUsuarioVO.getIdSegUsuario());
        }
    }
    
    /**
     * Note that the link's fecha_creacion is stored as the user's fechaInicioVigencia. Null text
     * columns leave the VO's current values in place.
     */
    private void buildVOUsuariosAutorizados(ResultSet rst, UsuarioVO usuarioVO) throws SQLException {
    	
        if (rst.getTimestamp("fecha_creacion") != null) {
        	usuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion")));
        }
        if (rst.getString("apellido1") != null) {
        	usuarioVO.setApellido1(rst.getString("apellido1"));
        }
        if (rst.getString("apellido2") != null) {
        	usuarioVO.setApellido2(rst.getString("apellido2"));
        }
        if (rst.getString("nombre1") != null) {
        	usuarioVO.setNombre1(rst.getString("nombre1"));
        }
        if (rst.getString("nombre2") != null) {
        	usuarioVO.setNombre2(rst.getString("nombre2"));
        }
        if (rst.getString("nmr_identificacion") != null) {
        	usuarioVO.setNmrIdentificacion(rst.getString("nmr_identificacion"));
        }
        // getInt yields 0 for a NULL id_tp_identificacion.
        usuarioVO.setIdTpIdentificacion(rst.getInt("id_tp_identificacion"));
       
    }
    
    /**
     * Lists users with an active link to the permission whose end date is now or later, or
     * missing. A null fecha_fin_vigencia means the link has no end. fecha_inicio_vigencia is not
     * checked, so links starting in the future are included.
     */
    public Collection<UsuarioVO> consultarDatosUsuariosAutorizados(
    		Long idSegPermiso) throws ApplicationException {
    
        PreparedStatement ps = null;
        ResultSet rst = null;
        UsuarioVO usuarioVOFound = null;
        Collection<UsuarioVO> usuarioVO = new ArrayList<UsuarioVO>();

        StringBuilder consulta = new StringBuilder("SELECT "
        		+ "su.id_tp_identificacion, su.nmr_identificacion, "
        		+ "su.nombre1, su.nombre2, su.apellido1, "
        		+ "su.apellido2, spu.fecha_creacion "
        		+ "FROM seg_usuario su, seg_permiso_usuario spu "
        		+ "WHERE su.id_seg_usuario = spu.id_seg_usuario and spu.vigente = 1 "
        		+ "and spu.id_seg_permiso = :idSegPermiso "
        		+ "and (spu.fecha_fin_vigencia >= :fechaFinVigencia "
        		+ "or spu.fecha_fin_vigencia is null)");
        
        try {            
            Connection conn = getConnection();
            ps = conn.prepareStatement(consulta.toString());
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            stm.setLongAtName("idSegPermiso", idSegPermiso);
            // The cutoff is the current instant at call time. Example: a link ending a second ago
            // is excluded, and one ending later today is kept.
            stm.setTimestampAtName("fechaFinVigencia",
    				CalendarConverter.getSqlTimestampFromCalendar(
    						Calendar.getInstance()));
            
            rst = ps.executeQuery();
            
            while((rst.next())){
            	usuarioVOFound = new UsuarioVO();
            	
       		 	buildVOUsuariosAutorizados(rst, usuarioVOFound);
       		 	
       		 	usuarioVO.add(usuarioVOFound);                                 
          }
            
            logger.debug("[OracleConsultaUsuarioAportanteROE." +
            		"consultarDatosUsuariosAutorizados(idSegPermiso)]" +
            		"["+ consulta +"]["+ idSegPermiso +"]");
            return usuarioVO;
        } catch (SQLException se) {
            // This error log passes no exception; the cause travels only inside the
            // SystemException.
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE." +
            		"consultarDatosUsuariosAutorizados(idSegPermiso)]" +
            		"["+ consulta +"]["+ idSegPermiso +"]");
            throw new SystemException(0, se);
        } finally {
            if (rst != null) {
                try {
                  rst.close();
                } catch(SQLException se) {
                    logger.warn(se);
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch(SQLException se) { 
                    logger.warn(se);
                }
            }
        }
    }

    
    /**
     * Fills the given VO in place and returns it. When no row matches, it comes back with only the
     * caller's values, so callers need a field such as idSegPermisoUsuario to tell the two cases
     * apart.
     */
    public PermisoUsuarioVO consultarPermisoUsuario(PermisoUsuarioVO permisoUsuarioVO) throws ApplicationException{

    	PreparedStatement ps = null;
        ResultSet rst = null;
        
        
        try {            
            Connection conn = getConnection();
            ps = conn.prepareStatement(
            						   "SELECT spu.id_seg_permiso_usuario, spu.vigente, spu.fecha_inicio_vigencia, spu.fecha_fin_vigencia, spu.fecha_creacion, spu.ip_creacion, spu.usuario_creacion "
            						   + "FROM seg_permiso_usuario spu "
            						   + "WHERE spu.id_seg_usuario = :idSegUsuario "
            						   + "and spu.id_seg_permiso = :idSegPermiso "
            						   );
            
            OraclePreparedStatement stm = (OraclePreparedStatement)ps;
            stm.setLongAtName("idSegUsuario", permisoUsuarioVO.getIdSegUsuario());
            stm.setLongAtName("idSegPermiso", permisoUsuarioVO.getIdSegPermiso());
            
            rst = ps.executeQuery();
            
            // Only the first row is read; any further rows for the same user and permission are
            // ignored.
            if(rst.next()){      
            	
            	permisoUsuarioVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
            	permisoUsuarioVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
            	permisoUsuarioVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_creacion")));
            	permisoUsuarioVO.setIpCreacion(rst.getString("ip_creacion"));
            	permisoUsuarioVO.setUsuarioCreacion(rst.getString("usuario_creacion"));
            	permisoUsuarioVO.setVigente(rst.getInt("vigente"));
            	permisoUsuarioVO.setIdSegPermisoUsuario(rst.getLong("id_seg_permiso_usuario"));
            	
                                 
            }
            
            logger.debug("[OracleConsultaUsuarioAportanteROE.consultarPermisoUsuario()]");             
             return permisoUsuarioVO;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleConsultaUsuarioAportanteROE.consultarPermisoUsuario()]", se);
            throw new SystemException(0,
                    se);
        } finally {
        	if (rst != null) {
        		try {
	        		rst.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
        	if (ps != null) {
        		try {
	        		ps.close();
	        	} catch(SQLException se) {
	        		logger.warn(se);
	        	}
        	}
                        
        }
    }
       
}
