/*
 * Holds four Long values with getters and setters; @Validador marks three of them as required, and
 * idSoiTotalCargueArch has no annotation. equals and hashCode both cover all four fields through
 * the null-safe Objects helpers. clone copies the fields by reference, which is enough because
 * Long values are immutable.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Objects;

public final class TotalCargueArchVO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@Validador(nombre = "idSoiCargueArchivo", longitud = 20, requerido = true)
	private Long idSoiCargueArchivo;
	
	@Validador(nombre = "idSoiTpTotalCargue", longitud = 5, requerido = true)
	private Long idSoiTpTotalCargue;
	
	@Validador(nombre = "valor", longitud = 20, requerido = true)
	private Long valor;
	
	private Long idSoiTotalCargueArch;
		
	public Long getIdSoiCargueArchivo(){
		return idSoiCargueArchivo;
	}

	public Long getIdSoiTpTotalCargue(){
		return idSoiTpTotalCargue;
	}

	public Long getValor(){
		return valor;
	}

	public Long getIdSoiTotalCargueArch(){
		return idSoiTotalCargueArch;
	}

	public void setIdSoiCargueArchivo(Long idSoiCargueArchivo){
		this.idSoiCargueArchivo = idSoiCargueArchivo;
	}

	public void setIdSoiTpTotalCargue(Long idSoiTpTotalCargue){
		this.idSoiTpTotalCargue = idSoiTpTotalCargue;
	}

	public void setValor(Long valor){
		this.valor = valor;
	}

	public void setIdSoiTotalCargueArch(Long idSoiTotalCargueArch){
		this.idSoiTotalCargueArch = idSoiTotalCargueArch;
	}

	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("["+"idSoiCargueArchivo"+"="+idSoiCargueArchivo+"]");
		sb.append("["+"idSoiTpTotalCargue"+"="+idSoiTpTotalCargue+"]");
		sb.append("["+"valor"+"="+valor+"]");
		sb.append("["+"idSoiTotalCargueArch"+"="+idSoiTotalCargueArch+"]");
		return sb.toString();
	}

	/**
	 * A plain field copy into a new instance; since Long is immutable the copy is fully
	 * independent, and the declared CloneNotSupportedException is never thrown.
	 */
	public Object clone() throws CloneNotSupportedException{
		TotalCargueArchVO object = new TotalCargueArchVO();
		object.idSoiCargueArchivo = idSoiCargueArchivo;
		object.idSoiTpTotalCargue = idSoiTpTotalCargue;
		object.valor = valor;
		object.idSoiTotalCargueArch = idSoiTotalCargueArch;
		return object;
	}

	/**
	 * The instanceof test returns false for null and for other types before the cast. After that,
	 * Objects.equals treats two null fields as equal, so two new instances with nothing set
	 * compare equal.
	 */
	public boolean equals(Object obj){
		if (!(obj instanceof TotalCargueArchVO)) {
			return false;
		}
		TotalCargueArchVO object = (TotalCargueArchVO) obj;
		if( Objects.equals(object.idSoiCargueArchivo, idSoiCargueArchivo)
			&& Objects.equals(object.idSoiTpTotalCargue, idSoiTpTotalCargue)
			&& Objects.equals(object.valor, valor)
			&& Objects.equals(object.idSoiTotalCargueArch, idSoiTotalCargueArch)) {
			return true;
		}
		return false;
	}

	/**
	 * Uses the same four fields as equals, so equal objects hash alike. For example, with all four
	 * fields null, the result is 1 multiplied by 31 four times, which is 923521.
	 */
	public int hashCode(){
		return Objects.hash(idSoiCargueArchivo, idSoiTpTotalCargue, valor, idSoiTotalCargueArch);
	}
	
}
