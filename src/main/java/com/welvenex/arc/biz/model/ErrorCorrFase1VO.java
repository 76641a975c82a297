package com.welvenex.arc.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

/**
 * Clase que contiene los datos de un error de correccion de fase 1
 */
public final class ErrorCorrFase1VO implements Serializable {
   /** Constante identificadora de la version de serializable */
   private static final long serialVersionUID = 1L;

   /** Campo que relaciona la columna CORREGIBLE */
   @Validador(nombre = "corregible", longitud = 1, requerido = true)
   private Integer corregible;

   /** Campo que relaciona la columna AJUSTE_REALIZADO */
   @Validador(nombre = "ajusteRealizado", longitud = 250, requerido = false)
   private String ajusteRealizado;

   /** Campo que relaciona la columna VALOR_ESPERADO */
   @Validador(nombre = "valorEsperado", longitud = 200, requerido = false)
   private String valorEsperado;

   /** Campo que relaciona la columna VALOR_ENCONTRADO */
   @Validador(nombre = "valorEncontrado", longitud = 200, requerido = false)
   private String valorEncontrado;

   /** Campo que relaciona la columna POSICION_FINAL */
   @Validador(nombre = "posicionFinal", longitud = 6, requerido = false)
   private Long posicionFinal;

   /** Campo que relaciona la columna POSICION_INICIAL */
   @Validador(nombre = "posicionInicial", longitud = 6, requerido = true)
   private Long posicionInicial;

   /** Campo que relaciona la columna NUMERO_LINEA */
   @Validador(nombre = "numeroLinea", longitud = 10, requerido = true)
   private Long numeroLinea;

   /** Campo que relaciona la columna TIPO_REGISTRO */
   @Validador(nombre = "tipoRegistro", longitud = 5, requerido = false)
   private String tipoRegistro;

