/*
 * Holds one record of audit data and amounts as a mutable, serializable value object: creation and
 * modification user, IP and timestamp, nine BigDecimal amounts, and further Long, Integer and
 * String values. Every field except the last carries a @Validador annotation giving a name, a
 * length and a required flag, but nothing in this class enforces them, and the setters accept any
 * value, null included. Callers fill the object through setters and read it through getters.
 * toString, clone, equals and hashCode each walk the same twenty-two fields, so a field added
 * later has to be added to all four.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

/**
 * Declared final, so no subclass can exist; that keeps the instanceof test in equals symmetric,
 * since both sides of a true comparison are exactly this class.
 */
public final class PnllaUnificacPenVO implements Serializable {

    /**
     * Fixed so the serialized form stays readable across recompilations while the fields keep
     * their types; changing a field's type makes older streams fail to deserialize, while a
     * renamed field simply arrives as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The first four annotated fields, this one and the three modification audit fields, are
     * marked optional; every annotated field from ipCreacion onward is marked required.
     */
    @Validador(nombre = "numeroAfiliadosNoRep", longitud = 10, requerido = false)
    private Long numeroAfiliadosNoRep;
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;
    @Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
    private String usuarioModificacion;
    @Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
    private String ipCreacion;
    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
    private Calendar fechaCreacion;
    @Validador(nombre = "usuarioCreacion", longitud = 50, requerido = true)
    private String usuarioCreacion;
    /**
     * The nine BigDecimal amounts all declare longitud = 14; BigDecimal keeps its own scale, so
     * 100 and 100.00 count as different values in equals and hashCode.
     */
    @Validador(nombre = "valorTotalPago", longitud = 14, requerido = true)
    private BigDecimal valorTotalPago;
    @Validador(nombre = "moraFspSubsistencia", longitud = 14, requerido = true)
    private BigDecimal moraFspSubsistencia;
    @Validador(nombre = "moraFspSolidaridad", longitud = 14, requerido = true)
    private BigDecimal moraFspSolidaridad;
    @Validador(nombre = "moraCotizacionOblg", longitud = 14, requerido = true)
    private BigDecimal moraCotizacionOblg;
    @Validador(nombre = "valorFspSubsistencia", longitud = 14, requerido = true)
    private BigDecimal valorFspSubsistencia;
    @Validador(nombre = "valorFspSolidaridad", longitud = 14, requerido = true)
    private BigDecimal valorFspSolidaridad;
    @Validador(nombre = "valorCotizacionVolApte", longitud = 14, requerido = true)
    private BigDecimal valorCotizacionVolApte;
    @Validador(nombre = "valorCotizacionVolCzte", longitud = 14, requerido = true)
    private BigDecimal valorCotizacionVolCzte;
    @Validador(nombre = "valorCotizacionOblg", longitud = 14, requerido = true)
    private BigDecimal valorCotizacionOblg;
    @Validador(nombre = "numeroAfiliados", longitud = 10, requerido = true)
    private Long numeroAfiliados;
    @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
    private String numeroIdentificacion;
    @Validador(nombre = "codigoAdministradora", longitud = 10, requerido = true)
    private String codigoAdministradora;
    @Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
    private Integer idSoiAdministradora;
    @Validador(nombre = "idSoiPlanillaUnificada", longitud = 20, requerido = true)
    private Long idSoiPlanillaUnificada;
    private Long idSoiPnllaUnificacPen;

    /**
     * Getters return the stored reference directly; for String, Long, Integer and BigDecimal this
     * cannot expose state, because those types are immutable.
     */
    public Long getNumeroAfiliadosNoRep() {
        return numeroAfiliadosNoRep;
    }

    public String getIpModificacion() {
        return ipModificacion;
    }

