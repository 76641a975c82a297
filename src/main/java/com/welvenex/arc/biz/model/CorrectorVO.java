package com.welvenex.arc.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Clase que contiene los datos de un proceso de correccion de archivo
 */
public final class CorrectorVO implements Serializable {

    /** Constante identificadora de la version de serializable */
    private static final long serialVersionUID = 1L;

    /** Campo que relaciona la columna IP_MODIFICACION */
    @Validador(nombre = "ipModificacion", longitud = 20, requerido = false)
    private String ipModificacion;

    /** Campo que relaciona la columna FECHA_MODIFICACION */
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;

    /** Campo que relaciona la columna USUARIO_MODIFICACION */
    @Validador(nombre = "usuarioModificacion", longitud = 20, requerido = false)
    private String usuarioModificacion;

    /** Campo que relaciona la columna IP_CREACION */
    @Validador(nombre = "ipCreacion", longitud = 20, requerido = true)
    private String ipCreacion;

    /** Campo que relaciona la columna FECHA_CREACION */
    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
    private Calendar fechaCreacion;

    /** Campo que relaciona la columna USUARIO_CREACION */
    @Validador(nombre = "usuarioCreacion", longitud = 20, requerido = true)
    private String usuarioCreacion;

    /** Campo que relaciona la columna FECHA_FIN */
    @Validador(nombre = "fechaFin", longitud = 7, requerido = false)
    private Calendar fechaFin;

    /** Campo que relaciona la columna URL_ARCHIVOS_CORRECCIONES */
    @Validador(nombre = "urlArchivosCorrecciones", longitud = 500, requerido = false)
    private String urlArchivosCorrecciones;

    /** Campo que relaciona la columna FECHA_INICIO */
    @Validador(nombre = "fechaInicio", longitud = 7, requerido = true)
    private Calendar fechaInicio;

    /** Campo que relaciona la columna ESTADO_PROCESO */
    @Validador(nombre = "estadoProceso", longitud = 1, requerido = true)
    private Integer estadoProceso;

    /** Campo que relaciona la columna ARCHIVO_ENTRADA */
    @Validador(nombre = "archivoEntrada", longitud = 500, requerido = true)
    private String archivoEntrada;

    /** Campo que relaciona la columna ID_TMP_VALIDACION_ARCHIVO */
    @Validador(nombre = "idTmpValidacionArchivo", longitud = 20, requerido = false)
    private Long idTmpValidacionArchivo;

    /** Campo que relaciona la columna ID_TMP_CORRECTOR */
    private Long idTmpCorrector;

    /**
     * Obtiene el valor de: ipModificacion
     * @return Valor asignado.
     */
    public String getIpModificacion() {
        // The stored instance is returned directly, with no copy made. Changing a returned
        // Calendar through other getters changes this object as well.
        return ipModificacion;
    }

    /**
     * Obtiene el valor de: fechaModificacion
     * @return Valor asignado.
     */
    public Calendar getFechaModificacion() {
        return fechaModificacion;
    }

