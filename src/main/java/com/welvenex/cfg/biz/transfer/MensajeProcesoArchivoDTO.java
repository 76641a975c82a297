package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.type.TipoArchivoCargadoType;
import com.welvenex.cfg.biz.type.TipoCargueArchivoType;

import java.io.File;
import java.io.Serializable;

/**
 * Message describing an uploaded file to be processed. It holds the file, user data and the upload
 * type.
 */
public class MensajeProcesoArchivoDTO implements Serializable{

	private static final long serialVersionUID = 1L;

	
	private String nombreArchivoCargado;
	
	private String urlArchivoCargado;
	
	private String idUsuarioOrigen;
	
	private String ipUsuarioOrigen;
	
	private Long idSoiCargueArchivo;
	
	private String correoUsuario;
	
	private String nombreCompletoUsuario;
	
	/**
	 * Needed by getTipoArchivoCargado, which reads this file's name.
	 */
	private File archivo;
	
	private TipoCargueArchivoType tipoCargueArchivo;
	
	/**
	 * Always recomputed from the file name by its getter. A value passed to the setter is
	 * therefore replaced on the next read.
	 */
	private TipoArchivoCargadoType tipoArchivoCargado;
	
	private String nombreArchivoZip;

	/**
	 * @return the nombreArchivoZip
	 */
	public String getNombreArchivoZip() {
		return nombreArchivoZip;
	}

	/**
	 * @param nombreArchivoZip the nombreArchivoZip to set
	 */
	public void setNombreArchivoZip(String nombreArchivoZip) {
		this.nombreArchivoZip = nombreArchivoZip;
	}

	/**
	 * @return the tipoArchivoCargado
	 */
	public TipoArchivoCargadoType getTipoArchivoCargado() {
		// obtener el tipo de archivo, segun la extension del archivo...
		tipoArchivoCargado = TipoArchivoCargadoType.getTipoArchivoCargadoTypeByExtension(archivo.getName().substring(archivo.getName().lastIndexOf('.') + 1));
		// The type is taken from the part of the file name after its last dot. For example,
		// "pagos.txt" gives "txt", and "datos.xlsx" gives "xlsx"; a name without a dot is taken
		// whole. archivo must be non-null, otherwise the call throws.
		return tipoArchivoCargado;
	}

	/**
	 * @param tipoArchivoCargado the tipoArchivoCargado to set
	 */
	public void setTipoArchivoCargado(TipoArchivoCargadoType tipoArchivoCargado) {
		this.tipoArchivoCargado = tipoArchivoCargado;
	}

	/**
	 * @return the tipoCargueArchivo
	 */
	public TipoCargueArchivoType getTipoCargueArchivo() {
		return tipoCargueArchivo;
	}

	/**
	 * @param tipoCargueArchivo the tipoCargueArchivo to set
	 */
	public void setTipoCargueArchivo(TipoCargueArchivoType tipoCargueArchivo) {
		this.tipoCargueArchivo = tipoCargueArchivo;
	}

	/**
	 * @return the correoUsuario
	 */
	public String getCorreoUsuario() {
		return correoUsuario;
	}

	/**
	 * @param correoUsuario the correoUsuario to set
	 */
	public void setCorreoUsuario(String correoUsuario) {
		this.correoUsuario = correoUsuario;
	}

	/**
	 * @return the nombreCompletoUsuario
	 */
	public String getNombreCompletoUsuario() {
		return nombreCompletoUsuario;
	}

	/**
	 * @param nombreCompletoUsuario the nombreCompletoUsuario to set
	 */
	public void setNombreCompletoUsuario(String nombreCompletoUsuario) {
		this.nombreCompletoUsuario = nombreCompletoUsuario;
	}

	/**
	 * @return the idSoiCargueArchivo
	 */
	public Long getIdSoiCargueArchivo() {
		return idSoiCargueArchivo;
	}

	/**
	 * @param idSoiCargueArchivo the idSoiCargueArchivo to set
	 */
	public void setIdSoiCargueArchivo(Long idSoiCargueArchivo) {
		this.idSoiCargueArchivo = idSoiCargueArchivo;
	}

	/**
	 * @return the nombreArchivoCargado
	 */
	public String getNombreArchivoCargado() {
		return nombreArchivoCargado;
	}

	/**
	 * @param nombreArchivoCargado the nombreArchivoCargado to set
	 */
	public void setNombreArchivoCargado(String nombreArchivoCargado) {
		this.nombreArchivoCargado = nombreArchivoCargado;
	}

	/**
	 * @return the urlArchivoCargado
	 */
	public String getUrlArchivoCargado() {
		return urlArchivoCargado;
	}

	/**
	 * @param urlArchivoCargado the urlArchivoCargado to set
	 */
	public void setUrlArchivoCargado(String urlArchivoCargado) {
		this.urlArchivoCargado = urlArchivoCargado;
	}
	
	/**
	 * @return the idUsuarioOrigen
	 */
	public String getIdUsuarioOrigen() {
		return idUsuarioOrigen;
	}

	/**
	 * @param idUsuarioOrigen the idUsuarioOrigen to set
	 */
	public void setIdUsuarioOrigen(String idUsuarioOrigen) {
		this.idUsuarioOrigen = idUsuarioOrigen;
	}

	/**
	 * @return the ipUsuarioOrigen
	 */
	public String getIpUsuarioOrigen() {
		return ipUsuarioOrigen;
	}

	/**
	 * @param ipUsuarioOrigen the ipUsuarioOrigen to set
	 */
	public void setIpUsuarioOrigen(String ipUsuarioOrigen) {
		this.ipUsuarioOrigen = ipUsuarioOrigen;
	}

	/**
	 * @return the archivo
	 */
	public File getArchivo() {
		return archivo;
	}

	/**
	 * @param archivo the archivo to set
	 */
	public void setArchivo(File archivo) {
		this.archivo = archivo;
	}
	
	
}
