/*
 * Reads and writes rows of the TMP_PLANILLA table through Oracle named binds on the connection
 * handed to the constructor. insertar does not generate a key: idTmpPlanilla must already be on
 * the VO, and obtenerSecuencia is the method here that draws one from SEQ_TMP_PLANILLA. insertar
 * binds every VO property through bindInsertStatementValues. updateByPK rewrites all columns for
 * that key through bindUpdateStatementValues, and findByPk reads one row back into a fresh VO with
 * buildVOForSelects. Two narrower updates change only the two planilla numbers or load flat-file
 * bytes into ARCHIVO_PLANO_BLOB. Each method closes its own statement but leaves the shared
 * connection open, and wraps database failures in SystemException.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.TmpPlanillaVO;
import com.raltetix.common.converters.CalendarConverter;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * DAO TmpPlanilla
 * 
 */
public class OracleTmpPlanillaDAO extends CommonDAO {

  /**
   * Logger keyed by class name; debug lines echo the SQL text and the VO's toString, and error
   * lines add the SQLException, so a failing row's values can be found in the log.
   */
  private static final Logger logger = Logger.getLogger(OracleTmpPlanillaDAO.class.getName());

  /**
   * Columns and named placeholders are paired by position, so a new column must be added to both
   * lists and bound by name in bindInsertStatementValues. FECHA_CREACION is filled by the database
   * with sysdate rather than by a bind. ARCHIVO_PLANO_BLOB is not in the list, so it is left to
   * the table's default until ingresarArchivoPlano writes it.
   */
  private static final String SQL_INS = "INSERT INTO TMP_PLANILLA (ACEPTA_PYMES,CALCULAR_MORA,FECHA_CREACION, CONFIRMACION_RETROACTIVOS, CONFIRMACION_REFERIDA, CODIGO_TP_PLANILLA_REF, ID_SOI_TP_PLANILLA_REF, GUARDADA_COMPLETAMENTE, CANTIDAD_COTIZANTE, ARCHIVO_PLANO, PERIODO_OTROS_VAL, PERIODO_SALUD_VAL, ID_FILIAL_VAL, NOMBRE_FILIAL_VAL, CODIGO_FILIAL_VAL, VALOR_MORA, TASA_MORA, DIAS_MORA, CODIGO_ADMRA_CCF, ID_SOI_ADMRA_CCF, IVA_COMISION, COMISION, ID_FILIAL, FORMA_ELABORACION, ID_ESTADO, CODIGO_OPERADOR_PILA, NUMERO_EMPLEADOS, FECHA_PLANILLA_REFERIDA, NUMERO_PLANILLA_REFERIDA, CODIGO_ADMRA_ARP, ID_SOI_ADMRA_ARP, CODIGO_TP_PLANILLA, NOMBRE_FILIAL, CODIGO_FILIAL, VALOR_TOTAL, FECHA_PAGO_EFECTIVA, FECHA_PAGO_CALENDARIO, ID_SOI_OPERADOR_PILA, ID_SOI_TP_PLANILLA, MODALIDAD, PERIODO_OTROS, PERIODO_SALUD, NUMERO_ELECTRONICA, NUMERO_ASISTIDA, SECUENCIA, ID_TMP_PLANILLA) VALUES (:aceptaPymes,:calcularMora,sysdate, :confirmacionRetroactivos, :confirmacionReferida, :codigoTpPlanillaRef, :idSoiTpPlanillaRef, :guardadaCompletamente, :cantidadCotizante, :archivoPlano, :periodoOtrosVal, :periodoSaludVal, :idFilialVal, :nombreFilialVal, :codigoFilialVal, :valorMora, :tasaMora, :diasMora, :codigoAdmraCcf, :idSoiAdmraCcf, :ivaComision, :comision, :idFilial, :formaElaboracion, :idEstado, :codigoOperadorPila, :numeroEmpleados, :fechaPlanillaReferida, :numeroPlanillaReferida, :codigoAdmraArp, :idSoiAdmraArp, :codigoTpPlanilla, :nombreFilial, :codigoFilial, :valorTotal, :fechaPagoEfectiva, :fechaPagoCalendario, :idSoiOperadorPila, :idSoiTpPlanilla, :modalidad, :periodoOtros, :periodoSalud, :numeroElectronica, :numeroAsistida, :secuencia, :idTmpPlanilla)";

  /**
   * Sets every column of the insert except FECHA_CREACION, so the creation date survives updates,
   * and uses idTmpPlanilla only in the WHERE clause. A property left null on the VO overwrites its
   * column with NULL, so the VO passed in must be fully loaded, for example one returned by
   * findByPk.
   */
  private static final String SQL_UPD_BY_PK = "UPDATE TMP_PLANILLA SET ACEPTA_PYMES = :aceptaPymes, CALCULAR_MORA = :calcularMora, CONFIRMACION_RETROACTIVOS = :confirmacionRetroactivos, CONFIRMACION_REFERIDA = :confirmacionReferida, CODIGO_TP_PLANILLA_REF = :codigoTpPlanillaRef, ID_SOI_TP_PLANILLA_REF = :idSoiTpPlanillaRef, GUARDADA_COMPLETAMENTE = :guardadaCompletamente, CANTIDAD_COTIZANTE = :cantidadCotizante, ARCHIVO_PLANO = :archivoPlano, PERIODO_OTROS_VAL = :periodoOtrosVal, PERIODO_SALUD_VAL = :periodoSaludVal, ID_FILIAL_VAL = :idFilialVal, NOMBRE_FILIAL_VAL = :nombreFilialVal, CODIGO_FILIAL_VAL = :codigoFilialVal, VALOR_MORA = :valorMora, TASA_MORA = :tasaMora, DIAS_MORA = :diasMora, CODIGO_ADMRA_CCF = :codigoAdmraCcf, ID_SOI_ADMRA_CCF = :idSoiAdmraCcf, IVA_COMISION = :ivaComision, COMISION = :comision, ID_FILIAL = :idFilial, FORMA_ELABORACION = :formaElaboracion, ID_ESTADO = :idEstado, CODIGO_OPERADOR_PILA = :codigoOperadorPila, NUMERO_EMPLEADOS = :numeroEmpleados, FECHA_PLANILLA_REFERIDA = :fechaPlanillaReferida, NUMERO_PLANILLA_REFERIDA = :numeroPlanillaReferida, CODIGO_ADMRA_ARP = :codigoAdmraArp, ID_SOI_ADMRA_ARP = :idSoiAdmraArp, CODIGO_TP_PLANILLA = :codigoTpPlanilla, NOMBRE_FILIAL = :nombreFilial, CODIGO_FILIAL = :codigoFilial, VALOR_TOTAL = :valorTotal, FECHA_PAGO_EFECTIVA = :fechaPagoEfectiva, FECHA_PAGO_CALENDARIO = :fechaPagoCalendario, ID_SOI_OPERADOR_PILA = :idSoiOperadorPila, ID_SOI_TP_PLANILLA = :idSoiTpPlanilla, MODALIDAD = :modalidad, PERIODO_OTROS = :periodoOtros, PERIODO_SALUD = :periodoSalud, NUMERO_ELECTRONICA = :numeroElectronica, NUMERO_ASISTIDA = :numeroAsistida, SECUENCIA = :secuencia"
          + " WHERE ID_TMP_PLANILLA = :idTmpPlanilla";

