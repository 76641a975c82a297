package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Entidad que representa el objeto de transferencia de datos de un token de soporte de aportante
 */
public final class TokenSopApteVO implements Serializable {
   /**
    * Bump this value when the serialized form changes, because instances implement Serializable
    * and old streams carry this number.
    */
   private static final long serialVersionUID = 1L;
   /**
    * The four audit fields (ip, usuario, fecha of creation and modification) are annotated with
    * requerido false, while token, tokenUsado, the aportante identification and the operator are
    * annotated with requerido true.
    */
   @Validador(nombre = "ipModificacion", longitud = 50, requerido = false) private String ipModificacion;
   @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false) private Calendar fechaModificacion;
   @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false) private String usuarioModificacion;
   @Validador(nombre = "ipCreacion", longitud = 50, requerido = false) private String ipCreacion;
   @Validador(nombre = "fechaCreacion", longitud = 7, requerido = false) private Calendar fechaCreacion;
   @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false) private String usuarioCreacion;
   /**
    * Typed as Integer with longitud 1, so it holds a single-digit flag value rather than a
    * boolean.
    */
   @Validador(nombre = "tokenUsado", longitud = 1, requerido = true) private Integer tokenUsado;
   @Validador(nombre = "token", longitud = 100, requerido = true) private String token;
   @Validador(nombre = "idSoiAportante", longitud = 10, requerido = true) private Long idSoiAportante;
   @Validador(nombre = "idSoiOperador", longitud = 3, requerido = true) private Integer idSoiOperador;
   @Validador(nombre = "idSoiSoporteUsuario", longitud = 10, requerido = false) private Long idSoiSoporteUsuario;
   @Validador(nombre = "idSegUsuarioInterno", longitud = 8, requerido = false) private Long idSegUsuarioInterno;
   @Validador(nombre = "numeroIdentApte", longitud = 100, requerido = true) private String numeroIdentApte;
   @Validador(nombre = "idSoiTpIdentApte", longitud = 3, requerido = true) private Integer idSoiTpIdentApte;
   /**
    * The only field without a Validador annotation.
    */
   private Long idSoiTokenSopApte;
   public TokenSopApteVO() {
      super();
   }
   /**
    * @return the ipModificacion
    */
   public String getIpModificacion() {
      return ipModificacion;
   }

   /**
    * @return the fechaModificacion
    */
   public Calendar getFechaModificacion() {
      return fechaModificacion;
   }

   /**
    * @return the usuarioModificacion
    */
   public String getUsuarioModificacion() {
      return usuarioModificacion;
   }

   /**
    * @return the ipCreacion
    */
   public String getIpCreacion() {
      return ipCreacion;
   }

   /**
    * @return the fechaCreacion
    */
   public Calendar getFechaCreacion() {
      return fechaCreacion;
   }

   /**
    * @return the usuarioCreacion
    */
   public String getUsuarioCreacion() {
      return usuarioCreacion;
   }

   /**
    * @return the tokenUsado
    */
   public Integer getTokenUsado() {
      return tokenUsado;
   }

   /**
    * @return the token
    */
   public String getToken() {
      return token;
   }

   /**
    * @return the idSoiAportante
    */
   public Long getIdSoiAportante() {
      return idSoiAportante;
   }

   /**
    * @return the idSoiOperador
    */
   public Integer getIdSoiOperador() {
      return idSoiOperador;
   }

   /**
    * @return the idSoiSoporteUsuario
    */
   public Long getIdSoiSoporteUsuario() {
      return idSoiSoporteUsuario;
   }

   /**
    * @return the idSegUsuarioInterno
    */
   public Long getIdSegUsuarioInterno() {
      return idSegUsuarioInterno;
   }

   /**
    * @return the numeroIdentApte
    */
   public String getNumeroIdentApte() {
      return numeroIdentApte;
   }

   /**
    * @return the idSoiTpIdentApte
    */
   public Integer getIdSoiTpIdentApte() {
      return idSoiTpIdentApte;
   }

   /**
    * @return the idSoiTokenSopApte
    */
   public Long getIdSoiTokenSopApte() {
      return idSoiTokenSopApte;
   }

   /**
    * @param ipModificacion the ipModificacion to set
    */
   public void setIpModificacion(final String ipModificacion) {
      this.ipModificacion = ipModificacion;
   }

   /**
    * @param fechaModificacion the fechaModificacion to set
    */
   public void setFechaModificacion(final Calendar fechaModificacion) {
      this.fechaModificacion = fechaModificacion;
   }

   /**
    * @param usuarioModificacion the usuarioModificacion to set
    */
   public void setUsuarioModificacion(final String usuarioModificacion) {
      this.usuarioModificacion = usuarioModificacion;
   }

   /**
    * @param ipCreacion the ipCreacion to set
    */
   public void setIpCreacion(final String ipCreacion) {
      this.ipCreacion = ipCreacion;
   }

   /**
    * @param fechaCreacion the fechaCreacion to set
    */
   public void setFechaCreacion(final Calendar fechaCreacion) {
      this.fechaCreacion = fechaCreacion;
   }

   /**
    * @param usuarioCreacion the usuarioCreacion to set
    */
   public void setUsuarioCreacion(final String usuarioCreacion) {
      this.usuarioCreacion = usuarioCreacion;
   }

   /**
    * @param tokenUsado the tokenUsado to set
    */
   public void setTokenUsado(final Integer tokenUsado) {
      this.tokenUsado = tokenUsado;
   }

   /**
    * @param token the token to set
    */
   public void setToken(final String token) {
      this.token = token;
   }

   /**
    * @param idSoiAportante the idSoiAportante to set
    */
   public void setIdSoiAportante(final Long idSoiAportante) {
      this.idSoiAportante = idSoiAportante;
   }

   /**
    * @param idSoiOperador the idSoiOperador to set
    */
   public void setIdSoiOperador(final Integer idSoiOperador) {
      this.idSoiOperador = idSoiOperador;
   }

   /**
    * @param idSoiSoporteUsuario the idSoiSoporteUsuario to set
    */
   public void setIdSoiSoporteUsuario(final Long idSoiSoporteUsuario) {
      this.idSoiSoporteUsuario = idSoiSoporteUsuario;
   }

   /**
    * @param idSegUsuarioInterno the idSegUsuarioInterno to set
    */
   public void setIdSegUsuarioInterno(final Long idSegUsuarioInterno) {
      this.idSegUsuarioInterno = idSegUsuarioInterno;
   }

   /**
    * @param numeroIdentApte the numeroIdentApte to set
    */
   public void setNumeroIdentApte(final String numeroIdentApte) {
      this.numeroIdentApte = numeroIdentApte;
   }

   /**
    * @param idSoiTpIdentApte the idSoiTpIdentApte to set
    */
   public void setIdSoiTpIdentApte(final Integer idSoiTpIdentApte) {
      this.idSoiTpIdentApte = idSoiTpIdentApte;
   }

   /**
    * @param idSoiTokenSopApte the idSoiTokenSopApte to set
    */
   public void setIdSoiTokenSopApte(final Long idSoiTokenSopApte) {
      this.idSoiTokenSopApte = idSoiTokenSopApte;
   }
   /**
    * Representación en String del objeto de transferencia de datos
    */
   @Override
   public String toString() {
      // Prints all fifteen fields in declaration order as [name=value], with null shown as the
      // text null; the token is masked, the aportante identification number appears unmasked.
      StringBuilder sb = new StringBuilder();
      sb.append("[ipModificacion=" + ipModificacion + "]");
      sb.append("[fechaModificacion=" + fechaModificacion + "]");
      sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
      sb.append("[ipCreacion=" + ipCreacion + "]");
      sb.append("[fechaCreacion=" + fechaCreacion + "]");
      sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
      sb.append("[tokenUsado=" + tokenUsado + "]");
      sb.append("[token=****]");
      sb.append("[idSoiAportante=" + idSoiAportante + "]");
      sb.append("[idSoiOperador=" + idSoiOperador + "]");
      sb.append("[idSoiSoporteUsuario=" + idSoiSoporteUsuario + "]");
      sb.append("[idSegUsuarioInterno=" + idSegUsuarioInterno + "]");
      sb.append("[numeroIdentApte=" + numeroIdentApte + "]");
      sb.append("[idSoiTpIdentApte=" + idSoiTpIdentApte + "]");
      sb.append("[idSoiTokenSopApte=" + idSoiTokenSopApte + "]");
      return sb.toString();
   }

   /**
    * Builds the copy with the no-arg constructor instead of super.clone, so the declared
    * CloneNotSupportedException is never thrown.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      TokenSopApteVO object = new TokenSopApteVO();
      object.ipModificacion = this.ipModificacion;
      // Both Calendar fields, fechaModificacion and fechaCreacion, are copied into new instances,
      // so this copy shares no mutable state with the original; a null date stays null.
      if (fechaModificacion != null) {
         object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
      } else {
         object.fechaModificacion = null;
      }
      object.usuarioModificacion = this.usuarioModificacion;
      object.ipCreacion = this.ipCreacion;
      if (fechaCreacion != null) {
         object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
      } else {
         object.fechaCreacion = null;
      }
      object.usuarioCreacion = this.usuarioCreacion;
      // The remaining fields are immutable wrapper or String values, so sharing their references
      // is enough.
      object.tokenUsado = this.tokenUsado;
      object.token = this.token;
      object.idSoiAportante = this.idSoiAportante;
      object.idSoiOperador = this.idSoiOperador;
      object.idSoiSoporteUsuario = this.idSoiSoporteUsuario;
      object.idSegUsuarioInterno = this.idSegUsuarioInterno;
      object.numeroIdentApte = this.numeroIdentApte;
      object.idSoiTpIdentApte = this.idSoiTpIdentApte;
      object.idSoiTokenSopApte = this.idSoiTokenSopApte;
      return object;
   }

   /**
    * Hash code consistent with equals, computed from every field.
    */
   @Override
   public int hashCode() {
      return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion,
         usuarioCreacion, tokenUsado, token, idSoiAportante, idSoiOperador, idSoiSoporteUsuario,
         idSegUsuarioInterno, numeroIdentApte, idSoiTpIdentApte, idSoiTokenSopApte);
   }

   /**
    * Compares every field of both objects.
    */
   @Override
   public boolean equals(Object obj) {
      // Null or an argument of another type is not equal.
      if (!(obj instanceof TokenSopApteVO)) {
         return false;
      }
      TokenSopApteVO object = (TokenSopApteVO) obj;
   
      // Equality compares every field, the audit fields included, treating two null values as
      // equal. Two objects that differ only in creation or modification data are not equal.
      if (Objects.equals(object.ipModificacion, this.ipModificacion) && Objects.equals(object.fechaModificacion, this.fechaModificacion) 
         && Objects.equals(object.usuarioModificacion, this.usuarioModificacion) && Objects.equals(object.ipCreacion, this.ipCreacion) 
         && Objects.equals(object.fechaCreacion, this.fechaCreacion) && Objects.equals(object.usuarioCreacion, this.usuarioCreacion) 
         && Objects.equals(object.tokenUsado, this.tokenUsado) && Objects.equals(object.token, this.token) 
         && Objects.equals(object.idSoiAportante, this.idSoiAportante) && Objects.equals(object.idSoiOperador, this.idSoiOperador) 
         && Objects.equals(object.idSoiSoporteUsuario, this.idSoiSoporteUsuario) && Objects.equals(object.idSegUsuarioInterno, this.idSegUsuarioInterno) 
         && Objects.equals(object.numeroIdentApte, this.numeroIdentApte) && Objects.equals(object.idSoiTpIdentApte, this.idSoiTpIdentApte) 
         && Objects.equals(object.idSoiTokenSopApte, this.idSoiTokenSopApte)) {
         return true;
      }
   
      return false;
   }
}
