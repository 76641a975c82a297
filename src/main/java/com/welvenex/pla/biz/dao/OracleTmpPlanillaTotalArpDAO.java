/*
 * Reads and writes rows of the TMP_PLANILLA_TOTAL_ARP table through a JDBC connection held by the
 * CommonDAO superclass, using Oracle named-parameter binding. Each public method prepares one of
 * the four SQL constants, or a SET list built at run time, and hands the statement to a private
 * bind helper that copies PlanillaTotalArpVO fields into named placeholders. It then executes, and
 * query methods map each row back through buildVOForSelects. A SQLException is rethrown wrapped in
 * a SystemException. Statements and result sets are closed in finally blocks, while the connection
 * stays open for the caller, and no method here commits.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaTotalArpVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesRiesgosProfesionalesDTO;
import com.raltetix.common.jee.persistence.CommonDAO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import org.apache.log4j.Logger;
import com.raltetix.exception.SysExceptionCodesConstants;

/**
 * The class adds no instance fields of its own, so calls can come in any order. Every method
 * reaches the database through super.getConnection(), so commit or rollback is left to whoever
 * owns that connection.
 */
public final class OracleTmpPlanillaTotalArpDAO extends CommonDAO {

  private final static Logger logger = Logger.getLogger(OracleTmpPlanillaTotalArpDAO.class.getName());

