package com.welvenex.pla.biz.transfer;

import com.welvenex.cfg.biz.transfer.ObligatoriedadTipoCotizanteDTO;
import com.welvenex.pla.biz.model.TipoCotizanteVO;
import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;
import java.util.Collection;

/**
 * 
 *         <b>Descripcion:</b> DTO correspondiente al dato básico
 *         TiposCotizantes.
 */
public class TipoCotizanteDTO extends CommonDTO {

	/**
	 * Serial.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * colección de objetos ObligatoriedadTipoCotizanteDTO
     */
	private Collection<ObligatoriedadTipoCotizanteDTO> obligatoriedadTipoCotizanteDTO;

    /**
     * objeto tipoCotizanteVO
     */
	private TipoCotizanteVO tipoCotizanteVO;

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
	 * Integer rather than boolean, so null, meaning never set, is a third state that callers must
	 * handle.
	 */
	private Integer validarTpIdentificacion; 

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo tipoCotizanteVO
	 * @return tipoCotizanteVO
	 */
	public TipoCotizanteVO getTipoCotizanteVO() {
		return tipoCotizanteVO;
	}
	

    /**
     *
     * <b>Descripcion:</b> Modifica el atributo tipoCotizanteVO.
     * @param tipoCotizanteVO El tipoCotizanteVO a establecer.
     */
	public void setTipoCotizanteVO(TipoCotizanteVO tipoCotizanteVO) {
		this.tipoCotizanteVO = tipoCotizanteVO;
	}

	
	/**
	 * @return the seleccion
	 */
	public boolean isSeleccion() {
		// Primitive boolean, so it reads false until set.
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
		// The Calendar reference is stored and returned as is, without copying.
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
	 * @return idSoiParametroSMMLV
	 */
	public Long getIdSoiParametroSMMLV() {
		return idSoiParametroSMMLV;
	}
	

    /**
     *
     * <b>Descripcion:</b> Modifica el atributo idSoiParametroSMMLV.
     * @param idSoiParametroSMMLV El idSoiParametroSMMLV a establecer.
     */
	public void setIdSoiParametroSMMLV(Long idSoiParametroSMMLV) {
		this.idSoiParametroSMMLV = idSoiParametroSMMLV;
	}

	/**
	 *
	 * <b>Descripcion:</b> Obtiene el atributo obligatoriedadTipoCotizanteDTO
	 * @return obligatoriedadTipoCotizanteDTO
	 */	
	public Collection<ObligatoriedadTipoCotizanteDTO> getObligatoriedadTipoCotizanteDTO() {
		// Returns the collection reference as stored, and it is null until set.
		return obligatoriedadTipoCotizanteDTO;
	}
	

    /**
     *
     * <b>Descripcion:</b> Modifica el atributo obligatoriedadTipoCotizanteDTO.
     * @param obligatoriedadTipoCotizanteDTO El obligatoriedadTipoCotizanteDTO a establecer.
     */
	public void setObligatoriedadTipoCotizanteDTO(
			Collection<ObligatoriedadTipoCotizanteDTO> obligatoriedadTipoCotizanteDTO) {
		this.obligatoriedadTipoCotizanteDTO = obligatoriedadTipoCotizanteDTO;
	}


	public Integer getValidarTpIdentificacion() {
		return validarTpIdentificacion;
	}


	public void setValidarTpIdentificacion(Integer validarTpIdentificacion) {
		this.validarTpIdentificacion = validarTpIdentificacion;
	}

}
