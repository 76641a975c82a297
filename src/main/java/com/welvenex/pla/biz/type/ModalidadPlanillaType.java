package com.welvenex.pla.biz.type;

import java.io.Serializable;

/**
 * Modalidad de la planilla.
 */
public enum ModalidadPlanillaType implements Serializable {

    /** Electr&oacute;nica. */
    ELECTRONICA(0,1, "Electr\u00f3nica"),

    /** Asistida. */
    ASISTIDA(1,2, "Asistida");

    /** Id de la modalidad en la planilla. */
    private final Integer idModalidadPlanilla;
    /** Id para el archivo de salida para la modalidad de la planilla. */
    private final Integer idModalidadPlanillaArchSalida;

    /** Descripcion de la modalidad de la planilla. */
    private final String descripcion;

    /**
     * Constructor por defecto.
     * 
     * @param idModalidadPlanilla
     *            {@link Integer}
     * @param idModalidadPlanillaArchSalida
     *            {@link Integer}
     * @param descripcion
     *            {@link String}
     */
    private ModalidadPlanillaType(final Integer idModalidadPlanilla, Integer idModalidadPlanillaArchSalida,
            final String descripcion) {
        // The planilla id and the output-file id differ by one for each modality. Example:
        // ASISTIDA is 1 in the planilla and 2 in the output file.
        this.idModalidadPlanilla = idModalidadPlanilla;
        this.idModalidadPlanillaArchSalida = idModalidadPlanillaArchSalida;
        this.descripcion = descripcion;
    }

    /**
     * Obtiene descripcion.
     * 
     * @return descripcion
     */
    public String getDescripcion() {
        return descripcion;
    }

    /**
     * Obtiene idModalidadPlanillaArchSalida.
     * 
     * @return idModalidadPlanillaArchSalida
     */
    public Integer getIdModalidadPlanillaArchSalida() {
        return idModalidadPlanillaArchSalida;
    }

    /**
     * Obtiene idModalidadPlanilla.
     * 
     * @return idModalidadPlanilla
     */
    public Integer getIdModalidadPlanilla() {
        return idModalidadPlanilla;
    }

    /**
     * Obtiene tipo de modalidad a partir del id.
     * @param idModalidadPlanilla Id de la modalidad de la planilla.
     * @return Tipo de la modalidad de la planilla.
     */
    public static ModalidadPlanillaType getModalidadPlanillaType(Integer idModalidadPlanilla) {
        if (idModalidadPlanilla == null) {
            return null;
        }

        ModalidadPlanillaType[] listaModalidadPlanillaType = ModalidadPlanillaType.values();

        for (ModalidadPlanillaType modalidadPlanillaType : listaModalidadPlanillaType) {
            if (modalidadPlanillaType.getIdModalidadPlanilla().compareTo(idModalidadPlanilla) == 0) {
                return modalidadPlanillaType;
            }
        }

        return null;
    }
    
    /**
     * Obtiene tipo de modalidad del archivo de salida a partir del id de la modalidad en la planilla.
     * @param idModalidadPlanilla Id de la modalidad de la planilla.
     * @return Tipo de la modalidad de la planilla.
     */
    public static ModalidadPlanillaType getModalidadPlanillaTypeArchivo(Integer idModalidadPlanilla) {
        if (idModalidadPlanilla == null) {
            return null;
        }

        ModalidadPlanillaType[] listaModalidadPlanillaType = ModalidadPlanillaType.values();

        for (ModalidadPlanillaType modalidadPlanillaType : listaModalidadPlanillaType) {
            if (modalidadPlanillaType.getIdModalidadPlanillaArchSalida().compareTo(idModalidadPlanilla) == 0) {
                return modalidadPlanillaType;
            }
        }

        return null;
    }


}