  /**
   * Placeholders are bound by name, so their order here need not match the bind helper. The key
   * column takes SEQ_TMP_PLANILLA_TOTAL_ARP.nextval inside the SQL, so any key already in the VO
   * is not used on insert. The ID_TMP_PLANILLA column receives the :idSoiPlanilla value.
   */
  private final static String SQL_INS = "INSERT INTO TMP_PLANILLA_TOTAL_ARP (VALOR_TOTAL_PAGO, VALOR_FRP, VALOR_PLANILLA_SAF, NUMERO_PLANILLA_SAF, SUBTOTAL_APORTE_COTI, MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_APORTES_OTROS, VALOR_AUTORIZACION_INC, NUMERO_AUTORIZACION_INC, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_TMP_PLANILLA, ID_TMP_PLANILLA_TOTAL_ARP, NUMERO_AFILIADOS_NO_REP, GENERAR_AS_ADMINISTRADORA) VALUES (:valorTotalPago, :valorFrp, :valorPlanillaSaf, :numeroPlanillaSaf, :subtotalAporteCoti, :moraCotizacionOblg, :valorNetoAportes, :valorAportesOtros, :valorAutorizacionInc, :numeroAutorizacionInc, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_TMP_PLANILLA_TOTAL_ARP.nextval, :numeroAfiliadosNoRep,:generarAsAdministradora)";
  /**
   * Every non-key column is overwritten, so a null field in the VO writes NULL instead of keeping
   * the stored value. The row is chosen by :idSoiPlanillaTotalArp.
   */
  private final static String SQL_UPD_BY_PK = "UPDATE TMP_PLANILLA_TOTAL_ARP SET VALOR_TOTAL_PAGO = :valorTotalPago, VALOR_FRP = :valorFrp, VALOR_PLANILLA_SAF = :valorPlanillaSaf, NUMERO_PLANILLA_SAF = :numeroPlanillaSaf, SUBTOTAL_APORTE_COTI = :subtotalAporteCoti, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_NETO_APORTES = :valorNetoAportes, VALOR_APORTES_OTROS = :valorAportesOtros, VALOR_AUTORIZACION_INC = :valorAutorizacionInc, NUMERO_AUTORIZACION_INC = :numeroAutorizacionInc, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_TMP_PLANILLA = :idSoiPlanilla, NUMERO_AFILIADOS_NO_REP = :numeroAfiliadosNoRep, GENERAR_AS_ADMINISTRADORA = :generarAsAdministradora WHERE ID_TMP_PLANILLA_TOTAL_ARP = :idSoiPlanillaTotalArp";
  /**
   * Column aliases equal the names buildVOForSelects reads; for example, ID_TMP_PLANILLA is read
   * as idSoiPlanilla. Renaming an alias here without changing that helper makes the ResultSet
   * getter throw SQLException for an unknown column.
   */
  private final static String SQL_SEL_BY_PK = "SELECT TMP_PLANILLA_TOTAL_ARP.VALOR_TOTAL_PAGO valorTotalPago, TMP_PLANILLA_TOTAL_ARP.VALOR_FRP valorFrp, TMP_PLANILLA_TOTAL_ARP.VALOR_PLANILLA_SAF valorPlanillaSaf, TMP_PLANILLA_TOTAL_ARP.NUMERO_PLANILLA_SAF numeroPlanillaSaf, TMP_PLANILLA_TOTAL_ARP.SUBTOTAL_APORTE_COTI subtotalAporteCoti, TMP_PLANILLA_TOTAL_ARP.MORA_COTIZACION_OBLG moraCotizacionOblg, TMP_PLANILLA_TOTAL_ARP.VALOR_NETO_APORTES valorNetoAportes, TMP_PLANILLA_TOTAL_ARP.VALOR_APORTES_OTROS valorAportesOtros, TMP_PLANILLA_TOTAL_ARP.VALOR_AUTORIZACION_INC valorAutorizacionInc, TMP_PLANILLA_TOTAL_ARP.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, TMP_PLANILLA_TOTAL_ARP.VALOR_COTIZACION_OBLG valorCotizacionOblg, TMP_PLANILLA_TOTAL_ARP.NUMERO_AFILIADOS numeroAfiliados, TMP_PLANILLA_TOTAL_ARP.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_PLANILLA_TOTAL_ARP.CODIGO_ADMINISTRADORA codigoAdministradora, TMP_PLANILLA_TOTAL_ARP.ID_SOI_ADMINISTRADORA idSoiAdministradora, TMP_PLANILLA_TOTAL_ARP.ID_TMP_PLANILLA idSoiPlanilla, TMP_PLANILLA_TOTAL_ARP.ID_TMP_PLANILLA_TOTAL_ARP idSoiPlanillaTotalArp, TMP_PLANILLA_TOTAL_ARP.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep, TMP_PLANILLA_TOTAL_ARP.GENERAR_AS_ADMINISTRADORA generarAsAdministradora FROM TMP_PLANILLA_TOTAL_ARP WHERE TMP_PLANILLA_TOTAL_ARP.ID_TMP_PLANILLA_TOTAL_ARP = :idSoiPlanillaTotalArp ";
  /**
   * Same column list and aliases as SQL_SEL_BY_PK, but it filters on ID_TMP_PLANILLA instead of
   * the key, so it can return any number of rows.
   */
  private final static String SQL_SEL_PLANILLASTOTALPORPLANILLA = "SELECT TMP_PLANILLA_TOTAL_ARP.VALOR_TOTAL_PAGO valorTotalPago, TMP_PLANILLA_TOTAL_ARP.VALOR_FRP valorFrp, TMP_PLANILLA_TOTAL_ARP.VALOR_PLANILLA_SAF valorPlanillaSaf, TMP_PLANILLA_TOTAL_ARP.NUMERO_PLANILLA_SAF numeroPlanillaSaf, TMP_PLANILLA_TOTAL_ARP.SUBTOTAL_APORTE_COTI subtotalAporteCoti, TMP_PLANILLA_TOTAL_ARP.MORA_COTIZACION_OBLG moraCotizacionOblg, TMP_PLANILLA_TOTAL_ARP.VALOR_NETO_APORTES valorNetoAportes, TMP_PLANILLA_TOTAL_ARP.VALOR_APORTES_OTROS valorAportesOtros, TMP_PLANILLA_TOTAL_ARP.VALOR_AUTORIZACION_INC valorAutorizacionInc, TMP_PLANILLA_TOTAL_ARP.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, TMP_PLANILLA_TOTAL_ARP.VALOR_COTIZACION_OBLG valorCotizacionOblg, TMP_PLANILLA_TOTAL_ARP.NUMERO_AFILIADOS numeroAfiliados, TMP_PLANILLA_TOTAL_ARP.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_PLANILLA_TOTAL_ARP.CODIGO_ADMINISTRADORA codigoAdministradora, TMP_PLANILLA_TOTAL_ARP.ID_SOI_ADMINISTRADORA idSoiAdministradora, TMP_PLANILLA_TOTAL_ARP.ID_TMP_PLANILLA idSoiPlanilla, TMP_PLANILLA_TOTAL_ARP.ID_TMP_PLANILLA_TOTAL_ARP idSoiPlanillaTotalArp, TMP_PLANILLA_TOTAL_ARP.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep,TMP_PLANILLA_TOTAL_ARP.GENERAR_AS_ADMINISTRADORA generarAsAdministradora   FROM TMP_PLANILLA_TOTAL_ARP WHERE TMP_PLANILLA_TOTAL_ARP.ID_TMP_PLANILLA = :idSoiPlanilla ";

  /**
   * The connection is passed straight to CommonDAO, and every method fetches it again through
   * super.getConnection().
   */
  public OracleTmpPlanillaTotalArpDAO(Connection conn) {
    super(conn);
  }

