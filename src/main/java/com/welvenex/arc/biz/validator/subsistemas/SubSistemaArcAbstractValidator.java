/*
 * Validates one cotizante record of a contributions file against a single subsystem. It fills in
 * the cotizante DTO and marks faulty fields of the PlanillaRegT02 bean with their expected value.
 * Each subclass names its subsystem through getTipoSubSistemasType and supplies the abstract
 * checks. The public entry methods read the obligatoriedad configured for that subsystem and
 * decide whether the record must be validated. They then run the staged checks in a fixed order:
 * field by field, IBC and days, administradora, tarifa, and finally the mandatory contribution
 * value. Errors are gathered as ApplicationException collections and handed to
 * AdicionarAppException, so several problems in one record are reported together rather than
 * stopping at the first.
 */
package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.apt.biz.type.TipoClaseAportanteType;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.reglas.NSOIRNCotizanteArcBiz;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.mngr.ConfiguracionPlanillaConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.CategoriaSubsistemaType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.CotizanteCalculator;
import com.welvenex.pla.biz.calculator.SubsistemaCalculator;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.constants.CotizanteConstantes;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.mngr.ConsultaTarifasLiquidacionMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.apache.log4j.Logger;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;
import com.welvenex.pla.biz.exception.PlanillaValidadorExceptionCodes;

/**
 * Base for per-subsystem validators; instances carry per-record state (smmlv, tipoCotizanteType,
 * listadoExcepciones, ibcCorrecto) that every entry call overwrites, so after a call those fields
 * describe the most recently validated cotizante.
 */
public abstract class SubSistemaArcAbstractValidator {

	/**
	 * Source of liquidation parameters (such as the July 2016 period) and of the NR415 dependent
	 * check used when computing the IBC ceiling; set once by the constructor.
	 */
	protected ValidacionArchivoDataSource validacionArchivoDataSource = null;

	/**
	 * The only constructor, so every subclass must pass the data source that the parafiscales IBC
	 * rules read from.
	 */
	public SubSistemaArcAbstractValidator(ValidacionArchivoDataSource datasource) {
		validacionArchivoDataSource = datasource;
	}

	/**
	 * Although declared after the constructor, this initializer runs before the constructor body,
	 * as Java runs all field initializers first.
	 */
	protected ConfiguracionPlanillaConsultaCoherence cfgPlanillaMngr = new ConfiguracionPlanillaConsultaCoherence();

	/**
	 * Overwritten from planillaCotizanteDTO.getSMMLV() at the start of every entry method and of
	 * the J and X required-data flows; the cotizante 16 CCF proportional IBC calculations read
	 * this field rather than the DTO.
	 */
	protected BigDecimal smmlv = null;

	/**
	 * Compared case-insensitively against a novelty's file representation and against the SLN type
	 * code; "X" together with "C" are the representations that make ING and RET count as
	 * justifying fewer days.
	 */
	protected static final String NOV_ING_RET_TODOS_REP_ARC = "X";

	protected static final String NOV_ING_RET_PENSION_REP_ARC = "P";

	protected static final String NOV_ING_RET_RIESGO_REP_ARC = "R";

	protected static final String NOV_ING_RET_CCF_REP_ARC = "C";

	public void setSmmlv(BigDecimal smmlv) {
        this.smmlv = smmlv;
    }

    /**
     * Rebuilt as a fresh list by each public entry method, so errors never leak from one cotizante
     * to the next through this field.
     */
    private Collection<ApplicationException> listadoExcepciones = null;

	/**
	 * Resolved from the DTO's cotizante type id at the start of each entry method, which replaces
	 * any value given earlier through the setter.
	 */
	private TipoCotizanteType tipoCotizanteType = null;

	public void setTipoCotizanteType(TipoCotizanteType tipoCotizanteType) {
        this.tipoCotizanteType = tipoCotizanteType;
    }

	/**
	 * Set to true by the parafiscales IBC and days methods once they finish without throwing, even
	 * when they only collected errors into the list.
	 */
	protected boolean ibcCorrecto = false;

	protected boolean tarifaCorrecta = false;

	private static final Logger logger = Logger.getLogger(SubSistemaArcAbstractValidator.class.getName());

	public TipoCotizanteType getTipoCotizanteType() {
        return tipoCotizanteType;
    }

	/**
	 * Subclasses return their subsystem here; nearly every helper uses it to pick the
	 * obligatoriedad, the aporte, and the subsystem name placed in error messages.
	 */
	public abstract TipoSubSistemasType getTipoSubSistemasType();

