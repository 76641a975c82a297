/*
 * Reads branch rows from soi_filial for one contributor, joined to their municipality and
 * department where all three are marked vigente, and counts the planillas tied to one branch. Each
 * public method builds or picks a SQL string and binds the vigente flags as 1 plus the filter
 * values by name. It then runs the statement on the inherited connection and maps rows into
 * FilialMunicipioDTO objects, with armarResultados doing the mapping for the multi-row queries.
 * The paged list and its count add the same optional codigo and nombre filters to the same base
 * statement, so a total and its pages agree.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Interactua con la base de datos para obtener u operar sobre la informacion de
 * la tabla FILIAL.
 *
 */
public class OracleFilialMunicipioROE extends CommonROE {

    /**
     * Enunciado Sql para obtener todas las filiales que pertenezcan a un
     * municipio y departamento vigentes
     */
    private static final String SQL_FILIAL_MUNICIPIO = "select \tfil.id_soi_filial,   \t\t\tfil.id_soi_aportante,  \t\t\tfil.codigo, \t\t\tfil.nombre, \t\t\tfil.vigente, \t\t\tfil.tipo, \t\t\tfil.id_soi_municipio, \t\t\tmun.codigo cod_municipio, \t\t\tmun.nombre_mostrar municipio, \t\t\tdepto.id_soi_departamento, \t\t\tdepto.codigo cod_depto, \t\t\tdepto.nombre_mostrar departamento     from soi_filial fil, soi_municipio mun, soi_departamento depto     where depto.id_soi_departamento = mun.id_soi_departamento     and mun.id_soi_municipio = fil.id_soi_municipio \tand fil.vigente = :PVigente \tand mun.vigente = :PMunVigente \tand depto.vigente = :PDeptVigente    and fil.id_soi_aportante = :PIDAportante";

    /**
     * Enunciado Sql para contar las planillas y planillas pendientes de una
     * filial
     */
    private static final String SQL_NRO_PLANILLAS_FILIAL = "select \tsum(t.cantidad) as cant_pla_filial from (\tselect \t\tcount(0) as cantidad \tfrom  \t\tsoi_planilla pnlla \twhere \t\tpnlla.id_filial =: PidSoiFilial \t\tand pnlla.vigente =: PVigente \tunion all \tselect \t\tcount(0) as cantidad \tfrom  \t\tsoi_pen_pnlla pnlla \twhere \t\tpnlla.id_filial =: PidSoiFilial and pnlla.vigente = 1) t ";

    /**
     * Enunciado Sql para obtener la filial de un aportante, por codigo y
     * nombre, que pertenezca a un municipio y departamento vigentes
     */
    private static final String SQL_FILIAL_MUNICIPIO_VIGENTE = "select fil.id_soi_filial,  \t\t\t\tfil.id_soi_aportante,  \t\t\t\tfil.codigo, \t\t\t\tfil.nombre, \t\t\t\tfil.vigente, \t\t\t\tfil.tipo, \t\t\t\tfil.id_soi_municipio, \t\t\t\tmun.codigo cod_municipio, \t\t\t\tmun.nombre_mostrar municipio, \t\t\t\tdepto.id_soi_departamento, \t\t\t\tdepto.codigo cod_depto, \t\t\t\tdepto.nombre_mostrar departamento \t\tfrom soi_filial fil, soi_municipio mun, soi_departamento depto \t\twhere depto.id_soi_departamento = mun.id_soi_departamento \t\t\t\tand mun.id_soi_municipio = fil.id_soi_municipio\t\t\t\tand fil.vigente = :PVigente \t\t\t\tand mun.vigente = :PMunVigente \t\t\t\tand depto.vigente = :PDeptVigente \t\t\t\tand fil.codigo = :PCodigo \t\t\t\tand fil.id_soi_aportante = :PIDAportante \t\t\t\tand fil.nombre like :PNombre";
    /**
     * Enunciado Sql para obtener la filial vigente de un aportante por codigo
     * y nombre
     */
    private static final String SQL_FILIAL_VIGENTE = "select fil.id_soi_filial,  \t\t\t\tfil.id_soi_aportante,  \t\t\t\tfil.codigo, \t\t\t\tfil.nombre, \t\t\t\tfil.vigente, \t\t\t\tfil.tipo, \t\t\t\tfil.id_soi_municipio  \t\tfrom soi_filial fil \t\twhere   fil.vigente = :PVigente \t\t\t\tand fil.codigo = :PCodigo \t\t\t\tand fil.id_soi_aportante = :PIDAportante \t\t\t\tand fil.nombre = :PNombre";