   /** Campo que relaciona la columna NUMERO_IDENTIFICACION */
   @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = false)
   private String numeroIdentificacion;

   /** Campo que relaciona la columna COD_TP_IDENTIFICACION */
   @Validador(nombre = "codTpIdentificacion", longitud = 5, requerido = false)
   private String codTpIdentificacion;

   /** Campo que relaciona la columna ID_TMP_CORRECTOR */
   @Validador(nombre = "idTmpCorrector", longitud = 20, requerido = true)
   private Long idTmpCorrector;

   /** Campo que relaciona la columna ID_TMP_ERROR_CORR_FASE1 */
   private Long idTmpErrorCorrFase1;

   /**
    * Obtiene el valor de: corregible
    * @return corregible Valor asignado.
    */
   public Integer getCorregible() {
      // CORREGIBLE is an Integer with a length of 1 in its validator, and it is returned as
      // stored. It may be null until a value has been set.
      return this.corregible;
   }

   /**
    * Obtiene el valor de: ajusteRealizado
    * @return ajusteRealizado Valor asignado.
    */
   public String getAjusteRealizado() {
      return this.ajusteRealizado;
   }

   /**
    * Obtiene el valor de: valorEsperado
    * @return valorEsperado Valor asignado.
    */
   public String getValorEsperado() {
      return this.valorEsperado;
   }

   /**
    * Obtiene el valor de: valorEncontrado
    * @return valorEncontrado Valor asignado.
    */
   public String getValorEncontrado() {
      return this.valorEncontrado;
   }

   /**
    * Obtiene el valor de: posicionFinal
    * @return posicionFinal Valor asignado.
    */
   public Long getPosicionFinal() {
      return this.posicionFinal;
   }

   /**
    * Obtiene el valor de: posicionInicial
    * @return posicionInicial Valor asignado.
    */
   public Long getPosicionInicial() {
      return this.posicionInicial;
   }

   /**
    * Obtiene el valor de: numeroLinea
    * @return numeroLinea Valor asignado.
    */
   public Long getNumeroLinea() {
      return this.numeroLinea;
   }

   /**
    * Obtiene el valor de: tipoRegistro
    * @return tipoRegistro Valor asignado.
    */
   public String getTipoRegistro() {
      return this.tipoRegistro;
   }

   /**
    * Obtiene el valor de: numeroIdentificacion
    * @return numeroIdentificacion Valor asignado.
    */
   public String getNumeroIdentificacion() {
      return this.numeroIdentificacion;
   }

   /**
    * Obtiene el valor de: codTpIdentificacion
    * @return codTpIdentificacion Valor asignado.
    */
   public String getCodTpIdentificacion() {
      return this.codTpIdentificacion;
   }

   /**
    * Obtiene el valor de: idTmpCorrector
    * @return idTmpCorrector Valor asignado.
    */
   public Long getIdTmpCorrector() {
      return this.idTmpCorrector;
   }

   /**
    * Obtiene el valor de: idTmpErrorCorrFase1
    * @return idTmpErrorCorrFase1 Valor asignado.
    */
   public Long getIdTmpErrorCorrFase1() {
      return this.idTmpErrorCorrFase1;
   }

   /**
    * Establece el valor de: corregible
    * @param corregible : Valor para establecer en el atributo.
    */
   public void setCorregible(final Integer corregible) {
      this.corregible = corregible;
   }

   /**
    * Establece el valor de: ajusteRealizado
    * @param ajusteRealizado : Valor para establecer en el atributo.
    */
   public void setAjusteRealizado(final String ajusteRealizado) {
      this.ajusteRealizado = ajusteRealizado;
   }

   /**
    * Establece el valor de: valorEsperado
    * @param valorEsperado : Valor para establecer en el atributo.
    */
   public void setValorEsperado(final String valorEsperado) {
      this.valorEsperado = valorEsperado;
   }

   /**
    * Establece el valor de: valorEncontrado
    * @param valorEncontrado : Valor para establecer en el atributo.
    */
   public void setValorEncontrado(final String valorEncontrado) {
      this.valorEncontrado = valorEncontrado;
   }

   /**
    * Establece el valor de: posicionFinal
    * @param posicionFinal : Valor para establecer en el atributo.
    */
   public void setPosicionFinal(final Long posicionFinal) {
      this.posicionFinal = posicionFinal;
   }

   /**
    * Establece el valor de: posicionInicial
    * @param posicionInicial : Valor para establecer en el atributo.
    */
   public void setPosicionInicial(final Long posicionInicial) {
      this.posicionInicial = posicionInicial;
   }

   /**
    * Establece el valor de: numeroLinea
    * @param numeroLinea : Valor para establecer en el atributo.
    */
   public void setNumeroLinea(final Long numeroLinea) {
      this.numeroLinea = numeroLinea;
   }

   /**
    * Establece el valor de: tipoRegistro
    * @param tipoRegistro : Valor para establecer en el atributo.
    */
   public void setTipoRegistro(final String tipoRegistro) {
      this.tipoRegistro = tipoRegistro;
   }

   /**
    * Establece el valor de: numeroIdentificacion
    * @param numeroIdentificacion : Valor para establecer en el atributo.
    */
   public void setNumeroIdentificacion(final String numeroIdentificacion) {
      this.numeroIdentificacion = numeroIdentificacion;
   }

   /**
    * Establece el valor de: codTpIdentificacion
    * @param codTpIdentificacion : Valor para establecer en el atributo.
    */
   public void setCodTpIdentificacion(final String codTpIdentificacion) {
      this.codTpIdentificacion = codTpIdentificacion;
   }

   /**
    * Establece el valor de: idTmpCorrector
    * @param idTmpCorrector : Valor para establecer en el atributo.
    */
   public void setIdTmpCorrector(final Long idTmpCorrector) {
      this.idTmpCorrector = idTmpCorrector;
   }

   /**
    * Establece el valor de: idTmpErrorCorrFase1
    * @param idTmpErrorCorrFase1 : Valor para establecer en el atributo.
    */
   public void setIdTmpErrorCorrFase1(final Long idTmpErrorCorrFase1) {
      this.idTmpErrorCorrFase1 = idTmpErrorCorrFase1;
   }

   /**
    * @see java.lang.Object#toString()
    */
   @Override
   public String toString() {
      // Fields are printed in declaration order, each as [name=value], and null prints as "null".
      // The expected and found values can each reach 200 characters.
      final StringBuilder sb = new StringBuilder();
      sb.append("[corregible=" + this.corregible + "]");
      sb.append("[ajusteRealizado=" + this.ajusteRealizado + "]");
      sb.append("[valorEsperado=" + this.valorEsperado + "]");
      sb.append("[valorEncontrado=" + this.valorEncontrado + "]");
      sb.append("[posicionFinal=" + this.posicionFinal + "]");
      sb.append("[posicionInicial=" + this.posicionInicial + "]");
      sb.append("[numeroLinea=" + this.numeroLinea + "]");
      sb.append("[tipoRegistro=" + this.tipoRegistro + "]");
      sb.append("[numeroIdentificacion=" + this.numeroIdentificacion + "]");
      sb.append("[codTpIdentificacion=" + this.codTpIdentificacion + "]");
      sb.append("[idTmpCorrector=" + this.idTmpCorrector + "]");
      sb.append("[idTmpErrorCorrFase1=" + this.idTmpErrorCorrFase1 + "]");
      return sb.toString();
   }

   /**
    * @see java.lang.Object#clone()
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      // The copy is made with the constructor, so CloneNotSupportedException is never thrown. The
      // class is final, so the result is always an ErrorCorrFase1VO.
      final ErrorCorrFase1VO object = new ErrorCorrFase1VO();
      // Every field is an immutable type (Integer, Long or String), so a field-by-field assignment
      // already gives an independent copy. No date needs cloning here.
      object.corregible = this.corregible;
      object.ajusteRealizado = this.ajusteRealizado;
      object.valorEsperado = this.valorEsperado;
      object.valorEncontrado = this.valorEncontrado;
      // POSICION_INICIAL and POSICION_FINAL are copied unchanged. Only POSICION_INICIAL is
      // required by its validator, so POSICION_FINAL may be null in the copy.
      object.posicionFinal = this.posicionFinal;
      object.posicionInicial = this.posicionInicial;
      object.numeroLinea = this.numeroLinea;
      object.tipoRegistro = this.tipoRegistro;
      object.numeroIdentificacion = this.numeroIdentificacion;
      object.codTpIdentificacion = this.codTpIdentificacion;
      // The copy keeps the link to the same ID_TMP_CORRECTOR parent process.
      object.idTmpCorrector = this.idTmpCorrector;
      // The copy also keeps the same ID_TMP_ERROR_CORR_FASE1 identifier, so it refers to the same
      // error row.
      object.idTmpErrorCorrFase1 = this.idTmpErrorCorrFase1;
      return object;
   }

   /**
    * @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals(final Object obj) {
      // Returns false for null and for any object that is not an ErrorCorrFase1VO.
      if (!(obj instanceof ErrorCorrFase1VO)) {
         return false;
      }
      final ErrorCorrFase1VO object = (ErrorCorrFase1VO) obj;
      // Equality needs all twelve fields to match, including the identifier and the parent link.
      // Objects.equals treats two nulls as equal. Two error records with the same line and
      // positions but different identifiers are therefore not equal. Two records whose identifiers
      // are both null are compared by content alone.
      if (Objects.equals(object.corregible, this.corregible) && Objects.equals(object.ajusteRealizado, this.ajusteRealizado) && Objects.equals(object.valorEsperado, this.valorEsperado)
               && Objects.equals(object.valorEncontrado, this.valorEncontrado) && Objects.equals(object.posicionFinal, this.posicionFinal) && Objects.equals(object.posicionInicial, this.posicionInicial)
               && Objects.equals(object.numeroLinea, this.numeroLinea) && Objects.equals(object.tipoRegistro, this.tipoRegistro) && Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion)
               && Objects.equals(object.codTpIdentificacion, this.codTpIdentificacion) && Objects.equals(object.idTmpCorrector, this.idTmpCorrector)
               && Objects.equals(object.idTmpErrorCorrFase1, this.idTmpErrorCorrFase1)) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      return Objects.hash(this.corregible, this.ajusteRealizado, this.valorEsperado, this.valorEncontrado, this.posicionFinal, this.posicionInicial, this.numeroLinea,
               this.tipoRegistro, this.numeroIdentificacion, this.codTpIdentificacion, this.idTmpCorrector, this.idTmpErrorCorrFase1);
   }
}