    /**
     * Returns the live Calendar rather than a copy, so a caller that calls set or add on it
     * changes this object's state and its hashCode.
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

    /**
     * As with getFechaModificacion, the returned Calendar is shared with this object.
     */
    public Calendar getFechaCreacion() {
        return fechaCreacion;
    }

    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }

    public BigDecimal getValorTotalPago() {
        return valorTotalPago;
    }

    public BigDecimal getMoraFspSubsistencia() {
        return moraFspSubsistencia;
    }

    public BigDecimal getMoraFspSolidaridad() {
        return moraFspSolidaridad;
    }

    public BigDecimal getMoraCotizacionOblg() {
        return moraCotizacionOblg;
    }

    public BigDecimal getValorFspSubsistencia() {
        return valorFspSubsistencia;
    }

    public BigDecimal getValorFspSolidaridad() {
        return valorFspSolidaridad;
    }

    public BigDecimal getValorCotizacionVolApte() {
        return valorCotizacionVolApte;
    }

    public BigDecimal getValorCotizacionVolCzte() {
        return valorCotizacionVolCzte;
    }

    public BigDecimal getValorCotizacionOblg() {
        return valorCotizacionOblg;
    }

    public Long getNumeroAfiliados() {
        return numeroAfiliados;
    }

    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }

    public String getCodigoAdministradora() {
        return codigoAdministradora;
    }

    public Integer getIdSoiAdministradora() {
        return idSoiAdministradora;
    }

    public Long getIdSoiPlanillaUnificada() {
        return idSoiPlanillaUnificada;
    }

    public Long getIdSoiPnllaUnificacPen() {
        return idSoiPnllaUnificacPen;
    }

    public void setNumeroAfiliadosNoRep(Long numeroAfiliadosNoRep) {
        this.numeroAfiliadosNoRep = numeroAfiliadosNoRep;
    }

    public void setIpModificacion(String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }

    /**
     * Stores the caller's Calendar reference, so later changes the caller makes to that Calendar
     * show up in this object; clone is the only method here that copies it.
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
     * Any scale is accepted, so a value set as 10.5 and another set as 10.50 compare unequal later
     * in equals.
     */
    public void setValorTotalPago(BigDecimal valorTotalPago) {
        this.valorTotalPago = valorTotalPago;
    }

    public void setMoraFspSubsistencia(BigDecimal moraFspSubsistencia) {
        this.moraFspSubsistencia = moraFspSubsistencia;
    }

    public void setMoraFspSolidaridad(BigDecimal moraFspSolidaridad) {
        this.moraFspSolidaridad = moraFspSolidaridad;
    }

    public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg) {
        this.moraCotizacionOblg = moraCotizacionOblg;
    }

    public void setValorFspSubsistencia(BigDecimal valorFspSubsistencia) {
        this.valorFspSubsistencia = valorFspSubsistencia;
    }

    public void setValorFspSolidaridad(BigDecimal valorFspSolidaridad) {
        this.valorFspSolidaridad = valorFspSolidaridad;
    }

    public void setValorCotizacionVolApte(BigDecimal valorCotizacionVolApte) {
        this.valorCotizacionVolApte = valorCotizacionVolApte;
    }

    public void setValorCotizacionVolCzte(BigDecimal valorCotizacionVolCzte) {
        this.valorCotizacionVolCzte = valorCotizacionVolCzte;
    }

    public void setValorCotizacionOblg(BigDecimal valorCotizacionOblg) {
        this.valorCotizacionOblg = valorCotizacionOblg;
    }

    public void setNumeroAfiliados(Long numeroAfiliados) {
        this.numeroAfiliados = numeroAfiliados;
    }

    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }

    public void setCodigoAdministradora(String codigoAdministradora) {
        this.codigoAdministradora = codigoAdministradora;
    }

    /**
     * Integer wrapper, so null can be stored even though the field is annotated as required.
     */
    public void setIdSoiAdministradora(Integer idSoiAdministradora) {
        this.idSoiAdministradora = idSoiAdministradora;
    }

    public void setIdSoiPlanillaUnificada(Long idSoiPlanillaUnificada) {
        this.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
    }

    /**
     * Like every setter, this changes a field used by equals and hashCode, so changing it while
     * the object is in a HashSet or is a HashMap key leaves it in the wrong bucket.
     */
    public void setIdSoiPnllaUnificacPen(Long idSoiPnllaUnificacPen) {
        this.idSoiPnllaUnificacPen = idSoiPnllaUnificacPen;
    }

    @Override
    public String toString() {
        // Builds one line of bracketed name=value pairs in declaration order, e.g.
        // [ipCreacion=null] for an unset field; all twenty-two fields are printed.
        StringBuilder sb = new StringBuilder();
        sb.append("[numeroAfiliadosNoRep=" + this.numeroAfiliadosNoRep + "]");
        sb.append("[ipModificacion=" + this.ipModificacion + "]");
        // Calendar.toString prints the whole internal state rather than a formatted date, so this
        // part of the output is long.
        sb.append("[fechaModificacion=" + this.fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
        sb.append("[ipCreacion=" + this.ipCreacion + "]");
        sb.append("[fechaCreacion=" + this.fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
        // BigDecimal is printed through its toString, which can use exponent notation, for example
        // 1E+3 for a value of scale -3.
        sb.append("[valorTotalPago=" + this.valorTotalPago + "]");
        sb.append("[moraFspSubsistencia=" + this.moraFspSubsistencia + "]");
        sb.append("[moraFspSolidaridad=" + this.moraFspSolidaridad + "]");
        sb.append("[moraCotizacionOblg=" + this.moraCotizacionOblg + "]");
        sb.append("[valorFspSubsistencia=" + this.valorFspSubsistencia + "]");
        sb.append("[valorFspSolidaridad=" + this.valorFspSolidaridad + "]");
        sb.append("[valorCotizacionVolApte=" + this.valorCotizacionVolApte + "]");
        sb.append("[valorCotizacionVolCzte=" + this.valorCotizacionVolCzte + "]");
        sb.append("[valorCotizacionOblg=" + this.valorCotizacionOblg + "]");
        sb.append("[numeroAfiliados=" + this.numeroAfiliados + "]");
        sb.append("[numeroIdentificacion=" + this.numeroIdentificacion + "]");
        sb.append("[codigoAdministradora=" + this.codigoAdministradora + "]");
        sb.append("[idSoiAdministradora=" + this.idSoiAdministradora + "]");
        sb.append("[idSoiPlanillaUnificada=" + this.idSoiPlanillaUnificada + "]");
        sb.append("[idSoiPnllaUnificacPen=" + this.idSoiPnllaUnificacPen + "]");
        return sb.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds the copy with the constructor instead of Object.clone, so it works although the
        // class does not implement Cloneable; the declared CloneNotSupportedException is not
        // thrown by this body.
        PnllaUnificacPenVO object = new PnllaUnificacPenVO();
        object.numeroAfiliadosNoRep = this.numeroAfiliadosNoRep;
        object.ipModificacion = this.ipModificacion;
        // Calendar is mutable, so both dates are cloned; otherwise a change to one object's date
        // would show up in the other.
        if (this.fechaModificacion != null) {
            object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
        }
        else {
            object.fechaModificacion = null;
        }
        object.usuarioModificacion = this.usuarioModificacion;
        object.ipCreacion = this.ipCreacion;
        if (this.fechaCreacion != null) {
            object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
        }
        else {
            object.fechaCreacion = null;
        }
        object.usuarioCreacion = this.usuarioCreacion;
        // BigDecimal is immutable, so sharing the reference acts like a copy; both branches leave
        // the copy's field equal to the source field, null included.
        if (this.valorTotalPago != null) {
            object.valorTotalPago = this.valorTotalPago;
        }
        else {
            object.valorTotalPago = null;
        }
        if (this.moraFspSubsistencia != null) {
            object.moraFspSubsistencia = this.moraFspSubsistencia;
        }
        else {
            object.moraFspSubsistencia = null;
        }
        if (this.moraFspSolidaridad != null) {
            object.moraFspSolidaridad = this.moraFspSolidaridad;
        }
        else {
            object.moraFspSolidaridad = null;
        }
        if (this.moraCotizacionOblg != null) {
            object.moraCotizacionOblg = this.moraCotizacionOblg;
        }
        else {
            object.moraCotizacionOblg = null;
        }
        if (this.valorFspSubsistencia != null) {
            object.valorFspSubsistencia = this.valorFspSubsistencia;
        }
        else {
            object.valorFspSubsistencia = null;
        }
        if (this.valorFspSolidaridad != null) {
            object.valorFspSolidaridad = this.valorFspSolidaridad;
        }
        else {
            object.valorFspSolidaridad = null;
        }
        if (this.valorCotizacionVolApte != null) {
            object.valorCotizacionVolApte = this.valorCotizacionVolApte;
        }
        else {
            object.valorCotizacionVolApte = null;
        }
        if (this.valorCotizacionVolCzte != null) {
            object.valorCotizacionVolCzte = this.valorCotizacionVolCzte;
        }
        else {
            object.valorCotizacionVolCzte = null;
        }
        if (this.valorCotizacionOblg != null) {
            object.valorCotizacionOblg = this.valorCotizacionOblg;
        }
        else {
            object.valorCotizacionOblg = null;
        }
        // The remaining wrappers and Strings are immutable and are shared by reference; the copy
        // therefore equals the original field by field and has the same hashCode.
        object.numeroAfiliados = this.numeroAfiliados;
        object.numeroIdentificacion = this.numeroIdentificacion;
        object.codigoAdministradora = this.codigoAdministradora;
        object.idSoiAdministradora = this.idSoiAdministradora;
        object.idSoiPlanillaUnificada = this.idSoiPlanillaUnificada;
        object.idSoiPnllaUnificacPen = this.idSoiPnllaUnificacPen;
        return object;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails instanceof and returns false; because the class is final, no
        // subclass instance can pass this test.
        if (!(obj instanceof PnllaUnificacPenVO)) {
            return false;
        }
        PnllaUnificacPenVO object = (PnllaUnificacPenVO) obj;
        // All twenty-two fields must match through Objects.equals, which treats two nulls as
        // equal; for the Calendar fields that compares time and calendar settings such as time
        // zone, and for BigDecimal it compares both value and scale.
        if (Objects.equals(object.numeroAfiliadosNoRep, this.numeroAfiliadosNoRep) && Objects.equals(object.ipModificacion, this.ipModificacion) && Objects.equals(object.fechaModificacion, this.fechaModificacion) && Objects.equals(object.usuarioModificacion, this.usuarioModificacion) && Objects.equals(object.ipCreacion, this.ipCreacion) && Objects.equals(object.fechaCreacion, this.fechaCreacion) && Objects.equals(object.usuarioCreacion, this.usuarioCreacion) && Objects.equals(object.valorTotalPago, this.valorTotalPago) && Objects.equals(object.moraFspSubsistencia, this.moraFspSubsistencia) && Objects.equals(object.moraFspSolidaridad, this.moraFspSolidaridad) && Objects.equals(object.moraCotizacionOblg, this.moraCotizacionOblg) && Objects.equals(object.valorFspSubsistencia, this.valorFspSubsistencia) && Objects.equals(object.valorFspSolidaridad, this.valorFspSolidaridad) && Objects.equals(object.valorCotizacionVolApte, this.valorCotizacionVolApte) && Objects.equals(object.valorCotizacionVolCzte, this.valorCotizacionVolCzte) && Objects.equals(object.valorCotizacionOblg, this.valorCotizacionOblg) && Objects.equals(object.numeroAfiliados, this.numeroAfiliados) && Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion) && Objects.equals(object.codigoAdministradora, this.codigoAdministradora) && Objects.equals(object.idSoiAdministradora, this.idSoiAdministradora) && Objects.equals(object.idSoiPlanillaUnificada, this.idSoiPlanillaUnificada) && Objects.equals(object.idSoiPnllaUnificacPen, this.idSoiPnllaUnificacPen)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty-two fields that equals compares, so equal objects always give
        // equal hashes; null fields add 0 to the hash, and any setter call can change the result.
        return Objects.hash(numeroAfiliadosNoRep, ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, valorTotalPago, moraFspSubsistencia, moraFspSolidaridad, moraCotizacionOblg, valorFspSubsistencia, valorFspSolidaridad, valorCotizacionVolApte, valorCotizacionVolCzte, valorCotizacionOblg, numeroAfiliados, numeroIdentificacion, codigoAdministradora, idSoiAdministradora, idSoiPlanillaUnificada, idSoiPnllaUnificacPen);
    }
}
