package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Clase VO TpDetalApteRegVO.
 */
public final class TpDetalApteRegVO implements Serializable {

    /**
     * Atributo de clase <code>serialVersionUID</code> (long).
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fields marked requerido = true are tipoDato, descripcion and nombre; the audit fields are
     * optional.
     */
    @Validador(nombre = "tipoDato", longitud = 3, requerido = true)
    private Integer tipoDato;

    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;

    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;

    @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
    private String usuarioModificacion;

    @Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
    private String ipCreacion;

    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
    private Calendar fechaCreacion;

    @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
    private String usuarioCreacion;

    @Validador(nombre = "descripcion", longitud = 200, requerido = true)
    private String descripcion;

    @Validador(nombre = "nombre", longitud = 50, requerido = true)
    private String nombre;

    private Long idSoiTpDetalApteReg;

    public TpDetalApteRegVO() {
    }
    /**
     * Obtiene el valor del campo <code>tipoDato</code>.
     *
     * @return Valor del campo <code>tipoDato</code>
     */
    public Integer getTipoDato() {
        return tipoDato;
    }

    /**
     * Obtiene el valor del campo <code>ipModificacion</code>.
     *
     * @return Valor del campo <code>ipModificacion</code>
     */
    public String getIpModificacion() {
        return ipModificacion;
    }

    /**
     * Obtiene el valor del campo <code>fechaModificacion</code>.
     *
     * @return Valor del campo <code>fechaModificacion</code>
     */
    public Calendar getFechaModificacion() {
        // The Calendar itself is returned, not a copy, so a caller that changes it changes this
        // object.
        return fechaModificacion;
    }

