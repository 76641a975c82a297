package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

/**
* Nombre de la clase:			PensionAdmTarifaVO.java<br>
* Descripcion de uso de clase: Permite almacenar los datos de una tarifa de pension por administradora
*
*/
public final class PensionAdmTarifaVO implements Serializable {

	/**
	* Atributo para serializable
	*/
	private static final long serialVersionUID = 1L;

	/**
	 * Audit fields. All are optional in the validator, so a record may leave creation and
	 * modification data empty.
	 */
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;

	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;

	@Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
	private String usuarioModificacion;

	@Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
	private String ipCreacion;

	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
	private Calendar fechaCreacion;

	@Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
	private String usuarioCreacion;

	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;

	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;

	/**
	 * Start of validity is required, while its end date and end cause are optional, so an
	 * open-ended tariff has a null end date.
	 */
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;

	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;

	/**
	 * The tariff amount is required. It is a BigDecimal so the value keeps its exact decimal scale
	 * instead of a binary approximation.
	 */
	@Validador(nombre = "tarifa", longitud = 10, requerido = true)
	private BigDecimal tarifa;

	/**
	 * Contributor type and subtype are optional, so a tariff can apply to an administrator without
	 * narrowing by contributor.
	 */
	@Validador(nombre = "idSoiSubtpCotizante", longitud = 3, requerido = false)
	private Integer idSoiSubtpCotizante;

	@Validador(nombre = "idSoiTpCotizante", longitud = 3, requerido = false)
	private Integer idSoiTpCotizante;

	@Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
	private Integer idSoiAdministradora;

	/**
	 * The identifier carries no validator annotation, so it can stay null until the record is
	 * stored.
	 */
	private Long idSoiPensionAdmTarifa;

	/**
	* Metodos GET y SET
	*/

	/**
	 * Retorna el valor del atributo ipModificacion
	 *
	 * @return Valor del atributo
	 */
	public String getIpModificacion() {
		return this.ipModificacion;
	}

	/**
	 * Retorna el valor del atributo fechaModificacion
	 *
	 * @return Valor del atributo
	 */
	public Calendar getFechaModificacion() {
		// The stored Calendar is returned itself. A caller that changes it changes this object's
		// date too.
		return this.fechaModificacion;
	}

	/**
	 * Retorna el valor del atributo usuarioModificacion
	 *
	 * @return Valor del atributo
	 */
	public String getUsuarioModificacion() {
		return this.usuarioModificacion;
	}

	/**
	 * Retorna el valor del atributo ipCreacion
	 *
	 * @return Valor del atributo
	 */
	public String getIpCreacion() {
		return this.ipCreacion;
	}

	/**
	 * Retorna el valor del atributo fechaCreacion
	 *
	 * @return Valor del atributo
	 */
	public Calendar getFechaCreacion() {
		return this.fechaCreacion;
	}

	/**
	 * Retorna el valor del atributo usuarioCreacion
	 *
	 * @return Valor del atributo
	 */
	public String getUsuarioCreacion() {
		return this.usuarioCreacion;
	}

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
	 * Retorna el valor del atributo tarifa
	 *
	 * @return Valor del atributo
	 */
	public BigDecimal getTarifa() {
		return this.tarifa;
	}

	/**
	 * Retorna el valor del atributo idSoiSubtpCotizante
	 *
	 * @return Valor del atributo
	 */
	public Integer getIdSoiSubtpCotizante() {
		return this.idSoiSubtpCotizante;
	}

	/**
	 * Retorna el valor del atributo idSoiTpCotizante
	 *
	 * @return Valor del atributo
	 */
	public Integer getIdSoiTpCotizante() {
		return this.idSoiTpCotizante;
	}

	/**
	 * Retorna el valor del atributo idSoiAdministradora
	 *
	 * @return Valor del atributo
	 */
	public Integer getIdSoiAdministradora() {
		return this.idSoiAdministradora;
	}

	/**
	 * Retorna el valor del atributo idSoiPensionAdmTarifa
	 *
	 * @return Valor del atributo
	 */
	public Long getIdSoiPensionAdmTarifa() {
		return this.idSoiPensionAdmTarifa;
	}

	/**
	 * Asigna el valor del atributo ipModificacion
	 *
	 * @param valor		Valor del atributo
	 */
	public void setIpModificacion(final String valor) {
		this.ipModificacion = valor;
	}

	/**
	 * Asigna el valor del atributo fechaModificacion
	 *
	 * @param valor		Valor del atributo
	 */
	public void setFechaModificacion(final Calendar valor) {
		// The given Calendar is kept by reference. Later changes by the caller show through in
		// this object.
		this.fechaModificacion = valor;
	}

	/**
	 * Asigna el valor del atributo usuarioModificacion
	 *
	 * @param valor		Valor del atributo
	 */
	public void setUsuarioModificacion(final String valor) {
		this.usuarioModificacion = valor;
	}

	/**
	 * Asigna el valor del atributo ipCreacion
	 *
	 * @param valor		Valor del atributo
	 */
	public void setIpCreacion(final String valor) {
		this.ipCreacion = valor;
	}

	/**
	 * Asigna el valor del atributo fechaCreacion
	 *
	 * @param valor		Valor del atributo
	 */
	public void setFechaCreacion(final Calendar valor) {
		this.fechaCreacion = valor;
	}

