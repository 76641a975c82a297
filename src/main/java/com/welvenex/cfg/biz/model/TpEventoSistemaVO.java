package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

/**
 * @description Clase que representa a la entidad <TPEVENTOSISTEMA>
 * @name TpEventoSistemaVO       
 *              
 */
public final class TpEventoSistemaVO implements Serializable{
  
	

    /**
	 * Numero de serializacion por defecto
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     * descripcion
     */ 
    @Validador(nombre = "descripcion", longitud=4000, requerido=false)
    private String descripcion;

	
    /**
     * nombre
     */ 
    @Validador(nombre = "nombre", longitud=50, requerido=true)
    private String nombre;

	
    /**
     * idSoiTpEventoSistema
     */ 
    private Integer idSoiTpEventoSistema;

	///////////////////////////////
	// IMPLEMENTACION DE METODOS //
	///////////////////////////////
	/**
	 * Obtiene la propiedad descripcion de la entidad <TPEVENTOSISTEMA>
	 * @return String descripcion
	 */
 	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Obtiene la propiedad nombre de la entidad <TPEVENTOSISTEMA>
	 * @return String nombre
	 */
 	public String getNombre() {
		return nombre;
	}

	/**
	 * Obtiene la propiedad idSoiTpEventoSistema de la entidad <TPEVENTOSISTEMA>
	 * @return Integer idSoiTpEventoSistema
	 */
 	public Integer getIdSoiTpEventoSistema() {
		return idSoiTpEventoSistema;
	}

	/**
	 * Establece la propiedad descripcion de la entidad <TPEVENTOSISTEMA>
	 * @param pDescripcion
	 */
 	public void setDescripcion(String pDescripcion) {
		descripcion=pDescripcion;
	}

	/**
	 * Establece la propiedad nombre de la entidad <TPEVENTOSISTEMA>
	 * @param pNombre
	 */
 	public void setNombre(String pNombre) {
		nombre=pNombre;
	}

	/**
	 * Establece la propiedad idSoiTpEventoSistema de la entidad <TPEVENTOSISTEMA>
	 * @param pIdSoiTpEventoSistema
	 */
 	public void setIdSoiTpEventoSistema(Integer pIdSoiTpEventoSistema) {
		idSoiTpEventoSistema=pIdSoiTpEventoSistema;
	}

	/**
	 * Método toString
	 */
	 public String toString(){
     // Prints descripcion in full. It may hold up to 4000 characters under its @Validador length,
     // so the output can be long.
     StringBuilder sb = new StringBuilder();
	   //Obtiene la propiedad descripcion
sb.append("[descripcion=" + descripcion + "]");
	   //Obtiene la propiedad nombre
sb.append("[nombre=" + nombre + "]");
	   //Obtiene la propiedad idSoiTpEventoSistema
sb.append("[idSoiTpEventoSistema=" + idSoiTpEventoSistema + "]");
	   return sb.toString();
	 }

	/**
	 * Método clone
	 */
	public Object clone() throws CloneNotSupportedException {
	  // The constructor-based copy avoids super.clone(), which would throw because Cloneable is
	  // not implemented. All fields are immutable, so sharing references is enough.
	  TpEventoSistemaVO object= new TpEventoSistemaVO();
		// Clonando descripcion
		object.descripcion = this.descripcion;
		// Clonando nombre
		object.nombre = this.nombre;
		// Clonando idSoiTpEventoSistema
		object.idSoiTpEventoSistema = this.idSoiTpEventoSistema;
	  return object;
	  }

	/**
	 * Compara el objeto con otro buscando igualdad
	 * @param	obj
	 * @return	boolean de igualdad
	*/
	public boolean equals(Object obj) {
	  // Returns false for null or any other type. Being final, the class cannot have a subclass
	  // that breaks symmetry.
	  if(!(obj instanceof TpEventoSistemaVO))
	    return false;
	  // descripcion, nombre and idSoiTpEventoSistema must all match, with null matching null.
	  TpEventoSistemaVO object= (TpEventoSistemaVO)obj;
		// Comparando descripcion
      if(!Objects.equals(object.descripcion, this.descripcion) )
        return false;
		// Comparando nombre
      if(!Objects.equals(object.nombre, this.nombre) )
        return false;
		// Comparando idSoiTpEventoSistema
      if(!Objects.equals(object.idSoiTpEventoSistema, this.idSoiTpEventoSistema) )
        return false;
	  return true;
    }

	/**
	 * Calcula el codigo hash a partir de los campos comparados en equals
	 * @return	int codigo hash
	*/
	public int hashCode() {
	  return Objects.hash(descripcion, nombre, idSoiTpEventoSistema);
    }

}
