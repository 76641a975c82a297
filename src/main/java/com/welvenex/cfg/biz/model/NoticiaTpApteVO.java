package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;

/**
 * Clase VO.
 * 
 */
public final class NoticiaTpApteVO implements Serializable {

	/** Constante con el valor de serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/**
     * @uml.property  name="ipModificacion"
     */
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;

    /**
     * @uml.property  name="fechaModificacion"
     */
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private java.util.Calendar fechaModificacion;

    /**
     * @uml.property  name="usuarioModificacion"
     */
    @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
    private String usuarioModificacion;

    /**
     * @uml.property  name="ipCreacion"
     */
    @Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
    private String ipCreacion;

    /**
     * @uml.property  name="fechaCreacion"
     */
    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
    private java.util.Calendar fechaCreacion;

    /**
     * @uml.property  name="usuarioCreacion"
     */
    @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
    private String usuarioCreacion;

    /**
     * @uml.property  name="idSoiNoticiaTpApte"
     */
    private Long idSoiNoticiaTpApte;

    /**
     * @uml.property  name="idSoiTpAportante"
     */
    @Validador(nombre = "idSoiTpAportante", longitud = 3, requerido = true)
    private Integer idSoiTpAportante;

    /**
     * @uml.property  name="idSoiNoticia"
     */
    @Validador(nombre = "idSoiNoticia", longitud = 10, requerido = true)
    private Long idSoiNoticia;

    /**
     * @uml.property  name="ipModificacion1"
     */
    private String ipModificacion1;

    /**
     * @uml.property  name="fechaModificacion1"
     */
    private java.util.Calendar fechaModificacion1;

    /**
     * @uml.property  name="usuarioModificacion1"
     */
    private String usuarioModificacion1;

    /**
     * @uml.property  name="ipCreacion1"
     */
    private String ipCreacion1;

    /**
     * @uml.property  name="fechaCreacion1"
     */
    private java.util.Calendar fechaCreacion1;

    /**
     * @uml.property  name="usuarioCreacion1"
     */
    private String usuarioCreacion1;

    /**
     * @uml.property  name="nombreArchivo"
     */
    private String nombreArchivo;

    /**
     * @uml.property  name="fechaFinVigencia"
     */
    private java.util.Calendar fechaFinVigencia;

    /**
     * @uml.property  name="vigente"
     */
    private Integer vigente;

    /**
     * @uml.property  name="fechaInicioVigencia"
     */
    private java.util.Calendar fechaInicioVigencia;

    /**
     * @uml.property  name="ordenAparicion"
     */
    private Long ordenAparicion;

    /**
     * @uml.property  name="tipoNoticia"
     */
    private Integer tipoNoticia;

    /**
     * @uml.property  name="textoLink"
     */
    private String textoLink;

    /**
     * @uml.property  name="detalle"
     */
    private String detalle;

    /**
     * @uml.property  name="resumen"
     */
    private String resumen;

    /**
     * @uml.property  name="titulo"
     */
    private String titulo;

    /**
     * @uml.property  name="idSoiNoticia1"
     */
    private Long idSoiNoticia1;

    /**
     * @uml.property  name="ipModificacion2"
     */
    private String ipModificacion2;

    /**
     * @uml.property  name="fechaModificacion2"
     */
    private java.util.Calendar fechaModificacion2;

    /**
     * @uml.property  name="usuarioModificacion2"
     */
    private String usuarioModificacion2;

    /**
     * @uml.property  name="ipCreacion2"
     */
    private String ipCreacion2;

    /**
     * @uml.property  name="fechaCreacion2"
     */
    private java.util.Calendar fechaCreacion2;

    /**
     * @uml.property  name="usuarioCreacion2"
     */
    private String usuarioCreacion2;

    /**
     * @uml.property  name="necesitaRegistroPrevio"
     */
    private Integer necesitaRegistroPrevio;

    /**
     * @uml.property  name="causaFinVigencia"
     */
    private String causaFinVigencia;

    /**
     * @uml.property  name="fechaFinVigencia1"
     */
    private java.util.Calendar fechaFinVigencia1;

    /**
     * @uml.property  name="fechaInicioVigencia1"
     */
    private java.util.Calendar fechaInicioVigencia1;

    /**
     * @uml.property  name="aplicaIndependiente"
     */
    private Integer aplicaIndependiente;

    /**
     * @uml.property  name="aplicaEmpresa"
     */
    private Integer aplicaEmpresa;

    /**
     * @uml.property  name="vigente1"
     */
    private Integer vigente1;

    /**
     * @uml.property  name="nombreMostrar"
     */
    private String nombreMostrar;

    /**
     * @uml.property  name="nombre"
     */
    private String nombre;

    /**
     * @uml.property  name="codigo"
     */
    private String codigo;

    /**
     * @uml.property  name="idSoiTpAportante1"
     */
    private Integer idSoiTpAportante1;


    /**
     * Getter of the property <tt>ipModificacion</tt>
     * 
     * @return  Returns the ipModificacion.
     * @uml.property  name="ipModificacion"
     */
    public String getIpModificacion() {
        // The audit fields below are annotated with @Validador and a longitud limit:
        // ipModificacion 50, usuarioModificacion 100. Only idSoiTpAportante (3) and idSoiNoticia
        // (10) are marked requerido = true. No setter checks these limits itself.
        return ipModificacion;
    }

