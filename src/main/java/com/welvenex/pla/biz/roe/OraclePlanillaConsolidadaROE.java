/*
 * Reads unified planillas, and the planillas grouped under them, from Oracle as paged lists,
 * totals and id lists, exports a stored payment receipt to a file, and changes the vigente flag of
 * one planilla-to-process link. Each query method copies the SQL templates held in the fields into
 * a fresh StringBuilder, so the templates themselves are never changed. Paged methods wrap the
 * query in a rownum window and run a second count statement over the same inner query. Active and
 * pending rows come from parallel table sets, and a constant pnllaActivos column (1 or 0) records
 * which set a row came from. Statements and result sets are closed in finally blocks, and
 * SQLExceptions are rethrown as SystemException.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.EstadoPlanillaConsolidadaType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.model.ProcPnllaUnificaVO;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaUnificadaFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaConsolidadaListadoDTO;
import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Clase que consulta planillas consolidadas de acuerdo a varios filtros, estados etc..., para realizar paginaci?n en BDL
 */
public class OraclePlanillaConsolidadaROE extends CommonROE {

	/**
	 * Used only to log failures while closing result sets, statements or the output file, so a
	 * failed close never replaces the method's result or the exception already being thrown.
	 */
	private static final Logger logger = Logger.getLogger(OraclePlanillaConsolidadaROE.class.getName());

	/**
	 * Hands the connection to CommonROE, and every method gets it back through getConnection().
	 * The methods here close only their own statements and result sets, never the connection, so
	 * it stays owned by the caller.
	 */
	public OraclePlanillaConsolidadaROE(Connection conn) {
        super(conn);
    }
	
/**
 * Active unified planillas joined to their aportante links, so a unified planilla linked to two
 * aportantes yields two rows. The column aliases and their order must match SQL_PAGINADO_INICIAL
 * and buildDTOForSelects. The query ends without a trailing space, which works because every
 * filter fragment begins with whitespace.
 */
private final StringBuilder CONSULTA_PNLLA_CONSOLIDADAS = new StringBuilder()
			.append("	select 	pnlla.id_soi_planilla_unificada idPlanillaUnificada, ")
			.append("			pnlla.numero_planilla, ")
			.append("			decode(pnlla.id_estado,"+EstadoPlanillaType.PAGADA.getIdEstadoPlanilla()+",pnlla.valor_total,(pnlla.valor_total-pnlla.valor_mora)) valor_total, ")
			.append("			pnlla.id_estado, ")
			.append("			nvl(pnlla.fecha_modificacion, pnlla.fecha_creacion) fecha_modificacion, ")
			.append("			pnlla.fecha_pago_efectiva, ")
			.append("			apte.id_soi_aportante, ")
			.append("			1 pnllaActivos ")
			.append("	   from soi_planilla_unificada pnlla, soi_pnlla_unifica_apte apte ")
			.append("	  where pnlla.id_soi_planilla_unificada = apte.id_soi_planilla_unificada ")
			.append("	    and pnlla.vigente = 1");
	
/**
 * Pending counterpart of CONSULTA_PNLLA_CONSOLIDADAS. UNION ALL pairs columns by position, so the
 * order and count of the eight columns must stay identical to the active query. The constant 0 in
 * pnllaActivos marks rows from this branch.
 */
private final StringBuilder CONSULTA_PNLLA_CONSOLIDADAS_PEN = new StringBuilder()
	.append("	select 	pnlla.id_soi_pen_pnlla_union idPlanillaUnificada, ")
	.append("	 		pnlla.numero_planilla, ")
	.append("	 		decode(pnlla.id_estado,"+EstadoPlanillaType.PAGADA.getIdEstadoPlanilla()+",pnlla.valor_total,(pnlla.valor_total-pnlla.valor_mora)) valor_total,")
	.append("	 		pnlla.id_estado, ")
	.append("	 		nvl(pnlla.fecha_modificacion, pnlla.fecha_creacion) fecha_modificacion, ")
	.append("	 		pnlla.fecha_pago_efectiva, ")
	.append("			apte.id_soi_aportante, ")
	.append("	 		0 pnllaActivos ")
	.append("	   from soi_pen_pnlla_union pnlla, soi_pen_pnlla_uni_apte apte ")
	.append("	  where pnlla.Id_Soi_Pen_Pnlla_Union = apte.Id_Soi_Pen_Pnlla_Union ")
	.append("	    and pnlla.vigente = 1");
	
/**
 * Opening of a count wrapper. Each caller appends an inner query and then a closing parenthesis to
 * finish the subquery.
 */
private final StringBuilder COUNT_PNLLA_CONSOLIDADAS = new StringBuilder()
	.append(" select count(1) cantidad from ( ");
	
/**
 * Outer part of the rownum pagination. The innermost FROM ( is filled with the union of the active
 * and pending queries and then closed by SQL_PAGINADO_FINAL. The selected names must match the
 * aliases produced by the inner queries.
 */
private final StringBuilder SQL_PAGINADO_INICIAL = new StringBuilder()
	.append("	SELECT 	idPlanillaUnificada, ")
	.append("			numero_planilla, ")
	.append("			valor_total, ")
	.append("			id_estado, ")
	.append("			fecha_modificacion, ")
	.append("			fecha_pago_efectiva, ")
	.append("			id_soi_aportante ,")
	.append("			pnllaActivos ")
	.append("	   FROM (SELECT rownum rn, ")
	.append("					idPlanillaUnificada, ")
	.append("					numero_planilla, ")
	.append("					valor_total, ")
	.append("					id_estado, ")
	.append("					fecha_modificacion, ")
	.append("					fecha_pago_efectiva, ")
	.append("					id_soi_aportante, ")
	.append("			        pnllaActivos ")
	.append("			   FROM ( ");

/**
 * Rownum is assigned as rows leave the inner query, so it can only be capped from above in the
 * same level. The lower bound is applied one level out on the materialized rn. For example,
 * regInicial 20 and regFinal 30 keep rn 21 through 30.
 */
private final StringBuilder SQL_PAGINADO_FINAL = new StringBuilder()
	.append("	) b WHERE rownum <= :regFinal ) WHERE rn > :regInicial ");

/**
 * Optional filter fragments. Each one names a placeholder, and a caller binds that placeholder
 * only under the same condition that appended the fragment.
 */
private final StringBuilder SQL_NUMERO_PNLLA = new StringBuilder()
	.append("	and pnlla.numero_planilla = :numeroPnlla ");

private final StringBuilder SQL_ESTADO_PNLLA = new StringBuilder()
	.append("	and pnlla.id_estado = :estadoPnlla ");

private final StringBuilder SQL_ID_APORTANTE= new StringBuilder()
	.append("	and apte.id_soi_aportante = :idAportante ");

private final StringBuilder SQL_NUMERO_APORTANTE= new StringBuilder()
	.append("	and apte.Numero_Ident_Apte = :numeroIdentificacion ");

private final StringBuilder SQL_ID_TP_IDENTIFICACION_APORTANTE= new StringBuilder()
	.append("	and apte.id_soi_tp_ident_apte= :idSoiTpIdentificacion ");

/**
 * Filters by payment date. BETWEEN includes both ends, and the bound strings are parsed with the
 * YYYY-MM-DD pattern, so the caller must pass dates in that format.
 */
private final StringBuilder SQL_FECHA_PAGO = new StringBuilder()
	.append("	and to_date(pnlla.fecha_pago_efectiva) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");

/**
 * Filters on the same modification-or-creation date expression that the consolidated queries
 * return as fecha_modificacion.
 */
private final StringBuilder SQL_FECHA_MODIFICACION = new StringBuilder()
	.append("	and to_date(nvl(pnlla.fecha_modificacion, pnlla.fecha_creacion)) between to_date(:fecha_inicio, 'YYYY-MM-DD') and to_date(:fecha_fin, 'YYYY-MM-DD') ");

/**
 * Keeps duplicates and does no sorting, so the active rows and pending rows are simply
 * concatenated.
 */
private final StringBuilder SQL_UNION_ALL = new StringBuilder()
.append("	union all ");

/**
 * Pagination head for the lists of associated planillas. Its thirteen column names must match
 * CONSULTA_PNLLA_ASOCIADAS, CONSULTA_PNLLA_ASOCIADAS_PEN and both by-process queries. It is closed
 * by the same SQL_PAGINADO_FINAL as the consolidated list.
 */
private final StringBuilder SQL_PAGINADO_INICIAL_ASOCIADAS = new StringBuilder()
.append("	SELECT 	numeroPlanilla, ")
.append("			valor_total, ")
.append("			codigo_tp_planilla, ")
.append("			periodo_otros, ")
.append("			periodo_salud, ")
.append("			id_estado, ")
.append("			idPlanilla, ")
.append("			guardada_completamente, ")
.append("			pnllaActivos, ")
.append("		    codigo_tp_ident_apte, ")
.append("			numero_ident_apte, ")
.append("			nombre_aportante, ")
.append("			id_soi_aportante ")
.append("  	   FROM (SELECT rownum rn, ")
.append("					numeroPlanilla, ")
.append("					valor_total, ")
.append("					codigo_tp_planilla, ")
.append("					periodo_otros, ")
.append("					periodo_salud, ")
.append("					id_estado, ")
.append("					idPlanilla, ")
.append("					guardada_completamente, ")
.append("					pnllaActivos, ")
.append("		    		codigo_tp_ident_apte, ")
.append("					numero_ident_apte, ")
.append("					nombre_aportante, ")
.append("					id_soi_aportante ")
.append("			   FROM ( ");

/**
 * Active planillas that belong to one unified planilla, with their aportante data. Modalidad 0
 * takes numero_electronica and any other value takes numero_asistida, so a row with modalidad 1
 * reports its asistida number as numeroPlanilla.
 */
private final StringBuilder CONSULTA_PNLLA_ASOCIADAS = new StringBuilder()
	.append("	select 	decode(sp.modalidad, 0, sp.numero_electronica, sp.numero_asistida) numeroPlanilla, ")
	.append("			sp.valor_total, ")
	.append("			sp.codigo_tp_planilla, ")
	.append("			sp.periodo_otros, ")
	.append("			sp.periodo_salud, ")
	.append("			sp.id_estado, ")
	.append("			sp.id_soi_planilla idPlanilla, ")
	.append("			sp.guardada_completamente, ")
	.append("			1 pnllaActivos, ")
	.append("		    p.codigo_tp_ident_apte, ")
	.append("			p.numero_ident_apte, ")
	.append("			p.nombre_aportante, ")
	.append("			p.id_soi_aportante ")
	.append("	   from soi_planilla sp,soi_planilla_apte p ")
	.append("	  where sp.id_soi_planilla=p.id_soi_planilla ")
	.append("	    and sp.id_soi_planilla_unificada = :idSoiPlanillaUnificada ")
	.append("	    and sp.vigente = 1");
	
