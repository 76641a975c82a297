/*
 * Holds the fields of one AportanteVO as a mutable bean of nullable Integer, Long, String and
 * Calendar fields, read and written only through plain getters and setters. Every instance field
 * except idSoiAportante carries a @Validador giving a name, a longitud and a requerido flag, which
 * this class never reads itself. toString, clone and equals all walk the fields in declaration
 * order, so a new field must be added to each of them as well as getting accessors. clone gives
 * the copy its own Calendars, equals matches every field through iguales, and hashCode uses
 * idSoiAportante alone.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Value Object para la tabla de aportantes.
 */
public final class AportanteVO implements Serializable {

	/**
	 * Identificador de versi?n de la clase.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Indica si el aporte permite pago electr?nico.
	 */

	@Validador(nombre = "pagoElectronicoOc", longitud = 1, requerido = false)
	private Integer pagoElectronicoOc;

	/**
	 * Each field starts as null on a new object, since all are wrapper or reference types. The
	 * annotation's longitud and requerido values are only declared here, and no code in this class
	 * checks them.
	 */
	@Validador(nombre = "permiteGeneracionCsv", longitud = 1, requerido = false)
	private Integer permiteGeneracionCsv;

	/**
	 * One of three Long fields, with idSoiMunicipio and idSoiAportante; the other numeric fields
	 * are Integer. This matters in equals, because an Integer never equals a Long.
	 */
	@Validador(nombre = "cantidadMaximaErrores", longitud = 5, requerido = false)
	private Long cantidadMaximaErrores;

	/**
	 * First of eight Calendar fields, all declared with longitud 7. Calendar is mutable, which is
	 * why clone copies each one instead of sharing it.
	 */
	@Validador(nombre = "fechaActInformacion", longitud = 7, requerido = false)
	private Calendar fechaActInformacion;

	@Validador(nombre = "actualizoInformacion", longitud = 1, requerido = false)
	private Integer actualizoInformacion;

	@Validador(nombre = "aporteCajaCompensacion", longitud = 1, requerido = false)
	private Integer aporteCajaCompensacion;

	@Validador(nombre = "fechaCreacionEmpresa", longitud = 7, requerido = false)
	private Calendar fechaCreacionEmpresa;

	@Validador(nombre = "apteMigradoActDatos", longitud = 1, requerido = false)
	private Integer apteMigradoActDatos;

	@Validador(nombre = "aportanteMigrado", longitud = 1, requerido = false)
	private Integer aportanteMigrado;

	@Validador(nombre = "ctaEntidadFinanciera", longitud = 1, requerido = false)
	private Integer ctaEntidadFinanciera;

	/**
	 * Strings are stored as given, with no trimming or length check, so the setter keeps a value
	 * longer than the annotated longitud of 50.
	 */
	@Validador(nombre = "celular", longitud = 50, requerido = false)
	private String celular;

	@Validador(nombre = "correo", longitud = 100, requerido = false)
	private String correo;

	@Validador(nombre = "infoViaCelular", longitud = 1, requerido = false)
	private Integer infoViaCelular;

	@Validador(nombre = "infoViaCorreo", longitud = 1, requerido = false)
	private Integer infoViaCorreo;

	/**
	 * No code in this class fills ipModificacion, fechaModificacion, usuarioModificacion or the
	 * matching creation trio below; they change only through their setters. They take part in
	 * equals like any other field, so two objects that differ only in these values are not equal.
	 */
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;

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

	@Validador(nombre = "apellido", longitud = 250, requerido = false)
	private String apellido;

	@Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
	private String causaFinVigencia;

	@Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;

	/**
	 * vigente is the first field declared requerido = true. Required and optional fields are mixed
	 * from here on, so the annotation, not the position, tells which is which.
	 */
	@Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;

	/**
	 * Required like vigente, yet a new object holds null here until setFechaInicioVigencia is
	 * called, because nothing in the class enforces requerido.
	 */
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;

	@Validador(nombre = "idArp", longitud = 4, requerido = false)
	private Integer idArp;

	@Validador(nombre = "idCcf", longitud = 4, requerido = false)
	private Integer idCcf;
	
	@Validador(nombre = "aporteEsapMinedu", longitud = 1, requerido = true)
	private Integer aporteEsapMinedu;

	/**
	 * codTpPersonaFinanciera and codTpPersona are String codes with longitud 3, while most other
	 * longitud-3 fields are Integer ids; keep the type in mind when mapping values into them.
	 */
	@Validador(nombre = "codTpPersonaFinanciera", longitud = 3, requerido = true)
	private String codTpPersonaFinanciera;

	@Validador(nombre = "idSoiTpPagadorPension", longitud = 3, requerido = false)
	private Integer idSoiTpPagadorPension;

	@Validador(nombre = "fechaFinAccion", longitud = 7, requerido = false)
	private Calendar fechaFinAccion;

	@Validador(nombre = "fechaInicioAccion", longitud = 7, requerido = false)
	private Calendar fechaInicioAccion;

	@Validador(nombre = "idSoiTpAccion", longitud = 3, requerido = false)
	private Integer idSoiTpAccion;

