/*
 * Builds new totals objects for each contribution subsystem. Each object carries the resolving
 * administradora's code, identification, module-11 check digit, name and ids, with every amount
 * and counter set to zero. An administradora comes from one of two places: the configuration query
 * service or the cache singleton, or the map and subtotal held by an AplicadorMoraDesconectadoDTO
 * given to the constructor. The choice depends on that DTO, on its subtotal administradora and on
 * a preliquidation flag. crearPlanillaTotalesDTO ties everything together: it builds the four
 * subtotal objects under the ADM_SUBTOTAL code, then the parafiscales block, then the four
 * period-based objects, and attaches them all to a zeroed PlanillaTotalesDTO.
 */
package com.welvenex.pla.biz.mngr.totalizador;

import com.welvenex.cfg.biz.ConfiguracionPlanillaConsultaSvc;
import com.welvenex.cfg.biz.cache.AdministradorasSingleton;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.transfer.AplicadorMoraDesconectadoDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalCajaCompensacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalEsapDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalIcbfDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalMinEducacionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalParafiscalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalPensionDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalRiesgosProfesionalesDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludArchivoDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSaludDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalSenaDTO;
import com.welvenex.pla.biz.transfer.PlanillaTotalesDTO;
import com.raltetix.common.exceptions.LengthCheckDigitNotSupportedException;
import com.raltetix.common.util.CheckDigitCalculator;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;
import com.welvenex.cfg.biz.exception.ConfiguracionGeneralExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Keeps no totals itself, since each crear method returns new DTOs. The only state shared across
 * calls is the query service field, which can be filled later, and the disconnected DTO fixed at
 * construction.
 */
@SuppressWarnings("unused")
public class TotalizadorCreacionDeObjetos {

	/**
	 * Query service for administradoras. The no-arg constructor always creates it. The other
	 * constructor creates it only when no disconnected DTO is given. The four code-based methods
	 * create it on demand if they reach the query branch while it is still null.
	 */
	@SuppressWarnings("unused")
	private ConfiguracionPlanillaConsultaSvc configuracionPlanillaConsultaCoherence = null;
	/**
	 * When this is non-null, the period-based methods read administradoras from its map instead of
	 * querying. The code-based methods move away from the query service once its subtotal
	 * administradora is set.
	 */
	private AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO;
	
	/**
	 * Code that marks subtotal entries and is compared ignoring case. No not-found error is raised
	 * for it. In disconnected mode with a subtotal administradora it is not looked up at all.
	 */
	public static final String ADM_SUBTOTAL = "SUBSOI";

	/**
	 * Construtor
	 * 
	 * @throws ApplicationException
	 */
	TotalizadorCreacionDeObjetos() throws ApplicationException {
		super();
		// Without a disconnected DTO, the period-based methods call this service directly, so it
		// must exist before any of them runs.
		configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
	}

	/**
	 * Construtor
	 * 
	 * @throws ApplicationException
	 */
	TotalizadorCreacionDeObjetos(	AplicadorMoraDesconectadoDTO aplicadorMoraDesconectadoDTO)
			throws ApplicationException {
		super();
		// The service is created only in connected mode. With a DTO, the period-based methods use
		// its map instead, and the code-based methods create the service themselves if they need
		// it.
		if (aplicadorMoraDesconectadoDTO == null) {
			configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
		}
		this.aplicadorMoraDesconectadoDTO = aplicadorMoraDesconectadoDTO;
	}