  /**
   * Copies every VO field into the named placeholders of SQL_INS. A null field is bound as SQL
   * NULL typed NUMBER or VARCHAR, because each placeholder in the statement needs a value before
   * executeUpdate. The cast requires ps to come from an Oracle driver connection, otherwise a
   * ClassCastException is thrown.
   */
  private void bindInsertStatementValues(PreparedStatement ps, PlanillaTotalArpVO planillaTotalArpVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    if (planillaTotalArpVO.getValorTotalPago() != null) {
      stm.setBigDecimalAtName("valorTotalPago", planillaTotalArpVO.getValorTotalPago());
    } else {
      // setNullAtName needs an SQL type; NUMBER is used for the decimal and integer columns,
      // VARCHAR for the text ones.
      stm.setNullAtName("valorTotalPago", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorFrp() != null) {
      stm.setBigDecimalAtName("valorFrp", planillaTotalArpVO.getValorFrp());
    } else {
      stm.setNullAtName("valorFrp", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorPlanillaSaf() != null) {
      stm.setBigDecimalAtName("valorPlanillaSaf", planillaTotalArpVO.getValorPlanillaSaf());
    } else {
      stm.setNullAtName("valorPlanillaSaf", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getNumeroPlanillaSaf() != null) {
      // Text fields are upper-cased before storing, so "ab12" is saved as "AB12". The same rule
      // applies to the other text columns in both the insert and update binders.
      stm.setStringAtName("numeroPlanillaSaf", planillaTotalArpVO.getNumeroPlanillaSaf().toUpperCase());
    } else {
      stm.setNullAtName("numeroPlanillaSaf", OracleTypes.VARCHAR);
    }

    if (planillaTotalArpVO.getSubtotalAporteCoti() != null) {
      stm.setBigDecimalAtName("subtotalAporteCoti", planillaTotalArpVO.getSubtotalAporteCoti());
    } else {
      stm.setNullAtName("subtotalAporteCoti", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getMoraCotizacionOblg() != null) {
      stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalArpVO.getMoraCotizacionOblg());
    } else {
      stm.setNullAtName("moraCotizacionOblg", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorNetoAportes() != null) {
      stm.setBigDecimalAtName("valorNetoAportes", planillaTotalArpVO.getValorNetoAportes());
    } else {
      stm.setNullAtName("valorNetoAportes", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorAportesOtros() != null) {
      stm.setBigDecimalAtName("valorAportesOtros", planillaTotalArpVO.getValorAportesOtros());
    } else {
      stm.setNullAtName("valorAportesOtros", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorAutorizacionInc() != null) {
      stm.setBigDecimalAtName("valorAutorizacionInc", planillaTotalArpVO.getValorAutorizacionInc());
    } else {
      stm.setNullAtName("valorAutorizacionInc", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getNumeroAutorizacionInc() != null) {
      stm.setStringAtName("numeroAutorizacionInc", planillaTotalArpVO.getNumeroAutorizacionInc().toUpperCase());
    } else {
      stm.setNullAtName("numeroAutorizacionInc", OracleTypes.VARCHAR);
    }

    if (planillaTotalArpVO.getValorCotizacionOblg() != null) {
      stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalArpVO.getValorCotizacionOblg());
    } else {
      stm.setNullAtName("valorCotizacionOblg", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getNumeroAfiliados() != null) {
      // The Long is unboxed for setLongAtName; the null check before it keeps a missing count from
      // throwing NullPointerException.
      stm.setLongAtName("numeroAfiliados", planillaTotalArpVO.getNumeroAfiliados());
    } else {
      stm.setNullAtName("numeroAfiliados", OracleTypes.NUMBER);
    }
    if (planillaTotalArpVO.getNumeroAfilidadosNoRep() != null) {
      stm.setLongAtName("numeroAfiliadosNoRep", planillaTotalArpVO.getNumeroAfilidadosNoRep());
    } else {
      stm.setNullAtName("numeroAfiliadosNoRep", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getNumeroIdentificacion() != null) {
      stm.setStringAtName("numeroIdentificacion", planillaTotalArpVO.getNumeroIdentificacion().toUpperCase());
    } else {
      stm.setNullAtName("numeroIdentificacion", OracleTypes.VARCHAR);
    }

    if (planillaTotalArpVO.getCodigoAdministradora() != null) {
      stm.setStringAtName("codigoAdministradora", planillaTotalArpVO.getCodigoAdministradora().toUpperCase());
    } else {
      stm.setNullAtName("codigoAdministradora", OracleTypes.VARCHAR);
    }

    if (planillaTotalArpVO.getIdSoiAdministradora() != null) {
      stm.setIntAtName("idSoiAdministradora", planillaTotalArpVO.getIdSoiAdministradora());
    } else {
      stm.setNullAtName("idSoiAdministradora", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getGenerarAsAdministradora() != null) {
      stm.setIntAtName("generarAsAdministradora", planillaTotalArpVO.getGenerarAsAdministradora());
    } else {
      stm.setNullAtName("generarAsAdministradora", OracleTypes.NUMBER);
    }
    // idSoiPlanilla fills ID_TMP_PLANILLA, the value that findPlanillasTotalPorPlanilla and
    // actualizarTotalConObligatoriedad later filter on.
    if (planillaTotalArpVO.getIdSoiPlanilla() != null) {
      stm.setLongAtName("idSoiPlanilla", planillaTotalArpVO.getIdSoiPlanilla());
    } else {
      stm.setNullAtName("idSoiPlanilla", OracleTypes.NUMBER);
    }
    if (planillaTotalArpVO.getGenerarAsAdministradora() != null) {
      stm.setIntAtName("generarAsAdministradora", planillaTotalArpVO.getGenerarAsAdministradora());
    } else {
      stm.setNullAtName("generarAsAdministradora", OracleTypes.NUMBER);
    }
  }

  /**
   * Follows the same null-to-NULL rule as the insert binder, plus the key :idSoiPlanillaTotalArp
   * used in the WHERE clause. If that key is null it is bound as NULL, and since NULL = NULL is
   * never true in SQL the update then matches no row.
   */
  private void bindUpdateStatementValues(PreparedStatement ps, PlanillaTotalArpVO planillaTotalArpVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    if (planillaTotalArpVO.getValorTotalPago() != null) {
      stm.setBigDecimalAtName("valorTotalPago", planillaTotalArpVO.getValorTotalPago());
    } else {
      stm.setNullAtName("valorTotalPago", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorFrp() != null) {
      stm.setBigDecimalAtName("valorFrp", planillaTotalArpVO.getValorFrp());
    } else {
      stm.setNullAtName("valorFrp", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorPlanillaSaf() != null) {
      stm.setBigDecimalAtName("valorPlanillaSaf", planillaTotalArpVO.getValorPlanillaSaf());
    } else {
      stm.setNullAtName("valorPlanillaSaf", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getNumeroPlanillaSaf() != null) {
      stm.setStringAtName("numeroPlanillaSaf", planillaTotalArpVO.getNumeroPlanillaSaf().toUpperCase());
    } else {
      stm.setNullAtName("numeroPlanillaSaf", OracleTypes.VARCHAR);
    }

    if (planillaTotalArpVO.getSubtotalAporteCoti() != null) {
      stm.setBigDecimalAtName("subtotalAporteCoti", planillaTotalArpVO.getSubtotalAporteCoti());
    } else {
      stm.setNullAtName("subtotalAporteCoti", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getMoraCotizacionOblg() != null) {
      stm.setBigDecimalAtName("moraCotizacionOblg", planillaTotalArpVO.getMoraCotizacionOblg());
    } else {
      stm.setNullAtName("moraCotizacionOblg", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorNetoAportes() != null) {
      stm.setBigDecimalAtName("valorNetoAportes", planillaTotalArpVO.getValorNetoAportes());
    } else {
      stm.setNullAtName("valorNetoAportes", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorAportesOtros() != null) {
      stm.setBigDecimalAtName("valorAportesOtros", planillaTotalArpVO.getValorAportesOtros());
    } else {
      stm.setNullAtName("valorAportesOtros", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getValorAutorizacionInc() != null) {
      stm.setBigDecimalAtName("valorAutorizacionInc", planillaTotalArpVO.getValorAutorizacionInc());
    } else {
      stm.setNullAtName("valorAutorizacionInc", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getNumeroAutorizacionInc() != null) {
      stm.setStringAtName("numeroAutorizacionInc", planillaTotalArpVO.getNumeroAutorizacionInc().toUpperCase());
    } else {
      stm.setNullAtName("numeroAutorizacionInc", OracleTypes.VARCHAR);
    }

    if (planillaTotalArpVO.getValorCotizacionOblg() != null) {
      stm.setBigDecimalAtName("valorCotizacionOblg", planillaTotalArpVO.getValorCotizacionOblg());
    } else {
      stm.setNullAtName("valorCotizacionOblg", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getNumeroAfiliados() != null) {
      stm.setLongAtName("numeroAfiliados", planillaTotalArpVO.getNumeroAfiliados());
    } else {
      stm.setNullAtName("numeroAfiliados", OracleTypes.NUMBER);
    }
    if (planillaTotalArpVO.getNumeroAfilidadosNoRep() != null) {
      stm.setLongAtName("numeroAfiliadosNoRep", planillaTotalArpVO.getNumeroAfilidadosNoRep());
    } else {
      stm.setNullAtName("numeroAfiliadosNoRep", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getNumeroIdentificacion() != null) {
      stm.setStringAtName("numeroIdentificacion", planillaTotalArpVO.getNumeroIdentificacion().toUpperCase());
    } else {
      stm.setNullAtName("numeroIdentificacion", OracleTypes.VARCHAR);
    }

    if (planillaTotalArpVO.getCodigoAdministradora() != null) {
      stm.setStringAtName("codigoAdministradora", planillaTotalArpVO.getCodigoAdministradora().toUpperCase());
    } else {
      stm.setNullAtName("codigoAdministradora", OracleTypes.VARCHAR);
    }

    if (planillaTotalArpVO.getIdSoiAdministradora() != null) {
      stm.setIntAtName("idSoiAdministradora", planillaTotalArpVO.getIdSoiAdministradora());
    } else {
      stm.setNullAtName("idSoiAdministradora", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getIdSoiPlanilla() != null) {
      stm.setLongAtName("idSoiPlanilla", planillaTotalArpVO.getIdSoiPlanilla());
    } else {
      stm.setNullAtName("idSoiPlanilla", OracleTypes.NUMBER);
    }

    if (planillaTotalArpVO.getIdSoiPlanillaTotalArp() != null) {
      stm.setLongAtName("idSoiPlanillaTotalArp", planillaTotalArpVO.getIdSoiPlanillaTotalArp());
    } else {
      stm.setNullAtName("idSoiPlanillaTotalArp", OracleTypes.NUMBER);
    }
  }

  /**
   * Binds only the primary key. The Long is unboxed for setLongAtName, so the VO must carry a
   * non-null id or a NullPointerException is thrown before the query runs.
   */
  private void bindSelectStatementValues(PreparedStatement ps, PlanillaTotalArpVO planillaTotalArpVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    stm.setLongAtName("idSoiPlanillaTotalArp", planillaTotalArpVO.getIdSoiPlanillaTotalArp());
  }

  /**
   * Fills the VO from the current row by alias. Text and decimal fields are set only when the
   * column is not NULL, so otherwise the VO keeps whatever it already held. Each such column is
   * read twice, once for the test and once for the value.
   */
  private void buildVOForSelects(ResultSet rst, PlanillaTotalArpVO planillaTotalArpVO) throws SQLException {

    if (rst.getBigDecimal("valorTotalPago") != null) {
      planillaTotalArpVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
    }

    if (rst.getBigDecimal("valorFrp") != null) {
      planillaTotalArpVO.setValorFrp(rst.getBigDecimal("valorFrp"));
    }

    if (rst.getBigDecimal("valorPlanillaSaf") != null) {
      planillaTotalArpVO.setValorPlanillaSaf(rst.getBigDecimal("valorPlanillaSaf"));
    }

    if (rst.getString("numeroPlanillaSaf") != null) {
      planillaTotalArpVO.setNumeroPlanillaSaf(rst.getString("numeroPlanillaSaf"));
    }

    if (rst.getBigDecimal("subtotalAporteCoti") != null) {
      planillaTotalArpVO.setSubtotalAporteCoti(rst.getBigDecimal("subtotalAporteCoti"));
    }

    if (rst.getBigDecimal("moraCotizacionOblg") != null) {
      planillaTotalArpVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
    }

    if (rst.getBigDecimal("valorNetoAportes") != null) {
      planillaTotalArpVO.setValorNetoAportes(rst.getBigDecimal("valorNetoAportes"));
    }

    if (rst.getBigDecimal("valorAportesOtros") != null) {
      planillaTotalArpVO.setValorAportesOtros(rst.getBigDecimal("valorAportesOtros"));
    }

    if (rst.getBigDecimal("valorAutorizacionInc") != null) {
      planillaTotalArpVO.setValorAutorizacionInc(rst.getBigDecimal("valorAutorizacionInc"));
    }

    if (rst.getString("numeroAutorizacionInc") != null) {
      planillaTotalArpVO.setNumeroAutorizacionInc(rst.getString("numeroAutorizacionInc"));
    }

    if (rst.getBigDecimal("valorCotizacionOblg") != null) {
      planillaTotalArpVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
    }

    // getLong and getInt return 0 for SQL NULL, so these fields come back as 0 rather than null.
    // For example, a row inserted with a null numeroAfiliados reads back with 0.
    planillaTotalArpVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));

    planillaTotalArpVO.setNumeroAfilidadosNoRep(rst.getLong("numeroAfiliadosNoRep"));

    if (rst.getString("numeroIdentificacion") != null) {
      planillaTotalArpVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
    }

    if (rst.getString("codigoAdministradora") != null) {
      planillaTotalArpVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
    }

    planillaTotalArpVO.setGenerarAsAdministradora(rst.getInt("generarAsAdministradora"));

    planillaTotalArpVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));

    // The planilla id and the key are also read with getLong, so a NULL in either arrives as 0.
    planillaTotalArpVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));

    planillaTotalArpVO.setIdSoiPlanillaTotalArp(rst.getLong("idSoiPlanillaTotalArp"));
  }

  /**
   * Inserts one row and writes the sequence-generated key into the same VO, which is also the
   * return value.
   */
  public PlanillaTotalArpVO insertar(PlanillaTotalArpVO planillaTotalArpVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;

    try {
      Connection conn = super.getConnection();

      // Naming the key column asks the driver to return ID_TMP_PLANILLA_TOTAL_ARP through
      // getGeneratedKeys, so the value produced by nextval in SQL_INS can be read back.
      ps = conn.prepareStatement(SQL_INS, new String[] { "ID_TMP_PLANILLA_TOTAL_ARP" });

      bindInsertStatementValues(ps, planillaTotalArpVO);

      ps.executeUpdate();

      rst = ps.getGeneratedKeys();

      // If the driver returns no key row, the VO keeps the key it already had.
      if (rst.next()) {
        planillaTotalArpVO.setIdSoiPlanillaTotalArp(rst.getLong(1));
      }

      // Logged after the key is set, so the debug line shows the new id together with the SQL.
      logger.debug("[OraclePlanillaTotalArpDAO.insertar(PlanillaTotalArpVO)][" + OracleTmpPlanillaTotalArpDAO.SQL_INS + "][" + planillaTotalArpVO + "]");

      return planillaTotalArpVO;

    } catch (SQLException se) {
      logger.error("[ERROR][OraclePlanillaTotalArpDAO.insertar(PlanillaTotalArpVO)][" + OracleTmpPlanillaTotalArpDAO.SQL_INS + "][" + planillaTotalArpVO + "]", se);

      // The SQL and VO are logged first, then any database failure reaches the caller as
      // GENERAL_SYSTEM_EXCEPTION wrapping the original SQLException.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

    } finally {
      // The result set is closed before its statement. A failure while closing is only logged, so
      // it cannot replace the returned value or the wrapped exception.
      if (rst != null) {
        try {
          rst.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar resultset: ", se);
        }
      }

      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }
      }
    }
  }

  /**
   * Inserts every VO with one Oracle update batch. Unlike the single-row insertar, it does not
   * read generated keys back, so the VOs keep their previous idSoiPlanillaTotalArp values.
   */
  public void insertar(Collection<PlanillaTotalArpVO> elementCollection) throws ApplicationException {
    // An empty collection returns before any statement is prepared.
    if (elementCollection.isEmpty()) {
      return;
    }
    OraclePreparedStatement ps = null;

    try {
      Connection conn = super.getConnection();

      ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[] { "ID_TMP_PLANILLA_TOTAL_ARP" });
      // Oracle update batching: with the batch value equal to the collection size, each
      // executeUpdate below queues the bound row until that many rows are pending. For 3 VOs the
      // batch value is 3, and the rows go to the database together.
      ps.setExecuteBatch(elementCollection.size());

      for (PlanillaTotalArpVO planillaTotalArpVO : elementCollection) {
        bindInsertStatementValues(ps, planillaTotalArpVO);

        logger.debug("[OraclePlanillaTotalArpDAO.insertar(Collection<PlanillaTotalArpVO>)][" + OracleTmpPlanillaTotalArpDAO.SQL_INS + "][" + planillaTotalArpVO + "]");

        // Each call queues the current bind values as one row; the next VO's binds then overwrite
        // the same placeholders for the following row.
        ps.executeUpdate();
      }

      // Sends any rows still queued, so nothing stays pending when the statement is closed in the
      // finally block.
      ps.sendBatch();

    } catch (SQLException se) {
      // This path wraps the SQLException without logging it first.
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }
      }
    }
  }

  /**
   * Writes every VO field into the row with the VO's key and returns the same VO unchanged. The
   * affected-row count is ignored, so a key that matches no row raises no error.
   */
  public PlanillaTotalArpVO updateByPK(PlanillaTotalArpVO planillaTotalArpVO) throws ApplicationException {
    PreparedStatement ps = null;

    try {
      Connection conn = super.getConnection();

      ps = conn.prepareStatement(SQL_UPD_BY_PK);

      bindUpdateStatementValues(ps, planillaTotalArpVO);

      ps.executeUpdate();

      logger.debug("[OraclePlanillaTotalArpDAO.updateByPK(PlanillaTotalArpVO)][" + OracleTmpPlanillaTotalArpDAO.SQL_UPD_BY_PK + "][" + planillaTotalArpVO + "]");

      return planillaTotalArpVO;

    } catch (SQLException se) {
      logger.error("[ERROR][OraclePlanillaTotalArpDAO.updateByPK(PlanillaTotalArpVO)][" + OracleTmpPlanillaTotalArpDAO.SQL_UPD_BY_PK + "][" + planillaTotalArpVO + "]", se);

      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);

    } finally {
      if (ps != null) {
        try {
          ps.close();
        } catch (SQLException se) {
          logger.warn("Excepci?n al cerrar statement: ", se);
        }
      }
    }
  }

  /**
   * Looks up one row by idSoiPlanillaTotalArp and returns a new VO built from it, or null when
   * nothing matches. The argument VO is read only for its key.
   */
  public PlanillaTotalArpVO findByPk(PlanillaTotalArpVO planillaTotalArpVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    PlanillaTotalArpVO planillaTotalArpVOFound = null;

    try {
      Connection conn = super.getConnection();

      ps = conn.prepareStatement(SQL_SEL_BY_PK);

      bindSelectStatementValues(ps, planillaTotalArpVO);

      rst = ps.executeQuery();

      // Only the first row is mapped; any further rows in the result are ignored.
      if (rst.next()) {
        planillaTotalArpVOFound = new PlanillaTotalArpVO();
        buildVOForSelects(rst, planillaTotalArpVOFound);
      }

      logger.debug("[OraclePlanillaTotalArpDAO.findByPk(PlanillaTotalArpVO)][" + OracleTmpPlanillaTotalArpDAO.SQL_SEL_BY_PK + "][" + planillaTotalArpVO + "]");

      return planillaTotalArpVOFound;

    } catch (SQLException se) {
      logger.error("[ERROR][OraclePlanillaTotalArpDAO.findByPk(PlanillaTotalArpVO)][" + OracleTmpPlanillaTotalArpDAO.SQL_SEL_BY_PK + "][" + planillaTotalArpVO + "]", se);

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
   * Returns every row whose ID_TMP_PLANILLA equals the VO's idSoiPlanilla, each in its own new VO.
   * With no match the list is empty, never null.
   */
  public Collection<PlanillaTotalArpVO> findPlanillasTotalPorPlanilla(PlanillaTotalArpVO planillaTotalArpVO) throws ApplicationException {
    PreparedStatement ps = null;
    ResultSet rst = null;
    Collection<PlanillaTotalArpVO> planillaTotalArpVOFound = new ArrayList<PlanillaTotalArpVO>();

    try {
      Connection conn = super.getConnection();

      ps = conn.prepareStatement(SQL_SEL_PLANILLASTOTALPORPLANILLA);

      bindSelectStatementPlanillasTotalPorPlanilla(ps, planillaTotalArpVO);

      rst = ps.executeQuery();

      // A fresh VO per row is needed because buildVOForSelects leaves fields untouched for NULL
      // text and decimal columns. Reusing one object would carry values over from the previous
      // row.
      while (rst.next()) {
        PlanillaTotalArpVO planillaTotalArpVOElement = new PlanillaTotalArpVO();
        buildVOForSelects(rst, planillaTotalArpVOElement);
        planillaTotalArpVOFound.add(planillaTotalArpVOElement);
      }

      logger.debug("[OraclePlanillaTotalArpDAO.findPlanillasTotalPorPlanilla(PlanillaTotalArpVO)][" + OracleTmpPlanillaTotalArpDAO.SQL_SEL_PLANILLASTOTALPORPLANILLA + "][" + planillaTotalArpVO + "]");

      return planillaTotalArpVOFound;

    } catch (SQLException se) {
      logger.error("[ERROR][OraclePlanillaTotalArpDAO.findPlanillasTotalPorPlanilla(PlanillaTotalArpVO)][" + OracleTmpPlanillaTotalArpDAO.SQL_SEL_PLANILLASTOTALPORPLANILLA + "][" + planillaTotalArpVO + "]", se);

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
   * Binds the planilla id for SQL_SEL_PLANILLASTOTALPORPLANILLA. As with the key binder, a null
   * idSoiPlanilla fails on unboxing before the query runs.
   */
  private void bindSelectStatementPlanillasTotalPorPlanilla(PreparedStatement ps, PlanillaTotalArpVO planillaTotalArpVO) throws SQLException {
    OraclePreparedStatement stm = (OraclePreparedStatement) ps;

    stm.setLongAtName("idSoiPlanilla", planillaTotalArpVO.getIdSoiPlanilla());
  }

  /**
   * Updates only the DTO values that are non-null, in rows matching both idPlanilla and the DTO's
   * administradora id. The SET list is built at run time, so absent values leave their columns as
   * stored. Unlike bindUpdateStatementValues, text is stored without upper-casing.
   */
  public void actualizarTotalConObligatoriedad(Long idPlanilla, ObligatoriedadTotalesRiesgosProfesionalesDTO obligatoriedadTotalesRiesgosProfesionalesDTO) {
    StringBuilder updateSentence = new StringBuilder();
    updateSentence.append("UPDATE TMP_PLANILLA_TOTAL_ARP SET ");
    ArrayList<String> elementosModificados = new ArrayList<String>();
    // Each non-null DTO value adds its column name, and that name also serves as the placeholder.
    // These five checks must stay in step with the binds further down, or a placeholder goes
    // unbound or a bind names one the SQL lacks.
    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp() != null) {
      elementosModificados.add("numero_autorizacion_inc");
    }
    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null) {
      elementosModificados.add("valor_autorizacion_inc");
    }
    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() != null) {
      elementosModificados.add("valor_aportes_otros");
    }
    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor() != null) {
      elementosModificados.add("numero_planilla_saf");
    }
    if (obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor() != null) {
      elementosModificados.add("valor_planilla_saf");
    }
    // With nothing to change, the method returns without touching the database, so it never issues
    // an UPDATE with an empty SET list.
    if (elementosModificados.isEmpty()) {
      return;
    }

    // Example: if only getNumeroAutorizacionIrp and getSaldoPlanillaFavor are non-null, the list
    // is [numero_autorizacion_inc, valor_planilla_saf]. The loop then emits
    // "numero_autorizacion_inc=:numero_autorizacion_inc, valor_planilla_saf=:valor_planilla_saf",
    // adding the comma only when another item follows.
    for (int counter = 0; counter < elementosModificados.size(); counter++) {
      String sentence = elementosModificados.get(counter);
      updateSentence.append(sentence);
      updateSentence.append("=:");
      updateSentence.append(sentence);
      if ((counter + 1) < elementosModificados.size()) {
        updateSentence.append(", ");
      }
    }
    // The leading space keeps WHERE apart from the last assignment. The filter can match several
    // rows, and all of them receive the same values.
    updateSentence.append(" WHERE id_tmp_planilla= :id_tmp_planilla and id_soi_administradora=:id_soi_administradora ");
    OraclePreparedStatement oraclePreparedStatement = null;
    try {
      // The SQL text contains only column names fixed in this method; every value goes through a
      // named bind.
      oraclePreparedStatement = (OraclePreparedStatement) super.getConnection().prepareStatement(updateSentence.toString());
      // idPlanilla is unboxed here, so a null argument throws NullPointerException, which the
      // SQLException handler does not catch.
      oraclePreparedStatement.setLongAtName("id_tmp_planilla", idPlanilla);
      oraclePreparedStatement.setIntAtName("id_soi_administradora", obligatoriedadTotalesRiesgosProfesionalesDTO.getIdAdministradora());
      if (obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp() != null) {
        oraclePreparedStatement.setStringAtName("numero_autorizacion_inc", obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroAutorizacionIrp());
      }
      if (obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp() != null) {
        oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc", obligatoriedadTotalesRiesgosProfesionalesDTO.getValorIncapacidadIrp());
      }
      if (obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp() != null) {
        oraclePreparedStatement.setBigDecimalAtName("valor_aportes_otros", obligatoriedadTotalesRiesgosProfesionalesDTO.getPagoOtrosRiesgosIrp());
      }
      if (obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor() != null) {
        oraclePreparedStatement.setStringAtName("numero_planilla_saf", obligatoriedadTotalesRiesgosProfesionalesDTO.getNumeroPlanillaSaldoFavor());
      }
      if (obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor() != null) {
        oraclePreparedStatement.setBigDecimalAtName("valor_planilla_saf", obligatoriedadTotalesRiesgosProfesionalesDTO.getSaldoPlanillaFavor());
      }
      oraclePreparedStatement.executeUpdate();
    } catch (SQLException e) {
      // The built SQL text is logged with the error, so the exact SET list that failed appears in
      // the log.
      logger.error(updateSentence, e);
      throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);
    } finally {
      // Only the statement is closed; the connection stays open for the caller, as in the other
      // methods.
      if (oraclePreparedStatement != null) {
        try {
          oraclePreparedStatement.close();
        } catch (SQLException se) {
          logger.warn(se);
        }

      }

    }

  }

}