	/**
	 * The rl fields mirror the main identity: rlIdTpIdentificacion pairs with
	 * rlNumeroIdentificacion as idSoiTpIdentificacion pairs with numeroIdentificacion. The first
	 * name and first surname are required, and the second ones are optional.
	 */
	@Validador(nombre = "rlSegundoApellido", longitud = 30, requerido = false)
	private String rlSegundoApellido;

	@Validador(nombre = "rlPrimerApellido", longitud = 20, requerido = true)
	private String rlPrimerApellido;

	@Validador(nombre = "rlSegundoNombre", longitud = 30, requerido = false)
	private String rlSegundoNombre;

	@Validador(nombre = "rlPrimerNombre", longitud = 20, requerido = true)
	private String rlPrimerNombre;

	@Validador(nombre = "rlNumeroIdentificacion", longitud = 20, requerido = true)
	private String rlNumeroIdentificacion;

	@Validador(nombre = "rlIdTpIdentificacion", longitud = 3, requerido = true)
	private Integer rlIdTpIdentificacion;

	@Validador(nombre = "fax", longitud = 10, requerido = false)
	private String fax;

	@Validador(nombre = "extension", longitud = 10, requerido = false)
	private String extension;

	/**
	 * telefono is required, while fax and extension are optional; all three have longitud 10.
	 */
	@Validador(nombre = "telefono", longitud = 10, requerido = true)
	private String telefono;

	@Validador(nombre = "idSoiActividadEcon", longitud = 4, requerido = true)
	private Integer idSoiActividadEcon;

	/**
	 * idSoiMunicipio is a Long with longitud 5. Apart from idSoiAportante, the other idSoi fields
	 * are Integer.
	 */
	@Validador(nombre = "idSoiMunicipio", longitud = 5, requerido = true)
	private Long idSoiMunicipio;

	@Validador(nombre = "direccion", longitud = 50, requerido = true)
	private String direccion;

	@Validador(nombre = "idSoiFormaPresentacion", longitud = 3, requerido = true)
	private Integer idSoiFormaPresentacion;

	@Validador(nombre = "codTpPersona", longitud = 3, requerido = true)
	private String codTpPersona;

	@Validador(nombre = "idSoiTpEmpresa", longitud = 3, requerido = true)
	private Integer idSoiTpEmpresa;

	@Validador(nombre = "idSoiTpAportante", longitud = 3, requerido = true)
	private Integer idSoiTpAportante;

	@Validador(nombre = "idSoiClaseAportante", longitud = 3, requerido = true)
	private Integer idSoiClaseAportante;

	/**
	 * digitoVerificacion is an optional String of longitud 1, held apart from
	 * numeroIdentificacion. equals compares the two separately.
	 */
	@Validador(nombre = "digitoVerificacion", longitud = 1, requerido = false)
	private String digitoVerificacion;

	@Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
	private String numeroIdentificacion;

	@Validador(nombre = "idSoiTpIdentificacion", longitud = 3, requerido = true)
	private Integer idSoiTpIdentificacion;

	@Validador(nombre = "nombre", longitud = 250, requerido = true)
	private String nombre;

	private Long idSoiAportante;


	/**
	 * Indica si el aporte permite pago electr?nico.
	 *
	 * @return the pagoElectronicoOc
	 */
	public Integer getPagoElectronicoOc() {
		// Returns the field as stored, null included. Unboxing a null Integer into an int throws
		// NullPointerException, so a caller that needs a primitive must check first.
		return pagoElectronicoOc;
	}

	/**
	 * @return the permiteGeneracionCsv
	 */
	public Integer getPermiteGeneracionCsv() {
		return permiteGeneracionCsv;
	}

	/**
	 * @return the cantidadMaximaErrores
	 */
	public Long getCantidadMaximaErrores() {
		// Returns a Long, so comparing it with an Integer through equals gives false even for the
		// same number, for example 5L against 5.
		return cantidadMaximaErrores;
	}

	/**
	 * @return the fechaActInformacion
	 */
	public Calendar getFechaActInformacion() {
		// Returns the stored Calendar itself, not a copy. A caller who calls add or set on it
		// changes this object, and with it the results of equals and toString.
		return fechaActInformacion;
	}

	/**
	 * @return the actualizoInformacion
	 */
	public Integer getActualizoInformacion() {
		return actualizoInformacion;
	}

	/**
	 * @return the aporteCajaCompensacion
	 */
	public Integer getAporteCajaCompensacion() {
		return aporteCajaCompensacion;
	}

	/**
	 * @return the fechaCreacionEmpresa
	 */
	public Calendar getFechaCreacionEmpresa() {
		// Same shared reference as the other Calendar getters; only clone hands out an independent
		// copy.
		return fechaCreacionEmpresa;
	}

	/**
	 * @return the apteMigradoActDatos
	 */
	public Integer getApteMigradoActDatos() {
		return apteMigradoActDatos;
	}

	/**
	 * @return the aportanteMigrado
	 */
	public Integer getAportanteMigrado() {
		return aportanteMigrado;
	}

