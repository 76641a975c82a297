/*
 * Groups phone, email, location, role and user-id values with identification and name fields for a
 * user tied to an aportante. Besides getters and setters it defines toString, clone, equals and
 * hashCode. equals and hashCode use the same thirteen fields, so equal instances always hash
 * alike, while clone copies all nineteen fields. Changing any of those thirteen fields while an
 * instance sits in a HashMap or HashSet changes its hash, and the instance can no longer be found
 * there.
 */
package com.welvenex.apt.biz.transfer;

import java.io.Serializable;
import java.util.Objects;

/**
 * This class represents the Object  {@link UsuarioAdministradorAportanteDTO}.
 * @see Serializable
 */

public class UsuarioAdministradorAportanteDTO  implements Serializable{


	/**
	 * Constant SerialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Only some of these fields take part in toString and equals; nombre, apellido, estado,
	 * numeroIdentificacion, idTipIdentficacion and nombreUsuarioAdmin are left out of both.
	 */
	private String celular;
	private String correo;
	private String extension;
	private Long idMunicipio;
	private Integer idDepartamento;
	private Long idSegRol;
	private Long idSegUsuario;
	private Long idSoiAportante;
	private Long idSoiAportanteUsuario;
	private Integer infoCorreoCelular;
	private String telefono;
	private Integer vigente;
	private Integer	idTipIdentficacion;
	
	private String numeroIdentificacion;
	private String	nombre;
	private String	apellido;
	private Integer estado;
	private String nombreUsuarioAdmin;
	/**
	 * Counts in equals and hashCode and is copied by clone, but toString does not print it.
	 */
	private Long idSegRolPCSS;
	
