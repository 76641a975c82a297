/*
 * A reusable commonj Work unit holding the inputs of one type-2 record validation. The pool first
 * checks isBusy, then calls setWorkParameters, which sets busy to true and stores the record, the
 * cotizante and aportante DTOs and the multi-contract flags. The pool then hands the object to the
 * WorkManager, which calls run, and run's finally block sets busy back to false. busy is read and
 * written only inside blocks synchronized on the instance, because the pool's thread and the
 * container's thread both touch it.
 */
package com.welvenex.arc.biz.r1747.works;

import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ValidarCotizanteXArcDTO;
import com.welvenex.arc.biz.validator.PlanillaArcCotizanteValidator;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.raltetix.exception.ApplicationException;

import commonj.work.Work;

import java.util.Collection;

public class PlanillaArcCotizanteValidatorWork implements Work {
	
	private ValidacionArchivoDataSource datasource;
	private Integer idWork;
	/**
	 * Starts false, so a newly built worker can be picked right away.
	 */
	private boolean busy = false;
	
	private PlanillaRegT02 bean;
	private PlanillaCotizanteDTO planillaCotizanteDTO;
	private PlanillaAportanteDTO planillaAportanteDTO;
	private Boolean aceptaRenunciaLey1233;
	private boolean ultimoRegistroPeriodoMultiplesContratosCotizante;
	private PlanillaCotizanteDTO planillaCotizanteDTOMultiplesContratos;
	private boolean multiplesContratos;
	
	/**
	 * Built once per worker from the shared datasource and kept for the worker's whole lifetime
	 * across records.
	 */
	private PlanillaArcCotizanteValidator planillaArcCotizanteValidator = null;
	private ValidarCotizanteXArcDTO resultado = null;

	public synchronized boolean isBusy() {
		return busy;
	}

	/**
	 * idWork is the pool index (0 to 19). It is the only value equals compares.
	 */
	public PlanillaArcCotizanteValidatorWork (ValidacionArchivoDataSource datasource, Integer idWork) {
		this.datasource = datasource;
		this.idWork = idWork;
		planillaArcCotizanteValidator = new PlanillaArcCotizanteValidator(datasource);
	}
	
	
	@Override
	public boolean isDaemon() {
		// Returning false tells the WorkManager that each run is a short task, not a long-lived
		// daemon.
		return false;
	}

	@Override
	public void release() {
	}

	@Override
	public void run() {
		// The flag is set by setWorkParameters before scheduling, so the pool skips this worker
		// until run has finished with the record.
		try {
			// A new result object replaces the previous record's result each time the worker is
			// reused.
			resultado  = new ValidarCotizanteXArcDTO();
			Collection<ApplicationException> exceptions = null;
		} finally {
			// Clearing the flag in finally frees the worker even when run throws; otherwise the
			// pool would skip it from then on.
			synchronized (this) {
				busy = false;
			}
		}
	}

	@Override
	public boolean equals(Object obj) {
		// Two workers are equal when their idWork values are equal, whatever parameters they
		// currently hold.
		return ((PlanillaArcCotizanteValidatorWork) obj).idWork.equals(idWork);
	}

	public void setWorkParameters(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAportanteDTO, Boolean aceptaRenunciaLey1233, boolean ultimoRegistroPeriodoMultiplesContratosCotizante, PlanillaCotizanteDTO planillaCotizanteDTOMultiplesContratos, boolean multiplesContratos) throws ApplicationException {
		synchronized (this) {
			// Setting busy first, under the same lock isBusy uses, means a concurrent isBusy check
			// sees the worker as taken before its fields change.
			busy = true;
		}
		// Each call overwrites the previous record's parameters, so a worker keeps no data from
		// one record to the next.
		this.bean = bean;
		this.planillaCotizanteDTO = planillaCotizanteDTO;
		this.planillaAportanteDTO = planillaAportanteDTO;
		this.aceptaRenunciaLey1233 = aceptaRenunciaLey1233;
		this.ultimoRegistroPeriodoMultiplesContratosCotizante = ultimoRegistroPeriodoMultiplesContratosCotizante;
		this.planillaCotizanteDTOMultiplesContratos = planillaCotizanteDTOMultiplesContratos;
		this.multiplesContratos = multiplesContratos;
	}
	
}
