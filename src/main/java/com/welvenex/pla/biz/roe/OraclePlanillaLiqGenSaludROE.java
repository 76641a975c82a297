/*
 * Reads health-contribution liquidation rows for current payroll records (vigente=1), joined with
 * their administrator, and maps each row into an AdministrarPlanillaLiqGenSaludDTO. There are two
 * listing methods, one paged and one unpaged, plus a count method. All three share one base join
 * and add the same optional filter on the payroll id taken from the DTO. The paged variant wraps
 * the ordered base query in two nested selects that cut rows by Oracle rownum. Callers are
 * expected to pair the count with the paged list so that both see the same filtered set.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.transfer.AdministrarPlanillaLiqGenSaludDTO;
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
 * Statements come from the connection given to the parent CommonROE and are obtained through
 * getConnection() in each query method; the methods close their statements and result sets but
 * never the connection.
 */
public class OraclePlanillaLiqGenSaludROE extends CommonROE{
	private static final Logger logger = Logger.getLogger(OracleConsultaPlanillaAportanteNoIDROE.class.getName());
	public OraclePlanillaLiqGenSaludROE(Connection conn) {
		super(conn);
	}

	/**
	 * Base select and join shared by both listing methods. Each column alias must match a label
	 * read in bindInformacionPlanillaLiqSalud and a name in SQL_CONSULTA_UP, so renaming one alias
	 * means changing all three. The text ends without a trailing clause so callers can append "
	 * and ..." filters.
	 */
	private final StringBuilder SQL_CONSULTA = new StringBuilder()
			.append("select planilla.id_soi_planilla idSoiPlanilla, \n")
			.append("		planilla.dias_mora diasMora, \n")
			.append("		planilla.tasa_mora tasaMora, \n")
			.append("		planilla.valor_mora valorMora, \n")
			.append("		planillaTotalSalud.Id_Soi_Administradora idSoiAdministradora, \n")
			.append("		planillaTotalSalud.Codigo_Administradora codigoAdministradora, \n")
			.append("		administradora.nombre nombreAdministradora, \n")
			.append("		administradora.nombre_mostrar nombreMostrarAdministradora, \n")
			.append("		planillaTotalSalud.Numero_Identificacion numeroIdentificacion, \n")
			.append("		planillaTotalSalud.Numero_Autorizacion_Inc numeroAutorizacionInc, \n")
			.append("		planillaTotalSalud.Valor_Autorizacion_Inc valorAutorizacionInc, \n")
			.append("		planillaTotalSalud.Numero_Autorizacion_Lic numeroAutorizacionLic, \n")
			.append("		planillaTotalSalud.Valor_Autorizacion_Lic valorAutorizacionLic, \n")
			.append("		planillaTotalSalud.Valor_Planilla_Saf saldoFavorPlanilla, \n")
			.append("		planillaTotalSalud.Valor_Saf_Upc saldoFavorUPC, \n")
			.append("		planillaTotalSalud.Valor_Cotizacion_Oblg valorCotizacionOblg, \n")
			.append("		planillaTotalSalud.Valor_Upc valorUPC, \n")
			.append("		planillaTotalSalud.Valor_Neto_Aportes valorNetoAportes, \n")
			.append("		planillaTotalSalud.Mora_Cotizacion_Oblg moraCotizacionOblg, \n")
			.append("		planillaTotalSalud.Mora_Upc moraUPC, \n")
			.append("		planillaTotalSalud.Subtotal_Aporte_Coti subtotalAporteCoti, \n")
			.append("		planillaTotalSalud.Subtotal_Aporte_Upc subtotalAporteUPC, \n")
			.append("		planillaTotalSalud.Numero_Planilla_Saf numeroPlanillaSaldoFavor, \n")
			.append("		planillaTotalSalud.Pago_Cotizacion_Oblg pagoCotizacionOblig, \n")
			.append("		planillaTotalSalud.Pago_Upc pagoUPC, \n")
			.append("		planillaTotalSalud.Valor_Fosyga valorFosyga, \n")
			.append("		planillaTotalSalud.Valor_Total_Pago valorTotalPago, \n")
			.append("		planillaTotalSalud.Id_Soi_Planilla_Total_Sal idSoiPlanillaTotalSal, \n")
			.append("		planillaTotalSalud.Numero_Afiliados numeroAfiliados  \n")
			.append("from soi_planilla planilla, \n")
			.append("	  soi_planilla_total_sal planillaTotalSalud, \n")
			.append("	  soi_administradora administradora \n")
			.append("where planilla.id_soi_planilla =  planillaTotalSalud.Id_Soi_Planilla and planilla.vigente=1  \n")
			.append("      and administradora.id_soi_administradora = planillaTotalSalud.Id_Soi_Administradora \n");

