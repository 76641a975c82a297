/*
 * Carries one row of totals for a planilla, keyed by subsystem and administradora, between layers
 * as a plain serializable bean. Each private field has a matching getter and setter that read or
 * assign it directly, with no validation, defaults or derived values, so every field stays null
 * until a caller sets it. Nothing ties one field to another, so any consistency between
 * valorCotizacionOblg, moraCotizacionOblg and valorTotalPago must be kept by whoever fills the
 * object.
 */
package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Objeto de transferencia utilizado para pasar la informacion del total
 * de las planillas de los subsistemas pension, parafiscales y riesgos.
 *
 */
public class AdministrarPlanillaLiqGenParafiscalesDTO implements Serializable
{

    /**
     * Kept fixed at 1 so serialized instances stay readable after compatible changes; a different
     * value makes previously serialized forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Identifiers are boxed Long or Integer, so an unset value is null and unboxing it in calling
     * code throws NullPointerException.
     */
    private Long idSoiPlanilla ;
    /**
     * diasMora, tasaMora and valorMora are independent fields; nothing here computes valorMora
     * from the other two.
     */
    private Long diasMora ;
    private BigDecimal tasaMora ;
    private BigDecimal valorMora ;
    /**
     * The subsystem and administradora identifiers are Integer while idSoiPlanilla and
     * idSoiPlanillaTotalPf are Long, so callers copying between them must convert explicitly.
     */
    private Integer idSoiSubsistema ;
    private String codigoSubsistema ;
    private String nombreSubsistema ;
    private String nombreMostrarSubsistema ;
    private Integer idSoiAdministradora ;
    private String codigoAdministradora ;
    private String numeroIdentificacion ;
    private String nombreAdministradora ;
    private String nombreMostrarAdministradora ;
    /**
     * Amounts are BigDecimal, which is immutable, so sharing one instance between this object and
     * its source cannot let either side change the other.
     */
    private BigDecimal valorCotizacionOblg ;
    private BigDecimal moraCotizacionOblg ;
    private BigDecimal valorTotalPago ;
    private Long idSoiPlanillaTotalPf ;
    private Long numeroAfiliados ;

    /**
     * Getters return the stored reference as is, including null.
     */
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

    public Integer getIdSoiSubsistema()
    {
        return this.idSoiSubsistema;
    }

    public void setIdSoiSubsistema(Integer idSoiSubsistema)
    {
        this.idSoiSubsistema = idSoiSubsistema;
    }

    public String getCodigoSubsistema()
    {
        return this.codigoSubsistema;
    }

    public void setCodigoSubsistema(String codigoSubsistema)
    {
        this.codigoSubsistema = codigoSubsistema;
    }

    public String getNombreSubsistema()
    {
        return this.nombreSubsistema;
    }

    public void setNombreSubsistema(String nombreSubsistema)
    {
        this.nombreSubsistema = nombreSubsistema;
    }

    public String getNombreMostrarSubsistema()
    {
        return this.nombreMostrarSubsistema;
    }

    public void setNombreMostrarSubsistema(String nombreMostrarSubsistema)
    {
        this.nombreMostrarSubsistema = nombreMostrarSubsistema;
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

    public String getNumeroIdentificacion()
    {
        return this.numeroIdentificacion;
    }

    public void setNumeroIdentificacion(String numeroIdentificacion)
    {
        this.numeroIdentificacion = numeroIdentificacion;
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

    public BigDecimal getValorCotizacionOblg()
    {
        return this.valorCotizacionOblg;
    }

    public void setValorCotizacionOblg(BigDecimal valorCotizacionOblg)
    {
        this.valorCotizacionOblg = valorCotizacionOblg;
    }

    public BigDecimal getMoraCotizacionOblg()
    {
        return this.moraCotizacionOblg;
    }

    public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg)
    {
        this.moraCotizacionOblg = moraCotizacionOblg;
    }

    public BigDecimal getValorTotalPago()
    {
        return this.valorTotalPago;
    }

    public void setValorTotalPago(BigDecimal valorTotalPago)
    {
        this.valorTotalPago = valorTotalPago;
    }

    public Long getIdSoiPlanillaTotalPf()
    {
        return this.idSoiPlanillaTotalPf;
    }

    public void setIdSoiPlanillaTotalPf(Long idSoiPlanillaTotalPf)
    {
        this.idSoiPlanillaTotalPf = idSoiPlanillaTotalPf;
    }

    /**
     * numeroAfiliados is stored without any check for zero or negative counts.
     */
    public Long getNumeroAfiliados()
    {
        return this.numeroAfiliados;
    }

    public void setNumeroAfiliados(Long numeroAfiliados)
    {
        this.numeroAfiliados = numeroAfiliados;
    }
}
