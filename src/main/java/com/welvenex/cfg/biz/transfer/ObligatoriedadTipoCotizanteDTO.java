package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Objeto DTO correspondiente a los valores de la entity
 * ObligatoriedadTipoCotizante.
 * 
 */
public class ObligatoriedadTipoCotizanteDTO extends CommonDTO {

  /**
   * Changing this value breaks deserialization of instances already serialized through CommonDTO.
   */
  private static final long serialVersionUID = 1L;

  private Long idSoiOblgTpCotizante;
  private Integer idSoiTpCotizante;
  private Integer idSoiSubsistema;
  /**
   * Spelled nombreSubistema. The accessors keep that spelling, so property-name bindings must
   * match it.
   */
  private String nombreSubistema;
  private String tpObligatoriedad;
  /**
   * Nullable Integer flag, set independently of the vigencia dates. Nothing here keeps the two
   * consistent.
   */
  private Integer vigente;
  private Calendar fechaInicioVigencia;
  private Calendar fechaFinVigencia;
  /**
   * Free text, with nothing tying it to fechaFinVigencia being set.
   */
  private String causaFinVigencia;
  /**
   * The minimum and maximum day counts are independent nullable values. No check enforces min <=
   * max, so callers must validate the range.
   */
  private Integer minCantDiaCotizado;
  private Integer maxCantDiaCotizado;
  /**
   * The minimum and maximum are BigDecimal and nullable, with no ordering enforced. Compare them
   * with compareTo, not equals, since equals treats 1.0 and 1.00 as different.
   */
  private BigDecimal minIbcCotizadoCantSmmlv;
  private BigDecimal maxIbcCotizadoCantSmmlv;

  /**
   * @return the maxIbcCotizadoCantSmmlv
   */
  public BigDecimal getMaxIbcCotizadoCantSmmlv() {
    return maxIbcCotizadoCantSmmlv;
  }

  /**
   * @param maxIbcCotizadoCantSmmlv
   *          the maxIbcCotizadoCantSmmlv to set
   */
  public void setMaxIbcCotizadoCantSmmlv(BigDecimal maxIbcCotizadoCantSmmlv) {
    // The value is stored as given, including its scale, and no range is checked.
    this.maxIbcCotizadoCantSmmlv = maxIbcCotizadoCantSmmlv;
  }

  /**
   * @return the minIbcCotizadoCantSmmlv
   */
  public BigDecimal getMinIbcCotizadoCantSmmlv() {
    return minIbcCotizadoCantSmmlv;
  }

  /**
   * @param minIbcCotizadoCantSmmlv
   *          the minIbcCotizadoCantSmmlv to set
   */
  public void setMinIbcCotizadoCantSmmlv(BigDecimal minIbcCotizadoCantSmmlv) {
    // The value is stored as given, and no check keeps it at or below the maximum.
    this.minIbcCotizadoCantSmmlv = minIbcCotizadoCantSmmlv;
  }

  /**
   * @return the maxCantDiaCotizado
   */
  public Integer getMaxCantDiaCotizado() {
    return maxCantDiaCotizado;
  }

  /**
   * @param maxCantDiaCotizado
   *          the maxCantDiaCotizado to set
   */
  public void setMaxCantDiaCotizado(Integer maxCantDiaCotizado) {
    // Nullable. Unboxing an unset value throws NullPointerException.
    this.maxCantDiaCotizado = maxCantDiaCotizado;
  }

  /**
   * @return the minCantDiaCotizado
   */
  public Integer getMinCantDiaCotizado() {
    return minCantDiaCotizado;
  }

  /**
   * @param minCantDiaCotizado
   *          the minCantDiaCotizado to set
   */
  public void setMinCantDiaCotizado(Integer minCantDiaCotizado) {
    // Nullable. No check keeps it at or below maxCantDiaCotizado.
    this.minCantDiaCotizado = minCantDiaCotizado;
  }

  /**
   * @return the causaFinVigencia
   */
  public String getCausaFinVigencia() {
    return causaFinVigencia;
  }

  /**
   * @param causaFinVigencia
   *          the causaFinVigencia to set
   */
  public void setCausaFinVigencia(String causaFinVigencia) {
    this.causaFinVigencia = causaFinVigencia;
  }

  /**
   * @return the fechaFinVigencia
   */
  @Override
  public Calendar getFechaFinVigencia() {
    // The Calendar is returned by reference, so caller changes are visible in this DTO.
    return fechaFinVigencia;
  }

  /**
   * @param fechaFinVigencia
   *          the fechaFinVigencia to set
   */
  @Override
  public void setFechaFinVigencia(Calendar fechaFinVigencia) {
    // The Calendar is stored without copying. There is no check that it follows the start date.
    this.fechaFinVigencia = fechaFinVigencia;
  }

  /**
   * @return the fechaInicioVigencia
   */
  @Override
  public Calendar getFechaInicioVigencia() {
    return fechaInicioVigencia;
  }

  /**
   * @param fechaInicioVigencia
   *          the fechaInicioVigencia to set
   */
  @Override
  public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
    // The Calendar is stored without copying, and null is accepted.
    this.fechaInicioVigencia = fechaInicioVigencia;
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

  /**
   * @return the tpObligatoriedad
   */
  public String getTpObligatoriedad() {
    return tpObligatoriedad;
  }

  /**
   * @param tpObligatoriedad
   *          the tpObligatoriedad to set
   */
  public void setTpObligatoriedad(String tpObligatoriedad) {
    this.tpObligatoriedad = tpObligatoriedad;
  }

  /**
   * @return the nombreSubistema
   */
  public String getNombreSubistema() {
    return nombreSubistema;
  }

  /**
   * @param nombreSubistema
   *          the nombreSubistema to set
   */
  public void setNombreSubistema(String nombreSubistema) {
    this.nombreSubistema = nombreSubistema;
  }

  /**
   * @return the idSoiSubsistema
   */
  public Integer getIdSoiSubsistema() {
    return idSoiSubsistema;
  }

  /**
   * @param idSoiSubsistema
   *          the idSoiSubsistema to set
   */
  public void setIdSoiSubsistema(Integer idSoiSubsistema) {
    this.idSoiSubsistema = idSoiSubsistema;
  }

  /**
   * @return the idSoiTpCotizante
   */
  public Integer getIdSoiTpCotizante() {
    return idSoiTpCotizante;
  }

  /**
   * @param idSoiTpCotizante
   *          the idSoiTpCotizante to set
   */
  public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
    this.idSoiTpCotizante = idSoiTpCotizante;
  }

  /**
   * @return the idSoiOblgTpCotizante
   */
  public Long getIdSoiOblgTpCotizante() {
    return idSoiOblgTpCotizante;
  }

  /**
   * @param idSoiOblgTpCotizante
   *          the idSoiOblgTpCotizante to set
   */
  public void setIdSoiOblgTpCotizante(Long idSoiOblgTpCotizante) {
    this.idSoiOblgTpCotizante = idSoiOblgTpCotizante;
  }

}
