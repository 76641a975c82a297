/*
 * Wraps a ValidacionArchivoVO and exposes its fields under the names of a file-in-process query:
 * planilla id, error and validation file paths, validation and save progress, state, and error
 * traces and codes. Almost every accessor goes through buscarValidacionArchivoVO, which puts an
 * empty VO in place when the field is null, so those calls always work on one shared object.
 * getValidacionArchivoVO is the exception: it returns the field as is and may return null. The
 * state is kept in the VO as an id and is mapped to and from EstadoProcesosArchivoPlanoType on
 * each access. Two values live on the DTO itself: a captured ApplicationException and the 5SMMLV
 * flag.
 */
package com.welvenex.arc.biz.transfer;

import com.welvenex.arc.biz.model.ValidacionArchivoVO;
import com.welvenex.arc.biz.r1747.type.EstadoProcesosArchivoPlanoType;
import com.raltetix.common.jee.model.CommonDTO;
import com.raltetix.exception.ApplicationException;

/**
 * DTO con los atributos del ValidacionArchivoVO
 * 
 * 
 */
public class ArchivoEnProcesoConsultaDTO extends CommonDTO {

    /**
     * Backing object for the delegating accessors. It is null until it is set or until the first
     * delegated call creates it.
     */
    private ValidacionArchivoVO validacionArchivoVO = null;
    /**
     * Held only on this DTO, not in the VO.
     */
    private ApplicationException appExSistema = null;
    /**
     * Plain flag that defaults to false and is not stored in the VO.
     */
    private boolean supera5SMMLV = false;
        
    private static final long serialVersionUID = 1L;
        
    public ArchivoEnProcesoConsultaDTO() {
      super();
    }

    /**
     * Reads also go through buscarValidacionArchivoVO. Even a getter therefore creates and keeps
     * an empty VO when none is set, and then returns what that new VO holds.
     */
    public Long getIdSoiPlanilla() {
        return buscarValidacionArchivoVO().getIdPlanilla();
    }

    public void setIdSoiPlanilla(Long idSoiPlanilla) {
        buscarValidacionArchivoVO().setIdPlanilla(idSoiPlanilla);
    }

    public String getNombreArchivoError() {
        return buscarValidacionArchivoVO().getRutaArchivoErrores();
    }

    /**
     * Stored in the VO's rutaArchivoErrores, so this name and that VO field are one value.
     */
    public void setNombreArchivoError(String nombreArchivoError) {
        buscarValidacionArchivoVO().setRutaArchivoErrores(nombreArchivoError);
    }

    public String getNombreArchivoErrorAsofondo() {
        return buscarValidacionArchivoVO().getRutaArchivoErroresAf();
    }

    public void setNombreArchivoErrorAsofondo(String nombreArchivoErrorAsofondo) {
        buscarValidacionArchivoVO().setRutaArchivoErroresAf(nombreArchivoErrorAsofondo);
    }

    public String getRutaArchivoValidacionPlanillaPagada() {
        return buscarValidacionArchivoVO().getRutaArchivoValidacion();
    }

    public void setRutaArchivoValidacionPlanillaPagada(String rutaArchivoValidacionPlanillaPagada) {
        buscarValidacionArchivoVO().setRutaArchivoValidacion(rutaArchivoValidacionPlanillaPagada);
    }

    public Integer getEstadoPorcentajeAvanceValidacion() {
        return buscarValidacionArchivoVO().getPorcentajeAvanceValidacion();
    }

    public void setEstadoPorcentajeAvanceValidacion(Integer estadoPorcentajeAvanceValidacion) {
        buscarValidacionArchivoVO().setPorcentajeAvanceValidacion(estadoPorcentajeAvanceValidacion);
    }
    
    public Integer getEstadoPorcentajeAvanceGuardado() {
        return buscarValidacionArchivoVO().getPorcentajeAvanceGuardado();       
    }

    /**
     * Writes the value that getEstadoPorcentajeAvanceGuardado reads, although this setter's name
     * lacks the Estado prefix the getter has.
     */
    public void setPorcentajeAvanceGuardado(Integer estadoPorcentaje) {
        buscarValidacionArchivoVO().setPorcentajeAvanceGuardado(estadoPorcentaje);
    }
    
