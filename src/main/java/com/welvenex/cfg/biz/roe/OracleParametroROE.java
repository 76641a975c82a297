/*
 * Reads configuration parameters and their dated values from the soi_parametro and
 * soi_valor_parametro tables and maps each row into a ParametroDTO, using the JDBC connection held
 * by CommonROE. Lookups by id and reference day return the value rows in force on that day. The
 * search methods build their SQL at call time: for each non-null DTO field they append a condition
 * and then bind the matching Oracle named placeholder, and they wrap the query in two rownum
 * layers for paging. Each paged search has a count method with the same style of filters that
 * returns the number of matching rows. Every method opens and closes its own statement and result
 * set, turns SQLException into SystemException, and never closes the connection.
 */
package com.welvenex.cfg.biz.roe;

import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ClaseParametroType;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonROE;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;

/**
 * Apart from the inherited connection, instances hold only fixed SQL text, so a call leaves no
 * state behind that a later call depends on.
 */
public class OracleParametroROE extends CommonROE{
	  /**
	   * Joins each parameter to its values and keeps one parameter id, one active flag and one
	   * reference day. A value qualifies when its start day is on or before :fechaVigencia and its
	   * end day is null or on or after it. trunc drops the time of day on both sides, so a value
	   * that starts at any hour of the reference day already counts. The single-row lookup and the
	   * list lookup share this text.
	   */
	  private static final String SQL_SEL_PARAMETROS = new StringBuilder().append("select soi_parametro.id_soi_parametro, soi_parametro.nombre, ").append("soi_valor_parametro.valor_cadena, soi_valor_parametro.valor_numerico, soi_valor_parametro.valor_fecha,  ").append("soi_parametro.vigente, soi_valor_parametro.vigente as vigente_valor  ").append("FROM soi_parametro, soi_valor_parametro  ").append("WHERE soi_parametro.id_soi_parametro=soi_valor_parametro.id_soi_parametro and ").append("soi_parametro.vigente=:vigente and trunc(soi_valor_parametro.fecha_inicio_vigencia)<=trunc(:fechaVigencia) ").append("and (soi_valor_parametro.fecha_fin_vigencia is null or trunc(soi_valor_parametro.fecha_fin_vigencia)>=trunc(:fechaVigencia)) and  ").append("soi_parametro.id_soi_parametro=:id_parametro  ").toString();
	  /**
	   * Every parameter joined with every one of its values, with no filter on either active flag.
	   * nvl replaces a missing end date, on the parameter or on the value, with the database time
	   * plus 730 days, so the mapped end dates are never null. Aliases keep the parameter's
	   * columns apart from the value's, since both tables have columns such as vigente and
	   * fecha_fin_vigencia.
	   */
	  private static final String SQL_ALL_PARAMETROS = "select  p.aplica_multiple,\t\t\t\t\t\t\t\t"
			+"        p.causa_fin_vigencia causa_fin_vig_param,\t\t"
			+"        p.clase_parametro,\t\t\t\t\t\t\t\t"
			+"        p.descripcion ,\t\t\t\t\t\t\t\t"
			+"        p.fecha_creacion fec_creacion_param,\t\t\t"
			+"        nvl(p.fecha_fin_vigencia,sysdate+(365*2)) fec_fin_vig_param,\t\t"
			+"        p.fecha_inicio_vigencia fec_ini_vig_param,\t\t"
			+"        p.fecha_modificacion fec_mod_parametro,\t\t"
			+"        p.id_soi_parametro,\t\t\t\t\t\t\t"
			+"        p.nombre,\t\t\t\t\t\t\t\t\t\t"
			+"        p.tp_dato,\t\t\t\t\t\t\t\t\t\t"
			+"        p.vigente vigente_parametro,\t\t\t\t\t"
			+"        v.causa_fin_vigencia causa_fin_vig_valor,\t\t"
			+"        v.fecha_creacion fecha_creacion_valor,\t\t\t"
			+"        nvl(v.fecha_fin_vigencia,sysdate+(365*2)) fec_fin_vig_valor,\t\t"
			+"        v.fecha_inicio_vigencia fec_ini_vig_valor,\t\t"
			+"        v.fecha_modificacion fec_modificacion_valor,\t"
			+"        v.id_soi_valor_parametro,\t\t\t\t\t"
			+"        v.valor_cadena,\t\t\t\t\t\t\t"
			+"        v.valor_fecha,\t\t\t\t\t\t\t\t"
			+"        v.valor_numerico,\t\t\t\t\t\t\t"
			+"        v.vigente vigente_valor\t\t\t\t\t"
			+" FROM soi_parametro p, soi_valor_parametro v  \t\t"
			+" WHERE p.id_soi_parametro=v.id_soi_parametro      ";

	// SQL que cuenta los registros de aplicabilidad vigentes
	private final StringBuilder SQL_CANT_REG_APLICABILIDAD = new StringBuilder()
		.append("\t   SELECT COUNT(0) cantidad ")
		.append("\t\t FROM soi_aplicabilidad   a, ")
		.append("\t\t\t  soi_tp_planilla     b, ")
		.append("\t\t\t  soi_tp_cotizante    c, ")
		.append("\t\t\t  soi_subtp_cotizante d, ")
		.append("\t\t\t  soi_subtp_cotizante e ")
		.append("\t\tWHERE a.id_soi_tp_planilla = b.id_soi_tp_planilla ")
		.append("\t\t\t  AND c.id_soi_tp_cotizante(+) = a.id_soi_tp_cotizante ")
		.append("\t\t\t  AND d.id_soi_subtp_cotizante(+) = a.id_soi_subtp_cotizante ")
		.append("\t\t\t  AND e.id_soi_subtp_cotizante(+) = a.id_soi_extranjeria ")
		.append("\t\t\t  AND a.vigente = 1 ")
		.append("\t\t\t  AND b.vigente = 1 ")
		.append("\t\t\t  AND c.vigente = 1 AND (d.id_soi_subtp_cotizante is null or (d.id_soi_subtp_cotizante is not null and d.vigente = 1)) ");
	/**
	 * Same join as SQL_ALL_PARAMETROS with no filter, so it counts parameter-value pairs rather
	 * than parameters: a parameter with three values adds three to the total.
	 */
	private static final String SQL_COUNT_PARAMETROS ="select count(*) total  FROM soi_parametro p, soi_valor_parametro v  \t\t WHERE p.id_soi_parametro=v.id_soi_parametro      ";

	  
	/**
	 * Logger for this class
	 */
	
