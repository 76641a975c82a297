/*
 * Maps the file formats accepted for upload to an integer id and an upper-case extension.
 * getTipoArchivoCargadoTypeByExtension resolves the format from an extension string.
 */
package com.welvenex.cfg.biz.type;

import java.io.Serializable;

public enum TipoArchivoCargadoType implements Serializable{
	XLS(1, "XLS"),
    
    XLSX(2,"XLSX"),
    
    XML(3,"XML");
    
	
	private final Integer idTipoArchivoCargado;
	
	private final String extensionArchivoCargado;
	
		
	private TipoArchivoCargadoType(Integer idTipoArchivoCargado,
									String extensionArchivoCargado) {
		this.idTipoArchivoCargado = idTipoArchivoCargado;
		this.extensionArchivoCargado = extensionArchivoCargado;
	}

	public Integer getIdTipoArchivoCargado() {
		return idTipoArchivoCargado;
	}

	public String getExtensionArchivoCargado() {
		return extensionArchivoCargado;
	}
	
	
	/**
	 * The argument is upper-cased before the exact comparison, so "xlsx" gives XLSX and ".xls"
	 * gives null because stored extensions have no dot. The loop has no break, but the extensions
	 * are distinct, so at most one constant matches. A null argument throws NullPointerException.
	 */
	public static TipoArchivoCargadoType getTipoArchivoCargadoTypeByExtension(final String extensionArchivoCargado) {
		TipoArchivoCargadoType tipoArchivoCargado = null;
		for (final TipoArchivoCargadoType tipoArchivoEnCurso : TipoArchivoCargadoType.values()) {
			if (tipoArchivoEnCurso.getExtensionArchivoCargado().equals(extensionArchivoCargado.toUpperCase())) {
				tipoArchivoCargado = tipoArchivoEnCurso;
			}
		}
		return tipoArchivoCargado;	
	}
	
	
}
