/*
 * Holds one record of amounts, rates, day counts and identifiers in a mutable, serializable value
 * object. After two leading figures, five incluirArchSalida flags, two subsistemaEdicion texts,
 * the creation and modification audit data and four totals, a block of aporte, tarifa, ibc, day
 * count, nitAdministradora, codAdministradora and idAdministradora repeats for each of Men, Esap,
 * Icbf, Sena and Ccf, and two id keys close the list. Each field has a getter and a setter that do
 * no checks. toString, clone, equals and hashCode each cover every field in declaration order, and
 * equals leans on the private iguales helper for null-aware comparison.
 */
package com.welvenex.pla.biz.model;

import com.raltetix.common.validator.annotation.Validador;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The class is final, so no subclass can exist and the instanceof test in equals acts as an exact
 * class check. There is no explicit constructor, so the implicit one leaves every field null. That
 * includes ipCreacion, fechaCreacion, usuarioCreacion and idSoiPlanillaCzte, the four fields whose
 * annotations carry requerido = true. serialVersionUID is fixed at 1L, so the JVM does not derive
 * one from the class shape. Every field type used here (Integer, Long, String, BigDecimal,
 * Calendar) is itself Serializable.
 */
public final class PlanillaCztePfVO implements Serializable {

    /**
     * SVUID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Campo horasLaboradas.
     */
    @Validador(nombre = "horasLaboradas", longitud = 3, requerido = false)
    private Integer horasLaboradas;

    /**
     * Campo ibcOtrosParafiscales.
     */
    @Validador(nombre = "ibcOtrosParafiscales", longitud = 14, requerido = false)
    private Long ibcOtrosParafiscales;

    /**
     * Campo incluirArchSalidaMen.
     */
    @Validador(nombre = "incluirArchSalidaMen", longitud = 1, requerido = false)
    private Integer incluirArchSalidaMen;

    /**
     * Campo incluirArchSalidaEsap.
     */
    @Validador(nombre = "incluirArchSalidaEsap", longitud = 1, requerido = false)
    private Integer incluirArchSalidaEsap;

    /**
     * Campo incluirArchSalidaIcbf.
     */
    @Validador(nombre = "incluirArchSalidaIcbf", longitud = 1, requerido = false)
    private Integer incluirArchSalidaIcbf;

    /**
     * Campo incluirArchSalidaSena.
     */
    @Validador(nombre = "incluirArchSalidaSena", longitud = 1, requerido = false)
    private Integer incluirArchSalidaSena;

    /**
     * Campo incluirArchSalidaCcf.
     */
    @Validador(nombre = "incluirArchSalidaCcf", longitud = 1, requerido = false)
    private Integer incluirArchSalidaCcf;

    /**
     * Campo subsistemaEdicionDia.
     */
    @Validador(nombre = "subsistemaEdicionDia", longitud = 1000, requerido = false)
    private String subsistemaEdicionDia;

    /**
     * Campo subsistemaEdicionIbc.
     */
    @Validador(nombre = "subsistemaEdicionIbc", longitud = 1000, requerido = false)
    private String subsistemaEdicionIbc;

    /**
     * Campo ipModificacion.
     */
    @Validador(nombre = "ipModificacion", longitud = 50, requerido = false)
    private String ipModificacion;

    /**
     * Campo fechaModificacion.
     */
    @Validador(nombre = "fechaModificacion", longitud = 7, requerido = false)
    private Calendar fechaModificacion;

    /**
     * Campo usuarioModificacion.
     */
    @Validador(nombre = "usuarioModificacion", longitud = 50, requerido = false)
    private String usuarioModificacion;

    /**
     * Campo ipCreacion.
     */
    @Validador(nombre = "ipCreacion", longitud = 50, requerido = true)
    private String ipCreacion;

    /**
     * Campo fechaCreacion.
     */
    @Validador(nombre = "fechaCreacion", longitud = 7, requerido = true)
    private Calendar fechaCreacion;

    /**
     * Campo usuarioCreacion.
     */
    @Validador(nombre = "usuarioCreacion", longitud = 50, requerido = true)
    private String usuarioCreacion;

    /**
     * Campo totalSena.
     */
    @Validador(nombre = "totalSena", longitud = 14, requerido = false)
    private Long totalSena;

    /**
     * Campo totalIcbf.
     */
    @Validador(nombre = "totalIcbf", longitud = 14, requerido = false)
    private Long totalIcbf;

    /**
     * Campo totalCcf.
     */
    @Validador(nombre = "totalCcf", longitud = 14, requerido = false)
    private Long totalCcf;

    /**
     * Campo totalPf.
     */
    @Validador(nombre = "totalPf", longitud = 14, requerido = false)
    private Long totalPf;

    /**
     * Campo aporteMen.
     */
    @Validador(nombre = "aporteMen", longitud = 14, requerido = false)
    private Long aporteMen;

    /**
     * Campo tarifaMen.
     */
    @Validador(nombre = "tarifaMen", longitud = 13, requerido = false)
    private BigDecimal tarifaMen;

    /**
     * Campo ibcMen.
     */
    @Validador(nombre = "ibcMen", longitud = 14, requerido = false)
    private Long ibcMen;

    /**
     * Campo numeroDiasMen.
     */
    @Validador(nombre = "numeroDiasMen", longitud = 3, requerido = false)
    private Integer numeroDiasMen;

    /**
     * Campo nitAdministradoraMen.
     */
    @Validador(nombre = "nitAdministradoraMen", longitud = 20, requerido = false)
    private String nitAdministradoraMen;

    /**
     * Campo codAdministradoraMen.
     */
    @Validador(nombre = "codAdministradoraMen", longitud = 10, requerido = false)
    private String codAdministradoraMen;

    /**
     * Campo idAdministradoraMen.
     */
    @Validador(nombre = "idAdministradoraMen", longitud = 4, requerido = false)
    private Integer idAdministradoraMen;

    /**
     * Campo aporteEsap.
     */
    @Validador(nombre = "aporteEsap", longitud = 14, requerido = false)
    private Long aporteEsap;

    /**
     * Campo tarifaEsap.
     */
    @Validador(nombre = "tarifaEsap", longitud = 13, requerido = false)
    private BigDecimal tarifaEsap;

    /**
     * Campo ibcEsap.
     */
    @Validador(nombre = "ibcEsap", longitud = 14, requerido = false)
    private Long ibcEsap;

    /**
     * Campo nroDiasEsap.
     */
    @Validador(nombre = "nroDiasEsap", longitud = 3, requerido = false)
    private Integer nroDiasEsap;

    /**
     * Campo nitAdministradoraEsap.
     */
    @Validador(nombre = "nitAdministradoraEsap", longitud = 20, requerido = false)
    private String nitAdministradoraEsap;

    /**
     * Campo codAdministradoraEsap.
     */
    @Validador(nombre = "codAdministradoraEsap", longitud = 10, requerido = false)
    private String codAdministradoraEsap;

    /**
     * Campo idAdministradoraEsap.
     */
    @Validador(nombre = "idAdministradoraEsap", longitud = 4, requerido = false)
    private Integer idAdministradoraEsap;

    /**
     * Campo aporteIcbf.
     */
    @Validador(nombre = "aporteIcbf", longitud = 14, requerido = false)
    private Long aporteIcbf;

    /**
     * Campo tarifaIcbf.
     */
    @Validador(nombre = "tarifaIcbf", longitud = 13, requerido = false)
    private BigDecimal tarifaIcbf;

