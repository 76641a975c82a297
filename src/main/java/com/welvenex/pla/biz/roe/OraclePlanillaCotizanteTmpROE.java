/*
 * Reads the cotizante rows of a temporary planilla from an Oracle database through named-parameter
 * statements and maps them to transfer objects. Both public queries first look up the current
 * temporary sheet id in soi_planilla (vigente=1). They then query tmp_planilla_czte with that id,
 * binding NULL when none is found, so no rows match. The summary query wraps a filtered,
 * optionally sorted inner SELECT in a rownum window for one page, runs a matching count query, and
 * works out parafiscal, social security and overall totals for each row. The detail query reads
 * one row, and a private mapper splits its pipe-joined "id|code" columns, looks up catalogues and
 * administrators, builds a contribution map per subsystem and decodes a positional novedades
 * string. The summary SQL lives in instance StringBuilders that each call extends and then
 * truncates back to their saved lengths, so calls on one instance must not overlap.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.DepartamentoVO;
import com.welvenex.cfg.biz.model.MunicipioVO;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.type.TipoIdentificacionType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.mngr.PlanillaConsultaCoherence;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.transfer.ResumenCotizantePlanillaFilterDTO;
import com.welvenex.pla.biz.transfer.ResumenPlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubsistemasNovedadType;
import com.welvenex.pla.biz.type.TipoRegistroMNType;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Query object built on CommonROE, whose getConnection() returns the connection passed to the
 * constructor. Each method closes the statements and result sets it opens but leaves the
 * connection open for the caller.
 */
public class OraclePlanillaCotizanteTmpROE extends CommonROE {
	
	/** Object for the log purpose */
	private static final Logger logger = Logger.getLogger(
			OraclePlanillaCotizanteTmpROE.class.getName());
	
	/**
	 * Default constructor
	 * @param conn Connection object
	 */
	public OraclePlanillaCotizanteTmpROE(Connection conn) {
		super(conn);
	}
	
    /**
     * Opening half of the paging wrapper: the middle select numbers the rows of the inner query
     * with rownum as rn, and the outer select later keeps only the rows past the start of the
     * page. It must be followed by an inner query and then by SQLInformacionResumenExternoDown,
     * which closes both parentheses and supplies the two paging placeholders.
     */
    private StringBuilder SQLInformacionResumenExternoUp = new StringBuilder()
    .append("SELECT id_soi_planilla_czte, nombre_tp_documento, numero_identificacion, primer_nombre, segundo_nombre, ")
    .append("\t\tprimer_apellido, segundo_apellido, nombre_tp_cotizante, nombre_subtp_cotizante, ")
    .append("total_ccf, total_icbf, total_sena, total_afp, total_arp, total_eps, aporte_fssol, aporte_fssub, aporte_afp, secuencia ")
    .append(" FROM (SELECT rownum rn, id_soi_planilla_czte, nombre_tp_documento, numero_identificacion, primer_nombre, segundo_nombre, ")
    .append("  \t\t\t\tprimer_apellido, segundo_apellido, nombre_tp_cotizante, nombre_subtp_cotizante, ")
    .append("  \t\t\t\ttotal_ccf, total_icbf, total_sena, total_afp, total_arp, total_eps, aporte_fssol, aporte_fssub, aporte_afp, secuencia ")
    .append(" \t\tFROM (");
    
    /**
     * Closing half: rownum <= :regFinal cuts the numbered rows at the end of the page, and rn >
     * :regInicial drops the rows before it. Rownum is assigned outside the inner query, so any
     * ORDER BY inside the inner query is applied before numbering, and a page is a slice of the
     * sorted list.
     */
    private StringBuilder SQLInformacionResumenExternoDown = new StringBuilder()
    .append(") b WHERE rownum <= :regFinal ) WHERE rn > :regInicial ");
    
    /**
     * Base inner query for the summary, joining each tmp_planilla_czte row to its tmp_planilla
     * header. It ends in an open WHERE clause so that callers can append further AND conditions
     * and an ORDER BY. Its aliases match the column names the wrapper selects; secuencia is
     * returned both as id_soi_planilla_czte and as itself.
     */
    private StringBuilder SQLInformacionResumen = new StringBuilder()
    .append("SELECT  \tc.secuencia id_soi_planilla_czte, c.tp_identificacion as nombre_tp_documento,  ")
    .append("\t\t\tc.numero_identificacion, c.primer_nombre, c.segundo_nombre,  ")
    .append("\t\t\tc.primer_apellido, c.segundo_apellido, c.tp_cotizante as nombre_tp_cotizante,  ")
    .append( "\t\t\tc.subtp_cotizante as nombre_subtp_cotizante, c.aporte_ccf total_ccf,   ")
    .append("\t\t\tc.aporte_icbf total_icbf, c.aporte_sena total_sena, c.aporte_afp total_afp,    ")
    .append( "\t\t\tc.aporte_arp total_arp, c.aporte_eps total_eps, c.aporte_fssol, c.aporte_fssub,     ")
    .append( "\t\t\tc.aporte_afp,c.secuencia       ")
    .append( "FROM tmp_planilla_czte c, tmp_planilla p ")
    .append( "WHERE p.id_tmp_planilla = c.id_soi_planilla ");
    
    /**
     * Count counterpart of SQLInformacionResumen with the same join. It receives the same filters
     * but never the ORDER BY or the paging binds, so it counts every matching row rather than just
     * the page.
     */
    private StringBuilder SQLInformacionResumenCount = new StringBuilder()
    .append("SELECT count(1) ")
    .append( "FROM tmp_planilla_czte c, tmp_planilla p ")
    .append( "WHERE p.id_tmp_planilla = c.id_soi_planilla ");
    
