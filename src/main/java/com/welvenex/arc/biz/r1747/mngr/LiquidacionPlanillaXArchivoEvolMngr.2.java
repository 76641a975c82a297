package com.welvenex.arc.biz.r1747.mngr;
import com.welvenex.arc.biz.r1747.model.CampoLeido1747;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegTAbstract;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.arc.biz.transfer.ArchivoEnProcesoDTO;
import com.welvenex.arc.biz.transfer.GrupoCotizantesDTO;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcPensionValidator;
import com.welvenex.arc.biz.validator.subsistemas.SubSistemaArcSaludValidator;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.TipoSubSistemasType;
import com.welvenex.pla.biz.calculator.SubsistemaCalculator;
import com.welvenex.pla.biz.mngr.LiquidacionCotizanteMngr;
import com.welvenex.pla.biz.model.AporteSubsistemaVO;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.ObligatoriedadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.TipoObligatoriedadType;
import com.raltetix.common.jee.mngr.CommonMngr;
import com.raltetix.exception.ApplicationException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

public class LiquidacionPlanillaXArchivoEvolMngr extends CommonMngr {

	private ValidacionArchivoDataSource datasourceValidacion = null;

	private LiquidacionPlanillaXArchivoHelper helper = null;

	private PlanillaAportanteDTO encabezado = null;

