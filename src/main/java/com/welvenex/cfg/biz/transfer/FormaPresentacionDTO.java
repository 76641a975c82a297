package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.util.Objects;

/**
 * Transfer object for a presentation form linked to a company type. It also carries the validity
 * dates from CommonDTO.
 */
public class FormaPresentacionDTO extends CommonDTO {

	private static final long serialVersionUID = 1L;
	private String causaFinVigencia;
	private Integer vigente;
	private String nombreMostrar;
	private String nombre;
	private String codigo;
	private Integer idSoiFormaPresentacion;
	private Integer idSoiTipoEmpresa;
	/**
	 * Identifier of the link between presentation form and company type. Its validity is tracked
	 * separately in vigenteFormaPreTpempre.
	 */
	private Integer idSoiFormaPreTpempre;
	private Integer vigenteFormaPreTpempre;
	/**
	 * Validity of the company type itself. It is independent of vigente, which belongs to the
	 * presentation form.
	 */
	private Integer vigenteTipoEmpresa;
	/**
	 * @return the causaFinVigencia
	 */
	public String getCausaFinVigencia() {
		return causaFinVigencia;
	}
	/**
	 * @param causaFinVigencia the causaFinVigencia to set
	 */
	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}
	/**
	 * @return the vigente
	 */
	public Integer getVigente() {
		return vigente;
	}
	/**
	 * @param vigente the vigente to set
	 */
	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}
	/**
	 * @return the nombreMostrar
	 */
	public String getNombreMostrar() {
		return nombreMostrar;
	}
	/**
	 * @param nombreMostrar the nombreMostrar to set
	 */
	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}
	/**
	 * @return the nombre
	 */
	public String getNombre() {
		return nombre;
	}
	/**
	 * @param nombre the nombre to set
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}
	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	/**
	 * @return the idSoiFormaPresentacion
	 */
	public Integer getIdSoiFormaPresentacion() {
		return idSoiFormaPresentacion;
	}
	/**
	 * @param idSoiFormaPresentacion the idSoiFormaPresentacion to set
	 */
	public void setIdSoiFormaPresentacion(Integer idSoiFormaPresentacion) {
		this.idSoiFormaPresentacion = idSoiFormaPresentacion;
	}
	/**
	 * @return the idSoiTipoEmpresa
	 */
	public Integer getIdSoiTipoEmpresa() {
		return idSoiTipoEmpresa;
	}
	/**
	 * @param idSoiTipoEmpresa the idSoiTipoEmpresa to set
	 */
	public void setIdSoiTipoEmpresa(Integer idSoiTipoEmpresa) {
		this.idSoiTipoEmpresa = idSoiTipoEmpresa;
	}
	/**
	 * @return the idSoiFormaPreTpempre
	 */
	public Integer getIdSoiFormaPreTpempre() {
		return idSoiFormaPreTpempre;
	}
	/**
	 * @param idSoiFormaPreTpempre the idSoiFormaPreTpempre to set
	 */
	public void setIdSoiFormaPreTpempre(Integer idSoiFormaPreTpempre) {
		this.idSoiFormaPreTpempre = idSoiFormaPreTpempre;
	}
	/**
	 * @return the vigenteFormaPreTpempre
	 */
	public Integer getVigenteFormaPreTpempre() {
		return vigenteFormaPreTpempre;
	}
	/**
	 * @param vigenteFormaPreTpempre the vigenteFormaPreTpempre to set
	 */
	public void setVigenteFormaPreTpempre(Integer vigenteFormaPreTpempre) {
		this.vigenteFormaPreTpempre = vigenteFormaPreTpempre;
	}
	/**
	 * @return the vigenteTipoEmpresa
	 */
	public Integer getVigenteTipoEmpresa() {
		return vigenteTipoEmpresa;
	}
	/**
	 * @param vigenteTipoEmpresa the vigenteTipoEmpresa to set
	 */
	public void setVigenteTipoEmpresa(Integer vigenteTipoEmpresa) {
		this.vigenteTipoEmpresa = vigenteTipoEmpresa;
	}
	

	/**
	 * Imprime los atributos de la clase, concatenados, y las fechas de
	 * vigencia de la clase padre.
	 */
	@Override
	public String toString() {
		// Each field is written as "[name=value]" with no separators. Null fields appear as
		// "null".
		StringBuilder sb = new StringBuilder();
		sb.append("[causaFinVigencia="+causaFinVigencia+"]");
		sb.append("[fechaFinVigencia="+fechaFinVigencia+"]");
		sb.append("[fechaInicioVigencia="+fechaInicioVigencia+"]");
		sb.append("[vigente="+vigente+"]");
		sb.append("[nombreMostrar="+nombreMostrar+"]");
		sb.append("[nombre="+nombre+"]");
		sb.append("[codigo="+codigo+"]");
		sb.append("[idSoiFormaPresentacion="+idSoiFormaPresentacion+"]");
		sb.append("[idSoiFormaPreTpempre="+idSoiFormaPreTpempre+"]");
		sb.append("[vigenteFormaPreTpempre="+vigenteFormaPreTpempre+"]");
		sb.append("[vigenteTipoEmpresa="+vigenteTipoEmpresa+"]");
		sb.append("[idSoiTipoEmpresa="+idSoiTipoEmpresa+"]");
		return sb.toString();
	}

	/**
	 * Crea un clon del objeto.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy through the constructor and assigns each field directly. The copy shares
		// the same field references as this object.
		FormaPresentacionDTO object = new FormaPresentacionDTO();
		object.causaFinVigencia = this.causaFinVigencia;
		object.fechaFinVigencia = this.fechaFinVigencia;
		object.fechaInicioVigencia = this.fechaInicioVigencia;
		object.vigente = this.vigente;
		object.nombreMostrar = this.nombreMostrar;
		object.nombre = this.nombre;
		object.codigo = this.codigo;
		object.idSoiFormaPresentacion = this.idSoiFormaPresentacion;
		object.idSoiFormaPreTpempre=this.idSoiFormaPreTpempre;
		object.vigenteFormaPreTpempre=this.vigenteFormaPreTpempre;
		object.vigenteTipoEmpresa=this.vigenteTipoEmpresa;
		object.idSoiTipoEmpresa=this.idSoiTipoEmpresa;
		return object;
	}

	/**
	 * Compara dos objetos e indica si son iguales o no.
	 */
	@Override
	public boolean equals(Object obj) {
		// Returns false when the argument is null or not of this type. Fields are compared
		// null-safely, so unset fields on either side are allowed.
		if (!(obj instanceof FormaPresentacionDTO)) {
			return false;
		}
		FormaPresentacionDTO object = (FormaPresentacionDTO) obj;
		if (
				Objects.equals(object.causaFinVigencia, this.causaFinVigencia) &&
				Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia) &&
				Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
				Objects.equals(object.vigente, this.vigente) &&
				Objects.equals(object.nombreMostrar, this.nombreMostrar) &&
				Objects.equals(object.nombre, this.nombre) &&
				Objects.equals(object.codigo, this.codigo) &&
				Objects.equals(object.idSoiFormaPresentacion, this.idSoiFormaPresentacion) &&
				Objects.equals(object.idSoiFormaPreTpempre, this.idSoiFormaPreTpempre) &&
				Objects.equals(object.vigenteFormaPreTpempre, this.vigenteFormaPreTpempre) &&
				Objects.equals(object.vigenteTipoEmpresa, this.vigenteTipoEmpresa) &&
				Objects.equals(object.idSoiTipoEmpresa, this.idSoiTipoEmpresa)) {
			return true;
		}
		return false;
	}
	
	
}
