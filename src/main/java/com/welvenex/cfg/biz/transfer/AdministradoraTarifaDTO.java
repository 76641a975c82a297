/*
 * Pairs an AdministradoraVO with the data of one administradora-rate assignment: the assignment's
 * id, validity flag and dates, the rate, and a corrections flag. Most other getters forward to the
 * wrapped AdministradoraVO, so setAdministradora must be called before any of them. A few NotNull
 * getters replace a missing period or end date with a default computed from the current clock at
 * call time.
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.AdministradoraVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * administradora is a non-transient field, so serializing this object also serializes the wrapped
 * AdministradoraVO, which must itself be serializable then.
 */
public class AdministradoraTarifaDTO implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Backs every delegating getter. It is null until setAdministradora is called, and until then
     * those getters throw NullPointerException.
     */
    private AdministradoraVO administradora;
    /**
     * Representa el identificador unico en la base de datos del objeto
     */
    private Long idSoiAdmTarifa;
    /**
     * Representa si la Administradora tiene tarfia vigente o no
     */
    private Integer vigenteAdmTarifa;

    /**
     * Fecha de inicio de vigencia de la Administradora con la tarifa
     */
    private Calendar fechaInicioVigAdmTarifa;

    /**
     * Fecha de fin de vigencia de la Administradora con la tarifa
     */
    private Calendar fechaFinVigAdmTarifa;

    /**
     * The rate is held as BigDecimal to keep exact decimal values. No scale or range is enforced
     * here.
     */
    private BigDecimal tarifa;

    private Integer aplicaPnllaCorrecciones;

    public BigDecimal getTarifa() {
        return tarifa;
    }

    public void setTarifa(BigDecimal tarifa) {
        this.tarifa = tarifa;
    }

    public Long getIdSoiAdmTarifa() {
        return idSoiAdmTarifa;
    }

    public void setIdSoiAdmTarifa(Long idSoiAdmTarifa) {
        this.idSoiAdmTarifa = idSoiAdmTarifa;
    }

    public Integer getVigenteAdmTarifa() {
        return vigenteAdmTarifa;
    }

    public void setVigenteAdmTarifa(Integer vigenteAdmTarifa) {
        this.vigenteAdmTarifa = vigenteAdmTarifa;
    }

    public Calendar getFechaInicioVigAdmTarifa() {
        return fechaInicioVigAdmTarifa;
    }

    public void setFechaInicioVigAdmTarifa(Calendar fechaInicioVigAdmTarifa) {
        this.fechaInicioVigAdmTarifa = fechaInicioVigAdmTarifa;
    }

    public Calendar getFechaFinVigAdmTarifa() {
        return fechaFinVigAdmTarifa;
    }

    public void setFechaFinVigAdmTarifa(Calendar fechaFinVigAdmTarifa) {
        this.fechaFinVigAdmTarifa = fechaFinVigAdmTarifa;
    }

    /**
     * getAdministradora and getAdministradoraVO return the same field, so either property name
     * yields the same object.
     */
    public AdministradoraVO getAdministradora() {
        return administradora;
    }

    public AdministradoraVO getAdministradoraVO() {
        return administradora;
    }

    public void setAdministradora(AdministradoraVO administradora) {
        this.administradora = administradora;
    }

    /**
     * From here on, getters read through to administradora without caching, so changes made to the
     * VO after it is set show up immediately.
     */
    public Integer getIdSoiTpCotizante() {
        return administradora.getIdSoiTpCotizante();
    }

    public Integer getIdSoiSubtpCotizante() {
        return administradora.getIdSoiSubtpCotizante();
    }


    public AdministradoraVO getAdministradoraFusion() {
        return administradora.getAdministradoraFusion();
    }

    public Long getPeriodoFin() {
        return administradora.getPeriodoFin();
    }

    /**
     * Returns the VO's end period unless it is null or 0. Otherwise it builds a six-digit number
     * from the current clock: the year plus two, followed by the raw Calendar.MONTH field padded
     * to two digits. For example, year value Y with month field 4 gives Y+2 followed by 04, and a
     * month field of 11 is appended as 11.
     */
    public Long getPeriodoFinNotNull() {
        if (getPeriodoFin() != null && !getPeriodoFin().equals(Long.valueOf("0"))) {
            return administradora.getPeriodoFin();
        }
        // The fallback is recomputed on every call and never stored back into the VO, so calls on
        // either side of a month or year change can differ.
        Calendar fecha = Calendar.getInstance();
        int ano = fecha.get(Calendar.YEAR);
        ano = ano + 2;
        int mes = fecha.get(Calendar.MONTH);
        StringBuilder periodo = new StringBuilder();
        periodo.append(ano);
        // Pads single-digit month values so a four-digit year always yields six digits.
        if (mes < 10) {
            periodo.append("0" + mes);
        } else {
            periodo.append(mes);
        }

        return Long.valueOf(periodo.toString());
    }

    public Long getPeriodoInicio() {
        return administradora.getPeriodoInicio();
    }

    /**
     * Maps a null start period to 0 and returns any other value unchanged, including an explicit
     * 0.
     */
    public Long getPeriodoInicioNotNull() {
        return this.getPeriodoInicio() != null ? this.getPeriodoInicio() : Long.valueOf("0");
    }

    public String getIpModificacion() {
        return administradora.getIpModificacion();
    }

    public Calendar getFechaModificacion() {
        return administradora.getFechaModificacion();
    }

    public String getUsuarioModificacion() {
        return administradora.getUsuarioModificacion();
    }

    public String getIpCreacion() {
        return administradora.getIpCreacion();
    }

    public Calendar getFechaCreacion() {
        return administradora.getFechaCreacion();
    }

    public String getUsuarioCreacion() {
        return administradora.getUsuarioCreacion();
    }

    public String getCorreoContacto() {
        return administradora.getCorreoContacto();
    }

    public Integer getIdNuevaAdministradora() {
        return administradora.getIdNuevaAdministradora();
    }

    public Calendar getFechaFusion() {
        return administradora.getFechaFusion();
    }

    public Integer getFusionada() {
        return administradora.getFusionada();
    }

    public Integer getFsp() {
        return administradora.getFsp();
    }

    public Integer getMultipleArp() {
        return administradora.getMultipleArp();
    }

    public String getNaturaleza() {
        return administradora.getNaturaleza();
    }

    public String getCausaFinVigencia() {
        return administradora.getCausaFinVigencia();
    }

    public Calendar getFechaFinVigencia() {
        return administradora.getFechaFinVigencia();
    }

    /**
     * When the VO has no end date, returns a new Calendar set to now with the year advanced by
     * two, a fresh instance on every call. Otherwise it returns whatever the VO returns.
     */
    public Calendar getFechaFinVigenciaNotNull() {
        if (this.getFechaFinVigencia() == null) {
            Calendar fechaVigenciaNotNull = Calendar.getInstance();
            // Setting YEAR keeps the current month, day and time. Because the default Calendar is
            // lenient, a leap day rolls to the first of March of the target year, which two years
            // later is never a leap year.
            fechaVigenciaNotNull.set(Calendar.YEAR, fechaVigenciaNotNull.get(Calendar.YEAR) + 2);
            return fechaVigenciaNotNull;
        } else {
            return this.getFechaFinVigencia();
        }
    }

    public Integer getVigente() {
        return administradora.getVigente();
    }

    public Calendar getFechaInicioVigencia() {
        return administradora.getFechaInicioVigencia();
    }

    public Integer getIdSoiSubsistema() {
        return administradora.getIdSoiSubsistema();
    }

    public String getNumeroIdentificacion() {
        return administradora.getNumeroIdentificacion();
    }

    public Integer getIdTpIdentificacion() {
        return administradora.getIdTpIdentificacion();
    }

    public String getNombreMostrar() {
        return administradora.getNombreMostrar();
    }

    public String getNombre() {
        return administradora.getNombre();
    }

    public String getCodAdministradora() {
        return administradora.getCodAdministradora();
    }

    public Integer getIdSoiAdministradora() {
        return administradora.getIdSoiAdministradora();
    }

    public Integer getVigenteSubsistema() {
        return administradora.getVigenteSubsistema();
    }

    /**
     * This is the object's own field, not delegated: the corrections flag belongs to the rate
     * pairing and is set independently of administradora.
     */
    public Integer getAplicaPnllaCorrecciones() {
        return aplicaPnllaCorrecciones;
    }

    public void setAplicaPnllaCorrecciones(Integer aplicaPnllaCorrecciones) {
        this.aplicaPnllaCorrecciones = aplicaPnllaCorrecciones;
    }

}
