/*
 * Supports batch work on planillas and liquidaciones with two read-only queries run through the
 * connection given to the constructor. One collects the ids of current assisted planillas that
 * have sat in a given state for a given number of days, the other counts liquidaciones with
 * ESTADO_LIQUIDACION 1. Each method closes only its statement, which under JDBC also closes that
 * statement's open result set. SQLException is rethrown as SystemException with
 * GENERAL_SYSTEM_EXCEPTION.
 */
package com.welvenex.pla.biz.roe;

import com.welvenex.pla.biz.type.ModalidadPlanillaType;
import com.raltetix.common.jee.persistence.CommonROE;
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
import com.raltetix.exception.SysExceptionCodesConstants;

public class OracleLiquidacionPlanillasROEExt extends CommonROE {

	public OracleLiquidacionPlanillasROEExt(Connection conn) {
		super(conn);
	}

        /**
         * The assisted modality id is concatenated into the text once, when the class loads, so
         * only idEstado and diasCalendario are bound. trunc drops the time of day: a planilla last
         * modified on day D with diasCalendario 3 is selected from day D+3 on, whatever the hour.
         */
        private static final String SQL_SELECT_PLANILLAS_NO_DISPONIBLES_PARA_PAGO_POR_FECHA =
                "select soi_planilla.id_soi_planilla idSoiPlanilla " +
                "from " +
                "\t\tsoi_planilla " +
                "where" +
                "\tsoi_planilla.id_estado = :idEstado and " +
                "soi_planilla.vigente=1 and " +
                "trunc(sysdate) >= trunc(soi_planilla.fecha_modificacion)+ :diasCalendario and " +
                "soi_planilla.modalidad=" + ModalidadPlanillaType.ASISTIDA.getIdModalidadPlanilla();
        
        /**
         * count(0) always yields exactly one row, with 0 when no liquidacion is in state 1.
         */
        private static final String SQL_SELECT_LIQUIDACIONES_VIGENTES= "select count(0) cantidad from BAT_PNLLA_LIQUIDACION where BAT_PNLLA_LIQUIDACION.ESTADO_LIQUIDACION=1";


	private static final Logger logger = Logger.getLogger(OracleLiquidacionPlanillasROEExt.class.getName());


	/**
	 * Obtiene los idPlanilla vigentes de modalidad asistida en el estado indicado cuya ultima
	 * modificacion tiene al menos el numero de dias indicado.
	 *
	 * @return Collection<Long>
	 */
	public Collection<Long> consultarPlanillasEnEstadoNoDiponiblePorDias(int estado, int diasParametro) {
		// Starts empty and is returned empty, never null, when nothing matches.
		Collection<Long> planillas = new ArrayList<Long>();
		Long idPlanilla = null;
		PreparedStatement ps = null;
		ResultSet rst = null;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement)conn.prepareStatement(SQL_SELECT_PLANILLAS_NO_DISPONIBLES_PARA_PAGO_POR_FECHA);
			((OraclePreparedStatement)ps).setIntAtName("idEstado", estado);
			((OraclePreparedStatement)ps).setIntAtName("diasCalendario", diasParametro);
			rst = ps.executeQuery();

			// Ids are added in the order the database returns them, which the query does not fix.
			while (rst.next()) {
				idPlanilla = rst.getLong("idSoiPlanilla");
				planillas.add(idPlanilla);
			}

		} catch (SQLException se) {
			logger.error("[ERROR][LiquidacionPlanillasROEExt.eliminarVencimientosPorPlanilla(ActividadEconomicaVO)]" + "[" + SQL_SELECT_PLANILLAS_NO_DISPONIBLES_PARA_PAGO_POR_FECHA + "]", se);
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
		return planillas;
	}

	/**
	 * Returns the total of liquidaciones with ESTADO_LIQUIDACION 1.
	 *@return Long
	 * @throws ApplicationException
	 */
	public Long countLiquidacionesVigentes() throws ApplicationException{
		PreparedStatement ps = null;
		ResultSet rst = null;
		// Stays 0 only if the count row were absent, which count(0) does not allow.
		long planillasACambiarEstado = 0;
		try {
			Connection conn = this.getConnection();
			ps = (OraclePreparedStatement) conn.prepareStatement(SQL_SELECT_LIQUIDACIONES_VIGENTES);

			rst = ps.executeQuery();
			// The single row from count(0) is always present, so this branch always runs on
			// success.
			if(rst.next()){
			 planillasACambiarEstado=rst.getLong("cantidad");
			}
			logger.debug("[OracleLiquidacionPlanillasROEExt.countLiquidacionesVigentes()]" + " ]" );
		} catch (SQLException se) {
			logger.error("[ERROR][OracleLiquidacionPlanillasROEExt.countLiquidacionesVigentes()]");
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
		// The primitive is boxed into the Long return type, so the result is never null.
		return planillasACambiarEstado;
	}
}
