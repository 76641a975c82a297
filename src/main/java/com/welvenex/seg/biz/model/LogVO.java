/*
 * Holds one record of eight mutable fields, with a single Calendar date among them, behind plain
 * getters and setters. Seven fields carry @Validador metadata, and the identifier idSegLog carries
 * none. toString, clone, equals and hashCode all cover the same eight fields. clone copies the
 * date into a new Calendar, and equals uses a private null-safe helper.
 */
package com.welvenex.seg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Objeto de transferencia de datos para la entidad Log.
 */
public final	class LogVO
	implements Serializable
{
	/**
	 * Fixed version number for Java serialization of this class.
	 */
	private static final long				serialVersionUID					=	1L;
		
	@Validador(nombre = "idSegTpLog", longitud = 10, 
		requerido = true)
	private Long				idSegTpLog;
		
	@Validador(nombre = "idSegUsuarioDestino", longitud = 20, 
		requerido = false)
	private Long				idSegUsuarioDestino;
		
	@Validador(nombre = "idSegUsuarioOrigen", longitud = 20, 
		requerido = true)
	private Long				idSegUsuarioOrigen;
		
	@Validador(nombre = "idSegAplicacion", longitud = 3, 
		requerido = true)
	private Integer				idSegAplicacion;
		
	@Validador(nombre = "ipOrigen", longitud = 100, 
		requerido = false)
	private String				ipOrigen;
		
	@Validador(nombre = "fecha", longitud = 7, 
		requerido = true)
	private Calendar				fecha;
		
	@Validador(nombre = "mensaje", longitud = 500, 
		requerido = true)
	private String				mensaje;
		
	private Long				idSegLog;

		
	public Long getIdSegTpLog()
	{
		return this.idSegTpLog;
	}

		
	public Long getIdSegUsuarioDestino()
	{
		return this.idSegUsuarioDestino;
	}

		
	public Long getIdSegUsuarioOrigen()
	{
		return this.idSegUsuarioOrigen;
	}

		
	public Integer getIdSegAplicacion()
	{
		return this.idSegAplicacion;
	}

		
	public String getIpOrigen()
	{
		return this.ipOrigen;
	}

		
	/**
	 * Returns the stored Calendar reference, not a copy, so a caller's changes reach this object.
	 */
	public Calendar getFecha()
	{
		return this.fecha;
	}

		
	public String getMensaje()
	{
		return this.mensaje;
	}

		
	public Long getIdSegLog()
	{
		return this.idSegLog;
	}

		
	public void setIdSegTpLog(Long idSegTpLog)
	{
		this.idSegTpLog = idSegTpLog;
	}

		
	public void setIdSegUsuarioDestino(Long idSegUsuarioDestino)
	{
		this.idSegUsuarioDestino = idSegUsuarioDestino;
	}

		
	public void setIdSegUsuarioOrigen(Long idSegUsuarioOrigen)
	{
		this.idSegUsuarioOrigen = idSegUsuarioOrigen;
	}

		
	public void setIdSegAplicacion(Integer idSegAplicacion)
	{
		this.idSegAplicacion = idSegAplicacion;
	}

		
	public void setIpOrigen(String ipOrigen)
	{
		this.ipOrigen = ipOrigen;
	}

		
	public void setFecha(Calendar fecha)
	{
		this.fecha = fecha;
	}

		
	public void setMensaje(String mensaje)
	{
		this.mensaje = mensaje;
	}

		
	public void setIdSegLog(Long idSegLog)
	{
		this.idSegLog = idSegLog;
	}

		
	public String toString()
	{
		StringBuilder					sb				=	new StringBuilder();

		
		sb.append("[idSegTpLog=" + idSegTpLog + "]");		
		sb.append("[idSegUsuarioDestino=" + idSegUsuarioDestino + "]");		
		sb.append("[idSegUsuarioOrigen=" + idSegUsuarioOrigen + "]");		
		sb.append("[idSegAplicacion=" + idSegAplicacion + "]");		
		sb.append("[ipOrigen=" + ipOrigen + "]");		
		sb.append("[fecha=" + fecha + "]");		
		sb.append("[mensaje=" + mensaje + "]");		
		sb.append("[idSegLog=" + idSegLog + "]");		
		
		return sb.toString();
	} // toString()


	/**
	 * Copies through the constructor; fecha is the only field cloned, since the Long, Integer and
	 * String values are immutable and can be shared.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		LogVO				object			=	new	LogVO();

		object.idSegTpLog = this.idSegTpLog;
		object.idSegUsuarioDestino = this.idSegUsuarioDestino;
		object.idSegUsuarioOrigen = this.idSegUsuarioOrigen;
		object.idSegAplicacion = this.idSegAplicacion;
		object.ipOrigen = this.ipOrigen;
		
		if(this.fecha != null)
		{		
			object.fecha = (Calendar)this.fecha.clone();
		}
		else
		{
			object.fecha = null;
		}
		
		object.mensaje = this.mensaje;
		object.idSegLog = this.idSegLog;
	
		return object;
	} // clone()


	/**
	 * Compares all eight fields, idSegLog included, after an unchecked cast to LogVO. The
	 * comparison treats two null fields as equal.
	 */
	public boolean	equals(Object obj)
	{
		LogVO				object			=	(LogVO)obj;

		if(iguales(object.idSegTpLog, this.idSegTpLog)
			&& iguales(object.idSegUsuarioDestino, this.idSegUsuarioDestino)
			&& iguales(object.idSegUsuarioOrigen, this.idSegUsuarioOrigen)
			&& iguales(object.idSegAplicacion, this.idSegAplicacion)
			&& iguales(object.ipOrigen, this.ipOrigen)
			&& iguales(object.fecha, this.fecha)
			&& iguales(object.mensaje, this.mensaje)
			&& iguales(object.idSegLog, this.idSegLog)	
		  )
		  return true;
		else
		  return false;
	} // equals()


	/**
	 * Uses the eight fields that equals compares, starting at 1 and folding 31 * result plus each
	 * hash, with null counting as 0. For a fresh object with all fields null, the result is 31^8,
	 * which wraps in int arithmetic to -1807454463. Setting idSegLog to 5L then adds
	 * Long.hashCode(5) = 5 at the last step, giving -1807454458.
	 */
	public int hashCode()
	{
		return Arrays.hashCode(new Object[] { idSegTpLog, idSegUsuarioDestino, idSegUsuarioOrigen,
			idSegAplicacion, ipOrigen, fecha, mensaje, idSegLog });
	} // hashCode()


	/**
	 * Two nulls are equal, a single null is unequal, and otherwise a.equals(b) decides. This
	 * matches the helper of the same name in AdmUsuarioVO.
	 */
	private static boolean iguales(Object a, Object b)
	{
		return (a == null) ? (b == null) : a.equals(b);
	} // iguales()


}
