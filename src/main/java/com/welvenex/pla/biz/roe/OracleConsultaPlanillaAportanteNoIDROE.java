/*
 * Reads contribution forms (planillas) and their contributor rows from Oracle and maps them into
 * PlanillaAportanteDTO objects, binding filter values by name on OraclePreparedStatement. Each
 * public lookup except consultarPlanillaPerteneceActivosPensionados extends the shared SQL_BASE
 * join with its own filter and passes every row to bindValuesPlanillaAportanteDTO. That method
 * runs a second query per row through consultarInformacionDelAportante to attach contributor
 * details, then reads the rest of the row. Single-result lookups keep the last matching row and
 * return null when nothing matches, while list lookups return an empty collection. An SQLException
 * is logged and rethrown as SystemException, and each method closes its own result set and
 * statement but leaves the connection open.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.pla.biz.transfer.ConsultarPlanillaAportanteDTOFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteParaCorreccionDTO;
import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.welvenex.pla.biz.type.PeriodoType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.seg.biz.transfer.InformacionAportantePlanillaDTO;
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
 * The only mutable-looking state is the set of SQL StringBuilder templates, and no method appends
 * to them directly, because every extra clause goes onto a fresh copy. So one instance can run its
 * lookups one after another on its connection, each method preparing, running and closing its own
 * statement.
 */
public class OracleConsultaPlanillaAportanteNoIDROE extends CommonROE {
	
    /**
     * Logger de la clase.
     */
    private static final Logger logger = 
                    Logger.getLogger(OracleConsultaPlanillaAportanteNoIDROE.class.getName());    
    
    /**
     * The connection is handed to CommonROE, and every query below takes it back through
     * getConnection. No method in this class closes it, so the code that created this object keeps
     * ownership of it.
     */
    public OracleConsultaPlanillaAportanteNoIDROE(Connection conn){
    	super(conn);
    }
    
    /** SQL Base para las consultas de planila aportante */
    private static StringBuilder SQL_BASE = new StringBuilder()
    .append(" SELECT  PLANILLA.ACEPTA_PYMES, PLANILLA.ID_SOI_PLANILLA,PLANILLA.ID_SOI_TP_PLANILLA,PLANILLA.CODIGO_TP_PLANILLA, ")
    .append(" PLANILLA.NUMERO_EMPLEADOS,PLANILLA.ID_FILIAL,PLANILLA.CODIGO_FILIAL, ")
    .append(" PLANILLA.NOMBRE_FILIAL, ")
    .append(" PLANILLA.PERIODO_SALUD, ")
    .append(" PLANILLA.PERIODO_OTROS, PLANILLA.ID_SOI_ENT_FIN_NUM_OC, ")
    .append(" PLANILLA.NUMERO_PLANILLA_REFERIDA,PLANILLA.FECHA_PLANILLA_REFERIDA, ")
    .append(" PLANILLA.CODIGO_FILIAL_VAL, ")
    .append(" PLANILLA.NOMBRE_FILIAL_VAL,PLANILLA.ID_FILIAL_VAL,PLANILLA.PERIODO_SALUD_VAL,PLANILLA.PERIODO_OTROS_VAL, ")
    .append(" PLANILLA.ID_ESTADO,PLANILLA.SECUENCIA, ")
    .append(" PLANILLA.NUMERO_ASISTIDA,PLANILLA.NUMERO_ELECTRONICA, ")
    .append(" PLANILLA.MODALIDAD,PLANILLA.ID_SOI_OPERADOR_PILA, ")
    .append(" PLANILLA.FECHA_PAGO_CALENDARIO, ")
    .append(" PLANILLA.FECHA_PAGO_EFECTIVA,PLANILLA.VALOR_TOTAL,PLANILLA.ID_SOI_ADMRA_ARP, ")
    .append(" PLANILLA.CODIGO_ADMRA_ARP,PLANILLA.CODIGO_OPERADOR_PILA, ")
    .append(" PLANILLA.FECHA_CREACION,PLANILLA.FECHA_MODIFICACION,PLANILLA.FORMA_ELABORACION, ")
    .append(" PLANILLA.COMISION,PLANILLA.IVA_COMISION,PLANILLA.ID_SOI_ADMRA_CCF,PLANILLA.CODIGO_ADMRA_CCF, ")
    .append(" PLANILLA.DIAS_MORA,PLANILLA.TASA_MORA,PLANILLA.VALOR_MORA,PLANILLA_APTE.ID_SOI_PLANILLA_APTE, ")
    .append(" PLANILLA.ID_SOI_PLANILLA,PLANILLA_APTE.COD_FORMA_PRESENTACION, ")
    .append(" PLANILLA_APTE.ID_SOI_TP_APORTANTE, ")
    .append(" PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION,  ")
    .append(" PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL, ")
    .append(" FP.NOMBRE_MOSTRAR NOMBRE_FORMA_PRESENTACION , ")
    .append(" FP_VAL.NOMBRE_MOSTRAR NOMBRE_FORMA_PRESENTACION_VAL , ")
    .append(" PLANILLA_APTE.ID_SOI_APORTANTE, ")
    .append(" PLANILLA_APTE.COD_FORMA_PRESENTACION_VAL, ")
    .append(" TP_PLANILLA.NOMBRE_MOSTRAR NOMBRE_TP_PLANILLA, ")
    .append(" PLANILLA.ID_SOI_TP_PLANILLA_REF ID_SOI_TP_PLANILLA_REF, ")
    .append(" PLANILLA.CODIGO_TP_PLANILLA_REF CODIGO_TP_PLANILLA_REF, ")
    .append(" PLANILLA.ID_SOI_ADMRA_ARP_REF ID_SOI_ADMRA_ARP_REF, ")
    .append(" PLANILLA.COD_SOI_ADMRA_ARP_REF COD_SOI_ADMRA_ARP_REF, ")
    .append(" PLANILLA.confirmacion_retroactivos, ")
    .append(" PLANILLA.calcular_mora, ")
    .append(" PLANILLA.FECHA_PLANILLA_REFERIDA FECHA_PLANILLA_REFERIDA ")
    .append(" ,APORTANTE.FECHA_CREACION_EMPRESA FECHA_CREACION_EMPRESA, ")
    .append(" APORTANTE.APORTE_CAJA_COMPENSACION APORTE_CAJA_COMPENSACION, ")
    
    .append(" PLANILLA_APTE.APORTANTE_LEY1607             APORTANTE_LEY1607,")
    .append(" PLANILLA_APTE.APORTANTE_LEY1429             APORTANTE_LEY1429, PLANILLA_APTE.COD_MUNICIPIO COD_MUNICIPIO_APTE, PLANILLA_APTE.VALIDACION_PLANILLA, PLANILLA_APTE.REP_CZTES_MULTIPLES, MUN.NOMBRE NOM_MUN, DEP.NOMBRE NOM_DEP ")
    .append(" FROM SOI_PLANILLA PLANILLA , SOI_PLANILLA_APTE PLANILLA_APTE,SOI_FORMA_PRESENTACION FP,SOI_FORMA_PRESENTACION FP_VAL,SOI_TP_PLANILLA TP_PLANILLA ")
    .append(" ,SOI_APORTANTE APORTANTE, SOI_MUNICIPIO MUN, SOI_DEPARTAMENTO DEP")
    .append(" WHERE PLANILLA.ID_SOI_PLANILLA = PLANILLA_APTE.ID_SOI_PLANILLA ")
    .append(" AND PLANILLA.VIGENTE = 1 ")
    .append(" AND PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION = FP.ID_SOI_FORMA_PRESENTACION ")
    .append(" AND TP_PLANILLA.ID_SOI_TP_PLANILLA = PLANILLA.ID_SOI_TP_PLANILLA ")
    .append(" AND PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION_VAL = FP_VAL.ID_SOI_FORMA_PRESENTACION ")
    .append(" AND APORTANTE.ID_SOI_APORTANTE = PLANILLA_APTE.ID_SOI_APORTANTE ")
    .append(" AND MUN.ID_SOI_MUNICIPIO = PLANILLA_APTE.ID_SOI_MUNICIPIO ")
    .append(" AND DEP.ID_SOI_DEPARTAMENTO = PLANILLA_APTE.ID_SOI_DEPARTAMENTO ")
    ;
    
    
    /** SQL para la consulta de planillas por aportante, periodos, tipo de planilla y forma de presentacion */
    private StringBuilder SQL_PLANILLAS = new StringBuilder(SQL_BASE)
            .append(" AND PLANILLA_APTE.ID_SOI_APORTANTE = :PidSoiAportante ")
            .append(" AND TRUNC(PLANILLA.PERIODO_SALUD_VAL) = TRUNC(:PperiodoSaludVal) ")
            .append(" AND TRUNC(PLANILLA.PERIODO_OTROS_VAL) = TRUNC(:PperiodoOtrosVal) ")
            .append(" AND PLANILLA.ID_SOI_TP_PLANILLA = :PtpPlanilla ")
            .append(" AND PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION = :PformaPresentacion ");   
    
