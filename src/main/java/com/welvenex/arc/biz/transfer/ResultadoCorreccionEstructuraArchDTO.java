package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Collection;

/**
 * Objeto para contener el resultado de las validaciones de estructura y
 * generar una lista de errores para ser corregidos por el usuario.
 * 
 * 
 */
public class ResultadoCorreccionEstructuraArchDTO extends CommonDTO {

	/** Serial version UID. */
	private static final long serialVersionUID = 1L;

	/** Registro de Tipo 1 de la planilla. */
	private PlanillaRegT01 planillaRegT01;

	/**
	 * Estado del proceso de corrección del archivo cuando se valida su
	 * estructura. Las únicas opciones son:
	 * <ul>
	 * <li>EN CONJUNTO {@code 1}: Si el archivo se puede procesar como un
	 * conjunto (A nivel de forma).</li>
	 * <li>ESTRUCTURA NO CORREGIBLE {@code 0}: Si el archivo no se puede
	 * procesar como un conjunto porque salieron errores de estructura.</li>
	 * </ul>
	 * 
	 */
	private Integer estadoProceso;

	/**
	 * Lista de errores corregibles en el archivo presentados para ser
	 * corregidos en el simulador del corrector. Estos errores pueden ser
	 * corregibles en el simulador del corrector.
	 */
	private Collection erroresCorregibles;

	/**
	 * Lista de errores no corregibles en el archivo presentados para ser
	 * mostrados al usuario. Estos errores no se pueden corregir en el simulador
	 * de corrección de archivos.
	 */
	private Collection erroresNoCorregibles;

	/**
	 * Lista de tipo {@code PlanillaRegT02} para determinar si el archivo
	 * contiene registros TP-2 y cuántos contiene.
	 */
	private Collection registrosTp2;

	/**
	 * Número de ID en la tabla {@code smi_tmp_corrector} para identificar el
	 * registro que controla la sesión de corrección del archivo. Este valor se
	 * utiliza en la corrección fase 2 para modificar los datos temporales de
	 * cada sesión de corrección que tuvo el usuario.
	 */
	private Long idTmpCorrector;

	/**
	 * Ruta relativa del archivo papel en la carpeta de correcciones. El archivo
	 * papel es generado únicamente para archivos que se intentan procesar de
	 * manera individual que tengan errores en las validaciones de negocio a
	 * nivel de cotizantes.
	 */
	private String urlArchivoCorrecciones;

	/**
	 * Colección general de Registros Tipo 2 del archivo enviado por el aportante
	 */
	private Collection otrosRegistros;
	
	/**
	 * Indicador para saber si se está cargando la página con el botón "VALIDAR
	 * Y CORREGIR" de "Corregir y validar" o por primera vez en el simulador del
	 * corrector.
	 */
	private boolean revalidacion;

	
	/**
	 * false on the first load of the corrector simulator; true when the page is reloaded by the
	 * validate-and-correct button.
	 */
	public boolean isRevalidacion() {
		return revalidacion;
	}

	
	public void setRevalidacion(boolean revalidacion) {
		this.revalidacion = revalidacion;
	}
	
	/**
	 * @return the otrosRegistros
	 */
	public Collection getOtrosRegistros() {
		return otrosRegistros;
	}

	/**
	 * @param otrosRegistros the otrosRegistros to set
	 */
	public void setOtrosRegistros(Collection otrosRegistros) {
		// otrosRegistros and registrosTp2 are separate raw collections; setting one does not
		// update the other.
		this.otrosRegistros = otrosRegistros;
	}

	
	/**
	 * Getter de urlArchivoCorrecciones
	 * 
	 * @return the urlArchivoCorrecciones
	 */
	public String getUrlArchivoCorrecciones() {
		return urlArchivoCorrecciones;
	}

	/**
	 * Setter de urlArchivoCorrecciones
	 * 
	 * @param urlArchivoCorrecciones
	 *            the urlArchivoCorrecciones to set
	 */
	public void setUrlArchivoCorrecciones(String urlArchivoCorrecciones) {
		this.urlArchivoCorrecciones = urlArchivoCorrecciones;
	}

	/**
	 * Getter de idTmpCorrector
	 * 
	 * @return the idTmpCorrector
	 */
	public Long getIdTmpCorrector() {
		return idTmpCorrector;
	}

	/**
	 * Setter de idTmpCorrector
	 * 
	 * @param idTmpCorrector
	 *            the idTmpCorrector to set
	 */
	public void setIdTmpCorrector(Long idTmpCorrector) {
		this.idTmpCorrector = idTmpCorrector;
	}

	/**
	 * Getter de erroresCorregibles
	 * 
	 * @return the erroresCorregibles
	 */
	public Collection getErroresCorregibles() {
		return erroresCorregibles;
	}

	/**
	 * Setter de erroresCorregibles
	 * 
	 * @param erroresCorregibles
	 *            the erroresCorregibles to set
	 */
	public void setErroresCorregibles(Collection erroresCorregibles) {
		// The collection is raw, so element types are not checked when it is stored; a wrong type
		// fails only when callers cast elements on read.
		this.erroresCorregibles = erroresCorregibles;
	}

	/**
	 * Getter de erroresNoCorregibles
	 * 
	 * @return the erroresNoCorregibles
	 */
	public Collection getErroresNoCorregibles() {
		return erroresNoCorregibles;
	}

	/**
	 * Setter de erroresNoCorregibles
	 * 
	 * @param erroresNoCorregibles
	 *            the erroresNoCorregibles to set
	 */
	public void setErroresNoCorregibles(Collection erroresNoCorregibles) {
		this.erroresNoCorregibles = erroresNoCorregibles;
	}

	/**
	 * Getter de registrosTp2
	 * 
	 * @return the registrosTp2
	 */
	public Collection getRegistrosTp2() {
		// Callers decide from this collection whether the file has TP-2 records and how many; a
		// null here is different from an empty collection.
		return registrosTp2;
	}

	/**
	 * Setter de registrosTp2
	 * 
	 * @param registrosTp2
	 *            the registrosTp2 to set
	 */
	public void setRegistrosTp2(Collection registrosTp2) {
		this.registrosTp2 = registrosTp2;
	}

	/**
	 * Getter de planillaRegT01
	 * 
	 * @return the planillaRegT01
	 */
	public PlanillaRegT01 getPlanillaRegT01() {
		return planillaRegT01;
	}

	/**
	 * Setter de planillaRegT01
	 * 
	 * @param planillaRegT01
	 *            the planillaRegT01 to set
	 */
	public void setPlanillaRegT01(PlanillaRegT01 planillaRegT01) {
		this.planillaRegT01 = planillaRegT01;
	}

	/**
	 * Getter de estadoProceso
	 * 
	 * @return the estadoProceso
	 */
	public Integer getEstadoProceso() {
		// Per the field comment, 1 means the file can be processed as a set and 0 means structure
		// errors make it uncorrectable; null means no state has been set yet.
		return estadoProceso;
	}

	/**
	 * Setter de estadoProceso
	 * 
	 * @param estadoProceso
	 *            the estadoProceso to set
	 */
	public void setEstadoProceso(Integer estadoProceso) {
		// No range check is made, so values other than 0 or 1 are stored as given.
		this.estadoProceso = estadoProceso;
	}

}
