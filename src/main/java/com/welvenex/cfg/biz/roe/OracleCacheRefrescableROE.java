/*
 * Reads cache refresh settings from Oracle through the connection given to the constructor.
 * consultarTodosCaches wraps the base select in a rownum window to return one page.
 * contarTodosCaches wraps the same select in a count, so a caller can work out how many pages
 * there are. consultarServidoresPorCache joins the server and link tables for one cache id,
 * keeping rows whose two active flags are 1. Each query maps rows with a private builder, closes
 * its result set and statement in finally, and rethrows SQLException as SystemException; the
 * connection itself is not closed here.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.CacheRefrescableVO;
import com.welvenex.cfg.biz.transfer.CacheRefrescableSvrDTO;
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
 * Subclase de <code>CommonROE</code> que permite interactuar con Oracle
 */
public class OracleCacheRefrescableROE extends CommonROE {
	private final static Logger logger = Logger
			.getLogger(OracleCacheRefrescableROE.class.getName());

	/**
	 * The connection goes to CommonROE, and each query gets it back by calling getConnection().
	 */
	public OracleCacheRefrescableROE(final Connection conn) {
		super(conn);
	}
	/**
	 * Opening half of the paging wrapper, used as SQL_PAG_SUPERIOR + SQL_SEL_ALL +
	 * SQL_PAG_INFERIOR. The middle level captures rownum as rn so the outer level can filter on
	 * it. The listed names must match the aliases of SQL_SEL_ALL.
	 */
	private final String SQL_PAG_SUPERIOR = "SELECT *"
			+ "	  FROM (SELECT rownum rn,"
			+ "                ipModificacion,"
			+ "                usuarioModificacion,"
			+ "                fechaModificacion,"
			+ "                ipCreacion,"
			+ "                usuarioCreacion,"
			+ "                fechaCreacion,"
			+ "                claseJavaRefresco,"
			+ "                descripcion,"
			+ "                nombreCache,"
			+ "                idSoiCacheRefrescable"
			+ "           FROM (                 ";
	/**
	 * Base select shared by paging and counting. Its aliases are the labels buildVOForSelects
	 * reads, so renaming one means matching edits in SQL_PAG_SUPERIOR and the builder.
	 */
	private final static String SQL_SEL_ALL = "SELECT "
			+ "SOI_CACHE_REFRESCABLE.IP_MODIFICACION ipModificacion,  "
			+ "		SOI_CACHE_REFRESCABLE.USUARIO_MODIFICACION usuarioModificacion,  "
			+ "		SOI_CACHE_REFRESCABLE.FECHA_MODIFICACION fechaModificacion,  "
			+ "		SOI_CACHE_REFRESCABLE.IP_CREACION ipCreacion,  "
			+ "		SOI_CACHE_REFRESCABLE.USUARIO_CREACION usuarioCreacion,  "
			+ "		SOI_CACHE_REFRESCABLE.FECHA_CREACION fechaCreacion,  "
			+ "		SOI_CACHE_REFRESCABLE.CLASE_JAVA_REFRESCO claseJavaRefresco,  "
			+ "		SOI_CACHE_REFRESCABLE.DESCRIPCION descripcion,  "
			+ "		SOI_CACHE_REFRESCABLE.NOMBRE_CACHE nombreCache,  "
			+ "		SOI_CACHE_REFRESCABLE.ID_SOI_CACHE_REFRESCABLE  idSoiCacheRefrescable "
			+ "FROM SOI_CACHE_REFRESCABLE ";
	/**
	 * Closing half of the paging wrapper. The middle level keeps rownum <= :PRegFinal and the
	 * outer level drops rn <= :PRegInicial. Two levels are needed because Oracle assigns rownum as
	 * rows are returned, so filtering rownum > n directly would return nothing.
	 */
	private final String SQL_PAG_INFERIOR = "		) b" + "          WHERE rownum <= :PRegFinal)"
			+ "  WHERE rn > :PRegInicial";
	/**
	 * Rows come back only when SOI_CACHE_SERVIDOR.ACTIVO and the link's ACTIVO_CACHE_SVR are both
	 * 1. The one bind is :idSoiCacheRefrescable, and the aliases are the labels
	 * buildCacheSvrRefDTO reads.
	 */
	private final static String SQL_SEL_SERVERS_POR_CACHE = "SELECT "
			+ " 	SOI_CACHE_SERVIDOR.IP_MODIFICACION ipModificacion,      "
			+ "		SOI_CACHE_SERVIDOR.USUARIO_MODIFICACION usuarioModificacion, "
			+ "			SOI_CACHE_SERVIDOR.FECHA_MODIFICACION fechaModificacion, "
			+ "			SOI_CACHE_SERVIDOR.IP_CREACION ipCreacion,   "
			+ "			SOI_CACHE_SERVIDOR.USUARIO_CREACION usuarioCreacion, "
			+ "			SOI_CACHE_SERVIDOR.FECHA_CREACION fechaCreacion,   "
			+ "			SOI_CACHE_REF_SVR.ID_SOI_CACHE_REFRESCABLE idSoiCacheRefrescable, "
			+ "			SOI_CACHE_SERVIDOR.CLASE_JNDI_FACTORY claseJndiFactory, "
			+ "			SOI_CACHE_SERVIDOR.CLAVE clave,   "
			+ "			SOI_CACHE_SERVIDOR.USUARIO usuario, "
			+ "			SOI_CACHE_SERVIDOR.URL url,   "
			+ "			SOI_CACHE_SERVIDOR.ID_SOI_CACHE_SERVIDOR idSoiCacheServidor, "
			+ "			SOI_CACHE_SERVIDOR.ACTIVO activo, "
			+ "			SOI_CACHE_REF_SVR.ACTIVO_CACHE_SVR activoCacheSvr, "
			+ "			SOI_CACHE_REF_SVR.ID_SOI_CACHE_REF_SVR idSoiCacheRefSvr "
			+ "	FROM SOI_CACHE_SERVIDOR, SOI_CACHE_REF_SVR  "
			+ "	WHERE SOI_CACHE_SERVIDOR.ID_SOI_CACHE_SERVIDOR = SOI_CACHE_REF_SVR.ID_SOI_CACHE_SERVIDOR "
			+ "	AND SOI_CACHE_REF_SVR.ID_SOI_CACHE_REFRESCABLE = :idSoiCacheRefrescable "
			+ "	AND SOI_CACHE_SERVIDOR.ACTIVO = 1"
			+ "	AND SOI_CACHE_REF_SVR.ACTIVO_CACHE_SVR = 1";

