package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

/**
 * Entidad que representa el objeto de transferencia de datos de un tipo de log
 */
public final class TpLogVO implements Serializable {
   /**
    * Bump this value when the serialized form changes, because instances implement Serializable.
    */
   private static final long serialVersionUID = 1L;
   @Validador(nombre = "observacion", longitud = 500, requerido = false) private String observacion;
   @Validador(nombre = "descripcion", longitud = 200, requerido = true) private String descripcion;
   private Long idSegTpLog;
   public TpLogVO() {
      super();
   }
   /**
    * @return the observacion
    */
   public String getObservacion() {
      return observacion;
   }

   /**
    * @return the descripcion
    */
   public String getDescripcion() {
      return descripcion;
   }

   /**
    * @return the idSegTpLog
    */
   public Long getIdSegTpLog() {
      return idSegTpLog;
   }

   /**
    * @param observacion the observacion to set
    */
   public void setObservacion(final String observacion) {
      this.observacion = observacion;
   }

   /**
    * @param descripcion the descripcion to set
    */
   public void setDescripcion(final String descripcion) {
      this.descripcion = descripcion;
   }

   /**
    * @param idSegTpLog the idSegTpLog to set
    */
   public void setIdSegTpLog(final Long idSegTpLog) {
      this.idSegTpLog = idSegTpLog;
   }
   /**
    * Representación en String del objeto de transferencia de datos
    */
   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("[observacion=" + observacion + "]");
      sb.append("[descripcion=" + descripcion + "]");
      sb.append("[idSegTpLog=" + idSegTpLog + "]");
      return sb.toString();
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      // All three fields are immutable types, so copying their references gives an independent
      // copy.
      TpLogVO object = new TpLogVO();
      object.observacion = this.observacion;
      object.descripcion = this.descripcion;
      object.idSegTpLog = this.idSegTpLog;
      return object;
   }

   /**
    * @throws ClassCastException 
    */
   @Override
   public boolean equals(Object obj) {
      // The argument is cast without a type check; null or another type throws.
      TpLogVO object = (TpLogVO) obj;
   
      // observacion is annotated with requerido false and idSegTpLog has no annotation, so both
      // are compared allowing null values.
      if (Objects.equals(object.observacion, this.observacion) && object.descripcion.equals(this.descripcion) 
         && Objects.equals(object.idSegTpLog, this.idSegTpLog)) {
         return true;
      }
   
      return false;
   }
}
