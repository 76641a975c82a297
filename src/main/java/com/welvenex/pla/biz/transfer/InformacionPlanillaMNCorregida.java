/*
 * Serializable bean extending CommonDTO that carries a planilla's type, sucursal, forma de
 * presentación, two PeriodoType periods and a payment date. Several values come as an id plus text
 * (idTipoPlanilla with tipoPlanilla, idSucursal with sucursal and codigoSucursal,
 * idFormaPresentacion with formaPresentacion). Each of these has its own setter, so nothing keeps
 * a pair in agreement; the caller must set both sides. The class computes nothing.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.type.PeriodoType;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Calendar;

public class InformacionPlanillaMNCorregida extends CommonDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer idTipoPlanilla;
    private String tipoPlanilla;
    private Long idSucursal;
    private String sucursal;
    /**
     * The two periods are independent references. They may differ from each other or be null, and
     * no accessor checks either.
     */
    private PeriodoType periodoLiquidacionSalud;
    private PeriodoType periodoLiquidacionNoSalud;
    private Integer idFormaPresentacion;
    private String codigoSucursal;
    private String formaPresentacion;

    private Calendar fechaPago;

    public String getCodigoSucursal() {
        return codigoSucursal;
    }

    public void setCodigoSucursal(String codigoSucursal) {
        this.codigoSucursal = codigoSucursal;
    }

    public Integer getIdTipoPlanilla() {
        return idTipoPlanilla;
    }

    public void setIdTipoPlanilla(Integer idTipoPlanilla) {
        this.idTipoPlanilla = idTipoPlanilla;
    }

    public Long getIdSucursal() {
        return idSucursal;
    }

    public void setIdSucursal(Long idSucursal) {
        this.idSucursal = idSucursal;
    }

    public Integer getIdFormaPresentacion() {
        return idFormaPresentacion;
    }

    public void setIdFormaPresentacion(Integer idFormaPresentacion) {
        this.idFormaPresentacion = idFormaPresentacion;
    }

    public String getTipoPlanilla() {
        return tipoPlanilla;
    }

    public void setTipoPlanilla(String tipoPlanilla) {
        this.tipoPlanilla = tipoPlanilla;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public PeriodoType getPeriodoLiquidacionSalud() {
        return periodoLiquidacionSalud;
    }

    public void setPeriodoLiquidacionSalud(PeriodoType periodoLiquidacionSalud) {
        this.periodoLiquidacionSalud = periodoLiquidacionSalud;
    }

    public PeriodoType getPeriodoLiquidacionNoSalud() {
        return periodoLiquidacionNoSalud;
    }

    public void setPeriodoLiquidacionNoSalud(PeriodoType periodoLiquidacionNoSalud) {
        this.periodoLiquidacionNoSalud = periodoLiquidacionNoSalud;
    }

    public String getFormaPresentacion() {
        return formaPresentacion;
    }

    public void setFormaPresentacion(String formaPresentacion) {
        this.formaPresentacion = formaPresentacion;
    }

    public Calendar getFechaPago() {
        return fechaPago;
    }

    /**
     * The setter keeps the caller's Calendar instance, not a copy. Later changes to that object
     * show through getFechaPago.
     */
    public void setFechaPago(Calendar fechaPago) {
        this.fechaPago = fechaPago;
    }

}
