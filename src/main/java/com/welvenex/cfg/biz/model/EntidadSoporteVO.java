package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class EntidadSoporteVO implements Serializable {

    /**
     * Fixed at 1, so instances serialized before a change to the fields will still be read
     * afterwards unless this value is changed too.
     */
    private static final long serialVersionUID = 1L;
    @Validador(nombre = "nombreMostrarEntidad", longitud = 250, requerido = false)
    private String nombreMostrarEntidad;
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;
    /**
     * The Calendar fields use longitud 7 rather than a text length, so the Validador limit is not
     * a string length for these fields.
     */
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;
    @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
    private String usuarioModificacion;
    @Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
    private String ipCreacion;
    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
    private Calendar fechaCreacion;
    @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
    private String usuarioCreacion;
    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;
    @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
    private Calendar fechaFinVigencia;
    /**
     * Only the start-of-validity date is marked required. The end date and the audit dates may
     * stay unset.
     */
    @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
    private Calendar fechaInicioVigencia;
    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;
    @Validador(nombre = "telefono", longitud = 50, requerido = false)
    private String telefono;
    @Validador(nombre = "correo", longitud = 250, requerido = false)
    private String correo;
    @Validador(nombre = "nombre", longitud = 250, requerido = true)
    private String nombre;
    @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
    private String numeroIdentificacion;
    @Validador(nombre = "idSoiTpIdentificacion", longitud = 3, requerido = true)
    private Integer idSoiTpIdentificacion;
    private Integer idSoiEntidadSoporte;
    private String ipModificacion1;
    private Calendar fechaModificacion1;
    private String usuarioModificacion1;
    private String ipCreacion1;
    private Calendar fechaCreacion1;
    private String usuarioCreacion1;
    private Integer aplicaCotizante;
    private Integer aplicaRl;
    private String causaFinVigencia1;
    private Calendar fechaFinVigencia1;
    private Calendar fechaInicioVigencia1;
    private Integer aplicaUsuarioBco;
    private Integer aplicaUsuarioApte;
    private Integer aplicaIndependiente;
    private Integer aplicaEmpresa;
    private Integer vigente1;
    private String nombreMostrar;
    private String nombre1;
    private String codigo;
    private Integer idSoiTpIdentificacion1;

    /**
     * Retorna el valor para la propiedad ipModificacion
     */
    public String getIpModificacion() {
        return ipModificacion;
    }

    /**
     * Retorna el valor para la propiedad fechaModificacion
     */
    public Calendar getFechaModificacion() {
        return fechaModificacion;
    }

    /**
     * Retorna el valor para la propiedad usuarioModificacion
     */
    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }

    /**
     * Retorna el valor para la propiedad ipCreacion
     */
    public String getIpCreacion() {
        return ipCreacion;
    }

    /**
     * Retorna el valor para la propiedad fechaCreacion
     */
    public Calendar getFechaCreacion() {
        return fechaCreacion;
    }

    /**
     * Retorna el valor para la propiedad usuarioCreacion
     */
    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }

    /**
     * Retorna el valor para la propiedad causaFinVigencia
     */
    public String getCausaFinVigencia() {
        return causaFinVigencia;
    }

    /**
     * Retorna el valor para la propiedad fechaFinVigencia
     */
    public Calendar getFechaFinVigencia() {
        return fechaFinVigencia;
    }

    /**
     * Retorna el valor para la propiedad fechaInicioVigencia
     */
    public Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
    }

    /**
     * Retorna el valor para la propiedad vigente
     */
    public Integer getVigente() {
        return vigente;
    }

    /**
     * Retorna el valor para la propiedad telefono
     */
    public String getTelefono() {
        return telefono;
    }

    /**
     * Retorna el valor para la propiedad correo
     */
    public String getCorreo() {
        return correo;
    }

    /**
     * Retorna el valor para la propiedad nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * Retorna el valor para la propiedad numeroIdentificacion
     */
    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }

    /**
     * Retorna el valor para la propiedad idSoiTpIdentificacion
     */
    public Integer getIdSoiTpIdentificacion() {
        return idSoiTpIdentificacion;
    }

    /**
     * Retorna el valor para la propiedad idSoiEntidadSoporte
     */
    public Integer getIdSoiEntidadSoporte() {
        return idSoiEntidadSoporte;
    }

    /**
     * Retorna el valor para la propiedad ipModificacion1
     */
    public String getIpModificacion1() {
        return ipModificacion1;
    }

    /**
     * Retorna el valor para la propiedad fechaModificacion1
     */
    public Calendar getFechaModificacion1() {
        return fechaModificacion1;
    }

    /**
     * Retorna el valor para la propiedad usuarioModificacion1
     */
    public String getUsuarioModificacion1() {
        return usuarioModificacion1;
    }

    /**
     * Retorna el valor para la propiedad ipCreacion1
     */
    public String getIpCreacion1() {
        return ipCreacion1;
    }

    /**
     * Retorna el valor para la propiedad fechaCreacion1
     */
    public Calendar getFechaCreacion1() {
        return fechaCreacion1;
    }

    /**
     * Retorna el valor para la propiedad usuarioCreacion1
     */
    public String getUsuarioCreacion1() {
        return usuarioCreacion1;
    }

    /**
     * Retorna el valor para la propiedad aplicaCotizante
     */
    public Integer getAplicaCotizante() {
        return aplicaCotizante;
    }

    /**
     * Retorna el valor para la propiedad aplicaRl
     */
    public Integer getAplicaRl() {
        return aplicaRl;
    }

    /**
     * Retorna el valor para la propiedad causaFinVigencia1
     */
    public String getCausaFinVigencia1() {
        return causaFinVigencia1;
    }

    /**
     * Retorna el valor para la propiedad fechaFinVigencia1
     */
    public Calendar getFechaFinVigencia1() {
        return fechaFinVigencia1;
    }

    /**
     * Retorna el valor para la propiedad fechaInicioVigencia1
     */
    public Calendar getFechaInicioVigencia1() {
        return fechaInicioVigencia1;
    }

    /**
     * Retorna el valor para la propiedad aplicaUsuarioBco
     */
    public Integer getAplicaUsuarioBco() {
        return aplicaUsuarioBco;
    }

    /**
     * Retorna el valor para la propiedad aplicaUsuarioApte
     */
    public Integer getAplicaUsuarioApte() {
        return aplicaUsuarioApte;
    }

    /**
     * Retorna el valor para la propiedad aplicaIndependiente
     */
    public Integer getAplicaIndependiente() {
        return aplicaIndependiente;
    }

    /**
     * Retorna el valor para la propiedad aplicaEmpresa
     */
    public Integer getAplicaEmpresa() {
        return aplicaEmpresa;
    }

    /**
     * Retorna el valor para la propiedad vigente1
     */
    public Integer getVigente1() {
        return vigente1;
    }

    /**
     * Retorna el valor para la propiedad nombreMostrar
     */
    public String getNombreMostrar() {
        return nombreMostrar;
    }

    /**
     * Retorna el valor para la propiedad nombre1
     */
    public String getNombre1() {
        return nombre1;
    }

    /**
     * Retorna el valor para la propiedad codigo
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Retorna el valor para la propiedad idSoiTpIdentificacion1
     */
    public Integer getIdSoiTpIdentificacion1() {
        return idSoiTpIdentificacion1;
    }

    /**
     * Establece el valor para la propiedad ipModificacion
     */
    public void setIpModificacion(String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }

    /**
     * Establece el valor para la propiedad fechaModificacion
     */
    public void setFechaModificacion(Calendar fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }

    /**
     * Establece el valor para la propiedad usuarioModificacion
     */
    public void setUsuarioModificacion(String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }

    /**
     * Establece el valor para la propiedad ipCreacion
     */
    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    /**
     * Establece el valor para la propiedad fechaCreacion
     */
    public void setFechaCreacion(Calendar fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    /**
     * Establece el valor para la propiedad usuarioCreacion
     */
    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    /**
     * Establece el valor para la propiedad causaFinVigencia
     */
    public void setCausaFinVigencia(String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }

    /**
     * Establece el valor para la propiedad fechaFinVigencia
     */
    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }

    /**
     * Establece el valor para la propiedad fechaInicioVigencia
     */
    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    /**
     * Establece el valor para la propiedad vigente
     */
    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }

    /**
     * Establece el valor para la propiedad telefono
     */
    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    /**
     * Establece el valor para la propiedad correo
     */
    public void setCorreo(String correo) {
        this.correo = correo;
    }

    /**
     * Establece el valor para la propiedad nombre
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Establece el valor para la propiedad numeroIdentificacion
     */
    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }

    /**
     * Establece el valor para la propiedad idSoiTpIdentificacion
     */
    public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
        this.idSoiTpIdentificacion = idSoiTpIdentificacion;
    }

    /**
     * Establece el valor para la propiedad idSoiEntidadSoporte
     */
    public void setIdSoiEntidadSoporte(Integer idSoiEntidadSoporte) {
        this.idSoiEntidadSoporte = idSoiEntidadSoporte;
    }

    /**
     * Establece el valor para la propiedad ipModificacion1
     */
    public void setIpModificacion1(String ipModificacion1) {
        this.ipModificacion1 = ipModificacion1;
    }

    /**
     * Establece el valor para la propiedad fechaModificacion1
     */
    public void setFechaModificacion1(Calendar fechaModificacion1) {
        this.fechaModificacion1 = fechaModificacion1;
    }

    /**
     * Establece el valor para la propiedad usuarioModificacion1
     */
    public void setUsuarioModificacion1(String usuarioModificacion1) {
        this.usuarioModificacion1 = usuarioModificacion1;
    }

    /**
     * Establece el valor para la propiedad ipCreacion1
     */
    public void setIpCreacion1(String ipCreacion1) {
        this.ipCreacion1 = ipCreacion1;
    }

    /**
     * Establece el valor para la propiedad fechaCreacion1
     */
    public void setFechaCreacion1(Calendar fechaCreacion1) {
        this.fechaCreacion1 = fechaCreacion1;
    }

    /**
     * Establece el valor para la propiedad usuarioCreacion1
     */
    public void setUsuarioCreacion1(String usuarioCreacion1) {
        this.usuarioCreacion1 = usuarioCreacion1;
    }

    /**
     * Establece el valor para la propiedad aplicaCotizante
     */
    public void setAplicaCotizante(Integer aplicaCotizante) {
        this.aplicaCotizante = aplicaCotizante;
    }

    /**
     * Establece el valor para la propiedad aplicaRl
     */
    public void setAplicaRl(Integer aplicaRl) {
        this.aplicaRl = aplicaRl;
    }

    /**
     * Establece el valor para la propiedad causaFinVigencia1
     */
    public void setCausaFinVigencia1(String causaFinVigencia1) {
        this.causaFinVigencia1 = causaFinVigencia1;
    }

    /**
     * Establece el valor para la propiedad fechaFinVigencia1
     */
    public void setFechaFinVigencia1(Calendar fechaFinVigencia1) {
        this.fechaFinVigencia1 = fechaFinVigencia1;
    }

    /**
     * Establece el valor para la propiedad fechaInicioVigencia1
     */
    public void setFechaInicioVigencia1(Calendar fechaInicioVigencia1) {
        this.fechaInicioVigencia1 = fechaInicioVigencia1;
    }

    /**
     * Establece el valor para la propiedad aplicaUsuarioBco
     */
    public void setAplicaUsuarioBco(Integer aplicaUsuarioBco) {
        this.aplicaUsuarioBco = aplicaUsuarioBco;
    }

    /**
     * Establece el valor para la propiedad aplicaUsuarioApte
     */
    public void setAplicaUsuarioApte(Integer aplicaUsuarioApte) {
        this.aplicaUsuarioApte = aplicaUsuarioApte;
    }

    /**
     * Establece el valor para la propiedad aplicaIndependiente
     */
    public void setAplicaIndependiente(Integer aplicaIndependiente) {
        this.aplicaIndependiente = aplicaIndependiente;
    }

    /**
     * Establece el valor para la propiedad aplicaEmpresa
     */
    public void setAplicaEmpresa(Integer aplicaEmpresa) {
        this.aplicaEmpresa = aplicaEmpresa;
    }

    /**
     * Establece el valor para la propiedad vigente1
     */
    public void setVigente1(Integer vigente1) {
        this.vigente1 = vigente1;
    }

    /**
     * Establece el valor para la propiedad nombreMostrar
     */
    public void setNombreMostrar(String nombreMostrar) {
        this.nombreMostrar = nombreMostrar;
    }

    /**
     * Establece el valor para la propiedad nombre1
     */
    public void setNombre1(String nombre1) {
        this.nombre1 = nombre1;
    }

    /**
     * Establece el valor para la propiedad codigo
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Establece el valor para la propiedad idSoiTpIdentificacion1
     */
    public void setIdSoiTpIdentificacion1(Integer idSoiTpIdentificacion1) {
        this.idSoiTpIdentificacion1 = idSoiTpIdentificacion1;
    }

    /**
     * Retorna el valor para la propiedad nombreMostrarEntidad
     */
    public String getNombreMostrarEntidad() {
        return nombreMostrarEntidad;
    }

    /**
     * Establece el valor para la propiedad nombreMostrarEntidad
     */
    public void setNombreMostrarEntidad(String nombreMostrarEntidad) {
        this.nombreMostrarEntidad = nombreMostrarEntidad;
    }

    /**
     * Prints the fields in declaration order as bracketed name=value pairs. Each Calendar appears
     * through its own toString(), which is long.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ipModificacion=" + ipModificacion + "]");
        sb.append("[fechaModificacion=" + fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
        sb.append("[ipCreacion=" + ipCreacion + "]");
        sb.append("[fechaCreacion=" + fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
        sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
        sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
        sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
        sb.append("[vigente=" + vigente + "]");
        sb.append("[telefono=" + telefono + "]");
        sb.append("[correo=" + correo + "]");
        sb.append("[nombre=" + nombre + "]");
        sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
        sb.append("[idSoiTpIdentificacion=" + idSoiTpIdentificacion + "]");
        sb.append("[idSoiEntidadSoporte=" + idSoiEntidadSoporte + "]");
        sb.append("[ipModificacion1=" + ipModificacion1 + "]");
        sb.append("[fechaModificacion1=" + fechaModificacion1 + "]");
        sb.append("[usuarioModificacion1=" + usuarioModificacion1 + "]");
        sb.append("[ipCreacion1=" + ipCreacion1 + "]");
        sb.append("[fechaCreacion1=" + fechaCreacion1 + "]");
        sb.append("[usuarioCreacion1=" + usuarioCreacion1 + "]");
        sb.append("[aplicaCotizante=" + aplicaCotizante + "]");
        sb.append("[aplicaRl=" + aplicaRl + "]");
        sb.append("[causaFinVigencia1=" + causaFinVigencia1 + "]");
        sb.append("[fechaFinVigencia1=" + fechaFinVigencia1 + "]");
        sb.append("[fechaInicioVigencia1=" + fechaInicioVigencia1 + "]");
        sb.append("[aplicaUsuarioBco=" + aplicaUsuarioBco + "]");
        sb.append("[aplicaUsuarioApte=" + aplicaUsuarioApte + "]");
        sb.append("[aplicaIndependiente=" + aplicaIndependiente + "]");
        sb.append("[aplicaEmpresa=" + aplicaEmpresa + "]");
        sb.append("[vigente1=" + vigente1 + "]");
        sb.append("[nombreMostrar=" + nombreMostrar + "]");
        sb.append("[nombre1=" + nombre1 + "]");
        sb.append("[codigo=" + codigo + "]");
        sb.append("[idSoiTpIdentificacion1=" + idSoiTpIdentificacion1 + "]");
        return sb.toString();
    }

    /**
     * Builds the copy field by field, without calling super.clone().
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        EntidadSoporteVO object = new EntidadSoporteVO();
        object.nombreMostrarEntidad = this.nombreMostrarEntidad;
        object.ipModificacion = this.ipModificacion;
        // Calendar is mutable, so each non-null date gets its own clone. After that, changing a
        // date on the copy leaves the original unchanged. A null date stays null instead of being
        // dereferenced.
        if (this.fechaModificacion != null) {
            object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
        } else {
            object.fechaModificacion = null;
        }
        object.usuarioModificacion = this.usuarioModificacion;
        object.ipCreacion = this.ipCreacion;
        if (this.fechaCreacion != null) {
            object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
        } else {
            object.fechaCreacion = null;
        }
        object.usuarioCreacion = this.usuarioCreacion;
        object.causaFinVigencia = this.causaFinVigencia;
        if (this.fechaFinVigencia != null) {
            object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
        } else {
            object.fechaFinVigencia = null;
        }
        if (this.fechaInicioVigencia != null) {
            object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia.clone();
        } else {
            object.fechaInicioVigencia = null;
        }
        // Integer and String values are immutable, so copying the reference is enough for them.
        object.vigente = this.vigente;
        object.telefono = this.telefono;
        object.correo = this.correo;
        object.nombre = this.nombre;
        object.numeroIdentificacion = this.numeroIdentificacion;
        object.idSoiTpIdentificacion = this.idSoiTpIdentificacion;
        object.idSoiEntidadSoporte = this.idSoiEntidadSoporte;
        object.ipModificacion1 = this.ipModificacion1;
        object.fechaModificacion1 = this.fechaModificacion1;
        object.usuarioModificacion1 = this.usuarioModificacion1;
        object.ipCreacion1 = this.ipCreacion1;
        object.fechaCreacion1 = this.fechaCreacion1;
        object.usuarioCreacion1 = this.usuarioCreacion1;
        object.aplicaCotizante = this.aplicaCotizante;
        object.aplicaRl = this.aplicaRl;
        object.causaFinVigencia1 = this.causaFinVigencia1;
        object.fechaFinVigencia1 = this.fechaFinVigencia1;
        object.fechaInicioVigencia1 = this.fechaInicioVigencia1;
        object.aplicaUsuarioBco = this.aplicaUsuarioBco;
        object.aplicaUsuarioApte = this.aplicaUsuarioApte;
        object.aplicaIndependiente = this.aplicaIndependiente;
        object.aplicaEmpresa = this.aplicaEmpresa;
        object.vigente1 = this.vigente1;
        object.nombreMostrar = this.nombreMostrar;
        object.nombre1 = this.nombre1;
        object.codigo = this.codigo;
        object.idSoiTpIdentificacion1 = this.idSoiTpIdentificacion1;
        return object;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EntidadSoporteVO)) {
            return false;
        }
        EntidadSoporteVO object = (EntidadSoporteVO) obj;
        if (Objects.equals(object.nombreMostrarEntidad, this.nombreMostrarEntidad) && Objects.equals(object.ipModificacion, this.ipModificacion) && Objects.equals(object.fechaModificacion, this.fechaModificacion) && Objects.equals(object.usuarioModificacion, this.usuarioModificacion) && Objects.equals(object.ipCreacion, this.ipCreacion) && Objects.equals(object.fechaCreacion, this.fechaCreacion) && Objects.equals(object.usuarioCreacion, this.usuarioCreacion) && Objects.equals(object.causaFinVigencia, this.causaFinVigencia) && Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) && Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) && Objects.equals(object.vigente, this.vigente) && Objects.equals(object.telefono, this.telefono) && Objects.equals(object.correo, this.correo) && Objects.equals(object.nombre, this.nombre) && Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion) && Objects.equals(object.idSoiTpIdentificacion, this.idSoiTpIdentificacion) && Objects.equals(object.idSoiEntidadSoporte, this.idSoiEntidadSoporte) && Objects.equals(object.ipModificacion1, this.ipModificacion1) && Objects.equals(object.fechaModificacion1, this.fechaModificacion1) && Objects.equals(object.usuarioModificacion1, this.usuarioModificacion1) && Objects.equals(object.ipCreacion1, this.ipCreacion1) && Objects.equals(object.fechaCreacion1, this.fechaCreacion1) && Objects.equals(object.usuarioCreacion1, this.usuarioCreacion1) && Objects.equals(object.aplicaCotizante, this.aplicaCotizante) && Objects.equals(object.aplicaRl, this.aplicaRl) && Objects.equals(object.causaFinVigencia1, this.causaFinVigencia1) && Objects.equals(object.fechaFinVigencia1, this.fechaFinVigencia1) && Objects.equals(object.fechaInicioVigencia1, this.fechaInicioVigencia1) && Objects.equals(object.aplicaUsuarioBco, this.aplicaUsuarioBco) && Objects.equals(object.aplicaUsuarioApte, this.aplicaUsuarioApte) && Objects.equals(object.aplicaIndependiente, this.aplicaIndependiente) && Objects.equals(object.aplicaEmpresa, this.aplicaEmpresa) && Objects.equals(object.vigente1, this.vigente1) && Objects.equals(object.nombreMostrar, this.nombreMostrar) && Objects.equals(object.nombre1, this.nombre1) && Objects.equals(object.codigo, this.codigo) && Objects.equals(object.idSoiTpIdentificacion1, this.idSoiTpIdentificacion1)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(idSoiEntidadSoporte, numeroIdentificacion, idSoiTpIdentificacion, nombre);
    }
}
