package com.welvenex.seg.biz.transfer;

/**
 * Permite transferir los datos entre las capas correspondiente al usuarios de
 * los Soportes de aportantes.
 */
public class UsuarioAutenticadoSoporteAptDTO extends UsuarioAutenticadoDTOAbstract {

    private static final long serialVersionUID = 1L;

    private String correoSoporteAportante;

    private String nombreEntidadSoporte;

    /**
     * The entity id is Integer while the support user id is Long; null means not set.
     */
    private Integer idSoiEntidadSoporte;

    private Long idSoiSoporteUsuario;

    /**
     * Primitive flag, so it is false unless set.
     */
    private boolean coordinador;
    
    /**
     * @return the coordinador
     */
    public boolean isCoordinador() {
        return coordinador;
    }

    /**
     * @param coordinador
     *            the coordinador to set
     */
    public void setCoordinador(boolean coordinador) {
        this.coordinador = coordinador;
    }

    /**
     * @return the idSoiSoporteUsuario
     */
    public Long getIdSoiSoporteUsuario() {
        return idSoiSoporteUsuario;
    }

    /**
     * @param idSoiSoporteUsuario
     *            the idSoiSoporteUsuario to set
     */
    public void setIdSoiSoporteUsuario(Long idSoiSoporteUsuario) {
        this.idSoiSoporteUsuario = idSoiSoporteUsuario;
    }

    /**
     * @return the idSoiEntidadSoporte
     */
    public Integer getIdSoiEntidadSoporte() {
        return idSoiEntidadSoporte;
    }

    /**
     * @param idSoiEntidadSoporte
     *            the idSoiEntidadSoporte to set
     */
    public void setIdSoiEntidadSoporte(Integer idSoiEntidadSoporte) {
        this.idSoiEntidadSoporte = idSoiEntidadSoporte;
    }

    /**
     * @return the nombreEntidadSoporte
     */
    public String getNombreEntidadSoporte() {
        return nombreEntidadSoporte;
    }

    /**
     * @param nombreEntidadSoporte
     *            the nombreEntidadSoporte to set
     */
    public void setNombreEntidadSoporte(String nombreEntidadSoporte) {
        this.nombreEntidadSoporte = nombreEntidadSoporte;
    }

    /**
     * Unlike the internal user conversion, this passes the inherited usuarioVO through as the same
     * instance, which may be null. Only the user, resource tree and authorized resources are
     * carried; mail, entity data, coordinador, permissions and the password-change flag are
     * dropped.
     */
    public UsuarioAutenticadoDTO convertirUsuarioAutenticadoDTO() {
        UsuarioAutenticadoDTO autenticadoDTO = new UsuarioAutenticadoDTO();
        autenticadoDTO.setUsuarioVO(this.getUsuarioVO());
        autenticadoDTO.setRecursoDTO(this.getRecursoDTO());
        autenticadoDTO.setRecursosAutorizacion(this.getRecursosAutorizacion());
        return autenticadoDTO;
    }

    public String getCorreoSoporteAportante() {
        return correoSoporteAportante;
    }

    public void setCorreoSoporteAportante(String correoSoporteAportante) {
        this.correoSoporteAportante = correoSoporteAportante;
    }

}
