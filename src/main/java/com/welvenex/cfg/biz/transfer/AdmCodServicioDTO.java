/*
 * A serializable holder that pairs codigoServicio with settlement, planilla and administradora
 * codes and ids, plus an optional AdmCodServicioVO and a seleccionado flag. It has only plain
 * getters and setters. AdministradoraDTO keeps lists of these objects in listaCodigosServicio and
 * listaCodigosServiciosAEliminar.
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.AdmCodServicioVO;

import java.io.Serializable;

public class AdmCodServicioDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the VO in AdministradoraDTO, this one is never created lazily, so the getter returns
	 * null until a VO is set.
	 */
	private AdmCodServicioVO admCodServicioVO;
	
	private String codigoServicio;
	private Integer idTipoLiquidacion;
	private String codtipoLiquidacion;
	private String codigoPlanilla;
	private Integer idTipoPlanilla;
	private String codigoAdministradora;
	private Integer idSoiAdministrdora;
	/**
	 * A primitive field, so it starts as false rather than null.
	 */
	private boolean seleccionado;
	
	public String getCodigoServicio() {
		return codigoServicio;
	}
	public void setCodigoServicio(String codigoServicio) {
		this.codigoServicio = codigoServicio;
	}
	public Integer getIdTipoLiquidacion() {
		return idTipoLiquidacion;
	}
	public void setIdTipoLiquidacion(Integer idTipoLiquidacion) {
		this.idTipoLiquidacion = idTipoLiquidacion;
	}
	public String getCodigoPlanilla() {
		return codigoPlanilla;
	}
	public void setCodigoPlanilla(String codigoPlanilla) {
		this.codigoPlanilla = codigoPlanilla;
	}
	public String getCodtipoLiquidacion() {
		return codtipoLiquidacion;
	}
	public void setCodtipoLiquidacion(String codtipoLiquidacion) {
		this.codtipoLiquidacion = codtipoLiquidacion;
	}
	public Integer getIdTipoPlanilla() {
		return idTipoPlanilla;
	}
	public void setIdTipoPlanilla(Integer idTipoPlanilla) {
		this.idTipoPlanilla = idTipoPlanilla;
	}
	public String getCodigoAdministradora() {
		return codigoAdministradora;
	}
	public void setCodigoAdministradora(String codigoAdministradora) {
		this.codigoAdministradora = codigoAdministradora;
	}
	public Integer getIdSoiAdministrdora() {
		return idSoiAdministrdora;
	}
	public void setIdSoiAdministrdora(Integer idSoiAdministrdora) {
		this.idSoiAdministrdora = idSoiAdministrdora;
	}
	public boolean isSeleccionado() {
		return seleccionado;
	}
	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}

	public AdmCodServicioVO getAdmCodServicioVO() {
		return admCodServicioVO;
	}

	public void setAdmCodServicioVO(AdmCodServicioVO admCodServicioVO) {
		this.admCodServicioVO = admCodServicioVO;
	}
}
