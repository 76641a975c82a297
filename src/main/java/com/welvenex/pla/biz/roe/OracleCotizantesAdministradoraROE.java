/*
 * Builds and runs Oracle SQL that finds the contributor rows paid to one administrator. It reads
 * from two sources: the active-payer tables (SOI_PLANILLA and related) and the pensioner tables
 * (SOI_PEN_PNLLA and related). Each public method writes one SELECT per source that the request
 * turns on with a non-null, non-zero subsystem id, adds the same optional filters to each, and
 * joins them with UNION ALL. validarPlanilla, validarCotizante and contarCotizantesAdministradora
 * wrap that union in a row count, while consultarCotizantesAdministradora may wrap it in a ROWNUM
 * page window and maps each row through buildconsultaCotizantesAdministradoraDTO. Each optional
 * filter is appended and bound under the same null test, and each method closes its own statement
 * and result set but leaves the connection from CommonROE open.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.CategoriaSubsistemaType;
import com.welvenex.cfg.biz.type.EstadoPlanillaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.ConsultaCotizantesAdministradoraDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.model.PagedTableDTO;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Se encarga de realizar la conexi&oacute;n con la base de datos para la
 * consulta de colilla pagos cotizantes por administrador seleccionada
 */
public class OracleCotizantesAdministradoraROE extends CommonROE {

    /** Referencia al logger. */
    private static final Logger logger =
            Logger.getLogger( OracleCotizantesAdministradoraROE.class.getName() );
    /**
     * Opening half of the ROWNUM page window: the inner query becomes derived table b, and each
     * row gets its position rn from rownum. It is only valid together with SQL_PAGINADO_FINAL
     * appended after the same inner text, or the parentheses do not balance.
     */
    private static final String SQL_PAGINADO_INICIAL = "SELECT *  FROM " +
    		"(SELECT rownum rn, b.* from (";
    /**
     * Closing half of the page window. The inner level keeps rows with rownum up to :PRegFinal and
     * names that position rn; the outer level keeps rn above :PRegInicial, so PRegInicial 10 and
     * PRegFinal 20 return rows 11 through 20. The lower bound has to test the captured rn at the
     * outer level, because in Oracle a direct filter of rownum greater than a positive value
     * matches no row.
     */
    private static final String SQL_PAGINADO_FINAL = "\t\t) b  " +
    		"\t\tWHERE rownum <= :PRegFinal)  " +
    		"WHERE rn > :PRegInicial ";
    /**
     * Wraps any query in a count of its rows under the alias NUMERO_REGISTROS, which the count
     * methods read back by that name; SQL_COUNT_FINAL closes the parenthesis.
     */
    private static final String SQL_COUNT_INICIAL = "SELECT COUNT (1) NUMERO_REGISTROS FROM ( ";
    private static final String SQL_COUNT_FINAL = " ) ";
    
    
    /**
     * Column list for the active-payer branch. NUMERO_PLANILLA takes the electronic number for
     * MODALIDAD 0 and the assisted number for MODALIDAD 1, and any other value gives '', which
     * Oracle treats as NULL. ORIGEN_PLANILLA is the constant 0 that marks rows from this branch.
     * The text ends with a comma because the subsystem case appends the last column, VALOR. Column
     * count and order must stay equal to the pensioner list for UNION ALL.
     */
    private final String SQL_ARCH_PLNLLA_ADMIN_ACTIVOS_PROYECCION = 
    "  SELECT "                                               +
    "CASE PLA.MODALIDAD "                                     +
    "\tWHEN 0 THEN PLA.NUMERO_ELECTRONICA "                   +
    "\tWHEN 1 THEN PLA.NUMERO_ASISTIDA "                      +
    "\tELSE '' "                                              +
    "\tEND NUMERO_PLANILLA, "                                 +
    " APTE.ID_SOI_TP_IDENT_APTE TIPO_ID_APT, "                +
    "\tAPTE.CODIGO_TP_IDENT_APTE COD_TIPO_ID_APT, "           +
    "\tAPTE.NUMERO_IDENT_APTE NUMERO_ID_APT, "                +
    " CZTE.ID_SOI_TP_IDENTIFICACION TIPO_ID_CZTE, "           +
    " CZTE.COD_TP_IDENTIFICACION COD_TIPO_ID_CZTE, "          +
    " CZTE.NUMERO_IDENTIFICACION NUMERO_ID_CZTE, "            +
    "\tPLA.CODIGO_TP_PLANILLA TIPO_PLANILLA, "                +
    "\tPLA.FECHA_PAGO_EFECTIVA FECHA_PAGO, "                  +
    " PLA.PERIODO_SALUD, "                                    +
    " PLA.PERIODO_OTROS, "                                    +
    "\tDECODE (PLA.MODALIDAD, "                               +
    "\t0, 'ELECTRONICA', "                                    + 
    "\t1, 'ASISTIDA') MODALIDAD, "                            +
    " 0 ORIGEN_PLANILLA, ";
    
    /**
     * Column list for the pensioner branch, with the same aliases, count and order as the active
     * list so the two can be joined by UNION ALL. The plan number comes straight from
     * NUMERO_PLANILLA, MODALIDAD is the constant 'ELECTRONICA', and ORIGEN_PLANILLA is the
     * constant 1 that buildconsultaCotizantesAdministradoraDTO uses to spot pensioner rows. Like
     * the active list, it ends with a comma that awaits the VALOR column.
     */
    private final String SQL_ARCH_PLNLLA_ADMIN_PEN_PROYECCION = 
    "   SELECT PLA.NUMERO_PLANILLA NUMERO_PLANILLA, " +
    " APTE.ID_SOI_TP_IDENT_APTE TIPO_ID_APT, "        +       
    "\tAPTE.CODIGO_TP_IDENT_APTE COD_TIPO_ID_APT, "   +   
    "\tAPTE.NUMERO_IDENT_APTE NUMERO_ID_APT, "        +
    " CZTE.ID_SOI_TP_IDENTIFICACION TIPO_ID_CZTE, "   +
    " CZTE.COD_TP_IDENTIFICACION COD_TIPO_ID_CZTE, "  +  
    " CZTE.NUMERO_IDENTIFICACION NUMERO_ID_CZTE, "    + 
    "\tPLA.CODIGO_TP_PLANILLA TIPO_PLANILLA, "        +    
    "\tPLA.FECHA_PAGO_EFECTIVA FECHA_PAGO, "          +   
    " PLA.PERIODO_SALUD, "                            + 
    " PLA.PERIODO_OTROS, "                            +   
    "\t'ELECTRONICA' MODALIDAD , "                    + 
    " 1 ORIGEN_PLANILLA, ";           

    
    /**
     * M&eacute;todo constructor padre.
     * 
     * @param conn
     *            objeto connecci&oacute;n.
     */
    public OracleCotizantesAdministradoraROE( final Connection conn ) {

        // The parent keeps this connection; every query method gets it back through getConnection
        // and never closes it.
        super( conn );
    }

