/*
 * Holds the data for validating a consolidated file: who created it and from which IP, the
 * planilla numbers, the aportante's id, name and identification number, the file name, a
 * ProcesoUnificacioVO and the apteUgpp flag. Besides plain getters and setters, it defines
 * toString, a field-by-field clone, equals over all nine fields and hashCode over three of them.
 * The class is final, so equals and clone only ever deal with this exact type.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.ProcesoUnificacioVO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Objects;

/**
 * <b>Descripcion:</b> Objeto para la validación del archivo consolidado. 
 */
public final class ValidacionArchivoConsolidacionDTO implements Serializable{

    /**
     * Identificador de la serialización.
     */
    private static final long serialVersionUID = 1L;
	
	private String usuarioCreacion;
	/**
	 * The getter, the setter and clone all pass this collection by reference, so a change made
	 * through any holder shows up in every object that shares it.
	 */
	private Collection<String> numerosPlanillas;
	private String ipCreacion;
	private Long idSoiAportante;
	private String nombreAportante;
	private String numIdentificacionAportante;
	private String nombreArchivo;
	private ProcesoUnificacioVO procesoUnificacioVO;
	/**
	 * indicador de la validacion ugpp.
	 */
	private boolean apteUgpp = false;
		
	/**
     * To obtain a string with the attributes of this DTO.
     */
	@Override
	public String toString() {
		// Lists eight fields but leaves out apteUgpp. String concatenation prints null fields as
		// "null", so this never throws on unset fields.
		StringBuilder sb = new StringBuilder();
		sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
		sb.append("[numerosPlanillas=" + this.numerosPlanillas + "]");
		sb.append("[ipCreacion=" + this.ipCreacion + "]");
		sb.append("[idSoiAportante=" + this.idSoiAportante + "]");
		sb.append("[nombreAportante=" + this.nombreAportante + "]");
		sb.append("[numIdentificacionAportante=" + this.numIdentificacionAportante + "]");
		sb.append("[nombreArchivo=" + this.nombreArchivo + "]");
		sb.append("[procesoUnificacioVO=" + this.procesoUnificacioVO + "]");
        return sb.toString();
    }
	
	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy with the constructor rather than super.clone(), so
		// CloneNotSupportedException is never actually thrown. The copy is shallow:
		// numerosPlanillas and procesoUnificacioVO are the same instances as in the original.
		ValidacionArchivoConsolidacionDTO object = new ValidacionArchivoConsolidacionDTO();
		object.usuarioCreacion = this.usuarioCreacion;
		object.numerosPlanillas = this.numerosPlanillas;
		object.ipCreacion = this.ipCreacion;
		object.idSoiAportante = this.idSoiAportante;
		object.nombreAportante = this.nombreAportante;
		object.numIdentificacionAportante = this.numIdentificacionAportante;
		object.nombreArchivo = this.nombreArchivo;
		object.procesoUnificacioVO = this.procesoUnificacioVO;
		object.apteUgpp = this.apteUgpp;
		return object;
	}
	
	/**
	 * @see java.lang.Object#equals(Object obj)
	 */
	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false with no separate check.
		if (!(obj instanceof ValidacionArchivoConsolidacionDTO)) {
			return false;
		}
		ValidacionArchivoConsolidacionDTO object = (ValidacionArchivoConsolidacionDTO) obj;
		// Null fields are equal only to null fields.
		if(Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
		   Objects.equals(object.numerosPlanillas, this.numerosPlanillas) &&
		   Objects.equals(object.ipCreacion, this.ipCreacion) &&
		   Objects.equals(object.idSoiAportante, this.idSoiAportante) &&
		   Objects.equals(object.nombreAportante, this.nombreAportante) &&
		   Objects.equals(object.numIdentificacionAportante, this.numIdentificacionAportante) &&
		   Objects.equals(object.nombreArchivo, this.nombreArchivo) &&
		   Objects.equals(object.procesoUnificacioVO, this.procesoUnificacioVO) &&
		   object.apteUgpp == this.apteUgpp){
			return true;
		}
		return false;
	}

	/**
	 * Hashes only usuarioCreacion, idSoiAportante and nombreArchivo. Equal objects agree on these
	 * three, so the equals/hashCode contract holds. Objects differing only in other fields share a
	 * hash; for example, two files from the same user and aportante that differ only in apteUgpp
	 * collide.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(usuarioCreacion, idSoiAportante, nombreArchivo);
	}
	
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}
	public void setUsuarioCreacion(final String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}
	public Collection<String> getNumerosPlanillas() {
		return numerosPlanillas;
	}
	public void setNumerosPlanillas(final Collection<String> numerosPlanillas) {
		this.numerosPlanillas = numerosPlanillas;
	}
	public String getIpCreacion() {
		return ipCreacion;
	}
	public void setIpCreacion(final String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}
	public Long getIdSoiAportante() {
		return idSoiAportante;
	}
	public void setIdSoiAportante(final Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}
	public String getNombreArchivo() {
		return nombreArchivo;
	}
	public void setNombreArchivo(final String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}
	public ProcesoUnificacioVO getProcesoUnificacioVO() {
		return procesoUnificacioVO;
	}
	public void setProcesoUnificacioVO(final ProcesoUnificacioVO procesoUnificacioVO) {
		this.procesoUnificacioVO = procesoUnificacioVO;
	}

	public String getNombreAportante() {
		return nombreAportante;
	}

	public void setNombreAportante(final String nombreAportante) {
		this.nombreAportante = nombreAportante;
	}

	public String getNumIdentificacionAportante() {
		return numIdentificacionAportante;
	}

	public void setNumIdentificacionAportante(
			final String numIdentificacionAportante) {
		this.numIdentificacionAportante = numIdentificacionAportante;
	}

	public boolean isApteUgpp() {
		return apteUgpp;
	}

	public void setApteUgpp(boolean apteUgpp) {
		this.apteUgpp = apteUgpp;
	}

}
