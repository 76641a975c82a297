/*
 * Runs paged searches and matching counts over two reference tables, contributor types and
 * contributor classes, on an Oracle connection held by CommonROE. Each table has a find method
 * that returns one page of rows and a count method that returns the total those same filters
 * match, so callers can combine the two to build a pager. Filters on code and name are added only
 * when the value object carries non-blank text, and parameters are bound by name after the SQL is
 * assembled. SQL failures are logged and rethrown as SystemException.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.ClaseAportanteVO;
import com.welvenex.cfg.biz.model.TipoAportanteVO;
import com.welvenex.cfg.biz.transfer.ClaseAportanteDTO;
import com.welvenex.cfg.biz.transfer.TipoAportantesDTO;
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

public class OracleConsultaTiposSubtiposROE extends CommonROE {

	private static final Logger logger = Logger.getLogger(OracleConsultaTiposSubtiposROE.class.getName());

	/**
	 * The connection goes to CommonROE and is read back through getConnection(); the methods here
	 * close only their own statements and result sets, never the connection.
	 */
	public OracleConsultaTiposSubtiposROE(Connection conn) {
		super(conn);

	}

	/**
	 * Builds a three-level Oracle query: the inner level filters and sorts, the middle one numbers
	 * rows and caps them at the page end, and the outer one drops rows before the page start.
	 * Returns an empty collection, never null, when the page has no rows.
	 */
	public Collection<TipoAportantesDTO> findTipoAportanteXCodigoNombre(TipoAportanteVO tipoAportanteVO, int numPagina,
			int cantRegs) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoAportantesDTO> colleccion = new ArrayList<TipoAportantesDTO>();
		StringBuilder sqlPaginado = new StringBuilder();
		TipoAportanteVO tAportanteVO = null;
		TipoAportantesDTO tipoAportantesDTO = null;
		// Page numbers start at 1. For numPagina=3 and cantRegs=10, regFinal=30 and regInicial=20,
		// so the outer filter keeps rows 21 to 30. numPagina=1 gives regInicial=0 and starts at
		// the first row.
		int regFinal = numPagina * cantRegs;
		int regInicial = cantRegs * (numPagina - 1);
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		try {

			// Oracle assigns ROWNUM before ORDER BY in the same query block, and a filter like
			// "rownum > n" in that block never matches. So sorting happens in the innermost
			// select, and the lower bound is applied one level out through the alias rn.
			sqlPaginado.append("select id_soi_tp_aportante,codigo,nombre, nombre_mostrar, ")
					.append("aplica_empresa, aplica_independiente,vigente,necesita_registro_previo ")
					.append(" from(");

			sqlPaginado.append("select  rownum rn, id_soi_tp_aportante,codigo,nombre, nombre_mostrar,  ")
					.append(" aplica_empresa, aplica_independiente,vigente,necesita_registro_previo  ").append(" from(")
					.append("select soi_tp_aportante.id_soi_tp_aportante,soi_tp_aportante.codigo,soi_tp_aportante.nombre, soi_tp_aportante.nombre_mostrar, ")
					.append(" soi_tp_aportante.aplica_empresa, soi_tp_aportante.aplica_independiente,soi_tp_aportante.vigente,soi_tp_aportante.necesita_registro_previo ")
					.append(" from soi_tp_aportante where soi_tp_aportante.vigente in(1,0) ");
			// A null or whitespace-only code adds no filter, but a code with text is bound exactly
			// as given, untrimmed, for an equality match.
			if (tipoAportanteVO.getCodigo() != null && !tipoAportanteVO.getCodigo().trim().equals("")) {
				sqlPaginado.append(" and soi_tp_aportante.codigo=:Pcodigo ");
				existeFiltroCodigo = true;
			}

			if (tipoAportanteVO.getNombre() != null && !tipoAportanteVO.getNombre().trim().equals("")) {
				sqlPaginado.append(" and soi_tp_aportante.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}

			// Sorting by id gives each row a stable position, so consecutive pages neither overlap
			// nor skip rows.
			sqlPaginado.append(" order by soi_tp_aportante.id_soi_tp_aportante) b");

			/* Ultima condición: Rownum <=PNúmero de registros finales */
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");

			/* Primera condición: rn > Número de registros iniciales */
			sqlPaginado.append(" where rn > :recInicial");

			/* Setear la condición que me limita el rango de los registros. */

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			// Each bind is guarded by the same flag that added its placeholder. Binding a name
			// that is not in the SQL, or leaving a placeholder unbound, would make the statement
			// fail.
			if (existeFiltroCodigo) {
				ps.setStringAtName("Pcodigo", tipoAportanteVO.getCodigo());

			}
			if (existeFiltroNombre) {
				// The name is wrapped in % so it matches anywhere in the column. For "SALUD" the
				// bound value is "%SALUD%". The match is case-sensitive unless the database
				// collation says otherwise.
				ps.setStringAtName("Pnombre", "%" + tipoAportanteVO.getNombre() + "%");

			}

			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);

			logger.debug("[" + "OracleConsultaTiposSubtiposROE.findTipoAportanteXCodigoNombre(TipoAportanteVO)]");

			rst = ps.executeQuery();

			// Each row becomes a new TipoAportanteVO wrapped in a DTO that starts unselected.
			// Numeric flags are read with getInt, so a NULL column arrives as 0.
			while (rst.next()) {
				tAportanteVO = new TipoAportanteVO();
				tAportanteVO.setIdSoiTpAportante(rst.getInt("id_soi_tp_aportante"));
				tAportanteVO.setCodigo(rst.getString("codigo"));
				tAportanteVO.setNombre(rst.getString("nombre"));
				tAportanteVO.setNombreMostrar(rst.getString("nombre_mostrar"));
				tAportanteVO.setAplicaEmpresa(rst.getInt("aplica_empresa"));
				tAportanteVO.setAplicaIndependiente(rst.getInt("aplica_independiente"));
				tAportanteVO.setVigente(rst.getInt("vigente"));
				tAportanteVO.setNecesitaRegistroPrevio(rst.getInt("necesita_registro_previo"));
				tipoAportantesDTO = new TipoAportantesDTO();
				tipoAportantesDTO.setSeleccion(false);
				tipoAportantesDTO.setTipoAportanteVO(tAportanteVO);
				colleccion.add(tipoAportantesDTO);
			}

			logger.debug("[" + "OracleConsultaTiposSubtiposROE.findTipoAportanteXCodigoNombre(TipoAportanteVO)]"
					+ "[" + sqlPaginado + "][" + tipoAportanteVO + "]");
			return colleccion;
		} catch (SQLException se) {
			logger.error("["
					+ "ERROR][OracleConsultaTiposSubtiposROE.findTipoAportanteXCodigoNombre(TipoAportanteVO))][" + sqlPaginado
					+ "][" + tipoAportanteVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failure while closing is only
			// logged so it cannot hide the method's result or its exception.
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
	 * Must apply exactly the same conditions as findTipoAportanteXCodigoNombre; otherwise the
	 * total would not match the pages that method returns.
	 */
	public Integer contarTipoAportanteXCodigoNombre(TipoAportanteVO tipoAportanteVO) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		// count(0) with no GROUP BY always yields exactly one row, which is 0 when nothing
		// matches.
		StringBuilder sql = new StringBuilder()
				.append("select count (0) cantidad from soi_tp_aportante where soi_tp_aportante.vigente in (1,0) ");
		try {

			if (tipoAportanteVO.getCodigo() != null && !tipoAportanteVO.getCodigo().trim().equals("")) {
				sql.append(" and soi_tp_aportante.codigo=:Pcodigo ");
				existeFiltroCodigo = true;
			}

			if (tipoAportanteVO.getNombre() != null && !tipoAportanteVO.getNombre().trim().equals("")) {
				sql.append(" and  soi_tp_aportante.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			if (existeFiltroCodigo) {
				ps.setStringAtName("Pcodigo", tipoAportanteVO.getCodigo());

			}
			if (existeFiltroNombre) {
				ps.setStringAtName("Pnombre", "%" + tipoAportanteVO.getNombre() + "%");

			}

			rst = ps.executeQuery();

			int cantidadRegs = 0;
			// The loop runs once because the count query returns a single row; cantidadRegs keeps
			// its 0 only if no row is read.
			while (rst.next()) {
				cantidadRegs = (rst.getInt("cantidad"));
			}

			logger.debug("[OracleConsultaTiposSubtiposROE.contarTipoAportanteXCodigoNombre][" + sql);
			return cantidadRegs;

		} catch (SQLException se) {
			logger.debug("\u00cbrror}[OracleConsultaTiposSubtiposROE.contarTipoAportanteXCodigoNombre][" + sql);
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
	 * Same paging scheme as the contributor-type search, applied to the class table. The class DTO
	 * is filled directly, with no nested value object and no selection flag.
	 */
	public Collection<ClaseAportanteDTO> findClaseAportanteXCodigoNombre(ClaseAportanteVO claseAportanteVO,
			int numPagina, int cantRegs) throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ClaseAportanteDTO> colleccion = new ArrayList<ClaseAportanteDTO>();
		StringBuilder sqlPaginado = new StringBuilder();
		ClaseAportanteDTO claseAportantesDTO = null;
		// Same arithmetic as the type search: page 2 of 15 gives regInicial=15 and regFinal=30, so
		// rows 16 to 30 are returned.
		int regFinal = numPagina * cantRegs;
		int regInicial = cantRegs * (numPagina - 1);
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		try {

			sqlPaginado.append("select ID_SOI_CLASE_APORTANTE,CODIGO,NOMBRE, NOMBRE_MOSTRAR, ")
					.append("VIGENTE, NECESITA_REGISTRO_PREVIO,MINIMO_COTIZANTES,MAXIMO_COTIZANTES ")
					.append(" from(");

			sqlPaginado.append("select  rownum rn, ID_SOI_CLASE_APORTANTE,CODIGO,NOMBRE, NOMBRE_MOSTRAR,   ")
					.append(" VIGENTE, NECESITA_REGISTRO_PREVIO,MINIMO_COTIZANTES,MAXIMO_COTIZANTES")
					.append(" from(")
					.append("select SOI_CLASE_APORTANTE.ID_SOI_CLASE_APORTANTE,SOI_CLASE_APORTANTE.CODIGO,SOI_CLASE_APORTANTE.NOMBRE, SOI_CLASE_APORTANTE.NOMBRE_MOSTRAR, ")
					.append(" SOI_CLASE_APORTANTE.VIGENTE, SOI_CLASE_APORTANTE.NECESITA_REGISTRO_PREVIO,SOI_CLASE_APORTANTE.MINIMO_COTIZANTES,SOI_CLASE_APORTANTE.MAXIMO_COTIZANTES ")
					.append(" from SOI_CLASE_APORTANTE where SOI_CLASE_APORTANTE.vigente in(1,0) ");
			if (claseAportanteVO.getCodigo() != null && !claseAportanteVO.getCodigo().trim().equals("")) {
				sqlPaginado.append(" and SOI_CLASE_APORTANTE.codigo=:Pcodigo ");
				existeFiltroCodigo = true;
			}

			if (claseAportanteVO.getNombre() != null && !claseAportanteVO.getNombre().trim().equals("")) {
				sqlPaginado.append(" and SOI_CLASE_APORTANTE.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}

			sqlPaginado.append(" order by SOI_CLASE_APORTANTE.ID_SOI_CLASE_APORTANTE) b");

			/* Ultima condición: Rownum <=PNúmero de registros finales */
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");

			/* Primera condición: rn > Número de registros iniciales */
			sqlPaginado.append(" where rn > :recInicial");

			/* Setear la condición que me limita el rango de los registros. */

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			if (existeFiltroCodigo) {
				ps.setStringAtName("Pcodigo", claseAportanteVO.getCodigo());

			}
			if (existeFiltroNombre) {
				ps.setStringAtName("Pnombre", "%" + claseAportanteVO.getNombre() + "%");

			}

			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);

			logger.debug("[" + "OracleConsultaTiposSubtiposROE.findTipoAportanteXCodigoNombre(TipoAportanteVO)]");

			rst = ps.executeQuery();

			while (rst.next()) {
				claseAportantesDTO = new ClaseAportanteDTO();
				claseAportantesDTO.setIdSoiClaseAportante(rst.getInt("ID_SOI_CLASE_APORTANTE"));
				claseAportantesDTO.setCodigo(rst.getString("CODIGO"));
				claseAportantesDTO.setNombre(rst.getString("NOMBRE"));
				claseAportantesDTO.setNombreMostrar(rst.getString("NOMBRE_MOSTRAR"));
				claseAportantesDTO.setVigente(rst.getInt("VIGENTE"));
				claseAportantesDTO.setNecesitaRegistroPrevio(rst.getInt("NECESITA_REGISTRO_PREVIO"));
				// getInt returns 0 for SQL NULL. Reading the column as a string first keeps a
				// missing maximum as a null Integer instead of turning it into a limit of 0.
				Integer maximoCotizantes = null;
				if (rst.getString("MAXIMO_COTIZANTES") != null && !rst.getString("MAXIMO_COTIZANTES").equals("")) {
					maximoCotizantes = rst.getInt("MAXIMO_COTIZANTES");
				}
				// The minimum gets no such check, so a NULL minimum is stored as 0.
				claseAportantesDTO.setMinimoCotizantes(rst.getInt("MINIMO_COTIZANTES"));
				claseAportantesDTO.setMaximoCotizantes(maximoCotizantes);
				colleccion.add(claseAportantesDTO);
			}

			logger.debug("[" + "OracleConsultaTiposSubtiposROE.findTipoAportanteXCodigoNombre(TipoAportanteVO)]"
					+ "[" + sqlPaginado + "][" + claseAportanteVO + "]");
			return colleccion;
		} catch (SQLException se) {
			logger.error("["
					+ "ERROR][OracleConsultaTiposSubtiposROE.findTipoAportanteXCodigoNombre(TipoAportanteVO))][" + sqlPaginado
					+ "][" + claseAportanteVO + "]");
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
	 * Counterpart of findClaseAportanteXCodigoNombre; its filters must stay the same as that
	 * method's so the total matches the pages.
	 */
	public Integer contarfindClaseAportanteXCodigoNombre(ClaseAportanteVO claseAportanteVO)
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		StringBuilder sql = new StringBuilder()
				.append("select count (0) cantidad from SOI_CLASE_APORTANTE where SOI_CLASE_APORTANTE.vigente in(1,0) ");
		try {

			if (claseAportanteVO.getCodigo() != null && !claseAportanteVO.getCodigo().trim().equals("")) {
				sql.append(" and SOI_CLASE_APORTANTE.codigo=:Pcodigo ");
				existeFiltroCodigo = true;
			}

			if (claseAportanteVO.getNombre() != null && !claseAportanteVO.getNombre().trim().equals("")) {
				sql.append(" and  SOI_CLASE_APORTANTE.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			if (existeFiltroCodigo) {
				ps.setStringAtName("Pcodigo", claseAportanteVO.getCodigo());

			}
			if (existeFiltroNombre) {
				ps.setStringAtName("Pnombre", "%" + claseAportanteVO.getNombre() + "%");

			}

			rst = ps.executeQuery();

			int cantidadRegs = 0;
			while (rst.next()) {
				cantidadRegs = (rst.getInt("cantidad"));
			}

			logger.debug("[OracleConsultaTiposSubtiposROE.contarTipoAportanteXCodigoNombre][" + sql);
			return cantidadRegs;

		} catch (SQLException se) {
			logger.debug("\u00cbrror}[OracleConsultaTiposSubtiposROE.contarTipoAportanteXCodigoNombre][" + sql);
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
