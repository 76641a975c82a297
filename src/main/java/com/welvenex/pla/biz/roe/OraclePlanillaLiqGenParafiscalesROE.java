/*
 * Reads the parafiscal settlement totals of current payrolls (planilla.vigente=1) from Oracle and
 * turns each row into an AdministrarPlanillaLiqGenParafiscalesDTO. It joins soi_planilla,
 * soi_planilla_total_pf, soi_administradora and soi_subsistema, and can narrow the result to one
 * payroll id through a named bind. The base query runs either whole, or paged by wrapping it
 * between a rownum prefix and suffix. A count query with the same joins and filter gives the total
 * row count, so a caller can use it to size the pages. Every row goes through one shared mapper,
 * and each method closes its result set and statement in a finally block.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.AdministrarPlanillaLiqGenParafiscalesDTO;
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
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Data access object built on CommonROE, whose getConnection supplies the connection used by each
 * query method here.
 */
public class OraclePlanillaLiqGenParafiscalesROE extends CommonROE {
	
	//Componente que permite el registro del LOG
	private static final Logger logger = Logger.getLogger(
			OracleConsultaPlanillaAportanteNoIDROE.class.getName());

	
	/**
	 * Metodo constructor con un argumento
	 * @param conn
	 */
	public OraclePlanillaLiqGenParafiscalesROE(Connection conn){
		// Hands the connection to the CommonROE base; the query methods later obtain it through
		// getConnection rather than keeping their own copy.
		super(conn);
	}
	
	/**
	 * Consulta base de las liquidaciones de parafiscales de las planillas vigentes
	 */
	private final StringBuilder SQL_CONSULTA = new StringBuilder() 
	.append("select planilla.id_soi_planilla idSoiPlanilla, \n")
	.append("\t\tplanilla.dias_mora diasMora, \n")
	.append("\t\tplanilla.tasa_mora tasaMora, \n")
	.append("\t\tplanilla.valor_mora valorMora,  \n")
	.append("\t\tplanillaTotalPF.Id_Soi_Subsistema idSoiSubsistema, \n")
	.append("\t\tsubsistema.codigo codigoSubsistema, \n")
	.append("\t\tsubsistema.nombre nombreSubsistema, \n")
	.append("\t\tsubsistema.nombre_mostrar nombreMostrarSubsistema, \n")
	.append("\t\tplanillaTotalPF.Id_Soi_Administradora idSoiAdministradora, \n")
	.append("\t\tplanillaTotalPF.Codigo_Administradora codigoAdministradora, \n")
	.append("\t\tplanillaTotalPF.Numero_Identificacion numeroIdentificacion, \n")
	.append("\t\tadministradora.nombre nombreAdministradora, \n")
	.append("\t\tadministradora.nombre_mostrar nombreMostrarAdministradora, \n")
	.append("\t\tplanillaTotalPF.Valor_Cotizacion_Oblg valorCotizacionOblg, \n")
	.append("\t\tplanillaTotalPF.Mora_Cotizacion_Oblg moraCotizacionOblg, \n")
	.append("\t\tplanillaTotalPF.Valor_Total_Pago valorTotalPago, \n")
	.append("\t\tplanillaTotalPF.Id_Soi_Planilla_Total_Pf idSoiPlanillaTotalPf, \n")
	.append("\t\tplanillaTotalPF.Numero_Afiliados numeroAfiliados \n")
	.append("from soi_planilla planilla, \n")
	.append("\t  soi_planilla_total_pf planillaTotalPF, \n")
	.append("\t  soi_administradora administradora, \n")
	.append("\t  soi_subsistema subsistema \n")
	.append("where planilla.id_soi_planilla =  planillaTotalPF.Id_Soi_Planilla \n")
	.append("\t   and administradora.id_soi_administradora = planillaTotalPF.Id_Soi_Administradora " + 
		" and planilla.vigente=1  \n")
	.append("\t   and planillaTotalPF.Id_Soi_Subsistema = subsistema.id_soi_subsistema \n");
	
