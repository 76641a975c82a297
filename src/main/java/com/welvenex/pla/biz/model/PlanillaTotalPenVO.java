/*
 * Carries nine money amounts plus a count, text codes and identifiers as one mutable value, filled
 * by setters or by a JDBC driver through the SQLData contract for the SQL type TOTAL_PEN. readSQL
 * consumes sixteen attributes and writeSQL produces the same sixteen in the same order, so the two
 * methods and the database type must list them identically. idSoiPlanillaTotalPen stays outside
 * that stream. equals and hashCode both use all seventeen fields, so equal instances always hash
 * alike.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.util.Arrays;

/**
 * Valor Object que representa un total PEN de una planilla.
 * 
 */
public final class PlanillaTotalPenVO implements Serializable, SQLData {

    /** Serializable ID. */
    private static final long serialVersionUID = 1L;

    /**
     * First of nine BigDecimal attributes streamed in declaration order, ending with
     * valorCotizacionOblg.
     */
    private BigDecimal valorTotalPago;

    private BigDecimal moraFspSubsistencia;

    private BigDecimal moraFspSolidaridad;

    private BigDecimal moraCotizacionOblg;

    private BigDecimal valorFspSubsistencia;

    private BigDecimal valorFspSolidaridad;

    private BigDecimal valorCotizacionVolApte;

    private BigDecimal valorCotizacionVolCzte;

    /**
     * Ninth and last amount; numeroAfiliados comes next in both readSQL and writeSQL.
     */
    private BigDecimal valorCotizacionOblg;

    /** Total de afiliados. */
    @Validador(nombre = "numeroAfiliados", longitud = 10, requerido = true)
    private Long numeroAfiliados;

    /**
     * Read and written with readString and writeString right after numeroAfiliados.
     */
    @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
    private String numeroIdentificacion;

    @Validador(nombre = "codigoAdministradora", longitud = 10, requerido = true)
    private String codigoAdministradora;

    /**
     * Held as Integer but streamed as a primitive int: an SQL NULL reads back as 0, and a null
     * here makes writeInt throw NullPointerException on unboxing.
     */
    @Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
    private Integer idSoiAdministradora;

    /**
     * Streamed through readLong and writeLong with the same zero-on-read and unboxing-on-write
     * rules as idSoiAdministradora.
     */
    @Validador(nombre = "idSoiPlanilla", longitud = 20, requerido = true)
    private Long idSoiPlanilla;

    /**
     * Excluded from the SQL attributes, so readSQL never changes it and writeSQL never sends it;
     * it still takes part in equals, hashCode and toString, so objects loaded from identical rows
     * compare unequal if this value was set differently on them.
     */
    private Long idSoiPlanillaTotalPen;

    /** Nombre del tipo. */
    private static final String nombreTipo = "TOTAL_PEN";    

    /**
     * Fifteenth attribute of the stream; readLong gives 0 for an SQL NULL, so this is never null
     * after readSQL.
     */
    private Long numeroAfilidadosNoRep;
    /**
     * Sixteenth and final streamed attribute, handled as a primitive int.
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
     * @return the moraFspSubsistencia
     */
    public BigDecimal getMoraFspSubsistencia() {
        return moraFspSubsistencia;
    }

    /**
     * @return the moraFspSolidaridad
     */
    public BigDecimal getMoraFspSolidaridad() {
        return moraFspSolidaridad;
    }

    /**
     * @return the moraCotizacionOblg
     */
    public BigDecimal getMoraCotizacionOblg() {
        return moraCotizacionOblg;
    }

    /**
     * @return the valorFspSubsistencia
     */
    public BigDecimal getValorFspSubsistencia() {
        return valorFspSubsistencia;
    }

    /**
     * @return the valorFspSolidaridad
     */
    public BigDecimal getValorFspSolidaridad() {
        return valorFspSolidaridad;
    }

    /**
     * @return the valorCotizacionVolApte
     */
    public BigDecimal getValorCotizacionVolApte() {
        return valorCotizacionVolApte;
    }

