/*
 * Validates the SENA contribution fields of one contributor record: the SENA rate, the
 * contribution value, and the SENA IBC and days. It checks them against the COM and SLN novelties,
 * the configured SENA rates and the CCF rate, with separate rules for the general, J, X and U
 * planilla variants. Most checks collect errors in a list and raise them together through
 * AdicionarAppException. The IBC and rate validations set the inherited flags ibcCorrecto and
 * tarifaCorrecta, and validarValorCotObligatoriaAdministradora reads those flags, so those
 * validations must run before it. The PlanillaCotizanteDTO is changed in place (SENA aporte
 * removed, rate replaced, administrator attached) and then returned.
 */
package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.constants.CotizanteConstantes;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Map;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;

/**
 * Esta clase es el validador para el SENA (Servicio Nacional de Aprendizaje) para Sistemas Aportes
 * de Archivo
 */
public final class SubSistemaArcSENAValidator extends SubSistemaArcAbstractValidator
{
	/**
	 * Constructor
	 * 
	 * @param datasource
	 */
	public SubSistemaArcSENAValidator(ValidacionArchivoDataSource datasource)
	{
		super(datasource);
	}

	/**
	 * Holds the contributor-type id of the last aportante passed to validarDatosRequeridos. Every
	 * call overwrites it, so one instance keeps the value of whichever record it validated last.
	 */
	Integer idSoiTpAportante = null;
	
	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarDatosRequeridos
	 */
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridos(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		// Captured before delegating, so the value is already set while the general required-data
		// process runs for this record.
		this.idSoiTpAportante = planillaAptDTO.getInformacionAportantePlanillaDTO()
				.getIdSoiTpAportante();

		// The required-field checks come from the shared general process in the base class; SENA
		// adds none of its own here.
		return this.validarDatosRequeridosProcesoGeneral(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#eliminarCamposCuandoNoSeDetecteIntentoAlAporte(com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(PlanillaCotizanteDTO planillaCotizanteDTO)
	{
		// The map is changed in place, so the caller's DTO loses its SENA entry too, not just the
		// returned reference.
		Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
		AporteSubsistemaVO aporteSENA = aportes.get(TipoSubSistemasType.SUBSISTEMA_SENA);

		// The removal happens only when an entry exists, so records that never had a SENA
		// contribution pass through unchanged. The same DTO is returned either way.
		if(aporteSENA != null)
			aportes.remove(TipoSubSistemasType.SUBSISTEMA_SENA);

		return planillaCotizanteDTO;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(PlanillaCotizanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(PlanillaCotizanteDTO planillaCotizanteDTO)
	{
		// Planillas J and X drop the SENA entry exactly as the general planilla does.
		return this.eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
	}
	
	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarCamposCuandoNoAplica(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarCamposCuandoNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		// SENA adds no checks for the case where it does not apply; the record passes through
		// untouched.
		return planillaCotizanteDTO;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarCampoACampoLosDatosRequeridosParaCotizacion(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{

		// Errors are collected rather than thrown one at a time. A record with both a bad rate and
		// a bad contribution therefore reports both when the list is raised at the end.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);

		// The first branch covers COM, or SLN with a SENA rate of exactly zero. For example, SLN
		// with a rate of 0.02 fails the zero test and falls to the else branch, where only
		// presence and sign are checked. SLN with a null rate also goes to the else branch and is
		// reported as missing.
		if((planillaCotizanteDTO.existeNovedadCOMPorArchivo() || (planillaCotizanteDTO.existeNovedadSLNPorArchivo() && planillaCotizanteDTO.getTarifaSENA() != null && planillaCotizanteDTO.getTarifaSENA().compareTo(BigDecimal.ZERO) == 0)))
		{
			// A positive rate can reach this test only under COM, because SLN enters this branch
			// only with a zero rate. When both novelties exist, the message still names SLN.
			if(planillaCotizanteDTO.getTarifaSENA() != null && planillaCotizanteDTO.getTarifaSENA().compareTo(BigDecimal.ZERO) > 0)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN, new Object[] { bean.getTarifaSENA66(), bean.getTarifaSENA66().getNombreCampo(), planillaCotizanteDTO.existeNovedadSLNPorArchivo() ? "SLN" : "COM"}));

			// A positive contribution is rejected only when there is no SLN. SLN with a zero rate
			// and a positive value therefore passes this step.
			if(planillaCotizanteDTO.getValorAporteSENA() != null && planillaCotizanteDTO.getValorAporteSENA().compareTo(BigDecimal.ZERO) > 0
					&& !planillaCotizanteDTO.existeNovedadSLNPorArchivo())
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN, new Object[] { bean.getValorApSENA67(), bean.getValorApSENA67().getNombreCampo(), "COM" }));
		}
		else
		{
			// Outside the COM or zero-rate SLN case, the rate must be present and not negative.
			// Zero is accepted here and judged later by the rate validations.
			if(planillaCotizanteDTO.getTarifaSENA() == null || planillaCotizanteDTO.getTarifaSENA().compareTo(BigDecimal.ZERO) < 0)
				excepciones.add(new ApplicationException(20, new Object[] {
						bean.getTarifaSENA66(), bean.getTarifaSENA66().getNombreCampo() }));
			// A missing or negative contribution is an error only when no calculation-affecting
			// novelty exists and the effective salary is positive. With vacations or an
			// incapacity, for example, an empty value is tolerated.
			if((planillaCotizanteDTO.getValorAporteSENA() == null || planillaCotizanteDTO.getValorAporteSENA().compareTo(BigDecimal.ZERO) < 0)
					&& (!verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO) && planillaCotizanteDTO.getSalarioEfectivo()
							.compareTo(BigDecimal.ZERO) > 0))
				excepciones.add(new ApplicationException(20, new Object[] {
						bean.getValorApSENA67(), bean.getValorApSENA67().getNombreCampo() }));
		}
		
		// Raises all collected errors together if there are any; otherwise the DTO is returned
		// unchanged.
		AdicionarAppException.verificaryLanzarException(excepciones);

		return planillaCotizanteDTO;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(SubSistemaArcAbstractValidator,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		this.buscarTipoDeEmpresa(planillaAptDTO);

		// Planilla J applies no novelty exemptions: the rate must be present and not negative in
		// every case.
		if(planillaCotizanteDTO.getTarifaSENA() == null || planillaCotizanteDTO.getTarifaSENA().compareTo(BigDecimal.ZERO) < 0)
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getTarifaSENA66(), bean.getTarifaSENA66().getNombreCampo() }));

