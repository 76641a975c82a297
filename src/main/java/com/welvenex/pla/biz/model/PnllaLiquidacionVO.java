/*
 * Holds a flat, mutable, serializable record of 35 fields: the ip, fecha and usuario values for
 * Creacion and Modificacion, three tasaMora rates, seven numbered groups of diasMora, valor and
 * fechaVencimiento, then fechaLiquidacion, fechaHabilActualRecaudo, estadoLiquidacion and two Long
 * identifiers. Every field is read and written through a plain getter and setter with no checks,
 * so any mix of nulls is allowed. toString, clone, equals and hashCode each walk the same full
 * field list. Of these, only clone copies the mutable Calendar values rather than sharing them.
 * Adding or removing a field means updating all four methods so they stay in step.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

/**
 * Declared final, so equals can use instanceof without a subclass making the comparison one-sided.
 * It also means the clone below, which always builds a PnllaLiquidacionVO, returns the exact
 * runtime type.
 */
public final class PnllaLiquidacionVO implements Serializable {

	/**
	 * The UID is fixed, so Java serialization treats streams written before a field change as
	 * compatible. Fields added since then come back null and fields removed since then are
	 * dropped. A changed field type, however, makes reading the old stream fail.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Every Validador in this class sets requerido = false and repeats the field's own name in
     * nombre, so no field is marked as required. If a field is renamed, its nombre string does not
     * follow automatically and has to be edited by hand.
     */
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String                   ipModificacion;

    /**
     * Like every Calendar field here, this holds a mutable object that the getter and setter hand
     * over by reference. A change made through either reference alters this record; only clone
     * makes an independent copy.
     */
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar                   fechaModificacion;

    /**
     * The usuario fields name a longitud of 100 while the ip fields name 50. These limits exist
     * only in the annotation, since the setters store a String of any length.
     */
    @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
    private String                   usuarioModificacion;

    @Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
    private String                   ipCreacion;

    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
    private Calendar                   fechaCreacion;

    @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
    private String                   usuarioCreacion;

    /**
     * The three rates are BigDecimal, and equals and hashCode compare them with their scale. A
     * tasaMoraMensual of 0.5 in one record and 0.50 in another makes the two records unequal, even
     * though the numbers are the same.
     */
    @Validador(nombre = "tasaMoraMensual", longitud = 10, requerido = false)
    private BigDecimal               tasaMoraMensual;

    @Validador(nombre = "tasaMoraAnual", longitud = 10, requerido = false)
    private BigDecimal               tasaMoraAnual;

    @Validador(nombre = "tasaMoraDiaria", longitud = 10, requerido = false)
    private BigDecimal               tasaMoraDiaria;

    /**
     * Fields come in seven numbered groups, declared from 7 down to 1, each with a Long day count,
     * a BigDecimal amount and a Calendar date. Nothing in this class requires a group to be either
     * fully set or fully empty, so a group may hold any mix of values and nulls.
     */
    @Validador(nombre = "diasMoraVencimiento7", longitud = 6, requerido = false)
    private Long                   diasMoraVencimiento7;

    /**
     * Like every valor field, this amount is shared rather than copied by clone. Sharing is sound
     * because BigDecimal is immutable.
     */
    @Validador(nombre = "valorVencimientoFecha7", longitud = 20, requerido = false)
    private BigDecimal               valorVencimientoFecha7;

    @Validador(nombre = "fechaVencimiento7", longitud = 7, requerido = false)
    private Calendar                   fechaVencimiento7;

    @Validador(nombre = "diasMoraVencimiento6", longitud = 6, requerido = false)
    private Long                   diasMoraVencimiento6;

    @Validador(nombre = "valorVencimientoFecha6", longitud = 20, requerido = false)
    private BigDecimal               valorVencimientoFecha6;

    @Validador(nombre = "fechaVencimiento6", longitud = 7, requerido = false)
    private Calendar                   fechaVencimiento6;

    @Validador(nombre = "diasMoraVencimiento5", longitud = 6, requerido = false)
    private Long                   diasMoraVencimiento5;

    @Validador(nombre = "valorVencimientoFecha5", longitud = 20, requerido = false)
    private BigDecimal               valorVencimientoFecha5;

