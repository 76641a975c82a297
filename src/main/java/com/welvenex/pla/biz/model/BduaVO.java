package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

/**
 * 
 * Nombre: BduaVO
 * Descripción: Vista Objeto con los datos de afiliación BDUA
 *
 */

public final class BduaVO implements Serializable {

  /**
   * Fixed serial version. Changing it makes previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Coincidencia
   */
  @Validador(nombre = "coincidencia", longitud = 1, requerido = false)
  private Long coincidencia;
  /**
   * Valor UPC
   */
  @Validador(nombre = "valorUpc", longitud = 20, requerido = false)
  private Long valorUpc;
  /**
   * Tipo de afiliado
   */
  @Validador(nombre = "tipoAfiliado", longitud = 1, requerido = true)
  private String tipoAfiliado;
  /**
   * Fecha afiliación EPS
   */
  @Validador(nombre = "fechaAfiliacionEps", longitud = 8, requerido = true)
  private String fechaAfiliacionEps;
  /**
   * Segundo Nombre
   */
  @Validador(nombre = "segundoNombre", longitud = 30, requerido = false)
  private String segundoNombre;
  /**
   * Primer Nombre
   */
  @Validador(nombre = "primerNombre", longitud = 20, requerido = true)
  private String primerNombre;
  /**
   * Segundo Apellido
   */
  @Validador(nombre = "segundoApellido", longitud = 30, requerido = false)
  private String segundoApellido;
  /**
   * Primer Apellido
   */
  @Validador(nombre = "primerApellido", longitud = 20, requerido = true)
  private String primerApellido;
  /**
   * Código EPS
   */
  @Validador(nombre = "codigoEps", longitud = 6, requerido = true)
  private String codigoEps;
  /**
   * Número serial
   */
  @Validador(nombre = "serial", longitud = 16, requerido = true)
  private String serial;
  /**
   * Número de identificación
   */
  @Validador(nombre = "numeroIdentificacion", longitud = 16, requerido = true)
  private String numeroIdentificacion;
  /**
   * Tipo de identificación
   */
  @Validador(nombre = "codTpIdentificacion", longitud = 2, requerido = true)
  private String codTpIdentificacion;
  /**
   * ID Registro
   */
  private Long idSoiBdua;

  /**
   * Get the Coincidencia of the BduaVO object.
   * 
   * @return El valor del atributo coincidencia.
   */
  public Long getCoincidencia() {
    return this.coincidencia;
  }

  /**
   * Get the ValorUpc of the BduaVO object.
   * 
   * @return El valor del atributo valorUpc.
   */
  public Long getValorUpc() {
    return this.valorUpc;
  }

  /**
   * Get the TipoAfiliado of the BduaVO object.
   * 
   * @return El valor del atributo tipoAfiliado.
   */
  public String getTipoAfiliado() {
    return this.tipoAfiliado;
  }

  /**
   * Get the FechaAfiliacionEps of the BduaVO object.
   * 
   * @return El valor del atributo fechaAfiliacionEps.
   */
  public String getFechaAfiliacionEps() {
    return this.fechaAfiliacionEps;
  }

  /**
   * Get the SegundoNombre of the BduaVO object.
   * 
   * @return El valor del atributo segundoNombre.
   */
  public String getSegundoNombre() {
    return this.segundoNombre;
  }

  /**
   * Get the PrimerNombre of the BduaVO object.
   * 
   * @return El valor del atributo primerNombre.
   */
  public String getPrimerNombre() {
    return this.primerNombre;
  }

  /**
   * Get the SegundoApellido of the BduaVO object.
   * 
   * @return El valor del atributo segundoApellido.
   */
  public String getSegundoApellido() {
    return this.segundoApellido;
  }

  /**
   * Get the PrimerApellido of the BduaVO object.
   * 
   * @return El valor del atributo primerApellido.
   */
  public String getPrimerApellido() {
    return this.primerApellido;
  }

  /**
   * Get the CodigoEps of the BduaVO object.
   * 
   * @return El valor del atributo codigoEps.
   */
  public String getCodigoEps() {
    return this.codigoEps;
  }

