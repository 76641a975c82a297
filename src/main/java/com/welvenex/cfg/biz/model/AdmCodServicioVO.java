/*
 * Holds one record tying a codigoServicio to an administradora and to a planilla type, with its
 * own id. The administradora is given both by idSoiAdministradora and codigoAdministradora, and
 * the planilla type by idTipoPlanilla and codigoPlanilla, together with a tipoLiquidacion. The
 * record also carries creation and modification audit data. Values flow in and out through plain
 * accessors. clone detaches the two Calendars, and equals and hashCode cover all thirteen fields,
 * so objects equal by equals share a hash.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Objects;

public final class AdmCodServicioVO implements Serializable {
	
	private static final long serialVersionUID = 1L;
		
		/**
		 * The modification audit fields are optional, while the creation ones below are required.
		 * Here both user fields are limited to length 20.
		 */
		@Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
		private String ipModificacion;
		
		@Validador(nombre = "usuarioModificacion", longitud = 20, requerido = false)
		private String usuarioModificacion;
		
		@Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
		private Calendar fechaModificacion;
		
		@Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
		private String ipCreacion;
		
		@Validador(nombre = "usuarioCreacion", longitud = 20, requerido = true)
		private String usuarioCreacion;
		
		@Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
		private Calendar fechaCreacion;
		
		@Validador(nombre = "codigoServicio", longitud = 5, requerido = true)
		private String codigoServicio;
		
		@Validador(nombre = "tipoLiquidacion", longitud = 2, requerido = true)
		private Integer tipoLiquidacion;
		
		@Validador(nombre = "codigoPlanilla", longitud = 1, requerido = true)
		private String codigoPlanilla;
		
		@Validador(nombre = "idTipoPlanilla", longitud = 3, requerido = true)
		private Integer idTipoPlanilla;
		
		/**
		 * Both the administradora code and idSoiAdministradora are marked required, so a record
		 * must carry both forms of the reference.
		 */
		@Validador(nombre = "codigoAdministradora", longitud = 10, requerido = true)
		private String codigoAdministradora;
		
		@Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
		private Integer idSoiAdministradora;
		
		/**
		 * The only field without a Validador annotation, so no length or required rule is declared
		 * for the record's own id.
		 */
		private Long idSoiAdmCodServicio;

		/**
		 * Obtener ipModificacion
		 * @return ipModificacion ipModificacion
		 */
		public String getIpModificacion() {
			return this.ipModificacion;
		}

		/**
		 * Obtener usuarioModificacion
		 * @return usuarioModificacion usuarioModificacion
		 */
		public String getUsuarioModificacion() {
			return this.usuarioModificacion;
		}

		/**
		 * Obtener fechaModificacion
		 * @return fechaModificacion fechaModificacion
		 */
		public Calendar getFechaModificacion() {
			// Returns the stored Calendar rather than a copy, so changing it from outside also
			// changes this object's equality and hash. getFechaCreacion behaves the same way.
			return this.fechaModificacion;
		}

		/**
		 * Obtener ipCreacion
		 * @return ipCreacion ipCreacion
		 */
		public String getIpCreacion() {
			return this.ipCreacion;
		}

		/**
		 * Obtener usuarioCreacion
		 * @return usuarioCreacion usuarioCreacion
		 */
		public String getUsuarioCreacion() {
			return this.usuarioCreacion;
		}

		/**
		 * Obtener fechaCreacion
		 * @return fechaCreacion fechaCreacion
		 */
		public Calendar getFechaCreacion() {
			return this.fechaCreacion;
		}

		/**
		 * Obtener codigoServicio
		 * @return codigoServicio codigoServicio
		 */
		public String getCodigoServicio() {
			return this.codigoServicio;
		}

		/**
		 * Obtener tipoLiquidacion
		 * @return tipoLiquidacion tipoLiquidacion
		 */
		public Integer getTipoLiquidacion() {
			return this.tipoLiquidacion;
		}

		/**
		 * Obtener codigoPlanilla
		 * @return codigoPlanilla codigoPlanilla
		 */
		public String getCodigoPlanilla() {
			return this.codigoPlanilla;
		}

		/**
		 * Obtener idTipoPlanilla
		 * @return idTipoPlanilla idTipoPlanilla
		 */
		public Integer getIdTipoPlanilla() {
			return this.idTipoPlanilla;
		}

		/**
		 * Obtener codigoAdministradora
		 * @return codigoAdministradora codigoAdministradora
		 */
		public String getCodigoAdministradora() {
			return this.codigoAdministradora;
		}

		/**
		 * Obtener idSoiAdministradora
		 * @return idSoiAdministradora idSoiAdministradora
		 */
		public Integer getIdSoiAdministradora() {
			return this.idSoiAdministradora;
		}

		/**
		 * Obtener idSoiAdmCodServicio
		 * @return idSoiAdmCodServicio idSoiAdmCodServicio
		 */
		public Long getIdSoiAdmCodServicio() {
			return this.idSoiAdmCodServicio;
		}

		/**
		 * Establecer ipModificacion
		 * @param ipModificacion ipModificacion
		 */
		public void setIpModificacion(final String ipModificacion) {
			this.ipModificacion = ipModificacion;
		}

		/**
		 * Establecer usuarioModificacion
		 * @param usuarioModificacion usuarioModificacion
		 */
		public void setUsuarioModificacion(final String usuarioModificacion) {
			this.usuarioModificacion = usuarioModificacion;
		}

		/**
		 * Establecer fechaModificacion
		 * @param fechaModificacion fechaModificacion
		 */
		public void setFechaModificacion(final Calendar fechaModificacion) {
			this.fechaModificacion = fechaModificacion;
		}

		/**
		 * Establecer ipCreacion
		 * @param ipCreacion ipCreacion
		 */
		public void setIpCreacion(final String ipCreacion) {
			this.ipCreacion = ipCreacion;
		}

		/**
		 * Establecer usuarioCreacion
		 * @param usuarioCreacion usuarioCreacion
		 */
		public void setUsuarioCreacion(final String usuarioCreacion) {
			this.usuarioCreacion = usuarioCreacion;
		}

		/**
		 * Establecer fechaCreacion
		 * @param fechaCreacion fechaCreacion
		 */
		public void setFechaCreacion(final Calendar fechaCreacion) {
			this.fechaCreacion = fechaCreacion;
		}

		/**
		 * Establecer codigoServicio
		 * @param codigoServicio codigoServicio
		 */
		public void setCodigoServicio(final String codigoServicio) {
			this.codigoServicio = codigoServicio;
		}

		/**
		 * Establecer tipoLiquidacion
		 * @param tipoLiquidacion tipoLiquidacion
		 */
		public void setTipoLiquidacion(final Integer tipoLiquidacion) {
			this.tipoLiquidacion = tipoLiquidacion;
		}

		/**
		 * Establecer codigoPlanilla
		 * @param codigoPlanilla codigoPlanilla
		 */
		public void setCodigoPlanilla(final String codigoPlanilla) {
			this.codigoPlanilla = codigoPlanilla;
		}

		/**
		 * Establecer idTipoPlanilla
		 * @param idTipoPlanilla idTipoPlanilla
		 */
		public void setIdTipoPlanilla(final Integer idTipoPlanilla) {
			this.idTipoPlanilla = idTipoPlanilla;
		}

		/**
		 * Establecer codigoAdministradora
		 * @param codigoAdministradora codigoAdministradora
		 */
		public void setCodigoAdministradora(final String codigoAdministradora) {
			this.codigoAdministradora = codigoAdministradora;
		}

		/**
		 * Establecer idSoiAdministradora
		 * @param idSoiAdministradora idSoiAdministradora
		 */
		public void setIdSoiAdministradora(final Integer idSoiAdministradora) {
			this.idSoiAdministradora = idSoiAdministradora;
		}

		/**
		 * Establecer idSoiAdmCodServicio
		 * @param idSoiAdmCodServicio idSoiAdmCodServicio
		 */
		public void setIdSoiAdmCodServicio(final Long idSoiAdmCodServicio) {
			this.idSoiAdmCodServicio = idSoiAdmCodServicio;
		}

		/**
		 * to string
		 */
		public String toString() {
			// Appends one [name=value] block per field in declaration order, printing null as
			// null. With only tipoLiquidacion=1 set, the text contains
			// [tipoLiquidacion=1][codigoPlanilla=null].
			StringBuilder sb = new StringBuilder();
			sb.append("["+"ipModificacion="+this.ipModificacion+"]");
			sb.append("["+"usuarioModificacion="+this.usuarioModificacion+"]");
			sb.append("["+"fechaModificacion="+this.fechaModificacion+"]");
			sb.append("["+"ipCreacion="+this.ipCreacion+"]");
			sb.append("["+"usuarioCreacion="+this.usuarioCreacion+"]");
			sb.append("["+"fechaCreacion="+this.fechaCreacion+"]");
			sb.append("["+"codigoServicio="+this.codigoServicio+"]");
			sb.append("["+"tipoLiquidacion="+this.tipoLiquidacion+"]");
			sb.append("["+"codigoPlanilla="+this.codigoPlanilla+"]");
			sb.append("["+"idTipoPlanilla="+this.idTipoPlanilla+"]");
			sb.append("["+"codigoAdministradora="+this.codigoAdministradora+"]");
			sb.append("["+"idSoiAdministradora="+this.idSoiAdministradora+"]");
			sb.append("["+"idSoiAdmCodServicio="+this.idSoiAdmCodServicio+"]");
			return sb.toString();
		}

		/**
		 * clone
		 */
		public Object clone() throws CloneNotSupportedException {
			// Builds the copy with the constructor rather than Object.clone, so the class needs no
			// Cloneable. Only the two Calendars get new instances.
			AdmCodServicioVO object = new AdmCodServicioVO();
			object.ipModificacion = this.ipModificacion;
			object.usuarioModificacion = this.usuarioModificacion;
			// The null check is needed because calling clone on a null Calendar would throw
			// NullPointerException. A cloned Calendar keeps later changes on the copy from
			// reaching the original.
			if(this.fechaModificacion != null) { 
				object.fechaModificacion = (Calendar)this.fechaModificacion.clone(); 
			} else {
				object.fechaModificacion = null;
			}
			object.ipCreacion = this.ipCreacion;
			object.usuarioCreacion = this.usuarioCreacion;
			if(this.fechaCreacion != null) { 
				object.fechaCreacion = (Calendar)this.fechaCreacion.clone(); 
			} else {
				object.fechaCreacion = null;
			}
			// The remaining fields are Strings, Integers and Longs, which are immutable, so
			// sharing them between the original and the copy is harmless.
			object.codigoServicio = this.codigoServicio;
			object.tipoLiquidacion = this.tipoLiquidacion;
			object.codigoPlanilla = this.codigoPlanilla;
			object.idTipoPlanilla = this.idTipoPlanilla;
			object.codigoAdministradora = this.codigoAdministradora;
			object.idSoiAdministradora = this.idSoiAdministradora;
			object.idSoiAdmCodServicio = this.idSoiAdmCodServicio;
			return object;
		}

		/**
		* equals
		*/
		public boolean equals(Object obj) {
			// instanceof rejects null and foreign types first, so equals(null) returns false
			// instead of throwing.
			if(!(obj instanceof AdmCodServicioVO)) {
				return false;
			}
			AdmCodServicioVO object = (AdmCodServicioVO) obj;
			// Compares all thirteen fields, audit fields included, treating null values as
			// equal only to null.
			if(
					Objects.equals(object.ipModificacion, this.ipModificacion) &&
					Objects.equals(object.usuarioModificacion, this.usuarioModificacion) &&
					Objects.equals(object.fechaModificacion, this.fechaModificacion) &&
					Objects.equals(object.ipCreacion, this.ipCreacion) &&
					Objects.equals(object.usuarioCreacion, this.usuarioCreacion) &&
					Objects.equals(object.fechaCreacion, this.fechaCreacion) &&
					Objects.equals(object.codigoServicio, this.codigoServicio) &&
					Objects.equals(object.tipoLiquidacion, this.tipoLiquidacion) &&
					Objects.equals(object.codigoPlanilla, this.codigoPlanilla) &&
					Objects.equals(object.idTipoPlanilla, this.idTipoPlanilla) &&
					Objects.equals(object.codigoAdministradora, this.codigoAdministradora) &&
					Objects.equals(object.idSoiAdministradora, this.idSoiAdministradora) &&
					Objects.equals(object.idSoiAdmCodServicio, this.idSoiAdmCodServicio)
			) {
				return true;
			}
			return false;
		}

		/**
		* hash code
		*/
		public int hashCode() {
			// Objects.hash puts its arguments into an array and applies Arrays.hashCode: start at
			// 1, then 31*h plus each value's hash, with 0 for null. The field order matches
			// equals, so objects equal by equals hash alike. Keep this list and the equals chain
			// in step when adding a field.
			return Objects.hash(ipModificacion, usuarioModificacion, fechaModificacion,
					ipCreacion, usuarioCreacion, fechaCreacion, codigoServicio,
					tipoLiquidacion, codigoPlanilla, idTipoPlanilla, codigoAdministradora,
					idSoiAdministradora, idSoiAdmCodServicio);
		}

}
