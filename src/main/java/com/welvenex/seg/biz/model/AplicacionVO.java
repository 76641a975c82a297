/*
 * Holds one record of ten mutable fields behind plain getters and setters. Nine fields carry
 * @Validador metadata, which the class never reads, and the identifier idSegAplicacion carries
 * none. toString, clone, equals and hashCode all cover the same ten fields in declaration order.
 * equals and hashCode use java.util.Objects helpers in place of a private comparison method, with
 * the same null handling.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Objeto de transferencia de datos para la entidad Aplicacion.
 */
public final	class AplicacionVO
	implements Serializable
{
	/**
	 * Fixed version number for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize.
	 */
	private static final long				serialVersionUID					=	1L;
		
	@Validador(nombre = "causaFinVigencia", longitud = 100, 
		requerido = false)
	private String				causaFinVigencia;
		
	@Validador(nombre = "fechaFinVigencia", longitud = 7, 
		requerido = false)
	private Calendar				fechaFinVigencia;
		
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, 
		requerido = true)
	private Calendar				fechaInicioVigencia;
		
	@Validador(nombre = "intentosBloqueo", longitud = 3, 
		requerido = false)
	private Integer				intentosBloqueo;
		
	@Validador(nombre = "cambiarContrasenaPrimeraVez", longitud = 1, 
		requerido = true)
	private Integer				cambiarContrasenaPrimeraVez;
		
	@Validador(nombre = "tasaCambioContrasena", longitud = 4, 
		requerido = true)
	private Integer				tasaCambioContrasena;
		
	@Validador(nombre = "vigente", longitud = 1, 
		requerido = true)
	private Integer				vigente;
		
	@Validador(nombre = "observaciones", longitud = 500, 
		requerido = false)
	private String				observaciones;
		
	@Validador(nombre = "descripcion", longitud = 100, 
		requerido = true)
	private String				descripcion;
		
	/**
	 * Integer identifier outside the annotated set, yet compared in equals and hashed in hashCode
	 * like the other nine fields.
	 */
	private Integer				idSegAplicacion;

		
	public String getCausaFinVigencia()
	{
		return this.causaFinVigencia;
	}

		
	/**
	 * Returns the stored Calendar, not a copy, so changes made to the result alter this object.
	 */
	public Calendar getFechaFinVigencia()
	{
		return this.fechaFinVigencia;
	}

		
	public Calendar getFechaInicioVigencia()
	{
		return this.fechaInicioVigencia;
	}

		
	public Integer getIntentosBloqueo()
	{
		return this.intentosBloqueo;
	}

		
	public Integer getCambiarContrasenaPrimeraVez()
	{
		return this.cambiarContrasenaPrimeraVez;
	}

		
	public Integer getTasaCambioContrasena()
	{
		return this.tasaCambioContrasena;
	}

		
	public Integer getVigente()
	{
		return this.vigente;
	}

		
	public String getObservaciones()
	{
		return this.observaciones;
	}

		
	public String getDescripcion()
	{
		return this.descripcion;
	}

		
	public Integer getIdSegAplicacion()
	{
		return this.idSegAplicacion;
	}

		
	/**
	 * Stores the argument as given with no null or length check; the setters below behave the same
	 * way.
	 */
	public void setCausaFinVigencia(String causaFinVigencia)
	{
		this.causaFinVigencia = causaFinVigencia;
	}

		
	public void setFechaFinVigencia(Calendar fechaFinVigencia)
	{
		this.fechaFinVigencia = fechaFinVigencia;
	}

		
	public void setFechaInicioVigencia(Calendar fechaInicioVigencia)
	{
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

		
	public void setIntentosBloqueo(Integer intentosBloqueo)
	{
		this.intentosBloqueo = intentosBloqueo;
	}

		
	public void setCambiarContrasenaPrimeraVez(Integer cambiarContrasenaPrimeraVez)
	{
		this.cambiarContrasenaPrimeraVez = cambiarContrasenaPrimeraVez;
	}

		
	public void setTasaCambioContrasena(Integer tasaCambioContrasena)
	{
		this.tasaCambioContrasena = tasaCambioContrasena;
	}

		
	public void setVigente(Integer vigente)
	{
		this.vigente = vigente;
	}

		
	public void setObservaciones(String observaciones)
	{
		this.observaciones = observaciones;
	}

		
	public void setDescripcion(String descripcion)
	{
		this.descripcion = descripcion;
	}

		
	public void setIdSegAplicacion(Integer idSegAplicacion)
	{
		this.idSegAplicacion = idSegAplicacion;
	}

		
	/**
	 * Produces ten adjacent "[name=value]" pairs, for example
	 * "[causaFinVigencia=null]...[idSegAplicacion=7]" when only the identifier is set.
	 */
	public String toString()
	{
		StringBuilder					sb				=	new StringBuilder();

		
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");		
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");		
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");		
		sb.append("[intentosBloqueo=" + intentosBloqueo + "]");		
		sb.append("[cambiarContrasenaPrimeraVez=" + cambiarContrasenaPrimeraVez + "]");		
		sb.append("[tasaCambioContrasena=" + tasaCambioContrasena + "]");		
		sb.append("[vigente=" + vigente + "]");		
		sb.append("[observaciones=" + observaciones + "]");		
		sb.append("[descripcion=" + descripcion + "]");		
		sb.append("[idSegAplicacion=" + idSegAplicacion + "]");		
		
		return sb.toString();
	} // toString()


	/**
	 * Copies through the no-argument constructor, so a new field must also be added here. Only the
	 * two Calendar fields get fresh instances, which lets the copy's dates be changed without
	 * touching the original.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		AplicacionVO				object			=	new	AplicacionVO();

		object.causaFinVigencia = this.causaFinVigencia;
		
		if(this.fechaFinVigencia != null)
		{		
			object.fechaFinVigencia = (Calendar)this.fechaFinVigencia.clone();
		}
		else
		{
			object.fechaFinVigencia = null;
		}
		
		if(this.fechaInicioVigencia != null)
		{		
			object.fechaInicioVigencia = (Calendar)this.fechaInicioVigencia.clone();
		}
		else
		{
			object.fechaInicioVigencia = null;
		}
		
		// These values are immutable Integer and String objects, so sharing the references between
		// copy and original is enough.
		object.intentosBloqueo = this.intentosBloqueo;
		object.cambiarContrasenaPrimeraVez = this.cambiarContrasenaPrimeraVez;
		object.tasaCambioContrasena = this.tasaCambioContrasena;
		object.vigente = this.vigente;
		object.observaciones = this.observaciones;
		object.descripcion = this.descripcion;
		object.idSegAplicacion = this.idSegAplicacion;
	
		return object;
	} // clone()


	/**
	 * Compares all ten fields, the identifier included, with Objects.equals on the argument's fields
	 * after an unchecked cast to AplicacionVO.
	 */
	public boolean	equals(Object obj)
	{
		AplicacionVO				object			=	(AplicacionVO)obj;

		// Objects.equals returns true when both are null, false when exactly one is null, and
		// otherwise calls equals on the first argument.
		if(Objects.equals(object.causaFinVigencia, this.causaFinVigencia)
			&& Objects.equals(object.fechaFinVigencia, this.fechaFinVigencia)
			&& Objects.equals(object.fechaInicioVigencia, this.fechaInicioVigencia)
			&& Objects.equals(object.intentosBloqueo, this.intentosBloqueo)
			&& Objects.equals(object.cambiarContrasenaPrimeraVez, this.cambiarContrasenaPrimeraVez)
			&& Objects.equals(object.tasaCambioContrasena, this.tasaCambioContrasena)
			&& Objects.equals(object.vigente, this.vigente)
			&& Objects.equals(object.observaciones, this.observaciones)
			&& Objects.equals(object.descripcion, this.descripcion)
			&& Objects.equals(object.idSegAplicacion, this.idSegAplicacion)	
		  )
		  return true;
		else
		  return false;
	} // equals()


	/**
	 * Objects.hash wraps its arguments in an array and returns Arrays.hashCode of it, so the
	 * result follows the 31 * result + element hash rule over the same ten fields that equals
	 * compares.
	 */
	public int	hashCode()
	{
		return Objects.hash(causaFinVigencia, fechaFinVigencia, fechaInicioVigencia,
			intentosBloqueo, cambiarContrasenaPrimeraVez, tasaCambioContrasena, vigente,
			observaciones, descripcion, idSegAplicacion);
	} // hashCode()


}
