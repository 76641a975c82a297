package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;

/**
 * Objeto DTO correspondiente a los valores de la entity
 * ObligatoriedadSubTipoCotizante.
 * 
 * 
 */
public class ObligatoriedadSubTipoCotizanteDTO extends CommonDTO {

  /**
   * Changing this value breaks deserialization of instances already serialized through CommonDTO.
   */
  private static final long serialVersionUID = 1L;

  private Long idSoiOblgSubTpCotizante;

  private Integer idSoiSubTipoCotizante;

  private Integer idSoiSubsistema;

  /**
   * The field name is spelled nombreSubistema. The getter and setter follow that spelling, so any
   * property-name binding must use it too.
   */
  private String nombreSubistema;

  private String tpObligatoriedad;

  /**
   * Nullable Integer flag. It is not derived from the vigencia dates, so the two can disagree
   * unless callers keep them in step.
   */
  private Integer vigente;
  
  private Calendar fechaInicioVigencia;

  /**
   * Overrides CommonDTO's accessor pair, so the base-type view reads this field.
   */
  private Calendar fechaFinVigencia;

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
    // The Calendar is stored without copying. There is no check that it follows
    // fechaInicioVigencia.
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
   * @return the idSoiOblgSubTpCotizante
   */
  public Long getIdSoiOblgSubTpCotizante() {
    return idSoiOblgSubTpCotizante;
  }

  /**
   * @param idSoiOblgSubTpCotizante
   *          the idSoiOblgSubTpCotizante to set
   */
  public void setIdSoiOblgSubTpCotizante(Long idSoiOblgSubTpCotizante) {
    this.idSoiOblgSubTpCotizante = idSoiOblgSubTpCotizante;
  }

  /**
   * @return the idSoiSubTipoCotizante
   */
  public Integer getIdSoiSubTipoCotizante() {
    return idSoiSubTipoCotizante;
  }

  /**
   * @param idSoiSubTipoCotizante
   *          the idSoiSubTipoCotizante to set
   */
  public void setIdSoiSubTipoCotizante(Integer idSoiSubTipoCotizante) {
    this.idSoiSubTipoCotizante = idSoiSubTipoCotizante;
  }

}
