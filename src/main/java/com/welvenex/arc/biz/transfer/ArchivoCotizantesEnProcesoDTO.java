/*
 * Carries the data of one contributor file while it is processed: its id, path and name, the
 * owning contributor and user, the processing state, the planilla it is tied to, a notification
 * kind and an employee count. It is a plain mutable bean on top of CommonDTO. Each field is read
 * and written only through its getter and setter, with no checks or conversions. toString reads
 * most fields through their getters and builds one bracketed text line from them.
 */
package com.welvenex.arc.biz.transfer;

import com.welvenex.pla.biz.type.EstadoProcesosArchivoPlanoType;
import com.welvenex.pla.biz.type.NotificacionDeArchivoEnProcesoType;
import com.raltetix.common.jee.model.CommonDTO;

/**
 * DTO con los atributos del ArchivoCotizantesEnProcesoDTO
 * 
 * 
 */
public class ArchivoCotizantesEnProcesoDTO extends CommonDTO {

    /**
     * Fixed serial version, so Java serialization keeps accepting older streams after compatible
     * field changes, with any missing fields taking their defaults.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Identifier of the file in process; it is null until a caller sets it.
     */
    private Long              idArchivoEnProceso   = null;
    private String            pathArchivo          = null;
    private Long              idAportante          = null;
    /**
     * Processing state, typed with the class from com.welvenex.pla.biz.type, which is a different
     * class from the one of the same simple name that ArchivoEnProcesoConsultaDTO imports.
     */
    private EstadoProcesosArchivoPlanoType estadoProcesosArchivoPlanoType;
    /**
     * User id; it has no initializer, so it is null until set.
     */
    private Long              idSegUsuario;
    private String            nombreArchivo;
    /**
     * Planilla id as a Long. idNumeroDePlanilla below holds a separate String, and no code here
     * keeps the two in step.
     */
    private Long              idSoiPlanilla        = null;
    private String                idNumeroDePlanilla    = null;
    /**
     * An Integer, unlike the Long ids above; it is null until set.
     */
    private Integer idSoiTpPlanillaAsociada = null;

    private NotificacionDeArchivoEnProcesoType notificacionDeArchivoEnProcesoType = null;
    
    /**
     * Starts at 0 rather than null, so a new instance reports zero employees; the setter can still
     * store null.
     */
    private Integer numeroTotalDeEmpleadosEnPlanilla = 0;
    
    public Long getIdSegUsuario() {
        return idSegUsuario;
    }

    public void setIdSegUsuario(Long idSegUsuario) {
        this.idSegUsuario = idSegUsuario;
    }

    /**
     * Leaves every field at its declared default: all nulls, except the employee count, which is
     * 0.
     */
    public ArchivoCotizantesEnProcesoDTO() {
      super();
    }

    /**
     * @return the pathArchivo
     */
    public String getPathArchivo() {
      return pathArchivo;
    }

    /**
     * @param pathArchivo the pathArchivo to set
     */
    public void setPathArchivo(String pathArchivo) {
      this.pathArchivo = pathArchivo;
    }

    /**
     * @return the estadoProcesosArchivoPlanoType
     */
    public EstadoProcesosArchivoPlanoType getEstadoProcesosArchivoPlanoType() {
      return estadoProcesosArchivoPlanoType;
    }

