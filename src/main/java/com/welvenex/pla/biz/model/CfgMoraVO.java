package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

/*
 * Nombre: CfgMoraVO
 * Descripción: Vista Objeto con la configuración de las tasas de interés de mora
 */
public final class CfgMoraVO implements Serializable {

  /**
   * Fixed serial version. Changing it makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Tasa diaria, porcentaje con el que se cobran los intereses de mora por dia
   */
  @Validador(nombre = "tasaDiaria", longitud = 20, requerido = false)
  private BigDecimal tasaDiaria;
  /**
   * Tasa mensual, porcentaje con el que se cobran los intereses de mora por mes
   */
  @Validador(nombre = "tasaMensual", longitud = 20, requerido = false)
  private BigDecimal tasaMensual;
  /**
   * Tasa anual, porcentaje con el que se cobran los intereses de mora por año
   */
  @Validador(nombre = "tasaAnual", longitud = 20, requerido = false)
  private BigDecimal tasaAnual;
  /**
   * Fecha fin, fecha hasta la cual se establece que rige una tasa de interes de mora
   */
  @Validador(nombre = "fechaFin", longitud = 7, requerido = false)
  private Calendar fechaFin;
  /**
   * Fecha inicio, fecha desde la cual se establece que rige una tasa de interes de mora
   */
  @Validador(nombre = "fechaInicio", longitud = 7, requerido = true)
  private Calendar fechaInicio;
  /**
   * Identificador del registro
   */
  private Long idSoiCfgMora;

  /**
   * Obtiene el valor de la fecha de inicio como Integer
   * 
   * @return el valor de fecha de inicio en forma numerica
   */
  public Integer getFechaInicioInt() {

    // An unset date yields null instead of a number. Callers must handle null before unboxing.
    if (this.fechaInicio == null) {
      return null;
    }

    // A new formatter is created on each call because SimpleDateFormat is not thread-safe. It uses
    // the JVM default time zone, not the Calendar's own zone, so near midnight the day can differ
    // from the Calendar's fields.
    final SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
    final Date fecha = new Date();
    // Only the instant in milliseconds is carried over from the Calendar; its time zone and locale
    // settings are dropped.
    fecha.setTime(this.fechaInicio.getTimeInMillis());
    return Integer.valueOf(fmt.format(fecha));

  }

  /**
   * Obtiene el valor de la fecha final como Integer
   * 
   * @return el valor de fecha final en forma numerica
   */
  public Integer getFechaFinInt() {

    // Same rule as the start date: an unset end date yields null.
    if (this.fechaFin == null) {
      return null;
    }

    // Same yyyyMMdd conversion and default-zone behavior as getFechaInicioInt.
    final SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
    final Date fecha = new Date();
    fecha.setTime(this.fechaFin.getTimeInMillis());
    return Integer.valueOf(fmt.format(fecha));

  }

  /**
   * Obtiene la tasa de cobro de mora por día
   * 
   * @return tasaDiaria, valor de interes por día de mora
   */
  public BigDecimal getTasaDiaria() {
    return this.tasaDiaria;
  }

  /**
   * Obtiene el valor del cobro de la mora por mes
   * 
   * @return tasaMensual, dato que almacena el valor mensual del cobro
   */
  public BigDecimal getTasaMensual() {
    return this.tasaMensual;
  }

  /**
   * Obtiene el tasa de cobro anual
   * 
   * @return tasa de cobro anual, valor en forma de porcentaje
   */
  public BigDecimal getTasaAnual() {
    return this.tasaAnual;
  }

  /**
   * Obtiene la fecha final de la tasa de interes de mora
   * 
   * @return fechaFin, fecha hasta la cual se cobra la tasa de intereses por mora
   */
  public Calendar getFechaFin() {
    return this.fechaFin;
  }

  /**
   * Obtiene la fecha inicial de la tasa de interes de mora
   * 
   * @return fechaInicio, fecha desde cuando se cobra la tasa de intereses por mora
   */
  public Calendar getFechaInicio() {
    return this.fechaInicio;
  }

  /**
   * Obtiene el identificador de la configuracion de mora
   * 
   * @return idSoiCfgMora, dato que identifica el registro
   */
  public Long getIdSoiCfgMora() {
    return this.idSoiCfgMora;
  }

  /**
   * Inserta la tasa diaria del cobro de la mora
   * 
   * @param tasaDiaria dato con el valor de la tasa diaria
   */
  public void setTasaDiaria(final BigDecimal tasaDiaria) {
    this.tasaDiaria = tasaDiaria;
  }