  /**
   * Get the Serial of the BduaVO object.
   * 
   * @return El valor del atributo serial.
   */
  public String getSerial() {
    return this.serial;
  }

  /**
   * Get the NumeroIdentificacion of the BduaVO object.
   * 
   * @return El valor del atributo numeroIdentificacion.
   */
  public String getNumeroIdentificacion() {
    return this.numeroIdentificacion;
  }

  /**
   * Get the CodTpIdentificacion of the BduaVO object.
   * 
   * @return El valor del atributo codTpIdentificacion.
   */
  public String getCodTpIdentificacion() {
    return this.codTpIdentificacion;
  }

  /**
   * Get the Id registro of the BduaVO object.
   * 
   * @return El valor del atributo Id registro.
   */
  public Long getIdSoiBdua() {
    return this.idSoiBdua;
  }

  /**
   * Set the Coincidencia for the BduaVO object.
   * 
   * @param coincidencia El valor del atributo coincidencia.
   */
  public void setCoincidencia(final Long coincidencia) {
    this.coincidencia = coincidencia;
  }

  /**
   * Set the ValorUpc for the BduaVO object.
   * 
   * @param valorUpc El valor del atributo valorUpc.
   */
  public void setValorUpc(final Long valorUpc) {
    this.valorUpc = valorUpc;
  }

  /**
   * Set the TipoAfiliado for the BduaVO object.
   * 
   * @param tipoAfiliado El valor del atributo tipoAfiliado.
   */
  public void setTipoAfiliado(final String tipoAfiliado) {
    this.tipoAfiliado = tipoAfiliado;
  }

  /**
   * Set the FechaAfiliacionEps for the BduaVO object.
   * 
   * @param fechaAfiliacionEps El valor del atributo fechaAfiliacionEps.
   */
  public void setFechaAfiliacionEps(final String fechaAfiliacionEps) {
    this.fechaAfiliacionEps = fechaAfiliacionEps;
  }

  /**
   * Set the SegundoNombre for the BduaVO object.
   * 
   * @param segundoNombre El valor del atributo segundoNombre.
   */
  public void setSegundoNombre(final String segundoNombre) {
    this.segundoNombre = segundoNombre;
  }

  /**
   * Set the PrimerNombre for the BduaVO object.
   * 
   * @param primerNombre El valor del atributo primerNombre.
   */
  public void setPrimerNombre(final String primerNombre) {
    this.primerNombre = primerNombre;
  }

  /**
   * Set the SegundoApellido for the BduaVO object.
   * 
   * @param segundoApellido El valor del atributo segundoApellido.
   */
  public void setSegundoApellido(final String segundoApellido) {
    this.segundoApellido = segundoApellido;
  }

  /**
   * Set the PrimerApellido for the BduaVO object.
   * 
   * @param primerApellido El valor del atributo primerApellido.
   */
  public void setPrimerApellido(final String primerApellido) {
    this.primerApellido = primerApellido;
  }

  /**
   * Set the CodigoEps for the BduaVO object.
   * 
   * @param codigoEps El valor del atributo codigoEps.
   */
  public void setCodigoEps(final String codigoEps) {
    this.codigoEps = codigoEps;
  }

  /**
   * Set the Serial for the BduaVO object.
   * 
   * @param serial El valor del atributo serial.
   */
  public void setSerial(final String serial) {
    this.serial = serial;
  }

  /**
   * Set the NumeroIdentificacion for the BduaVO object.
   * 
   * @param numeroIdentificacion El valor del atributo numeroIdentificacion.
   */
  public void setNumeroIdentificacion(final String numeroIdentificacion) {
    this.numeroIdentificacion = numeroIdentificacion;
  }

  /**
   * Set the CodTpIdentificacion for the BduaVO object.
   * 
   * @param codTpIdentificacion El valor del atributo codTpIdentificacion.
   */
  public void setCodTpIdentificacion(final String codTpIdentificacion) {
    this.codTpIdentificacion = codTpIdentificacion;
  }