    /**
     * @param estadoProcesosArchivoPlanoType the estadoProcesosArchivoPlanoType to set
     */
    public void setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType estadoProcesosArchivoPlanoType) {
      this.estadoProcesosArchivoPlanoType = estadoProcesosArchivoPlanoType;
    }

    public Long getIdSoiPlanilla() {
        return idSoiPlanilla;
    }

    public void setIdSoiPlanilla(Long idSoiPlanilla) {
        this.idSoiPlanilla = idSoiPlanilla;
    }

    /**
     * @return the notificacionDeArchivoEnProcesoType
     */
    public NotificacionDeArchivoEnProcesoType getNotificacionDeArchivoEnProcesoType() {
        return notificacionDeArchivoEnProcesoType;
    }

    /**
     * @param notificacionDeArchivoEnProcesoType the notificacionDeArchivoEnProcesoType to set
     */
    public void setNotificacionDeArchivoEnProcesoType(NotificacionDeArchivoEnProcesoType notificacionDeArchivoEnProcesoType) {
        this.notificacionDeArchivoEnProcesoType = notificacionDeArchivoEnProcesoType;
    }

    /**
     * @return the numeroTotalDeEmpleadosEnPlanilla
     */
    public Integer getNumeroTotalDeEmpleadosEnPlanilla() {
        return numeroTotalDeEmpleadosEnPlanilla;
    }

    /**
     * @param numeroTotalDeEmpleadosEnPlanilla the numeroTotalDeEmpleadosEnPlanilla to set
     */
    public void setNumeroTotalDeEmpleadosEnPlanilla(Integer numeroTotalDeEmpleadosEnPlanilla) {
        this.numeroTotalDeEmpleadosEnPlanilla = numeroTotalDeEmpleadosEnPlanilla;
    }

    /**
     * @return the idArchivoEnProceso
     */
    public Long getIdArchivoEnProceso() {
      return idArchivoEnProceso;
    }
    /**
     * @param idArchivoEnProceso the idArchivoEnProceso to set
     */
    public void setIdArchivoEnProceso(Long idArchivoEnProceso) {
      this.idArchivoEnProceso = idArchivoEnProceso;
    }

    /**
     * @return the nombreArchivo
     */
    public String getNombreArchivo() {
      return nombreArchivo;
    }

    /**
     * @param nombreArchivo the nombreArchivo to set
     */
    public void setNombreArchivo(String nombreArchivo) {
      this.nombreArchivo = nombreArchivo;
    }

    public Long getIdAportante() {
        return idAportante;
    }

    public void setIdAportante(Long idAportante) {
        this.idAportante = idAportante;
    }

    /**
     * @return the idNumeroDePlanilla
     */
    public String getIdNumeroDePlanilla() {
        return idNumeroDePlanilla;
    }

    /**
     * @param idNumeroDePlanilla the idNumeroDePlanilla to set
     */
    public void setIdNumeroDePlanilla(String idNumeroDePlanilla) {
        this.idNumeroDePlanilla = idNumeroDePlanilla;
    }
    
    public Integer getIdSoiTpPlanillaAsociada() {
        return idSoiTpPlanillaAsociada;
    }

    public void setIdSoiTpPlanillaAsociada(Integer idSoiTpPlanillaAsociada) {
        this.idSoiTpPlanillaAsociada = idSoiTpPlanillaAsociada;
    }    
    
    /**  
     * Representacion del objeto en un <code>String</code>
     * 
     * @return representacion.
     */
    @Override
    public String toString () {
      // The output is this fixed prefix followed by name=[value], pairs. A null field prints as
      // the text null, because StringBuilder.append renders a null reference that way.
      StringBuilder toString = new StringBuilder(" com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO [ ");
      toString.append("IdSegUsuario=[");
      toString.append(this.getIdSegUsuario()).append("],");
      toString.append("PathArchivo=[");
      toString.append(this.getPathArchivo()).append("],");
      toString.append("EstadoProcesosArchivoPlanoType=[");
      toString.append(this.getEstadoProcesosArchivoPlanoType()).append("],");
      toString.append("IdSoiPlanilla=[");
      toString.append(this.getIdSoiPlanilla()).append("],");      
      toString.append("NotificacionDeArchivoEnProcesoType=[");
      toString.append(this.getNotificacionDeArchivoEnProcesoType()).append("],"); 
      toString.append("NumeroTotalDeEmpleadosEnPlanilla=[");
      toString.append(this.getNumeroTotalDeEmpleadosEnPlanilla()).append("],");       
      toString.append("IdArchivoEnProceso=[");
      toString.append(this.getIdArchivoEnProceso()).append("],");
      toString.append("NombreArchivo=[");
      toString.append(this.getNombreArchivo()).append("],");
      toString.append("IdAportante=[");
      toString.append(this.getIdAportante()).append("],");
      // This pair is labelled TpPlanillaAsociada. idNumeroDePlanilla has no pair at all, so its
      // value never appears in the output.
      toString.append("TpPlanillaAsociada=[");
      toString.append(this.getIdSoiTpPlanillaAsociada()).append("],");      
      // getClass adds the runtime class, printed as "class " plus the full name, which for a
      // subclass is the subclass's name.
      toString.append("Class=[");
      toString.append(this.getClass()).append("],");
      // The last pair keeps its trailing comma, so the text ends like Class=[class ...],].
      toString.append("]");
      
      return toString.toString();
    }

}
