package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.NoticiaTpApteVO;

import java.io.Serializable;

/**
 * DTO asociado a la información de la Noticias TpApte.
 *
 */
public class NoticiaTpApteDTO implements Serializable {

  /** Constante serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /** resumenCorto. */
  private String resumenCorto;

  /** vo. */
  private NoticiaTpApteVO noticiaTpApteVO;
  
  /**
   * Constructor de la clase.
   */
  public NoticiaTpApteDTO() {
    // The constructor creates an empty NoticiaTpApteVO, so getNoticiaTpApteVO never returns null
    // unless null is passed to the setter.
    this.noticiaTpApteVO = new NoticiaTpApteVO();
  }

  /**
   * Obtener el resumen corto.
   * @return resumenCorto
   */
  public String getResumenCorto() {
    return resumenCorto;
  }

  /**
   * Establecer el resumen corto.
   * @param resumenCorto
   */
  public void setResumenCorto(String resumenCorto) {
    this.resumenCorto = resumenCorto;
  }

  /**
   * Devolver noticiaTpApteVO.
   * @return noticiaTpApteVO
   */
  public NoticiaTpApteVO getNoticiaTpApteVO() {
    return noticiaTpApteVO;
  }

  /**
   * Establecer noticiaTpApteVO.
   * @param noticiaTpApteVO
   */
  public void setNoticiaTpApteVO(NoticiaTpApteVO noticiaTpApteVO) {
    // This stores the given reference as is, and null is accepted. Callers share the same instance
    // with this DTO.
    this.noticiaTpApteVO = noticiaTpApteVO;
  }

}
