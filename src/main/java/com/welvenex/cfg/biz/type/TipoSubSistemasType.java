/*
 * Lists the social security and parafiscal subsystems. Each constant takes its id from
 * ConfiguracionConstantes and also holds a name, a category and a separate ordering number. Static
 * helpers resolve a subsystem by id or return new lists: all subsystems, those in one category, or
 * all except SOLIDARIDAD and SUBSISTENCIA. Every list follows declaration order, not idOrden.
 */
package com.welvenex.cfg.biz.type;

import com.welvenex.cfg.biz.constants.ConfiguracionConstantes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public enum TipoSubSistemasType implements Serializable{
    
    SUBSISTEMA_PENSION(ConfiguracionConstantes.SUBSISTEMA_PENSION, "PENSION", CategoriaSubsistemaType.SEGURIDAD_SOCIAL, 1),
	
	SUBSISTEMA_SALUD(ConfiguracionConstantes.SUBSISTEMA_SALUD, "SALUD", CategoriaSubsistemaType.SEGURIDAD_SOCIAL, 4),
	
	SUBSISTEMA_ARP(ConfiguracionConstantes.SUBSISTEMA_ARP, "RIESGO", CategoriaSubsistemaType.SEGURIDAD_SOCIAL, 5),
	
	SUBSISTEMA_SOLIDARIDAD(ConfiguracionConstantes.SUBSISTEMA_SOLIDARIDAD, "SOLIDARIDAD", CategoriaSubsistemaType.SEGURIDAD_SOCIAL, 2),
	
	SUBSISTEMA_SUBSISTENCIA(ConfiguracionConstantes.SUBSISTEMA_SUBSISTENCIA, "SUBSISTENCIA", CategoriaSubsistemaType.SEGURIDAD_SOCIAL, 3),
	
	SUBSISTEMA_CCF(ConfiguracionConstantes.SUBSISTEMA_CCF, "CCF", CategoriaSubsistemaType.PARAFISCALES, 6),
	
	SUBSISTEMA_SENA(ConfiguracionConstantes.SUBSISTEMA_SENA, "SENA", CategoriaSubsistemaType.PARAFISCALES, 7),
	
	SUBSISTEMA_ICBF(ConfiguracionConstantes.SUBSISTEMA_ICBF, "ICBF", CategoriaSubsistemaType.PARAFISCALES, 8),
	
	SUBSISTEMA_ESAP(ConfiguracionConstantes.SUBSISTEMA_ESAP, "ESAP", CategoriaSubsistemaType.PARAFISCALES, 9),
	
	SUBSISTEMA_MINEDU(ConfiguracionConstantes.SUBSISTEMA_MINEDU, "MINEDU", CategoriaSubsistemaType.PARAFISCALES, 10);

    private Integer idSubsistema;
    private String nombre;
    private CategoriaSubsistemaType categoriaSubsistemaType;
    /**
     * idOrden differs from the declaration position. Declaration order is PENSION 1, SALUD 4, ARP
     * 5, SOLIDARIDAD 2, SUBSISTENCIA 3, and so on. Callers that need this ordering must sort by
     * getIdOrden, because the list helpers do not.
     */
    private Integer idOrden;
    
    private TipoSubSistemasType(final Integer idSubsistema, final String nombre,
    		final CategoriaSubsistemaType categoriaSubsistemaType, final Integer idOrden) {
    	this.idSubsistema = idSubsistema;
    	this.nombre = nombre;
    	this.categoriaSubsistemaType = categoriaSubsistemaType;
    	this.idOrden = idOrden;
    }
    
	public Integer getIdSubsistema() {
		return idSubsistema;
	}

	public String getNombre() {
		return nombre;
	}

	public CategoriaSubsistemaType getCategoriaSubsistemaType() {
		return categoriaSubsistemaType;
	}

	public Integer getIdOrden() {
		return idOrden;
	}

	/**
	 * Uses equals, so a null id returns null. If two constants share an id, the first one in
	 * declaration order is returned.
	 */
	public static TipoSubSistemasType getTipoSubSistemasXId(final Integer idSubSistema){
    	
        for(TipoSubSistemasType tipoSubSistemasType : TipoSubSistemasType.values()){
            if(tipoSubSistemasType.getIdSubsistema().equals(idSubSistema)){
                return tipoSubSistemasType;
            }
        }
        return null;
    }
	
	/**
	 * Compares enum constants with compareTo, so a null category throws NullPointerException. As
	 * declared, SEGURIDAD_SOCIAL yields five subsystems starting with PENSION, and PARAFISCALES
	 * yields the other five starting with CCF.
	 */
	public static Collection<TipoSubSistemasType> getTipoSubSistemasTypePorCategoria(final CategoriaSubsistemaType categoriaSubsistemaType) {
		Collection<TipoSubSistemasType> tiposSubsistemas = new ArrayList<TipoSubSistemasType>();
		
		for (TipoSubSistemasType tipoSubSistemasType : TipoSubSistemasType.values()) {
			if(tipoSubSistemasType.getCategoriaSubsistemaType().compareTo(categoriaSubsistemaType) == 0){
				tiposSubsistemas.add(tipoSubSistemasType);
			}
		}
		return tiposSubsistemas;
	}
	
	/**
	 * Leaves out SOLIDARIDAD and SUBSISTENCIA and returns the other eight in declaration order:
	 * PENSION, SALUD, ARP, CCF, SENA, ICBF, ESAP, MINEDU.
	 */
	public static Collection<TipoSubSistemasType> getTipoSubSistemasTypeBasicos() {
		Collection<TipoSubSistemasType> tiposSubsistemas = new ArrayList<TipoSubSistemasType>();
		
		for (TipoSubSistemasType tipoSubSistemasType : TipoSubSistemasType.values()) {
			if(tipoSubSistemasType.compareTo(SUBSISTEMA_SOLIDARIDAD) != 0 && 
					tipoSubSistemasType.compareTo(SUBSISTEMA_SUBSISTENCIA) != 0){
				tiposSubsistemas.add(tipoSubSistemasType);
			}
		}
		return tiposSubsistemas;
	}
	
	/**
	 * Returns a new list with all ten constants on every call, so callers may change it freely.
	 */
	public static Collection<TipoSubSistemasType> getTipoSubSistemasType() {
		Collection<TipoSubSistemasType> tiposSubsistemas = new ArrayList<TipoSubSistemasType>();
		
		for (TipoSubSistemasType tipoSubSistemasType : TipoSubSistemasType.values()) {
			tiposSubsistemas.add(tipoSubSistemasType);
		}
		return tiposSubsistemas;
	}
}
