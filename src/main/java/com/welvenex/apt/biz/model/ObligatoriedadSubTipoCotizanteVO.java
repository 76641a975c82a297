/*
 * Holds one obligatoriedad record tying a subtipo de cotizante to a subsistema as a serializable
 * value object of eight fields. Getters and setters store and hand out references directly, while
 * clone copies both Calendar dates so a copy can be changed without touching its source. toString,
 * clone, equals and hashCode each list all eight fields in the same order, so an added field
 * belongs in all four.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * 
 * Esta clase representa el modelo de Obligatoriedad de subtipo de cotizante
 * 
 */
public final class ObligatoriedadSubTipoCotizanteVO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * causaFinVigencia and fechaFinVigencia are the only two fields marked requerido = false, and
	 * they are the only ones equals compares through iguales.
	 */
	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;	

	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
	
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;	

	/**
	 * A String with longitud 1; this class does not limit which values it takes.
	 */
	@Validador(nombre = "tpObligatoriedad", longitud = 1, requerido = true)
	private String tpObligatoriedad;	

	@Validador(nombre = "idSoiSubsistema", longitud = 3, requerido = true)
	private Integer idSoiSubsistema;	

	@Validador(nombre = "idSoiSubtpCotizante", longitud = 3, requerido = true)
	private Integer idSoiSubtpCotizante;	
	
	/**
	 * Carries no Validador annotation but is still compared in equals and folded into hashCode.
	 */
	private Long idSoiOblgSubtpCotizan;

	//GETTERS

	/**
	 * @return causaFinVigencia
	 */
	public String getCausaFinVigencia(){
		return this.causaFinVigencia;
	}
	
	/**
	 * @return fechaFinVigencia
	 */
	public Calendar getFechaFinVigencia(){
		return this.fechaFinVigencia;
	}
	
	/**
	 * @return fechaInicioVigencia
	 */
	public Calendar getFechaInicioVigencia(){
		return this.fechaInicioVigencia;
	}
	
	/**
	 * @return vigente
	 */
	public Integer getVigente(){
		return this.vigente;
	}
	
	/**
	 * @return tpObligatoriedad
	 */
	public String getTpObligatoriedad(){
		return this.tpObligatoriedad;
	}
	
	/**
	 * @return idSoiSubsistema
	 */
	public Integer getIdSoiSubsistema(){
		return this.idSoiSubsistema;
	}
	
	/**
	 * @return idSoiSubtpCotizante
	 */
	public Integer getIdSoiSubtpCotizante(){
		return this.idSoiSubtpCotizante;
	}
	
	/**
	 * @return idSoiOblgSubtpCotizan
	 */
	public Long getIdSoiOblgSubtpCotizan(){
		return this.idSoiOblgSubtpCotizan;
	}
	
	//SETTERS

	/**
	 * @param causaFinVigencia a establecer
	 */
	public void setCausaFinVigencia(String causaFinVigencia){
		this.causaFinVigencia = causaFinVigencia;
	}
	
	/**
	 * @param fechaFinVigencia a establecer
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia){
		// Stores the caller's Calendar itself, so changes the caller makes afterwards are visible
		// here.
		this.fechaFinVigencia = fechaFinVigencia;
	}
	
	/**
	 * @param fechaInicioVigencia a establecer
	 */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia){
		this.fechaInicioVigencia = fechaInicioVigencia;
	}
	
	/**
	 * @param vigente a establecer
	 */
	public void setVigente(Integer vigente){
		this.vigente = vigente;
	}
	
	/**
	 * @param tpObligatoriedad a establecer
	 */
	public void setTpObligatoriedad(String tpObligatoriedad){
		this.tpObligatoriedad = tpObligatoriedad;
	}
	
	/**
	 * @param idSoiSubsistema a establecer
	 */
	public void setIdSoiSubsistema(Integer idSoiSubsistema){
		this.idSoiSubsistema = idSoiSubsistema;
	}
	
	/**
	 * @param idSoiSubtpCotizante a establecer
	 */
	public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante){
		this.idSoiSubtpCotizante = idSoiSubtpCotizante;
	}
	
	/**
	 * @param idSoiOblgSubtpCotizan a establecer
	 */
	public void setIdSoiOblgSubtpCotizan(Long idSoiOblgSubtpCotizan){
		this.idSoiOblgSubtpCotizan = idSoiOblgSubtpCotizan;
	}
	
	/**
	 * Permite obtener una representación tipo String de la instancia.
	 * return data
	 */
	public String toString() {
		// One "[name=value]" block per field in declaration order; null fields print as "null".
		StringBuilder data = new StringBuilder();data.append("[causaFinVigencia="+this.causaFinVigencia+"]");	data.append("[fechaFinVigencia="+this.fechaFinVigencia+"]");	data.append("[fechaInicioVigencia="+this.fechaInicioVigencia+"]");	data.append("[vigente="+this.vigente+"]");	data.append("[tpObligatoriedad="+this.tpObligatoriedad+"]");	data.append("[idSoiSubsistema="+this.idSoiSubsistema+"]");	data.append("[idSoiSubtpCotizante="+this.idSoiSubtpCotizante+"]");	data.append("[idSoiOblgSubtpCotizan="+this.idSoiOblgSubtpCotizan+"]");
		return data.toString();
	}

	/**
	 * Clona profundamente el vo instanciado
	 * return object
	 * throws CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// Filled through the no-argument constructor and direct field writes rather than
		// super.clone; this body never throws the declared exception.
		ObligatoriedadSubTipoCotizanteVO object = new ObligatoriedadSubTipoCotizanteVO();
		object.causaFinVigencia=this.causaFinVigencia;		
		if (this.fechaFinVigencia != null){
			object.fechaFinVigencia=(Calendar)this.fechaFinVigencia.clone();	
		} else{
			object.fechaFinVigencia = null;
		}		
		// Uses the same null guard as the end date, so a copy taken before fechaInicioVigencia is
		// set still succeeds.
		if (this.fechaInicioVigencia != null){
			object.fechaInicioVigencia=(Calendar)this.fechaInicioVigencia.clone();	
		} else{
			object.fechaInicioVigencia = null;
		}		
		object.vigente=this.vigente;		
		object.tpObligatoriedad=this.tpObligatoriedad;		
		object.idSoiSubsistema=this.idSoiSubsistema;		
		object.idSoiSubtpCotizante=this.idSoiSubtpCotizante;		
		object.idSoiOblgSubtpCotizan=this.idSoiOblgSubtpCotizan;		
		return object;
	}

	/**
	 * Compara esta instancia con la instancia suministrada por parámetros y retorna true o false según corresponda. Solo si todos sus atributos tienen el mismo valor
	 * return boolean
	 */
	public boolean equals(Object obj){
	 // instanceof rejects null and other types before any field is read.
	 if(!(obj instanceof ObligatoriedadSubTipoCotizanteVO)){
	  return false;
	 }
	 ObligatoriedadSubTipoCotizanteVO object = (ObligatoriedadSubTipoCotizanteVO)obj;
	 // Only the first two fields use iguales; the other six call equals on the argument's own
	 // value, which assumes that value is set, and Calendar.equals also weighs time zone and
	 // calendar settings.
	 if((iguales(object.causaFinVigencia, this.causaFinVigencia))&&(iguales(object.fechaFinVigencia, this.fechaFinVigencia))&&(object.fechaInicioVigencia.equals(this.fechaInicioVigencia))&&(object.vigente.equals(this.vigente))&&(object.tpObligatoriedad.equals(this.tpObligatoriedad))&&(object.idSoiSubsistema.equals(this.idSoiSubsistema))&&(object.idSoiSubtpCotizante.equals(this.idSoiSubtpCotizante))&&(object.idSoiOblgSubtpCotizan.equals(this.idSoiOblgSubtpCotizan))){
	  return true;
	 }else{
	  return false;
	 }
	}

	/**
	 * null matches only null; otherwise a.equals(b) decides.
	 */
	private static boolean iguales(Object a, Object b){
	 return a == null ? b == null : a.equals(b);
	}

	/**
	 * Arrays.hashCode gives 31^8 plus each element hash times 31^(7 - index), with null counting 0
	 * and overflow wrapping; vigente = 1 at index 3 adds 31^4 = 923521.
	 */
	public int hashCode(){
	 return Arrays.hashCode(new Object[]{this.causaFinVigencia, this.fechaFinVigencia, this.fechaInicioVigencia, this.vigente, this.tpObligatoriedad, this.idSoiSubsistema, this.idSoiSubtpCotizante, this.idSoiOblgSubtpCotizan});
	}
}
