package com.welvenex.arc.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 *  Clase que contiene los datos de una ejecucion del convertidor
 */
public final class EjecConvertidorVO  implements  Serializable {
   /** Constante identificadora de la version de serializable */
   private static final long serialVersionUID = 1L;

   /** Campo que relaciona la columna IP_MODIFICACION */
   @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
   private String ipModificacion;

   /** Campo que relaciona la columna FECHA_MODIFICACION */
   @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
   private Calendar fechaModificacion;

   /** Campo que relaciona la columna USUARIO_MODIFICACION */
   @Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
   private String usuarioModificacion;

   /** Campo que relaciona la columna IP_CREACION */
   @Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
   private String ipCreacion;

   /** Campo que relaciona la columna FECHA_CREACION */
   @Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
   private Calendar fechaCreacion;

   /** Campo que relaciona la columna USUARIO_CREACION */
   @Validador(nombre = "usuarioCreacion", longitud = 50, requerido = true)
   private String usuarioCreacion;

   /** Campo que relaciona la columna TRAZA_ERROR */
   @Validador(nombre = "trazaError", longitud = 500, requerido = false)
   private String trazaError;

   /** Campo que relaciona la columna RUTA_ARCHIVO_PLANILLA */
   @Validador(nombre = "rutaArchivoPlanilla", longitud = 500, requerido = true)
   private String rutaArchivoPlanilla;

   /** Campo que relaciona la columna COTIZANTES_INGRESADOS */
   @Validador(nombre = "cotizantesIngresados", longitud = 10, requerido = false)
   private Long cotizantesIngresados;

   /** Campo que relaciona la columna ESTADO */
   @Validador(nombre = "estado", longitud = 1, requerido = true)
   private Integer estado;

   /** Campo que relaciona la columna ID_SOI_PLANILLA */
   @Validador(nombre = "idSoiPlanilla", longitud = 20, requerido = false)
   private Long idSoiPlanilla;

   /** Campo que relaciona la columna ID_SOI_EJEC_CONVERTIDOR */
   private Long idSoiEjecConvertidor;

   /**
    *  Obtiene el valor de: ipModificacion
    *  @return ipModificacion Valor asignado.
    */
   public String getIpModificacion() {
      // The stored value is returned directly. Every field is an immutable type except the two
      // Calendars, which are handed out as the same instance this object holds.
      return this.ipModificacion;
   }

   /**
    *  Obtiene el valor de: fechaModificacion
    *  @return fechaModificacion Valor asignado.
    */
   public Calendar getFechaModificacion() {
      return this.fechaModificacion;
   }

   /**
    *  Obtiene el valor de: usuarioModificacion
    *  @return usuarioModificacion Valor asignado.
    */
   public String getUsuarioModificacion() {
      return this.usuarioModificacion;
   }

   /**
    *  Obtiene el valor de: ipCreacion
    *  @return ipCreacion Valor asignado.
    */
   public String getIpCreacion() {
      return this.ipCreacion;
   }

   /**
    *  Obtiene el valor de: fechaCreacion
    *  @return fechaCreacion Valor asignado.
    */
   public Calendar getFechaCreacion() {
      return this.fechaCreacion;
   }

   /**
    *  Obtiene el valor de: usuarioCreacion
    *  @return usuarioCreacion Valor asignado.
    */
   public String getUsuarioCreacion() {
      return this.usuarioCreacion;
   }

   /**
    *  Obtiene el valor de: trazaError
    *  @return trazaError Valor asignado.
    */
   public String getTrazaError() {
      return this.trazaError;
   }

   /**
    *  Obtiene el valor de: rutaArchivoPlanilla
    *  @return rutaArchivoPlanilla Valor asignado.
    */
   public String getRutaArchivoPlanilla() {
      return this.rutaArchivoPlanilla;
   }

   /**
    *  Obtiene el valor de: cotizantesIngresados
    *  @return cotizantesIngresados Valor asignado.
    */
   public Long getCotizantesIngresados() {
      return this.cotizantesIngresados;
   }

   /**
    *  Obtiene el valor de: estado
    *  @return estado Valor asignado.
    */
   public Integer getEstado() {
      return this.estado;
   }

   /**
    *  Obtiene el valor de: idSoiPlanilla
    *  @return idSoiPlanilla Valor asignado.
    */
   public Long getIdSoiPlanilla() {
      return this.idSoiPlanilla;
   }

