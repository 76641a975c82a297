package com.welvenex.pla.biz.validator;

import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.pla.biz.model.DatosBasicosCotizanteVO;
import com.welvenex.pla.biz.model.ResultadoSalarioBasicoVO;
import com.welvenex.pla.biz.model.VariacionSalarioVO;
import com.welvenex.pla.biz.reglas.RNNovedades;
import com.welvenex.pla.biz.reglas.RNNovedadesBiz;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import com.raltetix.exception.util.ExceptionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;
import com.welvenex.pla.biz.exception.NovedadesExceptionCodes;

/**
 * Validates a contributor's novelties per planilla or contributor type; most checks collect
 * failures and rethrow once so one call reports every rule broken.
 */
public class NovedadesValidator{

	/**
	 * Mètodo en el cual se utilizan diferentes reglas de negocio para las
	 * novedades de configuración de la entidad.
	 * 
	 * @param cotizante El cotizante al cual se le validan las novedades
	 * 
	 * @throws ApplicationException Si aluna de las reglas de negocio falla, se
	 *             arroja excepcion.
	 */
	private static void validarNovedadesConfiguracion(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		// Read once here and passed only to the amount check below.
		BigDecimal smmlv = cotizante.getSMMLV();

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		Collection<ObligatoriedadDTO> obls = cotizante.getOpcionesObligatoriedad();

		// Each rule is wrapped on its own so a failure does not stop the later rules; their errors
		// are merged into one list.
		try {
			RNNovedadesBiz.validarNovedadIngresoPlanillaA(cotizante,
					TipoPlanillaType.getTipoPlanillaXID(planilla.getIdTipoPlanillaAplicabilidad()));
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}
		/* Novedades Permitidas segun Matriz de Obligatoriedad */
		try {
			// Checks the novelties against the contributor's obligation options, read once above
			// and also reused by the individual checks.
			RNNovedades.validarNovedadesPermitidasObligatoriedad(obls, cotizante.getNovedades());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* Validar los montos de las novedades. */
		try {
			RNNovedades.validarMontosNovedades(cotizante.getNovedades(), smmlv);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* Validaciones individuales de novedad. */
		try {
			// Its own combined exception is merged in here, so the caller sees those errors beside
			// the others.
			validacionesIndividualesNovedad(cotizante, obls);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		// Recomputes VSP salaries in place, so variations end up holding the effective salary
		// after a successful validation; it runs last among these checks.
		try {
			// Any failure fetching the non-health period is caught only if it is an
			// ApplicationException; other exceptions leave the method at once.
			Calendar periodoNoSalud = planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
			validarYCalcularSalarioVSPs(cotizante,periodoNoSalud);
		}
		catch(ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* Se revisa si existe algún error y se arroja una excepcion con todos los errors encontrados */
		if (!excepciones.isEmpty()) {
			// Thrown only when at least one rule failed; an empty list means every check passed.
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Mètodo en el cual se utilizan diferentes reglas de negocio para las
	 * novedades de cotizante en planilla X.
	 * 
	 * @param cotizante        El cotizante al cual se le validan las novedades
	 * 
	 * @throws ApplicationException
	 *             Si aluna de las reglas de negocio falla, se arroja excepcion.
	 */
	private static void validarNovedadesConfiguracionPlanillaX(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		// Only the obligation-matrix rule for planilla X applies here; day and amount checks are
		// done by the caller.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		Collection<ObligatoriedadDTO> obls = cotizante.getOpcionesObligatoriedad();

		/**
		 * Novedades Permitidas segun Matriz de Obligatoriedad
		 * PlanillaX
		 */
		try {
			RNNovedades.validarNovedadesPermitidasObligatoriedadPlanillaX(obls, cotizante.getNovedades());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* Se revisa si existe algún error y se arroja una excepcion con todos los errors encontrados */
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	} 

	/**
	 * Método en el cual se utilizan diferentes reglas de negocio para las
	 * novedades de cotizantes tipo 04.
	 * 
	 * @param cotizante
	 *            El cotizante al cual se le validan las novedades
	 * @throws ApplicationException
	 *             Si aluna de las reglas de negocio falla, se arroja excepcion.
	 */
	private static void validarNovedadesConfiguracionTipoCot04(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		// Only the obligation-matrix rule for type 04 applies here.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		Collection<ObligatoriedadDTO> obls = cotizante.getOpcionesObligatoriedad();

		try {
			RNNovedades.validarNovedadesPermitidasObligatoriedadTipoCot04(obls, cotizante.getNovedades());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* Se revisa si existe algún error y se arroja una excepcion con todos los errors encontrados */
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Método en el cual se encapsulan todas las validaciones individuales por
	 * novedad.
	 *
	 * @param cotizante
	 *            El cotizante al cual se le validan las novedades
	 *
	 * @throws ApplicationException
	 *             Si aluna de las reglas de negocio falla, se arroja excepcion.
	 */
	private static void validacionesIndividualesNovedad(PlanillaCotizanteDTO cotizante,
			Collection<ObligatoriedadDTO> obligatoriedades) throws ApplicationException {

		// Each novelty is checked on its own; types without a case here are left to the other
		// rules.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		for (NovedadDTO nov : cotizante.getNovedades()) {
			switch (nov.getTipoNovedad()) {
			// Both salary-variation types share the overlap check.
			case VSPVariacionPermanenteDeSalario:
			case VSTVariacionTransitoriaDeSalario:

				try {
					RNNovedades.validarSuperpocisionVST_VSP(nov);
				} catch (ApplicationException ae) {
					ExceptionUtils.addAppExceptions(excepciones, ae);
				}

				break;

			case AVPAporteVoluntario:

				try {
					RNNovedades.validarAportesVoluntarios(nov);
				} catch (ApplicationException ae) {
					ExceptionUtils.addAppExceptions(excepciones, ae);
				}

				break;
			case RETRetiro:
				try {
					// The RET check also needs the contributor type and the obligation options.
					RNNovedades.validarSubsistemaNovedadRET(nov, cotizante.getIdTipoCotizante(), obligatoriedades);
				} catch (ApplicationException ae) {
					ExceptionUtils.addAppExceptions(excepciones, ae);
				}

				break;
			}
		}

		/* Se revisa si existe algún error y se arroja una excepcion con todos los errors encontrados */
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}

	/**
	 * Mètodo en el cual se utilizan diferentes reglas de negocio para las
	 * novedades: novedades comunes, traslados, novedades de ingreso y retiro
	 * y superposición IRP, SLN, COM, LMA, VAC.
	 * 
	 * @param cotizante
	 *            El cotizante al cual se le validan las novedades
	 * @throws ApplicationException
	 *             Si aluna de las reglas de negocio falla, se arroja excepcion.
	 */
	public static void validarDatosNovedadesCotizante(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// Outside any try, so a failure of required data aborts at once with only its own error,
		// before any other rule runs.
		RNNovedades.validarDatosRequeridosNovedades(cotizante.getNovedades());

		try {
			RNNovedades.validarRangoPermitidoDia(cotizante.getNovedades());
		} catch (ApplicationException ae) {
			// Adds the inner errors directly instead of through ExceptionUtils; either way each
			// error is kept.
			excepciones.addAll(ae.getAppExceptionSet());
		}

		/** Validar día inicial de la novedad ING */

		try {
			RNNovedades.validarDiaInicialNovedadING(cotizante.getNovedades());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/** Validar día final de la novedad RET */

		try {
			RNNovedades.validarDiaFinalNovedadRET(cotizante.getNovedades());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/** Día Inicial menor o igual que Día final */
		try {
			RNNovedades.validarDiaInicialMenorDiaFinal(cotizante.getNovedades());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* No permitir los traslados según el tipo de planilla */

		try {
			// Traslado rules depend on the planilla's SOI type id.
			RNNovedades.validarTrasladosNoPermitidoTipoPlanilla(cotizante.getNovedades(),
					planilla.getIdSoiTpPlanilla());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/** Validar Administradora Traslado */

		try {
			RNNovedades.validarAdministradoraTraslado(cotizante);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/*
		 * Se verifica la existencia de los tipos de novedad SLN y COM.
		 */

		try {
			/* Superposición IRP,SLN, COM, LMA, VAC */
			if (cotizante
					.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null
					&& cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.COMComision) == null) {
				RNNovedades.validarSuperposicionIRP_VAC_SLN_COM_LMA_IGE(cotizante.getNovedades());
			} else {
				/* Validación de novedades COM y SLN. */
				RNNovedades.validarSuperposicionIRP_VAC_SLN_COM_LMA_IGE(obtenerNovedadesSlnComAValidar(cotizante));
			}
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		try {
			// Configuration rules run after the day and overlap rules but their errors join the
			// same list.
			validarNovedadesConfiguracion(cotizante, planilla);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}
		
		/* No permitir VST negativa */
		try {
			NovedadDTO novedadVst = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
			if(novedadVst != null) {
				Collection<VariacionSalarioVO> variacionesVst = novedadVst.getVariacionesVST();
				if(variacionesVst != null) {
					for(VariacionSalarioVO vo : variacionesVst) {
						if(vo.getNuevoSalario() != null && (vo.getNuevoSalario().compareTo(0L) < 0)) {
							throw new ApplicationException(NovedadesExceptionCodes.VALOR_VST_NEGATIVO, new Object[]{NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getAbreviatura()});
						}
					}                        
				   }
			}
		} catch (ApplicationException ae) {
                 ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* Se revisa si existe algún error y se arroja una excepcion con todos los errors encontrados */
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}

	}

	/**
	 * Mètodo en el cual se utilizan diferentes reglas de negocio para las
	 * novedades de planilla X.
	 * 
	 * @param cotizante        El cotizante al cual se le validan las novedades
	 * @throws ApplicationException
	 *             Si aluna de las reglas de negocio falla, se arroja excepcion.
	 */
	public static void validarDatosNovedadesCotizantePlanillaX(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// Required data for planilla X is checked outside the try, so its failure stops the method
		// at once.
		RNNovedades.validarDatosRequeridosNovedadesPlanillaX(cotizante.getNovedades());

		try {
			// Type 51 contributors skip the day-range rules for planilla X.
			if (!cotizante.isCotizanteTipo51()){
			   RNNovedades.validarRangoPermitidoDiaPlanillaX(cotizante.getNovedades());
			}
		} catch (ApplicationException ae) {
			excepciones.addAll(ae.getAppExceptionSet());
		}

		/** Día Inicial menor o igual que Día final */
		try {
			if (!cotizante.isCotizanteTipo51()){
				RNNovedades.validarDiaInicialMenorDiaFinalPlanillaX(cotizante.getNovedades());
			}
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/** Validar Administradora Traslado */

		try {
			RNNovedades.validarAdministradoraTrasladoPlanillaX(cotizante);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		try {
			validarNovedadesConfiguracionPlanillaX(cotizante, planilla);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* Se revisa si existe algún error y se arroja una excepcion con todos los errors encontrados */
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}

	}

	/**
	 * Mètodo en el cual se utilizan diferentes reglas de negocio para las
	 * novedades de cotizantes tipo 04.
	 * 
	 * @param cotizante
	 *            El cotizante al cual se le validan las novedades
	 * @throws ApplicationException
	 *             Si aluna de las reglas de negocio falla, se arroja excepcion.
	 */
	public static void validarDatosNovedadesCotizanteTipo04(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// Type 04 has no day-range or overlap checks; a failure of required data aborts at once.
		RNNovedades.validarDatosRequeridosNovedadesCotizanteTipo04(cotizante.getNovedades());

		try {
			RNNovedades.validarTrasladosNoPermitidoTipoPlanilla(cotizante.getNovedades(),
					planilla.getIdSoiTpPlanilla());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		try {
			RNNovedades.validarAdministradoraTraslado(cotizante);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		try {
			validarNovedadesConfiguracionTipoCot04(cotizante, planilla);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* Se revisa si existe algún error y se arroja una excepcion con todos los errors encontrados */
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}

	}
	
	/**
	 * Type 51 checks required data, traslados, administrator and negative VST only; a failure of
	 * required data aborts at once.
	 */
	public static void validarDatosNovedadesCotizanteTipo51(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException{
		
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		RNNovedades.validarDatosRequeridosNovedadesCotizanteTipo51(cotizante.getNovedades());

		try {
			RNNovedades.validarTrasladosNoPermitidoTipoPlanilla(cotizante.getNovedades(),planilla.getIdSoiTpPlanilla());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		try {
			RNNovedades.validarAdministradoraTraslado(cotizante);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}
		
		/* No permitir VST negativa */
		try {
			NovedadDTO novedadVst = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
			if(novedadVst != null) {
				Collection<VariacionSalarioVO> variacionesVst = novedadVst.getVariacionesVST();
				if(variacionesVst != null) {
					for(VariacionSalarioVO vo : variacionesVst) {
						if(vo.getNuevoSalario() != null && (vo.getNuevoSalario().compareTo(0L) < 0)) {
							throw new ApplicationException(NovedadesExceptionCodes.VALOR_VST_NEGATIVO, new Object[]{NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getAbreviatura()});
						}
					}                        
				   }
			}
		} catch (ApplicationException ae) {
                 ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/* Se revisa si existe algún error y se arroja una excepcion con todos los errors encontrados */
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}
	
    /**
     * Type 52 checks only the entry novelty and negative VST; no required-data check is made.
     */
    public static void validarDatosNovedadesCotizanteTipo52(PlanillaCotizanteDTO cotizante,
            PlanillaAportanteDTO planilla) throws ApplicationException {
        
        Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

        try {
            RNNovedadesBiz.validarNovedadIngresoPlanillaA(cotizante,
                    TipoPlanillaType.getTipoPlanillaXID(planilla
                            .getIdTipoPlanillaAplicabilidad()));
        } catch (ApplicationException ae) {
            ExceptionUtils.addAppExceptions(excepciones, ae);
        }
        
        /* No permitir VST negativa */
        try {
            NovedadDTO novedadVst = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
            if(novedadVst != null) {
                Collection<VariacionSalarioVO> variacionesVst = novedadVst.getVariacionesVST();
                if(variacionesVst != null) {
                    for(VariacionSalarioVO vo : variacionesVst) {
                        if(vo.getNuevoSalario() != null && (vo.getNuevoSalario().compareTo(0L) < 0)) {
                            throw new ApplicationException(NovedadesExceptionCodes.VALOR_VST_NEGATIVO, new Object[]{NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getAbreviatura()});
                        }
                    }                        
                   }
            }
        } catch (ApplicationException ae) {
                 ExceptionUtils.addAppExceptions(excepciones, ae);
        }

        /* Se revisa si existe algún error y se arroja una excepcion con todos los errors encontrados */
        if (!excepciones.isEmpty()) {
            throw new ApplicationException(excepciones);
        }
    }
	/**
	 * Método para obtener las novedades de tipo com y sln a validar,
	 * porque deben validar por separado.
	 * 
	 * @param cotizante PlanillaCotizanteDTO Cotizante de la planilla
	 * @return Collection<NovedadDTO> novedades
	 */
	public static Collection<NovedadDTO> obtenerNovedadesSlnComAValidar(PlanillaCotizanteDTO cotizante) {

		// Builds a new list; the contributor's own novelties are not changed.
		Collection<NovedadDTO> novedades = new ArrayList<NovedadDTO>();
		NovedadDTO novedad = null;

		/* Foreach todas las novedades */
		for (NovedadDTO novedaDto : cotizante.getNovedades()) {

			/* Si es una novedad sln */
			if (novedaDto.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)) {

				/* Por cada variación de la novedad creo una nueva novedad */
				for (VariacionSalarioVO vaSalarioVO : novedaDto.getVariacionesSLN()) {

					novedad = new NovedadDTO();
					novedad.setTipoNovedad(novedaDto.getTipoNovedad());
					novedad.setDiaInicial(vaSalarioVO.getDiaInicial());
					novedad.setDiaFinal(vaSalarioVO.getDiaFinal());
					novedades.add(novedad);

				}

			}
			/* Si es una novedad com */
			else if (novedaDto.getTipoNovedad().equals(NovedadesCotizanteEnPlanillaType.COMComision)) {

				/* Por cada variación de la novedad creo una nueva novedad */
				for (VariacionSalarioVO vaSalarioVO : novedaDto.getVariacionesCOM()) {
					novedad = new NovedadDTO();
					novedad.setTipoNovedad(novedaDto.getTipoNovedad());
					novedad.setDiaInicial(vaSalarioVO.getDiaInicial());
					novedad.setDiaFinal(vaSalarioVO.getDiaFinal());
					novedades.add(novedad);
				}
			}
			else {
				/* agrego la novedad a la lista */
				novedades.add(novedaDto);
			}

		}

		return novedades;
	}
	
	/**
	 * Validación de novedades del registro A de planilla N.
	 * 
	 * @param cotizante El cotizante al cual se le validan las novedades.
	 * @throws ApplicationException Si aluna de las reglas de negocio falla, se arroja excepcion.
	 */
	public static void validarDatosNovedadesCotizanteAPlanillaN(PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// A failure of required data aborts before the other checks run.
		RNNovedades.validarDatosRequeridosNovedades(cotizante.getNovedades());

		try {
			// Administrators are checked here against fusion and validity instead of through the
			// shared traslado rule.
			validarAdministradoraTrasladoRegistroAPlanillaN(cotizante);
		} catch (ApplicationException ae) {
			excepciones.addAll(ae.getAppExceptionSet());
		}

		try {
			RNNovedades.validarRangoPermitidoDiaRegistroAPlanillaN(cotizante.getNovedades());
		} catch (ApplicationException ae) {
			excepciones.addAll(ae.getAppExceptionSet());
		}

		try {
			RNNovedades.validarDiaInicialMenorDiaFinal(cotizante.getNovedades());
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		try {
			RNNovedades.validarIBCsNovedadesRegistroAPlanillaN(cotizante);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}
		
		/* No permitir VST negativa */
		try {
			NovedadDTO novedadVst = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario);
			if(novedadVst != null) {
				Collection<VariacionSalarioVO> variacionesVst = novedadVst.getVariacionesVST();
				if(variacionesVst != null) {
					for(VariacionSalarioVO vo : variacionesVst) {
						if(vo.getNuevoSalario() != null && (vo.getNuevoSalario().compareTo(0L) < 0)) {
							throw new ApplicationException(NovedadesExceptionCodes.VALOR_VST_NEGATIVO, new Object[]{NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario.getAbreviatura()});
						}
					}                        
				   }
			}
		} catch (ApplicationException ae) {
                 ExceptionUtils.addAppExceptions(excepciones, ae);
		}

		/*
		 * Se revisa si existe algún error y se arroja una excepcion con todos
		 * los errors encontrados.
		 */
		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}
	
	/**
	 * Este método procesa las novedades de VSP y calcula el salario efectivo.
	 *  
	 * @param cotizante La planilla cotizante a procesar
	 * @param periodoNoSalud El periodo calendar de no salud.
	 * @throws ApplicationException genera un error de aplicación si falla alguna validación.
	 */
	public static void validarYCalcularSalarioVSPs(PlanillaCotizanteDTO cotizante,
			Calendar periodoNoSalud) throws ApplicationException {
		// Holds the errors of every variation, so one bad VSP does not stop the rest from being
		// computed.
		Collection<ApplicationException> excepcionesSalario = new ArrayList<ApplicationException>(3);
		
		NovedadDTO novVSP = cotizante.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario);
		
		// Types 52, 23 and 51 keep their VSP variations untouched.
		if (novVSP != null && !cotizante.isCotizanteTipo52() && !cotizante.isCotizanteTipo23() && !cotizante.isCotizanteTipo51()){
                for (VariacionSalarioVO variacion : novVSP.getVariacionesVSP()) {
                    DatosBasicosCotizanteVO datosBasicosVsp = null;
                    try {
                            // Validation works on a clone so the contributor's own basic data keep
                            // the original salary.
                            datosBasicosVsp = cotizante.getDatosBasicosCotizanteVO().clone();
                    } catch (CloneNotSupportedException cne) {
                            // A failed clone is wrapped as a SystemException, which leaves the
                            // method at once rather than joining the collected errors.
                            throw new SystemException("Error al intentar clonar objeto DatosBasicosCotizanteVO", cne);
                    }
                    // Only the whole-unit long value of the new salary is used; a null new salary
                    // fails here.
                    datosBasicosVsp.setSalario(new BigDecimal(variacion.getNuevoSalario().longValue()));
                    datosBasicosVsp.setSalarioIntegral(variacion.isIntegral());
                    try {
                    	/* Salario efectivo en las novedades VSP */
                    	ResultadoSalarioBasicoVO nuevoSalario = CotizanteValidator.validarSalario(datosBasicosVsp, periodoNoSalud, null,false);
                    	// Both the effective and the validated salary are written back into the
                    	// variation, overwriting the declared value.
                    	variacion.setNuevoSalarioEfectivo(nuevoSalario.getValorSalarioEfectivo().longValue());
                    	variacion.setNuevoSalario(nuevoSalario.getValorSalario().longValue());                           
                    } catch (ApplicationException ae) {
                            ExceptionUtils.addAppExceptions(excepcionesSalario, ae);
                    }

                    
                }
		}
		
		if (!excepcionesSalario.isEmpty()) {
			throw new ApplicationException(excepcionesSalario);
		}
	}	
	
	/** 
	 * Validar las administradoras de las novedades de traslado. 
	 * 
	 * @param cotizante PlanillaCotizanteDTO Cotizante de la planilla
	 * @throws ApplicationException Si falla la validación
	 **/
	public static void validarAdministradoraTrasladoRegistroAPlanillaN(PlanillaCotizanteDTO cotizante
			) throws ApplicationException {

		// Only traslado novelties are checked; a lookup that finds no administrator is skipped
		// with no error.
		CfgAdministradorasCoherence cfgAdmins = new CfgAdministradorasCoherence();
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>(4);

		for (NovedadDTO novedad: cotizante.getNovedades()) {
			switch (novedad.getTipoNovedad()) {
			case TDPTrasladoDesdeOtraAdminPensiones:				
			case TAPTransladoAOtraAdminPensiones:				
			case TDETrasladoDesdeOtraEPS:		
			case TAETrasladoAOtraEPSoEOC:		
				Integer idAdmin = novedad.getIdAdministradora();				
				AdministradoraVO adminVO = cfgAdmins.consultarAdministradoraXId(idAdmin);
				// A merged administrator is reported with the new administrator's name and the
				// merge date; the validity check runs only when it is not merged.
				if (adminVO != null && adminVO.getFusionada().intValue() == 1) {
					AdministradoraVO adminFusionadaVO = cfgAdmins.consultarAdministradoraXId(adminVO.getIdNuevaAdministradora());
					excepciones.add(new ApplicationException(CotizanteExceptionCodes.ADMIN_FUSIONADA_REG_A_PLAN_N, new Object[]{adminVO.getNombreMostrar(),
							adminFusionadaVO.getNombreMostrar(), adminVO.getFechaFusion().getTime()}));
				} else if (adminVO != null && adminVO.getVigente().intValue() == 0) { 
					excepciones.add(new ApplicationException(CotizanteExceptionCodes.ADMIN_ELIMINADA_REG_A_PLAN_N, new Object[]{adminVO.getNombreMostrar()}));
				}
				break; 
			default:
				break;
			}
		}

		if (!excepciones.isEmpty()) {
			throw new ApplicationException(excepciones);
		}
	}
	
	
    /**
     * Mètodo en el cual se utilizan diferentes reglas de negocio para las
     * novedades de cotizantes tipo 23.
     * 
     * @param cotizante
     *            El cotizante al cual se le validan las novedades
     * @param planilla
     *            El tipo planilla del cotizante
     * @throws ApplicationException Si alguna de las reglas de negocio falla, se
     *             arroja excepcion.
     */
    public static void validarDatosNovedadesCotizanteTipo23(PlanillaCotizanteDTO cotizante,
            TipoPlanillaType planilla) throws ApplicationException {

    	// Only the entry novelty rule applies to type 23, with the planilla type passed in
    	// directly.
    	Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		try {
			RNNovedadesBiz.validarNovedadIngresoPlanillaA(cotizante, planilla);
		} catch (ApplicationException ae) {
			ExceptionUtils.addAppExceptions(excepciones, ae);
		}
    	if(!excepciones.isEmpty()) {
    		throw new ApplicationException(excepciones);
    	}
    }
}