	/**
	 * Inicio de la consulta paginada por rownum que envuelve la consulta base
	 */
	private final StringBuilder SQL_CONSULTA_UP = new StringBuilder()
	.append("select ")
	.append("idSoiPlanilla, \n")
	.append("\t\tdiasMora, \n")
	.append("\t\ttasaMora, \n")
	.append("\t\tvalorMora,  \n")
	.append("\t\tidSoiSubsistema, \n")
	.append("\t\tcodigoSubsistema, \n")
	.append("\t\tnombreSubsistema, \n")
	.append("\t\tnombreMostrarSubsistema, \n")
	.append("\t\tidSoiAdministradora, \n")
	.append("\t\tcodigoAdministradora, \n")
	.append("\t\tnumeroIdentificacion, \n")
	.append("\t\tnombreAdministradora, \n")
	.append("\t\tnombreMostrarAdministradora, \n")
	.append("\t\tvalorCotizacionOblg, \n")
	.append("\t\tmoraCotizacionOblg, \n")
	.append("\t\tvalorTotalPago, \n")
	.append("\t\tidSoiPlanillaTotalPf, \n")
	.append("\t\tnumeroAfiliados \n")
	.append("from ( select rownum rn, \n")
	.append(" \t\tidSoiPlanilla, \n")
	.append("\t\tdiasMora, \n")
	.append("\t\ttasaMora, \n")
	.append("\t\tvalorMora,  \n")
	.append("\t\tidSoiSubsistema, \n")
	.append("\t\tcodigoSubsistema, \n")
	.append("\t\tnombreSubsistema, \n")
	.append("\t\tnombreMostrarSubsistema, \n")
	.append("\t\tidSoiAdministradora, \n")
	.append("\t\tcodigoAdministradora, \n")
	.append("\t\tnumeroIdentificacion, \n")
	.append("\t\tnombreAdministradora, \n")
	.append("\t\tnombreMostrarAdministradora, \n")
	.append("\t\tvalorCotizacionOblg, \n")
	.append("\t\tmoraCotizacionOblg, \n")
	.append("\t\tvalorTotalPago, \n")
	.append("\t\tidSoiPlanillaTotalPf, \n")
	.append("\t\tnumeroAfiliados \n")
	.append("from (");
	
	/**
	 * Cierre de la consulta paginada con el rango de registros solicitado
	 */
	private final StringBuilder SQL_CONSULTA_DOWN = new StringBuilder()
	.append(" order by idSoiPlanillaTotalPf \n)")
	.append("b where rownum <= :regFinal) where rn >= :regInicial ");
	
	/**
	 * Conteo de las liquidaciones de parafiscales de las planillas vigentes
	 */
	private final StringBuilder SQL_CONSULTA_COUNT = new StringBuilder() 
	.append("select count(1) \n")
	.append("from soi_planilla planilla, \n")
	.append("\t  soi_planilla_total_pf planillaTotalPF, \n")
	.append("\t  soi_administradora administradora, \n")
	.append("\t  soi_subsistema subsistema \n")
	.append("where planilla.id_soi_planilla =  planillaTotalPF.Id_Soi_Planilla  and planilla.vigente=1  \n")
	.append("\t   and administradora.id_soi_administradora = planillaTotalPF.Id_Soi_Administradora \n")
	.append("\t   and planillaTotalPF.Id_Soi_Subsistema = subsistema.id_soi_subsistema \n");

