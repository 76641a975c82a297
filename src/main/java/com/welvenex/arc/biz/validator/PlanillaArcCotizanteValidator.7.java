package com.welvenex.arc.biz.validator;
import com.welvenex.arc.biz.r1747.model.bean.PlanillaRegT02;
import com.welvenex.arc.biz.r1747.util.AdicionarAppException;
import com.welvenex.arc.biz.r1747.util.ValidacionArchivoDataSource;
import com.welvenex.cfg.biz.mngr.ConfiguracionGeneralConsultaCoherence;
import com.welvenex.cfg.biz.model.TipoIdentificacionVO;
import com.welvenex.cfg.biz.transfer.ParametroDTO;
import com.welvenex.cfg.biz.type.ParametrosType;
import com.welvenex.pla.biz.configuration.PlaPropertiesConfiguration;
import com.welvenex.pla.biz.reglas.NSOIRNCotizante;
import com.welvenex.pla.biz.reglas.NSOIRNCotizanteBiz;
import com.welvenex.pla.biz.transfer.AplicabilidadDTO;
import com.welvenex.pla.biz.transfer.PlanillaAportanteDTO;
import com.welvenex.pla.biz.transfer.PlanillaCotizanteDTO;
import com.welvenex.pla.biz.type.ExtranjeriaCotizanteType;
import com.welvenex.pla.biz.type.SubTipoCotizanteType;
import com.welvenex.pla.biz.type.TipoCotizanteType;
import com.welvenex.pla.biz.type.TipoPlanillaType;
import com.welvenex.pla.biz.util.Redondeador;
import com.welvenex.pla.biz.validator.CotizanteValidator;
import com.raltetix.exception.ApplicationException;
import com.raltetix.exception.SystemException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Hashtable;

public class PlanillaArcCotizanteValidator {

	protected ValidacionArchivoDataSource validacionArcDatasource = null;

