/*
 * Carries the criteria of a query over planillas: user identification, support entity, date range,
 * state, email and a support generation id, plus a flag asking for a record count. It extends
 * CommonDTO, and clone builds a new instance that copies each of its own fields together with the
 * creation user and IP inherited from the parent. Apart from clone, every method is a plain getter
 * or setter, so no validation or defaulting happens here.
 */
package com.welvenex.pla.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;
import java.util.Calendar;

public class ConsultaPlanillasLiquidadorDTO extends CommonDTO implements Serializable {
	
	
	private static final long serialVersionUID = 1L;
	
	private Integer tipoDocumentoUsuario;
	
	private String numeroDocumentoUsuario;
	
	private Integer idEntidadSoporte;
	
	private Calendar fechaInicialConsulta;
	
	private Calendar fechaFinalConsulta;
	
	private Integer estadoPlanilla;
	
	/**
	 * Primitive, so it is false on a new instance and can never be null, unlike the wrapper-typed
	 * criteria around it.
	 */
	private boolean calcularCantidadRegistros;
	
	private String emailLiquidador;
	
	private Long idSoiGeneracionSoporte;
	
	@Override
	public ConsultaPlanillasLiquidadorDTO clone() {
		ConsultaPlanillasLiquidadorDTO consultaPlanillasLiquidadorDTO = new ConsultaPlanillasLiquidadorDTO();
		consultaPlanillasLiquidadorDTO.setTipoDocumentoUsuario(tipoDocumentoUsuario);
		consultaPlanillasLiquidadorDTO.setNumeroDocumentoUsuario(numeroDocumentoUsuario);
		consultaPlanillasLiquidadorDTO.setIdEntidadSoporte(idEntidadSoporte);
		consultaPlanillasLiquidadorDTO.setFechaInicialConsulta(fechaInicialConsulta);
		consultaPlanillasLiquidadorDTO.setFechaFinalConsulta(fechaFinalConsulta);
		consultaPlanillasLiquidadorDTO.setEstadoPlanilla(estadoPlanilla);
		consultaPlanillasLiquidadorDTO.setCalcularCantidadRegistros(calcularCantidadRegistros);
		consultaPlanillasLiquidadorDTO.setEmailLiquidador(emailLiquidador);
		// Inherited values are read through the super getters and written through the copy's
		// setters. A field added to this class must also be added to this list, or the copy will
		// leave it null (or false for a primitive).
		consultaPlanillasLiquidadorDTO.setUsuarioCreacion(super.getUsuarioCreacion());
		consultaPlanillasLiquidadorDTO.setIpCreacion(super.getIpCreacion());
		consultaPlanillasLiquidadorDTO.setIdSoiGeneracionSoporte(idSoiGeneracionSoporte);
		return consultaPlanillasLiquidadorDTO;
	}

	public Integer getTipoDocumentoUsuario() {
		return tipoDocumentoUsuario;
	}

	public void setTipoDocumentoUsuario(Integer tipoDocumentoUsuario) {
		this.tipoDocumentoUsuario = tipoDocumentoUsuario;
	}

	public String getNumeroDocumentoUsuario() {
		return numeroDocumentoUsuario;
	}

	public void setNumeroDocumentoUsuario(String numeroDocumentoUsuario) {
		this.numeroDocumentoUsuario = numeroDocumentoUsuario;
	}

	public Integer getIdEntidadSoporte() {
		return idEntidadSoporte;
	}

	public void setIdEntidadSoporte(Integer idEntidadSoporte) {
		this.idEntidadSoporte = idEntidadSoporte;
	}

	public Calendar getFechaInicialConsulta() {
		return fechaInicialConsulta;
	}

	public void setFechaInicialConsulta(Calendar fechaInicialConsulta) {
		this.fechaInicialConsulta = fechaInicialConsulta;
	}

	public Calendar getFechaFinalConsulta() {
		return fechaFinalConsulta;
	}

	public void setFechaFinalConsulta(Calendar fechaFinalConsulta) {
		this.fechaFinalConsulta = fechaFinalConsulta;
	}

	public Integer getEstadoPlanilla() {
		return estadoPlanilla;
	}

	public void setEstadoPlanilla(Integer estadoPlanilla) {
		this.estadoPlanilla = estadoPlanilla;
	}

	public boolean isCalcularCantidadRegistros() {
		return calcularCantidadRegistros;
	}

	public void setCalcularCantidadRegistros(boolean calcularCantidadRegistros) {
		this.calcularCantidadRegistros = calcularCantidadRegistros;
	}

	public String getEmailLiquidador() {
		return emailLiquidador;
	}

	public void setEmailLiquidador(String emailLiquidador) {
		this.emailLiquidador = emailLiquidador;
	}

	/**
	 * @return idSoiGeneracionSoporte
	 */
	public Long getIdSoiGeneracionSoporte() {
		return idSoiGeneracionSoporte;
	}

	/**
	 * @param idSoiGeneracionSoporte idSoiGeneracionSoporte a establecer
	 */
	public void setIdSoiGeneracionSoporte(Long idSoiGeneracionSoporte) {
		this.idSoiGeneracionSoporte = idSoiGeneracionSoporte;
	}

}