	/**
	 * @return the ctaEntidadFinanciera
	 */
	public Integer getCtaEntidadFinanciera() {
		return ctaEntidadFinanciera;
	}

	/**
	 * @return the celular
	 */
	public String getCelular() {
		return celular;
	}

	/**
	 * @return the correo
	 */
	public String getCorreo() {
		return correo;
	}

	/**
	 * @return the infoViaCelular
	 */
	public Integer getInfoViaCelular() {
		return infoViaCelular;
	}

	/**
	 * @return the infoViaCorreo
	 */
	public Integer getInfoViaCorreo() {
		return infoViaCorreo;
	}

	/**
	 * @return the ipModificacion
	 */
	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * @return the fechaModificacion
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}

	/**
	 * @return the usuarioModificacion
	 */
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	/**
	 * @return the ipCreacion
	 */
	public String getIpCreacion() {
		return ipCreacion;
	}

	/**
	 * @return the fechaCreacion
	 */
	public Calendar getFechaCreacion() {
		// Returns the live Calendar. Call clone on it first when the caller needs to adjust a date
		// without touching this object.
		return fechaCreacion;
	}

	/**
	 * @return the usuarioCreacion
	 */
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * @return the apellido
	 */
	public String getApellido() {
		return apellido;
	}

	/**
	 * @return the causaFinVigencia
	 */
	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}

	/**
	 * @return the fechaFinVigencia
	 */
	public Calendar getFechaFinVigencia() {
		return fechaFinVigencia;
	}

	/**
	 * @return the vigente
	 */
	public Integer getVigente() {
		// Annotated requerido = true, yet returns null on a new object until setVigente is called.
		return vigente;
	}

	/**
	 * @return the fechaInicioVigencia
	 */
	public Calendar getFechaInicioVigencia() {
		return fechaInicioVigencia;
	}

	/**
	 * @return the idArp
	 */
	public Integer getIdArp() {
		return idArp;
	}

	/**
	 * @return the idCcf
	 */
	public Integer getIdCcf() {
		return idCcf;
	}

	/**
	 * @return the aporteEsapMinedu
	 */
	public Integer getAporteEsapMinedu() {
		return aporteEsapMinedu;
	}

	/**
	 * @return the codTpPersonaFinanciera
	 */
	public String getCodTpPersonaFinanciera() {
		// Returns a String code, not an Integer id, even though it shares longitud 3 with the
		// Integer id fields.
		return codTpPersonaFinanciera;
	}

	/**
	 * @return the idSoiTpPagadorPension
	 */
	public Integer getIdSoiTpPagadorPension() {
		return idSoiTpPagadorPension;
	}

	/**
	 * @return the fechaFinAccion
	 */
	public Calendar getFechaFinAccion() {
		return fechaFinAccion;
	}

	/**
	 * @return the fechaInicioAccion
	 */
	public Calendar getFechaInicioAccion() {
		return fechaInicioAccion;
	}

	/**
	 * @return the idSoiTpAccion
	 */
	public Integer getIdSoiTpAccion() {
		return idSoiTpAccion;
	}

	/**
	 * @return the rlSegundoApellido
	 */
	public String getRlSegundoApellido() {
		return rlSegundoApellido;
	}

	/**
	 * @return the rlPrimerApellido
	 */
	public String getRlPrimerApellido() {
		return rlPrimerApellido;
	}

	/**
	 * @return the rlSegundoNombre
	 */
	public String getRlSegundoNombre() {
		return rlSegundoNombre;
	}

	/**
	 * @return the rlPrimerNombre
	 */
	public String getRlPrimerNombre() {
		return rlPrimerNombre;
	}

	/**
	 * @return the rlNumeroIdentificacion
	 */
	public String getRlNumeroIdentificacion() {
		// Held as a String, so a value such as 007 keeps its leading zeros, which an Integer field
		// would drop.
		return rlNumeroIdentificacion;
	}

	/**
	 * @return the rlIdTpIdentificacion
	 */
	public Integer getRlIdTpIdentificacion() {
		return rlIdTpIdentificacion;
	}

	/**
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}

	/**
	 * @return the extension
	 */
	public String getExtension() {
		return extension;
	}

	/**
	 * @return the telefono
	 */
	public String getTelefono() {
		// telefono is a String, so separators or spaces in it are kept exactly as set.
		return telefono;
	}

	/**
	 * @return the idSoiActividadEcon
	 */
	public Integer getIdSoiActividadEcon() {
		return idSoiActividadEcon;
	}

	/**
	 * @return the idSoiMunicipio
	 */
	public Long getIdSoiMunicipio() {
		// Returns a Long, unlike most id getters here, which return Integer.
		return idSoiMunicipio;
	}

	/**
	 * @return the direccion
	 */
	public String getDireccion() {
		return direccion;
	}

	/**
	 * @return the idSoiFormaPresentacion
	 */
	public Integer getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}

	/**
	 * @return the codTpPersona
	 */
	public String getCodTpPersona() {
		return codTpPersona;
	}

	/**
	 * @return the idSoiTpEmpresa
	 */
	public Integer getIdSoiTpEmpresa() {
		return idSoiTpEmpresa;
	}

	/**
	 * @return the idSoiTpAportante
	 */
	public Integer getIdSoiTpAportante() {
		return idSoiTpAportante;
	}

	/**
	 * @return the idSoiClaseAportante
	 */
	public Integer getIdSoiClaseAportante() {
		return idSoiClaseAportante;
	}

	/**
	 * @return the digitoVerificacion
	 */
	public String getDigitoVerificacion() {
		return digitoVerificacion;
	}

	/**
	 * @return the numeroIdentificacion
	 */
	public String getNumeroIdentificacion() {
		// Returns the number exactly as set. No check digit is combined in; that digit stays in
		// digitoVerificacion.
		return numeroIdentificacion;
	}

	/**
	 * @return the idSoiTpIdentificacion
	 */
	public Integer getIdSoiTpIdentificacion() {
		return idSoiTpIdentificacion;
	}

	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}

	/**
	 * @return the idSoiAportante
	 */
	public Long getIdSoiAportante() {
		// Null until setIdSoiAportante is called; in that state hashCode returns 0.
		return idSoiAportante;
	}

	/**
	 * @param pagoElectronicoOc the pagoElectronicoOc to set
	 */
	public void setPagoElectronicoOc(Integer pagoElectronicoOc) {
		// Stores the argument as is. Nothing here checks it against the annotation's longitud or
		// requerido, and null is accepted, which makes the field print as null in toString.
		this.pagoElectronicoOc = pagoElectronicoOc;
	}

	/**
	 * @param permiteGeneracionCsv the permiteGeneracionCsv to set
	 */
	public void setPermiteGeneracionCsv(Integer permiteGeneracionCsv) {
		this.permiteGeneracionCsv = permiteGeneracionCsv;
	}

	/**
	 * @param cantidadMaximaErrores the cantidadMaximaErrores to set
	 */
	public void setCantidadMaximaErrores(Long cantidadMaximaErrores) {
		this.cantidadMaximaErrores = cantidadMaximaErrores;
	}

	/**
	 * @param fechaActInformacion the fechaActInformacion to set
	 */
	public void setFechaActInformacion(Calendar fechaActInformacion) {
		// Keeps the caller's Calendar instance rather than a copy, so later changes the caller
		// makes to it show up in this object.
		this.fechaActInformacion = fechaActInformacion;
	}

	/**
	 * @param actualizoInformacion the actualizoInformacion to set
	 */
	public void setActualizoInformacion(Integer actualizoInformacion) {
		this.actualizoInformacion = actualizoInformacion;
	}

	/**
	 * @param aporteCajaCompensacion the aporteCajaCompensacion to set
	 */
	public void setAporteCajaCompensacion(Integer aporteCajaCompensacion) {
		this.aporteCajaCompensacion = aporteCajaCompensacion;
	}

	/**
	 * @param fechaCreacionEmpresa the fechaCreacionEmpresa to set
	 */
	public void setFechaCreacionEmpresa(Calendar fechaCreacionEmpresa) {
		this.fechaCreacionEmpresa = fechaCreacionEmpresa;
	}

	/**
	 * @param apteMigradoActDatos the apteMigradoActDatos to set
	 */
	public void setApteMigradoActDatos(Integer apteMigradoActDatos) {
		this.apteMigradoActDatos = apteMigradoActDatos;
	}

	/**
	 * @param aportanteMigrado the aportanteMigrado to set
	 */
	public void setAportanteMigrado(Integer aportanteMigrado) {
		this.aportanteMigrado = aportanteMigrado;
	}

	/**
	 * @param ctaEntidadFinanciera the ctaEntidadFinanciera to set
	 */
	public void setCtaEntidadFinanciera(Integer ctaEntidadFinanciera) {
		this.ctaEntidadFinanciera = ctaEntidadFinanciera;
	}

	/**
	 * @param celular the celular to set
	 */
	public void setCelular(String celular) {
		this.celular = celular;
	}

	/**
	 * @param correo the correo to set
	 */
	public void setCorreo(String correo) {
		this.correo = correo;
	}

	/**
	 * @param infoViaCelular the infoViaCelular to set
	 */
	public void setInfoViaCelular(Integer infoViaCelular) {
		this.infoViaCelular = infoViaCelular;
	}

	/**
	 * @param infoViaCorreo the infoViaCorreo to set
	 */
	public void setInfoViaCorreo(Integer infoViaCorreo) {
		this.infoViaCorreo = infoViaCorreo;
	}

	/**
	 * @param ipModificacion the ipModificacion to set
	 */
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * @param fechaModificacion the fechaModificacion to set
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		// Like the other Calendar setters, it shares the passed instance; pass a clone if the
		// caller will keep changing its own Calendar.
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * @param usuarioModificacion the usuarioModificacion to set
	 */
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	/**
	 * @param ipCreacion the ipCreacion to set
	 */
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}

	/**
	 * @param fechaCreacion the fechaCreacion to set
	 */
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	/**
	 * @param usuarioCreacion the usuarioCreacion to set
	 */
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * @param apellido the apellido to set
	 */
	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	/**
	 * @param causaFinVigencia the causaFinVigencia to set
	 */
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	/**
	 * @param fechaFinVigencia the fechaFinVigencia to set
	 */
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	/**
	 * @param vigente the vigente to set
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	/**
	 * @param fechaInicioVigencia the fechaInicioVigencia to set
	 */
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		// Accepts null even though the annotation marks the field requerido = true; this class
		// does no enforcement.
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	/**
	 * @param idArp the idArp to set
	 */
	public void setIdArp(Integer idArp) {
		this.idArp = idArp;
	}

	/**
	 * @param idCcf the idCcf to set
	 */
	public void setIdCcf(Integer idCcf) {
		this.idCcf = idCcf;
	}

	/**
	 * @param aporteEsapMinedu the aporteEsapMinedu to set
	 */
	public void setAporteEsapMinedu(Integer aporteEsapMinedu) {
		this.aporteEsapMinedu = aporteEsapMinedu;
	}

	/**
	 * @param codTpPersonaFinanciera the codTpPersonaFinanciera to set
	 */
	public void setCodTpPersonaFinanciera(String codTpPersonaFinanciera) {
		this.codTpPersonaFinanciera = codTpPersonaFinanciera;
	}

	/**
	 * @param idSoiTpPagadorPension the idSoiTpPagadorPension to set
	 */
	public void setIdSoiTpPagadorPension(Integer idSoiTpPagadorPension) {
		this.idSoiTpPagadorPension = idSoiTpPagadorPension;
	}

	/**
	 * @param fechaFinAccion the fechaFinAccion to set
	 */
	public void setFechaFinAccion(Calendar fechaFinAccion) {
		this.fechaFinAccion = fechaFinAccion;
	}

	/**
	 * @param fechaInicioAccion the fechaInicioAccion to set
	 */
	public void setFechaInicioAccion(Calendar fechaInicioAccion) {
		this.fechaInicioAccion = fechaInicioAccion;
	}

	/**
	 * @param idSoiTpAccion the idSoiTpAccion to set
	 */
	public void setIdSoiTpAccion(Integer idSoiTpAccion) {
		this.idSoiTpAccion = idSoiTpAccion;
	}

	/**
	 * @param rlSegundoApellido the rlSegundoApellido to set
	 */
	public void setRlSegundoApellido(String rlSegundoApellido) {
		this.rlSegundoApellido = rlSegundoApellido;
	}

	/**
	 * @param rlPrimerApellido the rlPrimerApellido to set
	 */
	public void setRlPrimerApellido(String rlPrimerApellido) {
		this.rlPrimerApellido = rlPrimerApellido;
	}

	/**
	 * @param rlSegundoNombre the rlSegundoNombre to set
	 */
	public void setRlSegundoNombre(String rlSegundoNombre) {
		this.rlSegundoNombre = rlSegundoNombre;
	}

	/**
	 * @param rlPrimerNombre the rlPrimerNombre to set
	 */
	public void setRlPrimerNombre(String rlPrimerNombre) {
		this.rlPrimerNombre = rlPrimerNombre;
	}

	/**
	 * @param rlNumeroIdentificacion the rlNumeroIdentificacion to set
	 */
	public void setRlNumeroIdentificacion(String rlNumeroIdentificacion) {
		// No format or length check runs here, so any String, including an empty one, is stored.
		this.rlNumeroIdentificacion = rlNumeroIdentificacion;
	}

	/**
	 * @param rlIdTpIdentificacion the rlIdTpIdentificacion to set
	 */
	public void setRlIdTpIdentificacion(Integer rlIdTpIdentificacion) {
		this.rlIdTpIdentificacion = rlIdTpIdentificacion;
	}

	/**
	 * @param fax the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 * @param extension the extension to set
	 */
	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * @param telefono the telefono to set
	 */
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	/**
	 * @param idSoiActividadEcon the idSoiActividadEcon to set
	 */
	public void setIdSoiActividadEcon(Integer idSoiActividadEcon) {
		this.idSoiActividadEcon = idSoiActividadEcon;
	}

	/**
	 * @param idSoiMunicipio the idSoiMunicipio to set
	 */
	public void setIdSoiMunicipio(Long idSoiMunicipio) {
		// Takes a Long, so setIdSoiMunicipio(5) does not compile; Java does not widen and box an
		// int into a Long in one step. Pass 5L or a Long.
		this.idSoiMunicipio = idSoiMunicipio;
	}

	/**
	 * @param direccion the direccion to set
	 */
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	/**
	 * @param idSoiFormaPresentacion the idSoiFormaPresentacion to set
	 */
	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}

	/**
	 * @param codTpPersona the codTpPersona to set
	 */
	public void setCodTpPersona(String codTpPersona) {
		this.codTpPersona = codTpPersona;
	}

	/**
	 * @param idSoiTpEmpresa the idSoiTpEmpresa to set
	 */
	public void setIdSoiTpEmpresa(Integer idSoiTpEmpresa) {
		this.idSoiTpEmpresa = idSoiTpEmpresa;
	}

	/**
	 * @param idSoiTpAportante the idSoiTpAportante to set
	 */
	public void setIdSoiTpAportante(Integer idSoiTpAportante) {
		this.idSoiTpAportante = idSoiTpAportante;
	}

	/**
	 * @param idSoiClaseAportante the idSoiClaseAportante to set
	 */
	public void setIdSoiClaseAportante(Integer idSoiClaseAportante) {
		this.idSoiClaseAportante = idSoiClaseAportante;
	}

	/**
	 * @param digitoVerificacion the digitoVerificacion to set
	 */
	public void setDigitoVerificacion(String digitoVerificacion) {
		this.digitoVerificacion = digitoVerificacion;
	}

	/**
	 * @param numeroIdentificacion the numeroIdentificacion to set
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	/**
	 * @param idSoiTpIdentificacion the idSoiTpIdentificacion to set
	 */
	public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
		this.idSoiTpIdentificacion = idSoiTpIdentificacion;
	}

	/**
	 * @param nombre the nombre to set
	 */
	public void setNombre(String nombre) {
		// Stores any length; a nombre longer than the annotated longitud of 250 is neither trimmed
		// nor rejected here.
		this.nombre = nombre;
	}

	/**
	 * @param idSoiAportante the idSoiAportante to set
	 */
	public void setIdSoiAportante(Long idSoiAportante) {
		// hashCode depends on this field alone, so set it before putting the object in a HashSet
		// or using it as a HashMap key. Changing it afterwards leaves the entry filed under the
		// old hash.
		this.idSoiAportante = idSoiAportante;
	}

	/**
	 * Concatenates every field as [name=value] blocks with no separator. For example,
	 * pagoElectronicoOc = 1 and permiteGeneracionCsv = null start the result as
	 * [pagoElectronicoOc=1][permiteGeneracionCsv=null].
	 */
	public String toString() {
		// A fresh builder on each call, so separate toString calls share no buffer.
		final StringBuilder sb = new StringBuilder();

		sb.append("[pagoElectronicoOc=" + pagoElectronicoOc + "]");
		sb.append("[permiteGeneracionCsv=" + permiteGeneracionCsv + "]");
		sb.append("[cantidadMaximaErrores=" + cantidadMaximaErrores + "]");
		// String concatenation renders a Calendar through its own toString, which prints its
		// internal fields rather than a formatted date, and renders a null field as null.
		sb.append("[fechaActInformacion=" + fechaActInformacion + "]");
		sb.append("[actualizoInformacion=" + actualizoInformacion + "]");
		sb.append("[aporteCajaCompensacion=" + aporteCajaCompensacion + "]");
		sb.append("[fechaCreacionEmpresa=" + fechaCreacionEmpresa + "]");
		sb.append("[apteMigradoActDatos=" + apteMigradoActDatos + "]");
		sb.append("[aportanteMigrado=" + aportanteMigrado + "]");
		sb.append("[ctaEntidadFinanciera=" + ctaEntidadFinanciera + "]");
		// celular and correo, like the identification numbers further down, appear in full in the
		// output.
		sb.append("[celular=" + celular + "]");
		sb.append("[correo=" + correo + "]");
		sb.append("[infoViaCelular=" + infoViaCelular + "]");
		sb.append("[infoViaCorreo=" + infoViaCorreo + "]");
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
		sb.append("[ipCreacion=" + ipCreacion + "]");
		sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[apellido=" + apellido + "]");
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
		sb.append("[vigente=" + vigente + "]");
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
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
		sb.append("[extension=" + extension + "]");
		sb.append("[telefono=" + telefono + "]");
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
		// idSoiAportante comes last, matching its place in the field list.
		sb.append("[idSoiAportante=" + idSoiAportante + "]");

		return sb.toString();
	}

	/**
	 * Builds the copy through the no-argument constructor and field assignment rather than
	 * super.clone. It therefore works without the class implementing Cloneable and never throws
	 * the declared CloneNotSupportedException.
	 */
	public Object clone() throws CloneNotSupportedException {
		AportanteVO object = new AportanteVO();

		// Integer, Long and String values are immutable, so sharing the references still gives the
		// copy values that cannot change under it.
		object.pagoElectronicoOc = pagoElectronicoOc;
		object.permiteGeneracionCsv = permiteGeneracionCsv;
		object.cantidadMaximaErrores = cantidadMaximaErrores;

		// A Calendar is mutable, so each non-null one is cloned to keep the copy independent. The
		// else branch sets null explicitly, the same value a new object already holds.
		if (fechaActInformacion != null)
			object.fechaActInformacion = (Calendar) fechaActInformacion
					.clone();
		else
			object.fechaActInformacion = null;
		object.actualizoInformacion = actualizoInformacion;
		object.aporteCajaCompensacion = aporteCajaCompensacion;

		// Same null check as fechaActInformacion; calling clone on a null field would throw
		// NullPointerException.
		if (fechaCreacionEmpresa != null)
			object.fechaCreacionEmpresa = (Calendar) fechaCreacionEmpresa
					.clone();
		else
			object.fechaCreacionEmpresa = null;
		object.apteMigradoActDatos = apteMigradoActDatos;
		object.aportanteMigrado = aportanteMigrado;
		object.ctaEntidadFinanciera = ctaEntidadFinanciera;
		object.celular = celular;
		object.correo = correo;
		object.infoViaCelular = infoViaCelular;
		object.infoViaCorreo = infoViaCorreo;
		object.ipModificacion = ipModificacion;

		// fechaModificacion gets its own Calendar in the copy, so later edits to either object's
		// modification date stay separate.
		if (fechaModificacion != null)
			object.fechaModificacion = (Calendar) fechaModificacion.clone();
		else
			object.fechaModificacion = null;
		object.usuarioModificacion = usuarioModificacion;
		object.ipCreacion = ipCreacion;

		if (fechaCreacion != null)
			object.fechaCreacion = (Calendar) fechaCreacion.clone();

		else
			object.fechaCreacion = null;
		object.usuarioCreacion = usuarioCreacion;
		object.apellido = apellido;
		object.causaFinVigencia = causaFinVigencia;

		if (fechaFinVigencia != null)
			object.fechaFinVigencia = (Calendar) fechaFinVigencia.clone();
		else
			object.fechaFinVigencia = null;
		object.vigente = vigente;

		// If the original's fechaInicioVigencia is later moved forward one day with add, the copy
		// still shows the earlier day, because it holds its own Calendar.
		if (fechaInicioVigencia != null)
			object.fechaInicioVigencia = (Calendar) fechaInicioVigencia.clone();
		else
			object.fechaInicioVigencia = null;
		object.idArp = idArp;
		object.idCcf = idCcf;
		object.aporteEsapMinedu = aporteEsapMinedu;
		object.codTpPersonaFinanciera = codTpPersonaFinanciera;
		object.idSoiTpPagadorPension = idSoiTpPagadorPension;

		// The two action dates are copied the same way; each Calendar field needs its own
		// null-checked block.
		if (fechaFinAccion != null)
			object.fechaFinAccion = (Calendar) fechaFinAccion.clone();
		else
			object.fechaFinAccion = null;

		if (fechaInicioAccion != null)
			object.fechaInicioAccion = (Calendar) fechaInicioAccion.clone();
		else
			object.fechaInicioAccion = null;
		object.idSoiTpAccion = idSoiTpAccion;
		object.rlSegundoApellido = rlSegundoApellido;
		object.rlPrimerApellido = rlPrimerApellido;
		object.rlSegundoNombre = rlSegundoNombre;
		object.rlPrimerNombre = rlPrimerNombre;
		object.rlNumeroIdentificacion = rlNumeroIdentificacion;
		object.rlIdTpIdentificacion = rlIdTpIdentificacion;
		object.fax = fax;
		object.extension = extension;
		object.telefono = telefono;
		object.idSoiActividadEcon = idSoiActividadEcon;
		object.idSoiMunicipio = idSoiMunicipio;
		object.direccion = direccion;
		object.idSoiFormaPresentacion = idSoiFormaPresentacion;
		object.codTpPersona = codTpPersona;
		object.idSoiTpEmpresa = idSoiTpEmpresa;
		object.idSoiTpAportante = idSoiTpAportante;
		object.idSoiClaseAportante = idSoiClaseAportante;
		object.digitoVerificacion = digitoVerificacion;
		object.numeroIdentificacion = numeroIdentificacion;
		object.idSoiTpIdentificacion = idSoiTpIdentificacion;
		object.nombre = nombre;
		// idSoiAportante is shared, so the copy has the same hashCode as the original.
		object.idSoiAportante = idSoiAportante;

		// The result equals the original, because cloned Calendars compare equal to their sources
		// and every other field holds the same reference.
		return object;
	}

	/**
	 * instanceof rejects null and other types. Because the class is final, only AportanteVO
	 * instances get past it, which keeps a.equals(b) and b.equals(a) in agreement.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof AportanteVO))
			return false;
		AportanteVO object = (AportanteVO) obj;

		// Each test compares the two fields through iguales. Two null fields are equal, one null
		// field differs, and otherwise the other object's field's own equals method decides.
		if (!iguales(object.pagoElectronicoOc, pagoElectronicoOc))
			return false;
		if (!iguales(object.permiteGeneracionCsv, permiteGeneracionCsv))
			return false;
		if (!iguales(object.cantidadMaximaErrores, cantidadMaximaErrores))
			return false;
		// Calendar equality needs the same instant and the same calendar settings, such as time
		// zone. Two Calendars for one moment in different time zones make the objects unequal.
		if (!iguales(object.fechaActInformacion, fechaActInformacion))
			return false;
		if (!iguales(object.actualizoInformacion, actualizoInformacion))
			return false;
		if (!iguales(object.aporteCajaCompensacion, aporteCajaCompensacion))
			return false;
		if (!iguales(object.fechaCreacionEmpresa, fechaCreacionEmpresa))
			return false;
		if (!iguales(object.apteMigradoActDatos, apteMigradoActDatos))
			return false;
		if (!iguales(object.aportanteMigrado, aportanteMigrado))
			return false;
		if (!iguales(object.ctaEntidadFinanciera, ctaEntidadFinanciera))
			return false;
		// String equals is exact and case-sensitive, so a celular of 300 and one of 300 followed
		// by a space are unequal.
		if (!iguales(object.celular, celular))
			return false;
		if (!iguales(object.correo, correo))
			return false;
		if (!iguales(object.infoViaCelular, infoViaCelular))
			return false;
		if (!iguales(object.infoViaCorreo, infoViaCorreo))
			return false;
		if (!iguales(object.ipModificacion, ipModificacion))
			return false;
		if (!iguales(object.fechaModificacion, fechaModificacion))
			return false;
		if (!iguales(object.usuarioModificacion, usuarioModificacion))
			return false;
		if (!iguales(object.ipCreacion, ipCreacion))
			return false;
		if (!iguales(object.fechaCreacion, fechaCreacion))
			return false;
		if (!iguales(object.usuarioCreacion, usuarioCreacion))
			return false;
		if (!iguales(object.apellido, apellido))
			return false;
		if (!iguales(object.causaFinVigencia, causaFinVigencia))
			return false;
		if (!iguales(object.fechaFinVigencia, fechaFinVigencia))
			return false;
		// Integer equals compares values, so two separately boxed 1 values match even when they
		// are different objects.
		if (!iguales(object.vigente, vigente))
			return false;
		if (!iguales(object.fechaInicioVigencia, fechaInicioVigencia))
			return false;
		if (!iguales(object.idArp, idArp))
			return false;
		if (!iguales(object.idCcf, idCcf))
			return false;
		if (!iguales(object.aporteEsapMinedu, aporteEsapMinedu))
			return false;
		if (!iguales(object.codTpPersonaFinanciera, codTpPersonaFinanciera))
			return false;
		if (!iguales(object.idSoiTpPagadorPension, idSoiTpPagadorPension))
			return false;
		if (!iguales(object.fechaFinAccion, fechaFinAccion))
			return false;
		if (!iguales(object.fechaInicioAccion, fechaInicioAccion))
			return false;
		if (!iguales(object.idSoiTpAccion, idSoiTpAccion))
			return false;
		if (!iguales(object.rlSegundoApellido, rlSegundoApellido))
			return false;
		if (!iguales(object.rlPrimerApellido, rlPrimerApellido))
			return false;
		if (!iguales(object.rlSegundoNombre, rlSegundoNombre))
			return false;
		if (!iguales(object.rlPrimerNombre, rlPrimerNombre))
			return false;
		if (!iguales(object.rlNumeroIdentificacion, rlNumeroIdentificacion))
			return false;
		if (!iguales(object.rlIdTpIdentificacion, rlIdTpIdentificacion))
			return false;
		if (!iguales(object.fax, fax))
			return false;
		if (!iguales(object.extension, extension))
			return false;
		if (!iguales(object.telefono, telefono))
			return false;
		if (!iguales(object.idSoiActividadEcon, idSoiActividadEcon))
			return false;
		// Both sides are declared Long, so Long equals compares their values here.
		if (!iguales(object.idSoiMunicipio, idSoiMunicipio))
			return false;
		if (!iguales(object.direccion, direccion))
			return false;
		if (!iguales(object.idSoiFormaPresentacion, idSoiFormaPresentacion))
			return false;
		if (!iguales(object.codTpPersona, codTpPersona))
			return false;
		if (!iguales(object.idSoiTpEmpresa, idSoiTpEmpresa))
			return false;
		if (!iguales(object.idSoiTpAportante, idSoiTpAportante))
			return false;
		if (!iguales(object.idSoiClaseAportante, idSoiClaseAportante))
			return false;
		if (!iguales(object.digitoVerificacion, digitoVerificacion))
			return false;
		// Identification numbers compare as Strings, so 007 and 7 count as different.
		if (!iguales(object.numeroIdentificacion, numeroIdentificacion))
			return false;
		if (!iguales(object.idSoiTpIdentificacion, idSoiTpIdentificacion))
			return false;
		if (!iguales(object.nombre, nombre))
			return false;
		// Each test returns at the first mismatch, so the cost grows with how many leading fields
		// match.
		if (!iguales(object.idSoiAportante, idSoiAportante))
			return false;

		// Reached only after all 55 fields have matched.
		return true;
	}

	/**
	 * Uses only the identifier, which equals always compares, so equal objects share a hash code.
	 */
	public int hashCode() {
		// For idSoiAportante = 42L, Long.hashCode gives 42, since the high 32 bits are zero. Two
		// records whose ids are both null share hash 0 but are still told apart by equals.
		return idSoiAportante == null ? 0 : idSoiAportante.hashCode();
	}

	/**
	 * a's equals decides whenever a is set, and equals always passes the other object's field as
	 * a. With a = Integer 1 and b = Long 1L the result is false, because Integer.equals accepts
	 * only an Integer.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
