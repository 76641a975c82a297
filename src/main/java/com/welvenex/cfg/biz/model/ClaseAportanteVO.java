package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 *
 * Clase de tipo Value Object principal de la entidad <b>claseAportante</b>.
 *
 */
public final class ClaseAportanteVO implements Serializable {

	/**
	 * Held at 1 so serialized instances stay compatible when fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Código del campo IP modificación.
	 */
	@Validador(nombre="ipModificacion",longitud=50,requerido=false)
	private String ipModificacion;
	/**
	 * Código del campo Fecha modificación.
	 */
	@Validador(nombre="fechaModificacion",longitud=7,requerido=false)
	private Calendar fechaModificacion;
	/**
	 * Código del campo Último usuario de modificación.
	 */
	@Validador(nombre="usuarioModificacion",longitud=100,requerido=false)
	private String usuarioModificacion;
	/**
	 * Código del campo IP creación.
	 */
	@Validador(nombre="ipCreacion",longitud=50,requerido=false)
	private String ipCreacion;
	/**
	 * Código del campo Fecha creación.
	 */
	@Validador(nombre="fechaCreacion",longitud=7,requerido=false)
	private Calendar fechaCreacion;
	/**
	 * Código del campo Usuario creación.
	 */
	@Validador(nombre="usuarioCreacion",longitud=100,requerido=false)
	private String usuarioCreacion;
	/**
	 * Código del campo Máximo numero de cotizantes.
	 */
	@Validador(nombre="maximoCotizantes",longitud=5,requerido=false)
	private Long maximoCotizantes;
	/**
	 * Código del campo Mínimo número de cotizantes.
	 */
	@Validador(nombre="minimoCotizantes",longitud=5,requerido=false)
	private Long minimoCotizantes;
	/**
	 * Código del campo Necesita registro previo.
	 */
	@Validador(nombre="necesitaRegistroPrevio",longitud=1,requerido=true)
	private Integer necesitaRegistroPrevio;
	/**
	 * Código del campo Causa de fin Vigencia.
	 */
	@Validador(nombre="causaFinVigencia",longitud=100,requerido=false)
	private String causaFinVigencia;
	/**
	 * Código del campo Fin vigencia.
	 */
	@Validador(nombre="fechaFinVigencia",longitud=7,requerido=false)
	private Calendar fechaFinVigencia;
	/**
	 * Código del campo Inicio Vigencia.
	 */
	@Validador(nombre="fechaInicioVigencia",longitud=7,requerido=true)
	private Calendar fechaInicioVigencia;
	/**
	 * Código del campo Vigente.
	 */
	@Validador(nombre="vigente",longitud=1,requerido=true)
	private Integer vigente;
	/**
	 * Código del campo Nombre a mostrar.
	 */
	@Validador(nombre="nombreMostrar",longitud=50,requerido=false)
	private String nombreMostrar;
	/**
	 * Código del campo Nombre/literales.
	 */
	@Validador(nombre="nombre",longitud=100,requerido=true)
	private String nombre;
	/**
	 * Código del campo Código.
	 */
	@Validador(nombre="codigo",longitud=5,requerido=true)
	private String codigo;
	/**
	 * Código del campo cdg_clase_aportante.
	 */
	private Integer idSoiClaseAportante;

	/**
	 * Constructor de la clase <b>ClaseAportanteVO</b>.
	 */
	public ClaseAportanteVO() {
	}

	/**
	 * Acceso al atributo <b>ipModificacion</b>.
	 */
	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * Acceso al atributo <b>fechaModificacion</b>.
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	/**
	 * Acceso al atributo <b>usuarioModificacion</b>.
	 */
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * Acceso al atributo <b>ipCreacion</b>.
	 */
	public String getIpCreacion() {
		return ipCreacion;
	}

	/**
	 * Acceso al atributo <b>fechaCreacion</b>.
	 */
	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * Acceso al atributo <b>usuarioCreacion</b>.
	 */
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * Acceso al atributo <b>maximoCotizantes</b>.
	 */
	public Long getMaximoCotizantes() {
		return maximoCotizantes;
	}

