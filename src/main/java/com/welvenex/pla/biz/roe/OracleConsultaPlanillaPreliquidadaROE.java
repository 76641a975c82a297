/*
 * Pages through payroll forms (planillas) built by the preliquidator, and counts them using the
 * same filters, through Oracle named bind parameters. Both queries join SOI_PLANILLA with its type
 * and contributor tables and union two sources: planillas linked through bat_pnlla_preliquidada
 * and planillas linked through bat_pnlla_preliq_linea. consultarPlanillaPreliquidada wraps that
 * union in rownum paging and looks up each row's base planilla through OraclePlanillaDAO.
 * consultarCantidadPlanillaPreliquidada sums the counts of the two halves so a caller can work out
 * how many pages there are. Both methods use the connection passed to the constructor and close
 * only their own statement and result set.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.dao.OraclePlanillaDAO;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.PlanillaPreliquidadaDTO;
import com.welvenex.pla.biz.type.FormaElaboracionType;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleConsultaPlanillaPreliquidadaROE extends CommonROE {

	private static final Logger logger = Logger
			.getLogger(OracleConsultaDiasPagoOportuno.class.getName());

	public OracleConsultaPlanillaPreliquidadaROE(Connection conn) {
		super(conn);
	}

	

	/**
	 * Opens two nested selects that SQL_PAGINADO_FINAL closes. The inner select numbers the sorted
	 * union rows with rownum as rn, and the outer select drops rn again. The column aliases listed
	 * here must match those produced by both union halves.
	 */
	private StringBuilder SQL_PAGINADO_INICIAL = new StringBuilder().append(" select planillaPreliq, periodoSalud, codIdentAport, numIdentAport, ")
		.append("        valorTotal, codTipoPlanilla,idPlanillaBase, idEstado from(")
		.append(" select rownum rn,planillaPreliq, periodoSalud, codIdentAport, numIdentAport, ")
		.append("        valorTotal, codTipoPlanilla,idPlanillaBase, idEstado from(");

	/**
	 * First union half: planillas whose id is the preliquidated id in bat_pnlla_preliquidada,
	 * limited to one elaboration form and a creation date range. trunc drops the time of day, so
	 * both ends of the range include whole days. Optional filter conditions are appended straight
	 * after the last condition.
	 */
	private StringBuilder SQL_PRIMERA_PARTE = new StringBuilder()
			.append(" select planilla.numero_asistida  planillaPreliq, ")
			.append("   to_char(planilla.periodo_salud,'YYYY-MM')    periodoSalud, ")
			.append("      apte.codigo_tp_ident_apte codIdentAport, ")
			.append("          apte.numero_ident_apte    numIdentAport, ")
			.append("      planilla.valor_total      valorTotal, ")
			.append("      tpplani.codigo         codTipoPlanilla, ")
			.append("      batpreliq.id_soi_planilla_base idPlanillaBase, planilla.id_estado idEstado ")
			.append("   from bat_pnlla_preliquidada batpreliq, ")
			.append("      SOI_PLANILLA           planilla, ")
			.append("      soi_tp_planilla        tpplani, ")
			.append("      soi_planilla_apte      apte ")
			.append("    where planilla.id_soi_planilla = batpreliq.id_soi_planilla_preliq ")
			.append("   and planilla.id_soi_tp_planilla = tpplani.id_soi_tp_planilla ")
			.append("   and planilla.id_soi_planilla = apte.id_soi_planilla ")
			.append("   and planilla.forma_elaboracion = :formaElaboracion ")
			.append("   and trunc(planilla.fecha_creacion) >= :dateinicio ")
			.append("   and trunc(planilla.fecha_creacion) <= :datefin ");

	/**
	 * union all keeps duplicates, so a planilla reachable through both link tables is listed, and
	 * counted, once per source.
	 */
	private StringBuilder SQL_UNION = new StringBuilder()
			.append("    union all ");

	/**
	 * Second union half, with the same columns and conditions as the first, but reaching the
	 * planilla through the new-planilla id in bat_pnlla_preliq_linea.
	 */
	private StringBuilder SQL_SEGUNDA_PARTE = new StringBuilder()
			.append("    select planilla.numero_asistida  planillaPreliq, ")
			.append("    to_char(planilla.periodo_salud,'YYYY-MM')    periodoSalud, ")
			.append("    apte.codigo_tp_ident_apte codIdentAport, ")
			.append("    apte.numero_ident_apte    numIdentAport, ")
			.append("       planilla.valor_total      valorTotal, ")
			.append("    tpplani.codigo         codTipoPlanilla,  ")
			.append("    batpreliqlinea.id_soi_planilla_base idPlanillaBase, planilla.id_estado idEstado ")
			.append("    from bat_pnlla_preliq_linea batpreliqlinea, ")
			.append("    SOI_PLANILLA           planilla, ")
			.append("    soi_tp_planilla        tpplani, ")
			.append("    soi_planilla_apte      apte ")
			.append("    where planilla.id_soi_planilla = batpreliqlinea.id_soi_planilla_nueva ")
			.append("    and planilla.id_soi_tp_planilla = tpplani.id_soi_tp_planilla ")
			.append("    and planilla.id_soi_planilla = apte.id_soi_planilla ")
			.append("    and planilla.forma_elaboracion = :formaElaboracion ")
			.append("    and trunc(planilla.fecha_creacion) >= :dateinicio ")
			.append("    and trunc(planilla.fecha_creacion) <= :datefin ");
	
	
	/**
	 * Opens sum(cantidad) over an inline view whose first branch counts the first source; the
	 * count method closes the view with ")" after the second branch. Its joins and conditions must
	 * stay in step with SQL_PRIMERA_PARTE, or the total will not match the pages.
	 */
	private StringBuilder SQL_CANTIDAD_PRIMERA_PARTE = new StringBuilder()
			.append(" select sum(cantidad) total from ")
			.append(" (select count(*) cantidad ")			
			.append("   from bat_pnlla_preliquidada batpreliq, ")
			.append("      SOI_PLANILLA           planilla, ")
			.append("      soi_tp_planilla        tpplani, ")
			.append("      soi_planilla_apte      apte ")
			.append("    where planilla.id_soi_planilla = batpreliq.id_soi_planilla_preliq ")
			.append("   and planilla.id_soi_tp_planilla = tpplani.id_soi_tp_planilla ")
			.append("   and planilla.id_soi_planilla = apte.id_soi_planilla ")
			.append("   and planilla.forma_elaboracion = :formaElaboracion ")
			.append("   and trunc(planilla.fecha_creacion) >= :dateinicio ")
			.append("   and trunc(planilla.fecha_creacion) <= :datefin ");
	
	
	/**
	 * Second count branch; it must stay in step with SQL_SEGUNDA_PARTE.
	 */
	private StringBuilder SQL_CANTIDAD_SEGUNDA_PARTE = new StringBuilder()
			.append("    select count(*) cantidad ")
			.append("    from bat_pnlla_preliq_linea batpreliqlinea, ")
			.append("    SOI_PLANILLA           planilla, ")
			.append("    soi_tp_planilla        tpplani, ")
			.append("    soi_planilla_apte      apte ")
			.append("    where planilla.id_soi_planilla = batpreliqlinea.id_soi_planilla_nueva ")
			.append("    and planilla.id_soi_tp_planilla = tpplani.id_soi_tp_planilla ")
			.append("    and planilla.id_soi_planilla = apte.id_soi_planilla ")
			.append("    and planilla.forma_elaboracion = :formaElaboracion ")
			.append("    and trunc(planilla.fecha_creacion) >= :dateinicio ")
			.append("    and trunc(planilla.fecha_creacion) <= :datefin ");		

	/**
	 * Closes the two subqueries opened by SQL_PAGINADO_INICIAL. The union is sorted on all its
	 * columns before rownum is assigned, so each page holds the same rows on every call.
	 */
	private static final String SQL_PAGINADO_FINAL =
			" order by planillaPreliq, idPlanillaBase, codIdentAport, numIdentAport, periodoSalud, valorTotal, codTipoPlanilla, idEstado "
			+ "               ) b           WHERE rownum <= :PRegFinal)   WHERE rn > :PRegInicial ";
	

	/**
	 * Returns one page of the filtered union, with pages numbered from 1 and recPag rows each. The
	 * filter must carry both the start and end dates, since both are dereferenced before the query
	 * runs. Any SQLException is rethrown as a SystemException.
	 */
	public Collection<PlanillaPreliquidadaDTO> consultarPlanillaPreliquidada(
			PlanillaPreliquidadaDTO datosFiltroPlanillaPreliquidada, int numPag, int recPag) throws ApplicationException {

		OraclePreparedStatement ps = null;		
		StringBuilder filter = new StringBuilder();
		ResultSet rst = null;
		Collection<PlanillaPreliquidadaDTO> listaPlanillasPreliquidadas = new ArrayList<PlanillaPreliquidadaDTO>();
		StringBuilder logSQL = new StringBuilder();
		// The StringBuilder constructor copies the field's text, so the shared fragment is not
		// altered by the appends below and stays the same across calls.
		StringBuilder consulta = new StringBuilder(SQL_PAGINADO_INICIAL);	
		// Paging bounds: numPag 3 with recPag 10 gives regInicial 20 and regFinal 30, so rows with
		// rn 21 through 30 come back. numPag 0 gives regFinal 0 and an empty page.
		int regFinal = numPag * recPag;
		int regInicial = (recPag * (numPag - 1));
		
		try {
			Connection conn = this.getConnection();			
			java.sql.Date fechaInicio = new java.sql.Date(datosFiltroPlanillaPreliquidada.getFechaInicialDate().getTime());
			java.sql.Date fechaFin = new java.sql.Date(datosFiltroPlanillaPreliquidada.getFechaFinalDate().getTime());
			consulta.append(SQL_PRIMERA_PARTE);
			// Each optional condition added here has a matching bind further down under the same
			// test. Change both together, or a placeholder will be left without a value.
			if (datosFiltroPlanillaPreliquidada.getTipoPlanilla() != null) {
				filter.append(" and planilla.id_soi_tp_planilla = :idsoitpplanilla ");
			}
			if (datosFiltroPlanillaPreliquidada.getEstado() != null) {
				filter.append(" and planilla.id_estado = :idsoiestado ");
			}
			
			// A null or blank document number adds no condition. When one is present, the value is
			// bound untrimmed.
			if(datosFiltroPlanillaPreliquidada.getNumeroDocumento() != null && !datosFiltroPlanillaPreliquidada.getNumeroDocumento().trim().equalsIgnoreCase("")){
				filter.append(" and apte.numero_ident_apte = :numidaportante ");			
			}

		    // A document type of zero or less means no filter on it.
		    if(datosFiltroPlanillaPreliquidada.getTipoDocumento() > 0){
		    	filter.append(" and apte.ID_SOI_TP_IDENT_APTE = :idTpIdentificacionApte ");
		    }
		    
		    consulta.append(filter);
		    consulta.append(SQL_UNION);
		    consulta.append(SQL_SEGUNDA_PARTE);
		    // The same filter text follows both halves, so every optional criterion applies to
		    // both sources.
		    consulta.append(filter);
		    consulta.append(SQL_PAGINADO_FINAL);

			ps = (OraclePreparedStatement) conn.prepareStatement(consulta.toString());
			
			if (datosFiltroPlanillaPreliquidada.getTipoPlanilla() != null) {
				ps.setIntAtName("idsoitpplanilla", Integer.valueOf(datosFiltroPlanillaPreliquidada.getTipoPlanilla()));
			}
			if (datosFiltroPlanillaPreliquidada.getEstado() != null) {
				ps.setIntAtName("idsoiestado", Integer.valueOf(datosFiltroPlanillaPreliquidada.getEstado()));
			}
			
			if(datosFiltroPlanillaPreliquidada.getNumeroDocumento() != null && !datosFiltroPlanillaPreliquidada.getNumeroDocumento().trim().equalsIgnoreCase("")){
				ps.setStringAtName("numidaportante", datosFiltroPlanillaPreliquidada.getNumeroDocumento());
			}

		    if(datosFiltroPlanillaPreliquidada.getTipoDocumento() > 0){
		    	ps.setIntAtName("idTpIdentificacionApte",datosFiltroPlanillaPreliquidada.getTipoDocumento());
		    }
		    
		    // Mandatory binds: the preliquidator elaboration form and the two dates, which both
		    // union halves reference.
		    ps.setIntAtName("formaElaboracion", FormaElaboracionType.PRELIQUIDADOR.getIdFormaElaboracion());
		    ps.setDateAtName("dateinicio", fechaInicio);
			ps.setDateAtName("datefin", fechaFin);			
			ps.setIntAtName("PRegInicial", regInicial);
			ps.setIntAtName("PRegFinal", regFinal);
			
			rst = ps.executeQuery();			
			// A new DAO on the same connection; every row read below triggers one findByPk lookup
			// for its base planilla.
			OraclePlanillaDAO oraclePlanillaDAO = new OraclePlanillaDAO(this.getConnection());
			PlanillaVO planillaVO = null;
			
			while (rst.next()) {
				PlanillaPreliquidadaDTO planillaPreliquidadaDTO = new PlanillaPreliquidadaDTO();
				planillaVO = new PlanillaVO();
				planillaVO.setIdSoiPlanilla(rst.getLong("idPlanillaBase"));
				// Stores the base planilla's numero asistida, not its id, as planillaBase.
				planillaPreliquidadaDTO.setPlanillaBase(oraclePlanillaDAO.findByPk(planillaVO).getNumeroAsistida());
				planillaPreliquidadaDTO.setPlanillaPreliquidada(rst.getString("planillaPreliq"));
				planillaPreliquidadaDTO.setPeriodoSalud(rst.getString("periodoSalud"));
				planillaPreliquidadaDTO.setCodtpIdentificacionAportante(rst.getString("codIdentAport"));
				planillaPreliquidadaDTO.setNumIdentificacionAportante(rst.getString("numIdentAport"));
				planillaPreliquidadaDTO.setValorTotal(rst.getString("valorTotal"));				
				// If idEstado has no matching EstadoPlanillaType, estadoPlanilla is left unset.
				if(EstadoPlanillaType.getEstadoById(rst.getInt("idEstado")) != null){
					planillaPreliquidadaDTO.setEstadoPlanilla(EstadoPlanillaType.getEstadoById(rst.getInt("idEstado")).getNombre());
				}
				planillaPreliquidadaDTO.setCodTipoPlanilla(rst.getString("codTipoPlanilla"));
				listaPlanillasPreliquidadas.add(planillaPreliquidadaDTO);
			}
			
			// The SQL text is logged at debug only after the rows are read. On SQLException logSQL
			// is still empty, so the error entry carries just the driver message.
			logSQL.append("[OracleConsultaPlanillaPreliquidadaROE.consultarPlanillaPreliquidada(PlanillaPreliquidadaDTO datosFiltroPlanillaPreliquidada)][")
					.append(consulta).append("]");

			logger.debug(logSQL);

		} catch (SQLException se) {
			logger.error(logSQL.append(se.getMessage()), se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			// Closes the result set, then the statement. Close failures are only logged, so they
			// do not replace the method's outcome; the connection is not closed here.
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
		return listaPlanillasPreliquidadas;
	}
	
	
	
	/**
	 * Counts the rows consultarPlanillaPreliquidada would page through for the same filter, by
	 * adding the counts from both sources. The same date preconditions apply, and any SQLException
	 * becomes a SystemException.
	 */
	public Long consultarCantidadPlanillaPreliquidada(PlanillaPreliquidadaDTO datosFiltroPlanillaPreliquidada) throws ApplicationException {

		OraclePreparedStatement ps = null;		
		StringBuilder filter = new StringBuilder();
		ResultSet rst = null;
		StringBuilder logSQL = new StringBuilder();
		StringBuilder consulta = new StringBuilder(SQL_CANTIDAD_PRIMERA_PARTE);	
		Long cantidad = 0L;
		
		try {
			Connection conn = this.getConnection();			
			java.sql.Date fechaInicio = new java.sql.Date(datosFiltroPlanillaPreliquidada.getFechaInicialDate().getTime());
			java.sql.Date fechaFin = new java.sql.Date(datosFiltroPlanillaPreliquidada.getFechaFinalDate().getTime());

			if (datosFiltroPlanillaPreliquidada.getTipoPlanilla() != null) {
				filter.append(" and planilla.id_soi_tp_planilla = :idsoitpplanilla ");
			}
			if (datosFiltroPlanillaPreliquidada.getEstado() != null) {
				filter.append(" and planilla.id_estado = :idsoiestado ");
			}
			
			if(datosFiltroPlanillaPreliquidada.getNumeroDocumento() != null && !datosFiltroPlanillaPreliquidada.getNumeroDocumento().trim().equalsIgnoreCase("")){
				filter.append(" and apte.numero_ident_apte = :numidaportante ");			
			}

		    if(datosFiltroPlanillaPreliquidada.getTipoDocumento() > 0){
		    	filter.append(" and apte.ID_SOI_TP_IDENT_APTE = :idTpIdentificacionApte ");
		    }
		    
		    consulta.append(filter);
		    consulta.append(SQL_UNION);
		    consulta.append(SQL_CANTIDAD_SEGUNDA_PARTE);
		    consulta.append(filter);
		    // Closes the inline view opened by SQL_CANTIDAD_PRIMERA_PARTE.
		    consulta.append(")");

			ps = (OraclePreparedStatement) conn.prepareStatement(consulta.toString());
			
			if (datosFiltroPlanillaPreliquidada.getTipoPlanilla() != null) {
				ps.setIntAtName("idsoitpplanilla", Integer.valueOf(datosFiltroPlanillaPreliquidada.getTipoPlanilla()));
			}
			if (datosFiltroPlanillaPreliquidada.getEstado() != null) {
				ps.setIntAtName("idsoiestado", Integer.valueOf(datosFiltroPlanillaPreliquidada.getEstado()));
			}
			
			if(datosFiltroPlanillaPreliquidada.getNumeroDocumento() != null && !datosFiltroPlanillaPreliquidada.getNumeroDocumento().trim().equalsIgnoreCase("")){
				ps.setStringAtName("numidaportante", datosFiltroPlanillaPreliquidada.getNumeroDocumento());
			}

		    if(datosFiltroPlanillaPreliquidada.getTipoDocumento() > 0){
		    	ps.setIntAtName("idTpIdentificacionApte",datosFiltroPlanillaPreliquidada.getTipoDocumento());
		    }
		    
		    ps.setIntAtName("formaElaboracion", FormaElaboracionType.PRELIQUIDADOR.getIdFormaElaboracion());
		    ps.setDateAtName("dateinicio", fechaInicio);
			ps.setDateAtName("datefin", fechaFin);	
			
			rst = ps.executeQuery();	
			// The sum over the inline view yields a single row, whose total becomes the returned
			// count.
			while (rst.next()) {
				cantidad = rst.getLong("total");
			}
			
			logSQL.append("[OracleConsultaPlanillaPreliquidadaROE.consultarCantidadPlanillaPreliquidada(PlanillaPreliquidadaDTO datosFiltroPlanillaPreliquidada)][")
					.append(consulta).append("]");

			logger.debug(logSQL);

		} catch (SQLException se) {
			logger.error(logSQL.append(se.getMessage()), se);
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
		return cantidad;
	}
}
