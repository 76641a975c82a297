/*
 * Holds one flat record of a hundred nullable instance fields. Values go in and out only through
 * plain getters and setters, which store and return the references given with no check or
 * conversion. The first twenty-two fields carry Validador annotations that no method here reads;
 * the rest are bare, and several names repeat with the suffixes 1 to 4. toString, clone and equals
 * each list the fields one by one, and hashCode reads only four ids, so a new field is left out of
 * all four methods until it is added to each by hand. No call order is needed: every instance
 * field starts as null and any setter may run at any time.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Final, so no subclass can change equals, hashCode or clone, and the instanceof test in equals
 * can only accept this exact class. Default serialization applies. Every instance field is a
 * String, Calendar, Integer or Long, all of which are serializable, so each field is written to
 * the stream as it stands, the salt and password fields included.
 */
public final class EntFinUsuarioVO implements Serializable{
    
    /**
     * Fixed at 1, so streams written before a field is added or removed still carry a matching id.
     * Default deserialization then leaves a field that is absent from the stream at null and skips
     * a stream field this class no longer declares.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The Validador values on this field and the next twenty-one are never read by any method of
     * this class. Because the setters store whatever they get, a value that breaks the declared
     * length or the required flag is held anyway.
     */
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;
    
    /**
     * One of the six annotated Calendar fields that clone copies into a new Calendar. A Calendar
     * is mutable, so sharing one instance would let a date change made through one object show up
     * in the other.
     */
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;
    
    @Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
    private String usuarioModificacion;
    
    /**
     * Ten annotated fields are marked requerido = true: this one, fechaCreacion, usuarioCreacion,
     * telefono, idSoiMunicipio, fechaInicioVigencia, vigente and the three ids that end the
     * annotated group. Even so, a freshly constructed object holds null in every one of them.
     */
    @Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
    private String ipCreacion;
    
    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
    private Calendar fechaCreacion;
    
    @Validador(nombre = "usuarioCreacion", longitud = 50, requerido = true)
    private String usuarioCreacion;
    
    @Validador(nombre = "fechaEstado", longitud = 7, requerido = false)
    private Calendar fechaEstado;
    
    /**
     * Boxed, so null is a state distinct from every number. equals compares it through
     * Integer.equals, which matches only another Integer of the same value.
     */
    @Validador(nombre = "estadoEntFinUsuario", longitud = 1, requerido = false)
    private Integer estadoEntFinUsuario;
    
    /**
     * Also deep-copied by clone. fcaActContrasena further down is a Calendar too, but it is shared
     * with the copy rather than copied.
     */
    @Validador(nombre = "fcaUltimoIngreso", longitud = 7, requerido = false)
    private Calendar fcaUltimoIngreso;
    
    @Validador(nombre = "infoCorreoCelular", longitud = 1, requerido = false)
    private Integer infoCorreoCelular;
    
    @Validador(nombre = "correo", longitud = 50, requerido = false)
    private String correo;
    
    @Validador(nombre = "celular", longitud = 20, requerido = false)
    private String celular;
    
    @Validador(nombre = "extension", longitud = 10, requerido = false)
    private String extension;
    
    /**
     * Marked required while celular and extension above it are not. The setter accepts null here
     * all the same.
     */
    @Validador(nombre = "telefono", longitud = 10, requerido = true)
    private String telefono;
    
    /**
     * Declared Long, like idSoiMunicipio1 at the end of the class. equals compares the two fields
     * separately and never against each other.
     */
    @Validador(nombre = "idSoiMunicipio", longitud = 5, requerido = true)
    private Long idSoiMunicipio;
    
    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;
    
    @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
    private Calendar fechaFinVigencia;
    
    /**
     * Both validity dates are plain Calendars. No method here checks that the start date comes
     * before the end date or that either one is set.
     */
    @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
    private Calendar fechaInicioVigencia;
    
    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;
    
    /**
     * This id, the next two and idSoiEntFinUsuario are the only fields hashCode reads. Changing
     * any of them changes the hash of the object.
     */
    @Validador(nombre = "idSegRol", longitud = 8, requerido = true)
    private Long idSegRol;
    
    @Validador(nombre = "idSegUsuario", longitud = 8, requerido = true)
    private Long idSegUsuario;
    
    /**
     * Declared Long, while the similarly named idSoiEntidadFinanciera1 is Integer.
     * Long.valueOf(5).equals(Integer.valueOf(5)) is false, so comparing the two needs an explicit
     * conversion.
     */
    @Validador(nombre = "idSoiEntidadFinanciera", longitud = 8, requerido = true)
    private Long idSoiEntidadFinanciera;
    
    /**
     * First of the unannotated fields and the first term of hashCode. Its hash ends up multiplied
     * by 31 three times, while idSegRol's hash is added at the last step unscaled.
     */
    private Long idSoiEntFinUsuario;
    /**
     * ipModificacion1 through vigente1 repeat the creation, modification and validity names of the
     * annotated group under a 1 suffix. Groups with the suffixes 2, 3 and 4 follow. clone shares,
     * not copies, the Calendar fields in all four groups.
     */
    private String ipModificacion1;
    private Calendar fechaModificacion1;
    private String usuarioModificacion1;
    private String ipCreacion1;
    private Calendar fechaCreacion1;
    private String usuarioCreacion1;
    private String causaFinVigencia1;
    private Calendar fechaFinVigencia1;
    private Calendar fechaInicioVigencia1;
    private Integer vigente1;
    /**
     * Integer, unlike the Long ids above. Code that moves values between these fields has to
     * convert the type explicitly.
     */
    private Integer idSegAplicacion;
    private String observaciones;
    private String descripcion;
    /**
     * Separate from idSegRol. equals compares both, but hashCode reads only idSegRol.
     */
    private Long idSegRol1;
    private String ipModificacion2;
    private Calendar fechaModificacion2;
    private String usuarioModificacion2;
    private String ipCreacion2;
    private Calendar fechaCreacion2;
    private String usuarioCreacion2;
    private Integer cambioContrasena;
    private String causaFinVigencia2;
    private Calendar fechaFinVigencia2;
    private Integer vigente2;
    private Calendar fechaInicioVigencia2;
    private Integer idSegTpUsuario;
    /**
     * clone hands this same Calendar to the copy, unlike the six annotated Calendar fields.
     */
    private Calendar fcaActContrasena;
    /**
     * sal, contrasenaAnt and contrasena are masked in toString but are still compared by equals,
     * copied by clone and written by default serialization.
     */
    private String sal;
    private String contrasenaAnt;
    private String contrasena;
    private String cuenta;
    private Integer estado;
    private String nmrIdentificacion;
    private Integer idTpIdentificacion;
    /**
     * email, correo and correo1 are three independent fields. No method here keeps them in step.
     */
    private String email;
    private String apellido2;
    private String apellido1;
    private String nombre2;
    private String nombre1;
    /**
     * Held apart from idSegUsuario. Setting one never updates the other, and only idSegUsuario
     * feeds hashCode.
     */
    private Long idSegUsuario1;
    private String ipModificacion3;
    private Calendar fechaModificacion3;
    private String usuarioModificacion3;
    private String ipCreacion3;
    private Calendar fechaCreacion3;
    private String usuarioCreacion3;
    private Integer idSoiOperador;
    private String nombreArchivoImagen;
    private String codigoPse;
    private String datosContacto;
    private String causaFinVigencia3;
    private Calendar fechaFinVigencia3;
    private Calendar fechaInicioVigencia3;
    private Integer vigente3;
    private Integer pagoOc;
    private Integer pagoPse;
    private String telefono1;
    private String correo1;
    private String nombre;
    private String numeroIdentificacion;
    private Integer idSoiTpIdentificacion;
    /**
     * Integer here, Long in idSoiEntidadFinanciera. Assigning between the two needs intValue or
     * longValue; the int form also cuts off values above Integer.MAX_VALUE.
     */
    private Integer idSoiEntidadFinanciera1;
    private String ipModificacion4;
    private Calendar fechaModificacion4;
    private String usuarioModificacion4;
    private String ipCreacion4;
    private Calendar fechaCreacion4;
    private String usuarioCreacion4;
    private String causaFinVigencia4;
    private Calendar fechaFinVigencia4;
    private Calendar fechaInicioVigencia4;
    private Integer vigente4;
    private String nombreMostrar;
    private String nombre3;
    private String codigo;
    private Integer idSoiDepartamento;
    /**
     * The last field declared. toString, clone and equals all end with it.
     */
    private Long idSoiMunicipio1;
    
