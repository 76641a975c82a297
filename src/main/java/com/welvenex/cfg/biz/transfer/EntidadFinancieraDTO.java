package com.welvenex.cfg.biz.transfer;

import com.welvenex.cfg.biz.model.EntidadFinancieraVO;

import java.io.Serializable;

/**
 * Query holder for financial entities. It wraps a value object together with two search criteria.
 */
public class EntidadFinancieraDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Initialized eagerly, so the getter returns an object until setEntidadFinancieraVO is given
	 * null.
	 */
	private EntidadFinancieraVO entidadFinancieraVO = new EntidadFinancieraVO();

	/**
	 * Name and NIT search criteria. They are separate from the data held in entidadFinancieraVO.
	 */
	private String nombreConsulta;
	private String nitConsulta;

	/**
	 * @return the nombreConsulta
	 */
	public String getNombreConsulta() {
		return nombreConsulta;
	}

	/**
	 * @param nombreConsulta
	 *            the nombreConsulta to set
	 */
	public void setNombreConsulta(String nombreConsulta) {
		this.nombreConsulta = nombreConsulta;
	}

	/**
	 * @return the nitConsulta
	 */
	public String getNitConsulta() {
		return nitConsulta;
	}

	/**
	 * @param nitConsulta
	 *            the nitConsulta to set
	 */
	public void setNitConsulta(String nitConsulta) {
		this.nitConsulta = nitConsulta;
	}

	/**
	 * @return the entidadFinancieraVO
	 */
	public EntidadFinancieraVO getEntidadFinancieraVO() {
		return entidadFinancieraVO;
	}

	/**
	 * @param entidadFinancieraVO
	 *            the entidadFinancieraVO to set
	 */
	public void setEntidadFinancieraVO(EntidadFinancieraVO entidadFinancieraVO) {
		this.entidadFinancieraVO = entidadFinancieraVO;
	}

}
