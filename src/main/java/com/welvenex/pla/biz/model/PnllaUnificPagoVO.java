package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

/**
 * Clase para almacenar los cambios de estado de la {@link PnllaUnificVO}
 */
public final class PnllaUnificPagoVO implements Serializable {

	/**
	 * Serialized forms of this class depend on this value. Changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Direccion IP de la ultima modificacion
	 */
	@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
	private String ipModificacion;
	/**
	 * Fecha de ultima modificacion
	 */
	@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
	private Calendar fechaModificacion;
	/**
	 * Usuario que creo o modifico el registro
	 */
	@Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
	private String usuarioModificacion;
	/**
	 * Direccion IP de la creacion
	 * */
	  @Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
	  private String ipCreacion;
	  /**
	   * Fecha de creacion
	   * */
	  @Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
	private Calendar fechaCreacion;
	/**
	 * Usuario que creo el registro
	 */
	@Validador(nombre = "usuarioCreacion", longitud = 50, requerido = true)
	private String usuarioCreacion;
	/**
	 * Fecha en la que el usuario realiza el pago
	 */
	@Validador(nombre = "fechaPagoEntidad", longitud = 7, requerido = false)
	private Calendar fechaPagoEntidad;
	/**
	 * Fecha en la que realiza la solicitud de pago por la entidad financiera
	 * */
	@Validador(nombre = "fechaSolicitud", longitud = 7, requerido = true)
	private Calendar fechaSolicitud;
	/**
	 * Codigo del canal de pago asociado a la registro
	 */
	@Validador(nombre = "codigoCanalPago", longitud = 20, requerido = false)
	private String codigoCanalPago;
	/**
	 * Id del canal por el cual se realiza el pago
	 */
	@Validador(nombre = "idCanalPago", longitud = 3, requerido = false)
	private Integer idCanalPago;
	/**
	 * Estado de la planilla unificada
	 */
	@Validador(nombre = "estado", longitud = 1, requerido = false)
	private Integer estado;
	/**
	 * Codigo de la transaccion 
	 */
	@Validador(nombre = "codigoTransaccion", longitud = 100, requerido = false)
	private String codigoTransaccion;
	/**
	 * Descripcion de la respuesta
	 */
	@Validador(nombre = "descripcionRespuesta", longitud = 200, requerido = false)
	private String descripcionRespuesta;
	/**
	 * Respuesta de la planilla
	 */
	@Validador(nombre = "respuesta", longitud = 1, requerido = false)
	private Integer respuesta;
	/**
	 * Fecha en la cual se realizo el pago
	 */
	@Validador(nombre = "fechaPago", longitud = 7, requerido = false)
	private Calendar fechaPago;
	/**
	 * Fecha de respuesta de la planilla
	 */
	@Validador(nombre = "fechaRespuesta", longitud = 7, requerido = false)
	private Calendar fechaRespuesta;
	/**
	 * Identificador de la entidad financiera
	 */
	@Validador(nombre = "idSoiEntidadFinanciera", longitud = 3, requerido = false)
	private Integer idSoiEntidadFinanciera;
	/**
	 * Forma de pago
	 * */
	@Validador(nombre = "formaPago", longitud = 1, requerido = true)
	private Integer formaPago;
	/**
	 * Identificador [primary key] de la planilla unificada asociada
	 */
	@Validador(nombre = "idSoiPlanillaUnificada", longitud = 20, requerido = true)
	private Long idSoiPlanillaUnificada;
	/**
	 * [Primary key] del pago de la planilla unificada
	 */
	private Long idSoiPnllaUnificPago;
	
	/**
	 * These hold the XML text of the creation and payment-status exchanges. Validador does not
	 * annotate them, so its length and required limits do not apply here.
	 */
	private String xmlRequestCreacion;
	private String xmlResponseCreacion;
	private String xmlRequestEstadoPago;
	private String xmlResponseEstadoPago;
	


	/**
	 * Every field starts as null, including the ones marked requerido = true. They must be set
	 * before validation runs.
	 */
	public PnllaUnificPagoVO() {

	}

	/**
	 * @return the ipModificacion
	 */
	public String getIpModificacion() {
		return ipModificacion;
	}

