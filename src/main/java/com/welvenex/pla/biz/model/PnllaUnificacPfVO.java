/*
 * A mutable, serializable bean that carries seventeen values: audit fields for creation and
 * modification, three decimal amounts, counts, and several identifiers. Each field except the last
 * carries a Validador annotation that declares a name, a length and a required flag for whatever
 * validator reads it. The accessors store and return references as given. toString, clone, equals
 * and hashCode all cover the same seventeen fields, so adding a field means updating all four and
 * the accessors.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Being final, no subclass can exist, so the instanceof test in equals cannot accept a subtype,
 * and equality stays symmetric between any two instances.
 */
public final class PnllaUnificacPfVO implements Serializable {

  /**
   * A fixed serialVersionUID keeps previously serialized instances readable after compatible field
   * changes; changing it makes older streams fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Fields marked requerido = false may legitimately stay null, which is why equals and hashCode
   * must tolerate nulls.
   */
  @Validador(nombre = "numeroAfiliadosNoRep", longitud = 10, requerido = false)
  private Long numeroAfiliadosNoRep;

  @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
  private String ipModificacion;

  @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
  private Calendar fechaModificacion;

  @Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
  private String usuarioModificacion;

  /**
   * The three creation audit fields are marked required, while the matching modification fields
   * further up are optional.
   */
  @Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
  private String ipCreacion;

  @Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
  private Calendar fechaCreacion;

  @Validador(nombre = "usuarioCreacion", longitud = 50, requerido = true)
  private String usuarioCreacion;

  /**
   * BigDecimal equality is scale-sensitive, so under equals an amount of 10.0 differs from 10.00
   * even though compareTo would report them equal.
   */
  @Validador(nombre = "valorTotalPago", longitud = 14, requerido = true)
  private java.math.BigDecimal valorTotalPago;

  @Validador(nombre = "moraCotizacionOblg", longitud = 14, requerido = true)
  private java.math.BigDecimal moraCotizacionOblg;

  @Validador(nombre = "valorCotizacionOblg", longitud = 14, requerido = true)
  private java.math.BigDecimal valorCotizacionOblg;

  @Validador(nombre = "numeroAfiliados", longitud = 10, requerido = false)
  private Long numeroAfiliados;

  @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
  private String numeroIdentificacion;

  @Validador(nombre = "codigoAdministradora", longitud = 10, requerido = true)
  private String codigoAdministradora;

  @Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
  private Integer idSoiAdministradora;

  @Validador(nombre = "idSoiSubsistema", longitud = 3, requerido = true)
  private Integer idSoiSubsistema;

  @Validador(nombre = "idSoiPlanillaUnificada", longitud = 20, requerido = true)
  private Long idSoiPlanillaUnificada;

  /**
   * This is the only field with no Validador annotation, so no length or required rule is declared
   * for it; it still takes part in toString, clone, equals and hashCode.
   */
  private Long idSoiPnllaUnificacPf;

  public Long getNumeroAfiliadosNoRep() {
    return this.numeroAfiliadosNoRep;
  }

  public String getIpModificacion() {
    return this.ipModificacion;
  }

  /**
   * The stored Calendar itself is returned, not a copy, so a caller that changes it also changes
   * this object's state and its hashCode.
   */
  public Calendar getFechaModificacion() {
    return this.fechaModificacion;
  }

  public String getUsuarioModificacion() {
    return this.usuarioModificacion;
  }

  public String getIpCreacion() {
    return this.ipCreacion;
  }

  public Calendar getFechaCreacion() {
    return this.fechaCreacion;
  }

  public String getUsuarioCreacion() {
    return this.usuarioCreacion;
  }

  public java.math.BigDecimal getValorTotalPago() {
    return this.valorTotalPago;
  }

  public java.math.BigDecimal getMoraCotizacionOblg() {
    return this.moraCotizacionOblg;
  }

  public java.math.BigDecimal getValorCotizacionOblg() {
    return this.valorCotizacionOblg;
  }

  public Long getNumeroAfiliados() {
    return this.numeroAfiliados;
  }

