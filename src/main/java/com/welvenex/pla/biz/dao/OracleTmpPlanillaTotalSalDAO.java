/*
 * Stores, updates and reads the rows of TMP_PLANILLA_TOTAL_SAL for a TmpPlanillaTotalSalVO, using
 * Oracle named parameters (":name") on statements taken from the connection that CommonDAO holds.
 * Each public method prepares its SQL and fills the placeholders through a private bind helper. It
 * runs the statement and then closes only the statement and result set it opened, leaving the
 * connection open. Rows read back are turned into new VOs by one shared mapper, which works for
 * both SELECT constants because they list the same aliases. An SQLException is logged and rethrown
 * as a SystemException with GENERAL_SYSTEM_EXCEPTION. actualizarTotalConObligatoriedad builds its
 * UPDATE at run time and sets only the license and disability authorization columns that the DTO
 * fully supplies.
 */
package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.TmpPlanillaTotalSalVO;
import com.welvenex.pla.biz.transfer.ObligatoriedadTotalesSaludDTO;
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
 * Esta clase implementa las operaciones que pueden realizarse con un objeto
 * TmpPlanillaTotalSalVO en una tabla de base de datos relacional de Oracle. El
 * nombre de la tabla la cual contiene los registros que corresponden con las
 * propiedades del objeto TmpPlanillaTotalSalVO es TMP_PLANILLA_TOTAL_SAL
 *
 */
public final class OracleTmpPlanillaTotalSalDAO extends CommonDAO {

	/** The Constant logger. */
	private static final Logger logger = Logger
			.getLogger(OracleTmpPlanillaTotalSalDAO.class.getName());

	/** The Constant SQL_INS. */
	private static final String SQL_INS = "INSERT INTO TMP_PLANILLA_TOTAL_SAL (VALOR_AUTORIZACION_LIC_F,NUMERO_AUTORIZACION_LIC_F,VALOR_AUTORIZACION_INC_F,NUMERO_AUTORIZACION_INC_F,VALOR_TOTAL_PAGO, VALOR_FOSYGA, PAGO_UPC, PAGO_COTIZACION_OBLG, VALOR_SAF_UPC, VALOR_PLANILLA_SAF, NUMERO_PLANILLA_SAF, SUBTOTAL_APORTE_UPC, SUBTOTAL_APORTE_COTI, MORA_UPC, MORA_COTIZACION_OBLG, VALOR_NETO_APORTES, VALOR_AUTORIZACION_LIC, NUMERO_AUTORIZACION_LIC, VALOR_AUTORIZACION_INC, NUMERO_AUTORIZACION_INC, VALOR_UPC, VALOR_COTIZACION_OBLG, NUMERO_AFILIADOS, NUMERO_IDENTIFICACION, CODIGO_ADMINISTRADORA, ID_SOI_ADMINISTRADORA, ID_TMP_PLANILLA, ID_TMP_PLANILLA_TOTAL_SAL, NUMERO_AFILIADOS_NO_REP, GENERAR_AS_ADMINISTRADORA) VALUES (:valorAutorizacionLicF,:numeroAutorizacionLicF,:valorAutorizacionIncF,:numeroAutorizacionIncF,:valorTotalPago, :valorFosyga, :pagoUpc, :pagoCotizacionOblg, :valorSafUpc, :valorPlanillaSaf, :numeroPlanillaSaf, :subtotalAporteUpc, :subtotalAporteCoti, :moraUpc, :moraCotizacionOblg, :valorNetoAportes, :valorAutorizacionLic, :numeroAutorizacionLic, :valorAutorizacionInc, :numeroAutorizacionInc, :valorUpc, :valorCotizacionOblg, :numeroAfiliados, :numeroIdentificacion, :codigoAdministradora, :idSoiAdministradora, :idSoiPlanilla, SEQ_TMP_PLANILLA_TOTAL_SAL.nextval, :numeroAfiliadosNoRep,:generarAsAdministradora)";

	/** The Constant SQL_UPD_BY_PK. */
	private static final String SQL_UPD_BY_PK = "UPDATE TMP_PLANILLA_TOTAL_SAL SET VALOR_AUTORIZACION_LIC_F = :valorAutorizacionLicF,NUMERO_AUTORIZACION_LIC_F = :numeroAutorizacionLicF,VALOR_AUTORIZACION_INC_F = :valorAutorizacionIncF ,NUMERO_AUTORIZACION_INC_F = :numeroAutorizacionIncF, VALOR_TOTAL_PAGO = :valorTotalPago, VALOR_FOSYGA = :valorFosyga, PAGO_UPC = :pagoUpc, PAGO_COTIZACION_OBLG = :pagoCotizacionOblg, VALOR_SAF_UPC = :valorSafUpc, VALOR_PLANILLA_SAF = :valorPlanillaSaf, NUMERO_PLANILLA_SAF = :numeroPlanillaSaf, SUBTOTAL_APORTE_UPC = :subtotalAporteUpc, SUBTOTAL_APORTE_COTI = :subtotalAporteCoti, MORA_UPC = :moraUpc, MORA_COTIZACION_OBLG = :moraCotizacionOblg, VALOR_NETO_APORTES = :valorNetoAportes, VALOR_AUTORIZACION_LIC = :valorAutorizacionLic, NUMERO_AUTORIZACION_LIC = :numeroAutorizacionLic, VALOR_AUTORIZACION_INC = :valorAutorizacionInc, NUMERO_AUTORIZACION_INC = :numeroAutorizacionInc, VALOR_UPC = :valorUpc, VALOR_COTIZACION_OBLG = :valorCotizacionOblg, NUMERO_AFILIADOS = :numeroAfiliados, NUMERO_IDENTIFICACION = :numeroIdentificacion, CODIGO_ADMINISTRADORA = :codigoAdministradora, ID_SOI_ADMINISTRADORA = :idSoiAdministradora, ID_TMP_PLANILLA = :idSoiPlanilla, NUMERO_AFILIADOS_NO_REP = :numeroAfiliadosNoRep, GENERAR_AS_ADMINISTRADORA = :generarAsAdministradora WHERE ID_TMP_PLANILLA_TOTAL_SAL = :idTmpPlanillaTotalSal";

