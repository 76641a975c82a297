/*
 * Typed view over the inherited campos store for a record whose fields are keyed "2" through "10".
 * Each setter stores a CampoLeido1747 under its key, the matching plain getter returns it, and the
 * Type getter unwraps it. Keys 3 and 4 are read as String through getValorAlfanumerico and the
 * rest as Long through getValorNumerico. A field must be stored before its Type getter is called.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

public class PlanillaRegT07 extends PlanillaRegTAbstract {

	private static final long serialVersionUID = 1L;





	/* 			GETTERS			*/
	//2
	public CampoLeido1747 getSecuencia2(){
		// Returns the raw entry under "2" without unwrapping; getSecuencia2Type gives the Long.
		return campos.get("2");
	}
	//3
	public CampoLeido1747 getCodigoCCF3(){
		return campos.get("3");
	}
	//4
	public CampoLeido1747 getNoIDNITCCF4(){
		return campos.get("4");
	}
	//5
	public CampoLeido1747 getDigVerCCF5(){
		return campos.get("5");
	}
	//6
	public CampoLeido1747 getValorApCaja6(){
		return campos.get("6");
	}
	//7
	public CampoLeido1747 getNoDiasMora7(){
		return campos.get("7");
	}
	//8
	public CampoLeido1747 getValorInteresesMoraAp8(){
		return campos.get("8");
	}
	//9
	public CampoLeido1747 getTotalAPagarCCF9(){
		return campos.get("9");
	}
	//10
	public CampoLeido1747 getTotalAfCCF10(){
		return campos.get("10");
	}
	
	/* 			SETTERS			*/
	//2
	public void setSecuencia2(CampoLeido1747 campo){
		// No null check is made here. A null stored under "2" leaves getSecuencia2Type calling
		// getValorNumerico on null.
		campos.put("2",campo);
	}
	//3
	public void setCodigoCCF3(CampoLeido1747 campo){
		campos.put("3",campo);
	}
	//4
	public void setNoIDNITCCF4(CampoLeido1747 campo){
		campos.put("4",campo);
	}
	//5
	public void setDigVerCCF5(CampoLeido1747 campo){
		campos.put("5",campo);
	}
	//6
	public void setValorApCaja6(CampoLeido1747 campo){
		campos.put("6",campo);
	}
	//7
	public void setNoDiasMora7(CampoLeido1747 campo){
		campos.put("7",campo);
	}
	//8
	public void setValorInteresesMoraAp8(CampoLeido1747 campo){
		campos.put("8",campo);
	}
	//9
	public void setTotalAPagarCCF9(CampoLeido1747 campo){
		campos.put("9",campo);
	}
	//10
	public void setTotalAfCCF10(CampoLeido1747 campo){
		campos.put("10",campo);
	}
	

	/* 			GETTERS-TYPE			*/
	//2
	public Long getSecuencia2Type(){
		return campos.get("2").getValorNumerico();
	}
	//3
	public String getCodigoCCF3Type(){
		// One of the two text slots in this record; key 4 just below is the other.
		return campos.get("3").getValorAlfanumerico();
	}
	//4
	public String getNoIDNITCCF4Type(){
		return campos.get("4").getValorAlfanumerico();
	}
	//5
	public Long getDigVerCCF5Type(){
		return campos.get("5").getValorNumerico();
	}
	//6
	public Long getValorApCaja6Type(){
		return campos.get("6").getValorNumerico();
	}
	//7
	public Long getNoDiasMora7Type(){
		return campos.get("7").getValorNumerico();
	}
	//8
	public Long getValorInteresesMoraAp8Type(){
		return campos.get("8").getValorNumerico();
	}
	//9
	public Long getTotalAPagarCCF9Type(){
		return campos.get("9").getValorNumerico();
	}
	//10
	public Long getTotalAfCCF10Type(){
		// Last key this class covers. It is numeric, like every key except 3 and 4.
		return campos.get("10").getValorNumerico();
	}

}
