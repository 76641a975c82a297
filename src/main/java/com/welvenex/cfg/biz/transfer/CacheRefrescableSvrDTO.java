package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Calendar;

/**
 * CLASE PARA COMUNICAR COMPONENTES DE LA LOGICA DE NEGOCIO PARA CACHE
 * REFRESCABLE SERVIDOR.
 */
public class CacheRefrescableSvrDTO extends CommonDTO {

    /**
     * Representa el serial Version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Dato de auditoria del registro.
     */
    private String ipModificacion;

    /**
     * Dato de auditoria del registro.
     */
    private String usuarioModificacion;

    /**
     * Dato de auditoria del registro.
     */
    private Calendar fechaModificacion;

    /**
     * Dato de auditoria del registro.
     */
    private String ipCreacion;

    /**
     * Dato de auditoria del registro.
     */
    private String usuarioCreacion;

    /**
     * Dato de auditoria del registro.
     */
    private Calendar fechaCreacion;

    /**
     * Representa el ID.
     */
    private Integer idSoiCacheRefrescable;

    /**
     * Representa la claseJndiFactory.
     */
    private String claseJndiFactory;

    /**
     * Representa la Clave.
     */
    private String clave;

    /**
     * Representa el Usuario.
     */
    private String usuario;

    /**
     * Representa la URL.
     */
    private String url;

    /**
     * Representa el IdSoiCacheServidor.
     */
    private Integer idSoiCacheServidor;

    /**
     * Representa el IdSoiCacheRefSvr.
     */
    private Integer idSoiCacheRefSvr;

    /**
     * Representa el activoCacheSvr.
     */
    private Integer activoCacheSvr;

    /**
     * Representa el activo.
     */
    private Integer activo;

    /**
     * Representa el getIpModificacion.
     * 
     * @return El getIpModificacion encontrado.
     */
    @Override
    public String getIpModificacion() {
        // Reads this class's own field, not any state held by CommonDTO. Values set through the
        // superclass's fields would not be seen here.
        return ipModificacion;
    }

    /**
     * Representa el setIpModificacion.
     * 
     * @param ipModificacion
     *            El setIpModificacion encontrado.
     */
    @Override
    public void setIpModificacion(String ipModificacion) {
        // Writes only the local field. Both the getter and the setter are overridden, so the two
        // stay consistent with each other.
        this.ipModificacion = ipModificacion;
    }

