/*
 * Holds pension totals for one planilla and administradora, and derives sums from its stored
 * amounts. Plain getters and setters store and return each field with no checks. getTotalMoraFSP,
 * getTotalAportes and getTotalMora add fields together on every call without caching, so they
 * always reflect the latest setter calls. Those derived getters need every amount they touch to be
 * non-null first, and getTotalMora goes through getTotalMoraFSP. valorTotalPago is stored on its
 * own and is not computed from the other amounts.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Objeto de transferencia utilizado para pasar la informacion del total
 * de las planillas de los subsistemas pension, parafiscales y riesgos.
 *
 */
public class AdministrarPlanillaLiqGenPensionDTO implements Serializable
{
    /**
     * Kept fixed at 1 so serialized instances stay readable after compatible changes; a different
     * value makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long idSoiPlanilla ;
    /**
     * diasMora, tasaMora and valorMora are stored as given; nothing in this class combines them,
     * and valorMora is not part of getTotalMora.
     */
    private Long diasMora ;
    private BigDecimal tasaMora ;
    private BigDecimal valorMora ;
    private Integer idSoiAdministradora ;
    private String codigoAdministradora ;
    private String nombreAdministradora ;
    private String nombreMostrarAdministradora ;
    private String numeroIdentificacion ;
    /**
     * The five amounts from here through valorFspSubsistencia feed getTotalAportes; a null in any
     * of them makes that sum throw NullPointerException.
     */
    private BigDecimal valorCotizacionOblg ;
    private BigDecimal valorCotizacionVolCzte ;
    private BigDecimal valorCotizanteVolApte ;
    private BigDecimal valorFspSolidaridad ;
    private BigDecimal valorFspSubsistencia ;
    /**
     * These three mora fields feed getTotalMora, and the two FSP ones also feed getTotalMoraFSP,
     * so all three must be set before either is called.
     */
    private BigDecimal moraCotizacionOblg ;
    private BigDecimal moraFspSolidaridad ;
    private BigDecimal moraFspSubsistencia ;
    private BigDecimal valorTotalPago ;
    /**
     * idSoiPlanillaTotalPen is a Long while idSoiAdministradora is an Integer; both stay null
     * until set.
     */
    private Long idSoiPlanillaTotalPen ;
    private Long numeroAfiliados ;

    public Long getIdSoiPlanilla()
    {
        return this.idSoiPlanilla;
    }

    public void setIdSoiPlanilla(Long idSoiPlanilla)
    {
        this.idSoiPlanilla = idSoiPlanilla;
    }

    public Long getDiasMora()
    {
        return this.diasMora;
    }

    public void setDiasMora(Long diasMora)
    {
        this.diasMora = diasMora;
    }

    public BigDecimal getTasaMora()
    {
        return this.tasaMora;
    }

    public void setTasaMora(BigDecimal tasaMora)
    {
        this.tasaMora = tasaMora;
    }

    public BigDecimal getValorMora()
    {
        return this.valorMora;
    }

    public void setValorMora(BigDecimal valorMora)
    {
        this.valorMora = valorMora;
    }

    public Integer getIdSoiAdministradora()
    {
        return this.idSoiAdministradora;
    }

    public void setIdSoiAdministradora(Integer idSoiAdministradora)
    {
        this.idSoiAdministradora = idSoiAdministradora;
    }

    public String getCodigoAdministradora()
    {
        return this.codigoAdministradora;
    }

    public void setCodigoAdministradora(String codigoAdministradora)
    {
        this.codigoAdministradora = codigoAdministradora;
    }

    public String getNombreAdministradora()
    {
        return this.nombreAdministradora;
    }

    public void setNombreAdministradora(String nombreAdministradora)
    {
        this.nombreAdministradora = nombreAdministradora;
    }

    public String getNombreMostrarAdministradora()
    {
        return this.nombreMostrarAdministradora;
    }

    public void setNombreMostrarAdministradora(String nombreMostrarAdministradora)
    {
        this.nombreMostrarAdministradora = nombreMostrarAdministradora;
    }

    public String getNumeroIdentificacion()
    {
        return this.numeroIdentificacion;
    }

    public void setNumeroIdentificacion(String numeroIdentificacion)
    {
        this.numeroIdentificacion = numeroIdentificacion;
    }

    public BigDecimal getValorCotizacionOblg()
    {
        return this.valorCotizacionOblg;
    }

