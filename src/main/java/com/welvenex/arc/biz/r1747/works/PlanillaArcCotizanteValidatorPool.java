/*
 * Hands type-2 record validations to a container-managed commonj WorkManager using twenty reusable
 * PlanillaArcCotizanteValidatorWork objects. Construction first looks up the WorkManager over JNDI
 * (a field initializer) and then builds the workers. The workers share the given datasource and
 * are numbered 0 to 19. proccess scans them in list order, loads the first one that is not busy
 * with the record's parameters, and schedules it. The worker clears its own busy flag when run
 * ends, which makes it eligible again.
 */
package com.welvenex.arc.biz.r1747.works;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import commonj.work.WorkException;
import commonj.work.WorkManager;

import java.util.ArrayList;
import java.util.Collection;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class PlanillaArcCotizanteValidatorPool {

	/**
	 * Filled once by initPool and not changed afterwards, so ArrayList insertion order decides
	 * which free worker proccess tries first.
	 */
	private Collection <PlanillaArcCotizanteValidatorWork> worksPool = new ArrayList<PlanillaArcCotizanteValidatorWork> ();
	
	private ValidacionArchivoDataSource datasource = null;
	
	public PlanillaArcCotizanteValidatorPool(ValidacionArchivoDataSource datasource) throws ApplicationException  {		
		this.datasource = datasource;
		initPool();		
	}
	
	/**
	 * Field initializers run before the constructor body, so this lookup happens before datasource
	 * is assigned and before initPool. A failed lookup aborts construction with SystemException.
	 */
	private WorkManager workManager = getWorkManager();
	
	private void initPool() throws ApplicationException {
		// Twenty sets how many worker objects exist, and so how many records can be held by
		// workers at the same time.
		for (int i = 0; i < 20; i++) {
			worksPool.add(new PlanillaArcCotizanteValidatorWork(datasource,i));
		}
	}

	/**
	 * The first worker that reports not busy at the moment of its check receives these parameters
	 * and is scheduled. Workers that are busy are skipped.
	 */
	public void proccess(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,PlanillaAportanteDTO planillaAportanteDTO, Boolean aceptaRenunciaLey1233, boolean ultimoRegistroPeriodoMultiplesContratosCotizante, PlanillaCotizanteDTO planillaCotizanteDTOMultiplesContratos, boolean multiplesContratos) throws ApplicationException {
		// If every worker reports busy, the loop finishes and the method returns without
		// scheduling anything.
		for (PlanillaArcCotizanteValidatorWork work : worksPool) {
			if (!work.isBusy()) {
				// setWorkParameters marks the worker busy before schedule is called, so a later
				// proccess call skips it while it is queued or running.
				work.setWorkParameters(bean, planillaCotizanteDTO, planillaAportanteDTO, aceptaRenunciaLey1233, ultimoRegistroPeriodoMultiplesContratosCotizante, planillaCotizanteDTOMultiplesContratos, multiplesContratos);
				try {
					workManager.schedule(work);
					return;
				} catch (IllegalArgumentException e) {
					throw new SystemException("IllegalArgumentException: Error ocurrido inicializando el hilo de procesamiento de registros tipo 2", e);
				} catch (WorkException e) {
					throw new SystemException("WorkException: Error ocurrido inicializando el hilo de procesamiento de registros tipo 2", e);
				}
			}
		}
	}

	private WorkManager getWorkManager() {
		// Recuperar el recurso 'WorkManager'
		try {
			InitialContext ic = new InitialContext();
			// The name is resolved in the component's java:comp/env namespace, so the deployment
			// must declare a matching resource reference.
			WorkManager workManager = (WorkManager) ic.lookup("java:comp/env/wm/PlanillaArcCotizanteWorkManager");
			return workManager;
		} catch (NamingException e) {
			throw new SystemException("No se puede localizar el recurso WorkManager 'LiqMasivaWorkManager' ", e);
		}
	}
}