    /**
     * Campo ibcIcbf.
     */
    @Validador(nombre = "ibcIcbf", longitud = 14, requerido = false)
    private Long ibcIcbf;

    /**
     * Campo numeroDiasIcbf.
     */
    @Validador(nombre = "numeroDiasIcbf", longitud = 3, requerido = false)
    private Integer numeroDiasIcbf;

    /**
     * Campo nitAdministradoraIcbf.
     */
    @Validador(nombre = "nitAdministradoraIcbf", longitud = 20, requerido = false)
    private String nitAdministradoraIcbf;

    /**
     * Campo codAdministradoraIcbf.
     */
    @Validador(nombre = "codAdministradoraIcbf", longitud = 10, requerido = false)
    private String codAdministradoraIcbf;

    /**
     * Campo idAdministradoraIcbf.
     */
    @Validador(nombre = "idAdministradoraIcbf", longitud = 4, requerido = false)
    private Integer idAdministradoraIcbf;

    /**
     * Campo aporteSena.
     */
    @Validador(nombre = "aporteSena", longitud = 14, requerido = false)
    private Long aporteSena;

    /**
     * Campo tarifaSena.
     */
    @Validador(nombre = "tarifaSena", longitud = 13, requerido = false)
    private BigDecimal tarifaSena;

    /**
     * Campo ibcSena.
     */
    @Validador(nombre = "ibcSena", longitud = 14, requerido = false)
    private Long ibcSena;

    /**
     * Campo numeroDiasSena.
     */
    @Validador(nombre = "numeroDiasSena", longitud = 3, requerido = false)
    private Integer numeroDiasSena;

    /**
     * Campo nitAdministradoraSena.
     */
    @Validador(nombre = "nitAdministradoraSena", longitud = 20, requerido = false)
    private String nitAdministradoraSena;

    /**
     * Campo codAdministradoraSena.
     */
    @Validador(nombre = "codAdministradoraSena", longitud = 10, requerido = false)
    private String codAdministradoraSena;

    /**
     * Campo idAdministradoraSena.
     */
    @Validador(nombre = "idAdministradoraSena", longitud = 4, requerido = false)
    private Integer idAdministradoraSena;

    /**
     * Campo aporteCcf.
     */
    @Validador(nombre = "aporteCcf", longitud = 14, requerido = false)
    private Long aporteCcf;

    /**
     * Campo tarifaCcf.
     */
    @Validador(nombre = "tarifaCcf", longitud = 13, requerido = false)
    private BigDecimal tarifaCcf;

    /**
     * Campo ibcCcf.
     */
    @Validador(nombre = "ibcCcf", longitud = 14, requerido = false)
    private Long ibcCcf;

    /**
     * Campo numeroDiasCcf.
     */
    @Validador(nombre = "numeroDiasCcf", longitud = 3, requerido = false)
    private Integer numeroDiasCcf;

    /**
     * Campo nitAdministradoraCcf.
     */
    @Validador(nombre = "nitAdministradoraCcf", longitud = 20, requerido = false)
    private String nitAdministradoraCcf;

    /**
     * Campo codAdministradoraCcf.
     */
    @Validador(nombre = "codAdministradoraCcf", longitud = 10, requerido = false)
    private String codAdministradoraCcf;

    /**
     * Campo idAdministradoraCcf.
     */
    @Validador(nombre = "idAdministradoraCcf", longitud = 4, requerido = false)
    private Integer idAdministradoraCcf;

    /**
     * Campo idSoiPlanillaCzte.
     */
    @Validador(nombre = "idSoiPlanillaCzte", longitud = 20, requerido = true)
    private Long idSoiPlanillaCzte;

    /**
     * Campo idSoiPlanillaCztePf.
     */
    private Long idSoiPlanillaCztePf;

    /*
     * Getters
     */
    /**
     * Getter para horasLaboradas.
     * 
     * @return Integer
     */
    public Integer getHorasLaboradas() {
        // horasLaboradas is annotated with longitud = 3 and requerido = false. The getter returns
        // whatever the setter last stored, or null on a fresh instance.
        return horasLaboradas;
    }

    /**
     * Getter para ibcOtrosParafiscales.
     * 
     * @return Long
     */
    public Long getIbcOtrosParafiscales() {
        // ibcOtrosParafiscales is a Long declared with longitud = 14. No conversion happens here,
        // so null means it was never set or was set to null.
        return ibcOtrosParafiscales;
    }

    /**
     * Getter para incluirArchSalidaMen.
     * 
     * @return Integer
     */
    public Integer getIncluirArchSalidaMen() {
        // Each of the five incluirArchSalida flags is an Integer declared with longitud = 1.
        // Nothing in this class limits them to particular values, so any Integer a setter stored
        // comes back unchanged.
        return incluirArchSalidaMen;
    }

    /**
     * Getter para incluirArchSalidaEsap.
     * 
     * @return Integer
     */
    public Integer getIncluirArchSalidaEsap() {
        // Same flag pattern as incluirArchSalidaMen, for the Esap block.
        return incluirArchSalidaEsap;
    }

    /**
     * Getter para incluirArchSalidaIcbf.
     * 
     * @return Integer
     */
    public Integer getIncluirArchSalidaIcbf() {
        // Same flag pattern, for the Icbf block.
        return incluirArchSalidaIcbf;
    }

    /**
     * Getter para incluirArchSalidaSena.
     * 
     * @return Integer
     */
    public Integer getIncluirArchSalidaSena() {
        // Same flag pattern, for the Sena block.
        return incluirArchSalidaSena;
    }

    /**
     * Getter para incluirArchSalidaCcf.
     * 
     * @return Integer
     */
    public Integer getIncluirArchSalidaCcf() {
        // Same flag pattern, for the Ccf block, the last of the five flags.
        return incluirArchSalidaCcf;
    }

    /**
     * Getter para subsistemaEdicionDia.
     * 
     * @return String
     */
    public String getSubsistemaEdicionDia() {
        // subsistemaEdicionDia and subsistemaEdicionIbc are free text declared with longitud =
        // 1000, the widest limit in the class. The String is returned as stored, with no trimming
        // or parsing here.
        return subsistemaEdicionDia;
    }

    /**
     * Getter para subsistemaEdicionIbc.
     * 
     * @return String
     */
    public String getSubsistemaEdicionIbc() {
        return subsistemaEdicionIbc;
    }

    /**
     * Getter para ipModificacion.
     * 
     * @return String
     */
    public String getIpModificacion() {
        // The three modification fields (ipModificacion, fechaModificacion, usuarioModificacion)
        // are all annotated requerido = false, unlike their creation counterparts, so null is
        // permitted by their declarations.
        return ipModificacion;
    }

    /**
     * Getter para fechaModificacion.
     * 
     * @return Calendar
     */
    public Calendar getFechaModificacion() {
        // The Calendar held by the field is returned itself, not a copy. A change made through it,
        // such as add or set, shows up in this object, including in equals, hashCode and toString.
        // Calling clone on this object is how to obtain an independent Calendar.
        return fechaModificacion;
    }

    /**
     * Getter para usuarioModificacion.
     * 
     * @return String
     */
    public String getUsuarioModificacion() {
        // usuarioModificacion is a String declared with longitud = 50, the same limit as
        // usuarioCreacion.
        return usuarioModificacion;
    }

