/*
 * Bundles a ResponsableDTO with an AportanteDTO so both can travel as one serializable object; it
 * only stores the two references.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.apt.biz.transfer.AportanteDTO;

import java.io.Serializable;

public class ResponsableAportanteDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Both references stay null until set and are kept exactly as passed, without copying.
	 */
	private ResponsableDTO responsableDTO;
	private AportanteDTO aportanteDTO;

	public void setResponsableDTO(ResponsableDTO responsableDTO) {
		this.responsableDTO = responsableDTO;
	}

	public ResponsableDTO getResponsableDTO() {
		return responsableDTO;
	}

	public void setAportanteDTO(AportanteDTO aportanteDTO) {
		this.aportanteDTO = aportanteDTO;
	}

	public AportanteDTO getAportanteDTO() {
		return aportanteDTO;
	}

}
