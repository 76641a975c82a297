package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Per-entity report row: electronic and assisted planilla counts and subtotals. The two totals are
 * derived from these in their getters.
 */
public class ItemReporteEntidadFinancieraDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Counts and amounts start at zero, so the total getters work before any setter is called.
     */
    private Integer cantidadPlanillasElectronicas = 0;
    private Integer cantidadPlanillasAsistidas = 0;
    private BigDecimal valorSubtotalPlanillasElectronicas = BigDecimal.ZERO;
    private BigDecimal valorSubtotalPlanillasAsistidas = BigDecimal.ZERO;
    private Integer cantidadTotalPlanillas = 0;
    private BigDecimal valorTotalPlanillas = BigDecimal.ZERO;
    private Integer idSoiEntidadFinanciera;
    private String nombreEntidad;

    /**
     * @return the cantidadPlanillasElectronicas
     */
    public Integer getCantidadPlanillasElectronicas() {
        return cantidadPlanillasElectronicas;
    }

    /**
     * @param cantidadPlanillasElectronicas
     *            the cantidadPlanillasElectronicas to set
     */
    public void setCantidadPlanillasElectronicas(Integer cantidadPlanillasElectronicas) {
        this.cantidadPlanillasElectronicas = cantidadPlanillasElectronicas;
    }

    /**
     * @return the cantidadPlanillasAsistidas
     */
    public Integer getCantidadPlanillasAsistidas() {
        return cantidadPlanillasAsistidas;
    }

    /**
     * @param cantidadPlanillasAsistidas
     *            the cantidadPlanillasAsistidas to set
     */
    public void setCantidadPlanillasAsistidas(Integer cantidadPlanillasAsistidas) {
        this.cantidadPlanillasAsistidas = cantidadPlanillasAsistidas;
    }

    /**
     * @return the valorSubtotalPlanillasElectronicas
     */
    public BigDecimal getValorSubtotalPlanillasElectronicas() {
        return valorSubtotalPlanillasElectronicas;
    }

    /**
     * @param valorSubtotalPlanillasElectronicas
     *            the valorSubtotalPlanillasElectronicas to set
     */
    public void setValorSubtotalPlanillasElectronicas(BigDecimal valorSubtotalPlanillasElectronicas) {
        this.valorSubtotalPlanillasElectronicas = valorSubtotalPlanillasElectronicas;
    }

    /**
     * @return the valorSubtotalPlanillasAsistidas
     */
    public BigDecimal getValorSubtotalPlanillasAsistidas() {
        return valorSubtotalPlanillasAsistidas;
    }

    /**
     * @param valorSubtotalPlanillasAsistidas
     *            the valorSubtotalPlanillasAsistidas to set
     */
    public void setValorSubtotalPlanillasAsistidas(BigDecimal valorSubtotalPlanillasAsistidas) {
        this.valorSubtotalPlanillasAsistidas = valorSubtotalPlanillasAsistidas;
    }

    /**
     * @return the cantidadTotalPlanillas, recalculated from the asistidas and electronicas counts
     */
    public Integer getCantidadTotalPlanillas() {
        // The total is recomputed from the two counts on every call, so a value passed to
        // setCantidadTotalPlanillas is replaced on the next read. Both counts must be non-null,
        // because they are unboxed before adding. Example: 3 asistidas + 5 electronicas gives 8.
        cantidadTotalPlanillas = cantidadPlanillasAsistidas + cantidadPlanillasElectronicas;
        return cantidadTotalPlanillas;
    }

    /**
     * @param cantidadTotalPlanillas
     *            the cantidadTotalPlanillas to set
     */
    public void setCantidadTotalPlanillas(Integer cantidadTotalPlanillas) {
        // The stored value holds only until getCantidadTotalPlanillas is next called.
        this.cantidadTotalPlanillas = cantidadTotalPlanillas;
    }

    /**
     * @return the valorTotalPlanillas, recalculated from the asistidas and electronicas subtotals
     */
    public BigDecimal getValorTotalPlanillas() {
        // The total is recomputed as asistidas plus electronicas on every read, so a value set
        // directly is replaced. Both subtotals must be non-null. BigDecimal.add keeps the larger
        // scale, so 10.5 + 2.25 gives 12.75.
        valorTotalPlanillas = valorSubtotalPlanillasAsistidas.add(valorSubtotalPlanillasElectronicas);
        return valorTotalPlanillas;
    }

    /**
     * @param valorTotalPlanillas
     *            the valorTotalPlanillas to set
     */
    public void setValorTotalPlanillas(BigDecimal valorTotalPlanillas) {
        // The stored value holds only until getValorTotalPlanillas is next called.
        this.valorTotalPlanillas = valorTotalPlanillas;
    }

    /**
     * @return the idSoiEntidadFinanciera
     */
    public Integer getIdSoiEntidadFinanciera() {
        return idSoiEntidadFinanciera;
    }

    /**
     * @param idSoiEntidadFinanciera
     *            the idSoiEntidadFinanciera to set
     */
    public void setIdSoiEntidadFinanciera(Integer idSoiEntidadFinanciera) {
        this.idSoiEntidadFinanciera = idSoiEntidadFinanciera;
    }

    /**
     * @return the nombreEntidad
     */
    public String getNombreEntidad() {
        return nombreEntidad;
    }

    /**
     * @param nombreEntidad
     *            the nombreEntidad to set
     */
    public void setNombreEntidad(String nombreEntidad) {
        this.nombreEntidad = nombreEntidad;
    }


}
