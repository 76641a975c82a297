package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.transfer.ObligatoriedadSubTipoCotizanteDTO;
import com.welvenex.pla.biz.model.SubTipoCotizanteVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;
import java.util.Collection;

/**
 * 
 *         <b>Descripcion:</b> DTO correspondiente al dato básico
 *         SubTiposCotizantes.
 */
public class SubTipoCotizanteDTO extends CommonDTO {

	/**
	 * serial.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * colección de objetos ObligatoriedadSubTipoCotizanteDTO
	 */
	private Collection<ObligatoriedadSubTipoCotizanteDTO> obligatoriedadSubTipoCotizanteDTO;

	/**
	 * objeto SubTipoCotizanteVO
	 */
	private SubTipoCotizanteVO subTipoCotizanteVO;

	/**
	 * seleccion
	 */
	private boolean seleccion;

	/**
	 * nombre del parametro
	 */
	private String nombreParametro;

	/**
	 * nombre del soporte
	 */
	private String nombreSoporte;

	/**
	 * These audit fields shadow the ones in CommonDTO; the overriding accessors below read and
	 * write only this class's copies.
	 */
	private String usuarioModificacion;
	private String usuarioCreacion;
	private String ipModificacion;
	private String ipCreacion;
	private Calendar fechaCreacion;
	private Calendar fechaModificacion;

	/**
	 * id del valor asociado al periodo actual de smmlv
	 */
	private Long idSoiParametroSMMLV;

	/**
	 * @return the seleccion
	 */
	public boolean isSeleccion() {
		// Primitive boolean, so it reads false until set rather than null.
		return seleccion;
	}

	/**
	 * @param seleccion
	 *            the seleccion to set
	 */
	public void setSeleccion(boolean seleccion) {
		this.seleccion = seleccion;
	}

	/**
	 * @return the nombreParametro
	 */
	public String getNombreParametro() {
		return nombreParametro;
	}

	/**
	 * @param nombreParametro
	 *            the nombreParametro to set
	 */
	public void setNombreParametro(String nombreParametro) {
		this.nombreParametro = nombreParametro;
	}

	/**
	 * @return the nombreSoporte
	 */
	public String getNombreSoporte() {
		return nombreSoporte;
	}

	/**
	 * @param nombreSoporte
	 *            the nombreSoporte to set
	 */
	public void setNombreSoporte(String nombreSoporte) {
		this.nombreSoporte = nombreSoporte;
	}

	/**
	 * @return the usuarioModificacion
	 */
	@Override
	public String getUsuarioModificacion() {
		// Overrides the CommonDTO accessor so the value lives in this subclass's field, not in the
		// parent's state.
		return usuarioModificacion;
	}

	/**
	 * @param usuarioModificacion
	 *            the usuarioModificacion to set
	 */
	@Override
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * @return the usuarioCreacion
	 */
	@Override
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * @param usuarioCreacion
	 *            the usuarioCreacion to set
	 */
	@Override
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * @return the ipModificacion
	 */
	@Override
	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * @param ipModificacion
	 *            the ipModificacion to set
	 */
	@Override
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * @return the ipCreacion
	 */
	@Override
	public String getIpCreacion() {
		return ipCreacion;
	}

	/**
	 * @param ipCreacion
	 *            the ipCreacion to set
	 */
	@Override
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	/**
	 * @return the fechaCreacion
	 */
	@Override
	public Calendar getFechaCreacion() {
		// The Calendar reference is stored and returned as is, so changes made through it by a
		// caller show up in this DTO.
		return fechaCreacion;
	}

	/**
	 * @param fechaCreacion
	 *            the fechaCreacion to set
	 */
	@Override
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * @return the fechaModificacion
	 */
	@Override
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	/**
	 * @param fechaModificacion
	 *            the fechaModificacion to set
	 */
	@Override
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo idSoiParametroSMMLV
	 * 
	 * @return idSoiParametroSMMLV
	 */
	public Long getIdSoiParametroSMMLV() {
		// Null until set; this class assigns no default.
		return idSoiParametroSMMLV;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo idSoiParametroSMMLV.
	 * 
	 * @param idSoiParametroSMMLV
	 *            El idSoiParametroSMMLV a establecer.
	 */
	public void setIdSoiParametroSMMLV(Long idSoiParametroSMMLV) {
		this.idSoiParametroSMMLV = idSoiParametroSMMLV;
	}

	/**
	 *
	 * <b>Descripcion:</b>Modifica el atributo subTipoCotizanteVO.
	 * 
	 * @param subTipoCotizanteVO
	 *            El subTipoCotizanteVO a establecer.
	 */
	public void setSubTipoCotizanteVO(SubTipoCotizanteVO subTipoCotizanteVO) {
		this.subTipoCotizanteVO = subTipoCotizanteVO;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo subTipoCotizanteVO
	 * 
	 * @return subTipoCotizanteVO
	 */
	public SubTipoCotizanteVO getSubTipoCotizanteVO() {
		return subTipoCotizanteVO;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo obligatoriedadSubTipoCotizanteDTO
	 * 
	 * @return obligatoriedadSubTipoCotizanteDTO
	 */
	public Collection<ObligatoriedadSubTipoCotizanteDTO> getObligatoriedadSubTipoCotizanteDTO() {
		// Returns the collection reference as stored, so callers can change its contents, and it
		// is null until set.
		return obligatoriedadSubTipoCotizanteDTO;
	}

	/**
	 *
	 * <b>Descripcion:</b> Modifica el atributo obligatoriedadSubTipoCotizanteDTO.
	 * 
	 * @param obligatoriedadSubTipoCotizanteDTO
	 *            El obligatoriedadSubTipoCotizanteDTO a establecer.
	 */
	public void setObligatoriedadSubTipoCotizanteDTO(
			Collection<ObligatoriedadSubTipoCotizanteDTO> obligatoriedadSubTipoCotizanteDTO) {
		this.obligatoriedadSubTipoCotizanteDTO = obligatoriedadSubTipoCotizanteDTO;
	}
}
