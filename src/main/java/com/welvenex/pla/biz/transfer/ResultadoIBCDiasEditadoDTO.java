package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * Pairs the IBC and day count entered with the system's IBC and day count, plus a collection of
 * ApplicationException notifications. Boxed types are used, so null means a value was never set.
 */
public class ResultadoIBCDiasEditadoDTO extends CommonDTO 
{
    private static final long serialVersionUID = 1L;
    private BigDecimal ibcIngresado = null;
    private BigDecimal ibcSistema = null;
    private Integer diasIngresado = null;
    private Integer diasSistema = null;
    private Collection<ApplicationException> notificaciones = null;

    public ResultadoIBCDiasEditadoDTO() 
    {
    }

    /**
     * @return the ibcIngresado
     */
    public BigDecimal getIbcIngresado() 
    {
        return ibcIngresado;
    }

    /**
     * @param ibcIngresado the ibcIngresado to set
     */
    public void setIbcIngresado(BigDecimal ibcIngresado) 
    {
        this.ibcIngresado = ibcIngresado;
    }

    /**
     * @return the ibcSistema
     */
    public BigDecimal getIbcSistema() 
    {
        return ibcSistema;
    }

    /**
     * @param ibcSistema the ibcSistema to set
     */
    public void setIbcSistema(BigDecimal ibcSistema) 
    {
        this.ibcSistema = ibcSistema;
    }

    /**
     * @return the diasIngresado
     */
    public Integer getDiasIngresado() 
    {
        return diasIngresado;
    }

    /**
     * @param diasIngresado the diasIngresado to set
     */
    public void setDiasIngresado(Integer diasIngresado) 
    {
        this.diasIngresado = diasIngresado;
    }

    /**
     * @return the diasSistema
     */
    public Integer getDiasSistema() 
    {
        return diasSistema;
    }

    /**
     * @param diasSistema the diasSistema to set
     */
    public void setDiasSistema(Integer diasSistema) 
    {
        this.diasSistema = diasSistema;
    }

    /**
     * @return the notificaciones
     */
    public Collection<ApplicationException> getNotificaciones() {
        return notificaciones;
    }

    /**
     * @param notificaciones the notificaciones to set
     */
    public void setNotificaciones(Collection<ApplicationException> notificaciones) {
        this.notificaciones = notificaciones;
    }

    /**
     * toString puts each field on its own line.
     */
    @Override
    public String toString() {
        // Only the four numeric fields are printed; notificaciones is left out. A null field
        // prints as "null". For ibcIngresado of 1500000 and diasIngresado of 30, the lines read
        // "ibcIngresado=[1500000]," and "diasIngresado=[30],".
        StringBuilder toString = new StringBuilder("ResultadoIBCDiasEditadoDTO [ ");
        toString.append("ibcIngresado=[");
        toString.append(ibcIngresado).append("],\n");
        toString.append("ibcSistema=[");
        toString.append(ibcSistema).append("],\n");
        toString.append("diasIngresado=[");
        toString.append(diasIngresado).append("],\n");
        toString.append("diasSistema=[");
        toString.append(diasSistema).append("],\n");
        // Closes the bracket opened by "ResultadoIBCDiasEditadoDTO [ ", so the text always ends in
        // "]" followed by a newline.
        toString.append("]\n");
        return toString.toString();
    }
}
