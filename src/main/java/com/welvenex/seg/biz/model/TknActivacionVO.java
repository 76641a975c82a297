package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Entidad que representa el objeto de transferencia de datos de un token de activación
 */
public final class TknActivacionVO implements Serializable {
   /**
    * Bump this value when the serialized form changes, because instances implement Serializable
    * and old streams carry this number.
    */
   private static final long serialVersionUID = 1L;
   /**
    * Only the six annotated fields carry Validador metadata (name, longitud and requerido); the
    * remaining fields have none and carry no declared limit.
    */
   @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false) private String causaFinVigencia;
   @Validador(nombre = "vigente", longitud = 1, requerido = true) private Integer vigente;
   @Validador(nombre = "fcaFinVigencia", longitud = 7, requerido = false) private Calendar fcaFinVigencia;
   @Validador(nombre = "fcaInicioVigencia", longitud = 7, requerido = true) private Calendar fcaInicioVigencia;
   @Validador(nombre = "idSoiAportanteUsuario", longitud = 10, requerido = true) private Long idSoiAportanteUsuario;
   @Validador(nombre = "token", longitud = 200, requerido = true) private String token;
   private Long idSegTknActivacion;
   private Integer estadoUsuarioAportante;
   private Calendar fcaUltimoIngreso;
   private Integer infoCorreoCelular;
   private String correo;
   private String celular;
   private String extension;
   private String telefono;
   private Long idMunicipio;
   /**
    * The fields ending in 1 and the fecha* pair sit beside similarly named annotated fields, but
    * each is stored, printed, copied and compared on its own, so setting one never updates its
    * twin.
    */
   private String causaFinVigencia1;
   private Calendar fechaFinVigencia;
   private Calendar fechaInicioVigencia;
   private Integer vigente1;
   private Long idSegRol;
   private Long idSegUsuario;
   private Long idSoiAportante;
   private Long idSoiAportanteUsuario1;
   public TknActivacionVO() {
      super();
   }
   /**
    * @return the causaFinVigencia
    */
   public String getCausaFinVigencia() {
      return causaFinVigencia;
   }

   /**
    * @return the vigente
    */
   public Integer getVigente() {
      return vigente;
   }

   /**
    * @return the fcaFinVigencia
    */
   public Calendar getFcaFinVigencia() {
      return fcaFinVigencia;
   }

   /**
    * @return the fcaInicioVigencia
    */
   public Calendar getFcaInicioVigencia() {
      return fcaInicioVigencia;
   }

   /**
    * @return the idSoiAportanteUsuario
    */
   public Long getIdSoiAportanteUsuario() {
      return idSoiAportanteUsuario;
   }

   /**
    * @return the token
    */
   public String getToken() {
      return token;
   }

   /**
    * @return the idSegTknActivacion
    */
   public Long getIdSegTknActivacion() {
      return idSegTknActivacion;
   }

   /**
    * @return the estadoUsuarioAportante
    */
   public Integer getEstadoUsuarioAportante() {
      return estadoUsuarioAportante;
   }

   /**
    * @return the fcaUltimoIngreso
    */
   public Calendar getFcaUltimoIngreso() {
      return fcaUltimoIngreso;
   }

   /**
    * @return the infoCorreoCelular
    */
   public Integer getInfoCorreoCelular() {
      return infoCorreoCelular;
   }

   /**
    * @return the correo
    */
   public String getCorreo() {
      return correo;
   }

   /**
    * @return the celular
    */
   public String getCelular() {
      return celular;
   }

   /**
    * @return the extension
    */
   public String getExtension() {
      return extension;
   }

   /**
    * @return the telefono
    */
   public String getTelefono() {
      return telefono;
   }

   /**
    * @return the idMunicipio
    */
   public Long getIdMunicipio() {
      return idMunicipio;
   }

   /**
    * @return the causaFinVigencia1
    */
   public String getCausaFinVigencia1() {
      return causaFinVigencia1;
   }

   /**
    * @return the fechaFinVigencia
    */
   public Calendar getFechaFinVigencia() {
      return fechaFinVigencia;
   }

   /**
    * @return the fechaInicioVigencia
    */
   public Calendar getFechaInicioVigencia() {
      return fechaInicioVigencia;
   }

   /**
    * @return the vigente1
    */
   public Integer getVigente1() {
      return vigente1;
   }

   /**
    * @return the idSegRol
    */
   public Long getIdSegRol() {
      return idSegRol;
   }

   /**
    * @return the idSegUsuario
    */
   public Long getIdSegUsuario() {
      return idSegUsuario;
   }

   /**
    * @return the idSoiAportante
    */
   public Long getIdSoiAportante() {
      return idSoiAportante;
   }

   /**
    * @return the idSoiAportanteUsuario1
    */
   public Long getIdSoiAportanteUsuario1() {
      return idSoiAportanteUsuario1;
   }

   /**
    * @param causaFinVigencia the causaFinVigencia to set
    */
   public void setCausaFinVigencia(final String causaFinVigencia) {
      this.causaFinVigencia = causaFinVigencia;
   }

   /**
    * @param vigente the vigente to set
    */
   public void setVigente(final Integer vigente) {
      this.vigente = vigente;
   }

   /**
    * @param fcaFinVigencia the fcaFinVigencia to set
    */
   public void setFcaFinVigencia(final Calendar fcaFinVigencia) {
      this.fcaFinVigencia = fcaFinVigencia;
   }

   /**
    * @param fcaInicioVigencia the fcaInicioVigencia to set
    */
   public void setFcaInicioVigencia(final Calendar fcaInicioVigencia) {
      this.fcaInicioVigencia = fcaInicioVigencia;
   }

   /**
    * @param idSoiAportanteUsuario the idSoiAportanteUsuario to set
    */
   public void setIdSoiAportanteUsuario(final Long idSoiAportanteUsuario) {
      this.idSoiAportanteUsuario = idSoiAportanteUsuario;
   }

   /**
    * @param token the token to set
    */
   public void setToken(final String token) {
      this.token = token;
   }

   /**
    * @param idSegTknActivacion the idSegTknActivacion to set
    */
   public void setIdSegTknActivacion(final Long idSegTknActivacion) {
      this.idSegTknActivacion = idSegTknActivacion;
   }

   /**
    * @param estadoUsuarioAportante the estadoUsuarioAportante to set
    */
   public void setEstadoUsuarioAportante(final Integer estadoUsuarioAportante) {
      this.estadoUsuarioAportante = estadoUsuarioAportante;
   }

   /**
    * @param fcaUltimoIngreso the fcaUltimoIngreso to set
    */
   public void setFcaUltimoIngreso(final Calendar fcaUltimoIngreso) {
      this.fcaUltimoIngreso = fcaUltimoIngreso;
   }

   /**
    * @param infoCorreoCelular the infoCorreoCelular to set
    */
   public void setInfoCorreoCelular(final Integer infoCorreoCelular) {
      this.infoCorreoCelular = infoCorreoCelular;
   }

   /**
    * @param correo the correo to set
    */
   public void setCorreo(final String correo) {
      this.correo = correo;
   }

   /**
    * @param celular the celular to set
    */
   public void setCelular(final String celular) {
      this.celular = celular;
   }

   /**
    * @param extension the extension to set
    */
   public void setExtension(final String extension) {
      this.extension = extension;
   }

   /**
    * @param telefono the telefono to set
    */
   public void setTelefono(final String telefono) {
      this.telefono = telefono;
   }

   /**
    * @param idMunicipio the idMunicipio to set
    */
   public void setIdMunicipio(final Long idMunicipio) {
      this.idMunicipio = idMunicipio;
   }

   /**
    * @param causaFinVigencia1 the causaFinVigencia1 to set
    */
   public void setCausaFinVigencia1(final String causaFinVigencia1) {
      this.causaFinVigencia1 = causaFinVigencia1;
   }

   /**
    * @param fechaFinVigencia the fechaFinVigencia to set
    */
   public void setFechaFinVigencia(final Calendar fechaFinVigencia) {
      this.fechaFinVigencia = fechaFinVigencia;
   }

   /**
    * @param fechaInicioVigencia the fechaInicioVigencia to set
    */
   public void setFechaInicioVigencia(final Calendar fechaInicioVigencia) {
      this.fechaInicioVigencia = fechaInicioVigencia;
   }

   /**
    * @param vigente1 the vigente1 to set
    */
   public void setVigente1(final Integer vigente1) {
      this.vigente1 = vigente1;
   }

   /**
    * @param idSegRol the idSegRol to set
    */
   public void setIdSegRol(final Long idSegRol) {
      this.idSegRol = idSegRol;
   }

   /**
    * @param idSegUsuario the idSegUsuario to set
    */
   public void setIdSegUsuario(final Long idSegUsuario) {
      this.idSegUsuario = idSegUsuario;
   }

   /**
    * @param idSoiAportante the idSoiAportante to set
    */
   public void setIdSoiAportante(final Long idSoiAportante) {
      this.idSoiAportante = idSoiAportante;
   }

   /**
    * @param idSoiAportanteUsuario1 the idSoiAportanteUsuario1 to set
    */
   public void setIdSoiAportanteUsuario1(final Long idSoiAportanteUsuario1) {
      this.idSoiAportanteUsuario1 = idSoiAportanteUsuario1;
   }
   /**
    * Representación en String del objeto de transferencia de datos
    */
   @Override
   public String toString() {
      // Every field is printed in declaration order as [name=value]; a null prints as the text
      // null, and Calendar values print through Calendar.toString rather than as a formatted date.
      StringBuilder sb = new StringBuilder();
      sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
      sb.append("[vigente=" + vigente + "]");
      sb.append("[fcaFinVigencia=" + fcaFinVigencia + "]");
      sb.append("[fcaInicioVigencia=" + fcaInicioVigencia + "]");
      sb.append("[idSoiAportanteUsuario=" + idSoiAportanteUsuario + "]");
      // The token value is masked, so toString output never carries the token.
      sb.append("[token=****]");
      sb.append("[idSegTknActivacion=" + idSegTknActivacion + "]");
      sb.append("[estadoUsuarioAportante=" + estadoUsuarioAportante + "]");
      sb.append("[fcaUltimoIngreso=" + fcaUltimoIngreso + "]");
      sb.append("[infoCorreoCelular=" + infoCorreoCelular + "]");
      sb.append("[correo=" + correo + "]");
      sb.append("[celular=" + celular + "]");
      sb.append("[extension=" + extension + "]");
      sb.append("[telefono=" + telefono + "]");
      sb.append("[idMunicipio=" + idMunicipio + "]");
      sb.append("[causaFinVigencia1=" + causaFinVigencia1 + "]");
      sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
      sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
      sb.append("[vigente1=" + vigente1 + "]");
      sb.append("[idSegRol=" + idSegRol + "]");
      sb.append("[idSegUsuario=" + idSegUsuario + "]");
      sb.append("[idSoiAportante=" + idSoiAportante + "]");
      sb.append("[idSoiAportanteUsuario1=" + idSoiAportanteUsuario1 + "]");
      return sb.toString();
   }

   /**
    * Builds the copy through the no-arg constructor instead of super.clone, so this method never
    * throws CloneNotSupportedException even though its signature declares it, and the class needs
    * no Cloneable marker.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      TknActivacionVO object = new TknActivacionVO();
      object.causaFinVigencia = this.causaFinVigencia;
      object.vigente = this.vigente;
      // fcaFinVigencia and fcaInicioVigencia are copied into new Calendar instances, so changing
      // either date on the copy leaves the original untouched; a null date stays null.
      if (fcaFinVigencia != null) {
         object.fcaFinVigencia = (Calendar) this.fcaFinVigencia.clone();
      } else {
         object.fcaFinVigencia = null;
      }
      if (fcaInicioVigencia != null) {
         object.fcaInicioVigencia = (Calendar) this.fcaInicioVigencia.clone();
      } else {
         object.fcaInicioVigencia = null;
      }
      // Strings, Integers and Longs are shared by reference, which is enough because those types
      // are immutable.
      object.idSoiAportanteUsuario = this.idSoiAportanteUsuario;
      object.token = this.token;
      object.idSegTknActivacion = this.idSegTknActivacion;
      object.estadoUsuarioAportante = this.estadoUsuarioAportante;
      // fcaUltimoIngreso, fechaFinVigencia and fechaInicioVigencia are assigned by reference, so
      // the copy and the original point to the same Calendar objects and a set call on one shows
      // in the other.
      object.fcaUltimoIngreso = this.fcaUltimoIngreso;
      object.infoCorreoCelular = this.infoCorreoCelular;
      object.correo = this.correo;
      object.celular = this.celular;
      object.extension = this.extension;
      object.telefono = this.telefono;
      object.idMunicipio = this.idMunicipio;
      object.causaFinVigencia1 = this.causaFinVigencia1;
      object.fechaFinVigencia = this.fechaFinVigencia;
      object.fechaInicioVigencia = this.fechaInicioVigencia;
      object.vigente1 = this.vigente1;
      object.idSegRol = this.idSegRol;
      object.idSegUsuario = this.idSegUsuario;
      object.idSoiAportante = this.idSoiAportante;
      object.idSoiAportanteUsuario1 = this.idSoiAportanteUsuario1;
      return object;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof TknActivacionVO)) {
         return false;
      }
      TknActivacionVO object = (TknActivacionVO) obj;
   
      // All twenty-three fields must match, the id included; null fields are equal only to null
      // fields. Calendar equality also compares time zone and calendar settings besides the
      // instant.
      if (Objects.equals(object.causaFinVigencia, this.causaFinVigencia) && Objects.equals(object.vigente, this.vigente) 
         && Objects.equals(object.fcaFinVigencia, this.fcaFinVigencia) && Objects.equals(object.fcaInicioVigencia, this.fcaInicioVigencia) 
         && Objects.equals(object.idSoiAportanteUsuario, this.idSoiAportanteUsuario) && Objects.equals(object.token, this.token) 
         && Objects.equals(object.idSegTknActivacion, this.idSegTknActivacion) && Objects.equals(object.estadoUsuarioAportante, this.estadoUsuarioAportante) 
         && Objects.equals(object.fcaUltimoIngreso, this.fcaUltimoIngreso) && Objects.equals(object.infoCorreoCelular, this.infoCorreoCelular) 
         && Objects.equals(object.correo, this.correo) && Objects.equals(object.celular, this.celular) 
         && Objects.equals(object.extension, this.extension) && Objects.equals(object.telefono, this.telefono) 
         && Objects.equals(object.idMunicipio, this.idMunicipio) && Objects.equals(object.causaFinVigencia1, this.causaFinVigencia1) 
         && Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) && Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) 
         && Objects.equals(object.vigente1, this.vigente1) && Objects.equals(object.idSegRol, this.idSegRol) 
         && Objects.equals(object.idSegUsuario, this.idSegUsuario) && Objects.equals(object.idSoiAportante, this.idSoiAportante) 
         && Objects.equals(object.idSoiAportanteUsuario1, this.idSoiAportanteUsuario1)) {
         return true;
      }
   
      return false;
   }

   @Override
   public int hashCode() {
      return Objects.hash(causaFinVigencia, vigente, fcaFinVigencia, fcaInicioVigencia, idSoiAportanteUsuario, token,
         idSegTknActivacion, estadoUsuarioAportante, fcaUltimoIngreso, infoCorreoCelular, correo, celular, extension,
         telefono, idMunicipio, causaFinVigencia1, fechaFinVigencia, fechaInicioVigencia, vigente1, idSegRol,
         idSegUsuario, idSoiAportante, idSoiAportanteUsuario1);
   }
}
