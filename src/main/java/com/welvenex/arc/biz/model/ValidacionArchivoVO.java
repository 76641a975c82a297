package com.welvenex.arc.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Tabla modelo
 */
public final class ValidacionArchivoVO
implements Serializable {
  /**
   * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as the
   * field set stays compatible.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Columna supera5smmlv
   */
  @Validador (nombre = "supera5smmlv", longitud = 1, requerido = false)
  private Integer supera5smmlv;

  /**
   * Columna rutaArchivoValidacion
   */
  @Validador (nombre = "rutaArchivoValidacion", longitud = 500, requerido = false)
  private String rutaArchivoValidacion;

  /**
   * Columna rutaArchivoErroresAf
   */
  @Validador (nombre = "rutaArchivoErroresAf", longitud = 500, requerido = false)
  private String rutaArchivoErroresAf;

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
   * Columna trazaErrorGuardar
   */
  @Validador (nombre = "trazaErrorGuardar", longitud = 500, requerido = false)
  private String trazaErrorGuardar;

  /**
   * Columna codigoErrorGuardar
   */
  @Validador (nombre = "codigoErrorGuardar", longitud = 10, requerido = false)
  private Long codigoErrorGuardar;

  /**
   * Columna trazaErrorValidacion
   */
  @Validador (nombre = "trazaErrorValidacion", longitud = 500, requerido = false)
  private String trazaErrorValidacion;

  /**
   * Columna codigoErrorValidacion
   */
  @Validador (nombre = "codigoErrorValidacion", longitud = 10, requerido = false)
  private Long codigoErrorValidacion;

  /**
   * Columna rutaArchivoErrores
   */
  @Validador (nombre = "rutaArchivoErrores", longitud = 500, requerido = false)
  private String rutaArchivoErrores;

  /**
   * Columna porcentajeAvanceGuardado
   */
  @Validador (nombre = "porcentajeAvanceGuardado", longitud = 3, requerido = false)
  private Integer porcentajeAvanceGuardado;

  /**
   * Columna rutaArchivoPlanilla
   */
  @Validador (nombre = "rutaArchivoPlanilla", longitud = 500, requerido = false)
  private String rutaArchivoPlanilla;

  /**
   * Columna cotizantesIngresados
   */
  @Validador (nombre = "cotizantesIngresados", longitud = 10, requerido = false)
  private Long cotizantesIngresados;

  /**
   * Columna porcentajeAvanceValidacion
   */
  @Validador (nombre = "porcentajeAvanceValidacion", longitud = 3, requerido = false)
  private Integer porcentajeAvanceValidacion;

  /**
   * Columna estado
   */
  @Validador (nombre = "estado", longitud = 2, requerido = false)
  private Integer estado;

  /**
   * Columna idPlanilla
   */
  @Validador (nombre = "idPlanilla", longitud = 20, requerido = false)
  private Long idPlanilla;

  /**
   * Columna idTmpValidacionArchivo
   */
  private Long idTmpValidacionArchivo;

  /**
   * Obtiene el valor de la columna supera5smmlv
   * @return valor de la columna supera5smmlv
   */
  public Integer getSupera5smmlv() {
    // Declared as an Integer column of length 1 rather than a Boolean, so callers read and write
    // it as a number.
    return supera5smmlv;
  }

  /**
   * Obtiene el valor de la columna rutaArchivoValidacion
   * @return valor de la columna rutaArchivoValidacion
   */
  public String getRutaArchivoValidacion() {
    return rutaArchivoValidacion;
  }

  /**
   * Obtiene el valor de la columna rutaArchivoErroresAf
   * @return valor de la columna rutaArchivoErroresAf
   */
  public String getRutaArchivoErroresAf() {
    return rutaArchivoErroresAf;
  }

  /**
   * Obtiene el valor de la columna ipModificacion
   * @return valor de la columna ipModificacion
   */
  public String getIpModificacion() {
    return ipModificacion;
  }

  /**
   * Obtiene el valor de la columna fechaModificacion
   * @return valor de la columna fechaModificacion
   */
  public Calendar getFechaModificacion() {
    // Returns the held Calendar itself, so changes made through it change this object.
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
    // Returns the held Calendar itself, so changes made through it change this object.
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
   * Obtiene el valor de la columna trazaErrorGuardar
   * @return valor de la columna trazaErrorGuardar
   */
  public String getTrazaErrorGuardar() {
    return trazaErrorGuardar;
  }

  /**
   * Obtiene el valor de la columna codigoErrorGuardar
   * @return valor de la columna codigoErrorGuardar
   */
  public Long getCodigoErrorGuardar() {
    return codigoErrorGuardar;
  }

  /**
   * Obtiene el valor de la columna trazaErrorValidacion
   * @return valor de la columna trazaErrorValidacion
   */
  public String getTrazaErrorValidacion() {
    return trazaErrorValidacion;
  }

  /**
   * Obtiene el valor de la columna codigoErrorValidacion
   * @return valor de la columna codigoErrorValidacion
   */
  public Long getCodigoErrorValidacion() {
    return codigoErrorValidacion;
  }

  /**
   * Obtiene el valor de la columna rutaArchivoErrores
   * @return valor de la columna rutaArchivoErrores
   */
  public String getRutaArchivoErrores() {
    return rutaArchivoErrores;
  }

  /**
   * Obtiene el valor de la columna porcentajeAvanceGuardado
   * @return valor de la columna porcentajeAvanceGuardado
   */
  public Integer getPorcentajeAvanceGuardado() {
    // Declared with length 3, enough digits to hold a value up to 100.
    return porcentajeAvanceGuardado;
  }

  /**
   * Obtiene el valor de la columna rutaArchivoPlanilla
   * @return valor de la columna rutaArchivoPlanilla
   */
  public String getRutaArchivoPlanilla() {
    return rutaArchivoPlanilla;
  }

  /**
   * Obtiene el valor de la columna cotizantesIngresados
   * @return valor de la columna cotizantesIngresados
   */
  public Long getCotizantesIngresados() {
    return cotizantesIngresados;
  }

  /**
   * Obtiene el valor de la columna porcentajeAvanceValidacion
   * @return valor de la columna porcentajeAvanceValidacion
   */
  public Integer getPorcentajeAvanceValidacion() {
    // Declared with length 3, like porcentajeAvanceGuardado.
    return porcentajeAvanceValidacion;
  }

  /**
   * Obtiene el valor de la columna estado
   * @return valor de la columna estado
   */
  public Integer getEstado() {
    return estado;
  }

  /**
   * Obtiene el valor de la columna idPlanilla
   * @return valor de la columna idPlanilla
   */
  public Long getIdPlanilla() {
    return idPlanilla;
  }

  /**
   * Obtiene el valor de la columna idTmpValidacionArchivo
   * @return valor de la columna idTmpValidacionArchivo
   */
  public Long getIdTmpValidacionArchivo() {
    // This is the only column without a @Validador annotation; every other column is declared
    // optional.
    return idTmpValidacionArchivo;
  }

  /**
   * Establece el valor de la columna supera5smmlv
   * @param supera5smmlv valor de la columna supera5smmlv
   */
  public void setSupera5smmlv(Integer supera5smmlv) {
    this.supera5smmlv = supera5smmlv;
  }

  /**
   * Establece el valor de la columna rutaArchivoValidacion
   * @param rutaArchivoValidacion valor de la columna rutaArchivoValidacion
   */
  public void setRutaArchivoValidacion(String rutaArchivoValidacion) {
    this.rutaArchivoValidacion = rutaArchivoValidacion;
  }

  /**
   * Establece el valor de la columna rutaArchivoErroresAf
   * @param rutaArchivoErroresAf valor de la columna rutaArchivoErroresAf
   */
  public void setRutaArchivoErroresAf(String rutaArchivoErroresAf) {
    this.rutaArchivoErroresAf = rutaArchivoErroresAf;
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
    // Stores the given Calendar by reference; later changes by the caller reach this object.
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
   * Establece el valor de la columna trazaErrorGuardar
   * @param trazaErrorGuardar valor de la columna trazaErrorGuardar
   */
  public void setTrazaErrorGuardar(String trazaErrorGuardar) {
    this.trazaErrorGuardar = trazaErrorGuardar;
  }

  /**
   * Establece el valor de la columna codigoErrorGuardar
   * @param codigoErrorGuardar valor de la columna codigoErrorGuardar
   */
  public void setCodigoErrorGuardar(Long codigoErrorGuardar) {
    this.codigoErrorGuardar = codigoErrorGuardar;
  }

  /**
   * Establece el valor de la columna trazaErrorValidacion
   * @param trazaErrorValidacion valor de la columna trazaErrorValidacion
   */
  public void setTrazaErrorValidacion(String trazaErrorValidacion) {
    this.trazaErrorValidacion = trazaErrorValidacion;
  }

  /**
   * Establece el valor de la columna codigoErrorValidacion
   * @param codigoErrorValidacion valor de la columna codigoErrorValidacion
   */
  public void setCodigoErrorValidacion(Long codigoErrorValidacion) {
    this.codigoErrorValidacion = codigoErrorValidacion;
  }

  /**
   * Establece el valor de la columna rutaArchivoErrores
   * @param rutaArchivoErrores valor de la columna rutaArchivoErrores
   */
  public void setRutaArchivoErrores(String rutaArchivoErrores) {
    this.rutaArchivoErrores = rutaArchivoErrores;
  }

  /**
   * Establece el valor de la columna porcentajeAvanceGuardado
   * @param porcentajeAvanceGuardado valor de la columna porcentajeAvanceGuardado
   */
  public void setPorcentajeAvanceGuardado(Integer porcentajeAvanceGuardado) {
    // The value is stored as given; nothing here limits it to a range.
    this.porcentajeAvanceGuardado = porcentajeAvanceGuardado;
  }

  /**
   * Establece el valor de la columna rutaArchivoPlanilla
   * @param rutaArchivoPlanilla valor de la columna rutaArchivoPlanilla
   */
  public void setRutaArchivoPlanilla(String rutaArchivoPlanilla) {
    this.rutaArchivoPlanilla = rutaArchivoPlanilla;
  }

  /**
   * Establece el valor de la columna cotizantesIngresados
   * @param cotizantesIngresados valor de la columna cotizantesIngresados
   */
  public void setCotizantesIngresados(Long cotizantesIngresados) {
    this.cotizantesIngresados = cotizantesIngresados;
  }

  /**
   * Establece el valor de la columna porcentajeAvanceValidacion
   * @param porcentajeAvanceValidacion valor de la columna porcentajeAvanceValidacion
   */
  public void setPorcentajeAvanceValidacion(Integer porcentajeAvanceValidacion) {
    // The value is stored as given; nothing here limits it to a range.
    this.porcentajeAvanceValidacion = porcentajeAvanceValidacion;
  }

  /**
   * Establece el valor de la columna estado
   * @param estado valor de la columna estado
   */
  public void setEstado(Integer estado) {
    this.estado = estado;
  }

  /**
   * Establece el valor de la columna idPlanilla
   * @param idPlanilla valor de la columna idPlanilla
   */
  public void setIdPlanilla(Long idPlanilla) {
    this.idPlanilla = idPlanilla;
  }

  /**
   * Establece el valor de la columna idTmpValidacionArchivo
   * @param idTmpValidacionArchivo valor de la columna idTmpValidacionArchivo
   */
  public void setIdTmpValidacionArchivo(Long idTmpValidacionArchivo) {
    this.idTmpValidacionArchivo = idTmpValidacionArchivo;
  }

  /**
   * Obtiene el valor del objeto en formato cadena
   * @return valor del objeto en formato cadena
   */
  public String toString(){
    // All twenty-one columns are printed in declaration order as [name=value], with nulls printed
    // as null; error traces of up to 500 characters can make the output long.
    StringBuilder sb = new StringBuilder();
    sb.append("[supera5smmlv=" + supera5smmlv + "]");
    sb.append("[rutaArchivoValidacion=" + rutaArchivoValidacion + "]");
    sb.append("[rutaArchivoErroresAf=" + rutaArchivoErroresAf + "]");
    sb.append("[ipModificacion=" + ipModificacion + "]");
    sb.append("[fechaModificacion=" + fechaModificacion + "]");
    sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
    sb.append("[ipCreacion=" + ipCreacion + "]");
    sb.append("[fechaCreacion=" + fechaCreacion + "]");
    sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
    sb.append("[trazaErrorGuardar=" + trazaErrorGuardar + "]");
    sb.append("[codigoErrorGuardar=" + codigoErrorGuardar + "]");
    sb.append("[trazaErrorValidacion=" + trazaErrorValidacion + "]");
    sb.append("[codigoErrorValidacion=" + codigoErrorValidacion + "]");
    sb.append("[rutaArchivoErrores=" + rutaArchivoErrores + "]");
    sb.append("[porcentajeAvanceGuardado=" + porcentajeAvanceGuardado + "]");
    sb.append("[rutaArchivoPlanilla=" + rutaArchivoPlanilla + "]");
    sb.append("[cotizantesIngresados=" + cotizantesIngresados + "]");
    sb.append("[porcentajeAvanceValidacion=" + porcentajeAvanceValidacion + "]");
    sb.append("[estado=" + estado + "]");
    sb.append("[idPlanilla=" + idPlanilla + "]");
    sb.append("[idTmpValidacionArchivo=" + idTmpValidacionArchivo + "]");
    return sb.toString();
  }

  /**
   * Realiza un clon del objeto.
   * @return clon del objeto
   */
  public Object clone() throws CloneNotSupportedException {
    // Builds the copy with the no-argument constructor and sets each field directly, so a field
    // added to the class must also be added here.
    ValidacionArchivoVO object = new ValidacionArchivoVO();
    // Integer, Long and String values are immutable, so copying the reference is enough for them.
    object.supera5smmlv = this.supera5smmlv;
    object.rutaArchivoValidacion = this.rutaArchivoValidacion;
    object.rutaArchivoErroresAf = this.rutaArchivoErroresAf;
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
    object.trazaErrorGuardar = this.trazaErrorGuardar;
    object.codigoErrorGuardar = this.codigoErrorGuardar;
    object.trazaErrorValidacion = this.trazaErrorValidacion;
    object.codigoErrorValidacion = this.codigoErrorValidacion;
    object.rutaArchivoErrores = this.rutaArchivoErrores;
    object.porcentajeAvanceGuardado = this.porcentajeAvanceGuardado;
    object.rutaArchivoPlanilla = this.rutaArchivoPlanilla;
    object.cotizantesIngresados = this.cotizantesIngresados;
    object.porcentajeAvanceValidacion = this.porcentajeAvanceValidacion;
    object.estado = this.estado;
    object.idPlanilla = this.idPlanilla;
    // The id is copied too, so the clone points to the same row as the original.
    object.idTmpValidacionArchivo = this.idTmpValidacionArchivo;
    return object;
  }

  /**
   * Determina si el objeto es igual al objeto pasado como parametro.
   * @param obj Objeto con el cual se va compara
   * @return true si el objeto es igual al objeto pasado como parametro
   * false de lo contrario.
   */
  public boolean equals(Object obj) {
    // Equality covers all twenty-one columns, including progress percentages, error traces and the
    // id, so two objects match only when every value is equal.
    ValidacionArchivoVO object = (ValidacionArchivoVO)obj;
    // Calendar equality compares both the instant and the calendar settings, so the same moment in
    // two time zones does not match.
    if (
      iguales(object.supera5smmlv, this.supera5smmlv) &&
      iguales(object.rutaArchivoValidacion, this.rutaArchivoValidacion) &&
      iguales(object.rutaArchivoErroresAf, this.rutaArchivoErroresAf) &&
      iguales(object.ipModificacion, this.ipModificacion) &&
      iguales(object.fechaModificacion, this.fechaModificacion) &&
      iguales(object.usuarioModificacion, this.usuarioModificacion) &&
      iguales(object.ipCreacion, this.ipCreacion) &&
      iguales(object.fechaCreacion, this.fechaCreacion) &&
      iguales(object.usuarioCreacion, this.usuarioCreacion) &&
      iguales(object.trazaErrorGuardar, this.trazaErrorGuardar) &&
      iguales(object.codigoErrorGuardar, this.codigoErrorGuardar) &&
      iguales(object.trazaErrorValidacion, this.trazaErrorValidacion) &&
      iguales(object.codigoErrorValidacion, this.codigoErrorValidacion) &&
      iguales(object.rutaArchivoErrores, this.rutaArchivoErrores) &&
      iguales(object.porcentajeAvanceGuardado, this.porcentajeAvanceGuardado) &&
      iguales(object.rutaArchivoPlanilla, this.rutaArchivoPlanilla) &&
      iguales(object.cotizantesIngresados, this.cotizantesIngresados) &&
      iguales(object.porcentajeAvanceValidacion, this.porcentajeAvanceValidacion) &&
      iguales(object.estado, this.estado) &&
      iguales(object.idPlanilla, this.idPlanilla) &&
      iguales(object.idTmpValidacionArchivo, this.idTmpValidacionArchivo)) {
      return true;
    } else {
      return false;
    }
  }

  private static boolean iguales(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}