    /**
     * Creates a new instance of OracleFilialMunicipioROE
     * @param conn
     *            The JDBC Connection
     */
    public OracleFilialMunicipioROE(Connection conn) {
        super(conn);
    }

    /**
     * Logger de la clase.
     */
    private static final Logger logger = Logger.getLogger( OracleFilialMunicipioROE.class.getName() );
    
    
    
    /**
     * Adds two counts for the branch: soi_planilla rows whose vigente is bound to 1, and
     * soi_pen_pnlla rows whose vigente is the literal 1. For example, 4 planillas and 2 pending
     * ones give 6.
     */
    public  Integer contarPlanillasXFilial(Integer idSoiFilial){
    	// Stays 0 if the query yields no row, so the method never returns null.
    	Integer cantidadPlanillasFilial = 0;
    	 OraclePreparedStatement ps = null;
         ResultSet rst = null;
         StringBuilder sql = new StringBuilder();
         try{
        	 Connection conn = getConnection();
        	 sql.append(SQL_NRO_PLANILLAS_FILIAL);
        	 
        	 ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
        	 
        	 // The names are bound only for a non-null idSoiFilial, and PVigente is bound to 1 in
        	 // the same branch.
        	 if(idSoiFilial!=null)
             {
        		ps.setIntAtName("PVigente", 1);
        		ps.setIntAtName("PidSoiFilial", idSoiFilial);
        		
             }
        	 
        	 rst = ps.executeQuery();
        	 // The union all always yields two count rows and the outer sum collapses them into
        	 // one, so a single next() reads the whole answer.
        	 if(rst.next())
        	 {
        		 cantidadPlanillasFilial = rst.getInt("cant_pla_filial");
        	 }
        	 return cantidadPlanillasFilial;
         } catch (SQLException se) {
             logger.error("[ERROR][OracleFilialMunicipioROE.contarPlanillasXFilial()]" 
                     + "[" + SQL_FILIAL_MUNICIPIO + "]");
             throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                     se);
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
     * Obtiene los datos de todas las filiales de un aportante en municipios y
     * departamentos vigentes
     *
     * @param filtro Filtro para obtener las filiales
     *
     * @return Filiales del Aportante
     */
    public Collection<FilialMunicipioDTO> listarFilialMunicipioVigentes(FilialMunicipioDTO filtro) {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // Starts as an empty list, so a query with no match returns an empty collection rather
        // than null.
        Collection<FilialMunicipioDTO> filiales = new ArrayList<FilialMunicipioDTO>();
        StringBuilder sql = new StringBuilder();
        try {
            Connection conn = getConnection();
            sql.append(SQL_FILIAL_MUNICIPIO);
            // The base statement ends with a where condition, so each extra fragment starts with "
            // and". A placeholder is added only when its filter is set, and the binding below uses
            // the same test, so every name in the text gets a value.
            if (filtro.getCodigo() != null) {
                sql.append(" and fil.codigo like :PCodigo ");
            }
            if (filtro.getNombre() != null) {
                sql.append(" and fil.nombre like :PNombre ");
            }
            ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
            // All three vigente flags are bound to 1, so only active branches in active
            // municipalities and departments are listed.
            ps.setIntAtName("PVigente", 1);
            ps.setIntAtName("PMunVigente", 1);
            ps.setIntAtName("PDeptVigente", 1);
            if (filtro.getCodigo() != null) {
                // Wrapping the value in % gives a substring match: codigo "12" matches "0120" and
                // "512". An empty string becomes "%%" and matches any non-null code.
                ps.setStringAtName("PCodigo", "%" + filtro.getCodigo() + "%");
            }
            if (filtro.getNombre() != null) {
                ps.setStringAtName("PNombre", "%" + filtro.getNombre() + "%");
            }
            ps.setIntAtName("PIDAportante", filtro.getIdSoiAportante());
            rst = ps.executeQuery();
            // armarResultados reads the cursor to its end and returns one DTO per row.
            filiales = armarResultados(rst);
            return filiales;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleFilialMunicipioROE.listarFilialMunicipioVigentes()]"
                    + "[" + SQL_FILIAL_MUNICIPIO + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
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
     * Obtiene los datos de las filiales de un aportante en municipios y
     * departamentos vigentes
     *
     * @param filtro Filtro para obtener las filiales
     *
     * @return Filiale del Aportante
     */
    public FilialMunicipioDTO listarFilialMunicipioVigente(FilialMunicipioDTO filtro) {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // If no row matches, this empty DTO is returned instead of null, so callers must test its
        // fields to tell a hit from a miss.
        FilialMunicipioDTO filial = new FilialMunicipioDTO();
        try {
            Connection conn = getConnection();
            // This fixed statement compares codigo by equality, so the code is bound as given,
            // without wildcards.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_FILIAL_MUNICIPIO_VIGENTE);
            ps.setIntAtName("PVigente", 1);
            ps.setIntAtName("PMunVigente", 1);
            ps.setIntAtName("PDeptVigente", 1);
            ps.setStringAtName("PCodigo", filtro.getCodigo());
            // A null name binds "%%", which with like accepts any non-null name. Otherwise the
            // name is matched as a substring.
            if (filtro.getNombre() == null) {
                ps.setStringAtName("PNombre", "%%");
            } else {
                ps.setStringAtName("PNombre", "%" + filtro.getNombre() + "%");
            }
            ps.setIntAtName("PIDAportante", filtro.getIdSoiAportante());
            rst = ps.executeQuery();
            // Only the first row is read; further matches are ignored.
            if (rst.next()) {
                // A fresh DTO is filled with the same twelve columns that armarResultados maps.
                filial = new FilialMunicipioDTO();
                filial.setCodDepartamento(rst.getString("cod_depto"));
                filial.setCodigo(rst.getString("codigo"));
                filial.setCodMunicipio(rst.getString("cod_municipio"));
                filial.setDepartamento(rst.getString("departamento"));
                filial.setIdSoiAportante(rst.getInt("id_soi_aportante"));
                filial.setIdSoiDepartamento(rst.getInt("id_soi_departamento"));
                filial.setIdSoiFilial(rst.getInt("id_soi_filial"));
                filial.setIdSoiMunicipio(rst.getInt("id_soi_municipio"));
                filial.setMunicipio(rst.getString("municipio"));
                filial.setNombre(rst.getString("nombre"));
                filial.setTipo(rst.getString("tipo"));
                filial.setVigente(rst.getInt("vigente"));
            }
            return filial;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleFilialMunicipioROE.listarFilialMunicipioVigentes()]"
                    + "[" + SQL_FILIAL_MUNICIPIO_VIGENTE + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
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
     * Obtiene los datos de la filial vigente de un aportante por codigo y
     * nombre
     *
     * @param filtro Filtro para obtener las filiales
     *
     * @return Filiale del Aportante
     */
    public FilialMunicipioDTO listarFilialVigente(FilialMunicipioDTO filtro) {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // An empty DTO is the result when nothing matches, as in listarFilialMunicipioVigente.
        FilialMunicipioDTO filial = new FilialMunicipioDTO();
        try {
            Connection conn = getConnection();
            // Queries soi_filial alone, so the municipality and department names and codes stay
            // unset in the result. Only the branch's own columns are copied.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_FILIAL_VIGENTE);
            ps.setIntAtName("PVigente", 1);
            ps.setStringAtName("PCodigo", filtro.getCodigo());
            // Code and name are both compared with "=", so they must match exactly. A null name
            // compares as "= NULL", which no row satisfies in SQL, so the empty DTO comes back.
            ps.setStringAtName("PNombre", filtro.getNombre());
            ps.setIntAtName("PIDAportante", filtro.getIdSoiAportante());
            rst = ps.executeQuery();
            // If several rows match, only the first one read is used.
            if (rst.next()) {
                filial = new FilialMunicipioDTO();
                filial.setCodigo(rst.getString("codigo"));
                filial.setIdSoiAportante(rst.getInt("id_soi_aportante"));
                filial.setIdSoiFilial(rst.getInt("id_soi_filial"));
                filial.setIdSoiMunicipio(rst.getInt("id_soi_municipio"));
                filial.setNombre(rst.getString("nombre"));
                filial.setTipo(rst.getString("tipo"));
                filial.setVigente(rst.getInt("vigente"));
            }
            return filial;

        } catch (SQLException se) {
            logger.error("[ERROR][OracleFilialMunicipioROE.listarFilialMunicipioVigentes()]"
                    + "[" + SQL_FILIAL_MUNICIPIO_VIGENTE + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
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
     * Listar las filiales de un aportante segun el filtro y retornar el
     * resultado paginado
     *
     * @param filtro filtro con el aportante, codigo y nombre de las filiales
     * @param numPagina numero de la pagina que se quiere obtener
     *
     * @param cantRegs cantidad de registros por pagina
     * @return lista de las filiales, armadas en un objeto FilialMunicipioDTO
     */
    public Collection<FilialMunicipioDTO> listarFilialMunicipioVigentes(FilialMunicipioDTO filtro, Integer numPagina, Integer cantRegs) {
        StringBuilder sqlPaginado = new StringBuilder();
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // An empty list is returned when the page lies past the last row.
        Collection<FilialMunicipioDTO> filiales = new ArrayList<FilialMunicipioDTO>();
        try {
            // Pages are numbered from 1 and both arguments are unboxed, so neither may be null.
            // Page 3 of 10 gives regFinal 30 and regInicial 20, keeping rows 21 to 30; page 1
            // gives 0 to 10.
            int regFinal = numPagina * cantRegs;
            int regInicial = cantRegs * (numPagina - 1);

            // Three nested selects: the filtered join, then a level that numbers its rows with
            // rownum as rn and stops at regFinal, then an outer level that drops rows with rn up
            // to regInicial. Both levels are needed because Oracle assigns rownum while rows are
            // produced, so "rownum > n" on a single level returns nothing.
            sqlPaginado.append("select id_soi_filial, ")
                    .append("       id_soi_aportante,")
                    .append("       codigo,")
                    .append("       nombre,")
                    .append("       vigente,")
                    .append("       tipo,")
                    .append("       id_soi_municipio,")
                    .append("       cod_municipio,")
                    .append("       municipio,")
                    .append("       id_soi_departamento,")
                    .append("       cod_depto,")
                    .append("       departamento")
                    .append("  from (select rownum rn,")
                    .append("               id_soi_filial,")
                    .append("               id_soi_aportante,")
                    .append("               codigo,")
                    .append("               nombre,")
                    .append("               vigente,")
                    .append("               tipo,")
                    .append("               id_soi_municipio,")
                    .append("               cod_municipio,")
                    .append("               municipio,")
                    .append("               id_soi_departamento,")
                    .append("               cod_depto,")
                    .append("               departamento")
                    .append("          from (")
                    .append(SQL_FILIAL_MUNICIPIO);
            // These filters and their wildcard bindings mirror the unpaged list and
            // contarListarFilialMunicipioVigentes, so the pages add up to the reported total.
            if(filtro.getCodigo() != null) {
            	sqlPaginado.append(" and fil.codigo like :PCodigo ");
            }
            if(filtro.getNombre() != null) {
            	sqlPaginado.append(" and fil.nombre like :PNombre ");
            }
            // Closes the innermost subquery, aliased b, and caps the middle level at regFinal
            // rows.
            sqlPaginado.append("\t) b where rownum <= :PRegFinal) ");

            // rn is fixed in the middle level, so filtering on it here keeps the window's lower
            // bound.
            sqlPaginado.append(" WHERE rn > :PRegInicial");

            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
            ps.setIntAtName("PVigente", 1);
            ps.setIntAtName("PMunVigente", 1);
            ps.setIntAtName("PDeptVigente", 1);
            if(filtro.getCodigo() != null) {
            	ps.setStringAtName("PCodigo", "%"+filtro.getCodigo()+"%");
            }
            if(filtro.getNombre() != null) {
            	ps.setStringAtName("PNombre", "%"+filtro.getNombre()+"%");
            }
            ps.setIntAtName("PIDAportante", filtro.getIdSoiAportante());
            // The window limits are bound last, after the same flag, filter and contributor names
            // used by the other list queries.
            ps.setIntAtName("PRegFinal", regFinal);
            ps.setIntAtName("PRegInicial", regInicial);
            rst = ps.executeQuery();
            // The outer select exposes the twelve column names armarResultados reads. rn is not
            // projected, so it never reaches the DTOs.
            filiales = armarResultados(rst);
            return filiales;
        } catch (SQLException se) {
            logger.error("[ERROR][OracleFilialMunicipioROE.listarFilialMunicipioVigentes(Integer numPagina, Integer cantRegs)]"
                    + "[" + SQL_FILIAL_MUNICIPIO + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,
                    se);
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
     * Returns how many rows the unpaged listing would give for the same filter. With 25 rows and
     * 10 per page, for example, a caller gets three pages, the last holding 5.
     */
    public Integer contarListarFilialMunicipioVigentes(FilialMunicipioDTO filtro) {
    	StringBuilder sqlConteo = new StringBuilder();
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // Stays 0 if no row is read.
        Integer cantidadRegs = 0;
        try {
        	
        	// Wrapping the filtered query in a subquery counts its rows without changing its
        	// conditions.
        	sqlConteo.append(" select count(0) cantidad_regs  from (");
            sqlConteo.append(SQL_FILIAL_MUNICIPIO);
            if(filtro.getCodigo() != null) {
            	sqlConteo.append(" and fil.codigo like :PCodigo ");
            }
            if(filtro.getNombre() != null) {
            	sqlConteo.append(" and fil.nombre like :PNombre ");
            }
            // Closes the subquery opened at the start of the statement.
            sqlConteo.append(") ");

            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(sqlConteo.toString());
            ps.setIntAtName("PVigente", 1);
            ps.setIntAtName("PMunVigente", 1);
            ps.setIntAtName("PDeptVigente", 1);
            // Bindings follow the same null tests as the appended fragments, so each placeholder
            // present gets a value.
            if(filtro.getCodigo() != null) {
            	ps.setStringAtName("PCodigo", "%"+filtro.getCodigo()+"%");
            }
            if(filtro.getNombre() != null) {
            	ps.setStringAtName("PNombre", "%"+filtro.getNombre()+"%");
            }
            ps.setIntAtName("PIDAportante", filtro.getIdSoiAportante());
            rst = ps.executeQuery();
            // A count over a subquery always returns exactly one row, so this branch runs whenever
            // the query succeeds.
            if (rst.next()) {
	            	cantidadRegs = rst.getInt("cantidad_regs");
	            }
	            return cantidadRegs;
        } catch (SQLException se) {
            // Failures are logged with the base statement and rethrown as SystemException with the
            // general code.
            logger.error("[ERROR][OracleClaseAportanteROE.countListarFilialMunicipioVigentes(ClaseAportanteVO)]"
            + "[" + SQL_FILIAL_MUNICIPIO + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // The same close order and warning-only handling apply as in the other methods. The
            // connection stays open.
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
     * Reads from the cursor's current position to its end, so callers must pass a result set whose
     * rows are still unread. It must expose all twelve column labels, or getString or getInt
     * throws SQLException, which the calling method wraps.
     */
    private Collection<FilialMunicipioDTO> armarResultados(ResultSet rst) throws SQLException {
        Collection<FilialMunicipioDTO> resultado = new ArrayList<FilialMunicipioDTO>();
        FilialMunicipioDTO filial = null;
        // Each row becomes its own DTO, added in the order the query returns them; no rows gives
        // an empty list.
        while (rst.next()) {
            filial = new FilialMunicipioDTO();
            filial.setCodDepartamento(rst.getString("cod_depto"));
            filial.setCodigo(rst.getString("codigo"));
            filial.setCodMunicipio(rst.getString("cod_municipio"));
            filial.setDepartamento(rst.getString("departamento"));
            // Integer columns are read with getInt, so a NULL in the database becomes 0 in the
            // DTO.
            filial.setIdSoiAportante(rst.getInt("id_soi_aportante"));
            filial.setIdSoiDepartamento(rst.getInt("id_soi_departamento"));
            filial.setIdSoiFilial(rst.getInt("id_soi_filial"));
            filial.setIdSoiMunicipio(rst.getInt("id_soi_municipio"));
            filial.setMunicipio(rst.getString("municipio"));
            filial.setNombre(rst.getString("nombre"));
            filial.setTipo(rst.getString("tipo"));
            filial.setVigente(rst.getInt("vigente"));
            resultado.add(filial);
        }
        return resultado;
    }
}