   /**
    *  Obtiene el valor de: idSoiEjecConvertidor
    *  @return idSoiEjecConvertidor Valor asignado.
    */
   public Long getIdSoiEjecConvertidor() {
      return this.idSoiEjecConvertidor;
   }

   /**
    *  Establece el valor de: ipModificacion
    *  @param ipModificacion : Valor para establecer en el atributo.
    */
   public void setIpModificacion( final String ipModificacion ) {
      this.ipModificacion = ipModificacion;
   }

   /**
    *  Establece el valor de: fechaModificacion
    *  @param fechaModificacion : Valor para establecer en el atributo.
    */
   public void setFechaModificacion( final Calendar fechaModificacion ) {
      this.fechaModificacion = fechaModificacion;
   }

   /**
    *  Establece el valor de: usuarioModificacion
    *  @param usuarioModificacion : Valor para establecer en el atributo.
    */
   public void setUsuarioModificacion( final String usuarioModificacion ) {
      this.usuarioModificacion = usuarioModificacion;
   }

   /**
    *  Establece el valor de: ipCreacion
    *  @param ipCreacion : Valor para establecer en el atributo.
    */
   public void setIpCreacion( final String ipCreacion ) {
      this.ipCreacion = ipCreacion;
   }

   /**
    *  Establece el valor de: fechaCreacion
    *  @param fechaCreacion : Valor para establecer en el atributo.
    */
   public void setFechaCreacion( final Calendar fechaCreacion ) {
      this.fechaCreacion = fechaCreacion;
   }

   /**
    *  Establece el valor de: usuarioCreacion
    *  @param usuarioCreacion : Valor para establecer en el atributo.
    */
   public void setUsuarioCreacion( final String usuarioCreacion ) {
      this.usuarioCreacion = usuarioCreacion;
   }

   /**
    *  Establece el valor de: trazaError
    *  @param trazaError : Valor para establecer en el atributo.
    */
   public void setTrazaError( final String trazaError ) {
      this.trazaError = trazaError;
   }

   /**
    *  Establece el valor de: rutaArchivoPlanilla
    *  @param rutaArchivoPlanilla : Valor para establecer en el atributo.
    */
   public void setRutaArchivoPlanilla( final String rutaArchivoPlanilla ) {
      this.rutaArchivoPlanilla = rutaArchivoPlanilla;
   }

   /**
    *  Establece el valor de: cotizantesIngresados
    *  @param cotizantesIngresados : Valor para establecer en el atributo.
    */
   public void setCotizantesIngresados( final Long cotizantesIngresados ) {
      this.cotizantesIngresados = cotizantesIngresados;
   }

   /**
    *  Establece el valor de: estado
    *  @param estado : Valor para establecer en el atributo.
    */
   public void setEstado( final Integer estado ) {
      this.estado = estado;
   }

   /**
    *  Establece el valor de: idSoiPlanilla
    *  @param idSoiPlanilla : Valor para establecer en el atributo.
    */
   public void setIdSoiPlanilla( final Long idSoiPlanilla ) {
      this.idSoiPlanilla = idSoiPlanilla;
   }

   /**
    *  Establece el valor de: idSoiEjecConvertidor
    *  @param idSoiEjecConvertidor : Valor para establecer en el atributo.
    */
   public void setIdSoiEjecConvertidor( final Long idSoiEjecConvertidor ) {
      this.idSoiEjecConvertidor = idSoiEjecConvertidor;
   }

   /**
    *  @see java.lang.Object#toString()
    */
   @Override
   public String toString() {
      // Fields are printed in declaration order, each as [name=value]. TRAZA_ERROR can be up to
      // 500 characters, so this text can be long. Calendar fields print their internal state, not
      // a formatted date.
      final StringBuilder sb = new StringBuilder();
      sb.append( "[ipModificacion=" + this.ipModificacion + "]" );
      sb.append( "[fechaModificacion=" + this.fechaModificacion + "]" );
      sb.append( "[usuarioModificacion=" + this.usuarioModificacion + "]" );
      sb.append( "[ipCreacion=" + this.ipCreacion + "]" );
      sb.append( "[fechaCreacion=" + this.fechaCreacion + "]" );
      sb.append( "[usuarioCreacion=" + this.usuarioCreacion + "]" );
      sb.append( "[trazaError=" + this.trazaError + "]" );
      sb.append( "[rutaArchivoPlanilla=" + this.rutaArchivoPlanilla + "]" );
      sb.append( "[cotizantesIngresados=" + this.cotizantesIngresados + "]" );
      sb.append( "[estado=" + this.estado + "]" );
      sb.append( "[idSoiPlanilla=" + this.idSoiPlanilla + "]" );
      sb.append( "[idSoiEjecConvertidor=" + this.idSoiEjecConvertidor + "]" );
      return sb.toString();
   }

