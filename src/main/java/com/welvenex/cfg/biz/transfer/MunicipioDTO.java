package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.AdmCoberturaVO;

import java.io.Serializable;
import java.util.Objects;

/**
 * DTO asociado a la información de los Municipios.
 *
 */
public class MunicipioDTO implements Serializable {

  /**
   * Changing this value makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  private Long idMunicipio;
  private Integer idDepartamento;
  private String nombreMostrarMunicipio;
  private String nombreMostrarDepartamento;
  /**
   * A UI-side selection flag. It does not take part in equals.
   */
  private boolean seleccionado;
  /**
   * Held by reference and not compared in equals. It may be null if never set.
   */
  private AdmCoberturaVO admCoberturaVO;

  /**
   *
   * @return idMunicipio
   */
  public Long getIdMunicipio() {
    return idMunicipio;
  }

  /**
   *
   * @param idMunicipio
   */
  public void setIdMunicipio(Long idMunicipio) {
    this.idMunicipio = idMunicipio;
  }

  /**
   *
   * @return idDepartamento
   */
  public Integer getIdDepartamento() {
    return idDepartamento;
  }

  /**
   *
   * @param idDepartamento
   */
  public void setIdDepartamento(Integer idDepartamento) {
    this.idDepartamento = idDepartamento;
  }

  /**
   *
   * @return nombreMostrarMunicipio
   */
  public String getNombreMostrarMunicipio() {
    return nombreMostrarMunicipio;
  }

  /**
   *
   * @param nombreMostrarMunicipio
   */
  public void setNombreMostrarMunicipio(String nombreMostrarMunicipio) {
    this.nombreMostrarMunicipio = nombreMostrarMunicipio;
  }

  /**
   *
   * @return nombreMostrarDepartamento
   */
  public String getNombreMostrarDepartamento() {
    return nombreMostrarDepartamento;
  }

  /**
   *
   * @param nombreMostrarDepartamento
   */
  public void setNombreMostrarDepartamento(String nombreMostrarDepartamento) {
    this.nombreMostrarDepartamento = nombreMostrarDepartamento;
  }

  /**
   * Devuelve seleccionado
   * @return seleccionado
   */
  public boolean isSeleccionado() {
    return seleccionado;
  }

  /**
   * Actualiza seleccionado
   * @param seleccionado
   */
  public void setSeleccionado(boolean seleccionado) {
    this.seleccionado = seleccionado;
  }

  /**
   *
   * @param obj
   * @return valor lógico si el objeto enviado coincide con el actual
   */
  @Override
  public boolean equals(Object obj) {
    // A null argument fails the instanceof check, so equals(null) returns false rather than
    // throwing.
    if (!(obj instanceof MunicipioDTO)) {
      return false;
    }
    MunicipioDTO object = (MunicipioDTO) obj;

    // Equality uses only the two ids and the two display names. The seleccionado flag and
    // admCoberturaVO are ignored, so two entries differing only in selection compare equal. All
    // four fields must be non-null on the argument, or this throws NullPointerException.
    return object.idMunicipio.equals(this.idMunicipio)
        && object.idDepartamento.equals(this.idDepartamento)
        && object.nombreMostrarMunicipio.equals(this.nombreMostrarMunicipio)
        && object.nombreMostrarDepartamento.equals(this.nombreMostrarDepartamento);
  }

  /**
   *
   * @return código hash calculado con los mismos campos usados en equals
   */
  @Override
  public int hashCode() {
    return Objects.hash(idMunicipio, idDepartamento, nombreMostrarMunicipio,
        nombreMostrarDepartamento);
  }

  /**
   * Devuelve AdmCoberturaVO que contiene los atributos del municipio.
   * @return AdmCoberturaVO
   */
  public AdmCoberturaVO getAdmCoberturaVO() {
    return admCoberturaVO;
  }

  /**
   * Establece admCoberturaVO.
   * @param admCoberturaVO
   */
  public void setAdmCoberturaVO(AdmCoberturaVO admCoberturaVO) {
    this.admCoberturaVO = admCoberturaVO;
  }

}
