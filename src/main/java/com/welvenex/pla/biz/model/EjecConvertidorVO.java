/*
 * Holds a record of twelve private fields as a mutable bean whose plain getters and setters store
 * references as given. Validador annotations mark the creation audit fields, rutaArchivoPlanilla
 * and estado as required and the rest as optional. toString, clone, equals and hashCode all go
 * over the same full field list, so a change to the fields has to be made in all four.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Final, with only the implicit no-argument constructor, which clone uses to build its copy.
 */
public final class EjecConvertidorVO implements Serializable 
{

	private static final long serialVersionUID = 1L;


	@Validador(nombre="ipModificacion", longitud=50, requerido=false)
	private String ipModificacion;

	@Validador(nombre="fechaModificacion", longitud=7, requerido=false)
	private Calendar fechaModificacion;

	@Validador(nombre="usuarioModificacion", longitud=50, requerido=false)
	private String usuarioModificacion;

	/**
	 * Unlike the modification fields above, the three creation fields are required; the user
	 * fields here allow 50 positions.
	 */
	@Validador(nombre="ipCreacion", longitud=50, requerido=true)
	private String ipCreacion;

	@Validador(nombre="fechaCreacion", longitud=7, requerido=true)
	private Calendar fechaCreacion;

	@Validador(nombre="usuarioCreacion", longitud=50, requerido=true)
	private String usuarioCreacion;

	@Validador(nombre="trazaError", longitud=500, requerido=false)
	private String trazaError;

	/**
	 * Required, up to 500 positions, the same limit as trazaError.
	 */
	@Validador(nombre="rutaArchivoPlanilla", longitud=500, requerido=true)
	private String rutaArchivoPlanilla;

	@Validador(nombre="cotizantesIngresados", longitud=10, requerido=false)
	private Long cotizantesIngresados;

	@Validador(nombre="estado", longitud=1, requerido=true)
	private Integer estado;

	@Validador(nombre="idSoiPlanilla", longitud=20, requerido=false)
	private Long idSoiPlanilla;

	/**
	 * Carries no annotation, yet it is part of equality and hashing, so records that differ only
	 * in this id are unequal.
	 */
	private Long idSoiEjecConvertidor;

	public String getIpModificacion()
	{
		return ipModificacion;
	}

	/**
	 * Hands back the stored Calendar, not a copy, so edits made through it alter this record and
	 * its hash.
	 */
	public Calendar getFechaModificacion()
	{
		return fechaModificacion;
	}

	public String getUsuarioModificacion()
	{
		return usuarioModificacion;
	}

	public String getIpCreacion()
	{
		return ipCreacion;
	}

	public Calendar getFechaCreacion()
	{
		return fechaCreacion;
	}

	public String getUsuarioCreacion()
	{
		return usuarioCreacion;
	}

	public String getTrazaError()
	{
		return trazaError;
	}

	public String getRutaArchivoPlanilla()
	{
		return rutaArchivoPlanilla;
	}

	public Long getCotizantesIngresados()
	{
		return cotizantesIngresados;
	}

	public Integer getEstado()
	{
		return estado;
	}

	public Long getIdSoiPlanilla()
	{
		return idSoiPlanilla;
	}

	public Long getIdSoiEjecConvertidor()
	{
		return idSoiEjecConvertidor;
	}

	public void setIpModificacion(String ipModificacion)
	{
		this.ipModificacion = ipModificacion;
	}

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

	public void setTrazaError(String trazaError)
	{
		this.trazaError = trazaError;
	}

	public void setRutaArchivoPlanilla(String rutaArchivoPlanilla)
	{
		this.rutaArchivoPlanilla = rutaArchivoPlanilla;
	}

	public void setCotizantesIngresados(Long cotizantesIngresados)
	{
		this.cotizantesIngresados = cotizantesIngresados;
	}

	public void setEstado(Integer estado)
	{
		this.estado = estado;
	}

	public void setIdSoiPlanilla(Long idSoiPlanilla)
	{
		this.idSoiPlanilla = idSoiPlanilla;
	}

