/*
 * Holds one internal user's record as a serializable value object: identity, account, role ids,
 * contact data, validity period, status and creation and modification audit data. Almost every
 * field carries a Validador annotation giving its name, length and whether it is required. Getters
 * and setters pass references through unchanged, so callers share the mutable Calendar values with
 * this object. clone builds a copy with its own Calendar instances and shares the immutable
 * String, Long and Integer values. equals compares all fields, while hashCode uses only cuenta,
 * nmrIdentificacion and idSegUsuarioInterno, which keeps the two consistent because equal objects
 * also agree on those three.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Declared final and Serializable but not Cloneable; copying works through the hand-written clone
 * below rather than Object.clone.
 */
public final class UsuarioInternoVO implements Serializable{
	
	/**
	 * Fixed serialization version; deserialization checks a stream's id against this value, so it
	 * stays 1 even when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each Validador names the field, gives its longitud and says whether it is requerido; every
	 * Calendar field uses longitud 7, and the numeric ones give a digit-style length such as 20
	 * here.
	 */
	@Validador(nombre = "idSegRolPcss", longitud = 20, requerido = false)
	private Long idSegRolPcss;
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;
	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false) 
	private Calendar fechaModificacion;
	@Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false) 
	private String usuarioModificacion ;
	@Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
	private String ipCreacion;
	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
	private Calendar fechaCreacion;
	@Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
	private String usuarioCreacion;
	@Validador(nombre = "fechaEstado", longitud = 7, requerido = false)
	private Calendar fechaEstado;
	/**
	 * dn is the first of eight fields marked requerido = true; the others are vigente,
	 * fechaInicioVigencia, cuenta, estado, nmrIdentificacion, idTpIdentificacion and
	 * nombreCompleto.
	 */
	@Validador(nombre = "dn", longitud = 200, requerido = true)
	private String dn;
	@Validador(nombre = "fcaUltimoIngreso", longitud = 7, requerido = false)
	private Calendar fcaUltimoIngreso;
	@Validador(nombre = "extension", longitud = 10, requerido = false)
	private String extension;
	@Validador(nombre = "telefono", longitud = 10, requerido = false)
	private String telefono;
	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
	/**
	 * vigente is an Integer limited by longitud 1, and estado below is limited to 3; both are
	 * boxed, so they can hold null even though they are required.
	 */
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
	@Validador(nombre = "idSegRol", longitud = 8, requerido = false)
	private Long idSegRol;
	@Validador(nombre = "cuenta", longitud = 100, requerido = true)
	private String cuenta;
	@Validador(nombre = "estado", longitud = 3, requerido = true)
	private Integer estado;
	@Validador(nombre = "nmrIdentificacion", longitud = 20, requerido = true)
	private String nmrIdentificacion;
	@Validador(nombre = "idTpIdentificacion", longitud = 3, requerido = true)
	private Integer idTpIdentificacion;
	@Validador(nombre = "email", longitud = 100, requerido = false)
	private String email;
	@Validador(nombre = "nombreCompleto", longitud = 100, requerido = true)
	private String nombreCompleto;
	/**
	 * The only instance field without a Validador annotation; it is also one of the three values
	 * that hashCode uses.
	 */
	private Long idSegUsuarioInterno;
	 
	
	/**
	 * Getters return the stored reference as is; for the Calendar fields, a caller that changes
	 * the returned object also changes this one and alters what equals sees.
	 */
	public Long getIdSegRolPcss() {
		return idSegRolPcss;
	}
	public String getIpModificacion() {
		return ipModificacion;
	}
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}
	public String getIpCreacion() {
		return ipCreacion;
	}
	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}
	public Calendar getFechaEstado() {
		return fechaEstado;
	}
	public String getDn() {
		return dn;
	}
	public Calendar getFcaUltimoIngreso() {
		return fcaUltimoIngreso;
	}
	public String getExtension() {
		return extension;
	}
	public String getTelefono() {
		return telefono;
	}
	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}
	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}
	public Integer getVigente() {
		return vigente;
	}
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}
	public Long getIdSegRol() {
		return idSegRol;
	}
	public String getCuenta() {
		return cuenta;
	}
	public Integer getEstado() {
		return estado;
	}
	public String getNmrIdentificacion() {
		return nmrIdentificacion;
	}
	public Integer getIdTpIdentificacion() {
		return idTpIdentificacion;
	}
	public String getEmail() {
		return email;
	}
	public String getNombreCompleto() {
		return nombreCompleto;
	}
	public Long getIdSegUsuarioInterno() {
		return idSegUsuarioInterno;
	}
	/**
	 * Setters store the argument without copying or checking it, so null and over-length values
	 * are accepted here; a Calendar passed in stays shared with the caller.
	 */
	public void setIdSegRolPcss(Long idSegRolPcss) {
		this.idSegRolPcss = idSegRolPcss;
	}
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}
	public void setFechaEstado(Calendar fechaEstado) {
		this.fechaEstado = fechaEstado;
	}
	public void setDn(String dn) {
		this.dn = dn;
	}
	public void setFcaUltimoIngreso(Calendar fcaUltimoIngreso) {
		this.fcaUltimoIngreso = fcaUltimoIngreso;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}
	public void setIdSegRol(Long idSegRol) {
		this.idSegRol = idSegRol;
	}
	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}
	public void setEstado(Integer estado) {
		this.estado = estado;
	}
	public void setNmrIdentificacion(String nmrIdentificacion) {
		this.nmrIdentificacion = nmrIdentificacion;
	}
	public void setIdTpIdentificacion(Integer idTpIdentificacion) {
		this.idTpIdentificacion = idTpIdentificacion;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
	public void setIdSegUsuarioInterno(Long idSegUsuarioInterno) {
		this.idSegUsuarioInterno = idSegUsuarioInterno;
	}
	/**
	 * Null fields print as "null", and Calendar fields print through Calendar.toString, which is
	 * long; for example, cuenta "abc" and estado 1 produce "[cuenta=abc][estado=1]" within the
	 * output.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[idSegRolPcss=" + idSegRolPcss + "]");
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[fechaEstado=" + fechaEstado + "]");
		sb.append("[dn=" + dn + "]");
		sb.append("[fcaUltimoIngreso=" + fcaUltimoIngreso + "]");
		sb.append("[extension=" + extension + "]");
		sb.append("[telefono=" + telefono + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[idSegRol=" + idSegRol + "]");
		sb.append("[cuenta=" + cuenta + "]");
		sb.append("[estado=" + estado + "]");
		sb.append("[nmrIdentificacion=" + nmrIdentificacion + "]");
		sb.append("[idTpIdentificacion=" + idTpIdentificacion + "]");
		sb.append("[email=" + email + "]");
		sb.append("[nombreCompleto=" + nombreCompleto + "]");
		sb.append("[idSegUsuarioInterno=" + idSegUsuarioInterno + "]");
		return sb.toString();
	}

	
	/**
	 * Builds a fresh instance instead of calling super.clone, which is why the class needs no
	 * Cloneable marker; only the Calendar fields get new objects, so changing a date on the copy
	 * leaves the original untouched.
	 */
	public Object clone() throws CloneNotSupportedException {
		UsuarioInternoVO object = new UsuarioInternoVO();
		object.idSegRolPcss = this.idSegRolPcss;
		object.ipModificacion = this.ipModificacion;
		// Each Calendar is copied only when non-null; the else branch writes the null that a new
		// object already holds, so the copy mirrors the source either way.
		if (this.fechaModificacion != null){
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		}else{
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if (this.fechaCreacion != null){
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		}else{
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = this.usuarioCreacion;
		if (this.fechaEstado != null){
			object.fechaEstado = (Calendar) this.fechaEstado.clone();
		}else{
			object.fechaEstado = null;
		}
		object.dn = this.dn;
		if (this.fcaUltimoIngreso != null){
			object.fcaUltimoIngreso = (Calendar) this.fcaUltimoIngreso.clone();
		}else{
			object.fcaUltimoIngreso = null;
		}
		object.extension = this.extension;
		object.telefono = this.telefono;
		object.causaFinVigencia = this.causaFinVigencia;
		if (this.fechaFinVigencia != null){
			object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
		}else{
			object.fechaFinVigencia = null;
		}
		// Integer, Long and String values are immutable, so sharing them between the original and
		// the copy is enough.
		object.vigente = this.vigente;
		if (this.fechaInicioVigencia != null){
			object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia.clone();
		}else{
			object.fechaInicioVigencia = null;
		}
		object.idSegRol = this.idSegRol;
		object.cuenta = this.cuenta;
		object.estado = this.estado;
		object.nmrIdentificacion = this.nmrIdentificacion;
		object.idTpIdentificacion = this.idTpIdentificacion;
		object.email = this.email;
		object.nombreCompleto = this.nombreCompleto;
		object.idSegUsuarioInterno = this.idSegUsuarioInterno;
		return object;

	}
	
	/**
	 * Compares every field, including the audit fields (creation and modification user, IP and
	 * date), so two objects for the same user with different audit data are not equal. The
	 * argument is cast without a type check, so it must be a UsuarioInternoVO; a null field
	 * equals only a null field.
	 */
	public boolean equals(Object obj) {
		UsuarioInternoVO object = (UsuarioInternoVO) obj;
		// The && chain stops at the first field that differs; Calendar fields use Calendar.equals,
		// which also compares calendar settings such as the time zone, so the same instant held in
		// two different zones counts as unequal.
		if (	eq(object.idSegRolPcss, this.idSegRolPcss) && 
				eq(object.ipModificacion, this.ipModificacion) && 
				eq(object.fechaModificacion, this.fechaModificacion) &&
				eq(object.usuarioModificacion, this.usuarioModificacion) && 
				eq(object.ipCreacion, this.ipCreacion) && 
				eq(object.fechaCreacion, this.fechaCreacion) && 
				eq(object.usuarioCreacion, this.usuarioCreacion) && 
				eq(object.fechaEstado, this.fechaEstado) && 
				eq(object.dn, this.dn) && 
				eq(object.fcaUltimoIngreso, this.fcaUltimoIngreso) && 
				eq(object.extension, this.extension) && 
				eq(object.telefono, this.telefono) && 
				eq(object.causaFinVigencia, this.causaFinVigencia) && 
				eq(object.fechaFinVigencia, this.fechaFinVigencia) &&
				eq(object.vigente, this.vigente) && 
				eq(object.fechaInicioVigencia, this.fechaInicioVigencia) && 
				eq(object.idSegRol, this.idSegRol) && 
				eq(object.cuenta, this.cuenta) && 
				eq(object.estado, this.estado) && 
				eq(object.nmrIdentificacion, this.nmrIdentificacion) && 
				eq(object.idTpIdentificacion, this.idTpIdentificacion) && 
				eq(object.email, this.email) && 
				eq(object.nombreCompleto, this.nombreCompleto) && 
				eq(object.idSegUsuarioInterno, this.idSegUsuarioInterno))
			return true;
		else
			return false;	
	}

	/**
	 * Null-safe comparison: eq(null, null) is true, and eq(null, x) is false. For a non-null a,
	 * the result is a.equals(b), where a is the other object's field, because equals passes its
	 * argument's value first.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode starts at 1 and, for each element, multiplies by 31 and adds the
		// element's hash, with 0 for null; all three null gives 31*(31*(31*1+0)+0)+0 = 29791.
		// Changing any of these three fields after the object is stored in a hash-based collection
		// moves it to a different bucket.
		return Arrays.hashCode(new Object[] { cuenta, nmrIdentificacion, idSegUsuarioInterno });
	}
	
	
}
