package com.welvenex.arc.biz.r1747.type;

import java.io.Serializable;

/**
 * 
 * Enumeración que contiene los estados de los procesos de los archivos planos
 *
 *
 */
public enum EstadoProcesosArchivoPlanoType implements Serializable {

	/** El proceso está en ejecución */
	EN_PROCESO (1),

	/** Finalizó correctamente sin errores */
	TERMINADO_SIN_ERRORES (2),

	/** Finalizó incorrectamente con errores */
	TERMINADO_CON_ERRORES (3),

	/** Finalizó incorrectamente con errores que ocurrieron debido al almacenamiento de los datos**/
	TERMINADO_CON_ERRORES_ALMACENAMIENTO (4),
	
	/** El archivo no fué encontrado */
	ARCHIVO_NO_ENCONTRADO (5),
	
	/** Almacenando cotizantes en la BD */	
	ALMACENANDO_COTIZANTES (6),

	/** Finalizó incorrectamente con errores de sistema */
	TERMINADO_CON_ERRORES_DE_SISTEMA (7),
	
	/** Finalizó incorrectamente con errores de sistema debido al almacenamiento de los datos */
	TERMINADO_CON_ERRORES_ALMACENAMIENTO_DE_SISTEMA (8),
	
	/** Finalizó incorrectamente con errores durante ley 1233 */
	TERMINADO_CON_ERRORES_LEY_1233 (9),
	/** Inicia la validacion contra BDUA */
	INICIO_VALIDACION_BDUA (10),
	/** Tiene advertencias por la validacion contra BDUA*/
	ADVERTENCIAS_VALIDACION_BDUA(11);

	/**
	 * Not final and has a public setter, so a change affects every user of the constant in the JVM
	 * and can make the id lookup return a different state.
	 */
	private Integer idEstadoProcesoArchivos;

	private EstadoProcesosArchivoPlanoType(Integer idEstadoProcesoArchivos) {
		this.idEstadoProcesoArchivos = idEstadoProcesoArchivos;
	}
	
	/**
	 * Retorna el tipo del proceso del archivo plano de acuerdo al identificador
	 * @param idEstadoProcesosArchivoPlanoType
	 * @return el enum con el tipo de proceso del archivo plano
	 */
	public static EstadoProcesosArchivoPlanoType getEstadoProcesosArchivoPlanoTypeXId(Integer idEstadoProcesosArchivoPlanoType) {
		
		for (EstadoProcesosArchivoPlanoType estadoProcesosArchivoPlanoType : EstadoProcesosArchivoPlanoType.values()) {
			// compareTo unboxes the argument, so a null id throws NullPointerException; an unknown
			// id returns null.
			if (estadoProcesosArchivoPlanoType.getIdEstadoProcesoArchivos().compareTo(idEstadoProcesosArchivoPlanoType) == 0) {
				return estadoProcesosArchivoPlanoType;
			}
		}

		return null;
	}

	/**
	 * Ids 10 and 11 match those of the same-named states in EstadoProcesoCorrectorType, but the
	 * rest of the two numberings differ, so do not pass ids between them.
	 */
	public Integer getIdEstadoProcesoArchivos() {
		return idEstadoProcesoArchivos;
	}

	public void setIdEstadoProcesoArchivos(Integer idEstadoProcesoArchivos) {
		this.idEstadoProcesoArchivos = idEstadoProcesoArchivos;
	}
	
	
}
