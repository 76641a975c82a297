/*
 * Reads and ends the assignments between aportantes and regulations stored in
 * soi_apte_normatividad, joined with the regulation catalogue soi_normatividad. The SQL lives in
 * instance StringBuilders that each method copies before appending conditions, so the base text
 * stays fixed between calls. When the presentation form is branch or dependency and a branch id is
 * present, both query methods append a UNION over the branch-level assignments, and they bind the
 * two extra names only under that same test. actualizarNormatividad1233Aportante finds the current
 * Ley 1233 assignment and ends it. eliminarRegistroNormativad ends every assignment to one
 * regulation. consultarNormatividades returns the regulations in force as a map. Errors are logged
 * and become SystemException.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.TipoFormasPresentacionType;
import com.welvenex.pla.biz.transfer.NormatividadFilterDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Objeto de extracción para consulta de información de la entidad que almacena o mantiene la información de las normatidades
 * aplicables a los aportantes y sus respectivas restricciones de las entidades a las cuales aportar
 * 
 */

public class NormatividadROE extends CommonROE{
	
    public NormatividadROE(Connection paramConnection) {
    	super(paramConnection);
    }

    /**
     * Assignments made at aportante level (id_soi_filial null) where the regulation and the
     * assignment have the flags bound to :vigente and :vigApte. There is no date condition, so
     * callers append one when they need it.
     */
    private StringBuilder SQL_SEL_NORMATIVIDAD_APORTANTE = new StringBuilder()
    .append("SELECT b.id_soi_normatividad, b.id_soi_apte_normatividad FROM soi_normatividad a, soi_apte_normatividad b ")
    .append("WHERE a.id_soi_normatividad= b.id_soi_normatividad  AND b.id_soi_aportante=:id_soi_aportante and ")
    .append("a.vigente=:vigente and b.vigente=:vigApte and b.id_soi_filial is null ");

    /**
     * Branch-level counterpart with the same columns, so it can be UNIONed with the other queries.
     * It is limited to one filial and to regulations whose validar_forma_pre matches, and any
     * appended date conditions use b, which here is the assignment table.
     */
    private StringBuilder SQL_UNION_NORMATIVIDAD_FILIALES = new StringBuilder()
    .append("SELECT b.id_soi_normatividad, b.id_soi_apte_normatividad FROM soi_normatividad a, soi_apte_normatividad b ")
    .append("WHERE a.id_soi_normatividad= b.id_soi_normatividad  AND b.id_soi_aportante=:id_soi_aportante and ")
    .append("a.vigente=:vigente and b.vigente=:vigApte and a.validar_forma_pre=:validar_forma_pre and b.id_soi_filial=:id_soi_filial ");

    /**
     * Current assignment of one aportante to one regulation, checked by flag and by date range
     * against sysdate. The aliases are the reverse of the queries above, so :vigente tests the
     * assignment and :vigApte the regulation; both are bound to 1.
     */
    private StringBuilder SQL_SEL_APORTANTE_NORMATIVIDAD= new StringBuilder()
    .append("select b.id_soi_normatividad, a.ID_SOI_APTE_NORMATIVIDAD from soi_apte_normatividad a, soi_normatividad b  ")
    .append("where a.id_soi_normatividad=b.id_soi_normatividad and a.id_soi_aportante=:id_soi_aportante and  ")
    .append("a.vigente=:vigente and b.vigente=:vigApte and  ")
    .append("a.fecha_inicio_vigencia<=sysdate and (a.fecha_fin_vigencia is null or a.fecha_fin_vigencia>=sysdate) ")
    .append("and b.id_soi_normatividad=:id_soi_normatividad ");
        
    /**
     * Ends one assignment row, identified by its own id together with the regulation and the
     * aportante. The end date is the database time, not the application time.
     */
    private StringBuilder SQL_UPDATE_APORTANTE_NORMATIVIDAD= new StringBuilder()
    .append("UPDATE soi_apte_normatividad SET fecha_fin_vigencia=sysdate, vigente=:nuevaVigencia ")
    .append("where id_soi_normatividad=:id_soi_normatividad AND id_soi_aportante=:id_soi_aportante and ID_SOI_APTE_NORMATIVIDAD=:ID_SOI_APTE_NORMATIVIDAD ");
    
    /**
     * Ends assignments by regulation and aportante only, with no filial or vigente condition, so
     * every matching row gets the new flag and an end date of now, including branch rows and rows
     * already ended.
     */
    private StringBuilder SQL_UPDATE_NORMATIVIDAD= new StringBuilder()
    .append("UPDATE soi_apte_normatividad SET fecha_fin_vigencia=sysdate, vigente=:nuevaVigencia ")
    .append("where id_soi_normatividad=:id_soi_normatividad AND id_soi_aportante=:id_soi_aportante ");

