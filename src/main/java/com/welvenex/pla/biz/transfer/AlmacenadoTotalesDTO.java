/*
 * Groups the total rows of a planilla into four collections, one for each subsystem VO type, so
 * they can be passed as a single object. Each setter stores the caller's collection reference and
 * each getter returns that same reference, so adding to a returned collection changes what this
 * object holds. A collection that was never set stays null.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.PlanillaTotalArpVO;
import com.welvenex.pla.biz.model.PlanillaTotalPenVO;
import com.welvenex.pla.biz.model.PlanillaTotalPfVO;
import com.welvenex.pla.biz.model.PlanillaTotalSalVO;
import java.io.Serializable;
import java.util.Collection;

/**
 * Totales de una planilla por subsistema para el procedimiento de almacenamiento.
 */
public class AlmacenadoTotalesDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Serializing this object succeeds only if each collection's implementation and its elements
	 * are Serializable, since none of these fields is transient.
	 */
	private Collection<PlanillaTotalPfVO> totalesParafiscales;
	private Collection<PlanillaTotalPenVO> totalesPension;
	private Collection<PlanillaTotalArpVO> totalesRiesgos;
	private Collection<PlanillaTotalSalVO> totalesSalud;

	public Collection<PlanillaTotalPfVO> getTotalesParafiscales() {
		return totalesParafiscales;
	}

	public void setTotalesParafiscales(Collection<PlanillaTotalPfVO> totalesParafiscales) {
		this.totalesParafiscales = totalesParafiscales;
	}

	public Collection<PlanillaTotalPenVO> getTotalesPension() {
		return totalesPension;
	}

	public void setTotalesPension(Collection<PlanillaTotalPenVO> totalesPension) {
		this.totalesPension = totalesPension;
	}

	public Collection<PlanillaTotalArpVO> getTotalesRiesgos() {
		return totalesRiesgos;
	}

	public void setTotalesRiesgos(Collection<PlanillaTotalArpVO> totalesRiesgos) {
		this.totalesRiesgos = totalesRiesgos;
	}

	public Collection<PlanillaTotalSalVO> getTotalesSalud() {
		return totalesSalud;
	}

	public void setTotalesSalud(Collection<PlanillaTotalSalVO> totalesSalud) {
		this.totalesSalud = totalesSalud;
	}
}