    /**
     * Each getter returns the field itself with no copy or default. It yields null until the
     * matching setter has stored a value.
     */
    public String getIpModificacion() {
        return ipModificacion;
    }

    /**
     * Returns the stored Calendar, not a copy. Calling set or add on the result changes this
     * object's date and what equals sees.
     */
    public Calendar getFechaModificacion() {
        return fechaModificacion;
    }
    
    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }
    
    public String getIpCreacion() {
        return ipCreacion;
    }
    
    public Calendar getFechaCreacion() {
        return fechaCreacion;
    }
    
    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }
    
    public Calendar getFechaEstado() {
        return fechaEstado;
    }
    
    public Integer getEstadoEntFinUsuario() {
        return estadoEntFinUsuario;
    }
    
    public Calendar getFcaUltimoIngreso() {
        return fcaUltimoIngreso;
    }
    
    public Integer getInfoCorreoCelular() {
        return infoCorreoCelular;
    }
    
    public String getCorreo() {
        return correo;
    }
    
    public String getCelular() {
        return celular;
    }
    
    public String getExtension() {
        return extension;
    }
    
    public String getTelefono() {
        return telefono;
    }
    
    public Long getIdSoiMunicipio() {
        return idSoiMunicipio;
    }
    
    public String getCausaFinVigencia() {
        return causaFinVigencia;
    }
    
    public Calendar getFechaFinVigencia() {
        return fechaFinVigencia;
    }
    
    public Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
    }
    
    public Integer getVigente() {
        return vigente;
    }
    
    public Long getIdSegRol() {
        return idSegRol;
    }
    
    public Long getIdSegUsuario() {
        return idSegUsuario;
    }
    
    public Long getIdSoiEntidadFinanciera() {
        return idSoiEntidadFinanciera;
    }
    
    public Long getIdSoiEntFinUsuario() {
        return idSoiEntFinUsuario;
    }
    
    public String getIpModificacion1() {
        return ipModificacion1;
    }
    
    public Calendar getFechaModificacion1() {
        return fechaModificacion1;
    }
    
    public String getUsuarioModificacion1() {
        return usuarioModificacion1;
    }
    
    public String getIpCreacion1() {
        return ipCreacion1;
    }
    
    public Calendar getFechaCreacion1() {
        return fechaCreacion1;
    }
    
    public String getUsuarioCreacion1() {
        return usuarioCreacion1;
    }
    
    public String getCausaFinVigencia1() {
        return causaFinVigencia1;
    }
    
    public Calendar getFechaFinVigencia1() {
        return fechaFinVigencia1;
    }
    
    public Calendar getFechaInicioVigencia1() {
        return fechaInicioVigencia1;
    }
    
    public Integer getVigente1() {
        return vigente1;
    }
    
    public Integer getIdSegAplicacion() {
        return idSegAplicacion;
    }
    
    public String getObservaciones() {
        return observaciones;
    }
    
    public String getDescripcion() {
        return descripcion;
    }
    
    public Long getIdSegRol1() {
        return idSegRol1;
    }
    
    public String getIpModificacion2() {
        return ipModificacion2;
    }
    
    public Calendar getFechaModificacion2() {
        return fechaModificacion2;
    }
    
    public String getUsuarioModificacion2() {
        return usuarioModificacion2;
    }
    
    public String getIpCreacion2() {
        return ipCreacion2;
    }
    
    public Calendar getFechaCreacion2() {
        return fechaCreacion2;
    }
    
    public String getUsuarioCreacion2() {
        return usuarioCreacion2;
    }
    
    public Integer getCambioContrasena() {
        return cambioContrasena;
    }
    
    public String getCausaFinVigencia2() {
        return causaFinVigencia2;
    }
    
    public Calendar getFechaFinVigencia2() {
        return fechaFinVigencia2;
    }
    
    public Integer getVigente2() {
        return vigente2;
    }
    
    public Calendar getFechaInicioVigencia2() {
        return fechaInicioVigencia2;
    }
    
    public Integer getIdSegTpUsuario() {
        return idSegTpUsuario;
    }
    
    public Calendar getFcaActContrasena() {
        return fcaActContrasena;
    }
    
    public String getSal() {
        return sal;
    }
    
    public String getContrasenaAnt() {
        return contrasenaAnt;
    }
    
    /**
     * Returns the text exactly as it was set, unmasked. Only toString hides it.
     */
    public String getContrasena() {
        return contrasena;
    }
    
    public String getCuenta() {
        return cuenta;
    }
    
    public Integer getEstado() {
        return estado;
    }
    
    public String getNmrIdentificacion() {
        return nmrIdentificacion;
    }
    
    public Integer getIdTpIdentificacion() {
        return idTpIdentificacion;
    }
    
    public String getEmail() {
        return email;
    }
    
    public String getApellido2() {
        return apellido2;
    }
    
    public String getApellido1() {
        return apellido1;
    }
    
    public String getNombre2() {
        return nombre2;
    }
    
    public String getNombre1() {
        return nombre1;
    }
    
    public Long getIdSegUsuario1() {
        return idSegUsuario1;
    }
    
    public String getIpModificacion3() {
        return ipModificacion3;
    }
    
    public Calendar getFechaModificacion3() {
        return fechaModificacion3;
    }
    
    public String getUsuarioModificacion3() {
        return usuarioModificacion3;
    }
    
    public String getIpCreacion3() {
        return ipCreacion3;
    }
    
    public Calendar getFechaCreacion3() {
        return fechaCreacion3;
    }
    
    public String getUsuarioCreacion3() {
        return usuarioCreacion3;
    }
    
    public Integer getIdSoiOperador() {
        return idSoiOperador;
    }
    
    public String getNombreArchivoImagen() {
        return nombreArchivoImagen;
    }
    
    public String getCodigoPse() {
        return codigoPse;
    }
    
    public String getDatosContacto() {
        return datosContacto;
    }
    
    public String getCausaFinVigencia3() {
        return causaFinVigencia3;
    }
    
    public Calendar getFechaFinVigencia3() {
        return fechaFinVigencia3;
    }
    
    public Calendar getFechaInicioVigencia3() {
        return fechaInicioVigencia3;
    }
    
    public Integer getVigente3() {
        return vigente3;
    }
    
    public Integer getPagoOc() {
        return pagoOc;
    }
    
    public Integer getPagoPse() {
        return pagoPse;
    }
    
    public String getTelefono1() {
        return telefono1;
    }
    
    public String getCorreo1() {
        return correo1;
    }
    
    public String getNombre() {
        return nombre;
    }
    
    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }
    
    public Integer getIdSoiTpIdentificacion() {
        return idSoiTpIdentificacion;
    }
    
    public Integer getIdSoiEntidadFinanciera1() {
        return idSoiEntidadFinanciera1;
    }
    
    public String getIpModificacion4() {
        return ipModificacion4;
    }
    
    public Calendar getFechaModificacion4() {
        return fechaModificacion4;
    }
    
    public String getUsuarioModificacion4() {
        return usuarioModificacion4;
    }
    
    public String getIpCreacion4() {
        return ipCreacion4;
    }
    
    public Calendar getFechaCreacion4() {
        return fechaCreacion4;
    }
    
    public String getUsuarioCreacion4() {
        return usuarioCreacion4;
    }
    
    public String getCausaFinVigencia4() {
        return causaFinVigencia4;
    }
    
    public Calendar getFechaFinVigencia4() {
        return fechaFinVigencia4;
    }
    
    public Calendar getFechaInicioVigencia4() {
        return fechaInicioVigencia4;
    }
    
    public Integer getVigente4() {
        return vigente4;
    }
    
    public String getNombreMostrar() {
        return nombreMostrar;
    }
    
    public String getNombre3() {
        return nombre3;
    }
    
    public String getCodigo() {
        return codigo;
    }
    
    public Integer getIdSoiDepartamento() {
        return idSoiDepartamento;
    }
    
    public Long getIdSoiMunicipio1() {
        return idSoiMunicipio1;
    }

    /**
     * Setters store the argument as given, null included, and do no check against the Validador
     * values. For example, a 60-character ipModificacion is kept whole even though its annotation
     * says longitud = 50.
     */
    public void setIpModificacion(String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }

    /**
     * Keeps a reference to the caller's Calendar. Later changes the caller makes to that Calendar
     * show through getFechaModificacion and in equals.
     */
    public void setFechaModificacion(Calendar fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }
    
    public void setUsuarioModificacion(String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }
    
    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }
    
    public void setFechaCreacion(Calendar fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }
    
    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }
    
    public void setFechaEstado(Calendar fechaEstado) {
        this.fechaEstado = fechaEstado;
    }
    
    public void setEstadoEntFinUsuario(Integer estadoEntFinUsuario) {
        this.estadoEntFinUsuario = estadoEntFinUsuario;
    }
    
    public void setFcaUltimoIngreso(Calendar fcaUltimoIngreso) {
        this.fcaUltimoIngreso = fcaUltimoIngreso;
    }
    
    public void setInfoCorreoCelular(Integer infoCorreoCelular) {
        this.infoCorreoCelular = infoCorreoCelular;
    }
    
    public void setCorreo(String correo) {
        this.correo = correo;
    }
    
    public void setCelular(String celular) {
        this.celular = celular;
    }
    
    public void setExtension(String extension) {
        this.extension = extension;
    }
    
    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
    
    public void setIdSoiMunicipio(Long idSoiMunicipio) {
        this.idSoiMunicipio = idSoiMunicipio;
    }
    
    public void setCausaFinVigencia(String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }
    
    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }
    
    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }
    
    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }
    
    /**
     * This setter and the setters for idSegUsuario, idSoiEntidadFinanciera and idSoiEntFinUsuario
     * change hashCode. An instance stored in a HashMap key or HashSet has to be removed before the
     * change and added back after it, or lookups will miss it.
     */
    public void setIdSegRol(Long idSegRol) {
        this.idSegRol = idSegRol;
    }
    
    public void setIdSegUsuario(Long idSegUsuario) {
        this.idSegUsuario = idSegUsuario;
    }
    
    public void setIdSoiEntidadFinanciera(Long idSoiEntidadFinanciera) {
        this.idSoiEntidadFinanciera = idSoiEntidadFinanciera;
    }
    
    public void setIdSoiEntFinUsuario(Long idSoiEntFinUsuario) {
        this.idSoiEntFinUsuario = idSoiEntFinUsuario;
    }
    
    public void setIpModificacion1(String ipModificacion1) {
        this.ipModificacion1 = ipModificacion1;
    }
    
    public void setFechaModificacion1(Calendar fechaModificacion1) {
        this.fechaModificacion1 = fechaModificacion1;
    }
    
    public void setUsuarioModificacion1(String usuarioModificacion1) {
        this.usuarioModificacion1 = usuarioModificacion1;
    }
    
    public void setIpCreacion1(String ipCreacion1) {
        this.ipCreacion1 = ipCreacion1;
    }
    
    public void setFechaCreacion1(Calendar fechaCreacion1) {
        this.fechaCreacion1 = fechaCreacion1;
    }
    
    public void setUsuarioCreacion1(String usuarioCreacion1) {
        this.usuarioCreacion1 = usuarioCreacion1;
    }
    
    public void setCausaFinVigencia1(String causaFinVigencia1) {
        this.causaFinVigencia1 = causaFinVigencia1;
    }
    
    public void setFechaFinVigencia1(Calendar fechaFinVigencia1) {
        this.fechaFinVigencia1 = fechaFinVigencia1;
    }
    
    public void setFechaInicioVigencia1(Calendar fechaInicioVigencia1) {
        this.fechaInicioVigencia1 = fechaInicioVigencia1;
    }
    
    public void setVigente1(Integer vigente1) {
        this.vigente1 = vigente1;
    }
    
    public void setIdSegAplicacion(Integer idSegAplicacion) {
        this.idSegAplicacion = idSegAplicacion;
    }
    
    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }
    
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
    
    public void setIdSegRol1(Long idSegRol1) {
        this.idSegRol1 = idSegRol1;
    }
    
    public void setIpModificacion2(String ipModificacion2) {
        this.ipModificacion2 = ipModificacion2;
    }
    
    public void setFechaModificacion2(Calendar fechaModificacion2) {
        this.fechaModificacion2 = fechaModificacion2;
    }
    
    public void setUsuarioModificacion2(String usuarioModificacion2) {
        this.usuarioModificacion2 = usuarioModificacion2;
    }
    
    public void setIpCreacion2(String ipCreacion2) {
        this.ipCreacion2 = ipCreacion2;
    }
    
    public void setFechaCreacion2(Calendar fechaCreacion2) {
        this.fechaCreacion2 = fechaCreacion2;
    }
    
    public void setUsuarioCreacion2(String usuarioCreacion2) {
        this.usuarioCreacion2 = usuarioCreacion2;
    }
    
    public void setCambioContrasena(Integer cambioContrasena) {
        this.cambioContrasena = cambioContrasena;
    }
    
    public void setCausaFinVigencia2(String causaFinVigencia2) {
        this.causaFinVigencia2 = causaFinVigencia2;
    }
    
    public void setFechaFinVigencia2(Calendar fechaFinVigencia2) {
        this.fechaFinVigencia2 = fechaFinVigencia2;
    }
    
    public void setVigente2(Integer vigente2) {
        this.vigente2 = vigente2;
    }
    
    public void setFechaInicioVigencia2(Calendar fechaInicioVigencia2) {
        this.fechaInicioVigencia2 = fechaInicioVigencia2;
    }
    
    public void setIdSegTpUsuario(Integer idSegTpUsuario) {
        this.idSegTpUsuario = idSegTpUsuario;
    }
    
    public void setFcaActContrasena(Calendar fcaActContrasena) {
        this.fcaActContrasena = fcaActContrasena;
    }
    
    public void setSal(String sal) {
        this.sal = sal;
    }
    
    public void setContrasenaAnt(String contrasenaAnt) {
        this.contrasenaAnt = contrasenaAnt;
    }
    
    /**
     * Stores the text exactly as passed. No method here hashes it or combines it with sal.
     */
    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }
    
    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }
    
    public void setEstado(Integer estado) {
        this.estado = estado;
    }
    
    public void setNmrIdentificacion(String nmrIdentificacion) {
        this.nmrIdentificacion = nmrIdentificacion;
    }
    
    public void setIdTpIdentificacion(Integer idTpIdentificacion) {
        this.idTpIdentificacion = idTpIdentificacion;
    }
    
    public void setEmail(String email) {
        this.email = email;
    }
    
    public void setApellido2(String apellido2) {
        this.apellido2 = apellido2;
    }
    
    public void setApellido1(String apellido1) {
        this.apellido1 = apellido1;
    }
    
    public void setNombre2(String nombre2) {
        this.nombre2 = nombre2;
    }
    
    public void setNombre1(String nombre1) {
        this.nombre1 = nombre1;
    }
    
    public void setIdSegUsuario1(Long idSegUsuario1) {
        this.idSegUsuario1 = idSegUsuario1;
    }
    
    public void setIpModificacion3(String ipModificacion3) {
        this.ipModificacion3 = ipModificacion3;
    }
    
    public void setFechaModificacion3(Calendar fechaModificacion3) {
        this.fechaModificacion3 = fechaModificacion3;
    }
    
    public void setUsuarioModificacion3(String usuarioModificacion3) {
        this.usuarioModificacion3 = usuarioModificacion3;
    }
    
    public void setIpCreacion3(String ipCreacion3) {
        this.ipCreacion3 = ipCreacion3;
    }
    
    public void setFechaCreacion3(Calendar fechaCreacion3) {
        this.fechaCreacion3 = fechaCreacion3;
    }
    
    public void setUsuarioCreacion3(String usuarioCreacion3) {
        this.usuarioCreacion3 = usuarioCreacion3;
    }
    
    public void setIdSoiOperador(Integer idSoiOperador) {
        this.idSoiOperador = idSoiOperador;
    }
    
    public void setNombreArchivoImagen(String nombreArchivoImagen) {
        this.nombreArchivoImagen = nombreArchivoImagen;
    }
    
    public void setCodigoPse(String codigoPse) {
        this.codigoPse = codigoPse;
    }
    
    public void setDatosContacto(String datosContacto) {
        this.datosContacto = datosContacto;
    }
    
    public void setCausaFinVigencia3(String causaFinVigencia3) {
        this.causaFinVigencia3 = causaFinVigencia3;
    }
    
    public void setFechaFinVigencia3(Calendar fechaFinVigencia3) {
        this.fechaFinVigencia3 = fechaFinVigencia3;
    }
    
    public void setFechaInicioVigencia3(Calendar fechaInicioVigencia3) {
        this.fechaInicioVigencia3 = fechaInicioVigencia3;
    }
    
    public void setVigente3(Integer vigente3) {
        this.vigente3 = vigente3;
    }
    
    public void setPagoOc(Integer pagoOc) {
        this.pagoOc = pagoOc;
    }
    
    public void setPagoPse(Integer pagoPse) {
        this.pagoPse = pagoPse;
    }
    
    public void setTelefono1(String telefono1) {
        this.telefono1 = telefono1;
    }
    
    public void setCorreo1(String correo1) {
        this.correo1 = correo1;
    }
    
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    
    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }
    
    public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
        this.idSoiTpIdentificacion = idSoiTpIdentificacion;
    }
    
    /**
     * Takes an Integer, so a Long id from getIdSoiEntidadFinanciera must be narrowed before it is
     * passed here.
     */
    public void setIdSoiEntidadFinanciera1(Integer idSoiEntidadFinanciera1) {
        this.idSoiEntidadFinanciera1 = idSoiEntidadFinanciera1;
    }
    
    public void setIpModificacion4(String ipModificacion4) {
        this.ipModificacion4 = ipModificacion4;
    }
    
    public void setFechaModificacion4(Calendar fechaModificacion4) {
        this.fechaModificacion4 = fechaModificacion4;
    }
    
    public void setUsuarioModificacion4(String usuarioModificacion4) {
        this.usuarioModificacion4 = usuarioModificacion4;
    }
    
    public void setIpCreacion4(String ipCreacion4) {
        this.ipCreacion4 = ipCreacion4;
    }
    
    public void setFechaCreacion4(Calendar fechaCreacion4) {
        this.fechaCreacion4 = fechaCreacion4;
    }
    
    public void setUsuarioCreacion4(String usuarioCreacion4) {
        this.usuarioCreacion4 = usuarioCreacion4;
    }
    
    public void setCausaFinVigencia4(String causaFinVigencia4) {
        this.causaFinVigencia4 = causaFinVigencia4;
    }
    
    public void setFechaFinVigencia4(Calendar fechaFinVigencia4) {
        this.fechaFinVigencia4 = fechaFinVigencia4;
    }
    
    public void setFechaInicioVigencia4(Calendar fechaInicioVigencia4) {
        this.fechaInicioVigencia4 = fechaInicioVigencia4;
    }
    
    public void setVigente4(Integer vigente4) {
        this.vigente4 = vigente4;
    }
    
    public void setNombreMostrar(String nombreMostrar) {
        this.nombreMostrar = nombreMostrar;
    }
    
    public void setNombre3(String nombre3) {
        this.nombre3 = nombre3;
    }
    
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
    
    public void setIdSoiDepartamento(Integer idSoiDepartamento) {
        this.idSoiDepartamento = idSoiDepartamento;
    }
    
    public void setIdSoiMunicipio1(Long idSoiMunicipio1) {
        this.idSoiMunicipio1 = idSoiMunicipio1;
    }

  /**
   * Writes every field in declaration order as [name=value], with the salt and password fields
   * masked; a null field is shown as the text
   * null, because string concatenation never fails on null.
   */
  public String toString()
  {
    // Entries follow one another with only their brackets between them. For example, an object
    // with vigente 1 and idSegRol 7 prints …[vigente=1][idSegRol=7]… in the middle of the text.
    StringBuilder sb = new StringBuilder();
    sb.append("[ipModificacion=" + ipModificacion + "]");
    // A Calendar prints through its own toString, which gives a long dump of its internal fields
    // rather than a formatted date.
    sb.append("[fechaModificacion=" + fechaModificacion + "]");
    sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
    sb.append("[ipCreacion=" + ipCreacion + "]");
    sb.append("[fechaCreacion=" + fechaCreacion + "]");
    sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
    sb.append("[fechaEstado=" + fechaEstado + "]");
    sb.append("[estadoEntFinUsuario=" + estadoEntFinUsuario + "]");
    sb.append("[fcaUltimoIngreso=" + fcaUltimoIngreso + "]");
    sb.append("[infoCorreoCelular=" + infoCorreoCelular + "]");
    sb.append("[correo=" + correo + "]");
    sb.append("[celular=" + celular + "]");
    sb.append("[extension=" + extension + "]");
    sb.append("[telefono=" + telefono + "]");
    sb.append("[idSoiMunicipio=" + idSoiMunicipio + "]");
    sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
    sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
    sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
    sb.append("[vigente=" + vigente + "]");
    sb.append("[idSegRol=" + idSegRol + "]");
    sb.append("[idSegUsuario=" + idSegUsuario + "]");
    sb.append("[idSoiEntidadFinanciera=" + idSoiEntidadFinanciera + "]");
    sb.append("[idSoiEntFinUsuario=" + idSoiEntFinUsuario + "]");
    sb.append("[ipModificacion1=" + ipModificacion1 + "]");
    sb.append("[fechaModificacion1=" + fechaModificacion1 + "]");
    sb.append("[usuarioModificacion1=" + usuarioModificacion1 + "]");
    sb.append("[ipCreacion1=" + ipCreacion1 + "]");
    sb.append("[fechaCreacion1=" + fechaCreacion1 + "]");
    sb.append("[usuarioCreacion1=" + usuarioCreacion1 + "]");
    sb.append("[causaFinVigencia1=" + causaFinVigencia1 + "]");
    sb.append("[fechaFinVigencia1=" + fechaFinVigencia1 + "]");
    sb.append("[fechaInicioVigencia1=" + fechaInicioVigencia1 + "]");
    sb.append("[vigente1=" + vigente1 + "]");
    sb.append("[idSegAplicacion=" + idSegAplicacion + "]");
    sb.append("[observaciones=" + observaciones + "]");
    sb.append("[descripcion=" + descripcion + "]");
    sb.append("[idSegRol1=" + idSegRol1 + "]");
    sb.append("[ipModificacion2=" + ipModificacion2 + "]");
    sb.append("[fechaModificacion2=" + fechaModificacion2 + "]");
    sb.append("[usuarioModificacion2=" + usuarioModificacion2 + "]");
    sb.append("[ipCreacion2=" + ipCreacion2 + "]");
    sb.append("[fechaCreacion2=" + fechaCreacion2 + "]");
    sb.append("[usuarioCreacion2=" + usuarioCreacion2 + "]");
    sb.append("[cambioContrasena=" + cambioContrasena + "]");
    sb.append("[causaFinVigencia2=" + causaFinVigencia2 + "]");
    sb.append("[fechaFinVigencia2=" + fechaFinVigencia2 + "]");
    sb.append("[vigente2=" + vigente2 + "]");
    sb.append("[fechaInicioVigencia2=" + fechaInicioVigencia2 + "]");
    sb.append("[idSegTpUsuario=" + idSegTpUsuario + "]");
    sb.append("[fcaActContrasena=" + fcaActContrasena + "]");
    // The salt and both password fields are masked, so a log that prints this object does not
    // contain them.
    sb.append("[sal=****]");
    // Each of the three prints **** whether the field is null or holds text, so the output cannot
    // tell an unset value from a set one.
    sb.append("[contrasenaAnt=****]");
    sb.append("[contrasena=****]");
    sb.append("[cuenta=" + cuenta + "]");
    sb.append("[estado=" + estado + "]");
    sb.append("[nmrIdentificacion=" + nmrIdentificacion + "]");
    sb.append("[idTpIdentificacion=" + idTpIdentificacion + "]");
    sb.append("[email=" + email + "]");
    sb.append("[apellido2=" + apellido2 + "]");
    sb.append("[apellido1=" + apellido1 + "]");
    sb.append("[nombre2=" + nombre2 + "]");
    sb.append("[nombre1=" + nombre1 + "]");
    sb.append("[idSegUsuario1=" + idSegUsuario1 + "]");
    sb.append("[ipModificacion3=" + ipModificacion3 + "]");
    sb.append("[fechaModificacion3=" + fechaModificacion3 + "]");
    sb.append("[usuarioModificacion3=" + usuarioModificacion3 + "]");
    sb.append("[ipCreacion3=" + ipCreacion3 + "]");
    sb.append("[fechaCreacion3=" + fechaCreacion3 + "]");
    sb.append("[usuarioCreacion3=" + usuarioCreacion3 + "]");
    sb.append("[idSoiOperador=" + idSoiOperador + "]");
    sb.append("[nombreArchivoImagen=" + nombreArchivoImagen + "]");
    sb.append("[codigoPse=" + codigoPse + "]");
    sb.append("[datosContacto=" + datosContacto + "]");
    sb.append("[causaFinVigencia3=" + causaFinVigencia3 + "]");
    sb.append("[fechaFinVigencia3=" + fechaFinVigencia3 + "]");
    sb.append("[fechaInicioVigencia3=" + fechaInicioVigencia3 + "]");
    sb.append("[vigente3=" + vigente3 + "]");
    sb.append("[pagoOc=" + pagoOc + "]");
    sb.append("[pagoPse=" + pagoPse + "]");
    sb.append("[telefono1=" + telefono1 + "]");
    sb.append("[correo1=" + correo1 + "]");
    sb.append("[nombre=" + nombre + "]");
    sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
    sb.append("[idSoiTpIdentificacion=" + idSoiTpIdentificacion + "]");
    sb.append("[idSoiEntidadFinanciera1=" + idSoiEntidadFinanciera1 + "]");
    sb.append("[ipModificacion4=" + ipModificacion4 + "]");
    sb.append("[fechaModificacion4=" + fechaModificacion4 + "]");
    sb.append("[usuarioModificacion4=" + usuarioModificacion4 + "]");
    sb.append("[ipCreacion4=" + ipCreacion4 + "]");
    sb.append("[fechaCreacion4=" + fechaCreacion4 + "]");
    sb.append("[usuarioCreacion4=" + usuarioCreacion4 + "]");
    sb.append("[causaFinVigencia4=" + causaFinVigencia4 + "]");
    sb.append("[fechaFinVigencia4=" + fechaFinVigencia4 + "]");
    sb.append("[fechaInicioVigencia4=" + fechaInicioVigencia4 + "]");
    sb.append("[vigente4=" + vigente4 + "]");
    sb.append("[nombreMostrar=" + nombreMostrar + "]");
    sb.append("[nombre3=" + nombre3 + "]");
    sb.append("[codigo=" + codigo + "]");
    sb.append("[idSoiDepartamento=" + idSoiDepartamento + "]");
    sb.append("[idSoiMunicipio1=" + idSoiMunicipio1 + "]");
   
    return sb.toString();
  }

  /**
   * Builds the copy with the constructor instead of super.clone(). Nothing in the body throws,
   * even though the class does not implement Cloneable. Because the method is public, callers in
   * any package can call it and cast the Object result.
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    // Starts from a new instance with every field null. Each assignment below fills one field, so
    // any field left off this list stays null in the copy.
    EntFinUsuarioVO object = new EntFinUsuarioVO();
    // Strings, Integers and Longs are immutable, so handing the same reference to the copy is
    // enough for these fields.
    object.ipModificacion = ipModificacion;

    // Each of the six annotated Calendar fields gets its own Calendar.clone(). Later set or add
    // calls on the original's date then leave the copy unchanged, and a null stays null.
    if (fechaModificacion != null) {
      object.fechaModificacion = ((Calendar)fechaModificacion.clone());
    }else{
        // The new instance already holds null here, so this branch changes nothing in the copy.
        object.fechaModificacion = null;
    }
    
    object.usuarioModificacion = usuarioModificacion; 

    object.ipCreacion = ipCreacion;

    if (fechaCreacion != null) {
      object.fechaCreacion = ((Calendar)fechaCreacion.clone());
    }else{
        object.fechaCreacion = null;
    }
        
    object.usuarioCreacion = usuarioCreacion; 

    if (fechaEstado != null) {
      object.fechaEstado = ((Calendar)fechaEstado.clone());
    }else{
        object.fechaEstado = null;
    }
        
    object.estadoEntFinUsuario = estadoEntFinUsuario; 

    if (fcaUltimoIngreso != null) {
      object.fcaUltimoIngreso = ((Calendar)fcaUltimoIngreso.clone());
    }else{
        object.fcaUltimoIngreso = null;
    }
        
    object.infoCorreoCelular = infoCorreoCelular; 
    object.correo = correo;
    object.celular = celular;
    object.extension = extension;
    object.telefono = telefono;
    object.idSoiMunicipio = idSoiMunicipio;
    object.causaFinVigencia = causaFinVigencia;

    if (fechaFinVigencia != null) {
      object.fechaFinVigencia = ((Calendar)fechaFinVigencia.clone());
    }else{
        object.fechaFinVigencia = null;
    }
    

    if (fechaInicioVigencia != null) {
      object.fechaInicioVigencia = ((Calendar)fechaInicioVigencia.clone());
    }else{
        object.fechaInicioVigencia = null;
    }
        
    object.vigente = vigente; 
    object.idSegRol = idSegRol;
    object.idSegUsuario = idSegUsuario;
    object.idSoiEntidadFinanciera = idSoiEntidadFinanciera;
    object.idSoiEntFinUsuario = idSoiEntFinUsuario;
    object.ipModificacion1 = ipModificacion1;
    // From here on, the numbered Calendar fields and fcaActContrasena are assigned by reference.
    // The copy and the original hold the same Calendar objects, so changing a date through one
    // object's getter changes the other's.
    object.fechaModificacion1 = fechaModificacion1; 
    object.usuarioModificacion1 = usuarioModificacion1; 
    object.ipCreacion1 = ipCreacion1;
    object.fechaCreacion1 = fechaCreacion1; 
    object.usuarioCreacion1 = usuarioCreacion1; 
    object.causaFinVigencia1 = causaFinVigencia1;
    object.fechaFinVigencia1 = fechaFinVigencia1; 
    object.fechaInicioVigencia1 = fechaInicioVigencia1; 
    object.vigente1 = vigente1; 
    object.idSegAplicacion = idSegAplicacion;
    object.observaciones = observaciones;
    object.descripcion = descripcion;
    object.idSegRol1 = idSegRol1;
    object.ipModificacion2 = ipModificacion2;
    object.fechaModificacion2 = fechaModificacion2; 
    object.usuarioModificacion2 = usuarioModificacion2;
    object.ipCreacion2 = ipCreacion2;

    object.fechaCreacion2 = fechaCreacion2; 
    object.usuarioCreacion2 = usuarioCreacion2;
    object.cambioContrasena = cambioContrasena;
    object.causaFinVigencia2 = causaFinVigencia2;
    object.fechaFinVigencia2 = fechaFinVigencia2;
    object.vigente2 = vigente2;
    object.fechaInicioVigencia2 = fechaInicioVigencia2; 
    object.idSegTpUsuario = idSegTpUsuario;
    object.fcaActContrasena = fcaActContrasena; 
    // The salt and password fields reach the copy as they stand.
    object.sal = sal;
    object.contrasenaAnt = contrasenaAnt;
    object.contrasena = contrasena;
    object.cuenta = cuenta;
    object.estado = estado;
    object.nmrIdentificacion = nmrIdentificacion;
    object.idTpIdentificacion = idTpIdentificacion;
    object.email = email;
    object.apellido2 = apellido2;
    object.apellido1 = apellido1;
    object.nombre2 = nombre2;
    object.nombre1 = nombre1;
    object.idSegUsuario1 = idSegUsuario1;
    object.ipModificacion3 = ipModificacion3;
    object.fechaModificacion3 = fechaModificacion3; 
    object.usuarioModificacion3 = usuarioModificacion3;
    object.ipCreacion3 = ipCreacion3;
    object.fechaCreacion3 = fechaCreacion3; 

    object.usuarioCreacion3 = usuarioCreacion3;
    object.idSoiOperador = idSoiOperador;
    object.nombreArchivoImagen = nombreArchivoImagen;
    object.codigoPse = codigoPse;
    object.datosContacto = datosContacto;
    object.causaFinVigencia3 = causaFinVigencia3;
    object.fechaFinVigencia3 = fechaFinVigencia3; 
    object.fechaInicioVigencia3 = fechaInicioVigencia3; 
    object.vigente3 = vigente3; 
    object.pagoOc = pagoOc;
    object.pagoPse = pagoPse; 
    object.telefono1 = telefono1;
    object.correo1 = correo1;
    object.nombre = nombre;
    object.numeroIdentificacion = numeroIdentificacion;
    object.idSoiTpIdentificacion = idSoiTpIdentificacion; 
    object.idSoiEntidadFinanciera1 = idSoiEntidadFinanciera1; 
    object.ipModificacion4 = ipModificacion4;
    object.fechaModificacion4 = fechaModificacion4; 
    object.usuarioModificacion4 = usuarioModificacion4;
    object.ipCreacion4 = ipCreacion4;
    object.fechaCreacion4 = fechaCreacion4; 
    object.usuarioCreacion4 = usuarioCreacion4; 
    object.causaFinVigencia4 = causaFinVigencia4; 
    object.fechaFinVigencia4 = fechaFinVigencia4; 
    object.fechaInicioVigencia4 = fechaInicioVigencia4; 
    object.vigente4 = vigente4; 
    object.nombreMostrar = nombreMostrar;
    object.nombre3 = nombre3;
    object.codigo = codigo;
    object.idSoiDepartamento = idSoiDepartamento; 
    object.idSoiMunicipio1 = idSoiMunicipio1; 

    // The copy equals the original right after cloning. Every field holds an equal value, and
    // Calendar.clone() yields a Calendar that equals its source.
    return object;
  }

  /**
   * Calendar fields match only when Calendar.equals holds. That method compares both the instant
   * and the calendar settings such as time zone, so the same moment held in two zones counts as
   * different.
   */
  public boolean equals(Object obj)
  {
    // An argument that is not an EntFinUsuarioVO, including null, is never equal to this object.
    if (!(obj instanceof EntFinUsuarioVO)) {
      return false;
    }
    // This cast cannot fail, because the instanceof test has just passed.
    EntFinUsuarioVO object = (EntFinUsuarioVO)obj;
    // Each test compares the argument's field with this one, and two null fields count as equal.
    if ((!iguales(object.ipModificacion, ipModificacion)) || 
            (!iguales(object.fechaModificacion, fechaModificacion)) || 
            (!iguales(object.usuarioModificacion, usuarioModificacion)) || 
            (!iguales(object.ipCreacion, ipCreacion)) ||
            (!iguales(object.fechaCreacion, fechaCreacion)) ||
            (!iguales(object.usuarioCreacion, usuarioCreacion)) ||
            (!iguales(object.fechaEstado, fechaEstado)) ||
            (!iguales(object.estadoEntFinUsuario, estadoEntFinUsuario)) ||
            (!iguales(object.fcaUltimoIngreso, fcaUltimoIngreso)) ||
            (!iguales(object.infoCorreoCelular, infoCorreoCelular)) ||
            (!iguales(object.correo, correo)) ||
            (!iguales(object.celular, celular)) ||
            (!iguales(object.extension, extension)) ||
            (!iguales(object.telefono, telefono)) ||
            (!iguales(object.idSoiMunicipio, idSoiMunicipio)) ||
            (!iguales(object.causaFinVigencia, causaFinVigencia)) ||
            (!iguales(object.fechaFinVigencia, fechaFinVigencia)) ||
            (!iguales(object.fechaInicioVigencia, fechaInicioVigencia)) ||
            (!iguales(object.vigente, vigente)) ||
            (!iguales(object.idSegRol, idSegRol)) ||
            (!iguales(object.idSegUsuario, idSegUsuario)) ||
            (!iguales(object.idSoiEntidadFinanciera, idSoiEntidadFinanciera)) ||
            (!iguales(object.idSoiEntFinUsuario, idSoiEntFinUsuario)) ||
            (!iguales(object.ipModificacion1, ipModificacion1)) ||
            (!iguales(object.fechaModificacion1, fechaModificacion1)) ||
            (!iguales(object.usuarioModificacion1, usuarioModificacion1)) ||
            (!iguales(object.ipCreacion1, ipCreacion1)) ||
            (!iguales(object.fechaCreacion1, fechaCreacion1)) ||
            (!iguales(object.usuarioCreacion1, usuarioCreacion1)) ||
            (!iguales(object.causaFinVigencia1, causaFinVigencia1)) ||
            (!iguales(object.fechaFinVigencia1, fechaFinVigencia1)) ||
            (!iguales(object.fechaInicioVigencia1, fechaInicioVigencia1)) ||
            (!iguales(object.vigente1, vigente1)) ||
            (!iguales(object.idSegAplicacion, idSegAplicacion)) ||
            (!iguales(object.observaciones, observaciones)) ||
            (!iguales(object.descripcion, descripcion)) ||
            (!iguales(object.idSegRol1, idSegRol1)) ||
            (!iguales(object.ipModificacion2, ipModificacion2)) ||
            (!iguales(object.fechaModificacion2, fechaModificacion2)) ||
            (!iguales(object.usuarioModificacion2, usuarioModificacion2)) ||
            (!iguales(object.ipCreacion2, ipCreacion2)) ||
            (!iguales(object.fechaCreacion2, fechaCreacion2)) ||
            (!iguales(object.usuarioCreacion2, usuarioCreacion2)) ||
            (!iguales(object.cambioContrasena, cambioContrasena)) ||
            (!iguales(object.causaFinVigencia2, causaFinVigencia2)) ||
            (!iguales(object.fechaFinVigencia2, fechaFinVigencia2)) ||
            (!iguales(object.vigente2, vigente2)) ||
            (!iguales(object.fechaInicioVigencia2, fechaInicioVigencia2)) ||
            (!iguales(object.idSegTpUsuario, idSegTpUsuario)) ||
            (!iguales(object.fcaActContrasena, fcaActContrasena)) ||
            (!iguales(object.sal, sal)) ||
            (!iguales(object.contrasenaAnt, contrasenaAnt)) ||
            (!iguales(object.contrasena, contrasena)) ||
            (!iguales(object.cuenta, cuenta)) ||
            (!iguales(object.estado, estado)) ||
            (!iguales(object.nmrIdentificacion, nmrIdentificacion)) ||
            (!iguales(object.idTpIdentificacion, idTpIdentificacion)) ||
            (!iguales(object.email, email)) ||
            (!iguales(object.apellido2, apellido2)) ||
            (!iguales(object.apellido1, apellido1)) ||
            (!iguales(object.nombre2, nombre2)) ||
            (!iguales(object.nombre1, nombre1)) ||
            (!iguales(object.idSegUsuario1, idSegUsuario1)) ||
            (!iguales(object.ipModificacion3, ipModificacion3)) ||
            (!iguales(object.fechaModificacion3, fechaModificacion3)) ||
            (!iguales(object.usuarioModificacion3, usuarioModificacion3)) ||
            (!iguales(object.ipCreacion3, ipCreacion3)) ||
            (!iguales(object.fechaCreacion3, fechaCreacion3)) ||
            (!iguales(object.usuarioCreacion3, usuarioCreacion3)) ||
            (!iguales(object.idSoiOperador, idSoiOperador)) ||
            (!iguales(object.nombreArchivoImagen, nombreArchivoImagen)) ||
            (!iguales(object.codigoPse, codigoPse)) ||
            (!iguales(object.datosContacto, datosContacto)) ||
            (!iguales(object.causaFinVigencia3, causaFinVigencia3)) ||
            (!iguales(object.fechaFinVigencia3, fechaFinVigencia3)) ||
            (!iguales(object.fechaInicioVigencia3, fechaInicioVigencia3)) ||
            (!iguales(object.vigente3, vigente3)) ||
            (!iguales(object.pagoOc, pagoOc)) ||
            (!iguales(object.pagoPse, pagoPse)) ||
            (!iguales(object.telefono1, telefono1)) ||
            (!iguales(object.correo1, correo1)) ||
            (!iguales(object.nombre, nombre)) ||
            (!iguales(object.numeroIdentificacion, numeroIdentificacion)) ||
            (!iguales(object.idSoiTpIdentificacion, idSoiTpIdentificacion)) ||
            (!iguales(object.idSoiEntidadFinanciera1, idSoiEntidadFinanciera1)) ||
            (!iguales(object.ipModificacion4, ipModificacion4)) ||
            (!iguales(object.fechaModificacion4, fechaModificacion4)) ||
            (!iguales(object.usuarioModificacion4, usuarioModificacion4)) ||
            (!iguales(object.ipCreacion4, ipCreacion4)) ||
            (!iguales(object.fechaCreacion4, fechaCreacion4)) ||
            (!iguales(object.usuarioCreacion4, usuarioCreacion4)) ||
            (!iguales(object.causaFinVigencia4, causaFinVigencia4)) ||
            (!iguales(object.fechaFinVigencia4, fechaFinVigencia4)) ||
            (!iguales(object.fechaInicioVigencia4, fechaInicioVigencia4)) ||
            (!iguales(object.vigente4, vigente4)) ||
            (!iguales(object.nombreMostrar, nombreMostrar)) ||
            (!iguales(object.nombre3, nombre3)) ||
            (!iguales(object.codigo, codigo)) ||
            (!iguales(object.idSoiDepartamento, idSoiDepartamento)) ||
            (!iguales(object.idSoiMunicipio1, idSoiMunicipio1))
            ) {
          // Reached at the first field whose values differ. The || operator stops there, so the
          // remaining fields are not compared.
          return false;
        }
    // Reached only when every field matches, so two fresh objects with all fields null are equal.
    return true;
  }

  /**
   * Hashes a subset of the fields compared by equals, so equal instances share a hash code.
   */
  public int hashCode()
  {
    // Starting at 17 and multiplying by 31 before each term makes the order of the ids matter, so
    // swapping the values of idSegUsuario and idSegRol generally changes the result. With all four
    // ids null, the result is 17 × 31^4 = 15699857.
    int result = 17;
    // A null id adds 0. Long.hashCode folds the high 32 bits into the low ones, so small ids hash
    // to themselves. For example, idSoiEntFinUsuario = 5 with the other ids null gives 532, 16492,
    // 511252 and then 15848812 over the four steps.
    result = 31 * result + (idSoiEntFinUsuario == null ? 0 : idSoiEntFinUsuario.hashCode());
    result = 31 * result + (idSegUsuario == null ? 0 : idSegUsuario.hashCode());
    result = 31 * result + (idSoiEntidadFinanciera == null ? 0 : idSoiEntidadFinanciera.hashCode());
    // Objects that differ only in fields outside these four get the same hash, and a hash table
    // then falls back to equals to tell them apart.
    result = 31 * result + (idSegRol == null ? 0 : idSegRol.hashCode());
    // int arithmetic wraps on overflow without error. With large ids the products pass 2^31, so
    // the result may be negative, which hash tables accept.
    return result;
  }

  /**
   * Null-safe comparison used by equals: two nulls match, a null never matches a non-null, and
   * otherwise the first argument's equals decides. For example, iguales(null, null) is true,
   * iguales(null, 3) is false, and iguales(3, null) reaches Integer.equals(null), which is false.
   */
  private static boolean iguales(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }
}
