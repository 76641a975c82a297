/*
 * Holds one record as a mutable, serializable bean whose fields are read and written only through
 * one getter and one setter each, with no logic linking any two fields. The thirteen fields from
 * ipModificacion to idSoiAportante carry @Validador metadata (nombre, longitud, requerido);
 * idSoiOblgAportante and every field after it carry none. The fields suffixed 1 and 2 are
 * independent slots that no method here fills from, or checks against, their unsuffixed namesakes.
 * toString, clone and equals each walk the full field list by hand, while hashCode reads only
 * idSoiOblgAportante, so a new field must be added to those three methods or it will be skipped.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Declared final, so no subclass can exist, which lets equals rely on instanceof alone without
 * breaking symmetry. It implements Serializable but not Cloneable; clone still works because it
 * builds the copy with new rather than calling super.clone().
 */
public final class ObligatoriedadAportanteVO 
	implements Serializable
{
	
	/**
	 * Fixed at 1L, so Java serialization accepts streams whose field list differs from this
	 * class's and applies its default rules: a field added since the stream was written reads as
	 * null, and a field no longer declared is skipped.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Up to 50 characters and optional according to its annotation; like every annotated field,
	 * these limits are only metadata here, and setIpModificacion stores any value, including
	 * longer strings or null, without checking.
	 */
	@Validador(nombre="ipModificacion",longitud=50,requerido=false)
	private String ipModificacion;

	/**
	 * The Calendar fields annotated longitud=7 hold references; their setters and getters pass the
	 * same Calendar instance in and out, so mutating a returned Calendar changes this bean's
	 * state.
	 */
	@Validador(nombre="fechaModificacion",longitud=7,requerido=false)
	private java.util.Calendar fechaModificacion;

	@Validador(nombre="usuarioModificacion",longitud=100,requerido=false)
	private String usuarioModificacion;

	@Validador(nombre="ipCreacion",longitud=50,requerido=false)
	private String ipCreacion;

	@Validador(nombre="fechaCreacion",longitud=7,requerido=false)
	private java.util.Calendar fechaCreacion;

	@Validador(nombre="usuarioCreacion",longitud=100,requerido=false)
	private String usuarioCreacion;

	@Validador(nombre="causaFinVigencia",longitud=100,requerido=false)
	private String causaFinVigencia;

	@Validador(nombre="fechaFinVigencia",longitud=7,requerido=false)
	private java.util.Calendar fechaFinVigencia;

	/**
	 * The first of the five fields marked requerido=true; the others are vigente,
	 * tpObligatoriedad, idSoiSubsistema and idSoiAportante. The flag does not stop it from being
	 * null, since the class has only the implicit no-argument constructor and no field
	 * initialisers.
	 */
	@Validador(nombre="fechaInicioVigencia",longitud=7,requerido=true)
	private java.util.Calendar fechaInicioVigencia;

	/**
	 * Boxed Integer, so it is null until set; equals compares it with Integer.equals, so two
	 * separate Integer instances holding 1 still match.
	 */
	@Validador(nombre="vigente",longitud=1,requerido=true)
	private Integer vigente;

	/**
	 * A String with longitud=1 and required; equals compares it with String.equals, so case
	 * matters and "a" and "A" do not match.
	 */
	@Validador(nombre="tpObligatoriedad",longitud=1,requerido=true)
	private String tpObligatoriedad;

	@Validador(nombre="idSoiSubsistema",longitud=3,requerido=true)
	private Integer idSoiSubsistema;

	/**
	 * A Long, and equals uses Long.equals, so it only matches another Long of the same value;
	 * idSoiAportante1 is a separate Long that no method here copies from this one.
	 */
	@Validador(nombre="idSoiAportante",longitud=8,requerido=true)
	private Long idSoiAportante;

	/**
	 * The only field hashCode reads. Because of that, change it only while the bean is outside any
	 * HashMap or HashSet, or later lookups will search the wrong bucket and miss the entry.
	 */
	private Long idSoiOblgAportante;

	/**
	 * Start of a set of fields with the same names as the annotated ones, suffixed 1; their
	 * setters accept any value and nothing keeps them in step with the unsuffixed set.
	 */
	private String ipModificacion1;

	private java.util.Calendar fechaModificacion1;

	private String usuarioModificacion1;

	private String ipCreacion1;

	/**
	 * Declared with the imported Calendar rather than java.util.Calendar; both name the same type.
	 * Unlike the four annotated Calendar fields, the suffixed Calendar fields are not deep-copied
	 * by clone.
	 */
	private Calendar fechaCreacion1;

	private String usuarioCreacion1;

	private String causaFinVigencia1;

	private Calendar fechaFinVigencia1;

	private Calendar fechaInicioVigencia1;

	private Integer vigente1;

	private String nombreMostrar;

	private String nombre;

	private String codigo;

	private Integer idSoiSubsistema1;

	private Integer ctaEntidadFinanciera;

	private String celular;

	private String correo;

	private Integer infoViaCelular;

	private Integer infoViaCorreo;

	/**
	 * A third set of the same names, suffixed 2, declared in a different order, with vigente2
	 * between fechaFinVigencia2 and fechaInicioVigencia2; toString, clone and equals follow this
	 * declaration order.
	 */
	private String ipModificacion2;

	private Calendar fechaModificacion2;

	private String usuarioModificacion2;

	private String ipCreacion2;

	private Calendar fechaCreacion2;

	private String usuarioCreacion2;

	private String apellido;

	private String causaFinVigencia2;

	private Calendar fechaFinVigencia2;

	private Integer vigente2;

	private Calendar fechaInicioVigencia2;

	private Integer idArp;

	private Integer idCcf;

	private Integer aporteEsapMinedu;

	private String codTpPersonaFinanciera;

	private Integer idSoiTpPagadorPension;

	/**
	 * fechaFinAccion and fechaInicioAccion are Calendar fields that clone shares by reference
	 * between the original and the copy.
	 */
	private Calendar fechaFinAccion;

	private Calendar fechaInicioAccion;

	private Integer idSoiTpAccion;

	/**
	 * The six fields prefixed rl form their own group, printed, copied and compared separately
	 * from the unprefixed name and identification fields below.
	 */
	private String rlSegundoApellido;

	private String rlPrimerApellido;

	private String rlSegundoNombre;

	private String rlPrimerNombre;

	private String rlNumeroIdentificacion;

	private Integer rlIdTpIdentificacion;

	private String fax;

	private String extension;

	private String telefono;

	private Integer idSoiActividadEcon;

	/**
	 * Declared as Long, as are idSoiAportante, idSoiOblgAportante and idSoiAportante1; every other
	 * numeric field is Integer, and equals would not match an Integer against a Long even for the
	 * same number.
	 */
	private Long idSoiMunicipio;

	private String direccion;

	private Integer idSoiFormaPresentacion;

	private String codTpPersona;

	private Integer idSoiTpEmpresa;

	private Integer idSoiTpAportante;

	private Integer idSoiClaseAportante;

	/**
	 * Stored as a String, so equals compares it as text: "07" and "7" do not match.
	 */
	private String digitoVerificacion;

	private String numeroIdentificacion;

	private Integer idSoiTpIdentificacion;

	private String nombre1;

	/**
	 * The last field; toString, clone and equals each end with it, so a field appended after it
	 * must be added after this entry in all three.
	 */
	private Long idSoiAportante1;




	/**
	 * Getters return the stored value or null as is, with no defaults; String, Integer and Long
	 * are immutable, so callers cannot alter this bean through those returned values.
	 */
	public String getIpModificacion()
	{
		return ipModificacion;
	}

	/**
	 * Returns the stored Calendar itself, not a copy, so a caller calling set or add on it changes
	 * this bean's value and the result of equals.
	 */
	public java.util.Calendar getFechaModificacion()
	{
		return fechaModificacion;
	}

	public String getUsuarioModificacion()
	{
		return usuarioModificacion;
	}

	public String getIpCreacion()
	{
		return ipCreacion;
	}

	public java.util.Calendar getFechaCreacion()
	{
		return fechaCreacion;
	}

	public String getUsuarioCreacion()
	{
		return usuarioCreacion;
	}

	public String getCausaFinVigencia()
	{
		return causaFinVigencia;
	}

	public java.util.Calendar getFechaFinVigencia()
	{
		return fechaFinVigencia;
	}

	/**
	 * Can return null despite requerido=true, since nothing in this class enforces the flag.
	 */
	public java.util.Calendar getFechaInicioVigencia()
	{
		return fechaInicioVigencia;
	}

	public Integer getVigente()
	{
		return vigente;
	}

	public String getTpObligatoriedad()
	{
		return tpObligatoriedad;
	}

	public Integer getIdSoiSubsistema()
	{
		return idSoiSubsistema;
	}

	public Long getIdSoiAportante()
	{
		return idSoiAportante;
	}

	public Long getIdSoiOblgAportante()
	{
		return idSoiOblgAportante;
	}

	public String getIpModificacion1()
	{
		return ipModificacion1;
	}

	public java.util.Calendar getFechaModificacion1()
	{
		return fechaModificacion1;
	}

	public String getUsuarioModificacion1()
	{
		return usuarioModificacion1;
	}

	public String getIpCreacion1()
	{
		return ipCreacion1;
	}

	public Calendar getFechaCreacion1()
	{
		return fechaCreacion1;
	}

	public String getUsuarioCreacion1()
	{
		return usuarioCreacion1;
	}

	public String getCausaFinVigencia1()
	{
		return causaFinVigencia1;
	}

	public Calendar getFechaFinVigencia1()
	{
		return fechaFinVigencia1;
	}

	public Calendar getFechaInicioVigencia1()
	{
		return fechaInicioVigencia1;
	}

	public Integer getVigente1()
	{
		return vigente1;
	}

	public String getNombreMostrar()
	{
		return nombreMostrar;
	}

	public String getNombre()
	{
		return nombre;
	}

	public String getCodigo()
	{
		return codigo;
	}

	public Integer getIdSoiSubsistema1()
	{
		return idSoiSubsistema1;
	}

	public Integer getCtaEntidadFinanciera()
	{
		return ctaEntidadFinanciera;
	}

	public String getCelular()
	{
		return celular;
	}

	public String getCorreo()
	{
		return correo;
	}

	public Integer getInfoViaCelular()
	{
		return infoViaCelular;
	}

	public Integer getInfoViaCorreo()
	{
		return infoViaCorreo;
	}

	public String getIpModificacion2()
	{
		return ipModificacion2;
	}

	public Calendar getFechaModificacion2()
	{
		return fechaModificacion2;
	}

	public String getUsuarioModificacion2()
	{
		return usuarioModificacion2;
	}

	public String getIpCreacion2()
	{
		return ipCreacion2;
	}

	public Calendar getFechaCreacion2()
	{
		return fechaCreacion2;
	}

	public String getUsuarioCreacion2()
	{
		return usuarioCreacion2;
	}

	public String getApellido()
	{
		return apellido;
	}

	public String getCausaFinVigencia2()
	{
		return causaFinVigencia2;
	}

	public Calendar getFechaFinVigencia2()
	{
		return fechaFinVigencia2;
	}

	public Integer getVigente2()
	{
		return vigente2;
	}

	public Calendar getFechaInicioVigencia2()
	{
		return fechaInicioVigencia2;
	}

	public Integer getIdArp()
	{
		return idArp;
	}

	public Integer getIdCcf()
	{
		return idCcf;
	}

	public Integer getAporteEsapMinedu()
	{
		return aporteEsapMinedu;
	}

	public String getCodTpPersonaFinanciera()
	{
		return codTpPersonaFinanciera;
	}

	public Integer getIdSoiTpPagadorPension()
	{
		return idSoiTpPagadorPension;
	}

	public Calendar getFechaFinAccion()
	{
		return fechaFinAccion;
	}

	public Calendar getFechaInicioAccion()
	{
		return fechaInicioAccion;
	}

	public Integer getIdSoiTpAccion()
	{
		return idSoiTpAccion;
	}

	public String getRlSegundoApellido()
	{
		return rlSegundoApellido;
	}

	public String getRlPrimerApellido()
	{
		return rlPrimerApellido;
	}

	public String getRlSegundoNombre()
	{
		return rlSegundoNombre;
	}

	public String getRlPrimerNombre()
	{
		return rlPrimerNombre;
	}

	public String getRlNumeroIdentificacion()
	{
		return rlNumeroIdentificacion;
	}

	public Integer getRlIdTpIdentificacion()
	{
		return rlIdTpIdentificacion;
	}

	public String getFax()
	{
		return fax;
	}

	public String getExtension()
	{
		return extension;
	}

	public String getTelefono()
	{
		return telefono;
	}

	public Integer getIdSoiActividadEcon()
	{
		return idSoiActividadEcon;
	}

	public Long getIdSoiMunicipio()
	{
		return idSoiMunicipio;
	}

	public String getDireccion()
	{
		return direccion;
	}

	public Integer getIdSoiFormaPresentacion()
	{
		return idSoiFormaPresentacion;
	}

	public String getCodTpPersona()
	{
		return codTpPersona;
	}

	public Integer getIdSoiTpEmpresa()
	{
		return idSoiTpEmpresa;
	}

	public Integer getIdSoiTpAportante()
	{
		return idSoiTpAportante;
	}

	public Integer getIdSoiClaseAportante()
	{
		return idSoiClaseAportante;
	}

	public String getDigitoVerificacion()
	{
		return digitoVerificacion;
	}

	public String getNumeroIdentificacion()
	{
		return numeroIdentificacion;
	}

	public Integer getIdSoiTpIdentificacion()
	{
		return idSoiTpIdentificacion;
	}

	public String getNombre1()
	{
		return nombre1;
	}

	public Long getIdSoiAportante1()
	{
		return idSoiAportante1;
	}


	public void setIpModificacion(String ipModificacion)
	{
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Keeps the caller's Calendar reference, so later changes the caller makes to that Calendar
	 * show up in this bean; clone is the only method here that detaches a copy of it.
	 */
	public void setFechaModificacion(java.util.Calendar fechaModificacion)
	{
		this.fechaModificacion = fechaModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion)
	{
		this.usuarioModificacion = usuarioModificacion;
	}

	public void setIpCreacion(String ipCreacion)
	{
		this.ipCreacion = ipCreacion;
	}

	public void setFechaCreacion(java.util.Calendar fechaCreacion)
	{
		this.fechaCreacion = fechaCreacion;
	}

	public void setUsuarioCreacion(String usuarioCreacion)
	{
		this.usuarioCreacion = usuarioCreacion;
	}

	public void setCausaFinVigencia(String causaFinVigencia)
	{
		this.causaFinVigencia = causaFinVigencia;
	}

	public void setFechaFinVigencia(java.util.Calendar fechaFinVigencia)
	{
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setFechaInicioVigencia(java.util.Calendar fechaInicioVigencia)
	{
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setVigente(Integer vigente)
	{
		this.vigente = vigente;
	}

	public void setTpObligatoriedad(String tpObligatoriedad)
	{
		this.tpObligatoriedad = tpObligatoriedad;
	}

	public void setIdSoiSubsistema(Integer idSoiSubsistema)
	{
		this.idSoiSubsistema = idSoiSubsistema;
	}

	public void setIdSoiAportante(Long idSoiAportante)
	{
		this.idSoiAportante = idSoiAportante;
	}

	/**
	 * Changes the hash code; call it before the bean is put into a hash-based collection, or
	 * remove the bean and add it back around the call.
	 */
	public void setIdSoiOblgAportante(Long idSoiOblgAportante)
	{
		this.idSoiOblgAportante = idSoiOblgAportante;
	}

	public void setIpModificacion1(String ipModificacion1)
	{
		this.ipModificacion1 = ipModificacion1;
	}

	public void setFechaModificacion1(java.util.Calendar fechaModificacion1)
	{
		this.fechaModificacion1 = fechaModificacion1;
	}

	public void setUsuarioModificacion1(String usuarioModificacion1)
	{
		this.usuarioModificacion1 = usuarioModificacion1;
	}

	public void setIpCreacion1(String ipCreacion1)
	{
		this.ipCreacion1 = ipCreacion1;
	}

	/**
	 * Stores the reference; unlike the unsuffixed Calendar fields, a later clone will still share
	 * this Calendar with the copy.
	 */
	public void setFechaCreacion1(Calendar fechaCreacion1)
	{
		this.fechaCreacion1 = fechaCreacion1;
	}

	public void setUsuarioCreacion1(String usuarioCreacion1)
	{
		this.usuarioCreacion1 = usuarioCreacion1;
	}

	public void setCausaFinVigencia1(String causaFinVigencia1)
	{
		this.causaFinVigencia1 = causaFinVigencia1;
	}

	public void setFechaFinVigencia1(Calendar fechaFinVigencia1)
	{
		this.fechaFinVigencia1 = fechaFinVigencia1;
	}

	public void setFechaInicioVigencia1(Calendar fechaInicioVigencia1)
	{
		this.fechaInicioVigencia1 = fechaInicioVigencia1;
	}

	public void setVigente1(Integer vigente1)
	{
		this.vigente1 = vigente1;
	}

	public void setNombreMostrar(String nombreMostrar)
	{
		this.nombreMostrar = nombreMostrar;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public void setCodigo(String codigo)
	{
		this.codigo = codigo;
	}

	public void setIdSoiSubsistema1(Integer idSoiSubsistema1)
	{
		this.idSoiSubsistema1 = idSoiSubsistema1;
	}

	public void setCtaEntidadFinanciera(Integer ctaEntidadFinanciera)
	{
		this.ctaEntidadFinanciera = ctaEntidadFinanciera;
	}

	public void setCelular(String celular)
	{
		this.celular = celular;
	}

	public void setCorreo(String correo)
	{
		this.correo = correo;
	}

	public void setInfoViaCelular(Integer infoViaCelular)
	{
		this.infoViaCelular = infoViaCelular;
	}

	public void setInfoViaCorreo(Integer infoViaCorreo)
	{
		this.infoViaCorreo = infoViaCorreo;
	}

	public void setIpModificacion2(String ipModificacion2)
	{
		this.ipModificacion2 = ipModificacion2;
	}

	public void setFechaModificacion2(Calendar fechaModificacion2)
	{
		this.fechaModificacion2 = fechaModificacion2;
	}

	public void setUsuarioModificacion2(String usuarioModificacion2)
	{
		this.usuarioModificacion2 = usuarioModificacion2;
	}

	public void setIpCreacion2(String ipCreacion2)
	{
		this.ipCreacion2 = ipCreacion2;
	}

	public void setFechaCreacion2(Calendar fechaCreacion2)
	{
		this.fechaCreacion2 = fechaCreacion2;
	}

	public void setUsuarioCreacion2(String usuarioCreacion2)
	{
		this.usuarioCreacion2 = usuarioCreacion2;
	}

	public void setApellido(String apellido)
	{
		this.apellido = apellido;
	}

	public void setCausaFinVigencia2(String causaFinVigencia2)
	{
		this.causaFinVigencia2 = causaFinVigencia2;
	}

	public void setFechaFinVigencia2(Calendar fechaFinVigencia2)
	{
		this.fechaFinVigencia2 = fechaFinVigencia2;
	}

	public void setVigente2(Integer vigente2)
	{
		this.vigente2 = vigente2;
	}

	public void setFechaInicioVigencia2(Calendar fechaInicioVigencia2)
	{
		this.fechaInicioVigencia2 = fechaInicioVigencia2;
	}

	public void setIdArp(Integer idArp)
	{
		this.idArp = idArp;
	}

	public void setIdCcf(Integer idCcf)
	{
		this.idCcf = idCcf;
	}

	public void setAporteEsapMinedu(Integer aporteEsapMinedu)
	{
		this.aporteEsapMinedu = aporteEsapMinedu;
	}

	public void setCodTpPersonaFinanciera(String codTpPersonaFinanciera)
	{
		this.codTpPersonaFinanciera = codTpPersonaFinanciera;
	}

	public void setIdSoiTpPagadorPension(Integer idSoiTpPagadorPension)
	{
		this.idSoiTpPagadorPension = idSoiTpPagadorPension;
	}

	public void setFechaFinAccion(Calendar fechaFinAccion)
	{
		this.fechaFinAccion = fechaFinAccion;
	}

	public void setFechaInicioAccion(Calendar fechaInicioAccion)
	{
		this.fechaInicioAccion = fechaInicioAccion;
	}

	public void setIdSoiTpAccion(Integer idSoiTpAccion)
	{
		this.idSoiTpAccion = idSoiTpAccion;
	}

	public void setRlSegundoApellido(String rlSegundoApellido)
	{
		this.rlSegundoApellido = rlSegundoApellido;
	}

	public void setRlPrimerApellido(String rlPrimerApellido)
	{
		this.rlPrimerApellido = rlPrimerApellido;
	}

	public void setRlSegundoNombre(String rlSegundoNombre)
	{
		this.rlSegundoNombre = rlSegundoNombre;
	}

	public void setRlPrimerNombre(String rlPrimerNombre)
	{
		this.rlPrimerNombre = rlPrimerNombre;
	}

	public void setRlNumeroIdentificacion(String rlNumeroIdentificacion)
	{
		this.rlNumeroIdentificacion = rlNumeroIdentificacion;
	}

	public void setRlIdTpIdentificacion(Integer rlIdTpIdentificacion)
	{
		this.rlIdTpIdentificacion = rlIdTpIdentificacion;
	}

	public void setFax(String fax)
	{
		this.fax = fax;
	}

	public void setExtension(String extension)
	{
		this.extension = extension;
	}

	public void setTelefono(String telefono)
	{
		this.telefono = telefono;
	}

	public void setIdSoiActividadEcon(Integer idSoiActividadEcon)
	{
		this.idSoiActividadEcon = idSoiActividadEcon;
	}

	public void setIdSoiMunicipio(Long idSoiMunicipio)
	{
		this.idSoiMunicipio = idSoiMunicipio;
	}

	public void setDireccion(String direccion)
	{
		this.direccion = direccion;
	}

	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion)
	{
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}

	public void setCodTpPersona(String codTpPersona)
	{
		this.codTpPersona = codTpPersona;
	}

	public void setIdSoiTpEmpresa(Integer idSoiTpEmpresa)
	{
		this.idSoiTpEmpresa = idSoiTpEmpresa;
	}

	public void setIdSoiTpAportante(Integer idSoiTpAportante)
	{
		this.idSoiTpAportante = idSoiTpAportante;
	}

	public void setIdSoiClaseAportante(Integer idSoiClaseAportante)
	{
		this.idSoiClaseAportante = idSoiClaseAportante;
	}

	public void setDigitoVerificacion(String digitoVerificacion)
	{
		this.digitoVerificacion = digitoVerificacion;
	}

	public void setNumeroIdentificacion(String numeroIdentificacion)
	{
		this.numeroIdentificacion = numeroIdentificacion;
	}

	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion)
	{
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	public void setNombre1(String nombre1)
	{
		this.nombre1 = nombre1;
	}

	public void setIdSoiAportante1(Long idSoiAportante1)
	{
		this.idSoiAportante1 = idSoiAportante1;
	}

	
	/**
	 * Builds one bracketed name=value pair per field in declaration order, with nothing between
	 * pairs; for example, vigente 1 followed by tpObligatoriedad "X" prints as
	 * [vigente=1][tpObligatoriedad=X].
	 */
	@Override
	public String toString() {
		// One StringBuilder collects all pairs; each append still builds its own small string by
		// concatenation first.
		StringBuilder sb = new StringBuilder();
		// A null field prints as the text null through string concatenation, so an unset String
		// looks the same as one holding "null".
		sb.append( "[ipModificacion="+ipModificacion+"]");
		// Calendar values print through Calendar.toString, which dumps the object's internal state
		// rather than a formatted date, so each Calendar pair is long.
		sb.append( "[fechaModificacion="+fechaModificacion+"]");
		sb.append( "[usuarioModificacion="+usuarioModificacion+"]");
		sb.append( "[ipCreacion="+ipCreacion+"]");
		sb.append( "[fechaCreacion="+fechaCreacion+"]");
		sb.append( "[usuarioCreacion="+usuarioCreacion+"]");
		sb.append( "[causaFinVigencia="+causaFinVigencia+"]");
		sb.append( "[fechaFinVigencia="+fechaFinVigencia+"]");
		sb.append( "[fechaInicioVigencia="+fechaInicioVigencia+"]");
		sb.append( "[vigente="+vigente+"]");
		sb.append( "[tpObligatoriedad="+tpObligatoriedad+"]");
		sb.append( "[idSoiSubsistema="+idSoiSubsistema+"]");
		sb.append( "[idSoiAportante="+idSoiAportante+"]");
		// idSoiOblgAportante is the first unannotated field in the output; from here the pairs
		// follow the same order as clone and equals.
		sb.append( "[idSoiOblgAportante="+idSoiOblgAportante+"]");
		sb.append( "[ipModificacion1="+ipModificacion1+"]");
		sb.append( "[fechaModificacion1="+fechaModificacion1+"]");
		sb.append( "[usuarioModificacion1="+usuarioModificacion1+"]");
		sb.append( "[ipCreacion1="+ipCreacion1+"]");
		sb.append( "[fechaCreacion1="+fechaCreacion1+"]");
		sb.append( "[usuarioCreacion1="+usuarioCreacion1+"]");
		sb.append( "[causaFinVigencia1="+causaFinVigencia1+"]");
		sb.append( "[fechaFinVigencia1="+fechaFinVigencia1+"]");
		sb.append( "[fechaInicioVigencia1="+fechaInicioVigencia1+"]");
		sb.append( "[vigente1="+vigente1+"]");
		sb.append( "[nombreMostrar="+nombreMostrar+"]");
		sb.append( "[nombre="+nombre+"]");
		sb.append( "[codigo="+codigo+"]");
		sb.append( "[idSoiSubsistema1="+idSoiSubsistema1+"]");
		sb.append( "[ctaEntidadFinanciera="+ctaEntidadFinanciera+"]");
		sb.append( "[celular="+celular+"]");
		sb.append( "[correo="+correo+"]");
		sb.append( "[infoViaCelular="+infoViaCelular+"]");
		sb.append( "[infoViaCorreo="+infoViaCorreo+"]");
		sb.append( "[ipModificacion2="+ipModificacion2+"]");
		sb.append( "[fechaModificacion2="+fechaModificacion2+"]");
		sb.append( "[usuarioModificacion2="+usuarioModificacion2+"]");
		sb.append( "[ipCreacion2="+ipCreacion2+"]");
		sb.append( "[fechaCreacion2="+fechaCreacion2+"]");
		sb.append( "[usuarioCreacion2="+usuarioCreacion2+"]");
		sb.append( "[apellido="+apellido+"]");
		sb.append( "[causaFinVigencia2="+causaFinVigencia2+"]");
		sb.append( "[fechaFinVigencia2="+fechaFinVigencia2+"]");
		sb.append( "[vigente2="+vigente2+"]");
		sb.append( "[fechaInicioVigencia2="+fechaInicioVigencia2+"]");
		sb.append( "[idArp="+idArp+"]");
		sb.append( "[idCcf="+idCcf+"]");
		sb.append( "[aporteEsapMinedu="+aporteEsapMinedu+"]");
		sb.append( "[codTpPersonaFinanciera="+codTpPersonaFinanciera+"]");
		sb.append( "[idSoiTpPagadorPension="+idSoiTpPagadorPension+"]");
		sb.append( "[fechaFinAccion="+fechaFinAccion+"]");
		sb.append( "[fechaInicioAccion="+fechaInicioAccion+"]");
		sb.append( "[idSoiTpAccion="+idSoiTpAccion+"]");
		sb.append( "[rlSegundoApellido="+rlSegundoApellido+"]");
		sb.append( "[rlPrimerApellido="+rlPrimerApellido+"]");
		sb.append( "[rlSegundoNombre="+rlSegundoNombre+"]");
		sb.append( "[rlPrimerNombre="+rlPrimerNombre+"]");
		sb.append( "[rlNumeroIdentificacion="+rlNumeroIdentificacion+"]");
		sb.append( "[rlIdTpIdentificacion="+rlIdTpIdentificacion+"]");
		sb.append( "[fax="+fax+"]");
		sb.append( "[extension="+extension+"]");
		sb.append( "[telefono="+telefono+"]");
		sb.append( "[idSoiActividadEcon="+idSoiActividadEcon+"]");
		sb.append( "[idSoiMunicipio="+idSoiMunicipio+"]");
		sb.append( "[direccion="+direccion+"]");
		sb.append( "[idSoiFormaPresentacion="+idSoiFormaPresentacion+"]");
		sb.append( "[codTpPersona="+codTpPersona+"]");
		sb.append( "[idSoiTpEmpresa="+idSoiTpEmpresa+"]");
		sb.append( "[idSoiTpAportante="+idSoiTpAportante+"]");
		sb.append( "[idSoiClaseAportante="+idSoiClaseAportante+"]");
		sb.append( "[digitoVerificacion="+digitoVerificacion+"]");
		sb.append( "[numeroIdentificacion="+numeroIdentificacion+"]");
		sb.append( "[idSoiTpIdentificacion="+idSoiTpIdentificacion+"]");
		sb.append( "[nombre1="+nombre1+"]");
		sb.append( "[idSoiAportante1="+idSoiAportante1+"]");
		// Returns the whole concatenation; no value is truncated, so the length grows with every
		// non-null field.
		return sb.toString();
	}

	/**
	 * Declared to throw CloneNotSupportedException to match Object.clone, but the body never
	 * throws it because the copy comes from the no-argument constructor.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// A fresh instance starts with every field null; each line below fills one field, so a
		// field left out of this list would stay null in the copy.
		ObligatoriedadAportanteVO object = new ObligatoriedadAportanteVO();
		// Strings and boxed numbers are copied by reference, which is enough because those types
		// are immutable.
		object.ipModificacion = this.ipModificacion;
		// The four annotated Calendar fields are cloned when non-null, so changing the copy's
		// fechaModificacion does not change the original's; the else branch assigns the null the
		// new instance already holds.
		if(this.fechaModificacion != null)
			object.fechaModificacion = (java.util.Calendar)this.fechaModificacion.clone();
		else
			object.fechaModificacion = null;
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		if(this.fechaCreacion != null)
			object.fechaCreacion = (java.util.Calendar)this.fechaCreacion.clone();
		else
			object.fechaCreacion = null;
		object.usuarioCreacion = this.usuarioCreacion;
		object.causaFinVigencia = this.causaFinVigencia;
		if(this.fechaFinVigencia != null)
			object.fechaFinVigencia = (java.util.Calendar)this.fechaFinVigencia.clone();
		else
			object.fechaFinVigencia = null;
		if(this.fechaInicioVigencia != null)
			object.fechaInicioVigencia = (java.util.Calendar)this.fechaInicioVigencia.clone();
		else
			object.fechaInicioVigencia = null;
		object.vigente = this.vigente;
		object.tpObligatoriedad = this.tpObligatoriedad;
		object.idSoiSubsistema = this.idSoiSubsistema;
		object.idSoiAportante = this.idSoiAportante;
		// idSoiOblgAportante is copied, so the clone has the same hashCode as the original.
		object.idSoiOblgAportante = this.idSoiOblgAportante;
		object.ipModificacion1 = this.ipModificacion1;
		// From here, Calendar fields such as fechaModificacion1, fechaCreacion1, the suffix-2
		// dates, fechaFinAccion and fechaInicioAccion are assigned by reference, so the copy and
		// the original share those Calendar objects and a change through one is seen through the
		// other.
		object.fechaModificacion1 = this.fechaModificacion1;
		object.usuarioModificacion1 = this.usuarioModificacion1;
		object.ipCreacion1 = this.ipCreacion1;
		object.fechaCreacion1 = this.fechaCreacion1;
		object.usuarioCreacion1 = this.usuarioCreacion1;
		object.causaFinVigencia1 = this.causaFinVigencia1;
		object.fechaFinVigencia1 = this.fechaFinVigencia1;
		object.fechaInicioVigencia1 = this.fechaInicioVigencia1;
		object.vigente1 = this.vigente1;
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiSubsistema1 = this.idSoiSubsistema1;
		object.ctaEntidadFinanciera = this.ctaEntidadFinanciera;
		object.celular = this.celular;
		object.correo = this.correo;
		object.infoViaCelular = this.infoViaCelular;
		object.infoViaCorreo = this.infoViaCorreo;
		object.ipModificacion2 = this.ipModificacion2;
		object.fechaModificacion2 = this.fechaModificacion2;
		object.usuarioModificacion2 = this.usuarioModificacion2;
		object.ipCreacion2 = this.ipCreacion2;
		object.fechaCreacion2 = this.fechaCreacion2;
		object.usuarioCreacion2 = this.usuarioCreacion2;
		object.apellido = this.apellido;
		object.causaFinVigencia2 = this.causaFinVigencia2;
		object.fechaFinVigencia2 = this.fechaFinVigencia2;
		object.vigente2 = this.vigente2;
		object.fechaInicioVigencia2 = this.fechaInicioVigencia2;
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
		object.extension = this.extension;
		object.telefono = this.telefono;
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
		object.nombre1 = this.nombre1;
		object.idSoiAportante1 = this.idSoiAportante1;
		// The copy is a distinct object that equals the original, since cloned Calendars compare
		// equal to their sources, until either side changes one of its fields.
		return object;
	}

	/**
	 * This compares all 75 fields, not just one key. Each comparison treats two null fields as
	 * equal, and an argument that is null or not an instance of this class yields false.
	 */
	@Override
	public boolean equals(Object obj) {
		// Because the class is final, instanceof admits only this exact type, and it is also false
		// for null, so no separate null check is needed.
		if(!(obj instanceof ObligatoriedadAportanteVO))
			return false;
		// The cast cannot fail because the instanceof test above has just passed.
		ObligatoriedadAportanteVO object = (ObligatoriedadAportanteVO)obj;
		// The && chain stops at the first differing field, with the argument's field passed first
		// to igual. Calendar fields match through Calendar.equals, which compares the time value
		// and the calendar parameters, so two Calendars for the same instant in different time
		// zones do not match.
		if(	igual(object.ipModificacion, this.ipModificacion) && 
			igual(object.fechaModificacion, this.fechaModificacion) && 
			igual(object.usuarioModificacion, this.usuarioModificacion) && 
			igual(object.ipCreacion, this.ipCreacion) && 
			igual(object.fechaCreacion, this.fechaCreacion) && 
			igual(object.usuarioCreacion, this.usuarioCreacion) && 
			igual(object.causaFinVigencia, this.causaFinVigencia) && 
			igual(object.fechaFinVigencia, this.fechaFinVigencia) && 
			igual(object.fechaInicioVigencia, this.fechaInicioVigencia) && 
			igual(object.vigente, this.vigente) && 
			igual(object.tpObligatoriedad, this.tpObligatoriedad) && 
			igual(object.idSoiSubsistema, this.idSoiSubsistema) && 
			igual(object.idSoiAportante, this.idSoiAportante) && 
			igual(object.idSoiOblgAportante, this.idSoiOblgAportante) && 
			igual(object.ipModificacion1, this.ipModificacion1) && 
			igual(object.fechaModificacion1, this.fechaModificacion1) && 
			igual(object.usuarioModificacion1, this.usuarioModificacion1) && 
			igual(object.ipCreacion1, this.ipCreacion1) && 
			igual(object.fechaCreacion1, this.fechaCreacion1) && 
			igual(object.usuarioCreacion1, this.usuarioCreacion1) && 
			igual(object.causaFinVigencia1, this.causaFinVigencia1) && 
			igual(object.fechaFinVigencia1, this.fechaFinVigencia1) && 
			igual(object.fechaInicioVigencia1, this.fechaInicioVigencia1) && 
			igual(object.vigente1, this.vigente1) && 
			igual(object.nombreMostrar, this.nombreMostrar) && 
			igual(object.nombre, this.nombre) && 
			igual(object.codigo, this.codigo) && 
			igual(object.idSoiSubsistema1, this.idSoiSubsistema1) && 
			igual(object.ctaEntidadFinanciera, this.ctaEntidadFinanciera) && 
			igual(object.celular, this.celular) && 
			igual(object.correo, this.correo) && 
			igual(object.infoViaCelular, this.infoViaCelular) && 
			igual(object.infoViaCorreo, this.infoViaCorreo) && 
			igual(object.ipModificacion2, this.ipModificacion2) && 
			igual(object.fechaModificacion2, this.fechaModificacion2) && 
			igual(object.usuarioModificacion2, this.usuarioModificacion2) && 
			igual(object.ipCreacion2, this.ipCreacion2) && 
			igual(object.fechaCreacion2, this.fechaCreacion2) && 
			igual(object.usuarioCreacion2, this.usuarioCreacion2) && 
			igual(object.apellido, this.apellido) && 
			igual(object.causaFinVigencia2, this.causaFinVigencia2) && 
			igual(object.fechaFinVigencia2, this.fechaFinVigencia2) && 
			igual(object.vigente2, this.vigente2) && 
			igual(object.fechaInicioVigencia2, this.fechaInicioVigencia2) && 
			igual(object.idArp, this.idArp) && 
			igual(object.idCcf, this.idCcf) && 
			igual(object.aporteEsapMinedu, this.aporteEsapMinedu) && 
			igual(object.codTpPersonaFinanciera, this.codTpPersonaFinanciera) && 
			igual(object.idSoiTpPagadorPension, this.idSoiTpPagadorPension) && 
			igual(object.fechaFinAccion, this.fechaFinAccion) && 
			igual(object.fechaInicioAccion, this.fechaInicioAccion) && 
			igual(object.idSoiTpAccion, this.idSoiTpAccion) && 
			igual(object.rlSegundoApellido, this.rlSegundoApellido) && 
			igual(object.rlPrimerApellido, this.rlPrimerApellido) && 
			igual(object.rlSegundoNombre, this.rlSegundoNombre) && 
			igual(object.rlPrimerNombre, this.rlPrimerNombre) && 
			igual(object.rlNumeroIdentificacion, this.rlNumeroIdentificacion) && 
			igual(object.rlIdTpIdentificacion, this.rlIdTpIdentificacion) && 
			igual(object.fax, this.fax) && 
			igual(object.extension, this.extension) && 
			igual(object.telefono, this.telefono) && 
			igual(object.idSoiActividadEcon, this.idSoiActividadEcon) && 
			igual(object.idSoiMunicipio, this.idSoiMunicipio) && 
			igual(object.direccion, this.direccion) && 
			igual(object.idSoiFormaPresentacion, this.idSoiFormaPresentacion) && 
			igual(object.codTpPersona, this.codTpPersona) && 
			igual(object.idSoiTpEmpresa, this.idSoiTpEmpresa) && 
			igual(object.idSoiTpAportante, this.idSoiTpAportante) && 
			igual(object.idSoiClaseAportante, this.idSoiClaseAportante) && 
			igual(object.digitoVerificacion, this.digitoVerificacion) && 
			igual(object.numeroIdentificacion, this.numeroIdentificacion) && 
			igual(object.idSoiTpIdentificacion, this.idSoiTpIdentificacion) && 
			igual(object.nombre1, this.nombre1) && 
			igual(object.idSoiAportante1, this.idSoiAportante1) )
			return true;
		else
			return false;
	}

	/**
	 * Uses only idSoiOblgAportante, which keeps the contract with equals: equal beans have equal
	 * ids and so equal hashes. Beans with the same id but another differing field are unequal yet
	 * share a hash, which the contract allows.
	 */
	@Override
	public int hashCode() {
		// A null id hashes to 0; a non-null Long hashes per Long.hashCode, the XOR of its high and
		// low 32 bits, so id 42 gives 42.
		return idSoiOblgAportante == null ? 0 : idSoiOblgAportante.hashCode();
	}

	/**
	 * Null-aware equality used for every field in equals: two nulls match, and a null never
	 * matches a non-null.
	 */
	private static boolean igual(Object a, Object b) {
		// When a is non-null, the decision goes to a.equals(b), so an Integer 5 and a Long 5 would
		// not match; within this class each call pairs two fields of the same declared type.
		return a == null ? b == null : a.equals(b);
	}
}
