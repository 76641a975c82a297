/*
 * Holds one parsed record as CampoLeido1747 objects in the inherited campos collection, keyed by
 * the strings "1" through "34". Each setter stores its argument under a fixed key, and two
 * families of getters read it back by the same key. The plain getters return the stored
 * CampoLeido1747 as it is, while the ...Type getters unwrap it to a String through
 * getValorAlfanumerico or to a Long through getValorNumerico. A setter and its getters are linked
 * only by the key literal, so both must use the same string, and a ...Type getter needs a value
 * already stored under its key.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

/**
 * <p>
 * Clase PlanillaRegArchivoT01.java.
 * </p>
 */
public class PlanillaRegArchivoT01 extends PlanillaRegTAbstract {

	/**
	 * Fixed serialization version for this record type; the fields themselves live in the
	 * inherited campos collection, not in declared fields here.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Keys are field positions written as decimal strings without leading zeros, so "1" and "01"
	 * would be separate entries; every setter in this class follows that form.
	 */
	public void setNombreAportante(CampoLeido1747 nombreAportante) {
		this.campos.put("1", nombreAportante);
	}

	/**
	 * Key "2" is the document type and key "3" the identification number; the same key strings
	 * name different fields in PlanillaRegT01, so keys are numbered per class.
	 */
	public void setTipoDocumentoAportante(CampoLeido1747 tipoDocumentoAportante) {
		this.campos.put("2", tipoDocumentoAportante);
	}

	public void setNumeroIdentificacionAportante(
			CampoLeido1747 numeroIdentificacionAportante) {
		this.campos.put("3", numeroIdentificacionAportante);
	}

	/**
	 * Key "4" holds the check digit, which getDigitoVerificacionType reads back as a Long, not as
	 * text.
	 */
	public void setDigitoVerificacion(CampoLeido1747 digitoVerificacion) {
		this.campos.put("4", digitoVerificacion);
	}

	public void setCodigoSucursal(CampoLeido1747 codigoSucursal) {
		this.campos.put("5", codigoSucursal);
	}

	public void setNombreSucursal(CampoLeido1747 nombreSucursal) {
		this.campos.put("6", nombreSucursal);
	}

	/**
	 * Keys "7" through "10" describe the contributor; of these, only "8" is unwrapped as a number
	 * by its ...Type getter.
	 */
	public void setClaseAportante(CampoLeido1747 claseAportante) {
		this.campos.put("7", claseAportante);
	}

	public void setNaturalezaJuridica(CampoLeido1747 naturalezaJuridica) {
		this.campos.put("8", naturalezaJuridica);
	}

	public void setTipoPersona(CampoLeido1747 tipoPersona) {
		this.campos.put("9", tipoPersona);
	}

	public void setFormaPresentacion(CampoLeido1747 formaPresentacion) {
		this.campos.put("10", formaPresentacion);
	}

	/**
	 * Keys "11" through "17" hold address and contact data, all unwrapped as text by their ...Type
	 * getters.
	 */
	public void setDireccion(CampoLeido1747 direccion) {
		this.campos.put("11", direccion);
	}

	public void setCodigoMunicipio(CampoLeido1747 codigoMunicipio) {
		this.campos.put("12", codigoMunicipio);
	}

	/**
	 * Key "13" is separate from key "32", which setCodigoDelDepartamento writes, so setting one
	 * never changes what the other's getters return.
	 */
	public void setCodigoDepartamento(CampoLeido1747 codigoDepartamento) {
		this.campos.put("13", codigoDepartamento);
	}

	public void setCodigoDane(CampoLeido1747 codigoDane) {
		this.campos.put("14", codigoDane);
	}

	public void setTelefono(CampoLeido1747 telefono) {
		this.campos.put("15", telefono);
	}

	public void setFax(CampoLeido1747 fax) {
		this.campos.put("16", fax);
	}

