package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Objects;

/**
 * Transfer object for a contributor class. It carries its own fields plus the validity dates
 * inherited from CommonDTO.
 */
public class ClaseAportanteDTO extends CommonDTO implements Serializable{
	

	private static final long serialVersionUID = 1L;
	private Integer idSoiClaseAportante;
	private String codigo;
	private String nombre;
	private String nombreMostrar;
	/**
	 * Validity flag. getEstado maps the value 1 to "ACTIVO" and any other non-null value to
	 * "INACTIVO".
	 */
	private Integer vigente;
	private String causaFinVigencia;
	private Integer idSoiTipoAportante;
	private Integer vigenteTipoAportante;
	private Integer vigenteAplicabilidad;
	private Integer necesitaRegistroPrevio;
	private Integer minimoCotizantes;
	private Integer maximoCotizantes;
	/**
	 * Selection flag. It is not read by toString, clone or equals.
	 */
	private boolean seleccionado;
	/**
	 * Starts as "" so getEstado returns a non-null text while vigente is still null.
	 */
	private String estado = "";
	
	
	public boolean isSeleccionado() {
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}

	/**
	 * @return the minimoCotizantes
	 */
	public Integer getMinimoCotizantes() {
		return minimoCotizantes;
	}

	/**
	 * @param minimoCotizantes the minimoCotizantes to set
	 */
	public void setMinimoCotizantes(Integer minimoCotizantes) {
		this.minimoCotizantes = minimoCotizantes;
	}

	/**
	 * @return the maximoCotizantes
	 */
	public Integer getMaximoCotizantes() {
		return maximoCotizantes;
	}

	/**
	 * @param maximoCotizantes the maximoCotizantes to set
	 */
	public void setMaximoCotizantes(Integer maximoCotizantes) {
		this.maximoCotizantes = maximoCotizantes;
	}