	/**
	 * Consulta el resumen de los cotizantes de la planilla
	 * 
	 * @param resumenCotizantePlanillaFilterDTO filtros de la consulta
	 * @param numPagina numero de pagina
	 * @param numRegs registros por pagina
	 * @return PagedTableDTO<ResumenPlanillaCotizanteDTO>
	 * @throws ApplicationException
	 */
	public PagedTableDTO<ResumenPlanillaCotizanteDTO> consultarResumenCotizantePlanilla(ResumenCotizantePlanillaFilterDTO resumenCotizantePlanillaFilterDTO,
																					  Integer numPagina,
			                                                                          Integer numRegs
																					  ) throws ApplicationException {
		
		
		// Database resources
		OraclePreparedStatement ps = null;
		// The three statements and three result sets declared here are closed in the finally
		// block, each close in its own try, so one failed close does not skip the others.
		ResultSet rst = null;

		OraclePreparedStatement psCount = null;
		ResultSet rstCount = null;
		
		OraclePreparedStatement psPlanillaTmp = null;
		ResultSet rstPlanillaTmp = null;
		StringBuilder sqlTmpPlanilla = new StringBuilder();
		
		Long idTmpPlanilla = null;
		
		// DTO Collection
		PagedTableDTO<ResumenPlanillaCotizanteDTO> resumenPlanillaCotizante= new PagedTableDTO<ResumenPlanillaCotizanteDTO>();
		// The base lengths are saved before any filter is appended. The finally block truncates
		// both shared builders back to them, so the next call starts from the bare query whether
		// this one returned or threw.
		int largoResumen = this.SQLInformacionResumen.length();
		int largoResumenCount = this.SQLInformacionResumenCount.length();
		try{
			// Resolves the temporary sheet id of the current soi_planilla row. Only the first row
			// is read, and idTmpPlanilla stays null when no current row exists.
			sqlTmpPlanilla.append("SELECT id_tmp_planilla FROM soi_planilla WHERE id_soi_planilla = :idSoiPlanilla and vigente=1 ");

			psPlanillaTmp=(OraclePreparedStatement)getConnection().prepareStatement(sqlTmpPlanilla.toString());
			psPlanillaTmp.setLongAtName("idSoiPlanilla", resumenCotizantePlanillaFilterDTO.getIdPlanilla());
			rstPlanillaTmp=psPlanillaTmp.executeQuery();
			if(rstPlanillaTmp.next()){
				idTmpPlanilla=rstPlanillaTmp.getLong("id_tmp_planilla");
			}

			// Each filter is appended in the same order to both builders, so the paged query and
			// the count query always select the same rows.
			this.SQLInformacionResumen.append(" AND p.forma_elaboracion=:forma_elaboracion ");
			this.SQLInformacionResumenCount.append(" AND p.forma_elaboracion=:forma_elaboracion ");

			this.SQLInformacionResumen.append(" AND p.id_tmp_planilla=:id_tmp_planilla ");
			this.SQLInformacionResumenCount.append(" AND p.id_tmp_planilla=:id_tmp_planilla ");

			// Only rows whose correccion_mn is null or 'R' are summarised; rows with any other
			// correction mark are left out of both the page and the count.
			this.SQLInformacionResumen.append(" AND (c.correccion_mn is null or c.correccion_mn='R') ");
			this.SQLInformacionResumenCount.append(" AND (c.correccion_mn is null or c.correccion_mn='R') ");
			
			// consultaNumeroIdentificacion records whether the numero_identificacion placeholder
			// was added, so that it is bound only when it exists in the SQL.
			// consultaRetornaInformacion decides whether any query runs at all.
			boolean consultaNumeroIdentificacion = false;
			boolean consultaRetornaInformacion = true;
			
			//Se verifica que parametro de nroIdentificacion no sea vacio
			// si no es vacio la consulta se filtra por esta informacion
			if(resumenCotizantePlanillaFilterDTO.getNumeroDocumentoCotizante() != null
					&& resumenCotizantePlanillaFilterDTO.getNumeroDocumentoCotizante().trim().length() > 0){
			
				this.SQLInformacionResumen.append(" AND c.numero_identificacion=:numero_identificacion ");
				this.SQLInformacionResumenCount.append(" AND c.numero_identificacion=:numero_identificacion ");
			
				consultaNumeroIdentificacion = true;
			}
			//Si la forma de elaboracion es de archivo No se consulta informacion del cotizante
			else if(resumenCotizantePlanillaFilterDTO.getIdFormaElaboracion().equals(FormaElaboracionType.ARCHIVO.getIdFormaElaboracion())){
				consultaRetornaInformacion = false;
			}
			
			if(consultaRetornaInformacion){
				
				Connection conn = getConnection();
				
				//Inicio codigo para validacion del ordenamiento
				if(resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento() != null
						&& resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().trim().length() > 0){
					
					String orderBase = null;
					
					if(resumenCotizantePlanillaFilterDTO.isAscendente()){
						orderBase = " asc ";
					}
					else{
						orderBase = " desc ";
					}
					
					if ( resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().equalsIgnoreCase("order_nombre")){
						this.SQLInformacionResumen.append(" ORDER BY  c.primer_nombre "+ orderBase + ", c.segundo_nombre "+ orderBase);
					}
					if ( resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().equalsIgnoreCase("order_apellido")){
						this.SQLInformacionResumen.append(" ORDER BY  c.primer_apellido "+ orderBase + ", c.segundo_apellido "+ orderBase);
					}
					if ( resumenCotizantePlanillaFilterDTO.getCampoOrdenamiento().equalsIgnoreCase("order_identificacion")){
						this.SQLInformacionResumen.append(" ORDER BY  c.numero_identificacion "+ orderBase);
					}					
				}
				//Fin de la validacion del ordenamiento	
				
				logger.info(this.SQLInformacionResumen.toString());
				
				// The statement actually executed is the inner query placed between the two
				// wrapper halves, which gives the nested rownum select that the wrapper fields lay
				// out.
				StringBuilder sentence = new StringBuilder()
				.append(this.SQLInformacionResumenExternoUp.toString())
				.append(this.SQLInformacionResumen.toString())
				.append(this.SQLInformacionResumenExternoDown.toString());
				
				ps = (OraclePreparedStatement)conn.prepareStatement(sentence.toString());
				psCount = (OraclePreparedStatement)conn.prepareStatement(SQLInformacionResumenCount.toString());
				
				ps.setIntAtName("forma_elaboracion", resumenCotizantePlanillaFilterDTO.getIdFormaElaboracion() );
				psCount.setIntAtName("forma_elaboracion", resumenCotizantePlanillaFilterDTO.getIdFormaElaboracion() );
				
				// When no temporary sheet was found, id_tmp_planilla is bound to SQL NULL. An
				// equality test against NULL is never true, so the page and the count both come
				// back empty rather than failing.
				if(idTmpPlanilla != null){
					ps.setLongAtName("id_tmp_planilla", idTmpPlanilla);
					psCount.setLongAtName("id_tmp_planilla", idTmpPlanilla);
				}
				else{
					ps.setNullAtName("id_tmp_planilla", Types.NUMERIC);
					psCount.setNullAtName("id_tmp_planilla", Types.NUMERIC);
				}

				if(consultaNumeroIdentificacion){
					// The document number is upper-cased before binding, so only stored values in
					// upper case can match it.
					ps.setStringAtName("numero_identificacion", resumenCotizantePlanillaFilterDTO.getNumeroDocumentoCotizante().toUpperCase() );
					psCount.setStringAtName("numero_identificacion", resumenCotizantePlanillaFilterDTO.getNumeroDocumentoCotizante().toUpperCase() );
				}
				
				// Pages are numbered from 1. For numPagina 3 and numRegs 20, regFinal is 60 and
				// regInicial is 40, so the wrapper returns rows 41 to 60; page 1 gives rows 1 to
				// 20.
				int regFinal = numPagina * numRegs;
				int regInicial = numRegs * (numPagina-1);
				
				ps.setIntAtName("regFinal",  regFinal);
				ps.setIntAtName("regInicial",  regInicial);
				
				rst = ps.executeQuery();
				
				//Se coloca un indice inicial no nulo.
				long indiceCzte = 0;

				// idCotizante is the row's position within this page, starting at 0 on every page,
				// and is not a database key; secuencia carries the row's own identifier.
				while(rst.next()){
					ResumenPlanillaCotizanteDTO resumenPlanillaCotizanteDTO = new ResumenPlanillaCotizanteDTO();
					
					//Se asigna indice de cotizante
					resumenPlanillaCotizanteDTO.setIdCotizante(indiceCzte);
					
					resumenPlanillaCotizanteDTO.setTipoIdentificacion(rst.getString("nombre_tp_documento"));
					resumenPlanillaCotizanteDTO.setNumeroIdentificacion(rst.getString("numero_identificacion"));
					resumenPlanillaCotizanteDTO.setSecuencia(rst.getLong("secuencia"));
					
					// Concatenar nombres del cotizante
					StringBuilder nombre = new StringBuilder();
					// Name parts are joined with one space. Because the space is added together
					// with the second part, a null primer_nombre and a segundo_nombre of "ANA"
					// give " ANA", while two nulls give an empty string. Apellidos follow the same
					// rule.
					if(rst.getString("primer_nombre") != null){
						nombre.append(rst.getString("primer_nombre"));
					}
					if(rst.getString("segundo_nombre") != null){
						nombre.append(" ");
						nombre.append(rst.getString("segundo_nombre"));
					}
					resumenPlanillaCotizanteDTO.setNombre(nombre.toString());
					
					// Concatenar apellidos del cotizante
					StringBuilder apellido = new StringBuilder();
					if(rst.getString("primer_apellido") != null){
						apellido.append(rst.getString("primer_apellido"));
					}
					if(rst.getString("segundo_apellido") != null){
						apellido.append(" ");
						apellido.append(rst.getString("segundo_apellido"));
					}
	
					resumenPlanillaCotizanteDTO.setApellido(apellido.toString());
	
					resumenPlanillaCotizanteDTO.setTipoCotizante(rst.getString("nombre_tp_cotizante"));
					resumenPlanillaCotizanteDTO.setSubtipoCotizante(rst.getString("nombre_subtp_cotizante"));
					
					// Total SENA
					if(rst.getBigDecimal("total_sena") != null) resumenPlanillaCotizanteDTO.setSena(rst.getBigDecimal("total_sena"));
					else resumenPlanillaCotizanteDTO.setSena(BigDecimal.ZERO);
					
					// Total CCF
					if(rst.getBigDecimal("total_ccf") != null) resumenPlanillaCotizanteDTO.setCcf(rst.getBigDecimal("total_ccf"));
					else resumenPlanillaCotizanteDTO.setCcf(BigDecimal.ZERO);
					
					// Total ICBF
					if(rst.getBigDecimal("total_icbf") != null) resumenPlanillaCotizanteDTO.setIcbf(rst.getBigDecimal("total_icbf"));
					else resumenPlanillaCotizanteDTO.setIcbf(BigDecimal.ZERO);
					
					// Total PF
					BigDecimal total_pf = BigDecimal.valueOf(0);
					// Null amounts have already been replaced by zero, so these sums never meet a
					// null. Total parafiscales is ICBF + SENA + CCF; for example, 10 + 20 + 40
					// gives 70.
					total_pf = total_pf.add(resumenPlanillaCotizanteDTO.getIcbf());
					total_pf = total_pf.add(resumenPlanillaCotizanteDTO.getSena());
					total_pf = total_pf.add(resumenPlanillaCotizanteDTO.getCcf()); 	
					resumenPlanillaCotizanteDTO.setTotalParafiscales(total_pf);
					
					// Total AFP
					if(rst.getBigDecimal("aporte_afp") != null) resumenPlanillaCotizanteDTO.setPension(rst.getBigDecimal("aporte_afp"));
					else resumenPlanillaCotizanteDTO.setPension(BigDecimal.ZERO);
					
					// Total FSP
					BigDecimal fssol = BigDecimal.valueOf(0);
					// The two FSP parts default to zero when null and are summed into fsp. That
					// sum is kept apart and enters neither subtotal nor the overall total.
					if(rst.getBigDecimal("aporte_fssol") != null) fssol = rst.getBigDecimal("aporte_fssol");
					
					BigDecimal fssub = BigDecimal.valueOf(0);
					if(rst.getBigDecimal("aporte_fssub") != null) fssub = rst.getBigDecimal("aporte_fssub");
					
					BigDecimal totalFsp = fssol.add(fssub);
					resumenPlanillaCotizanteDTO.setFsp(totalFsp);
					
					// Total EPS
					if(rst.getBigDecimal("total_eps") != null) resumenPlanillaCotizanteDTO.setSalud(rst.getBigDecimal("total_eps"));
					else resumenPlanillaCotizanteDTO.setSalud(BigDecimal.ZERO);
					
					// Total ARP
					if(rst.getBigDecimal("total_arp") != null) resumenPlanillaCotizanteDTO.setArp(rst.getBigDecimal("total_arp"));
					else resumenPlanillaCotizanteDTO.setArp(BigDecimal.ZERO);
					
					// Total SS
					BigDecimal total_ss = BigDecimal.valueOf(0);
					// Total seguridad social is ARP + pension (read from aporte_afp) + salud; for
					// example, 5 + 100 + 80 gives 185. With the parafiscal 70 from above, the
					// overall total set just below is 255.
					total_ss = total_ss.add(resumenPlanillaCotizanteDTO.getArp());
					total_ss = total_ss.add(resumenPlanillaCotizanteDTO.getPension());
					total_ss = total_ss.add(resumenPlanillaCotizanteDTO.getSalud());
					resumenPlanillaCotizanteDTO.setTotalSeguridadSocial(total_ss);
					
					// Total
					BigDecimal valorTotal = total_pf.add(total_ss);
					resumenPlanillaCotizanteDTO.setTotalAportes(valorTotal);
					
					resumenPlanillaCotizante.add(resumenPlanillaCotizanteDTO);
					//Se incrementa indice para el siguiente cotizante
					indiceCzte++;
					
				}
				// The count runs after the page has been read and fills numeroRegistros with the
				// number of all matching rows, which the caller can combine with numRegs to derive
				// the page count.
				rstCount = psCount.executeQuery();
				if(rstCount.next()){
					resumenPlanillaCotizante.setNumeroRegistros(rstCount.getLong(1));
				}				
			}
		
			
		}catch (SQLException se){
			// SQL failures are wrapped in SystemException with the general code. The finally block
			// still resets the builders and closes every resource that was opened.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally { 
			// The reset is done here rather than at the end of the try, so appended filters and
			// ORDER BY clauses never carry over into a later call, even after an exception.
			this.SQLInformacionResumen.setLength(largoResumen);
			this.SQLInformacionResumenCount.setLength(largoResumenCount);
			if (rstPlanillaTmp != null) {
				try { rstPlanillaTmp.close(); } catch (SQLException se) { logger.warn(se); }
			}
			if (psPlanillaTmp != null) {
				try { psPlanillaTmp.close(); } catch (SQLException se) { logger.warn(se); }
			}
			if (rst != null) {
				try { rst.close(); } catch (SQLException se) { logger.warn(se); }
			}
			if (rstCount != null) {
				try { rstCount.close(); } catch (SQLException se) { logger.warn(se); }
			}
			if (ps != null) {
				try { ps.close(); } catch (SQLException se) { logger.warn(se); }
			} 		
			if (psCount != null) {
				try { psCount.close(); } catch (SQLException se) { logger.warn(se); }
			}
		}
		
		return resumenPlanillaCotizante;

	}
	
    
    /**
     * Detail query over the columns of a tmp_planilla_czte row, filtered by temporary sheet;
     * consultarPlanillaCotizante appends the identification type, number and secuencia conditions
     * before preparing it. tp_identificacion, tp_cotizante, subtp_cotizante, departamento and
     * municipio hold pipe-joined values that extraerInformacionCotizanteDTO splits. novedades
     * holds the positional string that consultarNovedades reads.
     */
    private StringBuilder SQLInformacionCotizante = new StringBuilder()
	.append("SELECT  a.secuencia, ")
	.append( "                  a.tp_identificacion as tp_identificacion, ")
	.append( "                  a.id_soi_planilla, ")
	.append( "                  a.numero_identificacion, ")
	.append( "                  a.tp_cotizante as tp_cotizante, ")
	.append( "                  a.subtp_cotizante,  ")
	.append( "                  a.subtp_cotizante_ext, ")
	.append( "                  a.departamento, ")
	.append( "                  a.municipio, ")
	.append( "                  a.primer_nombre, ")
	.append( "                  a.primer_apellido, ")
	.append( "                  a.segundo_nombre, ")
	.append( "                  a.segundo_apellido, ")
	.append( "                  a.salario, ")
	.append( "                  a.salario_integral, ")
	.append( "                  a.cod_administradora_ccf, ")
	.append( "                  a.numero_dias_ccf, ")
	.append( "                  a.ibc_ccf, ")
	.append( "                  a.tarifa_ccf, ")
	.append( "                  a.aporte_ccf, ")
	.append( "                  a.cod_administradora_sena, ")
	.append( "                  a.numero_dias_sena, ")
	.append( "                  a.ibc_sena, ")
	.append( "                  a.tarifa_sena,")
	.append( "                  a.aporte_sena,")
	.append( "                  a.cod_administradora_icbf, ")
	.append( "                  a.numero_dias_icbf, ")
	.append( "                  a.ibc_icbf,")
	.append( "                  a.tarifa_icbf,")
	.append( "                  a.aporte_icbf, ")
	.append( "                  a.cod_administradora_esap,")
	.append( "                  a.nro_dias_esap, ")
	.append( "                  a.ibc_esap,")
	.append( "                  a.tarifa_esap,")
	.append( "                  a.aporte_esap,")
	.append( "                  a.cod_administradora_men, ")
	.append( "                  a.numero_dias_men, ")
	.append( "                  a.ibc_men,")
	.append( "                  a.tarifa_men,")
	.append( "                  a.aporte_men, ")
	.append( "                  a.cod_administradora_afp,")
	.append( "                  a.numero_dias_afp, ")
	.append( "                  a.ibc_afp,")
	.append( "                  a.tarifa_afp,")
	.append( "                  a.aporte_afp,")
	.append( "                  a.numero_dias_fssol,")
	.append( "                  a.ibc_fssol, ")
	.append( "                  a.tarifa_fssol,")
	.append( "                  a.aporte_fssol,")
	.append( "                  a.numero_dias_fssub,")
	.append( "                  a.ibc_fssub, ")
	.append( "                  a.tarifa_fssub,")
	.append( "                  a.aporte_fssub,")
	.append( "                  a.cod_administradora_eps, ")
	.append( "                  a.numero_dias_eps,")
	.append( "                  a.ibc_eps,")
	.append( "                  a.tarifa_eps,")
	.append( "                  a.upc_eps,")
	.append( "                  a.aporte_eps, ")
	.append( "                  a.nro_autorizacion_ige,")
	.append( "                  a.vlr_autorizacion_ige,")
	.append( "                  a.nro_autorizacion_lma, ")
	.append( "                  a.vlr_autorizacion_lma,")
	.append( "                  a.cod_administradora_arp, ")
	.append( "                  a.centro_trabajo,")
	.append( "                  a.numero_dias_arp,")
	.append( "                  a.ibc_arp,")
	.append( "                  a.riesgo_clase,")
	.append( "                  a.tarifa_arp,")
	.append( "                  a.aporte_arp, ")
	.append( "                  a.correccion_mn,  ")
	.append( "                  a.cotizante_ley1607, ")
	.append( "                  a.novedades ")
	.append( "          FROM tmp_planilla_czte a ")
	.append( "          WHERE a.id_soi_planilla = :idTmpPlanilla");

	
	
