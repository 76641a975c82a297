package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

/**
 * @description Clase que representa a la entidad <TPEVENTOCOMP>
 * @name TpEventoCompVO       
 *              
 */
public final class TpEventoCompVO implements Serializable{
  
	

    /**
	 * Numero de serializacion por defecto
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     * idSoiComponenteSistema
     */ 
    @Validador(nombre = "idSoiComponenteSistema", longitud=3, requerido=true)
    private Integer idSoiComponenteSistema;

	
    /**
     * idSoiTpEventoSistema
     */ 
    @Validador(nombre = "idSoiTpEventoSistema", longitud=3, requerido=true)
    private Integer idSoiTpEventoSistema;

	
    /**
     * idSoiTpEventoComp
     */ 
    private Integer idSoiTpEventoComp;

	///////////////////////////////
	// IMPLEMENTACION DE METODOS //
	///////////////////////////////
	/**
	 * Obtiene la propiedad idSoiComponenteSistema de la entidad <TPEVENTOCOMP>
	 * @return Integer idSoiComponenteSistema
	 */
 	public Integer getIdSoiComponenteSistema() {
		return idSoiComponenteSistema;
	}

	/**
	 * Obtiene la propiedad idSoiTpEventoSistema de la entidad <TPEVENTOCOMP>
	 * @return Integer idSoiTpEventoSistema
	 */
 	public Integer getIdSoiTpEventoSistema() {
		return idSoiTpEventoSistema;
	}

	/**
	 * Obtiene la propiedad idSoiTpEventoComp de la entidad <TPEVENTOCOMP>
	 * @return Integer idSoiTpEventoComp
	 */
 	public Integer getIdSoiTpEventoComp() {
		return idSoiTpEventoComp;
	}

	/**
	 * Establece la propiedad idSoiComponenteSistema de la entidad <TPEVENTOCOMP>
	 * @param pIdSoiComponenteSistema
	 */
 	public void setIdSoiComponenteSistema(Integer pIdSoiComponenteSistema) {
		// Both ids are marked required with length 3 for the validator. This setter itself accepts
		// null and any value.
		idSoiComponenteSistema=pIdSoiComponenteSistema;
	}

	/**
	 * Establece la propiedad idSoiTpEventoSistema de la entidad <TPEVENTOCOMP>
	 * @param pIdSoiTpEventoSistema
	 */
 	public void setIdSoiTpEventoSistema(Integer pIdSoiTpEventoSistema) {
		idSoiTpEventoSistema=pIdSoiTpEventoSistema;
	}

	/**
	 * Establece la propiedad idSoiTpEventoComp de la entidad <TPEVENTOCOMP>
	 * @param pIdSoiTpEventoComp
	 */
 	public void setIdSoiTpEventoComp(Integer pIdSoiTpEventoComp) {
		idSoiTpEventoComp=pIdSoiTpEventoComp;
	}

	/**
	 * Método toString
	 */
	 public String toString(){
     // Prints the three ids in the form
     // "[idSoiComponenteSistema=..][idSoiTpEventoSistema=..][idSoiTpEventoComp=..]". Null ids
     // print as "null".
     StringBuilder sb = new StringBuilder();
	   //Obtiene la propiedad idSoiComponenteSistema
sb.append("[idSoiComponenteSistema=" + idSoiComponenteSistema + "]");
	   //Obtiene la propiedad idSoiTpEventoSistema
sb.append("[idSoiTpEventoSistema=" + idSoiTpEventoSistema + "]");
	   //Obtiene la propiedad idSoiTpEventoComp
sb.append("[idSoiTpEventoComp=" + idSoiTpEventoComp + "]");
	   return sb.toString();
	 }

	/**
	 * Método clone
	 */
	public Object clone() throws CloneNotSupportedException {
	  // The copy is built through the constructor, not super.clone(), because the class does not
	  // implement Cloneable. All three fields are immutable Integers, so copying the references
	  // gives a fully independent copy.
	  TpEventoCompVO object= new TpEventoCompVO();
		// Clonando idSoiComponenteSistema
		object.idSoiComponenteSistema = this.idSoiComponenteSistema;
		// Clonando idSoiTpEventoSistema
		object.idSoiTpEventoSistema = this.idSoiTpEventoSistema;
		// Clonando idSoiTpEventoComp
		object.idSoiTpEventoComp = this.idSoiTpEventoComp;
	  return object;
	  }

	/**
	 * Compara el objeto con otro buscando igualdad
	 * @param	obj
	 * @return	boolean de igualdad
	*/
	public boolean equals(Object obj) {
	  // The class is final, so instanceof behaves like an exact class check. A null argument
	  // returns false.
	  if(!(obj instanceof TpEventoCompVO))
	    return false;
	  // Equality covers both foreign ids and idSoiTpEventoComp. Two links to the same component
	  // and event type with different idSoiTpEventoComp are unequal.
	  TpEventoCompVO object= (TpEventoCompVO)obj;
		// Comparando idSoiComponenteSistema
      if(!Objects.equals(object.idSoiComponenteSistema, this.idSoiComponenteSistema) )
        return false;
		// Comparando idSoiTpEventoSistema
      if(!Objects.equals(object.idSoiTpEventoSistema, this.idSoiTpEventoSistema) )
        return false;
		// Comparando idSoiTpEventoComp
      if(!Objects.equals(object.idSoiTpEventoComp, this.idSoiTpEventoComp) )
        return false;
	  return true;
    }

	/**
	 * Calcula el codigo hash a partir de los mismos campos que equals
	 * @return	int codigo hash
	*/
	public int hashCode() {
	  return Objects.hash(idSoiComponenteSistema, idSoiTpEventoSistema, idSoiTpEventoComp);
	}

}
