/*
 * Carries one user tied to an aportante between layers: identity document, names, two state codes,
 * location, contact data, role ids and descriptions, filial data and two UI flags. It has no logic
 * of its own. Each getter returns its field unchanged, and each setter overwrites it with no
 * check, conversion or copy. Fields that are never set stay null, and the two booleans stay false.
 * Nothing keeps the related fields consistent: an id and its description, or the location ids and
 * their names, are each set separately by the caller.
 */
package com.welvenex.apt.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Collection;

public class UsuarioDeAportanteDTO extends CommonDTO
{
	/**
	 * Fixes the serialization version at 1, so Java serialization keeps accepting streams written
	 * by older builds when the field set changes. Raise it only when such changes must stop old
	 * streams from loading.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Selection flag, false until a caller sets it; nothing in this class reads it.
	 */
	private boolean seleccionado;

	private Integer idSegUsuario;
	/**
	 * The numeric type id and codigoTpIdentificacion are separate fields, and setting one leaves
	 * the other untouched.
	 */
	private Integer idTpIdentificacion;
	private String codigoTpIdentificacion;
	private String nmrIdentificacion;
	private String nombre1;
	private String nombre2;
	private String apellido1;
	private String apellido2;
	/**
	 * The state code lives here, and its text lives in descripcionEstado. estadoUsuarioAportante
	 * below is a third, independent field, so changing estado does not change it.
	 */
	private Integer estado;
	private String descripcionEstado;
	private Integer idSoiAportanteUsuario;
	private Integer idSoiAportante;
	/**
	 * idMunicipio and idSoiMunicipio are distinct fields. Callers must fill whichever one the
	 * reader expects, because neither is derived from the other.
	 */
	private Integer idMunicipio;
	private String nombreMunicipio;
	private Integer idDepartamento;
	private String nombreDepartamento;
	private String telefono;
	private String extension;
	private String celular;
	private String correo;
	/**
	 * An Integer rather than an int, so it can be null when no value was loaded. Check for null
	 * before unboxing it.
	 */
	private Integer infoCorreoCelular;
	private Integer estadoUsuarioAportante;
	/**
	 * The role id pairs with descripcionRol, and idSegRolPcss pairs with descripcionRolPcss. The
	 * four are set one by one, so a stale description can sit next to a new id.
	 */
	private Integer idSegRol;
	private String descripcionRol;
	private Integer idSoiFilialUsuario;
	private Integer idSoiFilial;
	private String codigo;
	private String nombre;
	private Integer idSoiMunicipio;
	/**
	 * Explicitly starts as false, which matches the boolean default. A new instance therefore
	 * reports that it does not come from the user query until setVieneConsultaUsuarios(true) is
	 * called.
	 */
	private boolean vieneConsultaUsuarios = false;
	private String nombreUsuarioAdmin;
	private Integer idSegRolPcss;
	private String descripcionRolPcss;

	public boolean isVieneConsultaUsuarios()
	{
		return vieneConsultaUsuarios;
	}

	public void setVieneConsultaUsuarios(boolean vieneConsultaUsuarios)
	{
		this.vieneConsultaUsuarios = vieneConsultaUsuarios;
	}

	public boolean isSeleccionado()
	{
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado)
	{
		this.seleccionado = seleccionado;
	}

	public Integer getIdSegUsuario()
	{
		return idSegUsuario;
	}

	public void setIdSegUsuario(Integer idSegUsuario)
	{
		this.idSegUsuario = idSegUsuario;
	}

	public Integer getIdTpIdentificacion()
	{
		return idTpIdentificacion;
	}

	public void setIdTpIdentificacion(Integer idTpIdentificacion)
	{
		this.idTpIdentificacion = idTpIdentificacion;
	}

	public String getNmrIdentificacion()
	{
		return nmrIdentificacion;
	}

	public void setNmrIdentificacion(String nmrIdentificacion)
	{
		this.nmrIdentificacion = nmrIdentificacion;
	}

	public String getNombre1()
	{
		return nombre1;
	}

	public void setNombre1(String nombre1)
	{
		this.nombre1 = nombre1;
	}

	public String getNombre2()
	{
		return nombre2;
	}

	public void setNombre2(String nombre2)
	{
		this.nombre2 = nombre2;
	}

	public String getApellido1()
	{
		return apellido1;
	}

	public void setApellido1(String apellido1)
	{
		this.apellido1 = apellido1;
	}

	public String getApellido2()
	{
		return apellido2;
	}

	public void setApellido2(String apellido2)
	{
		this.apellido2 = apellido2;
	}

	public Integer getEstado()
	{
		return estado;
	}

	public void setEstado(Integer estado)
	{
		this.estado = estado;
	}

	public Integer getIdSoiAportanteUsuario()
	{
		return idSoiAportanteUsuario;
	}

	public void setIdSoiAportanteUsuario(Integer idSoiAportanteUsuario)
	{
		this.idSoiAportanteUsuario = idSoiAportanteUsuario;
	}

	public Integer getIdMunicipio()
	{
		return idMunicipio;
	}

	public void setIdMunicipio(Integer idMunicipio)
	{
		this.idMunicipio = idMunicipio;
	}

