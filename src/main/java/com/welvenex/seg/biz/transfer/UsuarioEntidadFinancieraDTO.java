package com.welvenex.seg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Permite transferir datos entre arquitecturas para los usuarios de una
 * entidad financiera.
 */
public class UsuarioEntidadFinancieraDTO extends CommonDTO {

    /**
     * Fixed at 1, so Java serialization treats every field layout of this class as compatible;
     * fields absent from a stream read as defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Identifiers mix Integer and Long. idSegUsuario is Integer while idSegRol and
     * entidadFinanciera are Long, so values move between them only with conversion.
     */
    private Integer idSegUsuario;
    private Integer idTpIdentificacion;
    private String nmrIdentificacion;
    private String nombre1;
    private String nombre2;
    private String apellido1;
    private String apellido2;
    /**
     * email and correo are two separate fields; nothing here fills one from the other.
     */
    private String email;
    private Integer idSoiEntFinUsuario;
    private Long idSegRol;

    /**
     * vigente, estado and infoCorreoCelular are Integer codes, so null means not set and is
     * distinct from any code.
     */
    private Integer vigente;
    private String correo;
    /**
     * Phone data is kept as text, so leading zeros and separators stay exactly as given.
     */
    private String telefono;
    private String extension;
    private String celular;
    private Integer estado;
    /**
     * The Calendar is stored and returned by reference; modifying it afterwards changes this DTO.
     */
    private Calendar fechaEstado;
    /**
     * nombreEstado and nombreRol are display texts held beside the estado code and idSegRol. The
     * caller keeps them matching.
     */
    private String nombreEstado;
    private String nombreRol;
    private Long entidadFinanciera;
    private String nombreEntidadFinanciera;
    private Integer idMunicipio;
    /**
     * Primitive flag, so it defaults to false and is never null.
     */
    private boolean seleccionado;
    private Integer infoCorreoCelular;
    private Integer idSoiDepartamento;
    private String cuenta;
    /**
     * Identification of the financial entity, distinct from the user's idTpIdentificacion and
     * nmrIdentificacion. Its type is held as text, not as a numeric id.
     */
    private String numeroIdentificacionEF;
    private String tipoIdentificacionEF;
    /**
     * Declared as the concrete ArrayList and null until set. The getter returns the same list, so
     * callers that modify it change this DTO.
     */
    private ArrayList<EntidadPCUsuarioTO> asociacionesEPCU;

    public String getNombreRol() {
        return nombreRol;
    }

    public void setNombreRol(String nombreRol) {
        this.nombreRol = nombreRol;
    }

    /**
     * @return the nombreEstado
     */
    public String getNombreEstado() {
        return nombreEstado;
    }

    /**
     * @param nombreEstado
     *            the nombreEstado to set
     */
    public void setNombreEstado(String nombreEstado) {
        this.nombreEstado = nombreEstado;
    }

    /**
     * @return the idSegUsuario
     */
    public Integer getIdSegUsuario() {
        return idSegUsuario;
    }

    /**
     * @param idSegUsuario
     *            the idSegUsuario to set
     */
    public void setIdSegUsuario(Integer idSegUsuario) {
        this.idSegUsuario = idSegUsuario;
    }

    /**
     * @return the fechaEstado
     */
    public Calendar getFechaEstado() {
        return fechaEstado;
    }

    /**
     * @param fechaEstado
     *            the fechaEstado to set
     */
    public void setFechaEstado(Calendar fechaEstado) {
        this.fechaEstado = fechaEstado;
    }

    /**
     * @return the idTpIdentificacion
     */
    public Integer getIdTpIdentificacion() {
        return idTpIdentificacion;
    }

    /**
     * @param idTpIdentificacion
     *            the idTpIdentificacion to set
     */
    public void setIdTpIdentificacion(Integer idTpIdentificacion) {
        this.idTpIdentificacion = idTpIdentificacion;
    }

    /**
     * @return the nmrIdentificacion
     */
    public String getNmrIdentificacion() {
        return nmrIdentificacion;
    }

    /**
     * @param nmrIdentificacion
     *            the nmrIdentificacion to set
     */
    public void setNmrIdentificacion(String nmrIdentificacion) {
        this.nmrIdentificacion = nmrIdentificacion;
    }

    /**
     * @return the nombre1
     */
    public String getNombre1() {
        return nombre1;
    }

    /**
     * @param nombre1
     *            the nombre1 to set
     */
    public void setNombre1(String nombre1) {
        this.nombre1 = nombre1;
    }

    /**
     * @return the nombre2
     */
    public String getNombre2() {
        return nombre2;
    }

    /**
     * @param nombre2
     *            the nombre2 to set
     */
    public void setNombre2(String nombre2) {
        this.nombre2 = nombre2;
    }

