/*
 * Base value object with audit data: creating and modifying user and IP, creation, modification,
 * deletion and validity dates, and an active/inactive state. Dates are stored as dd/MM/yyyy
 * HH:mm:ss strings and converted to and from Calendar through a per-thread SimpleDateFormat, so no
 * formatter instance is shared between threads. The state starts at REGISTRO_ACTIVO, and
 * isRegistroActivo reads it.
 */
package com.raltetix.common.jee.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CommonVO implements Serializable{
	/**
	 * Integer encodings of true (1) and false (0).
	 */
	public static final int VALOR_BOOLEANO_TRUE = 1;
	public static final int VALOR_BOOLEANO_FALSE = 0;
	private static final long serialVersionUID = 1L;
	// Datos de lógica de negocio
	/** Constante de Registro Activo de Datos */
	public static final int REGISTRO_ACTIVO = 1;	
	/** Constante de Registro Inactivo de Datos */
	public static final int REGISTRO_INACTIVO = 0;	
	
	// Formato de fechas utilizado
	private static final transient ThreadLocal<SimpleDateFormat> formatoFecha = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			// initialValue runs on a thread's first get, so each thread builds one formatter and
			// reuses it for that thread's life, pooled threads included.
			return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		}
	};

	/** Usuario (Identificador) del usuario que crea el registro */
	private String usuarioCreacion;
	
	/** Dirección IP del cliente que crea el registro */
	private String ipCreacion;
	
	/** Usuario (Identificador) del ultimo usuario que modifica el registro */
	private String usuarioModificacion;

	/** Dirección IP del cliente que modifica el registro */
	private String ipModificacion;
	
	/** Fecha de modificación */
	protected String fechaModificacion;
	
	/** Fecha de final de vigencia */
	protected String fechaFinVigencia;
	
	/** Fecha de inicio de vigencia */
	protected String fechaInicioVigencia;
	
	/** Fecha de creación */
	protected String fechaCreacion;	
	
	/** Fecha de eliminación */
    protected String fechaEliminacion;	
    
	/** Estado (Activo/Inactivo) del registro de datos. */
	private int estadoEliminacion =  REGISTRO_ACTIVO;
	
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
	 * Null when unset; an unparseable string prints its stack trace and leaves the Calendar at the
	 * current time rather than null.
	 */
	public Calendar getFechaModificacion() {
		Calendar resultado = null;
		if(fechaModificacion != null){
			resultado = Calendar.getInstance();
			try {
				resultado.setTime(formatoFecha.get().parse(fechaModificacion));
			} catch (ParseException e) {
				e.printStackTrace();
			}			
		}
		return resultado;
	}
	/**
	 * Null is ignored, so a stored date cannot be cleared here; milliseconds are dropped because
	 * the pattern stops at seconds.
	 */
	public void setFechaModificacion(Calendar fechaModificacion) {
		if(fechaModificacion != null)
			this.fechaModificacion = formatoFecha.get().format(fechaModificacion.getTime());
	}
	
	public Calendar getFechaCreacion() {
		Calendar resultado = null;
		if(fechaCreacion != null){
			resultado = Calendar.getInstance();
			try {
				resultado.setTime(formatoFecha.get().parse(fechaCreacion));
			} catch (ParseException e) {
				e.printStackTrace();
			}			
		}
		return resultado;
	}
	public void setFechaCreacion(Calendar fechaCreacion) {
		if(fechaCreacion != null)
			this.fechaCreacion = formatoFecha.get().format(fechaCreacion.getTime());
	}
	
	  /**
	   * The deletion date is independent of estadoEliminacion; neither its getter nor its setter
	   * reads or changes that state.
	   */
	  public Calendar getFechaEliminacion() {
        Calendar resultado = null;
        if(fechaEliminacion != null){
            resultado = Calendar.getInstance();
            try {
                resultado.setTime(formatoFecha.get().parse(fechaEliminacion));
            } catch (ParseException e) {
                e.printStackTrace();
            }           
        }
        return resultado;
    }
    public void setFechaEliminacion(Calendar fechaEliminacion) {
        if(fechaEliminacion != null)
            this.fechaEliminacion = formatoFecha.get().format(fechaEliminacion.getTime());
    }
	
	public int getEstadoEliminacion() {
		return estadoEliminacion;
	}
	/**
	 * Accepts any int; nothing limits it to REGISTRO_ACTIVO or REGISTRO_INACTIVO.
	 */
	public void setEstadoEliminacion(int estadoEliminacion) {
		this.estadoEliminacion = estadoEliminacion;
	}
	/**
	 * Only the exact value 1 counts as active: 0 gives false, and so does any other number such as
	 * 2.
	 */
	public boolean isRegistroActivo(){
	    return getEstadoEliminacion()==REGISTRO_ACTIVO;
	}
	public Calendar getFechaFinVigencia() {
		Calendar resultado = null;
		if(fechaFinVigencia != null){
			resultado = Calendar.getInstance();
			try {
				resultado.setTime(formatoFecha.get().parse(fechaFinVigencia));
			} catch (ParseException e) {
				e.printStackTrace();
			}			
		}
		return resultado;
	}
	
    public Calendar getFechaInicioVigencia() {
        Calendar resultado = null;
        if(fechaInicioVigencia != null){
            resultado = Calendar.getInstance();
            try {
                resultado.setTime(formatoFecha.get().parse(fechaInicioVigencia));
            } catch (ParseException e) {
                e.printStackTrace();
            }           
        }
        return resultado;
    }
    
	
	public void setFechaFinVigencia(Calendar fechaFinVigencia) {
		if(fechaFinVigencia != null)
		this.fechaFinVigencia = formatoFecha.get().format(fechaFinVigencia.getTime());
	}
	
    public void setFechaInicioVigencia(Calendar fechaInicioVigencia) {
        if(fechaInicioVigencia != null)
        this.fechaInicioVigencia = formatoFecha.get().format(fechaInicioVigencia.getTime());
    }
	
}