	/**
	 * Consulta la informacion detallada del cotizante de la planilla
	 * 
	 * @param idSoiPlanilla
	 * @param codTpIdentificacion
	 * @param numeroIdentificacion
	 * @param secuencia
	 * @return PlanillaCotizanteDTO
	 * @throws ApplicationException
	 */
	public PlanillaCotizanteDTO consultarPlanillaCotizante(Long idSoiPlanilla,
			                                              String codTpIdentificacion,
			                                              String numeroIdentificacion,
			                                              Long secuencia			
			                                              ) throws ApplicationException {
		
		// Database resources
		OraclePreparedStatement ps = null;
		// The statements and result sets opened in this method are closed in the finally block;
		// the connection itself is left open.
		ResultSet rst = null;
		
		OraclePreparedStatement psPlanillaTmp = null;
		Long idTmpPlanilla = null;
		ResultSet rstPlanillaTmp = null;
		
		StringBuilder tpIdentificacionFiltro = new StringBuilder();
		StringBuilder sqlTmpPlanilla = new StringBuilder();
		
		TipoIdentificacionType tpIdent = null;
		
		// esPlanillaN becomes true when the row read carries any correccion_mn mark. It triggers
		// the A/C attachment after the read.
		boolean esPlanillaN=false;
		
		PlanillaCotizanteDTO planillaCotizanteDTO = null,planillaCotizanteADTO=null,planillaCotizanteCDTO=null;
		
		String correccion = null;
		
		try{
			
			Connection conn = getConnection();
			
			// As in the summary, the current temporary sheet id is resolved first. When none
			// exists, the idTmpPlanilla placeholder is bound to NULL, the query finds nothing, and
			// the method returns null.
			sqlTmpPlanilla.append("SELECT id_tmp_planilla FROM soi_planilla WHERE id_soi_planilla = :idSoiPlanilla and vigente=1 ");

			psPlanillaTmp=(OraclePreparedStatement)getConnection().prepareStatement(sqlTmpPlanilla.toString());
			psPlanillaTmp.setLongAtName("idSoiPlanilla", idSoiPlanilla);
			rstPlanillaTmp=psPlanillaTmp.executeQuery();
			if(rstPlanillaTmp.next()){
				idTmpPlanilla=rstPlanillaTmp.getLong("id_tmp_planilla");
			}
			
			SQLInformacionCotizante.append(" and a.tp_identificacion = :tpIdentificacion ");
			SQLInformacionCotizante.append(" and a.numero_identificacion = :numeroIdentificacion ");
			SQLInformacionCotizante.append(" and a.secuencia = :secuencia ");
			
			ps=(OraclePreparedStatement)conn.prepareStatement(SQLInformacionCotizante.toString());
			
			if(idTmpPlanilla != null) ps.setLongAtName("idTmpPlanilla", idTmpPlanilla);
			else ps.setNullAtName("idTmpPlanilla", Types.NUMERIC);
			
			// The identification type code is resolved to its type, and the filter is built as the
			// type's id and code joined by a pipe. This matches the pipe-joined form stored in
			// tp_identificacion, so the comparison is against the full stored value.
			tpIdent =TipoIdentificacionType.getTipoIdentificacionXId(codTpIdentificacion);
			
			tpIdentificacionFiltro.append(tpIdent.getIdTpIdentificacion());
			tpIdentificacionFiltro.append("|");
			tpIdentificacionFiltro.append(tpIdent.getCodTpIdentificacion());
			
			ps.setStringAtName("tpIdentificacion", tpIdentificacionFiltro.toString());
			ps.setStringAtName("numeroIdentificacion", numeroIdentificacion);
			ps.setLongAtName("secuencia", secuencia);
			
			// Only the first matching row is read, even if the filters match more than one.
			rst = ps.executeQuery();

			if(rst.next()) {
				correccion = rst.getString("correccion_mn");				
				// A non-null correccion_mn marks a correction row. 'A' also goes to
				// planillaCotizanteADTO and 'C' to planillaCotizanteCDTO; every row, whatever its
				// value, goes to the main DTO.
				if(correccion!=null){
					esPlanillaN=true;
					
					if(correccion.equals("A"))
						planillaCotizanteADTO = extraerInformacionCotizanteDTO(rst);
					else if(correccion.equals("C"))
						planillaCotizanteCDTO = extraerInformacionCotizanteDTO(rst);
					planillaCotizanteDTO = extraerInformacionCotizanteDTO(rst);
				}
				else
					planillaCotizanteDTO = extraerInformacionCotizanteDTO(rst);				
			}
			
			// For a correction row, the main DTO receives the A and C parts. Only one row is read,
			// so at most one of them is set.
			if(esPlanillaN){
				planillaCotizanteDTO.setCotizanteA(planillaCotizanteADTO);
				planillaCotizanteDTO.setCotizanteC(planillaCotizanteCDTO);
			}

			
		}
		catch (SQLException se){
			// SQL errors are wrapped in SystemException with the general code.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		catch (Exception se){
			// Any other exception is wrapped with that same code, including those raised by the
			// catalogue and administrator lookups during mapping.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally{ 
			if (rstPlanillaTmp != null) {
				try { rstPlanillaTmp.close(); } catch (SQLException se) { logger.warn(se); }
			}
			if (psPlanillaTmp != null) {
				try { psPlanillaTmp.close(); } catch (SQLException se) { logger.warn(se); }
			}
			if (rst != null) {
				try { rst.close(); } catch (SQLException se) { logger.warn(se); }
			}
			if (ps != null) {
				try { ps.close(); } catch (SQLException se) { logger.warn(se); }
			} 		
		}
		
		// Returns null when no row matched the filters.
		return planillaCotizanteDTO;
	}
	
