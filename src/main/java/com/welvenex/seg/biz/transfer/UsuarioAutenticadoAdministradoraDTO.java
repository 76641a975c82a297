package com.welvenex.seg.biz.transfer;

import com.welvenex.seg.biz.model.AdmUsuarioVO;

/**
 * Permite transferir datos entre arquitecturas para los datos del usuario
 * autenticado (Administradora)
 */
public class UsuarioAutenticadoAdministradoraDTO extends UsuarioAutenticadoDTOAbstract {

    private static final long serialVersionUID = 1L;

    /**
     * Kept apart from the inherited usuarioVO; nothing here copies data between the two.
     */
    private AdmUsuarioVO admUsuarioVO;

    /**
     * Guarda el correo por usuario y administradora
     */
    private String correoAdministradoraUsuario;

    /**
     * Guarda el codigo por usuario y administradora
     */
    private String codigo;
    /**
     * Identificadores del subsistema de activos y de pensionados
     */
    private Integer idSoiSubsistemaActivos;
    /**
     * Both subsystem identifiers are Integer, so null means not set and is distinct from zero.
     */
    private Integer idSoiSubsistemaPensionados;

    /**
     * @return the admUsuarioVO
     */
    public AdmUsuarioVO getAdmUsuarioVO() {
        return admUsuarioVO;
    }

    /**
     * @param admUsuarioVO
     *            the admUsuarioVO to set
     */
    public void setAdmUsuarioVO(AdmUsuarioVO admUsuarioVO) {
        this.admUsuarioVO = admUsuarioVO;
    }

    public String getCorreoAdministradoraUsuario() {
        return correoAdministradoraUsuario;
    }

    public void setCorreoAdministradoraUsuario(String correoAdministradoraUsuario) {
        this.correoAdministradoraUsuario = correoAdministradoraUsuario;
    }

    /**
     * The code is per user and Administradora. It is null until set and independent of the
     * inherited user data.
     */
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Integer getIdSoiSubsistemaActivos() {
        return idSoiSubsistemaActivos;
    }

    public void setIdSoiSubsistemaActivos(Integer idSoiSubsistemaActivos) {
        this.idSoiSubsistemaActivos = idSoiSubsistemaActivos;
    }

    public Integer getIdSoiSubsistemaPensionados() {
        return idSoiSubsistemaPensionados;
    }

    public void setIdSoiSubsistemaPensionados(Integer idSoiSubsistemaPensionados) {
        this.idSoiSubsistemaPensionados = idSoiSubsistemaPensionados;
    }

}
