/*
 * Maps rows of the SOI_PEN_PENSION_ADM_TF table to and from PenPensionAdmTfVO objects over a JDBC
 * connection passed to the constructor. Writes use named Oracle bind variables set by
 * bindInsertStatementValues or bindUpdateStatementValues, which uppercase strings and bind a typed
 * SQL NULL for each null field. Reads run one of three SELECTs whose column aliases are the labels
 * buildVOForSelects looks up, so every query produces the same VO shape. Each public method
 * prepares its own statement, wraps any SQLException in a SystemException, and closes its result
 * set and statement in finally while leaving the connection open.
 */
package com.welvenex.cfg.biz.dao;

import com.welvenex.cfg.biz.model.PenPensionAdmTfVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * Statements come from the connection returned by getConnection, and every binder casts them to
 * OraclePreparedStatement. That connection must therefore come from the Oracle JDBC driver, or
 * each bind fails with a ClassCastException.
 */
public class OraclePenPensionAdmTfDAO extends CommonDAO 
{
	private static final Logger logger = Logger.getLogger(OraclePenPensionAdmTfDAO.class.getName());
	/**
	 * The primary key is not bound here; its value comes from SEQ_SOI_PEN_PENSION_ADM_TF.nextval,
	 * and insertar reads it back as a generated key. Each of the fourteen named parameters in this
	 * statement is set by bindInsertStatementValues.
	 */
	private static final String SQL_INS="INSERT INTO SOI_PEN_PENSION_ADM_TF (ID_SOI_TP_PENSIONADO, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, CAUSA_FIN_VIGENCIA, FECHA_FIN_VIGENCIA, FECHA_INICIO_VIGENCIA, VIGENTE, TARIFA, ID_SOI_PEN_TP_PENSION, ID_SOI_ADMINISTRADORA, ID_SOI_PEN_PENSION_ADM_TF) VALUES (:idSoiTpPensionado, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :causaFinVigencia, :fechaFinVigencia, :fechaInicioVigencia, :vigente, :tarifa, :idSoiPenTpPension, :idSoiAdministradora, SEQ_SOI_PEN_PENSION_ADM_TF.nextval)";
    /**
     * Overwrites every non-key column, the creation audit columns included. A VO whose creation
     * fields are null therefore sets those columns to NULL. The WHERE clause uses the id that
     * bindUpdateStatementValues binds last.
     */
    private static final String SQL_UPD_BY_PK="UPDATE SOI_PEN_PENSION_ADM_TF SET ID_SOI_TP_PENSIONADO = :idSoiTpPensionado, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, CAUSA_FIN_VIGENCIA = :causaFinVigencia, FECHA_FIN_VIGENCIA = :fechaFinVigencia, FECHA_INICIO_VIGENCIA = :fechaInicioVigencia, VIGENTE = :vigente, TARIFA = :tarifa, ID_SOI_PEN_TP_PENSION = :idSoiPenTpPension, ID_SOI_ADMINISTRADORA = :idSoiAdministradora WHERE ID_SOI_PEN_PENSION_ADM_TF = :idSoiPenPensionAdmTf";
	/**
	 * The column aliases are the labels buildVOForSelects reads, so renaming an alias here needs
	 * the same change there.
	 */
	private static final String SQL_SEL_BY_PK="SELECT SOI_PEN_PENSION_ADM_TF.ID_SOI_TP_PENSIONADO idSoiTpPensionado, SOI_PEN_PENSION_ADM_TF.IP_MODIFICACION ipModificacion, SOI_PEN_PENSION_ADM_TF.FECHA_MODIFICACION fechaModificacion, SOI_PEN_PENSION_ADM_TF.USUARIO_MODIFICACION usuarioModificacion, SOI_PEN_PENSION_ADM_TF.IP_CREACION ipCreacion, SOI_PEN_PENSION_ADM_TF.FECHA_CREACION fechaCreacion, SOI_PEN_PENSION_ADM_TF.USUARIO_CREACION usuarioCreacion, SOI_PEN_PENSION_ADM_TF.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PEN_PENSION_ADM_TF.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PEN_PENSION_ADM_TF.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PEN_PENSION_ADM_TF.VIGENTE vigente, SOI_PEN_PENSION_ADM_TF.TARIFA tarifa, SOI_PEN_PENSION_ADM_TF.ID_SOI_PEN_TP_PENSION idSoiPenTpPension, SOI_PEN_PENSION_ADM_TF.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PEN_PENSION_ADM_TF.ID_SOI_PEN_PENSION_ADM_TF idSoiPenPensionAdmTf FROM SOI_PEN_PENSION_ADM_TF WHERE SOI_PEN_PENSION_ADM_TF.ID_SOI_PEN_PENSION_ADM_TF = :idSoiPenPensionAdmTf ";
	/**
	 * Has no WHERE or ORDER BY, so it returns every row in whatever order the database yields. Its
	 * column order differs from the other SELECTs, which does not matter because buildVOForSelects
	 * reads by label, not by position.
	 */
	private static final String SQL_SEL_ALL="select SOI_PEN_PENSION_ADM_TF.IP_CREACION ipCreacion, SOI_PEN_PENSION_ADM_TF.IP_MODIFICACION ipModificacion, SOI_PEN_PENSION_ADM_TF.FECHA_CREACION fechaCreacion, SOI_PEN_PENSION_ADM_TF.FECHA_MODIFICACION  fechaModificacion, SOI_PEN_PENSION_ADM_TF.USUARIO_CREACION usuarioCreacion, SOI_PEN_PENSION_ADM_TF.USUARIO_MODIFICACION  usuarioModificacion, SOI_PEN_PENSION_ADM_TF.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PEN_PENSION_ADM_TF.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PEN_PENSION_ADM_TF.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PEN_PENSION_ADM_TF.VIGENTE vigente, SOI_PEN_PENSION_ADM_TF.TARIFA tarifa, SOI_PEN_PENSION_ADM_TF.ID_SOI_PEN_TP_PENSION idSoiPenTpPension, SOI_PEN_PENSION_ADM_TF.ID_SOI_TP_PENSIONADO idSoiTpPensionado, SOI_PEN_PENSION_ADM_TF.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PEN_PENSION_ADM_TF.ID_SOI_PEN_PENSION_ADM_TF idSoiPenPensionAdmTf FROM SOI_PEN_PENSION_ADM_TF ";
	/**
	 * Uses the same projection as SQL_SEL_BY_PK but filters on the administrator id alone, so it
	 * can match zero, one or many rows.
	 */
	private static final String SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA="SELECT SOI_PEN_PENSION_ADM_TF.ID_SOI_TP_PENSIONADO idSoiTpPensionado, SOI_PEN_PENSION_ADM_TF.IP_MODIFICACION ipModificacion, SOI_PEN_PENSION_ADM_TF.FECHA_MODIFICACION fechaModificacion, SOI_PEN_PENSION_ADM_TF.USUARIO_MODIFICACION usuarioModificacion, SOI_PEN_PENSION_ADM_TF.IP_CREACION ipCreacion, SOI_PEN_PENSION_ADM_TF.FECHA_CREACION fechaCreacion, SOI_PEN_PENSION_ADM_TF.USUARIO_CREACION usuarioCreacion, SOI_PEN_PENSION_ADM_TF.CAUSA_FIN_VIGENCIA causaFinVigencia, SOI_PEN_PENSION_ADM_TF.FECHA_FIN_VIGENCIA fechaFinVigencia, SOI_PEN_PENSION_ADM_TF.FECHA_INICIO_VIGENCIA fechaInicioVigencia, SOI_PEN_PENSION_ADM_TF.VIGENTE vigente, SOI_PEN_PENSION_ADM_TF.TARIFA tarifa, SOI_PEN_PENSION_ADM_TF.ID_SOI_PEN_TP_PENSION idSoiPenTpPension, SOI_PEN_PENSION_ADM_TF.ID_SOI_ADMINISTRADORA idSoiAdministradora, SOI_PEN_PENSION_ADM_TF.ID_SOI_PEN_PENSION_ADM_TF idSoiPenPensionAdmTf FROM SOI_PEN_PENSION_ADM_TF WHERE SOI_PEN_PENSION_ADM_TF.ID_SOI_ADMINISTRADORA = :idSoiAdministradora ";

