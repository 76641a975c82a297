package com.welvenex.pla.biz.transfer;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Objeto de transferencia utilizado para pasar la informacion del total
 * de las planillas de los subsistemas pension, parafiscales y riesgos.
 *
 */
public class AdministrarPlanillaLiqGenARPDTO implements Serializable
{
    /**
     * The fields can change while this stays at 1. If they do, instances serialized under the old
     * layout may fail or lose data when read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is an object wrapper with no default value, so any of them may be null until a
     * caller sets it. Consumers doing arithmetic on the BigDecimal fields must check for null
     * first.
     */
    private Long idSoiPlanilla;
    private Long diasMora;
    /**
     * tasaMora, diasMora and valorMora are stored as given. Nothing in this class computes
     * valorMora from the rate and the days, so callers must keep the three fields consistent
     * themselves.
     */
    private BigDecimal tasaMora;
    private BigDecimal valorMora;
    /**
     * This is the identifier for the ARP total row, separate from idSoiPlanilla. Keep the two
     * apart when copying values between DTOs, because the other subsystem DTOs use differently
     * named total ids.
     */
    private Long idSoiPlanillaTotalARP;
    private Integer idSoiAdministradora;
    private String codigoAdministradora;
    /**
     * This is named numeroIdentificacionAdmin here, while the parafiscales and pension DTOs call
     * the same kind of value numeroIdentificacion. Generic property copying by name will not match
     * across these classes.
     */
    private String numeroIdentificacionAdmin;
    private String nombreAdministradora;
    private String nombreMostrarAdministradora;
    /**
     * The incapacity authorization number is held as text, so leading zeros and non-digit
     * characters are kept exactly as received.
     */
    private String numeroAutorizacionInc;
    private BigDecimal valorAutorizacionInc;
    private BigDecimal valorAportesOtros;
    /**
     * The only other class here with mora fields shortens the name to Oblg. This one uses
     * valorCotizacionObligatoria and moraCotizacionOblig, so reflective or name-based mappers need
     * explicit mappings.
     */
    private BigDecimal valorCotizacionObligatoria;
    private Long numeroAfiliados;
    private BigDecimal valorNetoAportes;
    private BigDecimal moraCotizacionOblig;
    /**
     * subtotalAporteCoti, valorNetoAportes and valorTotalPago are all filled in externally. No
     * method here sums aportes, mora, SAF or FRP, so they are not guaranteed to add up.
     */
    private BigDecimal subtotalAporteCoti;
    /**
     * numeroPlanillaSAF is text and valorPlanillaSAF is an amount. Either one can be set without
     * the other.
     */
    private String numeroPlanillaSAF;
    private BigDecimal valorPlanillaSAF;
    private BigDecimal valorFRP;
    /**
     * This is the final amount stored as supplied. Unlike the pension DTO, this class has no
     * derived total getters, so nothing here throws on null values.
     */
    private BigDecimal valorTotalPago;

    /**
     * @return the idSoiPlanilla
     */
    public Long getIdSoiPlanilla()
    {
        return this.idSoiPlanilla;
    }

    /**
     * @param idSoiPlanilla the idSoiPlanilla to set
     */
    public void setIdSoiPlanilla(Long idSoiPlanilla)
    {
        this.idSoiPlanilla = idSoiPlanilla;
    }

    /**
     * @return the diasMora
     */
    public Long getDiasMora()
    {
        return this.diasMora;
    }

    /**
     * @param diasMora the diasMora to set
     */
    public void setDiasMora(Long diasMora)
    {
        this.diasMora = diasMora;
    }

    /**
     * @return the tasaMora
     */
    public BigDecimal getTasaMora()
    {
        return this.tasaMora;
    }

    /**
     * @param tasaMora the tasaMora to set
     */
    public void setTasaMora(BigDecimal tasaMora)
    {
        this.tasaMora = tasaMora;
    }

    /**
     * @return the valorMora
     */
    public BigDecimal getValorMora()
    {
        return this.valorMora;
    }

    /**
     * @param valorMora the valorMora to set
     */
    public void setValorMora(BigDecimal valorMora)
    {
        this.valorMora = valorMora;
    }

    /**
     * @return the idSoiPlanillaTotalARP
     */
    public Long getIdSoiPlanillaTotalARP()
    {
        return this.idSoiPlanillaTotalARP;
    }

    /**
     * @param idSoiPlanillaTotalARP the idSoiPlanillaTotalARP to set
     */
    public void setIdSoiPlanillaTotalARP(Long idSoiPlanillaTotalARP)
    {
        this.idSoiPlanillaTotalARP = idSoiPlanillaTotalARP;
    }

    /**
     * @return the idSoiAdministradora
     */
    public Integer getIdSoiAdministradora()
    {
        return this.idSoiAdministradora;
    }

    /**
     * @param idSoiAdministradora the idSoiAdministradora to set
     */
    public void setIdSoiAdministradora(Integer idSoiAdministradora)
    {
        this.idSoiAdministradora = idSoiAdministradora;
    }

    /**
     * @return the codigoAdministradora
     */
    public String getCodigoAdministradora()
    {
        return this.codigoAdministradora;
    }

    /**
     * @param codigoAdministradora the codigoAdministradora to set
     */
    public void setCodigoAdministradora(String codigoAdministradora)
    {
        this.codigoAdministradora = codigoAdministradora;
    }

    /**
     * @return the numeroIdentificacionAdmin
     */
    public String getNumeroIdentificacionAdmin()
    {
        return this.numeroIdentificacionAdmin;
    }

