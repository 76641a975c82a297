/*
 * Holds one tariff record identified by idSoiPenPensionAdmTf. It carries an administrator id, a
 * tariff amount, a validity window with a flag and a closing cause, two optional type ids, and
 * audit data (user, IP and date for creation and for modification). Data moves in and out only
 * through plain setters and getters, and getFechaFinVigenciaNotNull computes an end date when none
 * is stored. clone gives a copy whose Calendar fields are independent of this object. toString and
 * equals both walk all fifteen data fields in declaration order.
 */
package com.welvenex.cfg.biz.model;

import com.raltetix.common.jee.model.CommonVO;
import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Clase que define el Modelo de PenPensionAdmTf.
 *
 */
public final class PenPensionAdmTfVO extends CommonVO implements Serializable {


    /**
     * Java serialization compares this value when reading a stream back; a stream written with a
     * different value fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @Validador(nombre = "idSoiTpPensionado", longitud = 3, requerido = false)
    private Integer idSoiTpPensionado;

    @Validador(nombre="ipModificacion", longitud=50, requerido=false)
	private String ipModificacion;

    @Validador(nombre="fechaModificacion", longitud=7, requerido=false)
	private Calendar fechaModificacion;

    @Validador(nombre="usuarioModificacion", longitud=100, requerido=false)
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

    @Validador(nombre="fechaInicioVigencia", longitud=7, requerido=true)
	private Calendar fechaInicioVigencia;

    @Validador(nombre = "vigente", longitud = 1, requerido = true)
    private Integer vigente;

    @Validador(nombre = "tarifa", longitud = 10, requerido = true)
    private BigDecimal tarifa;

    @Validador(nombre = "idSoiPenTpPension", longitud = 3, requerido = false)
    private Integer idSoiPenTpPension;

    @Validador(nombre = "idSoiAdministradora", longitud = 4, requerido = true)
    private Integer idSoiAdministradora;

    private Long idSoiPenPensionAdmTf;

	public Integer getIdSoiTpPensionado() {
		return this.idSoiTpPensionado;
	}

	public String getIpModificacion() {
		return this.ipModificacion;
	}

	/**
	 * Calendar getters and setters pass the stored instance itself, so a caller that changes a
	 * returned Calendar changes this object as well; clone is the way to get dates that can be
	 * changed independently.
	 */
	public Calendar getFechaModificacion() {
		return this.fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return this.usuarioModificacion;
	}

	public String getIpCreacion() {
		return this.ipCreacion;
	}

	public Calendar getFechaCreacion() {
		return this.fechaCreacion;
	}

	public String getUsuarioCreacion() {
		return this.usuarioCreacion;
	}

	public String getCausaFinVigencia() {
		return this.causaFinVigencia;
	}

	public Calendar getFechaFinVigencia() {
		return this.fechaFinVigencia;
	}

	/**
	 * Obtiene la fecha fin de vigencia.
	 * @return fechaVigenciaNotNull Fecha de vigencia.
	*/
	public Calendar getFechaFinVigenciaNotNull(){
		// Reads through the getter. When no end date is stored, the field stays null: each call
		// builds a new Calendar, so two calls return different objects whose times differ by the
		// time elapsed between them.
		if (this.getFechaFinVigencia() == null){
			Calendar fechaVigenciaNotNull = Calendar.getInstance();
			// Only the year moves: the current time in the default zone and locale, plus two
			// years, with month, day and time of day unchanged. If the current year is Y, the
			// result falls in Y+2.
			fechaVigenciaNotNull.set(Calendar.YEAR,
					fechaVigenciaNotNull.get(Calendar.YEAR) + 2);
			return fechaVigenciaNotNull;
		}else {
			// A stored end date comes back as the same instance, not a copy.
			return this.getFechaFinVigencia();
		}
	}

	public Calendar getFechaInicioVigencia() {
		return this.fechaInicioVigencia;
	}

	public Integer getVigente() {
		return this.vigente;
	}

	public BigDecimal getTarifa() {
		return this.tarifa;
	}

	public Integer getIdSoiPenTpPension() {
		return this.idSoiPenTpPension;
	}

	public Integer getIdSoiAdministradora() {
		return this.idSoiAdministradora;
	}

	public Long getIdSoiPenPensionAdmTf() {
		return this.idSoiPenPensionAdmTf;
	}

	public void setIdSoiTpPensionado(Integer idSoiTpPensionado) {
		this.idSoiTpPensionado = idSoiTpPensionado;
	}

	public void setIpModificacion(String ipModificacion) {
		this.ipModificacion = ipModificacion;
	}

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

