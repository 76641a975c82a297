package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

/**
* Nombre de la clase:			RiesgoClaseVO.java<br>
* Descripcion de uso de clase: Permite almacenar los datos de una clase de riesgo
*
*/
public final class RiesgoClaseVO implements Serializable {

	/**
	* Atributo para serializable
	*/
	private static final long serialVersionUID = 1L;

	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;

	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;

	/**
	 * Start of validity is required. The end date may be null, and getFechaFinVigenciaNotNull
	 * supplies a value for that case.
	 */
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;

	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;

	/**
	 * The lower and upper tariff limits are optional and independent of the required tariff. No
	 * order between them is checked in this class.
	 */
	@Validador(nombre = "tarifaLimSuperior", longitud = 10, requerido = false)
	private BigDecimal tarifaLimSuperior;

	@Validador(nombre = "tarifaLimInferior", longitud = 10, requerido = false)
	private BigDecimal tarifaLimInferior;

	@Validador(nombre = "tarifa", longitud = 10, requerido = true)
	private BigDecimal tarifa;

	@Validador(nombre = "nombreMostrar", longitud = 50, requerido = false)
	private String nombreMostrar;

	@Validador(nombre = "nombre", longitud = 100, requerido = true)
	private String nombre;

	/**
	 * The code and full name are required, while the display name is optional.
	 */
	@Validador(nombre = "codigo", longitud = 5, requerido = true)
	private String codigo;

	/**
	 * The identifier carries no validator annotation, so new records may have it null.
	 */
	private Integer idSoiRiesgoClase;

	/**
	* Metodos GET y SET
	*/