    /**
     * Getter para ipCreacion.
     * 
     * @return String
     */
    public String getIpCreacion() {
        // ipCreacion is annotated requerido = true, yet this getter still returns null when the
        // setter was never called. This class performs no presence check of its own.
        return ipCreacion;
    }

    /**
     * Getter para fechaCreacion.
     * 
     * @return Calendar
     */
    public Calendar getFechaCreacion() {
        // As with fechaModificacion, the same Calendar instance is handed out, so the caller
        // shares it with this object.
        return fechaCreacion;
    }

    /**
     * Getter para usuarioCreacion.
     * 
     * @return String
     */
    public String getUsuarioCreacion() {
        // usuarioCreacion is the third of the four requerido = true fields, declared with longitud
        // = 50.
        return usuarioCreacion;
    }

    /**
     * Getter para totalSena.
     * 
     * @return Long
     */
    public Long getTotalSena() {
        // totalSena, totalIcbf, totalCcf and totalPf are each a stored Long with longitud = 14. No
        // method here derives any total from the aporte fields, so they change only through their
        // own setters.
        return totalSena;
    }

    /**
     * Getter para totalIcbf.
     * 
     * @return Long
     */
    public Long getTotalIcbf() {
        return totalIcbf;
    }

    /**
     * Getter para totalCcf.
     * 
     * @return Long
     */
    public Long getTotalCcf() {
        return totalCcf;
    }

    /**
     * Getter para totalPf.
     * 
     * @return Long
     */
    public Long getTotalPf() {
        // totalPf is not computed from the other three totals anywhere in this class. Its value is
        // whatever was last passed to setTotalPf.
        return totalPf;
    }

    /**
     * Getter para aporteMen.
     * 
     * @return Long
     */
    public Long getAporteMen() {
        // The Men block starts here: aporte, tarifa, ibc, day count, nit, cod and id. The same
        // seven-field pattern repeats for Esap, Icbf, Sena and Ccf, with the same types and
        // longitud values in each block.
        return aporteMen;
    }

    /**
     * Getter para tarifaMen.
     * 
     * @return BigDecimal
     */
    public BigDecimal getTarifaMen() {
        // tarifaMen is the BigDecimal of its block, declared with longitud = 13. Its scale is kept
        // exactly as set, and that scale takes part in equals and hashCode.
        return tarifaMen;
    }

    /**
     * Getter para ibcMen.
     * 
     * @return Long
     */
    public Long getIbcMen() {
        // ibcMen is a Long declared with longitud = 14, like the other ibc and aporte fields.
        return ibcMen;
    }

    /**
     * Getter para numeroDiasMen.
     * 
     * @return Integer
     */
    public Integer getNumeroDiasMen() {
        // numeroDiasMen is an Integer declared with longitud = 3. No range is enforced here, so
        // negative or very large values come back as stored.
        return numeroDiasMen;
    }

    /**
     * Getter para nitAdministradoraMen.
     * 
     * @return String
     */
    public String getNitAdministradoraMen() {
        // nitAdministradoraMen is text declared with longitud = 20. It is held as a String, so any
        // leading zeros or separators set by the caller are kept.
        return nitAdministradoraMen;
    }

    /**
     * Getter para codAdministradoraMen.
     * 
     * @return String
     */
    public String getCodAdministradoraMen() {
        // codAdministradoraMen is a String declared with longitud = 10, distinct from the numeric
        // idAdministradoraMen.
        return codAdministradoraMen;
    }

    /**
     * Getter para idAdministradoraMen.
     * 
     * @return Integer
     */
    public Integer getIdAdministradoraMen() {
        // idAdministradoraMen is an Integer declared with longitud = 4.
        return idAdministradoraMen;
    }

    /**
     * Getter para aporteEsap.
     * 
     * @return Long
     */
    public Long getAporteEsap() {
        // aporteEsap opens the Esap block, again a Long declared with longitud = 14.
        return aporteEsap;
    }

    /**
     * Getter para tarifaEsap.
     * 
     * @return BigDecimal
     */
    public BigDecimal getTarifaEsap() {
        // tarifaEsap follows the same BigDecimal rules as tarifaMen.
        return tarifaEsap;
    }

    /**
     * Getter para ibcEsap.
     * 
     * @return Long
     */
    public Long getIbcEsap() {
        return ibcEsap;
    }

    /**
     * Getter para nroDiasEsap.
     * 
     * @return Integer
     */
    public Integer getNroDiasEsap() {
        // In the Esap block only, the day count is named nroDiasEsap rather than numeroDias. Its
        // getter and setter follow that spelling, which matters to any code that looks properties
        // up by name.
        return nroDiasEsap;
    }

    /**
     * Getter para nitAdministradoraEsap.
     * 
     * @return String
     */
    public String getNitAdministradoraEsap() {
        return nitAdministradoraEsap;
    }

    /**
     * Getter para codAdministradoraEsap.
     * 
     * @return String
     */
    public String getCodAdministradoraEsap() {
        return codAdministradoraEsap;
    }

    /**
     * Getter para idAdministradoraEsap.
     * 
     * @return Integer
     */
    public Integer getIdAdministradoraEsap() {
        // idAdministradoraEsap closes the Esap block.
        return idAdministradoraEsap;
    }

    /**
     * Getter para aporteIcbf.
     * 
     * @return Long
     */
    public Long getAporteIcbf() {
        // aporteIcbf opens the Icbf block.
        return aporteIcbf;
    }

    /**
     * Getter para tarifaIcbf.
     * 
     * @return BigDecimal
     */
    public BigDecimal getTarifaIcbf() {
        // tarifaIcbf follows the same BigDecimal rules as tarifaMen.
        return tarifaIcbf;
    }

    /**
     * Getter para ibcIcbf.
     * 
     * @return Long
     */
    public Long getIbcIcbf() {
        return ibcIcbf;
    }

    /**
     * Getter para numeroDiasIcbf.
     * 
     * @return Integer
     */
    public Integer getNumeroDiasIcbf() {
        // numeroDiasIcbf uses the numeroDias spelling, like the Men, Sena and Ccf blocks.
        return numeroDiasIcbf;
    }

    /**
     * Getter para nitAdministradoraIcbf.
     * 
     * @return String
     */
    public String getNitAdministradoraIcbf() {
        return nitAdministradoraIcbf;
    }

    /**
     * Getter para codAdministradoraIcbf.
     * 
     * @return String
     */
    public String getCodAdministradoraIcbf() {
        return codAdministradoraIcbf;
    }

    /**
     * Getter para idAdministradoraIcbf.
     * 
     * @return Integer
     */
    public Integer getIdAdministradoraIcbf() {
        return idAdministradoraIcbf;
    }

    /**
     * Getter para aporteSena.
     * 
     * @return Long
     */
    public Long getAporteSena() {
        // aporteSena opens the Sena block. It is stored separately from totalSena, and neither is
        // computed from the other here.
        return aporteSena;
    }

    /**
     * Getter para tarifaSena.
     * 
     * @return BigDecimal
     */
    public BigDecimal getTarifaSena() {
        // tarifaSena follows the same BigDecimal rules as tarifaMen.
        return tarifaSena;
    }

    /**
     * Getter para ibcSena.
     * 
     * @return Long
     */
    public Long getIbcSena() {
        return ibcSena;
    }

    /**
     * Getter para numeroDiasSena.
     * 
     * @return Integer
     */
    public Integer getNumeroDiasSena() {
        return numeroDiasSena;
    }