	public void setCorreoElectronico(CampoLeido1747 correoElectronico) {
		this.campos.put("17", correoElectronico);
	}

	/**
	 * Keys "18" through "24" hold the representative's data; only "19", the check digit, is
	 * unwrapped as a Long.
	 */
	public void setNumeroRepresentante(CampoLeido1747 numeroRepresentante) {
		this.campos.put("18", numeroRepresentante);
	}

	public void setDigitoVerificacionRepresentante(
			CampoLeido1747 digitoVerificacionRepresentante) {
		this.campos.put("19", digitoVerificacionRepresentante);
	}

	public void setTipoIdentificacionRepresentante(
			CampoLeido1747 tipoIdentificacionRepresentante) {
		this.campos.put("20", tipoIdentificacionRepresentante);
	}

	public void setPrimerApellidoRepresentante(
			CampoLeido1747 primerApellidoRepresentante) {
		this.campos.put("21", primerApellidoRepresentante);
	}

	public void setSegundoApellidoRepresentante(
			CampoLeido1747 segundoApellidoRepresentante) {
		this.campos.put("22", segundoApellidoRepresentante);
	}

	public void setPrimerNombreRepresentante(
			CampoLeido1747 primerNombreRepresentante) {
		this.campos.put("23", primerNombreRepresentante);
	}

	public void setSegundoNombreRepresentante(
			CampoLeido1747 segundoNombreRepresentante) {
		this.campos.put("24", segundoNombreRepresentante);
	}

	/**
	 * Keys "25", "27" and "31" hold dates, but their ...Type getters return them as text through
	 * getValorAlfanumerico, not as Calendar values.
	 */
	public void setFechaInicioConcordato(CampoLeido1747 fechaInicioConcordato) {
		this.campos.put("25", fechaInicioConcordato);
	}

	public void setTipoAccion(CampoLeido1747 tipoAccion) {
		this.campos.put("26", tipoAccion);
	}

	public void setFechaTerminoActividades(
			CampoLeido1747 fechaTerminoActividades) {
		this.campos.put("27", fechaTerminoActividades);
	}

	public void setCodigoOperador(CampoLeido1747 codigoOperador) {
		this.campos.put("28", codigoOperador);
	}

	/**
	 * Keys "29" and "30" are unwrapped as Long values by their ...Type getters.
	 */
	public void setPeriodoPago(CampoLeido1747 periodoPago) {
		this.campos.put("29", periodoPago);
	}

	public void setTipoAportante(CampoLeido1747 tipoAportante) {
		this.campos.put("30", tipoAportante);
	}

	public void setFechaMatricula(CampoLeido1747 fechaMatricula) {
		this.campos.put("31", fechaMatricula);
	}

	public void setCodigoDelDepartamento(CampoLeido1747 codigoDelDepartamento) {
		this.campos.put("32", codigoDelDepartamento);
	}

	public void setAportanteExonerado(CampoLeido1747 aportanteExonerado) {
		this.campos.put("33", aportanteExonerado);
	}

	/**
	 * Key "34" is the highest key this class writes.
	 */
	public void setAportanteLey1429(CampoLeido1747 aportanteLey1429) {
		this.campos.put("34", aportanteLey1429);
	}

	/**
	 * Plain getters return whatever the lookup gives for the key without dereferencing it, so
	 * unlike the ...Type getters they cannot throw on a field that was never set.
	 */
	public CampoLeido1747 getNombreAportante(CampoLeido1747 nombreAportante) {
		return this.campos.get("1");
	}

	public CampoLeido1747 getTipoDocumentoAportante(
			CampoLeido1747 tipoDocumentoAportante) {
		return this.campos.get("2");
	}

	public CampoLeido1747 getNumeroIdentificacionAportante(
			CampoLeido1747 numeroIdentificacionAportante) {
		return this.campos.get("3");
	}

	public CampoLeido1747 getDigitoVerificacion(
			CampoLeido1747 digitoVerificacion) {
		return this.campos.get("4");
	}

