/*
 * Holds fifteen nullable fields: names and identification values, validity dates, and creation and
 * modification audit data. It has plain getters and setters and no logic between fields. Every
 * field except the Long key carries Validador metadata giving a name, a length and a required
 * flag. Getters and setters pass references straight through, so clone() is the only member that
 * gives independent copies of the date fields. equals() and hashCode() read the same fifteen
 * fields, so equal objects hash alike, and a fresh clone equals its source.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class SeccionalFiscaliaVO implements Serializable {

    /**
     * Java serialization rejects a stream whose serialVersionUID differs from this value, so
     * serialized instances stay readable only while it is kept in step with the field set.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The creation and modification audit fields are all optional (requerido = false); the
     * required ones are vigente, fechaInicioVigencia, numeroIdentificacion, idSoiTpIdentificacion
     * and nombre.
     */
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

    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;

    @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
    private Calendar fechaFinVigencia;

    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;

    @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
    private Calendar fechaInicioVigencia;

    @Validador(nombre = "digitoVerificacion", longitud = 1, requerido = false)
    private String digitoVerificacion;

    @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
    private String numeroIdentificacion;

    @Validador(nombre = "idSoiTpIdentificacion", longitud = 3, requerido = true)
    private Integer idSoiTpIdentificacion;

    @Validador(nombre = "nombre", longitud = 40, requerido = true)
    private String nombre;

    /**
     * This is the only field without a Validador annotation. It still takes part in equals,
     * hashCode, toString and clone, so two objects that differ only in this key are unequal.
     */
    private Long idSoiSeccionalFiscalia;

    public String getIpModificacion() {
        return ipModificacion;
    }

    /**
     * Returns the stored Calendar itself, not a copy. Calling set() on it changes this object and
     * its hashCode, which would strand the object if it is already a HashSet element or a HashMap
     * key.
     */
    public Calendar getFechaModificacion() {
        return fechaModificacion;
    }

    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }

    public String getIpCreacion() {
        return ipCreacion;
    }

    public Calendar getFechaCreacion() {
        return fechaCreacion;
    }

    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }

    public String getCausaFinVigencia() {
        return causaFinVigencia;
    }

    public Calendar getFechaFinVigencia() {
        return fechaFinVigencia;
    }

    public Integer getVigente() {
        return vigente;
    }

    public Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
    }

    public String getDigitoVerificacion() {
        return digitoVerificacion;
    }

    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }

    public Integer getIdSoiTpIdentificacion() {
        return idSoiTpIdentificacion;
    }

    public String getNombre() {
        return nombre;
    }

    public Long getIdSoiSeccionalFiscalia() {
        return idSoiSeccionalFiscalia;
    }

    public void setIpModificacion(String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }

    /**
     * Keeps the caller's Calendar instance as is, so later changes the caller makes to it show up
     * in this object.
     */
    public void setFechaModificacion(Calendar fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }

    public void setUsuarioModificacion(String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }

    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    public void setFechaCreacion(Calendar fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    public void setCausaFinVigencia(String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }

    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }

    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }

    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    public void setDigitoVerificacion(String digitoVerificacion) {
        this.digitoVerificacion = digitoVerificacion;
    }

    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }

    public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
        this.idSoiTpIdentificacion = idSoiTpIdentificacion;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setIdSoiSeccionalFiscalia(Long idSoiSeccionalFiscalia) {
        this.idSoiSeccionalFiscalia = idSoiSeccionalFiscalia;
    }

    @Override
    public String toString() {
        // Builds one "[name=value]" pair per field in declaration order, with no separator. A null
        // field prints as "null" and a Calendar prints its full Calendar.toString() text, for
        // example "[ipModificacion=null][fechaModificacion=java.util.GregorianCalendar[...]]".
        StringBuilder sb = new StringBuilder();
        sb.append("[ipModificacion=" + ipModificacion + "]");
        sb.append("[fechaModificacion=" + fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
        sb.append("[ipCreacion=" + ipCreacion + "]");
        sb.append("[fechaCreacion=" + fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
        sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
        sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
        sb.append("[vigente=" + vigente + "]");
        sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
        sb.append("[digitoVerificacion=" + digitoVerificacion + "]");
        sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
        sb.append("[idSoiTpIdentificacion=" + idSoiTpIdentificacion + "]");
        sb.append("[nombre=" + nombre + "]");
        sb.append("[idSoiSeccionalFiscalia=" + idSoiSeccionalFiscalia + "]");
        return sb.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Builds the copy through the constructor instead of super.clone(). The class therefore
        // needs no Cloneable marker, and this method never actually throws
        // CloneNotSupportedException.
        SeccionalFiscaliaVO object = new SeccionalFiscaliaVO();
        // Strings, Integers and the Long key are immutable, so sharing their references gives the
        // copy the same values with no risk of later change.
        object.ipModificacion = ipModificacion;
        // Calendar is mutable, so a non-null date is cloned to keep changes to the copy's date
        // from reaching the original. A null date stays null, because calling clone() on it would
        // throw NullPointerException.
        if (fechaModificacion != null) {
            object.fechaModificacion = (Calendar) fechaModificacion.clone();
        }
        else {
            object.fechaModificacion = null;
        }
        object.usuarioModificacion = usuarioModificacion;
        object.ipCreacion = ipCreacion;
        if (fechaCreacion != null) {
            object.fechaCreacion = (Calendar) fechaCreacion.clone();
        }
        else {
            object.fechaCreacion = null;
        }
        object.usuarioCreacion = usuarioCreacion;
        object.causaFinVigencia = causaFinVigencia;
        if (fechaFinVigencia != null) {
            object.fechaFinVigencia = (Calendar) fechaFinVigencia.clone();
        }
        else {
            object.fechaFinVigencia = null;
        }
        object.vigente = vigente;
        if (fechaInicioVigencia != null) {
            object.fechaInicioVigencia = (Calendar) fechaInicioVigencia.clone();
        }
        else {
            object.fechaInicioVigencia = null;
        }
        object.digitoVerificacion = digitoVerificacion;
        object.numeroIdentificacion = numeroIdentificacion;
        object.idSoiTpIdentificacion = idSoiTpIdentificacion;
        object.nombre = nombre;
        object.idSoiSeccionalFiscalia = idSoiSeccionalFiscalia;
        return object;
    }

    /**
     * Anything other than a SeccionalFiscaliaVO, including null, is not equal. Fields are compared
     * null-safely, so two null fields are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // The class is final, so this instanceof test accepts only this exact class, and equals
        // stays symmetric.
        if (!(obj instanceof SeccionalFiscaliaVO)) {
            return false;
        }
        SeccionalFiscaliaVO object = (SeccionalFiscaliaVO) obj;
        // Calendar.equals compares both the instant and calendar settings such as time zone. Two
        // records holding the same moment in Calendars with different zones are therefore unequal.
        if (Objects.equals(object.ipModificacion, this.ipModificacion)
            && Objects.equals(object.fechaModificacion, this.fechaModificacion) && Objects.equals(object.usuarioModificacion, this.usuarioModificacion) && Objects.equals(object.ipCreacion, this.ipCreacion) && Objects.equals(object.fechaCreacion, this.fechaCreacion)
            && Objects.equals(object.usuarioCreacion, this.usuarioCreacion) && Objects.equals(object.causaFinVigencia, this.causaFinVigencia) && Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) && Objects.equals(object.vigente, this.vigente)
            && Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) && Objects.equals(object.digitoVerificacion, this.digitoVerificacion)
            && Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion) && Objects.equals(object.idSoiTpIdentificacion, this.idSoiTpIdentificacion)
            && Objects.equals(object.nombre, this.nombre) && Objects.equals(object.idSoiSeccionalFiscalia, this.idSoiSeccionalFiscalia)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hash codes.
        // Objects.hash accepts nulls, so a freshly constructed instance with every field null
        // hashes without error.
        return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion,
            usuarioCreacion, causaFinVigencia, fechaFinVigencia, vigente, fechaInicioVigencia, digitoVerificacion,
            numeroIdentificacion, idSoiTpIdentificacion, nombre, idSoiSeccionalFiscalia);
    }
}
