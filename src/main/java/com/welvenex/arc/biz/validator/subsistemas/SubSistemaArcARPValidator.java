/*
 * Validates the ARP part of a contributor detail record (PlanillaRegT02) and fills in the ARP
 * contribution data held in PlanillaCotizanteDTO, using header data from PlanillaAportanteDTO.
 * Most checks add ApplicationException objects to a local list and raise them together through
 * AdicionarAppException.verificaryLanzarException, so one pass reports every bad field; a few
 * rules throw at once instead. Separate entry points exist for the general flow and for planilla
 * types J, X and U; the X variants often delegate to J. validarTarifa sets the inherited
 * tarifaCorrecta flag, and validarValorCotObligatoriaAdministradora only checks the contribution
 * when that flag is true, so the rate must be validated before the contribution. The IBC/days
 * entry points set the inherited ibcCorrecto flag only when no exception was raised.
 */
package com.welvenex.arc.biz.validator.subsistemas;

import com.welvenex.arc.biz.converter.PlanillaArcCotizanteConverter;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.type.TipoDatoType;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.mngr.CfgAdministradorasCoherence;
import com.welvenex.cfg.biz.mngr.CfgTarifasCoherence;
import com.welvenex.cfg.biz.model.AdministradoraVO;
import com.welvenex.cfg.biz.model.RiesgoClaseVO;
import com.welvenex.cfg.biz.transfer.AdministradoraCacheFilterDTO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.NormatividadType;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.cfg.biz.type.TipoAportantesType;
import com.welvenex.cfg.biz.type.TipoEmpresaType;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.common.biz.transfer.PeriodoType;
import com.welvenex.pla.biz.calculator.SubsistemaCalculator;
import com.welvenex.pla.biz.constants.PlanillaConstantes;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.model.OpcionDiasIBCVO;
import com.welvenex.pla.biz.transfer.NovedadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.NovedadesCotizanteEnPlanillaType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.type.TipoRegistroSLNType;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import com.welvenex.arc.biz.exception.ClavesMensajesArchivoConstants;
import com.welvenex.pla.biz.exception.CotizanteExceptionCodes;

/**
 * Declares no fields of its own; it reads and writes the validacionArchivoDataSource, smmlv,
 * ibcCorrecto and tarifaCorrecta members inherited from SubSistemaArcAbstractValidator, so one
 * instance carries flag state from one validation step to the next.
 */
public final class SubSistemaArcARPValidator extends SubSistemaArcAbstractValidator {