    /**
     * Getter para nitAdministradoraSena.
     * 
     * @return String
     */
    public String getNitAdministradoraSena() {
        return nitAdministradoraSena;
    }

    /**
     * Getter para codAdministradoraSena.
     * 
     * @return String
     */
    public String getCodAdministradoraSena() {
        return codAdministradoraSena;
    }

    /**
     * Getter para idAdministradoraSena.
     * 
     * @return Integer
     */
    public Integer getIdAdministradoraSena() {
        return idAdministradoraSena;
    }

    /**
     * Getter para aporteCcf.
     * 
     * @return Long
     */
    public Long getAporteCcf() {
        // aporteCcf opens the Ccf block, the last of the five.
        return aporteCcf;
    }

    /**
     * Getter para tarifaCcf.
     * 
     * @return BigDecimal
     */
    public BigDecimal getTarifaCcf() {
        // tarifaCcf follows the same BigDecimal rules as tarifaMen.
        return tarifaCcf;
    }

    /**
     * Getter para ibcCcf.
     * 
     * @return Long
     */
    public Long getIbcCcf() {
        return ibcCcf;
    }

    /**
     * Getter para numeroDiasCcf.
     * 
     * @return Integer
     */
    public Integer getNumeroDiasCcf() {
        return numeroDiasCcf;
    }

    /**
     * Getter para nitAdministradoraCcf.
     * 
     * @return String
     */
    public String getNitAdministradoraCcf() {
        return nitAdministradoraCcf;
    }

    /**
     * Getter para codAdministradoraCcf.
     * 
     * @return String
     */
    public String getCodAdministradoraCcf() {
        return codAdministradoraCcf;
    }

    /**
     * Getter para idAdministradoraCcf.
     * 
     * @return Integer
     */
    public Integer getIdAdministradoraCcf() {
        // idAdministradoraCcf is the last field of the repeated blocks.
        return idAdministradoraCcf;
    }

    /**
     * Getter para idSoiPlanillaCzte.
     * 
     * @return Long
     */
    public Long getIdSoiPlanillaCzte() {
        // idSoiPlanillaCzte is a Long annotated with longitud = 20 and requerido = true, the
        // fourth field marked as required.
        return idSoiPlanillaCzte;
    }

    /**
     * Getter para idSoiPlanillaCztePf.
     * 
     * @return Long
     */
    public Long getIdSoiPlanillaCztePf() {
        // idSoiPlanillaCztePf is the one instance field with no Validador annotation, so no length
        // or requerido rule is declared for it at all.
        return idSoiPlanillaCztePf;
    }

    /*
     * Setters
     */

    /**
     * Setter para horasLaboradas.
     * 
     * @param horasLaboradas
     *            Integer
     */
    public void setHorasLaboradas(final Integer horasLaboradas) {
        // The value is stored as given. Null is accepted, and no range or length check runs here
        // despite the declared longitud = 3.
        this.horasLaboradas = horasLaboradas;
    }

    /**
     * Setter para ibcOtrosParafiscales.
     * 
     * @param ibcOtrosParafiscales
     *            Long
     */
    public void setIbcOtrosParafiscales(final Long ibcOtrosParafiscales) {
        // The value is stored without checks, so a Long above the 14-digit longitud is still kept.
        this.ibcOtrosParafiscales = ibcOtrosParafiscales;
    }

    /**
     * Setter para incluirArchSalidaMen.
     * 
     * @param incluirArchSalidaMen
     *            Integer
     */
    public void setIncluirArchSalidaMen(final Integer incluirArchSalidaMen) {
        // Any Integer, or null, is stored, not just the single-digit values the longitud = 1
        // declaration describes.
        this.incluirArchSalidaMen = incluirArchSalidaMen;
    }

    /**
     * Setter para incluirArchSalidaEsap.
     * 
     * @param incluirArchSalidaEsap
     *            Integer
     */
    public void setIncluirArchSalidaEsap(final Integer incluirArchSalidaEsap) {
        this.incluirArchSalidaEsap = incluirArchSalidaEsap;
    }

    /**
     * Setter para incluirArchSalidaIcbf.
     * 
     * @param incluirArchSalidaIcbf
     *            Integer
     */
    public void setIncluirArchSalidaIcbf(final Integer incluirArchSalidaIcbf) {
        this.incluirArchSalidaIcbf = incluirArchSalidaIcbf;
    }

    /**
     * Setter para incluirArchSalidaSena.
     * 
     * @param incluirArchSalidaSena
     *            Integer
     */
    public void setIncluirArchSalidaSena(final Integer incluirArchSalidaSena) {
        this.incluirArchSalidaSena = incluirArchSalidaSena;
    }

    /**
     * Setter para incluirArchSalidaCcf.
     * 
     * @param incluirArchSalidaCcf
     *            Integer
     */
    public void setIncluirArchSalidaCcf(final Integer incluirArchSalidaCcf) {
        // Each flag setter touches only its own field, so setting one incluirArchSalida flag
        // leaves the other four as they were.
        this.incluirArchSalidaCcf = incluirArchSalidaCcf;
    }

    /**
     * Setter para subsistemaEdicionDia.
     * 
     * @param subsistemaEdicionDia
     *            String
     */
    public void setSubsistemaEdicionDia(final String subsistemaEdicionDia) {
        // The String reference is stored unchanged. Strings are immutable, so the caller cannot
        // alter it afterwards.
        this.subsistemaEdicionDia = subsistemaEdicionDia;
    }

    /**
     * Setter para subsistemaEdicionIbc.
     * 
     * @param subsistemaEdicionIbc
     *            String
     */
    public void setSubsistemaEdicionIbc(final String subsistemaEdicionIbc) {
        this.subsistemaEdicionIbc = subsistemaEdicionIbc;
    }

    /**
     * Setter para ipModificacion.
     * 
     * @param ipModificacion
     *            String
     */
    public void setIpModificacion(final String ipModificacion) {
        // setIpModificacion, setFechaModificacion and setUsuarioModificacion are independent.
        // Setting one does not fill or clear the other two.
        this.ipModificacion = ipModificacion;
    }

    /**
     * Setter para fechaModificacion.
     * 
     * @param fechaModificacion
     *            Calendar
     */
    public void setFechaModificacion(final Calendar fechaModificacion) {
        // A reference to the caller's Calendar is kept rather than a copy. Later changes the
        // caller makes to that Calendar are therefore seen by this object, including by equals,
        // hashCode and toString.
        this.fechaModificacion = fechaModificacion;
    }

    /**
     * Setter para usuarioModificacion.
     * 
     * @param usuarioModificacion
     *            String
     */
    public void setUsuarioModificacion(final String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }

    /**
     * Setter para ipCreacion.
     * 
     * @param ipCreacion
     *            String
     */
    public void setIpCreacion(final String ipCreacion) {
        // A null here is accepted even though the annotation declares ipCreacion as requerido =
        // true.
        this.ipCreacion = ipCreacion;
    }

    /**
     * Setter para fechaCreacion.
     * 
     * @param fechaCreacion
     *            Calendar
     */
    public void setFechaCreacion(final Calendar fechaCreacion) {
        // Like setFechaModificacion, this stores the caller's Calendar itself, so the two share
        // one mutable instance.
        this.fechaCreacion = fechaCreacion;
    }

