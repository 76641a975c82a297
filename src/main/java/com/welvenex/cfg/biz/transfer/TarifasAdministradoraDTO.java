/*
 * Groups fourteen lists of tariff DTOs, arranged in seven pairs, with one administrator id and two
 * subsystem ids. Each working list has a companion list of the same element type whose name marks
 * entries for removal. The constructor fills all fourteen list fields with empty ArrayLists, so
 * their getters return non-null until a setter stores null. Getters hand out the live lists and
 * setters keep the passed reference, so a caller that adds to or removes from a returned list
 * changes this object directly. The class only stores the lists and never moves entries between a
 * list and its companion.
 */
package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.ArrayList;

public class TarifasAdministradoraDTO extends CommonDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the lists, this id and the two subsystem ids are not set by the constructor and stay
	 * null until their setters run.
	 */
	private Integer idSoiAdministradora;
	private ArrayList<SaludAdmTarifaDTO> listaTarifasEpsActivos;
	private ArrayList<SaludAdmTarifaDTO> listaTarifasEpsActivosAEliminar;
	private ArrayList<PensionAdmTarifaDTO> listaTarifasAfpActivos;
	private ArrayList<PensionAdmTarifaDTO> listaTarifasAfpActivosAEliminar;
	private ArrayList<PenSaludTarifaDTO> listaTarifasEpsPensionados;
	private ArrayList<PenSaludTarifaDTO> listaTarifasEpsPensionadosAEliminar;
	private ArrayList<PenPensionAdmTfDTO> listaTarifasAfpPensionados;
	private ArrayList<PenPensionAdmTfDTO> listaTarifasAfpPensionadosAEliminar;
	/**
	 * The Sln salud and Sln pension pairs share the SlnComTarifasDTO element type, so an entry's
	 * type alone does not tell which of the two lists it belongs to.
	 */
	private ArrayList<SlnComTarifasDTO> listaTarifasSlnSalud;
	private ArrayList<SlnComTarifasDTO> listaTarifasSlnSaludAEliminar;
	private ArrayList<SlnComTarifasDTO> listaTarifasSlnPension;
	private ArrayList<SlnComTarifasDTO> listaTarifasSlnPensionAEliminar;
	private ArrayList<TarifaReformaTribDTO> listaTarifasRefTributaria;
	private ArrayList<TarifaReformaTribDTO> listaTarifasRefTributariaAEliminar;
	private Integer idSoiSubsistema;
	private Integer idSoiPenSubsistema;

	/**
	 * Every list starts empty rather than null, so code may add to or iterate over any list
	 * getter's result on a new instance without null checks.
	 */
	public TarifasAdministradoraDTO() {
		listaTarifasEpsActivos = new ArrayList<SaludAdmTarifaDTO>();
		listaTarifasEpsActivosAEliminar = new ArrayList<SaludAdmTarifaDTO>();
		listaTarifasAfpActivos = new ArrayList<PensionAdmTarifaDTO>();
		listaTarifasAfpActivosAEliminar = new ArrayList<PensionAdmTarifaDTO>();
		listaTarifasEpsPensionados = new ArrayList<PenSaludTarifaDTO>();
		listaTarifasEpsPensionadosAEliminar = new ArrayList<PenSaludTarifaDTO>();
		listaTarifasAfpPensionados = new ArrayList<PenPensionAdmTfDTO>();
		listaTarifasAfpPensionadosAEliminar = new ArrayList<PenPensionAdmTfDTO>();
		listaTarifasSlnSalud = new ArrayList<SlnComTarifasDTO>();
		listaTarifasSlnSaludAEliminar = new ArrayList<SlnComTarifasDTO>();
		listaTarifasSlnPension = new ArrayList<SlnComTarifasDTO>();
		listaTarifasSlnPensionAEliminar = new ArrayList<SlnComTarifasDTO>();
		listaTarifasRefTributaria = new ArrayList<TarifaReformaTribDTO>();
		listaTarifasRefTributariaAEliminar = new ArrayList<TarifaReformaTribDTO>();
	}

	/**
	 * Holds SaludAdmTarifaDTO entries, each of which exposes its record's dates as Date values and
	 * its vigente flag as SI or NO text.
	 */
	public ArrayList<SaludAdmTarifaDTO> getListaTarifasEpsActivos() {
		return listaTarifasEpsActivos;
	}

	/**
	 * Stores the given list itself, not a copy; a later change to the caller's list shows up here,
	 * and passing null makes the getter return null.
	 */
	public void setListaTarifasEpsActivos(ArrayList<SaludAdmTarifaDTO> listaTarifasEpsActivos) {
		this.listaTarifasEpsActivos = listaTarifasEpsActivos;
	}

	/**
	 * Returns the live companion list; entries added to it remain until a caller clears or
	 * replaces the list.
	 */
	public ArrayList<SaludAdmTarifaDTO> getListaTarifasEpsActivosAEliminar() {
		return listaTarifasEpsActivosAEliminar;
	}

	public void setListaTarifasEpsActivosAEliminar(ArrayList<SaludAdmTarifaDTO> listaTarifasEpsActivosAEliminar) {
		this.listaTarifasEpsActivosAEliminar = listaTarifasEpsActivosAEliminar;
	}

	public Integer getIdSoiAdministradora() {
		return idSoiAdministradora;
	}

	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}
	
	public ArrayList<PensionAdmTarifaDTO> getListaTarifasAfpActivos() {
		return listaTarifasAfpActivos;
	}

	/**
	 * The signatures use ArrayList rather than List, so callers must pass an ArrayList or one of
	 * its subclasses.
	 */
	public void setListaTarifasAfpActivos(ArrayList<PensionAdmTarifaDTO> listaTarifasAfpActivos) {
		this.listaTarifasAfpActivos = listaTarifasAfpActivos;
	}

	public ArrayList<PensionAdmTarifaDTO> getListaTarifasAfpActivosAEliminar() {
		return listaTarifasAfpActivosAEliminar;
	}

	public void setListaTarifasAfpActivosAEliminar(ArrayList<PensionAdmTarifaDTO> listaTarifasAfpActivosAEliminar) {
		this.listaTarifasAfpActivosAEliminar = listaTarifasAfpActivosAEliminar;
	}

	public ArrayList<PenSaludTarifaDTO> getListaTarifasEpsPensionados() {
		return listaTarifasEpsPensionados;
	}

	public void setListaTarifasEpsPensionados(ArrayList<PenSaludTarifaDTO> listaTarifasEpsPensionados) {
		this.listaTarifasEpsPensionados = listaTarifasEpsPensionados;
	}

	public ArrayList<PenSaludTarifaDTO> getListaTarifasEpsPensionadosAEliminar() {
		return listaTarifasEpsPensionadosAEliminar;
	}

	public void setListaTarifasEpsPensionadosAEliminar(ArrayList<PenSaludTarifaDTO> listaTarifasEpsPensionadosAEliminar) {
		this.listaTarifasEpsPensionadosAEliminar = listaTarifasEpsPensionadosAEliminar;
	}

	public ArrayList<PenPensionAdmTfDTO> getListaTarifasAfpPensionados() {
		return listaTarifasAfpPensionados;
	}

	public void setListaTarifasAfpPensionados(ArrayList<PenPensionAdmTfDTO> listaTarifasAfpPensionados) {
		this.listaTarifasAfpPensionados = listaTarifasAfpPensionados;
	}

	public ArrayList<PenPensionAdmTfDTO> getListaTarifasAfpPensionadosAEliminar() {
		return listaTarifasAfpPensionadosAEliminar;
	}

	public void setListaTarifasAfpPensionadosAEliminar(ArrayList<PenPensionAdmTfDTO> listaTarifasAfpPensionadosAEliminar) {
		this.listaTarifasAfpPensionadosAEliminar = listaTarifasAfpPensionadosAEliminar;
	}

	public ArrayList<SlnComTarifasDTO> getListaTarifasSlnSalud() {
		return listaTarifasSlnSalud;
	}

	public void setListaTarifasSlnSalud(ArrayList<SlnComTarifasDTO> listaTarifasSlnSalud) {
		this.listaTarifasSlnSalud = listaTarifasSlnSalud;
	}

	public ArrayList<SlnComTarifasDTO> getListaTarifasSlnSaludAEliminar() {
		return listaTarifasSlnSaludAEliminar;
	}

	public void setListaTarifasSlnSaludAEliminar(ArrayList<SlnComTarifasDTO> listaTarifasSlnSaludAEliminar) {
		this.listaTarifasSlnSaludAEliminar = listaTarifasSlnSaludAEliminar;
	}

	public ArrayList<SlnComTarifasDTO> getListaTarifasSlnPension() {
		return listaTarifasSlnPension;
	}

	public void setListaTarifasSlnPension(ArrayList<SlnComTarifasDTO> listaTarifasSlnPension) {
		this.listaTarifasSlnPension = listaTarifasSlnPension;
	}

	public ArrayList<SlnComTarifasDTO> getListaTarifasSlnPensionAEliminar() {
		return listaTarifasSlnPensionAEliminar;
	}

	public void setListaTarifasSlnPensionAEliminar(ArrayList<SlnComTarifasDTO> listaTarifasSlnPensionAEliminar) {
		this.listaTarifasSlnPensionAEliminar = listaTarifasSlnPensionAEliminar;
	}

	/**
	 * Holds TarifaReformaTribDTO entries; each entry builds its record lazily, so reading dates
	 * from an entry here can create that entry's record.
	 */
	public ArrayList<TarifaReformaTribDTO> getListaTarifasRefTributaria() {
		return listaTarifasRefTributaria;
	}

	public void setListaTarifasRefTributaria(ArrayList<TarifaReformaTribDTO> listaTarifasRefTributaria) {
		this.listaTarifasRefTributaria = listaTarifasRefTributaria;
	}

	public ArrayList<TarifaReformaTribDTO> getListaTarifasRefTributariaAEliminar() {
		return listaTarifasRefTributariaAEliminar;
	}

	public void setListaTarifasRefTributariaAEliminar(ArrayList<TarifaReformaTribDTO> listaTarifasRefTributariaAEliminar) {
		this.listaTarifasRefTributariaAEliminar = listaTarifasRefTributariaAEliminar;
	}

	/**
	 * Returns null on a new instance, since the constructor leaves both subsystem ids unset.
	 */
	public Integer getIdSoiSubsistema() {
		return idSoiSubsistema;
	}

	public void setIdSoiSubsistema(Integer idSoiSubsistema) {
		this.idSoiSubsistema = idSoiSubsistema;
	}

	public Integer getIdSoiPenSubsistema() {
		return idSoiPenSubsistema;
	}

	/**
	 * Stores the value as given; null is accepted and leaves the id unset again.
	 */
	public void setIdSoiPenSubsistema(Integer idSoiPenSubsistema) {
		this.idSoiPenSubsistema = idSoiPenSubsistema;
	}
}
