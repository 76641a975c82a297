/*
 * Reads payer-type rows for pensions from an Oracle database and maps each row into a transfer
 * object (TipoPagadorPensionDTO) or a value object (TpPagadorPensionVO). Every public method
 * follows the same path: get the connection from CommonROE, prepare an Oracle statement, bind
 * named parameters, walk the ResultSet into a new ArrayList, then close the ResultSet and then the
 * statement in finally. An SQLException is logged and rethrown as SystemException with the general
 * system code. consultarTipoPagadorPension returns one page of a filtered list, and
 * contarTipoPagadorPensionXCodigoNombre counts the same filtered rows so a caller can size the
 * pages.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.model.TpPagadorPensionVO;
import com.welvenex.cfg.biz.transfer.TipoPagadorPensionDTO;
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
 * 
 * 
 *         Representa las conexiones hacia la persistencia de los datos de
 *         tipos de pagador de pension.
 * 
 *         {@code findformaPresentacionPorTipoEmpresa} consulta y retorna una
 *         coleccion de tipos de pagador asociados a un tipo de empresa.
 * 
 */
public class OracleTipoPagadorPensionROE extends CommonROE {

	// Obtiene el tipo de pagador por el TipoEmpresa
	private static final String SQL_SEL_TIPOPAGADORPENSION_POR_TIPOEMPRESA = 
			"SELECT  soi_tp_pagador_pension.causa_fin_vigencia, " +
					"soi_tp_pagador_pension.codigo, soi_tp_pagador_pension.fecha_fin_vigencia, soi_tp_pagador_pension.fecha_inicio_vigencia, " +
					"soi_tp_pagador_pension.id_soi_tp_pagador_pension, soi_tp_pagador_pension.nombre, soi_tp_pagador_pension.nombre_mostrar, " +
					"soi_tp_pagador_pension.vigente, soi_tp_empresa.vigente vigenteTipoEmpresa, soi_tp_empresa.id_soi_tp_empresa, " +
					"soi_tppagpen_tpempre.vigente vigentetppagpen, soi_tppagpen_tpempre.id_soi_tppagpen_tpempre " +

					"FROM soi_tp_pagador_pension, soi_tp_empresa, soi_tppagpen_tpempre " +
					"WHERE soi_tp_pagador_pension.id_soi_tp_pagador_pension= soi_tppagpen_tpempre.id_soi_tp_pagador_pension AND " +
					"soi_tp_empresa.id_soi_tp_empresa= soi_tppagpen_tpempre.id_soi_tp_empresa AND " +
					"soi_tp_empresa.id_soi_tp_empresa=:id_soi_tp_empresa AND soi_tp_pagador_pension.vigente=:vigente AND " +
					"soi_tp_empresa.vigente=:vigenteTipoEmpresa AND soi_tppagpen_tpempre.vigente=:vigentetppagpen";
	
	/**
	 * Takes only payer-type columns, with no join, so rows built from it carry no company or link
	 * ids; :vigente is the only bind.
	 */
	private static final String SQL_ALL_VIGENTES = 
			"select tp.id_soi_tp_pagador_pension, "
			+ "       tp.codigo, "
			+ "       tp.nombre, "
			+ "       tp.nombre_mostrar, "
			+ "       tp.vigente, "
			+ "       tp.fecha_inicio_vigencia, "
			+ "       tp.fecha_fin_vigencia "
			+ "from soi_tp_pagador_pension tp "
			+ "where tp.vigente = :vigente";
	
			
	
	/**
	 * Keeps a payer type only when a row in SOI_MENS_TP_PAG_PENS links it to the given
	 * mass-message id, so a type linked twice comes back twice.
	 */
	private static final String SQL_TP_PAG_MENSAJES = "select tp.id_soi_tp_pagador_pension, " +
			   "       tp.codigo, " +
			   "       tp.nombre, " +
			   "       tp.nombre_mostrar, " +
			   "       tp.vigente, " +
			   "       tp.fecha_inicio_vigencia, " +
			   "       tp.fecha_fin_vigencia " +
			   "from soi_tp_pagador_pension tp, SOI_MENS_TP_PAG_PENS mens where " +
			   "tp.id_soi_tp_pagador_pension = mens.id_soi_tp_pagador_pension and " +
			   "mens.id_soi_mensaje_masivo = :id_soi_mensaje_masivo";
    
	private static final Logger logger = Logger.getLogger(OracleTipoPagadorPensionROE.class
			.getName());


	/**
	 * Constructor con objeto conexion
	 * 
	 * @param conn
	 */
	public OracleTipoPagadorPensionROE(Connection conn) {
		super(conn);
	}

