/*
 * Reads three Oracle catalog tables (soi_tp_planilla, soi_tp_cotizante joined with soi_parametro,
 * and soi_subtp_cotizante) one page at a time, and counts the rows that match the same filters.
 * Each table has a paging method and a counting method that add the same optional filters: an
 * exact code match and a name-contains match. A caller can therefore show one page next to the
 * total row count. Every method gets its connection from getConnection, binds values by name on an
 * OraclePreparedStatement, and closes the result set and statement in finally. The connection
 * itself is never closed here. Any SQLException is rethrown as a SystemException carrying the
 * general system code.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.TpPlanillaVO;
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

/**
 * Keeps no state of its own besides the logger. The constructor hands the connection to CommonROE,
 * and each method later fetches it again through getConnection, so every query on one instance
 * runs against whatever that call returns.
 */
public class OracleConsultaTiposSubtiposROE  extends CommonROE {
	
	private static final Logger logger = Logger.getLogger(OracleConsultaTiposSubtiposROE.class.getName());

	/**Constructor*/
	public OracleConsultaTiposSubtiposROE(Connection conn) {
		super(conn);
	}
	
	/**
	 * Returns the requested page of soi_tp_planilla rows whose vigente is 1 or 0, ordered by id.
	 * Each row becomes a TpPlanillaVO wrapped in a TipoPlanillasDTO. A page past the last row
	 * gives an empty collection, not null. tpPlanillaVO must not be null, because its code and
	 * name are read before any query runs.
	 */
	public Collection<TipoPlanillasDTO> consultarTpPlanilla (TpPlanillaVO tpPlanillaVO, int numPagina, int cantRegs) throws ApplicationException {
		
		OraclePreparedStatement ps = null;		
		ResultSet rst = null;
		Collection<TipoPlanillasDTO> colleccion = new ArrayList<>();		
		StringBuilder sqlPaginado = new StringBuilder();
				
		TpPlanillaVO tPlanillaVO = null;
		// DTO con datos para front
		TipoPlanillasDTO tipoPlanillasDTO = null;
		
		// Pages are 1-based. With numPagina 3 and cantRegs 10, regFinal is 30 and regInicial is
		// 20, so the query returns rn 21 through 30. Page 1 covers rn 1 to 10. Page 0 gives
		// regFinal 0, and since rownum <= 0 matches nothing, the result is empty.
		int regFinal = numPagina * cantRegs;
		int regInicial = cantRegs * (numPagina-1);
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		
		try {
			// The query has three levels because Oracle numbers rows before ORDER BY is applied
			// inside the same query block. The innermost select filters and sorts. The middle one
			// assigns rownum and cuts at the upper bound. The outer one drops rows up to the lower
			// bound through the alias rn, because a direct "rownum > n" test never matches any
			// row.
			sqlPaginado.append("select id_soi_tp_planilla, codigo, nombre, nombre_mostrar, orden_mostrar,vigente,fecha_fin_vigencia,fecha_inicio_vigencia ")
			.append("from ( select rownum rn, id_soi_tp_planilla, codigo, nombre, nombre_mostrar, orden_mostrar, vigente,fecha_fin_vigencia,fecha_inicio_vigencia ")
			.append("from( select tp.id_soi_tp_planilla, tp.codigo, tp.nombre, tp.nombre_mostrar, tp.orden_mostrar, tp.vigente,tp.fecha_fin_vigencia,tp.fecha_inicio_vigencia ")
			.append("from soi_tp_planilla tp ")
			.append("where tp.vigente in (1,0) ");
			
			// A code that is null, empty or only spaces adds no filter. The emptiness test trims
			// the value, but the value bound later is the untrimmed one, so any surrounding spaces
			// must also appear in the stored code.
			if(tpPlanillaVO.getCodigo() != null && !tpPlanillaVO.getCodigo().trim().equals("")){
				sqlPaginado.append(" and tp.codigo = :Pcodigo ");
				existeFiltroCodigo = true;
			}
			if(tpPlanillaVO.getNombre() != null && !tpPlanillaVO.getNombre().trim().equals("")){
				sqlPaginado.append(" and tp.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}
			// The inner query is ordered by id, so each page holds a stable set of rows.
			sqlPaginado.append( " order by tp.id_soi_tp_planilla ) b");
			
			// The upper bound sits in the middle query, so Oracle can stop numbering once it
			// reaches regFinal rows.
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			// This filter has to be applied to the alias rn from the middle query and not to
			// rownum, as explained above the query text.
			sqlPaginado.append(" where rn > :recInicial");

			final Connection conn = getConnection();
			// The cast is needed for setStringAtName and setIntAtName, which bind by placeholder
			// name. If the driver hands back a statement of another type, the cast throws
			// ClassCastException.
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			// The flags set while the SQL was built decide which names get bound, so a value is
			// bound only when its placeholder was actually added to the text.
			if(existeFiltroCodigo)ps.setStringAtName("Pcodigo", tpPlanillaVO.getCodigo());
			// The name is wrapped in percent signs to make a contains search. For example, "ABC"
			// becomes "%ABC%". Any % or _ typed by the user passes through as a LIKE wildcard too.
			if(existeFiltroNombre)ps.setStringAtName("Pnombre", '%'+tpPlanillaVO.getNombre()+'%');
			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);
			logger.debug("[OracleConsultaTiposSubtiposROE.consultarTpPlanilla(tpPlanillaVO)]");
			rst = ps.executeQuery();
									
			// Numeric columns are read with getInt and getLong, which return 0 for SQL NULL. A
			// null vigente or orden_mostrar therefore shows up as 0 in the value object.
			while (rst.next()) {
				tPlanillaVO = new TpPlanillaVO();
				
				tPlanillaVO.setIdSoiTpPlanilla(rst.getInt("id_soi_tp_planilla"));
				tPlanillaVO.setCodigo(rst.getString("codigo"));
				tPlanillaVO.setNombre(rst.getString("nombre"));
				tPlanillaVO.setNombreMostrar(rst.getString("nombre_mostrar"));
				tPlanillaVO.setOrdenMostrar(rst.getLong("orden_mostrar"));
				tPlanillaVO.setVigente(rst.getInt("vigente"));
				tPlanillaVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
				tPlanillaVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
				tipoPlanillasDTO = new TipoPlanillasDTO();

				// Every row starts out unselected, and the page keeps the database order given by
				// the inner ORDER BY.
				tipoPlanillasDTO.setSeleccion(false);
				tipoPlanillasDTO.setTpPlanillaVO(tPlanillaVO);
												
				colleccion.add(tipoPlanillasDTO);

			}
			logger.debug("[OracleConsultaTiposSubtiposROE.findTipoAportanteXCodigoNombre(TipoAportanteVO)][" + sqlPaginado + "]["+ tpPlanillaVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleConsultaTiposSubtiposROE.findTipoAportanteXCodigoNombre(TipoAportanteVO))]" + "[" + sqlPaginado + "]["+ tpPlanillaVO + "]");
			// The SQLException is kept as the cause, and any rows already mapped are thrown away.
			// The caller receives either a whole page or an exception.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// The result set is closed before its statement. A failure while closing is only
			// logged, so it never hides the result or an exception already in flight.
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
		return colleccion;
	}
	
	/**
	 * Counts soi_tp_planilla rows that pass the same vigente, code and name filters that
	 * consultarTpPlanilla uses, without paging. It returns 0 when nothing matches. Both methods
	 * build their filters the same way, so a page and its total agree for the same tpPlanillaVO.
	 */
	public Integer contarTipoPlanillas(TpPlanillaVO tpPlanillaVO) throws ApplicationException {
		
		OraclePreparedStatement ps = null;		
		ResultSet rst = null;
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		StringBuilder sql = new StringBuilder()
		.append("select count(0) cantidad from soi_tp_planilla tp where tp.vigente in (1,0) ");
		int cantidadRegs = 0;		
		Connection  conn = null;
		try {
			// These conditions must match the ones in consultarTpPlanilla exactly, or the total
			// shown beside a page will disagree with the pages themselves.
			if(tpPlanillaVO.getCodigo() != null && !tpPlanillaVO.getCodigo().trim().equals("")){
				sql.append(" and tp.codigo = :Pcodigo ");
				existeFiltroCodigo = true;
			}
			if(tpPlanillaVO.getNombre() != null && !tpPlanillaVO.getNombre().trim().equals("")){
				sql.append(" and tp.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}

			conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			
			if(existeFiltroCodigo)ps.setStringAtName("Pcodigo", tpPlanillaVO.getCodigo());
			if(existeFiltroNombre)ps.setStringAtName("Pnombre", '%'+tpPlanillaVO.getNombre()+'%');
			rst = ps.executeQuery();
			
			// COUNT without GROUP BY always returns exactly one row, so this loop runs once and
			// cantidadRegs gets that value.
			while (rst.next()) {
				cantidadRegs = rst.getInt("cantidad");			
			}
			logger.debug("[OracleConsultaTiposSubtiposROE.contarTipoPlanillas][" + sql);
		} catch (SQLException se) {
			// Unlike the paging methods, this failure is logged at debug level. The wrapped
			// SystemException still reaches the caller.
			logger.debug(" Error: [OracleConsultaTiposSubtiposROE.contarTipoPlanillas][" + sql);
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
		// The int is autoboxed to Integer, so a successful call never returns null.
		return cantidadRegs;
	}
	
	/**
	 * Returns a page of soi_tp_cotizante rows with vigente 1 or 0, using the same page arithmetic
	 * and nested rownum scheme as consultarTpPlanilla. Each row is joined to soi_parametro to add
	 * the name and id of the parameter linked through id_soi_parametro_smmlv.
	 */
	public Collection<TipoCotizanteDTO> consultarTpCotizante (TipoCotizanteVO tipoCotizanteVO, int numPagina, int cantRegs) throws ApplicationException {
		
		OraclePreparedStatement ps = null;		
		ResultSet rst = null;
		Collection<TipoCotizanteDTO> colleccion = new ArrayList<>();		
		StringBuilder sqlPaginado = new StringBuilder();
				
		TipoCotizanteVO tCotizanteVO = null;
		TipoCotizanteDTO tipoCotizanteDTO  = null;
		
		int regFinal = numPagina * cantRegs;
		int regInicial = cantRegs * (numPagina-1);
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		
		try {
			// The comma join with its WHERE equality is an inner join. A type row whose
			// id_soi_parametro_smmlv has no matching soi_parametro row never appears in any page.
			// The middle and outer selects repeat the column list because each level can only pass
			// on the columns its inner level exposes.
			sqlPaginado.append("SELECT id_soi_tp_cotizante, codigo, nombre, nombre_mostrar, nombre_soporte, min_sb_cant_smmlv, ")
			.append("max_sb_cant_smmlv, necesita_registro_previo, nombreParametro,id_soi_parametro, ")
			.append(" vigente,obligar_sb_mayor_cero,validar_tp_identificacion,fecha_inicio_vigencia,fecha_fin_vigencia ")
			.append("FROM ( select rownum rn, id_soi_tp_cotizante, codigo, nombre, nombre_mostrar, nombre_soporte, min_sb_cant_smmlv, ")
			.append("max_sb_cant_smmlv, necesita_registro_previo, nombreParametro,id_soi_parametro, ")
			.append(" vigente,obligar_sb_mayor_cero,validar_tp_identificacion,fecha_inicio_vigencia,fecha_fin_vigencia ")
			.append("FROM ( select tc.id_soi_tp_cotizante, tc.codigo, tc.nombre, tc.nombre_mostrar, tc.nombre_soporte, tc.min_sb_cant_smmlv, ")
			.append("tc.max_sb_cant_smmlv, tc.necesita_registro_previo, p.nombre nombreParametro, p.id_soi_parametro id_soi_parametro, ")
			.append(" tc.vigente,tc.obligar_sb_mayor_cero,tc.validar_tp_identificacion,tc.fecha_inicio_vigencia, tc.fecha_fin_vigencia ")
			.append("FROM soi_tp_cotizante tc, soi_parametro p ")
			.append("WHERE tc.id_soi_parametro_smmlv = p.id_soi_parametro ")
			.append("AND tc.vigente in (1,0) ");
			
			if(tipoCotizanteVO.getCodigo() != null && !tipoCotizanteVO.getCodigo().trim().equals("")){
				sqlPaginado.append(" and tc.codigo = :Pcodigo ");
				existeFiltroCodigo = true;
			}
			if(tipoCotizanteVO.getNombre() != null && !tipoCotizanteVO.getNombre().trim().equals("")){
				sqlPaginado.append(" and tc.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}
			sqlPaginado.append( " order by tc.id_soi_tp_cotizante ) b");
			
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" where rn > :recInicial");

			final Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			if(existeFiltroCodigo)ps.setStringAtName("Pcodigo", tipoCotizanteVO.getCodigo());
			// The same contains pattern is built as in consultarTpPlanilla, and the same
			// passthrough of LIKE wildcards applies.
			if(existeFiltroNombre)ps.setStringAtName("Pnombre", '%'+tipoCotizanteVO.getNombre()+'%');
			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);
			logger.debug("[OracleConsultaTiposSubtiposROE.consultarTpPlanilla(tpPlanillaVO)]");
			rst = ps.executeQuery();
									
			while (rst.next()) {
				tCotizanteVO = new TipoCotizanteVO();
				
				tCotizanteVO.setIdSoiTpCotizante(rst.getInt("id_soi_tp_cotizante"));
				tCotizanteVO.setCodigo(rst.getString("codigo"));
				tCotizanteVO.setNombre(rst.getString("nombre"));
				tCotizanteVO.setNombreMostrar(rst.getString("nombre_mostrar"));
				// The minimum and maximum amounts are read as BigDecimal, which stays null for SQL
				// NULL, unlike the int and long columns, which become 0.
				tCotizanteVO.setMinSbCantSmmlv(rst.getBigDecimal("min_sb_cant_smmlv"));
				tCotizanteVO.setMaxSbCantSmmlv(rst.getBigDecimal("max_sb_cant_smmlv"));
				tCotizanteVO.setNecesitaRegistroPrevio(rst.getInt("necesita_registro_previo"));
				tCotizanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
				tCotizanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
				tCotizanteVO.setVigente(rst.getInt("vigente"));
				tCotizanteVO.setObligarSbMayorCero(rst.getInt("obligar_sb_mayor_cero"));
				
				// The row's values are split between two objects. The table columns go on
				// TipoCotizanteVO, while nombre_soporte, the joined parameter name and id, and
				// validar_tp_identificacion are kept only on the DTO.
				tipoCotizanteDTO = new TipoCotizanteDTO();
				tipoCotizanteDTO.setNombreSoporte(rst.getString("nombre_soporte")); 
				tipoCotizanteDTO.setSeleccion(false);
				tipoCotizanteDTO.setNombreParametro(rst.getString("nombreParametro"));
				tipoCotizanteDTO.setTipoCotizanteVO(tCotizanteVO);
				tipoCotizanteDTO.setIdSoiParametroSMMLV(rst.getLong("id_soi_parametro"));
				tipoCotizanteDTO.setValidarTpIdentificacion(rst.getInt("validar_tp_identificacion"));
				tipoCotizanteDTO.setSeleccion(false);
												
				colleccion.add(tipoCotizanteDTO);

			}
			logger.debug("[OracleConsultaTiposSubtiposROE.consultarTpCotizante(tipoCotizanteVO)]" + "[" + sqlPaginado + "]["+ tipoCotizanteVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleConsultaTiposSubtiposROE.consultarTpCotizante(tipoCotizanteVO))]" + "[" + sqlPaginado + "]["+ tipoCotizanteVO + "]");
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
		return colleccion;
	}
	
	/**
	 * Counts soi_tp_cotizante rows matching the vigente, code and name filters. It reads only that
	 * table, without the soi_parametro join that consultarTpCotizante performs.
	 */
	public Integer contarTipoCotizantes(TipoCotizanteVO tipoCotizanteVO) throws ApplicationException {
		
		OraclePreparedStatement ps = null;		
		ResultSet rst = null;
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		StringBuilder sql = new StringBuilder()
		.append("select count(0) cantidad from soi_tp_cotizante tc where tc.vigente in (1,0) ");
		int cantidadRegs = 0;		
		Connection  conn = null;
		try {
			if(tipoCotizanteVO.getCodigo() != null && !tipoCotizanteVO.getCodigo().trim().equals("")){
				sql.append(" and tc.codigo = :Pcodigo ");
				existeFiltroCodigo = true;
			}
			if(tipoCotizanteVO.getNombre() != null && !tipoCotizanteVO.getNombre().trim().equals("")){
				sql.append(" and tc.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}

			conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			
			if(existeFiltroCodigo)ps.setStringAtName("Pcodigo", tipoCotizanteVO.getCodigo());
			if(existeFiltroNombre)ps.setStringAtName("Pnombre", '%'+tipoCotizanteVO.getNombre()+'%');
			rst = ps.executeQuery();
			
			// The single row produced by COUNT is read once here. No row matching still yields a
			// count of 0.
			while (rst.next()) {
				cantidadRegs = rst.getInt("cantidad");			
			}
			logger.debug("[OracleConsultaTiposSubtiposROE.contarTipoCotizantes][" + sql);
		} catch (SQLException se) {
			logger.debug(" Error: [OracleConsultaTiposSubtiposROE.contarTipoCotizantes][" + sql);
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
		return cantidadRegs;
	}

	/**
	 * Returns a page of SOI_SUBTP_COTIZANTE rows with vigente 1 or 0, ordered by
	 * id_soi_subtp_cotizante, using the same page bounds as the other paging methods. For example,
	 * numPagina 2 with cantRegs 5 returns rn 6 to 10.
	 */
	public Collection<SubTipoCotizanteDTO> consultarSubTpCotizante (SubTipoCotizanteVO subTipoCotizanteVO, int numPagina, int cantRegs) throws ApplicationException {
		
		OraclePreparedStatement ps = null;		
		ResultSet rst = null;
		Collection<SubTipoCotizanteDTO> colleccion = new ArrayList<>();		
		StringBuilder sqlPaginado = new StringBuilder();
				
		SubTipoCotizanteVO cotizanteVO = null;
		SubTipoCotizanteDTO subTipoCotizanteDTO = null;
		
		int regFinal = numPagina * cantRegs;
		int regInicial = cantRegs * (numPagina-1);
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		
		try {
			sqlPaginado.append("SELECT id_soi_subtp_cotizante, codigo, nombre, nombre_mostrar, nombre_soporte, min_sb_cant_smmlv, ")
			.append("max_sb_cant_smmlv, necesita_registro_previo,extranjeria,  ")
			.append(" vigente,fecha_inicio_vigencia,fecha_fin_vigencia ")
			.append("FROM ( select rownum rn, id_soi_subtp_cotizante, codigo, nombre, nombre_mostrar, nombre_soporte, min_sb_cant_smmlv, ")
			.append("max_sb_cant_smmlv, necesita_registro_previo,extranjeria,  ")
			.append(" vigente,fecha_inicio_vigencia,fecha_fin_vigencia ")
			.append("FROM ( select stc.id_soi_subtp_cotizante, stc.codigo, stc.nombre, stc.nombre_mostrar, stc.nombre_soporte, stc.min_sb_cant_smmlv, ")
			.append(" stc.max_sb_cant_smmlv, stc.necesita_registro_previo, stc.extranjeria, ")
			.append(" stc.vigente,stc.fecha_inicio_vigencia,stc.fecha_fin_vigencia ")
			.append("from SOI_SUBTP_COTIZANTE stc ")
			.append("where stc.vigente in (1,0) ");
			
			// As in the other methods, a blank code or name adds neither a filter nor a bind, so
			// an empty filter object lists every row whose vigente is 1 or 0.
			if(subTipoCotizanteVO.getCodigo() != null && !subTipoCotizanteVO.getCodigo().trim().equals("")){
				sqlPaginado.append(" and stc.codigo = :Pcodigo ");
				existeFiltroCodigo = true;
			}
			if(subTipoCotizanteVO.getNombre() != null && !subTipoCotizanteVO.getNombre().trim().equals("")){
				sqlPaginado.append(" and stc.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}
			sqlPaginado.append( " order by stc.id_soi_subtp_cotizante ) b");
			
			sqlPaginado.append("\tWHERE rownum <= :recFinal)");
			sqlPaginado.append(" where rn > :recInicial");

			final Connection conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sqlPaginado.toString());
			if(existeFiltroCodigo)ps.setStringAtName("Pcodigo", subTipoCotizanteVO.getCodigo());
			if(existeFiltroNombre)ps.setStringAtName("Pnombre", '%'+subTipoCotizanteVO.getNombre()+'%');
			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);
			logger.debug("[OracleConsultaTiposSubtiposROE.consultarSubTpCotizante(subTipoCotizanteVO)]");
			rst = ps.executeQuery();
									
			while (rst.next()) {
				cotizanteVO = new SubTipoCotizanteVO();
				
				cotizanteVO.setIdSoiSubtpCotizante(rst.getInt("id_soi_subtp_cotizante"));
				cotizanteVO.setCodigo(rst.getString("codigo"));
				cotizanteVO.setNombre(rst.getString("nombre"));
				cotizanteVO.setNombreMostrar(rst.getString("nombre_mostrar"));
				cotizanteVO.setMinSbCantSmmlv(rst.getBigDecimal("min_sb_cant_smmlv"));
				cotizanteVO.setMaxSbCantSmmlv(rst.getBigDecimal("max_sb_cant_smmlv"));
				cotizanteVO.setNecesitaRegistroPrevio(rst.getInt("necesita_registro_previo"));
				cotizanteVO.setVigente(rst.getInt("vigente"));
				cotizanteVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_inicio_vigencia")));
				cotizanteVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
				
				// nombre_soporte goes on the DTO, while everything else from the row goes on the
				// value object.
				subTipoCotizanteDTO = new SubTipoCotizanteDTO();
				subTipoCotizanteDTO.setNombreSoporte(rst.getString("nombre_soporte"));
				subTipoCotizanteDTO.setSeleccion(false);
				
				// Setting extranjeria after the DTO is created is harmless. The DTO stores this
				// same cotizanteVO reference a few lines later, before it is added to the result.
				// A null extranjeria is read as 0.
				cotizanteVO.setExtranjeria(rst.getInt("extranjeria"));
				
				subTipoCotizanteDTO.setSubTipoCotizanteVO(cotizanteVO);
				subTipoCotizanteDTO.setSeleccion(false);
				
												
				colleccion.add(subTipoCotizanteDTO);

			}
			logger.debug("[OracleConsultaTiposSubtiposROE.consultarSubTpCotizante(subTipoCotizanteVO)]" + "[" + sqlPaginado + "]["+ subTipoCotizanteVO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleConsultaTiposSubtiposROE.consultarTpCotizante(subTipoCotizanteVO))]" + "[" + sqlPaginado + "]["+ subTipoCotizanteVO + "]");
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
		return colleccion;
	}
	
	/**
	 * Counts SOI_SUBTP_COTIZANTE rows using the same vigente, code and name filters as
	 * consultarSubTpCotizante, so the total matches the pages for the same subTipoCotizanteVO.
	 */
	public Integer contarSubTipoCotizantes(SubTipoCotizanteVO subTipoCotizanteVO) throws ApplicationException {
		
		OraclePreparedStatement ps = null;		
		ResultSet rst = null;
		boolean existeFiltroCodigo = false;
		boolean existeFiltroNombre = false;
		StringBuilder sql = new StringBuilder()
		.append("select count(0) cantidad from soi_subtp_cotizante stc where stc.vigente in (1,0) ");
		int cantidadRegs = 0;		
		Connection  conn = null;
		try {
			if(subTipoCotizanteVO.getCodigo() != null && !subTipoCotizanteVO.getCodigo().trim().equals("")){
				sql.append(" and stc.codigo = :Pcodigo ");
				existeFiltroCodigo = true;
			}
			if(subTipoCotizanteVO.getNombre() != null && !subTipoCotizanteVO.getNombre().trim().equals("")){
				sql.append(" and stc.nombre like :Pnombre ");
				existeFiltroNombre = true;
			}

			conn = getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			
			if(existeFiltroCodigo)ps.setStringAtName("Pcodigo", subTipoCotizanteVO.getCodigo());
			if(existeFiltroNombre)ps.setStringAtName("Pnombre", '%'+subTipoCotizanteVO.getNombre()+'%');
			rst = ps.executeQuery();
			
			// The aggregate always yields one row, so cantidadRegs is assigned exactly once before
			// the result set is closed.
			while (rst.next()) {
				cantidadRegs = rst.getInt("cantidad");			
			}
			logger.debug("[OracleConsultaTiposSubtiposROE.contarSubgTipoCotizantes][" + sql);
		} catch (SQLException se) {
			logger.debug(" Error: [OracleConsultaTiposSubtiposROE.contarSubtTipoCotizantes][" + sql);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
			// The statement is closed after its result set, and close errors are only logged, just
			// as in the other methods.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
						
			
		}
		return cantidadRegs;
	}


}
