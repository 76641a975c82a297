package com.welvenex.seg.biz.transfer;

import com.welvenex.common.biz.transfer.UsuarioAplicacionDTO;
import com.welvenex.seg.biz.model.RecursoVO;
import com.welvenex.seg.biz.model.UsuarioVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * Permite transferir los datos entre las capas correspondientes a usuarios
 * autenticados de diferentes tipos.
 */
public abstract class UsuarioAutenticadoDTOAbstract extends UsuarioAplicacionDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Encapsula los datos de un usuario.
     */
    private UsuarioVO usuarioVO = null;

    /**
     * Recursos sobre los cuales el usuario esta autorizado.
     */
    private Collection recursosAutorizacion;

    /**
     * Permisos asociados al usuario
     */
    private Collection permisosAsociados;

    /**
     * Root of the resource tree for this user. The getter and setter pass the same instance, so
     * changes are seen by every holder.
     */
    private RecursoDTO recursoDTO;

    /**
     * Indica si se debe obligar al usuario cambiar su clave.
     */
    private boolean obligarCambioContrasena = false;

    /**
     * Fecha del ultimo ingreso del usuario
     */
    private Calendar fechaUltimoIngreso = null;

    /**
     * Both collections start as empty lists, so their getters return non-null until a setter
     * stores null.
     */
    public UsuarioAutenticadoDTOAbstract() {
        recursosAutorizacion = new ArrayList();
        permisosAsociados = new ArrayList();
    }

    /**
     * Establece el valor del atributo usuarioVO.
     * 
     * @param usuarioVO
     *            UsuarioVO para asignar al atributo usuarioVO.
     */
    public void setUsuarioVO(
                             UsuarioVO usuarioVO) {
        this.usuarioVO = usuarioVO;
    }

    /**
     * Obtiene la propiedad usuarioVO.
     * 
     * @return el UsuarioVO usuarioVO.
     */
    public UsuarioVO getUsuarioVO() {
        return usuarioVO;
    }

    /**
     * Obtiene el valor del atributo recursoDTO.
     * 
     * @return RecursoDTO que representa el recurso al cual el usuario tiene
     *         acceso.
     */
    public RecursoDTO getRecursoDTO() {
        return this.recursoDTO;
    }

    /**
     * Establece el valor del atributo recursoDTO asociado al usuario.
     * 
     * @param recursoDTO
     *            RecursoDTO para asignar al atributo recursoDTO.
     */
    public void setRecursoDTO(
                              RecursoDTO recursoDTO) {
        this.recursoDTO = recursoDTO;
    }

    /**
     * Indica si se debe forzar al usuario a cambiar su contraseña.
     * 
     * @return Si es true, deber&iacute; cambiar su contrase&ntilde;a.
     */
    public boolean isObligarCambioContrasena() {
        // False unless set; nothing in this class derives it from the user data.
        return obligarCambioContrasena;
    }

    /**
     * Establece si se debe forzar al usuario a cambiar su contraseña.
     * 
     * @param obligarCambioContrasena
     *            el valor a establecer.
     */
    public void setObligarCambioContrasena(
                                           boolean obligarCambioContrasena) {
        this.obligarCambioContrasena = obligarCambioContrasena;
    }

    /**
     * Obtiene la fecha de &uacute;ltimo ingreso del usuario.
     * 
     * @return la fecha de &uacute;ltimo ingreso.
     */
    public Calendar getFechaUltimoIngreso() {
        // Null until set. The Calendar is kept by reference, so changing it after the call alters
        // this DTO.
        return fechaUltimoIngreso;
    }

    /**
     * Establece la fecha de &uacute;ltimo ingreso del usuario.
     * 
     * @param fechaUltimoIngreso
     *            fecha de &uacute;ltimo ingreso.
     */
    public void setFechaUltimoIngreso(
                                      Calendar fechaUltimoIngreso) {
        this.fechaUltimoIngreso = fechaUltimoIngreso;
    }

    /**
     * Obtiene los recursos sobre los cuales el usuario est&aacute; autorizado.
     * 
     * @return los recursos de autorizaci&oacute;n.
     */
    public Collection<RecursoVO> getRecursosAutorizacion() {
        // The raw field is returned as Collection<RecursoVO> without any check. An element of
        // another type fails only when a caller uses it as RecursoVO.
        return recursosAutorizacion;
    }

    /**
     * Estable los recursos sobre los cuales el usuario est&aacute; autorizado.
     * 
     * @param recursosAutorizacion
     *            recursos de autorizaci&oacute;n para setear.
     */
    public void setRecursosAutorizacion(Collection<RecursoVO> recursosAutorizacion) {
        this.recursosAutorizacion = recursosAutorizacion;
    }

    /**
     * Obtiene los permisos asociados al usuario
     * 
     * @return los permisos asociados
     */
    public Collection getPermisosAsociados() {
        // Returns the live collection; callers that add to it modify this DTO.
        return permisosAsociados;
    }

    /**
     * Establece los permisos asociados al usuario
     * 
     * @param permisosAsociados
     *            los permisos a asignar
     */
    public void setPermisosAsociados(Collection permisosAsociados) {
        this.permisosAsociados = permisosAsociados;
    }

}
