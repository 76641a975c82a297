/*
 * Holds one flat, mutable record of nullable Long, Integer, String and Calendar values that
 * callers fill through setters and read through getters, with no logic between them. No field is
 * derived from another, and nothing here keeps any two fields in step. Besides the accessors,
 * toString prints every field with three of them masked, clone builds a field-by-field copy that
 * duplicates only three Calendar values, equals compares every field, and hashCode mixes just two
 * identifiers. Because toString, clone and equals each list the fields explicitly, a field added
 * or removed must be carried into all three by hand to keep them consistent.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Declared final, so no subclass can exist and the instanceof test in equals works as an
 * exact-class check, which keeps equals symmetric. With no constructor written, the implicit
 * no-argument constructor leaves every instance field null. Serializable covers all fields, since
 * none is transient and each declared type (Long, Integer, String, Calendar) is itself
 * serializable.
 */
public final class AportanteUsuarioVO implements Serializable {

	/**
	 * Fixed at 1, so adding or removing fields does not change the stream identifier; data written
	 * before such a change still deserializes, with fields absent from the stream left null and
	 * fields no longer declared ignored.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields from here through idSoiAportante carry Validador metadata with a name, a longitud and
	 * a requerido flag. Nothing in this class reads those attributes, so the getters and setters
	 * accept any value, including null and strings longer than longitud. Fields declared after
	 * idSoiAportante carry no such annotation.
	 */
	@Validador(nombre = "idSegRolPcss", longitud = 8, requerido = false)
	private Long idSegRolPcss ;
	@Validador(nombre = "estadoUsuarioAportante", longitud = 1, requerido = false)
	private Integer estadoUsuarioAportante ;
	/**
	 * This Calendar, fechaFinVigencia and fechaInicioVigencia are the only Calendar fields that
	 * clone duplicates; every other Calendar field is shared between a copy and its original.
	 */
	@Validador(nombre = "fcaUltimoIngreso", longitud = 7, requerido = false)
	private Calendar fcaUltimoIngreso ;
	/**
	 * First field marked requerido = true; the others so marked are telefono, idMunicipio,
	 * fechaInicioVigencia, vigente, idSegUsuario and idSoiAportante. The flag is only metadata
	 * here: a new instance still holds null in all of them until a setter is called.
	 */
	@Validador(nombre = "infoCorreoCelular", longitud = 1, requerido = true)
	private Integer infoCorreoCelular ;
	@Validador(nombre = "correo", longitud = 50, requerido = false)
	private String correo ;
	@Validador(nombre = "celular", longitud = 20, requerido = false)
	private String celular ;
	@Validador(nombre = "extension", longitud = 10, requerido = false)
	private String extension ;
	@Validador(nombre = "telefono", longitud = 10, requerido = true)
	private String telefono ;
	@Validador(nombre = "idMunicipio", longitud = 5, requerido = true)
	private Long idMunicipio ;
	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia ;
	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia ;
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia ;
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente ;
	@Validador(nombre = "idSegRol", longitud = 8, requerido = false)
	private Long idSegRol ;
	/**
	 * Together with idSoiAportante, the whole input of hashCode; two instances that match here but
	 * differ in any other field hash alike yet are unequal.
	 */
	@Validador(nombre = "idSegUsuario", longitud = 8, requerido = true)
	private Long idSegUsuario ;
	@Validador(nombre = "idSoiAportante", longitud = 8, requerido = true)
	private Long idSoiAportante ;
	/**
	 * Unannotated fields begin here. Several names repeat with a numeric suffix (causaFinVigencia1
	 * to 4, fechaFinVigencia1 to 4, fechaInicioVigencia1 to 4, vigente1 to 4, idSegRol1 and
	 * others); each is a separate field with its own accessors, and no code here links it to the
	 * unsuffixed field of the same base name.
	 */
	private Long idSoiAportanteUsuario ;
	private String apellido ;
	private String causaFinVigencia1 ;
	/**
	 * Like every Calendar field declared from here on, this one is shared, not duplicated, by
	 * clone, so a change made through either object's getter shows in both.
	 */
	private Calendar fechaFinVigencia1 ;
	private Integer vigente1 ;
	private Calendar fechaInicioVigencia1 ;
	private Integer idArp ;
	private Integer idCcf ;
	private Integer aporteEsapMinedu ;
	private String codTpPersonaFinanciera ;
	private Integer idSoiTpPagadorPension ;
	private Calendar fechaFinAccion ;
	private Calendar fechaInicioAccion ;
	private Integer idSoiTpAccion ;
	private String rlSegundoApellido ;
	private String rlPrimerApellido ;
	private String rlSegundoNombre ;
	private String rlPrimerNombre ;
	private String rlNumeroIdentificacion ;
	private Integer rlIdTpIdentificacion ;
	private String fax ;
	private String extension1 ;
	private String telefono1 ;
	private Integer idSoiActividadEcon ;
	/**
	 * Typed Integer, while idMunicipio and idSoiMunicipio1 are Long, so moving a value between
	 * these fields needs an explicit conversion.
	 */
	private Integer idSoiMunicipio ;
	private String direccion ;
	private Integer idSoiFormaPresentacion ;
	private String codTpPersona ;
	private Integer idSoiTpEmpresa ;
	private Integer idSoiTpAportante ;
	private Integer idSoiClaseAportante ;
	private String digitoVerificacion ;
	private String numeroIdentificacion ;
	private Integer idSoiTpIdentificacion ;
	/**
	 * nombre, nombre1, nombre11, nombre2 and nombreMostrar are independent String fields; no
	 * method here builds one from the others.
	 */
	private String nombre ;
	private Long idSoiAportante1 ;
	private String causaFinVigencia2 ;
	private Calendar fechaFinVigencia2 ;
	private Calendar fechaInicioVigencia2 ;
	private Integer vigente2 ;
	private String nombreMostrar ;
	private String nombre1 ;
	private String codigo ;
	private Integer idSoiDepartamento ;
	private Long idSoiMunicipio1 ;
	private String causaFinVigencia3 ;
	private Calendar fechaFinVigencia3 ;
	private Integer vigente3 ;
	private Calendar fechaInicioVigencia3 ;
	private Integer idSegTpUsuario ;
	/**
	 * Not masked by toString, which prints its full Calendar text, and shared by reference in
	 * clone.
	 */
	private Calendar fcaActContrasena ;
	/**
	 * sal, contrasenaAnt and contrasena are the only fields toString masks; clone still copies
	 * them by reference, equals still compares them, and serialization writes them out with the
	 * rest of the object.
	 */
	private String sal ;
	private String contrasenaAnt ;
	private String contrasena ;
	private String cuenta ;
	private Integer estado ;
	private String nmrIdentificacion ;
	private Integer idTpIdentificacion ;
	private String email ;
	private String apellido2 ;
	private String apellido1 ;
	private String nombre2 ;
	private String nombre11 ;
	private Long idSegUsuario1 ;
	private String causaFinVigencia4 ;
	private Calendar fechaFinVigencia4 ;
	private Calendar fechaInicioVigencia4 ;
	private Integer vigente4 ;
	private Integer idSegAplicacion ;
	private String observaciones ;
	private String descripcion ;
	private Long idSegRol1 ;
	/** Fecha que registra la ultima vez q cambio el estado */
	private Calendar fechaEstado;
	
