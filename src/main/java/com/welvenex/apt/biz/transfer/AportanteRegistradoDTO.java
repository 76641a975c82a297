package com.welvenex.apt.biz.transfer;

import com.welvenex.apt.biz.model.ApteRegistradoVO;
import com.welvenex.apt.biz.model.DetalleApteRegVO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;

/**
 * Holds the data of a registered contributor: identification, class, type, validity, its detail
 * rows and the linked registered contributor record.
 */
public class AportanteRegistradoDTO implements Serializable {

	private static final long				serialVersionUID				= 1L;

	/**
	 * Atributo que almacena el id en BD de aportante.
	 */
	private Long							idSoiAportanteRegistrado;

	/**
	 * Atributo que almacena el id en BD de la clase aportante.
	 */
	private Integer							idSoiClaseAportante;

	/**
	 * Atributo que almacena el id en BD del tipo aportante.
	 */
	private Integer							idSoiTipoAportante;

	/**
	 * Atributo que almacena si está vigente.
	 */
	private Integer							vigente;

	/**
	 * Atributo que almacena la fecha de creación de la empresa
	 */
	private Calendar						fechaCreacionEmpresa;

	/**
	 * Atributo que almacena el número de identificación.
	 */
	private String							numeroIdentificacion;

	/**
	 * Atributo que almacena el id en BD del tipo de identificación.
	 */
	private Integer							idSoiTpIdentificacion;

	/**
	 * Colección de detalles
	 */
	private Collection<DetalleApteRegVO>	detalles;

	/**
	 * APTE registrado
	 */
	private ApteRegistradoVO				apteRegistradoVO;

	/**
	 * Atributo que almacena el id en bd de aportante
	 */
	private Long							idSoiAportante;
	
	
	/**
	 * Atributo que indica si cambió el id del municipio
	 */
	private boolean								cambioIdMunicipio;
	
	/**
	 * Atributo que almacena el id en BD del municipio
	 */
	private Long							idSoiMunicipio;

	/**
	 * @return the cambioIdMunicipio
	 */
	public boolean  isCambioIdMunicipio() {
		return cambioIdMunicipio;
	}

	/**
	 * @param cambioIdMunicipio the cambioIdMunicipio to set
	 */
	public void setCambioIdMunicipio(boolean cambioIdMunicipio) {
		this.cambioIdMunicipio = cambioIdMunicipio;
	}
	
	public Long getIdSoiMunicipio() {
		return idSoiMunicipio;
	}

	public void setIdSoiMunicipio(Long idSoiMunicipio) {
		this.idSoiMunicipio = idSoiMunicipio;
	}    
	

	

	/**
	 * @return the idSoiAportante
	 */
	public Long getIdSoiAportante() {
		return idSoiAportante;
	}

	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}

	public ApteRegistradoVO getApteRegistradoVO() {
		return apteRegistradoVO;
	}

	public void setApteRegistradoVO(ApteRegistradoVO apteRegistradoVO) {
		this.apteRegistradoVO = apteRegistradoVO;
	}

	/**
	 * The detail collection is shared with the caller, not copied.
	 */
	public Collection<DetalleApteRegVO> getDetalles() {
		return detalles;
	}

	public void setDetalles(Collection<DetalleApteRegVO> detalles) {
		this.detalles = detalles;
	}

	public Long getIdSoiAportanteRegistrado() {
		return idSoiAportanteRegistrado;
	}

	public void setIdSoiAportanteRegistrado(Long idSoiAportanteRegistrado) {
		this.idSoiAportanteRegistrado = idSoiAportanteRegistrado;
	}

	public Integer getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}

	public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}

	public Integer getIdSoiTipoAportante() {
		return idSoiTipoAportante;
	}

	public void setIdSoiTipoAportante(Integer idSoiTipoAportante) {
		this.idSoiTipoAportante = idSoiTipoAportante;
	}

	public Integer getVigente() {
		return vigente;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * The Calendar is kept by reference, so a change made by the caller after set or get changes
	 * this object too.
	 */
	public Calendar getFechaCreacionEmpresa() {
		return fechaCreacionEmpresa;
	}

	public void setFechaCreacionEmpresa(Calendar fechaCreacionEmpresa) {
		this.fechaCreacionEmpresa = fechaCreacionEmpresa;
	}

	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}

	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

}