    /**
     * Obtiene el valor del campo <code>usuarioModificacion</code>.
     *
     * @return Valor del campo <code>usuarioModificacion</code>
     */
    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }

    /**
     * Obtiene el valor del campo <code>ipCreacion</code>.
     *
     * @return Valor del campo <code>ipCreacion</code>
     */
    public String getIpCreacion() {
        return ipCreacion;
    }

    /**
     * Obtiene el valor del campo <code>fechaCreacion</code>.
     *
     * @return Valor del campo <code>fechaCreacion</code>
     */
    public Calendar getFechaCreacion() {
        return fechaCreacion;
    }

    /**
     * Obtiene el valor del campo <code>usuarioCreacion</code>.
     *
     * @return Valor del campo <code>usuarioCreacion</code>
     */
    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }

    /**
     * Obtiene el valor del campo <code>descripcion</code>.
     *
     * @return Valor del campo <code>descripcion</code>
     */
    public String getDescripcion() {
        return descripcion;
    }

    /**
     * Obtiene el valor del campo <code>nombre</code>.
     *
     * @return Valor del campo <code>nombre</code>
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * Obtiene el valor del campo <code>idSoiTpDetalApteReg</code>.
     *
     * @return Valor del campo <code>idSoiTpDetalApteReg</code>
     */
    public Long getIdSoiTpDetalApteReg() {
        return idSoiTpDetalApteReg;
    }

    /**
     * Define el valor del campo <code>tipoDato</code>.
     *
     * @param tipoDato
     *                Valor del campo <code>tipoDato</code> a establecer.
     */
    public void setTipoDato(Integer tipoDato) {
        this.tipoDato = tipoDato;
    }

    /**
     * Define el valor del campo <code>ipModificacion</code>.
     *
     * @param ipModificacion
     *                Valor del campo <code>ipModificacion</code> a establecer.
     */
    public void setIpModificacion(String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }

    /**
     * Define el valor del campo <code>fechaModificacion</code>.
     *
     * @param fechaModificacion
     *                Valor del campo <code>fechaModificacion</code> a
     *                establecer.
     */
    public void setFechaModificacion(Calendar fechaModificacion) {
        // The Calendar is stored as given; a later change by the caller shows up here.
        this.fechaModificacion = fechaModificacion;
    }

    /**
     * Define el valor del campo <code>usuarioModificacion</code>.
     *
     * @param usuarioModificacion
     *                Valor del campo <code>usuarioModificacion</code> a
     *                establecer.
     */
    public void setUsuarioModificacion(String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }

    /**
     * Define el valor del campo <code>ipCreacion</code>.
     *
     * @param ipCreacion
     *                Valor del campo <code>ipCreacion</code> a establecer.
     */
    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    /**
     * Define el valor del campo <code>fechaCreacion</code>.
     *
     * @param fechaCreacion
     *                Valor del campo <code>fechaCreacion</code> a establecer.
     */
    public void setFechaCreacion(Calendar fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    /**
     * Define el valor del campo <code>usuarioCreacion</code>.
     *
     * @param usuarioCreacion
     *                Valor del campo <code>usuarioCreacion</code> a establecer.
     */
    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    /**
     * Define el valor del campo <code>descripcion</code>.
     *
     * @param descripcion
     *                Valor del campo <code>descripcion</code> a establecer.
     */
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Define el valor del campo <code>nombre</code>.
     *
     * @param nombre
     *                Valor del campo <code>nombre</code> a establecer.
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Define el valor del campo <code>idSoiTpDetalApteReg</code>.
     *
     * @param idSoiTpDetalApteReg
     *                Valor del campo <code>idSoiTpDetalApteReg</code> a
     *                establecer.
     */
    public void setIdSoiTpDetalApteReg(Long idSoiTpDetalApteReg) {
        this.idSoiTpDetalApteReg = idSoiTpDetalApteReg;
    }

    /**
     * toString de la clase.
     * 
     * @return toString de la clase.
     */
    public String toString() {
        // A null field prints as the text "null" because string concatenation converts it, so
        // toString never fails on an empty object.
        StringBuilder sb = new StringBuilder();
        sb.append("[tipoDato=" + tipoDato + "]");
        sb.append("[ipModificacion=" + ipModificacion + "]");
        // Calendar.toString lists all of its internal fields, so the date entries make this output
        // long.
        sb.append("[fechaModificacion=" + fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
        sb.append("[ipCreacion=" + ipCreacion + "]");
        sb.append("[fechaCreacion=" + fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
        sb.append("[descripcion=" + descripcion + "]");
        sb.append("[nombre=" + nombre + "]");
        sb.append("[idSoiTpDetalApteReg=" + idSoiTpDetalApteReg + "]");
        return sb.toString();
    }
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // The copy is built with the constructor rather than super.clone(), so this method never
        // throws CloneNotSupportedException even though it declares it; every field must be copied
        // by hand below, and a field added to the class but not listed here stays null in the
        // copy.
        TpDetalApteRegVO object = new TpDetalApteRegVO();

        // Integer, String and Long are immutable, so sharing the reference gives the copy the same
        // independence as a deep copy.
        object.tipoDato = this.tipoDato;
        object.ipModificacion = this.ipModificacion;
        if (this.fechaModificacion != null) {
            // Calendar is mutable, so each date is cloned; sharing it would let a change made
            // through one object's getter move the date of the other object.
            object.fechaModificacion = (Calendar) this.fechaModificacion
                    .clone();
        } else {
            object.fechaModificacion = null;
        }
        object.usuarioModificacion = this.usuarioModificacion;
        object.ipCreacion = this.ipCreacion;
        if (this.fechaCreacion != null) {
            object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
        } else {
            object.fechaCreacion = null;
        }
        object.usuarioCreacion = this.usuarioCreacion;
        object.descripcion = this.descripcion;
        object.nombre = this.nombre;
        object.idSoiTpDetalApteReg = this.idSoiTpDetalApteReg;

        return object;
    }
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a null check; the
        // class is final, so no subclass can make the comparison asymmetric.
        if (!(obj instanceof TpDetalApteRegVO)) {
            return false;
        }
        TpDetalApteRegVO object = (TpDetalApteRegVO) obj;

        // Equality covers every field, including the audit fields and the identifier, so two
        // objects for the same record differ once either one gets a new modification date or IP.
        if (iguales(object.tipoDato, this.tipoDato)
                && iguales(object.ipModificacion, this.ipModificacion)
                && iguales(object.fechaModificacion, this.fechaModificacion)
                && iguales(object.usuarioModificacion, this.usuarioModificacion)
                && iguales(object.ipCreacion, this.ipCreacion)
                && iguales(object.fechaCreacion, this.fechaCreacion)
                && iguales(object.usuarioCreacion, this.usuarioCreacion)
                && iguales(object.descripcion, this.descripcion)
                && iguales(object.nombre, this.nombre)
                && iguales(object.idSoiTpDetalApteReg, this.idSoiTpDetalApteReg)) {
            return true;
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[] {tipoDato, ipModificacion,
                fechaModificacion, usuarioModificacion, ipCreacion,
                fechaCreacion, usuarioCreacion, descripcion, nombre,
                idSoiTpDetalApteReg});
    }

    /** Compara dos valores admitiendo nulos. */
    private static boolean iguales(Object a, Object b) {
        // Two nulls count as equal and a null never equals a non-null value, so no field needs to
        // be set before comparing.
        return a == null ? b == null : a.equals(b);
    }
}
