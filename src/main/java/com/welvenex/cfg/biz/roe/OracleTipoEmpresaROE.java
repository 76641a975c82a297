/*
 * Reads company-type records from Oracle tables, using named-parameter prepared statements on the
 * connection held by the CommonROE base class. Each query method prepares a statement and binds
 * values by name. It maps every row into a TipoEmpresaDTO or TpEmpresaVO, then closes the result
 * set and statement in a finally block without closing the connection. An SQLException is logged
 * and rethrown as a SystemException with the general system code. consultarTipoEmpresa returns one
 * filtered page and contarTipoEmpresaXCodigoNombre counts the same filter, so their WHERE clauses
 * must stay identical.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.TpEmpresaVO;
import com.welvenex.cfg.biz.transfer.TipoEmpresaDTO;
import com.raltetix.common.converters.CalendarConverter;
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

public class OracleTipoEmpresaROE extends CommonROE {

	/**
	 * Joins company type to contributor type through the soi_tpapte_tpempre link table, filtering
	 * each table on its own vigente flag plus one contributor type id. All three tables have a
	 * vigente column, so the link and contributor flags are aliased; the row mapping reads those
	 * aliases, and renaming them here breaks it.
	 */
	private static final String SQL_SEL_TIPOEMPRESAS_POR_TIPOAPORTANTE = new StringBuilder()
			.append("SELECT soi_tp_empresa.causa_fin_vigencia, ").append("soi_tp_empresa.codigo, ")
			.append("soi_tp_empresa.fecha_fin_vigencia, ").append("soi_tp_empresa.fecha_inicio_vigencia, ")
			.append("soi_tp_empresa.id_soi_tp_empresa, ").append("soi_tp_empresa.nombre, ")
			.append("soi_tp_empresa.nombre_mostrar, ").append("soi_tp_empresa.vigente, ")
			.append("soi_tpapte_tpempre.id_soi_tpapte_tpempre, ")
			.append("soi_tpapte_tpempre.vigente as vigente_tpapte_tpempre, ")
			.append("soi_tp_aportante.id_soi_tp_aportante, ")
			.append("soi_tp_aportante.vigente as vigente_tpaportante ")
			.append("FROM soi_tp_empresa, soi_tpapte_tpempre, soi_tp_aportante ")
			.append("WHERE soi_tp_empresa.id_soi_tp_empresa  =soi_tpapte_tpempre.id_soi_tp_empresa ")
			.append("AND soi_tp_aportante.id_soi_tp_aportante=soi_tpapte_tpempre.id_soi_tp_aportante ")
			.append("AND soi_tp_empresa.vigente              =:vigente ")
			.append("AND soi_tpapte_tpempre.vigente          =:vigente_tpapte_tpempre ")
			.append("AND soi_tp_aportante.vigente            =:vigente_tpaportante ")
			.append("AND soi_tp_aportante.id_soi_tp_aportante=:tp_aportante ORDER BY codigo").toString();

	/**
	 * The only filter is the vigente flag, which findTiposEmpresasVigentes binds to 1. There is no
	 * ORDER BY, so rows come in database order. The column list matches what buildTpEmpresaDto
	 * reads.
	 */
	private static final String SQL_SELECT_ALL_VIGENTES = 
			"select tp.id_soi_tp_empresa, "+
			"     tp.codigo, "+
			"     tp.nombre, "+
			"     tp.nombre_mostrar, "+
			"     tp.vigente, "+
			"     tp.fecha_inicio_vigencia, "+
			"     tp.fecha_fin_vigencia "+
			"from soi_tp_empresa tp where tp.vigente = :vigente ";
	
	/**
	 * Returns the company types linked to one mass message through soi_mensaje_tp_empresa. Nothing
	 * filters on vigente, so types with any vigente value are returned.
	 */
	private static final String SQL_TP_EMPRESA_POR_MENSAJE_MASIVO = 
			 "select tp.id_soi_tp_empresa, "+
			 "     tp.codigo, "+
			 "     tp.nombre, "+
			 "     tp.nombre_mostrar, "+
			 "     tp.vigente, "+
			 "     tp.fecha_inicio_vigencia, "+
			 "     tp.fecha_fin_vigencia "+
			 "from soi_tp_empresa tp, soi_mensaje_tp_empresa men where tp.id_soi_tp_empresa = men.id_soi_tp_empresa and men.id_soi_mensaje_masivo = :id_soi_mensaje_masivo";	

	private static final Logger logger = Logger.getLogger(OracleTipoEmpresaROE.class.getName());

	/**
	 * The connection is kept by CommonROE and read back through getConnection() in each query.
	 */
	public OracleTipoEmpresaROE(Connection conn) {
		super(conn);
	}

	/**
	 * The DTO serves only as a filter: its three vigente flags and contributor type id are bound,
	 * and each matching joined row becomes a new DTO. No match yields an empty list, never null.
	 */
	public Collection<TipoEmpresaDTO> findconsultarTipoEmpresasVigentes(TipoEmpresaDTO tipoEmpresaDTO)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoEmpresaDTO> tipoEmpresaVOFound = new ArrayList<>();

		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_TIPOEMPRESAS_POR_TIPOAPORTANTE);

			ps.setIntAtName("vigente", tipoEmpresaDTO.getVigente());
			ps.setIntAtName("vigente_tpapte_tpempre", tipoEmpresaDTO.getVigenteTpaPteTpEmpre());
			ps.setIntAtName("vigente_tpaportante", tipoEmpresaDTO.getVigenteTipoAportante());
			ps.setIntAtName("tp_aportante", tipoEmpresaDTO.getIdSoiTipoAportante());

			rst = ps.executeQuery();

			// Mapped inline rather than through buildTpEmpresaDto, because this query also returns
			// causa_fin_vigencia and the link-table and contributor-type columns.
			while (rst.next()) {
				TipoEmpresaDTO tipoEmpresaVOElement = new TipoEmpresaDTO();

				tipoEmpresaVOElement.setCausaFinVigencia(rst.getString("causa_fin_vigencia"));
				tipoEmpresaVOElement.setFechaFinVigencia(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
				tipoEmpresaVOElement.setFechaInicioVigencia(
						CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
				tipoEmpresaVOElement.setVigente(rst.getInt("vigente"));
				tipoEmpresaVOElement.setNombreMostrar(rst.getString("nombre_mostrar"));

				tipoEmpresaVOElement.setNombre(rst.getString("nombre"));
				tipoEmpresaVOElement.setCodigo(rst.getString("codigo"));
				tipoEmpresaVOElement.setIdSoiTpEmpresa(rst.getInt("id_soi_tp_empresa"));
				tipoEmpresaVOElement.setVigenteTipoAportante(rst.getInt("vigente_tpaportante"));
				tipoEmpresaVOElement.setVigenteTpaPteTpEmpre(rst.getInt("vigente_tpapte_tpempre"));
				tipoEmpresaVOElement.setIdSoiTpaPteTpEmpre(rst.getInt("id_soi_tpapte_tpempre"));
				tipoEmpresaVOElement.setIdSoiTipoAportante(rst.getInt("id_soi_tp_aportante"));
				tipoEmpresaVOFound.add(tipoEmpresaVOElement);
			}

			// Logged only after the loop finishes, so this debug line appears only on success.
			logger.debug("[OracleTipoEmpresaROE.findconsultarTipoEmpresasVigentes(TipoEmpresaDTO)]["
					+ SQL_SEL_TIPOEMPRESAS_POR_TIPOAPORTANTE + "][" + tipoEmpresaDTO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoEmpresaROE.findconsultarTipoEmpresasVigentes(TipoEmpresaDTO)]["
					+ SQL_SEL_TIPOEMPRESAS_POR_TIPOAPORTANTE + "][" + tipoEmpresaDTO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement, and a failure to close is only
			// logged, so it cannot replace the returned list or the exception already being
			// thrown. The connection is left open.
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
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

		}
		return tipoEmpresaVOFound;
	}
	
	
	
	/**
	 * Takes no filter from the caller: every row with vigente = 1 is returned, mapped through
	 * buildTpEmpresaDto.
	 */
	public Collection<TipoEmpresaDTO> findTiposEmpresasVigentes()
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoEmpresaDTO> tipoEmpresaVOFound = new ArrayList<>();

		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SELECT_ALL_VIGENTES);

			ps.setIntAtName("vigente", 1);
			

			rst = ps.executeQuery();

			while (rst.next()) {
				TipoEmpresaDTO tipoEmpresaVOElement = buildTpEmpresaDto(rst);
				
				tipoEmpresaVOFound.add(tipoEmpresaVOElement);
			}

			logger.debug("[OracleTipoEmpresaROE.findconsultarTipoEmpresasVigentes(TipoEmpresaDTO)]["
					+ SQL_SELECT_ALL_VIGENTES + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoEmpresaROE.findconsultarTipoEmpresasVigentes(TipoEmpresaDTO)]["
					+ SQL_SELECT_ALL_VIGENTES + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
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
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

		}
		
		return tipoEmpresaVOFound;
	}
	
	
	/**
	 * idSoiMensajeMasivo must not be null, since it is unboxed to long for setLongAtName. An id
	 * with no linked rows gives an empty list.
	 */
	public Collection<TipoEmpresaDTO> findTiposEmpresasParaMensajeMasivo(Long idSoiMensajeMasivo)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoEmpresaDTO> tipoEmpresaVOFound = new ArrayList<>();

		try {
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_TP_EMPRESA_POR_MENSAJE_MASIVO);
			ps.setLongAtName("id_soi_mensaje_masivo", idSoiMensajeMasivo);

			rst = ps.executeQuery();

			while (rst.next()) {
				TipoEmpresaDTO tipoEmpresaVOElement = buildTpEmpresaDto(rst);
				
				tipoEmpresaVOFound.add(tipoEmpresaVOElement);
			}

			logger.debug("[OracleTipoEmpresaROE.findTiposEmpresasParaMensajeMasivo(TipoEmpresaDTO)]["
					+ SQL_TP_EMPRESA_POR_MENSAJE_MASIVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoEmpresaROE.findTiposEmpresasParaMensajeMasivo(TipoEmpresaDTO)]["
					+ SQL_TP_EMPRESA_POR_MENSAJE_MASIVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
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
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

		}
		
		return tipoEmpresaVOFound;
	}
	
	/**
	 * Maps the seven columns shared by SQL_SELECT_ALL_VIGENTES and
	 * SQL_TP_EMPRESA_POR_MENSAJE_MASIVO. causa fin vigencia and the link and contributor fields
	 * stay unset on the returned DTO.
	 */
	private TipoEmpresaDTO buildTpEmpresaDto(ResultSet rst) throws SQLException{
		TipoEmpresaDTO tipoEmpresaVOElement = new TipoEmpresaDTO();
		tipoEmpresaVOElement.setFechaFinVigencia(
				CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
		tipoEmpresaVOElement.setFechaInicioVigencia(
				CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
		tipoEmpresaVOElement.setVigente(rst.getInt("vigente"));
		tipoEmpresaVOElement.setNombreMostrar(rst.getString("nombre_mostrar"));

		tipoEmpresaVOElement.setNombre(rst.getString("nombre"));
		tipoEmpresaVOElement.setCodigo(rst.getString("codigo"));
		tipoEmpresaVOElement.setIdSoiTpEmpresa(rst.getInt("id_soi_tp_empresa"));
		return tipoEmpresaVOElement;
	}

	
	/**
	 * Returns one page of company types with vigente 1 or 0, optionally filtered by exact codigo
	 * and by nombre substring. numPagina counts from 1. An inner query filters, a middle query
	 * numbers rows with rownum and stops at recFinal, and the outer query drops rows up to
	 * recInicial. The inner query has no ORDER BY, so which rows land on a page follows database
	 * row order.
	 */
	public Collection<TpEmpresaVO> consultarTipoEmpresa(TpEmpresaVO empresaVO, int numPagina, int cantRegs) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TpEmpresaVO> result = new ArrayList<>();
		StringBuilder sqlPaginado = new StringBuilder();
		// Example: numPagina 3 with cantRegs 10 gives regFinal 30 and regInicial 20, so rows 21 to
		// 30 are returned. numPagina 0 gives regFinal 0, which matches no row.
		int regFinal = numPagina * cantRegs;
		int regInicial = cantRegs * (numPagina - 1);
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;

		try {
			sqlPaginado.append(" SELECT ")
					.append("\tid_soi_tp_empresa, ").append("\tcodigo, ").append("\tnombre,")
					.append("\tnombre_mostrar, ").append("\tvigente,").append("\tfecha_inicio_vigencia,")
					.append("\tfecha_fin_vigencia")
					.append(" FROM (select rownum rn,").append("\tid_soi_tp_empresa, ").append("\tcodigo, ")
					.append("\tnombre,").append("\tnombre_mostrar, ").append("\tvigente,")
					.append("\tfecha_inicio_vigencia,").append("\tfecha_fin_vigencia")
					.append(" \t\tFROM (").append("   SELECT tp.id_soi_tp_empresa, ")
					.append("     tp.codigo, ").append("     tp.nombre, ").append("     tp.nombre_mostrar, ")
					.append("     tp.vigente, ").append("     tp.fecha_inicio_vigencia, ")
					.append("     tp.fecha_fin_vigencia ").append(" FROM soi_tp_empresa tp ")
					.append(" WHERE vigente in (1, 0) ");

			// A null, empty or whitespace-only codigo adds no filter. Otherwise the untrimmed
			// value must match exactly.
			if (empresaVO.getCodigo() != null && !empresaVO.getCodigo().trim().equals("")) {
				sqlPaginado.append(" and codigo=:Pcodigo ");
				existeFiltroCodigo = true;
			}
			// nombre is matched as a substring, because it is wrapped in % when bound. Any % or _
			// typed by the user also acts as a LIKE wildcard.
			if (empresaVO.getNombre() != null && !empresaVO.getNombre().trim().equals("")) {
				sqlPaginado.append(" and nombre like :Pnombre ");
				existeFiltroNombre = true;
			}

			// Closes the inner filtered query; the middle query reads from it under alias b.
			sqlPaginado.append(") b");

			// Rows of the requested page: rownum in (regInicial, regFinal]
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			// rn is the rownum captured in the middle query. The outer filter must use rn, not
			// rownum, because in Oracle a rownum > n condition with n ≥ 1 never matches.
			sqlPaginado.append(" where rn > :recInicial");

			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			// The flags bind exactly the placeholders that were appended, keeping the SQL and its
			// binds in step. Binding a name absent from the SQL would fail.
			if (existeFiltroCodigo) {
				ps.setStringAtName("Pcodigo", empresaVO.getCodigo());
			}
			if (existeFiltroNombre) {
				ps.setStringAtName("Pnombre", "%" + empresaVO.getNombre() + "%");
			}

			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);
			rst = ps.executeQuery();

			while (rst.next()) {
				TpEmpresaVO tpEmpresaVO = buildTpEmpresaVO(rst);
				result.add(tpEmpresaVO);
			}

			logger.debug("[OracleTipoEmpresaROE.consultarTodasTiposIdentificacion()][" + sqlPaginado + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoEmpresaROE.consultarTodasTiposIdentificacion()][" + sqlPaginado + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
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
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

		}
		return result;
	}

	/**
	 * Same column mapping as buildTpEmpresaDto, but filling a TpEmpresaVO for the paged query.
	 */
	private TpEmpresaVO buildTpEmpresaVO(ResultSet rst) throws SQLException {
		TpEmpresaVO empresaVO = new TpEmpresaVO();
		empresaVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
		empresaVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
		empresaVO.setVigente(rst.getInt("vigente"));
		empresaVO.setNombreMostrar(rst.getString("nombre_mostrar"));

		empresaVO.setNombre(rst.getString("nombre"));
		empresaVO.setCodigo(rst.getString("codigo"));
		empresaVO.setIdSoiTpEmpresa(rst.getInt("id_soi_tp_empresa"));
		return empresaVO;
	}

	/**
	 * Counts rows with vigente 1 or 0 under the same codigo and nombre filters as
	 * consultarTipoEmpresa, so a caller can size the paging. For example, 25 with cantRegs 10
	 * means pages 1 to 3, the third holding rows 21 to 25.
	 */
	public Integer contarTipoEmpresaXCodigoNombre(TpEmpresaVO empresaVO)throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		// The count is aliased cantidad, and the loop below reads it by that name.
		StringBuilder sql = new StringBuilder()
				.append("select count (0) cantidad from soi_tp_empresa where vigente in (1,0) ");
		try {
			if (empresaVO.getCodigo() != null && !empresaVO.getCodigo().trim().equals("")) {
				sql.append(" and codigo=:Pcodigo ");
				existeFiltroCodigo = true;
			}
			if (empresaVO.getNombre() != null && !empresaVO.getNombre().trim().equals("")) {
				sql.append(" and  nombre like :Pnombre ");
				existeFiltroNombre = true;
			}
			Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());

			if (existeFiltroCodigo) {
				ps.setStringAtName("Pcodigo", empresaVO.getCodigo());
			}
			if (existeFiltroNombre) {
				ps.setStringAtName("Pnombre", "%" + empresaVO.getNombre() + "%");
			}
			rst = ps.executeQuery();

			int cantidadRegs = 0;
			// An aggregate count always returns one row, so the loop runs once. cantidadRegs would
			// stay 0 only if no row came back.
			while (rst.next()) {
				cantidadRegs = rst.getInt("cantidad");
			}

			logger.debug("[OracleTipoEmpresaROE.contarTipoEmpresaXCodigoNombre][" + sql);
			return cantidadRegs;
		} catch (SQLException se) {
			logger.debug("\u00cbrror}[OracleTipoEmpresaROE.contarTipoEmpresaXCodigoNombre][" + sql);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Same close order as the other queries, rsult set before statement, with close
			// failures only logged. The connection stays open.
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