  /**
   * Inserta La tasa mensual en un objeto CfgMoraVO
   * 
   * @param tasaMensual dato con el valor calculado por mes
   */
  public void setTasaMensual(final BigDecimal tasaMensual) {
    this.tasaMensual = tasaMensual;
  }

  /**
   * Inserta la tasa anual establecida para el cobro por tasa de mora calculado por anualidad
   * 
   * @param tasaAnual dato que se incluira en el objeto como el valor de la tasa anual
   */
  public void setTasaAnual(final BigDecimal tasaAnual) {
    this.tasaAnual = tasaAnual;
  }

  /**
   * Inserta el valor de la fecha final del cobro de la mora
   * 
   * @param fechaFin dato que sera ingresado al objeto CfgMoraVO como fechaFin
   */
  public void setFechaFin(final Calendar fechaFin) {
    this.fechaFin = fechaFin;
  }

  /**
   * Inserta el valor de la fecha inicial del cobro de la mora en un objeto CfgMoraVO
   * 
   * @param fechaInicio valor de la fecha de inicio del cobro de la mora
   */
  public void setFechaInicio(final Calendar fechaInicio) {
    this.fechaInicio = fechaInicio;
  }

  /**
   * Inserta el valor del identificador de configuracion de cobro de interes de mora
   * 
   * @param idSoiCfgMora valor que se insertara como el id del registro
   */
  public void setIdSoiCfgMora(final Long idSoiCfgMora) {
    this.idSoiCfgMora = idSoiCfgMora;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("[tasaDiaria=" + this.tasaDiaria + "]");
    sb.append("[tasaMensual=" + this.tasaMensual + "]");
    sb.append("[tasaAnual=" + this.tasaAnual + "]");
    sb.append("[fechaFin=" + this.fechaFin + "]");
    sb.append("[fechaInicio=" + this.fechaInicio + "]");
    sb.append("[idSoiCfgMora=" + this.idSoiCfgMora + "]");
    return sb.toString();
  }

  /**
   * Builds the copy with the constructor instead of super.clone(). Unlike the other value objects,
   * it declares no checked exception.
   */
  @Override
  public Object clone() {
    final CfgMoraVO object = new CfgMoraVO();
    // BigDecimal is immutable, so sharing the reference is enough. Both branches of this null
    // check give the same result as a plain assignment.
    if (this.tasaDiaria != null) {
      object.tasaDiaria = this.tasaDiaria;
    }
    else {
      object.tasaDiaria = null;
    }
    if (this.tasaMensual != null) {
      object.tasaMensual = this.tasaMensual;
    }
    else {
      object.tasaMensual = null;
    }
    if (this.tasaAnual != null) {
      object.tasaAnual = this.tasaAnual;
    }
    else {
      object.tasaAnual = null;
    }
    // Calendar is mutable, so it is cloned. Otherwise changing the copy's date would also change
    // the original's.
    if (this.fechaFin != null) {
      object.fechaFin = (Calendar) this.fechaFin.clone();
    }
    else {
      object.fechaFin = null;
    }
    if (this.fechaInicio != null) {
      object.fechaInicio = (Calendar) this.fechaInicio.clone();
    }
    else {
      object.fechaInicio = null;
    }
    object.idSoiCfgMora = this.idSoiCfgMora;
    return object;
  }

  /**
   * Compares every field, including idSoiCfgMora. Calendar.equals also compares the calendar's
   * settings, not only the instant.
   */
  @Override
  public boolean equals(final Object obj) {
    // instanceof is false for null, so equals(null) returns false.
    if (!(obj instanceof CfgMoraVO)) {
      return false;
    }
    final CfgMoraVO object = (CfgMoraVO) obj;
    // BigDecimal.equals takes scale into account. A rate of 1.0 is therefore not equal to 1.00
    // here.
    if (Objects.equals(object.tasaDiaria, this.tasaDiaria) && Objects.equals(object.tasaMensual, this.tasaMensual)
        && Objects.equals(object.tasaAnual, this.tasaAnual) && Objects.equals(object.fechaFin, this.fechaFin)
        && Objects.equals(object.fechaInicio, this.fechaInicio)
        && Objects.equals(object.idSoiCfgMora, this.idSoiCfgMora)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.tasaDiaria, this.tasaMensual, this.tasaAnual, this.fechaFin, this.fechaInicio,
        this.idSoiCfgMora);
  }
}
