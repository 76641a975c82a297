/*
 * Holds one record as 23 private fields, each read and written through a plain getter and setter,
 * so instances are freely mutable and Serializable. Twenty-two of the fields carry a @Validador
 * annotation with a name, a length and a required flag. The class never reads these annotations
 * itself; only idSoiAdmUsuario has none. toString, clone, equals and hashCode each walk the same
 * 23 fields in declaration order. clone gives the copy its own Calendar objects, and equals and
 * hashCode both cover every field, the identifier included, so the two stay consistent with each
 * other.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Objeto de transferencia de datos para la entidad AdmUsuario.
 */
public final	class AdmUsuarioVO
	implements Serializable
{
	/**
	 * Fixed at 1L so Java serialization accepts streams written by earlier builds of this class as
	 * long as the fields stay compatible; changing it makes those older streams fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long				serialVersionUID					=	1L;
		
	/**
	 * Every annotation here repeats its field's own name in nombre, so a field rename should
	 * update nombre as well to keep the two matching.
	 */
	@Validador(nombre = "ipModificacion", longitud = 50, 
		requerido = false)
	private String				ipModificacion;
		
	@Validador(nombre = "fechaModificacion", longitud = 7, 
		requerido = false)
	private Calendar				fechaModificacion;
		
	@Validador(nombre = "usuarioModificacion", longitud = 50, 
		requerido = false)
	private String				usuarioModificacion;
		
	/**
	 * Ten fields are marked requerido = true: this one, fechaCreacion, usuarioCreacion, telefono,
	 * idSoiMunicipio, fechaInicioVigencia, vigente, idSegRol, idSegUsuario and
	 * idSoiAdministradora. The setters still accept null for them, so any enforcement happens
	 * outside this class.
	 */
	@Validador(nombre = "ipCreacion", longitud = 50, 
		requerido = true)
	private String				ipCreacion;
		
	@Validador(nombre = "fechaCreacion", longitud = 7, 
		requerido = true)
	private Calendar				fechaCreacion;
		
	@Validador(nombre = "usuarioCreacion", longitud = 50, 
		requerido = true)
	private String				usuarioCreacion;
		
	@Validador(nombre = "fechaEstado", longitud = 7, 
		requerido = false)
	private Calendar				fechaEstado;
		
	@Validador(nombre = "estadoAdministradoraUsuario", longitud = 1, 
		requerido = false)
	private Integer				estadoAdministradoraUsuario;
		
	@Validador(nombre = "fcaUltimoIngreso", longitud = 7, 
		requerido = false)
	private Calendar				fcaUltimoIngreso;
		
	@Validador(nombre = "infoCorreoCelular", longitud = 1, 
		requerido = false)
	private Integer				infoCorreoCelular;
		
	@Validador(nombre = "correo", longitud = 50, 
		requerido = false)
	private String				correo;
		
	@Validador(nombre = "celular", longitud = 20, 
		requerido = false)
	private String				celular;
		
	@Validador(nombre = "extension", longitud = 10, 
		requerido = false)
	private String				extension;
		
	@Validador(nombre = "telefono", longitud = 10, 
		requerido = true)
	private String				telefono;
		
	@Validador(nombre = "idSoiMunicipio", longitud = 5, 
		requerido = true)
	private Long				idSoiMunicipio;
		
	@Validador(nombre = "causaFinVigencia", longitud = 100, 
		requerido = false)
	private String				causaFinVigencia;
		
	@Validador(nombre = "fechaFinVigencia", longitud = 7, 
		requerido = false)
	private Calendar				fechaFinVigencia;
		
	@Validador(nombre = "fechaInicioVigencia", longitud = 7, 
		requerido = true)
	private Calendar				fechaInicioVigencia;
		
	@Validador(nombre = "vigente", longitud = 1, 
		requerido = true)
	private Integer				vigente;
		
	@Validador(nombre = "idSegRol", longitud = 8, 
		requerido = true)
	private Long				idSegRol;
		
	@Validador(nombre = "idSegUsuario", longitud = 8, 
		requerido = true)
	private Long				idSegUsuario;
		
	@Validador(nombre = "idSoiAdministradora", longitud = 8, 
		requerido = true)
	private Long				idSoiAdministradora;
		
	private Long				idSoiAdmUsuario;

		
	public String getIpModificacion()
	{
		return this.ipModificacion;
	}

		
	/**
	 * Returns the stored Calendar itself, not a copy, so a caller that calls set or add on the
	 * result changes this object; only clone hands out independent Calendar instances.
	 */
	public Calendar getFechaModificacion()
	{
		return this.fechaModificacion;
	}

		
	public String getUsuarioModificacion()
	{
		return this.usuarioModificacion;
	}

		
	public String getIpCreacion()
	{
		return this.ipCreacion;
	}

		
	public Calendar getFechaCreacion()
	{
		return this.fechaCreacion;
	}

		
	public String getUsuarioCreacion()
	{
		return this.usuarioCreacion;
	}

		
	public Calendar getFechaEstado()
	{
		return this.fechaEstado;
	}

		
	public Integer getEstadoAdministradoraUsuario()
	{
		return this.estadoAdministradoraUsuario;
	}

		
	public Calendar getFcaUltimoIngreso()
	{
		return this.fcaUltimoIngreso;
	}

		
	public Integer getInfoCorreoCelular()
	{
		return this.infoCorreoCelular;
	}

		
	public String getCorreo()
	{
		return this.correo;
	}

		
	public String getCelular()
	{
		return this.celular;
	}

		
	public String getExtension()
	{
		return this.extension;
	}

		
	public String getTelefono()
	{
		return this.telefono;
	}

		
	public Long getIdSoiMunicipio()
	{
		return this.idSoiMunicipio;
	}

		
	public String getCausaFinVigencia()
	{
		return this.causaFinVigencia;
	}

		
	public Calendar getFechaFinVigencia()
	{
		return this.fechaFinVigencia;
	}

		
	public Calendar getFechaInicioVigencia()
	{
		return this.fechaInicioVigencia;
	}

		
	public Integer getVigente()
	{
		return this.vigente;
	}

		
	public Long getIdSegRol()
	{
		return this.idSegRol;
	}

		
	public Long getIdSegUsuario()
	{
		return this.idSegUsuario;
	}

		
	public Long getIdSoiAdministradora()
	{
		return this.idSoiAdministradora;
	}

		
	public Long getIdSoiAdmUsuario()
	{
		return this.idSoiAdmUsuario;
	}

		
	public void setIpModificacion(String ipModificacion)
	{
		this.ipModificacion = ipModificacion;
	}

		
	/**
	 * Keeps the caller's Calendar reference, so later changes the caller makes to that Calendar
	 * show through this object and its equals and hashCode results.
	 */
	public void setFechaModificacion(Calendar fechaModificacion)
	{
		this.fechaModificacion = fechaModificacion;
	}

		
	public void setUsuarioModificacion(String usuarioModificacion)
	{
		this.usuarioModificacion = usuarioModificacion;
	}

		
	public void setIpCreacion(String ipCreacion)
	{
		this.ipCreacion = ipCreacion;
	}

		
	public void setFechaCreacion(Calendar fechaCreacion)
	{
		this.fechaCreacion = fechaCreacion;
	}

		
	public void setUsuarioCreacion(String usuarioCreacion)
	{
		this.usuarioCreacion = usuarioCreacion;
	}

		
	public void setFechaEstado(Calendar fechaEstado)
	{
		this.fechaEstado = fechaEstado;
	}

		
	public void setEstadoAdministradoraUsuario(Integer estadoAdministradoraUsuario)
	{
		this.estadoAdministradoraUsuario = estadoAdministradoraUsuario;
	}

		
	public void setFcaUltimoIngreso(Calendar fcaUltimoIngreso)
	{
		this.fcaUltimoIngreso = fcaUltimoIngreso;
	}

		
	public void setInfoCorreoCelular(Integer infoCorreoCelular)
	{
		this.infoCorreoCelular = infoCorreoCelular;
	}

		
	public void setCorreo(String correo)
	{
		this.correo = correo;
	}

		
	public void setCelular(String celular)
	{
		this.celular = celular;
	}

		
	public void setExtension(String extension)
	{
		this.extension = extension;
	}

		
	public void setTelefono(String telefono)
	{
		this.telefono = telefono;
	}

		
	public void setIdSoiMunicipio(Long idSoiMunicipio)
	{
		this.idSoiMunicipio = idSoiMunicipio;
	}

		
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

		
	public void setVigente(Integer vigente)
	{
		this.vigente = vigente;
	}

		
	public void setIdSegRol(Long idSegRol)
	{
		this.idSegRol = idSegRol;
	}

		
	public void setIdSegUsuario(Long idSegUsuario)
	{
		this.idSegUsuario = idSegUsuario;
	}

		
	public void setIdSoiAdministradora(Long idSoiAdministradora)
	{
		this.idSoiAdministradora = idSoiAdministradora;
	}

		
	public void setIdSoiAdmUsuario(Long idSoiAdmUsuario)
	{
		this.idSoiAdmUsuario = idSoiAdmUsuario;
	}

		
	/**
	 * Each field becomes one bracketed name=value pair with no separator, and null prints as the
	 * word null. A new object starts "[ipModificacion=null][fechaModificacion=null]..." and ends
	 * "[idSoiAdmUsuario=null]". Calendar values print through Calendar.toString, which yields a
	 * long dump of the calendar's internal state.
	 */
	public String toString()
	{
		StringBuilder					sb				=	new StringBuilder();

		
		sb.append("[ipModificacion=" + ipModificacion + "]");		
		sb.append("[fechaModificacion=" + fechaModificacion + "]");		
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");		
		sb.append("[ipCreacion=" + ipCreacion + "]");		
		sb.append("[fechaCreacion=" + fechaCreacion + "]");		
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");		
		sb.append("[fechaEstado=" + fechaEstado + "]");		
		sb.append("[estadoAdministradoraUsuario=" + estadoAdministradoraUsuario + "]");		
		sb.append("[fcaUltimoIngreso=" + fcaUltimoIngreso + "]");		
		sb.append("[infoCorreoCelular=" + infoCorreoCelular + "]");		
		sb.append("[correo=" + correo + "]");		
		sb.append("[celular=" + celular + "]");		
		sb.append("[extension=" + extension + "]");		
		sb.append("[telefono=" + telefono + "]");		
		sb.append("[idSoiMunicipio=" + idSoiMunicipio + "]");		
		sb.append("[causaFinVigencia=" + causaFinVigencia + "]");		
		sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");		
		sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");		
		sb.append("[vigente=" + vigente + "]");		
		sb.append("[idSegRol=" + idSegRol + "]");		
		sb.append("[idSegUsuario=" + idSegUsuario + "]");		
		sb.append("[idSoiAdministradora=" + idSoiAdministradora + "]");		
		sb.append("[idSoiAdmUsuario=" + idSoiAdmUsuario + "]");		
		
		return sb.toString();
	} // toString()


	/**
	 * Builds the copy with the no-argument constructor and assigns each field directly. Because of
	 * that, a field added to the class must also be copied here, or the copy keeps its default
	 * null.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		AdmUsuarioVO				object			=	new	AdmUsuarioVO();

		object.ipModificacion = this.ipModificacion;
		
		// Calendar is mutable, so each date field is cloned to stop the copy and the original
		// sharing one instance. The null check is needed because calling clone on a null reference
		// would throw NullPointerException.
		if(this.fechaModificacion != null)
		{		
			object.fechaModificacion = (Calendar)this.fechaModificacion.clone();
		}
		else
		{
			object.fechaModificacion = null;
		}
		
		// Strings are immutable, so sharing the same reference between original and copy is
		// enough.
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		
		if(this.fechaCreacion != null)
		{		
			object.fechaCreacion = (Calendar)this.fechaCreacion.clone();
		}
		else
		{
			object.fechaCreacion = null;
		}
		
		object.usuarioCreacion = this.usuarioCreacion;
		
		if(this.fechaEstado != null)
		{		
			object.fechaEstado = (Calendar)this.fechaEstado.clone();
		}
		else
		{
			object.fechaEstado = null;
		}
		
		object.estadoAdministradoraUsuario = this.estadoAdministradoraUsuario;
		
		if(this.fcaUltimoIngreso != null)
		{		
			object.fcaUltimoIngreso = (Calendar)this.fcaUltimoIngreso.clone();
		}
		else
		{
			object.fcaUltimoIngreso = null;
		}
		
		// Integer, Long and String values are immutable, so the copy can share these references
		// with the original.
		object.infoCorreoCelular = this.infoCorreoCelular;
		object.correo = this.correo;
		object.celular = this.celular;
		object.extension = this.extension;
		object.telefono = this.telefono;
		object.idSoiMunicipio = this.idSoiMunicipio;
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
		
		object.vigente = this.vigente;
		object.idSegRol = this.idSegRol;
		object.idSegUsuario = this.idSegUsuario;
		object.idSoiAdministradora = this.idSoiAdministradora;
		object.idSoiAdmUsuario = this.idSoiAdmUsuario;
	
		return object;
	} // clone()


	/**
	 * Compares all 23 fields, the identifier included, treating two null values as equal.
	 * The argument is cast without a type check, so callers must pass an AdmUsuarioVO.
	 * The chained && stops at the first field that differs.
	 */
	public boolean	equals(Object obj)
	{
		AdmUsuarioVO				object			=	(AdmUsuarioVO)obj;

		// The argument's field is passed first, but for String, Integer, Long and Calendar equals
		// is symmetric, so the order does not change the result. For Calendar fields, equality
		// needs the same instant and the same calendar settings, time zone included. Two Calendars
		// for one instant in different zones therefore make the records unequal.
		if(iguales(object.ipModificacion, this.ipModificacion)
			&& iguales(object.fechaModificacion, this.fechaModificacion)
			&& iguales(object.usuarioModificacion, this.usuarioModificacion)
			&& iguales(object.ipCreacion, this.ipCreacion)
			&& iguales(object.fechaCreacion, this.fechaCreacion)
			&& iguales(object.usuarioCreacion, this.usuarioCreacion)
			&& iguales(object.fechaEstado, this.fechaEstado)
			&& iguales(object.estadoAdministradoraUsuario, this.estadoAdministradoraUsuario)
			&& iguales(object.fcaUltimoIngreso, this.fcaUltimoIngreso)
			&& iguales(object.infoCorreoCelular, this.infoCorreoCelular)
			&& iguales(object.correo, this.correo)
			&& iguales(object.celular, this.celular)
			&& iguales(object.extension, this.extension)
			&& iguales(object.telefono, this.telefono)
			&& iguales(object.idSoiMunicipio, this.idSoiMunicipio)
			&& iguales(object.causaFinVigencia, this.causaFinVigencia)
			&& iguales(object.fechaFinVigencia, this.fechaFinVigencia)
			&& iguales(object.fechaInicioVigencia, this.fechaInicioVigencia)
			&& iguales(object.vigente, this.vigente)
			&& iguales(object.idSegRol, this.idSegRol)
			&& iguales(object.idSegUsuario, this.idSegUsuario)
			&& iguales(object.idSoiAdministradora, this.idSoiAdministradora)
			&& iguales(object.idSoiAdmUsuario, this.idSoiAdmUsuario)	
		  )
		  return true;
		else
		  return false;
	} // equals()


	/**
	 * Null-safe equality. Two nulls are equal; a null against a non-null is unequal without
	 * calling equals; otherwise the first value's equals decides. For example, iguales(null, null)
	 * is true, iguales(null, "x") is false, and iguales("x", "x") is true.
	 */
	private static boolean	iguales(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	} // iguales()


	/**
	 * Hashes exactly the fields that equals compares, so equal objects always get equal hashes.
	 * Arrays.hashCode starts at 1 and for each element computes 31 * result plus the element's
	 * hash, with null counting as 0. Since every field has a setter, changing any field of an
	 * instance held in a HashSet or used as a HashMap key changes its hash, and lookups for it
	 * then fail.
	 */
	public int	hashCode()
	{
		return Arrays.hashCode(new Object[] { ipModificacion, fechaModificacion, usuarioModificacion,
			ipCreacion, fechaCreacion, usuarioCreacion, fechaEstado, estadoAdministradoraUsuario,
			fcaUltimoIngreso, infoCorreoCelular, correo, celular, extension, telefono, idSoiMunicipio,
			causaFinVigencia, fechaFinVigencia, fechaInicioVigencia, vigente, idSegRol, idSegUsuario,
			idSoiAdministradora, idSoiAdmUsuario });
	} // hashCode()


}
