/*
 * Holds one record as a mutable bean made of these parts: creation and modification audit values,
 * three BigDecimal rates, seven numbered groups that each pair a day count with an amount and a
 * date, two more dates, a status code and two identifiers. Outside code reads and writes the
 * private fields through paired getters and setters, which store and return references as given.
 * clone builds a copy with independent Calendar objects. equals and hashCode both cover all 35
 * instance fields, so the two stay consistent as long as no field changes while an instance sits
 * in a hashed collection.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

public final class TmpPnllaLiquidacionVO implements Serializable {

	/**
	 * Fixed at 1L, so the serialized form keeps the same identifier when fields are added or
	 * removed. Under standard Java serialization, a stream that lacks a newer field leaves that
	 * field null on read, and an extra field in the stream is dropped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each annotated field repeats its own name in nombre and carries a longitud and
	 * requerido=false. No method in this class reads those values, so any length or presence check
	 * is done by whatever code inspects the annotation.
	 */
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;

	/**
	 * Every date field is tagged longitud 7 whatever precision its Calendar holds. The field keeps
	 * the very Calendar passed to the setter, so it changes if the caller later alters that
	 * object.
	 */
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

	/**
	 * The three rates are BigDecimal, and BigDecimal.equals counts scale. For example, 0.5 in one
	 * record and 0.50 in another make equals return false, and the hash codes usually differ too.
	 */
	@Validador(nombre = "tasaMoraMensual", longitud = 10, requerido = false)
	private BigDecimal tasaMoraMensual;

	@Validador(nombre = "tasaMoraAnual", longitud = 10, requerido = false)
	private BigDecimal tasaMoraAnual;

	@Validador(nombre = "tasaMoraDiaria", longitud = 10, requerido = false)
	private BigDecimal tasaMoraDiaria;

	/**
	 * Seven groups follow, numbered 7 down to 1. Each holds a Long count, a BigDecimal amount and
	 * a Calendar date with the same suffix. toString, clone, equals and hashCode all visit the
	 * groups in this same descending order.
	 */
	@Validador(nombre = "diasMoraVencimiento7", longitud = 6, requerido = false)
	private Long diasMoraVencimiento7;

	@Validador(nombre = "valorVencimientoFecha7", longitud = 20, requerido = false)
	private BigDecimal valorVencimientoFecha7;

	@Validador(nombre = "fechaVencimiento7", longitud = 7, requerido = false)
	private Calendar fechaVencimiento7;

	@Validador(nombre = "diasMoraVencimiento6", longitud = 6, requerido = false)
	private Long diasMoraVencimiento6;

	@Validador(nombre = "valorVencimientoFecha6", longitud = 20, requerido = false)
	private BigDecimal valorVencimientoFecha6;

	@Validador(nombre = "fechaVencimiento6", longitud = 7, requerido = false)
	private Calendar fechaVencimiento6;

	@Validador(nombre = "diasMoraVencimiento5", longitud = 6, requerido = false)
	private Long diasMoraVencimiento5;

	@Validador(nombre = "valorVencimientoFecha5", longitud = 20, requerido = false)
	private BigDecimal valorVencimientoFecha5;

	@Validador(nombre = "fechaVencimiento5", longitud = 7, requerido = false)
	private Calendar fechaVencimiento5;

	@Validador(nombre = "diasMoraVencimiento4", longitud = 6, requerido = false)
	private Long diasMoraVencimiento4;

	@Validador(nombre = "valorVencimientoFecha4", longitud = 20, requerido = false)
	private BigDecimal valorVencimientoFecha4;

	@Validador(nombre = "fechaVencimiento4", longitud = 7, requerido = false)
	private Calendar fechaVencimiento4;

	@Validador(nombre = "diasMoraVencimiento3", longitud = 6, requerido = false)
	private Long diasMoraVencimiento3;

	@Validador(nombre = "valorVencimientoFecha3", longitud = 20, requerido = false)
	private BigDecimal valorVencimientoFecha3;

	@Validador(nombre = "fechaVencimiento3", longitud = 7, requerido = false)
	private Calendar fechaVencimiento3;

	@Validador(nombre = "diasMoraVencimiento2", longitud = 6, requerido = false)
	private Long diasMoraVencimiento2;

	@Validador(nombre = "valorVencimientoFecha2", longitud = 20, requerido = false)
	private BigDecimal valorVencimientoFecha2;

	@Validador(nombre = "fechaVencimiento2", longitud = 7, requerido = false)
	private Calendar fechaVencimiento2;

	/**
	 * Group 1 is declared last of the seven and uses the same longitud values as every other
	 * group: 6 for the count, 20 for the amount and 7 for the date.
	 */
	@Validador(nombre = "diasMoraVencimiento1", longitud = 6, requerido = false)
	private Long diasMoraVencimiento1;

	@Validador(nombre = "valorVencimientoFecha1", longitud = 20, requerido = false)
	private BigDecimal valorVencimientoFecha1;

	@Validador(nombre = "fechaVencimiento1", longitud = 7, requerido = false)
	private Calendar fechaVencimiento1;
	
	/**
	 * This date and the next one sit outside the numbered groups, but clone, equals and hashCode
	 * treat them the same way as the group dates.
	 */
	@Validador(nombre = "fechaLiquidacion", longitud = 7, requerido = false)
	private Calendar fechaLiquidacion;
	
	@Validador(nombre = "fechaHabilActualRecaudo", longitud = 7, requerido = false)
	private Calendar fechaHabilActualRecaudo;
	
	/**
	 * Integer tagged longitud 1. The class stores any value it is given and never checks its
	 * range.
	 */
	@Validador(nombre = "estadoLiquidacion", longitud = 1, requerido = false)
	private Integer estadoLiquidacion;
	
	/**
	 * Long identifier tagged longitud 20. Unlike idTmpPnllaLiquidacion, declared just below and
	 * marked as the key, it carries the annotation.
	 */
	@Validador(nombre = "idSoiPlanilla", longitud = 20, requerido = false)
	private Long idSoiPlanilla;

	// Elemento clave
	private Long idTmpPnllaLiquidacion;

	// GETTERS

	/**
	 * @return the ipModificacion
	 */
	public String getIpModificacion() {
		// Getters return the stored reference with no copy and no default. No constructor or
		// initializer assigns any instance field, so a field that was never set comes back as
		// null.
		return ipModificacion;
	}

	/**
	 * @return the fechaModificacion
	 */
	public Calendar getFechaModificacion() {
		// The Calendar returned is the same object this record holds. Calling set or add on it
		// changes this record, and with it the result of equals and hashCode.
		return fechaModificacion;
	}

	/**
	 * @return the usuarioModificacion
	 */
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * @return the ipCreacion
	 */
	public String getIpCreacion() {
		return ipCreacion;
	}

	/**
	 * @return the fechaCreacion
	 */
	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	/**
	 * @return the usuarioCreacion
	 */
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * @return the tasaMoraMensual
	 */
	public BigDecimal getTasaMoraMensual() {
		// Returns the rate exactly as stored, scale included. No rounding or conversion between
		// the three rate fields happens anywhere in this class.
		return tasaMoraMensual;
	}

	/**
	 * @return the tasaMoraAnual
	 */
	public BigDecimal getTasaMoraAnual() {
		return tasaMoraAnual;
	}

	/**
	 * @return the tasaMoraDiaria
	 */
	public BigDecimal getTasaMoraDiaria() {
		return tasaMoraDiaria;
	}

	/**
	 * @return the diasMoraVencimiento7
	 */
	public Long getDiasMoraVencimiento7() {
		// Wrapper Long, so a missing count is null rather than 0. Unboxing the result into a long
		// without a null check throws NullPointerException.
		return diasMoraVencimiento7;
	}

	/**
	 * @return the valorVencimientoFecha7
	 */
	public BigDecimal getValorVencimientoFecha7() {
		// The amount may be null when it was never set. Arithmetic on the result needs a null
		// check first.
		return valorVencimientoFecha7;
	}

	/**
	 * @return the fechaVencimiento7
	 */
	public Calendar getFechaVencimiento7() {
		return fechaVencimiento7;
	}

	/**
	 * @return the diasMoraVencimiento6
	 */
	public Long getDiasMoraVencimiento6() {
		return diasMoraVencimiento6;
	}

	/**
	 * @return the valorVencimientoFecha6
	 */
	public BigDecimal getValorVencimientoFecha6() {
		return valorVencimientoFecha6;
	}

	/**
	 * @return the fechaVencimiento6
	 */
	public Calendar getFechaVencimiento6() {
		return fechaVencimiento6;
	}

	/**
	 * @return the diasMoraVencimiento5
	 */
	public Long getDiasMoraVencimiento5() {
		return diasMoraVencimiento5;
	}

	/**
	 * @return the valorVencimientoFecha5
	 */
	public BigDecimal getValorVencimientoFecha5() {
		return valorVencimientoFecha5;
	}

	/**
	 * @return the fechaVencimiento5
	 */
	public Calendar getFechaVencimiento5() {
		return fechaVencimiento5;
	}

	/**
	 * @return the diasMoraVencimiento4
	 */
	public Long getDiasMoraVencimiento4() {
		return diasMoraVencimiento4;
	}

	/**
	 * @return the valorVencimientoFecha4
	 */
	public BigDecimal getValorVencimientoFecha4() {
		return valorVencimientoFecha4;
	}

	/**
	 * @return the fechaVencimiento4
	 */
	public Calendar getFechaVencimiento4() {
		return fechaVencimiento4;
	}

	/**
	 * @return the diasMoraVencimiento3
	 */
	public Long getDiasMoraVencimiento3() {
		return diasMoraVencimiento3;
	}

	/**
	 * @return the valorVencimientoFecha3
	 */
	public BigDecimal getValorVencimientoFecha3() {
		return valorVencimientoFecha3;
	}

	/**
	 * @return the fechaVencimiento3
	 */
	public Calendar getFechaVencimiento3() {
		// Like every date getter, this one hands out the live Calendar. Use clone on the whole
		// record when an independent copy is needed.
		return fechaVencimiento3;
	}

	/**
	 * @return the diasMoraVencimiento2
	 */
	public Long getDiasMoraVencimiento2() {
		return diasMoraVencimiento2;
	}

	/**
	 * @return the valorVencimientoFecha2
	 */
	public BigDecimal getValorVencimientoFecha2() {
		return valorVencimientoFecha2;
	}

	/**
	 * @return the fechaVencimiento2
	 */
	public Calendar getFechaVencimiento2() {
		return fechaVencimiento2;
	}

	/**
	 * @return the diasMoraVencimiento1
	 */
	public Long getDiasMoraVencimiento1() {
		return diasMoraVencimiento1;
	}

	/**
	 * @return the valorVencimientoFecha1
	 */
	public BigDecimal getValorVencimientoFecha1() {
		return valorVencimientoFecha1;
	}

	/**
	 * @return the fechaVencimiento1
	 */
	public Calendar getFechaVencimiento1() {
		// Last group date. It is shared with the caller in the same way as the other six.
		return fechaVencimiento1;
	}

	/**
	 * @return the fechaLiquidacion
	 */
	public Calendar getFechaLiquidacion() {
		return fechaLiquidacion;
	}

	/**
	 * @return the fechaHabilActualRecaudo
	 */
	public Calendar getFechaHabilActualRecaudo() {
		return fechaHabilActualRecaudo;
	}

	/**
	 * @return the estadoLiquidacion
	 */
	public Integer getEstadoLiquidacion() {
		// Returned as Integer. Comparing two results with == compares boxes, which is unreliable
		// outside the small cached range, so compare with equals, as iguales does.
		return estadoLiquidacion;
	}

	/**
	 * @return the idSoiPlanilla
	 */
	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}

	/**
	 * @return the idTmpPnllaLiquidacion
	 */
	public Long getIdTmpPnllaLiquidacion() {
		// The key is the only instance field without a @Validador annotation. toString, clone,
		// equals and hashCode still treat it like every other field.
		return idTmpPnllaLiquidacion;
	}

	// SETTERS

	/**
	 * @param ipModificacion the ipModificacion to set
	 */
	public void setIpModificacion(String ipModificacion) {
		// Setters store the argument as given, null included, and check nothing against the
		// annotation limits. For example, an ipModificacion longer than 50 characters is kept
		// unchanged here.
		this.ipModificacion = ipModificacion;
	}

	/**
	 * @param fechaModificacion the fechaModificacion to set
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		// Stores the caller's Calendar without copying it, so later changes the caller makes to
		// that object show up in this record. Pass a clone if the caller will keep modifying its
		// own Calendar.
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * @param usuarioModificacion the usuarioModificacion to set
	 */
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * @param ipCreacion the ipCreacion to set
	 */
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	/**
	 * @param fechaCreacion the fechaCreacion to set
	 */
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * @param usuarioCreacion the usuarioCreacion to set
	 */
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * @param tasaMoraMensual the tasaMoraMensual to set
	 */
	public void setTasaMoraMensual(BigDecimal tasaMoraMensual) {
		// Keeps the BigDecimal with its scale. Setting 0.10 instead of 0.1 leaves the number the
		// same, yet equals then reports a difference from an otherwise identical record.
		this.tasaMoraMensual = tasaMoraMensual;
	}

	/**
	 * @param tasaMoraAnual the tasaMoraAnual to set
	 */
	public void setTasaMoraAnual(BigDecimal tasaMoraAnual) {
		this.tasaMoraAnual = tasaMoraAnual;
	}

	/**
	 * @param tasaMoraDiaria the tasaMoraDiaria to set
	 */
	public void setTasaMoraDiaria(BigDecimal tasaMoraDiaria) {
		this.tasaMoraDiaria = tasaMoraDiaria;
	}

	/**
	 * @param diasMoraVencimiento7 the diasMoraVencimiento7 to set
	 */
	public void setDiasMoraVencimiento7(Long diasMoraVencimiento7) {
		// Accepts any Long, including negative values and values longer than the six digits in
		// longitud. Nothing here enforces those limits.
		this.diasMoraVencimiento7 = diasMoraVencimiento7;
	}

	/**
	 * @param valorVencimientoFecha7 the valorVencimientoFecha7 to set
	 */
	public void setValorVencimientoFecha7(BigDecimal valorVencimientoFecha7) {
		this.valorVencimientoFecha7 = valorVencimientoFecha7;
	}

	/**
	 * @param fechaVencimiento7 the fechaVencimiento7 to set
	 */
	public void setFechaVencimiento7(Calendar fechaVencimiento7) {
		this.fechaVencimiento7 = fechaVencimiento7;
	}

	/**
	 * @param diasMoraVencimiento6 the diasMoraVencimiento6 to set
	 */
	public void setDiasMoraVencimiento6(Long diasMoraVencimiento6) {
		this.diasMoraVencimiento6 = diasMoraVencimiento6;
	}

	/**
	 * @param valorVencimientoFecha6 the valorVencimientoFecha6 to set
	 */
	public void setValorVencimientoFecha6(BigDecimal valorVencimientoFecha6) {
		this.valorVencimientoFecha6 = valorVencimientoFecha6;
	}

	/**
	 * @param fechaVencimiento6 the fechaVencimiento6 to set
	 */
	public void setFechaVencimiento6(Calendar fechaVencimiento6) {
		this.fechaVencimiento6 = fechaVencimiento6;
	}

	/**
	 * @param diasMoraVencimiento5 the diasMoraVencimiento5 to set
	 */
	public void setDiasMoraVencimiento5(Long diasMoraVencimiento5) {
		this.diasMoraVencimiento5 = diasMoraVencimiento5;
	}

	/**
	 * @param valorVencimientoFecha5 the valorVencimientoFecha5 to set
	 */
	public void setValorVencimientoFecha5(BigDecimal valorVencimientoFecha5) {
		this.valorVencimientoFecha5 = valorVencimientoFecha5;
	}

	/**
	 * @param fechaVencimiento5 the fechaVencimiento5 to set
	 */
	public void setFechaVencimiento5(Calendar fechaVencimiento5) {
		this.fechaVencimiento5 = fechaVencimiento5;
	}

	/**
	 * @param diasMoraVencimiento4 the diasMoraVencimiento4 to set
	 */
	public void setDiasMoraVencimiento4(Long diasMoraVencimiento4) {
		this.diasMoraVencimiento4 = diasMoraVencimiento4;
	}

	/**
	 * @param valorVencimientoFecha4 the valorVencimientoFecha4 to set
	 */
	public void setValorVencimientoFecha4(BigDecimal valorVencimientoFecha4) {
		this.valorVencimientoFecha4 = valorVencimientoFecha4;
	}

	/**
	 * @param fechaVencimiento4 the fechaVencimiento4 to set
	 */
	public void setFechaVencimiento4(Calendar fechaVencimiento4) {
		this.fechaVencimiento4 = fechaVencimiento4;
	}

	/**
	 * @param diasMoraVencimiento3 the diasMoraVencimiento3 to set
	 */
	public void setDiasMoraVencimiento3(Long diasMoraVencimiento3) {
		this.diasMoraVencimiento3 = diasMoraVencimiento3;
	}

	/**
	 * @param valorVencimientoFecha3 the valorVencimientoFecha3 to set
	 */
	public void setValorVencimientoFecha3(BigDecimal valorVencimientoFecha3) {
		this.valorVencimientoFecha3 = valorVencimientoFecha3;
	}

	/**
	 * @param fechaVencimiento3 the fechaVencimiento3 to set
	 */
	public void setFechaVencimiento3(Calendar fechaVencimiento3) {
		this.fechaVencimiento3 = fechaVencimiento3;
	}

	/**
	 * @param diasMoraVencimiento2 the diasMoraVencimiento2 to set
	 */
	public void setDiasMoraVencimiento2(Long diasMoraVencimiento2) {
		this.diasMoraVencimiento2 = diasMoraVencimiento2;
	}

	/**
	 * @param valorVencimientoFecha2 the valorVencimientoFecha2 to set
	 */
	public void setValorVencimientoFecha2(BigDecimal valorVencimientoFecha2) {
		this.valorVencimientoFecha2 = valorVencimientoFecha2;
	}

	/**
	 * @param fechaVencimiento2 the fechaVencimiento2 to set
	 */
	public void setFechaVencimiento2(Calendar fechaVencimiento2) {
		this.fechaVencimiento2 = fechaVencimiento2;
	}

	/**
	 * @param diasMoraVencimiento1 the diasMoraVencimiento1 to set
	 */
	public void setDiasMoraVencimiento1(Long diasMoraVencimiento1) {
		this.diasMoraVencimiento1 = diasMoraVencimiento1;
	}

	/**
	 * @param valorVencimientoFecha1 the valorVencimientoFecha1 to set
	 */
	public void setValorVencimientoFecha1(BigDecimal valorVencimientoFecha1) {
		this.valorVencimientoFecha1 = valorVencimientoFecha1;
	}

	/**
	 * @param fechaVencimiento1 the fechaVencimiento1 to set
	 */
	public void setFechaVencimiento1(Calendar fechaVencimiento1) {
		// Same behaviour as the other date setters: the reference is kept, not copied.
		this.fechaVencimiento1 = fechaVencimiento1;
	}

	/**
	 * @param fechaLiquidacion the fechaLiquidacion to set
	 */
	public void setFechaLiquidacion(Calendar fechaLiquidacion) {
		this.fechaLiquidacion = fechaLiquidacion;
	}

	/**
	 * @param fechaHabilActualRecaudo the fechaHabilActualRecaudo to set
	 */
	public void setFechaHabilActualRecaudo(Calendar fechaHabilActualRecaudo) {
		this.fechaHabilActualRecaudo = fechaHabilActualRecaudo;
	}

	/**
	 * @param estadoLiquidacion the estadoLiquidacion to set
	 */
	public void setEstadoLiquidacion(Integer estadoLiquidacion) {
		// Any Integer is accepted, including values wider than the one digit in longitud, and
		// null.
		this.estadoLiquidacion = estadoLiquidacion;
	}

	/**
	 * @param idSoiPlanilla the idSoiPlanilla to set
	 */
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}

	/**
	 * @param idTmpPnllaLiquidacion the idTmpPnllaLiquidacion to set
	 */
	public void setIdTmpPnllaLiquidacion(Long idTmpPnllaLiquidacion) {
		// Setting the key changes equals and hashCode like any other field does. Two records with
		// the same key but different values in any other field are still unequal.
		this.idTmpPnllaLiquidacion = idTmpPnllaLiquidacion;
	}

	@Override
	public String toString() {
		// Builds one line in declaration order, with each field wrapped in brackets and no
		// separator between them. idTmpPnllaLiquidacion comes last.
		final StringBuilder sb = new StringBuilder();

		// String concatenation converts each value through String.valueOf, so a null field prints
		// as the word null and never throws. An empty record starts with
		// [ipModificacion=null][fechaModificacion=null].
		sb.append("[ipModificacion=" + this.ipModificacion + "]");
		// Calendar.toString prints a long dump of the calendar's internal fields rather than a
		// short date. Each of the eleven date fields therefore adds a long segment to the result.
		sb.append("[fechaModificacion=" + this.fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
		sb.append("[ipCreacion=" + this.ipCreacion + "]");
		sb.append("[fechaCreacion=" + this.fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
		// BigDecimal.toString uses exponent notation when the scale is negative. For example, an
		// amount built as 1E+3 prints as 1E+3, not 1000.
		sb.append("[tasaMoraMensual=" + this.tasaMoraMensual + "]");
		sb.append("[tasaMoraAnual=" + this.tasaMoraAnual + "]");
		sb.append("[tasaMoraDiaria=" + this.tasaMoraDiaria + "]");
		sb.append("[diasMoraVencimiento7=" + this.diasMoraVencimiento7 + "]");
		sb.append("[valorVencimientoFecha7=" + this.valorVencimientoFecha7 + "]");
		sb.append("[fechaVencimiento7=" + this.fechaVencimiento7 + "]");
		sb.append("[diasMoraVencimiento6=" + this.diasMoraVencimiento6 + "]");
		sb.append("[valorVencimientoFecha6=" + this.valorVencimientoFecha6 + "]");
		sb.append("[fechaVencimiento6=" + this.fechaVencimiento6 + "]");
		sb.append("[diasMoraVencimiento5=" + this.diasMoraVencimiento5 + "]");
		sb.append("[valorVencimientoFecha5=" + this.valorVencimientoFecha5 + "]");
		sb.append("[fechaVencimiento5=" + this.fechaVencimiento5 + "]");
		sb.append("[diasMoraVencimiento4=" + this.diasMoraVencimiento4 + "]");
		sb.append("[valorVencimientoFecha4=" + this.valorVencimientoFecha4 + "]");
		sb.append("[fechaVencimiento4=" + this.fechaVencimiento4 + "]");
		sb.append("[diasMoraVencimiento3=" + this.diasMoraVencimiento3 + "]");
		sb.append("[valorVencimientoFecha3=" + this.valorVencimientoFecha3 + "]");
		sb.append("[fechaVencimiento3=" + this.fechaVencimiento3 + "]");
		sb.append("[diasMoraVencimiento2=" + this.diasMoraVencimiento2 + "]");
		sb.append("[valorVencimientoFecha2=" + this.valorVencimientoFecha2 + "]");
		sb.append("[fechaVencimiento2=" + this.fechaVencimiento2 + "]");
		sb.append("[diasMoraVencimiento1=" + this.diasMoraVencimiento1 + "]");
		sb.append("[valorVencimientoFecha1=" + this.valorVencimientoFecha1 + "]");
		sb.append("[fechaVencimiento1=" + this.fechaVencimiento1 + "]");
		sb.append("[fechaLiquidacion=" + this.fechaLiquidacion + "]");
		sb.append("[fechaHabilActualRecaudo=" + this.fechaHabilActualRecaudo + "]");
		sb.append("[estadoLiquidacion=" + this.estadoLiquidacion + "]");
		sb.append("[idSoiPlanilla=" + this.idSoiPlanilla + "]");
		sb.append("[idTmpPnllaLiquidacion=" + this.idTmpPnllaLiquidacion + "]");

		return sb.toString();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy through the no-argument constructor instead of super.clone. As a result,
		// this body throws no CloneNotSupportedException even though the class does not implement
		// Cloneable.
		final TmpPnllaLiquidacionVO object = new TmpPnllaLiquidacionVO();

		// Strings, Longs, Integers and BigDecimals are immutable. Sharing their references
		// therefore gives the copy values that cannot be altered through the original.
		object.ipModificacion = this.ipModificacion;
		if (this.fechaModificacion != null) {
			// Calendar is mutable, so each non-null date is copied with Calendar.clone. Adding a
			// day to the original's date afterwards leaves the copy's date unchanged.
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
		// Either branch leaves the copy holding the same reference as the original, null included.
		// Because BigDecimal cannot change, no deeper copy is needed.
		if (this.tasaMoraMensual != null) {
			object.tasaMoraMensual = this.tasaMoraMensual;
		} else {
			object.tasaMoraMensual = null;
		}
		if (this.tasaMoraAnual != null) {
			object.tasaMoraAnual = this.tasaMoraAnual;
		} else {
			object.tasaMoraAnual = null;
		}
		if (this.tasaMoraDiaria != null) {
			object.tasaMoraDiaria = this.tasaMoraDiaria;
		} else {
			object.tasaMoraDiaria = null;
		}
		object.diasMoraVencimiento7 = this.diasMoraVencimiento7;
		if (this.valorVencimientoFecha7 != null) {
			object.valorVencimientoFecha7 = this.valorVencimientoFecha7;
		} else {
			object.valorVencimientoFecha7 = null;
		}
		if (this.fechaVencimiento7 != null) {
			object.fechaVencimiento7 = (Calendar) this.fechaVencimiento7.clone();
		} else {
			object.fechaVencimiento7 = null;
		}
		object.diasMoraVencimiento6 = this.diasMoraVencimiento6;
		if (this.valorVencimientoFecha6 != null) {
			object.valorVencimientoFecha6 = this.valorVencimientoFecha6;
		} else {
			object.valorVencimientoFecha6 = null;
		}
		if (this.fechaVencimiento6 != null) {
			object.fechaVencimiento6 = (Calendar) this.fechaVencimiento6.clone();
		} else {
			object.fechaVencimiento6 = null;
		}
		object.diasMoraVencimiento5 = this.diasMoraVencimiento5;
		if (this.valorVencimientoFecha5 != null) {
			object.valorVencimientoFecha5 = this.valorVencimientoFecha5;
		} else {
			object.valorVencimientoFecha5 = null;
		}
		if (this.fechaVencimiento5 != null) {
			object.fechaVencimiento5 = (Calendar) this.fechaVencimiento5.clone();
		} else {
			object.fechaVencimiento5 = null;
		}
		object.diasMoraVencimiento4 = this.diasMoraVencimiento4;
		if (this.valorVencimientoFecha4 != null) {
			object.valorVencimientoFecha4 = this.valorVencimientoFecha4;
		} else {
			object.valorVencimientoFecha4 = null;
		}
		if (this.fechaVencimiento4 != null) {
			object.fechaVencimiento4 = (Calendar) this.fechaVencimiento4.clone();
		} else {
			object.fechaVencimiento4 = null;
		}
		object.diasMoraVencimiento3 = this.diasMoraVencimiento3;
		if (this.valorVencimientoFecha3 != null) {
			object.valorVencimientoFecha3 = this.valorVencimientoFecha3;
		} else {
			object.valorVencimientoFecha3 = null;
		}
		if (this.fechaVencimiento3 != null) {
			object.fechaVencimiento3 = (Calendar) this.fechaVencimiento3.clone();
		} else {
			object.fechaVencimiento3 = null;
		}
		object.diasMoraVencimiento2 = this.diasMoraVencimiento2;
		if (this.valorVencimientoFecha2 != null) {
			object.valorVencimientoFecha2 = this.valorVencimientoFecha2;
		} else {
			object.valorVencimientoFecha2 = null;
		}
		if (this.fechaVencimiento2 != null) {
			object.fechaVencimiento2 = (Calendar) this.fechaVencimiento2.clone();
		} else {
			object.fechaVencimiento2 = null;
		}
		object.diasMoraVencimiento1 = this.diasMoraVencimiento1;
		if (this.valorVencimientoFecha1 != null) {
			object.valorVencimientoFecha1 = this.valorVencimientoFecha1;
		} else {
			object.valorVencimientoFecha1 = null;
		}
		if (this.fechaVencimiento1 != null) {
			object.fechaVencimiento1 = (Calendar) this.fechaVencimiento1.clone();
		} else {
			object.fechaVencimiento1 = null;
		}
		// Both dates outside the numbered groups get the same null check and Calendar.clone as the
		// group dates.
		if (this.fechaLiquidacion != null) {
			object.fechaLiquidacion = (Calendar) this.fechaLiquidacion.clone();
		} else {
			object.fechaLiquidacion = null;
		}
		if (this.fechaHabilActualRecaudo != null) {
			object.fechaHabilActualRecaudo = (Calendar) this.fechaHabilActualRecaudo.clone();
		} else {
			object.fechaHabilActualRecaudo = null;
		}
		// The status, the identifier and the key are copied by reference last. A fresh clone
		// equals its source, since each Calendar copy and each shared value compares equal.
		object.estadoLiquidacion = this.estadoLiquidacion;
		object.idSoiPlanilla = this.idSoiPlanilla;
		object.idTmpPnllaLiquidacion = this.idTmpPnllaLiquidacion;

		return object;
	}

	@Override
	public boolean equals(Object obj) {

		// Starts false and becomes true only when every comparison below succeeds. The && chain
		// stops at the first field that differs.
		boolean igual = false;
		final TmpPnllaLiquidacionVO object = (TmpPnllaLiquidacionVO) obj;

		// Fields are compared in declaration order through iguales, with the argument's value
		// first, so the argument's field supplies the equals method. Two Calendars match only when
		// Calendar.equals finds the same time and the same calendar settings, such as time zone.
		if (iguales(object.ipModificacion, this.ipModificacion) && iguales(object.fechaModificacion, this.fechaModificacion)
				&& iguales(object.usuarioModificacion, this.usuarioModificacion)
				&& iguales(object.ipCreacion, this.ipCreacion) && iguales(object.fechaCreacion, this.fechaCreacion)
				&& iguales(object.usuarioCreacion, this.usuarioCreacion)
				&& iguales(object.tasaMoraMensual, this.tasaMoraMensual)
				&& iguales(object.tasaMoraAnual, this.tasaMoraAnual)
				&& iguales(object.tasaMoraDiaria, this.tasaMoraDiaria)
				&& iguales(object.diasMoraVencimiento7, this.diasMoraVencimiento7)
				&& iguales(object.valorVencimientoFecha7, this.valorVencimientoFecha7)
				&& iguales(object.fechaVencimiento7, this.fechaVencimiento7)
				&& iguales(object.diasMoraVencimiento6, this.diasMoraVencimiento6)
				&& iguales(object.valorVencimientoFecha6, this.valorVencimientoFecha6)
				&& iguales(object.fechaVencimiento6, this.fechaVencimiento6)
				&& iguales(object.diasMoraVencimiento5, this.diasMoraVencimiento5)
				&& iguales(object.valorVencimientoFecha5, this.valorVencimientoFecha5)
				&& iguales(object.fechaVencimiento5, this.fechaVencimiento5)
				&& iguales(object.diasMoraVencimiento4, this.diasMoraVencimiento4)
				&& iguales(object.valorVencimientoFecha4, this.valorVencimientoFecha4)
				&& iguales(object.fechaVencimiento4, this.fechaVencimiento4)
				&& iguales(object.diasMoraVencimiento3, this.diasMoraVencimiento3)
				&& iguales(object.valorVencimientoFecha3, this.valorVencimientoFecha3)
				&& iguales(object.fechaVencimiento3, this.fechaVencimiento3)
				&& iguales(object.diasMoraVencimiento2, this.diasMoraVencimiento2)
				&& iguales(object.valorVencimientoFecha2, this.valorVencimientoFecha2)
				&& iguales(object.fechaVencimiento2, this.fechaVencimiento2)
				&& iguales(object.diasMoraVencimiento1, this.diasMoraVencimiento1)
				&& iguales(object.valorVencimientoFecha1, this.valorVencimientoFecha1)
				&& iguales(object.fechaVencimiento1, this.fechaVencimiento1)
				&& iguales(object.fechaLiquidacion, this.fechaLiquidacion)
				&& iguales(object.fechaHabilActualRecaudo, this.fechaHabilActualRecaudo)
				&& iguales(object.estadoLiquidacion, this.estadoLiquidacion)
				&& iguales(object.idSoiPlanilla, this.idSoiPlanilla)
				&& iguales(object.idTmpPnllaLiquidacion, this.idTmpPnllaLiquidacion)) {
			igual = true;
		}
		return igual;
	}

	@Override
	public int hashCode() {
		// Hashes the same 35 fields that equals compares, so records that are equal always get
		// equal codes. Arrays.hashCode starts at 1 and folds in each element as 31 times the
		// running result plus that element's hash, with null adding 0. An all-null record
		// therefore yields 31 to the 35th power, wrapped to int. Because any field change alters
		// the code, a record changed while stored in a HashSet or used as a HashMap key can no
		// longer be found there.
		return Arrays.hashCode(new Object[] { this.ipModificacion, this.fechaModificacion, this.usuarioModificacion,
				this.ipCreacion, this.fechaCreacion, this.usuarioCreacion, this.tasaMoraMensual, this.tasaMoraAnual,
				this.tasaMoraDiaria, this.diasMoraVencimiento7, this.valorVencimientoFecha7, this.fechaVencimiento7,
				this.diasMoraVencimiento6, this.valorVencimientoFecha6, this.fechaVencimiento6,
				this.diasMoraVencimiento5, this.valorVencimientoFecha5, this.fechaVencimiento5,
				this.diasMoraVencimiento4, this.valorVencimientoFecha4, this.fechaVencimiento4,
				this.diasMoraVencimiento3, this.valorVencimientoFecha3, this.fechaVencimiento3,
				this.diasMoraVencimiento2, this.valorVencimientoFecha2, this.fechaVencimiento2,
				this.diasMoraVencimiento1, this.valorVencimientoFecha1, this.fechaVencimiento1,
				this.fechaLiquidacion, this.fechaHabilActualRecaudo, this.estadoLiquidacion, this.idSoiPlanilla,
				this.idTmpPnllaLiquidacion });
	}

	/**
	 * Null-safe comparison: iguales(null, null) is true, while iguales(null, x) and iguales(x,
	 * null) are false. In every other case the first argument's equals decides.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