	/**
	 * Pending counterpart of CONSULTA_PNLLA_ASOCIADAS, filtered by the union id and by vigente on
	 * the planilla. The placeholder is also named idSoiPlanillaUnificada, so callers bind both
	 * queries the same way.
	 */
	private final StringBuilder CONSULTA_PNLLA_ASOCIADAS_PEN = new StringBuilder()
	.append("	select 	pen.numero_planilla    numeroPlanilla, ")
	.append("			pen.valor_total, ")
	.append("			pen.codigo_tp_planilla, ")
	.append("			pen.periodo_otros, ")
	.append("			pen.periodo_salud, ")
	.append("			pen.id_estado, ")
	.append("			pen.id_soi_pen_pnlla   idPlanilla, ")
	.append("			pen.guardada_completamente, ")
	.append("			0 pnllaActivos, ")
	.append("			p.codigo_tp_ident_apte,")
	.append("			p.numero_ident_apte, ")
	.append("			p.nombre_aportante, ")
	.append("			p.id_soi_aportante ")
	.append("	   from soi_pen_pnlla pen,soi_pen_pnlla_apte p ")
	.append("	  where pen.id_soi_pen_pnlla=p.id_soi_pen_pnlla ")
	.append("	    and pen.id_soi_pen_pnlla_union = :idSoiPlanillaUnificada and pen.vigente = 1 ");
	
/**
 * Reads the receipt blob for one unified planilla and aportante pair. Only the unified row's
 * vigente flag is checked.
 */
private final StringBuilder SQL_CONSULTAR_SOPORTE_PAGO = new StringBuilder()
.append("	  	SELECT u.comprobante_pago")
.append("	  FROM soi_planilla_unificada u, soi_pnlla_unifica_apte a")
.append("	  WHERE u.id_soi_planilla_unificada = a.id_soi_planilla_unificada")
.append("	  AND u.vigente = 1")	
.append("	  AND a.id_soi_planilla_unificada = :id_soi_planilla")
.append("	   AND a.id_soi_aportante = :id_soi_aportante");

/**
 * Active planillas enrolled in a unification process, where both the planilla and its process link
 * must be vigente. The aportante identity and name columns are selected as null to keep the column
 * shape of the associated-list mapping, so those DTO fields are not filled from this query.
 */
private final StringBuilder SQL_CONSULTAR_PLANILLAS_POR_ID_PROCESO_ACT = new StringBuilder()
	.append(" SELECT DECODE(sp.modalidad, 0, sp.numero_electronica, sp.numero_asistida) numeroPlanilla, ")
	.append(" sp.valor_total, ")
	.append(" sp.codigo_tp_planilla, ")
	.append(" sp.periodo_otros, ")
	.append(" sp.periodo_salud, ")
	.append(" sp.id_estado, ")
	.append(" sp.id_soi_planilla idPlanilla, ")
	.append(" sp.guardada_completamente, ")
	.append(" 1  pnllaActivos, ")
	.append(" null  numero_ident_apte, ")
	.append(" null  codigo_tp_ident_apte, ")
	.append(" null  nombre_aportante, ")
	.append(" spa.id_soi_aportante ")
	.append(" FROM soi_planilla sp, ")
	.append(" soi_proc_pnlla_unifica spu, ")
	.append(" soi_planilla_apte spa ")
	.append(" WHERE sp.id_soi_planilla = spu.id_soi_planilla ")
	.append(" AND sp.id_soi_planilla = spa.id_soi_planilla ")
	.append(" AND sp.vigente = 1 ")
	.append(" AND spu.vigente = 1 ")
	.append(" AND spu.id_soi_proceso_unificacio = :idProcesoUnificacion ");

/**
 * Pending variant. pnllaActivos is 0 here, unlike the active query, so mapped rows report pending.
 */
private final StringBuilder SQL_CONSULTAR_PLANILLAS_POR_ID_PROCESO_PEN = new StringBuilder()
	.append(" SELECT sp.numero_planilla numeroPlanilla, ")
	.append(" sp.valor_total, ")
	.append(" sp.codigo_tp_planilla, ")
	.append(" sp.periodo_otros, ")
	.append(" sp.periodo_salud, ")
	.append(" sp.id_estado, ")
	.append(" sp.id_soi_pen_pnlla idPlanilla, ")
	.append(" sp.guardada_completamente, ")
	.append(" 0  pnllaActivos, ")
	.append(" null  numero_ident_apte, ")
	.append(" null  codigo_tp_ident_apte, ")
	.append(" null  nombre_aportante, ")
	.append(" spa.id_soi_aportante ")
	.append(" FROM soi_pen_pnlla sp, ")
	.append(" soi_pen_proc_pnlla_uni spu, ")
	.append(" soi_pen_pnlla_apte spa ")
	.append(" WHERE sp.id_soi_pen_pnlla = spu.id_soi_pen_pnlla ")
	.append(" AND sp.id_soi_pen_pnlla = spa.id_soi_pen_pnlla ")
	.append(" AND spu.vigente = 1")
	.append(" AND spu.soi_pen_proceso_unific = :idProcesoUnificacion and sp.vigente = 1 ");

/**
 * Counts the active planillas linked to a process, under the same join and vigente conditions as
 * SQL_CONSULTAR_PLANILLAS_POR_ID_PROCESO_ACT without the aportante join. Read by the column alias
 * total.
 */
private final StringBuilder SQL_CONTAR_PLANILLAS_PAGO_UNIFICADO_ACT = new StringBuilder()
	.append(" SELECT count(*) as total ")
	.append(" FROM soi_planilla sp, ")
	.append(" soi_proc_pnlla_unifica spu ")
	.append(" WHERE sp.id_soi_planilla = spu.id_soi_planilla ")
	.append(" AND sp.vigente = 1 ")
	.append(" AND spu.vigente = 1 ")
	.append(" AND spu.id_soi_proceso_unificacio = :idProcesoUnificacion ");

/**
 * Pending counterpart of the count above. It applies vigente to both the link row and the
 * planilla.
 */
private final StringBuilder SQL_CONTAR_PLANILLAS_PAGO_UNIFICADO_PEN = new StringBuilder()
	.append(" SELECT count(*) as total ")
	.append(" FROM soi_pen_pnlla sp, ")
	.append(" soi_pen_proc_pnlla_uni spu ")
	.append(" WHERE sp.id_soi_pen_pnlla = spu.id_soi_pen_pnlla ")
	.append(" AND spu.vigente = 1")
	.append(" AND spu.soi_pen_proceso_unific = :idProcesoUnificacion and sp.vigente = 1 ");

/**
 * Soft removal of one planilla from a process: the row is updated rather than deleted, and the
 * pair of process id and planilla id selects it. Kept as a plain String because it is never
 * composed.
 */
private final String SQL_ELIMINAR_PLANILLA_A_CONSOLIDAR_POR_ARCHIVO = "UPDATE SOI_PROC_PNLLA_UNIFICA SET VIGENTE = :vigente WHERE ID_SOI_PROCESO_UNIFICACIO = :idSoiProcesoUnificacio AND ID_SOI_PLANILLA= :idSoiPlanilla";
/**
 * Same filters as the active by-process list, but it returns only the planilla ids, for callers
 * that need no paging or mapping.
 */
private final StringBuilder SQL_CONSULTAR_ID_PLANILLAS_POR_ID_PROCESO_ACT = new StringBuilder()
		.append(" SELECT sp.id_soi_planilla idPlanilla ")
		.append(" FROM soi_planilla sp, ")
		.append(" soi_proc_pnlla_unifica spu ")
		.append(" WHERE sp.id_soi_planilla = spu.id_soi_planilla ")
		.append(" AND sp.vigente = 1 ")
		.append(" AND spu.vigente = 1 ")
		.append(" AND spu.id_soi_proceso_unificacio = :idProcesoUnificacion ");

/**
 * Pending counterpart returning the ids from soi_pen_pnlla.
 */
private final StringBuilder SQL_CONSULTAR_ID_PLANILLAS_POR_ID_PROCESO_PEN = new StringBuilder()
		.append(" SELECT sp.id_soi_pen_pnlla idPlanilla ")
		.append(" FROM soi_pen_pnlla sp, ")
		.append(" soi_pen_proc_pnlla_uni spu ")
		.append(" WHERE sp.id_soi_pen_pnlla = spu.id_soi_pen_pnlla ")
		.append(" AND spu.vigente = 1")
		.append(" AND spu.soi_pen_proceso_unific = :idProcesoUnificacion and sp.vigente = 1 ");

/**
 * Same join and filters as SQL_CONTAR_PLANILLAS_PAGO_UNIFICADO_ACT, but the result is read through
 * the alias cantidad as an int.
 */
private final StringBuilder SQL_COUNT_PLANILLAS_POR_ID_PROCESO_ACT = new StringBuilder()
		.append(" SELECT count(1) cantidad ")
		.append(" FROM soi_planilla sp, ")
		.append(" soi_proc_pnlla_unifica spu ")
		.append(" WHERE sp.id_soi_planilla = spu.id_soi_planilla ")
		.append(" AND sp.vigente = 1 ")
		.append(" AND spu.vigente = 1 ")
		.append(" AND spu.id_soi_proceso_unificacio = :idProcesoUnificacion ");
		
private final StringBuilder SQL_COUNT_PLANILLAS_POR_ID_PROCESO_PEN = new StringBuilder()
			.append(" SELECT count(1) cantidad ")
			.append(" FROM soi_pen_pnlla sp, ")
			.append(" soi_pen_proc_pnlla_uni spu ")
			.append(" WHERE sp.id_soi_pen_pnlla = spu.id_soi_pen_pnlla ")
			.append(" AND spu.vigente = 1")
			.append(" AND spu.soi_pen_proceso_unific = :idProcesoUnificacion and sp.vigente = 1 ");

/**
 * Counts every active planilla carrying this unified id. It applies no vigente condition and no
 * aportante join, unlike CONSULTA_PNLLA_ASOCIADAS.
 */
private final StringBuilder SQL_COUNT_PLANILLAS_ASOCIADAS_POR_ID_UNIFICADA_ACT = new StringBuilder()
				.append(" select count(1) cantidad from soi_planilla sp where sp.id_soi_planilla_unificada = :idSoiUnificada ");
				
/**
 * Pending counterpart, keyed on the union id column of soi_pen_pnlla.
 */
private final StringBuilder SQL_COUNT_PLANILLAS_ASOCIADAS_POR_ID_UNIFICADA_PEN = new StringBuilder()
					.append(" select count(1) cantidad from soi_pen_pnlla sp where sp.id_soi_pen_pnlla_union = :idSoiUnificada ");
	