	/**
	 * Constructor con la fuente de datos de validacion
	 * 
	 * @param datasource
	 */
	public SubSistemaArcARPValidator(ValidacionArchivoDataSource datasource) {
		// The base class keeps the data source as validacionArchivoDataSource, which later
		// supplies cached risk classes, liquidation parameters and the in-memory administrator
		// list.
		super(datasource);
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridos(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

		// Uses the base-class general required-data process unchanged; ARP adds nothing of its own
		// at this step.
		return validarDatosRequeridosProcesoGeneral(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	/**
	 * Called when no attempt to contribute to ARP was detected: it drops the ARP entry from the
	 * contribution map so later steps see no ARP data, leaves the other subsystems alone and
	 * returns the same, now changed, DTO.
	 */
	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAporte(
			PlanillaCotizanteDTO planillaCotizanteDTO) {

		Map<TipoSubSistemasType, AporteSubsistemaVO> aportes = planillaCotizanteDTO.getMapaAportes();
		AporteSubsistemaVO aporteARP = aportes.get(TipoSubSistemasType.SUBSISTEMA_ARP);
		// The lookup only guards the removal; removing an absent key from a Map would also leave
		// the map unchanged.
		if (aporteARP != null) {
			aportes.remove(TipoSubSistemasType.SUBSISTEMA_ARP);
		}
		return planillaCotizanteDTO;

	}

	@Override
	public PlanillaCotizanteDTO eliminarCamposCuandoNoSeDetecteIntentoAlAportePlanillaJX(
			PlanillaCotizanteDTO planillaCotizanteDTO) {

		// Planillas J and X use the same removal rule as the general flow.
		return eliminarCamposCuandoNoSeDetecteIntentoAlAporte(planillaCotizanteDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarCamposCuandoNoAplica(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// Has nothing to check for ARP when the subsystem does not apply; the DTO is returned
		// untouched.
		return planillaCotizanteDTO;
	}

	/**
	 * Valida campo a campo los datos requeridos para la cotizacion a ARP: administradora, dias, IBC, tarifa,
	 * cotizacion obligatoria, centro de trabajo y clase de riesgo.
	 * 
	 * @param bean
	 * @param planillaCotizanteDTO
	 * @param planillaAptDTO
	 * @return
	 * @throws ApplicationException
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacion(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {

		// Every field error below is gathered here and raised in one go at the end of the method,
		// so the caller sees all ARP field problems of the line together.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// tipoEmp is only passed to verificarSiHayNovedadesQueAfectenLosCalculos, whose ARP
		// override in this class ignores that argument.
		TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);
		// The ARP administrator code comes from the header (record type 1), so there is no detail
		// field to point at; a synthetic CampoLeido1747 is built for the Cod ARP header field at
		// positions 299 to 304.
		if (planillaCotizanteDTO.getCodigoAdmARP() == null) {
			CampoLeido1747 campo = new CampoLeido1747();
			campo.setNombreCampo("Cod ARP");
			campo.setPosIni(299);
			campo.setPosFin(304);
			campo.setConError(true);
			campo.setTipoDato(TipoDatoType.A);
			if (!planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
					&& !planillaAptDTO.getIdSoiTpPlanilla().equals(
							TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getIdTpPlanilla())) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COD_ARP_REGISTRO_TIPO_1_INVALIDO,
						new Object[] { campo, campo.getNombreCampo() }));
			}
			else if (planillaAptDTO.getInformacionAportantePlanillaDTO() != null) {
				if (planillaAptDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP() != null) {
					if (planillaAptDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim()
							.equalsIgnoreCase("INDARP")) {
						campo.setPosFin(307);
						campo.setValorCrudo(bean.getValorNoRetApVol53().getValorCrudo());
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ARP_REG2_INDARP_INVALIDO,
								new Object[] { campo, campo.getNombreCampo() }));
					}
				}
			}
		}
		// Missing or non-positive ARP days are reported only when the line is in the absence group
		// or has no novelties that affect the calculation, and the 3006 SLN/COM exemption does not
		// apply. Example: 0 days with a VAC novelty outside the absence group is accepted, because
		// the novelty check returns true.
		if ((planillaCotizanteDTO.getNroDiasRiesgo() == null || planillaCotizanteDTO.getNroDiasRiesgo().compareTo(
				Integer.valueOf(0)) <= 0)
				&& (bean.isGrupoCztesNovAusentismo()
						|| !verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO))
				&& !noValidarDiasEIBCEnSLNoCOM(planillaAptDTO, planillaCotizanteDTO)) {
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getNumDiasARP38(), bean.getNumDiasARP38().getNombreCampo() }));
		}
		// Same rule as the days check above, applied to the ARP IBC: a null or non-positive IBC is
		// only an error when no calculation-affecting novelty excuses it.
		if ((planillaCotizanteDTO.getIbcRiesgo() == null || planillaCotizanteDTO.getIbcRiesgo().compareTo(
				BigDecimal.ZERO) <= 0)
				&& (bean.isGrupoCztesNovAusentismo()
						|| !verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO))
				&& !noValidarDiasEIBCEnSLNoCOM(planillaAptDTO, planillaCotizanteDTO)) {
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getIBCRiesgosProfesionales44(), bean.getIBCRiesgosProfesionales44().getNombreCampo() }));
		}
		// Reduces to "not in the absence group, or no absence novelties"; it is false only for an
		// absence-group line that actually carries absence novelties, in which case a rate is not
		// expected.
		boolean isAplicaTarifaARL = !bean.isGrupoCztesNovAusentismo()
				|| (bean.isGrupoCztesNovAusentismo() && !planillaCotizanteDTO.isContieneNovedadesAusentismo());
		// When a positive rate is present, or no rate is expected, the rate is only wrong if an
		// SLN novelty exists; the message labels it "COM" when the SLN subtype is C and "SLN"
		// otherwise. A missing or zero rate that is expected is reported only when there is no SLN
		// novelty.
		if ((planillaCotizanteDTO.getTarifaRiesgo() != null
				&& planillaCotizanteDTO.getTarifaRiesgo().compareTo(BigDecimal.ZERO) > 0) || !isAplicaTarifaARL) {
			// Si existe novedad SLN o COM no se permite informar tarifa
			if (planillaCotizanteDTO
					.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
				boolean esNovedadCOM = planillaCotizanteDTO
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
						.getTipoSLN().compareTo(TipoRegistroSLNType.C) == 0;
				if (!esNovedadCOM) {
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
							new Object[] { bean.getTarifaARP61(), bean.getTarifaARP61().getNombreCampo(), "SLN" }));
				} else {
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
							new Object[] { bean.getTarifaARP61(), bean.getTarifaARP61().getNombreCampo(), "COM" }));
				}
			}
		} else if (planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null) {
			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getTarifaARP61(), bean.getTarifaARP61().getNombreCampo() }));
		}
		// A positive contribution together with an SLN novelty is reported with the same SLN/COM
		// labelling as the rate check above.
		if (planillaCotizanteDTO.getValorAporteRiesgo() != null
				&& planillaCotizanteDTO.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) > 0) {
			// Si existe novedad SLN o COM no se permite informar aporte
			if (planillaCotizanteDTO
					.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
				boolean esNovedadCOM = planillaCotizanteDTO
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada)
						.getTipoSLN().compareTo(TipoRegistroSLNType.C) == 0;
				if (!esNovedadCOM) {
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
							new Object[] { bean.getCotOblARP63(), bean.getCotOblARP63().getNombreCampo(), "SLN" }));
				} else {
					excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.DATO_NO_PERMITIDO_PARA_SLN,
							new Object[] { bean.getCotOblARP63(), bean.getCotOblARP63().getNombreCampo(), "COM" }));
				}
			}
		} else if (!(verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO)
				&& planillaCotizanteDTO.getValorAporteRiesgo() != null
				&& planillaCotizanteDTO.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) == 0)
				&& !(planillaCotizanteDTO
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null
						&& planillaCotizanteDTO.getValorAporteRiesgo() != null && planillaCotizanteDTO
						.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) == 0)
				&& !(planillaAptDTO.getCodigoSoiTpPlanilla().equals(
						TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla()) && planillaCotizanteDTO
						.getCodTipoCotizante()
						.equals(
								TipoCotizanteType.TC_47_TRABAJADOR_DEPENDIENTE_DE_ENTIDAD_BENEFICIARIA_DEL_SISTEMA_GENERAL_DE_PARTICIPACIONES_APORTES_PATRONALES
										.getCodTpCotizante()))
				&& !planillaAptDTO.getCodigoSoiTpPlanilla().equals(TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())
				&& planillaAptDTO.getCodigoSoiTpPlanillaAsociada() != null
				&& !planillaAptDTO.getCodigoSoiTpPlanillaAsociada().equals(
						TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla())) {

			// A missing or zero contribution is reported only when every exemption fails: not
			// (calculation-affecting novelties with exactly zero), not (SLN with exactly zero),
			// not (planilla T with cotizante 47), the planilla is not N, and the associated
			// planilla code is present and not T. With no associated planilla code the
			// contribution is not flagged here.
			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getCotOblARP63(), bean.getCotOblARP63().getNombreCampo() }));
		}
		if (planillaCotizanteDTO.getCentroTrabajo() == null) {
			if (planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
					|| planillaAptDTO.getIdSoiTpPlanilla().equals(
							TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getIdTpPlanilla())) {
				excepciones.add(new ApplicationException(20,
						new Object[] { bean.getCT62(), bean.getCT62().getNombreCampo() }));
			}
		} else {
			if (planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
					|| planillaAptDTO.getIdSoiTpPlanilla().equals(
							TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getIdTpPlanilla())) {
				try {
					if (Integer.parseInt(planillaCotizanteDTO.getCentroTrabajo()) <= 0) {
						excepciones.add(new ApplicationException(20,
								new Object[] { bean.getCT62(), bean.getCT62().getNombreCampo() }));
					}
				} catch (NumberFormatException nfe) {
					excepciones.add(new ApplicationException(20,
							new Object[] { bean.getCT62(), bean.getCT62().getNombreCampo() }));
				}
			}
		}

		if (planillaAptDTO.getIdSoiTpPlanilla() != null
				&& (planillaAptDTO.getIdSoiTpPlanilla().equals(
						TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla())
				|| planillaAptDTO.getIdSoiTpPlanilla().equals(
						TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()))) {
			// For any known contributor type other than 3, the administrator code is required only
			// when a risk class is given. Type 3, or an unknown type, goes to the else branch,
			// where the code is always required.
			if (planillaCotizanteDTO.getIdTipoCotizante() != null
					&& !planillaCotizanteDTO.getIdTipoCotizante().equals(
							TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante())) {
				if (bean.getClaseRiesgosLab78Type() != null
						&& !bean.getClaseRiesgosLab78Type().equals("")) {
					if (bean.getCodAdminRiesgosLab77Type() == null
							|| bean.getCodAdminRiesgosLab77Type().equals("")) {
						excepciones
								.add(new ApplicationException(
										20,
										new Object[] { bean.getCodAdminRiesgosLab77(),
												bean.getCodAdminRiesgosLab77().getNombreCampo() }));
					}
				}
			} else {
				if (bean.getCodAdminRiesgosLab77Type() == null
						|| bean.getCodAdminRiesgosLab77Type().equals("")) {
					excepciones.add(new ApplicationException(
							20, new Object[] {
									bean.getCodAdminRiesgosLab77(),
									bean.getCodAdminRiesgosLab77().getNombreCampo() }));
				}
				// A missing risk class is excused only for absence-group lines that carry
				// calculation-affecting novelties.
				if (bean.getClaseRiesgosLab78Type() == null
						|| bean.getClaseRiesgosLab78Type().equals("")) {
					if (!(bean.isGrupoCztesNovAusentismo() && verificarSiHayNovedadesQueAfectenLosCalculos(
							tipoEmp, planillaCotizanteDTO))) {
						excepciones.add(new ApplicationException(
								20,
								new Object[] { bean.getClaseRiesgosLab78(),
										bean.getClaseRiesgosLab78().getNombreCampo() }));
					}
				}
			}
			// Any given class is checked against the classes in force; validarClaseRiesgo returns
			// its error instead of throwing, so it joins the collected list.
			if (bean.getClaseRiesgosLab78Type() != null && !bean.getClaseRiesgosLab78Type().equals("")) {
				// Validar clase de riesgo
				ApplicationException app = validarClaseRiesgo(planillaCotizanteDTO, bean, planillaAptDTO);
				if (app != null) {
					excepciones.add(app);
				}
			}
		} else {
			// For other planillas a risk class without an administrator code is still an error.
			if (bean.getClaseRiesgosLab78Type() != null
					&& !bean.getClaseRiesgosLab78Type().equals("")) {
				if (bean.getCodAdminRiesgosLab77Type() == null
						|| bean.getCodAdminRiesgosLab77Type().equals("")) {
					excepciones.add(new ApplicationException(
							20, new Object[] {
									bean.getCodAdminRiesgosLab77(),
									bean.getCodAdminRiesgosLab77().getNombreCampo() }));

				}
			}
			if (bean.getCodAdminRiesgosLab77Type() != null
					&& !bean.getCodAdminRiesgosLab77Type().equals("")) {
				// A detail code that is given must equal the header ARP administrator code; on
				// mismatch the header code is stored as the expected value shown with the error.
				if (!bean.getCodAdminRiesgosLab77Type().equals(
						planillaAptDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP())) {
					bean.getCodAdminRiesgosLab77().setValorEsperado(
							String.valueOf(planillaAptDTO.getInformacionAportantePlanillaDTO()
									.getCodAdministradoraARP()));
					excepciones
							.add(new ApplicationException(
									ClavesMensajesArchivoConstants.COD_ADMIN_RIESGOS_REGTP2_INVALIDO,
									new Object[] {
											bean.getCodAdminRiesgosLab77(),
											bean.getCodAdminRiesgosLab77Type(),
											planillaAptDTO.getInformacionAportantePlanillaDTO()
													.getCodAdministradoraARP() }));
				}

			}

			// A given class is validated and, on success, its id is stored on the ARP contribution
			// by validarClaseRiesgo.
			if (bean.getClaseRiesgosLab78Type() != null && !bean.getClaseRiesgosLab78Type().equals("")) {
				// Validar clase de riesgo
				ApplicationException app = validarClaseRiesgo(planillaCotizanteDTO, bean, planillaAptDTO);
				if (app != null) {
					excepciones.add(app);
				}

			} else {

				/*
				 * Obtener la clase de riesgo por defecto de acuerdo a la informacion compensada de la
				 * administradora
				 */

				if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP) != null
						&& planillaCotizanteDTO.getAporteSubsistemaForTipo(
								TipoSubSistemasType.SUBSISTEMA_ARP).getIdClaseRiesgo() == null
						&& planillaCotizanteDTO.getAporteSubsistemaForTipo(
								TipoSubSistemasType.SUBSISTEMA_ARP).getCodClaseRiesgo() != null) {
					// With no class in the file, a class code already held on the ARP contribution
					// but lacking an id is resolved against the class catalogue returned by
					// CfgTarifasCoherence; the first catalogue entry whose code matches supplies
					// the id.
					CfgTarifasCoherence cfgTarifasCoherence = new CfgTarifasCoherence();

					Collection<RiesgoClaseVO> clasesRiesgo = cfgTarifasCoherence.consultarClasesRiesgo(1, null);
					for (Iterator iterador = clasesRiesgo.iterator(); iterador.hasNext();) {
						RiesgoClaseVO riesgo = (RiesgoClaseVO) iterador.next();
						if (planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
								.getCodClaseRiesgo().equals(riesgo.getCodigo())) {
							planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
									.setIdClaseRiesgo(riesgo.getIdSoiRiesgoClase());
							break;
						}
					}
				}
			}
		}
		// Throws when any error was collected; otherwise the DTO returns, possibly with the ARP
		// risk class id filled in.
		AdicionarAppException.verificaryLanzarException(excepciones);

		return planillaCotizanteDTO;
	}

