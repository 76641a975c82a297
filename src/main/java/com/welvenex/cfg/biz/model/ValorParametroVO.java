/*
 * Holds a record linked to idSoiParametro with three value slots of different types (valorCadena,
 * valorFecha, valorNumerico). It also carries a vigente Integer, start and end Calendars, a
 * causaFinVigencia text, its own id and creation/modification audit data. Nothing in the code ties
 * these fields together: the setters accept any combination, so all three value slots may be
 * filled or empty at once, and fechaInicioVigencia is never compared with fechaFinVigencia. clone
 * deep-copies the five Calendars and shares the immutable String, Integer and BigDecimal values.
 * equals and hashCode cover all fifteen fields.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Clase que representa el objeto de datos
 * 
 */
public final class ValorParametroVO implements Serializable {

	/**
	 * Set explicitly so adding or changing fields does not alter the serialized identifier.
	 */
	private static final long serialVersionUID = 1L;

	@Validador(nombre = "ipModificacion",longitud = 50,requerido = false)
	private String ipModificacion;

	@Validador(nombre = "fechaModificacion",longitud = 7,requerido = false)
	private Calendar fechaModificacion;

	@Validador(nombre = "usuarioModificacion",longitud = 100,requerido = false)
	private String usuarioModificacion;

	@Validador(nombre = "ipCreacion",longitud = 50,requerido = false)
	private String ipCreacion;

	@Validador(nombre = "fechaCreacion",longitud = 7,requerido = false)
	private Calendar fechaCreacion;

	@Validador(nombre = "usuarioCreacion",longitud = 100,requerido = false)
	private String usuarioCreacion;

	/**
	 * Optional text that is not linked in code to fechaFinVigencia; either one can be set without
	 * the other.
	 */
	@Validador(nombre = "causaFinVigencia",longitud = 100,requerido = false)
	private String causaFinVigencia;

	@Validador(nombre = "fechaFinVigencia",longitud = 7,requerido = false)
	private Calendar fechaFinVigencia;

	@Validador(nombre = "vigente",longitud = 1,requerido = true)
	private Integer vigente;

	/**
	 * Annotated as required, but setFechaInicioVigencia accepts null like every other setter.
	 */
	@Validador(nombre = "fechaInicioVigencia",longitud = 7,requerido = true)
	private Calendar fechaInicioVigencia;

	@Validador(nombre = "valorCadena",longitud = 100,requerido = false)
	private String valorCadena;

	@Validador(nombre = "valorFecha",longitud = 7,requerido = false)
	private Calendar valorFecha;

	/**
	 * Declared length 20. A BigDecimal keeps its scale, which affects equals and hashCode.
	 */
	@Validador(nombre = "valorNumerico",longitud = 20,requerido = false)
	private BigDecimal valorNumerico;

	@Validador(nombre = "idSoiParametro",longitud = 3,requerido = true)
	private Integer idSoiParametro;

	private Integer idSoiValorParametro;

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

	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	public Integer getVigente() {
		return vigente;
	}

	/**
	 * Returns the stored Calendar itself, so changing it changes this object's equality and hash.
	 */
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	public String getValorCadena() {
		return valorCadena;
	}

	public Calendar getValorFecha() {
		return valorFecha;
	}

	public BigDecimal getValorNumerico() {
		return valorNumerico;
	}

	public Integer getIdSoiParametro() {
		return idSoiParametro;
	}