	public void setIdSoiEjecConvertidor(Long idSoiEjecConvertidor)
	{
		this.idSoiEjecConvertidor = idSoiEjecConvertidor;
	}

	/**
	 * Appends a [name=value] pair per field in declaration order and prints null for unset fields,
	 * e.g. [estado=1][idSoiPlanilla=null].
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion="+ipModificacion+"]");
		sb.append("[fechaModificacion="+fechaModificacion+"]");
		sb.append("[usuarioModificacion="+usuarioModificacion+"]");
		sb.append("[ipCreacion="+ipCreacion+"]");
		sb.append("[fechaCreacion="+fechaCreacion+"]");
		sb.append("[usuarioCreacion="+usuarioCreacion+"]");
		sb.append("[trazaError="+trazaError+"]");
		sb.append("[rutaArchivoPlanilla="+rutaArchivoPlanilla+"]");
		sb.append("[cotizantesIngresados="+cotizantesIngresados+"]");
		sb.append("[estado="+estado+"]");
		sb.append("[idSoiPlanilla="+idSoiPlanilla+"]");
		sb.append("[idSoiEjecConvertidor="+idSoiEjecConvertidor+"]");
		return sb.toString();
	}


	/**
	 * Only fechaModificacion and fechaCreacion are Calendars, so they are the only fields cloned,
	 * each guarded against null; every other field is an immutable String, Long or Integer and is
	 * shared. Callers still have to handle the declared checked exception.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		EjecConvertidorVO object = new EjecConvertidorVO();
		object.ipModificacion=ipModificacion;
		if (fechaModificacion != null) {
			object.fechaModificacion=(Calendar)fechaModificacion.clone();
		}else{
			object.fechaModificacion = null;
		}		object.usuarioModificacion=usuarioModificacion;
		object.ipCreacion=ipCreacion;
		if (fechaCreacion != null) {
			object.fechaCreacion=(Calendar)fechaCreacion.clone();
		}else{
			object.fechaCreacion = null;
		}		object.usuarioCreacion=usuarioCreacion;
		object.trazaError=trazaError;
		object.rutaArchivoPlanilla=rutaArchivoPlanilla;
		object.cotizantesIngresados=cotizantesIngresados;
		object.estado=estado;
		object.idSoiPlanilla=idSoiPlanilla;
		object.idSoiEjecConvertidor=idSoiEjecConvertidor;

		return object;
	}

	
	/**
	 * Equal only when all 12 fields match through iguales, tested in declaration order and
	 * stopping at the first difference. Calendar fields compare by Calendar.equals, so the time
	 * zone and other settings count as well as the instant.
	 */
	@Override
	public boolean equals(Object obj) {
		EjecConvertidorVO object = (EjecConvertidorVO)obj;
		if (iguales(object.ipModificacion, ipModificacion)
			&&iguales(object.fechaModificacion, fechaModificacion)
			&&iguales(object.usuarioModificacion, usuarioModificacion)
			&&iguales(object.ipCreacion, ipCreacion)
			&&iguales(object.fechaCreacion, fechaCreacion)
			&&iguales(object.usuarioCreacion, usuarioCreacion)
			&&iguales(object.trazaError, trazaError)
			&&iguales(object.rutaArchivoPlanilla, rutaArchivoPlanilla)
			&&iguales(object.cotizantesIngresados, cotizantesIngresados)
			&&iguales(object.estado, estado)
			&&iguales(object.idSoiPlanilla, idSoiPlanilla)
			&&iguales(object.idSoiEjecConvertidor, idSoiEjecConvertidor)
			) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Uses the same 12 fields as equals, so equal records get equal hashes; Arrays.hashCode counts
	 * a null field as 0.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {ipModificacion, fechaModificacion, usuarioModificacion,
			ipCreacion, fechaCreacion, usuarioCreacion, trazaError, rutaArchivoPlanilla,
			cotizantesIngresados, estado, idSoiPlanilla, idSoiEjecConvertidor});
	}

	/**
	 * Two nulls are equal, null against a value is not, and otherwise the first argument's equals
	 * decides.
	 */
	private static boolean iguales(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
