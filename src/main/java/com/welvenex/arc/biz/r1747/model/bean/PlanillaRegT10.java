/*
 * Named accessors over the inherited campos store for a record keyed "2" through "8". Each setter
 * stores a CampoLeido1747 under its key and the plain getter returns it. The Type getters unwrap
 * key 3 as a String and the others as Long. The Type getters assume the key was filled beforehand,
 * since they call the unwrap method on the lookup result directly.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

public class PlanillaRegT10 extends PlanillaRegTAbstract {

	private static final long serialVersionUID = 1L;

	
	
	
	
	/* 			GETTERS			*/
	//2
	public CampoLeido1747 getSecuencia2(){
		return campos.get("2");
	}
	//3
	public CampoLeido1747 getNoIdNITESAP3(){
		return campos.get("3");
	}
	//4
	public CampoLeido1747 getDigVerESAP4(){
		return campos.get("4");
	}
	//5
	public CampoLeido1747 getValorPagar5(){
		return campos.get("5");
	}
	//6
	public CampoLeido1747 getNoDiasMora6(){
		return campos.get("6");
	}
	//7
	public CampoLeido1747 getValorIntMora7(){
		return campos.get("7");
	}	
	//8
	public CampoLeido1747 getTotalPagar8(){
		return campos.get("8");
	}
	
	
	/* 			SETTERS			*/
	//2
	public void setSecuencia2(CampoLeido1747 campo){
		campos.put("2",campo);
	}
	//3
	public void setNoIdNITESAP3(CampoLeido1747 campo){
		campos.put("3",campo);
	}
	//4
	public void setDigVerESAP4(CampoLeido1747 campo){
		campos.put("4",campo);
	}
	//5
	public void setValorPagar5(CampoLeido1747 campo){
		// Stores under "5" only; nothing here checks or relates it to the key "8" entry.
		campos.put("5",campo);
	}
	//6
	public void setNoDiasMora6(CampoLeido1747 campo){
		campos.put("6",campo);
	}
	//7
	public void setValorIntMora7(CampoLeido1747 campo){
		campos.put("7",campo);
	}
	//8
	public void setTotalPagar8(CampoLeido1747 campo){
		campos.put("8",campo);
	}
	
	/* 			GETTERS-TYPE			*/

	//2
	public Long getSecuencia2Type(){
		return campos.get("2").getValorNumerico();
	}
	//3
	public String getNoIdNITESAP3Type(){
		// Text read of key 3, the only non-numeric slot here.
		return campos.get("3").getValorAlfanumerico();
	}
	//4
	public Long getDigVerESAP4Type(){
		return campos.get("4").getValorNumerico();
	}
	//5
	public Long getValorPagar5Type(){
		return campos.get("5").getValorNumerico();
	}
	//6
	public Long getNoDiasMora6Type(){
		return campos.get("6").getValorNumerico();
	}
	//7
	public Long getValorIntMora7Type(){
		return campos.get("7").getValorNumerico();
	}
	//8
	public Long getTotalPagar8Type(){
		// Unwraps key "8", the last slot this class handles.
		return campos.get("8").getValorNumerico();
	}
	

}
