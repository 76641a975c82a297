package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

public final class EntFinPcUsuarioVO implements Serializable {

    /**
     * Fixed at 1, so a change to the fields must be matched by a change here if instances
     * serialized before the change are to be rejected instead of read.
     */
    private static final long serialVersionUID = 1L;
    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;
    @Validador(nombre = "nombreEntFin", longitud = 250, requerido = false)
    private String nombreEntFin;
    @Validador(nombre = "nombreServicio", longitud = 50, requerido = false)
    private String nombreServicio;
    @Validador(nombre = "idServicio", longitud = 2, requerido = true)
    private Integer idServicio;
    @Validador(nombre = "idPcEntidadFinanciera", longitud = 3, requerido = true)
    private Integer idPcEntidadFinanciera;
    @Validador(nombre = "idSoiEntFinUsuario", longitud = 10, requerido = true)
    private Long idSoiEntFinUsuario;
    private Long idEntFinPcUsuario;

    /**
     * Retorna el valor para la propiedad vigente
     */
    public Integer getVigente() {
        return vigente;
    }

    /**
     * Retorna el valor para la propiedad nombreEntFin
     */
    public String getNombreEntFin() {
        return nombreEntFin;
    }

    /**
     * Retorna el valor para la propiedad nombreServicio
     */
    public String getNombreServicio() {
        return nombreServicio;
    }

    /**
     * Retorna el valor para la propiedad idServicio
     */
    public Integer getIdServicio() {
        return idServicio;
    }

    /**
     * Retorna el valor para la propiedad idPcEntidadFinanciera
     */
    public Integer getIdPcEntidadFinanciera() {
        return idPcEntidadFinanciera;
    }

    /**
     * Retorna el valor para la propiedad idSoiEntFinUsuario
     */
    public Long getIdSoiEntFinUsuario() {
        return idSoiEntFinUsuario;
    }

    /**
     * Retorna el valor para la propiedad idEntFinPcUsuario
     */
    public Long getIdEntFinPcUsuario() {
        return idEntFinPcUsuario;
    }

    /**
     * Establece el valor para la propiedad vigente
     */
    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }

    /**
     * Establece el valor para la propiedad nombreEntFin
     */
    public void setNombreEntFin(String nombreEntFin) {
        this.nombreEntFin = nombreEntFin;
    }

    /**
     * Establece el valor para la propiedad nombreServicio
     */
    public void setNombreServicio(String nombreServicio) {
        this.nombreServicio = nombreServicio;
    }

    /**
     * Establece el valor para la propiedad idServicio
     */
    public void setIdServicio(Integer idServicio) {
        this.idServicio = idServicio;
    }

    /**
     * Establece el valor para la propiedad idPcEntidadFinanciera
     */
    public void setIdPcEntidadFinanciera(Integer idPcEntidadFinanciera) {
        this.idPcEntidadFinanciera = idPcEntidadFinanciera;
    }

    /**
     * Establece el valor para la propiedad idSoiEntFinUsuario
     */
    public void setIdSoiEntFinUsuario(Long idSoiEntFinUsuario) {
        this.idSoiEntFinUsuario = idSoiEntFinUsuario;
    }

    /**
     * Establece el valor para la propiedad idEntFinPcUsuario
     */
    public void setIdEntFinPcUsuario(Long idEntFinPcUsuario) {
        this.idEntFinPcUsuario = idEntFinPcUsuario;
    }

    /**
     * Prints every field as a bracketed name=value pair in declaration order, with a null field
     * shown as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[vigente=" + vigente + "]");
        sb.append("[nombreEntFin=" + nombreEntFin + "]");
        sb.append("[nombreServicio=" + nombreServicio + "]");
        sb.append("[idServicio=" + idServicio + "]");
        sb.append("[idPcEntidadFinanciera=" + idPcEntidadFinanciera + "]");
        sb.append("[idSoiEntFinUsuario=" + idSoiEntFinUsuario + "]");
        sb.append("[idEntFinPcUsuario=" + idEntFinPcUsuario + "]");
        return sb.toString();
    }

    /**
     * Builds the copy field by field, without calling super.clone(). Every field is an Integer, a
     * Long or a String, and these are immutable, so sharing them between the two objects is enough
     * for an independent copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        EntFinPcUsuarioVO object = new EntFinPcUsuarioVO();
        object.vigente = this.vigente;
        object.nombreEntFin = this.nombreEntFin;
        object.nombreServicio = this.nombreServicio;
        object.idServicio = this.idServicio;
        object.idPcEntidadFinanciera = this.idPcEntidadFinanciera;
        object.idSoiEntFinUsuario = this.idSoiEntFinUsuario;
        object.idEntFinPcUsuario = this.idEntFinPcUsuario;
        return object;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EntFinPcUsuarioVO)) {
            return false;
        }
        EntFinPcUsuarioVO object = (EntFinPcUsuarioVO) obj;
        if (Objects.equals(object.vigente, this.vigente) && Objects.equals(object.nombreEntFin, this.nombreEntFin) && Objects.equals(object.nombreServicio, this.nombreServicio) && Objects.equals(object.idServicio, this.idServicio) && Objects.equals(object.idPcEntidadFinanciera, this.idPcEntidadFinanciera) && Objects.equals(object.idSoiEntFinUsuario, this.idSoiEntFinUsuario) && Objects.equals(object.idEntFinPcUsuario, this.idEntFinPcUsuario)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(vigente, nombreEntFin, nombreServicio, idServicio, idPcEntidadFinanciera, idSoiEntFinUsuario, idEntFinPcUsuario);
    }
}
