package com.welvenex.arc.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Tabla modelo
 */
public final class SolicAlmacenamientoVO
implements Serializable {
  /**
   * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as the
   * field set stays compatible.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Columna ipModificacion
   */
  @Validador (nombre = "ipModificacion", longitud = 20, requerido = false)
  private String ipModificacion;

  /**
   * Columna fechaModificacion
   */
  @Validador (nombre = "fechaModificacion", longitud = 7, requerido = false)
  private Calendar fechaModificacion;

  /**
   * Columna usuarioModificacion
   */
  @Validador (nombre = "usuarioModificacion", longitud = 20, requerido = false)
  private String usuarioModificacion;

  /**
   * Columna ipCreacion
   */
  @Validador (nombre = "ipCreacion", longitud = 20, requerido = true)
  private String ipCreacion;

  /**
   * Columna fechaCreacion
   */
  @Validador (nombre = "fechaCreacion", longitud = 7, requerido = true)
  private Calendar fechaCreacion;

  /**
   * Columna usuarioCreacion
   */
  @Validador (nombre = "usuarioCreacion", longitud = 20, requerido = true)
  private String usuarioCreacion;

  /**
   * Columna estado
   */
  @Validador (nombre = "estado", longitud = 2, requerido = true)
  private Integer estado;

  /**
   * Columna idSoiPlanilla
   */
  @Validador (nombre = "idSoiPlanilla", longitud = 20, requerido = true)
  private Long idSoiPlanilla;

  /**
   * Columna idTmpPlanilla
   */
  @Validador (nombre = "idTmpPlanilla", longitud = 20, requerido = true)
  private Long idTmpPlanilla;

  /**
   * Columna idSoiSolicAlmacenamiento
   */
  private Long idSoiSolicAlmacenamiento;

  /**
   * Obtiene el valor del objeto en formato cadena
   * @return valor del objeto en formato cadena
   */
  public String toString(){
    // Each value is wrapped as [name=value], with nulls printed as null.
    StringBuilder sb = new StringBuilder();
    sb.append("[ipModificacion=" + ipModificacion + "]");
    sb.append("[fechaModificacion=" + fechaModificacion + "]");
    sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
    sb.append("[ipCreacion=" + ipCreacion + "]");
    sb.append("[fechaCreacion=" + fechaCreacion + "]");
    sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
    sb.append("[estado=" + estado + "]");
    // idTmpPlanilla is printed before idSoiPlanilla, the reverse of the declaration order.
    sb.append("[idTmpPlanilla=" + idTmpPlanilla + "]");
    sb.append("[idSoiPlanilla=" + idSoiPlanilla + "]");
    return sb.toString();
  }

  /**
   * Realiza un clon del objeto.
   * @return clon del objeto
   */
  public Object clone() throws CloneNotSupportedException {
    // Builds the copy with the no-argument constructor and sets each field directly, so a field
    // added to the class must also be added here.
    SolicAlmacenamientoVO object = new SolicAlmacenamientoVO();
    object.ipModificacion = this.ipModificacion;
    // Only the two Calendar fields are mutable, so only they are cloned; a null date stays null in
    // the copy.
    if (fechaModificacion != null) {
      object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
    } else {
      object.fechaModificacion = null;
    }
    object.usuarioModificacion = this.usuarioModificacion;
    object.ipCreacion = this.ipCreacion;
    if (fechaCreacion != null) {
      object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
    } else {
      object.fechaCreacion = null;
    }
    object.usuarioCreacion = this.usuarioCreacion;
    object.estado = this.estado;
    object.idTmpPlanilla = this.idTmpPlanilla;
    object.idSoiPlanilla = this.idSoiPlanilla;
    // The id is copied too, so the clone points to the same row as the original.
    object.idSoiSolicAlmacenamiento = this.idSoiSolicAlmacenamiento;
    return object;
  }

  /**
   * Determina si el objeto es igual al objeto pasado como parametro.
   * @param obj Objeto con el cual se va compara
   * @return true si el objeto es igual al objeto pasado como parametro
   * false de lo contrario.
   */
  public boolean equals(Object obj) {
    // Equality covers all ten fields, audit columns and the id included.
    SolicAlmacenamientoVO object = (SolicAlmacenamientoVO)obj;
    if (
      igual(object.ipModificacion, this.ipModificacion) &&
      igual(object.fechaModificacion, this.fechaModificacion) &&
      igual(object.usuarioModificacion, this.usuarioModificacion) &&
      igual(object.ipCreacion, this.ipCreacion) &&
      igual(object.fechaCreacion, this.fechaCreacion) &&
      igual(object.usuarioCreacion, this.usuarioCreacion) &&
      igual(object.estado, this.estado) &&
      igual(object.idSoiPlanilla, this.idSoiPlanilla) &&
      igual(object.idTmpPlanilla, this.idTmpPlanilla) &&
      igual(object.idSoiSolicAlmacenamiento, this.idSoiSolicAlmacenamiento)) {
      return true;
    } else {
      return false;
    }
  }

  private static boolean igual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Calcula el hash a partir de los mismos campos usados en equals.
   * @return hash del objeto
   */
  public int hashCode() {
    return Arrays.hashCode(new Object[] {ipModificacion, fechaModificacion, usuarioModificacion,
      ipCreacion, fechaCreacion, usuarioCreacion, estado, idSoiPlanilla, idTmpPlanilla,
      idSoiSolicAlmacenamiento});
  }

  /**
   * @return the ipModificacion
   */
  public String getIpModificacion() {
    return ipModificacion;
  }

  /**
   * @param ipModificacion the ipModificacion to set
   */
  public void setIpModificacion(String ipModificacion) {
    this.ipModificacion = ipModificacion;
  }

  /**
   * @return the fechaModificacion
   */
  public Calendar getFechaModificacion() {
    // Returns the held Calendar itself, so changes made through it change this object.
    return fechaModificacion;
  }

  /**
   * @param fechaModificacion the fechaModificacion to set
   */
  public void setFechaModificacion(Calendar fechaModificacion) {
    // Stores the given Calendar by reference; later changes by the caller reach this object.
    this.fechaModificacion = fechaModificacion;
  }

  /**
   * @return the usuarioModificacion
   */
  public String getUsuarioModificacion() {
    return usuarioModificacion;
  }

  /**
   * @param usuarioModificacion the usuarioModificacion to set
   */
  public void setUsuarioModificacion(String usuarioModificacion) {
    this.usuarioModificacion = usuarioModificacion;
  }

  /**
   * @return the ipCreacion
   */
  public String getIpCreacion() {
    return ipCreacion;
  }

  /**
   * @param ipCreacion the ipCreacion to set
   */
  public void setIpCreacion(String ipCreacion) {
    this.ipCreacion = ipCreacion;
  }

  /**
   * @return the fechaCreacion
   */
  public Calendar getFechaCreacion() {
    // Returns the held Calendar itself, so changes made through it change this object.
    return fechaCreacion;
  }

  /**
   * @param fechaCreacion the fechaCreacion to set
   */
  public void setFechaCreacion(Calendar fechaCreacion) {
    // Stores the given Calendar by reference; later changes by the caller reach this object.
    this.fechaCreacion = fechaCreacion;
  }

  /**
   * @return the usuarioCreacion
   */
  public String getUsuarioCreacion() {
    return usuarioCreacion;
  }

  /**
   * @param usuarioCreacion the usuarioCreacion to set
   */
  public void setUsuarioCreacion(String usuarioCreacion) {
    this.usuarioCreacion = usuarioCreacion;
  }

  /**
   * @return the estado
   */
  public Integer getEstado() {
    return estado;
  }

  /**
   * @param estado the estado to set
   */
  public void setEstado(Integer estado) {
    this.estado = estado;
  }

  /**
   * @return the idSoiPlanilla
   */
  public Long getIdSoiPlanilla() {
    return idSoiPlanilla;
  }

  /**
   * @param idSoiPlanilla the idSoiPlanilla to set
   */
  public void setIdSoiPlanilla(Long idSoiPlanilla) {
    this.idSoiPlanilla = idSoiPlanilla;
  }

  /**
   * @return the idTmpPlanilla
   */
  public Long getIdTmpPlanilla() {
    return idTmpPlanilla;
  }

  /**
   * @param idTmpPlanilla the idTmpPlanilla to set
   */
  public void setIdTmpPlanilla(Long idTmpPlanilla) {
    this.idTmpPlanilla = idTmpPlanilla;
  }

  /**
   * @return the idSoiSolicAlmacenamiento
   */
  public Long getIdSoiSolicAlmacenamiento() {
    return idSoiSolicAlmacenamiento;
  }

  /**
   * @param idSoiSolicAlmacenamiento the idSoiSolicAlmacenamiento to set
   */
  public void setIdSoiSolicAlmacenamiento(Long idSoiSolicAlmacenamiento) {
    this.idSoiSolicAlmacenamiento = idSoiSolicAlmacenamiento;
  }
}