	/**
	 * Valida y completa los datos del cotizante para el subsistema segun su obligatoriedad.
	 * 
	 * @return {@link PlanillaCotizanteDTO}
	 */
	public PlanillaCotizanteDTO validarYCompletarDatos(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Reset before anything else so the verification at the end sees only this call's errors.
		listadoExcepciones = new ArrayList<ApplicationException>();
		smmlv = planillaCotizanteDTO.getSMMLV();
		try {
			tipoCotizanteType = TipoCotizanteType.getTipoCotizanteXID(planillaCotizanteDTO.getIdTipoCotizante());
			ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
			// R always runs the full required-data validation; O runs it only for solidaridad or
			// subsistencia when the subclass detects an attempt to contribute; N and any other
			// type leave the DTO untouched.
			switch (obligatoriedadDTO.getTpObligatoriedad()) {
				case R:
					planillaCotizanteDTO = validarDatosRequeridos(bean, planillaCotizanteDTO, planillaAptDTO);
					break;

				case O:
					// Solo para solidaridad y subsistencia, y cuando se detecta intento de aporte.
					if (getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SOLIDARIDAD) || getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA)) {
						if (verificarIntentoDeAporte(bean, planillaCotizanteDTO, planillaAptDTO)) {
							planillaCotizanteDTO = validarDatosRequeridos(bean, planillaCotizanteDTO, planillaAptDTO);
						}
					}
					break;

				default:
					break;
			}
		} catch (ApplicationException e) {
			// Any ApplicationException from the switch is collected rather than rethrown, so the
			// decision to throw is made in one place below.
			AdicionarAppException.addAppExceptions(listadoExcepciones, e);
		}

		// The collected list is passed to AdicionarAppException, which decides whether to throw;
		// when nothing is thrown the possibly replaced DTO is returned.
		AdicionarAppException.verificaryLanzarException(listadoExcepciones);
		return planillaCotizanteDTO;
	}

	/**
	 * Valida y completa los datos del cotizante para el subsistema en planilla J.
	 * 
	 * @return {@link PlanillaCotizanteDTO}
	 */
	public PlanillaCotizanteDTO validarYCompletarDatosPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Same reset as the general flow; the planilla J flow differs in branching on O and N
		// instead of R.
		listadoExcepciones = new ArrayList<ApplicationException>();
		smmlv = planillaCotizanteDTO.getSMMLV();
		try {
			tipoCotizanteType = TipoCotizanteType.getTipoCotizanteXID(planillaCotizanteDTO.getIdTipoCotizante());
			ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
			logger.debug(new StringBuilder("Para el cotID=[").append(planillaCotizanteDTO.getNroIdentificacion()).append("], tpCot=[") //
					.append(planillaCotizanteDTO.getCodTipoCotizante()).append("], subTpCot=]") //
					.append(planillaCotizanteDTO.getCodSubtipoCotizante()).append("], SubSis=[") //
					.append(getTipoSubSistemasType().getNombre()).append("] Obl=[") //
					.append(obligatoriedadDTO.getTpObligatoriedad().getCodigoObligatoriedad()).append("]"));

			// For O, a record with no detected contribution attempt is not validated; instead the
			// fields that must be absent are checked and cleared, and that DTO is returned at
			// once.
			if (obligatoriedadDTO.getTpObligatoriedad() == TipoObligatoriedadType.O) {
				if (!verificarIntentoDeAportePlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO)) {
					// Returning from inside the try skips the final verification, but an exception
					// thrown by this call is still caught below and reported through it.
					return verificarValoresQueNoDebenVenirPlanillaJX(bean, planillaCotizanteDTO, planillaAptDTO);
				}
				planillaCotizanteDTO = validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);

			}
			// For N, only subsistencia in periods up to December 2002 is treated as a forbidden
			// attempt; the subclass decides what exception to raise.
			if (obligatoriedadDTO.getTpObligatoriedad() == TipoObligatoriedadType.N) {
				if (obligatoriedadDTO.getIdSoiSubsistema().equals(TipoSubSistemasType.SUBSISTEMA_SUBSISTENCIA.getIdSubsistema()) && planillaAptDTO.isAplicaPeriodoMenorIgualDic2002()) {
					lanzarExcepcionIntentoCotizacionNoAplica(bean, planillaCotizanteDTO, planillaAptDTO);
				}
			}
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(listadoExcepciones, e);
		}

		AdicionarAppException.verificaryLanzarException(listadoExcepciones);
		return planillaCotizanteDTO;
	}

	/**
	 * Valida y completa los datos del cotizante para el subsistema en planilla X.
	 * 
	 * @return {@link PlanillaCotizanteDTO}
	 */
	public PlanillaCotizanteDTO validarYCompletarDatosPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Planilla X mirrors planilla J for O, but has no N handling, so a non-applicable
		// obligatoriedad returns the DTO unchanged.
		listadoExcepciones = new ArrayList<ApplicationException>();
		smmlv = planillaCotizanteDTO.getSMMLV();
		try {
			tipoCotizanteType = TipoCotizanteType.getTipoCotizanteXID(planillaCotizanteDTO.getIdTipoCotizante());
			ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
			logger.debug(new StringBuilder("Para el cotID=[").append(planillaCotizanteDTO.getNroIdentificacion()).append("], tpCot=[") //
					.append(planillaCotizanteDTO.getCodTipoCotizante()).append("], subTpCot=]") //
					.append(planillaCotizanteDTO.getCodSubtipoCotizante()).append("], SubSis=[") //
					.append(getTipoSubSistemasType().getNombre()).append("] Obl=[") //
					.append(obligatoriedadDTO.getTpObligatoriedad().getCodigoObligatoriedad()).append("]"));

			// Without a contribution attempt the same J/X clearing path is used, since both
			// planillas share verificarValoresQueNoDebenVenirPlanillaJX.
			if (obligatoriedadDTO.getTpObligatoriedad() == TipoObligatoriedadType.O) {
				if (!verificarIntentoDeAportePlanillaX(bean, planillaCotizanteDTO, planillaAptDTO)) {
					return verificarValoresQueNoDebenVenirPlanillaJX(bean, planillaCotizanteDTO, planillaAptDTO);
				}
				planillaCotizanteDTO = validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
			}

		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(listadoExcepciones, e);
		}

		AdicionarAppException.verificaryLanzarException(listadoExcepciones);
		return planillaCotizanteDTO;
	}

	/**
	 * Template for the required-data stages, run in fixed order on the same DTO; later stages rely
	 * on the values that earlier stages fill in.
	 */
	protected PlanillaCotizanteDTO validarDatosRequeridosProcesoGeneral(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// Local collection, separate from listadoExcepciones, so this method reports only its own
		// stage errors.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		long t0, t1;
		try {
			t0 = Calendar.getInstance().getTimeInMillis();
			// A failure in the field-by-field stage aborts the whole pipeline, because the IBC,
			// administradora and tarifa checks need those parsed fields.
			planillaCotizanteDTO = validarCampoACampoLosDatosRequeridosParaCotizacion(bean, planillaCotizanteDTO, planillaAptDTO);
			t1 = Calendar.getInstance().getTimeInMillis();
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
			// Wraps the collected failure in a new ApplicationException built from the collection
			// and throws it without running the later stages.
			throw new ApplicationException(excepciones);
		}
		try {
			t0 = Calendar.getInstance().getTimeInMillis();
			// From here on a failing stage is recorded and the next stage still runs, so one
			// record can report IBC, tariff and value errors together.
			planillaCotizanteDTO = validarIBCDias(bean, planillaCotizanteDTO, planillaAptDTO);
			t1 = Calendar.getInstance().getTimeInMillis();
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}

		try {
			t0 = Calendar.getInstance().getTimeInMillis();
			// Administradora and tarifa share one try: if the administradora stage throws, the
			// tariff check is skipped, since it may need the administradora this stage completes.
			planillaCotizanteDTO = validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
			t1 = Calendar.getInstance().getTimeInMillis();
			t0 = Calendar.getInstance().getTimeInMillis();
			validarTarifa(bean, planillaCotizanteDTO, planillaAptDTO);
			t1 = Calendar.getInstance().getTimeInMillis();
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		try {
			t0 = Calendar.getInstance().getTimeInMillis();
			// Runs last because it needs the IBC and tariff already validated or adjusted in the
			// DTO by the earlier stages.
			planillaCotizanteDTO = validarValorCotObligatoriaAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
			t1 = Calendar.getInstance().getTimeInMillis();
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		// Throws, through AdicionarAppException, whatever the three tolerant stages collected;
		// otherwise the DTO returned by the last successful stage is the result.
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	/**
	 * Planilla J version of the staged pipeline, with J-specific field and IBC/days checks but the
	 * general administradora, tariff and contribution-value checks.
	 */
	protected PlanillaCotizanteDTO validarDatosRequeridosPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// smmlv is refreshed here as well, because subclasses may call this flow directly without
		// going through an entry method.
		smmlv = planillaCotizanteDTO.getSMMLV();
		try {
			planillaCotizanteDTO = validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
			throw new ApplicationException(excepciones);
		}
		try {
			planillaCotizanteDTO = validarIBCDiasPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}

		try {
			planillaCotizanteDTO = validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
			validarTarifa(bean, planillaCotizanteDTO, planillaAptDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		try {
			planillaCotizanteDTO = validarValorCotObligatoriaAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	/**
	 * Planilla X version of the staged pipeline; its last stage calls
	 * validarValorCotObligatoriaAdministradoraPlanillaJ.
	 */
	protected PlanillaCotizanteDTO validarDatosRequeridosPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		smmlv = planillaCotizanteDTO.getSMMLV();
		try {
			planillaCotizanteDTO = validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
			throw new ApplicationException(excepciones);
		}
		try {
			planillaCotizanteDTO = validarIBCDiasPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}

		try {
			planillaCotizanteDTO = validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
			validarTarifa(bean, planillaCotizanteDTO, planillaAptDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		try {
			planillaCotizanteDTO = validarValorCotObligatoriaAdministradoraPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
		} catch (ApplicationException e) {
			AdicionarAppException.addAppExceptions(excepciones, e);
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	/**
	 * Valida los datos requeridos cuando la obligatoriedad de dicho cotizante sea "requerida"
	 */
	public abstract PlanillaCotizanteDTO validarDatosRequeridos(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	/**
	 * Expected to complete the DTO with the subsystem's administradora before validarTarifa runs
	 * in the same try block.
	 */
	public abstract PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	/**
	 * Called right after the administradora stage; a failure here is collected without stopping
	 * the contribution-value stage.
	 */
	public abstract void validarTarifa(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	public abstract void validarTarifaPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	public abstract void validarTarifaPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	/**
	 * valida la cotizacion de acuerdo a los dias
	 */
	public abstract PlanillaCotizanteDTO validarIBCDias(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	/**
	 * Planilla J counterpart of validarIBCDias, called from validarDatosRequeridosPlanillaJ.
	 */
	public abstract PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	public abstract PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	/**
	 * Final stage of the general pipeline; it receives the DTO after the IBC and tariff stages
	 * have run.
	 */
	public abstract PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	public abstract PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	/**
	 * First stage of the general pipeline; any exception from it stops
	 * validarDatosRequeridosProcesoGeneral before the other stages run.
	 */
	public abstract PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	public abstract PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	public abstract PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	/**
	 * Used when no contribution attempt is detected, to clear the subsystem values from the DTO
	 * after validarCamposCuandoNoAplica has checked them.
	 */
	public abstract PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(PlanillaCotizanteDTO planillaCotizanteDTO);

	public abstract PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(PlanillaCotizanteDTO planillaCotizanteDTO);

	/**
	 * Always runs before the clearing hook, so it still sees the values the file supplied.
	 */
	public abstract PlanillaCotizanteDTO validarCamposCuandoNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	/**
	 * Called by the planilla J flow for subsistencia with an N obligatoriedad in periods up to
	 * December 2002.
	 */
	public abstract void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	public abstract PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	public abstract PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	public abstract PlanillaCotizanteDTO validarDatosRequeridosPnllaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	/**
	 * Subclass hook that reports whether the subsystem's contribution field holds a usable value.
	 */
	public abstract boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException;

	/**
	 * Checks the non-applicable fields before clearing them; the order matters because clearing
	 * first would hide the values to be checked.
	 */
	private PlanillaCotizanteDTO verificarValoresQueNoDebenVenir(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		validarCamposCuandoNoAplica(bean, planillaCotizanteDTO, planillaAptDTO);
		planillaCotizanteDTO = eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
		return planillaCotizanteDTO;
	}

	/**
	 * Same check-then-clear sequence as above, using the J/X clearing hook.
	 */
	private PlanillaCotizanteDTO verificarValoresQueNoDebenVenirPlanillaJX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		validarCamposCuandoNoAplica(bean, planillaCotizanteDTO, planillaAptDTO);
		planillaCotizanteDTO = eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(planillaCotizanteDTO);
		return planillaCotizanteDTO;
	}

	/**
	 * Decides, for an O obligatoriedad, whether the record tries to contribute; a true result
	 * switches the general flow to full validation.
	 */
	public abstract boolean verificarIntentoDeAporte(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	public abstract boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	public abstract boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException;

	public abstract PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException;

	/**
	 * Treats a record as attempting a contribution when the subsystem's aporte exists and carries
	 * any value that would be paid or reported.
	 */
	public boolean verificarIntentoDeAporteNoAplica(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		boolean respuesta = false;
		AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO.getAporteSubsistemaForTipo(getTipoSubSistemasType());
		// First test: contribution value above zero, tariff above zero, or an administradora code
		// that is not blank after trimming.
		if ((aporteSubsistemaVO != null) && ((((aporteSubsistemaVO.getValorAporteSubsistema() != null) && (aporteSubsistemaVO.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0))
				|| ((aporteSubsistemaVO.getTarifaSubsistema() != null) && (aporteSubsistemaVO.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0)))
				|| ((aporteSubsistemaVO.getCodigoAdministradora() != null) && (!aporteSubsistemaVO.getCodigoAdministradora().trim().equalsIgnoreCase(""))))) {
			respuesta = true;
		}
		// Second test, outside parafiscales only: a positive UPC, a positive IBC or more than zero
		// days also counts as an attempt; for example a health aporte with IBC 0 and 30 days gives
		// true.
		if ((aporteSubsistemaVO != null) && (!aporteSubsistemaVO.getTipoSubSistemasType().getCategoriaSubsistemaType().equals(CategoriaSubsistemaType.PARAFISCALES)) //
				&& ((((aporteSubsistemaVO.getValorUPC() != null) && (aporteSubsistemaVO.getValorUPC().compareTo(BigDecimal.ZERO) > 0) //
				|| ((aporteSubsistemaVO.getIbcSubsistema() != null) && (aporteSubsistemaVO.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0)))) //
				|| ((aporteSubsistemaVO.getNroDiasSubsistema() != null) && (aporteSubsistemaVO.getNroDiasSubsistema().compareTo(0) > 0)))) {
			respuesta = true;
		}
		return respuesta;
	}

	/**
	 * Subclasses decide which novelties change the IBC calculation; the answer chooses between the
	 * computed and the file IBC below.
	 */
	public abstract boolean verificarSiHayNovedadesQueAfectenLosCalculos(TipoEmpresaType tipoEmp, PlanillaCotizanteDTO planillaCotizanteDTO);

	/**
	 * Prorates the effective salary over a 30-day month and truncates to the configured decimals;
	 * dias must not be null, as it is unboxed by compareTo outside the catch.
	 */
	protected BigDecimal calcularIBCDeFormaBasica(BigDecimal salarioEfectivo, Integer dias) {
		BigDecimal IBC = BigDecimal.ZERO;
		try {
			// With exactly 30 days the salary is the IBC, which avoids a rounding drift from
			// dividing and multiplying back.
			if (dias.compareTo(30) == 0) {
				IBC = salarioEfectivo;
			} else {
				IBC = salarioEfectivo;
				// Divides first and then multiplies: salary 1,000,000 with 15 days gives
				// 33,333.33… × 15, which lands just under 500,000 at the configured precision and
				// then truncates.
				IBC = IBC.divide(new BigDecimal(30), CotizanteCalculator.CONFIGURACION_PRECISION);
				IBC = IBC.multiply(new BigDecimal(dias), CotizanteCalculator.CONFIGURACION_PRECISION);
			}
		} catch (ArithmeticException e) {
			logger.error(new StringBuilder("Error Aritmetico salario[").append(salarioEfectivo).append("]dias[").append(dias).append("]"), e);
		}
		// RoundingMode.DOWN truncates toward zero, so the computed IBC never exceeds the exact
		// prorated amount.
		return IBC.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC, RoundingMode.DOWN);
	}

	/**
	 * Returns whether the file tariff matches any valid tariff; on no match it marks the field,
	 * sets the expected list and adds one TARIFA_INVALIDO error.
	 */
	protected boolean definirExcepcionValidarTarifa(CampoLeido1747 campo, Collection<BigDecimal> tarifasValidas, BigDecimal tarifaEnArchivo, Collection<ApplicationException> excepciones)
			throws ApplicationException {
		boolean tarifaPresente = false;
		// compareTo ignores scale, so 0.04 in the file matches 0.040 in the configuration.
		for (BigDecimal tarifa : tarifasValidas) {
			if (tarifa.compareTo(tarifaEnArchivo) == 0) {
				tarifaPresente = true;
				break;
			}
		}
		// An empty tarifasValidas collection never matches, so the field is marked with an empty
		// expected value.
		if (!tarifaPresente) {
			campo.setConError(true);
			StringBuilder sbtarifasValidas = new StringBuilder();
			// Builds the expected value as the tariffs joined by single spaces with a trailing
			// space, for example "0.04 0.02 ".
			for (BigDecimal tarifa : tarifasValidas) {
				sbtarifasValidas.append(tarifa).append(" ");

			}
			campo.setValorEsperado(sbtarifasValidas.toString());
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_INVALIDO, new Object[] { campo, getTipoSubSistemasType().getNombre(), sbtarifasValidas.toString() }));
		}
		return tarifaPresente;
	}

	/**
	 * Delegates the comparison to NSOIRNCotizanteArcBiz and, on failure, enriches the error for
	 * the read field before propagating it unchanged in kind.
	 */
	protected void definirExcepcionValidarCotObligatoria(BigDecimal valorAporte, BigDecimal smmlv, OpcionDiasIBCVO ibcDias, ObligatoriedadDTO obligatoriedadDTO, CampoLeido1747 campo,
			BigDecimal valorOriginalMultipleVSP, PlanillaCotizanteDTO cotizante) throws ApplicationException {
		// Success returns silently; the read field is touched only when the comparison throws.
		try {
			NSOIRNCotizanteArcBiz.compararAporteCalculadoVsAporteArchivo(valorAporte, smmlv, ibcDias, obligatoriedadDTO, cotizante);
		} catch (ApplicationException e) {
			// A multiple exception is walked member by member so that each incorrect-contribution
			// error receives the field.
			if (e.isMultiple()) {
				for (ApplicationException e1 : e.getAppExceptionSet()) {
					if (e1.getCodigo() == CotizanteExceptionCodes.CZTE_ARC_CALCULO_APORTE_INCORRECTO) {
						campo.setConError(true);
						// Six replacement parameters mean the read field comes first and the
						// expected value last; that last parameter becomes the field's expected
						// value.
						if (e1.getParametrosReemplazo().length == 6) // si trae 6 parametros es por recibir campoleido
																		// como primero
						{
							// y el ultimo parametro es el esperado.
							Object ultimocampo = e1.getParametrosReemplazo()[e1.getParametrosReemplazo().length - 1];
							campo.setValorEsperado(String.valueOf(ultimocampo));
							e1.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(campo, e1.getParametrosReemplazo()));
						}
					}
				}
			} else {
				// A single exception gets the same treatment as each member of a multiple one.
				if (e.getCodigo() == CotizanteExceptionCodes.CZTE_ARC_CALCULO_APORTE_INCORRECTO) {
					campo.setConError(true);
					if (e.getParametrosReemplazo().length == 6) // si trae 6 parametros es por recibir campoleido como
																// primero
					{
						// y el ultimo parametro es el esperado.
						Object ultimocampo = e.getParametrosReemplazo()[e.getParametrosReemplazo().length - 1];
						campo.setValorEsperado(String.valueOf(ultimocampo));
						e.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(campo, e.getParametrosReemplazo()));
					}
				}
			}
			// The exception is always rethrown, even when its code did not match and the field was
			// left unmarked.
			throw e;
		}
	}

	/**
	 * Planilla J variant: identical error enrichment, but the comparison uses
	 * compararAporteCalculadoVsAporteArchivoPnllaJ.
	 */
	protected void definirExcepcionValidarCotObligatoriaPnllaJ(BigDecimal valorAporte, BigDecimal smmlv, OpcionDiasIBCVO ibcDias, ObligatoriedadDTO obligatoriedadDTO, CampoLeido1747 campo,
			BigDecimal valorOriginalMultipleVSP, PlanillaCotizanteDTO cotizante) throws ApplicationException {
		try {
			NSOIRNCotizanteArcBiz.compararAporteCalculadoVsAporteArchivoPnllaJ(valorAporte, smmlv, ibcDias, obligatoriedadDTO, cotizante);
		} catch (ApplicationException e) {
			if (e.isMultiple()) {
				for (ApplicationException e1 : e.getAppExceptionSet()) {
					if (e1.getCodigo() == CotizanteExceptionCodes.CZTE_ARC_CALCULO_APORTE_INCORRECTO) {
						campo.setConError(true);
						if (e1.getParametrosReemplazo().length == 6) // si trae 6 parametros es por recibir campoleido
																		// como primero
						{
							// y el ultimo parametro es el esperado.
							Object ultimocampo = e1.getParametrosReemplazo()[e1.getParametrosReemplazo().length - 1];
							campo.setValorEsperado(String.valueOf(ultimocampo));
							e1.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(campo, e1.getParametrosReemplazo()));
						}
					}
				}
			} else {
				if (e.getCodigo() == CotizanteExceptionCodes.CZTE_ARC_CALCULO_APORTE_INCORRECTO) {
					campo.setConError(true);
					if (e.getParametrosReemplazo().length == 6) // si trae 6 parametros es por recibir campoleido como
																// primero
					{
						// y el ultimo parametro es el esperado.
						Object ultimocampo = e.getParametrosReemplazo()[e.getParametrosReemplazo().length - 1];
						campo.setValorEsperado(String.valueOf(ultimocampo));
						e.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(campo, e.getParametrosReemplazo()));
					}
				}
			}
			throw e;
		}
	}

	/**
	 * Tries one candidate tariff; returns true when the contribution matches and false on a
	 * mismatch, so a caller can try each tariff in turn.
	 */
	protected boolean definirExcepcionValidarCotObligatoriaFSPPnllaJ(BigDecimal valorAporte, BigDecimal smmlv, OpcionDiasIBCVO ibcDias, ObligatoriedadDTO obligatoriedadDTO,
			CampoLeido1747 campo, BigDecimal valorOriginalMultipleVSP, PlanillaCotizanteDTO cotizante, int cantidadTarifas, int cont) throws ApplicationException {
		try {
			NSOIRNCotizanteArcBiz.compararAporteCalculadoVsAporteArchivoPnllaJ(valorAporte, smmlv, ibcDias, obligatoriedadDTO, cotizante);
			// A match ends the search at once with true, and no field is marked.
			return true;
		} catch (ApplicationException e) {
			if (e.isMultiple()) {
				for (ApplicationException e1 : e.getAppExceptionSet()) {
					if (e1.getCodigo() == CotizanteExceptionCodes.CZTE_ARC_CALCULO_APORTE_INCORRECTO) {
						campo.setConError(true);
						if (e1.getParametrosReemplazo().length == 6) // si trae 6 parametros es por recibir campoleido
																		// como primero
						{
							// y el ultimo parametro es el esperado.
							Object ultimocampo = e1.getParametrosReemplazo()[e1.getParametrosReemplazo().length - 1];
							campo.setValorEsperado(String.valueOf(ultimocampo));
							e1.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(campo, e1.getParametrosReemplazo()));
						}
					}
				}
			} else {
				if (e.getCodigo() == CotizanteExceptionCodes.CZTE_ARC_CALCULO_APORTE_INCORRECTO) {
					campo.setConError(true);
					if (e.getParametrosReemplazo().length == 6) // si trae 6 parametros es por recibir campoleido como
																// primero
					{
						// y el ultimo parametro es el esperado.
						Object ultimocampo = e.getParametrosReemplazo()[e.getParametrosReemplazo().length - 1];
						campo.setValorEsperado(String.valueOf(ultimocampo));
						e.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(campo, e.getParametrosReemplazo()));
					}
				}
			}
			// Only the attempt whose cont equals cantidadTarifas propagates the error; with 3
			// tariffs, calls with cont 1 or 2 return false and the one with cont 3 throws.
			if (cantidadTarifas == cont) {
				throw e;
			} else {
				return false;
			}
		}
	}

	/**
	 * @return true si encontro algun error y false si no hay error
	 */
	protected boolean definirExcepcionValidarIBCDias(CampoLeido1747 campo, Collection<ApplicationException> excepciones, BigDecimal ibcEnArchivo, BigDecimal ibcObtenidoFinal, BigDecimal ibcMinimo,
			BigDecimal ibcMaximo) throws ApplicationException {

		// Compares the file IBC with the computed IBC, capped at ibcMaximo when a maximum is
		// known; ibcMinimo is used only in the log message.
		boolean encontroExcepciones = false;

		// All three values are needed for the capped comparison; otherwise the method falls back
		// to a plain equality check.
		if (ibcEnArchivo != null && ibcObtenidoFinal != null && ibcMaximo != null) {
			// Example with maximum 1,000: computed 1,200 and file 1,200 agree, but both exceed the
			// cap, so the error expects 1,000.
			if (ibcObtenidoFinal.compareTo(ibcEnArchivo) == 0 && ibcObtenidoFinal.compareTo(ibcMaximo) > 0) {
				generarErrorIBCDiferente(campo, excepciones, ibcMaximo);
				encontroExcepciones = true;
			} else if (ibcObtenidoFinal.compareTo(ibcMaximo) >= 0) {
				if (ibcEnArchivo.compareTo(ibcMaximo) != 0) {
					generarErrorIBCDiferente(campo, excepciones, ibcMaximo);
					encontroExcepciones = true;
				}
			} else { // ibcObtenidoFinal menor que el ibcMaximo
				if (ibcEnArchivo.compareTo(ibcObtenidoFinal) != 0) {
					generarErrorIBCDiferente(campo, excepciones, ibcObtenidoFinal);
					encontroExcepciones = true;
				}
			}

		} else {
			// Without a maximum the values must simply be equal; if either one is null no error is
			// raised and only the debug line records the skip.
			if (ibcEnArchivo != null && ibcObtenidoFinal != null && ibcEnArchivo.compareTo(ibcObtenidoFinal) != 0) {
				generarErrorIBCDiferente(campo, excepciones, ibcObtenidoFinal);
				encontroExcepciones = true;
			}
			logger.debug(new StringBuilder("No es posible realizar la validacion definirExcepcionValidarIBCDias para el Subsistema:"). //
					append(getTipoSubSistemasType().getNombre()). //
					append(" icbEnArchivo=[").append(ibcEnArchivo). // 
					append("]ibcCalculado=[").append(ibcObtenidoFinal). //
					append("]ibcMinimo=[").append(ibcMinimo). //
					append("]ibcMaximo=[").append(ibcMaximo). //
					append("]")); //
		}
		return encontroExcepciones;
	}

	/**
	 * @return true si encontro algun error y false si no hay error
	 */
	protected boolean definirExcepcionValidarIBCDiasTopeMinimo(CampoLeido1747 campo, Collection<ApplicationException> excepciones, BigDecimal ibcEnArchivo, BigDecimal ibcCalculado, BigDecimal ibcMinimo)
			throws ApplicationException {

		// Minimum-side counterpart: only computed IBCs at or below ibcMinimo are checked, and
		// larger ones pass without comparison.
		boolean encontroExcepciones = false;

		// Nothing is checked when any of the three values is null.
		if (ibcEnArchivo != null && ibcCalculado != null && ibcMinimo != null) {
			// Example with minimum 500: computed 400 and file 400 agree, yet the error expects
			// 500.
			if (ibcCalculado.compareTo(ibcEnArchivo) == 0 && ibcCalculado.compareTo(ibcMinimo) < 0) {
				encontroExcepciones = true;
				generarErrorIBCDiferente(campo, excepciones, ibcMinimo);
			} else if (ibcCalculado.compareTo(ibcMinimo) <= 0) {
				if (ibcEnArchivo.compareTo(ibcMinimo) != 0) {
					encontroExcepciones = true;
					generarErrorIBCDiferente(campo, excepciones, ibcMinimo);
				}
			}
		}
		return encontroExcepciones;
	}

	/**
	 * Flags a file IBC lower than the computed IBC; ibcMinimo only appears in the log, and a file
	 * IBC above the computed one is accepted.
	 */
	protected void definirExcepcionValidarIBCvsIBCCalculadoNoSerMenor(CampoLeido1747 campo, CampoLeido1747 campoSalarioBasico, PlanillaCotizanteDTO planillaCotizanteDTO, TipoEmpresaType tipoEmpresa,
			Collection<ApplicationException> excepciones, BigDecimal ibcEnArchivo, BigDecimal ibcCalculado, BigDecimal salarioEfectivo, BigDecimal ibcMinimo) throws ApplicationException {
		// The salary must be present even though only the two IBC values are compared.
		if (ibcEnArchivo != null && ibcCalculado != null && salarioEfectivo != null) {
			// Example: computed 1,000,000 and file 900,000 marks the field expecting "1000000" and
			// adds IBC_MENOR_QUE_EL_IBC_MINIMO.
			if (ibcCalculado.compareTo(ibcEnArchivo) > 0) { // Verifica que no sea menor el IBC
				logger.debug(new StringBuilder(" IBC en archivo es menor que el ibcMinimo, ibcCalculado=[") //
						.append(ibcCalculado). //
						append("] ibcMinimo=[").append(ibcMinimo). //
						append("] ibcEnArchivo=[").append(ibcEnArchivo). //
						append("]").append("subsistema=[") //
						.append(getTipoSubSistemasType().getNombre()).append("]")); //
				campo.setValorEsperado(ibcCalculado.toString());
				campo.setConError(true);
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_MENOR_QUE_EL_IBC_MINIMO, new Object[] { campo, getTipoSubSistemasType().getNombre() }));
			}
		}
	}

	/**
	 * Unlike generarErrorIBCDiferente, this also overwrites the field's raw value with the entered
	 * IBC, keeps decimals in the expected value, and passes the subsystem name before the field in
	 * the message parameters.
	 */
	private void generarErrorIBCDiferenteAjustado(CampoLeido1747 campo, Collection<ApplicationException> excepciones, BigDecimal ibcEsperado, BigDecimal ibcIngresado) {
		// Se define el valor esperado.
		campo.setValorEsperado(ibcEsperado.toString());

		// Se define el error en el campo.
		campo.setConError(true);

		// Se define el valor crudo para el campo con error.
		campo.setValorCrudo(ibcIngresado.toString());

		// Se crea la excepcion.
		excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_ARCHIVO_DIFERENTE_IBC_CALCULADO, new Object[] { getTipoSubSistemasType().getNombre(), campo }));
	}

	/**
	 * Marks the IBC field in error and adds IBC_ADM_DIFERENTE_AL_CALCULADO with the field first
	 * and the subsystem name second.
	 */
	private void generarErrorIBCDiferente(CampoLeido1747 campo, Collection<ApplicationException> excepciones, BigDecimal valorEsperado) {
		// toPlainString avoids exponent notation, so 1E+6 becomes "1000000" before the decimal
		// part is dropped.
		String valor = valorEsperado.toPlainString();

		// Keeps only the integer part without rounding: 1234.99 is shown as "1234".
		if (valor.contains(".")) {
			String[] valorSinDecimal = valor.split("\\.");
			valor = valorSinDecimal[0];
		}
		campo.setValorEsperado(valor);
		campo.setConError(true);
		excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_ADM_DIFERENTE_AL_CALCULADO, new Object[] { campo, getTipoSubSistemasType().getNombre() }));
	}

	/**
	 * Checks days against the obligatoriedad's configured minimum and maximum; both bounds must be
	 * non-null because they are unboxed by compareTo.
	 */
	protected void definirExcepcionRangoDias(Integer dias, ObligatoriedadDTO obl, CampoLeido1747 campo, Collection<ApplicationException> excepciones) {
		Integer minCantidadDiasCotizados = obl.getMinCantidadDiasCotizados();
		Integer maxCantidadDiasCotizados = obl.getMaxCantidadDiasCotizados();

		// The expected range is written to the field before the check, so it is set even when the
		// days are valid.
		campo.setValorEsperado(new StringBuilder("Dia valor min:").append(obl.getMinCantidadDiasCotizados()). //
				append("Dia valor max:").append(obl.getMaxCantidadDiasCotizados()).toString()); //

		// The minimum is tested first, so at most one of the two errors is added per call.
		if (dias.compareTo(minCantidadDiasCotizados) < 0) {
			campo.setConError(true);
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NUM_DIAS_MENOR_QUE_MINIMO, new Object[] { campo, getTipoSubSistemasType().getNombre() }));

		} else if (dias.compareTo(maxCantidadDiasCotizados) > 0) {
			campo.setConError(true);
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NUM_DIAS_MAYOR_QUE_MAXIMO, new Object[] { campo, getTipoSubSistemasType().getNombre() }));
		}
	}

	/**
	 * Planilla J and X use a fixed range of 1 to 30 days instead of the configured obligatoriedad.
	 */
	protected void definirExcepcionRangoDiasPnllaJX(Integer dias, CampoLeido1747 campo, Collection<ApplicationException> excepciones) {
		Integer minCantidadDiasCotizados = 1;
		Integer maxCantidadDiasCotizados = 30;

		campo.setValorEsperado(new StringBuilder("Dia valor min:").append(minCantidadDiasCotizados). //
				append("Dia valor max:").append(maxCantidadDiasCotizados).toString()); //

		// Both out-of-range cases share one error code: 0 and 31 each produce
		// NUM_DIAS_INVALIDO_PNLLA_J_X.
		if (dias.compareTo(minCantidadDiasCotizados) < 0 || dias.compareTo(maxCantidadDiasCotizados) > 0) {
			campo.setConError(true);
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NUM_DIAS_INVALIDO_PNLLA_J_X, new Object[] { campo, getTipoSubSistemasType().getNombre() }));

		}
	}

	/**
	 * Returns false as soon as a VSP or VST novelty appears and true otherwise, including for an
	 * empty novelty list.
	 */
	protected boolean verificarSiAplicaIBCCalculadoDeFormaBasicaSoloParafiscales(PlanillaCotizanteDTO planillaCotizanteDTO) {
		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
		// The novelty collection must not be null; an empty one yields true.
		for (NovedadDTO novedad : novedades) {
			NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();
			switch (tnovedad) {
			case VSPVariacionPermanenteDeSalario:
			case VSTVariacionTransitoriaDeSalario:
				return false;

			default:
				break;
			}
		}
		return true;
	}

	/**
	 * Returns false on the first SLN, VAC, IGE, LMA or IRP novelty; ING, RET, VSP and the others
	 * do not stop the validation.
	 */
	protected boolean verificarSiHayQueValidarEnARPyParafiscales(PlanillaCotizanteDTO planillaCotizanteDTO) {
		// Filtrar solo aquellas novedades para ARP y parafiscales.
		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
		for (NovedadDTO novedad : novedades) {
			NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();
			switch (tnovedad) {
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case VACVacaciones:
			case IGEIncapacidadTemporalPorEnfermedad:
			case LMALicenciaDeMaternidadOPaternidad:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				return false;

			default:
				break;
			}
		}
		return true;
	}

	/**
	 * Chooses which IBC to compare: the computed one when the subclass sees no
	 * calculation-affecting novelties, otherwise the file's own value.
	 */
	protected BigDecimal verificarSiAplicaIBCCalculadoDeFormaBasica(TipoEmpresaType tipoEmp, PlanillaCotizanteDTO planillaCotizanteDTO, BigDecimal ibcCalculado, BigDecimal ibcEnArchivo) {
		// Filtrar solo aquellas novedades que afecten el calculo
		if (!verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO)) {
			logger.debug("verificarSiAplicaIBCCalculadoDeFormaBasica: NO NO HAY NOVEDADES QUE AFECTEN EL CALCULO" + " IBC_CALCULADO=[" + ibcCalculado + "]");
			return ibcCalculado;
		}
		logger.debug("verificarSiAplicaIBCCalculadoDeFormaBasica: HAY NOVEDADES QUE AFECTEN EL CALCULO" + " IBC_ARCHIVO=[" + ibcEnArchivo + "]");
		return ibcEnArchivo;
	}

	/**
	 * Maps the aportante's company type id to TipoEmpresaType, as the parafiscales IBC check also
	 * does inline.
	 */
	protected TipoEmpresaType buscarTipoDeEmpresa(PlanillaAportanteDTO planillaAptDTO) {
		// buscar por el tipo de empresa
		TipoEmpresaType tipoEmp = TipoEmpresaType.buscarTipoEmpresaTypePorId(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		return tipoEmp;
	}

	/**
	 * Aplica a las tarifas el descuento de tarifas especiales segun la clase de aportante.
	 */
	protected Collection<BigDecimal> consultarTarifasConDescuentoAplicado(Collection<BigDecimal> tarifas, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// Returns the tariffs with a class-specific discount applied, or the same collection
		// unchanged when no discount applies.
		ConsultaTarifasLiquidacionMngr consultaTarifasLiquidacionMngr = new ConsultaTarifasLiquidacionMngr();
		Collection<BigDecimal> tarifasAdd = null;
		// The aportante class id must resolve to a known TipoClaseAportanteType, since tpClsApt is
		// compared against CPYME below.
		Integer idSoiClaseApt = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante();
		TipoClaseAportanteType tpClsApt = TipoClaseAportanteType.getTipoClaseAportanteTypeXId(idSoiClaseApt);
		// Class D is detected by comparing ids directly, independent of the type lookup above.
		boolean esAportanteD = planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiClaseAportante().equals(TipoClaseAportanteType.CLASED.getIdSoiClaseAportante());
		boolean aplicaDctoApteDXCzte = false;

		/**
		 * se evalua de que si el aportante tiene clase D , tipo cotizante valido para descuento en tarifa
		 */
		if (esAportanteD) {
			// The property is a semicolon-separated list of cotizante codes matched exactly, for
			// example "1;2" matches code "2" but not " 2".
			String tiposCotizantesValidos = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cztes.clase.d");

			// The property must be present, as a null value fails on split.
			String[] tpCotizantes = tiposCotizantesValidos.split(";");

			loop: for (String tpCot : tpCotizantes) {
				if (tpCot.equals(planillaCotizanteDTO.getCodTipoCotizante())) {
					aplicaDctoApteDXCzte = true;
					break loop;
				}
			}
		}

		// CPYME applies the Pymes discount by years of existence and the non-health period. Class D
		// applies its own discount only for listed cotizante types, and never to MINEDU or ESAP.
		// Any other combination returns the tariffs unchanged.
		if (TipoClaseAportanteType.CPYME.compareTo(tpClsApt) == 0) {
			// The Pymes discount depends on the company's years of existence, the non-health
			// liquidation period and whether the user accepted the Pymes discount.
			Integer anosExistenciaEmpresa = planillaAptDTO.getNumeroAnosExistenciaEmpresa();
			Calendar periodoNoSalud = planillaAptDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
			tarifasAdd = consultaTarifasLiquidacionMngr.obtenerTarifaDescuentoParafiscales(tarifas, anosExistenciaEmpresa, periodoNoSalud, planillaAptDTO.isUsuarioAceptaDescuentoPymes());

		} else if ((TipoClaseAportanteType.CLASED.compareTo(tpClsApt) == 0) //
				&& (aplicaDctoApteDXCzte) //
				&& !(getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_MINEDU) == 0 || getTipoSubSistemasType().compareTo(TipoSubSistemasType.SUBSISTEMA_ESAP) == 0)) {

			// The class D discount also depends on the subsystem, the aportante's department, the
			// period and the commercial registry date.
			String deptoApte = planillaAptDTO.getInformacionAportantePlanillaDTO().getCodDepartamentoAportante();
			Calendar periodoNoSaludCal = planillaAptDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
			tarifasAdd = consultaTarifasLiquidacionMngr.obtenerTarifasDescuentoParafiscalesApteD(tarifas, getTipoSubSistemasType(), deptoApte, periodoNoSaludCal,
					planillaAptDTO.getInformacionAportantePlanillaDTO().getFechaRegistroMercantil());

		} else {
			return tarifas;
		}
		return tarifasAdd;
	}

	/**
	 * Rejects an administradora that is merged or no longer current by throwing at once, instead
	 * of adding to a collection.
	 */
	protected void validarAdministradoraFusionadaNoVigente(AdministradoraVO administradora, CampoLeido1747 campoLeido) throws ApplicationException {
		// Fusion dates in the message use day/month/year, for example 05/03/2020.
		SimpleDateFormat formateadorFecha = new SimpleDateFormat("dd/MM/yyyy");
		String fechaFusion = null;
		// The fusion error needs the fused flag equal to 1, a fusion date and the absorbing
		// administradora; it is checked before the current flag, so a merged administradora
		// reports fusion first.
		if ((administradora != null) && (administradora.getFusionada() != null) && (administradora.getFechaFusion() != null) && (administradora.getFusionada().equals(1))
				&& (administradora.getAdministradoraFusion() != null)) {
			fechaFusion = formateadorFecha.format(administradora.getFechaFusion().getTime());
			throw new ApplicationException(ClavesMensajesArchivoConstants.ADMINISTRADORA_FUSIONADA, new Object[] { campoLeido, administradora.getCodAdministradora(), getTipoSubSistemasType().getNombre(), fechaFusion, //
					administradora.getAdministradoraFusion().getCodAdministradora() });
		}

		// Any current flag other than 1 raises the not-current error; a null flag or a null
		// administradora passes.
		if ((administradora != null) && (administradora.getVigente() != null) && (!administradora.getVigente().equals(1))) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.ADMINISTRADORA_NO_VIGENTE, new Object[] { campoLeido, getTipoSubSistemasType().getNombre(), administradora.getCodAdministradora() });
		}
	}

	/**
	 * Enforces that zero IBC and zero days go together for parafiscales, adding errors rather than
	 * throwing.
	 */
	protected void validarDiasCeroIbcCeroParafiscales(TipoSubSistemasType subsistema, CampoLeido1747 campoDias, CampoLeido1747 campoIbc, Collection<ApplicationException> excepciones, boolean tieneVSP_VST) {
		// The IBC is truncated to a whole number before the zero test and a missing value counts
		// as zero, so an IBC of 0.9 is treated as zero.
		BigDecimal ibc = new BigDecimal((campoIbc.getValorNumerico() != null) ? campoIbc.getValorNumerico().longValue() : 0);
		Integer dias = ((campoDias.getValorNumerico() != null) ? campoDias.getValorNumerico().intValue() : 0);
		// With a VSP or VST novelty, a zero IBC with nonzero days is allowed; without them, zero
		// IBC requires zero days.
		if (!tieneVSP_VST) {
			if ((ibc != null) && (ibc.compareTo(BigDecimal.ZERO) == 0)) { // si es 0
				if ((dias == null) || (dias != 0)) {
					campoDias.setValorEsperado(BigDecimal.ZERO.toString());
					campoDias.setConError(true);
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DIAS_CERO_IBC_DIFERENTE_CERO, new Object[] { campoDias, subsistema.getNombre() }));
				}
			}
		}
		// Zero days require a zero IBC whatever the novelties, for example 0 days with IBC 500,000
		// marks the IBC field expecting 0.
		if ((dias != null) && (dias == 0)) { // si es 0
			if ((ibc == null) || (ibc.compareTo(BigDecimal.ZERO) != 0)) {
				campoIbc.setValorEsperado(BigDecimal.ZERO.toString());
				campoIbc.setConError(true);
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_CERO_DIAS_DIFERENTE_CERO, new Object[] { campoIbc, subsistema.getNombre() }));
			}
		}
	}

	/**
	 * Core parafiscales IBC and days rule: it computes the expected IBC, compares it with the
	 * file, checks ceilings and special cotizante types, and writes the expected IBC back into the
	 * aporte when it finds an error.
	 */
	protected void validarIBCDiasParafiscales(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO, PlanillaRegT02 bean, Integer dias, BigDecimal ibcEnArchivo,
			Collection<ApplicationException> excepciones) throws ApplicationException {

		// The obligatoriedad object read here is also the one passed to the days-range check
		// below, so any change made to it here affects that check.
		ObligatoriedadDTO cfgOblgDto = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());

		// An independent cotizante with an ING novelty may report a single day, so the minimum is
		// lowered to 1 before the range check.
		if (isCzteCaracteristicasIndependienteConIngreso(planillaCotizanteDTO)) {
			cfgOblgDto.setMinCantidadDiasCotizados(1);
		}

		OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
		Redondeador rd = new Redondeador();
		SubsistemaCalculator subsistemaCalculator = null;
		BigDecimal ibcCalculadoSistema = null;
		BigDecimal ibcMinimoRedondeado = null;
		BigDecimal ibcParaComparacion = null;
		BigDecimal ibcParaCalculoConError = null;
		boolean encontroExcepcion = false;
		boolean hayVSToVSP = false;
		boolean hayNovedadSLN = false;
		boolean topesIguales = false;

		// The caps count as equal only when a maximum exists and equals the minimum; the minimum
		// must be non-null whenever the maximum is set.
		if ((cfgOblgDto.getMaxIbcCotizadoCantSmmlv() != null) && (cfgOblgDto.getMaxIbcCotizadoCantSmmlv().compareTo(cfgOblgDto.getMinIbcCotizadoCantSmmlv()) == 0)) {
			topesIguales = true;
		}

		// Resolves the company type used to ask the subclass whether novelties affect the
		// calculation.
		TipoEmpresaType tipoEmp = TipoEmpresaType.buscarTipoEmpresaTypePorId(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
		resultado.setSubsistema(getTipoSubSistemasType());

		// Se verifica que si salario es 0 y num Dias 0 no se muestre error de estos campos.
		if ((!verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO) || dias != 0)//
				&& planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO) > 0) {
			// The days range is checked only for a positive salary, and a zero-day record with
			// calculation-affecting novelties is excused.
			definirExcepcionRangoDias(dias, cfgOblgDto, bean.getNumDiasCCF39(), excepciones);
		}

		// validar dias 30 para cotizantes independientes en periodos anteriores a julio de 2016
		ParametroDTO parametroDTO = validacionArchivoDataSource.getParametroLiquidacion(ParametrosType.PERIODO_JULIO_2016.getIdSoiParametro());
		// If the July 2016 parameter date falls after the liquidation period, independent
		// cotizantes must report 30 days, and a mismatch throws immediately and ends this method.
		Calendar peridoJul2016 = parametroDTO.getValorFecha();
		if (peridoJul2016.after(planillaAptDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar()) && isCzteCaracteristicasIndependiente(planillaCotizanteDTO) && !dias.equals(30)) {
			bean.getNumDiasCCF39().setValorEsperado("30");
			throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_DIAS_NO_IGUAL_30, new Object[] { bean.getNumDiasCCF39(), bean.getNumDiasCCF39().getNombreCampo() });
		}

		// May throw when fewer than 30 days are reported without a justifying novelty, which ends
		// the IBC check before any comparison.
		verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO);

		// The calculator is built from the period's SMMLV and the obligatoriedad's minimum and
		// maximum counts, and is reused for rounding below.
		subsistemaCalculator = new SubsistemaCalculator(planillaCotizanteDTO.getSMMLV(), cfgOblgDto.getMinIbcCotizadoCantSmmlv(), cfgOblgDto.getMaxIbcCotizadoCantSmmlv());

		// Type 51 cotizantes take the calculator's minimum rounded IBC for the given days; others
		// prorate the effective salary with calcularIBCDeFormaBasica.
		if (planillaCotizanteDTO.isCotizanteTipo51()) {
			resultado.setDias(dias);
			ibcCalculadoSistema = subsistemaCalculator.obtenerMinimoIBCRedondeadoTpCzte51(resultado, planillaCotizanteDTO);
		} else {
			ibcCalculadoSistema = calcularIBCDeFormaBasica(planillaCotizanteDTO.getSalarioEfectivo(), dias);
		}

		// Si hay VSP o VST se usa el IBC de la planilla, salvo VST sin VSP de cotizante 31 en SENA o ICBF.
		hayVSToVSP = (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null || //
				planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) != null);

		// An SLN counts here only when its SLN type code is "X"; any other SLN type follows the
		// non-SLN path below.
		hayNovedadSLN = (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null)
				&& (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada).getTipoSLN().getCodigo()
						.equalsIgnoreCase(NOV_ING_RET_TODOS_REP_ARC));

		// Only a VST without VSP for a cotizante 31 in ICBF or SENA keeps the computed IBC; for
		// example a VSP for cotizante 1 in CCF switches to the file IBC.
		if ((hayVSToVSP && //
				((planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) == null) || //
						!planillaCotizanteDTO.getCodTipoCotizante().equalsIgnoreCase(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante()) || //
						(!getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_ICBF) && !getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SENA)) || //
				(planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null)))) {

			ibcCalculadoSistema = ibcEnArchivo;
		}

		// Salary is integral only when the bean field is exactly "X"; a null field means not
		// integral.
		boolean salarioIntegral = false;
		boolean isCotizante31 = false;
		// Integral salary rounds the file IBC, while other cotizantes round the system IBC, as the
		// branch below shows.
		if (bean.getSalarioIntegral41Type() != null) {
			salarioIntegral = bean.getSalarioIntegral41Type().equals("X");
		}

		// Se verifica si el cotizante es tipo 31 y se va a validar SENA o ICBF
		if (planillaCotizanteDTO.getCodTipoCotizante().equalsIgnoreCase(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante()) //
				&& (getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_ICBF) || //
						getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SENA))) {
			isCotizante31 = true;
		}

		// consultar configuraciones ibc
		boolean consultarCfgIbcs = !planillaCotizanteDTO.isValidacionOffline();

		// The offline flag read just above controls whether the rounding step consults IBC
		// configurations; type 51 skips rounding because its minimum is already rounded.
		if (planillaCotizanteDTO.isCotizanteTipo51()) {
			ibcMinimoRedondeado = ibcCalculadoSistema;
		} else if (salarioIntegral && !isCotizante31) { // Salario integral
			ibcMinimoRedondeado = subsistemaCalculator.redondearIBCAjustesCalculosParafiscales(ibcEnArchivo, dias, topesIguales, false, hayVSToVSP, consultarCfgIbcs);
		} else {// Salario no integral
			ibcMinimoRedondeado = subsistemaCalculator.redondearIBCAjustesCalculosParafiscales(ibcCalculadoSistema, dias, topesIguales, false, hayVSToVSP, consultarCfgIbcs);
		}

		// The comparison starts from the rounded minimum and may be raised to the file value
		// below.
		ibcParaComparacion = ibcMinimoRedondeado;

		// Same exclusion as the VST rule above: a cotizante 31 with only VST in ICBF or SENA keeps
		// the rounded minimum.
		if ((planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) == null) || //
				!planillaCotizanteDTO.getCodTipoCotizante().equalsIgnoreCase(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante()) || //
				(!getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_ICBF) && !getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_SENA)) || //
				(planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null)) {
			// A file IBC at or above the minimum is accepted as the comparison value: minimum
			// 1,000,000 with file 1,200,000 compares against 1,200,000 and passes, while file
			// 900,000 keeps 1,000,000 and fails.
			if (ibcEnArchivo.compareTo(ibcMinimoRedondeado) >= 0) { // Verifica que no sea menor el IBC
				ibcParaComparacion = ibcEnArchivo;
			}
		}
		// sin IBC de otros parafiscales, fuera de planilla U y para cotizantes dependientes con novedades,
		// se compara contra el IBC del archivo
		boolean mostarValidacionIBC = (planillaCotizanteDTO.getIbcOtrosParafiscales().equals(0l) && !planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()) && //
				(planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_1_DEPENDIENTE.getCodTpCotizante()) || //
						planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_18_FUNCIONARIOS_PUBLICOS_SIN_TOPE_MAXIMO_EN_IBC.getCodTpCotizante()) || //
						planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_20_ESTUDIANTES_REGIMEN_ESPECIAL_LEY_789_2002.getCodTpCotizante()) || //
						planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_22_PROFESOR_DE_ESTABLECIMIENTO_PARTICULAR.getCodTpCotizante()) || //
						planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_30_DEPENDIENTE_ENTIDADES_O_UNIV_PUBLICAS_REGIMEN_ESPECIAL_SALUD.getCodTpCotizante()) || //
						planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante()) || //
						planillaCotizanteDTO.getDatosBasicosCotizanteVO().getCodTipoCotizante().equals(TipoCotizanteType.TC_55_AFILIADO_PARTICIPE_DEPENDIENTE.getCodTpCotizante()))); //

		// Any of these bean fields being present, whatever its value, counts as a novelty for the
		// dependent rule that follows.
		boolean aplicaNovedades = (bean.getVACVacaciones27Type() != null) //
				|| (bean.getIGEIncapacidadTmpEnfermedadG25Type() != null) //
				|| (bean.getLMALicenciaMaternidad26Type() != null) //
				|| (bean.getIRPIncapacidad30Type() != null) //
				|| (bean.getSLNSuspensionTmpContrato24Type() != null) //
				|| (bean.getCorrecciones22Type() != null);

		// For the listed dependent types with novelties the file IBC is taken as correct as it
		// stands.
		if (mostarValidacionIBC && aplicaNovedades) {
			ibcParaComparacion = ibcEnArchivo;
		}

		// Without an SLN of type "X" the file must equal the comparison value exactly; with one,
		// only a value below the minimum is rejected.
		if (!hayNovedadSLN) {

			// Type 51 always compares against its rounded minimum, overriding the file value
			// chosen above.
			if (planillaCotizanteDTO.isCotizanteTipo51()) {
				ibcParaComparacion = ibcMinimoRedondeado;
			}

			// Cotizantes 31 in ICBF or SENA skip the mismatch error here; their IBC is written
			// back unconditionally at the end.
			if (!isCotizante31) { // Se verifica que no sea cotizante 31
				if (ibcParaComparacion.compareTo(ibcEnArchivo) != 0) {
					// A VAC marked "X" in the bean suppresses the mismatch error.
					if (bean.getVACVacaciones27Type() == null || !bean.getVACVacaciones27Type().equalsIgnoreCase("X")) {
						// generar error de ibc
						String valorEsperado = Long.toString(ibcParaComparacion.longValue());
						if (valorEsperado.contains(".")) {
							String[] valorSinDecimal = valorEsperado.split("\\.");
							valorEsperado = valorSinDecimal[0];
						}
						// For a cotizante 31 with VST "X", the error lands on the CCF IBC field
						// outside ICBF and SENA, and on the MEN contribution field, flagged as
						// correctable, inside them.
						if (bean.getTpCotizante5Type().compareTo(Long.valueOf(TipoCotizanteType.TC_31_COOPERADOS_O_PRECOOPERATIVAS_TRABAJO_ASOCIADO.getCodTpCotizante())) == 0
								&& bean.getVSTVariacionTransitoriaSalario23Type() != null && bean.getVSTVariacionTransitoriaSalario23Type().equalsIgnoreCase("X")) {

							if (getTipoSubSistemasType().getIdSubsistema().compareTo(TipoSubSistemasType.SUBSISTEMA_ICBF.getIdSubsistema()) != 0
									&& getTipoSubSistemasType().getIdSubsistema().compareTo(TipoSubSistemasType.SUBSISTEMA_SENA.getIdSubsistema()) != 0) {
								bean.getIBCCCF45().setValorEsperado(valorEsperado);
								bean.getIBCCCF45().setConError(true);
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_ADM_DIFERENTE_AL_CALCULADO, new Object[] { bean.getIBCCCF45(), getTipoSubSistemasType().getNombre() }));
								encontroExcepcion = true;
								ibcParaCalculoConError = ibcParaComparacion;
							} else {
								bean.getValorApMEN73().setValorEsperado(valorEsperado);
								bean.getValorApMEN73().setConError(true);
								bean.getValorApMEN73().setConErrorCorregible(true);
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_ADM_DIFERENTE_AL_CALCULADO, new Object[] { bean.getValorApMEN73(), getTipoSubSistemasType().getNombre() }));
								encontroExcepcion = true;
								ibcParaCalculoConError = ibcParaComparacion;
							}
						} else {
							// The CCF IBC field is always marked; outside CCF the error is raised
							// on the other-parafiscales IBC field, which is also marked with the
							// expected value.
							bean.getIBCCCF45().setValorEsperado(valorEsperado);
							bean.getIBCCCF45().setConError(true);
							if (getTipoSubSistemasType().getIdSubsistema().compareTo(TipoSubSistemasType.SUBSISTEMA_CCF.getIdSubsistema()) == 0) {
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_ADM_DIFERENTE_AL_CALCULADO, new Object[] { bean.getIBCCCF45(), getTipoSubSistemasType().getNombre() }));
							} else {
								bean.getIBCOtrosParafiscales95().setValorEsperado(valorEsperado);
								bean.getIBCOtrosParafiscales95().setConError(true);
								excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_ADM_DIFERENTE_AL_CALCULADO, new Object[] { bean.getIBCOtrosParafiscales95(), getTipoSubSistemasType().getNombre() }));
							}
							encontroExcepcion = true;
							ibcParaCalculoConError = ibcParaComparacion;
						}
					}
				}
			}
		} else {
			// Under an SLN of type "X" the error targets the CCF IBC field for CCF and the
			// other-parafiscales field for any other subsystem.
			CampoLeido1747 campo = null;
			if (getTipoSubSistemasType().equals(TipoSubSistemasType.SUBSISTEMA_CCF)) {
				campo = bean.getIBCCCF45();
			} else {
				campo = bean.getIBCOtrosParafiscales95();
			}
			// A negative file IBC or one below the rounded minimum fails; for example minimum
			// 400,000 with file 350,000 expects "400000", while file 450,000 passes.
			if (ibcEnArchivo.compareTo(new BigDecimal("0")) < 0 || ibcMinimoRedondeado.compareTo(ibcEnArchivo) > 0) {
				// longValue drops any fraction, so the expected value is already a whole number.
				String valor = Long.toString(ibcMinimoRedondeado.longValue());
				if (valor.contains(".")) {
					String[] valorSinDecimal = valor.split("\\.");
					valor = valorSinDecimal[0];
				}
				campo.setValorEsperado(valor);
				campo.setConError(true);
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_ADM_DIFERENTE_AL_CALCULADO, new Object[] { campo, getTipoSubSistemasType().getNombre() }));
				encontroExcepcion = true;
				ibcParaCalculoConError = ibcMinimoRedondeado;
			}
		}

		// VALIDAR IBC vs TOPE MAXIMO PARA PARAFISCALES.
		if (!planillaCotizanteDTO.isCotizanteTipo51() && (cfgOblgDto.getMaxIbcCotizadoCantSmmlv() != null) && (cfgOblgDto.getMaxIbcCotizadoCantSmmlv().compareTo(BigDecimal.ZERO) > 0)) {
			// The ceiling is skipped for type 51 and whenever no positive maximum count is
			// configured.
			BigDecimal topMaxIBC = null;

			// The ceiling is computed from SMMLV, the maximum count and the days, with an
			// adjustment for NR415 dependents.
			topMaxIBC = rd.calcularMaximoIBC(planillaCotizanteDTO.getSMMLV(), cfgOblgDto.getMaxIbcCotizadoCantSmmlv(), dias,
					validacionArchivoDataSource.isCzteDependienteNR415(planillaCotizanteDTO.getCodTipoCotizante()));

			// Exceeding the ceiling adds VALOR_IBC_INVALIDO on the CCF IBC field and makes the
			// ceiling the value written back, replacing any earlier expected IBC.
			if (ibcEnArchivo.compareTo(topMaxIBC) > 0) {
				logger.debug("Esta por encima del tope maximo para CCF.");
				bean.getIBCCCF45().setValorEsperado(topMaxIBC.toString());
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.VALOR_IBC_INVALIDO, new Object[] { bean.getIBCCCF45(), ibcEnArchivo.toString() }));
				encontroExcepcion = true;
				ibcParaCalculoConError = topMaxIBC;
			}
		}

		// Cotizante 16: el IBC de CCF debe corresponder al de ARL o al minimo proporcional a los dias.
		if (planillaCotizanteDTO.getIbcCCF() != null && planillaCotizanteDTO.getNroDiasCCF() != null && TipoCotizanteType.TC_16_INDEPENDIENTE_AGREMIADO_O_ASOCIADO.getIdTpCotizante().equals(planillaCotizanteDTO.getIdTipoCotizante())) {
			// ibc proporcionales a 30 dias
			BigDecimal ibcMinimo = calcularIbcCcfProporcionalMinimo(smmlv, planillaCotizanteDTO.getNroDiasCCF());

			// When ARL data is present, the CCF IBC for a cotizante 16 is checked against ARL;
			// otherwise it is checked against the proportional minimum.
			if (planillaCotizanteDTO.getIbcRiesgo() != null && planillaCotizanteDTO.getNroDiasRiesgo() != null) {

				// Equal days but a different IBC expect the ARL IBC, for example 30 days each with
				// ARL 1,200,000 and CCF 1,000,000 expects 1,200,000.
				if (planillaCotizanteDTO.getNroDiasRiesgo().compareTo(planillaCotizanteDTO.getNroDiasCCF()) == 0 && planillaCotizanteDTO.getIbcCCF().compareTo(planillaCotizanteDTO.getIbcRiesgo()) != 0) {
					// mismos dias que ARL pero IBC de CCF diferente
					bean.getIBCCCF45().setValorEsperado(planillaCotizanteDTO.getIbcRiesgo().toString());
					excepciones.add(new ApplicationException(13142, new Object[] { bean.getIBCCCF45(), TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
							TipoSubSistemasType.SUBSISTEMA_ARP.getNombre() }));
				} else {
					// Reached when the days differ, or when they match with equal IBCs; the day
					// check below filters out the second case.
					BigDecimal ibcProporcional = null;
					ibcProporcional = calcularIbcCcfProporcionalConRespectoArl(planillaCotizanteDTO.getSalarioEfectivo(), planillaCotizanteDTO.getNroDiasCCF(), smmlv);

					// With different days the CCF IBC must equal the proportional value computed
					// from the salary and the CCF days.
					if (planillaCotizanteDTO.getNroDiasRiesgo().compareTo(planillaCotizanteDTO.getNroDiasCCF()) != 0 && ibcProporcional.compareTo(planillaCotizanteDTO.getIbcCCF()) != 0) {
						bean.getIBCCCF45().setValorEsperado(ibcProporcional.toString());
						excepciones.add(new ApplicationException(13142, new Object[] { bean.getIBCCCF45(), TipoSubSistemasType.SUBSISTEMA_CCF.getNombre(),
								TipoSubSistemasType.SUBSISTEMA_ARP.getNombre() }));
					}
				}
			} else if (planillaCotizanteDTO.getIbcCCF().compareTo(ibcMinimo) < 0) {
				// Without ARL data, a CCF IBC below the proportional minimum of SMMLV is rejected,
				// for example 15 days with SMMLV 1,000,000 expects 499,999.
				bean.getIBCCCF45().setValorEsperado(ibcMinimo.toString());
				excepciones.add(new ApplicationException(13141, new Object[] { bean.getIBCCCF45(), TipoSubSistemasType.SUBSISTEMA_CCF.getNombre() }));

			}
		}

		// Residente en el exterior: el IBC de CCF no puede ser menor a 2 SMMLV del periodo.
		ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
		// The SMMLV here is fetched from general configuration for the non-health period rather
		// than taken from the DTO.
		if (planillaCotizanteDTO.getIdSubtipoCotizante() != null && planillaCotizanteDTO.getIdSubtipoCotizante().equals(SubTipoCotizanteType.STC_10_RESIDENTE_EXTERIOR.getIdSubTpCotizante())) {
			BigDecimal SMMLVGeneral;
			SMMLVGeneral = mngr.consultarParametro(ParametrosType.SMMLV.getIdSoiParametro(), planillaAptDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar()).getValorNumerico();
			BigDecimal cantidadSalarios = new BigDecimal(2);
			// Twice that SMMLV is the floor; with SMMLV 1,000,000 a CCF IBC of 1,500,000 is
			// rejected.
			BigDecimal SalarioCalculado = cantidadSalarios.multiply(SMMLVGeneral, CotizanteCalculator.CONFIGURACION_PRECISION);
			AporteSubsistemaVO aporte = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF);
			// The check reads the CCF aporte even when this validator is for another subsystem,
			// and it throws, ending the method; errors already added stay in the caller's
			// collection.
			if ((aporte != null) && (aporte.getIbcSubsistema().compareTo(SalarioCalculado) < 0)) {
				CampoLeido1747 campo = bean.getIBCCCF45();
				throw new ApplicationException(PlanillaValidadorExceptionCodes.SUBTP_COTIZANTE_10_IBC_CCF_NO_VALIDO, new Object[] { campo, getTipoSubSistemasType().getNombre() });
			}
		}

		// The aporte's IBC is updated when an error left an expected value, and it is always
		// updated for a cotizante 31 in ICBF or SENA.
		if ((encontroExcepcion && ibcParaCalculoConError != null) || (isCotizante31 && ibcParaComparacion != null)) {
			AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO.getAporteSubsistemaForTipo(getTipoSubSistemasType());
			// Cotizante 31 takes the comparison value; others take the last expected value, so the
			// ceiling overrides an earlier mismatch value.
			if (isCotizante31) {
				aporteSubsistemaVO.setIbcSubsistema(ibcParaComparacion);
			} else {
				aporteSubsistemaVO.setIbcSubsistema(ibcParaCalculoConError);
			}
		}
		// Reached whenever no exception was thrown, including when errors were only collected.
		ibcCorrecto = true;
	}

	/**
	 * Planilla J only checks 1 to 30 days and a positive IBC, with no IBC calculation.
	 */
	protected void validarIBCDiasParafiscalesPlanillaJ(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO, PlanillaRegT02 bean, Integer dias, BigDecimal ibcEnArchivo,
			Collection<ApplicationException> excepciones) throws ApplicationException {
		definirExcepcionRangoDiasPnllaJX(dias, bean.getNumDiasCCF39(), excepciones);

		// A zero or negative IBC adds error code 20 on the CCF IBC field, with the field name as
		// its second parameter.
		if (ibcEnArchivo.compareTo(BigDecimal.ZERO) <= 0) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getIBCCCF45(), bean.getIBCCCF45().getNombreCampo() }));
		}
		ibcCorrecto = true;
	}

	/**
	 * Identical to the planilla J rule: days from 1 to 30 and an IBC above zero.
	 */
	protected void validarIBCDiasParafiscalesPlanillaX(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO, PlanillaRegT02 bean, Integer dias, BigDecimal ibcEnArchivo,
			Collection<ApplicationException> excepciones) throws ApplicationException {
		definirExcepcionRangoDiasPnllaJX(dias, bean.getNumDiasCCF39(), excepciones);

		if (ibcEnArchivo.compareTo(BigDecimal.ZERO) <= 0) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getIBCCCF45(), bean.getIBCCCF45().getNombreCampo() }));
		}
		ibcCorrecto = true;
	}

	/**
	 * Requires a justifying novelty when fewer than 30 days are reported, or fewer than 29 for
	 * cotizante 45; reported days at or above these limits are not checked further.
	 */
	protected void verificarDiasConBaseEnNovedades(Integer dias, PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
		if ((dias.compareTo(30) < 0 && (planillaCotizanteDTO == null || (planillaCotizanteDTO != null && !planillaCotizanteDTO.getIdTipoCotizante().equals(//
				TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())))) //
				|| (planillaCotizanteDTO != null && (planillaCotizanteDTO.getIdTipoCotizante().equals(//
						TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()) && dias.compareTo(29) < 0))) {

			// The novelty list is read whenever the day rule applies.
			Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
			boolean existeNovedad = false;
			boolean existeRetCCF = false;

			// SLN, VAC, IGE, LMA and IRP always justify fewer days, whatever their file
			// representation.
			for (NovedadDTO novedad : novedades) {
				switch (novedad.getTipoNovedad()) {
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
				case VACVacaciones:
				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
					existeNovedad = true;
					break;
				// ING justifies fewer days only when represented as "X" or "C"; for example ING
				// with "P" does not count.
				case INGIngreso:
					if (novedad.getRepresentacionNovedadArchivo().equalsIgnoreCase(NOV_ING_RET_TODOS_REP_ARC) //
							|| novedad.getRepresentacionNovedadArchivo().equalsIgnoreCase(NOV_ING_RET_CCF_REP_ARC)) {
						if (novedad.getRepresentacionNovedadArchivo().equalsIgnoreCase(NOV_ING_RET_CCF_REP_ARC)) {
							existeRetCCF = true;
						}
						existeNovedad = true;
					}
					break;
				// RET follows the same "X"/"C" rule, and a "C" marks a CCF-specific novelty for
				// the error choice below.
				case RETRetiro:
					if (novedad.getRepresentacionNovedadArchivo().equalsIgnoreCase(NOV_ING_RET_CCF_REP_ARC)) {
						existeRetCCF = true;
					}
					if (novedad.getRepresentacionNovedadArchivo().equalsIgnoreCase(NOV_ING_RET_TODOS_REP_ARC)//
							|| novedad.getRepresentacionNovedadArchivo().equalsIgnoreCase(NOV_ING_RET_CCF_REP_ARC)) {
						existeNovedad = true;
					}
					break;
				default:
					break;
				}

			}

			// Any VSP or VST exempts the record from the rule, whether or not a single registro is
			// being validated.
			boolean existeNovedadVSPMultiple = false;
			if (planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null //
					|| planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) != null) {
				// con VST o VSP no se aplica esta regla
				if (bean.isValidandoRegistroIndividual()) {
					existeNovedadVSPMultiple = true;
				} else {
					existeNovedadVSPMultiple = true;
				}
			}

			if (!existeNovedad) {
				// si es una nueva SLN con dias validos no debe validar la regla de dias
				existeNovedad = bean.isRegistroDiasLaboradosNuevaSLN();
			}

			// Independent cotizantes with ING are also excused, matching the lowered minimum in
			// the parafiscales check.
			if (!existeNovedad) {
				existeNovedad = isCzteCaracteristicasIndependienteConIngreso(planillaCotizanteDTO);
			}

			// Records in the absence-novelty group are excused as well.
			if (!existeNovedad && !existeNovedadVSPMultiple && !bean.isGrupoCztesNovAusentismo()) {
				// A clone is marked, so the bean's own days field keeps its state, and its
				// expected value is blank.
				CampoLeido1747 campo = bean.getNumDiasCCF39().clone();
				campo.setValorEsperado("");

				StringBuilder listaNovedades = new StringBuilder();
				listaNovedades.append("Novedades:ING,RET,VAC,LMA,SLN,IRP,IGE");

				// Type 51 cotizantes never fail this rule.
				if (!planillaCotizanteDTO.getIdTipoCotizante().equals(//
						TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013.getIdTpCotizante())) {
					// Cotizante 45 receives its own message listing the allowed novelties.
					if (planillaCotizanteDTO.getIdTipoCotizante().equals(TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())) {
						throw new ApplicationException(ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS_COT_45, new Object[] { campo, getTipoSubSistemasType().getNombre(), listaNovedades.toString() });
					}
					// A CCF-specific ING or RET switches to the plain minimum-days error, with no
					// novelty list.
					if (existeRetCCF) {
						// Con novedad de CCF se genera el error de dias menores, sin la lista de novedades
						throw new ApplicationException(ClavesMensajesArchivoConstants.NUM_DIAS_MENOR_QUE_MINIMO, new Object[] { campo, getTipoSubSistemasType().getNombre() });
					}
					// Example: cotizante 1 reporting 20 days with only an ING marked "P" reaches
					// this error.
					throw new ApplicationException(ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS, new Object[] { campo, getTipoSubSistemasType().getNombre(), listaNovedades.toString() });
				}
			}
		}
	}

	/**
	 * True for any pension tariff except the zero, 22 and 12 constants; tarifaPension must not be
	 * null.
	 */
	public boolean esTarifaPensionRequiereAporteFSP(BigDecimal tarifaPension) throws ApplicationException {
		return tarifaPension.compareTo(CotizanteConstantes.TARIFA_ZERO) != 0 && tarifaPension.compareTo(CotizanteConstantes.TARIFA_22) != 0
				&& tarifaPension.compareTo(CotizanteConstantes.TARIFA_12) != 0;
	}

	/*
	 * metodo para validar que el trabajador cotiza con caracteristicas de independiente
	 */
	protected boolean isCzteCaracteristicasIndependiente(PlanillaCotizanteDTO czte) {

		boolean tipoCotizanteIndependiente = false;
		// The independent-type list is comma-separated, unlike the semicolon-separated class D
		// list, and codes are matched without trimming.
		String property = PlaPropertiesConfiguration.getInstance().getValorPropiedad("cods.tp.cztes.independientes");
		String[] codTpsCotizante = property.split(",");

		String tpCotizanteSel = czte.getCodTipoCotizante();

		for (String cod : codTpsCotizante) {
			// The cotizante code must be non-null because equals is called on it.
			if (tpCotizanteSel.equals(cod)) {
				tipoCotizanteIndependiente = true;
				break;
			}
		}

		if (tipoCotizanteIndependiente) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Both conditions must hold: an ING novelty and an independent cotizante type; ING is tested
	 * first, so the property is read only when ING exists.
	 */
	protected boolean isCzteCaracteristicasIndependienteConIngreso(PlanillaCotizanteDTO czte) {
		NovedadDTO novIngreso;

		boolean tieneNovedad = false;

		novIngreso = czte.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.INGIngreso);

		if (novIngreso != null) {
			tieneNovedad = true;
		} else {
			return false;
		}

		if (isCzteCaracteristicasIndependiente(czte) && tieneNovedad) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Prorates SMMLV over 30 days and truncates to whole units: SMMLV 1,000,000 with 15 days gives
	 * 499,999, since the division is inexact at the configured precision.
	 */
	private BigDecimal calcularIbcCcfProporcionalMinimo(BigDecimal smmlv, Integer diasCcf) {
		BigDecimal ibcSinRedondear = smmlv.divide(BigDecimal.valueOf(30), CotizanteCalculator.CONFIGURACION_PRECISION).multiply(BigDecimal.valueOf(diasCcf));
		return ibcSinRedondear.setScale(0, RoundingMode.DOWN);
	}

	/**
	 * Calcula el IBC proporcional para CCF segun los dias; si el salario no supera 1 smmlv se usa el minimo
	 * proporcional.
	 */
	private BigDecimal calcularIbcCcfProporcionalConRespectoArl(BigDecimal salario, Integer diasCcf, BigDecimal smmlv) {
		// At or below one SMMLV the salary is ignored and the minimum is used, so a salary of
		// 800,000 with SMMLV 1,000,000 and 15 days gives 499,999.
		if (salario.compareTo(smmlv) <= 0) {
			return calcularIbcCcfProporcionalMinimo(smmlv, diasCcf);
		}
		// When the salary exceeds one SMMLV the proportion is rounded up rather than truncated.
		// For example, a salary of 1,000,000 and 15 days gives 33,333.33… × 15; within the configured
		// precision that ends just under 500,000, so CEILING yields 500,000 where the minimum path
		// yields 499,999.
		return salario.divide(BigDecimal.valueOf(30), CotizanteCalculator.CONFIGURACION_PRECISION).multiply(BigDecimal.valueOf(diasCcf)).setScale(0, RoundingMode.CEILING);
	}
}
