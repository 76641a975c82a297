package com.welvenex.arc.biz.transfer;

import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.common.jee.model.CommonDTO;

/**
 * Datos de una solicitud de conversion en linea de un archivo de planilla: lo que envia quien la pide
 * y lo que devuelve la consulta del proceso.
 */
public class ConvertidorArchivoPnllaDTO extends CommonDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * Identificador de la ejecucion del convertidor (SOI_EJEC_CONVERTIDOR).
	 */
	private Long idProceso = null;

	/**
	 * Identificador de la planilla generada por el convertidor.
	 */
	private Long idPlanilla = null;

	/**
	 * Estado del proceso del convertidor.
	 */
	private Integer estado = null;

	/**
	 * Numero de la planilla electronica generada.
	 */
	private String numeroPlanilla = null;

	/**
	 * Traza del error del proceso, si lo hubo.
	 */
	private String desError = null;

	/**
	 * Planilla (registro tipo 1) que se convierte.
	 */
	private PlanillaAportanteDTO planillaAportanteDTO = null;

	/**
	 * Ruta del archivo de la planilla.
	 */
	private String nombreArchivo = null;

	/**
	 * All fields start null. ProcesarConvertidorArchivosMDBean logs getIdProceso() when processing
	 * fails, so a message sent without it logs "null".
	 */
	public Long getIdProceso() {
		return idProceso;
	}

	public void setIdProceso(Long idProceso) {
		this.idProceso = idProceso;
	}

	public Long getIdPlanilla() {
		return idPlanilla;
	}

	public void setIdPlanilla(Long idPlanilla) {
		this.idPlanilla = idPlanilla;
	}

	public Integer getEstado() {
		return estado;
	}

	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	public String getNumeroPlanilla() {
		return numeroPlanilla;
	}

	public void setNumeroPlanilla(String numeroPlanilla) {
		this.numeroPlanilla = numeroPlanilla;
	}

	public String getDesError() {
		return desError;
	}

	public void setDesError(String desError) {
		this.desError = desError;
	}

	public PlanillaAportanteDTO getPlanillaAportanteDTO() {
		return planillaAportanteDTO;
	}

	/**
	 * The DTO is kept by reference; changes to it after setting are seen through this object.
	 */
	public void setPlanillaAportanteDTO(PlanillaAportanteDTO planillaAportanteDTO) {
		this.planillaAportanteDTO = planillaAportanteDTO;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}
}