  /**
   * Set the IdSoiBdua for the BduaVO object.
   * 
   * @param idSoiBdua El valor del atributo idSoiBdua.
   */
  public void setIdSoiBdua(final Long idSoiBdua) {
    this.idSoiBdua = idSoiBdua;
  }

  /**
   * Prints every field, including names and the identification number. Null fields appear as the
   * text "null".
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("[coincidencia=" + this.coincidencia + "]");
    sb.append("[valorUpc=" + this.valorUpc + "]");
    sb.append("[tipoAfiliado=" + this.tipoAfiliado + "]");
    sb.append("[fechaAfiliacionEps=" + this.fechaAfiliacionEps + "]");
    sb.append("[segundoNombre=" + this.segundoNombre + "]");
    sb.append("[primerNombre=" + this.primerNombre + "]");
    sb.append("[segundoApellido=" + this.segundoApellido + "]");
    sb.append("[primerApellido=" + this.primerApellido + "]");
    sb.append("[codigoEps=" + this.codigoEps + "]");
    sb.append("[serial=" + this.serial + "]");
    sb.append("[numeroIdentificacion=" + this.numeroIdentificacion + "]");
    sb.append("[codTpIdentificacion=" + this.codTpIdentificacion + "]");
    sb.append("[idSoiBdua=" + this.idSoiBdua + "]");
    return sb.toString();
  }

  /**
   * Builds the copy with the constructor instead of super.clone(), so it never throws despite the
   * declared exception. The class is final, so no subclass can be lost this way.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    final BduaVO object = new BduaVO();
    // Field-by-field copy that shares references. All fields are String or Long, which are
    // immutable, so sharing cannot leak changes between the original and the copy.
    object.coincidencia = this.coincidencia;
    object.valorUpc = this.valorUpc;
    object.tipoAfiliado = this.tipoAfiliado;
    object.fechaAfiliacionEps = this.fechaAfiliacionEps;
    object.segundoNombre = this.segundoNombre;
    object.primerNombre = this.primerNombre;
    object.segundoApellido = this.segundoApellido;
    object.primerApellido = this.primerApellido;
    object.codigoEps = this.codigoEps;
    object.serial = this.serial;
    object.numeroIdentificacion = this.numeroIdentificacion;
    object.codTpIdentificacion = this.codTpIdentificacion;
    object.idSoiBdua = this.idSoiBdua;
    return object;
  }

  /**
   * Compares all thirteen fields, including the record identifier. Two rows with identical data
   * but different idSoiBdua are therefore unequal.
   */
  @Override
  public boolean equals(final Object obj) {
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (!(obj instanceof BduaVO)) {
      return false;
    }
    final BduaVO object = (BduaVO) obj;
    // Objects.equals treats two nulls as equal, so unset optional fields such as segundoNombre
    // match each other.
    if (Objects.equals(object.coincidencia, this.coincidencia) && Objects.equals(object.valorUpc, this.valorUpc)
        && Objects.equals(object.tipoAfiliado, this.tipoAfiliado)
        && Objects.equals(object.fechaAfiliacionEps, this.fechaAfiliacionEps)
        && Objects.equals(object.segundoNombre, this.segundoNombre)
        && Objects.equals(object.primerNombre, this.primerNombre)
        && Objects.equals(object.segundoApellido, this.segundoApellido)
        && Objects.equals(object.primerApellido, this.primerApellido)
        && Objects.equals(object.codigoEps, this.codigoEps) && Objects.equals(object.serial, this.serial)
        && Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion)
        && Objects.equals(object.codTpIdentificacion, this.codTpIdentificacion)
        && Objects.equals(object.idSoiBdua, this.idSoiBdua)) {
      return true;
    }
    return false;
  }

  /**
   * Hashes the same thirteen fields that equals compares.
   */
  @Override
  public int hashCode() {
    return Objects.hash(this.coincidencia, this.valorUpc, this.tipoAfiliado, this.fechaAfiliacionEps,
        this.segundoNombre, this.primerNombre, this.segundoApellido, this.primerApellido, this.codigoEps,
        this.serial, this.numeroIdentificacion, this.codTpIdentificacion, this.idSoiBdua);
  }
}