	public String getCelular() {
		return celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public Long getIdMunicipio() {
		return idMunicipio;
	}

	public void setIdMunicipio(Long idMunicipio) {
		this.idMunicipio = idMunicipio;
	}

	
	public Integer getIdDepartamento() {
		return idDepartamento;
	}

	public void setIdDepartamento(Integer idDepartamento) {
		this.idDepartamento = idDepartamento;
	}

	public Long getIdSegRol() {
		return idSegRol;
	}

	public void setIdSegRol(Long idSegRol) {
		this.idSegRol = idSegRol;
	}

	public Long getIdSegUsuario() {
		return idSegUsuario;
	}

	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public Long getIdSoiAportanteUsuario() {
		return idSoiAportanteUsuario;
	}

	public void setIdSoiAportanteUsuario(Long idSoiAportanteUsuario) {
		this.idSoiAportanteUsuario = idSoiAportanteUsuario;
	}

	public Integer getInfoCorreoCelular() {
		return infoCorreoCelular;
	}

	public void setInfoCorreoCelular(Integer infoCorreoCelular) {
		this.infoCorreoCelular = infoCorreoCelular;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	
	/**
	 * Appends one "[name=value]" segment per value with no separator between them. String
	 * concatenation prints unset fields as the text null, so unset fields cause no exception. For
	 * example, with only correo set to "x", the output starts
	 * "[infoCorreoCelular=null][correo=x][celular=null]".
	 */
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("[infoCorreoCelular="+ this.infoCorreoCelular + "]");
		sb.append("[correo="+ this.correo + "]");
		sb.append("[celular="+ this.celular + "]");
		sb.append("[extension="+ this.extension + "]");
		sb.append("[telefono="+ this.telefono + "]");
		sb.append("[idMunicipio="+ this.idMunicipio + "]");
		sb.append("[idDepartamento="+ this.idDepartamento + "]");
		sb.append("[vigente="+ this.vigente + "]");
		sb.append("[idSegRol="+ this.idSegRol + "]");
		sb.append("[idSegUsuario="+ this.idSegUsuario + "]");
		sb.append("[idSoiAportante="+ this.idSoiAportante + "]");
		sb.append("[idSoiAportanteUsuario="+ this.idSoiAportanteUsuario + "]");
		sb.append("[idSegRol="+ this.idSegRol + "]");
		
		return sb.toString();
	}
	
	/**
	 * Builds a new instance field by field instead of calling super.clone, so it never throws
	 * CloneNotSupportedException. Every field is copied.
	 */
	public Object clone() throws CloneNotSupportedException {
		// Field assignment copies references, so the copy shares the same String, Integer and Long
		// objects. Those types are immutable, so a setter call on one instance never alters the
		// other. Since every field that equals compares is copied, the copy equals the original.
		UsuarioAdministradorAportanteDTO object = new UsuarioAdministradorAportanteDTO();
		
		object.infoCorreoCelular = this.infoCorreoCelular;
		object.correo = this.correo;
		object.celular = this.celular;
		object.extension = this.extension;
		object.telefono = this.telefono;
		object.idMunicipio = this.idMunicipio;
		object.idDepartamento = this.idDepartamento;
		object.vigente = this.vigente;
		object.idSegRol = this.idSegRol;
		object.idSegUsuario = this.idSegUsuario;
		object.idSoiAportante = this.idSoiAportante;
		object.idSoiAportanteUsuario = this.idSoiAportanteUsuario;		
		object.idSegRolPCSS = this.idSegRolPCSS;
		object.idTipIdentficacion = this.idTipIdentficacion;
		object.numeroIdentificacion = this.numeroIdentificacion;
		object.nombre = this.nombre;
		object.apellido = this.apellido;
		object.estado = this.estado;
		object.nombreUsuarioAdmin = this.nombreUsuarioAdmin;
		
		return object;
	}
	
	/**
	 * Returns false for null, as instanceof does. Compares thirteen fields,
	 * nulls included through Objects.equals.
	 */
	public boolean equals(Object obj) {
		// instanceof also accepts subclasses, so a subclass instance with the same thirteen values
		// compares equal. No identity check comes first, so comparing an object with itself still
		// walks every field.
		if (!(obj instanceof UsuarioAdministradorAportanteDTO)) {
			return false;
		}
		UsuarioAdministradorAportanteDTO object = (UsuarioAdministradorAportanteDTO) obj;
		
		// Two freshly built instances with nothing set are equal, because every pair compared is
		// null against null. The && chain stops at the first field that differs.
		return (Objects.equals(object.infoCorreoCelular, this.infoCorreoCelular) && 
				Objects.equals(object.correo, this.correo) &&
				Objects.equals(object.celular, this.celular) &&
				Objects.equals(object.extension, this.extension) &&
				Objects.equals(object.telefono, this.telefono) &&
				Objects.equals(object.idMunicipio, this.idMunicipio) &&
				Objects.equals(object.idDepartamento, this.idDepartamento) &&
				Objects.equals(object.vigente, this.vigente) &&
				Objects.equals(object.idSegRol, this.idSegRol) &&
				Objects.equals(object.idSegUsuario, this.idSegUsuario) &&
				Objects.equals(object.idSoiAportante, this.idSoiAportante) &&
				Objects.equals(object.idSoiAportanteUsuario, this.idSoiAportanteUsuario) &&
				Objects.equals(object.idSegRolPCSS, this.idSegRolPCSS));
	}

	/**
	 * Objects.hash runs over exactly the fields that equals compares, in a fixed order, so equal
	 * instances get equal hashes. Null fields hash as 0 inside it, so unset fields need no special
	 * handling.
	 */
	public int hashCode() {
		return Objects.hash(infoCorreoCelular, correo, celular, extension, telefono, idMunicipio,
				idDepartamento, vigente, idSegRol, idSegUsuario, idSoiAportante,
				idSoiAportanteUsuario, idSegRolPCSS);
	}

	public Integer getIdTipIdentficacion() {
		return idTipIdentficacion;
	}

	public void setIdTipIdentficacion(Integer idTipIdentficacion) {
		this.idTipIdentficacion = idTipIdentficacion;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellido() {
		return apellido;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	public Integer getEstado() {
		return estado;
	}

	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	public String getNombreUsuarioAdmin() {
		return nombreUsuarioAdmin;
	}

	public void setNombreUsuarioAdmin(String nombreUsuarioAdmin) {
		this.nombreUsuarioAdmin = nombreUsuarioAdmin;
	}

	public Long getIdSegRolPCSS() {
		return idSegRolPCSS;
	}

	public void setIdSegRolPCSS(Long idSegRolPCSS) {
		this.idSegRolPCSS = idSegRolPCSS;
	}

}
