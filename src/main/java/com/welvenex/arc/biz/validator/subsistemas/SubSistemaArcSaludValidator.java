/*
 * Implements the health-subsystem hooks of SubSistemaArcAbstractValidator for one type-2 record,
 * with general variants plus J and X planilla variants, several X ones reusing the J logic. Most
 * validators collect ApplicationExceptions in a list and raise them together through
 * AdicionarAppException.verificaryLanzarException, so one record reports every failing field at
 * once. validarIBCDias and validarTarifa set the inherited flags ibcCorrecto and tarifaCorrecta
 * only after passing, and validarValorCotObligatoriaAdministradora checks the contribution only
 * when both are true, so those two must run first on the same instance. An SLN novelty of type C
 * or X switches tariff and contribution rules.
 */
package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.AdministradoraTarifaDTO;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.SubsistemaCalculator;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.mngr.ConsultaTarifasLiquidacionMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Clase que se encarga de validar lo relacionado con el subsistema de salud: administradora (campo 33), dias (37), IBC
 * (43), tarifa (54) y cotizacion obligatoria (55) del registro tipo 2.
 */
public final class SubSistemaArcSaludValidator extends SubSistemaArcAbstractValidator {

	public SubSistemaArcSaludValidator(ValidacionArchivoDataSource datasource) {
		super(datasource);
	}