	/** Constante usada para registrar las trazas utilizando mecanismos de log **/
    private static final Logger logger = Logger.getLogger(NormatividadROE.class.getName());

    /**
     * Actualiza la normatividad del aportante a NO Aplicado para la Ley 1233
     *  
     * @param planillaAportanteDTO
     */
	public void actualizarNormatividad1233Aportante(PlanillaAportanteDTO planillaAportanteDTO) {
    	// Only the first row of the lookup is used. If nothing matches, no update runs and the
    	// method simply returns.
    	OraclePreparedStatement ps = null;
        ResultSet rst = null;
        OraclePreparedStatement ps2 = null;
        
        try {
            
            Connection conn = getConnection();
            logger.debug("TRAZA (actualizarNormatividad1233Aportante)- actualizarNormatividad1233Aportante");
            // The concatenation runs even when debug is off, so the nested aportante information
            // and the health period must be non-null, or this throws before any query.
            logger.debug("TRAZA (actualizarNormatividad1233Aportante)- idAportante " + planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());            
            logger.debug("TRAZA (actualizarNormatividad1233Aportante)- Periodo Salud " + CalendarConverter.getDateStringFromCalendar(planillaAportanteDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar()));            
            logger.debug("TRAZA (actualizarNormatividad1233Aportante)- getIdSoiFormaPresentacion : " + planillaAportanteDTO.getIdSoiFormaPresentacion());
            logger.debug("TRAZA (actualizarNormatividad1233Aportante)- getIdSoiFilial : " + planillaAportanteDTO.getIdSucursal());
        	StringBuilder sqlSelAportante = new StringBuilder(SQL_SEL_APORTANTE_NORMATIVIDAD);
        	// Para sucursales y dependencias se incluyen también las normatividades de la filial
        	if (planillaAportanteDTO.getIdSoiFormaPresentacion() != null && planillaAportanteDTO.getIdSucursal() != null
        			&& (planillaAportanteDTO.getIdSoiFormaPresentacion().equals(TipoFormasPresentacionType.SUCURSAL
                            .getIdFormaPresentacion()) || planillaAportanteDTO.getIdSoiFormaPresentacion().equals(
                            TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion()))){
            		// UNION removes duplicate rows, and the result takes its column names from the
            		// first SELECT, which is why ID_SOI_APTE_NORMATIVIDAD can be read by that name
            		// below.
            		sqlSelAportante.append(" union  ");
            		sqlSelAportante.append(SQL_UNION_NORMATIVIDAD_FILIALES.toString());
            		// Without this condition the branch part would return every current regulation
            		// of the filial, not only Ley 1233.
            		sqlSelAportante.append(" and b.id_soi_normatividad=:id_soi_normatividad ");
            		// Here alias b refers to the assignment table of the appended query, as alias a
            		// does in the first part.
            		sqlSelAportante.append(" and b.fecha_inicio_vigencia<=sysdate ");
            		sqlSelAportante.append(" and (b.fecha_fin_vigencia is null or b.fecha_fin_vigencia>=sysdate) ");
        	}
        	logger.debug("TRAZA (actualizarNormatividad1233Aportante)- " + sqlSelAportante);
        	ps = (OraclePreparedStatement) conn.prepareStatement(sqlSelAportante.toString());
        	ps.setLongAtName("id_soi_aportante",planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
        	ps.setIntAtName("vigente", 1);
        	ps.setIntAtName("vigApte", 1);
        	// The same name also restricts the branch part to this rule.
        	ps.setIntAtName("id_soi_normatividad", NormatividadType.LEY_1233.getId());
        	// This test must stay identical to the one that built the SQL, because
        	// validar_forma_pre and id_soi_filial exist in the statement only when the UNION was
        	// appended.
        	if (planillaAportanteDTO.getIdSoiFormaPresentacion() != null && planillaAportanteDTO.getIdSucursal() != null
        			&& (planillaAportanteDTO.getIdSoiFormaPresentacion().equals(TipoFormasPresentacionType.SUCURSAL
                            .getIdFormaPresentacion()) || planillaAportanteDTO.getIdSoiFormaPresentacion().equals(
                            TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion()))){
        		ps.setIntAtName("validar_forma_pre",1);
        		ps.setLongAtName("id_soi_filial", planillaAportanteDTO.getIdSucursal());
        	}
        	rst = ps.executeQuery();
        	Long idSoiNormatividadAportante=null;
        	// Null after this block means no current assignment was found. Example: an aportante
        	// with a current Ley 1233 row at aportante level and another row for its branch
        	// returns two rows, and only the one read first is ended.
        	if (rst.next()) {
        		idSoiNormatividadAportante=rst.getLong("ID_SOI_APTE_NORMATIVIDAD");
        	}
        	logger.debug("TRAZA (actualizarNormatividad1233Aportante)- idSoiNormatividadAportante "+ idSoiNormatividadAportante);
        	if(idSoiNormatividadAportante!= null){
        		// Marca como no vigente la normatividad encontrada del aportante
        		ps2 = (OraclePreparedStatement) conn
                .prepareStatement(SQL_UPDATE_APORTANTE_NORMATIVIDAD.toString());
        		// Setting 0 together with fecha_fin_vigencia=sysdate ends the assignment, so the
        		// lookup above no longer finds it on a later call.
        		ps2.setIntAtName("nuevaVigencia",0);
        		ps2.setIntAtName("id_soi_normatividad", NormatividadType.LEY_1233.getId());
        		ps2.setLongAtName("id_soi_aportante",planillaAportanteDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
        		ps2.setLongAtName("ID_SOI_APTE_NORMATIVIDAD", idSoiNormatividadAportante);
        		ps2.executeUpdate();
        	}
		} catch (SQLException se) {
			logger.error("[ERROR][NormatividadROE.consultarNormatividades()][" + SQL_SEL_NORMATIVIDAD_APORTANTE.toString() + "]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null){
				try {
					rst.close();
				} catch (SQLException ex) {
					logger.warn(ex);
				}
			}
			if (ps != null){
				try {
					ps.close();
				} catch (SQLException ex) {
					logger.warn(ex);
				}
			}
			if (ps2 != null){
				try {
					ps2.close();
				} catch (SQLException ex) {
					logger.warn(ex);
				}
			}

		}
        
    }	

	/**
	 * Consulta en la base de datos las posibles normatividades asociadas a un aportante y enmascara los valores resultantes para obtener una
	 * lista de normatividades <emumParam>NormatividadType</emumParam> las cuales se almacenan en el Hashmap de retorno con un valor Booleano
	 * <strong>True</strong> una vez se verifique que no esta incluida y se adiciona 
	 * 
	 * 
	 * @param ...(NormatividadFilterDTO) El filtro de la consulta se almacena en este mismo tipo de objeto, actualmente contiene como objeto
	 * 	par obligatorio el idSoiAporte que se encuentra dentro del objeto y se usa para filtral los resultados de marcar si el aportante 
	 * 	tiene uno o más aportes,
	 * 
	 * 
	 * @return (HashMap<NormatividadType, Boolean>) mapa de normatividades a la cual se encuentra afiliado el aportante
	 * 
	 * @throws ApplicationException
	 */
	public Map<NormatividadType, Boolean> consultarNormatividades(NormatividadFilterDTO normatividadFilterDTO) throws ApplicationException {
        OraclePreparedStatement ps = null;
        ResultSet rst = null;
        // Acts as a set: every key present maps to TRUE, and regulations that don't apply are
        // simply absent, never FALSE.
        HashMap<NormatividadType, Boolean> normatividades = new HashMap<NormatividadType, Boolean>();

        try {
        	
    		Connection conn = getConnection();
    		StringBuilder sqlSelNormatividad = new StringBuilder(SQL_SEL_NORMATIVIDAD_APORTANTE);
    		// Only whether the period is set matters. Its value is not bound, and the range check
    		// uses the database time. Without a period, aportante-level assignments are returned
    		// whatever their dates.
    		if (normatividadFilterDTO.getPeriodoVigencia() != null) {
    			sqlSelNormatividad.append(" and b.fecha_inicio_vigencia<=sysdate ");
    			sqlSelNormatividad.append(" and (b.fecha_fin_vigencia is null or b.fecha_fin_vigencia>=sysdate) ");
    		}
    		logger.debug("TRAZA (consultarNormatividades)- getIdSoiFormaPresentacion : " + normatividadFilterDTO.getIdSoiFormaPresentacion());
    		logger.debug("TRAZA (consultarNormatividades)- getIdSoiFilial : " + normatividadFilterDTO.getIdSoiFilial());
    		// The branch part is always date-filtered, unlike the aportante part, whose date
    		// filter depends on the period check above.
    		if (normatividadFilterDTO.getIdSoiFormaPresentacion() != null && normatividadFilterDTO.getIdSoiFilial() != null
    				&& (normatividadFilterDTO.getIdSoiFormaPresentacion().equals(TipoFormasPresentacionType.SUCURSAL
                                .getIdFormaPresentacion()) || normatividadFilterDTO.getIdSoiFormaPresentacion().equals(
                                TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion()))){
    			sqlSelNormatividad.append(" union  ");
    			sqlSelNormatividad.append(SQL_UNION_NORMATIVIDAD_FILIALES.toString());
    			sqlSelNormatividad.append(" and b.fecha_inicio_vigencia<=sysdate ");
    			sqlSelNormatividad.append(" and (b.fecha_fin_vigencia is null or b.fecha_fin_vigencia>=sysdate) ");
    		}
    		logger.debug("TRAZA (consultarNormatividades)- getIdSoiAportante : " + normatividadFilterDTO.getIdSoiAportante());
    		logger.debug("TRAZA (consultarNormatividades)- " + sqlSelNormatividad);
    		ps = (OraclePreparedStatement) conn.prepareStatement(sqlSelNormatividad.toString());
    		// These three binds also fill the same names inside the UNION part.
    		ps.setLongAtName("id_soi_aportante",normatividadFilterDTO.getIdSoiAportante());
    		ps.setIntAtName("vigente", 1);
    		ps.setIntAtName("vigApte", 1);
    		// Must mirror the test above, because the two names bound here exist only when the
    		// UNION was appended.
    		if (normatividadFilterDTO.getIdSoiFormaPresentacion() != null && normatividadFilterDTO.getIdSoiFilial() != null
    				&& (normatividadFilterDTO.getIdSoiFormaPresentacion().equals(TipoFormasPresentacionType.SUCURSAL
                                .getIdFormaPresentacion()) || normatividadFilterDTO.getIdSoiFormaPresentacion().equals(
                                TipoFormasPresentacionType.DEPENDENCIA.getIdFormaPresentacion()))){
	    		ps.setIntAtName("validar_forma_pre",1);
	    		ps.setLongAtName("id_soi_filial", normatividadFilterDTO.getIdSoiFilial());
    		}
			rst = ps.executeQuery();
			
			while (rst.next()) {
                Integer idNormatividad = rst.getInt("id_soi_normatividad");
                
                // Ids with no matching NormatividadType are skipped, so a catalogue row the enum
                // doesn't know never reaches the map.
                NormatividadType normatividadType = NormatividadType.consultarNormatividadPorId(idNormatividad);
                if(normatividadType!= null){
                logger.debug("TRAZA (consultarNormatividades)- normatividad : " + normatividadType.getId() + " - " + normatividadType.getDescripcion());

                    // UNION only removes identical pairs of regulation and assignment. A
                    // regulation assigned both to the aportante and to its branch, for example
                    // pairs 5/10 and 5/11, arrives twice and ends up as a single entry.
                    if (!normatividades.containsKey(normatividadType)) {
                    	normatividades.put(normatividadType,Boolean.TRUE);
                    }
                }
			}

            logger.debug("[NormatividadROE.consultarNormatividades()][" + sqlSelNormatividad.toString() + "]");

		} catch (SQLException se) {
			logger.error("[ERROR][NormatividadROE.consultarNormatividades()][" + SQL_SEL_NORMATIVIDAD_APORTANTE.toString() + "]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
			if (rst != null) {
				try {
					rst.close();
				} catch (SQLException ex) {
					logger.warn(ex);
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException ex) {
					logger.warn(ex);
				}
			}
		}
        
        return normatividades;
	}
    /**
     * Elimina el registro de asociación de Normatividad con el Aportante
     */
    public void eliminarRegistroNormativad(NormatividadFilterDTO normatividadFilterDTO) {
        // The filter must carry a non-null regulation and an aportante id; the filial and
        // presentation form are ignored. No row is deleted: matching rows are ended by flag and
        // date.
        OraclePreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn
                    .prepareStatement(SQL_UPDATE_NORMATIVIDAD.toString());
            ps.setIntAtName("nuevaVigencia", 0);
            ps.setIntAtName("id_soi_normatividad", normatividadFilterDTO.getNormatividad().getId());
            ps.setLongAtName("id_soi_aportante", normatividadFilterDTO.getIdSoiAportante());
            // Any number of rows may be updated, including none; the returned count is not
            // checked.
            ps.executeUpdate();

            logger.debug("[NormatividadROE.eliminarRegistroNormativad()][" + SQL_UPDATE_NORMATIVIDAD.toString() + "]");

        } catch (SQLException se) {
            logger.error("[ERROR][NormatividadROE.eliminarRegistroNormativad()][" + SQL_UPDATE_NORMATIVIDAD.toString() + "]",se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException ex) {
                    logger.warn(ex);
                }
            }
        }
        
    }

}