	private GrupoCotizantesDTO procesarGrupoCotizantesTp2(
			GrupoCotizantesDTO grupoCotizantes, ArchivoEnProcesoDTO archivoDto,
			boolean isValidarMultiplesReg) throws ApplicationException {
		// Errors from every record and every group check are gathered here, so the whole group is
		// processed before anything is thrown.
		ArrayList<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		PlanillaCotizanteDTO czte = null;
		boolean ocurrioExcepcion = false;

		int indexRegistros = 0;

		boolean czteTieneAusentismo = false;

		boolean tieneVac = false;
		boolean tieneIGE = false;
		boolean tieneLMA = false;
		boolean tieneIRL = false;
		boolean tieneIngreso = false;
		boolean tieneRetiro = false;
		boolean tieneVstVsp = false;
		int czteSinAusentismo = 0;

		BigDecimal ibcAfp = BigDecimal.ZERO;
		BigDecimal AporteFssol = BigDecimal.ZERO;
		BigDecimal AporteFssub = BigDecimal.ZERO;
		int cantidadReg = 0;
		int conteoReg = 0;

		// A group with a single record takes the short path: no multiple-contract flags are set,
		// no group validations run, and any ApplicationException from procesarBeanRegistroT02
		// propagates directly.
		if (grupoCotizantes.size() == 1) {
			PlanillaRegT02 reg = grupoCotizantes.getRegistro(0);
			czte = procesarBeanRegistroT02(reg, archivoDto);
			grupoCotizantes.addCzte(czte);
			return grupoCotizantes;

		} else {

			cantidadReg = grupoCotizantes.getRegistros().size();

			// Every record is compared with every record in the group, itself included, so the
			// pairwise checks below run n×n times.
			for (PlanillaRegT02 reg : grupoCotizantes.getRegistros()) {
				conteoReg++;

				// validaciones de cotizante con multiples contratos
				for (PlanillaRegT02 reg2 : grupoCotizantes.getRegistros()) {
					// Validacion inicial de multiples registros

					if (reg.getNumeroIdentificacionCotizante4Type().equals(
							reg2.getNumeroIdentificacionCotizante4Type())
							&& reg.getTpDocumentoCotizante3Type().equals(
									reg2.getTpDocumentoCotizante3Type())
							&& reg.getTpCotizante5Type().equals(
									reg2.getTpCotizante5Type())
							&& !reg.getCotizanteExoneradoLey160776Type()
									.equals(reg2
											.getCotizanteExoneradoLey160776Type())
							&& !archivoDto.isAportanteLey1607()) {
						// Error 20155 is raised when two records share identification, document
						// type and cotizante type but differ in the Ley 1607 exoneration flag,
						// unless the aportante itself is Ley 1607. Each mismatching pair is
						// reported from both sides, so one conflict adds two entries.
						excepciones
								.add(new ApplicationException(
										20155,
										new Object[] { reg
												.getCotizanteExoneradoLey160776() }));
						ocurrioExcepcion = true;
					}
					// These flags are overwritten on every inner iteration. Only
					// czteTieneAusentismo carries the result forward.
					tieneVac = ((reg2.getVACVacaciones27Type() != null && reg2
							.getVACVacaciones27Type().equalsIgnoreCase("X")
							|| (reg2.getVACVacaciones27Type() != null && reg2
									.getVACVacaciones27Type()
									.equalsIgnoreCase("L"))));
					tieneIGE = (reg2
							.getIGEIncapacidadTmpEnfermedadG25Type() != null && reg2
							.getIGEIncapacidadTmpEnfermedadG25Type()
							.equalsIgnoreCase("X"));
					tieneLMA = (reg2.getLMALicenciaMaternidad26Type() != null && reg2
							.getLMALicenciaMaternidad26Type().equalsIgnoreCase(
									"X"));
					tieneIRL = (reg2.getIRPIncapacidad30Type() != null && reg2
							.getIRPIncapacidad30Type().compareTo(0l) != 0);
					tieneVstVsp = (reg2
							.getVSTVariacionTransitoriaSalario23Type() != null
							&& reg2.getVSTVariacionTransitoriaSalario23Type()
									.equalsIgnoreCase("X")
							|| reg2.getVSPVariacionPermanenteSalario21Type() != null && reg2
									.getVSPVariacionPermanenteSalario21Type()
									.equalsIgnoreCase("X"));

					// Once set, czteTieneAusentismo stays true. After the first outer pass it is
					// already true if any record in the group has VAC (X or L), IGE, LMA, a
					// nonzero IRP, VST or VSP.
					if (czteTieneAusentismo == false) {
						czteTieneAusentismo = (tieneVac || tieneIGE || tieneLMA
								|| tieneIRL || tieneVstVsp);
					}

				}

				/*************************************************** Suma aporte siempre **************************************************/
				ibcAfp = ibcAfp
						.add(reg.getIBCPension42() != null
								&& reg.getIBCPension42().getValorNumerico() != null ? BigDecimal
								.valueOf(reg.getIBCPension42()
										.getValorNumerico()
										.longValue())
								: BigDecimal.ZERO);
				AporteFssol = AporteFssol
						.add(reg.getApFondoSolidaridadPensionalSubSolidaridad51() != null
								&& reg.getApFondoSolidaridadPensionalSubSolidaridad51()
										.getValorNumerico() != null ? BigDecimal
								.valueOf(reg
										.getApFondoSolidaridadPensionalSubSolidaridad51()
										.getValorNumerico().longValue())
								: BigDecimal.ZERO);
				AporteFssub = AporteFssub
						.add(reg.getApFondoSolidaridadPensionalSubSubsistencia52() != null
								&& reg.getApFondoSolidaridadPensionalSubSubsistencia52()
										.getValorNumerico() != null ? BigDecimal
								.valueOf(reg
										.getApFondoSolidaridadPensionalSubSubsistencia52()
										.getValorNumerico().longValue())
								: BigDecimal.ZERO);

				// The flags are recomputed here for the outer record only. tieneIngreso and
				// tieneRetiro exist only at this level.
				tieneVac = (reg.getVACVacaciones27Type() != null && (reg
						.getVACVacaciones27Type().equalsIgnoreCase("X") || (reg
						.getVACVacaciones27Type() != null && reg
						.getVACVacaciones27Type().equalsIgnoreCase("L"))));
				tieneIGE = (reg.getIGEIncapacidadTmpEnfermedadG25Type() != null && reg
						.getIGEIncapacidadTmpEnfermedadG25Type()
						.equalsIgnoreCase("X"));
				tieneLMA = (reg.getLMALicenciaMaternidad26Type() != null && reg
						.getLMALicenciaMaternidad26Type()
						.equalsIgnoreCase("X"));
				tieneIRL = (reg.getIRPIncapacidad30Type() != null && reg
						.getIRPIncapacidad30Type().compareTo(0l) != 0);
				tieneIngreso = (reg.getINGIngreso15Type() != null && !reg
						.getINGIngreso15Type().trim().equals(""));
				tieneRetiro = (reg.getRETRetiro16Type() != null && reg
						.getRETRetiro16Type().equalsIgnoreCase("X"));
				/*************************************************** Suma aporte siempre **************************************************/
				ibcAfp = ibcAfp
						.add(reg.getIBCPension42() != null
								&& reg.getIBCPension42().getValorNumerico() != null ? BigDecimal
								.valueOf(reg.getIBCPension42()
										.getValorNumerico()
										.longValue())
								: BigDecimal.ZERO);
				AporteFssol = AporteFssol
						.add(reg.getApFondoSolidaridadPensionalSubSolidaridad51() != null
								&& reg.getApFondoSolidaridadPensionalSubSolidaridad51()
										.getValorNumerico() != null ? BigDecimal
								.valueOf(reg
										.getApFondoSolidaridadPensionalSubSolidaridad51()
										.getValorNumerico().longValue())
								: BigDecimal.ZERO);
				AporteFssub = AporteFssub
						.add(reg.getApFondoSolidaridadPensionalSubSubsistencia52() != null
								&& reg.getApFondoSolidaridadPensionalSubSubsistencia52()
										.getValorNumerico() != null ? BigDecimal
								.valueOf(reg
										.getApFondoSolidaridadPensionalSubSubsistencia52()
										.getValorNumerico().longValue())
								: BigDecimal.ZERO);
				tieneVstVsp = (reg.getVSTVariacionTransitoriaSalario23Type() != null && reg
						.getVSTVariacionTransitoriaSalario23Type()
						.equalsIgnoreCase("X")
						|| reg.getVSPVariacionPermanenteSalario21Type() != null
						&& reg.getVSPVariacionPermanenteSalario21Type()
								.equalsIgnoreCase("X"));
				if (czteTieneAusentismo == false) {
					czteTieneAusentismo = (tieneVac || tieneIGE || tieneLMA || tieneIRL);
				}
				/*
				 * No tiene ningun ausentismo
				 */
				if ((tieneVac || tieneIGE || tieneLMA || tieneIRL
						|| tieneVstVsp) == false) {
					// This counter is not reset between records, so it counts records without
					// absence across the whole group seen so far.
					czteSinAusentismo++;
				}
				/*
				 * Contiene algun ausentismo pero tambien registros sin
				 * ausentismo y el registro no tiene Retiro ni Ingreso
				 */
				if (czteSinAusentismo > 1 && czteTieneAusentismo == true
						&& tieneRetiro == false && tieneIngreso == false) {
					excepciones.add(new ApplicationException(20224));
					ocurrioExcepcion = true;
				}
				// This is set on every record, including those processed before an absence was
				// found in a later one. In practice the inner loop has already scanned the whole
				// group, so the value is the same for all.
				reg.setGrupoCztesNovAusentismo(czteTieneAusentismo);

				// Only the last record receives the accumulated IBC pension and solidarity-fund
				// totals. At that point the sums cover every record in the group.
				if (conteoReg == cantidadReg && czteTieneAusentismo == true) {
					reg.setIbcAfp(ibcAfp);
					reg.setAporteFssol(AporteFssol);
					reg.setAporteFssub(AporteFssub);
					reg.setValidarFspGrupoCztesAusentismo(true);
				}

				reg.setRegistroAgrupadoMultiplesContratos(true);

				// The last record in iteration order is marked as the adjustment record for the
				// group.
				if (indexRegistros == grupoCotizantes.size() - 1) {
					reg.setRegistroAjusteMultiplesContratos(true);
				}

				// A failing record is tagged by the helper with its file line, and the loop
				// continues so the remaining records still produce their cotizantes.
				try {
					czte = procesarBeanRegistroT02(reg, archivoDto);
					grupoCotizantes.addCzte(czte);
				} catch (ApplicationException exc) {
					excepciones.add(exc);
					helper.manejarExcepcionesSemanticas(exc, reg,
							reg.getNumeroLineaArchivo());
					ocurrioExcepcion = true;
				}

				indexRegistros++;
			}

		}

		try {
			if (grupoCotizantes.size() > 1) {
				validarDiasAportesMulplesContratos(grupoCotizantes, archivoDto,
						false);
			}
		} catch (ApplicationException exc) {
			excepciones.add(exc);
			// Group-level errors are attributed to the first record and its file line.
			helper.manejarExcepcionesSemanticas(exc,
					(PlanillaRegTAbstract) grupoCotizantes.getRegistros().get(
							0),
					((PlanillaRegT02) grupoCotizantes.getRegistros().get(0))
							.getNumeroLineaArchivo());
			ocurrioExcepcion = true;
		}

		try {
			if (czteTieneAusentismo == true && ocurrioExcepcion == false
					&& isValidarMultiplesReg == true) {
				validarDiasAportesMulplesContratos(grupoCotizantes, archivoDto,
						false);
			}
		} catch (ApplicationException exc) {
			excepciones.add(exc);
			helper.manejarExcepcionesSemanticas(exc,
					(PlanillaRegTAbstract) grupoCotizantes.getRegistros().get(
							0),
					((PlanillaRegT02) grupoCotizantes.getRegistros().get(0))
							.getNumeroLineaArchivo());
			ocurrioExcepcion = true;
		}

		// The multiple-contract validations run only when nothing has failed so far and the caller
		// asked for them.
		if (!ocurrioExcepcion) {
			if (isValidarMultiplesReg == true) {
				this.validacionesCotizantesMultiplesContratos(grupoCotizantes,
						archivoDto);
			}
		} else {
			// The errors collected so far are handed over before the IBC cap check, so that check
			// is reached only if this call does not throw.
			AdicionarAppException.verificaryLanzarException(excepciones);
		}
		// The flag does not include errors from the IBC cap check below.
		grupoCotizantes.setOcurrioExcepcion(ocurrioExcepcion);

		try {
			if (grupoCotizantes.size() > 1) {
				// The cap check appends to the same excepciones list. If it throws, the error is
				// added there but ocurrioExcepcion is left unchanged.
				validarTopeIBCMultiplesContratos(
						(PlanillaRegT02) grupoCotizantes.getRegistros().get(0),
						grupoCotizantes.getCotizantes(), archivoDto,
						excepciones);
			}
		} catch (ApplicationException exc) {
			excepciones.add(exc);
			helper.manejarExcepcionesSemanticas(exc,
					(PlanillaRegTAbstract) grupoCotizantes.getRegistros().get(
							0),
					((PlanillaRegT02) grupoCotizantes.getRegistros().get(0))
							.getNumeroLineaArchivo());
		}

		// The method returns normally only when no error at all was collected.
		if (!excepciones.isEmpty()) {
			AdicionarAppException.verificaryLanzarException(excepciones);
		}

		return grupoCotizantes;
	}

