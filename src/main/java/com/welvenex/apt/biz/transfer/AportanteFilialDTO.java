/*
 * Describes one branch of a contributor together with its municipality and department, plus
 * per-user data such as the branch-user id, the owning security user and an administrator flag. It
 * is filled either through setters or by the converting constructor. That constructor copies the
 * location fields from a FilialMunicipioDTO and tags the copy with an event type. It leaves the
 * branch-user id, the four vigente flags, idSoiSegUsuario and esAdministrador at their defaults,
 * so callers set those afterwards when they need them.
 */
package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.type.EventoFilialApteType;
import com.welvenex.cfg.biz.transfer.FilialMunicipioDTO;

import java.io.Serializable;

public class AportanteFilialDTO  implements Serializable{
	
	private static final long	serialVersionUID	= 1L;
	
	private Long				idSoiFilial;
	
	private Long				idSoiFilialUsuario;
	
	private Long				idSoiAportante;
	
	private Long				idSoiMunicipio;
	
	private String				tipo;
	
	private Integer				vigenteFilial;
	
	private Integer				vigenteFilialUsuario;
	
	private Integer				vigenteDepartamento;
	
	private Integer				vigenteMunicipio;
	
	private String				codigo;
	
	private String				nombre;
	
	private String				codigoMunicipio;
	
	private String				nombreMunicipio;
	
	private Integer				idSoiDepartamento;
	
	private String				codigoDepartamento;
	
	private String				nombreDepartamento;
	
	private Long				idSoiSegUsuario;
	
	/**
	 * A primitive, so it is false until set and can never be null, unlike the Integer vigente
	 * fields above.
	 */
	private boolean				esAdministrador;
	
	/**
	 * Copied as an Integer from the source, so it may be null as well as zero.
	 */
	private Integer 			cantPlanillaFilial;
	
	/**
	 * The only field the converting constructor takes from its own argument rather than from the
	 * source DTO.
	 */
	private EventoFilialApteType		eventoSucursal;
	
	/**
	 * Leaves every object field null and esAdministrador false; all values then come from the
	 * setters.
	 */
	public AportanteFilialDTO(){
		
	}
	
	/**
	 * filialDto must not be null, since its getters are called directly; evento is stored as given
	 * and may be null.
	 */
	public AportanteFilialDTO(FilialMunicipioDTO filialDto,  EventoFilialApteType evento){
		// Each of the three ids converted with longValue is guarded, so a null source id leaves
		// the field null instead of throwing on the call. The other fields are copied straight
		// across, nulls included.
		if(filialDto.getIdSoiFilial() != null)
			this.idSoiFilial = filialDto.getIdSoiFilial().longValue();
		this.codigo = filialDto.getCodigo();
		this.codigoDepartamento = filialDto.getCodDepartamento();
		this.codigoMunicipio = filialDto.getCodMunicipio();
		this.eventoSucursal = evento;
		if(filialDto.getIdSoiAportante() != null)
			this.idSoiAportante = filialDto.getIdSoiAportante().longValue();
		// Stays an Integer, so unlike the municipality and branch ids it needs no conversion.
		this.idSoiDepartamento = filialDto.getIdSoiDepartamento();
		if(filialDto.getIdSoiMunicipio() != null)
			this.idSoiMunicipio = filialDto.getIdSoiMunicipio().longValue();
		this.nombre = filialDto.getNombre();
		// The name fields come from differently named getters: getDepartamento fills
		// nombreDepartamento and getMunicipio fills nombreMunicipio.
		this.nombreDepartamento = filialDto.getDepartamento();
		this.nombreMunicipio = filialDto.getMunicipio();
		this.tipo = filialDto.getTipo();
		this.cantPlanillaFilial = filialDto.getCantPlanillaFilial();
	}

	public EventoFilialApteType getEventoSucursal() {
		return eventoSucursal;
	}

	public void setEventoSucursal(EventoFilialApteType eventoSucursal) {
		this.eventoSucursal = eventoSucursal;
	}

	public boolean isEsAdministrador() {
		return esAdministrador;
	}

	public void setEsAdministrador(boolean esAdministrador) {
		this.esAdministrador = esAdministrador;
	}

	public Long getIdSoiFilial() {
		return idSoiFilial;
	}

	public void setIdSoiFilial(Long idSoiFilial) {
		this.idSoiFilial = idSoiFilial;
	}

	public Long getIdSoiFilialUsuario() {
		return idSoiFilialUsuario;
	}

	public void setIdSoiFilialUsuario(Long idSoiFilialUsuario) {
		this.idSoiFilialUsuario = idSoiFilialUsuario;
	}

	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public Long getIdSoiMunicipio() {
		return idSoiMunicipio;
	}

	public void setIdSoiMunicipio(Long idSoiMunicipio) {
		this.idSoiMunicipio = idSoiMunicipio;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Integer getVigenteFilial() {
		return vigenteFilial;
	}

	public void setVigenteFilial(Integer vigenteFilial) {
		this.vigenteFilial = vigenteFilial;
	}

	public Integer getVigenteFilialUsuario() {
		return vigenteFilialUsuario;
	}

	public void setVigenteFilialUsuario(Integer vigenteFilialUsuario) {
		this.vigenteFilialUsuario = vigenteFilialUsuario;
	}

	public Integer getVigenteDepartamento() {
		return vigenteDepartamento;
	}

	public void setVigenteDepartamento(Integer vigenteDepartamento) {
		this.vigenteDepartamento = vigenteDepartamento;
	}

	public Integer getVigenteMunicipio() {
		return vigenteMunicipio;
	}

	public void setVigenteMunicipio(Integer vigenteMunicipio) {
		this.vigenteMunicipio = vigenteMunicipio;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCodigoMunicipio() {
		return codigoMunicipio;
	}

	public void setCodigoMunicipio(String codigoMunicipio) {
		this.codigoMunicipio = codigoMunicipio;
	}

	public String getNombreMunicipio() {
		return nombreMunicipio;
	}

	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

	public Integer getIdSoiDepartamento() {
		return idSoiDepartamento;
	}

	public void setIdSoiDepartamento(Integer idSoiDepartamento) {
		this.idSoiDepartamento = idSoiDepartamento;
	}

	public String getCodigoDepartamento() {
		return codigoDepartamento;
	}

	public void setCodigoDepartamento(String codigoDepartamento) {
		this.codigoDepartamento = codigoDepartamento;
	}

	public String getNombreDepartamento() {
		return nombreDepartamento;
	}

	public void setNombreDepartamento(String nombreDepartamento) {
		this.nombreDepartamento = nombreDepartamento;
	}

	public Long getIdSoiSegUsuario() {
		return idSoiSegUsuario;
	}

	public void setIdSoiSegUsuario(Long idSoiSegUsuario) {
		this.idSoiSegUsuario = idSoiSegUsuario;
	}

	public Integer getCantPlanillaFilial() {
		return cantPlanillaFilial;
	}

	public void setCantPlanillaFilial(Integer cantPlanillaFilial) {
		this.cantPlanillaFilial = cantPlanillaFilial;
	}

}
