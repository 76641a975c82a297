package com.welvenex.apt.biz.dao;

import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;

public class OracleApteNormatividadDAO
    extends CommonDAO 
{
	private static final Logger logger = Logger.getLogger(OracleApteNormatividadDAO.class.getName());
	
	/**
	 * Looks up the active link between one aportante, one normatividad and one filial, returning a
	 * single VO or null when no active row exists.
	 */
	public ApteNormatividadVO findPorAportanteNormatividadFilial(Long idAportante, Integer idNormatividad, Long idsoiFilial) 
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ApteNormatividadVO apteNormatividadVO = null;

		try 
        {
			// The connection comes from CommonDAO and is not closed here; only the statement and
			// result set are released in finally.
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_PORAPORTANTENORMATIVIDADFILIAL.toString());
			ps.setLongAtName("ID_SOI_APORTANTE", idAportante);
			ps.setIntAtName("ID_SOI_NORMATIVIDAD", idNormatividad);
			// Parameters are bound by name through the Oracle driver extension, so each name must
			// match a placeholder in SQL_SEL_PORAPORTANTENORMATIVIDADFILIAL; the cast on the
			// statement fails unless the pool hands out an Oracle connection.
			ps.setLongAtName("id_soi_filial", idsoiFilial);
			// Restricts the lookup to rows whose VIGENTE flag is 1.
			ps.setIntAtName("vigente", 1);
			rst = ps.executeQuery();


			// Only the first row is read; if the query matches several rows the rest are ignored,
			// and if none match the method returns null instead of an empty VO.
			if(rst.next()) 
            {
                apteNormatividadVO = new ApteNormatividadVO();
				// Each numeric column is tested with getBigDecimal first because getLong/getInt
				// return 0 for SQL NULL; without the check a NULL id would reach the VO as 0
				// rather than leaving the field unset.
				if(null != rst.getBigDecimal("ID_SOI_APTE_NORMATIVIDAD")) 
                {
                    apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong("ID_SOI_APTE_NORMATIVIDAD"));
				}
				if(null != rst.getBigDecimal("ID_SOI_APORTANTE")) 
                {
                    apteNormatividadVO.setIdSoiAportante(rst.getLong("ID_SOI_APORTANTE"));
				}
				if(null != rst.getBigDecimal("ID_SOI_NORMATIVIDAD")) 
                {
                    apteNormatividadVO.setIdSoiNormatividad(rst.getInt("ID_SOI_NORMATIVIDAD"));
				}
				if(null != rst.getBigDecimal("VIGENTE")) 
                {
                    apteNormatividadVO.setVigente(rst.getInt("VIGENTE"));
				}
				if(null != rst.getTimestamp("FECHA_INICIO_VIGENCIA"))
                {
                    apteNormatividadVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_VIGENCIA")));
                }
				if(null != rst.getTimestamp("FECHA_FIN_VIGENCIA"))
                {
                    apteNormatividadVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_VIGENCIA")));
                }
				// String columns are copied directly because getString already returns null for
				// SQL NULL.
				apteNormatividadVO.setCausaFinVigencia(rst.getString("CAUSA_FIN_VIGENCIA"));
                apteNormatividadVO.setUsuarioCreacion(rst.getString("USUARIO_CREACION"));
				if(null != rst.getTimestamp("FECHA_CREACION"))
                {
                    apteNormatividadVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_CREACION")));
                }
				apteNormatividadVO.setIpCreacion(rst.getString("IP_CREACION"));
                apteNormatividadVO.setUsuarioModificacion(rst.getString("USUARIO_MODIFICACION"));
				if(null != rst.getTimestamp("FECHA_MODIFICACION"))
                {
                    apteNormatividadVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_MODIFICACION")));
                }
                // This column is read by its alias idSoiFilial, unlike the others, which are read
                // by column name; renaming the alias in the query breaks this lookup.
                if(null!=rst.getBigDecimal("idSoiFilial")){
                    apteNormatividadVO.setIdSoiFilial(rst.getLong("idSoiFilial"));
                }
				apteNormatividadVO.setIpModificacion(rst.getString("IP_MODIFICACION"));
			}

			// The text logged here is a fixed literal, not the statement actually run, so it may
			// not match SQL_SEL_PORAPORTANTENORMATIVIDADFILIAL.
			logger.debug("[OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ]" + "[" + apteNormatividadVO + "]");

		} 
        catch(SQLException se) 
        {
            logger.error("[ERROR][OracleApteNormatividadDAO.findPorAportanteVigencia(ApteNormatividadVO)][SELECT SOI_APTE_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_APTE_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_APTE_NORMATIVIDAD.VIGENTE vigente, SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad, SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE idSoiAportante, SOI_APTE_NORMATIVIDAD.ID_SOI_APTE_NORMATIVIDAD idSoiApteNormatividad, SOI_APORTANTE.IP_MODIFICACION ipModificacion, SOI_APORTANTE.FECHA_MODIFICACION fechaModificacion, SOI_APORTANTE.USUARIO_MODIFICACION usuarioModificacion, SOI_APORTANTE.IP_CREACION ipCreacion, SOI_APORTANTE.FECHA_CREACION fechaCreacion, SOI_APORTANTE.USUARIO_CREACION usuarioCreacion, SOI_APORTANTE.APELLIDO apellido, SOI_APORTANTE.CAUSA_FIN_VIGENCIA causaFinVigencia1, SOI_APORTANTE.FECHA_FIN_VIGENCIA fechaFinVigencia1, SOI_APORTANTE.VIGENTE vigente1, SOI_APORTANTE.FECHA_INICIO_VIGENCIA fechaInicioVigencia1, SOI_APORTANTE.ID_ARP idArp, SOI_APORTANTE.ID_CCF idCcf, SOI_APORTANTE.APORTE_ESAP_MINEDU aporteEsapMinedu, SOI_APORTANTE.COD_TP_PERSONA_FINANCIERA codTpPersonaFinanciera, SOI_APORTANTE.ID_SOI_TP_PAGADOR_PENSION idSoiTpPagadorPension, SOI_APORTANTE.FECHA_FIN_ACCION fechaFinAccion, SOI_APORTANTE.FECHA_INICIO_ACCION fechaInicioAccion, SOI_APORTANTE.ID_SOI_TP_ACCION idSoiTpAccion, SOI_APORTANTE.RL_SEGUNDO_APELLIDO rlSegundoApellido, SOI_APORTANTE.RL_PRIMER_APELLIDO rlPrimerApellido, SOI_APORTANTE.RL_SEGUNDO_NOMBRE rlSegundoNombre, SOI_APORTANTE.RL_PRIMER_NOMBRE rlPrimerNombre, SOI_APORTANTE.RL_NUMERO_IDENTIFICACION rlNumeroIdentificacion, SOI_APORTANTE.RL_ID_TP_IDENTIFICACION rlIdTpIdentificacion, SOI_APORTANTE.FAX fax, SOI_APORTANTE.EXTENSION extension, SOI_APORTANTE.TELEFONO telefono, SOI_APORTANTE.ID_SOI_ACTIVIDAD_ECON idSoiActividadEcon, SOI_APORTANTE.ID_SOI_MUNICIPIO idSoiMunicipio, SOI_APORTANTE.DIRECCION direccion, SOI_APORTANTE.ID_SOI_FORMA_PRESENTACION idSoiFormaPresentacion, SOI_APORTANTE.COD_TP_PERSONA codTpPersona, SOI_APORTANTE.ID_SOI_TP_EMPRESA idSoiTpEmpresa, SOI_APORTANTE.ID_SOI_TP_APORTANTE idSoiTpAportante, SOI_APORTANTE.ID_SOI_CLASE_APORTANTE idSoiClaseAportante, SOI_APORTANTE.DIGITO_VERIFICACION digitoVerificacion, SOI_APORTANTE.NUMERO_IDENTIFICACION numeroIdentificacion, SOI_APORTANTE.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion, SOI_APORTANTE.NOMBRE nombre, SOI_APORTANTE.ID_SOI_APORTANTE idSoiAportante1, SOI_NORMATIVIDAD.CAUSA_FIN_VIGENCIA causaFinVigencia2, SOI_NORMATIVIDAD.FECHA_FIN_VIGENCIA fechaFinVigencia2, SOI_NORMATIVIDAD.VIGENTE vigente2, SOI_NORMATIVIDAD.FECHA_INICIO_VIGENCIA fechaInicioVigencia2, SOI_NORMATIVIDAD.DESCRIPCION descripcion, SOI_NORMATIVIDAD.NOMBRE_MOSTRAR nombreMostrar, SOI_NORMATIVIDAD.NOMBRE nombre1, SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD idSoiNormatividad1, ID_SOI_FILIAL idSoiFilial,SOI_NORMATIVIDAD.VALIDAR_FORMA_PRE validarFormaPre FROM SOI_APTE_NORMATIVIDAD, SOI_APORTANTE, SOI_NORMATIVIDAD WHERE SOI_APTE_NORMATIVIDAD.ID_SOI_NORMATIVIDAD = SOI_NORMATIVIDAD.ID_SOI_NORMATIVIDAD AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = SOI_APORTANTE.ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.ID_SOI_APORTANTE = :ID_SOI_APORTANTE AND SOI_APTE_NORMATIVIDAD.VIGENTE = :VIGENTE ]" + "[" + apteNormatividadVO + "]", se); 
            // Every SQL failure is logged with the last VO built (possibly null) and rethrown
            // unchecked as SystemException with code 0, so callers never see SQLException.
            throw new SystemException(0, se);
		} 
        finally 
        {
			// The result set is closed before its statement, and a failed close is only logged so
			// it cannot hide the result or an exception already thrown.
			if(null != rst) 
            {
				try 
                {
					rst.close();
				} 
                catch(SQLException se) 
                {
					logger.warn(se);
				}
			}
			
			if(null != ps) 
            {
				try 
                {
					ps.close();
				} 
                catch(SQLException se) 
                {
					logger.warn(se);
				}
			}
		}
		return apteNormatividadVO;
	}


    /**
     * Reads only soi_apte_normatividad, with no join, and selects no filial column, so VOs built
     * from it never have idSoiFilial set.
     */
    private StringBuilder SQL_SEL_PORNORMATIVIDADVIGENTE = new StringBuilder()
        .append("select ID_SOI_APTE_NORMATIVIDAD, ID_SOI_APORTANTE, ID_SOI_NORMATIVIDAD, VIGENTE, FECHA_INICIO_VIGENCIA, ")
        .append("FECHA_FIN_VIGENCIA, CAUSA_FIN_VIGENCIA, USUARIO_CREACION, FECHA_CREACION, IP_CREACION, USUARIO_MODIFICACION, ")
        .append("FECHA_MODIFICACION, IP_MODIFICACION from soi_apte_normatividad ")
        .append("where ID_SOI_NORMATIVIDAD=:ID_SOI_NORMATIVIDAD and vigente=:vigente");

    
    /**
     * Returns every active aportante link for one normatividad; the collection is never null and
     * is empty when nothing matches.
     */
    public Collection<ApteNormatividadVO> findPorNormatividadVigente(Integer idNormatividad) 
    {
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ApteNormatividadVO apteNormatividadVO = null;
		Collection<ApteNormatividadVO> coll = new ArrayList<ApteNormatividadVO>();
		try 
        {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SEL_PORNORMATIVIDADVIGENTE.toString());
			// setIntAtName takes an int, so a null idNormatividad fails with NullPointerException
			// on unboxing before the query runs.
			ps.setIntAtName("ID_SOI_NORMATIVIDAD", idNormatividad);
			ps.setIntAtName("vigente", 1);
			rst = ps.executeQuery();

			// A new VO is built for each row, so entries in the collection do not share state; row
			// order is whatever the database returns because the query has no ORDER BY.
			while(rst.next()) 
            {
                apteNormatividadVO = new ApteNormatividadVO();
				if(null != rst.getBigDecimal("ID_SOI_APTE_NORMATIVIDAD")) 
                {
                    apteNormatividadVO.setIdSoiApteNormatividad(rst.getLong("ID_SOI_APTE_NORMATIVIDAD"));
				}
				if(null != rst.getBigDecimal("ID_SOI_APORTANTE")) 
                {
                    apteNormatividadVO.setIdSoiAportante(rst.getLong("ID_SOI_APORTANTE"));
				}
				if(null != rst.getBigDecimal("ID_SOI_NORMATIVIDAD")) 
                {
                    apteNormatividadVO.setIdSoiNormatividad(rst.getInt("ID_SOI_NORMATIVIDAD"));
				}
				if(null != rst.getBigDecimal("VIGENTE")) 
                {
                    apteNormatividadVO.setVigente(rst.getInt("VIGENTE"));
				}
				if(null != rst.getTimestamp("FECHA_INICIO_VIGENCIA"))
                {
                    apteNormatividadVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_INICIO_VIGENCIA")));
                }
				if(null != rst.getTimestamp("FECHA_FIN_VIGENCIA"))
                {
                    apteNormatividadVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_FIN_VIGENCIA")));
                }
				apteNormatividadVO.setCausaFinVigencia(rst.getString("CAUSA_FIN_VIGENCIA"));
                apteNormatividadVO.setUsuarioCreacion(rst.getString("USUARIO_CREACION"));
				if(null != rst.getTimestamp("FECHA_CREACION"))
                {
                    apteNormatividadVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_CREACION")));
                }
				apteNormatividadVO.setIpCreacion(rst.getString("IP_CREACION"));
                apteNormatividadVO.setUsuarioModificacion(rst.getString("USUARIO_MODIFICACION"));
				if(null != rst.getTimestamp("FECHA_MODIFICACION"))
                {
                    apteNormatividadVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("FECHA_MODIFICACION")));
                }
				apteNormatividadVO.setIpModificacion(rst.getString("IP_MODIFICACION"));
                coll.add(apteNormatividadVO);
			}

			// apteNormatividadVO holds only the last row added here, or null when the result was
			// empty.
			logger.debug("[OracleApteNormatividadDAO.findPorNormatividadVigente(ApteNormatividadVO)]" + "[" + SQL_SEL_PORNORMATIVIDADVIGENTE + "]" + "[" + apteNormatividadVO + "]");
		} 
        catch(SQLException se) 
        {
			logger.error("[ERROR][OracleApteNormatividadDAO.findPorNormatividadVigente(ApteNormatividadVO)]" + "[" + SQL_SEL_PORNORMATIVIDADVIGENTE + "]" + "[" + apteNormatividadVO + "]", se);
			throw new SystemException(0, se);
		} 
        finally 
        {
			if(null != rst) 
            {
				try 
                {
					rst.close();
				} 
                catch(SQLException se) 
                {
					logger.warn(se);
				}
			}
			
			if(null != ps) 
            {
				try 
                {
					ps.close();
				} 
                catch(SQLException se) 
                {
					logger.warn(se);
				}
			}
		}
		return coll;
	}



}
