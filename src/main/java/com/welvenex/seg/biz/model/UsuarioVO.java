/*
 * Holds one user record as a mutable, serializable bean of boxed fields with plain getters and
 * setters and no logic between them. Nineteen fields carry @Validador metadata giving a name, a
 * longitud and a requerido flag; the fields from idSegUsuario down carry none. toString, equals
 * and hashCode are built from field values, and clone builds a new instance field by field. No
 * method checks or normalizes values, so nulls pass through every accessor and into toString,
 * equals and clone.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Declared final, so no subclass can exist; this keeps the instanceof test in equals symmetric,
 * and clone can always build a plain UsuarioVO directly.
 */
public final class UsuarioVO implements Serializable {
	/**
	 * Fixed at 1L; changing it makes instances serialized before the change fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Each annotation's nombre repeats its field name. Eight of the nineteen annotated fields set
	 * requerido=true: vigente, fechaInicioVigencia, cuenta, estado, nmrIdentificacion,
	 * idTpIdentificacion, apellido1 and nombre1.
	 */
	@Validador(nombre="cambioContrasena", longitud=1, requerido=false)
	private Integer cambioContrasena;
	@Validador(nombre="causaFinVigencia", longitud=100, requerido=false)
	private String causaFinVigencia;
	@Validador(nombre="fechaFinVigencia", longitud=7, requerido=false)
	private Calendar fechaFinVigencia;
	@Validador(nombre="vigente", longitud=1, requerido=true)
	private Integer vigente;
	@Validador(nombre="fechaInicioVigencia", longitud=7, requerido=true)
	private Calendar fechaInicioVigencia;
	@Validador(nombre="idSegTpUsuario", longitud=3, requerido=false)
	private Integer idSegTpUsuario;
	@Validador(nombre="fcaActContrasena", longitud=7, requerido=false)
	private Calendar fcaActContrasena;
	/**
	 * sal, contrasenaAnt and contrasena are masked in toString but are still compared in full by
	 * equals and copied by clone.
	 */
	@Validador(nombre="sal", longitud=100, requerido=false)
	private String sal;
	@Validador(nombre="contrasenaAnt", longitud=200, requerido=false)
	private String contrasenaAnt;
	@Validador(nombre="contrasena", longitud=200, requerido=false)
	private String contrasena;
	@Validador(nombre="cuenta", longitud=100, requerido=true)
	private String cuenta;
	@Validador(nombre="estado", longitud=3, requerido=true)
	private Integer estado;
	@Validador(nombre="nmrIdentificacion", longitud=20, requerido=true)
	private String nmrIdentificacion;
	@Validador(nombre="idTpIdentificacion", longitud=3, requerido=true)
	private Integer idTpIdentificacion;
	@Validador(nombre="email", longitud=100, requerido=false)
	private String email;
	@Validador(nombre="apellido2", longitud=60, requerido=false)
	private String apellido2;
	@Validador(nombre="apellido1", longitud=60, requerido=true)
	private String apellido1;
	@Validador(nombre="nombre2", longitud=60, requerido=false)
	private String nombre2;
	@Validador(nombre="nombre1", longitud=60, requerido=true)
	private String nombre1;
	private Long idSegUsuario;
	private Integer aplicaCotizante;
	private Integer aplicaRl;
	/**
	 * These three fields are separate from causaFinVigencia, fechaFinVigencia and
	 * fechaInicioVigencia. They have their own accessors and are compared on their own in equals.
	 */
	private String causaFinVigencia1;
	private Calendar fechaFinVigencia1;
	private Calendar fechaInicioVigencia1;
	private Calendar fechaModificacion;
	private Integer aplicaUsuarioBco;
	private Integer aplicaUsuarioApte;
	private Integer aplicaIndependiente;
	private Integer aplicaEmpresa;
	private Integer vigente1;
	private String nombreMostrar;
	private String nombre;
	private String codigo;
	private Integer idSoiTpIdentificacion;

	/**
	 * Each getter returns the stored reference as is. For the Calendar fields this is the live
	 * object, not a copy.
	 */
	public Integer getCambioContrasena() {
		return cambioContrasena;
	}

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	/**
	 * A caller that mutates the returned Calendar, for example with add or set, changes this
	 * object's state and its equals result. Use clone to get an independent copy of this date.
	 */
	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public Integer getVigente() {
		return vigente;
	}

	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public Integer getIdSegTpUsuario() {
		return idSegTpUsuario;
	}

