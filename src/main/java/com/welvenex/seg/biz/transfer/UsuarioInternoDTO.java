package com.welvenex.seg.biz.transfer;

import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.raltetix.common.jee.model.CommonDTO;

/**
 * Permite transferir datos entre arquitecturas para la clase
 * <code>UsuarioInternoVO</code>
 */
public class UsuarioInternoDTO extends CommonDTO {

    /**
     * Display text for the state, kept separately from the user value object; nothing here keeps
     * the two in step.
     */
    private String descripcionEstado;

    private UsuarioInternoVO usuarioInternoVO;

    /**
     * @return the descripcionEstado
     */
    public String getDescripcionEstado() {
        return descripcionEstado;
    }

    /**
     * @param descripcionEstado
     *            the descripcionEstado to set
     */
    public void setDescripcionEstado(String descripcionEstado) {
        this.descripcionEstado = descripcionEstado;
    }

    public UsuarioInternoVO getUsuarioInternoVO() {
        return usuarioInternoVO;
    }

    public void setUsuarioInternoVO(UsuarioInternoVO usuarioInternoVO) {
        this.usuarioInternoVO = usuarioInternoVO;
    }

}