  public String getNumeroIdentificacion() {
    return this.numeroIdentificacion;
  }

  public String getCodigoAdministradora() {
    return this.codigoAdministradora;
  }

  public Integer getIdSoiAdministradora() {
    return this.idSoiAdministradora;
  }

  public Integer getIdSoiSubsistema() {
    return this.idSoiSubsistema;
  }

  public Long getIdSoiPlanillaUnificada() {
    return this.idSoiPlanillaUnificada;
  }

  public Long getIdSoiPnllaUnificacPf() {
    return this.idSoiPnllaUnificacPf;
  }

  public void setNumeroAfiliadosNoRep(Long numeroAfiliadosNoRep) {
    this.numeroAfiliadosNoRep = numeroAfiliadosNoRep;
  }

  public void setIpModificacion(String ipModificacion) {
    this.ipModificacion = ipModificacion;
  }

  /**
   * The reference is kept as passed, so the caller and this object share one Calendar afterwards;
   * null is accepted and clears the value.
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

  public void setValorTotalPago(java.math.BigDecimal valorTotalPago) {
    this.valorTotalPago = valorTotalPago;
  }

  public void setMoraCotizacionOblg(java.math.BigDecimal moraCotizacionOblg) {
    this.moraCotizacionOblg = moraCotizacionOblg;
  }

  public void setValorCotizacionOblg(java.math.BigDecimal valorCotizacionOblg) {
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

  public void setIdSoiAdministradora(Integer idSoiAdministradora) {
    this.idSoiAdministradora = idSoiAdministradora;
  }

  public void setIdSoiSubsistema(Integer idSoiSubsistema) {
    this.idSoiSubsistema = idSoiSubsistema;
  }

  public void setIdSoiPlanillaUnificada(Long idSoiPlanillaUnificada) {
    this.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
  }

  public void setIdSoiPnllaUnificacPf(Long idSoiPnllaUnificacPf) {
    this.idSoiPnllaUnificacPf = idSoiPnllaUnificacPf;
  }

  /**
   * Appends each field as a bracketed name=value pair in declaration order. Null fields print as
   * "null", giving output such as "[numeroAfiliadosNoRep=null][ipModificacion=null]..." for an
   * empty bean. Calendar fields print their full toString rather than a formatted date.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("[numeroAfiliadosNoRep=" + numeroAfiliadosNoRep + "]");
    sb.append("[ipModificacion=" + ipModificacion + "]");
    sb.append("[fechaModificacion=" + fechaModificacion + "]");
    sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
    sb.append("[ipCreacion=" + ipCreacion + "]");
    sb.append("[fechaCreacion=" + fechaCreacion + "]");
    sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
    sb.append("[valorTotalPago=" + valorTotalPago + "]");
    sb.append("[moraCotizacionOblg=" + moraCotizacionOblg + "]");
    sb.append("[valorCotizacionOblg=" + valorCotizacionOblg + "]");
    sb.append("[numeroAfiliados=" + numeroAfiliados + "]");
    sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
    sb.append("[codigoAdministradora=" + codigoAdministradora + "]");
    sb.append("[idSoiAdministradora=" + idSoiAdministradora + "]");
    sb.append("[idSoiSubsistema=" + idSoiSubsistema + "]");
    sb.append("[idSoiPlanillaUnificada=" + idSoiPlanillaUnificada + "]");
    sb.append("[idSoiPnllaUnificacPf=" + idSoiPnllaUnificacPf + "]");
    return sb.toString();
  }

  /**
   * Builds the copy through the no-argument constructor instead of super.clone, so this body never
   * throws the declared CloneNotSupportedException, even though the class does not implement
   * Cloneable.
   */
  public Object clone() throws CloneNotSupportedException {

    // Strings, wrapper numbers and BigDecimal values are immutable, so the copy can share them;
    // only the Calendars below need their own instances.
    PnllaUnificacPfVO object = new PnllaUnificacPfVO();

    object.numeroAfiliadosNoRep = this.numeroAfiliadosNoRep;

    object.ipModificacion = this.ipModificacion;

    // Calendar is mutable, so each clone gets its own copy; setting a date on the clone then
    // leaves the original's fechaModificacion unchanged.
    if (this.fechaModificacion != null) {
      object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
    } else {
      object.fechaModificacion = null;
    }

    object.usuarioModificacion = this.usuarioModificacion;

    object.ipCreacion = this.ipCreacion;

    // The same per-instance copy applies to fechaCreacion, keeping the two objects' creation dates
    // independent.
    if (this.fechaCreacion != null) {
      object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
    } else {
      object.fechaCreacion = null;
    }

    object.usuarioCreacion = this.usuarioCreacion;

    if (this.valorTotalPago != null) {
      object.valorTotalPago = this.valorTotalPago;
    } else {
      object.valorTotalPago = null;
    }

    if (this.moraCotizacionOblg != null) {
      object.moraCotizacionOblg = this.moraCotizacionOblg;
    } else {
      object.moraCotizacionOblg = null;
    }

    if (this.valorCotizacionOblg != null) {
      object.valorCotizacionOblg = this.valorCotizacionOblg;
    } else {
      object.valorCotizacionOblg = null;
    }

    object.numeroAfiliados = this.numeroAfiliados;

    object.numeroIdentificacion = this.numeroIdentificacion;

    object.codigoAdministradora = this.codigoAdministradora;

    object.idSoiAdministradora = this.idSoiAdministradora;

    object.idSoiSubsistema = this.idSoiSubsistema;

    object.idSoiPlanillaUnificada = this.idSoiPlanillaUnificada;

    object.idSoiPnllaUnificacPf = this.idSoiPnllaUnificacPf;

    return object;
  }

