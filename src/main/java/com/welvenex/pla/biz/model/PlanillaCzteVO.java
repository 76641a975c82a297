/*
 * Holds one cotizante row of a planilla as a serializable value object: identification numbers and
 * types, names, municipality and department codes, cotizante type and subtype codes, salary data,
 * and creation and modification audit data. Most fields carry a @Validador annotation that
 * declares a name, a length and whether the value is required. Callers fill and read the object
 * through plain getters and setters, which store and return references unchanged. clone builds an
 * independent copy with its own Calendar instances. equals compares, null-safely through iguales,
 * every field except secuencia, and toString prints that same set as bracketed name=value pairs.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Encapsula la información de un cotizante (CZTE) de una planilla.
 */
public final class PlanillaCzteVO implements Serializable {
	
	/**
	 * A fixed serialization id lets serialized instances load again after recompiling, as long as
	 * the field layout stays compatible; adding, removing or retyping fields can still break
	 * reading older streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Optional Calendar; as with the other two Calendar fields, clone gives the copy its own
	 * instance, but the getter and setter pass the reference straight through.
	 */
	@Validador(nombre = "fechaRadicacionExt", longitud = 10, requerido = false)
	private Calendar fechaRadicacionExt;
    
    /**
     * Required Integer declared with length 1, so it holds a single-digit value; salarioIntegral
     * below follows the same pattern.
     */
    @Validador(nombre = "liquidacionSolofsp", longitud = 1, requerido = true)
    private Integer liquidacionSolofsp;
    
    @Validador(nombre = "cotizanteLey1607", longitud = 1, requerido = false)
    private Integer cotizanteLey1607;
    
    /**
     * Optional Long with a declared length of 20 digits, the same width as idSoiPlanilla.
     */
    @Validador(nombre = "idSoiCotizanteR", longitud = 20, requerido = false)
    private Long idSoiCotizanteR;
    
    /**
     * The modification audit trio (ip, date, user) is optional, yet equals compares all three, so
     * two records that differ only in who or when they were modified are not equal.
     */
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;
    
    /**
     * Declared length 7 for a Calendar; this field and fechaCreacion share that value, while
     * fechaRadicacionExt uses 10.
     */
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;
    
    @Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
    private String usuarioModificacion;
    