    @Validador(nombre = "fechaVencimiento5", longitud = 7, requerido = false)
    private Calendar                   fechaVencimiento5;

    @Validador(nombre = "diasMoraVencimiento4", longitud = 6, requerido = false)
    private Long                   diasMoraVencimiento4;

    @Validador(nombre = "valorVencimientoFecha4", longitud = 20, requerido = false)
    private BigDecimal               valorVencimientoFecha4;

    @Validador(nombre = "fechaVencimiento4", longitud = 7, requerido = false)
    private Calendar                   fechaVencimiento4;

    @Validador(nombre = "diasMoraVencimiento3", longitud = 6, requerido = false)
    private Long                   diasMoraVencimiento3;

    @Validador(nombre = "valorVencimientoFecha3", longitud = 20, requerido = false)
    private BigDecimal               valorVencimientoFecha3;

    @Validador(nombre = "fechaVencimiento3", longitud = 7, requerido = false)
    private Calendar                   fechaVencimiento3;

    @Validador(nombre = "diasMoraVencimiento2", longitud = 6, requerido = false)
    private Long                   diasMoraVencimiento2;

    @Validador(nombre = "valorVencimientoFecha2", longitud = 20, requerido = false)
    private BigDecimal               valorVencimientoFecha2;

    @Validador(nombre = "fechaVencimiento2", longitud = 7, requerido = false)
    private Calendar                   fechaVencimiento2;

    /**
     * Group 1 is declared last but has the same three-field shape as group 7. toString, clone,
     * equals and hashCode all process the groups in this same 7-to-1 order.
     */
    @Validador(nombre = "diasMoraVencimiento1", longitud = 6, requerido = false)
    private Long                   diasMoraVencimiento1;

    @Validador(nombre = "valorVencimientoFecha1", longitud = 20, requerido = false)
    private BigDecimal               valorVencimientoFecha1;

    @Validador(nombre = "fechaVencimiento1", longitud = 7, requerido = false)
    private Calendar                   fechaVencimiento1;

    /**
     * fechaLiquidacion and fechaHabilActualRecaudo sit outside the numbered groups, but they are
     * copied, compared and hashed the same way as the other dates.
     */
    @Validador(nombre = "fechaLiquidacion", longitud = 7, requerido = false)
    private Calendar                   fechaLiquidacion;

    @Validador(nombre = "fechaHabilActualRecaudo", longitud = 7, requerido = false)
    private Calendar                   fechaHabilActualRecaudo;

    /**
     * Any Integer or null is accepted here; no range for the values is enforced or mapped anywhere
     * in this class.
     */
    @Validador(nombre = "estadoLiquidacion", longitud = 1, requerido = false)
    private Integer                  estadoLiquidacion;

    @Validador(nombre = "idSoiPlanilla", longitud = 20, requerido = false)
    private Long                   idSoiPlanilla;

    /**
     * This is the only field without a Validador annotation. Even so, it takes part in toString,
     * clone, equals and hashCode like the other fields.
     */
    private Long idBatPnllaLiquidacion;

    /**
     * Getters return the stored field directly, with no copy. For String, Long, Integer and
     * BigDecimal this causes no sharing problem, because those types are immutable.
     */
    public String getIpModificacion() {
        return ipModificacion;
    }

    /**
     * Returns the record's own Calendar. For example, calling add on the result moves this
     * record's date, and it also changes this record's hashCode.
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

    public BigDecimal getTasaMoraAnual() {
        return tasaMoraAnual;
    }

    public BigDecimal getTasaMoraDiaria() {
        return tasaMoraDiaria;
    }

    /**
     * Returns null when the count was never set. Callers that unbox the Long for arithmetic must
     * check for null first, or a NullPointerException follows.
     */
    public Long getDiasMoraVencimiento7() {
        return diasMoraVencimiento7;
    }

    public BigDecimal getValorVencimientoFecha7() {
        return valorVencimientoFecha7;
    }

