/*
 * Carries one company-type record with its validity data, four linked contributor-type values and
 * a selection flag, built on CommonDTO, which supplies the two validity dates this class reads
 * directly. Callers fill it through setters. toString, clone and equals then walk the same twelve
 * data fields in the same order, and all three leave out seleccionado. equals compares through the
 * null-tolerant igual helper, and clone builds a fresh instance field by field.
 */
package com.welvenex.cfg.biz.transfer;

import com.raltetix.common.jee.model.CommonDTO;

import java.io.Serializable;

public class TipoEmpresaDTO extends CommonDTO implements Serializable{
    private static final long serialVersionUID = 1L;

	private String causaFinVigencia;
    
    private Integer vigente;
    
    private String nombreMostrar;
    
    private String nombre;
        
    private String codigo;   
    
    private Integer idSoiTpEmpresa;
    
    /**
     * These four values have their accessors at the end of the class and take part in toString,
     * clone and equals like the fields above.
     */
    private Integer vigenteTipoAportante;    
    private Integer vigenteTpaPteTpEmpre;
    private Integer idSoiTpaPteTpEmpre;
    private Integer idSoiTipoAportante;
    
    /**
     * Selection state kept only on this instance: it is not printed, copied or compared, so a
     * clone starts with false and two records that differ only here are equal.
     */
    private boolean seleccionado;
    
    public boolean isSeleccionado()
	{
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado)
	{
		this.seleccionado = seleccionado;
	}

	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}

	public Integer getVigente() {
		return this.vigente;
	}

	public String getNombreMostrar() {
		return this.nombreMostrar;
	}

	public String getNombre() {
		return this.nombre;
	}

	public String getCodigo() {
		return this.codigo;
	}

	public Integer getIdSoiTpEmpresa() {
		return this.idSoiTpEmpresa;
	}

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public void setNombreMostrar(String nombreMostrar) {
		this.nombreMostrar = nombreMostrar;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setIdSoiTpEmpresa(Integer idSoiTpEmpresa) {
		this.idSoiTpEmpresa = idSoiTpEmpresa;
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[causaFinVigencia=" + this.causaFinVigencia+"]");
		// The end date is read through getFechaFinVigencia, while the start date is read as the
		// inherited field; a null value of either prints as the text null.
		sb.append("[fechaFinVigencia=" + this.getFechaFinVigencia()+"]");
		sb.append("[fechaInicioVigencia=" + this.fechaInicioVigencia+"]");
		sb.append("[vigente=" + this.vigente+"]");
		sb.append("[nombreMostrar=" + this.nombreMostrar+"]");
		sb.append("[nombre=" + this.nombre+"]");
		sb.append("[codigo=" + this.codigo+"]");
		sb.append("[idSoiTpEmpresa=" + this.idSoiTpEmpresa+"]");
		sb.append("[vigenteTipoAportante=" + this.vigenteTipoAportante+"]");
		sb.append("[vigenteTpaPteTpEmpre=" + this.vigenteTpaPteTpEmpre+"]");
		sb.append("[idSoiTpaPteTpEmpre=" + this.idSoiTpaPteTpEmpre+"]");
		sb.append("[idSoiTipoAportante=" + this.idSoiTipoAportante+"]");
		return sb.toString();		
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException{

		// Builds the copy with the constructor instead of super.clone, so nothing here actually
		// throws CloneNotSupportedException; each field is assigned directly rather than copied
		// deeply.
		TipoEmpresaDTO object = new TipoEmpresaDTO();
		object.causaFinVigencia= this.causaFinVigencia;
		object.fechaFinVigencia=this.fechaFinVigencia;
		object.fechaInicioVigencia=this.fechaInicioVigencia;
		object.vigente=this.vigente;
		object.nombreMostrar=this.nombreMostrar;
		object.nombre=this.nombre;
		object.codigo=this.codigo;
		object.idSoiTpEmpresa=this.idSoiTpEmpresa;
		object.vigenteTipoAportante=this.vigenteTipoAportante;
		object.vigenteTpaPteTpEmpre=this.vigenteTpaPteTpEmpre;
		object.idSoiTpaPteTpEmpre=this.idSoiTpaPteTpEmpre;
		object.idSoiTipoAportante=this.idSoiTipoAportante;
		return object; 
	}
	
	 @Override
	public boolean equals(Object obj)
	{
		
		// Returns false for null or any other type. Each field is compared so that two null
		// values count as equal. No matching hashCode is defined in this class.
		if (!(obj instanceof TipoEmpresaDTO))
		{
			return false;
		}
		TipoEmpresaDTO object = (TipoEmpresaDTO)obj;
		// All twelve data fields must match for a true result; seleccionado is not compared, so
		// changing the selection never changes equality.
		if(
			igual(object.causaFinVigencia, this.causaFinVigencia) &&
			igual(object.fechaFinVigencia, this.fechaFinVigencia) &&
			igual(object.fechaInicioVigencia, this.fechaInicioVigencia) &&
			igual(object.vigente, this.vigente) &&
			igual(object.nombreMostrar, this.nombreMostrar) &&
			igual(object.nombre, this.nombre) &&
			igual(object.codigo, this.codigo) &&
			igual(object.idSoiTpEmpresa, this.idSoiTpEmpresa) && 
			igual(object.vigenteTipoAportante, this.vigenteTipoAportante) &&
			igual(object.vigenteTpaPteTpEmpre, this.vigenteTpaPteTpEmpre)	&&
			igual(object.idSoiTpaPteTpEmpre, this.idSoiTpaPteTpEmpre) &&
			igual(object.idSoiTipoAportante, this.idSoiTipoAportante))
		{
			return true;
		}
		return false;
	}

	/**
	 * Null-tolerant equality: igual(null, null) is true, igual(null, 5) is false, and igual(5,
	 * null) is false because Integer.equals(null) returns false.
	 */
	private static boolean igual(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	public Integer getVigenteTipoAportante()
	{
		return vigenteTipoAportante;
	}

	public void setVigenteTipoAportante(Integer vigenteTipoAportante)
	{
		this.vigenteTipoAportante = vigenteTipoAportante;
	}

	public Integer getVigenteTpaPteTpEmpre()
	{
		return vigenteTpaPteTpEmpre;
	}

	public void setVigenteTpaPteTpEmpre(Integer vigenteTpaPteTpEmpre)
	{
		this.vigenteTpaPteTpEmpre = vigenteTpaPteTpEmpre;
	}

	public Integer getIdSoiTpaPteTpEmpre()
	{
		return idSoiTpaPteTpEmpre;
	}

	public void setIdSoiTpaPteTpEmpre(Integer idSoiTpaPteTpEmpre)
	{
		this.idSoiTpaPteTpEmpre = idSoiTpaPteTpEmpre;
	}

	public Integer getIdSoiTipoAportante()
	{
		return idSoiTipoAportante;
	}

	public void setIdSoiTipoAportante(Integer idSoiTipoAportante)
	{
		this.idSoiTipoAportante = idSoiTipoAportante;
	}
	
	
}