    /**
     * Representa el getUsuarioModificacion.
     * 
     * @return El getUsuarioModificacion encontrado.
     */
    @Override
    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }

    /**
     * Representa el setUsuarioModificacion.
     * 
     * @param usuarioModificacion
     *            El setUsuarioModificacion encontrado.
     */
    @Override
    public void setUsuarioModificacion(String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }

    /**
     * Representa el getFechaModificacion.
     * 
     * @return El getFechaModificacion encontrado.
     */
    @Override
    public Calendar getFechaModificacion() {
        // Returns the stored Calendar itself. Changes made by the caller show up in this object.
        return fechaModificacion;
    }

    /**
     * Representa el setFechaModificacion.
     * 
     * @param fechaModificacion
     *            El setFechaModificacion encontrado.
     */
    @Override
    public void setFechaModificacion(Calendar fechaModificacion) {
        // Keeps the caller's Calendar reference as it is, without copying it.
        this.fechaModificacion = fechaModificacion;
    }

    /**
     * Representa el getIpCreacion.
     * 
     * @return El getIpCreacion encontrado.
     */
    @Override
    public String getIpCreacion() {
        return ipCreacion;
    }

    /**
     * Representa el setIpCreacion.
     * 
     * @param ipCreacion
     *            El setIpCreacion encontrado.
     */
    @Override
    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    /**
     * Representa el getUsuarioCreacion.
     * 
     * @return El getUsuarioCreacion encontrado.
     */
    @Override
    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }

    /**
     * Representa el setUsuarioCreacion.
     * 
     * @param usuarioCreacion
     *            El setUsuarioCreacion encontrado.
     */
    @Override
    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    /**
     * Representa el getFechaCreacion.
     * 
     * @return El getFechaCreacion encontrado.
     */
    @Override
    public Calendar getFechaCreacion() {
        // Returns the stored Calendar itself, as with fechaModificacion.
        return fechaCreacion;
    }

    /**
     * Representa el setFechaCreacion.
     * 
     * @param fechaCreacion
     *            El setFechaCreacion encontrado.
     */
    @Override
    public void setFechaCreacion(Calendar fechaCreacion) {
        // Stores the reference directly. Later changes to the argument are visible through the
        // getter.
        this.fechaCreacion = fechaCreacion;
    }

    /**
     * Representa el getIdSoiCacheRefrescable.
     * 
     * @return El getIdSoiCacheRefrescable encontrado.
     */
    public Integer getIdSoiCacheRefrescable() {
        return idSoiCacheRefrescable;
    }

    /**
     * Representa el setIdSoiCacheRefrescable.
     * 
     * @param idSoiCacheRefrescable
     *            El setIdSoiCacheRefrescable encontrado.
     */
    public void setIdSoiCacheRefrescable(Integer idSoiCacheRefrescable) {
        this.idSoiCacheRefrescable = idSoiCacheRefrescable;
    }

    /**
     * Representa el getClaseJndiFactory.
     * 
     * @return El getClaseJndiFactory encontrado.
     */
    public String getClaseJndiFactory() {
        // Holds a class name as a String. Nothing here checks that the class exists or can be
        // loaded.
        return claseJndiFactory;
    }

    /**
     * Representa el setClaseJndiFactory.
     * 
     * @param claseJndiFactory
     *            El setClaseJndiFactory encontrado.
     */
    public void setClaseJndiFactory(String claseJndiFactory) {
        this.claseJndiFactory = claseJndiFactory;
    }

    /**
     * Representa el getClave.
     * 
     * @return El getClave encontrado.
     */
    public String getClave() {
        // Stored and returned unchanged, as plain text, like every other field of this object.
        return clave;
    }

    /**
     * Representa el setClave.
     * 
     * @param clave
     *            El setClave encontrado.
     */
    public void setClave(String clave) {
        this.clave = clave;
    }

    /**
     * Representa el getUsuario.
     * 
     * @return El getUsuario encontrado.
     */
    public String getUsuario() {
        // Returned as set. Paired with clave and url to describe how to reach the server.
        return usuario;
    }

    /**
     * Representa el setUsuario.
     * 
     * @param usuario
     *            El setUsuario encontrado.
     */
    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    /**
     * Representa el getUrl.
     * 
     * @return El getUrl encontrado.
     */
    public String getUrl() {
        // Kept as a String with no format check, so an empty or badly formed value passes through
        // unchanged.
        return url;
    }

    /**
     * Representa el setUrl.
     * 
     * @param url
     *            El setUrl encontrado.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Representa el getIdSoiCacheServidor.
     * 
     * @return El getIdSoiCacheServidor encontrado.
     */
    public Integer getIdSoiCacheServidor() {
        // This id and idSoiCacheRefrescable below are separate ids. idSoiCacheRefSvr identifies
        // the link between them.
        return idSoiCacheServidor;
    }

    /**
     * Representa el setIdSoiCacheServidor.
     * 
     * @param idSoiCacheServidor
     *            El setIdSoiCacheServidor encontrado.
     */
    public void setIdSoiCacheServidor(Integer idSoiCacheServidor) {
        this.idSoiCacheServidor = idSoiCacheServidor;
    }

    /**
     * Representa el getIdSoiCacheRefSvr.
     * 
     * @return El getIdSoiCacheRefSvr encontrado.
     */
    public Integer getIdSoiCacheRefSvr() {
        // Has its own id, apart from the two ids it connects.
        return idSoiCacheRefSvr;
    }

    /**
     * Representa el setIdSoiCacheRefSvr.
     * 
     * @param idSoiCacheRefSvr
     *            El setIdSoiCacheRefSvr encontrado.
     */
    public void setIdSoiCacheRefSvr(Integer idSoiCacheRefSvr) {
        this.idSoiCacheRefSvr = idSoiCacheRefSvr;
    }

    /**
     * Representa el getActivoCacheSvr.
     * 
     * @return El getActivoCacheSvr encontrado.
     */
    public Integer getActivoCacheSvr() {
        // A flag on the link, kept apart from activo, so the server record and the link can each
        // be switched off on their own. Being Integer, it may be null.
        return activoCacheSvr;
    }

    /**
     * Representa el setActivoCacheSvr.
     * 
     * @param activoCacheSvr
     *            El setActivoCacheSvr encontrado.
     */
    public void setActivoCacheSvr(Integer activoCacheSvr) {
        this.activoCacheSvr = activoCacheSvr;
    }

    /**
     * Representa el getActivo.
     * 
     * @return El getActivo encontrado.
     */
    public Integer getActivo() {
        // May be null. Unboxing to int without a check throws NullPointerException.
        return activo;
    }

    /**
     * Representa el setActivo.
     * 
     * @param activo
     *            El setActivo encontrado.
     */
    public void setActivo(Integer activo) {
        this.activo = activo;
    }

    /**
     * Representa el getSerialVersionUID.
     * 
     * @return El getSerialVersionUID encontrado.
     */
    public static long getSerialVersionUID() {
        // Exposes the constant 1 through a static getter, and it has no effect on serialization.
        return serialVersionUID;
    }
}