	/**
	 * Retorna el valor del atributo causaFinVigencia
	 *
	 * @return Valor del atributo
	 */
	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}

	/**
	 * Retorna el valor del atributo fechaFinVigencia
	 *
	 * @return Valor del atributo
	 */
	public Calendar getFechaFinVigencia() {
		// The stored Calendar is returned by reference, so changes made by the caller change this
		// object.
		return this.fechaFinVigencia;
	}

	/**
	 * Retorna el valor del atributo fechaInicioVigencia
	 *
	 * @return Valor del atributo
	 */
	public Calendar getFechaInicioVigencia() {
		return this.fechaInicioVigencia;
	}

	/**
	 * Retorna el valor del atributo vigente
	 *
	 * @return Valor del atributo
	 */
	public Integer getVigente() {
		return this.vigente;
	}

	/**
	 * Retorna el valor del atributo tarifaLimSuperior
	 *
	 * @return Valor del atributo
	 */
	public BigDecimal getTarifaLimSuperior() {
		return this.tarifaLimSuperior;
	}

	/**
	 * Retorna el valor del atributo tarifaLimInferior
	 *
	 * @return Valor del atributo
	 */
	public BigDecimal getTarifaLimInferior() {
		return this.tarifaLimInferior;
	}

	/**
	 * Retorna el valor del atributo tarifa
	 *
	 * @return Valor del atributo
	 */
	public BigDecimal getTarifa() {
		return this.tarifa;
	}

	/**
	 * Retorna el valor del atributo nombreMostrar
	 *
	 * @return Valor del atributo
	 */
	public String getNombreMostrar() {
		return this.nombreMostrar;
	}

	/**
	 * Retorna el valor del atributo nombre
	 *
	 * @return Valor del atributo
	 */
	public String getNombre() {
		return this.nombre;
	}

	/**
	 * Retorna el valor del atributo codigo
	 *
	 * @return Valor del atributo
	 */
	public String getCodigo() {
		return this.codigo;
	}

	/**
	 * Retorna el valor del atributo idSoiRiesgoClase
	 *
	 * @return Valor del atributo
	 */
	public Integer getIdSoiRiesgoClase() {
		return this.idSoiRiesgoClase;
	}

	/**
	 * Asigna el valor del atributo causaFinVigencia
	 *
	 * @param valor		Valor del atributo
	 */
	public void setCausaFinVigencia(final String valor) {
		this.causaFinVigencia = valor;
	}

	/**
	 * Asigna el valor del atributo fechaFinVigencia
	 *
	 * @param valor		Valor del atributo
	 */
	public void setFechaFinVigencia(final Calendar valor) {
		this.fechaFinVigencia = valor;
	}

	/**
	 * Asigna el valor del atributo fechaInicioVigencia
	 *
	 * @param valor		Valor del atributo
	 */
	public void setFechaInicioVigencia(final Calendar valor) {
		this.fechaInicioVigencia = valor;
	}

	/**
	 * Asigna el valor del atributo vigente
	 *
	 * @param valor		Valor del atributo
	 */
	public void setVigente(final Integer valor) {
		this.vigente = valor;
	}

	/**
	 * Asigna el valor del atributo tarifaLimSuperior
	 *
	 * @param valor		Valor del atributo
	 */
	public void setTarifaLimSuperior(final BigDecimal valor) {
		this.tarifaLimSuperior = valor;
	}

	/**
	 * Asigna el valor del atributo tarifaLimInferior
	 *
	 * @param valor		Valor del atributo
	 */
	public void setTarifaLimInferior(final BigDecimal valor) {
		this.tarifaLimInferior = valor;
	}

	/**
	 * Asigna el valor del atributo tarifa
	 *
	 * @param valor		Valor del atributo
	 */
	public void setTarifa(final BigDecimal valor) {
		this.tarifa = valor;
	}

	/**
	 * Asigna el valor del atributo nombreMostrar
	 *
	 * @param valor		Valor del atributo
	 */
	public void setNombreMostrar(final String valor) {
		this.nombreMostrar = valor;
	}

	/**
	 * Asigna el valor del atributo nombre
	 *
	 * @param valor		Valor del atributo
	 */
	public void setNombre(final String valor) {
		this.nombre = valor;
	}

	/**
	 * Asigna el valor del atributo codigo
	 *
	 * @param valor		Valor del atributo
	 */
	public void setCodigo(final String valor) {
		this.codigo = valor;
	}

	/**
	 * Asigna el valor del atributo idSoiRiesgoClase
	 *
	 * @param valor		Valor del atributo
	 */
	public void setIdSoiRiesgoClase(final Integer valor) {
		this.idSoiRiesgoClase = valor;
	}
	
	/**
	 * Obtiene la fecha fin de vigencia; si no existe, retorna la fecha actual mas dos anios
	 * @return Calendar fecha fin de vigencia
	 */
	public Calendar getFechaFinVigenciaNotNull(){
		// When an end date exists, the same stored instance is returned, not a copy.
		if(this.fechaFinVigencia != null) return fechaFinVigencia;
		// Otherwise a new Calendar set to the current instant is created on each call, so two
		// calls differ in time and changing the result never touches this object.
		Calendar fechaFinVig = Calendar.getInstance();
		// Only the year is moved forward by two, keeping month, day and time of day. A lenient
		// default Calendar turns a February 29 start into March 1 when the target year is not a
		// leap year.
		fechaFinVig.set(Calendar.YEAR, fechaFinVig.get(Calendar.YEAR) + 2);
		return fechaFinVig;
	}


	/**
	 * Metodos toString, clone y equals 
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		// Null dates print as "null", and set dates print the full Calendar state.
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[tarifaLimSuperior=" + tarifaLimSuperior + "]");
		sb.append("[tarifaLimInferior=" + tarifaLimInferior + "]");
		sb.append("[tarifa=" + tarifa + "]");
		sb.append("[nombreMostrar=" + nombreMostrar + "]");
		sb.append("[nombre=" + nombre + "]");
		sb.append("[codigo=" + codigo + "]");
		sb.append("[idSoiRiesgoClase=" + idSoiRiesgoClase + "]");
		return sb.toString();
	}

	/**
	 * Metodo que permite realizar una copia fiel de la instancia de la clase.<br>
	 *
	 * @return		Copia fiel de la instancia de la clase
	 * @throws CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		RiesgoClaseVO object = new RiesgoClaseVO();
		object.causaFinVigencia = this.causaFinVigencia;
		if (this.fechaFinVigencia != null) {
			// Calendars are mutable, so they are cloned to keep the copy's dates independent of
			// the original's.
			object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
		} else {
			object.fechaFinVigencia = null;
		}
		if (this.fechaInicioVigencia != null) {
			object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
		} else {
			object.fechaInicioVigencia = null;
		}
		object.vigente = this.vigente;
		// BigDecimal values are immutable and are shared, not copied. The null branch gives the
		// same result as a direct assignment.
		if (this.tarifaLimSuperior != null) {
			object.tarifaLimSuperior = this.tarifaLimSuperior;
		} else {
			object.tarifaLimSuperior = null;
		}
		if (this.tarifaLimInferior != null) {
			object.tarifaLimInferior = this.tarifaLimInferior;
		} else {
			object.tarifaLimInferior = null;
		}
		if (this.tarifa != null) {
			object.tarifa = this.tarifa;
		} else {
			object.tarifa = null;
		}
		// Strings and the Integer identifier are immutable and are shared with the copy.
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiRiesgoClase = this.idSoiRiesgoClase;
		return object;
	}

	/**
	 * Metodo que permite comparar todos los atributos de la instancia.<br>
	 *
	 * @return		Determinar que todos los atributos sean iguales a los de la instancia de la clase
	 */
	public boolean equals(Object obj) {
		// All fields take part in the comparison, including the optional display name and tariff
		// limits.
		if (!(obj instanceof RiesgoClaseVO)) {
			return false;
		}
		RiesgoClaseVO object = (RiesgoClaseVO)obj;
		if (!iguales(object.causaFinVigencia, this.causaFinVigencia)
			|| !iguales(object.fechaFinVigencia, this.fechaFinVigencia)
			|| !iguales(object.fechaInicioVigencia, this.fechaInicioVigencia)
			|| !iguales(object.vigente, this.vigente)
			|| !iguales(object.tarifaLimSuperior, this.tarifaLimSuperior)
			|| !iguales(object.tarifaLimInferior, this.tarifaLimInferior)
			|| !iguales(object.tarifa, this.tarifa)
			|| !iguales(object.nombreMostrar, this.nombreMostrar)
			|| !iguales(object.nombre, this.nombre)
			|| !iguales(object.codigo, this.codigo)
			|| !iguales(object.idSoiRiesgoClase, this.idSoiRiesgoClase)
		) {
			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		return Arrays.hashCode(new Object[] {causaFinVigencia, fechaFinVigencia, fechaInicioVigencia,
			vigente, tarifaLimSuperior, tarifaLimInferior, tarifa, nombreMostrar, nombre, codigo,
			idSoiRiesgoClase});
	}

	private static boolean iguales(final Object a, final Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
