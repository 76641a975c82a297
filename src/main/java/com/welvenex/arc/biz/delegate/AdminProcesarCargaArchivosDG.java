/*
 * Exposes the file-upload processing service to callers through a delegate that gets the real
 * service implementation once, when it is built, and keeps it in bean. Every method except
 * solicitarCompletarAlmacenamientoPlanilla passes its arguments unchanged to bean and returns
 * bean's result, so ApplicationException from the service reaches the caller as is.
 * solicitarCompletarAlmacenamientoPlanilla does not call bean at all. It puts the planilla data on
 * a JMS queue and returns once the message is sent, leaving the storage to whatever consumes that
 * queue.
 */
package com.welvenex.arc.biz.delegate;

import com.welvenex.apt.biz.model.AportanteVO;
import com.welvenex.arc.biz.AdminProcesarCargaArchivosSvc;
import com.welvenex.arc.biz.ejb.AlmacenarPlanillasIncompletasMDBean;
import com.welvenex.arc.biz.model.ValidacionArchivoVO;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT01;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoCotizantesEnProcesoDTO;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.arc.biz.transfer.PlanillaArchivoEstadoAlmacenamientoDTO;
import com.welvenex.pla.biz.transfer.AdministrarPlanillaGeneralDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.seg.biz.model.UsuarioVO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.jms.JMSConnectionFactory;
import com.raltetix.common.jee.jms.JMSQueueConnection;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.util.Collection;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * Implementación del Delegate el cual tiene la implementación del la lógica de envío de Message-driven bean
 * como coloadesor del modulo de procesamiento de archivos
 */
