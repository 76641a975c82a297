/*
 * Pairs a contributor-regulation record with its regulation and two boolean flags, selected and
 * disabled, both false by default.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.model.ApteNormatividadVO;
import com.welvenex.apt.biz.model.NormatividadVO;
import com.raltetix.common.jee.model.CommonDTO;

/**
 * Clase que representa un item de aportante normatividad y la normatividad respectiva.  
 */
public class AptNormatividadDTO extends CommonDTO {

	private static final long	serialVersionUID	=1L;

	private boolean				seleccionado;
	
	/**
	 * The explicit false matches the primitive default, so both flags start false on every new
	 * instance.
	 */
	private boolean				deshabilitado		=false;
	
	/**
	 * Both VO fields start as fresh objects, so the getters return non-null on a new instance;
	 * only passing null to a setter makes them null.
	 */
	private ApteNormatividadVO	apteNormatividadVO	=new ApteNormatividadVO();
	
	private NormatividadVO		normatividadVO		=new NormatividadVO();
	
	
	
	public boolean isSeleccionado(){
	
		return this.seleccionado;
	}

	
	
	public void setSeleccionado(boolean seleccionado){
	
		this.seleccionado=seleccionado;
	}
	
	
	public ApteNormatividadVO getApteNormatividadVO(){
	
	
		return this.apteNormatividadVO;
	}
	
	
	public void setApteNormatividadVO(ApteNormatividadVO apteNormatividadVO){
	
		this.apteNormatividadVO=apteNormatividadVO;
	}
	
	
	public NormatividadVO getNormatividadVO(){
	
		return this.normatividadVO;
	}
	
	
	public void setNormatividadVO(NormatividadVO normatividadVO){
	
		this.normatividadVO=normatividadVO;
	}



	/*=========================================================================
	 * 
	 * ---------------------------- Métodos Getters & Setters --------------------------
	 * 
	 *=========================================================================*/



	/**
	 * @return the serialVersionUID
	 */
	public static long getSerialVersionUID(){
	
		// Static, so it returns the constant 1 regardless of instance state.
		return serialVersionUID;
	}



	public boolean isDeshabilitado() {
		return deshabilitado;
	}



	public void setDeshabilitado(boolean deshabilitado) {
		this.deshabilitado = deshabilitado;
	}

}