	public void setCausaFinVigencia(String causaFinVigencia) {
		this.causaFinVigencia = causaFinVigencia;
	}

	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		this.fechaFinVigencia = fechaFinVigencia;
	}

	public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
		this.fechaInicioVigencia = fechaInicioVigencia;
	}

	public void setVigente(Integer vigente) {
		this.vigente = vigente;
	}

	public void setTarifa(BigDecimal tarifa) {
		this.tarifa = tarifa;
	}

	public void setIdSoiPenTpPension(Integer idSoiPenTpPension) {
		this.idSoiPenTpPension = idSoiPenTpPension;
	}

	public void setIdSoiAdministradora(Integer idSoiAdministradora) {
		this.idSoiAdministradora = idSoiAdministradora;
	}

	public void setIdSoiPenPensionAdmTf(Long idSoiPenPensionAdmTf) {
		this.idSoiPenPensionAdmTf = idSoiPenPensionAdmTf;
	}


	/**
	 * Emits one "[name=value]" block per field in declaration order, with no separators; a null
	 * field prints as "null". For example, vigente = 1 gives "[vigente=1]", and a Calendar prints
	 * its full Calendar.toString text.
	 */
	public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("[" + "idSoiTpPensionado" + "=" + idSoiTpPensionado + "]");
        sb.append("[" + "ipModificacion" + "=" + ipModificacion + "]");
        sb.append("[" + "fechaModificacion" + "=" + fechaModificacion + "]");
        sb.append("[" + "usuarioModificacion" + "=" + usuarioModificacion + "]");
        sb.append("[" + "ipCreacion" + "=" + ipCreacion + "]");
        sb.append("[" + "fechaCreacion" + "=" + fechaCreacion + "]");
        sb.append("[" + "usuarioCreacion" + "=" + usuarioCreacion + "]");
        sb.append("[" + "causaFinVigencia" + "=" + causaFinVigencia + "]");
        sb.append("[" + "fechaFinVigencia" + "=" + fechaFinVigencia + "]");
        sb.append("[" + "fechaInicioVigencia" + "=" + fechaInicioVigencia + "]");
        sb.append("[" + "vigente" + "=" + vigente + "]");
        sb.append("[" + "tarifa" + "=" + tarifa + "]");
        sb.append("[" + "idSoiPenTpPension" + "=" + idSoiPenTpPension + "]");
        sb.append("[" + "idSoiAdministradora" + "=" + idSoiAdministradora + "]");
        sb.append("[" + "idSoiPenPensionAdmTf" + "=" + idSoiPenPensionAdmTf + "]");

        return sb.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
    	// The copy is built with the constructor and filled by direct field assignment, so any
    	// field added to the class must also be added here, in toString and in equals, or it will
    	// be left out of all three.
    	PenPensionAdmTfVO object = new PenPensionAdmTfVO();
        // Copia datos tipo Object
        object.idSoiTpPensionado = this.idSoiTpPensionado;
        object.ipModificacion = this.ipModificacion;

        // Copia datos tipo fecha
        object.fechaModificacion = this.fechaModificacion != null ? (Calendar)this.fechaModificacion.clone() : null;
        object.usuarioModificacion = this.usuarioModificacion;
        object.ipCreacion = this.ipCreacion;
        // Each non-null Calendar is cloned, so changing a date on the copy leaves the original
        // untouched; null stays null.
        object.fechaCreacion = this.fechaCreacion != null ? (Calendar)this.fechaCreacion.clone() : null;
        object.usuarioCreacion = this.usuarioCreacion;
        object.causaFinVigencia = this.causaFinVigencia;
        object.fechaFinVigencia = this.fechaFinVigencia != null ? (Calendar)this.fechaFinVigencia.clone() : null;
        object.fechaInicioVigencia = this.fechaInicioVigencia != null ? (Calendar)this.fechaInicioVigencia.clone() : null;

        // Copia datos tipo numerico
        object.vigente = this.vigente;
        // The BigDecimal reference is shared rather than copied. BigDecimal is immutable, so
        // neither object can change it through the other; Integer, Long and String fields are
        // shared for the same reason.
        object.tarifa = this.tarifa != null ? this.tarifa : null;
        object.idSoiPenTpPension = this.idSoiPenTpPension;
        object.idSoiAdministradora = this.idSoiAdministradora;
        object.idSoiPenPensionAdmTf = this.idSoiPenPensionAdmTf;

        return object;
    }

    public boolean equals(Object obj) {
        boolean result = false;
        // The class is final, so this check admits only this exact class; a null argument also
        // fails it and yields false.
        if (!(obj instanceof PenPensionAdmTfVO)) {
        	return false;
        }
        PenPensionAdmTfVO object = (PenPensionAdmTfVO)obj;
        // Every one of the fifteen fields must match through iguales, and the first mismatch stops
        // the chain. BigDecimal.equals also compares scale, so a tarifa of 10.0 against 10.00
        // makes two records unequal. Calendar.equals compares the instant and settings such as the
        // time zone, so the same instant in two zones also counts as a mismatch.
        if(iguales(object.idSoiTpPensionado, this.idSoiTpPensionado)
        		&& iguales(object.ipModificacion, this.ipModificacion)
        		&& iguales(object.fechaModificacion, this.fechaModificacion)
        		&& iguales(object.usuarioModificacion, this.usuarioModificacion)
        		&& iguales(object.ipCreacion, this.ipCreacion)
        		&& iguales(object.fechaCreacion, this.fechaCreacion)
        		&& iguales(object.usuarioCreacion, this.usuarioCreacion)
        		&& iguales(object.causaFinVigencia, this.causaFinVigencia)
        		&& iguales(object.fechaFinVigencia, this.fechaFinVigencia)
        		&& iguales(object.fechaInicioVigencia, this.fechaInicioVigencia)
        		&& iguales(object.vigente, this.vigente)
        		&& iguales(object.tarifa, this.tarifa)
        		&& iguales(object.idSoiPenTpPension, this.idSoiPenTpPension)
        		&& iguales(object.idSoiAdministradora, this.idSoiAdministradora)
        		&& iguales(object.idSoiPenPensionAdmTf, this.idSoiPenPensionAdmTf)){
        	result = true;
        }
        return result;
    }

    /**
     * Null-safe comparison: both null gives true, a null with a non-null gives false, and
     * otherwise the first argument's equals decides.
     */
    private static boolean iguales(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

}
