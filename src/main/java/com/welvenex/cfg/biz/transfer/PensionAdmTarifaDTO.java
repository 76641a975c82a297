/*
 * Wraps a PensionAdmTarifaVO, created on first access, and adds display fields for contributor
 * type and subtype, selection state, validity dates and a validity text. The dates travel as Date
 * but live in the VO as Calendar. Setters copy non-null dates into the VO, and getters return the
 * VO's date when present, otherwise the DTO's last stored one. getVigente converts the VO's flag
 * to "SI" or "NO".
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.PensionAdmTarifaVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class PensionAdmTarifaDTO extends CommonDTO implements Serializable{

	private static final long serialVersionUID = 1L;
	
    private PensionAdmTarifaVO pensionAdmTarifaVO;

    private String tipoCotizante;

    private String subTipoCotizante;

    private boolean seleccionado;
    
    private Date fechaInicioVig;
    
    private Date fechaFinVig;
    
    private String vigente;

	public String getTipoCotizante() {
		return tipoCotizante;
	}

	public void setTipoCotizante(String tipoCotizante) {
		this.tipoCotizante = tipoCotizante;
	}

	public String getSubTipoCotizante() {
		return subTipoCotizante;
	}

	public void setSubTipoCotizante(String subTipoCotizante) {
		this.subTipoCotizante = subTipoCotizante;
	}

	public boolean isSeleccionado() {
		return this.seleccionado;
	}
	
	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}
	
	/**
	 * Calls the lazy getter, so merely reading the date creates an empty VO if none exists yet.
	 */
	public Date getFechaInicioVig() {
		if(getPensionAdmTarifaVO().getFechaInicioVigencia()!=null)
			this.fechaInicioVig = getPensionAdmTarifaVO().getFechaInicioVigencia().getTime();
		return this.fechaInicioVig;
	}

	/**
	 * Non-null input is wrapped in a default-zone Calendar and written to the VO. A null updates
	 * only the local field, so an existing VO start date is still what the getter returns.
	 */
	public void setFechaInicioVig(Date fechaInicioVig) {
	    if(fechaInicioVig!=null)
	    {
		    Calendar fiv = Calendar.getInstance();
		    fiv.setTime(fechaInicioVig);
		    getPensionAdmTarifaVO().setFechaInicioVigencia(fiv);
	    }
	    this.fechaInicioVig = fechaInicioVig;
	}

	public Date getFechaFinVig() {
		if(getPensionAdmTarifaVO().getFechaFinVigencia()!=null)
			this.fechaFinVig = getPensionAdmTarifaVO().getFechaFinVigencia().getTime();
		return this.fechaFinVig;
	}

	/**
	 * Same asymmetry as the start date: a null never removes the VO's end date.
	 */
	public void setFechaFinVig(Date fechaFinVig) {
		if(fechaFinVig!=null)
		{
			Calendar ffv = Calendar.getInstance();
			ffv.setTime(fechaFinVig);
			getPensionAdmTarifaVO().setFechaFinVigencia(ffv);
		}
		this.fechaFinVig = fechaFinVig;
	}

	/**
	 * Creates and keeps an empty VO when none is set. A later setPensionAdmTarifaVO(null) is
	 * undone by the next call here.
	 */
	public PensionAdmTarifaVO getPensionAdmTarifaVO() {
		if(pensionAdmTarifaVO==null)
			pensionAdmTarifaVO = new PensionAdmTarifaVO();
		return pensionAdmTarifaVO;
	}

	public void setPensionAdmTarifaVO(PensionAdmTarifaVO pensionAdmTarifaVO) {
		this.pensionAdmTarifaVO = pensionAdmTarifaVO;
	}

	/**
	 * Uses the field rather than the lazy getter, so no VO is created here. A flag of 1 gives
	 * "SI", any other non-null flag gives "NO", and with no VO or no flag the stored text is
	 * returned.
	 */
	public String getVigente() {
		if(this.pensionAdmTarifaVO!=null && this.pensionAdmTarifaVO.getVigente()!=null)
		{
			if(this.pensionAdmTarifaVO.getVigente().equals(1))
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
