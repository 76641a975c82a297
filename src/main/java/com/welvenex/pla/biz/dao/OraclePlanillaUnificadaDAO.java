/*
 * Reads and writes rows of SOI_PLANILLA_UNIFICADA over a JDBC connection given to the constructor
 * and kept by the CommonDAO base class. Each public method prepares one of three SQL strings that
 * use Oracle named placeholders. It fills them through a private binder that casts the statement
 * to OraclePreparedStatement, then runs it. Inserts take the key from the sequence
 * SEQ_SOI_PLANILLA_UNIFICADA, and the single-row insert copies it back into the VO; a lookup by
 * key maps the row into a new VO through buildVOForSelects. Any SQLException becomes a
 * SystemException, and every method closes its own statement and result set but leaves the
 * connection open.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaUnificadaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

public class OraclePlanillaUnificadaDAO extends CommonDAO {

  /**
   * At debug level, the SQL and the VO are logged after a successful run, or before each row in
   * the batch insert. The single-row insert, updateByPK and findByPk also log them at error level
   * before rethrowing.
   */
  private static final Logger logger = Logger.getLogger( OraclePlanillaUnificadaDAO.class.getName() );

  
  /**
   * Nineteen columns are listed but only eighteen placeholders are bound: the key column takes
   * SEQ_SOI_PLANILLA_UNIFICADA.NEXTVAL, so any id already set on the VO is ignored on insert.
   * Binding is by name, so the order of the placeholders need not match the order in the binder.
   */
  private static final String SQL_INS = "INSERT INTO SOI_PLANILLA_UNIFICADA (VIGENTE, IP_MODIFICACION, FECHA_MODIFICACION, USUARIO_MODIFICACION, IP_CREACION, FECHA_CREACION, USUARIO_CREACION, VALOR_MORA, IVA_COMISION, COMISION, FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, NUMERO_PLANILLA, ID_SOI_PLANILLA_UNIFICADA) VALUES (:vigente, :ipModificacion, :fechaModificacion, :usuarioModificacion, :ipCreacion, :fechaCreacion, :usuarioCreacion, :valorMora, :ivaComision, :comision, :formaElaboracion, :idEstado, :codigoOperadorPila, :valorTotal, :fechaPagoEfectiva, :fechaPagoCalendario, :idSoiOperadorPila, :numeroPlanilla, SEQ_SOI_PLANILLA_UNIFICADA.NEXTVAL)";
      
  /**
   * Rewrites every non-key column, including the creation audit columns, from the VO. A null field
   * sets its column to NULL rather than leaving it as it was, so the VO passed in should hold
   * every current value, for example one loaded with findByPk.
   */
  private static final String SQL_UPD_BY_PK = "UPDATE SOI_PLANILLA_UNIFICADA SET VIGENTE = :vigente, IP_MODIFICACION = :ipModificacion, FECHA_MODIFICACION = :fechaModificacion, USUARIO_MODIFICACION = :usuarioModificacion, IP_CREACION = :ipCreacion, FECHA_CREACION = :fechaCreacion, USUARIO_CREACION = :usuarioCreacion, VALOR_MORA = :valorMora, IVA_COMISION = :ivaComision, COMISION = :comision, FORMA_ELABORACION = :formaElaboracion, ID_ESTADO = :idEstado, CODIGO_OPERADOR_PILA = :codigoOperadorPila, VALOR_TOTAL = :valorTotal, FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, NUMERO_PLANILLA = :numeroPlanilla WHERE ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada";
      
  /**
   * Each column is aliased to the VO property name, and buildVOForSelects reads the row by these
   * aliases, so renaming an alias here requires the same change there.
   */
  private static final String SQL_SEL_BY_PK = "SELECT SOI_PLANILLA_UNIFICADA.VIGENTE vigente, SOI_PLANILLA_UNIFICADA.IP_MODIFICACION ipModificacion, SOI_PLANILLA_UNIFICADA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA_UNIFICADA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA_UNIFICADA.IP_CREACION ipCreacion, SOI_PLANILLA_UNIFICADA.FECHA_CREACION fechaCreacion, SOI_PLANILLA_UNIFICADA.USUARIO_CREACION usuarioCreacion, SOI_PLANILLA_UNIFICADA.VALOR_MORA valorMora, SOI_PLANILLA_UNIFICADA.IVA_COMISION ivaComision, SOI_PLANILLA_UNIFICADA.COMISION comision, SOI_PLANILLA_UNIFICADA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA_UNIFICADA.ID_ESTADO idEstado, SOI_PLANILLA_UNIFICADA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA_UNIFICADA.VALOR_TOTAL valorTotal, SOI_PLANILLA_UNIFICADA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA_UNIFICADA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA_UNIFICADA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA_UNIFICADA.NUMERO_PLANILLA numeroPlanilla, SOI_PLANILLA_UNIFICADA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada FROM SOI_PLANILLA_UNIFICADA WHERE SOI_PLANILLA_UNIFICADA.ID_SOI_PLANILLA_UNIFICADA = :idSoiPlanillaUnificada ";

  
  /**
   * The connection is handed to CommonDAO and fetched back with getConnection in each method. No
   * method here closes it, so closing it and controlling the transaction stay outside these
   * methods.
   */
  public OraclePlanillaUnificadaDAO(Connection conn) {
    super( conn );
  }

  /**
   * Binds the eighteen insert placeholders by name from the VO. Every field follows one pattern: a
   * non-null value goes through the setter for its SQL type, and a null one is bound as a typed
   * SQL NULL, so no placeholder is left unbound. String fields are upper-cased first, so "abc" is
   * stored as "ABC"; numbers and dates are stored as given.
   */
  private void bindInsertStatementValues(PreparedStatement ps, PlanillaUnificadaVO planillaUnificadaVO) throws SQLException {
    // The cast works only for a statement made by the Oracle JDBC driver, whose setXxxAtName
    // methods match the :name placeholders in the SQL.
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    if( planillaUnificadaVO.getVigente() != null ) {
      // setIntAtName takes a primitive, so the getter's boxed value is unboxed here, which the
      // null check above allows.
      stm.setIntAtName( "vigente", planillaUnificadaVO.getVigente() );
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getIpModificacion() != null ) {
      stm.setStringAtName( "ipModificacion", planillaUnificadaVO.getIpModificacion().toUpperCase() );
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getFechaModificacion() != null ) {
      // The Calendar is turned into a java.sql.Timestamp by CalendarConverter; buildVOForSelects
      // applies the reverse conversion when reading.
      stm.setTimestampAtName( "fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar( planillaUnificadaVO.getFechaModificacion() ) );
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP );
    }
    if( planillaUnificadaVO.getUsuarioModificacion() != null ) {
      stm.setStringAtName( "usuarioModificacion", planillaUnificadaVO.getUsuarioModificacion().toUpperCase() );
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getIpCreacion() != null ) {
      stm.setStringAtName( "ipCreacion", planillaUnificadaVO.getIpCreacion().toUpperCase() );
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getFechaCreacion() != null ) {
      stm.setTimestampAtName( "fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar( planillaUnificadaVO.getFechaCreacion() ) );
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP );
    }
    if( planillaUnificadaVO.getUsuarioCreacion() != null ) {
      stm.setStringAtName( "usuarioCreacion", planillaUnificadaVO.getUsuarioCreacion().toUpperCase() );
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getValorMora() != null ) {
      stm.setBigDecimalAtName( "valorMora", planillaUnificadaVO.getValorMora() );
    } else {
      stm.setNullAtName("valorMora", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getIvaComision() != null ) {
      stm.setBigDecimalAtName( "ivaComision", planillaUnificadaVO.getIvaComision() );
    } else {
      stm.setNullAtName("ivaComision", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getComision() != null ) {
      stm.setBigDecimalAtName( "comision", planillaUnificadaVO.getComision() );
    } else {
      stm.setNullAtName("comision", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getFormaElaboracion() != null ) {
      stm.setIntAtName( "formaElaboracion", planillaUnificadaVO.getFormaElaboracion() );
    } else {
      stm.setNullAtName("formaElaboracion", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getIdEstado() != null ) {
      stm.setIntAtName( "idEstado", planillaUnificadaVO.getIdEstado() );
    } else {
      stm.setNullAtName("idEstado", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getCodigoOperadorPila() != null ) {
      stm.setStringAtName( "codigoOperadorPila", planillaUnificadaVO.getCodigoOperadorPila().toUpperCase() );
    } else {
      stm.setNullAtName("codigoOperadorPila", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getValorTotal() != null ) {
      stm.setBigDecimalAtName( "valorTotal", planillaUnificadaVO.getValorTotal() );
    } else {
      stm.setNullAtName("valorTotal", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getFechaPagoEfectiva() != null ) {
      stm.setTimestampAtName( "fechaPagoEfectiva", CalendarConverter.getSqlTimestampFromCalendar( planillaUnificadaVO.getFechaPagoEfectiva() ) );
    } else {
      stm.setNullAtName("fechaPagoEfectiva", Types.TIMESTAMP );
    }
    if( planillaUnificadaVO.getFechaPagoCalendario() != null ) {
      stm.setTimestampAtName( "fechaPagoCalendario", CalendarConverter.getSqlTimestampFromCalendar( planillaUnificadaVO.getFechaPagoCalendario() ) );
    } else {
      stm.setNullAtName("fechaPagoCalendario", Types.TIMESTAMP );
    }
    if( planillaUnificadaVO.getIdSoiOperadorPila() != null ) {
      stm.setIntAtName( "idSoiOperadorPila", planillaUnificadaVO.getIdSoiOperadorPila() );
    } else {
      stm.setNullAtName("idSoiOperadorPila", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getNumeroPlanilla() != null ) {
      stm.setStringAtName( "numeroPlanilla", planillaUnificadaVO.getNumeroPlanilla().toUpperCase() );
    } else {
      stm.setNullAtName("numeroPlanilla", Types.VARCHAR );
    }
  }

  /**
   * Binds the same eighteen values as bindInsertStatementValues, with the same upper-casing and
   * null handling, plus the key for the WHERE clause. Both binders must change together when a
   * column is added, since the update SQL also names every column.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, PlanillaUnificadaVO planillaUnificadaVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    if( planillaUnificadaVO.getVigente() != null ) {
      stm.setIntAtName( "vigente", planillaUnificadaVO.getVigente() );
    } else {
      stm.setNullAtName("vigente", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getIpModificacion() != null ) {
      stm.setStringAtName( "ipModificacion", planillaUnificadaVO.getIpModificacion().toUpperCase() );
    } else {
      stm.setNullAtName("ipModificacion", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getFechaModificacion() != null ) {
      stm.setTimestampAtName( "fechaModificacion", CalendarConverter.getSqlTimestampFromCalendar( planillaUnificadaVO.getFechaModificacion() ) );
    } else {
      stm.setNullAtName("fechaModificacion", Types.TIMESTAMP );
    }
    if( planillaUnificadaVO.getUsuarioModificacion() != null ) {
      stm.setStringAtName( "usuarioModificacion", planillaUnificadaVO.getUsuarioModificacion().toUpperCase() );
    } else {
      stm.setNullAtName("usuarioModificacion", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getIpCreacion() != null ) {
      stm.setStringAtName( "ipCreacion", planillaUnificadaVO.getIpCreacion().toUpperCase() );
    } else {
      stm.setNullAtName("ipCreacion", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getFechaCreacion() != null ) {
      stm.setTimestampAtName( "fechaCreacion", CalendarConverter.getSqlTimestampFromCalendar( planillaUnificadaVO.getFechaCreacion() ) );
    } else {
      stm.setNullAtName("fechaCreacion", Types.TIMESTAMP );
    }
    if( planillaUnificadaVO.getUsuarioCreacion() != null ) {
      stm.setStringAtName( "usuarioCreacion", planillaUnificadaVO.getUsuarioCreacion().toUpperCase() );
    } else {
      stm.setNullAtName("usuarioCreacion", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getValorMora() != null ) {
      stm.setBigDecimalAtName( "valorMora", planillaUnificadaVO.getValorMora() );
    } else {
      stm.setNullAtName("valorMora", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getIvaComision() != null ) {
      stm.setBigDecimalAtName( "ivaComision", planillaUnificadaVO.getIvaComision() );
    } else {
      stm.setNullAtName("ivaComision", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getComision() != null ) {
      stm.setBigDecimalAtName( "comision", planillaUnificadaVO.getComision() );
    } else {
      stm.setNullAtName("comision", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getFormaElaboracion() != null ) {
      stm.setIntAtName( "formaElaboracion", planillaUnificadaVO.getFormaElaboracion() );
    } else {
      stm.setNullAtName("formaElaboracion", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getIdEstado() != null ) {
      stm.setIntAtName( "idEstado", planillaUnificadaVO.getIdEstado() );
    } else {
      stm.setNullAtName("idEstado", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getCodigoOperadorPila() != null ) {
      stm.setStringAtName( "codigoOperadorPila", planillaUnificadaVO.getCodigoOperadorPila().toUpperCase() );
    } else {
      stm.setNullAtName("codigoOperadorPila", Types.VARCHAR );
    }
    if( planillaUnificadaVO.getValorTotal() != null ) {
      stm.setBigDecimalAtName( "valorTotal", planillaUnificadaVO.getValorTotal() );
    } else {
      stm.setNullAtName("valorTotal", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getFechaPagoEfectiva() != null ) {
      stm.setTimestampAtName( "fechaPagoEfectiva", CalendarConverter.getSqlTimestampFromCalendar( planillaUnificadaVO.getFechaPagoEfectiva() ) );
    } else {
      stm.setNullAtName("fechaPagoEfectiva", Types.TIMESTAMP );
    }
    if( planillaUnificadaVO.getFechaPagoCalendario() != null ) {
      stm.setTimestampAtName( "fechaPagoCalendario", CalendarConverter.getSqlTimestampFromCalendar( planillaUnificadaVO.getFechaPagoCalendario() ) );
    } else {
      stm.setNullAtName("fechaPagoCalendario", Types.TIMESTAMP );
    }
    if( planillaUnificadaVO.getIdSoiOperadorPila() != null ) {
      stm.setIntAtName( "idSoiOperadorPila", planillaUnificadaVO.getIdSoiOperadorPila() );
    } else {
      stm.setNullAtName("idSoiOperadorPila", Types.NUMERIC );
    }
    if( planillaUnificadaVO.getNumeroPlanilla() != null ) {
      stm.setStringAtName( "numeroPlanilla", planillaUnificadaVO.getNumeroPlanilla().toUpperCase() );
    } else {
      stm.setNullAtName("numeroPlanilla", Types.VARCHAR );
    }
    // If the key is null, NULL is bound, and the WHERE comparison with NULL matches no row, so the
    // update changes nothing.
    if( planillaUnificadaVO.getIdSoiPlanillaUnificada() != null ) {
      stm.setLongAtName( "idSoiPlanillaUnificada", planillaUnificadaVO.getIdSoiPlanillaUnificada() );
    } else {
      stm.setNullAtName("idSoiPlanillaUnificada", Types.NUMERIC );
    }
  }

  /**
   * Binds only the key. The getter's value is unboxed without a null check, so the VO passed to
   * findByPk must carry an id.
   */
  private void bindSelectStatementValues(PreparedStatement ps, PlanillaUnificadaVO planillaUnificadaVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;
    stm.setLongAtName( "idSoiPlanillaUnificada", planillaUnificadaVO.getIdSoiPlanillaUnificada() );
  }

  /**
   * Copies one result row into the VO by column alias. String, decimal and timestamp columns are
   * set only when non-null, so a NULL column leaves that field as the VO already had it; findByPk
   * passes a new VO, so such fields stay as its constructor left them.
   */
  private void buildVOForSelects(ResultSet rst, PlanillaUnificadaVO planillaUnificadaVO) throws SQLException {
        // getInt returns 0 for a SQL NULL, so wasNull is checked to keep a null VIGENTE as null.
        // The same holds for formaElaboracion, idEstado and idSoiOperadorPila. The id read with
        // getLong is the key and is never NULL.
        planillaUnificadaVO.setVigente( rst.getInt( "vigente" ) );
        if( rst.wasNull() ) { planillaUnificadaVO.setVigente( null ); }
    // getString is called twice for each column, once for the test and once for the value; the
    // cursor stays on the same row, so both calls return the same value.
    if( rst.getString( "ipModificacion" ) != null ) {
      planillaUnificadaVO.setIpModificacion( rst.getString( "ipModificacion" ) );
    }
    if( rst.getTimestamp( "fechaModificacion" ) != null ) {
      planillaUnificadaVO.setFechaModificacion( CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp( "fechaModificacion" ) ) );
    }
    if( rst.getString( "usuarioModificacion" ) != null ) {
      planillaUnificadaVO.setUsuarioModificacion( rst.getString( "usuarioModificacion" ) );
    }
    if( rst.getString( "ipCreacion" ) != null ) {
      planillaUnificadaVO.setIpCreacion( rst.getString( "ipCreacion" ) );
    }
    if( rst.getTimestamp( "fechaCreacion" ) != null ) {
      planillaUnificadaVO.setFechaCreacion( CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp( "fechaCreacion" ) ) );
    }
    if( rst.getString( "usuarioCreacion" ) != null ) {
      planillaUnificadaVO.setUsuarioCreacion( rst.getString( "usuarioCreacion" ) );
    }
    if( rst.getBigDecimal( "valorMora" ) != null ) {
      planillaUnificadaVO.setValorMora( rst.getBigDecimal( "valorMora" ) );
    }
    if( rst.getBigDecimal( "ivaComision" ) != null ) {
      planillaUnificadaVO.setIvaComision( rst.getBigDecimal( "ivaComision" ) );
    }
    if( rst.getBigDecimal( "comision" ) != null ) {
      planillaUnificadaVO.setComision( rst.getBigDecimal( "comision" ) );
    }
        planillaUnificadaVO.setFormaElaboracion( rst.getInt( "formaElaboracion" ) );
        if( rst.wasNull() ) { planillaUnificadaVO.setFormaElaboracion( null ); }
        planillaUnificadaVO.setIdEstado( rst.getInt( "idEstado" ) );
        if( rst.wasNull() ) { planillaUnificadaVO.setIdEstado( null ); }
    if( rst.getString( "codigoOperadorPila" ) != null ) {
      planillaUnificadaVO.setCodigoOperadorPila( rst.getString( "codigoOperadorPila" ) );
    }
    if( rst.getBigDecimal( "valorTotal" ) != null ) {
      planillaUnificadaVO.setValorTotal( rst.getBigDecimal( "valorTotal" ) );
    }
    if( rst.getTimestamp( "fechaPagoEfectiva" ) != null ) {
      planillaUnificadaVO.setFechaPagoEfectiva( CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp( "fechaPagoEfectiva" ) ) );
    }
    if( rst.getTimestamp( "fechaPagoCalendario" ) != null ) {
      planillaUnificadaVO.setFechaPagoCalendario( CalendarConverter.getCalendarFromSqlTimestamp( rst.getTimestamp( "fechaPagoCalendario" ) ) );
    }
        planillaUnificadaVO.setIdSoiOperadorPila( rst.getInt( "idSoiOperadorPila" ) );
        if( rst.wasNull() ) { planillaUnificadaVO.setIdSoiOperadorPila( null ); }
    if( rst.getString( "numeroPlanilla" ) != null ) {
      planillaUnificadaVO.setNumeroPlanilla( rst.getString( "numeroPlanilla" ) );
    }
        // The key is set without a check, because the row was found by matching on it.
        planillaUnificadaVO.setIdSoiPlanillaUnificada( rst.getLong( "idSoiPlanillaUnificada" ) );
  }

  /**
   * Inserts one row and returns the same VO with its new key filled in when the driver returns
   * one. The other fields are not read back, so strings the binder upper-cased keep their original
   * case in the returned object.
   */
  public PlanillaUnificadaVO insertar(PlanillaUnificadaVO planillaUnificadaVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    try {
      Connection conn = getConnection();
	  // Naming the key column asks the driver to return ID_SOI_PLANILLA_UNIFICADA as a generated
	  // key; this is how the value produced by NEXTVAL reaches the caller.
	  ps = conn.prepareStatement( SQL_INS, new String[]{"ID_SOI_PLANILLA_UNIFICADA"} );
      bindInsertStatementValues( ps, planillaUnificadaVO );
      ps.executeUpdate();
	  rst = ps.getGeneratedKeys();
	  // If the generated-key result set is empty, the VO keeps whatever id it had before the call.
	  if( rst.next() ) {
	    planillaUnificadaVO.setIdSoiPlanillaUnificada( rst.getLong( 1 ) );
	  }
      // Logged only after the insert succeeds, so the VO's text here includes the new key when one
      // was set.
      logger.debug( "[OraclePlanillaUnificadaDAO.insertar(PlanillaUnificadaVO)]" + "[" + SQL_INS + "]" + "[" + planillaUnificadaVO + "]" );
      return planillaUnificadaVO;
    } catch( SQLException se ) {
      logger.error( "[ERROR]" + "[OraclePlanillaUnificadaDAO.insertar(PlanillaUnificadaVO)]" + "[" + SQL_INS + "]" + "[" + planillaUnificadaVO + "]", se );
      // Only SQLException is caught here. A runtime exception from binding, such as a
      // ClassCastException or NullPointerException, passes through unwrapped after the finally
      // block closes what was opened.
      throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
    } finally {
	  // The result set is closed before its statement, and a failure in either close is only
	  // logged, so it cannot replace the returned value or an exception already being thrown.
	  if (rst != null) {
	    try {
          rst.close();
        } catch( SQLException se ) {
          logger.warn( "Excepción al cerrar resultset: ", se );
        }
      }
      if (ps != null) {
        try {
          ps.close();
        } catch( SQLException se ) {
          logger.warn( "Excepción al cerrar statement: ", se );
        }
      }
    }
  }

  /**
   * Inserts every VO in the collection through one statement using Oracle's own batching. Unlike
   * the single-row insertar, it reads no generated keys, so each VO keeps whatever id it had. A
   * null collection fails at size() with a NullPointerException, which is not wrapped.
   */
  public void insertar( Collection<PlanillaUnificadaVO> elementCollection ) throws ApplicationException {
    OraclePreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = (OraclePreparedStatement)conn.prepareStatement( SQL_INS, new String[]{"ID_SOI_PLANILLA_UNIFICADA"} );
      // Oracle's own batching is switched on with the batch size equal to the collection size, so
      // each executeUpdate in the loop only queues its row. The driver sends the rows when the
      // queue is full or when sendBatch is called. An empty collection uses a batch size of one
      // and queues nothing.
      ps.setExecuteBatch( Math.max( 1, elementCollection.size() ) );
      // The same statement is rebound for each VO, and every placeholder is set on each pass, so
      // no value carries over from the previous row.
      for( PlanillaUnificadaVO planillaUnificadaVO : elementCollection ) {
        bindInsertStatementValues( ps, planillaUnificadaVO );
        logger.debug( "[OraclePlanillaUnificadaDAO.insertar(Collection<PlanillaUnificadaVO>)]" + "[" + SQL_INS + "]" + "[" + planillaUnificadaVO + "]" );
        ps.executeUpdate();
      }
      // Sends any rows still queued, so every row has been sent before the statement is closed.
      ps.sendBatch();
    } catch( SQLException se ) {
      // Unlike the other methods, the failure is not logged before it is wrapped; the SQL and the
      // VOs appear only in the debug lines written before each row.
      throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch( SQLException se ) {
          logger.warn( "Excepción al cerrar statement: ", se );
        }
      }
    }
  }

  /**
   * Runs the update and returns the VO it was given, unchanged. The row count from executeUpdate
   * is not checked, so a key that matches no row returns normally with nothing written.
   */
  public PlanillaUnificadaVO updateByPK(PlanillaUnificadaVO planillaUnificadaVO) throws ApplicationException {
    PreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement( SQL_UPD_BY_PK );
      bindUpdateStatementValues( ps, planillaUnificadaVO );
      ps.executeUpdate();
      logger.debug( "[OraclePlanillaUnificadaDAO.updateByPK(PlanillaUnificadaVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + planillaUnificadaVO + "]" );
      return planillaUnificadaVO;
    } catch( SQLException se ) {
      logger.error( "[ERROR]" + "[OraclePlanillaUnificadaDAO.updateByPK(PlanillaUnificadaVO)]" + "[" + SQL_UPD_BY_PK + "]" + "[" + planillaUnificadaVO + "]", se );
      throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch( SQLException se ) {
          logger.warn( "Excepción al cerrar statement: ", se );
        }
      }
    }
  }

  /**
   * Looks up one row by the argument's id and returns a new VO built from it, or null when no row
   * has that key. The argument only carries the key and is not modified.
   */
  public PlanillaUnificadaVO findByPk(PlanillaUnificadaVO planillaUnificadaVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    PlanillaUnificadaVO planillaUnificadaVOFound = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement( SQL_SEL_BY_PK );
      bindSelectStatementValues( ps, planillaUnificadaVO );
      rst = ps.executeQuery();
      // Only the first row is read; any further rows are ignored.
      if( rst.next() ) {
        planillaUnificadaVOFound = new PlanillaUnificadaVO();
        buildVOForSelects( rst, planillaUnificadaVOFound );
      }
      logger.debug( "[OraclePlanillaUnificadaDAO.findByPk(PlanillaUnificadaVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + planillaUnificadaVO + "]" );
      return planillaUnificadaVOFound;
    } catch( SQLException se ) {
      logger.error( "[ERROR]" + "[OraclePlanillaUnificadaDAO.findByPk(PlanillaUnificadaVO)]" + "[" + SQL_SEL_BY_PK + "]" + "[" + planillaUnificadaVO + "]", se );
      throw new SystemException( SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se );
    } finally {
      if (rst != null) {
        try {
          rst.close();
        } catch( SQLException se ) {
          logger.warn( se );
        }
      }
      if (ps != null) {
        try {
          ps.close();
        } catch( SQLException se ) {
          logger.warn( se );
        }
      }
    }
  }

}