	/**
	 * Asigna el valor del atributo usuarioCreacion
	 *
	 * @param valor		Valor del atributo
	 */
	public void setUsuarioCreacion(final String valor) {
		this.usuarioCreacion = valor;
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
	 * Asigna el valor del atributo tarifa
	 *
	 * @param valor		Valor del atributo
	 */
	public void setTarifa(final BigDecimal valor) {
		this.tarifa = valor;
	}

	/**
	 * Asigna el valor del atributo idSoiSubtpCotizante
	 *
	 * @param valor		Valor del atributo
	 */
	public void setIdSoiSubtpCotizante(final Integer valor) {
		this.idSoiSubtpCotizante = valor;
	}

	/**
	 * Asigna el valor del atributo idSoiTpCotizante
	 *
	 * @param valor		Valor del atributo
	 */
	public void setIdSoiTpCotizante(final Integer valor) {
		this.idSoiTpCotizante = valor;
	}

	/**
	 * Asigna el valor del atributo idSoiAdministradora
	 *
	 * @param valor		Valor del atributo
	 */
	public void setIdSoiAdministradora(final Integer valor) {
		this.idSoiAdministradora = valor;
	}

	/**
	 * Asigna el valor del atributo idSoiPensionAdmTarifa
	 *
	 * @param valor		Valor del atributo
	 */
	public void setIdSoiPensionAdmTarifa(final Long valor) {
		this.idSoiPensionAdmTarifa = valor;
	}

	/**
	 * Metodos toString, clone y equals 
	 */
	public String toString() {
		// Each field is wrapped as [name=value]. Null fields print as "null", and Calendar fields
		// print their full internal state rather than a formatted date.
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[tarifa=" + tarifa + "]");
		sb.append("[idSoiSubtpCotizante=" + idSoiSubtpCotizante + "]");
		sb.append("[idSoiTpCotizante=" + idSoiTpCotizante + "]");
		sb.append("[idSoiAdministradora=" + idSoiAdministradora + "]");
		sb.append("[idSoiPensionAdmTarifa=" + idSoiPensionAdmTarifa + "]");
		return sb.toString();
	}

	/**
	 * Metodo que permite realizar una copia fiel de la instancia de la clase.<br>
	 *
	 * @return		Copia fiel de la instancia de la clase
	 * @throws CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// The copy is built with the constructor instead of super.clone(), so the declared
		// CloneNotSupportedException is never thrown here.
		PensionAdmTarifaVO object = new PensionAdmTarifaVO();
		object.ipModificacion = this.ipModificacion;
		if (this.fechaModificacion != null) {
			// Calendar is mutable, so each date is cloned. Changing a date on the copy then leaves
			// the original untouched, and the reverse also holds.
			object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
		} else {
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if (this.fechaCreacion != null) {
			object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
		} else {
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = this.usuarioCreacion;
		object.causaFinVigencia = this.causaFinVigencia;
		if (this.fechaFinVigencia != null) {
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
		if (this.tarifa != null) {
			// BigDecimal is immutable, so sharing the same reference between original and copy is
			// enough. Both branches give the same result as a plain assignment.
			object.tarifa = this.tarifa;
		} else {
			object.tarifa = null;
		}
		// Strings, Integers and Longs are immutable and are shared with the copy as they are.
		object.idSoiSubtpCotizante = this.idSoiSubtpCotizante;
		object.idSoiTpCotizante = this.idSoiTpCotizante;
		object.idSoiAdministradora = this.idSoiAdministradora;
		object.idSoiPensionAdmTarifa = this.idSoiPensionAdmTarifa;
		return object;
	}

	/**
	 * Metodo que permite comparar todos los atributos de la instancia.<br>
	 *
	 * @return		Determinar que todos los atributos sean iguales a los de la instancia de la clase
	 */
	public boolean equals(Object obj) {
		// Every field is compared, including audit data and the identifier. Two records with the
		// same tariff but different modification user or date therefore compare as different.
		if (!(obj instanceof PensionAdmTarifaVO)) {
			return false;
		}
		PensionAdmTarifaVO object = (PensionAdmTarifaVO)obj;
		if (!iguales(object.ipModificacion, this.ipModificacion)
			|| !iguales(object.fechaModificacion, this.fechaModificacion)
			|| !iguales(object.usuarioModificacion, this.usuarioModificacion)
			|| !iguales(object.ipCreacion, this.ipCreacion)
			|| !iguales(object.fechaCreacion, this.fechaCreacion)
			|| !iguales(object.usuarioCreacion, this.usuarioCreacion)
			|| !iguales(object.causaFinVigencia, this.causaFinVigencia)
			|| !iguales(object.fechaFinVigencia, this.fechaFinVigencia)
			|| !iguales(object.fechaInicioVigencia, this.fechaInicioVigencia)
			|| !iguales(object.vigente, this.vigente)
			|| !iguales(object.tarifa, this.tarifa)
			|| !iguales(object.idSoiSubtpCotizante, this.idSoiSubtpCotizante)
			|| !iguales(object.idSoiTpCotizante, this.idSoiTpCotizante)
			|| !iguales(object.idSoiAdministradora, this.idSoiAdministradora)
			|| !iguales(object.idSoiPensionAdmTarifa, this.idSoiPensionAdmTarifa)
		) {
			return false;
		} else {
			return true;
		}
	}

	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public int hashCode() {
		return Arrays.hashCode(new Object[] {ipModificacion, fechaModificacion, usuarioModificacion,
			ipCreacion, fechaCreacion, usuarioCreacion, causaFinVigencia, fechaFinVigencia,
			fechaInicioVigencia, vigente, tarifa, idSoiSubtpCotizante, idSoiTpCotizante,
			idSoiAdministradora, idSoiPensionAdmTarifa});
	}
}
