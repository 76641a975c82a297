/*
 * Holds one tariff record as a mutable bean: a BigDecimal tariff, identifiers, validity dates and
 * creation and modification audit data, each exposed through a plain getter and setter that does
 * no checking. Fields other than the last identifier carry @Validador with a name, a length and a
 * required flag, and only tarifa and idSoiAdministradora are marked required. toString, clone and
 * equals each walk the same fifteen fields in declaration order. A field added to the class must
 * be added to all three by hand, or it is left out of the text, the copy and the comparison.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

/**
 * Being final, the class cannot be subclassed, so the instanceof test in equals cannot make a
 * subclass instance compare equal in one direction only.
 */
public final class TarifaReformaTribVO implements Serializable {

    /**
     * Fixed at 1L; changing it makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;
    @Validador(nombre = "usuarioModificacion", longitud = 100, requerido = false)
    private String usuarioModificacion;
    @Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
    private String ipCreacion;
    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
    private Calendar fechaCreacion;
    @Validador(nombre = "usuarioCreacion", longitud = 100, requerido = false)
    private String usuarioCreacion;
    @Validador(nombre = "causaFinVigencia", longitud = 100, requerido = false)
    private String causaFinVigencia;
    @Validador(nombre = "fechaFinVigencia", longitud = 7, requerido = false)
    private Calendar fechaFinVigencia;
    @Validador(nombre = "fechaInicioVigencia", longitud = 7, requerido = false)
    private Calendar fechaInicioVigencia;
    @Validador(nombre = "vigente", longitud = 1, requerido = false)
    private Integer vigente;
    /**
     * As a BigDecimal, its scale counts in equals, so a tariff of 5.0 and one of 5.00 make two
     * otherwise identical objects unequal.
     */
    @Validador(nombre = "tarifa", longitud = 10, requerido = true)
    private BigDecimal tarifa;
    @Validador(nombre = "idSoiSubtpCotizante", longitud = 3, requerido = false)
    private Integer idSoiSubtpCotizante;
    @Validador(nombre = "idSoiTpCotizante", longitud = 3, requerido = false)
    private Integer idSoiTpCotizante;
    @Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
    private Integer idSoiAdministradora;
    private Long idSoiTarifaReformaTrib;

