/*
 * Holds audit and validity data for a record: creating and last modifying user and IP, and
 * creation, modification and validity dates. Dates are kept as strings in the pattern dd/MM/yyyy
 * HH:mm:ss and converted to Calendar on read and from Calendar on write. Subclasses can write the
 * protected date strings directly, and must follow that pattern for the getters to parse them.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CommonDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    // Formato de fechas utilizado
    private static final transient SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");


    /** Usuario (Identificador) del usuario que crea el registro */
    private String usuarioCreacion;

    /** Dirección IP (Identificador) del cliente que crea el registro */
    private String ipCreacion;

    /** Fecha de creación */
    protected String fechaCreacion;

    /** Usuario (Identificador) del ultimo usuario que modifica el registro */
    private String usuarioModificacion;

    /** Dirección IP (Identificador) del cliente que modifica el registro */
    private String ipModificacion; 
    
    /** Fecha de modificación */
    protected String fechaModificacion;
    
    /** Fecha de final de vigencia del registro */
    protected String fechaFinVigencia;
    
        /** Fecha de inicio de vigencia del registro */
    protected String fechaInicioVigencia;

    public CommonDTO() {

    }

    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }

    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    public String getIpCreacion() {
        return ipCreacion;
    }

    public void setIpCreacion(String ipCreacion) {
        this.ipCreacion = ipCreacion;
    }

    /**
     * Null when no date is stored; a string that does not parse prints its stack trace and yields
     * a Calendar left at the current time, not null.
     */
    public Calendar getFechaCreacion() {
        Calendar resultado = null;
        if (fechaCreacion != null) {
            resultado = Calendar.getInstance();
            try {
                // SimpleDateFormat is not thread-safe, so the shared static formatter is only used
                // through a fresh clone, letting instances on different threads convert dates at
                // once.
                resultado.setTime(((SimpleDateFormat) formatoFecha.clone()).parse(fechaCreacion));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return resultado;
    }

    /**
     * A null argument is ignored, so this setter cannot clear a date. Precision is seconds: a
     * Calendar at 10:15:30.750 is stored as 10:15:30 and reads back with millisecond 0, both ways
     * in the JVM's default time zone.
     */
    public void setFechaCreacion(Calendar fechaCreacion) {
        if (fechaCreacion != null)
            this.fechaCreacion = ((SimpleDateFormat) formatoFecha.clone()).format(fechaCreacion.getTime());
    }

    public String getUsuarioModificacion() {
        return usuarioModificacion;
    }

    public void setUsuarioModificacion(String usuarioModificacion) {
        this.usuarioModificacion = usuarioModificacion;
    }

    public String getIpModificacion() {
        return ipModificacion;
    }

    public void setIpModificacion(String ipModificacion) {
        this.ipModificacion = ipModificacion;
    }

    /**
     * Same rules as getFechaCreacion; the formatter is lenient by default, so an out-of-range day
     * rolls into the next month instead of failing.
     */
    public Calendar getFechaModificacion() {
        Calendar resultado = null;
        if (fechaModificacion != null) {
            resultado = Calendar.getInstance();
            try {
                resultado.setTime(((SimpleDateFormat) formatoFecha.clone()).parse(fechaModificacion));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return resultado;
    }

    public void setFechaModificacion(Calendar fechaModificacion) {
        if (fechaModificacion != null)
            this.fechaModificacion = ((SimpleDateFormat) formatoFecha.clone()).format(fechaModificacion.getTime());
    }

    public Calendar getFechaFinVigencia() {
        Calendar resultado = null;
        if (fechaFinVigencia != null) {
            resultado = Calendar.getInstance();
            try {
                resultado.setTime(((SimpleDateFormat) formatoFecha.clone()).parse(fechaFinVigencia));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return resultado;
    }

    public Calendar getFechaInicioVigencia() {
        Calendar resultado = null;
        if (fechaInicioVigencia != null) {
            resultado = Calendar.getInstance();
            try {
                resultado.setTime(((SimpleDateFormat) formatoFecha.clone()).parse(fechaInicioVigencia));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return resultado;
    }


    /**
     * As with the other setters, null leaves the stored string unchanged.
     */
    public void setFechaFinVigencia(Calendar fechaFinVigencia) {
        if (fechaFinVigencia != null)
            this.fechaFinVigencia = ((SimpleDateFormat) formatoFecha.clone()).format(fechaFinVigencia.getTime());
    }

    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        if (fechaInicioVigencia != null)
            this.fechaInicioVigencia = ((SimpleDateFormat) formatoFecha.clone()).format(fechaInicioVigencia.getTime());
    }


}
