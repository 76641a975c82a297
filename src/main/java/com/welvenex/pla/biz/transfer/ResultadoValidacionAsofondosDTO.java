package com.welvenex.pla.biz.transfer;

import java.io.Serializable;

/**
 * DTO que mapea el resultado de una validación
 * de datos contra asofondos.
 *
 */
public final class ResultadoValidacionAsofondosDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String			tipoAfiliado; 
	private String 			fechaAfiliacionAfp; 
	private String 			segundoNombre; 
	private String 			primerNombre; 
	private String 			segundoApellido; 
	private String 			primerApellido; 
	private String 			codigoAfp; 
	private String 			serial; 
	private String 			numeroIdentificacion; 
	private String			codTpIdentificacion;
	private Long 			idSoiAsofondoNsoi;
	
	/**
	 * The difference flags are left out of toString, clone and equals, so a clone starts with all
	 * flags false and two objects that differ only in flags compare equal.
	 */
	private boolean presentaDiferenciaNombres = false;
	private boolean presentaDiferenciaCodAfp = false;
	private boolean presentaDiferenciaPrimerNombre = false;
	private boolean presentaDiferenciaSegundoNombre = false;
	private boolean presentaDiferenciaPrimerApellido = false;
	private boolean presentaDiferenciaSegundoApellido = false;
	/**
	 * The AFP name and the three fields for the administrator found are likewise left out of
	 * toString, clone and equals.
	 */
	private String  nombreAfpAsofondo;
	private Integer idAdministradoraEncontradaAsofondos;
	private String codigoAdministradoraEncontradaAsofondos;
	private String nombreAdministradoraEncontradaAsofondos;
	
	/**
	 * Concatena nombres y apellidos sin separadores, omitiendo los segundos si están vacíos.
	 * 
	 * @return the nombreCompleto
	 */
	public String getNombreCompleto() {
		// primerNombre must be set before this is called. If it is null, the StringBuilder
		// constructor throws NullPointerException.
		StringBuilder nombreCompleto = new StringBuilder(primerNombre);
		// A null, empty or blank second name is skipped. A name that does contain text is appended
		// as given, with its spaces kept.
		if(segundoNombre!=null&&!segundoNombre.trim().equals("")){
			nombreCompleto.append(segundoNombre);
		}
		// No separator goes between parts, so "ANA", "MARIA", "PEREZ", "GOMEZ" gives
		// "ANAMARIAPEREZGOMEZ". A null primerApellido is appended as the text "null".
		nombreCompleto.append(primerApellido);
		// The second surname follows the same rule as the second name: it is only added when it
		// holds text other than spaces.
		if(segundoApellido!=null&&!segundoApellido.trim().equals("")){
			nombreCompleto.append(segundoApellido);
		}
		return nombreCompleto.toString();
	}
	
	/**
	 * @return the tipoAfiliado
	 */
	public String getTipoAfiliado() {
		return tipoAfiliado;
	}

	
	/**
	 * @return the fechaAfiliacionAfp
	 */
	public String getFechaAfiliacionAfp() {
		return fechaAfiliacionAfp;
	}

	
	/**
	 * @return the segundoNombre
	 */
	public String getSegundoNombre() {
		return segundoNombre;
	}

	
	/**
	 * @return the primerNombre
	 */
	public String getPrimerNombre() {
		return primerNombre;
	}

	
	/**
	 * @return the segundoApellido
	 */
	public String getSegundoApellido() {
		return segundoApellido;
	}

	
	/**
	 * @return the primerApellido
	 */
	public String getPrimerApellido() {
		return primerApellido;
	}

	
	/**
	 * @return the codigoAfp
	 */
	public String getCodigoAfp() {
		return codigoAfp;
	}

	
	/**
	 * @return the serial
	 */
	public String getSerial() {
		return serial;
	}

	
	/**
	 * @return the numeroIdentificacion
	 */
	public String getNumeroIdentificacion() {
		return numeroIdentificacion;
	}

	
	/**
	 * @return the codTpIdentificacion
	 */
	public String getCodTpIdentificacion() {
		return codTpIdentificacion;
	}

	
	/**
	 * @return the idSoiAsofondoNsoi
	 */
	public Long getIdSoiAsofondoNsoi() {
		return idSoiAsofondoNsoi;
	}

	
	/**
	 * @param tipoAfiliado the tipoAfiliado to set
	 */
	public void setTipoAfiliado(String tipoAfiliado) {
		this.tipoAfiliado = tipoAfiliado;
	}

	
	/**
	 * @param fechaAfiliacionAfp the fechaAfiliacionAfp to set
	 */
	public void setFechaAfiliacionAfp(String fechaAfiliacionAfp) {
		this.fechaAfiliacionAfp = fechaAfiliacionAfp;
	}

	
	/**
	 * @param segundoNombre the segundoNombre to set
	 */
	public void setSegundoNombre(String segundoNombre) {
		this.segundoNombre = segundoNombre;
	}

	
	/**
	 * @param primerNombre the primerNombre to set
	 */
	public void setPrimerNombre(String primerNombre) {
		this.primerNombre = primerNombre;
	}

	
	/**
	 * @param segundoApellido the segundoApellido to set
	 */
	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	
	/**
	 * @param primerApellido the primerApellido to set
	 */
	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	
	/**
	 * @param codigoAfp the codigoAfp to set
	 */
	public void setCodigoAfp(String codigoAfp) {
		this.codigoAfp = codigoAfp;
	}

	
	/**
	 * @param serial the serial to set
	 */
	public void setSerial(String serial) {
		this.serial = serial;
	}

	
	/**
	 * @param numeroIdentificacion the numeroIdentificacion to set
	 */
	public void setNumeroIdentificacion(String numeroIdentificacion) {
		this.numeroIdentificacion = numeroIdentificacion;
	}

	
	/**
	 * @param codTpIdentificacion the codTpIdentificacion to set
	 */
	public void setCodTpIdentificacion(String codTpIdentificacion) {
		this.codTpIdentificacion = codTpIdentificacion;
	}

	
	/**
	 * @param idSoiAsofondoNsoi the idSoiAsofondoNsoi to set
	 */
	public void setIdSoiAsofondoNsoi(Long idSoiAsofondoNsoi) {
		this.idSoiAsofondoNsoi = idSoiAsofondoNsoi;
	}


	/**
	 * Returns a string representation of the object.
	 * 
	 * @return A string representation of the object.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[tipoAfiliado=" + tipoAfiliado+"]");
		sb.append("[fechaAfiliacionAfp=" + fechaAfiliacionAfp+"]");
		sb.append("[segundoNombre=" + segundoNombre+"]");
		sb.append("[primerNombre=" + primerNombre+"]");
		sb.append("[segundoApellido=" + segundoApellido+"]");
		sb.append("[primerApellido=" + primerApellido+"]");
		sb.append("[codigoAfp=" + codigoAfp+"]");
		sb.append("[serial=" + serial+"]");
		sb.append("[numeroIdentificacion=" + numeroIdentificacion+"]");
		sb.append("[codTpIdentificacion=" + codTpIdentificacion+"]");
		sb.append("[idSoiAsofondoNsoi=" + idSoiAsofondoNsoi+"]");
		return sb.toString();
	}


	/**
	 * Creates a shallow copy of the identification and name fields of the object.
	 * 
	 * @return A copy of the object.
	 */
	public Object clone()throws CloneNotSupportedException{
		// Copies the eleven identification and name fields by reference. The flags and the
		// administrator fields keep their defaults of false and null.
		ResultadoValidacionAsofondosDTO object = new ResultadoValidacionAsofondosDTO();
		object.tipoAfiliado = this.tipoAfiliado;
		object.fechaAfiliacionAfp = this.fechaAfiliacionAfp; 
		object.segundoNombre       = this.segundoNombre;
 
		object.primerNombre = this.primerNombre; 

		object.segundoApellido = this.segundoApellido; 
		object.primerApellido = this.primerApellido; 
		object.codigoAfp = this.codigoAfp; 
		object.serial = this.serial; 
		object.numeroIdentificacion = this.numeroIdentificacion; 
		object.codTpIdentificacion = this.codTpIdentificacion;
		object.idSoiAsofondoNsoi = this.idSoiAsofondoNsoi;
		return object;
	}

	/**
	 * Compares a given object with this object.
	 * 
	 * @param obj Object to be compared.
	 * @return True if the given object is equal to this one.
	 */
	public boolean equals(Object obj){
		// The cast throws ClassCastException for any other type, and a null argument throws
		// NullPointerException.
		ResultadoValidacionAsofondosDTO object = (ResultadoValidacionAsofondosDTO)obj;
		// Every field of the argument must be non-null, or this throws NullPointerException. The
		// exceptions are segundoNombre and segundoApellido, which getNombreCompleto treats as
		// optional. hashCode is not overridden, so equal objects can hash differently in sets and
		// maps.
		if (object.tipoAfiliado.equals(this.tipoAfiliado) &&
		object.fechaAfiliacionAfp.equals(this.fechaAfiliacionAfp) &&  
		(object.segundoNombre == null ? this.segundoNombre == null : object.segundoNombre.equals(this.segundoNombre)) &&  
		object.primerNombre.equals(this.primerNombre) && 
		(object.segundoApellido == null ? this.segundoApellido == null : object.segundoApellido.equals(this.segundoApellido)) && 
		object.primerApellido.equals(this.primerApellido) && 
		object.codigoAfp.equals(this.codigoAfp) && 
		object.serial.equals(this.serial) && 
		object.numeroIdentificacion.equals(this.numeroIdentificacion) && 
		object.codTpIdentificacion.equals(this.codTpIdentificacion) &&
		object.idSoiAsofondoNsoi.equals(this.idSoiAsofondoNsoi) ){
			return true;
		}else{
			return false;
		}
	}


	
	/**
	 * @return the presentaDiferenciaNombres
	 */
	public boolean isPresentaDiferenciaNombres() {
		return presentaDiferenciaNombres;
	}

	
	/**
	 * @param presentaDiferenciaNombres the presentaDiferenciaNombres to set
	 */
	public void setPresentaDiferenciaNombres(boolean presentaDiferenciaNombres) {
		this.presentaDiferenciaNombres = presentaDiferenciaNombres;
	}

	
	/**
	 * @return the presentaDiferenciaCodAfp
	 */
	public boolean isPresentaDiferenciaCodAfp() {
		return presentaDiferenciaCodAfp;
	}

	
	/**
	 * @param presentaDiferenciaCodAfp the presentaDiferenciaCodAfp to set
	 */
	public void setPresentaDiferenciaCodAfp(boolean presentaDiferenciaCodAfp) {
		this.presentaDiferenciaCodAfp = presentaDiferenciaCodAfp;
	}

	
	/**
	 * @return the presentaDiferenciaPrimerNombre
	 */
	public boolean isPresentaDiferenciaPrimerNombre() {
		return presentaDiferenciaPrimerNombre;
	}

	
	/**
	 * @param presentaDiferenciaPrimerNombre the presentaDiferenciaPrimerNombre to set
	 */
	public void setPresentaDiferenciaPrimerNombre(
			boolean presentaDiferenciaPrimerNombre) {
		this.presentaDiferenciaPrimerNombre = presentaDiferenciaPrimerNombre;
	}

	
	/**
	 * @return the presentaDiferenciaSegundoNombre
	 */
	public boolean isPresentaDiferenciaSegundoNombre() {
		return presentaDiferenciaSegundoNombre;
	}

	
	/**
	 * @param presentaDiferenciaSegundoNombre the presentaDiferenciaSegundoNombre to set
	 */
	public void setPresentaDiferenciaSegundoNombre(
			boolean presentaDiferenciaSegundoNombre) {
		this.presentaDiferenciaSegundoNombre = presentaDiferenciaSegundoNombre;
	}

	
	/**
	 * @return the presentaDiferenciaPrimerApellido
	 */
	public boolean isPresentaDiferenciaPrimerApellido() {
		return presentaDiferenciaPrimerApellido;
	}

	
	/**
	 * @param presentaDiferenciaPrimerApellido the presentaDiferenciaPrimerApellido to set
	 */
	public void setPresentaDiferenciaPrimerApellido(
			boolean presentaDiferenciaPrimerApellido) {
		this.presentaDiferenciaPrimerApellido = presentaDiferenciaPrimerApellido;
	}

	
	/**
	 * @return the presentaDiferenciaSegundoApellido
	 */
	public boolean isPresentaDiferenciaSegundoApellido() {
		return presentaDiferenciaSegundoApellido;
	}

	
	/**
	 * @param presentaDiferenciaSegundoApellido the presentaDiferenciaSegundoApellido to set
	 */
	public void setPresentaDiferenciaSegundoApellido(
			boolean presentaDiferenciaSegundoApellido) {
		this.presentaDiferenciaSegundoApellido = presentaDiferenciaSegundoApellido;
	}

	
	/**
	 * @return the nombreAfpAsofondo
	 */
	public String getNombreAfpAsofondo() {
		return nombreAfpAsofondo;
	}

	
	/**
	 * @param nombreAfpAsofondo the nombreAfpAsofondo to set
	 */
	public void setNombreAfpAsofondo(String nombreAfpAsofondo) {
		this.nombreAfpAsofondo = nombreAfpAsofondo;
	}

	/**
	 * @return the idAdministradoraEncontradaAsofondos
	 */
	public Integer getIdAdministradoraEncontradaAsofondos() {
		return idAdministradoraEncontradaAsofondos;
	}

	/**
	 * @param idAdministradoraEncontradaAsofondos the idAdministradoraEncontradaAsofondos to set
	 */
	public void setIdAdministradoraEncontradaAsofondos(Integer idAdministradoraEncontradaAsofondos) {
		this.idAdministradoraEncontradaAsofondos = idAdministradoraEncontradaAsofondos;
	}

	/**
	 * @return the codigoAdministradoraEncontradaAsofondos
	 */
	public String getCodigoAdministradoraEncontradaAsofondos() {
		return codigoAdministradoraEncontradaAsofondos;
	}

	/**
	 * @param codigoAdministradoraEncontradaAsofondos the codigoAdministradoraEncontradaAsofondos to set
	 */
	public void setCodigoAdministradoraEncontradaAsofondos(String codigoAdministradoraEncontradaAsofondos) {
		this.codigoAdministradoraEncontradaAsofondos = codigoAdministradoraEncontradaAsofondos;
	}

	/**
	 * @return the nombreAdministradoraEncontradaAsofondos
	 */
	public String getNombreAdministradoraEncontradaAsofondos() {
		return nombreAdministradoraEncontradaAsofondos;
	}

	/**
	 * @param nombreAdministradoraEncontradaAsofondos the nombreAdministradoraEncontradaAsofondos to set
	 */
	public void setNombreAdministradoraEncontradaAsofondos(String nombreAdministradoraEncontradaAsofondos) {
		this.nombreAdministradoraEncontradaAsofondos = nombreAdministradoraEncontradaAsofondos;
	}
	
}