    /** SQL para la consulta de planillas por aportante, periodo salud, tipo de planilla y forma de presentacion */
    private StringBuilder SQL_PLANILLAS_SALUD = new StringBuilder(SQL_BASE)
            .append(" AND PLANILLA_APTE.ID_SOI_APORTANTE = :PidSoiAportante ")
            .append(" AND TRUNC(PLANILLA.PERIODO_SALUD_VAL) = TRUNC(:PperiodoSaludVal) ")
            .append(" AND PLANILLA.ID_SOI_TP_PLANILLA = :PtpPlanilla ")
            .append(" AND PLANILLA_APTE.ID_SOI_FORMA_PRESENTACION = :PformaPresentacion ");
    
    /** SQL para la consulta de planillas por aportante, periodo salud y tipo de planilla */
    private StringBuilder SQL_PLANILLAS_PERIODO = new StringBuilder(SQL_BASE)
            .append(" AND PLANILLA_APTE.ID_SOI_APORTANTE = :PidSoiAportante ")
            .append(" AND TRUNC(PLANILLA.PERIODO_SALUD_VAL) = TRUNC(:PperiodoSaludVal) ")
            .append(" AND PLANILLA.ID_SOI_TP_PLANILLA = :PtpPlanilla ");
    
    
    /**
     * Matches the number against the column that fits the modality: numero_asistida when MODALIDAD
     * is 1 and numero_electronica when it is 0. A row whose number sits in the column of the other
     * modality is therefore not found. The single num_planilla binding fills both occurrences of
     * that name.
     */
    private StringBuilder SQL_PLANILLA_POR_NUMERO = new StringBuilder(SQL_BASE)
    .append(" AND ( ")
    .append(" (PLANILLA.numero_asistida=:num_planilla and PLANILLA.modalidad=1)")
    .append(" OR ")
    .append(" (PLANILLA.numero_electronica=:num_planilla and PLANILLA.modalidad=0)")
    .append(" ) ");

    
    /**
     * Filters SQL_BASE by primary key. Because SQL_BASE also requires VIGENTE = 1 and inner joins
     * to presentation form, planilla type, contributor, municipality and department, an id whose
     * planilla lacks any of those rows returns nothing.
     */
    private StringBuilder SQL_PLANILLA_POR_ID = new StringBuilder(SQL_BASE)
    .append(" AND PLANILLA.ID_SOI_PLANILLA =:id_soi_planilla"); 
    
    
    /**
     * Loads contributor details for one planilla and contributor pair. The ARP, CCF and pension
     * payer tables are outer joined with (+), so a contributor without them still yields a row
     * with those columns NULL. The user, identification type, company type, class and presentation
     * form joins are inner, and a missing row in any of them drops the result. Both idSoiPlanilla
     * and idSoiAportante must be bound before execution.
     */
    private static final String SQL_SEL_APORTANTE_PLANILLA = "select pla_apte.id_soi_tp_aportante, "
            + "       pla_apte.cod_tp_aportante codigo_tpaportante, "
            + "       apte.nombre, "
            + "       apte.apellido, "
            + "       tp_apte.nombre_mostrar nombre_tpaportante, "
            + "       pla_apte.id_soi_tp_empresa, "
            + "       pla_apte.cod_tp_empresa codigo_tpempresa, "
            + "       pla_apte.ID_SOI_TP_IDENT_APTE id_soi_tp_identificacion, "
            + "       pla_apte.NUMERO_IDENT_APTE numero_identificacion, "
            + "       pla_apte.DIGITO_VERIFICACION_APTE digito_verificacion, "
            + "       tp_empr.nombre_mostrar nombre_tpempresa, "
            + "       pla_apte.id_soi_clase_aportante, "
            + "       pla_apte.cod_clase_aportante codigo_clsaportante, "
            + "       cla_apte.nombre_mostrar nombre_clsaportante, "
            + "       pla_apte.id_soi_forma_presentacion, "
            + "       pla_apte.cod_forma_presentacion codigo_frmpresentacion, "
            + "       fm_pres.nombre_mostrar nombre_frmpresentacion, "
            + "       apte.id_arp, "
            + "       arp.cod_administradora as cod_arp, "
            + "       arp.nombre_mostrar as nombre_arp, "
            + "       apte.id_ccf, "
            + "       ccf.cod_administradora as cod_ccf, "
            + "       ccf.nombre_mostrar as nombre_ccf, "
            + "       apte_usu.fca_ultimo_ingreso,   "
            + "\t\tapte.id_soi_aportante, "
            + "       apte_usu.id_soi_aportante_usuario, "
            + "       tp_id_apte.codigo codSoiTpIdentificacion, "
            + "       tp_id_apte.nombre nombreTpIdentificacion, "
            + "       cla_apte.minimo_cotizantes, "
            + "       cla_apte.maximo_cotizantes, "
            + "       pla_apte.id_soi_departamento, "
            + "       pla_apte.cod_departamento codigoDepartamento, "
            + "       pla_apte.cod_municipio codigoMunicipio, "
            + "       pla_apte.id_soi_tp_pagador_pension, "
            + "       tp_pag_pens.nombre_mostrar nombre_pag_pension "
            + "from soi_planilla_apte pla_apte, "
            + "     soi_aportante apte, "
            + "     soi_tp_aportante tp_apte, "
            + "     soi_tp_empresa tp_empr, "
            + "     soi_clase_aportante cla_apte, "
            + "     soi_forma_presentacion fm_pres, "
            + "     soi_administradora     arp, "
            + "     soi_administradora     ccf, "
            + "     soi_aportante_usuario apte_usu, "
            + "     soi_tp_identificacion tp_id_apte, "
            + "     soi_tp_pagador_pension tp_pag_pens "
            + "where apte.id_soi_aportante = pla_apte.id_soi_aportante "
            + " and tp_apte.id_soi_tp_aportante = pla_apte.id_soi_tp_aportante "
            + "and tp_empr.id_soi_tp_empresa = pla_apte.id_soi_tp_empresa "
            + "and cla_apte.id_soi_clase_aportante = pla_apte.id_soi_clase_aportante "
            + "and fm_pres.id_soi_forma_presentacion = pla_apte.id_soi_forma_presentacion "
            + "and ccf.id_soi_administradora(+) = apte.id_ccf "
            + "and arp.id_soi_administradora(+) = apte.id_arp "
            + "and apte.id_soi_aportante = apte_usu.id_soi_aportante "
            + "and tp_id_apte.id_soi_tp_identificacion = apte.id_soi_tp_identificacion "
            + "and tp_pag_pens.id_soi_tp_pagador_pension(+) = pla_apte.id_soi_tp_pagador_pension "
            + "and tp_pag_pens.vigente(+) = 1"
            + "and pla_apte.id_soi_planilla = :idSoiPlanilla "
            + "and apte.id_soi_aportante = :idSoiAportante"
            ;
            
