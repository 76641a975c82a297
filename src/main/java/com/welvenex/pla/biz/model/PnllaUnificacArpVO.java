/*
 * Holds the twenty values of a PNLLA_UNIFICAC_ARP entity in a mutable, serializable bean: counts
 * as Long, money amounts as BigDecimal, creation and modification audit data, and several
 * identifiers. Every field except idSoiPnllaUnificacArp carries a Validador annotation giving a
 * name, a length and a required flag for whatever code reads those annotations. Getters and
 * setters hand over references unchanged. clone, hashCode, equals and toString each cover all
 * twenty fields, and clone copies only the two Calendar fields.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

/** Entidad que almacena la información de PNLLA_UNIFICAC_ARP **/
public final class PnllaUnificacArpVO implements Serializable
{
    /**
     * Declared explicitly, so the serialization runtime checks this fixed value instead of one
     * computed from the class shape; adding or removing fields does not change it on its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each annotation's nombre repeats its field's name. The requerido flag is false only for this
     * field, the four modification fields and valorAportesOtros; every creation field, count,
     * amount and identifier below is marked required.
     */
    @Validador (nombre = "numeroAfiliadosNoRep", longitud = 10, requerido = false)
    private Long numeroAfiliadosNoRep;

    @Validador (nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;

    /**
     * The two date fields are mutable Calendar objects, unlike every other field type here, which
     * is why clone copies them rather than sharing them.
     */
    @Validador (nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;

    @Validador (nombre = "usuarioModificacion", longitud = 50, requerido = false)
    private String usuarioModificacion;

    @Validador (nombre = "ipCreacion", longitud = 50, requerido = true)
    private String ipCreacion;

    @Validador (nombre = "fechaCreacion", longitud = 7, requerido = true)
    private Calendar fechaCreacion;

    @Validador (nombre = "usuarioCreacion", longitud = 50, requerido = true)
    private String usuarioCreacion;

    /**
     * Each amount is a BigDecimal annotated with length 14; BigDecimal values keep their scale,
     * which matters for equals and hashCode below.
     */
    @Validador (nombre = "valorTotalPago", longitud = 14, requerido = true)
    private BigDecimal valorTotalPago;

    @Validador (nombre = "valorFrp", longitud = 14, requerido = true)
    private BigDecimal valorFrp;

    @Validador (nombre = "subtotalAporteCoti", longitud = 14, requerido = true)
    private BigDecimal subtotalAporteCoti;

    @Validador (nombre = "moraCotizacionOblg", longitud = 14, requerido = true)
    private BigDecimal moraCotizacionOblg;

    @Validador (nombre = "valorNetoAportes", longitud = 14, requerido = true)
    private BigDecimal valorNetoAportes;

    /**
     * The only optional amount; every other BigDecimal field is marked required.
     */
    @Validador (nombre = "valorAportesOtros", longitud = 14, requerido = false)
    private BigDecimal valorAportesOtros;

    @Validador (nombre = "valorCotizacionOblg", longitud = 14, requerido = true)
    private BigDecimal valorCotizacionOblg;

    @Validador (nombre = "numeroAfiliados", longitud = 10, requerido = true)
    private Long numeroAfiliados;

    @Validador (nombre = "numeroIdentificacion", longitud = 20, requerido = true)
    private String numeroIdentificacion;

    @Validador (nombre = "codigoAdministradora", longitud = 10, requerido = true)
    private String codigoAdministradora;

    /**
     * The only identifier typed Integer, with length 4; the other identifiers are Long.
     */
    @Validador (nombre = "idSoiAdministradora", longitud = 4, requerido = true)
    private Integer idSoiAdministradora;

    @Validador (nombre = "idSoiPlanillaUnificada", longitud = 20, requerido = true)
    private Long idSoiPlanillaUnificada;

    /**
     * Has no Validador annotation, so no name, length or required flag is declared for it, yet it
     * takes part in toString, clone, hashCode and equals like every other field.
     */
    private Long idSoiPnllaUnificacArp;

    public Long getNumeroAfiliadosNoRep()
    {
        return numeroAfiliadosNoRep;
    }

    public String getIpModificacion()
    {
        return ipModificacion;
    }

    /**
     * Returns the stored Calendar itself, so a caller who changes it also changes this bean and
     * its hash code.
     */
    public Calendar getFechaModificacion()
    {
        return fechaModificacion;
    }

    public String getUsuarioModificacion()
    {
        return usuarioModificacion;
    }

    public String getIpCreacion()
    {
        return ipCreacion;
    }

    /**
     * Same shared reference as getFechaModificacion; only clone hands out an independent copy.
     */
    public Calendar getFechaCreacion()
    {
        return fechaCreacion;
    }

    public String getUsuarioCreacion()
    {
        return usuarioCreacion;
    }

    public BigDecimal getValorTotalPago()
    {
        return valorTotalPago;
    }

    public BigDecimal getValorFrp()
    {
        return valorFrp;
    }

    public BigDecimal getSubtotalAporteCoti()
    {
        return subtotalAporteCoti;
    }

    public BigDecimal getMoraCotizacionOblg()
    {
        return moraCotizacionOblg;
    }

    public BigDecimal getValorNetoAportes()
    {
        return valorNetoAportes;
    }

    public BigDecimal getValorAportesOtros()
    {
        return valorAportesOtros;
    }

    public BigDecimal getValorCotizacionOblg()
    {
        return valorCotizacionOblg;
    }

    public Long getNumeroAfiliados()
    {
        return numeroAfiliados;
    }

    public String getNumeroIdentificacion()
    {
        return numeroIdentificacion;
    }

    public String getCodigoAdministradora()
    {
        return codigoAdministradora;
    }

    public Integer getIdSoiAdministradora()
    {
        return idSoiAdministradora;
    }

    public Long getIdSoiPlanillaUnificada()
    {
        return idSoiPlanillaUnificada;
    }

    public Long getIdSoiPnllaUnificacArp()
    {
        return idSoiPnllaUnificacArp;
    }

    public void setNumeroAfiliadosNoRep(Long numeroAfiliadosNoRep)
    {
        this.numeroAfiliadosNoRep = numeroAfiliadosNoRep;
    }

    public void setIpModificacion(String ipModificacion)
    {
        this.ipModificacion = ipModificacion;
    }

    /**
     * Stores the caller's Calendar without copying it, so later changes the caller makes to that
     * Calendar show up in this bean.
     */
    public void setFechaModificacion(Calendar fechaModificacion)
    {
        this.fechaModificacion = fechaModificacion;
    }

    public void setUsuarioModificacion(String usuarioModificacion)
    {
        this.usuarioModificacion = usuarioModificacion;
    }

    public void setIpCreacion(String ipCreacion)
    {
        this.ipCreacion = ipCreacion;
    }

    /**
     * Stores the reference as given; a null is accepted here even though the field is marked
     * required.
     */
    public void setFechaCreacion(Calendar fechaCreacion)
    {
        this.fechaCreacion = fechaCreacion;
    }

    public void setUsuarioCreacion(String usuarioCreacion)
    {
        this.usuarioCreacion = usuarioCreacion;
    }

    public void setValorTotalPago(BigDecimal valorTotalPago)
    {
        this.valorTotalPago = valorTotalPago;
    }

    public void setValorFrp(BigDecimal valorFrp)
    {
        this.valorFrp = valorFrp;
    }

    public void setSubtotalAporteCoti(BigDecimal subtotalAporteCoti)
    {
        this.subtotalAporteCoti = subtotalAporteCoti;
    }

    public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg)
    {
        this.moraCotizacionOblg = moraCotizacionOblg;
    }

    public void setValorNetoAportes(BigDecimal valorNetoAportes)
    {
        this.valorNetoAportes = valorNetoAportes;
    }

    public void setValorAportesOtros(BigDecimal valorAportesOtros)
    {
        this.valorAportesOtros = valorAportesOtros;
    }

    public void setValorCotizacionOblg(BigDecimal valorCotizacionOblg)
    {
        this.valorCotizacionOblg = valorCotizacionOblg;
    }

    public void setNumeroAfiliados(Long numeroAfiliados)
    {
        this.numeroAfiliados = numeroAfiliados;
    }

    public void setNumeroIdentificacion(String numeroIdentificacion)
    {
        this.numeroIdentificacion = numeroIdentificacion;
    }

    public void setCodigoAdministradora(String codigoAdministradora)
    {
        this.codigoAdministradora = codigoAdministradora;
    }

    public void setIdSoiAdministradora(Integer idSoiAdministradora)
    {
        this.idSoiAdministradora = idSoiAdministradora;
    }

    public void setIdSoiPlanillaUnificada(Long idSoiPlanillaUnificada)
    {
        this.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
    }

    public void setIdSoiPnllaUnificacArp(Long idSoiPnllaUnificacArp)
    {
        this.idSoiPnllaUnificacArp = idSoiPnllaUnificacArp;
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("[numeroAfiliadosNoRep=" + numeroAfiliadosNoRep + "]");
        sb.append("[ipModificacion=" + ipModificacion + "]");
        sb.append("[fechaModificacion=" + fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
        sb.append("[ipCreacion=" + ipCreacion + "]");
        sb.append("[fechaCreacion=" + fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
        sb.append("[valorTotalPago=" + valorTotalPago + "]");
        sb.append("[valorFrp=" + valorFrp + "]");
        sb.append("[subtotalAporteCoti=" + subtotalAporteCoti + "]");
        sb.append("[moraCotizacionOblg=" + moraCotizacionOblg + "]");
        sb.append("[valorNetoAportes=" + valorNetoAportes + "]");
        sb.append("[valorAportesOtros=" + valorAportesOtros + "]");
        sb.append("[valorCotizacionOblg=" + valorCotizacionOblg + "]");
        sb.append("[numeroAfiliados=" + numeroAfiliados + "]");
        sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
        sb.append("[codigoAdministradora=" + codigoAdministradora + "]");
        sb.append("[idSoiAdministradora=" + idSoiAdministradora + "]");
        sb.append("[idSoiPlanillaUnificada=" + idSoiPlanillaUnificada + "]");
        sb.append("[idSoiPnllaUnificacArp=" + idSoiPnllaUnificacArp + "]");
        return sb.toString();
    }

    /**
     * Builds the copy with the constructor instead of super.clone, so the class needs no Cloneable
     * and this method never throws the declared CloneNotSupportedException.
     */
    public Object clone () throws CloneNotSupportedException
    {
        PnllaUnificacArpVO object = new PnllaUnificacArpVO();
        object.numeroAfiliadosNoRep = this.numeroAfiliadosNoRep;
        object.ipModificacion = this.ipModificacion;
        // Each Calendar is cloned so that changing a date on the copy leaves the original
        // untouched; a null date stays null.
        if(this.fechaModificacion != null)
        {
            object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
        }
        else
        {
            object.fechaModificacion = null;
        }
        object.usuarioModificacion = this.usuarioModificacion;
        object.ipCreacion = this.ipCreacion;
        if(this.fechaCreacion != null)
        {
            object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
        }
        else
        {
            object.fechaCreacion = null;
        }
        object.usuarioCreacion = this.usuarioCreacion;
        // Both branches store the same value, null or not; the copy shares the BigDecimal
        // reference, and because BigDecimal is immutable neither object can alter the other's
        // amount through it.
        if(this.valorTotalPago != null)
        {
            object.valorTotalPago = this.valorTotalPago;
        }
        else
        {
            object.valorTotalPago = null;
        }
        if(this.valorFrp != null)
        {
            object.valorFrp = this.valorFrp;
        }
        else
        {
            object.valorFrp = null;
        }
        if(this.subtotalAporteCoti != null)
        {
            object.subtotalAporteCoti = this.subtotalAporteCoti;
        }
        else
        {
            object.subtotalAporteCoti = null;
        }
        if(this.moraCotizacionOblg != null)
        {
            object.moraCotizacionOblg = this.moraCotizacionOblg;
        }
        else
        {
            object.moraCotizacionOblg = null;
        }
        if(this.valorNetoAportes != null)
        {
            object.valorNetoAportes = this.valorNetoAportes;
        }
        else
        {
            object.valorNetoAportes = null;
        }
        if(this.valorAportesOtros != null)
        {
            object.valorAportesOtros = this.valorAportesOtros;
        }
        else
        {
            object.valorAportesOtros = null;
        }
        if(this.valorCotizacionOblg != null)
        {
            object.valorCotizacionOblg = this.valorCotizacionOblg;
        }
        else
        {
            object.valorCotizacionOblg = null;
        }
        // Long, String and Integer are immutable, so sharing these references is enough for an
        // independent copy.
        object.numeroAfiliados = this.numeroAfiliados;
        object.numeroIdentificacion = this.numeroIdentificacion;
        object.codigoAdministradora = this.codigoAdministradora;
        object.idSoiAdministradora = this.idSoiAdministradora;
        object.idSoiPlanillaUnificada = this.idSoiPlanillaUnificada;
        object.idSoiPnllaUnificacArp = this.idSoiPnllaUnificacArp;
        return object;
    }

    /**
     * Arrays.hashCode combines the twenty fields in this order, hashing null as 0, so it accepts
     * nulls everywhere. It covers the same fields as equals, and BigDecimal hash codes depend on
     * scale just as BigDecimal equality does.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {numeroAfiliadosNoRep, ipModificacion, fechaModificacion,
            usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion, valorTotalPago, valorFrp,
            subtotalAporteCoti, moraCotizacionOblg, valorNetoAportes, valorAportesOtros,
            valorCotizacionOblg, numeroAfiliados, numeroIdentificacion, codigoAdministradora,
            idSoiAdministradora, idSoiPlanillaUnificada, idSoiPnllaUnificacArp});
    }

    /**
     * Null-tolerant equality: two nulls compare equal, a single null is unequal, otherwise
     * a.equals(b) decides; for example iguales(null, null) is true and iguales(null, 5L) is false.
     */
    private static boolean iguales(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Compares all twenty fields pairwise, stopping at the first mismatch because the conditions
     * are joined with short-circuit &&.
     */
    public boolean equals(Object obj)
    {
        // Anything that is not a PnllaUnificacArpVO, including null, is unequal.
        if(!(obj instanceof PnllaUnificacArpVO))
        {
            return false;
        }
        // The class is final, so the instanceof test already guarantees exactly this class, and
        // the cast cannot fail.
        PnllaUnificacArpVO object = (PnllaUnificacArpVO) obj;
        // The optional modification fields are compared allowing nulls; every other comparison
        // calls equals on the argument's field, so those fields of the argument have to be
        // non-null for the comparison to finish; nulls on this side only make that field unequal.
        if(iguales(object.numeroAfiliadosNoRep, this.numeroAfiliadosNoRep) &&
        iguales(object.ipModificacion, this.ipModificacion) &&
        iguales(object.fechaModificacion, this.fechaModificacion) &&
        iguales(object.usuarioModificacion, this.usuarioModificacion) &&
        object.ipCreacion.equals(this.ipCreacion) &&
        object.fechaCreacion.equals(this.fechaCreacion) &&
        object.usuarioCreacion.equals(this.usuarioCreacion) &&
        object.valorTotalPago.equals(this.valorTotalPago) &&
        object.valorFrp.equals(this.valorFrp) &&
        object.subtotalAporteCoti.equals(this.subtotalAporteCoti) &&
        object.moraCotizacionOblg.equals(this.moraCotizacionOblg) &&
        object.valorNetoAportes.equals(this.valorNetoAportes) &&
        object.valorAportesOtros.equals(this.valorAportesOtros) &&
        object.valorCotizacionOblg.equals(this.valorCotizacionOblg) &&
        object.numeroAfiliados.equals(this.numeroAfiliados) &&
        object.numeroIdentificacion.equals(this.numeroIdentificacion) &&
        object.codigoAdministradora.equals(this.codigoAdministradora) &&
        object.idSoiAdministradora.equals(this.idSoiAdministradora) &&
        object.idSoiPlanillaUnificada.equals(this.idSoiPlanillaUnificada) &&
        object.idSoiPnllaUnificacArp.equals(this.idSoiPnllaUnificacArp))
        {
            // Reached only when every field matches. BigDecimal.equals also compares scale, so
            // 10.5 and 10.50 make two beans unequal, and Calendar.equals requires the same instant
            // and the same calendar settings, such as the time zone.
            return true;
        }
        else
        {
            // Any single differing field lands here, including a null on this side where the
            // argument's field is set.
            return false;
        }
    }
}
