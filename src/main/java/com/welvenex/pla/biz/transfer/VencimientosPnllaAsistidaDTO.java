package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Carries one due date and amount for an assisted planilla, with its settlement date and planilla
 * number. All fields may be null.
 */
public class VencimientosPnllaAsistidaDTO implements Serializable {

    /**
     * Atributo serializable de la clase.
     */
    private static final long serialVersionUID = 1L;

    /** Vigencias. */
    private Calendar fechaVencimiento;
    /** Valores. */
    private BigDecimal valorVencimiento;
    /** Varios. */
    private Calendar fechaLiquidacion;
    /**
     * The planilla number is kept as text, so any leading zeros or letters are preserved as
     * received.
     */
    private String numeroPlanilla;

    /**
     * @return Retorna el atributo numeroPlanilla.
     */
    public String getNumeroPlanilla() {
        return numeroPlanilla;
    }

    /**
     * @param numeroPlanilla
     *            El atributo numeroPlanilla por asignar.
     */
    public void setNumeroPlanilla(String numeroPlanilla) {
        this.numeroPlanilla = numeroPlanilla;
    }

    /**
     * @return Retorna el atributo fechaLiquidacion.
     */
    public Calendar getFechaLiquidacion() {
        return fechaLiquidacion;
    }

    /**
     * @param fechaLiquidacion
     *            El atributo fechaLiquidacion por asignar.
     */
    public void setFechaLiquidacion(Calendar fechaLiquidacion) {
        this.fechaLiquidacion = fechaLiquidacion;
    }

    /**
     * @return Retorna el atributo fechaVencimiento.
     */
    public Calendar getFechaVencimiento() {
        return fechaVencimiento;
    }

    /**
     * @param fechaVencimiento
     *            El atributo fechaVencimiento por asignar.
     */
    public void setFechaVencimiento(Calendar fechaVencimiento) {
        this.fechaVencimiento = fechaVencimiento;
    }

    /**
     * @return Retorna el atributo valorVencimiento.
     */
    public BigDecimal getValorVencimiento() {
        return valorVencimiento;
    }

    /**
     * @param valorVencimiento
     *            El atributo valorVencimiento por asignar.
     */
    public void setValorVencimiento(BigDecimal valorVencimiento) {
        this.valorVencimiento = valorVencimiento;
    }
}
