/*
 * Carries a set of money amounts, counts, text codes and identifiers as one mutable value, built
 * with setters or filled from a JDBC structured value of SQL type TOTAL_ARP through the SQLData
 * contract. A driver that maps that type to this class calls readSQL to load eighteen attributes
 * in a fixed order, and writeSQL to emit the same eighteen in the same order. Both methods and the
 * database type's attribute list must therefore stay aligned. idSoiPlanillaTotalArp is kept
 * outside that stream and moves only through its setter, getter, toString and equals.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;

/**
 * Valor Object que representa un total ARP de una planilla.
 * 
 */
public final class PlanillaTotalArpVO implements Serializable, SQLData {

    /** Serializable ID. */
    private static final long serialVersionUID = 1L;

    /**
     * First attribute of the SQL stream; the amount and text fields from here down to
     * valorCotizacionOblg are read and written in exactly this declaration order.
     */
    private BigDecimal valorTotalPago;

    private BigDecimal valorFrp;

    private BigDecimal valorPlanillaSaf;

    /**
     * Compared null-safely in equals through iguales, and read with readString, which yields null
     * for an SQL NULL, so this field may be absent.
     */
    @Validador(nombre = "numeroPlanillaSaf", longitud = 20, requerido = false)
    private String numeroPlanillaSaf;

    private BigDecimal subtotalAporteCoti;

    private BigDecimal moraCotizacionOblg;

    private BigDecimal valorNetoAportes;

    private BigDecimal valorAportesOtros;

    private BigDecimal valorAutorizacionInc;

    /**
     * Like numeroPlanillaSaf, a null here still lets equals succeed when the other instance also
     * holds null.
     */
    @Validador(nombre = "numeroAutorizacionInc", longitud = 20, requerido = false)
    private String numeroAutorizacionInc;

    /**
     * Eleventh attribute and the last of the leading amounts; numeroAfiliados follows it in both
     * readSQL and writeSQL.
     */
    private BigDecimal valorCotizacionOblg;

    /** Total de afiliados. */
    @Validador(nombre = "numeroAfiliados", longitud = 10, requerido = true)
    private Long numeroAfiliados;

    /**
     * Streamed as a String right after numeroAfiliados; equals calls equals directly on the
     * argument's value of this field, not through iguales.
     */
    @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
    private String numeroIdentificacion;

    /**
     * Follows numeroIdentificacion in the stream and is compared the same way in equals.
     */
    @Validador(nombre = "codigoAdministradora", longitud = 10, requerido = true)
    private String codigoAdministradora;

    /**
     * Held as Integer but streamed as a primitive int: readInt turns an SQL NULL into 0, and
     * writeInt unboxes it, so a null here makes writeSQL throw NullPointerException.
     */
    @Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
    private Integer idSoiAdministradora;

    /**
     * Same boxing rule as idSoiAdministradora, applied through readLong and writeLong.
     */
    @Validador(nombre = "idSoiPlanilla", longitud = 20, requerido = true)
    private Long idSoiPlanilla;

    /**
     * Not among the SQL attributes: readSQL leaves it at its previous value, which is null on a
     * new instance, and writeSQL never emits it, so it gets a value only through
     * setIdSoiPlanillaTotalArp.
     */
    private Long idSoiPlanillaTotalArp;

    /** Nombre del tipo. */
    private static final String nombreTipo = "TOTAL_ARP";

    /**
     * Seventeenth attribute in the stream, read as a primitive long, so after readSQL it holds 0
     * rather than null when the database value is SQL NULL.
     */
    private Long numeroAfilidadosNoRep;
    /**
     * Final attribute of both readSQL and writeSQL, streamed as a primitive int.
     */
    private Integer generarAsAdministradora;
    
    /**
	 * @return the generarAsAdministradora
	 */
	public Integer getGenerarAsAdministradora() {
		return generarAsAdministradora;
	}

	/**
	 * @param generarAsAdministradora the generarAsAdministradora to set
	 */
	public void setGenerarAsAdministradora(Integer generarAsAdministradora) {
		this.generarAsAdministradora = generarAsAdministradora;
	}

	/**
	 * @return the numeroAfilidadosNoRep
	 */
	public Long getNumeroAfilidadosNoRep() {
		return numeroAfilidadosNoRep;
	}

	/**
	 * @param numeroAfilidadosNoRep the numeroAfilidadosNoRep to set
	 */
	public void setNumeroAfilidadosNoRep(Long numeroAfilidadosNoRep) {
		this.numeroAfilidadosNoRep = numeroAfilidadosNoRep;
	}

