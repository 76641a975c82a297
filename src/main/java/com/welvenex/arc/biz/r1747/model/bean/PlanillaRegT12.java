/*
 * Typed access to a record of fourteen fields, keyed "2" through "15", kept in the inherited
 * campos store. Setters store a CampoLeido1747 under each key and plain getters return it
 * unchanged. Every Type getter unwraps through getValorNumerico, since no key in this record is
 * read as text. Nothing here sums the entries or compares one with another, so the value under
 * "11" is simply whatever was stored there. As in the other record classes, a Type getter needs
 * its key filled first.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

public class PlanillaRegT12 extends PlanillaRegTAbstract {

	private static final long serialVersionUID = 1L;

	
	
	/* 			GETTERS			*/
	//2
	public CampoLeido1747 getTotalPagarPension2(){
		// Key "2" is the first slot of this record.
		return campos.get("2");
	}
	//3
	public CampoLeido1747 getTotalPagarFsp3(){
		return campos.get("3");
	}
	//4
	public CampoLeido1747 getTotalPagarSalud3(){
		return campos.get("4");
	}
	//5
	public CampoLeido1747 getTotalPagarARP4(){
		return campos.get("5");
	}
	//6
	public CampoLeido1747 getTotalPagarCCF5(){
		return campos.get("6");
	}
	//7
	public CampoLeido1747 getTotalPagarSENA6(){
		return campos.get("7");
	}
	//8
	public CampoLeido1747 getTotalPagarICBF7(){
		return campos.get("8");
	}
	//9
	public CampoLeido1747 getTotalPagarESAP8(){
		return campos.get("9");
	}
	//10
	public CampoLeido1747 getTotalPagarMEN9(){
		return campos.get("10");
	}
	//11
	public CampoLeido1747 getGranTotalPagar10(){
		// Returns the entry stored under "11" as is. No value is computed from keys "2" to "10".
		return campos.get("11");
	}
	//12
	public CampoLeido1747 getNoAdmReportadasPension11(){
		return campos.get("12");
	}
	//13
	public CampoLeido1747 getNoEPSORegimenes12(){
		return campos.get("13");
	}
	//14
	public CampoLeido1747 getNoARPReportadas13(){
		return campos.get("14");
	}
	//15
	public CampoLeido1747 getNoCCFReportadas14(){
		return campos.get("15");
	}
	
	/* 			SETTERS			*/
	//2
	public void setTotalPagarPension2(CampoLeido1747 campo){
		// Stores the argument under "2" with no null check or validation of its content.
		campos.put("2",campo);
	}
	//3
	public void setTotalPagarFsp3(CampoLeido1747 campo){
		campos.put("3",campo);
	}
	//4
	public void setTotalPagarSalud3(CampoLeido1747 campo){
		campos.put("4",campo);
	}
	//5
	public void setTotalPagarARP4(CampoLeido1747 campo){
		campos.put("5",campo);
	}
	//6
	public void setTotalPagarCCF5(CampoLeido1747 campo){
		campos.put("6",campo);
	}
	//7
	public void setTotalPagarSENA6(CampoLeido1747 campo){
		campos.put("7",campo);
	}
	//8
	public void setTotalPagarICBF7(CampoLeido1747 campo){
		campos.put("8",campo);
	}
	//9
	public void setTotalPagarESAP8(CampoLeido1747 campo){
		campos.put("9",campo);
	}
	//10
	public void setTotalPagarMEN9(CampoLeido1747 campo){
		campos.put("10",campo);
	}
	//11
	public void setGranTotalPagar10(CampoLeido1747 campo){
		campos.put("11",campo);
	}
	//12
	public void setNoAdmReportadasPension11(CampoLeido1747 campo){
		campos.put("12",campo);
	}
	//13
	public void setNoEPSORegimenes12(CampoLeido1747 campo){
		campos.put("13",campo);
	}
	//14
	public void setNoARPReportadas13(CampoLeido1747 campo){
		campos.put("14",campo);
	}
	//15
	public void setNoCCFReportadas14(CampoLeido1747 campo){
		// Fills key "15", the highest slot this class writes.
		campos.put("15",campo);
	}
	
	/* 			GETTERS-TYPE			*/
	//2
	public Long getTotalPagarPension2Type(){
		return campos.get("2").getValorNumerico();
	}
	//3
	public Long getTotalPagarFsp3Type(){
		return campos.get("3").getValorNumerico();
	}
	//4
	public Long getTotalPagarSalud3Type(){
		return campos.get("4").getValorNumerico();
	}
	//5
	public Long getTotalPagarARP4Type(){
		return campos.get("5").getValorNumerico();
	}
	//6
	public Long getTotalPagarCCF5Type(){
		return campos.get("6").getValorNumerico();
	}
	//7
	public Long getTotalPagarSENA6Type(){
		return campos.get("7").getValorNumerico();
	}
	//8
	public Long getTotalPagarICBF7Type(){
		return campos.get("8").getValorNumerico();
	}
	//9
	public Long getTotalPagarESAP8Type(){
		return campos.get("9").getValorNumerico();
	}
	//10
	public Long getTotalPagarMEN9Type(){
		return campos.get("10").getValorNumerico();
	}
	//11
	public Long getGranTotalPagar10Type(){
		// Unwraps key "11". For example, if the stored entry's numeric value is 1500000, the
		// result is 1500000L, taken as stored rather than recomputed.
		return campos.get("11").getValorNumerico();
	}
	//12
	public Long getNoAdmReportadasPension11Type(){
		return campos.get("12").getValorNumerico();
	}
	//13
	public Long getNoEPSORegimenes12Type(){
		return campos.get("13").getValorNumerico();
	}
	//14
	public Long getNoARPReportadas13Type(){
		return campos.get("14").getValorNumerico();
	}
	//15
	public Long getNoCCFReportadas14Type(){
		// Last key covered, read as a Long like all the rest. Calling this before key "15" is
		// stored means getValorNumerico is invoked on an empty lookup result.
		return campos.get("15").getValorNumerico();
	}

}
