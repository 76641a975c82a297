/*
 * Holds one UPC value entry with its id, value, vigente flag and validity dates, mostly through
 * plain accessors. getFechaFinVigenciaNullEsActual gives callers a usable end date even when none
 * is stored, putting a point one year ahead in place of null.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

public class ValoresUpcDTO implements Serializable
{
    private static final long serialVersionUID = 1L;
    private Integer idSoiListadoValorUpc;
    private Integer valorUpc;
    private Calendar fechaInicioVigencia;
    private Integer vigente;
    private Calendar fechaFinVigencia;

    public Integer getIdSoiListadoValorUpc()
    {
        return idSoiListadoValorUpc;
    }

    public void setIdSoiListadoValorUpc(Integer idSoiListadoValorUpc)
    {
        this.idSoiListadoValorUpc = idSoiListadoValorUpc;
    }

    public Integer getValorUpc()
    {
        return valorUpc;
    }

    public void setValorUpc(Integer valorUpc)
    {
        this.valorUpc = valorUpc;
    }

    public Calendar getFechaInicioVigencia()
    {
        return fechaInicioVigencia;
    }

    public void setFechaInicioVigencia(Calendar fechaInicioVigencia)
    {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    public Integer getVigente()
    {
        return vigente;
    }

    public void setVigente(Integer vigente)
    {
        this.vigente = vigente;
    }

    public Calendar getFechaFinVigencia()
    {
        return fechaFinVigencia;
    }

    public void setFechaFinVigencia(Calendar fechaFinVigencia)
    {
        this.fechaFinVigencia = fechaFinVigencia;
    }

    /**
     * A stored end date is returned as the same instance. For null, each call builds a new
     * Calendar: called now, it returns now plus one year. Changing that result does not affect
     * this DTO, which keeps null.
     */
    public Calendar getFechaFinVigenciaNullEsActual()
    {
        Calendar resultado = this.fechaFinVigencia;
        if (resultado == null)
        {
            resultado = Calendar.getInstance();
            resultado.add(Calendar.YEAR, 1);
        }
        return resultado;
    }
}