    /**
     * Cuenta las planillas que coinciden con el n&uacute;mero de planilla dado.
     */
	public int validarPlanilla(ConsultaCotizantesAdministradoraDTO cotizantesAdministradoraDTO)
            throws ApplicationException {
    	
        // Counts plan rows whose number equals the request's numeroPlanilla in whichever sources
        // are turned on. It reads only the plan tables, with no join to payers, contributors or
        // amounts, no administrator test and no paid-state test, so only numeroPlanilla is ever
        // bound.
        ResultSet rst = null;
        OraclePreparedStatement stm = null;
        
        // These builders exist from the start. Whether a branch reaches the final query is decided
        // by sqlActivosFromWhere and sqlPensionadosFromWhere, not by these two.
        StringBuilder sqlActivos =  new StringBuilder("SELECT PLA.CODIGO_TP_PLANILLA TIPO_PLANILLA ");
        StringBuilder sqlPensionados = new StringBuilder("SELECT PLA.CODIGO_TP_PLANILLA TIPO_PLANILLA ");
        
        StringBuilder sqlActivosFromWhere = null;
        StringBuilder sqlPensionadosFromWhere = null;
        
        // sqlfinal starts with the count wrapper, so the union built below lands inside COUNT(...)
        // and the query returns one number.
        StringBuilder sqlfinal = new StringBuilder (SQL_COUNT_INICIAL);
        
        int numRegistros = 0;
        
        try {
            final Connection conn = this.getConnection();
            
            StringBuilder sqlTemporal = new StringBuilder ();
            // UNION ALL keeps duplicate rows, so a row found in both sources adds to the count
            // once for each source.
            String unionString = "UNION ALL ";
            
            // A branch is turned on only when its subsystem id is present and not 0, so 0 means
            // the same as no selection.
            if( (cotizantesAdministradoraDTO.getIdSubsistemaActivos() != null )
            		&& (!cotizantesAdministradoraDTO.getIdSubsistemaActivos().equals(0))){
                sqlActivosFromWhere = new StringBuilder
                		("\tFROM SOI_PLANILLA PLA ");
                // WHERE is left open here. The plan-number clause that follows starts without AND,
                // because this query has no join condition before it.
                sqlActivosFromWhere.append("\tWHERE ");
                sqlActivos.append(sqlActivosFromWhere);
            }
            
            if( (cotizantesAdministradoraDTO.getIdSubsistemaPensionados() != null) 
            		&& (!cotizantesAdministradoraDTO.getIdSubsistemaPensionados().equals(0))){
            	sqlPensionadosFromWhere = new StringBuilder
                		("\tFROM SOI_PEN_PNLLA PLA " );
            	sqlPensionadosFromWhere.append
                		("\tWHERE ");
                sqlPensionados.append(sqlPensionadosFromWhere);
            }
            
            // The active clause checks both number columns, because the projection shows that the
            // number sits in NUMERO_ELECTRONICA or NUMERO_ASISTIDA depending on MODALIDAD; the
            // pensioner table has a single NUMERO_PLANILLA. :numeroPlanilla appears twice in the
            // active clause and again in the pensioner clause, and one setStringAtName call fills
            // every occurrence of the name.
            if (cotizantesAdministradoraDTO.getNumeroPlanilla() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append(" (PLA.NUMERO_ELECTRONICA = :numeroPlanilla " +
            				"OR PLA.NUMERO_ASISTIDA = :numeroPlanilla) ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			(" PLA.NUMERO_PLANILLA = :numeroPlanilla ");
            	}
            }
            
            // Assembly order is active text, then UNION ALL only when both branches exist, then
            // pensioner text. With one branch no UNION ALL is written; with two, for example, the
            // result is "SELECT ... FROM SOI_PLANILLA ... UNION ALL SELECT ... FROM SOI_PEN_PNLLA
            // ...".
            if( sqlActivosFromWhere != null){
            	sqlTemporal.append(sqlActivos);
            }
            
            if( sqlActivosFromWhere !=null && sqlPensionadosFromWhere != null ){
            	sqlTemporal.append(unionString);
            }
            
            if( sqlPensionadosFromWhere != null ){
            	sqlTemporal.append(sqlPensionados);
            }
            
            sqlfinal.append(sqlTemporal).append(SQL_COUNT_FINAL);
            
            // The cast to OraclePreparedStatement gives the by-name setters such as
            // setStringAtName, which fill the :name placeholders written above; a plain JDBC
            // PreparedStatement binds only by position.
            stm = (OraclePreparedStatement) conn.prepareStatement(sqlfinal.toString());
            
            
            // Bound under the same null test that wrote the clause, so the name is bound only when
            // the SQL contains it. The value goes in as text through toString.
            if (cotizantesAdministradoraDTO.getNumeroPlanilla() != null) {
            	stm.setStringAtName("numeroPlanilla", cotizantesAdministradoraDTO
                    .getNumeroPlanilla().toString());
            }
            
            rst = stm.executeQuery();
            
            // The count wrapper yields a single row, and its NUMERO_REGISTROS column becomes the
            // result; numRegistros keeps 0 only if no row comes back.
            if (rst.next()) {
                numRegistros = rst.getInt("NUMERO_REGISTROS");
            }
  
            
            // The debug line records the full SQL text and the administrator id. Bound values are
            // not part of the text, because they travel as named parameters.
            logger.debug("[OracleCotizantesAdministradoraROE" +
            		".contarCotizantesAdministradora(cotizantesAdministradoraDTO)]" +
            		"["+ sqlfinal.toString() +
                    "][" + cotizantesAdministradoraDTO.getIdAdministradora() + "]");
            
            return numRegistros;
            
        } catch (final SQLException se) {
            // The SQL text that failed is logged before the SQLException is wrapped in a
            // SystemException with the general system code and the SQLException as its cause.
            logger.error("[ERROR][OracleCotizantesAdministradoraROE" +
            		".contarCotizantesAdministradora(cotizantesAdministradoraDTO)]" +
            		"["+ sqlfinal.toString() +
                    "][" + cotizantesAdministradoraDTO.getIdAdministradora() + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            // Closing happens in finally, on success and on failure. Each close has its own try,
            // so a failure closing the result set still lets the statement close. Close errors are
            // only logged at warn, so they never replace the returned count or an exception
            // already in flight.
            if (rst != null) {
                try{
                    rst.close();
                }catch( final SQLException se)
                {
                    logger.warn( se );
                }
            }
            if (stm != null) {
                try{
                    stm.close();
                }catch( final SQLException se)
                {
                    logger.warn( se );
                }
                
            }
        }
    }

	/**
     * Cuenta los cotizantes que coinciden con la planilla y el documento dados.
     */
	public int validarCotizante(ConsultaCotizantesAdministradoraDTO cotizantesAdministradoraDTO)
            throws ApplicationException {
    	
        // Counts contributor rows that match the request's plan number and contributor document
        // type and number in the sources that are turned on. Each source joins its plan table to
        // its contributor table on the plan id. There is still no administrator, amount or
        // paid-state condition, so only these three filters are bound.
        ResultSet rst = null;
        OraclePreparedStatement stm = null;
        
        StringBuilder sqlActivos =  new StringBuilder("SELECT PLA.CODIGO_TP_PLANILLA TIPO_PLANILLA ");
        StringBuilder sqlPensionados = new StringBuilder("SELECT PLA.CODIGO_TP_PLANILLA TIPO_PLANILLA ");
        
        StringBuilder sqlActivosFromWhere = null;
        StringBuilder sqlPensionadosFromWhere = null;
        
        StringBuilder sqlfinal = new StringBuilder (SQL_COUNT_INICIAL);
        
        int numRegistros = 0;
        
        try {
            final Connection conn = this.getConnection();
            
            StringBuilder sqlTemporal = new StringBuilder ();
            String unionString = "UNION ALL ";
            
            if( (cotizantesAdministradoraDTO.getIdSubsistemaActivos() != null )
            		&& (!cotizantesAdministradoraDTO.getIdSubsistemaActivos().equals(0))){
                sqlActivosFromWhere = new StringBuilder
                		("\tFROM SOI_PLANILLA PLA, " +
                				"SOI_PLANILLA_CZTE CZTE ");
                // The join condition fills WHERE, so every optional filter below starts with AND.
                sqlActivosFromWhere.append("\tWHERE " +
                		"PLA.ID_SOI_PLANILLA=CZTE.ID_SOI_PLANILLA ");
                sqlActivos.append(sqlActivosFromWhere);
            }
            
            // The pensioner counterpart joins SOI_PEN_PNLLA with SOI_PEN_PNLLA_CZTE on
            // ID_SOI_PEN_PNLLA, just as the active branch joins on ID_SOI_PLANILLA.
            if( (cotizantesAdministradoraDTO.getIdSubsistemaPensionados() != null) 
            		&& (!cotizantesAdministradoraDTO.getIdSubsistemaPensionados().equals(0))){
            	sqlPensionadosFromWhere = new StringBuilder
                		("\tFROM SOI_PEN_PNLLA PLA, " +
                		"SOI_PEN_PNLLA_CZTE CZTE ");
            	sqlPensionadosFromWhere.append
                		("\tWHERE PLA.ID_SOI_PEN_PNLLA=CZTE.ID_SOI_PEN_PNLLA ");
                sqlPensionados.append(sqlPensionadosFromWhere);
            }
            
            // The plan-number test again differs by source, checking two columns for active plans
            // and one for pensioner plans, as in validarPlanilla.
            if (cotizantesAdministradoraDTO.getNumeroPlanilla() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND (PLA.NUMERO_ELECTRONICA = :numeroPlanilla " +
            				"OR PLA.NUMERO_ASISTIDA = :numeroPlanilla) ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND PLA.NUMERO_PLANILLA = :numeroPlanilla ");
            	}
            }
            
            // The document type is tested against the identification type id
            // ID_SOI_TP_IDENTIFICACION, which is bound below as an int.
            if (cotizantesAdministradoraDTO.getTipoDocumentoCotizante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND CZTE.ID_SOI_TP_IDENTIFICACION = :tipoIdentificacionCotizante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND CZTE.ID_SOI_TP_IDENTIFICACION = :tipoIdentificacionCotizante ");
            	}
            }
            
            // The document number is compared as text; it is bound through toString.
            if (cotizantesAdministradoraDTO.getNumeroDocumentoCotizante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND CZTE.NUMERO_IDENTIFICACION = :numeroIdentificacionCotizante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND CZTE.NUMERO_IDENTIFICACION = :numeroIdentificacionCotizante ");
            	}
            }
            