    /**
     * @return the valorCotizacionVolCzte
     */
    public BigDecimal getValorCotizacionVolCzte() {
        return valorCotizacionVolCzte;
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
     * @return the idSoiPlanillaTotalPen
     */
    public Long getIdSoiPlanillaTotalPen() {
        return idSoiPlanillaTotalPen;
    }

    /**
     * @param valorTotalPago valorTotalPago a asignar
     */
    public void setValorTotalPago(final BigDecimal valorTotalPago) {
        this.valorTotalPago = valorTotalPago;
    }

    /**
     * @param moraFspSubsistencia moraFspSubsistencia a asignar
     */
    public void setMoraFspSubsistencia(final BigDecimal moraFspSubsistencia) {
        this.moraFspSubsistencia = moraFspSubsistencia;
    }

    /**
     * @param moraFspSolidaridad moraFspSolidaridad a asignar
     */
    public void setMoraFspSolidaridad(final BigDecimal moraFspSolidaridad) {
        this.moraFspSolidaridad = moraFspSolidaridad;
    }

    /**
     * @param moraCotizacionOblg moraCotizacionOblg a asignar
     */
    public void setMoraCotizacionOblg(final BigDecimal moraCotizacionOblg) {
        this.moraCotizacionOblg = moraCotizacionOblg;
    }

    /**
     * @param valorFspSubsistencia valorFspSubsistencia a asignar
     */
    public void setValorFspSubsistencia(final BigDecimal valorFspSubsistencia) {
        this.valorFspSubsistencia = valorFspSubsistencia;
    }

    /**
     * @param valorFspSolidaridad valorFspSolidaridad a asignar
     */
    public void setValorFspSolidaridad(final BigDecimal valorFspSolidaridad) {
        this.valorFspSolidaridad = valorFspSolidaridad;
    }

    /**
     * @param valorCotizacionVolApte valorCotizacionVolApte a asignar
     */
    public void setValorCotizacionVolApte(
            final BigDecimal valorCotizacionVolApte) {
        this.valorCotizacionVolApte = valorCotizacionVolApte;
    }

    /**
     * @param valorCotizacionVolCzte valorCotizacionVolCzte a asignar
     */
    public void setValorCotizacionVolCzte(
            final BigDecimal valorCotizacionVolCzte) {
        this.valorCotizacionVolCzte = valorCotizacionVolCzte;
    }

    /**
     * @param valorCotizacionOblg valorCotizacionOblg a asignar
     */
    public void setValorCotizacionOblg(final BigDecimal valorCotizacionOblg) {
        this.valorCotizacionOblg = valorCotizacionOblg;
    }

    /**
     * @param numeroAfiliados numeroAfiliados a asignar
     */
    public void setNumeroAfiliados(Long numeroAfiliados) {
        // Accepts null, but writeSQL unboxes this value through writeLong and would then throw
        // NullPointerException.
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
     * @param idSoiPlanillaTotalPen idSoiPlanillaTotalPen a asignar
     */
    public void setIdSoiPlanillaTotalPen(final Long idSoiPlanillaTotalPen) {
        // Sole path that assigns this identifier, since neither SQL method touches it.
        this.idSoiPlanillaTotalPen = idSoiPlanillaTotalPen;
    }

    /**
     * Builds one bracketed name=value pair per field, null printed as the text null; an amount of
     * 80000 and an unset moraFspSubsistencia give a string starting
     * [valorTotalPago=80000][moraFspSubsistencia=null].
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append("[valorTotalPago=" + valorTotalPago + "]");
        sb.append("[moraFspSubsistencia=" + moraFspSubsistencia + "]");
        sb.append("[moraFspSolidaridad=" + moraFspSolidaridad + "]");
        sb.append("[moraCotizacionOblg=" + moraCotizacionOblg + "]");
        sb.append("[valorFspSubsistencia=" + valorFspSubsistencia + "]");
        sb.append("[valorFspSolidaridad=" + valorFspSolidaridad + "]");
        sb.append("[valorCotizacionVolApte=" + valorCotizacionVolApte + "]");
        sb.append("[valorCotizacionVolCzte=" + valorCotizacionVolCzte + "]");
        sb.append("[valorCotizacionOblg=" + valorCotizacionOblg + "]");
        sb.append("[numeroAfiliados=" + numeroAfiliados + "]");
        sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
        sb.append("[codigoAdministradora=" + codigoAdministradora + "]");
        sb.append("[idSoiAdministradora=" + idSoiAdministradora + "]");
        sb.append("[idSoiPlanilla=" + idSoiPlanilla + "]");
        sb.append("[idSoiPlanillaTotalPen=" + idSoiPlanillaTotalPen + "]");
        sb.append("[numeroAfilidadosNoRep=" + numeroAfilidadosNoRep + "]");
        sb.append("[generarAsAdministradora=" + generarAsAdministradora + "]");
        return sb.toString();
    }

    /**
     * Equality requires all seventeen fields to match by their own equals; two null fields match.
     * BigDecimal values with different scale, such as 2.5 and 2.50, are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false; the class is final, so only
        // exact instances of this type continue.
        if (!(obj instanceof PlanillaTotalPenVO)) {
            return false;
        }
        PlanillaTotalPenVO object = (PlanillaTotalPenVO) obj;
        // Each field goes through iguales, so a null on either side never throws, and the chain
        // stops at the first field that differs.
        if (iguales(object.valorTotalPago, valorTotalPago) &&
                iguales(object.moraFspSubsistencia, moraFspSubsistencia) &&
                iguales(object.moraFspSolidaridad, moraFspSolidaridad) &&
                iguales(object.moraCotizacionOblg, moraCotizacionOblg) &&
                iguales(object.valorFspSubsistencia, valorFspSubsistencia) &&
                iguales(object.valorFspSolidaridad, valorFspSolidaridad) &&
                iguales(object.valorCotizacionVolApte, valorCotizacionVolApte) &&
                iguales(object.valorCotizacionVolCzte, valorCotizacionVolCzte) &&
                iguales(object.valorCotizacionOblg, valorCotizacionOblg) &&
                iguales(object.numeroAfiliados, numeroAfiliados) &&
                iguales(object.numeroIdentificacion, numeroIdentificacion) &&
                iguales(object.codigoAdministradora, codigoAdministradora) &&
                iguales(object.idSoiAdministradora, idSoiAdministradora) &&
                iguales(object.idSoiPlanilla, idSoiPlanilla) &&
                iguales(object.idSoiPlanillaTotalPen, idSoiPlanillaTotalPen) &&
        		iguales(object.numeroAfilidadosNoRep, numeroAfilidadosNoRep) &&
        		iguales(object.generarAsAdministradora, generarAsAdministradora)
                ) {
            return true;
        }
        return false;
    }

    /**
     * Two nulls match, a null against a value does not, otherwise the first argument's equals
     * decides; iguales(5L, 5L) is true and iguales(null, 5L) is false.
     */
    private static boolean iguales(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Hashes the same seventeen fields that equals compares, so equal instances get equal hashes;
     * Arrays.hashCode starts at 1, folds each entry as 31 * result + element hash and uses 0 for a
     * null entry. BigDecimal hashes depend on scale, matching equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {valorTotalPago, moraFspSubsistencia,
                moraFspSolidaridad, moraCotizacionOblg, valorFspSubsistencia,
                valorFspSolidaridad, valorCotizacionVolApte, valorCotizacionVolCzte,
                valorCotizacionOblg, numeroAfiliados, numeroIdentificacion,
                codigoAdministradora, idSoiAdministradora, idSoiPlanilla,
                idSoiPlanillaTotalPen, numeroAfilidadosNoRep, generarAsAdministradora});
    }

    /**
     * Returns the constant TOTAL_PEN as the SQL type name this mapping declares to the driver.
     */
    @Override
    public String getSQLTypeName() throws SQLException {

        return nombreTipo;
    }

    /**
     * Fills the fields in the order writeSQL emits them; typeName is not consulted.
     */
    @Override
    public void readSQL(final SQLInput stream, final String typeName)
            throws SQLException {

        valorTotalPago = stream.readBigDecimal();
        moraFspSubsistencia = stream.readBigDecimal();
        moraFspSolidaridad = stream.readBigDecimal();
        moraCotizacionOblg = stream.readBigDecimal();
        valorFspSubsistencia = stream.readBigDecimal();
        valorFspSolidaridad = stream.readBigDecimal();
        valorCotizacionVolApte = stream.readBigDecimal();
        valorCotizacionVolCzte = stream.readBigDecimal();
        valorCotizacionOblg = stream.readBigDecimal();
        // readLong returns a primitive that is 0 for an SQL NULL, so numeroAfiliados becomes 0L
        // rather than null; the following readInt and readLong calls work the same way.
        numeroAfiliados = stream.readLong();
        numeroIdentificacion = stream.readString();
        codigoAdministradora = stream.readString();
        idSoiAdministradora = stream.readInt();
        idSoiPlanilla = stream.readLong();
        numeroAfilidadosNoRep = stream.readLong();
        generarAsAdministradora = stream.readInt();

    }

    /**
     * Writes the sixteen attributes in the order readSQL reads them; changing the order in only
     * one method would shift each later value into the wrong field.
     */
    @Override
    public void writeSQL(final SQLOutput stream)
            throws SQLException {

        stream.writeBigDecimal(valorTotalPago);
        stream.writeBigDecimal(moraFspSubsistencia);
        stream.writeBigDecimal(moraFspSolidaridad);
        stream.writeBigDecimal(moraCotizacionOblg);
        stream.writeBigDecimal(valorFspSubsistencia);
        stream.writeBigDecimal(valorFspSolidaridad);
        stream.writeBigDecimal(valorCotizacionVolApte);
        stream.writeBigDecimal(valorCotizacionVolCzte);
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
        // Last attribute written, matching the last readInt in readSQL.
        stream.writeInt(generarAsAdministradora);

    }

}