	/**
	 * Acceso al atributo <b>minimoCotizantes</b>.
	 */
	public Long getMinimoCotizantes() {
		return minimoCotizantes;
	}

	/**
	 * Acceso al atributo <b>necesitaRegistroPrevio</b>.
	 */
	public Integer getNecesitaRegistroPrevio() {
		return necesitaRegistroPrevio;
	}

	/**
	 * Acceso al atributo <b>causaFinVigencia</b>.
	 */
	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	/**
	 * Acceso al atributo <b>fechaFinVigencia</b>.
	 */
	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	/**
	 * Acceso al atributo <b>fechaInicioVigencia</b>.
	 */
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	/**
	 * Acceso al atributo <b>vigente</b>.
	 */
	public Integer getVigente() {
		return vigente;
	}

	/**
	 * Acceso al atributo <b>nombreMostrar</b>.
	 */
	public String getNombreMostrar() {
		return nombreMostrar;
	}

	/**
	 * Acceso al atributo <b>nombre</b>.
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * Acceso al atributo <b>codigo</b>.
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Acceso al atributo <b>idSoiClaseAportante</b>.
	 */
	public Integer getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}

	/**
	 * Acceso al atributo <b>ipModificacion</b>.
	 */
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Acceso al atributo <b>fechaModificacion</b>.
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * Acceso al atributo <b>usuarioModificacion</b>.
	 */
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * Acceso al atributo <b>ipCreacion</b>.
	 */
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	/**
	 * Acceso al atributo <b>fechaCreacion</b>.
	 */
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * Acceso al atributo <b>usuarioCreacion</b>.
	 */
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * Acceso al atributo <b>maximoCotizantes</b>.
	 */
	public void setMaximoCotizantes(Long maximoCotizantes) {
		this.maximoCotizantes = maximoCotizantes;
	}

	/**
	 * Acceso al atributo <b>minimoCotizantes</b>.
	 */
	public void setMinimoCotizantes(Long minimoCotizantes) {
		this.minimoCotizantes = minimoCotizantes;
	}

	/**
	 * Acceso al atributo <b>necesitaRegistroPrevio</b>.
	 */
	public void setNecesitaRegistroPrevio(Integer necesitaRegistroPrevio) {
		this.necesitaRegistroPrevio = necesitaRegistroPrevio;
	}

	/**
	 * Acceso al atributo <b>causaFinVigencia</b>.
	 */
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * Acceso al atributo <b>fechaFinVigencia</b>.
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	/**
	 * Acceso al atributo <b>fechaInicioVigencia</b>.
	 */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	/**
	 * Acceso al atributo <b>vigente</b>.
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * Acceso al atributo <b>nombreMostrar</b>.
	 */
	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}

	/**
	 * Acceso al atributo <b>nombre</b>.
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Acceso al atributo <b>codigo</b>.
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Acceso al atributo <b>idSoiClaseAportante</b>.
	 */
	public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}

	/**
	 * All seventeen fields appear in declaration order. The Calendar fields print through
	 * Calendar.toString, which gives the full internal state rather than a short date.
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
		sb.append("[maximoCotizantes="+this.maximoCotizantes+"]");
		sb.append("[minimoCotizantes="+this.minimoCotizantes+"]");
		sb.append("[necesitaRegistroPrevio="+this.necesitaRegistroPrevio+"]");
		sb.append("[causaFinVigencia="+this.causaFinVigencia+"]");
		sb.append("[fechaFinVigencia="+this.fechaFinVigencia+"]");
		sb.append("[fechaInicioVigencia="+this.fechaInicioVigencia+"]");
		sb.append("[vigente="+this.vigente+"]");
		sb.append("[nombreMostrar="+this.nombreMostrar+"]");
		sb.append("[nombre="+this.nombre+"]");
		sb.append("[codigo="+this.codigo+"]");
		sb.append("[idSoiClaseAportante="+this.idSoiClaseAportante+"]");
		return sb.toString();
	}


	/**
	 * Clona al objecto.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy starts from the constructor, so every field has to be assigned below. A field
		// left out stays null in the clone.
		ClaseAportanteVO object = new ClaseAportanteVO();
		
			// Strings are immutable, so sharing the reference is enough for the copy.
			object.ipModificacion = this.ipModificacion;
		
		if (this.fechaModificacion!=null) {
			// Calendar is mutable, so it is cloned. Changing the date on the copy then leaves the
			// original unchanged, and the reverse holds as well.
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		
			object.usuarioModificacion = this.usuarioModificacion;
			object.ipCreacion = this.ipCreacion;
		
		if (this.fechaCreacion!=null) {
			// Cloned for the same reason as fechaModificacion, so the two instances never share
			// one Calendar.
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		
			object.usuarioCreacion = this.usuarioCreacion;
				
		// Long values are immutable, so sharing them keeps the copy independent.
		object.maximoCotizantes = this.maximoCotizantes;
		object.minimoCotizantes = this.minimoCotizantes;
				
		// Integer and String are immutable, so plain assignment is enough for these fields.
		object.necesitaRegistroPrevio = this.necesitaRegistroPrevio;
		object.causaFinVigencia = this.causaFinVigencia;
		
		if (this.fechaFinVigencia!=null) {
			// The end-of-validity date is cloned so that changing one instance's end date does not
			// move the other's.
			object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
		} else {
			object.fechaFinVigencia = null;
		}
		
		if (this.fechaInicioVigencia!=null) {
			// Cloned as well, so the two instances keep separate start dates.
			object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia.clone();
		} else {
			object.fechaInicioVigencia = null;
		}
		
			// The remaining fields are immutable types, so references are assigned directly.
			object.vigente = this.vigente;
			object.nombreMostrar = this.nombreMostrar;
			object.nombre = this.nombre;
			object.codigo = this.codigo;
			object.idSoiClaseAportante = this.idSoiClaseAportante;
				
		return object;
	}

	/**
	 * Indica si el objeto que se recibe es igual a esta instancia.
	 */
	@Override
	public boolean equals(Object obj) {
		// The argument must be a ClaseAportanteVO; a null field only equals a null field in the
		// other instance. The audit fields, such as the creation and
		// modification IPs, users and dates, take part in the comparison, so two records with the
		// same data but different audit values compare unequal. Calendar.equals compares both the
		// time value and the calendar settings.
		ClaseAportanteVO object = (ClaseAportanteVO) obj;
		if (
			Objects.equals(object.ipModificacion, this.ipModificacion) &&
			Objects.equals(object.fechaModificacion, this.fechaModificacion) &&
			Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&
			Objects.equals(object.ipCreacion, this.ipCreacion) &&
			Objects.equals(object.fechaCreacion, this.fechaCreacion) &&
			Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
			Objects.equals(object.maximoCotizantes, this.maximoCotizantes) &&
			Objects.equals(object.minimoCotizantes, this.minimoCotizantes) &&
			Objects.equals(object.necesitaRegistroPrevio, this.necesitaRegistroPrevio) &&
			Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
			Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
			Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
			Objects.equals(object.vigente, this.vigente) &&
			Objects.equals(object.nombreMostrar, this.nombreMostrar) &&
			Objects.equals(object.nombre, this.nombre) &&
			Objects.equals(object.codigo, this.codigo) &&
			Objects.equals(object.idSoiClaseAportante, this.idSoiClaseAportante)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calcula el hash a partir de los mismos campos que usa equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
			fechaCreacion, usuarioCreacion, maximoCotizantes, minimoCotizantes,
			necesitaRegistroPrevio, causaFinVigencia, fechaFinVigencia, fechaInicioVigencia,
			vigente, nombreMostrar, nombre, codigo, idSoiClaseAportante);
	}
}