	public OraclePenPensionAdmTfDAO(Connection conn)
	{
		// CommonDAO keeps the connection, and the methods here get it back through getConnection.
		// No method in this class commits or closes it, so its transaction and lifetime stay with
		// the caller.
		super(conn);
	}

	/**
	 * Bind de variables para Insert.
	 */
	private void bindInsertStatementValues(PreparedStatement ps, PenPensionAdmTfVO penPensionAdmTfVO) throws SQLException
	{
		// Parameters are matched by name, so the order of these calls does not matter. Every
		// branch binds either the value or an explicitly typed NULL, which leaves no parameter of
		// SQL_INS unset.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
if(penPensionAdmTfVO.getIdSoiTpPensionado() != null)
{
stm.setIntAtName("idSoiTpPensionado", penPensionAdmTfVO.getIdSoiTpPensionado());
}
else {
stm.setNullAtName("idSoiTpPensionado",Types.NUMERIC);
}
if(penPensionAdmTfVO.getIpModificacion() != null)
{
// Strings are stored uppercased, so an IP or user value of "abc" is written as "ABC". Reads later
// return the stored uppercase text unchanged.
stm.setStringAtName("ipModificacion",penPensionAdmTfVO.getIpModificacion().toUpperCase());
}
else {
stm.setNullAtName("ipModificacion",Types.VARCHAR);
}
if(penPensionAdmTfVO.getFechaModificacion() != null)
{
// Calendar fields are converted to java.sql.Timestamp by CalendarConverter before binding, and a
// null Calendar becomes a TIMESTAMP NULL in the else branch.
stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penPensionAdmTfVO.getFechaModificacion()));
}
else {
stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);
}
if(penPensionAdmTfVO.getUsuarioModificacion() != null)
{
stm.setStringAtName("usuarioModificacion",penPensionAdmTfVO.getUsuarioModificacion().toUpperCase());
}
else {
stm.setNullAtName("usuarioModificacion",Types.VARCHAR);
}
if(penPensionAdmTfVO.getIpCreacion() != null)
{
stm.setStringAtName("ipCreacion",penPensionAdmTfVO.getIpCreacion().toUpperCase());
}
else {
stm.setNullAtName("ipCreacion",Types.VARCHAR);
}
if(penPensionAdmTfVO.getFechaCreacion() != null)
{
stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penPensionAdmTfVO.getFechaCreacion()));
}
else {
stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);
}
if(penPensionAdmTfVO.getUsuarioCreacion() != null)
{
stm.setStringAtName("usuarioCreacion",penPensionAdmTfVO.getUsuarioCreacion().toUpperCase());
}
else {
stm.setNullAtName("usuarioCreacion",Types.VARCHAR);
}
if(penPensionAdmTfVO.getCausaFinVigencia() != null)
{
stm.setStringAtName("causaFinVigencia",penPensionAdmTfVO.getCausaFinVigencia().toUpperCase());
}
else {
stm.setNullAtName("causaFinVigencia",Types.VARCHAR);
}
if(penPensionAdmTfVO.getFechaFinVigencia() != null)
{
stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penPensionAdmTfVO.getFechaFinVigencia()));
}
else {
stm.setNullAtName("fechaFinVigencia",Types.TIMESTAMP);
}
if(penPensionAdmTfVO.getFechaInicioVigencia() != null)
{
stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penPensionAdmTfVO.getFechaInicioVigencia()));
}
else {
stm.setNullAtName("fechaInicioVigencia",Types.TIMESTAMP);
}
if(penPensionAdmTfVO.getVigente() != null)
{
// vigente is bound as an int from the VO's boxed value, so null must be handled in the else branch
// and not unboxed.
stm.setIntAtName("vigente", penPensionAdmTfVO.getVigente());
}
else {
stm.setNullAtName("vigente",Types.NUMERIC);
}
if(penPensionAdmTfVO.getTarifa() != null)
{
// The rate goes in as a BigDecimal, which keeps its exact decimal digits in the NUMERIC column.
stm.setBigDecimalAtName("tarifa",penPensionAdmTfVO.getTarifa());
}
else {
stm.setNullAtName("tarifa",Types.NUMERIC);
}
if(penPensionAdmTfVO.getIdSoiPenTpPension() != null)
{
stm.setIntAtName("idSoiPenTpPension", penPensionAdmTfVO.getIdSoiPenTpPension());
}
else {
stm.setNullAtName("idSoiPenTpPension",Types.NUMERIC);
}
if(penPensionAdmTfVO.getIdSoiAdministradora() != null)
{
stm.setIntAtName("idSoiAdministradora", penPensionAdmTfVO.getIdSoiAdministradora());
}
else {
stm.setNullAtName("idSoiAdministradora",Types.NUMERIC);
}

	}
	/**
	 * Bind de variables para Update.
	 */
	private void bindUpdateStatementValues(PreparedStatement ps, PenPensionAdmTfVO penPensionAdmTfVO) throws SQLException
	{
		// Binds the same fourteen columns as the insert, plus the key used in the WHERE clause of
		// SQL_UPD_BY_PK.
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
if(penPensionAdmTfVO.getIdSoiTpPensionado() != null)
{
stm.setIntAtName("idSoiTpPensionado", penPensionAdmTfVO.getIdSoiTpPensionado());
}
else {
stm.setNullAtName("idSoiTpPensionado",Types.NUMERIC);
}
if(penPensionAdmTfVO.getIpModificacion() != null)
{
stm.setStringAtName("ipModificacion",penPensionAdmTfVO.getIpModificacion().toUpperCase());
}
else {
stm.setNullAtName("ipModificacion",Types.VARCHAR);
}
if(penPensionAdmTfVO.getFechaModificacion() != null)
{
stm.setTimestampAtName("fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar(penPensionAdmTfVO.getFechaModificacion()));
}
else {
stm.setNullAtName("fechaModificacion",Types.TIMESTAMP);
}
if(penPensionAdmTfVO.getUsuarioModificacion() != null)
{
stm.setStringAtName("usuarioModificacion",penPensionAdmTfVO.getUsuarioModificacion().toUpperCase());
}
else {
stm.setNullAtName("usuarioModificacion",Types.VARCHAR);
}
if(penPensionAdmTfVO.getIpCreacion() != null)
{
stm.setStringAtName("ipCreacion",penPensionAdmTfVO.getIpCreacion().toUpperCase());
}
else {
stm.setNullAtName("ipCreacion",Types.VARCHAR);
}
if(penPensionAdmTfVO.getFechaCreacion() != null)
{
stm.setTimestampAtName("fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar(penPensionAdmTfVO.getFechaCreacion()));
}
else {
stm.setNullAtName("fechaCreacion",Types.TIMESTAMP);
}
if(penPensionAdmTfVO.getUsuarioCreacion() != null)
{
stm.setStringAtName("usuarioCreacion",penPensionAdmTfVO.getUsuarioCreacion().toUpperCase());
}
else {
stm.setNullAtName("usuarioCreacion",Types.VARCHAR);
}
if(penPensionAdmTfVO.getCausaFinVigencia() != null)
{
stm.setStringAtName("causaFinVigencia",penPensionAdmTfVO.getCausaFinVigencia().toUpperCase());
}
else {
stm.setNullAtName("causaFinVigencia",Types.VARCHAR);
}
if(penPensionAdmTfVO.getFechaFinVigencia() != null)
{
stm.setTimestampAtName("fechaFinVigencia", CalendarConverter.getSqlTimestampFromCalendar(penPensionAdmTfVO.getFechaFinVigencia()));
}
else {
stm.setNullAtName("fechaFinVigencia",Types.TIMESTAMP);
}
if(penPensionAdmTfVO.getFechaInicioVigencia() != null)
{
stm.setTimestampAtName("fechaInicioVigencia", CalendarConverter.getSqlTimestampFromCalendar(penPensionAdmTfVO.getFechaInicioVigencia()));
}
else {
stm.setNullAtName("fechaInicioVigencia",Types.TIMESTAMP);
}
if(penPensionAdmTfVO.getVigente() != null)
{
stm.setIntAtName("vigente", penPensionAdmTfVO.getVigente());
}
else {
stm.setNullAtName("vigente",Types.NUMERIC);
}
if(penPensionAdmTfVO.getTarifa() != null)
{
stm.setBigDecimalAtName("tarifa",penPensionAdmTfVO.getTarifa());
}
else {
stm.setNullAtName("tarifa",Types.NUMERIC);
}
if(penPensionAdmTfVO.getIdSoiPenTpPension() != null)
{
stm.setIntAtName("idSoiPenTpPension", penPensionAdmTfVO.getIdSoiPenTpPension());
}
else {
stm.setNullAtName("idSoiPenTpPension",Types.NUMERIC);
}
if(penPensionAdmTfVO.getIdSoiAdministradora() != null)
{
stm.setIntAtName("idSoiAdministradora", penPensionAdmTfVO.getIdSoiAdministradora());
}
else {
stm.setNullAtName("idSoiAdministradora",Types.NUMERIC);
}
if(penPensionAdmTfVO.getIdSoiPenPensionAdmTf() != null)
{
// If the id is null, NULL is bound. A comparison with NULL matches no row, so the update then
// changes nothing.
stm.setLongAtName("idSoiPenPensionAdmTf", penPensionAdmTfVO.getIdSoiPenPensionAdmTf());
}
else {
stm.setNullAtName("idSoiPenPensionAdmTf",Types.NUMERIC);
}
	}
	/**
	 * Bind de variables para Select.
	 */
	private void bindSelectStatementValues(PreparedStatement ps,PenPensionAdmTfVO penPensionAdmTfVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Binds only the key, and the Long is unboxed to long here. The VO passed to findByPk must
		// therefore carry a non-null id.
		stm.setLongAtName("idSoiPenPensionAdmTf",penPensionAdmTfVO.getIdSoiPenPensionAdmTf());
	}
	/**
	 * Construcci?n de PenPensionAdmTfVO para Select.
	 */
	private void buildVOForSelects(ResultSet rst, PenPensionAdmTfVO penPensionAdmTfVO) throws SQLException
	{
		// getInt returns 0 for a SQL NULL, so the nullable numeric columns are copied only when
		// getObject reports a non-null value; the primary key below is read directly.
		if(rst.getObject("idSoiTpPensionado") != null)
		{
			penPensionAdmTfVO.setIdSoiTpPensionado(rst.getInt("idSoiTpPensionado"));
		}
		// getString and getTimestamp return Java null for SQL NULL, so the first call serves as
		// the null test. The value is read again for the setter, and the VO field stays untouched
		// when the column is NULL.
		if(rst.getString("ipModificacion") != null)
		{
			penPensionAdmTfVO.setIpModificacion(rst.getString("ipModificacion"));
		}
		if(rst.getTimestamp("fechaModificacion") != null)
		{
			// Timestamps are turned back into Calendar values, mirroring the conversion done on
			// write.
			penPensionAdmTfVO.setFechaModificacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaModificacion")));
		}
		if(rst.getString("usuarioModificacion") != null)
		{
			penPensionAdmTfVO.setUsuarioModificacion(rst.getString("usuarioModificacion"));
		}
		if(rst.getString("ipCreacion") != null)
		{
			penPensionAdmTfVO.setIpCreacion(rst.getString("ipCreacion"));
		}
		if(rst.getTimestamp("fechaCreacion") != null)
		{
			penPensionAdmTfVO.setFechaCreacion(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaCreacion")));
		}
		if(rst.getString("usuarioCreacion") != null)
		{
			penPensionAdmTfVO.setUsuarioCreacion(rst.getString("usuarioCreacion"));
		}
		if(rst.getString("causaFinVigencia") != null)
		{
			penPensionAdmTfVO.setCausaFinVigencia(rst.getString("causaFinVigencia"));
		}
		if(rst.getTimestamp("fechaFinVigencia") != null)
		{
			penPensionAdmTfVO.setFechaFinVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaFinVigencia")));
		}
		if(rst.getTimestamp("fechaInicioVigencia") != null)
		{
			penPensionAdmTfVO.setFechaInicioVigencia(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaInicioVigencia")));
		}
		// As with the ids, a NULL VIGENTE leaves the VO field unset rather than reading it as 0.
		if(rst.getObject("vigente") != null)
		{
			penPensionAdmTfVO.setVigente(rst.getInt("vigente"));
		}
		if(rst.getBigDecimal("tarifa") != null)
		{
			// BigDecimal is null for SQL NULL, so a missing rate leaves the VO's tarifa unset.
			penPensionAdmTfVO.setTarifa(rst.getBigDecimal("tarifa"));
		}
		if(rst.getObject("idSoiPenTpPension") != null)
		{
			penPensionAdmTfVO.setIdSoiPenTpPension(rst.getInt("idSoiPenTpPension"));
		}
		if(rst.getObject("idSoiAdministradora") != null)
		{
			penPensionAdmTfVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		}
		// The key is copied without a null check; getLong would yield 0 only if the column were
		// NULL.
		penPensionAdmTfVO.setIdSoiPenPensionAdmTf(rst.getLong("idSoiPenPensionAdmTf"));
	}
	/**
	 * Inserci?n de objeto PenPensionAdmTfVO
	*/
	public PenPensionAdmTfVO insertar(PenPensionAdmTfVO penPensionAdmTfVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		try
		{
			Connection conn = getConnection();
			// Naming the key column asks the driver to return the sequence-generated
			// ID_SOI_PEN_PENSION_ADM_TF after executeUpdate, because the SQL takes that value from
			// nextval rather than from a bind.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PEN_PENSION_ADM_TF"});
			
			bindInsertStatementValues(ps,penPensionAdmTfVO);
			ps.executeUpdate();
			
			rst = ps.getGeneratedKeys();
			// When the driver returns a key row, the new id is written into the caller's own VO,
			// which is then returned. Without a key row, the VO's id keeps whatever value it had.
			if (rst.next())
			{
				penPensionAdmTfVO.setIdSoiPenPensionAdmTf(rst.getLong(1));
			}
			
			logger.debug("[OraclePenPensionAdmTfDAO.insertar(PenPensionAdmTfVO)]["+SQL_INS + "]["+ penPensionAdmTfVO + "]");
			return penPensionAdmTfVO;
		}
        catch (SQLException se)
        {
        	logger.error("[ERROR][OraclePenPensionAdmTfDAO.insertar(PenPensionAdmTfVO)]["+ SQL_INS + "]["+ penPensionAdmTfVO + "]");
            // The SQL and the VO are logged, and the exception is then wrapped with the general
            // system code. The finally block still closes the result set and the statement.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
        }
		finally
		{
			 // A failure while closing is only logged as a warning, so it never replaces the
			 // return value or the exception already being thrown.
			 if (rst != null)
			 {
			     try
			     {
			    	 rst.close();
                 }
                 catch (SQLException se)
                 {
                	 logger.warn("Excepci?n al cerrar resultset: ",se);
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
					 logger.warn("Excepci?n al cerrar statement: ",se);
				 }
			 }
		}
	}
	/**
	 * Inserci?n m?ltiple de objetos PenPensionAdmTfVO
	 */
	public void insertar(Collection<PenPensionAdmTfVO> elementCollection) throws ApplicationException
	{
		PreparedStatement ps = null;
		try
		{
			Connection conn = getConnection();
			// Generated keys are requested as in the single-row insert, but they are never read
			// here. The VOs in the collection keep whatever ids they already had.
			ps = conn.prepareStatement(SQL_INS, new String[] {"ID_SOI_PEN_PENSION_ADM_TF"});
			
			((OraclePreparedStatement) ps).setExecuteBatch(elementCollection.size());
			
			// Oracle update batching is set to the collection size, so each executeUpdate queues
			// its row and the driver sends them once that many are queued. For three VOs, the
			// first two calls queue and the third sends all three. The later sendBatch flushes
			// anything still pending.
			for (PenPensionAdmTfVO penPensionAdmTfVO:elementCollection)
			{
				// Every named parameter is rebound on each pass, so no value from the previous VO
				// carries over into the next row.
				bindInsertStatementValues(ps,penPensionAdmTfVO);
				
				logger.debug("[OraclePenPensionAdmTfDAO.insertar(Collection<PenPensionAdmTfVO>)]["+SQL_INS + "]["+ penPensionAdmTfVO + "]");
				ps.executeUpdate();
			}
			
			((OraclePreparedStatement) ps).sendBatch();
		}
        catch (SQLException se)
        {
            // Nothing is logged before the exception is wrapped here. The per-row debug lines
            // above are the only record of which VOs were sent.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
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
					logger.warn("Excepci?n al cerrar statement: ",se);
				}
			}
		}
	}
	/**
	 * Actualizaci?n de objeto PenPensionAdmTfVO
	 */
	public PenPensionAdmTfVO updateByPK(PenPensionAdmTfVO penPensionAdmTfVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		try
		{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_UPD_BY_PK);
			
			bindUpdateStatementValues(ps,penPensionAdmTfVO);
			
			// The affected-row count is not checked. An id that matches no row leaves the table
			// unchanged, and the VO is still returned as if it had been updated.
			ps.executeUpdate();
			
			logger.debug("[OraclePenPensionAdmTfDAO.updateByPK(PenPensionAdmTfVO)]["+SQL_UPD_BY_PK + "]["+ penPensionAdmTfVO + "]");
			// Returns the caller's VO exactly as it was bound. Strings uppercased in the database
			// are not reflected back into it.
			return penPensionAdmTfVO;
		}
        catch (SQLException se)
        {
        	logger.error("[ERROR][OraclePenPensionAdmTfDAO.updateByPK(PenPensionAdmTfVO)]["+SQL_UPD_BY_PK + "]["+ penPensionAdmTfVO + "]");
        	throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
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
					 logger.warn("Excepci?n al cerrar statement: ",se);
				 }
			 }
		}
	}
	/**
	 * Consulta de objeto PenPensionAdmTfVO
	 */
	public PenPensionAdmTfVO findByPk(PenPensionAdmTfVO penPensionAdmTfVO) throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays null when no row matches, and that null return is how a missing id shows up to the
		// caller.
		PenPensionAdmTfVO penPensionAdmTfVOFound = null;
		try
		{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_BY_PK);
			
			bindSelectStatementValues(ps,penPensionAdmTfVO);
			rst = ps.executeQuery();
			
			// Only the first row is read. A fresh VO is built for it, so the argument object is
			// never filled with the query's result.
			if (rst.next())
			{
				penPensionAdmTfVOFound = new PenPensionAdmTfVO();
				buildVOForSelects(rst,penPensionAdmTfVOFound);
			}
			// Logs the argument VO rather than the found one, so the debug line shows the id that
			// was searched for.
			logger.debug("[OraclePenPensionAdmTfDAO.findByPk(PenPensionAdmTfVO)]["+SQL_SEL_BY_PK + "]["+ penPensionAdmTfVO + "]");
			return penPensionAdmTfVOFound;
		}
		catch (SQLException se)
		{
			logger.error("[ERROR][OraclePenPensionAdmTfDAO.findByPk(PenPensionAdmTfVO)]["+ SQL_SEL_BY_PK + "]["+ penPensionAdmTfVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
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
	 * Loads every row into a new ArrayList with one fresh VO per row. An empty table gives an
	 * empty list, not null.
	 */
	public Collection<PenPensionAdmTfVO> obtenerTodasTarifasPension() {
		PreparedStatement ps = null;
		ResultSet rst = null;
		PenPensionAdmTfVO penPensionAdmTfVOFound = null;
		Collection<PenPensionAdmTfVO> resultado = null;
		
		try
		{
			// The list is created inside the try, before the connection is used, so any row added
			// is part of the returned collection only if the whole loop succeeds.
			resultado = new ArrayList<PenPensionAdmTfVO>();
			
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_ALL);
			
			rst = ps.executeQuery();
			
			while (rst.next())
			{
				penPensionAdmTfVOFound = new PenPensionAdmTfVO();
				buildVOForSelects(rst,penPensionAdmTfVOFound);
				
				resultado.add(penPensionAdmTfVOFound);
			}
			
			logger.debug("[OraclePenPensionAdmTfDAO.obtenerTodasTarifasPension()]["+SQL_SEL_ALL + "]");
			return resultado;
		}
		catch (SQLException se)
		{
			// Unlike the other read methods, this one passes the SQLException itself to the error
			// log as well as wrapping it.
			logger.error("[ERROR][OraclePenPensionAdmTfDAO.obtenerTodasTarifasPension()]["+ SQL_SEL_ALL + "]", se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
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
	 * Returns every row whose administrator id equals the VO's idSoiAdministradora, in a new list
	 * that is empty when none match. All other fields of the argument VO are ignored.
	 */
	public Collection<PenPensionAdmTfVO> findConsultarRegistrosPorIdSoiAdministradora(PenPensionAdmTfVO penPensionAdmTfVO) throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		// The result list exists before the query runs, so an empty result set returns this same
		// empty list.
		Collection<PenPensionAdmTfVO> penPensionAdmTfVOFound = new ArrayList<PenPensionAdmTfVO>();
		try
		{
			Connection conn = getConnection();
			ps = conn.prepareStatement(SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA);
			
			bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(ps,penPensionAdmTfVO);
			rst = ps.executeQuery();
			
			// Each row gets its own new VO, so the objects in the returned collection never share
			// state with each other or with the argument.
			while(rst.next()){
				PenPensionAdmTfVO penPensionAdmTfVOElement = new PenPensionAdmTfVO();
				buildVOForSelects(rst,penPensionAdmTfVOElement);
				penPensionAdmTfVOFound.add(penPensionAdmTfVOElement);
			}
			
			logger.debug("[OraclePenPensionAdmTfDAO.findConsultarRegistrosPorIdSoiAdministradora(PenPensionAdmTfVO)]["+SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "]["+ penPensionAdmTfVO + "]");
			return penPensionAdmTfVOFound;
		}
		catch (SQLException se)
		{
			logger.error("[ERROR][OraclePenPensionAdmTfDAO.findConsultarRegistrosPorIdSoiAdministradora(PenPensionAdmTfVO)]["+ SQL_SEL_CONSULTARREGISTROSPORIDSOIADMINISTRADORA + "]["+ penPensionAdmTfVO + "]");
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION,se);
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
	 * Bind de variables para Select.
	 */
	private void bindSelectStatementConsultarRegistrosPorIdSoiAdministradora(PreparedStatement ps,PenPensionAdmTfVO penPensionAdmTfVO) throws SQLException
	{
		OraclePreparedStatement stm = (OraclePreparedStatement) ps;
		// Only idSoiAdministradora is bound, and it is unboxed from the VO. The caller must
		// therefore supply a non-null administrator id.
		stm.setIntAtName("idSoiAdministradora",penPensionAdmTfVO.getIdSoiAdministradora());
	}
}
