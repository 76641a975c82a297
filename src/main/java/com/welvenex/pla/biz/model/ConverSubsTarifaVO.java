package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

/**
 * 
 * Nombre: ConverSubsTarifaVO
 * Descripción: Vista Objeto con la conversión de tarifas por subsistema
 *
 */
public final class ConverSubsTarifaVO implements Serializable {

  /**
   * Fixed serial version. Changing it makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Ip modificacion
   */
  @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
  private String ipModificacion;
  /**
   * Fecha modificacion
   */
  @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
  private Calendar fechaModificacion;
  /**
   * Usuario modificacion
   */
  @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
  private String usuarioModificacion;
  /**
   * Ip creacion
   */
  @Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
  private String ipCreacion;
  /**
   * Fecha creación
   */
  @Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
  private Calendar fechaCreacion;
  /**
   * Usuario creación
   */
  @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
  private String usuarioCreacion;
  /**
   * Causa final de vigencia
   */
  @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
  private String causaFinVigencia;
  /**
   * Fecha final de vigencia
   */
  @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
  private Calendar fechaFinVigencia;
  /**
   * Fecha Inicio de vigencia
   */
  @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
  private Calendar fechaInicioVigencia;
  /**
   * Vigencia
   */
  @Validador(nombre = "vigente", longitud = 1, requerido = true)
  private Integer vigente;
  /**
   * Tarifa nueva
   */
  @Validador(nombre = "tarifaNueva", longitud = 10, requerido = true)
  private BigDecimal tarifaNueva;
  /**
   * Tarifa base
   */
  @Validador(nombre = "tarifaBase", longitud = 10, requerido = true)
  private BigDecimal tarifaBase;
  /**
   * Id subtipo de cotizante
   */
  @Validador(nombre = "idSoiSubtpCotizante", longitud = 3, requerido = false)
  private Integer idSoiSubtpCotizante;
  /**
   * Id tipo de cotizante
   */
  @Validador(nombre = "idSoiTpCotizante", longitud = 3, requerido = true)
  private Integer idSoiTpCotizante;
  /**
   * Id del subsistema
   */
  @Validador(nombre = "idSoiSubsistema", longitud = 3, requerido = true)
  private Integer idSoiSubsistema;
  /**
   * ID de registro
   */
  private Long idSoiConverSubsTarifa;

  /**
   * Get the IpModificacion of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo ipModificacion.
   */
  public String getIpModificacion() {
    return this.ipModificacion;
  }

  /**
   * Get the FechaModificacion of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo fechaModificacion.
   */
  public Calendar getFechaModificacion() {
    return this.fechaModificacion;
  }

  /**
   * Get the UsuarioModificacion of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo usuarioModificacion.
   */
  public String getUsuarioModificacion() {
    return this.usuarioModificacion;
  }

  /**
   * Get the IpCreacion of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo ipCreacion.
   */
  public String getIpCreacion() {
    return this.ipCreacion;
  }

  /**
   * Get the FechaCreacion of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo fechaCreacion.
   */
  public Calendar getFechaCreacion() {
    return this.fechaCreacion;
  }

  /**
   * Get the UsuarioCreacion of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo usuarioCreacion.
   */
  public String getUsuarioCreacion() {
    return this.usuarioCreacion;
  }

  /**
   * Get the CausaFinVigencia of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo causaFinVigencia.
   */
  public String getCausaFinVigencia() {
    return this.causaFinVigencia;
  }

  /**
   * Get the FechaFinVigencia of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo fechaFinVigencia.
   */
  public Calendar getFechaFinVigencia() {
    return this.fechaFinVigencia;
  }

  /**
   * Get the FechaInicioVigencia of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo fechaInicioVigencia.
   */
  public Calendar getFechaInicioVigencia() {
    return this.fechaInicioVigencia;
  }

  /**
   * Get the Vigencia of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo vigente.
   */
  public Integer getVigente() {
    return this.vigente;
  }

  /**
   * Get the TarifaNueva of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo tarifaNueva.
   */
  public BigDecimal getTarifaNueva() {
    return this.tarifaNueva;
  }

  /**
   * Get the TarifaBase of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo tarifaBase.
   */
  public BigDecimal getTarifaBase() {
    return this.tarifaBase;
  }

  /**
   * Get the IdSoiSubtpCotizante of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo idSoiSubtpCotizante.
   */
  public Integer getIdSoiSubtpCotizante() {
    return this.idSoiSubtpCotizante;
  }

  /**
   * Get the IdSoiTpCotizante of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo idSoiTpCotizante.
   */
  public Integer getIdSoiTpCotizante() {
    return this.idSoiTpCotizante;
  }

  /**
   * Get the IdSoiSubsistema of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo idSoiSubsistema.
   */
  public Integer getIdSoiSubsistema() {
    return this.idSoiSubsistema;
  }

  /**
   * Get the IdSoiConverSubsTarifa of the ConverSubsTarifaVO object.
   * 
   * @return El valor del atributo idSoiConverSubsTarifa.
   */
  public Long getIdSoiConverSubsTarifa() {
    return this.idSoiConverSubsTarifa;
  }