	/**
	 * @return the fechaModificacion
	 */
	public Calendar getFechaModificacion() {
		// Returns the stored Calendar itself, so changes made through it show up in this object.
		return fechaModificacion;
	}

	/**
	 * @return the usuarioModificacion
	 */
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

    /**
     * @return the ipCreacion
     * */
    public String getIpCreacion() {
      return ipCreacion;
    }
    /**
     * @return the fechaCreacion
     */
    public Calendar getFechaCreacion() {
      return fechaCreacion;
    }
	/**
	 * @return the usuarioCreacion
	 */
	public String getUsuarioCreacion() {
		return usuarioCreacion;
	}

	/**
	 * @return the fechaPagoEntidad
	 */
	public Calendar getFechaPagoEntidad() {
		return fechaPagoEntidad;
	}

    /**
     * Funcion para obtener la Fecha de solicitud del pago
     * @return Fecha en la que se solicito el pago
     * */
    public Calendar getFechaSolicitud() {
      return fechaSolicitud;
    }
	/**
	 * @return the codigoCanalPago
	 */
	public String getCodigoCanalPago() {
		return codigoCanalPago;
	}

	/**
	 * @return the idCanalPago
	 */
	public Integer getIdCanalPago() {
		return idCanalPago;
	}

	/**
	 * @return the estado
	 */
	public Integer getEstado() {
		return estado;
	}

	/**
	 * @return the codigoTransaccion
	 */
	public String getCodigoTransaccion() {
		return codigoTransaccion;
	}

	/**
	 * @return the descripcionRespuesta
	 */
	public String getDescripcionRespuesta() {
		return descripcionRespuesta;
	}

	/**
	 * @return the respuesta
	 */
	public Integer getRespuesta() {
		return respuesta;
	}

	/**
	 * @return the fechaPago
	 */
	public Calendar getFechaPago() {
		return fechaPago;
	}

	/**
	 * @return the fechaRespuesta
	 */
	public Calendar getFechaRespuesta() {
		return fechaRespuesta;
	}

    /**
     * @return the idSoiEntidadFinanciera
     */
    public Integer getIdSoiEntidadFinanciera() {
      return idSoiEntidadFinanciera;
    }

      /**
       * Obtiene la forma de pago
       * @return Forma de pago
       * */
      public Integer getFormaPago() {
        return formaPago;
      }
    /**
	 * @return the idSoiPlanillaUnificada
	 */
	public Long getIdSoiPlanillaUnificada() {
		return idSoiPlanillaUnificada;
	}

	/**
	 * @return the idSoiPnllaUnificPago
	 */
	public Long getIdSoiPnllaUnificPago() {
		return idSoiPnllaUnificPago;
	}

	/**
	 * Setter para la propiedad ipModificacion
	 * 
	 * @param ipModificacion
	 *            asigna el valor de ipModificacion
	 */
	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

	/**
	 * Setter para la propiedad fechaModificacion
	 * 
	 * @param fechaModificacion
	 *            asigna el valor de fechaModificacion
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		// The Calendar is stored as given and is not copied. A caller that changes it later also
		// changes this object.
		this.fechaModificacion = fechaModificacion;
	}

	/**
	 * Setter para la propiedad usuarioModificacion
	 * 
	 * @param usuarioModificacion
	 *            asigna el valor de usuarioModificacion
	 */
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

    /**
     * Setter para la propiedad ipCreacion
     * 
     * @param pIpCreacion
     *            asigna el valor de ipCreacion
     */
    public void setIpCreacion(String pIpCreacion) {
      // The value is stored as given and is not checked against the length of 50 declared in the
      // annotation.
      this.ipCreacion = pIpCreacion;
    }
    /**
     * Setter para la propiedad fechaCreacion
     * 
     * @param pFechaCreacion
     *            asigna el valor de fechaCreacion
     */
    public void setFechaCreacion(Calendar pFechaCreacion) {
      this.fechaCreacion = pFechaCreacion;
    }
    /**
	 * Setter para la propiedad usuarioCreacion
	 * 
	 * @param usuarioCreacion
	 *            asigna el valor de usuarioCreacion
	 */
	public void setUsuarioCreacion(String usuarioCreacion) {
		this.usuarioCreacion = usuarioCreacion;
	}

