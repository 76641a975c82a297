package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Value Object para la tabla de SOI_SOPORTE_USUARIO del esquema SEGURIDAD.
 */
public final class SoporteUsuarioVO implements Serializable{
    
    /**
     * Fixed serial version, so serialized instances stay compatible only as long as the field
     * layout is compatible; change it if fields are removed or retyped.
     */
    private static final long serialVersionUID = 1L;
	
	/* Columnas de SEG_USUARIO_PCSS */
    @Validador(nombre="idSegRolPcss", longitud=8, requerido=false)
	private Long idSegRolPcss;
    /**
     * The Validador annotations hold the length and required rules for the columns this object
     * writes. Fields without an annotation get no such rule.
     */
    @Validador(nombre="celular", longitud=20, requerido=false)
    private String celular;
    @Validador(nombre="ipModificacion", longitud=50, requerido=false)
    private String ipModificacion;
    @Validador(nombre="fechaModificacion", longitud=7, requerido=false)
    private Calendar fechaModificacion;
    @Validador(nombre="usuarioModificacion", longitud=100, requerido=false)
    private String usuarioModificacion;
    @Validador(nombre="ipCreacion", longitud=50, requerido=false)
    private String ipCreacion;
    @Validador(nombre="fechaCreacion", longitud=7, requerido=false)
    private Calendar fechaCreacion;
    @Validador(nombre="usuarioCreacion", longitud=100, requerido=false)
    private String usuarioCreacion;
    @Validador(nombre="fechaEstado", longitud=7, requerido=false)
    private Calendar fechaEstado;
    @Validador(nombre="fcaUltimoIngreso", longitud=7, requerido=false)
    private Calendar fcaUltimoIngreso;
    /* Columnas de SOI_SOPORTE_USUARIO */
    @Validador(nombre="extension", longitud=10, requerido=false)
    private String extension;
    @Validador(nombre="telefono", longitud=10, requerido=false)
    private String telefono;
    @Validador(nombre="correo", longitud=50, requerido=false)
    private String correo;
    /**
     * One of the four fields marked required in this object, with idSegUsuario, vigente and
     * fechaInicioVigencia; a null here is meant to fail validation.
     */
    @Validador(nombre="estadoUsuarioSoporte", longitud=1, requerido=true)
    private Integer estadoUsuarioSoporte;
    @Validador(nombre="causaFinVigencia", longitud=100, requerido=false)
    private String causaFinVigencia;
    @Validador(nombre="fechaFinVigencia", longitud=7, requerido=false)
    private Calendar fechaFinVigencia;
    /**
     * Required start of validity; the end date beside it may stay null.
     */
    @Validador(nombre="fechaInicioVigencia", longitud=7, requerido=true)
    private Calendar fechaInicioVigencia;
    /**
     * Required flag with a declared length of 1.
     */
    @Validador(nombre="vigente", longitud=1, requerido=true)
    private Integer vigente;
    @Validador(nombre="idSegRol", longitud=8, requerido=false)
    private Long idSegRol;
    /**
     * Required link to the user; idSegRol next to it is optional.
     */
    @Validador(nombre="idSegUsuario", longitud=8, requerido=true)
    private Long idSegUsuario;
    @Validador(nombre="idEntidadSoporte", longitud=3, requerido=false)
    private Integer idEntidadSoporte;
    /**
     * Key of this row. It carries no Validador annotation, so length and required rules do not
     * cover it.
     */
    private Long idSoiSoporteUsuario;
    

    /* Columnas de ESQSEG.ROL */
    private String ipModificacion1;
    /**
     * Fields with suffix 1 repeat the names of the fields above for the role table, so both rows
     * can travel in one object without clashing.
     */
    private Calendar fechaModificacion1;
    private String usuarioModificacion1;
    private String ipCreacion1;
    private Calendar fechaCreacion1;
    private String usuarioCreacion1;
    private String causaFinVigencia1;
    private Calendar fechaFinVigencia1;
    private Calendar fechaInicioVigencia1;
    private Integer vigente1;
    private Integer idSegAplicacion;
    private String observaciones;
    private String descripcion;
    private Long idSegRol1;
    
    /* Columnas de ESQSEG.USUARIO */
    private String ipModificacion2;
    /**
     * Fields with suffix 2 hold the user table columns that share names with the fields above.
     */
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
    private Calendar fcaActContrasena;
    private String sal;
    private String contrasenaAnt;
    private String contrasena;
    private String cuenta;
    private Integer estado;
    private String nmrIdentificacion;
    private Integer idTpIdentificacion;
    private String email;
    private String apellido2;
    private String apellido1;
    private String nombre2;
    private String nombre1;
    private Long idSegUsuario1;
    
    /**
     * Fields with suffix 3 form a fourth group of repeated audit and validity columns, kept apart
     * by the suffix.
     */
    private String ipModificacion3;
    private Calendar fechaModificacion3;
    private String usuarioModificacion3;
    private String ipCreacion3;
    private Calendar fechaCreacion3;
    private String usuarioCreacion3;
    private String causaFinVigencia3;
    private Calendar fechaFinVigencia3;
    private Calendar fechaInicioVigencia3;
    private Integer vigente3;
    private String telefono1;
    private String correo1;
    private String nombre;
    private String numeroIdentificacion;
    private Integer idSoiTpIdentificacion;
    private Integer idSoiEntidadSoporte;
	
	/**
	 * @return Retorna el atributo idSegRolPcss
	 */
	public Long getIdSegRolPcss() {
		return idSegRolPcss;
	}
	