  /**
   * Set the IpModificacion for the ConverSubsTarifaVO object.
   * 
   * @param ipModificacion El valor del atributo ipModificacion.
   */
  public void setIpModificacion(final String ipModificacion) {
    this.ipModificacion = ipModificacion;
  }

  /**
   * Set the FechaModificacion for the ConverSubsTarifaVO object.
   * 
   * @param fechaModificacion El valor del atributo fechaModificacion.
   */
  public void setFechaModificacion(final Calendar fechaModificacion) {
    this.fechaModificacion = fechaModificacion;
  }

  /**
   * Set the UsuarioModificacion for the ConverSubsTarifaVO object.
   * 
   * @param usuarioModificacion El valor del atributo usuarioModificacion.
   */
  public void setUsuarioModificacion(final String usuarioModificacion) {
    this.usuarioModificacion = usuarioModificacion;
  }

  /**
   * Set the IpCreacion for the ConverSubsTarifaVO object.
   * 
   * @param ipCreacion El valor del atributo ipCreacion.
   */
  public void setIpCreacion(final String ipCreacion) {
    this.ipCreacion = ipCreacion;
  }

  /**
   * Set the FechaCreacion for the ConverSubsTarifaVO object.
   * 
   * @param fechaCreacion El valor del atributo fechaCreacion.
   */
  public void setFechaCreacion(final Calendar fechaCreacion) {
    this.fechaCreacion = fechaCreacion;
  }

  /**
   * Set the UsuarioCreacion for the ConverSubsTarifaVO object.
   * 
   * @param usuarioCreacion El valor del atributo usuarioCreacion.
   */
  public void setUsuarioCreacion(final String usuarioCreacion) {
    this.usuarioCreacion = usuarioCreacion;
  }

  /**
   * Set the CausaFinVigencia for the ConverSubsTarifaVO object.
   * 
   * @param causaFinVigencia El valor del atributo causaFinVigencia.
   */
  public void setCausaFinVigencia(final String causaFinVigencia) {
    this.causaFinVigencia = causaFinVigencia;
  }

  /**
   * Set the FechaFinVigencia for the ConverSubsTarifaVO object.
   * 
   * @param fechaFinVigencia El valor del atributo fechaFinVigencia.
   */
  public void setFechaFinVigencia(final Calendar fechaFinVigencia) {
    this.fechaFinVigencia = fechaFinVigencia;
  }

  /**
   * Set the FechaInicioVigencia for the ConverSubsTarifaVO object.
   * 
   * @param fechaInicioVigencia El valor del atributo fechaInicioVigencia.
   */
  public void setFechaInicioVigencia(final Calendar fechaInicioVigencia) {
    this.fechaInicioVigencia = fechaInicioVigencia;
  }

  /**
   * Set the Vigencia for the ConverSubsTarifaVO object.
   * 
   * @param vigente El valor del atributo vigente.
   */
  public void setVigente(final Integer vigente) {
    this.vigente = vigente;
  }

  /**
   * Set the TarifaNueva for the ConverSubsTarifaVO object.
   * 
   * @param tarifaNueva El valor del atributo tarifaNueva.
   */
  public void setTarifaNueva(final BigDecimal tarifaNueva) {
    this.tarifaNueva = tarifaNueva;
  }

  /**
   * Set the TarifaBase for the ConverSubsTarifaVO object.
   * 
   * @param tarifaBase El valor del atributo tarifaBase.
   */
  public void setTarifaBase(final BigDecimal tarifaBase) {
    this.tarifaBase = tarifaBase;
  }

  /**
   * Set the IdSoiSubtpCotizante for the ConverSubsTarifaVO object.
   * 
   * @param idSoiSubtpCotizante El valor del atributo idSoiSubtpCotizante.
   */
  public void setIdSoiSubtpCotizante(final Integer idSoiSubtpCotizante) {
    this.idSoiSubtpCotizante = idSoiSubtpCotizante;
  }

  /**
   * Set the IdSoiTpCotizante for the ConverSubsTarifaVO object.
   * 
   * @param idSoiTpCotizante El valor del atributo idSoiTpCotizante.
   */
  public void setIdSoiTpCotizante(final Integer idSoiTpCotizante) {
    this.idSoiTpCotizante = idSoiTpCotizante;
  }

  /**
   * Set the IdSoiSubsistema for the ConverSubsTarifaVO object.
   * 
   * @param idSoiSubsistema El valor del atributo idSoiSubsistema.
   */
  public void setIdSoiSubsistema(final Integer idSoiSubsistema) {
    this.idSoiSubsistema = idSoiSubsistema;
  }

  /**
   * Set the IdSoiConverSubsTarifa for the ConverSubsTarifaVO object.
   * 
   * @param idSoiConverSubsTarifa El valor del atributo idSoiConverSubsTarifa.
   */
  public void setIdSoiConverSubsTarifa(final Long idSoiConverSubsTarifa) {
    this.idSoiConverSubsTarifa = idSoiConverSubsTarifa;
  }