	/** The Constant SQL_SEL_BY_PK. */
	private static final String SQL_SEL_BY_PK = "SELECT TMP_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_LIC_F valorAutorizacionLicF , TMP_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_LIC_F numeroAutorizacionLicF , TMP_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_INC_F valorAutorizacionIncF , TMP_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_INC_F numeroAutorizacionIncF, TMP_PLANILLA_TOTAL_SAL.VALOR_TOTAL_PAGO valorTotalPago, TMP_PLANILLA_TOTAL_SAL.VALOR_FOSYGA valorFosyga, TMP_PLANILLA_TOTAL_SAL.PAGO_UPC pagoUpc, TMP_PLANILLA_TOTAL_SAL.PAGO_COTIZACION_OBLG pagoCotizacionOblg, TMP_PLANILLA_TOTAL_SAL.VALOR_SAF_UPC valorSafUpc, TMP_PLANILLA_TOTAL_SAL.VALOR_PLANILLA_SAF valorPlanillaSaf, TMP_PLANILLA_TOTAL_SAL.NUMERO_PLANILLA_SAF numeroPlanillaSaf, TMP_PLANILLA_TOTAL_SAL.SUBTOTAL_APORTE_UPC subtotalAporteUpc, TMP_PLANILLA_TOTAL_SAL.SUBTOTAL_APORTE_COTI subtotalAporteCoti, TMP_PLANILLA_TOTAL_SAL.MORA_UPC moraUpc, TMP_PLANILLA_TOTAL_SAL.MORA_COTIZACION_OBLG moraCotizacionOblg, TMP_PLANILLA_TOTAL_SAL.VALOR_NETO_APORTES valorNetoAportes, TMP_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_LIC valorAutorizacionLic, TMP_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_LIC numeroAutorizacionLic, TMP_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_INC valorAutorizacionInc, TMP_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, TMP_PLANILLA_TOTAL_SAL.VALOR_UPC valorUpc, TMP_PLANILLA_TOTAL_SAL.VALOR_COTIZACION_OBLG valorCotizacionOblg, TMP_PLANILLA_TOTAL_SAL.NUMERO_AFILIADOS numeroAfiliados, TMP_PLANILLA_TOTAL_SAL.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_PLANILLA_TOTAL_SAL.CODIGO_ADMINISTRADORA codigoAdministradora, TMP_PLANILLA_TOTAL_SAL.ID_SOI_ADMINISTRADORA idSoiAdministradora, TMP_PLANILLA_TOTAL_SAL.ID_TMP_PLANILLA idSoiPlanilla, TMP_PLANILLA_TOTAL_SAL.ID_TMP_PLANILLA_TOTAL_SAL idTmpPlanillaTotalSal, TMP_PLANILLA_TOTAL_SAL.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep,TMP_PLANILLA_TOTAL_SAL.GENERAR_AS_ADMINISTRADORA generarAsAdministradora   FROM TMP_PLANILLA_TOTAL_SAL WHERE TMP_PLANILLA_TOTAL_SAL.ID_TMP_PLANILLA_TOTAL_SAL = :idTmpPlanillaTotalSal ";

	/** The Constant SQL_SEL_PLANILLASTOTALPORPLANILLA. */
	private static final String SQL_SEL_PLANILLASTOTALPORPLANILLA = "SELECT TMP_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_LIC_F valorAutorizacionLicF , TMP_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_LIC_F numeroAutorizacionLicF , TMP_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_INC_F valorAutorizacionIncF , TMP_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_INC_F numeroAutorizacionIncF , TMP_PLANILLA_TOTAL_SAL.VALOR_TOTAL_PAGO valorTotalPago, TMP_PLANILLA_TOTAL_SAL.VALOR_FOSYGA valorFosyga, TMP_PLANILLA_TOTAL_SAL.PAGO_UPC pagoUpc, TMP_PLANILLA_TOTAL_SAL.PAGO_COTIZACION_OBLG pagoCotizacionOblg, TMP_PLANILLA_TOTAL_SAL.VALOR_SAF_UPC valorSafUpc, TMP_PLANILLA_TOTAL_SAL.VALOR_PLANILLA_SAF valorPlanillaSaf, TMP_PLANILLA_TOTAL_SAL.NUMERO_PLANILLA_SAF numeroPlanillaSaf, TMP_PLANILLA_TOTAL_SAL.SUBTOTAL_APORTE_UPC subtotalAporteUpc, TMP_PLANILLA_TOTAL_SAL.SUBTOTAL_APORTE_COTI subtotalAporteCoti, TMP_PLANILLA_TOTAL_SAL.MORA_UPC moraUpc, TMP_PLANILLA_TOTAL_SAL.MORA_COTIZACION_OBLG moraCotizacionOblg, TMP_PLANILLA_TOTAL_SAL.VALOR_NETO_APORTES valorNetoAportes, TMP_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_LIC valorAutorizacionLic, TMP_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_LIC numeroAutorizacionLic, TMP_PLANILLA_TOTAL_SAL.VALOR_AUTORIZACION_INC valorAutorizacionInc, TMP_PLANILLA_TOTAL_SAL.NUMERO_AUTORIZACION_INC numeroAutorizacionInc, TMP_PLANILLA_TOTAL_SAL.VALOR_UPC valorUpc, TMP_PLANILLA_TOTAL_SAL.VALOR_COTIZACION_OBLG valorCotizacionOblg, TMP_PLANILLA_TOTAL_SAL.NUMERO_AFILIADOS numeroAfiliados, TMP_PLANILLA_TOTAL_SAL.NUMERO_IDENTIFICACION numeroIdentificacion, TMP_PLANILLA_TOTAL_SAL.CODIGO_ADMINISTRADORA codigoAdministradora, TMP_PLANILLA_TOTAL_SAL.ID_SOI_ADMINISTRADORA idSoiAdministradora, TMP_PLANILLA_TOTAL_SAL.ID_TMP_PLANILLA idSoiPlanilla, TMP_PLANILLA_TOTAL_SAL.ID_TMP_PLANILLA_TOTAL_SAL idTmpPlanillaTotalSal, TMP_PLANILLA_TOTAL_SAL.NUMERO_AFILIADOS_NO_REP numeroAfiliadosNoRep,TMP_PLANILLA_TOTAL_SAL.GENERAR_AS_ADMINISTRADORA generarAsAdministradora  FROM TMP_PLANILLA_TOTAL_SAL WHERE TMP_PLANILLA_TOTAL_SAL.ID_TMP_PLANILLA = :idSoiPlanilla ";

	/**
	 * Instantiates a new oracle tmp planilla total sal dao.
	 *
	 * @param conn the conn
	 */
	public OracleTmpPlanillaTotalSalDAO(Connection conn){
        // The connection passed here is the one that getConnection returns in every method below.
        // The DAO never closes it, so the caller owns its lifetime and its transaction.
        super(conn);
		
    }
    