	@Override
	public TipoSubSistemasType getTipoSubSistemasType() {
		return TipoSubSistemasType.SUBSISTEMA_SALUD;
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridos(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		return validarDatosRequeridosProcesoGeneral(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		return validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		return validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(PlanillaCotizanteDTO planillaCotizanteDTO) {
		// The get check means remove is only called when the health entry exists and is not null;
		// a cotizante without one is returned unchanged.
		Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
		if (aportes.get(TipoSubSistemasType.SUBSISTEMA_SALUD) != null) {
			aportes.remove(TipoSubSistemasType.SUBSISTEMA_SALUD);
		}
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(PlanillaCotizanteDTO planillaCotizanteDTO) {
		// For J and X planillas nothing is removed; the DTO comes back exactly as received.
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCamposCuandoNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// Una EPS reportada se valida y completa aunque el subsistema no aplique.
		if (planillaCotizanteDTO.getCodigoAdmSalud() != null) {
			validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
		}
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// Computed once because the COM case changes which tariff and contribution rules apply
		// further down.
		boolean tieneCom = tieneNovedadSLN(planillaCotizanteDTO, "C");

		if (planillaCotizanteDTO.getCodigoAdmSalud() == null) {
			// Code 20 is reused for every missing or non-positive required value, each carrying
			// the read field and its name.
			excepciones.add(new ApplicationException(20, new Object[] { bean.getCodEPS33(), bean.getCodEPS33().getNombreCampo() }));
		}
		// The general planilla requires more than zero days and an IBC above zero; the J variant
		// accepts zero for both.
		if (planillaCotizanteDTO.getNroDiasSalud() == null || planillaCotizanteDTO.getNroDiasSalud().compareTo(0) <= 0) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getNumDiasCotizadosEPS37(),
					bean.getNumDiasCotizadosEPS37().getNombreCampo() }));
		}
		if (planillaCotizanteDTO.getIbcSalud() == null || planillaCotizanteDTO.getIbcSalud().compareTo(BigDecimal.ZERO) <= 0) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getIBCSalud43(), bean.getIBCSalud43().getNombreCampo() }));
		}
		// Con COM la tarifa y la cotizacion deben venir en cero; en los demas casos son requeridas.
		if (tieneCom) {
			// With COM a null or zero tariff passes, and only a positive one is reported.
			if (planillaCotizanteDTO.getTarifaSalud() != null && planillaCotizanteDTO.getTarifaSalud().compareTo(BigDecimal.ZERO) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NO_PERMITE_APORTES_SLNCOM, new Object[] { bean.getTarifaSalud54(),
						bean.getTarifaSalud54().getNombreCampo() }));
			}
			if (planillaCotizanteDTO.getValorAporteSalud() != null
					&& planillaCotizanteDTO.getValorAporteSalud().compareTo(BigDecimal.ZERO) > 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NO_PERMITE_APORTES_SLNCOM, new Object[] { bean.getCotizacionOblSalud55(),
						bean.getCotizacionOblSalud55().getNombreCampo() }));
			}
		} else {
			if (planillaCotizanteDTO.getTarifaSalud() == null || planillaCotizanteDTO.getTarifaSalud().compareTo(BigDecimal.ZERO) <= 0) {
				excepciones.add(new ApplicationException(20, new Object[] { bean.getTarifaSalud54(),
						bean.getTarifaSalud54().getNombreCampo() }));
			}
			if (planillaCotizanteDTO.getValorAporteSalud() == null
					|| planillaCotizanteDTO.getValorAporteSalud().compareTo(BigDecimal.ZERO) <= 0) {
				excepciones.add(new ApplicationException(20, new Object[] { bean.getCotizacionOblSalud55(),
						bean.getCotizacionOblSalud55().getNombreCampo() }));
			}
		}
		// Raised after all five checks, so a record missing several fields gets all of them
		// reported together.
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		if (planillaCotizanteDTO.getCodigoAdmSalud() == null) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getCodEPS33(), bean.getCodEPS33().getNombreCampo() }));
		}
		// J rules are looser: days and IBC may be zero but not negative, the tariff may be null,
		// and only the contribution must be positive.
		if (planillaCotizanteDTO.getNroDiasSalud() == null || planillaCotizanteDTO.getNroDiasSalud().compareTo(0) < 0) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getNumDiasCotizadosEPS37(),
					bean.getNumDiasCotizadosEPS37().getNombreCampo() }));
		}
		if (planillaCotizanteDTO.getIbcSalud() == null || planillaCotizanteDTO.getIbcSalud().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getIBCSalud43(), bean.getIBCSalud43().getNombreCampo() }));
		}
		if (planillaCotizanteDTO.getTarifaSalud() != null && planillaCotizanteDTO.getTarifaSalud().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getTarifaSalud54(), bean.getTarifaSalud54().getNombreCampo() }));
		}
		if (planillaCotizanteDTO.getValorAporteSalud() == null || planillaCotizanteDTO.getValorAporteSalud().compareTo(BigDecimal.ZERO) <= 0) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getCotizacionOblSalud55(),
					bean.getCotizacionOblSalud55().getNombreCampo() }));
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// X planillas apply exactly the J field rules.
		return validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	/**
	 * Valida los dias cotizados contra la obligatoriedad y el IBC de salud contra el calculado con el salario efectivo y los
	 * topes minimo y maximo en SMMLV.
	 */
	@Override
	public PlanillaCotizanteDTO validarIBCDias(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		ObligatoriedadDTO cfgSalud = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
		Integer dias = planillaCotizanteDTO.getNroDiasSalud();
		boolean tieneSln = planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null;

		// Con SLN y cero dias el minimo de dias es cero.
		if (tieneSln && dias.compareTo(0) == 0) {
			// With SLN and zero days the configured minimum is lowered to zero on the
			// configuration object, so a record with 0 days passes the range check instead of
			// failing it.
			cfgSalud.setMinCantidadDiasCotizados(0);
		}
		definirExcepcionRangoDias(dias, cfgSalud, bean.getNumDiasCotizadosEPS37(), excepciones);

		// The inherited smmlv field wins when set; only when it is null is the cotizante's own
		// SMMLV used.
		BigDecimal smmlvCotizante = smmlv != null ? smmlv : planillaCotizanteDTO.getSMMLV();
		SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(smmlvCotizante, cfgSalud.getMinIbcCotizadoCantSmmlv(),
				cfgSalud.getMaxIbcCotizadoCantSmmlv());
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcSalud();

		// The offline flag is passed negated, and the minimum is truncated toward zero to
		// CANTIDAD_DECIMALES_TRUNCAR_IBC decimals before rounding up.
		BigDecimal ibcMinimoSinRedondeo = subsistemaCalculator.obtenerMinimoIBCSinRedondeo(dias, !planillaCotizanteDTO.isValidacionOffline())
				.setScale(PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN);
		BigDecimal ibcMinimoRedondeado = subsistemaCalculator.redondearIbcEnteroSiguiente(ibcMinimoSinRedondeo);
		// With no configured maximum in SMMLV the maximum stays null, which disables the upper cap
		// and the upper-bound error.
		BigDecimal ibcMaximoSinRedondeo = null;
		if (cfgSalud.getMaxIbcCotizadoCantSmmlv() != null) {
			ibcMaximoSinRedondeo = subsistemaCalculator.obtenerMaximoIBCSinRedondeo(dias);
		}

		TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);
		BigDecimal ibcCalculadoSinRedondeo = calcularIBCDeFormaBasica(planillaCotizanteDTO.getSalarioEfectivo(), dias);
		// The basic IBC from effective salary and days may be replaced by the inherited check
		// depending on company type and the IBC read from the file.
		ibcCalculadoSinRedondeo = verificarSiAplicaIBCCalculadoDeFormaBasica(tipoEmp, planillaCotizanteDTO, ibcCalculadoSinRedondeo,
				ibcEnArchivo);
		BigDecimal ibcCalculadoRedondeado = subsistemaCalculator.redondearIbcEnteroSiguiente(ibcCalculadoSinRedondeo);

		// El IBC esperado es el calculado, o el minimo si no lo alcanza, sin pasar del maximo.
		BigDecimal ibcFinal = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.UP);
		// With 0 days and a calculated IBC of 0 the expected IBC stays 0 and the minimum is not
		// forced; otherwise, e.g. calculated 900,000 against a minimum of 1,160,000, the rounded
		// minimum is used.
		if (dias.intValue() != 0 || ibcCalculadoSinRedondeo.compareTo(BigDecimal.ZERO) != 0) {
			ibcFinal = ibcCalculadoRedondeado.compareTo(ibcMinimoSinRedondeo) >= 0 ? ibcCalculadoRedondeado : ibcMinimoRedondeado;
		}
		// The cap applies only when a maximum exists and differs from the minimum; e.g. an
		// expected 30,000,000 over a maximum of 29,000,000.50 becomes 29,000,000 by rounding down.
		if (ibcMaximoSinRedondeo != null && ibcMaximoSinRedondeo.compareTo(ibcMinimoSinRedondeo) != 0
				&& ibcFinal.compareTo(ibcMaximoSinRedondeo) > 0) {
			ibcFinal = ibcMaximoSinRedondeo.setScale(0, RoundingMode.DOWN);
		}

		CampoLeido1747 campoIbc = bean.getIBCSalud43();
		// Marked correctable before any check, so the IBC field is flagged that way even when no
		// error is added.
		campoIbc.setConErrorCorregible(true);
		// The size is saved so the following step can tell whether the range check itself added
		// errors, separately from any day-range errors collected earlier.
		int numExcepciones = excepciones.size();
		boolean encontroExcepcion = false;
		// The range check is skipped only when there is an SLN and also a novelty that changes the
		// calculation, such as vacations or incapacity.
		if (!tieneSln || !verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO)) {
			encontroExcepcion = definirExcepcionValidarIBCDias(campoIbc, excepciones, ibcEnArchivo, ibcFinal, ibcMinimoRedondeado,
					ibcMaximoSinRedondeo);
		}
		// The minimum-threshold check runs only when the range check added nothing, including when
		// it was skipped, and its result replaces encontroExcepcion.
		if (excepciones.size() - numExcepciones == 0) {
			encontroExcepcion = definirExcepcionValidarIBCDiasTopeMinimo(campoIbc, excepciones, ibcEnArchivo, ibcFinal, ibcMinimoRedondeado);
		}
		if (encontroExcepcion) {
			// On an error the expected IBC is written into the health contribution before the
			// errors are raised, so the corrected value is kept on the DTO.
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setIbcSubsistema(ibcFinal);
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		// Reached only when nothing was raised, so ibcCorrecto being true means the IBC and the
		// days passed.
		ibcCorrecto = true;
		return planillaCotizanteDTO;
	}

	/**
	 * El IBC de salud en archivo no puede ser menor al minimo ni, cuando hay tope, mayor al maximo (13120).
	 * 
	 * @return true si se genero la excepcion
	 */
	public boolean definirExcepcionValidarIBCDiasSalud(CampoLeido1747 campo, Collection<ApplicationException> excepciones,
			BigDecimal ibcEnArchivo, BigDecimal ibcMinimo, BigDecimal ibcMaximo) {
		// A null IBC in the file or a null minimum produces no error; e.g. a minimum of 1,160,000
		// and 1,000,000 in the file adds IBC_FUERA_DE_RANGO and marks the field.
		boolean encontroExcepciones = false;
		if (ibcEnArchivo != null && ibcMinimo != null
				&& (ibcMinimo.compareTo(ibcEnArchivo) > 0 || (ibcMaximo != null && ibcEnArchivo.compareTo(ibcMaximo) > 0))) {
			encontroExcepciones = true;
			campo.setConError(true);
			excepciones.add(new ApplicationException(CotizanteExceptionCodes.IBC_FUERA_DE_RANGO, new Object[] { campo, getTipoSubSistemasType().getNombre() }));
		}
		return encontroExcepciones;
	}

	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// J and X planillas only check the day range with their own rule; the IBC amount is not
		// compared, yet ibcCorrecto is still set.
		definirExcepcionRangoDiasPnllaJX(planillaCotizanteDTO.getNroDiasSalud(), bean.getNumDiasCotizadosEPS37(), excepciones);
		AdicionarAppException.verificaryLanzarException(excepciones);
		ibcCorrecto = true;
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		return validarIBCDiasPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		ObligatoriedadDTO cfgSalud = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
		Integer dias = planillaCotizanteDTO.getNroDiasSalud();
		// Any SLN type, C or X, lowers the minimum days to zero here when the record reports 0
		// days.
		if (tieneNovedadSLN(planillaCotizanteDTO, null) && dias.compareTo(0) == 0) {
			cfgSalud.setMinCantidadDiasCotizados(0);
		}
		definirExcepcionRangoDias(dias, cfgSalud, bean.getNumDiasCotizadosEPS37(), excepciones);
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	/**
	 * La tarifa de salud debe ser una de las configuradas para la EPS y el tipo de cotizante; con SLN, una de las tarifas de
	 * SLN; con COM, cero.
	 */
	@Override
	public void validarTarifa(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaSalud();
		CampoLeido1747 campo = bean.getTarifaSalud54();
		campo.setConErrorCorregible(true);
		Collection<BigDecimal> tarifasValidas;

		// With COM no tariff tables are consulted: null or zero passes, any other value is
		// reported, and tarifaCorrecta is set before returning.
		if (tieneNovedadSLN(planillaCotizanteDTO, "C")) {
			if (tarifaEnArchivo != null && tarifaEnArchivo.compareTo(BigDecimal.ZERO) != 0) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] { campo, campo.getNombreCampo() }));
			}
			AdicionarAppException.verificaryLanzarException(excepciones);
			tarifaCorrecta = true;
			return;
		}
		if (tieneNovedadSLN(planillaCotizanteDTO, "X")) {
			// For SLN type X the valid tariffs come from a query built from the aportante,
			// cotizante type and health subsystem, adding subtype and extranjeria only when
			// present.
			ObligatoriedadDTO obligatoriedadDTO = new ObligatoriedadDTO();
			obligatoriedadDTO.setIdSoiAportante(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiAportante());
			obligatoriedadDTO.setIdSoiTpCotizante(planillaCotizanteDTO.getIdTipoCotizante());
			obligatoriedadDTO.setIdSoiSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD.getIdSubsistema());
			if (planillaCotizanteDTO.getIdSubtipoCotizante() != null) {
				obligatoriedadDTO.setIdSoiSubtpCotizante(planillaCotizanteDTO.getIdSubtipoCotizante());
			}
			if (planillaCotizanteDTO.getIdSCExtranjeria() != null) {
				obligatoriedadDTO.setIdSoiExtranjeria(planillaCotizanteDTO.getIdSCExtranjeria());
			}
			tarifasValidas = new ConsultaTarifasLiquidacionMngr().consultarTarifasSLN(obligatoriedadDTO, planillaCotizanteDTO.getIdAdmSalud(),
					planillaAptDTO, planillaCotizanteDTO);
		} else {
			// Without SLN the tariffs are taken from the data source's health tariff table,
			// filtered for this EPS and cotizante.
			tarifasValidas = consultarTarifasAdminSaludCotizante(planillaCotizanteDTO, planillaCotizanteDTO.getIdAdmSalud());
		}
		// The inherited check adds any tariff error to the list; its boolean decides below whether
		// a single valid tariff is stored as the correction.
		boolean tarifaPresente = definirExcepcionValidarTarifa(campo, tarifasValidas, tarifaEnArchivo, excepciones);
		// Con una sola tarifa valida, esa queda como la corregida del aporte.
		if (!tarifaPresente && tarifasValidas.size() == 1) {
			planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD).setTarifaSubsistema(
					tarifasValidas.iterator().next());
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		// Only reached without errors, so tarifaCorrecta is true only after a tariff that passed.
		tarifaCorrecta = true;
	}

	/**
	 * J planillas accept any health tariff, and tarifaCorrecta is not touched here.
	 */
	@Override
	public void validarTarifaPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
	}

	@Override
	public void validarTarifaPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaSalud();
		// In X planillas any non-zero tariff is rejected at once with TARIFA_INVALIDO instead of
		// being collected; null or zero passes.
		if (tarifaEnArchivo != null && tarifaEnArchivo.compareTo(BigDecimal.ZERO) != 0) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_INVALIDO, new Object[] { bean.getTarifaSalud54(), getTipoSubSistemasType().getNombre(),
					bean.getTarifaSalud54().getNombreCampo() });
		}
	}

	/**
	 * Con IBC y tarifa correctos, la cotizacion obligatoria del archivo debe ser la calculada con ellos.
	 */
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// With COM the contribution must be null or zero, and no calculation is done.
		if (tieneNovedadSLN(planillaCotizanteDTO, "C")) {
			if (planillaCotizanteDTO.getValorAporteSalud() != null
					&& planillaCotizanteDTO.getValorAporteSalud().compareTo(BigDecimal.ZERO) != 0) {
				throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] { bean.getCotizacionOblSalud55() });
			}
			return planillaCotizanteDTO;
		}
		if (ibcCorrecto && tarifaCorrecta) {
			ObligatoriedadDTO cfgSalud = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
			// The calculation input uses the days, IBC and tariff read from the file plus the
			// aportante's company type.
			OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
			ibcDias.setDias(planillaCotizanteDTO.getNroDiasSalud());
			ibcDias.setIBC(planillaCotizanteDTO.getIbcSalud());
			ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaSalud());
			ibcDias.setIdTpEmpresa(planillaAptDTO.getInformacionAportantePlanillaDTO().getIdSoiTpEmpresa());
			definirExcepcionValidarCotObligatoria(planillaCotizanteDTO.getValorAporteSalud(), smmlv, ibcDias, cfgSalud,
					bean.getCotizacionOblSalud55(), null, planillaCotizanteDTO);
		}
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// J planillas do not check the contribution amount.
		return planillaCotizanteDTO;
	}

	/**
	 * La EPS reportada debe existir y ser de las del cotizante (en planilla U basta que exista); se asigna al aporte de salud.
	 */
	@Override
	public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmSalud();
		// The EPS code is mandatory here even though callers may reach this only when some health
		// value is present.
		if (codigoAdministradora == null) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_REQ, new Object[] { bean.getCodEPS33(), getTipoSubSistemasType().getNombre() });
		}
		Collection<AdministradoraVO> administradoras = validacionArchivoDataSource.getAdministradorasSalud(codigoAdministradora, planillaAptDTO);
		// An empty lookup by code means the code is unknown, reported before checking whether it
		// belongs to the cotizante.
		if (administradoras.isEmpty()) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_INVALIDO, new Object[] { bean.getCodEPS33(), getTipoSubSistemasType().getNombre(),
					codigoAdministradora });
		}
		// Outside planilla U the list is replaced by the cotizante's own EPS list; in U any EPS
		// found by code is accepted.
		if (!TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla().equals(planillaAptDTO.getIdSoiTpPlanilla())) {
			administradoras = validacionArchivoDataSource.getAdministradorasSaludCotizante(planillaCotizanteDTO, planillaAptDTO);
		}
		AdministradoraVO administradora = null;
		for (AdministradoraVO adm : administradoras) {
			// Codes are matched ignoring case, and the first match wins.
			if (adm.getCodAdministradora().equalsIgnoreCase(codigoAdministradora)) {
				administradora = adm;
				break;
			}
		}
		if (administradora == null) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_NOASOCIADO_COTIZANTE, new Object[] { bean.getCodEPS33(), getTipoSubSistemasType().getNombre(),
					codigoAdministradora });
		}
		// The merged-and-not-in-force check runs before the EPS is assigned, so a failing EPS is
		// never stored on the contribution.
		super.validarAdministradoraFusionadaNoVigente(administradora, bean.getCodEPS33());
		planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD, administradora);
		return planillaCotizanteDTO;
	}

	@Override
	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		String codAdm = planillaCotizanteDTO.getCodigoAdmSalud();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteSalud();
		Integer dias = planillaCotizanteDTO.getNroDiasSalud();
		BigDecimal tarifa = planillaCotizanteDTO.getTarifaSalud();
		// A full attempt needs an EPS code plus positive contribution, days and tariff; e.g. code
		// present, 30 days, tariff 0.04 but contribution 0 fails this test.
		if (codAdm != null && valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0 && dias != null && dias.compareTo(0) > 0
				&& tarifa != null && tarifa.compareTo(BigDecimal.ZERO) > 0) {
			return true;
		}
		// Without a full attempt, an EPS code together with any SLN still counts as an attempt.
		return codAdm != null && tieneNovedadSLN(planillaCotizanteDTO, null);
	}

	@Override
	public boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// J and X planillas count an attempt with either a positive contribution or any EPS code.
		return (planillaCotizanteDTO.getValorAporteSalud() != null && planillaCotizanteDTO.getValorAporteSalud().compareTo(BigDecimal.ZERO) > 0)
				|| planillaCotizanteDTO.getCodigoAdmSalud() != null;
	}

	@Override
	public boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		return verificarIntentoDeAportePlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
		String codAdm = planillaCotizanteDTO.getCodigoAdmSalud();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteSalud();
		Integer dias = planillaCotizanteDTO.getNroDiasSalud();
		BigDecimal tarifa = planillaCotizanteDTO.getTarifaSalud();
		// Any single value is enough; a code of only blanks does not count, so blanks with
		// everything else zero or null return false.
		return (codAdm != null && codAdm.trim().length() > 0) || (valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0)
				|| (dias != null && dias.intValue() > 0) || (tarifa != null && tarifa.compareTo(BigDecimal.ZERO) > 0);
	}

	@Override
	public boolean verificarSiHayNovedadesQueAfectenLosCalculos(TipoEmpresaType tipoEmpresa, PlanillaCotizanteDTO planillaCotizanteDTO) {
		// Returns on the first novelty of the listed types; the novelties collection must not be
		// null.
		for (NovedadDTO novedad : planillaCotizanteDTO.getNovedades()) {
			switch (novedad.getTipoNovedad()) {
				case VACVacaciones:
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				case IGEIncapacidadTemporalPorEnfermedad:
				case VSPVariacionPermanenteDeSalario:
				case VSTVariacionTransitoriaDeSalario:
					return true;
				default:
					break;
			}
		}
		return false;
	}

	/**
	 * Cuando salud no aplica, ningun campo de salud debe venir con valor (20021).
	 */
	@Override
	public void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// Each field that carries a value gets its own INTENTO_COTIZACION_ADM_QUE_NO_APLICA error,
		// and all are raised together.
		if (planillaCotizanteDTO.getCodigoAdmSalud() != null) {
			excepciones.add(noAplica(bean.getCodEPS33()));
		}
		if (planillaCotizanteDTO.getValorAporteSalud() != null && planillaCotizanteDTO.getValorAporteSalud().compareTo(BigDecimal.ZERO) > 0) {
			excepciones.add(noAplica(bean.getCotizacionOblSalud55()));
		}
		if (planillaCotizanteDTO.getNroDiasSalud() != null && planillaCotizanteDTO.getNroDiasSalud().compareTo(0) > 0) {
			excepciones.add(noAplica(bean.getNumDiasCotizadosEPS37()));
		}
		if (planillaCotizanteDTO.getIbcSalud() != null && planillaCotizanteDTO.getIbcSalud().compareTo(BigDecimal.ZERO) > 0) {
			excepciones.add(noAplica(bean.getIBCSalud43()));
		}
		if (planillaCotizanteDTO.getTarifaSalud() != null && planillaCotizanteDTO.getTarifaSalud().compareTo(BigDecimal.ZERO) > 0) {
			excepciones.add(noAplica(bean.getTarifaSalud54()));
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * En planilla U, sin cotizacion, IBC, dias ni EPS no se valida salud y se quita el aporte; con alguno de ellos se exigen
	 * los datos requeridos.
	 */
	@Override
	public PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// The planilla U test reads the health contribution object rather than the DTO getters,
		// and takes the EPS code from the record's typed field.
		AporteSubsistemaVO aporteSalud = planillaCotizanteDTO.getAporteSubsistemaForTipo(getTipoSubSistemasType());
		boolean tieneCotizacion = aporteSalud != null && aporteSalud.getValorAporteSubsistema() != null
				&& aporteSalud.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0;
		boolean tieneIbc = aporteSalud != null && aporteSalud.getIbcSubsistema() != null
				&& aporteSalud.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0;
		boolean tieneDias = aporteSalud != null && aporteSalud.getNroDiasSubsistema() != null
				&& aporteSalud.getNroDiasSubsistema().intValue() > 0;
		// E.g. contribution 0, IBC 0, 0 days and no EPS code drops the health contribution; any
		// one of them present triggers the general required-data check.
		if (!tieneCotizacion && !tieneIbc && !tieneDias && bean.getCodEPS33Type() == null) {
			return eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
		}
		return validarDatosRequeridosProcesoGeneral(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	private ApplicationException noAplica(CampoLeido1747 campo) {
		// Message arguments are the field, the subsystem name and the field name, in that order.
		return new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA, new Object[] { campo, getTipoSubSistemasType().getNombre(), campo.getNombreCampo() });
	}

	/**
	 * @param tipo "X" (SLN), "C" (COM) o null para cualquiera de las dos
	 */
	private static boolean tieneNovedadSLN(PlanillaCotizanteDTO planillaCotizanteDTO, String tipo) {
		NovedadDTO sln = planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada);
		// When an SLN exists its getTipoSLN must not be null; the code is compared ignoring case.
		return sln != null && (tipo == null || sln.getTipoSLN().getCodigo().equalsIgnoreCase(tipo));
	}

	/**
	 * Tarifas de salud configuradas para la EPS que aplican al tipo, subtipo o extranjeria del cotizante, mas las tarifas del
	 * aportante para esa EPS.
	 */
	private Collection<BigDecimal> consultarTarifasAdminSaludCotizante(PlanillaCotizanteDTO czte, Integer idAdministradora) {
		Collection<BigDecimal> resultado = new ArrayList<BigDecimal>();
		for (AdministradoraTarifaDTO adm : validacionArchivoDataSource.getAdministradorasTarifasSalud()) {
			// A null EPS id skips every row, so the result is empty.
			if (idAdministradora == null || adm.getIdSoiAdministradora().compareTo(idAdministradora) != 0) {
				continue;
			}
			if ((czte.getIdTipoCotizante() != null && adm.getIdSoiTpCotizante() != null && czte.getIdTipoCotizante().compareTo(
					adm.getIdSoiTpCotizante()) == 0)
					|| (czte.getIdSubtipoCotizante() != null && adm.getIdSoiSubtpCotizante() != null && czte.getIdSubtipoCotizante()
							.compareTo(adm.getIdSoiSubtpCotizante()) == 0)
					|| (czte.getIdSCExtranjeria() != null && adm.getIdSoiSubtpCotizante() != null && czte.getIdSCExtranjeria().compareTo(
							adm.getIdSoiSubtpCotizante()) == 0)) {
				// Each matching row adds its tariff without removing duplicates, so the
				// single-tariff correction in validarTarifa needs exactly one matching row.
				resultado.add(adm.getTarifa());
			}
		}
		return resultado;
	}
}
