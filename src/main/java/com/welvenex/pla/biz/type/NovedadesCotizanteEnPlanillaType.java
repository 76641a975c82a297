package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Las novedades posibles para una planilla.
 */
public enum NovedadesCotizanteEnPlanillaType implements Serializable {

    /**
     * Ingreso.
     **/
    INGIngreso(1, "ING", " Ingreso"),

    /**
     * Retiro.
     **/
    RETRetiro(2, "RET", "Retiro"),

    /**
     * TrasladoDesdeOtraEPS.
     **/
    TDETrasladoDesdeOtraEPS(3, "TDE", "Traslado desde otra EPS"),

    /**
     * TrasladoAOtraEPSoEOC.
     **/
    TAETrasladoAOtraEPSoEOC(4, "TAE", "Traslado a otra EPS ó EOC"),

    /**
     * TrasladoDesdeOtraAdminPensiones.
     **/
    TDPTrasladoDesdeOtraAdminPensiones(5, "TDP", "Traslado desde otra Administradora de Pensiones"),

    /**
     * TransladoAOtraAdminPensiones.
     **/
    TAPTransladoAOtraAdminPensiones(6, "TAP", "Traslado a otra Administradora de Pensiones"),

    /**
     * VariacionPermanenteDeSalario.
     **/
    VSPVariacionPermanenteDeSalario(7, "VSP", "Variación Permanente de Salario"),

    /**
     * VariacionTransitoriaDeSalario.
     **/
    VSTVariacionTransitoriaDeSalario(8, "VST", "Variación Transitoria del Salario"),

    /**
     * SuspensionTemporalDelContratooLicenciaNoRemunerada.
     **/
    SLNSuspensionTemporalDelContratooLicenciaNoRemunerada(9, "SLN", "Suspensión Temporal del Contrato o Licencia no Remunerada"),

    /**
     * IncapacidadTemporalPorEnfermedad.
     **/
    IGEIncapacidadTemporalPorEnfermedad(10, "IGE", "Incapacidad Temporal por Enfermedad General"),

    /**
     * LicenciaDeMaternidadOPaternidad.
     **/
    LMALicenciaDeMaternidadOPaternidad(11, "LMA", "Licencia de Maternidad o Paternidad"),

    /**
     * Vacaciones.
     **/
    VACVacaciones(12, "VAC", "Vacaciones - Licencia Remunerada"),

    /**
     * AporteVoluntario.
     **/
    AVPAporteVoluntario(13, "AVP", "Aporte Voluntario"),

    /**
     * VariacionCentrosDeTrabajo.
     **/
    VCTVariacionCentrosDeTrabajo(14, "VCT", "Variación Centros de Trabajo"),

    /**
     * IncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional.
     **/
    IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional(15, "IRP",
            "Incapacidad por Accidente de Trabajo o Enfermedad Profesional"),

    /**
     * Correccion.
     **/
    CORCorreccion(16, "COR", "Correcciones"),

    /**
     * Comision.
     **/
    COMComision(17, "COM", "Comision"),
    
    /**
     * Licencia Remunerada.
     **/
    LR_LICENCIAREMUNERADA(18, "LR", "Licencia Remunerada");
    
    /** C&oacute;digo de la novedad. */
    private Integer idNovedad;
    /** Abreviatura de la novedad. */
    private String abreviatura;

    /** Descripci&oacute;n de la novedad. */
    private String descripcion;

    /**
     * Constructor por defecto.
     * 
     * @param idNovedad
     *            {@link Integer}
     * @param abreviatura
     *            {@link String}
     * @param descripcion
     *              {@link String}
     */
    private NovedadesCotizanteEnPlanillaType(Integer idNovedad, String abreviatura, String descripcion) {
        // The ids run from 1 to 18 in declaration order. The abbreviation is the short code, such
        // as "ING" or "LR". The INGIngreso description starts with a space.
        this.idNovedad = idNovedad;
        this.abreviatura = abreviatura;
        this.descripcion = descripcion;
    }

    /**
     * Obtiene codigo.
     * 
     * @return codigo
     */
    public Integer getIdNovedades() {
        return idNovedad;
    }

    /**
     * Obtiene abreviatura.
     * 
     * @return abreviatura
     */
    public String getAbreviatura() {
        return this.abreviatura;
    }

    /**
     * Obtiene codigo de la base de datos. Siempre retorna X, sin importar la novedad.
     * @param tipoNovedad Novedad.
     * @return C&oacute;digo de la base de Datos.
     */
    public static String getCodigoBaseDatos(NovedadesCotizanteEnPlanillaType tipoNovedad) {
        // The argument is never read, so every novelty, including null, maps to the same value
        // COD_ARCHIVO_NOV_X.
        return COD_ARCHIVO_NOV_X;
    }

    /** C&oacute;digo X para el archivo de novedades. */
    public static String COD_ARCHIVO_NOV_X = "X";

    /** C&oacute;digo C para el archivo de novedades. */
    public static String COD_ARCHIVO_NOV_C = "C";

    /**
     * C&oacute;digo L para el archivo de novedades. 
     **/
    public static String COD_ARCHIVO_NOV_L = "L";
    
    /**
     * Returns the long human-readable text. It may contain accented characters, such as
     * "Variación".
     */
    public String getDescripcion() {
        return descripcion;
    }

}