            if( sqlActivosFromWhere != null){
            	sqlTemporal.append(sqlActivos);
            }
            
            if( sqlActivosFromWhere !=null && sqlPensionadosFromWhere != null ){
            	sqlTemporal.append(unionString);
            }
            
            if( sqlPensionadosFromWhere != null ){
            	sqlTemporal.append(sqlPensionados);
            }
            
            sqlfinal.append(sqlTemporal).append(SQL_COUNT_FINAL);
            
            stm = (OraclePreparedStatement) conn.prepareStatement(sqlfinal.toString());
            
            // The binds run in a different order from the clauses (type, number, plan number);
            // this is harmless because each value is matched by name, not by position.
            if (cotizantesAdministradoraDTO.getTipoDocumentoCotizante() != null) {
            	stm.setIntAtName("tipoIdentificacionCotizante",
            			cotizantesAdministradoraDTO.getTipoDocumentoCotizante());
            }
            
            if (cotizantesAdministradoraDTO.getNumeroDocumentoCotizante() != null) {
            	stm.setStringAtName("numeroIdentificacionCotizante", cotizantesAdministradoraDTO
                    .getNumeroDocumentoCotizante().toString());
            }
            
            if (cotizantesAdministradoraDTO.getNumeroPlanilla() != null) {
            	stm.setStringAtName("numeroPlanilla", cotizantesAdministradoraDTO
                    .getNumeroPlanilla().toString());
            }
            
            rst = stm.executeQuery();
            
            // As in validarPlanilla, the single count row carries the result in NUMERO_REGISTROS.
            if (rst.next()) {
                numRegistros = rst.getInt("NUMERO_REGISTROS");
            }
  
            
            logger.debug("[OracleCotizantesAdministradoraROE" +
            		".contarCotizantesAdministradora(cotizantesAdministradoraDTO)]" +
            		"["+ sqlfinal.toString() +
                    "][" + cotizantesAdministradoraDTO.getIdAdministradora() + "]");
            
