package com.welvenex.pla.biz.model;

import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
  * Objeto usado para retornar el estado de una validacion, esta puede generar
  * una o mas excepciones de aplicacion.
 */
public class RespuestaValidacionVO {
	
	/**
	 * Stays null until addExcepcion or setExcepcionesGeneradas is called. A caller that only reads
	 * must therefore be ready for a null collection rather than an empty one.
	 */
	private Collection<ApplicationException> excepcionesGeneradas  = null;
	/**
	 * Starts as true. A response that nobody changes reports that the required data is present.
	 */
	private boolean datosRequeridos = true;
	/**
	 * Starts as true. Checking of further fields only stops if someone sets this to false.
	 */
	private boolean validarMas   = true; // aplica si se requiere validar otros campos de la planilla - No archivo
	private boolean tarifaPresente = false;
	/**
	 * No initial value, so it is null until setTarifaSaludAjustada is called. tarifaPresente is a
	 * separate flag and is not updated by this setter.
	 */
	private BigDecimal tarifaSaludAjustada;
	
	/*
	 * @return boolean
	 */
	public boolean isValidarMas() {
		return validarMas;
	}

	/*
	 * @param validarMas
	 */
	public void setValidarMas(boolean validarMas) {
		this.validarMas = validarMas;
	}

	/*
	 * @return boolean
	 */
	public boolean isDatosRequeridos() {
		return datosRequeridos;
	}

	/*
	 * @param datosRequeridos
	 */
	public void setDatosRequeridos(boolean datosRequeridos) {
		this.datosRequeridos = datosRequeridos;
	}

	/*
	 * @return Collection<ApplicationException>
	 */
	public Collection<ApplicationException> getExcepcionesGeneradas() {
		return excepcionesGeneradas;
	}
	
	/*
	 * @param excepcionesGeneradas
	 */
	public void setExcepcionesGeneradas(Collection<ApplicationException> excepcionesGeneradas) {
		// Keeps the collection that is passed in. Later calls to addExcepcion add to that same
		// collection, and if it is null the next add creates a new one.
		this.excepcionesGeneradas = excepcionesGeneradas;
	}
	
	/*
	 * @param appExc
	 */
	public void addExcepcion(ApplicationException appExc){
		// Creates the list on the first add, so a response with no errors keeps a null collection.
		// Order of adds is kept, and adding the same exception twice stores it twice.
		if(this.excepcionesGeneradas == null){
			excepcionesGeneradas = new ArrayList<ApplicationException>();
		}
		excepcionesGeneradas.add(appExc);
	}

	/**
	 * @return the tarifaPresente
	 */
	public boolean isTarifaPresente() {
		return tarifaPresente;
	}

	/**
	 * @param tarifaPresente the tarifaPresente to set
	 */
	public void setTarifaPresente(boolean tarifaPresente) {
		this.tarifaPresente = tarifaPresente;
	}

	/**
	 * @return the tarifaSaludAjustada
	 */
	public BigDecimal getTarifaSaludAjustada() {
		return tarifaSaludAjustada;
	}

	/**
	 * @param tarifaSaludAjustada the tarifaSaludAjustada to set
	 */
	public void setTarifaSaludAjustada(BigDecimal tarifaSaludAjustada) {
		this.tarifaSaludAjustada = tarifaSaludAjustada;
	}

}
