/*
 * Value object for one administradora record: identification, names, flags, period bounds, audit
 * data, fusion data and coverage data, each kept in a field with a getter and setter. Date values
 * are held as text in the pattern dd/MM/yyyy HH:mm:ss and converted to and from Calendar inside
 * the accessors, so only second precision survives a round trip. The NotNull getters put in
 * defaults when a period or end date is missing: zero for the start period, and a value two years
 * after the current date for the end. clone copies every field, while equals and toString leave
 * out the coverage, cotizante and fusion-reference fields. The audit and vigencia accessors
 * override those of CommonVO.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.jee.model.CommonVO;
import com.raltetix.common.validator.annotation.Validador;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

/**
 * Clase VO de la entidad Administradora.
 */

public final class AdministradoraVO extends CommonVO {

    /**
     * Formato de fecha
     */
    private static final transient SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    private static final long serialVersionUID = 1L;

    @Validador(nombre = "adminPcss", longitud = 1, requerido = false)
    private Integer adminPcss;

    @Validador(nombre = "aplicaPnllaCorrecciones", longitud = 3, requerido = true)
    private Integer aplicaPnllaCorrecciones;

    @Validador(nombre = "idSoiPenSubsistema", longitud = 3, requerido = false)
    private Integer idSoiPenSubsistema;

    @Validador(nombre = "nombreSoporte", longitud = 70, requerido = false)
    private String nombreSoporte;

    @Validador(nombre = "periodoFin", longitud = 7, requerido = false)
    private Long periodoFin;

    @Validador(nombre = "periodoInicio", longitud = 7, requerido = false)
    private Long periodoInicio;

    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;

    @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
    private String usuarioModificacion;

    @Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
    private String ipCreacion;