	/**
	 * Valida que exite alozado algun topeMaximoIBC (si no viene alguno alojado al ingreso de alguna semana por lo que es significado que no es tope) y 
	 * compara que los topes vengan con el mismo valor <br>
	 * tanto en la primera como segunda semana para de esta forma validar cual tope es menor y si el menor tiene el valor
	 * deberá traer más días por que implica que cubrir el salario con dicho smmlv requiere más días
	 * @param topeMaximoS1 Valor tope en la primera semana del IBC
	 * @param topeMaximoS2 Valor tope en la segunda semana del IBC
	 * @param smmlv SMMLV
	 * @param topeMinimoS1 Valor tope minimo en la primera semana
	 * @param topeMinimoS2 Valor tope minimo en la segunda semana
	 * @param ibcS1 IBC de la primera semana
	 * @param ibcS2 IBC de la segunda semana
	 * @param diasS1 Días de la primera semana
	 * @param diasS2 Días de la segunda semana
	 * @return Si se cumple la validación o no
	 */
	private boolean validarTopesIBCigual(BigDecimal topeMaximoS1, BigDecimal topeMaximoS2, BigDecimal smmlv,
			BigDecimal topeMinimoS1, BigDecimal topeMinimoS2, BigDecimal ibcS1, BigDecimal ibcS2, Integer diasS1,
			Integer diasS2) {
		boolean resultado = true;

		// When only one week carries a maximum cap, that cap, scaled by that week's days, is
		// compared against the other week's IBC. When neither week carries one, the maximum checks
		// are skipped.
		if (topeMaximoS1 == null || topeMaximoS2 == null) {
			if (topeMaximoS1 != null) {
				Redondeador rd = new Redondeador();
				topeMaximoS1 = rd.calcularMaximoIBC(smmlv, topeMaximoS1, diasS1);
				// An IBC in week 2 above week 1's scaled maximum fails the check. Equality passes,
				// because only a strictly smaller cap fails.
				if (topeMaximoS1.compareTo(ibcS2) < 0) {
					resultado = false;
				}
			} else {
				if (topeMaximoS2 != null) {
					Redondeador rd = new Redondeador();
					topeMaximoS2 = rd.calcularMaximoIBC(smmlv, topeMaximoS2, diasS2);
					if (topeMaximoS2.compareTo(ibcS1) < 0) {
						resultado = false;
					}
				}
			}

		} else {
			// Equal maximum caps in both weeks need no cross-check. Only the smaller cap is scaled
			// with its own week's days and compared to the other week's IBC.
			if (topeMaximoS1.compareTo(topeMaximoS2) != 0) {

				if (topeMaximoS1.compareTo(topeMaximoS2) < 0) {
					// El tope de la semana 1 es menor que el de la segunda semana
					Redondeador rd = new Redondeador();
					topeMaximoS1 = rd.calcularMaximoIBC(smmlv, topeMaximoS1, diasS1);
					if (topeMaximoS1.compareTo(ibcS2) < 0) {
						resultado = false;
					}
				} else {

					Redondeador rd = new Redondeador();
					topeMaximoS2 = rd.calcularMaximoIBC(smmlv, topeMaximoS2, diasS2);
					if (topeMaximoS2.compareTo(ibcS1) < 0) {
						resultado = false;
					}

				}

			}
		}

		// evaluación de topes minimos
		if (topeMinimoS1 == null || topeMinimoS2 == null) {
			if (topeMinimoS1 != null) {
				Redondeador rd = new Redondeador();
				topeMinimoS1 = rd.calcularMinimoIBC(smmlv, topeMinimoS1, diasS1);
				if (topeMinimoS1.compareTo(ibcS2) >= 0) {
					resultado = false;
				}
			} else {
				if (topeMinimoS2 != null) {
					Redondeador rd = new Redondeador();
					topeMinimoS2 = rd.calcularMinimoIBC(smmlv, topeMinimoS2, diasS2);
					if (topeMinimoS2.compareTo(ibcS1) >= 0) {
						resultado = false;
					}
				}
			}
		} else {
			if (topeMinimoS1.compareTo(topeMinimoS2) != 0) {

				// Here the larger minimum is the one scaled, the reverse of the maximum branch,
				// which scaled the smaller cap.
				if (topeMinimoS1.compareTo(topeMinimoS2) > 0) {
					// El tope mínimo de la semana 1 es mayor que el de la segunda semana
					Redondeador rd = new Redondeador();
					topeMinimoS1 = rd.calcularMinimoIBC(smmlv, topeMinimoS1, diasS1);
					if (topeMinimoS1.compareTo(ibcS2) >= 0) {
						resultado = false;
					}
				} else {
					Redondeador rd = new Redondeador();
					topeMinimoS2 = rd.calcularMinimoIBC(smmlv, topeMinimoS2, diasS2);
					if (topeMinimoS2.compareTo(ibcS1) >= 0) {
						resultado = false;
					}
				}

			}
		}

		return resultado;
	}

