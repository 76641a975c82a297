/*
 * Six liquidation operations run as thin delegates. The bean has no fields, so nothing carries
 * over between calls, and each call builds its own LiquidacionPlanillaMngr on a fresh connection.
 * The connection is requested before the try block, so if getConnection throws, no manager exists
 * and finally never runs; once the connection is obtained, finally passes it to the inherited
 * cerrar on both normal return and exception.
 */
package com.welvenex.pla.biz.ejb;

import com.raltetix.common.jee.ejb.CommonBean;
import com.raltetix.common.jee.persistence.ConnectionFactory;
import com.raltetix.exception.ApplicationException;
import com.welvenex.pla.biz.LiquidacionPlanillaSvc;
import com.welvenex.pla.biz.mngr.LiquidacionPlanillaMngr;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.LiquidacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Collection;

/**
 * Session bean of LiquidacionPlanillaSvc: each call takes a connection from ConnectionFactory, runs LiquidacionPlanillaMngr on it and closes the connection.
 */
public class LiquidacionPlanillaBean extends CommonBean implements LiquidacionPlanillaSvc {

	/**
	 * Returns nothing, so any failure reaches the caller only as the manager's
	 * ApplicationException, rethrown after cleanup.
	 */
	public void realizarLiquidacionPlanilla(PlanillaAportanteDTO planillaAportante, String usuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			new LiquidacionPlanillaMngr(conn).realizarLiquidacionPlanilla(planillaAportante, usuario);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * All five arguments go to the manager in declared order, and its Integer is returned
	 * unchanged.
	 */
	public Integer consultarPlanillasEliminarEnEstadoNoDiponiblePorDias(Integer dias, Integer diasTnterval, Integer maxNumRegXelimnar, String estado, String usuario) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionPlanillaMngr(conn).consultarPlanillasEliminarEnEstadoNoDiponiblePorDias(dias, diasTnterval, maxNumRegXelimnar, estado, usuario);
		} finally {
			cerrar(conn);
		}
	}

	public Long consultarLiquidacionesVigentes() throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionPlanillaMngr(conn).consultarLiquidacionesVigentes();
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * proceso is typed Object and is passed straight through, so any check on its actual type is
	 * left to the manager.
	 */
	public LiquidacionPlanillaDTO calcularMorasProcesoLiquidacion(Object proceso, boolean interesEspecial, Collection<Calendar> fechas) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionPlanillaMngr(conn).calcularMorasProcesoLiquidacion(proceso, interesEspecial, fechas);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * This consolidation entry point takes planilla ids as Long values; the next one takes
	 * PlanillaVO objects. Both forward fechaPago and return the manager's totals.
	 */
	public PlanillaTotalesDTO consolidarPlanillas(Collection<Long> planillas, Calendar fechaPago) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionPlanillaMngr(conn).consolidarPlanillas(planillas, fechaPago);
		} finally {
			cerrar(conn);
		}
	}

	/**
	 * Counterpart of consolidarPlanillas for callers that hold PlanillaVO objects instead of ids.
	 */
	public PlanillaTotalesDTO consolidarPlanillasPorArchivo(Collection<PlanillaVO> planillas, Calendar fechaPago) throws ApplicationException {
		Connection conn = ConnectionFactory.getConnection();
		try {
			return new LiquidacionPlanillaMngr(conn).consolidarPlanillasPorArchivo(planillas, fechaPago);
		} finally {
			cerrar(conn);
		}
	}

}
