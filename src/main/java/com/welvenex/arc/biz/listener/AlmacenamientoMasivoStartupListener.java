/*
 * Starts the asynchronous payroll storage component once WebLogic reports the application as
 * started, by asking the delegate to start its periodic listener.
 */
package com.welvenex.arc.biz.listener;

import com.welvenex.arc.biz.delegate.AlmacenamientoAsincronoPlanillasDG;

import org.apache.log4j.Logger;

import weblogic.application.ApplicationLifecycleEvent;
import weblogic.application.ApplicationLifecycleListener;

public class AlmacenamientoMasivoStartupListener extends ApplicationLifecycleListener {
	
	private static final Logger logger = Logger.getLogger(AlmacenamientoMasivoStartupListener.class.getName());
	
	public void postStart(ApplicationLifecycleEvent evt) {
		try{
			logger.debug("<<UsuarioDev>>[AlmacenamientoMasivoStartupListener][DEBUG] Iniciando el componente de almacenamiento masivo de planillas");
			AlmacenamientoAsincronoPlanillasDG delegate = new AlmacenamientoAsincronoPlanillasDG();
			delegate.iniciarListenerAlmacenamientoAsincrono();
			logger.debug("<<UsuarioDev>>[AlmacenamientoMasivoStartupListener][DEBUG]  Inicio correctamente el componente de almacenamiento masivo de planillas");
		}catch(Exception e){
			logger.error("<<UsuarioDev>>[AlmacenamientoMasivoStartupListener][ERROR] Ocurrio un error inicializando el componente de almacenamiento masivo de planillas ",e);
			// Rethrowing as a RuntimeException, with the cause and its message kept, lets a
			// startup failure reach the application lifecycle instead of only being logged.
			throw new RuntimeException("Error iniciando el componente de almacenamiento masivo de planillas : "+e.getMessage(),e);
		}
	}
}