	/**
	 * Setter para la propiedad fechaPagoEntidad
	 * 
	 * @param pFechaPagoEntidad
	 *            asigna el valor de fechaPagoEntidad
	 */
	public void setFechaPagoEntidad(Calendar pFechaPagoEntidad) {
		this.fechaPagoEntidad = pFechaPagoEntidad;
	}

    /**
     * Setter para la propiedad fechaSolicitud
     * 
     * @param pFechaSolicitud
     *              Fecha de Solicitud
     */
    public void setFechaSolicitud(Calendar pFechaSolicitud) {
      this.fechaSolicitud = pFechaSolicitud;
    }
	/**
	 * Setter para la propiedad codigoCanalPago
	 * 
	 * @param codigoCanalPago
	 *            asigna el valor de codigoCanalPago
	 */
	public void setCodigoCanalPago(String codigoCanalPago) {
		this.codigoCanalPago = codigoCanalPago;
	}

	/**
	 * Setter para la propiedad idCanalPago
	 * 
	 * @param idCanalPago
	 *            asigna el valor de idCanalPago
	 */
	public void setIdCanalPago(Integer idCanalPago) {
		this.idCanalPago = idCanalPago;
	}

	/**
	 * Setter para la propiedad estado
	 * 
	 * @param estado
	 *            asigna el valor de estado
	 */
	public void setEstado(Integer estado) {
		this.estado = estado;
	}

	/**
	 * Setter para la propiedad codigoTransaccion
	 * 
	 * @param codigoTransaccion
	 *            asigna el valor de codigoTransaccion
	 */
	public void setCodigoTransaccion(String codigoTransaccion) {
		this.codigoTransaccion = codigoTransaccion;
	}

	/**
	 * Setter para la propiedad descripcionRespuesta
	 * 
	 * @param descripcionRespuesta
	 *            asigna el valor de descripcionRespuesta
	 */
	public void setDescripcionRespuesta(String descripcionRespuesta) {
		this.descripcionRespuesta = descripcionRespuesta;
	}

	/**
	 * Setter para la propiedad respuesta
	 * 
	 * @param respuesta
	 *            asigna el valor de respuesta
	 */
	public void setRespuesta(Integer respuesta) {
		this.respuesta = respuesta;
	}

	/**
	 * Setter para la propiedad fechaPago
	 * 
	 * @param fechaPago
	 *            asigna el valor de fechaPago
	 */
	public void setFechaPago(Calendar fechaPago) {
		this.fechaPago = fechaPago;
	}

	/**
	 * Setter para la propiedad fechaRespuesta
	 * 
	 * @param fechaRespuesta
	 *            asigna el valor de fechaRespuesta
	 */
	public void setFechaRespuesta(Calendar fechaRespuesta) {
		this.fechaRespuesta = fechaRespuesta;
	}

    /**
     * Setter para la propiedad idSoiEntidadFinanciera
     * 
     * @param pIdSoiEntidadFinanciera
     *            asigna el valor de idSoiEntidadFinanciera
     */
    public void setIdSoiEntidadFinanciera(Integer pIdSoiEntidadFinanciera) {
      this.idSoiEntidadFinanciera = pIdSoiEntidadFinanciera;
    }

      /**
       * Asigna la forma de pago de la planilla unificada
       * @param pFormaPago
       *              Forma de Pago
       * */
      public void setFormaPago(Integer pFormaPago) {
        this.formaPago = pFormaPago;
      }
    /**
	 * Setter para la propiedad idSoiPlanillaUnificada
	 * 
	 * @param idSoiPlanillaUnificada
	 *            asigna el valor de idSoiPlanillaUnificada
	 */
	public void setIdSoiPlanillaUnificada(Long idSoiPlanillaUnificada) {
		this.idSoiPlanillaUnificada = idSoiPlanillaUnificada;
	}

	/**
	 * Setter para la propiedad idSoiPnllaUnificPago
	 * 
	 * @param idSoiPnllaUnificPago
	 *            asigna el valor de idSoiPnllaUnificPago
	 */
	public void setIdSoiPnllaUnificPago(Long idSoiPnllaUnificPago) {
		this.idSoiPnllaUnificPago = idSoiPnllaUnificPago;
	}
	
