/*
 * Bundles three results for one caller: a collection of OpcionesNovedadesCotizanteDTO, a
 * collection of ObligatoriedadDTO and one DatosBasicosCotizanteVO. Each is set and read
 * independently through its own setter and getter; nothing here fills, checks or links them.
 */
package com.welvenex.pla.biz.transfer;

import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;

import java.io.Serializable;
import java.util.Collection;

public class ResultadoDatosBasicosCotizanteDTO implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * All three fields start null, so a getter returns null, not an empty collection, until its
     * setter runs.
     */
    private Collection<OpcionesNovedadesCotizanteDTO> opcionesNovedad = null;
    private Collection<ObligatoriedadDTO> opcionesObligatoriedad = null;
    private DatosBasicosCotizanteVO datosBasicosCotizanteVO = null;    

    /**
     * @return the opcionesNovedad
     */
    public Collection<OpcionesNovedadesCotizanteDTO> getOpcionesNovedad() 
    {
        return opcionesNovedad;
    }

    /**
     * @param opcionesNovedad the opcionesNovedad to set
     */
    public void setOpcionesNovedad(Collection<OpcionesNovedadesCotizanteDTO> opcionesNovedad) 
    {
        // Stores the caller's collection itself, not a copy, so later changes made through either
        // reference are visible to both.
        this.opcionesNovedad = opcionesNovedad;
    }

    /**
     * @return the opcionesObligatoriedad
     */
    public Collection<ObligatoriedadDTO> getOpcionesObligatoriedad() 
    {
        return opcionesObligatoriedad;
    }

    /**
     * @param opcionesObligatoriedad the opcionesObligatoriedad to set
     */
    public void setOpcionesObligatoriedad(Collection<ObligatoriedadDTO> opcionesObligatoriedad) 
    {
        this.opcionesObligatoriedad = opcionesObligatoriedad;
    }

    /**
     * @return the datosBasicosCotizanteVO
     */
    public DatosBasicosCotizanteVO getDatosBasicosCotizanteVO() 
    {
        return datosBasicosCotizanteVO;
    }

    /**
     * @param datosBasicosCotizanteVO the datosBasicosCotizanteVO to set
     */
    public void setDatosBasicosCotizanteVO(DatosBasicosCotizanteVO datosBasicosCotizanteVO) 
    {
        // Keeps the passed object as is; passing null clears it.
        this.datosBasicosCotizanteVO = datosBasicosCotizanteVO;
    }
    
}
