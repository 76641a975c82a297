package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Collection;

/**
 * DTO que representa el resultado de una validación del archivo de consolidación.
 *
 */
public final class ResultadoValidacionArchivoConsolidacionDTO implements
		Serializable {

	private static final long serialVersionUID = 1L;
	private String urlArchivoErrores;
	private Collection<Long> planillasConsolidar;
	
	/**
	 * Returns a string representation of the object.
	 * 
	 * @return A string representation of the object.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Null fields are printed as the text "null" rather than causing an error.
		sb.append("[urlArchivoErrores=" + urlArchivoErrores + "]");
		sb.append("[planillasConsolidar=" + planillasConsolidar + "]");
		return sb.toString();
	}

	/**
	 * Creates a shallow copy of the object.
	 * 
	 * @return A copy of the object.
	 */
	public Object clone()throws CloneNotSupportedException{
		ResultadoValidacionArchivoConsolidacionDTO object = new ResultadoValidacionArchivoConsolidacionDTO();
		// Copies references only, so the clone and the original share the same collection of
		// planillas.
		object.urlArchivoErrores = this.urlArchivoErrores;
		object.planillasConsolidar = this.planillasConsolidar;	
		return object;
	}

	/**
	 * Compares a given object with this object.
	 * 
	 * @param obj Object to be compared.
	 * @return True if the given object is equal to this one.
	 */
	public boolean equals(Object obj){
		// The cast throws ClassCastException for any other type, and a null argument throws
		// NullPointerException.
		ResultadoValidacionArchivoConsolidacionDTO object = (ResultadoValidacionArchivoConsolidacionDTO)obj;
		// The planillas field of the argument must be non-null, or this throws NullPointerException. The
		// collections are compared with their own equals, so the result depends on the collection
		// type and on element order for lists. hashCode is not overridden, so equal objects can
		// hash differently in sets and maps.
		if ((object.urlArchivoErrores == null ? this.urlArchivoErrores == null : object.urlArchivoErrores.equals(this.urlArchivoErrores)) &&
			object.planillasConsolidar.equals(this.planillasConsolidar)){
			return true;
		}else{
			return false;
		}
	}

	public String getUrlArchivoErrores() {
		return urlArchivoErrores;
	}

	public void setUrlArchivoErrores(String urlArchivoErrores) {
		this.urlArchivoErrores = urlArchivoErrores;
	}

	public Collection<Long> getPlanillasConsolidar() {
		return planillasConsolidar;
	}

	public void setPlanillasConsolidar(Collection<Long> planillasConsolidar) {
		this.planillasConsolidar = planillasConsolidar;
	}	
}