	/**
	 * Extrae y asocia la información de cada cotizante, para retornar el objeto con los datos.
	 * 
	 * @param rst registro actual del cotizante
	 * @return PlanillaCotizanteDTO
	 * @throws ApplicationException
	 * @throws SQLException
	 */
	private PlanillaCotizanteDTO extraerInformacionCotizanteDTO(ResultSet rst) throws ApplicationException, SQLException {
	    
		AdministradoraVO administradoraVO = null;

	    // Maps the row the cursor is on without moving it, so the caller must already have called
	    // next(). For correction rows it is called twice on the same row, each time producing a
	    // new, independent DTO that repeats every catalogue and administrator lookup.
	    PlanillaCotizanteDTO planillaCotizanteDTO = new PlanillaCotizanteDTO();
		DatosBasicosCotizanteVO datosBasicosCotizanteVO = new DatosBasicosCotizanteVO();
		
		// idSoiCotizante is always set to 0 here; the row's secuencia is not copied into it.
		planillaCotizanteDTO.setIdSoiCotizante(Long.valueOf("0"));
		
		// Indica si el cotizante esta marcado como cotizante Ley 1607
		Integer cotizanteLey1607 = rst.getInt("cotizante_ley1607");
		// getInt returns 0 for SQL NULL, so the boxed value is never null. The flag is true only
		// when the column holds 1; NULL or any other number gives false.
		if(cotizanteLey1607 != null && cotizanteLey1607.equals(1)){
			planillaCotizanteDTO.setCotizanteLey1607(true);
		}else{
			planillaCotizanteDTO.setCotizanteLey1607(false);
		}
		
		// Salario
		datosBasicosCotizanteVO.setSalario(rst.getBigDecimal("salario"));

		// Integral
		Integer salarioIntegral = rst.getInt("salario_integral");
		// salario_integral follows the same rule: only 1 marks an integral salary, and NULL reads
		// as 0.
		if(salarioIntegral.equals(1)){
			datosBasicosCotizanteVO.setSalarioIntegral(true);
		}
		else{
			datosBasicosCotizanteVO.setSalarioIntegral(false);
		}

		// Primer nombre
		datosBasicosCotizanteVO.setPrimerNombre(rst.getString("primer_nombre"));
		// Segundo nombre
		datosBasicosCotizanteVO.setSegundoNombre(rst.getString("segundo_nombre"));
		// Primer apellido
		datosBasicosCotizanteVO.setPrimerApellido(rst.getString("primer_apellido"));
		// Segundo apellido
		datosBasicosCotizanteVO.setSegundoApellido(rst.getString("segundo_apellido"));
		
		// A fresh coherence service of each kind is created for every mapped row.
		ConfiguracionGeneralConsultaCoherence cfgCoherence = new ConfiguracionGeneralConsultaCoherence();
		PlanillaConsultaCoherence planillaCoherence = new PlanillaConsultaCoherence();
		
		// Departamento
		String[] datosDepartamento = rst.getString("departamento").split("\\|");
		// The column is stored as "id|code" and only the part after the first pipe is used; for
		// example, "7|XY" gives "XY", while a value without a pipe leaves the code empty. The
		// column is split without a null check, so it must not be NULL; municipio,
		// tp_identificacion and tp_cotizante are read the same way below.
		String codDepartamento = "";
		
		if(datosDepartamento.length > 1) {
			codDepartamento=datosDepartamento[1];
		}
		
		// The raw code is stored first so that it survives when the DANE lookup finds nothing. On
		// a hit it is replaced by the catalogue's code, and the id and display name are filled.
		datosBasicosCotizanteVO.setCodDepartamento(codDepartamento);
		DepartamentoVO depto = cfgCoherence.consultarDepartamentoPorCodigoDANE(codDepartamento);
		if(depto != null) {
			datosBasicosCotizanteVO.setCodDepartamento(depto.getCodigo());
			datosBasicosCotizanteVO.setIdDepartamento(depto.getIdSoiDepartamento());
			datosBasicosCotizanteVO.setNombreDepartamento(depto.getNombreMostrar());
		}
		
		// Municipio
		String[] datosMunicipio = rst.getString("municipio").split("\\|");
		String codMunicipio = "";
		
		if(datosMunicipio.length > 1){
			codMunicipio = datosMunicipio[1];
		}
		
		// Municipio follows the department pattern. The catalogue id is narrowed to int when
		// stored.
		datosBasicosCotizanteVO.setCodMunicipio(codMunicipio);
		MunicipioVO municipio = cfgCoherence.consultarMunicipioPorCodigoDANE(codMunicipio);
		if(municipio != null) {
			datosBasicosCotizanteVO.setCodMunicipio(municipio.getCodigo());
			datosBasicosCotizanteVO.setIdMunicipio(municipio.getIdSoiMunicipio().intValue());
			datosBasicosCotizanteVO.setNombreMunicipio(municipio.getNombreMostrar());
		}
		
		// Tipo identificacion
		String[] valorTpIdentificacion = rst.getString("tp_identificacion").split("\\|");
		String codTpIdentificacion="";
		
		if(valorTpIdentificacion.length > 1){
			codTpIdentificacion = valorTpIdentificacion[1];
		}
		
		// All cotizante identification types are fetched and scanned for the first whose code
		// equals the split code. With no match, the three identification fields stay unset.
		Collection<TipoIdentificacionVO> tpsIdentificacion = cfgCoherence.consultarTiposDocumentosCotizantes(null, false);
		
		for(TipoIdentificacionVO tpId : tpsIdentificacion) {
			if(tpId.getCodigo().equals(codTpIdentificacion)) {
				datosBasicosCotizanteVO.setIdTipoIdentificacion(tpId.getIdSoiTpIdentificacion());
				datosBasicosCotizanteVO.setCodTipoIdentificacion(tpId.getCodigo());
				datosBasicosCotizanteVO.setNombreTipoIdentificacion(tpId.getNombreMostrar());
				break;
			}
		}
		
		// Subtipo cotizante extranjeria
		datosBasicosCotizanteVO.setCodSCExtranjeria(rst.getString("subtp_cotizante_ext"));
		
		// Subtipo cotizante
		Collection<SubTipoCotizanteVO> subtiposCotizante = planillaCoherence.consultarSubtipoCotizantes();		
		
		// Subtipo is optional: a NULL column skips the lookup and leaves the subtype fields unset,
		// although the catalogue has already been loaded just above.
		if(rst.getString("subtp_cotizante") != null) {
			String[] valorSubtpCotizante = rst.getString("subtp_cotizante").split("\\|");
			String codSubtpCotizante="";
			
			if(valorSubtpCotizante.length>1){
				codSubtpCotizante = valorSubtpCotizante[1];
			}
			
			for(SubTipoCotizanteVO subtpCotizante : subtiposCotizante) {
				if(subtpCotizante.getCodigo().equals(codSubtpCotizante)) {
					datosBasicosCotizanteVO.setCodSubtipoCotizante(subtpCotizante.getCodigo());
					datosBasicosCotizanteVO.setDscSubTipoCotizante(subtpCotizante.getNombreMostrar());
					datosBasicosCotizanteVO.setIdSubtipoCotizante(subtpCotizante.getIdSoiSubtpCotizante());
					break;
				}
			}
		}
		
		// Tipo Cotizante
		Collection<TipoCotizanteVO> tiposCotizante = planillaCoherence.consultarTipoCotizantes();		
		// Tipo cotizante is matched like the subtype, by the code after the pipe; the first
		// catalogue entry with an equal code wins.
		String[] valorTpCotizante = rst.getString("tp_cotizante").split("\\|");
		String codTpCotizante="";
		
		if(valorTpCotizante.length > 1){
			codTpCotizante = valorTpCotizante[1];
		}
		
		for(TipoCotizanteVO tpCotizante : tiposCotizante) {
			if(tpCotizante.getCodigo().equals(codTpCotizante)) {
				datosBasicosCotizanteVO.setCodTipoCotizante(tpCotizante.getCodigo());
				datosBasicosCotizanteVO.setDscTipoCotizante(tpCotizante.getNombreMostrar());
				datosBasicosCotizanteVO.setIdTipoCotizante(tpCotizante.getIdSoiTpCotizante());
				break;
			}
		}
		
		// Numero Identificacion
		datosBasicosCotizanteVO.setNroIdentificacion(rst.getString("numero_identificacion"));
		
	    // Novedades
		Collection<NovedadDTO> novedades = consultarNovedades(rst.getString("novedades"));
		// The novedades column is decoded into NovedadDTO entries before the contribution map is
		// built. A NULL or empty column yields an empty collection.
		planillaCotizanteDTO.setNovedades(novedades);
		// Mapa de aportes a subsistemas
		Map<TipoSubSistemasType, AporteSubsistemaVO> mapaAportes = new HashMap<TipoSubSistemasType, AporteSubsistemaVO>();
		
		// MINEDU o MEN
		if(rst.getString("cod_administradora_men") != null) {
			// Each subsystem block follows one pattern. It runs only when the row names an
			// administrator code for that subsystem, copies the value, rate and IBC, and enters
			// the map only when the administrator lookup succeeds. A code unknown to the catalogue
			// therefore drops the whole subsystem from the result.
			AporteSubsistemaVO aporteSubsistemaVOMINEDU = new AporteSubsistemaVO();
			aporteSubsistemaVOMINEDU.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_MINEDU);
			aporteSubsistemaVOMINEDU.setCodigoAdministradora(rst.getString("cod_administradora_men"));
			aporteSubsistemaVOMINEDU.setValorAporteSubsistema(rst.getBigDecimal("aporte_men"));
			aporteSubsistemaVOMINEDU.setTarifaSubsistema(rst.getBigDecimal("tarifa_men"));
			aporteSubsistemaVOMINEDU.setIbcSubsistema(rst.getBigDecimal("ibc_men"));
			
			// Days are tested through getBigDecimal because getInt turns NULL into 0. This way a
			// missing day count stays unset instead of becoming zero days.
			if(rst.getBigDecimal("numero_dias_men") != null) {
				aporteSubsistemaVOMINEDU.setNroDiasSubsistema(rst.getInt("numero_dias_men"));
			}
			
			administradoraVO = consultarAdministradoraNovedad(aporteSubsistemaVOMINEDU.getCodigoAdministradora());
			
			if(administradoraVO != null) {
				aporteSubsistemaVOMINEDU.setNombreAdministradora(administradoraVO.getNombre());
				aporteSubsistemaVOMINEDU.setIdAdministradora(administradoraVO.getIdNuevaAdministradora());
				
				// The map is keyed by subsystem type, so it holds one entry per type.
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_MINEDU, aporteSubsistemaVOMINEDU);
			}
		}
		
		// ESAP
		if(rst.getString("cod_administradora_esap") != null) {
			AporteSubsistemaVO aporteSubsistemaVOESAP = new AporteSubsistemaVO();
			aporteSubsistemaVOESAP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ESAP);
			aporteSubsistemaVOESAP.setCodigoAdministradora(rst.getString("cod_administradora_esap"));
			aporteSubsistemaVOESAP.setValorAporteSubsistema(rst.getBigDecimal("aporte_esap"));
			aporteSubsistemaVOESAP.setTarifaSubsistema(rst.getBigDecimal("tarifa_esap"));
			aporteSubsistemaVOESAP.setIbcSubsistema(rst.getBigDecimal("ibc_esap"));
			
			// ESAP reads its day count from nro_dias_esap, matching the name in the column list.
			if(rst.getBigDecimal("nro_dias_esap") != null) {
				aporteSubsistemaVOESAP.setNroDiasSubsistema(rst.getInt("nro_dias_esap"));
			}
			
			administradoraVO = consultarAdministradoraNovedad(aporteSubsistemaVOESAP.getCodigoAdministradora());
			
			if(administradoraVO != null) {
				aporteSubsistemaVOESAP.setNombreAdministradora(administradoraVO.getNombre());
				aporteSubsistemaVOESAP.setIdAdministradora(administradoraVO.getIdNuevaAdministradora());
				
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ESAP, aporteSubsistemaVOESAP);
			}
		}
		
		// ICBF
		if(rst.getString("cod_administradora_icbf") != null) {
			AporteSubsistemaVO aporteSubsistemaVOICBF = new AporteSubsistemaVO();
			aporteSubsistemaVOICBF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ICBF);
			aporteSubsistemaVOICBF.setCodigoAdministradora(rst.getString("cod_administradora_icbf"));
			aporteSubsistemaVOICBF.setValorAporteSubsistema(rst.getBigDecimal("aporte_icbf"));
			aporteSubsistemaVOICBF.setTarifaSubsistema(rst.getBigDecimal("tarifa_icbf"));
			aporteSubsistemaVOICBF.setIbcSubsistema(rst.getBigDecimal("ibc_icbf"));
			
			if(rst.getBigDecimal("numero_dias_icbf") != null) {
				aporteSubsistemaVOICBF.setNroDiasSubsistema(rst.getInt("numero_dias_icbf"));
			}
			
			administradoraVO = consultarAdministradoraNovedad(aporteSubsistemaVOICBF.getCodigoAdministradora());
			
			if(administradoraVO != null) {
				aporteSubsistemaVOICBF.setNombreAdministradora(administradoraVO.getNombre());
				aporteSubsistemaVOICBF.setIdAdministradora(administradoraVO.getIdNuevaAdministradora());
				
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ICBF, aporteSubsistemaVOICBF);
			}
		}
		
		// SENA
		if(rst.getString("cod_administradora_sena") != null) {
			AporteSubsistemaVO aporteSubsistemaVOSENA = new AporteSubsistemaVO();
			aporteSubsistemaVOSENA.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SENA);
			aporteSubsistemaVOSENA.setCodigoAdministradora(rst.getString("cod_administradora_sena"));
			aporteSubsistemaVOSENA.setValorAporteSubsistema(rst.getBigDecimal("aporte_sena"));
			aporteSubsistemaVOSENA.setTarifaSubsistema(rst.getBigDecimal("tarifa_sena"));
			aporteSubsistemaVOSENA.setIbcSubsistema(rst.getBigDecimal("ibc_sena"));
			
			if(rst.getBigDecimal("numero_dias_sena") != null) {
				aporteSubsistemaVOSENA.setNroDiasSubsistema(rst.getInt("numero_dias_sena"));
			}
			
			administradoraVO = consultarAdministradoraNovedad(aporteSubsistemaVOSENA.getCodigoAdministradora());
			
			if(administradoraVO != null) {
				aporteSubsistemaVOSENA.setNombreAdministradora(administradoraVO.getNombre());
				aporteSubsistemaVOSENA.setIdAdministradora(administradoraVO.getIdNuevaAdministradora());
				
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SENA, aporteSubsistemaVOSENA);
			}
		}
		
		// CCF
		if(rst.getString("cod_administradora_ccf") != null) {
			AporteSubsistemaVO aporteSubsistemaVOCCF = new AporteSubsistemaVO();
			aporteSubsistemaVOCCF.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_CCF);
			aporteSubsistemaVOCCF.setCodigoAdministradora(rst.getString("cod_administradora_ccf"));
			aporteSubsistemaVOCCF.setValorAporteSubsistema(rst.getBigDecimal("aporte_ccf"));
			aporteSubsistemaVOCCF.setTarifaSubsistema(rst.getBigDecimal("tarifa_ccf"));
			aporteSubsistemaVOCCF.setIbcSubsistema(rst.getBigDecimal("ibc_ccf"));
			
			if(rst.getBigDecimal("numero_dias_ccf") != null) {
				aporteSubsistemaVOCCF.setNroDiasSubsistema(rst.getInt("numero_dias_ccf"));
			}
			
			administradoraVO = consultarAdministradoraNovedad(aporteSubsistemaVOCCF.getCodigoAdministradora());
			
			if(administradoraVO != null) {
				aporteSubsistemaVOCCF.setNombreAdministradora(administradoraVO.getNombre());
				aporteSubsistemaVOCCF.setIdAdministradora(administradoraVO.getIdNuevaAdministradora());
				
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_CCF, aporteSubsistemaVOCCF);
			}
		}
		
		// ARP
		if(rst.getString("cod_administradora_arp") != null) {
			AporteSubsistemaVO aporteSubsistemaVOARP = new AporteSubsistemaVO();
			aporteSubsistemaVOARP.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_ARP);
			aporteSubsistemaVOARP.setValorAporteSubsistema(rst.getBigDecimal("aporte_arp"));
			aporteSubsistemaVOARP.setTarifaSubsistema(rst.getBigDecimal("tarifa_arp"));
			// Besides the common fields, ARP carries the risk class and the work centre. The
			// administrator code is set after them, and the map rule is the same as for the other
			// blocks.
			aporteSubsistemaVOARP.setCodClaseRiesgo(rst.getString("riesgo_clase"));
			aporteSubsistemaVOARP.setIbcSubsistema(rst.getBigDecimal("ibc_arp"));
			
			if(rst.getBigDecimal("numero_dias_arp") != null) {
				aporteSubsistemaVOARP.setNroDiasSubsistema(rst.getInt("numero_dias_arp"));
			}
			
			aporteSubsistemaVOARP.setCentroTrabajo(rst.getString("centro_trabajo"));
			aporteSubsistemaVOARP.setCodigoAdministradora(rst.getString("cod_administradora_arp"));
			administradoraVO = consultarAdministradoraNovedad(aporteSubsistemaVOARP.getCodigoAdministradora());
			
			if(administradoraVO != null) {
				aporteSubsistemaVOARP.setNombreAdministradora(administradoraVO.getNombre());
				aporteSubsistemaVOARP.setIdAdministradora(administradoraVO.getIdNuevaAdministradora());
				
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_ARP, aporteSubsistemaVOARP);
			}
		}
		
		// EPS
		if(rst.getString("cod_administradora_eps") != null) {
			AporteSubsistemaVO aporteSubsistemaVOSALUD = new AporteSubsistemaVO();
			aporteSubsistemaVOSALUD.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SALUD);
			aporteSubsistemaVOSALUD.setCodigoAdministradora(rst.getString("cod_administradora_eps"));
			// EPS also carries the IGE and LMA authorisation numbers and values, copied as they
			// are, including NULLs.
			aporteSubsistemaVOSALUD.setValorAutorizacionLMA(rst.getBigDecimal("vlr_autorizacion_lma"));
			aporteSubsistemaVOSALUD.setNroAutorizacionLMA(rst.getString("nro_autorizacion_lma"));
			aporteSubsistemaVOSALUD.setValorAutorizacionIGE(rst.getBigDecimal("vlr_autorizacion_ige"));
			aporteSubsistemaVOSALUD.setNroAutorizacionIGE(rst.getString("nro_autorizacion_ige"));
			
			// The contribution and UPC values are set only when non-null, so a NULL leaves
			// whatever the VO holds by default.
			if(rst.getBigDecimal("aporte_eps") != null) {
				aporteSubsistemaVOSALUD.setValorAporteSubsistema(rst.getBigDecimal("aporte_eps"));
			}
			
			if(rst.getBigDecimal("upc_eps") != null) {
				aporteSubsistemaVOSALUD.setValorUPC(rst.getBigDecimal("upc_eps"));
			}
			
			aporteSubsistemaVOSALUD.setTarifaSubsistema(rst.getBigDecimal("tarifa_eps"));				
			aporteSubsistemaVOSALUD.setIbcSubsistema(rst.getBigDecimal("ibc_eps"));
			
			if(rst.getBigDecimal("numero_dias_eps") != null) {
				aporteSubsistemaVOSALUD.setNroDiasSubsistema(rst.getInt("numero_dias_eps"));
			}
			
			administradoraVO = consultarAdministradoraNovedad(aporteSubsistemaVOSALUD.getCodigoAdministradora());
			
			if(administradoraVO != null) {
				aporteSubsistemaVOSALUD.setNombreAdministradora(administradoraVO.getNombre());
				aporteSubsistemaVOSALUD.setIdAdministradora(administradoraVO.getIdNuevaAdministradora());
				
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SALUD, aporteSubsistemaVOSALUD);
			}
		}
		
		// Administradoras de Pensiones
		if(rst.getString("cod_administradora_afp") != null) {	
									
			// Pension
			AporteSubsistemaVO aporteSubsistemaVOPENSION= new AporteSubsistemaVO();
			// The pension block differs from the others: the lookup result only replaces the code
			// and name, and the entry is built even when the lookup fails.
			aporteSubsistemaVOPENSION.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_PENSION);
			aporteSubsistemaVOPENSION.setCodigoAdministradora(rst.getString("cod_administradora_afp"));
			
			administradoraVO = consultarAdministradoraNovedad(aporteSubsistemaVOPENSION.getCodigoAdministradora());
			
			if(administradoraVO != null){
				aporteSubsistemaVOPENSION.setCodigoAdministradora(administradoraVO.getCodAdministradora());
				aporteSubsistemaVOPENSION.setNombreAdministradora(administradoraVO.getNombreMostrar());
			}
			
			aporteSubsistemaVOPENSION.setValorAporteSubsistema(rst.getBigDecimal("aporte_afp"));
			aporteSubsistemaVOPENSION.setTarifaSubsistema(rst.getBigDecimal("tarifa_afp"));
			aporteSubsistemaVOPENSION.setIbcSubsistema(rst.getBigDecimal("ibc_afp"));
			// The ternary yields an Integer, so a NULL day count passes null rather than 0.
			aporteSubsistemaVOPENSION.setNroDiasSubsistema(rst.getBigDecimal("numero_dias_afp")!=null ? rst.getInt("numero_dias_afp") : null);				
			// This sets the code back to the raw value from the row, so the code returned by the
			// lookup remains only on the two FSP entries below.
			aporteSubsistemaVOPENSION.setCodigoAdministradora(rst.getString("cod_administradora_afp"));
			
			// Solo se agrega si no son nulos el ID administradora y el valor del aporte.
			if(aporteSubsistemaVOPENSION.getIdAdministradora()!=null && aporteSubsistemaVOPENSION.getValorAporteSubsistema()!=null ){			     
			       mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_PENSION, aporteSubsistemaVOPENSION);
			}
				
			// FSP - Subsistencia
			AporteSubsistemaVO aporteSubsistemaVOFSPSubsistencia = new AporteSubsistemaVO();
			// The FSP subsistence entry is built only inside the AFP block and reuses the pension
			// administrator's name and code when the lookup succeeded. It is added whenever
			// aporte_fssub is non-null, whether or not that lookup succeeded.
			aporteSubsistemaVOFSPSubsistencia.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA);
			aporteSubsistemaVOFSPSubsistencia.setValorAporteSubsistema(rst.getBigDecimal("aporte_fssub"));				
			aporteSubsistemaVOFSPSubsistencia.setTarifaSubsistema(rst.getBigDecimal("tarifa_fssub"));				
			aporteSubsistemaVOFSPSubsistencia.setIbcSubsistema(rst.getBigDecimal("ibc_fssub"));
			
			if(rst.getBigDecimal("numero_dias_fssub") != null) {
				aporteSubsistemaVOFSPSubsistencia.setNroDiasSubsistema(rst.getInt("numero_dias_fssub"));
			}
			
			if(administradoraVO != null){				
				aporteSubsistemaVOFSPSubsistencia.setNombreAdministradora(administradoraVO.getNombre());
				aporteSubsistemaVOFSPSubsistencia.setCodigoAdministradora(administradoraVO.getCodAdministradora());
			}
			
			if(aporteSubsistemaVOFSPSubsistencia.getValorAporteSubsistema()!=null){		
				mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA, aporteSubsistemaVOFSPSubsistencia);
			}
			
			// FSP - Solidaridad
			AporteSubsistemaVO aporteSubsistemaVOFSPSolidaridad = new AporteSubsistemaVO();
			
			// The solidarity entry mirrors the subsistence one, using the fssol columns; both
			// share the AFP administrator found above.
			if(administradoraVO != null){
				aporteSubsistemaVOFSPSolidaridad.setNombreAdministradora(administradoraVO.getNombre());
				aporteSubsistemaVOFSPSolidaridad.setCodigoAdministradora(administradoraVO.getCodAdministradora());
			}
			
			aporteSubsistemaVOFSPSolidaridad.setTipoSubSistemasType(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD);
			aporteSubsistemaVOFSPSolidaridad.setValorAporteSubsistema(rst.getBigDecimal("aporte_fssol"));				
			aporteSubsistemaVOFSPSolidaridad.setTarifaSubsistema(rst.getBigDecimal("tarifa_fssol"));				
			aporteSubsistemaVOFSPSolidaridad.setIbcSubsistema(rst.getBigDecimal("ibc_fssol"));
			aporteSubsistemaVOFSPSolidaridad.setNroDiasSubsistema(rst.getBigDecimal("numero_dias_fssol")!=null ? rst.getInt("numero_dias_fssol") : null);
			
			if(aporteSubsistemaVOFSPSolidaridad.getValorAporteSubsistema()!=null){			     
			       mapaAportes.put(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD, aporteSubsistemaVOFSPSolidaridad);
			}
		}
		// The map is attached as built and may be empty when no subsystem passed its checks.
		planillaCotizanteDTO.setDatosBasicosCotizanteVO(datosBasicosCotizanteVO);
		planillaCotizanteDTO.setAportesSubsistemas(mapaAportes);
		
	    return planillaCotizanteDTO;
	  }
	  
	/**
	 * Retorna objeto de Administradora seleccionado con el codigo
	 * 
	 * @param codAdministradora
	 * @return AdministradoraVO
	 * @throws ApplicationException
	 */
	 private AdministradoraVO consultarAdministradoraNovedad(String codAdministradora) throws ApplicationException{
			
		// A new ConfiguracionPlanillaConsultaCoherence is created on each call and asked for the
		// administrator with consultarAdministradoraPorCodigoSinVigencia. Every caller treats a
		// null result as "not found" and skips the fields it would have filled.
		ConfiguracionPlanillaConsultaCoherence coherence = new ConfiguracionPlanillaConsultaCoherence();
		AdministradoraVO administradoraVO = coherence.consultarAdministradoraPorCodigoSinVigencia(codAdministradora);		 
		
		return administradoraVO;
	}

    
	 /**
	  * Obtiene la asociacion de las novedades para posterior creacion del Objeto
	  * 
	  * @param novedadesCotizate
	  * @return Collection<NovedadDTO>
	  * @throws ApplicationException
	  */
	  private Collection<NovedadDTO> consultarNovedades(String novedadesCotizate)throws ApplicationException {
		  
		  // The novedades string is pipe-separated, and position rather than content selects the
		  // novelty type: 0 ING, 1 RET, 2 TDE, 3 TAE, 4 TDP, 5 TAP, 6 VSP, 7 VST, 8 SLN, 9 COM, 10
		  // IGE, 11 LMA, 12 VAC, 13 AVP, 14 VCT, 15 IRP and 16 COR. A blank slot means that
		  // novelty is absent, and entries are added in position order.
		  Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO>();
		  
		  if (novedadesCotizate == null || novedadesCotizate.length() == 0 ) {
			  return novedades;
		  }
		  
		  // String.split drops trailing empty strings, so "X|" yields a single element, and the
		  // length check in each block keeps shorter arrays from being overrun. For example,
		  // "A||B" yields ["A","","B"]: an ING entry for code A, no RET, and a TDE entry whose
		  // administrator is looked up by B.
		  String[] codigosNovedades = novedadesCotizate.split("\\|");
		  
		  if(codigosNovedades.length > 0 && !codigosNovedades[0].trim().equals("")) {
			  NovedadDTO novedadDTO = new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.INGIngreso);
			  
			  String idTipoIng = codigosNovedades[0];
			  
			  // For ING and RET the slot holds a code that is resolved to a
			  // SubsistemasNovedadType; for slots 2 to 5 it holds an administrator code instead.
			  novedadDTO.setTipoING(SubsistemasNovedadType.getSubsistemaNovedadTypeByCodigoBD(idTipoIng));
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 1 && !codigosNovedades[1].trim().equals("")) {
			  NovedadDTO novedadDTO = new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.RETRetiro);
			  
			  String idTipoRet = codigosNovedades[1];
			  
			  novedadDTO.setTipoRET(SubsistemasNovedadType.getSubsistemaNovedadTypeByCodigoBD(idTipoRet));
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 2 && !codigosNovedades[2].trim().equals("")) {
			  NovedadDTO novedadDTO= new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TDETrasladoDesdeOtraEPS);
			  
			  // A code that the lookup does not find still yields a TDE entry, only without the
			  // administrator code, id and name. TAE, TDP and TAP behave the same way.
			  AdministradoraVO adm = consultarAdministradoraNovedad(codigosNovedades[2]);
			  
			  if(adm != null) {
				  novedadDTO.setCodAdministradora(adm.getCodAdministradora());
				  novedadDTO.setIdAdministradora(adm.getIdSoiAdministradora());
				  novedadDTO.setNombreAdministradora(adm.getNombreMostrar());
			  }
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 3 && !codigosNovedades[3].trim().equals("")) {
			  NovedadDTO novedadDTO= new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TAETrasladoAOtraEPSoEOC);
			  
			  AdministradoraVO adm = consultarAdministradoraNovedad(codigosNovedades[3]);
			  
			  if(adm != null) {
				  novedadDTO.setCodAdministradora(adm.getCodAdministradora());
				  novedadDTO.setIdAdministradora(adm.getIdSoiAdministradora());
				  novedadDTO.setNombreAdministradora(adm.getNombreMostrar());
			  }
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 4 && !codigosNovedades[4].trim().equals("")) {
			  NovedadDTO novedadDTO= new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TDPTrasladoDesdeOtraAdminPensiones);
			  
			  AdministradoraVO adm = consultarAdministradoraNovedad(codigosNovedades[4]);
			  
			  if(adm != null) {
				  novedadDTO.setCodAdministradora(adm.getCodAdministradora());
				  novedadDTO.setIdAdministradora(adm.getIdSoiAdministradora());
				  novedadDTO.setNombreAdministradora(adm.getNombreMostrar());
			  }
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 5 && !codigosNovedades[5].trim().equals("")) {
			  NovedadDTO novedadDTO= new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.TAPTransladoAOtraAdminPensiones);
			  
			  AdministradoraVO adm = consultarAdministradoraNovedad(codigosNovedades[5]);
			  
			  if(adm != null) {
				  novedadDTO.setCodAdministradora(adm.getCodAdministradora());
				  novedadDTO.setIdAdministradora(adm.getIdSoiAdministradora());
				  novedadDTO.setNombreAdministradora(adm.getNombreMostrar());
			  }
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 6 && !codigosNovedades[6].trim().equals("")) {
			  NovedadDTO novedadDTO= new NovedadDTO();
			  // For slots 6 through 9 the text in the slot is not used. Any non-blank text creates
			  // the novelty and attaches a newly created variations collection.
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
			  
			  Collection<VariacionSalarioVO> variaciones = new ArrayList<VariacionSalarioVO>();
			  VariacionSalarioVO variacion = new VariacionSalarioVO();
			  variacion.setDiaFinal(30);
			  variacion.setDiaInicial(1);
			  variacion.setNuevoSalario(Long.valueOf("0"));
			  variacion.setNuevoSalarioEfectivo(Long.valueOf("0"));
			  
			  novedadDTO.setVariacionesVSP(variaciones);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 7 && !codigosNovedades[7].trim().equals("")) {
			  NovedadDTO novedadDTO= new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
			  
			  Collection<VariacionSalarioVO> variaciones = new ArrayList<VariacionSalarioVO>();
			  VariacionSalarioVO variacion = new VariacionSalarioVO();
			  variacion.setDiaFinal(30);
			  variacion.setDiaInicial(1);
			  variacion.setNuevoSalario(Long.valueOf("0"));
			  variacion.setNuevoSalarioEfectivo(Long.valueOf("0"));
			  
			  novedadDTO.setVariacionesVST(variaciones);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 8 && !codigosNovedades[8].trim().equals("")) {
			  NovedadDTO novedadDTO= new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
			  
			  Collection<VariacionSalarioVO> variaciones = new ArrayList<VariacionSalarioVO>();
			  VariacionSalarioVO variacion = new VariacionSalarioVO();
			  variacion.setDiaFinal(30);
			  variacion.setDiaInicial(1);
			  variacion.setNuevoSalario(Long.valueOf("0"));
			  variacion.setNuevoSalarioEfectivo(Long.valueOf("0"));
			  
			  novedadDTO.setVariacionesSLN(variaciones);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 9 && !codigosNovedades[9].trim().equals("")) {
			  NovedadDTO novedadDTO= new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.COMComision);
			  
			  Collection<VariacionSalarioVO> variaciones = new ArrayList<VariacionSalarioVO>();
			  VariacionSalarioVO variacion = new VariacionSalarioVO();
			  variacion.setDiaFinal(30);
			  variacion.setDiaInicial(1);
			  variacion.setNuevoSalario(Long.valueOf("0"));
			  variacion.setNuevoSalarioEfectivo(Long.valueOf("0"));
			  
			  novedadDTO.setVariacionesSLN(variaciones);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 10 && !codigosNovedades[10].trim().equals("")) {
			  NovedadDTO novedadDTO = new NovedadDTO();
			  // IGE, LMA, VAC and IRP get placeholder values: IBC zero and days 0 to 30, plus a
			  // zero percentage for IGE only.
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IGEIncapacidadTemporalPorEnfermedad);
			  
			  novedadDTO.setIbcNovedad(BigDecimal.ZERO);
			  novedadDTO.setPorcentajeIGE(BigDecimal.ZERO);
			  novedadDTO.setDiaInicial(0);
			  novedadDTO.setDiaFinal(30);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 11 && !codigosNovedades[11].trim().equals("")) {
			  NovedadDTO novedadDTO = new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.LMALicenciaDeMaternidadOPaternidad);
			  
			  novedadDTO.setIbcNovedad(BigDecimal.ZERO);
			  novedadDTO.setDiaInicial(0);
			  novedadDTO.setDiaFinal(30);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 12 && !codigosNovedades[12].trim().equals("")) {
			  NovedadDTO novedadDTO = new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VACVacaciones);
			  
			  novedadDTO.setIbcNovedad(BigDecimal.ZERO);
			  novedadDTO.setDiaInicial(0);
			  novedadDTO.setDiaFinal(30);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 13 && !codigosNovedades[13].trim().equals("")) {
			  NovedadDTO novedadDTO = new NovedadDTO();
			  // AVP and VCT carry only their type.
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.AVPAporteVoluntario);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 14 && !codigosNovedades[14].trim().equals("")) {
			  NovedadDTO novedadDTO = new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.VCTVariacionCentrosDeTrabajo);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 15 && !codigosNovedades[15].trim().equals("")) {
			  NovedadDTO novedadDTO = new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional);
			  
			  novedadDTO.setIbcNovedad(BigDecimal.ZERO);
			  novedadDTO.setDiaInicial(0);
			  novedadDTO.setDiaFinal(30);
			  
			  novedades.add(novedadDTO);
		  }
		  
		  if(codigosNovedades.length > 16 && !codigosNovedades[16].trim().equals("")) {
			  NovedadDTO novedadDTO = new NovedadDTO();
			  novedadDTO.setTipoNovedad(NovedadesCotizanteEnPlanillaType.CORCorreccion);
			  
			  // Slot 16 holds a correction code, which is trimmed and resolved to a
			  // TipoRegistroMNType.
			  String codTipoCorreccion = codigosNovedades[16];
			  if(codTipoCorreccion!=null){
				  novedadDTO.setTipoCorreccion(TipoRegistroMNType.getTipoRegistroMNTypeByCodigoBD(codTipoCorreccion.trim()));
			  }
			  
			  novedades.add(novedadDTO);
		  }
		  
		  return novedades;
	  }		  	
	  
}
