/*
 * Holds one PlanillaCzteNv record as a mutable bean of nineteen private fields, with plain getter
 * and setter pairs that neither check nor copy their arguments. Seventeen fields carry @Validador
 * with a name, length and required flag, while integral and idSoiPlanillaCzteNv carry none. A new
 * instance starts with every field null. clone produces a copy with its own Calendar dates, and
 * equals and hashCode both run over the same nineteen fields, so instances that compare equal also
 * hash equal and can serve as keys in hash-based collections. toString prints every field in
 * declaration order.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

/**
 *
 * ValueObject general para la creación de los objetos relacionados a la entidad
 * PlanillaCzteNv
 *
 */
public final class PlanillaCzteNvVO implements Serializable {	

	/**
	 * Declared serialization version: deserializing an instance needs a class declaring the same
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	@Validador(nombre = "ibcCalculado", longitud = 14, requerido = false)
	private Long ibcCalculado;
	@Validador(nombre = "fechaFin", longitud = 7, requerido = false)
	private Calendar fechaFin;
	@Validador(nombre = "fechaInicio", longitud = 7, requerido = false)
	private Calendar fechaInicio;
	private Integer integral;
	/**
	 * Only valorArchivo, idNovedad and idSoiPlanillaCzte set requerido = true. valorArchivo is a
	 * String with longitud 5, while ibcCalculado, valorNoRetenido, aporteVolCzte, aporteVolApte
	 * and valor are Long with longitud 14.
	 */
	@Validador(nombre = "valorArchivo", longitud = 5, requerido = true)
	private String valorArchivo;
	@Validador(nombre = "valorNoRetenido", longitud = 14, requerido = false)
	private Long valorNoRetenido;
	@Validador(nombre = "aporteVolCzte", longitud = 14, requerido = false)
	private Long aporteVolCzte;
	@Validador(nombre = "aporteVolApte", longitud = 14, requerido = false)
	private Long aporteVolApte;
	@Validador(nombre = "ultimaNovedad", longitud = 1, requerido = false)
	private Integer ultimaNovedad;
	/**
	 * tarifa is the only BigDecimal, and its equals, used by equals below, counts scale, so a
	 * tarifa of 0.5 in one record and 0.50 in another makes the two records unequal; hashCode
	 * keeps that distinction consistent.
	 */
	@Validador(nombre = "tarifa", longitud = 13, requerido = false)
	private BigDecimal tarifa;
	@Validador(nombre = "valor", longitud = 14, requerido = false)
	private Long valor;
	@Validador(nombre = "codAdministradora", longitud = 10, requerido = false)
	private String codAdministradora;
	@Validador(nombre = "idAdministradora", longitud = 4, requerido = false)
	private Integer idAdministradora;
	@Validador(nombre = "diaFinal", longitud = 3, requerido = false)
	private Integer diaFinal;
	@Validador(nombre = "diaInicial", longitud = 3, requerido = false)
	private Integer diaInicial;
	@Validador(nombre = "codigoTpNovedad", longitud = 5, requerido = false)
	private String codigoTpNovedad;
	@Validador(nombre = "idNovedad", longitud = 3, requerido = true)
	private Integer idNovedad;
	@Validador(nombre = "idSoiPlanillaCzte", longitud = 20, requerido = true)
	private Long idSoiPlanillaCzte;

	private Long idSoiPlanillaCzteNv;

	public Long getIbcCalculado() {
		return this.ibcCalculado;
	}

	public Calendar getFechaFin() {
		return this.fechaFin;
	}

	public Calendar getFechaInicio() {
		return this.fechaInicio;
	}

	public Integer getIntegral() {
		return this.integral;
	}

	public String getValorArchivo() {
		return this.valorArchivo;
	}

	public Long getValorNoRetenido() {
		return this.valorNoRetenido;
	}

	public Long getAporteVolCzte() {
		return this.aporteVolCzte;
	}

	public Long getAporteVolApte() {
		return this.aporteVolApte;
	}

	public Integer getUltimaNovedad() {
		return this.ultimaNovedad;
	}

	/**
	 * Returns the stored BigDecimal, which being immutable cannot be changed through this
	 * reference, unlike the Calendar getters, which hand out the mutable instance held here.
	 */
	public BigDecimal getTarifa() {
		return this.tarifa;
	}

	public Long getValor() {
		return this.valor;
	}

	public String getCodAdministradora() {
		return this.codAdministradora;
	}

