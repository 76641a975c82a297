package com.welvenex.arc.biz.r1747.util;

import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.blackbear.flatworm.ConfigurationReader;
import com.blackbear.flatworm.FileFormat;
import com.raltetix.exception.SystemException;

/**
 * <b>Nombre Clase </b> : ArchivoFlatwormCorreccionesMapBean  <br/>
 * <b>Descripcion </b> : carga una sola vez la configuracion flatworm de
 * correcciones <br/>
 * <b>Apliacacion </b> : ARC <br/>
 */
public final class ArchivoFlatwormCorreccionesMapBean
{

    /**
     * Created eagerly when the class loads; the format itself is loaded lazily on first use.
     */
    private static final ArchivoFlatwormCorreccionesMapBean INSTANCIA = new ArchivoFlatwormCorreccionesMapBean();

    private FileFormat ps = null;

    private ArchivoFlatwormCorreccionesMapBean()
    {

    }

    /**
     * @return la instancia unica
     */
    public static ArchivoFlatwormCorreccionesMapBean getInstance()
    {

        return INSTANCIA;
    }

    /**
     * @return el formato leido del archivo indicado en la configuracion de
     *         propiedades
     */
    public FileFormat getFileFormat()
    {

        // Lazy loading without synchronization means concurrent first calls may each read the
        // configuration; the last assignment wins.
        if (ps == null)
        {
            ConfigurationReader cfg = new ConfigurationReader();
            try
            {
                // Reads the same property as ArchivoFlatwormMapBean.getFileFormat.
                String archivoConfiguracion = PlaPropertiesConfiguration
                        .getInstance().getValorPropiedad(
                                "ruta.config.mapeo.archivo2388");
                ps = cfg.loadConfigurationFile(archivoConfiguracion);
            }
            catch (Exception ex)
            {
                // Any loading failure becomes an unchecked system error and ps stays null, so the
                // next call retries.
                throw new SystemException(
                        "Error al leer archivo de configuracion xml de flatworm de correcciones para planilla de entrada 1747",
                        ex);
            }
        }
        return ps;

    }

}