    @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = true)
    private String usuarioCreacion;

    @Validador(nombre = "correoContacto", longitud = 100, requerido = false)
    private String correoContacto;

    @Validador(nombre = "idNuevaAdministradora", longitud = 4, requerido = false)
    private Integer idNuevaAdministradora;

    /**
     * The fusion date is kept as formatted text, like the coverage dates below, and is only set
     * through setFechaFusion(Calendar) or clone.
     */
    private String fechaFusion;

    @Validador(nombre = "fusionada", longitud = 1, requerido = false)
    private Integer fusionada;

    @Validador(nombre = "fsp", longitud = 1, requerido = true)
    private Integer fsp;

    @Validador(nombre = "multipleArp", longitud = 1, requerido = true)
    private Integer multipleArp;

    @Validador(nombre = "naturaleza", longitud = 2, requerido = true)
    private String naturaleza;

    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;

    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;

    @Validador(nombre = "idSoiSubsistema", longitud = 3, requerido = false)
    private Integer idSoiSubsistema;

    @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
    private String numeroIdentificacion;

    @Validador(nombre = "idTpIdentificacion", longitud = 3, requerido = true)
    private Integer idTpIdentificacion;

    @Validador(nombre = "nombreMostrar", longitud = 70, requerido = false)
    private String nombreMostrar;

    @Validador(nombre = "nombre", longitud = 200, requerido = true)
    private String nombre;

    @Validador(nombre = "codAdministradora", longitud = 10, requerido = true)
    private String codAdministradora;

    private Integer idSoiAdministradora;

    private Integer vigenteSubsistema;

    private Integer idSoiTpCotizante;

    private Integer idSoiSubtpCotizante;

    private Long idSoiAdmCobertura;

    private Integer idSoiMunicipioCobertura;

    private Integer vigenteAdmCobertura;

    /**
     * Coverage start date as dd/MM/yyyy HH:mm:ss text; callers read and write it only as a
     * Calendar through its getter and setter.
     */
    private String fechaInicioVigenciaCobertura;

    private String fechaFinVigenciaCobertura;

    /**
     * Nested record of the same type. clone shares this reference with the copy, and equals and
     * toString ignore it.
     */
    private AdministradoraVO administradoraFusion;

    /**
     * 
     * @return El/La adminPcss.
     */
    public Integer getAdminPcss() {
	return adminPcss;
    }

    /**
     * 
     * @return El/La aplicaPnllaCorrecciones.
     */
    public Integer getAplicaPnllaCorrecciones() {
	return aplicaPnllaCorrecciones;
    }

    /**
     * 
     * @return El/La idSoiPenSubsistema.
     */
    public Integer getIdSoiPenSubsistema() {
	return idSoiPenSubsistema;
    }

    /**
     * 
     * @return El/La nombreSoporte.
     */
    public String getNombreSoporte() {
	return nombreSoporte;
    }

    /**
     * 
     * @return El/La idSoiAdmCobertura.
     */
    public Long getIdSoiAdmCobertura() {
	return idSoiAdmCobertura;
    }

    /**
     * 
     * @param idSoiAdmCobertura
     *            El/La idSoiAdmCobertura.
     */
    public void setIdSoiAdmCobertura(final Long idSoiAdmCobertura) {
	this.idSoiAdmCobertura = idSoiAdmCobertura;
    }

    /**
     * 
     * @return El/La idSoiMunicipioCobertura.
     */
    public Integer getIdSoiMunicipioCobertura() {
	return idSoiMunicipioCobertura;
    }

    /**
     * 
     * @param idSoiMunicipioCobertura
     *            El/La idSoiMunicipioCobertura.
     */
    public void setIdSoiMunicipioCobertura(final Integer idSoiMunicipioCobertura) {
	this.idSoiMunicipioCobertura = idSoiMunicipioCobertura;
    }

    /**
     * 
     * @return El/La vigenteAdmCobertura.
     */
    public Integer getVigenteAdmCobertura() {
	return vigenteAdmCobertura;
    }

    /**
     * 
     * @param vigenteAdmCobertura
     *            El/La vigenteAdmCobertura.
     */
    public void setVigenteAdmCobertura(final Integer vigenteAdmCobertura) {
	this.vigenteAdmCobertura = vigenteAdmCobertura;
    }

    /**
     * 
     * @return El/La fechaInicioVigenciaCobertura.
     */
    public Calendar getFechaInicioVigenciaCobertura() {
	// Returns null when no date is stored; otherwise it parses the stored text back into a new
	// Calendar.
	Calendar resultado = null;
	if (this.fechaInicioVigenciaCobertura != null) {
	    resultado = Calendar.getInstance();
	    try {
		// The shared static formatter is cloned before each parse because SimpleDateFormat keeps
		// mutable state and is not thread-safe. The private copy lets concurrent calls run without
		// corrupting each other.
		resultado.setTime(((SimpleDateFormat) formatoFecha.clone()).parse(this.fechaInicioVigenciaCobertura));
	    } catch (final ParseException e) {
		// On a parse failure the stack trace is printed and the Calendar is still returned,
		// holding the current time that Calendar.getInstance() gave it.
		e.printStackTrace();
	    }
	}
	return resultado;
    }

    /**
     * 
     * @param fechaInicioVigenciaCobertura
     *            El/La fechaInicioVigenciaCobertura.
     */
    public void setFechaInicioVigenciaCobertura(final Calendar fechaInicioVigenciaCobertura) {
	// A null argument is ignored, so an existing coverage start date cannot be cleared through
	// this setter.
	if (fechaInicioVigenciaCobertura != null) {
	    // Milliseconds are dropped by the pattern; a Calendar carrying 250 ms reads back from the
	    // getter with 0 ms.
	    this.fechaInicioVigenciaCobertura = ((SimpleDateFormat) formatoFecha.clone()).format(fechaInicioVigenciaCobertura.getTime());
	}
    }

    /**
     * 
     * @return El/La fechaFinVigenciaCobertura.
     */
    public Calendar getFechaFinVigenciaCobertura() {
	// Same conversion as the coverage start date: null stays null, otherwise the text is parsed
	// with a private formatter copy.
	Calendar resultado = null;
	if (this.fechaFinVigenciaCobertura != null) {
	    resultado = Calendar.getInstance();
	    try {
		resultado.setTime(((SimpleDateFormat) formatoFecha.clone()).parse(this.fechaFinVigenciaCobertura));
	    } catch (final ParseException e) {
		// A failed parse leaves the returned Calendar at the current time.
		e.printStackTrace();
	    }
	}
	return resultado;
    }

    /**
     * 
     * @param fechaFinVigenciaCobertura
     *            El/La fechaFinVigenciaCobertura.
     */
    public void setFechaFinVigenciaCobertura(final Calendar fechaFinVigenciaCobertura) {
	// Null is ignored here as well, so the stored end date keeps its previous value.
	if (fechaFinVigenciaCobertura != null) {
	    this.fechaFinVigenciaCobertura = ((SimpleDateFormat) formatoFecha.clone()).format(fechaFinVigenciaCobertura.getTime());
	}
    }

    /**
     * 
     * @return El/La idSoiTpCotizante.
     */
    public Integer getIdSoiTpCotizante() {
	return idSoiTpCotizante;
    }

    /**
     * 
     * @param idSoiTpCotizante
     *            El/La idSoiTpCotizante.
     */
    public void setIdSoiTpCotizante(final Integer idSoiTpCotizante) {
	this.idSoiTpCotizante = idSoiTpCotizante;
    }

    /**
     * 
     * @return El/La idSoiSubtpCotizante.
     */
    public Integer getIdSoiSubtpCotizante() {
	return idSoiSubtpCotizante;
    }

    /**
     * 
     * @param idSoiSubtpCotizante
     *            El/La idSoiSubtpCotizante.
     */
    public void setIdSoiSubtpCotizante(final Integer idSoiSubtpCotizante) {
	this.idSoiSubtpCotizante = idSoiSubtpCotizante;
    }

    /**
     * 
     * @return El/La administradoraFusion.
     */
    public AdministradoraVO getAdministradoraFusion() {
	return administradoraFusion;
    }

    /**
     * 
     * @param administradoraFusion
     *            El/La administradoraFusion.
     */
    public void setAdministradoraFusion(final AdministradoraVO administradoraFusion) {
	this.administradoraFusion = administradoraFusion;
    }

    /**
     * 
     * @return El/La periodoFin.
     */
    public Long getPeriodoFin() {
	return periodoFin;
    }

    /**
     * 
     * @return El/La periodoFin no nula
     */
    public Long getPeriodoFinNotNull() {

	// A zero end period is treated the same as a missing one and gets replaced by a computed
	// default.
	if (this.periodoFin == null || this.periodoFin.equals(Long.valueOf("0"))) {
	    final Calendar fecha = Calendar.getInstance();
	    // The default is built as a yyyyMM number two years after the current year, keeping the
	    // current month.
	    int ano = fecha.get(Calendar.YEAR);
	    ano = ano + 2;
	    // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
	    final int mes = fecha.get(Calendar.MONTH) + 1;
	    final StringBuilder periodo = new StringBuilder();
	    periodo.append(ano);
	    // Months below 10 get a leading zero so the number always has six digits. For month 3 in
	    // year Y the result is (Y+2)*100+3; for month 11 it is (Y+2)*100+11.
	    if (mes < 10) {
		periodo.append("0" + mes);
	    } else {
		periodo.append(mes);
	    }

	    // The assembled text is parsed back to Long. The computed default is not stored in
	    // periodoFin.
	    return Long.valueOf(periodo.toString());
	}
	return this.periodoFin;
    }

    /**
     * 
     * @return El/La periodoInicio.
     */
    public Long getPeriodoInicio() {
	return periodoInicio;
    }

    /**
     * 
     * @return El/La periodoInicio no nula
     */
    public Long getPeriodoInicioNotNull() {
	// A missing start period reads as 0, which sorts before any yyyyMM value.
	return periodoInicio != null ? periodoInicio : Long.valueOf("0");
    }

    /**
     * 
     * @return El/La ipModificacion.
     */
    @Override
    public String getIpModificacion() {
	// Overrides the CommonVO accessor and returns this class's own field, so callers that hold the
	// object as CommonVO see these audit values too. The other overridden audit getters and
	// setters below work the same way.
	return ipModificacion;
    }

    /**
     * 
     * @return El/La usuarioModificacion.
     */
    @Override
    public String getUsuarioModificacion() {
	return usuarioModificacion;
    }

    /**
     * 
     * @return El/La ipCreacion.
     */
    @Override
    public String getIpCreacion() {
	return ipCreacion;
    }

    /**
     * 
     * @return El/La usuarioCreacion.
     */
    @Override
    public String getUsuarioCreacion() {
	return usuarioCreacion;
    }

    /**
     * 
     * @return El/La correoContacto.
     */
    public String getCorreoContacto() {
	return correoContacto;
    }

    /**
     * 
     * @return El/La idNuevaAdministradora.
     */
    public Integer getIdNuevaAdministradora() {
	return idNuevaAdministradora;
    }

    /**
     * 
     * @return El/La fechaFusion.
     */
    public Calendar getFechaFusion() {
	// Parses the stored fusion text into a new Calendar; null when no fusion date was set.
	Calendar resultado = null;
	if (this.fechaFusion != null) {
	    resultado = Calendar.getInstance();
	    try {
		resultado.setTime(((SimpleDateFormat) formatoFecha.clone()).parse(this.fechaFusion));
	    } catch (final ParseException e) {
		// On a parse failure the returned Calendar keeps the current time.
		e.printStackTrace();
	    }
	}
	return resultado;
    }

    /**
     * 
     * @return El/La fusionada.
     */
    public Integer getFusionada() {
	return fusionada;
    }

    /**
     * 
     * @return El/La fsp.
     */
    public Integer getFsp() {
	return fsp;
    }

    /**
     * 
     * @return El/La multipleArp.
     */
    public Integer getMultipleArp() {
	return multipleArp;
    }

    /**
     * 
     * @return El/La naturaleza.
     */
    public String getNaturaleza() {
	return naturaleza;
    }

    /**
     * 
     * @return El/La causaFinVigencia.
     */
    public String getCausaFinVigencia() {
	return causaFinVigencia;
    }

    /**
     * 
     * @return El/La fechaFinVigenciaNotNull
     */
    public Calendar getFechaFinVigenciaNotNull() {
	// Reads the inherited fechaFinVigencia text directly rather than calling the overridden
	// getter.
	if (this.fechaFinVigencia == null) {

	    final Calendar fechaVigenciaNotNull = Calendar.getInstance();
	    // The default is the current moment with only the year moved forward by two; month, day
	    // and time of day are kept.
	    fechaVigenciaNotNull.set(Calendar.YEAR, fechaVigenciaNotNull.get(Calendar.YEAR) + 2);

	    return fechaVigenciaNotNull;
	} else {
	    // Delegates to the parent class's getFechaFinVigencia, not to the override defined further
	    // down in this class.
	    return super.getFechaFinVigencia();
	}
    }

    /**
     * 
     * @return El/La vigente.
     */
    public Integer getVigente() {
	return vigente;
    }

    /**
     * 
     * @return El/La idSoiSubsistema.
     */
    public Integer getIdSoiSubsistema() {
	return idSoiSubsistema;
    }

    /**
     * 
     * @return El/La numeroIdentificacion.
     */
    public String getNumeroIdentificacion() {
	return numeroIdentificacion;
    }

    /**
     * 
     * @return El/La idTpIdentificacion.
     */
    public Integer getIdTpIdentificacion() {
	return idTpIdentificacion;
    }

    /**
     * 
     * @return El/La nombreMostrar.
     */
    public String getNombreMostrar() {
	return nombreMostrar;
    }

    /**
     * 
     * @return El/La nombre.
     */
    public String getNombre() {
	return nombre;
    }

    /**
     * 
     * @return El/La codAdministradora.
     */
    public String getCodAdministradora() {
	return codAdministradora;
    }

    /**
     * 
     * @return El/La idSoiAdministradora.
     */
    public Integer getIdSoiAdministradora() {
	return idSoiAdministradora;
    }

    /**
     * 
     * @return El/La vigenteSubsistema.
     */
    public Integer getVigenteSubsistema() {
	return vigenteSubsistema;
    }

    /**
     * 
     * @param adminPcss
     *            El/La adminPcss.
     */
    public void setAdminPcss(final Integer adminPcss) {
	this.adminPcss = adminPcss;
    }

    /**
     * 
     * @param aplicaPnllaCorrecciones
     *            El/La aplicaPnllaCorrecciones.
     */
    public void setAplicaPnllaCorrecciones(final Integer aplicaPnllaCorrecciones) {
	this.aplicaPnllaCorrecciones = aplicaPnllaCorrecciones;
    }

    /**
     * 
     * @param idSoiPenSubsistema
     *            El/La idSoiPenSubsistema.
     */
    public void setIdSoiPenSubsistema(final Integer idSoiPenSubsistema) {
	this.idSoiPenSubsistema = idSoiPenSubsistema;
    }

    /**
     * 
     * @param nombreSoporte
     *            El/La nombreSoporte.
     */
    public void setNombreSoporte(final String nombreSoporte) {
	this.nombreSoporte = nombreSoporte;
    }

    /**
     * 
     * @param periodoFin
     *            El/La periodoFin.
     */
    public void setPeriodoFin(final Long periodoFin) {
	this.periodoFin = periodoFin;
    }

    /**
     * 
     * @param periodoInicio
     *            El/La periodoInicio.
     */
    public void setPeriodoInicio(final Long periodoInicio) {
	this.periodoInicio = periodoInicio;
    }

    /**
     * 
     * @param ipModificacion
     *            El/La ipModificacion.
     */
    @Override
    public void setIpModificacion(final String ipModificacion) {
	this.ipModificacion = ipModificacion;
    }

    /**
     * 
     * @param usuarioModificacion
     *            El/La usuarioModificacion.
     */
    @Override
    public void setUsuarioModificacion(final String usuarioModificacion) {
	this.usuarioModificacion = usuarioModificacion;
    }

    /**
     * 
     * @param ipCreacion
     *            El/La ipCreacion.
     */
    @Override
    public void setIpCreacion(final String ipCreacion) {
	this.ipCreacion = ipCreacion;
    }

    /**
     * 
     * @param usuarioCreacion
     *            El/La usuarioCreacion.
     */
    @Override
    public void setUsuarioCreacion(final String usuarioCreacion) {
	this.usuarioCreacion = usuarioCreacion;
    }

    /**
     * 
     * @param correoContacto
     *            El/La correoContacto.
     */
    public void setCorreoContacto(final String correoContacto) {
	this.correoContacto = correoContacto;
    }

    /**
     * 
     * @param idNuevaAdministradora
     *            El/La idNuevaAdministradora.
     */
    public void setIdNuevaAdministradora(final Integer idNuevaAdministradora) {
	this.idNuevaAdministradora = idNuevaAdministradora;
    }

    /**
     * 
     * @param fechaFusion
     *            El/La fechaFusion.
     */
    public void setFechaFusion(final Calendar fechaFusion) {
	// Unlike the coverage setters, null clears the stored fusion date.
	if (fechaFusion != null) {
	    this.fechaFusion = ((SimpleDateFormat) formatoFecha.clone()).format(fechaFusion.getTime());
	} else {
	    this.fechaFusion = null;
	}
    }

    /**
     * 
     * @param fusionada
     *            El/La fusionada.
     */
    public void setFusionada(final Integer fusionada) {
	this.fusionada = fusionada;
    }

    /**
     * 
     * @param fsp
     *            El/La fsp.
     */
    public void setFsp(final Integer fsp) {
	this.fsp = fsp;
    }

    /**
     * 
     * @param multipleArp
     *            El/La multipleArp.
     */
    public void setMultipleArp(final Integer multipleArp) {
	this.multipleArp = multipleArp;
    }

    /**
     * 
     * @param naturaleza
     *            El/La naturaleza.
     */
    public void setNaturaleza(final String naturaleza) {
	this.naturaleza = naturaleza;
    }

    /**
     * 
     * @param causaFinVigencia
     *            El/La causaFinVigencia.
     */
    public void setCausaFinVigencia(final String causaFinVigencia) {
	this.causaFinVigencia = causaFinVigencia;
    }

    /**
     * 
     * @param vigente
     *            El/La vigente.
     */
    public void setVigente(final Integer vigente) {
	this.vigente = vigente;
    }

    /**
     * 
     * @param idSoiSubsistema
     *            El/La idSoiSubsistema.
     */
    public void setIdSoiSubsistema(final Integer idSoiSubsistema) {
	this.idSoiSubsistema = idSoiSubsistema;
    }

    /**
     * 
     * @param numeroIdentificacion
     *            El/La numeroIdentificacion.
     */
    public void setNumeroIdentificacion(final String numeroIdentificacion) {
	this.numeroIdentificacion = numeroIdentificacion;
    }

    /**
     * 
     * @param idTpIdentificacion
     *            El/La idTpIdentificacion.
     */
    public void setIdTpIdentificacion(final Integer idTpIdentificacion) {
	this.idTpIdentificacion = idTpIdentificacion;
    }

    /**
     * 
     * @param nombreMostrar
     *            El/La nombreMostrar.
     */
    public void setNombreMostrar(final String nombreMostrar) {
	this.nombreMostrar = nombreMostrar;
    }

    /**
     * 
     * @param nombre
     *            El/La nombre.
     */
    public void setNombre(final String nombre) {
	this.nombre = nombre;
    }

    /**
     * 
     * @param codAdministradora
     *            El/La codAdministradora.
     */
    public void setCodAdministradora(final String codAdministradora) {
	this.codAdministradora = codAdministradora;
    }

    /**
     * 
     * @param idSoiAdministradora
     *            El/La idSoiAdministradora.
     */
    public void setIdSoiAdministradora(final Integer idSoiAdministradora) {
	this.idSoiAdministradora = idSoiAdministradora;
    }

    /**
     * 
     * @param vigenteSubsistema
     *            El/La vigenteSubsistema.
     */
    public void setVigenteSubsistema(final Integer vigenteSubsistema) {
	this.vigenteSubsistema = vigenteSubsistema;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
	// Builds one "[name=value]" segment per field. The coverage fields, cotizante ids and
	// administradoraFusion are not printed.
	final StringBuilder sb = new StringBuilder();
	sb.append("[adminPcss=" + this.adminPcss + "]");
	sb.append("[aplicaPnllaCorrecciones=" + this.aplicaPnllaCorrecciones + "]");
	sb.append("[idSoiPenSubsistema=" + this.idSoiPenSubsistema + "]");
	sb.append("[nombreSoporte=" + this.nombreSoporte + "]");
	sb.append("[periodoFin=" + this.periodoFin + "]");
	sb.append("[periodoInicio=" + this.periodoInicio + "]");
	sb.append("[ipModificacion=" + this.ipModificacion + "]");
	// Inherited date fields are printed as their stored text, not as Calendar objects.
	sb.append("[fechaModificacion=" + this.fechaModificacion + "]");
	sb.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
	sb.append("[ipCreacion=" + this.ipCreacion + "]");
	sb.append("[fechaCreacion=" + this.fechaCreacion + "]");
	sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
	sb.append("[correoContacto=" + this.correoContacto + "]");
	sb.append("[idNuevaAdministradora=" + this.idNuevaAdministradora + "]");
	sb.append("[fechaFusion=" + this.fechaFusion + "]");
	sb.append("[fusionada=" + this.fusionada + "]");
	sb.append("[fsp=" + this.fsp + "]");
	sb.append("[multipleArp=" + this.multipleArp + "]");
	sb.append("[naturaleza=" + this.naturaleza + "]");
	sb.append("[causaFinVigencia=" + this.causaFinVigencia + "]");
	sb.append("[fechaFinVigencia=" + this.fechaFinVigencia + "]");
	sb.append("[vigente=" + this.vigente + "]");
	sb.append("[fechaInicioVigencia=" + this.fechaInicioVigencia + "]");
	sb.append("[idSoiSubsistema=" + this.idSoiSubsistema + "]");
	sb.append("[numeroIdentificacion=" + this.numeroIdentificacion + "]");
	sb.append("[idTpIdentificacion=" + this.idTpIdentificacion + "]");
	sb.append("[nombreMostrar=" + this.nombreMostrar + "]");
	sb.append("[nombre=" + this.nombre + "]");
	sb.append("[codAdministradora=" + this.codAdministradora + "]");
	sb.append("[idSoiAdministradora=" + this.idSoiAdministradora + "]");
	sb.append("[vigenteSubsistema=" + this.vigenteSubsistema + "]");
	return sb.toString();
    }

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
	// The copy is built with the constructor and field-by-field assignment rather than
	// super.clone(), so CloneNotSupportedException is never thrown from this body.
	final AdministradoraVO object = new AdministradoraVO();
	object.adminPcss = this.adminPcss;
	object.aplicaPnllaCorrecciones = this.aplicaPnllaCorrecciones;
	object.idSoiPenSubsistema = this.idSoiPenSubsistema;
	object.nombreSoporte = this.nombreSoporte;
	object.periodoFin = this.periodoFin;
	object.periodoInicio = this.periodoInicio;
	object.ipModificacion = this.ipModificacion;
	object.fechaModificacion = this.fechaModificacion;
	object.usuarioModificacion = this.usuarioModificacion;
	object.ipCreacion = this.ipCreacion;
	object.fechaCreacion = this.fechaCreacion;
	object.usuarioCreacion = this.usuarioCreacion;
	object.correoContacto = this.correoContacto;
	object.idNuevaAdministradora = this.idNuevaAdministradora;
	// The date fields are copied as their stored strings, so the clone formats and parses them the
	// same way the original does.
	object.fechaFusion = this.fechaFusion;
	object.fusionada = this.fusionada;
	object.fsp = this.fsp;
	object.multipleArp = this.multipleArp;
	object.naturaleza = this.naturaleza;
	object.causaFinVigencia = this.causaFinVigencia;
	object.fechaFinVigencia = this.fechaFinVigencia;
	object.vigente = this.vigente;
	object.fechaInicioVigencia = this.fechaInicioVigencia;
	object.idSoiSubsistema = this.idSoiSubsistema;
	object.numeroIdentificacion = this.numeroIdentificacion;
	object.idTpIdentificacion = this.idTpIdentificacion;
	object.nombreMostrar = this.nombreMostrar;
	object.nombre = this.nombre;
	object.codAdministradora = this.codAdministradora;
	object.idSoiAdministradora = this.idSoiAdministradora;
	object.vigenteSubsistema = this.vigenteSubsistema;
	object.idSoiTpCotizante = this.idSoiTpCotizante;
	object.idSoiSubtpCotizante = this.idSoiSubtpCotizante;
	object.idSoiAdmCobertura = this.idSoiAdmCobertura;
	object.idSoiMunicipioCobertura = this.idSoiMunicipioCobertura;
	object.vigenteAdmCobertura = this.vigenteAdmCobertura;
	object.fechaInicioVigenciaCobertura = this.fechaInicioVigenciaCobertura;
	object.fechaFinVigenciaCobertura = this.fechaFinVigenciaCobertura;
	// Only the reference is copied: the clone and the original point to the same nested
	// AdministradoraVO, so a change made through one shows in the other.
	object.administradoraFusion = this.administradoraFusion;
	return object;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
	// A null argument fails the instanceof test and returns false.
	if (!(obj instanceof AdministradoraVO)) {
	    return false;
	}
	// The cast is safe here because the instanceof check above returned early for anything that is
	// not an AdministradoraVO.
	final AdministradoraVO object = (AdministradoraVO) obj;
	// Compares the same fields that toString prints, with null-safe Objects.equals. The coverage
	// fields, cotizante ids and administradoraFusion take no part, so two records that differ only
	// in those compare equal. Dates are compared as their second-precision text.
	if (Objects.equals(object.adminPcss, this.adminPcss) && Objects.equals(object.aplicaPnllaCorrecciones, this.aplicaPnllaCorrecciones) && Objects.equals(object.idSoiPenSubsistema, this.idSoiPenSubsistema)
		&& Objects.equals(object.nombreSoporte, this.nombreSoporte) && Objects.equals(object.periodoFin, this.periodoFin) && Objects.equals(object.periodoInicio, this.periodoInicio)
		&& Objects.equals(object.ipModificacion, this.ipModificacion) && Objects.equals(object.fechaModificacion, this.fechaModificacion) && Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
		&& Objects.equals(object.ipCreacion, this.ipCreacion) && Objects.equals(object.fechaCreacion, this.fechaCreacion) && Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
		&& Objects.equals(object.correoContacto, this.correoContacto) && Objects.equals(object.idNuevaAdministradora, this.idNuevaAdministradora) && Objects.equals(object.fechaFusion, this.fechaFusion)
		&& Objects.equals(object.fusionada, this.fusionada) && Objects.equals(object.fsp, this.fsp) && Objects.equals(object.multipleArp, this.multipleArp) && Objects.equals(object.naturaleza, this.naturaleza)
		&& Objects.equals(object.causaFinVigencia, this.causaFinVigencia) && Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) && Objects.equals(object.vigente, this.vigente)
		&& Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) && Objects.equals(object.idSoiSubsistema, this.idSoiSubsistema)
		&& Objects.equals(object.numeroIdentificacion, this.numeroIdentificacion) && Objects.equals(object.idTpIdentificacion, this.idTpIdentificacion) && Objects.equals(object.nombreMostrar, this.nombreMostrar)
		&& Objects.equals(object.nombre, this.nombre) && Objects.equals(object.codAdministradora, this.codAdministradora) && Objects.equals(object.idSoiAdministradora, this.idSoiAdministradora)
		&& Objects.equals(object.vigenteSubsistema, this.vigenteSubsistema)) {
	    return true;

	} else {
	    return false;
	}
    }

    /**
     * Overrides the CommonVO setter to store the end date as dd/MM/yyyy HH:mm:ss text in the
     * inherited field. Unlike the coverage setters, null clears it.
     */
    @Override
    public void setFechaFinVigencia(final Calendar fechaFinVigencia) {
	if (fechaFinVigencia != null) {
	    // A new formatter is created on each call instead of cloning the static one; it uses the
	    // same pattern, so values stay readable by the other accessors.
	    final SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    this.fechaFinVigencia = formatoFecha.format(fechaFinVigencia.getTime());
	} else {
	    this.fechaFinVigencia = null;
	}
    }

    /**
     * Parses the stored end-date text back into a Calendar; returns null when nothing is stored.
     */
    @Override
    public Calendar getFechaFinVigencia() {
	Calendar resultado = null;
	if (this.fechaFinVigencia != null) {
	    final SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    resultado = Calendar.getInstance();
	    try {
		resultado.setTime(formatoFecha.parse(this.fechaFinVigencia));
	    } catch (final ParseException e) {
		// On a parse failure the stack trace is printed and the Calendar keeps the current time.
		e.printStackTrace();
	    }
	}
	return resultado;
    }

    /**
     * Stores the start date as formatted text in the inherited field; a null argument clears it.
     */
    @Override
    public void setFechaInicioVigencia(final Calendar fechaInicioVigencia) {
	if (fechaInicioVigencia != null) {
	    final SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    this.fechaInicioVigencia = formatoFecha.format(fechaInicioVigencia.getTime());
	} else {
	    this.fechaInicioVigencia = null;
	}
    }

    /**
     * Mirrors getFechaFinVigencia for the start date: null when unset, otherwise the parsed
     * Calendar.
     */
    @Override
    public Calendar getFechaInicioVigencia() {
	Calendar resultado = null;
	if (this.fechaInicioVigencia != null) {
	    final SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	    resultado = Calendar.getInstance();
	    try {
		resultado.setTime(formatoFecha.parse(this.fechaInicioVigencia));
	    } catch (final ParseException e) {
		// A parse failure leaves the result at the current time instead of returning null.
		e.printStackTrace();
	    }
	}
	return resultado;
    }
}