	public Calendar getFcaActContrasena() {
		return fcaActContrasena;
	}

	public String getSal() {
		return sal;
	}

	public String getContrasenaAnt() {
		return contrasenaAnt;
	}

	public String getContrasena() {
		return contrasena;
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

	public String getApellido2() {
		return apellido2;
	}

	public String getApellido1() {
		return apellido1;
	}

	public String getNombre2() {
		return nombre2;
	}

	public String getNombre1() {
		return nombre1;
	}

	public Long getIdSegUsuario() {
		return idSegUsuario;
	}

	public Integer getAplicaCotizante() {
		return aplicaCotizante;
	}

	public Integer getAplicaRl() {
		return aplicaRl;
	}

	public String getCausaFinVigencia1() {
		return causaFinVigencia1;
	}

	public Calendar getFechaFinVigencia1() {
		return fechaFinVigencia1;
	}

	public Calendar getFechaInicioVigencia1() {
		return fechaInicioVigencia1;
	}

	public Integer getAplicaUsuarioBco() {
		return aplicaUsuarioBco;
	}

	public Integer getAplicaUsuarioApte() {
		return aplicaUsuarioApte;
	}

	public Integer getAplicaIndependiente() {
		return aplicaIndependiente;
	}

	public Integer getAplicaEmpresa() {
		return aplicaEmpresa;
	}

	public Integer getVigente1() {
		return vigente1;
	}

	public String getNombreMostrar() {
		return nombreMostrar;
	}

	public String getNombre() {
		return nombre;
	}

	public String getCodigo() {
		return codigo;
	}

	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}

	public void setCambioContrasena(Integer cambioContrasena) {
		this.cambioContrasena = cambioContrasena;
	}

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * The Calendar passed in is kept by reference, so later changes the caller makes to it show up
	 * in this object.
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setIdSegTpUsuario(Integer idSegTpUsuario) {
		this.idSegTpUsuario = idSegTpUsuario;
	}

	public void setFcaActContrasena(Calendar fcaActContrasena) {
		this.fcaActContrasena = fcaActContrasena;
	}

	public void setSal(String sal) {
		this.sal = sal;
	}

	public void setContrasenaAnt(String contrasenaAnt) {
		this.contrasenaAnt = contrasenaAnt;
	}

	public void setContrasena(String contrasena) {
		this.contrasena = contrasena;
	}

	/**
	 * cuenta is a hashCode input, like nmrIdentificacion, idTpIdentificacion and idSegUsuario.
	 * Setting any of these on an instance already stored in a HashSet or used as a HashMap key
	 * moves it to a different hash bucket, and lookups can then miss it.
	 */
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

	public void setApellido2(String apellido2) {
		this.apellido2 = apellido2;
	}

	public void setApellido1(String apellido1) {
		this.apellido1 = apellido1;
	}

	public void setNombre2(String nombre2) {
		this.nombre2 = nombre2;
	}

