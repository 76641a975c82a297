/*
 * Fetches the presentation forms linked to a given company type through the soi_formapre_tpempre
 * link table. Results are filtered by three vigente flags, one each for the form, the company type
 * and the link, each bound separately. The single finder takes a FormaPresentacionDTO as the
 * filter, copies its four values into named parameters, and maps each joined row into a new
 * FormaPresentacionDTO, ordered by codigo. SQL errors are logged with the query and the filter and
 * rethrown as SystemException. The result set and statement are closed in finally; the connection
 * is not.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.FormaPresentacionDTO;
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

public class OracleFormaPresentacionROE extends CommonROE
{
	  /**
	   * In this three-way inner join, a form appears once per link row to the requested company
	   * type that passes all three vigente filters. The aliases vigenteTipoEmpresa and
	   * vigenteformapretpempre exist so the three vigente columns can be read apart by name.
	   */
	  private static final String SQL_SEL_FORMAPRESENTACION_POR_TIPOEMPRESA = new StringBuilder()
	  .append("SELECT soi_forma_presentacion.causa_fin_vigencia, ")
	  .append("soi_forma_presentacion.codigo, soi_forma_presentacion.fecha_fin_vigencia, ")
	  .append("soi_forma_presentacion.fecha_inicio_vigencia, soi_forma_presentacion.id_soi_forma_presentacion, ")
	  .append("soi_forma_presentacion.nombre, soi_forma_presentacion.nombre_mostrar, soi_forma_presentacion.vigente, ")
	  .append("soi_tp_empresa.vigente vigenteTipoEmpresa, soi_tp_empresa.id_soi_tp_empresa, ")
	  .append("soi_formapre_tpempre.vigente vigenteformapretpempre, soi_formapre_tpempre.id_soi_formapre_tpempre ")
	  .append("FROM soi_forma_presentacion, soi_tp_empresa, soi_formapre_tpempre ")
	  .append("WHERE soi_forma_presentacion.id_soi_forma_presentacion=soi_formapre_tpempre.id_soi_forma_presentacion AND ")
      .append("soi_tp_empresa.id_soi_tp_empresa=soi_formapre_tpempre.id_soi_tp_empresa AND ")
      .append("soi_tp_empresa.id_soi_tp_empresa=:id_soi_tp_empresa AND soi_forma_presentacion.vigente=:vigente AND ")
      .append("soi_tp_empresa.vigente=:vigente_tipoEmpresa AND soi_formapre_tpempre.vigente=:vigente_formapre_tpempre ORDER BY codigo")
      .toString();


    private static final Logger logger = Logger.getLogger(OracleFormaPresentacionROE.class.getName());

    public OracleFormaPresentacionROE(Connection conn)
        {
	        super(conn);
        }


    /**
     * Metodo que se encarga de buscar los registros de FormaPresentacionDTO en la base de
     * datos, dado un FormaPresentacionDTO. Los registros que sean encontrados se insertan en una
     * coleccion de FormaPresentacionDTO, que se retorna al llamador del metodo.
     *
     * @param formaPresentacionDTO tipo de empresa y vigencias a filtrar
     * @return coleccion de FormaPresentacionDTO encontrados
     * @throws ApplicationException 
     */
    public Collection<FormaPresentacionDTO> findformaPresentacionPorTipoEmpresa(FormaPresentacionDTO formaPresentacionDTO) throws ApplicationException
        {

	        OraclePreparedStatement ps = null;
	        ResultSet rst = null;
	        // Stays empty when nothing matches, and the method returns it rather than null.
	        Collection<FormaPresentacionDTO> formaPresentacionVOFound = new ArrayList<FormaPresentacionDTO>();
        	try
            {
	            Connection conn = getConnection();

	            ps =
	                         (OraclePreparedStatement) conn
	                                        .prepareStatement(SQL_SEL_FORMAPRESENTACION_POR_TIPOEMPRESA);
	            // The three vigente values are bound independently, so a caller can, for example,
	            // ask for a form that is vigente over a link that is not.
	            ps.setIntAtName("id_soi_tp_empresa", formaPresentacionDTO.getIdSoiTipoEmpresa());
	            ps.setIntAtName("vigente", formaPresentacionDTO.getVigente());
	            ps.setIntAtName("vigente_tipoEmpresa", formaPresentacionDTO.getVigenteTipoEmpresa());
	            ps.setIntAtName("vigente_formapre_tpempre", formaPresentacionDTO.getVigenteFormaPreTpempre());

	            rst = ps.executeQuery();

	            while (rst.next())
	            {

		            FormaPresentacionDTO formaPresentacionVOElement = new FormaPresentacionDTO();
		            formaPresentacionVOElement.setCausaFinVigencia(rst.getString("causa_fin_vigencia"));
		            formaPresentacionVOElement.setCodigo(rst.getString("codigo"));
		            // Dates are read as timestamps, so the time of day is kept when they become
		            // Calendars.
		            formaPresentacionVOElement.setFechaFinVigencia(CalendarConverter
		                            .getCalendarFromSqlTimestamp(rst.getTimestamp("fecha_fin_vigencia")));
		            formaPresentacionVOElement.setFechaInicioVigencia(CalendarConverter
		                            .getCalendarFromSqlTimestamp(rst
		                                            .getTimestamp("fecha_inicio_vigencia")));

		            // The id columns are read with getInt, so a null id becomes 0.
		            formaPresentacionVOElement.setIdSoiFormaPresentacion(rst
		                            .getInt("id_soi_forma_presentacion"));

		            formaPresentacionVOElement.setIdSoiFormaPreTpempre(rst
		                            .getInt("id_soi_formapre_tpempre"));
		            formaPresentacionVOElement.setIdSoiTipoEmpresa(rst
		                            .getInt("id_soi_tp_empresa"));
		            formaPresentacionVOElement.setNombre(rst.getString("nombre"));
		            formaPresentacionVOElement.setNombreMostrar(rst.getString("nombre_mostrar"));
		            // This "vigente" is the form's own flag. The company-type and link flags come
		            // back only under their aliases, which are read just below.
		            formaPresentacionVOElement.setVigente(rst.getInt("vigente"));

		            formaPresentacionVOElement.setVigenteFormaPreTpempre(rst
		                            .getInt("vigenteformapretpempre"));
		            formaPresentacionVOElement.setVigenteTipoEmpresa(rst
		                            .getInt("vigenteTipoEmpresa"));
		            formaPresentacionVOFound.add(formaPresentacionVOElement);
	            }// while

	            // Logs the filter DTO through its toString, after all rows have been mapped.
	            logger.debug(
	                            "[OracleFormaPresentacionROE.findformaPresentacionPorTipoEmpresa(FormaPresentacionDTO)]"
	                                            + "[" + SQL_SEL_FORMAPRESENTACION_POR_TIPOEMPRESA + "]["
	                                            + formaPresentacionDTO + "]");
	            return formaPresentacionVOFound;
            }catch (SQLException se)
            {
	            // The error log carries the query text and the filter but not the exception
	            // itself, which travels as the cause of the SystemException.
	            logger.error(
	                            "[ERROR][OracleFormaPresentacionROE.findformaPresentacionPorTipoEmpresa(FormaPresentacionDTO)]"
	                                            + "[" + SQL_SEL_FORMAPRESENTACION_POR_TIPOEMPRESA + "]["
	                                            + formaPresentacionDTO + "]");
	            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
            }finally
            {
	            // The result set is closed before the statement, on success and failure alike. A
	            // failing close is only logged, so it never hides the return value or the
	            // SystemException.
	            if (rst != null)
	            {
		            try
		            {
			            rst.close();
		            }catch (SQLException se)
		            {
			            logger.warn(se);
		            }
	            }// rst != null
	            if (ps != null)
	            {
		            try
		            {
			            ps.close();
		            }catch (SQLException se)
		            {
			            logger.warn(se);
		            }
	            }// ps != null
            }
        }

}
