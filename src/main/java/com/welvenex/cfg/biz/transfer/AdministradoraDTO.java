/*
 * Wraps an AdministradoraVO and adds six lists: coverage municipios, SGP codes and service codes,
 * each with a matching ...AEliminar list of the same element type. The VO is created on first
 * read, so each date and adminPCSS accessor works even when no VO was ever set. Three
 * java.util.Date properties are views over Calendar fields of the VO: a setter writes both the VO
 * and a local copy, and a getter refreshes the copy from the VO. adminPCSS maps a boolean onto the
 * VO's integer flag.
 */
package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.AdministradoraSgpVO;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdministradoraDTO extends CommonDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private AdministradoraVO administradoraVO;
	/**
	 * All six lists start empty. Each setter stores the list it is given without copying it, so
	 * passing null makes the matching getter return null.
	 */
	private ArrayList<MunicipioDTO> listaCoberturas = new ArrayList<MunicipioDTO>();
	private ArrayList<AdministradoraSgpVO> listaCodigosSGP = new ArrayList<AdministradoraSgpVO>();
	private ArrayList<AdmCodServicioDTO> listaCodigosServicio = new ArrayList<AdmCodServicioDTO>();
	private ArrayList<AdministradoraSgpVO> listaCodigosSGPAEliminar = new ArrayList<AdministradoraSgpVO>();
	private ArrayList<MunicipioDTO> listaCoberturasAEliminar = new ArrayList<MunicipioDTO>();
	private ArrayList<AdmCodServicioDTO> listaCodigosServiciosAEliminar = new ArrayList<AdmCodServicioDTO>();

	private Date fechaInicioVig;
	private Date fechaFinVig;
	
	private Date fechaFusion;

	/**
	 * @return the administradoraVO
	 */
	public AdministradoraVO getAdministradoraVO() {
		
		// Because the VO is created here, any getter that goes through this method, including the
		// date getters and getAdminPCSS, can change the object's state.
		if (this.administradoraVO == null){
			this.administradoraVO = new AdministradoraVO();
		}
		
		return administradoraVO;
	}

	/**
	 * @param administradoraVO
	 *            the administradoraVO to set
	 */
	public void setAdministradoraVO(AdministradoraVO administradoraVO) {
		this.administradoraVO = administradoraVO;
	}

	/**
	 * @return the listaCoberturas
	 */
	public ArrayList<MunicipioDTO> getListaCoberturas() {
		return listaCoberturas;
	}

	/**
	 * @param listaCoberturas
	 *            the listaCoberturas to set
	 */
	public void setListaCoberturas(ArrayList<MunicipioDTO> listaCoberturas) {
		this.listaCoberturas = listaCoberturas;
	}

	/**
	 * @return the listaCodigosSGP
	 */
	public ArrayList<AdministradoraSgpVO> getListaCodigosSGP() {
		return listaCodigosSGP;
	}

	/**
	 * @param listaCodigosSGP
	 *            the listaCodigosSGP to set
	 */
	public void setListaCodigosSGP(ArrayList<AdministradoraSgpVO> listaCodigosSGP) {
		this.listaCodigosSGP = listaCodigosSGP;
	}

	/**
	 * @return the listaCodigosServicio
	 */
	public ArrayList<AdmCodServicioDTO> getListaCodigosServicio() {
		return listaCodigosServicio;
	}

	/**
	 * @param listaCodigosServicio
	 *            the listaCodigosServicio to set
	 */
	public void setListaCodigosServicio(ArrayList<AdmCodServicioDTO> listaCodigosServicio) {
		this.listaCodigosServicio = listaCodigosServicio;
	}

	/**
	 * @return the listaCodigosSGPAEliminar
	 */
	public ArrayList<AdministradoraSgpVO> getListaCodigosSGPAEliminar() {
		return listaCodigosSGPAEliminar;
	}

	/**
	 * @param listaCodigosSGPAEliminar
	 *            the listaCodigosSGPAEliminar to set
	 */
	public void setListaCodigosSGPAEliminar(ArrayList<AdministradoraSgpVO> listaCodigosSGPAEliminar) {
		this.listaCodigosSGPAEliminar = listaCodigosSGPAEliminar;
	}

	/**
	 * @return the listaCoberturasAEliminar
	 */
	public ArrayList<MunicipioDTO> getListaCoberturasAEliminar() {
		return listaCoberturasAEliminar;
	}

	/**
	 * @param listaCoberturasAEliminar
	 *            the listaCoberturasAEliminar to set
	 */
	public void setListaCoberturasAEliminar(ArrayList<MunicipioDTO> listaCoberturasAEliminar) {
		this.listaCoberturasAEliminar = listaCoberturasAEliminar;
	}

	/**
	 * @return the listaCodigosServiciosAEliminar
	 */
	public ArrayList<AdmCodServicioDTO> getListaCodigosServiciosAEliminar() {
		return listaCodigosServiciosAEliminar;
	}

	/**
	 * @param listaCodigosServiciosAEliminar
	 *            the listaCodigosServiciosAEliminar to set
	 */
	public void setListaCodigosServiciosAEliminar(ArrayList<AdmCodServicioDTO> listaCodigosServiciosAEliminar) {
		this.listaCodigosServiciosAEliminar = listaCodigosServiciosAEliminar;
	}

	/**
	 * Reads through the lazy getter, so a VO is created if none has been set yet.
	 */
	public Date getFechaInicioVig() {
		
		if (getAdministradoraVO().getFechaInicioVigencia() != null){
			// When the VO has no start date, the earlier cached Date is returned instead of null.
			// For example, after setAdministradoraVO with a VO that has no start date, the Date
			// from an earlier setFechaInicioVig call is still returned.
			this.fechaInicioVig = getAdministradoraVO().getFechaInicioVigencia().getTime();	
		}
		
		return fechaInicioVig;
	}

	public void setFechaInicioVig(Date fechaInicioVig) {
		
		if (fechaInicioVig != null){
			
			// A new Calendar in the default time zone and locale; setTime keeps the same instant
			// as the given Date.
			Calendar fiv = Calendar.getInstance();
			fiv.setTime(fechaInicioVig);
			getAdministradoraVO().setFechaInicioVigencia(fiv);	
		} else {
			getAdministradoraVO().setFechaInicioVigencia(null);
		}
		
		
		// The local copy is updated after the VO, so both hold the same instant when the method
		// returns.
		this.fechaInicioVig = fechaInicioVig;
	}

	public Date getFechaFinVig() {
		
		// Same refresh rule as getFechaInicioVig: a null VO end date leaves the last cached value
		// in place.
		if (getAdministradoraVO().getFechaFinVigencia() != null){
			this.fechaFinVig = getAdministradoraVO().getFechaFinVigencia().getTime();
		}
		return fechaFinVig;
	}

	public void setFechaFinVig(Date fechaFinVig) {
		
		// Passing null clears the VO end date and the local copy together.
		if (fechaFinVig != null){
			Calendar ffv = Calendar.getInstance();
			ffv.setTime(fechaFinVig);
			getAdministradoraVO().setFechaFinVigencia(ffv);
		} else {
			getAdministradoraVO().setFechaFinVigencia(null);
		}
		
		this.fechaFinVig = fechaFinVig;
	}
	
	
	public Date getFechaFusion() {
		
		// Same refresh rule as the other date getters: a null VO date returns the previous cached
		// value.
		if (getAdministradoraVO().getFechaFusion() != null){
			this.fechaFusion = getAdministradoraVO().getFechaFusion().getTime();
		}
		return fechaFusion;
	}

	public void setFechaFusion(Date fechaFusion) {
		
		// Like the other date setters, a null date clears the VO date, keeping both copies in step.
		if (fechaFusion != null){
			Calendar ff = Calendar.getInstance();
			ff.setTime(fechaFusion);
			getAdministradoraVO().setFechaFusion(ff);
		} else {
			getAdministradoraVO().setFechaFusion(null);
		}
		
		this.fechaFusion = fechaFusion;
	}

	/**
	 * Only a VO flag equal to exactly 1 gives true. For example, a flag of 0, 2 or null returns
	 * false.
	 */
	public boolean getAdminPCSS(){
		
		if (this.getAdministradoraVO().getAdminPcss() != null){
			return (this.getAdministradoraVO().getAdminPcss().intValue() == 1);
		}
		
		return false;
	}
	
	/**
	 * Writes only 1 or 0, so a value written here reads back through getAdminPCSS as the same
	 * boolean.
	 */
	public void setAdminPCSS(boolean adminPCSS){
		this.getAdministradoraVO().setAdminPcss( adminPCSS ? 1 : 0 );
	}
	
}