    public Calendar getFechaVencimiento7() {
        return fechaVencimiento7;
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

    public Calendar getFechaHabilActualRecaudo() {
        return fechaHabilActualRecaudo;
    }

    /**
     * Returns the Integer exactly as stored, null included.
     */
    public Integer getEstadoLiquidacion() {
        return estadoLiquidacion;
    }

    public Long getIdSoiPlanilla() {
        return idSoiPlanilla;
    }

    public Long getIdBatPnllaLiquidacion() {
        return idBatPnllaLiquidacion;
    }

    /**
     * Setters assign the argument as is: null is accepted and clears the value. No longitud from
     * the Validador annotations is checked at this point.
     */
    public void setIpModificacion(String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }

    /**
     * Stores the caller's Calendar itself, not a copy. The caller therefore keeps a live handle on
     * this record's date and can change it later from outside.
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

    /**
     * Accepts a BigDecimal of any scale and keeps that scale. The scale then affects equals and
     * hashCode, so setting 0.5 and setting 0.50 yield records that do not compare equal.
     */
    public void setTasaMoraMensual(BigDecimal tasaMoraMensual) {
        this.tasaMoraMensual = tasaMoraMensual;
    }

    public void setTasaMoraAnual(BigDecimal tasaMoraAnual) {
        this.tasaMoraAnual = tasaMoraAnual;
    }

    public void setTasaMoraDiaria(BigDecimal tasaMoraDiaria) {
        this.tasaMoraDiaria = tasaMoraDiaria;
    }

    /**
     * The numbered setters never check that a group's day count, amount and date agree with each
     * other. Each value is stored independently of the other two.
     */
    public void setDiasMoraVencimiento7(Long diasMoraVencimiento7) {
        this.diasMoraVencimiento7 = diasMoraVencimiento7;
    }

    public void setValorVencimientoFecha7(BigDecimal valorVencimientoFecha7) {
        this.valorVencimientoFecha7 = valorVencimientoFecha7;
    }

    public void setFechaVencimiento7(Calendar fechaVencimiento7) {
        this.fechaVencimiento7 = fechaVencimiento7;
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

    public void setFechaHabilActualRecaudo(Calendar fechaHabilActualRecaudo) {
        this.fechaHabilActualRecaudo = fechaHabilActualRecaudo;
    }

    /**
     * Any Integer is stored, whatever the longitud named in the field's annotation.
     */
    public void setEstadoLiquidacion(Integer estadoLiquidacion) {
        this.estadoLiquidacion = estadoLiquidacion;
    }

    public void setIdSoiPlanilla(Long idSoiPlanilla) {
        this.idSoiPlanilla = idSoiPlanilla;
    }

    /**
     * Changing the identifier changes equals and hashCode. Do not set it while the record is
     * stored in a hash-based set or used as a map key.
     */
    public void setIdBatPnllaLiquidacion(Long idBatPnllaLiquidacion) {
        this.idBatPnllaLiquidacion = idBatPnllaLiquidacion;
    }

	@Override
    public String toString() {
        // Builds one string of [name=value] blocks in declaration order. Null fields print as
        // null, and each Calendar prints through its own toString, which lists the calendar's full
        // internal state rather than a short date.
        StringBuilder sb = new StringBuilder();
        sb.append("[ipModificacion=").append(ipModificacion).append("]");
        sb.append("[fechaModificacion=").append(fechaModificacion).append("]");
        sb.append("[usuarioModificacion=").append(usuarioModificacion).append("]");
        sb.append("[ipCreacion=").append(ipCreacion).append("]");
        sb.append("[fechaCreacion=").append(fechaCreacion).append("]");
        sb.append("[usuarioCreacion=").append(usuarioCreacion).append("]");
        sb.append("[tasaMoraMensual=").append(tasaMoraMensual).append("]");
        sb.append("[tasaMoraAnual=").append(tasaMoraAnual).append("]");
        sb.append("[tasaMoraDiaria=").append(tasaMoraDiaria).append("]");
        sb.append("[diasMoraVencimiento7=").append(diasMoraVencimiento7).append("]");
        sb.append("[valorVencimientoFecha7=").append(valorVencimientoFecha7).append("]");
        sb.append("[fechaVencimiento7=").append(fechaVencimiento7).append("]");
        sb.append("[diasMoraVencimiento6=").append(diasMoraVencimiento6).append("]");
        sb.append("[valorVencimientoFecha6=").append(valorVencimientoFecha6).append("]");
        sb.append("[fechaVencimiento6=").append(fechaVencimiento6).append("]");
        sb.append("[diasMoraVencimiento5=").append(diasMoraVencimiento5).append("]");
        sb.append("[valorVencimientoFecha5=").append(valorVencimientoFecha5).append("]");
        sb.append("[fechaVencimiento5=").append(fechaVencimiento5).append("]");
        sb.append("[diasMoraVencimiento4=").append(diasMoraVencimiento4).append("]");
        sb.append("[valorVencimientoFecha4=").append(valorVencimientoFecha4).append("]");
        sb.append("[fechaVencimiento4=").append(fechaVencimiento4).append("]");
        sb.append("[diasMoraVencimiento3=").append(diasMoraVencimiento3).append("]");
        sb.append("[valorVencimientoFecha3=").append(valorVencimientoFecha3).append("]");
        sb.append("[fechaVencimiento3=").append(fechaVencimiento3).append("]");
        sb.append("[diasMoraVencimiento2=").append(diasMoraVencimiento2).append("]");
        sb.append("[valorVencimientoFecha2=").append(valorVencimientoFecha2).append("]");
        sb.append("[fechaVencimiento2=").append(fechaVencimiento2).append("]");
        sb.append("[diasMoraVencimiento1=").append(diasMoraVencimiento1).append("]");
        sb.append("[valorVencimientoFecha1=").append(valorVencimientoFecha1).append("]");
        sb.append("[fechaVencimiento1=").append(fechaVencimiento1).append("]");
        sb.append("[fechaLiquidacion=").append(fechaLiquidacion).append("]");
        sb.append("[fechaHabilActualRecaudo=").append(fechaHabilActualRecaudo).append("]");
        sb.append("[estadoLiquidacion=").append(estadoLiquidacion).append("]");
        sb.append("[idSoiPlanilla=").append(idSoiPlanilla).append("]");
        // For example, a record with only idSoiPlanilla = 5 prints [ipModificacion=null] and so on
        // through [idSoiPlanilla=5][idBatPnllaLiquidacion=null].
        sb.append("[idBatPnllaLiquidacion=").append(idBatPnllaLiquidacion).append("]");
        return sb.toString();
    }

    /**
     * Public override that returns Object, so callers cast the result back to PnllaLiquidacionVO.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds the copy with the constructor instead of Object.clone, so this body never throws
        // the declared CloneNotSupportedException. It also means a newly added field is not copied
        // until a line for it is added here.
        PnllaLiquidacionVO object = new PnllaLiquidacionVO();
        object.ipModificacion = this.ipModificacion;
        if (this.fechaModificacion != null) {
            // Calendar is mutable, so each date is copied with its own clone. Changing the copy,
            // for instance with add(Calendar.DAY_OF_MONTH, 1), leaves the original record
            // untouched.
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
        // BigDecimal is immutable, so the reference is shared. The null branch gives the same
        // result as a plain assignment would.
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
        // Long, Integer and String values are immutable and are shared as they are.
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
        // The two dates outside the numbered groups get independent copies in the same way as the
        // others.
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
        object.estadoLiquidacion = this.estadoLiquidacion;
        object.idSoiPlanilla = this.idSoiPlanilla;
        object.idBatPnllaLiquidacion = this.idBatPnllaLiquidacion;
        // The copy is deep for every Calendar field and shares all other fields. Because every
        // other field type is immutable, the copy and the original cannot affect each other
        // through any field.
        return object;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof PnllaLiquidacionVO)) {
            return false;
        }
        PnllaLiquidacionVO object = (PnllaLiquidacionVO) obj;
        // Compares all 35 fields with Objects.equals, so two nulls count as equal. Calendar
        // equality also checks settings such as time zone, so two calendars at the same instant in
        // different zones differ. BigDecimal equality checks scale, so 10 and 10.00 differ.
        if (Objects.equals(object.getIpModificacion(), this.ipModificacion) 
        		&& Objects.equals(object.getFechaModificacion(), this.fechaModificacion) 
        		&& Objects.equals(object.getUsuarioModificacion(), this.usuarioModificacion) 
        		&& Objects.equals(object.getIpCreacion(), this.ipCreacion) 
        		&& Objects.equals(object.getFechaCreacion(), this.fechaCreacion) 
        		&& Objects.equals(object.getUsuarioCreacion(), this.usuarioCreacion) 
        		&& Objects.equals(object.getTasaMoraMensual(), this.tasaMoraMensual) 
        		&& Objects.equals(object.getTasaMoraAnual(), this.tasaMoraAnual) 
        		&& Objects.equals(object.getTasaMoraDiaria(), this.tasaMoraDiaria) 
        		&& Objects.equals(object.getDiasMoraVencimiento7(), this.diasMoraVencimiento7) 
        		&& Objects.equals(object.getValorVencimientoFecha7(), this.valorVencimientoFecha7) 
        		&& Objects.equals(object.getFechaVencimiento7(), this.fechaVencimiento7) 
        		&& Objects.equals(object.getDiasMoraVencimiento6(), this.diasMoraVencimiento6) 
        		&& Objects.equals(object.getValorVencimientoFecha6(), this.valorVencimientoFecha6) 
        		&& Objects.equals(object.getFechaVencimiento6(), this.fechaVencimiento6) 
        		&& Objects.equals(object.getDiasMoraVencimiento5(), this.diasMoraVencimiento5) 
        		&& Objects.equals(object.getValorVencimientoFecha5(), this.valorVencimientoFecha5) 
        		&& Objects.equals(object.getFechaVencimiento5(), this.fechaVencimiento5) 
        		&& Objects.equals(object.getDiasMoraVencimiento4(), this.diasMoraVencimiento4) 
        		&& Objects.equals(object.getValorVencimientoFecha4(), this.valorVencimientoFecha4) 
        		&& Objects.equals(object.getFechaVencimiento4(), this.fechaVencimiento4) 
        		&& Objects.equals(object.getDiasMoraVencimiento3(), this.diasMoraVencimiento3) 
        		&& Objects.equals(object.getValorVencimientoFecha3(), this.valorVencimientoFecha3) 
        		&& Objects.equals(object.getFechaVencimiento3(), this.fechaVencimiento3) 
        		&& Objects.equals(object.getDiasMoraVencimiento2(), this.diasMoraVencimiento2) 
        		&& Objects.equals(object.getValorVencimientoFecha2(), this.valorVencimientoFecha2) 
        		&& Objects.equals(object.getFechaVencimiento2(), this.fechaVencimiento2) 
        		&& Objects.equals(object.getDiasMoraVencimiento1(), this.diasMoraVencimiento1) 
        		&& Objects.equals(object.getValorVencimientoFecha1(), this.valorVencimientoFecha1) 
        		&& Objects.equals(object.getFechaVencimiento1(), this.fechaVencimiento1) 
        		&& Objects.equals(object.getFechaLiquidacion(), this.fechaLiquidacion) 
        		&& Objects.equals(object.getFechaHabilActualRecaudo(), this.fechaHabilActualRecaudo) 
        		&& Objects.equals(object.getEstadoLiquidacion(), this.estadoLiquidacion) 
        		&& Objects.equals(object.getIdSoiPlanilla(), this.idSoiPlanilla) 
        		&& Objects.equals(object.getIdBatPnllaLiquidacion(), this.idBatPnllaLiquidacion) ) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same 35 fields that equals compares, so equal records always share a hash.
        // The hash is computed from current values, so it changes whenever a field or one of the
        // stored Calendar objects changes. Records kept as hash keys must therefore not be
        // mutated.
        return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
                fechaCreacion, usuarioCreacion, tasaMoraMensual, tasaMoraAnual, tasaMoraDiaria,
                diasMoraVencimiento7, valorVencimientoFecha7, fechaVencimiento7,
                diasMoraVencimiento6, valorVencimientoFecha6, fechaVencimiento6,
                diasMoraVencimiento5, valorVencimientoFecha5, fechaVencimiento5,
                diasMoraVencimiento4, valorVencimientoFecha4, fechaVencimiento4,
                diasMoraVencimiento3, valorVencimientoFecha3, fechaVencimiento3,
                diasMoraVencimiento2, valorVencimientoFecha2, fechaVencimiento2,
                diasMoraVencimiento1, valorVencimientoFecha1, fechaVencimiento1,
                fechaLiquidacion, fechaHabilActualRecaudo, estadoLiquidacion, idSoiPlanilla,
                idBatPnllaLiquidacion);
    }


}