	/**
	 * Consulta y retorna un arreglo de pagadores de pension asociado al tipo de
	 * empresa por el cual se hace referencia
	 * 
	 * @param tipoPagadorPensionDTO
	 * @return Arreglo de objetos TipoPagadorPensionDTO
	 * @throws SystemException En caso de existir un error en la capa de persistencia
	 */
	public Collection<TipoPagadorPensionDTO> findformaPresentacionPorTipoEmpresa(
			TipoPagadorPensionDTO tipoPagadorPensionDTO)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		Collection<TipoPagadorPensionDTO> tipoPagadorPensionesVOFound = new ArrayList<TipoPagadorPensionDTO>();
		try {

			Connection conn = this.getConnection();

			// The cast is what gives access to setIntAtName and the other by-name binders; a
			// statement of another class fails here with ClassCastException.
			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_SEL_TIPOPAGADORPENSION_POR_TIPOEMPRESA);

			// The four binds match the four :name placeholders in the WHERE clause, so all three
			// activity flags come from the caller and none is fixed at 1.
			ps.setIntAtName("id_soi_tp_empresa", tipoPagadorPensionDTO.getIdSoiTipoEmpresa());

			ps.setIntAtName("vigente", tipoPagadorPensionDTO.getVigente());
			ps.setIntAtName("vigenteTipoEmpresa", tipoPagadorPensionDTO.getVigenteTipoEmpresa());
			ps.setIntAtName("vigentetppagpen", tipoPagadorPensionDTO.getVigenteTppagpenTpempre());
			rst = ps.executeQuery();
			// An empty result is not an error: the method then returns the empty list.
			while (rst.next()) {
				TipoPagadorPensionDTO tipoPagadorPensionVOElement = new TipoPagadorPensionDTO();

				tipoPagadorPensionVOElement.setCausaFinVigencia(rst
 						.getString("causa_fin_vigencia"));

				tipoPagadorPensionVOElement.setCodigo(rst.getString("codigo"));

				tipoPagadorPensionVOElement
						.setFechaFinVigencia(CalendarConverter
								.getCalendarFromSqlTimestamp(rst
										.getTimestamp("fecha_fin_vigencia")));

				tipoPagadorPensionVOElement.setFechaInicioVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst.getTimestamp(
								"fecha_inicio_vigencia")));

				// These ids and the aliased flags below exist only in the three-table query; the
				// aliases vigenteTipoEmpresa and vigentetppagpen keep the three vigente columns
				// apart, so getInt by label reads the right one.
				tipoPagadorPensionVOElement.setIdSoiTipoEmpresa(rst.getInt(
						"id_soi_tp_empresa"));

				tipoPagadorPensionVOElement.setIdSoiTpPagadorPension(rst.getInt(
						"id_soi_tp_pagador_pension"));

				tipoPagadorPensionVOElement.setIdSoiTppagpenTpempre(rst.getInt(
						"id_soi_tppagpen_tpempre"));

				tipoPagadorPensionVOElement.setNombre(rst.getString("nombre"));

				tipoPagadorPensionVOElement.setNombreMostrar(rst
						.getString("nombre_mostrar"));

				tipoPagadorPensionVOElement.setVigente(rst.getInt("vigente"));

				tipoPagadorPensionVOElement
						.setVigenteTipoEmpresa(rst.getInt("vigenteTipoEmpresa"));

				tipoPagadorPensionVOElement.setVigenteTppagpenTpempre(rst.getInt(
						"vigentetppagpen"));

				tipoPagadorPensionesVOFound.add(tipoPagadorPensionVOElement);
			}
			logger.debug("[OracleTipoPagadorPensionROE.findformaPresentacionPorTipoEmpresa(TipoPagadorPensionDTO)]["
							+ SQL_SEL_TIPOPAGADORPENSION_POR_TIPOEMPRESA
							+ "]["
							+ tipoPagadorPensionDTO + "]");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoPagadorPensionROE.findformaPresentacionPorTipoEmpresa(TipoPagadorPensionDTO)]["
							+ SQL_SEL_TIPOPAGADORPENSION_POR_TIPOEMPRESA
							+ "]["
							+ tipoPagadorPensionDTO + "]");
  			// SystemException takes the SQLException as its cause, so the driver's error stays
  			// available to whoever handles it.
  			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// libera recurso ResultSet
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			// libera el PreparedStatement.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
               
		}
		// Reached only when no exception was thrown; the connection itself is left open, and only
		// the statement and result set are released.
		return tipoPagadorPensionesVOFound;
	}
	
	
	/**
	 * Lists every payer type whose vigente column equals 1, whatever its company links, using
	 * buildTpPagadorPensDto for each row.
	 */
	public Collection<TipoPagadorPensionDTO> getAllTiposPagadoresPension() 
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
  
		Collection<TipoPagadorPensionDTO> tipoPagadorPensionesVOFound = new ArrayList<TipoPagadorPensionDTO>();
 
		try {

			Connection conn = this.getConnection();

			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_ALL_VIGENTES);

			// The activity flag is fixed at 1 here rather than taken from a parameter.
			ps.setIntAtName("vigente", 1);
			
			rst = ps.executeQuery();
			
			while (rst.next()) {
				// Each row gets its own new DTO, so list elements never share state.
				TipoPagadorPensionDTO tipoPagadorPensionVOElement = 
						buildTpPagadorPensDto(rst);
				
				tipoPagadorPensionesVOFound.add(tipoPagadorPensionVOElement);
			}
			logger.debug("[OracleTipoPagadorPensionROE.getAllTiposPagadoresPension(TipoPagadorPensionDTO)]["
							+ SQL_SEL_TIPOPAGADORPENSION_POR_TIPOEMPRESA
							+ "][");
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoPagadorPensionROE.getAllTiposPagadoresPension(TipoPagadorPensionDTO)]["
							+ SQL_SEL_TIPOPAGADORPENSION_POR_TIPOEMPRESA
							+ "][");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// libera recurso ResultSet
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			// libera el PreparedStatement.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}
		}
		return tipoPagadorPensionesVOFound;
	
	}
	
	/**
	 * Returns the payer types linked to one mass message, or an empty list when none are linked.
	 */
	public Collection<TipoPagadorPensionDTO> findTpPagadorPensParaMensajes(Long idSoiMensajeMasivo) 
			throws ApplicationException {

		OraclePreparedStatement ps = null;
		ResultSet rst = null;
  
		Collection<TipoPagadorPensionDTO> tipoPagadorPensionesVOFound = new ArrayList<TipoPagadorPensionDTO>();
 
		try {

			Connection conn = this.getConnection();

			ps = (OraclePreparedStatement) conn
					.prepareStatement(SQL_TP_PAG_MENSAJES);

			// setLongAtName takes a primitive long, so a null id fails on unboxing with
			// NullPointerException before the query runs; finally still closes the statement.
			ps.setLongAtName("id_soi_mensaje_masivo", idSoiMensajeMasivo);
			
			rst = ps.executeQuery();
			
			while (rst.next()) {
				
				
				TipoPagadorPensionDTO tipoPagadorPensionVOElement = 
						buildTpPagadorPensDto(rst);
				
				tipoPagadorPensionesVOFound.add(tipoPagadorPensionVOElement);
			}
			logger.debug(
					"[OracleTipoPagadorPensionROE.findTpPagadorPensParaMensajes()]["
							+ SQL_TP_PAG_MENSAJES
							+ "][" + "idSoiMensajemasivo]"+ idSoiMensajeMasivo);
			
		} catch (SQLException se) {
			logger.error("[ERROR][OracleTipoPagadorPensionROE.findTpPagadorPensParaMensajes()]["
							+ SQL_TP_PAG_MENSAJES
							+ "][" + "idSoiMensajemasivo]" + idSoiMensajeMasivo);
			
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// libera recurso ResultSet
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			// libera el PreparedStatement.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

                
		}
		return tipoPagadorPensionesVOFound;
	
	}
	
	/**
	 * Fills only the seven columns that SQL_ALL_VIGENTES and SQL_TP_PAG_MENSAJES both select;
	 * company ids, link ids and causaFinVigencia keep the DTO's defaults, and reading them here
	 * would throw SQLException because those queries lack the columns.
	 */
	private TipoPagadorPensionDTO buildTpPagadorPensDto(ResultSet rst) throws  SQLException{
		TipoPagadorPensionDTO tipoPagadorPensionVOElement = 
				new TipoPagadorPensionDTO();
		

		tipoPagadorPensionVOElement.setCodigo(rst.getString("codigo"));

		tipoPagadorPensionVOElement.setFechaFinVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fecha_fin_vigencia")));

		tipoPagadorPensionVOElement.setFechaInicioVigencia(CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp(
						"fecha_inicio_vigencia")));

		tipoPagadorPensionVOElement.setNombre(rst.getString("nombre"));

		tipoPagadorPensionVOElement.setNombreMostrar(rst
				.getString("nombre_mostrar"));

		tipoPagadorPensionVOElement.setVigente(rst.getInt("vigente"));

		tipoPagadorPensionVOElement.setIdSoiTpPagadorPension(rst.getInt(
				"id_soi_tp_pagador_pension"));

		return tipoPagadorPensionVOElement;	
	}
	
	
	/**
	 * Builds the query text at run time: an inner filtered select, a middle select that numbers
	 * rows with rownum and stops at the page end, and an outer select that drops rows up to the
	 * page start. It declares no checked exception, yet SystemException still reaches the caller,
	 * so that type is unchecked.
	 */
	public Collection<TpPagadorPensionVO> consultarTipoPagadorPension(
			TpPagadorPensionVO pagadorPensionVO,int numPagina, int cantRegs, boolean vigente) {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TpPagadorPensionVO> result = new ArrayList<TpPagadorPensionVO>();
		
		StringBuilder sqlPaginado = new StringBuilder();
		// Paginacion por rownum: registros con rn en (regInicial, regFinal]
		int regFinal = numPagina * cantRegs;
		// Pages are numbered from 1; for numPagina 3 and cantRegs 10, regFinal is 30 and
		// regInicial is 20, so rows 21 to 30 come back; numPagina 0 gives regFinal 0 and an empty
		// page.
		int regInicial = cantRegs * (numPagina - 1); 
		boolean existeFiltroCodigo=false;
		boolean existeFiltroNombre=false;
		try {
			sqlPaginado.append(" SELECT ")
					   .append("\tid_soi_tp_pagador_pension, ")
					   .append("\tcodigo, ")
					   .append("\tnombre,")
					   .append("\tnombre_mostrar, ")
					   .append("\tvigente,")
					   .append("\tfecha_inicio_vigencia,")
					   .append("\tfecha_fin_vigencia")
					   .append(" FROM (select rownum rn,")
					   .append("\tid_soi_tp_pagador_pension, ")
					   .append("\tcodigo, ")
					   .append("\tnombre,")
					   .append("\tnombre_mostrar, ")
					   .append("\tvigente,")
					   .append("\tfecha_inicio_vigencia,")
					   .append("\tfecha_fin_vigencia")
					   .append(" \t\tFROM (")
					   .append("   SELECT tp.id_soi_tp_pagador_pension, ")
					   .append("     tp.codigo, ")
					   .append("     tp.nombre, ")
					   .append("     tp.nombre_mostrar, ")
					   .append("     tp.vigente, ")
					   .append("     tp.fecha_inicio_vigencia, ")
					   .append("     tp.fecha_fin_vigencia ")
					   .append(" FROM soi_tp_pagador_pension tp ");
					  // true keeps only vigente 1; false accepts 1 or 0, so a row with any other
					  // value is left out in both cases.
					  if(vigente){ 
						   sqlPaginado.append(" WHERE vigente =1 ");
					  }else{
						  sqlPaginado.append(" WHERE vigente in (1, 0) ");
					  }
		  
			// The filter is added only when the code is non-blank after trim, but the bound value
			// is the untrimmed code, and it must match exactly.
			if (pagadorPensionVO.getCodigo() != null && !pagadorPensionVO.getCodigo().trim().equals(""))  {
				sqlPaginado.append(" and codigo=:Pcodigo ");
				existeFiltroCodigo = true;
				
			}
			// Same blank check for the name; the flags set here decide later which named binds
			// exist, because binding a name absent from the text would fail.
			if (pagadorPensionVO.getNombre() != null && !pagadorPensionVO.getNombre().trim().equals(""))
			{
				sqlPaginado.append(" and nombre like :Pnombre ");
				existeFiltroNombre = true;
				
			}

			// The rownum limit sits in the middle select because rownum is assigned as rows are
			// fetched, so rn > :recInicial can only be tested one level further out on the already
			// numbered rn column.
			sqlPaginado .append(") b");
						sqlPaginado.append("\tWHERE rownum <= :recFinal)");
						sqlPaginado.append(" where rn > :recInicial");
			
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(sqlPaginado.toString());
			
			// Binds follow the same flags used to build the text, so every placeholder added above
			// gets a value.
			if(existeFiltroCodigo){
				ps.setStringAtName("Pcodigo", pagadorPensionVO.getCodigo());
			}
			if(existeFiltroNombre){
				// Wrapping in % makes this a substring match; any % or _ inside the name also acts
				// as a wildcard, and spaces around the name are kept in the pattern.
				ps.setStringAtName("Pnombre", "%"+pagadorPensionVO.getNombre()+"%");
			}
			
			// Both page bounds are always bound, since both placeholders are always in the text.
			ps.setIntAtName("recInicial", regInicial);
			ps.setIntAtName("recFinal", regFinal);
 
			rst = ps.executeQuery();

			while (rst.next()) {
				TpPagadorPensionVO tpPagadorPensionVO = buildTpEmpresaVO(rst);
				result.add(tpPagadorPensionVO);
			}
			logger.debug("[OracleTipoPagadorPensionROE.consultarTipoPagadorPension()]["+ sqlPaginado + "]");
 
		} catch (SQLException se) {
			logger.error(
					"[ERROR][OracleTipoPagadorPensionROE.consultarTipoPagadorPension()][" + sqlPaginado + "]",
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
		return result;
	}
	
	/**
	 * Maps the seven columns the paged query returns into a new TpPagadorPensionVO; the outer
	 * select omits rn, so no row number reaches the object.
	 */
	private TpPagadorPensionVO buildTpEmpresaVO (ResultSet rst) throws SQLException {
		TpPagadorPensionVO tiPagadorPensionVO = new TpPagadorPensionVO();

		tiPagadorPensionVO.setCodigo(rst.getString("codigo"));

		tiPagadorPensionVO.setFechaFinVigencia(CalendarConverter
				.getCalendarFromSqlTimestamp(rst
						.getTimestamp("fecha_fin_vigencia")));

		tiPagadorPensionVO.setFechaInicioVigencia(CalendarConverter
				.getCalendarFromSqlTimestamp(rst.getTimestamp(
						"fecha_inicio_vigencia")));

		tiPagadorPensionVO.setNombre(rst.getString("nombre"));

		tiPagadorPensionVO.setNombreMostrar(rst
				.getString("nombre_mostrar"));

		tiPagadorPensionVO.setVigente(rst.getInt("vigente"));

		tiPagadorPensionVO.setIdSoiTpPagadorPension(rst.getInt(
				"id_soi_tp_pagador_pension"));

 
		return tiPagadorPensionVO;
	
	}
	
	/**
	 * Counts with the same vigente and code/name rules as consultarTipoPagadorPension, so with
	 * equal arguments the total agrees with the rows the pages can show; a change to one filter
	 * must be made in both.
	 */
	public Integer contarTipoPagadorPensionXCodigoNombre(TpPagadorPensionVO pagadorPensionVO, boolean vigente)
			throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		boolean existeFiltroCodigo=false;
		boolean existeFiltroNombre=false;
		// count(0) counts every row that passes the WHERE clause, like count(*), and always yields
		// exactly one row, zero when nothing matches.
		StringBuilder sql = new StringBuilder()
				.append("select count (0) cantidad from soi_tp_pagador_pension  ");

		try {
			// The WHERE clause is always present, which lets the optional filters below start with
			// and.
			if(vigente){ 
				   sql.append(" WHERE vigente =1 ");
			  }else{
				  sql.append(" WHERE vigente in (1, 0) ");
			  }
			if (pagadorPensionVO.getCodigo() != null && !pagadorPensionVO.getCodigo().trim().equals(""))  {
				sql.append(" and codigo=:Pcodigo ");
				existeFiltroCodigo = true;
				
			}
			if (pagadorPensionVO.getNombre() != null && !pagadorPensionVO.getNombre().trim().equals(""))
			{
				sql.append(" and  nombre like :Pnombre ");
				existeFiltroNombre = true;
				
			}
			
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(sql.toString());
			if(existeFiltroCodigo){
				ps.setStringAtName("Pcodigo", pagadorPensionVO.getCodigo());
			}
			if(existeFiltroNombre){
				ps.setStringAtName("Pnombre", "%"+pagadorPensionVO.getNombre()+"%");
			}
 			
			rst = ps.executeQuery();

			// The loop runs once for the single count row; the starting 0 is returned only if no
			// row arrives.
			int cantidadRegs = 0;

			while (rst.next()) {
				cantidadRegs = rst.getInt("cantidad");
			}
			logger.debug("[OracleTipoPagadorPensionROE.contarTipoPagadorPensionXCodigoNombre][" + sql );
			// Returning inside try still runs finally, so the result set and statement are closed
			// before the caller gets the count.
			return cantidadRegs;
			
		} catch (SQLException se) {
			logger.debug("\u00cbrror}[OracleTipoPagadorPensionROE.contarTipoPagadorPensionXCodigoNombre][" + sql );
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {

			// libera recurso ResultSet
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException se) {
					logger.warn(se);
				}
			}

			// libera el PreparedStatement.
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
