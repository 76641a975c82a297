/*
 * Summarizes the outcome of processing a MiPymes file: counts of all, accepted, new and outside
 * records, the records that failed validation, and a flag for a file format error. The constructor
 * starts every counter at 0, the error list empty and the flag false, so a fresh result can be
 * returned before any record is read.
 */
package com.welvenex.apt.biz.transfer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class ResultadoProcesamientoArchivoMiPymesDTO implements Serializable{

	
	private static final long serialVersionUID = 1L;

	/**
	 * Fields have package access, so classes in this package can read or change them without the
	 * accessors.
	 */
	Long cantidadRegistrosAceptados;	
	
	Long cantidadMiPymesNuevas;
	
	Long cantidadRegistros;	
	
	Long cantidadMiPymesFuera;
	
	Collection<ResultadoValidacionNitMyPimesDTO> registrosConError;
	
	boolean  archivoPresentaErrorFormato;
	
	
	
	
	
	/**
	 * Counters are boxed Long, so a step is written as setCantidadRegistros(getCantidadRegistros()
	 * + 1), taking 0 to 1; after a setter stores null, that sum throws NullPointerException.
	 */
	public ResultadoProcesamientoArchivoMiPymesDTO() {
		this.cantidadRegistrosAceptados = Long.valueOf(0);
		this.cantidadMiPymesNuevas = Long.valueOf(0);
		this.cantidadRegistros = Long.valueOf(0);
		this.cantidadMiPymesFuera =Long.valueOf(0);
		this.registrosConError = new ArrayList<ResultadoValidacionNitMyPimesDTO>();
		this.archivoPresentaErrorFormato = false;
	}
	
	public Long getCantidadRegistrosAceptados() {
		return cantidadRegistrosAceptados;
	}
	public void setCantidadRegistrosAceptados(Long cantidadRegistrosAceptados) {
		this.cantidadRegistrosAceptados = cantidadRegistrosAceptados;
	}
	public Long getCantidadMiPymesNuevas() {
		return cantidadMiPymesNuevas;
	}
	public void setCantidadMiPymesNuevas(Long cantidadMiPymesNuevas) {
		this.cantidadMiPymesNuevas = cantidadMiPymesNuevas;
	}
	public Long getCantidadRegistros() {
		return cantidadRegistros;
	}
	public void setCantidadRegistros(Long cantidadRegistros) {
		this.cantidadRegistros = cantidadRegistros;
	}
	public Long getCantidadMiPymesFuera() {
		return cantidadMiPymesFuera;
	}
	public void setCantidadMiPymesFuera(Long cantidadMiPymesFuera) {
		this.cantidadMiPymesFuera = cantidadMiPymesFuera;
	}

	/**
	 * Returns the stored collection itself, so adding to it changes this result.
	 */
	public Collection<ResultadoValidacionNitMyPimesDTO> getRegistrosConError() {
		return registrosConError;
	}

	public void setRegistrosConError(
			Collection<ResultadoValidacionNitMyPimesDTO> registrosConError) {
		this.registrosConError = registrosConError;
	}

	public boolean isArchivoPresentaErrorFormato() {
		return archivoPresentaErrorFormato;
	}

	public void setArchivoPresentaErrorFormato(boolean archivoPresentaErrorFormato) {
		this.archivoPresentaErrorFormato = archivoPresentaErrorFormato;
	}
	
	
	
	
	

	
	
}
