/*
 * Gives callers a LiquidacionPlanillaSvc whose work is done by an implementation looked up in the
 * constructor by the interface's fully qualified name. Each interface method forwards its
 * arguments, in order, to that implementation and returns its result as is. Nothing is validated
 * or caught, so ApplicationException and runtime exceptions pass straight to the caller.
 */
package com.welvenex.pla.biz.delegate;

import com.welvenex.pla.biz.LiquidacionPlanillaSvc;
import com.welvenex.pla.biz.model.PlanillaVO;
import com.welvenex.pla.biz.transfer.LiquidacionPlanillaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.exception.ApplicationException;

import java.util.Calendar;
import java.util.Collection;

public class LiquidacionPlanillaDG extends CommonDGExt implements LiquidacionPlanillaSvc{

	// Bean
	private LiquidacionPlanillaSvc liquidacionPlanillaSvc = null;
	
	
	/**
	 * Constructor
	 */
	public LiquidacionPlanillaDG(){

		// With no explicit super() call, CommonDGExt's no-argument constructor runs implicitly
		// before this lookup. The cast throws ClassCastException if the returned object is not a
		// LiquidacionPlanillaSvc, and a null result makes every method throw NullPointerException.
		this.liquidacionPlanillaSvc = (LiquidacionPlanillaSvc)super.getBeanLookup(LiquidacionPlanillaSvc.class.getName());
	}


	@Override
	public void realizarLiquidacionPlanilla(PlanillaAportanteDTO planillaAportanteDTO, String usuario)	throws ApplicationException {
		liquidacionPlanillaSvc.realizarLiquidacionPlanilla(planillaAportanteDTO, usuario);
	}


	/**
	 * The three Integer arguments are adjacent, and so are the two String arguments, so reordering
	 * them at a call site still compiles. All five are forwarded in declaration order.
	 */
	@Override
	public Integer consultarPlanillasEliminarEnEstadoNoDiponiblePorDias(Integer estado, Integer diasParametro, Integer idSoiAplicacion,String usuarioOrigen, String ipOrigen) throws ApplicationException {
		return liquidacionPlanillaSvc.consultarPlanillasEliminarEnEstadoNoDiponiblePorDias(estado, diasParametro, idSoiAplicacion, usuarioOrigen, ipOrigen);
	}


	@Override
	public Long consultarLiquidacionesVigentes() throws ApplicationException {
		return liquidacionPlanillaSvc.consultarLiquidacionesVigentes();
	}


	/**
	 * datosLiquidacionPnlla is typed Object, so the compiler accepts any argument and this
	 * delegate passes it on without checking its type.
	 */
	@Override
	public LiquidacionPlanillaDTO calcularMorasProcesoLiquidacion(
			Object datosLiquidacionPnlla,
			boolean calcularMoraSaludPensionYRiesgosProfesionales,
			Collection<Calendar> fechasDePagoTrmtdasEnGstnCbza)
			throws ApplicationException {
		return liquidacionPlanillaSvc.calcularMorasProcesoLiquidacion(datosLiquidacionPnlla, calcularMoraSaludPensionYRiesgosProfesionales, fechasDePagoTrmtdasEnGstnCbza);
	}


	/**
	 * The two consolidation methods differ only in whether the planillas arrive as Long values or
	 * as PlanillaVO objects. Both forward the collection and the Calendar as the same references.
	 */
	@Override
	public PlanillaTotalesDTO consolidarPlanillas(
			Collection<Long> planillasConsolidar,
			Calendar FechaRegistroMercantil) throws ApplicationException {
		return this.liquidacionPlanillaSvc.consolidarPlanillas(planillasConsolidar,FechaRegistroMercantil);
	}


	@Override
	public PlanillaTotalesDTO consolidarPlanillasPorArchivo(
			Collection<PlanillaVO> planillasConsolidar, Calendar FechaRegistroMercantil) throws ApplicationException {
		return this.liquidacionPlanillaSvc.consolidarPlanillasPorArchivo(planillasConsolidar, FechaRegistroMercantil);
	}

}