    /**
     * Setter para usuarioCreacion.
     * 
     * @param usuarioCreacion
     *            String
     */
    public void setUsuarioCreacion(final String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    /**
     * Setter para totalSena.
     * 
     * @param totalSena
     *            Long
     */
    public void setTotalSena(final Long totalSena) {
        // The value is stored without recomputing totalPf or any other total.
        this.totalSena = totalSena;
    }

    /**
     * Setter para totalIcbf.
     * 
     * @param totalIcbf
     *            Long
     */
    public void setTotalIcbf(final Long totalIcbf) {
        this.totalIcbf = totalIcbf;
    }

    /**
     * Setter para totalCcf.
     * 
     * @param totalCcf
     *            Long
     */
    public void setTotalCcf(final Long totalCcf) {
        this.totalCcf = totalCcf;
    }

    /**
     * Setter para totalPf.
     * 
     * @param totalPf
     *            Long
     */
    public void setTotalPf(final Long totalPf) {
        // Only totalPf is overwritten. totalSena, totalIcbf and totalCcf are left as they were.
        this.totalPf = totalPf;
    }

    /**
     * Setter para aporteMen.
     * 
     * @param aporteMen
     *            Long
     */
    public void setAporteMen(final Long aporteMen) {
        // Only aporteMen is stored. tarifaMen and ibcMen are not used to check or derive it.
        this.aporteMen = aporteMen;
    }

    /**
     * Setter para tarifaMen.
     * 
     * @param tarifaMen
     *            BigDecimal
     */
    public void setTarifaMen(final BigDecimal tarifaMen) {
        // The BigDecimal is stored with its scale intact. After setting 0.5, an object otherwise
        // identical but holding 0.50 is not equal to this one.
        this.tarifaMen = tarifaMen;
    }

    /**
     * Setter para ibcMen.
     * 
     * @param ibcMen
     *            Long
     */
    public void setIbcMen(final Long ibcMen) {
        this.ibcMen = ibcMen;
    }

    /**
     * Setter para numeroDiasMen.
     * 
     * @param numeroDiasMen
     *            Integer
     */
    public void setNumeroDiasMen(final Integer numeroDiasMen) {
        // Any Integer, including zero or a negative number, is stored as a day count.
        this.numeroDiasMen = numeroDiasMen;
    }

    /**
     * Setter para nitAdministradoraMen.
     * 
     * @param nitAdministradoraMen
     *            String
     */
    public void setNitAdministradoraMen(final String nitAdministradoraMen) {
        // Setting the nit does not touch codAdministradoraMen or idAdministradoraMen. The three
        // identifiers are kept in step only by the caller.
        this.nitAdministradoraMen = nitAdministradoraMen;
    }

    /**
     * Setter para codAdministradoraMen.
     * 
     * @param codAdministradoraMen
     *            String
     */
    public void setCodAdministradoraMen(final String codAdministradoraMen) {
        this.codAdministradoraMen = codAdministradoraMen;
    }

    /**
     * Setter para idAdministradoraMen.
     * 
     * @param idAdministradoraMen
     *            Integer
     */
    public void setIdAdministradoraMen(final Integer idAdministradoraMen) {
        this.idAdministradoraMen = idAdministradoraMen;
    }

    /**
     * Setter para aporteEsap.
     * 
     * @param aporteEsap
     *            Long
     */
    public void setAporteEsap(final Long aporteEsap) {
        this.aporteEsap = aporteEsap;
    }

    /**
     * Setter para tarifaEsap.
     * 
     * @param tarifaEsap
     *            BigDecimal
     */
    public void setTarifaEsap(final BigDecimal tarifaEsap) {
        // Same scale-preserving storage as setTarifaMen.
        this.tarifaEsap = tarifaEsap;
    }

    /**
     * Setter para ibcEsap.
     * 
     * @param ibcEsap
     *            Long
     */
    public void setIbcEsap(final Long ibcEsap) {
        this.ibcEsap = ibcEsap;
    }

    /**
     * Setter para nroDiasEsap.
     * 
     * @param nroDiasEsap
     *            Integer
     */
    public void setNroDiasEsap(final Integer nroDiasEsap) {
        // The parameter and setter use the nroDias spelling, matching the field and its getter.
        this.nroDiasEsap = nroDiasEsap;
    }

    /**
     * Setter para nitAdministradoraEsap.
     * 
     * @param nitAdministradoraEsap
     *            String
     */
    public void setNitAdministradoraEsap(final String nitAdministradoraEsap) {
        this.nitAdministradoraEsap = nitAdministradoraEsap;
    }

    /**
     * Setter para codAdministradoraEsap.
     * 
     * @param codAdministradoraEsap
     *            String
     */
    public void setCodAdministradoraEsap(final String codAdministradoraEsap) {
        this.codAdministradoraEsap = codAdministradoraEsap;
    }

    /**
     * Setter para idAdministradoraEsap.
     * 
     * @param idAdministradoraEsap
     *            Integer
     */
    public void setIdAdministradoraEsap(final Integer idAdministradoraEsap) {
        this.idAdministradoraEsap = idAdministradoraEsap;
    }

    /**
     * Setter para aporteIcbf.
     * 
     * @param aporteIcbf
     *            Long
     */
    public void setAporteIcbf(final Long aporteIcbf) {
        this.aporteIcbf = aporteIcbf;
    }

    /**
     * Setter para tarifaIcbf.
     * 
     * @param tarifaIcbf
     *            BigDecimal
     */
    public void setTarifaIcbf(final BigDecimal tarifaIcbf) {
        // Same scale-preserving storage as setTarifaMen.
        this.tarifaIcbf = tarifaIcbf;
    }

    /**
     * Setter para ibcIcbf.
     * 
     * @param ibcIcbf
     *            Long
     */
    public void setIbcIcbf(final Long ibcIcbf) {
        this.ibcIcbf = ibcIcbf;
    }

    /**
     * Setter para numeroDiasIcbf.
     * 
     * @param numeroDiasIcbf
     *            Integer
     */
    public void setNumeroDiasIcbf(final Integer numeroDiasIcbf) {
        this.numeroDiasIcbf = numeroDiasIcbf;
    }

    /**
     * Setter para nitAdministradoraIcbf.
     * 
     * @param nitAdministradoraIcbf
     *            String
     */
    public void setNitAdministradoraIcbf(final String nitAdministradoraIcbf) {
        this.nitAdministradoraIcbf = nitAdministradoraIcbf;
    }

    /**
     * Setter para codAdministradoraIcbf.
     * 
     * @param codAdministradoraIcbf
     *            String
     */
    public void setCodAdministradoraIcbf(final String codAdministradoraIcbf) {
        this.codAdministradoraIcbf = codAdministradoraIcbf;
    }

    /**
     * Setter para idAdministradoraIcbf.
     * 
     * @param idAdministradoraIcbf
     *            Integer
     */
    public void setIdAdministradoraIcbf(final Integer idAdministradoraIcbf) {
        this.idAdministradoraIcbf = idAdministradoraIcbf;
    }

    /**
     * Setter para aporteSena.
     * 
     * @param aporteSena
     *            Long
     */
    public void setAporteSena(final Long aporteSena) {
        this.aporteSena = aporteSena;
    }

    /**
     * Setter para tarifaSena.
     * 
     * @param tarifaSena
     *            BigDecimal
     */
    public void setTarifaSena(final BigDecimal tarifaSena) {
        // Same scale-preserving storage as setTarifaMen.
        this.tarifaSena = tarifaSena;
    }

    /**
     * Setter para ibcSena.
     * 
     * @param ibcSena
     *            Long
     */
    public void setIbcSena(final Long ibcSena) {
        this.ibcSena = ibcSena;
    }

    /**
     * Setter para numeroDiasSena.
     * 
     * @param numeroDiasSena
     *            Integer
     */
    public void setNumeroDiasSena(final Integer numeroDiasSena) {
        this.numeroDiasSena = numeroDiasSena;
    }

    /**
     * Setter para nitAdministradoraSena.
     * 
     * @param nitAdministradoraSena
     *            String
     */
    public void setNitAdministradoraSena(final String nitAdministradoraSena) {
        this.nitAdministradoraSena = nitAdministradoraSena;
    }

    /**
     * Setter para codAdministradoraSena.
     * 
     * @param codAdministradoraSena
     *            String
     */
    public void setCodAdministradoraSena(final String codAdministradoraSena) {
        this.codAdministradoraSena = codAdministradoraSena;
    }

    /**
     * Setter para idAdministradoraSena.
     * 
     * @param idAdministradoraSena
     *            Integer
     */
    public void setIdAdministradoraSena(final Integer idAdministradoraSena) {
        this.idAdministradoraSena = idAdministradoraSena;
    }

    /**
     * Setter para aporteCcf.
     * 
     * @param aporteCcf
     *            Long
     */
    public void setAporteCcf(final Long aporteCcf) {
        this.aporteCcf = aporteCcf;
    }

    /**
     * Setter para tarifaCcf.
     * 
     * @param tarifaCcf
     *            BigDecimal
     */
    public void setTarifaCcf(final BigDecimal tarifaCcf) {
        // Same scale-preserving storage as setTarifaMen.
        this.tarifaCcf = tarifaCcf;
    }

    /**
     * Setter para ibcCcf.
     * 
     * @param ibcCcf
     *            Long
     */
    public void setIbcCcf(final Long ibcCcf) {
        this.ibcCcf = ibcCcf;
    }

    /**
     * Setter para numeroDiasCcf.
     * 
     * @param numeroDiasCcf
     *            Integer
     */
    public void setNumeroDiasCcf(final Integer numeroDiasCcf) {
        this.numeroDiasCcf = numeroDiasCcf;
    }

    /**
     * Setter para nitAdministradoraCcf.
     * 
     * @param nitAdministradoraCcf
     *            String
     */
    public void setNitAdministradoraCcf(final String nitAdministradoraCcf) {
        this.nitAdministradoraCcf = nitAdministradoraCcf;
    }

    /**
     * Setter para codAdministradoraCcf.
     * 
     * @param codAdministradoraCcf
     *            String
     */
    public void setCodAdministradoraCcf(final String codAdministradoraCcf) {
        this.codAdministradoraCcf = codAdministradoraCcf;
    }

    /**
     * Setter para idAdministradoraCcf.
     * 
     * @param idAdministradoraCcf
     *            Integer
     */
    public void setIdAdministradoraCcf(final Integer idAdministradoraCcf) {
        // The last block setter. As with the others, nothing ties this id to the nit or cod fields
        // of the same block.
        this.idAdministradoraCcf = idAdministradoraCcf;
    }

    /**
     * Setter para idSoiPlanillaCzte.
     * 
     * @param idSoiPlanillaCzte
     *            Long
     */
    public void setIdSoiPlanillaCzte(final Long idSoiPlanillaCzte) {
        // Any Long, including null or a negative value, is stored. The requerido = true and
        // longitud = 20 declarations on this field are not applied here.
        this.idSoiPlanillaCzte = idSoiPlanillaCzte;
    }

    /**
     * Setter para idSoiPlanillaCztePf.
     * 
     * @param idSoiPlanillaCztePf
     *            Long
     */
    public void setIdSoiPlanillaCztePf(final Long idSoiPlanillaCztePf) {
        // The value is stored with no annotation rule declared for this field at all.
        this.idSoiPlanillaCztePf = idSoiPlanillaCztePf;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Builds one bracketed name=value segment per field, in declaration order, with no
        // separator between segments. String concatenation turns null into the text null. For
        // example, with horasLaboradas set to 8 and ibcOtrosParafiscales unset, the output begins
        // [horasLaboradas=8][ibcOtrosParafiscales=null].
        final StringBuilder sb = new StringBuilder();
        sb.append("[horasLaboradas=" + this.horasLaboradas + "]");
        sb.append("[ibcOtrosParafiscales=" + this.ibcOtrosParafiscales + "]");
        sb.append("[incluirArchSalidaMen=" + this.incluirArchSalidaMen + "]");
        sb.append("[incluirArchSalidaEsap=" + this.incluirArchSalidaEsap + "]");
        sb.append("[incluirArchSalidaIcbf=" + this.incluirArchSalidaIcbf + "]");
        sb.append("[incluirArchSalidaSena=" + this.incluirArchSalidaSena + "]");
        sb.append("[incluirArchSalidaCcf=" + this.incluirArchSalidaCcf + "]");
        // The subsistemaEdicion texts may be up to the declared 1000 characters each and are
        // printed in full, with no truncation.
        sb.append("[subsistemaEdicionDia=" + this.subsistemaEdicionDia + "]");
        sb.append("[subsistemaEdicionIbc=" + this.subsistemaEdicionIbc + "]");
        sb.append("[ipModificacion=" + this.ipModificacion + "]");
        // A Calendar prints through its own toString, which lists the calendar's internal state
        // rather than a formatted date. This segment and the fechaCreacion one are therefore much
        // longer than the rest.
        sb.append("[fechaModificacion=" + this.fechaModificacion + "]");
        sb.append("[usuarioModificacion=" + this.usuarioModificacion + "]");
        sb.append("[ipCreacion=" + this.ipCreacion + "]");
        sb.append("[fechaCreacion=" + this.fechaCreacion + "]");
        sb.append("[usuarioCreacion=" + this.usuarioCreacion + "]");
        sb.append("[totalSena=" + this.totalSena + "]");
        sb.append("[totalIcbf=" + this.totalIcbf + "]");
        sb.append("[totalCcf=" + this.totalCcf + "]");
        sb.append("[totalPf=" + this.totalPf + "]");
        sb.append("[aporteMen=" + this.aporteMen + "]");
        // BigDecimal.toString switches to exponent notation for very small values. A rate set from
        // new BigDecimal("0.0000001") prints as tarifaMen=1E-7.
        sb.append("[tarifaMen=" + this.tarifaMen + "]");
        sb.append("[ibcMen=" + this.ibcMen + "]");
        sb.append("[numeroDiasMen=" + this.numeroDiasMen + "]");
        sb.append("[nitAdministradoraMen=" + this.nitAdministradoraMen + "]");
        sb.append("[codAdministradoraMen=" + this.codAdministradoraMen + "]");
        sb.append("[idAdministradoraMen=" + this.idAdministradoraMen + "]");
        sb.append("[aporteEsap=" + this.aporteEsap + "]");
        sb.append("[tarifaEsap=" + this.tarifaEsap + "]");
        sb.append("[ibcEsap=" + this.ibcEsap + "]");
        // The label follows the field name, so the Esap day count appears as nroDiasEsap in the
        // text.
        sb.append("[nroDiasEsap=" + this.nroDiasEsap + "]");
        sb.append("[nitAdministradoraEsap=" + this.nitAdministradoraEsap + "]");
        sb.append("[codAdministradoraEsap=" + this.codAdministradoraEsap + "]");
        sb.append("[idAdministradoraEsap=" + this.idAdministradoraEsap + "]");
        sb.append("[aporteIcbf=" + this.aporteIcbf + "]");
        sb.append("[tarifaIcbf=" + this.tarifaIcbf + "]");
        sb.append("[ibcIcbf=" + this.ibcIcbf + "]");
        sb.append("[numeroDiasIcbf=" + this.numeroDiasIcbf + "]");
        sb.append("[nitAdministradoraIcbf=" + this.nitAdministradoraIcbf + "]");
        sb.append("[codAdministradoraIcbf=" + this.codAdministradoraIcbf + "]");
        sb.append("[idAdministradoraIcbf=" + this.idAdministradoraIcbf + "]");
        sb.append("[aporteSena=" + this.aporteSena + "]");
        sb.append("[tarifaSena=" + this.tarifaSena + "]");
        sb.append("[ibcSena=" + this.ibcSena + "]");
        sb.append("[numeroDiasSena=" + this.numeroDiasSena + "]");
        sb.append("[nitAdministradoraSena=" + this.nitAdministradoraSena + "]");
        sb.append("[codAdministradoraSena=" + this.codAdministradoraSena + "]");
        sb.append("[idAdministradoraSena=" + this.idAdministradoraSena + "]");
        sb.append("[aporteCcf=" + this.aporteCcf + "]");
        sb.append("[tarifaCcf=" + this.tarifaCcf + "]");
        sb.append("[ibcCcf=" + this.ibcCcf + "]");
        sb.append("[numeroDiasCcf=" + this.numeroDiasCcf + "]");
        sb.append("[nitAdministradoraCcf=" + this.nitAdministradoraCcf + "]");
        sb.append("[codAdministradoraCcf=" + this.codAdministradoraCcf + "]");
        sb.append("[idAdministradoraCcf=" + this.idAdministradoraCcf + "]");
        sb.append("[idSoiPlanillaCzte=" + this.idSoiPlanillaCzte + "]");
        // The last segment. A field added to the class must also be appended here, or it will not
        // appear in this text.
        sb.append("[idSoiPlanillaCztePf=" + this.idSoiPlanillaCztePf + "]");
        // The result has no surrounding class name or braces, only the concatenated segments.
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Creates the copy with the implicit no-argument constructor and then assigns every field
        // directly, which is possible because the private fields belong to this same class.
        final PlanillaCztePfVO object = new PlanillaCztePfVO();
        // Integer, Long, String and BigDecimal are immutable. Sharing their references between
        // original and copy cannot let a change to one show up in the other, so only the Calendar
        // fields get their own copies.
        object.horasLaboradas = this.horasLaboradas;
        object.ibcOtrosParafiscales = this.ibcOtrosParafiscales;
        object.incluirArchSalidaMen = this.incluirArchSalidaMen;
        object.incluirArchSalidaEsap = this.incluirArchSalidaEsap;
        object.incluirArchSalidaIcbf = this.incluirArchSalidaIcbf;
        object.incluirArchSalidaSena = this.incluirArchSalidaSena;
        object.incluirArchSalidaCcf = this.incluirArchSalidaCcf;
        object.subsistemaEdicionDia = this.subsistemaEdicionDia;
        object.subsistemaEdicionIbc = this.subsistemaEdicionIbc;
        object.ipModificacion = this.ipModificacion;
        // Calendar is mutable, so it is copied with Calendar.clone. Calling add or set on the
        // original's fechaModificacion afterwards leaves the copy's date unchanged. The null test
        // comes first because clone cannot be called on a null reference.
        if (this.fechaModificacion != null) {
            object.fechaModificacion = (Calendar) this.fechaModificacion.clone();
        } else {
            object.fechaModificacion = null;
        }
        object.usuarioModificacion = this.usuarioModificacion;
        object.ipCreacion = this.ipCreacion;
        // Same copy-or-null rule as fechaModificacion, giving the copy its own creation Calendar.
        if (this.fechaCreacion != null) {
            object.fechaCreacion = (Calendar) this.fechaCreacion.clone();
        } else {
            object.fechaCreacion = null;
        }
        object.usuarioCreacion = this.usuarioCreacion;
        object.totalSena = this.totalSena;
        object.totalIcbf = this.totalIcbf;
        object.totalCcf = this.totalCcf;
        object.totalPf = this.totalPf;
        object.aporteMen = this.aporteMen;
        // The BigDecimal reference is shared. A null source gives a null copy, and either way the
        // copy's field compares equal to the original's.
        if (this.tarifaMen != null) {
            object.tarifaMen = this.tarifaMen;
        } else {
            object.tarifaMen = null;
        }
        object.ibcMen = this.ibcMen;
        object.numeroDiasMen = this.numeroDiasMen;
        object.nitAdministradoraMen = this.nitAdministradoraMen;
        object.codAdministradoraMen = this.codAdministradoraMen;
        object.idAdministradoraMen = this.idAdministradoraMen;
        object.aporteEsap = this.aporteEsap;
        // Same shared-reference copy as tarifaMen.
        if (this.tarifaEsap != null) {
            object.tarifaEsap = this.tarifaEsap;
        } else {
            object.tarifaEsap = null;
        }
        object.ibcEsap = this.ibcEsap;
        object.nroDiasEsap = this.nroDiasEsap;
        object.nitAdministradoraEsap = this.nitAdministradoraEsap;
        object.codAdministradoraEsap = this.codAdministradoraEsap;
        object.idAdministradoraEsap = this.idAdministradoraEsap;
        object.aporteIcbf = this.aporteIcbf;
        // Same shared-reference copy as tarifaMen.
        if (this.tarifaIcbf != null) {
            object.tarifaIcbf = this.tarifaIcbf;
        } else {
            object.tarifaIcbf = null;
        }
        object.ibcIcbf = this.ibcIcbf;
        object.numeroDiasIcbf = this.numeroDiasIcbf;
        object.nitAdministradoraIcbf = this.nitAdministradoraIcbf;
        object.codAdministradoraIcbf = this.codAdministradoraIcbf;
        object.idAdministradoraIcbf = this.idAdministradoraIcbf;
        object.aporteSena = this.aporteSena;
        // Same shared-reference copy as tarifaMen.
        if (this.tarifaSena != null) {
            object.tarifaSena = this.tarifaSena;
        } else {
            object.tarifaSena = null;
        }
        object.ibcSena = this.ibcSena;
        object.numeroDiasSena = this.numeroDiasSena;
        object.nitAdministradoraSena = this.nitAdministradoraSena;
        object.codAdministradoraSena = this.codAdministradoraSena;
        object.idAdministradoraSena = this.idAdministradoraSena;
        object.aporteCcf = this.aporteCcf;
        // Same shared-reference copy as tarifaMen.
        if (this.tarifaCcf != null) {
            object.tarifaCcf = this.tarifaCcf;
        } else {
            object.tarifaCcf = null;
        }
        object.ibcCcf = this.ibcCcf;
        object.numeroDiasCcf = this.numeroDiasCcf;
        object.nitAdministradoraCcf = this.nitAdministradoraCcf;
        object.codAdministradoraCcf = this.codAdministradoraCcf;
        object.idAdministradoraCcf = this.idAdministradoraCcf;
        // Both id fields are copied as well, so the copy is equal to the original under equals
        // until either one is changed through a setter or through its Calendar.
        object.idSoiPlanillaCzte = this.idSoiPlanillaCzte;
        object.idSoiPlanillaCztePf = this.idSoiPlanillaCztePf;
        // The declared return type is Object, so callers cast the result back to PlanillaCztePfVO.
        return object;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        // A null argument fails the instanceof test, so the method returns false. Because the
        // class is final, any object that passes is exactly a PlanillaCztePfVO.
        if (!(obj instanceof PlanillaCztePfVO)) {
            return false;
        }
        // The cast cannot fail after the instanceof check above.
        final PlanillaCztePfVO object = (PlanillaCztePfVO) obj;
        // Compares every field with iguales, stopping at the first mismatch because &&
        // short-circuits. Two fresh instances with every field null are equal. Values are compared
        // with equals rather than ==, so two distinct Integer objects both holding 1000 still
        // match.
        if (iguales(object.horasLaboradas, horasLaboradas) && iguales(object.ibcOtrosParafiscales, ibcOtrosParafiscales)
                && iguales(object.incluirArchSalidaMen, incluirArchSalidaMen)
                && iguales(object.incluirArchSalidaEsap, incluirArchSalidaEsap)
                && iguales(object.incluirArchSalidaIcbf, incluirArchSalidaIcbf)
                && iguales(object.incluirArchSalidaSena, incluirArchSalidaSena)
                && iguales(object.incluirArchSalidaCcf, incluirArchSalidaCcf)
                && iguales(object.subsistemaEdicionDia, subsistemaEdicionDia)
                && iguales(object.subsistemaEdicionIbc, subsistemaEdicionIbc)
                && iguales(object.ipModificacion, ipModificacion) && iguales(object.fechaModificacion, fechaModificacion)
                && iguales(object.usuarioModificacion, usuarioModificacion) && iguales(object.ipCreacion, ipCreacion)
                && iguales(object.fechaCreacion, fechaCreacion) && iguales(object.usuarioCreacion, usuarioCreacion)
                && iguales(object.totalSena, totalSena) && iguales(object.totalIcbf, totalIcbf)
                && iguales(object.totalCcf, totalCcf) && iguales(object.totalPf, totalPf)
                && iguales(object.aporteMen, aporteMen) && iguales(object.tarifaMen, tarifaMen)
                && iguales(object.ibcMen, ibcMen) && iguales(object.numeroDiasMen, numeroDiasMen)
                && iguales(object.nitAdministradoraMen, nitAdministradoraMen)
                && iguales(object.codAdministradoraMen, codAdministradoraMen)
                && iguales(object.idAdministradoraMen, idAdministradoraMen) && iguales(object.aporteEsap, aporteEsap)
                && iguales(object.tarifaEsap, tarifaEsap) && iguales(object.ibcEsap, ibcEsap)
                && iguales(object.nroDiasEsap, nroDiasEsap) && iguales(object.nitAdministradoraEsap, nitAdministradoraEsap)
                && iguales(object.codAdministradoraEsap, codAdministradoraEsap)
                && iguales(object.idAdministradoraEsap, idAdministradoraEsap) && iguales(object.aporteIcbf, aporteIcbf)
                && iguales(object.tarifaIcbf, tarifaIcbf) && iguales(object.ibcIcbf, ibcIcbf)
                && iguales(object.numeroDiasIcbf, numeroDiasIcbf)
                && iguales(object.nitAdministradoraIcbf, nitAdministradoraIcbf)
                && iguales(object.codAdministradoraIcbf, codAdministradoraIcbf)
                && iguales(object.idAdministradoraIcbf, idAdministradoraIcbf) && iguales(object.aporteSena, aporteSena)
                && iguales(object.tarifaSena, tarifaSena) && iguales(object.ibcSena, ibcSena)
                && iguales(object.numeroDiasSena, numeroDiasSena)
                && iguales(object.nitAdministradoraSena, nitAdministradoraSena)
                && iguales(object.codAdministradoraSena, codAdministradoraSena)
                && iguales(object.idAdministradoraSena, idAdministradoraSena) && iguales(object.aporteCcf, aporteCcf)
                && iguales(object.tarifaCcf, tarifaCcf) && iguales(object.ibcCcf, ibcCcf)
                && iguales(object.numeroDiasCcf, numeroDiasCcf)
                && iguales(object.nitAdministradoraCcf, nitAdministradoraCcf)
                && iguales(object.codAdministradoraCcf, codAdministradoraCcf)
                && iguales(object.idAdministradoraCcf, idAdministradoraCcf)
                && iguales(object.idSoiPlanillaCzte, idSoiPlanillaCzte)
                && iguales(object.idSoiPlanillaCztePf, idSoiPlanillaCztePf)) {
            // Reached only when all fields matched. For Calendar fields that means the same
            // instant and the same calendar settings, such as time zone. For tarifa fields it
            // means the same value and scale, so 0.5 and 0.50 differ.
            return true;
        }
        // Any single mismatch leads here, including a differing id or audit field.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Passes the same fields as equals to Arrays.hashCode, which starts at 1 and, for each
        // element, multiplies the result by 31 and adds the element's hash, using 0 for null.
        // Objects equal under equals therefore get equal hashes. A fresh instance with all fields
        // null hashes to 31 to the 56th power in wrapping int arithmetic. Because every field can
        // be changed through its setter, the hash changes with it, so an instance should not be
        // altered while it is a HashSet member or HashMap key.
        return Arrays.hashCode(new Object[] {horasLaboradas, ibcOtrosParafiscales, incluirArchSalidaMen,
                incluirArchSalidaEsap, incluirArchSalidaIcbf, incluirArchSalidaSena, incluirArchSalidaCcf,
                subsistemaEdicionDia, subsistemaEdicionIbc, ipModificacion, fechaModificacion, usuarioModificacion,
                ipCreacion, fechaCreacion, usuarioCreacion, totalSena, totalIcbf, totalCcf, totalPf, aporteMen,
                tarifaMen, ibcMen, numeroDiasMen, nitAdministradoraMen, codAdministradoraMen, idAdministradoraMen,
                aporteEsap, tarifaEsap, ibcEsap, nroDiasEsap, nitAdministradoraEsap, codAdministradoraEsap,
                idAdministradoraEsap, aporteIcbf, tarifaIcbf, ibcIcbf, numeroDiasIcbf, nitAdministradoraIcbf,
                codAdministradoraIcbf, idAdministradoraIcbf, aporteSena, tarifaSena, ibcSena, numeroDiasSena,
                nitAdministradoraSena, codAdministradoraSena, idAdministradoraSena, aporteCcf, tarifaCcf, ibcCcf,
                numeroDiasCcf, nitAdministradoraCcf, codAdministradoraCcf, idAdministradoraCcf, idSoiPlanillaCzte,
                idSoiPlanillaCztePf});
    }

    /**
     * Compara dos valores que pueden ser null.
     */
    private static boolean iguales(final Object a, final Object b) {
        // Returns true when both values are null, false when exactly one is null, and otherwise
        // defers to a.equals(b). For example, iguales(null, 5L) is false and iguales(5L, 5L) is
        // true. Taking Object lets one helper serve the Integer, Long, String, BigDecimal and
        // Calendar fields alike.
        return a == null ? b == null : a.equals(b);
    }

}
