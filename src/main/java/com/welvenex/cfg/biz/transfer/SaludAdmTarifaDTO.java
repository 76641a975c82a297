/*
 * Holds one tariff record together with text fields, a selection flag and Date views of the
 * record's Calendar validity dates. The record is the source of truth for dates: each date getter
 * refreshes its local copy from the record whenever the record holds a date. Each date setter
 * writes a non-null date into the record, creating the record first through the lazy getter. The
 * vigente text is recomputed from the record's flag on every read.
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.SaludAdmTarifaVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class SaludAdmTarifaDTO extends CommonDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Built on the first call to getSaludAdmTarifaVO, which the date setters use; setting null
	 * here makes the next such call build a new empty record.
	 */
	private SaludAdmTarifaVO saludAdmTarifaVO;
	private String tipoCotizante;
	private String subTipoCotizante;
	private boolean seleccionado;
	private Date fechaInicioVig;
	private Date fechaFinVig;
	private String vigente;

	public SaludAdmTarifaVO getSaludAdmTarifaVO() {
		if (saludAdmTarifaVO == null) {
			saludAdmTarifaVO = new SaludAdmTarifaVO();
		}
		return saludAdmTarifaVO;
	}

	public void setSaludAdmTarifaVO(SaludAdmTarifaVO saludAdmTarifaVO) {
		this.saludAdmTarifaVO = saludAdmTarifaVO;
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
		if (saludAdmTarifaVO.getFechaInicioVigencia() != null) {
			fechaInicioVig = saludAdmTarifaVO.getFechaInicioVigencia().getTime();
		}
		
		return fechaInicioVig;
	}

	public void setFechaInicioVig(Date fechaInicioVig) {
		// A null date skips the record and clears only the local copy, so the getter keeps
		// returning the record's earlier date.
		if (fechaInicioVig != null) {
			Calendar fiv = Calendar.getInstance();
			fiv.setTime(fechaInicioVig);
			getSaludAdmTarifaVO().setFechaInicioVigencia(fiv);
		}
		
		this.fechaInicioVig = fechaInicioVig;
	}
	
	public Date getFechaFinVig() {
		if (saludAdmTarifaVO.getFechaFinVigencia() != null) {
			fechaFinVig = saludAdmTarifaVO.getFechaFinVigencia().getTime();
		}
		
		return fechaFinVig;
	}

	public void setFechaFinVig(Date fechaFinVig) {
		if (fechaFinVig != null) {
			Calendar ffv = Calendar.getInstance();
			ffv.setTime(fechaFinVig);
			getSaludAdmTarifaVO().setFechaFinVigencia(ffv);
		}
		
		this.fechaFinVig = fechaFinVig;
	}
	
	public String getVigente() {
		if (saludAdmTarifaVO != null && saludAdmTarifaVO.getVigente() != null) {
			// The flag is compared with the boxed Integer 1: a flag of 1 gives SI, and any other
			// non-null flag gives NO.
			if (saludAdmTarifaVO.getVigente().equals(1)) {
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
