/*
 * Wraps a PenPensionAdmTfVO, creating it on first use, and adds display fields for pension type,
 * pensioner type, selection, validity dates and a validity text. The two date properties are
 * exchanged as Date but stored in the VO as Calendar. Setters push non-null dates into the VO, and
 * getters prefer the VO's date over the DTO's own field. getVigente turns the VO's numeric flag
 * into "SI" or "NO".
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.PenPensionAdmTfVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class PenPensionAdmTfDTO extends CommonDTO implements Serializable{

	private static final long serialVersionUID = 1L;

	private PenPensionAdmTfVO penPensionAdmTfVO;

    private String tipoPension;

    private String tipoPensionado;

    private boolean seleccionado;
    
    private Date fechaInicioVig;
    
    private Date fechaFinVig;
    
    private String vigente;


	/**
	 * Lazily creates an empty VO, so this getter never returns null. The date accessors depend on
	 * this, while getVigente reads the field directly and so does not trigger creation.
	 */
	public PenPensionAdmTfVO getPenPensionAdmTfVO() {
		if(penPensionAdmTfVO==null){
			penPensionAdmTfVO = new PenPensionAdmTfVO();
		}
		return penPensionAdmTfVO;
	}
	
	public void setPenPensionAdmTfVO(PenPensionAdmTfVO penPensionAdmTfVO) {
		this.penPensionAdmTfVO = penPensionAdmTfVO;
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
		// Reads the VO through the getter, which creates it if none has been set or created yet.
		// When the VO has no date, the
		// last value kept in this DTO is returned.
		if(this.getPenPensionAdmTfVO().getFechaInicioVigencia()!=null)
			this.fechaInicioVig = this.penPensionAdmTfVO.getFechaInicioVigencia().getTime();
		return this.fechaInicioVig;
	}

	/**
	 * A non-null date is copied into a fresh Calendar in the default time zone and stored in the
	 * VO. A null only clears the DTO field, so if the VO already holds a date, the next
	 * getFechaInicioVig still returns that VO date and not null.
	 */
	public void setFechaInicioVig(Date fechaInicioVig) {
	    if(fechaInicioVig!=null)
	    {
		    Calendar fiv = Calendar.getInstance();
		    fiv.setTime(fechaInicioVig);
		    this.getPenPensionAdmTfVO().setFechaInicioVigencia(fiv);
	    }
	    this.fechaInicioVig = fechaInicioVig;
	}

	/**
	 * Returns the VO's end date when it has one, refreshing the cached field from it. Otherwise it
	 * falls back to the last value stored here, creating the VO if necessary.
	 */
	public Date getFechaFinVig() {
		if(this.getPenPensionAdmTfVO().getFechaFinVigencia()!=null)
			this.fechaFinVig = this.penPensionAdmTfVO.getFechaFinVigencia().getTime();
		return this.fechaFinVig;
	}

	/**
	 * As with the start date, a null leaves the VO's end date in place. Only non-null values reach
	 * the VO.
	 */
	public void setFechaFinVig(Date fechaFinVig) {
		if(fechaFinVig!=null)
		{
			Calendar ffv = Calendar.getInstance();
			ffv.setTime(fechaFinVig);
			this.getPenPensionAdmTfVO().setFechaFinVigencia(ffv);
		}
		this.fechaFinVig = fechaFinVig;
	}
	
	/**
	 * When the VO exists and has a flag, the result is derived from it: 1 gives "SI" and any other
	 * value gives "NO", overwriting the stored text. With no VO, or a null flag, whatever
	 * setVigente stored is returned unchanged.
	 */
	public String getVigente() {
		if(this.penPensionAdmTfVO!=null && this.penPensionAdmTfVO.getVigente()!=null)
		{
			if(this.penPensionAdmTfVO.getVigente().equals(1))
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
