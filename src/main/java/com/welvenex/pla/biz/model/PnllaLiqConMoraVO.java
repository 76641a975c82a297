/*
 * Carries 31 nullable values between layers: BigDecimal amounts, Long counts, Calendar dates,
 * audit strings, an Integer status and two Long identifiers. Each field has one getter and one
 * setter, and nothing ties the fields to each other. Thirty fields carry a Validador annotation
 * giving a name and a length and marking the field as not required; idBatPnllaLiqConMora has none.
 * toString, clone, equals and hashCode each walk the whole field list, so a new field has to be
 * added to all four or copies, comparisons and hashing fall out of step. clone copies the Calendar
 * values and shares the immutable ones, and equals and hashCode use the same per-field equality,
 * so objects that compare equal also hash alike.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

public final class PnllaLiqConMoraVO implements Serializable
{
	/**
	 * A fixed serialVersionUID means standard Java serialization does not reject a stream written
	 * before a field was added or removed; on reading, fields missing from the stream keep their
	 * default of null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every annotation in this list sets requerido=false, so an object whose fields are all null
	 * still satisfies these declarations.
	 */
	@Validador(nombre="tasaMoraDiaria", longitud=10, requerido=false)
	private BigDecimal tasaMoraDiaria;
	@Validador(nombre="tasaMoraAnual", longitud=10, requerido=false)
	private BigDecimal tasaMoraAnual;
	@Validador(nombre="ipModificacion", longitud=50, requerido=false)
	private String ipModificacion;
	@Validador(nombre="fechaModificacion", longitud=7, requerido=false)
	private Calendar fechaModificacion;
	@Validador(nombre="usuarioModificacion", longitud=100, requerido=false)
	private String usuarioModificacion;
	@Validador(nombre="ipCreacion", longitud=50, requerido=false)
	private String ipCreacion;
	@Validador(nombre="fechaCreacion", longitud=7, requerido=false)
	private Calendar fechaCreacion;
	@Validador(nombre="usuarioCreacion", longitud=100, requerido=false)
	private String usuarioCreacion;
	@Validador(nombre="tasaMoraMensual", longitud=10, requerido=false)
	private BigDecimal tasaMoraMensual;
	/**
	 * From here down to fechaVencimiento1 the fields come in six numbered triples, each a Long
	 * count, a BigDecimal amount and a Calendar date, listed from 6 down to 1. No code in the
	 * class checks that the three members of a triple are filled together.
	 */
	@Validador(nombre="diasMoraVencimiento6", longitud=6, requerido=false)
	private Long diasMoraVencimiento6;
	@Validador(nombre="valorVencimientoFecha6", longitud=20, requerido=false)
	private BigDecimal valorVencimientoFecha6;
	@Validador(nombre="fechaVencimiento6", longitud=7, requerido=false)
	private Calendar fechaVencimiento6;
	@Validador(nombre="diasMoraVencimiento5", longitud=6, requerido=false)
	private Long diasMoraVencimiento5;
	@Validador(nombre="valorVencimientoFecha5", longitud=20, requerido=false)
	private BigDecimal valorVencimientoFecha5;
	@Validador(nombre="fechaVencimiento5", longitud=7, requerido=false)
	private Calendar fechaVencimiento5;
	@Validador(nombre="diasMoraVencimiento4", longitud=6, requerido=false)
	private Long diasMoraVencimiento4;
	@Validador(nombre="valorVencimientoFecha4", longitud=20, requerido=false)
	private BigDecimal valorVencimientoFecha4;
	@Validador(nombre="fechaVencimiento4", longitud=7, requerido=false)
	private Calendar fechaVencimiento4;
	@Validador(nombre="diasMoraVencimiento3", longitud=6, requerido=false)
	private Long diasMoraVencimiento3;
	@Validador(nombre="valorVencimientoFecha3", longitud=20, requerido=false)
	private BigDecimal valorVencimientoFecha3;
	@Validador(nombre="fechaVencimiento3", longitud=7, requerido=false)
	private Calendar fechaVencimiento3;
	@Validador(nombre="diasMoraVencimiento2", longitud=6, requerido=false)
	private Long diasMoraVencimiento2;
	@Validador(nombre="valorVencimientoFecha2", longitud=20, requerido=false)
	private BigDecimal valorVencimientoFecha2;
	@Validador(nombre="fechaVencimiento2", longitud=7, requerido=false)
	private Calendar fechaVencimiento2;
	@Validador(nombre="diasMoraVencimiento1", longitud=6, requerido=false)
	private Long diasMoraVencimiento1;
	@Validador(nombre="valorVencimientoFecha1", longitud=20, requerido=false)
	private BigDecimal valorVencimientoFecha1;
	@Validador(nombre="fechaVencimiento1", longitud=7, requerido=false)
	private Calendar fechaVencimiento1;
	@Validador(nombre="fechaLiquidacion", longitud=7, requerido=false)
	private Calendar fechaLiquidacion;
	/**
	 * Integer rather than int, so an unset status stays null instead of becoming 0; the class
	 * enforces no range on it.
	 */
	@Validador(nombre="estadoLiquidacion", longitud=1, requerido=false)
	private Integer estadoLiquidacion;
	@Validador(nombre="idSoiPlanilla", longitud=20, requerido=false)
	private Long idSoiPlanilla;
	/**
	 * The only instance field without a Validador annotation, yet equals and hashCode still
	 * include it, so two objects that differ only here are unequal.
	 */
	private Long idBatPnllaLiqConMora;
	
	
	/**
	 * The getters return the stored reference directly. For a BigDecimal, Long, Integer or String
	 * that is harmless because those types are immutable.
	 */
	public BigDecimal getTasaMoraDiaria() {
		return tasaMoraDiaria;
	}
	public BigDecimal getTasaMoraAnual() {
		return tasaMoraAnual;
	}
	public String getIpModificacion() {
		return ipModificacion;
	}
	/**
	 * The Calendar returned is the same object held in the field, so calling set or add on it
	 * changes this value object and therefore its hashCode.
	 */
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
	public BigDecimal getTasaMoraMensual() {
		return tasaMoraMensual;
	}
	public Long getDiasMoraVencimiento6() {
		return diasMoraVencimiento6;
	}
	public BigDecimal getValorVencimientoFecha6() {
		return valorVencimientoFecha6;
	}
	public Calendar getFechaVencimiento6() {
		return fechaVencimiento6;
	}
	public Long getDiasMoraVencimiento5() {
		return diasMoraVencimiento5;
	}
	public BigDecimal getValorVencimientoFecha5() {
		return valorVencimientoFecha5;
	}
	public Calendar getFechaVencimiento5() {
		return fechaVencimiento5;
	}
	public Long getDiasMoraVencimiento4() {
		return diasMoraVencimiento4;
	}
	public BigDecimal getValorVencimientoFecha4() {
		return valorVencimientoFecha4;
	}
	public Calendar getFechaVencimiento4() {
		return fechaVencimiento4;
	}
	public Long getDiasMoraVencimiento3() {
		return diasMoraVencimiento3;
	}
	public BigDecimal getValorVencimientoFecha3() {
		return valorVencimientoFecha3;
	}
	public Calendar getFechaVencimiento3() {
		return fechaVencimiento3;
	}
	public Long getDiasMoraVencimiento2() {
		return diasMoraVencimiento2;
	}
	public BigDecimal getValorVencimientoFecha2() {
		return valorVencimientoFecha2;
	}
	public Calendar getFechaVencimiento2() {
		return fechaVencimiento2;
	}
	public Long getDiasMoraVencimiento1() {
		return diasMoraVencimiento1;
	}
	public BigDecimal getValorVencimientoFecha1() {
		return valorVencimientoFecha1;
	}
	public Calendar getFechaVencimiento1() {
		return fechaVencimiento1;
	}
	public Calendar getFechaLiquidacion() {
		return fechaLiquidacion;
	}
	public Integer getEstadoLiquidacion() {
		return estadoLiquidacion;
	}
	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}
	public Long getIdBatPnllaLiqConMora() {
		return idBatPnllaLiqConMora;
	}
	/**
	 * The setters assign whatever they receive, null included, and perform no checks; the limits
	 * in the Validador annotations are not applied here.
	 */
	public void setTasaMoraDiaria(BigDecimal tasaMoraDiaria) {
		this.tasaMoraDiaria = tasaMoraDiaria;
	}
	public void setTasaMoraAnual(BigDecimal tasaMoraAnual) {
		this.tasaMoraAnual = tasaMoraAnual;
	}
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}
	/**
	 * The caller's Calendar is kept by reference, so later changes the caller makes to it show
	 * through this object. clone is the only method here that copies Calendar values.
	 */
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
	public void setTasaMoraMensual(BigDecimal tasaMoraMensual) {
		this.tasaMoraMensual = tasaMoraMensual;
	}
	public void setDiasMoraVencimiento6(Long diasMoraVencimiento6) {
		this.diasMoraVencimiento6 = diasMoraVencimiento6;
	}
	public void setValorVencimientoFecha6(BigDecimal valorVencimientoFecha6) {
		this.valorVencimientoFecha6 = valorVencimientoFecha6;
	}
	public void setFechaVencimiento6(Calendar fechaVencimiento6) {
		this.fechaVencimiento6 = fechaVencimiento6;
	}
	public void setDiasMoraVencimiento5(Long diasMoraVencimiento5) {
		this.diasMoraVencimiento5 = diasMoraVencimiento5;
	}
	public void setValorVencimientoFecha5(BigDecimal valorVencimientoFecha5) {
		this.valorVencimientoFecha5 = valorVencimientoFecha5;
	}
	public void setFechaVencimiento5(Calendar fechaVencimiento5) {
		this.fechaVencimiento5 = fechaVencimiento5;
	}
	public void setDiasMoraVencimiento4(Long diasMoraVencimiento4) {
		this.diasMoraVencimiento4 = diasMoraVencimiento4;
	}
	public void setValorVencimientoFecha4(BigDecimal valorVencimientoFecha4) {
		this.valorVencimientoFecha4 = valorVencimientoFecha4;
	}
	public void setFechaVencimiento4(Calendar fechaVencimiento4) {
		this.fechaVencimiento4 = fechaVencimiento4;
	}
	public void setDiasMoraVencimiento3(Long diasMoraVencimiento3) {
		this.diasMoraVencimiento3 = diasMoraVencimiento3;
	}
	public void setValorVencimientoFecha3(BigDecimal valorVencimientoFecha3) {
		this.valorVencimientoFecha3 = valorVencimientoFecha3;
	}
	public void setFechaVencimiento3(Calendar fechaVencimiento3) {
		this.fechaVencimiento3 = fechaVencimiento3;
	}
	public void setDiasMoraVencimiento2(Long diasMoraVencimiento2) {
		this.diasMoraVencimiento2 = diasMoraVencimiento2;
	}
	public void setValorVencimientoFecha2(BigDecimal valorVencimientoFecha2) {
		this.valorVencimientoFecha2 = valorVencimientoFecha2;
	}
	public void setFechaVencimiento2(Calendar fechaVencimiento2) {
		this.fechaVencimiento2 = fechaVencimiento2;
	}
	public void setDiasMoraVencimiento1(Long diasMoraVencimiento1) {
		this.diasMoraVencimiento1 = diasMoraVencimiento1;
	}
	public void setValorVencimientoFecha1(BigDecimal valorVencimientoFecha1) {
		this.valorVencimientoFecha1 = valorVencimientoFecha1;
	}
	public void setFechaVencimiento1(Calendar fechaVencimiento1) {
		this.fechaVencimiento1 = fechaVencimiento1;
	}
	public void setFechaLiquidacion(Calendar fechaLiquidacion) {
		this.fechaLiquidacion = fechaLiquidacion;
	}
	public void setEstadoLiquidacion(Integer estadoLiquidacion) {
		this.estadoLiquidacion = estadoLiquidacion;
	}
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}
	public void setIdBatPnllaLiqConMora(Long idBatPnllaLiqConMora) {
		this.idBatPnllaLiqConMora = idBatPnllaLiqConMora;
	}
	/**
	 * Produces one bracketed name=value pair per field, in declaration order. A null field prints
	 * as the text null, for example [tasaMoraDiaria=null]. A Calendar prints through its own
	 * toString, which gives a long dump of its internal state rather than a short date.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[tasaMoraDiaria=" + tasaMoraDiaria + "]");
		sb.append("[tasaMoraAnual=" + tasaMoraAnual + "]");
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[tasaMoraMensual=" + tasaMoraMensual + "]");
		sb.append("[diasMoraVencimiento6=" + diasMoraVencimiento6 + "]");
		sb.append("[valorVencimientoFecha6=" + valorVencimientoFecha6 + "]");
		sb.append("[fechaVencimiento6=" + fechaVencimiento6 + "]");
		sb.append("[diasMoraVencimiento5=" + diasMoraVencimiento5 + "]");
		sb.append("[valorVencimientoFecha5=" + valorVencimientoFecha5 + "]");
		sb.append("[fechaVencimiento5=" + fechaVencimiento5 + "]");
		sb.append("[diasMoraVencimiento4=" + diasMoraVencimiento4 + "]");
		sb.append("[valorVencimientoFecha4=" + valorVencimientoFecha4 + "]");
		sb.append("[fechaVencimiento4=" + fechaVencimiento4 + "]");
		sb.append("[diasMoraVencimiento3=" + diasMoraVencimiento3 + "]");
		sb.append("[valorVencimientoFecha3=" + valorVencimientoFecha3 + "]");
		sb.append("[fechaVencimiento3=" + fechaVencimiento3 + "]");
		sb.append("[diasMoraVencimiento2=" + diasMoraVencimiento2 + "]");
		sb.append("[valorVencimientoFecha2=" + valorVencimientoFecha2 + "]");
		sb.append("[fechaVencimiento2=" + fechaVencimiento2 + "]");
		sb.append("[diasMoraVencimiento1=" + diasMoraVencimiento1 + "]");
		sb.append("[valorVencimientoFecha1=" + valorVencimientoFecha1 + "]");
		sb.append("[fechaVencimiento1=" + fechaVencimiento1 + "]");
		sb.append("[fechaLiquidacion=" + fechaLiquidacion + "]");
		sb.append("[estadoLiquidacion=" + estadoLiquidacion + "]");
		sb.append("[idSoiPlanilla=" + idSoiPlanilla + "]");
		sb.append("[idBatPnllaLiqConMora=" + idBatPnllaLiqConMora + "]");
		return sb.toString();
	}

	/**
	 * Builds the copy through the no-argument constructor instead of super.clone, so the class
	 * does not need to implement Cloneable. No statement in the body throws
	 * CloneNotSupportedException, but callers must still handle it because it is a checked
	 * exception in the signature.
	 */
	public Object clone()throws CloneNotSupportedException{
		PnllaLiqConMoraVO object = new PnllaLiqConMoraVO();
		
		// Both branches leave the copy holding the same reference as this object. BigDecimal is
		// immutable, so sharing one instance cannot let the copy and the original affect each
		// other.
		if(tasaMoraDiaria != null) object.tasaMoraDiaria = tasaMoraDiaria;
		else object.tasaMoraDiaria = null;
		
		if(tasaMoraAnual != null) object.tasaMoraAnual = tasaMoraAnual;
		else object.tasaMoraAnual = null;
		
		// Strings are immutable, so sharing the reference gives the copy an independent value.
		object.ipModificacion = this.ipModificacion;
		
		// Calendar is mutable, so it is cloned. For example, calling add(Calendar.DAY_OF_MONTH, 1)
		// on the copy's fechaModificacion leaves the original's date unchanged.
		if(fechaModificacion != null) object.fechaModificacion = (Calendar)fechaModificacion.clone();
		else object.fechaModificacion = null;
		
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		
		if(fechaCreacion != null) object.fechaCreacion = (Calendar)fechaCreacion.clone();
		else object.fechaCreacion = null;
		
		object.usuarioCreacion = this.usuarioCreacion;
		
		if(tasaMoraMensual != null) object.tasaMoraMensual = tasaMoraMensual;
		else object.tasaMoraMensual = null;

		// Long is immutable, so the reference is shared, and a null value carries over as null.
		object.diasMoraVencimiento6 = this.diasMoraVencimiento6;
		
		if(valorVencimientoFecha6 != null) object.valorVencimientoFecha6 = valorVencimientoFecha6;
		else object.valorVencimientoFecha6 = null;

		// Each numbered fechaVencimiento field gets its own Calendar clone, like the audit dates
		// above.
		if(fechaVencimiento6 != null) object.fechaVencimiento6 = (Calendar)fechaVencimiento6.clone();
		else object.fechaVencimiento6 = null;
		
		object.diasMoraVencimiento5 = this.diasMoraVencimiento5;
		
		if(valorVencimientoFecha5 != null) object.valorVencimientoFecha5 = valorVencimientoFecha5;
		else object.valorVencimientoFecha5 = null;

		if(fechaVencimiento5 != null) object.fechaVencimiento5 = (Calendar)fechaVencimiento5.clone();
		else object.fechaVencimiento5 = null;
		
		object.diasMoraVencimiento4 = this.diasMoraVencimiento4;
		
		if(valorVencimientoFecha4 != null) object.valorVencimientoFecha4 = valorVencimientoFecha4;
		else object.valorVencimientoFecha4 = null;

		if(fechaVencimiento4 != null) object.fechaVencimiento4 = (Calendar)fechaVencimiento4.clone();
		else object.fechaVencimiento4 = null;
		
		object.diasMoraVencimiento3 = this.diasMoraVencimiento3;
		
		if(valorVencimientoFecha3 != null) object.valorVencimientoFecha3 = valorVencimientoFecha3;
		else object.valorVencimientoFecha3 = null;

		if(fechaVencimiento3 != null) object.fechaVencimiento3 = (Calendar)fechaVencimiento3.clone();
		else object.fechaVencimiento3 = null;
		
		object.diasMoraVencimiento2 = this.diasMoraVencimiento2;
		
		if(valorVencimientoFecha2 != null) object.valorVencimientoFecha2 = valorVencimientoFecha2;
		else object.valorVencimientoFecha2 = null;

		if(fechaVencimiento2 != null) object.fechaVencimiento2 = (Calendar)fechaVencimiento2.clone();
		else object.fechaVencimiento2 = null;
		
		object.diasMoraVencimiento1 = this.diasMoraVencimiento1;
		
		if(valorVencimientoFecha1 != null) object.valorVencimientoFecha1 = valorVencimientoFecha1;
		else object.valorVencimientoFecha1 = null;

		if(fechaVencimiento1 != null) object.fechaVencimiento1 = (Calendar)fechaVencimiento1.clone();
		else object.fechaVencimiento1 = null;
		
		// fechaLiquidacion is cloned the same way, so every Calendar field in the copy is
		// independent of this object.
		if(fechaLiquidacion != null) object.fechaLiquidacion = (Calendar)fechaLiquidacion.clone();
		else object.fechaLiquidacion = null;

		// Integer and Long are immutable, so the status and both identifiers are shared rather
		// than copied.
		object.estadoLiquidacion = this.estadoLiquidacion;
		object.idSoiPlanilla = this.idSoiPlanilla;
		object.idBatPnllaLiqConMora = this.idBatPnllaLiqConMora;

		return object;
	}
	
	/**
	 * The argument is cast straight to this class and each field is compared by calling equals on
	 * the argument's value with this object's value as the parameter. A field that is null on
	 * both sides counts as a match, and null on one side only as a mismatch. Two objects count as
	 * equal only when every field matches, the audit fields and idBatPnllaLiqConMora included.
	 */
	public boolean equals(Object obj){
		PnllaLiqConMoraVO object = (PnllaLiqConMoraVO)obj;
		
		// The && chain stops at the first field that differs. Per-field equals is strict for two
		// types. BigDecimal compares scale, so 2.5 and 2.50 count as different. Calendar compares
		// the instant together with settings such as time zone and leniency, so the same moment
		// held in two time zones does not match.
		if(iguales(object.tasaMoraDiaria, tasaMoraDiaria) &&
		    iguales(object.tasaMoraAnual, tasaMoraAnual) &&
		    iguales(object.ipModificacion, ipModificacion) &&
		    iguales(object.fechaModificacion, fechaModificacion) &&
		    iguales(object.usuarioModificacion, usuarioModificacion) &&
		    iguales(object.ipCreacion, ipCreacion) &&
		    iguales(object.fechaCreacion, fechaCreacion) &&
		    iguales(object.usuarioCreacion, usuarioCreacion) &&
		    iguales(object.tasaMoraMensual, tasaMoraMensual) &&
		    iguales(object.diasMoraVencimiento6, diasMoraVencimiento6) &&
		    iguales(object.valorVencimientoFecha6, valorVencimientoFecha6) &&
		    iguales(object.fechaVencimiento6, fechaVencimiento6) &&
		    iguales(object.diasMoraVencimiento5, diasMoraVencimiento5) &&
		    iguales(object.valorVencimientoFecha5, valorVencimientoFecha5) &&
		    iguales(object.fechaVencimiento5, fechaVencimiento5) &&
		    iguales(object.diasMoraVencimiento4, diasMoraVencimiento4) &&
		    iguales(object.valorVencimientoFecha4, valorVencimientoFecha4) &&
		    iguales(object.fechaVencimiento4, fechaVencimiento4) &&
		    iguales(object.diasMoraVencimiento3, diasMoraVencimiento3) &&
		    iguales(object.valorVencimientoFecha3, valorVencimientoFecha3) &&
		    iguales(object.fechaVencimiento3, fechaVencimiento3) &&
		    iguales(object.diasMoraVencimiento2, diasMoraVencimiento2) &&
		    iguales(object.valorVencimientoFecha2, valorVencimientoFecha2) &&
		    iguales(object.fechaVencimiento2, fechaVencimiento2) &&
		    iguales(object.diasMoraVencimiento1, diasMoraVencimiento1) &&
		    iguales(object.valorVencimientoFecha1, valorVencimientoFecha1) &&
		    iguales(object.fechaVencimiento1, fechaVencimiento1) &&
		    iguales(object.fechaLiquidacion, fechaLiquidacion) &&
		    iguales(object.estadoLiquidacion, estadoLiquidacion) &&
		    iguales(object.idSoiPlanilla, idSoiPlanilla) &&
		    iguales(object.idBatPnllaLiqConMora, idBatPnllaLiqConMora)){
			return true;
		}
		return false;
	}

	/**
	 * Null-safe equality: (null, null) gives true, (null, 5L) gives false, and (5L, null) gives
	 * false through 5L.equals(null). equals is called on the first argument, which in equals above
	 * is the other object's value.
	 */
	private static boolean iguales(Object a, Object b){
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Arrays.hashCode starts from 1 and, for each element in order, computes 31 times the running
	 * result plus that element's hash, with null counting as 0 and int overflow wrapping. For two
	 * elements a and b the result is 31*(31*1 + hash(a)) + hash(b). Field order therefore matters,
	 * and swapping two values usually changes the hash.
	 */
	public int hashCode(){
		// The array lists exactly the fields that equals compares, which keeps equal objects
		// hashing alike. If a Calendar field is mutated while the object is a key in a hash-based
		// collection, its hash changes and lookups stop finding it.
		return Arrays.hashCode(new Object[]{
		    tasaMoraDiaria, tasaMoraAnual, ipModificacion, fechaModificacion,
		    usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, tasaMoraMensual,
		    diasMoraVencimiento6, valorVencimientoFecha6, fechaVencimiento6,
		    diasMoraVencimiento5, valorVencimientoFecha5, fechaVencimiento5,
		    diasMoraVencimiento4, valorVencimientoFecha4, fechaVencimiento4,
		    diasMoraVencimiento3, valorVencimientoFecha3, fechaVencimiento3,
		    diasMoraVencimiento2, valorVencimientoFecha2, fechaVencimiento2,
		    diasMoraVencimiento1, valorVencimientoFecha1, fechaVencimiento1,
		    fechaLiquidacion, estadoLiquidacion, idSoiPlanilla, idBatPnllaLiqConMora});
	}
}
