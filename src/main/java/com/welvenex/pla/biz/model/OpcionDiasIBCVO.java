package com.welvenex.pla.biz.model;

import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.raltetix.common.jee.model.CommonVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds one days/IBC option, with its rates, for a subsystem. IBCSinRedondeo keeps the unrounded
 * value next to IBC, and IBCEditado records whether IBC was edited.
 */
public class OpcionDiasIBCVO extends CommonVO implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    private TipoSubSistemasType subsistema = null;
    private BigDecimal IBC = null;
    private Integer dias = null;
    private boolean visible = false;
    private Collection<BigDecimal> tarifas = null;
    private BigDecimal tarifaActual = null;
    private NovedadDTO novedad = null;
    private Integer idTpEmpresa = null;
    
    private BigDecimal IBCSinRedondeo = null;
    private boolean IBCEditado = false;
    
    /**
     * Constructor por defecto, campos vacios
     */
    public OpcionDiasIBCVO(){
    }
    
    /**
     * Constructor con los datos necesario
     * @param IBC
     * @param dias
     * @param tarifaActual
     */
    public OpcionDiasIBCVO(BigDecimal IBC, Integer dias, BigDecimal tarifaActual) {
	this.IBC = IBC;
	this.dias = dias;
	this.tarifaActual = tarifaActual;
    }

    /**
     * @return the subsistema
     */
    public TipoSubSistemasType getSubsistema() {
        return subsistema;
    }

    /**
     * @param subsistema the subsistema to set
     */
    public void setSubsistema(TipoSubSistemasType subsistema) {
        this.subsistema = subsistema;
    }

    /**
     * @return the iBC
     */
    public BigDecimal getIBC() {
        return IBC;
    }

    /**
     * @param ibc the iBC to set
     */
    public void setIBC(BigDecimal ibc) {
        IBC = ibc;
    }

    /**
     * @return the dias
     */
    public Integer getDias() {
        return dias;
    }

    /**
     * @param dias the dias to set
     */
    public void setDias(Integer dias) {
        this.dias = dias;
    }

    /**
     * @return the visible
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * @param visible the visible to set
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * @return the tarifas
     */
    public Collection<BigDecimal> getTarifas() {
        return tarifas;
    }

    /**
     * @param tarifas the tarifas to set
     */
    public void setTarifas(Collection<BigDecimal> tarifas) {
        this.tarifas = tarifas;
    }

    /**
     * @return the tarifaActual
     */
    public BigDecimal getTarifaActual() {
        return tarifaActual;
    }

    /**
     * @param tarifaActual the tarifaActual to set
     */
    public void setTarifaActual(BigDecimal tarifaActual) {
        this.tarifaActual = tarifaActual;
    }

    /**
     * @return the novedad
     */
    public NovedadDTO getNovedad() {
        return novedad;
    }

    /**
     * @param novedad the novedad to set
     */
    public void setNovedad(NovedadDTO novedad) {
        this.novedad = novedad;
    }

    /**
     * @return the idTpEmpresa
     */
    public Integer getIdTpEmpresa() {
        return idTpEmpresa;
    }

    /**
     * @param idTpEmpresa the idTpEmpresa to set
     */
    public void setIdTpEmpresa(Integer idTpEmpresa) {
        this.idTpEmpresa = idTpEmpresa;
    }

    /**
     * @return the iBCSinRedondeo
     */
    public BigDecimal getIBCSinRedondeo() {
        return IBCSinRedondeo;
    }

    /**
     * @param sinRedondeo the iBCSinRedondeo to set
     */
    public void setIBCSinRedondeo(BigDecimal sinRedondeo) {
        IBCSinRedondeo = sinRedondeo;
    }

    /**
     * @return the iBCEditado
     */
    public boolean isIBCEditado() {
        return IBCEditado;
    }

    /**
     * @param iBCEditado the iBCEditado to set
     */
    public void setIBCEditado(boolean iBCEditado) {
        IBCEditado = iBCEditado;
    }
    
    /**
     * Leaves out tarifas. Two options that differ only in their rate list print the same.
     */
    @Override
    public String toString() {
	StringBuilder sb = new StringBuilder("<<<<<<<<<< OpcionDiasIBCVO >>>>>>>>>>\n");
	
	sb.append("[dias=" + this.dias + "]\n");
	sb.append("[IBC=" + this.IBC + "]\n");
	sb.append("[IBCSinRedondeo=" + this.IBCSinRedondeo + "]\n");
	sb.append("[idTpEmpresa=" + this.idTpEmpresa + "]\n");
	sb.append("[novedad=" + this.novedad + "]\n");
	sb.append("[subsistema=" + this.subsistema + "]\n");
	sb.append("[tarifaActual=" + this.tarifaActual + "]\n");
	sb.append("[IBCEditado=" + this.IBCEditado + "]\n");
	sb.append("[visible=" + this.visible + "]\n");
	
	return sb.toString();
    }
    
    /**
     * The copy does not share the tarifas collection or the novedad with the original. Adding a
     * rate to the copy's list does not change the original. The BigDecimal elements and subsistema
     * are still shared.
     */
    @Override
    public OpcionDiasIBCVO clone() throws CloneNotSupportedException {
	OpcionDiasIBCVO newOpcion = new OpcionDiasIBCVO(this.getIBC(), this.getDias(), this.getTarifaActual());
	newOpcion.setIBCSinRedondeo(this.getIBCSinRedondeo());
	newOpcion.setIBCEditado(this.isIBCEditado());
	newOpcion.setIdTpEmpresa(this.getIdTpEmpresa());
	// novedad is cloned only when present. A null novedad stays null in the copy, as the default
	// constructor left it.
	if(this.getNovedad() != null)
	    newOpcion.setNovedad(this.getNovedad().clone());
	
	newOpcion.setSubsistema(this.getSubsistema());
	// A null tarifas list stays null in the copy. It is not replaced by an empty list, so callers
	// still have to check for null.
	if(this.getTarifas() != null) {
	    Collection<BigDecimal> newTarifas = new ArrayList<BigDecimal>(this.getTarifas().size());
	    for(BigDecimal tfa:this.getTarifas())
		newTarifas.add(tfa);
	    newOpcion.setTarifas(newTarifas);
	}
	newOpcion.setVisible(this.isVisible());
	
	return newOpcion;
    }
}