   /**
    *  @see java.lang.Object#clone()
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      // The copy is created with the constructor instead of super.clone(). Since the class is
      // final, the result is always an EjecConvertidorVO, and the declared exception is never
      // thrown.
      final EjecConvertidorVO object = new EjecConvertidorVO();
      // Strings and the boxed numbers are immutable, so sharing them between the original and the
      // copy is harmless.
      object.ipModificacion = this.ipModificacion;
      // The Calendar is cloned so the copy and the original do not share a mutable date. The null
      // check carries an unset value across without throwing.
      if ( this.fechaModificacion != null ) {
         object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
      } else {
         object.fechaModificacion = null;
      }
      object.usuarioModificacion = this.usuarioModificacion;
      object.ipCreacion = this.ipCreacion;
      // FECHA_CREACION is required by its validator but may still be null at this point, so the
      // same null check applies.
      if ( this.fechaCreacion != null ) {
         object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
      } else {
         object.fechaCreacion = null;
      }
      object.usuarioCreacion = this.usuarioCreacion;
      // The error trace, the template path, the counter and the state are copied as they are. This
      // class has only two date fields that need their own copies.
      object.trazaError = this.trazaError;
      object.rutaArchivoPlanilla = this.rutaArchivoPlanilla;
      object.cotizantesIngresados = this.cotizantesIngresados;
      object.estado = this.estado;
      object.idSoiPlanilla = this.idSoiPlanilla;
      // The copy keeps the same ID_SOI_EJEC_CONVERTIDOR, so it stands for the same execution row.
      object.idSoiEjecConvertidor = this.idSoiEjecConvertidor;
      return object;
   }

   /**
    *  @see java.lang.Object#equals(java.lang.Object)
    */
   @Override
   public boolean equals( final Object obj ) {
      // Returns false for null as well as for any other type.
      if ( !( obj instanceof EjecConvertidorVO ) ) {
         return false;
      }
      final EjecConvertidorVO object = (EjecConvertidorVO) obj;
      // All twelve fields are compared, including the audit fields, the error trace and the
      // identifier. Objects.equals makes two null values count as equal. Calendar values must
      // match in both instant and settings, such as the time zone, to count as equal.
      if ( Objects.equals( object.ipModificacion, this.ipModificacion )
            && Objects.equals( object.fechaModificacion, this.fechaModificacion ) && Objects.equals( object.usuarioModificacion, this.usuarioModificacion )
            && Objects.equals( object.ipCreacion, this.ipCreacion ) && Objects.equals( object.fechaCreacion, this.fechaCreacion ) && Objects.equals( object.usuarioCreacion, this.usuarioCreacion )
            && Objects.equals( object.trazaError, this.trazaError ) && Objects.equals( object.rutaArchivoPlanilla, this.rutaArchivoPlanilla ) && Objects.equals( object.cotizantesIngresados, this.cotizantesIngresados )
            && Objects.equals( object.estado, this.estado ) && Objects.equals( object.idSoiPlanilla, this.idSoiPlanilla ) && Objects.equals( object.idSoiEjecConvertidor, this.idSoiEjecConvertidor ) ) {
         return true;
      } else {
         return false;
      }
   }

   /**
    *  @see java.lang.Object#hashCode()
    */
   @Override
   public int hashCode() {
      return Objects.hash( this.ipModificacion, this.fechaModificacion, this.usuarioModificacion, this.ipCreacion,
            this.fechaCreacion, this.usuarioCreacion, this.trazaError, this.rutaArchivoPlanilla,
            this.cotizantesIngresados, this.estado, this.idSoiPlanilla, this.idSoiEjecConvertidor );
   }
}
