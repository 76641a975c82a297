/*
 * Mutable, serializable holder of optional query criteria: ids for tp/subtp cotizante,
 * extranjeria, aportante and administradora, a vigente flag, a fechaVigencia date and a naturaleza
 * type. Every field is a nullable wrapper or object, so any criterion can be left unset. The
 * accessors store and return values as given, with no validation. toString renders all fields into
 * one debug string.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.AdministradoraNaturalezaType;
import com.raltetix.common.converters.CalendarConverter;

import java.io.Serializable;
import java.util.Calendar;

public class AdministradoraPensionFilterDTO implements Serializable {
    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * previously serialized filters unreadable.
     */
    private static final long serialVersionUID = 1L;

    private Integer idSoiTpCotizante;

    private Integer idSoiSubtpCotizante;

    private Integer idSoiExtranjeria;

    private Long idSoiAportante;

    /**
     * vigente is an Integer rather than a boolean, so null (unset) is distinct from any explicit
     * value.
     */
    private Integer vigente;

    /**
     * The setter keeps the caller's Calendar reference and the getter hands the same object back,
     * so mutating it afterwards changes this filter too.
     */
    private Calendar fechaVigencia;

    private Integer idAdministradora;

    private AdministradoraNaturalezaType naturaleza;

    public AdministradoraNaturalezaType getNaturaleza() {
        return naturaleza;
    }

    public void setNaturaleza(final AdministradoraNaturalezaType naturaleza) {
        this.naturaleza = naturaleza;
    }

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

    /**
     * Entries are appended with no separator, e.g. idSoiTpCotizante 5 and idSoiSubtpCotizante 2
     * yield "idSoiTpCotizante : 5idSoiSubtpCotizante : 2...". Unset wrappers print as "null"
     * through string concatenation.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("idSoiTpCotizante : " + idSoiTpCotizante);
        stringBuilder.append("idSoiSubtpCotizante : " + idSoiSubtpCotizante);
        stringBuilder.append("idSoiExtranjeria : " + idSoiExtranjeria);
        stringBuilder.append("idSoiAportante : " + idSoiAportante);
        stringBuilder.append("vigente : " + vigente);
        // An unset fechaVigencia leaves its entry out entirely, unlike the other fields, which
        // print "null".
        if (fechaVigencia != null) {
            stringBuilder.append("fechaVigencia : " + CalendarConverter.getDateStringFromCalendar(fechaVigencia));
        }
        stringBuilder.append("idAdministradora : " + idAdministradora);
        // This guard is required: calling getCodigoNaturaleza on a null naturaleza would throw a
        // NullPointerException, so an unset value is omitted instead.
        if (naturaleza != null) {
            stringBuilder.append("naturaleza : " + naturaleza.getCodigoNaturaleza());
        }
        return stringBuilder.toString();
    }
}