	/**
	 * Extrae el total de Ibc y dias para determinar si se cumple el tope
	 * maximo.
	 * 
	 * @param bean
	 * @param cotizantes
	 * @param archivoDto
	 * @param excepciones
	 * @throws ApplicationException
	 */
	private void validarTopeIBCMultiplesContratos(PlanillaRegT02 bean,
			ArrayList<PlanillaCotizanteDTO> cotizantes,
			ArchivoEnProcesoDTO archivoDto,
			Collection<ApplicationException> excepciones)
			throws ApplicationException {

		BigDecimal ibcSalud = BigDecimal.ZERO;
		Integer diasSalud = 0;
		BigDecimal ibcPension = BigDecimal.ZERO;
		Integer diasPension = 0;
		BigDecimal ibcArp = BigDecimal.ZERO;
		Integer diasArp = 0;

		boolean isAplicaAfp = false;
		boolean isAplicaEps = false;
		boolean isAplicaArl = false;

		// Inicio parametrizacion tipo cotizante
		LiquidacionCotizanteMngr liqCzteMngr = new LiquidacionCotizanteMngr();
		AporteSubsistemaVO aportePension = null;
		AporteSubsistemaVO aporteSalud = null;
		AporteSubsistemaVO aporteArl = null;

		// The first cotizante supplies the obligation configuration and SMMLV for every subsystem
		// check. An empty list fails here.
		PlanillaCotizanteDTO planillaCotizanteDTO = cotizantes.get(0);
		for (PlanillaCotizanteDTO czte : cotizantes) {
			// Obligation options are computed only when missing, and are stored on each cotizante
			// for reuse.
			if (czte.getOpcionesObligatoriedad() == null) {
				czte.setOpcionesObligatoriedad(liqCzteMngr
						.obtenerOpcionesObligatoriedadCotizante(czte,
								this.encabezado));
			}

			// Fin parametrizacion tipo cotizante

			aportePension = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_PENSION);

			// The applicability flags are sticky. Once one contract makes a subsystem apply, the
			// aportes of all later contracts for that subsystem are added even if their own
			// obligation would not qualify. Obligation R applies on its own. Obligation O applies
			// only with an aporte that has an administradora or a tarifa.
			if (!isAplicaAfp) {
				isAplicaAfp = (TipoObligatoriedadType.R.equals(czte
						.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_PENSION)
						.getTpObligatoriedad()) || TipoObligatoriedadType.O
						.equals(czte.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_PENSION)
								.getTpObligatoriedad())
						&& aportePension != null
						&& (aportePension.getIdAdministradora() != null || aportePension
								.getTarifaSubsistema() != null));
			}
			// A contract without an aporte for the subsystem adds neither IBC nor days.
			if (isAplicaAfp && aportePension != null) {
				ibcPension = ibcPension.add(aportePension.getIbcSubsistema());
				diasPension = diasPension.intValue()
						+ aportePension.getNroDiasSubsistema().intValue();
			}

			aporteSalud = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_SALUD);

			if (!isAplicaEps) {
				isAplicaEps = (TipoObligatoriedadType.R.equals(czte
						.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_SALUD)
						.getTpObligatoriedad()) || TipoObligatoriedadType.O
						.equals(czte.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_SALUD)
								.getTpObligatoriedad())
						&& aporteSalud != null
						&& (aporteSalud.getIdAdministradora() != null || aporteSalud
								.getTarifaSubsistema() != null));
			}

			if (isAplicaEps && aporteSalud != null) {
				ibcSalud = ibcSalud.add(aporteSalud.getIbcSubsistema());
				diasSalud = diasSalud.intValue()
						+ aporteSalud.getNroDiasSubsistema().intValue();
			}

			aporteArl = czte
					.getAporteSubsistemaForTipo(TipoSubSistemasType.SUBSISTEMA_ARP);

			if (!isAplicaArl) {
				isAplicaArl = (TipoObligatoriedadType.R.equals(czte
						.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_ARP)
						.getTpObligatoriedad()) || TipoObligatoriedadType.O
						.equals(czte.getObligatoriedadForSubsistema(
								TipoSubSistemasType.SUBSISTEMA_ARP)
								.getTpObligatoriedad())
						&& aporteArl != null
						&& (aporteArl.getIdAdministradora() != null || aporteArl
								.getTarifaSubsistema() != null));
			}

			if (isAplicaArl && aporteArl != null) {
				ibcArp = ibcArp.add(aporteArl.getIbcSubsistema());
				diasArp = diasArp.intValue()
						+ aporteArl.getNroDiasSubsistema().intValue();
			}
		}

		// When SMMLV is missing, it is looked up from the parameter resolved by applicability, for
		// the non-health liquidation period, and stored on the first cotizante.
		if (planillaCotizanteDTO.getSMMLV() == null) {
			NSOIRNCotizanteBiz validadorBiz = new NSOIRNCotizanteBiz();
			AplicabilidadDTO aplicabilidadDTO = validadorBiz
					.validarAplicabilidadCotizante(planillaCotizanteDTO,
							this.encabezado);

			ConfiguracionGeneralConsultaCoherence configuracionGeneralConsultaCoherence = new ConfiguracionGeneralConsultaCoherence();

			ParametroDTO param = configuracionGeneralConsultaCoherence
					.consultarParametro(
							aplicabilidadDTO.getIdParametroSMMLV(),
							this.encabezado.getPeriodoLiquidacionNoSalud()
									.getPeriodoCalendar());

			planillaCotizanteDTO.getDatosBasicosCotizanteVO().setSMMLV(
					param.getValorNumerico());
		}
		// Validamos ibc salud
		if (ibcSalud.compareTo(BigDecimal.ZERO) > 0 && diasSalud.intValue() > 0) {
			validarTopeIBCSaludMultiplesRegistros(planillaCotizanteDTO,
					excepciones, planillaCotizanteDTO.getSMMLV(),
					archivoDto.getIdSoiTpEmpresa(), diasSalud.intValue(),
					bean.getIBCSalud43(), ibcSalud);
		}

		// Validamos ibc pension
		if (ibcPension.compareTo(BigDecimal.ZERO) > 0
				&& diasPension.intValue() > 0) {
			validarTopeIBCPensionMultiplesRegistros(planillaCotizanteDTO,
					excepciones, planillaCotizanteDTO.getSMMLV(),
					archivoDto.getIdSoiTpEmpresa(), diasPension.intValue(),
					bean.getIBCPension42(), ibcPension);
		}

		// Validamos ibc arp
		if (ibcArp.compareTo(BigDecimal.ZERO) > 0 && diasArp.intValue() > 0) {
			this.validarTopeIBCRiesgosMultiplesRegistros(planillaCotizanteDTO,
					excepciones, planillaCotizanteDTO.getSMMLV(),
					archivoDto.getIdSoiTpEmpresa(), diasArp.intValue(),
					bean.getIBCRiesgosProfesionales44(), ibcArp);
		}
	}

	/**************************** Validacion Tope Ibc Por Subsistema **********************************/

	private void validarTopeIBCSaludMultiplesRegistros(
			PlanillaCotizanteDTO cotizante,
			Collection<ApplicationException> excepciones, BigDecimal smmlv,
			Integer idTpEmpresa, Integer dias, CampoLeido1747 campo,
			BigDecimal ibcArchivo) throws ApplicationException {

		ObligatoriedadDTO cfg = cotizante
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_SALUD);

		BigDecimal nroMinimoSmmlvs = cfg.getMinIbcCotizadoCantSmmlv();
		BigDecimal nroMaximoSmmlvs = cfg.getMaxIbcCotizadoCantSmmlv();

		SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(
				smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);

		BigDecimal ibcMinimoSinRedondeo = subsistemaCalculator
				.obtenerMinimoIBCRedondeado(dias);
		BigDecimal ibcMaximoSinRedondeo = null;

		// With no configured maximum, null is passed as the upper limit.
		if (nroMaximoSmmlvs != null) {
			ibcMaximoSinRedondeo = subsistemaCalculator
					.obtenerMaximoIBCRedondeado(dias);
		}

		SubSistemaArcSaludValidator subSistemaArcSaludValidator = new SubSistemaArcSaludValidator(
				datasourceValidacion);
		subSistemaArcSaludValidator.definirExcepcionValidarIBCDiasSalud(campo,
				excepciones, ibcArchivo, ibcMinimoSinRedondeo,
				ibcMaximoSinRedondeo);

	}

	/**
	 * Same scheme as the health check, using the pension obligation bounds and the pension
	 * validator.
	 */
	private void validarTopeIBCPensionMultiplesRegistros(
			PlanillaCotizanteDTO cotizante,
			Collection<ApplicationException> excepciones, BigDecimal smmlv,
			Integer idTpEmpresa, Integer dias, CampoLeido1747 campo,
			BigDecimal ibcArchivo) throws ApplicationException {

		// Se obtienen datos de aportes pension
		ObligatoriedadDTO cfg = cotizante
				.getObligatoriedadForSubsistema(TipoSubSistemasType.SUBSISTEMA_PENSION);

		BigDecimal nroMinimoSmmlvs = cfg.getMinIbcCotizadoCantSmmlv();
		BigDecimal nroMaximoSmmlvs = cfg.getMaxIbcCotizadoCantSmmlv();

		SubsistemaCalculator subsistemaCalculator = new SubsistemaCalculator(
				smmlv, nroMinimoSmmlvs, nroMaximoSmmlvs);

		BigDecimal ibcMinimoSinRedondeo = subsistemaCalculator
				.obtenerMinimoIBCRedondeado(dias);
		BigDecimal ibcMaximoSinRedondeo = null;

		if (nroMaximoSmmlvs != null) {
			ibcMaximoSinRedondeo = subsistemaCalculator
					.obtenerMaximoIBCRedondeado(dias);
		}

		SubSistemaArcPensionValidator subSistemaArcPensionValidator = new SubSistemaArcPensionValidator(
				datasourceValidacion);
		subSistemaArcPensionValidator.definirExcepcionValidarIBCDiasPension(
				campo, excepciones, ibcArchivo, ibcMinimoSinRedondeo,
				ibcMaximoSinRedondeo);
	}

}