    /**
     * Obtiene el valor de: usuarioModificacion
     * @return Valor asignado.
     */
    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }

    /**
     * Obtiene el valor de: ipCreacion
     * @return Valor asignado.
     */
    public String getIpCreacion() {
        return ipCreacion;
    }

    /**
     * Obtiene el valor de: fechaCreacion
     * @return Valor asignado.
     */
    public Calendar getFechaCreacion() {
        return fechaCreacion;
    }

    /**
     * Obtiene el valor de: usuarioCreacion
     * @return Valor asignado.
     */
    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }

    /**
     * Obtiene el valor de: fechaFin
     * @return Valor asignado.
     */
    public Calendar getFechaFin() {
        return fechaFin;
    }

    /**
     * Obtiene el valor de: urlArchivosCorrecciones
     * @return Valor asignado.
     */
    public String getUrlArchivosCorrecciones() {
        return urlArchivosCorrecciones;
    }

    /**
     * Obtiene el valor de: fechaInicio
     * @return Valor asignado.
     */
    public Calendar getFechaInicio() {
        return fechaInicio;
    }

    /**
     * Obtiene el valor de: estadoProceso
     * @return Valor asignado.
     */
    public Integer getEstadoProceso() {
        return estadoProceso;
    }

    /**
     * Obtiene el valor de: archivoEntrada
     * @return Valor asignado.
     */
    public String getArchivoEntrada() {
        return archivoEntrada;
    }

    /**
     * Obtiene el valor de: idTmpValidacionArchivo
     * @return Valor asignado.
     */
    public Long getIdTmpValidacionArchivo() {
        return idTmpValidacionArchivo;
    }

    /**
     * Obtiene el valor de: idTmpCorrector
     * @return Valor asignado.
     */
    public Long getIdTmpCorrector() {
        return idTmpCorrector;
    }

    /**
     * Establece el valor de: ipModificacion
     * @param ipModificacion: Valor para establecer en el atributo.
     */
    public void setIpModificacion(final String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }

    /**
     * Establece el valor de: fechaModificacion
     * @param fechaModificacion: Valor para establecer en el atributo.
     */
    public void setFechaModificacion(final Calendar fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }

    /**
     * Establece el valor de: usuarioModificacion
     * @param usuarioModificacion: Valor para establecer en el atributo.
     */
    public void setUsuarioModificacion(final String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }

    /**
     * Establece el valor de: ipCreacion
     * @param ipCreacion: Valor para establecer en el atributo.
     */
    public void setIpCreacion(final String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    /**
     * Establece el valor de: fechaCreacion
     * @param fechaCreacion: Valor para establecer en el atributo.
     */
    public void setFechaCreacion(final Calendar fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    /**
     * Establece el valor de: usuarioCreacion
     * @param usuarioCreacion: Valor para establecer en el atributo.
     */
    public void setUsuarioCreacion(final String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    /**
     * Establece el valor de: fechaFin
     * @param fechaFin: Valor para establecer en el atributo.
     */
    public void setFechaFin(final Calendar fechaFin) {
        this.fechaFin = fechaFin;
    }

    /**
     * Establece el valor de: urlArchivosCorrecciones
     * @param urlArchivosCorrecciones: Valor para establecer en el atributo.
     */
    public void setUrlArchivosCorrecciones(final String urlArchivosCorrecciones) {
        this.urlArchivosCorrecciones = urlArchivosCorrecciones;
    }

    /**
     * Establece el valor de: fechaInicio
     * @param fechaInicio: Valor para establecer en el atributo.
     */
    public void setFechaInicio(final Calendar fechaInicio) {
        this.fechaInicio = fechaInicio;
    }

    /**
     * Establece el valor de: estadoProceso
     * @param estadoProceso: Valor para establecer en el atributo.
     */
    public void setEstadoProceso(final Integer estadoProceso) {
        this.estadoProceso = estadoProceso;
    }

    /**
     * Establece el valor de: archivoEntrada
     * @param archivoEntrada: Valor para establecer en el atributo.
     */
    public void setArchivoEntrada(final String archivoEntrada) {
        this.archivoEntrada = archivoEntrada;
    }

    /**
     * Establece el valor de: idTmpValidacionArchivo
     * @param idTmpValidacionArchivo: Valor para establecer en el atributo.
     */
    public void setIdTmpValidacionArchivo(final Long idTmpValidacionArchivo) {
        this.idTmpValidacionArchivo = idTmpValidacionArchivo;
    }

    /**
     * Establece el valor de: idTmpCorrector
     * @param idTmpCorrector: Valor para establecer en el atributo.
     */
    public void setIdTmpCorrector(final Long idTmpCorrector) {
        this.idTmpCorrector = idTmpCorrector;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Each field becomes its own bracketed pair, in declaration order. A null field prints as
        // the text "null". A Calendar prints its full internal state rather than a formatted date,
        // so the output is long.
        final StringBuilder sb = new StringBuilder();
        sb.append("[ipModificacion=" + this.ipModificacion + "]");
        sb.append("[fechaModificacion=" + this.fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
        sb.append("[ipCreacion=" + this.ipCreacion + "]");
        sb.append("[fechaCreacion=" + this.fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
        sb.append("[fechaFin=" + this.fechaFin + "]");
        sb.append("[urlArchivosCorrecciones=" + this.urlArchivosCorrecciones + "]");
        sb.append("[fechaInicio=" + this.fechaInicio + "]");
        sb.append("[estadoProceso=" + this.estadoProceso + "]");
        sb.append("[archivoEntrada=" + this.archivoEntrada + "]");
        sb.append("[idTmpValidacionArchivo=" + this.idTmpValidacionArchivo + "]");
        sb.append("[idTmpCorrector=" + this.idTmpCorrector + "]");
        return sb.toString();
    }

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is built with the constructor instead of super.clone(). Because the class is
        // final, the result is always exactly a CorrectorVO, and CloneNotSupportedException is
        // never actually thrown here.
        final CorrectorVO object = new CorrectorVO();
        // Strings, Integer and Long are immutable, so the copy can share them with the original.
        object.ipModificacion = this.ipModificacion;
        // Calendar is mutable, so every date field gets its own copy. Without this, a change made
        // through the clone's date would also show up in the original. The null check keeps an
        // unset date unset in the copy instead of throwing.
        if (this.fechaModificacion != null) {
            object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
        } else {
            object.fechaModificacion = null;
        }
        object.usuarioModificacion = this.usuarioModificacion;
        object.ipCreacion = this.ipCreacion;
        // FECHA_CREACION is marked as required by its validator, but clone still accepts null
        // here. This lets an object be copied before it has been validated.
        if (this.fechaCreacion != null) {
            object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
        } else {
            object.fechaCreacion = null;
        }
        object.usuarioCreacion = this.usuarioCreacion;
        // FECHA_FIN is optional, so null is the usual value while a correction process has not
        // finished.
        if (this.fechaFin != null) {
            object.fechaFin = (Calendar) this.fechaFin.clone();
        } else {
            object.fechaFin = null;
        }
        object.urlArchivosCorrecciones = this.urlArchivosCorrecciones;
        // FECHA_INICIO receives the same deep copy as the other three dates. All four Calendar
        // fields must be handled like this if a new date field is added.
        if (this.fechaInicio != null) {
            object.fechaInicio = (Calendar) this.fechaInicio.clone();
        } else {
            object.fechaInicio = null;
        }
        object.estadoProceso = this.estadoProceso;
        object.archivoEntrada = this.archivoEntrada;
        object.idTmpValidacionArchivo = this.idTmpValidacionArchivo;
        // The identifier is copied too, so the clone refers to the same ID_TMP_CORRECTOR row as
        // the original.
        object.idTmpCorrector = this.idTmpCorrector;
        return object;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        // This check also returns false for null, because instanceof is false on null.
        if (!(obj instanceof CorrectorVO)) {
            return false;
        }
        final CorrectorVO object = (CorrectorVO) obj;
        // Every field takes part in the comparison, including the audit fields and the identifier.
        // Two objects that differ only in their modification user or IP are therefore not equal.
        // Objects.equals treats two nulls as equal, so two objects that are both unsaved (null id)
        // can still match on content. Calendar equality compares both the instant and the calendar
        // settings, such as the time zone. Two dates for the same moment in different zones are
        // not equal.
        if (Objects.equals(object.ipModificacion, this.ipModificacion) && Objects.equals(object.fechaModificacion, this.fechaModificacion) && Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
                && Objects.equals(object.ipCreacion, this.ipCreacion) && Objects.equals(object.fechaCreacion, this.fechaCreacion) && Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
                && Objects.equals(object.fechaFin, this.fechaFin) && Objects.equals(object.urlArchivosCorrecciones, this.urlArchivosCorrecciones) && Objects.equals(object.fechaInicio, this.fechaInicio)
                && Objects.equals(object.estadoProceso, this.estadoProceso) && Objects.equals(object.archivoEntrada, this.archivoEntrada) && Objects.equals(object.idTmpValidacionArchivo, this.idTmpValidacionArchivo)
                && Objects.equals(object.idTmpCorrector, this.idTmpCorrector)) {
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
        return Objects.hash(this.ipModificacion, this.fechaModificacion, this.usuarioModificacion, this.ipCreacion, this.fechaCreacion, this.usuarioCreacion,
                this.fechaFin, this.urlArchivosCorrecciones, this.fechaInicio, this.estadoProceso, this.archivoEntrada, this.idTmpValidacionArchivo,
                this.idTmpCorrector);
    }
}
