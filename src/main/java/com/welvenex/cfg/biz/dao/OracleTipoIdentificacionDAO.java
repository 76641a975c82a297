/*
 * Maps rows of the SOI_TP_IDENTIFICACION table to and from TipoIdentificacionVO objects, on a JDBC
 * connection handed in at construction and reached through getConnection(). Writes go through
 * SQL_INS or SQL_UPD_BY_PK, filled by bindInsertStatementValues or bindUpdateStatementValues.
 * Reads go through SQL_SEL_BY_PK or one of six filtered SELECTs, and each result row becomes a
 * fresh VO through buildVOForSelects. All binding uses Oracle named placeholders, so the
 * statements must come from the Oracle driver. Each public method prepares and closes its own
 * statement but never closes or commits the connection, so the caller owns the transaction.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Every public method follows the same pattern: get the shared connection, prepare one statement,
 * bind values by placeholder name, execute, and map the results. Each one closes its result set
 * and statement in a finally block and wraps any SQLException in a SystemException coded
 * GENERAL_SYSTEM_EXCEPTION, so callers see one exception type for all database failures.
 */
public class OracleTipoIdentificacionDAO extends CommonDAO 
{

    /**
     * On success the methods log at debug level with the full SQL text and the VO's toString(). On
     * failure all of them except the batch insert log at error level with the same data before
     * rethrowing.
     */
    private final static Logger logger = Logger.getLogger( OracleTipoIdentificacionDAO.class.getName());
	

    /**
     * Lists 16 columns but only 15 named placeholders, because the key comes from
     * SEQ_SOI_TP_IDENTIFICACION.NEXTVAL inside the statement. The caller therefore never supplies
     * an id, and insertar learns it afterwards through the generated-keys request on
     * ID_SOI_TP_IDENTIFICACION.
     */
    private final static String SQL_INS = "INSERT INTO SOI_TP_IDENTIFICACION ("
              + "COD_TP_IDEN_ALLUS, APLICA_CZTE_RES_EXTERIOR, APLICA_COTIZANTE, APLICA_RL, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, "
              + "FECHA_INICIO_VIGENCIA, APLICA_USUARIO_BCO, APLICA_USUARIO_APTE, APLICA_INDEPENDIENTE, APLICA_EMPRESA, "
              + "VIGENTE, NOMBRE_MOSTRAR, NOMBRE, CODIGO, ID_SOI_TP_IDENTIFICACION) "
              + "VALUES (:codTpIdenAllus, :aplicaCzteResExterior, :aplicaCotizante, :aplicaRl, :causaFinVigencia, :fechaFinVigencia, "
              +":fechaInicioVigencia, :aplicaUsuarioBco, :aplicaUsuarioApte, :aplicaIndependiente, :aplicaEmpresa, "
              + ":vigente, :nombreMostrar, :nombre, :codigo, SEQ_SOI_TP_IDENTIFICACION.NEXTVAL)";
			  