	/**
	 * 
	 * @param periodoLiquidacionSalud
	 *            período de liquidación
	 * @return PlanillaTotalMinEducacionDTO
	 * @throws ApplicationException
	 */
	public PlanillaTotalMinEducacionDTO crearPlanillaTotalMENDTO(	Calendar periodoLiquidacionSalud)
			throws ApplicationException {

		// Resolves the administradora for SUBSISTEMA_MINEDU, copies its data and computed check
		// digit, zeroes the amounts and returns. If nothing resolves, it throws
		// ADMINISTRADORA_NO_ENCONTRADA with the subsystem name as argument.
		PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = new PlanillaTotalMinEducacionDTO();
		/**
		 * Recuperar la información del MEN vigente
		 **/
		AdministradoraVO administradoraVO = null;
		// Connected or disconnected is decided only by whether a disconnected DTO was supplied.
		// Its subtotal administradora plays no part here, unlike in the code-based methods.
		if (aplicadorMoraDesconectadoDTO == null) {
			// Connected mode queries the service with the subsystem id, not the enum, together
			// with the liquidation period received.
			Collection<AdministradoraVO> administradoraVOCollection = configuracionPlanillaConsultaCoherence.consultarAdministradorasVigentes(	TipoSubSistemasType.SUBSISTEMA_MINEDU.getIdSubsistema(),
					periodoLiquidacionSalud);
			if (administradoraVOCollection != null) {
				// The loop keeps the last element the collection yields. With results A, B, C the
				// object is built from C. A null or empty collection leaves administradoraVO null
				// and leads to the exception below.
				for (AdministradoraVO administradoraVOEnC : administradoraVOCollection) {
					administradoraVO = administradoraVOEnC;
				}
			}
		} else {
			// Disconnected mode looks the enum constant itself up in the DTO's map, not its id. A
			// null result leads to the same not-found exception.
			administradoraVO =	aplicadorMoraDesconectadoDTO.getAdministradorasPfMap().get( TipoSubSistemasType.SUBSISTEMA_MINEDU);
		}

		if (null != administradoraVO) {
			planillaTotalMinEducacionDTO.setCodigoAdministradora(administradoraVO.getCodAdministradora());

			// trim() needs a non-null identification. The trimmed value is both stored and fed to
			// the check-digit calculation, so surrounding spaces do not change the digit.
			String identificacion = administradoraVO.getNumeroIdentificacion().trim();
			planillaTotalMinEducacionDTO.setNitMEN(identificacion);

			int digitoVerficacionComputado;
			try {
				// Computes the module-11 check digit of the identification. If the calculator
				// rejects the identification's length, that surfaces as ApplicationException
				// VALIDADOR_NIT_TAMANO_INCORRRECTO with the original exception as cause.
				digitoVerficacionComputado = CheckDigitCalculator.computeByModule11Alg(identificacion);
			} catch (LengthCheckDigitNotSupportedException e) {
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO, e);
			}

			planillaTotalMinEducacionDTO.setDigVerNitMEN(	(byte) digitoVerficacionComputado);

			planillaTotalMinEducacionDTO.setNombreAdministradora(administradoraVO.getNombre());
			planillaTotalMinEducacionDTO.setIdAdministradora(administradoraVO.getIdSoiAdministradora());
			// Amounts, mora days and person counters start at zero. BigDecimal(0) has scale 0, so
			// adding later values keeps the larger scale of those values, e.g. 0 plus 1500.50
			// gives 1500.50.
			planillaTotalMinEducacionDTO.setVlrPagar( new BigDecimal(0));
			planillaTotalMinEducacionDTO.setNumeroDiasMoraLiquidados(0);
			planillaTotalMinEducacionDTO.setVlrInteresMora(new BigDecimal(0));
			planillaTotalMinEducacionDTO.setVlrTotalPagar(new BigDecimal(0));
			planillaTotalMinEducacionDTO.setNumeroPersonas(0L);
			planillaTotalMinEducacionDTO
					.setTotalAfiliadosNoRepetidosAdministradora(0L);

			// Returns from inside the found branch. The else throws, so this method never hands
			// back an object without administradora data.
			return planillaTotalMinEducacionDTO;
		} else {
			throw new ApplicationException(PlanillaValidadorExceptionCodes.ADMINISTRADORA_NO_ENCONTRADA,	new Object[] { TipoSubSistemasType.SUBSISTEMA_MINEDU.getNombre()});
		}
	}

	/**
	 * 
	 * @param periodoLiquidacionSalud
	 *            período de liquidación
	 * @return PlanillaTotalEsapDTO
	 * @throws ApplicationException
	 */
	public PlanillaTotalEsapDTO crearPlanillaTotalEsapDTO( Calendar periodoLiquidacionSalud) throws ApplicationException {

		// Resolves SUBSISTEMA_ESAP the same way as the MEN method, but a missing administradora
		// does not throw. The object is then returned with only the zeroed fields set, and no
		// code, identification, check digit or name.
		PlanillaTotalEsapDTO planillaTotalEsapDTO = new PlanillaTotalEsapDTO();

		AdministradoraVO administradoraVO = null;

		if (aplicadorMoraDesconectadoDTO == null) {
			Collection<AdministradoraVO> administradoraVOCollection = configuracionPlanillaConsultaCoherence.consultarAdministradorasVigentes(	TipoSubSistemasType.SUBSISTEMA_ESAP.getIdSubsistema(), periodoLiquidacionSalud);
			if (administradoraVOCollection != null) {
				for (AdministradoraVO administradoraVOEnC : administradoraVOCollection) {
					administradoraVO = administradoraVOEnC;
				}
			}
		} else {
			administradoraVO = aplicadorMoraDesconectadoDTO	.getAdministradorasPfMap().get(TipoSubSistemasType.SUBSISTEMA_ESAP);
		}

		// Only this branch copies administradora data, and it uses setIdSoiAdministradora where
		// the MEN method uses setIdAdministradora.
		if (null != administradoraVO) {
			planillaTotalEsapDTO.setCodigoAdministradora(administradoraVO.getCodAdministradora());
			
			String identificacion =	administradoraVO.getNumeroIdentificacion().trim();
            planillaTotalEsapDTO.setNitESAP(identificacion);

			int digitoVerficacionComputado;
			try {
				digitoVerficacionComputado = CheckDigitCalculator.computeByModule11Alg(identificacion);
			} catch (LengthCheckDigitNotSupportedException e) {
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO, e);
			}

            planillaTotalEsapDTO
					.setDigVerNitESAP(	(byte) digitoVerficacionComputado);

			planillaTotalEsapDTO.setNombreAdministradora(administradoraVO.getNombre());
			planillaTotalEsapDTO.setIdSoiAdministradora(administradoraVO.getIdSoiAdministradora());
		}
		
		// These zero values are written whether or not an administradora was found, so the
		// returned ESAP object has initialized amounts in both cases.
		planillaTotalEsapDTO.setVlrPagar(new BigDecimal(0));
        planillaTotalEsapDTO.setNumeroDiasMoraLiquidados(0);
        planillaTotalEsapDTO.setVlrInteresMora(new BigDecimal(0));
        planillaTotalEsapDTO.setVlrTotalPagar(new BigDecimal(0));
        planillaTotalEsapDTO.setNumeroPersonas(  0L );
        planillaTotalEsapDTO.setTotalAfiliadosNoRepetidosAdministradora(0L);
		
		return planillaTotalEsapDTO;

	}

	/**
	 * 
	 * @param periodoLiquidacionSalud
	 *            período de liquidación
	 * @return PlanillaTotalIcbfDTO
	 * @throws ApplicationException
	 */
	public PlanillaTotalIcbfDTO crearPlanillaTotalIcbfDTO( Calendar periodoLiquidacionSalud) throws ApplicationException {

		// Same resolution flow for SUBSISTEMA_ICBF. The administradora code goes to setCodigoIcbf,
		// and a missing administradora throws with the subsystem name.
		PlanillaTotalIcbfDTO planillaTotalIcbfDTO = new PlanillaTotalIcbfDTO();

		AdministradoraVO administradoraVO = null;

		if (aplicadorMoraDesconectadoDTO == null) {
			Collection<AdministradoraVO> administradoraVOCollection = configuracionPlanillaConsultaCoherence.consultarAdministradorasVigentes(	TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema(), periodoLiquidacionSalud);
			if (administradoraVOCollection != null) {
				for (AdministradoraVO administradoraVOEnC : administradoraVOCollection) {
					administradoraVO = administradoraVOEnC;
				}
			}
		} else {
			administradoraVO = aplicadorMoraDesconectadoDTO	.getAdministradorasPfMap().get(TipoSubSistemasType.SUBSISTEMA_ICBF);
		}

		if (null != administradoraVO) {
			planillaTotalIcbfDTO.setCodigoIcbf(administradoraVO.getCodAdministradora());
			
			String identificacion =	administradoraVO.getNumeroIdentificacion().trim();
            planillaTotalIcbfDTO.setNitICBF(identificacion);

			int digitoVerficacionComputado;
			try {
				digitoVerficacionComputado = CheckDigitCalculator.computeByModule11Alg(identificacion);
			} catch (LengthCheckDigitNotSupportedException e) {
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO, e);
			}

            planillaTotalIcbfDTO
					.setDigVerNitICBF(	(byte) digitoVerficacionComputado);

			planillaTotalIcbfDTO.setNombreAdministradora(administradoraVO.getNombre());
			planillaTotalIcbfDTO.setIdSoiAdministradora(administradoraVO.getIdSoiAdministradora());
			
			// Zeroing inside the found branch gives the same result as zeroing afterwards, because
			// the other branch throws.
			planillaTotalIcbfDTO.setVlrAportes(new BigDecimal(0));
            planillaTotalIcbfDTO.setNumeroDiasMoraLiquidados(0);
            planillaTotalIcbfDTO.setVlrInteresMora(new BigDecimal(0));
            planillaTotalIcbfDTO.setVlrTotalPagar(new BigDecimal(0));
            planillaTotalIcbfDTO.setNumeroPersonas(  0L );
            planillaTotalIcbfDTO.setTotalAfiliadosNoRepetidosAdministradora(0L);
		} else {
			throw new ApplicationException(	PlanillaValidadorExceptionCodes.ADMINISTRADORA_NO_ENCONTRADA, 
											new Object[] { TipoSubSistemasType.SUBSISTEMA_ICBF.getNombre() });
		}
		
		return planillaTotalIcbfDTO;

	}

	/**
	 * 
	 * @param periodoLiquidacionSalud
	 *            período de liquidación
	 * @return PlanillaTotalSenaDTO
	 * @throws ApplicationException
	 */
	public PlanillaTotalSenaDTO crearPlanillaTotalSenaDTO(	Calendar periodoLiquidacionSalud) throws ApplicationException {

		// Resolves SUBSISTEMA_SENA like the ICBF method and also throws when nothing resolves. The
		// zeroed fields below are the SENA-specific parafiscal contribution, interest and total
		// setters.
		PlanillaTotalSenaDTO planillaTotalSenaDTO = new PlanillaTotalSenaDTO();

		/**
		 * Recuperar la información del Administradora SENA
		 * vigente
		 **/
		AdministradoraVO administradoraVO = null;
		if (aplicadorMoraDesconectadoDTO == null) {
			Collection<AdministradoraVO> administradoraVOCollection = configuracionPlanillaConsultaCoherence.consultarAdministradorasVigentes(	TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema(), periodoLiquidacionSalud);
			if (administradoraVOCollection != null) {
				for (AdministradoraVO administradoraVOEnC : administradoraVOCollection) {
					administradoraVO = administradoraVOEnC;
				}
			}
		} else {
			administradoraVO = aplicadorMoraDesconectadoDTO	.getAdministradorasPfMap().get(TipoSubSistemasType.SUBSISTEMA_SENA);
		}

		if (null != administradoraVO) {
			planillaTotalSenaDTO.setCodigoAdministradora(administradoraVO.getCodAdministradora());
			
			String identificacion =	administradoraVO.getNumeroIdentificacion().trim();
            planillaTotalSenaDTO.setNitSENA(identificacion);

			int digitoVerficacionComputado;
			try {
				digitoVerficacionComputado = CheckDigitCalculator.computeByModule11Alg(identificacion);
			} catch (LengthCheckDigitNotSupportedException e) {
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO, e);
			}

            planillaTotalSenaDTO
					.setDigVerNitSENA(	(byte) digitoVerficacionComputado);

			planillaTotalSenaDTO.setNombreAdministradora(administradoraVO.getNombre());
			planillaTotalSenaDTO.setIdSoiAdministradora(administradoraVO.getIdSoiAdministradora());
		} else {
			throw new ApplicationException(	PlanillaValidadorExceptionCodes.ADMINISTRADORA_NO_ENCONTRADA, 
			                                new Object[] { TipoSubSistemasType.SUBSISTEMA_SENA.getNombre() });
		}

		// Reached only after an administradora was found, since the else above throws.
		planillaTotalSenaDTO.setVlrAportesParafiscales(new BigDecimal(0));
		planillaTotalSenaDTO.setNumeroDiasMoraLiquidados(0);
		planillaTotalSenaDTO.setVlrInteresMoraSobreAporte(new BigDecimal(0));
		planillaTotalSenaDTO.setVlrTotalPagarSENA(new BigDecimal(0));
		planillaTotalSenaDTO.setNumeroPersonas(  0L );
		planillaTotalSenaDTO.setTotalAfiliadosNoRepetidosAdministradora(0L);

		return planillaTotalSenaDTO;

	}

	/**
	 * 
	 * @param codigoAdmCCF
	 *            código de la CCF a la que hay que crear el objeto de totales
	 * @param isPreliquidacion
	 *            <b>true</b> si es una preliquidación y <b>false</b> no es una
	 *            preliquidación
	 * @return PlanillaTotalCajaCompensacionDTO
	 * @throws ApplicationException
	 */
	public PlanillaTotalCajaCompensacionDTO crearPlanillaTotalCCFDTO( String codigoAdmCCF, boolean isPreliquidacion) throws ApplicationException {

		// Builds a CCF totals object for one administradora code, or an empty subtotal object when
		// the code is ADM_SUBTOTAL. Which lookup is used depends on the disconnected DTO, its
		// subtotal administradora and isPreliquidacion.
		PlanillaTotalCajaCompensacionDTO planillaTotalCajaCompensacionDTO = new PlanillaTotalCajaCompensacionDTO();

		/**
		 * Recuperar la información de la Administradora
		 * 
		 */
		AdministradoraVO administradoraVO = null;
		// This branch covers connected mode, and disconnected mode without a subtotal
		// administradora. Preliquidations use the cache singleton; otherwise the query service is
		// used. Both lookups are by code, without regard to validity period.
		if (aplicadorMoraDesconectadoDTO == null || aplicadorMoraDesconectadoDTO.getAdministradoraSubtotal() == null) {
			if (isPreliquidacion) {
				AdministradorasSingleton singleton = AdministradorasSingleton
						.getInstance();
				administradoraVO = singleton.consultarAdministradoraPorCodigoSinVigencia(codigoAdmCCF);
			} else {
				// Needed because the second constructor leaves the service null when a
				// disconnected DTO is given. For example, a DTO present with
				// getAdministradoraSubtotal() null and isPreliquidacion false reaches this line
				// with a null field.
				if (configuracionPlanillaConsultaCoherence == null) {
					configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
				}
				administradoraVO = configuracionPlanillaConsultaCoherence.consultarAdministradoraPorCodigoSinVigencia(codigoAdmCCF);
			}

		} else {
			// Disconnected mode with a subtotal administradora: real codes go to the cache
			// singleton, while ADM_SUBTOTAL in any letter case is skipped and stays null. A null
			// code would throw NullPointerException here.
			if (!codigoAdmCCF.equalsIgnoreCase(ADM_SUBTOTAL)) {
				AdministradorasSingleton singleton = AdministradorasSingleton
						.getInstance();
				administradoraVO = singleton.consultarAdministradoraPorCodigoSinVigencia(codigoAdmCCF);
			}
		}

		if (null != administradoraVO) {
			String identificacion =	administradoraVO.getNumeroIdentificacion().trim();
			
			// Stores the code exactly as the caller passed it, not one taken from the
			// administradora record.
			planillaTotalCajaCompensacionDTO.setCodigoCCF(codigoAdmCCF);
            planillaTotalCajaCompensacionDTO.setNitCCF(identificacion);

			int digitoVerficacionComputado;
			try {
				digitoVerficacionComputado = CheckDigitCalculator.computeByModule11Alg(identificacion);
			} catch (LengthCheckDigitNotSupportedException e) {
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO, e);
			}

            planillaTotalCajaCompensacionDTO.setDigVerNitCCF(	(byte) digitoVerficacionComputado);

            planillaTotalCajaCompensacionDTO
					.setNombreAdministradora(	administradoraVO.getNombre());
            planillaTotalCajaCompensacionDTO.setNombreSoporte(administradoraVO.getNombreSoporte());
            planillaTotalCajaCompensacionDTO.setIdSoiAdministradora(administradoraVO.getIdSoiAdministradora());
		// El código de subtotal no se valida.
		} else if (!ADM_SUBTOTAL.equalsIgnoreCase(codigoAdmCCF)) {
			// Reached when nothing resolved for a real code. For ADM_SUBTOTAL a null
			// administradora is accepted, and the object carries only the zeroed totals: "subsoi"
			// with no record passes, while an unknown code like "X1" throws.
			throw new ApplicationException(	PlanillaValidadorExceptionCodes.ADMINISTRADORA_NO_ENCONTRADA,
													new Object[] { codigoAdmCCF });
		}
		
		// Zeroed for both real and subtotal entries, so a subtotal object starts from the same
		// zero values as any administradora's object.
		planillaTotalCajaCompensacionDTO.setVlrAportesACCF(new BigDecimal(0));
        planillaTotalCajaCompensacionDTO.setNumeroDiasMoraLiquidados(0);
        planillaTotalCajaCompensacionDTO.setVlrInteresMora(new BigDecimal(0));
        planillaTotalCajaCompensacionDTO.setVlrTotalPagarCCF(new BigDecimal(0));
        planillaTotalCajaCompensacionDTO.setTotalAfiliadosCCF(0L);
        planillaTotalCajaCompensacionDTO.setTotalAfiliadosNoRepetidosAdministradora(0L);

		return planillaTotalCajaCompensacionDTO;

	}

	/**
	 * 
	 * @param codigoAdmARP
	 *            código de la ARP a la que hay que crear el objeto de totales
	 * @param isPreliquidacion
	 *            <b>true</b> si es una preliquidación y <b>false</b> no es una
	 *            preliquidación
	 * @return PlanillaTotalRiesgosProfesionalesDTO
	 * @throws ApplicationException
	 */
	public PlanillaTotalRiesgosProfesionalesDTO crearPlanillaTotalARPDTO( String codigoAdmARP, boolean isPreliquidacion) 
																					throws ApplicationException {

		// Applies the same lookup source rules and ADM_SUBTOTAL exemption as
		// crearPlanillaTotalCCFDTO, here for an ARP code.
		PlanillaTotalRiesgosProfesionalesDTO planillaTotalRiesgosProfesionalesDTO = new PlanillaTotalRiesgosProfesionalesDTO();

		/**
		 * Recuperar la información de la Administradora
		 * 
		 */
		AdministradoraVO administradoraVO = null;
		if (aplicadorMoraDesconectadoDTO == null || aplicadorMoraDesconectadoDTO.getAdministradoraSubtotal() == null) {
			if (isPreliquidacion) {
				AdministradorasSingleton singleton = AdministradorasSingleton
						.getInstance();
				administradoraVO = singleton.consultarAdministradoraPorCodigoSinVigencia(codigoAdmARP);
			} else {
				if (configuracionPlanillaConsultaCoherence == null) {
					configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
				}
				administradoraVO = configuracionPlanillaConsultaCoherence.consultarAdministradoraPorCodigoSinVigencia(codigoAdmARP);
			}
		} else {
			// In disconnected mode with a subtotal administradora, ADM_SUBTOTAL is skipped and
			// stays null, which is accepted below.
			if (!codigoAdmARP.equalsIgnoreCase(ADM_SUBTOTAL)) {
				AdministradorasSingleton singleton = AdministradorasSingleton
						.getInstance();
				administradoraVO = singleton.consultarAdministradoraPorCodigoSinVigencia(codigoAdmARP);
			}
		}

		if (null != administradoraVO) {
			String identificacion =	administradoraVO.getNumeroIdentificacion().trim();
			
			planillaTotalRiesgosProfesionalesDTO.setCodigoARP(codigoAdmARP);
            planillaTotalRiesgosProfesionalesDTO.setNitARP(identificacion);

			int digitoVerficacionComputado;
			try {
				digitoVerficacionComputado = CheckDigitCalculator.computeByModule11Alg(identificacion);
			} catch (LengthCheckDigitNotSupportedException e) {
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO, e);
			}

			planillaTotalRiesgosProfesionalesDTO
					.setDigVerNitARP(	(byte) digitoVerficacionComputado);

			planillaTotalRiesgosProfesionalesDTO
					.setNombreAdministradora(	administradoraVO.getNombre());
			planillaTotalRiesgosProfesionalesDTO.setNombreSoporte(administradoraVO.getNombreSoporte());
			planillaTotalRiesgosProfesionalesDTO.setIdSoiAdministradora(administradoraVO.getIdSoiAdministradora());
		// El código de subtotal no se valida.
		} else if (!ADM_SUBTOTAL.equalsIgnoreCase(codigoAdmARP)) {
			throw new ApplicationException(	PlanillaValidadorExceptionCodes.ADMINISTRADORA_NO_ENCONTRADA, 
			                                new Object[] { codigoAdmARP });
		}
		
		// Both text fields are set explicitly: the incapacity authorization number to an empty
		// string and the form number to null. The amounts and affiliate counters start at zero.
		planillaTotalRiesgosProfesionalesDTO.setVlrTotalCotizacionReportada(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setNumeroAutorizacionPagoIncapacidades("");
        planillaTotalRiesgosProfesionalesDTO.setVlrTotalIncapacidadesPagadas(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setVlrAportesPagadosOtrosSistemas(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacion(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setNumeroDiasMoraLiquidados(  0 );
        planillaTotalRiesgosProfesionalesDTO.setValorInteresMoraLiquidacionObligatoria(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setSubtotalAportesCotizacion(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setNumeroFormularioUnico( null );
        planillaTotalRiesgosProfesionalesDTO.setVlrSaldoPeriodoAnterior(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setVlrTotalPagarAdministradora(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setFondoRiesgosProfesionales(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosAdministradora( 0L );
        planillaTotalRiesgosProfesionalesDTO.setTotalAfiliadosNoRepetidosAdministradora(0L);
        planillaTotalRiesgosProfesionalesDTO.setVlrNetoAportesCotizacionConDescuentos(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setTotalDescuentos(new BigDecimal(0));
        planillaTotalRiesgosProfesionalesDTO.setTotalMora(new BigDecimal(0));

		return planillaTotalRiesgosProfesionalesDTO;

	}

	/**
	 * 
	 * @param codigoAdmSalud
	 *            código de la EPS/ARS a la que hay que crear el objeto de
	 *            totales
	 * @param isPreliquidacion
	 *            <b>true</b> si es una preliquidación y <b>false</b> no es una
	 *            preliquidación
	 * @return PlanillaTotalSaludDTO
	 * @throws ApplicationException
	 */
	public PlanillaTotalSaludDTO crearPlanillaTotalSaludDTO( String codigoAdmSalud, boolean isPreliquidacion) throws ApplicationException {

		// Instantiates PlanillaTotalSaludArchivoDTO, which the declared return type shows is a
		// PlanillaTotalSaludDTO subtype. Callers receive that subtype and may downcast to it.
		PlanillaTotalSaludArchivoDTO planillaTotalSaludDTO = new PlanillaTotalSaludArchivoDTO();

		/**
		 * Recuperar la información de la Administradora
		 * 
		 */
		AdministradoraVO administradoraVO = null;
		// Same lookup source rules as the CCF and ARP methods: cache for preliquidation, query
		// service otherwise, and no lookup for ADM_SUBTOTAL once a subtotal administradora is set.
		if (aplicadorMoraDesconectadoDTO == null || aplicadorMoraDesconectadoDTO.getAdministradoraSubtotal() == null) {
			if (isPreliquidacion) {
				AdministradorasSingleton singleton = AdministradorasSingleton
						.getInstance();
				administradoraVO = singleton.consultarAdministradoraPorCodigoSinVigencia(codigoAdmSalud);
			} else {
				if (configuracionPlanillaConsultaCoherence == null) {
					configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
				}
				administradoraVO = configuracionPlanillaConsultaCoherence.consultarAdministradoraPorCodigoSinVigencia(codigoAdmSalud);
			}
		} else {
			if (!codigoAdmSalud.equalsIgnoreCase(ADM_SUBTOTAL)) {
				AdministradorasSingleton singleton = AdministradorasSingleton
						.getInstance();
				administradoraVO = singleton.consultarAdministradoraPorCodigoSinVigencia(codigoAdmSalud);
			}
		}

		if (null != administradoraVO) {
			String identificacion =	administradoraVO.getNumeroIdentificacion().trim();
			
			// The code, identification and check digit are set only when a record resolved. A
			// subtotal object with no record leaves them unset.
			planillaTotalSaludDTO.setCodigoAdministradoraSalud(codigoAdmSalud);
            planillaTotalSaludDTO.setNitAdministradoraSalud(identificacion);

			int digitoVerficacionComputado;
			try {
				digitoVerficacionComputado = CheckDigitCalculator.computeByModule11Alg(identificacion);
			} catch (LengthCheckDigitNotSupportedException e) {
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO, e);
			}

			planillaTotalSaludDTO
					.setDigVerNitAdministradoraSalud(	(byte) digitoVerficacionComputado);

			planillaTotalSaludDTO.setNombreAdministradora(	administradoraVO.getNombre());
			planillaTotalSaludDTO.setNombreSoporte(administradoraVO.getNombreSoporte());
			planillaTotalSaludDTO.setIdSoiAdministradora(administradoraVO.getIdSoiAdministradora());
		// El código de subtotal no se valida.
		} else if (!ADM_SUBTOTAL.equalsIgnoreCase(codigoAdmSalud)) {
			throw new ApplicationException(	PlanillaValidadorExceptionCodes.ADMINISTRADORA_NO_ENCONTRADA,
			                                new Object[] { codigoAdmSalud });
		}

		// The authorization numbers start as empty strings and the form number as null.
		// Obligatory, UPC, interest, balance, discount and mora amounts all start at zero.
		planillaTotalSaludDTO.setVlrTotalCotizacionObligacionesAportadas(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrTotalUPCAdicionalesAportadas(new BigDecimal(0));
        planillaTotalSaludDTO.setNumeroAutorizacionPagoIncapacidades("");
        planillaTotalSaludDTO.setVlrTotalIncapacidadesPagadas(new BigDecimal(0));
        planillaTotalSaludDTO.setNumeroAutorizacionDescuentoMaternidad("");
        planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrNetoAportesCotizacion( new BigDecimal(0) );
        planillaTotalSaludDTO.setNumeroDiasMoraLiquidados(0);
        planillaTotalSaludDTO.setVlrInteresMoraCotizacionObligatoria(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrInteresMoraUPCAdicionales(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrSubtotalAportesCotizacion(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrSubtotalAportesUPCAdicionales(new BigDecimal(0));
        planillaTotalSaludDTO.setNumeroFormularioUnicoPlanilla(null);
        planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorObligatorio(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrSaldoFavorPeriodoAnteriorUPC(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrTotalPagarCotizacionObligatoria(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrTotalPagarUPCAdicional(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrTotalPagarAdministradora(new BigDecimal(0));
        planillaTotalSaludDTO.setVlrPagarFosyga(new BigDecimal(0));
        planillaTotalSaludDTO.setSumatoriaIbcFosyga(new BigDecimal(0));
        planillaTotalSaludDTO.setTotalAfiliadosAdministradora(  0L );
        planillaTotalSaludDTO.setTotalAfiliadosNoRepetidosAdministradora(  0L );
	    planillaTotalSaludDTO.setTotalDescuentos(new BigDecimal(0));
	    planillaTotalSaludDTO.setVlrNetoAportesCotizacionConDescuentos( new BigDecimal(0) );
	    planillaTotalSaludDTO.setTotalMora(new BigDecimal(0));
	    planillaTotalSaludDTO.setVlrTotalLicensiaMaternidad(new BigDecimal(0));
	

		return planillaTotalSaludDTO;

	}

	/**
	 * 
	 * @param codigoAdministradoraPensiones
	 *            código de la AFP a la que hay que crear el objeto de totales
	 * @param isPreliquidacion
	 *            <b>true</b> si es una preliquidación y <b>false</b> no es una
	 *            preliquidación
	 * @return PlanillaTotalPensionDTO
	 * @throws ApplicationException
	 */
	public PlanillaTotalPensionDTO crearPlanillaTotalPensionDTO(String codigoAdministradoraPensiones, boolean isPreliquidacion) 
																					throws ApplicationException {

		// Builds the pension totals object with the same lookup rules and ADM_SUBTOTAL exemption
		// as the other code-based methods.
		PlanillaTotalPensionDTO planillaTotalPensionDTO = new PlanillaTotalPensionDTO();

		AdministradoraVO administradoraVO = null;
		if (aplicadorMoraDesconectadoDTO == null || aplicadorMoraDesconectadoDTO.getAdministradoraSubtotal() == null) {
			if (isPreliquidacion) {
				AdministradorasSingleton singleton = AdministradorasSingleton.getInstance();
				administradoraVO = singleton.consultarAdministradoraPorCodigoSinVigencia(codigoAdministradoraPensiones);
			} else {
				if (configuracionPlanillaConsultaCoherence == null) {
					configuracionPlanillaConsultaCoherence = new ConfiguracionPlanillaConsultaCoherence();
				}
				administradoraVO = configuracionPlanillaConsultaCoherence.consultarAdministradoraPorCodigoSinVigencia(codigoAdministradoraPensiones);
			}
		} else {
			if (!codigoAdministradoraPensiones.equalsIgnoreCase(ADM_SUBTOTAL)) {
				AdministradorasSingleton singleton = AdministradorasSingleton
						.getInstance();
				administradoraVO = singleton.consultarAdministradoraPorCodigoSinVigencia(	codigoAdministradoraPensiones);
			}
		}

		if (null != administradoraVO) {
			// Here the code is stored before the identification is read, but a check-digit failure
			// still throws, so the partially filled object is not returned.
			planillaTotalPensionDTO
					.setCodigoAdministradoraPensiones(	codigoAdministradoraPensiones);
			
			String identificacion =	administradoraVO.getNumeroIdentificacion().trim();
            planillaTotalPensionDTO.setNitAdministradoraPensiones(identificacion);

			int digitoVerficacionComputado;
			try {
				digitoVerficacionComputado = CheckDigitCalculator.computeByModule11Alg(identificacion);
			} catch (LengthCheckDigitNotSupportedException e) {
				throw new ApplicationException(ConfiguracionGeneralExceptionCodes.VALIDADOR_NIT_TAMANO_INCORRRECTO, e);
			}

			planillaTotalPensionDTO
					.setDigVerNitAdministradoraPensiones(	(byte)digitoVerficacionComputado);

			planillaTotalPensionDTO.setNombreAdministradora(	administradoraVO.getNombre());
			planillaTotalPensionDTO.setNombreSoporte(administradoraVO.getNombreSoporte());
			planillaTotalPensionDTO.setIdSoiAdministradora(administradoraVO.getIdSoiAdministradora());
		// El código de subtotal no se valida.
		} else if (!ADM_SUBTOTAL.equalsIgnoreCase(codigoAdministradoraPensiones)) {
			throw new ApplicationException(	PlanillaValidadorExceptionCodes.ADMINISTRADORA_NO_ENCONTRADA, 
			                                new Object[] { codigoAdministradoraPensiones });
		}

		// Sets the contribution, solidarity-fund and interest amounts to zero. Some setters are
		// called twice with the same zero, so reordering these lines does not change the result.
		planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(new BigDecimal(0));
        planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(new BigDecimal(0));
        planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(new BigDecimal(0));
        planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(new BigDecimal(0));
        planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(new BigDecimal(0));
        planillaTotalPensionDTO.setNumeroDiasMoraLiquidados(0);
        planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(new BigDecimal(0));
        planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridad(new BigDecimal(0));
        planillaTotalPensionDTO.setValorInteresMoraSobreAporteFondoSolidaridadSubsistencia(new BigDecimal(0));
        planillaTotalPensionDTO.setTotalPagarAdministradora(new BigDecimal(0));
        planillaTotalPensionDTO.setTotalAfiliadosAdministradora(0L);
        planillaTotalPensionDTO.setTotalAfiliadosNoRepetidosAdministradora(0L);
        planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSolidaridad(new BigDecimal(0));
        planillaTotalPensionDTO.setVlrAporteFondoSolidaridadSubCtaSubsistencia(new BigDecimal(0));
        planillaTotalPensionDTO.setVlrTotalCotizacionObligacionesReportadas(new BigDecimal(0));
        planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaAportante(new BigDecimal(0));
        planillaTotalPensionDTO.setVlrTotalCotizacionVoluntariaReportadas(new BigDecimal(0));
        planillaTotalPensionDTO.setValorInteresMoraSobreCotizaciones(new BigDecimal(0));
        planillaTotalPensionDTO.setSumaMoraFsp(new BigDecimal(0));
        planillaTotalPensionDTO.setTotalAportes(new BigDecimal(0));
        planillaTotalPensionDTO.setTotalMora(new BigDecimal(0));
        planillaTotalPensionDTO.setTotalPagarAdministradora(new BigDecimal(0));
		
		return planillaTotalPensionDTO;

	}

	/**
	 * 
	 * @return PlanillaTotalParafiscalesDTO
	 */
	public PlanillaTotalParafiscalesDTO  crearPlanillaTotalParafiscalesDTO() {
		// No administradora lookup takes place, so this method declares no ApplicationException.
		// Only the payable, interest and total amounts are set.
		PlanillaTotalParafiscalesDTO planillaTotalParafiscalesDTO = new PlanillaTotalParafiscalesDTO();

		planillaTotalParafiscalesDTO.setVlrPagar(new BigDecimal(0));
        planillaTotalParafiscalesDTO.setVlrInteresMora(new BigDecimal(0));
        planillaTotalParafiscalesDTO.setVlrTotalPagar(new BigDecimal(0));

		return planillaTotalParafiscalesDTO;
	}

	/**
	 * 
	 * @param periodoLiquidacionSalud
	 *            período de liquidación
	 * @return PlanillaTotalesDTO
	 * @throws ApplicationException
	 */
	public PlanillaTotalesDTO crearPlanillaTotalesDTO( Calendar periodoLiquidacionSalud) throws ApplicationException {
		// Assembles the full totals object in a fixed order. It zeroes the per-subsystem amounts,
		// builds and attaches the four ADM_SUBTOTAL objects and the parafiscales block, zeroes the
		// counters, then builds the four period-based objects. A throw at any step abandons the
		// whole object.
		PlanillaTotalesDTO planillaTotalesDTO = new PlanillaTotalesDTO();

		PlanillaTotalSaludDTO subtotalSalud = null;
		PlanillaTotalRiesgosProfesionalesDTO subtotalRiesgosProfesionales = null;
		PlanillaTotalCajaCompensacionDTO subtotalCajasCompensacion = null;
		PlanillaTotalPensionDTO subPlanillaTotalPensionDTO = null;
		PlanillaTotalParafiscalesDTO planillaTotalParafiscalesDTO = null;

		// Per-subsystem payable amounts start at zero before any child object is created.
		planillaTotalesDTO.setVlrPagarPensiones(new BigDecimal(0));
        planillaTotalesDTO.setVlrPagarSalud(new BigDecimal(0));
        planillaTotalesDTO.setVlrPagarRiesgosProfesionales(new BigDecimal(0));
        planillaTotalesDTO.setVlrCajasCompensacion(new BigDecimal(0));
        planillaTotalesDTO.setVlrPagarSena(new BigDecimal(0));
        planillaTotalesDTO.setVlrPagarICBF(new BigDecimal(0));
        planillaTotalesDTO.setVlrPagarESAP(new BigDecimal(0));
        planillaTotalesDTO.setVlrPagarMinisterioEducacion(new BigDecimal(0));

		// Creacion del subtotal de Pensiones
		subPlanillaTotalPensionDTO = crearPlanillaTotalPensionDTO(ADM_SUBTOTAL, false);

		// Creacion del subtotal de Salud
		subtotalSalud = crearPlanillaTotalSaludDTO(ADM_SUBTOTAL, false);

		// Creacion del subtotal de ARP
		subtotalRiesgosProfesionales = crearPlanillaTotalARPDTO(ADM_SUBTOTAL,false);

		// Creacion del subtotal de CCF
		subtotalCajasCompensacion = crearPlanillaTotalCCFDTO(ADM_SUBTOTAL, false);

		// inicialización del los subtotales
		planillaTotalesDTO.setSubtotalCajasCompensacion(subtotalCajasCompensacion);
	    // The subtotals attached here were built with ADM_SUBTOTAL and isPreliquidacion false. In
	    // connected mode, their lookup goes through the query service, and a missing record leaves
	    // an empty zeroed object instead of throwing.
	    planillaTotalesDTO.setSubtotalPension(subPlanillaTotalPensionDTO);
	    planillaTotalesDTO.setSubtotalRiesgosProfesionales(subtotalRiesgosProfesionales);
	    planillaTotalesDTO.setSubtotalSalud(subtotalSalud);
        
		// creación y seteo de la información (información para liquidar) de
		// parafiscales
		planillaTotalParafiscalesDTO = crearPlanillaTotalParafiscalesDTO();
	    // The parafiscales block holds only zeroed payable and interest amounts.
	    planillaTotalesDTO.setSubTotalParafiscales(planillaTotalParafiscalesDTO);
		
        // The grand total and the four counts of reported administradoras start at zero.
        planillaTotalesDTO.setVlrGranTotal(new BigDecimal(0));
        planillaTotalesDTO.setNumeroAdministradorasPension( 0 );
        planillaTotalesDTO.setNumeroARPReportadas( 0 );
        planillaTotalesDTO.setNumeroCCFReportadas( 0 );
        planillaTotalesDTO.setNumeroEPSReportadas( 0 );
        
		// The period-based objects are built last. SENA, ICBF and the MEN method throw when their
		// administradora is missing, which aborts the build after the subtotals already exist.
		// ESAP instead returns a partly filled object.
		PlanillaTotalSenaDTO planillaTotalSenaDTO = crearPlanillaTotalSenaDTO(periodoLiquidacionSalud);
	    planillaTotalesDTO.setPlanillaTotalSenaDTO(planillaTotalSenaDTO);

		PlanillaTotalEsapDTO planillaTotalEsapDTO = crearPlanillaTotalEsapDTO(periodoLiquidacionSalud);
	    planillaTotalesDTO.setPlanillaTotalEsapDTO(planillaTotalEsapDTO);

		PlanillaTotalIcbfDTO planillaTotalIcbfDTO = crearPlanillaTotalIcbfDTO(periodoLiquidacionSalud);
	    planillaTotalesDTO.setPlanillaTotalIcbfDTO(planillaTotalIcbfDTO);

		PlanillaTotalMinEducacionDTO planillaTotalMinEducacionDTO = crearPlanillaTotalMENDTO(periodoLiquidacionSalud);
	    planillaTotalesDTO.setPlanillaTotalMinEducacionDTO(planillaTotalMinEducacionDTO);
	    
	    // Starts an empty Hashtable keyed by subsystem type, each entry mapping to a string-keyed
	    // table. Hashtable rejects null keys and values, so later entries must be non-null.
	    Hashtable<TipoSubSistemasType,Hashtable<String,Object>> totalesSubsistema = new Hashtable<TipoSubSistemasType,Hashtable<String,Object>>();
	    planillaTotalesDTO.setTotalesSubsistema(totalesSubsistema);

		// The returned object holds only child DTOs created during this call. Nothing is cached on
		// the instance except the query service.
		return planillaTotalesDTO;
	}
}
