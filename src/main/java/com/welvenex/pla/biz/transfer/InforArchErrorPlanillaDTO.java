/*
 * Holds three file paths for a planilla's error output, one each for BDUA errors, RUAF errors and
 * payment-validation errors, as plain serializable properties.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

public class InforArchErrorPlanillaDTO implements Serializable
{

	private static final long serialVersionUID = 1L;

	/**
	 * Each path is a plain string that may be null; the bean neither checks nor opens it.
	 */
	private String pathErroresBdua;

	private String pathErroresRuaf;

	private String pathErroresValidacionPagos;

	public String getPathErroresBdua()
	{
		return pathErroresBdua;
	}

	public void setPathErroresBdua(String pathErroresBdua)
	{
		this.pathErroresBdua = pathErroresBdua;
	}

	public String getPathErroresRuaf()
	{
		return pathErroresRuaf;
	}

	public void setPathErroresRuaf(String pathErroresRuaf)
	{
		this.pathErroresRuaf = pathErroresRuaf;
	}

	public String getPathErroresValidacionPagos()
	{
		return pathErroresValidacionPagos;
	}

	public void setPathErroresValidacionPagos(String pathErroresValidacionPagos)
	{
		this.pathErroresValidacionPagos = pathErroresValidacionPagos;
	}

}