	private static final Logger logger = Logger.getLogger(OracleParametroROE.class.getName());

	/**
	 * The connection goes to CommonROE, and every query method fetches it back with
	 * getConnection(). No method closes it, so its lifetime and any transaction around it stay
	 * with whoever created this object.
	 */
	public OracleParametroROE(Connection conn)
	{
		super(conn);
	}

	/**
	 * Returns the value of parameter getIdSoiParametro() that is in force on the day of
	 * getFechaInicioVigencia(), or null when no value covers that day. Only the first row is
	 * mapped. If several value periods cover the day, the one returned depends on the order the
	 * database yields, because the query has no ORDER BY. findParametrosVigentes returns all of
	 * them.
	 */
	public ParametroDTO findParametroVigentes(ParametroDTO parametroDTO)
	throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		ParametroDTO parametroVOFound = null;
		try
		{
			//Se obtiene la conexion a base de datos desde el padre
			Connection conn = this.getConnection();
			//Se crea el PreparedStatage
			ps = (OraclePreparedStatement)conn
								.prepareStatement(SQL_SEL_PARAMETROS);
			// Bound to the fixed value 1, so a parameter whose vigente is anything else is never
			// found.
			ps.setIntAtName("vigente",1);
			// The DTO's start date serves as the reference day for both date conditions; after
			// conversion to a Timestamp, trunc in the SQL discards its time part.
			ps.setTimestampAtName(
							"fechaVigencia",
							CalendarConverter
								.getSqlTimestampFromCalendar(parametroDTO
										.getFechaInicioVigencia()));
			// The Integer id is unboxed for setIntAtName, so it must be set; a null id fails with
			// NullPointerException before the query runs.
			ps.setIntAtName("id_parametro",parametroDTO
					.getIdSoiParametro());
			logger
					.debug("[OracleParametroROE.findParametrosVigentes(ParametroDTO)]"+
								"[Fecha :"+CalendarConverter
								.getDateStringFromCalendar(parametroDTO
										.getFechaInicioVigencia())+']');
				rst = ps.executeQuery();

			    
				// An if rather than a loop: at most one row becomes a DTO, and with no row the
				// method returns null.
				if(rst.next())
				{
					parametroVOFound = new ParametroDTO();
					parametroVOFound.setIdSoiParametro(rst.getInt("id_soi_parametro"));
					parametroVOFound.setNombre(rst.getString("nombre"));
					parametroVOFound.setValorCadena(rst.getString("valor_cadena"));
					parametroVOFound.setValorFecha(CalendarConverter
												.getCalendarFromSqlTimestamp(rst
														.getTimestamp("valor_fecha")));
					parametroVOFound.setValorNumerico(rst.getBigDecimal("valor_numerico"));
					// vigente is the parameter's flag and vigente_valor the value's; the alias in
					// the SQL keeps the two apart in the row.
					parametroVOFound.setVigente(rst.getInt("vigente"));
					parametroVOFound.setVigenteValorParametro(rst.getInt("vigente_valor"));
					
				}
				// Logged at debug level after reading, with the full SQL and the input DTO.
				logger
					.debug("[OracleParametroROE.findParametroVigentes(ParametroDTO)]["+
										SQL_SEL_PARAMETROS+"]["+parametroDTO+']');

			
			return parametroVOFound;
		}
		catch (SQLException se)
		{
			// The query text and the input DTO are logged before wrapping, so the failing inputs
			// show up in the log next to the SystemException.
			logger
				.error("[ERROR][OracleParametroROE.findParametroVigentes(ParametroDTO)]["+
									SQL_SEL_PARAMETROS+"]["+parametroDTO+']');
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			// The result set is closed before its statement. A close failure is only logged, so it
			// cannot hide the returned DTO or an exception already on its way out.
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);					
				}
				
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
				
			}
		}
	}
	
	/**
	 * Returns one page of active parameters, without their values, optionally filtered by class
	 * and by a fragment of the name. A null class or name in the DTO adds no condition on that
	 * column. contarFindParametrosPorClaseONombre applies the same filters and returns the total.
	 */
	public Collection<ParametroDTO> findParametrosPorClaseONombre(ParametroDTO parametroDTO, Integer numPagina, Integer regsPagina) 
	throws ApplicationException
	{
		//Lista para almacenar los VO's por clase
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ParametroDTO> parametroVOFound = new ArrayList<ParametroDTO>();
		StringBuilder SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE = new StringBuilder();
		// There are three layers. The innermost selects the filtered parameters, the middle one
		// numbers them with rownum and stops at :PLimiteSup, and the outer one keeps the numbers
		// above :PLimiteInf. The numbering has to happen in the middle layer and the lower bound
		// outside it, because in Oracle a condition such as rownum > 20 on the same level returns
		// no row.
		SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("select rownum rn,claseparametro,descripcion,aplicamultiple,causafinvigencia,fechafinvigencia,vigente, ")
		.append("fechainiciovigencia,tpdato,nombre,idsoiparametro ")
        .append("from (select rownum rn,claseparametro,descripcion,aplicamultiple,causafinvigencia,fechafinvigencia,vigente,fechainiciovigencia,tpdato,nombre,idsoiparametro ")
        .append("from (select soi_parametro.clase_parametro claseparametro, soi_parametro.descripcion descripcion, soi_parametro.aplica_multiple aplicamultiple, ")      
        .append("soi_parametro.causa_fin_vigencia causafinvigencia, soi_parametro.fecha_fin_vigencia fechafinvigencia, soi_parametro.vigente vigente,")
        .append("soi_parametro.fecha_inicio_vigencia fechainiciovigencia, soi_parametro.tp_dato tpdato, soi_parametro.nombre nombre,")
        .append("soi_parametro.id_soi_parametro idsoiparametro ")           
        .append("from soi_parametro ")
        .append("where soi_parametro.vigente =").append(1);
		
		// Page numbers start at 1. Page 3 with 10 rows per page gives regFinal = 30 and regInicial
		// = 20, so rows 21 to 30 come back; page 1 gives 10 and 0. Both Integer arguments are
		// unboxed here, so a null one throws NullPointerException, and a product beyond int range
		// wraps around.
		int regFinal = numPagina * regsPagina;
		int regInicial = regsPagina * (numPagina - 1);
		
		try
		{
			// Each optional condition is appended here and bound later under the same null test.
			// The two blocks must change together, because a placeholder left unbound makes the
			// execution fail.
			if( parametroDTO.getClaseParametro() != null )
			{
				SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append(" and soi_parametro.clase_parametro = :PClase_parametro");
			}
			
			if( parametroDTO.getNombre() != null )
			{
				SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append(" and soi_parametro.nombre like :PNombre");
			  
			}
			  	
			// Closes the innermost select as b. The next two appends finish the middle layer with
			// the upper bound and the outer layer with the lower bound.
			SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append(" )b ");
			
			SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("WHERE rownum <= :PLimiteSup) ");
			 
			SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append(" WHERE rn > :PLimiteInf");

			//Se obtiene la conexion a base de datos desde el padre
			Connection conn = this.getConnection();
			//Se crea el PreparedStatage
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.toString());

			if( parametroDTO.getClaseParametro() != null )
			{
				// getClaseParametro() is unboxed into an int bind.
				ps.setIntAtName("PClase_parametro",parametroDTO.getClaseParametro());				
			}
			if( parametroDTO.getNombre() != null )
			{
				// Wrapped in % on both sides, so any name containing the text matches; a % or _
				// inside the text also acts as a wildcard.
				ps.setStringAtName("PNombre", "%"+parametroDTO.getNombre()+"%");				
			}
			
			// Both bounds are always bound, because the paging placeholders are always present in
			// the text.
			ps.setIntAtName("PLimiteSup", regFinal);
			ps.setIntAtName("PLimiteInf", regInicial);	    
			
			rst = ps.executeQuery();
    

			while(rst.next())
			{
				ParametroDTO parametroVOElement = new ParametroDTO();
				parametroVOElement.setIdSoiParametro(rst.getInt("idsoiparametro"));
				parametroVOElement.setNombre(rst.getString("nombre"));
				parametroVOElement.setCausaFinVigencia(rst.getString("causafinvigencia"));
				parametroVOElement.setDescripcion(rst.getString("descripcion"));
				parametroVOElement.setVigente(rst.getInt("vigente"));
				// getInt yields 0 for SQL NULL, so a row without a class or flag arrives as 0
				// rather than null.
				parametroVOElement.setClaseParametro(rst.getInt("claseparametro"));
				parametroVOElement.setFechaInicioVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechainiciovigencia")));
				parametroVOElement.setFechaFinVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechafinvigencia")));
				parametroVOElement.setAplicaMultiple(rst.getInt("aplicamultiple"));
				parametroVOElement.setTipoDato(rst.getString("tpdato"));

				// Searches the enum in declaration order for the constant whose id equals the
				// row's class. The first match sets the display text and ends the loop; with no
				// match, claseParametroMostrar keeps the value a new DTO starts with.
				for( ClaseParametroType claseParametroType: ClaseParametroType.values() )
				{
					if(claseParametroType.getIdClaseParametro().equals(parametroVOElement.getClaseParametro()))
					{
						parametroVOElement.setClaseParametroMostrar(claseParametroType.getDesClaseParametro());
						break;
					}	
				}

				parametroVOFound.add(parametroVOElement);
			}
			// An empty list, not null, when the page holds no rows.
			return parametroVOFound;
		}
		catch (SQLException se)
		{
			// The SQLException travels as the cause of the SystemException; nothing is logged here
			// first.
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			// Same close order as above: result set, then statement, and close failures are only
			// logged.
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}
	
	/**
	 * Same paging and class and name filters as findParametrosPorClaseONombre, but only parameters
	 * linked through an active seg_rol_parametro row to the role of internal user
	 * getIdSegUsuario() are listed. The joins match on id_seg_rol, so a parameter linked twice to
	 * the same role would appear twice.
	 */
	public Collection<ParametroDTO> findParametrosCrearPorClaseONombre(ParametroDTO parametroDTO, Integer numPagina, Integer regsPagina) 
	throws ApplicationException
	{
		//Lista para almacenar los VO's por clase
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ParametroDTO> parametroVOFound = new ArrayList<ParametroDTO>();
		StringBuilder SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE = new StringBuilder();
		// Unlike the class and name conditions, :PIdSegUsuario is part of the fixed text, so it is
		// present in every execution.
		SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("select rownum rn,claseparametro,descripcion,aplicamultiple,causafinvigencia,fechafinvigencia,vigente, ")
		.append("fechainiciovigencia,tpdato,nombre,idsoiparametro ")
        .append("from (select rownum rn,claseparametro,descripcion,aplicamultiple,causafinvigencia,fechafinvigencia,vigente,fechainiciovigencia,tpdato,nombre,idsoiparametro ")
        .append("from (select soi_parametro.clase_parametro claseparametro, soi_parametro.descripcion descripcion, soi_parametro.aplica_multiple aplicamultiple, ")      
        .append("soi_parametro.causa_fin_vigencia causafinvigencia, soi_parametro.fecha_fin_vigencia fechafinvigencia, soi_parametro.vigente vigente,")
        .append("soi_parametro.fecha_inicio_vigencia fechainiciovigencia, soi_parametro.tp_dato tpdato, soi_parametro.nombre nombre,")
        .append("soi_parametro.id_soi_parametro idsoiparametro ")           
        .append("from soi_parametro,seg_rol_parametro rp,seg_rol r,seg_usuario_interno u  ")
        .append("where soi_parametro.vigente =").append(1)
		.append("and r.id_seg_rol = rp.id_seg_rol ")
        .append("and u.id_seg_rol = rp.id_seg_rol ")
       	.append("and rp.vigente = ").append(1)		
		.append(" and u.id_seg_usuario_interno = :PIdSegUsuario ")
		.append("and rp.id_soi_parametro = soi_parametro.id_soi_parametro ");
		
		// Same 1-based paging as the other searches: page 2 of 25 rows gives bounds 50 and 25, so
		// rows 26 to 50 are returned.
		int regFinal = numPagina * regsPagina;
		int regInicial = regsPagina * (numPagina - 1);
		
		try
		{
			if( parametroDTO.getClaseParametro() != null )
			{
				SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append(" and soi_parametro.clase_parametro = :PClase_parametro");
			}
			
			if( parametroDTO.getNombre() != null )
			{
				SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append(" and soi_parametro.nombre like :PNombre");
			  
			}
			  	
			SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append(" )b ");
			
			SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("WHERE rownum <= :PLimiteSup) ");
			 
			SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append(" WHERE rn > :PLimiteInf");

			//Se obtiene la conexion a base de datos desde el padre
			Connection conn = this.getConnection();
			//Se crea el PreparedStatage
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.toString());

			if( parametroDTO.getClaseParametro() != null )
			{
				ps.setIntAtName("PClase_parametro",parametroDTO.getClaseParametro());				
			}
			if( parametroDTO.getNombre() != null )
			{
				// Same contains-match as the plain search, so this page and
				// contarFindCrearParametrosPorClaseONombre count the same rows.
				ps.setStringAtName("PNombre", "%"+parametroDTO.getNombre()+"%");				
			}
			
			// The bind is guarded, but the placeholder is always in the text, so the caller must
			// supply the user id for the query to run.
			if( parametroDTO.getIdSegUsuario() != null )
			{
				ps.setLongAtName("PIdSegUsuario", parametroDTO.getIdSegUsuario());				
			}
			
			ps.setIntAtName("PLimiteSup", regFinal);
			ps.setIntAtName("PLimiteInf", regInicial);	    
			
			rst = ps.executeQuery();
    

			while(rst.next())
			{
				ParametroDTO parametroVOElement = new ParametroDTO();
				parametroVOElement.setIdSoiParametro(rst.getInt("idsoiparametro"));
				parametroVOElement.setNombre(rst.getString("nombre"));
				parametroVOElement.setCausaFinVigencia(rst.getString("causafinvigencia"));
				parametroVOElement.setDescripcion(rst.getString("descripcion"));
				parametroVOElement.setVigente(rst.getInt("vigente"));
				parametroVOElement.setClaseParametro(rst.getInt("claseparametro"));
				parametroVOElement.setFechaInicioVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechainiciovigencia")));
				parametroVOElement.setFechaFinVigencia(CalendarConverter
						.getCalendarFromSqlTimestamp(rst
								.getTimestamp("fechafinvigencia")));
				parametroVOElement.setAplicaMultiple(rst.getInt("aplicamultiple"));
				parametroVOElement.setTipoDato(rst.getString("tpdato"));

				// Same enum lookup for the display text as in findParametrosPorClaseONombre.
				for( ClaseParametroType claseParametroType: ClaseParametroType.values() )
				{
					if(claseParametroType.getIdClaseParametro().equals(parametroVOElement.getClaseParametro()))
					{
						parametroVOElement.setClaseParametroMostrar(claseParametroType.getDesClaseParametro());
						break;
					}	
				}

				parametroVOFound.add(parametroVOElement);
			}
			return parametroVOFound;
		}
		catch (SQLException se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
			
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
			}
		}
	}
	
	
	
	/**
	 * The list form of findParametroVigentes. It uses the same SQL and bindings, but every row is
	 * mapped, so all value periods of the parameter that cover the reference day come back, in the
	 * order the database yields. An empty list means no value is in force on that day.
	 */
	public Collection<ParametroDTO> findParametrosVigentes(ParametroDTO parametroDTO)
	throws ApplicationException
	{
		//Lista para almacenar los VO's por clase
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		Collection<ParametroDTO> parametroVOFound = new ArrayList<ParametroDTO>();
		try
		{
			//Se obtiene la conexion a base de datos desde el padre
			Connection conn = this.getConnection();
			//Se crea el PreparedStatage
			ps = (OraclePreparedStatement)conn
								.prepareStatement(SQL_SEL_PARAMETROS);
			// Only active parameters are considered, as in the single-row lookup.
			ps.setIntAtName("vigente",1);
			ps.setTimestampAtName(
							"fechaVigencia",
							CalendarConverter
								.getSqlTimestampFromCalendar(parametroDTO
										.getFechaInicioVigencia()));
			// A null parameter id fails on unboxing before execution.
			ps.setIntAtName("id_parametro",parametroDTO
					.getIdSoiParametro());
			logger
					.debug("[OracleParametroROE.findParametrosVigentes(ParametroDTO)]"+
								"[Fecha :"+CalendarConverter
								.getDateStringFromCalendar(parametroDTO
										.getFechaInicioVigencia())+']');
				rst = ps.executeQuery();

			    
				// Each row gets its own DTO, so the list elements are independent objects.
				while(rst.next())
				{
					ParametroDTO parametroVOElement = new ParametroDTO();
					parametroVOElement.setIdSoiParametro(rst.getInt("id_soi_parametro"));
					parametroVOElement.setNombre(rst.getString("nombre"));
					parametroVOElement.setValorCadena(rst.getString("valor_cadena"));
					parametroVOElement.setValorFecha(CalendarConverter
												.getCalendarFromSqlTimestamp(rst
														.getTimestamp("valor_fecha")));
					parametroVOElement.setValorNumerico(rst.getBigDecimal("valor_numerico"));
					parametroVOElement.setVigente(rst.getInt("vigente"));
					parametroVOElement.setVigenteValorParametro(rst.getInt("vigente_valor"));
					
					parametroVOFound.add(parametroVOElement);
				}
				logger
					.debug("[OracleParametroROE.findParametrosVigentes(ParametroDTO)]["+
										SQL_SEL_PARAMETROS+"]["+parametroDTO+']');

			
			return parametroVOFound;
		}
		catch (SQLException se)
		{
			// The SQL and the input DTO are logged before the exception is wrapped.
			logger
				.error("[ERROR][OracleParametroROE.findParametrosVigentes(ParametroDTO)]["+
									SQL_SEL_PARAMETROS+"]["+parametroDTO+']');
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);					
				}
				
			}
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException se)
				{
					logger.warn(se);
				}
				
			}
		}
	}	
	/**
	 * Returns one page of parameter-value pairs, with both the parameter's fields and the value's,
	 * filtered by whichever DTO fields are set. Each row is marked editable or not for user
	 * getIdSegUsuario(). The user id is mandatory: without it the method throws
	 * ApplicationException after the statement is prepared, and the finally block still closes the
	 * statement.
	 */
	public Collection<ParametroDTO> findParametrosPorClaseYFechasVigencia(ParametroDTO parametroDTO, Integer numPagina, Integer regsPagina) 
	throws ApplicationException
	{
		//Lista para almacenar los VO's por clase
	  OraclePreparedStatement ps = null;
	  ResultSet rst = null;
	  Collection<ParametroDTO> parametroVOFound = new ArrayList<ParametroDTO>();
	  StringBuilder SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA = new StringBuilder(); 
	  // es_editable is computed per row by a scalar subquery that counts active seg_rol_parametro
	  // links between the user's role and the parameter. decode maps a count of 0 to 0 and any
	  // other count to 1, so a role linked twice still yields 1.
	  SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("select rownum rn,idParametro,nombre,fechaInicioVigenciaParametro,tpDato,fechaFinVigenciaParametro,descripcion,claseParametro, ")
		  .append("\t\tvalorCadena,idSoiValorParametro,valorNumerico,valorFecha,vigente,vigenteValor,aplicaMultiple,fechaFinVigenciaValor,fechaInicioVigenciaValor,es_editable")
		  .append(" from (select rownum rn,idParametro,nombre,fechaInicioVigenciaParametro,tpDato,fechaFinVigenciaParametro,descripcion, ")
		  .append("\t\t\t\tclaseParametro, valorCadena,idSoiValorParametro, valorNumerico,valorFecha,vigente,vigenteValor")
		  .append("\t\t\t\t,aplicaMultiple,fechaFinVigenciaValor,fechaInicioVigenciaValor,es_editable")
		  .append(" \t\tfrom (select soi_parametro.id_soi_parametro idParametro, soi_parametro.nombre nombre,")
		  .append("\t\t\t\t\tsoi_parametro.fecha_inicio_vigencia fechaInicioVigenciaParametro,soi_parametro.tp_dato tpDato,")
		  .append("\t\t\t\t\tsoi_parametro.fecha_fin_vigencia fechaFinVigenciaParametro,soi_parametro.descripcion descripcion,")
		  .append("\t\t\t\t\tsoi_parametro.clase_parametro claseParametro,soi_valor_parametro.valor_cadena valorCadena,")
		  .append("\t\t\t\t\tsoi_valor_parametro.id_soi_valor_parametro idSoiValorParametro,")
		  .append("\t\t\t\t\tsoi_valor_parametro.valor_numerico valorNumerico,soi_valor_parametro.valor_fecha valorFecha,")
		  .append("\t\t\t\t\tsoi_parametro.vigente vigente,soi_valor_parametro.vigente vigenteValor,soi_parametro.aplica_multiple aplicaMultiple,")
		  .append("\t\t\t\t\tsoi_valor_parametro.fecha_inicio_vigencia fechaInicioVigenciaValor,soi_valor_parametro.fecha_fin_vigencia fechaFinVigenciaValor, ")
	  	  .append("\t\t\t\t\tdecode((select count(0) cantidad ")
	  	  .append("\t\t \t\t\t\t\t\t\tfrom seg_rol_parametro rp, ")
	  	  .append("\t\t \t\t\t\t\t\t\t\tseg_rol r,  ")
	  	  .append("\t\t \t\t\t\t\t\t\t\tseg_usuario_interno u ")
	  	  .append("\t\t \t\t\t\t\t\t\twhere r.id_seg_rol = rp.id_seg_rol ")
	  	  .append("\t\t \t\t\t\t\t\t\tand u.id_seg_rol = rp.id_seg_rol ")
	  	  .append("\t\t\t\t\t\t\t\t\tand rp.vigente = ").append(1)
	  	  .append("\t\t \t\t\t\t\t\t\tand u.id_seg_usuario_interno = :PIdSegUsuario ")
	  	  .append("\t\t \t\t\t\t\t\t\tand rp.id_soi_parametro = soi_parametro.id_soi_parametro), ")
		  .append("\t\t \t\t\t\t\t\t\t0,").append(0).append(", ").append(1).append(") es_editable ")

		  .append(" \t\tFROM soi_parametro, soi_valor_parametro ")
		  .append("\t\tWHERE soi_parametro.id_soi_parametro = soi_valor_parametro.id_soi_parametro");
															
	  // Same 1-based page bounds as the other paged searches; for example, page 1 of 20 rows gives
	  // 20 and 0.
	  int regFinal = numPagina * regsPagina;
      int regInicial = regsPagina * (numPagina - 1);
	
	  try
	  {
		  
		// Filters on the value's own flag, not the parameter's, so inactive values of an active
		// parameter can be listed or hidden.
		if( parametroDTO.getVigenteValorParametro() != null )
		{
		  SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("  and soi_valor_parametro.vigente = :PVigenciaValorParametro ");
		}	

		if( parametroDTO.getClaseParametro() != null )
		{
		  SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("  and soi_parametro.clase_parametro = :PClaseParametro ");
		}

		if( parametroDTO.getNombre() != null )
		{
		  // The name is matched exactly here, with no LIKE or wildcards, unlike the class-or-name
		  // search.
		  SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("  and soi_parametro.nombre = :PNombreParametro ");
		}

		if( parametroDTO.getIdSoiParametro() != null )
		{
		  SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("  and soi_parametro.id_soi_parametro = :PIdSoiParametro ");
		}

		if( parametroDTO.getIdSoiValorParametro() != null )
		{
		  SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("  and soi_valor_parametro.id_soi_valor_parametro = :PIdSoiValorParametro ");
		}	
		// The date filter applies to the value's start date. With only the first date, the match
		// is exact on the stored timestamp including its time part, since no trunc is used. With
		// both dates, BETWEEN gives an inclusive range. A second date without a first adds no
		// condition.
		if( parametroDTO.getFechaInicioVigencia1() != null && parametroDTO.getFechaInicioVigencia2() == null)
		{
			SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append(" and soi_valor_parametro.fecha_inicio_vigencia=:PFecha1 ");
		}
		else if(parametroDTO.getFechaInicioVigencia1() != null && parametroDTO.getFechaInicioVigencia2() != null)
		{
			SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append(" and soi_valor_parametro.fecha_inicio_vigencia between :PFecha1 and :PFecha2  ");
		}
	    // These close the inner select as b and add the two rownum bounds, the same three-layer
	    // paging as the other searches.
	    SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append(" )b ");
	    SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("WHERE rownum <= :PLimiteSup) ");
	    SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append(" WHERE rn > :PLimiteInf");
		
		// Se obtiene la conexion a base de datos desde el padre
		Connection conn = this.getConnection();
		// Se crea el PreparedStatage
		ps = (OraclePreparedStatement) conn
		.prepareStatement(SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA
						.toString());
		
		// With named placeholders, the binding order does not matter, so this sequence may differ
		// from the append order as long as every condition's test is repeated.
		if( parametroDTO.getVigenteValorParametro() != null )
		{
			ps.setIntAtName("PVigenciaValorParametro", parametroDTO
						.getVigenteValorParametro());				
		}
		
		if( parametroDTO.getClaseParametro() != null )
		{
		  ps.setIntAtName("PClaseParametro", parametroDTO
				.getClaseParametro());				
		}

		if( parametroDTO.getIdSoiParametro() != null )
		{
		  ps.setIntAtName("PIdSoiParametro", parametroDTO
			.getIdSoiParametro());				
		}

		if( parametroDTO.getIdSoiValorParametro() != null )
		{
		  ps.setIntAtName("PIdSoiValorParametro", parametroDTO
			.getIdSoiValorParametro());				
		}

		if( parametroDTO.getNombre() != null )
		{
		  ps.setStringAtName("PNombreParametro", parametroDTO.getNombre());
		}	
		// The one-date case binds only PFecha1, matching the equality condition appended above.
		if(parametroDTO.getFechaInicioVigencia1() != null && parametroDTO.getFechaInicioVigencia2() == null)
		{
			ps.setTimestampAtName("PFecha1", CalendarConverter.getSqlTimestampFromCalendar(parametroDTO
					 																				.getFechaInicioVigencia1()));
		}

		// The user id is checked after the optional bindings and before execution. The
		// ApplicationException leaves through the finally block, which closes the prepared
		// statement.
		if( parametroDTO.getIdSegUsuario() != null )
		{
			ps.setLongAtName("PIdSegUsuario", parametroDTO.getIdSegUsuario());				
		}
		else
		{
			throw new ApplicationException(ConfiguracionGeneralExceptionCodes.ID_USUARIO_REQ_CONSULTA_PARAMS);
		}
			// The range case binds both ends. PFecha2 exists only in this case, so binding it
			// elsewhere would name a placeholder absent from the text.
			if(parametroDTO.getFechaInicioVigencia1() != null && parametroDTO.getFechaInicioVigencia2() != null)
			{
				ps.setTimestampAtName("PFecha1", CalendarConverter.getSqlTimestampFromCalendar(parametroDTO
						 																				.getFechaInicioVigencia1()));
				ps.setTimestampAtName("PFecha2", CalendarConverter.getSqlTimestampFromCalendar(parametroDTO
						 																				.getFechaInicioVigencia2()));
			}
		ps.setIntAtName("PLimiteSup", regFinal);
		ps.setIntAtName("PLimiteInf", regInicial);	    
		
		rst = ps.executeQuery();
		
		
		// getInt turns a SQL NULL id or flag into 0, and the value dates come from the value row,
		// separate from the parameter's own dates.
		while (rst.next())
		{
		  ParametroDTO parametroVOElement = new ParametroDTO();
		  parametroVOElement.setIdSoiParametro(rst.getInt("idParametro"));
          parametroVOElement.setNombre(rst.getString("nombre"));
          parametroVOElement.setDescripcion(rst.getString("descripcion"));
          parametroVOElement.setValorCadena(rst.getString("valorCadena"));
          parametroVOElement.setValorFecha(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("valorFecha")));
          parametroVOElement.setValorNumerico(rst.getBigDecimal("valorNumerico"));
          parametroVOElement.setVigente(rst.getInt("vigente"));
		  parametroVOElement.setVigenteValorParametro(rst.getInt("vigenteValor"));
		  parametroVOElement.setClaseParametro(rst.getInt("claseParametro"));
		  parametroVOElement.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigenciaParametro")));
		  parametroVOElement.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigenciaParametro")));
		  parametroVOElement.setAplicaMultiple(rst.getInt("aplicaMultiple"));
		  parametroVOElement.setFechaInicioVigenciaValor(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigenciaValor")));
		  parametroVOElement.setFechaFinVigenciaValor(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigenciaValor")));
		  parametroVOElement.setIdSoiValorParametro(rst.getInt("idSoiValorParametro"));
		  parametroVOElement.setTipoDato(rst.getString("tpDato"));

		  // Always 0 or 1 because of the decode in the query.
		  parametroVOElement.setEsEditable(rst.getInt("es_editable"));
		  
		  parametroVOFound.add(parametroVOElement);
  
		}
		
		// Logs the built SQL, which shows which optional conditions were appended, together with
		// the DTO.
		logger
		.debug("[OracleParametroROE.findParametrosPorClaseYFechasVigencia(ParametroDTO, Integer numPagina, Integer regsPagina)]["
				+ SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA
				+ "]["
				+ parametroDTO + "]");
		return parametroVOFound;
	}
	catch (SQLException se)
	{
		logger
		.error("[ERROR][OracleParametroROE.findParametrosPorClaseYFechasVigencia(ParametroDTO, Integer numPagina, Integer regsPagina)]["
				+ SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA
				+ "]["
				+ parametroDTO + "]");
		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	}
	finally
	{
	if (rst != null)
	{
		try
		{
			rst.close();
		}
		catch (SQLException se)
		{
			logger.warn(se);
		}
	}
	
	if (ps != null)
	{
		try
		{
			ps.close();
		}
		catch (SQLException se)
		{
			logger.warn(se);
		}
	}
	}
	}
	
	/**
	 * Counts parameter-value pairs using the value-state, class, start-date and name filters of
	 * findParametrosPorClaseYFechasVigencia, with the same one-date and two-date rules. The
	 * parameter and value id filters and the user id do not take part. Returns 0 when nothing
	 * matches.
	 */
	public Integer contarFindParametrosPorClaseYFechasVigencia(ParametroDTO parametroDTO)
	throws ApplicationException
	{
	OraclePreparedStatement ps = null;
	ResultSet rst = null;
	StringBuilder SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA = new StringBuilder(); 
	SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("select count(0) cantidad FROM soi_parametro, soi_valor_parametro WHERE soi_parametro.id_soi_parametro = soi_valor_parametro.id_soi_parametro");
	
	try
	{
		  
		if( parametroDTO.getVigenteValorParametro() != null )
		{
		SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("  and soi_valor_parametro.vigente = :PVigenciaValorParametro ");
		}	
	
		if( parametroDTO.getClaseParametro() != null )
		{
		SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("  and soi_parametro.clase_parametro = :PClaseParametro ");
		}
	
		// Same date rules as the paged query: an exact match for one date, an inclusive range for
		// two, and no condition when only the second is set.
		if(parametroDTO.getFechaInicioVigencia1() != null && parametroDTO.getFechaInicioVigencia2() == null)
		{
			SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append(" and soi_valor_parametro.fecha_inicio_vigencia=:PFecha1 ");
		}
		else if(parametroDTO.getFechaInicioVigencia1() != null && parametroDTO.getFechaInicioVigencia2() != null)
		{
			SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append(" and soi_valor_parametro.fecha_inicio_vigencia between :PFecha1 and :PFecha2  ");
		}
		if( parametroDTO.getNombre() != null )
		{
			SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA.append("  and soi_parametro.nombre = :PNombreParametro ");
		}	
	
		// Se obtiene la conexion a base de datos desde el padre
		Connection conn = this.getConnection();
		// Se crea el PreparedStatage
		ps = (OraclePreparedStatement) conn
		.prepareStatement(SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA
						.toString());
	
		if( parametroDTO.getVigenteValorParametro() != null )
		{
			ps.setIntAtName("PVigenciaValorParametro", parametroDTO
						.getVigenteValorParametro());				
		}
		
		if( parametroDTO.getClaseParametro() != null )
		{
		  ps.setIntAtName("PClaseParametro", parametroDTO
				.getClaseParametro());				
		}
		
		if(parametroDTO.getFechaInicioVigencia1() != null && parametroDTO.getFechaInicioVigencia2() == null)
		{
			ps.setTimestampAtName("PFecha1", CalendarConverter.getSqlTimestampFromCalendar(parametroDTO
					 																				.getFechaInicioVigencia1()));
		}
	
		
		// The range case binds both ends, matching the BETWEEN appended above.
		if(parametroDTO.getFechaInicioVigencia1() != null && parametroDTO.getFechaInicioVigencia2() != null)
		{
			ps.setTimestampAtName("PFecha1", CalendarConverter.getSqlTimestampFromCalendar(parametroDTO
					 																				.getFechaInicioVigencia1()));
			ps.setTimestampAtName("PFecha2", CalendarConverter.getSqlTimestampFromCalendar(parametroDTO
					 																				.getFechaInicioVigencia2()));
		}

	
		if( parametroDTO.getNombre() != null )
		{
			// An exact name match, as in the paged query, with no wildcards added.
			ps.setStringAtName("PNombreParametro", parametroDTO.getNombre());
		}
		
		rst = ps.executeQuery();
	
		// COUNT returns one row, so the loop reads a single value; the initial 0 would remain only
		// if no row arrived.
		int cantidadRegs= 0;
		while (rst.next())
		{
		  cantidadRegs = rst.getInt("cantidad");
		
		}
		logger
		.debug("[OracleParametroROE.findParametrosPorClaseYFechasVigencia]["
				+ SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA);
		
		return cantidadRegs;
	}
	catch (SQLException se)
	{
		// The failure is logged at debug level with the query text, then wrapped.
		logger
		.debug("\u00ef\u00bf\u00bdrror}[OracleParametroROE.findParametrosPorClaseYFechasVigencia]["
				+ SQL_SEL_PARAMETROS_POR_CLASE_Y_FECHASVIGENCIA);
		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	}
	finally
	{
	if (rst != null)
	{
		try
		{
			rst.close();
		}
		catch (SQLException se)
		{
			logger.warn(se);
		}
	}
	
	if (ps != null)
	{
		try
		{
			ps.close();
		}
		catch (SQLException se)
		{
			logger.warn(se);
		}
	}
	}
	}
	
	
	/**
	 * The number of active parameters that match the optional class and name-fragment filters,
	 * which is the total for findParametrosPorClaseONombre.
	 */
	public Integer contarFindParametrosPorClaseONombre(ParametroDTO parametroDTO) 
	throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE = new StringBuilder();
		SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("select count(0) cantidad FROM soi_parametro WHERE soi_parametro.vigente =").append(1);
        											
		try
		{
			if( parametroDTO.getClaseParametro() != null )
			{
				SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("and soi_parametro.clase_parametro = :PClase_parametro ");
			}
			
			if( parametroDTO.getNombre() != null )
			{
				SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("and soi_parametro.nombre like :PNombre ");
			}
			
			// Se obtiene la conexion a base de datos desde el padre
			Connection conn = this.getConnection();
			// Se crea el PreparedStatage
			ps = (OraclePreparedStatement) conn
			.prepareStatement(SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE
							.toString());

			if( parametroDTO.getClaseParametro() != null )
			{
				ps.setIntAtName("PClase_parametro",parametroDTO.getClaseParametro());				
			}
			
			if( parametroDTO.getNombre() != null )
			{
				// Same % wrapping as the paged search, so the count and the pages cover the same
				// rows.
				ps.setStringAtName("PNombre", "%"+parametroDTO.getNombre()+"%");				
			}			

		    
			rst = ps.executeQuery();
    
		    int cantidadRegs= 0;
			// COUNT yields a single row; its value replaces the initial 0.
			while(rst.next())
			{
				
				cantidadRegs = rst.getInt("cantidad");
						
			}
			return cantidadRegs;
		}
		catch (SQLException se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			// Here a close failure is rethrown as SystemException instead of logged. Thrown from
			// finally, it replaces whatever result or exception the try block produced, and a
			// failure on the result set skips closing the statement.
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException  se)
				{
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				}
			}
			
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException  se)
				{
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				}
			}
		}
	}
	
	/**
	 * Counts the active parameters linked to the role of getIdSegUsuario(), with the same class
	 * and name filters as findParametrosCrearPorClaseONombre, giving that search its total.
	 */
	public Integer contarFindCrearParametrosPorClaseONombre(ParametroDTO parametroDTO) 
	throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		StringBuilder SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE = new StringBuilder();
		SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("select count(0) cantidad FROM soi_parametro,seg_rol_parametro rp,seg_rol r,seg_usuario_interno u WHERE soi_parametro.vigente =").append(1)
		.append("and r.id_seg_rol = rp.id_seg_rol ")
        .append("and u.id_seg_rol = rp.id_seg_rol ")
        .append("and rp.vigente = ").append(1)
		.append(" and u.id_seg_usuario_interno = :PIdSegUsuario ")
		.append("and rp.id_soi_parametro = soi_parametro.id_soi_parametro ");
		
        											
		try
		{
			if( parametroDTO.getClaseParametro() != null )
			{
				SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("and soi_parametro.clase_parametro = :PClase_parametro ");
			}
			
			if( parametroDTO.getNombre() != null )
			{
				SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE.append("and soi_parametro.nombre like :PNombre ");
			}
			
			// Se obtiene la conexion a base de datos desde el padre
			Connection conn = this.getConnection();
			// Se crea el PreparedStatage
			ps = (OraclePreparedStatement) conn
			.prepareStatement(SQL_SEL_PARAMETROS_POR_NOMBRE_O_CLASE
							.toString());

			if( parametroDTO.getClaseParametro() != null )
			{
				ps.setIntAtName("PClase_parametro",parametroDTO.getClaseParametro());				
			}
			
			if( parametroDTO.getNombre() != null )
			{
				// Contains-match, so the count agrees with the paged search that uses the same
				// wrapping.
				ps.setStringAtName("PNombre", "%"+parametroDTO.getNombre()+"%");				
			}			
			// The placeholder is fixed in the text, so the user id must be present for execution
			// to succeed.
			if( parametroDTO.getIdSegUsuario() != null )
			{
				ps.setLongAtName("PIdSegUsuario", parametroDTO.getIdSegUsuario());				
			}
		    
			rst = ps.executeQuery();
    
		    int cantidadRegs= 0;
			while(rst.next())
			{
				
				cantidadRegs = rst.getInt("cantidad");
						
			}
			// Unboxed from the count column; 0 when no parameter matches.
			return cantidadRegs;
		}
		catch (SQLException se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException  se)
				{
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				}
			}
			
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException  se)
				{
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				}
			}
		}
	}	

	/**
	 * Loads every parameter-value pair, active or not, with full parameter and value fields and
	 * the class display text. There is no paging, so the list grows with the number of rows in
	 * soi_valor_parametro.
	 */
	public Collection<ParametroDTO> consultarTodosParametros()
	{
		Collection<ParametroDTO> resultado = new ArrayList<ParametroDTO>();
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		
		ParametroDTO parametro = null;
		
		try
		{
			// super.getConnection() returns the same inherited connection that the other methods
			// reach through this.
			ps = (OraclePreparedStatement) super.getConnection()
																				 .prepareStatement(SQL_ALL_PARAMETROS);
																										              												             			
			logger.debug("<<OracleParametroROE.consultarTodosParametros()>>" + SQL_ALL_PARAMETROS);
																	
			rst = ps.executeQuery();
			
			while(rst.next())
			{
				// A fresh DTO for each row; the variable only holds the current one, so each list
				// element is a separate object.
				parametro = new ParametroDTO();
				
				parametro.setAplicaMultiple(rst.getInt("aplica_multiple"));
				parametro.setCausaFinVigencia(rst.getString("causa_fin_vig_param"));
				parametro.setClaseParametro(rst.getInt("clase_parametro"));
				// The display text is looked up from the class id just read, so this line must
				// stay after setClaseParametro.
				parametro.setClaseParametroMostrar(ClaseParametroType.getClaseParametroXId(parametro.getClaseParametro()).getDesClaseParametro());
				parametro.setDescripcion(rst.getString("descripcion"));
				// Thanks to nvl in the SQL, both end dates are always filled; a missing one shows
				// up as roughly two years after query time.
				parametro.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fec_fin_vig_param")));
				parametro.setFechaFinVigenciaValor(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fec_fin_vig_valor")));
				parametro.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fec_ini_vig_param")));
				parametro.setFechaInicioVigenciaValor(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fec_ini_vig_valor")));
				parametro.setIdSoiParametro(rst.getInt("id_soi_parametro"));
				parametro.setIdSoiValorParametro(rst.getInt("id_soi_valor_parametro"));
				parametro.setNombre(rst.getString("nombre"));
				parametro.setTipoDato(rst.getString("tp_dato"));
				parametro.setValorCadena(rst.getString("valor_cadena"));
				parametro.setValorFecha(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("valor_fecha")));
				parametro.setValorNumerico(rst.getBigDecimal("valor_numerico"));
				parametro.setVigente(rst.getInt("vigente_parametro"));
				parametro.setVigenteValorParametro(rst.getInt("vigente_valor"));
				
				resultado.add(parametro);
			}
		}
		catch(SQLException se)
		{
			// The exception itself is logged with its stack trace before being wrapped.
			logger.error("<<OracleParametroROE.consultarTodosParametros()>>",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch(SQLException se)
				{
					logger.warn("<<OracleParametroROE.consultarTodosParametros()>>" + " Error cerrando recursos",se);
				}
			}
			
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch(SQLException se)
				{
					logger.warn("<<OracleParametroROE.consultarTodosParametros()>>" + " Error cerrando recursos",se);
				}
			}
		}
		
		// Returned after the finally block has closed the result set and statement.
		return resultado;
	}
	
	/**
	 * Counts active soi_aplicabilidad rows whose planilla type is active. The cotizante join is
	 * written as an outer join, but the plain c.vigente = 1 condition keeps only rows with a
	 * matching active cotizante type. The subtype join d admits rows with no subtype or an active
	 * one, and the join to e has no condition of its own.
	 */
	public BigDecimal contarNumeroRegistrosAplicabilidad()
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try
		{
			// Se obtiene la conexion a base de datos desde el padre
			Connection conn = this.getConnection();
			// /Se crea el PreparedStatage
			ps = (OraclePreparedStatement) conn
			.prepareStatement(SQL_CANT_REG_APLICABILIDAD.toString());

			rst = ps.executeQuery();
		    // Starts at ZERO; the single COUNT row replaces it with the counted value.
		    BigDecimal cantidadRegs= BigDecimal.ZERO;
			while(rst.next())
			{
				// Read as BigDecimal, so the count keeps the NUMBER type the database returns.
				cantidadRegs = rst.getBigDecimal("cantidad");
			}
			return cantidadRegs;
		}
		catch (SQLException se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException  se)
				{
					// As in the other count methods, close failures propagate as SystemException
					// and replace any earlier outcome of the try block.
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);					
				}
			}
			
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException  se)
				{
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);	
				}
			}
		}
	}
 
	/**
	 * Returns the total number of parameter-value pairs as text, read with getString from the
	 * COUNT column. The caller gets a String such as "42" rather than a number.
	 */
	public String contarTotalParametros()  
	throws ApplicationException
	{
		OraclePreparedStatement ps = null;
		ResultSet rst = null;
		try
		{
			// Se obtiene la conexion a base de datos desde el padre
			Connection conn = this.getConnection();
			// /Se crea el PreparedStatage
			ps = (OraclePreparedStatement) conn
			.prepareStatement(SQL_COUNT_PARAMETROS.toString());

			rst = ps.executeQuery();
		    // null remains only if the query returned no row, which COUNT does not do.
		    String cantidadRegs= null;
			while(rst.next())
			{
				// The last row read wins; with COUNT there is exactly one.
				cantidadRegs = rst.getString("total");
			}
			return cantidadRegs;
		}
		catch (SQLException se)
		{
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		}
		finally
		{
			if(rst != null)
			{
				try
				{
					rst.close();
				}
				catch (SQLException  se)
				{
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				}
			}
			
			if(ps != null)
			{
				try
				{
					ps.close();
				}
				catch (SQLException  se)
				{
					throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
				}
			}
		}
	}
	
}