    /**
     * Metodo que ayuda a consultar planillas consolidas de acuerdo al filtro ingresado
     * @param consultarPlanillaUnificadaFilter
     * @param numPagina
     * @param numRegs
     * @return
     * @throws ApplicationException
     */
    public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarListadoPlanillaConsolidadas(ConsultarPlanillaUnificadaFilterDTO consultarPlanillaUnificadaFilter,Integer numPagina, Integer numRegs) throws ApplicationException {
        // Builds the active and pending queries with the same optional filters, joins them with
        // UNION ALL, and wraps them in the rownum window for one page. A second statement counts
        // the whole unpaged union to give the total. The filter argument must be non-null, and so
        // must numPagina and numRegs, because they are unboxed in the page arithmetic.
        OraclePreparedStatement ps = null;
        OraclePreparedStatement psCount = null;
        ResultSet rst = null;
        ResultSet rstCount = null;
        PlanillaConsolidadaListadoDTO planillaConsolidadaListadoDTO = null;
        PagedTableDTO<PlanillaConsolidadaListadoDTO> pagedTableDTO = new PagedTableDTO<PlanillaConsolidadaListadoDTO>();
        try{
        	StringBuilder sentenceActivos = new StringBuilder();
        	StringBuilder sentencePen = new StringBuilder();
        	StringBuilder sentence = new StringBuilder();
        	StringBuilder sentenceCount = new StringBuilder();
        	sentenceActivos.append(CONSULTA_PNLLA_CONSOLIDADAS);
        	sentencePen.append(CONSULTA_PNLLA_CONSOLIDADAS_PEN);  

            // Every fragment goes into both halves so the two branches of the union filter
            // identically. The bind block below repeats these exact conditions so every
            // placeholder in the text receives a value.
            if(consultarPlanillaUnificadaFilter.getIdSoiAportante()!=null){	 
                sentenceActivos.append(SQL_ID_APORTANTE);
                sentencePen.append(SQL_ID_APORTANTE);  
            }
            if(consultarPlanillaUnificadaFilter.getNumeroDocumetoAportante()!=null){
            	sentenceActivos.append(SQL_NUMERO_APORTANTE);
            	sentencePen.append(SQL_NUMERO_APORTANTE);
            }
            if(consultarPlanillaUnificadaFilter.getIdSoiTpIdentificacionAportante()!=null){
            	sentenceActivos.append(SQL_ID_TP_IDENTIFICACION_APORTANTE);
            	sentencePen.append(SQL_ID_TP_IDENTIFICACION_APORTANTE);
            }
            if(consultarPlanillaUnificadaFilter.getNumeroPlanilla()!=null){
            	sentenceActivos.append(SQL_NUMERO_PNLLA);
            	sentencePen.append(SQL_NUMERO_PNLLA);
            }
            if(consultarPlanillaUnificadaFilter.getEstadoPlanilla()!=null){
            	sentenceActivos.append(SQL_ESTADO_PNLLA);
            	sentencePen.append(SQL_ESTADO_PNLLA);
            }
            // The date range applies only when both ends are given; a single end alone is ignored.
            if(consultarPlanillaUnificadaFilter.getFechaDesde()!=null && consultarPlanillaUnificadaFilter.getFechaHasta()!=null){
            	if(consultarPlanillaUnificadaFilter.getEstadoPlanilla()!=null){
            		// Only the paid-consolidated state filters on the effective payment date. Any
            		// other state, or no state at all, filters on the modification-or-creation
            		// date.
            		if(consultarPlanillaUnificadaFilter.getEstadoPlanilla().getIdEstadoPlanilla().equals(EstadoPlanillaConsolidadaType.PAGADA_CONSOLIDADA.getIdEstadoPlanilla())){
            			sentenceActivos.append(SQL_FECHA_PAGO);
                    	sentencePen.append(SQL_FECHA_PAGO);
            		} else {
                    	sentenceActivos.append(SQL_FECHA_MODIFICACION);
                    	sentencePen.append(SQL_FECHA_MODIFICACION);
            		}
            	}
                else {
                	sentenceActivos.append(SQL_FECHA_MODIFICACION);
                	sentencePen.append(SQL_FECHA_MODIFICACION);
                }
            }
            // The layout becomes pagination head, active query, UNION ALL, pending query,
            // pagination tail, which closes the two parentheses opened by SQL_PAGINADO_INICIAL.
            sentence.append(SQL_PAGINADO_INICIAL);
            sentence.append(sentenceActivos);
            sentence.append(SQL_UNION_ALL);
            sentence.append(sentencePen);
            sentence.append(SQL_PAGINADO_FINAL);
            // The count statement uses the same filtered union without the rownum window, so it
            // reports rows across all pages.
            sentenceCount.append(COUNT_PNLLA_CONSOLIDADAS);
            sentenceCount.append(sentenceActivos);
            sentenceCount.append(SQL_UNION_ALL);
            sentenceCount.append(sentencePen);
            sentenceCount.append(")");
            Connection conn=getConnection();
            // The cast requires the driver to return Oracle statements; the named setXxxAtName
            // binds below depend on it.
            ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
        	psCount = (OraclePreparedStatement) conn.prepareStatement(sentenceCount.toString());
            // Each named placeholder appears once in each half of the union, and one named bind
            // fills both occurrences.
            if(consultarPlanillaUnificadaFilter.getIdSoiAportante()!=null){	 
                ps.setLongAtName("idAportante",consultarPlanillaUnificadaFilter.getIdSoiAportante());
                psCount.setLongAtName("idAportante",consultarPlanillaUnificadaFilter.getIdSoiAportante());
            }
            if(consultarPlanillaUnificadaFilter.getNumeroDocumetoAportante()!=null){
            	ps.setStringAtName("numeroIdentificacion",consultarPlanillaUnificadaFilter.getNumeroDocumetoAportante());
            	psCount.setStringAtName("numeroIdentificacion",consultarPlanillaUnificadaFilter.getNumeroDocumetoAportante());
            }
            if(consultarPlanillaUnificadaFilter.getIdSoiTpIdentificacionAportante()!=null){
            	ps.setLongAtName("idSoiTpIdentificacion", consultarPlanillaUnificadaFilter.getIdSoiTpIdentificacionAportante());
                psCount.setLongAtName("idSoiTpIdentificacion", consultarPlanillaUnificadaFilter.getIdSoiTpIdentificacionAportante());
            }
            if(consultarPlanillaUnificadaFilter.getNumeroPlanilla()!=null){
            	ps.setStringAtName("numeroPnlla", consultarPlanillaUnificadaFilter.getNumeroPlanilla());
                psCount.setStringAtName("numeroPnlla", consultarPlanillaUnificadaFilter.getNumeroPlanilla());
            }
            if(consultarPlanillaUnificadaFilter.getEstadoPlanilla()!=null){
            	ps.setIntAtName("estadoPnlla", consultarPlanillaUnificadaFilter.getEstadoPlanilla().getIdEstadoPlanilla());
                psCount.setIntAtName("estadoPnlla", consultarPlanillaUnificadaFilter.getEstadoPlanilla().getIdEstadoPlanilla());
            }
            if(consultarPlanillaUnificadaFilter.getFechaDesde()!=null && consultarPlanillaUnificadaFilter.getFechaHasta()!=null){
            	// Both dates become strings and are parsed by to_date with YYYY-MM-DD inside the
            	// SQL.
            	final String fechaInicio = CalendarConverter.getDateStringFromCalendar(consultarPlanillaUnificadaFilter.getFechaDesde());
                final String fechaFin = CalendarConverter.getDateStringFromCalendar(consultarPlanillaUnificadaFilter.getFechaHasta());
                ps.setStringAtName("fecha_inicio", fechaInicio);
                psCount.setStringAtName("fecha_inicio", fechaInicio);
                ps.setStringAtName("fecha_fin", fechaFin);
                psCount.setStringAtName("fecha_fin", fechaFin);
            }
            // numPagina is 1-based. For example, page 3 with 10 rows gives regFinal 30 and
            // regInicial 20, which selects rn 21 to 30, and page 1 gives rn 1 to numRegs.
            final int regFinal = numPagina * numRegs;
            final int regInicial = (numRegs * (numPagina - 1));
            // Only the paged statement binds these two values, because the count statement has no
            // such placeholders.
            ps.setIntAtName("regFinal", regFinal);
            ps.setIntAtName("regInicial", regInicial);
            rst = ps.executeQuery();
            while (rst.next()) {
                planillaConsolidadaListadoDTO = new PlanillaConsolidadaListadoDTO();
                buildDTOForSelects(rst, planillaConsolidadaListadoDTO);
                pagedTableDTO.add(planillaConsolidadaListadoDTO);
            }
            // Runs after the page query. Any rows already added stay in the result only if this
            // also succeeds, because a failure here throws.
            rstCount = psCount.executeQuery();
            if (rstCount.next()) {
                pagedTableDTO.setNumeroRegistros(rstCount.getLong(1));
            }
        } catch (SQLException se) {
            // Only SQLException is wrapped. The finally block below still runs and closes whatever
            // was opened.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Each resource is closed in its own try so that one failed close does not leave the
            // others open.
            if (rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
            if (rstCount != null) {
                try {
                    rstCount.close();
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
            if (psCount != null) {
                try {
                    psCount.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }

        return pagedTableDTO;
    }

	/**
	 * Maps one row of the consolidated union. The column names must match the aliases in
	 * SQL_PAGINADO_INICIAL. JDBC getLong and getInt return 0 for SQL NULL, and the state is
	 * resolved through EstadoPlanillaConsolidadaType, not EstadoPlanillaType.
	 */
	private void buildDTOForSelects(ResultSet rst, PlanillaConsolidadaListadoDTO consolidadaListadoDTO) throws SQLException {
        consolidadaListadoDTO.setIdSoiPlanilla(rst.getLong("idPlanillaUnificada"));
        consolidadaListadoDTO.setNumeroPlanilla(rst.getString("numero_planilla"));
        consolidadaListadoDTO.setValorPagado(rst.getBigDecimal("valor_total"));
        consolidadaListadoDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));
        consolidadaListadoDTO.setEstadoPlanilla(EstadoPlanillaConsolidadaType.getEstadoById(rst.getInt("id_estado")));
        consolidadaListadoDTO.setFechaUltimaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_modificacion")));
        // The query constant 1 marks an active row and 0 a pending row, so the flag tells callers
        // which table set the id refers to.
        final int pnllaActivos = rst.getInt("pnllaActivos");
        consolidadaListadoDTO.setPnllaActivos((pnllaActivos==1));
    }
	
	
	
    /**
     * Metodo que ayuda a consultar  las planillas que se asocian en una planilla unificada
     * @param consultarPlanillaUnificadaFilter
     * @param numPagina
     * @param numRegs
     * @return
     * @throws ApplicationException
     */
    public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarListadoPlanillasAsociadas(ConsultarPlanillaUnificadaFilterDTO consultarPlanillaUnificadaFilter,Integer numPagina, Integer numRegs) throws ApplicationException {
        // Lists one page of the planillas grouped under a unified planilla, taken from either the
        // active or the pending tables as the filter's isPnllaActivos selects, plus the total
        // count. The filter must carry getIdSoiPlanillaUnificada, and numPagina and numRegs follow
        // the same 1-based page arithmetic as the consolidated list.
        OraclePreparedStatement ps = null;
        OraclePreparedStatement psCount = null;
        ResultSet rst = null;
        ResultSet rstCount = null;
        PlanillaConsolidadaListadoDTO consultadaDTO = null;
        // Row counter passed to the mapper. It restarts at 1 on every call, so it numbers rows
        // within the returned page, not across pages.
        int cont =1;
        PagedTableDTO<PlanillaConsolidadaListadoDTO> pagedTableDTO = new PagedTableDTO<PlanillaConsolidadaListadoDTO>();
        try{
        	StringBuilder sentence = new StringBuilder();
        	StringBuilder sentenceCount = new StringBuilder();
        	sentence.append(SQL_PAGINADO_INICIAL_ASOCIADAS);
        	// Only one table set is queried here; there is no union, unlike the consolidated list.
        	if(consultarPlanillaUnificadaFilter.isPnllaActivos()){
        		sentence.append(CONSULTA_PNLLA_ASOCIADAS);
        	}else{
        		sentence.append(CONSULTA_PNLLA_ASOCIADAS_PEN);
        	}
        	sentenceCount.append(COUNT_PNLLA_CONSOLIDADAS);
        	if(consultarPlanillaUnificadaFilter.isPnllaActivos()){
        		sentenceCount.append(CONSULTA_PNLLA_ASOCIADAS);
        	}else{
        		sentenceCount.append(CONSULTA_PNLLA_ASOCIADAS_PEN);
        	}
        	sentence.append(SQL_PAGINADO_FINAL);
        	sentenceCount.append(")");
            Connection conn=getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
            psCount = (OraclePreparedStatement) conn.prepareStatement(sentenceCount.toString());
            // Besides the paging bounds, the unified id is the only placeholder in both
            // statements.
            ps.setLongAtName("idSoiPlanillaUnificada", consultarPlanillaUnificadaFilter.getIdSoiPlanillaUnificada());
            psCount.setLongAtName("idSoiPlanillaUnificada", consultarPlanillaUnificadaFilter.getIdSoiPlanillaUnificada());
            final int regFinal = numPagina * numRegs;
            final int regInicial = (numRegs * (numPagina - 1));
            ps.setIntAtName("regFinal", regFinal);
            ps.setIntAtName("regInicial", regInicial);
            rst = ps.executeQuery();
            while (rst.next()) {
            	consultadaDTO = new PlanillaConsolidadaListadoDTO();
                // With 10 rows per page, the first row of page 2 still gets cont 1.
                buildDTOAsociadaForSelects(rst, consultadaDTO,cont);
                pagedTableDTO.add(consultadaDTO);
                cont++;
            }
            rstCount = psCount.executeQuery();
            if (rstCount.next()) {
                pagedTableDTO.setNumeroRegistros(rstCount.getLong(1));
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
            if (rstCount != null) {
                try {
                    rstCount.close();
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
            if (psCount != null) {
                try {
                    psCount.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
        }

        return pagedTableDTO;
    }
   
    
    /**
     * Metodo para consultar el listado de planillas asociadas sin paginaci?n
     * @param consultarPlanillaUnificadaFilter
     * @return
     * @throws ApplicationException
     */
    public Collection<Long> consultarListadoPlanillasAsociadas(ConsultarPlanillaUnificadaFilterDTO consultarPlanillaUnificadaFilter) throws ApplicationException {
    	  // Same selection as the paged overload but without rownum wrapping or a count, and it
    	  // returns only the planilla ids in the order the query yields them. An empty collection
    	  // means no matching rows.
    	  OraclePreparedStatement ps = null;
          ResultSet rst = null;
          Collection<Long> listado = new ArrayList<Long>();  
          try{
          	StringBuilder sentence = new StringBuilder();
          	if(consultarPlanillaUnificadaFilter.isPnllaActivos()){
          		sentence.append(CONSULTA_PNLLA_ASOCIADAS);
          	}else{
          		sentence.append(CONSULTA_PNLLA_ASOCIADAS_PEN);
          	}
              Connection conn=getConnection();
              ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
              ps.setLongAtName("idSoiPlanillaUnificada", consultarPlanillaUnificadaFilter.getIdSoiPlanillaUnificada());
              rst = ps.executeQuery();
              while (rst.next()) {    
            	  // idPlanilla holds id_soi_planilla for active rows and id_soi_pen_pnlla for
            	  // pending ones, so the ids are meaningful only together with the isPnllaActivos
            	  // flag used.
            	  listado.add(rst.getLong("idPlanilla"));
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
    	return listado;	
    }
    
	/**
	 * Maps one row that has the thirteen-column associated-planilla shape, shared by the
	 * unified-id and the by-process queries. The state is resolved with EstadoPlanillaType, since
	 * these are individual planillas.
	 */
	private void buildDTOAsociadaForSelects(ResultSet rst, PlanillaConsolidadaListadoDTO consolidadaListadoDTO,int cont)throws SQLException, ApplicationException {
        consolidadaListadoDTO.setNumeroPlanilla(rst.getString("numeroPlanilla"));
        consolidadaListadoDTO.setValorPagado(rst.getBigDecimal("valor_total"));
        consolidadaListadoDTO.setCodTipoPnlla(rst.getString("codigo_tp_planilla"));
        // Both periods are wrapped in PeriodoType whatever value the converter returns for a null
        // timestamp.
        Calendar periodoOtros = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_otros"));
        consolidadaListadoDTO.setPeriodoNoSalud(new PeriodoType(periodoOtros));
        Calendar periodoSalud = CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodo_salud"));
        consolidadaListadoDTO.setPeriodoSalud(new PeriodoType(periodoSalud));
        consolidadaListadoDTO.setEstadoPlanillaAsociada(EstadoPlanillaType.getEstadoById(rst.getInt("id_estado")));
        consolidadaListadoDTO.setIdSoiPlanilla(rst.getLong("idPlanilla"));
        consolidadaListadoDTO.setGuardadaCompletamente(rst.getInt("guardada_completamente"));
        final int pnllaActivos = rst.getInt("pnllaActivos");
        consolidadaListadoDTO.setPnllaActivos((pnllaActivos==1));
        consolidadaListadoDTO.setCodigoIdentificacionApte(rst.getString("codigo_tp_ident_apte"));
        consolidadaListadoDTO.setNumeroIdentificacionAPte(rst.getString("numero_ident_apte"));
        // The name is set only when present, so a null name, which the by-process queries always
        // return, leaves the DTO's existing value in place.
        if(rst.getString("nombre_aportante")!=null){  
        	consolidadaListadoDTO.setNombreApte(rst.getString("nombre_aportante"));
        }
        consolidadaListadoDTO.setIdSoiAportante(rst.getLong("id_soi_aportante"));
        // Stores the page-relative position computed by the caller.
        consolidadaListadoDTO.setContPlanillas(cont);
    }


	

    /**
     * Writes the receipt blob of a unified planilla and aportante pair to the file at pathNombre
     * and returns that File. It returns null when either id is null, when no row matches, or when
     * the blob column is null.
     */
    public File consultarComprobanteDePago(Long idSoiPlanilla,Long idSoiAportante,final String pathNombre) {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        Blob blob = null;
        File archivoGenerado = null;
        try{
            // This early return happens inside the try, so the finally block still runs, with
            // nothing opened to close.
            if (idSoiPlanilla == null || idSoiAportante==null) {
                return null;
            }
            final Connection conn=getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_CONSULTAR_SOPORTE_PAGO.toString());
            ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
            ps.setLongAtName("id_soi_aportante", idSoiAportante);
            rst = ps.executeQuery();
            // If several rows match, each non-null blob overwrites the same path, so the file ends
            // up with the last row's content.
            while (rst.next()) {   
                    blob = rst.getBlob("COMPROBANTE_PAGO");
                    if(blob!=null){    
                    	archivoGenerado = generarArchivoAlmacenadoEnBlob(blob, idSoiPlanilla, pathNombre);
                    }
            	}       
        } catch (Exception se) {
            // Catching Exception also turns I/O failures from writing the file into
            // SystemException, not only SQL errors.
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
        return archivoGenerado;
    }
    

	/**
	 * Copies the blob's binary stream into pathNombre, creating or truncating the file. The output
	 * stream is closed in finally, and a failed close is only logged, so the File is still
	 * returned.
	 */
	private File generarArchivoAlmacenadoEnBlob(Blob blob, Long idSoiPlanilla,
			final String pathNombre) throws Exception {
	    final InputStream is = blob.getBinaryStream();
	    FileOutputStream fos = null;
	    File archivoGenerado = null;
	    try {
	        archivoGenerado = new File(pathNombre);
	        fos = new FileOutputStream(archivoGenerado);
	        // The copy runs in 1024-byte chunks, and each write uses the count actually read, so
	        // the last partial chunk is not padded.
	        final byte[] b = new byte[1024];
	        int leidos;
	        while ((leidos = is.read(b)) != -1) {
	            fos.write(b, 0, leidos);
	        }
	    }  finally {
	        if (fos != null) {
	            try {
	                fos.close();
	            } catch (Exception e) {
	                  logger.error("Error al cerrar archivo" + archivoGenerado, e);
	              }
	        }
	    }
	    return archivoGenerado;
	}
	    
	 /**
	  * Same paging and counting pattern as the associated list, but the rows come from the
	  * planillas enrolled in a unification process. isActivo picks the active or the pending
	  * tables. Rows map through buildDTOAsociadaForSelects with null aportante identity and name.
	  */
	 public PagedTableDTO<PlanillaConsolidadaListadoDTO> consultarPlanillasXidProcesoUnificacionPaginado(Long idProcesoUnificacion, boolean isActivo,Integer numPagina, Integer numRegs) throws ApplicationException {
	        OraclePreparedStatement ps = null;
	        OraclePreparedStatement psCount = null;
	        ResultSet rst = null;
	        ResultSet rstCount = null;
	        PlanillaConsolidadaListadoDTO consultadaDTO = null;
	        int cont =1;
	        PagedTableDTO<PlanillaConsolidadaListadoDTO> pagedTableDTO = new PagedTableDTO<PlanillaConsolidadaListadoDTO>();
	        try{
	        	StringBuilder sentence = new StringBuilder();
	        	StringBuilder sentenceCount = new StringBuilder();
	        	sentence.append(SQL_PAGINADO_INICIAL_ASOCIADAS);
	        	if(isActivo){
	        		sentence.append(SQL_CONSULTAR_PLANILLAS_POR_ID_PROCESO_ACT);
	        	}else{
	        		sentence.append(SQL_CONSULTAR_PLANILLAS_POR_ID_PROCESO_PEN);
	        	}
	        	// The count wraps the full select list, not a count-only query, and it yields the
	        	// same number of rows as the unpaged inner query.
	        	sentenceCount.append(COUNT_PNLLA_CONSOLIDADAS);
	        	if(isActivo){
	        		sentenceCount.append(SQL_CONSULTAR_PLANILLAS_POR_ID_PROCESO_ACT);
	        	}else{
	        		sentenceCount.append(SQL_CONSULTAR_PLANILLAS_POR_ID_PROCESO_PEN);
	        	}
	        	sentence.append(SQL_PAGINADO_FINAL);
	        	sentenceCount.append(")");
	            final Connection conn=getConnection();
	            ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
	            psCount = (OraclePreparedStatement) conn.prepareStatement(sentenceCount.toString());
	            ps.setLongAtName("idProcesoUnificacion", idProcesoUnificacion);
	            psCount.setLongAtName("idProcesoUnificacion", idProcesoUnificacion);
	            final int regFinal = numPagina * numRegs;
	            final int regInicial = (numRegs * (numPagina - 1));
	            ps.setIntAtName("regFinal", regFinal);
	            ps.setIntAtName("regInicial", regInicial);
	            rst = ps.executeQuery();
	            while (rst.next()) {
	            	consultadaDTO = new PlanillaConsolidadaListadoDTO();
	                buildDTOAsociadaForSelects(rst, consultadaDTO,cont);
	                pagedTableDTO.add(consultadaDTO);
	                cont++;
	            }
	            rstCount = psCount.executeQuery();
	            if (rstCount.next()) {
	                pagedTableDTO.setNumeroRegistros(rstCount.getLong(1));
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
	            if (rstCount != null) {
	                try {
	                    rstCount.close();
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
	            if (psCount != null) {
	                try {
	                    psCount.close();
	                } catch (SQLException se) {
	                    logger.warn(se);
	                }
	            }
	        }

	        return pagedTableDTO;
	    }
	 
	 /**
	  * Counts the planillas enrolled in a unification process in the active or the pending tables.
	  * A count without GROUP BY returns exactly one row, so the result is the count, zero when
	  * nothing matches; null remains only if no row came back.
	  */
	 public Long contarPlanillasProcesoUnificacion(Long idProcesoUnificacion, boolean isActivo) throws ApplicationException {
		 OraclePreparedStatement ps = null;
	        ResultSet rst = null;
	        Long totalPlanillas = null;
	        try{
	        	StringBuilder sentence = new StringBuilder();
	        	if(isActivo){
	        		sentence.append(SQL_CONTAR_PLANILLAS_PAGO_UNIFICADO_ACT);
	        	}else{
	        		sentence.append(SQL_CONTAR_PLANILLAS_PAGO_UNIFICADO_PEN);
	        	}
	            final Connection conn=getConnection();
	            ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
	            ps.setLongAtName("idProcesoUnificacion", idProcesoUnificacion);
	            rst = ps.executeQuery();
	            if (rst.next()) {
	            	totalPlanillas = rst.getLong("total");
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
		return totalPlanillas;	 
	 }
	 
		/**
		 * Metodo para consultar las planillas segun el id de proceso de unificacion sin paginaci?n
		 * @param idProcesoUnificacion
		 * @param isActivo
		 * @return
		 * @throws ApplicationException
		 */
		public Collection<Long> consultarPlanillasXidProcesoUnificacion(Long idProcesoUnificacion, boolean isActivo) throws ApplicationException {
	    	  // Returns the ids of the planillas enrolled in a unification process without paging.
	    	  // isActivo decides whether they are active or pending planilla ids, and an empty
	    	  // collection means none.
	    	  OraclePreparedStatement ps = null;
	          ResultSet rst = null;
	          Collection<Long> listado = new ArrayList<Long>();  
	          try{
	          	StringBuilder sentence = new StringBuilder();
	          	if(isActivo){
	          		sentence.append(SQL_CONSULTAR_ID_PLANILLAS_POR_ID_PROCESO_ACT);
	          	}else{
	          		sentence.append(SQL_CONSULTAR_ID_PLANILLAS_POR_ID_PROCESO_PEN);
	          	}
	              Connection conn=getConnection();
	              ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
	              ps.setLongAtName("idProcesoUnificacion", idProcesoUnificacion);
	              rst = ps.executeQuery();
	              while (rst.next()) {    
	            	  listado.add(rst.getLong("idPlanilla"));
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
	    	return listado;	 
	 
	 }
	 
		/**
		 * Same count as contarPlanillasProcesoUnificacion, but read as an Integer through the
		 * alias cantidad and starting at 0 rather than null.
		 */
		public Integer countPlanillasXidProcesoUnificacion(Long idProcesoUnificacion, boolean isActivo) throws ApplicationException {
			OraclePreparedStatement ps = null;
	        ResultSet rst = null;
	        Integer cantidad = 0;
	         try{
	         	StringBuilder sentence = new StringBuilder();
	         	if(isActivo){
	         		sentence.append(SQL_COUNT_PLANILLAS_POR_ID_PROCESO_ACT);
	         	}else{
	         		sentence.append(SQL_COUNT_PLANILLAS_POR_ID_PROCESO_PEN);
	         	}
	             Connection conn=getConnection();
	             ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
	             ps.setLongAtName("idProcesoUnificacion", idProcesoUnificacion);
	             rst = ps.executeQuery();
	             // The count query returns a single row, so this loop assigns once.
	             while (rst.next()) {   
	            	 cantidad = rst.getInt("cantidad");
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
			return cantidad;
		}
		
		 /**
		  * Counts the planillas carrying a unified id in the active or the pending table, with no
		  * vigente filter. It starts at 0 and reads the single row of the count.
		  */
		 public Integer countPlanillasAsociadasXidUnificacion(Long idSoiUnificada, boolean isActivo) throws ApplicationException {
				OraclePreparedStatement ps = null;
		        ResultSet rst = null;
		        Integer cantidad = 0;
		         try{
		         	StringBuilder sentence = new StringBuilder();
		         	if(isActivo){
		         		sentence.append(SQL_COUNT_PLANILLAS_ASOCIADAS_POR_ID_UNIFICADA_ACT);
		         	}else{
		         		sentence.append(SQL_COUNT_PLANILLAS_ASOCIADAS_POR_ID_UNIFICADA_PEN);
		         	}
		             Connection conn=getConnection();
		             ps = (OraclePreparedStatement) conn.prepareStatement(sentence.toString());
		             ps.setLongAtName("idSoiUnificada", idSoiUnificada);
		             rst = ps.executeQuery();
		             while (rst.next()) {   
		            	 cantidad = rst.getInt("cantidad");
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
				return cantidad;
			}
        
	/**
	 * Sets the link's vigente column to the value carried by the VO for the row matching the
	 * process id and planilla id. Nothing is deleted, and the number of updated rows is not
	 * checked, so no match passes silently.
	 */
	public void eliminarPlanillaAConsolidarPorArchivo(ProcPnllaUnificaVO procPnllaUnificaVO) throws ApplicationException {
        PreparedStatement ps = null;
        try {
            final Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_ELIMINAR_PLANILLA_A_CONSOLIDAR_POR_ARCHIVO);
            bindUpdateStatementVigentePorPk(ps, procPnllaUnificaVO);
            ps.executeUpdate();
        } catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }

            }
        }
	}
	
	/**
	 * Binds the three named placeholders of the update. The PreparedStatement must really be an
	 * OraclePreparedStatement, or the cast fails.
	 */
	private void bindUpdateStatementVigentePorPk(PreparedStatement ps, ProcPnllaUnificaVO procPnllaUnificaVO) throws SQLException {

        final OraclePreparedStatement stm = (OraclePreparedStatement) ps;
        if (procPnllaUnificaVO.getVigente() != null) {
            stm.setIntAtName("vigente", procPnllaUnificaVO.getVigente());
        } else {
            // A null field is bound as SQL NULL. For either id this means the equality never
            // matches and no row is updated; for vigente it writes NULL into the column.
            stm.setNullAtName("vigente", Types.NUMERIC);
        }
        if (procPnllaUnificaVO.getIdSoiProcesoUnificacio() != null) {
            stm.setLongAtName("idSoiProcesoUnificacio", procPnllaUnificaVO.getIdSoiProcesoUnificacio());
        } else {
            stm.setNullAtName("idSoiProcesoUnificacio", Types.NUMERIC);
        }
        if (procPnllaUnificaVO.getIdSoiPlanilla() != null) {
            stm.setLongAtName("idSoiPlanilla", procPnllaUnificaVO.getIdSoiPlanilla());
        } else  {
            stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
        }
	}

}