	public void setNombre1(String nombre1) {
		this.nombre1 = nombre1;
	}

	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}

	public void setAplicaCotizante(Integer aplicaCotizante) {
		this.aplicaCotizante = aplicaCotizante;
	}

	public void setAplicaRl(Integer aplicaRl) {
		this.aplicaRl = aplicaRl;
	}

	public void setCausaFinVigencia1(String causaFinVigencia1) {
		this.causaFinVigencia1 = causaFinVigencia1;
	}

	public void setFechaFinVigencia1(Calendar fechaFinVigencia1) {
		this.fechaFinVigencia1 = fechaFinVigencia1;
	}

	public void setFechaInicioVigencia1(Calendar fechaInicioVigencia1) {
		this.fechaInicioVigencia1 = fechaInicioVigencia1;
	}

	public void setAplicaUsuarioBco(Integer aplicaUsuarioBco) {
		this.aplicaUsuarioBco = aplicaUsuarioBco;
	}

	public void setAplicaUsuarioApte(Integer aplicaUsuarioApte) {
		this.aplicaUsuarioApte = aplicaUsuarioApte;
	}

	public void setAplicaIndependiente(Integer aplicaIndependiente) {
		this.aplicaIndependiente = aplicaIndependiente;
	}

	public void setAplicaEmpresa(Integer aplicaEmpresa) {
		this.aplicaEmpresa = aplicaEmpresa;
	}

	public void setVigente1(Integer vigente1) {
		this.vigente1 = vigente1;
	}

	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	/**
	 * Emits every field except fechaModificacion as "[name=value]" with no separators, in
	 * declaration order. Null fields print as "null" and Calendar fields use Calendar's own
	 * toString. sal, contrasenaAnt and contrasena print as "****" when set.
	 */
	@Override
	public String toString() {
		// Fields are appended in declaration order, so the output order changes if fields are
		// reordered.
		StringBuilder sb = new StringBuilder();
		sb.append("[cambioContrasena="+cambioContrasena+"]");
		sb.append("[causaFinVigencia="+causaFinVigencia+"]");
		sb.append("[fechaFinVigencia="+fechaFinVigencia+"]");
		sb.append("[vigente="+vigente+"]");
		sb.append("[fechaInicioVigencia="+fechaInicioVigencia+"]");
		sb.append("[idSegTpUsuario="+idSegTpUsuario+"]");
		sb.append("[fcaActContrasena="+fcaActContrasena+"]");
		// The mask is always four asterisks, so the output shows only whether the secret is null,
		// never its length. When the secret is null, the null operand is concatenated as the text
		// "null".
		sb.append("[sal="+(sal != null ? "****" : null)+"]");
		sb.append("[contrasenaAnt="+(contrasenaAnt != null ? "****" : null)+"]");
		sb.append("[contrasena="+(contrasena != null ? "****" : null)+"]");
		sb.append("[cuenta="+cuenta+"]");
		sb.append("[estado="+estado+"]");
		sb.append("[nmrIdentificacion="+nmrIdentificacion+"]");
		sb.append("[idTpIdentificacion="+idTpIdentificacion+"]");
		sb.append("[email="+email+"]");
		sb.append("[apellido2="+apellido2+"]");
		sb.append("[apellido1="+apellido1+"]");
		sb.append("[nombre2="+nombre2+"]");
		sb.append("[nombre1="+nombre1+"]");
		sb.append("[idSegUsuario="+idSegUsuario+"]");
		sb.append("[aplicaCotizante="+aplicaCotizante+"]");
		sb.append("[aplicaRl="+aplicaRl+"]");
		sb.append("[causaFinVigencia1="+causaFinVigencia1+"]");
		sb.append("[fechaFinVigencia1="+fechaFinVigencia1+"]");
		sb.append("[fechaInicioVigencia1="+fechaInicioVigencia1+"]");
		sb.append("[aplicaUsuarioBco="+aplicaUsuarioBco+"]");
		sb.append("[aplicaUsuarioApte="+aplicaUsuarioApte+"]");
		sb.append("[aplicaIndependiente="+aplicaIndependiente+"]");
		sb.append("[aplicaEmpresa="+aplicaEmpresa+"]");
		sb.append("[vigente1="+vigente1+"]");
		sb.append("[nombreMostrar="+nombreMostrar+"]");
		sb.append("[nombre="+nombre+"]");
		sb.append("[codigo="+codigo+"]");
		sb.append("[idSoiTpIdentificacion="+idSoiTpIdentificacion+"]");
		return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		UsuarioVO object = new UsuarioVO();
		object.cambioContrasena = this.cambioContrasena;
		object.causaFinVigencia = this.causaFinVigencia;
		// Calendar is mutable, so this date is cloned to keep the two objects from sharing it. The
		// null branch avoids a NullPointerException when the date is unset.
		if (this.fechaFinVigencia != null)
			object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
		else
			object.fechaFinVigencia = null;
		object.vigente = this.vigente;
		// Same null-guarded Calendar copy as fechaFinVigencia above.
		if (this.fechaInicioVigencia != null)
			object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
		else
			object.fechaInicioVigencia = null;
		object.idSegTpUsuario = this.idSegTpUsuario;
		// Same null-guarded Calendar copy for the password-update date.
		if (this.fcaActContrasena != null)
			object.fcaActContrasena = (Calendar)this.fcaActContrasena.clone();
		else
			object.fcaActContrasena = null;
		// String, Integer and Long are immutable, so copying the reference is enough to make these
		// values independent of the source object.
		object.sal = this.sal;
		object.contrasenaAnt = this.contrasenaAnt;
		object.contrasena = this.contrasena;
		object.cuenta = this.cuenta;
		object.estado = this.estado;
		object.nmrIdentificacion = this.nmrIdentificacion;
		object.idTpIdentificacion = this.idTpIdentificacion;
		object.email = this.email;
		object.apellido2 = this.apellido2;
		object.apellido1 = this.apellido1;
		object.nombre2 = this.nombre2;
		object.nombre1 = this.nombre1;
		object.idSegUsuario = this.idSegUsuario;
		object.aplicaCotizante = this.aplicaCotizante;
		object.aplicaRl = this.aplicaRl;
		object.causaFinVigencia1 = this.causaFinVigencia1;
		object.fechaFinVigencia1 = this.fechaFinVigencia1;
		object.fechaInicioVigencia1 = this.fechaInicioVigencia1;
		object.aplicaUsuarioBco = this.aplicaUsuarioBco;
		object.aplicaUsuarioApte = this.aplicaUsuarioApte;
		object.aplicaIndependiente = this.aplicaIndependiente;
		object.aplicaEmpresa = this.aplicaEmpresa;
		object.vigente1 = this.vigente1;
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiTpIdentificacion = this.idSoiTpIdentificacion;
		return object;
	}

	/**
	 * Returns false when obj is null or not a UsuarioVO. Fields are compared with Objects.equals,
	 * so two null fields match and a null on one side only makes that comparison false. The &&
	 * chain stops at the first mismatch, so later fields are not evaluated. fechaModificacion is
	 * not compared, so two objects differing only in that date are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof UsuarioVO))
			return false;
		UsuarioVO object = (UsuarioVO)obj;
		// For the Calendar fields, Objects.equals delegates to Calendar.equals. That method
		// requires both the same millisecond instant and the same calendar parameters, such as
		// time zone and leniency. For example, 10:00 UTC and 05:00 in a UTC-5 zone are the same
		// moment, but they compare unequal here.
		if(Objects.equals(object.cambioContrasena, this.cambioContrasena)
				&& Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
				&& Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
				&& Objects.equals(object.vigente, this.vigente)
				&& Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
				&& Objects.equals(object.idSegTpUsuario, this.idSegTpUsuario)
				&& Objects.equals(object.fcaActContrasena, this.fcaActContrasena)
				&& Objects.equals(object.sal, this.sal)
				&& Objects.equals(object.contrasenaAnt, this.contrasenaAnt)
				&& Objects.equals(object.contrasena, this.contrasena)
				&& Objects.equals(object.cuenta, this.cuenta)
				&& Objects.equals(object.estado, this.estado)
				&& Objects.equals(object.nmrIdentificacion, this.nmrIdentificacion)
				&& Objects.equals(object.idTpIdentificacion, this.idTpIdentificacion)
				&& Objects.equals(object.email, this.email)
				&& Objects.equals(object.apellido2, this.apellido2)
				&& Objects.equals(object.apellido1, this.apellido1)
				&& Objects.equals(object.nombre2, this.nombre2)
				&& Objects.equals(object.nombre1, this.nombre1)
				&& Objects.equals(object.idSegUsuario, this.idSegUsuario)
				&& Objects.equals(object.aplicaCotizante, this.aplicaCotizante)
				&& Objects.equals(object.aplicaRl, this.aplicaRl)
				&& Objects.equals(object.causaFinVigencia1, this.causaFinVigencia1)
				&& Objects.equals(object.fechaFinVigencia1, this.fechaFinVigencia1)
				&& Objects.equals(object.fechaInicioVigencia1, this.fechaInicioVigencia1)
				&& Objects.equals(object.aplicaUsuarioBco, this.aplicaUsuarioBco)
				&& Objects.equals(object.aplicaUsuarioApte, this.aplicaUsuarioApte)
				&& Objects.equals(object.aplicaIndependiente, this.aplicaIndependiente)
				&& Objects.equals(object.aplicaEmpresa, this.aplicaEmpresa)
				&& Objects.equals(object.vigente1, this.vigente1)
				&& Objects.equals(object.nombreMostrar, this.nombreMostrar)
				&& Objects.equals(object.nombre, this.nombre)
				&& Objects.equals(object.codigo, this.codigo)
				&& Objects.equals(object.idSoiTpIdentificacion, this.idSoiTpIdentificacion)){
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// All four inputs are also compared in equals, so equal objects always produce equal
		// hashes. Two instances that share cuenta, nmrIdentificacion, idTpIdentificacion and
		// idSegUsuario but differ in, say, email get the same hash while equals returns false.
		// Those collisions are legal but fall into the same bucket.
		return Objects.hash(cuenta, nmrIdentificacion, idTpIdentificacion, idSegUsuario);
	}

	/**
	 * Returns the stored Calendar itself. This date plays no part in toString, equals or hashCode,
	 * so changing it never changes equality or the hash.
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
}