    /**
     * Overwrites all 15 data columns of the row whose key equals :idSoiTpIdentificacion. A null
     * field in the VO writes NULL to its column rather than leaving the stored value alone, so a
     * partial VO wipes out the columns it leaves empty.
     */
    private final static String SQL_UPD_BY_PK = "UPDATE SOI_TP_IDENTIFICACION SET COD_TP_IDEN_ALLUS = :codTpIdenAllus, APLICA_CZTE_RES_EXTERIOR = :aplicaCzteResExterior, "
    						+ "APLICA_COTIZANTE = :aplicaCotizante, APLICA_RL = :aplicaRl, CAUSA_FIN_VIGENCIA = :causaFinVigencia, "
    						+ "FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, "
    						+ "APLICA_USUARIO_BCO = :aplicaUsuarioBco, APLICA_USUARIO_APTE = :aplicaUsuarioApte, "
    						+ "APLICA_INDEPENDIENTE = :aplicaIndependiente, APLICA_EMPRESA = :aplicaEmpresa, "
    						+ "VIGENTE = :vigente, NOMBRE_MOSTRAR = :nombreMostrar, NOMBRE = :nombre, CODIGO = :codigo "
    						+ "WHERE ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion";
    /**
     * Each column alias is the exact label buildVOForSelects reads. Oracle folds unquoted aliases
     * to upper case and JDBC column-label lookup ignores case, so the mixed-case names still
     * match, but renaming an alias here means renaming the matching getXxx label too.
     */
    private final static String SQL_SEL_BY_PK = "SELECT "
    		+ "SOI_TP_IDENTIFICACION.COD_TP_IDEN_ALLUS codTpIdenAllus, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_CZTE_RES_EXTERIOR aplicaCzteResExterior, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, "
    		+ "SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, "
    		+ "SOI_TP_IDENTIFICACION.VIGENTE vigente, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE nombre, "
    		+ "SOI_TP_IDENTIFICACION.CODIGO codigo, "
    		+ "SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion "
    		+ "FROM SOI_TP_IDENTIFICACION WHERE SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION = :idSoiTpIdentificacion ";
    /**
     * Returns the full column set, like SQL_SEL_BY_PK, filtered on VIGENTE and APLICA_EMPRESA.
     * Because the filter is plain equality, rows holding NULL in either column never match,
     * whatever value is bound.
     */
    private final static String SQL_SEL_CONSULTARTIPOIDENTIFICACIONEMPRESAVIGENTES = "SELECT "
    		+ "SOI_TP_IDENTIFICACION.COD_TP_IDEN_ALLUS codTpIdenAllus, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_CZTE_RES_EXTERIOR aplicaCzteResExterior, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, "
    		+ "SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia, " 
    		+ "SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, "
    		+ "SOI_TP_IDENTIFICACION.VIGENTE vigente, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE nombre, " 
    		+ "SOI_TP_IDENTIFICACION.CODIGO codigo, "
    		+ "SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion "
    		+ "FROM SOI_TP_IDENTIFICACION " 
    		+ "WHERE SOI_TP_IDENTIFICACION.VIGENTE = :vigente AND SOI_TP_IDENTIFICACION.APLICA_EMPRESA = :aplicaEmpresa ";
    /**
     * Same projection as the other lookups, filtered on VIGENTE and APLICA_USUARIO_BCO. The five
     * sibling queries differ only in which flag column is compared with its placeholder.
     */
    private final static String SQL_SEL_CONSULTARTIPOIDENTIFICACIONBANCOVIGENTES = "SELECT "
    		+ "SOI_TP_IDENTIFICACION.COD_TP_IDEN_ALLUS codTpIdenAllus, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_CZTE_RES_EXTERIOR aplicaCzteResExterior, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, "
    		+ "SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia, " 
    		+ "SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, "
    		+ "SOI_TP_IDENTIFICACION.VIGENTE vigente, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE nombre, " 
    		+ "SOI_TP_IDENTIFICACION.CODIGO codigo, "
    		+ "SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion "
    		+ "FROM SOI_TP_IDENTIFICACION " 
    		+ "WHERE SOI_TP_IDENTIFICACION.VIGENTE = :vigente AND SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO = :aplicaUsuarioBco ";
    /**
     * Same projection, filtered on VIGENTE and APLICA_USUARIO_APTE, both compared with bound
     * integers.
     */
    private final static String SQL_SEL_CONSULTARTIPOIDENTIFICACIONUSUARIOAPORTANTEVIGENTES = "SELECT "
    		+ "SOI_TP_IDENTIFICACION.COD_TP_IDEN_ALLUS codTpIdenAllus, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_CZTE_RES_EXTERIOR aplicaCzteResExterior, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, "
    		+ "SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia, " 
    		+ "SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, " 
    		+ "SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, "
    		+ "SOI_TP_IDENTIFICACION.VIGENTE vigente, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE nombre, " 
    		+ "SOI_TP_IDENTIFICACION.CODIGO codigo, "
    		+ "SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion "
    		+ "FROM SOI_TP_IDENTIFICACION " 
    		+ "WHERE SOI_TP_IDENTIFICACION.VIGENTE = :vigente AND SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE = :aplicaUsuarioApte ";
    /**
     * Same projection, filtered on VIGENTE and APLICA_INDEPENDIENTE.
     */
    private final static String SQL_SEL_CONSULTARTIPOIDENTIFICACIONINDEPENDIENTEVIGENTES = "SELECT "
    		+ "SOI_TP_IDENTIFICACION.COD_TP_IDEN_ALLUS codTpIdenAllus, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_CZTE_RES_EXTERIOR aplicaCzteResExterior, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, "
    		+ "SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, "
    		+ "SOI_TP_IDENTIFICACION.VIGENTE vigente, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE nombre, "
    		+ "SOI_TP_IDENTIFICACION.CODIGO codigo, "
    		+ "SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion "
    		+ "FROM SOI_TP_IDENTIFICACION "
    		+ "WHERE SOI_TP_IDENTIFICACION.VIGENTE = :vigente AND SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE = :aplicaIndependiente ";
    /**
     * Same projection, filtered on VIGENTE and APLICA_RL.
     */
    private final static String SQL_SEL_CONSULTARTIPOIDENTIFICACIONREPRESENTANTELEGALVIGENTES = "SELECT "
    		+ "SOI_TP_IDENTIFICACION.COD_TP_IDEN_ALLUS codTpIdenAllus, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_CZTE_RES_EXTERIOR aplicaCzteResExterior, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, "
    		+ "SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, "
    		+ "SOI_TP_IDENTIFICACION.VIGENTE vigente, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE nombre, "
    		+ "SOI_TP_IDENTIFICACION.CODIGO codigo, "
    		+ "SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion "
    		+ "FROM SOI_TP_IDENTIFICACION "
    		+ "WHERE SOI_TP_IDENTIFICACION.VIGENTE = :vigente AND SOI_TP_IDENTIFICACION.APLICA_RL = :aplicaRl ";
    /**
     * Same projection, filtered on VIGENTE and APLICA_COTIZANTE.
     */
    private final static String SQL_SEL_CONSULTARTIPOIDENTIFICACIONCOTIZANTEVIGENTES = "SELECT "
    		+ "SOI_TP_IDENTIFICACION.COD_TP_IDEN_ALLUS codTpIdenAllus, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_CZTE_RES_EXTERIOR aplicaCzteResExterior, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_COTIZANTE aplicaCotizante, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_RL aplicaRl, "
    		+ "SOI_TP_IDENTIFICACION.CAUSA_FIN_VIGENCIA causaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_FIN_VIGENCIA fechaFinVigencia, "
    		+ "SOI_TP_IDENTIFICACION.FECHA_INICIO_VIGENCIA fechaInicioVigencia, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_BCO aplicaUsuarioBco, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_USUARIO_APTE aplicaUsuarioApte, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_INDEPENDIENTE aplicaIndependiente, "
    		+ "SOI_TP_IDENTIFICACION.APLICA_EMPRESA aplicaEmpresa, "
    		+ "SOI_TP_IDENTIFICACION.VIGENTE vigente, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE_MOSTRAR nombreMostrar, "
    		+ "SOI_TP_IDENTIFICACION.NOMBRE nombre, "
    		+ "SOI_TP_IDENTIFICACION.CODIGO codigo, "
    		+ "SOI_TP_IDENTIFICACION.ID_SOI_TP_IDENTIFICACION idSoiTpIdentificacion "
    		+ "FROM SOI_TP_IDENTIFICACION "
    		+ "WHERE SOI_TP_IDENTIFICACION.VIGENTE = :vigente AND SOI_TP_IDENTIFICACION.APLICA_COTIZANTE = :aplicaCotizante ";
	