	/**
	 * Each getter returns the stored field unchanged, so null comes back for anything never set;
	 * there is no default value and no lazy creation.
	 */
	public Long getIdSegRolPcss() {
		return idSegRolPcss;
	}
	public Integer getEstadoUsuarioAportante() {
		return estadoUsuarioAportante;
	}
	/**
	 * Returns the stored Calendar instance itself, so a caller that calls set or add on it changes
	 * this object directly, bypassing the setter; the same holds for every Calendar getter in this
	 * class.
	 */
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
	public Long getIdMunicipio() {
		return idMunicipio;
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
	public Long getIdSoiAportante() {
		return idSoiAportante;
	}
	public Long getIdSoiAportanteUsuario() {
		return idSoiAportanteUsuario;
	}	
	public String getApellido() {
		return apellido;
	}
	public String getCausaFinVigencia1() {
		return causaFinVigencia1;
	}
	public Calendar getFechaFinVigencia1() {
		return fechaFinVigencia1;
	}
	public Integer getVigente1() {
		return vigente1;
	}
	public Calendar getFechaInicioVigencia1() {
		return fechaInicioVigencia1;
	}
	public Integer getIdArp() {
		return idArp;
	}
	public Integer getIdCcf() {
		return idCcf;
	}
	public Integer getAporteEsapMinedu() {
		return aporteEsapMinedu;
	}
	public String getCodTpPersonaFinanciera() {
		return codTpPersonaFinanciera;
	}
	public Integer getIdSoiTpPagadorPension() {
		return idSoiTpPagadorPension;
	}
	public Calendar getFechaFinAccion() {
		return fechaFinAccion;
	}
	public Calendar getFechaInicioAccion() {
		return fechaInicioAccion;
	}
	public Integer getIdSoiTpAccion() {
		return idSoiTpAccion;
	}
	public String getRlSegundoApellido() {
		return rlSegundoApellido;
	}
	public String getRlPrimerApellido() {
		return rlPrimerApellido;
	}
	public String getRlSegundoNombre() {
		return rlSegundoNombre;
	}
	public String getRlPrimerNombre() {
		return rlPrimerNombre;
	}
	public String getRlNumeroIdentificacion() {
		return rlNumeroIdentificacion;
	}
	public Integer getRlIdTpIdentificacion() {
		return rlIdTpIdentificacion;
	}
	public String getFax() {
		return fax;
	}
	public String getExtension1() {
		return extension1;
	}
	public String getTelefono1() {
		return telefono1;
	}
	public Integer getIdSoiActividadEcon() {
		return idSoiActividadEcon;
	}
	public Integer getIdSoiMunicipio() {
		return idSoiMunicipio;
	}
	public String getDireccion() {
		return direccion;
	}
	public Integer getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}
	public String getCodTpPersona() {
		return codTpPersona;
	}
	public Integer getIdSoiTpEmpresa() {
		return idSoiTpEmpresa;
	}
	public Integer getIdSoiTpAportante() {
		return idSoiTpAportante;
	}
	public Integer getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}
	public String getDigitoVerificacion() {
		return digitoVerificacion;
	}
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}
	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}
	public String getNombre() {
		return nombre;
	}
	public Long getIdSoiAportante1() {
		return idSoiAportante1;
	}
	public String getCausaFinVigencia2() {
		return causaFinVigencia2;
	}
	public Calendar getFechaFinVigencia2() {
		return fechaFinVigencia2;
	}
	public Calendar getFechaInicioVigencia2() {
		return fechaInicioVigencia2;
	}
	public Integer getVigente2() {
		return vigente2;
	}
	public String getNombreMostrar() {
		return nombreMostrar;
	}
	public String getNombre1() {
		return nombre1;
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
	public String getCausaFinVigencia3() {
		return causaFinVigencia3;
	}
	public Calendar getFechaFinVigencia3() {
		return fechaFinVigencia3;
	}
	public Integer getVigente3() {
		return vigente3;
	}
	public Calendar getFechaInicioVigencia3() {
		return fechaInicioVigencia3;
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
	public String getNombre11() {
		return nombre11;
	}
	public Long getIdSegUsuario1() {
		return idSegUsuario1;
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
	
	/**
	 * Each setter stores its argument as given, including null, without checking the Validador
	 * limits and without touching any other field.
	 */
	public void setIdSegRolPcss(Long idSegRolPcss) {
		this.idSegRolPcss = idSegRolPcss;
	}
	public void setEstadoUsuarioAportante(Integer estadoUsuarioAportante) {
		this.estadoUsuarioAportante = estadoUsuarioAportante;
	}
	/**
	 * The Calendar is kept by reference, so later changes the caller makes to the object it passed
	 * show up here as well.
	 */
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
	public void setIdMunicipio(Long idMunicipio) {
		this.idMunicipio = idMunicipio;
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
	public void setIdSegRol(Long idSegRol) {
		this.idSegRol = idSegRol;
	}
	/**
	 * Changing this value, or the one set by setIdSoiAportante, changes hashCode; set both before
	 * the object goes into a HashSet or becomes a HashMap key, not while it is there, or lookups
	 * will search under the old hash code.
	 */
	public void setIdSegUsuario(Long idSegUsuario) {
		this.idSegUsuario = idSegUsuario;
	}
	public void setIdSoiAportante(Long idSoiAportante) {
		this.idSoiAportante = idSoiAportante;
	}
	public void setIdSoiAportanteUsuario(Long idSoiAportanteUsuario) {
		this.idSoiAportanteUsuario = idSoiAportanteUsuario;
	}
	public void setApellido(String apellido) {
		this.apellido = apellido;
	}
	public void setCausaFinVigencia1(String causaFinVigencia1) {
		this.causaFinVigencia1 = causaFinVigencia1;
	}
	public void setFechaFinVigencia1(Calendar fechaFinVigencia1) {
		this.fechaFinVigencia1 = fechaFinVigencia1;
	}
	public void setVigente1(Integer vigente1) {
		this.vigente1 = vigente1;
	}
	public void setFechaInicioVigencia1(Calendar fechaInicioVigencia1) {
		this.fechaInicioVigencia1 = fechaInicioVigencia1;
	}
	public void setIdArp(Integer idArp) {
		this.idArp = idArp;
	}
	public void setIdCcf(Integer idCcf) {
		this.idCcf = idCcf;
	}
	public void setAporteEsapMinedu(Integer aporteEsapMinedu) {
		this.aporteEsapMinedu = aporteEsapMinedu;
	}
	public void setCodTpPersonaFinanciera(String codTpPersonaFinanciera) {
		this.codTpPersonaFinanciera = codTpPersonaFinanciera;
	}
	public void setIdSoiTpPagadorPension(Integer idSoiTpPagadorPension) {
		this.idSoiTpPagadorPension = idSoiTpPagadorPension;
	}
	public void setFechaFinAccion(Calendar fechaFinAccion) {
		this.fechaFinAccion = fechaFinAccion;
	}
	public void setFechaInicioAccion(Calendar fechaInicioAccion) {
		this.fechaInicioAccion = fechaInicioAccion;
	}
	public void setIdSoiTpAccion(Integer idSoiTpAccion) {
		this.idSoiTpAccion = idSoiTpAccion;
	}
	public void setRlSegundoApellido(String rlSegundoApellido) {
		this.rlSegundoApellido = rlSegundoApellido;
	}
	public void setRlPrimerApellido(String rlPrimerApellido) {
		this.rlPrimerApellido = rlPrimerApellido;
	}
	public void setRlSegundoNombre(String rlSegundoNombre) {
		this.rlSegundoNombre = rlSegundoNombre;
	}
	public void setRlPrimerNombre(String rlPrimerNombre) {
		this.rlPrimerNombre = rlPrimerNombre;
	}
	public void setRlNumeroIdentificacion(String rlNumeroIdentificacion) {
		this.rlNumeroIdentificacion = rlNumeroIdentificacion;
	}
	public void setRlIdTpIdentificacion(Integer rlIdTpIdentificacion) {
		this.rlIdTpIdentificacion = rlIdTpIdentificacion;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public void setExtension1(String extension1) {
		this.extension1 = extension1;
	}
	public void setTelefono1(String telefono1) {
		this.telefono1 = telefono1;
	}
	public void setIdSoiActividadEcon(Integer idSoiActividadEcon) {
		this.idSoiActividadEcon = idSoiActividadEcon;
	}
	public void setIdSoiMunicipio(Integer idSoiMunicipio) {
		this.idSoiMunicipio = idSoiMunicipio;
	}
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}
	public void setCodTpPersona(String codTpPersona) {
		this.codTpPersona = codTpPersona;
	}
	public void setIdSoiTpEmpresa(Integer idSoiTpEmpresa) {
		this.idSoiTpEmpresa = idSoiTpEmpresa;
	}
	public void setIdSoiTpAportante(Integer idSoiTpAportante) {
		this.idSoiTpAportante = idSoiTpAportante;
	}
	public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}
	public void setDigitoVerificacion(String digitoVerificacion) {
		this.digitoVerificacion = digitoVerificacion;
	}
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}
	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public void setIdSoiAportante1(Long idSoiAportante1) {
		this.idSoiAportante1 = idSoiAportante1;
	}
	public void setCausaFinVigencia2(String causaFinVigencia2) {
		this.causaFinVigencia2 = causaFinVigencia2;
	}
	public void setFechaFinVigencia2(Calendar fechaFinVigencia2) {
		this.fechaFinVigencia2 = fechaFinVigencia2;
	}
	public void setFechaInicioVigencia2(Calendar fechaInicioVigencia2) {
		this.fechaInicioVigencia2 = fechaInicioVigencia2;
	}
	public void setVigente2(Integer vigente2) {
		this.vigente2 = vigente2;
	}
	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}
	public void setNombre1(String nombre1) {
		this.nombre1 = nombre1;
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
	public void setCausaFinVigencia3(String causaFinVigencia3) {
		this.causaFinVigencia3 = causaFinVigencia3;
	}
	public void setFechaFinVigencia3(Calendar fechaFinVigencia3) {
		this.fechaFinVigencia3 = fechaFinVigencia3;
	}
	public void setVigente3(Integer vigente3) {
		this.vigente3 = vigente3;
	}
	public void setFechaInicioVigencia3(Calendar fechaInicioVigencia3) {
		this.fechaInicioVigencia3 = fechaInicioVigencia3;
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
	public void setNombre11(String nombre11) {
		this.nombre11 = nombre11;
	}
	public void setIdSegUsuario1(Long idSegUsuario1) {
		this.idSegUsuario1 = idSegUsuario1;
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
	/**
	 * fechaEstado's accessors sit after all other setters; the field is also the last one printed
	 * by toString and compared by equals, and clone shares its Calendar.
	 */
	public Calendar getFechaEstado() {
		return fechaEstado;
	}
	public void setFechaEstado(Calendar fechaEstado) {
		this.fechaEstado = fechaEstado;
	}
	/**
	 * Prints every field as "[name=value]" with no separator, in declaration order, with
	 * fechaEstado last; sal, contrasenaAnt and contrasena print "****" in place of their value
	 * when set. Null fields print as "null". Calendar fields print Calendar.toString(),
	 * which is long, not a formatted date. A field added to the class does not appear here unless
	 * it is appended by hand.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Example: with only idSegUsuario set to 5, the output begins
		// "[idSegRolPcss=null][estadoUsuarioAportante=null]" and later contains "[idSegUsuario=5]"
		// between the idSegRol and idSoiAportante segments.
		sb.append("[idSegRolPcss=" + idSegRolPcss + "]");
		sb.append("[estadoUsuarioAportante=" + estadoUsuarioAportante + "]");
		sb.append("[fcaUltimoIngreso=" + fcaUltimoIngreso + "]");
		sb.append("[infoCorreoCelular=" + infoCorreoCelular + "]");
		sb.append("[correo=" + correo + "]");
		sb.append("[celular=" + celular + "]");
		sb.append("[extension=" + extension + "]");
		sb.append("[telefono=" + telefono + "]");
		sb.append("[idMunicipio=" + idMunicipio + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[idSegRol=" + idSegRol + "]");
		sb.append("[idSegUsuario=" + idSegUsuario + "]");
		sb.append("[idSoiAportante=" + idSoiAportante + "]");
		sb.append("[idSoiAportanteUsuario=" + idSoiAportanteUsuario + "]");
		sb.append("[apellido=" + apellido + "]");
		sb.append("[causaFinVigencia1=" + causaFinVigencia1 + "]");
		sb.append("[fechaFinVigencia1=" + fechaFinVigencia1 + "]");
		sb.append("[vigente1=" + vigente1 + "]");
		sb.append("[fechaInicioVigencia1=" + fechaInicioVigencia1 + "]");
		sb.append("[idArp=" + idArp + "]");
		sb.append("[idCcf=" + idCcf + "]");
		sb.append("[aporteEsapMinedu=" + aporteEsapMinedu + "]");
		sb.append("[codTpPersonaFinanciera=" + codTpPersonaFinanciera + "]");
		sb.append("[idSoiTpPagadorPension=" + idSoiTpPagadorPension + "]");
		sb.append("[fechaFinAccion=" + fechaFinAccion + "]");
		sb.append("[fechaInicioAccion=" + fechaInicioAccion + "]");
		sb.append("[idSoiTpAccion=" + idSoiTpAccion + "]");
		sb.append("[rlSegundoApellido=" + rlSegundoApellido + "]");
		sb.append("[rlPrimerApellido=" + rlPrimerApellido + "]");
		sb.append("[rlSegundoNombre=" + rlSegundoNombre + "]");
		sb.append("[rlPrimerNombre=" + rlPrimerNombre + "]");
		sb.append("[rlNumeroIdentificacion=" + rlNumeroIdentificacion + "]");
		sb.append("[rlIdTpIdentificacion=" + rlIdTpIdentificacion + "]");
		sb.append("[fax=" + fax + "]");
		sb.append("[extension1=" + extension1 + "]");
		sb.append("[telefono1=" + telefono1 + "]");
		sb.append("[idSoiActividadEcon=" + idSoiActividadEcon + "]");
		sb.append("[idSoiMunicipio=" + idSoiMunicipio + "]");
		sb.append("[direccion=" + direccion + "]");
		sb.append("[idSoiFormaPresentacion=" + idSoiFormaPresentacion + "]");
		sb.append("[codTpPersona=" + codTpPersona + "]");
		sb.append("[idSoiTpEmpresa=" + idSoiTpEmpresa + "]");
		sb.append("[idSoiTpAportante=" + idSoiTpAportante + "]");
		sb.append("[idSoiClaseAportante=" + idSoiClaseAportante + "]");
		sb.append("[digitoVerificacion=" + digitoVerificacion + "]");
		sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");
		sb.append("[idSoiTpIdentificacion=" + idSoiTpIdentificacion + "]");
		sb.append("[nombre=" + nombre + "]");
		sb.append("[idSoiAportante1=" + idSoiAportante1 + "]");
		sb.append("[causaFinVigencia2=" + causaFinVigencia2 + "]");
		sb.append("[fechaFinVigencia2=" + fechaFinVigencia2 + "]");
		sb.append("[fechaInicioVigencia2=" + fechaInicioVigencia2 + "]");
		sb.append("[vigente2=" + vigente2 + "]");
		sb.append("[nombreMostrar=" + nombreMostrar + "]");
		sb.append("[nombre1=" + nombre1 + "]");
		sb.append("[codigo=" + codigo + "]");
		sb.append("[idSoiDepartamento=" + idSoiDepartamento + "]");
		sb.append("[idSoiMunicipio1=" + idSoiMunicipio1 + "]");
		sb.append("[causaFinVigencia3=" + causaFinVigencia3 + "]");
		sb.append("[fechaFinVigencia3=" + fechaFinVigencia3 + "]");
		sb.append("[vigente3=" + vigente3 + "]");
		sb.append("[fechaInicioVigencia3=" + fechaInicioVigencia3 + "]");
		sb.append("[idSegTpUsuario=" + idSegTpUsuario + "]");
		// Printed in full, like every other Calendar field; only the three String fields below are
		// masked.
		sb.append("[fcaActContrasena=" + fcaActContrasena + "]");
		// The conditional yields either null, which concatenation turns into "null", or the fixed
		// "****", so the output shows whether sal is set but not its length or content; an empty
		// string, being non-null, also prints "****".
		sb.append("[sal=" + (sal == null ? null : "****") + "]");
		sb.append("[contrasenaAnt=" + (contrasenaAnt == null ? null : "****") + "]");
		sb.append("[contrasena=" + (contrasena == null ? null : "****") + "]");
		sb.append("[cuenta=" + cuenta + "]");
		sb.append("[estado=" + estado + "]");
		sb.append("[nmrIdentificacion=" + nmrIdentificacion + "]");
		sb.append("[idTpIdentificacion=" + idTpIdentificacion + "]");
		sb.append("[email=" + email + "]");
		sb.append("[apellido2=" + apellido2 + "]");
		sb.append("[apellido1=" + apellido1 + "]");
		sb.append("[nombre2=" + nombre2 + "]");
		sb.append("[nombre11=" + nombre11 + "]");
		sb.append("[idSegUsuario1=" + idSegUsuario1 + "]");
		sb.append("[causaFinVigencia4=" + causaFinVigencia4 + "]");
		sb.append("[fechaFinVigencia4=" + fechaFinVigencia4 + "]");
		sb.append("[fechaInicioVigencia4=" + fechaInicioVigencia4 + "]");
		sb.append("[vigente4=" + vigente4 + "]");
		sb.append("[idSegAplicacion=" + idSegAplicacion + "]");
		sb.append("[observaciones=" + observaciones + "]");
		sb.append("[descripcion=" + descripcion + "]");
		sb.append("[idSegRol1=" + idSegRol1 + "]");
		// Appended last, matching its position at the end of the equals chain.
		sb.append("[fechaEstado=" + fechaEstado + "]");
		return sb.toString();
	}

	
	
	/**
	 * Builds the copy with new instead of super.clone(), so it does not depend on Cloneable, which
	 * the class does not implement. The body itself throws no CloneNotSupportedException, but
	 * callers must still catch or declare it because of the throws clause, and the Object result
	 * needs a cast.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// A fresh instance starts with every field null, so each line below only has to carry one
		// value across.
		AportanteUsuarioVO object = new AportanteUsuarioVO();
		object.idSegRolPcss = this.idSegRolPcss;
		object.estadoUsuarioAportante = this.estadoUsuarioAportante;   
		// Only fcaUltimoIngreso, fechaFinVigencia and fechaInicioVigencia get their own Calendar
		// through Calendar.clone(); changing one of these on the copy leaves the original
		// untouched.
		if(this.fcaUltimoIngreso!=null)
			object.fcaUltimoIngreso = (Calendar)this.fcaUltimoIngreso.clone();
		else
			object.fcaUltimoIngreso = null ;
		// Integer, Long and String values are immutable, so sharing them between the copy and the
		// original behaves the same as copying them.
		object.infoCorreoCelular = this.infoCorreoCelular;   
		object.correo = this.correo;   
		object.celular = this.celular;   
		object.extension = this.extension;   
		object.telefono = this.telefono;   
		object.idMunicipio = this.idMunicipio;   
		object.causaFinVigencia = this.causaFinVigencia;   
		if(this.fechaFinVigencia!=null)	
			object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
		else
			object.fechaFinVigencia = null ;
		if(this.fechaInicioVigencia!=null)
			object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
		else
			object.fechaInicioVigencia = null ;
		object.vigente = this.vigente;   
		object.idSegRol = this.idSegRol;   
		object.idSegUsuario = this.idSegUsuario;   
		object.idSoiAportante = this.idSoiAportante;
		object.idSoiAportanteUsuario = this.idSoiAportanteUsuario;
		object.apellido = this.apellido;   
		object.causaFinVigencia1 = this.causaFinVigencia1;   
		// From here on Calendar fields are assigned directly, so the copy and the original hold
		// the same object for fechaFinVigencia1, fechaInicioVigencia1, fechaFinAccion,
		// fechaInicioAccion and every later Calendar field; a set call on one shows through the
		// other.
		object.fechaFinVigencia1 = this.fechaFinVigencia1;   
		object.vigente1 = this.vigente1;   
		object.fechaInicioVigencia1 = this.fechaInicioVigencia1;   
		object.idArp = this.idArp;   
		object.idCcf = this.idCcf;   
		object.aporteEsapMinedu = this.aporteEsapMinedu;   
		object.codTpPersonaFinanciera = this.codTpPersonaFinanciera;   
		object.idSoiTpPagadorPension = this.idSoiTpPagadorPension;   
		object.fechaFinAccion = this.fechaFinAccion;   
		object.fechaInicioAccion = this.fechaInicioAccion;   
		object.idSoiTpAccion = this.idSoiTpAccion;   
		object.rlSegundoApellido = this.rlSegundoApellido;   
		object.rlPrimerApellido = this.rlPrimerApellido;   
		object.rlSegundoNombre = this.rlSegundoNombre;   
		object.rlPrimerNombre = this.rlPrimerNombre;   
		object.rlNumeroIdentificacion = this.rlNumeroIdentificacion;   
		object.rlIdTpIdentificacion = this.rlIdTpIdentificacion;   
		object.fax = this.fax;   
		object.extension1 = this.extension1;   
		object.telefono1 = this.telefono1;   
		object.idSoiActividadEcon = this.idSoiActividadEcon;   
		object.idSoiMunicipio = this.idSoiMunicipio;   
		object.direccion = this.direccion;   
		object.idSoiFormaPresentacion = this.idSoiFormaPresentacion;   
		object.codTpPersona = this.codTpPersona;   
		object.idSoiTpEmpresa = this.idSoiTpEmpresa;   
		object.idSoiTpAportante = this.idSoiTpAportante;   
		object.idSoiClaseAportante = this.idSoiClaseAportante;   
		object.digitoVerificacion = this.digitoVerificacion;   
		object.numeroIdentificacion = this.numeroIdentificacion;   
		object.idSoiTpIdentificacion = this.idSoiTpIdentificacion;   
		object.nombre = this.nombre;   
		object.idSoiAportante1 = this.idSoiAportante1;   
		object.causaFinVigencia2 = this.causaFinVigencia2;   
		object.fechaFinVigencia2 = this.fechaFinVigencia2;   
		object.fechaInicioVigencia2 = this.fechaInicioVigencia2;   
		object.vigente2 = this.vigente2;   
		object.nombreMostrar = this.nombreMostrar;   
		object.nombre1 = this.nombre1;   
		object.codigo = this.codigo;   
		object.idSoiDepartamento = this.idSoiDepartamento;   
		object.idSoiMunicipio1 = this.idSoiMunicipio1;   
		object.causaFinVigencia3 = this.causaFinVigencia3;   
		object.fechaFinVigencia3 = this.fechaFinVigencia3;   
		object.vigente3 = this.vigente3;   
		object.fechaInicioVigencia3 = this.fechaInicioVigencia3;   
		object.idSegTpUsuario = this.idSegTpUsuario;   
		object.fcaActContrasena = this.fcaActContrasena;   
		// The three fields masked by toString are copied like any other String, so the copy holds
		// the same values.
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
		object.nombre11 = this.nombre11;   
		object.idSegUsuario1 = this.idSegUsuario1;   
		object.causaFinVigencia4 = this.causaFinVigencia4;   
		object.fechaFinVigencia4 = this.fechaFinVigencia4;   
		object.fechaInicioVigencia4 = this.fechaInicioVigencia4;   
		object.vigente4 = this.vigente4;   
		object.idSegAplicacion = this.idSegAplicacion;   
		object.observaciones = this.observaciones;   
		object.descripcion = this.descripcion;   
		object.idSegRol1 = this.idSegRol1;
		// fechaEstado is shared by reference as well.
		object.fechaEstado = this.fechaEstado;
		// Every field is carried over, and Calendar.clone() returns a Calendar equal to its
		// source, so x.clone().equals(x) is true for any instance x.
		return object;
	}

	
	/**
	 * An argument that is null or not an AportanteUsuarioVO gives false. Each field's equals is
	 * called on the argument's value when that value is non-null. Two null values count as equal,
	 * and a null against a non-null value makes the comparison false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof AportanteUsuarioVO))
			return false;
		// The cast cannot fail once the instanceof test has passed.
		AportanteUsuarioVO object = (AportanteUsuarioVO) obj;
		// The && chain stops at the first field that differs, in declaration order with
		// fechaEstado last. Calendar fields compare through Calendar.equals, which checks the
		// instant and calendar settings such as the time zone, so two Calendars for the same
		// moment in different zones make the objects unequal. Example: two instances differing
		// only in nombre, "A" against "B", pass every check before nombre and return false there.
		if(iguales(object.idSegRolPcss, this.idSegRolPcss)&&
			 iguales(object.estadoUsuarioAportante, this.estadoUsuarioAportante)&&
			 iguales(object.fcaUltimoIngreso, this.fcaUltimoIngreso)&&
			 iguales(object.infoCorreoCelular, this.infoCorreoCelular)&&
			 iguales(object.correo, this.correo)&&
			 iguales(object.celular, this.celular)&&
			 iguales(object.extension, this.extension)&&
			 iguales(object.telefono, this.telefono)&&
			 iguales(object.idMunicipio, this.idMunicipio)&&
			 iguales(object.causaFinVigencia, this.causaFinVigencia)&&
			 iguales(object.fechaFinVigencia, this.fechaFinVigencia)&&
			 iguales(object.fechaInicioVigencia, this.fechaInicioVigencia)&&
			 iguales(object.vigente, this.vigente)&&
			 iguales(object.idSegRol, this.idSegRol)&&
			 iguales(object.idSegUsuario, this.idSegUsuario)&&
			 iguales(object.idSoiAportante, this.idSoiAportante)&&
			 iguales(object.idSoiAportanteUsuario, this.idSoiAportanteUsuario)&&
			 iguales(object.apellido, this.apellido)&&
			 iguales(object.causaFinVigencia1, this.causaFinVigencia1)&&
			 iguales(object.fechaFinVigencia1, this.fechaFinVigencia1)&&
			 iguales(object.vigente1, this.vigente1)&&
			 iguales(object.fechaInicioVigencia1, this.fechaInicioVigencia1)&&
			 iguales(object.idArp, this.idArp)&&
			 iguales(object.idCcf, this.idCcf)&&
			 iguales(object.aporteEsapMinedu, this.aporteEsapMinedu)&&
			 iguales(object.codTpPersonaFinanciera, this.codTpPersonaFinanciera)&&
			 iguales(object.idSoiTpPagadorPension, this.idSoiTpPagadorPension)&&
			 iguales(object.fechaFinAccion, this.fechaFinAccion)&&
			 iguales(object.fechaInicioAccion, this.fechaInicioAccion)&&
			 iguales(object.idSoiTpAccion, this.idSoiTpAccion)&&
			 iguales(object.rlSegundoApellido, this.rlSegundoApellido)&&
			 iguales(object.rlPrimerApellido, this.rlPrimerApellido)&&
			 iguales(object.rlSegundoNombre, this.rlSegundoNombre)&&
			 iguales(object.rlPrimerNombre, this.rlPrimerNombre)&&
			 iguales(object.rlNumeroIdentificacion, this.rlNumeroIdentificacion)&&
			 iguales(object.rlIdTpIdentificacion, this.rlIdTpIdentificacion)&&
			 iguales(object.fax, this.fax)&&
			 iguales(object.extension1, this.extension1)&&
			 iguales(object.telefono1, this.telefono1)&&
			 iguales(object.idSoiActividadEcon, this.idSoiActividadEcon)&&
			 iguales(object.idSoiMunicipio, this.idSoiMunicipio)&&
			 iguales(object.direccion, this.direccion)&&
			 iguales(object.idSoiFormaPresentacion, this.idSoiFormaPresentacion)&&
			 iguales(object.codTpPersona, this.codTpPersona)&&
			 iguales(object.idSoiTpEmpresa, this.idSoiTpEmpresa)&&
			 iguales(object.idSoiTpAportante, this.idSoiTpAportante)&&
			 iguales(object.idSoiClaseAportante, this.idSoiClaseAportante)&&
			 iguales(object.digitoVerificacion, this.digitoVerificacion)&&
			 iguales(object.numeroIdentificacion, this.numeroIdentificacion)&&
			 iguales(object.idSoiTpIdentificacion, this.idSoiTpIdentificacion)&&
			 iguales(object.nombre, this.nombre)&&
			 iguales(object.idSoiAportante1, this.idSoiAportante1)&&
			 iguales(object.causaFinVigencia2, this.causaFinVigencia2)&&
			 iguales(object.fechaFinVigencia2, this.fechaFinVigencia2)&&
			 iguales(object.fechaInicioVigencia2, this.fechaInicioVigencia2)&&
			 iguales(object.vigente2, this.vigente2)&&
			 iguales(object.nombreMostrar, this.nombreMostrar)&&
			 iguales(object.nombre1, this.nombre1)&&
			 iguales(object.codigo, this.codigo)&&
			 iguales(object.idSoiDepartamento, this.idSoiDepartamento)&&
			 iguales(object.idSoiMunicipio1, this.idSoiMunicipio1)&&
			 iguales(object.causaFinVigencia3, this.causaFinVigencia3)&&
			 iguales(object.fechaFinVigencia3, this.fechaFinVigencia3)&&
			 iguales(object.vigente3, this.vigente3)&&
			 iguales(object.fechaInicioVigencia3, this.fechaInicioVigencia3)&&
			 iguales(object.idSegTpUsuario, this.idSegTpUsuario)&&
			 iguales(object.fcaActContrasena, this.fcaActContrasena)&&
			 iguales(object.sal, this.sal)&&
			 iguales(object.contrasenaAnt, this.contrasenaAnt)&&
			 iguales(object.contrasena, this.contrasena)&&
			 iguales(object.cuenta, this.cuenta)&&
			 iguales(object.estado, this.estado)&&
			 iguales(object.nmrIdentificacion, this.nmrIdentificacion)&&
			 iguales(object.idTpIdentificacion, this.idTpIdentificacion)&&
			 iguales(object.email, this.email)&&
			 iguales(object.apellido2, this.apellido2)&&
			 iguales(object.apellido1, this.apellido1)&&
			 iguales(object.nombre2, this.nombre2)&&
			 iguales(object.nombre11, this.nombre11)&&
			 iguales(object.idSegUsuario1, this.idSegUsuario1)&&
			 iguales(object.causaFinVigencia4, this.causaFinVigencia4)&&
			 iguales(object.fechaFinVigencia4, this.fechaFinVigencia4)&&
			 iguales(object.fechaInicioVigencia4, this.fechaInicioVigencia4)&&
			 iguales(object.vigente4, this.vigente4)&&
			 iguales(object.idSegAplicacion, this.idSegAplicacion)&&
			 iguales(object.observaciones, this.observaciones)&&
			 iguales(object.descripcion, this.descripcion)&&
			 iguales(object.idSegRol1, this.idSegRol1)&&
			 iguales(object.fechaEstado, this.fechaEstado))
		 		return true;
		 // Reached only when some pair of field values differs.
		 return false;
	}

	/**
	 * Built from idSegUsuario and idSoiAportante only. Objects that are equal have equal values
	 * in these fields, so they get the same hash code.
	 */
	@Override
	public int hashCode() {
		// A null idSegUsuario contributes 0; otherwise Long.hashCode folds the 64-bit value into
		// an int.
		int result = (idSegUsuario == null) ? 0 : idSegUsuario.hashCode();
		// Example: idSegUsuario = 5 and idSoiAportante = 7 give 31 * 5 + 7 = 162; with
		// idSegUsuario null and idSoiAportante = 7 the result is 7; both null give 0. The int
		// multiplication may overflow and wrap, which still gives the same result for the same
		// inputs.
		return 31 * result + ((idSoiAportante == null) ? 0 : idSoiAportante.hashCode());
	}

	/**
	 * Null-safe comparison: two nulls match, and otherwise the first argument's equals decides.
	 * Since equals passes the argument's value first, its result relies on each field type's
	 * equals being symmetric, which holds for Long, Integer, String and Calendar.
	 */
	private static boolean iguales(Object a, Object b) {
		return (a == null) ? b == null : a.equals(b);
	}
}
