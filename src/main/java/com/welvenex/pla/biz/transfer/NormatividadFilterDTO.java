package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.type.NormatividadType;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Filter criteria for looking up normatividad. Every field starts null, and this class does no
 * validation, so callers decide which fields are mandatory.
 */
public class NormatividadFilterDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long idSoiAportante;
    private Integer idSoiFormaPresentacion;
    private Long idSoiFilial;
    private NormatividadType normatividad;
    /**
     * The Calendar is stored by reference, so changing it after setting it also changes this
     * filter.
     */
    private Calendar periodoVigencia;

    /**
     * @return the idSoiAportante
     */
    public Long getIdSoiAportante() {
        return idSoiAportante;
    }

    /**
     * @param idSoiAportante
     *            the idSoiAportante to set
     */
    public void setIdSoiAportante(Long idSoiAportante) {
        this.idSoiAportante = idSoiAportante;
    }

    /**
     * @return the normatividad
     */
    public NormatividadType getNormatividad() {
        return normatividad;
    }

    /**
     * @param normatividad
     *            the normatividad to set
     */
    public void setNormatividad(NormatividadType normatividad) {
        this.normatividad = normatividad;
    }

    /**
     * @return the periodoVigencia
     */
    public Calendar getPeriodoVigencia() {
        return periodoVigencia;
    }

    /**
     * @param periodoVigencia
     *            the periodoVigencia to set
     */
    public void setPeriodoVigencia(Calendar periodoVigencia) {
        // The reference is kept as given, with no defensive copy.
        this.periodoVigencia = periodoVigencia;
    }

    /**
     * @return the idSoiFormaPresentacion
     */
    public Integer getIdSoiFormaPresentacion() {
        return idSoiFormaPresentacion;
    }

    /**
     * @param idSoiFormaPresentacion
     *            the idSoiFormaPresentacion to set
     */
    public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion) {
        this.idSoiFormaPresentacion = idSoiFormaPresentacion;
    }

    /**
     * @return the idSoiFilial
     */
    public Long getIdSoiFilial() {
        return idSoiFilial;
    }

    /**
     * @param idSoiFilial
     *            the idSoiFilial to set
     */
    public void setIdSoiFilial(Long idSoiFilial) {
        this.idSoiFilial = idSoiFilial;
    }


}
