/*
 * Wraps the inherited campos store so a record's fields, keyed "2" through "9", can be read and
 * written by name. Setters store a CampoLeido1747 per key and plain getters return it unchanged.
 * The Type getters convert key 3 to a String with getValorAlfanumerico and keys 2 and 4 to 9 to
 * Long with getValorNumerico. Each Type getter depends on its key having been set earlier, because
 * it dereferences the lookup with no guard.
 */
package com.welvenex.arc.biz.r1747.model.bean;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;

public class PlanillaRegT09 extends PlanillaRegTAbstract {

	private static final long serialVersionUID = 1L;

	
	
	
	/* 			GETTERS			*/
	//2
	public CampoLeido1747 getSecuencia2(){
		return campos.get("2");
	}
	//3
	public CampoLeido1747 getNoIdNITICBF3(){
		return campos.get("3");
	}
	//4
	public CampoLeido1747 getDigVerICBF4(){
		return campos.get("4");
	}
	//5
	public CampoLeido1747 getValorAportes5(){
		return campos.get("5");
	}
	//6
	public CampoLeido1747 getNoDiasMora6(){
		return campos.get("6");
	}	
	//7
	public CampoLeido1747 getValorInteresMora7(){
		return campos.get("7");
	}
	//8
	public CampoLeido1747 getTotalAPagar8(){
		return campos.get("8");
	}
	//9
	public CampoLeido1747 getNoPersonas9(){
		return campos.get("9");
	}
	
	
	/* 			SETTERS			*/
	//2
	public void setSecuencia2(CampoLeido1747 campo){
		// The paired getSecuencia2Type needs a write to "2" like this one to have happened first.
		campos.put("2",campo);
	}
	//3
	public void setNoIdNITICBF3(CampoLeido1747 campo){
		campos.put("3",campo);
	}
	//4
	public void setDigVerICBF4(CampoLeido1747 campo){
		campos.put("4",campo);
	}
	//5
	public void setValorAportes5(CampoLeido1747 campo){
		campos.put("5",campo);
	}
	//6
	public void setNoDiasMora6(CampoLeido1747 campo){
		campos.put("6",campo);
	}
	//7
	public void setValorInteresMora7(CampoLeido1747 campo){
		campos.put("7",campo);
	}
	//8
	public void setTotalAPagar8(CampoLeido1747 campo){
		campos.put("8",campo);
	}
	//9
	public void setNoPersonas9(CampoLeido1747 campo){
		campos.put("9",campo);
	}
	
	
	/* 			GETTERS-TYPES			*/
	//2
	public Long getSecuencia2Type(){
		return campos.get("2").getValorNumerico();
	}
	//3
	public String getNoIdNITICBF3Type(){
		// Key 3 is the single text field of this record; every other key comes back as a Long.
		return campos.get("3").getValorAlfanumerico();
	}
	//4
	public Long getDigVerICBF4Type(){
		return campos.get("4").getValorNumerico();
	}
	//5
	public Long getValorAportes5Type(){
		return campos.get("5").getValorNumerico();
	}
	//6
	public Long getNoDiasMora6Type(){
		return campos.get("6").getValorNumerico();
	}
	//7
	public Long getValorInteresMora7Type(){
		return campos.get("7").getValorNumerico();
	}
	//8
	public Long getTotalAPagar8Type(){
		return campos.get("8").getValorNumerico();
	}
	//9
	public Long getNoPersonas9Type(){
		// Reads the last key, "9", as a number. For an entry whose numeric value is 0, it returns
		// 0L rather than null.
		return campos.get("9").getValorNumerico();
	}
	

}
