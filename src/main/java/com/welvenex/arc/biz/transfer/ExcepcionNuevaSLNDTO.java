package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.raltetix.common.jee.model.CommonDTO;
import com.raltetix.exception.ApplicationException;

import java.util.Collection;

/**
 * Pairs one T02 record with the exceptions raised for it; both fields stay null until set.
 */
public class ExcepcionNuevaSLNDTO extends CommonDTO {

	/** serial version UID */
	private static final long serialVersionUID = 1L;

	/**
	 * Colleccion de las excepciones ocurridas en el registro que se esta
	 * obteniemdo actualmente
	 */
	private Collection<ApplicationException> excepcionesRegistro = null;

	/**
	 * Registro en el cual se presentan las excepciones o errores correspondiente
	 */
	private PlanillaRegT02 registroconErrores = null;

	/**
	 * <b>Summary: </b> Retorna las Excepciones ocurridas en el registro
	 * 
	 * @return Excepciones
	 */
	public Collection<ApplicationException> getExcepcionesRegistro() {
		return excepcionesRegistro;
	}

	/**
	 * <b>Summary: </b> Asigna on colleccion de Excepciones
	 * 
	 * @param excepcionesRegistro
	 *            Excepciones ocurridas
	 */
	public void setExcepcionesRegistro(Collection<ApplicationException> excepcionesRegistro) {
		// The collection is stored by reference, so the caller and this DTO share it.
		this.excepcionesRegistro = excepcionesRegistro;
	}

	/**
	 * <b>Summary: </b> Retorna el registro con los errores
	 * 
	 * @return registro con errores
	 */
	public PlanillaRegT02 getRegistroconErrores() {
		return registroconErrores;
	}

	/**
	 * <b>Summary: </b> Asigna el registro con errores
	 * 
	 * @param registroconErrores
	 *            registro con los errores
	 */
	public void setRegistroconErrores(PlanillaRegT02 registroconErrores) {
		this.registroconErrores = registroconErrores;
	}

}