  /**
   * Each column is aliased to the VO property name that buildVOForSelects reads by label, so
   * renaming an alias breaks that mapping. Neither FECHA_CREACION nor ARCHIVO_PLANO_BLOB comes
   * back from this query.
   */
  private static final String SQL_SEL_BY_PK = "SELECT TMP_PLANILLA.ACEPTA_PYMES aceptaPymes, TMP_PLANILLA.CALCULAR_MORA calcularMora,TMP_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, TMP_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, TMP_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, TMP_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, TMP_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, TMP_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, TMP_PLANILLA.ARCHIVO_PLANO archivoPlano, TMP_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, TMP_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, TMP_PLANILLA.ID_FILIAL_VAL idFilialVal, TMP_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, TMP_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, TMP_PLANILLA.VALOR_MORA valorMora, TMP_PLANILLA.TASA_MORA tasaMora, TMP_PLANILLA.DIAS_MORA diasMora, TMP_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, TMP_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, TMP_PLANILLA.IVA_COMISION ivaComision, TMP_PLANILLA.COMISION comision, TMP_PLANILLA.ID_FILIAL idFilial, TMP_PLANILLA.FORMA_ELABORACION formaElaboracion, TMP_PLANILLA.ID_ESTADO idEstado, TMP_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, TMP_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, TMP_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, TMP_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, TMP_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, TMP_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, TMP_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, TMP_PLANILLA.NOMBRE_FILIAL nombreFilial, TMP_PLANILLA.CODIGO_FILIAL codigoFilial, TMP_PLANILLA.VALOR_TOTAL valorTotal, TMP_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, TMP_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, TMP_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, TMP_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, TMP_PLANILLA.MODALIDAD modalidad, TMP_PLANILLA.PERIODO_OTROS periodoOtros, TMP_PLANILLA.PERIODO_SALUD periodoSalud, TMP_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, TMP_PLANILLA.NUMERO_ASISTIDA numeroAsistida, TMP_PLANILLA.SECUENCIA secuencia, TMP_PLANILLA.ID_TMP_PLANILLA idTmpPlanilla FROM TMP_PLANILLA"
          + " WHERE TMP_PLANILLA.ID_TMP_PLANILLA = :idTmpPlanilla ";

  /**
   * Touches only the two planilla numbers. Its key placeholder is named idSoiPlanilla although it
   * filters on ID_TMP_PLANILLA, and bindUpdateStatementValuesSoloNumeroDePlanilla binds the VO's
   * idTmpPlanilla under that name.
   */
  private static final String SQL_UPD_BY_PK_NUMERO_PLANILLA = "UPDATE TMP_PLANILLA SET NUMERO_ELECTRONICA = :numeroElectronica, NUMERO_ASISTIDA = :numeroAsistida WHERE ID_TMP_PLANILLA = :idSoiPlanilla";

  /**
   * Obtiene la secuencia de TMP_PLANILLA
   */
  private static final String SQL_SECUENCIA = "SELECT SEQ_TMP_PLANILLA.nextval as idTmpPlanilla FROM DUAL";

  /**
   * Uses positional ? markers, unlike the named binds above, so ingresarArchivoPlano binds it by
   * index: 1 is the byte stream and 2 the key. The static builder is only read, through toString
   * and when appended into log messages.
   */
  private static final StringBuilder SQL_UPDATE_ARCHIVO = new StringBuilder().append(" UPDATE TMP_PLANILLA SET ARCHIVO_PLANO_BLOB =? ")
      .append(" WHERE ID_TMP_PLANILLA = ?");

  /**
   * Constructor
   */
  public OracleTmpPlanillaDAO(Connection conn) {
    // The connection is kept by CommonDAO and fetched again by each method through getConnection.
    // No method here closes or commits it, so transaction control stays with whoever supplied it.
    super(conn);
  }

