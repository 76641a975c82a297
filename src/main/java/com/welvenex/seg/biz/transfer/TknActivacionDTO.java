/*
 * Carries one TknActivacionVO between layers on top of UsuarioAplicacionDTO, storing and returning
 * the same reference without copying or checking it.
 */
package com.welvenex.seg.biz.transfer;

import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.welvenex.seg.biz.model.TknActivacionVO;

/**
 * Permite transferir datos entre arquitecturas para la clase
 * <code>TknActivacionVO</code>.
 */
public class TknActivacionDTO extends UsuarioAplicacionDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned only through setTknActivacionVO in this class.
     */
    private TknActivacionVO tknActivacionVO;

    public void setTknActivacionVO(TknActivacionVO tknActivacionVO) {
        this.tknActivacionVO = tknActivacionVO;
    }

    public TknActivacionVO getTknActivacionVO() {
        return tknActivacionVO;
    }

}