	/**
	 * @return the idSoiClaseAportante
	 */
	public Integer getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}
	/**
	 * @param idSoiClaseAportante
	 *            the idSoiClaseAportante to set
	 */
	public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}
	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}
	/**
	 * @param codigo
	 *            the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}
	/**
	 * @param nombre
	 *            the nombre to set
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	/**
	 * @return the nombreMostrar
	 */
	public String getNombreMostrar() {
		return nombreMostrar;
	}
	/**
	 * @param nombreMostrar
	 *            the nombreMostrar to set
	 */
	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}
	/**
	 * @return the vigente
	 */
	public Integer getVigente() {
		return vigente;
	}
	/**
	 * @param vigente
	 *            the vigente to set
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	/**
	 * @return the causaFinVigencia
	 */
	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}
	/**
	 * @param causaFinVigencia
	 *            the causaFinVigencia to set
	 */
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * @return the idSoiTipoAportante
	 */
	public Integer getIdSoiTipoAportante() {
		return idSoiTipoAportante;
	}

	/**
	 * @param idSoiTipoAportante
	 *            the idSoiTipoAportante to set
	 */
	public void setIdSoiTipoAportante(Integer idSoiTipoAportante) {
		this.idSoiTipoAportante = idSoiTipoAportante;
	}

	/**
	 * @return the vigenteTipoAportante
	 */
	public Integer getVigenteTipoAportante() {
		return vigenteTipoAportante;
	}

	/**
	 * @param vigenteTipoAportante
	 *            the vigenteTipoAportante to set
	 */
	public void setVigenteTipoAportante(Integer vigenteTipoAportante) {
		this.vigenteTipoAportante = vigenteTipoAportante;
	}

	/**
	 * @return the vigenteAplicabilidad
	 */
	public Integer getVigenteAplicabilidad() {
		return vigenteAplicabilidad;
	}

	/**
	 * @param vigenteAplicabilidad
	 *            the vigenteAplicabilidad to set
	 */
	public void setVigenteAplicabilidad(Integer vigenteAplicabilidad) {
		this.vigenteAplicabilidad = vigenteAplicabilidad;
	}

	/**
	 * @return the necesitaRegistroPrevio
	 */
	public Integer getNecesitaRegistroPrevio() {
		return necesitaRegistroPrevio;
	}

	/**
	 * @param necesitaRegistroPrevio
	 *            the necesitaRegistroPrevio to set
	 */
	public void setNecesitaRegistroPrevio(Integer necesitaRegistroPrevio) {
		this.necesitaRegistroPrevio = necesitaRegistroPrevio;
	}
	/**
	 * @return the estado
	 */
	public String getEstado() {
		// When vigente is set, the label is derived from it and replaces any value given through
		// setEstado. For example, vigente=1 gives "ACTIVO" and vigente=0 gives "INACTIVO". While
		// vigente is null, the stored value is returned unchanged.
		if (vigente != null) {
			if (vigente.equals(1)) {
				estado = "ACTIVO";
			} else {
				estado = "INACTIVO";
			}
		}
		return estado;
	}
	/**
	 * @param estado
	 *            the estado to set
	 */
	public void setEstado(String estado) {
		// This value is kept only while vigente is null, because the next getEstado call
		// overwrites it otherwise.
		this.estado = estado;
	}
	
	/**
	 * Imprime los atributos principales de la clase, concatenados, y las
	 * fechas de vigencia de la clase padre.
	 */
	@Override
	public String toString() {
		// Each field is written as "[name=value]" with no separators. Null fields appear as
		// "null".
		StringBuilder sb = new StringBuilder();
		sb.append("[causaFinVigencia="+causaFinVigencia+"]");
		sb.append("[fechaFinVigencia="+fechaFinVigencia+"]");
		sb.append("[fechaInicioVigencia="+fechaInicioVigencia+"]");
		sb.append("[vigente="+vigente+"]");
		sb.append("[nombreMostrar="+nombreMostrar+"]");
		sb.append("[nombre="+nombre+"]");
		sb.append("[codigo="+codigo+"]");
		sb.append("[idSoiClaseAportante="+idSoiClaseAportante+"]");
		sb.append("[idSoiTipoAportante="+idSoiTipoAportante+"]");
		sb.append("[vigenteTipoAportante="+vigenteTipoAportante+"]");
		sb.append("[vigenteAplicabilidad="+vigenteAplicabilidad+"]");
		sb.append("[necesitaRegistroPrevio="+necesitaRegistroPrevio+"]");
		
		return sb.toString();
	}

	/**
	 * Crea un clon del objeto.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy through the constructor and assigns each field directly. The copy shares
		// the same field references as this object.
		ClaseAportanteDTO object = new ClaseAportanteDTO();
		object.causaFinVigencia = this.causaFinVigencia;
		object.fechaFinVigencia = this.fechaFinVigencia;
		object.fechaInicioVigencia = this.fechaInicioVigencia;
		object.vigente = this.vigente;
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiClaseAportante = this.idSoiClaseAportante;
		object.idSoiTipoAportante = this.idSoiTipoAportante;
		object.vigenteAplicabilidad = this.vigenteAplicabilidad;
		object.vigenteTipoAportante = this.vigenteTipoAportante;
		object.necesitaRegistroPrevio = this.necesitaRegistroPrevio;
		object.minimoCotizantes = this.minimoCotizantes;
		object.maximoCotizantes = this.maximoCotizantes;
		object.estado = this.estado;
		return object;
	}

	/**
	 * Compara dos objetos e indica si son iguales o no.
	 */
	@Override
	public boolean equals(Object obj) {
		// Only another ClaseAportanteDTO can be equal. Null fields are equal only to null fields.
		if (!(obj instanceof ClaseAportanteDTO)) {
			return false;
		}
		ClaseAportanteDTO object = (ClaseAportanteDTO) obj;
		if (
				Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
				Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
				Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
				Objects.equals(object.vigente, this.vigente) &&
				Objects.equals(object.nombreMostrar, this.nombreMostrar) &&
				Objects.equals(object.nombre, this.nombre) &&
				Objects.equals(object.codigo, this.codigo) &&
				Objects.equals(object.idSoiClaseAportante, this.idSoiClaseAportante) &&
				Objects.equals(object.idSoiTipoAportante, this.idSoiTipoAportante) &&
				Objects.equals(object.vigenteTipoAportante, this.vigenteTipoAportante) &&
				Objects.equals(object.necesitaRegistroPrevio, this.necesitaRegistroPrevio) &&
				Objects.equals(object.vigenteAplicabilidad, this.vigenteAplicabilidad) &&
				Objects.equals(object.minimoCotizantes, this.minimoCotizantes) &&
				Objects.equals(object.maximoCotizantes, this.maximoCotizantes)
				) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(idSoiClaseAportante, codigo, idSoiTipoAportante);
	}
}
