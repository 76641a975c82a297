/*
 * Carries one record of payment data as a mutable, serializable value object: dates, identifiers,
 * channel and response codes, creation and modification audit values, and four XML strings.
 * Twenty-one fields carry a @Validador annotation with a name, a length and a required flag, and
 * three of those are marked required. Callers set and read fields directly through setters and
 * getters, none of which checks anything. toString, clone, equals and hashCode all walk the same
 * 22 fields (the annotated ones plus idSoiPlanillaPago) and all leave the four XML strings out, so
 * objects differing only in XML compare equal and a clone starts with no XML.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class PlanillaPagoVO implements Serializable {

	/**
	 * Fixes the serialization stream version, so instances written before a field change can still
	 * be read only if this value is kept in step with compatible changes.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each annotation repeats the field name in nombre, so renaming a field means updating nombre
	 * too; longitud and requerido are metadata read elsewhere, not checked by this class.
	 */
	@Validador(nombre = "formaPagoOtrosCanales", longitud = 1, requerido = false)	
	private Integer formaPagoOtrosCanales;
	@Validador(nombre = "idBatArchConfirmacion", longitud = 20, requerido = false)	
	private Long idBatArchConfirmacion;		
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)	
	private String ipModificacion;	
	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)	
	private Calendar fechaModificacion;
	@Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)	
	private String usuarioModificacion;	
	@Validador(nombre = "ipCreacion", longitud = 50, requerido = false)	
	private String ipCreacion;
	@Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)	
	private Calendar fechaCreacion;	
	@Validador(nombre = "usuarioCreacion", longitud = 50, requerido = false)	
	private String usuarioCreacion;	
	@Validador(nombre = "fechaPagoEntidad", longitud = 7, requerido = false)	
	private Calendar fechaPagoEntidad;	
	/**
	 * fechaSolicitud, formaPago and idSoiPlanilla are the only fields flagged requerido = true;
	 * every other annotated field may be left null.
	 */
	@Validador(nombre = "fechaSolicitud", longitud = 7, requerido = true)	
	private Calendar fechaSolicitud;	
	@Validador(nombre = "codigoCanalPago", longitud = 20, requerido = false)	
	private String codigoCanalPago;	
	@Validador(nombre = "idCanalPago", longitud = 3, requerido = false)	
	private Integer idCanalPago;
	@Validador(nombre = "estado", longitud = 1, requerido = false)	
	private Integer estado;	
	@Validador(nombre = "codigoTransaccion", longitud = 100, requerido = false)	
	private String codigoTransaccion;	
	@Validador(nombre = "descripcionRespuesta", longitud = 200, requerido = false)	
	private String descripcionRespuesta;
	@Validador(nombre = "respuesta", longitud = 1, requerido = false)	
	private Integer respuesta;	
	@Validador(nombre = "fechaPago", longitud = 7, requerido = false)	
	private Calendar fechaPago;	
	@Validador(nombre = "fechaRespuesta", longitud = 7, requerido = false)	
	private Calendar fechaRespuesta;
	@Validador(nombre = "idSoiEntidadFinanciera", longitud = 3, requerido = false)	
	private Integer idSoiEntidadFinanciera;	
	@Validador(nombre = "formaPago", longitud = 1, requerido = true)	
	private Integer formaPago;
	@Validador(nombre = "idSoiPlanilla", longitud = 20, requerido = true)	
	private Long idSoiPlanilla;
	private Long idSoiPlanillaPago;
	/**
	 * The four XML fields are plain holders: none has an annotation, and none is read by toString,
	 * clone, equals or hashCode, so a maintainer adding them there changes equality and hashing
	 * for every existing caller.
	 */
	private String xmlRequestCreacion;
	private String xmlResponseCreacion;
	
	private String xmlRequestEstadoPago;
	private String xmlResponseEstadoPago;
	
	public String getXmlRequestCreacion() {
		return xmlRequestCreacion;
	}
	
	public void setXmlRequestCreacion(String xmlRequestCreacion) {
		this.xmlRequestCreacion = xmlRequestCreacion;
	}
	
	public String getXmlResponseCreacion() {
		return xmlResponseCreacion;
	}
	
	public void setXmlResponseCreacion(String xmlResponseCreacion) {
		this.xmlResponseCreacion = xmlResponseCreacion;
	}
	
	public String getXmlRequestEstadoPago() {
		return xmlRequestEstadoPago;
	}
	
	public void setXmlRequestEstadoPago(String xmlRequestEstadoPago) {
		this.xmlRequestEstadoPago = xmlRequestEstadoPago;
	}
	
	public String getXmlResponseEstadoPago() {
		return xmlResponseEstadoPago;
	}
	
	public void setXmlResponseEstadoPago(String xmlResponseEstadoPago) {
		this.xmlResponseEstadoPago = xmlResponseEstadoPago;
	}

	public Integer getFormaPagoOtrosCanales() {
		return formaPagoOtrosCanales;
	}
	
	public Long getIdBatArchConfirmacion() {
		return idBatArchConfirmacion;
	}
	
	public String getIpModificacion() {
		return ipModificacion;
	}
	
	/**
	 * Returns the stored Calendar itself, so a caller that changes it changes this object, and the
	 * change also shows up in equals and hashCode; the same holds for every Calendar getter here.
	 */
	public Calendar getFechaModificacion() {
		return fechaModificacion;
	}
	
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}
	
	public String getIpCreacion() {
		return ipCreacion;
	}
	
	public Calendar getFechaCreacion() {
		return fechaCreacion;
	}
	
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}
	
	public Calendar getFechaPagoEntidad() {
		return fechaPagoEntidad;
	}
	
	public Calendar getFechaSolicitud() {
		return fechaSolicitud;
	}
	
	public String getCodigoCanalPago() {
		return codigoCanalPago;
	}
	
	public Integer getIdCanalPago() {
		return idCanalPago;
	}
	
	public Integer getEstado() {
		return estado;
	}
	
	public String getCodigoTransaccion() {
		return codigoTransaccion;
	}
	
	public String getDescripcionRespuesta() {
		return descripcionRespuesta;
	}
	
	public Integer getRespuesta() {
		return respuesta;
	}
	
	public Calendar getFechaPago() {
		return fechaPago;
	}
	
	public Calendar getFechaRespuesta() {
		return fechaRespuesta;
	}
	
	public Integer getIdSoiEntidadFinanciera() {
		return idSoiEntidadFinanciera;
	}
	
	public Integer getFormaPago() {
		return formaPago;
	}
	
	public Long getIdSoiPlanilla() {
		return idSoiPlanilla;
	}
	
	public Long getIdSoiPlanillaPago() {
		return idSoiPlanillaPago;
	}

	public void setFormaPagoOtrosCanales(Integer formaPagoOtrosCanales) {
		this.formaPagoOtrosCanales = formaPagoOtrosCanales;
	}
	
	public void setIdBatArchConfirmacion(Long idBatArchConfirmacion) {
		this.idBatArchConfirmacion = idBatArchConfirmacion;
	}
	
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}
	
	/**
	 * Stores the caller's Calendar reference as is, with no copy, so the caller and this object
	 * share it afterwards; null is accepted for every setter.
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
	
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}
	
	public void setIpCreacion(String ipCreacion) {
		this.ipCreacion = ipCreacion;
	}
	
	public void setFechaCreacion(Calendar fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
	
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}
	
	public void setFechaPagoEntidad(Calendar fechaPagoEntidad) {
		this.fechaPagoEntidad = fechaPagoEntidad;
	}
	
	public void setFechaSolicitud(Calendar fechaSolicitud) {
		this.fechaSolicitud = fechaSolicitud;
	}
	
	public void setCodigoCanalPago(String codigoCanalPago) {
		this.codigoCanalPago = codigoCanalPago;
	}
	
	public void setIdCanalPago(Integer idCanalPago) {
		this.idCanalPago = idCanalPago;
	}
	
	public void setEstado(Integer estado) {
		this.estado = estado;
	}
	
	public void setCodigoTransaccion(String codigoTransaccion) {
		this.codigoTransaccion = codigoTransaccion;
	}
	
	public void setDescripcionRespuesta(String descripcionRespuesta) {
		this.descripcionRespuesta = descripcionRespuesta;
	}
	
	public void setRespuesta(Integer respuesta) {
		this.respuesta = respuesta;
	}
	
	public void setFechaPago(Calendar fechaPago) {
		this.fechaPago = fechaPago;
	}
	
	public void setFechaRespuesta(Calendar fechaRespuesta) {
		this.fechaRespuesta = fechaRespuesta;
	}
	
	public void setIdSoiEntidadFinanciera(Integer idSoiEntidadFinanciera) {
		this.idSoiEntidadFinanciera = idSoiEntidadFinanciera;
	}
	
	public void setFormaPago(Integer formaPago) {
		this.formaPago = formaPago;
	}
	
	public void setIdSoiPlanilla(Long idSoiPlanilla) {
		this.idSoiPlanilla = idSoiPlanilla;
	}
	
	public void setIdSoiPlanillaPago(Long idSoiPlanillaPago) {
		this.idSoiPlanillaPago = idSoiPlanillaPago;
	}

	/**
	 * Builds one bracketed name=value pair per field in declaration order, leaving out the XML
	 * strings.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		// String concatenation prints null fields as the word null, so estado 1 with no respuesta
		// yields "[estado=1]" and later "[respuesta=null]"; Calendar fields print through
		// Calendar.toString, which is long.
		sb.append("[formaPagoOtrosCanales="+formaPagoOtrosCanales+"]");
		sb.append("[idBatArchConfirmacion="+idBatArchConfirmacion+"]");
		sb.append("[ipModificacion="+ipModificacion+"]");
		sb.append("[fechaModificacion="+fechaModificacion+"]");
		sb.append("[usuarioModificacion="+usuarioModificacion+"]");
		sb.append("[ipCreacion="+ipCreacion+"]");
		sb.append("[fechaCreacion="+fechaCreacion+"]");
		sb.append("[usuarioCreacion="+usuarioCreacion+"]");
		sb.append("[fechaPagoEntidad="+fechaPagoEntidad+"]");
		sb.append("[fechaSolicitud="+fechaSolicitud+"]");
		sb.append("[codigoCanalPago="+codigoCanalPago+"]");
		sb.append("[idCanalPago="+idCanalPago+"]");
		sb.append("[estado="+estado+"]");
		sb.append("[codigoTransaccion="+codigoTransaccion+"]");
		sb.append("[descripcionRespuesta="+descripcionRespuesta+"]");
		sb.append("[respuesta="+respuesta+"]");
		sb.append("[fechaPago="+fechaPago+"]");
		sb.append("[fechaRespuesta="+fechaRespuesta+"]");
		sb.append("[idSoiEntidadFinanciera="+idSoiEntidadFinanciera+"]");
		sb.append("[formaPago="+formaPago+"]");
		sb.append("[idSoiPlanilla="+idSoiPlanilla+"]");
		sb.append("[idSoiPlanillaPago="+idSoiPlanillaPago+"]");
		
		return sb.toString();
	}

	/**
	 * Builds a new instance with the constructor instead of calling super.clone, which is why the
	 * class works without implementing Cloneable and never actually throws the declared exception.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Strings, Integers and Longs are immutable, so sharing those references is enough; only
		// the Calendar fields need their own copies.
		PlanillaPagoVO object = new PlanillaPagoVO();
		object.formaPagoOtrosCanales = this.formaPagoOtrosCanales;
		object.idBatArchConfirmacion = this.idBatArchConfirmacion;
		object.ipModificacion = this.ipModificacion;
		
		// Each Calendar is copied with Calendar.clone so that later changes to the copy's dates do
		// not reach this object; a null date stays null instead of throwing.
		if(this.fechaModificacion != null) {
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		}else {
			object.fechaModificacion = null;
		}
		
		object.usuarioModificacion = this.usuarioModificacion;
		object.ipCreacion = this.ipCreacion;
		
		if(this.fechaCreacion != null) {
			object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
		}else {
			object.fechaCreacion = null;
		}
		
		object.usuarioCreacion = this.usuarioCreacion;
		
		if(this.fechaPagoEntidad != null) {
			object.fechaPagoEntidad = (Calendar) this.fechaPagoEntidad.clone();
		}else {
			object.fechaPagoEntidad = null;
		}
		
		if(this.fechaSolicitud != null) {
			object.fechaSolicitud = (Calendar) this.fechaSolicitud.clone();
		}else {
			object.fechaSolicitud = null;
		}
		
		// Non-date fields from here on are shared references again, as above.
		object.codigoCanalPago = this.codigoCanalPago;
		object.idCanalPago = this.idCanalPago;
		object.estado = this.estado;
		object.codigoTransaccion = this.codigoTransaccion;
		object.descripcionRespuesta = this.descripcionRespuesta;
		object.respuesta = this.respuesta;

		if(this.fechaPago != null) {
			object.fechaPago = (Calendar) this.fechaPago.clone();
		}else {
			object.fechaPago = null;
		}
		
		if(this.fechaRespuesta != null) {
			object.fechaRespuesta = (Calendar) this.fechaRespuesta.clone();
		}else {
			object.fechaRespuesta = null;
		}
		
		object.idSoiEntidadFinanciera = this.idSoiEntidadFinanciera;
		object.formaPago = this.formaPago;
		object.idSoiPlanilla = this.idSoiPlanilla;		
		// The four XML fields are never assigned, so the clone returns with all of them null
		// whatever this object held.
		object.idSoiPlanillaPago = this.idSoiPlanillaPago;
		
		return object;
	}

	/**
	 * Compares the same 22 fields as hashCode, field by field with Objects.equals, so two nulls
	 * count as equal and a null against a value does not.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean ig;
		// instanceof is false for null, so equals(null) returns false without a separate check;
		// because the class is final, no subclass can break symmetry here.
		if(!(obj instanceof PlanillaPagoVO)) {
			return false;
		}
		PlanillaPagoVO object = (PlanillaPagoVO) obj;
		
		// Los campos opcionales pueden ser nulos
		ig = 
			Objects.equals(object.formaPagoOtrosCanales, this.formaPagoOtrosCanales) &&
			Objects.equals(object.idBatArchConfirmacion, this.idBatArchConfirmacion) &&
			Objects.equals(object.ipModificacion, this.ipModificacion) &&
			Objects.equals(object.fechaModificacion, this.fechaModificacion) &&
			Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&
			Objects.equals(object.ipCreacion, this.ipCreacion) &&
			Objects.equals(object.fechaCreacion, this.fechaCreacion) &&
			Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
			Objects.equals(object.fechaPagoEntidad, this.fechaPagoEntidad) &&
			Objects.equals(object.fechaSolicitud, this.fechaSolicitud) &&
			Objects.equals(object.codigoCanalPago, this.codigoCanalPago) &&
			Objects.equals(object.idCanalPago, this.idCanalPago) &&
			Objects.equals(object.estado, this.estado) &&
			Objects.equals(object.codigoTransaccion, this.codigoTransaccion) &&
			Objects.equals(object.descripcionRespuesta, this.descripcionRespuesta) &&
			Objects.equals(object.respuesta, this.respuesta) &&
			Objects.equals(object.fechaPago, this.fechaPago) &&
			Objects.equals(object.fechaRespuesta, this.fechaRespuesta) &&
			Objects.equals(object.idSoiEntidadFinanciera, this.idSoiEntidadFinanciera) &&
			Objects.equals(object.formaPago, this.formaPago) &&
			Objects.equals(object.idSoiPlanilla, this.idSoiPlanilla) &&
			Objects.equals(object.idSoiPlanillaPago, this.idSoiPlanillaPago);
		
		// Returns the combined result; any single differing field, including a Calendar with the
		// same instant but a different time zone (Calendar.equals compares such settings too),
		// makes it false.
		if(ig) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Uses the same fields as equals, so equal objects give the same hash.
	 */
	@Override
	public int hashCode() {
		// Objects.hash puts the fields in an array and combines their hashes, with a null field
		// adding 0, so the result changes whenever any of these fields changes, including through
		// a shared Calendar.
		return Objects.hash(formaPagoOtrosCanales, idBatArchConfirmacion, ipModificacion,
				fechaModificacion, usuarioModificacion, ipCreacion, fechaCreacion, usuarioCreacion,
				fechaPagoEntidad, fechaSolicitud, codigoCanalPago, idCanalPago, estado,
				codigoTransaccion, descripcionRespuesta, respuesta, fechaPago, fechaRespuesta,
				idSoiEntidadFinanciera, formaPago, idSoiPlanilla, idSoiPlanillaPago);
	}

}
