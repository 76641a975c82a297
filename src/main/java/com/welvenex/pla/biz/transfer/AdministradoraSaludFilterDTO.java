/*
 * Serializable bean with the same criteria fields and plain accessors as
 * AdministradoraPensionFilterDTO, but without naturaleza and without a toString override. Logging
 * it therefore shows only the class name and hash from Object.toString. All fields are nullable
 * wrappers, so unset criteria stay null.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

public class AdministradoraSaludFilterDTO implements Serializable {
    /**
     * Fixed serialization version; changing it breaks reading instances serialized under the old
     * value.
     */
    private static final long serialVersionUID = 1L;

    private Integer idSoiTpCotizante;

    private Integer idSoiSubtpCotizante;

    private Integer idSoiExtranjeria;

    private Long idSoiAportante;

    private Integer vigente;

    /**
     * The stored Calendar is the caller's own object, shared by reference through both the setter
     * and the getter.
     */
    private Calendar fechaVigencia;

    private Integer idAdministradora;

    public Integer getIdSoiTpCotizante() {
        return idSoiTpCotizante;
    }

    public void setIdSoiTpCotizante(final Integer idSoiTpCotizante) {
        this.idSoiTpCotizante = idSoiTpCotizante;
    }

    public Integer getIdSoiSubtpCotizante() {
        return idSoiSubtpCotizante;
    }

    public void setIdSoiSubtpCotizante(final Integer idSoiSubtpCotizante) {
        this.idSoiSubtpCotizante = idSoiSubtpCotizante;
    }

    public Long getIdSoiAportante() {
        return idSoiAportante;
    }

    public void setIdSoiAportante(final Long idSoiAportante) {
        this.idSoiAportante = idSoiAportante;
    }

    public Integer getVigente() {
        return vigente;
    }

    public void setVigente(final Integer vigente) {
        this.vigente = vigente;
    }

    public Calendar getFechaVigencia() {
        return fechaVigencia;
    }

    public void setFechaVigencia(final Calendar fechaVigencia) {
        this.fechaVigencia = fechaVigencia;
    }

    public Integer getIdAdministradora() {
        return idAdministradora;
    }

    public void setIdAdministradora(final Integer idAdministradora) {
        this.idAdministradora = idAdministradora;
    }

    public Integer getIdSoiExtranjeria() {
        return idSoiExtranjeria;
    }

    public void setIdSoiExtranjeria(Integer idSoiExtranjeria) {
        this.idSoiExtranjeria = idSoiExtranjeria;
    }

}