	/**
	 * The connection goes to CommonDAO and comes back through getConnection() in every method, so
	 * one DAO instance works on one connection and its transaction state.
	 */
	public OracleTipoIdentificacionDAO(Connection pConnection) 
	{
		super(pConnection);
	}



	/**
	 * Binds the 15 named placeholders of SQL_INS from the VO. Because binding is by name, the
	 * order of the calls below does not matter, but every name must match a placeholder spelled
	 * exactly the same in the SQL text. Each field is tested for null and bound as a typed SQL
	 * NULL when absent, so a half-filled VO still inserts, provided the table's constraints allow
	 * those NULLs.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, TipoIdentificacionVO tipoIdentificacionVO) throws java.sql.SQLException 
	{
        	// setXxxAtName exists only on the Oracle driver's statement class. This cast throws
        	// ClassCastException if the connection hands back a statement of any other class, for
        	// example a wrapper from another driver.
        	oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
           	
  		
		// Text fields are upper-cased before storage, so "cc" is stored as "CC".
		// String.toUpperCase() with no argument follows the JVM's default locale, and reads return
		// the stored upper-case text rather than the caller's original casing.
		if (tipoIdentificacionVO.getCodTpIdenAllus() != null) 
		{
			stm.setStringAtName("codTpIdenAllus", tipoIdentificacionVO.getCodTpIdenAllus().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("codTpIdenAllus", java.sql.Types.VARCHAR);
		}
	
		// The flag columns are bound as int values and as NUMERIC when null. Reads turn a stored
		// NULL into 0, so an absent flag written here comes back as 0, not as null.
		if (tipoIdentificacionVO.getAplicaCzteResExterior() != null) 
		{
			stm.setIntAtName("aplicaCzteResExterior", tipoIdentificacionVO.getAplicaCzteResExterior().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaCzteResExterior", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaCotizante() != null) 
		{
			stm.setIntAtName("aplicaCotizante", tipoIdentificacionVO.getAplicaCotizante().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaCotizante", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaRl() != null) 
		{
			stm.setIntAtName("aplicaRl", tipoIdentificacionVO.getAplicaRl().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaRl", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getCausaFinVigencia() != null) 
		{
			stm.setStringAtName("causaFinVigencia", tipoIdentificacionVO.getCausaFinVigencia().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
	
		if (tipoIdentificacionVO.getFechaFinVigencia() != null) 
		{
			// The Calendar is turned into a java.sql.Timestamp through CalendarConverter, which
			// keeps the time-of-day part. buildVOForSelects reverses this with
			// getCalendarFromSqlTimestamp.
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoIdentificacionVO.getFechaFinVigencia()));
		}
		else 
		{
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
	
		if (tipoIdentificacionVO.getFechaInicioVigencia() != null) 
		{
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoIdentificacionVO.getFechaInicioVigencia()));
		}
		else 
		{
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
	
		if (tipoIdentificacionVO.getAplicaUsuarioBco() != null) 
		{
			stm.setIntAtName("aplicaUsuarioBco", tipoIdentificacionVO.getAplicaUsuarioBco().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaUsuarioBco", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaUsuarioApte() != null) 
		{
			stm.setIntAtName("aplicaUsuarioApte", tipoIdentificacionVO.getAplicaUsuarioApte().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaUsuarioApte", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaIndependiente() != null) 
		{
			stm.setIntAtName("aplicaIndependiente", tipoIdentificacionVO.getAplicaIndependiente().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaIndependiente", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaEmpresa() != null) 
		{
			stm.setIntAtName("aplicaEmpresa", tipoIdentificacionVO.getAplicaEmpresa().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaEmpresa", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getVigente() != null) 
		{
			stm.setIntAtName("vigente", tipoIdentificacionVO.getVigente().intValue());
		}
		else 
		{
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
	
		// The three name and code fields below follow the same rule as the other text columns:
		// upper-cased when present, VARCHAR NULL when absent.
		if (tipoIdentificacionVO.getNombreMostrar() != null) 
		{
			stm.setStringAtName("nombreMostrar", tipoIdentificacionVO.getNombreMostrar().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("nombreMostrar", java.sql.Types.VARCHAR);
		}
	
		if (tipoIdentificacionVO.getNombre() != null) 
		{
			stm.setStringAtName("nombre", tipoIdentificacionVO.getNombre().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
		}
	
		if (tipoIdentificacionVO.getCodigo() != null) 
		{
			stm.setStringAtName("codigo", tipoIdentificacionVO.getCodigo().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("codigo", java.sql.Types.VARCHAR);
		}
	
	}



	/**
	 * Carries the same 15 bindings as bindInsertStatementValues plus the key for the WHERE clause.
	 * Adding or changing a column therefore means editing both binders and both SQL strings to
	 * keep them in step.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, TipoIdentificacionVO tipoIdentificacionVO) throws java.sql.SQLException 
	{
        	oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
           	
  		
		if (tipoIdentificacionVO.getCodTpIdenAllus() != null) 
		{
			stm.setStringAtName("codTpIdenAllus", tipoIdentificacionVO.getCodTpIdenAllus().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("codTpIdenAllus", java.sql.Types.VARCHAR);
		}
	
		if (tipoIdentificacionVO.getAplicaCzteResExterior() != null) 
		{
			stm.setIntAtName("aplicaCzteResExterior", tipoIdentificacionVO.getAplicaCzteResExterior().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaCzteResExterior", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaCotizante() != null) 
		{
			stm.setIntAtName("aplicaCotizante", tipoIdentificacionVO.getAplicaCotizante().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaCotizante", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaRl() != null) 
		{
			stm.setIntAtName("aplicaRl", tipoIdentificacionVO.getAplicaRl().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaRl", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getCausaFinVigencia() != null) 
		{
			stm.setStringAtName("causaFinVigencia", tipoIdentificacionVO.getCausaFinVigencia().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("causaFinVigencia", java.sql.Types.VARCHAR);
		}
	
		if (tipoIdentificacionVO.getFechaFinVigencia() != null) 
		{
			stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoIdentificacionVO.getFechaFinVigencia()));
		}
		else 
		{
			stm.setNullAtName("fechaFinVigencia", java.sql.Types.TIMESTAMP);
		}
	
		if (tipoIdentificacionVO.getFechaInicioVigencia() != null) 
		{
			stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(tipoIdentificacionVO.getFechaInicioVigencia()));
		}
		else 
		{
			stm.setNullAtName("fechaInicioVigencia", java.sql.Types.TIMESTAMP);
		}
	
		if (tipoIdentificacionVO.getAplicaUsuarioBco() != null) 
		{
			stm.setIntAtName("aplicaUsuarioBco", tipoIdentificacionVO.getAplicaUsuarioBco().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaUsuarioBco", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaUsuarioApte() != null) 
		{
			stm.setIntAtName("aplicaUsuarioApte", tipoIdentificacionVO.getAplicaUsuarioApte().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaUsuarioApte", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaIndependiente() != null) 
		{
			stm.setIntAtName("aplicaIndependiente", tipoIdentificacionVO.getAplicaIndependiente().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaIndependiente", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getAplicaEmpresa() != null) 
		{
			stm.setIntAtName("aplicaEmpresa", tipoIdentificacionVO.getAplicaEmpresa().intValue());
		}
		else 
		{
			stm.setNullAtName("aplicaEmpresa", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getVigente() != null) 
		{
			stm.setIntAtName("vigente", tipoIdentificacionVO.getVigente().intValue());
		}
		else
		{
			stm.setNullAtName("vigente", java.sql.Types.NUMERIC);
		}
	
		if (tipoIdentificacionVO.getNombreMostrar() != null) 
		{
			stm.setStringAtName("nombreMostrar", tipoIdentificacionVO.getNombreMostrar().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("nombreMostrar", java.sql.Types.VARCHAR);
		}
	
		if (tipoIdentificacionVO.getNombre() != null) 
		{
			stm.setStringAtName("nombre", tipoIdentificacionVO.getNombre().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("nombre", java.sql.Types.VARCHAR);
		}
	
		if (tipoIdentificacionVO.getCodigo() != null) 
		{
			stm.setStringAtName("codigo", tipoIdentificacionVO.getCodigo().toUpperCase());
		}
		else 
		{
			stm.setNullAtName("codigo", java.sql.Types.VARCHAR);
		}
	
		// A null id binds NULL into "ID_SOI_TP_IDENTIFICACION = NULL". In SQL that comparison is
		// never true, so the update then changes no row and raises no error.
		if (tipoIdentificacionVO.getIdSoiTpIdentificacion() != null) 
		{
			stm.setIntAtName("idSoiTpIdentificacion", tipoIdentificacionVO.getIdSoiTpIdentificacion().intValue());
		}
		else
		{
			stm.setNullAtName("idSoiTpIdentificacion", java.sql.Types.NUMERIC);
		}
	
    }



	/**
	 * Binds only the key for SQL_SEL_BY_PK. setIntAtName takes a primitive int, so the Integer
	 * from the getter is unboxed, and a VO without an id makes this throw NullPointerException
	 * before any SQL runs.
	 */
	private void bindSelectStatementValues(PreparedStatement ps, TipoIdentificacionVO tipoIdentificacionVO) throws java.sql.SQLException 
	{
    	oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		stm.setIntAtName("idSoiTpIdentificacion", tipoIdentificacionVO.getIdSoiTpIdentificacion());
    }



