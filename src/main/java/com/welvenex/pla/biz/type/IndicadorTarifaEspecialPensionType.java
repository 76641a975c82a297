package com.welvenex.pla.biz.type;

import java.util.ArrayList;
import java.util.Collection;

public enum IndicadorTarifaEspecialPensionType {
    
    /**
     * Tarifa Normal.
     */
    TARIFA_NORMAL(" ","Normal"),
    
    /**
     * Actividades de Alto Riesgo.
     */
    ACTIVIDAD_ALTO_RIESGO("1","Actividades de Alto Riesgo"),
    
    /**
     * Senadores.
     */
    SENADORES("2","Senadores"), 
    
    /**
     * CTI.
     */
    CTI("3","CTI"), 
    
    /**
     * Aviadores.
     */
    AVIADORES("4","Aviadores");
    
    /**
     * Constructor por Defecto.
     * @param idIndice Id del indicador
     * @param nombreIndice Nombre del Indicador
     */
    private IndicadorTarifaEspecialPensionType(String idIndice, String nombreIndice) {
        this.idIndice = idIndice;
        this.nombreIndice = nombreIndice;
    }

    /**
     * Id del indicador
     */
    private String idIndice;
    
    /**
     * Nombre del Indicador
     */
    private String nombreIndice;
    
    /**
     * Id del indicador
     * @return
     */
    public String getIdIndice() {
        return idIndice;
    }
    
    /**
     * Id del indicador
     * @param idIndice
     */
    public void setIdIndice(String idIndice) {
        this.idIndice = idIndice;
    }
    
    /**
     * Nombre del Indicador
     * @return
     */
    public String getNombreIndice() {
        return nombreIndice;
    }
    
    /**
     * Nombre del Indicador
     * @param nombreIndice
     */
    public void setNombreIndice(String nombreIndice) {
        this.nombreIndice = nombreIndice;
    }
    
	/**
	 * Obtiene indicador de tarifa especial pension por codigo.
	 * 
	 * @param idIndice
	 *            id del indice de la tarifa.
	 * @return IndicadorTarifaEspecialPensionType
	 */
	public static IndicadorTarifaEspecialPensionType obtenerIndicadorTarifaEspecialPenPorCodigo(String idIndice) {
		IndicadorTarifaEspecialPensionType[] indicadorTarifaEspecialPension = IndicadorTarifaEspecialPensionType.values();
		for (IndicadorTarifaEspecialPensionType indicadorTpType : indicadorTarifaEspecialPension) {
			if (indicadorTpType.getIdIndice().equals(idIndice)) {
				return indicadorTpType;
			}
		}
		return null;
	}
     
    /**
     * Obtiene lista de indicadores de tarifa Pension.
     * @return
     */
    public static Collection<IndicadorTarifaEspecialPensionType> getIndicadorTarifaEspecialPension() {
        // Builds a new mutable list in declaration order on every call. Callers may change it
        // without affecting the enum.
        Collection<IndicadorTarifaEspecialPensionType> collection = new ArrayList<IndicadorTarifaEspecialPensionType>();
        for (IndicadorTarifaEspecialPensionType indicadorType : IndicadorTarifaEspecialPensionType.values()) {
            collection.add(indicadorType);
        }
        return collection;
    }
}
