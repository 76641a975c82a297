/*
 * Holds a file-load record id, two file names, an error-file URL, a status number and a raw Map of
 * totals, all set and read through plain accessors; the fields are declared after the methods.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.util.Map;

public class TotalesCargueArchivoDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String getUrlArchivoErrores()
	{
		return urlArchivoErrores;
	}

	public void setUrlArchivoErrores(String urlArchivoErrores)
	{
		this.urlArchivoErrores = urlArchivoErrores;
	}

	public Integer getEstadoProceso()
	{
		return estadoProceso;
	}

	public void setEstadoProceso(Integer estadoProceso)
	{
		this.estadoProceso = estadoProceso;
	}

	public String getNombreArchErrores()
	{
		return nombreArchErrores;
	}

	public void setNombreArchErrores(String nombreArchErrores)
	{
		this.nombreArchErrores = nombreArchErrores;
	}

	public String getNombreArchivo()
	{
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo)
	{
		this.nombreArchivo = nombreArchivo;
	}

	public Long getIdSoiCargueArchivo()
	{
		return idSoiCargueArchivo;
	}

	public void setIdSoiCargueArchivo(Long idSoiCargueArchivo)
	{
		this.idSoiCargueArchivo = idSoiCargueArchivo;
	}

	public Map getTotalesCargueArchivo()
	{
		return totalesCargueArchivo;
	}

	public void setTotalesCargueArchivo(Map totalesCargueArchivo)
	{
		this.totalesCargueArchivo = totalesCargueArchivo;
	}

	private Integer estadoProceso;

	private String nombreArchErrores;
	private String urlArchivoErrores;

	private String nombreArchivo;

	private Long idSoiCargueArchivo;

	/**
	 * A raw Map, so its keys and values are untyped; the accessors pass the same instance in and
	 * out, and serializing this DTO needs the map and its contents to be serializable.
	 */
	private Map totalesCargueArchivo;

}