    public EstadoProcesosArchivoPlanoType getEstadoProcesosArchivoPlanoType() {
        // Converts the stored id back through getEstadoProcesosArchivoPlanoTypeXId. The lookup
        // runs on every call, and no type is cached here.
        EstadoProcesosArchivoPlanoType estadoProcesosArchivoPlanoType = 
               EstadoProcesosArchivoPlanoType.getEstadoProcesosArchivoPlanoTypeXId(buscarValidacionArchivoVO().getEstado());
        return estadoProcesosArchivoPlanoType;
    }

    public void setEstadoProcesosArchivoPlanoType(EstadoProcesosArchivoPlanoType estadoProcesosArchivoPlanoType) {
        // A null type clears the stored id instead of calling a method on null. For example,
        // passing null leaves the VO's estado as null.
        if(estadoProcesosArchivoPlanoType != null) {
            buscarValidacionArchivoVO().setEstado(estadoProcesosArchivoPlanoType.getIdEstadoProcesoArchivos());
        } else {
            buscarValidacionArchivoVO().setEstado(null);
        }
    }
    
    /**
     * The id of the file in process is the VO's idTmpValidacionArchivo.
     */
    public Long getIdArchivoEnProceso() {
      return buscarValidacionArchivoVO().getIdTmpValidacionArchivo();
    }
    
    public void setIdArchivoEnProceso(Long idArchivoEnProceso) {
        buscarValidacionArchivoVO().setIdTmpValidacionArchivo(idArchivoEnProceso);
      }

    /**
     * The file name is the VO's rutaArchivoPlanilla, so setNombreArchivo overwrites that planilla
     * path.
     */
    public String getNombreArchivo() {
       return buscarValidacionArchivoVO().getRutaArchivoPlanilla();
     }
    
    public void setNombreArchivo(String nombreArchivo) {
        buscarValidacionArchivoVO().setRutaArchivoPlanilla(nombreArchivo);
      }

    /**
     * Save errors and validation errors are kept in the VO as two separate trace and code pairs.
     */
    public String getTrazaErrorGuardar() {
        return buscarValidacionArchivoVO().getTrazaErrorGuardar();
    }

    public Long getCodigoErrorGuardar() {
        return buscarValidacionArchivoVO().getCodigoErrorGuardar();
    }

    public String getTrazaErrorValidacion() {
        return buscarValidacionArchivoVO().getTrazaErrorValidacion();
    }

    public Long getCodigoErrorValidacion() {
        return buscarValidacionArchivoVO().getCodigoErrorValidacion();
    }

    public void setTrazaErrorGuardar(String trazaErrorGuardar) {
        buscarValidacionArchivoVO().setTrazaErrorGuardar(trazaErrorGuardar);
    }

    public void setCodigoErrorGuardar(Long codigoErrorGuardar) {
        buscarValidacionArchivoVO().setCodigoErrorGuardar(codigoErrorGuardar);
    }

    public void setTrazaErrorValidacion(String trazaErrorValidacion) {
        buscarValidacionArchivoVO().setTrazaErrorValidacion(trazaErrorValidacion);
    }

    public void setCodigoErrorValidacion(Long codigoErrorValidacion) {
        buscarValidacionArchivoVO().setCodigoErrorValidacion(codigoErrorValidacion);
    }

    public ApplicationException getAppExSistema() {
        return appExSistema;
    }

    public void setAppExSistema(ApplicationException appExSistema) {
        this.appExSistema = appExSistema;
    }

    // para la validacion de los archivos
    public ValidacionArchivoVO getValidacionArchivoVO() {
        return validacionArchivoVO;
    }

    /**
     * Replaces the whole backing object, so values set earlier through the delegating setters are
     * lost unless the passed VO holds them. Passing null makes the next delegated call create a
     * fresh, empty VO.
     */
    public void setValidacionArchivoVO(ValidacionArchivoVO validacionArchivoVO) {
        this.validacionArchivoVO = validacionArchivoVO;
    }

    /**
     * Creates and stores an empty VO when the field is null, then returns the field. Every
     * delegating accessor therefore reads and writes the same object.
     */
    private ValidacionArchivoVO buscarValidacionArchivoVO () {
        if(validacionArchivoVO == null) {
            validacionArchivoVO = new ValidacionArchivoVO();
        } 
        return validacionArchivoVO;
     }
       
    
    /**
     * Kept apart from the VO, so its value survives setValidacionArchivoVO.
     */
    public boolean isSupera5SMMLV() {
        return supera5SMMLV;
    }

    public void setSupera5SMMLV(boolean supera5smmlv) {
        supera5SMMLV = supera5smmlv;
    }

    
}
