/*
 * Holds the totals row of a payroll for natural persons and maps it to and from the database
 * object type TOTAL_PF through JDBC's SQLData contract. The driver calls getSQLTypeName to learn
 * the type, then readSQL or writeSQL, which walk the type's attributes in one fixed order, so the
 * two lists must stay aligned with each other and with the type. Getters and setters fill the
 * fields in between. toString and equals cover all twelve instance fields, while the two stream
 * methods move eleven of them and leave idSoiPlanillaTotalPf out.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.util.Objects;

/**
 * Representa el registro total de planilla 
 * personas naturales 
 */
public final class PlanillaTotalPfVO implements Serializable,java.sql.SQLData {
	
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Amounts are BigDecimal so exact decimal values reach the database without binary rounding;
	 * none of them carries a Validador rule, and each may be null, which writeBigDecimal sends as
	 * SQL NULL.
	 */
	private BigDecimal valorTotalPago;
	private BigDecimal moraCotizacionOblg;
	private BigDecimal valorCotizacionOblg;
	/**
	 * Unlike the other annotated fields this count is declared optional (requerido=false); readSQL
	 * still turns a SQL NULL into 0 rather than null.
	 */
	@Validador(nombre="numeroAfiliados", longitud=10, requerido=false)
	private Long numeroAfiliados;
	@Validador(nombre="numeroIdentificacion", longitud=20, requerido=true)
	private String numeroIdentificacion;
	@Validador(nombre="codigoAdministradora", longitud=10, requerido=true)
	private String codigoAdministradora;
	@Validador(nombre="idSoiAdministradora", longitud=4, requerido=true)
	private Integer idSoiAdministradora;
	@Validador(nombre="idSoiSubsistema", longitud=3, requerido=true)
	private Integer idSoiSubsistema;
	@Validador(nombre="idSoiPlanilla", longitud = 20, requerido=true)
	private Long idSoiPlanilla;
	/**
	 * Key of this totals row: compared in equals and printed by toString, but neither read nor
	 * written by the SQLData methods, so it keeps whatever a setter last put there.
	 */
	private Long idSoiPlanillaTotalPf; 
	/**
	 * Value handed to the driver by getSQLTypeName; it must match the name of the database object
	 * type this class is mapped to.
	 */
	private static final String nombreTipo = "TOTAL_PF";
	private Long numeroAfilidadosNoRep;
	private Integer generarAsAdministradora ;
	 
	
	public Integer getGenerarAsAdministradora() {
		return generarAsAdministradora;
	}
	public void setGenerarAsAdministradora(Integer generarAsAdministradora) {
		this.generarAsAdministradora = generarAsAdministradora;
	}
	public Long getNumeroAfilidadosNoRep() {
		return numeroAfilidadosNoRep;
	}
	public void setNumeroAfilidadosNoRep(Long numeroAfilidadosNoRep) {
		this.numeroAfilidadosNoRep = numeroAfilidadosNoRep;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorTotalPago() {
		return this.valorTotalPago;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getMoraCotizacionOblg() {
		return this.moraCotizacionOblg;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorCotizacionOblg() {
		return this.valorCotizacionOblg;
	}
	/**
	 * @return Long
	 */
	public Long getNumeroAfiliados() {
		return this.numeroAfiliados;
	}
	/**
	 * @return String
	 */
	public String getNumeroIdentificacion() {
		return this.numeroIdentificacion;
	}
	/**
	 * @return String
	 */
	public String getCodigoAdministradora() {
		return this.codigoAdministradora;
	}
	/** 
	 * @return Integer
	 */
	public Integer getIdSoiAdministradora() {
		return this.idSoiAdministradora;
	}
	/**
	 * @return Integer
	 */
	public Integer getIdSoiSubsistema() {
		return this.idSoiSubsistema;
	}
	/**
	 * @return Long
	 */
	public Long getIdSoiPlanilla() {
		return this.idSoiPlanilla;
	}
	/**
	 * @return Long
	 */
	public Long getIdSoiPlanillaTotalPf() {
		return this.idSoiPlanillaTotalPf;
	}
	/**
	 * @param valorTotalPago
	 */
	public void setValorTotalPago(BigDecimal valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}
	/**
	 * @param moraCotizacionOblg
	 */
	public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg) {
		this.moraCotizacionOblg = moraCotizacionOblg;
	}
	/**
	 * @param valorCotizacionOblg
	 */
	public void setValorCotizacionOblg(BigDecimal valorCotizacionOblg) {
		this.valorCotizacionOblg = valorCotizacionOblg;
	}
	/**
	 * @param numeroAfiliados
	 */
	public void setNumeroAfiliados(Long numeroAfiliados) {
		this.numeroAfiliados = numeroAfiliados;
	}
	/**
	 * @param numeroIdentificacion
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}
	/**
	 * @param codigoAdministradora
	 */
	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}
	/**
	 * @param idSoiAdministradora
	 */
	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}
	/**
	 * @param idSoiSubsistema
	 */
	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}
	/**
	 * @param idSoiPlanilla
	 */
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}
	/**
	 * @param idSoiPlanillaTotalPf
	 */
	public void setIdSoiPlanillaTotalPf(Long idSoiPlanillaTotalPf) {
		this.idSoiPlanillaTotalPf = idSoiPlanillaTotalPf;
	}
	/**
	 * Appends one bracketed name=value segment per field, e.g.
	 * "[valorTotalPago=1500.00][moraCotizacionOblg=null]...", with null fields printed as the text
	 * null.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("[valorTotalPago="+this.valorTotalPago+"]");
		sb.append("[moraCotizacionOblg="+this.moraCotizacionOblg+"]");
		sb.append("[valorCotizacionOblg="+this.valorCotizacionOblg+"]");
		sb.append("[numeroAfiliados="+this.numeroAfiliados+"]");
		sb.append("[numeroIdentificacion="+this.numeroIdentificacion+"]");
		sb.append("[codigoAdministradora="+this.codigoAdministradora+"]");
		sb.append("[idSoiAdministradora="+this.idSoiAdministradora+"]");
		sb.append("[idSoiSubsistema="+this.idSoiSubsistema+"]");
		sb.append("[idSoiPlanilla="+this.idSoiPlanilla+"]");
		sb.append("[idSoiPlanillaTotalPf="+this.idSoiPlanillaTotalPf+"]");
		sb.append("[numeroAfilidadosNoRep="+this.numeroAfilidadosNoRep+"]");
		sb.append("[generarAsAdministradora="+this.generarAsAdministradora+"]");
		return sb.toString();
	}
	/**
	 * Compares all twelve fields with Objects.equals, so two nulls match. BigDecimal equality also
	 * checks scale, so valorTotalPago 1.0 against 1.00 makes the objects unequal.
	 */
	public boolean equals(Object obj){
		PlanillaTotalPfVO object = (PlanillaTotalPfVO) obj;
		if( 
			Objects.equals(object.valorTotalPago, this.valorTotalPago)                        &&
			Objects.equals(object.moraCotizacionOblg, this.moraCotizacionOblg)                &&
			Objects.equals(object.valorCotizacionOblg, this.valorCotizacionOblg)              &&
			Objects.equals(object.numeroAfiliados, this.numeroAfiliados)                      &&
			Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion)            &&
			Objects.equals(object.codigoAdministradora, this.codigoAdministradora)            &&
			Objects.equals(object.idSoiAdministradora, this.idSoiAdministradora)              &&
			Objects.equals(object.idSoiSubsistema, this.idSoiSubsistema)                      &&
			Objects.equals(object.idSoiPlanilla, this.idSoiPlanilla)                          &&
			Objects.equals(object.idSoiPlanillaTotalPf, this.idSoiPlanillaTotalPf)            &&
			Objects.equals(object.numeroAfilidadosNoRep, this.numeroAfilidadosNoRep)          &&
			Objects.equals(object.generarAsAdministradora, this.generarAsAdministradora)      

		  ){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public String getSQLTypeName() throws SQLException {
		return nombreTipo;
	}

	/**
	 * Reads attributes in exactly the order writeSQL emits them, and the typeName argument is not
	 * used. SQLInput.readLong and readInt return 0 for SQL NULL, so after a read the boxed numeric
	 * fields hold 0 instead of null, while the BigDecimal and String fields can still be null.
	 */
	@Override
	public void readSQL(SQLInput stream, String typeName) throws SQLException {
		valorTotalPago = stream.readBigDecimal();
		moraCotizacionOblg = stream.readBigDecimal();
		valorCotizacionOblg = stream.readBigDecimal();
		numeroAfiliados = stream.readLong();
		numeroIdentificacion = stream.readString();
		codigoAdministradora = stream.readString();
		idSoiAdministradora = stream.readInt();
		idSoiSubsistema = stream.readInt();
		idSoiPlanilla = stream.readLong();
		numeroAfilidadosNoRep = stream.readLong();
		generarAsAdministradora = stream.readInt();
		
	}

	@Override
	public void writeSQL(SQLOutput stream) throws SQLException {
		stream.writeBigDecimal(valorTotalPago);
		stream.writeBigDecimal(moraCotizacionOblg);
		stream.writeBigDecimal(valorCotizacionOblg);
		// The count goes out as a BigDecimal so a null Long becomes SQL NULL instead of being
		// unboxed. For example, 25 is written as BigDecimal 25 and readSQL's readLong brings it
		// back as 25.
		stream.writeBigDecimal(numeroAfiliados == null ? null : BigDecimal.valueOf(numeroAfiliados));
		stream.writeString(numeroIdentificacion);
		stream.writeString(codigoAdministradora);
		// writeInt and writeLong take primitives, so idSoiAdministradora, idSoiSubsistema,
		// idSoiPlanilla, numeroAfilidadosNoRep and generarAsAdministradora are unboxed here and
		// must be non-null before the object is written.
		stream.writeInt(idSoiAdministradora);
		stream.writeInt(idSoiSubsistema);
		stream.writeLong(idSoiPlanilla);
		stream.writeLong(numeroAfilidadosNoRep);
		stream.writeInt(generarAsAdministradora);
		
	}

}
