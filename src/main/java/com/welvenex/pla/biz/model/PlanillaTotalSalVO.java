/*
 * Holds the totals row of a payroll for collective and natural persons and maps it to and from the
 * database object type TOTAL_SAL through JDBC's SQLData contract. Most fields are BigDecimal
 * amounts, interleaved with three reference strings and followed by the count, identification and
 * key fields. The driver asks getSQLTypeName for the type name, then calls readSQL when
 * materialising a row or writeSQL when binding one, and both walk the same 25 attributes in one
 * fixed order. toString and equals cover all 26 instance fields, equals through the private
 * null-safe helper iguales. idSoiPlanillaTotalSal is the only field kept out of the SQL stream.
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
 * Representa el registro total de planilla de 
 * personas colectivas y naturales.
 */
public final class PlanillaTotalSalVO implements Serializable,java.sql.SQLData {
	
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * BigDecimal keeps exact decimal amounts and lets each one be null, which writeBigDecimal
	 * passes on as SQL NULL; none of these amounts carries a Validador rule.
	 */
	private BigDecimal valorTotalPago;
	private BigDecimal valorFosyga;
	private BigDecimal pagoUpc;
	private BigDecimal pagoCotizacionOblg;
	private BigDecimal valorSafUpc;
	private BigDecimal valorPlanillaSaf;
	/**
	 * Of the annotated fields, the three reference strings (numeroPlanillaSaf,
	 * numeroAutorizacionLic, numeroAutorizacionInc) are optional, while the count, identification
	 * and key fields are required.
	 */
	@Validador(nombre="numeroPlanillaSaf", longitud=20, requerido=false)
	private String numeroPlanillaSaf;
	private BigDecimal subtotalAporteUpc;
	private BigDecimal subtotalAporteCoti;
	private BigDecimal moraUpc;
	private BigDecimal moraCotizacionOblg;
	private BigDecimal valorNetoAportes;
	private BigDecimal valorAutorizacionLic;
	@Validador(nombre="numeroAutorizacionLic", longitud=20, requerido=false)
	private String numeroAutorizacionLic;
	private BigDecimal valorAutorizacionInc;
	@Validador(nombre="numeroAutorizacionInc", longitud=20, requerido=false)
	private String numeroAutorizacionInc;
	private BigDecimal valorUpc;
	private BigDecimal valorCotizacionOblg;
	/**
	 * Declared required here, and writeSQL unboxes it with writeLong, so it must hold a value
	 * before the object is written.
	 */
	@Validador(nombre="numeroAfiliados", longitud=10, requerido=true)
	private Long numeroAfiliados;
	@Validador(nombre="numeroIdentificacion", longitud=20, requerido=true)
	private String numeroIdentificacion;
	@Validador(nombre="codigoAdministradora", longitud=10, requerido=true)
	private String codigoAdministradora;
	@Validador(nombre="idSoiAdministradora", longitud=4, requerido=true)
	private Integer idSoiAdministradora;
	@Validador(nombre="idSoiPlanilla", longitud = 20, requerido=true)
	private Long idSoiPlanilla;
	/**
	 * Key of this totals row: compared in equals and printed by toString, but neither read nor
	 * written by readSQL or writeSQL, so it keeps whatever a setter last put there.
	 */
	private Long idSoiPlanillaTotalSal;
	/**
	 * Value returned by getSQLTypeName; it must match the name of the database object type the
	 * driver maps to this class.
	 */
	private static final String nombreTipo = "TOTAL_SAL";
	private Long numeroAfilidadosNoRep;
	private Integer generarAsAdministradora ;
	