    /**
     * Leaves every field null; clone builds its copy with this constructor before filling each
     * field.
     */
    public TarifaReformaTribVO() {
    }
	   public String getIpModificacion() {
        return ipModificacion;
    }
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
	   public String getCausaFinVigencia() {
        return causaFinVigencia;
    }
	   public Calendar getFechaFinVigencia() {
        return fechaFinVigencia;
    }
	   public Calendar getFechaInicioVigencia() {
        return fechaInicioVigencia;
    }
	   public Integer getVigente() {
        return vigente;
    }
	   public BigDecimal getTarifa() {
        return tarifa;
    }
	   public Integer getIdSoiSubtpCotizante() {
        return idSoiSubtpCotizante;
    }
	   public Integer getIdSoiTpCotizante() {
        return idSoiTpCotizante;
    }
	   public Integer getIdSoiAdministradora() {
        return idSoiAdministradora;
    }
	   public Long getIdSoiTarifaReformaTrib() {
        return idSoiTarifaReformaTrib;
    }
	   public void setIpModificacion(final String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }
	   public void setFechaModificacion(final Calendar fechaModificacion) {
        this.fechaModificacion = fechaModificacion;
    }
	   public void setUsuarioModificacion(final String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }
	   public void setIpCreacion(final String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }
	   public void setFechaCreacion(final Calendar fechaCreacion) {
        this.fechaCreacion = fechaCreacion;
    }
	   public void setUsuarioCreacion(final String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }
	   public void setCausaFinVigencia(final String causaFinVigencia) {
        this.causaFinVigencia = causaFinVigencia;
    }
	   public void setFechaFinVigencia(final Calendar fechaFinVigencia) {
        this.fechaFinVigencia = fechaFinVigencia;
    }
	   public void setFechaInicioVigencia(final Calendar fechaInicioVigencia) {
        this.fechaInicioVigencia = fechaInicioVigencia;
    }
	   public void setVigente(final Integer vigente) {
        this.vigente = vigente;
    }
	   public void setTarifa(final BigDecimal tarifa) {
        this.tarifa = tarifa;
    }
	   public void setIdSoiSubtpCotizante(final Integer idSoiSubtpCotizante) {
        this.idSoiSubtpCotizante = idSoiSubtpCotizante;
    }
	   public void setIdSoiTpCotizante(final Integer idSoiTpCotizante) {
        this.idSoiTpCotizante = idSoiTpCotizante;
    }
	   public void setIdSoiAdministradora(final Integer idSoiAdministradora) {
        this.idSoiAdministradora = idSoiAdministradora;
    }
	   public void setIdSoiTarifaReformaTrib(final Long idSoiTarifaReformaTrib) {
        this.idSoiTarifaReformaTrib = idSoiTarifaReformaTrib;
    }
	   @Override
	   public String toString() {
	      // Each field is written as [name=value] with no separator, and a null field prints as
	      // the text null; for example, vigente 1 and tarifa null give [vigente=1][tarifa=null] in
	      // that stretch. Calendar fields print through Calendar.toString, which lists the
	      // calendar's whole internal state rather than a short date.
	      final StringBuilder sb = new StringBuilder();
	      sb.append("[ipModificacion=" + ipModificacion + "]");
sb.append("[fechaModificacion=" + fechaModificacion + "]");
sb.append("[usuarioModificacion=" + usuarioModificacion + "]");
sb.append("[ipCreacion=" + ipCreacion + "]");
sb.append("[fechaCreacion=" + fechaCreacion + "]");
sb.append("[usuarioCreacion=" + usuarioCreacion + "]");
sb.append("[causaFinVigencia=" + causaFinVigencia + "]");
sb.append("[fechaFinVigencia=" + fechaFinVigencia + "]");
sb.append("[fechaInicioVigencia=" + fechaInicioVigencia + "]");
sb.append("[vigente=" + vigente + "]");
sb.append("[tarifa=" + tarifa + "]");
sb.append("[idSoiSubtpCotizante=" + idSoiSubtpCotizante + "]");
sb.append("[idSoiTpCotizante=" + idSoiTpCotizante + "]");
sb.append("[idSoiAdministradora=" + idSoiAdministradora + "]");
sb.append("[idSoiTarifaReformaTrib=" + idSoiTarifaReformaTrib + "]");
	      return sb.toString();
	   }
	   @Override
	public Object clone() throws CloneNotSupportedException {
	      // The copy comes from the constructor instead of Object.clone, so the declared
	      // CloneNotSupportedException is never thrown here.
	      final TarifaReformaTribVO object = new TarifaReformaTribVO();
	      // Strings, Integers and the Long are immutable and are copied by reference throughout.
	      object.ipModificacion=ipModificacion;
// Each Calendar is cloned when present, so moving a date on the copy, for example with add or set,
// leaves this object's date unchanged; a null date stays null.
object.fechaModificacion=(Calendar) (fechaModificacion != null ? fechaModificacion.clone() : null);
object.usuarioModificacion=usuarioModificacion;
object.ipCreacion=ipCreacion;
object.fechaCreacion=(Calendar) (fechaCreacion != null ? fechaCreacion.clone() : null);
object.usuarioCreacion=usuarioCreacion;
object.causaFinVigencia=causaFinVigencia;
object.fechaFinVigencia=(Calendar) (fechaFinVigencia != null ? fechaFinVigencia.clone() : null);
object.fechaInicioVigencia=(Calendar) (fechaInicioVigencia != null ? fechaInicioVigencia.clone() : null);
object.vigente=vigente;
// The copy holds the same BigDecimal reference; since BigDecimal is immutable, arithmetic on it
// returns new objects and cannot change the value either instance sees.
object.tarifa=(tarifa != null ? tarifa : null);
object.idSoiSubtpCotizante=idSoiSubtpCotizante;
object.idSoiTpCotizante=idSoiTpCotizante;
object.idSoiAdministradora=idSoiAdministradora;
object.idSoiTarifaReformaTrib=idSoiTarifaReformaTrib;
	      return object;
	   }
	   @Override
	public boolean equals(final Object obj) {
	      // ret stays false unless all fifteen field comparisons succeed.
	      boolean ret = false;
	      // A null argument or one of another type is never equal to this object.
	      if (!(obj instanceof TarifaReformaTribVO)) {
	         return false;
	      }
	      // The cast cannot fail, because the instanceof test above has already returned for null
	      // and for every other type.
	      final TarifaReformaTribVO object = (TarifaReformaTribVO) obj;
	      // The check compares each pair of fields with Objects.equals, so null fields are
	      // handled. Calendar equality also compares time zone and calendar settings, not just
	      // the instant.
	      if (Objects.equals(object.ipModificacion, ipModificacion) && Objects.equals(object.fechaModificacion, fechaModificacion) && Objects.equals(object.usuarioModificacion, usuarioModificacion) && Objects.equals(object.ipCreacion, ipCreacion) && Objects.equals(object.fechaCreacion, fechaCreacion) && Objects.equals(object.usuarioCreacion, usuarioCreacion) && Objects.equals(object.causaFinVigencia, causaFinVigencia) && Objects.equals(object.fechaFinVigencia, fechaFinVigencia) && Objects.equals(object.fechaInicioVigencia, fechaInicioVigencia) && Objects.equals(object.vigente, vigente) && Objects.equals(object.tarifa, tarifa) && Objects.equals(object.idSoiSubtpCotizante, idSoiSubtpCotizante) && Objects.equals(object.idSoiTpCotizante, idSoiTpCotizante) && Objects.equals(object.idSoiAdministradora, idSoiAdministradora) && Objects.equals(object.idSoiTarifaReformaTrib, idSoiTarifaReformaTrib)) {
	         ret = true;
	      }
	      return ret;
	   }
}
