/*
 * Pairs one tariff record with text fields, a selection flag and Date views of the record's
 * Calendar validity dates. Date setters push non-null dates into the record, creating it through
 * the lazy getter. Date getters copy a date back from the record when one exists, so the record
 * wins over the local field. The vigente text is rebuilt from the record's flag on each read, and
 * falls back to the last stored text when there is no record or no flag.
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.SlnComTarifasVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class SlnComTarifasDTO extends CommonDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Created on demand by getSlnComTarifasVO, which only the two date setters call inside this
	 * class.
	 */
	private SlnComTarifasVO slnComTarifasVO;
	private String tipoCotizante;
	private String subTipoCotizante;
	private boolean seleccionado;
	private Date fechaInicioVig;
	private Date fechaFinVig;
	private String vigente;

	public SlnComTarifasVO getSlnComTarifasVO() {
		if (slnComTarifasVO == null) {
			slnComTarifasVO = new SlnComTarifasVO();
		}
		
		return slnComTarifasVO;
	}

	public void setSlnComTarifasVO(SlnComTarifasVO slnComTarifasVO) {
		this.slnComTarifasVO = slnComTarifasVO;
	}
	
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
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}
	
	public Date getFechaInicioVig() {
		// The field is read directly and not through the getter, so no record is created here; if
		// none has been set or created yet, the local fallback is returned.
		if (slnComTarifasVO != null && slnComTarifasVO.getFechaInicioVigencia() != null) {
			fechaInicioVig = slnComTarifasVO.getFechaInicioVigencia().getTime();
		}
		
		return fechaInicioVig;
	}

	public void setFechaInicioVig(Date fechaInicioVig) {
		// Only non-null dates reach the record, converted through Calendar.getInstance with the
		// default time zone and locale; a null clears just the local copy.
		if (fechaInicioVig != null) {
			Calendar fiv = Calendar.getInstance();
			fiv.setTime(fechaInicioVig);
			getSlnComTarifasVO().setFechaInicioVigencia(fiv);
		}
		
		this.fechaInicioVig = fechaInicioVig;
	}
	
	public Date getFechaFinVig() {
		if (slnComTarifasVO != null && slnComTarifasVO.getFechaFinVigencia() != null) {
			fechaFinVig = slnComTarifasVO.getFechaFinVigencia().getTime();
		}
		
		return fechaFinVig;
	}

	public void setFechaFinVig(Date fechaFinVig) {
		if (fechaFinVig != null) {
			Calendar ffv = Calendar.getInstance();
			ffv.setTime(fechaFinVig);
			getSlnComTarifasVO().setFechaFinVigencia(ffv);
		}
		
		this.fechaFinVig = fechaFinVig;
	}
	
	public String getVigente() {
		if (slnComTarifasVO != null && slnComTarifasVO.getVigente() != null) {
			// Example: a flag equal to Integer 1 yields SI, and a flag of 0 yields NO.
			if (slnComTarifasVO.getVigente().equals(1)) {
				vigente = "SI";
			}
			else {
				vigente = "NO";
			}
		}
		
		return vigente;
	}

	public void setVigente(String vigente) {
		this.vigente = vigente;
	}
}