    public void setValorCotizacionOblg(BigDecimal valorCotizacionOblg)
    {
        this.valorCotizacionOblg = valorCotizacionOblg;
    }

    public BigDecimal getValorCotizacionVolCzte()
    {
        return this.valorCotizacionVolCzte;
    }

    public void setValorCotizacionVolCzte(BigDecimal valorCotizacionVolCzte)
    {
        this.valorCotizacionVolCzte = valorCotizacionVolCzte;
    }

    public BigDecimal getValorCotizanteVolApte()
    {
        return this.valorCotizanteVolApte;
    }

    public void setValorCotizanteVolApte(BigDecimal valorCotizanteVolApte)
    {
        this.valorCotizanteVolApte = valorCotizanteVolApte;
    }

    public BigDecimal getValorFspSolidaridad()
    {
        return this.valorFspSolidaridad;
    }

    public void setValorFspSolidaridad(BigDecimal valorFspSolidaridad)
    {
        this.valorFspSolidaridad = valorFspSolidaridad;
    }

    public BigDecimal getValorFspSubsistencia()
    {
        return this.valorFspSubsistencia;
    }

    public void setValorFspSubsistencia(BigDecimal valorFspSubsistencia)
    {
        this.valorFspSubsistencia = valorFspSubsistencia;
    }

    public BigDecimal getMoraCotizacionOblg()
    {
        return this.moraCotizacionOblg;
    }

    public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg)
    {
        this.moraCotizacionOblg = moraCotizacionOblg;
    }

    public BigDecimal getMoraFspSolidaridad()
    {
        return this.moraFspSolidaridad;
    }

    public void setMoraFspSolidaridad(BigDecimal moraFspSolidaridad)
    {
        this.moraFspSolidaridad = moraFspSolidaridad;
    }

    public BigDecimal getMoraFspSubsistencia()
    {
        return this.moraFspSubsistencia;
    }

    public void setMoraFspSubsistencia(BigDecimal moraFspSubsistencia)
    {
        this.moraFspSubsistencia = moraFspSubsistencia;
    }

    public BigDecimal getValorTotalPago()
    {
        return this.valorTotalPago;
    }

    public void setValorTotalPago(BigDecimal valorTotalPago)
    {
        this.valorTotalPago = valorTotalPago;
    }

    public Long getIdSoiPlanillaTotalPen()
    {
        return this.idSoiPlanillaTotalPen;
    }

    public void setIdSoiPlanillaTotalPen(Long idSoiPlanillaTotalPen)
    {
        this.idSoiPlanillaTotalPen = idSoiPlanillaTotalPen;
    }

    public Long getNumeroAfiliados()
    {
        return this.numeroAfiliados;
    }

    public void setNumeroAfiliados(Long numeroAfiliados)
    {
        this.numeroAfiliados = numeroAfiliados;
    }

    /**
     * Suma el valor del la mora de FSP solidaridad con la mora
     * del FSP subsitencia.
     * 
     * @return
     */
    public BigDecimal getTotalMoraFSP()
    {
        // Throws NullPointerException if either field is null. The result scale is the larger of
        // the two scales, so 1200.00 plus 300 gives 1500.00.
        return this.moraFspSolidaridad.add(this.moraFspSubsistencia);
    }

    /**
     * Calcula y retorna el total de los aportes: cotización pensión,
     * cotización pensión voluntaria cotizante, cotización pensión voluntaria
     * aportante, valor FSP solidaridad y valor FSP subsistencia.
     *
     * @return
     */
    public BigDecimal getTotalAportes()
    {
        // Adds left to right, for example 100000 + 5000 + 0 + 2500 + 2500 = 110000. Each step
        // returns a new BigDecimal, so no field changes. A null among the five throws
        // NullPointerException.
        return this.valorCotizacionOblg.add(this.valorCotizacionVolCzte)
        .add(this.valorCotizanteVolApte).add(this.valorFspSolidaridad)
        .add(this.valorFspSubsistencia);
    }

    /**
     * Calcula y retorna el total de la mora sumando el valor de la mora del FSP
     * (solidaridad y subsistencia) con la mora de la pensión obligatoria.
     *
     * @return
     */
    public BigDecimal getTotalMora()
    {
        // Reuses getTotalMoraFSP. With moraFspSolidaridad 1200, moraFspSubsistencia 300 and
        // moraCotizacionOblg 4000, the result is 1500 + 4000 = 5500.
        return this.getTotalMoraFSP().add(this.moraCotizacionOblg);
    }
}