	/**
	 * @return the xmlRequestCreacion
	 */
	public String getXmlRequestCreacion() {
		return xmlRequestCreacion;
	}

	/**
	 * @param xmlRequestCreacion the xmlRequestCreacion to set
	 */
	public void setXmlRequestCreacion(String xmlRequestCreacion) {
		this.xmlRequestCreacion = xmlRequestCreacion;
	}

	/**
	 * @return the xmlResponseCreacion
	 */
	public String getXmlResponseCreacion() {
		return xmlResponseCreacion;
	}

	/**
	 * @param xmlResponseCreacion the xmlResponseCreacion to set
	 */
	public void setXmlResponseCreacion(String xmlResponseCreacion) {
		this.xmlResponseCreacion = xmlResponseCreacion;
	}

	/**
	 * @return the xmlRequestEstadoPago
	 */
	public String getXmlRequestEstadoPago() {
		return xmlRequestEstadoPago;
	}

	/**
	 * @param xmlRequestEstadoPago the xmlRequestEstadoPago to set
	 */
	public void setXmlRequestEstadoPago(String xmlRequestEstadoPago) {
		this.xmlRequestEstadoPago = xmlRequestEstadoPago;
	}

	/**
	 * @return the xmlResponseEstadoPago
	 */
	public String getXmlResponseEstadoPago() {
		return xmlResponseEstadoPago;
	}

	/**
	 * @param xmlResponseEstadoPago the xmlResponseEstadoPago to set
	 */
	public void setXmlResponseEstadoPago(String xmlResponseEstadoPago) {
		this.xmlResponseEstadoPago = xmlResponseEstadoPago;
	}

	@Override
	public String toString() {
		// Each field is written as [name=value]. A null field prints as "null", and a Calendar
		// prints through its own toString.
		StringBuilder sb = new StringBuilder();
		sb.append("[ipModificacion=" + ipModificacion + "]");
		sb.append("[fechaModificacion=" + fechaModificacion + "]");
		sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
    sb.append("[ipCreacion=" + ipCreacion + "]");
    sb.append("[fechaCreacion=" + fechaCreacion + "]");
		sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
		sb.append("[fechaPagoEntidad=" + fechaPagoEntidad + "]");
		sb.append("[fechaSolicitud=" + fechaSolicitud + "]");
		sb.append("[codigoCanalPago=" + codigoCanalPago + "]");
		sb.append("[idCanalPago=" + idCanalPago + "]");
		sb.append("[estado=" + estado + "]");
		sb.append("[codigoTransaccion=" + codigoTransaccion + "]");
		sb.append("[descripcionRespuesta=" + descripcionRespuesta + "]");
		sb.append("[respuesta=" + respuesta + "]");
		sb.append("[fechaPago=" + fechaPago + "]");
		sb.append("[fechaRespuesta=" + fechaRespuesta + "]");
		sb.append("[idSoiEntidadFinanciera=" + idSoiEntidadFinanciera + "]");
    sb.append("[formaPago=" + formaPago + "]");
    sb.append("[idSoiPlanillaUnificada=" + idSoiPlanillaUnificada + "]");
		sb.append("[idSoiPnllaUnificPago=" + idSoiPnllaUnificPago + "]");
		return sb.toString();
	}