	/**
	 * Returns one page of rows ordered by Id_Soi_Planilla_Total_Sal; numPagina is 1-based and
	 * regPagina is the page size. A null page argument raises one application code and a negative
	 * one raises another. Zero passes both checks: numPagina 0 gives regFinal 0, so no rows are
	 * returned.
	 */
	public Collection<AdministrarPlanillaLiqGenSaludDTO> consultaLiquidacionSalud(AdministrarPlanillaLiqGenSaludDTO administrarPlanillaLiqGenSaludDTO, Integer numPagina, Integer regPagina) throws ApplicationException {
		boolean existeFiltroPlanilla = false;
		Collection<AdministrarPlanillaLiqGenSaludDTO> collection = null;
		AdministrarPlanillaLiqGenSaludDTO adminPlanillaLiqSalud = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null; 
		if (administrarPlanillaLiqGenSaludDTO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_GEN_SALUD_NULL);
		}
		if (numPagina == null || regPagina == null) {
			throw new ApplicationException(1001);
		}
		if (numPagina < 0 || regPagina < 0) {
			throw new ApplicationException(1002);
		}
		
		// The shared template is appended into a fresh builder, so the field itself is never
		// changed and each call starts from the unfiltered query.
		StringBuilder sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_CONSULTA);
		
		// The flag keeps the appended :PIdSoiPlanilla clause and its bind step paired, so the name
		// is bound only when it appears in the SQL.
		if(administrarPlanillaLiqGenSaludDTO.getIdSoiPlanilla() != null){
			sqlTmp.append(" and planillaTotalSalud.Id_Soi_Planilla = :PIdSoiPlanilla \n");
			existeFiltroPlanilla = true;
		}
		
		 /* =========================================================>
		     paginacion
		    ========================================================>*/
		        try {
		        	conn = getConnection();
		        	StringBuilder sentencia = new StringBuilder();
		    		 // Nesting order matters: SQL_CONSULTA_UP opens two outer selects, then the
		    		 // filtered base query and its ORDER BY go innermost, then SQL_CONSULTA_DOWN
		    		 // closes them. This way rownum is assigned after sorting rather than before.
		    		 sentencia.append(SQL_CONSULTA_UP);
		    		 sentencia.append(sqlTmp);
		    		 sentencia.append(" order by planillaTotalSalud.Id_Soi_Planilla_Total_Sal \n");
		    		 sentencia.append(SQL_CONSULTA_DOWN);
		    		 ps = (OraclePreparedStatement) conn.prepareStatement(sentencia.toString());
		    		
		    		 if(existeFiltroPlanilla){
		    			 // setLongAtName is the Oracle JDBC named-parameter bind. It binds by the
		    			 // ":" name in the text, not by position, so clause order does not affect
		    			 // binding.
		    			 ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqGenSaludDTO.getIdSoiPlanilla());	 
		    		 }
		    		 
		    		 // Page bounds are inclusive. For numPagina 3 and regPagina 10, regFinal = 30
		    		 // and regInicial = 10*2+1 = 21, so rows 21 to 30 are returned.
		    		 int regFinal = numPagina * regPagina;
		    		 int regInicial = regPagina * (numPagina - 1) + 1;
		    		 // These names must match :regFinal and :regInicial in SQL_CONSULTA_DOWN.
		    		 ps.setIntAtName("regFinal", regFinal);
		    		 ps.setIntAtName("regInicial", regInicial);
		    		 rst = ps.executeQuery();
		    		 // The list is created only after the query succeeds; an empty result yields
		    		 // an empty list, not null.
		    		 collection = new ArrayList<AdministrarPlanillaLiqGenSaludDTO>();
		    		 while (rst.next()) {
		    			 adminPlanillaLiqSalud = new AdministrarPlanillaLiqGenSaludDTO();
					adminPlanillaLiqSalud = bindInformacionPlanillaLiqSalud(rst);
					collection.add(adminPlanillaLiqSalud);
				}
		        } catch (SQLException se) {
		            // Driver errors are rethrown as a general SystemException that carries the
		            // SQLException as its cause.
		            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		        } finally {
		            // Close failures are only logged, so they cannot replace the result or the
		            // exception already in flight. The result set is closed before its statement.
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
		        return collection;	
	}

	/**
	 * Same filtering as the paged overload but with no row window or ORDER BY, so every matching
	 * row is loaded in database order. A null filter DTO is rejected, and a filter with a null id
	 * returns all current rows.
	 */
	public Collection<AdministrarPlanillaLiqGenSaludDTO> consultaLiquidacionSalud(AdministrarPlanillaLiqGenSaludDTO administrarPlanillaLiqGenSaludDTO) throws ApplicationException {
		boolean existeFiltroPlanilla = false;
		Collection<AdministrarPlanillaLiqGenSaludDTO> collection = null;
		AdministrarPlanillaLiqGenSaludDTO adminPlanillaLiqSalud = null;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null; 
		if (administrarPlanillaLiqGenSaludDTO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_GEN_SALUD_NULL);
		}
		
		StringBuilder sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_CONSULTA);
		
		if(administrarPlanillaLiqGenSaludDTO.getIdSoiPlanilla() != null){
			sqlTmp.append(" and planillaTotalSalud.Id_Soi_Planilla = :PIdSoiPlanilla \n");
			existeFiltroPlanilla = true;
		}
		
		
		 /* =========================================================>
		     NO paginacion
		    ========================================================>*/
		        try {
		        	conn = getConnection();
		        	StringBuilder sentencia = new StringBuilder();
		    		 // Only the base query plus the optional filter is sent here; SQL_CONSULTA_UP
		    		 // and SQL_CONSULTA_DOWN are not used.
		    		 sentencia.append(sqlTmp);
		    		
		    		 ps = (OraclePreparedStatement) conn.prepareStatement(sentencia.toString());
		    		
		    		 if(existeFiltroPlanilla){
		    			 ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqGenSaludDTO.getIdSoiPlanilla());	 
		    		 }
		    		 rst = ps.executeQuery();
		    		 collection = new ArrayList<AdministrarPlanillaLiqGenSaludDTO>();
		    		 while (rst.next()) {
		    			 adminPlanillaLiqSalud = new AdministrarPlanillaLiqGenSaludDTO();
					adminPlanillaLiqSalud = bindInformacionPlanillaLiqSalud(rst);
					collection.add(adminPlanillaLiqSalud);
				}
		        } catch (SQLException se) {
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
		        return collection;	
	}
	
	 /* =========================================================>
     bindInformacionPlanillaLiqSalud
    ========================================================>*/
	private AdministrarPlanillaLiqGenSaludDTO bindInformacionPlanillaLiqSalud(ResultSet rst) throws SQLException {
		// Reads each column by its alias label. getLong and getInt return 0 for SQL NULL, so ids,
		// diasMora and numeroAfiliados cannot show a null. getBigDecimal and getString do return
		// null for SQL NULL. The same labels appear in both the plain and paged result sets, so
		// one mapper serves both listing methods.
		AdministrarPlanillaLiqGenSaludDTO informacion = new AdministrarPlanillaLiqGenSaludDTO();
		informacion.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		informacion.setDiasMora(rst.getLong("diasMora"));
		informacion.setTasaMora(rst.getBigDecimal("tasaMora"));
		informacion.setValorMora(rst.getBigDecimal("valorMora"));
		informacion.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		informacion.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		informacion.setNombreAdministradora(rst.getString("nombreAdministradora"));
		informacion.setNombreMostrarAdministradora(rst.getString("nombreMostrarAdministradora"));
		informacion.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		informacion.setNumeroAutorizacionInc(rst.getString("numeroAutorizacionInc"));
		informacion.setValorAutorizacionInc(rst.getBigDecimal("valorAutorizacionInc"));
		informacion.setNumeroAutorizacionLic(rst.getString("numeroAutorizacionLic"));
		informacion.setValorAutorizacionLic(rst.getBigDecimal("valorAutorizacionLic"));
		informacion.setSaldoFavorPlanilla(rst.getBigDecimal("saldoFavorPlanilla"));
		informacion.setSaldoFavorUPC(rst.getBigDecimal("saldoFavorUPC"));
		informacion.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
		informacion.setValorUPC(rst.getBigDecimal("valorUPC"));
		informacion.setValorNetoAportes(rst.getBigDecimal("valorNetoAportes"));
		informacion.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
		informacion.setMoraUPC(rst.getBigDecimal("moraUPC"));
		informacion.setSubtotalAporteCoti(rst.getBigDecimal("subtotalAporteCoti"));
		informacion.setSubtotalAporteUPC(rst.getBigDecimal("subtotalAporteUPC"));
		informacion.setNumeroPlanillaSaldoFavor(rst.getString("numeroPlanillaSaldoFavor"));
		informacion.setPagoCotizacionOblig(rst.getBigDecimal("pagoCotizacionOblig"));
		informacion.setPagoUPC(rst.getBigDecimal("pagoUPC"));
		informacion.setValorFosyga(rst.getBigDecimal("valorFosyga"));
		informacion.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
		informacion.setIdSoiPlanillaTotalSal(rst.getLong("idSoiPlanillaTotalSal"));
		informacion.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
		return informacion;
	}
	
	 /* =========================================================>
     paginacion
    ========================================================>*/
	private final StringBuilder SQL_CONSULTA_UP = new StringBuilder()
			.append("select idSoiPlanilla, \n")
			.append("		diasMora, \n")
			.append("		tasaMora, \n")
			.append("		valorMora, \n")
			.append("		idSoiAdministradora, \n")
			.append("		codigoAdministradora, \n")
			.append("		nombreAdministradora, \n")
			.append("		nombreMostrarAdministradora, \n")
			.append("		numeroIdentificacion, \n")
			.append("		numeroAutorizacionInc, \n")
			.append("		valorAutorizacionInc, \n")
			.append("		numeroAutorizacionLic, \n")
			.append("		valorAutorizacionLic, \n")
			.append("		saldoFavorPlanilla, \n")
			.append("		saldoFavorUPC, \n")
			.append("		valorCotizacionOblg, \n")
			.append("		valorUPC, \n")
			.append("		valorNetoAportes, \n")
			.append("		moraCotizacionOblg, \n")
			.append("		moraUPC, \n")
			.append("		subtotalAporteCoti, \n")
			.append("		subtotalAporteUPC, \n")
			.append("		numeroPlanillaSaldoFavor, \n")
			.append("		pagoCotizacionOblig, \n")
			.append("		pagoUPC, \n")
			.append("		valorFosyga, \n")
			.append("		valorTotalPago, \n")
			.append("		idSoiPlanillaTotalSal, \n")
			.append("		numeroAfiliados  \n")
			.append("from ( select rownum rn, \n")
			.append("		idSoiPlanilla, \n")
			.append("		diasMora, \n")
			.append("		tasaMora, \n")
			.append("		valorMora, \n")
			.append("		idSoiAdministradora, \n")
			.append("		codigoAdministradora, \n")
			.append("		nombreAdministradora, \n")
			.append("		nombreMostrarAdministradora, \n")
			.append("		numeroIdentificacion, \n")
			.append("		numeroAutorizacionInc, \n")
			.append("		valorAutorizacionInc, \n")
			.append("		numeroAutorizacionLic, \n")
			.append("		valorAutorizacionLic, \n")
			.append("		saldoFavorPlanilla, \n")
			.append("		saldoFavorUPC, \n")
			.append("		valorCotizacionOblg, \n")
			.append("		valorUPC, \n")
			.append("		valorNetoAportes, \n")
			.append("		moraCotizacionOblg, \n")
			.append("		moraUPC, \n")
			.append("		subtotalAporteCoti, \n")
			.append("		subtotalAporteUPC, \n")
			.append("		numeroPlanillaSaldoFavor,  \n")
			.append("		pagoCotizacionOblig, \n")
			.append("		pagoUPC, \n")
			.append("		valorFosyga, \n")
			.append("		valorTotalPago, \n")
			.append("		idSoiPlanillaTotalSal, \n")
			.append("		numeroAfiliados  \n")
			.append("from (");

	/**
	 * Closes the subqueries opened by SQL_CONSULTA_UP. The inner level, aliased b, keeps rows with
	 * rownum <= :regFinal and exposes rownum as rn. The outer level keeps rn >= :regInicial. The
	 * lower bound sits one level out because rownum is numbered as rows are kept, so a lower-bound
	 * test on rownum at the same level would match nothing past the first row.
	 */
	private final StringBuilder SQL_CONSULTA_DOWN = new StringBuilder()
			.append(")b where rownum <= :regFinal) where rn >= :regInicial ");
	/* =========================================================>
     count
    ========================================================>*/
	private final StringBuilder SQL_CONSULTA_COUNT = new StringBuilder()
			.append("select count(1) \n")
			.append("from soi_planilla planilla, \n")
			.append("	  soi_planilla_total_sal planillaTotalSalud, \n")
			.append("	  soi_administradora administradora \n")
			.append("where planilla.id_soi_planilla =  planillaTotalSalud.Id_Soi_Planilla and planilla.vigente=1  \n")
			.append("      and administradora.id_soi_administradora = planillaTotalSalud.Id_Soi_Administradora \n");
	
	/**
	 * Counts the rows the listing methods would return for the same filter. It uses
	 * SQL_CONSULTA_COUNT, which repeats the FROM and WHERE of SQL_CONSULTA, so the two must be
	 * changed together for page totals to stay correct. It rejects a null DTO but takes no paging
	 * arguments.
	 */
	public Long consultaLiquidacionSaludCount(AdministrarPlanillaLiqGenSaludDTO administrarPlanillaLiqGenSaludDTO) throws ApplicationException {
		boolean existeFiltroPlanilla = false;
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Connection conn = null; 
		if (administrarPlanillaLiqGenSaludDTO == null) {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.FILTRO_LIQ_GEN_SALUD_NULL);
		}
		
		StringBuilder sqlTmp = new StringBuilder();
		sqlTmp.append(SQL_CONSULTA_COUNT);
		// Same optional clause and bind name as the listing methods, so a given filter DTO is
		// counted and listed over the same set.
		if(administrarPlanillaLiqGenSaludDTO.getIdSoiPlanilla() != null){
			sqlTmp.append(" and planillaTotalSalud.Id_Soi_Planilla = :PIdSoiPlanilla \n");
			existeFiltroPlanilla = true;
		}

		        try {
		        	conn = getConnection();
		        	ps = (OraclePreparedStatement) conn.prepareStatement(sqlTmp.toString());
		        	if(existeFiltroPlanilla){
		    			 ps.setLongAtName("PIdSoiPlanilla", administrarPlanillaLiqGenSaludDTO.getIdSoiPlanilla());	 
		    		 }
					 rst = ps.executeQuery();
				 	// count(1) returns a single row even when nothing matches, giving 0; the 0L
				 	// below is returned only if no row comes back.
				 	if (rst.next()) {
				 		return rst.getLong(1);
				 	}
				 	return 0L;
		        } catch (SQLException se) {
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