            return numRegistros;
            
        } catch (final SQLException se) {
            logger.error("[ERROR][OracleCotizantesAdministradoraROE" +
            		".contarCotizantesAdministradora(cotizantesAdministradoraDTO)]" +
            		"["+ sqlfinal.toString() +
                    "][" + cotizantesAdministradoraDTO.getIdAdministradora() + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try{
                    rst.close();
                }catch( final SQLException se)
                {
                    logger.warn( se );
                }
            }
            if (stm != null) {
                try{
                    stm.close();
                }catch( final SQLException se)
                {
                    logger.warn( se );
                }
                
            }
        }
    }
    
    /**
     * Consulta paginada de los cotizantes pagados a la administradora.
     */
    public PagedTableDTO<ConsultaCotizantesAdministradoraDTO> consultarCotizantesAdministradora(
    		final ConsultaCotizantesAdministradoraDTO cotizantesAdministradoraDTO ,
            final Integer numPagina, 
            final Integer cantRegs) throws ApplicationException {
         
        // Returns the contributor rows paid to the request's administrator for the chosen
        // subsystem, one page at a time when paging is asked for. Each row's VALOR is the amount
        // column that matches that subsystem, and each row is turned into its own DTO and added to
        // the PagedTableDTO in the order the query returns them.
        ResultSet rst = null;
        OraclePreparedStatement stm = null;
        PagedTableDTO<ConsultaCotizantesAdministradoraDTO> archivos;
        archivos = new PagedTableDTO<ConsultaCotizantesAdministradoraDTO>();
        ConsultaCotizantesAdministradoraDTO consultaCotizantesAdministradoraDTO = null;
        
        StringBuilder sqlfinal = new StringBuilder ();
        
        // Fresh builders over the shared projection text, so each call appends its own VALOR
        // column without changing the constants.
        StringBuilder sqlActivosProyeccion = new StringBuilder(SQL_ARCH_PLNLLA_ADMIN_ACTIVOS_PROYECCION);
        StringBuilder sqlPensionadosProyeccion = new StringBuilder(SQL_ARCH_PLNLLA_ADMIN_PEN_PROYECCION);
        
        StringBuilder sqlActivosFromWhere = null;
        StringBuilder sqlPensionadosFromWhere = null;
        
        StringBuilder sqlActivos = null;
        StringBuilder sqlPensionados = null;
       
        try {
            final Connection conn = this.getConnection();
            
            StringBuilder sqlTemporal = new StringBuilder ();
            String unionString = "UNION ALL ";
            
            // The active branch joins the plan, payer and contributor tables, plus a
            // per-contributor amounts table aliased COT_ADM, chosen next by subsystem category.
            if( (cotizantesAdministradoraDTO.getIdSubsistemaActivos() != null )
            		&& (!cotizantesAdministradoraDTO.getIdSubsistemaActivos().equals(0))){
                sqlActivosFromWhere = new StringBuilder
                		("\tFROM SOI_PLANILLA PLA, " +
                				"\t\tSOI_PLANILLA_APTE APTE, " +
                    			"    SOI_PLANILLA_CZTE CZTE ");
                
                //Subsistema
                final TipoSubSistemasType tipoSubSistemasType = TipoSubSistemasType
                		.getTipoSubSistemasXId(cotizantesAdministradoraDTO.getIdSubsistemaActivos());
                
                // SEGURIDAD_SOCIAL subsystems read amounts from SOI_PLANILLA_CZTE_SS and
                // PARAFISCALES ones from SOI_PLANILLA_CZTE_PF. Both are joined under the alias
                // COT_ADM, so the column choices below can name COT_ADM whichever table is used.
                // The table has to be appended before the WHERE text that follows.
                if  (tipoSubSistemasType.getCategoriaSubsistemaType()
                        .equals(CategoriaSubsistemaType.SEGURIDAD_SOCIAL)) {
                	sqlActivosFromWhere.append(" , SOI_PLANILLA_CZTE_SS COT_ADM ");
                    
                } else if (tipoSubSistemasType.getCategoriaSubsistemaType()
                        .equals(CategoriaSubsistemaType.PARAFISCALES)) {
                	sqlActivosFromWhere.append(" , SOI_PLANILLA_CZTE_PF COT_ADM ");
                }
                // Links plan to payer and contributor and keeps only plans whose ID_ESTADO equals
                // :estadoPagada; the next line ties each contributor to its amounts row through
                // ID_SOI_PLANILLA_CZTE.
                sqlActivosFromWhere.append("\tWHERE APTE.ID_SOI_PLANILLA = PLA.ID_SOI_PLANILLA " +
                		"     AND PLA.ID_SOI_PLANILLA=CZTE.ID_SOI_PLANILLA " +
                		"     AND PLA.ID_ESTADO=:estadoPagada ");
                sqlActivosFromWhere.append
                		(" AND CZTE.ID_SOI_PLANILLA_CZTE= COT_ADM.ID_SOI_PLANILLA_CZTE "); 
                		
                // Each subsystem case adds two matching pieces: the amount column returned as
                // VALOR, and the administrator-id column compared with :idAdministradora. For ARP
                // these are APORTE_ARP and ID_ADMINISTRADORA_ARP.
                if (TipoSubSistemasType.SUBSISTEMA_ARP.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_ARP VALOR ");
                	sqlActivosFromWhere.append
                		(" AND COT_ADM.ID_ADMINISTRADORA_ARP=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_CCF.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_CCF VALOR ");
                	sqlActivosFromWhere.append
            			(" AND COT_ADM.ID_ADMINISTRADORA_CCF=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_ESAP.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_ESAP VALOR ");
                	sqlActivosFromWhere.append
                		(" AND COT_ADM.ID_ADMINISTRADORA_ESAP=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_ICBF.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_ICBF VALOR ");
                	sqlActivosFromWhere.append
            			(" AND COT_ADM.ID_ADMINISTRADORA_ICBF=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_MINEDU.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_MEN VALOR ");
                	sqlActivosFromWhere.append
            			(" AND COT_ADM.ID_ADMINISTRADORA_MEN=:idAdministradora ");
                }
                
                // Pension, solidarity and subsistence share one administrator column,
                // ID_ADMINISTRADORA_AFP, and differ only in the amount: TOTAL_AFP, APORTE_FSSOL or
                // APORTE_FSSUB. The outer test appends the shared filter once for all three.
                if (TipoSubSistemasType.SUBSISTEMA_PENSION.equals(tipoSubSistemasType) 
                		|| TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(tipoSubSistemasType) 
                		|| TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.equals(tipoSubSistemasType)) {
                	
                	if(TipoSubSistemasType.SUBSISTEMA_PENSION.equals(tipoSubSistemasType)){
                		sqlActivosProyeccion.append(" COT_ADM.TOTAL_AFP VALOR ");
                	}
                
                	if(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(tipoSubSistemasType)){
                		sqlActivosProyeccion.append(" COT_ADM.APORTE_FSSOL VALOR ");
                	}
                	
                	if(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.equals(tipoSubSistemasType)){
                		sqlActivosProyeccion.append(" COT_ADM.APORTE_FSSUB VALOR ");
                	}
                	sqlActivosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_AFP=:idAdministradora ");
                }
                
                // Health returns TOTAL_EPS and filters on ID_ADMINISTRADORA_EPS.
                // buildconsultaCotizantesAdministradoraDTO also checks for this subsystem to
                // report PERIODO_SALUD instead of PERIODO_OTROS.
                if (TipoSubSistemasType.SUBSISTEMA_SALUD.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.TOTAL_EPS VALOR ");
                	sqlActivosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_EPS=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_SENA.equals(tipoSubSistemasType)) {
            		sqlActivosProyeccion.append(" COT_ADM.APORTE_SENA VALOR ");
            		sqlActivosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_SENA=:idAdministradora ");
            	}
                
                // The finished branch text is projection plus FROM/WHERE. The optional filters
                // below are appended to this combined builder, so sqlActivos being non-null is
                // what marks the branch as on.
                sqlActivos = new StringBuilder(sqlActivosProyeccion).
                		append(sqlActivosFromWhere);
            }
            
            if( (cotizantesAdministradoraDTO.getIdSubsistemaPensionados() != null) 
            		&& (!cotizantesAdministradoraDTO.getIdSubsistemaPensionados().equals(0))){
            	// The pensioner branch reads amounts from SOI_PEN_PNLLA_CZTE_SS whatever the
            	// subsystem. It picks columns by the raw numeric id rather than through
            	// TipoSubSistemasType.
            	sqlPensionadosFromWhere = new StringBuilder
                		("\tFROM SOI_PEN_PNLLA PLA, " +
                		"\t  \tSOI_PEN_PNLLA_APTE APTE, " +
                		"\t  \tSOI_PEN_PNLLA_CZTE CZTE, " +
                			"\t\tSOI_PEN_PNLLA_CZTE_SS COT_ADM ");
                
                //Subsistema
            	Integer idSubsistemaSeleccionado = cotizantesAdministradoraDTO.getIdSubsistemaPensionados();
            	
            	// After the joins and the paid-state test, filters again start with AND.
            	sqlPensionadosFromWhere.append
                		("\tWHERE PLA.ID_SOI_PEN_PNLLA =APTE.ID_SOI_PEN_PNLLA " +
                				"\t\tAND PLA.ID_SOI_PEN_PNLLA=CZTE.ID_SOI_PEN_PNLLA " +
                				"    AND CZTE.ID_SOI_PEN_PNLLA_CZTE=COT_ADM.ID_SOI_PEN_PNLLA_CZTE " +
                				"     AND PLA.ID_ESTADO=:estadoPagada  ");
                
                // Concepto CCF
            	if (6 == idSubsistemaSeleccionado.intValue()) {
                	// Id 6 returns APORTE_CCF and filters on ID_ADMINISTRADORA_CCF.
                	sqlPensionadosProyeccion.append(" COT_ADM.APORTE_CCF VALOR ");
                	sqlPensionadosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_CCF=:idAdministradora ");
                }
                
                // Conceptos Pension y Fondo Solidaridad
            	if (1 == idSubsistemaSeleccionado.intValue() || 4 == idSubsistemaSeleccionado.intValue()
            			|| 5 == idSubsistemaSeleccionado.intValue()) {
            		// Ids 1, 4 and 5 share ID_ADMINISTRADORA_AFP; 1 returns TOTAL_AFP, 4
            		// APORTE_FSSOL and 5 APORTE_FSSUB. Id 4, for example, adds "
            		// COT_ADM.APORTE_FSSOL VALOR " to the projection and " AND
            		// COT_ADM.ID_ADMINISTRADORA_AFP=:idAdministradora " to the WHERE.
            		if (1 == idSubsistemaSeleccionado.intValue()) {
            			sqlPensionadosProyeccion.append(" COT_ADM.TOTAL_AFP VALOR ");
            		}
            		if (4 == idSubsistemaSeleccionado.intValue()) {
            			sqlPensionadosProyeccion.append(" COT_ADM.APORTE_FSSOL VALOR ");
            		}
            		if (5 == idSubsistemaSeleccionado.intValue()) {
            			sqlPensionadosProyeccion.append(" COT_ADM.APORTE_FSSUB VALOR ");
            		}
            		sqlPensionadosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_AFP=:idAdministradora ");
            	}
            	 
            	// Concepto Fondo Solidaridad Cuenta OTROS 10%
            	if (3 == idSubsistemaSeleccionado.intValue()) {
                	// Id 3 has its own administrator column, ID_ADM_FSSUB_10, paired with the
                	// amount APORTE_FSSUB_10.
                	sqlPensionadosProyeccion.append(" COT_ADM.APORTE_FSSUB_10 VALOR ");
                	sqlPensionadosFromWhere.append(" AND COT_ADM.ID_ADM_FSSUB_10=:idAdministradora ");
                }
            	
            	// Concepto Salud
            	if (2 == idSubsistemaSeleccionado.intValue()) {
                	// Id 2 returns TOTAL_EPS; the row mapper also tests for id 2 to report
                	// PERIODO_SALUD for pensioner rows.
                	sqlPensionadosProyeccion.append(" COT_ADM.TOTAL_EPS VALOR ");
                	sqlPensionadosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_EPS=:idAdministradora ");
                }
                
                sqlPensionados = new StringBuilder(sqlPensionadosProyeccion).
                		append(sqlPensionadosFromWhere);
            }
            
            // From here filters go to the assembled branch builders, which are null when their
            // branch is off, so a missing branch is skipped. Each filter writes the same text to
            // both branches, except the plan number, whose column differs by source.
            if (cotizantesAdministradoraDTO.getNumeroPlanilla() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND (PLA.NUMERO_ELECTRONICA = :numeroPlanilla " +
            				"OR PLA.NUMERO_ASISTIDA = :numeroPlanilla) ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND PLA.NUMERO_PLANILLA = :numeroPlanilla ");
            	}
            }
            
            if (cotizantesAdministradoraDTO.getTipoDocumentoCotizante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND CZTE.ID_SOI_TP_IDENTIFICACION = :tipoIdentificacionCotizante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND CZTE.ID_SOI_TP_IDENTIFICACION = :tipoIdentificacionCotizante ");
            	}
            }
            
            if (cotizantesAdministradoraDTO.getNumeroDocumentoCotizante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND CZTE.NUMERO_IDENTIFICACION = :numeroIdentificacionCotizante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND CZTE.NUMERO_IDENTIFICACION = :numeroIdentificacionCotizante ");
            	}
            }
            
            // The payer filters refer to the APTE table, which both branches of this method join.
            if (cotizantesAdministradoraDTO.getTipoDocumentoAportante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND APTE.ID_SOI_TP_IDENT_APTE = :tipoIdentificacionAportante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND APTE.ID_SOI_TP_IDENT_APTE = :tipoIdentificacionAportante ");
            	}
            }
            
            if (cotizantesAdministradoraDTO.getNumeroDocumentoAportante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND APTE.NUMERO_IDENT_APTE = :numeroIdentificacionAportante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND APTE.NUMERO_IDENT_APTE = :numeroIdentificacionAportante ");
            	}
            }
            
            // The date range applies only when both ends are set; a single end is ignored. TRUNC
            // on both sides compares whole days, so a payment at 23:00 on the fechaFin day still
            // matches.
            if (cotizantesAdministradoraDTO.getFechaInicial() != null 
            		&& cotizantesAdministradoraDTO.getFechaFinal() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append
            		("AND TRUNC(PLA.FECHA_PAGO_EFECTIVA) between " +
            				"TRUNC(:fechaInicio)  AND TRUNC(:fechaFin) ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            		("AND TRUNC(PLA.FECHA_PAGO_EFECTIVA) between " +
            				"TRUNC(:fechaInicio)  AND TRUNC(:fechaFin) ");
            	}
            }
            
            // Same assembly as the count methods: active text, UNION ALL only between two
            // branches, then pensioner text.
            if( sqlActivos != null){
            	sqlTemporal.append(sqlActivos);
            }
            
            if( sqlActivos != null && sqlPensionados != null ){
            	sqlTemporal.append(unionString);
            }
            
            if( sqlPensionados != null ){
            	sqlTemporal.append(sqlPensionados);
            }
            
            // Paging is on when numPagina is at least 0 and cantRegs is above 0; otherwise the
            // bare union returns every row. Both arguments are unboxed here, so neither may be
            // null.
            final boolean paged = (numPagina.intValue() >= 0 && cantRegs.intValue() > 0);
            // Pages count from 1. numPagina 3 with cantRegs 20 gives regFinal 60 and regInicial
            // 40, so the window returns rows 41 to 60. Page 1 gives 0 and 20, which returns rows 1
            // to 20.
            final int regFinal = numPagina.intValue() * cantRegs.intValue();
            final int regInicial = cantRegs.intValue() * (numPagina.intValue() - 1);

            // The wrapper halves are added only when paged, so :PRegInicial and :PRegFinal exist
            // in the SQL exactly when they are bound below.
            if (paged) {
                sqlfinal.append(SQL_PAGINADO_INICIAL);
            }
            sqlfinal.append(sqlTemporal);
            if (paged) {
                sqlfinal.append(SQL_PAGINADO_FINAL);
            }
            
            // The text is complete before prepare, and the placeholders it contains set which
            // names the setters below may bind.
            stm = (OraclePreparedStatement) conn.prepareStatement(sqlfinal.toString());
            
            // The int window bounds are passed to the long setters.
            if (paged) {
                stm.setLongAtName("PRegInicial", regInicial);
                stm.setLongAtName("PRegFinal", regFinal);
            }
            // Bound without a test: every branch WHERE contains :estadoPagada, and each subsystem
            // case above writes :idAdministradora.
            stm.setIntAtName("idAdministradora", cotizantesAdministradoraDTO.getIdAdministradora());
            
            // The id comes from EstadoPlanillaType.PAGADA, so only plans in that state are listed.
            stm.setIntAtName("estadoPagada",EstadoPlanillaType.PAGADA
                    .getIdEstadoPlanilla());
            
            // Each optional bind repeats the null test of its clause above. Adding or removing a
            // filter means changing both places in the same way.
            if (cotizantesAdministradoraDTO.getTipoDocumentoCotizante() != null) {
            	stm.setIntAtName("tipoIdentificacionCotizante",
            			cotizantesAdministradoraDTO.getTipoDocumentoCotizante());
            }
            
            if (cotizantesAdministradoraDTO.getNumeroDocumentoCotizante() != null) {
            	stm.setStringAtName("numeroIdentificacionCotizante", cotizantesAdministradoraDTO
                    .getNumeroDocumentoCotizante().toString());
            }
            
            if (cotizantesAdministradoraDTO.getTipoDocumentoAportante() != null) {
            	stm.setIntAtName("tipoIdentificacionAportante",
            			cotizantesAdministradoraDTO.getTipoDocumentoAportante());
            }
            
            if (cotizantesAdministradoraDTO.getNumeroDocumentoAportante() != null) {
            	stm.setStringAtName("numeroIdentificacionAportante", cotizantesAdministradoraDTO
                    .getNumeroDocumentoAportante().toString());
            }
            
            // The dates are bound only when both are set, because the date range filter is
            // appended only then. The binds must follow the same rule as the text, so that a
            // name is never bound when the SQL lacks it.
            if (cotizantesAdministradoraDTO.getFechaInicial() != null
            		&& cotizantesAdministradoraDTO.getFechaFinal() != null) {
            	stm.setTimestampAtName("fechaInicio", CalendarConverter
                    .getSqlTimestampFromCalendar(cotizantesAdministradoraDTO.getFechaInicial()));
            	stm.setTimestampAtName("fechaFin", CalendarConverter
                    .getSqlTimestampFromCalendar(cotizantesAdministradoraDTO.getFechaFinal()));
            }
            
            // The plan number is bound as text through toString, the same way the count methods
            // bind it.
            if (cotizantesAdministradoraDTO.getNumeroPlanilla() != null) {
            	 stm.setStringAtName("numeroPlanilla", cotizantesAdministradoraDTO
                    .getNumeroPlanilla().toString());
            }
            
            rst = stm.executeQuery();
            
            // Each row becomes a new DTO. The request DTO is passed along because its subsystem
            // ids decide which period column the row reports.
            while (rst.next()) {
            	consultaCotizantesAdministradoraDTO = buildconsultaCotizantesAdministradoraDTO
            			(rst, cotizantesAdministradoraDTO);
            	archivos.add(consultaCotizantesAdministradoraDTO);
            }
  
            
            logger.debug("[OracleAdministradoraROE.consultarArchivosAdministradora" +
            		"(cotizantesAdministradoraDTO)]" +
            		"["+ sqlfinal.toString() +
                    "][" + cotizantesAdministradoraDTO.getIdAdministradora() + "]");
            
            return archivos;
            
        } catch (final SQLException se) {
            logger.error("[ERROR][OracleAdministradoraROE.consultarArchivosAdministradora" +
            		"(cotizantesAdministradoraDTO)]" +
            		"["+ sqlfinal.toString() +
                    "][" + cotizantesAdministradoraDTO.getIdAdministradora() + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try{
                    rst.close();
                }catch( final SQLException se)
                {
                    logger.warn( se );
                }
            }
            if (stm != null) {
                try{
                    stm.close();
                }catch( final SQLException se)
                {
                    logger.warn( se );
                }
            }
        }
    }

    /**
     * Cuenta los cotizantes pagados a la administradora.
     */
    public int contarCotizantesAdministradora(final ConsultaCotizantesAdministradoraDTO cotizantesAdministradoraDTO)
            throws ApplicationException {
        
    	// Counts the rows an unpaged consultarCotizantesAdministradora would list for the same
    	// request. It uses the same tables, joins, subsystem choices and filters, and binds the
    	// same names, but wraps the union in the count instead of the page window.
    	ResultSet rst = null;
        OraclePreparedStatement stm = null;
        
        StringBuilder sqlfinal =  new StringBuilder (SQL_COUNT_INICIAL);
        
        StringBuilder sqlActivos = null;
        StringBuilder sqlPensionados = null;
        
        StringBuilder sqlActivosFromWhere = null;
        StringBuilder sqlPensionadosFromWhere = null;
        
        // The projection here holds only TIPO_PLANILLA and VALOR. The count reads neither, but
        // both branches still need the same number of columns for UNION ALL.
        StringBuilder sqlActivosProyeccion = new StringBuilder("SELECT PLA.CODIGO_TP_PLANILLA TIPO_PLANILLA, ");
        StringBuilder sqlPensionadosProyeccion = new StringBuilder("SELECT PLA.CODIGO_TP_PLANILLA TIPO_PLANILLA, ");
        
        int numRegistros = 0;
        
        try {
            final Connection conn = this.getConnection();
            
            StringBuilder sqlTemporal = new StringBuilder ();
            String unionString = "UNION ALL ";
            
            // The active branch is built the same way as in the listing: the category picks the
            // COT_ADM table, and the subsystem picks the amount and administrator columns.
            if( (cotizantesAdministradoraDTO.getIdSubsistemaActivos() != null )
            		&& (!cotizantesAdministradoraDTO.getIdSubsistemaActivos().equals(0))){
                sqlActivosFromWhere = new StringBuilder
                		("\tFROM SOI_PLANILLA PLA, " +
                				"\t\tSOI_PLANILLA_APTE APTE, " +
                    			"    SOI_PLANILLA_CZTE CZTE ");
                
                //Subsistema
                final TipoSubSistemasType tipoSubSistemasType = TipoSubSistemasType
                		.getTipoSubSistemasXId(cotizantesAdministradoraDTO.getIdSubsistemaActivos());
                
                if  (tipoSubSistemasType.getCategoriaSubsistemaType()
                        .equals(CategoriaSubsistemaType.SEGURIDAD_SOCIAL)) {
                	sqlActivosFromWhere.append(" , SOI_PLANILLA_CZTE_SS COT_ADM ");
                    
                } else if (tipoSubSistemasType.getCategoriaSubsistemaType()
                        .equals(CategoriaSubsistemaType.PARAFISCALES)) {
                	sqlActivosFromWhere.append(" , SOI_PLANILLA_CZTE_PF COT_ADM ");
                }
                sqlActivosFromWhere.append("\tWHERE APTE.ID_SOI_PLANILLA = PLA.ID_SOI_PLANILLA " +
                		"     AND PLA.ID_SOI_PLANILLA=CZTE.ID_SOI_PLANILLA " +
                		"     AND PLA.ID_ESTADO=:estadoPagada ");
                sqlActivosFromWhere.append
                		(" AND CZTE.ID_SOI_PLANILLA_CZTE= COT_ADM.ID_SOI_PLANILLA_CZTE "); 
                		
                if (TipoSubSistemasType.SUBSISTEMA_ARP.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_ARP VALOR ");
                	sqlActivosFromWhere.append
                		(" AND COT_ADM.ID_ADMINISTRADORA_ARP=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_CCF.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_CCF VALOR ");
                	sqlActivosFromWhere.append
            			(" AND COT_ADM.ID_ADMINISTRADORA_CCF=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_ESAP.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_ESAP VALOR ");
                	sqlActivosFromWhere.append
                		(" AND COT_ADM.ID_ADMINISTRADORA_ESAP=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_ICBF.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_ICBF VALOR ");
                	sqlActivosFromWhere.append
            			(" AND COT_ADM.ID_ADMINISTRADORA_ICBF=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_MINEDU.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.APORTE_MEN VALOR ");
                	sqlActivosFromWhere.append
            			(" AND COT_ADM.ID_ADMINISTRADORA_MEN=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_PENSION.equals(tipoSubSistemasType) 
                		|| TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(tipoSubSistemasType) 
                		|| TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.equals(tipoSubSistemasType)) {
                	
                	if(TipoSubSistemasType.SUBSISTEMA_PENSION.equals(tipoSubSistemasType)){
                		// The pension case names APORTE_AFP here; since the count never reads
                		// VALOR, the choice of amount column does not change the number returned.
                		sqlActivosProyeccion.append(" COT_ADM.APORTE_AFP VALOR ");
                	}
                
                	if(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD.equals(tipoSubSistemasType)){
                		sqlActivosProyeccion.append(" COT_ADM.APORTE_FSSOL VALOR ");
                	}
                	
                	if(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.equals(tipoSubSistemasType)){
                		sqlActivosProyeccion.append(" COT_ADM.APORTE_FSSUB VALOR ");
                	}
                	sqlActivosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_AFP=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_SALUD.equals(tipoSubSistemasType)) {
                	sqlActivosProyeccion.append(" COT_ADM.TOTAL_EPS VALOR ");
                	sqlActivosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_EPS=:idAdministradora ");
                }
                
                if (TipoSubSistemasType.SUBSISTEMA_SENA.equals(tipoSubSistemasType)) {
            		sqlActivosProyeccion.append(" COT_ADM.APORTE_SENA VALOR ");
            		sqlActivosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_SENA=:idAdministradora ");
            	}
                
                sqlActivos = new StringBuilder(sqlActivosProyeccion).
                		append(sqlActivosFromWhere);
            }
            
            // The pensioner branch again uses SOI_PEN_PNLLA_CZTE_SS and picks columns by raw id,
            // mirroring the listing.
            if( (cotizantesAdministradoraDTO.getIdSubsistemaPensionados() != null) 
            		&& (!cotizantesAdministradoraDTO.getIdSubsistemaPensionados().equals(0))){
            	sqlPensionadosFromWhere = new StringBuilder
                		("\tFROM SOI_PEN_PNLLA PLA, " +
                		"\t  \tSOI_PEN_PNLLA_APTE APTE, " +
                		"\t  \tSOI_PEN_PNLLA_CZTE CZTE, " +
                			"\t\tSOI_PEN_PNLLA_CZTE_SS COT_ADM ");
                
                //Subsistema
            	Integer idSubsistemaSeleccionado = cotizantesAdministradoraDTO.getIdSubsistemaPensionados();
            	
            	// The join fragments are separated by tabs; each fragment needs whitespace at its
            	// edge, or a keyword such as AND would run into the column name before it.
            	sqlPensionadosFromWhere.append
                		("\tWHERE PLA.ID_SOI_PEN_PNLLA =APTE.ID_SOI_PEN_PNLLA " +
                				"\t\tAND PLA.ID_SOI_PEN_PNLLA=CZTE.ID_SOI_PEN_PNLLA" +
                				"\t\tAND CZTE.ID_SOI_PEN_PNLLA_CZTE=COT_ADM.ID_SOI_PEN_PNLLA_CZTE " +
                				"     AND PLA.ID_ESTADO=:estadoPagada  ");
                                   
                // Concepto CCF
            	if (6 == idSubsistemaSeleccionado.intValue()) {
                	sqlPensionadosProyeccion.append(" COT_ADM.APORTE_CCF VALOR ");
                	sqlPensionadosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_CCF=:idAdministradora ");
                }
                
                // Conceptos Pension y Fondo Solidaridad
            	if (1 == idSubsistemaSeleccionado.intValue() || 4 == idSubsistemaSeleccionado.intValue()
            			|| 5 == idSubsistemaSeleccionado.intValue()) {
            		if (1 == idSubsistemaSeleccionado.intValue()) {
            			sqlPensionadosProyeccion.append(" COT_ADM.APORTE_AFP VALOR ");
            		}
            		if (4 == idSubsistemaSeleccionado.intValue()) {
            			sqlPensionadosProyeccion.append(" COT_ADM.APORTE_FSSOL VALOR ");
            		}
            		if (5 == idSubsistemaSeleccionado.intValue()) {
            			sqlPensionadosProyeccion.append(" COT_ADM.APORTE_FSSUB VALOR ");
            		}
            		sqlPensionadosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_AFP=:idAdministradora ");
            	}
            	 
            	// Concepto Fondo Solidaridad Cuenta OTROS 10%
            	if (3 == idSubsistemaSeleccionado.intValue()) {
                	sqlPensionadosProyeccion.append(" COT_ADM.APORTE_FSSUB_10 VALOR ");
                	sqlPensionadosFromWhere.append(" AND COT_ADM.ID_ADM_FSSUB_10=:idAdministradora ");
                }
            	
            	// Concepto Salud
            	if (2 == idSubsistemaSeleccionado.intValue()) {
                	sqlPensionadosProyeccion.append(" COT_ADM.TOTAL_EPS VALOR ");
                	sqlPensionadosFromWhere.append(" AND COT_ADM.ID_ADMINISTRADORA_EPS=:idAdministradora ");
                }
                
                sqlPensionados = new StringBuilder(sqlPensionadosProyeccion).
                		append(sqlPensionadosFromWhere);
            }
            
            // The filters match the listing one for one, so this count and the listed rows stay in
            // step.
            if (cotizantesAdministradoraDTO.getNumeroPlanilla() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND (PLA.NUMERO_ELECTRONICA = :numeroPlanilla " +
            				"OR PLA.NUMERO_ASISTIDA = :numeroPlanilla) ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND PLA.NUMERO_PLANILLA = :numeroPlanilla ");
            	}
            }
            
            if (cotizantesAdministradoraDTO.getTipoDocumentoCotizante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND CZTE.ID_SOI_TP_IDENTIFICACION = :tipoIdentificacionCotizante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND CZTE.ID_SOI_TP_IDENTIFICACION = :tipoIdentificacionCotizante ");
            	}
            }
            
            if (cotizantesAdministradoraDTO.getNumeroDocumentoCotizante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND CZTE.NUMERO_IDENTIFICACION = :numeroIdentificacionCotizante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND CZTE.NUMERO_IDENTIFICACION = :numeroIdentificacionCotizante ");
            	}
            }
            
            if (cotizantesAdministradoraDTO.getTipoDocumentoAportante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND APTE.ID_SOI_TP_IDENT_APTE = :tipoIdentificacionAportante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND APTE.ID_SOI_TP_IDENT_APTE = :tipoIdentificacionAportante ");
            	}
            }
            
            if (cotizantesAdministradoraDTO.getNumeroDocumentoAportante() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append("AND APTE.NUMERO_IDENT_APTE = :numeroIdentificacionAportante ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            			("AND APTE.NUMERO_IDENT_APTE = :numeroIdentificacionAportante ");
            	}
            }
            
            if (cotizantesAdministradoraDTO.getFechaInicial() != null 
            		&& cotizantesAdministradoraDTO.getFechaFinal() != null) {
            	if (sqlActivos != null){
            		sqlActivos.append
            		("AND TRUNC(PLA.FECHA_PAGO_EFECTIVA) between " +
            				"TRUNC(:fechaInicio)  AND TRUNC(:fechaFin) ");
            	}
            	if (sqlPensionados != null){
            		sqlPensionados.append
            		("AND TRUNC(PLA.FECHA_PAGO_EFECTIVA) between " +
            				"TRUNC(:fechaInicio)  AND TRUNC(:fechaFin) ");
            	}
            }
            
            if( sqlActivos != null){
            	sqlTemporal.append(sqlActivos);
            }
            
            if( sqlActivos != null && sqlPensionados != null ){
            	sqlTemporal.append(unionString);
            }
            
            if( sqlPensionados != null ){
            	sqlTemporal.append(sqlPensionados);
            }
            
            // The union lands inside the count wrapper opened when sqlfinal was created.
            sqlfinal.append(sqlTemporal).append(SQL_COUNT_FINAL);
            
            stm = (OraclePreparedStatement) conn.prepareStatement(sqlfinal.toString());
            
            // Unlike the two validation counts, this method binds the administrator and the paid
            // state, because its text contains both names.
            stm.setIntAtName("idAdministradora", cotizantesAdministradoraDTO
                    .getIdAdministradora());
            
            stm.setIntAtName("estadoPagada",EstadoPlanillaType.PAGADA
                    .getIdEstadoPlanilla());
            
            if (cotizantesAdministradoraDTO.getTipoDocumentoCotizante() != null) {
            	stm.setIntAtName("tipoIdentificacionCotizante",
            			cotizantesAdministradoraDTO.getTipoDocumentoCotizante());
            }
            
            if (cotizantesAdministradoraDTO.getNumeroDocumentoCotizante() != null) {
            	stm.setStringAtName("numeroIdentificacionCotizante", cotizantesAdministradoraDTO
                    .getNumeroDocumentoCotizante().toString());
            }
            
            if (cotizantesAdministradoraDTO.getTipoDocumentoAportante() != null) {
            	stm.setIntAtName("tipoIdentificacionAportante",
            			cotizantesAdministradoraDTO.getTipoDocumentoAportante());
            }
            
            if (cotizantesAdministradoraDTO.getNumeroDocumentoAportante() != null) {
            	stm.setStringAtName("numeroIdentificacionAportante", cotizantesAdministradoraDTO
                    .getNumeroDocumentoAportante().toString());
            }
            
            // The dates are bound under the same both-ends test that wrote the range.
            if (cotizantesAdministradoraDTO.getFechaInicial() != null
            		&& cotizantesAdministradoraDTO.getFechaFinal() != null) {
            	stm.setTimestampAtName("fechaInicio", CalendarConverter
                    .getSqlTimestampFromCalendar(cotizantesAdministradoraDTO.getFechaInicial()));
            	stm.setTimestampAtName("fechaFin", CalendarConverter
                    .getSqlTimestampFromCalendar(cotizantesAdministradoraDTO.getFechaFinal()));
            }
            
            if (cotizantesAdministradoraDTO.getNumeroPlanilla() != null) {
            	 stm.setStringAtName("numeroPlanilla", cotizantesAdministradoraDTO
                    .getNumeroPlanilla().toString());
            }
            
            rst = stm.executeQuery();
            
            // The single count row gives the total in NUMERO_REGISTROS.
            if (rst.next()) {
                numRegistros = rst.getInt("NUMERO_REGISTROS");
            }
  
            
            logger.debug("[OracleCotizantesAdministradoraROE" +
            		".contarCotizantesAdministradora(cotizantesAdministradoraDTO)]" +
            		"["+ sqlfinal.toString() +
                    "][" + cotizantesAdministradoraDTO.getIdAdministradora() + "]");
            
            return numRegistros;
            
        } catch (final SQLException se) {
            logger.error("[ERROR][OracleCotizantesAdministradoraROE" +
            		".contarCotizantesAdministradora(cotizantesAdministradoraDTO)]" +
            		"["+ sqlfinal.toString() +
                    "][" + cotizantesAdministradoraDTO.getIdAdministradora() + "]");
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (rst != null) {
                try{
                    rst.close();
                }catch( final SQLException se)
                {
                    logger.warn( se );
                }
            }
            if (stm != null) {
                try{
                    stm.close();
                }catch( final SQLException se)
                {
                    logger.warn( se );
                }
                
            }
        }
    }


    /**
     *
     *  Consulta los datos de la planilla referente al administrador.
     *
     *  @param rst ResultSet con los datos referentes a la colilla adminstradora
     *  @param consultaCotizantes RequestDTO con datos iniciales
     *  @return ConsultaCotizantesAdministradoraDTO con todos datos.
     *  @throws SQLException sqlException error SQL.
     */
    private ConsultaCotizantesAdministradoraDTO buildconsultaCotizantesAdministradoraDTO(
            final ResultSet rst, final ConsultaCotizantesAdministradoraDTO consultaCotizantes ) throws SQLException {
       
    	// Maps one result row to a new DTO by column alias, so the aliases in both projection
    	// constants must keep these names. The same DTO type carries filters in and results out:
    	// in a result, FechaInicial holds the contribution period and FechaFinal the payment date.
    	ConsultaCotizantesAdministradoraDTO consultaCotizantesAdministradoraDTO = 
    		new ConsultaCotizantesAdministradoraDTO();
    	
    	consultaCotizantesAdministradoraDTO.setTipoPlanilla(rst.getString("TIPO_PLANILLA"));
    	// In JDBC, getLong returns 0 for SQL NULL. That is what an active row gets when its
    	// MODALIDAD is neither 0 nor 1, because the projection yields ''.
    	consultaCotizantesAdministradoraDTO.setNumeroPlanilla(rst.getLong("NUMERO_PLANILLA"));
    	consultaCotizantesAdministradoraDTO.setValor(rst.getLong("VALOR"));
    	consultaCotizantesAdministradoraDTO.setCodigoDocumentoCotizante(rst.getString("COD_TIPO_ID_CZTE"));
    	consultaCotizantesAdministradoraDTO.setNumeroDocumentoCotizante(rst.getString("NUMERO_ID_CZTE"));
    	consultaCotizantesAdministradoraDTO.setCodigoDocumentoAportante(rst.getString("COD_TIPO_ID_APT"));
    	consultaCotizantesAdministradoraDTO.setNumeroDocumentoAportante(rst.getString("NUMERO_ID_APT"));
    	
    	// Subsistema Activos
		if(rst.getString("ORIGEN_PLANILLA").equals("0")){
    		// ORIGEN_PLANILLA is the constant 0 or 1 from the projections, read back as the text
    		// "0" or "1". For active rows the period is PERIODO_SALUD only when the request's
    		// active subsystem is SUBSISTEMA_SALUD, and PERIODO_OTROS otherwise. The same
    		// timestamp fills FechaInicial as a Calendar and PeriodoPago as is.
    		if(consultaCotizantes.getIdSubsistemaActivos() != null 
    				&& !consultaCotizantes.getIdSubsistemaActivos().equals(0) 
    					&& TipoSubSistemasType
    							.getTipoSubSistemasXId(consultaCotizantes.getIdSubsistemaActivos())
    								.equals(TipoSubSistemasType.SUBSISTEMA_SALUD)){
    			consultaCotizantesAdministradoraDTO.setFechaInicial(CalendarConverter.
    					getCalendarFromSqlTimestamp(rst.getTimestamp("PERIODO_SALUD")));
    			consultaCotizantesAdministradoraDTO.setPeriodoPago(rst.getTimestamp("PERIODO_SALUD"));
    		}else{
    			consultaCotizantesAdministradoraDTO.setFechaInicial(CalendarConverter.
    					getCalendarFromSqlTimestamp(rst.getTimestamp("PERIODO_OTROS")));
    			consultaCotizantesAdministradoraDTO.setPeriodoPago(rst.getTimestamp("PERIODO_OTROS"));
    		}
    	}
		
		// Subsistema Pensionados
		if(rst.getString("ORIGEN_PLANILLA").equals("1")){
    		// For pensioner rows the test is the raw id 2, the id whose pensioner branch reads
    		// TOTAL_EPS. A request with pensioner id 2 reports PERIODO_SALUD, while id 6, for
    		// example, reports PERIODO_OTROS.
    		if(consultaCotizantes.getIdSubsistemaPensionados() != null 
    				&& !consultaCotizantes.getIdSubsistemaPensionados().equals(0) 
    					&& 2 == consultaCotizantes.getIdSubsistemaPensionados().intValue()){
    			consultaCotizantesAdministradoraDTO.setFechaInicial(CalendarConverter.
    					getCalendarFromSqlTimestamp(rst.getTimestamp("PERIODO_SALUD")));
    			consultaCotizantesAdministradoraDTO.setPeriodoPago(rst.getTimestamp("PERIODO_SALUD"));
    		}else{
    			consultaCotizantesAdministradoraDTO.setFechaInicial(CalendarConverter.
    					getCalendarFromSqlTimestamp(rst.getTimestamp("PERIODO_OTROS")));
    			consultaCotizantesAdministradoraDTO.setPeriodoPago(rst.getTimestamp("PERIODO_OTROS"));
    		}
    	}
    	
		// FECHA_PAGO, read through getDate, fills FechaFinal as a Calendar and FechaPago as the
		// date itself.
		consultaCotizantesAdministradoraDTO.setFechaFinal(CalendarConverter.
    			getCalendarFromSqlDate(rst.getDate("FECHA_PAGO")));
    	consultaCotizantesAdministradoraDTO.setFechaPago(rst.getDate("FECHA_PAGO"));
    	
        return consultaCotizantesAdministradoraDTO;
    }

}