    /**
     * @param numeroIdentificacionAdmin the numeroIdentificacionAdmin to set
     */
    public void setNumeroIdentificacionAdmin(String numeroIdentificacionAdmin)
    {
        this.numeroIdentificacionAdmin = numeroIdentificacionAdmin;
    }

    /**
     * @return the nombreAdministradora
     */
    public String getNombreAdministradora()
    {
        return this.nombreAdministradora;
    }

    /**
     * @param nombreAdministradora the nombreAdministradora to set
     */
    public void setNombreAdministradora(String nombreAdministradora)
    {
        this.nombreAdministradora = nombreAdministradora;
    }

    /**
     * @return the nombreMostrarAdministradora
     */
    public String getNombreMostrarAdministradora()
    {
        return this.nombreMostrarAdministradora;
    }

    /**
     * @param nombreMostrarAdministradora the nombreMostrarAdministradora to set
     */
    public void setNombreMostrarAdministradora(String nombreMostrarAdministradora)
    {
        this.nombreMostrarAdministradora = nombreMostrarAdministradora;
    }

    /**
     * @return the numeroAutorizacionInc
     */
    public String getNumeroAutorizacionInc()
    {
        return this.numeroAutorizacionInc;
    }

    /**
     * @param numeroAutorizacionInc the numeroAutorizacionInc to set
     */
    public void setNumeroAutorizacionInc(String numeroAutorizacionInc)
    {
        this.numeroAutorizacionInc = numeroAutorizacionInc;
    }

    /**
     * @return the valorAutorizacionInc
     */
    public BigDecimal getValorAutorizacionInc()
    {
        return this.valorAutorizacionInc;
    }

    /**
     * @param valorAutorizacionInc the valorAutorizacionInc to set
     */
    public void setValorAutorizacionInc(BigDecimal valorAutorizacionInc)
    {
        this.valorAutorizacionInc = valorAutorizacionInc;
    }

    /**
     * @return the valorAportesOtros
     */
    public BigDecimal getValorAportesOtros()
    {
        return this.valorAportesOtros;
    }

    /**
     * @param valorAportesOtros the valorAportesOtros to set
     */
    public void setValorAportesOtros(BigDecimal valorAportesOtros)
    {
        this.valorAportesOtros = valorAportesOtros;
    }

    /**
     * @return the valorCotizacionObligatoria
     */
    public BigDecimal getValorCotizacionObligatoria() {
        return valorCotizacionObligatoria;
    }

	/**
	 * @param valorCotizacionObligatoria the valorCotizacionObligatoria to set
	 */
    public void setValorCotizacionObligatoria(
			BigDecimal valorCotizacionObligatoria) {
		this.valorCotizacionObligatoria = valorCotizacionObligatoria;
	}

	/**
     * @return the numeroAfiliados
     */
    public Long getNumeroAfiliados()
    {
        return this.numeroAfiliados;
    }

    /**
     * @param numeroAfiliados the numeroAfiliados to set
     */
    public void setNumeroAfiliados(Long numeroAfiliados)
    {
        this.numeroAfiliados = numeroAfiliados;
    }

    /**
     * @return the valorNetoAportes
     */
    public BigDecimal getValorNetoAportes()
    {
        return this.valorNetoAportes;
    }

    /**
     * @param valorNetoAportes the valorNetoAportes to set
     */
    public void setValorNetoAportes(BigDecimal valorNetoAportes)
    {
        this.valorNetoAportes = valorNetoAportes;
    }

    /**
     * @return the moraCotizacionOblig
     */
    public BigDecimal getMoraCotizacionOblig()
    {
        return this.moraCotizacionOblig;
    }

    /**
     * @param moraCotizacionOblig the moraCotizacionOblig to set
     */
    public void setMoraCotizacionOblig(BigDecimal moraCotizacionOblig)
    {
        this.moraCotizacionOblig = moraCotizacionOblig;
    }

    /**
     * @return the subtotalAporteCoti
     */
    public BigDecimal getSubtotalAporteCoti()
    {
        return this.subtotalAporteCoti;
    }

    /**
     * @param subtotalAporteCoti the subtotalAporteCoti to set
     */
    public void setSubtotalAporteCoti(BigDecimal subtotalAporteCoti)
    {
        this.subtotalAporteCoti = subtotalAporteCoti;
    }

    /**
     * @return the numeroPlanillaSAF
     */
    public String getNumeroPlanillaSAF()
    {
        return this.numeroPlanillaSAF;
    }

    /**
     * @param numeroPlanillaSAF the numeroPlanillaSAF to set
     */
    public void setNumeroPlanillaSAF(String numeroPlanillaSAF)
    {
        this.numeroPlanillaSAF = numeroPlanillaSAF;
    }

    /**
     * @return the valorPlanillaSAF
     */
    public BigDecimal getValorPlanillaSAF()
    {
        return this.valorPlanillaSAF;
    }

    /**
     * @param valorPlanillaSAF the valorPlanillaSAF to set
     */
    public void setValorPlanillaSAF(BigDecimal valorPlanillaSAF)
    {
        this.valorPlanillaSAF = valorPlanillaSAF;
    }

    /**
     * @return the valorFRP
     */
    public BigDecimal getValorFRP()
    {
        return this.valorFRP;
    }

    /**
     * @param valorFRP the valorFRP to set
     */
    public void setValorFRP(BigDecimal valorFRP)
    {
        this.valorFRP = valorFRP;
    }

    /**
     * @return the valorTotalPago
     */
    public BigDecimal getValorTotalPago()
    {
        return this.valorTotalPago;
    }

    /**
     * @param valorTotalPago the valorTotalPago to set
     */
    public void setValorTotalPago(BigDecimal valorTotalPago)
    {
        this.valorTotalPago = valorTotalPago;
    }
}