    /**
     * Getter of the property <tt>fechaModificacion</tt>
     * 
     * @return  Returns the fechaModificacion.
     * @uml.property  name="fechaModificacion"
     */
    public java.util.Calendar getFechaModificacion() {
        return fechaModificacion;
    }

    /**
     * Getter of the property <tt>usuarioModificacion</tt>
     * 
     * @return  Returns the usuarioModificacion.
     * @uml.property  name="usuarioModificacion"
     */
    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }

    /**
     * Getter of the property <tt>ipCreacion</tt>
     * 
     * @return  Returns the ipCreacion.
     * @uml.property  name="ipCreacion"
     */
    public String getIpCreacion() {
        return ipCreacion;
    }

    /**
     * Getter of the property <tt>fechaCreacion</tt>
     * 
     * @return  Returns the fechaCreacion.
     * @uml.property  name="fechaCreacion"
     */
    public java.util.Calendar getFechaCreacion() {
        return fechaCreacion;
    }

    /**
     * Getter of the property <tt>usuarioCreacion</tt>
     * 
     * @return  Returns the usuarioCreacion.
     * @uml.property  name="usuarioCreacion"
     */
    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }

    /**
     * Getter of the property <tt>idSoiNoticiaTpApte</tt>
     * 
     * @return  Returns the idSoiNoticiaTpApte.
     * @uml.property  name="idSoiNoticiaTpApte"
     */
    public Long getIdSoiNoticiaTpApte() {
        return idSoiNoticiaTpApte;
    }

    /**
     * Getter of the property <tt>idSoiTpAportante</tt>
     * 
     * @return  Returns the idSoiTpAportante.
     * @uml.property  name="idSoiTpAportante"
     */
    public Integer getIdSoiTpAportante() {
        // This field is annotated requerido = true with longitud 3. The setter still accepts null
        // and any value.
        return idSoiTpAportante;
    }

    /**
     * Getter of the property <tt>idSoiNoticia</tt>
     * 
     * @return  Returns the idSoiNoticia.
     * @uml.property  name="idSoiNoticia"
     */
    public Long getIdSoiNoticia() {
        // This field is annotated requerido = true with longitud 10. The setter still accepts null
        // and any value.
        return idSoiNoticia;
    }

    /**
     * Getter of the property <tt>ipModificacion1</tt>
     * 
     * @return  Returns the ipModificacion1.
     * @uml.property  name="ipModificacion1"
     */
    public String getIpModificacion1() {
        return ipModificacion1;
    }

    /**
     * Getter of the property <tt>fechaModificacion1</tt>
     * 
     * @return  Returns the fechaModificacion1.
     * @uml.property  name="fechaModificacion1"
     */
    public java.util.Calendar getFechaModificacion1() {
        return fechaModificacion1;
    }

    /**
     * Getter of the property <tt>usuarioModificacion1</tt>
     * 
     * @return  Returns the usuarioModificacion1.
     * @uml.property  name="usuarioModificacion1"
     */
    public String getUsuarioModificacion1() {
        return usuarioModificacion1;
    }

    /**
     * Getter of the property <tt>ipCreacion1</tt>
     * 
     * @return  Returns the ipCreacion1.
     * @uml.property  name="ipCreacion1"
     */
    public String getIpCreacion1() {
        return ipCreacion1;
    }

    /**
     * Getter of the property <tt>fechaCreacion1</tt>
     * 
     * @return  Returns the fechaCreacion1.
     * @uml.property  name="fechaCreacion1"
     */
    public java.util.Calendar getFechaCreacion1() {
        return fechaCreacion1;
    }

    /**
     * Getter of the property <tt>usuarioCreacion1</tt>
     * 
     * @return  Returns the usuarioCreacion1.
     * @uml.property  name="usuarioCreacion1"
     */
    public String getUsuarioCreacion1() {
        return usuarioCreacion1;
    }

    /**
     * Getter of the property <tt>nombreArchivo</tt>
     * 
     * @return  Returns the nombreArchivo.
     * @uml.property  name="nombreArchivo"
     */
    public String getNombreArchivo() {
        return nombreArchivo;
    }

    /**
     * Getter of the property <tt>fechaFinVigencia</tt>
     * 
     * @return  Returns the fechaFinVigencia.
     * @uml.property  name="fechaFinVigencia"
     */
    public java.util.Calendar getFechaFinVigencia() {
        // This method returns the stored Calendar reference itself. Changing it through the
        // returned value changes this object too.
        return fechaFinVigencia;
    }

    /**
     * Getter of the property <tt>vigente</tt>
     * 
     * @return  Returns the vigente.
     * @uml.property  name="vigente"
     */
    public Integer getVigente() {
        return vigente;
    }

    /**
     * Getter of the property <tt>fechaInicioVigencia</tt>
     * 
     * @return  Returns the fechaInicioVigencia.
     * @uml.property  name="fechaInicioVigencia"
     */
    public java.util.Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
    }

    /**
     * Getter of the property <tt>ordenAparicion</tt>
     * 
     * @return  Returns the ordenAparicion.
     * @uml.property  name="ordenAparicion"
     */
    public Long getOrdenAparicion() {
        return ordenAparicion;
    }

    /**
     * Getter of the property <tt>tipoNoticia</tt>
     * 
     * @return  Returns the tipoNoticia.
     * @uml.property  name="tipoNoticia"
     */
    public Integer getTipoNoticia() {
        return tipoNoticia;
    }

    /**
     * Getter of the property <tt>textoLink</tt>
     * 
     * @return  Returns the textoLink.
     * @uml.property  name="textoLink"
     */
    public String getTextoLink() {
        return textoLink;
    }

    /**
     * Getter of the property <tt>detalle</tt>
     * 
     * @return  Returns the detalle.
     * @uml.property  name="detalle"
     */
    public String getDetalle() {
        return detalle;
    }

    /**
     * Getter of the property <tt>resumen</tt>
     * 
     * @return  Returns the resumen.
     * @uml.property  name="resumen"
     */
    public String getResumen() {
        return resumen;
    }

    /**
     * Getter of the property <tt>titulo</tt>
     * 
     * @return  Returns the titulo.
     * @uml.property  name="titulo"
     */
    public String getTitulo() {
        return titulo;
    }

    /**
     * Getter of the property <tt>idSoiNoticia1</tt>
     * 
     * @return  Returns the idSoiNoticia1.
     * @uml.property  name="idSoiNoticia1"
     */
    public Long getIdSoiNoticia1() {
        return idSoiNoticia1;
    }

    /**
     * Getter of the property <tt>ipModificacion2</tt>
     * 
     * @return  Returns the ipModificacion2.
     * @uml.property  name="ipModificacion2"
     */
    public String getIpModificacion2() {
        return ipModificacion2;
    }

    /**
     * Getter of the property <tt>fechaModificacion2</tt>
     * 
     * @return  Returns the fechaModificacion2.
     * @uml.property  name="fechaModificacion2"
     */
    public java.util.Calendar getFechaModificacion2() {
        return fechaModificacion2;
    }

    /**
     * Getter of the property <tt>usuarioModificacion2</tt>
     * 
     * @return  Returns the usuarioModificacion2.
     * @uml.property  name="usuarioModificacion2"
     */
    public String getUsuarioModificacion2() {
        return usuarioModificacion2;
    }

    /**
     * Getter of the property <tt>ipCreacion2</tt>
     * 
     * @return  Returns the ipCreacion2.
     * @uml.property  name="ipCreacion2"
     */
    public String getIpCreacion2() {
        return ipCreacion2;
    }

    /**
     * Getter of the property <tt>fechaCreacion2</tt>
     * 
     * @return  Returns the fechaCreacion2.
     * @uml.property  name="fechaCreacion2"
     */
    public java.util.Calendar getFechaCreacion2() {
        return fechaCreacion2;
    }

    /**
     * Getter of the property <tt>usuarioCreacion2</tt>
     * 
     * @return  Returns the usuarioCreacion2.
     * @uml.property  name="usuarioCreacion2"
     */
    public String getUsuarioCreacion2() {
        return usuarioCreacion2;
    }

    /**
     * Getter of the property <tt>necesitaRegistroPrevio</tt>
     * 
     * @return  Returns the necesitaRegistroPrevio.
     * @uml.property  name="necesitaRegistroPrevio"
     */
    public Integer getNecesitaRegistroPrevio() {
        return necesitaRegistroPrevio;
    }

    /**
     * Getter of the property <tt>causaFinVigencia</tt>
     * 
     * @return  Returns the causaFinVigencia.
     * @uml.property  name="causaFinVigencia"
     */
    public String getCausaFinVigencia() {
        return causaFinVigencia;
    }

    /**
     * Getter of the property <tt>fechaFinVigencia1</tt>
     * 
     * @return  Returns the fechaFinVigencia1.
     * @uml.property  name="fechaFinVigencia1"
     */
    public java.util.Calendar getFechaFinVigencia1() {
        return fechaFinVigencia1;
    }

    /**
     * Getter of the property <tt>fechaInicioVigencia1</tt>
     * 
     * @return  Returns the fechaInicioVigencia1.
     * @uml.property  name="fechaInicioVigencia1"
     */
    public java.util.Calendar getFechaInicioVigencia1() {
        return fechaInicioVigencia1;
    }

    /**
     * Getter of the property <tt>aplicaIndependiente</tt>
     * 
     * @return  Returns the aplicaIndependiente.
     * @uml.property  name="aplicaIndependiente"
     */
    public Integer getAplicaIndependiente() {
        return aplicaIndependiente;
    }

    /**
     * Getter of the property <tt>aplicaEmpresa</tt>
     * 
     * @return  Returns the aplicaEmpresa.
     * @uml.property  name="aplicaEmpresa"
     */
    public Integer getAplicaEmpresa() {
        return aplicaEmpresa;
    }

    /**
     * Getter of the property <tt>vigente1</tt>
     * 
     * @return  Returns the vigente1.
     * @uml.property  name="vigente1"
     */
    public Integer getVigente1() {
        return vigente1;
    }

    /**
     * Getter of the property <tt>nombreMostrar</tt>
     * 
     * @return  Returns the nombreMostrar.
     * @uml.property  name="nombreMostrar"
     */
    public String getNombreMostrar() {
        return nombreMostrar;
    }

    /**
     * Getter of the property <tt>nombre</tt>
     * 
     * @return  Returns the nombre.
     * @uml.property  name="nombre"
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * Getter of the property <tt>codigo</tt>
     * 
     * @return  Returns the codigo.
     * @uml.property  name="codigo"
     */
    public String getCodigo() {
        return codigo;
    }

    /**
     * Getter of the property <tt>idSoiTpAportante1</tt>
     * 
     * @return  Returns the idSoiTpAportante1.
     * @uml.property  name="idSoiTpAportante1"
     */
    public Integer getIdSoiTpAportante1() {
        return idSoiTpAportante1;
    }


    /**
     * Setter del atributo <tt>ipModificacion</tt>
     * 
     * @param ipModificacion  The ipModificacion to set.
     * @uml.property  name="ipModificacion"
     */
    public void setIpModificacion(String ipModificacion) {
        // Setters store the argument as given, with no check against the @Validador limits and no
        // rejection of null. In equals, a null field matches only a null field.
        this.ipModificacion = ipModificacion;
    }

    /**
     * Setter del atributo <tt>fechaModificacion</tt>
     * 
     * @param fechaModificacion  The fechaModificacion to set.
     * @uml.property  name="fechaModificacion"
     */
    public void setFechaModificacion(java.util.Calendar fechaModificacion) {
        // The Calendar is stored by reference. Later changes made by the caller to that instance
        // show up in this object.
        this.fechaModificacion = fechaModificacion;
    }

    /**
     * Setter del atributo <tt>usuarioModificacion</tt>
     * 
     * @param usuarioModificacion  The usuarioModificacion to set.
     * @uml.property  name="usuarioModificacion"
     */
    public void setUsuarioModificacion(String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }

    /**
     * Setter del atributo <tt>ipCreacion</tt>
     * 
     * @param ipCreacion  The ipCreacion to set.
     * @uml.property  name="ipCreacion"
     */
    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    /**
     * Setter del atributo <tt>fechaCreacion</tt>
     * 
     * @param fechaCreacion  The fechaCreacion to set.
     * @uml.property  name="fechaCreacion"
     */
    public void setFechaCreacion(java.util.Calendar fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }

    /**
     * Setter del atributo <tt>usuarioCreacion</tt>
     * 
     * @param usuarioCreacion  The usuarioCreacion to set.
     * @uml.property  name="usuarioCreacion"
     */
    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    /**
     * Setter del atributo <tt>idSoiNoticiaTpApte</tt>
     * 
     * @param idSoiNoticiaTpApte  The idSoiNoticiaTpApte to set.
     * @uml.property  name="idSoiNoticiaTpApte"
     */
    public void setIdSoiNoticiaTpApte(Long idSoiNoticiaTpApte) {
        this.idSoiNoticiaTpApte = idSoiNoticiaTpApte;
    }

    /**
     * Setter del atributo <tt>idSoiTpAportante</tt>
     * 
     * @param idSoiTpAportante  The idSoiTpAportante to set.
     * @uml.property  name="idSoiTpAportante"
     */
    public void setIdSoiTpAportante(Integer idSoiTpAportante) {
        this.idSoiTpAportante = idSoiTpAportante;
    }

    /**
     * Setter del atributo <tt>idSoiNoticia</tt>
     * 
     * @param idSoiNoticia  The idSoiNoticia to set.
     * @uml.property  name="idSoiNoticia"
     */
    public void setIdSoiNoticia(Long idSoiNoticia) {
        this.idSoiNoticia = idSoiNoticia;
    }

    /**
     * Setter del atributo <tt>ipModificacion1</tt>
     * 
     * @param ipModificacion1  The ipModificacion1 to set.
     * @uml.property  name="ipModificacion1"
     */
    public void setIpModificacion1(String ipModificacion1) {
        this.ipModificacion1 = ipModificacion1;
    }

    /**
     * Setter del atributo <tt>fechaModificacion1</tt>
     * 
     * @param fechaModificacion1  The fechaModificacion1 to set.
     * @uml.property  name="fechaModificacion1"
     */
    public void setFechaModificacion1(java.util.Calendar fechaModificacion1) {
        this.fechaModificacion1 = fechaModificacion1;
    }

    /**
     * Setter del atributo <tt>usuarioModificacion1</tt>
     * 
     * @param usuarioModificacion1  The usuarioModificacion1 to set.
     * @uml.property  name="usuarioModificacion1"
     */
    public void setUsuarioModificacion1(String usuarioModificacion1) {
        this.usuarioModificacion1 = usuarioModificacion1;
    }

    /**
     * Setter del atributo <tt>ipCreacion1</tt>
     * 
     * @param ipCreacion1  The ipCreacion1 to set.
     * @uml.property  name="ipCreacion1"
     */
    public void setIpCreacion1(String ipCreacion1) {
        this.ipCreacion1 = ipCreacion1;
    }

    /**
     * Setter del atributo <tt>fechaCreacion1</tt>
     * 
     * @param fechaCreacion1  The fechaCreacion1 to set.
     * @uml.property  name="fechaCreacion1"
     */
    public void setFechaCreacion1(java.util.Calendar fechaCreacion1) {
        this.fechaCreacion1 = fechaCreacion1;
    }

    /**
     * Setter del atributo <tt>usuarioCreacion1</tt>
     * 
     * @param usuarioCreacion1  The usuarioCreacion1 to set.
     * @uml.property  name="usuarioCreacion1"
     */
    public void setUsuarioCreacion1(String usuarioCreacion1) {
        this.usuarioCreacion1 = usuarioCreacion1;
    }

    /**
     * Setter del atributo <tt>nombreArchivo</tt>
     * 
     * @param nombreArchivo  The nombreArchivo to set.
     * @uml.property  name="nombreArchivo"
     */
    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    /**
     * Setter del atributo <tt>fechaFinVigencia</tt>
     * 
     * @param fechaFinVigencia  The fechaFinVigencia to set.
     * @uml.property  name="fechaFinVigencia"
     */
    public void setFechaFinVigencia(java.util.Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }

    /**
     * Setter del atributo <tt>vigente</tt>
     * 
     * @param vigente  The vigente to set.
     * @uml.property  name="vigente"
     */
    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }

    /**
     * Setter del atributo <tt>fechaInicioVigencia</tt>
     * 
     * @param fechaInicioVigencia  The fechaInicioVigencia to set.
     * @uml.property  name="fechaInicioVigencia"
     */
    public void setFechaInicioVigencia(java.util.Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    /**
     * Setter del atributo <tt>ordenAparicion</tt>
     * 
     * @param ordenAparicion  The ordenAparicion to set.
     * @uml.property  name="ordenAparicion"
     */
    public void setOrdenAparicion(Long ordenAparicion) {
        this.ordenAparicion = ordenAparicion;
    }

    /**
     * Setter del atributo <tt>tipoNoticia</tt>
     * 
     * @param tipoNoticia  The tipoNoticia to set.
     * @uml.property  name="tipoNoticia"
     */
    public void setTipoNoticia(Integer tipoNoticia) {
        this.tipoNoticia = tipoNoticia;
    }

    /**
     * Setter del atributo <tt>textoLink</tt>
     * 
     * @param textoLink  The textoLink to set.
     * @uml.property  name="textoLink"
     */
    public void setTextoLink(String textoLink) {
        this.textoLink = textoLink;
    }

    /**
     * Setter del atributo <tt>detalle</tt>
     * 
     * @param detalle  The detalle to set.
     * @uml.property  name="detalle"
     */
    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    /**
     * Setter del atributo <tt>resumen</tt>
     * 
     * @param resumen  The resumen to set.
     * @uml.property  name="resumen"
     */
    public void setResumen(String resumen) {
        this.resumen = resumen;
    }

    /**
     * Setter del atributo <tt>titulo</tt>
     * 
     * @param titulo  The titulo to set.
     * @uml.property  name="titulo"
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Setter del atributo <tt>idSoiNoticia1</tt>
     * 
     * @param idSoiNoticia1  The idSoiNoticia1 to set.
     * @uml.property  name="idSoiNoticia1"
     */
    public void setIdSoiNoticia1(Long idSoiNoticia1) {
        this.idSoiNoticia1 = idSoiNoticia1;
    }

    /**
     * Setter del atributo <tt>ipModificacion2</tt>
     * 
     * @param ipModificacion2  The ipModificacion2 to set.
     * @uml.property  name="ipModificacion2"
     */
    public void setIpModificacion2(String ipModificacion2) {
        this.ipModificacion2 = ipModificacion2;
    }

    /**
     * Setter del atributo <tt>fechaModificacion2</tt>
     * 
     * @param fechaModificacion2  The fechaModificacion2 to set.
     * @uml.property  name="fechaModificacion2"
     */
    public void setFechaModificacion2(java.util.Calendar fechaModificacion2) {
        this.fechaModificacion2 = fechaModificacion2;
    }

    /**
     * Setter del atributo <tt>usuarioModificacion2</tt>
     * 
     * @param usuarioModificacion2  The usuarioModificacion2 to set.
     * @uml.property  name="usuarioModificacion2"
     */
    public void setUsuarioModificacion2(String usuarioModificacion2) {
        this.usuarioModificacion2 = usuarioModificacion2;
    }

    /**
     * Setter del atributo <tt>ipCreacion2</tt>
     * 
     * @param ipCreacion2  The ipCreacion2 to set.
     * @uml.property  name="ipCreacion2"
     */
    public void setIpCreacion2(String ipCreacion2) {
        this.ipCreacion2 = ipCreacion2;
    }

    /**
     * Setter del atributo <tt>fechaCreacion2</tt>
     * 
     * @param fechaCreacion2  The fechaCreacion2 to set.
     * @uml.property  name="fechaCreacion2"
     */
    public void setFechaCreacion2(java.util.Calendar fechaCreacion2) {
        this.fechaCreacion2 = fechaCreacion2;
    }

    /**
     * Setter del atributo <tt>usuarioCreacion2</tt>
     * 
     * @param usuarioCreacion2  The usuarioCreacion2 to set.
     * @uml.property  name="usuarioCreacion2"
     */
    public void setUsuarioCreacion2(String usuarioCreacion2) {
        this.usuarioCreacion2 = usuarioCreacion2;
    }

    /**
     * Setter del atributo <tt>necesitaRegistroPrevio</tt>
     * 
     * @param necesitaRegistroPrevio  The necesitaRegistroPrevio to set.
     * @uml.property  name="necesitaRegistroPrevio"
     */
    public void setNecesitaRegistroPrevio(Integer necesitaRegistroPrevio) {
        this.necesitaRegistroPrevio = necesitaRegistroPrevio;
    }

    /**
     * Setter del atributo <tt>causaFinVigencia</tt>
     * 
     * @param causaFinVigencia  The causaFinVigencia to set.
     * @uml.property  name="causaFinVigencia"
     */
    public void setCausaFinVigencia(String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }

    /**
     * Setter del atributo <tt>fechaFinVigencia1</tt>
     * 
     * @param fechaFinVigencia1  The fechaFinVigencia1 to set.
     * @uml.property  name="fechaFinVigencia1"
     */
    public void setFechaFinVigencia1(java.util.Calendar fechaFinVigencia1) {
        this.fechaFinVigencia1 = fechaFinVigencia1;
    }

    /**
     * Setter del atributo <tt>fechaInicioVigencia1</tt>
     * 
     * @param fechaInicioVigencia1  The fechaInicioVigencia1 to set.
     * @uml.property  name="fechaInicioVigencia1"
     */
    public void setFechaInicioVigencia1(java.util.Calendar fechaInicioVigencia1) {
        this.fechaInicioVigencia1 = fechaInicioVigencia1;
    }

    /**
     * Setter del atributo <tt>aplicaIndependiente</tt>
     * 
     * @param aplicaIndependiente  The aplicaIndependiente to set.
     * @uml.property  name="aplicaIndependiente"
     */
    public void setAplicaIndependiente(Integer aplicaIndependiente) {
        this.aplicaIndependiente = aplicaIndependiente;
    }

    /**
     * Setter del atributo <tt>aplicaEmpresa</tt>
     * 
     * @param aplicaEmpresa  The aplicaEmpresa to set.
     * @uml.property  name="aplicaEmpresa"
     */
    public void setAplicaEmpresa(Integer aplicaEmpresa) {
        this.aplicaEmpresa = aplicaEmpresa;
    }

    /**
     * Setter del atributo <tt>vigente1</tt>
     * 
     * @param vigente1  The vigente1 to set.
     * @uml.property  name="vigente1"
     */
    public void setVigente1(Integer vigente1) {
        this.vigente1 = vigente1;
    }

    /**
     * Setter del atributo <tt>nombreMostrar</tt>
     * 
     * @param nombreMostrar  The nombreMostrar to set.
     * @uml.property  name="nombreMostrar"
     */
    public void setNombreMostrar(String nombreMostrar) {
        this.nombreMostrar = nombreMostrar;
    }

    /**
     * Setter del atributo <tt>nombre</tt>
     * 
     * @param nombre  The nombre to set.
     * @uml.property  name="nombre"
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * Setter del atributo <tt>codigo</tt>
     * 
     * @param codigo  The codigo to set.
     * @uml.property  name="codigo"
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Setter del atributo <tt>idSoiTpAportante1</tt>
     * 
     * @param idSoiTpAportante1  The idSoiTpAportante1 to set.
     * @uml.property  name="idSoiTpAportante1"
     */
    public void setIdSoiTpAportante1(Integer idSoiTpAportante1) {
        this.idSoiTpAportante1 = idSoiTpAportante1;
    }

	/**
	 * Redefines the method <tt>toString()</tt>
	 * 
	 * @return a string representation of the object
	 */
	public String toString() {
	    // Fields are appended in declaration order, each wrapped as "[name=value]" with no
	    // separator between entries. For example, the output begins with
	    // "[ipModificacion=null][fechaModificacion=...]". A null field prints as "null" because
	    // string concatenation is used.
	    final StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + ipModificacion + "]");
        // Calendar values print through Calendar.toString, which writes the whole internal state
        // rather than a short date. Each Calendar field can add several hundred characters to the
        // result.
        sb.append("[fechaModificacion=" + fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
        sb.append("[ipCreacion=" + ipCreacion + "]");
        sb.append("[fechaCreacion=" + fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
        sb.append("[idSoiNoticiaTpApte=" + idSoiNoticiaTpApte + "]");
        sb.append("[idSoiTpAportante=" + idSoiTpAportante + "]");
        sb.append("[idSoiNoticia=" + idSoiNoticia + "]");
        sb.append("[ipModificacion1=" + ipModificacion1 + "]");
        sb.append("[fechaModificacion1=" + fechaModificacion1 + "]");
        sb.append("[usuarioModificacion1=" + usuarioModificacion1 + "]");
        sb.append("[ipCreacion1=" + ipCreacion1 + "]");
        sb.append("[fechaCreacion1=" + fechaCreacion1 + "]");
        sb.append("[usuarioCreacion1=" + usuarioCreacion1 + "]");
        sb.append("[nombreArchivo=" + nombreArchivo + "]");
        sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
        sb.append("[vigente=" + vigente + "]");
        sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
        sb.append("[ordenAparicion=" + ordenAparicion + "]");
        sb.append("[tipoNoticia=" + tipoNoticia + "]");
        sb.append("[textoLink=" + textoLink + "]");
        // The full text of detalle and resumen is included, so the length of the output grows with
        // those fields.
        sb.append("[detalle=" + detalle + "]");
        sb.append("[resumen=" + resumen + "]");
        sb.append("[titulo=" + titulo + "]");
        sb.append("[idSoiNoticia1=" + idSoiNoticia1 + "]");
        sb.append("[ipModificacion2=" + ipModificacion2 + "]");
        sb.append("[fechaModificacion2=" + fechaModificacion2 + "]");
        sb.append("[usuarioModificacion2=" + usuarioModificacion2 + "]");
        sb.append("[ipCreacion2=" + ipCreacion2 + "]");
        sb.append("[fechaCreacion2=" + fechaCreacion2 + "]");
        sb.append("[usuarioCreacion2=" + usuarioCreacion2 + "]");
        sb.append("[necesitaRegistroPrevio=" + necesitaRegistroPrevio + "]");
        sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
        sb.append("[fechaFinVigencia1=" + fechaFinVigencia1 + "]");
        sb.append("[fechaInicioVigencia1=" + fechaInicioVigencia1 + "]");
        sb.append("[aplicaIndependiente=" + aplicaIndependiente + "]");
        sb.append("[aplicaEmpresa=" + aplicaEmpresa + "]");
        sb.append("[vigente1=" + vigente1 + "]");
        sb.append("[nombreMostrar=" + nombreMostrar + "]");
        sb.append("[nombre=" + nombre + "]");
        sb.append("[codigo=" + codigo + "]");
        sb.append("[idSoiTpAportante1=" + idSoiTpAportante1 + "]");
		return sb.toString();
	}

    /**
     * The copy is built through the no-argument constructor, not super.clone(). It never throws
     * the declared CloneNotSupportedException, even though the class does not implement Cloneable.
     * Fields added later must be copied here by hand, or the copy leaves them null.
     */
    public Object clone() throws CloneNotSupportedException {
        // The fully qualified name is the same class as this one. Every field of this new instance
        // starts out null.
        com.welvenex.cfg.biz.model.NoticiaTpApteVO object = new com.welvenex.cfg.biz.model.NoticiaTpApteVO();
        // Strings, Longs and Integers are immutable, so sharing the reference gives the same
        // result as copying the value.
        object.ipModificacion = ipModificacion;
        // Only fechaModificacion and fechaCreacion are cloned, so changing one of them on the copy
        // leaves the original as it was. The null check is needed because calling clone on a null
        // Calendar would throw.
        if (fechaModificacion!=null)
            object.fechaModificacion = (java.util.Calendar)fechaModificacion.clone();
        else
            object.fechaModificacion = null;
        object.usuarioModificacion = usuarioModificacion;
        object.ipCreacion = ipCreacion;
        // Same rule as fechaModificacion: a null value stays null in the copy, and a non-null
        // value gets its own Calendar instance.
        if (fechaCreacion!=null)
            object.fechaCreacion = (java.util.Calendar)fechaCreacion.clone();
        else
            object.fechaCreacion = null;
        object.usuarioCreacion = usuarioCreacion;
        object.idSoiNoticiaTpApte = idSoiNoticiaTpApte;
        object.idSoiTpAportante = idSoiTpAportante;
        object.idSoiNoticia = idSoiNoticia;
        object.ipModificacion1 = ipModificacion1;
        // Unlike fechaModificacion, this Calendar is copied by reference. Calling set or add on it
        // through either object changes both.
        object.fechaModificacion1 = fechaModificacion1;
        object.usuarioModificacion1 = usuarioModificacion1;
        object.ipCreacion1 = ipCreacion1;
        // Copied by reference, so the copy and the original share one Calendar instance.
        object.fechaCreacion1 = fechaCreacion1;
        object.usuarioCreacion1 = usuarioCreacion1;
        object.nombreArchivo = nombreArchivo;
        // Copied by reference, so the copy and the original share one Calendar instance.
        object.fechaFinVigencia = fechaFinVigencia;
        object.vigente = vigente;
        // Copied by reference, so the copy and the original share one Calendar instance.
        object.fechaInicioVigencia = fechaInicioVigencia;
        object.ordenAparicion = ordenAparicion;
        object.tipoNoticia = tipoNoticia;
        object.textoLink = textoLink;
        object.detalle = detalle;
        object.resumen = resumen;
        object.titulo = titulo;
        object.idSoiNoticia1 = idSoiNoticia1;
        object.ipModificacion2 = ipModificacion2;
        // Copied by reference, so the copy and the original share one Calendar instance.
        object.fechaModificacion2 = fechaModificacion2;
        object.usuarioModificacion2 = usuarioModificacion2;
        object.ipCreacion2 = ipCreacion2;
        // Copied by reference, so the copy and the original share one Calendar instance.
        object.fechaCreacion2 = fechaCreacion2;
        object.usuarioCreacion2 = usuarioCreacion2;
        object.necesitaRegistroPrevio = necesitaRegistroPrevio;
        object.causaFinVigencia = causaFinVigencia;
        // fechaFinVigencia1 and fechaInicioVigencia1 are copied by reference, so the copy and the
        // original share both Calendar instances.
        object.fechaFinVigencia1 = fechaFinVigencia1;
        object.fechaInicioVigencia1 = fechaInicioVigencia1;
        object.aplicaIndependiente = aplicaIndependiente;
        object.aplicaEmpresa = aplicaEmpresa;
        object.vigente1 = vigente1;
        object.nombreMostrar = nombreMostrar;
        object.nombre = nombre;
        object.codigo = codigo;
        object.idSoiTpAportante1 = idSoiTpAportante1;
        // The result is typed as Object, so callers must cast it back to NoticiaTpApteVO.
        return object;
    }

	/**
	 * Redefines the method <tt>equals()</tt>
	 * 
	 * @param obj the objecto to compare
	 * @return true if obj represents the same object, false otherwise
	 */
	public boolean equals(Object obj) {
		// null or an object of another class is never equal to this one.
		if (!(obj instanceof com.welvenex.cfg.biz.model.NoticiaTpApteVO)) {
			return false;
		}
		// The argument is cast to this class once its type has been checked.
		com.welvenex.cfg.biz.model.NoticiaTpApteVO object = (com.welvenex.cfg.biz.model.NoticiaTpApteVO)obj;
		// Every field is compared with iguales on the other object's value, where two null
		// values count as equal.
		// A null field on this side compares unequal to a non-null value on the other. All fields
		// count, including the audit fields (ip, fecha, usuario for creation and modification) and
		// the suffixed copies ending in 1 and 2. Two instances for the same idSoiNoticiaTpApte
		// still differ if, say, fechaModificacion differs.
		if (iguales(object.ipModificacion, ipModificacion)
			&& iguales(object.fechaModificacion, fechaModificacion)
			&& iguales(object.usuarioModificacion, usuarioModificacion)
			&& iguales(object.ipCreacion, ipCreacion)
			&& iguales(object.fechaCreacion, fechaCreacion)
			&& iguales(object.usuarioCreacion, usuarioCreacion)
			&& iguales(object.idSoiNoticiaTpApte, idSoiNoticiaTpApte)
			&& iguales(object.idSoiTpAportante, idSoiTpAportante)
			&& iguales(object.idSoiNoticia, idSoiNoticia)
			&& iguales(object.ipModificacion1, ipModificacion1)
			&& iguales(object.fechaModificacion1, fechaModificacion1)
			&& iguales(object.usuarioModificacion1, usuarioModificacion1)
			&& iguales(object.ipCreacion1, ipCreacion1)
			&& iguales(object.fechaCreacion1, fechaCreacion1)
			&& iguales(object.usuarioCreacion1, usuarioCreacion1)
			&& iguales(object.nombreArchivo, nombreArchivo)
			&& iguales(object.fechaFinVigencia, fechaFinVigencia)
			&& iguales(object.vigente, vigente)
			&& iguales(object.fechaInicioVigencia, fechaInicioVigencia)
			&& iguales(object.ordenAparicion, ordenAparicion)
			&& iguales(object.tipoNoticia, tipoNoticia)
			&& iguales(object.textoLink, textoLink)
			&& iguales(object.detalle, detalle)
			&& iguales(object.resumen, resumen)
			&& iguales(object.titulo, titulo)
			&& iguales(object.idSoiNoticia1, idSoiNoticia1)
			&& iguales(object.ipModificacion2, ipModificacion2)
			&& iguales(object.fechaModificacion2, fechaModificacion2)
			&& iguales(object.usuarioModificacion2, usuarioModificacion2)
			&& iguales(object.ipCreacion2, ipCreacion2)
			&& iguales(object.fechaCreacion2, fechaCreacion2)
			&& iguales(object.usuarioCreacion2, usuarioCreacion2)
			&& iguales(object.necesitaRegistroPrevio, necesitaRegistroPrevio)
			&& iguales(object.causaFinVigencia, causaFinVigencia)
			&& iguales(object.fechaFinVigencia1, fechaFinVigencia1)
			&& iguales(object.fechaInicioVigencia1, fechaInicioVigencia1)
			&& iguales(object.aplicaIndependiente, aplicaIndependiente)
			&& iguales(object.aplicaEmpresa, aplicaEmpresa)
			&& iguales(object.vigente1, vigente1)
			&& iguales(object.nombreMostrar, nombreMostrar)
			&& iguales(object.nombre, nombre)
			&& iguales(object.codigo, codigo)
			&& iguales(object.idSoiTpAportante1, idSoiTpAportante1)
			) {
			// Reached only when all 43 comparisons hold. The chain stops at the first mismatch, so
			// later fields are not read once one differs.
			return true;
		} else {
			// Any single differing field lands here. hashCode uses a subset of the compared
			// fields, so it stays consistent with this method.
			return false;
		}
	}

	/**
	 * Redefines the method <tt>hashCode()</tt>
	 * 
	 * @return a hash code consistent with equals
	 */
	public int hashCode() {
		return java.util.Arrays.hashCode(new Object[] {idSoiNoticiaTpApte, idSoiTpAportante, idSoiNoticia});
	}

	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