    /**
     * @param consultarPlanillaAportanteDTOFilterDTO
     * @return
     * @throws ApplicationException
     */
    public PlanillaAportanteParaCorreccionDTO buscarplanillaAportanteParaCorreccionPorNumeroDePlanilla(ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO) throws ApplicationException {
    	
		// Looks up a paid planilla by its number and builds the correction DTO from one row. The
		// base fields come from bindValuesPlanillaAportanteDTO and the validated _VAL columns come
		// from the same row.
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaAportanteParaCorreccionDTO planillaAportanteParaCorreccionDTO = null;
		
		// Collects the log context, which is written as a debug entry after a successful read or
		// extended with the driver message on failure.
		StringBuilder logSQL = new StringBuilder();
		
		 String numeroPlanilla= null;
    	try { 
    	// The connection comes from CommonROE and is not closed in this method; only the statement
    	// and result set opened here are closed in the finally block.
    	Connection conn = this.getConnection();

    	// The state clause goes onto a copy so SQL_PLANILLA_POR_NUMERO itself stays unchanged for
    	// the other lookups. Only planillas whose ID_ESTADO equals the PAGADA id qualify.
    	StringBuilder sqlPorNumero = new StringBuilder(SQL_PLANILLA_POR_NUMERO).append(" AND PLANILLA.ID_ESTADO = :pEstadoPlanilla");
    	ps = (OraclePreparedStatement) conn.prepareStatement(sqlPorNumero.toString());
		// The number is bound exactly as received, without the Long round trip used in
		// buscarplanillaAportantePorNumeroDePlanilla. It must therefore match the stored text as
		// is.
		numeroPlanilla=consultarPlanillaAportanteDTOFilterDTO.getNumeroPlanilla();
		ps.setStringAtName("num_planilla", numeroPlanilla);
		ps.setIntAtName("pEstadoPlanilla", EstadoPlanillaType.PAGADA.getIdEstadoPlanilla());
		
		rst = ps.executeQuery();
		// Each row replaces the previous result, so with several matches the last row read is
		// returned, and with no match the method returns null.
		while (rst.next()) {
			PlanillaAportanteDTO planillaAportanteDTO  = bindValuesPlanillaAportanteDTO(rst);
			// A new correction DTO is made per row and first receives the base DTO through
			// definirTodosParametros. The _VAL columns are then read from the same cursor
			// position, after bindValuesPlanillaAportanteDTO has run its own contributor query.
			planillaAportanteParaCorreccionDTO = new PlanillaAportanteParaCorreccionDTO();
			planillaAportanteParaCorreccionDTO.definirTodosParametros(planillaAportanteDTO);
			bindValuesPlanillaAportanteParaCorreccionDTO(rst, planillaAportanteParaCorreccionDTO);
		}
		
    	// Written only after every row has been read, so a failure during binding skips this entry
    	// and goes to the error path.
    	logSQL.append("[OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportanteParaCorreccionPorNumeroDePlanilla(ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO)][");
    	logSQL.append(SQL_PLANILLAS).append("]num_planilla=[").append(numeroPlanilla).append("]");
    	
		logger.debug(logSQL);
		
	} catch (SQLException se) {
		// On failure the same context plus the driver message is logged, and the error is rethrown
		// as SystemException with the general code. Callers therefore never receive the raw
		// SQLException.
		logSQL.append("[ERROR][OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportanteParaCorreccionPorNumeroDePlanilla(ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO)][");
    	logSQL.append(SQL_PLANILLAS).append("]num_planilla=[").append(numeroPlanilla).append("]");
		logger.debug(logSQL.append(se.getMessage()), se);		
		
		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally{
		// Cleanup runs whether the query succeeded or failed. Close errors are only logged as
		// warnings, so they cannot replace the exception already in flight or the value being
		// returned.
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
    return planillaAportanteParaCorreccionDTO;
    }
    
    
    /**
     * @param consultarPlanillaAportanteDTOFilterDTO
     * @return
     * @throws ApplicationException
     */
    public PlanillaAportanteDTO buscarplanillaAportantePorNumeroDePlanilla(ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO) throws ApplicationException {
    	
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		PlanillaAportanteDTO planillaAportanteDTO = null;
		
		// Same logging pattern as the correction lookup: a debug entry after success, or the
		// context plus the driver message on failure.
		StringBuilder logSQL = new StringBuilder();
		
		 String numeroPlanilla= null;
    	try {
    	
    	Connection conn = this.getConnection();
    	// The template is used as is, with no state filter, so any current planilla with that
    	// number qualifies whatever its state.
    	ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PLANILLA_POR_NUMERO.toString());
    	
    	// Parses the number as a Long and prints it back, which drops leading zeros, so "000123"
    	// is bound as "123". A non-numeric number throws NumberFormatException, which is not an
    	// SQLException and leaves the method without the logging below. A null number is bound as
    	// null, and an equality test with NULL matches no row.
    	numeroPlanilla=consultarPlanillaAportanteDTOFilterDTO.getNumeroPlanilla()!=null?Long.valueOf(consultarPlanillaAportanteDTOFilterDTO.getNumeroPlanilla()).toString():consultarPlanillaAportanteDTOFilterDTO.getNumeroPlanilla();
        ps.setStringAtName("num_planilla", numeroPlanilla);
		
		rst = ps.executeQuery();
		// Keeps only the last row read, and the result stays null when nothing matches.
		while (rst.next()) {
			planillaAportanteDTO = bindValuesPlanillaAportanteDTO(rst);
		}
		
    	logSQL.append("[OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportantePorNumeroDePlanilla(ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO)][");
    	logSQL.append(SQL_PLANILLAS).append("]num_planilla=[").append(numeroPlanilla).append("]");
    	
		logger.debug(logSQL);
		
	} catch (SQLException se) {
		logSQL.append("[ERROR][OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportantePorNumeroDePlanilla(ConsultarPlanillaAportanteDTOFilterDTO consultarPlanillaAportanteDTOFilterDTO)][");
    	logSQL.append(SQL_PLANILLAS).append("]num_planilla=[").append(numeroPlanilla).append("]");
		// Logs at fatal level, then rethrows as SystemException like the other lookups.
		logger.fatal(logSQL.append(se.getMessage()), se);		
		
		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	} finally{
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
    return planillaAportanteDTO;
    }
   
    
   
    /**
     * Retoran la planilla o el conjunto de planillas que contengan la forma de
     * presentacion val.
     * 
     * @param planillaAportanteFilterDTO
     * @return
     * @throws ApplicationException
     */
    public Collection<PlanillaAportanteDTO> buscarplanillaAportantePlanillaPeriodo(
            PlanillaAportanteFilterDTO planillaAportanteFilterDTO)
            throws ApplicationException {

        // Lists every current planilla of the contributor whose validated health and other periods
        // fall on the given days and whose type and presentation form match the filter.
        OraclePreparedStatement ps = null;
        ResultSet rst = null;

        // Created up front so that a search with no match returns an empty collection rather than
        // null.
        Collection<PlanillaAportanteDTO> planillaAportanteDTOCollection = new ArrayList<PlanillaAportanteDTO>();

        StringBuilder logSQL = new StringBuilder();

        try {

            Connection conn = this.getConnection();
            // SQL_PLANILLAS is prepared without a copy because nothing is appended to it here. It
            // declares exactly the five names that addPreparedStatementValues binds.
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PLANILLAS
                    .toString());

            /* Setear los parametros para el filtro */
            addPreparedStatementValues(ps, planillaAportanteFilterDTO);

            rst = ps.executeQuery();

            // Each row costs an extra contributor query inside bindValuesPlanillaAportanteDTO, run
            // on the same connection while this cursor stays open. A list of 4 planillas therefore
            // issues 5 queries in all.
            while (rst.next()) {
                PlanillaAportanteDTO planillaAportanteDTO = bindValuesPlanillaAportanteDTO(rst);
                planillaAportanteDTOCollection.add(planillaAportanteDTO);
            }
            
            logSQL
                    .append("[OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportantePlanillaPeriodo()][");
            logSQL.append(SQL_PLANILLAS).append("]");
            logger.debug(logSQL);
            
        } catch (SQLException se) {
            // logSQL is still empty when the failure happens before the debug entry is built, so
            // in that case only the driver message is logged.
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
        return planillaAportanteDTOCollection;
    }

    /**
     * Metodo paar consultar los datos de una forma de presentacion de una
     * planilla
     * 
     * @param planillaAportanteFilterDTO
     * @return planillaAportanteDTO
     * @throws ApplicationException
     */
    public PlanillaAportanteDTO buscarPlanillaAportantePorSucursalOPorOtraFormaPresentacion(
            PlanillaAportanteFilterDTO planillaAportanteFilterDTO)
            throws ApplicationException {

        // Finds one planilla of the contributor for the given periods, type and presentation form,
        // optionally narrowed to one validated branch.
        OraclePreparedStatement ps = null;
        ResultSet rst = null;

        PlanillaAportanteDTO planillaAportanteDTO = null;

        StringBuilder logSQL = new StringBuilder();

        try {

            /* Obtener la conexion con la base de datos */
            Connection conn = this.getConnection();

            // The branch clause goes onto a copy of SQL_PLANILLAS. The branch code takes
            // precedence over the branch id: when both are set only CODIGO_FILIAL_VAL is filtered,
            // and when neither is set no branch clause is added and any branch matches.
            StringBuilder sqlPlanillas = new StringBuilder(SQL_PLANILLAS);
            if (planillaAportanteFilterDTO.getCodigoFilialVal() != null) {
                sqlPlanillas
                        .append(" AND PLANILLA.CODIGO_FILIAL_VAL = :PCodFilialVal ");
            } else if (planillaAportanteFilterDTO.getIdFilialVal() != null) {
                sqlPlanillas
                        .append(" AND PLANILLA.ID_FILIAL_VAL = :PidFilialVal ");
            }

            /* Crear la sentencia con los datos de la consulta */
            ps = (OraclePreparedStatement) conn.prepareStatement(sqlPlanillas
                    .toString());

            // Tests the same conditions in the same order as the SQL construction above, so the
            // name bound here is the one present in the statement text.
            if (planillaAportanteFilterDTO.getCodigoFilialVal() != null) {
                ps.setStringAtName("PCodFilialVal",
                        planillaAportanteFilterDTO.getCodigoFilialVal());
            } else if (planillaAportanteFilterDTO.getIdFilialVal() != null) {
                ps.setLongAtName("PidFilialVal", planillaAportanteFilterDTO
                        .getIdFilialVal());
            }

            /* Setear los parametros */
            addPreparedStatementValues(ps, planillaAportanteFilterDTO);

            // Executes only after the optional branch value and the five common names are bound.
            rst = ps.executeQuery();

            // Keeps the last matching row, and returns null when no planilla fits.
            while (rst.next()) {
                planillaAportanteDTO = bindValuesPlanillaAportanteDTO(rst);
            }
            
            logSQL = new StringBuilder();
            logSQL
                    .append("[OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportantePorFormaPresentacion()][");
            logSQL.append(SQL_PLANILLAS).append("]");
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

        return planillaAportanteDTO;
    }

    /**
     * Metodo que calcula la informacion adicional requerida para la planila.
     * Incluye los datos del aportante
     * 
     * @param idSoiAportante
     * @param planillaAportanteDTO
     */
    private void consultarInformacionDelAportante(Long idSoiAportante,
            PlanillaAportanteDTO planillaAportanteDTO)  {
        // Attaches contributor details to the given DTO only when the query returns a row. When no
        // row comes back, the DTO's information object is left as it was.
        OraclePreparedStatement ps = null;
        ResultSet rst = null;

        StringBuilder logSQL = new StringBuilder();

        try {
            // The log context is built before execution so the error handler has the ids at hand.
            logSQL
                    .append(
                            "[OracleConsultaPlanillaAportanteNoIDROE.consultarInformacionDelAportante()][")
                    .append(SQL_SEL_APORTANTE_PLANILLA).append("]idSoiAportante=")
                    .append(idSoiAportante).append("]idSoiPlanilla=").append(planillaAportanteDTO.getIdSoiPlanilla());

            Connection conn = this.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_APORTANTE_PLANILLA);

            // Both names appear in SQL_SEL_APORTANTE_PLANILLA and must be bound before execution.
            ps.setLongAtName("idSoiAportante", idSoiAportante);
            ps.setLongAtName("idSoiPlanilla", planillaAportanteDTO
                    .getIdSoiPlanilla());
            rst = ps.executeQuery();

            // Only the first row is used. Because soi_aportante_usuario is inner joined on the
            // contributor id, a contributor linked to several users yields several rows, and the
            // first one read is the one taken.
            if (rst.next()) {
                InformacionAportantePlanillaDTO informacionAportantePlanillaDTO = bindInformacionAportantePlanillaDTO(rst);

                planillaAportanteDTO
                        .setInformacionAportantePlanillaDTO(informacionAportantePlanillaDTO);

            }
            
        } catch (SQLException se) {
            logger.error(logSQL.append(se.getMessage()), se);
            // This method declares no checked exceptions, so SystemException must be unchecked. It
            // propagates through bindValuesPlanillaAportanteDTO up to the public caller.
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
     * Recibe un objeto de tipo ResulSet y se recorre para extraer la
     * informacion basica del aportante.
     * 
     * @param rst
     * @return informacionAportantePlanillaDTO
     * @throws SQLException
     */
    private InformacionAportantePlanillaDTO bindInformacionAportantePlanillaDTO(
            ResultSet rst) throws SQLException {

        // Maps one row of SQL_SEL_APORTANTE_PLANILLA. The vigente value is set to 1 directly
        // rather than read from a column.
        InformacionAportantePlanillaDTO informacionAportantePlanillaElementDTO = new InformacionAportantePlanillaDTO();

        informacionAportantePlanillaElementDTO.setIdSoiAportante(rst
                .getLong("id_soi_aportante"));
        informacionAportantePlanillaElementDTO.setVigente(1);
        // Builds the display name from nombre and apellido, adding each part only when it is
        // non-blank. For example, "ANA" and "RUIZ" give "ANA RUIZ", a blank nombre with "RUIZ"
        // gives " RUIZ" with a leading space, and two blanks give an empty string.
        StringBuilder nombreCompleto = new StringBuilder();
        String nombre = rst.getString("nombre");
        String apellido = rst.getString("apellido");
        if (nombre != null && nombre.trim().length() > 0) {
            nombreCompleto.append(nombre);
        }
        if (apellido != null && apellido.trim().length() > 0) {
            nombreCompleto.append(" ");
            nombreCompleto.append(apellido);
        }

        informacionAportantePlanillaElementDTO.setNombre(nombreCompleto
                .toString());
        // The getInt reads in this method return 0 for a NULL column, so an absent type, company
        // type or class id arrives as 0.
        informacionAportantePlanillaElementDTO.setIdSoiTpAportante(rst
                .getInt("id_soi_tp_aportante"));
        informacionAportantePlanillaElementDTO.setCodigoTpAportante(rst
                .getString("codigo_tpaportante"));
        informacionAportantePlanillaElementDTO.setNombreTpAportante(rst
                .getString("nombre_tpaportante"));
        informacionAportantePlanillaElementDTO.setIdSoiTpEmpresa(rst
                .getInt("id_soi_tp_empresa"));
        informacionAportantePlanillaElementDTO.setCodigoTpEmpresa(rst
                .getString("codigo_tpempresa"));
        informacionAportantePlanillaElementDTO.setNombreTpEmpresa(rst
                .getString("nombre_tpempresa"));
        informacionAportantePlanillaElementDTO.setIdSoiClaseAportante(rst
                .getInt("id_soi_clase_aportante"));
        informacionAportantePlanillaElementDTO.setCodigoClaseAportante(rst
                .getString("codigo_clsaportante"));
        informacionAportantePlanillaElementDTO.setNombreClaseAportante(rst
                .getString("nombre_clsaportante"));
        informacionAportantePlanillaElementDTO
                .setNombreFormaPresentacion(rst
                        .getString("nombre_frmpresentacion"));
        informacionAportantePlanillaElementDTO.setCodigoFormaPresentacion(rst
                .getString("codigo_frmpresentacion"));
        informacionAportantePlanillaElementDTO
                .setIdSoiFormaPresentacion(rst
                        .getInt("id_soi_forma_presentacion"));
        // A NULL id_arp or id_ccf on the contributor reads as 0 through getInt. The outer join
        // then leaves the matching code and name null.
        informacionAportantePlanillaElementDTO.setIdSoiAdministradoraARP(rst
                .getInt("id_arp"));
        informacionAportantePlanillaElementDTO.setNombreARP(rst
                .getString("nombre_arp"));
        informacionAportantePlanillaElementDTO.setCodAdministradoraARP(rst
                .getString("cod_arp"));
        informacionAportantePlanillaElementDTO.setIdSoiAdministradoraCCF(rst
                .getInt("id_ccf"));
        informacionAportantePlanillaElementDTO
                .setNombreCCF(rst.getString("nombre_ccf"));
        informacionAportantePlanillaElementDTO.setCodAdministradoraCCF(rst
                .getString("cod_ccf"));
        informacionAportantePlanillaElementDTO.setIdSoiTpIdentificacion(rst
                .getInt("id_soi_tp_identificacion"));
         
        
        // These column labels are the aliases given in SQL_SEL_APORTANTE_PLANILLA; JDBC matches
        // labels without regard to case.
        informacionAportantePlanillaElementDTO.setCodSoiTpIdentificacion(rst.getString("codSoiTpIdentificacion"));
        informacionAportantePlanillaElementDTO.setNombreTpIdentificacion(rst.getString("nombreTpIdentificacion"));
		informacionAportantePlanillaElementDTO.setNumeroIdentificacion(rst
                .getString("numero_identificacion"));
		informacionAportantePlanillaElementDTO.setDigitoVerificacion(rst
                .getString("digito_verificacion"));
		informacionAportantePlanillaElementDTO.setCodDepartamentoAportante(rst.getString("codigoDepartamento"));
		informacionAportantePlanillaElementDTO.setCodMunicipioAportante(rst.getString("codigoMunicipio"));
		// getBigDecimal serves only as a NULL test, so a missing limit stays null instead of
		// turning into 0 through getInt, while a stored 0 stays 0. The maximum below follows the
		// same rule.
		if(rst.getBigDecimal("minimo_cotizantes") == null){
		    informacionAportantePlanillaElementDTO.setMinimoCotizanteClaseAportante(null);			
		}else{
	    	informacionAportantePlanillaElementDTO.setMinimoCotizanteClaseAportante(rst.getInt(("minimo_cotizantes")));
		}

		if(rst.getBigDecimal("maximo_cotizantes") == null){
		    informacionAportantePlanillaElementDTO.setMaximoCotizanteClaseAportante(null);			
		}else{
	    	informacionAportantePlanillaElementDTO.setMaximoCotizanteClaseAportante(rst.getInt(("maximo_cotizantes")));
		}
		
		
		// When there is no pension payer the setter is skipped, leaving whatever default the DTO
		// holds. The payer name is still set and becomes null.
		if(rst.getBigDecimal("id_soi_tp_pagador_pension") != null){
			informacionAportantePlanillaElementDTO.setIdSoiTpPagadorPension(rst.getInt("id_soi_tp_pagador_pension"));
		}
		
		informacionAportantePlanillaElementDTO.setNombreTipoPagadoPension(rst.getString("nombre_pag_pension"));

        return informacionAportantePlanillaElementDTO;
    }

    /**
     * Metodo que se encarga de asociar los parametros de filtros a la .
     * preparedStatement
     * 
     * @param ps
     * @param planillaAportanteFilterDTO
     * @throws SQLException
     */
    private void addPreparedStatementValues(OraclePreparedStatement ps,
            PlanillaAportanteFilterDTO planillaAportanteFilterDTO)
            throws SQLException {
        // Binds the five filter names of SQL_PLANILLAS. Both period objects on the filter must be
        // non-null. Their calendars become timestamps that the SQL truncates to the day, so on the
        // same day 00:00 and 15:30 match the same stored period.
        ps.setLongAtName("PidSoiAportante", planillaAportanteFilterDTO
                .getIdSoiAportante());
        ps.setTimestampAtName("PperiodoSaludVal",
                CalendarConverter.getSqlTimestampFromCalendar(
                        planillaAportanteFilterDTO.getPeriodoSaludVal().getPeriodoCalendar()));
        ps.setTimestampAtName("PperiodoOtrosVal",
                CalendarConverter.getSqlTimestampFromCalendar(
                        planillaAportanteFilterDTO.getPeriodoOtrosVal().getPeriodoCalendar()));
        ps.setIntAtName("PformaPresentacion", planillaAportanteFilterDTO
                .getIdFormaPresentacion());
        ps.setIntAtName("PtpPlanilla", planillaAportanteFilterDTO.getIdTipoPlanilla());
    }

    /**
     * Recibe un objeto de tipo ResulSet y se recorre para extraer los valores
     * en un objetos de tipo PlanillaAportanteDTO
     * 
     * @param rst
     * @return PlanillaAportanteDTO
     * @throws SQLException
     * @throws ApplicationException 
     */
    private PlanillaAportanteDTO bindValuesPlanillaAportanteDTO(
            ResultSet rst) throws SQLException, ApplicationException {

        // Maps one SQL_BASE row into a new DTO and calls consultarInformacionDelAportante along
        // the way. The caller's cursor must therefore stay on its current row while a second
        // statement runs on the same connection.
        PlanillaAportanteDTO planillaAportanteDTO = new PlanillaAportanteDTO();
        planillaAportanteDTO.setIdSoiPlanilla(rst.getLong("ID_SOI_PLANILLA"));
        
        // Sets a provisional current number: the assisted number when it is non-blank, otherwise
        // the electronic one. It is replaced further down by the choice based on MODALIDAD, so
        // that later rule decides the returned value.
        String numeroAsistida = rst.getString("NUMERO_ASISTIDA");
        String numeroElectronica = rst.getString("NUMERO_ELECTRONICA");
        String numeroPlanillaActual = "";
        if(numeroAsistida != null && numeroAsistida.trim().length() > 0){
        	numeroPlanillaActual = numeroAsistida;
        }else{
        	numeroPlanillaActual = numeroElectronica;
        }
        
        planillaAportanteDTO.setNumeroPlanillaAsistida(rst
                .getString("NUMERO_ASISTIDA"));
        planillaAportanteDTO.setNumeroPlanillaElectronica(rst
                .getString("NUMERO_ELECTRONICA"));
        
        planillaAportanteDTO.setNumeroPlanillaActual(numeroPlanillaActual);
        
        planillaAportanteDTO.setIdSoiTpPlanilla(rst
                .getInt("ID_SOI_TP_PLANILLA"));
        planillaAportanteDTO.setCodigoSoiTpPlanilla(rst
                .getString("CODIGO_TP_PLANILLA"));
        planillaAportanteDTO.setNumeroTotalEmpleados(rst
                .getLong("NUMERO_EMPLEADOS"));
        // ID_FILIAL is tested through getBigDecimal so that a NULL branch leaves the id unset
        // rather than 0.
        if (rst.getBigDecimal("ID_FILIAL") != null) {
            planillaAportanteDTO.setIdSucursal(rst.getLong("ID_FILIAL"));
        }

        planillaAportanteDTO.setCodigoSucursal(rst.getString("CODIGO_FILIAL"));
        planillaAportanteDTO.setNombreSucursal(rst.getString("NOMBRE_FILIAL"));
        // PERIODO_SALUD and PERIODO_OTROS are converted to Calendar and wrapped in PeriodoType.
        planillaAportanteDTO
                .setPeriodoLiquidacionSalud(new PeriodoType(
                        CalendarConverter
                                .getCalendarFromSqlTimestamp(rst
                                        .getTimestamp("PERIODO_SALUD"))));
        planillaAportanteDTO
                .setPeriodoLiquidacionNoSalud(new PeriodoType(
                        CalendarConverter
                                .getCalendarFromSqlTimestamp(rst
                                        .getTimestamp("PERIODO_OTROS"))));
        // The referenced planilla number and its date are copied as stored. The date is set again
        // further down from the same column.
        planillaAportanteDTO.setNumeroPlanillaAsocida(rst
                .getString("NUMERO_PLANILLA_REFERIDA"));
        planillaAportanteDTO.setFechaPagoPlanillaAsociada(CalendarConverter
                .getCalendarFromSqlTimestamp(rst
                        .getTimestamp("FECHA_PLANILLA_REFERIDA")));
        // The financial entity id is set only when the column is non-NULL, so a missing entity
        // does not become 0.
        if (rst.getBigDecimal("ID_SOI_ENT_FIN_NUM_OC") != null) {
            planillaAportanteDTO
                    .setIdSoiEntidadFinanciera(rst
                            .getInt("ID_SOI_ENT_FIN_NUM_OC"));
        }

        // getInt returns 0 for a NULL state, and that 0 is the value passed to getEstadoById.
        int idEstado = rst.getInt("ID_ESTADO");
        EstadoPlanillaType estadoPlanillaType = EstadoPlanillaType
                .getEstadoById(idEstado);

        planillaAportanteDTO.setEstadoPlanilla(estadoPlanillaType);

        planillaAportanteDTO.setIdSoiFormaPresentacion(rst
                .getInt("ID_SOI_FORMA_PRESENTACION"));
        planillaAportanteDTO.setCodSoiFormaPresentacion(rst
                .getString("COD_FORMA_PRESENTACION"));
        planillaAportanteDTO.setNombreSoiFormaPresentacion(rst
                .getString("NOMBRE_FORMA_PRESENTACION"));
       
        // getString serves as the NULL test so that a missing FORMA_ELABORACION becomes null and
        // not 0.
        planillaAportanteDTO 
        	.setFormaElaboracionPlanilla(rst.getString("FORMA_ELABORACION") != null ? 
        			Integer.valueOf(rst.getInt("FORMA_ELABORACION")):null); 
        
        // MODALIDAD is read with getInt, so a NULL modality arrives as 0.
        planillaAportanteDTO
        		.setModalidadPlanilla(rst.getInt("MODALIDAD"));
         
        planillaAportanteDTO
				.setIdSoiPlanilla(rst.getLong("ID_SOI_PLANILLA"));
		// The total is kept as BigDecimal, so a NULL VALOR_TOTAL stays null.
		planillaAportanteDTO.setValorPagado(rst.getBigDecimal("VALOR_TOTAL"));
		
		planillaAportanteDTO.setNombreSoiTpPlanilla(rst.getString("NOMBRE_TP_PLANILLA"));
		planillaAportanteDTO.setFechaDePagoEfectiva(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_PAGO_EFECTIVA")));
		
		// Chooses the current number from MODALIDAD: the assisted number when it equals the
		// ASISTIDA id, and the electronic one for any other value. This overrides the provisional
		// value set above. For example, a row with both numbers filled and a modality other than
		// ASISTIDA yields the electronic number here, although the provisional rule had picked the
		// assisted one.
		planillaAportanteDTO.setNumeroPlanillaActual(planillaAportanteDTO
				.getModalidadPlanilla().equals(ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla()) ?  planillaAportanteDTO
				.getNumeroPlanillaAsistida() : planillaAportanteDTO.getNumeroPlanillaElectronica());
		
		// SQL_BASE joins APORTANTE by equality on this column, and a NULL never satisfies an
		// equality, so every row arriving here carries a contributor id.
		Long idSoiAportante = rst.getLong("ID_SOI_APORTANTE");
		 
		// Runs the contributor query and stores its result on the DTO. The lines that follow write
		// into that information object, so they rely on this call having found a row.
		this.consultarInformacionDelAportante(idSoiAportante, planillaAportanteDTO);
		
		planillaAportanteDTO
				.getInformacionAportantePlanillaDTO()
				.setAporteCajaCompensacion(
						rst.getInt("APORTE_CAJA_COMPENSACION"));
		planillaAportanteDTO.getInformacionAportantePlanillaDTO()
				.setCodigoOperador(rst.getString("codigo_operador_pila"));
		// A NULL operator id stays null instead of becoming 0.
		planillaAportanteDTO
				.getInformacionAportantePlanillaDTO()
				.setIdSoiOperador( rst.getBigDecimal("id_soi_operador_pila") != null ? 
						   rst.getInt("id_soi_operador_pila"): null );
		
		// Replaces the municipality code set by the contributor query with COD_MUNICIPIO_APTE from
		// this row.
		planillaAportanteDTO.getInformacionAportantePlanillaDTO().setCodMunicipioAportante(rst.getString("COD_MUNICIPIO_APTE"));
		
		// The referenced planilla type id stays null when the column is NULL, and in that case no
		// name is looked up below.
		planillaAportanteDTO.setIdSoiTpPlanillaAsociada(
				rst.getBigDecimal("ID_SOI_TP_PLANILLA_REF") != null ? rst.getInt("ID_SOI_TP_PLANILLA_REF") : null);

		planillaAportanteDTO.setCodigoSoiTpPlanillaAsociada(rst.getString("CODIGO_TP_PLANILLA_REF"));
		
		// The referenced type's name comes from TipoPlanillaType rather than from the database. An
		// id that getTipoPlanillaXID does not resolve leaves the name null.
		if( planillaAportanteDTO.getIdSoiTpPlanillaAsociada() != null){
			TipoPlanillaType tipoPlanilla = TipoPlanillaType.getTipoPlanillaXID(planillaAportanteDTO.getIdSoiTpPlanillaAsociada());
		    String desc = tipoPlanilla != null ? tipoPlanilla.getDescripcion() : null;
			planillaAportanteDTO.setNombreSoiTpPlanillaAsociada(desc);
		}
		
		
		// The ARP id is set only when present, so a NULL ARP leaves the DTO default in place.
		if(rst.getBigDecimal("ID_SOI_ADMRA_ARP") != null)
			planillaAportanteDTO.setIdSoiAdministradoraARP(rst.getInt("ID_SOI_ADMRA_ARP"));
		
		planillaAportanteDTO.setCodAdministradoraARPPlanilla(rst.getString("CODIGO_ADMRA_ARP")); 
						
		// The referenced ARP id becomes null for a NULL column, and the code beside it is copied
		// as stored.
		planillaAportanteDTO.setIdSoiAdministradoraARPPlanillaAsociada(
				rst.getBigDecimal("ID_SOI_ADMRA_ARP_REF") != null ? rst.getInt("ID_SOI_ADMRA_ARP_REF") : null);

		planillaAportanteDTO.setCodAdministradoraARPPlanillaAsociada(rst.getString("COD_SOI_ADMRA_ARP_REF"));
		
		planillaAportanteDTO.setFechaPagoPlanillaAsociada(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_PLANILLA_REFERIDA")));
		
		// The company creation date goes onto the contributor information object, not onto the
		// planilla DTO.
		planillaAportanteDTO
				.getInformacionAportantePlanillaDTO()
				.setFechaRegistroMercantil(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("FECHA_CREACION_EMPRESA")));
		
		// Flag columns are read with getInt, which yields 0 for NULL. Only the value 1 turns a
		// flag on, so NULL, 0 or any other number give false. The same rule applies to
		// calcular_mora, both law flags, VALIDACION_PLANILLA, REP_CZTES_MULTIPLES and ACEPTA_PYMES
		// below.
		Integer confirmacionRetroactivos = rst.getInt("confirmacion_retroactivos");
		if(confirmacionRetroactivos.equals(Integer.valueOf(1))){
			planillaAportanteDTO.setUsuarioAceptaRetroactivoPlanillaPublica(true);
		}else{
			planillaAportanteDTO.setUsuarioAceptaRetroactivoPlanillaPublica(false);
		}
		
		Integer confirmacionCalculoMora = rst.getInt("calcular_mora");
		if(confirmacionCalculoMora.equals(Integer.valueOf(1))){
			planillaAportanteDTO.setCertificaCalculoInteresesMora(true);
		}else{
			planillaAportanteDTO.setCertificaCalculoInteresesMora(false);
		}
				
		Integer aportanteLey1607 = rst.getInt("APORTANTE_LEY1607");
		if(aportanteLey1607 != null && aportanteLey1607.equals(Integer.valueOf(1))){
			planillaAportanteDTO.setAportanteLey1607(true);
		}else{
			planillaAportanteDTO.setAportanteLey1607(false);
		}

		Integer aportanteLey1429 = rst.getInt("APORTANTE_LEY1429");
		if(aportanteLey1429 != null && aportanteLey1429.equals(Integer.valueOf(1))){
			planillaAportanteDTO.setAportanteLey1429(true);
		}else{
			planillaAportanteDTO.setAportanteLey1429(false);
		}

		Integer validacionPlanilla = rst.getInt("VALIDACION_PLANILLA");
		if(validacionPlanilla != null && validacionPlanilla.equals(Integer.valueOf(1))){
			planillaAportanteDTO.setAplicaValidacionPlanillaPrevia(true);
		}else{
			planillaAportanteDTO.setAplicaValidacionPlanillaPrevia(false);
		}

		// Creation and modification timestamps are converted to Calendar through
		// CalendarConverter, as the other dates are.
		planillaAportanteDTO
				.setFechaCreacion(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("FECHA_CREACION")));

		planillaAportanteDTO
				.setFechaModificacion(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("FECHA_MODIFICACION")));
		
		Integer repCztesMultiples = rst.getInt("REP_CZTES_MULTIPLES");
		if(repCztesMultiples != null && repCztesMultiples.equals(Integer.valueOf(1))){
			planillaAportanteDTO.setRepCztesMultiples(true);
		}else{
			planillaAportanteDTO.setRepCztesMultiples(false);
		}
		
		Integer aceptaPymes = rst.getInt("ACEPTA_PYMES");
		if(aceptaPymes.equals(Integer.valueOf(1))){
			planillaAportanteDTO.setUsuarioAceptaDescuentoPymes(true);
		}else{
			planillaAportanteDTO.setUsuarioAceptaDescuentoPymes(false);
		}
		
		// Department and municipality names come from the SOI_DEPARTAMENTO and SOI_MUNICIPIO joins
		// in SQL_BASE.
		planillaAportanteDTO.setNombreDepartamentoAportante(rst.getString("NOM_DEP"));
		planillaAportanteDTO.setNombreMunicipioAportante(rst.getString("NOM_MUN"));
		

        return planillaAportanteDTO;
    }
    
    
    /**
     * Recibe un objeto de tipo ResulSet y extrae los valores "_VAL" de la
     * planilla en el objeto PlanillaAportanteParaCorreccionDTO recibido
     * 
     * @param rst
     * @param planillaAp
     * @throws SQLException
     * @throws ApplicationException 
     */
    private void bindValuesPlanillaAportanteParaCorreccionDTO(
            ResultSet rst, PlanillaAportanteParaCorreccionDTO planillaAp) throws SQLException, ApplicationException {


        // Reads the planilla contributor id and the validated _VAL columns from the current row
        // into the correction DTO. Every column read here is selected by SQL_BASE.
        planillaAp.setIdSoiPlanillaAportante(rst.getLong("ID_SOI_PLANILLA_APTE"));
        
        // A NULL validated branch id leaves the DTO value unset rather than 0.
        if (rst.getBigDecimal("ID_FILIAL_VAL") != null) {
            planillaAp.setIdSucursalVal(rst.getLong("ID_FILIAL_VAL"));
        }

        planillaAp.setCodigoSucursalVal(rst.getString("CODIGO_FILIAL_VAL"));
        planillaAp.setNombreSucursalVal(rst.getString("NOMBRE_FILIAL_VAL"));
        // The validated periods are wrapped in PeriodoType the same way as the declared periods in
        // bindValuesPlanillaAportanteDTO.
        planillaAp
                .setPeriodoLiquidacionSaludVal(new PeriodoType(
                        CalendarConverter
                                .getCalendarFromSqlTimestamp(rst
                                        .getTimestamp("PERIODO_SALUD_VAL"))));
        planillaAp
                .setPeriodoLiquidacionNoSaludVal(new PeriodoType(
                        CalendarConverter
                                .getCalendarFromSqlTimestamp(rst
                                        .getTimestamp("PERIODO_OTROS_VAL"))));

        // The validated presentation form id is read with getInt. Its name comes from the FP_VAL
        // join, which SQL_BASE makes on this same id.
        planillaAp.setIdSoiFormaPresentacionVal(rst
                .getInt("ID_SOI_FORMA_PRESENTACION_VAL"));
        planillaAp.setCodSoiFormaPresentacionVal(rst
                .getString("COD_FORMA_PRESENTACION_VAL"));
        planillaAp.setNombreSoiFormaPresentacionVal(rst
                .getString("NOMBRE_FORMA_PRESENTACION_VAL"));
        
    }

    /**
     * @param idSoiPlanilla
     * @return
     * @throws ApplicationException
     */
    public PlanillaAportanteDTO buscarplanillaAportantePorIdDePlanilla(
            Long idSoiPlanilla) throws ApplicationException {

        // Returns the current planilla with the given id, or null when no row passes the filters
        // of SQL_BASE.
        OraclePreparedStatement ps = null;
        ResultSet rst = null;

        PlanillaAportanteDTO planillaAportanteDTO = null;

        StringBuilder logSQL = new StringBuilder();

        try {

            Connection conn = this.getConnection();
            ps = (OraclePreparedStatement) conn
                    .prepareStatement(SQL_PLANILLA_POR_ID.toString());
            // setLongAtName takes a primitive long, so a null idSoiPlanilla fails with
            // NullPointerException on unboxing before the query runs.
            ps.setLongAtName("id_soi_planilla", idSoiPlanilla);
            rst = ps.executeQuery();
            // Keeps the last row read; a primary key filter normally leaves at most one row.
            while (rst.next()) {
                planillaAportanteDTO = bindValuesPlanillaAportanteDTO(rst);
            }

            logSQL
                    .append("[OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportantePorIdDePlanilla(idSoiPlanilla)][");
            logSQL.append(SQL_PLANILLA_POR_ID).append("]id_planilla=[").append(
                    idSoiPlanilla).append("]");

            logger.debug(logSQL);

        } catch (SQLException se) {
            logSQL
            .append(
                    "[ERROR][OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportantePorIdDePlanilla(idSoiPlanilla)][");
            logSQL.append(SQL_PLANILLA_POR_ID).append("]id_planilla=[").append(
            		idSoiPlanilla).append("]");
            logger.debug(logSQL.append(se.getMessage()), se);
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
        return planillaAportanteDTO;
    }
    /**
     * Metodo que obtiene la informacion de una planilla asociada al aportante por sucursal y por periodo salud.
     * @param planillaAportanteFilterDTO
     * @return
     * @throws ApplicationException
     */
	public PlanillaAportanteDTO buscarPlanillaAportantePorSucursalOPorOtraFormaPresentacionPeriodoSalud(
			PlanillaAportanteFilterDTO planillaAportanteFilterDTO)
			throws ApplicationException {
		
		// Same search as buscarPlanillaAportantePorSucursalOPorOtraFormaPresentacion but without
		// the other-period condition. Only the health period, type, presentation form and optional
		// branch must match.
		OraclePreparedStatement ps = null;
        ResultSet rst = null;

        PlanillaAportanteDTO planillaAportanteDTO = null;
        
        StringBuilder logSQL = new StringBuilder();
        
        try {

            /* Obtener la conexion con la base de datos */
            Connection conn = this.getConnection();

            // The branch clause goes onto a copy of SQL_PLANILLAS_SALUD, with the branch code
            // taking precedence over the branch id as in the other branch lookup.
            StringBuilder sqlPlanillasSalud = new StringBuilder(SQL_PLANILLAS_SALUD);
            if (planillaAportanteFilterDTO.getCodigoFilialVal() != null) {
                sqlPlanillasSalud
                        .append(" AND PLANILLA.CODIGO_FILIAL_VAL = :PCodFilialVal ");
            } else if (planillaAportanteFilterDTO.getIdFilialVal() != null) {
                sqlPlanillasSalud
                        .append(" AND PLANILLA.ID_FILIAL_VAL = :PidFilialVal ");
            }

            /* Crear la sentencia con los datos de la consulta */
            ps = (OraclePreparedStatement) conn.prepareStatement(sqlPlanillasSalud
                    .toString());

            if (planillaAportanteFilterDTO.getCodigoFilialVal() != null) {
                ps.setStringAtName("PCodFilialVal",
                        planillaAportanteFilterDTO.getCodigoFilialVal());
                // Trace lines log each filter value at info level as it is bound.
                logger.info("TestTrace SQL getCodigoFilialVal : "+planillaAportanteFilterDTO.getCodigoFilialVal());
            } else if (planillaAportanteFilterDTO.getIdFilialVal() != null) {
                ps.setLongAtName("PidFilialVal", planillaAportanteFilterDTO
                        .getIdFilialVal());
                logger.info("TestTrace SQL getIdFilialVal : "+planillaAportanteFilterDTO
                        .getIdFilialVal());
            }

            /* Setear los parametros */
            logger.info("TestTrace SQL : "+SQL_PLANILLAS_SALUD);
            logger.info("TestTrace SQL getIdSoiAportante: "+planillaAportanteFilterDTO.getIdSoiAportante());
            // The four names of SQL_PLANILLAS_SALUD are bound by hand instead of through
            // addPreparedStatementValues, which also binds PperiodoOtrosVal. The filter's other
            // period may therefore be null here.
            ps.setLongAtName("PidSoiAportante", planillaAportanteFilterDTO
                    .getIdSoiAportante());
            logger.info("TestTrace SQL getPeriodoSaludVal : "+CalendarConverter.getSqlTimestampFromCalendar(
                            planillaAportanteFilterDTO.getPeriodoSaludVal().getPeriodoCalendar()));
            ps.setTimestampAtName("PperiodoSaludVal",
                    CalendarConverter.getSqlTimestampFromCalendar(
                            planillaAportanteFilterDTO.getPeriodoSaludVal().getPeriodoCalendar()));
            logger.info("TestTrace SQL getIdFormaPresentacion : "+planillaAportanteFilterDTO
                    .getIdFormaPresentacion());
            ps.setIntAtName("PformaPresentacion", planillaAportanteFilterDTO
                    .getIdFormaPresentacion());
            logger.info("TestTrace SQL getIdTipoPlanilla : "+planillaAportanteFilterDTO.getIdTipoPlanilla());
            ps.setIntAtName("PtpPlanilla", planillaAportanteFilterDTO.getIdTipoPlanilla());

            // Runs once the optional branch value and all four names are bound.
            rst = ps.executeQuery();
            
            // Keeps the last matching row, and returns null when nothing matches.
            while (rst.next()) {
                planillaAportanteDTO = bindValuesPlanillaAportanteDTO(rst);
            }
            
            // Logs the resulting DTO, which is null when no row matched.
            logger.info("TestTrace SQL getIdFormaPresentacion: "+planillaAportanteDTO);

            logSQL = new StringBuilder();
            logSQL
                    .append("[OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportantePorFormaPresentacion()][");
            logSQL.append(SQL_PLANILLAS_SALUD).append("]");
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
		return planillaAportanteDTO;
	}
	
	
	
	/**
     * Retoran la planilla o el conjunto de planillas que contengan la forma de
     * presentacion val para el periodo de salud.
     * 
     * @param planillaAportanteFilterDTO
     * @return
     * @throws ApplicationException
     */
    public Collection<PlanillaAportanteDTO> buscarplanillaAportantePlanillaPeriodoSalud(
            PlanillaAportanteFilterDTO planillaAportanteFilterDTO)
            throws ApplicationException {

        // Lists every current planilla of the contributor for the health period day, type and
        // presentation form, whatever the other-period value is.
        OraclePreparedStatement ps = null;
        ResultSet rst = null;

        // Created up front so that no match returns an empty collection.
        Collection<PlanillaAportanteDTO> planillaAportanteDTOCollection = new ArrayList<PlanillaAportanteDTO>();
	        
        StringBuilder logSQL = new StringBuilder();

        try {

            Connection conn = this.getConnection();

            logger.info("TestTrace SQL "+SQL_PLANILLAS_SALUD);
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PLANILLAS_SALUD
                    .toString());


            logger.info("TestTrace SQL getIdSoiAportante: "+planillaAportanteFilterDTO.getIdSoiAportante());
            // Binds the four names of SQL_PLANILLAS_SALUD by hand, for the same reason as in the
            // single-result health-period lookup.
            ps.setLongAtName("PidSoiAportante", planillaAportanteFilterDTO
                    .getIdSoiAportante());
            logger.info("TestTrace SQL getPeriodoSaludVal: "+CalendarConverter.getSqlTimestampFromCalendar(
                            planillaAportanteFilterDTO.getPeriodoSaludVal().getPeriodoCalendar()));
            ps.setTimestampAtName("PperiodoSaludVal",
                    CalendarConverter.getSqlTimestampFromCalendar(
                            planillaAportanteFilterDTO.getPeriodoSaludVal().getPeriodoCalendar()));
            logger.info("TestTrace SQL getIdFormaPresentacion: "+planillaAportanteFilterDTO
                    .getIdFormaPresentacion());
            ps.setIntAtName("PformaPresentacion", planillaAportanteFilterDTO
                    .getIdFormaPresentacion());
            
            logger.info("TestTrace SQL getIdFormaPresentacion: "+planillaAportanteFilterDTO.getIdTipoPlanilla());
            ps.setIntAtName("PtpPlanilla", planillaAportanteFilterDTO.getIdTipoPlanilla());

            // Each row read below also runs the contributor query on the same connection.
            rst = ps.executeQuery();

            while (rst.next()) {
                PlanillaAportanteDTO planillaAportanteDTO = bindValuesPlanillaAportanteDTO(rst);
                planillaAportanteDTOCollection.add(planillaAportanteDTO);
            }
            
            
            // Logs how many planillas were collected.
            logger.info("TestTrace SQL getIdFormaPresentacion: "+planillaAportanteDTOCollection.size());
            logSQL
                    .append("[OracleConsultaPlanillaAportanteNoIDROE.buscarplanillaAportantePlanillaPeriodo()][");
            logSQL.append(SQL_PLANILLAS_SALUD).append("]");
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
        return planillaAportanteDTOCollection;
    }
    
    
    
    
    /**
     * Retorna las planillas del aportante para el periodo de salud y el tipo
     * de planilla indicados.
     * 
     * @param planillaAportanteFilterDTO
     * @return
     * @throws ApplicationException
     */
    public Collection<PlanillaAportanteDTO> consultarPlanillasDeAportantePeriodo(
            PlanillaAportanteFilterDTO planillaAportanteFilterDTO)
            throws ApplicationException {

        // The widest of the period searches: it matches on contributor, health period day and
        // planilla type only, with any presentation form.
        OraclePreparedStatement ps = null;
        ResultSet rst = null;

        Collection<PlanillaAportanteDTO> planillaAportanteDTOCollection = new ArrayList<PlanillaAportanteDTO>();

        StringBuilder logSQL = new StringBuilder();

        try {

            Connection conn = this.getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_PLANILLAS_PERIODO
                    .toString());

            /* Setear los parametros para el filtro */
            ps.setLongAtName("PidSoiAportante", planillaAportanteFilterDTO.getIdSoiAportante());
            // Only three names are bound, matching SQL_PLANILLAS_PERIODO. The filter's
            // presentation form and other period are not used.
            ps.setTimestampAtName("PperiodoSaludVal", CalendarConverter.getSqlTimestampFromCalendar(planillaAportanteFilterDTO.getPeriodoSaludVal().getPeriodoCalendar()));
            ps.setIntAtName("PtpPlanilla", planillaAportanteFilterDTO.getIdTipoPlanilla());
          
            rst = ps.executeQuery();

            while (rst.next()) {
                PlanillaAportanteDTO planillaAportanteDTO = bindValuesPlanillaAportanteDTO(rst);
                planillaAportanteDTOCollection.add(planillaAportanteDTO);
            }
        } catch (SQLException se) {
            // Nothing is added to logSQL before this point, so only the driver message is logged.
            // On success no debug entry is written.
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
        return planillaAportanteDTOCollection;
    }



	
	
	/**
	 * Reports whether a planilla number exists: in SOI_PLANILLA when activos is true, or in
	 * SOI_PEN_PNLLA when it is false. Unlike the other lookups it does not check VIGENTE, state or
	 * modality.
	 */
	public boolean consultarPlanillaPerteneceActivosPensionados(String numeroPlanilla, boolean activos) throws ApplicationException {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;

		boolean existePlanilla = false;

		StringBuilder logSQL = new StringBuilder();
		
		try{
			Connection conn = this.getConnection();
			String consulta = null; 
			// For SOI_PLANILLA the single numeroPlanilla binding fills both occurrences, so a
			// match in either the assisted or the electronic column counts.
			if(activos)
				consulta = "SELECT 0 FROM SOI_PLANILLA WHERE NUMERO_ASISTIDA=:numeroPlanilla or NUMERO_ELECTRONICA=:numeroPlanilla";
			else
				consulta = "SELECT 0 FROM SOI_PEN_PNLLA WHERE NUMERO_PLANILLA=:numeroPlanilla";
				
			ps = (OraclePreparedStatement) conn.prepareStatement(consulta);
			ps.setStringAtName("numeroPlanilla", numeroPlanilla);
			rst = ps.executeQuery();
			
			// Any row sets the flag. No rows, or a null number, leave it false.
			while(rst.next()){
				existePlanilla = true;
			}
			
			
		}catch (SQLException se) {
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
		
		// Returns the flag only after the finally block has closed the result set and statement.
		return existePlanilla;
	}

}