	public Integer getIdAdministradora() {
		return this.idAdministradora;
	}

	public Integer getDiaFinal() {
		return this.diaFinal;
	}

	public Integer getDiaInicial() {
		return this.diaInicial;
	}

	public String getCodigoTpNovedad() {
		return this.codigoTpNovedad;
	}

	public Integer getIdNovedad() {
		return this.idNovedad;
	}

	public Long getIdSoiPlanillaCzte() {
		return this.idSoiPlanillaCzte;
	}

	public Long getIdSoiPlanillaCzteNv() {
		return this.idSoiPlanillaCzteNv;
	}

	public void setIbcCalculado(Long ibcCalculado) {
		this.ibcCalculado = ibcCalculado;
	}

	public void setFechaFin(Calendar fechaFin) {
		this.fechaFin = fechaFin;
	}

	/**
	 * Keeps the caller's Calendar reference. No check ties fechaInicio to fechaFin, so a start
	 * after the end is accepted, as is null.
	 */
	public void setFechaInicio(Calendar fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public void setIntegral(Integer integral) {
		this.integral = integral;
	}

	public void setValorArchivo(String valorArchivo) {
		this.valorArchivo = valorArchivo;
	}

	public void setValorNoRetenido(Long valorNoRetenido) {
		this.valorNoRetenido = valorNoRetenido;
	}

	public void setAporteVolCzte(Long aporteVolCzte) {
		this.aporteVolCzte = aporteVolCzte;
	}

	public void setAporteVolApte(Long aporteVolApte) {
		this.aporteVolApte = aporteVolApte;
	}

	public void setUltimaNovedad(Integer ultimaNovedad) {
		this.ultimaNovedad = ultimaNovedad;
	}

	public void setTarifa(BigDecimal tarifa) {
		this.tarifa = tarifa;
	}

	public void setValor(Long valor) {
		this.valor = valor;
	}

	public void setCodAdministradora(String codAdministradora) {
		this.codAdministradora = codAdministradora;
	}

	public void setIdAdministradora(Integer idAdministradora) {
		this.idAdministradora = idAdministradora;
	}

	public void setDiaFinal(Integer diaFinal) {
		this.diaFinal = diaFinal;
	}

	public void setDiaInicial(Integer diaInicial) {
		this.diaInicial = diaInicial;
	}

	public void setCodigoTpNovedad(String codigoTpNovedad) {
		this.codigoTpNovedad = codigoTpNovedad;
	}

	public void setIdNovedad(Integer idNovedad) {
		this.idNovedad = idNovedad;
	}

	public void setIdSoiPlanillaCzte(Long idSoiPlanillaCzte) {
		this.idSoiPlanillaCzte = idSoiPlanillaCzte;
	}

	public void setIdSoiPlanillaCzteNv(Long idSoiPlanillaCzteNv) {
		this.idSoiPlanillaCzteNv = idSoiPlanillaCzteNv;
	}

	@Override
	public String toString() {
		// Writes one bracketed segment per field in declaration order, so a record with only
		// ibcCalculado = 1000 set begins "[ibcCalculado=1000][fechaFin=null][fechaInicio=null]".
		// tarifa prints through BigDecimal.toString, so 0.50 appears with its scale.
		StringBuilder sb = new StringBuilder();
		sb.append("[ibcCalculado=" + ibcCalculado + "]");
		sb.append("[fechaFin=" + fechaFin + "]");
		sb.append("[fechaInicio=" + fechaInicio + "]");
		sb.append("[integral=" + integral + "]");
		sb.append("[valorArchivo=" + valorArchivo + "]");
		sb.append("[valorNoRetenido=" + valorNoRetenido + "]");
		sb.append("[aporteVolCzte=" + aporteVolCzte + "]");
		sb.append("[aporteVolApte=" + aporteVolApte + "]");
		sb.append("[ultimaNovedad=" + ultimaNovedad + "]");
		sb.append("[tarifa=" + tarifa + "]");
		sb.append("[valor=" + valor + "]");
		sb.append("[codAdministradora=" + codAdministradora + "]");
		sb.append("[idAdministradora=" + idAdministradora + "]");
		sb.append("[diaFinal=" + diaFinal + "]");
		sb.append("[diaInicial=" + diaInicial + "]");
		sb.append("[codigoTpNovedad=" + codigoTpNovedad + "]");
		sb.append("[idNovedad=" + idNovedad + "]");
		sb.append("[idSoiPlanillaCzte=" + idSoiPlanillaCzte + "]");
		sb.append("[idSoiPlanillaCzteNv=" + idSoiPlanillaCzteNv + "]");

		return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is created with new and filled field by field, so a field added to the class
		// must also be assigned here or the copy leaves it null.
		PlanillaCzteNvVO object = new PlanillaCzteNvVO();

		object.ibcCalculado = this.ibcCalculado;

		// Each non-null Calendar is cloned so dates set on the copy do not move this object's
		// dates, and null is carried over as null.
		if (this.fechaFin != null) {
			object.fechaFin = (Calendar) this.fechaFin.clone();
		} else {
			object.fechaFin = null;
		}

		if (this.fechaInicio != null) {
			object.fechaInicio = (Calendar) this.fechaInicio.clone();
		} else {
			object.fechaInicio = null;
		}
		object.integral = this.integral;
		object.valorArchivo = this.valorArchivo;
		object.valorNoRetenido = this.valorNoRetenido;
		object.aporteVolCzte = this.aporteVolCzte;
		object.aporteVolApte = this.aporteVolApte;
		object.ultimaNovedad = this.ultimaNovedad;

		// BigDecimal is immutable, so the copy shares this object's tarifa instance instead of
		// receiving a new one; calling setTarifa on either side replaces only that side's
		// reference.
		if (( this.tarifa != null )) {
			object.tarifa = this.tarifa;
		} else {
			object.tarifa = null;
		}
		object.valor = this.valor;
		object.codAdministradora = this.codAdministradora;
		object.idAdministradora = this.idAdministradora;
		object.diaFinal = this.diaFinal;
		object.diaInicial = this.diaInicial;
		object.codigoTpNovedad = this.codigoTpNovedad;
		object.idNovedad = this.idNovedad;
		object.idSoiPlanillaCzte = this.idSoiPlanillaCzte;
		object.idSoiPlanillaCzteNv = this.idSoiPlanillaCzteNv;

		return object;

	}

	@Override
	public boolean equals(Object obj) {
		// Null and any other type give false, and because the class is final, no subclass instance
		// can pass this check.
		if (!(obj instanceof PlanillaCzteNvVO)) {
			return false;
		}
		PlanillaCzteNvVO object = (PlanillaCzteNvVO) obj;

		// Every one of the nineteen fields must match through Objects.equals, with nulls matching
		// nulls. Dates compare by Calendar.equals, which also weighs time zone and other calendar
		// settings, so the same instant in two zones does not match.
		if (Objects.equals(object.ibcCalculado, this.ibcCalculado) && Objects.equals(object.fechaFin, this.fechaFin)
				&& Objects.equals(object.fechaInicio, this.fechaInicio) && Objects.equals(object.integral, this.integral)
				&& Objects.equals(object.valorArchivo, this.valorArchivo) && Objects.equals(object.valorNoRetenido, this.valorNoRetenido)
				&& Objects.equals(object.aporteVolCzte, this.aporteVolCzte) && Objects.equals(object.aporteVolApte, this.aporteVolApte)
				&& Objects.equals(object.ultimaNovedad, this.ultimaNovedad) && Objects.equals(object.tarifa, this.tarifa)
				&& Objects.equals(object.valor, this.valor) && Objects.equals(object.codAdministradora, this.codAdministradora)
				&& Objects.equals(object.idAdministradora, this.idAdministradora) && Objects.equals(object.diaFinal, this.diaFinal)
				&& Objects.equals(object.diaInicial, this.diaInicial) && Objects.equals(object.codigoTpNovedad, this.codigoTpNovedad)
				&& Objects.equals(object.idNovedad, this.idNovedad) && Objects.equals(object.idSoiPlanillaCzte, this.idSoiPlanillaCzte)
				&& Objects.equals(object.idSoiPlanillaCzteNv, this.idSoiPlanillaCzteNv)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashes the same nineteen fields that equals compares, so records equal under equals get
		// the same hash. Objects.hash accepts nulls, and a Calendar or BigDecimal field changed
		// while the record sits in a HashSet alters its hash.
		return Objects.hash(ibcCalculado, fechaFin, fechaInicio, integral, valorArchivo, valorNoRetenido,
				aporteVolCzte, aporteVolApte, ultimaNovedad, tarifa, valor, codAdministradora, idAdministradora,
				diaFinal, diaInicial, codigoTpNovedad, idNovedad, idSoiPlanillaCzte, idSoiPlanillaCzteNv);
	}
        
}
