package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Representa los valores de un ingreso base de cotización, para las madres comunitarias durante cierto periodo de
 * vigencia.
 */
public class ValoresIbcCotMadresComunitariasDTO implements Serializable {

    /**
     * Atributo serializable de la clase.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identificador del valor ibc de las madres comunitarias.
     */
    private Long idSoiListIbcMadreCom;

    /**
     * Valor del ingreso base de cotización para efectos de salud.
     */
    private Long valorIbcSalud;

    /**
     * Valor del aporte para efectos de salud.
     */
    private Long valorAporteSalud;

    /**
     * Fecha inicio de vigencia del valor ibc.
     */
    private Calendar fechaInicioVigencia;

    /**
     * Indica si el valor está vigente.
     */
    private Integer vigente;

    /**
     * Fecha fin de vigencia del valor ibc.
     */

    private Calendar fechaFinVigencia;

    /**
     * @return Retorna el atributo idSoiListIbcMadreCom.
     */
    public Long getIdSoiListIbcMadreCom() {
        return idSoiListIbcMadreCom;
    }

    /**
     * @param idSoiListIbcMadreCom El atributo idSoiListIbcMadreCom por asignar.
     */
    public void setIdSoiListIbcMadreCom(Long idSoiListIbcMadreCom) {
        this.idSoiListIbcMadreCom = idSoiListIbcMadreCom;
    }

    /**
     * @return Retorna el atributo valorIbcSalud.
     */
    public Long getValorIbcSalud() {
        return valorIbcSalud;
    }

    /**
     * @param valorIbcSalud El atributo valorIbcSalud por asignar.
     */
    public void setValorIbcSalud(Long valorIbcSalud) {
        this.valorIbcSalud = valorIbcSalud;
    }

    /**
     * @return Retorna el atributo valorAporteSalud.
     */
    public Long getValorAporteSalud() {
        return valorAporteSalud;
    }

    /**
     * @param valorAporteSalud El atributo valorAporteSalud por asignar.
     */
    public void setValorAporteSalud(Long valorAporteSalud) {
        this.valorAporteSalud = valorAporteSalud;
    }

    /**
     * @return Retorna el atributo fechaInicioVigencia.
     */
    public Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
    }

    /**
     * @param fechaInicioVigencia El atributo fechaInicioVigencia por asignar.
     */
    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    /**
     * @return Retorna el atributo vigente.
     */
    public Integer getVigente() {
        return vigente;
    }

    /**
     * @param vigente El atributo vigente por asignar.
     */
    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }

    /**
     * @return Retorna el atributo fechaFinVigencia.
     */
    public Calendar getFechaFinVigencia() {
        return fechaFinVigencia;
    }

    /**
     * @param fechaFinVigencia El atributo fechaFinVigencia por asignar.
     */
    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }

    /**
     * Obtiene la fecha de fin de vigencia diferente a NULL.
     * 
     * @return Calendar
     **/
    public Calendar getFechaFinVigenciaNullEsActual() {
        // Returns the stored end date when one is set. When it is null, it returns a new Calendar
        // for the current moment plus one year, so a period with no end compares as still open.
        // Example: called on 2 March 2024 with no end date, it returns 2 March 2025 at the same
        // time of day.
        Calendar resultado = this.fechaFinVigencia;
        // Only a null end date is replaced. A date that is set is returned as the same object, not
        // a copy.
        if (this.fechaFinVigencia == null) {
            resultado = Calendar.getInstance();
            // A fresh instance is built on each call, so changing the result never touches the
            // DTO, and two calls give slightly different times.
            resultado.add(Calendar.YEAR, 1);
        }

        return resultado;
    }
}