	/**
     * @return the valorTotalPago
     */
    public BigDecimal getValorTotalPago() {
        return valorTotalPago;
    }

    /**
     * @return the valorFrp
     */
    public BigDecimal getValorFrp() {
        return valorFrp;
    }

    /**
     * @return the valorPlanillaSaf
     */
    public BigDecimal getValorPlanillaSaf() {
        return valorPlanillaSaf;
    }

    /**
     * @return the numeroPlanillaSaf
     */
    public String getNumeroPlanillaSaf() {
        return numeroPlanillaSaf;
    }

    /**
     * @return the subtotalAporteCoti
     */
    public BigDecimal getSubtotalAporteCoti() {
        return subtotalAporteCoti;
    }

    /**
     * @return the moraCotizacionOblg
     */
    public BigDecimal getMoraCotizacionOblg() {
        return moraCotizacionOblg;
    }

    /**
     * @return the valorNetoAportes
     */
    public BigDecimal getValorNetoAportes() {
        return valorNetoAportes;
    }

    /**
     * @return the valorAportesOtros
     */
    public BigDecimal getValorAportesOtros() {
        return valorAportesOtros;
    }

    /**
     * @return the valorAutorizacionInc
     */
    public BigDecimal getValorAutorizacionInc() {
        return valorAutorizacionInc;
    }

    /**
     * @return the numeroAutorizacionInc
     */
    public String getNumeroAutorizacionInc() {
        return numeroAutorizacionInc;
    }

    /**
     * @return the valorCotizacionOblg
     */
    public BigDecimal getValorCotizacionOblg() {
        return valorCotizacionOblg;
    }

    /**
     * @return the numeroAfiliados
     */
    public Long getNumeroAfiliados() {
        return numeroAfiliados;
    }

