/*
 * Carries one pension-payer-type record, its validity dates as Calendar objects, the linked
 * company-type ids and validity values, and a selection flag. Data enters through setters, which
 * store references as given. toString, clone and equals each cover the same twelve data fields and
 * skip seleccionado. clone gives the copy its own Calendar objects, while equals uses the
 * null-tolerant iguales helper only for the cause and the end date.
 */
package com.welvenex.cfg.biz.transfer;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Does not extend CommonDTO, so it declares its own validity dates and holds all of its state
 * here.
 */
public class TipoPagadorPensionDTO implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String causaFinVigencia;

    /**
     * Both dates are stored and returned by reference: a caller that changes a Calendar after
     * passing it to a setter, or one obtained from a getter, changes this DTO too; only clone
     * makes separate copies.
     */
    private Calendar fechaFinVigencia;

    private Calendar fechaInicioVigencia;

    private Integer vigente;

    private String nombreMostrar;

    private String nombre;

    private String codigo;

    private Integer idSoiTpPagadorPension;

    /**
     * The Integer accessors below accept and return these values unchanged, including null; null
     * only causes an exception when this object is the argument to equals.
     */
    private Integer idSoiTipoEmpresa;
    
    private Integer idSoiTppagpenTpempre;
    
    private Integer vigenteTipoEmpresa;
    
    private Integer vigenteTppagpenTpempre;

    /**
     * Not printed, copied or compared, so a clone always starts with false.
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


	public String getCausaFinVigencia()
    {
        return causaFinVigencia;
    }

    public void setCausaFinVigencia(String causaFinVigencia)
    {
        this.causaFinVigencia = causaFinVigencia;
    }

    public Calendar getFechaFinVigencia()
    {
        return fechaFinVigencia;
    }

    public void setFechaFinVigencia(Calendar fechaFinVigencia)
    {
        this.fechaFinVigencia = fechaFinVigencia;
    }

    public Calendar getFechaInicioVigencia()
    {
        return fechaInicioVigencia;
    }

    public void setFechaInicioVigencia(Calendar fechaInicioVigencia)
    {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }

    public Integer getVigente()
    {
        return vigente;
    }

    public void setVigente(Integer vigente)
    {
        this.vigente = vigente;
    }

    public String getNombreMostrar()
    {
        return nombreMostrar;
    }

    public void setNombreMostrar(String nombreMostrar)
    {
        this.nombreMostrar = nombreMostrar;
    }

    public String getNombre()
    {
        return nombre;
    }

    public void setNombre(String nombre)
    {
        this.nombre = nombre;
    }

    public String getCodigo()
    {
        return codigo;
    }

    public void setCodigo(String codigo)
    {
        this.codigo = codigo;
    }

    public Integer getIdSoiTpPagadorPension()
    {
        return idSoiTpPagadorPension;
    }

    public void setIdSoiTpPagadorPension(Integer idSoiTpPagadorPension)
    {
        this.idSoiTpPagadorPension = idSoiTpPagadorPension;
    }

    public Integer getIdSoiTipoEmpresa()
    {
        return idSoiTipoEmpresa;
    }

    public void setIdSoiTipoEmpresa(Integer idSoiTipoEmpresa)
    {
        this.idSoiTipoEmpresa = idSoiTipoEmpresa;
    }

    public Integer getIdSoiTppagpenTpempre()
    {
        return idSoiTppagpenTpempre;
    }

    public void setIdSoiTppagpenTpempre(Integer idSoiTppagpenTpempre)
    {
        this.idSoiTppagpenTpempre = idSoiTppagpenTpempre;
    }

    public Integer getVigenteTipoEmpresa()
    {
        return vigenteTipoEmpresa;
    }

    public void setVigenteTipoEmpresa(Integer vigenteTipoEmpresa)
    {
        this.vigenteTipoEmpresa = vigenteTipoEmpresa;
    }

    public Integer getVigenteTppagpenTpempre()
    {
        return vigenteTppagpenTpempre;
    }

    public void setVigenteTppagpenTpempre(Integer vigenteTppagpenTpempre)
    {
        this.vigenteTppagpenTpempre = vigenteTppagpenTpempre;
    }

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[causaFinVigencia=" + this.causaFinVigencia+"]");
		// String concatenation calls Calendar.toString, which prints the calendar's internal field
		// dump rather than a formatted date, so these two entries are long.
		sb.append("[fechaFinVigencia=" + this.fechaFinVigencia+"]");
		sb.append("[fechaInicioVigencia=" + this.fechaInicioVigencia+"]");
		sb.append("[vigente=" + this.vigente+"]");
		sb.append("[nombreMostrar=" + this.nombreMostrar+"]");
		sb.append("[nombre=" + this.nombre+"]");
		sb.append("[codigo=" + this.codigo+"]");
		sb.append("[idSoiTpPagadorPension=" + this.idSoiTpPagadorPension+"]");
		sb.append("[idSoiTipoEmpresa=" + this.idSoiTipoEmpresa+"]");
		sb.append("[idSoiTppagpenTpempre=" + this.idSoiTppagpenTpempre+"]");
		sb.append("[vigenteTipoEmpresa=" + this.vigenteTipoEmpresa+"]");
		sb.append("[vigenteTppagpenTpempre=" + this.vigenteTppagpenTpempre+"]");
		return sb.toString();		
	}
	
	 @Override
	public Object clone() throws CloneNotSupportedException {
		 
		// Unlike TipoEmpresaDTO, this copy clones both Calendar objects, so changing a date on the
		// copy does not change the source. A null end date stays null. A null start date throws
		// NullPointerException, so the start date must be set before cloning.
		TipoPagadorPensionDTO object = new TipoPagadorPensionDTO();
		object.causaFinVigencia = this.causaFinVigencia;
		object.fechaFinVigencia = this.fechaFinVigencia == null ? null : (Calendar)this.fechaFinVigencia.clone();
		object.fechaInicioVigencia =(Calendar)this.fechaInicioVigencia.clone();
		object.vigente= this.vigente;
		object.nombreMostrar= this.nombreMostrar;
		object.nombre=this.nombre;
		object.codigo=this.codigo;
		object.idSoiTpPagadorPension= this.idSoiTpPagadorPension;
		object.idSoiTipoEmpresa=this.idSoiTipoEmpresa;
		object.idSoiTppagpenTpempre=this.idSoiTppagpenTpempre;
		object.vigenteTipoEmpresa=this.vigenteTipoEmpresa;
		object.vigenteTppagpenTpempre=this.vigenteTppagpenTpempre;
		return object; 
	}
	
	 @Override
	public boolean equals(Object obj)
	{
		// A null or non-TipoPagadorPensionDTO argument returns false. causaFinVigencia and
		// fechaFinVigencia may be null; every other field of obj must be non-null, or equals throws
		// NullPointerException. Calendar.equals also compares calendar settings such as time zone,
		// not just the instant.
		if (!(obj instanceof TipoPagadorPensionDTO))
		{
			return false;
		}
		TipoPagadorPensionDTO object = (TipoPagadorPensionDTO)obj;
		// When only this object's field is null, the matching equals call returns false instead of
		// throwing, so x.equals(y) can throw while y.equals(x) returns false.
		if(
				iguales(object.causaFinVigencia, this.causaFinVigencia) &&
				iguales(object.fechaFinVigencia, this.fechaFinVigencia) &&
				object.fechaInicioVigencia.equals(this.fechaInicioVigencia) &&
				object.vigente .equals(this.vigente ) &&
				object.nombreMostrar .equals(this.nombreMostrar) &&
				object.nombre .equals(this.nombre) &&
				object.codigo.equals(this.codigo) &&
				object.idSoiTpPagadorPension .equals(this.idSoiTpPagadorPension) &&
				object.idSoiTipoEmpresa.equals(this.idSoiTipoEmpresa) &&
				object.idSoiTppagpenTpempre .equals(this.idSoiTppagpenTpempre) &&
				object.vigenteTipoEmpresa .equals(this.vigenteTipoEmpresa) &&
				object.vigenteTppagpenTpempre.equals(this.vigenteTppagpenTpempre))
		{
			return true;
		}
		return false;
	}

	/**
	 * Same test as TipoEmpresaDTO.igual: two nulls match, and a single null does not.
	 */
	private static boolean iguales(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}
}
