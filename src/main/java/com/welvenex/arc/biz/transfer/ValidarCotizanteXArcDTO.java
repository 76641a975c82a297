package com.welvenex.arc.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * <b>Description: </b> Objeto que envia los datos necesarios para validar a un
 * cotizante desde el modulo de la arl
 * <p>
 * 
 */

public class ValidarCotizanteXArcDTO extends CommonDTO {

	/** El serialVersionUID por defecto. */
	private static final long serialVersionUID = 1L;

	/**
	 * Indica si el cotizante aporta ley 1233, y si en caso de hacerlo este
	 * aporte es correcto.
	 */
	private Boolean ley1233ConAporte = null;
	
	/**
	 * Excepciones resultantes de las validaciones que el programa considera fatales para el simulador, pero permiten 
	 * continuar con la simulación. 
	 */
	Collection<ApplicationException> excepciones =  null;
	
	/**
	 * <b>Summary: </b> Retorna las excepciones
	 * @return Excepciones
	 */
	public Collection<ApplicationException> getExcepciones() {
		// Null until set, not an empty collection, so callers must check before iterating.
		return excepciones;
	}

	/**
	 * <b>Summary: </b> Asigna las excepciones
	 * @param excepciones Excepciones
	 */
	public void setExcepciones(Collection<ApplicationException> excepciones) {
		this.excepciones = excepciones;
	}

	/**
	 * <b>Summary: </b> Getter of property ley1233ConAporte
	 * @return ley1233ConAporte property.
	 */
	public Boolean isLey1233ConAporte() {
		// Three states: null means the check was not made or does not apply, false means the
		// aporte is wrong, and true means it is correct. Unboxing a null throws
		// NullPointerException.
		return ley1233ConAporte;
	}

	/**
	 * <b>Summary: </b> Setter of property ley1233ConAporte
	 * @param ley1233ConAporte property to set.
	 */
	public void setLey1233ConAporte(Boolean ley1233ConAporte) {
		this.ley1233ConAporte = ley1233ConAporte;
	}

	
}