  /**
   * Binds every named parameter of SQL_INS from the VO. Each property follows one pattern: a
   * non-null value goes through the setter matching its Java type, and a null one through
   * setNullAtName with the column's SQL type family (NUMERIC, VARCHAR or TIMESTAMP). Every
   * placeholder is therefore bound on every call, and a null property never leaves a bind unset.
   */
  private void bindInsertStatementValues(PreparedStatement ps, TmpPlanillaVO tmpPlanillaVO) throws SQLException {

    // The cast requires a statement from the Oracle JDBC driver, because the *AtName setters exist
    // only on OraclePreparedStatement; any other PreparedStatement implementation fails here with
    // ClassCastException.
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    // setIntAtName and setLongAtName take primitives, so the null check before each of them keeps
    // a null Integer or Long from unboxing into a NullPointerException.
    if (tmpPlanillaVO.getAceptaPymes() != null) {
      stm.setIntAtName("aceptaPymes", tmpPlanillaVO.getAceptaPymes());
    } else {
      stm.setNullAtName("aceptaPymes", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCalcularMora() != null) {
      stm.setIntAtName("calcularMora", tmpPlanillaVO.getCalcularMora());
    } else {
      stm.setNullAtName("calcularMora", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getConfirmacionRetroactivos() != null) {
      stm.setIntAtName("confirmacionRetroactivos", tmpPlanillaVO.getConfirmacionRetroactivos());
    } else {
      stm.setNullAtName("confirmacionRetroactivos", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getConfirmacionReferida() != null) {
      stm.setIntAtName("confirmacionReferida", tmpPlanillaVO.getConfirmacionReferida());
    } else {
      stm.setNullAtName("confirmacionReferida", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCodigoTpPlanillaRef() != null) {
      // Code and text fields are uppercased with the JVM's default locale before binding, so a
      // codigoTpPlanillaRef of "e" is stored as "E", and findByPk later returns it in that stored
      // uppercase form.
      stm.setStringAtName("codigoTpPlanillaRef", tmpPlanillaVO.getCodigoTpPlanillaRef().toUpperCase());
    } else {
      stm.setNullAtName("codigoTpPlanillaRef", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getIdSoiTpPlanillaRef() != null) {
      stm.setIntAtName("idSoiTpPlanillaRef", tmpPlanillaVO.getIdSoiTpPlanillaRef());
    } else {
      stm.setNullAtName("idSoiTpPlanillaRef", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getGuardadaCompletamente() != null) {
      stm.setIntAtName("guardadaCompletamente", tmpPlanillaVO.getGuardadaCompletamente());
    } else {
      stm.setNullAtName("guardadaCompletamente", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCantidadCotizante() != null) {
      stm.setLongAtName("cantidadCotizante", tmpPlanillaVO.getCantidadCotizante());
    } else {
      stm.setNullAtName("cantidadCotizante", Types.NUMERIC);
    }

    // archivoPlano is the one string here bound exactly as given, without toUpperCase, so its case
    // is kept in ARCHIVO_PLANO.
    if (tmpPlanillaVO.getArchivoPlano() != null) {
      stm.setStringAtName("archivoPlano", tmpPlanillaVO.getArchivoPlano());
    } else {
      stm.setNullAtName("archivoPlano", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getPeriodoOtrosVal() != null) {
      // Calendar properties are turned into java.sql.Timestamp values by CalendarConverter;
      // buildVOForSelects applies the reverse conversion when reading them back.
      stm.setTimestampAtName("periodoOtrosVal", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getPeriodoOtrosVal()));
    } else {
      stm.setNullAtName("periodoOtrosVal", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getPeriodoSaludVal() != null) {
      stm.setTimestampAtName("periodoSaludVal", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getPeriodoSaludVal()));
    } else {
      stm.setNullAtName("periodoSaludVal", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getIdFilialVal() != null) {
      stm.setLongAtName("idFilialVal", tmpPlanillaVO.getIdFilialVal());
    } else {
      stm.setNullAtName("idFilialVal", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getNombreFilialVal() != null) {
      stm.setStringAtName("nombreFilialVal", tmpPlanillaVO.getNombreFilialVal().toUpperCase());
    } else {
      stm.setNullAtName("nombreFilialVal", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getCodigoFilialVal() != null) {
      stm.setStringAtName("codigoFilialVal", tmpPlanillaVO.getCodigoFilialVal().toUpperCase());
    } else {
      stm.setNullAtName("codigoFilialVal", Types.VARCHAR);
    }

    // Money and rate fields are bound as BigDecimal, so the value and scale supplied reach the
    // NUMERIC column without passing through a double.
    if (tmpPlanillaVO.getValorMora() != null) {
      stm.setBigDecimalAtName("valorMora", tmpPlanillaVO.getValorMora());
    } else {
      stm.setNullAtName("valorMora", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getTasaMora() != null) {
      stm.setBigDecimalAtName("tasaMora", tmpPlanillaVO.getTasaMora());
    } else {
      stm.setNullAtName("tasaMora", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getDiasMora() != null) {
      stm.setLongAtName("diasMora", tmpPlanillaVO.getDiasMora());
    } else {
      stm.setNullAtName("diasMora", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCodigoAdmraCcf() != null) {
      stm.setStringAtName("codigoAdmraCcf", tmpPlanillaVO.getCodigoAdmraCcf().toUpperCase());
    } else {
      stm.setNullAtName("codigoAdmraCcf", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getIdSoiAdmraCcf() != null) {
      stm.setIntAtName("idSoiAdmraCcf", tmpPlanillaVO.getIdSoiAdmraCcf());
    } else {
      stm.setNullAtName("idSoiAdmraCcf", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getIvaComision() != null) {
      stm.setBigDecimalAtName("ivaComision", tmpPlanillaVO.getIvaComision());
    } else {
      stm.setNullAtName("ivaComision", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getComision() != null) {
      stm.setBigDecimalAtName("comision", tmpPlanillaVO.getComision());
    } else {
      stm.setNullAtName("comision", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getIdFilial() != null) {
      stm.setLongAtName("idFilial", tmpPlanillaVO.getIdFilial());
    } else {
      stm.setNullAtName("idFilial", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getFormaElaboracion() != null) {
      stm.setIntAtName("formaElaboracion", tmpPlanillaVO.getFormaElaboracion());
    } else {
      stm.setNullAtName("formaElaboracion", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getIdEstado() != null) {
      stm.setIntAtName("idEstado", tmpPlanillaVO.getIdEstado());
    } else {
      stm.setNullAtName("idEstado", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCodigoOperadorPila() != null) {
      stm.setStringAtName("codigoOperadorPila", tmpPlanillaVO.getCodigoOperadorPila().toUpperCase());
    } else {
      stm.setNullAtName("codigoOperadorPila", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getNumeroEmpleados() != null) {
      stm.setLongAtName("numeroEmpleados", tmpPlanillaVO.getNumeroEmpleados());
    } else {
      stm.setNullAtName("numeroEmpleados", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getFechaPlanillaReferida() != null) {
      stm.setTimestampAtName("fechaPlanillaReferida", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getFechaPlanillaReferida()));
    } else {
      stm.setNullAtName("fechaPlanillaReferida", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getNumeroPlanillaReferida() != null) {
      stm.setStringAtName("numeroPlanillaReferida", tmpPlanillaVO.getNumeroPlanillaReferida().toUpperCase());
    } else {
      stm.setNullAtName("numeroPlanillaReferida", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getCodigoAdmraArp() != null) {
      stm.setStringAtName("codigoAdmraArp", tmpPlanillaVO.getCodigoAdmraArp().toUpperCase());
    } else {
      stm.setNullAtName("codigoAdmraArp", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getIdSoiAdmraArp() != null) {
      stm.setIntAtName("idSoiAdmraArp", tmpPlanillaVO.getIdSoiAdmraArp());
    } else {
      stm.setNullAtName("idSoiAdmraArp", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCodigoTpPlanilla() != null) {
      stm.setStringAtName("codigoTpPlanilla", tmpPlanillaVO.getCodigoTpPlanilla().toUpperCase());
    } else {
      stm.setNullAtName("codigoTpPlanilla", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getNombreFilial() != null) {
      stm.setStringAtName("nombreFilial", tmpPlanillaVO.getNombreFilial().toUpperCase());
    } else {
      stm.setNullAtName("nombreFilial", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getCodigoFilial() != null) {
      stm.setStringAtName("codigoFilial", tmpPlanillaVO.getCodigoFilial().toUpperCase());
    } else {
      stm.setNullAtName("codigoFilial", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getValorTotal() != null) {
      stm.setBigDecimalAtName("valorTotal", tmpPlanillaVO.getValorTotal());
    } else {
      stm.setNullAtName("valorTotal", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getFechaPagoEfectiva() != null) {
      stm.setTimestampAtName("fechaPagoEfectiva", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getFechaPagoEfectiva()));
    } else {
      stm.setNullAtName("fechaPagoEfectiva", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getFechaPagoCalendario() != null) {
      stm.setTimestampAtName("fechaPagoCalendario", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getFechaPagoCalendario()));
    } else {
      stm.setNullAtName("fechaPagoCalendario", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getIdSoiOperadorPila() != null) {
      stm.setIntAtName("idSoiOperadorPila", tmpPlanillaVO.getIdSoiOperadorPila());
    } else {
      stm.setNullAtName("idSoiOperadorPila", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getIdSoiTpPlanilla() != null) {
      stm.setIntAtName("idSoiTpPlanilla", tmpPlanillaVO.getIdSoiTpPlanilla());
    } else {
      stm.setNullAtName("idSoiTpPlanilla", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getModalidad() != null) {
      stm.setIntAtName("modalidad", tmpPlanillaVO.getModalidad());
    } else {
      stm.setNullAtName("modalidad", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getPeriodoOtros() != null) {
      stm.setTimestampAtName("periodoOtros", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getPeriodoOtros()));
    } else {
      stm.setNullAtName("periodoOtros", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getPeriodoSalud() != null) {
      stm.setTimestampAtName("periodoSalud", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getPeriodoSalud()));
    } else {
      stm.setNullAtName("periodoSalud", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getNumeroElectronica() != null) {
      stm.setStringAtName("numeroElectronica", tmpPlanillaVO.getNumeroElectronica().toUpperCase());
    } else {
      stm.setNullAtName("numeroElectronica", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getNumeroAsistida() != null) {
      stm.setStringAtName("numeroAsistida", tmpPlanillaVO.getNumeroAsistida().toUpperCase());
    } else {
      stm.setNullAtName("numeroAsistida", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getSecuencia() != null) {
      stm.setIntAtName("secuencia", tmpPlanillaVO.getSecuencia());
    } else {
      stm.setNullAtName("secuencia", Types.NUMERIC);
    }

    // The key is bound like any other column, so a VO without idTmpPlanilla is sent with a NULL
    // key. obtenerSecuencia is where a value can be drawn first.
    if (tmpPlanillaVO.getIdTmpPlanilla() != null) {
      stm.setLongAtName("idTmpPlanilla", tmpPlanillaVO.getIdTmpPlanilla());
    } else {
      stm.setNullAtName("idTmpPlanilla", Types.NUMERIC);
    }

  }

  /**
   * Binds the same names as the insert binder, with the same uppercasing and null handling,
   * because SQL_UPD_BY_PK uses the identical placeholder set. The two methods must be kept in step
   * when a column is added or its type changes.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, TmpPlanillaVO tmpPlanillaVO) throws SQLException {

    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    if (tmpPlanillaVO.getAceptaPymes() != null) {
      stm.setIntAtName("aceptaPymes", tmpPlanillaVO.getAceptaPymes());
    } else {
      stm.setNullAtName("aceptaPymes", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCalcularMora() != null) {
      stm.setIntAtName("calcularMora", tmpPlanillaVO.getCalcularMora());
    } else {
      stm.setNullAtName("calcularMora", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getConfirmacionRetroactivos() != null) {
      stm.setIntAtName("confirmacionRetroactivos", tmpPlanillaVO.getConfirmacionRetroactivos());
    } else {
      stm.setNullAtName("confirmacionRetroactivos", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getConfirmacionReferida() != null) {
      stm.setIntAtName("confirmacionReferida", tmpPlanillaVO.getConfirmacionReferida());
    } else {
      stm.setNullAtName("confirmacionReferida", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCodigoTpPlanillaRef() != null) {
      stm.setStringAtName("codigoTpPlanillaRef", tmpPlanillaVO.getCodigoTpPlanillaRef().toUpperCase());
    } else {
      stm.setNullAtName("codigoTpPlanillaRef", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getIdSoiTpPlanillaRef() != null) {
      stm.setIntAtName("idSoiTpPlanillaRef", tmpPlanillaVO.getIdSoiTpPlanillaRef());
    } else {
      stm.setNullAtName("idSoiTpPlanillaRef", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getGuardadaCompletamente() != null) {
      stm.setIntAtName("guardadaCompletamente", tmpPlanillaVO.getGuardadaCompletamente());
    } else {
      stm.setNullAtName("guardadaCompletamente", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCantidadCotizante() != null) {
      stm.setLongAtName("cantidadCotizante", tmpPlanillaVO.getCantidadCotizante());
    } else {
      stm.setNullAtName("cantidadCotizante", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getArchivoPlano() != null) {
      stm.setStringAtName("archivoPlano", tmpPlanillaVO.getArchivoPlano());
    } else {
      stm.setNullAtName("archivoPlano", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getPeriodoOtrosVal() != null) {
      stm.setTimestampAtName("periodoOtrosVal", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getPeriodoOtrosVal()));
    } else {
      stm.setNullAtName("periodoOtrosVal", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getPeriodoSaludVal() != null) {
      stm.setTimestampAtName("periodoSaludVal", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getPeriodoSaludVal()));
    } else {
      stm.setNullAtName("periodoSaludVal", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getIdFilialVal() != null) {
      stm.setLongAtName("idFilialVal", tmpPlanillaVO.getIdFilialVal());
    } else {
      stm.setNullAtName("idFilialVal", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getNombreFilialVal() != null) {
      stm.setStringAtName("nombreFilialVal", tmpPlanillaVO.getNombreFilialVal().toUpperCase());
    } else {
      stm.setNullAtName("nombreFilialVal", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getCodigoFilialVal() != null) {
      stm.setStringAtName("codigoFilialVal", tmpPlanillaVO.getCodigoFilialVal().toUpperCase());
    } else {
      stm.setNullAtName("codigoFilialVal", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getValorMora() != null) {
      stm.setBigDecimalAtName("valorMora", tmpPlanillaVO.getValorMora());
    } else {
      stm.setNullAtName("valorMora", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getTasaMora() != null) {
      stm.setBigDecimalAtName("tasaMora", tmpPlanillaVO.getTasaMora());
    } else {
      stm.setNullAtName("tasaMora", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getDiasMora() != null) {
      stm.setLongAtName("diasMora", tmpPlanillaVO.getDiasMora());
    } else {
      stm.setNullAtName("diasMora", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCodigoAdmraCcf() != null) {
      stm.setStringAtName("codigoAdmraCcf", tmpPlanillaVO.getCodigoAdmraCcf().toUpperCase());
    } else {
      stm.setNullAtName("codigoAdmraCcf", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getIdSoiAdmraCcf() != null) {
      stm.setIntAtName("idSoiAdmraCcf", tmpPlanillaVO.getIdSoiAdmraCcf());
    } else {
      stm.setNullAtName("idSoiAdmraCcf", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getIvaComision() != null) {
      stm.setBigDecimalAtName("ivaComision", tmpPlanillaVO.getIvaComision());
    } else {
      stm.setNullAtName("ivaComision", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getComision() != null) {
      stm.setBigDecimalAtName("comision", tmpPlanillaVO.getComision());
    } else {
      stm.setNullAtName("comision", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getIdFilial() != null) {
      stm.setLongAtName("idFilial", tmpPlanillaVO.getIdFilial());
    } else {
      stm.setNullAtName("idFilial", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getFormaElaboracion() != null) {
      stm.setIntAtName("formaElaboracion", tmpPlanillaVO.getFormaElaboracion());
    } else {
      stm.setNullAtName("formaElaboracion", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getIdEstado() != null) {
      stm.setIntAtName("idEstado", tmpPlanillaVO.getIdEstado());
    } else {
      stm.setNullAtName("idEstado", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCodigoOperadorPila() != null) {
      stm.setStringAtName("codigoOperadorPila", tmpPlanillaVO.getCodigoOperadorPila().toUpperCase());
    } else {
      stm.setNullAtName("codigoOperadorPila", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getNumeroEmpleados() != null) {
      stm.setLongAtName("numeroEmpleados", tmpPlanillaVO.getNumeroEmpleados());
    } else {
      stm.setNullAtName("numeroEmpleados", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getFechaPlanillaReferida() != null) {
      stm.setTimestampAtName("fechaPlanillaReferida", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getFechaPlanillaReferida()));
    } else {
      stm.setNullAtName("fechaPlanillaReferida", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getNumeroPlanillaReferida() != null) {
      stm.setStringAtName("numeroPlanillaReferida", tmpPlanillaVO.getNumeroPlanillaReferida().toUpperCase());
    } else {
      stm.setNullAtName("numeroPlanillaReferida", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getCodigoAdmraArp() != null) {
      stm.setStringAtName("codigoAdmraArp", tmpPlanillaVO.getCodigoAdmraArp().toUpperCase());
    } else {
      stm.setNullAtName("codigoAdmraArp", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getIdSoiAdmraArp() != null) {
      stm.setIntAtName("idSoiAdmraArp", tmpPlanillaVO.getIdSoiAdmraArp());
    } else {
      stm.setNullAtName("idSoiAdmraArp", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getCodigoTpPlanilla() != null) {
      stm.setStringAtName("codigoTpPlanilla", tmpPlanillaVO.getCodigoTpPlanilla().toUpperCase());
    } else {
      stm.setNullAtName("codigoTpPlanilla", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getNombreFilial() != null) {
      stm.setStringAtName("nombreFilial", tmpPlanillaVO.getNombreFilial().toUpperCase());
    } else {
      stm.setNullAtName("nombreFilial", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getCodigoFilial() != null) {
      stm.setStringAtName("codigoFilial", tmpPlanillaVO.getCodigoFilial().toUpperCase());
    } else {
      stm.setNullAtName("codigoFilial", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getValorTotal() != null) {
      stm.setBigDecimalAtName("valorTotal", tmpPlanillaVO.getValorTotal());
    } else {
      stm.setNullAtName("valorTotal", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getFechaPagoEfectiva() != null) {
      stm.setTimestampAtName("fechaPagoEfectiva", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getFechaPagoEfectiva()));
    } else {
      stm.setNullAtName("fechaPagoEfectiva", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getFechaPagoCalendario() != null) {
      stm.setTimestampAtName("fechaPagoCalendario", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getFechaPagoCalendario()));
    } else {
      stm.setNullAtName("fechaPagoCalendario", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getIdSoiOperadorPila() != null) {
      stm.setIntAtName("idSoiOperadorPila", tmpPlanillaVO.getIdSoiOperadorPila());
    } else {
      stm.setNullAtName("idSoiOperadorPila", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getIdSoiTpPlanilla() != null) {
      stm.setIntAtName("idSoiTpPlanilla", tmpPlanillaVO.getIdSoiTpPlanilla());
    } else {
      stm.setNullAtName("idSoiTpPlanilla", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getModalidad() != null) {
      stm.setIntAtName("modalidad", tmpPlanillaVO.getModalidad());
    } else {
      stm.setNullAtName("modalidad", Types.NUMERIC);
    }

    if (tmpPlanillaVO.getPeriodoOtros() != null) {
      stm.setTimestampAtName("periodoOtros", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getPeriodoOtros()));
    } else {
      stm.setNullAtName("periodoOtros", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getPeriodoSalud() != null) {
      stm.setTimestampAtName("periodoSalud", CalendarConverter.getSqlTimestampFromCalendar(tmpPlanillaVO.getPeriodoSalud()));
    } else {
      stm.setNullAtName("periodoSalud", Types.TIMESTAMP);
    }

    if (tmpPlanillaVO.getNumeroElectronica() != null) {
      stm.setStringAtName("numeroElectronica", tmpPlanillaVO.getNumeroElectronica().toUpperCase());
    } else {
      stm.setNullAtName("numeroElectronica", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getNumeroAsistida() != null) {
      stm.setStringAtName("numeroAsistida", tmpPlanillaVO.getNumeroAsistida().toUpperCase());
    } else {
      stm.setNullAtName("numeroAsistida", Types.VARCHAR);
    }

    if (tmpPlanillaVO.getSecuencia() != null) {
      stm.setIntAtName("secuencia", tmpPlanillaVO.getSecuencia());
    } else {
      stm.setNullAtName("secuencia", Types.NUMERIC);
    }

    // Here idTmpPlanilla feeds only the WHERE clause. If it is null, ID_TMP_PLANILLA = NULL
    // matches no row in SQL and executeUpdate changes nothing.
    if (tmpPlanillaVO.getIdTmpPlanilla() != null) {
      stm.setLongAtName("idTmpPlanilla", tmpPlanillaVO.getIdTmpPlanilla());
    } else {
      stm.setNullAtName("idTmpPlanilla", Types.NUMERIC);
    }

  }

  /**
   * Only the key is bound because SQL_SEL_BY_PK has a single placeholder.
   */
  private void bindSelectStatementValues(PreparedStatement ps, TmpPlanillaVO tmpPlanillaVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    // setLongAtName takes a primitive long, so a VO whose idTmpPlanilla is null throws
    // NullPointerException here. That exception is not a SQLException, so findByPk's catch does
    // not turn it into a SystemException.
    stm.setLongAtName("idTmpPlanilla", tmpPlanillaVO.getIdTmpPlanilla());

  }

  /**
   * Copies one result row into the given VO by column label, mixing two read styles. Columns read
   * with a bare getInt or getLong are always set, and a SQL NULL in them arrives as 0, since that
   * is what JDBC returns for a NULL numeric. Columns behind a getString, getTimestamp or
   * getBigDecimal null test are left untouched on NULL, so the VO keeps what it held, which is
   * null for a new TmpPlanillaVO.
   */
  private void buildVOForSelects(ResultSet rst, TmpPlanillaVO tmpPlanillaVO) throws SQLException {

    // A row with ACEPTA_PYMES NULL gives aceptaPymes 0, not null, so code reading this VO cannot
    // tell a NULL column from a stored 0 for the fields read this way.
    tmpPlanillaVO.setAceptaPymes(rst.getInt("aceptaPymes"));

    tmpPlanillaVO.setConfirmacionRetroactivos(rst.getInt("confirmacionRetroactivos"));

    tmpPlanillaVO.setConfirmacionReferida(rst.getInt("confirmacionReferida"));

    tmpPlanillaVO.setCalcularMora(rst.getInt("calcularMora"));

    // getString is called twice on the same column, once for the null test and once for the value.
    // Because reads are by label, their order need not follow the column order of the SELECT.
    if (rst.getString("codigoTpPlanillaRef") != null) {
      tmpPlanillaVO.setCodigoTpPlanillaRef((rst.getString("codigoTpPlanillaRef")));
    }

    tmpPlanillaVO.setIdSoiTpPlanillaRef(rst.getInt("idSoiTpPlanillaRef"));

    tmpPlanillaVO.setGuardadaCompletamente(rst.getInt("guardadaCompletamente"));

    tmpPlanillaVO.setCantidadCotizante(rst.getLong("cantidadCotizante"));

    if (rst.getString("archivoPlano") != null) {
      tmpPlanillaVO.setArchivoPlano((rst.getString("archivoPlano")));
    }

    if (rst.getTimestamp("periodoOtrosVal") != null) {
      tmpPlanillaVO.setPeriodoOtrosVal(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtrosVal")));
    }

    if (rst.getTimestamp("periodoSaludVal") != null) {
      tmpPlanillaVO.setPeriodoSaludVal(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSaludVal")));
    }

    // idFilialVal is tested with getBigDecimal first, and idFilial is handled the same way further
    // down. A NULL column therefore leaves the property null instead of becoming 0 as the
    // unguarded getLong reads do.
    if (rst.getBigDecimal("idFilialVal") != null) {
      tmpPlanillaVO.setIdFilialVal(rst.getLong("idFilialVal"));
    }

    if (rst.getString("nombreFilialVal") != null) {
      tmpPlanillaVO.setNombreFilialVal((rst.getString("nombreFilialVal")));
    }

    if (rst.getString("codigoFilialVal") != null) {
      tmpPlanillaVO.setCodigoFilialVal((rst.getString("codigoFilialVal")));
    }

    if (rst.getBigDecimal("valorMora") != null) {
      tmpPlanillaVO.setValorMora(rst.getBigDecimal("valorMora"));
    }

    if (rst.getBigDecimal("tasaMora") != null) {
      tmpPlanillaVO.setTasaMora(rst.getBigDecimal("tasaMora"));
    }

    // diasMora, like cantidadCotizante and numeroEmpleados, is read with a plain getLong and so
    // becomes 0 when the column is NULL.
    tmpPlanillaVO.setDiasMora(rst.getLong("diasMora"));

    if (rst.getString("codigoAdmraCcf") != null) {
      tmpPlanillaVO.setCodigoAdmraCcf((rst.getString("codigoAdmraCcf")));
    }

    tmpPlanillaVO.setIdSoiAdmraCcf(rst.getInt("idSoiAdmraCcf"));

    if (rst.getBigDecimal("ivaComision") != null) {
      tmpPlanillaVO.setIvaComision(rst.getBigDecimal("ivaComision"));
    }

    if (rst.getBigDecimal("comision") != null) {
      tmpPlanillaVO.setComision(rst.getBigDecimal("comision"));
    }

    if (rst.getBigDecimal("idFilial") != null) {
      tmpPlanillaVO.setIdFilial(rst.getLong("idFilial"));
    }

    tmpPlanillaVO.setFormaElaboracion(rst.getInt("formaElaboracion"));

    tmpPlanillaVO.setIdEstado(rst.getInt("idEstado"));

    if (rst.getString("codigoOperadorPila") != null) {
      tmpPlanillaVO.setCodigoOperadorPila((rst.getString("codigoOperadorPila")));
    }

    tmpPlanillaVO.setNumeroEmpleados(rst.getLong("numeroEmpleados"));

    if (rst.getTimestamp("fechaPlanillaReferida") != null) {
      tmpPlanillaVO.setFechaPlanillaReferida(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPlanillaReferida")));
    }

    if (rst.getString("numeroPlanillaReferida") != null) {
      tmpPlanillaVO.setNumeroPlanillaReferida((rst.getString("numeroPlanillaReferida")));
    }

    if (rst.getString("codigoAdmraArp") != null) {
      tmpPlanillaVO.setCodigoAdmraArp((rst.getString("codigoAdmraArp")));
    }

    tmpPlanillaVO.setIdSoiAdmraArp(rst.getInt("idSoiAdmraArp"));

    if (rst.getString("codigoTpPlanilla") != null) {
      tmpPlanillaVO.setCodigoTpPlanilla((rst.getString("codigoTpPlanilla")));
    }

    if (rst.getString("nombreFilial") != null) {
      tmpPlanillaVO.setNombreFilial((rst.getString("nombreFilial")));
    }

    if (rst.getString("codigoFilial") != null) {
      tmpPlanillaVO.setCodigoFilial((rst.getString("codigoFilial")));
    }

    if (rst.getBigDecimal("valorTotal") != null) {
      tmpPlanillaVO.setValorTotal(rst.getBigDecimal("valorTotal"));
    }

    if (rst.getTimestamp("fechaPagoEfectiva") != null) {
      tmpPlanillaVO.setFechaPagoEfectiva(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoEfectiva")));
    }

    if (rst.getTimestamp("fechaPagoCalendario") != null) {
      tmpPlanillaVO.setFechaPagoCalendario(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("fechaPagoCalendario")));
    }

    tmpPlanillaVO.setIdSoiOperadorPila(rst.getInt("idSoiOperadorPila"));

    tmpPlanillaVO.setIdSoiTpPlanilla(rst.getInt("idSoiTpPlanilla"));

    tmpPlanillaVO.setModalidad(rst.getInt("modalidad"));

    if (rst.getTimestamp("periodoOtros") != null) {
      tmpPlanillaVO.setPeriodoOtros(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoOtros")));
    }

    if (rst.getTimestamp("periodoSalud") != null) {
      tmpPlanillaVO.setPeriodoSalud(CalendarConverter.getCalendarFromSqlTimestamp(rst.getTimestamp("periodoSalud")));
    }

    if (rst.getString("numeroElectronica") != null) {
      tmpPlanillaVO.setNumeroElectronica((rst.getString("numeroElectronica")));
    }

    if (rst.getString("numeroAsistida") != null) {
      tmpPlanillaVO.setNumeroAsistida((rst.getString("numeroAsistida")));
    }

    tmpPlanillaVO.setSecuencia(rst.getInt("secuencia"));

    // The key is read back from the row rather than copied from the search VO, so the returned
    // object is filled entirely from the database.
    tmpPlanillaVO.setIdTmpPlanilla(rst.getLong("idTmpPlanilla"));

  }

  /**
   * Inserta un TmpPlanillaVO
   */
  public TmpPlanillaVO insertar(TmpPlanillaVO tmpPlanillaVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;

    try {

      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_INS);
      bindInsertStatementValues(ps, tmpPlanillaVO);
      // The affected-row count is not checked. Success means only that Oracle raised no error, and
      // a constraint violation surfaces as the SQLException handled below.
      ps.executeUpdate();

      // The debug line runs only after a successful execute, so a failing insert is recorded only
      // by the error line.
      logger.debug("[OracleTmpPlanillaDAO.insertar(TmpPlanillaVO)][" + SQL_INS + "][" + tmpPlanillaVO + "]");
      // Returns the same instance unchanged; the sysdate written to FECHA_CREACION is not read
      // back into it.
      return tmpPlanillaVO;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleTmpPlanillaDAO.insertar(TmpPlanillaVO)][" + SQL_INS + "][" + tmpPlanillaVO + "]", se);
      // Each SQLException becomes a SystemException with the general code, after being logged with
      // the SQL and the VO so the failing values can be traced.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (rst != null) {
        try {
          rst.close();
        } catch (SQLException se) {
          logger.warn("Excepción al cerrar resultset: ", se);
        }
      }

      // A close failure is only logged as a warning, so it never replaces the value being returned
      // or the SystemException already thrown.
      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepción al cerrar statement: ", se);
        }
      }

    }

  }

  /**
   * Inserta una lista de TmpPlanillaVO en lote
   */
  public void insertar(Collection<TmpPlanillaVO> elementCollection) throws ApplicationException {
    // Inserts all VOs through one prepared statement using Oracle update batching.
    // bindInsertStatementValues rebinds every parameter for each element, so values from one
    // element never carry over to the next.
    OraclePreparedStatement ps = null;

    try {

      Connection conn = getConnection();
      ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS);

      // With Oracle's own batching, each executeUpdate queues the bound row instead of running it,
      // and the queue is sent once it holds the given count. That count equals the collection
      // size, so for three VOs all rows go to the database together on the third call.
      ps.setExecuteBatch(elementCollection.size());

      for (TmpPlanillaVO tmpPlanillaVO : elementCollection) {

        bindInsertStatementValues(ps, tmpPlanillaVO);
        logger.debug("[OracleTmpPlanillaDAO.insertar(Collection<TmpPlanillaVO>)][" + SQL_INS + "][" + tmpPlanillaVO + "]");
        ps.executeUpdate();
      }

      // Sends any rows still queued. Since the batch value equals the collection size, the last
      // executeUpdate has normally sent them already, so this ensures nothing stays pending before
      // the statement is closed.
      ps.sendBatch();

    } catch (SQLException se) {
      // Unlike the single-row insert, the exception is wrapped without an error log entry. Rows
      // already sent in the batch are not rolled back by this method.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepción al cerrar statement: ", se);
        }
      }

    }

  }

  /**
   * Actualiza un TmpPlanillaVO mediante su identificador
   */
  public TmpPlanillaVO updateByPK(TmpPlanillaVO tmpPlanillaVO) throws ApplicationException {
    PreparedStatement ps = null;

    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_UPD_BY_PK);
      bindUpdateStatementValues(ps, tmpPlanillaVO);
      // The affected-row count is ignored, so an id that matches no row still returns normally
      // with the VO as passed.
      ps.executeUpdate();

      logger.debug("[OracleTmpPlanillaDAO.updateByPK(TmpPlanillaVO)][" + SQL_UPD_BY_PK + "][" + tmpPlanillaVO + "]");
      return tmpPlanillaVO;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleTmpPlanillaDAO.updateByPK(TmpPlanillaVO)][" + SQL_UPD_BY_PK + "][" + tmpPlanillaVO + "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepción al cerrar statement: ", se);
        }
      }

    }

  }

  /**
   * Obtiene un TmpPlanillaVO mediante su identificador
   */
  public TmpPlanillaVO findByPk(TmpPlanillaVO tmpPlanillaVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    TmpPlanillaVO tmpPlanillaVOFound = null;

    try {

      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_SEL_BY_PK);
      // bindSelectStatementValues binds only the key, so idTmpPlanilla is the only property of the
      // passed VO that matters.
      bindSelectStatementValues(ps, tmpPlanillaVO);
      rst = ps.executeQuery();

      // Only the first row is read. A new VO is created, so the search VO passed in is never
      // modified.
      if (rst.next()) {
        tmpPlanillaVOFound = new TmpPlanillaVO();
        buildVOForSelects(rst, tmpPlanillaVOFound);
      }

      logger.debug("[OracleTmpPlanillaDAO.findByPk(TmpPlanillaVO)][" + SQL_SEL_BY_PK + "][" + tmpPlanillaVO + "]");
      // Null here means no row had that id, and the caller has to check for it before use.
      return tmpPlanillaVOFound;
    } catch (SQLException se) {
      logger.error("[ERROR][OracleTmpPlanillaDAO.findByPk(TmpPlanillaVO)][" + SQL_SEL_BY_PK + "][" + tmpPlanillaVO + "]", se);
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
   * Obtiene la secuencia de TMP_PLANILLA
   */
  public Long obtenerSecuencia() throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    Long idTmpPlanilla = null;

    try {

      Connection conn = getConnection();
      // Each call advances SEQ_TMP_PLANILLA through nextval, so a value that is drawn and then
      // never inserted is simply skipped.
      ps = conn.prepareStatement(SQL_SECUENCIA);
      rst = ps.executeQuery();

      // A SELECT from DUAL yields one row. The loop keeps the last value read, and idTmpPlanilla
      // stays null only if no row came back.
      while (rst.next()) {
        idTmpPlanilla = rst.getLong("idTmpPlanilla");
      }

      logger.debug(new StringBuilder("[OraclePlanillaDAO.obtenerSecuencia()][").append(SQL_SECUENCIA).append("]"));
      return idTmpPlanilla;
    } catch (SQLException se) {
      logger.error(new StringBuilder("[ERROR][OraclePlanillaDAO.obtenerSecuencia()][").append(SQL_SECUENCIA).append("]"), se);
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
   * Changes only NUMERO_ELECTRONICA and NUMERO_ASISTIDA of the row whose ID_TMP_PLANILLA equals
   * the VO's idTmpPlanilla, leaving every other column as it is, whereas updateByPK rewrites them
   * all. The row count is ignored and the VO is returned unchanged.
   */
  public TmpPlanillaVO updateByPKSoloElNumeroDePlanilla(TmpPlanillaVO planillaVO) throws ApplicationException {
    PreparedStatement ps = null;
    try {
      Connection conn = getConnection();
      ps = conn.prepareStatement(SQL_UPD_BY_PK_NUMERO_PLANILLA);
      bindUpdateStatementValuesSoloNumeroDePlanilla(ps, planillaVO);
      ps.executeUpdate();

      logger.debug("[OraclePlanillaDAO.updateByPK(PlanillaVO)][" + SQL_UPD_BY_PK_NUMERO_PLANILLA + "]" + "[" + planillaVO + "]");
      return planillaVO;
    } catch (SQLException se) {
      logger.error("[ERROR][OraclePlanillaDAO.updateByPK(PlanillaVO)][" + SQL_UPD_BY_PK_NUMERO_PLANILLA + "]" + "[" + planillaVO + "]", se);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepción al cerrar statement: ", se);
        }
      }
    }
  }

  /**
   * Binds the three placeholders of SQL_UPD_BY_PK_NUMERO_PLANILLA; null properties go in as typed
   * NULLs, as in the other binders.
   */
  private void bindUpdateStatementValuesSoloNumeroDePlanilla(PreparedStatement ps, TmpPlanillaVO planillaVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    if (planillaVO.getNumeroElectronica() != null) {
      // These strings are bound as given, without the toUpperCase applied by the insert and update
      // binders. A number "a12" set here is stored as "a12", while updateByPK would store "A12".
      stm.setStringAtName("numeroElectronica", planillaVO.getNumeroElectronica());
    } else {
      stm.setNullAtName("numeroElectronica", Types.VARCHAR);
    }

    if (planillaVO.getNumeroAsistida() != null) {
      stm.setStringAtName("numeroAsistida", planillaVO.getNumeroAsistida());
    } else {
      stm.setNullAtName("numeroAsistida", Types.VARCHAR);
    }

    if (planillaVO.getIdTmpPlanilla() != null) {
      // The VO's idTmpPlanilla goes into the placeholder named idSoiPlanilla, which the SQL
      // compares with ID_TMP_PLANILLA. A null id binds NULL and the update matches no row.
      stm.setLongAtName("idSoiPlanilla", planillaVO.getIdTmpPlanilla());
    } else {
      stm.setNullAtName("idSoiPlanilla", Types.NUMERIC);
    }
  }

  /**
   * Guarda el contenido del archivo plano en ARCHIVO_PLANO_BLOB de la planilla indicada.
   * Devuelve false sin consultar la base si falta el identificador o el flujo.
   */
  public boolean ingresarArchivoPlano(Long idPlanilla, InputStream is) throws ApplicationException {
    OraclePreparedStatement stm = null;
    boolean bReturn = false;

    try {
      if (idPlanilla == null || is == null) {
        return false;
      }
      Connection conn = getConnection();
      // toString builds the SQL text from the static builder on each call. Binding below uses only
      // the standard positional setters.
      stm = (OraclePreparedStatement) conn.prepareStatement(SQL_UPDATE_ARCHIVO.toString());
      // The driver reads the stream while executeUpdate runs, so it must stay open until then.
      // This method never closes it, so the caller keeps ownership of the stream.
      stm.setBinaryStream(1, is);
      stm.setLong(2, idPlanilla);
      // True when at least one row took the bytes. An idPlanilla that matches no row gives false
      // without an exception.
      bReturn = stm.executeUpdate() > 0;

      logger.debug(new StringBuilder("[ingresarArchivoPlano(Long idPlanilla,InputStream is)][").append(SQL_UPDATE_ARCHIVO).append("][")
          .append(""));
      return bReturn;
    } catch (Exception se) {
      logger.error(new StringBuilder("[ingresarArchivoPlano(Long idPlanilla,InputStream is)][").append(SQL_UPDATE_ARCHIVO).append("][")
          .append(""), se);
      // The handler catches Exception, not only SQLException, so runtime failures such as a
      // ClassCastException from the cast are also logged and rethrown as SystemException.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {

      if (stm != null) {
        try {
          stm.close();
        } catch (SQLException se) {
          logger.warn("Excepción al cerrar statement: ", se);
        }
      }

    }
  }
}