    /**
     * Bind insert statement values.
     *
     * @param ps the ps
     * @param planillaTotalSalVO the planilla total sal vo
     * @throws SQLException the SQL exception
     */
    private void bindInsertStatementValues(PreparedStatement ps, final TmpPlanillaTotalSalVO planillaTotalSalVO) throws SQLException {
        // The cast needs a statement created by the Oracle JDBC driver, since the setXxxAtName
        // calls bind by placeholder name. Because binding is by name, the order of the blocks
        // below does not have to follow the column order in SQL_INS. However, every named
        // placeholder in SQL_INS must get a value, or executing the statement fails.
        OraclePreparedStatement stm=(OraclePreparedStatement)ps;
        // Each block follows the same rule. A non-null getter value is bound with a setter that
        // matches its Java type. A null value is bound as an explicit SQL NULL typed NUMERIC for
        // numbers or VARCHAR for strings, so a missing VO field becomes NULL in the column.
        if(planillaTotalSalVO.getValorAutorizacionLicF()!=null){
			stm.setLongAtName("valorAutorizacionLicF",planillaTotalSalVO.getValorAutorizacionLicF().intValue());
		}else{
		    stm.setNullAtName("valorAutorizacionLicF",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAutorizacionLicF()!=null){
			stm.setLongAtName("numeroAutorizacionLicF",planillaTotalSalVO.getNumeroAutorizacionLicF().intValue());
		}else{
		    stm.setNullAtName("numeroAutorizacionLicF",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorAutorizacionIncF()!=null){
			stm.setLongAtName("valorAutorizacionIncF",planillaTotalSalVO.getValorAutorizacionIncF().intValue());
		}else{
		    stm.setNullAtName("valorAutorizacionIncF",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAutorizacionIncF()!=null){
			stm.setLongAtName("numeroAutorizacionIncF",planillaTotalSalVO.getNumeroAutorizacionIncF().intValue());
		}else{
		    stm.setNullAtName("numeroAutorizacionIncF",OracleTypes.NUMERIC);
		}
		// Money-like amounts are bound as BigDecimal, so their scale and precision go to Oracle
		// unchanged.
		if(planillaTotalSalVO.getValorTotalPago()!=null){
			stm.setBigDecimalAtName("valorTotalPago",planillaTotalSalVO.getValorTotalPago());
		}else{
		    stm.setNullAtName("valorTotalPago",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorFosyga()!=null){
			stm.setBigDecimalAtName("valorFosyga",planillaTotalSalVO.getValorFosyga());
		}else{
		    stm.setNullAtName("valorFosyga",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getPagoUpc()!=null){
			stm.setBigDecimalAtName("pagoUpc",planillaTotalSalVO.getPagoUpc());
		}else{
		    stm.setNullAtName("pagoUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getPagoCotizacionOblg()!=null){
			stm.setBigDecimalAtName("pagoCotizacionOblg",planillaTotalSalVO.getPagoCotizacionOblg());
		}else{
		    stm.setNullAtName("pagoCotizacionOblg",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorSafUpc()!=null){
			stm.setBigDecimalAtName("valorSafUpc",planillaTotalSalVO.getValorSafUpc());
		}else{
		    stm.setNullAtName("valorSafUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorPlanillaSaf()!=null){
			stm.setBigDecimalAtName("valorPlanillaSaf",planillaTotalSalVO.getValorPlanillaSaf());
		}else{
		    stm.setNullAtName("valorPlanillaSaf",OracleTypes.NUMERIC);
		}
		// Text values are upper-cased with String.toUpperCase() in the JVM's default locale before
		// binding. For example, a planilla number "ab-12" is stored as "AB-12". Rows read back
		// later therefore return the upper-case form.
		if(planillaTotalSalVO.getNumeroPlanillaSaf()!=null){
			stm.setStringAtName("numeroPlanillaSaf",planillaTotalSalVO.getNumeroPlanillaSaf().toUpperCase());
		}else{
		    stm.setNullAtName("numeroPlanillaSaf",OracleTypes.VARCHAR);
		}
		if(planillaTotalSalVO.getSubtotalAporteUpc()!=null){
			stm.setBigDecimalAtName("subtotalAporteUpc",planillaTotalSalVO.getSubtotalAporteUpc());
		}else{
		    stm.setNullAtName("subtotalAporteUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getSubtotalAporteCoti()!=null){
			stm.setBigDecimalAtName("subtotalAporteCoti",planillaTotalSalVO.getSubtotalAporteCoti());
		}else{
		    stm.setNullAtName("subtotalAporteCoti",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getMoraUpc()!=null){
			stm.setBigDecimalAtName("moraUpc",planillaTotalSalVO.getMoraUpc());
		}else{
		    stm.setNullAtName("moraUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getMoraCotizacionOblg()!=null){
			stm.setBigDecimalAtName("moraCotizacionOblg",planillaTotalSalVO.getMoraCotizacionOblg());
		}else{
		    stm.setNullAtName("moraCotizacionOblg",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorNetoAportes()!=null){
			stm.setBigDecimalAtName("valorNetoAportes",planillaTotalSalVO.getValorNetoAportes());
		}else{
		    stm.setNullAtName("valorNetoAportes",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorAutorizacionLic()!=null){
			stm.setBigDecimalAtName("valorAutorizacionLic",planillaTotalSalVO.getValorAutorizacionLic());
		}else{
		    stm.setNullAtName("valorAutorizacionLic",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAutorizacionLic()!=null){
			stm.setStringAtName("numeroAutorizacionLic",planillaTotalSalVO.getNumeroAutorizacionLic().toUpperCase());
		}else{
		    stm.setNullAtName("numeroAutorizacionLic",OracleTypes.VARCHAR);
		}
		if(planillaTotalSalVO.getValorAutorizacionInc()!=null){
			stm.setBigDecimalAtName("valorAutorizacionInc",planillaTotalSalVO.getValorAutorizacionInc());
		}else{
		    stm.setNullAtName("valorAutorizacionInc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAutorizacionInc()!=null){
			stm.setStringAtName("numeroAutorizacionInc",planillaTotalSalVO.getNumeroAutorizacionInc().toUpperCase());
		}else{
		    stm.setNullAtName("numeroAutorizacionInc",OracleTypes.VARCHAR);
		}
		if(planillaTotalSalVO.getValorUpc()!=null){
			stm.setBigDecimalAtName("valorUpc",planillaTotalSalVO.getValorUpc());
		}else{
		    stm.setNullAtName("valorUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorCotizacionOblg()!=null){
			stm.setBigDecimalAtName("valorCotizacionOblg",planillaTotalSalVO.getValorCotizacionOblg());
		}else{
		    stm.setNullAtName("valorCotizacionOblg",OracleTypes.NUMERIC);
		}
		// The affiliate counts are bound as long values.
		if(planillaTotalSalVO.getNumeroAfiliados()!=null){
			stm.setLongAtName("numeroAfiliados",planillaTotalSalVO.getNumeroAfiliados());
		}else{
		    stm.setNullAtName("numeroAfiliados",OracleTypes.NUMERIC);
		}
		// The getter's value fills the :numeroAfiliadosNoRep placeholder, which SQL_INS writes to
		// NUMERO_AFILIADOS_NO_REP.
		if(planillaTotalSalVO.getNumeroAfilidadosNoRep()!=null){
			stm.setLongAtName("numeroAfiliadosNoRep",planillaTotalSalVO.getNumeroAfilidadosNoRep());
		}else{
		    stm.setNullAtName("numeroAfiliadosNoRep",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroIdentificacion()!=null){
			stm.setStringAtName("numeroIdentificacion",planillaTotalSalVO.getNumeroIdentificacion().toUpperCase());
		}else{
		    stm.setNullAtName("numeroIdentificacion",OracleTypes.VARCHAR);
		}
		if(planillaTotalSalVO.getCodigoAdministradora()!=null){
			stm.setStringAtName("codigoAdministradora",planillaTotalSalVO.getCodigoAdministradora().toUpperCase());
		}else{
		    stm.setNullAtName("codigoAdministradora",OracleTypes.VARCHAR);
		}
		// idSoiAdministradora and generarAsAdministradora are bound as int, and NULL is still
		// typed NUMERIC.
		if(planillaTotalSalVO.getIdSoiAdministradora()!=null){
			stm.setIntAtName("idSoiAdministradora",planillaTotalSalVO.getIdSoiAdministradora());
		}else{
		    stm.setNullAtName("idSoiAdministradora",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getGenerarAsAdministradora()!=null){
			stm.setIntAtName("generarAsAdministradora",planillaTotalSalVO.getGenerarAsAdministradora());
		}else{
		    stm.setNullAtName("generarAsAdministradora",OracleTypes.NUMERIC);
		}
		// :idSoiPlanilla is the value that SQL_INS writes into ID_TMP_PLANILLA. The row's own key
		// ID_TMP_PLANILLA_TOTAL_SAL is not bound at all, because the INSERT takes it from
		// SEQ_TMP_PLANILLA_TOTAL_SAL.nextval.
		if(planillaTotalSalVO.getIdSoiPlanilla()!=null){
			stm.setLongAtName("idSoiPlanilla",planillaTotalSalVO.getIdSoiPlanilla());
		}else{
		    stm.setNullAtName("idSoiPlanilla",OracleTypes.NUMERIC);
		}
	}

    /**
     * Bind update statement values.
     *
     * @param ps the ps
     * @param planillaTotalSalVO the planilla total sal vo
     * @throws SQLException the SQL exception
     */
    private void bindUpdateStatementValues(PreparedStatement ps, final TmpPlanillaTotalSalVO planillaTotalSalVO) throws SQLException {
        // Binds the same column values under the same null and upper-case rules as the insert
        // helper. It also binds :idTmpPlanillaTotalSal, the WHERE key of SQL_UPD_BY_PK. Every
        // column in the SET list is overwritten, so a field left null in the VO sets its column to
        // NULL rather than keeping the stored value.
        OraclePreparedStatement stm=(OraclePreparedStatement)ps;
        if(planillaTotalSalVO.getValorAutorizacionLicF()!=null){
			stm.setLongAtName("valorAutorizacionLicF",planillaTotalSalVO.getValorAutorizacionLicF().intValue());
		}else{
		    stm.setNullAtName("valorAutorizacionLicF",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAutorizacionLicF()!=null){
			stm.setLongAtName("numeroAutorizacionLicF",planillaTotalSalVO.getNumeroAutorizacionLicF().intValue());
		}else{
		    stm.setNullAtName("numeroAutorizacionLicF",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorAutorizacionIncF()!=null){
			stm.setLongAtName("valorAutorizacionIncF",planillaTotalSalVO.getValorAutorizacionIncF().intValue());
		}else{
		    stm.setNullAtName("valorAutorizacionIncF",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAutorizacionIncF()!=null){
			stm.setLongAtName("numeroAutorizacionIncF",planillaTotalSalVO.getNumeroAutorizacionIncF().intValue());
		}else{
		    stm.setNullAtName("numeroAutorizacionIncF",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorTotalPago()!=null){
			stm.setBigDecimalAtName("valorTotalPago",planillaTotalSalVO.getValorTotalPago());
		}else{
		    stm.setNullAtName("valorTotalPago",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorFosyga()!=null){
			stm.setBigDecimalAtName("valorFosyga",planillaTotalSalVO.getValorFosyga());
		}else{
		    stm.setNullAtName("valorFosyga",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getPagoUpc()!=null){
			stm.setBigDecimalAtName("pagoUpc",planillaTotalSalVO.getPagoUpc());
		}else{
		    stm.setNullAtName("pagoUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getPagoCotizacionOblg()!=null){
			stm.setBigDecimalAtName("pagoCotizacionOblg",planillaTotalSalVO.getPagoCotizacionOblg());
		}else{
		    stm.setNullAtName("pagoCotizacionOblg",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorSafUpc()!=null){
			stm.setBigDecimalAtName("valorSafUpc",planillaTotalSalVO.getValorSafUpc());
		}else{
		    stm.setNullAtName("valorSafUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorPlanillaSaf()!=null){
			stm.setBigDecimalAtName("valorPlanillaSaf",planillaTotalSalVO.getValorPlanillaSaf());
		}else{
		    stm.setNullAtName("valorPlanillaSaf",OracleTypes.NUMERIC);
		}
		// Upper-cased the same way as on insert, so an updated row keeps the same case rule as a
		// newly inserted one.
		if(planillaTotalSalVO.getNumeroPlanillaSaf()!=null){
			stm.setStringAtName("numeroPlanillaSaf",planillaTotalSalVO.getNumeroPlanillaSaf().toUpperCase());
		}else{
		    stm.setNullAtName("numeroPlanillaSaf",OracleTypes.VARCHAR);
		}
		if(planillaTotalSalVO.getSubtotalAporteUpc()!=null){
			stm.setBigDecimalAtName("subtotalAporteUpc",planillaTotalSalVO.getSubtotalAporteUpc());
		}else{
		    stm.setNullAtName("subtotalAporteUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getSubtotalAporteCoti()!=null){
			stm.setBigDecimalAtName("subtotalAporteCoti",planillaTotalSalVO.getSubtotalAporteCoti());
		}else{
		    stm.setNullAtName("subtotalAporteCoti",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getMoraUpc()!=null){
			stm.setBigDecimalAtName("moraUpc",planillaTotalSalVO.getMoraUpc());
		}else{
		    stm.setNullAtName("moraUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getMoraCotizacionOblg()!=null){
			stm.setBigDecimalAtName("moraCotizacionOblg",planillaTotalSalVO.getMoraCotizacionOblg());
		}else{
		    stm.setNullAtName("moraCotizacionOblg",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorNetoAportes()!=null){
			stm.setBigDecimalAtName("valorNetoAportes",planillaTotalSalVO.getValorNetoAportes());
		}else{
		    stm.setNullAtName("valorNetoAportes",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorAutorizacionLic()!=null){
			stm.setBigDecimalAtName("valorAutorizacionLic",planillaTotalSalVO.getValorAutorizacionLic());
		}else{
		    stm.setNullAtName("valorAutorizacionLic",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAutorizacionLic()!=null){
			stm.setStringAtName("numeroAutorizacionLic",planillaTotalSalVO.getNumeroAutorizacionLic().toUpperCase());
		}else{
		    stm.setNullAtName("numeroAutorizacionLic",OracleTypes.VARCHAR);
		}
		if(planillaTotalSalVO.getValorAutorizacionInc()!=null){
			stm.setBigDecimalAtName("valorAutorizacionInc",planillaTotalSalVO.getValorAutorizacionInc());
		}else{
		    stm.setNullAtName("valorAutorizacionInc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAutorizacionInc()!=null){
			stm.setStringAtName("numeroAutorizacionInc",planillaTotalSalVO.getNumeroAutorizacionInc().toUpperCase());
		}else{
		    stm.setNullAtName("numeroAutorizacionInc",OracleTypes.VARCHAR);
		}
		if(planillaTotalSalVO.getValorUpc()!=null){
			stm.setBigDecimalAtName("valorUpc",planillaTotalSalVO.getValorUpc());
		}else{
		    stm.setNullAtName("valorUpc",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getValorCotizacionOblg()!=null){
			stm.setBigDecimalAtName("valorCotizacionOblg",planillaTotalSalVO.getValorCotizacionOblg());
		}else{
		    stm.setNullAtName("valorCotizacionOblg",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAfiliados()!=null){
			stm.setLongAtName("numeroAfiliados",planillaTotalSalVO.getNumeroAfiliados());
		}else{
		    stm.setNullAtName("numeroAfiliados",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroAfilidadosNoRep()!=null){
			stm.setLongAtName("numeroAfiliadosNoRep",planillaTotalSalVO.getNumeroAfilidadosNoRep());
		}else{
		    stm.setNullAtName("numeroAfiliadosNoRep",OracleTypes.NUMERIC);
		}
		if(planillaTotalSalVO.getNumeroIdentificacion()!=null){
			stm.setStringAtName("numeroIdentificacion",planillaTotalSalVO.getNumeroIdentificacion().toUpperCase());
		}else{
		    stm.setNullAtName("numeroIdentificacion",OracleTypes.VARCHAR);
		}
		if(planillaTotalSalVO.getCodigoAdministradora()!=null){
			stm.setStringAtName("codigoAdministradora",planillaTotalSalVO.getCodigoAdministradora().toUpperCase());
		}else{
		    stm.setNullAtName("codigoAdministradora",OracleTypes.VARCHAR);
		}
		if(planillaTotalSalVO.getIdSoiAdministradora()!=null){
			stm.setIntAtName("idSoiAdministradora",planillaTotalSalVO.getIdSoiAdministradora());
		}else{
		    stm.setNullAtName("idSoiAdministradora",OracleTypes.NUMERIC);
		}
		// ID_TMP_PLANILLA is in the SET list as well, so an update with a different idSoiPlanilla
		// moves the row under another planilla.
		if(planillaTotalSalVO.getIdSoiPlanilla()!=null){
			stm.setLongAtName("idSoiPlanilla",planillaTotalSalVO.getIdSoiPlanilla());
		}else{
		    stm.setNullAtName("idSoiPlanilla",OracleTypes.NUMERIC);
		}
        //Claves de where del update
        if(planillaTotalSalVO.getIdSoiPlanillaTotalSal()!=null){
            // If the key is null, NULL is bound. In SQL, "ID_TMP_PLANILLA_TOTAL_SAL = NULL" is
            // never true, so the UPDATE then changes zero rows and raises no error.
            stm.setLongAtName("idTmpPlanillaTotalSal",planillaTotalSalVO.getIdSoiPlanillaTotalSal());
        }else{
            stm.setNullAtName("idTmpPlanillaTotalSal",OracleTypes.NUMERIC);
        }
		
		// This placeholder is bound after the WHERE key. The order has no effect, because named
		// binding matches by name and not by position.
		if(planillaTotalSalVO.getGenerarAsAdministradora()!=null){
			stm.setIntAtName("generarAsAdministradora",planillaTotalSalVO.getGenerarAsAdministradora());
		}else{
		    stm.setNullAtName("generarAsAdministradora",OracleTypes.NUMERIC);
		}
	}
	
	/**
	 * Bind select statement values.
	 *
	 * @param ps the ps
	 * @param planillaTotalSalVO the planilla total sal vo
	 * @throws SQLException the SQL exception
	 */
	private void bindSelectStatementValues(PreparedStatement ps, final TmpPlanillaTotalSalVO planillaTotalSalVO) throws SQLException{
        // Fills only the primary-key placeholder of SQL_SEL_BY_PK. Every other field of the VO
        // passed in is ignored.
        OraclePreparedStatement stm=(OraclePreparedStatement)ps;
        //Llaves primarias en la cláusula where
        stm.setLongAtName("idTmpPlanillaTotalSal",planillaTotalSalVO.getIdSoiPlanillaTotalSal());
	}
	
	/**
	 * Builds the vo for selects.
	 *
	 * @param rst the rst
	 * @param planillaTotalSalVO the planilla total sal vo
	 * @throws SQLException the SQL exception
	 */
	private void buildVOForSelects(final ResultSet rst, TmpPlanillaTotalSalVO planillaTotalSalVO) throws SQLException{
        // Reads columns by the aliases declared in SQL_SEL_BY_PK and
        // SQL_SEL_PLANILLASTOTALPORPLANILLA, so an alias renamed in either query must be renamed
        // here too. The getBigDecimal check is needed because getInt returns 0 for SQL NULL. With
        // the check, a NULL column leaves the setter uncalled and the VO field keeps whatever the
        // new VO started with.
        if(rst.getBigDecimal("valorAutorizacionLicF")!=null){
			planillaTotalSalVO.setValorAutorizacionLicF(rst.getInt("valorAutorizacionLicF"));
		}
		if(rst.getBigDecimal("numeroAutorizacionLicF")!=null){
			planillaTotalSalVO.setNumeroAutorizacionLicF(rst.getInt("numeroAutorizacionLicF"));
		}
		if(rst.getBigDecimal("valorAutorizacionIncF")!=null){
			planillaTotalSalVO.setValorAutorizacionIncF(rst.getInt("valorAutorizacionIncF"));
		}
		if(rst.getBigDecimal("numeroAutorizacionIncF")!=null){
			planillaTotalSalVO.setNumeroAutorizacionIncF(rst.getInt("numeroAutorizacionIncF"));
		}
		// BigDecimal columns are read twice, once for the null test and once for the value. The
		// value is copied as stored, with no rounding.
		if(rst.getBigDecimal("valorTotalPago")!=null){
			planillaTotalSalVO.setValorTotalPago(rst.getBigDecimal("valorTotalPago"));
		}
		if(rst.getBigDecimal("valorFosyga")!=null){
			planillaTotalSalVO.setValorFosyga(rst.getBigDecimal("valorFosyga"));
		}
		if(rst.getBigDecimal("pagoUpc")!=null){
			planillaTotalSalVO.setPagoUpc(rst.getBigDecimal("pagoUpc"));
		}
		if(rst.getBigDecimal("pagoCotizacionOblg")!=null){
			planillaTotalSalVO.setPagoCotizacionOblg(rst.getBigDecimal("pagoCotizacionOblg"));
		}
		if(rst.getBigDecimal("valorSafUpc")!=null){
			planillaTotalSalVO.setValorSafUpc(rst.getBigDecimal("valorSafUpc"));
		}
		if(rst.getBigDecimal("valorPlanillaSaf")!=null){
			planillaTotalSalVO.setValorPlanillaSaf(rst.getBigDecimal("valorPlanillaSaf"));
		}
		// String columns are tested for null and copied as stored, with no case change on the way
		// back.
		if(rst.getString("numeroPlanillaSaf")!=null){
			planillaTotalSalVO.setNumeroPlanillaSaf(rst.getString("numeroPlanillaSaf"));
		}
		if(rst.getBigDecimal("subtotalAporteUpc")!=null){
			planillaTotalSalVO.setSubtotalAporteUpc(rst.getBigDecimal("subtotalAporteUpc"));
		}
		if(rst.getBigDecimal("subtotalAporteCoti")!=null){
			planillaTotalSalVO.setSubtotalAporteCoti(rst.getBigDecimal("subtotalAporteCoti"));
		}
		if(rst.getBigDecimal("moraUpc")!=null){
			planillaTotalSalVO.setMoraUpc(rst.getBigDecimal("moraUpc"));
		}
		if(rst.getBigDecimal("moraCotizacionOblg")!=null){
			planillaTotalSalVO.setMoraCotizacionOblg(rst.getBigDecimal("moraCotizacionOblg"));
		}
		if(rst.getBigDecimal("valorNetoAportes")!=null){
			planillaTotalSalVO.setValorNetoAportes(rst.getBigDecimal("valorNetoAportes"));
		}
		if(rst.getBigDecimal("valorAutorizacionLic")!=null){
			planillaTotalSalVO.setValorAutorizacionLic(rst.getBigDecimal("valorAutorizacionLic"));
		}
		if(rst.getString("numeroAutorizacionLic")!=null){
			planillaTotalSalVO.setNumeroAutorizacionLic(rst.getString("numeroAutorizacionLic"));
		}
		if(rst.getBigDecimal("valorAutorizacionInc")!=null){
			planillaTotalSalVO.setValorAutorizacionInc(rst.getBigDecimal("valorAutorizacionInc"));
		}
		if(rst.getString("numeroAutorizacionInc")!=null){
			planillaTotalSalVO.setNumeroAutorizacionInc(rst.getString("numeroAutorizacionInc"));
		}
		if(rst.getBigDecimal("valorUpc")!=null){
			planillaTotalSalVO.setValorUpc(rst.getBigDecimal("valorUpc"));
		}
		if(rst.getBigDecimal("valorCotizacionOblg")!=null){
			planillaTotalSalVO.setValorCotizacionOblg(rst.getBigDecimal("valorCotizacionOblg"));
		}
		// The columns from here down have no null guard. By JDBC rules, getLong and getInt return
		// 0 for SQL NULL, so a NULL NUMERO_AFILIADOS sets numeroAfiliados to 0 rather than leaving
		// it unset.
		planillaTotalSalVO.setNumeroAfiliados(rst.getLong("numeroAfiliados"));
		planillaTotalSalVO.setNumeroAfilidadosNoRep(rst.getLong("numeroAfiliadosNoRep"));
		if(rst.getString("numeroIdentificacion")!=null){
			planillaTotalSalVO.setNumeroIdentificacion(rst.getString("numeroIdentificacion"));
		}
		if(rst.getString("codigoAdministradora")!=null){
			planillaTotalSalVO.setCodigoAdministradora(rst.getString("codigoAdministradora"));
		}
		// The same applies to the int columns: a NULL GENERAR_AS_ADMINISTRADORA or
		// ID_SOI_ADMINISTRADORA becomes 0 in the VO.
		planillaTotalSalVO.setGenerarAsAdministradora(rst.getInt("generarAsAdministradora"));
		planillaTotalSalVO.setIdSoiAdministradora(rst.getInt("idSoiAdministradora"));
		// The alias idSoiPlanilla carries ID_TMP_PLANILLA, and idTmpPlanillaTotalSal carries the
		// row's sequence-generated key.
		planillaTotalSalVO.setIdSoiPlanilla(rst.getLong("idSoiPlanilla"));
		planillaTotalSalVO.setIdSoiPlanillaTotalSal(rst.getLong("idTmpPlanillaTotalSal"));
	}


    /**
     * Insertar.
     *
     * @param planillaTotalSalVO the planilla total sal vo
     * @return the planilla total sal vo
     * @throws ApplicationException the application exception
     */
    public TmpPlanillaTotalSalVO insertar(TmpPlanillaTotalSalVO planillaTotalSalVO) throws ApplicationException {
        // Inserts one row and copies the sequence-generated key back into the same VO, so the
        // caller can later pass that VO to updateByPK or findByPk.
        PreparedStatement ps = null;
        ResultSet rst = null;
        try {
            Connection conn = getConnection();
            // Passing the key column name asks the driver to return the value that nextval
            // produced for ID_TMP_PLANILLA_TOTAL_SAL. Without it, getGeneratedKeys would not
            // return that column's value, because the key is made inside the SQL and not bound
            // from Java.
            ps = conn.prepareStatement(SQL_INS, new String[]{"ID_TMP_PLANILLA_TOTAL_SAL"});
            bindInsertStatementValues(ps, planillaTotalSalVO);
            ps.executeUpdate();
            rst = ps.getGeneratedKeys();
            // A generated-keys result with no row leaves the VO's key unchanged instead of
            // failing.
            if(rst.next()) {
                planillaTotalSalVO.setIdSoiPlanillaTotalSal(rst.getLong(1));
            }
            // The debug line includes the full SQL text and the VO's toString output.
            logger.debug("[OraclePlanillaTotalSalDAO.insertar(PlanillaTotalSalVO)]["+SQL_INS+"]["+planillaTotalSalVO+"]");
        } catch (SQLException se) {
            logger.error("[ERROR]"+"[OraclePlanillaTotalSalDAO.insertar(PlanillaTotalSalVO)]"+"["+SQL_INS+"]"+"["+planillaTotalSalVO+"]",se);
            // The SQLException is logged with the SQL and VO, then wrapped, so callers see only
            // the SystemException with GENERAL_SYSTEM_EXCEPTION and the cause attached.
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
		    // The result set is closed before the statement. A failure while closing is logged as
		    // a warning and swallowed, so it cannot replace an exception already in flight or stop
		    // the method from returning.
		    if(rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar resultset: ",se);
                }
            }
			if(ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
        // Returns the same instance it received, now carrying the generated key when one was
        // returned.
        return planillaTotalSalVO;
    }

    /**
     * Insertar.
     *
     * @param elementCollection the element collection
     * @throws ApplicationException the application exception
     */
    public void insertar(Collection<TmpPlanillaTotalSalVO> elementCollection) throws ApplicationException {
        // Inserts every VO of the collection through one prepared statement, using the Oracle
        // driver's own statement batching.
        OraclePreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(SQL_INS, new String[]{"ID_TMP_PLANILLA_TOTAL_SAL"});
            // setExecuteBatch makes each executeUpdate queue its row until that many rows are
            // pending, then send them together. The batch size equals the collection size, so with
            // 3 VOs the first two calls only queue rows and the third sends all three in one round
            // trip.
            ps.setExecuteBatch(elementCollection.size());
            for(TmpPlanillaTotalSalVO planillaTotalSalVO : elementCollection){
                // Each pass rebinds every placeholder, so no value from the previous VO carries
                // over into the next row.
                bindInsertStatementValues(ps, planillaTotalSalVO);
                logger.debug("[OraclePlanillaTotalSalDAO.insertar(Collection<PlanillaTotalSalVO>)]["+SQL_INS+"]["+planillaTotalSalVO+"]");
                ps.executeUpdate();
            }
            // sendBatch sends any rows still queued. An SQLException from any step aborts the loop
            // and is wrapped in a SystemException with GENERAL_SYSTEM_EXCEPTION.
            ps.sendBatch();
        } catch (SQLException se) {
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
	    // Only the statement is closed; a close failure is logged as a warning.
	    if(ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
    }

    /**
     * Update by pk.
     *
     * @param planillaTotalSalVO the planilla total sal vo
     * @return the planilla total sal vo
     * @throws ApplicationException the application exception
     */
    public TmpPlanillaTotalSalVO updateByPK(TmpPlanillaTotalSalVO planillaTotalSalVO) throws ApplicationException {
        // Overwrites every column of the row whose ID_TMP_PLANILLA_TOTAL_SAL equals the VO's key,
        // using the values bound by bindUpdateStatementValues.
        PreparedStatement ps = null;
        try {
            Connection conn = getConnection();
            ps = conn.prepareStatement(SQL_UPD_BY_PK);
            bindUpdateStatementValues(ps, planillaTotalSalVO);
            // The affected-row count is not checked, so an unknown or null key completes without
            // error and without changes.
            ps.executeUpdate();
            logger.debug("[OraclePlanillaTotalSalDAO.updateByPK(PlanillaTotalSalVO)]["+SQL_UPD_BY_PK+"]["+planillaTotalSalVO+"]");
        } catch (SQLException se) {
            logger.error("[ERROR]"+"[OraclePlanillaTotalSalDAO.updateByPK(PlanillaTotalSalVO)]"+"["+SQL_UPD_BY_PK+"]"+"["+planillaTotalSalVO+"]",se);
            throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
        } finally {
	    if(ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn("Excepci?n al cerrar statement: ",se);
                }
            }
        }
        // Returns the argument as given. Nothing is re-read from the table, so values changed by
        // database triggers or defaults are not reflected.
        return planillaTotalSalVO;
    }
	
	/**
	 * Find by pk.
	 *
	 * @param planillaTotalSalVO the planilla total sal vo
	 * @return the planilla total sal vo
	 * @throws ApplicationException the application exception
	 */
	public TmpPlanillaTotalSalVO findByPk(TmpPlanillaTotalSalVO planillaTotalSalVO) throws ApplicationException {
		// Looks a row up by the key held in the argument and returns a new VO built from it, or
		// null when no row matches.
		PreparedStatement ps = null;
		ResultSet rst = null;
		TmpPlanillaTotalSalVO planillaTotalSalVOFound = null;
		try {
		    Connection conn = getConnection();
		    ps = conn.prepareStatement(SQL_SEL_BY_PK);
		    // Only the argument's key is used; its other fields are neither read nor changed.
		    bindSelectStatementValues(ps, planillaTotalSalVO);
		    rst = ps.executeQuery();
			// Only the first row of the result is mapped.
			if(rst.next()) {
				// A fresh VO is built, so fields whose columns are NULL keep the new object's
				// initial values rather than values from the argument.
				planillaTotalSalVOFound = new TmpPlanillaTotalSalVO();
		        buildVOForSelects(rst, planillaTotalSalVOFound);
			}
            logger.debug("[OraclePlanillaTotalSalDAO.findByPk(PlanillaTotalSalVO)]["+SQL_SEL_BY_PK+"]["+planillaTotalSalVO+"]");
		} catch (SQLException se) {
			logger.error("[ERROR]"+"[OraclePlanillaTotalSalDAO.findByPk(PlanillaTotalSalVO)]"+"["+SQL_SEL_BY_PK+"]"+"["+planillaTotalSalVO+"]",se);
			throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
		} finally {
		    if(rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    // Close failures are logged as warnings with only the exception, then ignored.
                    logger.warn(se);
                }
            }
			if(ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
		}
	    // The result is null when nothing matched, so callers must test it before use.
	    return planillaTotalSalVOFound;
	}
	
	/**
	 * Find planillas total por planilla.
	 *
	 * @param planillaTotalSalVO the planilla total sal vo
	 * @return the collection
	 * @throws ApplicationException the application exception
	 */
	public Collection<TmpPlanillaTotalSalVO> findPlanillasTotalPorPlanilla(TmpPlanillaTotalSalVO planillaTotalSalVO) throws ApplicationException{
        // Returns every total row whose ID_TMP_PLANILLA equals the argument's idSoiPlanilla, each
        // row mapped into its own new VO.
        PreparedStatement ps = null;
		ResultSet rst = null;
	    // The list is created before the query, so the method returns an empty list rather than
	    // null when no row matches.
	    Collection<TmpPlanillaTotalSalVO> planillaTotalSalVOFound = new ArrayList<TmpPlanillaTotalSalVO>();
		try {
		    Connection conn = getConnection();
		    ps = conn.prepareStatement(SQL_SEL_PLANILLASTOTALPORPLANILLA);
		    // Binds only the planilla id; the argument's other fields do not narrow the search.
		    bindSelectStatementPlanillasTotalPorPlanilla(ps, planillaTotalSalVO);
		    rst = ps.executeQuery();
		    // Rows are added in the order the database returns them. The query has no ORDER BY, so
		    // that order is not fixed.
		    while(rst.next()) {
		    	TmpPlanillaTotalSalVO planillaTotalSalVOElement = new TmpPlanillaTotalSalVO();
		        buildVOForSelects(rst, planillaTotalSalVOElement);
		        planillaTotalSalVOFound.add(planillaTotalSalVOElement);
		    }
			logger.debug("[OraclePlanillaTotalSalDAO.findPlanillasTotalPorPlanilla(PlanillaTotalSalVO)]["+SQL_SEL_PLANILLASTOTALPORPLANILLA+"]["+planillaTotalSalVO+"]");
	    } catch (SQLException se) {
	        logger.error("[ERROR]"+"[OraclePlanillaTotalSalDAO.findPlanillasTotalPorPlanilla(PlanillaTotalSalVO)]"+"["+SQL_SEL_PLANILLASTOTALPORPLANILLA+"]"+"["+planillaTotalSalVO+"]",se);
	        throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, se);
	    } finally {
	        if(rst != null) {
                try {
                    rst.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
		    if(ps != null) {
                try {
                    ps.close();
                } catch (SQLException se) {
                    logger.warn(se);
                }
            }
		}
	    // The returned ArrayList belongs to the caller, and the DAO keeps no reference to it.
	    return planillaTotalSalVOFound;
	}
	
	/**
	 * Bind select statement planillas total por planilla.
	 *
	 * @param ps the ps
	 * @param planillaTotalSalVO the planilla total sal vo
	 * @throws SQLException the SQL exception
	 */
	private void bindSelectStatementPlanillasTotalPorPlanilla(PreparedStatement ps, TmpPlanillaTotalSalVO planillaTotalSalVO) throws SQLException{
        // Fills the single :idSoiPlanilla placeholder of SQL_SEL_PLANILLASTOTALPORPLANILLA by
        // name.
        OraclePreparedStatement stm=(OraclePreparedStatement)ps;
        //Llaves foráneas en la cláusula where
        stm.setLongAtName("idSoiPlanilla",planillaTotalSalVO.getIdSoiPlanilla());
	}

    /**
     * Actualizar total con obligatoriedad.
     *
     * @param idPlanilla the id planilla
     * @param obligatoriedadTotalesSaludDTO the obligatoriedad totales salud dto
     */
    public void actualizarTotalConObligatoriedad(Long idPlanilla,
			ObligatoriedadTotalesSaludDTO obligatoriedadTotalesSaludDTO) {
    	
    	// The two flags record which pair of authorization columns the DTO fully supplies. They
    	// decide both the text of the SET clause and which placeholders are bound later.
    	boolean aplicarLicencia = false;
    	boolean aplicarIncapacidad = false;
    
    	
    	// The UPDATE is assembled at run time because its SET list depends on which authorizations
    	// are present.
    	StringBuilder updateSentence = new StringBuilder();
    	updateSentence.append("UPDATE TMP_PLANILLA_TOTAL_SAL SET ");
    	
    	
    	// A license authorization applies only when both its number and its value are non-null. A
    	// DTO with a number but no value leaves the license columns untouched.
    	if(obligatoriedadTotalesSaludDTO.getNumeroLicencia()!= null && obligatoriedadTotalesSaludDTO.getValorLicencia()!= null ){
    		aplicarLicencia= true;
    		
    	}
    	
    	// The same both-present rule applies to the disability authorization.
    	if(obligatoriedadTotalesSaludDTO.getNumeroIncapacidad()!= null && obligatoriedadTotalesSaludDTO.getValorIncapacidad()!= null ){
    		aplicarIncapacidad= true;
    	}
    	
    	
    	// When neither pair is complete, no statement is built or run and the method simply
    	// returns.
    	if(aplicarLicencia || aplicarIncapacidad ){
    		if(aplicarLicencia){
        		// Example: with a license number "A1" and value 5000 but no disability data, the
        		// sentence becomes "UPDATE TMP_PLANILLA_TOTAL_SAL SET
        		// numero_autorizacion_lic=:numero_autorizacion_lic,
        		// valor_autorizacion_lic=:valor_autorizacion_lic WHERE ...".
        		updateSentence.append(" numero_autorizacion_lic=:numero_autorizacion_lic, valor_autorizacion_lic=:valor_autorizacion_lic");
    		}
    		
    		if(aplicarIncapacidad){
    			// The comma is added only when both pairs are present, so the SET list never
    			// starts or ends with a stray comma.
    			if(aplicarLicencia){
    				updateSentence.append(",");    				
    			}
    			updateSentence.append("numero_autorizacion_inc=:numero_autorizacion_inc, valor_autorizacion_inc=:valor_autorizacion_inc");
    		}
    		
    		// The WHERE clause matches by planilla and administradora, not by row key. Every total
    		// row of that planilla for that administradora is updated, possibly several rows or
    		// none.
    		updateSentence.append(" WHERE id_tmp_planilla= :id_tmp_planilla and id_soi_administradora=:id_soi_administradora ");
    		
    		OraclePreparedStatement oraclePreparedStatement = null;
    		try {
    			
    			// The statement comes from the connection held by CommonDAO, the same one used by
    			// the other methods.
    			oraclePreparedStatement= (OraclePreparedStatement) super.getConnection().prepareStatement(updateSentence.toString());
    			// The two WHERE placeholders are always bound, since the WHERE clause is always
    			// appended once any authorization applies.
    			oraclePreparedStatement.setLongAtName("id_tmp_planilla", idPlanilla);
    			oraclePreparedStatement.setIntAtName("id_soi_administradora", obligatoriedadTotalesSaludDTO.getIdAdministradora());


    			// Each pair is bound under the same flag that added its placeholders. This keeps
    			// the statement's named parameters and the binds in step whichever combination of
    			// authorizations is present.
    			if(aplicarLicencia){
    				oraclePreparedStatement.setStringAtName("numero_autorizacion_lic", obligatoriedadTotalesSaludDTO.getNumeroLicencia());
    				oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_lic", obligatoriedadTotalesSaludDTO.getValorLicencia());

    			}

    			if(aplicarIncapacidad){

    				oraclePreparedStatement.setStringAtName("numero_autorizacion_inc", obligatoriedadTotalesSaludDTO.getNumeroIncapacidad());
    				oraclePreparedStatement.setBigDecimalAtName("valor_autorizacion_inc", obligatoriedadTotalesSaludDTO.getValorIncapacidad());
    			}

    			// The affected-row count is not checked, so a planilla and administradora with no
    			// rows completes silently.
    			oraclePreparedStatement.executeUpdate();
    		} catch (SQLException e) {
    			 // The built SQL text is logged with the exception before it is wrapped in a
    			 // SystemException with GENERAL_SYSTEM_EXCEPTION.
    			 logger.error(updateSentence, e);
    	       		throw new SystemException(SysExceptionCodesConstants.GENERAL_SYSTEM_EXCEPTION, e);    			
    		}finally {
    			// The statement is closed whether the update succeeded or failed; a close failure
    			// is only logged as a warning.
    			if(oraclePreparedStatement != null) {
    				try {
    					oraclePreparedStatement.close();
    				} catch (SQLException se) {
    					logger.warn(se);
    				}
    			}
    		}

    	}
	}
}