	public String getTelefono()
	{
		return telefono;
	}

	public void setTelefono(String telefono)
	{
		this.telefono = telefono;
	}

	public String getExtension()
	{
		return extension;
	}

	public void setExtension(String extension)
	{
		this.extension = extension;
	}

	public String getCelular()
	{
		return celular;
	}

	public void setCelular(String celular)
	{
		this.celular = celular;
	}

	public String getCorreo()
	{
		return correo;
	}

	public void setCorreo(String correo)
	{
		this.correo = correo;
	}

	public Integer getInfoCorreoCelular()
	{
		return infoCorreoCelular;
	}

	public void setInfoCorreoCelular(Integer infoCorreoCelular)
	{
		this.infoCorreoCelular = infoCorreoCelular;
	}

	public Integer getEstadoUsuarioAportante()
	{
		return estadoUsuarioAportante;
	}

	public void setEstadoUsuarioAportante(Integer estadoUsuarioAportante)
	{
		this.estadoUsuarioAportante = estadoUsuarioAportante;
	}

	public Integer getIdSegRol()
	{
		return idSegRol;
	}

	public void setIdSegRol(Integer idSegRol)
	{
		this.idSegRol = idSegRol;
	}

	public Integer getIdSoiFilialUsuario()
	{
		return idSoiFilialUsuario;
	}

	public void setIdSoiFilialUsuario(Integer idSoiFilialUsuario)
	{
		this.idSoiFilialUsuario = idSoiFilialUsuario;
	}

	public Integer getIdSoiFilial()
	{
		return idSoiFilial;
	}

	public void setIdSoiFilial(Integer idSoiFilial)
	{
		this.idSoiFilial = idSoiFilial;
	}

	public String getCodigo()
	{
		return codigo;
	}

	public void setCodigo(String codigo)
	{
		this.codigo = codigo;
	}

	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public Integer getIdSoiMunicipio()
	{
		return idSoiMunicipio;
	}

	public void setIdSoiMunicipio(Integer idSoiMunicipio)
	{
		this.idSoiMunicipio = idSoiMunicipio;
	}

	public Integer getIdSoiAportante()
	{
		return idSoiAportante;
	}

	public void setIdSoiAportante(Integer idSoiAportante)
	{
		this.idSoiAportante = idSoiAportante;
	}

	/**
	 * Declared among the methods, but it is still an ordinary instance field that starts as null.
	 * It is not initialised to an empty collection, so callers must check for null before
	 * iterating.
	 */
	private Collection<AportanteFilialDTO> aportanteFilialDTO;

	/**
	 * Returns the stored collection itself, not a copy, so changes made through the returned
	 * reference show up in this object.
	 */
	public Collection<AportanteFilialDTO> getAportanteFilialDTO() {
		return aportanteFilialDTO;
	}

	/**
	 * Keeps the caller's collection reference as is, including null. Later changes the caller
	 * makes to that collection are visible through the getter.
	 */
	public void setAportanteFilialDTO(
			Collection<AportanteFilialDTO> aportanteFilialDTO) {
		this.aportanteFilialDTO = aportanteFilialDTO;
	}
	/**
	 * Get Id departamento
	 * @return Integer
	 */
	public Integer getIdDepartamento() {
		return idDepartamento;
	}
	/**
	 * Set Id departamento
	 * @param idDepartamento
	 */
	public void setIdDepartamento(Integer idDepartamento) {
		this.idDepartamento = idDepartamento;
	}

	public String getNombreMunicipio() {
		return nombreMunicipio;
	}

	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}

	public String getNombreDepartamento() {
		return nombreDepartamento;
	}

	public void setNombreDepartamento(String nombreDepartamento) {
		this.nombreDepartamento = nombreDepartamento;
	}

	public String getCodigoTpIdentificacion() {
		return codigoTpIdentificacion;
	}

	public void setCodigoTpIdentificacion(String codigoTpIdentificacion) {
		this.codigoTpIdentificacion = codigoTpIdentificacion;
	}

	public String getDescripcionEstado() {
		return descripcionEstado;
	}

	public void setDescripcionEstado(String descripcionEstado) {
		this.descripcionEstado = descripcionEstado;
	}

	public String getDescripcionRol() {
		return descripcionRol;
	}

	public void setDescripcionRol(String descripcionRol) {
		this.descripcionRol = descripcionRol;
	}

	/**
	 * A plain string set by callers. It is not built from nombre1, nombre2, apellido1 or
	 * apellido2, so it can differ from them.
	 */
	public String getNombreUsuarioAdmin() {
		return nombreUsuarioAdmin;
	}

	public void setNombreUsuarioAdmin(String nombreUsuarioAdmin) {
		this.nombreUsuarioAdmin = nombreUsuarioAdmin;
	}

	public Integer getIdSegRolPcss() {
		return idSegRolPcss;
	}

	public void setIdSegRolPcss(Integer idSegRolPcss) {
		this.idSegRolPcss = idSegRolPcss;
	}

	public String getDescripcionRolPcss() {
		return descripcionRolPcss;
	}

	public void setDescripcionRolPcss(String descripcionRolPcss) {
		this.descripcionRolPcss = descripcionRolPcss;
	}

}
