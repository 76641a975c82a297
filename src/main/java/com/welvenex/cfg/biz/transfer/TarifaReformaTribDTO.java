/*
 * Carries one tariff record plus text fields, a selection flag and Date views of the record's
 * Calendar validity dates. Both date getters go through the lazy record getter, unlike the vigente
 * getter, so reading a date creates an empty record when none exists. A stored record date always
 * replaces the local copy. Date setters write only non-null dates into the record, and vigente
 * becomes SI or NO from the record's flag on each read.
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.TarifaReformaTribVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class TarifaReformaTribDTO extends CommonDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Created lazily by getTarifaReformaTribVO, which both date getters and both date setters
	 * call; a null set here is replaced by a new empty record on the next such call.
	 */
	private TarifaReformaTribVO tarifaReformaTribVO;
	private String tipoCotizante;
	private String subTipoCotizante;
	private boolean seleccionado;
	private Date fechaInicioVig;
	private Date fechaFinVig;
	private String vigente;

	public TarifaReformaTribVO getTarifaReformaTribVO() {
		if (tarifaReformaTribVO == null) {
			tarifaReformaTribVO = new TarifaReformaTribVO();
		}
		
		return tarifaReformaTribVO;
	}

	public void setTarifaReformaTribVO(TarifaReformaTribVO tarifaReformaTribVO) {
		this.tarifaReformaTribVO = tarifaReformaTribVO;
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
		// The record is read through the lazy getter, so it exists even if none was set.
		if (getTarifaReformaTribVO().getFechaInicioVigencia() != null) {
			fechaInicioVig = getTarifaReformaTribVO().getFechaInicioVigencia().getTime();
		}
		
		return fechaInicioVig;
	}

	public void setFechaInicioVig(Date fechaInicioVig) {
		if (fechaInicioVig != null) {
			Calendar fiv = Calendar.getInstance();
			fiv.setTime(fechaInicioVig);
			getTarifaReformaTribVO().setFechaInicioVigencia(fiv);
		}
		
		this.fechaInicioVig = fechaInicioVig;
	}
	
	public Date getFechaFinVig() {
		// Same rule as the start date: the record's end date, when present, overwrites the local
		// field before it is returned.
		if (getTarifaReformaTribVO().getFechaFinVigencia() != null) {
			fechaFinVig = getTarifaReformaTribVO().getFechaFinVigencia().getTime();
		}
		
		return fechaFinVig;
	}

	public void setFechaFinVig(Date fechaFinVig) {
		if (fechaFinVig != null) {
			Calendar ffv = Calendar.getInstance();
			ffv.setTime(fechaFinVig);
			getTarifaReformaTribVO().setFechaFinVigencia(ffv);
		}
		
		this.fechaFinVig = fechaFinVig;
	}
	
	public String getVigente() {
		// Reads the field directly, so with no record yet the stored vigente text is returned
		// unchanged and no record is created.
		if (tarifaReformaTribVO != null && tarifaReformaTribVO.getVigente() != null) {
			if (tarifaReformaTribVO.getVigente().equals(1)) {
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
