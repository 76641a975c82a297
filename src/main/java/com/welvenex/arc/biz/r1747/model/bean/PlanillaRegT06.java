/*
 * Gives named, typed access to the fields of one record held in the inherited campos store, where
 * each field sits under its position number written as a decimal string, from "2" to "18". Setters
 * store a CampoLeido1747 under its key, and plain getters hand that same object back. The Type
 * getters unwrap it to a Long through getValorNumerico, or, for keys 3, 4 and 7, to a String
 * through getValorAlfanumerico. A Type getter needs its key to be filled first, because it calls
 * the unwrap method on the lookup result with no check. One extra Long, idTmpCorrOtroRegistro,
 * lives beside the store rather than in it.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

public class PlanillaRegT06 extends PlanillaRegTAbstract {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as its own field and not under any key in campos, so no field-number lookup reaches it.
	 * It starts as null and only setIdTmpCorrOtroRegistro changes it.
	 */
	private Long idTmpCorrOtroRegistro;


	public PlanillaRegT06(){
		idTmpCorrOtroRegistro = null;
	}

	public Long getIdTmpCorrOtroRegistro() {
		return idTmpCorrOtroRegistro;
	}
	public void setIdTmpCorrOtroRegistro(Long idTmpCorrOtroRegistro) {
		this.idTmpCorrOtroRegistro = idTmpCorrOtroRegistro;
	}

	/* 			GETTERS			*/
	//2
	public CampoLeido1747 getSecuencia2(){
		// Plain getters like this one return whatever the store holds under the key, with no
		// conversion. The numeric form comes from getSecuencia2Type further down.
		return campos.get("2");
	}
	//3
	public CampoLeido1747 getCodARP3(){
		return campos.get("3");
	}
	//4
	public CampoLeido1747 getNoNITARP4(){
		return campos.get("4");
	}
	//5
	public CampoLeido1747 getDigVerARP5(){
		return campos.get("5");
	}
	//6
	public CampoLeido1747 getValorTotalCotizacion6(){
		return campos.get("6");
	}
	//7
	public CampoLeido1747 getNoAutIncapacidad7(){
		return campos.get("7");
	}
	//8
	public CampoLeido1747 getValorTotalIncapacidad8(){
		return campos.get("8");
	}
	//9
	public CampoLeido1747 getValorAportesPagadosOtrosSub9(){
		return campos.get("9");
	}
	//10
	public CampoLeido1747 getValorNetoCotizacion10(){
		return campos.get("10");
	}
	//11
	public CampoLeido1747 getNoDiasMora11(){
		return campos.get("11");
	}
	//12
	public CampoLeido1747 getValorInteresesMoraCot12(){
		return campos.get("12");
	}
	//13
	public CampoLeido1747 getSubTotalApCotizacion13(){
		return campos.get("13");
	}
	//14
	public CampoLeido1747 getNoFormularioUnico14(){
		return campos.get("14");
	}
	//15
	public CampoLeido1747 getValorSaldoFavorPeriodoAnt15(){
		return campos.get("15");
	}
	//16
	public CampoLeido1747 getTotalAPagarAdm16(){
		return campos.get("16");
	}
	//17
	public CampoLeido1747 getFondoARP17(){
		return campos.get("17");
	}
	//18
	public CampoLeido1747 getTotalAfiliadosAdm18(CampoLeido1747 campo){
		return campos.get("18");
	}

	/* 			SETTERS			*/
	//2
	public void setSecuencia2(CampoLeido1747 campo){
		// Stores the argument under key "2" without a null check. Nothing here validates the
		// field's content either.
		campos.put("2",campo);
	}
	//3
	public void setCodARP3(CampoLeido1747 campo){
		campos.put("3",campo);
	}
	//4
	public void setNoNITARP4(CampoLeido1747 campo){
		campos.put("4",campo);
	}
	//5
	public void setDigVerARP5(CampoLeido1747 campo){
		campos.put("5",campo);
	}
	//6
	public void setValorTotalCotizacion6(CampoLeido1747 campo){
		campos.put("6",campo);
	}
	//7
	public void setNoAutIncapacidad7(CampoLeido1747 campo){
		campos.put("7",campo);
	}
	//8
	public void setValorTotalIncapacidad8(CampoLeido1747 campo){
		campos.put("8",campo);
	}
	//9
	public void setValorAportesPagadosOtrosSub9(CampoLeido1747 campo){
		campos.put("9",campo);
	}
	//10
	public void setValorNetoCotizacion10(CampoLeido1747 campo){
		campos.put("10",campo);
	}
	//11
	public void setNoDiasMora11(CampoLeido1747 campo){
		campos.put("11",campo);
	}
	//12
	public void setValorInteresesMoraCot12(CampoLeido1747 campo){
		campos.put("12",campo);
	}
	//13
	public void setSubTotalApCotizacion13(CampoLeido1747 campo){
		campos.put("13",campo);
	}
	//14
	public void setNoFormularioUnico14(CampoLeido1747 campo){
		campos.put("14",campo);
	}
	//15
	public void setValorSaldoFavorPeriodoAnt15(CampoLeido1747 campo){
		campos.put("15",campo);
	}
	//16
	public void setTotalAPagarAdm16(CampoLeido1747 campo){
		campos.put("16",campo);
	}
	//17
	public void setFondoARP17(CampoLeido1747 campo){
		campos.put("17",campo);
	}
	//18
	public void setTotalAfiliadosAdm18(CampoLeido1747 campo){
		// Key "18" is the highest slot this class fills, and getTotalAfiliadosAdm18 reads it back.
		campos.put("18",campo);
	}


	/* 			GETTERS-TYPE			*/
	//2
	public Long getSecuencia2Type(){
		// Unwraps key "2" as a number. For example, if setSecuencia2 stored a field whose numeric
		// value is 5, this returns 5L. Call it only after key "2" is filled, since the lookup
		// result is dereferenced directly.
		return campos.get("2").getValorNumerico();
	}
	//3
	public String getCodARP3Type(){
		// Keys 3, 4 and 7 are the only ones in this class read as text, through
		// getValorAlfanumerico. Every other Type getter returns a Long.
		return campos.get("3").getValorAlfanumerico();
	}
	//4
	public String getNoNITARP4Type(){
		return campos.get("4").getValorAlfanumerico();
	}
	//5
	public Long getDigVerARP5Type(){
		return campos.get("5").getValorNumerico();
	}
	//6
	public Long getValorTotalCotizacion6Type(){
		return campos.get("6").getValorNumerico();
	}
	//7
	public String getNoAutIncapacidad7Type(){
		// Read as text like keys 3 and 4, so a caller expecting a number from this slot gets a
		// String instead.
		return campos.get("7").getValorAlfanumerico();
	}
	//8
	public Long getValorTotalIncapacidad8Type(){
		return campos.get("8").getValorNumerico();
	}
	//9
	public Long getValorAportesPagadosOtrosSub9Type(){
		return campos.get("9").getValorNumerico();
	}
	//10
	public Long getValorNetoCotizacion10Type(){
		return campos.get("10").getValorNumerico();
	}
	//11
	public Long getNoDiasMora11Type(){
		return campos.get("11").getValorNumerico();
	}
	//12
	public Long getValorInteresesMoraCot12Type(){
		return campos.get("12").getValorNumerico();
	}
	//13
	public Long getSubTotalApCotizacion13Type(){
		return campos.get("13").getValorNumerico();
	}
	//14
	public Long getNoFormularioUnico14Type(){
		return campos.get("14").getValorNumerico();
	}
	//15
	public Long getValorSaldoFavorPeriodoAnt15Type(){
		return campos.get("15").getValorNumerico();
	}
	//16
	public Long getTotalAPagarAdm16Type(){
		return campos.get("16").getValorNumerico();
	}
	//17
	public Long getFondoARP17Type(){
		return campos.get("17").getValorNumerico();
	}
	//18
	public Long getTotalAfiliadosAdm18(Long campo){
		return campos.get("18").getValorNumerico();
	}


	public CampoLeido1747 getTotalAfiliadosAdm18() {
		// This no-argument accessor returns the key "18" entry unchanged, which is the same slot
		// that setTotalAfiliadosAdm18 writes.
		return campos.get("18");
	}

}