	/**
	 * @see Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy field by field instead of calling super.clone(). Each Calendar is cloned
		// so that changing a date on the copy leaves the source unchanged. Strings, Integers and
		// Longs are immutable, so the copy shares those references.
		PnllaUnificPagoVO object = new PnllaUnificPagoVO();
		object.ipModificacion = this.ipModificacion;
		// A null date stays null in the copy. Calling clone() on it would throw
		// NullPointerException, so each date field needs this check.
		if (this.fechaModificacion != null)
			object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
		else
			object.fechaModificacion = null;
		object.usuarioModificacion = this.usuarioModificacion;
    object.ipCreacion = this.ipCreacion;
    if (this.fechaCreacion != null)
      object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
    else
      object.fechaCreacion = null;
		object.usuarioCreacion = this.usuarioCreacion;
		if (this.fechaPagoEntidad != null)
			object.fechaPagoEntidad = (Calendar) this.fechaPagoEntidad.clone();
		else
			object.fechaPagoEntidad = null;
      if (this.fechaSolicitud != null)
        object.fechaSolicitud = (Calendar) this.fechaSolicitud.clone();
      else
        object.fechaSolicitud = null;
		// These fields are immutable wrapper or String values, so copying the reference is enough.
		object.codigoCanalPago = this.codigoCanalPago;
		object.idCanalPago = this.idCanalPago;
		object.estado = this.estado;
		object.codigoTransaccion = this.codigoTransaccion;
		object.descripcionRespuesta = this.descripcionRespuesta;
		object.respuesta = this.respuesta;
		if (this.fechaPago != null)
			object.fechaPago = (Calendar) this.fechaPago.clone();
		else
			object.fechaPago = null;
		if (this.fechaRespuesta != null)
			object.fechaRespuesta = (Calendar) this.fechaRespuesta.clone();
		else
			object.fechaRespuesta = null;
		object.idSoiEntidadFinanciera = this.idSoiEntidadFinanciera;
    object.formaPago = this.formaPago;
		object.idSoiPlanillaUnificada = this.idSoiPlanillaUnificada;
		object.idSoiPnllaUnificPago = this.idSoiPnllaUnificPago;
		object.xmlRequestCreacion = this.xmlRequestCreacion;
		object.xmlResponseCreacion = this.xmlResponseCreacion;
		object.xmlRequestEstadoPago = this.xmlRequestEstadoPago;
		object.xmlResponseEstadoPago = this.xmlResponseEstadoPago;
		return object;
	}

	/**
	 * @see Object#equals(Object)
	 */
	public boolean equals(Object obj) {
		// Compares field by field with equals rather than by identity. Each field's own equals
		// decides the result, so a Calendar matches only another Calendar with the same time and
		// settings.
		PnllaUnificPagoVO object = (PnllaUnificPagoVO) obj;
		// The fields are joined with &&, so the first field that differs ends the comparison and
		// returns false.
		if (Objects.equals(object.ipModificacion, this.ipModificacion)
				&& Objects.equals(object.fechaModificacion, this.fechaModificacion)
				&& Objects.equals(object.usuarioModificacion, this.usuarioModificacion)
        && Objects.equals(object.ipCreacion, this.ipCreacion)
        && Objects.equals(object.fechaCreacion, this.fechaCreacion)
				&& Objects.equals(object.usuarioCreacion, this.usuarioCreacion)
				&& Objects.equals(object.fechaPagoEntidad, this.fechaPagoEntidad)
        && Objects.equals(object.fechaSolicitud, this.fechaSolicitud)
				&& Objects.equals(object.codigoCanalPago, this.codigoCanalPago)
				&& Objects.equals(object.idCanalPago, this.idCanalPago)
				&& Objects.equals(object.estado, this.estado)
				&& Objects.equals(object.codigoTransaccion, this.codigoTransaccion)
				&& Objects.equals(object.descripcionRespuesta, this.descripcionRespuesta)
				&& Objects.equals(object.respuesta, this.respuesta)
				&& Objects.equals(object.fechaPago, this.fechaPago)
				&& Objects.equals(object.fechaRespuesta, this.fechaRespuesta)
        && Objects.equals(object.idSoiEntidadFinanciera, this.idSoiEntidadFinanciera)
        && Objects.equals(object.formaPago, this.formaPago)
        && Objects.equals(object.idSoiPlanillaUnificada, this.idSoiPlanillaUnificada)
				&& Objects.equals(object.idSoiPnllaUnificPago, this.idSoiPnllaUnificPago)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @see Object#hashCode()
	 */
	public int hashCode() {
		return Objects.hash(ipModificacion, fechaModificacion, usuarioModificacion, ipCreacion,
				fechaCreacion, usuarioCreacion, fechaPagoEntidad, fechaSolicitud, codigoCanalPago,
				idCanalPago, estado, codigoTransaccion, descripcionRespuesta, respuesta, fechaPago,
				fechaRespuesta, idSoiEntidadFinanciera, formaPago, idSoiPlanillaUnificada,
				idSoiPnllaUnificPago);
	}
}