		// Unlike the general check, a zero contribution is also an error here. A value of 0 fails
		// and a value of 1 passes.
		if(planillaCotizanteDTO.getValorAporteSENA() == null || planillaCotizanteDTO.getValorAporteSENA().compareTo(BigDecimal.ZERO) <= 0)
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getValorApSENA67(), bean.getValorApSENA67().getNombreCampo() }));

		AdicionarAppException.verificaryLanzarException(excepciones);

		return planillaCotizanteDTO;

	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(SubSistemaArcAbstractValidator,
	 *                PlanillaCotizanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{
		// Planilla X applies the same field-by-field rules as planilla J.
		return validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}
	
	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarIBCDias(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarIBCDias(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// The SENA IBC and day count taken from the file are the values the base-class parafiscal
		// IBC rules check.
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcSENA();
		Integer dias = planillaCotizanteDTO.getNroDiasSENA();
		
		// The zero-days and zero-IBC check receives the record's CCF day and IBC fields. It also
		// gets a flag that is true when either a permanent (VSP) or transient (VST) salary
		// variation novelty exists.
		super.validarDiasCeroIbcCeroParafiscales(getTipoSubSistemasType(), bean.getNumDiasCCF39(), bean.getIBCCCF45(), excepciones, 
				planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSPVariacionPermanenteDeSalario) != null 
							|| planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.VSTVariacionTransitoriaDeSalario) != null);
		
		// Raised before the IBC and day comparison, so a zero-days or zero-IBC error stops the
		// method and the comparison never runs on those values.
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		// The base-class parafiscal rules add any IBC or day mismatch to the same, now empty,
		// collection.
		super.validarIBCDiasParafiscales(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo, excepciones);
		
		AdicionarAppException.verificaryLanzarException(excepciones);

		// The inherited flag is set only when nothing was thrown.
		// validarValorCotObligatoriaAdministradora reads it to decide whether the contribution
		// value can be checked.
		ibcCorrecto = Boolean.TRUE;
		return planillaCotizanteDTO;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarIBCDiasPlanillaJ(SubSistemaArcAbstractValidator,
	 *                PlanillaCotizanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcSENA();
		Integer dias = planillaCotizanteDTO.getNroDiasSENA();
		
		// Planilla J uses its own parafiscal IBC and day rules and has no separate zero-days
		// pre-check.
		super.validarIBCDiasParafiscalesPlanillaJ(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo, excepciones);
		
		AdicionarAppException.verificaryLanzarException(excepciones);

		// Marks the IBC as accepted for the later contribution-value check, just as the general
		// variant does.
		ibcCorrecto = Boolean.TRUE;
		return planillaCotizanteDTO;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarIBCDiasPlanillaX(SubSistemaArcAbstractValidator,
	 *                PlanillaCotizanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcSENA();
		Integer dias = planillaCotizanteDTO.getNroDiasSENA();

		// Planilla X uses its own parafiscal IBC and day rules, again without the zero-days
		// pre-check.
		super.validarIBCDiasParafiscalesPlanillaX(planillaCotizanteDTO, planillaAptDTO, bean, dias, ibcEnArchivo, excepciones);
		
		AdicionarAppException.verificaryLanzarException(excepciones);

		// Reached only when no IBC or day error was raised.
		ibcCorrecto = Boolean.TRUE;
		return planillaCotizanteDTO;
	}

	/**
	 * @param bean
	 * @param planillaCotizanteDTO
	 * @param planillaAptDTO
	 * @throws ApplicationException
	 */
	@SuppressWarnings("unused")
	private void validarIBCDiasTC31(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Redondeador rd = new Redondeador();
		OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
		CampoLeido1747 campo = bean.getValorApMEN73();
		resultado.setSubsistema(getTipoSubSistemasType());

		ObligatoriedadDTO cfgSENA = planillaCotizanteDTO.getObligatoriedadForSubsistema(getTipoSubSistemasType());
		Integer dias = planillaCotizanteDTO.getNroDiasSENA();

		if(dias == null)
		{
			campo = bean.getNumDiasCCF39();
			campo.setConError(true);
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.NUMERO_DIAS_INVALIDO, new Object[] {
					campo, this.getTipoSubSistemasType().getNombre() }));
		}

		AdicionarAppException.verificaryLanzarException(excepciones);

		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcSENA();
		BigDecimal salarioEfectivo = planillaCotizanteDTO.getSalarioEfectivo();

		BigDecimal ibcCalculado = calcularIBCDeFormaBasica(salarioEfectivo, dias);

		TipoEmpresaType tipoEmp = TipoEmpresaType.buscarTipoEmpresaTypePorId(planillaAptDTO.getInformacionAportantePlanillaDTO()
				.getIdSoiTpEmpresa());

		ibcCalculado = verificarSiAplicaIBCCalculadoDeFormaBasica(tipoEmp, planillaCotizanteDTO, ibcCalculado, ibcEnArchivo);

		BigDecimal ibcMinimo = rd.calcularMinimoIBCParafiscales(ibcCalculado, smmlv, dias);

		if((ibcCalculado.compareTo(BigDecimal.ZERO) != 0 || !verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO))
				&& planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO) > 0)
		{
			ibcCalculado = rd.redondearIBCParafiscales(ibcCalculado, ibcMinimo);
		}

		ibcMinimo = rd.redondearIBCParafiscales(ibcMinimo, ibcMinimo);

		BigDecimal ibcMaximo = null;
		if(cfgSENA.getMaxIbcCotizadoCantSmmlv() != null)
		{
			ibcMaximo = cfgSENA.getMaxIbcCotizadoCantSmmlv().multiply(smmlv);
			ibcMaximo = rd.redondearIBCParafiscales(ibcMaximo, ibcMinimo);
		}

		if(planillaCotizanteDTO.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null)
		{
			this.definirExcepcionValidarIBCvsIBCCalculadoNoSerMenor(bean.getIBCCCF45(), bean.getSalarioBasico40(), planillaCotizanteDTO, tipoEmp, excepciones, ibcEnArchivo,
	                ibcCalculado, salarioEfectivo, ibcMinimo);
			
	        this.definirExcepcionValidarIBCDias(campo, excepciones, ibcEnArchivo, ibcCalculado, ibcMinimo, ibcMaximo);
		}

		AdicionarAppException.verificaryLanzarException(excepciones);

		ibcCorrecto = Boolean.TRUE;
	}
	
	/**
	 * Definir la excepcion de validar IBC es igual al salario Basico
	 * 
	 * @param campo
	 * @param salarioEfectivo
	 * @param ibcEnArchivo
	 * @param excepciones
	 */
	@SuppressWarnings("unused")
	private void validarIBCIgualAlSalarioBasico(CampoLeido1747 campo, BigDecimal salarioEfectivo, BigDecimal ibcEnArchivo,
			Collection<ApplicationException> excepciones)
	{
		if(salarioEfectivo.compareTo(ibcEnArchivo) != 0)
		{
			campo.setValorEsperado(salarioEfectivo.toString());
			campo.setConError(true);
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_IGUAL_QUE_EL_SALARIO_BASICO_TC_31_TAP_5, new Object[]
					{
					campo, this.getTipoSubSistemasType().getNombre() }));
		}
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarTarifa(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public void validarTarifa(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{

		// With an SLN novelty the rate is judged by the SLN and COM rules, and the method returns
		// right after. The configured-rate check below therefore applies only to records without
		// SLN.
		if(planillaCotizanteDTO.isExisteNovedadSLN())
		{
			this.validarTarifaSLNyCOM(planillaCotizanteDTO, bean, planillaAptDTO);
			return;
		}

		Collection<BigDecimal> tarifasValidas = new ArrayList<BigDecimal>();
		new ConfiguracionGeneralConsultaCoherence();
		ParametroDTO valor = null;
		planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();
		ObligatoriedadDTO obligatoriedadESAP = planillaCotizanteDTO
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP);

		// An ESAP obligation of type R or O selects the SENA rate parameter for when ESAP applies;
		// every other type uses the rate for when it does not. Only one configured rate is taken
		// from the data source.
		switch(obligatoriedadESAP.getTpObligatoriedad())
		{
			case R:
			case O:
				valor = this.validacionArchivoDataSource
								.getParametroLiquidacion(ParametrosType.TFA_SENA_CON_ESAP.getIdSoiParametro());
				break;
			default:
				valor = this.validacionArchivoDataSource
								.getParametroLiquidacion(ParametrosType.TFA_SENA_SIN_ESAP.getIdSoiParametro());
				break;
		}
		tarifasValidas.add(valor.getValorNumerico());
		// The base class derives the rates the contributor may use once any discount applies, and
		// the result replaces the list.
		tarifasValidas = consultarTarifasConDescuentoAplicado(tarifasValidas, planillaCotizanteDTO,
				planillaAptDTO);

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaSENA();
		CampoLeido1747 campo = bean.getTarifaSENA66();
		// Marks the rate field as correctable, so a mismatch is reported as a fixable error.
		campo.setConErrorCorregible(true);

		// With absence novelties, a zero rate is accepted as well.
		if(planillaCotizanteDTO.isContieneNovedadesAusentismo())
			tarifasValidas.add(CotizanteConstantes.TARIFA_ZERO);

		// The helper records an error when the file rate is not among the valid ones and returns
		// whether it was found.
		boolean tarifaPresente = this.definirExcepcionValidarTarifa(campo, tarifasValidas, tarifaEnArchivo,
				excepciones);

		// The file rate is replaced only when exactly one rate is valid. With no absence novelty
		// and a single discounted rate, a wrong file rate is overwritten in the SENA aporte. Once
		// zero is added for absences there are two candidates, and nothing is replaced.
		if(!tarifaPresente && tarifasValidas.size() == 1)
		{
			AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
			aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
			tarifaCorrecta = Boolean.TRUE;
		}

		// Errors collected by the helper are raised here, so the flag below is reached only when
		// the rate was accepted.
		AdicionarAppException.verificaryLanzarException(excepciones);

		tarifaCorrecta = Boolean.TRUE;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarTarifaPlanillaJ(SubSistemaArcAbstractValidator,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public void validarTarifaPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		//No se valida ya que se validan los campos a campo
	}

	/**
	 * @param planillaCotizanteDTO
	 * @throws ApplicationException
	 */
	private void validarTarifaSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		// COM is checked first and wins when both COM and SLN are present. If neither novelty came
		// from the file, nothing is checked and the rate is still marked correct.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo())
		{
			this.validarTarifaCOM(planillaCotizanteDTO, bean);
		}
		else
		{
			if(planillaCotizanteDTO.existeNovedadSLNPorArchivo())
			{
				// Before the rate list is built, the SENA and CCF rates must agree on being zero
				// or positive; a mismatch throws at once.
				this.compararConTarifaCCF(planillaCotizanteDTO, bean);

				Collection<BigDecimal> tarifasValidas = new ArrayList<BigDecimal>();
				ConfiguracionGeneralConsultaCoherence mngrGen = new ConfiguracionGeneralConsultaCoherence();
				Collection<ParametroDTO> valor = null;

				// Unlike the non-SLN path, the rates are queried for the health liquidation
				// period. Every parameter value valid for that period becomes an accepted rate.
				Calendar periodoNoSalud = planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar();

				ObligatoriedadDTO obligatoriedadESAP = planillaCotizanteDTO
						.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ESAP);

				// The same R or O obligation rule picks between the with-ESAP and without-ESAP
				// rate parameters.
				switch(obligatoriedadESAP.getTpObligatoriedad())
				{
					case R:
					case O:
						valor = mngrGen.consultarParametros(ParametrosType.TFA_SENA_CON_ESAP
								.getIdSoiParametro(), periodoNoSalud);
						break;
					default:
						valor = mngrGen.consultarParametros(ParametrosType.TFA_SENA_SIN_ESAP
								.getIdSoiParametro(), periodoNoSalud);
						break;
				}

				// Each returned parameter contributes one valid rate, before discounts are
				// applied.
				for(ParametroDTO param : valor)
				{
					tarifasValidas.add(param.getValorNumerico());
				}

				tarifasValidas = consultarTarifasConDescuentoAplicado(tarifasValidas, planillaCotizanteDTO,
						planillaAptDTO);

				// Con novedad SLN la tarifa cero tambien es valida
				tarifasValidas.add(BigDecimal.ZERO);

				BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaSENA();
				Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
				CampoLeido1747 campo = bean.getTarifaSENA66();

				boolean tarifaPresente = this.definirExcepcionValidarTarifa(campo, tarifasValidas,
						tarifaEnArchivo, excepciones);

				// Zero is always in the list, so the single-rate replacement happens only when the
				// query and the discount produced no rate at all. In that case a file rate other
				// than zero is overwritten with zero.
				if(tarifasValidas != null && !tarifaPresente && tarifasValidas.size() == 1)
				{
					AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO
							.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA);
					aporteSubsistemaVO.setTarifaSubsistema(tarifasValidas.iterator().next());
					tarifaCorrecta = Boolean.TRUE;
				}

				// Raises the error recorded by the helper, if any, before the rate is marked
				// correct.
				AdicionarAppException.verificaryLanzarException(excepciones);
			}
		}

		// Reached for COM without error, for SLN without errors, and when neither novelty came
		// from the file.
		tarifaCorrecta = Boolean.TRUE;
	}

	/**
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	private void validarTarifaCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean) throws ApplicationException
	{
		// Under COM the rate must be empty or exactly zero; an empty (null) rate is accepted.
		if(planillaCotizanteDTO.getTarifaSENA() != null && planillaCotizanteDTO.getTarifaSENA().compareTo(BigDecimal.ZERO) != 0)
		{
			// Thrown immediately rather than collected, so this is the only error this check
			// reports.
			throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN, new Object[] {
					bean.getTarifaSENA66(), bean.getTarifaSENA66().getNombreCampo() });
		}
	}

	/**
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	private void compararConTarifaCCF(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
			throws ApplicationException
	{
		// The SENA and CCF rates must be both zero or both positive. SENA 0 with CCF 0.04 throws,
		// SENA 0.02 with a null or zero CCF throws, and SENA 0.02 with CCF 0.04 passes. A negative
		// SENA rate matches neither branch and passes here. The SENA rate must not be null.
		if(planillaCotizanteDTO.getTarifaSENA().compareTo(BigDecimal.ZERO) == 0)
		{
			if(planillaCotizanteDTO.getTarifaCCF() != null
					&& planillaCotizanteDTO.getTarifaCCF().compareTo(BigDecimal.ZERO) > 0)
				throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_CCF_MAYORCERO_PARAFISCALES_ENCERO, new Object[] {
						bean.getTarifaSENA66(), bean.getTarifaSENA66().getNombreCampo() });
		}
		else
		{
			if(planillaCotizanteDTO.getTarifaSENA().compareTo(BigDecimal.ZERO) > 0
					&& (planillaCotizanteDTO.getTarifaCCF() == null || planillaCotizanteDTO.getTarifaCCF()
							.compareTo(BigDecimal.ZERO) == 0))
				throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_PARAFISCALES_MAYORCERO_CCF_ENCERO, new Object[] {
						bean.getTarifaSENA66(), bean.getTarifaSENA66().getNombreCampo() });
		}
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarValorCotObligatoriaAdministradora(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{
		// Under COM, the only rule is that the contribution be zero; no expected value is
		// computed.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo())
		{
			validarAporteSLNyCOM(planillaCotizanteDTO, bean);
		}
		else
		{
			// The flags are inherited and set by the IBC and rate validations, so those must run
			// first. The value is checked when the IBC passed, or when there is no CCF aporte and
			// the rate passed; otherwise the check is skipped without error.
			if(ibcCorrecto || (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_CCF) == null && tarifaCorrecta))
			{
				// The file's days, IBC and rate are wrapped as an edited option, so the expected
				// contribution comes from the declared values. The unrounded IBC is the same file
				// value.
				OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
				ibcDias.setDias(planillaCotizanteDTO.getNroDiasSENA());
				ibcDias.setIBC(planillaCotizanteDTO.getIbcSENA());
				ibcDias.setIBCEditado(Boolean.TRUE);
				ibcDias.setIBCSinRedondeo(planillaCotizanteDTO.getIbcSENA());
				ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaSENA());

				BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteSENA();
				ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO
						.getObligatoriedadForSubsistema(this.getTipoSubSistemasType());
				CampoLeido1747 campo = bean.getValorApSENA67();

				TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);

				// Marks the contribution field as correctable, so a wrong value is reported as
				// fixable.
				campo.setConErrorCorregible(true);

				// The check is skipped when the effective salary is not positive, or when the IBC,
				// contribution and days are all zero and an affecting novelty exists. For example,
				// a full period of vacation with IBC 0, value 0 and 0 days is not checked. The
				// IBC, value, days and salary must not be null.
				if((planillaCotizanteDTO.getIbcSENA().compareTo(BigDecimal.ZERO) != 0
						|| !verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO)
						|| valorAporte.compareTo(BigDecimal.ZERO) != 0 || planillaCotizanteDTO.getNroDiasSENA()
						.intValue() != 0) && planillaCotizanteDTO.getSalarioEfectivo().compareTo(BigDecimal.ZERO) > 0)
				{
					// The planilla type of the aportante chooses between the J rule and the
					// general rule for the expected contribution. Both receive the inherited
					// minimum-wage value.
					if(planillaAptDTO.isPlanillaTipoJ())
					{
						this.definirExcepcionValidarCotObligatoriaPnllaJ(valorAporte, smmlv, ibcDias,
								obligatoriedadDTO, campo, null, planillaCotizanteDTO);
					}
					else
					{
						this.definirExcepcionValidarCotObligatoria(valorAporte, smmlv, ibcDias, obligatoriedadDTO,
								campo, null, planillaCotizanteDTO);
					}
				}
			}
		}
		return planillaCotizanteDTO;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarValorCotObligatoriaAdministradoraPlanillaJ(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{
		//No se valida ya que se validan los campos a campo
		return planillaCotizanteDTO;
	}

	/**
	 * @param planillaCotizanteDTO
	 * @param bean
	 * @throws ApplicationException
	 */
	private void validarAporteSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
			throws ApplicationException
	{
		// Only COM is evaluated here, and the contribution must not be null.
		BigDecimal aporteEnArchivo = planillaCotizanteDTO.getValorAporteSENA();

		// Any nonzero value, positive or negative, is rejected.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo() && aporteEnArchivo.compareTo(BigDecimal.ZERO) != 0)
		{

			throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN, new Object[] {
					bean.getValorApSENA67(), bean.getValorApSENA67().getNombreCampo() });
		}
	}

	/**
	 * Verifica si se aplica el IBC calculado de forma basica dependiendo de si
	 * existen novedades de variacion de salario. Si existen, retorna el IBC del archivo.
	 * 
	 * @param planillaCotizanteDTO
	 * @param ibcCalculado
	 * @param ibcEnArchivo
	 * @return el IBC a usar
	 */
	public BigDecimal verificarSiAplicaIBCCalculadoDeFormaBasica(PlanillaCotizanteDTO planillaCotizanteDTO,
			BigDecimal ibcCalculado, BigDecimal ibcEnArchivo)
	{
		// Scans the novelties in order, and the first VSP or VST returns the IBC from the file.
		// For example, [VAC, VST] returns the file IBC, while an empty list returns the computed
		// IBC.
		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();

		for(NovedadDTO novedad : novedades)
		{
			NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();

			switch(tnovedad)
			{
				case VSPVariacionPermanenteDeSalario:
				case VSTVariacionTransitoriaDeSalario:
					return ibcEnArchivo;
				default:
					break;
			}
		}

		return ibcCalculado;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarYCompletarInformacionAdministradora(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{
		// The SENA administrator comes from the data source's parafiscal configuration, not from a
		// code in the record.
		AdministradoraVO administradoraVO = this.validacionArchivoDataSource
				.getAdministradoraParafiscales(TipoSubSistemasType.SUBSISTEMA_SENA);

		// A missing administrator is a configuration problem, so it is raised as a system error
		// rather than a record validation error.
		if(administradoraVO == null)
		{
			throw new SystemException(this.getClass().getName()
					+ ".validarYCompletarInformacionAdministradora() no se encuentra con el id la administradora SENA");
		}

		// Attaches the administrator to the SENA entry of the contributor's aportes.
		planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_SENA, administradoraVO);

		return planillaCotizanteDTO;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#verificarIntentoDeAporte(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteSENA();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaSENA();

		// Under COM, a positive rate or a positive contribution is collected as not permitted.
		if(planillaCotizanteDTO.existeNovedadCOMPorArchivo())
		{
			if(planillaCotizanteDTO.getTarifaSENA() != null && planillaCotizanteDTO.getTarifaSENA().compareTo(BigDecimal.ZERO) > 0)
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN, new Object[] { bean.getTarifaSENA66(), bean
						.getTarifaSENA66().getNombreCampo() }));

			if(planillaCotizanteDTO.getValorAporteSENA() != null
					&& planillaCotizanteDTO.getValorAporteSENA().compareTo(BigDecimal.ZERO) > 0
					&& planillaCotizanteDTO.existeNovedadCOMPorArchivo())
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN, new Object[] { bean.getValorApSENA67(), bean
						.getValorApSENA67().getNombreCampo() }));
		}

		// An SLN novelty with no CCF administrator code counts as no SENA intent, and false is
		// returned before the collected errors are raised.
		if(planillaCotizanteDTO.existeNovedadSLNPorArchivo() && planillaCotizanteDTO.getCodigoAdmCCF() == null)
			return false;

		// An intent needs both a positive contribution and a positive rate; value 5000 with rate 0
		// is not one. This return also happens before the collected errors are raised.
		if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0 && valorTarifa != null
				&& valorTarifa.compareTo(BigDecimal.ZERO) > 0)
		{
			return true;
		}

		// The collected COM errors are raised only on the path that ends in false.
		AdicionarAppException.verificaryLanzarException(excepciones);

		return false;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#verificarIntentoDeAportePlanillaJ(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteSENA();

		// In planilla J only a positive contribution counts as an intent; the rate is not
		// considered.
		if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#verificarIntentoDeAportePlanillaX(SubSistemaArcAbstractValidator bean,
	 *                PlanillaCotizanteDTO planillaCotizanteDTO,
	 *                PlanillaAportanteDTO planillaAptDTO)
	 */
	@Override
	public boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{
		// Planilla X uses the same contribution-only test as planilla J.
		return verificarIntentoDeAportePlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#campoAporteValido(com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO)
	 */
	@Override
	public boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException
	{
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteSENA();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaSENA();
		// Either a positive contribution or a positive rate is enough. When both are null or not
		// positive, the result is false.
		if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0)
		{
			return true;
		}
		if(valorTarifa != null && valorTarifa.compareTo(BigDecimal.ZERO) > 0)
		{
			return true;
		}

		return false;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#getTipoSubSistemasType()
	 */
	@Override
	public TipoSubSistemasType getTipoSubSistemasType()
	{
		return TipoSubSistemasType.SUBSISTEMA_SENA;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#verificarSiHayNovedadesQueAfectenLosCalculos(com.welvenex.cfg.biz.type.TipoEmpresaType,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO)
	 */
	@Override
	public boolean verificarSiHayNovedadesQueAfectenLosCalculos(TipoEmpresaType tipoEmpresa,
			PlanillaCotizanteDTO planillaCotizanteDTO)
	{
		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();

		boolean haynovedadesQueAfectan = false;
		// Any one of the seven listed novelty types makes the result true, and further items do
		// not change it. An empty novelty list gives false.
		for(NovedadDTO novedad : novedades)
		{
			NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();
			
			switch(tnovedad)
			{
				case VSPVariacionPermanenteDeSalario:
				case VSTVariacionTransitoriaDeSalario:
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
				case IGEIncapacidadTemporalPorEnfermedad:
				case LMALicenciaDeMaternidadOPaternidad:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				case VACVacaciones:
					haynovedadesQueAfectan = true;
					break;
				default:
					break;
			}
		}

		return haynovedadesQueAfectan;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#lanzarExcepcionIntentoCotizacionNoAplica(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAportanteDTO) throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteSENA();

		// A positive contribution to an administrator that does not apply is an error. Zero or
		// empty values pass, and the SENA aporte is then cleared.
		if(valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0)
		{
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
					new Object[] { bean.getValorApSENA67(), this.getTipoSubSistemasType().getNombre(),
							bean.getValorApSENA67().getNombreCampo() }));
		}

		AdicionarAppException.verificaryLanzarException(excepciones);

		// Reached only when nothing was thrown, so a rejected record keeps its SENA aporte.
		planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SENA, null);
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarTarifaPlanillaX(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public void validarTarifaPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaSENA();

		// Planilla X accepts only a zero SENA rate. Both 0 and 0.00 pass because compareTo ignores
		// scale, while 0.02 throws. The rate must not be null.
		if(tarifaEnArchivo.compareTo(BigDecimal.ZERO) != 0)
		{
			throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_INVALIDO,
					new Object[] { bean.getTarifaSENA66(), this.getTipoSubSistemasType().getNombre(),
							bean.getTarifaSENA66().getNombreCampo() });
		}
	}
	
	/**
	 * Valida solo los dias del registro de ajustes con base en las novedades del cotizante.
	 * 
	 * @param bean
	 * @param planillaCotizanteDTO
	 * @param planillaAptDTO
	 * @return
	 * @throws ApplicationException
	 */
	@Override
	public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		Integer dias = planillaCotizanteDTO.getNroDiasSENA();
		
		// The base class checks the SENA day count against the contributor's novelties.
		super.verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO);
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarDatosRequeridosPnllaJ(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException
	{
		// The base class's planilla J required-data rules apply unchanged to SENA.
		return validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarDatosRequeridosPnllaX(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException
	{
		// The base class's planilla X required-data rules apply unchanged to SENA.
		return validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	/**
	 * @see com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcAbstractValidator#validarAportesPlanillaU(com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02,
	 *                com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO,
	 *                com.welvenex.pla.biz.transfer.PlanillaAportanteDTO)
	 */
	@Override
	public PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
		throws ApplicationException
	{
		boolean tieneCotizacion = false;
		boolean tieneTarifa = false;
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		//Si tiene valor de aporte
		tieneCotizacion = planillaCotizanteDTO.getValorAporteSENA() != null && planillaCotizanteDTO.getValorAporteSENA().compareTo(BigDecimal.ZERO) > 0;
		//Si tiene tarifa
		tieneTarifa = planillaCotizanteDTO.getTarifaSENA() != null && planillaCotizanteDTO.getTarifaSENA().compareTo(BigDecimal.ZERO) > 0;
		
		//Si no declaro aporte
		if(!tieneCotizacion && !tieneTarifa)
		{
			// Returning here skips the administrator lookup, so an undeclared SENA never needs a
			// configured administrator.
			CotizanteValidator.eliminarAporte(planillaCotizanteDTO, this.getTipoSubSistemasType());
			return planillaCotizanteDTO;
		}
		
		//Si declaro tarifa pero no valor de aporte
		if(tieneTarifa && !tieneCotizacion)
		{
			// For example, a rate of 0.02 with a contribution of 0 gives an error on the
			// contribution field.
			excepciones.add(new ApplicationException(20, new Object[]{bean.getValorApSENA67(), bean.getValorApSENA67().getNombreCampo()}));
		}
		
		AdicionarAppException.verificaryLanzarException(excepciones);
		
		//Si declaro valor del aporte
		planillaCotizanteDTO = validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
		return planillaCotizanteDTO;
	}
}
