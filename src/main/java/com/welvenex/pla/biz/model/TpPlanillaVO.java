package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class TpPlanillaVO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@Validador(nombre="ipModificacion", longitud=50, requerido=false)
	private String ipModificacion;
	/**
	 * Every Calendar field declares longitud=7, unlike the text fields whose longitud varies from
	 * 50 to 200.
	 */
	@Validador(nombre="fechaModificacion", longitud=7, requerido=false)
	private Calendar fechaModificacion;
	@Validador(nombre="usuarioModificacion", longitud=100, requerido=false)
	private String usuarioModificacion;
	@Validador(nombre="ipCreacion", longitud=50, requerido=false)
	private String ipCreacion;
	@Validador(nombre="fechaCreacion", longitud=7, requerido=false)
	private Calendar fechaCreacion;
	@Validador(nombre="usuarioCreacion", longitud=100, requerido=false)
	private String usuarioCreacion;
	/**
	 * The limit is longitud=5 even though the field is a Long.
	 */
	@Validador(nombre="ordenMostrar", longitud=5, requerido=false)
	private Long ordenMostrar;
	@Validador(nombre="causaFinVigencia", longitud=100, requerido=false)
	private String causaFinVigencia;
	@Validador(nombre="fechaFinVigencia", longitud=7, requerido=false)
	private Calendar fechaFinVigencia;
	@Validador(nombre="fechaInicioVigencia", longitud=7, requerido=true)
	private Calendar fechaInicioVigencia;
	/**
	 * Declared with longitud=1, so vigente is expected to hold a single digit.
	 */
	@Validador(nombre="vigente", longitud=1, requerido=true)
	private Integer vigente;
	@Validador(nombre="nombreMostrar", longitud=200, requerido=false)
	private String nombreMostrar;
	@Validador(nombre="nombre", longitud=100, requerido=true)
	private String nombre;
	/**
	 * The limit is the same 5 as ordenMostrar; nombre allows 100 and nombreMostrar 200.
	 */
	@Validador(nombre="codigo", longitud=5, requerido=true)
	private String codigo;
	private Integer idSoiTpPlanilla;
	
	/**
	 * Obtiene ipModificacion
	 * @return String
	 */
	public String getIpModificacion() {
		return this.ipModificacion;
	}

	/**
	 * Obtiene fechaModificacion
	 * @return Calendar
	 */
	public Calendar getFechaModificacion() {
		return this.fechaModificacion;
	}

	/**
	 * Obtiene usuarioModificacion
	 * @return String
	 */
	public String getUsuarioModificacion() {
		return this.usuarioModificacion;
	}

	/**
	 * Obtiene ipCreacion
	 * @return String
	 */
	public String getIpCreacion() {
		return this.ipCreacion;
	}

	/**
	 * Obtiene fechaCreacion
	 * @return Calendar
	 */
	public Calendar getFechaCreacion() {
		return this.fechaCreacion;
	}

	/**
	 * Obtiene usuarioCreacion
	 * @return String
	 */
	public String getUsuarioCreacion() {
		return this.usuarioCreacion;
	}

	/**
	 * Obtiene ordenMostrar
	 * @return Long
	 */
	public Long getOrdenMostrar() {
		return this.ordenMostrar;
	}

	/**
	 * Obtiene causaFinVigencia
	 * @return String
	 */
	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}

	/**
	 * Obtiene fechaFinVigencia
	 * @return Calendar
	 */
	public Calendar getFechaFinVigencia() {
		return this.fechaFinVigencia;
	}

	/**
	 * Obtiene fechaInicioVigencia
	 * @return Calendar
	 */
	public Calendar getFechaInicioVigencia() {
		return this.fechaInicioVigencia;
	}

	/**
	 * Obtiene vigente
	 * @return Integer
	 */
	public Integer getVigente() {
		return this.vigente;
	}

	/**
	 * Obtiene nombreMostrar
	 * @return String
	 */
	public String getNombreMostrar() {
		return this.nombreMostrar;
	}

	/**
	 * Obtiene nombre
	 * @return String
	 */
	public String getNombre() {
		return this.nombre;
	}

	/**
	 * Obtiene codigo
	 * @return String
	 */
	public String getCodigo() {
		return this.codigo;
	}

	/**
	 * Obtiene idSoiTpPlanilla
	 * @return Integer
	 */
	public Integer getIdSoiTpPlanilla() {
		return this.idSoiTpPlanilla;
	}

	/**
	 * Asigna ipModificacion
	 * @param ipModificacion valor a asignar
	 */
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Asigna fechaModificacion
	 * @param fechaModificacion valor a asignar
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * Asigna usuarioModificacion
	 * @param usuarioModificacion valor a asignar
	 */
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * Asigna ipCreacion
	 * @param ipCreacion valor a asignar
	 */
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	/**
	 * Asigna fechaCreacion
	 * @param fechaCreacion valor a asignar
	 */
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * Asigna usuarioCreacion
	 * @param usuarioCreacion valor a asignar
	 */
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * Asigna ordenMostrar
	 * @param ordenMostrar valor a asignar
	 */
	public void setOrdenMostrar(Long ordenMostrar){
		this.ordenMostrar = ordenMostrar;
	}

	/**
	 * Asigna causaFinVigencia
	 * @param causaFinVigencia valor a asignar
	 */
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * Asigna fechaFinVigencia
	 * @param fechaFinVigencia valor a asignar
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	/**
	 * Asigna fechaInicioVigencia
	 * @param fechaInicioVigencia valor a asignar
	 */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	/**
	 * Asigna vigente
	 * @param vigente valor a asignar
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * Asigna nombreMostrar
	 * @param nombreMostrar valor a asignar
	 */
	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}

	/**
	 * Asigna nombre
	 * @param nombre valor a asignar
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Asigna codigo
	 * @param codigo valor a asignar
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Asigna idSoiTpPlanilla
	 * @param idSoiTpPlanilla valor a asignar
	 */
	public void setIdSoiTpPlanilla(Integer idSoiTpPlanilla){
		this.idSoiTpPlanilla = idSoiTpPlanilla;
	}

	/**
	 * Writes every field as "[name=value]" with no separators between entries; a null field prints
	 * as "null" and a Calendar prints its full toString.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion="+this.ipModificacion+"]");
		sb.append("[fechaModificacion="+this.fechaModificacion+"]");
		sb.append("[usuarioModificacion="+this.usuarioModificacion+"]");
		sb.append("[ipCreacion="+this.ipCreacion+"]");
		sb.append("[fechaCreacion="+this.fechaCreacion+"]");
		sb.append("[usuarioCreacion="+this.usuarioCreacion+"]");
		sb.append("[ordenMostrar="+this.ordenMostrar+"]");
		sb.append("[causaFinVigencia="+this.causaFinVigencia+"]");
		sb.append("[fechaFinVigencia="+this.fechaFinVigencia+"]");
		sb.append("[fechaInicioVigencia="+this.fechaInicioVigencia+"]");
		sb.append("[vigente="+this.vigente+"]");
		sb.append("[nombreMostrar="+this.nombreMostrar+"]");
		sb.append("[nombre="+this.nombre+"]");
		sb.append("[codigo="+this.codigo+"]");
		sb.append("[idSoiTpPlanilla="+this.idSoiTpPlanilla+"]");
		return sb.toString();
	}
	
	/**
	 * Realiza copia de objeto
	 * @return Copia del objeto 
	 * @throws CloneNotSupportedException Si la clonación falla.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
        // Builds the copy with the constructor instead of super.clone(), since the class does not
        // implement Cloneable; CloneNotSupportedException is declared but this body never throws
        // it.
        TpPlanillaVO object = new TpPlanillaVO();
        object.ipModificacion = this.ipModificacion;
        // Calendar is mutable, so each date is cloned to keep the copy and the original from
        // sharing state; a null date stays null.
        if(this.fechaModificacion!=null){
        	object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
        }else{
        	object.fechaModificacion = null;
        }
        // Strings, Long and Integer are immutable, so the copy can share these references.
        object.usuarioModificacion = this.usuarioModificacion;
        object.ipCreacion = this.ipCreacion;
        if(this.fechaCreacion!=null){
        	object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
        }else{
        	object.fechaCreacion = null;
        }
        object.usuarioCreacion = this.usuarioCreacion;
        object.ordenMostrar = this.ordenMostrar;
        object.causaFinVigencia = this.causaFinVigencia;
        if(this.fechaFinVigencia!=null){
        	object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
        }else{
        	object.fechaFinVigencia = null;
        }
        if(this.fechaInicioVigencia!=null){
        	object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
        }else{
        	object.fechaInicioVigencia = null;
        }
        object.vigente = this.vigente;
        object.nombreMostrar = this.nombreMostrar;
        object.nombre = this.nombre;
        object.codigo = this.codigo;
        object.idSoiTpPlanilla = this.idSoiTpPlanilla;
        return(object);
    }

	/**
	 * Compares all fifteen fields with null-safe Objects.equals, so two objects match only when
	 * every field matches, audit fields included; a null argument fails the instanceof check and
	 * yields false.
	 */
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof TpPlanillaVO)){
			return false;
		}
		TpPlanillaVO object = (TpPlanillaVO)obj;
		// Calendar.equals also compares time zone and other calendar settings, so two dates at the
		// same instant can still make this false.
		if(Objects.equals(object.ipModificacion, this.ipModificacion)
				&& Objects.equals(object.fechaModificacion, this.fechaModificacion)
				&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
				&& Objects.equals(object.ipCreacion, this.ipCreacion)
				&& Objects.equals(object.fechaCreacion, this.fechaCreacion)
				&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
				&& Objects.equals(object.ordenMostrar, this.ordenMostrar)
				&& Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
				&& Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
				&& Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
				&& Objects.equals(object.vigente, this.vigente)
				&& Objects.equals(object.nombreMostrar, this.nombreMostrar)
				&& Objects.equals(object.nombre, this.nombre)
				&& Objects.equals(object.codigo, this.codigo)
				&& Objects.equals(object.idSoiTpPlanilla, this.idSoiTpPlanilla)
				){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Hashes the same fifteen fields compared in equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(this.ipModificacion, this.fechaModificacion, this.usuarioModificacion,
				this.ipCreacion, this.fechaCreacion, this.usuarioCreacion, this.ordenMostrar,
				this.causaFinVigencia, this.fechaFinVigencia, this.fechaInicioVigencia, this.vigente,
				this.nombreMostrar, this.nombre, this.codigo, this.idSoiTpPlanilla);
	}
}
