/*
 * Holds one parsed record of this layout in the inherited campos store, with string keys from "2"
 * to "25". Each key is reachable through a getter and setter for the whole CampoLeido1747, and
 * through a Type getter that unwraps its value. Keys "3", "4", "8" and "10" are read as String
 * through getValorAlfanumerico; all others, "18" included, are read as Long through
 * getValorNumerico. Unlike PlanillaRegT03 and PlanillaRegT04, it also carries
 * idTmpCorrOtroRegistro, a plain Long kept outside campos, and it declares no toString of its own.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

public class PlanillaRegT05 extends PlanillaRegTAbstract {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as null and is not stored in campos. The numbered accessors never touch it, so it
	 * must be set on its own through setIdTmpCorrOtroRegistro.
	 */
	private Long idTmpCorrOtroRegistro = null;
	

	public Long getIdTmpCorrOtroRegistro() {
		return idTmpCorrOtroRegistro;
	}

	public void setIdTmpCorrOtroRegistro(Long idTmpCorrOtroRegistro) {
		this.idTmpCorrOtroRegistro = idTmpCorrOtroRegistro;
	}
	

	/**
	 * Returns the field object itself. Key "2" ties this getter to setSecuencia2 and
	 * getSecuencia2Type, so renumbering a field means changing all three.
	 */
	public CampoLeido1747 getSecuencia2() {
		return campos.get("2");
	}

	public CampoLeido1747 getCodAdmSalud3() {
		return campos.get("3");
	}

	public CampoLeido1747 getNoNITEPS4() {
		return campos.get("4");
	}

	public CampoLeido1747 getDigitoVerificacionEPS5() {
		return campos.get("5");
	}

	public CampoLeido1747 getValorTotalCotizacionesObl6() {
		return campos.get("6");
	}

	public CampoLeido1747 getValorTotalUPCAd7() {
		return campos.get("7");
	}

	/**
	 * Field "8" sits between numeric neighbours "7" and "9", but its Type getter unwraps it as
	 * text.
	 */
	public CampoLeido1747 getNoAutIncapacidad8() {
		return campos.get("8");
	}

	public CampoLeido1747 getValorTotalIncapacidades9() {
		return campos.get("9");
	}

	public CampoLeido1747 getNoAutLicenciaMaternidad10() {
		return campos.get("10");
	}

	public CampoLeido1747 getValorTotalLicenciaMaternidad11() {
		return campos.get("11");
	}

	public CampoLeido1747 getValorNETOCotizacion12() {
		return campos.get("12");
	}

	public CampoLeido1747 getNumeroDiasLiq13() {
		return campos.get("13");
	}

	public CampoLeido1747 getValorInteresMoraCotizacion14() {
		return campos.get("14");
	}

	public CampoLeido1747 getValorInteresMoraUPC15() {
		return campos.get("15");
	}

	public CampoLeido1747 getSubTotalCotizacion16() {
		return campos.get("16");
	}

	public CampoLeido1747 getSubTotalUPC17() {
		return campos.get("17");
	}

	/**
	 * Field "18" is unwrapped as a number, so getNoFormularioUnicoPlanilla18Type returns Long, not
	 * String.
	 */
	public CampoLeido1747 getNoFormularioUnicoPlanilla18() {
		return campos.get("18");
	}

	public CampoLeido1747 getValorSaldoFavorPeriodoAnterior19() {
		return campos.get("19");
	}

	public CampoLeido1747 getValorSaldoFavorPeriodoAnteriorUPC20() {
		return campos.get("20");
	}

	public CampoLeido1747 getTotalaPagar21() {
		return campos.get("21");
	}

	public CampoLeido1747 getTotalaPagarUPC22() {
		return campos.get("22");
	}

	public CampoLeido1747 getTotalaPagarAdministradora23() {
		return campos.get("23");
	}

	public CampoLeido1747 getValorFondoSolidaridad24() {
		return campos.get("24");
	}

	public CampoLeido1747 getTotalAfiliadosAdm25() {
		return campos.get("25");
	}

	/**
	 * Each setter stores the given object under its matching key. This class does not check
	 * whether the field holds a numeric or text value before storing it.
	 */
	public void setSecuencia2(CampoLeido1747 campo) {
		campos.put("2", campo);
	}

	public void setCodAdmSalud3(CampoLeido1747 campo) {
		campos.put("3", campo);
	}

	public void setNoNITEPS4(CampoLeido1747 campo) {
		campos.put("4", campo);
	}

	public void setDigitoVerificacionEPS5(CampoLeido1747 campo) {
		campos.put("5", campo);
	}

	public void setValorTotalCotizacionesObl6(CampoLeido1747 campo) {
		campos.put("6", campo);
	}

	public void setValorTotalUPCAd7(CampoLeido1747 campo) {
		campos.put("7", campo);
	}

	public void setNoAutIncapacidad8(CampoLeido1747 campo) {
		campos.put("8", campo);
	}

	public void setValorTotalIncapacidades9(CampoLeido1747 campo) {
		campos.put("9", campo);
	}

	public void setNoAutLicenciaMaternidad10(CampoLeido1747 campo) {
		campos.put("10", campo);
	}

	public void setValorTotalLicenciaMaternidad11(CampoLeido1747 campo) {
		campos.put("11", campo);
	}

	public void setValorNETOCotizacion12(CampoLeido1747 campo) {
		campos.put("12", campo);
	}

	public void setNumeroDiasLiq13(CampoLeido1747 campo) {
		campos.put("13", campo);
	}

	public void setValorInteresMoraCotizacion14(CampoLeido1747 campo) {
		campos.put("14", campo);
	}

	public void setValorInteresMoraUPC15(CampoLeido1747 campo) {
		campos.put("15", campo);
	}

	public void setSubTotalCotizacion16(CampoLeido1747 campo) {
		campos.put("16", campo);
	}

	public void setSubTotalUPC17(CampoLeido1747 campo) {
		campos.put("17", campo);
	}

	public void setNoFormularioUnicoPlanilla18(CampoLeido1747 campo) {
		campos.put("18", campo);
	}

	public void setValorSaldoFavorPeriodoAnterior19(CampoLeido1747 campo) {
		campos.put("19", campo);
	}

	public void setValorSaldoFavorPeriodoAnteriorUPC20(CampoLeido1747 campo) {
		campos.put("20", campo);
	}

	public void setTotalaPagar21(CampoLeido1747 campo) {
		campos.put("21", campo);
	}

	public void setTotalaPagarUPC22(CampoLeido1747 campo) {
		campos.put("22", campo);
	}

	public void setTotalaPagarAdministradora23(CampoLeido1747 campo) {
		campos.put("23", campo);
	}

	public void setValorFondoSolidaridad24(CampoLeido1747 campo) {
		campos.put("24", campo);
	}

	public void setTotalAfiliadosAdm25(CampoLeido1747 campo) {
		campos.put("25", campo);
	}

	/**
	 * Unwraps field "2" as a Long. If the key holds nothing and the lookup yields null, the call
	 * throws NullPointerException instead of returning null.
	 */
	public Long getSecuencia2Type() {
		return campos.get("2").getValorNumerico();
	}

	public String getCodAdmSalud3Type() {
		return campos.get("3").getValorAlfanumerico();
	}

	public String getNoNITEPS4Type() {
		return campos.get("4").getValorAlfanumerico();
	}

	public Long getDigitoVerificacionEPS5Type() {
		return campos.get("5").getValorNumerico();
	}

	public Long getValorTotalCotizacionesObl6Type() {
		return campos.get("6").getValorNumerico();
	}

	public Long getValorTotalUPCAd7Type() {
		return campos.get("7").getValorNumerico();
	}

	/**
	 * Switching key "8" to a number would mean changing both the getValorAlfanumerico call and the
	 * String return type.
	 */
	public String getNoAutIncapacidad8Type() {
		return campos.get("8").getValorAlfanumerico();
	}

	public Long getValorTotalIncapacidades9Type() {
		return campos.get("9").getValorNumerico();
	}

	/**
	 * Key "10" follows the same text rule as key "8" and returns String.
	 */
	public String getNoAutLicenciaMaternidad10Type() {
		return campos.get("10").getValorAlfanumerico();
	}

	public Long getValorTotalLicenciaMaternidad11Type() {
		return campos.get("11").getValorNumerico();
	}

	public Long getValorNETOCotizacion12Type() {
		return campos.get("12").getValorNumerico();
	}

	public Long getNumeroDiasLiq13Type() {
		return campos.get("13").getValorNumerico();
	}

	public Long getValorInteresMoraCotizacion14Type() {
		return campos.get("14").getValorNumerico();
	}

	public Long getValorInteresMoraUPC15Type() {
		return campos.get("15").getValorNumerico();
	}

	public Long getSubTotalCotizacion16Type() {
		return campos.get("16").getValorNumerico();
	}

	public Long getSubTotalUPC17Type() {
		return campos.get("17").getValorNumerico();
	}

	/**
	 * Example: after setNoFormularioUnicoPlanilla18(c), this returns c.getValorNumerico() as a
	 * Long.
	 */
	public Long getNoFormularioUnicoPlanilla18Type() {
		return campos.get("18").getValorNumerico();
	}

	public Long getValorSaldoFavorPeriodoAnterior19Type() {
		return campos.get("19").getValorNumerico();
	}

	public Long getValorSaldoFavorPeriodoAnteriorUPC20Type() {
		return campos.get("20").getValorNumerico();
	}

	public Long getTotalaPagar21Type() {
		return campos.get("21").getValorNumerico();
	}

	public Long getTotalaPagarUPC22Type() {
		return campos.get("22").getValorNumerico();
	}

	public Long getTotalaPagarAdministradora23Type() {
		return campos.get("23").getValorNumerico();
	}

	public Long getValorFondoSolidaridad24Type() {
		return campos.get("24").getValorNumerico();
	}

	/**
	 * Last numbered field; no accessor in this class reads a key beyond "25".
	 */
	public Long getTotalAfiliadosAdm25Type() {
		return campos.get("25").getValorNumerico();
	}
	
}
