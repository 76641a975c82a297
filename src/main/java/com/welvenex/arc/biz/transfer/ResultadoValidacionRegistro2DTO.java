package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.model.CorrErrorFase2VO;
import com.raltetix.common.jee.model.CommonDTO;
import com.raltetix.common.jee.model.PagedTableDTO;

public class ResultadoValidacionRegistro2DTO extends CommonDTO {

	/**
	 * serialVersionUID 
	 */
	private static final long serialVersionUID = 1L;
	
	/** Indica si el cotizante tiene errores */
	private boolean cotizanteConErrores = true;
	
	/** Indica si el proceso corrector tiene errores */
	private boolean procesoCorrectorConErrores = true;
	
	/** Colleccion de paginacion pagedTable */
	private PagedTableDTO<CorrErrorFase2VO> pagedTable=null;

	/**
	 * <b>Summary: </b> Getter of property pagedTable
	 * @return pagedTable property.
	 */
	public PagedTableDTO<CorrErrorFase2VO> getPagedTable() {
		// Null until set; callers must check before paging.
		return pagedTable;
	}

	/**
	 * <b>Summary: </b> Setter of property pagedTable
	 * @param pagedTable property to set.
	 */
	public void setPagedTable(PagedTableDTO<CorrErrorFase2VO> pagedTable) {
		this.pagedTable = pagedTable;
	}

	/**
	 * <b>Summary: </b> Getter of property cotizanteConErrores
	 * @return cotizanteConErrores property.
	 */
	public boolean isCotizanteConErrores() {
		return cotizanteConErrores;
	}

	/**
	 * <b>Summary: </b> Setter of property cotizanteConErrores
	 * @param cotizanteConErrores property to set.
	 */
	public void setCotizanteConErrores(boolean cotizanteConErrores) {
		// Independent of procesoCorrectorConErrores; clearing one does not clear the other.
		this.cotizanteConErrores = cotizanteConErrores;
	}

	/**
	 * <b>Summary: </b> Getter of property procesoCorrectorConErrores
	 * @return procesoCorrectorConErrores property.
	 */
	public boolean isProcesoCorrectorConErrores() {
		return procesoCorrectorConErrores;
	}

	/**
	 * <b>Summary: </b> Setter of property procesoCorrectorConErrores
	 * @param procesoCorrectorConErrores property to set.
	 */
	public void setProcesoCorrectorConErrores(boolean procesoCorrectorConErrores) {
		this.procesoCorrectorConErrores = procesoCorrectorConErrores;
	}
	
}