  /**
   * Prints every field, including audit IPs and users. Calendars print through Calendar.toString,
   * which is long, and null fields appear as "null".
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("[ipModificacion=" + this.ipModificacion + "]");
    sb.append("[fechaModificacion=" + this.fechaModificacion + "]");
    sb.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
    sb.append("[ipCreacion=" + this.ipCreacion + "]");
    sb.append("[fechaCreacion=" + this.fechaCreacion + "]");
    sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
    sb.append("[causaFinVigencia=" + this.causaFinVigencia + "]");
    sb.append("[fechaFinVigencia=" + this.fechaFinVigencia + "]");
    sb.append("[fechaInicioVigencia=" + this.fechaInicioVigencia + "]");
    sb.append("[vigente=" + this.vigente + "]");
    sb.append("[tarifaNueva=" + this.tarifaNueva + "]");
    sb.append("[tarifaBase=" + this.tarifaBase + "]");
    sb.append("[idSoiSubtpCotizante=" + this.idSoiSubtpCotizante + "]");
    sb.append("[idSoiTpCotizante=" + this.idSoiTpCotizante + "]");
    sb.append("[idSoiSubsistema=" + this.idSoiSubsistema + "]");
    sb.append("[idSoiConverSubsTarifa=" + this.idSoiConverSubsTarifa + "]");
    return sb.toString();
  }

  /**
   * Builds the copy with the constructor instead of super.clone(), so the declared
   * CloneNotSupportedException is never thrown. The class is final, so no subclass can be lost
   * this way.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    final ConverSubsTarifaVO object = new ConverSubsTarifaVO();
    // Strings, Integers and Longs are immutable, so sharing their references is enough.
    object.ipModificacion = this.ipModificacion;
    // Each Calendar is cloned because it is mutable. Otherwise changing a date on the copy would
    // alter the original.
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
    object.causaFinVigencia = this.causaFinVigencia;
    if (this.fechaFinVigencia != null) {
      object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
    }
    else {
      object.fechaFinVigencia = null;
    }
    if (this.fechaInicioVigencia != null) {
      object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia.clone();
    }
    else {
      object.fechaInicioVigencia = null;
    }
    object.vigente = this.vigente;
    // BigDecimal is immutable, so sharing the reference is enough. Both branches of this null
    // check give the same result as a plain assignment.
    if (this.tarifaNueva != null) {
      object.tarifaNueva = this.tarifaNueva;
    }
    else {
      object.tarifaNueva = null;
    }
    if (this.tarifaBase != null) {
      object.tarifaBase = this.tarifaBase;
    }
    else {
      object.tarifaBase = null;
    }
    object.idSoiSubtpCotizante = this.idSoiSubtpCotizante;
    object.idSoiTpCotizante = this.idSoiTpCotizante;
    object.idSoiSubsistema = this.idSoiSubsistema;
    object.idSoiConverSubsTarifa = this.idSoiConverSubsTarifa;
    return object;
  }

  /**
   * Compares all sixteen fields, including the audit fields and the record identifier. The same
   * tariff conversion with a different modification user or date is therefore unequal.
   */
  @Override
  public boolean equals(final Object obj) {
    // instanceof is false for null, so equals(null) returns false.
    if (!(obj instanceof ConverSubsTarifaVO)) {
      return false;
    }
    final ConverSubsTarifaVO object = (ConverSubsTarifaVO) obj;
    // Objects.equals treats two nulls as equal. BigDecimal equality takes scale into account, so a
    // tariff of 5.0 differs from 5.00. Calendar equality also compares calendar settings, not only
    // the instant.
    if (Objects.equals(object.ipModificacion, this.ipModificacion)
        && Objects.equals(object.fechaModificacion, this.fechaModificacion)
        && Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
        && Objects.equals(object.ipCreacion, this.ipCreacion)
        && Objects.equals(object.fechaCreacion, this.fechaCreacion)
        && Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
        && Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
        && Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
        && Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
        && Objects.equals(object.vigente, this.vigente) && Objects.equals(object.tarifaNueva, this.tarifaNueva)
        && Objects.equals(object.tarifaBase, this.tarifaBase)
        && Objects.equals(object.idSoiSubtpCotizante, this.idSoiSubtpCotizante)
        && Objects.equals(object.idSoiTpCotizante, this.idSoiTpCotizante)
        && Objects.equals(object.idSoiSubsistema, this.idSoiSubsistema)
        && Objects.equals(object.idSoiConverSubsTarifa, this.idSoiConverSubsTarifa)) {
      return true;
    }
    return false;
  }

  /**
   * Uses the same sixteen fields as equals, so equal instances share the same hash code.
   */
  @Override
  public int hashCode() {
    return Objects.hash(this.ipModificacion, this.fechaModificacion, this.usuarioModificacion, this.ipCreacion,
        this.fechaCreacion, this.usuarioCreacion, this.causaFinVigencia, this.fechaFinVigencia,
        this.fechaInicioVigencia, this.vigente, this.tarifaNueva, this.tarifaBase, this.idSoiSubtpCotizante,
        this.idSoiTpCotizante, this.idSoiSubsistema, this.idSoiConverSubsTarifa);
  }

}
