package com.welvenex.seg.biz.transfer;

import com.welvenex.seg.biz.model.UsuarioInternoVO;
import com.welvenex.seg.biz.model.UsuarioVO;

/**
 * Permite transferir datos entre arquitecturas para los datos del usuario
 * autenticado interno.
 */
public class UsuarioAutenticadoInternoDTO extends UsuarioAutenticadoDTOAbstract {

    private static final long serialVersionUID = 1L;

    private UsuarioInternoVO usuarioInternoVO;
    /**
     * Nombre del logo del operador.
     */
    private String nombreLogoOperador = null;

    /**
     * @return the usuarioInternoVO
     */
    public UsuarioInternoVO getUsuarioInternoVO() {
        return usuarioInternoVO;
    }

    /**
     * @param usuarioInternoVO
     *            the usuarioInternoVO to set
     */
    public void setUsuarioInternoVO(UsuarioInternoVO usuarioInternoVO) {
        this.usuarioInternoVO = usuarioInternoVO;
    }

    /**
     * Construye un <code>UsuarioAutenticadoDTO</code> a partir de los datos
     * del usuario interno y sus recursos.
     * 
     * @return el usuario autenticado equivalente.
     */
    public UsuarioAutenticadoDTO convertirUsuarioAutenticadoDTO() {
        // usuarioInternoVO must be set, or the first getter call throws. A new UsuarioVO is built,
        // so the inherited usuarioVO is not used.
        UsuarioAutenticadoDTO autenticadoDTO = new UsuarioAutenticadoDTO();
        UsuarioVO usuarioVO = new UsuarioVO();
        usuarioVO.setCausaFinVigencia(usuarioInternoVO.getCausaFinVigencia());
        usuarioVO.setFechaFinVigencia(usuarioInternoVO.getFechaFinVigencia());
        usuarioVO.setVigente(usuarioInternoVO.getVigente());
        usuarioVO.setFechaInicioVigencia(usuarioInternoVO.getFechaInicioVigencia());
        usuarioVO.setCuenta(usuarioInternoVO.getCuenta());
        usuarioVO.setEstado(usuarioInternoVO.getEstado());
        usuarioVO.setNmrIdentificacion(usuarioInternoVO.getNmrIdentificacion());
        usuarioVO.setIdTpIdentificacion(usuarioInternoVO.getIdTpIdentificacion());
        usuarioVO.setEmail(usuarioInternoVO.getEmail());
        // The name comes from nombreCompleto as a whole, not from separate name parts.
        usuarioVO.setNombre(usuarioInternoVO.getNombreCompleto());
        // The numbered variants and idSoiTpIdentificacion receive the same values as their plain
        // counterparts.
        usuarioVO.setCausaFinVigencia1(usuarioInternoVO.getCausaFinVigencia());
        usuarioVO.setFechaFinVigencia1(usuarioInternoVO.getFechaFinVigencia());
        usuarioVO.setFechaInicioVigencia1(usuarioInternoVO.getFechaInicioVigencia());
        usuarioVO.setIdSoiTpIdentificacion(usuarioInternoVO.getIdTpIdentificacion());
        autenticadoDTO.setUsuarioVO(usuarioVO);
        // The resource tree and authorized resources are shared by reference, not copied.
        // permisosAsociados, obligarCambioContrasena, fechaUltimoIngreso and the logo name are not
        // carried over.
        autenticadoDTO.setRecursoDTO(this.getRecursoDTO());
        autenticadoDTO.setRecursosAutorizacion(this.getRecursosAutorizacion());
        return autenticadoDTO;
    }

    /**
     * @return the nombreLogoOperador
     */
    public String getNombreLogoOperador() {
        return nombreLogoOperador;
    }

    /**
     * @param nombreLogoOperador
     *            the nombreLogoOperador to set
     */
    public void setNombreLogoOperador(String nombreLogoOperador) {
        this.nombreLogoOperador = nombreLogoOperador;
    }

}
