/*
 * Holds one flat, mutable record of named values as a JavaBean: each instance field has a plain
 * getter and setter that store and return the reference as given, with no checks and no copying.
 * The first group of fields carries @Validador metadata, and the later fields, several of which
 * repeat an earlier name with a 1 or 2 suffix, carry none. toString, clone, equals and hashCode
 * each list the fields by hand, so a field added, renamed or removed must be changed in every one
 * of them. equals compares every field, while hashCode mixes only five of them, and this keeps the
 * two consistent.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Because the class is final, the instanceof test in equals can only ever match this exact class,
 * which keeps equals symmetric, and clone's use of new always produces the same runtime type as
 * the source.
 */
public final class EntidadFinancieraVO implements Serializable {
    /**
     * Set explicitly, so Java serialization compares this fixed value rather than one computed
     * from the class shape. A stream written before a field was added still reads back, and any
     * field missing from the stream is left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * For each field the annotation records a name equal to the field name, a length limit and a
     * required flag. What reads and enforces these lies in the annotation's library, so this class
     * never checks lengths or nulls itself and its setters accept any value.
     */
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;
    /**
     * The getter returns this same Calendar object and the setter stores the caller's object, so a
     * caller that changes a returned Calendar, for example with add or set, changes this record as
     * well.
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
    @Validador(nombre = "idSoiOperador", longitud = 3, requerido = false)
    private Integer idSoiOperador;
    @Validador(nombre = "nombreArchivoImagen", longitud = 100, requerido = false)
    private String nombreArchivoImagen;
    /**
     * codigoPse is flagged as required, and like nombre, numeroIdentificacion,
     * idSoiTpIdentificacion and idSoiEntidadFinanciera it is one of the five inputs to hashCode.
     * Changing it after the object is in a hash-based collection can stop lookups from finding it.
     */
    @Validador(nombre = "codigoPse", longitud = 10, requerido = true)
    private String codigoPse;
    @Validador(nombre = "datosContacto", longitud = 300, requerido = true)
    private String datosContacto;
    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;
    @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
	private Calendar fechaFinVigencia;
    @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = true)
	private Calendar fechaInicioVigencia;
    /**
     * vigente, pagoOc and pagoPse are Integer rather than int, so they can be null. equals then
     * treats two nulls as equal, and toString prints the word null.
     */
    @Validador(nombre = "vigente", longitud = 1, requerido = true)
	private Integer vigente;
    @Validador(nombre = "pagoOc", longitud = 1, requerido = false)
	private Integer pagoOc;
    @Validador(nombre = "pagoPse", longitud = 1, requerido = false)
	private Integer pagoPse;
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
	private Integer idSoiEntidadFinanciera;
	private String ipModificacion1;
	/**
	 * Unlike the four annotated Calendar fields, this one and the other suffixed Calendar fields
	 * are assigned by reference in clone, so a clone and its source share them.
	 */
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
	private String ipModificacion2;
	private Calendar fechaModificacion2;
	private String usuarioModificacion2;
	private String ipCreacion2;
	private Calendar fechaCreacion2;
	private String usuarioCreacion2;
	private Calendar fechaInicioVigencia2;
	private Integer idTpIdentificacion;
	private String nombre2;
	private String causaFinVigencia2;
	private Calendar fechaFinVigencia2;
    private String nombreImagen;
    private Integer vigente2;
    private String numeroIdentificacion1;
    private String codigo1;
    private Integer idSoiOperador1;

    /**
     * Getters return field references directly. For String and Integer fields this sharing has no
     * effect, because those types cannot be changed, but the Calendar getters expose the stored
     * instance itself.
     */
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

    public String getCausaFinVigencia() {
        return causaFinVigencia;
    }

    /**
     * fechaFinVigencia is not required by its annotation, so callers reading it must expect null;
     * fechaInicioVigencia, just below, is flagged as required, yet nothing here prevents it from
     * being null either.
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

    public Integer getPagoOc() {
        return pagoOc;
    }

    public Integer getPagoPse() {
        return pagoPse;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getCorreo() {
        return correo;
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

    /**
     * The value returned here is the first element hashCode mixes, so two records with different
     * values here almost always land in different hash buckets.
     */
    public Integer getIdSoiEntidadFinanciera() {
        return idSoiEntidadFinanciera;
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

    public Integer getAplicaCotizante() {
        return aplicaCotizante;
    }

    public Integer getAplicaRl() {
        return aplicaRl;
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

    public Integer getAplicaUsuarioBco() {
        return aplicaUsuarioBco;
    }

    public Integer getAplicaUsuarioApte() {
        return aplicaUsuarioApte;
    }

    public Integer getAplicaIndependiente() {
        return aplicaIndependiente;
    }

    public Integer getAplicaEmpresa() {
        return aplicaEmpresa;
    }

    public Integer getVigente1() {
        return vigente1;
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

    public Integer getIdSoiTpIdentificacion1() {
        return idSoiTpIdentificacion1;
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

    public Calendar getFechaInicioVigencia2() {
        return fechaInicioVigencia2;
    }

    public Integer getIdTpIdentificacion() {
        return idTpIdentificacion;
    }

    public String getNombre2() {
        return nombre2;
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

    public String getNumeroIdentificacion1() {
        return numeroIdentificacion1;
    }

    public String getCodigo1() {
        return codigo1;
    }

    public Integer getIdSoiOperador1() {
        return idSoiOperador1;
    }

    /**
     * Setters store the argument as given, null included, and perform no length or required check.
     * A Calendar passed in stays shared with the caller, and clone is the only place in this class
     * that copies a Calendar.
     */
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

    public void setCausaFinVigencia(String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }

    /**
     * The stored Calendar is the caller's own object; clone later gives the copy its own instance
     * of this field, but the source record keeps sharing it with whoever passed it in.
     */
    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }

    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }

    public void setPagoOc(Integer pagoOc) {
        this.pagoOc = pagoOc;
    }

    public void setPagoPse(Integer pagoPse) {
        this.pagoPse = pagoPse;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    /**
     * nombre feeds hashCode, so set it before the object is added to a HashSet or used as a
     * HashMap key, since those collections do not recompute a stored hash.
     */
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
     * This changes one of the five hashCode inputs; a record already placed in a hash-based
     * collection should be removed before this call and re-added after it.
     */
    public void setIdSoiEntidadFinanciera(Integer idSoiEntidadFinanciera) {
        this.idSoiEntidadFinanciera = idSoiEntidadFinanciera;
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

    public void setAplicaCotizante(Integer aplicaCotizante) {
        this.aplicaCotizante = aplicaCotizante;
    }

    public void setAplicaRl(Integer aplicaRl) {
        this.aplicaRl = aplicaRl;
    }

    public void setCausaFinVigencia1(String causaFinVigencia1) {
        this.causaFinVigencia1 = causaFinVigencia1;
    }

    /**
     * Stores the reference as given, and because clone does not copy this field, the same Calendar
     * then ends up in the source, its clone and the caller.
     */
    public void setFechaFinVigencia1(Calendar fechaFinVigencia1) {
        this.fechaFinVigencia1 = fechaFinVigencia1;
    }

    public void setFechaInicioVigencia1(Calendar fechaInicioVigencia1) {
        this.fechaInicioVigencia1 = fechaInicioVigencia1;
    }

    public void setAplicaUsuarioBco(Integer aplicaUsuarioBco) {
        this.aplicaUsuarioBco = aplicaUsuarioBco;
    }

    public void setAplicaUsuarioApte(Integer aplicaUsuarioApte) {
        this.aplicaUsuarioApte = aplicaUsuarioApte;
    }

    public void setAplicaIndependiente(Integer aplicaIndependiente) {
        this.aplicaIndependiente = aplicaIndependiente;
    }

    public void setAplicaEmpresa(Integer aplicaEmpresa) {
        this.aplicaEmpresa = aplicaEmpresa;
    }

    public void setVigente1(Integer vigente1) {
        this.vigente1 = vigente1;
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

    public void setIdSoiTpIdentificacion1(Integer idSoiTpIdentificacion1) {
        this.idSoiTpIdentificacion1 = idSoiTpIdentificacion1;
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

    public void setFechaInicioVigencia2(Calendar fechaInicioVigencia2) {
        this.fechaInicioVigencia2 = fechaInicioVigencia2;
    }

    public void setIdTpIdentificacion(Integer idTpIdentificacion) {
        this.idTpIdentificacion = idTpIdentificacion;
    }

    public void setNombre2(String nombre2) {
        this.nombre2 = nombre2;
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

    public void setNumeroIdentificacion1(String numeroIdentificacion1) {
        this.numeroIdentificacion1 = numeroIdentificacion1;
    }

    public void setCodigo1(String codigo1) {
        this.codigo1 = codigo1;
    }

    public void setIdSoiOperador1(Integer idSoiOperador1) {
        this.idSoiOperador1 = idSoiOperador1;
    }

    public String getNombreImagen() {
        return nombreImagen;
    }

    public void setNombreImagen(String nombreImagen) {
        this.nombreImagen = nombreImagen;
    }

    /**
     * Builds one string with a [name=value] segment for each field, in the same order as equals.
     * String concatenation turns a null into the text null, and Calendar values print through
     * Calendar's own toString, which lists its internal state, so the result is a very long single
     * line. Every stored value is included as it is, correo, telefono and the ip fields among
     * them.
     */
    public String toString(){
          StringBuilder sb = new StringBuilder();  
          sb.append("[ipModificacion=" + ipModificacion + "]");  
          sb.append("[fechaModificacion=" + fechaModificacion + "]");  
          sb.append("[usuarioModificacion=" + usuarioModificacion + "]");  
          sb.append("[ipCreacion=" + ipCreacion + "]");  
          sb.append("[fechaCreacion=" + fechaCreacion + "]");  
          sb.append("[usuarioCreacion=" + usuarioCreacion + "]");  
          sb.append("[idSoiOperador=" + idSoiOperador + "]");  
          sb.append("[nombreArchivoImagen=" + nombreArchivoImagen + "]");  
          sb.append("[codigoPse=" + codigoPse + "]");  
          sb.append("[datosContacto=" + datosContacto + "]");  
          sb.append("[causaFinVigencia=" + causaFinVigencia + "]");  
          sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");  
          sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");  
          sb.append("[vigente=" + vigente + "]");  
          sb.append("[pagoOc=" + pagoOc + "]");  
          sb.append("[pagoPse=" + pagoPse + "]");  
          sb.append("[telefono=" + telefono + "]");  
          sb.append("[correo=" + correo + "]");  
          sb.append("[nombre=" + nombre + "]");  
          sb.append("[numeroIdentificacion=" + numeroIdentificacion + "]");  
          sb.append("[idSoiTpIdentificacion=" + idSoiTpIdentificacion + "]");  
          sb.append("[idSoiEntidadFinanciera=" + idSoiEntidadFinanciera + "]");  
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
          sb.append("[ipModificacion2=" + ipModificacion2 + "]");  
          sb.append("[fechaModificacion2=" + fechaModificacion2 + "]");  
          sb.append("[usuarioModificacion2=" + usuarioModificacion2 + "]");  
          sb.append("[ipCreacion2=" + ipCreacion2 + "]");  
          sb.append("[fechaCreacion2=" + fechaCreacion2 + "]");  
          sb.append("[usuarioCreacion2=" + usuarioCreacion2 + "]");  
          sb.append("[fechaInicioVigencia2=" + fechaInicioVigencia2 + "]");  
          sb.append("[idTpIdentificacion=" + idTpIdentificacion + "]");  
          sb.append("[nombre2=" + nombre2 + "]");  
          sb.append("[causaFinVigencia2=" + causaFinVigencia2 + "]");  
          sb.append("[fechaFinVigencia2=" + fechaFinVigencia2 + "]");  
          sb.append("[nombraImagen=" + nombreImagen + "]");  
          sb.append("[vigente2=" + vigente2 + "]");  
          sb.append("[numeroIdentificacion1=" + numeroIdentificacion1 + "]");  
          sb.append("[codigo1=" + codigo1 + "]");  
          sb.append("[idSoiOperador1=" + idSoiOperador1 + "]");  
          // The builder is local to this call, so concurrent calls on the same record never share
          // it, but reads of fields being set by another thread at the same moment are not
          // coordinated.
          return sb.toString();  
      } 
     
     /**
      * The copy is built with the no-argument constructor and field assignments instead of
      * super.clone, so the class needs no Cloneable and this body never throws the declared
      * CloneNotSupportedException. The return type is Object, so callers must cast. Only the four
      * annotated Calendar fields get their own copies.
      */
     public Object clone() throws CloneNotSupportedException {
        // The fresh instance starts with every field null, so any field left out of the
        // assignments below would silently stay null in the copy and make equals between the copy
        // and its source return false.
        EntidadFinancieraVO object = new EntidadFinancieraVO();
        object.ipModificacion=ipModificacion;
        // Calendar.clone gives an independent Calendar, so moving the copy's date leaves the
        // source's date untouched. The null branch keeps a missing date missing instead of calling
        // clone on null.
        if (fechaModificacion!=null)
            object.fechaModificacion = (Calendar)fechaModificacion.clone();
        else
            object.fechaModificacion = null;
        object.usuarioModificacion=usuarioModificacion;
        object.ipCreacion=ipCreacion;
        if (fechaCreacion!=null)
            object.fechaCreacion = (Calendar)fechaCreacion.clone();
        else
            object.fechaCreacion = null;
        object.usuarioCreacion=usuarioCreacion;
        // Strings and Integers from here on are shared with the source; since they cannot be
        // changed, a later setter call on either object replaces the reference rather than
        // altering the shared value.
        object.idSoiOperador=idSoiOperador;
        object.nombreArchivoImagen=nombreArchivoImagen;
        object.codigoPse=codigoPse;
        object.datosContacto=datosContacto;
        object.causaFinVigencia=causaFinVigencia;
        if (fechaFinVigencia!=null)
            object.fechaFinVigencia = (Calendar)fechaFinVigencia.clone();
        else
            object.fechaFinVigencia = null;
        if (fechaInicioVigencia!=null)
            object.fechaInicioVigencia = (Calendar)fechaInicioVigencia.clone();
        else
            object.fechaInicioVigencia = null;
        object.vigente=vigente;
        object.pagoOc=pagoOc;
        object.pagoPse=pagoPse;
        object.telefono=telefono;
        object.correo=correo;
        object.nombre=nombre;
        object.numeroIdentificacion=numeroIdentificacion;
        object.idSoiTpIdentificacion=idSoiTpIdentificacion;
        object.idSoiEntidadFinanciera=idSoiEntidadFinanciera;
        object.ipModificacion1=ipModificacion1;
        // Assigned by reference: after clone, calling fechaModificacion1.add on either object
        // shows up in both, and the same holds for every suffixed Calendar assigned below.
        object.fechaModificacion1=fechaModificacion1;
        object.usuarioModificacion1=usuarioModificacion1;
        object.ipCreacion1=ipCreacion1;
        object.fechaCreacion1=fechaCreacion1;
        object.usuarioCreacion1=usuarioCreacion1;
        object.aplicaCotizante=aplicaCotizante;
        object.aplicaRl=aplicaRl;
        object.causaFinVigencia1=causaFinVigencia1;
        object.fechaFinVigencia1=fechaFinVigencia1;
        object.fechaInicioVigencia1=fechaInicioVigencia1;
        object.aplicaUsuarioBco=aplicaUsuarioBco;
        object.aplicaUsuarioApte=aplicaUsuarioApte;
        object.aplicaIndependiente=aplicaIndependiente;
        object.aplicaEmpresa=aplicaEmpresa;
        object.vigente1=vigente1;
        object.nombreMostrar=nombreMostrar;
        object.nombre1=nombre1;
        object.codigo=codigo;
        object.idSoiTpIdentificacion1=idSoiTpIdentificacion1;
        object.ipModificacion2=ipModificacion2;
        object.fechaModificacion2=fechaModificacion2;
        object.usuarioModificacion2=usuarioModificacion2;
        object.ipCreacion2=ipCreacion2;
        object.fechaCreacion2=fechaCreacion2;
        object.usuarioCreacion2=usuarioCreacion2;
        object.fechaInicioVigencia2=fechaInicioVigencia2;
        object.idTpIdentificacion=idTpIdentificacion;
        object.nombre2=nombre2;
        object.causaFinVigencia2=causaFinVigencia2;
        object.fechaFinVigencia2=fechaFinVigencia2;
        object.nombreImagen=nombreImagen;
        object.vigente2=vigente2;
        object.numeroIdentificacion1=numeroIdentificacion1;
        object.codigo1=codigo1;
        object.idSoiOperador1=idSoiOperador1;
        // The copy compares equal to its source under equals, because Calendar.clone yields a
        // Calendar that is equal to the original and every other field holds the same reference.
        return object;
    }
    
    /**
     * Field-by-field comparison across all declared fields, joined with &&. The first mismatch
     * short-circuits to false. An argument that is not an EntidadFinancieraVO gives false, and
     * each pair of fields is compared null-safely, two nulls counting as equal. Any field added to the
     * class must be added to this chain as well as to clone and toString. Calendar equality
     * compares both the instant and the calendar parameters, such as time zone.
     */
    public boolean equals(Object obj){
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(obj instanceof EntidadFinancieraVO))
            return false;
        EntidadFinancieraVO object= (EntidadFinancieraVO) obj;
        // Each call passes the other object's field first. For example, if the two records differ
        // only in vigente2, with 1 in the other record and null in this one, every earlier call
        // returns true and iguales(1, null) ends the chain with false.
        if (
            iguales(object.ipModificacion, ipModificacion) &&
            iguales(object.fechaModificacion, fechaModificacion) &&
            iguales(object.usuarioModificacion, usuarioModificacion) &&
            iguales(object.ipCreacion, ipCreacion) &&
            iguales(object.fechaCreacion, fechaCreacion) &&
            iguales(object.usuarioCreacion, usuarioCreacion) &&
            iguales(object.idSoiOperador, idSoiOperador) &&
            iguales(object.nombreArchivoImagen, nombreArchivoImagen) &&
            iguales(object.codigoPse, codigoPse) &&
            iguales(object.datosContacto, datosContacto) &&
            iguales(object.causaFinVigencia, causaFinVigencia) &&
            iguales(object.fechaFinVigencia, fechaFinVigencia) &&
            iguales(object.fechaInicioVigencia, fechaInicioVigencia) &&
            iguales(object.vigente, vigente) &&
            iguales(object.pagoOc, pagoOc) &&
            iguales(object.pagoPse, pagoPse) &&
            iguales(object.telefono, telefono) &&
            iguales(object.correo, correo) &&
            iguales(object.nombre, nombre) &&
            iguales(object.numeroIdentificacion, numeroIdentificacion) &&
            iguales(object.idSoiTpIdentificacion, idSoiTpIdentificacion) &&
            iguales(object.idSoiEntidadFinanciera, idSoiEntidadFinanciera) &&
            iguales(object.ipModificacion1, ipModificacion1) &&
            iguales(object.fechaModificacion1, fechaModificacion1) &&
            iguales(object.usuarioModificacion1, usuarioModificacion1) &&
            iguales(object.ipCreacion1, ipCreacion1) &&
            iguales(object.fechaCreacion1, fechaCreacion1) &&
            iguales(object.usuarioCreacion1, usuarioCreacion1) &&
            iguales(object.aplicaCotizante, aplicaCotizante) &&
            iguales(object.aplicaRl, aplicaRl) &&
            iguales(object.causaFinVigencia1, causaFinVigencia1) &&
            iguales(object.fechaFinVigencia1, fechaFinVigencia1) &&
            iguales(object.fechaInicioVigencia1, fechaInicioVigencia1) &&
            iguales(object.aplicaUsuarioBco, aplicaUsuarioBco) &&
            iguales(object.aplicaUsuarioApte, aplicaUsuarioApte) &&
            iguales(object.aplicaIndependiente, aplicaIndependiente) &&
            iguales(object.aplicaEmpresa, aplicaEmpresa) &&
            iguales(object.vigente1, vigente1) &&
            iguales(object.nombreMostrar, nombreMostrar) &&
            iguales(object.nombre1, nombre1) &&
            iguales(object.codigo, codigo) &&
            iguales(object.idSoiTpIdentificacion1, idSoiTpIdentificacion1) &&
            iguales(object.ipModificacion2, ipModificacion2) &&
            iguales(object.fechaModificacion2, fechaModificacion2) &&
            iguales(object.usuarioModificacion2, usuarioModificacion2) &&
            iguales(object.ipCreacion2, ipCreacion2) &&
            iguales(object.fechaCreacion2, fechaCreacion2) &&
            iguales(object.usuarioCreacion2, usuarioCreacion2) &&
            iguales(object.fechaInicioVigencia2, fechaInicioVigencia2) &&
            iguales(object.idTpIdentificacion, idTpIdentificacion) &&
            iguales(object.nombre2, nombre2) &&
            iguales(object.causaFinVigencia2, causaFinVigencia2) &&
            iguales(object.fechaFinVigencia2, fechaFinVigencia2) &&
            iguales(object.nombreImagen, nombreImagen) &&
            iguales(object.vigente2, vigente2) &&
            iguales(object.numeroIdentificacion1, numeroIdentificacion1) &&
            iguales(object.codigo1, codigo1) &&
            iguales(object.idSoiOperador1, idSoiOperador1)
            )
            return true;
        else return false;
    }

    /**
     * Null-safe equality in which null matches only null and otherwise a's own equals decides.
     * Tracing it: (null, null) gives true, (null, "x") gives false, ("x", null) gives false
     * because String.equals(null) is false, and two separately created Integer objects holding
     * 1000 give true, since the values are compared rather than the references.
     */
    private static boolean iguales(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Arrays.hashCode starts at 1 and, for each element, computes 31 * result + elementHash, with
     * a null element adding 0. With all five values null the result is 31^5 = 28629151. With
     * idSoiEntidadFinanciera = 1 and the others null, the first step gives 31 + 1 = 32, and four
     * more null steps give 32 * 923521 = 29552672. Equal records agree on every field and so also
     * on these five, which keeps hashCode consistent with equals. Records that differ only in
     * other fields get the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
            idSoiEntidadFinanciera, codigoPse, nombre, numeroIdentificacion, idSoiTpIdentificacion });
    }
    
}