    /**
     * @return the numeroIdentificacion
     */
    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }

    /**
     * @return the codigoAdministradora
     */
    public String getCodigoAdministradora() {
        return codigoAdministradora;
    }

    /**
     * @return the idSoiAdministradora
     */
    public Integer getIdSoiAdministradora() {
        return idSoiAdministradora;
    }

    /**
     * @return the idSoiPlanilla
     */
    public Long getIdSoiPlanilla() {
        return idSoiPlanilla;
    }

    /**
     * @return the idSoiPlanillaTotalArp
     */
    public Long getIdSoiPlanillaTotalArp() {
        return idSoiPlanillaTotalArp;
    }

    /**
     * @param valorTotalPago valorTotalPago a asignar
     */
    public void setValorTotalPago(final BigDecimal valorTotalPago) {
        this.valorTotalPago = valorTotalPago;
    }

    /**
     * @param valorFrp valorFrp a asignar
     */
    public void setValorFrp(final BigDecimal valorFrp) {
        this.valorFrp = valorFrp;
    }

    /**
     * @param valorPlanillaSaf valorPlanillaSaf a asignar
     */
    public void setValorPlanillaSaf(BigDecimal valorPlanillaSaf) {
        this.valorPlanillaSaf = valorPlanillaSaf;
    }

    /**
     * @param numeroPlanillaSaf numeroPlanillaSaf a asignar
     */
    public void setNumeroPlanillaSaf(String numeroPlanillaSaf) {
        this.numeroPlanillaSaf = numeroPlanillaSaf;
    }

    /**
     * @param subtotalAporteCoti subtotalAporteCoti a asignar
     */
    public void setSubtotalAporteCoti(BigDecimal subtotalAporteCoti) {
        this.subtotalAporteCoti = subtotalAporteCoti;
    }

    /**
     * @param moraCotizacionOblg moraCotizacionOblg a asignar
     */
    public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg) {
        this.moraCotizacionOblg = moraCotizacionOblg;
    }

    /**
     * @param valorNetoAportes valorNetoAportes a asignar
     */
    public void setValorNetoAportes(BigDecimal valorNetoAportes) {
        this.valorNetoAportes = valorNetoAportes;
    }

    /**
     * @param valorAportesOtros valorAportesOtros a asignar
     */
    public void setValorAportesOtros(BigDecimal valorAportesOtros) {
        this.valorAportesOtros = valorAportesOtros;
    }

    /**
     * @param valorAutorizacionInc valorAutorizacionInc a asignar
     */
    public void setValorAutorizacionInc(BigDecimal valorAutorizacionInc) {
        this.valorAutorizacionInc = valorAutorizacionInc;
    }

    /**
     * @param numeroAutorizacionInc numeroAutorizacionInc a asignar
     */
    public void setNumeroAutorizacionInc(String numeroAutorizacionInc) {
        this.numeroAutorizacionInc = numeroAutorizacionInc;
    }

    /**
     * @param valorCotizacionOblg valorCotizacionOblg a asignar
     */
    public void setValorCotizacionOblg(BigDecimal valorCotizacionOblg) {
        this.valorCotizacionOblg = valorCotizacionOblg;
    }

    /**
     * @param numeroAfiliados numeroAfiliados a asignar
     */
    public void setNumeroAfiliados(Long numeroAfiliados) {
        // Stores the value unchecked; writeSQL later unboxes it with writeLong, so it must be
        // non-null before the object is written.
        this.numeroAfiliados = numeroAfiliados;
    }

    /**
     * @param numeroIdentificacion numeroIdentificacion a asignar
     */
    public void setNumeroIdentificacion(final String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }

    /**
     * @param codigoAdministradora codigoAdministradora a asignar
     */
    public void setCodigoAdministradora(final String codigoAdministradora) {
        this.codigoAdministradora = codigoAdministradora;
    }

    /**
     * @param idSoiAdministradora idSoiAdministradora a asignar
     */
    public void setIdSoiAdministradora(final Integer idSoiAdministradora) {
        this.idSoiAdministradora = idSoiAdministradora;
    }

    /**
     * @param idSoiPlanilla idSoiPlanilla a asignar
     */
    public void setIdSoiPlanilla(final Long idSoiPlanilla) {
        this.idSoiPlanilla = idSoiPlanilla;
    }

    /**
     * @param idSoiPlanillaTotalArp idSoiPlanillaTotalArp a asignar
     */
    public void setIdSoiPlanillaTotalArp(final Long idSoiPlanillaTotalArp) {
        // Only way this identifier gets a value, since the SQL stream skips it.
        this.idSoiPlanillaTotalArp = idSoiPlanillaTotalArp;
    }

    /**
     * Concatenates one bracketed name=value pair per field in a fixed order, printing null as the
     * text null; for example an amount of 150.00 and an unset valorFrp make the result start with
     * [valorTotalPago=150.00][valorFrp=null].
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append("[valorTotalPago=" + valorTotalPago + "]");
        sb.append("[valorFrp=" + valorFrp + "]");
        sb.append("[valorPlanillaSaf=" + valorPlanillaSaf + "]");
        sb.append("[numeroPlanillaSaf=" + numeroPlanillaSaf + "]");
        sb.append("[subtotalAporteCoti=" + subtotalAporteCoti + "]");
        sb.append("[moraCotizacionOblg=" + moraCotizacionOblg + "]");
        sb.append("[valorNetoAportes=" + valorNetoAportes + "]");
        sb.append("[valorAportesOtros=" + valorAportesOtros + "]");
        sb.append("[valorAutorizacionInc=" + valorAutorizacionInc + "]");
        sb.append("[numeroAutorizacionInc=" + numeroAutorizacionInc + "]");
        sb.append("[valorCotizacionOblg=" + valorCotizacionOblg + "]");
        sb.append("[numeroAfiliados=" + numeroAfiliados + "]");
        sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
        sb.append("[codigoAdministradora=" + codigoAdministradora + "]");
        sb.append("[idSoiAdministradora=" + idSoiAdministradora + "]");
        sb.append("[idSoiPlanilla=" + idSoiPlanilla + "]");
        sb.append("[idSoiPlanillaTotalArp=" + idSoiPlanillaTotalArp + "]");
        sb.append("[numeroAfilidadosNoRep=" + numeroAfilidadosNoRep + "]");
        sb.append("[generarAsAdministradora=" + generarAsAdministradora + "]");
        return sb.toString();
    }

    /**
     * Two instances are equal only when all nineteen fields compare equal with their own equals.
     * numeroPlanillaSaf, numeroAutorizacionInc and idSoiPlanillaTotalArp may be null on either
     * side. Every other field of the argument is dereferenced, so those are expected to be set.
     * BigDecimal.equals also compares scale: 1.0 and 1.00 differ here.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false; because the class is final,
        // only instances of exactly this type pass this check.
        if (!(obj instanceof PlanillaTotalArpVO)) {
            return false;
        }
        PlanillaTotalArpVO object = (PlanillaTotalArpVO) obj;
        // The && chain short-circuits in field order, so the first field that differs returns
        // false without evaluating the rest.
        if (object.valorTotalPago.equals(valorTotalPago) &&
                object.valorFrp.equals(valorFrp) &&
                object.valorPlanillaSaf.equals(valorPlanillaSaf) &&
                iguales(object.numeroPlanillaSaf, numeroPlanillaSaf) &&
                object.subtotalAporteCoti.equals(subtotalAporteCoti) &&
                object.moraCotizacionOblg.equals(moraCotizacionOblg) &&
                object.valorNetoAportes.equals(valorNetoAportes) &&
                object.valorAportesOtros.equals(valorAportesOtros) &&
                object.valorAutorizacionInc.equals(valorAutorizacionInc) &&
                iguales(object.numeroAutorizacionInc, numeroAutorizacionInc) &&
                object.valorCotizacionOblg.equals(valorCotizacionOblg) &&
                object.numeroAfiliados.equals(numeroAfiliados) &&
                object.numeroIdentificacion.equals(numeroIdentificacion) &&
                object.codigoAdministradora.equals(codigoAdministradora) &&
                object.idSoiAdministradora.equals(idSoiAdministradora) &&
                object.idSoiPlanilla.equals(idSoiPlanilla) &&
                iguales(object.idSoiPlanillaTotalArp, idSoiPlanillaTotalArp) &&
        		object.numeroAfilidadosNoRep.equals(numeroAfilidadosNoRep) &&
        		object.generarAsAdministradora.equals(generarAsAdministradora)           
                ) {
            return true;
        }
        return false;
    }

    /**
     * Null-safe comparison: two nulls match, a null against a value does not, otherwise the first
     * argument's equals decides; iguales(null, null) is true and iguales("A", null) is false.
     */
    private static boolean iguales(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Returns the constant TOTAL_ARP as the SQL type name this mapping declares to the driver.
     */
    @Override
    public String getSQLTypeName() throws SQLException {
        return nombreTipo;
    }

    /**
     * Loads the fields in the same order writeSQL emits them; typeName is not consulted.
     */
    @Override
    public void readSQL(final SQLInput stream, final String typeName)
            throws SQLException {

        valorTotalPago = stream.readBigDecimal();
        valorFrp = stream.readBigDecimal();
        valorPlanillaSaf = stream.readBigDecimal();
        numeroPlanillaSaf = stream.readString();
        subtotalAporteCoti = stream.readBigDecimal();
        moraCotizacionOblg = stream.readBigDecimal();
        valorNetoAportes = stream.readBigDecimal();
        valorAportesOtros = stream.readBigDecimal();
        valorAutorizacionInc = stream.readBigDecimal();
        numeroAutorizacionInc = stream.readString();
        valorCotizacionOblg = stream.readBigDecimal();
        // readLong returns a primitive that is 0 for an SQL NULL, so numeroAfiliados is boxed as
        // 0L and is never null after this call; the later readInt and readLong calls behave the
        // same way.
        numeroAfiliados = stream.readLong();
        numeroIdentificacion = stream.readString();
        codigoAdministradora = stream.readString();
        idSoiAdministradora = stream.readInt();
        idSoiPlanilla = stream.readLong();
        numeroAfilidadosNoRep = stream.readLong();
        generarAsAdministradora = stream.readInt();

    }

    /**
     * Emits the eighteen attributes in the order readSQL consumes them; reordering one method
     * without the other would shift every later value into the wrong field.
     */
    @Override
    public void writeSQL(final SQLOutput stream)
            throws SQLException {

        stream.writeBigDecimal(valorTotalPago);
        stream.writeBigDecimal(valorFrp);
        stream.writeBigDecimal(valorPlanillaSaf);
        stream.writeString(numeroPlanillaSaf);
        stream.writeBigDecimal(subtotalAporteCoti);
        stream.writeBigDecimal(moraCotizacionOblg);
        stream.writeBigDecimal(valorNetoAportes);
        stream.writeBigDecimal(valorAportesOtros);
        stream.writeBigDecimal(valorAutorizacionInc);
        stream.writeString(numeroAutorizacionInc);
        stream.writeBigDecimal(valorCotizacionOblg);
        // writeLong and writeInt take primitives, so numeroAfiliados, idSoiAdministradora,
        // idSoiPlanilla, numeroAfilidadosNoRep and generarAsAdministradora are unboxed here and
        // below, and a null in any of them throws NullPointerException.
        stream.writeLong(numeroAfiliados);
        stream.writeString(numeroIdentificacion);
        stream.writeString(codigoAdministradora);
        stream.writeInt(idSoiAdministradora);
        stream.writeLong(idSoiPlanilla);
        stream.writeLong(numeroAfilidadosNoRep);
        stream.writeInt(generarAsAdministradora);

    }

}
