package com.welvenex.arc.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Tabla modelo
 */
public final class PlanillaArchivoVO
implements Serializable {
  /**
   * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as the
   * field set stays compatible; change it only when old serialized copies must be rejected.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Columna ipModificacion
   */
  @Validador (nombre = "ipModificacion", longitud = 50, requerido = false)
  private String ipModificacion;

  /**
   * Columna fechaModificacion
   */
  @Validador (nombre = "fechaModificacion", longitud = 7, requerido = false)
  private Calendar fechaModificacion;

  /**
   * Columna usuarioModificacion
   */
  @Validador (nombre = "usuarioModificacion", longitud = 50, requerido = false)
  private String usuarioModificacion;

  /**
   * Columna ipCreacion
   */
  @Validador (nombre = "ipCreacion", longitud = 50, requerido = false)
  private String ipCreacion;

  /**
   * Columna fechaCreacion
   */
  @Validador (nombre = "fechaCreacion", longitud = 7, requerido = false)
  private Calendar fechaCreacion;

  /**
   * Columna usuarioCreacion
   */
  @Validador (nombre = "usuarioCreacion", longitud = 50, requerido = false)
  private String usuarioCreacion;

  /**
   * Columna archivoActual
   */
  @Validador (nombre = "archivoActual", longitud = 500, requerido = false)
  private String archivoActual;

  /**
   * Columna archivoAnterior
   */
  @Validador (nombre = "archivoAnterior", longitud = 500, requerido = false)
  private String archivoAnterior;

  /**
   * Columna idSoiPlanilla
   */
  @Validador (nombre = "idSoiPlanilla", longitud = 20, requerido = false)
  private Long idSoiPlanilla;

  /**
   * Columna idPlanillaArchivo
   */
  private Long idPlanillaArchivo;

  /**
   * Obtiene el valor de la columna ipModificacion
   * @return valor de la columna ipModificacion
   */
  public String getIpModificacion() {
    // Strings are immutable, so returning the held reference cannot change this object.
    return ipModificacion;
  }

  /**
   * Obtiene el valor de la columna fechaModificacion
   * @return valor de la columna fechaModificacion
   */
  public Calendar getFechaModificacion() {
    // Returns the held Calendar itself, not a copy, so a caller that moves this date changes the
    // value stored here.
    return fechaModificacion;
  }

  /**
   * Obtiene el valor de la columna usuarioModificacion
   * @return valor de la columna usuarioModificacion
   */
  public String getUsuarioModificacion() {
    return usuarioModificacion;
  }

  /**
   * Obtiene el valor de la columna ipCreacion
   * @return valor de la columna ipCreacion
   */
  public String getIpCreacion() {
    return ipCreacion;
  }

  /**
   * Obtiene el valor de la columna fechaCreacion
   * @return valor de la columna fechaCreacion
   */
  public Calendar getFechaCreacion() {
    // Returns the held Calendar itself; changes made through it are visible to every holder of
    // this object and of this reference.
    return fechaCreacion;
  }

  /**
   * Obtiene el valor de la columna usuarioCreacion
   * @return valor de la columna usuarioCreacion
   */
  public String getUsuarioCreacion() {
    return usuarioCreacion;
  }

  /**
   * Obtiene el valor de la columna archivoActual
   * @return valor de la columna archivoActual
   */
  public String getArchivoActual() {
    return archivoActual;
  }

  /**
   * Obtiene el valor de la columna archivoAnterior
   * @return valor de la columna archivoAnterior
   */
  public String getArchivoAnterior() {
    return archivoAnterior;
  }

  /**
   * Obtiene el valor de la columna idSoiPlanilla
   * @return valor de la columna idSoiPlanilla
   */
  public Long getIdSoiPlanilla() {
    return idSoiPlanilla;
  }

  /**
   * Obtiene el valor de la columna idPlanillaArchivo
   * @return valor de la columna idPlanillaArchivo
   */
  public Long getIdPlanillaArchivo() {
    // This is the only column without a @Validador annotation; the others all declare one with
    // requerido = false.
    return idPlanillaArchivo;
  }

  /**
   * Establece el valor de la columna ipModificacion
   * @param ipModificacion valor de la columna ipModificacion
   */
  public void setIpModificacion(String ipModificacion) {
    this.ipModificacion = ipModificacion;
  }

  /**
   * Establece el valor de la columna fechaModificacion
   * @param fechaModificacion valor de la columna fechaModificacion
   */
  public void setFechaModificacion(Calendar fechaModificacion) {
    // Stores the given Calendar by reference; later changes by the caller reach this object.
    this.fechaModificacion = fechaModificacion;
  }

  /**
   * Establece el valor de la columna usuarioModificacion
   * @param usuarioModificacion valor de la columna usuarioModificacion
   */
  public void setUsuarioModificacion(String usuarioModificacion) {
    this.usuarioModificacion = usuarioModificacion;
  }

  /**
   * Establece el valor de la columna ipCreacion
   * @param ipCreacion valor de la columna ipCreacion
   */
  public void setIpCreacion(String ipCreacion) {
    this.ipCreacion = ipCreacion;
  }

  /**
   * Establece el valor de la columna fechaCreacion
   * @param fechaCreacion valor de la columna fechaCreacion
   */
  public void setFechaCreacion(Calendar fechaCreacion) {
    // Stores the given Calendar by reference; a caller that keeps reusing one instance shares it
    // with this object.
    this.fechaCreacion = fechaCreacion;
  }

  /**
   * Establece el valor de la columna usuarioCreacion
   * @param usuarioCreacion valor de la columna usuarioCreacion
   */
  public void setUsuarioCreacion(String usuarioCreacion) {
    this.usuarioCreacion = usuarioCreacion;
  }

  /**
   * Establece el valor de la columna archivoActual
   * @param archivoActual valor de la columna archivoActual
   */
  public void setArchivoActual(String archivoActual) {
    this.archivoActual = archivoActual;
  }

  /**
   * Establece el valor de la columna archivoAnterior
   * @param archivoAnterior valor de la columna archivoAnterior
   */
  public void setArchivoAnterior(String archivoAnterior) {
    this.archivoAnterior = archivoAnterior;
  }

  /**
   * Establece el valor de la columna idSoiPlanilla
   * @param idSoiPlanilla valor de la columna idSoiPlanilla
   */
  public void setIdSoiPlanilla(Long idSoiPlanilla) {
    this.idSoiPlanilla = idSoiPlanilla;
  }

  /**
   * Establece el valor de la columna idPlanillaArchivo
   * @param idPlanillaArchivo valor de la columna idPlanillaArchivo
   */
  public void setIdPlanillaArchivo(Long idPlanillaArchivo) {
    this.idPlanillaArchivo = idPlanillaArchivo;
  }

  /**
   * Obtiene el valor del objeto en formato cadena
   * @return valor del objeto en formato cadena
   */
  public String toString(){
    // Every column is printed, nulls included, each wrapped as [name=value]; a Calendar prints in
    // its own long toString form.
    StringBuilder sb = new StringBuilder();
    sb.append("[ipModificacion=" + ipModificacion + "]");
    sb.append("[fechaModificacion=" + fechaModificacion + "]");
    sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
    sb.append("[ipCreacion=" + ipCreacion + "]");
    sb.append("[fechaCreacion=" + fechaCreacion + "]");
    sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
    sb.append("[archivoActual=" + archivoActual + "]");
    sb.append("[archivoAnterior=" + archivoAnterior + "]");
    sb.append("[idSoiPlanilla=" + idSoiPlanilla + "]");
    sb.append("[idPlanillaArchivo=" + idPlanillaArchivo + "]");
    return sb.toString();
  }

  /**
   * Realiza un clon del objeto.
   * @return clon del objeto
   */
  public Object clone() throws CloneNotSupportedException {
    // Builds the copy with the no-argument constructor and sets each field directly, so a field
    // added to the class must also be added here.
    PlanillaArchivoVO object = new PlanillaArchivoVO();
    // Strings and Long values are immutable, so sharing the reference is enough for them.
    object.ipModificacion = this.ipModificacion;
    // Only the two Calendar fields are mutable, so only they are cloned; the copy and the original
    // can then change their dates independently.
    if (fechaModificacion != null) {
      object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
    } else {
      // A null date stays null in the copy.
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
    object.archivoActual = this.archivoActual;
    object.archivoAnterior = this.archivoAnterior;
    object.idSoiPlanilla = this.idSoiPlanilla;
    // The id is copied too, so the clone points to the same row as the original.
    object.idPlanillaArchivo = this.idPlanillaArchivo;
    return object;
  }

  /**
   * Determina si el objeto es igual al objeto pasado como parametro.
   * @param obj Objeto con el cual se va compara
   * @return true si el objeto es igual al objeto pasado como parametro
   * false de lo contrario.
   */
  public boolean equals(Object obj) {
    // Equality covers every column, audit columns and the id included, so two objects match only
    // when all ten values are equal.
    if (!(obj instanceof PlanillaArchivoVO)) {
      return false;
    }
    PlanillaArchivoVO object = (PlanillaArchivoVO)obj;
    // Calendar equality compares both the instant and the calendar settings, so the same moment in
    // two time zones does not match.
    if (
      igual(object.ipModificacion, this.ipModificacion) &&
      igual(object.fechaModificacion, this.fechaModificacion) &&
      igual(object.usuarioModificacion, this.usuarioModificacion) &&
      igual(object.ipCreacion, this.ipCreacion) &&
      igual(object.fechaCreacion, this.fechaCreacion) &&
      igual(object.usuarioCreacion, this.usuarioCreacion) &&
      igual(object.archivoActual, this.archivoActual) &&
      igual(object.archivoAnterior, this.archivoAnterior) &&
      igual(object.idSoiPlanilla, this.idSoiPlanilla) &&
      igual(object.idPlanillaArchivo, this.idPlanillaArchivo)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Obtiene el codigo hash del objeto, coherente con equals.
   * @return codigo hash del objeto
   */
  public int hashCode() {
    return Arrays.hashCode(new Object[] {
      ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion,
      usuarioCreacion, archivoActual, archivoAnterior, idSoiPlanilla, idPlanillaArchivo});
  }

  private static boolean igual(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
