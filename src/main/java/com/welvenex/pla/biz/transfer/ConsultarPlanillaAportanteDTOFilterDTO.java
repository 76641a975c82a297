package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

/**
 * Carries a planilla number together with four millisecond-style timestamps in long fields, one
 * start and one end value for each of the web and EJB tiers.
 */
public class ConsultarPlanillaAportanteDTOFilterDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so an unset timestamp reads as 0, not null; a difference taken against an
	 * unset field gives a meaningless value.
	 */
	private long time0Web;
	

	private long time0Ejb;
	
	private long time1Web;
	
	private long time1Ejb;

	private String numeroPlanilla;
	
	

	/**
	 * @return the time0Web
	 */
	public long getTime0Web() {
		return time0Web;
	}

	/**
	 * @param time0Web
	 *            the time0Web to set
	 */
	public void setTime0Web(long time0Web) {
		this.time0Web = time0Web;
	}

	/**
	 * @return the time0Ejb
	 */
	public long getTime0Ejb() {
		return time0Ejb;
	}

	/**
	 * @param time0Ejb
	 *            the time0Ejb to set
	 */
	public void setTime0Ejb(long time0Ejb) {
		this.time0Ejb = time0Ejb;
	}

	/**
	 * @return the time1Web
	 */
	public long getTime1Web() {
		return time1Web;
	}

	/**
	 * @param time1Web
	 *            the time1Web to set
	 */
	public void setTime1Web(long time1Web) {
		this.time1Web = time1Web;
	}

	/**
	 * @return the time1Ejb
	 */
	public long getTime1Ejb() {
		return time1Ejb;
	}

	/**
	 * @param time1Ejb
	 *            the time1Ejb to set
	 */
	public void setTime1Ejb(long time1Ejb) {
		this.time1Ejb = time1Ejb;
	}
	
	/**
	 * @return the String numeroPlanilla
	 */
	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	/**
	 * @param numeroPlanilla
	 *            the numeroPlanilla to set
	 */
	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

}