	/**
	 * Obtiene todos los caches que se pueden refrescar incluyendo la paginacion.
	 * 
	 * @throws ApplicationException
	 *             otros errores de aplicacion
	 */
	public Collection<CacheRefrescableVO> consultarTodosCaches(final int pagina, final int regsPorPagina)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CacheRefrescableVO> resultado = new ArrayList<CacheRefrescableVO>();
		Connection conn = null;
		StringBuilder sql = new StringBuilder();
		try {
			conn = getConnection();
			sql.append(SQL_PAG_SUPERIOR);
			sql.append(SQL_SEL_ALL);
			sql.append(SQL_PAG_INFERIOR);
			// Pages are 1-based. For pagina 3 and regsPorPagina 10, regFinal is 30 and regInicial
			// is 20, so rows 21 to 30 return. Page 1 gives 0 and 10. Page 0 gives a final of 0 and
			// an empty result. The products are int arithmetic and wrap past Integer.MAX_VALUE.
			int regFinal = pagina * regsPorPagina;
			int regInicial = regsPorPagina * (pagina - 1);
			// The casts that follow assume the driver hands back an Oracle statement, because
			// setIntAtName binds by :name rather than by position.
			ps = conn.prepareStatement(sql.toString());
			((OraclePreparedStatement) ps).setIntAtName("PRegInicial", regInicial);
			((OraclePreparedStatement) ps).setIntAtName("PRegFinal", regFinal);
			rst = ps.executeQuery();
			while (rst.next()) {
				resultado.add(buildVOForSelects(rst));
			}
			// Logged only after every row has been read, so debug output records successful
			// queries only.
			logger.debug("[OracleCacheRefrescableROE.consultarTodosCaches()][" + sql + "]");
			return resultado;
		} catch (SQLException se) {
			// The full SQL text is logged before the SQLException is wrapped with the general
			// system code.
			logger.error("[ERROR][OracleCacheRefrescableROE.consultarTodosCaches()][" + sql + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failing close is only logged, so it
			// does not replace the returned value or the SystemException being thrown.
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
	 * Cuenta todos los caches.
	 * 
	 * @throws ApplicationException
	 *             otros errores de aplicacion
	 */
	public long contarTodosCaches() throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		long cantidad = 0;
		Connection conn = null;
		StringBuilder sql = new StringBuilder();
		try {
			conn = getConnection();
			// Counting over the same SQL_SEL_ALL keeps the total consistent with the rows the
			// paging query can reach.
			sql.append("select count(0) cantidad from ( ");
			sql.append(SQL_SEL_ALL);
			sql.append(")");
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			rst = ps.executeQuery();
			// A count query yields one row, so the 0 set above is only a fallback.
			if (rst.next()) {
				cantidad = rst.getLong("cantidad");
			}
			logger.debug("[OracleCacheRefrescableROE.contarTodosCaches()][" + sql + "]");
			return cantidad;
		} catch (SQLException se) {
			logger.error("[ERROR][OracleCacheRefrescableROE.contarTodosCaches()][" + sql + "]", se);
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
	 * Obtiene todos los servidores activos asociados a un cache.
	 * 
	 * @throws ApplicationException
	 *             otros errores de aplicacion
	 */
	public Collection<CacheRefrescableSvrDTO> consultarServidoresPorCache(Integer idSoiCacheRefrescable)
			throws ApplicationException {
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<CacheRefrescableSvrDTO> resultado = new ArrayList<CacheRefrescableSvrDTO>();
		Connection conn = null;
		try {
			conn = getConnection();
			// The Integer id is unboxed when passed to setIntAtName, so a null id throws
			// NullPointerException before the query runs.
			ps = conn.prepareStatement(SQL_SEL_SERVERS_POR_CACHE);
			((OraclePreparedStatement) ps).setIntAtName("idSoiCacheRefrescable", idSoiCacheRefrescable);
			rst = ps.executeQuery();
			while (rst.next()) {
				resultado.add(buildCacheSvrRefDTO(rst));
			}
			// The SQL is a constant with no concatenation, so the constant itself is logged.
			logger.debug("[OracleCacheRefrescableROE.consultarServidoresPorCache()][" + SQL_SEL_SERVERS_POR_CACHE
					+ "]");
			return resultado;
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleCacheRefrescableROE.consultarServidoresPorCache()][" + SQL_SEL_SERVERS_POR_CACHE
							+ "]",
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
	 * Construye el <code>CacheRefrescableVO</code> a partir del registro actual.
	 */
	private CacheRefrescableVO buildVOForSelects(final ResultSet rst) throws SQLException {
		// Each string or timestamp column is set only when it is not SQL NULL, so the VO keeps its
		// own default for missing values. Timestamps become Calendar through CalendarConverter,
		// and each non-null column is read twice.
		CacheRefrescableVO cacheRefrescableVO = new CacheRefrescableVO();
		if (rst.getString("ipModificacion") != null) {
			cacheRefrescableVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getString("usuarioModificacion") != null) {
			cacheRefrescableVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			cacheRefrescableVO
					.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("ipCreacion") != null) {
			cacheRefrescableVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getString("usuarioCreacion") != null) {
			cacheRefrescableVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			cacheRefrescableVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if (rst.getString("claseJavaRefresco") != null) {
			cacheRefrescableVO.setClaseJavaRefresco(rst.getString("claseJavaRefresco"));
		}
		if (rst.getString("descripcion") != null) {
			cacheRefrescableVO.setDescripcion(rst.getString("descripcion"));
		}
		if (rst.getString("nombreCache") != null) {
			cacheRefrescableVO.setNombreCache(rst.getString("nombreCache"));
		}
		// Set without a null check; getInt yields 0 when the column is NULL.
		cacheRefrescableVO.setIdSoiCacheRefrescable(rst.getInt("idSoiCacheRefrescable"));
		return cacheRefrescableVO;
	}

	/**
	 * Maps one row of the server join. Every label read here must exist as an alias in
	 * SQL_SEL_SERVERS_POR_CACHE, or the driver throws SQLException.
	 */
	private CacheRefrescableSvrDTO buildCacheSvrRefDTO(final ResultSet rst) throws SQLException {
		CacheRefrescableSvrDTO dto = new CacheRefrescableSvrDTO();
		if (rst.getString("ipModificacion") != null) {
			dto.setIpModificacion(rst.getString("ipModificacion"));
		}
		if (rst.getString("usuarioModificacion") != null) {
			dto.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if (rst.getTimestamp("fechaModificacion") != null) {
			dto.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if (rst.getString("ipCreacion") != null) {
			dto.setIpCreacion(rst.getString("ipCreacion"));
		}
		if (rst.getString("usuarioCreacion") != null) {
			dto.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if (rst.getTimestamp("fechaCreacion") != null) {
			dto.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		// Set unconditionally, like idSoiCacheServidor below; a NULL becomes 0.
		dto.setIdSoiCacheRefrescable(rst.getInt("idSoiCacheRefrescable"));
		if (rst.getString("claseJndiFactory") != null) {
			dto.setClaseJndiFactory(rst.getString("claseJndiFactory"));
		}
		if (rst.getString("clave") != null) {
			dto.setClave(rst.getString("clave"));
		}
		if (rst.getString("usuario") != null) {
			dto.setUsuario(rst.getString("usuario"));
		}
		if (rst.getString("url") != null) {
			dto.setUrl(rst.getString("url"));
		}
		// getBigDecimal serves as the null test for numeric columns because getInt returns 0 for
		// NULL and cannot tell it apart from a real 0. The value is then read with getInt.
		if (rst.getBigDecimal("activo") != null) {
			dto.setActivo(rst.getInt("activo"));
		}
		if (rst.getBigDecimal("activoCacheSvr") != null) {
			dto.setActivoCacheSvr(rst.getInt("activoCacheSvr"));
		}
		if (rst.getBigDecimal("idSoiCacheRefSvr") != null) {
			dto.setIdSoiCacheRefSvr(rst.getInt("idSoiCacheRefSvr"));
		}
		dto.setIdSoiCacheServidor(rst.getInt("idSoiCacheServidor"));
		return dto;
	}
}