public class AdminProcesarCargaArchivosDG extends CommonDGExt implements
		AdminProcesarCargaArchivosSvc {

	/**
	 * Set only in the constructor. Each forwarding method depends on it, so a failed lookup
	 * surfaces later as an error on the first call.
	 */
	private AdminProcesarCargaArchivosSvc bean = null;
	
	public AdminProcesarCargaArchivosDG(){
		// The service is looked up under the interface's fully qualified name. The cast throws
		// ClassCastException if the object found does not implement AdminProcesarCargaArchivosSvc.
		bean = (AdminProcesarCargaArchivosSvc) super.getBeanLookup(AdminProcesarCargaArchivosSvc.class.getName());
	}
	
	public ArchivoEnProcesoConsultaDTO consultarProcesoValidarYGuardarArchivo(ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO) 
																							throws ApplicationException {
		return bean.consultarProcesoValidarYGuardarArchivo(archivoEnProcesoConsultaDTO);
	}

	public ArchivoNotificacionResultadoDTO notificarNuevoProcesoValidaryGuardarArchivo(
	        ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException {

	    return bean.notificarNuevoProcesoValidaryGuardarArchivo(archivoNotificacionDTO);
	}

	public void actualizarProcesoSobreUnaPlanillaPorArchivo(
	        ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO)
	        throws ApplicationException {
	    bean.actualizarProcesoSobreUnaPlanillaPorArchivo(archivoEnProcesoConsultaDTO);
	}

	/**
	 * This and the next method are overloads chosen at compile time by the argument type: one
	 * takes the in-process cotizantes DTO, the other the notification DTO. Both forward to the
	 * overload of the same shape on bean.
	 */
	public ArchivoCotizantesEnProcesoDTO notificarGuardarCotizantesDeUnArchivo(
            ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProcesoDTO) throws ApplicationException {
        return bean.notificarGuardarCotizantesDeUnArchivo(archivoCotizantesEnProcesoDTO);
    }

	public ArchivoCotizantesEnProcesoDTO notificarGuardarCotizantesDeUnArchivo(
            ArchivoNotificacionDTO archivoNotificacionDTO) throws ApplicationException {
        return bean.notificarGuardarCotizantesDeUnArchivo(archivoNotificacionDTO);
    }

	public AportanteVO actualizarNombreAportante(Long idSoiAportante,
	        String nombreAportante, ArchivoNotificacionDTO archivoNotificacionDTO)
	        throws ApplicationException {
		return bean.actualizarNombreAportante(idSoiAportante, nombreAportante, archivoNotificacionDTO);
	}

	public void almacenarCotizantes(Collection planillaCotizanteDTOCollection,
	        ArchivoCotizantesEnProcesoDTO archivoCotizantesEnProcesoDTO,
	        ValidacionArchivoVO validacionArchivoVO) throws ApplicationException {
	    bean.almacenarCotizantes(planillaCotizanteDTOCollection, archivoCotizantesEnProcesoDTO,
	            validacionArchivoVO);
	}

	public void actualizarProcesoOcurrioUnErrorSobreUnaPlanillaPorArchivo(
	        ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO)
	        throws ApplicationException {
	    bean.actualizarProcesoOcurrioUnErrorSobreUnaPlanillaPorArchivo(archivoEnProcesoConsultaDTO);
	}

	public void actualizarPlanillaArchivoGuardadaCompletamente(
            PlanillaArchivoEstadoAlmacenamientoDTO planillaArchivoEstadoAlmacenamientoDTO)
            throws ApplicationException {
        bean.actualizarPlanillaArchivoGuardadaCompletamente(planillaArchivoEstadoAlmacenamientoDTO);
    }

	public String obtenerSubDirectorioTemporalCarguePlanilla(String ruta)
            throws ApplicationException {
        return bean.obtenerSubDirectorioTemporalCarguePlanilla(ruta);
    }

	/**
	 * Asynchronous path: this sends the request and returns. No result or status comes back, so a
	 * caller cannot tell from this call whether storage later succeeded.
	 */
	public void solicitarCompletarAlmacenamientoPlanilla(AdministrarPlanillaGeneralDTO datosPlanilla)
            throws ApplicationException {
	    // Declared outside the try so the finally block can close it even when the lookup, message
	    // creation or send fails.
	    JMSQueueConnection jmsQueueConnection = null;
	    ObjectMessage msg = null;

	    try{
	        jmsQueueConnection = JMSConnectionFactory.getQueueConnection("com.welvenex.arc.biz.AlmacenarPlanillasIncompletasMDBeanQueue");
	        // createObjectMessage takes a Serializable, so datosPlanilla's type must be
	        // serializable for the payload to travel on the queue.
	        msg = jmsQueueConnection.getQueueSession().createObjectMessage(datosPlanilla);
            jmsQueueConnection.getQueueSender().send(msg);
	    }catch (JMSException e) {
            // A JMSException from any step is wrapped with the resource name. SystemException is
            // not in the throws clause, so it reaches callers as an unchecked exception rather
            // than an ApplicationException.
            throw new SystemException("Error enviando mensaje JMS al recurso: "+AlmacenarPlanillasIncompletasMDBean.class.getName()+"Queue",e);
        }finally{
            if(jmsQueueConnection!=null){
                try {
                    jmsQueueConnection.close();
                }catch (Exception se){
                    // A failure while closing is only printed and not rethrown. This way it
                    // neither replaces an exception already thrown from the try nor turns a
                    // completed send into a reported failure.
                    se.printStackTrace();
                }
            }
        }
    }

	public String actualizarCotizantesArchivoPlano(Collection cotizantesEliminar,
	        Collection cotizantesAgregarModificar, PlanillaAportanteDTO planillaAportanteDTO)
	        throws ApplicationException {
		return bean.actualizarCotizantesArchivoPlano(cotizantesEliminar, cotizantesAgregarModificar, planillaAportanteDTO);
	}

	public String validarRegistroT01NuevoArchivo(PlanillaAportanteDTO planillaAportanteDTO,
	        UsuarioVO usuarioVO, String nombreArchivo) throws ApplicationException {
		return bean.validarRegistroT01NuevoArchivo(planillaAportanteDTO, usuarioVO, nombreArchivo);
	}

	public String agregarCotizantesArchivoPlano(String nombreArchivoAgregar,
	        PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		return bean.agregarCotizantesArchivoPlano(nombreArchivoAgregar, planillaAportanteDTO);
	}

	public Collection<PlanillaCotizanteDTO> obtenerListaCotizantesArchivo(String rutaArchivo,
	        PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException {
		return bean.obtenerListaCotizantesArchivo(rutaArchivo, planillaAportanteDTO);
	}

	public ValidacionArchivoDataSource obtenerConfiguracionParaValidacionArchivoPlano(
	        PlanillaAportanteDTO planillAporaAportanteDTO) throws ApplicationException {
		return bean.obtenerConfiguracionParaValidacionArchivoPlano(planillAporaAportanteDTO);
	}

	public PlanillaAportanteDTO getPlanillaAportanteDTOFromRegT01(PlanillaRegT01 beanTp01,
	        Long idSoiAportante, Long idSegUsuario) throws ApplicationException {
		return bean.getPlanillaAportanteDTOFromRegT01(beanTp01, idSoiAportante, idSegUsuario);
	}
}
