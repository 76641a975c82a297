/*
 * Turns any caught throwable into an ExceptionMessage for display and logs it through log4j.
 * Application and system exceptions are looked up by code in the ExceptionConfigMngr cache. The
 * stored text gets a prefix of module abbreviation and five-digit code, is filled with the
 * exception's parameters, and is logged at the level from the configuration or the exception.
 * Multiple exceptions are handled item by item between info banner lines, and the per-item
 * messages are attached to the returned one. Any other throwable, and any error reaching the web
 * error page, is logged as FATAL and answered with a fixed generic message.
 */
package com.raltetix.exception.manager.impl;

import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.ExceptionContext;
import com.raltetix.exception.ExceptionMessage;
import com.raltetix.exception.SysExceptionCodesConstants;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.UnhandledExceptionWebContext;
import com.raltetix.exception.manager.ExceptionManager;
import com.raltetix.exception.model.ExceptionConfigVO;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class Log4jExceptionMngr implements ExceptionManager {
	
	/**
	 * Suffix appended to the user message in the log when a context is given; placeholders 0 to 3
	 * take the user id, user IP, presentation component and its method.
	 */
	private static final String MESSAGE_LOG_EXCEPTION_CONTEXT =
			" - Contexto Web: usuario= {0}, ip usuario= {1}, componente web= {2}, metodo web= {3}, traza: ";
	private static final String MESSAGE_LOG_EXCEPTION_NO_CONTEXT = " - traza: ";
	/**
	 * Pattern for errors that reach the web error page; the {3, number, integer} element prints
	 * the status code as a whole number.
	 */
	private static final String MESSAGE_LOG_WEB_EXCEPTION_UNHANDLED = 
			"Mensaje Excepci\u00f3n: {0} - Contexto web: URI request= {1}, ServletName = {2}, c\u00f3digo status = {3, number, integer} ";
	private static final String MESSAGE_NO_SETTING_FOR_EXCEPTION = "No se encontr\u00f3 configuraci\u00f3n de excepci\u00f3n con c\u00f3digo: {0,number,integer}";
	private static final String MESSAGE_NO_APP_NO_SYS_EXCEPTION = "Ha ocurrido un error inesperado en la aplicaci\u00f3n";
    /**
     * Pads codes to five digits, so code 42 becomes 00042 in the message prefix.
     */
    private static final DecimalFormat formatter= new DecimalFormat("00000");
    
	//Realiza el logging de la excepcion
	private static Logger logger = Logger.getLogger(Log4jExceptionMngr.class);

/**Manejar de manera unificada cualquier excepción que se capture, sea de aplicación o sistema
 * transformando el código de la excepción original en registros de una tabla de base de datos
 * y mostrando el mensaje correspondiente de esos registros de base de datos para visualizar, loguear, etc. */
	public ExceptionMessage manejarException(Throwable exception) {
		// Delegates with a null context, so the log line ends with the plain trace suffix instead
		// of web context details.
		return this.manejarException(exception, null);
	}
	
	
	/**
	 * Checks ApplicationException before SystemException; the context is only used for those two
	 * kinds and is dropped for any other throwable.
	 */
	public ExceptionMessage manejarException(Throwable exception, ExceptionContext ctx) {
		ExceptionMessage exMsg= null;
		if(exception instanceof ApplicationException) {
			ApplicationException appEx= (ApplicationException) exception;
			if(!appEx.isMultiple()) {
				exMsg= manejarApplicationException(appEx, ctx);
			} else {
			    exMsg= manejarMultipleApplicationException(appEx, ctx);
			}
		} else
			if(exception instanceof SystemException) {
				SystemException sysEx= (SystemException) exception;
				if(!sysEx.isMultiple()) {
					exMsg= manejarSystemException(sysEx, ctx);
				} else {
				    exMsg= manejarMultipleSystemException(sysEx, ctx);
				}
			} else {
				//Para cualquier otra exception de java, se engloba en un nivel de log FATAL
				exMsg= manejarExceptionGeneral(exception);
			} 
		return exMsg;
	}

	public ExceptionMessage manejarExceptionWebGeneral(Throwable exception, 
			UnhandledExceptionWebContext ctx) {
		ExceptionMessage exMsg= null;
		exMsg= manejarExceptionPaginaWebError(exception, ctx);
		return exMsg;
	}

	public Log4jExceptionMngr() {
		
	}
	
    private ExceptionMessage manejarMultipleApplicationException(ApplicationException appEx, 
    		ExceptionContext ctx) {
		ExceptionMessage exMsg= null;
		// Presized to the number of grouped exceptions; each item is handled and logged on its
		// own, with the same context.
		ArrayList<ExceptionMessage> exMsgs = new ArrayList<ExceptionMessage>(appEx.getAppExceptionSet().size());
		logger.info("******* Inicio excepci\u00f3n m\u00faltiple *********");
		for(ApplicationException item: appEx.getAppExceptionSet()) {
			exMsg= manejarApplicationException(item, ctx);
			exMsgs.add(exMsg);
		}
		// The returned message is the one from the last item handled, and it carries the list of
		// every item's message, itself included.
		exMsg.setExceptionMessageSet(exMsgs);
		logger.info("******* Fin excepci\u00f3n m\u00faltiple    *********");		
		return exMsg; 
	}

	private ExceptionMessage manejarApplicationException(ApplicationException appEx, ExceptionContext ctx) {
        ExceptionConfigVO configVo= ExceptionConfigMngr.getInstance().getConfigExceptionByCodigo(
	    		appEx.getCodigo());
	    // A code with no row in the cache, or after the single-row database reload, ends handling
	    // with an unchecked exception instead of a message.
	    if(configVo == null)
	    	throw new RuntimeException(
	    	      MessageFormat.format(MESSAGE_NO_SETTING_FOR_EXCEPTION, Integer.valueOf(appEx.getCodigo())));
	   
	    // Keeps a level the thrower set; only a missing one is filled from configuration, and this
	    // changes the exception object itself.
	    if(appEx.getNivel() == null)
	    	//Si el nivel de log es desconocido, se coloca el nivel de la configuracion
	    	appEx.setNivel(configVo.getNivel());
	    
	    String msgUsuario= configVo.getMsg();
	    StringBuilder sb= new StringBuilder();
	    
	    // Example: abbreviation ABC, code 42 and stored text Falta {0} give the pattern ABC-00042:
	    // Falta {0}; with parameters {"stock"} the user sees ABC-00042: Falta stock.
	    sb.append(configVo.getModulo().getAbreviatura()).append("-")
	      .append(formatter.format(configVo.getCodigo())).
	      append(": ").append(msgUsuario);
	    
	    // The prefix and the stored text are both parsed as a MessageFormat pattern, so braces and
	    // single quotes in them follow MessageFormat rules.
	    MessageFormat mf= new MessageFormat(sb.toString());
	    msgUsuario= mf.format(appEx.getParametrosReemplazo());

        String msgLog= null;
	    
	    if(ctx == null) {
	    	msgLog= MESSAGE_LOG_EXCEPTION_NO_CONTEXT;
	    } else {
	    	msgLog = MessageFormat.format(MESSAGE_LOG_EXCEPTION_CONTEXT, 
	    		ctx.getIdUsuario(), ctx.getIpUsuario(), ctx.getComponentePresentacion(), ctx.getMetodoComponentePresentacion());
	    }
	    
	    // The log line starts with the same text the user sees, then the context suffix; the stack
	    // trace is added by the logger.
	    msgLog= msgUsuario + msgLog;
	    
	    logApplicationException(appEx, msgLog);
		
	    ExceptionMessage exMsg= new ExceptionMessage();
	    exMsg.setCodigo(appEx.getCodigo());
	    exMsg.setMensaje(msgUsuario);
	    exMsg.setNivel(appEx.getNivel());
	    return exMsg;
	}

	private ExceptionMessage manejarMultipleSystemException(SystemException appEx, ExceptionContext ctx) {
		ExceptionMessage exMsg= null;
		ArrayList<ExceptionMessage> exMsgs = new ArrayList<ExceptionMessage>(appEx.getSysExceptionSet().size());
		logger.info("******* Inicio excepci\u00f3n m\u00faltiple *********");
		for(SystemException item: appEx.getSysExceptionSet()) {
			exMsg= manejarSystemException(item, ctx);
			exMsgs.add(exMsg);
		}
		//Añadir el mensaje para la excepción de sistema que engloba a las múltiples
		exMsg= manejarSystemException(appEx, ctx);
		exMsg.setExceptionMessageSet(exMsgs);
		logger.info("******* Fin excepci\u00f3n m\u00faltiple    *********");		
		return exMsg; 
	}

	private ExceptionMessage manejarSystemException(SystemException sysEx, ExceptionContext ctx) {
		ExceptionMessage exMsg= null;
	    ExceptionConfigVO configVo= ExceptionConfigMngr.getInstance().getConfigExceptionByCodigo(
	    		sysEx.getCodigo());
	    // Here the original exception is kept as the cause of the unchecked exception.
	    if(configVo == null)
	    	throw new RuntimeException(
	    	      MessageFormat.format(MESSAGE_NO_SETTING_FOR_EXCEPTION, Integer.valueOf(sysEx.getCodigo())), 
	    	      sysEx);
	   
	    String msgUsuario= configVo.getMsg();
	    StringBuilder sb= new StringBuilder();
	    
	    sb.append(configVo.getModulo().getAbreviatura()).append("-").
	      append(formatter.format(configVo.getCodigo())).append(": ").append(msgUsuario);
	    MessageFormat mf= new MessageFormat(sb.toString());
	    msgUsuario= mf.format(sysEx.getParametrosReemplazo());
	    
        String msgLog= null;
	    
	    if(ctx == null) {
	    	msgLog= MESSAGE_LOG_EXCEPTION_NO_CONTEXT;
	    } else {
	    	msgLog = MessageFormat.format(MESSAGE_LOG_EXCEPTION_CONTEXT, 
	    		ctx.getIdUsuario(), ctx.getIpUsuario(), ctx.getComponentePresentacion(), ctx.getMetodoComponentePresentacion());
	    }
	    
	    msgLog= msgUsuario + msgLog;
	    // The level always comes from configuration, not from the exception; a value other than
	    // the four below logs nothing but still returns a message.
	    String nivel= configVo.getNivel();
	    if(nivel.equals("ERROR"))
	    	logger.error(msgLog, sysEx);
	    else if(nivel.equals("ADVER"))
	    	logger.warn(msgLog, sysEx);
	    else if(nivel.equals("INFO"))
	           logger.info(msgLog, sysEx);
	    else if(nivel.equals("FATAL"))
               logger.fatal(msgLog, sysEx);
	     
	    exMsg= new ExceptionMessage();
	    exMsg.setCodigo(configVo.getCodigo());
	    exMsg.setMensaje(msgUsuario);
	    exMsg.setNivel(nivel);
	    return exMsg;
	}

	private ExceptionMessage manejarExceptionPaginaWebError(Throwable th, UnhandledExceptionWebContext ctx) {
	    ExceptionMessage exMsg= null;
		// Builds the log text from the throwable's message and the request details; nothing from
		// the throwable reaches the returned message.
		String msg= MessageFormat.format(MESSAGE_LOG_WEB_EXCEPTION_UNHANDLED, 
				th.getMessage(), ctx.getRequestURI(), ctx.getServletName(), ctx.getStatusCode());

		logger.fatal(msg, th);
        
	    exMsg= new ExceptionMessage();
	    exMsg.setCodigo(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION);
	    exMsg.setMensaje(MESSAGE_NO_APP_NO_SYS_EXCEPTION);
	    exMsg.setNivel("FATAL");
	    
	    return exMsg;
	}	
	
	//Mandar la excepcion al log respectivo
	private void logApplicationException(ApplicationException appEx, String mensaje) {
		    String nivel= appEx.getNivel();
		    // ADVER maps to warn; a level not among these four is not logged at all.
		    if(nivel.equals("ERROR"))
		    	logger.error(mensaje, appEx);
		    else if(nivel.equals("ADVER"))
		    	logger.warn(mensaje, appEx);
		    else if(nivel.equals("INFO"))
		           logger.info(mensaje, appEx);
		    else if(nivel.equals("FATAL"))
	               logger.fatal(mensaje, appEx);
	}

	private ExceptionMessage manejarExceptionGeneral(Throwable th) {
	    //Si es del tipo original, no se pudo transformar en algún tipo de sistema o aplicación
		//conocida por nuestra aplicación
	    ExceptionMessage exMsg= null;
	    // Logged with the throwable's own message; the caller only gets the fixed generic text
	    // with code UNHANDLED_SYSTEM_EXCEPTION and level FATAL.
	    logger.fatal(th.getMessage(), th);        
	    exMsg= new ExceptionMessage();
	    exMsg.setCodigo(SysExceptionCodesConstants.UNHANDLED_SYSTEM_EXCEPTION);
	    exMsg.setMensaje(MESSAGE_NO_APP_NO_SYS_EXCEPTION);
	    exMsg.setNivel("FATAL");        
	    return exMsg;
	}
	
}//class Log4jExceptionMngr
