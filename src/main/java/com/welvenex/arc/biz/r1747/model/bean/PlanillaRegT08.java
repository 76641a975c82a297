/*
 * Holds one record as CampoLeido1747 entries in the inherited campos store, keyed by field
 * position "2" through "9". Setters file an entry under its key and plain getters return that
 * entry. The Type getters then unwrap it, reading key 3 as a String through getValorAlfanumerico
 * and every other key as a Long through getValorNumerico. An entry must be stored before its Type
 * getter runs, since the lookup result is used unchecked.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

public class PlanillaRegT08 extends PlanillaRegTAbstract {

	private static final long serialVersionUID = 1L;

	
	
	/* 			GETTERS			*/
	//2
	public CampoLeido1747 getSecuencia2(){
		return campos.get("2");
	}
	//3
	public CampoLeido1747 getNoIdNITSENA3(){
		return campos.get("3");
	}
	//4
	public CampoLeido1747 getDigVerSENA4(){
		return campos.get("4");
	}
	//5
	public CampoLeido1747 getValorApParafiscal5(){
		return campos.get("5");
	}
	//6
	public CampoLeido1747 getNoDiasMoraLiq6(){
		return campos.get("6");
	}
	//7
	public CampoLeido1747 getValorIntMoraSobreAp7(){
		return campos.get("7");
	}
	//8
	public CampoLeido1747 getTotalPagoSena8(){
		return campos.get("8");
	}
	//9
	public CampoLeido1747 getNoPersonas9(){
		return campos.get("9");
	}
	

	
	/* 			SETTERS			*/
	//2
	public void setSecuencia2(CampoLeido1747 campo){
		campos.put("2",campo);
	}
	//3
	public void setNoIdNITSENA3(CampoLeido1747 campo){
		campos.put("3",campo);
	}
	//4
	public void setDigVerSENA4(CampoLeido1747 campo){
		campos.put("4",campo);
	}
	//5
	public void setValorApParafiscal5(CampoLeido1747 campo){
		campos.put("5",campo);
	}
	//6
	public void setNoDiasMoraLiq6(CampoLeido1747 campo){
		campos.put("6",campo);
	}
	//7
	public void setValorIntMoraSobreAp7(CampoLeido1747 campo){
		campos.put("7",campo);
	}
	//8
	public void setTotalPagoSena8(CampoLeido1747 campo){
		campos.put("8",campo);
	}
	//9
	public void setNoPersonas9(CampoLeido1747 campo){
		// Fills key "9", the highest key this class reads or writes.
		campos.put("9",campo);
	}

	
	
	/* 			GETTERS-TYPES			*/

	//2
	public Long getSecuencia2Type(){
		return campos.get("2").getValorNumerico();
	}
	//3
	public String getNoIdNITSENA3Type(){
		// The only slot here read as text rather than as a number.
		return campos.get("3").getValorAlfanumerico();
	}
	//4
	public Long getDigVerSENA4Type(){
		return campos.get("4").getValorNumerico();
	}
	//5
	public Long getValorApParafiscal5Type(){
		return campos.get("5").getValorNumerico();
	}
	//6
	public Long getNoDiasMoraLiq6Type(){
		return campos.get("6").getValorNumerico();
	}
	//7
	public Long getValorIntMoraSobreAp7Type(){
		return campos.get("7").getValorNumerico();
	}
	//8
	public Long getTotalPagoSena8Type(){
		return campos.get("8").getValorNumerico();
	}
	//9
	public Long getNoPersonas9Type(){
		// Unwraps the last slot. For example, an entry whose numeric value is 12 comes back as
		// 12L.
		return campos.get("9").getValorNumerico();
	}

}
