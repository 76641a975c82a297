package com.welvenex.arc.biz.r1747.util;

import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.blackbear.flatworm.ConfigurationReader;
import com.blackbear.flatworm.FileFormat;
import com.raltetix.exception.SystemException;

/**
 * <b>Nombre Clase </b> : ArchivoFlatwormMapBean <br/>
 * <b>Descripcion </b> : carga una sola vez las configuraciones flatworm de la
 * planilla de entrada <br/>
 * <b>Apliacacion </b> : ARC <br/>
 */
public final class ArchivoFlatwormMapBean {

    /**
     * Single instance holding two formats that are loaded separately and cached.
     */
    private static final ArchivoFlatwormMapBean INSTANCIA = new ArchivoFlatwormMapBean();

    private FileFormat ps = null;

    private FileFormat psPlanillaU = null;

    private ArchivoFlatwormMapBean() {
    }

    /**
     * @return la instancia unica
     */
    public static ArchivoFlatwormMapBean getInstance() {
        return INSTANCIA;
    }

    /**
     * @return el formato leido del archivo indicado en la configuracion de
     *         propiedades
     */
    public FileFormat getFileFormat() {
        // Unsynchronized lazy load; concurrent first calls may load the file more than once.
        if (ps == null) {
            ConfigurationReader cfg = new ConfigurationReader();
            try {
                String archivoConfiguracion = PlaPropertiesConfiguration
                        .getInstance().getValorPropiedad(
                                "ruta.config.mapeo.archivo2388");
                ps = cfg.loadConfigurationFile(archivoConfiguracion);
            }
            catch (Exception ex) {
                // On failure ps stays null, so a later call tries again.
                throw new SystemException(
                        ("Error al leer archivo de configuracion xml de flatworm para planilla de entrada 1747"), ex);
            }
        }
        return ps;
    }

    /**
     * @return el formato de la planilla U leido del archivo indicado en la
     *         configuracion de propiedades
     */
    public FileFormat getFileFormatPlanillaU() {
        // The U format uses its own property key and cache field, independent of the main format.
        if (psPlanillaU == null) {
            ConfigurationReader cfg = new ConfigurationReader();
            try {
                String archivoConfiguracion = PlaPropertiesConfiguration
                        .getInstance().getValorPropiedad(
                                "ruta.config.mapeo.archivo2388.planilla.U");
                psPlanillaU = cfg.loadConfigurationFile(archivoConfiguracion);
            }
            catch (Exception ex) {
                throw new SystemException(
                        ("Error al leer archivo de configuracion xml de flatworm para planilla de entrada 1747"), ex);
            }
        }
        return psPlanillaU;
    }

}