	/**
	 * Metodo que permite la consulta de las liquidacion de parafiscales por planilla cargadas en la DB
	 * @param administrarPlanillaLiqGenParafiscalesDTO
	 * @param numPagina
	 * @param regPagina
	 * @return
	 * @throws ApplicationException 
	 */
	public Collection<AdministrarPlanillaLiqGenParafiscalesDTO> consultaLiquidacionParafiscales(
			AdministrarPlanillaLiqGenParafiscalesDTO administrarPlanillaLiqGenParafiscalesDTO,
			Integer numPagina,
			Integer regPagina) throws ApplicationException{		
		
		// Keeps the optional :PIdSoiPlanilla placeholder and its bind in step: the value is set
		// only when the condition was appended to the SQL.
		boolean existeFiltroPlanilla = false;
		Collection<AdministrarPlanillaLiqGenParafiscalesDTO> collection = null;
		AdministrarPlanillaLiqGenParafiscalesDTO adminPlanillaLiqParafiscales = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		
		// A null filter is rejected with FILTRO_LIQ_GEN_PF_NULL before any SQL is built or a
		// connection is requested.
		if (administrarPlanillaLiqGenParafiscalesDTO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_GEN_PF_NULL);
			
		}else{
			
			// Both paging arguments must be present (otherwise code 1001) and non-negative
			// (otherwise code 1002).
			if ((numPagina != null) && (regPagina != null)) {
	
				// Zero passes this check. With numPagina 0 and regPagina 10, regFinal is 0 and
				// regInicial is -9, so "rownum <= 0" matches nothing and an empty collection comes
				// back.
				if (numPagina >= 0 && regPagina >= 0) {

					StringBuilder sqlTmp = new StringBuilder();
					sqlTmp.append(SQL_CONSULTA);
					if (administrarPlanillaLiqGenParafiscalesDTO.getIdSoiPlanilla() != null) {
						// The condition is appended after the base query's last join predicate, so
						// it is ANDed into the same WHERE clause. The alias case differs from
						// planillaTotalPF, but Oracle treats unquoted identifiers
						// case-insensitively.
						sqlTmp.append("\tand planillaTotalPf.Id_Soi_Planilla = :PIdSoiPlanilla \n");
						existeFiltroPlanilla = true;
					}
					
					try {
						conn =getConnection();
						
						// The assembly order matters. The prefix opens two nested selects, the
						// filtered base query becomes the innermost one, and the suffix orders it
						// by idSoiPlanillaTotalPf. The suffix then closes it as b, caps rownum at
						// :regFinal in the middle select and keeps rn >= :regInicial in the outer
						// one. The ordering sits inside so that rownum numbers rows that are
						// already sorted.
						StringBuilder sentencia = new StringBuilder();
						sentencia.append(SQL_CONSULTA_UP);
						sentencia.append(sqlTmp);
						sentencia.append(SQL_CONSULTA_DOWN);
						
						// The cast to OraclePreparedStatement is what allows setLongAtName and
						// setIntAtName to bind by name the placeholders written into the SQL text.
						ps = (OraclePreparedStatement)conn.prepareStatement(sentencia.toString());
						if (existeFiltroPlanilla) {
							ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqGenParafiscalesDTO.getIdSoiPlanilla());
						}
						
						// Pages are numbered from 1. For example, numPagina 3 and regPagina 20
						// give regFinal 60 and regInicial 41, so rows 41 through 60 of the ordered
						// result are returned.
						int regFinal = numPagina * regPagina;
						int regInicial = regPagina * (numPagina - 1) + 1;

						ps.setIntAtName("regFinal", regFinal);
						ps.setIntAtName("regInicial", regInicial);
						

						// A statement without the planilla filter binds only the two range values,
						// because its SQL has no :PIdSoiPlanilla placeholder.
						rst = ps.executeQuery();
						
						collection = new ArrayList<AdministrarPlanillaLiqGenParafiscalesDTO>();
						while(rst.next()){
							
							adminPlanillaLiqParafiscales = new AdministrarPlanillaLiqGenParafiscalesDTO();							
							// Each row is mapped by column alias in
							// bindInformacionPlanillaLiqParafiscales, so the aliases in
							// SQL_CONSULTA and in the paging prefix must match the names read
							// there.
							adminPlanillaLiqParafiscales = bindInformacionPlanillaLiqParafiscales(rst);
							collection.add(adminPlanillaLiqParafiscales);
						}
						
						// On success the result is a new list, possibly empty, in
						// idSoiPlanillaTotalPf order within the requested range.
						return collection;
						
					} catch (SQLException se) {
						// Any SQLException from preparing, binding, executing or reading is
						// rethrown as a SystemException with the general system code, with the
						// cause attached.
						throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
					}finally{
						// The result set is closed before its statement. Close failures are only
						// logged as warnings, so they neither replace the returned collection nor
						// hide an exception already thrown.
						if(rst != null){
							try{
								rst.close();
							}catch (SQLException se) {
								logger.warn(se);
							}
						}
						if(ps != null){
							try{
								ps.close();
							}catch (SQLException se) {
								logger.warn(se);
							}
						}
					}
				}else {
					// Reached when either paging argument is negative.
					throw new ApplicationException(1002);
				}
			}else{
				// Reached when numPagina or regPagina is null.
				throw new ApplicationException(1001);
			}
		}
	}
	
	/**
	 * Metodo que permite la consulta de las liquidacion de parafiscales por planilla cargadas en la DB
	 * sin paginacion
	 * @param administrarPlanillaLiqGenParafiscalesDTO
	 * @return
	 * @throws ApplicationException 
	 */
	public Collection<AdministrarPlanillaLiqGenParafiscalesDTO> consultaLiquidacionParafiscales(
			AdministrarPlanillaLiqGenParafiscalesDTO administrarPlanillaLiqGenParafiscalesDTO) throws ApplicationException{		
		
		// Unpaged variant: it uses the same filter handling and row mapping, but runs the base
		// query with no rownum wrapper and no ORDER BY, so row order is whatever Oracle produces.
		boolean existeFiltroPlanilla = false;
		Collection<AdministrarPlanillaLiqGenParafiscalesDTO> collection = null;
		AdministrarPlanillaLiqGenParafiscalesDTO adminPlanillaLiqParafiscales = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		
		// Same null-filter rule as the paged method.
		if (administrarPlanillaLiqGenParafiscalesDTO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_GEN_PF_NULL);
			
				}else{			
					StringBuilder sqlTmp = new StringBuilder();
					sqlTmp.append(SQL_CONSULTA);
					if (administrarPlanillaLiqGenParafiscalesDTO.getIdSoiPlanilla() != null) {
						sqlTmp.append("\tand planillaTotalPf.Id_Soi_Planilla = :PIdSoiPlanilla \n");
						existeFiltroPlanilla = true;
					}
					
					try {
						conn =getConnection();
						
						StringBuilder sentencia = new StringBuilder();
						// Only the base query, plus the optional filter, is sent, so every current
						// row that matches is loaded into memory at once.
						sentencia.append(sqlTmp);
						
						ps = (OraclePreparedStatement)conn.prepareStatement(sentencia.toString());
						if (existeFiltroPlanilla) {
							ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqGenParafiscalesDTO.getIdSoiPlanilla());
						}						
			

						// The only bind here is the optional payroll id; there is no range to set.
						rst = ps.executeQuery();
						
						collection = new ArrayList<AdministrarPlanillaLiqGenParafiscalesDTO>();
						while(rst.next()){
							
							adminPlanillaLiqParafiscales = new AdministrarPlanillaLiqGenParafiscalesDTO();							
							adminPlanillaLiqParafiscales = bindInformacionPlanillaLiqParafiscales(rst);
							collection.add(adminPlanillaLiqParafiscales);
						}
						
						return collection;
						
					} catch (SQLException se) {
						// SQL failures are wrapped exactly as in the paged method.
						throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
					}finally{
						if(rst != null){
							try{
								rst.close();
							}catch (SQLException se) {
								logger.warn(se);
							}
						}
						if(ps != null){
							try{
								ps.close();
							}catch (SQLException se) {
								logger.warn(se);
							}
						}
					}
				}
			
		}
	
	/**
	 * Metodo que permite realizar el Conteo de los registros encontrados
	 * @param administrarPlanillaLiqGenParafiscalesDTO
	 * @return
	 */
	public Long consultaLiquidacionParafiscalesCount(AdministrarPlanillaLiqGenParafiscalesDTO administrarPlanillaLiqGenParafiscalesDTO)
	throws ApplicationException{		
		
		// Counts the rows the unpaged query would return for the same filter, which a caller can
		// pair with the paged method to compute the number of pages.
		boolean existeFiltroPlanilla = false;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null;
		
		// There is no else branch. The throw ends the method for a null filter, and execution
		// falls through to build the query otherwise.
		if (administrarPlanillaLiqGenParafiscalesDTO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_GEN_PF_NULL);
			
		}
				

					StringBuilder sqlTmp = new StringBuilder();
					// SQL_CONSULTA_COUNT repeats the joins and the vigente=1 condition of
					// SQL_CONSULTA, so the count matches the rows those queries can return. A
					// change to one must be mirrored in the other.
					sqlTmp.append(SQL_CONSULTA_COUNT);
					if (administrarPlanillaLiqGenParafiscalesDTO.getIdSoiPlanilla() != null) {
						// The same condition and bind name as the listing queries keep the
						// filtered count aligned with the filtered listing.
						sqlTmp.append("\tand planillaTotalPf.Id_Soi_Planilla = :PIdSoiPlanilla \n");
						existeFiltroPlanilla = true;
					}
					
					try {
						conn =getConnection();					
						ps = (OraclePreparedStatement)conn.prepareStatement(sqlTmp.toString());
						if (existeFiltroPlanilla) {
							ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqGenParafiscalesDTO.getIdSoiPlanilla());
						}					

						rst = ps.executeQuery();
						
						// count(1) without GROUP BY yields exactly one row, so the first iteration
						// returns the count and the loop body runs at most once.
						while(rst.next()){
							return rst.getLong(1);
						}						

					} catch (SQLException se) {
						// SQL failures become a SystemException with the general system code, as
						// in the other queries.
						throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
					}finally{
						// Cleanup mirrors the other methods: result set first, then statement,
						// with warnings only.
						if(rst != null){
							try{
								rst.close();
							}catch (SQLException se) {
								logger.warn(se);
							}
						}
						if(ps != null){
							try{
								ps.close();
							}catch (SQLException se) {
								logger.warn(se);
							}
						}
					}
				// Reached only if the count query returned no row; 0 is returned in that case.
				return 0l;
			}
	
	/**
	 * Metodo que construye el DTO con la informacion consultada en la 
	 * tabla SOI_PLANILLA_TOTAL_PF
	 * @param rst
	 * @return
	 * @throws SQLException
	 */
	private AdministrarPlanillaLiqGenParafiscalesDTO bindInformacionPlanillaLiqParafiscales(ResultSet rst) throws SQLException{
		
		// Fills a fresh DTO from the current row of the result set; it does not advance the
		// cursor, which the caller's loop does.
		AdministrarPlanillaLiqGenParafiscalesDTO informacion = null;
		informacion = new AdministrarPlanillaLiqGenParafiscalesDTO();
		
		// getLong and getInt return 0 when the column is SQL NULL, so null ids, days of delay or
		// member counts become 0 in the DTO.
		informacion.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		informacion.setDiasMora(rst.getLong("diasMora"));
		// getBigDecimal and getString return null for SQL NULL, so money and text fields keep the
		// distinction between null and zero.
		informacion.setTasaMora(rst.getBigDecimal("tasaMora"));
		informacion.setValorMora(rst.getBigDecimal("valorMora"));
		informacion.setIdSoiSubsistema(rst.getInt("idSoiSubsistema"));
		informacion.setCodigoSubsistema(rst.getString("codigoSubsistema"));
		informacion.setNombreSubsistema(rst.getString("nombreSubsistema"));
		informacion.setNombreMostrarSubsistema(rst.getString("nombreMostrarSubsistema"));
		informacion.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		informacion.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		informacion.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		informacion.setNombreAdministradora(rst.getString("nombreAdministradora"));
		informacion.setNombreMostrarAdministradora(rst.getString("nombreMostrarAdministradora"));
		informacion.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
		informacion.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
		informacion.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
		// idSoiPlanillaTotalPf is also the sort key of the paged query, so it identifies each
		// row's position across pages.
		informacion.setIdSoiPlanillaTotalPf(rst.getLong("idSoiPlanillaTotalPf"));
		informacion.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
		
		return informacion;	
	}
}