	/**
	 * Copies one result row into an already created VO, reading columns by the alias labels
	 * defined in the SELECT strings. All six filtered finders and findByPk share it, so it assumes
	 * every query projects the same 16 aliases.
	 */
	private void buildVOForSelects(ResultSet rst, TipoIdentificacionVO tipoIdentificacionVO) throws SQLException 
	{
		// Text and date setters are skipped on NULL, so the VO keeps whatever its constructor left
		// in those fields. Each getString is called twice, once to test and once to copy.
		if (rst.getString("codTpIdenAllus") != null) 
		{
			tipoIdentificacionVO.setCodTpIdenAllus(rst.getString("codTpIdenAllus"));
		}
		
		// ResultSet.getInt returns 0 for SQL NULL, so the numeric fields are always set. A NULL
		// flag and a stored 0 cannot be told apart in the resulting VO.
		tipoIdentificacionVO.setAplicaCzteResExterior(rst.getInt("aplicaCzteResExterior"));
		
		tipoIdentificacionVO.setAplicaCotizante(rst.getInt("aplicaCotizante"));
		
		tipoIdentificacionVO.setAplicaRl(rst.getInt("aplicaRl"));
		
		if (rst.getString("causaFinVigencia") != null) 
		{
			tipoIdentificacionVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		
		// Timestamps are converted to Calendar only when present. For example, a NULL
		// FECHA_FIN_VIGENCIA leaves fechaFinVigencia untouched instead of setting it to a zero
		// date.
		if (rst.getTimestamp("fechaFinVigencia") != null) 
		{
			tipoIdentificacionVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		
		if (rst.getTimestamp("fechaInicioVigencia") != null) 
		{
			tipoIdentificacionVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		
		tipoIdentificacionVO.setAplicaUsuarioBco(rst.getInt("aplicaUsuarioBco"));
		
		tipoIdentificacionVO.setAplicaUsuarioApte(rst.getInt("aplicaUsuarioApte"));
		
		tipoIdentificacionVO.setAplicaIndependiente(rst.getInt("aplicaIndependiente"));
		
		tipoIdentificacionVO.setAplicaEmpresa(rst.getInt("aplicaEmpresa"));
		
		tipoIdentificacionVO.setVigente(rst.getInt("vigente"));
		
		if (rst.getString("nombreMostrar") != null) 
		{
			tipoIdentificacionVO.setNombreMostrar(rst.getString("nombreMostrar"));
		}
		
		if (rst.getString("nombre") != null) 
		{
			tipoIdentificacionVO.setNombre(rst.getString("nombre"));
		}
		
		if (rst.getString("codigo") != null) 
		{
			tipoIdentificacionVO.setCodigo(rst.getString("codigo"));
		}
		
		// The key is read by its alias like the other columns. The primary-key lookup cannot yield
		// a NULL key, so in practice this always carries the row's real id.
		tipoIdentificacionVO.setIdSoiTpIdentificacion(rst.getInt("idSoiTpIdentificacion"));
		
	}



	/**
	 * Inserts one row and writes the sequence-generated key back into the VO it was given. It
	 * returns that same object rather than a copy, so the caller's reference now holds the id. If
	 * the driver returns no generated key row, the id field stays as it was.
	 */
	public TipoIdentificacionVO insertar(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException 
	{
		
		PreparedStatement ps = null;
		ResultSet rst = null;
		
		try 
        {
			Connection conn = getConnection();
			// Passing the column name array asks the driver to return ID_SOI_TP_IDENTIFICACION
			// after execution. Without it, getGeneratedKeys would not yield the NEXTVAL value
			// chosen inside the statement.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_TP_IDENTIFICACION"});

 			bindInsertStatementValues(ps, tipoIdentificacionVO);
			ps.executeUpdate();
			// Read after executeUpdate, because the generated key only exists once the row has
			// been inserted.
			rst = ps.getGeneratedKeys();
			if (rst.next()) 
			{
				// Only the first column of the first key row is read, which matches the single
				// column named in the request above.
				tipoIdentificacionVO.setIdSoiTpIdentificacion(rst.getInt(1));
				
			}
			
		 	// Logged after the key has been set, so the VO's toString() here includes the new id.
		 	logger.debug("[OracleTipoIdentificacionDAO.insertar(TipoIdentificacionVO)][" + SQL_INS + "]["  + tipoIdentificacionVO + "]");

        }
        catch (SQLException se) 
        {
        	logger.error("[ERROR][OracleTipoIdentificacionDAO.insertar(TipoIdentificacionVO)][" + SQL_INS + "]["  + tipoIdentificacionVO + "]");
        	// The original SQLException is kept as the cause of the SystemException, so the Oracle
        	// error code stays available to whoever catches it.
        	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {

            // The result set is closed before its statement. A failure closing either one is only
            // logged, so it cannot replace the method's result or a SystemException already on its
            // way out.
            if (rst != null)
            {
                try
                {
                    rst.close();
                }
                catch (SQLException se)
                {
                    logger.warn("Excepci?n al cerrar resultset: ", se);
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
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
        return tipoIdentificacionVO;
		
	}



	/**
	 * Inserts every element of the collection on one statement using Oracle's own update batching,
	 * instead of one round trip per row. Unlike the single-row insertar, it does not read back
	 * generated keys, so the VOs in the collection keep whatever id they had. Returns nothing, and
	 * a failure part way is reported as one SystemException.
	 */
	public void insertar(Collection<TipoIdentificacionVO> elementCollection) throws ApplicationException 
	{
		
		oracle.jdbc.OraclePreparedStatement ps = null;
		
		try 
        {
			Connection conn = getConnection();
			// The cast is needed because setExecuteBatch and sendBatch are Oracle-specific
			// methods. The generic PreparedStatement interface used elsewhere does not have them.
			ps = (oracle.jdbc.OraclePreparedStatement)conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_TP_IDENTIFICACION"});

			// Oracle batching: rows are sent together once the batch size is reached or on sendBatch()
			ps.setExecuteBatch(Math.max(1, elementCollection.size()));
			// The batch size is set to the collection size, with a floor of 1 because an empty
			// collection would give 0. For three VOs the size is 3, so the first two executeUpdate
			// calls only queue their rows and the third sends all three together.
			for (TipoIdentificacionVO tipoIdentificacionVO : elementCollection) 
			{
				// Each pass rebinds every named placeholder, so nothing carries over from the
				// previous element.
				bindInsertStatementValues(ps, tipoIdentificacionVO);
				logger.debug("[OracleTipoIdentificacionDAO.insertar(Collection<TipoIdentificacionVO>)][" + SQL_INS + "]["  + tipoIdentificacionVO + "]");
				// Under Oracle batching this call sends nothing until the queued count reaches the
				// batch size.
				ps.executeUpdate();				
			}

			// Flushes any rows still queued. With the batch size equal to the collection size,
			// nothing is normally left by now, and for an empty collection this sends nothing.
			ps.sendBatch();             

        }
        catch (SQLException se) 
        {
        	// Unlike the other methods, this path logs nothing at error level, so the
        	// SystemException and its cause are the only record of the failure.
        	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
			if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException se)
                {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
		
	}



	/**
	 * Rewrites every column of the row identified by the VO's id and returns the same VO,
	 * unchanged. The affected-row count is not checked, so an id that matches no row completes
	 * without error and without any change.
	 */
	public TipoIdentificacionVO updateByPK(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException 
	{
		PreparedStatement ps = null;
		
		try 
        {
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);


 			bindUpdateStatementValues(ps, tipoIdentificacionVO);
			// The returned update count is discarded, so callers cannot tell from this method
			// whether a row was actually found and updated.
			ps.executeUpdate();

			logger.debug("[OracleTipoIdentificacionDAO.updateByPK(TipoIdentificacionVO)][" + SQL_UPD_BY_PK + "]["  + tipoIdentificacionVO + "]");

        }
        catch (SQLException se) 
        {
        	logger.error("[ERROR][OracleTipoIdentificacionDAO.updateByPK(TipoIdentificacionVO)][" + SQL_UPD_BY_PK + "]["  + tipoIdentificacionVO + "]");
        	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        }
        finally
        {
			if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (SQLException se)
                {
                    logger.warn("Excepci?n al cerrar statement: ", se);
                }
            }
        }
        return tipoIdentificacionVO;
	}



	/**
	 * Looks up one row by the id in the given VO and returns a newly built VO, leaving the
	 * argument untouched. It returns null when no row has that id, so callers must check for null
	 * before using the result. The argument's id must be non-null (see bindSelectStatementValues).
	 */
	public TipoIdentificacionVO findByPk(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException 
	{

		PreparedStatement ps = null;
		ResultSet rst = null;
		TipoIdentificacionVO tipoIdentificacionVOFound = null;
		try 
		{
			Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_BY_PK);

			bindSelectStatementValues(ps, tipoIdentificacionVO);
			
			rst = ps.executeQuery();
			// A primary-key match yields at most one row, so an if instead of a loop is enough
			// here.
			if (rst.next()) 
			{
				tipoIdentificacionVOFound = new TipoIdentificacionVO();
     			// The found VO is filled only from the row, so any fields the caller set on the
     			// search VO other than the id have no effect.
     			buildVOForSelects(rst, tipoIdentificacionVOFound);
			}

   			logger.debug("[OracleTipoIdentificacionDAO.findByPk(TipoIdentificacionVO)][" + SQL_SEL_BY_PK + "]["  + tipoIdentificacionVO + "]");
		
		}
		catch (SQLException se) 
		{
			logger.error("[ERROR][OracleTipoIdentificacionDAO.findByPk(TipoIdentificacionVO)][" + SQL_SEL_BY_PK + "]["  + tipoIdentificacionVO + "]");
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
			        // The exception is passed as the log message itself, not as a separate
			        // throwable as in the insert methods, so how much of the stack trace appears
			        // depends on the appender's rendering.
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
        // Stays null unless a row was found, since it is only assigned inside the if above.
        return tipoIdentificacionVOFound;
	}

	/**
	 * Binds the two filter values for the empresa query. Both getters are unboxed to int, so the
	 * search VO must carry non-null vigente and aplicaEmpresa, or a NullPointerException is thrown
	 * before the query runs.
	 */
	private void bindSelectStatementconsultarTipoIdentificacionEmpresaVigentes(PreparedStatement ps, TipoIdentificacionVO tipoIdentificacionVO) throws java.sql.SQLException 
	{
    	oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", tipoIdentificacionVO.getVigente());
		stm.setIntAtName("aplicaEmpresa", tipoIdentificacionVO.getAplicaEmpresa());
    }

    /**
     * Returns every row whose VIGENTE and APLICA_EMPRESA equal the values in the search VO. For
     * example, vigente=1 with aplicaEmpresa=1 returns the rows flagged 1 in both columns. Only
     * those two fields of the argument are read. The result is a new ArrayList in database order,
     * and no ORDER BY is given, so that order is not guaranteed.
     */
    public Collection<TipoIdentificacionVO> findconsultarTipoIdentificacionEmpresaVigentes(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException 
	{

		PreparedStatement ps = null;
		ResultSet rst = null;
		// Created before the query, so when no row matches the caller gets an empty list, never
		// null.
		Collection<TipoIdentificacionVO> tipoIdentificacionVOFound = new ArrayList<TipoIdentificacionVO>();
		try 
		{
			Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOIDENTIFICACIONEMPRESAVIGENTES);
			
			bindSelectStatementconsultarTipoIdentificacionEmpresaVigentes(ps, tipoIdentificacionVO);
			
			rst = ps.executeQuery();
			// A new VO is created per row, because buildVOForSelects only sets fields and would
			// otherwise overwrite the previous element.
			while (rst.next()) 
			{
				TipoIdentificacionVO tipoIdentificacionVOElement = new TipoIdentificacionVO();
    			buildVOForSelects(rst, tipoIdentificacionVOElement);
				tipoIdentificacionVOFound.add(tipoIdentificacionVOElement);
			}

 			logger.debug("[OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionEmpresaVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONEMPRESAVIGENTES + "]["  + tipoIdentificacionVO + "]");
		
		}
		catch (SQLException se) 
		{
			logger.error("[ERROR][OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionEmpresaVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONEMPRESAVIGENTES + "]["  + tipoIdentificacionVO + "]");
        	// Once this is thrown, any rows already mapped are dropped along with the list.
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
        return tipoIdentificacionVOFound;
	}

	/**
	 * Binds vigente and aplicaUsuarioBco as ints. Both must be non-null in the search VO because
	 * of the unboxing.
	 */
	private void bindSelectStatementconsultarTipoIdentificacionBancoVigentes(PreparedStatement ps, TipoIdentificacionVO tipoIdentificacionVO) throws java.sql.SQLException 
	{
    	oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", tipoIdentificacionVO.getVigente());
		stm.setIntAtName("aplicaUsuarioBco", tipoIdentificacionVO.getAplicaUsuarioBco());
    }

    /**
     * Same flow as the empresa finder, but filters on VIGENTE and APLICA_USUARIO_BCO. It returns
     * an empty list when nothing matches and wraps SQL failures in SystemException.
     */
    public Collection<TipoIdentificacionVO> findconsultarTipoIdentificacionBancoVigentes(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException 
	{

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoIdentificacionVO> tipoIdentificacionVOFound = new ArrayList<TipoIdentificacionVO>();
		try 
		{
			Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOIDENTIFICACIONBANCOVIGENTES);
			
			bindSelectStatementconsultarTipoIdentificacionBancoVigentes(ps, tipoIdentificacionVO);
			
			rst = ps.executeQuery();
			while (rst.next()) 
			{
				TipoIdentificacionVO tipoIdentificacionVOElement = new TipoIdentificacionVO();
    			buildVOForSelects(rst, tipoIdentificacionVOElement);
				tipoIdentificacionVOFound.add(tipoIdentificacionVOElement);
			}

 			logger.debug("[OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionBancoVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONBANCOVIGENTES + "]["  + tipoIdentificacionVO + "]");
		
		}
		catch (SQLException se) 
		{
			logger.error("[ERROR][OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionBancoVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONBANCOVIGENTES + "]["  + tipoIdentificacionVO + "]");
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
        return tipoIdentificacionVOFound;
	}

	/**
	 * Binds vigente and aplicaUsuarioApte as ints. A null in either getter throws
	 * NullPointerException before execution.
	 */
	private void bindSelectStatementconsultarTipoIdentificacionUsuarioAportanteVigentes(PreparedStatement ps, TipoIdentificacionVO tipoIdentificacionVO) throws java.sql.SQLException 
	{
    	oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", tipoIdentificacionVO.getVigente());
		stm.setIntAtName("aplicaUsuarioApte", tipoIdentificacionVO.getAplicaUsuarioApte());
    }

    /**
     * Same flow as the other finders, filtering on VIGENTE and APLICA_USUARIO_APTE. Each matching
     * row becomes its own VO in a new list, which is empty when no row matches.
     */
    public Collection<TipoIdentificacionVO> findconsultarTipoIdentificacionUsuarioAportanteVigentes(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException 
	{

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoIdentificacionVO> tipoIdentificacionVOFound = new ArrayList<TipoIdentificacionVO>();
		try 
		{
			Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOIDENTIFICACIONUSUARIOAPORTANTEVIGENTES);
			
			bindSelectStatementconsultarTipoIdentificacionUsuarioAportanteVigentes(ps, tipoIdentificacionVO);
			
			rst = ps.executeQuery();
			while (rst.next()) 
			{
				TipoIdentificacionVO tipoIdentificacionVOElement = new TipoIdentificacionVO();
    			buildVOForSelects(rst, tipoIdentificacionVOElement);
				tipoIdentificacionVOFound.add(tipoIdentificacionVOElement);
			}

 			logger.debug("[OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionUsuarioAportanteVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONUSUARIOAPORTANTEVIGENTES + "]["  + tipoIdentificacionVO + "]");
		
		}
		catch (SQLException se) 
		{
			logger.error("[ERROR][OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionUsuarioAportanteVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONUSUARIOAPORTANTEVIGENTES + "]["  + tipoIdentificacionVO + "]");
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
        return tipoIdentificacionVOFound;
	}

	/**
	 * Binds vigente and aplicaIndependiente as ints. Both must be set on the search VO.
	 */
	private void bindSelectStatementconsultarTipoIdentificacionIndependienteVigentes(PreparedStatement ps, TipoIdentificacionVO tipoIdentificacionVO) throws java.sql.SQLException 
	{
    	oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", tipoIdentificacionVO.getVigente());
		stm.setIntAtName("aplicaIndependiente", tipoIdentificacionVO.getAplicaIndependiente());
    }

    /**
     * Same flow as the other finders, filtering on VIGENTE and APLICA_INDEPENDIENTE. Rows with
     * NULL in either column are never returned, since equality with NULL is never true.
     */
    public Collection<TipoIdentificacionVO> findconsultarTipoIdentificacionIndependienteVigentes(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException 
	{

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoIdentificacionVO> tipoIdentificacionVOFound = new ArrayList<TipoIdentificacionVO>();
		try 
		{
			Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOIDENTIFICACIONINDEPENDIENTEVIGENTES);
			
			bindSelectStatementconsultarTipoIdentificacionIndependienteVigentes(ps, tipoIdentificacionVO);
			
			rst = ps.executeQuery();
			while (rst.next()) 
			{
				TipoIdentificacionVO tipoIdentificacionVOElement = new TipoIdentificacionVO();
    			buildVOForSelects(rst, tipoIdentificacionVOElement);
				tipoIdentificacionVOFound.add(tipoIdentificacionVOElement);
			}

 			logger.debug("[OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionIndependienteVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONINDEPENDIENTEVIGENTES + "]["  + tipoIdentificacionVO + "]");
		
		}
		catch (SQLException se) 
		{
			logger.error("[ERROR][OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionIndependienteVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONINDEPENDIENTEVIGENTES + "]["  + tipoIdentificacionVO + "]");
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
        return tipoIdentificacionVOFound;
	}

	/**
	 * Binds vigente and aplicaRl as ints. Both must be set on the search VO.
	 */
	private void bindSelectStatementconsultarTipoIdentificacionRepresentanteLegalVigentes(PreparedStatement ps, TipoIdentificacionVO tipoIdentificacionVO) throws java.sql.SQLException 
	{
    	oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", tipoIdentificacionVO.getVigente());
		stm.setIntAtName("aplicaRl", tipoIdentificacionVO.getAplicaRl());
    }

    /**
     * Same flow as the other finders, filtering on VIGENTE and APLICA_RL. Fields of the search VO
     * other than those two are ignored.
     */
    public Collection<TipoIdentificacionVO> findconsultarTipoIdentificacionRepresentanteLegalVigentes(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException 
	{

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoIdentificacionVO> tipoIdentificacionVOFound = new ArrayList<TipoIdentificacionVO>();
		try 
		{
			Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOIDENTIFICACIONREPRESENTANTELEGALVIGENTES);
			
			bindSelectStatementconsultarTipoIdentificacionRepresentanteLegalVigentes(ps, tipoIdentificacionVO);
			
			rst = ps.executeQuery();
			while (rst.next()) 
			{
				TipoIdentificacionVO tipoIdentificacionVOElement = new TipoIdentificacionVO();
    			buildVOForSelects(rst, tipoIdentificacionVOElement);
				tipoIdentificacionVOFound.add(tipoIdentificacionVOElement);
			}

 			logger.debug("[OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionRepresentanteLegalVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONREPRESENTANTELEGALVIGENTES + "]["  + tipoIdentificacionVO + "]");
		
		}
		catch (SQLException se) 
		{
			logger.error("[ERROR][OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionRepresentanteLegalVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONREPRESENTANTELEGALVIGENTES + "]["  + tipoIdentificacionVO + "]");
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
        return tipoIdentificacionVOFound;
	}

	/**
	 * Binds vigente and aplicaCotizante as ints. Both must be set on the search VO.
	 */
	private void bindSelectStatementconsultarTipoIdentificacionCotizanteVigentes(PreparedStatement ps, TipoIdentificacionVO tipoIdentificacionVO) throws java.sql.SQLException 
	{
    	oracle.jdbc.OraclePreparedStatement stm = (oracle.jdbc.OraclePreparedStatement) ps;
		stm.setIntAtName("vigente", tipoIdentificacionVO.getVigente());
		stm.setIntAtName("aplicaCotizante", tipoIdentificacionVO.getAplicaCotizante());
    }

    /**
     * Same flow as the other finders, filtering on VIGENTE and APLICA_COTIZANTE. It returns a new,
     * possibly empty list and closes its result set and statement before returning.
     */
    public Collection<TipoIdentificacionVO> findconsultarTipoIdentificacionCotizanteVigentes(TipoIdentificacionVO tipoIdentificacionVO) throws ApplicationException 
	{

		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<TipoIdentificacionVO> tipoIdentificacionVOFound = new ArrayList<TipoIdentificacionVO>();
		try 
		{
			Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_SEL_CONSULTARTIPOIDENTIFICACIONCOTIZANTEVIGENTES);
			
			bindSelectStatementconsultarTipoIdentificacionCotizanteVigentes(ps, tipoIdentificacionVO);
			
			rst = ps.executeQuery();
			while (rst.next()) 
			{
				TipoIdentificacionVO tipoIdentificacionVOElement = new TipoIdentificacionVO();
    			buildVOForSelects(rst, tipoIdentificacionVOElement);
				tipoIdentificacionVOFound.add(tipoIdentificacionVOElement);
			}

 			logger.debug("[OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionCotizanteVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONCOTIZANTEVIGENTES + "]["  + tipoIdentificacionVO + "]");
		
		}
		catch (SQLException se) 
		{
			logger.error("[ERROR][OracleTipoIdentificacionDAO.findconsultarTipoIdentificacionCotizanteVigentes(TipoIdentificacionVO)][" + SQL_SEL_CONSULTARTIPOIDENTIFICACIONCOTIZANTEVIGENTES + "]["  + tipoIdentificacionVO + "]");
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
        // Returned after the finally block has run, so the caller gets fully built VOs that no
        // longer depend on the closed result set.
        return tipoIdentificacionVOFound;
	}

	
}
