/*
 * Holds the data for one planilla's cotizantes file: the planilla id and number, the recipient's
 * email and name, the origin IP and user, and the list of PlanillaCotizanteDTO rows. Callers fill
 * it through the setters and read it back through the getters, and toString builds a one-line
 * summary of a few of the fields.
 */
package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.ArrayList;

public class ArchivoCotizantesXLSDTO extends CommonDTO {

	private static final long serialVersionUID = 1L;

	private Long idSoiPlanilla = null;
	private String correoElectronico = null;
	private String nombreDestinatario = null;
	private String numeroPlanilla = null;
	/**
	 * ipOrigen and usuario start as the fixed text CAMBIAME, not null, so a caller that never sets
	 * them reads that text back.
	 */
	private String ipOrigen = "CAMBIAME";
	private String usuario = "CAMBIAME";
	
	/**
	 * Null until setCotizantes is called; the setter keeps the list it is given and the getter
	 * returns that same list, so changes made through either reference show here.
	 */
	private ArrayList<PlanillaCotizanteDTO> cotizantes;

	
	
	public String getIpOrigen() {
		return ipOrigen;
	}



	public void setIpOrigen(String ipOrigen) {
		this.ipOrigen = ipOrigen;
	}



	public String getUsuario() {
		return usuario;
	}



	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}



	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}



	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}



	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}



	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}



	public String getCorreoElectronico() {
		return correoElectronico;
	}



	public void setCorreoElectronico(String correoElectronico) {
		this.correoElectronico = correoElectronico;
	}



	public String getNombreDestinatario() {
		return nombreDestinatario;
	}



	public void setNombreDestinatario(String nombreDestinatario) {
		this.nombreDestinatario = nombreDestinatario;
	}



	@Override
	public String toString() {
		// Only the id, email, recipient name and planilla number go into the text, and a null
		// field prints as null; for example, id 5 with nothing else set gives
		// IdSoiPlanilla=[5],CorreoElectronico=[null],NombreDestinatario=[null]numeroDePlanilla=[null].
		StringBuilder toString = new StringBuilder(
				" com.welvenex.pla.biz.transfer.ArchivoCotizantesXLSDTO [ ");
		toString.append("IdSoiPlanilla=[");
		toString.append(idSoiPlanilla).append("],");
		toString.append("CorreoElectronico=[");
		toString.append(correoElectronico).append("],");
		toString.append("NombreDestinatario=[");
		toString.append(nombreDestinatario).append("]");
		toString.append("numeroDePlanilla=[");
		toString.append(numeroPlanilla).append("]");
		toString.append("]");
		return toString.toString();
	}



	/**
	 * @return the cotizantes
	 */
	public ArrayList<PlanillaCotizanteDTO> getCotizantes() {
		return cotizantes;
	}



	/**
	 * @param cotizantes the cotizantes to set
	 */
	public void setCotizantes(ArrayList<PlanillaCotizanteDTO> cotizantes) {
		this.cotizantes = cotizantes;
	}


	
}
