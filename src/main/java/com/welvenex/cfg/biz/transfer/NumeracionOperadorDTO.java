package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;

/**
 * Definicion de los Dto correspondiente a las operaciones para la entity
 * Numeracion Operador.
 * 
 * 
 */
public class NumeracionOperadorDTO extends CommonDTO {

  /**
   * Instances are serializable through CommonDTO. Changing this value breaks deserialization of
   * instances already serialized.
   */
  private static final long serialVersionUID = 1L;
  private Long idSoiNumeracionOperador;
  private Integer idSoiOperador;
  private Integer codigoNumeracion;
  /**
   * Nullable Integer. Unboxing it for arithmetic or comparison throws NullPointerException when it
   * was never set.
   */
  private Integer umbralAlerta;
  /**
   * Kept as an Integer, not a boolean. It may be null when unset, so callers must not unbox it
   * blindly.
   */
  private Integer esElectronica;
  /**
   * Kept as an Integer, not a boolean, and it may be null. Any check against it must handle the
   * null case before unboxing.
   */
  private Integer vigente;
  private String correoAlerta;
  private String nombreOperador;
  private String codigoOperador;
  private Integer idTpIdentificacion;
  private String numeroIdentificacion;
  /**
   * These override CommonDTO's accessors, so code working through a CommonDTO reference reads and
   * writes these fields.
   */
  private Calendar fechaInicioVigencia;
  /**
   * There is no check that this date falls after fechaInicioVigencia. Ordering is left to callers.
   */
  private Calendar fechaFinVigencia;

  /**
   * @return the idSoiNumeracionOperador
   */
  public Long getIdSoiNumeracionOperador() {
    return idSoiNumeracionOperador;
  }

  /**
   * @param idSoiNumeracionOperador
   *          the idSoiNumeracionOperador to set
   */
  public void setIdSoiNumeracionOperador(Long idSoiNumeracionOperador) {
    this.idSoiNumeracionOperador = idSoiNumeracionOperador;
  }

  /**
   * @return the idSoiOperador
   */
  public Integer getIdSoiOperador() {
    return idSoiOperador;
  }

  /**
   * @param idSoiOperador
   *          the idSoiOperador to set
   */
  public void setIdSoiOperador(Integer idSoiOperador) {
    this.idSoiOperador = idSoiOperador;
  }

  /**
   * @return the codigoNumeracion
   */
  public Integer getCodigoNumeracion() {
    return codigoNumeracion;
  }

  /**
   * @param codigoNumeracion
   *          the codigoNumeracion to set
   */
  public void setCodigoNumeracion(Integer codigoNumeracion) {
    this.codigoNumeracion = codigoNumeracion;
  }

  /**
   * @return the umbralAlerta
   */
  public Integer getUmbralAlerta() {
    return umbralAlerta;
  }

  /**
   * @param umbralAlerta
   *          the umbralAlerta to set
   */
  public void setUmbralAlerta(Integer umbralAlerta) {
    this.umbralAlerta = umbralAlerta;
  }

  /**
   * @return the esElectronica
   */
  public Integer getEsElectronica() {
    return esElectronica;
  }

  /**
   * @param esElectronica
   *          the esElectronica to set
   */
  public void setEsElectronica(Integer esElectronica) {
    this.esElectronica = esElectronica;
  }

  /**
   * @return the correoAlerta
   */
  public String getCorreoAlerta() {
    return correoAlerta;
  }

  /**
   * @param correoAlerta
   *          the correoAlerta to set
   */
  public void setCorreoAlerta(String correoAlerta) {
    this.correoAlerta = correoAlerta;
  }

  /**
   * @return the nombreOperador
   */
  public String getNombreOperador() {
    return nombreOperador;
  }

  /**
   * @param nombreOperador
   *          the nombreOperador to set
   */
  public void setNombreOperador(String nombreOperador) {
    this.nombreOperador = nombreOperador;
  }

  /**
   * @return the codigoOperador
   */
  public String getCodigoOperador() {
    return codigoOperador;
  }

  /**
   * @param codigoOperador
   *          the codigoOperador to set
   */
  public void setCodigoOperador(String codigoOperador) {
    this.codigoOperador = codigoOperador;
  }

  /**
   * @return the numeroIdentificacion
   */
  public String getNumeroIdentificacion() {
    return numeroIdentificacion;
  }

  /**
   * @param numeroIdentificacion
   *          the numeroIdentificacion to set
   */
  public void setNumeroIdentificacion(String numeroIdentificacion) {
    this.numeroIdentificacion = numeroIdentificacion;
  }

  /**
   * @return the fechaInicioVigencia
   */
  @Override
  public Calendar getFechaInicioVigencia() {
    // The Calendar is returned by reference, so changes made by the caller are visible in this
    // DTO.
    return fechaInicioVigencia;
  }

  /**
   * @param fechaInicioVigencia
   *          the fechaInicioVigencia to set
   */
  @Override
  public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
    // The Calendar is stored by reference, not copied. Later changes to the argument affect this
    // DTO.
    this.fechaInicioVigencia = fechaInicioVigencia;
  }

  /**
   * @return the fechaFinVigencia
   */
  @Override
  public Calendar getFechaFinVigencia() {
    return fechaFinVigencia;
  }

  /**
   * @param fechaFinVigencia
   *          the fechaFinVigencia to set
   */
  @Override
  public void setFechaFinVigencia(Calendar fechaFinVigencia) {
    // The Calendar is stored by reference, and null is accepted. No ordering against the start
    // date is enforced here.
    this.fechaFinVigencia = fechaFinVigencia;
  }

  /**
   * @return the vigente
   */
  public Integer getVigente() {
    return vigente;
  }

  /**
   * @param vigente
   *          the vigente to set
   */
  public void setVigente(Integer vigente) {
    this.vigente = vigente;
  }

  public Integer getIdTpIdentificacion() {
    return idTpIdentificacion;
  }

  /**
   * Nullable. The value is stored with no validation against any catalogue.
   */
  public void setIdTpIdentificacion(Integer idTpIdentificacion) {
    this.idTpIdentificacion = idTpIdentificacion;
  }

}