    /**
     * The creation audit trio mirrors the modification trio: optional, length 50 for the text
     * fields, and part of equals.
     */
    @Validador(nombre = "ipCreacion", longitud = 50, requerido = false)
    private String ipCreacion;
    
    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = false)
    private Calendar fechaCreacion;
    
    @Validador(nombre = "usuarioCreacion", longitud = 50, requerido = false)
    private String usuarioCreacion;
    
    /**
     * Optional single-character String; equals compares it by String content.
     */
    @Validador(nombre = "correccionMn", longitud = 1, requerido = false)
    private String correccionMn;
    
    @Validador(nombre = "salarioIntegral", longitud = 1, requerido = true)
    private Integer salarioIntegral;
    
    /**
     * Required BigDecimal with a declared length of 14. Because equals relies on
     * BigDecimal.equals, scale counts: 100.0 and 100.00 make two otherwise identical objects
     * unequal.
     */
    @Validador(nombre = "salario", longitud = 14, requerido = true)
    private BigDecimal salario;
    
    /**
     * Second surname and second given name are optional; primerApellido and primerNombre below are
     * required, all with length 50.
     */
    @Validador(nombre = "segundoApellido", longitud = 50, requerido = false)
    private String segundoApellido;
    
    @Validador(nombre = "segundoNombre", longitud = 50, requerido = false)
    private String segundoNombre;
    
    @Validador(nombre = "primerApellido", longitud = 50, requerido = true)
    private String primerApellido;
    
    @Validador(nombre = "primerNombre", longitud = 50, requerido = true)
    private String primerNombre;
    
    /**
     * Location is held twice, as a String code and as an Integer id, for both municipality and
     * department; all four are required and are set independently, so nothing here keeps each code
     * in step with its id.
     */
    @Validador(nombre = "codMunicipio", longitud = 5, requerido = true)
    private String codMunicipio;
    
    @Validador(nombre = "idSoiMunicipio", longitud = 5, requerido = true)
    private Integer idSoiMunicipio;
    
    @Validador(nombre = "codSoiDpto", longitud = 5, requerido = true)
    private String codSoiDpto;
    
    @Validador(nombre = "idSoiDepartamento", longitud = 3, requerido = true)
    private Integer idSoiDepartamento;
    
    /**
     * The external subtype pair and the plain subtype pair are both optional; a null in either
     * side of a pair is printed as "null" by toString.
     */
    @Validador(nombre = "codSubtpCotizanteExt", longitud = 5, requerido = false)
    private String codSubtpCotizanteExt;
    
    @Validador(nombre = "idSoiSubtpCotizanteExt", longitud = 3, requerido = false)
    private Integer idSoiSubtpCotizanteExt;
    
    @Validador(nombre = "codSubtpCotizante", longitud = 5, requerido = false)
    private String codSubtpCotizante;
    
    @Validador(nombre = "idSoiSubtpCotizante", longitud = 3, requerido = false)
    private Integer idSoiSubtpCotizante;
    
    /**
     * Cotizante type code and id, unlike the subtypes, are both required.
     */
    @Validador(nombre = "codTpCotizante", longitud = 5, requerido = true)
    private String codTpCotizante;
    
    @Validador(nombre = "idSoiTpCotizante", longitud = 3, requerido = true)
    private Integer idSoiTpCotizante;
    
    /**
     * The main identification number and type are required; the Princ variants of number, type
     * code and type id are optional.
     */
    @Validador(nombre = "numeroIdentificacion", longitud = 20, requerido = true)
    private String numeroIdentificacion;
    
    @Validador(nombre = "numeroIdentificacionPrinc", longitud = 20, requerido = false)
    private String numeroIdentificacionPrinc;
    
    @Validador(nombre = "codTpIdentificacion", longitud = 5, requerido = true)
    private String codTpIdentificacion;
    
    @Validador(nombre = "codTpIdentificacionPrinc", longitud = 5, requerido = false)
    private String codTpIdentificacionPrinc;
    
    @Validador(nombre = "idSoiTpIdentificacion", longitud = 3, requerido = true)
    private Integer idSoiTpIdentificacion;
    
    @Validador(nombre = "idSoiTpIdentificacionPrinc", longitud = 3, requerido = false)
    private Integer idSoiTpIdentificacionPrinc;
    
    /**
     * Required Long with length 20; equals and toString include it like every other annotated
     * field.
     */
    @Validador(nombre = "idSoiPlanilla", longitud = 20, requerido = true)
    private Long idSoiPlanilla;
    
    @Validador(nombre = "idGrupoCotizante", longitud = 10, requerido = false)
    private Integer idGrupoCotizante;
    
    private Long idSoiPlanillaCzte;
    
    /**
     * Also unannotated; clone copies it, but equals ignores it and toString does not print it, so
     * two objects that differ only in secuencia are equal.
     */
    private Long secuencia;

	public Long getSecuencia() {
		return secuencia;
	}

	public void setSecuencia(Long secuencia) {
		this.secuencia = secuencia;
	}

	/**
	 * Returns the stored Calendar itself rather than a copy, so a caller who changes it changes
	 * this object; getFechaModificacion and getFechaCreacion behave the same way.
	 */
	public Calendar getFechaRadicacionExt() {
        return this.fechaRadicacionExt;
    }
    
    public Integer getLiquidacionSolofsp() {
        return this.liquidacionSolofsp;
    }
    
    public Integer getCotizanteLey1607() {
        return this.cotizanteLey1607;
    }
    
    public Long getIdSoiCotizanteR() {
        return this.idSoiCotizanteR;
    }
    
    public String getIpModificacion() {
        return this.ipModificacion;
    }
    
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
    
    public String getCorreccionMn() {
        return this.correccionMn;
    }
    
    public Integer getSalarioIntegral() {
        return this.salarioIntegral;
    }
    
    /**
     * Sharing the BigDecimal reference is harmless because BigDecimal is immutable.
     */
    public BigDecimal getSalario() {
        return this.salario;
    }
    
    public String getSegundoApellido() {
        return this.segundoApellido;
    }
    
    public String getSegundoNombre() {
        return this.segundoNombre;
    }
    
    public String getPrimerApellido() {
        return this.primerApellido;
    }
    
    public String getPrimerNombre() {
        return this.primerNombre;
    }
    
    public String getCodMunicipio() {
        return this.codMunicipio;
    }
    
    public Integer getIdSoiMunicipio() {
        return this.idSoiMunicipio;
    }
    
    public String getCodSoiDpto() {
        return this.codSoiDpto;
    }
    
    public Integer getIdSoiDepartamento() {
        return this.idSoiDepartamento;
    }
    
    public String getCodSubtpCotizanteExt() {
        return this.codSubtpCotizanteExt;
    }
    
    public Integer getIdSoiSubtpCotizanteExt() {
        return this.idSoiSubtpCotizanteExt;
    }
    
    public String getCodSubtpCotizante() {
        return this.codSubtpCotizante;
    }
    
    public Integer getIdSoiSubtpCotizante() {
        return this.idSoiSubtpCotizante;
    }
    
    public String getCodTpCotizante() {
        return this.codTpCotizante;
    }
    
    public Integer getIdSoiTpCotizante() {
        return this.idSoiTpCotizante;
    }
    
    public String getNumeroIdentificacion() {
        return this.numeroIdentificacion;
    }
    
    public String getNumeroIdentificacionPrinc() {
        return this.numeroIdentificacionPrinc;
    }
    
    public String getCodTpIdentificacion() {
        return this.codTpIdentificacion;
    }
    
    public String getCodTpIdentificacionPrinc() {
        return this.codTpIdentificacionPrinc;
    }
    
    public Integer getIdSoiTpIdentificacion() {
        return this.idSoiTpIdentificacion;
    }
    
    public Integer getIdSoiTpIdentificacionPrinc() {
        return this.idSoiTpIdentificacionPrinc;
    }
    
    public Long getIdSoiPlanilla() {
        return this.idSoiPlanilla;
    }
    
    public Integer getIdGrupoCotizante() {
        return this.idGrupoCotizante;
    }
    
    public Long getIdSoiPlanillaCzte() {
        return this.idSoiPlanillaCzte;
    }
    
    /**
     * Stores the caller's Calendar reference, so later changes the caller makes to it show up
     * here; only clone makes a separate copy.
     */
    public void setFechaRadicacionExt(Calendar fechaRadicacionExt) {
        this.fechaRadicacionExt = fechaRadicacionExt;
    }
    
    public void setLiquidacionSolofsp(Integer liquidacionSolofsp) {
        this.liquidacionSolofsp = liquidacionSolofsp;
    }
    
    public void setCotizanteLey1607(Integer cotizanteLey1607) {
        this.cotizanteLey1607 = cotizanteLey1607;
    }
    
    public void setIdSoiCotizanteR(Long idSoiCotizanteR) {
        this.idSoiCotizanteR = idSoiCotizanteR;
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
    
    public void setCorreccionMn(String correccionMn) {
        this.correccionMn = correccionMn;
    }
    
    public void setSalarioIntegral(Integer salarioIntegral) {
        this.salarioIntegral = salarioIntegral;
    }
    
    /**
     * Accepts null even though the field is declared requerido = true; that flag is not checked by
     * the setter.
     */
    public void setSalario(BigDecimal salario) {
        this.salario = salario;
    }
    
    public void setSegundoApellido(String segundoApellido) {
        this.segundoApellido = segundoApellido;
    }
    
    public void setSegundoNombre(String segundoNombre) {
        this.segundoNombre = segundoNombre;
    }
    
    public void setPrimerApellido(String primerApellido) {
        this.primerApellido = primerApellido;
    }
    
    public void setPrimerNombre(String primerNombre) {
        this.primerNombre = primerNombre;
    }
    
    public void setCodMunicipio(String codMunicipio) {
        this.codMunicipio = codMunicipio;
    }
    
    public void setIdSoiMunicipio(Integer idSoiMunicipio) {
        this.idSoiMunicipio = idSoiMunicipio;
    }
    
    public void setCodSoiDpto(String codSoiDpto) {
        this.codSoiDpto = codSoiDpto;
    }
    
    public void setIdSoiDepartamento(Integer idSoiDepartamento) {
        this.idSoiDepartamento = idSoiDepartamento;
    }
    
    public void setCodSubtpCotizanteExt(String codSubtpCotizanteExt) {
        this.codSubtpCotizanteExt = codSubtpCotizanteExt;
    }
    
    public void setIdSoiSubtpCotizanteExt(Integer idSoiSubtpCotizanteExt) {
        this.idSoiSubtpCotizanteExt = idSoiSubtpCotizanteExt;
    }
    
    public void setCodSubtpCotizante(String codSubtpCotizante) {
        this.codSubtpCotizante = codSubtpCotizante;
    }
    
    public void setIdSoiSubtpCotizante(Integer idSoiSubtpCotizante) {
        this.idSoiSubtpCotizante = idSoiSubtpCotizante;
    }
    
    public void setCodTpCotizante(String codTpCotizante) {
        this.codTpCotizante = codTpCotizante;
    }
    
    public void setIdSoiTpCotizante(Integer idSoiTpCotizante) {
        this.idSoiTpCotizante = idSoiTpCotizante;
    }
    
    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }
    
    public void setNumeroIdentificacionPrinc(String numeroIdentificacionPrinc) {
        this.numeroIdentificacionPrinc = numeroIdentificacionPrinc;
    }
    
    public void setCodTpIdentificacion(String codTpIdentificacion) {
        this.codTpIdentificacion = codTpIdentificacion;
    }
    
    public void setCodTpIdentificacionPrinc(String codTpIdentificacionPrinc) {
        this.codTpIdentificacionPrinc = codTpIdentificacionPrinc;
    }
    
    public void setIdSoiTpIdentificacion(Integer idSoiTpIdentificacion) {
        this.idSoiTpIdentificacion = idSoiTpIdentificacion;
    }
    
    public void setIdSoiTpIdentificacionPrinc(Integer idSoiTpIdentificacionPrinc) {
        this.idSoiTpIdentificacionPrinc = idSoiTpIdentificacionPrinc;
    }
    
    public void setIdSoiPlanilla(Long idSoiPlanilla) {
        this.idSoiPlanilla = idSoiPlanilla;
    }
    
    public void setIdGrupoCotizante(Integer idGrupoCotizante) {
        this.idGrupoCotizante = idGrupoCotizante;
    }
    
    public void setIdSoiPlanillaCzte(Long idSoiPlanillaCzte) {
        this.idSoiPlanillaCzte = idSoiPlanillaCzte;
    }
    
    @Override
    public String toString() {
        // Appends one bracketed entry per field in declaration order, with no separators, so a
        // string starts like "[fechaRadicacionExt=null][liquidacionSolofsp=1]".
        StringBuilder builder = new StringBuilder();
        // Concatenating a null field yields the text "null"; a non-null Calendar is printed
        // through its own toString, which is long and holds all calendar fields.
        builder.append("[fechaRadicacionExt=" + this.fechaRadicacionExt + "]");
        builder.append("[liquidacionSolofsp=" + this.liquidacionSolofsp + "]");
        builder.append("[cotizanteLey1607=" + this.cotizanteLey1607 + "]");
        builder.append("[idSoiCotizanteR=" + this.idSoiCotizanteR + "]");
        builder.append("[ipModificacion=" + this.ipModificacion + "]");
        builder.append("[fechaModificacion=" + this.fechaModificacion + "]");
        builder.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
        builder.append("[ipCreacion=" + this.ipCreacion + "]");
        builder.append("[fechaCreacion=" + this.fechaCreacion + "]");
        builder.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
        builder.append("[correccionMn=" + this.correccionMn + "]");
        builder.append("[salarioIntegral=" + this.salarioIntegral + "]");
        // BigDecimal is printed through its own toString, so the scale shows; 1500000.00 appears
        // as "[salario=1500000.00]".
        builder.append("[salario=" + this.salario + "]");
        builder.append("[segundoApellido=" + this.segundoApellido + "]");
        builder.append("[segundoNombre=" + this.segundoNombre + "]");
        builder.append("[primerApellido=" + this.primerApellido + "]");
        builder.append("[primerNombre=" + this.primerNombre + "]");
        builder.append("[codMunicipio=" + this.codMunicipio + "]");
        builder.append("[idSoiMunicipio=" + this.idSoiMunicipio + "]");
        builder.append("[codSoiDpto=" + this.codSoiDpto + "]");
        builder.append("[idSoiDepartamento=" + this.idSoiDepartamento + "]");
        builder.append("[codSubtpCotizanteExt=" + this.codSubtpCotizanteExt + "]");
        builder.append("[idSoiSubtpCotizanteExt=" + this.idSoiSubtpCotizanteExt + "]");
        builder.append("[codSubtpCotizante=" + this.codSubtpCotizante + "]");
        builder.append("[idSoiSubtpCotizante=" + this.idSoiSubtpCotizante + "]");
        builder.append("[codTpCotizante=" + this.codTpCotizante + "]");
        builder.append("[idSoiTpCotizante=" + this.idSoiTpCotizante + "]");
        builder.append("[numeroIdentificacion=" + this.numeroIdentificacion + "]");
        builder.append("[numeroIdentificacionPrinc=" + this.numeroIdentificacionPrinc + "]");
        builder.append("[codTpIdentificacion=" + this.codTpIdentificacion + "]");
        builder.append("[codTpIdentificacionPrinc=" + this.codTpIdentificacionPrinc + "]");
        builder.append("[idSoiTpIdentificacion=" + this.idSoiTpIdentificacion + "]");
        builder.append("[idSoiTpIdentificacionPrinc=" + this.idSoiTpIdentificacionPrinc + "]");
        builder.append("[idSoiPlanilla=" + this.idSoiPlanilla + "]");
        builder.append("[idGrupoCotizante=" + this.idGrupoCotizante + "]");
        // This is the last entry; secuencia is never printed, matching its absence from equals.
        builder.append("[idSoiPlanillaCzte=" + this.idSoiPlanillaCzte + "]");
        return builder.toString();
    }
    
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds the copy field by field instead of calling super.clone(), so no copy ever comes
		// from Object.clone and the declared CloneNotSupportedException is never thrown here.
		// A new field has to be added here by hand, or the copy silently loses it.
		final PlanillaCzteVO object = new PlanillaCzteVO();
		// Calendar
		if (this.fechaRadicacionExt != null) {
			// The Calendar is mutable, so the copy gets its own instance; setting a date on the
			// copy leaves the original unchanged.
			object.fechaRadicacionExt = (java.util.Calendar) this.fechaRadicacionExt
					.clone();
		} else {
			// A null Calendar stays null in the copy, because calling clone on it would throw
			// NullPointerException.
			object.fechaRadicacionExt = null;
		}
		// Integer
		object.liquidacionSolofsp = this.liquidacionSolofsp;
		// Integer
		object.cotizanteLey1607 = this.cotizanteLey1607;
		// Long
		object.idSoiCotizanteR = this.idSoiCotizanteR;
		// String
		object.ipModificacion = this.ipModificacion;
		// Calendar
		if (this.fechaModificacion != null) {
			object.fechaModificacion = (java.util.Calendar) this.fechaModificacion
					.clone();
		} else {
			object.fechaModificacion = null;
		}
		// String
		object.usuarioModificacion = this.usuarioModificacion;
		// String
		object.ipCreacion = this.ipCreacion;
		// Calendar
		if (this.fechaCreacion != null) {
			object.fechaCreacion = (java.util.Calendar) this.fechaCreacion
					.clone();
		} else {
			object.fechaCreacion = null;
		}
		// String
		object.usuarioCreacion = this.usuarioCreacion;
		// String
		object.correccionMn = this.correccionMn;
		// Integer
		object.salarioIntegral = this.salarioIntegral;
		// BigDecimal
		if (this.salario != null) {
			// BigDecimal is immutable, so the shared reference is fine; both branches give the
			// same result as a plain assignment.
			object.salario = this.salario;
		} else {
			object.salario = null;
		}
		// String
		object.segundoApellido = this.segundoApellido;
		// String
		object.segundoNombre = this.segundoNombre;
		// String
		object.primerApellido = this.primerApellido;
		// String
		object.primerNombre = this.primerNombre;
		// String
		object.codMunicipio = this.codMunicipio;
		// Integer
		object.idSoiMunicipio = this.idSoiMunicipio;
		// String
		object.codSoiDpto = this.codSoiDpto;
		// Integer
		object.idSoiDepartamento = this.idSoiDepartamento;
		// String
		object.codSubtpCotizanteExt = this.codSubtpCotizanteExt;
		// Integer
		object.idSoiSubtpCotizanteExt = this.idSoiSubtpCotizanteExt;
		// String
		object.codSubtpCotizante = this.codSubtpCotizante;
		// Integer
		object.idSoiSubtpCotizante = this.idSoiSubtpCotizante;
		// String
		object.codTpCotizante = this.codTpCotizante;
		// Integer
		object.idSoiTpCotizante = this.idSoiTpCotizante;
		// String
		object.numeroIdentificacion = this.numeroIdentificacion;
		// String
		object.numeroIdentificacionPrinc = this.numeroIdentificacionPrinc;
		// String
		object.codTpIdentificacion = this.codTpIdentificacion;
		// String
		object.codTpIdentificacionPrinc = this.codTpIdentificacionPrinc;
		// Integer
		object.idSoiTpIdentificacion = this.idSoiTpIdentificacion;
		// Integer
		object.idSoiTpIdentificacionPrinc = this.idSoiTpIdentificacionPrinc;
		// Long
		object.idSoiPlanilla = this.idSoiPlanilla;
		// Integer
		object.idGrupoCotizante = this.idGrupoCotizante;
		// Long
		object.idSoiPlanillaCzte = this.idSoiPlanillaCzte;
		// Long
		object.secuencia = this.secuencia;
		// The returned copy compares equal to the original, since a cloned Calendar equals its
		// source and every other field is the same reference.
		return object;
	}
	
	/**
	 * The && chain stops at the first field that differs and follows declaration order.
	 */
	@Override
	public boolean equals(Object obj) {
		// An argument that is null or of another type returns false. Every field is compared
		// null-safely, so two null values match and a null against a value does not.
		if (!(obj instanceof PlanillaCzteVO)) {
			// Since the class is final, passing instanceof means the argument is exactly this
			// type, so the check gives the same answer in both directions.
			return false;
		}
		// The cast cannot fail, because the instanceof check above already returned for every
		// other type.
		final PlanillaCzteVO object = (PlanillaCzteVO) obj;
		// Each call checks the argument's value against this object's value with that value's own
		// equals, so the rules of String, Integer, Long, BigDecimal and Calendar apply field by
		// field.
		if (iguales(object.fechaRadicacionExt, this.fechaRadicacionExt)
				&& iguales(object.liquidacionSolofsp, this.liquidacionSolofsp)
				&& iguales(object.cotizanteLey1607, this.cotizanteLey1607)
				&& iguales(object.idSoiCotizanteR, this.idSoiCotizanteR)
				&& iguales(object.ipModificacion, this.ipModificacion)
				&& iguales(object.fechaModificacion, this.fechaModificacion)
				&& iguales(object.usuarioModificacion, this.usuarioModificacion)
				&& iguales(object.ipCreacion, this.ipCreacion)
				&& iguales(object.fechaCreacion, this.fechaCreacion)
				&& iguales(object.usuarioCreacion, this.usuarioCreacion)
				&& iguales(object.correccionMn, this.correccionMn)
				&& iguales(object.salarioIntegral, this.salarioIntegral)
				&& iguales(object.salario, this.salario)
				&& iguales(object.segundoApellido, this.segundoApellido)
				&& iguales(object.segundoNombre, this.segundoNombre)
				&& iguales(object.primerApellido, this.primerApellido)
				&& iguales(object.primerNombre, this.primerNombre)
				&& iguales(object.codMunicipio, this.codMunicipio)
				&& iguales(object.idSoiMunicipio, this.idSoiMunicipio)
				&& iguales(object.codSoiDpto, this.codSoiDpto)
				&& iguales(object.idSoiDepartamento, this.idSoiDepartamento)
				&& iguales(object.codSubtpCotizanteExt, this.codSubtpCotizanteExt)
				&& iguales(object.idSoiSubtpCotizanteExt, this.idSoiSubtpCotizanteExt)
				&& iguales(object.codSubtpCotizante, this.codSubtpCotizante)
				&& iguales(object.idSoiSubtpCotizante, this.idSoiSubtpCotizante)
				&& iguales(object.codTpCotizante, this.codTpCotizante)
				&& iguales(object.idSoiTpCotizante, this.idSoiTpCotizante)
				&& iguales(object.numeroIdentificacion, this.numeroIdentificacion)
				&& iguales(object.numeroIdentificacionPrinc, this.numeroIdentificacionPrinc)
				&& iguales(object.codTpIdentificacion, this.codTpIdentificacion)
				&& iguales(object.codTpIdentificacionPrinc, this.codTpIdentificacionPrinc)
				&& iguales(object.idSoiTpIdentificacion, this.idSoiTpIdentificacion)
				&& iguales(object.idSoiTpIdentificacionPrinc, this.idSoiTpIdentificacionPrinc)
				&& iguales(object.idSoiPlanilla, this.idSoiPlanilla)
				&& iguales(object.idGrupoCotizante, this.idGrupoCotizante)
				&& iguales(object.idSoiPlanillaCzte, this.idSoiPlanillaCzte)) {
			// Reached only when every listed field matched.
			return true;
		}
		return false;
	}

	/**
	 * Null-safe equality helper used by every comparison in equals: iguales(null, null) is true,
	 * iguales(null, "x") is false, and iguales("x", null) is whatever "x".equals(null) returns,
	 * which is false for String.
	 */
	private static boolean iguales(Object a, Object b) {
		// When a is null, the result depends only on whether b is also null; otherwise the
		// comparison is left entirely to a.equals.
		return a == null ? b == null : a.equals(b);
	}
    
}