  /**
   * A null argument fails the instanceof test and yields false without any field access, so no
   * NullPointerException can arise from obj.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof PnllaUnificacPfVO)) {
      return false;
    }
    PnllaUnificacPfVO object = (PnllaUnificacPfVO) obj;

    // Optional fields may be null, so compare null-safely
    if (Objects.equals(object.numeroAfiliadosNoRep, this.numeroAfiliadosNoRep) &&

        Objects.equals(object.ipModificacion, this.ipModificacion) &&

        Objects.equals(object.fechaModificacion, this.fechaModificacion) &&

        Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&

        Objects.equals(object.ipCreacion, this.ipCreacion) &&

        Objects.equals(object.fechaCreacion, this.fechaCreacion) &&

        Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&

        Objects.equals(object.valorTotalPago, this.valorTotalPago) &&

        Objects.equals(object.moraCotizacionOblg, this.moraCotizacionOblg) &&

        Objects.equals(object.valorCotizacionOblg, this.valorCotizacionOblg) &&

        Objects.equals(object.numeroAfiliados, this.numeroAfiliados) &&

        Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion) &&

        Objects.equals(object.codigoAdministradora, this.codigoAdministradora) &&

        Objects.equals(object.idSoiAdministradora, this.idSoiAdministradora) &&

        Objects.equals(object.idSoiSubsistema, this.idSoiSubsistema) &&

        Objects.equals(object.idSoiPlanillaUnificada, this.idSoiPlanillaUnificada) &&

        Objects.equals(object.idSoiPnllaUnificacPf, this.idSoiPnllaUnificacPf)) {
      return true;
    }
    return false;
  }

  /**
   * Objects.hash combines the same seventeen fields that equals compares, so equal beans produce
   * equal hashes. Because every field is settable, changing one after the bean has been placed in
   * a HashSet or used as a HashMap key makes it unfindable there.
   */
  public int hashCode() {
    return Objects.hash(numeroAfiliadosNoRep, ipModificacion, fechaModificacion,
        usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, valorTotalPago,
        moraCotizacionOblg, valorCotizacionOblg, numeroAfiliados, numeroIdentificacion,
        codigoAdministradora, idSoiAdministradora, idSoiSubsistema, idSoiPlanillaUnificada,
        idSoiPnllaUnificacPf);
  }

}