	public Integer getIdSoiValorParametro() {
		return idSoiValorParametro;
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

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * Stores the Calendar reference as given, with no check against fechaFinVigencia.
	 */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setValorCadena(String valorCadena) {
		this.valorCadena = valorCadena;
	}

	public void setValorFecha(Calendar valorFecha) {
		this.valorFecha = valorFecha;
	}

	/**
	 * Stores the BigDecimal as given, scale included, so 2.50 and 2.5 stay different for equals.
	 */
	public void setValorNumerico(BigDecimal valorNumerico) {
		this.valorNumerico = valorNumerico;
	}

	public void setIdSoiParametro(Integer idSoiParametro) {
		this.idSoiParametro = idSoiParametro;
	}

	public void setIdSoiValorParametro(Integer idSoiValorParametro) {
		this.idSoiValorParametro = idSoiValorParametro;
	}

	/**
	 * Writes fields as [name=value] blocks in declaration order. valorNumerico prints through
	 * BigDecimal.toString, which can use exponent notation, for example 1E+3 for unscaled value 1
	 * with scale -3.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[valorCadena=" + valorCadena + "]");
		sb.append("[valorFecha=" + valorFecha + "]");
		sb.append("[valorNumerico=" + valorNumerico + "]");
		sb.append("[idSoiParametro=" + idSoiParametro + "]");
		sb.append("[idSoiValorParametro=" + idSoiValorParametro + "]");
		return sb.toString();
	}

	/**
	 * Builds the copy with the no-argument constructor, so no Cloneable is needed. Each of the
	 * five non-null Calendars is cloned so the copy's dates are independent of the source.
	 */
	public Object clone() throws CloneNotSupportedException {
		ValorParametroVO object = new ValorParametroVO();
		object.ipModificacion = this.ipModificacion;
		if (this.fechaModificacion != null) {
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if (this.fechaCreacion != null) {
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = this.usuarioCreacion;
		object.causaFinVigencia = this.causaFinVigencia;
		if (this.fechaFinVigencia != null) {
			object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
		} else {
			object.fechaFinVigencia = null;
		}
		object.vigente = this.vigente;
		if (this.fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia.clone();
		} else {
			object.fechaInicioVigencia = null;
		}
		object.valorCadena = this.valorCadena;
		if (this.valorFecha != null) {
			object.valorFecha = (Calendar) this.valorFecha.clone();
		} else {
			object.valorFecha = null;
		}
		// BigDecimal is immutable, so the copy shares the same instance, and a null value stays
		// null.
		if (this.valorNumerico != null) {
			object.valorNumerico = this.valorNumerico;
		} else {
			object.valorNumerico = null;
		}
		object.idSoiParametro = this.idSoiParametro;
		object.idSoiValorParametro = this.idSoiValorParametro;
		return object;
	}

	/**
	 * Checks all fifteen fields through iguales. BigDecimal.equals compares scale as well as
	 * value, so valorNumerico 1.0 against 1.00 makes two objects unequal. Calendar.equals also
	 * compares time zone and other settings, not only the instant.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ValorParametroVO)) {
			return false;
		}
		ValorParametroVO object = (ValorParametroVO) obj;
		if (iguales(object.ipModificacion, this.ipModificacion)
				&& iguales(object.fechaModificacion, this.fechaModificacion)
				&& iguales(object.usuarioModificacion, this.usuarioModificacion)
				&& iguales(object.ipCreacion, this.ipCreacion)
				&& iguales(object.fechaCreacion, this.fechaCreacion)
				&& iguales(object.usuarioCreacion, this.usuarioCreacion)
				&& iguales(object.causaFinVigencia, this.causaFinVigencia)
				&& iguales(object.fechaFinVigencia, this.fechaFinVigencia)
				&& iguales(object.vigente, this.vigente)
				&& iguales(object.fechaInicioVigencia, this.fechaInicioVigencia)
				&& iguales(object.valorCadena, this.valorCadena)
				&& iguales(object.valorFecha, this.valorFecha)
				&& iguales(object.valorNumerico, this.valorNumerico)
				&& iguales(object.idSoiParametro, this.idSoiParametro)
				&& iguales(object.idSoiValorParametro, this.idSoiValorParametro)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Hashes the fifteen fields that equals compares. Because BigDecimal's hash also depends on
	 * scale, objects that differ only as 1.0 and 1.00 stay consistent with equals.
	 */
	public int hashCode() {
		return Arrays.hashCode(new Object[] { ipModificacion, fechaModificacion, usuarioModificacion,
				ipCreacion, fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia, vigente,
				fechaInicioVigencia, valorCadena, valorFecha, valorNumerico, idSoiParametro,
				idSoiValorParametro });
	}

	/**
	 * Two nulls match and a null never matches a value; otherwise a's own equals decides. For
	 * example, an Integer 3 never matches a Long 3.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
