/*
 * Holds one parsed record of this layout in the inherited campos store, following the same pattern
 * as PlanillaRegT03. Each string key from "2" to "10" has a getter and setter for its
 * CampoLeido1747 field, plus a Type getter that unwraps it. Keys "3" and "4" are read as text, the
 * rest as Long. toString calls every Type getter, so all nine fields should be set first.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

public class PlanillaRegT04 extends PlanillaRegTAbstract {
	private static final long serialVersionUID = 1L;

	public CampoLeido1747 getSecuencia2() {
		return campos.get("2");
	}

	public CampoLeido1747 getCodAdmFsp3() {
		return campos.get("3");
	}

	public CampoLeido1747 getNoIdNITAdmFsp4() {
		return campos.get("4");
	}

	public CampoLeido1747 getDigitoVerAdmFsp5() {
		return campos.get("5");
	}

	public CampoLeido1747 getVlrTotalCotOblRep6() {
		return campos.get("6");
	}

	public CampoLeido1747 getNoDiasMoraLiq7() {
		return campos.get("7");
	}

	public CampoLeido1747 getVlrInteresesMoraTotalCot8() {
		return campos.get("8");
	}

	public CampoLeido1747 getTotalAPagarFsp9() {
		return campos.get("9");
	}

	public CampoLeido1747 getTotalAflAdmFsp10() {
		return campos.get("10");
	}

	/**
	 * Stores under key "2". The two getters for this field read that same key, so the three must
	 * change together.
	 */
	public void setSecuencia2(CampoLeido1747 campo) {
		campos.put("2", campo);
	}

	public void setCodAdmFsp3(CampoLeido1747 campo) {
		campos.put("3", campo);
	}

	public void setNoIdNITAdmFsp4(CampoLeido1747 campo) {
		campos.put("4", campo);
	}

	public void setDigitoVerAdmFsp5(CampoLeido1747 campo) {
		campos.put("5", campo);
	}

	public void setVlrTotalCotOblRep6(CampoLeido1747 campo) {
		campos.put("6", campo);
	}

	public void setNoDiasMoraLiq7(CampoLeido1747 campo) {
		campos.put("7", campo);
	}

	public void setVlrInteresesMoraTotalCot8(CampoLeido1747 campo) {
		campos.put("8", campo);
	}

	public void setTotalAPagarFsp9(CampoLeido1747 campo) {
		campos.put("9", campo);
	}

	public void setTotalAflAdmFsp10(CampoLeido1747 campo) {
		campos.put("10", campo);
	}

	public Long getSecuencia2Type() {
		return campos.get("2").getValorNumerico();
	}

	/**
	 * Read through getValorAlfanumerico and returned as String, as key "4" is. A missing field
	 * under "3" makes this throw NullPointerException.
	 */
	public String getCodAdmFsp3Type() {
		return campos.get("3").getValorAlfanumerico();
	}

	public String getNoIdNITAdmFsp4Type() {
		return campos.get("4").getValorAlfanumerico();
	}

	public Long getDigitoVerAdmFsp5Type() {
		return campos.get("5").getValorNumerico();
	}

	public Long getVlrTotalCotOblRep6Type() {
		return campos.get("6").getValorNumerico();
	}

	public Long getNoDiasMoraLiq7Type() {
		return campos.get("7").getValorNumerico();
	}

	public Long getVlrInteresesMoraTotalCot8Type() {
		return campos.get("8").getValorNumerico();
	}

	public Long getTotalAPagarFsp9Type() {
		return campos.get("9").getValorNumerico();
	}

	public Long getTotalAflAdmFsp10Type() {
		return campos.get("10").getValorNumerico();
	}

	/**
	 * Labels such as CodAdmpension3 and TotalAPagarPension9 are fixed text that does not follow
	 * the getter names here. Renaming a getter leaves the output unchanged, and anything matching
	 * on the output depends on these labels.
	 */
	@Override
	public String toString() {
		StringBuilder toString = new StringBuilder(
				" com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT04 [ ");

		// The record type value comes from the inherited getTipoRegistroTypeValue. The numbered
		// fields follow in key order from "2" to "10".
		toString.append("TipoRegistro=[")
				.append(getTipoRegistroTypeValue())
				.append("],");
		toString.append("Secuencia2=[")
				.append(getSecuencia2Type())
				.append("],");
		toString.append("CodAdmpension3=[")
				.append(getCodAdmFsp3Type())
				.append("],");
		toString.append("NoIdNITAdmPension4=[")
				.append(getNoIdNITAdmFsp4Type())
				.append("],");
		toString.append("DigitoVerAdmPension5=[")
				.append(getDigitoVerAdmFsp5Type())
				.append("],");
		toString.append("VlrTotalCotOblRep6=[")
				.append(getVlrTotalCotOblRep6Type())
				.append("],");
		toString.append("NoDiasMoraLiq7=[")
				.append(getNoDiasMoraLiq7Type())
				.append("],");
		toString.append("VlrInteresesMoraTotalCot8=[")
				.append(getVlrInteresesMoraTotalCot8Type())
				.append("],");
		toString.append("TotalAPagarPension9=[")
				.append(getTotalAPagarFsp9Type())
				.append("],");
		toString.append("TotalAflAdmPension10=[")
				.append(getTotalAflAdmFsp10Type())
				.append("],");

		return toString.toString();
	}

}
