/*
 * Reads roles, permissions and parameters of the security schema from an Oracle database and turns
 * each row into a transfer object or value object. Every public method follows one pattern: build
 * SQL text, prepare it on the connection from getConnection, bind values by :name through the
 * Oracle statement, read the rows, then close the result set and statement in a finally block.
 * Listing queries come in pairs: a paged method that returns one page of rows and a count method
 * with the same filters, so a caller can work out the number of pages. Any SQLException is logged
 * and rethrown wrapped in a SystemException with code 0.
 */
package com.welvenex.seg.biz.roe;

import com.welvenex.seg.biz.model.PermisoRolVO;
import com.welvenex.seg.biz.model.RolParametroVO;
import com.welvenex.seg.biz.transfer.ConsultaParametroRolDTO;
import com.welvenex.seg.biz.transfer.ConsultaPermisoDTO;
import com.welvenex.seg.biz.transfer.ConsultaRolDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

/**
 * Read-only data access for roles, their permissions and their parameters; the connection given to
 * the constructor goes to CommonROE, and no method here commits, rolls back or closes it.
 */
public class OracleConsultaRolROE extends CommonROE {


	/**
	 * Base role query joined to its application; it requires an active application and binds the
	 * role's vigente flag through :PVigente. findRolAplicacion appends its contents into a new
	 * builder and leaves this builder unchanged, so the same text is reused on every call.
	 */
	private StringBuilder SQL_SEL_ROLES =
	new StringBuilder()
				.append(" select seg_rol.id_seg_rol, seg_rol.descripcion descripcionRol, ")
				.append(" seg_rol.observaciones, seg_rol.id_seg_aplicacion,seg_rol.vigente,  ")
				.append(" seg_aplicacion.descripcion descripcionAplicacion ")
				.append(" FROM seg_aplicacion,seg_rol ")
				.append(" WHERE seg_aplicacion.id_seg_aplicacion=seg_rol.id_seg_aplicacion and ")
				.append(" seg_rol.vigente=:PVigente and seg_aplicacion.vigente=1 ");
	
	
	private static final Logger logger = Logger.getLogger(OracleConsultaRolROE.class.getName());


	/**
	 * Hands the connection to CommonROE; the methods below reach it again only through
	 * getConnection().
	 */
	public OracleConsultaRolROE(Connection conn) {
		super(conn);
	}

	
	/**
	 * Returns one page of roles whose vigente flag is 1, optionally filtered by a role-name
	 * fragment and by application id. numPagina counts from 1 and cantRegs is the page size; a
	 * page beyond the last row gives an empty collection. The count method contarFindRolAplicacion
	 * uses the same filters and gives the total for this query.
	 */
	public Collection<ConsultaRolDTO> findRolAplicacion(ConsultaRolDTO consultaRolDTO, int numPagina, int cantRegs) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ConsultaRolDTO> roles = new ArrayList<ConsultaRolDTO>();
		StringBuilder sqlPaginado = new StringBuilder();
		ConsultaRolDTO rolDTO=null;
		// Page bounds as row positions. For numPagina 3 and cantRegs 10, regFinal is 30 and
		// regInicial is 20, so rows 21 to 30 come back. Page 1 gives regInicial 0.
		int regFinal=numPagina*cantRegs;
		int regInicial=cantRegs*(numPagina-1);

