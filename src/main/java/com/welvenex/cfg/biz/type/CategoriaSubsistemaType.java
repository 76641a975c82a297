package com.welvenex.cfg.biz.type;

import java.io.Serializable;

/**
 * Representa los tipos de categorias de los subsistemas.
 * 
 * 
 * 
 */
public enum CategoriaSubsistemaType implements Serializable {
	
	/**
	 * Declaration order fixes ordinal(), so reordering changes any value persisted or compared by
	 * ordinal.
	 */
	PARAFISCALES,
	
	SEGURIDAD_SOCIAL;
	
}
