/*
 * Carries an aportante's identification, name and presentation-form id, each marked with
 * @Validador, along with unannotated descriptive strings such as location, address and type names.
 * It extends CommonDTO and adds no logic: each accessor stores or returns its field as given. The
 * annotations record a name, a length and a required flag, but no setter here reads them, so null
 * or over-length values are stored as is and the limits apply only where the annotations are read.
 */
package com.welvenex.seg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;
import com.raltetix.common.validator.annotation.Validador;

/**
 * Clase DTO encargada de transportar la informacion del aportante a la capa de presentacion
 * 
 * 
 */
public class InfoAportanteDTO extends CommonDTO {
	private static final long serialVersionUID = 1L;

	/** numero identificacion de aportante */
	@Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
	private String numeroIdentificacion;
	
	/** tipo de documento de aportante */
	@Validador(nombre = "idSoiTpIdentificacion", longitud = 3, requerido = true)
	private Integer idSoiTpIdentificacion;
	
	/** codigo de documento de aportante */
	@Validador(nombre = "codSoiTpIdentificacion", longitud = 5, requerido = true)
	private String codSoiTpIdentificacion;
	
	/** nombre del aportante */
	@Validador(nombre = "nombre", longitud = 250, requerido = true)
	private String nombre;
	
	/** forma de presentacion del aportante */
	@Validador(nombre = "idSoiFormaPresentacion", longitud = 3, requerido = true)
	private Integer idSoiFormaPresentacion;
	
	/**idSoiAportante*/
	private Long idSoiAportante;
	
	private String nombreMunicipio;
	private String nombreDepartamento;
	private String direccion;
	private String telefono;
	private String nombreTpAportante;
	private String codClaseApte;
	private String nombreTpEmpresa;
	private String nombreActEconomica;
	private String nombreFormaPresentacion;
	private String nombreFilial;

	/**
	 * Leaves every field null, including the five marked required, so a fresh instance holds none
	 * of the required values.
	 */
	public InfoAportanteDTO() {
	}

	public String getNombreMunicipio() {
		return this.nombreMunicipio;
	}

	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

	public String getNombreDepartamento() {
		return this.nombreDepartamento;
	}

	public void setNombreDepartamento(String nombreDepartamento) {
		this.nombreDepartamento = nombreDepartamento;
	}

	public String getDireccion() {
		return this.direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getTelefono() {
		return this.telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getNombreTpAportante() {
		return this.nombreTpAportante;
	}

	public void setNombreTpAportante(String nombreTpAportante) {
		this.nombreTpAportante = nombreTpAportante;
	}

	public String getCodClaseApte() {
		return this.codClaseApte;
	}

	public void setCodClaseApte(String codClaseApte) {
		this.codClaseApte = codClaseApte;
	}

	public String getNombreTpEmpresa() {
		return this.nombreTpEmpresa;
	}

	public void setNombreTpEmpresa(String nombreTpEmpresa) {
		this.nombreTpEmpresa = nombreTpEmpresa;
	}

	public String getNombreActEconomica() {
		return this.nombreActEconomica;
	}

	public void setNombreActEconomica(String nombreActEconomica) {
		this.nombreActEconomica = nombreActEconomica;
	}

	public String getNombreFormaPresentacion() {
		return this.nombreFormaPresentacion;
	}

	public void setNombreFormaPresentacion(String nombreFormaPresentacion) {
		this.nombreFormaPresentacion = nombreFormaPresentacion;
	}

	public String getNombreFilial() {
		return this.nombreFilial;
	}

	public void setNombreFilial(String nombreFilial) {
		this.nombreFilial = nombreFilial;
	}

	/**
	 * @return the numeroIdentificacion
	 */
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	/**
	 * @param numeroIdentificacion the numeroIdentificacion to set
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		// No length check happens here even though the annotation gives longitud 20; a
		// 25-character number is kept whole.
		this.numeroIdentificacion = numeroIdentificacion;
	}

	/**
	 * @return the idSoiTpIdentificacion
	 */
	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}

	/**
	 * @param idSoiTpIdentificacion the idSoiTpIdentificacion to set
	 */
	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		// Nothing here enforces the annotation's requerido = true, so null can still be stored.
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * @param nombre the nombre to set
	 */
	public void setNombre(String nombre) {
		// The annotation's 250 limit is not enforced by this setter.
		this.nombre = nombre;
	}

	/**
	 * @return the idSoiAportante
	 */
	public Long getIdSoiAportante() {
		// idSoiAportante has no @Validador, making it the only id field in this class left out of
		// the annotation checks.
		return idSoiAportante;
	}

	/**
	 * @param idSoiAportante the idSoiAportante to set
	 */
	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	/**
	 * @return the codSoiTpIdentificacion
	 */
	public String getCodSoiTpIdentificacion() {
		return codSoiTpIdentificacion;
	}

	/**
	 * @param codSoiTpIdentificacion the codSoiTpIdentificacion to set
	 */
	public void setCodSoiTpIdentificacion(String codSoiTpIdentificacion) {
		// The code and idSoiTpIdentificacion are set independently; changing one does not update
		// the other, so a caller must keep them in agreement.
		this.codSoiTpIdentificacion = codSoiTpIdentificacion;
	}

	/**
	 * @return the idSoiFormaPresentacion
	 */
	public Integer getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}

	/**
	 * @param idSoiFormaPresentacion the idSoiFormaPresentacion to set
	 */
	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}
	
}