		try {
			// Oracle ROWNUM paging in three layers: the inner query is SQL_SEL_ROLES plus filters,
			// the middle layer numbers rows as rn and stops at :recFinal, and the outer layer
			// keeps rn greater than :recInicial. The middle layer must store ROWNUM as rn because
			// a bare ROWNUM greater than N test in one layer never matches.
			sqlPaginado.append("select id_seg_rol, descripcionRol, ")
				.append("observaciones, id_seg_aplicacion,vigente, ")
				.append("descripcionAplicacion from(select  rownum rn, id_seg_rol, descripcionRol, ")
				.append(" observaciones, id_seg_aplicacion,vigente, ")
				.append(" descripcionAplicacion from(");
			
			sqlPaginado.append(SQL_SEL_ROLES);

			// Each optional condition is added only when its DTO value is non-null. The binds
			// below repeat the same null checks, so a placeholder is never left unbound and no
			// unused name is bound.
			if(consultaRolDTO.getDescripcionRol() != null)   
				sqlPaginado.append(" and seg_rol.descripcion like :PDescripcion");
			if(consultaRolDTO.getIdSegAplicacion() != null)   
				sqlPaginado.append(" and seg_rol.id_seg_aplicacion=:PAplicacion");
			
			sqlPaginado.append(") b");
			// The leading tab acts as the separator between the alias b and WHERE.
			sqlPaginado.append("\tWHERE rownum <= :recFinal)"); 
			sqlPaginado.append(" where rn > :recInicial");

			Connection conn = getConnection();
			// The cast needs an Oracle driver statement, because binding by :name through
			// setIntAtName and setStringAtName is an Oracle extension.
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			// Only roles whose vigente flag is 1 are listed.
			ps.setIntAtName("PVigente",1);
			if(consultaRolDTO.getDescripcionRol() != null)  
				ps.setStringAtName("PDescripcion","%"+consultaRolDTO.getDescripcionRol() +"%");
			if(consultaRolDTO.getIdSegAplicacion() != null)   
				ps.setIntAtName("PAplicacion",consultaRolDTO.getIdSegAplicacion());
			
			
			// Named binds let these be set in any order, whatever their position in the SQL text.
			ps.setIntAtName("recInicial",regInicial);
			ps.setIntAtName("recFinal",regFinal);
			
			logger.debug("[OracleConsultaRolROE.findRolAplicacion(ConsultaRolDTO)]");

			rst = ps.executeQuery();
			// getInt returns 0 for SQL NULL, so a missing id or vigente column value becomes 0 in
			// the DTO.
			while(rst.next()) {
				
				rolDTO=new ConsultaRolDTO();
				rolDTO.setDescripcionAplicacion(rst.getString("descripcionAplicacion"));
				rolDTO.setDescripcionRol(rst.getString("descripcionRol"));
				rolDTO.setIdSegAplicacion(rst.getInt("id_seg_aplicacion"));
				rolDTO.setIdSegRol(rst.getInt("id_seg_rol"));
				rolDTO.setObservacionRol(rst.getString("observaciones"));
				rolDTO.setRolVigente(rst.getInt("vigente"));
				roles.add(rolDTO);
			};
			logger.debug("[OracleConsultaRolROE.findRolAplicacion(ConsultaRolDTO)][" + sqlPaginado+"][" + consultaRolDTO + "]");
			
			return roles;
			
		} catch(SQLException se) {

			// The full SQL and the DTO are logged before the SQLException is wrapped, keeping the
			// cause inside the SystemException.
			logger.error("[ERROR][OracleConsultaRolROE.findRolAplicacion(ConsultaRolDTO)]["+ sqlPaginado +"][" + consultaRolDTO + "]");
			throw new com.raltetix.exception.SystemException(0, se);
			
		} finally {
			// The result set is closed before the statement. A failed close is only logged as a
			// warning, so it does not replace the return value or an exception already being
			// thrown.
			if(rst != null)
				try {
					rst.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
			if(ps != null)
				try {
					ps.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
		}
	}

	
	/**
	 * Metodo que permite consultar la cantidad regitros de resultados
	 * de La consulta de ROl
	 * en Vida
	 */
	public Integer contarFindRolAplicacion(ConsultaRolDTO consultaRolDTO) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// Same joins and conditions as SQL_SEL_ROLES, reduced to a count.
		StringBuilder sql =new StringBuilder()
		.append("select count(0) cantidad FROM seg_aplicacion,seg_rol WHERE seg_aplicacion.id_seg_aplicacion=seg_rol.id_seg_aplicacion and ")
		.append("seg_rol.vigente=:PVigente and seg_aplicacion.vigente=1 ");
		try {
			// These conditions and binds must stay in step with findRolAplicacion, or the page
			// count worked out from this total will not match the pages that method returns.
			if(consultaRolDTO.getDescripcionRol() != null)   
				sql.append(" and seg_rol.descripcion like :PDescripcion");
			if(consultaRolDTO.getIdSegAplicacion() != null)   
				sql.append(" and seg_rol.id_seg_aplicacion=:PAplicacion");
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setIntAtName("PVigente",1);
			if(consultaRolDTO.getDescripcionRol() != null)  
				ps.setStringAtName("PDescripcion","%"+consultaRolDTO.getDescripcionRol() +"%");
			if(consultaRolDTO.getIdSegAplicacion() != null)   
				ps.setIntAtName("PAplicacion",consultaRolDTO.getIdSegAplicacion());
			rst = ps.executeQuery();
			int cantidadRegs=0;
			// count(0) always returns exactly one row, so the loop runs once. The 0 above is only
			// returned if no row comes back.
			while(rst.next()) {
				cantidadRegs = rst.getInt("cantidad");
			};
			logger.debug("[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
			return cantidadRegs;
		} catch(SQLException se) {
			logger.debug("\u00cbrror}" +"[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
			if(rst != null)
				try {
					rst.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
			if(ps != null)
				try {
					ps.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
		}
	}

	/**
	 * Counts active permissions of one application, optionally filtered by a case-insensitive name
	 * fragment; it pairs with consultarPermisosPorAplicacion.
	 */
	public Integer contarconsultarPermisosPorAplicacion(Integer idSegAplicacion,String nombrePermiso) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder sql =new StringBuilder()
		.append("select count(0) cantidad from seg_permiso where seg_permiso.id_seg_aplicacion=:PidSegAplicacion and seg_permiso.vigente=1 ");
		try {
		// A name that is null, empty or only spaces adds no filter, so all active permissions of
		// the application are counted.
		if (nombrePermiso!=null && !nombrePermiso.trim().equals(""))
		sql.append(" and UPPER(seg_permiso.descripcion) like :Pdescripcion");
							
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// idSegAplicacion is unboxed here without a null check, so the caller must pass a
			// non-null id.
			ps.setIntAtName("PidSegAplicacion", idSegAplicacion);	
			if (nombrePermiso!=null && !nombrePermiso.trim().equals(""))
			ps.setStringAtName("Pdescripcion", "%"+nombrePermiso.toUpperCase()+"%");
			rst = ps.executeQuery();
			int cantidadRegs=0;
			while(rst.next()) {
				cantidadRegs = rst.getInt("cantidad");
			};
			logger.debug("[OracleConsultaRolROE.contarconsultarPermisosPorAplicacion][" + sql);
			return cantidadRegs;
		} catch(SQLException se) {
			logger.debug("\u00cbrror}" +"[OracleConsultaRolROE.contarconsultarPermisosPorAplicacion][" + sql);
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
			if(rst != null)
				try {
					rst.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
			if(ps != null)
				try {
					ps.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
		}
	}

/**
 * Metdo que permite consultar los permisos por aplicacion
 * 
 */
	public Collection<ConsultaPermisoDTO> consultarPermisosPorAplicacion(Integer idSegAplicacion, String nombrePermiso,Integer numPagina,Integer cantRegs) throws ApplicationException {
		// Returns one page of active permissions for one application. The base query is built
		// first, then nested inside the ROWNUM paging wrapper, using the same filter rule as
		// contarconsultarPermisosPorAplicacion.
		StringBuilder sql = new StringBuilder()
		.append("select seg_permiso.id_seg_permiso,seg_permiso.descripcion, seg_permiso.observacion, seg_permiso.id_seg_aplicacion from seg_permiso where seg_permiso.id_seg_aplicacion=:PidSegAplicacion and seg_permiso.vigente=1 "); 
		Collection<ConsultaPermisoDTO> permisos = new ArrayList<ConsultaPermisoDTO>();
		ConsultaPermisoDTO permisoDTO = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		//sqlPaginado
		StringBuilder sqlPaginado=	new StringBuilder();
  		// numPagina and cantRegs are unboxed, so neither may be null. For page 2 of 25, regFinal
  		// is 50 and regInicial is 25, which returns rows 26 to 50.
  		int regFinal=numPagina.intValue()*cantRegs.intValue();
  		int regInicial=cantRegs.intValue()*(numPagina.intValue()-1);
		try {
			
			
			// The name filter must be appended to sql before sql is copied into the wrapper below;
			// appending after that point would not reach the prepared text.
			if (nombrePermiso!=null && !nombrePermiso.trim().equals(""))
				sql.append(" and UPPER(seg_permiso.descripcion) like :Pdescripcion");
			
			// The inner query's column names are reused unqualified in the outer layers, and the
			// row mapping below reads them by those names.
			sqlPaginado .append("select id_seg_permiso,descripcion, observacion, id_seg_aplicacion from(select rownum rn,id_seg_permiso,descripcion, observacion, id_seg_aplicacion")
			            .append(" from (")
				        .append(sql)
			            .append(") b WHERE rownum <= :recFinal) where rn > :recInicial");
		    	
				Connection conn = getConnection();
				ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
				
				
				
				// :Pdescripcion is bound only when the same blank check that added it to the SQL
				// passes.
				ps.setIntAtName("PidSegAplicacion", idSegAplicacion);
				ps.setIntAtName("recInicial",regInicial);
				ps.setIntAtName("recFinal",regFinal);
				if (nombrePermiso!=null && !nombrePermiso.trim().equals(""))
					ps.setStringAtName("Pdescripcion","%"+nombrePermiso.toUpperCase() +"%");
					rst = ps.executeQuery();
					// Rows are read in the order the database produced them within the page.
					while(rst.next()) {
						permisoDTO = new ConsultaPermisoDTO();
						permisoDTO.setDescripcion(rst.getString("descripcion"));
						permisoDTO.setIdSegAplicacion(rst.getInt("id_seg_aplicacion"));
						permisoDTO.setObservacion(rst.getString("observacion"));
						permisoDTO.setIdSegPermiso(rst.getInt("id_seg_permiso"));
						permisos.add(permisoDTO);
					}
					return permisos;
				} catch (SQLException se) {
					logger.debug("\u00cbrror}"+ "[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
					throw new com.raltetix.exception.SystemException(0, se);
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
	 * Obtiene los parametros por clase o nombre
	 * 
	 */
	public Collection<ConsultaParametroRolDTO> consultarParametrosPorClaseONombre(Integer claseParametro,String nombreParametro,Integer numPagina,Integer cantRegs) throws ApplicationException {
		// Builds a paged query over active soi_parametro rows. Each row carries its numeric class
		// as id_clase_parametro and a class label as clase_parametro.
		StringBuilder sql=new StringBuilder()
		                            .append("select id_soi_parametro, ")
		                            .append("       nombre, ")
		                            .append("       descripcion, ")
		                            .append("       id_clase_parametro, ")
		                            .append("       clase_parametro ")
		                            .append("  from (select rownum rn, ")
		                            .append("               id_soi_parametro, ")
		                            .append("               nombre, ")
		                            .append("               descripcion, ")
		                            .append("               id_clase_parametro, ")
		                            .append("               clase_parametro ")
		                            .append("          from (select soi_parametro.id_soi_parametro, ")
		                            .append("                       soi_parametro.nombre, ")
		                            .append("                       soi_parametro.descripcion, ")
		                            .append("                       soi_parametro.clase_parametro id_clase_parametro, ")
		                            .append("                       decode(soi_parametro.clase_parametro, ")
		                            .append("                              1, ")
		                            .append("                              'LIQUIDACI\u00d3N GENERAL', ")
		                            .append("                              2, ")
		                            .append("                              'PAGOS', ")
		                            .append("                              3, ")
		                            .append("                              'SISTEMA') clase_parametro ")
		                            .append("                  from soi_parametro")
		                            .append("                 where soi_parametro.vigente=1");
		// With neither filter given, every active parameter is paged. The same checks guard the
		// binds below.
		if(claseParametro!=null)
		sql.append("                       and soi_parametro.clase_parametro=:PclaseParametro");
		if (nombreParametro!=null && !nombreParametro.trim().equals(""))
		sql.append("                       and soi_parametro.nombre like :PnombreParametro");
		// Closes the inner query as alias b and applies the page bounds by position.
		sql.append(" ) b WHERE rownum <= :recFinal) ")
		   .append("   where rn > :recInicial");
		Collection<ConsultaParametroRolDTO> parametros=new ArrayList<ConsultaParametroRolDTO>();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ConsultaParametroRolDTO parametroRolDTO=null;
  		// Unboxing means numPagina and cantRegs must be non-null; see findRolAplicacion for a
  		// worked example of these bounds.
  		int regFinal=numPagina.intValue()*cantRegs.intValue();
  		int regInicial=cantRegs.intValue()*(numPagina.intValue()-1);
		
	
			try {
			    Connection conn = getConnection();
				ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			    // claseParametro is unboxed only after the null check, so a null class simply
			    // means no class filter.
			    if(claseParametro!=null)
			    ps.setIntAtName("PclaseParametro", claseParametro);
				if (nombreParametro!=null && !nombreParametro.trim().equals(""))
				ps.setStringAtName("PnombreParametro", "%"+nombreParametro+"%");
				  ps.setIntAtName("recInicial",regInicial);
				  ps.setIntAtName("recFinal",regFinal);
					rst = ps.executeQuery();
					
					// clase_parametro is read as the label text and id_clase_parametro as the
					// number; for a NULL class, getInt gives 0 and getString gives null.
					while(rst.next()) {
						parametroRolDTO=new ConsultaParametroRolDTO();
						parametroRolDTO.setIdSoiParametro(rst.getInt("id_soi_parametro"));
						parametroRolDTO.setNombre(rst.getString("nombre"));
						parametroRolDTO.setDescripcion(rst.getString("descripcion"));
						parametroRolDTO.setIdClaseParametro(rst.getInt("id_clase_parametro"));
						parametroRolDTO.setClaseParametro(rst.getString("clase_parametro"));
						parametros.add(parametroRolDTO);
					}
					return parametros;
				} catch (SQLException se) {
					logger.debug("\u00cbrror}"+ "[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
					throw new com.raltetix.exception.SystemException(0, se);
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
	 * Counts active parameters with the same optional class and name filters as
	 * consultarParametrosPorClaseONombre, so it gives that method's total.
	 */
	public Integer contarConsultarParametrosPorClaseONombre(Integer claseParametro,String nombreParametro) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// The WHERE part must stay the same as the inner query of the paged method for the totals
		// to match.
		StringBuilder sql=new StringBuilder("select count(0) cantidad")
			            .append("  from soi_parametro")
		                .append(" where soi_parametro.vigente=1");

		         
		              
		if(claseParametro!=null)
		sql.append("                       and soi_parametro.clase_parametro=:PclaseParametro");
		if (nombreParametro!=null && !nombreParametro.trim().equals(""))
		sql.append("                       and soi_parametro.nombre like :PnombreParametro");

			try {
				    Connection conn = getConnection();
					ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
				    if(claseParametro!=null)
				    ps.setIntAtName("PclaseParametro", claseParametro);
					if (nombreParametro!=null && !nombreParametro.trim().equals(""))
					ps.setStringAtName("PnombreParametro", "%"+nombreParametro+"%");
						rst = ps.executeQuery();
						int cantidadRegs=0;

						// count(0) yields one row, so cantidadRegs holds that single value.
						while(rst.next()) {
							cantidadRegs = rst.getInt("cantidad");
						};
						logger.debug("[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
						return cantidadRegs;
					} catch (SQLException se) {
						logger.debug("\u00cbrror}"+ "[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
						throw new com.raltetix.exception.SystemException(0, se);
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
 * Obtiene los parametros configurados para un rol 
 * 
 */
	public Collection<ConsultaParametroRolDTO> consultarParametrosPorRol(Integer idSegRol) throws ApplicationException {
		// Returns every active parameter linked to a role through an active seg_rol_parametro row,
		// without paging, along with the id of the link row.
		String sql= "select soi_parametro.id_soi_parametro," + 
        "        soi_parametro.nombre," +
        "        soi_parametro.descripcion," +
        "        soi_parametro.clase_parametro id_clase_parametro," +
        "                        decode(soi_parametro.clase_parametro," +
        "                               1," +
        "                               'LIQUIDACI\u00d3N GENERAL'," +
        "                               2," +
        "                               'PAGOS'," +
        "                               3," +
        "                               'SISTEMA') clase_parametro,"+
        "seg_rol_parametro.id_seg_rol_parametro"+ 
        "   from soi_parametro, seg_rol_parametro" +
        "  where soi_parametro.id_soi_parametro = seg_rol_parametro.id_soi_parametro" +
        "         and seg_rol_parametro.id_seg_rol = :PidSegRol" +
        " "+ 
        " and soi_parametro.vigente=1 and seg_rol_parametro.vigente=1";
		Collection<ConsultaParametroRolDTO> parametros = new ArrayList<ConsultaParametroRolDTO>();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ConsultaParametroRolDTO parametroRolDTO = null;
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// idSegRol is unboxed; a null role id throws before the query runs.
			ps.setIntAtName("PidSegRol", idSegRol);
			rst = ps.executeQuery();
			while(rst.next()) {
				parametroRolDTO = new ConsultaParametroRolDTO();
				parametroRolDTO.setNombre(rst.getString("nombre"));
				parametroRolDTO.setIdSoiParametro(rst.getInt("id_soi_parametro"));
				parametroRolDTO.setDescripcion(rst.getString("descripcion"));
				parametroRolDTO.setIdClaseParametro(rst.getInt("id_clase_parametro"));
				parametroRolDTO.setClaseParametro(rst.getString("clase_parametro"));
				// id_seg_rol_parametro identifies the link row rather than the parameter, so two
				// links to the same parameter appear as separate DTOs.
				parametroRolDTO.setIdSegRolParametro(rst.getInt("id_seg_rol_parametro"));
				parametros.add(parametroRolDTO);
			}
			return parametros;
		} catch(SQLException se) {
			logger.debug("\u00cbrror}" +"[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
			if(rst != null)
				try {
					rst.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
			if(ps != null)
				try {
					ps.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
		}
}
	





	/**
	 * Obtiene los parametros configurados para un rol 
	 * 
	 */
		public Collection<ConsultaParametroRolDTO> consultarParametrosPorRol(Integer idSegRol,Integer numPagina,Integer cantRegs) throws ApplicationException {
			// Paged form of consultarParametrosPorRol. The base join and active filters are
			// identical, wrapped in the ROWNUM layers; contarConsultarParametrosPorRol gives its
			// total.
			String sql= "select id_soi_parametro,"+
				        "        nombre,"+ 
				        "        descripcion,"+ 
				        "        id_clase_parametro,"+ 
				        "        clase_parametro,"+
				        "id_seg_rol_parametro"+ 
				        "   from (select rownum rn,"+ 
				        "                id_soi_parametro,"+ 
				        "                nombre,"+ 
				        "                descripcion,"+ 
				        "                id_clase_parametro,"+ 
				        "                clase_parametro,"+
				        "id_seg_rol_parametro"+
				        "           from (select soi_parametro.id_soi_parametro,"+
				        "                        soi_parametro.nombre,"+ 
				        "                        soi_parametro.descripcion,"+ 
				        "                        soi_parametro.clase_parametro id_clase_parametro,"+ 
				        "                        decode(soi_parametro.clase_parametro,"+
				        "                               1,"+ 
				        "                               'LIQUIDACI\u00d3N GENERAL',"+
				        "                               2,"+
				        "                               'PAGOS',"+
				        "                               3,"+ 
				        "                               'SISTEMA') clase_parametro,"+
				        "seg_rol_parametro.id_seg_rol_parametro"+  
				        "                   from soi_parametro, seg_rol_parametro"+ 
				        "                  where soi_parametro.id_soi_parametro ="+ 
				        "                        seg_rol_parametro.id_soi_parametro"+  
				        "                    and seg_rol_parametro.id_seg_rol = :idSegRol"+ 
				        " "+  
				        " and soi_parametro.vigente=1 and seg_rol_parametro.vigente=1) b "+ 
				        " WHERE rownum <= :recFinal)"+ 
				        "    where rn > :recInicial";
			Collection<ConsultaParametroRolDTO> parametros = new ArrayList<ConsultaParametroRolDTO>();
			OraclePreparedStatement ps = null;
			ResultSet rst = null;
			ConsultaParametroRolDTO parametroRolDTO = null;
			// Same page arithmetic as the other paged methods; page 1 with 15 rows gives positions
			// 1 to 15.
			int regFinal=numPagina.intValue()*cantRegs.intValue();
			int regInicial=cantRegs.intValue()*(numPagina.intValue()-1);
			try {
				Connection conn = getConnection();
				ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
				ps.setIntAtName("idSegRol", idSegRol);
				ps.setIntAtName("recInicial",regInicial);
				ps.setIntAtName("recFinal",regFinal);
				rst = ps.executeQuery();
				while(rst.next()) {
					parametroRolDTO = new ConsultaParametroRolDTO();
					parametroRolDTO.setIdSegRolParametro(rst.getInt("id_seg_rol_parametro"));
					parametroRolDTO.setNombre(rst.getString("nombre"));
					parametroRolDTO.setIdSoiParametro(rst.getInt("id_soi_parametro"));
					parametroRolDTO.setDescripcion(rst.getString("descripcion"));
					parametroRolDTO.setIdClaseParametro(rst.getInt("id_clase_parametro"));
					parametroRolDTO.setClaseParametro(rst.getString("clase_parametro"));
				
					parametros.add(parametroRolDTO);
				}
				return parametros;
			} catch(SQLException se) {
				logger.debug("\u00cbrror}" +"[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
				throw new com.raltetix.exception.SystemException(0, se);
			} finally {
				if(rst != null)
					try {
						rst.close();
					} catch(SQLException se) {
						logger.warn(se);
					}
				if(ps != null)
					try {
						ps.close();
					} catch(SQLException se) {
						logger.warn(se);
					}
			}
	}

	/**
	 * Lists every permission linked to a role where both the permission and the link row are
	 * active, without paging. Each DTO carries the permission id and the link id.
	 */
	public Collection<ConsultaPermisoDTO> consultarPermisosPorRol(Integer idSegRol) throws ApplicationException {
		String sql= "select seg_permiso.id_seg_permiso,seg_permiso.descripcion, seg_permiso.observacion,seg_permiso_rol.id_seg_permiso_rol from seg_permiso,seg_permiso_rol where seg_permiso.id_seg_permiso=seg_permiso_rol.id_seg_permiso and seg_permiso_rol.id_seg_rol=:PidSegRol and seg_permiso.vigente=1 and seg_permiso_rol.vigente=1 ";
		Collection<ConsultaPermisoDTO> permisos = new ArrayList<ConsultaPermisoDTO>();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ConsultaPermisoDTO permisoDTO=null;  
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			// A null role id throws on unboxing.
			ps.setIntAtName("PidSegRol", idSegRol);
			rst = ps.executeQuery();
			while(rst.next()) {
				permisoDTO = new ConsultaPermisoDTO();
				permisoDTO.setDescripcion(rst.getString("descripcion"));
				permisoDTO.setObservacion(rst.getString("observacion"));
				permisoDTO.setIdSegPermiso(rst.getInt("id_seg_permiso"));
				permisoDTO.setIdSegPermisoRol(rst.getInt("id_seg_permiso_rol"));
				permisos.add(permisoDTO);
			}
			return permisos;
		} catch(SQLException se) {
			logger.debug("\u00cbrror}" +"[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
			if(rst != null)
				try {
					rst.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
			if(ps != null)
				try {
					ps.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
		}
	}	
	
	
	
	/**
	 * Paged form of consultarPermisosPorRol, with the same join and active filters;
	 * contarConsultarPermisosPorRol gives its total.
	 */
	public Collection<ConsultaPermisoDTO> consultarPermisosPorRol(Integer idSegRol,Integer numPagina,Integer cantRegs) throws ApplicationException {
		String sql= "select id_seg_permiso, descripcion, observacion,id_seg_permiso_rol"+ 
		"   from (select rownum rn, id_seg_permiso, descripcion, observacion,id_seg_permiso_rol"+ 
		"           from (select seg_permiso.id_seg_permiso,"+ 
		"                        seg_permiso.descripcion,"+ 
		"                        seg_permiso.observacion,seg_permiso_rol.id_seg_permiso_rol"+
		"                   from seg_permiso, seg_permiso_rol"+ 
		"                  where seg_permiso.id_seg_permiso ="+ 
		"                        seg_permiso_rol.id_seg_permiso"+
		"                    and seg_permiso_rol.id_seg_rol = :PidSegRol"+
		"                    and seg_permiso.vigente = 1 and seg_permiso_rol.vigente=1) b "+ 
		" WHERE rownum <= :recFinal)"+ 
		"    where rn > :recInicial ";
		Collection<ConsultaPermisoDTO> permisos = new ArrayList<ConsultaPermisoDTO>();
		ConsultaPermisoDTO permisoDTO = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		// numPagina and cantRegs must be non-null; page 4 of 5 gives regInicial 15 and regFinal
		// 20.
		int regFinal=numPagina.intValue()*cantRegs.intValue();
		int regInicial=cantRegs.intValue()*(numPagina.intValue()-1);
		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			ps.setIntAtName("PidSegRol", idSegRol);
			ps.setIntAtName("recInicial",regInicial);
			ps.setIntAtName("recFinal",regFinal);
			rst = ps.executeQuery();
			while(rst.next()) {
				permisoDTO = new ConsultaPermisoDTO();
				permisoDTO.setDescripcion(rst.getString("descripcion"));
				permisoDTO.setObservacion(rst.getString("observacion"));
				permisoDTO.setIdSegPermiso(rst.getInt("id_seg_permiso"));
				permisoDTO.setIdSegPermisoRol(rst.getInt("id_seg_permiso_rol"));
				permisos.add(permisoDTO);
			}
			return permisos;
		} catch(SQLException se) {
			logger.debug("\u00cbrror}" +"[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
			if(rst != null)
				try {
					rst.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
			if(ps != null)
				try {
					ps.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
		}
}	
	
/**
 * Metodo que permite consultar la cantidad de permisos por rol
 * 
 */
	public Integer contarConsultarPermisosPorRol(Integer idSegRol) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		String sql=  "select count(0) cantidad from seg_permiso,seg_permiso_rol where seg_permiso.id_seg_permiso=seg_permiso_rol.id_seg_permiso and seg_permiso_rol.id_seg_rol=:PidSegRol and seg_permiso.vigente=1 and seg_permiso_rol.vigente=1";
		try {
			 
			  Connection conn = getConnection();
			  ps = (OraclePreparedStatement) conn.prepareStatement(sql);
			  ps.setIntAtName("PidSegRol", idSegRol);
			  rst = ps.executeQuery();
			  int cantidadRegs=0;
			  // The aggregate returns one row, so the loop runs once.
			  while(rst.next()) {
				  cantidadRegs = rst.getInt("cantidad");
			  };
			  logger.debug("[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
		return cantidadRegs;
		} catch (SQLException se) {
			logger.debug("\u00cbrror}" +"[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
	    if(rst != null)
			try {
				rst.close();
			} catch(SQLException se) {
			logger.warn(se);
		}
	      if(ps != null)
			try {
				ps.close();
				} catch(SQLException se) {
				logger.warn(se);
				}
		}
	}


	/**
	 * Counts the rows consultarParametrosPorRol would return, using the same join and active
	 * filters.
	 */
	public Integer contarConsultarParametrosPorRol(Integer idSegRol) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		String sql= "select count(0) cantidad"+ 
		"  from soi_parametro, seg_rol_parametro"+ 
		"  where soi_parametro.id_soi_parametro = seg_rol_parametro.id_soi_parametro"+ 
		"         and seg_rol_parametro.id_seg_rol = :PidSegRol and soi_parametro.vigente=1 and seg_rol_parametro.vigente=1";
		try {
			
			  Connection conn = getConnection();
			  ps = (OraclePreparedStatement) conn.prepareStatement(sql);
			  ps.setIntAtName("PidSegRol", idSegRol);
			  rst = ps.executeQuery();
			  int cantidadRegs=0;
			  // One aggregate row, so cantidadRegs ends up as that count.
			  while(rst.next()) {
				  cantidadRegs = rst.getInt("cantidad");
			  };
			  logger.debug("[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
		return cantidadRegs;
		} catch (SQLException se) {
			logger.debug("\u00cbrror}" +"[OracleConsultaRolROE.contarFindRolAplicacion][" + sql);
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
	    if(rst != null)
			try {
				rst.close();
			} catch(SQLException se) {
			logger.warn(se);
		}
	      if(ps != null)
			try {
				ps.close();
				} catch(SQLException se) {
				logger.warn(se);
				}
		}
	}

	
/**
 * Obtiene los registros de permisos asignados a un rol
 * 
 */
	public Collection<PermisoRolVO> findRegistroPermisoRolByIdSegRol(Integer idSegRol) throws ApplicationException {
		// Returns the full permission-role link rows for a role. It keeps a row only when the
		// link, the permission and the role are all active, and fills a PermisoRolVO for each row.
		PreparedStatement ps = null;
		ResultSet rst = null;
		PermisoRolVO permisoRolVOFound = null;
		Collection<PermisoRolVO> registrosPermisoRol = new ArrayList<PermisoRolVO>(); 
		// The column aliases here must match the labels read in buildVOForSelects(ResultSet,
		// PermisoRolVO).
		String SQL_SEL_BY_ID_SEG_ROL = "SELECT SEG_PERMISO_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_PERMISO_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_PERMISO_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_PERMISO_ROL.VIGENTE vigente, SEG_PERMISO_ROL.ID_SEG_ROL idSegRol, SEG_PERMISO_ROL.ID_SEG_PERMISO idSegPermiso, SEG_PERMISO_ROL.ID_SEG_PERMISO_ROL idSegPermisoRol FROM SEG_PERMISO_ROL,SEG_PERMISO,SEG_ROL WHERE SEG_PERMISO_ROL.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SEG_PERMISO_ROL.ID_SEG_PERMISO = SEG_PERMISO.ID_SEG_PERMISO AND SEG_PERMISO_ROL.ID_SEG_ROL = :idSegRol and seg_permiso_rol.vigente=1 and seg_permiso.vigente=1 and seg_rol.vigente=1";

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_ID_SEG_ROL);
			OraclePreparedStatement stm = (OraclePreparedStatement) ps;
			// The id is widened from int to long for setLongAtName; a null idSegRol throws on
			// intValue().
			stm.setLongAtName("idSegRol", idSegRol.intValue());
			rst = ps.executeQuery();
			while(rst.next()) {
				permisoRolVOFound = new PermisoRolVO();
				// The PermisoRolVO overload of buildVOForSelects is chosen by the argument's type.
				buildVOForSelects(rst, permisoRolVOFound);
				registrosPermisoRol.add(permisoRolVOFound);
			}
			logger.debug("[OracleConsultaRolRoe.findRegistroPermisoRolByIdSegRol(IdSegRol)][" + SQL_SEL_BY_ID_SEG_ROL + "][" + idSegRol + "]");
			return registrosPermisoRol;
		} catch(SQLException se) {
			logger.error("[ERROR][OracleConsultaRolRoe.findRegistroPermisoRolByIdSegRol(IdSegRol)]["+ SQL_SEL_BY_ID_SEG_ROL + "][" + idSegRol + "]");
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
			if(rst != null)
				try {
					rst.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
			if(ps != null)
				try {
					ps.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
		}
	}
	
	
	
	/**
	 * Looks up the link between one role and one permission and returns it as a PermisoRolVO, or
	 * null when no row matches. Only the first row is read if more than one comes back.
	 */
	public PermisoRolVO findPermisoByRolPermiso(Integer idSegRol,Integer idSegPermiso) throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		PermisoRolVO permisoRolVOFound = null;
		// Role and permission must be active, but unlike findRegistroPermisoRolByIdSegRol the link
		// row's own vigente is not filtered, so a link that is no longer in force can also be
		// returned.
		String SQL_SEL_BY_ID_SEG_ROL = "SELECT SEG_PERMISO_ROL.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_PERMISO_ROL.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_PERMISO_ROL.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_PERMISO_ROL.VIGENTE vigente, SEG_PERMISO_ROL.ID_SEG_ROL idSegRol, SEG_PERMISO_ROL.ID_SEG_PERMISO idSegPermiso, SEG_PERMISO_ROL.ID_SEG_PERMISO_ROL idSegPermisoRol FROM SEG_PERMISO_ROL,SEG_PERMISO,SEG_ROL WHERE SEG_PERMISO_ROL.ID_SEG_ROL = SEG_ROL.ID_SEG_ROL AND SEG_PERMISO_ROL.ID_SEG_PERMISO = SEG_PERMISO.ID_SEG_PERMISO AND SEG_PERMISO_ROL.ID_SEG_ROL = :idSegRol and seg_permiso.vigente=1 and seg_rol.vigente=1 and SEG_PERMISO_ROL.id_seg_permiso=:idSegPermiso";

		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_ID_SEG_ROL);
			OraclePreparedStatement stm = (OraclePreparedStatement) ps;
			stm.setLongAtName("idSegRol", idSegRol.intValue());
			stm.setLongAtName("idSegPermiso", idSegPermiso.intValue());
			rst = ps.executeQuery();
			// if rather than while: at most one value object is built.
			if(rst.next()) {
				permisoRolVOFound = new PermisoRolVO();
				buildVOForSelects(rst, permisoRolVOFound);
			}
			logger.debug("[OracleConsultaRolRoe.findRegistroPermisoRolByIdSegRol(IdSegRol)][" + SQL_SEL_BY_ID_SEG_ROL + "][" + idSegRol + "]");
			return permisoRolVOFound;
		} catch(SQLException se) {
			logger.error("[ERROR][OracleConsultaRolRoe.findRegistroPermisoRolByIdSegRol(IdSegRol)]["+ SQL_SEL_BY_ID_SEG_ROL + "][" + idSegRol + "]");
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
			if(rst != null)
				try {
					rst.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
			if(ps != null)
				try {
					ps.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
		}
	}

	
	/**
	 * Verificamos la existencia del nombre de rol
	 * 
	 */
	public Integer consultarExistenciaRolNombre(String descripcion) {
		// Counts roles whose description equals the given text exactly, in any application and
		// whatever their vigente value. A caller can treat a result above 0 as "name already
		// used".
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The = comparison is case-sensitive. A null descripcion never equals anything in SQL, so
		// it gives 0.
		String SQL_SEL_BY_ID_SEG_ROL = "SELECT  count(0) cantidad FROM SEG_ROL WHERE SEG_ROL.DESCRIPCION=:Pdescripcion";
		
		try {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_ID_SEG_ROL);
			OraclePreparedStatement stm = (OraclePreparedStatement) ps;
			stm.setStringAtName("Pdescripcion", descripcion);

			rst = ps.executeQuery();
			int cantidadRegs=0;
			// count(0) always returns one row; 0 stays only if none comes back.
			if(rst.next()) {
				cantidadRegs = rst.getInt("cantidad");
			}
			logger.debug("[OracleConsultaRolRoe.consultarExistenciaRolNombreAplicacion(IdSegRol)][" + SQL_SEL_BY_ID_SEG_ROL + "][" + descripcion + "]");
			return cantidadRegs;
		} catch(SQLException se) {
			logger.error("[ERROR][OracleConsultaRolRoe.consultarExistenciaRolNombreAplicacion(IdSegRol)]["+ SQL_SEL_BY_ID_SEG_ROL + "][" + descripcion + "]");
			throw new com.raltetix.exception.SystemException(0, se);
		} finally {
			if(rst != null)
				try {
					rst.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
			if(ps != null)
				try {
					ps.close();
				} catch(SQLException se) {
					logger.warn(se);
				}
		}
	}

	/**
	 * Copies one link row into a PermisoRolVO, reading columns by the aliases used in the
	 * permission-role queries. Nullable text and date columns are set only when present, so the VO
	 * keeps its own defaults for them. Numeric columns read as SQL NULL become 0.
	 */
	private void buildVOForSelects(ResultSet rst, PermisoRolVO permisoRolVO) throws SQLException {
		if(rst.getString("causaFinVigencia") != null) permisoRolVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		// Timestamps are turned into Calendar values through CalendarConverter; the column is read
		// once for the null check and again for the conversion.
		if(rst.getTimestamp("fechaFinVigencia") != null) permisoRolVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		if(rst.getTimestamp("fechaInicioVigencia") != null) permisoRolVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		permisoRolVO.setVigente(rst.getInt("vigente"));
		permisoRolVO.setIdSegRol(rst.getLong("idSegRol"));
		permisoRolVO.setIdSegPermiso(rst.getLong("idSegPermiso"));
		permisoRolVO.setIdSegPermisoRol(rst.getLong("idSegPermisoRol"));
	}


	
	
/**
 * Fetches the seg_rol_parametro row for a role and a parameter, including audit columns, whatever
 * its vigente value. It returns null when there is no match and reads only the first row.
 */
public RolParametroVO findRolParametroByRolParametro(Integer idSegRol,Integer idSoiParametro) throws ApplicationException 
{
	// The aliases here are the labels read in buildVOForSelects(ResultSet, RolParametroVO);
	// renaming one requires changing both.
	String SQL_SEL_BY_PK = "SELECT SEG_ROL_PARAMETRO.IP_MODIFICACION ipModificacion, SEG_ROL_PARAMETRO.FECHA_MODIFICACION fechaModificacion, SEG_ROL_PARAMETRO.USUARIO_MODIFICACION usuarioModificacion, SEG_ROL_PARAMETRO.IP_CREACION ipCreacion, SEG_ROL_PARAMETRO.FECHA_CREACION fechaCreacion, SEG_ROL_PARAMETRO.USUARIO_CREACION usuarioCreacion, SEG_ROL_PARAMETRO.CAUSA_FIN_VIGENCIA causaFinVigencia, SEG_ROL_PARAMETRO.FECHA_FIN_VIGENCIA fechaFinVigencia, SEG_ROL_PARAMETRO.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SEG_ROL_PARAMETRO.VIGENTE vigente, SEG_ROL_PARAMETRO.ID_SOI_PARAMETRO idSoiParametro, SEG_ROL_PARAMETRO.ID_SEG_ROL idSegRol, SEG_ROL_PARAMETRO.ID_SEG_ROL_PARAMETRO idSegRolParametro FROM SEG_ROL_PARAMETRO WHERE SEG_ROL_PARAMETRO.ID_SEG_ROL = :idSegRol and SEG_ROL_PARAMETRO.ID_SOI_PARAMETRO = :idSoiParametro";

	PreparedStatement ps = null;
	ResultSet rst = null;
	RolParametroVO rolParametroVOFound = null;

	try {
		Connection conn = getConnection();
		ps = conn.prepareStatement(SQL_SEL_BY_PK);
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Both ids are unboxed, so neither may be null.
		stm.setIntAtName("idSegRol", idSegRol);
		stm.setIntAtName("idSoiParametro", idSoiParametro);
		rst = ps.executeQuery();
		// At most one RolParametroVO is built; with no row, the null set above is returned.
		if(rst.next()) {
			rolParametroVOFound = new RolParametroVO();
			buildVOForSelects(rst, rolParametroVOFound);
		}
		logger.debug("[OracleConsultaRolROE.findRolParametroByRolParametro(idSegRol, idSoiParametro)][" + SQL_SEL_BY_PK + "][" + idSegRol + "]");
		return rolParametroVOFound;
	} catch(SQLException se) {
		logger.error("[ERROR][OracleConsultaRolROE.findRolParametroByRolParametro(idSegRol, idSoiParametro)]["+ SQL_SEL_BY_PK + "][" + idSegRol + "]");
		throw new com.raltetix.exception.SystemException(0, se);
	} finally {
		if(rst != null)
			try {
				rst.close();
			} catch(SQLException se) {
				logger.warn(se);
			}
		if(ps != null)
			try {
				ps.close();
			} catch(SQLException se) {
				logger.warn(se);
			}
	}
}

/**
 * Fills a RolParametroVO from one row. Audit strings and dates are copied only when non-null,
 * while ids and vigente are always set, becoming 0 when the column is SQL NULL.
 */
private void buildVOForSelects(ResultSet rst, RolParametroVO rolParametroVO) throws SQLException {
	if(rst.getString("ipModificacion") != null) rolParametroVO.setIpModificacion(rst.getString("ipModificacion"));
	if(rst.getTimestamp("fechaModificacion") != null) rolParametroVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
	if(rst.getString("usuarioModificacion") != null) rolParametroVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
	if(rst.getString("ipCreacion") != null) rolParametroVO.setIpCreacion(rst.getString("ipCreacion"));
	if(rst.getTimestamp("fechaCreacion") != null) rolParametroVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
	if(rst.getString("usuarioCreacion") != null) rolParametroVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
	if(rst.getString("causaFinVigencia") != null) rolParametroVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
	if(rst.getTimestamp("fechaFinVigencia") != null) rolParametroVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
	if(rst.getTimestamp("fechaInicioVigencia") != null) rolParametroVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
	// idSoiParametro is read as int while the role and link ids are read as long.
	rolParametroVO.setVigente(rst.getInt("vigente"));
	rolParametroVO.setIdSoiParametro(rst.getInt("idSoiParametro"));
	rolParametroVO.setIdSegRol(rst.getLong("idSegRol"));
	rolParametroVO.setIdSegRolParametro(rst.getLong("idSegRolParametro"));
}
	
	

}