    /**
     * @return the apellido1
     */
    public String getApellido1() {
        return apellido1;
    }

    /**
     * @param apellido1
     *            the apellido1 to set
     */
    public void setApellido1(String apellido1) {
        this.apellido1 = apellido1;
    }

    /**
     * @return the apellido2
     */
    public String getApellido2() {
        return apellido2;
    }

    /**
     * @param apellido2
     *            the apellido2 to set
     */
    public void setApellido2(String apellido2) {
        this.apellido2 = apellido2;
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email
     *            the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return the vigente
     */
    public Integer getVigente() {
        return vigente;
    }

    /**
     * @param vigente
     *            the vigente to set
     */
    public void setVigente(Integer vigente) {
        this.vigente = vigente;
    }

    /**
     * @return the correo
     */
    public String getCorreo() {
        return correo;
    }

    /**
     * @param correo
     *            the correo to set
     */
    public void setCorreo(String correo) {
        this.correo = correo;
    }

    /**
     * @return the telefono
     */
    public String getTelefono() {
        return telefono;
    }

    /**
     * @param telefono
     *            the telefono to set
     */
    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    /**
     * @return the extensi&oacute;n
     */
    public String getExtension() {
        return extension;
    }

    /**
     * @param extension
     *            the extensi&oacute;n to set
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * @return the estado
     */
    public Integer getEstado() {
        return estado;
    }

    /**
     * @param estado
     *            the estado to set
     */
    public void setEstado(Integer estado) {
        this.estado = estado;
    }

    /**
     * @return the seleccionado
     */
    public boolean isSeleccionado() {
        return seleccionado;
    }

    /**
     * @param seleccionado
     *            the seleccionado to set
     */
    public void setSeleccionado(boolean seleccionado) {
        this.seleccionado = seleccionado;
    }

    public Integer getIdMunicipio() {
        return idMunicipio;
    }

    public void setIdMunicipio(Integer idMunicipio) {
        this.idMunicipio = idMunicipio;
    }

    public Integer getIdSoiEntFinUsuario() {
        return idSoiEntFinUsuario;
    }

    public void setIdSoiEntFinUsuario(Integer idSoiEntFinUsuario) {
        this.idSoiEntFinUsuario = idSoiEntFinUsuario;
    }

    public Long getEntidadFinanciera() {
        return entidadFinanciera;
    }

    public void setEntidadFinanciera(Long entidadFinanciera) {
        this.entidadFinanciera = entidadFinanciera;
    }

    public Long getIdSegRol() {
        return idSegRol;
    }

    public void setIdSegRol(Long idSegRol) {
        this.idSegRol = idSegRol;
    }

    /**
     * @return the celular
     */
    public String getCelular() {
        return celular;
    }

    /**
     * @param celular
     *            the celular to set
     */
    public void setCelular(String celular) {
        this.celular = celular;
    }

    public Integer getInfoCorreoCelular() {
        return infoCorreoCelular;
    }

    public void setInfoCorreoCelular(Integer infoCorreoCelular) {
        this.infoCorreoCelular = infoCorreoCelular;
    }

    public Integer getIdSoiDepartamento() {
        return idSoiDepartamento;
    }

    public void setIdSoiDepartamento(Integer idSoiDepartamento) {
        this.idSoiDepartamento = idSoiDepartamento;
    }

    public String getNombreEntidadFinanciera() {
        return nombreEntidadFinanciera;
    }

    public void setNombreEntidadFinanciera(String nombreEntidadFinanciera) {
        this.nombreEntidadFinanciera = nombreEntidadFinanciera;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    /**
     * @return the numeroIdentificacionEF
     */
    public String getNumeroIdentificacionEF() {
        return numeroIdentificacionEF;
    }

    /**
     * @param numeroIdentificacionEF
     *            the numeroIdentificacionEF to set
     */
    public void setNumeroIdentificacionEF(String numeroIdentificacionEF) {
        this.numeroIdentificacionEF = numeroIdentificacionEF;
    }

    /**
     * @return the tipoIdentificacionEF
     */
    public String getTipoIdentificacionEF() {
        return tipoIdentificacionEF;
    }

    /**
     * @param tipoIdentificacionEF
     *            the tipoIdentificacionEF to set
     */
    public void setTipoIdentificacionEF(String tipoIdentificacionEF) {
        this.tipoIdentificacionEF = tipoIdentificacionEF;
    }

    /**
     * @return the asociacionesEPCU
     */
    public ArrayList<EntidadPCUsuarioTO> getAsociacionesEPCU() {
        return asociacionesEPCU;
    }

    /**
     * @param asociacionesEPCU
     *            the asociacionesEPCU to set
     */
    public void setAsociacionesEPCU(ArrayList<EntidadPCUsuarioTO> asociacionesEPCU) {
        this.asociacionesEPCU = asociacionesEPCU;
    }
}
