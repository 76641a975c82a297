/*
 * Holds one parsed record of this layout as numbered fields in the inherited campos store, each
 * field a CampoLeido1747. Every field has three accessors that share one string key. A getter and
 * a setter handle the whole field object. A Type getter unwraps it as a Long through
 * getValorNumerico or as a String through getValorAlfanumerico. Keys run from "2" to "16", with
 * "3" and "4" read as text and the rest as numbers. toString reads every Type getter in key order,
 * so all fifteen fields should be set before it is called.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

public class PlanillaRegT03 extends PlanillaRegTAbstract {
	private static final long serialVersionUID = 1L;

	/**
	 * Returns the stored field object itself, not its unwrapped value. The key "2" must match the
	 * one used by setSecuencia2 and getSecuencia2Type, so the three change together.
	 */
	public CampoLeido1747 getSecuencia2() {
		return campos.get("2");
	}

	public CampoLeido1747 getCodAdmpension3() {
		return campos.get("3");
	}

	public CampoLeido1747 getNoIdNITAdmPension4() {
		return campos.get("4");
	}

	public CampoLeido1747 getDigitoVerAdmPension5() {
		return campos.get("5");
	}

	public CampoLeido1747 getVlrTotalCotOblRep6() {
		return campos.get("6");
	}

	public CampoLeido1747 getVlrTotalCotVolAfiliado7() {
		return campos.get("7");
	}

	public CampoLeido1747 getVlrTotalCotAportante8() {
		return campos.get("8");
	}

	public CampoLeido1747 getVlrTotalApFondoSolPensionSubSolidaridad9() {
		return campos.get("9");
	}

	public CampoLeido1747 getVlrTotalApFondoSolPensionalSubsistencia10() {
		return campos.get("10");
	}

	public CampoLeido1747 getNoDiasMoraLiq11() {
		return campos.get("11");
	}

	public CampoLeido1747 getVlrInteresesMoraTotalCot12() {
		return campos.get("12");
	}

	public CampoLeido1747 getVlrInteresesMoraSubSolidaridad13() {
		return campos.get("13");
	}

	public CampoLeido1747 getVlrInteresesMoraSubSubsistencia14() {
		return campos.get("14");
	}

	public CampoLeido1747 getTotalAPagarPension15() {
		return campos.get("15");
	}

	public CampoLeido1747 getTotalAflAdmPension16() {
		return campos.get("16");
	}

	/**
	 * Stores the field under key "2", the same key both matching getters read. This method does
	 * not check whether the field holds a numeric or text value before storing it.
	 */
	public void setSecuencia2(CampoLeido1747 campo) {
		campos.put("2", campo);
	}

	public void setCodAdmpension3(CampoLeido1747 campo) {
		campos.put("3", campo);
	}

	public void setNoIdNITAdmPension4(CampoLeido1747 campo) {
		campos.put("4", campo);
	}

	public void setDigitoVerAdmPension5(CampoLeido1747 campo) {
		campos.put("5", campo);
	}

	public void setVlrTotalCotOblRep6(CampoLeido1747 campo) {
		campos.put("6", campo);
	}

	public void setVlrTotalCotVolAfiliado7(CampoLeido1747 campo) {
		campos.put("7", campo);
	}

	public void setVlrTotalCotAportante8(CampoLeido1747 campo) {
		campos.put("8", campo);
	}

	public void setVlrTotalApFondoSolPensionSubSolidaridad9(CampoLeido1747 campo) {
		campos.put("9", campo);
	}

	public void setVlrTotalApFondoSolPensionalSubsistencia10(CampoLeido1747 campo) {
		campos.put("10", campo);
	}

	public void setNoDiasMoraLiq11(CampoLeido1747 campo) {
		campos.put("11", campo);
	}

	public void setVlrInteresesMoraTotalCot12(CampoLeido1747 campo) {
		campos.put("12", campo);
	}

	public void setVlrInteresesMoraSubSolidaridad13(CampoLeido1747 campo) {
		campos.put("13", campo);
	}

	public void setVlrInteresesMoraSubSubsistencia14(CampoLeido1747 campo) {
		campos.put("14", campo);
	}

	public void setTotalAPagarPension15(CampoLeido1747 campo) {
		campos.put("15", campo);
	}

	public void setTotalAflAdmPension16(CampoLeido1747 campo) {
		campos.put("16", campo);
	}

	/**
	 * Unwraps the numeric value of field "2". If nothing is stored under that key and the lookup
	 * yields null, this call throws NullPointerException instead of returning null.
	 */
	public Long getSecuencia2Type() {
		return campos.get("2").getValorNumerico();
	}

	/**
	 * Fields "3" and "4" are the only ones in this record read through getValorAlfanumerico. Every
	 * other Type getter here goes through getValorNumerico and returns Long.
	 */
	public String getCodAdmpension3Type() {
		return campos.get("3").getValorAlfanumerico();
	}

	public String getNoIdNITAdmPension4Type() {
		return campos.get("4").getValorAlfanumerico();
	}

	/**
	 * Read as a number although it follows the text field "4". Moving a field between text and
	 * number means changing both the value accessor and the return type.
	 */
	public Long getDigitoVerAdmPension5Type() {
		return campos.get("5").getValorNumerico();
	}

	public Long getVlrTotalCotOblRep6Type() {
		return campos.get("6").getValorNumerico();
	}

	public Long getVlrTotalCotVolAfiliado7Type() {
		return campos.get("7").getValorNumerico();
	}

	public Long getVlrTotalCotAportante8Type() {
		return campos.get("8").getValorNumerico();
	}

	public Long getVlrTotalApFondoSolPensionSubSolidaridad9Type() {
		return campos.get("9").getValorNumerico();
	}

	public Long getVlrTotalApFondoSolPensionalSubsistencia10Type() {
		return campos.get("10").getValorNumerico();
	}

	public Long getNoDiasMoraLiq11Type() {
		return campos.get("11").getValorNumerico();
	}

	public Long getVlrInteresesMoraTotalCot12Type() {
		return campos.get("12").getValorNumerico();
	}

	public Long getVlrInteresesMoraSubSolidaridad13Type() {
		return campos.get("13").getValorNumerico();
	}

	public Long getVlrInteresesMoraSubSubsistencia14Type() {
		return campos.get("14").getValorNumerico();
	}

	public Long getTotalAPagarPension15Type() {
		return campos.get("15").getValorNumerico();
	}

	public Long getTotalAflAdmPension16Type() {
		return campos.get("16").getValorNumerico();
	}

	/**
	 * Builds a one-line summary: the inherited TipoRegistro value, then each Type getter in key
	 * order. A single missing field makes the whole call throw rather than print a partial result.
	 * Each value is appended inside brackets after its label. StringBuilder.append writes a null
	 * Long or String as the text null.
	 */
	@Override
	public String toString() {
		StringBuilder toString = new StringBuilder(
				" com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT03 [ ");

		// getTipoRegistroTypeValue comes from the parent class. It is the only entry not taken
		// from the numbered keys of this class.
		toString.append("TipoRegistro=[")
				.append(getTipoRegistroTypeValue())
				.append("],");
		toString.append("Secuencia2=[")
				.append(getSecuencia2Type())
				.append("],");
		toString.append("CodAdmpension3=[")
				.append(getCodAdmpension3Type())
				.append("],");
		toString.append("NoIdNITAdmPension4=[")
				.append(getNoIdNITAdmPension4Type())
				.append("],");
		toString.append("DigitoVerAdmPension5=[")
				.append(getDigitoVerAdmPension5Type())
				.append("],");
		toString.append("VlrTotalCotOblRep6=[")
				.append(getVlrTotalCotOblRep6Type())
				.append("],");
		toString.append("VlrTotalCotVolAfiliado7=[")
				.append(getVlrTotalCotVolAfiliado7Type())
				.append("],");
		toString.append("VlrTotalCotAportante8=[")
				.append(getVlrTotalCotAportante8Type())
				.append("],");
		toString.append("VlrTotalApFondoSolPensionSubSolidaridad9=[")
				.append(getVlrTotalApFondoSolPensionSubSolidaridad9Type())
				.append("],");
		toString.append("VlrTotalApFondoSolPensionalSubsistencia10=[")
				.append(getVlrTotalApFondoSolPensionalSubsistencia10Type())
				.append("],");
		toString.append("NoDiasMoraLiq11=[")
				.append(getNoDiasMoraLiq11Type())
				.append("],");
		toString.append("VlrInteresesMoraTotalCot12=[")
				.append(getVlrInteresesMoraTotalCot12Type())
				.append("],");
		toString.append("VlrInteresesMoraSubSolidaridad13=[")
				.append(getVlrInteresesMoraSubSolidaridad13Type())
				.append("],");
		toString.append("VlrInteresesMoraSubSubsistencia14=[")
				.append(getVlrInteresesMoraSubSubsistencia14Type())
				.append("],");
		toString.append("TotalAPagarPension15=[")
				.append(getTotalAPagarPension15Type())
				.append("],");
		// Every entry, the last one included, ends with the same separator. Adding a field means
		// copying one three-line block with its own label and Type getter.
		toString.append("TotalAflAdmPension16=[")
				.append(getTotalAflAdmPension16Type())
				.append("],");

		return toString.toString();
	}

}