	/**
	 * @return Retorna el atributo celular
	 */
	public String getCelular() {
		return celular;
	}

	
	/**
	 * @return Retorna el atributo ipModificacion
	 */
	public String getIpModificacion() {
		return ipModificacion;
	}

	
	/**
	 * @return Retorna el atributo fechaModificacion
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	
	/**
	 * @return Retorna el atributo usuarioModificacion
	 */
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	
	/**
	 * @return Retorna el atributo ipCreacion
	 */
	public String getIpCreacion() {
		return ipCreacion;
	}

	
	/**
	 * @return Retorna el atributo fechaCreacion
	 */
	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}

	
	/**
	 * @return Retorna el atributo usuarioCreacion
	 */
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	
	/**
	 * @return Retorna el atributo fechaEstado
	 */
	public Calendar getFechaEstado() {
		return fechaEstado;
	}

	
	/**
	 * @return Retorna el atributo fcaUltimoIngreso
	 */
	public Calendar getFcaUltimoIngreso() {
		return fcaUltimoIngreso;
	}

	
	/**
	 * @return Retorna el atributo extension
	 */
	public String getExtension() {
		return extension;
	}

	
	/**
	 * @return Retorna el atributo telefono
	 */
	public String getTelefono() {
		return telefono;
	}

	
	/**
	 * @return Retorna el atributo correo
	 */
	public String getCorreo() {
		return correo;
	}

	
	/**
	 * @return Retorna el atributo estadoUsuarioSoporte
	 */
	public Integer getEstadoUsuarioSoporte() {
		return estadoUsuarioSoporte;
	}

	
	/**
	 * @return Retorna el atributo causaFinVigencia
	 */
	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	
	/**
	 * @return Retorna el atributo fechaFinVigencia
	 */
	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	
	/**
	 * @return Retorna el atributo fechaInicioVigencia
	 */
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	
	/**
	 * @return Retorna el atributo vigente
	 */
	public Integer getVigente() {
		return vigente;
	}

	
	/**
	 * @return Retorna el atributo idSegRol
	 */
	public Long getIdSegRol() {
		return idSegRol;
	}

	
	/**
	 * @return Retorna el atributo idSegUsuario
	 */
	public Long getIdSegUsuario() {
		return idSegUsuario;
	}

	
	/**
	 * @return Retorna el atributo idEntidadSoporte
	 */
	public Integer getIdEntidadSoporte() {
		return idEntidadSoporte;
	}

	
	/**
	 * @return Retorna el atributo idSoiSoporteUsuario
	 */
	public Long getIdSoiSoporteUsuario() {
		return idSoiSoporteUsuario;
	}

	
	/**
	 * @return Retorna el atributo ipModificacion1
	 */
	public String getIpModificacion1() {
		return ipModificacion1;
	}

	
	/**
	 * @return Retorna el atributo fechaModificacion1
	 */
	public Calendar getFechaModificacion1() {
		return fechaModificacion1;
	}

	
	/**
	 * @return Retorna el atributo usuarioModificacion1
	 */
	public String getUsuarioModificacion1() {
		return usuarioModificacion1;
	}

	
	/**
	 * @return Retorna el atributo ipCreacion1
	 */
	public String getIpCreacion1() {
		return ipCreacion1;
	}

	
	/**
	 * @return Retorna el atributo fechaCreacion1
	 */
	public Calendar getFechaCreacion1() {
		return fechaCreacion1;
	}

	
	/**
	 * @return Retorna el atributo usuarioCreacion1
	 */
	public String getUsuarioCreacion1() {
		return usuarioCreacion1;
	}

	
	/**
	 * @return Retorna el atributo causaFinVigencia1
	 */
	public String getCausaFinVigencia1() {
		return causaFinVigencia1;
	}

	
	/**
	 * @return Retorna el atributo fechaFinVigencia1
	 */
	public Calendar getFechaFinVigencia1() {
		return fechaFinVigencia1;
	}

	
	/**
	 * @return Retorna el atributo fechaInicioVigencia1
	 */
	public Calendar getFechaInicioVigencia1() {
		return fechaInicioVigencia1;
	}

	
	/**
	 * @return Retorna el atributo vigente1
	 */
	public Integer getVigente1() {
		return vigente1;
	}

	
	/**
	 * @return Retorna el atributo idSegAplicacion
	 */
	public Integer getIdSegAplicacion() {
		return idSegAplicacion;
	}

	
	/**
	 * @return Retorna el atributo observaciones
	 */
	public String getObservaciones() {
		return observaciones;
	}

	
	/**
	 * @return Retorna el atributo descripcion
	 */
	public String getDescripcion() {
		return descripcion;
	}

	
	/**
	 * @return Retorna el atributo idSegRol1
	 */
	public Long getIdSegRol1() {
		return idSegRol1;
	}

	
	/**
	 * @return Retorna el atributo ipModificacion2
	 */
	public String getIpModificacion2() {
		return ipModificacion2;
	}

	
	/**
	 * @return Retorna el atributo fechaModificacion2
	 */
	public Calendar getFechaModificacion2() {
		return fechaModificacion2;
	}

	
	/**
	 * @return Retorna el atributo usuarioModificacion2
	 */
	public String getUsuarioModificacion2() {
		return usuarioModificacion2;
	}

	
	/**
	 * @return Retorna el atributo ipCreacion2
	 */
	public String getIpCreacion2() {
		return ipCreacion2;
	}

	
	/**
	 * @return Retorna el atributo fechaCreacion2
	 */
	public Calendar getFechaCreacion2() {
		return fechaCreacion2;
	}

	
	/**
	 * @return Retorna el atributo usuarioCreacion2
	 */
	public String getUsuarioCreacion2() {
		return usuarioCreacion2;
	}

	
	/**
	 * @return Retorna el atributo cambioContrasena
	 */
	public Integer getCambioContrasena() {
		return cambioContrasena;
	}

	
	/**
	 * @return Retorna el atributo causaFinVigencia2
	 */
	public String getCausaFinVigencia2() {
		return causaFinVigencia2;
	}

	
	/**
	 * @return Retorna el atributo fechaFinVigencia2
	 */
	public Calendar getFechaFinVigencia2() {
		return fechaFinVigencia2;
	}

	
	/**
	 * @return Retorna el atributo vigente2
	 */
	public Integer getVigente2() {
		return vigente2;
	}

	
	/**
	 * @return Retorna el atributo fechaInicioVigencia2
	 */
	public Calendar getFechaInicioVigencia2() {
		return fechaInicioVigencia2;
	}

	
	/**
	 * @return Retorna el atributo idSegTpUsuario
	 */
	public Integer getIdSegTpUsuario() {
		return idSegTpUsuario;
	}

	
	/**
	 * @return Retorna el atributo fcaActContrasena
	 */
	public Calendar getFcaActContrasena() {
		return fcaActContrasena;
	}

	
	/**
	 * @return Retorna el atributo sal
	 */
	public String getSal() {
		return sal;
	}

	
	/**
	 * @return Retorna el atributo contrasenaAnt
	 */
	public String getContrasenaAnt() {
		return contrasenaAnt;
	}

	
	/**
	 * @return Retorna el atributo contrasena
	 */
	public String getContrasena() {
		return contrasena;
	}

	
	/**
	 * @return Retorna el atributo cuenta
	 */
	public String getCuenta() {
		return cuenta;
	}

	
	/**
	 * @return Retorna el atributo estado
	 */
	public Integer getEstado() {
		return estado;
	}

	
	/**
	 * @return Retorna el atributo nmrIdentificacion
	 */
	public String getNmrIdentificacion() {
		return nmrIdentificacion;
	}

	
	/**
	 * @return Retorna el atributo idTpIdentificacion
	 */
	public Integer getIdTpIdentificacion() {
		return idTpIdentificacion;
	}

	
	/**
	 * @return Retorna el atributo email
	 */
	public String getEmail() {
		return email;
	}

	
	/**
	 * @return Retorna el atributo apellido2
	 */
	public String getApellido2() {
		return apellido2;
	}

	
	/**
	 * @return Retorna el atributo apellido1
	 */
	public String getApellido1() {
		return apellido1;
	}

	
	/**
	 * @return Retorna el atributo nombre2
	 */
	public String getNombre2() {
		return nombre2;
	}

	
	/**
	 * @return Retorna el atributo nombre1
	 */
	public String getNombre1() {
		return nombre1;
	}

	
	/**
	 * @return Retorna el atributo idSegUsuario1
	 */
	public Long getIdSegUsuario1() {
		return idSegUsuario1;
	}

	
	/**
	 * @return Retorna el atributo ipModificacion3
	 */
	public String getIpModificacion3() {
		return ipModificacion3;
	}

	
	/**
	 * @return Retorna el atributo fechaModificacion3
	 */
	public Calendar getFechaModificacion3() {
		return fechaModificacion3;
	}

	
	/**
	 * @return Retorna el atributo usuarioModificacion3
	 */
	public String getUsuarioModificacion3() {
		return usuarioModificacion3;
	}

	
	/**
	 * @return Retorna el atributo ipCreacion3
	 */
	public String getIpCreacion3() {
		return ipCreacion3;
	}

	
	/**
	 * @return Retorna el atributo fechaCreacion3
	 */
	public Calendar getFechaCreacion3() {
		return fechaCreacion3;
	}

	
	/**
	 * @return Retorna el atributo usuarioCreacion3
	 */
	public String getUsuarioCreacion3() {
		return usuarioCreacion3;
	}

	
	/**
	 * @return Retorna el atributo causaFinVigencia3
	 */
	public String getCausaFinVigencia3() {
		return causaFinVigencia3;
	}

	
	/**
	 * @return Retorna el atributo fechaFinVigencia3
	 */
	public Calendar getFechaFinVigencia3() {
		return fechaFinVigencia3;
	}

	
	/**
	 * @return Retorna el atributo fechaInicioVigencia3
	 */
	public Calendar getFechaInicioVigencia3() {
		return fechaInicioVigencia3;
	}

	
	/**
	 * @return Retorna el atributo vigente3
	 */
	public Integer getVigente3() {
		return vigente3;
	}

	
	/**
	 * @return Retorna el atributo telefono1
	 */
	public String getTelefono1() {
		return telefono1;
	}

	
	/**
	 * @return Retorna el atributo correo1
	 */
	public String getCorreo1() {
		return correo1;
	}

	
	/**
	 * @return Retorna el atributo nombre
	 */
	public String getNombre() {
		return nombre;
	}

	
	/**
	 * @return Retorna el atributo numeroIdentificacion
	 */
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	
	/**
	 * @return Retorna el atributo idSoiTpIdentificacion
	 */
	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}

	
	/**
	 * @return Retorna el atributo idSoiEntidadSoporte
	 */
	public Integer getIdSoiEntidadSoporte() {
		return idSoiEntidadSoporte;
	}

	
	/**
	 * @param idSegRolPcss el atributo idSegRolPcss a establecer
	 */
	public void setIdSegRolPcss(Long idSegRolPcss) {
		this.idSegRolPcss = idSegRolPcss;
	}

	
	/**
	 * @param celular el atributo celular a establecer
	 */
	public void setCelular(String celular) {
		this.celular = celular;
	}

	
	/**
	 * @param ipModificacion el atributo ipModificacion a establecer
	 */
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	
	/**
	 * @param fechaModificacion el atributo fechaModificacion a establecer
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	
	/**
	 * @param usuarioModificacion el atributo usuarioModificacion a establecer
	 */
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	
	/**
	 * @param ipCreacion el atributo ipCreacion a establecer
	 */
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	
	/**
	 * @param fechaCreacion el atributo fechaCreacion a establecer
	 */
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	
	/**
	 * @param usuarioCreacion el atributo usuarioCreacion a establecer
	 */
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	
	/**
	 * @param fechaEstado el atributo fechaEstado a establecer
	 */
	public void setFechaEstado(Calendar fechaEstado) {
		this.fechaEstado = fechaEstado;
	}

	
	/**
	 * @param fcaUltimoIngreso el atributo fcaUltimoIngreso a establecer
	 */
	public void setFcaUltimoIngreso(Calendar fcaUltimoIngreso) {
		this.fcaUltimoIngreso = fcaUltimoIngreso;
	}

	
	/**
	 * @param extension el atributo extension a establecer
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}

	
	/**
	 * @param telefono el atributo telefono a establecer
	 */
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	
	/**
	 * @param correo el atributo correo a establecer
	 */
	public void setCorreo(String correo) {
		this.correo = correo;
	}

	
	/**
	 * @param estadoUsuarioSoporte el atributo estadoUsuarioSoporte a establecer
	 */
	public void setEstadoUsuarioSoporte(Integer estadoUsuarioSoporte) {
		this.estadoUsuarioSoporte = estadoUsuarioSoporte;
	}

	
	/**
	 * @param causaFinVigencia el atributo causaFinVigencia a establecer
	 */
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	
	/**
	 * @param fechaFinVigencia el atributo fechaFinVigencia a establecer
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	
	/**
	 * @param fechaInicioVigencia el atributo fechaInicioVigencia a establecer
	 */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	
	/**
	 * @param vigente el atributo vigente a establecer
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	
	/**
	 * @param idSegRol el atributo idSegRol a establecer
	 */
	public void setIdSegRol(Long idSegRol) {
		this.idSegRol = idSegRol;
	}

	
	/**
	 * @param idSegUsuario el atributo idSegUsuario a establecer
	 */
	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}

	
	/**
	 * @param idEntidadSoporte el atributo idEntidadSoporte a establecer
	 */
	public void setIdEntidadSoporte(Integer idEntidadSoporte) {
		this.idEntidadSoporte = idEntidadSoporte;
	}

	
	/**
	 * @param idSoiSoporteUsuario el atributo idSoiSoporteUsuario a establecer
	 */
	public void setIdSoiSoporteUsuario(Long idSoiSoporteUsuario) {
		this.idSoiSoporteUsuario = idSoiSoporteUsuario;
	}

	
	/**
	 * @param ipModificacion1 el atributo ipModificacion1 a establecer
	 */
	public void setIpModificacion1(String ipModificacion1) {
		this.ipModificacion1 = ipModificacion1;
	}

	
	/**
	 * @param fechaModificacion1 el atributo fechaModificacion1 a establecer
	 */
	public void setFechaModificacion1(Calendar fechaModificacion1) {
		this.fechaModificacion1 = fechaModificacion1;
	}

	
	/**
	 * @param usuarioModificacion1 el atributo usuarioModificacion1 a establecer
	 */
	public void setUsuarioModificacion1(String usuarioModificacion1) {
		this.usuarioModificacion1 = usuarioModificacion1;
	}

	
	/**
	 * @param ipCreacion1 el atributo ipCreacion1 a establecer
	 */
	public void setIpCreacion1(String ipCreacion1) {
		this.ipCreacion1 = ipCreacion1;
	}

	
	/**
	 * @param fechaCreacion1 el atributo fechaCreacion1 a establecer
	 */
	public void setFechaCreacion1(Calendar fechaCreacion1) {
		this.fechaCreacion1 = fechaCreacion1;
	}

	
	/**
	 * @param usuarioCreacion1 el atributo usuarioCreacion1 a establecer
	 */
	public void setUsuarioCreacion1(String usuarioCreacion1) {
		this.usuarioCreacion1 = usuarioCreacion1;
	}

	
	/**
	 * @param causaFinVigencia1 el atributo causaFinVigencia1 a establecer
	 */
	public void setCausaFinVigencia1(String causaFinVigencia1) {
		this.causaFinVigencia1 = causaFinVigencia1;
	}

	
	/**
	 * @param fechaFinVigencia1 el atributo fechaFinVigencia1 a establecer
	 */
	public void setFechaFinVigencia1(Calendar fechaFinVigencia1) {
		this.fechaFinVigencia1 = fechaFinVigencia1;
	}

	
	/**
	 * @param fechaInicioVigencia1 el atributo fechaInicioVigencia1 a establecer
	 */
	public void setFechaInicioVigencia1(Calendar fechaInicioVigencia1) {
		this.fechaInicioVigencia1 = fechaInicioVigencia1;
	}

	
	/**
	 * @param vigente1 el atributo vigente1 a establecer
	 */
	public void setVigente1(Integer vigente1) {
		this.vigente1 = vigente1;
	}

	
	/**
	 * @param idSegAplicacion el atributo idSegAplicacion a establecer
	 */
	public void setIdSegAplicacion(Integer idSegAplicacion) {
		this.idSegAplicacion = idSegAplicacion;
	}

	
	/**
	 * @param observaciones el atributo observaciones a establecer
	 */
	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	
	/**
	 * @param descripcion el atributo descripcion a establecer
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	
	/**
	 * @param idSegRol1 el atributo idSegRol1 a establecer
	 */
	public void setIdSegRol1(Long idSegRol1) {
		this.idSegRol1 = idSegRol1;
	}

	
	/**
	 * @param ipModificacion2 el atributo ipModificacion2 a establecer
	 */
	public void setIpModificacion2(String ipModificacion2) {
		this.ipModificacion2 = ipModificacion2;
	}

	
	/**
	 * @param fechaModificacion2 el atributo fechaModificacion2 a establecer
	 */
	public void setFechaModificacion2(Calendar fechaModificacion2) {
		this.fechaModificacion2 = fechaModificacion2;
	}

	
	/**
	 * @param usuarioModificacion2 el atributo usuarioModificacion2 a establecer
	 */
	public void setUsuarioModificacion2(String usuarioModificacion2) {
		this.usuarioModificacion2 = usuarioModificacion2;
	}

	
	/**
	 * @param ipCreacion2 el atributo ipCreacion2 a establecer
	 */
	public void setIpCreacion2(String ipCreacion2) {
		this.ipCreacion2 = ipCreacion2;
	}

	
	/**
	 * @param fechaCreacion2 el atributo fechaCreacion2 a establecer
	 */
	public void setFechaCreacion2(Calendar fechaCreacion2) {
		this.fechaCreacion2 = fechaCreacion2;
	}

	
	/**
	 * @param usuarioCreacion2 el atributo usuarioCreacion2 a establecer
	 */
	public void setUsuarioCreacion2(String usuarioCreacion2) {
		this.usuarioCreacion2 = usuarioCreacion2;
	}

	
	/**
	 * @param cambioContrasena el atributo cambioContrasena a establecer
	 */
	public void setCambioContrasena(Integer cambioContrasena) {
		this.cambioContrasena = cambioContrasena;
	}

	
	/**
	 * @param causaFinVigencia2 el atributo causaFinVigencia2 a establecer
	 */
	public void setCausaFinVigencia2(String causaFinVigencia2) {
		this.causaFinVigencia2 = causaFinVigencia2;
	}

	
	/**
	 * @param fechaFinVigencia2 el atributo fechaFinVigencia2 a establecer
	 */
	public void setFechaFinVigencia2(Calendar fechaFinVigencia2) {
		this.fechaFinVigencia2 = fechaFinVigencia2;
	}

	
	/**
	 * @param vigente2 el atributo vigente2 a establecer
	 */
	public void setVigente2(Integer vigente2) {
		this.vigente2 = vigente2;
	}

	
	/**
	 * @param fechaInicioVigencia2 el atributo fechaInicioVigencia2 a establecer
	 */
	public void setFechaInicioVigencia2(Calendar fechaInicioVigencia2) {
		this.fechaInicioVigencia2 = fechaInicioVigencia2;
	}

	
	/**
	 * @param idSegTpUsuario el atributo idSegTpUsuario a establecer
	 */
	public void setIdSegTpUsuario(Integer idSegTpUsuario) {
		this.idSegTpUsuario = idSegTpUsuario;
	}

	
	/**
	 * @param fcaActContrasena el atributo fcaActContrasena a establecer
	 */
	public void setFcaActContrasena(Calendar fcaActContrasena) {
		this.fcaActContrasena = fcaActContrasena;
	}

	
	/**
	 * @param sal el atributo sal a establecer
	 */
	public void setSal(String sal) {
		this.sal = sal;
	}

	
	/**
	 * @param contrasenaAnt el atributo contrasenaAnt a establecer
	 */
	public void setContrasenaAnt(String contrasenaAnt) {
		this.contrasenaAnt = contrasenaAnt;
	}

	
	/**
	 * @param contrasena el atributo contrasena a establecer
	 */
	public void setContrasena(String contrasena) {
		this.contrasena = contrasena;
	}

	
	/**
	 * @param cuenta el atributo cuenta a establecer
	 */
	public void setCuenta(String cuenta) {
		this.cuenta = cuenta;
	}

	
	/**
	 * @param estado el atributo estado a establecer
	 */
	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	
	/**
	 * @param nmrIdentificacion el atributo nmrIdentificacion a establecer
	 */
	public void setNmrIdentificacion(String nmrIdentificacion) {
		this.nmrIdentificacion = nmrIdentificacion;
	}

	
	/**
	 * @param idTpIdentificacion el atributo idTpIdentificacion a establecer
	 */
	public void setIdTpIdentificacion(Integer idTpIdentificacion) {
		this.idTpIdentificacion = idTpIdentificacion;
	}

	
	/**
	 * @param email el atributo email a establecer
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	
	/**
	 * @param apellido2 el atributo apellido2 a establecer
	 */
	public void setApellido2(String apellido2) {
		this.apellido2 = apellido2;
	}

	
	/**
	 * @param apellido1 el atributo apellido1 a establecer
	 */
	public void setApellido1(String apellido1) {
		this.apellido1 = apellido1;
	}

	
	/**
	 * @param nombre2 el atributo nombre2 a establecer
	 */
	public void setNombre2(String nombre2) {
		this.nombre2 = nombre2;
	}

	
	/**
	 * @param nombre1 el atributo nombre1 a establecer
	 */
	public void setNombre1(String nombre1) {
		this.nombre1 = nombre1;
	}

	
	/**
	 * @param idSegUsuario1 el atributo idSegUsuario1 a establecer
	 */
	public void setIdSegUsuario1(Long idSegUsuario1) {
		this.idSegUsuario1 = idSegUsuario1;
	}

	
	/**
	 * @param ipModificacion3 el atributo ipModificacion3 a establecer
	 */
	public void setIpModificacion3(String ipModificacion3) {
		this.ipModificacion3 = ipModificacion3;
	}

	
	/**
	 * @param fechaModificacion3 el atributo fechaModificacion3 a establecer
	 */
	public void setFechaModificacion3(Calendar fechaModificacion3) {
		this.fechaModificacion3 = fechaModificacion3;
	}

	
	/**
	 * @param usuarioModificacion3 el atributo usuarioModificacion3 a establecer
	 */
	public void setUsuarioModificacion3(String usuarioModificacion3) {
		this.usuarioModificacion3 = usuarioModificacion3;
	}

	
	/**
	 * @param ipCreacion3 el atributo ipCreacion3 a establecer
	 */
	public void setIpCreacion3(String ipCreacion3) {
		this.ipCreacion3 = ipCreacion3;
	}

	
	/**
	 * @param fechaCreacion3 el atributo fechaCreacion3 a establecer
	 */
	public void setFechaCreacion3(Calendar fechaCreacion3) {
		this.fechaCreacion3 = fechaCreacion3;
	}

	
	/**
	 * @param usuarioCreacion3 el atributo usuarioCreacion3 a establecer
	 */
	public void setUsuarioCreacion3(String usuarioCreacion3) {
		this.usuarioCreacion3 = usuarioCreacion3;
	}

	
	/**
	 * @param causaFinVigencia3 el atributo causaFinVigencia3 a establecer
	 */
	public void setCausaFinVigencia3(String causaFinVigencia3) {
		this.causaFinVigencia3 = causaFinVigencia3;
	}

	
	/**
	 * @param fechaFinVigencia3 el atributo fechaFinVigencia3 a establecer
	 */
	public void setFechaFinVigencia3(Calendar fechaFinVigencia3) {
		this.fechaFinVigencia3 = fechaFinVigencia3;
	}

	
	/**
	 * @param fechaInicioVigencia3 el atributo fechaInicioVigencia3 a establecer
	 */
	public void setFechaInicioVigencia3(Calendar fechaInicioVigencia3) {
		this.fechaInicioVigencia3 = fechaInicioVigencia3;
	}

	
	/**
	 * @param vigente3 el atributo vigente3 a establecer
	 */
	public void setVigente3(Integer vigente3) {
		this.vigente3 = vigente3;
	}

	
	/**
	 * @param telefono1 el atributo telefono1 a establecer
	 */
	public void setTelefono1(String telefono1) {
		this.telefono1 = telefono1;
	}

	
	/**
	 * @param correo1 el atributo correo1 a establecer
	 */
	public void setCorreo1(String correo1) {
		this.correo1 = correo1;
	}

	
	/**
	 * @param nombre el atributo nombre a establecer
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	
	/**
	 * @param numeroIdentificacion el atributo numeroIdentificacion a establecer
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	
	/**
	 * @param idSoiTpIdentificacion el atributo idSoiTpIdentificacion a establecer
	 */
	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	
	/**
	 * @param idSoiEntidadSoporte el atributo idSoiEntidadSoporte a establecer
	 */
	public void setIdSoiEntidadSoporte(Integer idSoiEntidadSoporte) {
		this.idSoiEntidadSoporte = idSoiEntidadSoporte;
	}

	
	/* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
		// Lists every field in declaration order, each one as [name=value], with the salt and the
		// password fields masked; nulls print as "null"
		// through string concatenation.
		StringBuilder sb = new StringBuilder();
		sb.append("[idSegRolPcss="+idSegRolPcss+"]");
		sb.append("[celular="+celular+"]");
		sb.append("[ipModificacion="+ipModificacion+"]");
		sb.append("[fechaModificacion="+fechaModificacion+"]");
		sb.append("[usuarioModificacion="+usuarioModificacion+"]");
		sb.append("[ipCreacion="+ipCreacion+"]");
		sb.append("[fechaCreacion="+fechaCreacion+"]");
		sb.append("[usuarioCreacion="+usuarioCreacion+"]");
		sb.append("[fechaEstado="+fechaEstado+"]");
		sb.append("[fcaUltimoIngreso="+fcaUltimoIngreso+"]");
		sb.append("[extension="+extension+"]");
		sb.append("[telefono="+telefono+"]");
		sb.append("[correo="+correo+"]");
		sb.append("[estadoUsuarioSoporte="+estadoUsuarioSoporte+"]");
		sb.append("[causaFinVigencia="+causaFinVigencia+"]");
		sb.append("[fechaFinVigencia="+fechaFinVigencia+"]");
		sb.append("[fechaInicioVigencia="+fechaInicioVigencia+"]");
		sb.append("[vigente="+vigente+"]");
		sb.append("[idSegRol="+idSegRol+"]");
		sb.append("[idSegUsuario="+idSegUsuario+"]");
		sb.append("[idEntidadSoporte="+idEntidadSoporte+"]");
		sb.append("[idSoiSoporteUsuario="+idSoiSoporteUsuario+"]");
		sb.append("[ipModificacion1="+ipModificacion1+"]");
		sb.append("[fechaModificacion1="+fechaModificacion1+"]");
		sb.append("[usuarioModificacion1="+usuarioModificacion1+"]");
		sb.append("[ipCreacion1="+ipCreacion1+"]");
		sb.append("[fechaCreacion1="+fechaCreacion1+"]");
		sb.append("[usuarioCreacion1="+usuarioCreacion1+"]");
		sb.append("[causaFinVigencia1="+causaFinVigencia1+"]");
		sb.append("[fechaFinVigencia1="+fechaFinVigencia1+"]");
		sb.append("[fechaInicioVigencia1="+fechaInicioVigencia1+"]");
		sb.append("[vigente1="+vigente1+"]");
		sb.append("[idSegAplicacion="+idSegAplicacion+"]");
		sb.append("[observaciones="+observaciones+"]");
		sb.append("[descripcion="+descripcion+"]");
		sb.append("[idSegRol1="+idSegRol1+"]");
		sb.append("[ipModificacion2="+ipModificacion2+"]");
		sb.append("[fechaModificacion2="+fechaModificacion2+"]");
		sb.append("[usuarioModificacion2="+usuarioModificacion2+"]");
		sb.append("[ipCreacion2="+ipCreacion2+"]");
		sb.append("[fechaCreacion2="+fechaCreacion2+"]");
		sb.append("[usuarioCreacion2="+usuarioCreacion2+"]");
		sb.append("[cambioContrasena="+cambioContrasena+"]");
		sb.append("[causaFinVigencia2="+causaFinVigencia2+"]");
		sb.append("[fechaFinVigencia2="+fechaFinVigencia2+"]");
		sb.append("[vigente2="+vigente2+"]");
		sb.append("[fechaInicioVigencia2="+fechaInicioVigencia2+"]");
		sb.append("[idSegTpUsuario="+idSegTpUsuario+"]");
		sb.append("[fcaActContrasena="+fcaActContrasena+"]");
		sb.append("[sal=****]");
		sb.append("[contrasenaAnt=****]");
		sb.append("[contrasena=****]");
		sb.append("[cuenta="+cuenta+"]");
		sb.append("[estado="+estado+"]");
		sb.append("[nmrIdentificacion="+nmrIdentificacion+"]");
		sb.append("[idTpIdentificacion="+idTpIdentificacion+"]");
		sb.append("[email="+email+"]");
		sb.append("[apellido2="+apellido2+"]");
		sb.append("[apellido1="+apellido1+"]");
		sb.append("[nombre2="+nombre2+"]");
		sb.append("[nombre1="+nombre1+"]");
		sb.append("[idSegUsuario1="+idSegUsuario1+"]");
		sb.append("[ipModificacion3="+ipModificacion3+"]");
		sb.append("[fechaModificacion3="+fechaModificacion3+"]");
		sb.append("[usuarioModificacion3="+usuarioModificacion3+"]");
		sb.append("[ipCreacion3="+ipCreacion3+"]");
		sb.append("[fechaCreacion3="+fechaCreacion3+"]");
		sb.append("[usuarioCreacion3="+usuarioCreacion3+"]");
		sb.append("[causaFinVigencia3="+causaFinVigencia3+"]");
		sb.append("[fechaFinVigencia3="+fechaFinVigencia3+"]");
		sb.append("[fechaInicioVigencia3="+fechaInicioVigencia3+"]");
		sb.append("[vigente3="+vigente3+"]");
		sb.append("[telefono1="+telefono1+"]");
		sb.append("[correo1="+correo1+"]");
		sb.append("[nombre="+nombre+"]");
		sb.append("[numeroIdentificacion="+numeroIdentificacion+"]");
		sb.append("[idSoiTpIdentificacion="+idSoiTpIdentificacion+"]");
		sb.append("[idSoiEntidadSoporte="+idSoiEntidadSoporte+"]");
        return sb.toString();
    } 

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException{
    	// Builds a new instance field by field rather than calling super.clone(), so nothing is
    	// required of a superclass and CloneNotSupportedException is never actually thrown here.
    	SoporteUsuarioVO object = new SoporteUsuarioVO();
		object.idSegRolPcss = this.idSegRolPcss;
		object.celular = this.celular;
		object.ipModificacion = this.ipModificacion;
		// Calendar is mutable, so these first Calendar fields get their own copy; changing a date
		// on the copy leaves the original untouched. A null stays null.
		if (this.fechaModificacion != null){
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		}else{
			object.fechaModificacion = null;
		}
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if (this.fechaCreacion != null){
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		}else{
			object.fechaCreacion = null;
		}
		object.usuarioCreacion = this.usuarioCreacion;
		if (this.fechaEstado != null){
			object.fechaEstado = (Calendar) this.fechaEstado.clone();
		}else{
			object.fechaEstado = null;
		}
		if (this.fcaUltimoIngreso != null){
			object.fcaUltimoIngreso = (Calendar) this.fcaUltimoIngreso.clone();
		}else{
			object.fcaUltimoIngreso = null;
		}
		object.extension = this.extension;
		object.telefono = this.telefono;
		object.correo = this.correo;
		// Strings, Integer and Long values are immutable, so sharing the reference is enough for
		// them.
		object.estadoUsuarioSoporte = this.estadoUsuarioSoporte;
		object.causaFinVigencia = this.causaFinVigencia;
		if (this.fechaFinVigencia != null){
			object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
		}else{
			object.fechaFinVigencia = null;
		}
		if (this.fechaInicioVigencia != null){
			object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia.clone();
		}else{
			object.fechaInicioVigencia = null;
		}
		object.vigente = this.vigente;
		object.idSegRol = this.idSegRol;
		object.idSegUsuario = this.idSegUsuario;
		object.idEntidadSoporte = this.idEntidadSoporte;
		object.idSoiSoporteUsuario = this.idSoiSoporteUsuario;
		object.ipModificacion1 = this.ipModificacion1;
		// From here on the Calendar fields of the suffixed groups are assigned by reference, so
		// the copy and the original point to the same Calendar objects.
		object.fechaModificacion1 = this.fechaModificacion1;
		object.usuarioModificacion1 = this.usuarioModificacion1;
		object.ipCreacion1 = this.ipCreacion1;
		object.fechaCreacion1 = this.fechaCreacion1;
		object.usuarioCreacion1 = this.usuarioCreacion1;
		object.causaFinVigencia1 = this.causaFinVigencia1;
		object.fechaFinVigencia1 = this.fechaFinVigencia1;
		object.fechaInicioVigencia1 = this.fechaInicioVigencia1;
		object.vigente1 = this.vigente1;
		object.idSegAplicacion = this.idSegAplicacion;
		object.observaciones = this.observaciones;
		object.descripcion = this.descripcion;
		object.idSegRol1 = this.idSegRol1;
		object.ipModificacion2 = this.ipModificacion2;
		object.fechaModificacion2 = this.fechaModificacion2;
		object.usuarioModificacion2 = this.usuarioModificacion2;
		object.ipCreacion2 = this.ipCreacion2;
		object.fechaCreacion2 = this.fechaCreacion2;
		object.usuarioCreacion2 = this.usuarioCreacion2;
		object.cambioContrasena = this.cambioContrasena;
		object.causaFinVigencia2 = this.causaFinVigencia2;
		object.fechaFinVigencia2 = this.fechaFinVigencia2;
		object.vigente2 = this.vigente2;
		object.fechaInicioVigencia2 = this.fechaInicioVigencia2;
		object.idSegTpUsuario = this.idSegTpUsuario;
		object.fcaActContrasena = this.fcaActContrasena;
		object.sal = this.sal;
		object.contrasenaAnt = this.contrasenaAnt;
		object.contrasena = this.contrasena;
		object.cuenta = this.cuenta;
		object.estado = this.estado;
		object.nmrIdentificacion = this.nmrIdentificacion;
		object.idTpIdentificacion = this.idTpIdentificacion;
		object.email = this.email;
		object.apellido2 = this.apellido2;
		object.apellido1 = this.apellido1;
		object.nombre2 = this.nombre2;
		object.nombre1 = this.nombre1;
		object.idSegUsuario1 = this.idSegUsuario1;
		object.ipModificacion3 = this.ipModificacion3;
		object.fechaModificacion3 = this.fechaModificacion3;
		object.usuarioModificacion3 = this.usuarioModificacion3;
		object.ipCreacion3 = this.ipCreacion3;
		object.fechaCreacion3 = this.fechaCreacion3;
		object.usuarioCreacion3 = this.usuarioCreacion3;
		object.causaFinVigencia3 = this.causaFinVigencia3;
		object.fechaFinVigencia3 = this.fechaFinVigencia3;
		object.fechaInicioVigencia3 = this.fechaInicioVigencia3;
		object.vigente3 = this.vigente3;
		object.telefono1 = this.telefono1;
		object.correo1 = this.correo1;
		object.nombre = this.nombre;
		object.numeroIdentificacion = this.numeroIdentificacion;
		object.idSoiTpIdentificacion = this.idSoiTpIdentificacion;
		object.idSoiEntidadSoporte = this.idSoiEntidadSoporte;
		return object;
	}
    
    
    private static boolean iguales(Object a, Object b){
    	return a == null ? b == null : a.equals(b);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj){
    	// The argument is cast without a type check, so it must be a SoporteUsuarioVO.
    	SoporteUsuarioVO object =(SoporteUsuarioVO) obj;
	 	// Equal only when every one of the fields matches through its own equals. Two null
	 	// fields count as equal.
	 	if (iguales(object.idSegRolPcss, idSegRolPcss)
			&& iguales(object.celular, celular)
			&& iguales(object.ipModificacion, ipModificacion)
			&& iguales(object.fechaModificacion, fechaModificacion)
			&& iguales(object.usuarioModificacion, usuarioModificacion)
			&& iguales(object.ipCreacion, ipCreacion)
			&& iguales(object.fechaCreacion, fechaCreacion)
			&& iguales(object.usuarioCreacion, usuarioCreacion)
			&& iguales(object.fechaEstado, fechaEstado)
			&& iguales(object.fcaUltimoIngreso, fcaUltimoIngreso)
			&& iguales(object.extension, extension)
			&& iguales(object.telefono, telefono)
			&& iguales(object.correo, correo)
			&& iguales(object.estadoUsuarioSoporte, estadoUsuarioSoporte)
			&& iguales(object.causaFinVigencia, causaFinVigencia)
			&& iguales(object.fechaFinVigencia, fechaFinVigencia)
			&& iguales(object.fechaInicioVigencia, fechaInicioVigencia)
			&& iguales(object.vigente, vigente)
			&& iguales(object.idSegRol, idSegRol)
			&& iguales(object.idSegUsuario, idSegUsuario)
			&& iguales(object.idEntidadSoporte, idEntidadSoporte)
			&& iguales(object.idSoiSoporteUsuario, idSoiSoporteUsuario)
			&& iguales(object.ipModificacion1, ipModificacion1)
			&& iguales(object.fechaModificacion1, fechaModificacion1)
			&& iguales(object.usuarioModificacion1, usuarioModificacion1)
			&& iguales(object.ipCreacion1, ipCreacion1)
			&& iguales(object.fechaCreacion1, fechaCreacion1)
			&& iguales(object.usuarioCreacion1, usuarioCreacion1)
			&& iguales(object.causaFinVigencia1, causaFinVigencia1)
			&& iguales(object.fechaFinVigencia1, fechaFinVigencia1)
			&& iguales(object.fechaInicioVigencia1, fechaInicioVigencia1)
			&& iguales(object.vigente1, vigente1)
			&& iguales(object.idSegAplicacion, idSegAplicacion)
			&& iguales(object.observaciones, observaciones)
			&& iguales(object.descripcion, descripcion)
			&& iguales(object.idSegRol1, idSegRol1)
			&& iguales(object.ipModificacion2, ipModificacion2)
			&& iguales(object.fechaModificacion2, fechaModificacion2)
			&& iguales(object.usuarioModificacion2, usuarioModificacion2)
			&& iguales(object.ipCreacion2, ipCreacion2)
			&& iguales(object.fechaCreacion2, fechaCreacion2)
			&& iguales(object.usuarioCreacion2, usuarioCreacion2)
			&& iguales(object.cambioContrasena, cambioContrasena)
			&& iguales(object.causaFinVigencia2, causaFinVigencia2)
			&& iguales(object.fechaFinVigencia2, fechaFinVigencia2)
			&& iguales(object.vigente2, vigente2)
			&& iguales(object.fechaInicioVigencia2, fechaInicioVigencia2)
			&& iguales(object.idSegTpUsuario, idSegTpUsuario)
			&& iguales(object.fcaActContrasena, fcaActContrasena)
			&& iguales(object.sal, sal)
			&& iguales(object.contrasenaAnt, contrasenaAnt)
			&& iguales(object.contrasena, contrasena)
			&& iguales(object.cuenta, cuenta)
			&& iguales(object.estado, estado)
			&& iguales(object.nmrIdentificacion, nmrIdentificacion)
			&& iguales(object.idTpIdentificacion, idTpIdentificacion)
			&& iguales(object.email, email)
			&& iguales(object.apellido2, apellido2)
			&& iguales(object.apellido1, apellido1)
			&& iguales(object.nombre2, nombre2)
			&& iguales(object.nombre1, nombre1)
			&& iguales(object.idSegUsuario1, idSegUsuario1)
			&& iguales(object.ipModificacion3, ipModificacion3)
			&& iguales(object.fechaModificacion3, fechaModificacion3)
			&& iguales(object.usuarioModificacion3, usuarioModificacion3)
			&& iguales(object.ipCreacion3, ipCreacion3)
			&& iguales(object.fechaCreacion3, fechaCreacion3)
			&& iguales(object.usuarioCreacion3, usuarioCreacion3)
			&& iguales(object.causaFinVigencia3, causaFinVigencia3)
			&& iguales(object.fechaFinVigencia3, fechaFinVigencia3)
			&& iguales(object.fechaInicioVigencia3, fechaInicioVigencia3)
			&& iguales(object.vigente3, vigente3)
			&& iguales(object.telefono1, telefono1)
			&& iguales(object.correo1, correo1)
			&& iguales(object.nombre, nombre)
			&& iguales(object.numeroIdentificacion, numeroIdentificacion)
			&& iguales(object.idSoiTpIdentificacion, idSoiTpIdentificacion)
			&& iguales(object.idSoiEntidadSoporte, idSoiEntidadSoporte)){
	 		return true;
	 	}else{
			return false;
		}
	}
	
}
