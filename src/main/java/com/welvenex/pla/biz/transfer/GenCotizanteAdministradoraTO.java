/*
 * Bundles a query for cotizantes by administradora with the values that travel with it: the
 * delivery email, the authenticated user, and the administradora's code and name. All of them are
 * plain properties on top of CommonDTO.
 */
package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

public class GenCotizanteAdministradoraTO extends CommonDTO{
	
	private	ConsultaCotizantesAdministradoraDTO	consultaCotizantesAdministradoraDTO;
	
	private	String	emailEnvio;
	
	private	String	usuarioAutenticado;
	
	private String codigoAdmon;
	
	private String nombreAdmon;
	
	

	public ConsultaCotizantesAdministradoraDTO getConsultaCotizantesAdministradoraDTO() {
		return consultaCotizantesAdministradoraDTO;
	}

	/**
	 * The parameter is named consultaCotizantesAdministradoraTO but has the same
	 * ConsultaCotizantesAdministradoraDTO type as the field, and the object is stored by
	 * reference.
	 */
	public void setConsultaCotizantesAdministradoraDTO(
			ConsultaCotizantesAdministradoraDTO consultaCotizantesAdministradoraTO) {
		this.consultaCotizantesAdministradoraDTO = consultaCotizantesAdministradoraTO;
	}

	public String getEmailEnvio() {
		return emailEnvio;
	}

	public void setEmailEnvio(String email) {
		this.emailEnvio = email;
	}

	public String getUsuarioAutenticado() {
		return usuarioAutenticado;
	}

	public void setUsuarioAutenticado(String usuarioAutenticado) {
		this.usuarioAutenticado = usuarioAutenticado;
	}

	public String getCodigoAdmon() {
		return codigoAdmon;
	}

	public void setCodigoAdmon(String codigoAdmon) {
		this.codigoAdmon = codigoAdmon;
	}

	public String getNombreAdmon() {
		return nombreAdmon;
	}

	public void setNombreAdmon(String nombreAdmon) {
		this.nombreAdmon = nombreAdmon;
	}
	
}
