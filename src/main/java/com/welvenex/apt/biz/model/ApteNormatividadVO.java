/*
 * Holds one record as a serializable value object: a block of annotated fields that carry
 * validation metadata, an identifier, audit fields and many further descriptive fields, all read
 * and written through plain accessors that do no checking. Six fields carry @Validador metadata
 * giving a name, a length and whether the value is required; nothing in this class reads that
 * metadata, so it only takes effect where an outside validator inspects the fields. toString,
 * clone and equals each walk the fields by hand in a fixed order, so a new field has to be added
 * to each of them to appear in output, copies and comparisons. The three differ in coverage: clone
 * copies every field, while toString and equals skip idSoiFilial and validarFormaPre.
 */
package com.welvenex.apt.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Declared final, so no subclass can exist and the instanceof test in equals acts as an
 * exact-class test; that keeps equals symmetric between any two instances.
 */
public final class ApteNormatividadVO implements Serializable {
	
    /**
     * Fixed serialization ID, so serialized instances are matched on this value rather than on one
     * computed from the class shape; adding a field keeps older streams readable, with the new
     * field left at its default, while changing this number makes them unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Optional, with a length limit of 100 in its metadata; the setter still accepts longer text
     * or null, because limits apply only where some other code reads the annotation.
     */
    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;

    /**
     * The only optional date among the annotated fields, and one of just two Calendars that clone
     * copies deeply instead of sharing.
     */
    @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
    private Calendar fechaFinVigencia;

    /**
     * Required in its metadata, as are vigente, idSoiNormatividad and idSoiAportante; the class
     * itself lets all four stay null until a validator looks at them.
     */
    @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
    private Calendar fechaInicioVigencia;

    /**
     * An Integer with length 1 in its metadata; no setter or other method here limits which values
     * it may hold.
     */
    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;

    @Validador(nombre = "idSoiNormatividad", longitud = 3, requerido = true)
    private Integer idSoiNormatividad;

    /**
     * A Long with length 8 in its metadata. It is separate from idSoiAportante1 further down, and
     * no code here keeps the two in step.
     */
    @Validador(nombre = "idSoiAportante", longitud = 8, requerido = true)
    private Long idSoiAportante;

    /**
     * Not annotated, like every field after it, so the validation metadata covers none of them. It
     * is still part of toString and equals, so two objects whose values here differ never compare
     * equal.
     */
    private Long idSoiApteNormatividad;

    private String ipModificacion;

    /**
     * One of the audit fields for modification and creation, each with an IP, a date and a user.
     * No method here fills them in, so they stay null until their setters are called.
     */
    private Calendar fechaModificacion;

    private String usuarioModificacion;

    private String ipCreacion;

    private Calendar fechaCreacion;

    private String usuarioCreacion;

    private String apellido;

    /**
     * causaFinVigencia1, fechaFinVigencia1, vigente1 and fechaInicioVigencia1 match the annotated
     * validity fields in type but are independent of them: no setter copies values between the two
     * sets, and none of these carries validation metadata.
     */
    private String causaFinVigencia1;

    private Calendar fechaFinVigencia1;

    private Integer vigente1;

    private Calendar fechaInicioVigencia1;

    private Integer idArp;

    private Integer idCcf;

    private Integer aporteEsapMinedu;

    private String codTpPersonaFinanciera;

    private Integer idSoiTpPagadorPension;

    private Calendar fechaFinAccion;

    private Calendar fechaInicioAccion;

    private Integer idSoiTpAccion;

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

    private Long idSoiMunicipio;

    private String direccion;

    private Integer idSoiFormaPresentacion;

    private String codTpPersona;

    private Integer idSoiTpEmpresa;

    private Integer idSoiTpAportante;

    private Integer idSoiClaseAportante;

    /**
     * digitoVerificacion and numeroIdentificacion are held as Strings, so equals compares them as
     * text and any leading zeros are kept exactly as given.
     */
    private String digitoVerificacion;

    private String numeroIdentificacion;

    private Integer idSoiTpIdentificacion;

    private String nombre;

    private Long idSoiAportante1;

    /**
     * A further set of validity fields with suffix 2. Like the suffix-1 set, it is unlinked to the
     * annotated fields, and clone shares its Calendars with the original.
     */
    private String causaFinVigencia2;

    private Calendar fechaFinVigencia2;

    private Integer vigente2;

    private Calendar fechaInicioVigencia2;

    private String descripcion;

    private String nombreMostrar;

    private String nombre1;

    /**
     * Independent of idSoiNormatividad; this is the last field that toString and equals handle.
     */
    private Integer idSoiNormatividad1;

    /**
     * idSoiFilial and validarFormaPre are declared after the others and are left out of toString
     * and equals.
     */
    private Long idSoiFilial;