	public CampoLeido1747 getCodigoSucursal(CampoLeido1747 codigoSucursal) {
		return this.campos.get("5");
	}

	public CampoLeido1747 getNombreSucursal(CampoLeido1747 nombreSucursal) {
		return this.campos.get("6");
	}

	/**
	 * From key "7" on, the plain getters take no parameters.
	 */
	public CampoLeido1747 getClaseAportante() {
		return this.campos.get("7");
	}

	public CampoLeido1747 getNaturalezaJuridica() {
		return this.campos.get("8");
	}

	public CampoLeido1747 getTipoPersona() {
		return this.campos.get("9");
	}

	public CampoLeido1747 getFormaPresentacion() {
		return this.campos.get("10");
	}

	public CampoLeido1747 getDireccion() {
		return this.campos.get("11");
	}

	public CampoLeido1747 getCodigoMunicipio() {
		return this.campos.get("12");
	}

	public CampoLeido1747 getCodigoDepartamento() {
		return this.campos.get("13");
	}

	public CampoLeido1747 getCodigoDane() {
		return this.campos.get("14");
	}

	public CampoLeido1747 getTelefono() {
		return this.campos.get("15");
	}

	public CampoLeido1747 getFax() {
		return this.campos.get("16");
	}

	public CampoLeido1747 getCorreoElectronico() {
		return this.campos.get("17");
	}

	public CampoLeido1747 getNumeroRepresentante() {
		return this.campos.get("18");
	}

	public CampoLeido1747 getDigitoVerificacionRepresentante() {
		return this.campos.get("19");
	}

	public CampoLeido1747 getTipoIdentificacionRepresentante() {
		return this.campos.get("20");
	}

	public CampoLeido1747 getPrimerApellidoRepresentante() {
		return this.campos.get("21");
	}

	public CampoLeido1747 getSegundoApellidoRepresentante() {
		return this.campos.get("22");
	}

	public CampoLeido1747 getPrimerNombreRepresentante() {
		return this.campos.get("23");
	}

	public CampoLeido1747 getSegundoNombreRepresentante() {
		return this.campos.get("24");
	}

	public CampoLeido1747 getFechaInicioConcordato() {
		return this.campos.get("25");
	}

	public CampoLeido1747 getTipoAccion() {
		return this.campos.get("26");
	}

	public CampoLeido1747 getFechaTerminoActividades() {
		return this.campos.get("27");
	}

	public CampoLeido1747 getCodigoOperador() {
		return this.campos.get("28");
	}

	public CampoLeido1747 getPeriodoPago() {
		return this.campos.get("29");
	}

	public CampoLeido1747 getTipoAportante() {
		return this.campos.get("30");
	}

	public CampoLeido1747 getFechaMatricula() {
		return this.campos.get("31");
	}

	public CampoLeido1747 getCodigoDelDepartamento() {
		return this.campos.get("32");
	}

	public CampoLeido1747 getAportanteExonerado() {
		return this.campos.get("33");
	}

	public CampoLeido1747 getAportanteLey1429() {
		return this.campos.get("34");
	}

	/**
	 * Unwraps key "1" as text; if nothing is stored under "1" and the lookup yields null, this
	 * call throws NullPointerException instead of returning null, and so does every other ...Type
	 * getter here.
	 */
	public String getNombreAportanteType() {
		return this.campos.get("1").getValorAlfanumerico();
	}

	public String getTipoDocumentoAportanteType() {
		return this.campos.get("2").getValorAlfanumerico();
	}

	public String getNumeroIdentificacionAportanteType() {
		return this.campos.get("3").getValorAlfanumerico();
	}

	/**
	 * Numeric unwrapping is used for exactly six keys in this class: "4", "8", "19", "26", "29"
	 * and "30"; all other ...Type getters return text.
	 */
	public Long getDigitoVerificacionType() {
		return this.campos.get("4").getValorNumerico();
	}