	/**
	 * generarAsAdministradora is carried as the last SQL attribute and compared in equals; nothing
	 * in this class interprets its value.
	 */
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
		// BigDecimal and String are immutable, so handing back the stored reference lets callers
		// read an amount without being able to change it in place.
		return this.valorTotalPago;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorFosyga() {
		return this.valorFosyga;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPagoUpc() {
		return this.pagoUpc;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getPagoCotizacionOblg() {
		return this.pagoCotizacionOblg;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorSafUpc() {
		return this.valorSafUpc;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorPlanillaSaf() {
		return this.valorPlanillaSaf;
	}
	/**
	 * @return String
	 */
	public String getNumeroPlanillaSaf() {
		return this.numeroPlanillaSaf;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getSubtotalAporteUpc() {
		return this.subtotalAporteUpc;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getSubtotalAporteCoti() {
		return this.subtotalAporteCoti;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getMoraUpc() {
		return this.moraUpc;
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
	public BigDecimal getValorNetoAportes() {
		return this.valorNetoAportes;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorAutorizacionLic() {
		return this.valorAutorizacionLic;
	}
	/**
	 * @return String
	 */
	public String getNumeroAutorizacionLic() {
		return this.numeroAutorizacionLic;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorAutorizacionInc() {
		return this.valorAutorizacionInc;
	}
	/**
	 * @return String
	 */
	public String getNumeroAutorizacionInc() {
		return this.numeroAutorizacionInc;
	}
	/**
	 * @return BigDecimal
	 */
	public BigDecimal getValorUpc() {
		return this.valorUpc;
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
	 * @return Long
	 */
	public Long getIdSoiPlanilla() {
		return this.idSoiPlanilla;
	}
	/**
	 * @return Long
	 */
	public Long getIdSoiPlanillaTotalSal() {
		return this.idSoiPlanillaTotalSal;
	}
	/**
	 * @param valorTotalPago
	 */
	public void setValorTotalPago(BigDecimal valorTotalPago) {
		this.valorTotalPago = valorTotalPago;
	}
	/**
	 * @param valorFosyga
	 */
	public void setValorFosyga(BigDecimal valorFosyga) {
		this.valorFosyga = valorFosyga;
	}
	/**
	 * @param pagoUpc
	 */
	public void setPagoUpc(BigDecimal pagoUpc) {
		this.pagoUpc = pagoUpc;
	}
	/**
	 * @param pagoCotizacionOblg
	 */
	public void setPagoCotizacionOblg(BigDecimal pagoCotizacionOblg) {
		this.pagoCotizacionOblg = pagoCotizacionOblg;
	}
	/**
	 * @param valorSafUpc
	 */
	public void setValorSafUpc(BigDecimal valorSafUpc) {
		this.valorSafUpc = valorSafUpc;
	}
	/**
	 * @param valorPlanillaSaf
	 */
	public void setValorPlanillaSaf(BigDecimal valorPlanillaSaf) {
		this.valorPlanillaSaf = valorPlanillaSaf;
	}
	/**
	 * @param numeroPlanillaSaf
	 */
	public void setNumeroPlanillaSaf(String numeroPlanillaSaf) {
		this.numeroPlanillaSaf = numeroPlanillaSaf;
	}
	/**
	 * @param subtotalAporteUpc
	 */
	public void setSubtotalAporteUpc(BigDecimal subtotalAporteUpc) {
		this.subtotalAporteUpc = subtotalAporteUpc;
	}
	/**
	 * @param subtotalAporteCoti
	 */
	public void setSubtotalAporteCoti(BigDecimal subtotalAporteCoti) {
		this.subtotalAporteCoti = subtotalAporteCoti;
	}
	/**
	 * @param moraUpc
	 */
	public void setMoraUpc(BigDecimal moraUpc) {
		this.moraUpc = moraUpc;
	}
	/**
	 * @param moraCotizacionOblg
	 */
	public void setMoraCotizacionOblg(BigDecimal moraCotizacionOblg) {
		this.moraCotizacionOblg = moraCotizacionOblg;
	}
	/**
	 * @param valorNetoAportes
	 */
	public void setValorNetoAportes(BigDecimal valorNetoAportes) {
		this.valorNetoAportes = valorNetoAportes;
	}
	/**
	 * @param valorAutorizacionLic
	 */
	public void setValorAutorizacionLic(BigDecimal valorAutorizacionLic) {
		this.valorAutorizacionLic = valorAutorizacionLic;
	}
	/**
	 * @param numeroAutorizacionLic
	 */
	public void setNumeroAutorizacionLic(String numeroAutorizacionLic) {
		this.numeroAutorizacionLic = numeroAutorizacionLic;
	}
	/**
	 * @param valorAutorizacionInc
	 */
	public void setValorAutorizacionInc(BigDecimal valorAutorizacionInc) {
		this.valorAutorizacionInc = valorAutorizacionInc;
	}
	/**
	 * @param numeroAutorizacionInc
	 */
	public void setNumeroAutorizacionInc(String numeroAutorizacionInc) {
		this.numeroAutorizacionInc = numeroAutorizacionInc;
	}
	/**
	 * @param valorUpc
	 */
	public void setValorUpc(BigDecimal valorUpc) {
		this.valorUpc = valorUpc;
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
	 * @param idSoiPlanilla
	 */
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}
	/**
	 * @param idSoiPlanillaTotalSal
	 */
	public void setIdSoiPlanillaTotalSal(Long idSoiPlanillaTotalSal) {
		this.idSoiPlanillaTotalSal = idSoiPlanillaTotalSal;
	}
	/**
	 * Appends one bracketed name=value segment per field in declaration order, e.g.
	 * "[valorTotalPago=1500.00][valorFosyga=null]...", with null fields printed as the text null.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("[valorTotalPago="+this.valorTotalPago+"]");
		sb.append("[valorFosyga="+this.valorFosyga+"]");
		sb.append("[pagoUpc="+this.pagoUpc+"]");
		sb.append("[pagoCotizacionOblg="+this.pagoCotizacionOblg+"]");
		sb.append("[valorSafUpc="+this.valorSafUpc+"]");
		sb.append("[valorPlanillaSaf="+this.valorPlanillaSaf+"]");
		sb.append("[numeroPlanillaSaf="+this.numeroPlanillaSaf+"]");
		sb.append("[subtotalAporteUpc="+this.subtotalAporteUpc+"]");
		sb.append("[subtotalAporteCoti="+this.subtotalAporteCoti+"]");
		sb.append("[moraUpc="+this.moraUpc+"]");
		sb.append("[moraCotizacionOblg="+this.moraCotizacionOblg+"]");
		sb.append("[valorNetoAportes="+this.valorNetoAportes+"]");
		sb.append("[valorAutorizacionLic="+this.valorAutorizacionLic+"]");
		sb.append("[numeroAutorizacionLic="+this.numeroAutorizacionLic+"]");
		sb.append("[valorAutorizacionInc="+this.valorAutorizacionInc+"]");
		sb.append("[numeroAutorizacionInc="+this.numeroAutorizacionInc+"]");
		sb.append("[valorUpc="+this.valorUpc+"]");
		sb.append("[valorCotizacionOblg="+this.valorCotizacionOblg+"]");
		sb.append("[numeroAfiliados="+this.numeroAfiliados+"]");
		sb.append("[numeroIdentificacion="+this.numeroIdentificacion+"]");
		sb.append("[codigoAdministradora="+this.codigoAdministradora+"]");
		sb.append("[idSoiAdministradora="+this.idSoiAdministradora+"]");
		sb.append("[idSoiPlanilla="+this.idSoiPlanilla+"]");
		sb.append("[idSoiPlanillaTotalSal="+this.idSoiPlanillaTotalSal+"]");
		sb.append("[numeroAfilidadosNoRep="+this.numeroAfilidadosNoRep+"]");	
		sb.append("[generarAsAdministradora="+this.generarAsAdministradora+"]");			
		return sb.toString();
	}
	/**
	 * Compares all 26 fields through iguales and returns true only when every pair matches. Two
	 * nulls count as equal, and BigDecimal comparison includes scale, so pagoUpc 2.5 against 2.50
	 * makes the objects unequal.
	 */
	public boolean equals(Object obj){
		PlanillaTotalSalVO object = (PlanillaTotalSalVO) obj;
		if( 
			iguales(object.valorTotalPago, this.valorTotalPago)                      &&
			iguales(object.valorFosyga, this.valorFosyga)                            &&
			iguales(object.pagoUpc, this.pagoUpc)                                    &&
			iguales(object.pagoCotizacionOblg, this.pagoCotizacionOblg)              &&
			iguales(object.valorSafUpc, this.valorSafUpc)                            &&
			iguales(object.valorPlanillaSaf, this.valorPlanillaSaf)                  &&
			iguales(object.numeroPlanillaSaf, this.numeroPlanillaSaf)                &&
			iguales(object.subtotalAporteUpc, this.subtotalAporteUpc)                &&
			iguales(object.subtotalAporteCoti, this.subtotalAporteCoti)              &&
			iguales(object.moraUpc, this.moraUpc)                                    &&
			iguales(object.moraCotizacionOblg, this.moraCotizacionOblg)              &&		
			iguales(object.valorNetoAportes, this.valorNetoAportes)                  &&
			iguales(object.valorAutorizacionLic, this.valorAutorizacionLic)          &&
			iguales(object.numeroAutorizacionLic, this.numeroAutorizacionLic)        &&
			iguales(object.valorAutorizacionInc, this.valorAutorizacionInc)          &&
			iguales(object.numeroAutorizacionInc, this.numeroAutorizacionInc)        &&
			iguales(object.valorUpc, this.valorUpc)                                  &&
			iguales(object.valorCotizacionOblg, this.valorCotizacionOblg)            &&
			iguales(object.numeroAfiliados, this.numeroAfiliados)                    &&
			iguales(object.numeroIdentificacion, this.numeroIdentificacion)          &&
			iguales(object.codigoAdministradora, this.codigoAdministradora)          &&
			iguales(object.idSoiAdministradora, this.idSoiAdministradora)            &&
			iguales(object.idSoiPlanilla, this.idSoiPlanilla)                        &&
			iguales(object.idSoiPlanillaTotalSal, this.idSoiPlanillaTotalSal)        &&
			iguales(object.numeroAfilidadosNoRep, this.numeroAfilidadosNoRep)        &&
			iguales(object.generarAsAdministradora, this.generarAsAdministradora)
		  ){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Null-safe equality: null matches only null; otherwise the result is a.equals(b). For
	 * example, iguales(null, null) is true, iguales(null, "X") is false, and iguales(new
	 * BigDecimal("2.5"), new BigDecimal("2.50")) is false.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String getSQLTypeName() throws SQLException {
		return nombreTipo;
	}

	/**
	 * Reads the 25 attributes in the order writeSQL writes them; only position decides which field
	 * a value lands in, and the typeName argument is not used. Moving one line here without the
	 * matching line in writeSQL and in the database type shifts every later value into the wrong
	 * field.
	 */
	@Override
	public void readSQL(SQLInput stream, String typeName) throws SQLException {
		valorTotalPago = stream.readBigDecimal();
		valorFosyga = stream.readBigDecimal();
		pagoUpc = stream.readBigDecimal();
		pagoCotizacionOblg = stream.readBigDecimal();
		valorSafUpc = stream.readBigDecimal();
		valorPlanillaSaf = stream.readBigDecimal();
		// Each reference string follows its amount in the stream: numeroPlanillaSaf after
		// valorPlanillaSaf, numeroAutorizacionLic after valorAutorizacionLic, and
		// numeroAutorizacionInc after valorAutorizacionInc.
		numeroPlanillaSaf = stream.readString();
		subtotalAporteUpc = stream.readBigDecimal();
		subtotalAporteCoti = stream.readBigDecimal();
		moraUpc = stream.readBigDecimal();
		moraCotizacionOblg = stream.readBigDecimal();
		valorNetoAportes = stream.readBigDecimal();
		valorAutorizacionLic = stream.readBigDecimal();
		numeroAutorizacionLic = stream.readString();
		valorAutorizacionInc =  stream.readBigDecimal();
		numeroAutorizacionInc = stream.readString();
		valorUpc = stream.readBigDecimal();
		valorCotizacionOblg = stream.readBigDecimal();
		// SQLInput.readLong and readInt return 0 for SQL NULL, so from here on a missing count or
		// id comes back as 0, never as null, while the amounts and strings above keep null.
		numeroAfiliados = stream.readLong();
		numeroIdentificacion = stream.readString();
		codigoAdministradora = stream.readString();
		idSoiAdministradora = stream.readInt();
		idSoiPlanilla = stream.readLong();
		numeroAfilidadosNoRep = stream.readLong();
		generarAsAdministradora = stream.readInt();
		
	}

	/**
	 * Writes the same 25 attributes in the same order readSQL reads them, with
	 * idSoiPlanillaTotalSal left out; adding a field means adding it at the same position here, in
	 * readSQL and in the database type.
	 */
	@Override
	public void writeSQL(SQLOutput stream) throws SQLException {
		stream.writeBigDecimal(valorTotalPago);
		stream.writeBigDecimal(valorFosyga);
		stream.writeBigDecimal(pagoUpc);
		stream.writeBigDecimal(pagoCotizacionOblg);
		stream.writeBigDecimal(valorSafUpc);
		stream.writeBigDecimal(valorPlanillaSaf);
		stream.writeString(numeroPlanillaSaf);
		stream.writeBigDecimal(subtotalAporteUpc);
		stream.writeBigDecimal(subtotalAporteCoti);
		stream.writeBigDecimal(moraUpc);
		stream.writeBigDecimal(moraCotizacionOblg);
		stream.writeBigDecimal(valorNetoAportes);
		stream.writeBigDecimal(valorAutorizacionLic);
		stream.writeString(numeroAutorizacionLic);
		stream.writeBigDecimal(valorAutorizacionInc);
		stream.writeString(numeroAutorizacionInc);
		stream.writeBigDecimal(valorUpc);
		stream.writeBigDecimal(valorCotizacionOblg);
		// writeLong and writeInt take primitives, so numeroAfiliados, idSoiAdministradora,
		// idSoiPlanilla, numeroAfilidadosNoRep and generarAsAdministradora are unboxed and must be
		// non-null here, whereas the BigDecimal and String attributes above may be null.
		stream.writeLong(numeroAfiliados);
		stream.writeString(numeroIdentificacion);
		stream.writeString(codigoAdministradora);
		stream.writeInt(idSoiAdministradora);
		stream.writeLong(idSoiPlanilla);
		stream.writeLong(numeroAfilidadosNoRep);
		stream.writeInt(generarAsAdministradora);
		
	}

}
