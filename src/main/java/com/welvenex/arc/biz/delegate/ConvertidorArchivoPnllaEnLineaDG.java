/*
 * Delegate for the online planilla-file converter service: each instance method forwards its
 * arguments to a service found by interface name and returns its result unchanged. The static main
 * is a standalone run of the conversion flow against a remote server. It reads the type 1 record
 * for a known planilla, sends it with creation data to procesarConvertidorArchivoPnlla, and then
 * uses the process id that call returns to look up the resulting planilla id. ApplicationException
 * and NamingException are logged rather than rethrown.
 */
package com.welvenex.arc.biz.delegate;

import com.welvenex.arc.biz.ConvertidorArchivoPnllaEnLineaSvc;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoConsultaDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionDTO;
import com.welvenex.arc.biz.transfer.ArchivoNotificacionResultadoDTO;
import com.welvenex.arc.biz.transfer.ConvertidorArchivoPnllaDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.raltetix.common.jee.delegate.CommonDGExt;
import com.raltetix.common.jee.jndi.JNDIContextFactory;
import com.raltetix.exception.ApplicationException;

import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * Delegate que expone los servicios del convertidor de archivos de planilla en línea
 */
public class ConvertidorArchivoPnllaEnLineaDG extends CommonDGExt implements ConvertidorArchivoPnllaEnLineaSvc {

	private static final Logger logger = Logger.getLogger(ConvertidorArchivoPnllaEnLineaDG.class.getName());	
	/**
	 * Set only by the constructor through the inherited lookup. It is left null if the
	 * constructor's lookup yields nothing.
	 */
	private ConvertidorArchivoPnllaEnLineaSvc bean = null;
	
	public ConvertidorArchivoPnllaEnLineaDG(){
		bean = (ConvertidorArchivoPnllaEnLineaSvc) super.getBeanLookup(ConvertidorArchivoPnllaEnLineaSvc.class.getName());
	}
	
	public ArchivoNotificacionResultadoDTO iniciarNuevoProcesoValidaryGuardarArchivo(
	        ArchivoNotificacionDTO archivoNotificacionDTO)throws ApplicationException {
	    return bean.iniciarNuevoProcesoValidaryGuardarArchivo(archivoNotificacionDTO);
	}

	public ArchivoEnProcesoConsultaDTO consultarProcesoValidarYGuardarArchivo(
	        ArchivoEnProcesoConsultaDTO archivoEnProcesoConsultaDTO) throws ApplicationException {
	    return bean.consultarProcesoValidarYGuardarArchivo(archivoEnProcesoConsultaDTO);
	}

	public PlanillaAportanteDTO consultarRegistroTipo1(Long idTmpPlanilla)
	        throws ApplicationException {
	    return bean.consultarRegistroTipo1(idTmpPlanilla);
	}

	public ConvertidorArchivoPnllaDTO procesarConvertidorArchivoPnlla(
	        ConvertidorArchivoPnllaDTO convertidorArchivoPnllaDTO) throws ApplicationException {
	    return bean.procesarConvertidorArchivoPnlla(convertidorArchivoPnllaDTO);
	}

	public ConvertidorArchivoPnllaDTO consultarIdPlanilla(Long idProceso)throws ApplicationException {
	    return bean.consultarIdPlanilla(idProceso);
	}

	
	/**
	 * Being static, main cannot use the instance field bean. It keeps its own local reference and
	 * obtains it straight from a remote JNDI context instead of through getBeanLookup.
	 */
	public static void main(String[] args) {
		Context ctx = null;
		ConvertidorArchivoPnllaEnLineaSvc bean = null;
		try {
			String url="t3://localhost:7001";
			String user = "weblogic";
			String password="<password>";
			String initialContexfactory="weblogic.jndi.WLInitialContextFactory";

			// Connection settings are fixed literals. A wrong address or credentials surfaces as
			// NamingException, which is only logged below.
			ctx = JNDIContextFactory.getRemoteContext(url,user,password,initialContexfactory);
			// The lookup name is the bean name, a '#', and the interface's fully qualified name.
			bean = (ConvertidorArchivoPnllaEnLineaSvc)ctx.lookup("ConvertidorArchivoPnllaEnLineaBean#"+ConvertidorArchivoPnllaEnLineaSvc.class.getName());
			
			// Ejemplo de como realizar una conversion de un archivo de planilla
			ArchivoNotificacionDTO archivoNotificacionDTO = new ArchivoNotificacionDTO();
			archivoNotificacionDTO.setIdSoiTpPlanilla(4);
			archivoNotificacionDTO.setNombreArchivo("D:\\documentos\\archivosPlan\\planillaECC9771556_dev.txt");
			archivoNotificacionDTO.setIdAportante(Long.valueOf("1931"));
			archivoNotificacionDTO.setEnProcesoDeReValidacion(true);
			archivoNotificacionDTO.setConvertidor(true);
			archivoNotificacionDTO.setEnProcesoDeReValidacion(false);
			archivoNotificacionDTO.setIdSoiTpPlanillaAsociada(4);

			Long planillaid = Long.valueOf("9491");
			// Loads the type 1 record of planilla 9491. It becomes the PlanillaAportanteDTO that
			// the conversion request carries.
			PlanillaAportanteDTO planillaAportanteDTO = bean.consultarRegistroTipo1(planillaid);
			
			ConvertidorArchivoPnllaDTO convertidorArchivoPnllaDTO = new ConvertidorArchivoPnllaDTO();
			
			convertidorArchivoPnllaDTO.setPlanillaAportanteDTO(planillaAportanteDTO);
			convertidorArchivoPnllaDTO.setIpCreacion("127.0.0.1");
			convertidorArchivoPnllaDTO.setUsuarioCreacion("test1");
			convertidorArchivoPnllaDTO.setNombreArchivo("D:\\documentos\\archivosPlan\\planillaECC9771556_dev.txt");
			
			
			// The DTO returned replaces the one sent, so the process id read on the next line
			// comes from the service's response.
			convertidorArchivoPnllaDTO = bean.procesarConvertidorArchivoPnlla(convertidorArchivoPnllaDTO);
			
			// Must run after the conversion, because its argument is the process id that
			// procesarConvertidorArchivoPnlla placed in its result.
			convertidorArchivoPnllaDTO = bean.consultarIdPlanilla(convertidorArchivoPnllaDTO.getIdProceso());
			
		} catch (ApplicationException e) {
			// Errors are only logged and main returns normally, so a run that fails still ends
			// without an exception.
			logger.error(e);
		} catch (NamingException ne) {
			logger.error(ne);
		}
	}

}
