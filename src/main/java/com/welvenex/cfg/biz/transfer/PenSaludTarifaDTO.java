/*
 * Wraps a PenSaludTarifaVO, created lazily on first access, and adds display fields for pension
 * and pensioner type, selection state, validity dates and a validity text. The start and end dates
 * are exchanged as Date while the VO holds them as Calendar. Non-null dates set here are pushed
 * into the VO, and getters prefer the VO's value. getVigente maps the VO's numeric flag to "SI" or
 * "NO".
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.PenSaludTarifaVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class PenSaludTarifaDTO extends CommonDTO implements Serializable{

	private static final long serialVersionUID = 1L;

    private PenSaludTarifaVO penSaludTarifaVO;

    private String tipoPension;

    private String tipoPensionado;

    private boolean seleccionado;
    
    private Date fechaInicioVig;
    
    private Date fechaFinVig;
    
    private String vigente;


	/**
	 * Never returns null: an empty VO is created and kept on first call. Every date accessor goes
	 * through this method.
	 */
	public PenSaludTarifaVO getPenSaludTarifaVO() {
		if(penSaludTarifaVO==null){
			penSaludTarifaVO = new PenSaludTarifaVO();
		}
		return penSaludTarifaVO;
	}
	
	public void setPenSaludTarifaVO(PenSaludTarifaVO penSaludTarifaVO) {
		this.penSaludTarifaVO = penSaludTarifaVO;
	}

	public String getTipoPension() {
		return tipoPension;
	}

	public void setTipoPension(String tipoPension) {
		this.tipoPension = tipoPension;
	}

	public String getTipoPensionado() {
		return tipoPensionado;
	}

	public void setTipoPensionado(String tipoPensionado) {
		this.tipoPensionado = tipoPensionado;
	}

	public boolean isSeleccionado() {
		return this.seleccionado;
	}
	
	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}
	
	public Date getFechaInicioVig() {
		// Reads the VO through its lazy getter, creating it if needed; if the VO has no date, the
		// last value kept in the DTO is returned.
		if(this.getPenSaludTarifaVO().getFechaInicioVigencia()!=null)
			this.fechaInicioVig = this.getPenSaludTarifaVO().getFechaInicioVigencia().getTime();
		return this.fechaInicioVig;
	}

	/**
	 * Non-null dates become a Calendar in the default time zone, stored in the VO. A null clears
	 * only the DTO field, so a date already in the VO keeps winning in the getter.
	 */
	public void setFechaInicioVig(Date fechaInicioVig) {
	    if(fechaInicioVig!=null)
	    {
		    Calendar fiv = Calendar.getInstance();
		    fiv.setTime(fechaInicioVig);
		    this.getPenSaludTarifaVO().setFechaInicioVigencia(fiv);
	    }
	    this.fechaInicioVig = fechaInicioVig;
	}

	/**
	 * Prefers the VO's end date and caches it in the field. The stored field is returned only when
	 * the VO has no end date.
	 */
	public Date getFechaFinVig() {
		if(this.getPenSaludTarifaVO().getFechaFinVigencia()!=null)
			this.fechaFinVig = this.getPenSaludTarifaVO().getFechaFinVigencia().getTime();
		return this.fechaFinVig;
	}

	/**
	 * Only non-null values update the VO, so passing null does not erase an end date the VO
	 * already holds.
	 */
	public void setFechaFinVig(Date fechaFinVig) {
		if(fechaFinVig!=null)
		{
			Calendar ffv = Calendar.getInstance();
			ffv.setTime(fechaFinVig);
			this.getPenSaludTarifaVO().setFechaFinVigencia(ffv);
		}
		this.fechaFinVig = fechaFinVig;
	}
	
	/**
	 * Reads the field directly, so it neither creates the VO nor touches it when absent. A VO flag
	 * of 1 yields "SI" and any other non-null flag yields "NO". Otherwise the text from setVigente
	 * is returned.
	 */
	public String getVigente() {
		if(this.penSaludTarifaVO!=null && this.penSaludTarifaVO.getVigente()!=null)
		{
			if(this.penSaludTarifaVO.getVigente().equals(1))
				this.vigente="SI";
			else
				this.vigente="NO";
		}
		return this.vigente;
	}

	public void setVigente(String vigente) {
		this.vigente = vigente;
	}
	
}