    /**
     * Stays null until setValidarFormaPre is called; clone carries it over to the copy.
     */
    private Integer validarFormaPre;
    
    public Integer getValidarFormaPre() {
		return validarFormaPre;
	}

	public void setValidarFormaPre(Integer validarFormaPre) {
		this.validarFormaPre = validarFormaPre;
	}

    public Long getIdSoiFilial() {
        return idSoiFilial;
    }

    /**
     * Changing only this value leaves the results of toString and equals as they were.
     */
    public void setIdSoiFilial(Long idSoiFilial) {
        this.idSoiFilial = idSoiFilial;
    }

    public String getCausaFinVigencia() {
        return causaFinVigencia;
    }

    /**
     * Returns the stored Calendar itself, not a copy, so a caller that changes it changes this
     * object too; every Calendar getter here works the same way.
     */
    public Calendar getFechaFinVigencia() {
        return fechaFinVigencia;
    }

    public Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
    }

    public Integer getVigente() {
        return vigente;
    }

    public Integer getIdSoiNormatividad() {
        return idSoiNormatividad;
    }

    public Long getIdSoiAportante() {
        return idSoiAportante;
    }

    public Long getIdSoiApteNormatividad() {
        return idSoiApteNormatividad;
    }

    public String getIpModificacion() {
        return ipModificacion;
    }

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

    public String getExtension() {
        return extension;
    }

    public String getTelefono() {
        return telefono;
    }

    public Integer getIdSoiActividadEcon() {
        return idSoiActividadEcon;
    }

    public Long getIdSoiMunicipio() {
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

    public Integer getVigente2() {
        return vigente2;
    }

    public Calendar getFechaInicioVigencia2() {
        return fechaInicioVigencia2;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getNombreMostrar() {
        return nombreMostrar;
    }

    public String getNombre1() {
        return nombre1;
    }

    public Integer getIdSoiNormatividad1() {
        return idSoiNormatividad1;
    }

    public void setCausaFinVigencia(String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }

    /**
     * Stores the caller's Calendar without copying it, so later changes the caller makes to that
     * instance show up in this object; every Calendar setter here behaves this way.
     */
    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }

    /**
     * There is no null check, even though the metadata marks this field as required.
     */
    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    /**
     * Accepts any Integer or null without checking it against the length 1 in the metadata, so a
     * value such as 10 is stored unchanged.
     */
    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }

    public void setIdSoiNormatividad(Integer idSoiNormatividad) {
        this.idSoiNormatividad = idSoiNormatividad;
    }

    /**
     * Accepts any Long, including values longer than the length 8 in the metadata, because the
     * setter never enforces that limit.
     */
    public void setIdSoiAportante(Long idSoiAportante) {
        this.idSoiAportante = idSoiAportante;
    }

    public void setIdSoiApteNormatividad(Long idSoiApteNormatividad) {
        this.idSoiApteNormatividad = idSoiApteNormatividad;
    }

    public void setIpModificacion(String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }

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

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setIdSoiActividadEcon(Integer idSoiActividadEcon) {
        this.idSoiActividadEcon = idSoiActividadEcon;
    }

    public void setIdSoiMunicipio(Long idSoiMunicipio) {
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

    public void setVigente2(Integer vigente2) {
        this.vigente2 = vigente2;
    }

    public void setFechaInicioVigencia2(Calendar fechaInicioVigencia2) {
        this.fechaInicioVigencia2 = fechaInicioVigencia2;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setNombreMostrar(String nombreMostrar) {
        this.nombreMostrar = nombreMostrar;
    }

    public void setNombre1(String nombre1) {
        this.nombre1 = nombre1;
    }

    /**
     * Writes only the suffixed field; idSoiNormatividad keeps its own value.
     */
    public void setIdSoiNormatividad1(Integer idSoiNormatividad1) {
        this.idSoiNormatividad1 = idSoiNormatividad1;
    }

    /**
     * Obtiene el string con los valores de la clase.
     * @return String
     */
    public String toString() {

        // Builds one bracketed name=value segment per field. Each segment is joined by string
        // concatenation before it is appended, so a null field prints as the text null: with only
        // vigente set to 1, the output starts
        // [causaFinVigencia=null][fechaFinVigencia=null][fechaInicioVigencia=null][vigente=1].
        StringBuilder sb = new StringBuilder();

        sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
        // Calendars print through Calendar.toString, which lists the class name and its internal
        // fields rather than a short date, so every date segment comes out long.
        sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
        sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
        sb.append("[vigente=" + vigente + "]");
        sb.append("[idSoiNormatividad=" + idSoiNormatividad + "]");
        sb.append("[idSoiAportante=" + idSoiAportante + "]");
        sb.append("[idSoiApteNormatividad=" + idSoiApteNormatividad + "]");
        sb.append("[ipModificacion=" + ipModificacion + "]");
        sb.append("[fechaModificacion=" + fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
        sb.append("[ipCreacion=" + ipCreacion + "]");
        sb.append("[fechaCreacion=" + fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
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
        sb.append("[idSoiAportante1=" + idSoiAportante1 + "]");
        sb.append("[causaFinVigencia2=" + causaFinVigencia2 + "]");
        sb.append("[fechaFinVigencia2=" + fechaFinVigencia2 + "]");
        sb.append("[vigente2=" + vigente2 + "]");
        sb.append("[fechaInicioVigencia2=" + fechaInicioVigencia2 + "]");
        sb.append("[descripcion=" + descripcion + "]");
        sb.append("[nombreMostrar=" + nombreMostrar + "]");
        sb.append("[nombre1=" + nombre1 + "]");
        sb.append("[idSoiNormatividad1=" + idSoiNormatividad1 + "]");

        return sb.toString();
    }

    /**
     * Hace un clon del objeto
     * @return Object con el clon del objeto
     */
    public Object clone() throws CloneNotSupportedException {

        // Builds the copy with the no-argument constructor rather than super.clone, so it works
        // without the class implementing Cloneable and always yields an ApteNormatividadVO.
        // Strings and boxed numbers are shared between the copy and the original, which is
        // harmless because those types cannot be changed.
        ApteNormatividadVO object = new ApteNormatividadVO();

        object.causaFinVigencia = this.causaFinVigencia;
        // Only fechaFinVigencia and fechaInicioVigencia get their own Calendar through
        // Calendar.clone; the null check is needed because calling clone on a null field would
        // throw NullPointerException.
        if (this.fechaFinVigencia != null) {
            object.fechaFinVigencia = (Calendar) this.fechaFinVigencia.clone();
        } else {
            object.fechaFinVigencia = null;
        }
        if (this.fechaInicioVigencia != null) {
            object.fechaInicioVigencia = (Calendar) this.fechaInicioVigencia
                    .clone();
        } else {
            object.fechaInicioVigencia = null;
        }
        object.vigente = this.vigente;
        object.idSoiNormatividad = this.idSoiNormatividad;
        object.idSoiAportante = this.idSoiAportante;
        object.idSoiApteNormatividad = this.idSoiApteNormatividad;
        object.ipModificacion = this.ipModificacion;
        // From here on every Calendar is assigned by reference, including fechaModificacion,
        // fechaCreacion, the suffixed validity dates and the action dates, so the copy and the
        // original share those instances and a change to one shows in both.
        object.fechaModificacion = this.fechaModificacion;
        object.usuarioModificacion = this.usuarioModificacion;
        object.ipCreacion = this.ipCreacion;
        object.fechaCreacion = this.fechaCreacion;
        object.usuarioCreacion = this.usuarioCreacion;
        object.apellido = this.apellido;
        object.causaFinVigencia1 = this.causaFinVigencia1;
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
        object.nombre = this.nombre;
        object.idSoiAportante1 = this.idSoiAportante1;
        object.causaFinVigencia2 = this.causaFinVigencia2;
        object.fechaFinVigencia2 = this.fechaFinVigencia2;
        object.vigente2 = this.vigente2;
        object.fechaInicioVigencia2 = this.fechaInicioVigencia2;
        object.descripcion = this.descripcion;
        object.nombreMostrar = this.nombreMostrar;
        object.nombre1 = this.nombre1;
        object.idSoiNormatividad1 = this.idSoiNormatividad1;
        // These two are copied like the rest. Because equals skips them, original.equals(copy) is
        // true, and it stays true if either object later changes only these two fields.
        object.idSoiFilial = this.idSoiFilial;
        object.validarFormaPre = this.validarFormaPre;

        // Returned as Object to match the signature of Object.clone, so callers have to cast the
        // result back.
        return object;
    }

    /**
     * Determina si dos objetos son iguales.
     * @param obj Objeto que se desea comparar
     * @return Devuelve true si hay igualdad y false si hay diferencia
     */
    public boolean equals(Object obj) {
        // An argument that is null or of another type returns false; otherwise every field is
        // compared with a null-safe helper. Both objects are compared field by
        // field, in the same order as toString lists them, so adding a field means adding it here
        // as well.
        if (!(obj instanceof ApteNormatividadVO)) {
            return false;
        }
        // The cast cannot fail here: the class is final and the instanceof test above has passed.
        ApteNormatividadVO object = (ApteNormatividadVO) obj;

        // Each && stops at the first field that differs, so two objects whose causaFinVigencia
        // texts differ return false without any other field being read. Calendars compare through
        // Calendar.equals, which needs the same instant and the same calendar settings, such as
        // time zone. Two dates for the same moment in different zones therefore count as
        // different.
        if (iguales(object.causaFinVigencia, this.causaFinVigencia)
                && iguales(object.fechaFinVigencia, this.fechaFinVigencia)
                && iguales(object.fechaInicioVigencia,
                        this.fechaInicioVigencia)
                && iguales(object.vigente, this.vigente)
                && iguales(object.idSoiNormatividad, this.idSoiNormatividad)
                && iguales(object.idSoiAportante, this.idSoiAportante)
                && iguales(object.idSoiApteNormatividad,
                        this.idSoiApteNormatividad)
                && iguales(object.ipModificacion, this.ipModificacion)
                && iguales(object.fechaModificacion, this.fechaModificacion)
                && iguales(object.usuarioModificacion,
                        this.usuarioModificacion)
                && iguales(object.ipCreacion, this.ipCreacion)
                && iguales(object.fechaCreacion, this.fechaCreacion)
                && iguales(object.usuarioCreacion, this.usuarioCreacion)
                && iguales(object.apellido, this.apellido)
                && iguales(object.causaFinVigencia1, this.causaFinVigencia1)
                && iguales(object.fechaFinVigencia1, this.fechaFinVigencia1)
                && iguales(object.vigente1, this.vigente1)
                && iguales(object.fechaInicioVigencia1,
                        this.fechaInicioVigencia1)
                && iguales(object.idArp, this.idArp)
                && iguales(object.idCcf, this.idCcf)
                && iguales(object.aporteEsapMinedu, this.aporteEsapMinedu)
                && iguales(object.codTpPersonaFinanciera,
                        this.codTpPersonaFinanciera)
                && iguales(object.idSoiTpPagadorPension,
                        this.idSoiTpPagadorPension)
                && iguales(object.fechaFinAccion, this.fechaFinAccion)
                && iguales(object.fechaInicioAccion, this.fechaInicioAccion)
                && iguales(object.idSoiTpAccion, this.idSoiTpAccion)
                && iguales(object.rlSegundoApellido, this.rlSegundoApellido)
                && iguales(object.rlPrimerApellido, this.rlPrimerApellido)
                && iguales(object.rlSegundoNombre, this.rlSegundoNombre)
                && iguales(object.rlPrimerNombre, this.rlPrimerNombre)
                && iguales(object.rlNumeroIdentificacion,
                        this.rlNumeroIdentificacion)
                && iguales(object.rlIdTpIdentificacion,
                        this.rlIdTpIdentificacion)
                && iguales(object.fax, this.fax)
                && iguales(object.extension, this.extension)
                && iguales(object.telefono, this.telefono)
                && iguales(object.idSoiActividadEcon, this.idSoiActividadEcon)
                && iguales(object.idSoiMunicipio, this.idSoiMunicipio)
                && iguales(object.direccion, this.direccion)
                && iguales(object.idSoiFormaPresentacion,
                        this.idSoiFormaPresentacion)
                && iguales(object.codTpPersona, this.codTpPersona)
                && iguales(object.idSoiTpEmpresa, this.idSoiTpEmpresa)
                && iguales(object.idSoiTpAportante, this.idSoiTpAportante)
                && iguales(object.idSoiClaseAportante,
                        this.idSoiClaseAportante)
                && iguales(object.digitoVerificacion, this.digitoVerificacion)
                && iguales(object.numeroIdentificacion,
                        this.numeroIdentificacion)
                && iguales(object.idSoiTpIdentificacion,
                        this.idSoiTpIdentificacion)
                && iguales(object.nombre, this.nombre)
                && iguales(object.idSoiAportante1, this.idSoiAportante1)
                && iguales(object.causaFinVigencia2, this.causaFinVigencia2)
                && iguales(object.fechaFinVigencia2, this.fechaFinVigencia2)
                && iguales(object.vigente2, this.vigente2)
                && iguales(object.fechaInicioVigencia2,
                        this.fechaInicioVigencia2)
                && iguales(object.descripcion, this.descripcion)
                && iguales(object.nombreMostrar, this.nombreMostrar)
                && iguales(object.nombre1, this.nombre1)
                && iguales(object.idSoiNormatividad1, this.idSoiNormatividad1)) {

            // Reached only when every field listed in the condition matches under iguales.
            return true;
        } else {

            // Reached when any single field differs, including a field that is null on one side
            // and set on the other.
            return false;
        }
    }

    /**
     * Null-safe equality: two nulls are equal, null against a value is not, and otherwise the
     * first argument's equals decides. With a = null and b = 1 it returns b == null, which is
     * false; with a = 1 and b = 1 it returns Integer.equals, which is true. Each call passes two
     * fields of the same declared type, so an Integer is never compared with a Long.
     */
    private static boolean iguales(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