	public String getCodigoSucursalType() {
		return this.campos.get("5").getValorAlfanumerico();
	}

	public String getNombreSucursalType() {
		return this.campos.get("6").getValorAlfanumerico();
	}

	public String getClaseAportanteType() {
		return this.campos.get("7").getValorAlfanumerico();
	}

	/**
	 * Key "8" is numeric, while the neighbouring keys "7" and "9" are unwrapped as text.
	 */
	public Long getNaturalezaJuridicaType() {
		return this.campos.get("8").getValorNumerico();
	}

	public String getTipoPersonaType() {
		return this.campos.get("9").getValorAlfanumerico();
	}

	public String getFormaPresentacionType() {
		return this.campos.get("10").getValorAlfanumerico();
	}

	public String getDireccionType() {
		return this.campos.get("11").getValorAlfanumerico();
	}

	public String getCodigoMunicipioType() {
		return this.campos.get("12").getValorAlfanumerico();
	}

	public String getCodigoDepartamentoType() {
		return this.campos.get("13").getValorAlfanumerico();
	}

	public String getCodigoDaneType() {
		return this.campos.get("14").getValorAlfanumerico();
	}

	public String getTelefonoType() {
		return this.campos.get("15").getValorAlfanumerico();
	}

	public String getFaxType() {
		return this.campos.get("16").getValorAlfanumerico();
	}

	public String getCorreoElectronicoType() {
		return this.campos.get("17").getValorAlfanumerico();
	}

	public String getNumeroRepresentanteType() {
		return this.campos.get("18").getValorAlfanumerico();
	}

	/**
	 * The representative's check digit at key "19" is the only numeric field among keys "18" to
	 * "24".
	 */
	public Long getDigitoVerificacionRepresentanteType() {
		return this.campos.get("19").getValorNumerico();
	}

	public String getTipoIdentificacionRepresentanteType() {
		return this.campos.get("20").getValorAlfanumerico();
	}

	public String getPrimerApellidoRepresentanteType() {
		return this.campos.get("21").getValorAlfanumerico();
	}

	public String getSegundoApellidoRepresentanteType() {
		return this.campos.get("22").getValorAlfanumerico();
	}

	public String getPrimerNombreRepresentanteType() {
		return this.campos.get("23").getValorAlfanumerico();
	}

	public String getSegundoNombreRepresentanteType() {
		return this.campos.get("24").getValorAlfanumerico();
	}

	/**
	 * Returns the date at key "25" as the raw text held by the field, so any parsing is left to
	 * the caller.
	 */
	public String getFechaInicioConcordatoType() {
		return this.campos.get("25").getValorAlfanumerico();
	}

	/**
	 * Key "26" is read as a Long through getValorNumerico.
	 */
	public Long getTipoAccionType() {
		return this.campos.get("26").getValorNumerico();
	}

	public String getFechaTerminoActividadesType() {
		return this.campos.get("27").getValorAlfanumerico();
	}

	public String getCodigoOperadorType() {
		return this.campos.get("28").getValorAlfanumerico();
	}

	/**
	 * The payment period at key "29" comes back as a Long, not as a Calendar.
	 */
	public Long getPeriodoPagoType() {
		return this.campos.get("29").getValorNumerico();
	}

	public Long getTipoAportanteType() {
		return this.campos.get("30").getValorNumerico();
	}

	public String getFechaMatriculaType() {
		return this.campos.get("31").getValorAlfanumerico();
	}

	public String getCodigoDelDepartamentoType() {
		return this.campos.get("32").getValorAlfanumerico();
	}

	public String getAportanteExoneradoType() {
		return this.campos.get("33").getValorAlfanumerico();
	}

	/**
	 * Key "34" is unwrapped as text like most keys here.
	 */
	public String getAportanteLey1429Type() {
		return this.campos.get("34").getValorAlfanumerico();
	}

}
