package com.welvenex.seg.biz.transfer;

import com.welvenex.seg.biz.model.EntFinUsuarioVO;

/**
 * Permite transferir datos entre arquitecturas para los datos del usuario
 * autenticado de la entidad Financiera.
 */
public class UsuarioAutenticadoEntidadFinDTO extends UsuarioAutenticadoDTOAbstract {

    private static final long serialVersionUID = 1L;

    /**
     * Kept apart from the inherited usuarioVO; nothing here copies data between the two.
     */
    private EntFinUsuarioVO entFinUsuarioVO;
    /**
     * Guarda el nombre del logo por usuario y entidad
     */
    private String nombreLogoBanco;
    /**
     * Guarda el correo por usuario y entidad
     */
    private String correoEntFinUsuario;

    /**
     * @return the entFinUsuarioVO
     */
    public EntFinUsuarioVO getEntFinUsuarioVO() {
        return entFinUsuarioVO;
    }

    /**
     * @param entFinUsuarioVO
     *            the entFinUsuarioVO to set
     */
    public void setEntFinUsuarioVO(EntFinUsuarioVO entFinUsuarioVO) {
        this.entFinUsuarioVO = entFinUsuarioVO;
    }

    /**
     * @return the nombreLogoBanco
     */
    public String getNombreLogoBanco() {
        // The logo name and the mail are held per user and entity, and stay null until set.
        return nombreLogoBanco;
    }

    /**
     * @param nombreLogoBanco
     *            the nombreLogoBanco to set
     */
    public void setNombreLogoBanco(String nombreLogoBanco) {
        this.nombreLogoBanco = nombreLogoBanco;
    }

    /**
     * @return the correoEntFinUsuario
     */
    public String getCorreoEntFinUsuario() {
        return correoEntFinUsuario;
    }

    /**
     * @param correoEntFinUsuario
     *            the correoEntFinUsuario to set
     */
    public void setCorreoEntFinUsuario(String correoEntFinUsuario) {
        this.correoEntFinUsuario = correoEntFinUsuario;
    }

}
