package com.welvenex.seg.biz.transfer;

import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.welvenex.seg.biz.model.AportanteUsuarioVO;
import com.welvenex.seg.biz.model.PermisoUsuarioVO;
import com.welvenex.seg.biz.model.UsuarioVO;

/**
 * Permite transferir datos entre arquitecturas para la clase
 * <code>UsuarioVO</code>
 */
public class UsuarioDTO extends UsuarioAplicacionDTO {

    private static final long serialVersionUID = 1L;
    private UsuarioVO usuarioVO;
    /**
     * Nothing here compares confirmarContrasena with nuevaContrasena. Both are plain strings kept
     * as given and null until set.
     */
    private String confirmarContrasena;
    private String nuevaContrasena;
    private AportanteUsuarioVO aportanteUsuarioVO = null;
    /**
     * The field keeps the is prefix. With isPagoUnificadoEnabled and setPagoUnificadoEnabled, the
     * bean property is named pagoUnificadoEnabled.
     */
    private boolean isPagoUnificadoEnabled;
    /**
     * Held as a text code, separate from any identification data in usuarioVO; nothing here keeps
     * them consistent.
     */
    private String codigoTipoIdentificacion;
    /**
     * Both related value objects start null and change only through their setters.
     */
    private PermisoUsuarioVO permisoUsuarioVO = null;

    public AportanteUsuarioVO getAportanteUsuarioVO() {
        return aportanteUsuarioVO;
    }

    public void setAportanteUsuarioVO(AportanteUsuarioVO aportanteUsuarioVO) {
        this.aportanteUsuarioVO = aportanteUsuarioVO;
    }

    /**
     * Instancia un nuevo <code>UsuarioDTO</code>.
     * 
     * @param usuarioVO
     *            Usuario valueObject que se asigna a la clase.
     */
    public UsuarioDTO(UsuarioVO usuarioVO) {
        // Declaring this constructor removes the implicit no-argument one, so every instance needs
        // a UsuarioVO argument, which may be null.
        this.usuarioVO = usuarioVO;
    }

    /**
     * Obtiene la propiedad <code>UsuarioVO</code>.
     * 
     * @return el usuario valueObject.
     */
    public UsuarioVO getUsuarioVO() {
        return usuarioVO;
    }

    /**
     * Establece el valor del atributo usuarioVO.
     * 
     * @param usuarioVO
     *            Valor para asignar al atributo usuarioVO.
     */
    public void setUsuarioVO(UsuarioVO usuarioVO) {
        this.usuarioVO = usuarioVO;
    }

    /**
     * Obtiene la propiedad confirmarContrasena.
     * 
     * @return la cadena confirmarContrasena.
     */
    public String getConfirmarContrasena() {
        return confirmarContrasena;
    }

    /**
     * Establece el valor del atributo confirmarContrasena.
     * 
     * @param confirmarContrasena
     *            Valor para asignar al atributo confirmarContrasena.
     */
    public void setConfirmarContrasena(String confirmarContrasena) {
        this.confirmarContrasena = confirmarContrasena;
    }

    /**
     * Obtiene la nueva contrase&ntilde;a.
     * 
     * @return la cadena nuevaContrasena.
     */
    public String getNuevaContrasena() {
        return nuevaContrasena;
    }

    /**
     * Establece el valor del atributo nuevaContrasena.
     * 
     * @param nuevaContrasena
     *            Valor para asignar al atributo nuevaContrasena.
     */
    public void setNuevaContrasena(String nuevaContrasena) {
        this.nuevaContrasena = nuevaContrasena;
    }

    /**
     * @return the isPagoUnificadoEnabled
     */
    public boolean isPagoUnificadoEnabled() {
        return isPagoUnificadoEnabled;
    }

    /**
     * @param isPagoUnificadoEnabled
     *            the isPagoUnificadoEnabled to set
     */
    public void setPagoUnificadoEnabled(boolean isPagoUnificadoEnabled) {
        this.isPagoUnificadoEnabled = isPagoUnificadoEnabled;
    }

    /**
     * Obtiene la clave del Tipo de Identificacion del usuario.
     * 
     * @return La clave del tipo de identificacion del usuario.
     */
    public String getCodigoTipoIdentificacion() {
        return codigoTipoIdentificacion;
    }

    /**
     * Establece la clave del tipo de identificacion para el usuario.
     * 
     * @param codigoTipoIdentificacion
     *            La clave del tipo de identificacion para el usuario
     */
    public void setCodigoTipoIdentificacion(String codigoTipoIdentificacion) {
        this.codigoTipoIdentificacion = codigoTipoIdentificacion;
    }

    public PermisoUsuarioVO getPermisoUsuarioVO() {
        return permisoUsuarioVO;
    }

    public void setPermisoUsuarioVO(PermisoUsuarioVO permisoUsuarioVO) {
        this.permisoUsuarioVO = permisoUsuarioVO;
    }

}