	/**
	 * Validar los datos básicos requeridos para consultar o registrar al cotizante
	 * 
	 * @param bean
	 * @param cotizante
	 * @throws ApplicationException
	 */
	protected void validarDatosBasicosRequeridos(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante)
			throws ApplicationException {

		// All missing fields are gathered first and thrown together, so one call reports every
		// absent required field, not just the first.
		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		if (cotizante.getCodTipoIdentificacion() == null) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getTpDocumentoCotizante3(),
					bean.getTpDocumentoCotizante3().getNombreCampo() }));
		}

		if (cotizante.getNroIdentificacion() == null) {
			excepciones.add(new ApplicationException(20, new Object[] { bean.getNumeroIdentificacionCotizante4(),
					bean.getNumeroIdentificacionCotizante4().getNombreCampo() }));
		}

		if (cotizante.getPrimerNombre() == null) {
			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getPrimerNombre13(), bean.getPrimerNombre13().getNombreCampo() }));
		}

		if (cotizante.getPrimerApellido() == null) {
			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getPrimerApellido11(), bean.getPrimerApellido11().getNombreCampo() }));
		}

		if (cotizante.getCodTipoCotizante() == null) {
			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getTpCotizante5(), bean.getTpCotizante5().getNombreCampo() }));
		}

		// La ubicación laboral solo se incluye cuando el tipo planilla NO es U
		boolean planillaTipoU = false;
		// Each link is null-checked. A missing datasource, contributor DTO or planilla type leaves
		// planillaTipoU false, and location stays required.
		if (validacionArcDatasource != null && validacionArcDatasource.getPlanillaApteDto() != null
				&& validacionArcDatasource.getPlanillaApteDto().getIdSoiTpPlanilla() != null) {
			if (TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla()
					.equals(validacionArcDatasource.getPlanillaApteDto().getIdSoiTpPlanilla())) {
				planillaTipoU = true;
			}
		}

		// Department and municipality are required unless the planilla is type U or the
		// contributor type is TC 40. getDatosBasicosCotizanteVO() and its getIdTipoCotizante() are
		// dereferenced without a null check, so they must be set before this call.
		if (cotizante.getCodDepartamento() == null && !planillaTipoU && cotizante.getDatosBasicosCotizanteVO()
				.getIdTipoCotizante().compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) != 0) {

			excepciones.add(new ApplicationException(20, new Object[] { bean.getCodDepUbicacionLaboral9(),
					bean.getCodDepUbicacionLaboral9().getNombreCampo() }));
		}

		if (cotizante.getCodMunicipio() == null && !planillaTipoU && cotizante.getDatosBasicosCotizanteVO()
				.getIdTipoCotizante().compareTo(TipoCotizanteType.TC_40_BENEFICIARIO_UPC_ADICIONAL.getIdTpCotizante()) != 0) {

			excepciones.add(new ApplicationException(20, new Object[] { bean.getCodMunUbicacionLaboral10(),
					bean.getCodMunUbicacionLaboral10().getNombreCampo() }));
		}
		if (cotizante.getSalario() == null) {

			excepciones.add(new ApplicationException(20,
					new Object[] { bean.getSalarioBasico40(), bean.getSalarioBasico40().getNombreCampo() }));
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}


	/**
	 * Traducir algunas excepciones en particular para que informen de mejor manera cual fue el dato que no permitió realizar la
	 * validación
	 * 
	 * @param ae Excepcion arrojada
	 * @return Excepcion manejada
	 */
	private ApplicationException manejarExcepcionAplicabilidad(ApplicationException ae, PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante) {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		// A multiple exception is flattened: each child gets its replacement parameters and is
		// re-wrapped, so the caller always receives a multiple exception.
		if (ae.isMultiple()) {
			for (ApplicationException exc : ae.getAppExceptionSet()) {
				manejarExcepcionAplicabilidadPorExcepcion(exc,bean,cotizante);
				excepciones.add(exc);
			}
		} else {
			manejarExcepcionAplicabilidadPorExcepcion(ae,bean,cotizante);
			excepciones.add(ae);
		}

		return new ApplicationException(excepciones);
	}
	
	/**
	 * Codes 9023 to 9188 have their message parameters repointed at the input field that caused
	 * them. Other codes keep their parameters unchanged.
	 */
	private void manejarExcepcionAplicabilidadPorExcepcion(ApplicationException exc, PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante) {
		switch (exc.getCodigo()) {
		case 9023:
			exc.setParametrosReemplazo(new Object[] {   bean.getTpCotizante5() });
			break;
		case 9024:
			exc.setParametrosReemplazo(new Object[] { bean.getSubTpCotizante6() });
			break;
		case 9025:
			// getCodSCExtranjeria() is dereferenced here, so a null foreign-status code throws
			// NullPointerException. For any other status, code 9025 keeps its original parameters.
			if  (cotizante.getCodSCExtranjeria().equals(ExtranjeriaCotizanteType.COLOMBIANO_RESIDENTE_EXTERIOR.getCodExtranjeriaCotizante()))
				exc.setParametrosReemplazo(new Object[] { bean.getColResExt8() });
			else
				if  (cotizante.getCodSCExtranjeria().equals(ExtranjeriaCotizanteType.EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES.getCodExtranjeriaCotizante()))				
					exc.setParametrosReemplazo(new Object[] { bean.getExtNoOblCotPension7() });
			break;
		case 9166:
			exc.setParametrosReemplazo(new Object[] {   bean.getTpCotizante5() });
			break;
		case 9175:
			exc.setParametrosReemplazo(new Object[] {   bean.getTpCotizante5() });
			break;
		case 9188:
			if (cotizante.getCodSCExtranjeria().equals(ExtranjeriaCotizanteType.EXTRANJERO_NO_OBLIGADO_COTIZAR_PENSIONES.getCodExtranjeriaCotizante()))				
				exc.setParametrosReemplazo(new Object[] { bean.getExtNoOblCotPension7() });
			break;
		}
	}


	/**
	 * Validar los datos básicos de un cotizante
	 * 
	 * @param bean
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	protected void validarDatosBasicosCotizante(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		NSOIRNCotizanteBiz validadorBiz = new NSOIRNCotizanteBiz();
		NSOIRNCotizante validador = new NSOIRNCotizante();

		boolean planillaTipoU = false;
		if (planilla != null && planilla.getIdSoiTpPlanilla() != null) {
			if (TipoPlanillaType.U_UGPP_PAGO_TERCEROS.getIdTpPlanilla().equals(planilla.getIdSoiTpPlanilla())) {
				planillaTipoU = true;
			}
		}

		AplicabilidadDTO aplicabilidad = null;
		// planilla is dereferenced here even though the check above allows null, so a null
		// planilla throws NullPointerException. When the planilla is not type U, the applicability
		// type id is required, because the SMMLV comes from it.
		if (planilla.getIdTipoPlanillaAplicabilidad() != null && !planillaTipoU) {
			try {
				// Prueba tiempo
				Calendar.getInstance().getTimeInMillis();
				Hashtable<Integer, AplicabilidadDTO> tiposCotizante = validacionArcDatasource
						.getMapaTiposCotizante();
				Hashtable<Integer, AplicabilidadDTO> subtiposCotizante = validacionArcDatasource
						.getMapaSubtiposCotizante(cotizante.getIdTipoCotizante());
				Hashtable<Integer, AplicabilidadDTO> extranjeriasCotizante = validacionArcDatasource
						.getMapaExtranjeria(cotizante.getIdTipoCotizante(), cotizante.getIdSubtipoCotizante());

				aplicabilidad = validadorBiz.validarAplicabilidadCotizante(cotizante, planilla, tiposCotizante,
						subtiposCotizante, extranjeriasCotizante);
				// Prueba tiempo
				Calendar.getInstance().getTimeInMillis();
				// The return value is discarded. The call only fails early if the period or its
				// calendar is missing.
				planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();
				ParametroDTO parametro = validacionArcDatasource
						.getParametroLiquidacion(aplicabilidad.getIdParametroSMMLV());
				// The SMMLV set here is read later by validarSalario through cotizante.getSMMLV().
				// If applicability fails, it stays unset for the rest of the validations.
				cotizante.getDatosBasicosCotizanteVO().setSMMLV(parametro.getValorNumerico());
			} catch (ApplicationException ae) {
				// Applicability errors are collected, not thrown, so the later rules still run and
				// report in the same batch.
				excepciones.addAll(manejarExcepcionAplicabilidad(ae, bean, cotizante).getAppExceptionSet());
			}
		} else {
			if (!planillaTipoU)
				throw new SystemException(
						"Error de proceso, siempre tiene que existir getIdTipoPlanillaAplicabilidad para poder obtener el SMMLV");
		}

		try {
			// With no applicability, as with type U, the document type check runs with the
			// contributor-type restriction off.
			Collection<TipoIdentificacionVO> tiposIdentificacionCotizante = validacionArcDatasource
					.consultarTiposDocumentosCotizantes(cotizante.getCodTipoCotizante(),
							aplicabilidad != null ? aplicabilidad.isValidarTipoIdentificacionCzte() : false);
			validadorBiz.validarTipoDocumentoCotizante(cotizante,
					aplicabilidad != null ? aplicabilidad.isValidarTipoIdentificacionCzte() : false,
					tiposIdentificacionCotizante);
		} catch (ApplicationException ae) {
			// The error parameters depend on the restriction: with it on, the message also names
			// the contributor type.
			if (aplicabilidad != null && aplicabilidad.isValidarTipoIdentificacionCzte())
				excepciones.add(new ApplicationException(ae.getCodigo(),
						new Object[] { bean.getTpDocumentoCotizante3(), bean.getTpCotizante5Type() }));
			else
				excepciones
						.add(new ApplicationException(ae.getCodigo(), new Object[] { bean.getTpDocumentoCotizante3() }));
		}

		// TODO validar comportamiento en casos de omisión de valor en registro 2
		try {
			validador.validarRN018TipoDeCotizante(cotizante, planilla);
		} catch (ApplicationException ae) {
			// getPrimerNombre() must be non-null. StringBuilder(String) throws
			// NullPointerException on null, and validarDatosBasicosRequeridos is what reports a
			// missing name.
			StringBuilder stringBuilder = new StringBuilder(cotizante.getPrimerNombre());
			stringBuilder.append(" ").append(cotizante.getPrimerApellido());
			ae.setParametrosReemplazo(new Object[] { bean.getTpCotizante5(), cotizante.getCodTipoIdentificacion(),
					cotizante.getNroIdentificacion(), stringBuilder.toString().toUpperCase() });
			excepciones.add(ae);
		}

		// TODO validar comportamiento en casos de omisión de valor en registro 2
		try {
			validador.validarRN019TipoDeCotizante(cotizante, planilla);
		} catch (ApplicationException ae) {
			StringBuilder stringBuilder = new StringBuilder(cotizante.getPrimerNombre());
			stringBuilder.append(" ").append(cotizante.getPrimerApellido());
			ae.setParametrosReemplazo(new Object[] { bean.getTpCotizante5(), cotizante.getCodTipoIdentificacion(),
					cotizante.getNroIdentificacion(), stringBuilder.toString().toUpperCase() });
			excepciones.add(ae);
		}

		/*
		 * Estas validaciones dependen de tipo de cotizante, subtipo de cotizante y tipo de extranjería
		 */

		try {
			// The registration checks run only online. Offline validation skips them, since the
			// contributor registry is not consulted.
			if (!bean.isValidacionOffline()) {
				validadorBiz.validarTCRequiereCotizanteRegistrado(cotizante);
				validadorBiz.validarSTCRequiereCotizanteRegistrado(cotizante, planilla);
				validadorBiz.validarSTCExtranjeriaRequiereCotizanteRegistrado(cotizante);
			}
		} catch (ApplicationException ae) {
			ae.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(
					bean.getSubTpCotizante6(), ae.getParametrosReemplazo()));
			excepciones.add(ae);
		}

		try {
			validadorBiz.validarRN020CotizanteEnListaConBajosIngresos(cotizante);
		} catch (ApplicationException ae) {
			ae.setParametrosReemplazo(AdicionarAppException.adicionarCampoLeidoEnParametrosAppEx(bean.getTpCotizante5(),
					ae.getParametrosReemplazo()));
			excepciones.add(ae);
		}

		// Every error gathered above is thrown at once here. Nothing is thrown when the collection
		// is empty.
		AdicionarAppException.verificaryLanzarException(excepciones);

	}


	/**
	 * Validar al cotizante Ley 1607 de 2012
	 * 
	 * @param bean
	 * @param cotizante
	 * @throws ApplicationException
	 */
	private void validarLey1607XCot(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		String tiposCotizantesValidos = PlaPropertiesConfiguration.getInstance()
				.getValorPropiedad("cztes.salud.pf");

		// The property must be present: split on null throws NullPointerException. Entries are
		// matched against the contributor type code by exact string comparison, with no trimming.
		String[] tpCotizantes = tiposCotizantesValidos.split(";");

		for (String tpCot : tpCotizantes) {
			if (tpCot.equals(cotizante.getCodTipoCotizante())) {
				// getCotizanteExoneradoLey160776() and its raw value are dereferenced without a
				// null check in the loop, so they must be non-null whenever the contributor type
				// appears in the list.
				if (bean.getCotizanteExoneradoLey160776().getValorCrudo().equals("S")) {
					cotizante.setCotizanteLey1607(true);
				} else {
					cotizante.setCotizanteLey1607(false);
				}
				break;
			} else {
				// The flag is cleared on every mismatch and set only on the first match, so the
				// final value reflects the matching entry alone. If the list has no match, the
				// flag ends false.
				cotizante.setCotizanteLey1607(false);
			}
		}

		// Declaring the exemption "S" for a type not in the list expects "N". Type 51 is silently
		// corrected to "N", and every other type gets error 9161.
		if (bean.getCotizanteExoneradoLey160776() != null
				&& bean.getCotizanteExoneradoLey160776().getValorCrudo().equals("S")
				&& cotizante.isCotizanteLey1607() == false) {
			bean.getCotizanteExoneradoLey160776().setValorEsperado("N");
			if (!bean.getTpCotizante5Type().toString()
					.equals(TipoCotizanteType.TC_51_TRABAJADOR_DE_TIEMPO_PARCIAL_DECRETO_2616_DE_2013
							.getCodTpCotizante())) {
				excepciones
						.add(new ApplicationException(9161, new Object[] { bean
								.getCotizanteExoneradoLey160776(), bean.getTpCotizante5().getValorCrudo() }));
			} else {
				bean.getCotizanteExoneradoLey160776().setValorCrudo("N");
				bean.getCotizanteExoneradoLey160776().setValorAlfanumerico("N");
			}
		}

		String SubTiposCotizantesInvalidos = PlaPropertiesConfiguration.getInstance().getValorPropiedad(
				"subtipo.cztes.salud.pf");

		// A subtype in this list always clears the Ley 1607 flag, even when the type matched
		// above. This runs after the 9161 check, so it does not raise that error.
		String[] SubTpCotizantes = SubTiposCotizantesInvalidos.split(";");

		boolean subTpCzteInvalido = false;
		for (String SubTpCot : SubTpCotizantes) {
			if (SubTpCot.equals(cotizante.getCodSubtipoCotizante())) {
				subTpCzteInvalido = true;
				break;
			}
		}
		if (subTpCzteInvalido)
			cotizante.setCotizanteLey1607(false);

		// Un cotizante exonerado no puede tener el subtipo residente en el exterior
		if (bean.getCotizanteExoneradoLey160776() != null
				&& bean.getCotizanteExoneradoLey160776().getValorCrudo().equals("S")
				&& bean.getSubTpCotizante6Type().toString()
						.equals(SubTipoCotizanteType.STC_10_RESIDENTE_EXTERIOR.getCodSubTpCotizante())) {
			excepciones.add(new ApplicationException(9169, new Object[] {
					bean.getCotizanteExoneradoLey160776(), bean.getTpCotizante5().getValorCrudo() }));
		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}

	/**
	 * Validar las reglas relacionadas con salario y salario integral
	 * 
	 * @param bean
	 * @param cotizante
	 * @param planilla
	 * @throws ApplicationException
	 */
	private void validarSalario(PlanillaRegT02 bean, PlanillaCotizanteDTO cotizante,
			PlanillaAportanteDTO planilla) throws ApplicationException {

		Collection<ApplicationException> excepciones = new ArrayList<ApplicationException>();

		BigDecimal topeIntegral = null;
		// The period is read before the salary checks because the integral-base percentage is
		// looked up for that period.
		Calendar periodoLiquidacionNoSalud = planilla.getPeriodoLiquidacionNoSalud().getPeriodoCalendar();

		topeIntegral = validacionArcDatasource.getTopeSalarioIntegral();

		NSOIRNCotizante validador = new NSOIRNCotizante();
		// Only integral salaries are checked against the integral floor. A failure is reported as
		// 9001 with the configured tope as its parameter.
		if (cotizante.isSalarioIntegral()) {
			try {
				validador.validarRN003TopeMinimoSalarioIntegral(cotizante.getSalario(), cotizante.getSMMLV(),
						topeIntegral);
			} catch (ApplicationException ae) {
				excepciones.add(new ApplicationException(9001, new Object[] {
						bean.getSalarioBasico40(), topeIntegral }));
			}
		}

		try {
			// topes[0] is the minimum and is always compared. topes[1] is the maximum and may be
			// null, meaning no upper bound. Below the minimum gives 13001. Above the maximum gives
			// 13110 for students (type 23) and 13002 for everyone else.
			BigDecimal topes[] = CotizanteValidator.getTopesSalarioBasico(cotizante.getDatosBasicosCotizanteVO(),
					cotizante.getSMMLV(), planilla.isPlanillaTipoJ(),
					validacionArcDatasource.getTiposCotizanteMap(),
					validacionArcDatasource.getSubtiposCotizanteMap(),
					validacionArcDatasource.getExtranjeriaCotizanteMap());

			if (cotizante.getSalario().compareTo(topes[0]) < 0) {
				excepciones.add(new ApplicationException(13001, new Object[] {
						bean.getSalarioBasico40(), cotizante.getSalario(), topes[0] }));
			} else
				if (topes[1] != null && cotizante.getSalario().compareTo(topes[1]) > 0) {
					if (cotizante.getDatosBasicosCotizanteVO().getCodTipoCotizante()
							.equals(TipoCotizanteType.TC_23_ESTUDIANTES.getCodTpCotizante())) {
						excepciones.add(new ApplicationException(13110, new Object[] {
								bean.getSalarioBasico40(), topes[1] }));
					} else {
						excepciones.add(new ApplicationException(13002, new Object[] {
								bean.getSalarioBasico40(), topes[1] }));
					}
				}
		} catch (ApplicationException e) {
			excepciones.add(new ApplicationException(e.getCodigo(), new Object[] { bean.getSalarioBasico40() }));
		}

		// Actualiza el salario efectivo con el mismo valor del salario básico para tener un valor
		// por
		// defecto
		cotizante.getDatosBasicosCotizanteVO().setSalarioEfectivo(cotizante.getSalario());

		if (cotizante.isSalarioIntegral()) {
			// Ajustar el porcentaje base integral
			ConfiguracionGeneralConsultaCoherence mngr = new ConfiguracionGeneralConsultaCoherence();
			BigDecimal porcentaje = null;
			porcentaje = mngr.consultarParametro(ParametrosType.PORC_BASE_INTEGRAL.getIdSoiParametro(),
					periodoLiquidacionNoSalud).getValorNumerico();
			// The percentage is applied unscaled. The product carries the combined BigDecimal
			// scale of both factors, and no rounding is applied here.
			BigDecimal salarioEfectivo = porcentaje.multiply(cotizante.getSalario());
			cotizante.getDatosBasicosCotizanteVO().setSalarioEfectivo(salarioEfectivo);

		}

		AdicionarAppException.verificaryLanzarException(excepciones);
	}


}
