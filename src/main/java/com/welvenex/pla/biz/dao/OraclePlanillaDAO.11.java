package com.welvenex.pla.biz.dao;

import com.welvenex.pla.biz.model.PlanillaVO;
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

import org.apache.log4j.Logger;

/**
 * Reads SOI_PLANILLA rows that point to a given unified planilla through
 * ID_SOI_PLANILLA_UNIFICADA, keeping only rows with VIGENTE=1. Binding uses Oracle's
 * named-parameter API, so statements must implement OraclePreparedStatement.
 */
public class OraclePlanillaDAO extends CommonDAO
{

	//-----------------------------------------------------
	// static section
	//-----------------------------------------------------
	private static final Logger logger = Logger.getLogger(OraclePlanillaDAO.class.getName());

	//-----------------------------------------------------
	// statement methods
	//-----------------------------------------------------
	/**
	 * Trae las planillas asociadas a la unificada
	 * @param planillaVO
	 * @param numPag
	 * @param recPag
	 * @return
	 * @throws ApplicationException
	 */
	public Collection<PlanillaVO> findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO planillaVO,Integer numPag, Integer recPag)throws ApplicationException
	{
		PreparedStatement ps = null;
		ResultSet rst = null;
		Collection<PlanillaVO> planillaVOFound = new ArrayList<PlanillaVO>();

		try
		{
			// numPag is 1-based. For example, numPag=3 and recPag=10 give regFinal=30 and
			// regInicial=20, so rows 21 to 30 are returned. numPag=0 gives regFinal=0 and an empty
			// page. A null numPag or recPag throws NullPointerException when it is unboxed.
			int regFinal= (int)numPag*recPag;
			int regInicial=(int)(recPag*(numPag-1));
			Connection conn = this.getConnection();

			//Paginado
			ps = conn.prepareStatement("SELECT aceptaPymes, idSoiSoporteUsuario, idEstadoAnterior, idSoiPlanillaUnificada, calcularMora,idSoiEntFinNumOc, idSoiOperadorNumOc, idSoiAdmraArpRef, codSoiAdmraArpRef, idSoiRespLiquiApte, numeroPlanillaReferida, confirmacionRetroactivos, confirmacionReferida, codigoTpPlanillaRef, idSoiTpPlanillaRef, guardadaCompletamente, cantidadCotizante, archivoPlano, ipModificacion, fechaModificacion, usuarioModificacion, fechaCreacion, periodoOtrosVal, periodoSaludVal, idFilialVal, nombreFilialVal, codigoFilialVal, valorMora, tasaMora, diasMora, codigoAdmraCcf, idSoiAdmraCcf, ivaComision, comision, idFilial, formaElaboracion, idEstado, codigoOperadorPila, numeroEmpleados, fechaPlanillaReferida, codigoAdmraArp, idSoiAdmraArp, codigoTpPlanilla, nombreFilial, codigoFilial, valorTotal, fechaPagoEfectiva, fechaPagoCalendario, idSoiOperadorPila, idSoiTpPlanilla, modalidad, periodoOtros, periodoSalud, numeroElectronica, numeroAsistida, secuencia, idSoiPlanilla, ipCreacion, usuarioCreacion FROM ( SELECT rownum rn, aceptaPymes, idSoiSoporteUsuario, idEstadoAnterior,  idSoiPlanillaUnificada, calcularMora,idSoiEntFinNumOc, idSoiOperadorNumOc, idSoiAdmraArpRef, codSoiAdmraArpRef, idSoiRespLiquiApte, numeroPlanillaReferida, confirmacionRetroactivos, confirmacionReferida, codigoTpPlanillaRef, idSoiTpPlanillaRef, guardadaCompletamente, cantidadCotizante, archivoPlano, ipModificacion, fechaModificacion, usuarioModificacion, fechaCreacion, periodoOtrosVal, periodoSaludVal, idFilialVal, nombreFilialVal, codigoFilialVal, valorMora, tasaMora, diasMora, codigoAdmraCcf, idSoiAdmraCcf, ivaComision, comision, idFilial, formaElaboracion, idEstado, codigoOperadorPila, numeroEmpleados, fechaPlanillaReferida, codigoAdmraArp, idSoiAdmraArp, codigoTpPlanilla, nombreFilial, codigoFilial, valorTotal, fechaPagoEfectiva, fechaPagoCalendario, idSoiOperadorPila, idSoiTpPlanilla, modalidad, periodoOtros, periodoSalud, numeroElectronica, numeroAsistida, secuencia, idSoiPlanilla, ipCreacion, usuarioCreacion FROM ( SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada  and VIGENTE=1 ) b WHERE rownum <= ?) WHERE rn > ?");

			// The statement nests three queries. The middle query applies rownum <= regFinal and
			// exposes rownum as rn. The outer query then keeps rn > regInicial. Oracle's rownum
			// cannot be filtered with > in the query that assigns it, which is why the lower bound
			// is on the aliased rn one level up.
			bindSelectStatementPagingconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(ps, planillaVO,regInicial,regFinal);

			rst = ps.executeQuery() ;

			// When nothing matches, an empty collection is returned, not null.
			while(rst.next())
			{
				PlanillaVO planillaVOElement = new PlanillaVO();
				// buildVOForSelects reads columns through the aliases in the inner SELECT, so a
				// renamed alias there must also change in the mapping.
				this.buildVOForSelects(rst, planillaVOElement);
				planillaVOFound.add(planillaVOElement); //add the new record to the collection

			}
			// The logged SQL is only the inner filter query without the paging wrapper, followed
			// by the VO's toString.
			logger.debug("[OraclePlanillaDAO.findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO, int, int)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1]["
					+ planillaVO + "]");

			return planillaVOFound;

		}
		catch(SQLException se)
		{
			logger.error("[ERROR][OraclePlanillaDAO.findconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO, int, int)][SELECT SOI_PLANILLA.ACEPTA_PYMES aceptaPymes, SOI_PLANILLA.ID_SOI_SOPORTE_USUARIO idSoiSoporteUsuario, SOI_PLANILLA.ID_ESTADO_ANTERIOR idEstadoAnterior, SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA idSoiPlanillaUnificada, SOI_PLANILLA.CALCULAR_MORA calcularMora,SOI_PLANILLA.ID_SOI_ENT_FIN_NUM_OC idSoiEntFinNumOc, SOI_PLANILLA.ID_SOI_OPERADOR_NUM_OC idSoiOperadorNumOc, SOI_PLANILLA.ID_SOI_ADMRA_ARP_REF idSoiAdmraArpRef, SOI_PLANILLA.COD_SOI_ADMRA_ARP_REF codSoiAdmraArpRef, SOI_PLANILLA.ID_SOI_RESP_LIQUI_APTE idSoiRespLiquiApte, SOI_PLANILLA.NUMERO_PLANILLA_REFERIDA numeroPlanillaReferida, SOI_PLANILLA.CONFIRMACION_RETROACTIVOS confirmacionRetroactivos, SOI_PLANILLA.CONFIRMACION_REFERIDA confirmacionReferida, SOI_PLANILLA.CODIGO_TP_PLANILLA_REF codigoTpPlanillaRef, SOI_PLANILLA.ID_SOI_TP_PLANILLA_REF idSoiTpPlanillaRef, SOI_PLANILLA.GUARDADA_COMPLETAMENTE guardadaCompletamente, SOI_PLANILLA.CANTIDAD_COTIZANTE cantidadCotizante, SOI_PLANILLA.ARCHIVO_PLANO archivoPlano, SOI_PLANILLA.IP_MODIFICACION ipModificacion, SOI_PLANILLA.FECHA_MODIFICACION fechaModificacion, SOI_PLANILLA.USUARIO_MODIFICACION usuarioModificacion, SOI_PLANILLA.FECHA_CREACION fechaCreacion, SOI_PLANILLA.PERIODO_OTROS_VAL periodoOtrosVal, SOI_PLANILLA.PERIODO_SALUD_VAL periodoSaludVal, SOI_PLANILLA.ID_FILIAL_VAL idFilialVal, SOI_PLANILLA.NOMBRE_FILIAL_VAL nombreFilialVal, SOI_PLANILLA.CODIGO_FILIAL_VAL codigoFilialVal, SOI_PLANILLA.VALOR_MORA valorMora, SOI_PLANILLA.TASA_MORA tasaMora, SOI_PLANILLA.DIAS_MORA diasMora, SOI_PLANILLA.CODIGO_ADMRA_CCF codigoAdmraCcf, SOI_PLANILLA.ID_SOI_ADMRA_CCF idSoiAdmraCcf, SOI_PLANILLA.IVA_COMISION ivaComision, SOI_PLANILLA.COMISION comision, SOI_PLANILLA.ID_FILIAL idFilial, SOI_PLANILLA.FORMA_ELABORACION formaElaboracion, SOI_PLANILLA.ID_ESTADO idEstado, SOI_PLANILLA.CODIGO_OPERADOR_PILA codigoOperadorPila, SOI_PLANILLA.NUMERO_EMPLEADOS numeroEmpleados, SOI_PLANILLA.FECHA_PLANILLA_REFERIDA fechaPlanillaReferida, SOI_PLANILLA.CODIGO_ADMRA_ARP codigoAdmraArp, SOI_PLANILLA.ID_SOI_ADMRA_ARP idSoiAdmraArp, SOI_PLANILLA.CODIGO_TP_PLANILLA codigoTpPlanilla, SOI_PLANILLA.NOMBRE_FILIAL nombreFilial, SOI_PLANILLA.CODIGO_FILIAL codigoFilial, SOI_PLANILLA.VALOR_TOTAL valorTotal, SOI_PLANILLA.FECHA_PAGO_EFECTIVA fechaPagoEfectiva, SOI_PLANILLA.FECHA_PAGO_CALENDARIO fechaPagoCalendario, SOI_PLANILLA.ID_SOI_OPERADOR_PILA idSoiOperadorPila, SOI_PLANILLA.ID_SOI_TP_PLANILLA idSoiTpPlanilla, SOI_PLANILLA.MODALIDAD modalidad, SOI_PLANILLA.PERIODO_OTROS periodoOtros, SOI_PLANILLA.PERIODO_SALUD periodoSalud, SOI_PLANILLA.NUMERO_ELECTRONICA numeroElectronica, SOI_PLANILLA.NUMERO_ASISTIDA numeroAsistida, SOI_PLANILLA.SECUENCIA secuencia, SOI_PLANILLA.ID_SOI_PLANILLA idSoiPlanilla, SOI_PLANILLA.IP_CREACION ipCreacion, SOI_PLANILLA.USUARIO_CREACION usuarioCreacion FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1]["
					+ planillaVO + "]", se);
			// The SQLException is kept as the cause, so the driver error survives the wrap after
			// being logged with the query and filter VO.
			throw new SystemException(0, se);

		}
		finally
		{
			// Close failures are only logged as warnings, so they never replace the returned page
			// or the exception already in flight. Only the result set and statement are closed
			// here; the connection from getConnection is left open.
			if(rst  != null) {
				try{rst.close();}catch(SQLException se){logger.warn(se);}
			}
			if(ps != null) {
				try{ps.close();}catch(SQLException se){logger.warn(se);}
			}
		}
	}

	/**
	 * Binds the filter id by name and the two rownum bounds by position.
	 */
	private void bindSelectStatementPagingconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PreparedStatement ps, PlanillaVO planillaVO,int regInicial,int regFinal )throws SQLException
	{
		// Throws ClassCastException if the statement from getConnection does not implement
		// OraclePreparedStatement.
		OraclePreparedStatement stm  = (OraclePreparedStatement) ps;

		{
		stm.setLongAtName("PidSoiPlanillaUnificada", planillaVO.getIdSoiPlanillaUnificada());
		}

		// Position 1 is taken by the named parameter. Position 2 is "rownum <= ?", the upper
		// bound, and position 3 is "rn > ?", the lower bound. Swapping them yields empty pages
		// whenever regInicial < regFinal.
		stm.setInt(2,regFinal);
		stm.setInt(3,regInicial);

	}
	/**
	 * Returns how many rows the paged finder can return in total. Its WHERE clause must stay
	 * identical to the inner query of the paged finder, or page counts will not match page
	 * contents.
	 */
	public long getCountByconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO planillaVO)throws ApplicationException
			{
				PreparedStatement ps = null;
				ResultSet rst = null;
				long numeroRegistros = 0;

				try
				{
					Connection conn = this.getConnection();

					ps = conn.prepareStatement("SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1");

					bindSelectStatementconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(ps, planillaVO);

					rst = ps.executeQuery() ;

					// COUNT(1) without GROUP BY always yields exactly one row, so numeroRegistros
					// is 0 only when no rows match.
					if(rst.next()){
						// getInt reads the count as an int before it is widened to long.
						numeroRegistros = rst.getInt(1);
					}

					return numeroRegistros;

				}
				catch(SQLException se)
				{
					logger.error("[ERROR][OraclePlanillaDAO.getCountByconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PlanillaVO)][SELECT COUNT(1) FROM SOI_PLANILLA WHERE SOI_PLANILLA.ID_SOI_PLANILLA_UNIFICADA = :PidSoiPlanillaUnificada and VIGENTE=1]["
							+ planillaVO + "]", se);
					// Errors are handled the same way as in the paged finder: logged with SQL and
					// VO, then wrapped.
					throw new SystemException(0, se);

				}
				finally
				{
					// Closing mirrors the paged finder. Warnings only, and the connection is not
					// closed here.
					if(rst  != null) {
						try{rst.close();}catch(SQLException se){logger.warn(se);}
					}
					if(ps != null) {
						try{ps.close();}catch(SQLException se){logger.warn(se);}
					}
				}
			}

	/**
	 * This is the same id binding as the paging variant, but without positional bounds, because
	 * the count query has only the named parameter.
	 */
	private void bindSelectStatementconsultarPlanillasAsociadasByIdSoiPlanillaConsolidada(PreparedStatement ps, PlanillaVO planillaVO)throws SQLException
	{
		OraclePreparedStatement stm  = (OraclePreparedStatement) ps;

		{
		stm.setLongAtName("PidSoiPlanillaUnificada", planillaVO.getIdSoiPlanillaUnificada());
		}
	}

}