	/**
	 * Checks the file's risk class code, with an exact case-sensitive match, against the classes
	 * returned by LiquidacionCotizanteMngr for this contributor and header, using the cached class
	 * list from the data source. Callers first make sure the code is non-empty. On a match the
	 * class id is written to the ARP contribution and null is returned. Without a match it returns
	 * a VALOR_CAMPO_INVALIDO exception instead of throwing, so callers can add it to their lists.
	 */
	private ApplicationException validarClaseRiesgo(PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaRegT02 bean, PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		ApplicationException applicationException = null;

		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
		Collection<RiesgoClaseVO> riesgosVigentes = liqCzteMngr.consultarClasesRiesgo(planillaCotizanteDTO,
				planillaAptDTO, validacionArchivoDataSource.getClasesRiesgo());
		// Verificar que esta enviando una clase de riesgo valida
		boolean claseValida = false;
		for (RiesgoClaseVO riesgo : riesgosVigentes) {
			if (bean.getClaseRiesgosLab78Type().equals(riesgo.getCodigo())) {
				planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP)
						.setIdClaseRiesgo(riesgo.getIdSoiRiesgoClase());
				claseValida = true;
				break;
			}
		}
		if (!claseValida) {
			applicationException = new ApplicationException(ClavesMensajesArchivoConstants.VALOR_CAMPO_INVALIDO,
					new Object[] { bean.getClaseRiesgosLab78(), bean.getClaseRiesgosLab78().getNombreCampo() });
		}
		return applicationException;
	}

	/**
	 * Planilla J version of the field check, looser than the general one: days, IBC and rate only
	 * need to be present and not negative, the contribution must be above zero, and there are no
	 * risk class or detail administrator checks.
	 */
	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		buscarTipoDeEmpresa(planillaAptDTO);
		if (planillaCotizanteDTO.getCodigoAdmARP() == null) {
			CampoLeido1747 campo = new CampoLeido1747();
			campo.setNombreCampo("Cod ARP");
			campo.setPosIni(299);
			campo.setPosFin(304);
			campo.setConError(true);
			campo.setTipoDato(TipoDatoType.A);
			if (!planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
					&& !planillaAptDTO.getIdSoiTpPlanilla().equals(
							TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getIdTpPlanilla())) {
				excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.COD_ARP_REGISTRO_TIPO_1_INVALIDO,
						new Object[] { campo, campo.getNombreCampo() }));
			}
			else if (planillaAptDTO.getInformacionAportantePlanillaDTO() != null) {
				if (planillaAptDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP() != null) {
					if (planillaAptDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim()
							.equalsIgnoreCase("INDARP")) {
						campo.setPosFin(307);
						campo.setValorCrudo(bean.getValorNoRetApVol53().getValorCrudo());
						excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ARP_REG2_INDARP_INVALIDO,
								new Object[] { campo, campo.getNombreCampo() }));
					}
				}
			}
		}
		// Uses a strict "< 0" test, so 0 days and a zero IBC or rate pass here, while the general
		// flow rejects 0 days.
		if (planillaCotizanteDTO.getNroDiasRiesgo() == null
				|| planillaCotizanteDTO.getNroDiasRiesgo().compareTo(Integer.valueOf(0)) < 0) {
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getNumDiasARP38(), bean.getNumDiasARP38().getNombreCampo() }));
		}
		if (planillaCotizanteDTO.getIbcRiesgo() == null
				|| planillaCotizanteDTO.getIbcRiesgo().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getIBCRiesgosProfesionales44(), bean.getIBCRiesgosProfesionales44().getNombreCampo() }));
		}
		if (planillaCotizanteDTO.getTarifaRiesgo() == null
				|| planillaCotizanteDTO.getTarifaRiesgo().compareTo(BigDecimal.ZERO) < 0) {
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getTarifaARP61(), bean.getTarifaARP61().getNombreCampo() }));
		}
		// Unlike days, IBC and rate, the contribution must be strictly positive: a value of 0 is
		// reported.
		if (planillaCotizanteDTO.getValorAporteRiesgo() == null
				|| planillaCotizanteDTO.getValorAporteRiesgo().compareTo(BigDecimal.ZERO) <= 0) {
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getCotOblARP63(), bean.getCotOblARP63().getNombreCampo() }));
		}
		if (planillaCotizanteDTO.getCentroTrabajo() == null) {
			if (planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
					|| planillaAptDTO.getIdSoiTpPlanilla().equals(
							TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getIdTpPlanilla())) {
				excepciones.add(new ApplicationException(20,
						new Object[] { bean.getCT62(), bean.getCT62().getNombreCampo() }));
			}
		} else {
			if (planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())
					|| planillaAptDTO.getIdSoiTpPlanilla().equals(
							TipoPlanillaType.S_EMPLEADOS_DE_INDEPENDIENTES.getIdTpPlanilla())) {
				try {
					if (Integer.parseInt(planillaCotizanteDTO.getCentroTrabajo()) <= 0) {
						excepciones.add(new ApplicationException(20,
								new Object[] { bean.getCT62(), bean.getCT62().getNombreCampo() }));
					}
				} catch (NumberFormatException nfe) {
					excepciones.add(new ApplicationException(20,
							new Object[] { bean.getCT62(), bean.getCT62().getNombreCampo() }));
				}
			}
		}

		// Throws all collected J errors together, or returns the DTO unchanged.
		AdicionarAppException.verificaryLanzarException(excepciones);

		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {

		// Planilla X uses exactly the planilla J field rules.
		return validarCampoACampoLosDatosRequeridosParaCotizacionPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	/**
	 * Valida los dias y el IBC de riesgos del cotizante contra los topes minimo y maximo configurados para el
	 * subsistema ARP y contra las novedades reportadas.
	 */
	@Override
	public PlanillaCotizanteDTO validarIBCDias(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// The list gathers range and IBC errors. The July 2016 rule and
		// verificarDiasConBaseEnNovedades throw directly, which discards any range error already
		// gathered.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
		resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
		// Cargar info configuracion comun

		ObligatoriedadDTO cfgRiesgo = planillaCotizanteDTO
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);

		// Lowers the minimum days to 1 on the ARP ObligatoriedadDTO held by the contributor DTO;
		// the change stays on that object, so later reads of the same configuration also see 1.
		if (super.isCzteCaracteristicasIndependienteConIngreso(planillaCotizanteDTO)) {
			cfgRiesgo.setMinCantidadDiasCotizados(1);
		}

		// When the SMMLV multiples for maximum and minimum IBC are equal, the computed IBC is
		// later forced to the minimum, because only one value is allowed.
		boolean topesIguales = false;
		if (cfgRiesgo.getMaxIbcCotizadoCantSmmlv() != null
				&& cfgRiesgo.getMaxIbcCotizadoCantSmmlv().compareTo(cfgRiesgo.getMinIbcCotizadoCantSmmlv()) == 0) {
			topesIguales = true;
		}

		Integer dias = planillaCotizanteDTO.getNroDiasRiesgo();
		CampoLeido1747 campo = bean.getNumDiasARP38();

		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();

		// VAC, LMA, SLN, IRP and IGE are the novelties that allow 0 ARP days.
		boolean existeNovedadDiasCero = false;
		for (NovedadDTO novedad : novedades) {
			switch (novedad.getTipoNovedad()) {
			case VACVacaciones:
			case LMALicenciaDeMaternidadOPaternidad:
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
			case IGEIncapacidadTemporalPorEnfermedad:
				existeNovedadDiasCero = true;
				break;
			default:
				break;
			}
		}
		// Si tiene dias iguales a cero validamos si debe ser asi
		if (!existeNovedadDiasCero || (existeNovedadDiasCero && dias != 0)) {
			// The configured day range is skipped only when such a novelty exists and days are 0.
			// Example: VAC with 0 days skips it, VAC with 15 days is checked, and 0 days with no
			// novelty is checked and fails once the minimum is 1 or more.
			definirExcepcionRangoDias(dias, cfgRiesgo, campo, excepciones);
		}
		// Si el periodo es anterior a jul/2016 y el cotizante tiene caracteristicas de independiente, debe ser 30
		ParametroDTO parametroDTO = validacionArchivoDataSource
				.getParametroLiquidacion(ParametrosType.PERIODO_JULIO_2016.getIdSoiParametro());
		// The date parameter PERIODO_JULIO_2016 comes from the data source. A contributor with
		// independent characteristics whose non-health liquidation period falls before that date
		// must report exactly 30 days; otherwise the method throws at once with "30" as the
		// expected value.
		Calendar peridoJul2016 = parametroDTO.getValorFecha();
		if (peridoJul2016.after(planillaAptDTO.getPeriodoLiquidacionNoSalud().getPeriodoCalendar())
				&& isCzteCaracteristicasIndependiente(planillaCotizanteDTO) && !dias.equals(30)) {
			bean.getNumDiasARP38().setValorEsperado("30");
			throw new ApplicationException(ClavesMensajesArchivoConstants.VALOR_DIAS_NO_IGUAL_30,
					new Object[] { bean.getNumDiasARP38(), bean.getNumDiasARP38().getNombreCampo() });
		}
		// Contributor type 51 skips the novelty-based days rules; for all others the method may
		// throw directly.
		if (!planillaCotizanteDTO.isCotizanteTipo51()) {
			verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO, planillaAptDTO);
		}
		// The calculator turns the SMMLV and the minimum and maximum multiples into IBC limits for
		// the reported days.
		SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(planillaCotizanteDTO.getSMMLV(),
				cfgRiesgo.getMinIbcCotizadoCantSmmlv(), cfgRiesgo.getMaxIbcCotizadoCantSmmlv());
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcRiesgo();
		BigDecimal salarioEfectivo = planillaCotizanteDTO.getSalarioEfectivo();
		BigDecimal ibcMinimoSinRedondeo = null;
		BigDecimal ibcFinal = null;
		BigDecimal ibcMinimoRedondeado = null;
		BigDecimal ibcMaximoSinRedondeo = null;
		// For type 51 the calculator's dedicated rounded minimum becomes both the final IBC and
		// the maximum, so only that value is accepted.
		if (planillaCotizanteDTO.isCotizanteTipo51()) {
			resultado.setDias(planillaCotizanteDTO.getNroDiasRiesgo());
			ibcMinimoRedondeado = subsistemaCalculator.obtenerMinimoIBCRedondeadoTpCzte51(resultado,
					planillaCotizanteDTO);
			ibcFinal = ibcMinimoRedondeado;
			ibcMaximoSinRedondeo = ibcMinimoRedondeado;
		} else {
			// Offline validation tells the calculator not to look up special IBCs.
			boolean consultarIbcsEspeciales = !planillaCotizanteDTO.isValidacionOffline();
			ibcMinimoSinRedondeo = subsistemaCalculator.obtenerMinimoIBCSinRedondeo(dias, consultarIbcsEspeciales);
			// The maximum is only computed when a maximum multiple is configured; otherwise it
			// stays null and no upper cap applies below.
			if (cfgRiesgo.getMaxIbcCotizadoCantSmmlv() != null) {
				ibcMaximoSinRedondeo = subsistemaCalculator.obtenerMaximoIBCSinRedondeo(dias,
						validacionArchivoDataSource.isCzteDependienteNR415(planillaCotizanteDTO.getCodTipoCotizante()));
			}
			// The minimum is truncated downward to CANTIDAD_DECIMALES_TRUNCAR_IBC decimals before
			// it is compared or rounded.
			ibcMinimoSinRedondeo = ibcMinimoSinRedondeo.setScale(
					PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN);
			BigDecimal ibcCalculadoSinRedondeo = null;

			// First estimate from the effective salary and the days, using the base-class helper.
			ibcCalculadoSinRedondeo = calcularIBCDeFormaBasica(salarioEfectivo, dias);

			ibcMinimoRedondeado = subsistemaCalculator.redondearIbcEnteroSiguiente(ibcMinimoSinRedondeo);

			TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);

			// The base-class check receives the computed value and the IBC in the file; its result
			// replaces the computed value.
			ibcCalculadoSinRedondeo = verificarSiAplicaIBCCalculadoDeFormaBasica(tipoEmp, planillaCotizanteDTO,
					ibcCalculadoSinRedondeo, ibcEnArchivo);

			if (topesIguales) {
				ibcCalculadoSinRedondeo = ibcMinimoSinRedondeo;
			}
			BigDecimal ibcCalculadoRedondeado = subsistemaCalculator.redondearIbcEnteroSiguiente(ibcCalculadoSinRedondeo);
			// Default final IBC is the computed value rounded up to an integer, e.g. 1234.01
			// becomes 1235; it is kept when the zero cases below apply.
			ibcFinal = ibcCalculadoSinRedondeo.setScale(0, RoundingMode.UP);
			// Unless the computed IBC is 0 with calculation-affecting novelties, or both days and
			// IBC are 0, the final IBC is the rounded computed value when it reaches the unrounded
			// minimum, otherwise the rounded minimum. Example: computed 900 against minimum 1000
			// gives the rounded minimum.
			if (!(ibcCalculadoSinRedondeo.compareTo(BigDecimal.ZERO) == 0 && verificarSiHayNovedadesQueAfectenLosCalculos(
					tipoEmp, planillaCotizanteDTO))
					&& !(dias == 0 && ibcCalculadoSinRedondeo.compareTo(BigDecimal.ZERO) == 0)) {

				if (ibcCalculadoRedondeado.compareTo(ibcMinimoSinRedondeo) >= 0) {
					ibcFinal = ibcCalculadoRedondeado;
				} else {
					ibcFinal = ibcMinimoRedondeado;
				}
			}
			// The cap applies only when a maximum exists and differs from the minimum; a final IBC
			// above it becomes the maximum truncated down, e.g. maximum 25000.7 turns 26000 into
			// 25000.
			if (ibcMaximoSinRedondeo != null && ibcMaximoSinRedondeo.compareTo(ibcMinimoSinRedondeo) != 0) {
				if (ibcFinal.compareTo(ibcMaximoSinRedondeo) > 0) {
					ibcFinal = ibcMaximoSinRedondeo.setScale(0, RoundingMode.DOWN);
				}
			}
		}
		// The validated days are copied onto the ARP contribution when one exists.
		resultado.setDias(dias);
		AporteSubsistemaVO aporteArp = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
		if (aporteArp != null) {
			aporteArp.setNroDiasSubsistema(dias);
		}
		// Extraemos salario integral
		Boolean salarioIntegral = false;
		// Integral salary is on only when field 41 holds exactly "X"; a null field leaves it off.
		if (bean.getSalarioIntegral41Type() != null) {
			salarioIntegral = bean.getSalarioIntegral41Type().equals("X");
		}

		// The count before the IBC checks shows whether they added errors, which decides if the
		// minimum-limit check still runs.
		int numExcepciones = excepciones.size();
		boolean encontroExcepcion = false;

		// Without SLN, field 44 is marked correctable. With integral salary the file IBC is
		// compared only against the rounded minimum and the maximum, and an error is flagged on
		// field 42. Otherwise the base check compares it with the final IBC and the limits.
		if (planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) == null) {
			bean.getIBCRiesgosProfesionales44().setConErrorCorregible(true);
			if (salarioIntegral) {
				encontroExcepcion = definirExcepcionValidarIBCDiasArp(bean.getIBCPension42(), excepciones,
						ibcEnArchivo, ibcMinimoRedondeado, ibcMaximoSinRedondeo);
			} else {
				encontroExcepcion = definirExcepcionValidarIBCDias(bean.getIBCRiesgosProfesionales44(), excepciones,
						ibcEnArchivo, ibcFinal, ibcMinimoRedondeado, ibcMaximoSinRedondeo);
			}
		} else {
			// With SLN the same split applies, but field 44 is marked correctable only in the
			// non-integral branch.
			if (salarioIntegral) {
				encontroExcepcion = definirExcepcionValidarIBCDiasArp(bean.getIBCPension42(), excepciones,
						ibcEnArchivo, ibcMinimoRedondeado, ibcMaximoSinRedondeo);
			} else {
				bean.getIBCRiesgosProfesionales44().setConErrorCorregible(true);
				encontroExcepcion = definirExcepcionValidarIBCDias(bean.getIBCRiesgosProfesionales44(), excepciones,
						ibcEnArchivo, ibcFinal, ibcMinimoRedondeado, ibcMaximoSinRedondeo);
			}
		}

		// The minimum-limit check runs only if the range checks added nothing, so one IBC problem
		// is reported at most once.
		if ((excepciones.size() - numExcepciones) == 0) {
			bean.getIBCRiesgosProfesionales44().setConErrorCorregible(true);
			encontroExcepcion = definirExcepcionValidarIBCDiasTopeMinimo(bean.getIBCRiesgosProfesionales44(),
					excepciones, ibcEnArchivo, ibcFinal, ibcMinimoRedondeado);
		}
		// When the last check found an error, the application's computed IBC is stored on the ARP
		// contribution before the collected errors are thrown, so the correct value stays
		// available with the error.
		if (encontroExcepcion) {
			// Se actualiza el ibc computado
			AporteSubsistemaVO aporteSubsistemaVO = planillaCotizanteDTO
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
			aporteSubsistemaVO.setIbcSubsistema(ibcFinal);
		}
		AdicionarAppException.verificaryLanzarException(excepciones);

		// se indica que el ibc fue validado correctamente y no genero error
		ibcCorrecto = true;

		return planillaCotizanteDTO;
	}

	/**
	 * Used for integral-salary lines: the file IBC must lie between the rounded minimum and the
	 * maximum, limits included. Example: with limits 1000 and 25000, 999 is flagged and 25000
	 * passes. If the file IBC, minimum or maximum is null, nothing is checked. Returns true only
	 * when it marks the field and adds an IBC_FUERA_DE_RANGO error.
	 */
	public boolean definirExcepcionValidarIBCDiasArp(CampoLeido1747 campo,
			Collection<ApplicationException> excepciones, BigDecimal ibcEnArchivo,
			BigDecimal ibcMinimoRedondeado, BigDecimal ibcMaximoSinRedondeo) {
		boolean encontroExcepcion = false;
		if (ibcEnArchivo != null && ibcMaximoSinRedondeo != null && ibcMinimoRedondeado != null) {
			if (ibcMinimoRedondeado.compareTo(ibcEnArchivo) > 0
					|| ibcEnArchivo.compareTo(ibcMaximoSinRedondeo) > 0) {
				campo.setConError(true);
				excepciones.add(new ApplicationException(CotizanteExceptionCodes.IBC_FUERA_DE_RANGO,
						new Object[] { campo, getTipoSubSistemasType().getNombre() }));
				encontroExcepcion = true;
			}
		}
		return encontroExcepcion;
	}

	/**
	 * Planilla J check: only the truncated minimum IBC is enforced, and not for a referred J
	 * planilla. Days go through the J/X range rule instead of the configured limits and novelties,
	 * then are copied onto the ARP contribution.
	 */
	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		OpcionDiasIBCVO resultado = new OpcionDiasIBCVO();
		ObligatoriedadDTO cfgRiesgo = planillaCotizanteDTO
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
		CampoLeido1747 campo = bean.getNumDiasARP38();
		Integer dias = planillaCotizanteDTO.getNroDiasRiesgo();
		resultado.setSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);
		SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(planillaCotizanteDTO.getSMMLV(),
				cfgRiesgo.getMinIbcCotizadoCantSmmlv(), cfgRiesgo.getMaxIbcCotizadoCantSmmlv());
		BigDecimal ibcEnArchivo = planillaCotizanteDTO.getIbcRiesgo();
		BigDecimal ibcMinimoSinRedondeo = null;
		boolean consultarIbcsEspeciales = !planillaCotizanteDTO.isValidacionOffline();
		ibcMinimoSinRedondeo = subsistemaCalculator.obtenerMinimoIBCSinRedondeo(dias, consultarIbcsEspeciales);
		ibcMinimoSinRedondeo = ibcMinimoSinRedondeo.setScale(
				PlanillaConstantes.CANTIDAD_DECIMALES_TRUNCAR_IBC.intValue(), RoundingMode.DOWN);
		// A file IBC below the truncated minimum is reported unless the planilla J is referred; no
		// maximum is checked on this path.
		if (ibcEnArchivo.compareTo(ibcMinimoSinRedondeo) < 0 && !planillaAptDTO.isPlanillaJReferida()) {
			excepciones.add(new ApplicationException(ClavesMensajesArchivoConstants.IBC_MENOR_QUE_EL_IBC_MINIMO,
					new Object[] { bean.getIBCRiesgosProfesionales44(), bean.getIBCRiesgosProfesionales44().getNombreCampo() }));
		}
		definirExcepcionRangoDiasPnllaJX(dias, campo, excepciones);
		resultado.setDias(dias);
		AporteSubsistemaVO aporteArp = planillaCotizanteDTO.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);
		if (aporteArp != null) {
			aporteArp.setNroDiasSubsistema(dias);
		}
		AdicionarAppException.verificaryLanzarException(excepciones);
		// se indica que el ibc fue validado correctamente y no genero error
		ibcCorrecto = true;
		return planillaCotizanteDTO;
	}

	/**
	 * Valida los dias conforme a las novedades existentes para el cotizante
	 * 
	 * @param dias
	 * @param bean
	 * @param planillaCotizanteDTO
	 * @param planillaAptDTO
	 * @throws ApplicationException
	 *             en caso de encontrar una incongruencia en los dias
	 */
	private void verificarDiasConBaseEnNovedades(Integer dias, PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// Applies three day rules against the novelties and throws on the first one that fails,
		// rather than collecting.
		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
		boolean esPlanillaTipoYoI = (planillaAptDTO.getIdSoiTpPlanilla().equals(
				TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) || planillaAptDTO.getIdSoiTpPlanilla()
				.equals(TipoPlanillaType.Y_INDEPENDIENTES_EMPRESAS.getIdTpPlanilla()));
		boolean esCotizanteTp3 = planillaCotizanteDTO.getIdTipoCotizante().equals(
				TipoCotizanteType.TC_3_INDEPENDIENTE.getIdTpCotizante());
		boolean esCotizanteTp4 = planillaCotizanteDTO.getIdTipoCotizante().equals(
				TipoCotizanteType.TC_4_MADRE_COMUNITARIA.getIdTpCotizante());
		boolean esCotizanteTp23 = planillaCotizanteDTO.getIdTipoCotizante().equals(
				TipoCotizanteType.TC_23_ESTUDIANTES.getIdTpCotizante());
		// The novelty list here leaves out SLN, unlike the zero-days list in validarIBCDias.
		boolean existeNovedadDiasCero = false;
		for (NovedadDTO novedad : novedades) {
			switch (novedad.getTipoNovedad()) {
			case VACVacaciones:
			case LMALicenciaDeMaternidadOPaternidad:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
			case IGEIncapacidadTemporalPorEnfermedad:
				existeNovedadDiasCero = true;
				break;
			default:
				break;
			}
		}
		if (existeNovedadDiasCero && dias.compareTo(Integer.valueOf(30)) >= 0 && !esPlanillaTipoYoI && !esCotizanteTp3
				&& !esCotizanteTp4 && !esCotizanteTp23) {
			// The field is cloned so that clearing the expected value for the message does not
			// alter the bean's own field.
			CampoLeido1747 campo = bean.getNumDiasARP38().clone();
			campo.setValorEsperado("");
			throw new ApplicationException(ClavesMensajesArchivoConstants.NOVEDAD_SLN_VAC_IGE_LMA_IRP_SIN_DIAS_MENOR_30,
					new Object[] { campo, getTipoSubSistemasType().getNombre() });
		}
		// El cotizante estudiante debe reportar al menos 30 dias
		if (dias.compareTo(Integer.valueOf(30)) < 0
				&& planillaCotizanteDTO.getIdTipoCotizante().equals(
						TipoCotizanteType.TC_23_ESTUDIANTES.getIdTpCotizante())) {
			// Students (type 23) must report at least 30 days; 29 is rejected here no matter what
			// novelties exist.
			CampoLeido1747 campo = bean.getNumDiasARP38().clone();
			campo.setValorEsperado("");
			throw new ApplicationException(ClavesMensajesArchivoConstants.DIAS_COTIZANTE_MAYOR_30,
					new Object[] { campo, getTipoSubSistemasType().getNombre() });
		}

		// Fewer days than usual need a justifying novelty. The limit is 30 for every type except
		// 45, where it is 29: type 45 may report 29 days, but 28 needs a novelty.
		if ((dias.compareTo(Integer.valueOf(30)) < 0 && (planillaCotizanteDTO == null || (planillaCotizanteDTO != null && !planillaCotizanteDTO
				.getIdTipoCotizante().equals(
						TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante()))))
				|| ((planillaCotizanteDTO != null && planillaCotizanteDTO.getIdTipoCotizante().equals(
						TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())) && dias
						.compareTo(Integer.valueOf(29)) < 0)) {
			// Si dias es menor a 30 entonces debe existir al menos una novedad de ING, RET o VAC o LMA o SLN o
			// IRP o IGE
			boolean existeNovedad = false;
			// Any VAC, LMA, SLN, IRP or IGE novelty justifies the shorter month. ING and RET count
			// only when their file mark is "X" or "R", compared without case.
			for (NovedadDTO novedad : novedades) {
				switch (novedad.getTipoNovedad()) {
				case INGIngreso:
				case RETRetiro:
				case VACVacaciones:
				case LMALicenciaDeMaternidadOPaternidad:
				case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
				case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
				case IGEIncapacidadTemporalPorEnfermedad:
					if (novedad.getTipoNovedad() == NovedadesCotizanteEnPlanillaType.INGIngreso
							|| novedad.getTipoNovedad() == NovedadesCotizanteEnPlanillaType.RETRetiro) {
						if (novedad.getRepresentacionNovedadArchivo().equalsIgnoreCase("X")
								|| novedad.getRepresentacionNovedadArchivo().equalsIgnoreCase("R")) {
							existeNovedad = true;
						}
					} else {
						existeNovedad = true;
					}
					break;
				default:
					break;
				}
			}
			// If no novelty justifies the days, the new-SLN worked-days flag or
			// independent-with-income characteristics can still do so.
			if (!existeNovedad) {
				existeNovedad = bean.isRegistroDiasLaboradosNuevaSLN();
			}
			if (!existeNovedad) {
				existeNovedad = super.isCzteCaracteristicasIndependienteConIngreso(planillaCotizanteDTO);
			}
			// Grouped records (multiple contracts, new SLN, absence group) are never rejected
			// here. Type 51 is also exempt, and type 45 gets its own message key; the message
			// lists the accepted novelties.
			if (!existeNovedad && !bean.isRegistroAgrupadoMultiplesContratos() && !bean.isRegistroAgrupadoNuevaSLN()
					&& !bean.isGrupoCztesNovAusentismo()) {
				CampoLeido1747 campo = bean.getNumDiasARP38().clone();
				campo.setValorEsperado("");
				StringBuilder listaNovedades = new StringBuilder();
				listaNovedades.append("Novedades:ING,RET,VAC,LMA,SLN,IRP,IGE");
				// El cotizante 51 no genera esta excepcion
				if (!planillaCotizanteDTO.getIdTipoCotizante().equals(
						TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
								.getIdTpCotizante())) {
					if (planillaCotizanteDTO.getIdTipoCotizante().equals(
							TipoCotizanteType.TC_45_CZTE_DEP_EMP_EM_MEN_MES.getIdTpCotizante())) {
						throw new ApplicationException(
								ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS_COT_45,
								new Object[] { campo, getTipoSubSistemasType().getNombre(), listaNovedades.toString() });
					} else {
						throw new ApplicationException(
								ClavesMensajesArchivoConstants.DIAS_MENORES_QUE_30_SIN_EXISTIR_NOVEDADES_PERMITIDAS,
								new Object[] { campo, getTipoSubSistemasType().getNombre(), listaNovedades.toString() });
					}
				}
			}
		}
	}

	/**
	 * With an SLN novelty the rate must be zero. Otherwise the converter must find a risk class
	 * whose rate matches the file rate; absence-group lines are excused when none matches.
	 * tarifaCorrecta is set true only on the non-SLN success path, and nothing in this class sets
	 * it back to false.
	 */
	@Override
	public void validarTarifa(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

		if (planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
			validarTarifaSLNyCOM(planillaCotizanteDTO, bean);
		}
		else {
			// La tarifa de aportes ARL debe coincidir con la tarifa de la clase de riesgo a la que pertenece el
			// trabajador
			BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaRiesgo();
			CampoLeido1747 campo = bean.getTarifaARP61();
			RiesgoClaseVO riesgoAlQuePertence = PlanillaArcCotizanteConverter
					.definirYVerificarTarifaRiesgoConBaseEnClaseRiesgo(planillaAptDTO, planillaCotizanteDTO,
							tarifaEnArchivo, validacionArchivoDataSource.getClasesRiesgo());
			if (riesgoAlQuePertence == null && !bean.isGrupoCztesNovAusentismo()) {
				campo.setConError(true);
				throw new ApplicationException(
						ClavesMensajesArchivoConstants.TARIFA_ARP_INVALIDA,
						new Object[] { campo, getTipoSubSistemasType().getNombre() });
			}
			tarifaCorrecta = true;
		}
	}

	/**
	 * Planilla J rates are not checked for ARP.
	 */
	@Override
	public void validarTarifaPlanillaJ(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

	}

	/**
	 * Numeric comparison, so 0 and 0.00 both count as zero; any other rate with an SLN novelty
	 * throws TARIFA_NO_NULA_NUEVA_SLN.
	 */
	private void validarTarifaSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
			throws ApplicationException {
		// La tarifa de aportes ARL debe ser cero si existe novedad SLN o COM
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaRiesgo();
		if ((planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null && tarifaEnArchivo
				.compareTo(BigDecimal.ZERO) != 0)) {
			throw new ApplicationException(
					ClavesMensajesArchivoConstants.TARIFA_NO_NULA_NUEVA_SLN,
					new Object[] { bean.getTarifaARP61(), bean.getTarifaARP61().getNombreCampo() });
		}
	}

	/**
	 * With SLN the contribution must be zero. Otherwise it is checked only when validarTarifa
	 * marked the rate correct earlier on this instance, because a wrong rate makes the expected
	 * amount meaningless.
	 */
	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradora(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		if (planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
			validarAporteSLNyCOM(planillaCotizanteDTO, bean);
		}
		else {
			// Si la tarifa no es correcta el aporte no lo es tambien
			if (tarifaCorrecta) {
				BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteRiesgo();
				CampoLeido1747 campo = bean.getCotOblARP63();
				// Debe llegar 0 (cero) valor en el aporte si:
				// Tp planilla es T y tipo cotizante 47 o
				// Es una correccion y la planilla asociada es tipo T y tipo cotizante 47
				if ((planillaAptDTO.getCodigoSoiTpPlanilla().equals(
						TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla()) && planillaCotizanteDTO
						.getCodTipoCotizante()
						.equals(
								TipoCotizanteType.TC_47_TRABAJADOR_DEPENDIENTE_DE_ENTIDAD_BENEFICIARIA_DEL_SISTEMA_GENERAL_DE_PARTICIPACIONES_APORTES_PATRONALES
										.getCodTpCotizante()))
						|| (planillaAptDTO.getCodigoSoiTpPlanilla().equals(
								TipoPlanillaType.N_CORRECCIONES.getCodTpPlanilla())
								&& planillaAptDTO.getCodigoSoiTpPlanillaAsociada() != null
								&& planillaAptDTO.getCodigoSoiTpPlanillaAsociada().equals(
										TipoPlanillaType.T_PLANILLA_TIPO_T.getCodTpPlanilla()) && planillaCotizanteDTO
								.getCodTipoCotizante()
								.equals(
										TipoCotizanteType.TC_47_TRABAJADOR_DEPENDIENTE_DE_ENTIDAD_BENEFICIARIA_DEL_SISTEMA_GENERAL_DE_PARTICIPACIONES_APORTES_PATRONALES
												.getCodTpCotizante()))) {
					// Planilla T with type 47, or a correction N whose associated planilla is T
					// with type 47, must contribute zero. The test uses BigDecimal.equals, which
					// compares scale as well as value.
					if (!valorAporte.equals(BigDecimal.ZERO)) {
						ApplicationException exc = new ApplicationException(ClavesMensajesArchivoConstants.COTIZACION_OBLIGATORIA_ARP_PLANILLAT_INVALIDA);
						campo.setConError(true);
						campo.setValorEsperado("0");
						exc.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(
								campo, exc.getParametrosReemplazo()));
						throw exc;
					}
				} else {
					// El aporte debe ser igual al aporte calculado por el aplicativo
					OpcionDiasIBCVO ibcDias = new OpcionDiasIBCVO();
					ibcDias.setDias(planillaCotizanteDTO.getNroDiasRiesgo());
					ibcDias.setIBC(planillaCotizanteDTO.getIbcRiesgo());
					BigDecimal IBCSinRedondeo = calcularIBCDeFormaBasica(planillaCotizanteDTO.getSalarioEfectivo(),
							planillaCotizanteDTO.getNroDiasRiesgo());
					TipoEmpresaType tipoEmp = buscarTipoDeEmpresa(planillaAptDTO);
					IBCSinRedondeo = verificarSiAplicaIBCCalculadoDeFormaBasica(tipoEmp, planillaCotizanteDTO,
							IBCSinRedondeo, planillaCotizanteDTO.getIbcSalud());
					ibcDias.setIBCSinRedondeo(IBCSinRedondeo);
					ibcDias.setIBCSinRedondeo(planillaCotizanteDTO.getIbcRiesgo());
					ibcDias.setTarifaActual(planillaCotizanteDTO.getTarifaRiesgo());
					ObligatoriedadDTO obligatoriedadDTO = planillaCotizanteDTO
							.getObligatoriedadForSubsistema(getTipoSubSistemasType());
					// Field 63 is marked correctable before the comparison, so a mismatch can be
					// reported as a correctable error.
					campo.setConErrorCorregible(true);
					// A line with zero IBC, calculation-affecting novelties and zero contribution
					// is not compared. Otherwise planilla J and other planillas use their own base
					// comparisons, with the inherited smmlv.
					if (!(planillaCotizanteDTO.getIbcRiesgo().compareTo(BigDecimal.ZERO) == 0
							&& verificarSiHayNovedadesQueAfectenLosCalculos(tipoEmp, planillaCotizanteDTO) && valorAporte
							.compareTo(BigDecimal.ZERO) == 0)) {
						if (planillaAptDTO.isPlanillaTipoJ()) {
							definirExcepcionValidarCotObligatoriaPnllaJ(valorAporte, smmlv, ibcDias, obligatoriedadDTO,
									campo, null, planillaCotizanteDTO);
						} else {
							definirExcepcionValidarCotObligatoria(valorAporte, smmlv, ibcDias, obligatoriedadDTO,
									campo, null, planillaCotizanteDTO);
						}
					}
				}
			}
		}
		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarValorCotObligatoriaAdministradoraPlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// Planilla J contributions are not checked here for ARP.
		return planillaCotizanteDTO;
	}

	/**
	 * Numeric comparison against zero: with an SLN novelty any non-zero contribution throws
	 * VALOR_APORTE_NO_NULO_NUEVA_SLN.
	 */
	private void validarAporteSLNyCOM(PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaRegT02 bean)
			throws ApplicationException {
		BigDecimal aporteEnArchivo = planillaCotizanteDTO.getValorAporteRiesgo();
		if ((planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null && aporteEnArchivo
				.compareTo(BigDecimal.ZERO) != 0)) {
			// El aporte debe ser cero si existe novedad SLN o COM
			throw new ApplicationException(
					ClavesMensajesArchivoConstants.VALOR_APORTE_NO_NULO_NUEVA_SLN,
					new Object[] { bean.getCotOblARP63(), bean.getCotOblARP63().getNombreCampo() });
		}
	}

	@Override
	public boolean verificarIntentoDeAporte(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {
		// An attempt to contribute needs an administrator code together with a positive
		// contribution, positive days and a positive rate. A code plus an SLN novelty is also an
		// attempt, even with nothing else filled in. Without a code the result is false.
		String codAdm = planillaCotizanteDTO.getCodigoAdmARP();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteRiesgo();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaRiesgo();
		Integer dias = planillaCotizanteDTO.getNroDiasRiesgo();
		if (codAdm != null && valorAporte != null && dias != null && valorAporte.compareTo(BigDecimal.ZERO) > 0
				&& dias.compareTo(Integer.valueOf(0)) > 0 && valorTarifa != null
				&& valorTarifa.compareTo(BigDecimal.ZERO) > 0) {
			return true;
		}// Si hay novedad de SLN pero no hay aporte de dias ni ibc
		else if (codAdm != null
				&& planillaCotizanteDTO
						.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Se considera intento de aporte cuando hay administradora y valor de aporte mayor a cero
	 */
	@Override
	public boolean verificarIntentoDeAportePlanillaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteRiesgo();
		String codAdm = planillaCotizanteDTO.getCodigoAdmARP();
		if (codAdm != null && valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0) {
			return true;
		}
		return false;
	}

	@Override
	public boolean verificarIntentoDeAportePlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// Planilla X uses the planilla J attempt rule.
		return verificarIntentoDeAportePlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public boolean campoAporteValido(PlanillaCotizanteDTO planillaCotizanteDTO) throws ApplicationException {
		// Returns false only when all four values are empty: the code is null or blank, and the
		// contribution, days and rate are null or not positive. Example: a code of spaces with
		// everything else 0 gives false; any single positive value gives true.
		String codAdm = planillaCotizanteDTO.getCodigoAdmARP();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteRiesgo();
		Integer dias = planillaCotizanteDTO.getNroDiasRiesgo();
		BigDecimal valorTarifa = planillaCotizanteDTO.getTarifaRiesgo();
		if (codAdm == null || codAdm.trim().length() <= 0) {

			if (valorAporte == null || valorAporte.compareTo(BigDecimal.ZERO) <= 0) {

				if (dias == null || dias.intValue() <= 0) {

					if (valorTarifa == null || valorTarifa.compareTo(BigDecimal.ZERO) <= 0) {
						return false;
					}
				}
			}
		}
		return true;
	}

	@Override
	public PlanillaCotizanteDTO validarYCompletarInformacionAdministradora(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		AdministradoraVO administradoraVO = null;

		// A present code is resolved through consultarAdministradoraPorCodigo, which throws when
		// the code is unknown or not in force, and the result is attached to the ARP subsystem.
		String codigoAdministradora = planillaCotizanteDTO.getCodigoAdmARP();

		if (codigoAdministradora != null) {
			administradoraVO = consultarAdministradoraPorCodigo(codigoAdministradora, bean, planillaCotizanteDTO,
					planillaAptDTO);
			planillaCotizanteDTO.actualizarAdministradoraSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP,
					administradoraVO);
			return planillaCotizanteDTO;
		} else {
			if (planillaAptDTO.getIdSoiTpPlanilla().equals(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla())) {
				if (planillaAptDTO.getInformacionAportantePlanillaDTO() != null) {
					if (planillaAptDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP() != null) {
						if (planillaAptDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim()
								.equalsIgnoreCase("INDARP")) {
							throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_REQ,
									new Object[] { bean.getValorNoRetApVol53(), getTipoSubSistemasType().getNombre() });
						}
					}
				}
			}
		}

		// Campo no informado y es obligatorio: se senala el campo Cod ARP del registro tipo 1
		CampoLeido1747 campoCodARP = new CampoLeido1747();
		// Every other missing-code case also throws: the synthetic field has positions 0 to 0 and
		// empty values, and the message tells the user to check Cod ARP at positions 299 to 304 of
		// record type 1. This method therefore never returns without an administrator.
		campoCodARP.setNombreCampo("Campo del registro tipo 1 Cod ARP");
		campoCodARP.setConError(true);
		campoCodARP.setPosIni(0);
		campoCodARP.setPosFin(0);
		campoCodARP.setValorAlfanumerico("");
		campoCodARP.setValorCrudo("");

		throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_REQ, new Object[] { campoCodARP,
				getTipoSubSistemasType().getNombre()
						+ " (Revise el campo Cod ARP del registro tipo 1 pos (299, 304)) " });
	}

	@Override
	public TipoSubSistemasType getTipoSubSistemasType() {
		// Identifies this validator as the ARP subsystem; messages use its name through
		// getNombre().
		return TipoSubSistemasType.SUBSISTEMA_ARP;
	}

	@Override
	public boolean verificarSiHayNovedadesQueAfectenLosCalculos(TipoEmpresaType tipoEmpresa,
			PlanillaCotizanteDTO planillaCotizanteDTO) {
		// Returns true when any VAC, LMA, IRP, IGE, VSP or VST novelty exists; SLN is not counted,
		// and the company type argument is not used. The fall-through into default only reaches
		// its break, so the flag keeps its value.
		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();
		boolean haynovedadesQueAfectan = false;
		for (NovedadDTO novedad : novedades) {
			NovedadesCotizanteEnPlanillaType tnovedad = novedad.getTipoNovedad();
			switch (tnovedad) {
			case VACVacaciones:
			case LMALicenciaDeMaternidadOPaternidad:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
			case IGEIncapacidadTemporalPorEnfermedad:
			case VSPVariacionPermanenteDeSalario:
			case VSTVariacionTransitoriaDeSalario:
				haynovedadesQueAfectan = true;
			default:
				break;
			}
		}
		return haynovedadesQueAfectan;
	}

	/**
	 * Verifica si se deben omitir validaciones de dias e IBC por SLN o COM cuando se trata de un aportante con
	 * obligatoriedad 3006
	 * 
	 * @param planillaApteDto
	 * @param planillaCotizanteDTO
	 * @return
	 */
	public boolean noValidarDiasEIBCEnSLNoCOM(PlanillaAportanteDTO planillaApteDto,
			PlanillaCotizanteDTO planillaCotizanteDTO) {

		// Returns true, meaning that the days and IBC checks should be skipped, only when the line
		// has an SLN novelty, the header carries the OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS
		// rule and the contributor type is
		// ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD.
		boolean validarAportesEnSlnCom = false;
		boolean tieneSlnOCom = planillaCotizanteDTO
				.getNovedadForTipo(NovedadesCotizanteEnPlanillaType.SLNSuspensionTemporalDelContratooLicenciaNoRemunerada) != null;
		TipoAportantesType tpAportante = TipoAportantesType.getTipoAportantesXId(planillaApteDto
				.getInformacionAportantePlanillaDTO().getIdSoiTpAportante());
		boolean esAportante3006 = planillaApteDto.getNormatividad().get(
				NormatividadType.OBLIGATORIEDAD_COTIZANTE_3006_SECRETARIAS) != null;
		if (tieneSlnOCom && esAportante3006
				&& tpAportante == TipoAportantesType.ENTIDADES_O_UNIVERSIDADES_PUBLICAS_CON_REGIMEN_ESPECIAL_EN_SALUD) {
			validarAportesEnSlnCom = true;
		}
		return validarAportesEnSlnCom;
	}

	/**
	 * Lanza una excepcion indicando que los campos no deben existir
	 * 
	 * @param bean
	 * @param planillaCotizanteDTO
	 * @param planillaAportanteDTO
	 * @throws ApplicationException
	 */
	@Override
	public void lanzarExcepcionIntentoCotizacionNoAplica(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAportanteDTO)
			throws ApplicationException {
		// Used when ARP does not apply: each value that was still sent (administrator in the
		// "INDARP" case, positive contribution, days, IBC or rate) is reported against its own
		// field.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		BigDecimal valorAporte = planillaCotizanteDTO.getValorAporteRiesgo();
		Integer dias = planillaCotizanteDTO.getNroDiasRiesgo();
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaRiesgo();
		BigDecimal ibc = planillaCotizanteDTO.getIbcRiesgo();
		String codAdministradora = planillaCotizanteDTO.getCodigoAdmARP();

		if (planillaAportanteDTO.getIdSoiTpPlanilla().compareTo(TipoPlanillaType.I_INDEPENDIENTES.getIdTpPlanilla()) == 0) {

			if (planillaAportanteDTO.getInformacionAportantePlanillaDTO() != null) {
				if (planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP() != null) {
					if (planillaAportanteDTO.getInformacionAportantePlanillaDTO().getCodAdministradoraARP().trim()
							.equalsIgnoreCase("INDARP")) {
						if (codAdministradora != null) {
							excepciones.add(new ApplicationException(
									ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
									new Object[] { bean.getValorNoRetApVol53(), getTipoSubSistemasType().getNombre(),
											bean.getValorNoRetApVol53().getNombreCampo() }));
						}
					}
				}
			}
		}

		if (valorAporte != null && valorAporte.compareTo(BigDecimal.ZERO) > 0) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
					new Object[] { bean.getCotOblARP63(), getTipoSubSistemasType().getNombre(),
							bean.getCotOblARP63().getNombreCampo() }));

		}
		if (dias != null && dias.compareTo(Integer.valueOf(0)) > 0) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
					new Object[] { bean.getNumDiasARP38(), getTipoSubSistemasType().getNombre(),
							bean.getNumDiasARP38().getNombreCampo() }));

		}
		if (ibc != null && ibc.compareTo(BigDecimal.ZERO) > 0) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
					new Object[] { bean.getIBCRiesgosProfesionales44(), getTipoSubSistemasType().getNombre(),
							bean.getIBCRiesgosProfesionales44().getNombreCampo() }));

		}

		if (tarifaEnArchivo != null && tarifaEnArchivo.compareTo(BigDecimal.ZERO) > 0) {
			excepciones.add(new ApplicationException(
					ClavesMensajesArchivoConstants.INTENTO_COTIZACION_ADM_QUE_NO_APLICA,
					new Object[] { bean.getTarifaARP61(), getTipoSubSistemasType().getNombre(),
							bean.getTarifaARP61().getNombreCampo() }));

		}
		if (excepciones.size() == 0) {
			// With nothing sent, the ARP contribution is cleared instead of raising an error.
			planillaCotizanteDTO.setAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP, null);
		}

		AdicionarAppException.verificaryLanzarException(excepciones);

	}

	/**
	 * Consulta la administradora ARP con el codigo informado y verifica que exista y este vigente
	 * 
	 * @param codigoAdministradora
	 * @param bean
	 * @param planillaCotizanteDTO
	 * @param planillaAptDTO
	 * @throws ApplicationException
	 */
	private AdministradoraVO consultarAdministradoraPorCodigo(String codigoAdministradora, PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// Looks up the administrator by code, compared without case, and takes the first match.
		AdministradoraVO administradora = null;
		Collection<AdministradoraVO> administradoras = null;
		Collection<AdministradoraVO> administradorasAportante = planillaAptDTO
				.getAdministradorasAportante().get(TipoSubSistemasType.SUBSISTEMA_ARP);
		// Consulta en memoria las administradoras
		if (validacionArchivoDataSource != null && validacionArchivoDataSource.getAdministradorasRiesgoYCcf() != null
				&& !validacionArchivoDataSource.getAdministradorasRiesgoYCcf().isEmpty()) {
			// The in-memory list from the data source is used when it exists and is not empty;
			// otherwise the Coherence cache is queried for the ARP administrators in force in the
			// health liquidation period, filtered by the contributor's own administrators.
			administradoras = validacionArchivoDataSource.getAdministradorasRiesgoYCcf();
		}// Consulta en coherence si no hay administradoras en memoria
		else {
			CfgAdministradorasCoherence administradorasCoherence = new CfgAdministradorasCoherence();
			AdministradoraCacheFilterDTO filtro = new AdministradoraCacheFilterDTO();
			filtro.setPeriodoVigencia(new PeriodoType(planillaAptDTO.getPeriodoLiquidacionSalud().getPeriodoCalendar()));
			administradoras = administradorasCoherence.consultarAdministradorasARP(filtro, administradorasAportante);
		}
		for (AdministradoraVO adm : administradoras) {
			if (adm.getCodAdministradora().equalsIgnoreCase(codigoAdministradora)) {
				administradora = adm;
				break;
			}
		}
		// An unknown code throws CODIGO_ADMINISTRADORA_INVALIDO on field 77; a found one still
		// goes through the base fusion and validity check, which may throw.
		if (administradora == null) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.CODIGO_ADMINISTRADORA_INVALIDO,
					new Object[] { bean.getCodAdminRiesgosLab77(), getTipoSubSistemasType().getNombre(),
							codigoAdministradora });
		}
		// no fusionada no vigente
		super.validarAdministradoraFusionadaNoVigente(administradora, bean.getCodAdminRiesgosLab77());
		return administradora;
	}

	/**
	 * Planilla X requires a numerically zero rate; any other value throws TARIFA_INVALIDO.
	 */
	@Override
	public void validarTarifaPlanillaX(PlanillaRegT02 bean, PlanillaCotizanteDTO planillaCotizanteDTO,
			PlanillaAportanteDTO planillaAptDTO) throws ApplicationException {

		// La tarifa de aportes ARL debe ser cero
		BigDecimal tarifaEnArchivo = planillaCotizanteDTO.getTarifaRiesgo();
		if (tarifaEnArchivo.compareTo(BigDecimal.ZERO) != 0) {
			throw new ApplicationException(ClavesMensajesArchivoConstants.TARIFA_INVALIDO,
					new Object[] { bean.getTarifaARP61(), getTipoSubSistemasType().getNombre(),
							bean.getTarifaARP61().getNombreCampo() });
		}

	}

	@Override
	public PlanillaCotizanteDTO validarIBCDiasPlanillaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// Days go through the J/X range rule and the IBC must be strictly positive; both errors
		// are collected before ibcCorrecto is set.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		CampoLeido1747 campo = bean.getNumDiasARP38();
		Integer dias = planillaCotizanteDTO.getNroDiasRiesgo();
		definirExcepcionRangoDiasPnllaJX(dias, campo, excepciones);

		if (planillaCotizanteDTO.getIbcRiesgo().compareTo(BigDecimal.ZERO) <= 0) {
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getIBCRiesgosProfesionales44(), bean.getIBCRiesgosProfesionales44().getNombreCampo() }));
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
		// se indica que el ibc fue validado correctamente y no genero error
		ibcCorrecto = true;
		return planillaCotizanteDTO;

	}

	@Override
	public PlanillaCotizanteDTO validarSoloDiasParaRegistroAjustes(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {

		// Igual que el de validarIbcDias pero sin ibc
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();
		// The days part of validarIBCDias without the IBC and without the July 2016 rule: the
		// zero-days novelty exemption still applies and the range check is collected.
		Integer dias = planillaCotizanteDTO.getNroDiasRiesgo();
		CampoLeido1747 campo = bean.getNumDiasARP38();
		ObligatoriedadDTO cfgRiesgo = planillaCotizanteDTO
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_ARP);

		Collection<NovedadDTO> novedades = planillaCotizanteDTO.getNovedades();

		boolean existeNovedadDiasCero = false;
		for (NovedadDTO novedad : novedades) {
			switch (novedad.getTipoNovedad()) {
			case VACVacaciones:
			case LMALicenciaDeMaternidadOPaternidad:
			case SLNSuspensionTemporalDelContratooLicenciaNoRemunerada:
			case IRPIncapacidadPorAccidenteDeTrabajoOEnfermedadProfesional:
			case IGEIncapacidadTemporalPorEnfermedad:
				existeNovedadDiasCero = true;
				break;
			default:
				break;
			}
		}
		// Si tiene dias iguales a cero validamos si debe ser asi
		if (!existeNovedadDiasCero || (existeNovedadDiasCero && dias != 0)) {
			definirExcepcionRangoDias(dias, cfgRiesgo, campo, excepciones);
		}
		if (!planillaCotizanteDTO.isCotizanteTipo51()) {
			// The novelty-based days rules throw directly, before any collected range error is
			// raised below.
			verificarDiasConBaseEnNovedades(dias, bean, planillaCotizanteDTO, planillaAptDTO);
		}
		AdicionarAppException.verificaryLanzarException(excepciones);

		return planillaCotizanteDTO;
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaJ(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// The planilla J required-data rules live in the base class.
		return validarDatosRequeridosPlanillaJ(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarDatosRequeridosPnllaX(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		// The planilla X required-data rules live in the base class.
		return validarDatosRequeridosPlanillaX(bean, planillaCotizanteDTO, planillaAptDTO);
	}

	@Override
	public PlanillaCotizanteDTO validarAportesPlanillaU(PlanillaRegT02 bean,
			PlanillaCotizanteDTO planillaCotizanteDTO, PlanillaAportanteDTO planillaAptDTO)
			throws ApplicationException {
		boolean tieneCotizacion = false;
		boolean tieneIbc = false;
		boolean tieneTarifa = false;
		boolean tieneDias = false;
		boolean tieneAdministradora = false;
		// Flags are read from the ARP contribution object, not from the file fields, except the
		// administrator, which counts as present whenever field 77's text is not null, even if
		// empty.
		AporteSubsistemaVO aporteRiesgos = planillaCotizanteDTO.getAporteSubsistemaForTipo(getTipoSubSistemasType());
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		tieneCotizacion = aporteRiesgos.getValorAporteSubsistema() != null
				&& aporteRiesgos.getValorAporteSubsistema().compareTo(BigDecimal.ZERO) > 0;
		tieneIbc = aporteRiesgos.getIbcSubsistema() != null
				&& aporteRiesgos.getIbcSubsistema().compareTo(BigDecimal.ZERO) > 0;
		tieneTarifa = aporteRiesgos.getTarifaSubsistema() != null
				&& aporteRiesgos.getTarifaSubsistema().compareTo(BigDecimal.ZERO) > 0;
		tieneDias = aporteRiesgos.getNroDiasSubsistema() != null
				&& aporteRiesgos.getNroDiasSubsistema().intValue() > 0;
		tieneAdministradora = bean.getCodAdminRiesgosLab77Type() != null;
		// Si no hay cotizacion, ibc ni dias, elimina el aporte y regresa de una
		if (!tieneCotizacion && !tieneIbc && !tieneDias) {
			CotizanteValidator.eliminarAporte(planillaCotizanteDTO, this.getTipoSubSistemasType());
			return planillaCotizanteDTO;
		}
		if (tieneAdministradora) {
			// A present administrator is resolved first and throws immediately if it is invalid,
			// before the field errors below are gathered.
			planillaCotizanteDTO = validarYCompletarInformacionAdministradora(bean, planillaCotizanteDTO, planillaAptDTO);
		}

		// Algun campo asociado al aporte existe pero no existe el aporte
		if (((tieneIbc || tieneTarifa || tieneDias) && !tieneCotizacion)) {
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getCotOblARP63(), bean.getCotOblARP63().getNombreCampo() }));
		}
		// Existe aporte pero no encontro la administradora
		if (tieneCotizacion && !tieneAdministradora) {
			excepciones.add(new ApplicationException(20, new Object[] {
					bean.getCodAdminRiesgosLab77(), bean.getCodAdminRiesgosLab77().getNombreCampo() }));
		}
		// Valida clase de riesgo si viene alguna
		if (bean.getClaseRiesgosLab78() != null && bean.getClaseRiesgosLab78Type() != null
				&& !bean.getClaseRiesgosLab78Type().trim().equals("")) {
			ApplicationException exceptionClaseRiesgo = validarClaseRiesgo(planillaCotizanteDTO, bean, planillaAptDTO);
			if (exceptionClaseRiesgo != null) {
				excepciones.add(exceptionClaseRiesgo);
			}
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
		return planillaCotizanteDTO;
	}
}
